/*
 * Exception that carries a face service error code with its message; the message also goes to
 * Exception, so getMessage returns the same text.
 */
package com.evterix.epark.ui.activities.face.exception;

/**
 * A failed face request: the service's error code and message.
 */
public class FaceException extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public FaceException(int errorCode, String errorMessage) {
        // No cause is recorded through this constructor.
        this(errorCode, errorMessage, null);
    }

    public FaceException(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

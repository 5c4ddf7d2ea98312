/*
 * Unchecked exception passing its message and cause to RuntimeException.
 */
package com.evterix.epark.datas.exception;

public class CustomizeException extends RuntimeException {
    public CustomizeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

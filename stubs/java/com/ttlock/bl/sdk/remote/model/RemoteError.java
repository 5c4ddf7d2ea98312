/*
 * Stand-in for the lock/meter SDK's RemoteError (no registry serves it).
 */
package com.ttlock.bl.sdk.remote.model;

public enum RemoteError {
    DATA_FORMAT_ERROR,
    REMOTE_CONNECT_FAIL,
    FAILED
}

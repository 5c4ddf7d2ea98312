/*
 * Stand-in for the lock/meter SDK's entity.LockError (no registry serves it): why a lock
 * operation failed.
 */
package com.ttlock.bl.sdk.entity;

public enum LockError {
    DATA_FORMAT_ERROR,
    DATA_ALREADY_EXIST,
    RECORD_NOT_EXIST,
    LOCK_CONNECT_FAIL
}

/*
 * Stand-in for the lock/meter SDK's entity.ServerError (no registry serves it): the vendor
 * server's reply status, errcode 0 meaning success.
 */
package com.ttlock.bl.sdk.entity;

public class ServerError {
    private int errcode;
    private String errmsg;

    public boolean isSuccess() {
        return errcode == 0;
    }

    public String getErrmsg() {
        return errmsg;
    }
}

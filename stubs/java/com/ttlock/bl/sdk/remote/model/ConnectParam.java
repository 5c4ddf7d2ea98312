/*
 * Stand-in for the lock/meter SDK's remote ConnectParam (no registry serves it): the remote being
 * initialised.
 */
package com.ttlock.bl.sdk.remote.model;

public class ConnectParam {
    public String remoteMac;
}

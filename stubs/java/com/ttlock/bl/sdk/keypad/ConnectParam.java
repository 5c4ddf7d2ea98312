/*
 * Stand-in for the lock/meter SDK's keypad ConnectParam (no registry serves it): the lock a
 * keypad is being joined to.
 */
package com.ttlock.bl.sdk.keypad;

public class ConnectParam {
    public String lockmac;
}

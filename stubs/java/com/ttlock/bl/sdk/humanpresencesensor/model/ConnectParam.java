/*
 * Stand-in for the lock/meter SDK's presence sensor ConnectParam (no registry serves it): one
 * operation's target and values, and the session key the sensor hands out.
 */
package com.ttlock.bl.sdk.humanpresencesensor.model;

public class ConnectParam {
    public String sensorMac;
    public int sensitivityValue;
    public int ledLightValue;
    public byte[] tempKey;
}

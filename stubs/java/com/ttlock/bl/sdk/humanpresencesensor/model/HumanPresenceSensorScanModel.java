/*
 * Stand-in for the lock/meter SDK's HumanPresenceSensorScanModel (no registry serves it): one
 * sensor a scan found.
 */
package com.ttlock.bl.sdk.humanpresencesensor.model;

public class HumanPresenceSensorScanModel {
    private String name;
    private String mac;
    private int rssi;
    private boolean hasHumanPresence;
    private long scanTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isHasHumanPresence() {
        return hasHumanPresence;
    }

    public void setHasHumanPresence(boolean hasHumanPresence) {
        this.hasHumanPresence = hasHumanPresence;
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }
}

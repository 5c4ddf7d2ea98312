/*
 * Stand-in for the lock/meter SDK's electric meter ConnectParam (no registry serves it): the
 * target and values of the running request.
 */
package com.ttlock.bl.sdk.electricmeter.model;

import java.util.Map;

public class ConnectParam {
    private String mac;
    private String name;
    private Map<String, String> params;
    private int payMode;
    private double price;
    private int maxPower;
    private boolean powerOn;
    private double chargeAmount;
    private double chargeKwh;
    private String remainderKwh;
    private String serverAddress;
    private int port;
    private String apn;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    public void setPowerOn(boolean powerOn) {
        this.powerOn = powerOn;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public double getChargeKwh() {
        return chargeKwh;
    }

    public void setChargeKwh(double chargeKwh) {
        this.chargeKwh = chargeKwh;
    }

    public String getRemainderKwh() {
        return remainderKwh;
    }

    public void setRemainderKwh(String remainderKwh) {
        this.remainderKwh = remainderKwh;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }
}

/*
 * Mutable holder for the values used to connect to and set up a water meter: device name and MAC,
 * an extra string map, the reading-server address and port, the access point, and billing and
 * usage figures. It has only field accessors, so each setter stores its argument as given with no
 * checks. Fields that are never set keep Java defaults: null, 0, 0.0 or false.
 */
package com.ttlock.bl.sdk.watermeter.model;

import java.util.Map;

public class ConnectParam {
    private String name;
    private String mac;
    /**
     * Extra key-value strings. setParams stores the caller's map itself, so later changes to that
     * map show through getParams.
     */
    private Map<String, String> params;

    //region 连接所需
    private String serverAddress;//读表服务器地址
    private int port;//读表服务器端口
    private String apn;//接入点设置
    private double price;//单价
    private double totalUsage;//累计用水用量(m³)
    private boolean powerOn;//开机或关机
    private double rechargeM3;//累计充值水量(m³)
    /**
     * Unlike the other volume fields this one is a String, so nothing here parses it or checks its
     * range.
     */
    private String remainderM3;//剩余用水用量(m³)
    /**
     * Uses the same 0 and 1 values as WaterMeter.ENERGY_METERING_MODE and WaterMeter.PREPAID_MODE,
     * but setPayMode accepts any int.
     */
    private int payMode;//计费模式(0 能量计费/1 预付费)
    private double chargeAmount;
    //endregion

    public String getApn() {
        return apn;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getPayMode() {
        return payMode;
    }

    public int getPort() {
        return port;
    }

    public double getPrice() {
        return price;
    }

    public double getRechargeM3() {
        return rechargeM3;
    }

    public String getRemainderM3() {
        return remainderM3;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public double getTotalUsage() {
        return totalUsage;
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPowerOn(boolean powerOn) {
        this.powerOn = powerOn;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRechargeM3(double rechargeM3) {
        this.rechargeM3 = rechargeM3;
    }

    public void setRemainderM3(String remainderM3) {
        this.remainderM3 = remainderM3;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setTotalUsage(double totalUsage) {
        this.totalUsage = totalUsage;
    }
}

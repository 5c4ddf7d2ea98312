/*
 * Feature constants: SUPPORT_CAT_ONE and SUPPORT_REMOTE_ASYNC_RECHARGE are bytes, and TELINK_CHIP
 * is an int.
 */
package com.ttlock.bl.sdk.watermeter.model;

public class WaterMeterFeature {
    public static final byte SUPPORT_CAT_ONE = 0;//是否支持cat.one
    public static final int TELINK_CHIP = 100;//是否TELINK的芯片
    public static final byte SUPPORT_REMOTE_ASYNC_RECHARGE = 1;//是否支持远程异步充值
}

/*
 * Plain int codes for each water meter operation, from UNKNOWN at 0 through CONFIG_APN at 16, each
 * value distinct. Because they are ints, nothing limits a code to this set.
 */
package com.ttlock.bl.sdk.watermeter.model;

public class OperationType {
    /**
     * 0 is also the default of an unset int field, so an operation code that was never assigned
     * reads as UNKNOWN.
     */
    public static final int UNKNOWN = 0;
    public static final int BIND_WATER_METER = 1;
    public static final int DELETE_WATER_METER = 2;
    public static final int SET_WORK_MODE = 3;
    public static final int SET_TOTAL_USAGE = 4;
    public static final int SET_WATER_ON_OFF = 5;
    public static final int CLEAR_METER = 6;//清除流量
    public static final int READ_METER_DATA = 7;
    public static final int ENTER_DFU_MODE = 8;
    public static final int GET_FEATURE_VALUE = 9;
    public static final int RECHARGE_METER = 10;
    public static final int CONNECT_WATER_METER = 11;
    public static final int SET_REMAINING_WATER = 12;
    public static final int GET_DEVICE_INFO = 13;
    public static final int RESET = 14;
    public static final int CONFIG_SERVER = 15;
    public static final int CONFIG_APN = 16;
}

/*
 * Stand-in for the lock/meter SDK's WaterMeterError (no registry serves it): why a water meter request
 * failed. A server error carries the meter's code and messages, set on the constant it reports.
 */
package com.ttlock.bl.sdk.watermeter.model;

public enum WaterMeterError {
    DATA_FORMAT_ERROR("data format error"),
    NET_ERROR("network error"),
    REQUEST_ERROR("request error"),
    WATER_METER_CONNECT_FAIL("connection to the meter failed");

    private int subCode;
    private String errorMsg;
    private String description;

    WaterMeterError(String description) {
        this.description = description;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

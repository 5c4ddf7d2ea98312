/*
 * Stand-in for the lock/meter SDK's ElectricMeterError (no registry serves it): why a electric meter request
 * failed. A server error carries the meter's code and messages, set on the constant it reports.
 */
package com.ttlock.bl.sdk.electricmeter.model;

public enum ElectricMeterError {
    DATA_FORMAT_ERROR("data format error"),
    NET_ERROR("network error"),
    REQUEST_ERROR("request error"),
    ELECTRIC_METER_CONNECT_FAIL("connection to the meter failed");

    private int subCode;
    private String errorMsg;
    private String description;

    ElectricMeterError(String description) {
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

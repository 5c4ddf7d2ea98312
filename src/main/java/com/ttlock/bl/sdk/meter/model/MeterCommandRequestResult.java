/*
 * Mutable result of one meter command request, filled field by field through setters. It carries a
 * status code with messages, the next command and its usage, a command explanation and its result,
 * catOne values, bind data as a Gson JsonObject, a feature value, the command string and detail
 * info. isSuccess reads only meterCode and isFinish reads only nextCommand, so callers check the
 * two separately.
 */
package com.ttlock.bl.sdk.meter.model;

import com.google.gson.JsonObject;

public class MeterCommandRequestResult {

    /**
     * isSuccess treats zero as success, and an int field starts at zero, so a result whose code
     * was never set reports success.
     */
    private int meterCode;
    /**
     * isFinish compares this with "SUCCESS". Any other value, including null, means the sequence
     * is not finished.
     */
    private String nextCommand;
    private String nextCommandUsage;
    private String explainCommand;
    private String explainResult;
    private String catOneImsi;
    private String catOneNodeId;
    private String catOneCardNumber;
    private String catOneOperator;
    private int catOneRssi;
    /**
     * The getter returns this same JsonObject, so changes made through the returned object show up
     * here.
     */
    private JsonObject bindData;
    private String featureValue;
    private String meterMsg;
    private String meterMsgEn;
    private String commandStr;
    private String meterDetailInfo;




    public int getMeterCode() {
        return meterCode;
    }

    /**
     * next command 回传
     */
    public String getNextCommand() {
        return nextCommand;
    }

    public String getNextCommandUsage() {
        return nextCommandUsage;
    }

    /**
     * explain command 解析
     */
    public String getExplainCommand() {
        return explainCommand;
    }

    public String getExplainResult() {
        return explainResult;
    }

    /**
     * 基站相关
     */
    public String getCatOneCardNumber() {
        return catOneCardNumber;
    }

    public String getCatOneImsi() {
        return catOneImsi;
    }

    public String getCatOneNodeId() {
        return catOneNodeId;
    }

    public String getCatOneOperator() {
        return catOneOperator;
    }

    public int getCatOneRssi() {
        return catOneRssi;
    }

    public String getMeterMsg() {
        return meterMsg;
    }

    public String getMeterMsgEn() {
        return meterMsgEn;
    }

    public String getMeterDetailInfo() {
        return meterDetailInfo;
    }


    public boolean isFinish() {
        // The literal is on the left, so a null nextCommand gives false instead of throwing.
        return "SUCCESS".equals(nextCommand);
    }

    public boolean isSuccess() {
        // Any nonzero code, negative or positive, counts as failure.
        return meterCode == 0;
    }

    public JsonObject getBindData() {
        return bindData;
    }

    public void setCatOneCardNumber(String catOneCardNumber) {
        this.catOneCardNumber = catOneCardNumber;
    }

    public void setCatOneImsi(String catOneImsi) {
        this.catOneImsi = catOneImsi;
    }

    public void setCatOneNodeId(String catOneNodeId) {
        this.catOneNodeId = catOneNodeId;
    }

    public void setCatOneOperator(String catOneOperator) {
        this.catOneOperator = catOneOperator;
    }

    public void setCatOneRssi(int catOneRssi) {
        this.catOneRssi = catOneRssi;
    }

    public void setExplainCommand(String explainCommand) {
        this.explainCommand = explainCommand;
    }

    public void setExplainResult(String explainResult) {
        this.explainResult = explainResult;
    }

    public void setBindData(JsonObject bindData) {
        this.bindData = bindData;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    public void setMeterCode(int meterCode) {
        this.meterCode = meterCode;
    }

    public void setMeterMsg(String meterMsg) {
        this.meterMsg = meterMsg;
    }

    public void setMeterMsgEn(String meterMsgEn) {
        this.meterMsgEn = meterMsgEn;
    }

    /**
     * Setting exactly "SUCCESS" here makes isFinish return true. The match is case-sensitive.
     */
    public void setNextCommand(String nextCommand) {
        this.nextCommand = nextCommand;
    }

    public void setNextCommandUsage(String nextCommandUsage) {
        this.nextCommandUsage = nextCommandUsage;
    }

    /**
     * The value is stored and returned as given, and no other method in this class reads it.
     */
    public void setCommandStr(String commandStr) {
        this.commandStr = commandStr;
    }

    public String getCommandStr() {
        return commandStr;
    }

    /**
     * Only a setter and getter exist for this value, and nothing in this class parses or checks
     * the text.
     */
    public void setMeterDetailInfo(String meterDetailInfo) {
        this.meterDetailInfo = meterDetailInfo;
    }
}

/*
 * Holds splash settings: a show flag, a url, a skip target described by skipUrl, skipFlag and
 * skipType, and a start and end time kept as strings, all with plain accessors.
 */
package com.evterix.epark.bean;

public class SplashDto {
    private boolean showFlag;
    private String url;
    private String skipUrl;
    /**
     * Both boolean flags default to false when never set.
     */
    private boolean skipFlag;
    private String skipType;
    /**
     * startTime and endTime are plain strings with no parsing or ordering check here, so callers
     * comparing them against the clock must parse them first.
     */
    private String startTime;
    private String endTime;
    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipFlag(boolean skipFlag) {
        this.skipFlag = skipFlag;
    }

    public boolean getSkipFlag() {
        return skipFlag;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

}

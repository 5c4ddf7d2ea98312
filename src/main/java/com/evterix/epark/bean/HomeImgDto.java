package com.evterix.epark.bean;

/**
 * A home banner: its picture and where a tap leads (skipType ACTIVITY, LOGIN, LOGIN1, BANK or a plain link).
 */
public class HomeImgDto {
    private String imageUrl;
    private String skipType;
    private String params;
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getParams() {
        return params;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

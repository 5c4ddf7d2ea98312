package com.evterix.epark.bean;

/**
 * 工位卡转赠分享: the share card's texts, the mini-program link and its picture.
 */
public class TransferShareDto {
    private String title;
    private String content;
    private String inviteXcxUrl;
    private String shareImg;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getInviteXcxUrl() {
        return inviteXcxUrl;
    }

    public String getShareImg() {
        return shareImg;
    }
}

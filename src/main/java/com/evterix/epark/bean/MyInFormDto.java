package com.evterix.epark.bean;

/**
 * One message type of the message overview: its latest text and unread count.
 */
public class MyInFormDto {
    private String content;
    private int unreadNum;

    public String getContent() {
        return content;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}

package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * A pop-up window of the home page; skipFlag 1 opens its text (title, content, publishTime), 2 its htmlUrl; closeAble "0" shows the close icon.
 */
public class HomeWindowDto implements Serializable {
    private String title;
    private String content;
    private String publishTime;
    private String imgUrl;
    private String htmlUrl;
    private String closeAble;
    private String skipFlag;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getCloseAble() {
        return closeAble;
    }

    public String getSkipFlag() {
        return skipFlag;
    }
}

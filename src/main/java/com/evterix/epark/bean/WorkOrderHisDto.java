/*
 * One entry with its author (avatar, userName), its time (createTime, kept as a string), a title,
 * a text and the URLs of attached images. Every field has a getter and a setter with no checks.
 * imageUrlList is stored and returned as the same list, and it stays null rather than empty when
 * never set. It is Serializable, so the list it holds must itself be serializable.
 */
package com.evterix.epark.bean;

import java.io.Serializable;
import java.util.List;

public class WorkOrderHisDto implements Serializable {
    private String avatar;
    private String userName;
    private String createTime;
    private String title;
    private String content;
    private List<String> imageUrlList;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}

/*
 * Mutable holder for one comment: the author's nickname, its text and its creation time, all
 * strings.
 */
package com.evterix.epark.bean;

/**
 * 活动评论: one comment of a party.
 */
public class CommentDto {
    private String nickName;
    private String content;
    /**
     * Kept as the text received; nothing here parses it or sorts by it.
     */
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Holds one goods line: id, name, quantity, room type, place and a date-time. Each is a nullable
 * string reached through a plain getter and setter with no checks.
 */
package com.evterix.epark.bean;

/**
 *  Bean说明:订单生成后返回是数据
 */

public class MoblieMemberSuccessGoodsDto {
    private String goodsId;
    private String goodsName;
    /**
     * The quantity is text, so it must be parsed before any arithmetic, and null or non-numeric
     * values must be handled there.
     */
    private String goodsNum;


    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getBookableRoomType() {
        return bookableRoomType;
    }

    public void setBookableRoomType(String bookableRoomType) {
        this.bookableRoomType = bookableRoomType;
    }

    private String bookableRoomType;
    private String place;
    /**
     * Kept as an unparsed string; no date format is enforced, so callers must agree on one.
     */
    private String dutyDateTime;
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getGoodsName() {
        return goodsName;
    }


    public void setPlace(String place) {
        this.place = place;
    }
    public String getPlace() {
        return place;
    }

    public void setDutyDateTime(String dutyDateTime) {
        this.dutyDateTime = dutyDateTime;
    }
    public String getDutyDateTime() {
        return dutyDateTime;
    }

}

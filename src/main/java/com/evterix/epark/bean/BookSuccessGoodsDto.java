/*
 * Read-only details of the booked item for the success page: name, place, room type and duty
 * date-time, all strings with no setters.
 */
package com.evterix.epark.bean;

/**
 * 预订成功页的商品(会议室)信息
 */
public class BookSuccessGoodsDto {
    private String goodsName;
    private String place;
    private String bookableRoomType;
    private String dutyDateTime;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPlace() {
        return place;
    }

    public String getBookableRoomType() {
        return bookableRoomType;
    }

    public String getDutyDateTime() {
        return dutyDateTime;
    }
}

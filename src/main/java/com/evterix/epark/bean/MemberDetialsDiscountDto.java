/*
 * Holds one discount option as five text fields with getters and setters; nothing is computed
 * here.
 */
package com.evterix.epark.bean;

public class MemberDetialsDiscountDto {
    private String id;
    /**
     * rateNum and rateStr are separate, and price is not derived from discount, so each must be
     * filled on its own. Any field left unset reads as null.
     */
    private String rateNum;
    private String rateStr;
    private String discount;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRateNum() {
        return rateNum;
    }

    public void setRateNum(String rateNum) {
        this.rateNum = rateNum;
    }

    public String getRateStr() {
        return rateStr;
    }

    public void setRateStr(String rateStr) {
        this.rateStr = rateStr;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

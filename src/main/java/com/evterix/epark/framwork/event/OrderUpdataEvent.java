/*
 * Holds one string describing an order update, null until setUpdata is called.
 */
package com.evterix.epark.framwork.event;

/*
 * 订单更新信息
 * */
public class OrderUpdataEvent {
    private String updata;

    public String getUpdata() {
        return updata;
    }

    public void setUpdata(String updata) {
        this.updata = updata;
    }
}

/*
 * Carries a single string, currentId, through a plain getter and setter.
 */
package com.evterix.epark.framwork.event;

/**
 * 订单评价完成事件: 已评价订单的 id
 */
public class OrderEvaluateEvent {
    private String currentId;

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }
}

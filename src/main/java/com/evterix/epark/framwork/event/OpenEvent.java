/*
 * Holds an int door-opening type, which is 0 until set.
 */
package com.evterix.epark.framwork.event;

//开门事件
public class OpenEvent {
    private int openType;

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}

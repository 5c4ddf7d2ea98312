/*
 * Holds one int open value for a title change, defaulting to 0.
 */
package com.evterix.epark.framwork.event;

//发现里面title发生变化的事件

public class DiscoverTitleEvent {
    private int   open;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}

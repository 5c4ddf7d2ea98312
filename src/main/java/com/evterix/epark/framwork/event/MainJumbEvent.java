package com.evterix.epark.framwork.event;

/**
 * 首页跳转: asks the main screen to switch to a tab (type 0 home, 1 social, 2 products, 3 mine).
 */
public class MainJumbEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds whether the bottom tab may be shown; false until setCanShow(true).
 */
package com.evterix.epark.framwork.event;

/*
 * 底部tab显示状态
 * */
public class TabEvent {
    private boolean canShow;

    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }
}

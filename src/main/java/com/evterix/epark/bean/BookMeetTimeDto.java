/*
 * State of one cell on a booking time axis. type, start, end, all and the minute bounds have
 * setters but no getters, so this class exposes no way to read them. Only the four half flags can
 * be both written and read.
 */
package com.evterix.epark.bean;

/**
 * 预订时间轴上的一格(半小时两段)的占用状态
 */
public class BookMeetTimeDto {
    private int type;
    private boolean start;
    private boolean end;
    private boolean all;
    /**
     * The minute bounds are plain ints with no range check, and 0 is both the default and a
     * valid-looking value.
     */
    private int startMin;
    private int endMin;
    /**
     * Four independent flags. Nothing here keeps them consistent with each other or with start,
     * end and all.
     */
    private boolean leftLeft;
    private boolean leftRight;
    private boolean rightLeft;
    private boolean rightRight;

    public void setType(int type) {
        this.type = type;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    public boolean isLeftLeft() {
        return leftLeft;
    }

    public void setLeftLeft(boolean leftLeft) {
        this.leftLeft = leftLeft;
    }

    public boolean isLeftRight() {
        return leftRight;
    }

    public void setLeftRight(boolean leftRight) {
        this.leftRight = leftRight;
    }

    public boolean isRightLeft() {
        return rightLeft;
    }

    public void setRightLeft(boolean rightLeft) {
        this.rightLeft = rightLeft;
    }

    public boolean isRightRight() {
        return rightRight;
    }

    public void setRightRight(boolean rightRight) {
        this.rightRight = rightRight;
    }
}

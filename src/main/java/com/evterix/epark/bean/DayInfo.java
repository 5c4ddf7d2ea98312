package com.evterix.epark.bean;

/**
 * One day of a horizontal date strip: the text shown (day, title), its date (time) and whether it
 * is the chosen one.
 */
public class DayInfo {
    private String day;
    private String title;
    private String time;
    private boolean checked;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

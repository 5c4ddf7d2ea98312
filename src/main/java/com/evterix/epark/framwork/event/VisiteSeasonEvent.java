/*
 * Carries the chosen text as one string named season.
 */
package com.evterix.epark.framwork.event;

/*
 * 选择邀请事由
 * */
public class VisiteSeasonEvent {
    private String season;

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}

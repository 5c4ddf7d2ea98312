/*
 * Carries a feedback rating with its description as text. All three fields are Strings, so the
 * Serializable object can be written whole.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

public class FeedbackEvaluateDto implements Serializable {
    private String description;
    /**
     * selectStarNumer and starNum are separate fields; setting one leaves the other unchanged.
     */
    private String selectStarNumer;
    private String starNum;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSelectStarNumer() {
        return selectStarNumer;
    }

    public void setSelectStarNumer(String selectStarNumer) {
        this.selectStarNumer = selectStarNumer;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }
}

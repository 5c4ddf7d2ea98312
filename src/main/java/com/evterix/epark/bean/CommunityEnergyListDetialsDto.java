/*
 * One child row of an energy list: a name, a date string, start and end readings and a cut value,
 * all strings with getters and setters.
 */
package com.evterix.epark.bean;

public class CommunityEnergyListDetialsDto {
    private String name;
    private String dateStr;
    /**
     * The readings stay text, so any difference between end and start must be parsed by the
     * caller. cutNum is stored as given and is not worked out here.
     */
    private String startNum;
    private String endNum;
    private String cutNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getStartNum() {
        return startNum;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getCutNum() {
        return cutNum;
    }

    public void setCutNum(String cutNum) {
        this.cutNum = cutNum;
    }
}

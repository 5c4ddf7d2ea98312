/*
 * Holds one schedule entry in eleven String fields with getters only, so once filled, its values
 * cannot be changed through this class. Times, star and remind way are all text, so callers parse
 * them as needed.
 */
package com.evterix.epark.bean;

/**
 * One schedule entry as ScheduleDetailActivity and AddScheNewActivity show it.
 */
public class ScheduleDetailDto {
    private String id;
    private String type;
    private String scheduleName;
    private String scheduleTime;
    private String startTime;
    private String endTime;
    private String spaceName;
    private String remark;
    private String remindWay;
    private String star;
    /**
     * Kept apart from id; nothing here links it to any other entry.
     */
    private String businessId;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemindWay() {
        return remindWay;
    }

    public String getStar() {
        return star;
    }

    public String getBusinessId() {
        return businessId;
    }
}

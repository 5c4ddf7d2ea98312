/*
 * Converts weekly working-time windows into the complementary frozen windows and serialises them
 * as JSON. workTimes2FrozenTimesJson expands each working config into one CyclicConfig per
 * weekday, with weekDay held as a single-bit mask. It sorts them and passes them to
 * getFrozenCyclicConfigList, which computes the gaps in each day. mergeSameTime then folds days
 * with identical gaps into one mask. Days with no working entry are added as one combined mask
 * entry with times 0 to 0, the same shape as ALL_DAY_FROZEN_JSON.
 */
package com.ttlock.bl.sdk.util;

import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.WorkingTimesConfig;

import java.util.ArrayList;
import java.util.List;

public class FrozenTimesUtil {

    /**
     * Last minute of the day, 1439; times are minutes from midnight and intervals include both
     * ends.
     */
    private static int MAX_MINUTE = 23 * 60 + 59;

    private static int MIN_MINUTE = 0;

    /**
     * Expects a non-empty list sorted by weekDay, then startTime; an empty list makes list.get(0)
     * throw. For each day it emits the gap from fromTime to one minute before each start, then the
     * tail up to MAX_MINUTE after the day's last interval. Example: one day with 480-1020 yields
     * 0-479 and 1021-1439.
     */
    public static List<CyclicConfig> getFrozenCyclicConfigList(List<CyclicConfig> list) {
        List<CyclicConfig> frozenCyclicConfigList = new ArrayList<>();

        int fromTime = MIN_MINUTE;
        int curWeekDay = list.get(0).weekDay;
        for (CyclicConfig fromCyclicConfig : list) {
            // A new day begins, so close the previous day's tail and restart the scan at midnight.
            if (fromCyclicConfig.weekDay != curWeekDay) {
                if (fromTime <= MAX_MINUTE) {
                    frozenCyclicConfigList.add(new CyclicConfig(curWeekDay, fromTime, MAX_MINUTE));
                }
                curWeekDay = fromCyclicConfig.weekDay;
                fromTime = MIN_MINUTE;
            }
            if (fromCyclicConfig.weekDay == curWeekDay) {
                int toTime = fromCyclicConfig.startTime;
                if (toTime > fromTime) {
                    if (--toTime != 0)
                        frozenCyclicConfigList.add(new CyclicConfig(curWeekDay, fromTime, toTime));
                }
                // max keeps fromTime from moving backwards when an interval lies inside an
                // earlier, longer one, so overlapping windows don't reopen a gap.
                fromTime = Math.max(fromTime, fromCyclicConfig.endTime + 1);
            }
        }

        if (fromTime <= MAX_MINUTE) {
            frozenCyclicConfigList.add(new CyclicConfig(curWeekDay, fromTime, MAX_MINUTE));
        }

        return frozenCyclicConfigList;
    }

    /**
     * Sorts the given list in place and changes the weekDay of the first config in each group, so
     * the input objects are mutated. Configs with equal start and end are folded by OR-ing their
     * day masks: bit 2 and bit 4, both with 0-479, become one entry with mask 6. The result is
     * re-sorted by mask, then start.
     */
    public static List<CyclicConfig> mergeSameTime(List<CyclicConfig> list) {
        if (list == null || list.size() == 0)
            return list;


        list.sort((o1, o2) -> {
            if (o1.startTime != o2.startTime) {
                return o1.startTime - o2.startTime;
            }
            return o1.endTime - o2.endTime;
        });

        List<CyclicConfig> mergeList = new ArrayList<>();
        CyclicConfig tempConfig = list.get(0);
        // On the first pass tempConfig is the element itself, so OR-ing leaves its mask unchanged.
        for (CyclicConfig cc : list) {
            if (tempConfig.startTime == cc.startTime
                    && tempConfig.endTime == cc.endTime) {
                tempConfig.weekDay |= cc.weekDay;
            } else {
                mergeList.add(tempConfig);
                tempConfig = cc;
            }
        }
        // The final group is added here, because the loop adds a group only when a differing one
        // follows it.
        mergeList.add(tempConfig);

        mergeList.sort((o1, o2) -> {
            if (o1.weekDay != o2.weekDay) {
                return o1.weekDay - o2.weekDay;
            }
            return o1.startTime - o2.startTime;
        });

        return mergeList;
    }

    public static String ALL_DAY_NOT_FROZEN_JSON = "[{\"weekDay\":0,\"startTime\":0,\"endTime\":0}]";
    public static String ALL_DAY_FROZEN_JSON = "[{\"weekDay\":127,\"startTime\":0,\"endTime\":0}]";

    public static String workTimes2FrozenTimesJson(List<WorkingTimesConfig> workTimesConfigs){

        // With no working time, every day is frozen; mask 127 covers all seven bits.
        if (workTimesConfigs == null || workTimesConfigs.size() == 0)
            return ALL_DAY_FROZEN_JSON;

        List<CyclicConfig> workingCyclicConfigList = new ArrayList<>();
        boolean[] weekDayWorking = new boolean[7];

        for (WorkingTimesConfig time : workTimesConfigs) {
            for (int weekDay : time.getWeekDays()) {
                CyclicConfig cyclicConfig = new CyclicConfig();
                // The modulo maps both 7 and 0 onto bit 0, so the bits run from 0 to 6.
                int w = weekDay % 7;
                weekDayWorking[w] = true;
                cyclicConfig.weekDay = 0x01 << w;
                cyclicConfig.startTime = time.getStartTime();
                // An end of 1440 (24:00) is clamped to 1439 so it stays within one day's minute
                // range.
                cyclicConfig.endTime = time.getEndTime() == 24 * 60 ? MAX_MINUTE : time.getEndTime();
                workingCyclicConfigList.add(cyclicConfig);
            }
        }

        // getFrozenCyclicConfigList needs entries grouped by day and ordered by start within each
        // day.
        workingCyclicConfigList.sort((o1, o2) -> {
            if (o1.weekDay != o2.weekDay) {
                return o1.weekDay - o2.weekDay;
            }
            if (o1.startTime != o2.startTime) {
                return o1.startTime - o2.startTime;
            }
            return o1.endTime - o2.endTime;
        });

        List<CyclicConfig> frozenList = getFrozenCyclicConfigList(workingCyclicConfigList);
        frozenList = mergeSameTime(frozenList);

        // Example: if only bits 1 and 2 are working, the idle mask is 1+8+16+32+64 = 121.
        int frozenWeekDay = 0;
        for (int i = 0; i < 7; i++) {
            if (!weekDayWorking[i])
                frozenWeekDay |= 0x01 << i;
        }

        if (frozenWeekDay != 0) {
            frozenList.add(new CyclicConfig(frozenWeekDay, 0, 0));
        }

        // The list is empty only when every day is worked round the clock, leaving no gaps and no
        // idle days.
        if (frozenList.size() == 0)
            return ALL_DAY_NOT_FROZEN_JSON;

        return GsonUtil.toJson(frozenList);
    }

}

/*
 * Checks FrozenTimesUtil.workTimes2FrozenTimesJson by comparing its exact output strings. The
 * method turns working periods, given in minutes of the day, into the frozen-period JSON sent to a
 * meter.
 */
package com.evterix.epark.locks;

import static org.junit.Assert.assertEquals;

import com.ttlock.bl.sdk.entity.WorkingTimesConfig;
import com.ttlock.bl.sdk.util.FrozenTimesUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Working periods turned into the frozen periods a meter is sent. */
public class FrozenTimesTest {

    @Test
    public void weekdayHoursFreezeTheRestAndTheWeekend() {
        String json = FrozenTimesUtil.workTimes2FrozenTimesJson(Collections.singletonList(
                new WorkingTimesConfig(Arrays.asList(1, 2, 3, 4, 5), 480, 1080)));
        // Working from 480 to 1080 leaves the frozen ranges 0–479 and 1081–1439 on the listed
        // days, plus a separate 0–0 entry under the other weekDay value.
        assertEquals("[{\"weekDay\":62,\"startTime\":0,\"endTime\":479},"
                + "{\"weekDay\":62,\"startTime\":1081,\"endTime\":1439},"
                + "{\"weekDay\":65,\"startTime\":0,\"endTime\":0}]", json);
    }

    @Test
    public void noHoursFreezeAllDaysAndFullDaysFreezeNone() {
        // Null working times give the all-frozen constant, while seven listed days working from 0
        // to 1440 give the all-not-frozen one.
        assertEquals(FrozenTimesUtil.ALL_DAY_FROZEN_JSON, FrozenTimesUtil.workTimes2FrozenTimesJson(null));
        assertEquals(FrozenTimesUtil.ALL_DAY_NOT_FROZEN_JSON, FrozenTimesUtil.workTimes2FrozenTimesJson(Collections.singletonList(
                new WorkingTimesConfig(Arrays.asList(7, 1, 2, 3, 4, 5, 6), 0, 1440))));
    }

    @Test
    public void overlappingPeriodsLeaveOneGapAndMinuteOneLeavesNone() {
        String json = FrozenTimesUtil.workTimes2FrozenTimesJson(Arrays.asList(
                new WorkingTimesConfig(Collections.singletonList(0), 1, 600),
                new WorkingTimesConfig(Collections.singletonList(0), 300, 700),
                new WorkingTimesConfig(Collections.singletonList(0), 800, 1440)));
        // The periods 1–600 and 300–700 merge, so the only gap before 800 is 701–799; no entry
        // covers minute 0 even though work starts at 1.
        assertEquals("[{\"weekDay\":1,\"startTime\":701,\"endTime\":799},"
                + "{\"weekDay\":126,\"startTime\":0,\"endTime\":0}]", json);
    }
}

/*
 * Builds MyInformDetailActivity with a parsed TopsDto extra and follows it through its life. While
 * open it is tracked in ActivityStackMgr and hears events posted on RxBusX. It is then finished by
 * class and destroyed, after which it is no longer tracked and hears nothing more. A GuideEvent
 * posted on the second bus, RxBus, reaches neither a TabEvent subscriber nor the RxBusX
 * subscription.
 */
package com.evterix.epark.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.event.GuideEvent;
import com.evterix.epark.framwork.event.TabEvent;
import com.evterix.epark.bean.TopsDto;
import com.evterix.epark.ui.activities.MyInformDetailActivity;
import com.evterix.epark.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of the app starts from the manifest and its layout, and BaseActivity keeps it in
 * ActivityStackMgr; events reach it over the buses while it is open and no longer once it is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStackTest {

    @Test
    public void openScreenIsTrackedHearsEventsAndIsClosedByClass() {
        // The title from this JSON is what the detail screen shows in R.id.title.
        TopsDto tops = JsonUtils.parseJsonToBean("{\"title\":\"停水通知\",\"summary\":\"周六停水\"}", TopsDto.class);
        ActivityController<MyInformDetailActivity> controller = Robolectric.buildActivity(
                MyInformDetailActivity.class, new Intent().putExtra("tops", tops)).setup();
        MyInformDetailActivity screen = controller.get();
        assertEquals("停水通知", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertSame(screen, ActivityStackMgr.getInstance().getActivityByName(MyInformDetailActivity.class));

        List<Object> heard = new ArrayList<>();
        // The subscription is tied to screen, which is why it stops delivering once screen is
        // destroyed.
        RxBusX.getInstance().toObservable(screen, GuideEvent.class).subscribe(heard::add);
        List<Object> tabs = new ArrayList<>();
        RxBus.getInstance().register(TabEvent.class).subscribe(tabs::add);
        RxBusX.getInstance().post(new GuideEvent());
        RxBus.getInstance().post(new GuideEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the RxBusX post counts: the same event type posted on RxBus does not reach an
        // RxBusX subscriber.
        assertEquals(1, heard.size());
        assertTrue(tabs.isEmpty());

        // popActivity only finishes the screen; the controller then drives the rest of the
        // lifecycle to destroy.
        ActivityStackMgr.getInstance().popActivity(MyInformDetailActivity.class);
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        RxBusX.getInstance().post(new GuideEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // The post after destroy is not heard, so the count stays at one.
        assertEquals(1, heard.size());
        assertNull(ActivityStackMgr.getInstance().getActivityByName(MyInformDetailActivity.class));
    }
}

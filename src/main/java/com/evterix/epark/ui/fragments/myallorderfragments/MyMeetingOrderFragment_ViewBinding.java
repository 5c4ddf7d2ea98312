/*
 * Links MyMeetingOrderFragment's tab strip and pager fields to views in its inflated layout, and
 * releases them again on unbind.
 */
package com.evterix.epark.ui.fragments.myallorderfragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class MyMeetingOrderFragment_ViewBinding implements Unbinder {
    private MyMeetingOrderFragment target;

    @UiThread
    public MyMeetingOrderFragment_ViewBinding(MyMeetingOrderFragment target, View source) {
        this.target = target;

        // Each lookup matches an id to its view and casts it to the field's type; the quoted field
        // name is used in the error raised when the view is absent.
        target.oderTablayout = Utils.findRequiredViewAsType(source, R.id.oder_tablayout, "field 'oderTablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMeetingOrderFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oderTablayout = null;
        target.viewpager = null;
    }
}

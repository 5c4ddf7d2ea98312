/*
 * Links MyMemberOrderFragment's tab strip and pager fields to views in its inflated layout, and
 * releases them on unbind.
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

public class MyMemberOrderFragment_ViewBinding implements Unbinder {
    private MyMemberOrderFragment target;

    @UiThread
    public MyMemberOrderFragment_ViewBinding(MyMemberOrderFragment target, View source) {
        this.target = target;

        // Each lookup finds a view by id and casts it to the field's type, and raises an error
        // naming the field if the view is absent.
        target.oderTablayout = Utils.findRequiredViewAsType(source, R.id.oder_tablayout, "field 'oderTablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMemberOrderFragment target = this.target;
        // Calling unbind twice throws, because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oderTablayout = null;
        target.viewpager = null;
    }
}

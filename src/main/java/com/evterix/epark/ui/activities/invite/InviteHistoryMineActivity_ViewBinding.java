/*
 * Binds the back, title, tab layout and pager fields of InviteHistoryMineActivity and routes back
 * clicks to its onClick. The back view is also kept in backView so that unbind can remove the
 * click listener along with the field references.
 */
package com.evterix.epark.ui.activities.invite;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class InviteHistoryMineActivity_ViewBinding implements Unbinder {
    private InviteHistoryMineActivity target;

    private View backView;

    public InviteHistoryMineActivity_ViewBinding(InviteHistoryMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteHistoryMineActivity_ViewBinding(final InviteHistoryMineActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.oderTablayout = Utils.findRequiredViewAsType(source, R.id.oder_tablayout, "field 'oderTablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InviteHistoryMineActivity target = this.target;
        // As in the detail binding, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.oderTablayout = null;
        target.viewpager = null;

        // The anonymous listener holds the activity, so removing it stops the back view from
        // keeping the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Binds CompanyManagerMeetActivity's views by id under a root view and assigns each one to its
 * field. The back and meet_time_change_ll views also get debouncing listeners that forward to the
 * activity's onClick. Those two views are kept in this class's View fields so unbind can detach
 * their listeners. unbind first clears the activity's fields, then the listeners, and throws if it
 * is called again.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class CompanyManagerMeetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a second call throw.
     */
    private CompanyManagerMeetActivity target;

    /**
     * The two views that carry click listeners, kept only so unbind can remove them.
     */
    private View view2131296446;
    private View view2131297864;

    /**
     * Uses the decor view as the search root, so setContentView must already have run.
     */
    public CompanyManagerMeetActivity_ViewBinding(CompanyManagerMeetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyManagerMeetActivity_ViewBinding(final CompanyManagerMeetActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view class throws, and the quoted text names the field in that
        // error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.meetMonthNumTv = Utils.findRequiredViewAsType(source, R.id.meet_month_num_tv, "field 'meetMonthNumTv'", TextView.class);
        target.meetAllTimeTv = Utils.findRequiredViewAsType(source, R.id.meet_all_time_tv, "field 'meetAllTimeTv'", TextView.class);
        target.meetMoneyTv = Utils.findRequiredViewAsType(source, R.id.meet_money_tv, "field 'meetMoneyTv'", TextView.class);
        target.meetETv = Utils.findRequiredViewAsType(source, R.id.meet_e_tv, "field 'meetETv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // ptr must be bound here before the activity's initPtr runs, since that method styles it
        // and starts the first refresh.
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
        target.meetTimeChangeTv = Utils.findRequiredViewAsType(source, R.id.meet_time_change_tv, "field 'meetTimeChangeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.meet_time_change_ll, "field 'meetTimeChangeLl' and method 'onClick'");
        target.meetTimeChangeLl = Utils.castView(view, R.id.meet_time_change_ll, "field 'meetTimeChangeLl'", LinearLayout.class);
        view2131297864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the clearing below still
        // reaches the activity.
        CompanyManagerMeetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.meetMonthNumTv = null;
        target.meetAllTimeTv = null;
        target.meetMoneyTv = null;
        target.meetETv = null;
        target.recycler = null;
        target.ptr = null;
        target.meetTimeChangeTv = null;
        target.meetTimeChangeLl = null;
        target.root = null;

        // Removing the listeners stops these views from keeping the activity alive through their
        // anonymous listeners.
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131297864.setOnClickListener(null);
        view2131297864 = null;
    }
}

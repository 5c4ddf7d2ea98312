/*
 * Connects CompanyEAccountActivity's layout views to its fields and sends taps on the back button
 * and the filter row to its onClick. The constructor finds each id under a root view, checks its
 * class and assigns it. unbind, which may run only once, nulls those fields and detaches the two
 * listeners.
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

public class CompanyEAccountActivity_ViewBinding implements Unbinder {
  private CompanyEAccountActivity target;

  /**
   * Only these two views get listeners, so only they are kept for unbind to detach.
   */
  private View backView;
  private View printTimeLlView;

  /**
   * Uses the window's decor view as the lookup root for the whole content layout.
   */
  public CompanyEAccountActivity_ViewBinding(CompanyEAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class makes the library throw at that lookup, and the bindings
   * after it are skipped.
   */
  public CompanyEAccountActivity_ViewBinding(final CompanyEAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced taps are passed to the activity's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.printyTimeTv = Utils.findRequiredViewAsType(source, R.id.printy_time_tv, "field 'printyTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.print_time_ll, "field 'printTimeLl' and method 'onClick'");
    target.printTimeLl = Utils.castView(view, R.id.print_time_ll, "field 'printTimeLl'", LinearLayout.class);
    printTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler, the refresh layout and root must exist before onCreate's initView runs,
    // because initView uses them right after binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.investPtr = Utils.findRequiredViewAsType(source, R.id.invest_ptr, "field 'investPtr'", PtrClassicFrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A null target means bindings were already cleared, so a second call throws instead of
    // touching null views.
    CompanyEAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.printyTimeTv = null;
    target.printTimeLl = null;
    target.recycler = null;
    target.investPtr = null;
    target.root = null;

    // Removing the listeners drops their captured reference to the activity, so it is not kept
    // alive through its views.
    backView.setOnClickListener(null);
    backView = null;
    printTimeLlView.setOnClickListener(null);
    printTimeLlView = null;
  }
}

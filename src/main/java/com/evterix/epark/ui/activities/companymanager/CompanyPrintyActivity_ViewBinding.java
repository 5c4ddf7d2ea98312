/*
 * Connects CompanyPrintyActivity's annotated view fields to views in its layout by id, and sends
 * clicks on the back button and the month row to the activity's onClick. The constructor looks up
 * every id under the source view and fails if a required view is absent or has the wrong type.
 * unbind clears those fields and detaches the two click listeners, and may be called only once.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class CompanyPrintyActivity_ViewBinding implements Unbinder {
  private CompanyPrintyActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View printTimeView;

  public CompanyPrintyActivity_ViewBinding(CompanyPrintyActivity target) {
    // For an activity, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyPrintyActivity_ViewBinding(final CompanyPrintyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // cannot open two popups or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType performs the lookup and the type-checked cast in one step.
    target.printyTimeTv = Utils.findRequiredViewAsType(source, R.id.printy_time_tv, "field 'printyTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.print_time_ll, "field 'printTimeLl' and method 'onClick'");
    target.printTimeLl = Utils.castView(view, R.id.print_time_ll, "field 'printTimeLl'", LinearLayout.class);
    printTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.printPtr = Utils.findRequiredViewAsType(source, R.id.print_ptr, "field 'printPtr'", PtrClassicFrameLayout.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.printLv = Utils.findRequiredViewAsType(source, R.id.print_lv, "field 'printLv'", MyListView.class);
    target.printSize = Utils.findRequiredViewAsType(source, R.id.print_size, "field 'printSize'", TextView.class);
    target.printPrice = Utils.findRequiredViewAsType(source, R.id.print_price, "field 'printPrice'", TextView.class);
    target.a4PageTv = Utils.findRequiredViewAsType(source, R.id.a4_page_tv, "field 'a4PageTv'", TextView.class);
    target.a3PageTv = Utils.findRequiredViewAsType(source, R.id.a3_page_tv, "field 'a3PageTv'", TextView.class);
    target.a4BlackNum = Utils.findRequiredViewAsType(source, R.id.a4_black_num, "field 'a4BlackNum'", TextView.class);
    target.a3BlackNum = Utils.findRequiredViewAsType(source, R.id.a3_black_num, "field 'a3BlackNum'", TextView.class);
    target.a4CaiNum = Utils.findRequiredViewAsType(source, R.id.a4_cai_num, "field 'a4CaiNum'", TextView.class);
    target.a3CaiNum = Utils.findRequiredViewAsType(source, R.id.a3_cai_num, "field 'a3CaiNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyPrintyActivity target = this.target;
    // A second unbind throws. target is nulled first, so this object no longer references the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.printyTimeTv = null;
    target.printTimeLl = null;
    target.printPtr = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.emptyImg = null;
    target.root = null;
    target.printLv = null;
    target.printSize = null;
    target.printPrice = null;
    target.a4PageTv = null;
    target.a3PageTv = null;
    target.a4BlackNum = null;
    target.a3BlackNum = null;
    target.a4CaiNum = null;
    target.a3CaiNum = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    backView.setOnClickListener(null);
    backView = null;
    printTimeView.setOnClickListener(null);
    printTimeView = null;
  }
}

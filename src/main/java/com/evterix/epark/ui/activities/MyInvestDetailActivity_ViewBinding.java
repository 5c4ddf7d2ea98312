/*
 * Assigns MyInvestDetailActivity's annotated view fields from a source view and forwards clicks on
 * back and print_time_ll to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as the source. Each lookup throws if its id is missing or its view has the
 * wrong type. unbind nulls the target and every bound field, detaches the two click listeners, and
 * throws if it is called a second time.
 */
package com.evterix.epark.ui.activities;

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

public class MyInvestDetailActivity_ViewBinding implements Unbinder {
  private MyInvestDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0900be;

  private View view7f090875;

  public MyInvestDetailActivity_ViewBinding(MyInvestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInvestDetailActivity_ViewBinding(final MyInvestDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's onClick,
    // where the view id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inverstRecycler = Utils.findRequiredViewAsType(source, R.id.inverst_recycler, "field 'inverstRecycler'", MyListView.class);
    target.investPtr = Utils.findRequiredViewAsType(source, R.id.invest_ptr, "field 'investPtr'", PtrClassicFrameLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.personMoneyTv = Utils.findRequiredViewAsType(source, R.id.person_money_tv, "field 'personMoneyTv'", TextView.class);
    target.companyMoneyTv = Utils.findRequiredViewAsType(source, R.id.company_money_tv, "field 'companyMoneyTv'", TextView.class);
    target.listRoot = Utils.findRequiredViewAsType(source, R.id.list_root, "field 'listRoot'", LinearLayout.class);
    target.printyTimeTv = Utils.findRequiredViewAsType(source, R.id.printy_time_tv, "field 'printyTimeTv'", TextView.class);
    // print_time_ll is bound like back, both as a field and as a click source sent to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.print_time_ll, "field 'printTimeLl' and method 'onClick'");
    target.printTimeLl = Utils.castView(view, R.id.print_time_ll, "field 'printTimeLl'", LinearLayout.class);
    view7f090875 = view;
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
    MyInvestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeat unbind fail the check
    // above.
    this.target = null;

    target.back = null;
    target.inverstRecycler = null;
    target.investPtr = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.personMoneyTv = null;
    target.companyMoneyTv = null;
    target.listRoot = null;
    target.printyTimeTv = null;
    target.printTimeLl = null;
    target.root = null;

    // Removing the listeners stops the stored views from holding on to the activity through their
    // click handlers.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090875.setOnClickListener(null);
    view7f090875 = null;
  }
}

/*
 * Looks up the eight views of a MyBillAdapter.ChildVH in a bill child row and stores them on the
 * holder, then sets every one of them to null on unbind. Lookups are by resource id. Each lookup
 * throws if the id is absent from the row or if the view found is of another type.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyBillAdapter$ChildVH_ViewBinding implements Unbinder {
  private MyBillAdapter.ChildVH target;

  @UiThread
  public MyBillAdapter$ChildVH_ViewBinding(MyBillAdapter.ChildVH target, View source) {
    this.target = target;

    target.investItemTypeTv = Utils.findRequiredViewAsType(source, R.id.invest_item_type_tv, "field 'investItemTypeTv'", ImageView.class);
    target.investTitleTv = Utils.findRequiredViewAsType(source, R.id.invest_title_tv, "field 'investTitleTv'", TextView.class);
    target.investTimeTv = Utils.findRequiredViewAsType(source, R.id.invest_time_tv, "field 'investTimeTv'", TextView.class);
    target.investAmountTv = Utils.findRequiredViewAsType(source, R.id.invest_amount_tv, "field 'investAmountTv'", TextView.class);
    // The divider is bound as a plain View, so no cast is made.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.invest_com_tv = Utils.findRequiredViewAsType(source, R.id.invest_com_tv, "field 'invest_com_tv'", TextView.class);
    target.investLl = Utils.findRequiredViewAsType(source, R.id.invest_ll, "field 'investLl'", LinearLayout.class);
    // Both the empty placeholder and the record layout are bound because the adapter switches
    // between them for each group.
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillAdapter.ChildVH target = this.target;
    // Calling unbind twice throws, since the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investItemTypeTv = null;
    target.investTitleTv = null;
    target.investTimeTv = null;
    target.investAmountTv = null;
    target.bottomLine = null;
    target.invest_com_tv = null;
    target.investLl = null;
    target.emptyRl = null;
  }
}

/*
 * Binds the invest row's views into the fields of InvestAdapter.ViewHolder and later releases
 * them. The constructor finds each view by id in the row; the typed lookups also check the class,
 * and bottomLine is kept as a plain View. unbind nulls the same six fields and may run only once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InvestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestAdapter.ViewHolder target;

  public InvestAdapter$ViewHolder_ViewBinding(InvestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.investItemTypeTv = Utils.findRequiredViewAsType(source, R.id.invest_item_type_tv, "field 'investItemTypeTv'", ImageView.class);
    target.investTitleTv = Utils.findRequiredViewAsType(source, R.id.invest_title_tv, "field 'investTitleTv'", TextView.class);
    target.investTimeTv = Utils.findRequiredViewAsType(source, R.id.invest_time_tv, "field 'investTimeTv'", TextView.class);
    target.investAmountTv = Utils.findRequiredViewAsType(source, R.id.invest_amount_tv, "field 'investAmountTv'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.invest_com_tv = Utils.findRequiredViewAsType(source, R.id.invest_com_tv, "field 'invest_com_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestAdapter.ViewHolder target = this.target;
    // Once target has been cleared, a repeat unbind throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investItemTypeTv = null;
    target.investTitleTv = null;
    target.investTimeTv = null;
    target.investAmountTv = null;
    target.bottomLine = null;
    target.invest_com_tv = null;
  }
}

/*
 * Wires the feedback item's views to a MyFeedBackAdapter.ViewHolder. The constructor looks up each
 * id in the inflated item view and assigns it, cast to its type, to the matching holder field.
 * unbind later sets those same fields to null. The holder's ButterKnife.bind call creates this
 * binding.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyFeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFeedBackAdapter.ViewHolder target;

  /**
   * source is the item's root view, and every id below is searched inside it.
   */
  public MyFeedBackAdapter$ViewHolder_ViewBinding(MyFeedBackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or holds a view of another
    // type, and the quoted field name appears in that error message.
    target.work_order_number_tv = Utils.findRequiredViewAsType(source, R.id.work_order_number_tv, "field 'work_order_number_tv'", TextView.class);
    target.work_order_title_tv = Utils.findRequiredViewAsType(source, R.id.work_order_title_tv, "field 'work_order_title_tv'", TextView.class);
    target.work_order_type_tv = Utils.findRequiredViewAsType(source, R.id.work_order_type_tv, "field 'work_order_type_tv'", TextView.class);
    target.sheetTimeTv = Utils.findRequiredViewAsType(source, R.id.sheet_time_tv, "field 'sheetTimeTv'", TextView.class);
    target.sheetStatusTv = Utils.findRequiredViewAsType(source, R.id.sheet_status_tv, "field 'sheetStatusTv'", TextView.class);
    target.sheet_close_tv = Utils.findRequiredViewAsType(source, R.id.sheet_close_tv, "field 'sheet_close_tv'", TextView.class);
    target.sheet_cui_tv = Utils.findRequiredViewAsType(source, R.id.sheet_cui_tv, "field 'sheet_cui_tv'", TextView.class);
    target.sheetEvaluateTv = Utils.findRequiredViewAsType(source, R.id.sheet_evaluate_tv, "field 'sheetEvaluateTv'", TextView.class);
    target.sheet_reward_tv = Utils.findRequiredViewAsType(source, R.id.sheet_reward_tv, "field 'sheet_reward_tv'", TextView.class);
    target.sheet_eval_money_tv = Utils.findRequiredViewAsType(source, R.id.sheet_eval_money_tv, "field 'sheet_eval_money_tv'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFeedBackAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind call fails with this exception
    // instead of running again on a holder whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_order_number_tv = null;
    target.work_order_title_tv = null;
    target.work_order_type_tv = null;
    target.sheetTimeTv = null;
    target.sheetStatusTv = null;
    target.sheet_close_tv = null;
    target.sheet_cui_tv = null;
    target.sheetEvaluateTv = null;
    target.sheet_reward_tv = null;
    target.sheet_eval_money_tv = null;
    target.itemRoot = null;
  }
}

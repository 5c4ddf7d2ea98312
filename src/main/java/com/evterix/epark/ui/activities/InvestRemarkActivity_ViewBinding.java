/*
 * Binds InvestRemarkActivity's four view fields by id through ButterKnife and sends clicks on back
 * and remark_confirm to the activity's onClick(View), which tells them apart by id. Both clickable
 * views are kept in private fields so that unbind(), callable only once, can detach their
 * listeners after nulling the activity's fields.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InvestRemarkActivity_ViewBinding implements Unbinder {
  private InvestRemarkActivity target;

  private View view7f0900be;

  private View view7f090903;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must have run first.
   */
  public InvestRemarkActivity_ViewBinding(InvestRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvestRemarkActivity_ViewBinding(final InvestRemarkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.remark_confirm, "field 'remarkConfirm' and method 'onClick'");
    target.remarkConfirm = Utils.castView(view, R.id.remark_confirm, "field 'remarkConfirm'", RelativeLayout.class);
    view7f090903 = view;
    // Debounced like back, so a second tap on confirm that arrives before the first is handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarkLengthTv = Utils.findRequiredViewAsType(source, R.id.remark_length_tv, "field 'remarkLengthTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestRemarkActivity target = this.target;
    // Nulling target before the cleanup makes a second unbind() throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.remarkEdit = null;
    target.remarkConfirm = null;
    target.remarkLengthTv = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090903.setOnClickListener(null);
    view7f090903 = null;
  }
}

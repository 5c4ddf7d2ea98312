/*
 * Connects PartyApplyActivity's eight bound fields to the views under a given root. It forwards
 * clicks on the back button and on the submit text to onClick, which tells them apart by view id.
 * Every lookup is required, so a layout missing any of these ids fails at construction. unbind
 * clears the fields, detaches both listeners and can run only once.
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

public class PartyApplyActivity_ViewBinding implements Unbinder {
  private PartyApplyActivity target;

  private View backView;

  private View applyPayView;

  public PartyApplyActivity_ViewBinding(PartyApplyActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PartyApplyActivity_ViewBinding(final PartyApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept so unbind can remove this listener, because by then the activity's field has already
    // been nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyTitle = Utils.findRequiredViewAsType(source, R.id.apply_title, "field 'applyTitle'", TextView.class);
    target.applyMoneyTv = Utils.findRequiredViewAsType(source, R.id.apply_money_tv, "field 'applyMoneyTv'", TextView.class);
    target.applyNameEdit = Utils.findRequiredViewAsType(source, R.id.apply_name_edit, "field 'applyNameEdit'", EditText.class);
    target.applyPhoneEdit = Utils.findRequiredViewAsType(source, R.id.apply_phone_edit, "field 'applyPhoneEdit'", EditText.class);
    target.applyCompanyEdit = Utils.findRequiredViewAsType(source, R.id.apply_company_edit, "field 'applyCompanyEdit'", EditText.class);
    target.applyPositionEdit = Utils.findRequiredViewAsType(source, R.id.apply_position_edit, "field 'applyPositionEdit'", EditText.class);
    // The description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.apply_pay_tv, "field 'applyPayTv' and method 'onClick'");
    target.applyPayTv = Utils.castView(view, R.id.apply_pay_tv, "field 'applyPayTv'", TextView.class);
    applyPayView = view;
    // Debounced like the back button. Clicks arriving before the debounce resets are dropped,
    // which keeps a fast double tap on submit from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyApplyActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.applyTitle = null;
    target.applyMoneyTv = null;
    target.applyNameEdit = null;
    target.applyPhoneEdit = null;
    target.applyCompanyEdit = null;
    target.applyPositionEdit = null;
    target.applyPayTv = null;

    // Listeners are removed after the fields are cleared, using the references saved in the
    // constructor.
    backView.setOnClickListener(null);
    backView = null;
    applyPayView.setOnClickListener(null);
    applyPayView = null;
  }
}

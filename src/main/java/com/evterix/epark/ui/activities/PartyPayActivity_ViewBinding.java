/*
 * Fills the fields of a PartyPayActivity from a root view by resource id. Only the back view is
 * wired, through a debouncing listener, to the activity's onClick(View). The other thirteen views
 * are looked up and type-checked but get no listener. unbind() reverses this once: it nulls every
 * field, removes the back listener and refuses a second call.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyPayActivity_ViewBinding implements Unbinder {
  private PartyPayActivity target;

  /**
   * Holds the back view so unbind() can remove the listener set on it.
   */
  private View view2131296446;

  /**
   * Looks ids up from the decor view, so setContentView must already have run.
   */
  public PartyPayActivity_ViewBinding(PartyPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyPayActivity_ViewBinding(final PartyPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes these Utils calls throw
    // IllegalStateException with the quoted field name. The layout and the field types must
    // therefore stay in step.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // The listener ignores a click that arrives while an earlier accepted click is still pending.
    // A fast double tap on back therefore calls onClick, and thus finish(), once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyPayImg = Utils.findRequiredViewAsType(source, R.id.party_pay_img, "field 'partyPayImg'", ImageView.class);
    target.partyPayTitleTv = Utils.findRequiredViewAsType(source, R.id.party_pay_title_tv, "field 'partyPayTitleTv'", TextView.class);
    target.partyPayTimeTv = Utils.findRequiredViewAsType(source, R.id.party_pay_time_tv, "field 'partyPayTimeTv'", TextView.class);
    target.partyPayLocationTv = Utils.findRequiredViewAsType(source, R.id.party_pay_location_tv, "field 'partyPayLocationTv'", TextView.class);
    target.partyPayHotTv1 = Utils.findRequiredViewAsType(source, R.id.party_pay_hot_tv1, "field 'partyPayHotTv1'", TextView.class);
    target.partyPayHotTv2 = Utils.findRequiredViewAsType(source, R.id.party_pay_hot_tv2, "field 'partyPayHotTv2'", TextView.class);
    target.partyPayHotTv3 = Utils.findRequiredViewAsType(source, R.id.party_pay_hot_tv3, "field 'partyPayHotTv3'", TextView.class);
    target.partyPayMoney = Utils.findRequiredViewAsType(source, R.id.party_pay_money, "field 'partyPayMoney'", TextView.class);
    target.partyPayCanMoney = Utils.findRequiredViewAsType(source, R.id.party_pay_can_money, "field 'partyPayCanMoney'", TextView.class);
    target.partyPayCompanyRl = Utils.findRequiredViewAsType(source, R.id.party_pay_company_rl, "field 'partyPayCompanyRl'", RelativeLayout.class);
    target.partyPayWxRl = Utils.findRequiredViewAsType(source, R.id.party_pay_wx_rl, "field 'partyPayWxRl'", RelativeLayout.class);
    target.partyPayZhifubaoRl = Utils.findRequiredViewAsType(source, R.id.party_pay_zhifubao_rl, "field 'partyPayZhifubaoRl'", RelativeLayout.class);
    target.partyPayBankCardRl = Utils.findRequiredViewAsType(source, R.id.party_pay_bank_card_rl, "field 'partyPayBankCardRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PartyPayActivity target = this.target;
    // target doubles as the bound flag. It is cleared before anything else, so a second unbind()
    // throws instead of running on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.partyPayImg = null;
    target.partyPayTitleTv = null;
    target.partyPayTimeTv = null;
    target.partyPayLocationTv = null;
    target.partyPayHotTv1 = null;
    target.partyPayHotTv2 = null;
    target.partyPayHotTv3 = null;
    target.partyPayMoney = null;
    target.partyPayCanMoney = null;
    target.partyPayCompanyRl = null;
    target.partyPayWxRl = null;
    target.partyPayZhifubaoRl = null;
    target.partyPayBankCardRl = null;

    // Detaching the listener drops the anonymous class that holds target, so the back view no
    // longer keeps the activity reachable.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}

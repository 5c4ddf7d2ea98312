/*
 * Connects BookConfirmPersonPayActivity to its layout. The constructor finds each annotated view
 * by id, checks its type and stores it in the activity's fields. It also routes clicks on the back
 * view, the three payment-option rows and the pay view into the activity's onClick. The five
 * clickable views are kept in fields here so that unbind can detach their listeners. unbind may
 * run only once: it clears every field it set on the activity, and a second call throws.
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

public class BookConfirmPersonPayActivity_ViewBinding implements Unbinder {
  private BookConfirmPersonPayActivity target;

  private View view7f0900be;

  private View view7f090823;

  private View view7f09082e;

  private View view7f090830;

  private View view7f090824;

  public BookConfirmPersonPayActivity_ViewBinding(BookConfirmPersonPayActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when
    // binding happens, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public BookConfirmPersonPayActivity_ViewBinding(final BookConfirmPersonPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the description string into the
    // message, so a layout missing one of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so fast taps on back or pay reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if it does not match the
    // field type.
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.payPersonBalanceTv = Utils.findRequiredViewAsType(source, R.id.pay_person_balance_tv, "field 'payPersonBalanceTv'", TextView.class);
    target.payPersonImg = Utils.findRequiredViewAsType(source, R.id.pay_person_img, "field 'payPersonImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_person_rl, "field 'payPersonRl' and method 'onClick'");
    target.payPersonRl = Utils.castView(view, R.id.pay_person_rl, "field 'payPersonRl'", RelativeLayout.class);
    view7f090823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payWxImg = Utils.findRequiredViewAsType(source, R.id.pay_wx_img, "field 'payWxImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wx_rl, "field 'payWxRl' and method 'onClick'");
    target.payWxRl = Utils.castView(view, R.id.pay_wx_rl, "field 'payWxRl'", RelativeLayout.class);
    view7f09082e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payZfbImg = Utils.findRequiredViewAsType(source, R.id.pay_zfb_img, "field 'payZfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_zfb_rl, "field 'payZfbRl' and method 'onClick'");
    target.payZfbRl = Utils.castView(view, R.id.pay_zfb_rl, "field 'payZfbRl'", RelativeLayout.class);
    view7f090830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payTypeNameTv = Utils.findRequiredViewAsType(source, R.id.pay_type_name_tv, "field 'payTypeNameTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_rl, "field 'payRl' and method 'onClick'");
    target.payRl = Utils.castView(view, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    view7f090824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookConfirmPersonPayActivity target = this.target;
    // Fails fast on a second call instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.payTimeTv = null;
    target.payPersonBalanceTv = null;
    target.payPersonImg = null;
    target.payPersonRl = null;
    target.payWxImg = null;
    target.payWxRl = null;
    target.payZfbImg = null;
    target.payZfbRl = null;
    target.payTypeNameTv = null;
    target.payMoneyTv = null;
    target.payRl = null;

    // Detaching each listener removes the views' reference back to the activity through these
    // click handlers.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090823.setOnClickListener(null);
    view7f090823 = null;
    view7f09082e.setOnClickListener(null);
    view7f09082e = null;
    view7f090830.setOnClickListener(null);
    view7f090830 = null;
    view7f090824.setOnClickListener(null);
    view7f090824 = null;
  }
}

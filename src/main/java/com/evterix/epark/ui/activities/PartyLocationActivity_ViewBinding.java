/*
 * Wires PartyLocationActivity's annotated fields to views found under a root view, and sends
 * clicks on five of them to its onClick. The one-argument constructor uses the window's decor view
 * as that root. Each lookup is required, so a missing id or a wrong view type fails at
 * construction with the field name in the message. unbind clears the fields and listeners and can
 * run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyLocationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private PartyLocationActivity target;

  /**
   * Kept so unbind can detach this view's click listener; each clickable view has one such field.
   */
  private View view7f0900be;

  private View view7f0907b8;

  private View view7f0907be;

  private View view7f0907d7;

  private View view7f0907e1;

  public PartyLocationActivity_ViewBinding(PartyLocationActivity target) {
    // The decor view contains the whole content, so this must run after setContentView for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  public PartyLocationActivity_ViewBinding(final PartyLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has the wrong
    // type; the string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // A debouncing listener drops rapid repeated clicks before forwarding to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_confirm, "field 'partyConfirm' and method 'onClick'");
    target.partyConfirm = Utils.castView(view, R.id.party_confirm, "field 'partyConfirm'", RelativeLayout.class);
    view7f0907b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.partyELocationImg = Utils.findRequiredViewAsType(source, R.id.party_e_location_img, "field 'partyELocationImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.party_e_location_ll, "field 'partyELocationLl' and method 'onClick'");
    target.partyELocationLl = Utils.castView(view, R.id.party_e_location_ll, "field 'partyELocationLl'", LinearLayout.class);
    view7f0907be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyFreeLocationImg = Utils.findRequiredViewAsType(source, R.id.party_free_location_img, "field 'partyFreeLocationImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.party_free_location_ll, "field 'partyFreeLocationLl' and method 'onClick'");
    target.partyFreeLocationLl = Utils.castView(view, R.id.party_free_location_ll, "field 'partyFreeLocationLl'", LinearLayout.class);
    view7f0907d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyLocationTv = Utils.findRequiredViewAsType(source, R.id.party_location_tv, "field 'partyLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.party_location_rl, "field 'partyLocationRl' and method 'onClick'");
    target.partyLocationRl = Utils.castView(view, R.id.party_location_rl, "field 'partyLocationRl'", RelativeLayout.class);
    view7f0907e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyLocationDescribeEdit = Utils.findRequiredViewAsType(source, R.id.party_location_describe_edit, "field 'partyLocationDescribeEdit'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartyLocationActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity holds no views after unbind.
    target.back = null;
    target.partyConfirm = null;
    target.partyELocationImg = null;
    target.partyELocationLl = null;
    target.partyFreeLocationImg = null;
    target.partyFreeLocationLl = null;
    target.partyLocationTv = null;
    target.partyLocationRl = null;
    target.partyLocationDescribeEdit = null;
    target.root = null;

    // Listeners are detached so these views no longer call into the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0907b8.setOnClickListener(null);
    view7f0907b8 = null;
    view7f0907be.setOnClickListener(null);
    view7f0907be = null;
    view7f0907d7.setOnClickListener(null);
    view7f0907d7 = null;
    view7f0907e1.setOnClickListener(null);
    view7f0907e1 = null;
  }
}

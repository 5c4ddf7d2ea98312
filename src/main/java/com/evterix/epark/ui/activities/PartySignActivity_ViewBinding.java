/*
 * Attaches PartySignActivity's twelve @BindView fields to views in its layout. It routes taps on
 * back, party_sign_right and right_img to the activity's single onClick, which switches on the
 * view id. unbind reverses all of it: it nulls the fields, detaches the three listeners and drops
 * its own references, so the activity must not touch the bound views afterwards.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class PartySignActivity_ViewBinding implements Unbinder {
  private PartySignActivity target;

  /**
   * Views with click bindings are held separately so unbind can remove their listeners.
   */
  private View backView;

  private View partySignRightView;

  private View rightImgView;

  @UiThread
  public PartySignActivity_ViewBinding(PartySignActivity target) {
    // Uses the decor view as the search root, so views anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartySignActivity_ViewBinding(final PartySignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing, so a layout
    // mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // All three listeners forward to the same target.onClick. The debouncing base class suppresses
    // repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.party_sign_right, "field 'partySignRight' and method 'onClick'");
    target.partySignRight = Utils.castView(view, R.id.party_sign_right, "field 'partySignRight'", RelativeLayout.class);
    partySignRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signedTv = Utils.findRequiredViewAsType(source, R.id.signed_tv, "field 'signedTv'", TextView.class);
    target.signAllTv = Utils.findRequiredViewAsType(source, R.id.sign_all_tv, "field 'signAllTv'", TextView.class);
    target.unsignTv = Utils.findRequiredViewAsType(source, R.id.unsign_tv, "field 'unsignTv'", TextView.class);
    target.partyThemeTv = Utils.findRequiredViewAsType(source, R.id.party_theme_tv, "field 'partyThemeTv'", TextView.class);
    target.partyCodeImg = Utils.findRequiredViewAsType(source, R.id.party_code_img, "field 'partyCodeImg'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.signListLl = Utils.findRequiredViewAsType(source, R.id.sign_list_ll, "field 'signListLl'", LinearLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    // ptrFrame is cast to PtrClassicFrameLayout, so a different view type under that id fails
    // here.
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    // right_img has no field in the activity, only a click handler, so only its listener view is
    // stored.
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onClick'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartySignActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.partySignRight = null;
    target.signedTv = null;
    target.signAllTv = null;
    target.unsignTv = null;
    target.partyThemeTv = null;
    target.partyCodeImg = null;
    target.listview = null;
    target.signListLl = null;
    target.emptyLl = null;
    target.ptrFrame = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    partySignRightView.setOnClickListener(null);
    partySignRightView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}

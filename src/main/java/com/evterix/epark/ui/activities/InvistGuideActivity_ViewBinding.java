/*
 * Binds the views of an InvistGuideActivity layout to the activity's fields and sends clicks from
 * seven views to the activity's single onClick handler. The constructor looks up each view under a
 * root view, casts it to the field's type, and keeps each clickable view in a private field so
 * that unbind can later remove its listener. unbind clears the activity's view fields and then
 * detaches every stored listener; it works once, and a second call throws IllegalStateException.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InvistGuideActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private InvistGuideActivity target;

  /**
   * Each View field below keeps one clickable view so that unbind can remove the listener the
   * constructor attached to it.
   */
  private View view2131296446;

  private View view2131297973;

  private View view2131298706;

  private View view2131297074;

  private View view2131297945;

  private View view2131297082;

  /**
   * Holds the invist_history view, which gets a click listener but has no activity field, so this
   * is the only reference the binding keeps to it.
   */
  private View view2131296292;

  public InvistGuideActivity_ViewBinding(InvistGuideActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InvistGuideActivity_ViewBinding(final InvistGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string becomes part of that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once; every listener here calls the same target.onClick,
    // which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no click
    // handler.
    target.invistNameEdit = Utils.findRequiredViewAsType(source, R.id.invist_name_edit, "field 'invistNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invist_txl_img, "field 'invistTxlImg' and method 'onClick'");
    target.invistTxlImg = Utils.castView(view, R.id.invist_txl_img, "field 'invistTxlImg'", ImageView.class);
    view2131297973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistPhoneEdit = Utils.findRequiredViewAsType(source, R.id.invist_phone_edit, "field 'invistPhoneEdit'", EditText.class);
    target.invistTimeTv = Utils.findRequiredViewAsType(source, R.id.invist_time_tv, "field 'invistTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_time_rl, "field 'invistTimeRl' and method 'onClick'");
    target.invistTimeRl = Utils.castView(view, R.id.invist_time_rl, "field 'invistTimeRl'", RelativeLayout.class);
    view2131298706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistGuideTimeLongTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_time_long_tv, "field 'invistGuideTimeLongTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl' and method 'onClick'");
    target.invistGuideTimeLongRl = Utils.castView(view, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl'", RelativeLayout.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistSeasonTv = Utils.findRequiredViewAsType(source, R.id.invist_season_tv, "field 'invistSeasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_season_rl, "field 'invistSeasonRl' and method 'onClick'");
    target.invistSeasonRl = Utils.castView(view, R.id.invist_season_rl, "field 'invistSeasonRl'", RelativeLayout.class);
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistSendMsgTogglebtn = Utils.findRequiredViewAsType(source, R.id.invist_send_msg_togglebtn, "field 'invistSendMsgTogglebtn'", ToggleButton.class);
    target.invistRemarkEdit = Utils.findRequiredViewAsType(source, R.id.invist_remark_edit, "field 'invistRemarkEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // Only the click method is bound here, so there is no castView and no activity field.
    view = Utils.findRequiredView(source, R.id.invist_history, "method 'onClick'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvistGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the guard above.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbinding.
    target.back = null;
    target.invistNameEdit = null;
    target.invistTxlImg = null;
    target.invistPhoneEdit = null;
    target.invistTimeTv = null;
    target.invistTimeRl = null;
    target.invistGuideTimeLongTv = null;
    target.invistGuideTimeLongRl = null;
    target.invistSeasonTv = null;
    target.invistSeasonRl = null;
    target.invistSendMsgTogglebtn = null;
    target.invistRemarkEdit = null;
    target.btnConfirm = null;
    target.root = null;

    // Each anonymous listener holds the activity, so removing it breaks the reference from the
    // view back to the target.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
    view2131298706.setOnClickListener(null);
    view2131298706 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}

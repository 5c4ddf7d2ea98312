/*
 * Connects InviteGuideAddActivity's fields to views found under a source view, and gives four of
 * them debounced click listeners that all call the activity's onClick, which switches on the view
 * id. Each clickable view is kept in its own field so that unbind can remove its listener. unbind
 * nulls the activity's fields and this object's references, and it can succeed only once.
 */
package com.evterix.epark.ui.activities.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InviteGuideAddActivity_ViewBinding implements Unbinder {
  private InviteGuideAddActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View view7f0900be;

  private View view7f0904f5;

  private View view7f0904f9;

  private View view7f09029a;

  public InviteGuideAddActivity_ViewBinding(InviteGuideAddActivity target) {
    // With no source given, the window's decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public InviteGuideAddActivity_ViewBinding(final InviteGuideAddActivity target, View source) {
    this.target = target;

    View view;
    // The text arguments name the field and method for the error raised when a required view is
    // absent.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'onClick'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_history, "field 'imgHistory' and method 'onClick'");
    target.imgHistory = Utils.castView(view, R.id.img_history, "field 'imgHistory'", ImageView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteGuideAddActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.back = null;
    target.imgContact = null;
    target.imgHistory = null;
    target.confirmTv = null;
    target.root = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}

/*
 * Connects the batch-permission screen's layout to the activity's fields and sends clicks to its
 * onClick method. The two-argument constructor looks up each view by id under source, casts it
 * when the field needs a specific type, and attaches a click listener to five views. It keeps
 * those five views so unbind can remove their listeners. One of them, permission_select_member_rl,
 * is bound only for clicks and has no field on the activity. unbind nulls every field it set, and
 * calling it a second time throws.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyPerssionBatchChangeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards means the bindings are already cleared.
   */
  private CompanyPerssionBatchChangeActivity target;

  /**
   * This and the next four view fields exist only so unbind can detach their click listeners.
   */
  private View view7f0900be;

  private View view7f090656;

  private View view7f0901ba;

  private View view7f090953;

  private View view7f090835;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first.
   */
  public CompanyPerssionBatchChangeActivity_ViewBinding(CompanyPerssionBatchChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and throws if the id is missing under source; the strings only name
   * the field or method in that error.
   */
  public CompanyPerssionBatchChangeActivity_ViewBinding(
      final CompanyPerssionBatchChangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // Every listener forwards to the same target.onClick, which tells the views apart by id; the
    // debouncing base class filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_change_ll, "field 'memberChangeLl' and method 'onClick'");
    target.memberChangeLl = Utils.castView(view, R.id.member_change_ll, "field 'memberChangeLl'", LinearLayout.class);
    view7f090656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    view7f090953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectPersonTv = Utils.findRequiredViewAsType(source, R.id.select_person_tv, "field 'selectPersonTv'", TextView.class);
    // No cast or field assignment: this view only needs a listener, so it is stored solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.permission_select_member_rl, "method 'onClick'");
    view7f090835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyPerssionBatchChangeActivity target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.bookTitle = null;
    target.memberChangeLl = null;
    target.recycler = null;
    target.cancelTv = null;
    target.saveTv = null;
    target.selectPersonTv = null;

    // Removing listeners drops the anonymous listeners' references to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090953.setOnClickListener(null);
    view7f090953 = null;
    view7f090835.setOnClickListener(null);
    view7f090835 = null;
  }
}

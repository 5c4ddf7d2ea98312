/*
 * Binds CompanyManagerMemberPerssionChangeActivity's title, picker row, recycler, avatar, name and
 * action views to its fields. Clicks on back, member_change_ll, cancel_tv and save_tv are routed
 * to its onClick. Those four clickable views are kept in fields so unbind can detach their
 * listeners after clearing every bound field. A second unbind on the same instance throws.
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
import com.evterix.epark.widget.CircleImageView;

public class CompanyManagerMemberPerssionChangeActivity_ViewBinding implements Unbinder {
  private CompanyManagerMemberPerssionChangeActivity target;

  /**
   * Keeps the back view so unbind can remove its listener; the other three view fields below serve
   * the same purpose for their ids.
   */
  private View view7f0900be;

  private View view7f090656;

  private View view7f0901ba;

  private View view7f090953;

  /**
   * Searches the activity's decor view for every id.
   */
  public CompanyManagerMemberPerssionChangeActivity_ViewBinding(
      CompanyManagerMemberPerssionChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerMemberPerssionChangeActivity_ViewBinding(
      final CompanyManagerMemberPerssionChangeActivity target, View source) {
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
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    // The community picker row is both a field and a click target, so the found view is cast once
    // and kept for cleanup.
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
    target.avarter = Utils.findRequiredViewAsType(source, R.id.avarter, "field 'avarter'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // save_tv opens the confirm dialog in onClick; its debouncing listener ignores a repeat tap
    // while the first is still being handled.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    view7f090953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyManagerMemberPerssionChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.bookTitle = null;
    target.memberChangeLl = null;
    target.recycler = null;
    target.avarter = null;
    target.userName = null;
    target.cancelTv = null;
    target.saveTv = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090953.setOnClickListener(null);
    view7f090953 = null;
  }
}

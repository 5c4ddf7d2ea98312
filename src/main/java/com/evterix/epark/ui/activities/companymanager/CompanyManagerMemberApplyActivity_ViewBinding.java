/*
 * Binds CompanyManagerMemberApplyActivity's fields to views and sends taps on the back view, the
 * only clickable one, to its onClick. Lookups are required, so a missing view fails the binding
 * immediately. The one-argument constructor searches the activity's decor view.
 */
package com.evterix.epark.ui.activities.companymanager;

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

public class CompanyManagerMemberApplyActivity_ViewBinding implements Unbinder {
  private CompanyManagerMemberApplyActivity target;

  /**
   * Kept only so unbind can detach the back listener, which captures the activity.
   */
  private View view2131296446;

  public CompanyManagerMemberApplyActivity_ViewBinding(CompanyManagerMemberApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerMemberApplyActivity_ViewBinding(
      final CompanyManagerMemberApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberApplyActivity target = this.target;
    // Throws on a second call, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycler = null;
    target.root = null;
    target.container = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;

    // Detaching the listener drops the last reference from the back view to the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}

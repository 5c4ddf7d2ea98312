/*
 * Attaches GuideRemarkActivity's back, edit and confirm fields to views in its hierarchy, and
 * sends clicks on back and confirm to its onClick. unbind clears the three fields and both
 * listeners once, and throws when called again.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class GuideRemarkActivity_ViewBinding implements Unbinder {
  private GuideRemarkActivity target;

  private View backView;

  /**
   * Kept only so unbind can remove the confirm view's click listener.
   */
  private View confirmView;

  @UiThread
  public GuideRemarkActivity_ViewBinding(GuideRemarkActivity target) {
    // The decor view covers the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideRemarkActivity_ViewBinding(final GuideRemarkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text is bound by type only, with no listener.
    target.guideRemarkEdit = Utils.findRequiredViewAsType(source, R.id.guide_remark_edit, "field 'guideRemarkEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.guide_remark_confirm, "field 'guideRemarkConfirm' and method 'onClick'");
    target.guideRemarkConfirm = Utils.castView(view, R.id.guide_remark_confirm, "field 'guideRemarkConfirm'", TextView.class);
    confirmView = view;
    // Confirm shares onClick with back; the activity switches on the view id.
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
    GuideRemarkActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.guideRemarkEdit = null;
    target.guideRemarkConfirm = null;

    // Removing the listeners releases their captured references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

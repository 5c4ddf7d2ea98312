/*
 * Connects CompanyThemeActivity's annotated fields and click handler to the views in its layout,
 * and later detaches them. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it, and routes clicks on the back and confirm views to the activity's
 * onClick. unbind undoes all of this once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;

public class CompanyThemeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private CompanyThemeActivity target;

  /**
   * The clickable views are kept so unbind can remove the listeners installed on them.
   */
  private View backView;

  private View invistConfirmView;

  public CompanyThemeActivity_ViewBinding(CompanyThemeActivity target) {
    // Uses the window's decor view as the root so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyThemeActivity_ViewBinding(final CompanyThemeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive too soon after one it has
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invist_confirm, "field 'invistConfirm' and method 'onClick'");
    target.invistConfirm = Utils.castView(view, R.id.invist_confirm, "field 'invistConfirm'", RelativeLayout.class);
    invistConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.visiteLv = Utils.findRequiredViewAsType(source, R.id.visite_lv, "field 'visiteLv'", MyListView.class);
    target.invistRemarkEdit = Utils.findRequiredViewAsType(source, R.id.invist_remark_edit, "field 'invistRemarkEdit'", EditText.class);
    target.locationEditRl = Utils.findRequiredViewAsType(source, R.id.location_edit_rl, "field 'locationEditRl'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyThemeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.invistConfirm = null;
    target.visiteLv = null;
    target.invistRemarkEdit = null;
    target.locationEditRl = null;
    target.scroll = null;
    target.title = null;

    // Listeners are removed from the kept views as well, since clearing the fields alone leaves
    // them attached.
    backView.setOnClickListener(null);
    backView = null;
    invistConfirmView.setOnClickListener(null);
    invistConfirmView = null;
  }
}

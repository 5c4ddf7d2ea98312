/*
 * Binds VisiteLocationActivity's views by id and routes clicks on its back and confirm views to
 * the activity's onClick. It keeps those two views so that unbind can detach their listeners and
 * clear every bound field.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;

public class VisiteLocationActivity_ViewBinding implements Unbinder {
  private VisiteLocationActivity target;

  private View view7f0900be;

  private View view7f090543;

  public VisiteLocationActivity_ViewBinding(VisiteLocationActivity target) {
    // Searches the window's decor view, so the content view has to be set first. The activity
    // calls ButterKnife.bind(this) after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VisiteLocationActivity_ViewBinding(final VisiteLocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, and castView
    // also checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // Debounced, so rapid repeat taps on back reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invist_confirm, "field 'invistConfirm' and method 'onClick'");
    target.invistConfirm = Utils.castView(view, R.id.invist_confirm, "field 'invistConfirm'", RelativeLayout.class);
    view7f090543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views take no clicks, so no reference is kept for unbind.
    target.visiteLv = Utils.findRequiredViewAsType(source, R.id.visite_lv, "field 'visiteLv'", MyListView.class);
    target.invistRemarkEdit = Utils.findRequiredViewAsType(source, R.id.invist_remark_edit, "field 'invistRemarkEdit'", EditText.class);
    target.locationEditRl = Utils.findRequiredViewAsType(source, R.id.location_edit_rl, "field 'locationEditRl'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    VisiteLocationActivity target = this.target;
    // Stops a second unbind before it can reach the listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.invistConfirm = null;
    target.visiteLv = null;
    target.invistRemarkEdit = null;
    target.locationEditRl = null;
    target.scroll = null;

    // Removing the listeners releases the anonymous listeners that hold the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090543.setOnClickListener(null);
    view7f090543 = null;
  }
}

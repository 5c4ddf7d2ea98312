/*
 * Wires the history screen's views into its fields, sends clicks on the back and confirm views to
 * onClick, and reverses all of it in unbind. Each view is found by id under the source root, and
 * the lookup fails when one is missing. Only the two clickable views are also kept privately, so
 * unbind can remove their debouncing listeners after the activity's fields are cleared. unbind may
 * be called once.
 */
package com.evterix.epark.ui.activities.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class InviteHistoryActivity_ViewBinding implements Unbinder {
  private InviteHistoryActivity target;

  /**
   * References to the back and confirm views, kept only so unbind can detach their listeners.
   */
  private View view7f0900be;

  private View view7f090299;

  public InviteHistoryActivity_ViewBinding(InviteHistoryActivity target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners capture it. Both listeners call the same onClick,
   * which switches on the view id.
   */
  public InviteHistoryActivity_ViewBinding(final InviteHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'onClick'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The view must be a PtrClassicFrameLayout, or the type check fails and names the field.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearableEditText.class);
  }

  @Override
  public void unbind() {
    InviteHistoryActivity target = this.target;
    // Throws on a second call because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.confirmRl = null;
    target.confirmTv = null;
    target.recycler = null;
    target.ptr = null;
    target.root = null;
    target.editSearch = null;

    // Detached through the kept references since the target's fields are already null at this
    // point.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}

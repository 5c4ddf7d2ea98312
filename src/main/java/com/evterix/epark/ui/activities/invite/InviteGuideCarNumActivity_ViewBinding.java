/*
 * Connects InviteGuideCarNumActivity's views to its fields and sends clicks on back, confirm_tv,
 * add_car_number_rl and paste_car_number_rl to its single onClick method; unbind undoes both.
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

public class InviteGuideCarNumActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; it is set to null in unbind, which marks the bindings
   * as cleared.
   */
  private InviteGuideCarNumActivity target;

  /**
   * Clickable views held so unbind can remove their click listeners.
   */
  private View view7f0900be;

  private View view7f09029a;

  private View view7f09005c;

  private View view7f090815;

  public InviteGuideCarNumActivity_ViewBinding(InviteGuideCarNumActivity target) {
    // Binding against the window's decor view finds views anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public InviteGuideCarNumActivity_ViewBinding(final InviteGuideCarNumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // DebouncingOnClickListener forwards the click to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
    // This view and paste_car_number_rl get only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.add_car_number_rl, "method 'onClick'");
    view7f09005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paste_car_number_rl, "method 'onClick'");
    view7f090815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteGuideCarNumActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycler = null;
    target.confirmTv = null;
    target.root = null;

    // Listeners are removed so the views no longer refer back to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f090815.setOnClickListener(null);
    view7f090815 = null;
  }
}

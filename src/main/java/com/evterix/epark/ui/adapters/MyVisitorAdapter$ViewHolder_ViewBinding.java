/*
 * Connects a visitor-row ViewHolder to its eight views. The constructor looks each one up by id in
 * source and stores it in the holder, checking the type of every view except the bottom line,
 * which stays a plain View. unbind clears all eight fields and the stored target, and a second
 * call throws.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.SwipeMenuLayout;

public class MyVisitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyVisitorAdapter.ViewHolder target;

  public MyVisitorAdapter$ViewHolder_ViewBinding(MyVisitorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.visitorNameTv = Utils.findRequiredViewAsType(source, R.id.visitor_name_tv, "field 'visitorNameTv'", TextView.class);
    target.visitorHeadLl = Utils.findRequiredViewAsType(source, R.id.visitor_head_ll, "field 'visitorHeadLl'", LinearLayout.class);
    target.visitorImg = Utils.findRequiredViewAsType(source, R.id.visitor_img, "field 'visitorImg'", ImageView.class);
    target.visitorHeadRl = Utils.findRequiredViewAsType(source, R.id.visitor_head_rl, "field 'visitorHeadRl'", RelativeLayout.class);
    target.visitorTitle = Utils.findRequiredViewAsType(source, R.id.visitor_title, "field 'visitorTitle'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // findRequiredView does no cast, which matches the holder's View-typed bottomLine field.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // The swipe container must be the app's SwipeMenuLayout; a row using another type fails the
    // cast check here rather than later.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before the fields are cleared.
    this.target = null;

    target.visitorNameTv = null;
    target.visitorHeadLl = null;
    target.visitorImg = null;
    target.visitorHeadRl = null;
    target.visitorTitle = null;
    target.delete = null;
    target.bottomLine = null;
    target.swipe = null;
  }
}

/*
 * Assigns the nine view fields of a notification row holder by looking up each id in the inflated
 * row, and nulls them again in unbind. The constructor must run first. A second unbind throws,
 * because the first one clears the stored holder before it empties the fields.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.SwipeMenuLayout;

public class MyInformAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyInformAdapter.ViewHolder target;

  public MyInformAdapter$ViewHolder_ViewBinding(MyInformAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing under source or the view's
    // type does not match.
    target.informImg = Utils.findRequiredViewAsType(source, R.id.inform_img, "field 'informImg'", ImageView.class);
    target.informTitle = Utils.findRequiredViewAsType(source, R.id.inform_title, "field 'informTitle'", TextView.class);
    target.informMsg = Utils.findRequiredViewAsType(source, R.id.inform_msg, "field 'informMsg'", TextView.class);
    target.informTime = Utils.findRequiredViewAsType(source, R.id.inform_time, "field 'informTime'", TextView.class);
    target.informDelete = Utils.findRequiredViewAsType(source, R.id.inform_delete, "field 'informDelete'", TextView.class);
    target.informRead = Utils.findRequiredViewAsType(source, R.id.inform_read, "field 'informRead'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // notify and bottomLine are plain Views, so they need no type check, while swipe must be a
    // SwipeMenuLayout.
    target.notify = Utils.findRequiredView(source, R.id.notify, "field 'notify'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    MyInformAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informImg = null;
    target.informTitle = null;
    target.informMsg = null;
    target.informTime = null;
    target.informDelete = null;
    target.informRead = null;
    target.bottomLine = null;
    target.notify = null;
    target.swipe = null;
  }
}

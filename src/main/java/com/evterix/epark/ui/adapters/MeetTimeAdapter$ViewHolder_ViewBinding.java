/*
 * Binds each view field of a MeetTimeAdapter.ViewHolder to its child view by id and releases those
 * references on unbind. The constructor looks up eleven views inside the row's source view and
 * stores each one on the holder. unbind drops the holder reference and nulls the same eleven
 * fields, so it can succeed only once for each binding.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MeetTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, and that null is what marks the
   * binding as cleared.
   */
  private MeetTimeAdapter.ViewHolder target;

  @UiThread
  public MeetTimeAdapter$ViewHolder_ViewBinding(MeetTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, naming the quoted field, so a row
    // layout missing any of these ids fails when the holder is built, not on first use.
    target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.lineMiddle = Utils.findRequiredView(source, R.id.line_middle, "field 'lineMiddle'");
    target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.leftSquare = Utils.findRequiredView(source, R.id.left_square, "field 'leftSquare'");
    target.leftRightSquare = Utils.findRequiredView(source, R.id.left_right_square, "field 'leftRightSquare'");
    target.rightSquare = Utils.findRequiredView(source, R.id.right_square, "field 'rightSquare'");
    target.rightLeftSquare = Utils.findRequiredView(source, R.id.right_left_square, "field 'rightLeftSquare'");
    target.leftBottomLine = Utils.findRequiredView(source, R.id.left_bottom_line, "field 'leftBottomLine'");
    target.rightBottomLine = Utils.findRequiredView(source, R.id.right_bottom_line, "field 'rightBottomLine'");
    // The AsType lookups also cast, so time_name must be a TextView and root a RelativeLayout or
    // binding fails here.
    target.textView = Utils.findRequiredViewAsType(source, R.id.time_name, "field 'textView'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetTimeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLine = null;
    target.lineMiddle = null;
    target.rightLine = null;
    target.leftSquare = null;
    target.leftRightSquare = null;
    target.rightSquare = null;
    target.rightLeftSquare = null;
    target.leftBottomLine = null;
    target.rightBottomLine = null;
    target.textView = null;
    target.root = null;
  }
}

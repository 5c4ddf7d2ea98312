/*
 * Connects a print-record ViewHolder to the seven text views of its row. The constructor finds
 * each view by id in source, checks that it is a TextView and stores it in the matching holder
 * field. unbind nulls every field and the stored target, so it can run only once. A missing id
 * makes construction fail instead of leaving a null field.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyPrintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPrintAdapter.ViewHolder target;

  public MyPrintAdapter$ViewHolder_ViewBinding(MyPrintAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is absent from the
    // layout.
    target.printType = Utils.findRequiredViewAsType(source, R.id.print_type, "field 'printType'", TextView.class);
    target.printPagerType = Utils.findRequiredViewAsType(source, R.id.print_pager_type, "field 'printPagerType'", TextView.class);
    target.printPagerDou = Utils.findRequiredViewAsType(source, R.id.print_pager_dou, "field 'printPagerDou'", TextView.class);
    target.printPagerMomo = Utils.findRequiredViewAsType(source, R.id.print_pager_momo, "field 'printPagerMomo'", TextView.class);
    target.printPagerColor = Utils.findRequiredViewAsType(source, R.id.print_pager_color, "field 'printPagerColor'", TextView.class);
    target.printPrice = Utils.findRequiredViewAsType(source, R.id.print_price, "field 'printPrice'", TextView.class);
    target.printTime = Utils.findRequiredViewAsType(source, R.id.print_time, "field 'printTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrintAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call hit the check above.
    this.target = null;

    target.printType = null;
    target.printPagerType = null;
    target.printPagerDou = null;
    target.printPagerMomo = null;
    target.printPagerColor = null;
    target.printPrice = null;
    target.printTime = null;
  }
}

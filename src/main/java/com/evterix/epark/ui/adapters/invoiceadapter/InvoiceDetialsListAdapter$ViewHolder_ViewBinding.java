/*
 * Attaches the three views of an invoice detail row to the adapter's ViewHolder fields and later
 * releases them. The constructor looks up each view by id in the row, and unbind nulls the same
 * fields; unbind may run only once per binding.
 */
package com.evterix.epark.ui.adapters.invoiceadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InvoiceDetialsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here to detect a repeated
   * call.
   */
  private InvoiceDetialsListAdapter.ViewHolder target;

  @UiThread
  public InvoiceDetialsListAdapter$ViewHolder_ViewBinding(InvoiceDetialsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at construction if the id is missing from the row layout,
    // naming the quoted field in its message.
    target.order_code_adapter_tv = Utils.findRequiredViewAsType(source, R.id.order_code_adapter_tv, "field 'order_code_adapter_tv'", TextView.class);
    target.order_time_adapter_tv = Utils.findRequiredViewAsType(source, R.id.order_time_adapter_tv, "field 'order_time_adapter_tv'", TextView.class);
    target.dash_line = Utils.findRequiredView(source, R.id.dash_line, "field 'dash_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetialsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_code_adapter_tv = null;
    target.order_time_adapter_tv = null;
    target.dash_line = null;
  }
}

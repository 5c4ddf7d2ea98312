/*
 * Attaches the seven views of an uninvoiced order row to NoInvoiceListAdapter's ViewHolder and
 * releases them. The constructor looks up each view by id in the inflated row and checks its type.
 * unbind marks the binding cleared and then nulls all seven fields, so calling it a second time
 * throws IllegalStateException.
 */
package com.evterix.epark.ui.adapters.invoiceadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class NoInvoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private NoInvoiceListAdapter.ViewHolder target;

  @UiThread
  public NoInvoiceListAdapter$ViewHolder_ViewBinding(NoInvoiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name_adapter_tv = Utils.findRequiredViewAsType(source, R.id.name_adapter_tv, "field 'name_adapter_tv'", TextView.class);
    target.money_adapter_tv = Utils.findRequiredViewAsType(source, R.id.money_adapter_tv, "field 'money_adapter_tv'", TextView.class);
    target.company_name_adapter_tv = Utils.findRequiredViewAsType(source, R.id.company_name_adapter_tv, "field 'company_name_adapter_tv'", TextView.class);
    target.ordercode_adapter_tv = Utils.findRequiredViewAsType(source, R.id.ordercode_adapter_tv, "field 'ordercode_adapter_tv'", TextView.class);
    target.paytime_adapter_tv = Utils.findRequiredViewAsType(source, R.id.paytime_adapter_tv, "field 'paytime_adapter_tv'", TextView.class);
    // The field name imgSelect differs from the id img_select, and the failure message quotes the
    // field's name.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    // itemRoot is the view that the adapter's tap listener is set on.
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the fields be cleared after the binding is already marked as
    // cleared.
    NoInvoiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_adapter_tv = null;
    target.money_adapter_tv = null;
    target.company_name_adapter_tv = null;
    target.ordercode_adapter_tv = null;
    target.paytime_adapter_tv = null;
    target.imgSelect = null;
    target.itemRoot = null;
  }
}

/*
 * Attaches the five views of an invoice header row to the header adapter's ViewHolder and releases
 * them. The constructor resolves each field from the row by id and expected type. unbind clears
 * the same five fields so the holder no longer references the row's views, and a second unbind
 * throws.
 */
package com.evterix.epark.ui.adapters.invoiceadapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InvoiceHeaderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, which uses null here as its
   * already-cleared marker.
   */
  private InvoiceHeaderListAdapter.ViewHolder target;

  @UiThread
  public InvoiceHeaderListAdapter$ViewHolder_ViewBinding(InvoiceHeaderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // back_root must be a RelativeLayout. findRequiredViewAsType fails here, not on first use, if
    // the id is missing or belongs to another view type.
    target.back_root = Utils.findRequiredViewAsType(source, R.id.back_root, "field 'back_root'", RelativeLayout.class);
    target.company_name_adapter_tv = Utils.findRequiredViewAsType(source, R.id.company_name_adapter_tv, "field 'company_name_adapter_tv'", TextView.class);
    target.person_name_adapter_tv = Utils.findRequiredViewAsType(source, R.id.person_name_adapter_tv, "field 'person_name_adapter_tv'", TextView.class);
    target.company_tax_adapter_tv = Utils.findRequiredViewAsType(source, R.id.company_tax_adapter_tv, "field 'company_tax_adapter_tv'", TextView.class);
    target.invoice_edit_adapter_tv = Utils.findRequiredViewAsType(source, R.id.invoice_edit_adapter_tv, "field 'invoice_edit_adapter_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHeaderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_root = null;
    target.company_name_adapter_tv = null;
    target.person_name_adapter_tv = null;
    target.company_tax_adapter_tv = null;
    target.invoice_edit_adapter_tv = null;
  }
}

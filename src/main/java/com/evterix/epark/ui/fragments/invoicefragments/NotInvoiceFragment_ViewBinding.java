/*
 * Connects NotInvoiceFragment's view fields to the views of its inflated layout, and sends clicks
 * on the commit text and the select-all row to the fragment's onClick through debouncing
 * listeners. The constructor resolves every view at once and fails if one is missing or has the
 * wrong type. unbind reverses the binding by clearing the fields and detaching both listeners. It
 * may run only once, because a second call finds target already cleared and throws.
 */
package com.evterix.epark.ui.fragments.invoicefragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

/**
 * One instance binds one fragment to one source view, from construction until unbind.
 */
public class NotInvoiceFragment_ViewBinding implements Unbinder {
  private NotInvoiceFragment target;

  /**
   * Kept only so unbind can remove the listener set on the commit text.
   */
  private View view7f09072e;

  /**
   * Kept only so unbind can remove the listener set on the select-all row.
   */
  private View view7f09072d;

  public NotInvoiceFragment_ViewBinding(final NotInvoiceFragment target, View source) {
    this.target = target;

    View view;
    target.oderAllLv_member = Utils.findRequiredViewAsType(source, R.id.oder_all_lv, "field 'oderAllLv_member'", MyListView.class);
    target.memberEmptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'memberEmptyBtn'", TextView.class);
    target.memberEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'memberEmptyLayout'", LinearLayout.class);
    target.emptyImg_member = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg_member'", ImageView.class);
    target.oderAllPtr = Utils.findRequiredViewAsType(source, R.id.oder_all_ptr, "field 'oderAllPtr'", PtrClassicFrameLayout.class);
    target.orders_Count_tv = Utils.findRequiredViewAsType(source, R.id.noinvoice_orders_count_tv, "field 'orders_Count_tv'", TextView.class);
    target.orders_Money_tv = Utils.findRequiredViewAsType(source, R.id.noinvoice_orders_money_tv, "field 'orders_Money_tv'", TextView.class);
    target.select_AllOrder_img = Utils.findRequiredViewAsType(source, R.id.noinvoice_selectall_img, "field 'select_AllOrder_img'", ImageView.class);
    // The view is looked up and then cast as a separate step because it serves both as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.noinvoice_commit_tv, "field 'commit_Invoice_tv' and method 'onClick'");
    target.commit_Invoice_tv = Utils.castView(view, R.id.noinvoice_commit_tv, "field 'commit_Invoice_tv'", TextView.class);
    view7f09072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The select-all row is bound only for clicks and fills no field of the fragment.
    view = Utils.findRequiredView(source, R.id.noinvoice_all_selected_rl, "method 'onClick'");
    view7f09072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotInvoiceFragment target = this.target;
    // This check makes a repeated unbind fail instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderAllLv_member = null;
    target.memberEmptyBtn = null;
    target.memberEmptyLayout = null;
    target.emptyImg_member = null;
    target.oderAllPtr = null;
    target.orders_Count_tv = null;
    target.orders_Money_tv = null;
    target.select_AllOrder_img = null;
    target.commit_Invoice_tv = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    view7f09072e.setOnClickListener(null);
    view7f09072e = null;
    view7f09072d.setOnClickListener(null);
    view7f09072d = null;
  }
}

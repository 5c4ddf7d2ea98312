/*
 * Connects the tag text and its clickable container in a CompanyDetailChangeItemAdapter row to the
 * holder's fields. The constructor finds both views by id with a type check. unbind clears the
 * holder reference and nulls both fields.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyDetailChangeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyDetailChangeItemAdapter.ViewHolder target;

  @UiThread
  public CompanyDetailChangeItemAdapter$ViewHolder_ViewBinding(
      CompanyDetailChangeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailChangeItemAdapter.ViewHolder target = this.target;
    // Once cleared, a further unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTv = null;
    target.tagLl = null;
  }
}

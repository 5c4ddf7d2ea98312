/*
 * Binds the car-number row's views into the fields of InvestCarNumAdapter.ViewHolder and later
 * releases them. The constructor finds each view by id in the row; the typed lookups also check
 * its class, for example that edit_carNum is a ClearableEditText. unbind nulls the same six fields
 * and may run only once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ClearableEditText;

public class InvestCarNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestCarNumAdapter.ViewHolder target;

  public InvestCarNumAdapter$ViewHolder_ViewBinding(InvestCarNumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.jianRl = Utils.findRequiredViewAsType(source, R.id.jian_rl, "field 'jianRl'", RelativeLayout.class);
    target.editCarNum = Utils.findRequiredViewAsType(source, R.id.edit_carNum, "field 'editCarNum'", ClearableEditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvestCarNumAdapter.ViewHolder target = this.target;
    // A cleared target means this binding was already released, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.jianRl = null;
    target.editCarNum = null;
    target.root = null;
    target.imgDelete = null;
    target.rlDelete = null;
  }
}

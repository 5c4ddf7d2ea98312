/*
 * Binds the single image view of an inform row into an InformAdapter.ViewHolder, and nulls it on
 * unbind. ButterKnife throws if the view is missing or is not an ImageView.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InformAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformAdapter.ViewHolder target;

  public InformAdapter$ViewHolder_ViewBinding(InformAdapter.ViewHolder target, View source) {
    this.target = target;

    target.informImg = Utils.findRequiredViewAsType(source, R.id.inform_img, "field 'informImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    InformAdapter.ViewHolder target = this.target;
    // unbind works once. Because target is cleared first, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informImg = null;
  }
}

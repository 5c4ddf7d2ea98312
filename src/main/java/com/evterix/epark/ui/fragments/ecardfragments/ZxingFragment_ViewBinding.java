/*
 * Wires the fragment's scan image. The constructor finds the view, stores it in the fragment's
 * field and sends its debounced clicks to the fragment's onClick. unbind undoes all three steps.
 */
package com.evterix.epark.ui.fragments.ecardfragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ZxingFragment_ViewBinding implements Unbinder {
  private ZxingFragment target;

  private View ecardZxingImgView;

  public ZxingFragment_ViewBinding(final ZxingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names both the field
    // and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.ecard_zxing_img, "field 'ecardZxingImg' and method 'onClick'");
    target.ecardZxingImg = Utils.castView(view, R.id.ecard_zxing_img, "field 'ecardZxingImg'", ImageView.class);
    ecardZxingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZxingFragment target = this.target;
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ecardZxingImg = null;

    ecardZxingImgView.setOnClickListener(null);
    ecardZxingImgView = null;
  }
}

/*
 * Wires NetProblemActivity's five annotated fields to views in its layout. Clicks on back are
 * forwarded to the activity's onClick through a debouncing listener. The back view is kept so
 * unbind can remove that listener. unbind clears every field and throws if it is called twice.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class NetProblemActivity_ViewBinding implements Unbinder {
  private NetProblemActivity target;

  private View backView;

  /**
   * Searches from the decor view, so setContentView must already have run.
   */
  public NetProblemActivity_ViewBinding(NetProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetProblemActivity_ViewBinding(final NetProblemActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or if the view found is not of the stated type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.netHouseEdt = Utils.findRequiredViewAsType(source, R.id.net_house_edt, "field 'netHouseEdt'", EditText.class);
    target.netDescribEdt = Utils.findRequiredViewAsType(source, R.id.net_describ_edt, "field 'netDescribEdt'", EditText.class);
    target.netTextnumTv = Utils.findRequiredViewAsType(source, R.id.net_textnum_tv, "field 'netTextnumTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    NetProblemActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.netHouseEdt = null;
    target.netDescribEdt = null;
    target.netTextnumTv = null;
    target.gridView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

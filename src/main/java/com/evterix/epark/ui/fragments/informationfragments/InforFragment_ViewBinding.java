/*
 * Binds the fragment's ListView by id in the constructor and clears that field again in unbind.
 */
package com.evterix.epark.ui.fragments.informationfragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InforFragment_ViewBinding implements Unbinder {
  private InforFragment target;

  public InforFragment_ViewBinding(InforFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view there is not a ListView.
    target.informListview = Utils.findRequiredViewAsType(source, R.id.inform_listview, "field 'informListview'", ListView.class);
  }

  @Override
  public void unbind() {
    InforFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informListview = null;
  }
}

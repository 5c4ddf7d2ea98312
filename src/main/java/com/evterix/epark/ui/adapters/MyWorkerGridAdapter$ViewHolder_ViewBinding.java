/*
 * Attaches the avatar, delete icon and name views of one grid cell to a
 * MyWorkerGridAdapter.ViewHolder and releases them on unbind. Each lookup throws if its id is
 * missing or the view has another type, and unbind throws on a second call because target is
 * nulled first.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyWorkerGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWorkerGridAdapter.ViewHolder target;

  /**
   * source is the inflated cell view handed to ButterKnife.bind by the holder's constructor.
   */
  public MyWorkerGridAdapter$ViewHolder_ViewBinding(MyWorkerGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.myWorkerGridHeadImg = Utils.findRequiredViewAsType(source, R.id.my_worker_grid_head_img, "field 'myWorkerGridHeadImg'", ImageView.class);
    target.myWorkerGridDeleteImg = Utils.findRequiredViewAsType(source, R.id.my_worker_grid_delete_img, "field 'myWorkerGridDeleteImg'", ImageView.class);
    target.myWorkerGridNameTv = Utils.findRequiredViewAsType(source, R.id.my_worker_grid_name_tv, "field 'myWorkerGridNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorkerGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWorkerGridHeadImg = null;
    target.myWorkerGridDeleteImg = null;
    target.myWorkerGridNameTv = null;
  }
}

/*
 * Connects a HomeRecyclerAdapter.ViewHolder to the five views of its row. The constructor stores
 * each found view in the holder. unbind nulls the same fields and drops the target, so it can run
 * only once per binding.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.BlurringView;

public class HomeRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecyclerAdapter.ViewHolder target;

  @UiThread
  public HomeRecyclerAdapter$ViewHolder_ViewBinding(HomeRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.homeRecyclerItemImg = Utils.findRequiredViewAsType(source, R.id.home_recycler_item_img, "field 'homeRecyclerItemImg'", ImageView.class);
    target.homeRecyclerTitleTv = Utils.findRequiredViewAsType(source, R.id.home_recycler_title_tv, "field 'homeRecyclerTitleTv'", TextView.class);
    target.homeRecyclerMsgTv = Utils.findRequiredViewAsType(source, R.id.home_recycler_msg_tv, "field 'homeRecyclerMsgTv'", TextView.class);
    // The field name differs from its id: homePartyStatusTv is found under party_status_tv, so
    // renaming either side must keep this pairing.
    target.homePartyStatusTv = Utils.findRequiredViewAsType(source, R.id.party_status_tv, "field 'homePartyStatusTv'", TextView.class);
    // Looked up as BlurringView; the layout's blurring_view element must be that class or the
    // lookup throws.
    target.mBlurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'mBlurringView'", BlurringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerItemImg = null;
    target.homeRecyclerTitleTv = null;
    target.homeRecyclerMsgTv = null;
    target.homePartyStatusTv = null;
    target.mBlurringView = null;
  }
}

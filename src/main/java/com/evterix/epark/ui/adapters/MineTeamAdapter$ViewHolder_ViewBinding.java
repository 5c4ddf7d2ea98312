/*
 * Fills the four view fields of a MineTeamAdapter.ViewHolder from the inflated item view when it
 * is constructed, and clears them again on unbind. The holder keeps these references in between.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MineTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineTeamAdapter.ViewHolder target;

  @UiThread
  public MineTeamAdapter$ViewHolder_ViewBinding(MineTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The dot view is fetched without a type cast because the holder declares it as a plain View.
    // A missing id makes the lookup throw.
    target.circleView = Utils.findRequiredView(source, R.id.circle_view, "field 'circleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTeamAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImg = null;
    target.titleTv = null;
    target.container = null;
    target.circleView = null;
  }
}

/*
 * Connects a SearchActivity to its views. The constructor looks up five required views by id and
 * casts them into the activity's fields, then hooks the back view to onClick; unbind reverses
 * this. The one-argument constructor uses the window's decor view as the search root, so the
 * layout must already be set.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener it installed on the back view.
   */
  private View view7f0900be;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.discoverySousuoImg = Utils.findRequiredViewAsType(source, R.id.discovery_sousuo_img, "field 'discoverySousuoImg'", ImageView.class);
    target.discoverySearchRl = Utils.findRequiredViewAsType(source, R.id.discovery_search_rl, "field 'discoverySearchRl'", RelativeLayout.class);
    target.discoverSousuoRl = Utils.findRequiredViewAsType(source, R.id.discover_sousuo_rl, "field 'discoverSousuoRl'", LinearLayout.class);
    target.searchFlow = Utils.findRequiredViewAsType(source, R.id.search_flow, "field 'searchFlow'", TagFlowLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900be = view;
    // The debouncing listener drops quick repeated taps before forwarding the clicked view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverySousuoImg = null;
    target.discoverySearchRl = null;
    target.discoverSousuoRl = null;
    target.searchFlow = null;
    target.searchEdit = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}

/*
 * Connects PartyActivity's bound fields and its back-button click to the views under a root, and
 * undoes that wiring in unbind. The constructor must run after the layout is set, because every
 * lookup is required and fails when an id is absent. unbind may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.mzbanner.MZBannerView;

public class PartyActivity_ViewBinding implements Unbinder {
  private PartyActivity target;

  private View backView;

  public PartyActivity_ViewBinding(PartyActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PartyActivity_ViewBinding(final PartyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its debounce resets,
    // then forwards the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.exampleVp = Utils.findRequiredViewAsType(source, R.id.example_vp, "field 'exampleVp'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartyActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycler = null;
    target.exampleVp = null;
    target.banner = null;
    target.recyclerView = null;

    // Removes the click listener, which captured target through the constructor's final parameter.
    backView.setOnClickListener(null);
    backView = null;
  }
}

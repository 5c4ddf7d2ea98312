/*
 * Binds seven views of an NfcCardActivity and routes clicks on three of them (back, bindTv,
 * emptyLl) to the activity's onClick through one shared listener. The clickable views are also
 * kept in this object, so unbind can take their listeners off again after it has cleared the
 * activity's fields.
 */
package com.evterix.epark.ui.activities.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

/**
 * NFC卡
 */

public class NfcCardActivity_ViewBinding implements Unbinder {
  private NfcCardActivity target;

  private View viewBack;

  private View viewBindTv;

  private View viewEmptyLl;

  public NfcCardActivity_ViewBinding(NfcCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NfcCardActivity_ViewBinding(final NfcCardActivity target, View source) {
    this.target = target;

    View view;
    // A single debouncing listener serves all three views. It drops rapid repeat clicks before
    // forwarding the clicked view to target.onClick, which tells them apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // The view is fetched untyped first and cast afterwards, because the untyped reference is what
    // gets kept and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept only so unbind can remove the listener from this view.
    viewBack = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.bind_tv, "field 'bindTv' and method 'onClick'");
    target.bindTv = Utils.castView(view, R.id.bind_tv, "field 'bindTv'", TextView.class);
    viewBindTv = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.empty_ll, "field 'emptyLl' and method 'onClick'");
    target.emptyLl = Utils.castView(view, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    viewEmptyLl = view;
    view.setOnClickListener(click);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerRl = Utils.findRequiredViewAsType(source, R.id.recycler_rl, "field 'recyclerRl'", RelativeLayout.class);
    target.bindRl = Utils.findRequiredViewAsType(source, R.id.bind_rl, "field 'bindRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NfcCardActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.bindTv = null;
    target.emptyLl = null;
    target.root = null;
    target.recycler = null;
    target.recyclerRl = null;
    target.bindRl = null;

    // Removing the listeners stops clicks from reaching an activity whose fields have already been
    // cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBindTv.setOnClickListener(null);
    viewBindTv = null;
    viewEmptyLl.setOnClickListener(null);
    viewEmptyLl = null;
  }
}

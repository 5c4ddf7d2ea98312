/*
 * Binds the twelve ImageView fields of ZodiacSelectActivity to their layout views, and sends
 * clicks on those twelve plus the save and back views to the activity's onClick, fourteen views in
 * all. The constructor finds each view under a root and casts the image views into the activity's
 * fields. It also keeps every clickable view in a private field and gives it a debouncing listener
 * that forwards to onClick. unbind undoes this once: it nulls the activity's image fields, then
 * removes and forgets all fourteen listeners.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ZodiacSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and a null value marks the bindings as already cleared.
   */
  private ZodiacSelectActivity target;

  /**
   * Each private View field below keeps one clickable view so that unbind can remove its listener.
   * Nothing else in this class reads them.
   */
  private View view7f090c32;

  private View view7f090c3a;

  private View view7f090c36;

  private View view7f090c33;

  private View view7f090c3b;

  private View view7f090c35;

  private View view7f090c3d;

  private View view7f090c39;

  private View view7f090c3c;

  private View view7f090c37;

  private View view7f090c34;

  private View view7f090c38;

  private View view7f090950;

  private View view7f0900be;

  public ZodiacSelectActivity_ViewBinding(ZodiacSelectActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZodiacSelectActivity_ViewBinding(final ZodiacSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the error text names both the field and the
    // onClick method. The same view is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.zidiac_byz_img, "field 'zidiacByzImg' and method 'onClick'");
    target.zidiacByzImg = Utils.castView(view, R.id.zidiac_byz_img, "field 'zidiacByzImg'", ImageView.class);
    view7f090c32 = view;
    // The debouncing listener ignores a second click that comes before it re-enables itself, so a
    // rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged, because onClick tells the fourteen sources
        // apart by getId.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_syz_img, "field 'zidiacSyzImg' and method 'onClick'");
    target.zidiacSyzImg = Utils.castView(view, R.id.zidiac_syz_img, "field 'zidiacSyzImg'", ImageView.class);
    view7f090c3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_mjz_img, "field 'zidiacMjzImg' and method 'onClick'");
    target.zidiacMjzImg = Utils.castView(view, R.id.zidiac_mjz_img, "field 'zidiacMjzImg'", ImageView.class);
    view7f090c36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_cnz_img, "field 'zidiacCnzImg' and method 'onClick'");
    target.zidiacCnzImg = Utils.castView(view, R.id.zidiac_cnz_img, "field 'zidiacCnzImg'", ImageView.class);
    view7f090c33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_szz_img, "field 'zidiacSzzImg' and method 'onClick'");
    target.zidiacSzzImg = Utils.castView(view, R.id.zidiac_szz_img, "field 'zidiacSzzImg'", ImageView.class);
    view7f090c3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_jxz_img, "field 'zidiacJxzImg' and method 'onClick'");
    target.zidiacJxzImg = Utils.castView(view, R.id.zidiac_jxz_img, "field 'zidiacJxzImg'", ImageView.class);
    view7f090c35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_txz_img, "field 'zidiacTxzImg' and method 'onClick'");
    target.zidiacTxzImg = Utils.castView(view, R.id.zidiac_txz_img, "field 'zidiacTxzImg'", ImageView.class);
    view7f090c3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_ssz_img, "field 'zidiacSszImg' and method 'onClick'");
    target.zidiacSszImg = Utils.castView(view, R.id.zidiac_ssz_img, "field 'zidiacSszImg'", ImageView.class);
    view7f090c39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_tpz_img, "field 'zidiacTpzImg' and method 'onClick'");
    target.zidiacTpzImg = Utils.castView(view, R.id.zidiac_tpz_img, "field 'zidiacTpzImg'", ImageView.class);
    view7f090c3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_shuangziz_img, "field 'zidiacShuangzizImg' and method 'onClick'");
    target.zidiacShuangzizImg = Utils.castView(view, R.id.zidiac_shuangziz_img, "field 'zidiacShuangzizImg'", ImageView.class);
    view7f090c37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_jnz_img, "field 'zidiacJnzImg' and method 'onClick'");
    target.zidiacJnzImg = Utils.castView(view, R.id.zidiac_jnz_img, "field 'zidiacJnzImg'", ImageView.class);
    view7f090c34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zidiac_spz_img, "field 'zidiacSpzImg' and method 'onClick'");
    target.zidiacSpzImg = Utils.castView(view, R.id.zidiac_spz_img, "field 'zidiacSpzImg'", ImageView.class);
    view7f090c38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save and back have no field on the activity, so they are looked up only to attach a
    // listener, and these private fields are their only stored references.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view7f090950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZodiacSelectActivity target = this.target;
    // A second unbind fails here before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes every later call hit the check above.
    this.target = null;

    // Nulls the twelve image fields so the activity stops holding its views. Any use of them after
    // unbind would raise a NullPointerException.
    target.zidiacByzImg = null;
    target.zidiacSyzImg = null;
    target.zidiacMjzImg = null;
    target.zidiacCnzImg = null;
    target.zidiacSzzImg = null;
    target.zidiacJxzImg = null;
    target.zidiacTxzImg = null;
    target.zidiacSszImg = null;
    target.zidiacTpzImg = null;
    target.zidiacShuangzizImg = null;
    target.zidiacJnzImg = null;
    target.zidiacSpzImg = null;

    // Each anonymous listener captures the activity, so removing it ends that link from the view
    // tree back to the activity. The view field is nulled afterwards because the listener removal
    // needs it first.
    view7f090c32.setOnClickListener(null);
    view7f090c32 = null;
    view7f090c3a.setOnClickListener(null);
    view7f090c3a = null;
    view7f090c36.setOnClickListener(null);
    view7f090c36 = null;
    view7f090c33.setOnClickListener(null);
    view7f090c33 = null;
    view7f090c3b.setOnClickListener(null);
    view7f090c3b = null;
    view7f090c35.setOnClickListener(null);
    view7f090c35 = null;
    view7f090c3d.setOnClickListener(null);
    view7f090c3d = null;
    view7f090c39.setOnClickListener(null);
    view7f090c39 = null;
    view7f090c3c.setOnClickListener(null);
    view7f090c3c = null;
    view7f090c37.setOnClickListener(null);
    view7f090c37 = null;
    view7f090c34.setOnClickListener(null);
    view7f090c34 = null;
    view7f090c38.setOnClickListener(null);
    view7f090c38 = null;
    // Save and back are detached the same way as the images, even though the activity never had
    // fields for them.
    view7f090950.setOnClickListener(null);
    view7f090950 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}

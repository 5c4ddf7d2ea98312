/*
 * Connects MainActivity's bottom navigation to its views. The constructor looks up nineteen views
 * by id into the activity's fields. It then attaches a debouncing click listener to each of the
 * five tab rows, and that listener forwards the tapped view to target.onClick. unbind reverses
 * this by detaching the listeners and nulling every field, and it can run only once per binding.
 * The one-argument constructor reads the window's decor view, so it must run after the activity
 * has set its content view.
 */
package com.evterix.epark.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

/**
 * The main screen's bindings: the five tabs (each tab row also goes to onClick), their icons and
 * labels, the content frame and the bottom bar.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The five tab rows that got click listeners, kept so unbind can detach them.
   */
  private View[] tabViews;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the AsType variants also throw
    // if the view has another class. A layout change that drops or retypes one of these ids
    // therefore fails here, at bind time.
    target.mainNotify = Utils.findRequiredView(source, R.id.main_notify, "field 'mainNotify'");
    target.partyTvTabLl = Utils.findRequiredViewAsType(source, R.id.party_tv_tab_ll, "field 'partyTvTabLl'", LinearLayout.class);
    target.homeTabLl = Utils.findRequiredViewAsType(source, R.id.home_tab_ll, "field 'homeTabLl'", LinearLayout.class);
    target.discoveryTvTabLl = Utils.findRequiredViewAsType(source, R.id.discovery_tv_tab_ll, "field 'discoveryTvTabLl'", LinearLayout.class);
    target.aiTabLl = Utils.findRequiredViewAsType(source, R.id.ai_tab_ll, "field 'aiTabLl'", LinearLayout.class);
    target.mineTabLl = Utils.findRequiredViewAsType(source, R.id.mine_tab_ll, "field 'mineTabLl'", LinearLayout.class);
    target.homeIv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'homeIv'", ImageView.class);
    target.partyIv = Utils.findRequiredViewAsType(source, R.id.party_iv, "field 'partyIv'", ImageView.class);
    target.aiIv = Utils.findRequiredViewAsType(source, R.id.ai_iv, "field 'aiIv'", ImageView.class);
    target.discoveryIv = Utils.findRequiredViewAsType(source, R.id.discovery_iv, "field 'discoveryIv'", ImageView.class);
    target.mineIv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mineIv'", ImageView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.partyTv = Utils.findRequiredViewAsType(source, R.id.party_tv, "field 'partyTv'", TextView.class);
    target.aiTv = Utils.findRequiredViewAsType(source, R.id.ai_tv, "field 'aiTv'", TextView.class);
    target.discoveryTv = Utils.findRequiredViewAsType(source, R.id.discovery_tv, "field 'discoveryTv'", TextView.class);
    target.mineText = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'mineText'", TextView.class);
    target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", FrameLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottomTab'", LinearLayout.class);

    // The order is home, party, discovery, mine, AI. It only decides the order in which listeners
    // are attached, because each listener hands onClick the tapped row itself rather than an
    // index.
    tabViews = new View[]{target.homeTabLl, target.partyTvTabLl, target.discoveryTvTabLl, target.mineTabLl, target.aiTabLl};
    for (View view : tabViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed first, since each anonymous listener holds the activity through the
    // captured target.
    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
    target.mainNotify = null;
    target.partyTvTabLl = null;
    target.homeTabLl = null;
    target.discoveryTvTabLl = null;
    target.aiTabLl = null;
    target.mineTabLl = null;
    target.homeIv = null;
    target.partyIv = null;
    target.aiIv = null;
    target.discoveryIv = null;
    target.mineIv = null;
    target.homeTv = null;
    target.partyTv = null;
    target.aiTv = null;
    target.discoveryTv = null;
    target.mineText = null;
    target.tabContent = null;
    target.bottomLine = null;
    target.bottomTab = null;
  }
}

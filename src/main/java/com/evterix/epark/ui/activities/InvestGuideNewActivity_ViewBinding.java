/*
 * Connects InvestGuideNewActivity to its layout using ButterKnife. The constructor looks up each
 * required view by id and stores it in the matching field of the activity. Each clickable view
 * also gets a debouncing click listener that forwards the click to the activity's single
 * onClick(View) method. Clickable views are kept in this object's private view fields so that
 * unbind() can later detach their listeners. Binding must happen after the activity's content view
 * is set, and unbind() may be called only once; it nulls the activity's view fields and removes
 * every listener it added.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InvestGuideNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private InvestGuideNewActivity target;

  /**
   * Each view field below holds one clickable view so unbind() can remove the listener it was
   * given; they are written only in the constructor and cleared only in unbind().
   */
  private View view7f0900be;

  private View view7f09055c;

  private View view7f09054b;

  private View view7f090558;

  private View view7f090ba1;

  private View view7f090b9f;

  private View view7f090544;

  private View view7f090547;

  private View view7f090549;

  private View view7f09029c;

  private View view7f090531;

  private View view7f09041f;

  private View view7f09053b;

  /**
   * Uses the window's decor view as the search root, so every id must be reachable from the
   * activity's whole window and setContentView must already have run.
   */
  public InvestGuideNewActivity_ViewBinding(InvestGuideNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence; if any lookup fails, ButterKnife throws, so fields bound before
   * that point stay set and later ones stay null.
   */
  public InvestGuideNewActivity_ViewBinding(final InvestGuideNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, and the
    // quoted text names the field and method in that error; castView fails the same way if the
    // view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // Every clickable view gets its own debouncing listener that simply calls target.onClick, so
    // onClick must tell views apart by their id; the debouncing drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType are display-only here: they get a field but no
    // listener and no entry in the view fields.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.invistTimeTv = Utils.findRequiredViewAsType(source, R.id.invist_time_tv, "field 'invistTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_time_rl, "field 'invistTimeRl' and method 'onClick'");
    target.invistTimeRl = Utils.castView(view, R.id.invist_time_rl, "field 'invistTimeRl'", RelativeLayout.class);
    view7f09055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistGuideTimeLongTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_time_long_tv, "field 'invistGuideTimeLongTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl' and method 'onClick'");
    target.invistGuideTimeLongRl = Utils.castView(view, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl'", RelativeLayout.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistSeasonTv = Utils.findRequiredViewAsType(source, R.id.invist_season_tv, "field 'invistSeasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_season_rl, "field 'invistSeasonRl' and method 'onClick'");
    target.invistSeasonRl = Utils.castView(view, R.id.invist_season_rl, "field 'invistSeasonRl'", RelativeLayout.class);
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // Unlike the rows above, these two TextViews are themselves clickable, so taps on the text
    // reach onClick directly.
    view = Utils.findRequiredView(source, R.id.type_wx_tv, "field 'typeWxTv' and method 'onClick'");
    target.typeWxTv = Utils.castView(view, R.id.type_wx_tv, "field 'typeWxTv'", TextView.class);
    view7f090ba1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_msg_tv, "field 'typeMsgTv' and method 'onClick'");
    target.typeMsgTv = Utils.castView(view, R.id.type_msg_tv, "field 'typeMsgTv'", TextView.class);
    view7f090b9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invist_contact, "field 'invistContact' and method 'onClick'");
    target.invistContact = Utils.castView(view, R.id.invist_contact, "field 'invistContact'", RelativeLayout.class);
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistGuideCommunityTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_community_tv, "field 'invistGuideCommunityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_guide_community_rl, "field 'invistGuideCommunityRl' and method 'onClick'");
    target.invistGuideCommunityRl = Utils.castView(view, R.id.invist_guide_community_rl, "field 'invistGuideCommunityRl'", RelativeLayout.class);
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistGuideLocationTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_location_tv, "field 'invistGuideLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_guide_location_rl, "field 'invistGuideLocationRl' and method 'onClick'");
    target.invistGuideLocationRl = Utils.castView(view, R.id.invist_guide_location_rl, "field 'invistGuideLocationRl'", RelativeLayout.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remark edit box, the confirm icon and text, and the car-number and remark labels are
    // bound for display only.
    target.invistRemarkEdit = Utils.findRequiredViewAsType(source, R.id.invist_remark_edit, "field 'invistRemarkEdit'", EditText.class);
    target.confirmImg = Utils.findRequiredViewAsType(source, R.id.confirm_img, "field 'confirmImg'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.investCarNumberTv = Utils.findRequiredViewAsType(source, R.id.invest_car_number_tv, "field 'investCarNumberTv'", TextView.class);
    target.investRemarkTv = Utils.findRequiredViewAsType(source, R.id.invest_remark_tv, "field 'investRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confrim_rl, "field 'confrimRl' and method 'onClick'");
    target.confrimRl = Utils.castView(view, R.id.confrim_rl, "field 'confrimRl'", RelativeLayout.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invest_car_number_rl, "field 'investCarNumberRl' and method 'onClick'");
    target.investCarNumberRl = Utils.castView(view, R.id.invest_car_number_rl, "field 'investCarNumberRl'", RelativeLayout.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineCar is kept as a plain View with no cast, so any view type in the layout is accepted for
    // this id.
    target.lineCar = Utils.findRequiredView(source, R.id.line_car, "field 'lineCar'");
    // guide_add_img and invest_remark_rl have no activity field; the only reference to them is the
    // view field here, used to detach the listener in unbind().
    view = Utils.findRequiredView(source, R.id.guide_add_img, "method 'onClick'");
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_remark_rl, "method 'onClick'");
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second call throw
    // IllegalStateException instead of repeating the cleanup.
    InvestGuideNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so code that reads these fields after unbind()
    // gets null.
    target.back = null;
    target.recycler = null;
    target.invistTimeTv = null;
    target.invistTimeRl = null;
    target.invistGuideTimeLongTv = null;
    target.invistGuideTimeLongRl = null;
    target.invistSeasonTv = null;
    target.invistSeasonRl = null;
    target.root = null;
    target.typeWxTv = null;
    target.typeMsgTv = null;
    target.invistContact = null;
    target.invistGuideCommunityTv = null;
    target.invistGuideCommunityRl = null;
    target.invistGuideLocationTv = null;
    target.invistGuideLocationRl = null;
    target.invistRemarkEdit = null;
    target.confirmImg = null;
    target.confirmTv = null;
    target.investCarNumberTv = null;
    target.investRemarkTv = null;
    target.confrimRl = null;
    target.rightImg = null;
    target.investCarNumberRl = null;
    target.lineCar = null;

    // Removing each listener breaks the link from the view back to the anonymous listener that
    // holds target; the view field is then released.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09055c.setOnClickListener(null);
    view7f09055c = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
    view7f090ba1.setOnClickListener(null);
    view7f090ba1 = null;
    view7f090b9f.setOnClickListener(null);
    view7f090b9f = null;
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
  }
}

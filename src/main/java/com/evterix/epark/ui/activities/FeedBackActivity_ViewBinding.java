/*
 * Connects FeedBackActivity's fields to its layout and sends taps on six views to the activity's
 * single onClick: back, the repair, feedback and complain rows, the commit text and the community
 * row. Each of the six is found once, cast to its field's type, stored both in the activity field
 * and in a matching View field here, and given a debouncing listener. The other views are only
 * looked up and assigned. unbind clears every field, then detaches and drops the six listeners,
 * and throws if run twice. onClick receives the tapped view, which lets one method serve all six.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind checks for that null.
   */
  private FeedBackActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener. They are
   * written only in the constructor.
   */
  private View backView;
  private View feedbackRepairLlView;
  private View feedbackLlView;
  private View feedbackComplainLlView;
  private View commitTvView;
  private View communityRlView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the window's decor view, which holds the layout only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming both the field and the method if the back id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image beside each of the three type rows is bound without a listener; only the row
    // containing it reacts to taps.
    target.feedbackRepairImg = Utils.findRequiredViewAsType(source, R.id.feedback_repair_img, "field 'feedbackRepairImg'", ImageView.class);
    // feedbackRepairLl must be a LinearLayout; castView throws if the layout declares another view
    // type under this id.
    view = Utils.findRequiredView(source, R.id.feedback_repair_ll, "field 'feedbackRepairLl' and method 'onClick'");
    target.feedbackRepairLl = Utils.castView(view, R.id.feedback_repair_ll, "field 'feedbackRepairLl'", LinearLayout.class);
    feedbackRepairLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feedbackImg = Utils.findRequiredViewAsType(source, R.id.feedback_img, "field 'feedbackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.feedback_ll, "field 'feedbackLl' and method 'onClick'");
    target.feedbackLl = Utils.castView(view, R.id.feedback_ll, "field 'feedbackLl'", LinearLayout.class);
    feedbackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feedbackComplainImg = Utils.findRequiredViewAsType(source, R.id.feedback_complain_img, "field 'feedbackComplainImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.feedback_complain_ll, "field 'feedbackComplainLl' and method 'onClick'");
    target.feedbackComplainLl = Utils.castView(view, R.id.feedback_complain_ll, "field 'feedbackComplainLl'", LinearLayout.class);
    feedbackComplainLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    // The field is mRecyclerView while the id is recycler. The two need not match; only the id
    // must exist in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.feedbackNotifyTv = Utils.findRequiredViewAsType(source, R.id.feedback_notify_tv, "field 'feedbackNotifyTv'", TextView.class);
    // commitTv is a TextView that also takes clicks, and its tap goes to the same onClick as the
    // rows.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onClick'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // root is assigned here but gets no listener.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // The community row is the sixth and last view given a listener; the name text and image bound
    // after it are only assigned.
    view = Utils.findRequiredView(source, R.id.community_rl, "field 'communityRl' and method 'onClick'");
    target.communityRl = Utils.castView(view, R.id.community_rl, "field 'communityRl'", RelativeLayout.class);
    communityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.communityNameTv = Utils.findRequiredViewAsType(source, R.id.community_name_tv, "field 'communityNameTv'", TextView.class);
    target.communityNameImg = Utils.findRequiredViewAsType(source, R.id.community_name_img, "field 'communityNameImg'", ImageView.class);
    target.feed_type_tv = Utils.findRequiredViewAsType(source, R.id.feed_type_tv, "field 'feed_type_tv'", TextView.class);
    target.order_title_et = Utils.findRequiredViewAsType(source, R.id.order_title_et, "field 'order_title_et'", EditText.class);
    // feedTypeSelectRl is bound but gets no listener here, unlike communityRl.
    target.feedTypeSelectRl = Utils.findRequiredViewAsType(source, R.id.feed_type_select_rl, "field 'feedTypeSelectRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind twice throws IllegalStateException here instead of failing later on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to the constructor
    // must also be added to this list.
    target.back = null;
    target.feedbackRepairImg = null;
    target.feedbackRepairLl = null;
    target.feedbackImg = null;
    target.feedbackLl = null;
    target.feedbackComplainImg = null;
    target.feedbackComplainLl = null;
    target.feedbackEdit = null;
    target.mRecyclerView = null;
    target.feedbackNotifyTv = null;
    target.commitTv = null;
    target.titleTv = null;
    target.root = null;
    target.communityRl = null;
    target.communityNameTv = null;
    target.communityNameImg = null;
    target.feed_type_tv = null;
    target.order_title_et = null;
    target.feedTypeSelectRl = null;

    // Each listener is removed and its view reference dropped right after, so these views no
    // longer call into the cleared activity.
    backView.setOnClickListener(null);
    backView = null;
    feedbackRepairLlView.setOnClickListener(null);
    feedbackRepairLlView = null;
    feedbackLlView.setOnClickListener(null);
    feedbackLlView = null;
    feedbackComplainLlView.setOnClickListener(null);
    feedbackComplainLlView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    communityRlView.setOnClickListener(null);
    communityRlView = null;
  }
}

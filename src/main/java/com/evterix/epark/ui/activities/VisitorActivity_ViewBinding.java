/*
 * Performs ButterKnife view binding for VisitorActivity: it looks up the back button, content
 * frame and two tab labels by id, assigns them to the activity's fields and routes clicks on the
 * back button and both labels to the activity's onClick. The clickable views are kept so unbind
 * can detach their listeners and clear the activity's fields, releasing the view references.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  private View backView;
  private View matterTvView;
  private View guideTvView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView fails
    // if the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.visitorContent = Utils.findRequiredViewAsType(source, R.id.visitor_content, "field 'visitorContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.visitor_matter_tv, "field 'visitorMatterTv' and method 'onClick'");
    target.visitorMatterTv = Utils.castView(view, R.id.visitor_matter_tv, "field 'visitorMatterTv'", TextView.class);
    matterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_guide_tv, "field 'visitorGuideTv' and method 'onClick'");
    target.visitorGuideTv = Utils.castView(view, R.id.visitor_guide_tv, "field 'visitorGuideTv'", TextView.class);
    guideTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so that state is
    // recorded.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.visitorContent = null;
    target.visitorMatterTv = null;
    target.visitorGuideTv = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    matterTvView.setOnClickListener(null);
    matterTvView = null;
    guideTvView.setOnClickListener(null);
    guideTvView = null;
  }
}

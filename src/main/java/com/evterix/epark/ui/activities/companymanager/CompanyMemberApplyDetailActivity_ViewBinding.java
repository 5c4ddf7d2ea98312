/*
 * Connects the batch-permission screen's layout to the activity's fields and sends clicks to its
 * single onClick method. The two-argument constructor looks up each view by id under source, casts
 * it when the field needs a specific type, and registers a click listener on five views. It keeps
 * those five views in its own fields so unbind can remove the listeners. Binding and unbind pair
 * up one to one: unbind clears every field it set, and calling it again throws.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.CircleImageView;

public class CompanyMemberApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CompanyMemberApplyDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the other two
   * view fields.
   */
  private View view7f0900be;

  private View view7f090235;

  private View view7f090234;

  /**
   * Searches the activity's window decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public CompanyMemberApplyDetailActivity_ViewBinding(CompanyMemberApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id in source makes the lookup throw instead of leaving a
   * field null. The description strings only name the field or method for that error message.
   */
  public CompanyMemberApplyDetailActivity_ViewBinding(final CompanyMemberApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // All three listeners forward to the same target.onClick, which must tell back, pass and
    // ignore apart by view id; the debouncing base class filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyDetailAvaterImg = Utils.findRequiredViewAsType(source, R.id.apply_detail_avater_img, "field 'applyDetailAvaterImg'", CircleImageView.class);
    target.applyDetailNameTv = Utils.findRequiredViewAsType(source, R.id.apply_detail_name_tv, "field 'applyDetailNameTv'", TextView.class);
    target.applyDetailSexTv = Utils.findRequiredViewAsType(source, R.id.apply_detail_sex_tv, "field 'applyDetailSexTv'", TextView.class);
    target.applyDetailMobileTv = Utils.findRequiredViewAsType(source, R.id.apply_detail_mobile_tv, "field 'applyDetailMobileTv'", TextView.class);
    target.applyDetailContentTv = Utils.findRequiredViewAsType(source, R.id.apply_detail_content_tv, "field 'applyDetailContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_apply_detail_pass_tv, "field 'companyApplyDetailPassTv' and method 'onClick'");
    target.companyApplyDetailPassTv = Utils.castView(view, R.id.company_apply_detail_pass_tv, "field 'companyApplyDetailPassTv'", TextView.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.company_apply_detail_ignore_tv, "field 'companyApplyDetailIgnoreTv' and method 'onClick'");
    target.companyApplyDetailIgnoreTv = Utils.castView(view, R.id.company_apply_detail_ignore_tv, "field 'companyApplyDetailIgnoreTv'", TextView.class);
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the method can still clear its fields after this.target is
    // set to null.
    CompanyMemberApplyDetailActivity target = this.target;
    // A second unbind call fails here rather than clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.applyDetailAvaterImg = null;
    target.applyDetailNameTv = null;
    target.applyDetailSexTv = null;
    target.applyDetailMobileTv = null;
    target.applyDetailContentTv = null;
    target.companyApplyDetailPassTv = null;
    target.line = null;
    target.companyApplyDetailIgnoreTv = null;
    target.root = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, whose
    // fields were nulled just above.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
  }
}

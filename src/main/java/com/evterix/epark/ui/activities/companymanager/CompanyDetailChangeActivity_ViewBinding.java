/*
 * Connects the company detail editing screen's layout views to the fields of
 * CompanyDetailChangeActivity and sends taps on six of them to its single onClick method. The
 * constructor looks up each id under a root view, checks its type, stores it in the activity, and
 * keeps the six clickable views in its own fields. unbind must be called once, after binding, to
 * reverse this. It clears every activity field and detaches those six listeners so the activity no
 * longer holds its views.
 */
package com.evterix.epark.ui.activities.companymanager;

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

/**
 * Holds the link between one activity instance and its views from construction until unbind.
 */
public class CompanyDetailChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value is how a second unbind call is
   * detected.
   */
  private CompanyDetailChangeActivity target;

  /**
   * These six views receive click listeners, so they are kept here to let unbind remove those
   * listeners later.
   */
  private View backView;
  private View companyLogoRlView;
  private View companyIntroTlView;
  private View companyTagAddRlView;
  private View saveTvView;
  private View companyPictureTlView;

  /**
   * Uses the window's decor view as the search root, so any id in the content layout can be found.
   */
  public CompanyDetailChangeActivity_ViewBinding(CompanyDetailChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence; the first required id that is absent or of the wrong class
   * makes the library throw, and every assignment after it is skipped.
   */
  public CompanyDetailChangeActivity_ViewBinding(final CompanyDetailChangeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the library's error message when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap has finished
    // dispatching, then passes the view to onClick, which is expected to switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call and are not kept in this
    // class, because unbind only needs to null the activity field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.companyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'companyLogoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.company_logo_rl, "field 'companyLogoRl' and method 'onClick'");
    target.companyLogoRl = Utils.castView(view, R.id.company_logo_rl, "field 'companyLogoRl'", RelativeLayout.class);
    companyLogoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The declared class here must match the activity field's type, otherwise the cast check fails
    // at bind time.
    target.companyNameEdit = Utils.findRequiredViewAsType(source, R.id.company_name_edit, "field 'companyNameEdit'", TextView.class);
    target.companyNameTl = Utils.findRequiredViewAsType(source, R.id.company_name_tl, "field 'companyNameTl'", RelativeLayout.class);
    target.companySloganEdit = Utils.findRequiredViewAsType(source, R.id.company_slogan_edit, "field 'companySloganEdit'", EditText.class);
    target.companyIntroTv = Utils.findRequiredViewAsType(source, R.id.company_intro_tv, "field 'companyIntroTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_intro_tl, "field 'companyIntroTl' and method 'onClick'");
    target.companyIntroTl = Utils.castView(view, R.id.company_intro_tl, "field 'companyIntroTl'", RelativeLayout.class);
    companyIntroTlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyTagTv = Utils.findRequiredViewAsType(source, R.id.company_tag_tv, "field 'companyTagTv'", TextView.class);
    target.companyTagRecycler = Utils.findRequiredViewAsType(source, R.id.company_tag_recycler, "field 'companyTagRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.company_tag_add_rl, "field 'companyTagAddRl' and method 'onClick'");
    target.companyTagAddRl = Utils.castView(view, R.id.company_tag_add_rl, "field 'companyTagAddRl'", RelativeLayout.class);
    companyTagAddRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyWebEdit = Utils.findRequiredViewAsType(source, R.id.company_web_edit, "field 'companyWebEdit'", EditText.class);
    target.companyPhoneEdit = Utils.findRequiredViewAsType(source, R.id.company_phone_edit, "field 'companyPhoneEdit'", EditText.class);
    target.companyEmailEdit = Utils.findRequiredViewAsType(source, R.id.company_email_edit, "field 'companyEmailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.companyLogoTv = Utils.findRequiredViewAsType(source, R.id.company_logo_tv, "field 'companyLogoTv'", TextView.class);
    target.companyPictureImg = Utils.findRequiredViewAsType(source, R.id.company_picture_img, "field 'companyPictureImg'", ImageView.class);
    target.companyPictureNumTv = Utils.findRequiredViewAsType(source, R.id.company_picture_num_tv, "field 'companyPictureNumTv'", TextView.class);
    // The picture row is the last clickable view bound; all six handlers share the same onClick
    // entry point.
    view = Utils.findRequiredView(source, R.id.company_picture_tl, "field 'companyPictureTl' and method 'onClick'");
    target.companyPictureTl = Utils.castView(view, R.id.company_picture_tl, "field 'companyPictureTl'", RelativeLayout.class);
    companyPictureTlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDetailChangeActivity target = this.target;
    // A second unbind, or an unbind after a failed construction that never set target, ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released along with it, and makes any later
    // use of them fail fast.
    target.back = null;
    target.title = null;
    target.companyLogoImg = null;
    target.companyLogoRl = null;
    target.companyNameEdit = null;
    target.companyNameTl = null;
    target.companySloganEdit = null;
    target.companyIntroTv = null;
    target.companyIntroTl = null;
    target.companyTagTv = null;
    target.companyTagRecycler = null;
    target.companyTagAddRl = null;
    target.companyWebEdit = null;
    target.companyPhoneEdit = null;
    target.companyEmailEdit = null;
    target.saveTv = null;
    target.root = null;
    target.companyLogoTv = null;
    target.companyPictureImg = null;
    target.companyPictureNumTv = null;
    target.companyPictureTl = null;

    // Listeners are removed from the saved views as well, because each one captures the activity
    // and would otherwise keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    companyLogoRlView.setOnClickListener(null);
    companyLogoRlView = null;
    companyIntroTlView.setOnClickListener(null);
    companyIntroTlView = null;
    companyTagAddRlView.setOnClickListener(null);
    companyTagAddRlView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    companyPictureTlView.setOnClickListener(null);
    companyPictureTlView = null;
  }
}

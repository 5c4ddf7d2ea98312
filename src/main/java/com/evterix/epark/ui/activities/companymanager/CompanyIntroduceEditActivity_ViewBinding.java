/*
 * Connects CompanyIntroduceEditActivity's layout views to its fields and sends taps on the back
 * and confirm buttons to its onClick. The constructor looks up and type-checks each id under a
 * root view and keeps the two clickable views. unbind clears the activity fields and those
 * listeners, and it may be called only once.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyIntroduceEditActivity_ViewBinding implements Unbinder {
  private CompanyIntroduceEditActivity target;

  /**
   * Kept so unbind can detach the listeners that each capture the activity.
   */
  private View backView;
  private View confirmRlView;

  /**
   * Searches the whole window from its decor view.
   */
  public CompanyIntroduceEditActivity_ViewBinding(CompanyIntroduceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing or of the wrong class, the library throws at that lookup and the later
   * bindings are skipped.
   */
  public CompanyIntroduceEditActivity_ViewBinding(final CompanyIntroduceEditActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Each debounced tap passes the tapped view to onClick, which handles it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'onClick'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    confirmRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field must be bound before the activity's onCreate reads the intent extra into it.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local because this.target is set to null before the fields are
    // cleared.
    CompanyIntroduceEditActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.confirmRl = null;
    target.edit = null;

    // Detaching the listeners lets the activity be released even if its views are still referenced
    // elsewhere.
    backView.setOnClickListener(null);
    backView = null;
    confirmRlView.setOnClickListener(null);
    confirmRlView = null;
  }
}

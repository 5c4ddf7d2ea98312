/*
 * Connects PartyEnterActivity's form views to its fields and routes taps on back and btn_confirm
 * to the activity's onClick. The constructor looks up every id under a root view, checks each
 * view's class, and keeps references to the two clickable views. unbind nulls the activity's
 * fields and detaches both listeners. It may run only once, because a second call finds target
 * null and throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class PartyEnterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. unbind uses null here to detect a repeated
   * call.
   */
  private PartyEnterActivity target;

  /**
   * This is the same instance as target.back. It is kept so unbind can detach the listener after
   * nulling the activity's field.
   */
  private View backClickView;

  /**
   * Holds the view that is also assigned to target.btnConfirm, even though the two names differ.
   * unbind relies on it to clear that listener.
   */
  private View confirmClickView;

  public PartyEnterActivity_ViewBinding(PartyEnterActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or any view whose class does not match, makes Utils throw
   * IllegalStateException naming the field. In that case binding stops partway, and fields after
   * the failing one stay unset.
   */
  public PartyEnterActivity_ViewBinding(final PartyEnterActivity target, View source) {
    this.target = target;

    View view;
    // The plain lookup keeps an untyped View for the listener and the stored reference. castView
    // then checks it is a RelativeLayout for the activity field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    this.backClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending re-enable. Double taps on back therefore call finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The form fields get no listeners, so nothing else about them is kept here. All of them are
    // required, so a layout without any one of these ids fails to bind.
    target.partyEnterNameEdit = Utils.findRequiredViewAsType(source, R.id.party_enter_name_edit, "field 'partyEnterNameEdit'", EditText.class);
    target.partyEnterZhiweiEdit = Utils.findRequiredViewAsType(source, R.id.party_enter_zhiwei_edit, "field 'partyEnterZhiweiEdit'", EditText.class);
    target.partyEnterPhoneEdit = Utils.findRequiredViewAsType(source, R.id.party_enter_phone_edit, "field 'partyEnterPhoneEdit'", EditText.class);
    target.partyEnterCompanyTv = Utils.findRequiredViewAsType(source, R.id.party_enter_company_tv, "field 'partyEnterCompanyTv'", TextView.class);
    target.partyEnterEmailEdit = Utils.findRequiredViewAsType(source, R.id.party_enter_email_edit, "field 'partyEnterEmailEdit'", EditText.class);
    target.editSexImg = Utils.findRequiredViewAsType(source, R.id.edit_sex_img, "field 'editSexImg'", ImageView.class);
    target.editSexTv = Utils.findRequiredViewAsType(source, R.id.edit_sex_tv, "field 'editSexTv'", TextView.class);
    target.editSexNvImg = Utils.findRequiredViewAsType(source, R.id.edit_sex_nv_img, "field 'editSexNvImg'", ImageView.class);
    target.editSexNvTv = Utils.findRequiredViewAsType(source, R.id.edit_sex_nv_tv, "field 'editSexNvTv'", TextView.class);
    target.editSexRl = Utils.findRequiredViewAsType(source, R.id.edit_sex_rl, "field 'editSexRl'", RelativeLayout.class);
    target.partyEnterBirthdayTv = Utils.findRequiredViewAsType(source, R.id.party_enter_birthday_tv, "field 'partyEnterBirthdayTv'", TextView.class);
    target.partyEnterBirthdayRl = Utils.findRequiredViewAsType(source, R.id.party_enter_birthday_rl, "field 'partyEnterBirthdayRl'", RelativeLayout.class);
    target.partyEnterZediacTv = Utils.findRequiredViewAsType(source, R.id.party_enter_zediac_tv, "field 'partyEnterZediacTv'", TextView.class);
    target.partyEnterZediacRl = Utils.findRequiredViewAsType(source, R.id.party_enter_zediac_rl, "field 'partyEnterZediacRl'", RelativeLayout.class);
    // TagFlowLayout is checked as an exact class or subclass. A different flow widget at this id
    // makes the cast fail at bind time.
    target.partyEnterJinengFlow = Utils.findRequiredViewAsType(source, R.id.party_enter_jineng_flow, "field 'partyEnterJinengFlow'", TagFlowLayout.class);
    target.partyEnterAddTechniqueLl = Utils.findRequiredViewAsType(source, R.id.party_enter_add_technique_ll, "field 'partyEnterAddTechniqueLl'", LinearLayout.class);
    target.partyEnterAihaoFlow = Utils.findRequiredViewAsType(source, R.id.party_enter_aihao_flow, "field 'partyEnterAihaoFlow'", TagFlowLayout.class);
    target.partyEnterAddAihaoLl = Utils.findRequiredViewAsType(source, R.id.party_enter_add_aihao_ll, "field 'partyEnterAddAihaoLl'", LinearLayout.class);
    // Binding btn_confirm follows the same pattern as back: an untyped lookup, a checked cast to
    // TextView, then the stored reference and listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick. The activity tells back from confirm by the tapped
        // view's id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyEnterActivity target = this.target;
    // A second unbind, or an unbind after the activity has already been cleared this way, throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the activity is null. Any handler that runs later and
    // reads one must cope with null.
    target.back = null;
    target.partyEnterNameEdit = null;
    target.partyEnterZhiweiEdit = null;
    target.partyEnterPhoneEdit = null;
    target.partyEnterCompanyTv = null;
    target.partyEnterEmailEdit = null;
    target.editSexImg = null;
    target.editSexTv = null;
    target.editSexNvImg = null;
    target.editSexNvTv = null;
    target.editSexRl = null;
    target.partyEnterBirthdayTv = null;
    target.partyEnterBirthdayRl = null;
    target.partyEnterZediacTv = null;
    target.partyEnterZediacRl = null;
    target.partyEnterJinengFlow = null;
    target.partyEnterAddTechniqueLl = null;
    target.partyEnterAihaoFlow = null;
    target.partyEnterAddAihaoLl = null;
    target.btnConfirm = null;

    // Listeners are cleared through the references kept in this object, because the activity's own
    // fields are already null by this point.
    backClickView.setOnClickListener(null);
    backClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}

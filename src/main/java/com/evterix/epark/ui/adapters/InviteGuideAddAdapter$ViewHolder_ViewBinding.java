/*
 * Binds the ten views of one visitor entry row to an InviteGuideAddAdapter.ViewHolder. These are
 * the delete and add icons, the two editable name and phone fields, the title, and the male and
 * female selectors with their icons. The constructor looks each one up by id in the row's root
 * view. unbind nulls every field and lets go of the holder.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ClearableEditText;

/**
 * The target reference is the only state, and it is nulled by the first unbind.
 */
public class InviteGuideAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteGuideAddAdapter.ViewHolder target;

  @UiThread
  public InviteGuideAddAdapter$ViewHolder_ViewBinding(InviteGuideAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails when the row is
    // created, not later at first use.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearableEditText.class);
    target.editPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phoneNum, "field 'editPhoneNum'", ClearableEditText.class);
    target.bottomAddRl = Utils.findRequiredViewAsType(source, R.id.bottom_add_rl, "field 'bottomAddRl'", RelativeLayout.class);
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    target.genderMale = Utils.findRequiredViewAsType(source, R.id.gender_male, "field 'genderMale'", LinearLayout.class);
    target.genderFemale = Utils.findRequiredViewAsType(source, R.id.gender_female, "field 'genderFemale'", LinearLayout.class);
    target.genderMaleIcon = Utils.findRequiredViewAsType(source, R.id.gender_male_icon, "field 'genderMaleIcon'", ImageView.class);
    target.genderFemaleIcon = Utils.findRequiredViewAsType(source, R.id.gender_female_icon, "field 'genderFemaleIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteGuideAddAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDelete = null;
    target.imgAdd = null;
    target.editName = null;
    target.editPhoneNum = null;
    target.bottomAddRl = null;
    target.itemTitleTv = null;
    target.genderMale = null;
    target.genderFemale = null;
    target.genderMaleIcon = null;
    target.genderFemaleIcon = null;
  }
}

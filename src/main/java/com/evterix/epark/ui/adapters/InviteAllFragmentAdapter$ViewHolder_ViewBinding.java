/*
 * Connects the ViewHolder of InviteAllFragmentAdapter to the seven views of one invitation row,
 * and later drops those links. The constructor finds each view by id inside the row and casts it
 * to the field's type. unbind nulls every field and throws if it is called again.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InviteAllFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAllFragmentAdapter.ViewHolder target;

  public InviteAllFragmentAdapter$ViewHolder_ViewBinding(InviteAllFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source, so
    // item_invite_all_fragment must contain all of these ids.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.seasonTv = Utils.findRequiredViewAsType(source, R.id.season_tv, "field 'seasonTv'", TextView.class);
    target.inviteTypeTv = Utils.findRequiredViewAsType(source, R.id.invite_type_tv, "field 'inviteTypeTv'", TextView.class);
    // root is the whole row's container; the adapter attaches its click listener here.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteAllFragmentAdapter.ViewHolder target = this.target;
    // The target is cleared right after this check, so only the first unbind call gets through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.statusTv = null;
    target.phoneTv = null;
    target.timeTv = null;
    target.seasonTv = null;
    target.inviteTypeTv = null;
    target.root = null;
  }
}

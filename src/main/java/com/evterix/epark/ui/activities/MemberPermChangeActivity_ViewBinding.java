/*
 * Binds MemberPermChangeActivity's back button and list view from the given root view, throwing if
 * either id is missing or has the wrong type. unbind clears both fields and throws if called a
 * second time.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MemberPermChangeActivity_ViewBinding implements Unbinder {
  private MemberPermChangeActivity target;

  public MemberPermChangeActivity_ViewBinding(MemberPermChangeActivity target) {
    // Uses the window's decor view as root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MemberPermChangeActivity_ViewBinding(MemberPermChangeActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MemberPermChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.listView = null;
  }
}

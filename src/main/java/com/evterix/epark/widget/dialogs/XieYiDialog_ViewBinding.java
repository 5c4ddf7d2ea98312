/*
 * Assigns each of XieYiDialog's annotated view fields the view with that id, and clears them on
 * unbind. ButterKnife.bind(dialog) reaches the one-argument constructor, which searches the dialog
 * window's decor view, so binding has to follow setContentView. unbind() can succeed once: it
 * drops the target first, so a second call throws IllegalStateException, and then it nulls every
 * bound field.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class XieYiDialog_ViewBinding implements Unbinder {
    private XieYiDialog target;

    public XieYiDialog_ViewBinding(XieYiDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public XieYiDialog_ViewBinding(XieYiDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and the message
        // quotes the field name. A layout that loses one of these ids therefore fails at bind
        // time.
        target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
        target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
        target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
        target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        XieYiDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogCancel = null;
        target.cancel = null;
        target.dialogConfirm = null;
        target.call = null;
        target.rootDialog = null;
        target.titleTv = null;
        target.contentTv = null;
    }
}

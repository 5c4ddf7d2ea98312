/*
 * Assigns the nine annotated view fields of YinSiDialog the views with matching ids, and clears
 * them on unbind. ButterKnife.bind(dialog) uses the one-argument constructor. Each lookup requires
 * the view to exist with the declared type. unbind() succeeds once, because it clears the target
 * before nulling the fields.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class YinSiDialog_ViewBinding implements Unbinder {
    private YinSiDialog target;

    public YinSiDialog_ViewBinding(YinSiDialog target) {
        // The search root is the dialog window's decor view, which only holds the layout after
        // setContentView. That is why onCreate binds after inflating.
        this(target, target.getWindow().getDecorView());
    }

    public YinSiDialog_ViewBinding(YinSiDialog target, View source) {
        this.target = target;

        target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
        target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
        target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
        target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // service and privacy are looked up last. A layout lacking either id fails here with an
        // IllegalStateException that names the field.
        target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
    }

    @Override
    public void unbind() {
        YinSiDialog target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind throw instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogCancel = null;
        target.cancel = null;
        target.dialogConfirm = null;
        target.call = null;
        target.rootDialog = null;
        target.titleTv = null;
        target.contentTv = null;
        target.service = null;
        target.privacy = null;
    }
}

/*
 * Connects UpdataVersionDialog's annotated fields to views in its layout and routes clicks on the
 * download button and the close icon into the dialog's onClick. Every lookup is required and fails
 * on a missing id, so binding must follow setContentView. unbind reverses it by clearing the
 * fields and detaching the listeners.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class UpdataVersionDialog_ViewBinding implements Unbinder {
    private UpdataVersionDialog target;

    private View closeView;
    private View downloadView;

    public UpdataVersionDialog_ViewBinding(UpdataVersionDialog target) {
        // Uses the window's decor view as the root, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UpdataVersionDialog_ViewBinding(final UpdataVersionDialog target, View source) {
        this.target = target;

        View view;
        target.newVersionnum = Utils.findRequiredViewAsType(source, R.id.new_versionnum, "field 'newVersionnum'", TextView.class);
        target.updateContentTv = Utils.findRequiredViewAsType(source, R.id.update_content_tv, "field 'updateContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
        target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
        downloadView = view;
        // DebouncingOnClickListener drops clicks that come too soon after the previous one before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeUpdata' and method 'onClick'");
        target.closeUpdata = Utils.castView(view, R.id.iv_close, "field 'closeUpdata'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.progressUpdata = Utils.findRequiredViewAsType(source, R.id.progress_updata, "field 'progressUpdata'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UpdataVersionDialog target = this.target;
        // A second unbind fails instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newVersionnum = null;
        target.updateContentTv = null;
        target.download = null;
        target.closeUpdata = null;
        target.progressUpdata = null;

        // Listeners are detached so the views no longer reach the dialog after unbinding.
        downloadView.setOnClickListener(null);
        downloadView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

/*
 * Looks up the close icon and the rounded image in the dialog's view tree and assigns them to the
 * dialog's fields. Clicks on either view are sent to the dialog's onClick through ButterKnife
 * debouncing listeners. The looked-up views are kept so unbind can detach those listeners and drop
 * every reference.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PermissionWindowDialog_ViewBinding implements Unbinder {
    private PermissionWindowDialog target;

    /**
     * Kept only so unbind can remove the click listener that was set on this view.
     */
    private View closeUpdataView;
    private View roundImgClickView;

    public PermissionWindowDialog_ViewBinding(PermissionWindowDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners below can capture it.
     */
    public PermissionWindowDialog_ViewBinding(final PermissionWindowDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. castView then checks that the view has the
        // expected type.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeUpdata' and method 'onClick'");
        target.closeUpdata = Utils.castView(view, R.id.iv_close, "field 'closeUpdata'", ImageView.class);
        closeUpdataView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.round_img, "field 'roundImg' and method 'onClick'");
        target.roundImg = Utils.castView(view, R.id.round_img, "field 'roundImg'", RoundedImageView.class);
        roundImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionWindowDialog target = this.target;
        // Calling unbind twice throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.closeUpdata = null;
        target.roundImg = null;

        // Clearing the listeners stops the views from keeping the dialog reachable through the
        // anonymous listener classes.
        closeUpdataView.setOnClickListener(null);
        closeUpdataView = null;
        roundImgClickView.setOnClickListener(null);
        roundImgClickView = null;
    }
}

/*
 * Binds the close icon and the rounded image of a HomeWindowDialog and routes their clicks into
 * the dialog's onClick. unbind clears the fields and detaches both listeners. Each view is first
 * found as a plain View and kept in its own field so unbind can remove its listener, then cast to
 * the field's type.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeWindowDialog_ViewBinding implements Unbinder {
    private HomeWindowDialog target;

    /**
     * Kept only so unbind can clear the close icon's click listener.
     */
    private View view7f090591;

    /**
     * Kept only so unbind can clear the image's click listener.
     */
    private View view7f09094b;

    @UiThread
    public HomeWindowDialog_ViewBinding(HomeWindowDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeWindowDialog_ViewBinding(final HomeWindowDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming both the field and the method, if the id is absent.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeUpdata' and method 'onClick'");
        // castView throws IllegalStateException if the found view is not an ImageView.
        target.closeUpdata = Utils.castView(view, R.id.iv_close, "field 'closeUpdata'", ImageView.class);
        view7f090591 = view;
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // current one, so a rapid double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so this listener can capture it and forward the tapped view to
                // the dialog's onClick.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.round_img, "field 'roundImg' and method 'onClick'");
        // Fails the same way if the view is missing or is not a RoundedImageView.
        target.roundImg = Utils.castView(view, R.id.round_img, "field 'roundImg'", RoundedImageView.class);
        view7f09094b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWindowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws, since target was cleared by the first call.
        this.target = null;

        target.closeUpdata = null;
        target.roundImg = null;

        // Removing the listeners stops the views from holding the listener objects that reference
        // the dialog.
        view7f090591.setOnClickListener(null);
        view7f090591 = null;
        view7f09094b.setOnClickListener(null);
        view7f09094b = null;
    }
}

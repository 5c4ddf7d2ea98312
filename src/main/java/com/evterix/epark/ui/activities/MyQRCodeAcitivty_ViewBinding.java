/*
 * Binds MyQRCodeAcitivty's qrCodeImg field and routes clicks on the back view to its onClick
 * through a debouncing listener. unbind clears the field and the listener, and throws if called a
 * second time.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyQRCodeAcitivty_ViewBinding implements Unbinder {
    private MyQRCodeAcitivty target;

    private View backView;

    public MyQRCodeAcitivty_ViewBinding(MyQRCodeAcitivty target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyQRCodeAcitivty_ViewBinding(final MyQRCodeAcitivty target, View source) {
        this.target = target;

        View view;
        target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
        // back has no field in the activity, so only the view is held here, for removing its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyQRCodeAcitivty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field is cleared before the listener, after target was nulled so repeat calls fail
        // at the check above.
        target.qrCodeImg = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Connects RegisterActivity's annotated fields and its onClick handler to views found under a
 * source view. The constructor looks up each required view and casts and assigns those that back
 * fields. For the six clickable ids it keeps the view in its own field and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it nulls the
 * target's fields, detaches each listener and drops the stored views. A second unbind call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is how a repeated unbind is detected.
     */
    private RegisterActivity target;

    /**
     * The clickable views are held here so unbind can detach their listeners; the four ids with no
     * field in the activity are reachable only through these.
     */
    private View view2131296446;
    private View view2131298538;
    private View view2131298541;
    private View view2131299372;
    private View view2131298543;
    private View view2131299321;

    /**
     * Searches from the window's decor view, so each required id must be present in the activity's
     * view hierarchy by the time binding runs.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // back is both a field and a click target, so it is looked up once, then cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296446 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields without a click handler are only found and cast; a missing id or a view of the
        // wrong type throws here with the quoted description.
        target.registerPhoneEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_edit, "field 'registerPhoneEdit'", EditText.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.xieyiImg = Utils.findRequiredViewAsType(source, R.id.xieyi_img, "field 'xieyiImg'", ImageView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.registerXieyiTv = Utils.findRequiredViewAsType(source, R.id.register_xieyi_tv, "field 'registerXieyiTv'", TextView.class);
        target.registerXieyiLl = Utils.findRequiredViewAsType(source, R.id.register_xieyi_ll, "field 'registerXieyiLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
        target.registerConfirm = Utils.castView(view, R.id.register_confirm, "field 'registerConfirm'", TextView.class);
        view2131298538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id and the ones after it have no field in the activity; only the stored view and
        // its listener are kept.
        view = Utils.findRequiredView(source, R.id.register_xieyi_rl, "method 'onClick'");
        view2131298541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi_img_rl, "method 'onClick'");
        view2131299372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_yinsi_rl, "method 'onClick'");
        view2131298543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
        view2131299321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind throw instead of writing to
        // a null activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.registerPhoneEdit = null;
        target.ll1 = null;
        target.xieyiImg = null;
        target.line1 = null;
        target.registerXieyiTv = null;
        target.registerXieyiLl = null;
        target.registerConfirm = null;

        // Removing each listener drops its reference to target, so after unbind these views no
        // longer hold the activity.
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131298538.setOnClickListener(null);
        view2131298538 = null;
        view2131298541.setOnClickListener(null);
        view2131298541 = null;
        view2131299372.setOnClickListener(null);
        view2131299372 = null;
        view2131298543.setOnClickListener(null);
        view2131298543 = null;
        view2131299321.setOnClickListener(null);
        view2131299321 = null;
    }
}

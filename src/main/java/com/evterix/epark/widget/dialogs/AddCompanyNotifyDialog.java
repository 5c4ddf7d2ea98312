/*
 * Shows a centred notice dialog with a confirm action, a cancel action and a close icon, and
 * passes the two actions to an optional listener. onCreate inflates and binds the layout, then
 * initView wires the three clicks and sizes the window. The listener field is read at click time,
 * so it may be set before or after the dialog is shown.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;

import com.evterix.epark.R;

public class AddCompanyNotifyDialog extends Dialog {
    /**
     * Must be an Activity: initView casts it to reach the window manager, and any other Context
     * throws a ClassCastException there.
     */
    private Context context;
    private AddCompanyNotifyDialog.OnClickListener onClickListener;

    public AddCompanyNotifyDialog(Context context) {

        super(context, R.style.ep_dialog);
        this.context = context;
    }

    public void setOnClickListener(AddCompanyNotifyDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_company_notify_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.go_verify_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing. The dialog also stays open, because only
                // the close icon calls dismiss, so a listener that wants it closed must dismiss it
                // itself.
                if (onClickListener != null) {
                    onClickListener.onConfirm();
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without notifying the listener, so the caller cannot tell this
                // apart from a tap outside.
                dismiss();
            }
        });

        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancel();
                }
            }
        });

        // A tap outside the window cancels the dialog; no cancel listener is set here, so nothing
        // else happens.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context)
                .getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.75) = 810 pixels, with the
        // cast truncating any fraction.
        p.width = (int) (d.getWidth() * 0.75); // 宽度设置为屏幕的0.75
        dialogWindow.setAttributes(p);
        Animation dialogZoomin = AnimationUtils.loadAnimation(context,
                R.anim.dialog_zoomin);
        dialogZoomin.setFillAfter(true);
    }

    public interface OnClickListener {
        void onConfirm();
        void onCancel();
    }

}

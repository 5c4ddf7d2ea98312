/*
 * Shows a modal notice with a caller-supplied message and two fixed button labels, and reports
 * either choice to a listener before closing. It reuses the layout named contact_us_dialog_layout
 * and overrides its two button texts in onCreate. initView then wires the clicks, blocks Back and
 * outside taps, sizes the window and starts the zoom-in animation on the root layout.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

public class BanDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.dialog_msg)
    TextView dialogMsg;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    /**
     * Must be an Activity: it is cast for the window manager and for finish() in the cancel
     * listener.
     */
    private Context context;
    private String msg;
    private OnBanClickLisenter onBanClickLisenter;

    public BanDialog(Context context, String msg) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;
    }

    /**
     * Must be called before the dialog can be tapped, because both branches of onClick call the
     * listener without a null check.
     */
    public void setListener(OnBanClickLisenter onBanClickLisenter) {
        this.onBanClickLisenter = onBanClickLisenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_dialog_layout);
        ButterKnife.bind(this);
        // These fixed labels replace whatever the layout defines: dialogCancel sits in the cancel
        // area and dialogConfirm in the call area, so each label belongs to the click path of its
        // area.
        dialogCancel.setText("去看看");
        dialogConfirm.setText("知道了");
        dialogMsg.setText(msg);
        initView();
    }


    private void initView() {
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        // One DisDialog object serves as both the key listener and the cancel listener.
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        // Both buttons close through dismiss(), which does not fire this listener, so the Activity
        // is finished only by an explicit cancel() call.
        setOnCancelListener(disDialog);
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context)
                .getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.7) = 756 pixels, which makes
        // this dialog narrower than the 0.8-width ones.
        p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        dialogWindow.setAttributes(p);
        Animation dialogZoomin = AnimationUtils.loadAnimation(context,
                R.anim.dialog_zoomin);
        dialogZoomin.setFillAfter(true);
        rootDialog.startAnimation(dialogZoomin);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                // The listener runs first, while the dialog is still showing, and then the dialog
                // closes whatever the listener does.
                onBanClickLisenter.onConfirmClick();
                dismiss();
                break;
            case R.id.cancel:
                // This is the call the listener receives from the area labelled by dialogCancel.
                onBanClickLisenter.onCancelClick();
                dismiss();
                break;
        }
    }

    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface arg0) {
            ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Back is swallowed on both key-down and key-up, so the dialog can only be closed
            // through its two areas.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        }
    }

    public interface OnBanClickLisenter {
        void onConfirmClick();

        void onCancelClick();
    }
}

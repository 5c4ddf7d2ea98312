/*
 * Shows a centered dialog holding a CustomPasswordInputView and forwards the finished password to
 * a caller-supplied OnCompleteListener. onCreate, run by Dialog on first show(), inflates the
 * layout, lets ButterKnife fill the bound fields and calls initView. initView wires the close
 * button and relays password completion. It also installs DisDialog to swallow the back key and
 * finish the host Activity on cancel, makes the window focusable for text input, sizes it and
 * starts a zoom-in. The context must be an Activity, since it is cast to one.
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
import com.evterix.epark.widget.verifycode.CustomPasswordInputView;

public class SetTradePwdDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.custom_pass)
    CustomPasswordInputView customPass;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;

    private Context context;
    /**
     * Optional receiver of the entered password; when it is null, a completed entry is dropped.
     */
    SetTradePwdDialog.OnCompleteListener onCompleteListener;


    public SetTradePwdDialog(Context context) {
        super(context, R.style.ep_dialog);
        this.context = context;
    }

    public void setListener(SetTradePwdDialog.OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_trade_dialog_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        close.setOnClickListener(this);
        customPass.setOnCompleteListener(new CustomPasswordInputView.OnPasswordCompleteListener() {
            @Override
            public void onComplete(String password) {
                if (onCompleteListener != null) {
                    // The dialog stays open after relaying the password, so the caller decides
                    // when to dismiss it.
                    onCompleteListener.onComplete(password);
                }
            }
        });
        // Outside touches are ignored and the back key is consumed, leaving cancel() as the only way
        // to trigger the cancel listener.
        this.setCanceledOnTouchOutside(false);
        DisDialog disDialog = new DisDialog();
        this.setOnKeyListener(disDialog);
        this.setOnCancelListener(disDialog);

        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        // Clearing both flags lets the window take focus and interact with the soft keyboard, so
        // the password view can receive typed input.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The product is truncated: a 1081-pixel-wide screen gives 1081 * 0.6 = 648.6, stored as
        // 648.
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
        dialogWindow.setAttributes(p);
        Animation dialogZoomin = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        dialogZoomin.setFillAfter(true);
        rootDialog.startAnimation(dialogZoomin);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // dismiss() does not fire the cancel listener, so closing here leaves the host
                // Activity running.
                this.dismiss();
                break;
        }
    }

    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {


        @Override
        public void onCancel(DialogInterface dialog) {
                ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key; all other keys get the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }
    }

    public interface OnCompleteListener {
        /**
         * 监听输入完成的密码
         *
         * @param password 密码
         */
        void onComplete(String password);
    }
}

/*
 * Shows a centered password-entry dialog with a caller-chosen title and forwards the finished
 * password to an OnCompleteListener. It uses the same layout as SetTradePwdDialog, but initView
 * writes the constructor's title into dialogTitle. onCreate, run by Dialog on first show(),
 * inflates the layout, lets ButterKnife fill the fields and calls initView. initView relays
 * completion, wires close and installs DisDialog. It also makes the window focusable for text
 * input, sizes it to 60% of the screen width and starts a zoom-in. The context must be an
 * Activity.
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

public class SetTradePwdRepeatDialog extends Dialog implements View.OnClickListener {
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
     * Applied only when onCreate runs on first show(); there is no setter to change it afterwards.
     */
    private String title;
    SetTradePwdRepeatDialog.OnCompleteListener onCompleteListener;


    public SetTradePwdRepeatDialog(Context context, String title) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.title = title;
    }

    public void setListener(SetTradePwdRepeatDialog.OnCompleteListener onCompleteListener) {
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
        dialogTitle.setText(title);
        customPass.setOnCompleteListener(new CustomPasswordInputView.OnPasswordCompleteListener() {
            @Override
            public void onComplete(String password) {
                // A null listener silently drops the completed password; the dialog also stays
                // open, leaving dismissal to the caller.
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete(password);
                }
            }
        });
        close.setOnClickListener(this);
        // Outside touches and the back key are both swallowed, so only close or an explicit cancel()
        // ends the dialog.
        this.setCanceledOnTouchOutside(false);
        DisDialog disDialog = new DisDialog();
        this.setOnKeyListener(disDialog);
        this.setOnCancelListener(disDialog);

        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        // Clearing both flags lets the window take focus and interact with the soft keyboard for
        // the password view.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 720-pixel-wide screen gives 720 * 0.6 = 432 pixels.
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
                // dismiss() skips the cancel listener, so closing does not finish the host
                // Activity.
                this.dismiss();
                break;
        }
    }

    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {


        /**
         * Finishes the host Activity; only an explicit cancel() gets here, because back and
         * outside touches are blocked.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
                ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key; everything else gets the default handling.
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

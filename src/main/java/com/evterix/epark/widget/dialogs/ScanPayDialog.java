/*
 * Shows a centered title-and-message dialog and reports confirm and cancel presses to a
 * caller-supplied OnBanClickLisenter. Dialog runs onCreate on first show(): it inflates the layout
 * and lets ButterKnife fill the bound fields. It then calls initView, which fills the texts, wires
 * the buttons, installs DisDialog to swallow the back key and finish the host Activity on cancel,
 * sizes the window and starts a zoom-in. The context must be an Activity, since it is cast to one.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

public class ScanPayDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;

    private Context context;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    /**
     * onClick calls this without a null check, so setListener must run before either button can be
     * clicked.
     */
    private OnBanClickLisenter onBanClickLisenter;
    private String title, content;


    public ScanPayDialog(Context context, String title, String content) {
        super(context, R.style.mdialog);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    public void setListener(OnBanClickLisenter onBanClickLisenter) {
        this.onBanClickLisenter = onBanClickLisenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //除去黑色底
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout must be set before ButterKnife.bind, which looks the bound views up in the
        // dialog window; initView comes last because it uses those fields.
        setContentView(R.layout.scan_pay_dialog_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(title);
        contentTv.setText(content);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Outside touches are ignored and the back key is consumed, so the dialog closes only
        // through its buttons or an explicit cancel().
        this.setCanceledOnTouchOutside(false);
        DisDialog disDialog = new DisDialog();
        this.setOnKeyListener(disDialog);
        this.setOnCancelListener(disDialog);

        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The result is truncated to an int: a 1080-pixel-wide screen gives 1080 * 0.8 = 864.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        Animation dialogZoomin = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        // Keeps the zoom's final state after the animation ends; without it the layout would snap
        // back to its starting transform.
        dialogZoomin.setFillAfter(true);
        rootDialog.startAnimation(dialogZoomin);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel only notifies the listener and leaves the dialog showing, so closing it
                // is up to the listener.
                onBanClickLisenter.onCancelClick();
                break;
            case R.id.confirm:
                // The listener runs while the dialog is still showing; the dismiss() that follows
                // does not trigger the cancel listener.
                onBanClickLisenter.onConfirmClick();
                this.dismiss();
                break;
        }
    }

    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {


        /**
         * Runs only on an explicit cancel(), not on the dismiss() used by confirm, and finishes
         * the host Activity behind the dialog.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
                ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key; every other key falls through to the default
            // handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }
    }

    public interface OnBanClickLisenter {
        void onConfirmClick();      //确定按钮

        void onCancelClick();       //取消按钮
    }

}

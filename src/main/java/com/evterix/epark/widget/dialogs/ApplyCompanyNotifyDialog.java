/*
 * Shows a modal two-button notice whose message and both button labels come from the constructor,
 * and calls an optional listener when the confirm area is tapped. onCreate inflates and binds the
 * views, writes the three texts, then calls initView. initView wires the clicks, blocks Back and
 * outside taps, sizes the window and starts the zoom-in animation. Both areas dismiss the dialog,
 * but only the confirm one notifies the listener.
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

public class ApplyCompanyNotifyDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.dialog_msg)
    TextView dialogMsg;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;

    /**
     * Must be an Activity, since it is cast for the window manager and for finish() in the cancel
     * listener.
     */
    private Context context;
    private DIYClickLisenter diyClickLisenter;
    private String msg;
    /**
     * Becomes the text of dialogCancel, inside the cancel area; rightStr becomes the text of
     * dialogConfirm, inside the call area.
     */
    private String letfStr;
    private String rightStr;

    public ApplyCompanyNotifyDialog(Context context,String msg,String letfStr,String rightStr) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg=msg;
        this.letfStr=letfStr;
        this.rightStr=rightStr;
    }

    public void setListener(DIYClickLisenter listener) {
        this.diyClickLisenter = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_company_notify_layout);
        ButterKnife.bind(this);
        // The texts can only be set after binding, and they are set before initView starts the
        // animation, so the dialog first appears with its final labels.
        dialogMsg.setText(msg);
        dialogCancel.setText(letfStr);
        dialogConfirm.setText(rightStr);
        initView();
    }


    private void initView() {
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Together with the Back handling in DisDialog, the two tappable areas are the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        // The button paths use dismiss(), which does not reach onCancel, so the host Activity is
        // finished only if cancel() is called from elsewhere.
        setOnCancelListener(disDialog);
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context)
                .getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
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
                // With no listener set, the tap still closes the dialog; it just reports nothing.
                if(diyClickLisenter!=null){
                    diyClickLisenter.click();
                }

                    dismiss();

                break;
            case R.id.cancel:
                // The cancel area closes the dialog without any callback, so the caller learns
                // nothing of this choice.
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
            // Consuming Back on both down and up events stops the platform from cancelling the
            // dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        }
    }

    public interface DIYClickLisenter {
        void click();
    }
}

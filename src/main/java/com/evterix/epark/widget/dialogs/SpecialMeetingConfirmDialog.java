/*
 * Shows a centered title-and-message dialog whose call and cancel areas report presses to an
 * OnBanClickLisenter. onCreate, run by Dialog on first show(), inflates the layout, lets
 * ButterKnife fill the bound fields and calls initView. initView fills the texts and wires the two
 * clickable RelativeLayouts. It also installs DisDialog to swallow the back key and finish the
 * host Activity on cancel, sizes the window to 80% of the screen width and starts a zoom-in. The
 * dialog's own code never calls dismiss(), so the listener or caller must close it. The context
 * must be an Activity.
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

public class SpecialMeetingConfirmDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    @BindView(R.id.content_tv)
    TextView contentTv;

    private Context context;

    /**
     * Called from onClick without a null check, so setListener must run before the user can tap
     * call or cancel.
     */
    private OnBanClickLisenter onBanClickLisenter;
    private String title, content;


    public SpecialMeetingConfirmDialog(Context context, String title, String content) {
        super(context, R.style.ep_dialog);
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
        setContentView(R.layout.special_meeting_dialog_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(title);
        contentTv.setText(content);
        // Clicks are taken on the call and cancel layouts, not on the dialog_confirm and
        // dialog_cancel text views.
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Outside touches are ignored and the back key is consumed, so the dialog stays until the
        // caller dismisses it or cancel() runs.
        this.setCanceledOnTouchOutside(false);
        DisDialog disDialog = new DisDialog();
        this.setOnKeyListener(disDialog);
        this.setOnCancelListener(disDialog);
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // A 1080-pixel-wide screen gives 864 pixels.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);

        Animation dialogZoomin = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        // Holds the zoom's final transform after it ends instead of snapping back.
        dialogZoomin.setFillAfter(true);
        rootDialog.startAnimation(dialogZoomin);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                // Neither branch dismisses the dialog; the listener decides whether to close it.
                onBanClickLisenter.onConfirmClick();
                break;
            case R.id.cancel:
                onBanClickLisenter.onCancelClick();
                break;
        }
    }

    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {


        /**
         * Finishes the host Activity; reached only through cancel(), since back and outside
         * touches are blocked.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
                ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key; other keys pass through.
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

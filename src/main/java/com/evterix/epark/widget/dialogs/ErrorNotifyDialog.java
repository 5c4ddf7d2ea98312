/*
 * Shows a centered message built from the constructor text, with one confirm button that just
 * dismisses it. Outside touches and back presses are ignored, and a cancel finishes the host
 * activity, so the context must be an Activity. initView fills in the message, registers the
 * listeners, sets the width to 70% of the screen and starts the zoom-in animation on the root.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

public class ErrorNotifyDialog extends Dialog  implements View.OnClickListener{

    private Context context;

    @BindView(R.id.dialog_msg)
    TextView dialogMsg;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    private String msg;

    public ErrorNotifyDialog(Context context, String msg) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_notify_dialog_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Set once in initView, so the text is fixed at construction; a null msg shows empty text.
        dialogMsg.setText(this.msg);
        dialogConfirm.setOnClickListener(this);
        setCanceledOnTouchOutside(false);

        // A single instance handles both key and cancel events.
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);

        Window window = getWindow();
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // set the dimensions of the dialog
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // A 1080-pixel screen gives 756 pixels, and the cast drops any fraction.
        lp.width = (int) (screenWidth * 0.7);
        window.setAttributes(lp);

        Animation dialogZoomin = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        dialogZoomin.setFillAfter(true);
        rootDialog.startAnimation(dialogZoomin);
    }

    @Override
    public void onClick(View v) {
        // dismiss does not fire the cancel listener, so confirming closes the dialog while the
        // host activity stays open.
        switch (v.getId()) {
            case R.id.dialog_confirm:
                dismiss();
                break;
        }
    }

    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes the back key on press and release, so back cannot cancel the dialog; other
            // keys are handled normally.
            return keyCode == KeyEvent.KEYCODE_BACK;
        }

        /**
         * Finishes the host activity whenever the dialog is cancelled; the cast requires an
         * Activity context.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity) context).finish();
        }
    }
}

/*
 * Shows a centered notice that is left through its confirm area, which clears stored user info,
 * opens LoginActivity and dismisses the dialog. Outside touches and the back key are both blocked,
 * and if a cancel does occur it finishes the host activity. initView sets the listeners, a width
 * of 60% of the screen and a zoom-in animation on the root. The context must be an Activity for
 * both the width lookup and the cancel handler.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.utils.SharePrefUtil;

public class ErrorCodeDialog extends Dialog  implements View.OnClickListener{

    private Context context;

    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.confirm)
    RelativeLayout confirm;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;

    public ErrorCodeDialog(Context context) {
        super(context, R.style.ep_dialog);
        // Used to start LoginActivity, read the screen width and finish the host activity.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_code_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        confirm.setOnClickListener(this);
        setCanceledOnTouchOutside(false);

        DisDialog disDialog = new DisDialog();
        // One DisDialog instance serves as both the key listener and the cancel listener.
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);


        Window window = getWindow();
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // set the dimensions of the dialog
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // On a 1080-pixel-wide screen this is 1080 * 0.6 = 648 pixels.
        lp.width = (int) (screenWidth * 0.6);
        window.setAttributes(lp);

        Animation dialogZoomin = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        dialogZoomin.setFillAfter(true);
        rootDialog.startAnimation(dialogZoomin);
    }

    @Override
    public void onClick(View v) {
        // In this class only the confirm layout is registered with this listener, so the single
        // case covers its clicks.
        switch (v.getId()) {
            case R.id.confirm:
                // Stored user info is removed before the login screen is launched and the dialog
                // closed.
                SharePrefUtil.removeUserInfo(context);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

    /**
     * Declared as an inner class so it can reach the enclosing dialog's context.
     */
    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true for the back key, on both press and release, consumes it so back does
            // not cancel the dialog. Other keys fall through to default handling.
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

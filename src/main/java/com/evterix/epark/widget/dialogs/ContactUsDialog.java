/*
 * A contact dialog. Its call button opens the phone dialer with a fixed number filled in and
 * closes; its cancel button only closes. onCreate binds the views, then initView wires the clicks,
 * ignores outside taps and the back key, sizes the window to 70% of the screen width and plays a
 * zoom-in on the root. Cancelling the dialog finishes the host Activity.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

public class ContactUsDialog extends AlertDialog implements View.OnClickListener {

    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;

    private Context context;

    /**
     * The context is cast to Activity in initView and DisDialog, so it must be one.
     */
    public ContactUsDialog(Context context) {
        super(context, R.style.ep_dialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_dialog_layout);
        // Must follow setContentView so the three fields resolve in the inflated layout.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        ContactUsDialog.DisDialog disDialog=new ContactUsDialog.DisDialog();
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);

        Window dialogWindow = getWindow();
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, 720 px gives 504 px.
        lp.width = (int) (screenWidth * 0.7); // 宽度
        dialogWindow.setAttributes(lp);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        // Keeps the root at the animation's end state after it finishes.
        animation.setFillAfter(true);
        rootDialog.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.call:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "400000000"));
                context.startActivity(intent);
                // dismiss() rather than cancel(), so the host Activity is not finished.
                dismiss();
                break;
        }
    }

    /**
     * Blocks the back key and finishes the host Activity whenever the dialog is cancelled.
     */
    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {//dialog的onKeyListener

        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity)context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽back按钮
                return true;
            } else {
                // Non-back keys fall through to the dialog's normal handling.
                return false;
            }
        }

    }
}

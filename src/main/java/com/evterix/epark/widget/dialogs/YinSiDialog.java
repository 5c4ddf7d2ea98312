/*
 * Shows a centered modal with a fixed body text, two choice areas reported to a listener, and two
 * links that open web pages in WebAllActivity. onCreate inflates the layout and has ButterKnife
 * fill the view fields, then initView sets the text, wires four click targets, sizes the window
 * and starts an entry animation. Choice taps do not close the dialog, so closing it is left to the
 * listener or caller. Link taps leave the dialog showing beneath the opened page. setListener must
 * run before a choice tap, and the context must be an Activity.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.WebAllActivity;

public class YinSiDialog extends Dialog implements View.OnClickListener {

    /**
     * The Activity casts, the animation loading and startActivity for the links use this. A
     * context that is not an Activity makes the casts throw ClassCastException.
     */
    private Context context;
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
    @BindView(R.id.title_tv)
    TextView titleTv;


    private String title;
    @BindView(R.id.content_tv)
    TextView contentTv;
    private String content;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.service)
    TextView service;


    public YinSiDialog(Context context, String title, String content) {
        // No transparent window background is set here, so the theme's window background stays
        // around the layout.
        super(context, R.style.ep_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    public interface OnBanClickLisenter {
        void onConfirmClick();

        void onCancelClick();
    }

    private OnBanClickLisenter onBanClickLisenter;

    public void setListener(OnBanClickLisenter onBanClickLisenter) {
        this.onBanClickLisenter = onBanClickLisenter;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yinsi_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(title);
        // The body always shows this fixed text and ignores the content passed to the constructor.
        // Only the title comes from the caller.
        contentTv.setText("尊敬的用户，为了您可以正常使用epark服务（包括但不限于：会议室预订、访客邀请等服务），我们需要收集您的身份信息、设备信息等个人信息。\n\n您可阅读《epark用户服务协议》和《epark隐私政策》了解详细信息。epark将严格保护您的个人信息安全。\n\n您在点击同意下列协议前，请务必慎重阅读、充分理解协议条款内容。\n");
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        service.setOnClickListener(this);
        privacy.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        // One DisDialog instance handles both keys and cancellation. BACK is swallowed and outside
        // touches are ignored, so only an explicit cancel() call finishes the Activity.
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);

        Window window = getWindow();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        window.setGravity(Gravity.CENTER);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the display width, truncated to an int: 720 px gives 576 px. The
        // height is left unchanged.
        lp.width = (int) (screenWidth * 0.8);
        window.setAttributes(lp);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        // Fill-after holds rootDialog at the animation's end state instead of letting it snap
        // back.
        animation.setFillAfter(true);
        rootDialog.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // Each link case builds its own Intent in this shared variable.
        Intent intent;
        switch (v.getId()) {
            case R.id.cancel:
                // Neither choice case calls dismiss(), so the dialog stays up until the listener
                // or the caller closes it.
                onBanClickLisenter.onCancelClick();
                break;
            case R.id.call:
                onBanClickLisenter.onConfirmClick();
                break;
            case R.id.privacy:
                // Both links start WebAllActivity with tokenMode 2. They differ only in which
                // Constans URL goes into the "url" extra.
                intent = new Intent(context, WebAllActivity.class);
                intent.putExtra("tokenMode", 2);
                intent.putExtra("url", Constans.USER_PRIVACY);
                context.startActivity(intent);
                break;
            case R.id.service:
                intent = new Intent(context, WebAllActivity.class);
                intent.putExtra("tokenMode", 2);
                intent.putExtra("url", Constans.USER_SERVICES);
                context.startActivity(intent);
                break;
        }
    }

    class DisDialog implements OnKeyListener, OnCancelListener {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consuming both the down and up BACK events stops Dialog's default handling, so BACK
            // never cancels this dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }

        /**
         * Any cancellation also finishes the hosting Activity.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity) context).finish();
        }
    }
}

/*
 * Shows a two-button dialog whose title, message and both button labels are given to the
 * constructor and applied in initView. Taps on confirm and cancel call an optional OnClickButton
 * and leave the dialog open, so closing it is up to the callback. Outside taps are disabled, the
 * window is 85% of screen width and the root layout zooms in.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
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

public class DialogNotify extends Dialog {
    private Context context;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;

    private OnClickButton onClickButton;
    @BindView(R.id.title_msg_tv)
    TextView titleMsgTv;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    private String msg;
    private String title;
    /**
     * Bound to top_msg_tv and shows title, while titleMsgTv shows msg.
     */
    @BindView(R.id.top_msg_tv)
    TextView titleTv;
    private String cancelMsg;
    private String confirmMsg;

    private String name = "";

    /**
     * The arguments are stored here and read during creation. context must be an Activity for the
     * cast in initView.
     */
    public DialogNotify(Context context, String title, String msg, String cancelMsg, String confirmMsg) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.cancelMsg = cancelMsg;
        this.confirmMsg = confirmMsg;
    }

    public void setOnClickButton(OnClickButton onClickButton) {
        this.onClickButton = onClickButton;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notify_layout);
        ButterKnife.bind(this);
        initView();
    }

    public String getName() {
        return name;
    }

    private void initView() {
        // The texts must be set after ButterKnife.bind, which onCreate runs before initView. A
        // null argument shows as empty text in its TextView.
        titleTv.setText(title);
        titleMsgTv.setText(msg);
        cancel.setText(cancelMsg);
        confirm.setText(confirmMsg);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the tap does nothing.
                if (onClickButton != null) {
                    onClickButton.onConfirm();
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickButton != null) {
                    onClickButton.onCancel();
                }
            }
        });
        // No key listener is set here, so back still cancels the dialog by default.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, 1440 × 0.85 = 1224.0, giving a window 1224 pixels wide.
        lp.width = (int) (d.getWidth() * 0.85); // 宽度
        dialogWindow.setAttributes(lp);
        Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);//zoomin
        mShowAction.setFillAfter(true);//设置动画结束后保留结束状态
        rootDialog.startAnimation(mShowAction);

    }


    public interface OnClickButton {
        void onConfirm();

        void onCancel();
    }
}

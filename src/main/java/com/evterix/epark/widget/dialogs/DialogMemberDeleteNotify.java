/*
 * Shows a two-button notice whose title and body are passed to the constructor and written in
 * initView. Confirm and cancel taps go to an optional OnClickButton. The dialog does not dismiss
 * itself, so the callback decides when to close it. It also blocks outside taps, sets the width to
 * 85% of the screen and plays a zoom-in on the root layout.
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

public class DialogMemberDeleteNotify extends Dialog {
    private Context context;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;

    private DialogMemberDeleteNotify.OnClickButton onClickButton;
    @BindView(R.id.title_msg_tv)
    TextView titleMsgTv;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    private String msg;
    private String content;

    /**
     * msg goes to the title view and content to the body view. context must be an Activity for the
     * cast in initView.
     */
    public DialogMemberDeleteNotify(Context context, String msg, String content) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;
        this.content = content;
    }

    public void setOnClickButton(DialogMemberDeleteNotify.OnClickButton onClickButton) {
        this.onClickButton = onClickButton;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_delete_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The texts are applied once, when the dialog is created. The fields are private and have
        // no setters.
        titleMsgTv.setText(msg);
        contentTv.setText(content);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback makes the button do nothing.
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
        // Back is left at Dialog's default and still cancels the dialog.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // A display 720 pixels wide yields 720 × 0.85 = 612.0, so the window is 612 pixels wide.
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

/*
 * Displays a message with an apply button and two ways to close, and lets the caller replace both
 * button labels and react to apply through OnClickApplyListener. The labels must be set before the
 * first show, because initView reads them once from onCreate; null keeps the layout's own text.
 * Apply does not dismiss, so the listener decides whether the dialog closes, while the close icon,
 * the cancel button and outside touches all dismiss it.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evterix.epark.R;

public class VerifyNotifyDialog extends Dialog {
    private String msg = "";
    private Context context;
    private OnClickApplyListener onClickApplyListener;

    /**
     * Public, but read only in initView; changing them after the dialog is created leaves the
     * shown buttons as they were.
     */
    public String rightBtnText, leftText;

    public VerifyNotifyDialog(Context context, String msg) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_notify_dialog);
        ButterKnife.bind(this);
        initView();
    }

    public void setRightBtnText(String text) {
        this.rightBtnText = text;
    }

    public void setLeftText(String text) {
        this.leftText = text;
    }

    private void initView() {
        TextView msgTv = findViewById(R.id.msg_tv);
        TextView cancelTv = findViewById(R.id.cancel_tv);
        TextView goVerifyTv = findViewById(R.id.go_verify_tv);
        msgTv.setText(msg);
        if (leftText != null) cancelTv.setText(leftText);
        if (rightBtnText != null) goVerifyTv.setText(rightBtnText);
        // Without a listener this button does nothing, and the dialog stays open either way.
        findViewById(R.id.go_verify_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickApplyListener) {
                    onClickApplyListener.onApply();
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置点击空白区域可以取消
        setCanceledOnTouchOutside(true);

        //获取Dialog的Window
        Window window = getWindow();
        //获取屏幕宽、高用
        int mScreemWith = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置Dialog居中
        window.setGravity(Gravity.CENTER);
        //设置Dialog的宽
        attributes.width = (int) (mScreemWith * 0.75);
        //设置生效
        window.setAttributes(attributes);

        //动画对象
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        //保持动画结果必须设置
        loadAnimation.setFillAfter(true);
    }

    /**
     * May be set or replaced at any time, since the click handler reads the field on each click.
     */
    public void setOnClickApplyListener(OnClickApplyListener onClickApplyListener) {
        this.onClickApplyListener = onClickApplyListener;
    }

    public interface OnClickApplyListener {
        void onApply();
    }
}

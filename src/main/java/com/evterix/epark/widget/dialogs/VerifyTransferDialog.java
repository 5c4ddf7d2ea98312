/*
 * Collects text from an input field and passes it, along with a card id supplied beforehand, to
 * OnClickApplyListener when apply is tapped. setCard_id, setLeftText and setRightBtnText must be
 * called before the first show, since initView reads them once from onCreate. Apply leaves the
 * dialog open, while the close icon, the cancel button and outside touches dismiss it.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evterix.epark.R;

public class VerifyTransferDialog extends Dialog {
    private Context context;
    private OnClickApplyListener onClickApplyListener;

    /**
     * card_id stays null if setCard_id is never called, and the listener then receives null.
     */
    public String rightBtnText, leftText, card_id;

    public VerifyTransferDialog(Context context) {
        super(context, R.style.ep_dialog);
        this.context = context;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_transfer_dialog);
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
        TextView cancelTv = findViewById(R.id.cancel_tv);
        TextView goVerifyTv = findViewById(R.id.go_verify_tv);
        EditText ev = findViewById(R.id.transfer_text_filed);
        if (leftText != null) cancelTv.setText(leftText);
        if (rightBtnText != null) goVerifyTv.setText(rightBtnText);
        // Copied into a local here, so the click handler sends the value current at creation, not
        // one set later by setCard_id.
        String cardId = card_id;
        findViewById(R.id.go_verify_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickApplyListener) {
                    // The field text is read at click time; an empty field yields an empty string.
                    onClickApplyListener.onApply(cardId,ev.getText().toString());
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
     * Looked up on each click, so it may be replaced after showing; with none set, apply does
     * nothing.
     */
    public void setOnClickApplyListener(OnClickApplyListener onClickApplyListener) {
        this.onClickApplyListener = onClickApplyListener;
    }

    public interface OnClickApplyListener {
        void onApply(String card_id,String text);
    }
}

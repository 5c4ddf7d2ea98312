/*
 * A dialog that collects a typed reason and passes it, together with a stored feed id, to an apply
 * listener. The title, button texts and feed id must be set before the dialog is first shown,
 * because initView reads them once in onCreate. The apply button only notifies the listener and
 * leaves dismissing to the caller. The close icon and the cancel text just dismiss.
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

public class InputCloseReasonDialog extends Dialog {

    private Context context;
    public String topText;

    /**
     * The context is later cast to Activity to read the screen width, so it must be an Activity.
     */
    public InputCloseReasonDialog(Context context, String topText){
        super(context, R.style.ep_dialog);
        this.context = context;
        this.topText = topText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_close_reason_dialog);

        ButterKnife.bind(this);
        initView();
    }

    public String feed_id;

    public void setFeed_id(String feed_id){this.feed_id =feed_id;}

    public String rightBtnText;
    public void setRightBtnText(String text){
        this.rightBtnText = text;
    }

    public String leftText;
    public void setLeftText(String text){
        this.leftText = text;
    }

    private void initView() {
        TextView mainTitle = findViewById(R.id.main_title_tv);
        TextView cancelTv = findViewById(R.id.cancel_tv);
        TextView applyTitle = findViewById(R.id.go_verify_tv);
        EditText editText = findViewById(R.id.transfer_text_filed);

        // A null field keeps whatever text the layout defines.
        if (topText != null) mainTitle.setText(topText);
        if (leftText != null) cancelTv.setText(leftText);
        if (rightBtnText != null) applyTitle.setText(rightBtnText);
        // The id is copied now, so a setFeed_id call made after creation does not reach the apply
        // callback.
        final String feed_id = this.feed_id;

        findViewById(R.id.go_verify_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickApplyListener != null) {
                    // The field's text is read at click time, so the listener gets what was typed
                    // at that moment, possibly empty.
                    onClickApplyListener.onApply(feed_id, editText.getText().toString());
                }
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Unlike the close and cancel controls, a tap outside also dismisses the dialog.
        this.setCanceledOnTouchOutside(true);
        //Set window style
        Window mWindow = this.getWindow();
        int sceenWidthPx = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.CENTER);
        // The window takes 75% of the screen width, for example 1080 px gives 810 px.
        lp.width = (int)(0.75*sceenWidthPx);
        mWindow.setAttributes(lp);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        anim.setFillAfter(true);
    }

    private OnClickApplyListener onClickApplyListener;

    public void setOnClickApplyListener(OnClickApplyListener onClickApplyListener) {
        this.onClickApplyListener = onClickApplyListener;
    }

    public interface OnClickApplyListener {
        public void onApply(String feed_id, String fill_text);
    }
}

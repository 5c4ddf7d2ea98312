/*
 * Shows a two-button confirmation dialog with a message and, if set, a second line of content; the
 * confirm label is fixed in code. onCreate binds the views and fills in the text. initView then
 * wires the buttons, blocks outside taps and the back key, sets the width to 70% of the screen and
 * starts a zoom-in animation. The call button runs the listener and then dismisses; cancel only
 * dismisses.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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

public class DeleteDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.call)
    RelativeLayout call;
    private Context context;
    @BindView(R.id.dialog_msg)
    TextView dialogMsg;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    /**
     * Read only once, in onCreate, so setContent must be called before the dialog is first shown;
     * later changes are not displayed.
     */
    public String content;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    private DeleteClickLisenter deleteClickLisenter;
    private String msg;

    public DeleteDialog(Context context, String msg) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;
    }

    public void setListener(DeleteClickLisenter lisenter) {
        deleteClickLisenter = lisenter;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_dialog_layout);
        ButterKnife.bind(this);
        dialogConfirm.setText("确定");
        dialogMsg.setText(msg);
        // Null or empty content hides the line with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(content)) {
            dialogContent.setVisibility(View.VISIBLE);
            dialogContent.setText(content);
        } else {
            dialogContent.setVisibility(View.GONE);
        }
        initView();
    }

    private void initView() {
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);
        Window dialogWindow = getWindow();
        // context is cast to Activity here and in DisDialog.onCancel; any other Context type
        // throws ClassCastException.
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a display 720 pixels wide gives 720 × 0.70 = 504.0, stored as 504.
        lp.width = (int) (d.getWidth() * 0.70); // 宽度
        dialogWindow.setAttributes(lp);
        Animation mShowAction = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);//zoomin
        mShowAction.setFillAfter(true);//设置动画结束后保留结束状态
        rootDialog.startAnimation(mShowAction);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                // The listener from setListener runs before the dialog closes.
                deleteClickLisenter.click();
                this.dismiss();
                break;
            case R.id.cancel:
                this.dismiss();
                break;
        }
    }


    public interface DeleteClickLisenter {
        void click();
    }

    /**
     * Back presses are consumed. An explicit cancel() reaches onCancel, which finishes the host
     * Activity. The buttons dismiss instead, so they skip it.
     */
    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    }
}

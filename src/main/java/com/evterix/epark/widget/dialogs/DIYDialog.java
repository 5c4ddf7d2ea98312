/*
 * Shows a confirm dialog with a message, a right-hand action button and an optional left-hand
 * cancel button, with all texts passed to the constructor. onCreate inflates the layout, binds the
 * views and fills in the texts. initView then wires the clicks, blocks outside taps and the back
 * key, sizes the window to 70% of screen width and plays a zoom-in animation. Pressing call runs
 * the listener given to setListener and then dismisses; pressing cancel only dismisses.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class DIYDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.call)
    RelativeLayout call;
    private Context context;
    @BindView(R.id.dialog_msg)
    TextView dialogMsg;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.view_line)
    View viewLine;
    private DIYClickLisenter diyClickLisenter;
    private String msg;
    private String rightMsg;
    private String leftMsg;
    private boolean leftShow;

    /**
     * context must be an Activity, because initView casts it to get the window manager and
     * DisDialog casts it to finish it.
     */
    public DIYDialog(Context context, String msg, String rightMsg, String leftMsg, boolean leftShow) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;
        this.rightMsg = rightMsg;
        this.leftMsg = leftMsg;
        this.leftShow = leftShow;
    }

    public void setListener(DIYClickLisenter lisenter) {
        diyClickLisenter = lisenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diy_dialog_layout);
        // Binding must follow setContentView, since the views are found in the window's content.
        ButterKnife.bind(this);
        dialogCancel.setText(leftMsg);
        dialogConfirm.setText(rightMsg);
        dialogMsg.setText(msg);
        // leftShow shows or hides the cancel button together with its divider line, so a
        // one-button dialog has no stray separator.
        if (leftShow) {
            cancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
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
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        // On a display 1080 pixels wide, 1080 × 0.70 = 756.0, and the int cast stores 756.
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
                // The listener set by setListener runs before dismiss, while the dialog is still
                // showing.
                diyClickLisenter.click();
                this.dismiss();
                break;
            case R.id.cancel:
                this.dismiss();
                break;
        }
    }


    public interface DIYClickLisenter {
        void click();
    }

    /**
     * Handles both key and cancel events. Back presses are swallowed, so the dialog stays up. If
     * the dialog is cancelled anyway, for example through cancel(), the host Activity is finished.
     * The buttons use dismiss(), which does not reach onCancel.
     */
    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes both the down and the up event of back, which keeps Dialog's
            // default handling from cancelling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    }
}

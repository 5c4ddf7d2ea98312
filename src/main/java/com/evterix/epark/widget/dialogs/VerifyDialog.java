/*
 * Shows a modal message whose button opens HomeFaceActivity with needApply set to false and then
 * dismisses the dialog. canCancel only decides whether the close icon is visible; the icon runs
 * the optional onCancelClick callback and dismisses. Outside touches cannot close it, and the back
 * key drives a double-press exit: the first press shows a toast, and a second within 800 ms pops
 * every activity through ActivityStackMgr. The context must be an Activity, since it is cast both
 * for the screen width and for finish on cancel.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.ui.activities.face.HomeFaceActivity;
import com.evterix.epark.utils.ToastUtils;

public class VerifyDialog extends Dialog {
    private String msg = "";
    private Context context;
    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;
    private boolean canCancel;

    public VerifyDialog(Context context, String msg, boolean canCancel) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;
        this.canCancel = canCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TextView msgTv = findViewById(R.id.update_content_tv);
        msgTv.setText(msg);
        findViewById(R.id.go_verify_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeFaceActivity.class);
                intent.putExtra("needApply", false);
                context.startActivity(intent);
                dismiss();
            }
        });
        if (canCancel) {
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's layout space, so the dialog has the same shape either
            // way, and an invisible icon gets no clicks.
            findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.onCancel();
                }
                dismiss();
            }
        });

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

        //设置点击空白区域不可以取消
        setCanceledOnTouchOutside(false);

        DisDialog disDialog = new DisDialog();
        this.setOnKeyListener(disDialog);
        this.setOnCancelListener(disDialog);

        //动画对象
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        //保持动画结果必须设置
        loadAnimation.setFillAfter(true);
    }

    private OnCancelClick onCancelClick;

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public interface OnCancelClick {
        void onCancel();
    }

    /**
     * Back is handled as a double-press exit, and a cancel from any other source finishes the host
     * Activity.
     */
    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            // Only ACTION_DOWN is counted, so one press is not measured twice; the matching up
            // event returns false.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // With exitTime at 10000 ms, a press at 10500 is within 800 ms and exits, while a
                // press at 11000 shows the toast again and resets exitTime.
                if (System.currentTimeMillis() - exitTime > 800) {
                    ToastUtils.showToast(context, "再按一次退出应用");
                    exitTime = System.currentTimeMillis();
                } else {
                    ActivityStackMgr.getInstance().popAllActivity();
                }
                return true;
            }
            return false;
        }
    }
}

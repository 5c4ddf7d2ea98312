/*
 * Shows a permission prompt dialog whose picture is chosen by a type code, centered at 80% of the
 * screen width. Tapping the picture opens the app's detail settings screen via CommonUtil and then
 * dismisses the dialog. The close icon only dismisses it. The back key is swallowed, and touches
 * outside do not cancel. If the dialog is cancelled in some other way, the host Activity is
 * finished. Views are injected by ButterKnife through the generated
 * PermissionWindowDialog_ViewBinding.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.utils.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class PermissionWindowDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Held for the screen size, for the settings intent and so the Activity can be finished on
     * cancel.
     */
    private final Activity context;

    @BindView(R.id.iv_close)
    ImageView closeUpdata;
    @BindView(R.id.round_img)
    RoundedImageView roundImg;

    private String and_cancel;
    private String url;
    /**
     * Only 0, 1 and 2 set a background image in onCreate. Any other value leaves the picture
     * without one.
     */
    private int type;

    public PermissionWindowDialog(Activity context, int type) {
        super(context, R.style.xg_dialog);
        this.context = context;
        this.type = type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_window_dialog);
        // Must come after setContentView, because the binding looks up the ids in the window's
        // decor view and throws if they are missing.
        ButterKnife.bind(this);

        if (0 == type) {
            //通讯录
            roundImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_permission_dialog_contact));
        } else if (1 == type) {
            //相机
            roundImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_permission_dialog_camera));
        } else if (2 == type) {
            //通知
            roundImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_permission_dialog_notify));
        }

        setCanceledOnTouchOutside(false);

        // One instance serves as both the key listener and the cancel listener.
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);

        Window window = this.getWindow();
        //获取屏幕的尺寸
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // For example, a display 1080 px wide gives 1080 * 0.8 = 864 px for the dialog width.
        lp.width = (int) (width * 0.8);
        window.setAttributes(lp);
    }

    @OnClick({R.id.iv_close, R.id.round_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.round_img:

                CommonUtil.getAppDetailSettingIntent(context);
                dismiss();
                break;


        }
    }


    /**
     * A non-static inner class, so it can reach the enclosing dialog's context field.
     */
    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            context.finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { /* 监听手机上back键消息 */
                // Returning true consumes the back key, so back presses neither cancel the dialog
                // nor reach onCancel.
                return true;
            }
            return false;
        }
    }


}

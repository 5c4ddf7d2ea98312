/*
 * A notice dialog that shows a message with a verify action and an optional close icon. Verify
 * opens WebAllActivity on a URL built from a constant and the stored token, then closes the
 * dialog. Close calls an optional callback, then closes. Views are found with findViewById. The
 * window is sized to 75% of the width, outside taps and back are ignored, and a cancel finishes
 * the host Activity.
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
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.utils.SharePrefUtil;

public class CommunityNotifyDialog extends Dialog {

    private Context context;
    private String msg;
    /**
     * Only decides whether the close icon is visible.
     */
    private boolean canCancel;
    private OnCancelClick onCancelClick;

    public CommunityNotifyDialog(Context context, String msg, boolean canCancel) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;
        this.canCancel = canCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_notify_dialog);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.update_content_tv)).setText(msg);
        findViewById(R.id.go_verify_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebAllActivity.class);
                // With a stored token "abc" the URL is COMMUNITY_NOTIFY_URL +
                // "?token=abc&status=1&hidden=1"; with no token it is "?token=&status=1&hidden=1".
                intent.putExtra("url", Constans.COMMUNITY_NOTIFY_URL + "?token=" + SharePrefUtil.getString(context, Constans.TOKEN, "") + "&status=1&hidden=1");
                context.startActivity(intent);
                // dismiss() does not fire onCancel, so the host Activity stays open after
                // launching the page.
                dismiss();
            }
        });

        if (canCancel) {
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; the dialog closes either way.
                if (onCancelClick != null) {
                    onCancelClick.onCancel();
                }
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, 1080 px gives 810 px.
        lp.width = (int) (screenWidth * 0.75); // 宽度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        CommunityNotifyDialog.DisDialog disDialog = new CommunityNotifyDialog.DisDialog();
        setOnKeyListener(disDialog);
        // One DisDialog instance serves both roles; any cancel finishes the Activity.
        setOnCancelListener(disDialog);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        animation.setFillAfter(true);
    }

    class DisDialog implements OnKeyListener, OnCancelListener {//dialog的onKeyListener

        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽back按钮
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Read when the close icon is tapped, so it can be set before or after show().
     */
    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    /**
     * Called when the close icon is tapped, just before dismiss.
     */
    public interface OnCancelClick {
        void onCancel();
    }
}

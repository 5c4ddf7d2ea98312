/*
 * Shows a modal dialog with an editable statement, pre-filled from the constructor text, and hands
 * the edited text to a listener when the user confirms. onCreate inflates and binds the views,
 * fills the text box, then calls initView. initView wires both buttons, blocks the back key and
 * outside taps, sizes the window and starts a zoom-in animation on the root layout. Confirming
 * with an empty statement keeps the dialog open and shows a toast asking the user to fill it in.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;

public class ApplyCompanyDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.dialog_msg)
    EditText dialogMsg;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;

    /**
     * Must be an Activity: it is cast both to get the window manager and to call finish() on
     * cancel.
     */
    private Context context;
    private DIYClickLisenter diyClickLisenter;
    private String msg;

    public ApplyCompanyDialog(Context context,String msg) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg=msg;
    }

    /**
     * Needs to be set before the user confirms a non-empty statement, because onClick calls the
     * listener without a null check.
     */
    public void setListener(DIYClickLisenter listener) {
        this.diyClickLisenter = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_company_layout);
        // Binding has to follow setContentView so the annotated fields resolve against the
        // inflated layout; every field used below depends on it.
        ButterKnife.bind(this);
        dialogMsg.setText(msg);
        initView();
    }


    private void initView() {
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Together with the key listener below, this leaves the two buttons as the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        // dismiss(), as called from onClick, does not fire this cancel listener, so closing
        // through the buttons leaves the Activity open; only a cancel() call reaches finish().
        setOnCancelListener(disDialog);
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context)
                .getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        Animation dialogZoomin = AnimationUtils.loadAnimation(context,
                R.anim.dialog_zoomin);
        // Keeps the final zoomed frame after the animation ends instead of snapping back to the
        // start state.
        dialogZoomin.setFillAfter(true);
        rootDialog.startAnimation(dialogZoomin);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                // Read at click time, so edits the user made to the pre-filled text are what the
                // listener receives.
                String statement = dialogMsg.getText().toString();
                if(!StringUtil.isNullOrEmpty(statement)){
                    // The listener runs before dismiss, while the dialog is still showing.
                    diyClickLisenter.click(statement);

                    dismiss();
                }else {
                    ToastUtils.showToast(context,"请填写声明");
                }

                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface arg0) {
            ((Activity) context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Returning true for both the down and up events of Back consumes the key, so Back
            // never cancels the dialog; all other keys pass through to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        }
    }

    public interface DIYClickLisenter {
        void click(String text);
    }
}

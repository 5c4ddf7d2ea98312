/*
 * A confirm dialog with a text field. The call button hands the trimmed text to a registered
 * listener and closes; the cancel button only closes. onCreate inflates the layout and binds
 * views, then initView wires the clicks, ignores outside taps and the back key, sizes the window
 * and starts a zoom-in animation on the root. Cancelling the dialog finishes the host Activity, so
 * the context must be an Activity.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

public class BindCardDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.dialog_msg)
    TextView dialogMsg;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    @BindView(R.id.bind_card_edit)
    EditText bindCardEdit;

    private Context context;
    private String msg;

    /**
     * The context is later cast to Activity in initView and in DisDialog.
     */
    public BindCardDialog(Context context,String msg){
        super(context,R.style.ep_dialog);
        this.context=context;
        this.msg=msg;
    }

    private BindCardDialog.DeleteClickLisenter deleteClickLisenter;

    /**
     * A null listener is allowed: the call button then only dismisses.
     */
    public void setListener(BindCardDialog.DeleteClickLisenter deleteClickLisenter) {
        this.deleteClickLisenter=deleteClickLisenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_card_dialog_layout);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout, and initView uses them right after.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        // A single DisDialog instance serves as both the key listener and the cancel listener.
        BindCardDialog.DisDialog disDialog=new BindCardDialog.DisDialog();
        setOnKeyListener(disDialog);
        // Only a cancel reaches onCancel and finishes the Activity; the dismiss() calls in onClick
        // do not trigger it.
        setOnCancelListener(disDialog);

        Window dialogWindow = getWindow();
        // The dialog is 70% of the display width, e.g. 1080 px gives 756 px. The cast throws
        // ClassCastException unless context is an Activity.
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = (int) (screenWidth * 0.7); // 宽度
        dialogWindow.setAttributes(lp);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        // setFillAfter keeps the root at the animation's last frame once it ends, instead of
        // snapping back.
        animation.setFillAfter(true);
        rootDialog.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.call:
                if(deleteClickLisenter!=null){
                    // Trimmed, so "  1234 " becomes "1234", and an empty field gives "".
                    String conent=bindCardEdit.getText().toString().trim();
                    deleteClickLisenter.click(conent);
                }
                // Runs whether or not a listener is set.
                dismiss();
                break;
        }
    }

    /**
     * Receives the trimmed text of the edit field when the call button is clicked.
     */
    public interface DeleteClickLisenter{
        public void click(String isChecked);
    }

    /**
     * Handles the back key and any cancel of the dialog.
     */
    class DisDialog implements OnKeyListener, OnCancelListener {//dialog的onKeyListener

        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity)context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽back按钮
                return true;
            } else {
                // Every key other than back returns false, so the dialog's default handling still
                // runs.
                return false;
            }
        }

    }
}

/*
 * A confirm dialog showing a message and an agreement checkbox drawn with two images. Tapping the
 * checkbox row swaps which image is visible and flips isSelected. The call button passes
 * isSelected to the listener and closes. onCreate sets the confirm label and message, then
 * initView wires clicks, ignores outside taps and the back key, and sizes the window to 80% of the
 * screen width. Cancelling the dialog finishes the host Activity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

public class BookDialog extends Dialog implements View.OnClickListener {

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
    @BindView(R.id.xieyi_img)
    ImageView xieyiImg;
    @BindView(R.id.xieyi_img_xz)
    ImageView xieyiImgXz;
    @BindView(R.id.xieyi_img_rl)
    RelativeLayout xieyiImgRl;

    private Context context;
    private String msg;
    /**
     * Starts false. Each tap on the checkbox row flips it, and its current value is sent to the
     * listener on confirm.
     */
    private boolean isSelected=false;

    public BookDialog(Context context, String msg){
        super(context, R.style.ep_dialog);
        this.context=context;
        this.msg=msg;
    }

    private BookDialog.DeleteClickLisenter deleteClickLisenter;

    /**
     * A listener must be set before the call button is clicked, because onClick invokes it without
     * checking for null.
     */
    public void setListener(BookDialog.DeleteClickLisenter deleteClickLisenter) {
        this.deleteClickLisenter=deleteClickLisenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_dialog_layout);
        ButterKnife.bind(this);
        // The text can only be set after bind, because the fields are null before that.
        dialogConfirm.setText("确定");
        dialogMsg.setText(msg);
        initView();

    }

    private void initView() {
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        xieyiImgRl.setOnClickListener(this);
        setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        BookDialog.DisDialog disDialog=new BookDialog.DisDialog();
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);

        Window dialogWindow = getWindow();
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // 80% of the display width; for example, 1080 px gives 864 px.
        lp.width = (int) (screenWidth * 0.8); // 宽度
        dialogWindow.setAttributes(lp);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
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
                // Sends the current state, which is false if the row was never tapped.
                deleteClickLisenter.click(isSelected);
                dismiss();
                break;
            case R.id.xieyi_img_rl:
                // Selected: show xieyiImg, hide xieyiImgXz, set false. Otherwise: the reverse, set
                // true. Two taps return to the starting state.
                if(isSelected){
                    xieyiImg.setVisibility(View.VISIBLE);
                    xieyiImgXz.setVisibility(View.GONE);
                    isSelected=false;
                }else{
                    xieyiImgXz.setVisibility(View.VISIBLE);
                    xieyiImg.setVisibility(View.GONE);
                    isSelected=true;
                }
                break;
        }
    }

    public interface DeleteClickLisenter{
        public void click(boolean isChecked);
    }

    /**
     * Consumes the back key and finishes the host Activity on cancel. dismiss() from the buttons
     * does not reach onCancel.
     */
    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {//dialog的onKeyListener

        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity)context).finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽back按钮
                return true;
            } else {
                // Other keys return false and keep their default handling.
                return false;
            }
        }

    }
}

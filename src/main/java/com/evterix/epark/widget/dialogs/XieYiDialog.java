/*
 * Shows a centered modal dialog with a title and body supplied by the caller, plus two tappable
 * areas whose choice is reported to a listener. The constructor only stores the strings. onCreate
 * inflates the layout and has ButterKnife fill the view fields, then initView sets the text, wires
 * the clicks, sizes the window and starts an entry animation. setListener must be called before
 * either area is tapped, because onClick calls the listener directly, and the context must be an
 * Activity.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class XieYiDialog extends Dialog implements View.OnClickListener {

    /**
     * The Activity casts in initView and DisDialog and the animation loading use this. Passing a
     * context that is not an Activity makes those casts throw ClassCastException.
     */
    private Context context;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    @BindView(R.id.title_tv)
    TextView titleTv;


    private String title;
    @BindView(R.id.content_tv)
    TextView contentTv;
    private String content;


    public XieYiDialog(Context context, String title, String content) {
        super(context, R.style.mdialog);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    public interface OnBanClickLisenter {
        void onConfirmClick();

        void onCancelClick();
    }

    private OnBanClickLisenter onBanClickLisenter;

    public void setListener(OnBanClickLisenter onBanClickLisenter) {
        this.onBanClickLisenter = onBanClickLisenter;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the layout's own background around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.xieyi_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(title);
        contentTv.setText(content);
        call.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        // One DisDialog instance serves as both key listener and cancel listener. Its key side
        // swallows BACK, and outside touches are already ignored, so only an explicit cancel()
        // call reaches the branch that finishes the Activity.
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);

        Window window = getWindow();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        window.setGravity(Gravity.CENTER);
        Display display = windowManager.getDefaultDisplay();
        // The width is 80% of the display width, truncated to an int: 1080 px gives 864 px. The
        // window keeps the height it already had.
        int screenWidth = display.getWidth();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        window.setAttributes(lp);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        // Fill-after keeps rootDialog at the animation's final state. Without it, the view would
        // jump back to its starting transform when the animation ends.
        animation.setFillAfter(true);
        rootDialog.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss(), so its callback executes while the dialog is still
        // showing.
        switch (v.getId()) {
            case R.id.cancel:
                onBanClickLisenter.onCancelClick();
                dismiss();
                break;
            case R.id.call:
                onBanClickLisenter.onConfirmClick();
                dismiss();
                break;
        }
    }

    class DisDialog implements OnKeyListener, OnCancelListener {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes both the down and up BACK events before Dialog's own
            // handling, so BACK never cancels this dialog. Other keys fall through.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }

        /**
         * Cancelling the dialog also finishes the hosting Activity.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            ((Activity) context).finish();
        }
    }
}

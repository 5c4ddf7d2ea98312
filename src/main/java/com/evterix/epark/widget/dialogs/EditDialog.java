/*
 * Shows a centered text-input dialog whose hint comes from the constructor message and reports the
 * typed text to a listener on confirm. onCreate inflates the layout and binds the views; initView
 * then wires both buttons, sets the width to three quarters of the screen and plays a zoom-in
 * animation on the root. Confirm never dismisses the dialog itself and only cancel does, so the
 * listener decides when to close.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

public class EditDialog extends Dialog {

    @BindView(R.id.root_dialog)
    LinearLayout rootDialog;
    @BindView(R.id.change_name_edit)
    EditText changeNameEdit;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    private Context context;
    /**
     * Empty until confirm is first pressed; afterwards it holds the last confirmed text, which
     * getName still returns after dismissal.
     */
    private String name = "";
    private String msg;
    private OnClickButton onClickButton;


    public interface OnClickButton {
        void onConfirm(String name);
    }

    public EditDialog(Context context, String msg) {
        super(context, R.style.ep_dialog);
        this.context = context;
        this.msg = msg;

    }

    public void setOnClickButton(OnClickButton onClickButton) {
        this.onClickButton = onClickButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_layout);
        // Must follow setContentView, because binding searches the window's decor view for the
        // ids.
        ButterKnife.bind(this);
        initView();
    }

    public String getName() {
        return name;
    }

    private void initView() {

        changeNameEdit.setHint(this.msg);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each confirm press, so an empty field yields an empty string rather than
                // null.
                name = changeNameEdit.getText().toString();
                // Without a registered listener the press only updates name.
                if (onClickButton != null) {
                    onClickButton.onConfirm(name);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // Throws ClassCastException unless the dialog was built with an Activity context.
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // set the dimensions of the dialog
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The cast truncates, so a 1080-pixel screen gives 810 and a 1081-pixel screen (810.75)
        // also gives 810.
        lp.width = (int) (screenWidth * 0.75);
        window.setAttributes(lp);

        Animation dialogZoomin = AnimationUtils.loadAnimation(context, R.anim.dialog_zoomin);
        // Holds the root at the animation's final frame instead of snapping back when it ends.
        dialogZoomin.setFillAfter(true);
        rootDialog.startAnimation(dialogZoomin);

    }

}

/*
 * Shows a full-screen, bottom-anchored certificate-type picker. Each of the four options dismisses
 * the dialog and reports its index, 0 to 3, to the callback given to newInstance; these values
 * equal BaseFragment's first four CARD_TYPE constants. Cancel only dismisses.
 */
package com.evterix.epark.ui.activities.face.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.face.utils.SimpleCallBack;

public class CardTypeFragmentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set only in newInstance and not stored in arguments, so a dialog the system recreates has a
     * null callback and its clicks only dismiss.
     */
    private SimpleCallBack<Integer> callBack;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The window is set up before inflation: bottom gravity, no cancel on outside touch, no
        // padding, full size and no animation.
        window.getAttributes().gravity = Gravity.BOTTOM;
        dialog.setCanceledOnTouchOutside(false);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_bg_color)));
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(0);

        View inflate = inflater.inflate(R.layout.dialog_card_type_select, container, false);
        intView(inflate);
        return inflate;
    }

    private void intView(View view) {
        view.findViewById(R.id.tv_type_0).setOnClickListener(this);
        view.findViewById(R.id.tv_type_1).setOnClickListener(this);
        view.findViewById(R.id.tv_type_2).setOnClickListener(this);
        view.findViewById(R.id.tv_type_3).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public static CardTypeFragmentDialog newInstance(SimpleCallBack<Integer> callBack) {
        CardTypeFragmentDialog cardTypeFragmentDialog = new CardTypeFragmentDialog();
        cardTypeFragmentDialog.callBack = callBack;
        return cardTypeFragmentDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then reports. Cancel and any unlisted id fall through the switch, so
        // nothing is reported.
        dismiss();
        if (callBack == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_type_0:
                callBack.onResult(0);
                break;
            case R.id.tv_type_1:
                callBack.onResult(1);
                break;
            case R.id.tv_type_2:
                callBack.onResult(2);
                break;
            case R.id.tv_type_3:
                callBack.onResult(3);
                break;
        }
    }
}

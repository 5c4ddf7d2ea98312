/*
 * Shows the FAQ layout in a full-screen, centred dialog with no animation. Touching outside does
 * not close it, so the confirm button, which dismisses it, is the on-screen way out.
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

public class FAQDialog extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Apart from centre gravity and the layout, these window settings match the card-type
        // picker.
        window.getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_bg_color)));
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(0);
        View view = inflater.inflate(R.layout.dialog_faq, container, false);
        intView(view);
        return view;
    }

    private void intView(View view) {
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}

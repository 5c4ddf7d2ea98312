package com.evterix.epark.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.evterix.epark.R;

/**
 * The spinner shown while a request runs. One is shown at a time: show replaces the one showing,
 * and dissmiss closes it.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static Dialog show(Context context) {
        dissmiss();
        dialog = new Dialog(context, R.style.ep_dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static boolean dialogIsshow() {
        return dialog != null && dialog.isShowing();
    }
}

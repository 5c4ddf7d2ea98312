package com.evterix.epark.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.utils.CommonUtil;

/**
 * Tells that a permission is off. The first button closes the dialog; the second opens the app's
 * page in the system settings, where the permission can be turned on.
 */
public class PermissionNotifyDialog extends Dialog {
    TextView dialogContent;
    TextView btnText1;
    TextView btnText2;

    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;
    private final boolean singleButton;
    private final String message;
    private final String text1;
    private final String text2;

    /**
     * singleButton hides the first button, leaving only the one that opens the settings.
     */
    public PermissionNotifyDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside,
                                  boolean singleButton, String message, String text1, String text2) {
        super(context, R.style.ep_dialog);
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.singleButton = singleButton;
        this.message = message;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_notify_dialog);
        ButterKnife.bind(this);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialogContent.setText(message);
        btnText1.setText(text1);
        btnText2.setText(text2);
        btnText1.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        btnText1.setOnClickListener(v -> dismiss());
        btnText2.setOnClickListener(v -> {
            CommonUtil.getAppDetailSettingIntent(getContext());
            dismiss();
        });
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

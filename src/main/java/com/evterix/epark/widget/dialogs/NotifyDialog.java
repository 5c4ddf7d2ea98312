/*
 * Shows the message given at construction in an ep_dialog-styled dialog whose call button only
 * dismisses it.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evterix.epark.R;

/**
 * A note with one button that closes it. Its width is four fifths of the screen.
 */
public class NotifyDialog extends Dialog {
    private String msg;

    public NotifyDialog(Context context, String msg) {
        super(context, R.style.ep_dialog);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_notify_dialog_layout);
        ((TextView) findViewById(R.id.dialog_msg)).setText(msg);
        findViewById(R.id.call).setOnClickListener(v -> dismiss());
        // The int cast truncates, so a 1081-pixel-wide screen gives 864 (from 864.8).
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

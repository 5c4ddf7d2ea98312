/*
 * Builds a bottom-anchored, full-width input dialog from the input_close_reason_dialog layout and
 * relabels its title and confirm button. The send button trims the text and passes it to the
 * listener set by setmOnTextSendListener. The dialog stays open after a send; the cancel and close
 * views dismiss it.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;

/**
 * A comment box at the bottom of the screen. Send hands the typed text to the listener, which
 * closes the dialog; empty text is not sent.
 */
public class InputTextMsgDialog extends Dialog {
    /**
     * Read when send is tapped, so it may be set before or after the dialog is shown; while it is
     * null, a non-empty send does nothing.
     */
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_close_reason_dialog);
        ((TextView) findViewById(R.id.main_title_tv)).setText("评论");
        ((TextView) findViewById(R.id.go_verify_tv)).setText("发送");
        final EditText editText = findViewById(R.id.transfer_text_filed);
        editText.setHint("说点什么吧");
        findViewById(R.id.go_verify_tv).setOnClickListener(v -> {
            String msg = editText.getText().toString().trim();
            // Whitespace-only input trims to empty, so "   " shows the toast and never reaches the
            // listener.
            if (StringUtil.isNullOrEmpty(msg)) {
                ToastUtils.showToast(getContext(), "请输入评论内容");
            } else if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The window settings come after setContentView; SOFT_INPUT_STATE_VISIBLE asks for the
        // keyboard as soon as the dialog appears.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}

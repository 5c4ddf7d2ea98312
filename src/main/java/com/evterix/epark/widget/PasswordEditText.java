/*
 * Password boxes whose digits arrive only through calls, never from the system keyboard. An
 * on-screen keypad calls addPassword and deleteLastPassword, and the parent view's completion
 * callback is passed on to a PasswordFullListener.
 */
package com.evterix.epark.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evterix.epark.widget.verifycode.CustomPasswordInputView;

/**
 * Six-digit password boxes filled from a {@link CustomerKeyboard} rather than the system
 * keyboard; the sixth digit calls {@link PasswordFullListener#passwordFull(String)}.
 */
public class PasswordEditText extends CustomPasswordInputView {

    public interface PasswordFullListener {
        void passwordFull(String password);
    }

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the system keyboard from opening when the boxes get focus.
        setShowSoftInputOnFocus(false);
    }

    public void setOnPasswordFullListener(PasswordFullListener listener) {
        // Passing null clears the parent's completion listener.
        setOnCompleteListener(listener == null ? null : listener::passwordFull);
    }

    public void addPassword(String number) {
        append(number);
    }

    public void deleteLastPassword() {
        int length = length();
        // Does nothing when there is nothing to delete.
        if (length > 0) {
            getText().delete(length - 1, length);
        }
    }
}

/*
 * EditText that hides its own text and cursor and draws six boxes, with a dot for each character
 * typed. The length filter caps input at six, and onTextChanged reports the password when an
 * insertion makes it six long, then redraws.
 */
package com.evterix.epark.widget.verifycode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evterix.epark.R;

/**
 * Six-digit password field drawn as six boxes with a dot for each digit typed. Typing the sixth
 * digit calls {@link OnPasswordCompleteListener#onComplete(String)}.
 */
public class CustomPasswordInputView extends EditText {

    private static final int LENGTH = 6;

    public interface OnPasswordCompleteListener {
        void onComplete(String password);
    }

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordCompleteListener onCompleteListener;

    public CustomPasswordInputView(Context context) {
        this(context, null);
    }

    public CustomPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Transparent text and a hidden cursor leave only what onDraw paints visible.
        setTextColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setBackground(null);
        // Gives the boxes at least 48 dp of height.
        setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(getResources().getDisplayMetrics().density);
        border.setColor(getResources().getColor(R.color.color_999999));
        dot.setColor(getResources().getColor(R.color.color_222222));
    }

    public void setOnCompleteListener(OnPasswordCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only an insertion that reaches six reports, so replacing one character in a full field
        // does not report again.
        if (text.length() == LENGTH && lengthAfter > lengthBefore && onCompleteListener != null) {
            onCompleteListener.onComplete(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = (float) getWidth() / LENGTH;
        float h = getHeight();
        // Insetting by half the stroke keeps each border inside its box.
        float inset = border.getStrokeWidth() / 2;
        int typed = getPasswordString().length();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * w + inset, inset, (i + 1) * w - inset, h - inset, border);
            if (i < typed) {
                // Dots are centred in their box with a radius of an eighth of the smaller side,
                // e.g. a 100 × 96 box gets 12 px.
                canvas.drawCircle(i * w + w / 2, h / 2, Math.min(w, h) / 8, dot);
            }
        }
    }
}

/*
 * Stacks a transparent, cursorless EditText over a row of four boxes, so taps and keyboard input
 * go to the EditText. After each change the watcher copies one character into each box and
 * compares the new length with how many boxes were filled before: deleteContent when it shrank,
 * inputComplete when it first reaches four.
 */
package com.evterix.epark.widget.verifycode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evterix.epark.R;

/**
 * Four boxes, one digit each, filled from a hidden EditText laid over them. Filling the last box
 * calls {@link InputCompleteListener#inputComplete()}; deleting one calls
 * {@link InputCompleteListener#deleteContent()}.
 */
public class VerificationCodeView extends RelativeLayout {

    private static final int NUMBER = 4;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[NUMBER];
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        int size = (int) (48 * density);
        for (int i = 0; i < NUMBER; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(getResources().getColor(R.color.color_222222));
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke((int) density, getResources().getColor(R.color.color_999999));
            box.setBackground(frame);
            // Weight 1 with width 0 splits the row into four equal boxes, each with 8 dp of margin
            // on either side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            lp.setMargins((int) (8 * density), 0, (int) (8 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added first, so the EditText added after lies on top and takes the touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at four, so the text always fits the boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // The boxes still hold the previous text, so this counts its length before the
                // update.
                int shown = 0;
                for (TextView box : boxes) {
                    if (box.length() > 0) {
                        shown++;
                    }
                }
                for (int i = 0; i < NUMBER; i++) {
                    // Boxes past the text are emptied, e.g. "12" fills two and clears two.
                    boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                // The boxes update even without a listener.
                if (inputCompleteListener == null) {
                    return;
                }
                // E.g. "1234" to "123": 3 < 4 calls deleteContent; clearInputContent lands here
                // too when any box was filled.
                if (content.length() < shown) {
                    inputCompleteListener.deleteContent();
                } else if (content.length() == NUMBER && shown < NUMBER) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        // Runs through the watcher, which empties the boxes.
        editText.setText("");
    }
}

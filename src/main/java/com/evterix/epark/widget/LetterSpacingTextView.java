package com.evterix.epark.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose letters stand apart: SPACING em unless the layout sets android:letterSpacing. */
public class LetterSpacingTextView extends AppCompatTextView {
    static final float SPACING = 0.1f;

    public LetterSpacingTextView(Context context) {
        this(context, null);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLetterSpacing() == 0f) {
            setLetterSpacing(SPACING);
        }
    }
}

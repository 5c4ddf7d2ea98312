package com.evterix.epark.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops every space typed or pasted into a field.
 */
public class SpaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        return text.contains(" ") ? text.replace(" ", "") : null;
    }
}

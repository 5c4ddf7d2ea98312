/*
 * Adds a clear icon to an EditText. updateClear shows the icon in the end compound-drawable slot
 * only while the field is focused and has text, and it reruns on each text and focus change.
 * onTouchEvent treats a finger lifted over that slot as a tap on the icon and empties the field.
 * That in turn hides the icon through onTextChanged.
 */
package com.evterix.epark.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its end while it has focus and text; a tap on it empties the
 * field. Copy, paste and the other text menu items are reported to the
 * {@link OnTextContextMenuListener} before they run.
 */
public class ClearableEditText extends EditText {

    public interface OnTextContextMenuListener {
        void onMenuId(int menu_id);
    }

    private final Drawable clear;
    private OnTextContextMenuListener onTextContextMenuListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square 1.2 times the text size, for example 48 px for 40 px text.
        int size = (int) (getTextSize() * 1.2f);
        clear.setBounds(0, 0, size, size);
        updateClear();
    }

    public void setOnTextContextMenuListener(OnTextContextMenuListener listener) {
        this.onTextContextMenuListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The listener hears the id before the item runs, and the result is still the EditText's
        // own.
        if (onTextContextMenuListener != null) {
            onTextContextMenuListener.onMenuId(id);
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        Drawable end = getCompoundDrawables()[2];
        // Example: width 600, right padding 20 and a 48 px icon mean a lift at x of 532 or more
        // clears the field. Presses elsewhere and other actions go on to EditText.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClear() {
        // The super constructor can call onTextChanged or onFocusChanged before clear is assigned,
        // and this skips those early calls.
        if (clear == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        Drawable end = isFocused() && length() > 0 ? clear : null;
        // Drawables are set again only when the end one changes, and the start, top and bottom
        // drawables are kept.
        if (d[2] != end) {
            setCompoundDrawables(d[0], d[1], end, d[3]);
        }
    }
}

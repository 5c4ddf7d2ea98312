package com.evterix.epark.widget.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Vertical wheel of text entries; the entry on the middle row is the current one. A drag turns
 * the wheel, and each time another entry comes to the middle the {@link OnWheelChangedListener}
 * is told.
 */
public class WheelView extends View {

    private final List<CharSequence> entries = new ArrayList<>();
    private int currentIndex;
    private int visibleItems = 5;
    private int lineSpace;
    private int itemHeight;
    private boolean cyclic;
    private int selectedColor = 0xFF222222;
    private int normalColor = 0xFFA3A3A3;
    protected OnWheelChangedListener onWheelChangedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the wheel is turned past the current entry, in pixels (positive: towards later entries). */
    private float scrollOffset;
    private float lastY;
    private ValueAnimator settle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        lineSpace = (int) (12 * getResources().getDisplayMetrics().density);
    }

    public void setEntries(CharSequence... entries) {
        setEntries(Arrays.asList(entries));
    }

    public void setEntries(Collection<? extends CharSequence> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
        if (currentIndex >= this.entries.size()) {
            currentIndex = 0;
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public CharSequence[] getEntries() {
        return entries.toArray(new CharSequence[0]);
    }

    public CharSequence getItem(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Turns the wheel to the entry at index; the listener is only told of turns by the user. */
    public void setCurrentIndex(int index) {
        if (index >= 0 && index < entries.size()) {
            currentIndex = index;
            scrollOffset = 0;
            invalidate();
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    /** Rows shown at once (made odd, so one is in the middle). */
    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems | 1;
        requestLayout();
    }

    /** Pixels between two rows of text. */
    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
        requestLayout();
    }

    /** Whether the wheel wraps round from the last entry to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Colour of the current entry's text; the others are grey. */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    /** Colour of the other entries' text. */
    protected void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    /** Text size of the current entry, in pixels. */
    protected void setTextSizePx(float size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    /** Fixed row height in pixels, instead of the text's height plus the line space. */
    protected void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        requestLayout();
        invalidate();
    }

    protected int itemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (fm.descent - fm.ascent) + lineSpace;
    }

    /** Scale of an entry that is this many rows away from the middle; flat here. */
    protected float itemScale(float rowsFromMiddle) {
        return 1f;
    }

    /** Called once the wheel settles on a new entry after a turn by the user. */
    protected void onIndexChanged(int oldIndex, int newIndex) {
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onChanged(this, oldIndex, newIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (CharSequence entry : entries) {
            textWidth = Math.max(textWidth, paint.measureText(entry, 0, entry.length()));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + lineSpace * 2;
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = entries.size();
        if (size == 0) {
            return;
        }
        int itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseSize = paint.getTextSize();
        int half = visibleItems / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = currentIndex + row;
            if (cyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float rows = row - scrollOffset / itemHeight;
            float scale = itemScale(rows);
            paint.setTextSize(baseSize * scale);
            paint.setColor(Math.abs(rows) < 0.5f ? selectedColor : normalColor);
            float y = centerY + rows * itemHeight - (fm.ascent + fm.descent) * scale / 2;
            CharSequence text = entries.get(index);
            canvas.drawText(text, 0, text.length(), centerX, y, paint);
            paint.setTextSize(baseSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                turnBy((int) (scrollOffset / itemHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                turnBy(Math.round(scrollOffset / itemHeight()));
                settle = ValueAnimator.ofFloat(scrollOffset, 0).setDuration(150);
                settle.addUpdateListener(a -> {
                    scrollOffset = (Float) a.getAnimatedValue();
                    invalidate();
                });
                settle.start();
                return true;
            default:
                return true;
        }
    }

    /** Turns that many entries on, wrapping round or stopping half a row past either end. */
    private void turnBy(int steps) {
        int size = entries.size();
        int h = itemHeight();
        int target = currentIndex + steps;
        target = cyclic ? ((target % size) + size) % size : Math.max(0, Math.min(size - 1, target));
        scrollOffset -= (cyclic ? steps : target - currentIndex) * h;
        if (!cyclic && target == 0) {
            scrollOffset = Math.max(scrollOffset, -h / 2f);
        }
        if (!cyclic && target == size - 1) {
            scrollOffset = Math.min(scrollOffset, h / 2f);
        }
        turnTo(target);
    }

    private void turnTo(int index) {
        if (index != currentIndex) {
            int old = currentIndex;
            currentIndex = index;
            onIndexChanged(old, index);
        }
    }
}

/*
 * Fills the layout with one view per adapter item and sends taps to a single listener. setAdapter
 * attaches the adapter, so the adapter's notifyDataChanged calls rebuild, which discards every tag
 * view and asks the adapter for new ones.
 */
package com.evterix.epark.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * {@link FlowLayout} of tags made by a {@link TagAdapter}; a tap on a tag goes to the
 * {@link OnTagClickListener} with its position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Needs setAdapter first. Each view gets a click handler that captures its position and reads
     * the listener at tap time, so the listener can be set after the tags are built.
     */
    void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = viewAt(adapter, i);
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }

    /**
     * Binds the wildcard to one type, so getItem's value can be passed to getView.
     */
    private <T> View viewAt(TagAdapter<T> a, int position) {
        return a.getView(this, position, a.getItem(position));
    }
}

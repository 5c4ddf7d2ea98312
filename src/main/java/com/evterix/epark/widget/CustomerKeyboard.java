/*
 * Builds a four-row, three-column number pad in code. The constructor walks KEYS, starts a new row
 * at every third entry, and adds an equal-width text cell for each entry. An empty entry leaves a
 * blank cell with no click handler. null becomes the delete key, labelled from keyboard_delete.
 * Every other entry sends its digit through the listener.
 */
package com.evterix.epark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterix.epark.R;

/**
 * Number pad (1-9, 0 and delete) for the payment password; keys go to the
 * {@link CustomerKeyboardClickListener}.
 */
public class CustomerKeyboard extends LinearLayout {

    public interface CustomerKeyboardClickListener {
        void click(String number);

        void delete();
    }

    /**
     * The order is screen order, left to right and then top to bottom, so the blank sits bottom
     * left and delete bottom right.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", null};

    private CustomerKeyboardClickListener listener;

    public CustomerKeyboard(Context context) {
        this(context, null);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 52 dp in pixels, for example 156 px per row at density 3.
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Rows start at i = 0, 3, 6 and 9, so row is always set before the first button is
            // added to it.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            final String key = KEYS[i];
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(22);
            button.setTextColor(getResources().getColor(R.color.color_222222));
            button.setText(key == null ? getResources().getString(R.string.keyboard_delete) : key);
            if (key == null || !key.isEmpty()) {
                button.setOnClickListener(v -> {
                    // The listener is read at tap time, so it can be set after construction; taps
                    // made before then are dropped.
                    if (listener == null) {
                        return;
                    }
                    if (key == null) {
                        listener.delete();
                    } else {
                        listener.click(key);
                    }
                });
            }
            // Width 0 with weight 1 gives each key a third of the row.
            row.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnCustomerKeyboardClickListener(CustomerKeyboardClickListener listener) {
        this.listener = listener;
    }
}

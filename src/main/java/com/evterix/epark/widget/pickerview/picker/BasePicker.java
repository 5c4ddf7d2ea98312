/*
 * Builds a bottom-anchored dialog holding a vertical layout: a bar with cancel, title and confirm,
 * then a horizontal row to which subclasses append picker columns through addPicker. Cancel only
 * dismisses; confirm dismisses and then calls the subclass's onConfirm. Each new column goes
 * through the optional interceptor before it is added, so the interceptor can restyle both the
 * view and its layout params.
 */
package com.evterix.epark.widget.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.widget.pickerview.widget.PickerView;

/**
 * Bottom dialog with a top bar (cancel, title, confirm) above a row of {@link PickerView}
 * columns. Subclasses add the columns and say what confirm picks.
 */
public abstract class BasePicker {

    /** Styles each column as it is added. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    /** The bar above the columns. */
    public static class TopBar {
        private final TextView btnCancel;
        private final TextView titleView;
        private final TextView btnConfirm;

        /**
         * Children are added in the order cancel, title, confirm; the title has width 0 and weight
         * 1, so it fills whatever width the two buttons leave.
         */
        TopBar(Context context, LinearLayout bar) {
            // 16dp in pixels, e.g. 32px at density 2, used on all four sides of both buttons.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            btnCancel = button(context, bar, R.string.picker_cancel, pad);
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(context.getResources().getColor(R.color.color_222222));
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            btnConfirm = button(context, bar, R.string.picker_confirm, pad);
        }

        private static TextView button(Context context, LinearLayout bar, int text, int pad) {
            TextView b = new TextView(context);
            b.setText(text);
            b.setPadding(pad, pad, pad, pad);
            b.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            bar.addView(b);
            return b;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getBtnCancel() {
            return btnCancel;
        }
    }

    protected final Context context;
    private final Interceptor interceptor;
    private final Dialog pickerDialog;
    private final TopBar topBar;
    private final LinearLayout columns;

    protected BasePicker(Context context, Interceptor interceptor) {
        this.context = context;
        this.interceptor = interceptor;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(bar);
        topBar = new TopBar(context, bar);
        columns = new LinearLayout(context);
        root.addView(columns);
        pickerDialog = new Dialog(context);
        // Must come before setContentView, since Dialog refuses window features once content has
        // been added.
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setContentView(root);
        Window window = pickerDialog.getWindow();
        // With no window the dialog keeps its default look; otherwise it is made transparent,
        // anchored to the bottom and stretched to full width.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        topBar.btnCancel.setOnClickListener(v -> pickerDialog.dismiss());
        topBar.btnConfirm.setOnClickListener(v -> {
            pickerDialog.dismiss();
            onConfirm();
        });
    }

    /** Adds a column, styled by the interceptor. */
    protected PickerView addPicker() {
        PickerView pickerView = new PickerView(context);
        // Width 0 with weight 1 splits the row equally among the columns. The interceptor runs
        // before addView, so any change it makes to these params takes effect.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (interceptor != null) {
            interceptor.intercept(pickerView, params);
        }
        columns.addView(pickerView, params);
        return pickerView;
    }

    /**
     * Runs after confirm has dismissed the dialog; cancel never calls it.
     */
    protected abstract void onConfirm();

    public Dialog getPickerDialog() {
        return pickerDialog;
    }

    public TopBar getTopBar() {
        return topBar;
    }

    public void show() {
        pickerDialog.show();
    }
}

/*
 * Builds a Dialog around an inflated layout. setView must come before setOnClickListener and
 * getView, because both look up views in that layout. create then makes a new CommonDialog with
 * that view and applies the bottom placement and full width chosen earlier. The builder keeps the
 * last dialog it created so its own dismiss can close it; before create, dismiss does nothing.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evterix.epark.R;

/**
 * A dialog around any layout, made by its Builder: the layout is inflated by setView, so clicks can
 * be wired and views looked up before and after create.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.ep_dialog);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean fullWidth;
        private boolean fromBottom;
        private CommonDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /** As wide as the screen. */
        public Builder fullWidth() {
            fullWidth = true;
            return this;
        }

        /** At the bottom of the screen, sliding up. */
        public Builder fromBottom() {
            fromBottom = true;
            return this;
        }

        public Builder setView(int layoutId) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public View getView(int viewId) {
            return view.findViewById(viewId);
        }

        public CommonDialog create() {
            dialog = new CommonDialog(context);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // Bottom placement and full width are independent and can be combined.
            if (fromBottom) {
                window.setGravity(Gravity.BOTTOM);
                // The pop_add style supplies the window's enter and exit animations.
                window.setWindowAnimations(R.style.pop_add);
            }
            if (fullWidth) {
                // Only the width is forced; the height still follows the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}

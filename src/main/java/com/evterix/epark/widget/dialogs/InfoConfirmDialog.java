/*
 * A confirm dialog with a title, a message that can carry coloured highlights, an optional invite
 * block, and Cancel and Confirm buttons. The constructor inflates the layout, sizes the window and
 * wires both buttons, so the fluent setters can be chained straight after construction and before
 * show(). Each button first runs its optional callback and then dismisses the dialog. show()
 * limits the height of the two scroll areas once they have been laid out, so long text scrolls
 * instead of stretching the dialog.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evterix.epark.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoConfirmDialog extends Dialog {

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Public so callers can change these views directly, beyond what the setters offer.
     */
    public TextView tvTitle, tvMessage, tvCancel, tvConfirm;

    private ScrollView messageScroll;
    private LinearLayout inviteContentArea;
    private ScrollView inviteContentScroll;
    private TextView tvInviteInfoTitle;
    private TextView tvInviteContent;

    private OnClickListener onConfirm, onCancel;

    public InfoConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.info_confirm_dialog_layout);
        setCanceledOnTouchOutside(false);
        // Back press still closes the dialog, but a tap outside does not; neither path runs
        // onCancel, which only the Cancel button triggers.
        setCancelable(true);
        if (this.getWindow() != null) {
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // The dialog takes 80% of the screen width, for example 1080 px wide gives 864 px.
            params.width = (int)(displayMetrics.widthPixels * 0.8);
            this.getWindow().setAttributes(params);
        }
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);

        messageScroll = findViewById(R.id.messageScroll);
        inviteContentArea = findViewById(R.id.inviteContentArea);
        inviteContentScroll = findViewById(R.id.inviteContentScroll);
        tvInviteInfoTitle = findViewById(R.id.tvInviteInfoTitle);
        tvInviteContent = findViewById(R.id.tvInviteContent);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancel != null)
                    onCancel.onClick();
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirm != null)
                    onConfirm.onClick();
                dismiss();
            }
        });
    }

    public InfoConfirmDialog setTitleText(String title) {
        tvTitle.setText(title);
        return this;
    }

    public InfoConfirmDialog setMessage(String message) {
        // Text inside {{ }} markers loses its braces and is coloured black, so "Pay {{10}} now"
        // shows as "Pay 10 now" with "10" coloured.
        CharSequence styledText = parseStyledText(message, Color.BLACK);
        tvMessage.setText(styledText);
        return this;
    }

    public InfoConfirmDialog setInviteContent(String contentTitle, String content) {
        // The invite block only becomes visible once this is called.
        inviteContentArea.setVisibility(View.VISIBLE);
        tvInviteInfoTitle.setText(contentTitle);
        // A null or empty title hides its view, so no blank line is left above the content.
        tvInviteInfoTitle.setVisibility((contentTitle == null || contentTitle.length() == 0) ? View.GONE : View.VISIBLE);
        tvInviteContent.setText(content);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // These limits are in dp.
        capScrollHeight(messageScroll, 150);
        capScrollHeight(inviteContentScroll, 180);
    }

    private void capScrollHeight(ScrollView scroll, int maxDp) {
        // Posting defers the check until after layout, when getHeight() holds the measured height
        // rather than 0.
        scroll.post(() -> {
            // Converts dp to px with rounding: 150 dp at density 2.0 gives 300.5, which becomes
            // 300.
            int maxPx = (int)(maxDp * getContext().getResources().getDisplayMetrics().density + 0.5f);
            // The height is only reduced, never raised, so short content keeps its natural height.
            if (scroll.getHeight() > maxPx) {
                scroll.getLayoutParams().height = maxPx;
                scroll.setLayoutParams(scroll.getLayoutParams());
            }
        });
    }

    public InfoConfirmDialog setOnConfirm(OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public InfoConfirmDialog setOnCancel(OnClickListener onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    private CharSequence parseStyledText(String rawText, int textColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The reluctant group stops at the first closing "}}", so "{{a}} and {{b}}" gives two
        // separate spans.
        Pattern pattern = Pattern.compile("\\{\\{(.*?)\\}\\}");
        Matcher matcher = pattern.matcher(rawText);

        int lastIndex = 0;
        while (matcher.find()) {
            // Copies the plain text between the previous marker and this one.
            builder.append(rawText, lastIndex, matcher.start());

            int spanStart = builder.length();
            String colored = matcher.group(1);
            builder.append(colored);
            builder.setSpan(
                    new ForegroundColorSpan(textColor),
                    spanStart,
                    builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // The next plain segment starts after this marker's closing braces.
            lastIndex = matcher.end();
        }

        // Appends any text after the last marker, or the whole string if it has no markers.
        if (lastIndex < rawText.length()) {
            builder.append(rawText.substring(lastIndex));
        }

        return builder;
    }
}

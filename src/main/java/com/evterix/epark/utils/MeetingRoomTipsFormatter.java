package com.evterix.epark.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evterix.epark.R;

/** The notice of a bookable room type ("0" meeting room, "1" audio-visual, "2" multi-function, "3" roadshow). */
public class MeetingRoomTipsFormatter {

    /** The notice of type; empty for any other type. */
    public static CharSequence format(Context context, String type) {
        if ("0".equals(type)) {
            return context.getText(R.string.notify_meet_pay);
        } else if ("1".equals(type)) {
            return context.getText(R.string.notify_audio_pay);
        } else if ("2".equals(type)) {
            return context.getText(R.string.notify_function_pay);
        } else if ("3".equals(type)) {
            return context.getText(R.string.notify_roadshow_pay);
        }
        return "";
    }

    /** Shows the notice of type in container, which is hidden when there is none. */
    public static void bind(ViewGroup container, String type) {
        CharSequence tips = format(container.getContext(), type);
        container.removeAllViews();
        if (tips.length() == 0) {
            container.setVisibility(ViewGroup.GONE);
            return;
        }
        TextView text = new TextView(container.getContext());
        text.setText(tips);
        text.setTextColor(CommonUtil.getColor(R.color.color_666666));
        container.addView(text);
        container.setVisibility(ViewGroup.VISIBLE);
    }
}

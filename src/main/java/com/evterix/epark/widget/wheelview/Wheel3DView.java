package com.evterix.epark.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.evterix.epark.bean.MemberDetialsDiscountDto;

import java.util.List;

/**
 * {@link WheelView} drawn as a drum: entries shrink the further they are from the middle row.
 * With a time array beside the entries, a turn also tells the listener the id of the item
 * turned to ({@link OnWheelChangedListener#selectTimeArray}).
 */
public class Wheel3DView extends WheelView {

    private List<MemberDetialsDiscountDto> timeArray;

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Wheel3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The items behind the entries, index for index. */
    public void setTimeArray(List<MemberDetialsDiscountDto> timeArray) {
        this.timeArray = timeArray;
    }

    @Override
    protected void onIndexChanged(int oldIndex, int newIndex) {
        super.onIndexChanged(oldIndex, newIndex);
        if (onWheelChangedListener != null && timeArray != null && newIndex < timeArray.size()) {
            onWheelChangedListener.selectTimeArray(oldIndex, newIndex, timeArray.get(newIndex).getId());
        }
    }

    @Override
    protected float itemScale(float rowsFromMiddle) {
        double angle = Math.min(Math.abs(rowsFromMiddle) * Math.PI / 8, Math.PI / 2 - 0.3);
        return (float) Math.cos(angle);
    }
}

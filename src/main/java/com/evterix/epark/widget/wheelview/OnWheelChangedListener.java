package com.evterix.epark.widget.wheelview;

/**
 * Told when the user turns a {@link WheelView} to another entry.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView view, int oldIndex, int newIndex);

    /**
     * From a {@link Wheel3DView} with a time array: the entry turned to, with the id of the
     * time array's item at newIndex.
     */
    default void selectTimeArray(int oldIndex, int newIndex, String selectId) {
    }
}

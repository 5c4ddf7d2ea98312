package com.evterix.epark.widget.recyclerdrag;

/** An adapter whose rows ItemTouchHelperCallback moves, swipes away and lets go of. */
public interface ItemTouchHelperInter {
    void onItemDelete(int position);

    void onItemChange(int fromPosition, int toPosition);

    /** The drag or swipe of a row has ended. */
    void onClear();
}

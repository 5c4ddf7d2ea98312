package com.evterix.epark.widget;

import android.content.Context;

/** As SpacesItemDecoration: left, top and bottom space (in dp) around every row. */
public class SpaceItemDecoration extends SpacesItemDecoration {
    public SpaceItemDecoration(Context context, int leftDp, int topDp, int bottomDp) {
        super(context, leftDp, topDp, bottomDp);
    }
}

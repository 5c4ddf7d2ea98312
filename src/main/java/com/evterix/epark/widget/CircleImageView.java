/*
 * Gives the library's round image view a name in this package, and each constructor passes its
 * arguments straight to the library's matching one.
 */
package com.evterix.epark.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A round image: de.hdodenhof's CircleImageView under the app's own name. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

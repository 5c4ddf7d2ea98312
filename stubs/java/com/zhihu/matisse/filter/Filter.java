/* Stand-in for Matisse's Filter (not served): a rule a picked file must pass. */
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {
    /** True when the picked file at uri may be used. */
    public abstract boolean accept(Context context, Uri uri);
}

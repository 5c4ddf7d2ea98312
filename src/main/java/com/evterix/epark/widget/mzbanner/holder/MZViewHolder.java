package com.evterix.epark.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one page's view of an MZBannerView, then fills it with that page's data. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}

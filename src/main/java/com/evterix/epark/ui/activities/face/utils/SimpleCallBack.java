package com.evterix.epark.ui.activities.face.utils;

/**
 * Hands one result back, e.g. the card type picked in CardTypeFragmentDialog.
 */
public interface SimpleCallBack<T> {
    void onResult(T result);
}

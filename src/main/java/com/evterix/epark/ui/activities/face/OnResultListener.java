/*
 * A generic callback pair for an asynchronous operation: onResult delivers a value of type T, and
 * onError delivers a FaceException.
 */
package com.evterix.epark.ui.activities.face;

import com.evterix.epark.ui.activities.face.exception.FaceException;

public interface OnResultListener<T> {
    /**
     *  成功回调
     * @param result
     */
    void onResult(T result);

    /**
     * 错误回调
     */
    void onError(FaceException error);
}

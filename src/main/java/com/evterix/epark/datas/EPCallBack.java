package com.evterix.epark.datas;

/**
 * 请求结果回调: the models hand a reply (or a downloaded file) to onSuccess, and a failure's message
 * to onFaild.
 */
public interface EPCallBack<T> {
    void onSuccess(T t);

    void onFaild(String msg);
}

/*
 * Receives a payment outcome as one of the PayCallBaceIntance codes.
 */
package com.evterix.epark.payutil;

public interface PayCallBackListener {
    void onPayCallBack(int callback);
}

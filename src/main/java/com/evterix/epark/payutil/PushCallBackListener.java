/*
 * Receives a page name through the static PayCallBaceIntance push listener.
 */
package com.evterix.epark.payutil;

public interface PushCallBackListener {
    void pushPageName(String pageName);
}

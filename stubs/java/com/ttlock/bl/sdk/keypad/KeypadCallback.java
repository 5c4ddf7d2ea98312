/*
 * Stand-in for the lock/meter SDK's KeypadCallback (no registry serves it): the end of a keypad initialisation.
 */
package com.ttlock.bl.sdk.keypad;

import com.ttlock.bl.sdk.keypad.model.KeypadError;

public interface KeypadCallback {
    void onInitKeypadSuccess(String featureValue);

    void onFail(KeypadError error);
}

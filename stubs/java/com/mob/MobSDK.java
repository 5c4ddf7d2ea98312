/*
 * Stand-in for MobSDK (the share and deep-link SDKs' base), which no registry serves: it keeps the
 * user's privacy consent and gives the application context.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    /** The running application. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

/* Stand-in for the JPush client SDK (see JPushInterface): how a push notification looks. */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    private final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}

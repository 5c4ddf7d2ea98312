/*
 * Stand-in for MobLink (deep links into the app), which no registry serves. A link's last path
 * segment is the scene's path and its query parameters the scene's params; the screen that
 * receives the link gets them through onReturnSceneData.
 */
package com.mob.moblink;

import android.content.Intent;
import android.net.Uri;

public class MobLink {
    public static void updateNewIntent(Intent intent, Object activity) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !(activity instanceof SceneRestorable)) {
            return;
        }
        Scene scene = new Scene();
        scene.path = uri.getLastPathSegment();
        for (String name : uri.getQueryParameterNames()) {
            scene.params.put(name, uri.getQueryParameter(name));
        }
        ((SceneRestorable) activity).onReturnSceneData(scene);
    }
}

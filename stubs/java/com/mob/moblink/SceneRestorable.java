/* Stand-in for MobLink (see MobLink): a screen that opens the page a deep link asks for. */
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}

/* Stand-in for MobLink (see MobLink): the page a deep link asks for, with its parameters. */
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public String path;
    public HashMap<String, Object> params = new HashMap<>();

    @Override
    public String toString() {
        return "Scene{path=" + path + ", params=" + params + "}";
    }
}

/*
 * Lazily created single holder of one ConsoleConfig; getInstance is synchronized, so concurrent
 * first calls still build only one instance, and the context argument is not used.
 */
package com.evterix.epark.ui.activities.face.manager;

import android.content.Context;

import com.evterix.epark.ui.activities.face.model.ConsoleConfig;

/**
 * Holds the face check's settings for the whole app.
 */
public class ConsoleConfigManager {
    private static ConsoleConfigManager instance;
    private final ConsoleConfig config = new ConsoleConfig();

    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager();
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}

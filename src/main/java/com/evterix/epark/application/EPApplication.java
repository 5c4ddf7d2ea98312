package com.evterix.epark.application;

import android.app.Application;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The app. Nothing that needs the user's consent starts here: the push and share SDKs start from
 * the splash screen once the agreement is confirmed.
 */
public class EPApplication extends Application {
    private static EPApplication instance;

    public static EPApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The app's version name, e.g. "1.0" (empty when unknown). */
    public static String appVersion() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The folder downloads are kept in, ending in "/". */
    public static String getFileUrl() {
        File dir = instance.getExternalFilesDir(null);
        if (dir == null) {
            dir = instance.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }
}

package com.evterix.epark.utils;

import android.content.pm.PackageInfo;

import com.evterix.epark.application.EPApplication;

import java.io.File;

public class ApkCheckUtils {
    /** True when path holds a whole install package of this app. */
    public static boolean isLegalApk(String path) {
        if (!new File(path).isFile()) {
            return false;
        }
        EPApplication app = EPApplication.getInstance();
        PackageInfo info = app.getPackageManager().getPackageArchiveInfo(path, 0);
        return info != null && app.getPackageName().equals(info.packageName);
    }
}

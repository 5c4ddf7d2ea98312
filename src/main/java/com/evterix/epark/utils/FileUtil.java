package com.evterix.epark.utils;

import java.io.File;

public class FileUtil {
    /** The file at path; null for an empty path. */
    public static File getFileByPath(String path) {
        return StringUtil.isNullOrEmpty(path) ? null : new File(path);
    }
}

package com.evterix.epark.utils;

public class StringUtil {
    /** True for null, "" and text of blanks only. */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}

package com.evterix.epark.utils;

public class StringUtil {
    /** True for null, "" and text of blanks only. */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    /** For a value of another type: null and false count as empty, else its text is checked. */
    public static boolean isNullOrEmpty(Object value) {
        return value == null || Boolean.FALSE.equals(value) || isNullOrEmpty(value.toString());
    }
}

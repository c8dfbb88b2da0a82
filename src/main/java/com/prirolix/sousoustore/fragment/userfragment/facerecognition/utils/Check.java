/*
 * Treats null, empty or whitespace-only text, and the word null in any case after trimming, as
 * empty.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

/**
 * 字符串判空
 */
public class Check {

    private Check() {
    }

    /**
     * null、空串或 "null" 视为空
     */
    public static boolean IsStringNULL(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }
}

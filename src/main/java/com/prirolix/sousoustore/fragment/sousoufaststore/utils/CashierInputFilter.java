/*
 * An InputFilter for money amounts that builds the text the edit would produce and checks it
 * against the decimal format and a maximum. Returning null accepts the edit, and returning ""
 * drops the inserted text. Returning dest.subSequence(dstart, dend) puts the replaced text back,
 * so the field stays unchanged.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数点后最多两位，整数部分不能以多个 0 开头，金额不超过 MAX_VALUE。
 */
public class CashierInputFilter implements InputFilter {

    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // Deletions have an empty source, so they pass through with nothing inserted.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        if (!sourceText.matches("[0-9.]+")) {
            return "";
        }
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (result.startsWith(POINTER)) {
            return "";
        }
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex >= 0) {
            if (result.indexOf(POINTER, pointIndex + 1) >= 0) {
                return "";
            }
            // Example: "12.3" plus "45" gives "12.345", which has three decimals, so the edit is
            // undone.
            if (result.length() - pointIndex - 1 > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }
        String integerPart = pointIndex >= 0 ? result.substring(0, pointIndex) : result;
        // Rejects "05" or "007" but keeps "0" and "0.5".
        if (integerPart.length() > 1 && integerPart.startsWith(ZERO)) {
            return "";
        }
        try {
            if (Double.parseDouble(result) > MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}

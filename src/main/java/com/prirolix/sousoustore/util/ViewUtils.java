/*
 * Gives an EditText hint its own size by spanning the whole hint text with an AbsoluteSizeSpan, so
 * typed text keeps the view's text size.
 */
package com.prirolix.sousoustore.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * 输入框提示文字字号
 */
public class ViewUtils {

    /**
     * 把提示文字设为 14sp（不影响输入文字的字号）
     */
    public static void setHitSice(String hint, EditText editText) {
        SpannableString ss = new SpannableString(hint);
        // The true flag reads 14 as density-independent pixels rather than raw pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }
}

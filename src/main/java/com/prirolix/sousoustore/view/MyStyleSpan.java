/*
 * A StyleSpan that also turns on fake bold whenever its style includes BOLD, so text looks bold
 * even when the typeface has no bold face.
 */
package com.prirolix.sousoustore.view;

import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * 字形样式（如加粗）Span，加粗时同时开启伪粗体，部分字体没有粗体字形时也能显示加粗
 */
public class MyStyleSpan extends StyleSpan {

    public MyStyleSpan(int style) {
        super(style);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if ((getStyle() & android.graphics.Typeface.BOLD) != 0) {
            ds.setFakeBoldText(true);
        }
    }
}

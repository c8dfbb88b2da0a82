/*
 * Gives the search-tag package its own FlowLayout type by extending tview.TagFlowLayout, so it
 * wraps children into rows and can also take tags; the constructors only forward their arguments.
 */
package com.prirolix.sousoustore.view.searchtag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局（搜索历史标签用）：布局与标签逻辑都在 tview 包。
 * searchtag.TagFlowLayout 继承本类，故本类直接继承 tview.TagFlowLayout，未设置 TagAdapter 时就是普通的流式布局。
 */
public class FlowLayout extends com.prirolix.sousoustore.view.tview.TagFlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * The same send-and-close input dialog as its parent, built for the viewer-side activity. It
 * passes a null LiveActivity to the parent constructor, which builds the whole layout.
 */
package com.prirolix.sousoustore.view.customviews;

import android.content.Context;

import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveJoinActivity;

/**
 * 直播间（观众端）底部的文字输入框：输入文字后点“发送”，交给 OnTextSendListener，然后关闭（实现见 InputTextMsgDialog）
 */
public class InputTextMsgDialogJoin extends InputTextMsgDialog {

    public InputTextMsgDialogJoin(Context context, int theme, LiveJoinActivity activity) {
        super(context, theme, (LiveActivity) null);
    }
}

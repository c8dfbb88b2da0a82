/*
 * A text message, built from a received SDK message, a string, an editable or a saved draft. Shown
 * text and summary both come from getString, which joins the Text elements in order. Shown text is
 * white on the user's own messages and dark gray on others.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.TypedValue;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.newsoulive.adapter.ChatAdapter;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        msgType = "textMessage";
        this.message = message;
    }

    public TextMessage(String s) {
        msgType = "textMessage";
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
    }

    /**
     * Delegates to the String constructor, so the text is captured once and later edits to s do
     * not change the message.
     */
    public TextMessage(Editable s) {
        this(s.toString());
    }

    /**
     * 由草稿构造（只取其中的文本）
     */
    public TextMessage(TIMMessageDraft draft) {
        msgType = "textMessage";
        message = new TIMMessage();
        // Every draft element is copied in order, not just the text ones. getString later skips
        // the non-text elements when the message is shown or summarised.
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /**
     * 拼接元素中的全部文本
     */
    public static String getString(List<TIMElem> elems, Context context) {
        // Only Text elements contribute, concatenated in list order. Example: Text "hi", Face,
        // Text "!" gives "hi!". A message made only of Face elements gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (TIMElem elem : elems) {
            if (elem.getType() == TIMElemType.Text) {
                builder.append(((TIMTextElem) elem).getText());
            }
        }
        return builder.toString();
    }

    /**
     * Copies the message elements into a list in index order, so getString can iterate them.
     */
    private List<TIMElem> getElems() {
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            elems.add(message.getElement(i));
        }
        return elems;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, boolean isMerchant) {
        clearView(viewHolder, isMerchant);
        TextView tv = new TextView(CaughtApplication.getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // White on the user's own messages and dark gray on others. isSelf comes from Message.
        tv.setTextColor(isSelf() ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        tv.setText(getString(getElems(), context));
        getBubbleView(viewHolder, isMerchant).addView(tv);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // The summary is the same concatenated text that the bubble shows, so face-only messages
        // give an empty summary.
        return getString(getElems(), CaughtApplication.getContext());
    }

    @Override
    public void save() {
        // 文本消息无需本地保存
    }
}

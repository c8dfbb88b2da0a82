// Stand-in for the Tencent IM SDK (com.tencent.TIM*, not served by any registry): only the members this app calls.
// No IM server is reached: nobody is logged in, sends and profile calls report failure, state is kept in memory.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A chat with one peer; keeps its draft and local messages in memory. */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private TIMMessageDraft draft;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public long getUnreadMessageNum() {
        return 0;
    }

    public void setReadMessage() {
    }

    /** Without a login the message is kept locally, marked as failed, and the callback reports the error. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        msg.setConversation(this);
        msg.setStatus(TIMMessageStatus.SendFail);
        if (!messages.contains(msg)) {
            messages.add(msg);
        }
        if (callback != null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
        }
    }

    /** Online messages are not stored; without a login they fail. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        msg.setConversation(this);
        msg.setStatus(TIMMessageStatus.SendFail);
        if (callback != null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
        }
    }

    /** Up to count local messages older than lastMsg (all when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> result = new ArrayList<>();
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        if (end < 0) {
            end = messages.size();
        }
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(messages.get(i));
        }
        if (callback != null) {
            callback.onSuccess(Collections.unmodifiableList(result));
        }
    }

    boolean hasLocalMessages() {
        return !messages.isEmpty();
    }

    void removeLocal(TIMMessage msg) {
        messages.remove(msg);
    }

    void clearLocal() {
        messages.clear();
        draft = null;
    }
}

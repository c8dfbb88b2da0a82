// Stand-in for the Tencent IM SDK (com.tencent.TIM*, not served by any registry): only the members this app calls.
// No IM server is reached: nobody is logged in, sends and profile calls report failure, state is kept in memory.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** A message built locally: elements, time, status; the sender is the (empty) login user. */
public class TIMMessage {

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final List<TIMElem> elems = new ArrayList<>();
    private final long uniqueId = NEXT_ID.getAndIncrement();
    private long timestamp = System.currentTimeMillis() / 1000;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return true;
    }

    public String getSender() {
        return TIMManager.getInstance().getLoginUser();
    }

    /** No profile is known without a login. */
    public TIMUserProfile getSenderProfile() {
        return null;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        if (conversation != null) {
            conversation.removeLocal(this);
        }
        return true;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }
}

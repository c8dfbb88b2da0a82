// Stand-in for the Tencent IM SDK (com.tencent.TIM*, not served by any registry): only the members this app calls.
// No IM server is reached: nobody is logged in, sends and profile calls report failure, state is kept in memory.
package com.tencent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Entry point of the IM stand-in: nobody is logged in, conversations live in memory. */
public class TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final String DESC_NOT_LOGGED_IN = "not logged in (IM service unavailable)";

    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private boolean friendshipStorage;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Identifier of the logged-in user; empty while nobody is logged in. */
    public String getLoginUser() {
        return "";
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Conversations that hold at least one local message. */
    public synchronized long getConversationCount() {
        return listed().size();
    }

    public synchronized TIMConversation getConversationByIndex(long index) {
        return listed().get((int) index);
    }

    private List<TIMConversation> listed() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations.values()) {
            if (conversation.hasLocalMessages()) {
                list.add(conversation);
            }
        }
        return list;
    }

    public synchronized boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.remove(type + "/" + peer);
        if (conversation != null) {
            conversation.clearLocal();
        }
        return true;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void enableFriendshipStorage(boolean enable) {
        this.friendshipStorage = enable;
    }
}

/*
 * Drives one chat screen for a single conversation, chosen by type and peer id. start() subscribes
 * to MessageEvent and RefreshEvent, loads the newest page of history and shows any draft. stop()
 * unsubscribes and should be paired with every start(). Sent messages are published through
 * MessageEvent so the screen shows them at once. Incoming messages are filtered to this
 * conversation, shown and marked read, while a RefreshEvent clears the screen and reloads from the
 * newest page.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.presenter;

import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.RefreshEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ChatView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMValueCallBack;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 聊天界面逻辑：收发消息、分页拉取历史消息、草稿与已读
 */
public class ChatPresenter implements Observer {

    // 每次拉取的消息条数
    private static final int LAST_MESSAGE_NUM = 20;

    private ChatView view;
    private TIMConversation conversation;
    /**
     * Guards against overlapping history requests. It is set before the request and cleared in
     * both callbacks.
     */
    private boolean isGetingMessage = false;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        // The SDK conversation handle is fixed for this presenter's lifetime. All sends, drafts
        // and reads go through it.
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /**
     * 开始监听消息，显示草稿并加载最近的消息
     */
    public void start() {
        // Observers are registered before the first load, so messages arriving while history loads
        // are still delivered to the view.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null);
        if (conversation.hasDraft()) {
            view.showDraft(conversation.getDraft());
        }
    }

    /**
     * 停止监听
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * 发送消息；发送中的消息先显示出来，结果回调界面
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                // 刷新发送状态
                MessageEvent.getInstance().onNewMessage(null);
                view.onSendMessageSuccess(msg);
            }
        });
        // Published right after the send starts, so observers show the message before its result
        // arrives. Chat observers for other conversations ignore it by peer and type.
        MessageEvent.getInstance().onNewMessage(message);
    }

    /**
     * 发送在线消息（如“正在输入”），不保存、不显示
     */
    public void sendOnlineMessage(final TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Online messages report failures through the same view callback as normal sends.
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }

    /**
     * 保存草稿，null 表示清除草稿
     */
    public void saveDraft(TIMMessage message) {
        // The old draft is cleared first, so a null or element-less message leaves no draft
        // behind.
        conversation.setDraft(null);
        if (message != null && message.getElementCount() > 0) {
            TIMMessageDraft draft = new TIMMessageDraft();
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                // All elements are copied into the draft in order, whatever their type.
                draft.addElem(elem);
            }
            conversation.setDraft(draft);
        }
    }

    /**
     * 拉取 message 之前的一页历史消息，null 表示从最新开始
     */
    public void getMessage(TIMMessage message) {
        // A call made while a page is loading is dropped, not queued. During fast scrolling, only
        // one request runs until a callback resets the flag.
        if (isGetingMessage) return;
        isGetingMessage = true;
        conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isGetingMessage = false;
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                isGetingMessage = false;
                // The page is handed to the view as the SDK delivered it; its order is not changed
                // here.
                view.showMessage(timMessages);
            }
        });
    }

    /**
     * 设置会话为已读
     */
    public void readMessages() {
        conversation.setReadMessage();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            TIMMessage msg = (TIMMessage) data;
            // A null message passes this filter and reaches the view as null. Otherwise both the
            // peer and the conversation type must match this chat.
            if (msg == null || (msg.getConversation().getPeer().equals(conversation.getPeer())
                    && msg.getConversation().getType() == conversation.getType())) {
                view.showMessage(msg);
                // Every matching or null notification marks the whole conversation read, including
                // messages this user just sent.
                readMessages();
            }
        } else if (observable instanceof RefreshEvent) {
            // The screen is cleared first and then refetched from the newest page. If a fetch is
            // already running, getMessage returns early and nothing new is loaded.
            view.clearAllMessage();
            getMessage(null);
        }
    }
}

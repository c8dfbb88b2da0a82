/*
 * Feeds the conversation list screen. The constructor subscribes to MessageEvent and RefreshEvent
 * right away, so stop() must be called when the screen goes away. getConversation hands the view
 * every non-system conversation, then asks each one for its latest message, which arrives later
 * through updateMessage. Live events pass each message, or null, straight to updateMessage, and
 * refresh requests go to refresh().
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.presenter;

import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.RefreshEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ConversationView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话列表逻辑：读取本地会话，把每个会话的最后一条消息交给界面；
 * 新消息到达时通知界面更新，刷新事件时通知界面刷新。
 */
public class ConversationPresenter implements Observer {

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        // 注册消息和刷新监听
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        this.view = view;
    }

    /**
     * 停止监听（界面销毁时调用）
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            // The data is cast straight to TIMMessage and can be null, because ChatPresenter
            // publishes null after a send succeeds. The view receives it unchanged.
            view.updateMessage((TIMMessage) data);
        } else if (observable instanceof RefreshEvent) {
            view.refresh();
        }
    }

    /**
     * 获取会话列表（不含系统会话）；每个会话的最后一条消息随后通过 updateMessage 送达
     */
    public void getConversation() {
        List<TIMConversation> result = new ArrayList<>();
        long count = TIMManager.getInstance().getConversationCount();
        // Walks every conversation by index and skips System ones. With 3 conversations of which
        // one is System, initView receives 2.
        for (long i = 0; i < count; i++) {
            TIMConversation conversation = TIMManager.getInstance().getConversationByIndex(i);
            if (conversation.getType() == TIMConversationType.System) continue;
            result.add(conversation);
        }
        // initView runs even for an empty list. For an empty list, emptyMessage is then called and
        // no message requests are started.
        view.initView(result);
        if (result.isEmpty()) {
            view.emptyMessage();
            return;
        }
        for (TIMConversation conversation : result) {
            // One asynchronous request per conversation for its single latest message, with null
            // as the starting point. Results can arrive in any order, and each is pushed
            // separately. Errors are ignored, so that conversation gets no last message from this
            // call.
            conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    // An empty result produces no update for that conversation.
                    if (timMessages.size() > 0) {
                        view.updateMessage(timMessages.get(0));
                    }
                }
            });
        }
    }

    /**
     * 删除会话及其本地消息
     *
     * @return 是否删除成功
     */
    public boolean delConversation(TIMConversationType type, String id) {
        // Returns the SDK's result directly; this presenter keeps no list to update.
        return TIMManager.getInstance().deleteConversationAndLocalMsgs(type, id);
    }
}

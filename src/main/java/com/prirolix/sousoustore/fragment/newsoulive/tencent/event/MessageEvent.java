/*
 * A lazily created singleton that relays chat messages to its observers. Creating it registers it
 * with the SDK as a new-message listener, and each incoming message is then published to observers
 * one at a time. Local code also publishes through onNewMessage, both for a message being sent and
 * for a null that only signals a change.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.event;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 消息通知事件：注册为 IM 新消息监听，把每条新消息转发给观察者（会话列表、聊天界面）。
 * getInstance() 首次调用时完成注册。onNewMessage(null) 表示只需刷新。
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static volatile MessageEvent instance;

    /**
     * Registration happens once per instance. After clear(), the next getInstance() builds a fresh
     * instance and registers that one too.
     */
    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            // Observable drops a notifyObservers call unless setChanged was called just before.
            // Setting it inside the loop makes sure every message in the batch reaches every
            // observer.
            setChanged();
            notifyObservers(item);
        }
        return false;
    }

    /**
     * 主动通知新消息（如自己发送的消息）
     */
    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }

    /**
     * 清理：退出登录时调用
     */
    public void clear() {
        // Only the static reference is cleared. The next getInstance() creates and registers a new
        // instance.
        instance = null;
    }
}

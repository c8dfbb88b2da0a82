/*
 * A lazily created singleton that ChatPresenter and ConversationPresenter observe. Calling
 * onRefresh makes them reload their data.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.event;

import java.util.Observable;

/**
 * 刷新事件：会话或消息需要整体重新加载时通知观察者
 */
public class RefreshEvent extends Observable {

    private static volatile RefreshEvent instance;

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }

    public void onRefresh() {
        // Without setChanged, notifyObservers does nothing. Observers receive null as the data
        // argument.
        setChanged();
        notifyObservers();
    }
}

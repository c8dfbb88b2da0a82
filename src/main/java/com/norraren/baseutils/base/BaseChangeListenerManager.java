/*
 * A process-wide, lazily created registry that relays an int code, optionally with a list of maps,
 * to every registered listener. Delivery is synchronous, on the caller's thread, in registration
 * order.
 */
package com.norraren.baseutils.base;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 数据变化通知：注册的监听者都会收到 sendBroadCastNotifyDataSetChanged 发出的标识
 */
public class BaseChangeListenerManager {
    private static BaseChangeListenerManager instance;
    /**
     * Copy-on-write, so a listener may register or unregister during a broadcast without breaking
     * the loop; that broadcast still reaches the listeners that were present when it began.
     */
    private final List<BaseChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized BaseChangeListenerManager getInstance() {
        if (instance == null) {
            instance = new BaseChangeListenerManager();
        }
        return instance;
    }

    public void registerListener(BaseChangeListener listener) {
        // contains uses equals, so the same listener added twice is kept only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(BaseChangeListener listener) {
        listeners.remove(listener);
    }

    public void sendBroadCastNotifyDataSetChanged(int code) {
        for (BaseChangeListener listener : listeners) {
            listener.notifyDataSetChanged(code);
        }
    }

    public void sendBroadCastNotifyDataSetChanged(int code, List<Map<String, String>> list) {
        for (BaseChangeListener listener : listeners) {
            listener.notifyDataSetChanged(code, list);
        }
    }
}

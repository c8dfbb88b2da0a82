/*
 * Process-wide observer registry. Listeners register and unregister, and sendBroadCastItem passes
 * the same four strings to each registered listener in registration order. Listeners stay
 * referenced until they unregister.
 */
package com.prirolix.sousoustore.fragment.newsoulive.changeinterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 观察者的具体实现
 */
public class IResultListenerManager {
    /**
     * The copy-on-write list iterates a snapshot, so a listener may unregister during a broadcast
     * without a ConcurrentModificationException.
     */
    private List<IResultListener> iListenerList = new CopyOnWriteArrayList<>();
    public static IResultListenerManager listenerManager;

    /**
     * Creates the single instance on first call and returns it afterwards.
     */
    public static IResultListenerManager getInstance(){
        if (null==listenerManager){
            listenerManager = new IResultListenerManager();
        }
        return listenerManager;
    }
    //注册监听
    public void registerListtener(IResultListener listener){
        // Duplicates are allowed: registering the same listener twice makes it run twice per
        // broadcast.
        iListenerList.add(listener);
    }

    //注销监听
    public void unRegisterListener(IResultListener listener){
        // Removes only the first occurrence, so a listener registered twice needs two calls.
        if (iListenerList.contains(listener)){
            iListenerList.remove(listener);
        }
    }

    //通知所有监听者
    public void sendBroadCastItem(String usercount,String type,String pay_sum,String order_id){
        // Runs on the caller's thread; an exception thrown by one listener stops the remaining
        // ones.
        for (IResultListener listener : iListenerList){
            listener.onResult(usercount,type,pay_sum,order_id);
        }
    }
}

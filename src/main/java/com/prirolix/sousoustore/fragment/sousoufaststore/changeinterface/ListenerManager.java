/*
 * Same registry pattern as INewListenerManager, but for IListener: each sendBroadCast method calls
 * its matching IListener method on every registered listener, passing the arguments through
 * unchanged. Registration order sets delivery order, and only listeners registered on the same
 * instance, normally the one from getInstance, are reached.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
    private List<IListener> iListenerList = new CopyOnWriteArrayList<IListener>();


    public static ListenerManager listenerManager = null;

    public static ListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    public ListenerManager() {
    }

    public void registerListtener(IListener notifyListener) {
        // Adding the same listener twice makes it receive every broadcast twice.
        iListenerList.add(notifyListener);
    }

    public void unRegisterListener(IListener notifyListener) {
        // List.remove drops only the first occurrence, so a listener registered twice needs two
        // calls to leave.
        if (iListenerList.contains(notifyListener)) {
            iListenerList.remove(notifyListener);
        }
    }

    public void sendBroadCastItem(int num,int Position,int postionshop,int type) {
        for (IListener temp : iListenerList) {
            temp.notifyAllActivity(num,Position,postionshop,type);
        }
    }
    public void sendBroadCastAllNum(String shopid) {
        for (IListener temp : iListenerList) {
                temp.notifyAllActivityNum(shopid);
        }
    }

    public void sendBroadCastReStartData(int num) {
        for (IListener temp : iListenerList) {
                temp.reStartData(num);
        }
    }
    public void sendBroadCastStartHandleListener(int n) {
        for (IListener temp : iListenerList) {
                temp.startHandleListener(n);
        }
    }

}

/*
 * Holds INewListener callbacks and passes each changeNumber to all of them in registration order.
 * getInstance lazily creates one shared instance, but the public constructor can make others, each
 * with its own independent list.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class INewListenerManager {
    private List<INewListener> iNewListenerList = new CopyOnWriteArrayList<INewListener>();


    public static INewListenerManager iNewListenerManager = null;

    public static INewListenerManager getInstance() {
        if (iNewListenerManager == null) {
            iNewListenerManager = new INewListenerManager();
        }
        return iNewListenerManager;
    }

    public INewListenerManager() {
    }

    public void registerListtener(INewListener notifyListener) {
        iNewListenerList.add(notifyListener);
    }

    public void unRegisterListener(INewListener notifyListener) {
        if (iNewListenerList.contains(notifyListener)) {
            iNewListenerList.remove(notifyListener);
        }
    }

    public void sendBroadCastNotifi(int changeNumber) {
        // Loops over a snapshot, so a listener may unregister mid-broadcast; an exception from one
        // listener stops delivery to later ones.
        for (INewListener temp : iNewListenerList) {
            temp.notifi(changeNumber);
        }
    }
}

/*
 * Single callback INewListenerManager invokes on each registered listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface;

public interface  INewListener {
    void notifi(int changeNumber);
}

/*
 * Callback contract that ListenerManager fans out to every registered listener, one method per
 * broadcast kind.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface;

public interface IListener{
    void notifyAllActivity(int num,int Position,int postionshop,int stype);
    void notifyAllActivityNum(String shopid);

    void reStartData(int num);
    void startHandleListener(int type);

}

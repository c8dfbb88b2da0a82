/*
 * Callback that takes a float percentage with a close flag, and an int telling which one is meant.
 */
package com.prirolix.sousoustore.newhome.presenhters;

public interface ViewSetMager {

    void onSetMager(float percentages, boolean isCloose);

    void SendFragmentMessage(int whichOne);
}

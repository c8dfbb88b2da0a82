/*
 * Callback that sends a fragment an int telling it which one is meant.
 */
package com.prirolix.sousoustore.newhome.presenhters;

public interface SendFragmentListener {

    void SendFragmentMessage(int whichOne);

}

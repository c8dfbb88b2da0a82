/*
 * One no-argument callback that signals a time-end event to the implementer.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

public interface CountDownTextView {
    void timeEnd();
}

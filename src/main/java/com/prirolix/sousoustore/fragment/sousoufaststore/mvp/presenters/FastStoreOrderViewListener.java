/*
 * Plain callback interface that does not extend IResult, passing one integer height and separate
 * open and close notifications.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

public interface FastStoreOrderViewListener {
    void onAssignHeight(int h);

    void viewOnOpen();

    void viewOnClose();
}

/*
 * Views implement these two calls to show and cancel their dialog.
 */
package com.norraren.allpeoplesavemoney.base;

public interface BaseView {
    void showDialog();

    void cancleDialog();
}

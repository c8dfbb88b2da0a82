/*
 * Loading state, a list shown from a raw string, and a call to show a delete button.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

public interface ShoppCartView {

    void showLoading();

    void hideLoading();

    void showListView(String data);

    void showDeleteBtn();
}

/*
 * Loading indicators, string-based info and grid updates, and a call that finishes the screen.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

public interface OrderEvaluateView {

    void showLoading();

    void hideLoading();

    void showEvaluateInfo(String info);

    void updateGridView(String info);

    void finishActivity();
}

/*
 * Loading state, list updates with an isReflash flag, and history callbacks; showHistoryRecord is
 * overloaded with and without a keyword.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

public interface SearchStoreView {

    void showLoading();

    void hideLoading();

    void updateListView(String info, boolean isReflash);

    void updateHistoryView(boolean isClick);

    void showHistoryRecord(String keyword);

    void showHistoryRecord();
}

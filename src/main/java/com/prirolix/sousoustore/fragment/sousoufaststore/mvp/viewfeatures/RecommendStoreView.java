/*
 * Shows or hides loading, and refreshes a list from a raw info string.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

public interface RecommendStoreView {

    void showLoading();

    void hideLoading();

    void updateListView(String info);
}

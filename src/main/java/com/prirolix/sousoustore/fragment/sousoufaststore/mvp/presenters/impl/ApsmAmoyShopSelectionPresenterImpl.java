/*
 * Loads a sort list and a paged goods list for a shop-selection screen and passes the parsed
 * replies to the view. Each request method builds a PublicEmotionSuperParams request tagged with
 * its own request code, gives it this presenter and posts it. The reply comes back through
 * handleResult or handleFailure, and both of them cancel the dialog. handleResult picks the Gson
 * model type by request code, so the code set in each request method must match one of its
 * branches.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmAmoyShopSelectionModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmAmoyShopSelectionSortListModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.ApsmAmoyShopSelectionPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.ApsmAmoyShopSelectionView;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import static com.norraren.httpmodule.code.RequestCode.SSINDEX_GETTXPGOODSLIST;
import static com.norraren.httpmodule.code.RequestCode.SSINDEX_GETTXPGOODSSORTLIST;

public class ApsmAmoyShopSelectionPresenterImpl implements ApsmAmoyShopSelectionPresenter {
    private Context mContext;
    private ApsmAmoyShopSelectionView mView;

    public ApsmAmoyShopSelectionPresenterImpl(Context mContext, ApsmAmoyShopSelectionView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getSortIdListInfo() {
        mView.showDialog();
        String url = "https://api.shop.example/Soustore/SsIndex/getTxpGoodsSortList";
        PublicEmotionSuperParams supperListRichTextHttp = new PublicEmotionSuperParams(url, this, SSINDEX_GETTXPGOODSSORTLIST, mContext);
        supperListRichTextHttp.post();
    }

    @Override
    public void getGoodsListInfo(Map<String, String> params) {
        // Only the first page shows the dialog, so loading further pages stays silent. For
        // example, page "2" skips it, while handleResult still cancels the dialog.
        // TextUtils.equals treats a missing page key (null) as not equal, so no dialog is shown in
        // that case either.
        if (TextUtils.equals("1", params.get("page")))
            mView.showDialog();
        String url = "https://api.shop.example/Soustore/SsIndex/getTxpGoodsList";
        PublicEmotionSuperParams supperListRichTextHttp = new PublicEmotionSuperParams(url, this, SSINDEX_GETTXPGOODSLIST, mContext);
        supperListRichTextHttp.setOneParams("page", params.get("page"));
        supperListRichTextHttp.setTwoParams("sort_id", params.get("sort_id"));
        supperListRichTextHttp.post();
    }

    @Override
    public void handleFailure(String message, RequestCode mRequestCode) {
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode mRequestCode) {
        // The dialog is cancelled before parsing and for either request code, so it closes even
        // when the reply matches neither branch.
        mView.cancleDialog();
        Gson gson = new Gson();
        if (SSINDEX_GETTXPGOODSSORTLIST.equals(mRequestCode)) {
            ApsmAmoyShopSelectionSortListModel sortList = gson.fromJson(result, ApsmAmoyShopSelectionSortListModel.class);
            mView.getSortIdListInfoListSuccess(sortList);
        } else if (SSINDEX_GETTXPGOODSLIST.equals(mRequestCode)) {
            ApsmAmoyShopSelectionModel goodsList = gson.fromJson(result, ApsmAmoyShopSelectionModel.class);
            mView.getGoodsListInfoSuccess(goodsList);
        }
    }
}

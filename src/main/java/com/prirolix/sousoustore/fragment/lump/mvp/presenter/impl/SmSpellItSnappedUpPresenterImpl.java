/*
 * Loads the listing screen's banner and its goods through PublicFastStoreSuperParams, with itself
 * as the callback and a distinct RequestCode for each request. Both calls open the dialog first.
 * handleResult closes it, then parses the reply with Gson into the model chosen by the code and
 * hands it to the view. handleFailure only closes the dialog, so the view gets no failure
 * callback.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpBannerModel;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpGoodsListModel;
import com.prirolix.sousoustore.fragment.lump.mvp.presenter.SmSpellItSnappedUpPresenter;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmSpellItSnappedUpPresenterImpl implements SmSpellItSnappedUpPresenter {
    private Context mContext;
    private SmSpellItSnappedUpView mView;

    public SmSpellItSnappedUpPresenterImpl(Context context, SmSpellItSnappedUpView view) {
        this.mContext = context;
        mView = view;
    }

    @Override
    public void getBannerInfo() {
        mView.showDialog();
        // The banner request posts with no parameters.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Assemble//UserGoods/get_banner_info",
                this, RequestCode.USERGOODS_GET_BANNER_INFO, mContext);
        params.post();
    }

    @Override
    public void getGoodsListInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Assemble//UserGoods/get_goods_list",
                this, RequestCode.USERGOODS_GET_GOODS_LIST, mContext);
        // "page" and "sort_id" are read from the map. A missing key gives null for that parameter.
        params.setOneParams("page", map.get("page"));
        params.setTwoParams("sort_id", map.get("sort_id"));
        params.post();
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        // A failure for either request only closes the dialog. The view is not told, so any shown
        // list or banner stays as it was.
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mView.cancleDialog();
        // The code decides which model the JSON is parsed into and which view callback receives
        // it. Other codes are ignored after the dialog closes.
        if (RequestCode.USERGOODS_GET_BANNER_INFO.equals(code)) {
            SmSpellItSnappedUpBannerModel model = new Gson().fromJson(result, SmSpellItSnappedUpBannerModel.class);
            mView.getBannerInfoSuccess(model);
        } else if (RequestCode.USERGOODS_GET_GOODS_LIST.equals(code)) {
            SmSpellItSnappedUpGoodsListModel model = new Gson().fromJson(result, SmSpellItSnappedUpGoodsListModel.class);
            mView.getGoodsListInfoSuccess(model);
        }
    }
}

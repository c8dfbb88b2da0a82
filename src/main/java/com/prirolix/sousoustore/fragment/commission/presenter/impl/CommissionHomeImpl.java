/*
 * Drives the commission home screen. Each of the three request methods posts to its own endpoint,
 * with this presenter as callback and a distinct request code. handleResult parses the reply
 * according to that code and calls the matching view method. The goods_id field carries state from
 * getGoodsDeatils to the detail reply, so the view receives the id together with the parsed
 * details.
 */
package com.prirolix.sousoustore.fragment.commission.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.commission.model.CommissionHomeModel;
import com.prirolix.sousoustore.fragment.commission.presenter.CommissionHomePresenter;
import com.prirolix.sousoustore.fragment.commission.view.CommissionHomeView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class CommissionHomeImpl implements CommissionHomePresenter {
    private Context mContext;
    private CommissionHomeView mCommissionHomeView;
    /**
     * Set by getGoodsDeatils before posting and read when the detail reply arrives. If a second
     * detail call is made before the first reply arrives, the first reply is paired with the
     * second call's id.
     */
    private String goods_id;

    public CommissionHomeImpl(Context mContext, CommissionHomeView mInviteFriendsView) {
        this.mContext = mContext;
        this.mCommissionHomeView = mInviteFriendsView;
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // The list and share replies dismiss the loading dialog here. The detail reply goes
        // straight to the view with the stored id.
        if (RequestCode.SOUCOMSION_GOODS_LIST.equals(code)) {
            mCommissionHomeView.cancleDialog();
            CommissionHomeModel model = new Gson().fromJson(result, CommissionHomeModel.class);
            mCommissionHomeView.getHomeListData(model);
        } else if (RequestCode.USERGOODS_GET_GOODS_INFO.equals(code)) {
            SmSpellItSnappedUpDetialsModel model = new Gson().fromJson(result, SmSpellItSnappedUpDetialsModel.class);
            mCommissionHomeView.getGoodsDetailSuccess(model,goods_id);
        } else if (RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(code)) {
            mCommissionHomeView.cancleDialog();
            ApsmShareInfoMobel model = new Gson().fromJson(result, ApsmShareInfoMobel.class);
            mCommissionHomeView.getShareInfoSuccess(model);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        // Every failure, whatever its code, dismisses the dialog.
        mCommissionHomeView.cancleDialog();
    }

    @Override
    public void getHomeData(Map<String, String> params) {
        PublicFastStoreSuperParams requestParams = new PublicFastStoreSuperParams("https://www.shop-api.example/Soucomsion/goods/goods_list", this, RequestCode.SOUCOMSION_GOODS_LIST, mContext);
        // Only the map's "page" entry is sent; other keys are ignored, and a missing key gives
        // null from Map.get.
        requestParams.setOneParams("page",params.get("page"));
        requestParams.post();
    }

    @Override
    public void getHomeShraeData(Map<String, String> params) {
        PublicFastStoreSuperParams requestParams = new PublicFastStoreSuperParams("https://zsm.shop-api.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, mContext);
        requestParams.setOneParams("goods_id", params.get("goods_id"));
        requestParams.post();
    }

    @Override
    public void getGoodsDeatils(Map<String, String> params) {
        mCommissionHomeView.showDialog();
        goods_id = params.get("goods_id");
        PublicFastStoreSuperParams requestParams = new PublicFastStoreSuperParams("https://www.shop-api.example/Soucomsion/goods/goods_info", this, RequestCode.USERGOODS_GET_GOODS_INFO, mContext);
        requestParams.setOneParams("goods_id", params.get("goods_id"));
        requestParams.post();
    }
}

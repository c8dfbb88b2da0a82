/*
 * Issues the goods detail and share info requests, with itself as the callback and a distinct
 * RequestCode for each. handleResult closes the dialog, then parses the reply with Gson into the
 * model chosen by the code and passes it to the matching view callback. On failure, only the
 * detail request reports back to the view; the share request just closes the dialog.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.lump.mvp.presenter.SmSpellItSnappedUpDetialsPresenter;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpDetialsView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

public class SmSpellItSnappedUpDetialsPresenterImpl implements SmSpellItSnappedUpDetialsPresenter {
    private Context mContext;
    private SmSpellItSnappedUpDetialsView mView;

    public SmSpellItSnappedUpDetialsPresenterImpl(Context context, SmSpellItSnappedUpDetialsView view) {
        this.mContext = context;
        mView = view;
    }

    @Override
    public void getInfo(String goodsId) {
        // Opened before posting; both handleResult and handleFailure cancel it.
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Assemble/UserGoods/get_goods_info",
                this, RequestCode.USERGOODS_GET_GOODS_INFO, mContext);
        params.setOneParams("goods_id", goodsId);
        params.post();
    }

    @Override
    public void GetListShareHttp(String ugId) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/get_activity_share_info",
                this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, mContext);
        // The id is sent under the "goods_id" key, the same key the detail request uses.
        params.setOneParams("goods_id", ugId);
        params.post();
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        mView.cancleDialog();
        // Only a failed detail load passes the raw result to the view. A failed share request only
        // closes the dialog.
        if (RequestCode.USERGOODS_GET_GOODS_INFO.equals(code)) {
            mView.getInfoFailure(result);
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mView.cancleDialog();
        // The code routes the reply to its model: the detail model for the info request, the share
        // model for the share request.
        if (RequestCode.USERGOODS_GET_GOODS_INFO.equals(code)) {
            SmSpellItSnappedUpDetialsModel model = new Gson().fromJson(result, SmSpellItSnappedUpDetialsModel.class);
            mView.getInfoSuccess(model);
        } else if (RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(code)) {
            ApsmShareInfoMobel mShareMobel = new Gson().fromJson(result, ApsmShareInfoMobel.class);
            mView.getShareInfoSuccess(mShareMobel);
        }
    }
}

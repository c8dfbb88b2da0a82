/*
 * Fetches a goods item's details and its share info for a view, posting the goods id to one of two
 * endpoints and routing each response back by request code. Each request first shows the view's
 * loading dialog, and both the result and failure callbacks close it before dispatching.
 * Successful responses are parsed from JSON with Gson into either a details model or a share-info
 * model. Failures are passed to the view only for the details request.
 */
package com.prirolix.sousoustore.fragment.commission.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.lump.mvp.presenter.SmSpellItSnappedUpDetialsPresenter;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpDetialsView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

public class SouCommissionSnappedUpDetialsPresenterImpl implements SmSpellItSnappedUpDetialsPresenter {

    private Context mContext;
    private SmSpellItSnappedUpDetialsView mView;

    public SouCommissionSnappedUpDetialsPresenterImpl(Context context , SmSpellItSnappedUpDetialsView view){
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void getInfo(String goods_id) {
        // The dialog opened here is closed in handleResult or handleFailure, which run because the
        // presenter passes itself as the request callback.
        mView.showDialog();
        // The request code travels with the request and comes back in the callbacks, which is how
        // handleResult tells this response apart from the share-info one.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Soucomsion/goods/goods_info", this, RequestCode.USERGOODS_GET_GOODS_INFO, mContext);
        params.setOneParams("goods_id", goods_id);
        params.post();
    }

    @Override
    public void GetListShareHttp(String goods_id) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://zsm.shop.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, mContext);
        params.setOneParams("goods_id", goods_id);
        params.post();
    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {
        // The dialog is closed before the request code is checked, so it also closes for a failed
        // share-info request, whose failure is not otherwise reported to the view.
        mView.cancleDialog();
        if (RequestCode.USERGOODS_GET_GOODS_INFO.equals(requestCode)) {
            mView.getInfoFailure(message);
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        if (RequestCode.USERGOODS_GET_GOODS_INFO.equals(requestCode)) {
            SmSpellItSnappedUpDetialsModel model = new Gson().fromJson(result, SmSpellItSnappedUpDetialsModel.class);
            mView.getInfoSuccess(model);
        }else if(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(requestCode)){
            ApsmShareInfoMobel model = new Gson().fromJson(result, ApsmShareInfoMobel.class);
            mView.getShareInfoSuccess(model);
        }
    }
}

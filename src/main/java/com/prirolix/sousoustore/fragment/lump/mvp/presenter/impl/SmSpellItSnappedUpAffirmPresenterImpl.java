/*
 * Sends the confirm-screen requests through PublicFastStoreSuperParams, passing itself as the
 * callback target and a distinct RequestCode for each request. handleResult closes the dialog,
 * then uses the code to pick the Gson model and the view callback. handleFailure only closes the
 * dialog. getDefaultAddress opens the dialog itself, while getSubmit relies on one already shown,
 * since both reply paths call cancleDialog.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmModel;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmSubmitModel;
import com.prirolix.sousoustore.fragment.lump.mvp.presenter.SmSpellItSnappedUpAffirmPresenter;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpAffirmView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmSpellItSnappedUpAffirmPresenterImpl implements SmSpellItSnappedUpAffirmPresenter {
    private Context mContext;
    private SmSpellItSnappedUpAffirmView mView;

    public SmSpellItSnappedUpAffirmPresenterImpl(Context context, SmSpellItSnappedUpAffirmView view) {
        this.mContext = context;
        mView = view;
    }

    @Override
    public void getDefaultAddress(String goodsId) {
        // The dialog is shown before posting, and each reply path cancels it whether the request
        // succeeds or fails.
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Assemble//Order/get_default_addr",
                this, RequestCode.ORDER_GET_DEFAULT_ADDR, mContext);
        params.setOneParams("goods_id", goodsId);
        params.post();
    }

    @Override
    public void getSubmit(Map<String, String> map) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Assemble//Order/create_order",
                this, RequestCode.ORDER_CREATE_ORDER, mContext);
        // Seven values are copied from the map into numbered parameter slots in a fixed order. A
        // key absent from the map gives null for that slot.
        params.setOneParams("goods_id", map.get("goods_id"));
        params.setTwoParams("mod_id", map.get("mod_id"));
        params.setThreeParams("addr_id", map.get("addr_id"));
        params.setFourParams("address", map.get("address"));
        params.setFiveParams("pay_num", map.get("pay_num"));
        params.setSixParams("freight", map.get("freight"));
        params.setSevenParams("order_type", map.get("order_type"));
        params.post();
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        // A failure for either request just closes the dialog. The view gets no failure callback,
        // so the screen keeps its prior state.
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mView.cancleDialog();
        // The code says which request this reply belongs to. A code other than these two is
        // ignored after the dialog closes.
        if (RequestCode.ORDER_GET_DEFAULT_ADDR.equals(code)) {
            SmSpellItSnappedUpAffirmModel model = new Gson().fromJson(result, SmSpellItSnappedUpAffirmModel.class);
            mView.getDefaultAddressSuccess(model);
        } else if (RequestCode.ORDER_CREATE_ORDER.equals(code)) {
            SmSpellItSnappedUpAffirmSubmitModel model = new Gson().fromJson(result, SmSpellItSnappedUpAffirmSubmitModel.class);
            mView.getSubmitSuccess(model);
        }
    }
}

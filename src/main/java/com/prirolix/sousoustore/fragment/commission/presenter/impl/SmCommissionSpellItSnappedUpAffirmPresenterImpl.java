/*
 * Handles the order confirmation step for commission goods: getDefaultAddress fetches the default
 * address for a good, and getSubmit creates the order. It implements the lump package's presenter
 * interface, so it can stand in for that package's presenter behind the same view type. It posts
 * through the PublicFastStoreSuperParams of the http module's utils package. handleResult routes
 * replies by request code.
 */
package com.prirolix.sousoustore.fragment.commission.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmModel;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmSubmitModel;
import com.prirolix.sousoustore.fragment.lump.mvp.presenter.SmSpellItSnappedUpAffirmPresenter;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpAffirmView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmCommissionSpellItSnappedUpAffirmPresenterImpl implements SmSpellItSnappedUpAffirmPresenter {
    private Context mContext;
    private SmSpellItSnappedUpAffirmView mView;

    public SmCommissionSpellItSnappedUpAffirmPresenterImpl(Context mContext, SmSpellItSnappedUpAffirmView mainPagerView) {
        this.mContext = mContext;
        this.mView = mainPagerView;
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Runs before the code check, so each reply, matched or not, closes the dialog.
        mView.cancleDialog();
        if (RequestCode.ORDER_GET_DEFAULT_ADDR.equals(code)) {
            SmSpellItSnappedUpAffirmModel model = new Gson().fromJson(result, SmSpellItSnappedUpAffirmModel.class);
            mView.getDefaultAddressSuccess(model);
        } else if (RequestCode.ORDER_CREATE_ORDER.equals(code)) {
            SmSpellItSnappedUpAffirmSubmitModel model = new Gson().fromJson(result, SmSpellItSnappedUpAffirmSubmitModel.class);
            mView.getSubmitSuccess(model);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        mView.cancleDialog();
    }

    /**
     * 获取默认地址信息
     *
     * @param id
     */
    @Override
    public void getDefaultAddress(String id) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-api.example/Soucomsion/OrderBase/get_default_addr", this, RequestCode.ORDER_GET_DEFAULT_ADDR, mContext);
        // The id argument is sent under the "goods_id" key.
        params.setOneParams("goods_id", id);
        params.post();
    }

    /**
     * 提交订单
     * <p>
     * goods_id
     * inv_user_id
     * addr_id
     * address
     * pay_num
     * freight
     * order_type
     * order_chan
     *
     * @param map
     */
    @Override
    public void getSubmit(Map<String, String> map) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-api.example/Soucomsion/OrderBase/create_order", this, RequestCode.ORDER_CREATE_ORDER, mContext);
        // Each of the eight slot setters carries one key and one value. Seven of the values come
        // from the map, where a missing key gives null, and the slot order follows the key list in
        // the Javadoc above.
        params.setOneParams("goods_id", map.get("goods_id"));
        params.setTwoParams("inv_user_id", map.get("inv_user_id"));

        params.setThreeParams("addr_id", map.get("addr_id"));
        params.setFourParams("address", map.get("address"));
        params.setFiveParams("pay_num", map.get("pay_num"));
        params.setSixParams("freight", map.get("freight"));
        params.setSevenParams("order_type", map.get("order_type"));
        // order_chan is always the fixed text "1", so any order_chan entry in the map is ignored.
        params.setEightParams("order_chan", "1");
        params.post();
    }
}

/*
 * Presenter for address management that loads the address list and deletes one address, both as
 * POST requests whose replies arrive in handleResult keyed by RequestCode. The list position must
 * still be known when the delete reply arrives, so getAddressDel stores it in a field. The delete
 * branch then reports that stored value instead of reading the response body. Each request shows
 * the view's dialog and each reply hides it.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmAddressMangerModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmAddressMangerPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmAddressMangerView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

/**
 * 省美地址管理
 */
public class SmAddressMangerPresenterImpl implements SmAddressMangerPresenter {
    SmAddressMangerView mView;
    Context mContext;
    /**
     * List index of the last delete request; each getAddressDel call overwrites it, so only the
     * most recent one is reported.
     */
    int position;

    public SmAddressMangerPresenterImpl(SmAddressMangerView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        if (RequestCode.APSM_USERADDRESS_GET_ADDRESS_LIST.equals(requestCode)) {
            SmAddressMangerModel addressMangerModel = new Gson().fromJson(result, SmAddressMangerModel.class);
            mView.getAddressListSuccess(addressMangerModel);
        } else if (RequestCode.APSM_USERADDRESS_GET_ADDRESS_DEL.equals(requestCode)) {
            // The response body is not parsed here; success is signalled with the stored position,
            // so deleting row 2 gives getAddressDelSuccess(2).
            mView.getAddressDelSuccess(position);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mView.cancleDialog();
    }

    @Override
    public void getAddressList() {
        mView.showDialog();
        String url = "https://api.shop.example/Sougroup/UserAddress/get_address_list";
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams(url, this, RequestCode.APSM_USERADDRESS_GET_ADDRESS_LIST, mContext);
        params.post();
    }

    @Override
    public void getAddressDel(String address_id, int position) {
        this.position = position;
        mView.showDialog();
        String url = "https://api.shop.example/Sougroup/UserAddress/del_address";
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams(url, this, RequestCode.APSM_USERADDRESS_GET_ADDRESS_DEL, mContext);
        params.setOneParams("address_id", address_id);
        params.post();
    }
}

/*
 * Loads the user's address list and deletes an address, both through GetServiceAddressHttp on
 * different endpoints told apart by RequestCode. The list request shows a dialog that handleResult
 * and handleFailure hide; the delete request does not show it but still hides it. A list response
 * is parsed with Gson and sent to the address view when it holds at least one entry, otherwise the
 * empty-address view is shown.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SelectReceiveAddressModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.SelectReceiveAddressPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SelectReceiveAddressView;
import com.prirolix.sousoustore.http.params.GetServiceAddressHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class SelectReceiveAddressPresenterImpl implements SelectReceiveAddressPresenter {

    private Context mContext;
    private SelectReceiveAddressView mSelectReceiveAddressView;

    public SelectReceiveAddressPresenterImpl(Context context, SelectReceiveAddressView selectReceiveAddressView){
        this.mContext = context;
        this.mSelectReceiveAddressView = selectReceiveAddressView;
    }

    @Override
    public void getAddressDatas(Map<String, String> params) {
        mSelectReceiveAddressView.showDialog();
        GetServiceAddressHttp getServiceAddressHttp1 = new GetServiceAddressHttp("https://www.shop-service.example/Frontserver/Addr/get_list", this, RequestCode.GET_SERVICE_ADDRESS, mContext);
        // The request sends fixed values: addr_type "1", is_replace "0" and an empty store_id.
        getServiceAddressHttp1.setAddr_type("1");
        getServiceAddressHttp1.setIs_replace("0");
        getServiceAddressHttp1.setStore_id("");
        getServiceAddressHttp1.post();
    }

    @Override
    public void getDeleteAddressData(Map<String, String> params) {
        GetServiceAddressHttp getServiceAddressHttp1 = new GetServiceAddressHttp("https://www.shop-service.example/Frontserver/Addr/del_addr", this, RequestCode.DEL_SERVICE_ADDRESS, mContext);
        // The address id comes from the "aid" key; it is the only field set on this request.
        getServiceAddressHttp1.setAddress_id(params.get("aid"));
        getServiceAddressHttp1.post();
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mSelectReceiveAddressView.hideDialog();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mSelectReceiveAddressView.hideDialog();
        if (RequestCode.GET_SERVICE_ADDRESS.equals(requestCode)) {
            SelectReceiveAddressModel selectReceiveAddressModel = new Gson().fromJson(result, SelectReceiveAddressModel.class);
            // Example: a response with zero entries in data takes the else branch and shows the
            // no-address view; one or more entries show the list.
            if (selectReceiveAddressModel.getData().size() > 0){
                mSelectReceiveAddressView.showAddressView(selectReceiveAddressModel);
            }else {
                mSelectReceiveAddressView.showNoAddressView();
            }
        }else if (RequestCode.DEL_SERVICE_ADDRESS.equals(requestCode)) {
            // A successful delete only notifies the view; the list is not fetched again here.
            mSelectReceiveAddressView.updateDeleteAddress();
        }
    }
}

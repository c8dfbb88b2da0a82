/*
 * Loads the cheap-centre store data for the More screen. getData shows the dialog, copies four map
 * entries into a NewMoreHttp request and posts it with this presenter as callback. For the
 * matching RequestCode, handleResult hides the dialog, parses the reply with Gson and passes its
 * data to the view. A failure only hides the dialog.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewMoreModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.NewMorePresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.NewMoreView;
import com.prirolix.sousoustore.http.params.NewMoreHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class NewMorePresenterImpl implements NewMorePresenter{
    private Context mContext;
    private int type = 0;
    private NewMoreView newMoreView;
    public NewMorePresenterImpl(Context mContext, NewMoreView newMoreView) {
        this.mContext = mContext;
        this.newMoreView = newMoreView;
    }
    public void setType(int type){
        this.type = type;
    }
    @Override
    public void getData(Map<String, String> map) {
        newMoreView.showDialog();
        NewMoreHttp mNewMoreHttp = new NewMoreHttp("https://www.store-api.example/Soustore/UserIndex/store_cheap_center",this, RequestCode.USERINDEX_STORE_CHEAP_CENTER,mContext);
        // Keys missing from the map come through as null and are set that way, so the caller must
        // supply cheap_str, cheap_type, latitude and longitude.
        mNewMoreHttp.setCheap_str(map.get("cheap_str"));
        mNewMoreHttp.setCheap_type(map.get("cheap_type"));
        mNewMoreHttp.setLatitude(map.get("latitude"));
        mNewMoreHttp.setLongitude(map.get("longitude"));
        mNewMoreHttp.post();
    }
    @Override
    public void handleResult(String result, RequestCode code) {
        newMoreView.hideDialog();
        if (RequestCode.USERINDEX_STORE_CHEAP_CENTER.equals(code)){
            NewMoreModel mNewMoreModel = new Gson().fromJson(result,NewMoreModel.class);
            // Only getData() of the parsed model reaches the view, not the whole model.
            newMoreView.showData(mNewMoreModel.getData());
        }
    }
    @Override
    public void handleFailure(String error, RequestCode code) {
        newMoreView.hideDialog();
    }
}

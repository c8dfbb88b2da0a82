/*
 * Fetches either a paged list of collected goods or a filtered home goods list over POST, taking
 * the values from a caller-supplied map. Each request shows the view's dialog and passes this
 * presenter with a RequestCode. handleResult closes the dialog and uses that code to choose which
 * Gson model to parse and which view success method to call. handleFailure only closes the dialog.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCollectModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmPrepaidPhoneLinesPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmPrepaidPhoneLinesView;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmPrepaidPhoneLinesPresenterImpl implements SmPrepaidPhoneLinesPresenter {

    private Context mContext;
    private SmPrepaidPhoneLinesView mView;

    public SmPrepaidPhoneLinesPresenterImpl(Context context,SmPrepaidPhoneLinesView view){
        this.mContext=context;
        this.mView=view;
    }

    @Override
    public void getCollectList(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams userParams= new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_collect_goods",this,RequestCode.GOODS_GET_COLLECT_GOODS,mContext);
        // Only the "page" entry is read from the map; any other entries are ignored for this
        // request.
        userParams.setOneParams("page",map.get("page"));
        userParams.post();
    }

    @Override
    public void getHomeList(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams goodsParams= new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_goods_list",this, RequestCode.APSM_GET_HOME_GOODS_LIST,mContext);
        // type, sort_id and page go into the first, second and third parameter slots in that
        // order; a key missing from the map is sent as null.
        goodsParams.setOneParams("type",map.get("type"));
        goodsParams.setTwoParams("sort_id",map.get("sort_id"));
        goodsParams.setThreeParams("page",map.get("page"));
        goodsParams.post();
    }

    @Override
    public void handleFailure(String filure, RequestCode requestCode) {
        // The dialog is closed but no error is passed to the view.
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        if (RequestCode.GOODS_GET_COLLECT_GOODS.equals(requestCode)){
            SmMyCollectModel mSmMyCollectModel=new Gson().fromJson(result,SmMyCollectModel.class);
            mView.getCollectListSuccess(mSmMyCollectModel);
        }else if (RequestCode.APSM_GET_HOME_GOODS_LIST.equals(requestCode)){
            // The home list response is parsed into SaveMoneyHomeGoodsListBean from the selected
            // package rather than into a model of this package.
            SaveMoneyHomeGoodsListBean mSaveMoneyHomeGoodsListBeans=new Gson().fromJson(result, SaveMoneyHomeGoodsListBean.class);
            mView.getHomeListSuccess(mSaveMoneyHomeGoodsListBeans);
        }
    }
}

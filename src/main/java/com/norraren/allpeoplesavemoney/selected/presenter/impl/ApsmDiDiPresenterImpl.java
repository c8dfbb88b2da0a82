/*
 * Requests a DiDi coupon list and hands the parsed result to the view. getDiDiListInfo posts to a
 * fixed endpoint with this presenter as the callback and the APSM_STORE_DIDICOUPON_LIST code. The
 * result comes back through handleResult, which parses it with Gson into SaveMoneyDiDiListBean and
 * passes it to getDiDiSuccess. handleFailure leaves the view untouched.
 */
package com.norraren.allpeoplesavemoney.selected.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyDiDiListBean;
import com.norraren.allpeoplesavemoney.selected.presenter.ApsmDiDiPresenter;
import com.norraren.allpeoplesavemoney.selected.view.ApsmDiDiView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class ApsmDiDiPresenterImpl implements ApsmDiDiPresenter{
    private Context mContext;
    private ApsmDiDiView mApsmDiDiView;

    public ApsmDiDiPresenterImpl(Context context,ApsmDiDiView apsmDiDiView){
        this.mContext = context;
        this.mApsmDiDiView = apsmDiDiView;


    }
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Callbacks for any other request code are ignored, so one presenter can share the
        // callback path safely.
        if(RequestCode.APSM_STORE_DIDICOUPON_LIST.equals(requestCode)) {
            SaveMoneyDiDiListBean bean = new Gson().fromJson(result, SaveMoneyDiDiListBean.class);
            mApsmDiDiView.getDiDiSuccess(bean);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    @Override
    public void getDiDiListInfo(Map<String, String> params) {
        //生成http请求
        PublicFastStoreSuperParams publicSouSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/couponPlat/get_didi_coupon_list", this, RequestCode.APSM_STORE_DIDICOUPON_LIST,mContext);
        //添加参数
        publicSouSuperParams.setOneParams("coupon_type",params.get("coupon_type"));
        // A key missing from params arrives as null here, because Map.get returns null for an
        // absent key.
        publicSouSuperParams.setTwoParams("page",params.get("page"));
        //执行
        publicSouSuperParams.post();
    }
}

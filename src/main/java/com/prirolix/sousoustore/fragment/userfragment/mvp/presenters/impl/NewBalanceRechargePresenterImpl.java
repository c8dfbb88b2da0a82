/*
 * Backs a balance recharge screen with four requests: the integral giving rule, the current money
 * balance, and two payment preparations, one through WXPayHttp and one through ZhiFuBaoHttp. Each
 * request first shows the view's dialog, and both handleResult and handleFailure close it before
 * anything else. handleResult then uses the RequestCode to choose which Gson model to build and
 * which view callback receives it.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.BalanceModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewBalanceRechargeModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.WxModle;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ZFBModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.NewBalanceRechargePresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.NewBalanceRechargeView;
import com.prirolix.sousoustore.http.params.BalanceHttp;
import com.prirolix.sousoustore.http.params.NoParamsStoreHttp;
import com.prirolix.sousoustore.http.params.WXPayHttp;
import com.prirolix.sousoustore.http.params.ZhiFuBaoHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class NewBalanceRechargePresenterImpl implements NewBalanceRechargePresenter {
    private Context mContext;
    private NewBalanceRechargeView mview;

    public NewBalanceRechargePresenterImpl(Context mContext, NewBalanceRechargeView mview) {
        this.mContext = mContext;
        this.mview = mview;
    }

    @Override
    public void getInfoSucess() {
        mview.showDialog();
        NoParamsStoreHttp storeHttp = new NoParamsStoreHttp("https://api.shop-service.example/Soustore/UserCenter/give_integral_rule",this,RequestCode.USERCENTER_GIVE_INTEGRAL_RULE,mContext);
        storeHttp.post();
    }

    @Override
    public void payWx(Map<String, String> map) {
        mview.showDialog();
        WXPayHttp wxPayHttp = new WXPayHttp("https://api.shop-service.example/Frontserver/Recharge/Wxpay",this,RequestCode.WXPAY_ANDROID_PREDATA,mContext);
        // The +"" turns a missing amount into the text "null" rather than failing, e.g. an empty
        // map sends "null" as total_fee.
        wxPayHttp.setTotal_fee(map.get("money")+"");
        // The type is fixed at "1" for every call.
        wxPayHttp.setType("1");
        wxPayHttp.post();
    }

    @Override
    public void payZFB(Map<String, String> map) {
        mview.showDialog();
        ZhiFuBaoHttp zhiFuBaoHttp = new ZhiFuBaoHttp("https://api.shop-service.example/Frontserver/Recharge/Alipay",this,RequestCode.zhifubao,mContext);
        zhiFuBaoHttp.setAmount(map.get("money")+"");
        // The real amount and the additional field are sent as fixed strings whatever the map
        // holds; only amount follows the input.
        zhiFuBaoHttp.setAmount_real("0.2");
        zhiFuBaoHttp.setAdditional("o.2");
        zhiFuBaoHttp.post();
    }

    @Override
    public void getMoneyData() {
        mview.showDialog();
        BalanceHttp balanceHttp = new BalanceHttp("https://api.shop-service.example/Frontserver/Wallet/money_balance", this, RequestCode.WALLT_MONEY_BALANCE, mContext);
        balanceHttp.post();
    }


    @Override
    public void handleFailure(String requestUrl, RequestCode requestCode) {
        // Closes the dialog when any of the four requests fails; no error reaches the view.
        mview.cancleDialog();
    }

    @Override
    public void handleResult(String requestUrl, RequestCode requestCode) {
        // The dialog closes before the branch, so replies with an unhandled code also close it.
        mview.cancleDialog();
        if (RequestCode.USERCENTER_GIVE_INTEGRAL_RULE.equals(requestCode)){
            NewBalanceRechargeModel model = new Gson().fromJson(requestUrl, NewBalanceRechargeModel.class);
            mview.getInfoSuccess(model);
        }else if (RequestCode.WALLT_MONEY_BALANCE.equals(requestCode)){
            BalanceModel model = new Gson().fromJson(requestUrl, BalanceModel.class);
            mview.moneyDataSuccess(model);
        }else if(RequestCode.zhifubao.equals(requestCode)){
            ZFBModel model = new Gson().fromJson(requestUrl, ZFBModel.class);
            mview.payZFBSuccess(model);
        }else if (RequestCode.WXPAY_ANDROID_PREDATA.equals(requestCode)){
            WxModle model = new Gson().fromJson(requestUrl, WxModle.class);
            mview.payWxSuccess(model);
        }
    }
}

/*
 * Drives the fast-store home screen: each public method builds one HTTP request object with a
 * fixed endpoint, its parameters and a RequestCode, passes this presenter as the callback and
 * posts it. Replies come back through handleResult and handleFailure, which route on that
 * RequestCode, parse the JSON with Gson or org.json, and hand the result to the view. The loading
 * dialog is shown only for the first page of the out-store list, yet both callbacks hide it on
 * every reply. The act_id field carries the id from a banner jump request over to the handling of
 * its reply.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomePagePopupWindowAModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeTxpIndexBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.NewHomePageFastStorePresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.NewHomePageFastStoreView;
import com.prirolix.sousoustore.http.params.HomePagePopupWindowHttp;
import com.prirolix.sousoustore.http.params.NewHomeOutStoreHttp;
import com.prirolix.sousoustore.http.params.NewHomeStoreListHttp;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.http.params.PublicParamsLongitudeLatitudeHttp;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHomePageFastStorePresenterImpl implements NewHomePageFastStorePresenter {
    private NewHomePageFastStoreView fastStoreView;
    private Context mContext;
    private ShowGuideEntity guideEntity;


    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    /**
     * Holds the act_id of the latest getBannerWorkJumpDetail call, and each call overwrites it;
     * the jump detail reply reads it and passes it on for work types 3 and 4.
     */
    private String act_id;
    private String jump_url;

    public NewHomePageFastStorePresenterImpl(NewHomePageFastStoreView fastStoreView, Activity mContext, ShowGuideEntity guideEntity) {
        this.fastStoreView = fastStoreView;
        this.mContext = mContext;
        this.guideEntity = guideEntity;
        // The SDK helper is built once, here, from the context, and every jump detail reply reuses
        // it for its jump.
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(mContext);
    }

    @Override
    public void getNearByStore(String longitude, String latitude, int page) {
        NewHomeStoreListHttp newHomeStoreListHttp = new NewHomeStoreListHttp("https://www.store-api.example/Soustore/UserNewIndex/get_store_list_new", this, RequestCode.NEW_HOME_NEARBY_STORE_LIST, mContext);
        newHomeStoreListHttp.setLatitude(latitude);
        newHomeStoreListHttp.setLongitude(longitude);
        newHomeStoreListHttp.setPhone_id(UUidIphoneParameter.getUuidString());
        // The page travels as text, so page 2 is sent as "2"; the device id from
        // UUidIphoneParameter goes with each nearby-list request.
        newHomeStoreListHttp.setPage(page + "");
        newHomeStoreListHttp.post();
    }

    @Override
    public void getOutByStore(String longitude, String latitude, int page) {
        // Only the first page shows the dialog, so later pages load without it; handleResult and
        // handleFailure hide it either way.
        if (page == 1)
            fastStoreView.showDialog();
        NewHomeOutStoreHttp newHomeOutStoreHttp = new NewHomeOutStoreHttp("https://www.store-api.example/Soustore/UserIndex/index_store_list", this, RequestCode.NEW_HOME_OUT_STORE_LIST, mContext);
        newHomeOutStoreHttp.setLatitude(latitude);
        newHomeOutStoreHttp.setLongitude(longitude);
        newHomeOutStoreHttp.setPage(page + "");
        newHomeOutStoreHttp.post();
    }

    @Override
    public void getBannerData(String longitude, String latitude) {
        PublicParamsLongitudeLatitudeHttp publicParamsLongitudeLatitudeHttp = new PublicParamsLongitudeLatitudeHttp("https://www.store-api.example/Soustore/UserNewIndex/banner_index", this, RequestCode.NEWHOMEPAGE_FASTSTORE_BANNER, mContext);
        publicParamsLongitudeLatitudeHttp.setmLatitude(latitude);
        publicParamsLongitudeLatitudeHttp.setmLongitude(longitude);
        publicParamsLongitudeLatitudeHttp.post();
    }

    @Override
    public void getAddUserTags(String longitude, String latitude) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.store-api.example/Soustore/UserNewIndex/add_user_tags", this, RequestCode.USERNEWINDEX_ADD_USER_TAGS, mContext);
        params.setOneParams("longitude", longitude);
        params.setTwoParams("latitude", latitude);
        params.post();
    }

    @Override
    public void UpBannerClick(String bannerId, String close_status) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://promo.store-api.example/Sougroup/Banner/up_banner_click", this, RequestCode.UP_BANNER_CLICK, mContext);
        params.setOneParams("banner_id", bannerId);
        // close_status is added only when it is neither null nor empty, so a plain click posts
        // banner_id alone.
        if (!TextUtils.isEmpty(close_status)) {
            params.setTwoParams("close_status", close_status);
        }
        params.post();
    }

    @Override
    public void dialogClick(String click_status) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.store-api.example/Sougroup/Index/click_box", this, RequestCode.HOME_CLICK_BOX, mContext);
        params.setOneParams("click_status", click_status);
        params.post();
    }

    @Override
    public void getBannerWorkJumpDetail(String act_id) {
        // Saved before posting so that the reply handler can hand the same act_id to the login
        // path for work types 3 and 4.
        this.act_id = act_id;
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://promo.store-api.example/Sougroup/Active/banner_work_jump_detail", this, RequestCode.APSM_BANNER_WORK_JUMP_DETAIL, mContext);
        params.setOneParams("act_id", act_id);
        params.post();
    }

    @Override
    public void getInfo(String topNum, String downNum) {
        HomePagePopupWindowHttp homePagePopupWindowHttp = new HomePagePopupWindowHttp("https://www.store-api.example/Soustore/UserNewIndex/receive_coupon", this, RequestCode.USERNEWINDEX_RECEIVE_COUPON, mContext);
        homePagePopupWindowHttp.setMarket_store_str(topNum);
        homePagePopupWindowHttp.setOrdinary_store_str(downNum);
        homePagePopupWindowHttp.post();
    }

    @Override
    public void homeIndexData() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.store-api.example/Soustore/HomePage/get_index_info", this, RequestCode.GET_HOME_INDEX_INFO, mContext);
        params.post();
    }

    @Override
    public void handleFailure(String error, RequestCode code) {
        // The dialog is hidden for every failure, whichever request it came from.
        fastStoreView.hideDialog();
        // Only an error text that contains the lowercase word connect counts as a timeout; a null
        // or empty error, or any other message, just hides the dialog.
        if (!TextUtils.isEmpty(error) && error.contains("connect")) {
            fastStoreView.timeout();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Every reply hides the dialog, including replies to requests that never showed it. Codes
        // with no branch below, such as the user tags, banner click and box click requests, get
        // nothing more.
        fastStoreView.hideDialog();
        if (code.equals(RequestCode.NEW_HOME_NEARBY_STORE_LIST)) {
            NewHomeNearStoreListBean mNewHomeNearStoreListBean = new Gson().fromJson(result, NewHomeNearStoreListBean.class);
            fastStoreView.showNearbyStoreList(mNewHomeNearStoreListBean);
        } else if (code.equals(RequestCode.NEW_HOME_OUT_STORE_LIST)) {
            // The out-store list goes to the view as the raw JSON string, unparsed.
            fastStoreView.showOutStoreList(result);
        } else if (code.equals(RequestCode.NEWHOMEPAGE_FASTSTORE_BANNER)) {
            NewHomePageBannerDataModel mNewHomePageBannerDataModel = new Gson().fromJson(result, NewHomePageBannerDataModel.class);
            fastStoreView.showHomePagerBanner(mNewHomePageBannerDataModel);
        } else if (RequestCode.USERNEWINDEX_RECEIVE_COUPON.equals(code)) {
            HomePagePopupWindowAModel mHomePagePopupWindowAModel = new Gson().fromJson(result, HomePagePopupWindowAModel.class);
            fastStoreView.getInfoSucesss(mHomePagePopupWindowAModel);
        } else if (code.equals(RequestCode.APSM_BANNER_WORK_JUMP_DETAIL)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject data = jsonObject.getJSONObject("data");
                // optString yields an empty string for a missing key, so a reply without work_type
                // falls to the final else, and one without tb_login_status takes the direct jump.
                String tb_login_status = data.optString("tb_login_status");
                String work_type = data.optString("work_type");
                String jump_url = data.optString("jump_url");
                // "2" starts the SDK before jumping, "3" and "4" share TaoBaoTmallDispost and
                // differ only in the type string, and "1", "7" and every other value call
                // jumppinduoduosdk with jump_url.
                if (TextUtils.equals(work_type, "1")) { // 拼多多
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);
                } else if (TextUtils.equals(work_type, "2")) { // 京东
                    mSetBuyGoodsSdkAPI.initjingdongsdk();
                    mSetBuyGoodsSdkAPI.jumpjingdongsdk(jump_url);
                } else if (TextUtils.equals(work_type, "3")) { // 淘宝
                    TaoBaoTmallDispost(jump_url, "taobao", act_id, tb_login_status);
                } else if (TextUtils.equals(work_type, "4")) { // 天猫
                    TaoBaoTmallDispost(jump_url, "tmall", act_id, tb_login_status);
                } else if (TextUtils.equals(work_type, "7")) {
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);
                } else {
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing data object is only logged, and the view receives
                // no callback.
                e.printStackTrace();
            }
        } else if (code.equals(RequestCode.GET_HOME_INDEX_INFO)) {
            NewHomeTxpIndexBean mTxpIndexBean = new Gson().fromJson(result, NewHomeTxpIndexBean.class);
            fastStoreView.getIndexInfoSucesss(mTxpIndexBean);
        }
    }

    // tb_login_status "1" goes through the login flow, otherwise jumps directly
    private void TaoBaoTmallDispost(String jump_url, String type, String act_id, String tb_login_status) {
        // optString never returns null here, so only the exact text "1" selects the login call.
        // Only the login call also receives act_id.
        if (TextUtils.equals(tb_login_status, "1")) {
            mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(jump_url, type, act_id);
        } else {
            mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(jump_url, type);
        }
    }
}

/*
 * Loads one fan's details and unbinds a fan by user id, with no dialog shown around either
 * request. handleResult parses the detail reply with Gson into SmMyFansInfoModel. For the unbind
 * reply it reads data.message with org.json and passes that text to the view. handleFailure does
 * nothing, so failed requests are not reported to the view.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansInfoModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmMyFansInfoPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyFansInfoView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmMyFansInfoPresenterImpl implements SmMyFansInfoPresenter{

    private SmMyFansInfoView mView;
    private Context mContext;

    public SmMyFansInfoPresenterImpl(Context context , SmMyFansInfoView view){
        this.mContext = context;
        this.mView = view;
    }


    /**
     * 获取粉丝数据
     */
    @Override
    public void getFansInfo(Map<String, String> map) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Fans/get_fans_detail",this, RequestCode.FANS_GET_FANS_DETAIL,mContext);
        // fans_user_id and type are read from the map and passed on as strings.
        params.setOneParams("fans_user_id",map.get("fans_user_id"));
        params.setTwoParams("type",map.get("type"));
        params.post();
    }

    /**
     * 解绑粉丝
     */
    @Override
    public void unBinder(String unbnid) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/User/unbind_fans",this,RequestCode.USER_UNBIND_FANS,mContext);
        // The id goes out as unbind_user_id, and the reply is tagged USER_UNBIND_FANS, the same
        // code SmMyFansPresenterImpl uses.
        params.setOneParams("unbind_user_id",unbnid);
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        if (RequestCode.FANS_GET_FANS_DETAIL.equals(code)){
            SmMyFansInfoModel model = new Gson().fromJson(str, SmMyFansInfoModel.class);
            mView.getFansInfoSuccess(model);
        }else if (RequestCode.USER_UNBIND_FANS.equals(code)){
            try {
                JSONObject object = new JSONObject(str);
                // optString returns an empty string when data has no message, so the view may
                // receive "" rather than null.
                String meesage = object.optJSONObject("data").optString("message");
                mView.unBinderSuccess(meesage);
            } catch (JSONException e) {
                // If str is not valid JSON, the JSONObject constructor throws; the trace is
                // printed and unBinderSuccess is not called.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void handleFailure(String str, RequestCode code) {

    }
}

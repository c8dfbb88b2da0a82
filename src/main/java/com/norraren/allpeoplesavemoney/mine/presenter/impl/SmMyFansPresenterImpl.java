/*
 * Loads a paged, sortable list of the user's fans and unbinds a fan. Both requests show the view's
 * dialog. handleResult closes it, then either parses the list reply with Gson into SmMyFansModel
 * or reads data.message from the unbind reply with org.json. handleFailure only closes the dialog.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmMyFansPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyFansView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmMyFansPresenterImpl implements SmMyFansPresenter{


    private SmMyFansView mView;
    private Context mContext;

    public SmMyFansPresenterImpl(Context context , SmMyFansView view){
        this.mContext = context;
        this.mView = view;
    }



    /**
     * 获取我的粉丝信息
     */
    @Override
    public void getMyFansInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Fans/my_fans_list",this,RequestCode.USER_GET_FANS_LIST,mContext);
        // Five map entries are passed on as they are: order_type, page, order_direction, version
        // and user_type. The map's keys must match these names, or Map.get yields null.
        params.setOneParams("order_type",map.get("order_type"));
        params.setTwoParams("page",map.get("page"));
        params.setThreeParams("order_direction",map.get("order_direction"));
        params.setFourParams("version",map.get("version"));
        params.setFiveParams("user_type",map.get("user_type"));

        // Each parameter is written to the error log under tag x3 before posting. A missing entry
        // shows as "null", because string concatenation renders null that way.
        Log.e("x3","order_type"+map.get("order_type"));
        Log.e("x3","page"+map.get("page"));
        Log.e("x3","order_direction"+map.get("order_direction"));
        Log.e("x3","user_type"+map.get("user_type"));
        Log.e("x3","version"+map.get("version"));
        params.post();
    }

    @Override
    public void unBindMyFans(String unbind_user_id) {
        mView.showDialog();
        // This uses the same endpoint and RequestCode as the unbind in SmMyFansInfoPresenterImpl,
        // but here the request is wrapped in the dialog.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/User/unbind_fans",this,RequestCode.USER_UNBIND_FANS,mContext);
        params.setOneParams("unbind_user_id",unbind_user_id);
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        mView.cancleDialog();

        if (RequestCode.USER_GET_FANS_LIST.equals(code)){
            SmMyFansModel model = new Gson().fromJson(str, SmMyFansModel.class);
            mView.getMyFansInfoSuccess(model);
        }else if (RequestCode.USER_UNBIND_FANS.equals(code)){
            try {
                JSONObject object = new JSONObject(str);
                // A missing message gives an empty string from optString. Malformed JSON is caught
                // below, which leaves the view without a callback even though the dialog is
                // already closed.
                String meesage = object.optJSONObject("data").optString("message");
                mView.unBindMyFansSuccess(meesage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String str, RequestCode code) {
        mView.cancleDialog();
    }
}

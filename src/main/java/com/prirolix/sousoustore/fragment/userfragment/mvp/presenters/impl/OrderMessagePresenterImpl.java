/*
 * Loads one page of system messages and hands the Gson-mapped reply to the view. getSystemData
 * reads the page from the map's "page" entry and always sends type 1. A private helper,
 * getMsgSystemInfo, can instead turn a raw reply into a list of string maps, one per message, with
 * keys kept in insertion order.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.OrderMessageModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.OrderMessagePresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.OrderMessageView;
import com.prirolix.sousoustore.http.params.MessageCenterHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderMessagePresenterImpl implements OrderMessagePresenter {
    private Context mContext;
    private OrderMessageView mOrderMessageView;

    public OrderMessagePresenterImpl(Context context, OrderMessageView orderMessageView) {
        mContext = context;
        mOrderMessageView = orderMessageView;
    }

    @Override
    public void getSystemData(Map<String, String> map) {
        MessageCenterHttp msgHttp = new MessageCenterHttp("https://api.shop-service.example/Sougroup/StationNews/SystemMessagesList",this,RequestCode.MessageCenter,mContext);
        msgHttp.setType(1);
        // Integer.parseInt throws NumberFormatException when the page entry is missing or not a
        // number; e.g. "2" gives 2.
        msgHttp.setPage_Number(Integer.parseInt(map.get("page")));
        msgHttp.post();
    }

    /**
     * Failures are ignored and the view is not told.
     */
    @Override
    public void handleFailure(String requestUrl, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String requestUrl, RequestCode requestCode) {
        if (RequestCode.MessageCenter.equals(requestCode)){
            OrderMessageModel model = new Gson ().fromJson(requestUrl,OrderMessageModel.class);
            mOrderMessageView.getSystemDataSuccess(model);
        }
    }
    /**
     * Builds one LinkedHashMap per element of the data array, so keys keep the order they were put
     * in. Any JSONException is logged and the list built so far is returned, which may be empty.
     */
    private List<LinkedHashMap <String, String> > getMsgSystemInfo(String dataStr) {
        List<LinkedHashMap<String, String>> sysDatas = new ArrayList<>();
        try {
            JSONObject jObject = new JSONObject(dataStr);
            // get throws JSONException when data is absent, which lands in the catch and returns
            // an empty list.
            JSONArray data = (JSONArray) jObject.get("data");
            if(data.length() > 0){
                LinkedHashMap <String, String> sysData;
                JSONObject sysObj;
                // These locals are shared across iterations, and each value is reassigned for the
                // current element before it is stored.
                String content = "";
                String desc = "";
                int link_type = 0;
                String link_url = "";
                String c_image = "";
                String c_time = "";
                String item2;
                String type2;
                String item3;
                String type3;
                for(int i=0; i<data.length(); i++){
                    sysObj = (JSONObject) data.get(i);
                    // getString and getInt throw when a field is absent, and that abandons the
                    // rest of the array, not just this element.
                    content = sysObj.getString("content");
                    link_type = sysObj.getInt("link_type");
                    c_image = sysObj.getString("c_image");
                    c_time = sysObj.getString("c_time");
                    desc = sysObj.getString("desc");
                    sysData = new LinkedHashMap <String, String> ();
                    // Types 1 and 2 store item2, type2, item3 and type3 and no link_url key. Any
                    // other type stores link_url as a plain string, e.g. link_type 3 gives
                    // link_url plus the five common keys.
                    if(link_type == 1 || link_type==2) {
                        // link types 1 and 2 carry a nested link object
                        JSONObject link_obj = sysObj.getJSONObject("link_url");
                        // optString gives an empty string for any of the four keys that is
                        // missing, so a partial link object still yields all four entries.
                        item2 = link_obj.optString("item2");
                        type2 = link_obj.optString("type2");
                        item3 = link_obj.optString("item3");
                        type3 = link_obj.optString("type3");
                        sysData.put("item2", item2);
                        sysData.put("type2", type2);
                        sysData.put("item3", item3);
                        sysData.put("type3", type3);
                    } else {
                        link_url = sysObj.getString("link_url");
                        sysData.put("link_url",link_url);
                    }
                    sysData.put("content", content);
                    sysData.put("desc", desc);
                    // link_type is stored as text, e.g. 2 becomes "2", because every map value is
                    // a String.
                    sysData.put("link_type",link_type+"");
                    sysData.put("c_image",c_image);
                    sysData.put("c_time",c_time);
                    sysDatas.add(sysData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sysDatas;

    }
}

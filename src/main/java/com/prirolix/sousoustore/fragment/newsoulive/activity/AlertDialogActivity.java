/*
 * Handles a pushed video-chat order behind a non-cancelable progress dialog, working from the list
 * of pushed entries passed in the starting intent. With several entries, it first posts one cancel
 * request covering the extra entries, and only after that succeeds does it post the connect
 * request for the entry at the given position. With a single entry it connects straight away. A
 * successful connect response is parsed into the MySelfInfo and CurLiveInfo singletons and opens
 * LiveJoinActivity. Both the success and failure paths remove the small floating window and clear
 * the shared Constant.pushInfoEntityList.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.newsoulive.bean.PushInfoEntity;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.http.params.ConnectVideoHttp;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.MyWindowManager;
import com.prirolix.sousoustore.util.DialogUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertDialogActivity extends Activity implements IResult {

    private Context mContext;
    private Dialog mDialog;
    /**
     * Entries read from the "list" extra; pushInfoEntity holds the one at the "position" extra.
     */
    private ArrayList<PushInfoEntity> list;
    private PushInfoEntity pushInfoEntity;
    private int position;
    private ShowGuideEntity guideEntity;
    private InfoEntity infoEntity;
    /**
     * Created only when the connect response has a talk_complaint array, so it can be passed on as
     * null.
     */
    private ArrayList<String> reportList;
    /**
     * Filled by filterPushList and read by requestCancelVideo, so filterPushList must run before
     * the cancel request.
     */
    private String type_id = "", order_id = "";
    private String  is_System = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        setContentView(R.layout.activity_alert_layout);

        mDialog = DialogUtil.createDialog(mContext, "");
        guideEntity = ShowGuideEntity.getGuideEntity(mContext);
        infoEntity = InfoEntity.getInfoEntity(mContext);
        // Keeps the back key from dismissing the dialog while a request is still pending.
        mDialog.setCancelable(false);

        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        list = (ArrayList<PushInfoEntity>) intent.getSerializableExtra("list");

        // If the list is empty, pushInfoEntity stays null.
        if(list != null && list.size() > 0){
            pushInfoEntity = list.get(position);
        }

        mDialog.show();

        // Only the entries from index 1 on are cancelled. The connect request follows the cancel
        // response.
        if(list.size() > 1){
            filterPushList();

            requestCancelVideo();
        }else{
            requestConnectVideo();
        }


    }

    /**
     * 对连续的推送进行筛选
     * */
    private void filterPushList(){
        is_System = "1";

        StringBuffer orderStr = new StringBuffer();
        // Example: with four entries holding ids a, b, c and d, type_id becomes "3" and order_id
        // becomes "b,c,d". With two entries, type_id becomes "0" and order_id is the second
        // entry's id on its own.
        if(list.size() > 2){
            type_id = "3";

            for(int i=1; i<list.size(); i++){
                orderStr.append(list.get(i).getOrder_id() + ",");
            }

            // Drops the trailing comma; the loop has run at least twice here, so the buffer is not
            // empty.
            order_id = orderStr.deleteCharAt( orderStr.length() - 1 ).toString();

        }else{
            type_id = "0";

            order_id = list.get(1).getOrder_id();
        }
    }

    /**
     * 取消订单请求
     * */
    private void requestCancelVideo(){
        // The request code is passed back to handleResult or handleFailure so they can tell the
        // two calls apart.
        CancelSouChatHttp tracksHttp = new CancelSouChatHttp("https://api.example/Souchat/ChatOrder/action_cancel_order_new",
                AlertDialogActivity.this, RequestCode.TALKORDER_DO_CACEL_ORDER, mContext);

        tracksHttp.setOrder_id(order_id);
        tracksHttp.setType_id(type_id);
        tracksHttp.setIs_system(is_System);
        tracksHttp.post();
    }

    /**
     * 连接视频请求
     * */
    private void requestConnectVideo(){
        ConnectVideoHttp tracksHttp = new ConnectVideoHttp("https://api.example/Souchat/ChatOrder/action_chat_order",
                AlertDialogActivity.this, RequestCode.CONNECT_SOULIVE_ORDER_CODE, mContext);

        // Connects the entry chosen by position and sends the stored location from the guide
        // entity.
        tracksHttp.setOrder_id(pushInfoEntity.getOrder_id());
        tracksHttp.setLatitude(guideEntity.GetLatitude());
        tracksHttp.setLongitude(guideEntity.GetLongitude());
        tracksHttp.post();
    }


    @Override
    public void handleFailure(String result, RequestCode code) {
        // A failed connect closes the dialog and the floating window and empties the shared push
        // list.
        if (RequestCode.CONNECT_SOULIVE_ORDER_CODE == code) {
            mDialog.dismiss();
            MyWindowManager.removeSmallWindow(mContext);
            Constant.pushInfoEntityList.clear();
        }else if(RequestCode.TALKORDER_DO_CACEL_ORDER == code){
            MyWindowManager.removeSmallWindow(mContext);
            Constant.pushInfoEntityList.clear();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Once the other entries are cancelled, the chosen entry is connected.
        if(RequestCode.CONNECT_SOULIVE_ORDER_CODE == code){
            mDialog.dismiss();
            // The dialog is dismissed before parsing, so it is gone whatever the response holds.
            parseVideoResult(result);
        }else if(RequestCode.TALKORDER_DO_CACEL_ORDER == code){
            requestConnectVideo();
        }
    }

    /**
     * 解析连接直播结果
     * */
    private void parseVideoResult(String string){
        try {
            JSONObject jsonObject = new JSONObject(string);

            int rt = jsonObject.optInt("rt");
            // Only rt equal to 1 leads on. Otherwise nothing more happens and this activity stays
            // open.
            if(rt == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                String order_id = data.optString("order_id");
                String dlongitude = data.optString("dlongitude");
                String dlatitude = data.optString("dlatitude");
                String house_id = data.optString("house_id");
                String is_follow = data.optString("is_follow");
                String user_nickName = data.optString("nickname");
                String user_avatar = data.optString("avatar");
                String talk_address = data.optString("talk_address");
                String call_start_time = data.optString("call_start_time");
                String call_end_time = data.optString("call_end_time");

                // The "others" object describes the other party; its fans_id is stored through
                // MySelfInfo.setFans_id and its house_uid becomes the host ID.
                JSONObject others = data.optJSONObject("others");
                String user_id = others.optString("fans_id");
                String other_nickName = others.optString("nickname");
                String other_avatar = others.optString("avatar");
                String house_uid = others.optString("house_uid");

                if(data.has("talk_complaint")){
                    JSONArray talk_complaint = data.optJSONArray("talk_complaint");
                    reportList = new ArrayList<>();

                    // An empty array leaves reportList as an empty list rather than null.
                    if(talk_complaint.length() > 0){
                        for(int i=0; i<talk_complaint.length(); i++){
                            reportList.add(talk_complaint.optString(i));
                        }
                    }
                }

                String talk_system_tip = data.optString("talk_system_tip");
                String account_price = data.optString("account_price");
                String next_has_money = data.optString("next_has_money");
                String price = data.optString("price");
                Intent intent = new Intent(mContext, LiveJoinActivity.class);
                // NEW_TASK together with EXCLUDE_FROM_RECENTS starts the live screen in its own
                // task and keeps it out of the recents list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("videOrder", order_id);
                intent.putExtra("is_follow", is_follow);
                intent.putExtra("talk_address", talk_address);
                intent.putExtra("reportList", reportList);
                intent.putExtra("call_end_time", call_end_time);
                intent.putExtra("call_start_time", call_start_time);
                intent.putExtra("talk_system_tip", talk_system_tip);
                intent.putExtra("souChatPrice", price);
                intent.putExtra("account_price", account_price);
                intent.putExtra("next_has_money", next_has_money);

                // house_id, dlatitude and dlongitude arrive as strings and are parsed into numbers
                // for the room and position.
                MySelfInfo.getInstance().setIdStatus(0);
                MySelfInfo.getInstance().setNickName(user_nickName);
                MySelfInfo.getInstance().setAvatar(user_avatar);
                MySelfInfo.getInstance().setFans_id(user_id);
                MySelfInfo.getInstance().setVideo_order(order_id);
                MySelfInfo.getInstance().setMyRoomNum(Integer.parseInt(house_id));
                MySelfInfo.getInstance().setLatitude(Double.parseDouble(dlatitude));
                MySelfInfo.getInstance().setLongitude(Double.parseDouble(dlongitude));

                // The room number from the response is written to both MySelfInfo and CurLiveInfo.
                CurLiveInfo.setRoomNum(Integer.parseInt(house_id));
                CurLiveInfo.setHostID(house_uid);
                CurLiveInfo.setHostName(other_nickName);
                CurLiveInfo.setHostAvator(other_avatar);

                startActivity(intent);

                // This cleanup runs after startActivity, then finish closes this transparent host.
                MyWindowManager.removeSmallWindow(mContext);
                Constant.pushInfoEntityList.clear();

                finish();

            }

        } catch (JSONException e) {
            // A malformed response is only logged; the dialog is already dismissed and the
            // activity stays open.
            e.printStackTrace();
        }
    }
}

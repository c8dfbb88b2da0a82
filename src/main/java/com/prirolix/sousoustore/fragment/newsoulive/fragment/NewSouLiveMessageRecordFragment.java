package com.prirolix.sousoustore.fragment.newsoulive.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.newsoulive.activity.FriendMessRecordAcitivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.FriendMessageAdapter;
import com.prirolix.sousoustore.http.params.DeleteMessageHttp;
import com.prirolix.sousoustore.http.params.FirendMessageHttp;
import com.prirolix.sousoustore.http.params.HasSouChatMsgHttp;
import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSouLiveMessageRecordFragment extends BaseNewFragment implements IResult, View.OnClickListener,
        XListView.IXListViewListener, FriendMessageAdapter.OnDeleteMessageListener {

    private XListView friendmessage_listview;

    private ArrayList<Map<String, String>> list;
    private ArrayList<Map<String, String>> mlist;

    private FriendMessageAdapter adapter;

    private LinearLayout back_ll;
    public int page = 1;

    private int position;

    private TextView friendmessage_title_tv;
    private RelativeLayout zanwu_friendmessage_rl;

    private String friend_id = "";

    @Override
    public void onDelete(Map<String, String> mMap, int position) {

        this.position = position;
        requestDeleteMessage(mMap.get("friend_id"));
    }

    @Override
    protected void delayLoad() {
        super.delayLoad();
        FirendMessageinfo(1);
    }

    private void requestDeleteMessage(String friend_id) {

        DeleteMessageHttp deleteHttp = new DeleteMessageHttp("https://www.api.example/Souchat/ChatMessage/del_friend_message", this,
                RequestCode.DELETE_CHAT_MESSAFE, getActivity());
        deleteHttp.setFriend_id(friend_id);
        deleteHttp.post();
    }


    private MessageReceiver mMessageReceiver;

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, filter);
    }

    public void unregisterIt() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    protected void initView() {
        mDialog.setCancelable(false);
        friendmessage_listview = (XListView) $(R.id.friendmessage_listview);
        back_ll = (LinearLayout) $(R.id.back_ll);
        friendmessage_title_tv = (TextView) $(R.id.title_tv);
        zanwu_friendmessage_rl = (RelativeLayout) $(R.id.zanwu_friendmessage_rl);
        friendmessage_listview.initSlideMode(XListView.MOD_RIGHT);
        friendmessage_listview.setXListViewListener(this);
        friendmessage_listview.setPullRefreshEnable(true);
        friendmessage_listview.setPullLoadEnable(true);

        back_ll.setOnClickListener(this);
        registerMessageReceiver();
        requestHasMessage();
    }

    @Override
    protected void initData() {
        adapter = new FriendMessageAdapter(getActivity());
        adapter.setOnDeleteMessageListener(this);
        friendmessage_listview.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        friendmessage_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > adapter.getList().size()) {
                    return;
                } else if (DensityUtil.isFastDoubleClick()) {
                    return;
                }
                page = 1;
                NewSouLiveMessageRecordFragment.this.position = position;
                if (position > 0) {
                    final List<Map<String, String>> list = adapter.getList();
                    Intent intent = new Intent(getActivity(), FriendMessRecordAcitivity.class);
                    intent.putExtra("friend_id", list.get(position - 1).get("friend_id"));
                    intent.putExtra("name", list.get(position - 1).get("name"));
                    intent.putExtra("sex", list.get(position - 1).get("sex"));
                    intent.putExtra("age", list.get(position - 1).get("age"));
                    intent.putExtra("talk_id", list.get(position - 1).get("talk_id"));
                    intent.putExtra("constellation_color", list.get(position - 1).get("constellation_color"));
                    intent.putExtra("constellation", list.get(position - 1).get("constellation"));
                    intent.putExtra("avatar", list.get(position - 1).get("avatar"));
                    startActivityForResult(intent, 1);
                }


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void FirendMessageinfo(int page) {
        FirendMessageHttp firendMessageHttp = new FirendMessageHttp("https://www.api.example/Souchat/ChatMessage/get_message_list_new", this,
                RequestCode.RALKOTHER_GET_ORDER_LIST, getActivity());

        firendMessageHttp.setPage(page + "");
        if (null != list && list.size() > 0) {
            firendMessageHttp.setChat_time(list.get(list.size() - 1).get("chat_time"));
        } else {
            firendMessageHttp.setChat_time("0");
        }
        firendMessageHttp.setReceive_id(friend_id);
        firendMessageHttp.post();
        friend_id = "";
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            friend_id = data.getStringExtra("friend_id");
            FirendMessageinfo(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                ((NewSouLiveHomeActivity) getActivity()).setChoice(0);
                break;

        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.friendmessage_activity;
    }

    /**
     * 查询是否有新的会话消息
     */
    private void requestHasMessage() {
        HasSouChatMsgHttp http = new HasSouChatMsgHttp("https://www.api.example/Souchat/ChatMessage/has_new_message", this, RequestCode.TALKOTHER_HAS_TALK_MESSAGE, getActivity());
        http.post();
    }

    @Override
    public void handleFailure(String mes, RequestCode mCode) {
        if (mDialog != null) mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode mCode) {
        if (mDialog != null) mDialog.cancel();
        if (RequestCode.RALKOTHER_GET_ORDER_LIST.equals(mCode)) {
            FriendMessageResult(result);
        } else if (mCode == RequestCode.DELETE_CHAT_MESSAFE) {//删除信息接口

            friendmessage_listview.slideBack();

            mlist = adapter.getList();
            mlist.remove(position);
            adapter.setList(mlist);
            if (mlist.size() > 0) {
                friendmessage_listview.setVisibility(View.VISIBLE);
                zanwu_friendmessage_rl.setVisibility(View.GONE);
            } else {
                friendmessage_listview.setVisibility(View.GONE);
                zanwu_friendmessage_rl.setVisibility(View.VISIBLE);
            }

            page = 1;
            FirendMessageinfo(page);
        } else if (mCode == RequestCode.TALKOTHER_HAS_TALK_MESSAGE) {
            parserChatMessage(result);
            //发送EventBus消息
            EventBus.getDefault().post(new FirstEvent("reFreMessageicon"));
        }
    }

    /**
     * 解析查询是否有新的聊天消息
     */
    private void parserChatMessage(String result) {
        try {
            JSONObject outerJson = new JSONObject(result);
            JSONObject innerJson = outerJson.optJSONObject("data");
            String news_counts = innerJson.optString("news_counts");
            if (!TextUtils.isEmpty(news_counts)) {
                if (Integer.parseInt(news_counts) > 0) {
                    friendmessage_title_tv.setText("消息列表（" + news_counts + "）");
                } else {
                    friendmessage_title_tv.setText("消息列表");
                }
            } else {
                friendmessage_title_tv.setText("消息列表");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void FriendMessageResult(String str) {
        try {
            list = new ArrayList<Map<String, String>>();
            mlist = new ArrayList<Map<String, String>>();
            JSONObject json = new JSONObject(str);
            JSONArray data = json.getJSONArray("data");
            if (data.length() == 0 && page == 1) {
                zanwu_friendmessage_rl.setVisibility(View.VISIBLE);
                friendmessage_listview.setVisibility(View.GONE);
                return;
            } else {
                zanwu_friendmessage_rl.setVisibility(View.GONE);
                friendmessage_listview.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                Map<String, String> map = new HashMap<String, String>();
                String fans_id = jsonObject.optString("fans_id");
                String chat_time = jsonObject.optString("chat_time");
                String talk_id = jsonObject.optString("talk_id");
                String friend_name = jsonObject.optString("friend_name");
                String friend_avatar = jsonObject.optString("friend_avatar");
                String speech_time = jsonObject.optString("speech_time");
                String type_name = jsonObject.optString("type_name");
                String speech_type = jsonObject.optString("speech_type");
                String constellation = jsonObject.optString("constellation");
                String constellation_color = jsonObject.optString("constellation_color");
                String counts = jsonObject.optString("counts");
                String sex = jsonObject.optString("sex");
                String age = jsonObject.optString("age");
                String speech_use_time = jsonObject.optString("speech_use_time");
                map.put("ctime", speech_time);
                map.put("name", friend_name);
                map.put("talk_id", talk_id);
                map.put("avatar", friend_avatar);
                map.put("friend_id", fans_id);
                map.put("chat_time", chat_time);
                map.put("type_name", type_name);
                map.put("sex", sex);
                map.put("age", age);
                map.put("constellation", constellation);
                map.put("constellation_color", constellation_color);
                map.put("count_time", speech_use_time);
                map.put("counts", counts);
                map.put("type", speech_type);
                list.add(map);
            }

            if (data.length() == 10 || data.length() > 10) {
                friendmessage_listview.setPullLoadEnable(true);
            } else {
                friendmessage_listview.setPullLoadEnable(false);
            }

            if (page > 1) {
                mlist.addAll(adapter.getList());
                mlist.addAll(list);
                adapter.setList(mlist);
            } else {
                adapter.setList(list);
            }
            requestHasMessage();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FirendMessageinfo(page);
                friendmessage_listview.stopRefresh();
            }
        }, 500);
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FirendMessageinfo(page);
            }
        }, 500);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if ("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String extras = intent.getStringExtra("extras");

                    if (!TextUtils.isEmpty(extras)) {
                        JSONObject innerjsonObject = new JSONObject(extras).optJSONObject("push_data");

                        String type = innerjsonObject.optString("type");
                        String operate_type = innerjsonObject.optString("operate_type");

                        if ("3".equals(type)) {
                            if ("2".equals(operate_type)) {
                                if (friendmessage_title_tv.length() > 4) {
                                    int yushu = Integer.parseInt(friendmessage_title_tv.getText().toString().trim()
                                            .substring(5,
                                                    friendmessage_title_tv.length() - 1));
                                    if (yushu > 0) {
                                        friendmessage_title_tv.setText("消息列表（" + (yushu + 1) + "）");
                                    } else {
                                        friendmessage_title_tv.setText("消息列表（1）");
                                    }
                                }
                                page = 1;
                                FirendMessageinfo(1);
                            } else if ("7".equals(operate_type)) {
                                friend_id = "";
                                page = 1;
                                FirendMessageinfo(1);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterIt();
    }


}

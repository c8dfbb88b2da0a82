/*
 * Shows a paged list of system messages from the server and appends each new page to the list as
 * the user pulls up to load more. initView sets the page counter to 1 and creates the empty lists
 * before initData sends the first request, so that order matters. Each successful response is
 * parsed into string maps by getMessageCenterInfo, added to the accumulated list and passed whole
 * to the adapter. A failed request rolls the page counter back, so the next load-more asks for the
 * same page again.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.SystemMsgAdapter;
import com.prirolix.sousoustore.http.params.MessageCenterHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMsgActivity extends BaseNewSuperActivity implements XListView.IXListViewListener{
	ImageView iv_back;
	TextView tv_title;
	private TextView not_message;
	/**
	 * Page currently requested, starting at 1; onLoadMore raises it before sending and
	 * handleFailure lowers it again while it is above 1.
	 */
	private int page_Num;
	private XListView order_lv;
	MessageCenterHttp messageCenterHttp;
	/**
	 * newlist holds only the latest page's parsed items, while oldlist gathers every page received
	 * so far and is what the adapter shows.
	 */
	private List<LinkedHashMap<String, String>> newlist;
	private List<LinkedHashMap<String, String>> oldlist;
	private SystemMsgAdapter adapter;

	@Override
	protected void initData() {
		SystemRequest(page_Num);
	}

	@Override
	protected void initView() {
		page_Num = 1;
		iv_back=(ImageView) $(R.id.back_img);
		tv_title=(TextView) $(R.id.title_tv);
		not_message=(TextView) $(R.id.not_message);
		order_lv=(XListView) $(R.id.order_lv);
		adapter = new SystemMsgAdapter(context);
		order_lv.setAdapter(adapter);
		tv_title.setText("系统消息");
		// The dialog is closed in handleResult or handleFailure once the message request finishes
		// either way.
		mDialog.show();
		newlist = new ArrayList<>();
		oldlist = new ArrayList<>();
		order_lv.setPullRefreshEnable(false);


	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void initListener() {
		iv_back.setOnClickListener(this);
		order_lv.setXListViewListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.back_img:
				finish();
				break;
		}
	}

	@Override
	protected int setLayoutResouceId() {
		  return R.layout.activity_msg_order;
	}
	/**
	 * Builds a new request object on each call, with type 2 and the given page, and posts it; the
	 * reply comes back through handleResult or handleFailure under RequestCode.MessageCenter.
	 */
	private void SystemRequest(int page) {
		messageCenterHttp=new MessageCenterHttp("https://www.shop.example/Sougroup/StationNews/SystemMessagesList", this, RequestCode.MessageCenter,this);
		messageCenterHttp.setType(2);
		messageCenterHttp.setPage_Number(page);
		messageCenterHttp.post();
	}
	@Override
	public void handleFailure(String error_msg, RequestCode requestCode) {
		if(requestCode== RequestCode.MessageCenter){
			mDialog.cancel();
			// Undoes the increment from onLoadMore so the failed page is retried; page 1 is never
			// lowered, so the counter stays at least 1.
			if (page_Num > 1) {
				page_Num--;
			}
			order_lv.stopLoadMore();
		}
	}
	@Override
	public void handleResult(String response, RequestCode requestCode) {
		if(requestCode==RequestCode.MessageCenter){
			mDialog.cancel();
			try {
				JSONObject object=new JSONObject(response);
				String rt=object.getString("rt");
				// Only an "rt" of "1" counts as success; any other value leaves the list and
				// load-more state as they were.
				if(rt.equals("1")){
					newlist=getMessageCenterInfo(response);
					// A page of 10 or more items is taken as full: 10 items turns pull-to-load on,
					// while 9 turns it off because no further page is expected.
					if(newlist.size()>=10){
						order_lv.setPullLoadEnable(true);
					}
					else {
						order_lv.setPullLoadEnable(false);
					}
					// Appends instead of replacing, so earlier pages stay visible.
					oldlist.addAll(newlist);
					adapter.setMessages(oldlist);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Makes one map of strings per entry in the "data" array. Link types 1 and 2 carry a nested
	 * link_url object whose item2, type2, item3 and type3 are copied, with absent keys becoming
	 * empty strings through optString. Any other type stores link_url as plain text. An empty
	 * array on page 1 swaps the list for the empty-state text, while on a later page it shows a
	 * toast. A JSON error stops parsing and returns the items collected before it.
	 */
	private List<LinkedHashMap<String, String>> getMessageCenterInfo(String response) {
		List<LinkedHashMap<String, String>> mData = new ArrayList<LinkedHashMap<String, String>>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			JSONArray data = (JSONArray) jsonObject.get("data");

			if(data.length()>0){
				for (int i = 0; i < data.length(); i++) {
					JSONObject jsonObject2 = (JSONObject) data.get(i);
					String  content= jsonObject2.getString("content");
					int link_type = jsonObject2.getInt("link_type");
					String c_image = jsonObject2.getString("c_image");
					String c_time = jsonObject2.getString("c_time");
					String desc = jsonObject2.getString("desc");

					LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
					if(link_type==1 || link_type==2){
						JSONObject link_url=jsonObject2.getJSONObject("link_url");
						String item2=link_url.optString("item2");
						String type2=link_url.optString("type2");
						String item3=link_url.optString("item3");
						String type3=link_url.optString("type3");
						map.put("item2", item2);
						map.put("type2", type2);
						map.put("item3", item3);
						map.put("type3", type3);
					}
					else {
						String link_u = jsonObject2.getString("link_url");
						map.put("link_url", link_u);
					}
					map.put("content", content);
					map.put("desc", desc);
					// Stored as text because every map value is a String, so 2 becomes "2".
					map.put("link_type", link_type+"");
					map.put("c_image", c_image);
					map.put("c_time", c_time);
					mData.add(map);
				}

			}else{
				if (page_Num==1) {
					not_message.setVisibility(View.VISIBLE);
					order_lv.setVisibility(View.GONE);
				}else {
					cToast.toastShow(context, "已无更多数据");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mData;
	}
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		page_Num = page_Num + 1;
		// The request for the new page is sent 200 ms later through a Handler.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				SystemRequest(page_Num);
			}
		}, 200);
	}

}

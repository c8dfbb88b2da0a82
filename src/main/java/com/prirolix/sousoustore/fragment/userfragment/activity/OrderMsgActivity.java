/*
 * Message center screen with two tabs that share one XListView: order messages (msg_type 1) and
 * system messages (msg_type 2). Resuming the screen, tapping a tab and loading more all post a
 * paged request through OrderRequest. handleResult parses the JSON "data" array for the active
 * tab, appends it to that tab's accumulated list (or replaces the list on page 1), and swaps the
 * matching adapter onto the list view. Tapping an order item calls back into ChangeOrderstate,
 * which asks for the order's status; ParserResultInfo then opens a different order screen
 * depending on that status. page_Num is shared by every paged request, and a failed request rolls
 * it back.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.MessageCenterInfo;
import com.prirolix.sousoustore.fragment.mapfragment.activity.OrderCancellationActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InServiceActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsCancleActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.MessageCenterAdapter;
import com.prirolix.sousoustore.fragment.userfragment.adapter.SystemMsgAdapter;
import com.prirolix.sousoustore.http.params.GetOrderStateHttp;
import com.prirolix.sousoustore.http.params.MessageCenterHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderMsgActivity extends BaseNewSuperActivity implements
		XListView.IXListViewListener, MessageCenterAdapter.OnChangeOrderStateListener {

	private View iv_back; // the layout is shared with SystemMsgActivity, which takes back_img as an ImageView
	private XListView order_lv;
	private TextView order_tv, system_tv;
	private MessageCenterHttp messageCenterHttp;
	private MessageCenterInfo messageEntity;
	private int msg_type;// 消息中心切换
	/**
	 * 系统消息数据
	 */
	private List<LinkedHashMap<String, String>> systemnewlist, systemoldlist;
	/**
	 * 订单消息对象
	 */
	private List<MessageCenterInfo> ordernewlist, orderoldlist;
	private MessageCenterAdapter orderAdapter;
	/**
	 * 空页面
	 */
	private RelativeLayout no_message_rl;
	/**
	 * 当前页数
	 */
	private int page_Num;

	private SystemMsgAdapter systemAdapter;

	@Override
	protected int setLayoutResouceId() {
		return R.layout.activity_msg_order;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume refetches page 1 of the tab held in msg_type, so the list is rebuilt from
		// the start after returning from an order screen.
		page_Num = 1;
		OrderRequest(page_Num);
	}


	@Override
	protected void initView() {
		// msg_type is sent as the request type and also decides, when the response arrives, which
		// list and adapter handleResult fills.
		msg_type = 1;
		iv_back = $(R.id.back_img);
		order_lv = (XListView) $(R.id.order_lv);
		order_tv = (TextView) $(R.id.order_msg_tv);
		system_tv = (TextView) $(R.id.system_msg_tv);
		no_message_rl = (RelativeLayout) $(R.id.no_message_rl);

		// 消息适配器
		orderAdapter = new MessageCenterAdapter(context);
		systemAdapter = new SystemMsgAdapter(context);

		order_lv.setAdapter(orderAdapter);
		// Pull-to-refresh stays off, which leaves onRefresh empty. Load-more is switched on or off
		// per response in handleResult.
		order_lv.setPullRefreshEnable(false);
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void initListener() {
		iv_back.setOnClickListener(this);
		order_tv.setOnClickListener(this);
		system_tv.setOnClickListener(this);
		orderAdapter.setChangeOrderStateListener(this);
		order_lv.setXListViewListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		// Every click resets paging to page 1, including the back click, which then finishes the
		// screen.
		page_Num = 1;
		switch (v.getId()) {
		case R.id.back_img:
			this.finish();
			break;
		case R.id.order_msg_tv:
			msg_type = 1;
			OrderRequest(page_Num);
			order_tv.setTextColor(getResources().getColor(R.color.register_edit_white));
			order_tv.setBackgroundResource(R.drawable.bg_orderpress);
			system_tv.setTextColor(getResources().getColor(R.color.orange));
			system_tv.setBackgroundResource(R.drawable.bg_systemnormal);
			break;
		case R.id.system_msg_tv:
			msg_type = 2;
			OrderRequest(page_Num);
			system_tv.setTextColor(getResources().getColor(R.color.register_edit_white));
			system_tv.setBackgroundResource(R.drawable.bg_systempress);
			order_tv.setTextColor(getResources().getColor(R.color.orange));
			order_tv.setBackgroundResource(R.drawable.bg_ordernormal);
			break;
		}
	}

	/*
	 * 消息中心请求
	 */
	private void OrderRequest(int pageNum) {
		// Both kinds of request share mDialog, and each branch of handleResult and handleFailure
		// cancels it.
		mDialog.show();
		messageCenterHttp = new MessageCenterHttp("https://api.example/Sougroup/StationNews/SystemMessagesList", this,
				RequestCode.MessageCenter, this);
		messageCenterHttp.setType(msg_type);
		messageCenterHttp.setPage_Number(pageNum);
		messageCenterHttp.post();
	}

	@Override
	public void handleFailure(String obj, RequestCode requestCode) {
		if (requestCode == RequestCode.MessageCenter) {
			mDialog.cancel();
			// This undoes the increment made in onLoadMore, so the next scroll retries the same
			// page. For example, if page 3 fails, page_Num drops back to 2 and the next load-more
			// asks for 3 again. The page never drops below 1.
			if (page_Num > 1) {
				page_Num--;
			}
		}else if (requestCode.equals(RequestCode.GET_ORDER_STATE)){
			mDialog.cancel();
		}
	}

	@Override
	public void handleResult(String obj, RequestCode requestCode) {
		if (requestCode.equals(RequestCode.MessageCenter)) {
			mDialog.cancel();
			try {
				JSONObject object = new JSONObject(obj);
				// Only rt "1" updates the lists. Any other value leaves the current contents as
				// they are, although the dialog is already cancelled.
				String rt = object.getString("rt");
				if (rt.equals("1")) {
					if (msg_type == 1) {
						if (ordernewlist == null) {
							ordernewlist = new ArrayList<>();
						}
						if (orderoldlist == null) {
							orderoldlist = new ArrayList<>();
						}
						ordernewlist.clear();
						// Page 1 drops the accumulated items, so a tab switch or resume starts a
						// fresh list. Later pages append to what is already there.
						if (page_Num == 1) {
							orderoldlist.clear();
						}
						// 解析消息中心订单消息
						ordernewlist = getOrderMsgInfo(obj);
						// A response with 10 or more items is taken to mean more pages may exist.
						// For example, 7 items disables load-more because that page is treated as
						// the last.
						if (ordernewlist.size() >= 10) {
							order_lv.setPullLoadEnable(true);
						}else{
							order_lv.setPullLoadEnable(false);
						}
						orderoldlist.addAll(ordernewlist);
						// The adapter is set again because both tabs share order_lv, which
						// switches between orderAdapter and systemAdapter.
						order_lv.setAdapter(orderAdapter);
						orderAdapter.setList(orderoldlist);
					} else  if (msg_type == 2){
						if (systemnewlist == null) {
							systemnewlist = new ArrayList<>();
						}
						if (systemoldlist == null) {
							systemoldlist = new ArrayList<>();
						}
						systemnewlist.clear();
						if (page_Num == 1) {
							systemoldlist.clear();
						}
						// 解析消息中心系统消息
						systemnewlist = getMsgSystemInfo(obj);
						if (systemnewlist.size() >= 10) {
							order_lv.setPullLoadEnable(true);
						}else{
							order_lv.setPullLoadEnable(false);
						}
						systemoldlist.addAll(systemnewlist);
						order_lv.setAdapter(systemAdapter);
						systemAdapter.setMessages(systemoldlist);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if (requestCode.equals(RequestCode.GET_ORDER_STATE)){
			mDialog.cancel();
			ParserResultInfo(obj);
		}
	}

	/**
	 * 判断当前订单状态
	 * @param obj
     */
	private void ParserResultInfo(String obj) {
		try {
			JSONObject object = new JSONObject(obj);
			// optInt accepts rt as either a number or a numeric string. Status 1 opens
			// InServiceActivity, 6 opens the cancellation screen, 2 opens order details, and 3 or
			// 4 opens the cancelled-details screen. Any other status opens nothing.
			if (object.optInt("rt") == 1){
				JSONObject data = object.getJSONObject("data");
				String order_id = data.optString("order_id");
				int status = data.optInt("status");
				if (status == 1){
					// The order id is handed on through infoEntity instead of an intent extra.
					// Status 6 passes it both ways.
					infoEntity.SetOrderID(order_id);
					startActivity(new Intent(context,InServiceActivity.class));
				}else if (status == 6) {
					infoEntity.SetOrderID(order_id);
					Intent intent=new Intent(context, OrderCancellationActivity.class);
					intent.putExtra("order_id",order_id);
					// messageEntity is the item last passed to ChangeOrderstate, which supplies
					// the type and display fields for this status.
					intent.putExtra("type",messageEntity.getType());
					startActivity(intent);
				}else  if (status == 2){
					Intent intent = new Intent(context,OrderDetailsActivity.class);
					intent.putExtra("driver_name", messageEntity.getCompany_name());
					intent.putExtra("driver_item", messageEntity.getType_name());
					intent.putExtra("driver_avatar", messageEntity.getAvatar());
					infoEntity.SetOrderID(order_id);
					startActivity(intent);
				}else if (status == 3 || status == 4){
					infoEntity.SetOrderID(order_id);
					startActivity(new Intent(context, OrderDetailsCancleActivity.class));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析消息中心订单消息内容
	 *
	 * @param obj
	 * @return
	 */
	private List<MessageCenterInfo> getOrderMsgInfo(String obj) {
		Logger.json(obj);
		// The empty view is hidden before parsing. It is shown again only when page 1 comes back
		// empty.
		no_message_rl.setVisibility(View.GONE);
		order_lv.setVisibility(View.VISIBLE);
		List<MessageCenterInfo> ordernewlist = new ArrayList<MessageCenterInfo>();
		try {
			String orderId = null;
			JSONObject object = new JSONObject(obj);
			JSONArray data = (JSONArray) object.get("data");
			// An empty array on page 1 shows the empty layout. On later pages it shows a toast and
			// returns an empty list, which then disables load-more in handleResult.
			if (data.length() <= 0) {
				if (page_Num == 1){
					no_message_rl.setVisibility(View.VISIBLE);
					order_lv.setVisibility(View.GONE);
				}else{
					cToast.toastShow(context, "已无更多数据");
				}
			} else {
			for (int i = 0; i < data.length(); i++) {
				JSONObject carObject = (JSONObject) data.get(i);
				// The getString fields are required: a missing key throws JSONException, which is
				// caught below, and only the items parsed before it are returned. The optString
				// fields default to an empty string.
				String head_icon = carObject.getString("avatar");
				String service_name = carObject.getString("company_name");
				String service_type = carObject.getString("type_name");
				String order_status = carObject.getString("order_status");
				String c_time = carObject.optString("c_time");
				orderId = carObject.optString("order_id");
				String money = carObject.optString("must_price_real");
				String address = carObject.optString("address");
				String remark = carObject.optString("remark");
				String type = carObject.optString("type");
				MessageCenterInfo info = new MessageCenterInfo(head_icon,c_time,service_name,orderId,order_status,service_type,money,address,remark,type);
				ordernewlist.add(info);
			}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ordernewlist;
	}

	/**
	 * 解析消息中心系统消息内容
	 *
	 * @param obj
	 * @return
	 */
	private List<LinkedHashMap<String, String>> getMsgSystemInfo(String obj) {
		no_message_rl.setVisibility(View.GONE);
		order_lv.setVisibility(View.VISIBLE);
		List<LinkedHashMap<String, String>> msgSystemList = new ArrayList<LinkedHashMap<String, String>>();
		try {
			JSONObject object = new JSONObject(obj);
			JSONArray data = (JSONArray) object.get("data");
			if (data.length() <= 0) {
				if (page_Num == 1){
					no_message_rl.setVisibility(View.VISIBLE);
					order_lv.setVisibility(View.GONE);
				}else{
					cToast.toastShow(context, "已无更多数据");
				}
			} else {
			int LinkType;
			for (int i = 0; i < data.length(); i++) {
				JSONObject carObject = (JSONObject) data.get(i);
				String content = carObject.getString("content");
				LinkType = carObject.getInt("link_type");
				String c_image = carObject.getString("c_image");
				String c_time = carObject.getString("c_time");
				String desc = carObject.getString("desc");
				String link_url = null;
				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
				// Link types 1 and 2 carry link_url as an object with item/type pairs. Every other
				// type carries it as a plain string. The map keys therefore differ by type, and
				// systemAdapter has to read them according to "link_type".
				if (LinkType == 1 || LinkType == 2) {
					JSONObject joj = carObject.getJSONObject("link_url");
					String item2 = joj.optString("item2");
					String type2 = joj.optString("type2");
					String item3 = joj.optString("item3");
					String type3 = joj.optString("type3");
					map.put("item2", item2);
					map.put("type2", type2);
					map.put("item3", item3);
					map.put("type3", type3);
				} else {
					 link_url = carObject.getString("link_url");
					map.put("link_url", link_url);
				}
				map.put("content", content);
				map.put("desc", desc);
				// Every map value is a String, so the int link type is stored as text, for example
				// 2 becomes "2".
				map.put("link_type",LinkType + "");
				map.put("c_image", c_image);
				map.put("c_time", c_time);
				msgSystemList.add(map);
			}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msgSystemList;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// page_Num is advanced before the request goes out, and handleFailure steps it back if the
		// request fails. The 200 ms post delays the request slightly after the load-more gesture.
		page_Num++;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				OrderRequest(page_Num);
			}
		}, 200);

	}

	@Override
	public void ChangeOrderstate(MessageCenterInfo info) {
		// messageEntity is assigned just after the status request is posted. ParserResultInfo
		// reads it when the GET_ORDER_STATE result comes back.
		OrderStateRequest(info.getOrder_id());
		this.messageEntity = info;
	}

	/**
	 * 订单状态请求
	 */
	private void OrderStateRequest(String orderId) {
		mDialog.show();
		GetOrderStateHttp getOrderStateHttp = new GetOrderStateHttp("https://api.example/Frontserver/Order/get_order_status",this,RequestCode.GET_ORDER_STATE,context);
		getOrderStateHttp.setOrder_id(orderId);
		getOrderStateHttp.post();
	}

	@Override
	protected void onStop() {
		// The progress dialog is dismissed when the screen stops or is destroyed, so a request
		// still in flight does not leave it showing over another screen.
		if (mDialog != null && mDialog.isShowing()){
			mDialog.cancel();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (mDialog != null && mDialog.isShowing()){
			mDialog.cancel();
		}
		super.onDestroy();
	}
}

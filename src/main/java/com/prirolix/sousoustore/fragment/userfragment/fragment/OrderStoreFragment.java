/*
 * Shows a user's store orders in a paged pull-to-refresh list, fetching pages with
 * GoodsOrderListHttp and deleting orders with AgainOrderHttp. Both requests report back to
 * handleResult or handleFailure, which tell the two apart by RequestCode. Each parsed page is
 * appended to oldList and pushed to the adapter. Every order with status "0" also gets an entry in
 * timerList recording its row index, its allowed minutes and its order time. A Runnable re-posted
 * every second on customHandler writes the elapsed minutes into those rows and marks expired ones
 * as status "5". Tapping a row opens a details screen for a result, and the returned entity
 * replaces that row before the timers are rebuilt.
 */
package com.prirolix.sousoustore.fragment.userfragment.fragment;

import android.content.Intent;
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
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.GoodsOrderAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.GoodsOrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.OrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.OrderEvaluateActivity;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.http.params.GoodsOrderListHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for list refresh and load-more, network results, row taps and the
 * adapter's swipe actions, so every flow returns here and shares the fields below.
 */
public class OrderStoreFragment extends BaseNewFragment implements XListView.IXListViewListener, IResult,
        AdapterView.OnItemClickListener, GoodsOrderAdapter.OnDeleteOrderListener {
    private TextView title_tv;
    private LinearLayout back_ll, titleTop;
    private XListView order_lv;
    private GoodsOrderListHttp mGoodsOrderListHttp;
    private AgainOrderHttp mAgainOrderHttp;
    private GoodsOrderAdapter orderAdapter;
    /**
     * One-based page number sent to the server. It is reset to 1 by a refresh, raised by load-more
     * and lowered again when a later page fails.
     */
    private int currentPage = 1;
    private RelativeLayout not_order_rl;
    /**
     * Adapter index of the row being deleted, evaluated or opened. The DEL_ORDER result removes
     * whatever row this points at when the response arrives.
     */
    private int mPosition;
    /**
     * Blocks the automatic reload in onResume and LoadingGoodsOrder. It becomes true on the first
     * list response of any kind and is cleared only through setLoading.
     */
    private boolean isLoading = false;
    private TextView not_order_tv;
    /**
     * One map per unpaid order, with string values under "position", "payminutes", "waitminutes"
     * and "ordertime". "position" is an index into the adapter's list, so the maps must be rebuilt
     * whenever rows shift.
     */
    private ArrayList<HashMap<String, String>> timerList = new ArrayList<HashMap<String, String>>();
    /**
     * True from startTimeThread until stopUpdateTimeThread; it is used so that a running countdown
     * is stopped before a new one is posted.
     */
    private boolean isRunnning = false;
    private UpdateTimeThread updateTimeThread;
    /**
     * Rows gathered across all loaded pages. Several methods reassign it to the adapter's own list
     * before changing it.
     */
    private ArrayList<GoodsOrderInfoEntity> oldList = new ArrayList<GoodsOrderInfoEntity>();
    private List<GoodsOrderInfoEntity> newList = new ArrayList<GoodsOrderInfoEntity>();

    /**
     * Lets the owner clear the loading flag so that the next onResume or LoadingGoodsOrder call
     * fetches page 1 again.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        titleTop = (LinearLayout) $(R.id.title_top);
        titleTop.setVisibility(View.GONE);
        title_tv = (TextView) mView.findViewById(R.id.title_tv);
        title_tv.setText("快店订单");
        order_lv = (XListView) mView.findViewById(R.id.storeorder_lv);
        order_lv.initSlideMode(XListView.MOD_RIGHT); // 初始化侧滑模式
        order_lv.setPullRefreshEnable(true); // 设置是否支持刷新
        not_order_rl = (RelativeLayout) mView.findViewById(R.id.not_order_rl);
        not_order_tv = (TextView) mView.findViewById(R.id.not_order_tv);
        not_order_tv.setText("没有订单");
        // The empty-state view stays hidden until page 1 comes back with an empty order_list.
        not_order_rl.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while the fragment is visible and no list response has yet
        // arrived.
        if (!isLoading && isVisible()) {
            LoadingGoodsOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending countdown post so customHandler does not keep running it after the
        // fragment is destroyed.
        stopUpdateTimeThread();
    }

    /**
     * 刷新商家已送达单个订单的数据
     */
    public void notifyOrderStatus(int positon) {
        // Marks the row at positon as status "4" with comment status "1" and pushes the list back
        // to the adapter. positon must be a valid adapter index.
        oldList = orderAdapter.getList();
        GoodsOrderInfoEntity mGoodsOrderInfoEntity = oldList.get(positon);
        mGoodsOrderInfoEntity.setOrder_status("4");
        mGoodsOrderInfoEntity.setOrderMsg("已签收");
        mGoodsOrderInfoEntity.setComment_status("1");
        oldList.set(positon, mGoodsOrderInfoEntity);
        orderAdapter.setList(oldList);
    }

    //从第一页重新加载订单数据
    public void LoadingGoodsOrder() {
        currentPage = 1;
        // Load-more stays off until a response shows a full page, which is what re-enables it.
        order_lv.setPullLoadEnable(false);
        if (isVisible() && !isLoading) {
            requestGoodsOrder();
        }
    }

    //请求订单列表数据
    private void requestGoodsOrder() {
        // A new request object is built for each call, so onPause cancels only the most recent
        // list request.
        mGoodsOrderListHttp = new GoodsOrderListHttp("https://shop.example/Store/UserOrderInfo/get_order_list", this, RequestCode.STORE_GOODS_LIST_CODE, getActivity());
        mGoodsOrderListHttp.setPageNumber("" + currentPage);
        mGoodsOrderListHttp.post();
    }

    //删除用户订单
    public void deleteOrderRequest(String orderId) {
        // The result handler removes the row at mPosition, so callers must set it first, as
        // deleteOrder does.
        mAgainOrderHttp = new AgainOrderHttp("https://shop.example/Store/Userorder/del_order", this, RequestCode.DEL_ORDER, getActivity());
        mAgainOrderHttp.setOrder_id(orderId);
        mAgainOrderHttp.post();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is null until the first list request is made.
        if (mGoodsOrderListHttp != null) {
            mGoodsOrderListHttp.requestCancel();
        }
    }

    @Override
    protected void initData() {
        orderAdapter = new GoodsOrderAdapter(getActivity(), order_lv);
        order_lv.setAdapter(orderAdapter);
        orderAdapter.setSellGood(false);        //用户订单
        orderAdapter.setOnDeleteOrderListener(this);
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        order_lv.setXListViewListener(this);    // 设置列表监听器
        order_lv.setOnItemClickListener(this);  // 设置item项点击监听器
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.storeorder_fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                // The back area does not close anything here. It posts FirstEvent("0") on the
                // default EventBus for its subscribers to handle.
                EventBus.getDefault().post(new FirstEvent("0"));
                break;
        }
    }

    @Override
    public void handleFailure(String code, RequestCode requestCode) {
        // A failed delete slides the row back. A failed list request stops both indicators and
        // undoes the page increment from onLoadMore, so the next pull asks for the same page; page
        // 1 stays at 1.
        if (requestCode.equals(RequestCode.DEL_ORDER)) {
            order_lv.slideBack();   // 删除恢复到原来布局
        } else if (RequestCode.STORE_GOODS_LIST_CODE == requestCode) {
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            if (currentPage > 1) {
                currentPage -= 1;
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (RequestCode.STORE_GOODS_LIST_CODE == requestCode) {
            // Any list response, even an empty one, sets this, which turns off the automatic
            // reload in onResume from then on.
            isLoading = true;
            // Page 1 replaces the accumulated rows, while later pages are appended to them.
            if (currentPage == 1) {
                oldList.clear();
            }
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            if (order_lv.isSlided) {
                order_lv.scrollBack();    // 恢复侧滑状态
            }

            newList = parseOrderResult(result);
            if (newList != null && newList.size() > 0) {
                // A page of 10 or more orders enables load-more, and a smaller page marks the end.
                // For example, 10 orders turn it on and 7 turn it off. A null or empty page leaves
                // the setting as it was.
                if (newList.size() >= 10) {
                    order_lv.setPullLoadEnable(true);
                } else {
                    order_lv.setPullLoadEnable(false);
                }
                oldList.addAll(newList);
                orderAdapter.setList(oldList);
            }
            //下面给每个待支付的订单设置剩余时间
            timerList.clear();
            for (int i = 0; i < oldList.size(); i++) {
                GoodsOrderInfoEntity item = oldList.get(i);
                if (TextUtils.equals(item.getOrder_status(), "0")) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("position", i + "");                                    //位置
                    map.put("payminutes", item.getResidue_time());         //待支付时间
                    map.put("waitminutes", item.getCancel_order_time());
                    map.put("ordertime", item.getAdd_time());               //下单成功的时间
                    timerList.add(map);
                }
            }

            // Stopping first keeps only one countdown Runnable posted on customHandler at a time.
            if (isRunnning) {
                stopUpdateTimeThread();
            }
            //控制分秒的线程
            if (timerList.size() > 0) {
                startTimeThread();
            }
        } else if (requestCode.equals(RequestCode.DEL_ORDER)) {
            // After a delete succeeds, the row at mPosition leaves the adapter's list. If nothing
            // remains, page 1 is fetched again so the empty state or any new orders can show.
            oldList = orderAdapter.getList();
            oldList.remove(mPosition);
            if (oldList.size() == 0) {
                currentPage = 1;
                requestGoodsOrder();
            } else {
                orderAdapter.setList(oldList);
            }
            // The timers are rebuilt because every row after the removed one moves up by one. For
            // example, deleting index 2 moves an unpaid order from index 5 to index 4.
            updateOrderThread();
            order_lv.slideBack();
        }
    }

    /**
     * Returns the parsed orders only when "rt" is 1 and order_list is non-empty; otherwise it
     * returns null. As side effects it toggles between the list and the empty-state view, or shows
     * a toast when a later page is empty.
     */
    private ArrayList<GoodsOrderInfoEntity> parseOrderResult(String result) {
        try {
            JSONObject myJSONObject = new JSONObject(result);
            int rt = myJSONObject.optInt("rt");
            if (rt == 1) {
                ArrayList<GoodsOrderInfoEntity> orderList = new ArrayList<GoodsOrderInfoEntity>();
                JSONObject data = myJSONObject.optJSONObject("data");
                // These three values come from the "data" object rather than from each order, and
                // the same values are copied into every entity built below.
                String cancel_order_time = data.optString("cancel_order_time");
                String change_order_time = data.optString("change_order_time");
                String order_drill_text = data.optString("order_drill_text");
                JSONArray jsonArrayGoodsOrder = data.optJSONArray("order_list");
                if (jsonArrayGoodsOrder.length() > 0) {
                    not_order_rl.setVisibility(View.GONE);     //无订单
                    order_lv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jsonArrayGoodsOrder.length(); i++) {
                        String value = "";
                        JSONObject jSonObject = jsonArrayGoodsOrder.optJSONObject(i);
                        String order_id = jSonObject.optString("order_id");
                        String store_id = jSonObject.optString("store_id");
                        String store_avatar = jSonObject.optString("store_avatar");
                        String user_avatar = jSonObject.optString("user_avatar");
                        String store_name = jSonObject.optString("store_name");
                        String store_status = jSonObject.optString("store_status");
                        String order_status = jSonObject.optString("order_status");     //订单状态
                        String add_time = jSonObject.optString("add_time");
                        String pay_type = jSonObject.optString("pay_type");
                        String pay_status = jSonObject.optString("pay_status");
                        String compla_status = jSonObject.optString("compla_status");
                        String comment_status = jSonObject.optString("comment_status");
                        String sou_give_desc = jSonObject.optString("sou_give_desc");
                        String total_fee = jSonObject.optString("total_fee");
                        String discount_amount = jSonObject.optString("discount_amount");
                        String user_longitude = jSonObject.optString("user_longitude");
                        String user_latitude = jSonObject.optString("user_latitude");
                        String driver_longitude = jSonObject.optString("driver_longitude");
                        String driver_latitude = jSonObject.optString("driver_latitude");
                        String store_longitude = jSonObject.optString("store_longitude");
                        String store_latitude = jSonObject.optString("store_latitude");
                        String circle_status = jSonObject.optString("circle_status");
                        String cart_total_num = jSonObject.optString("cart_total_num");

                        // Turns the status code into the row's display text. Codes 5, 6 and 8
                        // share one text, and any other code leaves value empty.
                        if (TextUtils.equals(order_status, "0")) {
                            value = "待支付";
                        } else if (TextUtils.equals(order_status, "1")) {
                            value = "待发货";
                        } else if (TextUtils.equals(order_status, "2")) {
                            value = "配送中";
                        } else if (TextUtils.equals(order_status, "3")) {
                            value = "待签收";
                        } else if (TextUtils.equals(order_status, "4")) {
                            value = "已签收";
                        } else if (TextUtils.equals(order_status, "5")) {
                            value = "已取消";
                        } else if (TextUtils.equals(order_status, "6")) {
                            value = "已取消";
                        } else if (TextUtils.equals(order_status, "8")) {
                            value = "已取消";
                        }
                        //解析订单中的商品列表
                        JSONArray jsonOrderGoods = jSonObject.optJSONArray("goods_list");
                        ArrayList<OrderInfoEntity> goodsList = new ArrayList<OrderInfoEntity>();
                        if (jsonOrderGoods.length() > 0) {
                            for (int j = 0; j < jsonOrderGoods.length(); j++) {
                                JSONObject jSonGoodsList = jsonOrderGoods.optJSONObject(j);
                                String goods_id = jSonGoodsList.optString("goods_id");
                                String goods_type = jSonGoodsList.optString("goods_type");
                                String goods_name = jSonGoodsList.optString("goods_name");
                                String goods_icon = jSonGoodsList.optString("goods_icon");
                                String goods_weight = jSonGoodsList.optString("goods_weight");
                                String shop_price = jSonGoodsList.optString("shop_price");
                                String num = jSonGoodsList.optString("num");
                                String is_discount = jSonGoodsList.optString("is_discount");
                                String limit_num = jSonGoodsList.optString("limit_num");
                                String discount_price = jSonGoodsList.optString("discount_price");

                                OrderInfoEntity mOrderInfoEntity = new OrderInfoEntity(goods_id, goods_name, goods_icon,
                                        goods_weight, shop_price, num, is_discount, limit_num, discount_price, goods_type);
                                goodsList.add(mOrderInfoEntity);
                            }
                        }
                        // Orders without goods are dropped, so the returned list can be shorter
                        // than order_list. The 10-row check in handleResult counts only the kept
                        // orders.
                        if (goodsList.size() > 0) {
                            // order_status is passed in two argument positions, and the page-level
                            // times and order_drill_text are shared by every order.
                            GoodsOrderInfoEntity mGoodsOrderInfoEntity = new GoodsOrderInfoEntity(false, "0", order_drill_text, comment_status,
                                    store_id, order_id, store_name, order_status, store_avatar, user_avatar,
                                    store_status, order_status, value, add_time, total_fee, pay_type,
                                    pay_status, discount_amount, change_order_time, cancel_order_time, compla_status,
                                    user_longitude, user_latitude, driver_longitude, driver_latitude, store_longitude, store_latitude,
                                    circle_status, cart_total_num, sou_give_desc, goodsList);
                            orderList.add(mGoodsOrderInfoEntity);
                        }
                    }
                    return orderList;
                } else {
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);  //没有订单
                        order_lv.setVisibility(View.GONE);
                    } else {
                        cToast.toastShow(getActivity(), "已无更多数据");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 刷新未支付订单倒计时
     */
    public class UpdateTimeThread implements Runnable {
        @Override
        public void run() {
            // The Runnable re-posts itself before doing any work so that it ticks every 1000 ms.
            // When timerList is empty, stopUpdateTimeThread removes this pending post.
            customHandler.postDelayed(this, 1000);
            if (timerList.size() > 0) {
                updateOrderStatus();
            } else {
                stopUpdateTimeThread();
            }
        }

    }

    /**
     * Clearing the field means that startTimeThread always creates and posts a fresh Runnable.
     */
    public void stopUpdateTimeThread() {
        isRunnning = false;
        customHandler.removeCallbacks(updateTimeThread);
        updateTimeThread = null;
    }

    public Handler customHandler = new Handler();

    /**
     * A delay of 0 runs the first tick on the next pass of the looper, and each later tick follows
     * 1000 ms after the one before it.
     */
    public void startTimeThread() {
        isRunnning = true;
        updateTimeThread = new UpdateTimeThread();
        customHandler.postDelayed(updateTimeThread, 0);
    }

    /**
     * 改变未支付订单的状态
     */
    private void updateOrderStatus() {
        for (int j = 0; j < timerList.size(); j++) {                // 筛选当前未支付的列表
            HashMap<String, String> item = timerList.get(j);
            long currentTime = System.currentTimeMillis();
            // Both values must be numeric strings. ordertime is treated as Unix seconds, because
            // it is subtracted from currentTimeMillis divided by 1000.
            int pay_minutes = Integer.valueOf(item.get("payminutes"));//待支付时间
            long ordertime = Long.parseLong(item.get("ordertime"));

            // The cast applies to the seconds difference, and the division by 60 then truncates to
            // whole minutes. For example, 659 seconds since the order gives 10, and 660 gives 11.
            int orderminute = (int) (currentTime / 1000 - ordertime) / 60;
            //拿到在列表中的位置
            int position = Integer.parseInt(item.get("position"));
            // The row is looked up in the adapter's current list, so position must still match
            // that list.
            oldList = orderAdapter.getList();
            GoodsOrderInfoEntity mGoodsOrderInfoEntity = oldList.get(position);
            // With payminutes set to 15, minutes 0 through 14 are written as the waited time. At
            // 15 the entry leaves timerList and the row shows status "5".
            if (orderminute < pay_minutes) {
                mGoodsOrderInfoEntity.setStartminutes("" + orderminute);        // 已等待的分钟数
            } else {
                timerList.remove(j);
                mGoodsOrderInfoEntity.setOrder_status("5");                     // 超过待支付时间
                mGoodsOrderInfoEntity.setOrderMsg("已取消");
            }
        }
        // A single setList per tick redraws every row with the updated minutes and statuses.
        orderAdapter.setList(oldList);
    }

    @Override
    public void onRefresh() {
        //刷新数据
        currentPage = 1;
        // The request is sent 200 ms later through a new Handler, and currentPage is already reset
        // to 1 by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestGoodsOrder();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        //加载下一页
        currentPage += 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestGoodsOrder();
            }
        }, 200);
    }

    @Override
    public void AnotherListOrder(int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        oldList = orderAdapter.getList();
        // The tapped list position is one above the adapter index. For example, tapped position 3
        // reads oldList.get(2).
        mPosition = position - 1;
        GoodsOrderInfoEntity mGoodsOrderInfoEntity = oldList.get(mPosition);
        if (mGoodsOrderInfoEntity != null) {
            Intent intent = new Intent(getActivity(), FastStoreOrderDetailsActivity.class);
            intent.putExtra("order_id", mGoodsOrderInfoEntity.getOrder_id());
            intent.putExtra("mGoodsOrderInfoEntity", mGoodsOrderInfoEntity);
            intent.putExtra("mPosition", mPosition);
            // Request code 33 is matched in onActivityResult, which reads back the "mPosition" and
            // "mGoodsOrderInfoEntity" extras.
            startActivityForResult(intent, 33);
            // Restarting the countdown posts a fresh Runnable with no delay, which forces an
            // immediate tick.
            if (isRunnning) {
                stopUpdateTimeThread();
                startTimeThread();
            }
        }
    }

    //订单侧抽 删除订单
    @Override
    public void deleteOrder(String orderId, int position) {
        // The swipe callback passes an adapter index directly, with no offset, and the delete
        // result uses it.
        this.mPosition = position;
        deleteOrderRequest(orderId);
    }

    //订单侧抽 去评价订单
    @Override
    public void updateOrder(int position) {
        this.mPosition = position;
        oldList = orderAdapter.getList();
        // The evaluation screen is started without asking for a result, so this list is not
        // updated when it closes.
        startActivity(new Intent(getActivity(), OrderEvaluateActivity.class).putExtra("order_id",
                oldList.get(position).getOrder_id()).putExtra("store_id", oldList.get(position).getStore_id()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If data is null nothing changes. If the extra is missing, row 0 is replaced.
        if (requestCode == 33) {
            if (data != null) {
                oldList = orderAdapter.getList();
                int refreshPosition = data.getIntExtra("mPosition", 0);
                GoodsOrderInfoEntity serializableExtra = (GoodsOrderInfoEntity) data.getSerializableExtra("mGoodsOrderInfoEntity");
                oldList.set(refreshPosition, serializableExtra);
                orderAdapter.setList(oldList);
                // The returned entity may carry a new status, so the timer entries are derived
                // again from the updated list.
                updateOrderThread();
            }

        }
    }

    /**
     * Rebuilds timerList from oldList in the same way handleResult does, also storing
     * "orderstatus", and then restarts or stops the countdown. Callers must point oldList at the
     * adapter's list first.
     */
    private void updateOrderThread() {
        timerList.clear();
        for (int i = 0; i < oldList.size(); i++) {
            GoodsOrderInfoEntity item = oldList.get(i);
            String orderStatus = item.getOrder_status();
            if (TextUtils.equals(orderStatus, "0")) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("position", i + "");                                    //位置
                map.put("orderstatus", orderStatus);
                map.put("payminutes", item.getResidue_time());         //待支付时间
                map.put("waitminutes", item.getCancel_order_time());
                map.put("ordertime", item.getAdd_time());               //下单成功的时间
                timerList.add(map);
            }
        }

        if (isRunnning) {
            stopUpdateTimeThread();
        }
        //控制分秒的线程
        if (timerList.size() > 0) {
            startTimeThread();
        }
    }
}

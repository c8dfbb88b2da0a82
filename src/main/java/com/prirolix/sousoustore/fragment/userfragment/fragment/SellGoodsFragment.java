/*
 * Shows a paged list of orders in a pull-to-refresh XListView. Each page is loaded from the
 * server, and rows can be deleted or opened in a detail screen. Requests go out through
 * GoodsOrderListHttp or AgainOrderHttp with this fragment as the IResult callback, and
 * handleResult or handleFailure picks its branch from the RequestCode. The page counter, the
 * accumulated rows in oldList and the row index of a pending delete live in fields that the
 * request methods and the callbacks share. initView must find the views before initData builds the
 * adapter over order_lv, and every later list change goes through that adapter.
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
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellOrderDetailActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.GoodsOrderAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.GoodsOrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.OrderInfoEntity;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.http.params.GoodsOrderListHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家订单
 */

public class SellGoodsFragment extends BaseNewFragment implements XListView.IXListViewListener, IResult, AdapterView.OnItemClickListener, View.OnClickListener, GoodsOrderAdapter.OnDeleteOrderListener {
    private XListView order_lv;
    private RelativeLayout not_order_rl;
    private TextView not_order_tv;
    private GoodsOrderAdapter orderAdapter;
    private LinearLayout back_ll;
    private TextView title_tv;

    private GoodsOrderListHttp mGoodsOrderListHttp;
    private AgainOrderHttp mAgainOrderHttp;
    /**
     * Holds the rows parsed from the latest list response only; oldList is the accumulated list
     * the adapter shows.
     */
    private List<GoodsOrderInfoEntity> newList = new ArrayList<>();
    /**
     * Re-read from the adapter before each edit, so changes start from the list the adapter
     * currently holds.
     */
    private ArrayList<GoodsOrderInfoEntity> oldList = new ArrayList<>();
    /**
     * One-based page number sent with each list request; refresh resets it to 1 and load-more
     * raises it.
     */
    private int currentPage = 1;
    /**
     * Set by handleResult after a list response and cleared only through setLoading, so it gates
     * LoadingGoodsOrder alone.
     */
    private boolean isLoading = false;
    /**
     * Row index of the order whose delete request is in flight; handleResult removes this row once
     * the server replies.
     */
    private int mPosition;
    private LinearLayout titleTop;

    /**
     * Lets a caller clear the flag set in handleResult, since LoadingGoodsOrder sends no request
     * while it is true.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.storeorder_fragment;
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        titleTop = (LinearLayout) $(R.id.title_top);
        titleTop.setVisibility(View.GONE);
        title_tv = (TextView) mView.findViewById(R.id.title_tv);
        title_tv.setText("快店订单");

        order_lv = (XListView) mView.findViewById(R.id.storeorder_lv);
        // Pull-up loading is switched on only in handleResult, after a page of at least 10 parsed
        // rows.
        order_lv.setPullRefreshEnable(true);
        not_order_rl = (RelativeLayout) mView.findViewById(R.id.not_order_rl);
        not_order_tv = (TextView) mView.findViewById(R.id.not_order_tv);
        // Stays hidden until parseOrderResult finds no rows on page 1.
        not_order_rl.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rewrites the row at posi in place. Statuses "5" and "3" each set a new status and label; any
     * other status leaves the entity unchanged but still hands the list back to the adapter. posi
     * must be a valid index, or get throws IndexOutOfBoundsException.
     */
    public void notifyOrderStatus(int posi, String status) {
        oldList = orderAdapter.getList();
        GoodsOrderInfoEntity entity = oldList.get(posi);
        if (TextUtils.equals(status, "5")) {
            entity.setOrderMsg("已取消");
            entity.setOrder_status(status);
        } else if (TextUtils.equals(status, "3")) {
            entity.setOrderMsg("已完成");
            entity.setOrder_status(status);
        }
        oldList.set(posi, entity);
        orderAdapter.setList(oldList);
    }

    /**
     * Resets to page 1 with load-more off, then requests only when infoEntity reports a login, the
     * fragment is visible and isLoading is false. After the first list response, later calls only
     * reset the page until setLoading(false) is called.
     */
    public void LoadingGoodsOrder() {
        currentPage = 1;
        order_lv.setPullLoadEnable(false);
        if (infoEntity.getIsLogin() && isVisible() && !isLoading)
            requestGoodsOrder();
    }

    /**
     * Builds a fresh request object each time and posts currentPage as a string; the reply arrives
     * tagged SELL_GOODS_LIST_CODE. The field keeps only the latest request, which is the one
     * onPause cancels.
     */
    private void requestGoodsOrder() {
        mGoodsOrderListHttp = new GoodsOrderListHttp("https://www.shop.example/Souspell/Order/get_order_list", this, RequestCode.SELL_GOODS_LIST_CODE, getActivity());
        mGoodsOrderListHttp.setPageNumber("" + currentPage);
        mGoodsOrderListHttp.post();
    }

    /**
     * The row to remove is not passed here; handleResult uses mPosition, which deleteOrder stores
     * before calling this.
     */
    public void deleteOrderRequest(String order_id) {
        mAgainOrderHttp = new AgainOrderHttp("https://www.shop.example/Soustore/Userorder/del_order", this, RequestCode.DEL_ORDER, getActivity());
        mAgainOrderHttp.setOrder_id(order_id);
        mAgainOrderHttp.post();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the list request is cancelled; a delete already sent can still reach handleResult.
        if (mGoodsOrderListHttp != null)
            mGoodsOrderListHttp.requestCancel();
    }

    @Override
    protected void initData() {
        // Needs order_lv from initView; registering this fragment as the delete listener routes
        // the adapter's delete action to deleteOrder.
        orderAdapter = new GoodsOrderAdapter(getActivity(), order_lv);
        order_lv.setAdapter(orderAdapter);
        orderAdapter.setSellGood(true);
        orderAdapter.setOnDeleteOrderListener(this);
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        order_lv.setXListViewListener(this);
        order_lv.setOnItemClickListener(this);
    }

    @Override
    public void handleFailure(String msg, RequestCode code) {
        // A failed delete slides the row back. A failed list request stops the refresh and
        // load-more indicators and steps the page back.
        if (code.equals(RequestCode.DEL_ORDER)) {
            order_lv.slideBack();
        } else if (RequestCode.SELL_GOODS_LIST_CODE == code) {
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            if (currentPage > 1)
                currentPage--;
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.SELL_GOODS_LIST_CODE == code) {
            // Set on every list response; onRefresh and onLoadMore do not check it, only
            // LoadingGoodsOrder does.
            isLoading = true;
            // Page 1 replaces the accumulated rows; any later page is appended to them.
            if (currentPage == 1) {
                oldList.clear();
            }
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            //还原状态
            if (order_lv.isSlided) {
                order_lv.scrollBack();
            }
            // parseOrderResult returns null for an rt other than 1, an empty data array or bad
            // JSON, and in each case the rows already shown stay as they are.
            newList = parseOrderResult(result);
            if (newList != null && newList.size() > 0) {
                // A page of 10 or more parsed rows counts as full and enables pull-up loading.
                // Orders with no goods are dropped while parsing, so a server page of 10 with one
                // such order gives 9 rows and turns load-more off.
                if (newList.size() >= 10)
                    order_lv.setPullLoadEnable(true);
                else
                    order_lv.setPullLoadEnable(false);
                oldList.addAll(newList);
                orderAdapter.setList(oldList);
            }
        } else if (code.equals(RequestCode.DEL_ORDER)) {
            // If a second delete starts before this reply arrives, mPosition holds the later
            // index, and that is the row removed.
            oldList = orderAdapter.getList();
            oldList.remove(mPosition);
            // Once the last row is gone, page 1 is fetched again, so parseOrderResult can either
            // show the empty-state view or return new rows.
            if (oldList.size() == 0) {
                currentPage = 1;
                requestGoodsOrder();
            } else {
                orderAdapter.setList(oldList);
            }
            order_lv.slideBack();
        }
    }

    /**
     * Parses one page of orders and, as a side effect, switches between the list and the
     * empty-state view. Each status code gets a display label; codes 5 to 8 share one label, and
     * any other code leaves the label empty.
     */
    private ArrayList<GoodsOrderInfoEntity> parseOrderResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing rt reads as 0 through optInt, so it falls through to return null like any
            // other value except 1.
            if (jsonObject.optInt("rt") == 1) {
                ArrayList<GoodsOrderInfoEntity> orders = new ArrayList<>();
                JSONArray dataArray = jsonObject.optJSONArray("data");
                if (dataArray != null && dataArray.length() > 0) {
                    not_order_rl.setVisibility(View.GONE);
                    order_lv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dataArray.length(); i++) {
                        String orderMsg = "";
                        JSONObject orderJson = dataArray.optJSONObject(i);
                        String order_id = orderJson.optString("order_id");
                        String store_id = orderJson.optString("store_id");
                        String store_avatar = orderJson.optString("store_avatar");
                        String shop_name = orderJson.optString("seller_name");
                        String order_status = orderJson.optString("order_status");
                        String add_time = orderJson.optString("add_time");
                        String total_fee = orderJson.optString("total_fee");
                        if (TextUtils.equals(order_status, "1"))
                            orderMsg = "待发货";
                        else if (TextUtils.equals(order_status, "2"))
                            orderMsg = "待签收";
                        else if (TextUtils.equals(order_status, "3"))
                            orderMsg = "已签收";
                        else if (TextUtils.equals(order_status, "4"))
                            orderMsg = "待支付";
                        else if (TextUtils.equals(order_status, "5") || TextUtils.equals(order_status, "6") ||
                                TextUtils.equals(order_status, "7") || TextUtils.equals(order_status, "8"))
                            orderMsg = "已取消";
                        JSONArray goods_list = orderJson.optJSONArray("goods_list");
                        ArrayList<OrderInfoEntity> entities = new ArrayList<>();
                        if (goods_list.length() > 0) {
                            for (int j = 0; j < goods_list.length(); j++) {
                                JSONObject goodsJson = goods_list.optJSONObject(j);
                                String goods_id = goodsJson.optString("goods_id");
                                String mod_id = goodsJson.optString("mod_id");
                                String pay_num = goodsJson.optString("pay_num");
                                String goods_img = goodsJson.optString("goods_img");
                                String goods_name = goodsJson.optString("goods_name");
                                String pay_price = goodsJson.optString("pay_price");
                                String attr_name = goodsJson.optString("attr_name");
                                entities.add(new OrderInfoEntity(goods_id, goods_name, goods_img, attr_name, pay_price, pay_num));
                            }
                        }
                        // An order is kept only if it has at least one goods item.
                        if (entities.size() > 0)
                            orders.add(new GoodsOrderInfoEntity(store_id, order_id, shop_name, order_status, orderMsg, store_avatar, add_time, total_fee, entities));
                    }
                    return orders;
                } else {
                    // An empty page 1 swaps in the empty-state view; an empty later page keeps the
                    // rows and only shows a toast.
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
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
     * Resets to page 1 and sends the request 200 ms later through a Handler on the calling
     * thread's looper. Unlike LoadingGoodsOrder, it does not check login, visibility or isLoading.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                requestGoodsOrder();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent, and handleFailure steps it back.
        currentPage++;
        // Example: with page 2 shown, a pull-up asks for page 3; if that request fails,
        // currentPage goes back to 2.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                requestGoodsOrder();
            }
        }, 200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        oldList = orderAdapter.getList();
        // The list index is one less than the clicked position, so position 1 opens
        // oldList.get(0), and the same index goes out in the "mPosition" extra. The result returns
        // with request code 88 to the parent fragment when there is one, otherwise to this
        // fragment.
        GoodsOrderInfoEntity entity = oldList.get(position - 1);
        if (entity != null) {
            Intent intent = new Intent(getActivity(), SmSpellOrderDetailActivity.class);
            intent.putExtra("order_id", entity.getOrder_id());
            intent.putExtra("mPosition", position -1);
            if (getParentFragment() != null)
                getParentFragment().startActivityForResult(intent, 88);
            else
                startActivityForResult(intent, 88);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void deleteOrder(String order_id, int position) {
        // The row stays on screen until the server replies; handleResult then removes the row at
        // this stored index.
        this.mPosition = position;
        deleteOrderRequest(order_id);
    }

    @Override
    public void AnotherListOrder(int position) {

    }

    @Override
    public void updateOrder(int position) {

    }
}

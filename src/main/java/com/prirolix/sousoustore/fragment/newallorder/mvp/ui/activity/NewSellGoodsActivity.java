/*
 * Shows the orders for goods the user sold, paged from the server into a pull-to-refresh list.
 * initData builds the adapter in sell mode and starts the first load. requestGoodsOrder posts the
 * current page, and the IResult callbacks handleResult and handleFailure route each response by
 * its RequestCode. Parsed list pages are appended to oldList, which is cleared whenever page 1
 * arrives. A delete starts from the adapter callback, records its row in mPosition, and that row
 * is removed when the DEL_ORDER response succeeds; currentPage is the paging state that refresh,
 * load-more and failure handling all adjust.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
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
 * 出售商品订单
 */
public class NewSellGoodsActivity extends BaseNewSuperActivity implements
        XListView.IXListViewListener, IResult, AdapterView.OnItemClickListener,
        View.OnClickListener, GoodsOrderAdapter.OnDeleteOrderListener {

    private LinearLayout back_ll, titleTop;
    private TextView title_tv, not_order_tv;
    private XListView order_lv;
    private GoodsOrderAdapter orderAdapter;
    /**
     * One-based page sent with each list request. Refresh and the initial load reset it to 1,
     * load-more raises it, and a failed list request lowers it again.
     */
    private int currentPage = 1;
    /**
     * Entries parsed from the latest list page; null when the response was empty, unsuccessful or
     * not parseable JSON.
     */
    private List<GoodsOrderInfoEntity> newList = new ArrayList<GoodsOrderInfoEntity>();
    /**
     * Entries accumulated across pages. Several methods re-read it from the adapter before editing
     * it, then hand it back through setList.
     */
    private ArrayList<GoodsOrderInfoEntity> oldList = new ArrayList<GoodsOrderInfoEntity>();

    private GoodsOrderListHttp mGoodsOrderListHttp;
    private AgainOrderHttp mAgainOrderHttp;
    private RelativeLayout not_order_rl;
    /**
     * Row index of the pending delete, set in deleteOrder and read when the DEL_ORDER result
     * arrives; only one index is held, so a later delete overwrites an earlier one.
     */
    private int mPosition;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.storeorder_fragment;
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        titleTop = (LinearLayout) $(R.id.title_top);
        titleTop.setVisibility(View.VISIBLE);
        title_tv = (TextView) findViewById(R.id.title_tv);
        order_lv = (XListView) findViewById(R.id.storeorder_lv);
        order_lv.setPullRefreshEnable(true); // 启动下拉刷新功能
        not_order_rl = (RelativeLayout) findViewById(R.id.not_order_rl);
        not_order_tv = (TextView) findViewById(R.id.not_order_tv);
        // The empty-state panel starts hidden; parseOrderResult shows it only when page 1 comes
        // back with no data.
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
     * 通知订单状态
     *
     * @param mPosition
     * @param orders_status
     */
    public void notifyOrderStatus(int mPosition, String orders_status) {
        // Edits the entity at the given row in place. Status 5 and status 3 each get their own
        // label and status code; any other status leaves the entity as it is but still rebinds the
        // list.
        oldList = orderAdapter.getList();
        GoodsOrderInfoEntity mGoodsInfoEntity = oldList.get(mPosition);
        if (TextUtils.equals(orders_status, "5")) {
            mGoodsInfoEntity.setOrderMsg("已取消");
            mGoodsInfoEntity.setOrder_status(orders_status);
        } else if (TextUtils.equals(orders_status, "3")) {
            mGoodsInfoEntity.setOrderMsg("已完成");
            mGoodsInfoEntity.setOrder_status(orders_status);
        }
        oldList.set(mPosition, mGoodsInfoEntity);
        orderAdapter.setList(oldList);

    }

    /**
     * 获取商品订单列表
     */
    public void LoadingGoodsOrder() {
        // Starts over from page 1 and turns load-more off until a full page shows there may be
        // more.
        currentPage = 1;
        order_lv.setPullLoadEnable(false);
        // The request is sent only for a logged-in user; otherwise the list keeps what it already
        // shows.
        if (infoEntity.getIsLogin()) {
            requestGoodsOrder();
        }
    }

    private void requestGoodsOrder() {
        // A new request object is stored on every call, so onPause can cancel only the most recent
        // list request.
        mGoodsOrderListHttp = new GoodsOrderListHttp("https://www.shop.example/Souspell/Order/get_order_list", this,
                RequestCode.SELL_GOODS_LIST_CODE, context);
        // The page is sent as text, e.g. page 2 goes out as "2".
        mGoodsOrderListHttp.setPageNumber(currentPage + "");
        mGoodsOrderListHttp.post();
    }

    /**
     * 删除订单
     *
     * @param order_id
     */
    public void deleteOrderRequest(String order_id) {
        // The outcome arrives in handleResult or handleFailure under DEL_ORDER; the row to remove
        // comes from mPosition, not from this request.
        mAgainOrderHttp = new AgainOrderHttp("https://www.shop.example/Soustore/Userorder/del_order", this,
                RequestCode.DEL_ORDER, context);
        mAgainOrderHttp.setOrder_id(order_id);
        mAgainOrderHttp.post();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first list request; otherwise the pending list request is asked to cancel
        // when the screen pauses.
        if (mGoodsOrderListHttp != null) {
            mGoodsOrderListHttp.requestCancel();
        }
    }

    @Override
    protected void initData() {
        orderAdapter = new GoodsOrderAdapter(NewSellGoodsActivity.this, order_lv);
        order_lv.setAdapter(orderAdapter);
        // The adapter's delete callbacks come back to this activity through deleteOrder.
        orderAdapter.setSellGood(true);// 区分我卖出的商品
        orderAdapter.setOnDeleteOrderListener(this);
        Intent mIntent = getIntent();
        // The title comes from the launching intent's "title" extra.
        String mTitle = mIntent.getStringExtra("title");
        title_tv.setText(mTitle);

        LoadingGoodsOrder(); // 加载商品订单
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(NewSellGoodsActivity.this);
        // This activity receives pull-to-refresh, load-more and row-tap events.
        order_lv.setXListViewListener(this);
        order_lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void handleFailure(String v, RequestCode requestCode) {
        // A failed delete keeps the entry and only calls slideBack on the list.
        if (requestCode.equals(RequestCode.DEL_ORDER)) { // 删除订单
            order_lv.slideBack();
        } else if (RequestCode.SELL_GOODS_LIST_CODE == requestCode) {
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            // Undoes the increment made by onLoadMore, so the next load-more asks for the same
            // page again; page 1 is never lowered. E.g. a failed page 3 leaves currentPage at 2.
            if (currentPage > 1) {
                currentPage -= 1;
            }
        }

    }

    @Override
    public void handleResult(String jSon, RequestCode requestCode) {
        if (RequestCode.SELL_GOODS_LIST_CODE == requestCode) {// 商品订单列表
            // Page 1 replaces the list, so earlier pages are dropped before the new entries are
            // appended.
            if (currentPage == 1) {
                oldList.clear();
            }
            order_lv.stopRefresh();
            order_lv.stopLoadMore();

            if (order_lv.isSlided) {
                order_lv.scrollBack();
            }
            // A null or empty result leaves both the list and the load-more state untouched.
            newList = parseOrderResult(jSon);
            if (newList != null && newList.size() > 0) {
                // A page with at least ten entries enables load-more: 10 entries turn it on, 7
                // turn it off. The count is taken after orders without goods are dropped.
                if (newList.size() >= 10) {
                    order_lv.setPullLoadEnable(true);
                } else {
                    order_lv.setPullLoadEnable(false);
                }
                oldList.addAll(newList);
                orderAdapter.setList(oldList);
            }
        } else if (requestCode.equals(RequestCode.DEL_ORDER)) {// 删除订单
            // Removes the row recorded by deleteOrder.
            oldList = orderAdapter.getList();
            oldList.remove(mPosition);
            // Deleting the last row reloads page 1 instead of leaving the adapter empty.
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
     * Turns a list response into entities. It returns null when rt is not 1, when the JSON cannot
     * be parsed, or when data is empty. In the empty case it also shows the empty panel on page 1,
     * or a toast on later pages; a non-empty page shows the list and hides the panel.
     */
    private ArrayList<GoodsOrderInfoEntity> parseOrderResult(String response) {
        try {
            JSONObject dataJson = new JSONObject(response);
            // optInt yields 0 when "rt" is missing, which falls through to return null.
            int rt = dataJson.optInt("rt");
            if (rt == 1) {// 成功
                ArrayList<GoodsOrderInfoEntity> entityList = new ArrayList<GoodsOrderInfoEntity>();
                JSONArray dataArray = dataJson.optJSONArray("data");
                if (dataArray.length() > 0) {
                    not_order_rl.setVisibility(View.GONE);
                    order_lv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataobject = dataArray.optJSONObject(i);
                        String order_id = dataobject.optString("order_id");
                        String uid = dataobject.optString("store_id");
                        String avatar = dataobject.optString("store_avatar");
                        String uname = dataobject.optString("seller_name");
                        String order_status = dataobject.optString("order_status");
                        String time = dataobject.optString("add_time");
                        String total_money = dataobject.optString("total_fee");
                        // Maps the numeric status to a display label. Codes 5 through 8 share one
                        // label, and any other code leaves the label empty.
                        String status = "";
                        if (TextUtils.equals(order_status, "1")) {
                            status = "待发货";
                        } else if (TextUtils.equals(order_status, "2")) {
                            status = "待签收";
                        } else if (TextUtils.equals(order_status, "3")) {
                            status = "已签收";
                        } else if (TextUtils.equals(order_status, "4")) {
                            status = "待支付";
                        } else if (TextUtils.equals(order_status, "5")
                                || TextUtils.equals(order_status, "6")
                                || TextUtils.equals(order_status, "7")
                                || TextUtils.equals(order_status, "8")) {
                            status = "已取消";
                        }
                        JSONArray mGoodsArray = dataobject.optJSONArray("goods_list");
                        // Each goods_list item becomes an OrderInfoEntity, with pay_num as its
                        // quantity and pay_price as its price.
                        ArrayList<OrderInfoEntity> mListOrderInfo = new ArrayList<OrderInfoEntity>();
                        if (mGoodsArray.length() > 0) {
                            for (int j = 0; j < mGoodsArray.length(); j++) {
                                JSONObject mSubGoodsData = mGoodsArray.optJSONObject(j);
                                String id = mSubGoodsData.optString("goods_id");
                                mSubGoodsData.optString("mod_id");
                                String goods_num = mSubGoodsData.optString("pay_num");

                                String goods_thumb = mSubGoodsData.optString("goods_img");
                                String goods_name = mSubGoodsData.optString("goods_name");
                                String goods_price = mSubGoodsData.optString("pay_price");
                                String content = mSubGoodsData.optString("attr_name");
                                OrderInfoEntity mOrderInfoEntity = new OrderInfoEntity(id,
                                        goods_name, goods_thumb, content, goods_price, goods_num);
                                mListOrderInfo.add(mOrderInfoEntity);
                            }
                        }
                        // Orders with no goods are skipped, so a page can hold fewer entries than
                        // the server sent.
                        if (mListOrderInfo.size() > 0) {
                            GoodsOrderInfoEntity mGoodsInfoEntity = new GoodsOrderInfoEntity(uid,
                                    order_id, uname, order_status, status, avatar, time,
                                    total_money, mListOrderInfo);
                            entityList.add(mGoodsInfoEntity);
                        }

                    }
                    return entityList;
                } else {
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
                        order_lv.setVisibility(View.GONE);
                    } else {
                        // 已无更多数据
                        Toast.makeText(context, "已无更多数据", Toast.LENGTH_SHORT).show();
                    }

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The request is posted after 200 ms. currentPage is already 1, so the response clears the
        // list before it appends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestGoodsOrder();
            }
        }, 200L);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; handleFailure lowers it again if the request
        // fails.
        currentPage += 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestGoodsOrder();
            }
        }, 200L);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        oldList = orderAdapter.getList();
        // The list position is one ahead of the adapter index, so tapping position 1 opens entry
        // 0; the same shifted index is passed on as "mPosition".
        GoodsOrderInfoEntity mGoodsInfoEntity = oldList.get(position - 1);
        if (mGoodsInfoEntity != null) {
            Intent intent = new Intent(context, SmSpellOrderDetailActivity.class);
            intent.putExtra("order_id", mGoodsInfoEntity.getOrder_id());
            intent.putExtra("mPosition", position - 1);
            // The detail screen is opened with request code 88.
            startActivityForResult(intent, 88);
        }

    }

    @Override
    public void deleteOrder(String order_id, int mPosition) {
        // The row index is kept for the DEL_ORDER result, which removes that row from the list.
        this.mPosition = mPosition;
        deleteOrderRequest(order_id);

    }

    /**
     * This callback has no effect on this screen.
     */
    @Override
    public void updateOrder(int mPosition) {

    }

    /**
     * This callback has no effect on this screen.
     */
    @Override
    public void AnotherListOrder(int mPosition) {

    }

}

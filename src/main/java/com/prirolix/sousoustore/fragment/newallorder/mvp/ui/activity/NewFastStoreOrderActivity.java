/*
 * Shows the signed-in user's convenience-store orders in a pull-to-refresh list, filtered by a
 * horizontal row of status tabs passed in through the intent. Each request is an HTTP parameter
 * object posted with a RequestCode, and handleResult and handleFailure switch on that code to
 * apply the response. List pages are parsed into GoodsOrderInfoEntity rows appended to oldList,
 * and every unpaid order also gets a map in timerList that a Handler-driven runnable re-reads once
 * a second to count minutes or mark the order cancelled. mPosition is shared state: the click,
 * delete, reorder and evaluate paths set it before sending a request, and the matching response
 * reads it back to find its row.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.adapter.NewMyOrderFastStoreTypeAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.GoodsOrderAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.AnotherOrderRebuildCartBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.GoodsOrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.OrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.OrderEvaluateActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.CenterLayoutManager;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.http.params.GoodsOrderListHttp;
import com.prirolix.sousoustore.http.params.HomeNewsHttp;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.httpmodule.code.RequestCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 速速便利-订单.
 */

public class NewFastStoreOrderActivity extends BaseNewSuperActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener, GoodsOrderAdapter.OnDeleteOrderListener {
    @BindView(R.id.fragment_savemoney_allordertype_back)
    LinearLayout fragmentSavemoneyAllordertypeBack;
    @BindView(R.id.fragment_savemoney_allordertype_title)
    TextView fragmentSavemoneyAllordertypeTitle;
    @BindView(R.id.newfast_store_allordertype_worktype_rv)
    RecyclerView newfastStoreAllordertypeWorktypeRv;
    /**
     * Kept in a field so onPause can cancel the list request in flight; each call to
     * requestGoodsOrder replaces it, so only the latest request is cancelled.
     */
    private GoodsOrderListHttp mGoodsOrderListHttp;
    private XListView listView;
    private RelativeLayout not_order_rl;
    private GoodsOrderAdapter orderAdapter;
    /**
     * The runnable now posted on customHandler, or null when ticking is stopped; it runs on the
     * looper of the thread that built the activity, not on a thread of its own.
     */
    private UpdateTimeThread updateTimeThread;
    /**
     * One map per unpaid order, all values strings: position is that row's index in the adapter
     * list, payminutes the pay window, waitminutes the cancel time, ordertime the order timestamp
     * in seconds.
     */
    private ArrayList<HashMap<String, String>> timerList = new ArrayList<>();
    private List<GoodsOrderInfoEntity> newList = new ArrayList<>();
    /**
     * Rows accumulated over all loaded pages; most methods reassign it from orderAdapter.getList()
     * before use, so it normally refers to the adapter's list.
     */
    private ArrayList<GoodsOrderInfoEntity> oldList = new ArrayList<>();
    private AgainOrderHttp mAgainOrderHttp;

    /**
     * One-based page counter; page 1 means a fresh load, which clears oldList when results arrive,
     * shows the loading dialog and can show the empty view.
     */
    private int currentPage = 1;
    /**
     * Index into oldList of the row the user last acted on; it must be set before a delete,
     * reorder or evaluate request, because the response handler reads it to find the row.
     */
    private int mPosition;
    /**
     * True from startTimeThread until stopUpdateTimeThread, so lifecycle code knows whether a tick
     * chain is pending.
     */
    private boolean isRunnning = false;
    public Handler customHandler = new Handler();
    /**
     * Status filter sent with every list request; initData overwrites the default with the intent
     * extra, which is null if the extra is absent.
     */
    private String nav_type = "1";
    private Dialog mDialogNoBusiness;
    private String title;
    private int nav_position = 0;
    private CenterLayoutManager mordertypemanger;
    private List<SmMyOrderItemModel.DataBean.WorkListBean> mWorkListBean;
    private NewMyOrderFastStoreTypeAdapter mNewMyOrderFastStoreTypeAdapter;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.faststoreorder_fragment;
    }

    @Override
    protected void initView() {
        // Slide mode and pull-to-refresh are turned on here; load-more stays off until
        // handleResult sees a page of at least ten rows.
        listView = (XListView) findViewById(R.id.storeorder_lv);
        listView.initSlideMode(XListView.MOD_RIGHT);
        listView.setPullRefreshEnable(true);
        not_order_rl = (RelativeLayout) findViewById(R.id.not_order_rl);
        // Horizontal centring manager for the tab row; the tab click handler later calls
        // smoothScrollToPosition on it to bring the chosen tab into view.
        mordertypemanger = new CenterLayoutManager(context, CenterLayoutManager.HORIZONTAL, false);
        mordertypemanger.setOrientation(CenterLayoutManager.HORIZONTAL);
        newfastStoreAllordertypeWorktypeRv.setLayoutManager(mordertypemanger);
        mNewMyOrderFastStoreTypeAdapter = new NewMyOrderFastStoreTypeAdapter(context);
        newfastStoreAllordertypeWorktypeRv.setAdapter(mNewMyOrderFastStoreTypeAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called from outside with a status label; only "已评价" changes the row, setting comment_status
     * to "1", but any label still writes the entity back and refreshes the adapter, so mPosition
     * must still point at a valid row.
     */
    public void notifyOrderStatus(String status) {
        oldList = orderAdapter.getList();
        GoodsOrderInfoEntity mGoodsOrderInfoEntity = oldList.get(mPosition);
        if (TextUtils.equals(status, "已评价")) {
            mGoodsOrderInfoEntity.setComment_status("1");
        }
        oldList.set(mPosition, mGoodsOrderInfoEntity);
        orderAdapter.setList(oldList);
    }

    /**
     * Resets to page 1 and, for a logged-in user with a network connection, fires the message
     * check and the list request; a logged-out user gets neither a request nor a toast.
     */
    public void LoadingGoodsOrder() {
        currentPage = 1;
        if (infoEntity.getIsLogin()) {
            boolean hasNetwork = NetworkDetector(NewFastStoreOrderActivity.this);
            if (hasNetwork) {
                requestIsMesage();
                requestGoodsOrder();
            } else {
                Toast.makeText(context, "当前网络不佳,稍后再试!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void requestGoodsOrder() {
        // The loading dialog appears only for the first page, so loading further pages does not
        // block the list.
        if (currentPage == 1) {
            if (mDialog != null) {
                mDialog.show();
            }
        }
        mGoodsOrderListHttp = new GoodsOrderListHttp("https://www.quavanor.example/Soustore/UserOrderInfo/get_order_list", this, RequestCode.STORE_GOODS_LIST_CODE, context);
        // The page is sent as a string, so currentPage 3 is sent as "3".
        mGoodsOrderListHttp.setPageNumber(currentPage + "");
        mGoodsOrderListHttp.setNav_type(nav_type);
        mGoodsOrderListHttp.post();
    }

    /**
     * Posts the user's stored latitude and longitude; handleResult has no branch for
     * RequestCode.home_news, so this class does nothing with the reply.
     */
    private void requestIsMesage() {
        HomeNewsHttp mnewsHttp = new HomeNewsHttp("https://www.quavanor.example/Frontserver/Index/is_news", this, RequestCode.home_news, context);
        mnewsHttp.setLatitude(guideEntity.getLatitude());
        mnewsHttp.setLongitude(guideEntity.getLongitude());
        mnewsHttp.post();
    }

    /**
     * Sends the delete for one order; deleteOrder stores mPosition first, so the DEL_ORDER result
     * removes the right row.
     */
    public void deleteOrderRequest(String order_id) {
        mAgainOrderHttp = new AgainOrderHttp("https://www.quavanor.example/Soustore/Userorder/del_order", this, RequestCode.DEL_ORDER, context);
        mAgainOrderHttp.setOrder_id(order_id);
        mAgainOrderHttp.post();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isLogin = infoEntity.getIsLogin();
        // Restarts ticking after a pause only if no chain is running and unpaid orders are still
        // tracked.
        if (!isRunnning && timerList.size() > 0) {
            startTimeThread();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending list request and stops the tick chain, so nothing keeps posting to
        // customHandler while the screen is hidden.
        if (mGoodsOrderListHttp != null) {
            mGoodsOrderListHttp.requestCancel();
        }
        if (isRunnning) {
            stopUpdateTimeThread();
        }
    }

    @Override
    protected void initData() {
        // The order adapter is attached here, so initListener, which registers listeners on it,
        // needs this to have run first.
        orderAdapter = new GoodsOrderAdapter(this, listView);
        orderAdapter.setSellGood(false);
        listView.setAdapter(orderAdapter);
        nav_type = getIntent().getStringExtra("nav_type");
        title = getIntent().getStringExtra("title");
        nav_position = getIntent().getIntExtra("position", 0);
        // Unchecked cast of the serialized tab list; with no extra it is null and the tab row is
        // hidden.
        mWorkListBean = (List<SmMyOrderItemModel.DataBean.WorkListBean>) getIntent().getSerializableExtra("worklist");
        if (mWorkListBean != null && mWorkListBean.size() > 0) {
            mNewMyOrderFastStoreTypeAdapter.setNewData(mWorkListBean);
            newfastStoreAllordertypeWorktypeRv.setVisibility(View.VISIBLE);
        } else {
            newfastStoreAllordertypeWorktypeRv.setVisibility(View.GONE);
        }
        fragmentSavemoneyAllordertypeTitle.setText(title);
        // The tab at the passed position is marked selected even when the row is hidden; nav_type
        // from the intent is what filters the first request.
        mNewMyOrderFastStoreTypeAdapter.setSelectPosition(nav_position);
        LoadingGoodsOrder();
    }

    @Override
    protected void initListener() {
        orderAdapter.setOnDeleteOrderListener(this);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        // A tab click switches nav_type to that tab's store order status, resets to page 1,
        // centres the tab and reloads; unlike LoadingGoodsOrder it skips the login and network
        // checks and the message check.
        mNewMyOrderFastStoreTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.apsmMyOrderItemTypeRl:
                        nav_type = ((SmMyOrderItemModel.DataBean.WorkListBean) adapter.getData().get(position)).getStore_order_status();
                        mNewMyOrderFastStoreTypeAdapter.setSelectPosition(position);
                        currentPage = 1;
                        mordertypemanger.smoothScrollToPosition(newfastStoreAllordertypeWorktypeRv, position);
                        requestGoodsOrder();
                        break;
                }
            }
        });
    }

    /**
     * Any failure closes the loading dialog; a failed delete slides the row back shut, a failed
     * list load stops both refresh indicators, and other codes get nothing else.
     */
    @Override
    public void handleFailure(String content, RequestCode code) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (code.equals(RequestCode.DEL_ORDER)) {
            listView.slideBack();
        } else if (RequestCode.STORE_GOODS_LIST_CODE == code) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void handleResult(String content, RequestCode code) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (RequestCode.STORE_GOODS_LIST_CODE == code) {
            // On the first page the accumulated rows are dropped before appending, so a refresh or
            // tab switch replaces the list instead of extending it.
            if (currentPage == 1) {
                oldList.clear();
            }
            listView.stopRefresh();
            listView.stopLoadMore();
            // An open swiped row is closed before the data changes, since the row indices may
            // shift.
            if (listView.isSlided) {
                listView.scrollBack();
            }
            // parseOrderResult returns null when rt is not 1, when the order array is empty or
            // when the JSON is malformed; in those cases no rows are appended.
            newList = parseOrderResult(content);
            if (newList != null && newList.size() > 0) {
                // A page of ten or more parsed rows allows loading the next page; for example, ten
                // rows turn load-more on and seven turn it off. Orders without goods are dropped
                // while parsing, so they lower this count.
                if (newList.size() >= 10) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }
                oldList.addAll(newList);
                orderAdapter.setList(oldList);
            }
            // Any running chain is stopped before a new one starts, so only one runnable ticks
            // over the timers rebuilt by the parse.
            if (isRunnning) {
                stopUpdateTimeThread();
            }
            if (timerList.size() > 0) {
                startTimeThread();
            }
        } else if (code.equals(RequestCode.DEL_ORDER)) {
            // A successful delete removes the row at mPosition, then rebuilds the timers because
            // every later index shifts down by one; if no rows remain, page 1 is fetched again so
            // the server decides whether the empty view appears.
            oldList = orderAdapter.getList();
            oldList.remove(mPosition);
            // For example, deleting row 1 moves an unpaid order from index 3 to index 2, and its
            // timer map must hold "2" from now on.
            updateOrderThread();
            if (oldList.size() == 0) {
                currentPage = 1;
                requestGoodsOrder();
            } else {
                orderAdapter.setList(oldList);
            }
            listView.slideBack();
        } else if (code.equals(RequestCode.ANTHERORDER_REBUILDCART)) {
            //再来一单
            AnotherOrderRebuildCartBean mAnotherOrderRebuildCartBean = new Gson().fromJson(content, AnotherOrderRebuildCartBean.class);
            // A non-empty error string means the cart could not simply be rebuilt; the codes below
            // choose between a dialog, the store page with a hint, or a plain toast.
            if (!TextUtils.isEmpty(mAnotherOrderRebuildCartBean.getError())) {
                //2001 店铺未营业
                //3001 有商品已下柜
                //3002 有部分商品下柜
                if (TextUtils.equals(mAnotherOrderRebuildCartBean.getError(), "2001")) {
                    ShowDialogStoreNoBusiness(mAnotherOrderRebuildCartBean.getData().getMessage());
                } else if (TextUtils.equals(mAnotherOrderRebuildCartBean.getError(), "3001")) {
                    sikpStoreDetails(mAnotherOrderRebuildCartBean);
                } else if (TextUtils.equals(mAnotherOrderRebuildCartBean.getError(), "3002")) {
                    sikpStoreDetails(mAnotherOrderRebuildCartBean);
                } else {
                    //单独的提示信息
                    if (!TextUtils.isEmpty(mAnotherOrderRebuildCartBean.getData().getMessage())) {
                        Toast.makeText(context, mAnotherOrderRebuildCartBean.getData().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                //重建购物车成功
                Intent mIntent = new Intent(context, FastStoreHomeDetailsActivity.class)
                        .putExtra("store_id", oldList.get(mPosition).getStore_id())
                        .putExtra("order_id", oldList.get(mPosition).getOrder_id());
                if (mAnotherOrderRebuildCartBean.getData().getUnqualified_goods() != null && mAnotherOrderRebuildCartBean.getData().getUnqualified_goods().size() > 0) {
                    mIntent.putExtra("anotherorder_data", (Serializable) mAnotherOrderRebuildCartBean.getData().getUnqualified_goods());
                }
                startActivity(mIntent);
            }
        }
    }

    //再来一单跳转到店铺详情
    private void sikpStoreDetails(AnotherOrderRebuildCartBean mAnotherOrderRebuildCartBean) {
        // Opens the store page with the error code and its message, so the store page can tell the
        // user which goods are gone.
        Intent mIntent = new Intent(context, FastStoreHomeDetailsActivity.class)
                .putExtra("store_id", oldList.get(mPosition).getStore_id())
                .putExtra("order_id", oldList.get(mPosition).getOrder_id())
                .putExtra("codeAnother", mAnotherOrderRebuildCartBean.getError())
                .putExtra("messageAnotherOrder", mAnotherOrderRebuildCartBean.getData().getMessage());
        startActivity(mIntent);
    }

    //弹框显示
    private void ShowDialogStoreNoBusiness(String messge) {
        // The dialog object is reused across calls, but a new content view is inflated each time,
        // so the message and button listener always belong to the current view.
        if (mDialogNoBusiness == null) {
            mDialogNoBusiness = new Dialog(context, R.style.Loooading_dialog);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_anotherorder_nobusiness_hint,
                null);
        mDialogNoBusiness.setContentView(view);
        mDialogNoBusiness.setCanceledOnTouchOutside(true);
        mDialogNoBusiness.setCancelable(true);
        mDialogNoBusiness.show();
        TextView anotherorder_nobusiness_textview = (TextView) view
                .findViewById(R.id.dialog_anotherorder_nobusiness_textview);
        TextView anotherorder_nobusiness_ok = (TextView) view
                .findViewById(R.id.dialog_anotherorder_nobusiness_ok);
        anotherorder_nobusiness_textview.setText(messge);
        anotherorder_nobusiness_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogNoBusiness != null) {
                    mDialogNoBusiness.cancel();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields marked BindView and the OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The back arrow in the title bar closes the screen.
     */
    @OnClick(R.id.fragment_savemoney_allordertype_back)
    public void onClick() {
        finish();
    }


    /**
     * Parses one page: rt 1 means success, and data holds page-wide time settings plus order_list.
     * As side effects it clears and refills timerList when the page has orders, toggles the empty
     * view, and toasts on an empty later page.
     */
    private ArrayList<GoodsOrderInfoEntity> parseOrderResult(String content) {
        try {
            JSONObject object = new JSONObject(content);
            int rt = object.optInt("rt");
            if (rt == 1) {
                ArrayList<GoodsOrderInfoEntity> infoList = new ArrayList<>();
                JSONObject dataObject = object.optJSONObject("data");
                // These two time settings come once per page and are copied into every entity and
                // every timer map built from it.
                String cancel_order_time = dataObject.optString("cancel_order_time");
                String change_order_time = dataObject.optString("change_order_time");
                String order_drill_text = dataObject.optString("order_drill_text");
                JSONArray array = dataObject.optJSONArray("order_list");
                if (array.length() > 0) {
                    timerList.clear();
                    not_order_rl.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject childObject = array.optJSONObject(i);
                        String order_id = childObject.optString("order_id");// 订单ID
                        String store_id = childObject.optString("store_id");// 店铺ID
                        String store_avatar = childObject.optString("store_avatar");// 店铺头像
                        childObject.optString("order_direction");// 订单来源
                        String user_avatar = childObject.optString("user_avatar");// 用户头像
                        String store_name = childObject.optString("store_name");// 店铺名称
                        String store_status = childObject.optString("store_status");// 店铺状态
                        String order_status = childObject.optString("order_status");// 订单状态
                        String add_time = childObject.optString("add_time");// 下单时间戳
                        String pay_type = childObject.optString("pay_type");// 支付方式
                        String pay_status = childObject.optString("pay_status");// 支付状态
                        String compla_status = childObject.optString("compla_status");// 投诉状态
                        String comment_status = childObject.optString("comment_status");//评价状态
                        String sou_give_desc = childObject.optString("sou_give_desc");//配送方式

                        String total_fee = childObject.optString("total_fee");//总支付金额
                        String discount_amount = childObject.optString("discount_amount");//总优惠金额
                        String user_longitude = childObject.optString("user_longitude");//用户收货地址经度
                        String user_latitude = childObject.optString("user_latitude");//用户收货地址纬度

                        String driver_longitude = childObject.optString("driver_longitude");//配送员经度
                        String driver_latitude = childObject.optString("driver_latitude");//配送员纬度

                        String store_longitude = childObject.optString("store_longitude");//店铺 经度
                        String store_latitude = childObject.optString("store_latitude");// 店铺 纬度
                        String circle_status = childObject.optString("circle_status");//配送半径状态
                        String cart_total_num = childObject.optString("cart_total_num");// 购物车总数
                        // Maps the status code to a label; "5", "6" and "8" all show as cancelled,
                        // and any other code, such as "7", leaves the label empty.
                        String message = "";
                        if (TextUtils.equals(order_status, "0")) {
                            message = "待支付";
                        } else if (TextUtils.equals(order_status, "1")) {
                            message = "待发货";
                        } else if (TextUtils.equals(order_status, "2")) {
                            message = "配送中";
                        } else if (TextUtils.equals(order_status, "3")) {
                            message = "待签收";
                        } else if (TextUtils.equals(order_status, "4")) {
                            message = "已签收";
                        } else if (TextUtils.equals(order_status, "5")) {
                            message = "已取消";
                        } else if (TextUtils.equals(order_status, "6")) {
                            message = "已取消";
                        } else if (TextUtils.equals(order_status, "8")) {
                            message = "已取消";
                        }
                        JSONArray array_two = childObject.optJSONArray("goods_list");

                        // 商品列表
                        ArrayList<OrderInfoEntity> goodslist = new ArrayList<>();
                        // A missing or empty goods_list gives an empty goodslist, and the check
                        // below then skips the whole order.
                        if (array_two != null && array_two.length() > 0) {
                            for (int j = 0; j < array_two.length(); j++) {
                                JSONObject childObject_two = array_two.optJSONObject(j);
                                String goods_id = childObject_two.optString("goods_id");
                                String goods_type = childObject_two.optString("goods_type");
                                String goods_name = childObject_two.optString("goods_name");
                                String goods_icon = childObject_two.optString("goods_icon");
                                String goods_weight = childObject_two.optString("goods_weight");
                                String shop_price = childObject_two.optString("shop_price");
                                String num = childObject_two.optString("num");
                                String is_discount = childObject_two.optString("is_discount");
                                String limit_num = childObject_two.optString("limit_num");
                                String discount_price = childObject_two.optString("discount_price");
                                goodslist.add(new OrderInfoEntity(goods_id, goods_name, goods_icon, goods_weight, shop_price, num, is_discount, limit_num, discount_price, goods_type));
                            }
                        }
                        // Only orders with at least one goods row become list rows, so indices in
                        // infoList can be smaller than indices in order_list.
                        if (goodslist.size() > 0) {
                            // Unpaid orders, status "0", are registered for the once-a-second
                            // countdown, using change_order_time as their pay window.
                            if (TextUtils.equals(order_status, "0")) {
                                HashMap<String, String> timerMap = new HashMap<>();
                                // The position is the row's index in the adapter list once this
                                // page is appended, and the ticking code uses it to find the row.
                                timerMap.put("position", (oldList.size() + infoList.size()) + "");
                                timerMap.put("orderstatus", order_status);
                                timerMap.put("payminutes", change_order_time);
                                timerMap.put("waitminutes", cancel_order_time);
                                timerMap.put("ordertime", add_time);
                                timerList.add(timerMap);
                            }
                            GoodsOrderInfoEntity infoEntity = new GoodsOrderInfoEntity(false, "0", order_drill_text, comment_status, store_id, order_id, store_name, order_status, store_avatar, user_avatar, store_status, order_status, message, add_time, total_fee, pay_type, pay_status, discount_amount, change_order_time, cancel_order_time, compla_status, user_longitude, user_latitude, driver_longitude, driver_latitude, store_longitude, store_latitude, circle_status, cart_total_num, sou_give_desc, goodslist);
                            infoList.add(infoEntity);
                        }
                    }
                    return infoList;
                } else {
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(context, "已无更多数据", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each run first reposts itself after 1000 ms, then updates the timers; with no timers or no
     * rows it calls stopUpdateTimeThread, which removes that repost. If the adapter list is null,
     * it keeps reposting without doing anything.
     */
    public class UpdateTimeThread implements Runnable {
        @Override
        public void run() {
            customHandler.postDelayed(this, 1000);
            if (timerList != null && orderAdapter.getList() != null) {
                if (timerList.size() > 0 && orderAdapter.getList().size() > 0) {
                    updateOrderStatus();
                } else {
                    stopUpdateTimeThread();
                }
            }
        }
    }

    /**
     * Clears the running flag, removes any pending post of the current runnable and drops the
     * reference, so startTimeThread will build a fresh one.
     */
    public void stopUpdateTimeThread() {
        isRunnning = false;
        customHandler.removeCallbacks(updateTimeThread);
        updateTimeThread = null;
    }

    /**
     * 计算时间
     */
    private void updateOrderStatus() {
        // For each unpaid order, elapsed minutes are the seconds since ordertime divided by 60,
        // truncated; payminutes and ordertime must be numeric strings, or the parse throws.
        for (int i = 0; i < timerList.size(); i++) {
            HashMap<String, String> timer = timerList.get(i);
            long currentTime = System.currentTimeMillis();
            int payminutes = Integer.valueOf(timer.get("payminutes"));
            long ordertime = Long.parseLong(timer.get("ordertime"));
            // Example: order at 1000 s, now 1750 s, gives 750 / 60 = 12 minutes; with payminutes
            // 15 the row shows "12", and from 15 minutes on it turns into a cancelled order.
            int minutes = (int) (currentTime / 1000 - ordertime) / 60;
            int position = Integer.parseInt(timer.get("position"));
            oldList = orderAdapter.getList();
            GoodsOrderInfoEntity infoEntity = oldList.get(position);
            // Inside the pay window the elapsed minutes are stored on the row; once the window has
            // passed, the timer is dropped and the row is set to status "5" with the cancelled
            // label.
            if (minutes < payminutes) {
                infoEntity.setStartminutes(minutes + "");
            } else {
                timerList.remove(i);
                infoEntity.setOrder_status("5");
                infoEntity.setOrderMsg("已取消");
            }
        }
        // A single setList after the loop refreshes every changed row at once instead of one row
        // at a time.
        orderAdapter.setList(oldList);
    }

    /**
     * Removes the previous runnable's pending post before creating the next one, so only one tick
     * chain runs; the first tick is posted with no delay.
     */
    public void startTimeThread() {
        if (updateTimeThread != null) {
            customHandler.removeCallbacks(updateTimeThread);
        }
        isRunnning = true;
        updateTimeThread = new UpdateTimeThread();
        customHandler.postDelayed(updateTimeThread, 0);
    }

    /**
     * Pull-to-refresh returns to page 1 and sends the request 200 ms later from a new main-thread
     * Handler.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                requestGoodsOrder();
            }
        }, 200);
    }

    /**
     * Load-more moves to the next page before the delayed request, so handleResult appends the
     * rows because currentPage is no longer 1.
     */
    @Override
    public void onLoadMore() {
        currentPage++;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                requestGoodsOrder();
            }
        }, 200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        oldList = orderAdapter.getList();
        // List click positions run one ahead of oldList indices, so click position 1 is row 0.
        mPosition = position - 1;
        GoodsOrderInfoEntity infoEntity = oldList.get(mPosition);
        if (infoEntity != null) {
            Intent intent = new Intent(context, FastStoreOrderDetailsActivity.class);
            intent.putExtra("order_id", infoEntity.getOrder_id());
            intent.putExtra("mGoodsOrderInfoEntity", infoEntity);
            intent.putExtra("mPosition", mPosition);
            // A running chain is restarted from scratch, which drops the pending one-second post
            // and ticks again at once.
            if (isRunnning) {
                stopUpdateTimeThread();
                startTimeThread();
            }
            // Opens the order details with the order id, the entity and its index; request code 33
            // marks the result as coming from this screen.
            startActivityForResult(intent, 33);
        }
    }

    @Override
    public void deleteOrder(String order_id, int position) {
        mPosition = position;
        deleteOrderRequest(order_id);
    }

    @Override
    public void AnotherListOrder(int position) {
        if (mDialog != null) {
            mDialog.show();
        }
        mPosition = position;
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.quavanor.example/Soustore/AnotherOrder/rebuild_cart", this, RequestCode.ANTHERORDER_REBUILDCART, context);
        // Reads oldList directly rather than reloading it from the adapter, so the position must
        // index the list as it was last assigned.
        mPublicFastStoreSuperParams.setOneParams("order_id", oldList.get(position).getOrder_id());
        mPublicFastStoreSuperParams.setTwoParams("store_id", oldList.get(position).getStore_id());
        mPublicFastStoreSuperParams.setThreeParams("longitude", guideEntity.getLongitude());
        mPublicFastStoreSuperParams.setFourParams("latitude", guideEntity.getLatitude());
        mPublicFastStoreSuperParams.post();
    }

    @Override
    public void updateOrder(int position) {
        mPosition = position;
        oldList = orderAdapter.getList();
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("order_id", oldList.get(position).getOrder_id());
        intent.putExtra("store_id", oldList.get(position).getStore_id());
        startActivity(intent);
    }

    /**
     * Replaces one row with an updated entity and rebuilds the timers, since that row's status may
     * have entered or left the unpaid state.
     */
    public void updateOrderStatus(int position, GoodsOrderInfoEntity infoEntity) {
        oldList = orderAdapter.getList();
        oldList.set(position, infoEntity);
        orderAdapter.setList(oldList);
        updateOrderThread();
    }

    private void updateOrderThread() {
        // Rebuilds every timer from the current rows, using each entity's residue time as the pay
        // window, unlike the parse, which uses change_order_time; positions are plain indices, so
        // they match the list after removals.
        timerList.clear();
        for (int i = 0; i < oldList.size(); i++) {
            GoodsOrderInfoEntity infoEntity = oldList.get(i);
            String order_status = infoEntity.getOrder_status();
            if (TextUtils.equals(order_status, "0")) {
                HashMap<String, String> timerMap = new HashMap<>();
                timerMap.put("position", i + "");
                timerMap.put("orderstatus", order_status);
                timerMap.put("payminutes", infoEntity.getResidue_time());
                timerMap.put("waitminutes", infoEntity.getCancel_order_time());
                timerMap.put("ordertime", infoEntity.getAdd_time());
                timerList.add(timerMap);
            }
        }
        // A chain starts only when some unpaid order remains; when none do, a running chain stops
        // itself on its next tick because timerList is empty.
        if (timerList.size() > 0) {
            startTimeThread();
        }
    }
}

/*
 * Shows the signed-in user's store orders in a paged, pull-to-refresh list and handles delete,
 * reorder, rate and detail actions on single rows. Each list response is parsed into order
 * entities, which are appended to the working list and pushed to the adapter. Unpaid orders also
 * get a timer entry, and a handler ticks once per second to update their elapsed minutes or mark
 * them cancelled. Delete, reorder and rate first store the row index in mPosition, and the server
 * response, or a later callback, reads that index back.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.GoodsOrderAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.AnotherOrderRebuildCartBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.GoodsOrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.OrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.OrderEvaluateActivity;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.http.params.GoodsOrderListHttp;
import com.prirolix.sousoustore.http.params.HomeNewsHttp;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the list's item-click and pull listener and as the adapter's row-action listener
 * in initListener, so the row callbacks below arrive here.
 */
public class OrderFragment extends BaseNewFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, GoodsOrderAdapter.OnDeleteOrderListener {
    private XListView listView;
    private GoodsOrderListHttp mGoodsOrderListHttp;
    private GoodsOrderAdapter orderAdapter;
    private AgainOrderHttp mAgainOrderHttp;
    /**
     * Index of the row the last action targeted. deleteOrder, AnotherListOrder, updateOrder and
     * onItemClick set it, and the delete and reorder responses and notifyOrderStatus read it, so
     * it must stay unchanged until those responses arrive.
     */
    private int mPosition;
    /**
     * Rows parsed from the latest page response only.
     */
    private List<GoodsOrderInfoEntity> newList = new ArrayList<>();
    /**
     * Working copy of all loaded rows. Several methods first point it at the adapter's list before
     * editing it, then hand it back with setList.
     */
    private ArrayList<GoodsOrderInfoEntity> oldList = new ArrayList<>();
    private RelativeLayout not_order_rl;
    /**
     * One-based page number sent with each list request. Refresh and the entry load reset it to 1,
     * and load-more increments it before the request.
     */
    private int currentPage = 1;
    private UpdateTimeThread updateTimeThread;
    /**
     * One entry per unpaid order, keyed by position, orderstatus, payminutes, waitminutes and
     * ordertime, all stored as strings. The per-second tick reads these entries.
     */
    private ArrayList<HashMap<String, String>> timerList = new ArrayList<>();
    //判断是否当前网络状态是否处于Loading
    private boolean isLoading = false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.faststoreorder_fragment;
    }

    @Override
    protected void initView() {
        listView = (XListView) mView.findViewById(R.id.storeorder_lv);
        listView.initSlideMode(XListView.MOD_RIGHT);
        listView.setPullRefreshEnable(true);
        not_order_rl = (RelativeLayout) mView.findViewById(R.id.not_order_rl);

    }

    /**
     * Updates the row at mPosition after a status change elsewhere. Only the rated text changes
     * anything: it sets comment_status to "1", and any other text leaves the entity as it was
     * before it is written back.
     */
    public void notifyOrderStatus(String dstatys) {
        oldList = orderAdapter.getList();
        GoodsOrderInfoEntity goodsOrderInfoEntity = oldList.get(mPosition);
        if (TextUtils.equals(dstatys, "已评价")) {
            goodsOrderInfoEntity.setComment_status("1");
        }
        oldList.set(mPosition, goodsOrderInfoEntity);
        orderAdapter.setList(oldList);
    }


    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }


    /**
     * 先判断是否登陆，再判断是否可见，最后判断是否正在Loading
     * 有任何条件不满足都不进行操作
     */
    public void LoadingGoodsOrder() {
        this.currentPage = 1;
        // handleResult sets isLoading to true once a list page arrives, and only setLoading clears
        // it. Until then, later calls pass the page reset above but send no request.
        if (infoEntity.getIsLogin()&&isVisible&& !isLoading()) {
            if(NetworkDetector(getActivity())){
                // The unread-news check is sent together with the first page of orders.
                requestIsMesage();
                requestGoodsOrder();
            }else{
                cToast.toastShow(getActivity(),"当前网络不佳,稍后再试!");
            }

        }
    }

    @Override
    protected void delayLoad() {
        super.delayLoad();
        // isReady and isVisible are inherited flags, so the load runs only once the view is built
        // and the page is shown.
        if(isReady&&isVisible){
            LoadingGoodsOrder();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void requestGoodsOrder() {
        // The blocking dialog is shown only for page 1. Load-more relies on the list footer
        // instead.
        if (currentPage == 1 && mDialog != null) {
            mDialog.show();
        }
        // A new request object is made each time and kept in this field, so onPause can cancel the
        // latest one.
        mGoodsOrderListHttp = new GoodsOrderListHttp("https://www.store.example/Soustore/UserOrderInfo/get_order_list", this, RequestCode.STORE_GOODS_LIST_CODE, getActivity());
        mGoodsOrderListHttp.setPageNumber("" + currentPage);
        mGoodsOrderListHttp.post();
    }
    private void requestIsMesage() {
        new HomeNewsHttp("https://www.store.example/Frontserver/Index/is_news", this, RequestCode.home_news, getActivity()).post();
    }


    public void deleteOrderRequest(String order_id) {
        mAgainOrderHttp = new AgainOrderHttp("https://www.store.example/Soustore/Userorder/del_order", this, RequestCode.DEL_ORDER, getActivity());
        mAgainOrderHttp.setOrder_id(order_id);
        mAgainOrderHttp.post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users trigger no reload on resume.
        if(infoEntity.getIsLogin()){
            delayLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the order-list request is cancelled here. Delete and reorder requests keep running.
        if (mGoodsOrderListHttp != null) {
            mGoodsOrderListHttp.requestCancel();
        }
    }

    @Override
    protected void initData() {
        // setSellGood(false) is called before the adapter is attached to the list.
        orderAdapter = new GoodsOrderAdapter(getActivity(), listView);
        orderAdapter.setSellGood(false);
        listView.setAdapter(orderAdapter);
    }

    @Override
    protected void initListener() {
        orderAdapter.setOnDeleteOrderListener(this);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleFailure(String response, RequestCode requestCode) {
        // Every failure closes the loading dialog, whatever request it was for.
        if (mDialog != null) {
            mDialog.cancel();
        }
        if(requestCode.equals(RequestCode.DEL_ORDER)){
            // A failed delete slides the swiped row back. A failed list load only ends the refresh
            // and load-more animations.
            listView.slideBack();
        } else if (RequestCode.STORE_GOODS_LIST_CODE == requestCode) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (RequestCode.STORE_GOODS_LIST_CODE == requestCode) {
            isLoading = true;
            if (currentPage == 1) {
                // The old rows are cleared before parsing, so on page 1 the timer positions built
                // in parseOrderResult start at 0.
                oldList.clear();
            }
            listView.stopRefresh();
            listView.stopLoadMore();
            if(listView.isSlided){
                listView.scrollBack();
            }
            newList = parseOrderResult(response);
            if (newList != null && newList.size() > 0) {
                // A full page enables load-more. For example, 10 rows enable it and 7 rows disable
                // it, so a short page is treated as the last one.
                if (newList.size() >= 10) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }
                oldList.addAll(newList);
                // If the page is null or empty, the adapter is not updated here.
                orderAdapter.setList(oldList);
            }
            // Any running tick is stopped before the timers are restarted, so only one
            // UpdateTimeThread is posted at a time.
            if (isRunnning) {
                stopUpdateTimeThread();
            }
            if (timerList.size() > 0) {
                startTimeThread();
            }
        }else if (requestCode.equals(RequestCode.DEL_ORDER)) {
            oldList = orderAdapter.getList();
            // The row is removed before updateOrderThread rebuilds the timers, so each timer
            // position matches the shortened list.
            oldList.remove(mPosition);
            updateOrderThread();
           if(oldList.size()==0){
               // Once the last row is deleted, page 1 is reloaded so the server can decide whether
               // to show the empty view.
               currentPage = 1;
               requestGoodsOrder();
           }else {
               orderAdapter.setList(oldList);
           }
            listView.slideBack();
        }else if(requestCode.equals(RequestCode.ANTHERORDER_REBUILDCART)){
            AnotherOrderRebuildCartBean anotherOrderRebuildCartBean = new Gson().fromJson(response, AnotherOrderRebuildCartBean.class);
            if(!TextUtils.isEmpty(anotherOrderRebuildCartBean.getError())){
                // A non-empty error code picks the branch. "2001" shows a dialog, and "3001" and
                // "3002" open the store page with the code and message. Any other code shows a
                // toast of the message, but only if the message is non-empty.
                if(TextUtils.equals(anotherOrderRebuildCartBean.getError(),"2001")){
                    ShowDialogStoreNoBusiness(anotherOrderRebuildCartBean.getData().getMessage());
                }else if(TextUtils.equals(anotherOrderRebuildCartBean.getError(),"3001")){
                    sikpStoreDetails(anotherOrderRebuildCartBean);
                }else if(TextUtils.equals(anotherOrderRebuildCartBean.getError(),"3002")){
                    sikpStoreDetails(anotherOrderRebuildCartBean);
                }else if(!TextUtils.isEmpty(anotherOrderRebuildCartBean.getData().getMessage())){
                    Toast.makeText(getActivity(), anotherOrderRebuildCartBean.getData().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }else {
                // With no error, the store page opens for the same store and order as the row at
                // mPosition. It also gets the unqualified goods list when that list is non-empty.
                Intent intent = new Intent(getActivity(), FastStoreHomeDetailsActivity.class);
                intent.putExtra("store_id",oldList.get(mPosition).getStore_id());
                intent.putExtra("order_id",oldList.get(mPosition).getOrder_id());
                if(anotherOrderRebuildCartBean.getData().getUnqualified_goods()!=null&&anotherOrderRebuildCartBean.getData().getUnqualified_goods().size()>0){
                    intent.putExtra("anotherorder_data",(Serializable) anotherOrderRebuildCartBean.getData().getUnqualified_goods());
                }
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Opens the store page for the row at mPosition and passes along the error code and message,
     * so that page can react to them.
     */
    private void sikpStoreDetails(AnotherOrderRebuildCartBean anotherOrderRebuildCartBean) {
        Intent intent = new Intent(getActivity(), FastStoreHomeDetailsActivity.class);
        intent.putExtra("store_id",oldList.get(mPosition).getStore_id());
        intent.putExtra("order_id",oldList.get(mPosition).getOrder_id());
        intent.putExtra("codeAnother",anotherOrderRebuildCartBean.getError());
        intent.putExtra("messageAnotherOrder",anotherOrderRebuildCartBean.getData().getMessage());
        getActivity().startActivity(intent);
    }

    private Dialog mDialogNoBusiness;
    /**
     * Reuses a single Dialog instance, but inflates a fresh content view on each call. The message
     * and OK button therefore always refer to the current view.
     */
    private void ShowDialogStoreNoBusiness(String message) {
        if(mDialogNoBusiness==null){
            mDialogNoBusiness = new Dialog(getActivity(), R.style.Loooading_dialog);
        }
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_anotherorder_nobusiness_hint, null);
        mDialogNoBusiness.setContentView(mView);
        mDialogNoBusiness.setCanceledOnTouchOutside(true);
        mDialogNoBusiness.setCancelable(true);
        mDialogNoBusiness.show();
        TextView dialog_anotherorder_nobusiness_textview = (TextView) mView.findViewById(R.id.dialog_anotherorder_nobusiness_textview);
        TextView dialog_anotherorder_nobusiness_ok = (TextView) mView.findViewById(R.id.dialog_anotherorder_nobusiness_ok);
        dialog_anotherorder_nobusiness_textview.setText(message);
        dialog_anotherorder_nobusiness_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialogNoBusiness!=null){
                    mDialogNoBusiness.cancel();
                }
            }
        });
    }


    /**
     * Turns a list response into order entities and returns null when the response has no rows. A
     * response whose rt is not 1 returns null, as does malformed JSON after its stack trace is
     * printed. An empty order_list also returns null: on page 1 it shows the empty-state view, and
     * on later pages it shows a "no more data" toast.
     */
    private ArrayList<GoodsOrderInfoEntity> parseOrderResult(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            if (jobj.optInt("rt") == 1) {
                ArrayList<GoodsOrderInfoEntity> newShopingCarOrderEntityItemList = new ArrayList<GoodsOrderInfoEntity>();
                JSONObject data_obj = jobj.optJSONObject("data");
                // These three data-level values are shared by every order on the page, and each
                // entity and timer entry gets a copy.
                String cancel_order_time = data_obj.optString("cancel_order_time");
                String change_order_time = data_obj.optString("change_order_time");
                String order_drill_text = data_obj.optString("order_drill_text");
                JSONArray order_list = data_obj.optJSONArray("order_list");
                if (order_list.length() > 0) {
                    // timerList is cleared only when this page has rows. After that, only this
                    // page's unpaid orders are tracked.
                    timerList.clear();
                    not_order_rl.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < order_list.length(); i++) {
                        JSONObject order_obj = order_list.optJSONObject(i);
                        String order_id = order_obj.optString("order_id");
                        String store_id = order_obj.optString("store_id");
                        String store_avatar = order_obj.optString("store_avatar");
                        order_obj.optString("order_direction");
                        String user_avatar = order_obj.optString("user_avatar");
                        String store_name = order_obj.optString("store_name");
                        String store_status = order_obj.optString("store_status");
                        String order_status = order_obj.optString("order_status");
                        String order_msg = "";
                        String add_time = order_obj.optString("add_time");
                        String pay_type = order_obj.optString("pay_type");
                        String pay_status = order_obj.optString("pay_status");
                        String compla_status = order_obj.optString("compla_status");
                        String comment_status = order_obj.optString("comment_status");
                        String sou_give_desc = order_obj.optString("sou_give_desc");
                        String total_fee = order_obj.optString("total_fee");
                        String discount_amount = order_obj.optString("discount_amount");
                        String user_longitude = order_obj.optString("user_longitude");
                        String user_latitude = order_obj.optString("user_latitude");
                        String driver_longitude = order_obj.optString("driver_longitude");
                        String driver_latitude = order_obj.optString("driver_latitude");
                        String store_longitude = order_obj.optString("store_longitude");
                        String store_latitude = order_obj.optString("store_latitude");
                        String circle_status = order_obj.optString("circle_status");
                        String cart_total_num = order_obj.optString("cart_total_num");
                        // Maps the numeric status to a display label. Codes 5, 6 and 8 all map to
                        // the same cancelled label, and any other code, including 7, leaves the
                        // label empty.
                        if (TextUtils.equals(order_status, "0")) {
                            order_msg = "待支付";
                        } else if (TextUtils.equals(order_status, "1")) {
                            order_msg = "待发货";
                        } else if (TextUtils.equals(order_status, "2")) {
                            order_msg = "配送中";
                        } else if (TextUtils.equals(order_status, "3")) {
                            order_msg = "待签收";
                        } else if (TextUtils.equals(order_status, "4")) {
                            order_msg = "已签收";
                        } else if (TextUtils.equals(order_status, "5")) {
                            order_msg = "已取消";
                        } else if (TextUtils.equals(order_status, "6")) {
                            order_msg = "已取消";
                        } else if (TextUtils.equals(order_status, "8")) {
                            order_msg = "已取消";
                        }
                        JSONArray good_list = order_obj.optJSONArray("goods_list");
                        ArrayList<OrderInfoEntity> mOrderInfoEntityList = new ArrayList<OrderInfoEntity>();
                        if (good_list != null && good_list.length() > 0) {
                            for (int j = 0; j < good_list.length(); j++) {
                                JSONObject good_obj = good_list.optJSONObject(j);
                                String goods_id = good_obj.optString("goods_id");
                                String goods_type = good_obj.optString("goods_type");
                                String goods_name = good_obj.optString("goods_name");
                                String goods_icon_image = good_obj.optString("goods_icon");
                                String goods_weight = good_obj.optString("goods_weight");
                                String shop_price = good_obj.optString("shop_price");
                                String goods_number = good_obj.optString("num");
                                String is_discount = good_obj.optString("is_discount");
                                String limit_num = good_obj.optString("limit_num");
                                String discount_price = good_obj.optString("discount_price");
                                mOrderInfoEntityList.add(new OrderInfoEntity(goods_id, goods_name, goods_icon_image, goods_weight, shop_price, goods_number, is_discount, limit_num, discount_price,goods_type));
                            }
                        }
                        // An order with no goods is skipped entirely. It adds no row and takes no
                        // timer position.
                        if (mOrderInfoEntityList.size() > 0) {
                            // Only unpaid orders get a countdown. Its position is the row's index in
                            // the adapter list once this page is appended.
                            if (TextUtils.equals(order_status, "0")) {
                                HashMap<String, String> timer = new HashMap<>();
                                // Example: with 10 rows already loaded on page 2, and two kept
                                // orders on this page before this one, the position is 10 + 2 =
                                // 12.
                                timer.put("position", "" + (oldList.size() + newShopingCarOrderEntityItemList.size()));
                                timer.put("orderstatus", order_status);
                                timer.put("payminutes", change_order_time);
                                timer.put("waitminutes", cancel_order_time);
                                timer.put("ordertime", add_time);
                                timerList.add(timer);
                            }
                            newShopingCarOrderEntityItemList.add(new GoodsOrderInfoEntity(false, "0", order_drill_text, comment_status, store_id, order_id,
                                    store_name, order_status, store_avatar, user_avatar,
                                    store_status, order_status, order_msg, add_time, total_fee,
                                    pay_type, pay_status, discount_amount, change_order_time, cancel_order_time,
                                    compla_status, user_longitude, user_latitude, driver_longitude,
                                    driver_latitude, store_longitude, store_latitude, circle_status, cart_total_num,sou_give_desc, mOrderInfoEntityList));
                        }
                    }
                    return newShopingCarOrderEntityItemList;
                } else {
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        cToast.toastShow(getActivity(), "已无更多数据");
                    }
                }
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Handler customHandler = new Handler();
    private boolean isRunnning = false;

    /**
     * Each run posts itself again one second later before doing any work. A removeCallbacks in
     * stopUpdateTimeThread, even one reached from inside this run, therefore cancels the next
     * tick.
     */
    public class UpdateTimeThread implements Runnable {
        @Override
        public void run() {
            customHandler.postDelayed(this, 1000);
            if (timerList != null && orderAdapter.getList() != null) {
                if (timerList.size() > 0 && orderAdapter.getList().size() > 0) {
                    updateOrderStatus();
                } else {
                    // The tick stops itself once there are no timers or no rows. If either list is
                    // null, it keeps reposting without updating anything.
                    stopUpdateTimeThread();
                }
            }
        }
    }

    /**
     * Clears the running flag and drops the reference, so startTimeThread later builds a new
     * runnable.
     */
    public void stopUpdateTimeThread() {
        isRunnning = false;
        customHandler.removeCallbacks(updateTimeThread);
        updateTimeThread = null;
    }

    /**
     * Creates a new Runnable each time and removes any earlier one first.
     */
    public void startTimeThread() {
        if (updateTimeThread != null) {
            customHandler.removeCallbacks(updateTimeThread);
        }
        // Posted with zero delay, so the first tick runs on the next pass of the main looper
        // instead of one second later.
        isRunnning = true;
        updateTimeThread = new UpdateTimeThread();
        customHandler.postDelayed(updateTimeThread, 0);
    }




    @Override
    public void deleteOrder(String id, int position) {
        mPosition = position;
        deleteOrderRequest(id);
    }

    @Override
    public void AnotherListOrder(int position) {
        // Rebuilds a cart from a past order. It sends the order id and store id of the row, plus
        // the location from guideEntity, and handleResult handles the reply under the rebuild-cart
        // code.
        if(mDialog!=null){
            mDialog.show();
        }
        mPosition=position;
        PublicFastStoreSuperParams anotherOrderhttp = new PublicFastStoreSuperParams("https://www.store.example/Soustore/AnotherOrder/rebuild_cart",this,RequestCode.ANTHERORDER_REBUILDCART,getActivity());
        anotherOrderhttp.setOneParams("order_id",oldList.get(position).getOrder_id());
        anotherOrderhttp.setTwoParams("store_id",oldList.get(position).getStore_id());
        anotherOrderhttp.setThreeParams("longitude",guideEntity.getLongitude());
        anotherOrderhttp.setFourParams("latitude",guideEntity.getLatitude());
        anotherOrderhttp.post();
    }

    @Override
    public void updateOrder(int mPosition) {
        this.mPosition = mPosition;
        oldList = orderAdapter.getList();
        startActivity(new Intent(getActivity(), OrderEvaluateActivity.class).putExtra("order_id", oldList.get(mPosition).getOrder_id()).putExtra("store_id", oldList.get(mPosition).getStore_id()));
    }

    /**
     * Called by the tick to recompute each unpaid order's elapsed minutes from its add time, which
     * is in seconds, against the current clock. An order still inside its pay window gets
     * startminutes set. Once the window has passed, its timer is removed and the row is set to
     * status 5 with the cancelled label.
     */
    private void updateOrderStatus() {
        for (int i = 0; i < timerList.size(); i++) {
            HashMap<String, String> timer = timerList.get(i);
            long nowTime = System.currentTimeMillis();
            int payminuteStr = Integer.valueOf(timer.get("payminutes"));
            long orderTime = Long.parseLong(timer.get("ordertime"));
            // The cast comes before the division by 60. Example: now = 1,900,000 ms gives 1,900 s,
            // and an order time of 1,000 s gives 900 s, so 15 minutes. With payminutes at 30, the
            // row shows 15.
            int startminuteStr = (int) (nowTime / 1000 - orderTime) / 60;
            // The index stored when the timer entry was built: the order's index in the adapter
            // list.
            int position = Integer.parseInt(timer.get("position"));
            oldList = orderAdapter.getList();
            GoodsOrderInfoEntity goodsOrderInfoEntity = oldList.get(position);
            if (startminuteStr < payminuteStr) {
                goodsOrderInfoEntity.setStartminutes("" + startminuteStr);
            } else {
                timerList.remove(i);
                goodsOrderInfoEntity.setOrder_status("5");
                goodsOrderInfoEntity.setOrderMsg("已取消");
            }
        }
        // The whole list is pushed back to the adapter once per tick, after every timer has been
        // processed.
        orderAdapter.setList(oldList);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1. The 200 ms delay posts the request after the pull gesture
        // callback returns.
        currentPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestGoodsOrder();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the delayed request, and the response is appended to the
        // existing rows.
        ++currentPage;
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
        // Subtracts one from the list view's position to get the index into the adapter's list.
        mPosition = position - 1;
        GoodsOrderInfoEntity goodsOrderInfoEntity = oldList.get(mPosition);
        if (goodsOrderInfoEntity != null) {
            Intent intent = new Intent(getActivity(), FastStoreOrderDetailsActivity.class);
            intent.putExtra("order_id", goodsOrderInfoEntity.getOrder_id());
            intent.putExtra("mGoodsOrderInfoEntity", goodsOrderInfoEntity);
            intent.putExtra("mPosition", mPosition);
            // A running tick is restarted before the detail screen opens. A tick that was not
            // running stays off.
            if (isRunnning) {
                stopUpdateTimeThread();
                startTimeThread();
            }
            // The detail screen is started through the activity, so its result goes to the hosting
            // activity and not to this fragment.
            getActivity().startActivityForResult(intent, 33);
        }
    }


    /**
     * Replaces a row with an entity updated elsewhere, then rebuilds all timers, because the row's
     * status may have entered or left the unpaid state.
     */
    public void updateOrderStatus(int position, GoodsOrderInfoEntity goodsOrderInfoEntity) {
        oldList = orderAdapter.getList();
        oldList.set(position, goodsOrderInfoEntity);
        orderAdapter.setList(oldList);
        updateOrderThread();
    }

    /**
     * Rebuilds timerList from every loaded row, using the row's list index as its position. It
     * reads the pay window from getResidue_time, whereas parseOrderResult uses the page's
     * change_order_time. The tick is started only when at least one row is unpaid and is not
     * stopped here otherwise.
     */
    private void updateOrderThread() {
        timerList.clear();
        for (int i = 0; i < oldList.size(); i++) {
            GoodsOrderInfoEntity entity = oldList.get(i);
            String order_status = entity.getOrder_status();
            if (TextUtils.equals(order_status, "0")) {
                HashMap<String, String> timer = new HashMap<>();
                timer.put("position", "" + i);
                timer.put("orderstatus", order_status);
                timer.put("payminutes", entity.getResidue_time());
                timer.put("waitminutes", entity.getCancel_order_time());
                timer.put("ordertime", entity.getAdd_time());
                timerList.add(timer);
            }
        }
        if (timerList.size() > 0) {
            startTimeThread();
        }
    }
}

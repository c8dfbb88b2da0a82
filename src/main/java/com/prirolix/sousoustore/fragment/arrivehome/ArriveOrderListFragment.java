/*
 * Shows the user's orders as a paged, swipeable list loaded from the server, lets a row be deleted
 * after a confirm dialog, and opens a detail screen chosen by each order's status. Every onResume
 * resets to page 1 and sends two requests: the order list, and a count query that drives a
 * reservation badge and reports the unfinished count through OnUpdateOrderNumListener. Replies
 * arrive in handleResult or handleFailure, told apart by RequestCode; list pages are parsed into
 * LinkedHashMap rows and appended to oldList, which the adapter displays. A delete keeps the
 * chosen row and index in fields from the adapter callback until the server confirms, then removes
 * that index.
 */
package com.prirolix.sousoustore.fragment.arrivehome;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.mapfragment.activity.AppointOrderActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.OrderCancellationActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InServiceActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsCancleActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.OrderAdapter;
import com.prirolix.sousoustore.http.params.DelOrderHttp;
import com.prirolix.sousoustore.http.params.GetOrderListHttp;
import com.prirolix.sousoustore.http.params.GetUnOrderHttp;
import com.prirolix.sousoustore.util.Player;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

/**
 * 功能：订单列表
 */
public class ArriveOrderListFragment extends BaseNewFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener, OrderAdapter.onDeleteOrderListener {

    private LinearLayout back_ll;
    private TextView title_tv, reservation_tv, not_order_tv;

    private RelativeLayout reservation_rel, not_order_rl;

    private Dialog dialog;

    /**
     * Built in initView; initData and the list request handlers all depend on it, so initView must
     * run before them.
     */
    private XListView order_lv;
    private OrderAdapter orderAdapter;
    /**
     * Rows accumulated across pages; cleared when page 1 is parsed and reassigned from
     * orderAdapter.getData() before a delete or item click is handled.
     */
    private ArrayList<LinkedHashMap<String, String>> oldList = new ArrayList<>();
    /**
     * 当前页码
     */
    private int currentPage = 1;

    /**
     * Must be set through setListener before the back view is tapped, because onClick calls it
     * directly.
     */
    private GoBackListener listener;

    /**
     * Rows from the latest getOrderList call; that method both fills this field and returns it, so
     * it is the same list held in newList.
     */
    private List<LinkedHashMap<String, String>> list;

    /**
     * Only its size is read, to decide whether another page can be loaded.
     */
    private List<LinkedHashMap<String, String>> newList;

    /**
     * Row chosen for deletion, saved by deleteOrder; delOrderRequest reads its o_orderid when the
     * confirm button is tapped.
     */
    private LinkedHashMap<String, String> map;

    /**
     * Adapter index of the row to delete; the DEL_ORDER reply removes exactly this index.
     */
    private int Position;
    /**
     * Lets the host react when the back view in this fragment is tapped.
     */
    public interface GoBackListener {

        void goBackClickListener();
    }

    /**
     * Called by OrderAdapter when a row's delete action is used; it only stores the row and index
     * and asks for confirmation, and nothing is sent to the server until sure_btn is tapped.
     */
    @Override
    public void deleteOrder(LinkedHashMap<String, String> map, int position) {
        this.map = map;
        this.Position = position;
        ShowDialog();
    }

    /**
     * The Dialog object is created once and reused, but a fresh layout is inflated on every call,
     * so the two buttons are looked up and bound to this fragment's onClick again each time.
     */
    public void ShowDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialog);
        }
        // dialog布局
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_delorder, null);
        dialog.getWindow().setContentView(view);

        // 外部可点击取消窗口
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is three quarters of the screen, e.g. a 1080 px wide screen gives 810 px.
        params.width = (int) (DensityUtil.getScreenWidth() * 0.75);
        params.dimAmount = 0.50f;

        dialog.show();

        TextView sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
       // Both buttons share onClick; sure_btn there sends the delete and closes the dialog,
       // cancel_btn just closes it.
       cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    public void setListener(GoBackListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新订单数
     */
    public interface OnUpdateOrderNumListener {
        /**
         * Receives unfinished_order_num exactly as the server string; optString gives an empty
         * string when the field is absent.
         */
        void updateOrderNum(String unfinished_order_num);
    }

    private OnUpdateOrderNumListener onUpdateOrderNumListener;

    public void setOnUpdateOrderNumListener(OnUpdateOrderNumListener onUpdateOrderNumListener) {
        this.onUpdateOrderNumListener = onUpdateOrderNumListener;
    }

    /**
     * Finds the views from mView and sets fixed texts; the empty-state panel starts hidden and is
     * shown only once a first page comes back empty.
     */
    @Override
    protected void initView() {

        back_ll = (LinearLayout) $(R.id.myorderback_img);
        title_tv = (TextView) mView.findViewById(R.id.myordertitle_tv);

        reservation_tv = (TextView) mView.findViewById(R.id.reservation_tv);

        reservation_rel = (RelativeLayout) mView.findViewById(R.id.reservation_rel);
        reservation_rel.setOnClickListener(this);

        title_tv.setText("我的订单");

        order_lv = (XListView) mView.findViewById(R.id.order_lv);
        // Pull-to-refresh is on from the start, while load-more stays off until a page with at
        // least 10 rows arrives.
        order_lv.setPullRefreshEnable(true);
        order_lv.initSlideMode(XListView.MOD_RIGHT);

        not_order_rl = (RelativeLayout) mView.findViewById(R.id.not_order_rl);
        not_order_tv = (TextView) mView.findViewById(R.id.not_order_tv);
        not_order_tv.setText("没有服务中的订单");
        not_order_rl.setVisibility(View.GONE);
    }

    /**
     * Goes back to page 1 and disables load-more before requesting, so the footer only reappears
     * if parseOrderListData finds a full page.
     */
    public void LoadingServiceOrder(){
        currentPage = 1;
        order_lv.setPullLoadEnable(false);
        requestServiceOrder();
    }

    /**
     * Shows the loading dialog, then posts type "0" with the current page as a string; the reply
     * comes back as get_order_list. The request is kept in mGetOrderListHttp so onDestroy can
     * cancel it.
     */
    private void requestServiceOrder(){
        mDialog.show();
        mGetOrderListHttp = new GetOrderListHttp("https://www.shop.example/Frontserver/Order/get_order_list", this, RequestCode.get_order_list,getActivity());
        mGetOrderListHttp.setmType("0");
        mGetOrderListHttp.setmPage(currentPage + "");
        mGetOrderListHttp.post();

    }

    /**
     * Sent without the loading dialog; its ORDER_IS_ORDER_NOW reply is parsed by
     * ParserAppointmentResult.
     */
    private void requestAppointmentOrder(){
        GetUnOrderHttp http = new GetUnOrderHttp("https://www.shop.example/Frontserver/Order/is_order_now", this, RequestCode.ORDER_IS_ORDER_NOW,getActivity());
        http.post();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_arrvie_order;
    }

    /**
     * Uses order_lv, so it relies on initView having run; registering this fragment as delete
     * listener is what routes swipe deletes to deleteOrder.
     */
    @Override
    protected void initData() {

        orderAdapter = new OrderAdapter(getActivity());
        order_lv.setAdapter(orderAdapter);
        orderAdapter.setDeleteOrderListener(this);
    }

    /**
     * 向服务端请求数据解析数据
     */
    @Override
    public void onResume() {
        super.onResume();

        if(order_lv.isSlided){
            order_lv.scrollBack();
        }

        LoadingServiceOrder();
        requestAppointmentOrder();
    }


    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        order_lv.setXListViewListener(this);
        not_order_rl.setOnClickListener(this);
        order_lv.setOnItemClickListener(this);
    }

    private GetOrderListHttp mGetOrderListHttp;

    @Override
    public void playSound(ImageView imageView, AnimationDrawable animationDrawable, Player player) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myorderback_img:
                // Back view: hands control to the host through GoBackListener.
                listener.goBackClickListener();
                break;

            case R.id.reservation_rel:
                // Reservation badge area opens the reservation order screen.
                startActivity(new Intent(getActivity(), AppointOrderActivity.class));
                break;

            // The delete request is sent before dismissing; the row is removed later, only when
            // the DEL_ORDER reply succeeds.
            case R.id.sure_btn:
                delOrderRequest();
                dialog.dismiss();
                break;
            case R.id.cancel_btn:
                dialog.dismiss();
                break;
            default:

                break;
        }
    }

    /**
     * Needs map to have been set by deleteOrder; the server is sent that row's o_orderid.
     */
    public void delOrderRequest() {
        mDialog.show();
        DelOrderHttp delOrderHttp = new DelOrderHttp("https://www.shop.example/Frontserver/order/del_order", this, RequestCode.DEL_ORDER, getActivity());
        delOrderHttp.setOrder_id(map.get("o_orderid"));
        delOrderHttp.post();
    }

    /**
     * For a failed list request the refresh spinner is stopped and the page bump from onLoadMore
     * is undone, e.g. page 3 failing drops back to 2 so the next load-more asks for page 3 again;
     * page 1 stays at 1.
     */
    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mDialog.cancel();

        if (requestCode == RequestCode.get_order_list) {
            order_lv.stopRefresh();
            if (currentPage > 1)
                currentPage--;
        }
    }

    /**
     * Dispatches each reply by its RequestCode; the loading dialog is closed first whatever the
     * request was.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mDialog.cancel();
        if (requestCode.equals(RequestCode.get_order_list)) {
            parseOrderListData(result);
        } else if (requestCode.equals(RequestCode.ORDER_IS_ORDER_NOW)) {
            ParserAppointmentResult(result);
        }else if (requestCode == RequestCode.DEL_ORDER){
            oldList = orderAdapter.getData();
            oldList.remove(Position);
            orderAdapter.notifyDataSetChanged();
            mDialog.cancel();
            order_lv.scrollBack();
            if (orderAdapter.getData().size() <= 0) {
                not_order_rl.setVisibility(View.VISIBLE);
                order_lv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Does nothing unless data is present and non-empty. The unfinished count is passed on first,
     * then the reservation badge is set from reservation_order_num.
     */
    private void ParserAppointmentResult(String result) {
        try {
            JSONObject root = new JSONObject(result);
            JSONObject data = root.optJSONObject("data");
            if (data != null && data.length() > 0) {

                int orderrobid = data.optInt("orderrobid");
                String reservation_order_num = data.optString("reservation_order_num");
                String unfinished_order_num = data.optString("unfinished_order_num");

                if (onUpdateOrderNumListener != null) {
                    onUpdateOrderNumListener.updateOrderNum(unfinished_order_num);
                }

                // An empty count is treated as 0, which hides the badge.
                double order_num = 0;
                if (!TextUtils.isEmpty(reservation_order_num)) {
                    order_num = Double.parseDouble(reservation_order_num);
                }

                if (order_num != 0) {
                    reservation_rel.setVisibility(View.VISIBLE);

                    // Counts above 9 show "9+", e.g. "12" shows "9+" while "3" is shown as sent.
                    if (order_num > 9) {
                        reservation_tv.setText("9+");
                    } else {
                        reservation_tv.setText(reservation_order_num);

                    }
                } else {
                    reservation_rel.setVisibility(View.GONE);
                }
                // optInt yields 0 when orderrobid is missing, so "0" is stored in that case.
                infoEntity.setOrderrobid(orderrobid + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Page 1 replaces everything, which is how refresh and onResume drop old rows; later pages are
     * appended to oldList. Both the refresh and load-more spinners are stopped whatever the
     * outcome.
     */
    private void parseOrderListData(String result) {

        if (currentPage == 1) {
            oldList.clear();
        }

        order_lv.stopRefresh();
        order_lv.stopLoadMore();

        newList = getOrderList(result);

        // A page of 10 or more rows is taken to mean more may follow, e.g. 10 rows enables
        // load-more and 7 disables it.
        if (newList.size() >= 10)
            order_lv.setPullLoadEnable(true);
        else
            order_lv.setPullLoadEnable(false);

        oldList.addAll(list);
        orderAdapter.setData(oldList);
    }
    /* 得到订单列表 */
    public List<LinkedHashMap<String, String>> getOrderList(String result) {

        list = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(result);
            String rt = root.optString("rt");
            JSONArray array = root.optJSONArray("data");
            if (rt.equals("1")) {

                list = new ArrayList<>();
                if (array.length() <= 0) {
                    // An empty first page shows the empty-state panel; an empty later page only
                    // shows a no-more-data toast and leaves existing rows shown.
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
                        order_lv.setVisibility(View.GONE);
                    } else {
                        cToast.toastShow(getActivity(), "已无更多数据");
                    }

                } else {
                    not_order_rl.setVisibility(View.GONE);
                    order_lv.setVisibility(View.VISIBLE);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        String active_id = item.optString("active_id");
                        String order_type = item.optString("order_type");
                        String type = item.optString("type");
                        String start_address = item.optString("start_address");
                        String address = item.optString("address");
                        String total_fee = item.optString("total_fee");
                        String mileage = item.optString("mileage");
                        int order_id = item.optInt("order_id");
                        String c_time = item.optString("c_time");
                        String voiceret = item.optString("voiceret");
                        String is_evaluation = item.optString("is_evaluation");
                        String over_price = item.optString("over_price");
                        String errands_price_real = item.optString("errands_price_real");
                        String pre_price_real = item.optString("pre_price_real");
                        String driver_id = item.optString("driver_id");
                        String driver_type = item.optString("driver_type");
                        String driver_avatar = item.optString("driver_avatar");
                        String driver_name = item.optString("driver_name");
                        String company_name = item.optString("company_name");
                        String driver_item = item.optString("driver_item");
                        String longitude = item.optString("longitude");
                        String latitude = item.optString("latitude");
                        String city = item.optString("city");
                        String status = item.optString("status");
                        String voicepath = item.optString("voicepath");
                        String use_time = item.optString("use_time");
                        String real_time = item.optString("real_time");
                        String time_last = item.optString("time_last");
                        String driver_mobile = item.optString("driver_mobile");
                        int score = item.optInt("score");
                        String remark = item.optString("remark");
                        // Status codes 1, 2, 3, 4 and 6 map to the labels unfinished, completed,
                        // cancelled, closed and unpaid; any other code leaves the label empty, so
                        // onItemClick opens nothing for that row.
                        String orderstatus = "";
                        if (status.equals("1")) {
                            orderstatus = "未完成";
                        } else if (status.equals("2")) {
                            orderstatus = "已完成";
                        } else if (status.equals("3")) {
                            orderstatus = "已取消";
                        } else if (status.equals("4")) {
                            orderstatus = "已关闭";
                        } else if (status.equals("6")) {
                            orderstatus = "未付款";
                        }
                        LinkedHashMap<String, String> item_map = new LinkedHashMap<>();
                        // Vehicle fields are read and stored only when type is not "0"; for type
                        // "0" those keys are absent from the row.
                        if (!type.equals("0")) {
                            String brand = item.optString("brand");
                            String model = item.optString("model");
                            String color = item.optString("color");
                            String car_num = item.optString("car_num");
                            String personal = item.optString("personal");
                            item_map.put("brand", brand);
                            item_map.put("model", model);
                            item_map.put("color", color);
                            item_map.put("car_num", car_num);
                            item_map.put("personal", personal);
                        }
                        item_map.put("order_type", order_type);
                        item_map.put("type", type);
                        item_map.put("start_address", start_address);
                        item_map.put("mileage", mileage);
                        item_map.put("total_fee", total_fee);
                        // The order id is stored under o_orderid, which delOrderRequest and
                        // onItemClick read; a missing id becomes "0" through optInt.
                        item_map.put("o_orderid", order_id + "");
                        item_map.put("c_time", c_time);
                        item_map.put("active_id", active_id);
                        item_map.put("orderStatus", orderstatus);
                        item_map.put("use_time", use_time);
                        item_map.put("real_time", real_time);
                        item_map.put("address", address);
                        item_map.put("voiceret", voiceret);
                        item_map.put("voicepath", voicepath);
                        item_map.put("errands_price_real", errands_price_real);
                        item_map.put("time_last", time_last);
                        item_map.put("driver_type", driver_type);
                        item_map.put("driver_mobile", driver_mobile);
                        item_map.put("score", score + "");
                        item_map.put("remark", remark);
                        item_map.put("is_evaluation", is_evaluation);
                        item_map.put("over_price", over_price);
                        item_map.put("driver_id", driver_id);
                        item_map.put("pre_price_real", pre_price_real);
                        item_map.put("driver_avatar", driver_avatar);
                        item_map.put("driver_name", driver_name);
                        item_map.put("driver_item", driver_item);
                        item_map.put("city", city);
                        item_map.put("longitude",longitude);
                        item_map.put("latitude",latitude);
                        item_map.put("company_name", company_name);
                        list.add(item_map);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Resets to page 1 and, after a 200 ms delay, reloads both the list and the counts; load-more
     * is then re-decided by the size of the new page.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestServiceOrder();
                requestAppointmentOrder();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and stepped back again if the request fails.
        currentPage++;
        // Only the list is requested on load-more, after the same 200 ms delay used by refresh;
        // counts are left as they were.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestServiceOrder();
            }
        }, 200);
    }

    /**
     * The adapter data is read with position minus one, so the first data row is reached at list
     * position 1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        oldList = orderAdapter.getData();

        LinkedHashMap<String, String> map = oldList.get(position - 1);
        String orderId = map.get("o_orderid");
        String type = map.get("type");
        if (map.get("o_orderid").equals(null)) {
            cToast.toastShow(getActivity(), "此订单有误，暂无详情信息");
        } else {
            Intent intent = new Intent();
            // The order id is recorded in infoEntity before any status branch, so it is set even
            // for the closed-order toast.
            infoEntity.SetOrderID(orderId);
            // Unfinished and unpaid orders are started through the host activity with request code
            // 2, so any result is delivered to the activity rather than to this fragment.
            if (map.get("orderStatus").equals("未完成")) {
                intent.putExtra("type", type);
                intent.setClass(getActivity(), InServiceActivity.class);
                getActivity().startActivityForResult(intent, 2);
            } else if (map.get("orderStatus").equals("未付款")) {
                intent.putExtra("type", type);
                intent.setClass(getActivity(), OrderCancellationActivity.class);
                getActivity().startActivityForResult(intent, 2);
            } else if (map.get("orderStatus").equals("已取消")) {
                // Cancelled orders open the cancellation details screen with driver and act fields
                // taken from the row.
                intent.setClass(getActivity(), OrderDetailsCancleActivity.class);
                intent.putExtra("driver_item", map.get("company_name"));
                intent.putExtra("driver_item", map.get("driver_item"));
                intent.putExtra("driver_type", map.get("driver_type"));
                intent.putExtra("act_img", map.get("act_img"));

                intent.putExtra("act_url", map.get("act_url"));
                infoEntity.SetOrderID(orderId);
                startActivity(intent);
            } else if (map.get("orderStatus").equals("已完成")) {
                intent.putExtra("driver_name", map.get("company_name"));
                intent.putExtra("driver_item", map.get("driver_item"));
                intent.putExtra("driver_type", map.get("driver_type"));

                intent.putExtra("act_url", map.get("act_url"));
                intent.putExtra("act_img", map.get("act_img"));
                intent.putExtra("driver_avatar", map.get("driver_avatar"));
                intent.setClass(getActivity(), OrderDetailsActivity.class);
                infoEntity.SetOrderID(orderId);
                startActivity(intent);
            } else if (map.get("orderStatus").equals("已关闭")) {
                // Closed orders open nothing and only show a toast.
                cToast.toastShow(getActivity(), "订单未生成，暂无详情信息");
            }
        }
    }

    /**
     * Cancels the most recent order-list request started by requestServiceOrder when the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGetOrderListHttp != null) {
            mGetOrderListHttp.requestCancel();
        }
    }
}

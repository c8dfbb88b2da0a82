/*
 * Shows a paged list of service orders fetched from the server, lets the user delete an order
 * after confirming in a dialog, and opens a screen chosen by the order's status when a row is
 * tapped. Each list request sends currentPage with type "0". The reply arrives in handleResult,
 * getOrderList turns it into one string map per order, and parseOrderListData appends those maps
 * to oldList, which it hands to the adapter. onResume and pull-to-refresh reset to page one,
 * load-more moves to the next page, and a failed list request steps the page back. Deleting stores
 * the chosen row in map and Position before the dialog opens, so the confirm button and the delete
 * reply both act on that row.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.OrderCancellationActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InServiceActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsCancleActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.OrderAdapter;
import com.prirolix.sousoustore.http.params.DelOrderHttp;
import com.prirolix.sousoustore.http.params.GetOrderListHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.Player;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for its own list view, network results, adapter delete taps, row clicks
 * and button clicks, so every callback below works on the same fields.
 */
public class NewOrderServiceActivity extends BaseNewSuperActivity implements XListView.IXListViewListener,IResult, OrderAdapter.onDeleteOrderListener, AdapterView.OnItemClickListener ,View.OnClickListener{

    @BindView(R.id.back_ll)
    LinearLayout backLl;

    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Rows parsed by the latest getOrderList call; it is replaced by a fresh list only when the
     * reply's rt is "1".
     */
    private List<LinkedHashMap<String, String>> list;
    /**
     * The same list object that getOrderList returns; its size decides whether load-more stays
     * enabled.
     */
    private List<LinkedHashMap<String, String>> newList;
    private XListView order_lv;
    private RelativeLayout not_order_rl;
    private GetOrderListHttp mGetOrderListHttp;
    private OrderAdapter orderAdapter;
    /**
     * Rows accumulated across pages; it is cleared when page one is parsed and reassigned from the
     * adapter's data on delete and on click.
     */
    private ArrayList<LinkedHashMap<String, String>> oldList = new ArrayList<>();
    /**
     * Sent as the page parameter; handleFailure only decrements it while it is above 1.
     */
    private int currentPage = 1; // 页数
    private DelOrderHttp mDelOrderHttp;
    /**
     * The order row chosen for deletion; del_OrderRequest reads its o_orderid.
     */
    private LinkedHashMap<String, String> map;
    /**
     * Adapter index of the last clicked or delete-chosen row; the delete reply removes this index
     * from the adapter data.
     */
    private int Position;
    /**
     * 删除订单的dialog
     */
    private Dialog dialog;

    /**
     * Reloads from page one, with load-more turned off until parseOrderListData sees a full page
     * again.
     */
    public void LoadingServiceOrder() {
        currentPage = 1;
        order_lv.setPullLoadEnable(false);
        requestServiceOrder();
    }

    @Override
    protected void initView() {
        super.initView();
        order_lv = (XListView) findViewById(R.id.order_lv);
        order_lv.initSlideMode(XListView.MOD_RIGHT);
        not_order_rl = (RelativeLayout) findViewById(R.id.not_order_rl);
        // Stays hidden until a reply shows no orders; tapping it requests the list again (see
        // onClick).
        not_order_rl.setVisibility(View.GONE);
        orderAdapter = new OrderAdapter(this);
        order_lv.setAdapter(orderAdapter);
        order_lv.setXListViewListener(this);
        order_lv.setPullRefreshEnable(true);
        // Delete taps inside rows come back through deleteOrder.
        orderAdapter.setDeleteOrderListener(this);
        not_order_rl.setOnClickListener(this);
        order_lv.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // The title text comes from the launching intent's "title" extra.
        String type = getIntent().getStringExtra("title");
        title_tv.setText(type);
    }

    @Override
    public void playSound(ImageView music_iv, AnimationDrawable animationDrawable, Player player) {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_order;
    }

    /*获取 历史记录 */
    private void requestServiceOrder() {
        // Builds a new request object on each call and sends the page as a string, so page 3 is
        // sent as "3". The shared mDialog spinner is cancelled in handleResult or handleFailure.
        mDialog.show();
        mGetOrderListHttp = new GetOrderListHttp("https://www.store.example/Frontserver/Order/get_order_list", this, RequestCode.get_order_list, context);
        mGetOrderListHttp.setmType("0");
        mGetOrderListHttp.setmPage(currentPage + "");
        mGetOrderListHttp.post();
    }

    /**
     * 删除订单
     */
    public void del_OrderRequest() {
        mDialog.show();
        mDelOrderHttp = new DelOrderHttp("https://www.store.example/Frontserver/order/del_order", this, RequestCode.DEL_ORDER, context);
        // map must already have been set by deleteOrder before this runs.
        mDelOrderHttp.setOrder_id(map.get("o_orderid"));
        mDelOrderHttp.post();
    }

    @Override
    public void handleFailure(String err, RequestCode requestCode) {
        // On failure, a list request ends the pull-to-refresh and load-more spinners and steps the
        // page back, and a delete request only slides the row closed. The data is left unchanged.
        mDialog.cancel();
        if (requestCode.equals(RequestCode.get_order_list)) {
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            // Undoes the increment made by onLoadMore, so the next load-more asks for the same
            // page again; page one stays at one.
            if (currentPage > 1) {
                currentPage--;
            }
        }
        if (requestCode.equals(RequestCode.DEL_ORDER)) {
            order_lv.slideBack();
        }

    }

    @Override
    public void handleResult(String info, RequestCode requestCode) {
        mDialog.cancel();
        // List replies and delete replies share this callback and are told apart by request code.
        if (requestCode.equals(RequestCode.get_order_list)) {
            // Closes any row left slid open before the list is rebuilt.
            if (order_lv.isSlided) {
                order_lv.scrollBack();
            }
            parseOrderListData(info);
        } else if (requestCode.equals(RequestCode.DEL_ORDER)) {
            // Removes the row at Position from the adapter's own list and rebinds it. For example,
            // deleting index 2 of 5 rows leaves 4 rows, with the later rows shifted up.
            oldList = orderAdapter.getData();
            oldList.remove(Position);
            orderAdapter.setData(oldList);
            orderAdapter.notifyDataSetChanged();
            mDialog.cancel();
            order_lv.scrollBack();
            // When the last row is deleted, the empty-state view replaces the list.
            if (orderAdapter.getData().size() <= 0) {
                not_order_rl.setVisibility(View.VISIBLE);
                order_lv.setVisibility(View.GONE);
            }

        }
    }


    /**
     * @param result 解析订单列表
     */
    private void parseOrderListData(String result) {

        // Page one replaces the accumulated rows; later pages append to them.
        if (currentPage == 1) {
            oldList.clear();
        }
        order_lv.stopRefresh();
        order_lv.stopLoadMore();
        newList = getOrderList(result);
        // A page of 10 or more rows turns load-more on. For example, 7 rows means the last page
        // was reached, so load-more is turned off.
        if (newList.size() >= 10) {
            order_lv.setPullLoadEnable(true);
        } else {
            order_lv.setPullLoadEnable(false);
        }
        // list and newList are the same object returned by getOrderList.
        oldList.addAll(list);
        orderAdapter.setData(oldList);
    }

    /**
     * Only when rt is "1" does this replace list with a fresh ArrayList and fill it with one
     * LinkedHashMap per element of data. Otherwise list keeps its previous value, and that value
     * is returned. An empty data array shows the empty-state view on page one or a toast on later
     * pages. On a JSONException the stack trace is printed and list is returned as it stands.
     */
    public List<LinkedHashMap<String, String>> getOrderList(String result) {
        String rt;
        String start_address;
        String voiceret;
        int orderId;
        String mileage;
        String total_fee;
        String cTime;
        String status;
        // Declared outside the loop, so a status matching none of the codes keeps the previous
        // row's label, or "" for the first row.
        String orderStatus = "";
        String city;
        String voicepath;
        String errands_price_real;
        String pre_price_real;
        String driver_mobile;
        String longitude;
        String latitude;
        String address;
        JSONArray array;
        String is_evaluation;
        String use_time;
        String real_time;
        String time_last;
        String driver_avatar;
        String active_id;
        String driver_id;
        String driver_name;
        String driver_item;
        String over_price;
        String driver_type;
        String remark;
        int score;
        String company_name;
        String type;// 类型为"0"时不带车辆信息
        String order_type;
        try {
            JSONObject object = new JSONObject(result);
            // optString returns "" when rt is absent, so this comparison does not meet null.
            rt = object.optString("rt");
            array = object.optJSONArray("data");
            if (rt.equals("1")) {
                list = new ArrayList<LinkedHashMap<String, String>>();
                if (array.length() <= 0) {

                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
                        order_lv.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(context, "已无更多数据", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    not_order_rl.setVisibility(View.GONE);
                    order_lv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object2 = array.getJSONObject(i);
                        active_id = object2.optString("active_id");
                        order_type = object2.optString("order_type");
                        type = object2.optString("type");
                        start_address = object2.optString("start_address");// 订单开始地点
                        address = object2.optString("address"); //订单结束地点
                        total_fee = object2.optString("total_fee");
                        mileage = object2.optString("mileage"); // 路程公里
                        // optInt gives 0 when order_id is missing, which is stored as "0".
                        orderId = object2.optInt("order_id");   // 订单ID
                        cTime = object2.optString("c_time"); // 下单时间
                        voiceret = object2.optString("voiceret");
                        is_evaluation = object2.optString("is_evaluation");//是否评价
                        over_price = object2.optString("over_price");
                        errands_price_real = object2.optString("errands_price_real");
                        pre_price_real = object2.optString("pre_price_real");
                        driver_id = object2.optString("driver_id");//司机id
                        driver_type = object2.optString("driver_type"); //司机类型
                        driver_avatar = object2.optString("driver_avatar"); //司机头像
                        driver_name = object2.optString("driver_name"); //司机姓名
                        company_name = object2.optString("company_name");
                        driver_item = object2.optString("driver_item");
                        longitude = object2.optString("longitude");//经度
                        latitude = object2.optString("latitude"); //纬度
                        city = object2.optString("city");
                        status = object2.optString("status");
                        voicepath = object2.optString("voicepath");
                        use_time = object2.optString("use_time");
                        real_time = object2.optString("real_time");
                        time_last = object2.optString("time_last");
                        driver_mobile = object2.optString("driver_mobile"); // 司机电话
                        score = object2.optInt("score");//评分
                        remark = object2.optString("remark");//评语

                        // Maps the status codes 1, 2, 3, 4 and 6 to display labels; onItemClick
                        // picks the next screen by these exact labels.
                        if (status.equals("1")) {
                            orderStatus = "未完成";
                        } else if (status.equals("2")) {
                            orderStatus = "已完成";
                        } else if (status.equals("3")) {
                            orderStatus = "已取消";
                        } else if (status.equals("4")) {
                            orderStatus = "已关闭";
                        } else if (status.equals("6")) {
                            orderStatus = "未付款";
                        }

                        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                        // Vehicle fields are stored only when type is not "0", so maps with type
                        // "0" lack those keys.
                        if (!type.equals("0")) {
                            String brand = object2.optString("brand");//车品牌
                            String model = object2.optString("model");
                            String color = object2.optString("color");//车颜色
                            String car_num = object2.optString("car_num");//车牌
                            String personal = object2.optString("personal");

                            map.put("brand", brand);
                            map.put("model", model);
                            map.put("color", color);
                            map.put("car_num", car_num);
                            map.put("personal", personal);
                        }
                        map.put("order_type", order_type);
                        map.put("type", type);
                        map.put("start_address", start_address);
                        map.put("mileage", mileage);
                        map.put("total_fee", total_fee);
                        // The order id is stored under o_orderid, which del_OrderRequest and
                        // onItemClick read back.
                        map.put("o_orderid", orderId + "");
                        map.put("c_time", cTime);
                        map.put("active_id", active_id);
                        map.put("orderStatus", orderStatus);
                        map.put("use_time", use_time);
                        map.put("real_time", real_time);
                        map.put("address", address);
                        map.put("voiceret", voiceret);
                        map.put("voicepath", voicepath);
                        map.put("errands_price_real", errands_price_real);
                        map.put("time_last", time_last);
                        map.put("driver_type", driver_type);
                        map.put("driver_mobile", driver_mobile);
                        map.put("score", score + "");
                        map.put("remark", remark);
                        map.put("is_evaluation", is_evaluation);
                        map.put("over_price", over_price);
                        map.put("driver_id", driver_id);
                        map.put("pre_price_real", pre_price_real);
                        map.put("driver_avatar", driver_avatar);
                        map.put("driver_name", driver_name);
                        map.put("driver_item", driver_item);
                        map.put("city", city);
                        map.put("longitude", longitude);
                        map.put("latitude", latitude);
                        map.put("company_name", company_name);
                        list.add(map);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Subtracts one from the list-view position to get the adapter index, so tapping the row
        // at position 1 reads index 0.
        Position = position - 1;

        oldList = orderAdapter.getData();
        LinkedHashMap<String, String> order = oldList.get(Position);
        String orderID = order.get("o_orderid");
        String type = order.get("type");
        if (order.get("o_orderid").equals(null)) {
            Toast.makeText(context, "此订单有误，暂无详情信息", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The selected order id is kept on infoEntity for the opened screen rather than placed in
        // the intent.
        infoEntity.SetOrderID(orderID);
        // Unfinished and unpaid orders are opened for a result with request code 2, cancelled and
        // completed orders open detail screens, and closed orders only show a toast.
        if (order.get("orderStatus").equals("未完成")) {
            intent.putExtra("type", type);
            intent.setClass(context, InServiceActivity.class);
            startActivityForResult(intent, 2);
        } else if (order.get("orderStatus").equals("未付款")) {
            intent.putExtra("type", type);
            intent.setClass(context, OrderCancellationActivity.class);
            startActivityForResult(intent, 2);
        } else if (order.get("orderStatus").equals("已取消")) {
            intent.setClass(context, OrderDetailsCancleActivity.class);
            intent.putExtra("driver_item", order.get("company_name"));
            intent.putExtra("driver_item", order.get("driver_item"));
            intent.putExtra("driver_type", order.get("driver_type"));
            intent.putExtra("act_img", order.get("act_img"));
            intent.putExtra("act_url", order.get("act_url"));
            infoEntity.SetOrderID(orderID);
            startActivity(intent);
        } else if (order.get("orderStatus").equals("已完成")) {
            intent.putExtra("driver_name", order.get("company_name"));
            intent.putExtra("driver_item", order.get("driver_item"));
            intent.putExtra("driver_type", order.get("driver_type"));
            intent.putExtra("act_url", order.get("act_url"));
            intent.putExtra("act_img", order.get("act_img"));
            intent.putExtra("driver_avatar", order.get("driver_avatar"));
            intent.setClass(context, OrderDetailsActivity.class);
            infoEntity.SetOrderID(orderID);
            startActivity(intent);
        } else if (order.get("orderStatus").equals("已关闭")) {
            Toast.makeText(context, "订单未生成，暂无详情信息", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        // The request runs 200 ms later, through a Handler on the current thread's looper.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                requestServiceOrder();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; handleFailure steps it back if the request fails.
        currentPage++;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                requestServiceOrder();

            }
        }, 200);
    }

    @Override
    public void deleteOrder(LinkedHashMap<String, String> map, int position) {
        // Stores the row and its index for the confirm button and the delete reply, then asks the
        // user to confirm.
        this.map = map;
        Position = position;
        ShowDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the screen resumes, but only while the user is logged in.
        if (infoEntity.getIsLogin()) {
            LoadingServiceOrder();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Retries the list request using the current page.
            case R.id.not_order_rl:
                requestServiceOrder();
                break;
            case R.id.sure_btn:
                // isFastDoubleClick keeps a rapid repeat tap from sending a second delete; the
                // dialog closes either way.
                if (!DensityUtil.isFastDoubleClick()) {
                    del_OrderRequest();
                }
                dialog.dismiss();
                break;
            case R.id.cancel_btn:
                dialog.dismiss();
                break;
        }

    }

    public void ShowDialog() {
        // The Dialog object is reused across calls, but its content view is inflated anew each
        // time, so the button listeners are bound to the new views below.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MyDialog);
        }

        View mview = getLayoutInflater().inflate(
                R.layout.dialog_delorder, null);
        dialog.getWindow().setContentView(mview);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog width is 80% of the screen width, for example 864 px on a 1080 px screen,
        // with a half-strength dim behind it.
        p.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        p.dimAmount = 0.5f;

        dialog.show();
        TextView sure_tv = (TextView) mview.findViewById(R.id.sure_btn);
        TextView cancel_tv = (TextView) mview.findViewById(R.id.cancel_btn);
        cancel_tv.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Asks both request objects to cancel when the screen stops; each stays null until its
        // first request is made.
        if (mDelOrderHttp != null) {
            mDelOrderHttp.requestCancel();
        }
        if (mGetOrderListHttp != null) {
            mGetOrderListHttp.requestCancel();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the shared loading dialog when the screen is destroyed.
        if (mDialog != null) {
            mDialog.dismiss();
        }

    }
}

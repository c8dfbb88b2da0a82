/*
 * Shows one order's details by polling the server. startRefresh schedules runnable after 200 ms,
 * and runnable calls getInfo and re-posts itself every 10 seconds until cancleRefresh or onDestroy
 * removes it. getInfo posts the order request for order_id, and handleResult routes the matching
 * response to getInfoResult. getInfoResult turns the goods list into maps for the adapter and
 * fills the driver, remark, payment, discount and total views. Each parsed response also stores
 * the complaint URL and status for the getters and reports the order status to the listener, so
 * order_id and that listener must be set before polling starts.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.FastStoreOrderDetialsAdapter;
import com.prirolix.sousoustore.http.params.OrderDeatialsHttp;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.ScrollViewForListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FastStoreOrderDetailsFragment extends BaseNewFragment{
        private TextView fast_store_goods_details_name_phone;
        private TextView fast_store_goods_details_address;
        private CircleImageView fast_store_goods_details_header_img;
        private ScrollViewForListView goods_listview;
        private FastStoreOrderDetialsAdapter adapter;
        /**
         * Rebuilt on every response, with one map per goods_list entry keyed by the JSON field
         * names, then handed to the adapter.
         */
        private List<Map<String ,String >> list;

        private TextView order_number_tv;
        private LinearLayout fast_store_remark_ll;
        private TextView fast_store_remark_tv;
        private LinearLayout shipping_information_ll;

        /*支付时间*/
        private TextView pay_time_tv;
        /*支付方式*/
        private TextView pay_way_tv;
        private RelativeLayout manJanRl;
        private TextView manJanTv;

    /*总价格*/
        private TextView fast_store_goodstotal_all_price_tv;
        /**
         * Holds the label shown in pay_way_tv. It is only assigned when the pay code is one of the
         * six listed values, so any other code keeps the label an earlier response left here, or
         * null before any.
         */
        private String payType;

        /**
         * Replaced with compla_status on each parsed response; stays empty until the first one
         * arrives.
         */
        private String compla_status = "";

        public String getCompla_status() {
            return compla_status;
        }

        public void setCompla_status(String compla_status) {
            this.compla_status = compla_status;
        }

        private String compla_url;

        public String getCompla_url() {
            return compla_url;
        }

        public void setCompla_url(String compla_url) {
            this.compla_url = compla_url;
        }

        /**
         * Built in initData and used when loading the driver avatar; the placeholder portrait
         * covers loading, an empty URI and failure.
         */
        protected DisplayImageOptions option;

        private void initImageLoaderConfig() {
            option = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.second_home_title_portrait)
                    .showImageOnFail(R.drawable.second_home_title_portrait)
                    .cacheOnDisk(true).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .showImageOnLoading(R.drawable.second_home_title_portrait)
                    .displayer(new FadeInBitmapDisplayer(300)).build();
        }
        private OrderDeatialsHttp mOrderDeatialsHttp;
        /**
         * Callback through which each parsed response reports the raw order_status string to the
         * host.
         */
        public interface btnStatusListener {
            void changeDetialsListener(String status);
        }

        private btnStatusListener changeStatusListener;

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * Sent as the order id on every request; it stays empty unless setOrder_id is called
         * before startRefresh.
         */
        private String order_id = "";

        public void setChangeStatusListener(btnStatusListener changeStatusListener) {
            this.changeStatusListener = changeStatusListener;
        }
        @Override
        protected int setLayoutResouceId() {
            return R.layout.faststoreorderdetails_fragment;
        }

        @Override
        protected void initView() {
            fast_store_goods_details_header_img = (CircleImageView) $(R.id.fast_store_goods_details_header_img);
            fast_store_goods_details_name_phone = (TextView) $(R.id.fast_store_goods_details_name_phone);
            fast_store_goods_details_address = (TextView) $(R.id.fast_store_goods_details_address);

            order_number_tv = (TextView) $(R.id.order_number_tv);
            goods_listview = (ScrollViewForListView) $(R.id.goods_listview);
            fast_store_remark_ll = (LinearLayout) $(R.id.fast_store_remark_ll);
            fast_store_remark_tv = (TextView) $(R.id.fast_store_remark_tv);
            pay_time_tv = (TextView) $(R.id.pay_time_tv);

            shipping_information_ll = (LinearLayout) $(R.id.shipping_information_ll);
            pay_way_tv = (TextView) $(R.id.pay_way_tv);

            manJanRl = (RelativeLayout) $(R.id.manJanRl);
            manJanTv = (TextView) $(R.id.manJanTv);

            fast_store_goodstotal_all_price_tv = (TextView) $(R.id.fast_store_goodstotal_all_price_tv);
        }

        @Override
        protected void initData() {
            // Relies on initView having already bound goods_listview.
            adapter = new FastStoreOrderDetialsAdapter(getActivity());
            goods_listview.setAdapter(adapter);

            initImageLoaderConfig();
        }

        @Override
        protected void initListener() {

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void handleFailure(String httpResponse, RequestCode requestCode) {

        }

        @Override
        public void handleResult(String httpResponse, RequestCode requestCode) {
            // Responses for any other request code are ignored.
            if (RequestCode.USERGOODS_GET_ORDER_INFO.equals(requestCode)) {
                getInfoResult(httpResponse);
            }
        }

        /**
         * Created without an explicit Looper, so the polling runnable runs on the thread that
         * constructed the fragment.
         */
        Handler handler = new Handler();
        public void startRefresh() {
            // Removing first keeps repeated calls from stacking several polling chains, so at most
            // one pending runnable remains.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
        }

        public void cancleRefresh() {
            handler.removeCallbacks(runnable);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops the 10-second loop so it does not keep posting requests after the fragment is
            // destroyed.
            cancleRefresh();
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getInfo();
                // Re-posting from inside run keeps the loop going: the first request goes out at
                // 200 ms, the next 10 s later, and so on until the callbacks are removed.
                handler.postDelayed(runnable, 10000);
            }

        };
        private void getInfo() {
            // Skips the request while there is no activity, but the runnable still reschedules, so
            // polling resumes once an activity is present.
            if (getActivity() != null) {
                mOrderDeatialsHttp = new OrderDeatialsHttp("https://www.shop.example/Store/Userorder/get_order_info", this,
                        RequestCode.USERGOODS_GET_ORDER_INFO, getActivity());
                mOrderDeatialsHttp.setOrder_id(order_id);
                mOrderDeatialsHttp.setType("1");
                mOrderDeatialsHttp.post();
            }
        }
        @SuppressLint("SetTextI18n")
        private void getInfoResult(String httpResponse) {
            try {
                // The list is replaced before parsing; an absent or empty goods_list leaves it
                // empty, so the adapter shows no goods.
                list = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(httpResponse);
                jsonObject = jsonObject.optJSONObject("data");
                JSONArray array = jsonObject.optJSONArray("goods_list");
                if (null != array && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> map = new HashMap<>();
                        JSONObject object = array.optJSONObject(i);
                        String goods_weight = object.optString("goods_weight");
                        String goods_name = object.optString("goods_name");
                        String goods_icon = object.optString("goods_icon");
                        String shop_price = object.optString("shop_price");
                        String goods_id = object.optString("goods_id");
                        String num = object.optString("num");

                        String goods_type = object.optString("goods_type");
                        String store_id = object.optString("store_id");
                        String is_discount = object.optString("is_discount");
                        String limit_num = object.optString("limit_num");
                        String discount_price = object.optString("discount_price");
                        String goods_img = object.optString("goods_img");

                        String sort_id = object.optString("sort_id");
                        map.put("goods_weight", goods_weight);
                        map.put("goods_name", goods_name);
                        map.put("goods_icon", goods_icon);
                        map.put("shop_price", shop_price);
                        map.put("goods_id", goods_id);
                        map.put("num", num);
                        map.put("store_id", store_id);
                        map.put("is_discount", is_discount);
                        map.put("limit_num", limit_num);
                        map.put("discount_price", discount_price);

                        map.put("goods_type", goods_type);
                        map.put("goods_img", goods_img);
                        map.put("sort_id", sort_id);
                        list.add(map);
                    }

                }
                // order_info supplies all header fields; optString gives an empty string for any
                // missing key, so missing values show as blank text instead of throwing.
                JSONObject mObject = jsonObject.optJSONObject("order_info");
                String orderId = mObject.optString("order_id");
                String mobile = mObject.optString("mobile");
                String consignee = mObject.optString("consignee");
                String address = mObject.optString("address");
                String userID = mObject.optString("user_id");
                String orderNum = mObject.optString("order_sn");
                String payTime = mObject.optString("pay_time");
                final String orderStatus = mObject.optString("order_status");
                String avata = mObject.optString("user_avatar");
                final String payType = mObject.optString("pay_type");
                final String pay_status = mObject.optString("pay_status");
                final String totalPrice = mObject.optString("total_fee");
                final String compla_url = mObject.optString("compla_url");
                final String compla_status = mObject.optString("compla_status");
                final String order_note = mObject.optString("order_note");
                String headPic = mObject.optString("driver_avatar");
                String headName = mObject.optString("driver_name");
                String headPhone = mObject.optString("driver_mobile");
                String cancelTime = mObject.optString("cancel_order_time");
                String type = mObject.optString("type");
                String discount_amount = mObject.optString("discount_amount");
                //满减订单
                if (TextUtils.equals("3", type)) {
                    //type=3是满减订单
                    manJanRl.setVisibility(View.VISIBLE);
                    // For example, a discount_amount of "5.00" is shown as "-￥5.00".
                    manJanTv.setText("-￥"+discount_amount);
                }else {
                    manJanRl.setVisibility(View.GONE);
                }

                // Stored so that getCompla_url and getCompla_status return the values from the
                // latest response.
                setCompla_url(compla_url);
                setCompla_status(compla_status);
                if (!TextUtils.isEmpty(order_note)) {
                    fast_store_remark_ll.setVisibility(View.VISIBLE);
                    fast_store_remark_tv.setText(order_note);
                } else {
                    fast_store_remark_ll.setVisibility(View.GONE);
                }
                // The driver block appears only when both name and phone are non-empty, and the
                // address is filled only inside it.
                if (!TextUtils.isEmpty(headName) && !TextUtils.isEmpty(headPhone)) {
                    shipping_information_ll.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(headPic, fast_store_goods_details_header_img, option);
                    fast_store_goods_details_name_phone.setText(headName +
                            "  " + headPhone);
                    fast_store_goods_details_address.setText(address);
                } else {
                    shipping_information_ll.setVisibility(View.GONE);
                }
                order_number_tv.setText(orderNum);

                // An empty or "0" pay time means not yet paid, and then both time and method show
                // "无". Otherwise the value is parsed as a long timestamp and formatted by
                // DataUtils.
                if (!TextUtils.isEmpty(payTime) && !TextUtils.equals("0", payTime)) {
                    pay_time_tv.setText(DataUtils.getDateToString3(Long.parseLong(payTime)));
                    //                    pay_type 支付方式（1：余额支付 2：支付宝支付 3：微信支付 4:余额加微信支付  5：余额加支付宝支付,6小程序微信支付 ）
                    if (TextUtils.equals("1", payType)) {
                        this.payType = "余额支付";
                    } else if (TextUtils.equals("2", payType)) {
                        this.payType = "支付宝支付";
                    } else if (TextUtils.equals("3", payType)) {
                        this.payType = "微信支付";
                    } else if (TextUtils.equals("4", payType)) {
                        this.payType = "4余额加微信支付";
                    } else if (TextUtils.equals("5", payType)) {
                        this.payType = "余额加支付宝支付";
                    } else if (TextUtils.equals("6", payType)) {
                        this.payType = "小程序微信支付";
                    }
                    pay_way_tv.setText(this.payType);
                } else {
                    pay_time_tv.setText("无");
                    pay_way_tv.setText("无");
                }
                fast_store_goodstotal_all_price_tv.setText("￥" + totalPrice);


                adapter.setPay_status(pay_status);
                // Passes the raw pay_type code from the response, because the local variable
                // shadows the field, not the label built above.
                adapter.setPay_type(payType);
                adapter.setList(list);
                // Called on every successful parse, so each 10-second poll re-reports the status;
                // the listener must be set before the first response.
                changeStatusListener.changeDetialsListener(orderStatus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

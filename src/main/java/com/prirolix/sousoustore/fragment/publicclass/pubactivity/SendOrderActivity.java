/*
 * Shows a waiting screen after an order has been sent. It centers a Baidu map on the order's
 * coordinates, with a marker, a wave animation, an elapsed-time counter and a count of merchants.
 * While the screen is open, it polls the rob-order status every five seconds. Each network reply
 * comes back through handleResult, which picks a parser by request code. A parser may leave for a
 * service, live-room, appointment or cancel screen, or it may fill a card pager with recommended
 * merchants. A card tap opens a phone dialog, and confirming that dialog selects the merchant. A
 * shared infoEntity object carries the order IDs, the phone numbers and the saved counter text
 * between screens.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.MerchantInfoEntity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveJoinActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.CardViewAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.ScaleTransformer1;
import com.prirolix.sousoustore.http.params.CancelOrderHttp;
import com.prirolix.sousoustore.http.params.DefaultOrderHttp;
import com.prirolix.sousoustore.http.params.PhoneHttp;
import com.prirolix.sousoustore.http.params.RoborderRefreshHttp;
import com.prirolix.sousoustore.http.params.SelectBusinessHttp;
import com.prirolix.sousoustore.http.params.Transfer2RealOrderHttp;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单发送界面
 */
public class SendOrderActivity extends BaseNewSuperActivity implements CardViewAdapter.OnCardViewClickListener {
    private TextView title_tv, tv_right;
    private ImageView back_img;
    private Dialog mDiaAppoint;
    private ViewPager mViewPager;
    private CardViewAdapter mCardAdapter;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    public Dialog cacelDialog;
    private boolean flag = true;
    private String type = "";
    /**
     * Starts from the "orderTime" extra and drops by one on each one-second tick. The refresh
     * handlers switch the background and request the merchant list only while it is 0, so an extra
     * of 0 makes that happen from the first refresh.
     */
    private int orderTime = 0;
    private Toast toast;
    private CancelOrderHttp mCancelOrderHittp;
    /**
     * The four frames of the wave marker. They are created in addWaveOverLay and recycled in
     * onDestroy only if all four were created.
     */
    private BitmapDescriptor wave_d1, wave_d2, wave_d3, wave_d4;
    /**
     * Runs the five-second status poll (runnable).
     */
    private Handler handler = new Handler();
    // 等待抢单时间布局
    private TextView chronometer;
    /**
     * Runs the one-second elapsed-time tick (updateTimerThread), which is kept apart from the poll
     * so each can be removed on its own.
     */
    private Handler mHandler = new Handler();
    private View centerView;
    private String message;// 光环提示信息
    // 商家对象
    private MerchantInfoEntity merchantInfoEntity;
    // 商家列表集合
    private List<MerchantInfoEntity> list;
    // 表示开启定时器的订单发送页面是否点击了立即到店套餐
    private String order_type;
    // 百度地图定位中心点经纬度
    private double lontitude, latitude;
    // 等待抢单背景布局
    private LinearLayout top_container;
    private TextView text_view1, text_view2;
    private boolean isStop;
    // 订单开启时间
    private long startTime = 0L;
    // 请求抢单信息的接口
    private RoborderRefreshHttp mRoborderRefreshHttp;
    /**
     * Sends the request that turns the order into one with a set arrival time. Its reply goes to
     * parseReservationOrder.
     */
    private Transfer2RealOrderHttp mTransfer2RealOrderHttp;
    // 跨国窗口商家手机号码
    private String link_tel;

    @Override
    protected void processLogic() {
    }

    @Override
    protected int setLayoutResouceId() {
        // Copies the launch extras into fields. The "lontitude" and "latitude" extras must be
        // numeric strings, because Double.parseDouble throws on null or on text that is not a
        // number.
        Intent intent = getIntent();
        if (intent != null) {
            orderTime = intent.getIntExtra("orderTime", 0);
            message = intent.getStringExtra("message");
            type = intent.getStringExtra("type");
            lontitude = Double.parseDouble(intent.getStringExtra("lontitude"));
            latitude = Double.parseDouble(intent.getStringExtra("latitude"));
            order_type = intent.getStringExtra("order_type");
        }
        return R.layout.activity_send_order;
    }

    @Override
    protected void initView() {
        // 标记页面，抢单请求临界点
        infoEntity.setGetIsOrdered(false);
        // 隐藏back键
        back_img = (ImageView) findViewById(R.id.back_img);
        back_img.setVisibility(View.GONE);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setOnClickListener(this);
        title_tv.setText("等待接单");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_right.setText("取消发送");
        tv_right.setTextColor(getResources().getColor(R.color.right_text_color));
        mViewPager = (ViewPager) $(R.id.viewpager);
        mMapView = (MapView) findViewById(R.id.sendorder_mapview);
        mBaiduMap = mMapView.getMap();
        UiSettings settings = mBaiduMap.getUiSettings();
        // 是否允许手势
        settings.setAllGesturesEnabled(false);
        // 是否允许俯仰角
        settings.setOverlookingGesturesEnabled(false);
        // 是否允许缩放手势
        settings.setZoomGesturesEnabled(false);
        // 隐藏地图logo
        View child = mMapView.getChildAt(1);
        if (child != null && child instanceof ImageView) {
            child.setVisibility(View.INVISIBLE);
        }
        // 去掉比例尺
        mMapView.showScaleControl(false);
        // 去掉缩放控件
        mMapView.showZoomControls(false);

        // LatLng takes latitude first. Zoom level 16 is fixed, and gestures are off, so the user
        // cannot move the view from this center.
        LatLng target = new LatLng(latitude, lontitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(16).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // 开始轮询请求 自己接单状态
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000L);
        // The overlay, and with it the counter view and its one-second tick, is set up only when
        // both coordinates are non-zero. Otherwise centerView and chronometer stay null, and later
        // code checks for that.
        if (latitude != 0 && lontitude != 0) {
            initOverLay(latitude, lontitude);
        }
    }

    @Override
    public void ClickListener(MerchantInfoEntity info) {
        // Stores the tapped merchant so that the phone dialog and ParserBusinessResult work on the
        // same entity. The mobile number is also copied into the shared order state.
        merchantInfoEntity = info;
        infoEntity.setDriver_mobile(info.getMobile());
        CallPhoneShow();
    }

    /**
     * 拨打电话请求http
     */
    private void CallPhoneRequest(String mobile) {
        // When the shared guide setting is "1", the call goes through a server request that
        // carries the merchant's number, the number saved from the last refresh (link_tel) and the
        // order ID. Any other value dials the number directly on the device.
        if ("1".equals(guideEntity.getIsNetworkPhone())) {
            PhoneHttp phoneHttp = new PhoneHttp("https://www.shop.example/Frontserver/order/call_phone", this,
                    RequestCode.Phone, context);
            // 商家手机号码
            phoneHttp.setEmployeephone(mobile);
            // 买手手机号码
            phoneHttp.setCustomerphone(link_tel);
            // 订单id
            phoneHttp.setCALLFLAGS(infoEntity.getOrderID());
            phoneHttp.post();
        } else {
            DataUtils.CallPhone(context, mobile);
        }
    }

    /**
     * 选择商家业务请求
     */
    private void RequestSelectBusiness(String driver_id) {
        // Shows the loading dialog, which is cancelled by either the USER_DEIVER branch of
        // handleResult or handleFailure. The rob ID ties the chosen merchant to this pending
        // order.
        mDialog.show();
        SelectBusinessHttp selectBusinessHttp = new SelectBusinessHttp("https://www.shop.example/Frontserver/Order/user_driver", this, RequestCode.USER_DEIVER, context);
        selectBusinessHttp.setDriver_id(driver_id);
        selectBusinessHttp.setRob_id(infoEntity.getOrderrobid());
        selectBusinessHttp.post();
    }

    /**
     * 更新等待时间
     *
     * @param seconds
     * @param minutes
     */
    private void updateWaitTime(int seconds, int minutes) {
        // Pads each part to two digits, so minutes 3 and seconds 7 give "03:07". A minute count of
        // 100 or more prints three digits.
        chronometer.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
    }

    private void initOverLay(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        // Center marker at the order position. The wave overlay is added on top of it at the end
        // of this method.
        BitmapDescriptor ObjectIcon = BitmapDescriptorFactory.fromResource(R.drawable.video_chat_center_marker);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(ObjectIcon);
        mBaiduMap.addOverlay(option);

        String time = infoEntity.getRobOrderTime();// 接单时间戳
        Long timeStamp = Long.parseLong(time);
        long nowTime = System.currentTimeMillis();// 当前时间
        centerView = getLayoutInflater().inflate(R.layout.center_sendorder, null);
        top_container = (LinearLayout) centerView.findViewById(R.id.top_container);
        text_view1 = (TextView) centerView.findViewById(R.id.text_view1);
        text_view2 = (TextView) centerView.findViewById(R.id.text_view2);
        chronometer = (TextView) centerView.findViewById(R.id.chronometer);
        // Takes the counter's zero point from the uptime clock, which does not move when the wall
        // clock changes. The first tick runs one second later.
        startTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(updateTimerThread, 1000);
        // A saved count of "0" starts the display at "00:00" with the first layout. Any other
        // saved text (written by onDestroy) is shown with the waiting background, until the first
        // tick replaces it with time measured from startTime.
        if (infoEntity.getCountTime().equals("0")) {
            updateWaitTime(0, 0);
        } else {
            centerView.setBackgroundResource(R.drawable.center_wait);
            top_container.setVisibility(View.GONE);
            text_view1.setVisibility(View.VISIBLE);
            text_view2.setVisibility(View.VISIBLE);
            chronometer.setText(infoEntity.getCountTime());
        }

        // 请求发单人信息
        TextView tv_qingqiu_already = (TextView) centerView.findViewById(R.id.send_qingqiu_already);
        TextView tv_qingqiu_already_num = (TextView) centerView.findViewById(R.id.send_qingqiu_already_num);
        TextView send_qingqiu_already_name = (TextView) centerView.findViewById(R.id.send_qingqiu_already_name);
        // Shows the number of merchants the request went to, as given by the shared order state.
        tv_qingqiu_already_num.setText(infoEntity.getSendOrderNumber());
        send_qingqiu_already_name.setText("位商家");
        tv_qingqiu_already.setText("您的请求已发送给");
        Bitmap loc = BitmapFactory.decodeResource(getResources(),
                R.drawable.loc);
        // Uses the negative height of the loc drawable as the offset, so the info window sits that
        // many pixels above the marker point instead of covering it.
        int y = -loc.getHeight();
        InfoWindow infoWindow = new InfoWindow(centerView,
                latLng, y);
        mBaiduMap.showInfoWindow(infoWindow);

        addWaveOverLay(latLng);

    }


    /**
     * Reuses one Dialog instance and inflates a new layout into it on each call. The labels are
     * swapped against the view IDs: tv_DialogCancel reads "确定" and sends onClick down the
     * cancel-order path, while tv_DialogOk reads "取消" and only dismisses.
     */
    protected void showAppointDialog() {
        if (mDiaAppoint == null) {
            mDiaAppoint = new Dialog(context, R.style.MyDialog);
        }
        final LinearLayout layout = (LinearLayout) this.getLayoutInflater()
                .inflate(R.layout.dialog_appoint, null);
        mDiaAppoint.setContentView(layout);
        mDiaAppoint.setCanceledOnTouchOutside(true);
        mDiaAppoint.setCancelable(true);
        WindowManager.LayoutParams lp = mDiaAppoint.getWindow().getAttributes();
        int width = DensityUtil.getScreenWidth(context);
        // Sets the dialog width to 80% of the screen, so a 1080-pixel screen gives 864. The dim
        // amount of 0.5 darkens the screen behind the dialog.
        lp.width = (int) (width * 0.8);
        lp.dimAmount = 0.5f;
        mDiaAppoint.show();
        TextView tvDialogContent = (TextView) mDiaAppoint.findViewById(R.id.tvDialogContent);
        TextView tvCancel = (TextView) mDiaAppoint.findViewById(R.id.tv_DialogCancel);
        TextView tvOk = (TextView) mDiaAppoint.findViewById(R.id.tv_DialogOk);
        tvDialogContent.setText("您确定取消订单吗？");
        tvCancel.setText("确定");
        tvCancel.setTextColor(getResources().getColor(R.color.orange));
        tvOk.setText("取消");
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    // 取消订单请求
    private void initCancelOrder() {
        // Cancels by fan ID and rob ID with an empty order ID, because no real order ID has to
        // exist yet while the order is still waiting for a merchant.
        mCancelOrderHittp = new CancelOrderHttp("https://www.shop.example/Frontserver/Ordesend/scrap_order", this, RequestCode.CancelOrder, this);
        mCancelOrderHittp.setFans_id(infoEntity.getFinsID());
        mCancelOrderHittp.setOrder_id("");
        mCancelOrderHittp.setOrderrobid(infoEntity.getOrderrobid());
        mCancelOrderHittp.post();
    }

    @Override
    public void handleFailure(String json, RequestCode code) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String json, RequestCode code) {
        if (code.equals(RequestCode.CancelOrder)) {
            if (mDiaAppoint != null) mDiaAppoint.dismiss();
            // A type of "1" opens the cancel screen before this one finishes. With any other type
            // the screen just closes.
            if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                Intent intent = new Intent(context, CancelOrderActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
            finish();
        } else if (code.equals(RequestCode.reservation_order)) {// 转为约定时间到店请求
            parseReservationOrder(json);
        } else if (code.equals(RequestCode.reborder_refresh)) {// 抢单状态刷新
            // Once the countdown has reached 0, each status reply switches to the waiting
            // background. The centerView check covers the case where the overlay was never built
            // because a coordinate was 0.
            if (orderTime == 0 && centerView != null) {// 没有新跑腿
                centerView.setBackgroundResource(R.drawable.center_wait);
                top_container.setVisibility(View.GONE);
                text_view1.setVisibility(View.VISIBLE);
                text_view2.setVisibility(View.VISIBLE);
            }
            parseOrderRefreshData(json);
        } else if (code == RequestCode.GET_DEFAULT_ORDER_LIST) {
            ParserOrderList(json);
        } else if (code == RequestCode.USER_DEIVER) {
            mDialog.cancel();
            ParserBusinessResult(json);
        }
    }

    /**
     * Takes the new order ID from the reply, marks the order as real-time ("0") and stops the poll
     * so no more status replies arrive. It then opens the in-service screen and dismisses the
     * phone dialog.
     */
    private void ParserBusinessResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("data");
            String orderid = data.getString("orderid");//订单ID
            infoEntity.SetOrderID(orderid);
            infoEntity.setOrderType("0");// 0为实时订单，1为约定到店时间订单
            handler.removeCallbacks(runnable);
            Intent intent = new Intent(context, InServiceActivity.class);
            // A merchant number that fails isMobileNO forces call_type "2". A number that passes
            // uses the call type from the shared guide settings.
            if (!isMobileNO(merchantInfoEntity.getMobile())) {
                intent.putExtra("call_type", "2");
            } else {
                intent.putExtra("call_type", guideEntity.getCallPhoneType());// 添加一个标识：实时通话，聊聊通话
            }
            startActivity(intent);
            finish();

            mDiaAppoint.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches exactly 11 digits that begin with 13 followed by any digit, 15 followed by any digit
     * except 4, or 18 followed by 0 or 5 to 9. For example, "13812345678" matches, while
     * "14012345678" and a 10-digit number do not. The input must not be null.
     */
    public boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 电话显示
     */
    private void CallPhoneShow() {
        // Shares mDiaAppoint with the cancel dialog and replaces its content, so only one of the
        // two can be open at a time. This one is 75% of the screen width.
        if (mDiaAppoint == null) {
            mDiaAppoint = new Dialog(context, R.style.MyDialog);
        }
        LinearLayout layout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.phone_dialog_layout, null);
        mDiaAppoint.setContentView(layout);
        mDiaAppoint.setCanceledOnTouchOutside(true);
        mDiaAppoint.setCancelable(true);
        WindowManager.LayoutParams lp = mDiaAppoint.getWindow().getAttributes();
        int width = DensityUtil.getScreenWidth(context);
        lp.width = (int) (width * 0.75);
        lp.dimAmount = 0.5f;
        mDiaAppoint.show();
        TextView tv_content = (TextView) mDiaAppoint.findViewById(R.id.content_tv);
        TextView tv_Cancel = (TextView) mDiaAppoint.findViewById(R.id.tv_Cancel);
        TextView tv_Ok = (TextView) mDiaAppoint.findViewById(R.id.tv_Ok);
        tv_content.setText(merchantInfoEntity.getMobile());
        // 取消电话拨打的点击事件
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDiaAppoint.dismiss();
            }
        });
        // 确认选择该商家
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming selects the merchant by driver ID. The dialog is closed in
                // ParserBusinessResult once the server accepts the choice.
                RequestSelectBusiness(merchantInfoEntity.getDriver_id());
            }
        });
    }

    private void ParserOrderList(String json) {
        // The list is created on first use and kept for the life of the screen. Each later reply
        // appends to it, and a new adapter is built from the whole list.
        mDialog.cancel();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if (list == null) {
                list = new ArrayList<MerchantInfoEntity>();
                list.clear();
            }
            // "list" is read only when "service_list_list" is present. Without that key, the
            // reply's "message" text is shown as a toast and the pager is left as it was.
            if (data.has("service_list_list")) {// 服务列表
                JSONArray arr = data.optJSONArray("service_list_list");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jsonObj = arr.optJSONObject(i);
                        int listtype = jsonObj.optInt("list_type");
                        // list_type 1 builds a merchant card through the eight-argument
                        // constructor, with the integer score turned to text (95 becomes "95").
                        // Any other type builds a service card with the six-argument constructor,
                        // which takes the type number as its first argument.
                        if (listtype == 1) {// 商家列表
                            int driver_score = jsonObj.optInt("driver_score");// 满意度
                            String mobile = jsonObj.optString("mobile");// 商家手机号码
                            String driver_id = jsonObj.optString("driver_id");// 商家id
                            String imgurl = jsonObj.optString("avatar");// 商家头像
                            String company_name = jsonObj.optString("company_name");// 商家名称
                            String order_num = jsonObj.optString("order_num");// 已接订单
                            String distance = jsonObj.optString("distance");// 商家距离
                            list.add(new MerchantInfoEntity(driver_id, mobile, imgurl, driver_score + "", company_name, order_num, distance, listtype + ""));
                        } else {// 服务列表
                            String image = jsonObj.optString("image");
                            String item = jsonObj.optString("item");
                            String type = jsonObj.optString("type");
                            String click_num = jsonObj.optString("click_num");
                            String url = jsonObj.optString("url");
                            list.add(new MerchantInfoEntity(listtype + "", image, item, type, url, click_num));
                        }
                    }
                }

                // Same parsing as the loop above, applied to the second array. Its entries go
                // after those from "service_list_list", in the order the server sent them.
                if (data.has("list")) {// 服务列表
                    JSONArray arr2 = data.optJSONArray("list");
                    if (arr2.length() > 0) {
                        for (int i = 0; i < arr2.length(); i++) {
                            JSONObject jsonObj = arr2.optJSONObject(i);
                            int listtype = jsonObj.optInt("list_type");
                            if (listtype == 1) {// 商家列表
                                int driver_score = jsonObj.optInt("driver_score");// 满意度
                                String mobile = jsonObj.optString("mobile");// 商家手机号码
                                String driver_id = jsonObj.optString("driver_id");// 商家id
                                String imgurl = jsonObj.optString("avatar");// 商家头像
                                String company_name = jsonObj.optString("company_name");// 商家名称
                                String order_num = jsonObj.optString("order_num");// 已接订单
                                String distance = jsonObj.optString("distance");// 商家距离
                                list.add(new MerchantInfoEntity(driver_id, mobile, imgurl, driver_score + "", company_name, order_num, distance, listtype + ""));
                            } else {// 服务列表
                                String image = jsonObj.optString("image");
                                String item = jsonObj.optString("item");
                                String type = jsonObj.optString("type");
                                String click_num = jsonObj.optString("click_num");
                                String url = jsonObj.optString("url");
                                list.add(new MerchantInfoEntity(listtype + "", image, item, type, url, click_num));
                            }
                        }
                    }
                }
                String remark = data.optString("remark");

                if (list != null && list.size() > 0) {
                    int mWidth = DensityUtil.getScreenWidth(context);
                    int mHeight = DensityUtil.getScreenHeight(context);
                    // The pager height is a quarter of the screen height minus 10 dp. On a
                    // 1920-pixel-high screen that is 480 pixels minus the pixel size of 10 dp.
                    mViewPager.getLayoutParams().height = (mHeight / 4) - DensityUtil.dip2px(context, 10);
                    // Side padding of width / 7.5 (144 pixels on a 1080-pixel-wide screen) leaves
                    // room for the next and previous cards to show beside the current one.
                    // ScaleTransformer1 changes how pages look while they scroll, and up to three
                    // pages on each side are kept built.
                    mViewPager.setPadding((int) (mWidth / 7.5), 0, (int) (mWidth / 7.5), 0);
                    mCardAdapter = new CardViewAdapter(list, context);
                    // 注册接口回调
                    mCardAdapter.setCardViewClickListener(this);
                    mViewPager.setAdapter(mCardAdapter);
                    mCardAdapter.notifyDataSetChanged();
                    mViewPager.setPageTransformer(false, new ScaleTransformer1());
                    mViewPager.setOffscreenPageLimit(3);

                }
            } else {
                String msg = data.optString("message");
                cToast.toastShow(context, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns "mm:ss" or "hh:mm:ss" into milliseconds and subtracts the result from elapsedRealtime.
     * For example, "01:45" gives 60000 + 45000 = 105000, so the result is the clock reading 1
     * minute 45 seconds ago. Any other number of parts subtracts 0, and a part that is not a
     * number throws NumberFormatException.
     */
    protected long convertStrTimeToLong(String strTime) {
        String[] timeArry = strTime.split(":");
        int longTime = 0;
        if (timeArry.length == 2) {// 01:45
            longTime = Integer.parseInt(timeArry[0]) * 1000 * 60
                    + Integer.parseInt(timeArry[1]) * 1000;
        } else if (timeArry.length == 3) {//01:01:46
            longTime = Integer.parseInt(timeArry[0]) * 1000 * 60 * 60
                    + Integer.parseInt(timeArry[1]) * 1000 * 60
                    + Integer.parseInt(timeArry[2]) * 1000;
        }
        return SystemClock.elapsedRealtime() - longTime;
    }

    /**
     * 刷新抢单数据结果
     *
     * @param json
     */
    private void parseOrderRefreshData(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Only a reply whose "rt" is "1" is acted on. A missing "rt" throws, and the catch
            // below swallows it, so the poll just tries again.
            if (object.getString("rt").equals("1")) {
                JSONObject jsobj = object.optJSONObject("data");
                // A success value of 1 or 2 means a runner has taken the order, and 2 also means
                // the prepayment was filled in. A value of 3 means the screen should move on, and
                // 0 means the order is still open. The phone numbers are refreshed on every reply.
                int success = jsobj.optInt("success");// 当前接单状态 1:当前订单被抢 2写预付款 0当前订单抢单中,
                String realOrderID = jsobj.optString("orderid");// 订单orderid
                String is_optional = jsobj.optString("is_optional");// 是否自选 1自选进入MySelfBusinessManActivity页面 0否
                String mobile = jsobj.optString("driver_mobile");// 接单司机手机号
                infoEntity.setDriver_mobile(mobile);// 存入商家手机号码缓存对象中
                link_tel = jsobj.optString("link_tel");// 买手手机号码
                String is_complate_houser = jsobj.optString("is_complate_houser");// 计入自己的直播间
                String text = null;
                if (success == 1) {
                    // 已被抢跑腿员未填写预付款
                    text = "已被抢跑腿员未填写预付款";
                } else if (success == 2) {
                    // 已被抢跑腿员已填写预付款
                    text = "已被抢跑腿员已填写预付款";
                } else if (success == 3) {
                    // 已被抢跳转到等待跑腿员开始跑腿的页面
                    text = "已被抢跳转到等待跑腿员开始跑腿的页面";
                } else if (success == 0) {
                    // 当前订单抢单中
                    if (orderTime == 0) {//如果没有新跑腿
                        requestDefaultOrder();// 请求默认下单请求接口
                    }
                }
                // 存入订单id
                infoEntity.setRealOrderId(realOrderID);
                // Success 2 clears the ordered flag, marks the order as real-time and moves to the
                // in-service screen.
                if (text.equals("已被抢跑腿员已填写预付款")) {
                    infoEntity.setGetIsOrdered(false);
                    Intent intent = new Intent();
                    intent.setClass(context, InServiceActivity.class);
                    intent.putExtra("type", this.type);
                    infoEntity.setOrderType("0");// 0为实时订单，1为约定到店时间订单
                    startActivity(intent);
                    finish();
                } else if (text.equals("已被抢跳转到等待跑腿员开始跑腿的页面")) {
                    //跑腿员接单进入等待跑腿模式
                    infoEntity.setGetIsOrdered(false);
                    infoEntity.SetOrderID(realOrderID);// 存入真实的订单id
                    // In the success-3 path, the checks run in order, and the first match wins: a
                    // self-chosen order ("1") goes to the self-chosen screen, order_type "0" goes
                    // to the in-service screen after a delay, and a live-room order goes to the
                    // live screen. If none match, the screen stays open and keeps polling.
                    if ("1".equals(is_optional)) {
                        Intent intent = new Intent(context, MySelfBusinessManActivity.class);
                        intent.putExtra("type", this.type);
                        startActivity(intent);
                        finish();
                    } else if ("0".equals(order_type)) {
                        // Waits four seconds before it shows the callback toast and opens the
                        // in-service screen with the real order ID. The poll keeps running during
                        // the wait.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toast = Toast.makeText(context,
                                        "请等待回拨电话，系统正在为您接通", Toast.LENGTH_SHORT);
                                toast.show();
                                Intent intent = new Intent();
                                intent.setClass(context, InServiceActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("o_orderid", realOrderID);
                                startActivity(intent);
                                finish();
                            }
                        }, 4000);
                    } else if ("1".equals(is_complate_houser)) {// 如果是计入自己直播间
                        // 直播间id+主播昵称+主播头像
                        String houser_id = jsobj.optString("house_id");
                        String hoster_nickname = jsobj.optString("name");
                        String hoster_avatar = jsobj.optString("avatar");
                        String user_nickname = jsobj.optString("other_nickname");// 买手昵称
                        String user_avatar = jsobj.optString("other_avatar");// 买手头像

                        Intent intent = new Intent(BaseNewSuperActivity.context, LiveJoinActivity.class);
                        intent.putExtra("id_status", 0);
                        intent.putExtra("video_new_order_type", "1");
                        // Writes the room, order and host details into the MySelfInfo singleton
                        // and saves it to cache before the live screen starts, so that screen can
                        // read them there.
                        MySelfInfo.getInstance().setIdStatus(0);
                        MySelfInfo.getInstance().setJoinRoomWay(false);
                        MySelfInfo.getInstance().setVideo_order(realOrderID);
                        MySelfInfo.getInstance().setNickName(hoster_nickname);
                        MySelfInfo.getInstance().setAvatar(hoster_avatar);
                        MySelfInfo.getInstance().setMyRoomNum(Integer.parseInt(houser_id));
                        MySelfInfo.getInstance().writeToCache(context.getApplicationContext());

                        CurLiveInfo.setRoomNum(Integer.parseInt(houser_id));
                        // CurLiveInfo takes the current user's own ID as host ID, but the name and
                        // avatar from the reply's "other_" fields.
                        CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());
                        CurLiveInfo.setHostName(user_nickname);
                        CurLiveInfo.setHostAvator(user_avatar);
                        CurLiveInfo.setAddress("");// 第三方播放地址
                        startActivity(intent);
                        finish();
                    }
                }
            }

        } catch (Exception e) {
            // 解析异常时忽略本次刷新
        }
    }

    /**
     * 请求默认下单信息
     */
    private void requestDefaultOrder() {
        // Asks for recommended merchants near the order point, with the coordinates sent as
        // decimal strings (39.9 becomes "39.9"). The reply goes to ParserOrderList.
        DefaultOrderHttp orderHttp = new DefaultOrderHttp("https://www.shop.example/Frontserver/Orderinfo/recommend_driver", this, RequestCode.GET_DEFAULT_ORDER_LIST, context);
        orderHttp.setFans_id(infoEntity.getFinsID());
        orderHttp.setRob_id(infoEntity.getOrderrobid());
        // 下单页面的经纬度
        orderHttp.setLongitude(lontitude + "");
        orderHttp.setLatitude(latitude + "");
        orderHttp.post();
    }

    /**
     * 处理转为约定时间订单数据
     */
    private void parseReservationOrder(String json) {
        // "data" is read before "rt" is checked, so a reply without "data" throws JSONException
        // and is ignored even when "rt" is "1".
        try {
            JSONObject object = new JSONObject(json);
            String rt = object.getString("rt");
            JSONObject data = object.getJSONObject("data");
            if (rt.equals("1")) {
                // Marks the wait as stopped and opens the appointment-success screen with the
                // server's time and voice values. The "isFrom" value tells that screen which
                // screen it was opened from.
                isStop = true;
                String stime = data.getString("time");
                String voiceret = data.getString("voiceret");
                Intent intent = new Intent(context, AppointSucActivity.class);
                intent.putExtra("voiceret", voiceret);
                intent.putExtra("stime", stime);
                intent.putExtra("isFrom", "sendorderactivity");
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getAppointData() {
        mTransfer2RealOrderHttp = new Transfer2RealOrderHttp("https://www.shop.example/Frontserver/Ordesend/reservation_order", this, RequestCode.reservation_order, this);
        mTransfer2RealOrderHttp.setOrderrobid(infoEntity.getOrderrobid());
        mTransfer2RealOrderHttp.post();
    }

    private void addWaveOverLay(LatLng ll) {
        wave_d1 = BitmapDescriptorFactory.fromResource(R.drawable.wave_d1);
        wave_d2 = BitmapDescriptorFactory.fromResource(R.drawable.wave_d2);
        wave_d3 = BitmapDescriptorFactory.fromResource(R.drawable.wave_d3);
        wave_d4 = BitmapDescriptorFactory.fromResource(R.drawable.wave_d4);
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        giflist.add(wave_d1);
        giflist.add(wave_d2);
        giflist.add(wave_d3);
        giflist.add(wave_d4);
        // One marker plays the four frames in a loop, with period 20 setting the frame speed.
        // Anchor (0.5, 0.5) centers the animation on the order point, and zIndex 0 keeps it below
        // higher overlays.
        MarkerOptions ooD = new MarkerOptions().position(ll).icons(giflist)
                .anchor(0.5f, 0.5f).zIndex(0).period(20);
        mBaiduMap.addOverlay(ooD);
    }


    @Override
    protected void onDestroy() {
        // Stops both loops before teardown so that neither runs against a destroyed map or view.
        // The shown counter text is then saved as the shared count time, which a later instance
        // reads in initOverLay.
        handler.removeCallbacks(runnable);
        mHandler.removeCallbacks(updateTimerThread);
        if (chronometer != null) {
            infoEntity.setCountTime(chronometer.getText().toString().trim());
        }
        mMapView.onDestroy();
        // The frames are recycled only if all four were created, which happens only when the
        // overlay was built.
        if (wave_d1 != null && wave_d2 != null && wave_d3 != null && wave_d4 != null) {
            wave_d1.recycle();
            wave_d2.recycle();
            wave_d3.recycle();
            wave_d4.recycle();
        }
        if (cacelDialog != null && cacelDialog.isShowing()) {
            cacelDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                showAppointDialog();
                break;
            case R.id.tv_DialogCancel:
                // 确定取消订单
                if ("0".equals(order_type) && "0".equals(type)) {// 立即到店
                    flag = false;
                }
                initCancelOrder();
                break;
            case R.id.tv_DialogOk:
                // 继续等待
                mDiaAppoint.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sends a status check right away on each resume, on top of the five-second poll, so the
        // screen updates as soon as it comes back into view.
        queryOrders();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Shows the toast and then asks execToast to call again one second later with cnt - 1, until
     * cnt drops below 0. A cnt of 2 therefore shows it three times, at 0, 1 and 2 seconds.
     */
    private void showMyToast(final Toast toast, final int cnt) {
        if (cnt < 0)
            return;
        toast.show();
        execToast(toast, cnt);
    }

    private void execToast(final Toast toast, final int cnt) {
        // Each step creates a new Timer, and the callback runs on that Timer's background thread,
        // not on the main thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                showMyToast(toast, cnt - 1);
            }
        }, 1000);
    }

    /**
     * 开始轮询请求 自己接单状态
     */
    private Runnable runnable = new Runnable() {
        // Re-posts itself after each check, so status checks keep running every five seconds until
        // removeCallbacks is called in initData, ParserBusinessResult or onDestroy.
        public void run() {
            queryOrders();
            handler.postDelayed(this, 5000L);
        }
    };
    /**
     * 每秒刷新等待时间
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            // Measures elapsed whole seconds from startTime. For example, 125 seconds gives
            // minutes 2 and seconds 5, shown as "02:05". The tick is re-posted every second until
            // onDestroy removes it.
            int secs = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
            int seconds = secs % 60;
            int minutes = secs / 60;
            updateWaitTime(seconds, minutes);
            mHandler.postDelayed(this, 1000);
            // orderTime drops by one on every tick until it reaches 0. The refresh handlers act on
            // it only while it equals 0, when they switch to the waiting background and request the
            // recommended list.
            if (orderTime > 0) orderTime--;
        }
    };

    /**
     * 请求抢单信息的接口
     */
    private void queryOrders() {
        // Builds a new request object on each call and keeps only the latest one in the field. The
        // rob ID from shared state identifies which pending order to check.
        mRoborderRefreshHttp = new RoborderRefreshHttp("https://www.shop.example/Frontserver/Ordesend/roborder_refresh", this, RequestCode.reborder_refresh, this);
        mRoborderRefreshHttp.setOrderrobid(infoEntity.getOrderrobid());
        mRoborderRefreshHttp.post();
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass handler. The back-key check
        // and the fallthrough give the same result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return false;

    }
}

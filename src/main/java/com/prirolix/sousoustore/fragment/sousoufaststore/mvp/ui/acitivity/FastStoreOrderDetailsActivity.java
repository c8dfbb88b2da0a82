/*
 * Shows one delivery order's state on a map and keeps it current while the screen is open. Each
 * server response arrives in showDetailsMapView, which chooses by order status which markers and
 * info bubble to draw. It also schedules a new request through mHandler every 10 seconds while the
 * order is unpaid, awaiting shipment or in delivery. The same handler runs a once-per-second
 * countdown in the bubble for the first two states, and when it reaches zero it requests fresh
 * data. A sliding panel holds the order content and reports scroll changes and navigation requests
 * back here through the two callback interfaces.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.GoodsOrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreOrderDetailsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreDetailsMapPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreOrderDetailsMapView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreOrderSkipAndRefreshView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreOrderUpDownScrollView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.order.FastStoreOrderUpAndDownView;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.DisplayUtil;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.XCRoundRectImageView;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 订单详情
 */
public class FastStoreOrderDetailsActivity extends BaseNewSuperActivity implements FastStoreOrderDetailsMapView, FastStoreOrderUpDownScrollView, FastStoreOrderSkipAndRefreshView {

    /*地图*/
    private MapView faststore_orderdetails_mapview;
    /**
     * Its overlays are cleared whenever the marker set switches between store, user and terminal
     * states, so any stored Marker reference must be dropped with it.
     */
    private BaiduMap mBaiduMap;//百度地图对象
    private FastStoreOrderUpAndDownView faststore_orderdetails_downview;
    private RelativeLayout faststore_detail_title_view;
    private TextView faststore_detail_title_text;
    /**
     * Rebuilt from a snapshot of map_new_infowindow each time the bubble text changes, because the
     * map shows the snapshot, not the live layout.
     */
    private InfoWindow mInfoWindow;//气泡视图
    /**
     * One inflated layout shared by every bubble; createInfoWindow rewrites its text and
     * background before each snapshot.
     */
    private RelativeLayout map_new_infowindow;//气泡布局
    private RelativeLayout faststore_map_infowindow_rl;//气泡背景
    private TextView faststore_map_infowindow_one;//第一行数据
    private TextView faststore_map_infowindow_two;//第二行数据
    /**
     * True for the unpaid countdown, whose bubble sits on the user; false for the
     * awaiting-shipment countdown, whose bubble sits on the store and gets the extra suffix text.
     */
    private boolean isPayTime;//是否是支付等时间不支付显示文字不同
    /**
     * Parsed once from the first response and then kept, so later responses do not move the store
     * or user points.
     */
    private LatLng mStoreLatLng;//商家经纬度
    private LatLng mUserLatLng;//用户经纬度
    /**
     * Re-parsed from every in-delivery response so the driver marker can follow the rider.
     */
    private LatLng mDriverLatLng;//配送员经纬度
    private FastStoreOrderDetailsModel mFastStoreOrderDetailsModel;//模型类
    /**
     * Cleared after the first unpaid response, so the map is cleared and the user marker drawn
     * only once across the 10-second polls.
     */
    private boolean isFirstPay = true;//是否为第一次支付订单，第一次需要地图自适应
    private BitmapDescriptor mMarkerBitmapLeft;
    private BitmapDescriptor mMarkerBitmapRight;
    /**
     * The only marker kept by reference; set by addMapMark when no view is given, and nulled
     * whenever the map is cleared so showCarImage creates a new one.
     */
    private Marker mDriverMark;
    /**
     * what codes for mHandler: 1 re-requests order data, 2 ticks the countdown.
     */
    private static final int UPDAT_MAPDATA_HTTP = 1;
    private static final int UPDAT_TIME_DATA = 2;
    /**
     * These two flags alternate: drawing one marker set sets its own flag false and the other
     * true, so a set is redrawn only when the displayed set changes.
     */
    private boolean isStoreAddMapMark = true;//是否显示商家
    private boolean isUserAddMapMark = true;//是否显示用户
    /**
     * Lets zoomMapStatus animate only once per load; the refresh button sets it back to true.
     */
    private boolean isRefresh = true;//是否进行地图自适应中心点
    /**标记点点击事件*/
    private MarkerOnInfoWindowClickListener markerListener;
    private FastStoreDetailsMapPresenterImpl mFastStoreDetailsMapPresenterImpl;
    /**
     * Countdown in seconds, decremented by each UPDAT_TIME_DATA message.
     */
    private int change_order_time = 0;//需要改变时间的总时间，倒计时
    private String order_id;
    private String goodsMoneySum;//金额
    private String reward_title = "";
    private String reward_content = "";
    /**
     * Static reference to the open instance, assigned in initView.
     */
    public static Activity mActivity;
    /**
     * Used both as the request code for launched screens and as the result code returned by
     * finishActivity.
     */
    private static int ORDER_DETAILS_CODE = 1;
    private int mPosition;
    /**
     * Taken from the launching intent, updated with each response's status and label, and handed
     * back in finishActivity.
     */
    private GoodsOrderInfoEntity mGoodsOrderInfoEntity;//订单模型类用作状态修改
    private ImageView faststore_orderdetails_refresh;
    private ImageView faststore_orderdetails_goback;

    /**
     * Layout inflated for this screen by the base activity.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_faststore_orderdetails;
    }

    /**
     * Finds the views, configures the map and builds the shared bubble layout and driver icons;
     * initListener later uses mBaiduMap, so it relies on this running first.
     */
    @Override
    protected void initView() {
        mActivity = this;
        mFastStoreDetailsMapPresenterImpl = new FastStoreDetailsMapPresenterImpl(this, this);
        faststore_orderdetails_mapview = (MapView) $(R.id.faststore_orderdetails_mapview);
        faststore_orderdetails_downview = (FastStoreOrderUpAndDownView) $(R.id.faststore_orderdetails_downview);
        //去掉百度logo
        View child = faststore_orderdetails_mapview.getChildAt(1);
        // The view is hidden only when the map's second child exists and is an ImageView;
        // otherwise nothing changes.
        if (child != null && child instanceof ImageView) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺控件
        faststore_orderdetails_mapview.showScaleControl(false);
        //隐藏地图缩放控件
        faststore_orderdetails_mapview.showZoomControls(false);

        // Zoom is limited to levels 5 through 19, and compass and rotation are turned off so the
        // map always stays north-up.
        mBaiduMap = faststore_orderdetails_mapview.getMap();
        mBaiduMap.setMaxAndMinZoomLevel(19, 5);
        //禁用指南针
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        //禁止旋转
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // Inflated without a parent because it is never attached to the window; it is only drawn
        // into bitmaps for the info bubble.
        map_new_infowindow = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.faststore_map_infowindow, null);
        faststore_map_infowindow_rl = (RelativeLayout) map_new_infowindow.findViewById(R.id.faststore_map_infowindow_rl);
        faststore_map_infowindow_one = (TextView) map_new_infowindow.findViewById(R.id.faststore_map_infowindow_one);
        faststore_map_infowindow_two = (TextView) map_new_infowindow.findViewById(R.id.faststore_map_infowindow_two);

        faststore_detail_title_view = (RelativeLayout) $(R.id.faststore_detail_title_view);
        faststore_detail_title_text = (TextView) $(R.id.faststore_detail_title_text);
        faststore_orderdetails_goback = (ImageView) $(R.id.faststore_orderdetails_goback);
        faststore_orderdetails_refresh = (ImageView) $(R.id.faststore_orderdetails_refresh);
        /**标记点*/
        mMarkerBitmapRight = BitmapDescriptorFactory.fromResource(R.drawable.faststore_ordermap_drivermark_image_right);
        // Two orientations of the driver icon; showCarImage picks one by comparing longitudes.
        mMarkerBitmapLeft = BitmapDescriptorFactory.fromResource(R.drawable.faststore_ordermap_drivermark_image_left);
        showUpDownView();
    }

    /**
     * 显示上拉下拉控件
     */
    public void showUpDownView() {
        // Sets the panel to 157 dp high, 100 dp below the top, and tells the panel the same 157 as
        // its default height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) faststore_orderdetails_downview.getLayoutParams();
        faststore_orderdetails_downview.setDefaultShowHeight(157);
        layoutParams.height = DisplayUtil.dip2px(context, 157);
        //距离顶部的距离Y
        layoutParams.topMargin = DisplayUtil.dip2px(context, 100);
        //设置控件位置
        faststore_orderdetails_downview.setLayoutParams(layoutParams);
        faststore_orderdetails_downview.setVisibility(View.VISIBLE);
    }

    /**
     * Intentionally empty hook required by the base activity.
     */
    @Override
    protected void processLogic() {

    }

    /**
     * Reads order id, list position, reward texts and the list entity from the launching intent,
     * pushes the id and texts into the panel, then requests the order.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            order_id = intent.getStringExtra("order_id");
            mPosition = intent.getIntExtra("mPosition", 0);
            reward_title = intent.getStringExtra("reward_title");
            reward_content = intent.getStringExtra("reward_content");
            mGoodsOrderInfoEntity = (GoodsOrderInfoEntity) intent.getSerializableExtra("mGoodsOrderInfoEntity");
            faststore_orderdetails_downview.setReward_title(reward_title);
            faststore_orderdetails_downview.setReward_content(reward_content);
            faststore_orderdetails_downview.setOrderId(order_id);
        }
        // Only this first request passes true for isLoad; refreshes, polls and countdown expiry
        // pass false.
        getOrderMapDetailsPost(true);
    }

    /**
     * Sends a single order_id parameter to the presenter, whose result comes back through
     * showDetailsMapView.
     */
    private void getOrderMapDetailsPost(boolean isLoad) {
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("order_id", order_id);
        mFastStoreDetailsMapPresenterImpl.getMapDataHttpResult(mMap, isLoad);
    }

    /**
     * Registers this activity as the panel's scroll and navigation callback and as click handler
     * for back, title and refresh.
     */
    @Override
    protected void initListener() {
        faststore_orderdetails_downview.setmFastStoreOrderUpDownScrollView(this);
        faststore_orderdetails_downview.setmFastStoreOrderSkipAndRefreshView(this);
        //设置地图点击
        mBaiduMap.setOnMarkerClickListener(OnMarkerClickListener);
        // Created here and passed to every InfoWindow built later, so a bubble tap opens the order
        // flow.
        markerListener = new MarkerOnInfoWindowClickListener();
        faststore_orderdetails_goback.setOnClickListener(this);
        faststore_detail_title_text.setOnClickListener(this);
        faststore_orderdetails_refresh.setOnClickListener(this);

    }

    /**
     * Returns early when either value is 0, which also avoids dividing by zero.
     */
    @Override
    public void onScrollViewData(int currentScrollY, int maxScrollY) {
        if (currentScrollY == 0 || maxScrollY == 0) {
            return;
        }
        int data = Math.abs(currentScrollY) / maxScrollY;
        faststore_detail_title_view.setAlpha(data);
        faststore_detail_title_view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the title bar and the panel's tips background together.
     */
    @Override
    public void onScrollViewGone() {
        faststore_detail_title_view.setVisibility(View.GONE);
        faststore_orderdetails_downview.order_detail_tips_background.setVisibility(View.GONE);
    }

    /**
     * Reverse of onScrollViewGone; also called when the order reaches a terminal state.
     */
    @Override
    public void onScrollViewShow() {
        faststore_detail_title_view.setVisibility(View.VISIBLE);
        faststore_orderdetails_downview.order_detail_tips_background.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a page chosen by the panel: 0 opens payment with the amount, 1 opens the complaint web
     * page from the latest response, 2 opens order evaluation with store and list position.
     */
    @Override
    public void FastStoreOrderDetailsSkip(int status, String goodsMoneySum, String store_id) {
        Intent intent = new Intent();
        switch (status) {
            case 0:
                //立即支付
                intent.setClass(context, GoodOrderPayActivity.class);
                intent.putExtra("orderId", order_id);
                intent.putExtra("goodsMoneySum", goodsMoneySum);
                break;
            case 1:
                intent.setClass(context, HandBookWebview.class);
                intent.putExtra("url", mFastStoreOrderDetailsModel.getData().getCompla_url());
                intent.putExtra("title", "");
                break;
            case 2:
                //评价订单
                intent.setClass(context, OrderEvaluateActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("store_id", store_id);
                intent.putExtra("mPosition", mPosition);
                break;

        }
        // Launched for a result so onActivityResult reloads the order after the user comes back.
        startActivityForResult(intent, ORDER_DETAILS_CODE);
    }

    /**
     * Requests the order again without the isLoad flag; it does not reset isRefresh, so the map
     * stays where it is.
     */
    @Override
    public void FastStoreOrderDetailsRefresh() {
        getOrderMapDetailsPost(false);
    }

    /**
     * Dispatches back, title and refresh taps.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faststore_orderdetails_goback:
                finishActivity();
                break;
            case R.id.faststore_detail_title_text:
                orderFlowPathSkip();
                break;
            case R.id.faststore_orderdetails_refresh:
                //刷新
                if (DensityUtil.isFastDoubleClick()) {
                    return;
                }
                // Setting isRefresh before the request makes the next response re-center the map.
                isRefresh = true;
                FastStoreOrderDetailsRefresh();
                break;
        }
    }

    /**
     * Returns the updated list entity and position to the caller, then closes.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra("mGoodsOrderInfoEntity", mGoodsOrderInfoEntity);
        intent.putExtra("mPosition", mPosition);
        setResult(ORDER_DETAILS_CODE, intent);
        finish();
    }

    /**
     * 订单流的方法跳转
     */
    private void orderFlowPathSkip() {
        // Ignores a repeated tap within the double-click window.
        if (DensityUtil.isFastDoubleClick()) {
            return;
        }
        //0待支付，1待发货，2配送中，3待签收，4已签收，5、6、8已取消
        String order_status = mFastStoreOrderDetailsModel.getData().getOrder_status();
        // Unpaid orders open payment only when pay_status is "1"; cancelled statuses 5, 6 and 8 do
        // nothing; any other status opens the logistics page.
        if (TextUtils.equals(order_status, "0")) {
            String pay_status = mFastStoreOrderDetailsModel.getData().getPay_status();
            if (TextUtils.equals(pay_status, "1")) {
                //去支付
                Intent intent = new Intent(context, GoodOrderPayActivity.class);
                intent.putExtra("orderId", order_id);
                intent.putExtra("goodsMoneySum", goodsMoneySum);
                startActivity(intent);
            }
        } else if (TextUtils.equals(order_status, "5") || TextUtils.equals(order_status, "6") || TextUtils.equals(order_status, "8")) {
            //无物流信息
        } else {
            //跳转物流页面
            Intent intent = new Intent(context, FastStoreOrderStatusActivity.class);
            // Started without a result, so returning from it does not trigger a reload.
            intent.putExtra("order_id", order_id);
            startActivity(intent);
        }
    }

    /**
     * Runs on the thread that created the activity, so both the poll and the countdown update
     * views directly.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // Periodic poll; showDetailsMapView decides whether to schedule the next one.
                case UPDAT_MAPDATA_HTTP:
                    getOrderMapDetailsPost(false);
                    break;
                case UPDAT_TIME_DATA:
                    /**动态改变时间*/
                    change_order_time--;
                    // Each tick rewrites the shared bubble text, snapshots it into a new
                    // InfoWindow at the user for unpaid orders or the store otherwise, and
                    // replaces the shown bubble.
                    if (change_order_time > 0) {
                        if (isPayTime) {
                            faststore_map_infowindow_two.setText(Html.fromHtml("<font color='#666666'>剩余</font>"
                                    + "<font color='#FF333A'>" + getStringTime(change_order_time)
                                    + "</font>"));
                            // The -37 dp y offset keeps the bubble at the same place as the one
                            // built in createInfoWindowView.
                            mInfoWindow = new InfoWindow(BitmapDescriptorFactory
                                    .fromView(map_new_infowindow), mUserLatLng,
                                    -DensityUtil.dip2px(context, 37), markerListener);
                        } else {
                            faststore_map_infowindow_two.setText(Html.fromHtml("<font color='#666666'>剩余</font>"
                                    + "<font color='#FF333A'>" + getStringTime(change_order_time)
                                    + "</font><font color='#666666'>后接单</font>"));

                            mInfoWindow = new InfoWindow(BitmapDescriptorFactory
                                    .fromView(map_new_infowindow), mStoreLatLng,
                                    -DensityUtil.dip2px(context, 37), markerListener);
                        }
                        mBaiduMap.hideInfoWindow();
                        mBaiduMap.showInfoWindow(mInfoWindow);
                        // Schedules the next tick only while time remains, so the chain ends by
                        // itself.
                        mHandler.sendEmptyMessageDelayed(UPDAT_TIME_DATA, 1000);
                    } else {
                        // At zero the countdown stops and the order is requested again so the new
                        // status is drawn.
                        mHandler.removeMessages(UPDAT_TIME_DATA);
                        getOrderMapDetailsPost(false);
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * Stores the response, syncs the list entity, fills the panel and title, then draws the map
     * for the current status.
     */
    @Override
    public void showDetailsMapView(FastStoreOrderDetailsModel mFastStoreOrderDetailsModel) {
        this.mFastStoreOrderDetailsModel = mFastStoreOrderDetailsModel;
        FastStoreOrderDetailsModel.DataBean data = mFastStoreOrderDetailsModel.getData();
        // Kept for the pay button in orderFlowPathSkip.
        goodsMoneySum = data.getTotal_fee();

        // Only runs when the launching intent carried an entity; an unknown status leaves the
        // label empty.
        if (mGoodsOrderInfoEntity != null) {
            String orderStatus = "";
            String order_status = data.getOrder_status();
            mGoodsOrderInfoEntity.setOrder_status(order_status);
            if (TextUtils.equals(order_status, "0")) {
                orderStatus = "待支付";
            } else if (TextUtils.equals(order_status, "1")) {
                orderStatus = "待发货";
            } else if (TextUtils.equals(order_status, "2")) {
                orderStatus = "配送中";
            } else if (TextUtils.equals(order_status, "3")) {
                orderStatus = "待签收";
            } else if (TextUtils.equals(order_status, "4")) {
                orderStatus = "已签收";
            } else if (TextUtils.equals(order_status, "5")) {
                orderStatus = "已取消";
            } else if (TextUtils.equals(order_status, "6")) {
                orderStatus = "已取消";
            } else if (TextUtils.equals(order_status, "8")) {
                orderStatus = "已取消";
            }
            faststore_orderdetails_downview.setOrderStatus(orderStatus);
            mGoodsOrderInfoEntity.setOrderMsg(orderStatus);
        }

        // Title text is the order description, also shown in the bubble's first line.
        faststore_orderdetails_downview.setTitleData(mFastStoreOrderDetailsModel);
        faststore_detail_title_text.setText(mFastStoreOrderDetailsModel.getData().getOrder_desc());
        String pay_status = data.getPay_status();//支付状态
        String circle_status = data.getCircle_status();
        String order_status = data.getOrder_status();//订单0待付款1待发货2配送中3待签收4已签收
        //先初始化地图坐标状态值
        if (mUserLatLng == null) {
            // Double.parseDouble throws if a coordinate is null or not numeric.
            mUserLatLng = new LatLng(Double.parseDouble(data.getUser_latitude()),
                    Double.parseDouble(data.getUser_longitude()));
        }
        if (mStoreLatLng == null) {
            mStoreLatLng = new LatLng(Double.parseDouble(data.getStore_latitude()),
                    Double.parseDouble(data.getStore_longitude()));
        }
        // Removes any poll still queued before a branch below queues the next one, so responses
        // arriving in quick succession do not multiply the polling.
        mHandler.removeMessages(UPDAT_MAPDATA_HTTP);

        // Unpaid: with pay_status "1" the user marker and countdown bubble are drawn on the first
        // response only, and polling continues; any other pay_status draws nothing and schedules
        // no poll.
        if (TextUtils.equals(order_status, "0")) {
            if (TextUtils.equals(pay_status, "1")) {
                // Later polls skip redrawing because the countdown already updates the bubble
                // every second.
                if (isFirstPay) {
                    isFirstPay = false;
                    mBaiduMap.clear();
                    createMapViewMark(data.getUser_avatar(), mUserLatLng, 1);
                    createInfoWindowView(mUserLatLng, data);
                }
                //需要循环
                zoomMapStatus(mUserLatLng);
                // Keeps polling every 10 s while the order is unpaid with pay_status "1". Each
                // response replaces the pending poll with the next one, so one poll stays queued.
                mHandler.sendEmptyMessageDelayed(UPDAT_MAPDATA_HTTP, 1000 * 10);
            }
        } else if (TextUtils.equals(order_status, "1")) {
            // Awaiting shipment: draws the store marker and its countdown bubble only when
            // switching to the store set; then zooms and polls.
            AddMapStoreAndStoreMark(data, true);
            zoomMapStatus(mStoreLatLng);
            mHandler.sendEmptyMessageDelayed(UPDAT_MAPDATA_HTTP, 1000 * 10);
        } else if (TextUtils.equals(order_status, "2")) {
            // In delivery: the driver position is refreshed from every response before choosing
            // what to show.
            mDriverLatLng = null;
            mDriverLatLng = new LatLng(Double.parseDouble(data.getDriver_latitude()),
                    Double.parseDouble(data.getDriver_longitude()));
            // Orders with order_direction "7" choose by rider_status; all others choose by
            // circle_status.
            if (TextUtils.equals(data.getOrder_direction(), "7")) {
                // Rider statuses 0 and 1 both show the store marker with the store bubble; 2 shows
                // the user marker, the driver car and the bubble on the driver.
                if (TextUtils.equals(data.getRider_status(), "0")) {
                    //0 未点击开始抢单,1 正在抢单,2 已抢到订单
                    AddMapStoreAndStoreMark(data, false);
                    //显示商家
                    createInfoWindowView(mStoreLatLng, data);
                    zoomMapStatus(mStoreLatLng);
                } else if (TextUtils.equals(data.getRider_status(), "1")) {
                    //0 未点击开始抢单,1 正在抢单,2 已抢到订单
                    AddMapStoreAndStoreMark(data, false);
                    //显示商家
                    createInfoWindowView(mStoreLatLng, data);
                    zoomMapStatus(mStoreLatLng);
                } else if (TextUtils.equals(data.getRider_status(), "2")) {
                    //0 未点击开始抢单,1 正在抢单,2 已抢到订单
                    AddMapUserAndStoreMark(data);
                    //显示配送员
                    createInfoWindowView(mDriverLatLng, data);
                    // The bubble is rebuilt on each poll so the distance text stays current.
                    zoomMapStatus(mDriverLatLng);
                    // circle_status, not rider_status, chooses which point the car faces.
                    showCarImage(circle_status);
                }
            } else {
                // circle_status "0" shows the store; "1" shows the user and the driver; any other
                // value draws nothing new but still polls.
                if (TextUtils.equals(circle_status, "0")) {
                    AddMapStoreAndStoreMark(data, false);
                    //显示商家
                    createInfoWindowView(mStoreLatLng, data);
                    zoomMapStatus(mStoreLatLng);
                } else if (TextUtils.equals(circle_status, "1")) {
                    AddMapUserAndStoreMark(data);
                    //显示配送员
                    createInfoWindowView(mDriverLatLng, data);
                    zoomMapStatus(mDriverLatLng);
                    showCarImage(circle_status);
                }
            }
            // Shared poll for every in-delivery branch.
            mHandler.sendEmptyMessageDelayed(UPDAT_MAPDATA_HTTP, 1000 * 10);
        } else {
            //清除地图化
            mBaiduMap.clear();
            // Terminal or unknown status: map cleared, panel expanded and locked, title shown, and
            // no further poll.
            faststore_orderdetails_downview.showView();
            faststore_orderdetails_downview.setIsSlide(false);
            onScrollViewShow();
            mHandler.removeMessages(UPDAT_MAPDATA_HTTP);
        }
    }


    /**
     * 初始化配送员地图标记
     *
     * @param status
     */
    private void showCarImage(String status) {
        // First call after a map clear only adds the car, facing right; later calls pick the
        // direction and move it.
        if (mDriverMark == null) {
            addMapMark(null, mDriverLatLng);
        } else {
            if (TextUtils.equals(status, "0")) {
                // The car faces left when the driver is east of the target; before pickup the
                // target is the store, after it the user.
                if (mDriverLatLng.longitude > mStoreLatLng.longitude) {
                    //配送员地图标记小车面向左
                    mDriverMark.setIcon(mMarkerBitmapLeft);
                } else {
                    //配送员地图标记小车面向右
                    mDriverMark.setIcon(mMarkerBitmapRight);
                }
            } else if (TextUtils.equals(status, "1")) {
                if (mDriverLatLng.longitude > mUserLatLng.longitude) {
                    //配送员地图标记小车面向左
                    mDriverMark.setIcon(mMarkerBitmapLeft);
                } else {
                    //配送员地图标记小车面向右
                    mDriverMark.setIcon(mMarkerBitmapRight);
                }

            }
            // Moving the existing marker avoids clearing the map and losing the store or user
            // marker.
            mDriverMark.setPosition(mDriverLatLng);
        }
    }

    /**
     * 地图自适应
     *
     * @param mLatLng
     */
    private void zoomMapStatus(LatLng mLatLng) {
        // Animates to the point at zoom 16 once, then ignores calls until isRefresh is set again.
        if (isRefresh) {
            isRefresh = false;
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(mLatLng)//屏幕中心点
                    .zoom(16)//地图缩放比例
                    .build();
            // Animated rather than set instantly; skipped if the map object is absent.
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            if (mBaiduMap != null) {
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
            }

        }
    }

    /**
     * 添加商家商家标记点
     *
     * @param isRefresh
     */
    private void AddMapStoreAndStoreMark(FastStoreOrderDetailsModel.DataBean data, boolean isRefresh) {
        // Redraws only when the store set is not already shown; it clears the map, drops the
        // driver marker and arms the user set for the next switch.
        if (isStoreAddMapMark) {
            isStoreAddMapMark = false;
            isUserAddMapMark = true;
            mBaiduMap.clear();
            mDriverMark = null;
            createMapViewMark(data.getStore_avatar(), mStoreLatLng, 0);
            // This parameter shadows the field of the same name; true adds the store bubble here,
            // false leaves the bubble to the caller.
            if (isRefresh) {
                createInfoWindowView(mStoreLatLng, data);
            }
        }
    }

    /**
     * 添加用户用户标记点
     */
    private void AddMapUserAndStoreMark(FastStoreOrderDetailsModel.DataBean data) {
        // Mirror of the store method: clears the map once, draws the user marker and arms the
        // store set.
        if (isUserAddMapMark) {
            mBaiduMap.clear();
            mDriverMark = null;
            isUserAddMapMark = false;
            isStoreAddMapMark = true;
            createMapViewMark(data.getUser_avatar(), mUserLatLng, 1);
        }
    }


    /**
     * 创建地图标记
     */
    private void createMapViewMark(final String imageUrl, final LatLng mLatLng, final int mType) {
        // Builds a marker view from a layout; mType 0 means store, any other value means user,
        // which only chooses the default image.
        final LinearLayout mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.faststore_ordermap_mark, null);
        final XCRoundRectImageView faststore_ordermap_mark_image = (XCRoundRectImageView) mView.findViewById(R.id.faststore_ordermap_mark_image);
        // With no URL the default image is drawn and the marker added at once.
        if (TextUtils.isEmpty(imageUrl)) {
            if (mType == 0) {
                faststore_ordermap_mark_image.setImageResource(R.drawable.faststore_ordermap_mark_storeimage);
            } else {
                faststore_ordermap_mark_image.setImageResource(R.drawable.faststore_ordermap_mark_avatarimage);
            }
            // Added synchronously, unlike the URL case below where the marker appears only after
            // the loader calls back.
            addMapMark(mView, mLatLng);
        } else {
            //获取加载图片
            imageLoader.loadImage(imageUrl, new ImageSize(100, 100), options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                // On failure the default image is used so the marker still appears.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (mType == 0) {
                        faststore_ordermap_mark_image.setImageResource(R.drawable.faststore_ordermap_mark_storeimage);
                    } else {
                        faststore_ordermap_mark_image.setImageResource(R.drawable.faststore_ordermap_mark_avatarimage);
                    }
                    addMapMark(mView, mLatLng);
                }

                // A null bitmap falls back to the default image; either way the marker is then
                // added.
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        faststore_ordermap_mark_image.setImageBitmap(loadedImage);
                    } else {
                        if (mType == 0) {
                            faststore_ordermap_mark_image.setImageResource(R.drawable.faststore_ordermap_mark_storeimage);
                        } else {
                            faststore_ordermap_mark_image.setImageResource(R.drawable.faststore_ordermap_mark_avatarimage);
                        }
                    }
                    addMapMark(mView, mLatLng);
                }

                // Sets the default image but adds no marker.
                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    if (mType == 0) {
                        faststore_ordermap_mark_image.setImageResource(R.drawable.faststore_ordermap_mark_storeimage);
                    } else {
                        faststore_ordermap_mark_image.setImageResource(R.drawable.faststore_ordermap_mark_avatarimage);
                    }
                }
            });

        }
    }

    /**
     * A null view means the driver car: added with the right-facing icon and kept in mDriverMark;
     * otherwise the view is rendered to a bitmap and added without keeping the marker.
     */
    private void addMapMark(LinearLayout mView, LatLng mLatLng) {
        if (mView == null) {
            BitmapDescriptor mCurrentMarker = null;
            MarkerOptions mOption = null;

            mCurrentMarker = mMarkerBitmapRight;
            mOption = new MarkerOptions().position(mLatLng).icon(mCurrentMarker);
            //在地图上添加Marker，并显示
            mDriverMark = (Marker) mBaiduMap.addOverlay(mOption);
        } else if (mView != null) {
            // HomeDataUtil.getViewBitmap turns the inflated view into a bitmap, since the marker
            // needs an image rather than a live view.
            BitmapDescriptor mMarker = BitmapDescriptorFactory.fromBitmap(HomeDataUtil.getViewBitmap(mView));
            MarkerOptions options = new MarkerOptions().position(mLatLng).icon(mMarker);
            mBaiduMap.addOverlay(options);
        }
    }

    /**
     * 显示气泡信息
     */
    private void createInfoWindowView(LatLng mLatLng, FastStoreOrderDetailsModel.DataBean data) {
        // Fills the shared layout first, because fromView snapshots it at this moment.
        createInfoWindow(data);
        // Placed at the given point with a -37 dp y offset; taps go to markerListener.
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory
                .fromView(map_new_infowindow), mLatLng,
                -DensityUtil.dip2px(context, 37), markerListener);
        // Hiding first ensures only one bubble is visible.
        mBaiduMap.hideInfoWindow();
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Sets the bubble's first line to the description and its second line from the status; for
     * unpaid and awaiting-shipment orders it also starts a countdown tick.
     */
    private void createInfoWindow(FastStoreOrderDetailsModel.DataBean data) {
        String pay_status = data.getPay_status();//支付状态
        String circle_status = data.getCircle_status();
        String order_status = data.getOrder_status();//订单0待付款1待发货2配送中3待签收4已签收
        String order_direction = data.getOrder_direction();
        // add_time is read as epoch seconds, so pay_time is the number of seconds since the order
        // was placed.
        int add_time = Integer.parseInt(data.getAdd_time());//下单时间单位秒
        long currentTimeMillis = System.currentTimeMillis() / 1000;//比较用的时间单位秒
        long pay_time = currentTimeMillis - add_time;
        faststore_map_infowindow_one.setText(data.getOrder_desc());
        faststore_map_infowindow_one.setGravity(Gravity.CENTER);
        // Unpaid with pay_status "1": remaining = change_order_time minutes * 60 - elapsed; 15
        // minutes with 100 s elapsed gives 800 s, shown as "13:20".
        if (TextUtils.equals(order_status, "0")) {
            //待支付
            if (TextUtils.equals(pay_status, "1")) {
                isPayTime = true;
                change_order_time = (int) (Integer.parseInt(data.getChange_order_time()) * 60 - pay_time);
                faststore_map_infowindow_two.setText(
                        Html.fromHtml("<font color='#666666'>剩余</font>" +
                                "<font color='#FF333A'>" + getStringTime(change_order_time) + "</font>"));
                // Starts the tick chain that mHandler keeps alive.
                mHandler.sendEmptyMessageDelayed(UPDAT_TIME_DATA, 1000);
            }
        } else if (TextUtils.equals(order_status, "1")) {
            //待发货
            isPayTime = false;
            // A positive delivery_time T gives a deadline of T + 1800 s, so remaining = T + 1800 -
            // now; zero or less uses cancel_order_time minutes * 60 - elapsed.
            String delivery_time = data.getDelivery_time();//后接单时间
            // If delivery_time is empty, change_order_time keeps whatever value it had before.
            if (!TextUtils.isEmpty(delivery_time)) {
                int time = Integer.parseInt(delivery_time);
                if (time > 0) {
                    time = time + (30 * 60);
                    //距接单剩余秒数
                    long millis = System.currentTimeMillis() / 1000;
                    long afterTime = time - millis;
                    change_order_time = (int) afterTime;
                } else {
                    long millis = Integer.parseInt(data.getCancel_order_time()) * 60 - pay_time;
                    change_order_time = (int) millis;
                }
            }
            // The font tags are split across concatenated strings but join into well-formed
            // markup.
            faststore_map_infowindow_two.setText(Html.fromHtml("<font color='#666666'>剩余</font"
                    + "><font color='#FF333A'>" + getStringTime(change_order_time) + "</font"
                    + "><font color='#666666'>后接单</font>"));
            faststore_map_infowindow_two.setVisibility(View.VISIBLE);
            // Like the unpaid branch, this starts the one-second tick.
            mHandler.sendEmptyMessageDelayed(UPDAT_TIME_DATA, 1000);
        } else if (TextUtils.equals(order_status, "2")) {
            //配送中
            mHandler.removeMessages(UPDAT_TIME_DATA);
            // In delivery the countdown stops; status 2 or circle_status 1 shows the larger
            // background with the delivery distance, the earlier states show only the first line.
            if (TextUtils.equals(order_direction, "7")) {
                if (TextUtils.equals(data.getRider_status(), "0")) {
                    //0 未点击开始抢单,1 正在抢单,2 已抢到订单
                    faststore_map_infowindow_rl.setBackgroundResource(R.drawable.faststore_map_infowindow_bg_small);
                    faststore_map_infowindow_two.setVisibility(View.GONE);
                } else if (TextUtils.equals(data.getRider_status(), "1")) {
                    //0 未点击开始抢单,1 正在抢单,2 已抢到订单
                    faststore_map_infowindow_rl.setBackgroundResource(R.drawable.faststore_map_infowindow_bg_small);
                    faststore_map_infowindow_two.setVisibility(View.GONE);
                } else if (TextUtils.equals(data.getRider_status(), "2")) {
                    //0 未点击开始抢单,1 正在抢单,2 已抢到订单
                    faststore_map_infowindow_rl.setBackgroundResource(R.drawable.faststore_map_infowindow_bg);
                    faststore_map_infowindow_two.setVisibility(View.VISIBLE);
                    faststore_map_infowindow_two.setText(Html.fromHtml("<font color='#FF333A'>距您"
                            + data.getDelivery_distance() + "</font>"));
                }
            } else {
                if (TextUtils.equals(circle_status, "0")) {
                    faststore_map_infowindow_rl.setBackgroundResource(R.drawable.faststore_map_infowindow_bg_small);
                    faststore_map_infowindow_two.setVisibility(View.GONE);
                } else if (TextUtils.equals(circle_status, "1")) {
                    faststore_map_infowindow_rl.setBackgroundResource(R.drawable.faststore_map_infowindow_bg);
                    faststore_map_infowindow_two.setVisibility(View.VISIBLE);
                    faststore_map_infowindow_two.setText(Html.fromHtml("<font color='#FF333A'>距您"
                            + data.getDelivery_distance() + "</font>"));
                }
            }
        }
    }

    /**
     * Every bubble tap goes to the same handler as the title text.
     */
    private final class MarkerOnInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
        @Override
        public void onInfoWindowClick() {
            orderFlowPathSkip();
        }
    }

    /**
     * Returns false and performs no action on a marker tap.
     */
    BaiduMap.OnMarkerClickListener OnMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        /**
         * 地图 Marker 覆盖物点击事件监听函数
         * @param marker 被点击的 marker
         */
        @Override
        public boolean onMarkerClick(Marker marker) {
            return false;
        }
    };

    /**
     * Empty: order data arrives through showDetailsMapView.
     */
    @Override
    public void handleResult(String resultJsonStr, RequestCode stateCode) {

    }

    @Override
    public void handleFailure(String errorequestValue, RequestCode stateCode) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * A first back press returns the result as the back button does, then lets the system handle
     * the key; repeats go straight to the system.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**返回后刷新订单详情*/
        if (requestCode == ORDER_DETAILS_CODE) {
            // Any result from a screen launched with ORDER_DETAILS_CODE reloads the order,
            // whatever the result code.
            getOrderMapDetailsPost(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * int 类型的时间转时分秒
     */
    private String getStringTime(int cnt) {
        // Splits seconds into hours, minutes and seconds: 3725 gives "01:02:05".
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // Hours appear only when at least one; 125 seconds gives "02:05".
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }

    /**
     * Removes both pending message types so neither the poll nor the countdown runs after
     * teardown, then releases the map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(UPDAT_MAPDATA_HTTP);
            mHandler.removeMessages(UPDAT_TIME_DATA);
        }
        if (faststore_orderdetails_mapview != null) {
            faststore_orderdetails_mapview.onDestroy();
        }
    }

}

/*
 * Shows a Baidu map of merchants near the user for one second-level service, lets the user pick a
 * third-level item, and places an order for it. The launch extras are read first. initView binds
 * the views and map listeners, and initData centres the map and requests the item list. The list
 * response fills a full list and a shown list of at most five, then picks a starting item.
 * initDisposeDataitem and clickItemRequesthttp then post the click-count and nearby-merchant
 * requests, and the merchant response draws one marker per merchant. Shared state ties the paths
 * together: position_three indexes the shown list for ordering, pricing and refreshes, and
 * mLatitude/mLontitude hold the origin that location fixes, map drags and address picks overwrite.
 * Items with status "5" use an errand flow, where picking an endpoint requests a price that sets
 * up the seek bar before sendOrder posts the order.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sdu.didi.openapi.DiDiWebActivity;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.PayDetailsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.SendOrderActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.SendOrderTrueActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.HomePagerAdapter;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.NearBySouAdapterTwoOrThree;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InviteRebateActivity;
import com.prirolix.sousoustore.http.params.FansclickIndexHttp;
import com.prirolix.sousoustore.http.params.GetQuavanorBySecServiceHttp;
import com.prirolix.sousoustore.http.params.GetQuavanorByThirdServiceHttp;
import com.prirolix.sousoustore.http.params.SendOrderHttp;
import com.prirolix.sousoustore.http.params.QuavaNorGoPriceHttp;
import com.prirolix.sousoustore.model.HomeClassifyinfoEntityGsonA;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.util.HomeViewpager;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.HorizontalListView;
import com.prirolix.sousoustore.view.RecyclerViewPager;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三级服务页面：地图显示附近商家，支持一键叫单和搜搜跑下单
 */

public class SpecialThirhActivity extends BaseNewSuperActivity implements OnGetGeoCoderResultListener, SeekBar.OnSeekBarChangeListener {

    private ImageView specia_thirh_boback;
    private HorizontalListView lv_service_three;
    /**
     * Cleared by GetQuavanorBySecService and refilled entry by entry in
     * GetQuavanorBySecServiceDataDispose. The popup grid, gridViewListener and disposeShowItemData
     * index into this list by grid position, not by shown position.
     */
    private List<HomeClassifyinfoEntityGsonA> listHomeClassifyinfoEntityGsonA = new ArrayList<>(); // 从服务器获取的全部数据集合
    /**
     * The horizontal list, position_three and every order, price and detail lookup index into this
     * list. It gets the first five entries, and disposeShowItemData swaps its last entry for a
     * popup pick, so its size never grows past five.
     */
    private List<HomeClassifyinfoEntityGsonA> listHomeClassifyinfoEntityGsonAShow = new ArrayList<>(); // 用来显示在首页,最多显示5个
    private NearBySouAdapterTwoOrThree NearBySouAdapterTwoOrThree;
    /**
     * Item names gathered beside the full list. Only its size is read: setListViewPos uses it to
     * bound the scroll, and initDisposeDataitem schedules the scroll only when it is non-empty.
     */
    private List<String> serviceItems_three = new ArrayList<>();
    private RelativeLayout new_home_center_fasten; // 中间部分布局
    private ImageView new_home_center_fasten_left; // 中间部分布局，左边部分
    private ImageView new_home_center_fasten_left_car; // 中间部分布局，左边部分--车子
    private ImageView new_home_center_fasten_left_rotate; // 中间部分布局，旋转按钮
    private ImageView new_home_center_fasten_right; // 中间部分布局，向右部分
    private TextView new_home_center_fasten_text; // 中间部分布局显示的文字
    private ImageView new_home_location_image; // 重新定位按钮
    private RelativeLayout new_home_bottom_relative;
    private TextView new_home_locatin_text_left;
    private TextView new_home_locatin_text_center;
    private TextView new_home_locatin_text_right;
    private TextView new_home_text_gridview_text_Introduce; // 服务介绍
    /**
     * Address of the service introduction page, read from the "url" extra in initData. When it is
     * empty the intro link is hidden.
     */
    private String mUrl = "";
    private TextView specia_thirh_city_name;
    private LinearLayout specia_thirh_city_click_linear;
    private PopupWindow mServicepopupWindow;
    private RelativeLayout specia_thirh_realtivel_background_back;
    private LinearLayout specia_thirh_popup_image_linear;
    private TextView home_popupwindow_textview_title;
    private ImageView home_popupwindow_Imageview_title;
    private GridView mHomepopupGridview;
    private HomePagerAdapter adapter;
    private RelativeLayout specia_thirh_title;
    private HomeClassifyinfoEntityGsonA mHomeClassifyinfoEntityGsonA;
    private TextView specia_thirh_number;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient baduduManager;
    private double mLatitude;
    private double mLontitude;
    /**
     * Created in initView with this activity as listener. Each reverseGeoCode call reports back
     * through onGetReverseGeoCodeResult, which overwrites hUserAddress.
     */
    private GeoCoder mSearch = null; // 地址逆解析搜索
    /**
     * Short display address of the current origin. It is shown in the title and the origin field,
     * passed to the address picker and the confirm screen, and sent as start_address.
     */
    private String hUserAddress;
    private LatLng center;
    private Animation mShowAction = null;// 显示动画
    private Animation mHiddenAction = null;// 隐藏动画
    public String city;
    private String province;
    private String district;
    /**
     * "1" makes the next location fix reload the whole item list. startLocation sets "2", so a
     * manual relocate only refreshes the current item at the new position, and stopLocation puts
     * it back to "1".
     */
    private String is_Repeat = "1";
    private List<HashMap<String, String>> showDriverData; // 显示数据
    /**
     * Each map holds one entry, from a merchant's driver_id to the marker drawn for it. Entries
     * arrive one by one as avatar loads finish, so the list can be shorter than driverDataList for
     * a while.
     */
    private ArrayList<HashMap<String, Marker>> markerList;// 用于保存百度地图图层和司机ID
    /**
     * Merchant coordinates, added in the same order as the marker requests are made. setMapZoom
     * reads it to find the merchant farthest from the origin.
     */
    private ArrayList<LatLng> latLngList;
    /**
     * Merchant records parsed from driver_info, one string map per merchant. The map listener, the
     * marker loop and the detail view all read it by index.
     */
    private List<HashMap<String, String>> driverDataList;
    private Dialog mAuthenDialog;// 显示实名认证
    private TextView specia_thirh_invite_merchant;
    private TextView specia_thirh_invite_order;
    private Intent mIntent;
    private String twoitem;
    private String threeItem;// 前一个页面传递过来的数据
    private String threeType;
    private String twoType;
    private String order_status;
    private String is_realname;//1为需要实名认证
    private String realname_status;//0未认证 1审核中，2审核成功，3审核失败
    private String realname_type;//1人脸识别 2普通
    private RelativeLayout specia_thirh_merchant_join;
    public RecyclerViewPager mRecyclerView;
    //搜搜跑
    private SeekBar sousougo_price_seekbar;
    private LinearLayout quavanor_go_all_send_linear;
    private TextView quavanor_go_price;
    private ImageView quavanor_go_oneself_driver_right;
    private RelativeLayout quavanor_go_oneself_relative;
    private ImageView quavanor_go_price_explain_image;
    private TextView quavanor_go_price_explain_text;
    private LinearLayout specia_thirh_title_choose_city_title_choose_city;
    private LinearLayout quavanor_go_origin_and_endpoint;
    private TextView quavanor_go_title;
    /**
     * Lowest and highest allowed errand prices from the compute_price response. onProgressChanged
     * clamps the price it computes to these bounds.
     */
    private int maxPriceFree;
    private int minPriceFree;
    private LinearLayout quavanor_go_linear_origin;
    private LinearLayout quavanor_go_linear_endpoint;
    private TextView quavanor_go_edit_origin;
    private TextView quavanor_go_edit_endpoint;
    /**
     * Flipped by the switch image and sent as is_optional, "1" when on and "0" when off. It starts
     * off, matching the image set in initView.
     */
    private boolean oneselfDriver;
    private double mEndpointLatitude;
    private double mEndpointmLontitude;
    private String mEndAddress;
    private static final int CHOOSE_CITY = 16; // 选择起点地址
    private static final int OTHER_SELECT_ORDER = 17; // 替他人叫单
    private static final int CHOOSE_CITY_ENDPOINT = 18; // 选择终点地址
    /**
     * Twice the float_fee the server returns, so it is the full width of the price band. For
     * example, float_fee 5 gives 10, and the seek bar max becomes 12.
     */
    private int taxiAllSection;
    /**
     * total_fee from the price response, and 0 until one arrives. Every branch of
     * onProgressChanged does nothing while this is 0, so the shown price is left alone.
     */
    private long taxiPriceAll;
    /**
     * Contact name and phone returned by TaxiOddActivity and sent as link_man and link_tel. They
     * stay null when no contact was picked.
     */
    private String getOtherName;
    private String getOtherPhone;
    private LinearLayout quavanor_go_true_order_video;
    private LinearLayout quavanor_go_true_order_phone;
    /**
     * Sent as real_fee when an order is posted. Only onProgressChanged assigns it, so it reflects
     * the last seek bar position that was priced.
     */
    private long mSendorderPrice;
    /**
     * Set by initDisposeDataitem from the status of the starting item. The item click handler
     * reads it to decide whether the endpoint and price panel must be reset.
     */
    private boolean isQuavanorGo;
    private ImageView quavanor_go_true_order;
    private boolean order_type = false; // true 视频，false 电话
    private boolean isInform; // 短信是否通知他人
    /**
     * Last full-list position passed to diaposeDatalist from the popup grid. Tapping that same
     * grid position again closes the popup without sending new requests.
     */
    private int gridViewPostion;
    /**
     * Active image address and tag address of the last selected item, passed to
     * SendOrderTrueActivity by oneKeyOrder.
     */
    private String Active_url;
    private String Tag_url;
    /**
     * Index into the shown list, not the full list. Every request, price lookup and order reads
     * the selected item through it.
     */
    private int position_three; // 当前选中的条目

    @Override
    protected int setLayoutResouceId() {
        // Sets the shared context and copies the launch extras into fields. twoType and twoitem
        // let initData load the list at once, threeType and threeItem choose the starting item
        // once the list arrives, and the three real-name values gate oneKeyOrder.
        context = this;
        mIntent = getIntent();
        if (mIntent != null) {
            twoType = mIntent.getStringExtra("twoType");
            twoitem = mIntent.getStringExtra("twoitem");
            threeType = mIntent.getStringExtra("threeType");
            threeItem = mIntent.getStringExtra("threeItem");

            is_realname = mIntent.getStringExtra("is_realname");
            realname_status = mIntent.getStringExtra("realname_status");
            realname_type = mIntent.getStringExtra("realname_type");
        }
        return R.layout.activity_specla_thirh;
    }

    @Override
    protected void initView() {
        // The geocoder is set up here, before any location fix can arrive, because the location
        // listener and the map-drag handler both call reverseGeoCode on it.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // The loading dialog is created once and cannot be cancelled by the user. Location fixes,
        // price requests and order requests show it, and the response and failure handlers cancel
        // it.
        if (null == mDialog) {
            mDialog = DialogUtil.createDialog(context, "");
            mDialog.setCancelable(false);
        }

        specia_thirh_boback = (ImageView) $(R.id.specia_thirh_boback);
        lv_service_three = (HorizontalListView) findViewById(R.id.specia_thirh_service_three);
        NearBySouAdapterTwoOrThree = new NearBySouAdapterTwoOrThree(context);
        lv_service_three.setAdapter(NearBySouAdapterTwoOrThree);
        new_home_center_fasten = (RelativeLayout) $(R.id.specia_thirh_center_fasten);
        new_home_center_fasten.setOnClickListener(this);
        new_home_center_fasten_left = (ImageView) $(R.id.specia_thirh_center_fasten_left);
        new_home_center_fasten_left_car = (ImageView) $(R.id.specia_thirh_center_fasten_left_car);
        new_home_center_fasten_left_rotate = (ImageView) $(R.id.specia_thirh_center_fasten_left_rotate);
        new_home_center_fasten_right = (ImageView) $(R.id.specia_thirh_center_fasten_right);
        new_home_center_fasten_text = (TextView) $(R.id.specia_thirh_center_fasten_text);
        new_home_location_image = (ImageView) $(R.id.specia_thirh_location_image);
        new_home_bottom_relative = (RelativeLayout) $(R.id.specia_thirh_bottom_relative);
        // setAlpha changes only the background drawable, so the bar becomes partly see-through
        // (200 of 255) while its texts stay opaque.
        new_home_bottom_relative.getBackground().setAlpha(200);
        new_home_locatin_text_left = (TextView) $(R.id.specia_thirh_locatin_text_left);
        new_home_locatin_text_center = (TextView) $(R.id.specia_thirh_locatin_text_center);
        new_home_locatin_text_right = (TextView) $(R.id.specia_thirh_locatin_text_right);
        new_home_text_gridview_text_Introduce = (TextView) $(R.id.specia_thirh_text_gridview_text_Introduce);

        new_home_text_gridview_text_Introduce.setOnClickListener(this);

        specia_thirh_city_click_linear = (LinearLayout) $(R.id.specia_thirh_city_click_linear);
        specia_thirh_city_click_linear.setOnClickListener(this);
        specia_thirh_city_name = (TextView) $(R.id.specia_thirh_city_name);
        specia_thirh_realtivel_background_back = (RelativeLayout) $(R.id.specia_thirh_realtivel_background_back);
        // This is the dim backdrop behind the service popup, at alpha 150. showPopupWindAnimation
        // and exitPopupWindAnimation toggle its visibility.
        specia_thirh_realtivel_background_back.getBackground().setAlpha(150);
        specia_thirh_popup_image_linear = (LinearLayout) $(R.id.specia_thirh_popup_image_linear);
        specia_thirh_popup_image_linear.setOnClickListener(this);
        specia_thirh_title = (RelativeLayout) $(R.id.specia_thirh_title);
        specia_thirh_number = (TextView) $(R.id.specia_thirh_number);
        specia_thirh_number.getBackground().setAlpha(150);
        mMapView = (MapView) findViewById(R.id.specia_thirh_map_sou);
        specia_thirh_invite_merchant = (TextView) $(R.id.specia_thirh_invite_merchant);
        specia_thirh_invite_merchant.setOnClickListener(this);
        specia_thirh_invite_order = (TextView) $(R.id.specia_thirh_invite_order);
        specia_thirh_invite_order.setOnClickListener(this);
        specia_thirh_merchant_join = (RelativeLayout) $(R.id.specia_thirh_merchant_join);

        quavanor_go_title = (TextView) $(R.id.quavanor_go_title);
        specia_thirh_title_choose_city_title_choose_city = (LinearLayout) $(R.id.specia_thirh_title_choose_city_title_choose_city);

        quavanor_go_edit_origin = (TextView) $(R.id.quavanor_go_edit_origin);
        quavanor_go_edit_endpoint = (TextView) $(R.id.quavanor_go_edit_endpoint);
        quavanor_go_linear_origin = (LinearLayout) $(R.id.quavanor_go_linear_origin);
        quavanor_go_linear_origin.setOnClickListener(this);
        quavanor_go_linear_endpoint = (LinearLayout) $(R.id.quavanor_go_linear_endpoint);
        quavanor_go_linear_endpoint.setOnClickListener(this);
        quavanor_go_origin_and_endpoint = (LinearLayout) $(R.id.quavanor_go_origin_and_endpoint);

        quavanor_go_price = (TextView) $(R.id.quavanor_go_price);
        sousougo_price_seekbar = (SeekBar) $(R.id.sousougo_price_seekbar);
        sousougo_price_seekbar.setOnSeekBarChangeListener(this);
        quavanor_go_all_send_linear = (LinearLayout) $(R.id.quavanor_go_all_send_linear);

        // The thumb comes from a selector drawable, and progress starts at 1. No price text is
        // written until a price response sets taxiPriceAll.
        Drawable drawable = getResources().getDrawable(R.drawable.quavanor_go_seekbar_thumb_selector);
        sousougo_price_seekbar.setThumb(drawable);
        sousougo_price_seekbar.setProgress(1);

        quavanor_go_oneself_relative = (RelativeLayout) $(R.id.quavanor_go_oneself_relative);
        quavanor_go_oneself_relative.setOnClickListener(this);
        quavanor_go_oneself_driver_right = (ImageView) $(R.id.quavanor_go_oneself_driver_right);
        quavanor_go_oneself_driver_right.setOnClickListener(this);
        // The switch image starts in the off state, matching the default value of oneselfDriver
        // (false).
        quavanor_go_oneself_driver_right.setImageResource(R.drawable.unmeself_swich);

        quavanor_go_price_explain_image = (ImageView) $(R.id.quavanor_go_price_explain_image);
        quavanor_go_price_explain_text = (TextView) $(R.id.quavanor_go_price_explain_text);
        quavanor_go_price_explain_image.setOnClickListener(this);
        quavanor_go_price_explain_text.setOnClickListener(this);
        quavanor_go_true_order_video = (LinearLayout) $(R.id.quavanor_go_true_order_video);
        quavanor_go_true_order_video.setOnClickListener(this);
        quavanor_go_true_order_phone = (LinearLayout) $(R.id.quavanor_go_true_order_phone);
        quavanor_go_true_order_phone.setOnClickListener(this);

        /**
         * 隐藏百度地图上面缩放控件.
         */
        View child = mMapView.getChildAt(1);
        // The child is hidden only when it exists and is an ImageView, so a different child layout
        // inside the MapView is left untouched.
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 不显示比例尺控件
        mMapView.showScaleControl(false);
        // 不显示缩放控件
        mMapView.showZoomControls(false);

        mBaiduMap = mMapView.getMap();
        // Compass and rotation gestures are turned off. The status listener refreshes merchants
        // after a drag, and the marker listener opens merchant details.
        mBaiduMap.getUiSettings().setCompassEnabled(false);// 设置当前地图是否允许显示指南针功能
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);// 设置地图是否允许通过手势来旋转
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        mBaiduMap.setOnMarkerClickListener(OnMarkerClickListener);

        specia_thirh_boback.setOnClickListener(this);
        new_home_location_image.setOnClickListener(this);
    }

    /**
     * 反馈滑动的进度
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Lower band: progress 0 to 2 snaps back to 1 and prices the total minus half the band,
        // raised to min_fee if needed. For example, total 30 with float_fee 5 (band 10) gives 30 −
        // 5 = 25, and min_fee 28 would lift that to 28.
        if (progress < 3) {
            // Skipped until a price response has arrived, because before that taxiPriceAll is
            // still 0.
            if (taxiPriceAll > 0) {
                sousougo_price_seekbar.setProgress(1);
                mSendorderPrice = taxiPriceAll - taxiAllSection / 2;

                if (mSendorderPrice < minPriceFree) {
                    mSendorderPrice = minPriceFree;
                }
                quavanor_go_price.setText(mSendorderPrice + "元");
            }

        } else if (progress > taxiAllSection) {
            if (taxiPriceAll > 0) {
                sousougo_price_seekbar.setProgress(taxiAllSection + 1);
                mSendorderPrice = taxiPriceAll + taxiAllSection;
                if (mSendorderPrice > maxPriceFree) {
                    mSendorderPrice = maxPriceFree;
                }
                quavanor_go_price.setText(mSendorderPrice + "元");
            }

        } else {
            if (taxiPriceAll > 0) {
                // Middle band: price is the total plus (progress − band/2), capped only at
                // max_fee. With band 10, progress 5 gives exactly 30 and progress 8 gives 33.
                mSendorderPrice = taxiPriceAll + (progress - taxiAllSection / 2);
                if (mSendorderPrice > maxPriceFree) {
                    mSendorderPrice = maxPriceFree;
                }
                quavanor_go_price.setText(mSendorderPrice + "元");
            }
        }
    }

    /**
     * 开始滑动
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The same selector drawable is set again when a touch starts and when it stops. Any
        // pressed-state look comes from the selector itself.
        Drawable drawable = getResources().getDrawable(R.drawable.quavanor_go_seekbar_thumb_selector);
        sousougo_price_seekbar.setThumb(drawable);
    }

    /**
     * 停止滑动
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Drawable drawable = getResources().getDrawable(R.drawable.quavanor_go_seekbar_thumb_selector);
        sousougo_price_seekbar.setThumb(drawable);
    }

    @Override
    protected void initData() {
        // The starting origin and city come from strings stored in guideEntity. Double.valueOf
        // throws if a stored coordinate is not a number.
        mLatitude = Double.valueOf(guideEntity.GetLatitude());
        mLontitude = Double.valueOf(guideEntity.GetLongitude());
        city = guideEntity.GetCity();
        mUrl = mIntent.getStringExtra("url");
        // An empty or missing "url" extra hides the introduction link; any other value shows it.
        if (TextUtils.isEmpty(mUrl)) {
            new_home_text_gridview_text_Introduce.setVisibility(View.GONE);
        } else {
            new_home_text_gridview_text_Introduce.setVisibility(View.VISIBLE);
        }

        // When both second-level extras are present, the list is requested at once from the stored
        // position, and the map is centred there at zoom 14 before any new location fix.
        if (!TextUtils.isEmpty(twoType) && !TextUtils.isEmpty(twoitem)) {
            hUserAddress = guideEntity.GethUserAddress();
            specia_thirh_city_name.setText(hUserAddress);
            LatLng cenpt = new LatLng(mLatitude, mLontitude);
            // 定义地图状态
            MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14).build();
            // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            // 改变地图状态
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            GetQuavanorBySecService(mLontitude, mLatitude, city);
            // Selects position 0 before any data exists. The adapter gets its data later, from
            // initDisposeDataitem.
            NearBySouAdapterTwoOrThree.setSelectPosition(0);
            NearBySouAdapterTwoOrThree.notifyDataSetChanged();
        }

        // startBaidu only builds the location client and registers the listener. Locating begins
        // when startLocation calls start.
        startBaidu();
        /**
         * 服务条目,点击跳转到相关界面
         */
        lv_service_three.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The item's address fields are taken on every tap. Tapping the item that is
                // already selected does nothing else.
                Active_url = listHomeClassifyinfoEntityGsonAShow.get(position).getActive_url();
                Tag_url = listHomeClassifyinfoEntityGsonAShow.get(position).getTag_url();
                if (position != position_three) {
                    // The scroll runs 200 ms later through a Handler created on the main thread.
                    // The selection index is updated right away, so requests sent below use the
                    // new item.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setListViewPos(position);
                        }
                    }, 200);
                    position_three = position;
                    if (specia_thirh_number.getVisibility() != View.GONE) {
                        specia_thirh_number.setVisibility(View.GONE);
                    }
                    // In errand mode, switching items clears the chosen endpoint and hides the
                    // price and send panel, and the one-key button comes back. A price already
                    // computed was tied to the old item's type.
                    if (isQuavanorGo) {
                        new_home_center_fasten.setVisibility(View.VISIBLE);
                        quavanor_go_edit_endpoint.setText("");
                        quavanor_go_edit_endpoint.setHint(R.string.quavanor_go_endpoint_hit);
                        if (quavanor_go_all_send_linear.getVisibility() != View.GONE) {
                            mHiddenAction = AnimationUtils.loadAnimation(context, R.anim.home_popup_gridview_exit);
                            quavanor_go_all_send_linear.setAnimation(mHiddenAction);
                            quavanor_go_all_send_linear.setVisibility(View.GONE);
                        }
                    }
                    clickItemRequesthttp(position);
                }
            }
        });
    }

    /**
     * 显示数字
     */
    private void numberShow(int position) {
        // Acts only when the badge is not visible. It sets the text to the shown item's click_num
        // and attaches the slide-in animation.
        if (specia_thirh_number.getVisibility() != View.VISIBLE) {
            specia_thirh_number.setVisibility(View.GONE);
            Log.d(ParentHttp.TAG, "number" + listHomeClassifyinfoEntityGsonAShow.get(position).getClick_num());
            specia_thirh_number.setText(listHomeClassifyinfoEntityGsonAShow.get(position).getClick_num());
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.number_right_left);
            specia_thirh_number.setAnimation(animation);
        }
    }

    /**
     * 点击条目之后,进行一系列的网络请求
     */
    private void clickItemRequesthttp(final int position) {
        // The centre button stays disabled until the merchant response calls
        // initDisposeMapOrDriverNumber with "2", or until an empty result is handled.
        new_home_center_fasten.setClickable(false);
        NearBySouAdapterTwoOrThree.setSelectPosition(position);
        NearBySouAdapterTwoOrThree.notifyDataSetChanged();
        // With an empty shown list, no requests are sent. The bottom bar still switches to its
        // loading text, and the map is cleared.
        if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
            HomeDataUtil
                    .initDataLoadAnimantion(context, new_home_center_fasten_left, new_home_center_fasten_right,
                            new_home_center_fasten_left_car, new_home_center_fasten_text,
                            new_home_center_fasten_left_rotate);
            initDisposeFansclick(position);
            GetByThirdService(position);
        }
        // Mode "1" keeps the centre button unclickable and clears every map overlay. The count
        // shows blank and the left label shows the loading text until the merchant count arrives.
        initDisposeMapOrDriverNumber("", "", "加载中...", "1");
    }

    /**
     * 开始百度地图定位
     */
    private void startBaidu() {
        // The client is built only once. It uses high accuracy, bd09ll coordinates and a 10000 ms
        // scan interval, and asks for addresses so that getAddrStr and getCity return values.
        if (baduduManager == null) {
            baduduManager = new LocationClient(context); // 实例化LocationClient类
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // 设置定位间隔，单位是毫秒
            option.setScanSpan(10000);
            option.setIsNeedAddress(true);
            baduduManager.setLocOption(option); // 设置定位参数
            baduduManager.registerLocationListener(mBdLocationListener); // 注册监听函数
        }
    }

    /**
     * 设置获取当前地址,经纬度,区域的;
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        /**
         * 返回值:
         * AddrStr 地址信息，详情如下，只有百度定位sdk返回该参数
         * LocType 请查看常量类BDLocation 返回码列表
         * Longitude 经度，ll编码的坐标为百度坐标，而gg编码的则为国测局坐标
         * Latitude 百度纬度坐标值，wgs84坐标需要调用转换函数
         * LocationDescribe 位置语义化结果，可能会在一些社区等验证里描述你所处的位置，如"在***附近"，注意：室内无法描述位置语义化信息
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every fix shows the loading dialog. The list response, GetByThirdService or a
            // request failure cancels it later.
            mDialog.show();
            // 结果放入StringBuffer方便查看
            StringBuffer sb = new StringBuffer(256);
            // The address text is taken only from GPS or network fixes. Any other fix type leaves
            // sb empty, so hUserAddress becomes "" until reverse geocoding replaces it.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append(location.getAddrStr());
            }

            // A null province, city or district becomes "". The city is saved to guideEntity only
            // when the fix supplied one, so a missing city keeps the stored value there.
            if (location.getProvince() == null) {
                province = "";
            } else {
                province = location.getProvince();
            }
            if (location.getCity() == null) {
                city = "";
            } else {
                city = location.getCity();
                guideEntity.SetCity(city);
            }
            if (location.getDistrict() == null) {
                district = "";
            } else {
                district = location.getDistrict();
            }

            mLatitude = location.getLatitude();
            mLontitude = location.getLongitude();
            // The coordinates are written to guideEntity before the validity check, so even a
            // failed fix overwrites the stored values.
            guideEntity.SetLatitude(mLatitude + "");
            guideEntity.SetLongitude(mLontitude + "");
            // DataUtils.isLongitudeAndLatitude decides whether the fix counts. When it fails, the
            // relocate button is shown again and a toast asks the user to retry.
            if (DataUtils.isLongitudeAndLatitude(String.valueOf(mLontitude), String.valueOf(mLatitude))) {
                Log.i("zxj", "已经定位");
                hUserAddress = sb.toString();
                Log.i("zxj", "主页定位地址：---" + hUserAddress);
                // 定义地图状态
                final LatLng cenpt = new LatLng(mLatitude, mLontitude);
                // 反向地理编码
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14).build();
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                // 改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);

                // 获取附近的两项服务以及3项服务的值
                if ("1".equals(is_Repeat)) {
                    GetQuavanorBySecService(mLontitude, mLatitude, city);
                    NearBySouAdapterTwoOrThree.setSelectPosition(0);
                    NearBySouAdapterTwoOrThree.notifyDataSetChanged();
                } else {
                    clickItemRequesthttp(position_three);
                }

                // Stopping after a good fix means each start gives one used fix. stopLocation also
                // resets is_Repeat to "1".
                stopLocation();
            } else {
                Log.i("zxj", "还没有定位");
                new_home_location_image.setVisibility(View.VISIBLE);
                cToast.toastShow(context, "定位失败,请重新定位");
            }
        }
    };

    /**
     * 地图标注点击，显示对应司机的信息
     */
    BaiduMap.OnMarkerClickListener OnMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @SuppressWarnings("deprecation")
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Finds the tapped marker by comparing references against each stored
            // driver_id-to-marker entry, then opens details at that merchant's index. Returning
            // false lets the map also run its own marker handling.
            if (markerList.size() > 0) {
                Log.d("sskp", "removeDuplicateDriver(driverDataList):"
                        + HomeDataUtil.removeDuplicateDriver(driverDataList));
                Log.d("sskp", "removeDuplicateDriver(markerList):" + HomeDataUtil.removeDuplicateDriver(markerList));

                // The loop bounds come from the list sizes that HomeDataUtil.removeDuplicateDriver
                // returns, while entries are read from driverDataList and markerList by the same
                // indices.
                for (int i = 0; i < HomeDataUtil.removeDuplicateDriver(driverDataList).size(); i++) {
                    HashMap<String, String> data = driverDataList.get(i);
                    String driver_id = data.get("driver_id");
                    for (int j = 0; j < HomeDataUtil.removeDuplicateDriver(markerList).size(); j++) {
                        if (marker == markerList.get(j).get(driver_id)) {
                            Log.i("zjh", "点击的marker--" + data.get("name"));
                            getShowData(i, driverDataList);
                        }
                    }
                }
            }
            return false;
        }
    };

    /**
     * 地图状态变化监听，拖动结束后按地图中心重新获取附近商家
     */
    BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus arg0) {
            // The loading animation starts when a drag begins, but only while the shown list has
            // items.
            if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
                HomeDataUtil.initDataLoadAnimantion(context, new_home_center_fasten_left, new_home_center_fasten_right,
                        new_home_center_fasten_left_car, new_home_center_fasten_text, new_home_center_fasten_left_rotate);
            }
        }

        @Override
        public void onMapStatusChange(MapStatus arg0) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus arg0) {
            // When a map move ends, the map centre becomes the new origin. It is stored as the
            // "rel" coordinates that sendOrder sends, merchants are re-requested for the current
            // item, and the address is refreshed through reverse geocoding.
            if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
                new_home_location_image.setVisibility(View.VISIBLE);
                LatLng location = mBaiduMap.getMapStatus().target;
                mLatitude = location.latitude;
                mLontitude = location.longitude;
                guideEntity.SetRelLongitude(mLontitude + "");
                guideEntity.SetRelLatitude(mLatitude + "");
                GetByThirdService(position_three);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(location));
            }
        }
    };

    /**
     * 显示司机的信息
     */
    private void getShowData(int position, List<HashMap<String, String>> allDriverData) {
        // Builds at most six entries for the detail pager and the index of the tapped one within
        // them. With ten merchants and a tap on index 8, entries 0 to 4 plus entry 8 are shown,
        // and the tapped one sits at slot 5.
        showDriverData = new ArrayList<HashMap<String, String>>();
        int i = position;
        // With six or fewer merchants the whole list is used, and the index stays as tapped.
        if (allDriverData.size() <= 6) {
            Log.i("zjh", "allDriverData.size() <= 6");
            showDriverData = allDriverData;
        } else if (allDriverData.size() > 6 && i <= 5) {
            Log.i("zjh", "allDriverData.size() > 6 && i <= 5");

            for (int j = 0; j < 6; j++) {
                showDriverData.add(allDriverData.get(j));
            }
        } else if (allDriverData.size() > 6 && i > 5) {
            Log.i("zjh", "allDriverData.size() > 6 && i > 5");

            for (int j = 0; j < 5; j++) {
                showDriverData.add(allDriverData.get(j));
            }
            showDriverData.add(allDriverData.get(i));
            i = 5;
        } else {
            i = 0;
        }
        // The pager also receives the full driverDataList along with the trimmed list and the
        // index.
        HomeViewpager homeViewpager = new HomeViewpager(context, specia_thirh_realtivel_background_back, driverDataList);
        homeViewpager.showDriverDetail(i, showDriverData);
    }

    /**
     * 获取搜搜跑的，价钱，
     */
    private void getQuavaNorGoPtice() {
        // Posts the origin as the start, the endpoint as the destination, and the current item's
        // type. The reply arrives under COMPUTE_PRICE in handleResult, which sets up the seek bar.
        mDialog.show();
        QuavaNorGoPriceHttp mQuavaNorGoPriceHttp = new QuavaNorGoPriceHttp("https://www.app-server.example/Frontserver/Arrival/compute_price",
                this, RequestCode.COMPUTE_PRICE, this);
        mQuavaNorGoPriceHttp.setStart_latitude(mLatitude + "");
        mQuavaNorGoPriceHttp.setStart_longitude(mLontitude + "");
        mQuavaNorGoPriceHttp.setLatitude(mEndpointLatitude + "");
        mQuavaNorGoPriceHttp.setLongitude(mEndpointmLontitude + "");
        mQuavaNorGoPriceHttp.setType(listHomeClassifyinfoEntityGsonAShow.get(position_three).getType());
        Log.d(ParentHttp.TAG, "mLatitude:" + mLatitude + ",mLontitude:" + mLontitude);
        Log.d(ParentHttp.TAG, "mLatitude:" + mEndpointLatitude + ",mLontitude:" + mEndpointmLontitude);
        Log.d(ParentHttp.TAG, "listHomeClassifyinfoEntityGsonAShow.get(position_three).getType():"
                + listHomeClassifyinfoEntityGsonAShow.get(position_three).getType());
        mQuavaNorGoPriceHttp.post();
    }

    /**
     * 获取附近所有业务界面的两项服务以及第三项服务的数值,第一步,获取二级服务,其中包括3项服务()的名称和url
     * mLatitude 纬度 mLontitude 经度 city 所处的城市
     */
    private void GetQuavanorBySecService(double lon, double lat, String city) {
        // All three lists are cleared before posting. Until the reply arrives, the size checks
        // elsewhere see an empty shown list and skip their work.
        HomeDataUtil.initDataLoadAnimantion(context, new_home_center_fasten_left, new_home_center_fasten_right,
                new_home_center_fasten_left_car, new_home_center_fasten_text, new_home_center_fasten_left_rotate);
        listHomeClassifyinfoEntityGsonA.clear();
        listHomeClassifyinfoEntityGsonAShow.clear();
        serviceItems_three.clear();
        GetQuavanorBySecServiceHttp getQuavanorBySecServiceHttp = new GetQuavanorBySecServiceHttp("https://www.app-server.example/Frontserver/Newservice/third_custom",
                this, RequestCode.get_quavanor_by_sec_service, this);
        // twoType is sent as the type, together with coordinates and city.
        // GetQuavanorBySecServiceDataDispose parses the reply.
        getQuavanorBySecServiceHttp.setType(twoType);
        getQuavanorBySecServiceHttp.setLongitude(lon);
        getQuavanorBySecServiceHttp.setLatitude(lat);
        getQuavanorBySecServiceHttp.setArea(city);
        getQuavanorBySecServiceHttp.post();
    }

    /**
     * 服务条目,个数统计,从服务器获取的数值,并且存储.
     */
    private void initDisposeFansclick(int position) {
        // Posts the user's id from infoEntity, the tapped item's type and the current coordinates.
        FansclickIndexHttp mFansclickIndexHttp = new FansclickIndexHttp("https://www.app-server.example/Frontserver/Fansclick/index",
                this, RequestCode.fansclick_index, context);
        mFansclickIndexHttp.setFans_id(infoEntity.getFinsID());
        mFansclickIndexHttp.setType(listHomeClassifyinfoEntityGsonAShow.get(position).getType());
        mFansclickIndexHttp.setLongitude(mLontitude);
        mFansclickIndexHttp.setLatitude(mLatitude);
        mFansclickIndexHttp.post();
    }

    /**
     * 根据选中服务的类型获取附近司机的数据
     */
    private void GetByThirdService(int position) {
        // Does nothing while the shown list is empty. The loading dialog is cancelled as soon as
        // the request is built, not when its reply arrives.
        if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
            if (mDialog != null) {
                mDialog.cancel();
            }
            // Stores the selected item's name, type and appellation in infoEntity, where other
            // screens can read the current choice.
            infoEntity.setSelectClassifyItem(listHomeClassifyinfoEntityGsonAShow.get(position).getItem());
            infoEntity.setSelectClassifyKey(listHomeClassifyinfoEntityGsonAShow.get(position).getType());
            infoEntity.setSendOrderName(listHomeClassifyinfoEntityGsonAShow.get(position).getAppellation());
            GetQuavanorByThirdServiceHttp mGetByThirdServiceHttp = new GetQuavanorByThirdServiceHttp("https://www.app-server.example/Frontserver/Newservice/get_quavanor_by_third_service",
                    this, RequestCode.get_quavanor_by_third_service, this);
            // Asks for merchants of this type near the current origin.
            // GetQuavanorByThirdServiceDataDispose parses the reply.
            mGetByThirdServiceHttp.setType(listHomeClassifyinfoEntityGsonAShow.get(position).getType());
            mGetByThirdServiceHttp.setLongitude(mLontitude);
            mGetByThirdServiceHttp.setLatitude(mLatitude);
            mGetByThirdServiceHttp.setArea(city);
            mGetByThirdServiceHttp.post();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.specia_thirh_boback:
                finish();
                break;
            case R.id.specia_thirh_city_click_linear:// 整个title栏，点击之后跳转地址选择
                skipAddressSelect(CHOOSE_CITY);
                break;
            case R.id.specia_thirh_popup_image_linear:
                showPopuWindow();
                break;
            case R.id.specia_thirh_invite_merchant://邀请加盟商家
                if (infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, InviteRebateActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.specia_thirh_invite_order://我要抢单
                Intent inrobOrderIntent = new Intent();
                inrobOrderIntent.setClass(context, WebviewPublic.class);
                inrobOrderIntent.putExtra("url", Constant.APP_ROBORDER);
                inrobOrderIntent.putExtra("title", "我要抢单");
                startActivity(inrobOrderIntent);
                break;
            case R.id.specia_thirh_location_image: // 点击定位图标之后
                // Hides the relocate button, then starts locating with is_Repeat set to "2". The
                // resulting fix refreshes only the current item.
                new_home_location_image.setVisibility(View.GONE);
                startLocation();
                break;
            case R.id.specia_thirh_center_fasten: // 中间点击按钮，一键叫单
                oneKeyOrder();
                break;
            // The origin and endpoint rows open the same picker. The request codes CHOOSE_CITY and
            // CHOOSE_CITY_ENDPOINT tell onActivityResult which address to update.
            case R.id.quavanor_go_linear_origin:
                skipAddressSelect(CHOOSE_CITY);
                break;
            case R.id.quavanor_go_linear_endpoint:
                skipAddressSelect(CHOOSE_CITY_ENDPOINT);
                break;
            case R.id.quavanor_go_oneself_driver_right:
                // Flips the pick-my-own-driver flag and its switch image together, so the image
                // always matches the value sent as is_optional.
                if (oneselfDriver) {
                    oneselfDriver = false;
                    quavanor_go_oneself_driver_right.setImageResource(R.drawable.unmeself_swich);
                } else {
                    oneselfDriver = true;
                    quavanor_go_oneself_driver_right.setImageResource(R.drawable.meself_swich);
                }
                break;
            case R.id.quavanor_go_oneself_relative:
                // Opens the contact screen. A result code of 2 fills getOtherName, getOtherPhone
                // and isInform.
                Intent it = new Intent();
                it.setClass(this, TaxiOddActivity.class);
                startActivityForResult(it, OTHER_SELECT_ORDER);
                break;
            case R.id.quavanor_go_price_explain_image:// 价格明细
                skipPayDetailsActivity();
                break;
            case R.id.quavanor_go_price_explain_text:
                skipPayDetailsActivity();
                break;
            case R.id.quavanor_go_true_order_video:
                // order_type is set before posting, so SendOrderDataDispose passes the matching
                // order_type to SendOrderActivity. "1" means video and "0" means phone.
                order_type = true;
                sendOrder("1");
                break;
            case R.id.quavanor_go_true_order_phone:
                order_type = false;
                sendOrder("0");
                break;
            case R.id.specia_thirh_text_gridview_text_Introduce: // 服务介绍
                Intent introduce = new Intent(context, WebviewPublic.class);
                introduce.putExtra("url", mUrl);
                introduce.putExtra("title", "服务介绍");
                startActivity(introduce);
                break;
            default:
                break;

        }
    }

    private void skipPayDetailsActivity() {
        // Sends the same start, end and type values the price request used, so the detail screen
        // can show how the price is made up.
        Intent intent = new Intent(context, PayDetailsActivity.class);
        intent.putExtra("intent_type", "0");
        intent.putExtra("start_latitud", mLatitude);
        intent.putExtra("tart_longitude", mLontitude);
        intent.putExtra("type_id", listHomeClassifyinfoEntityGsonAShow.get(position_three).getType());
        intent.putExtra("end_latitude", mEndpointLatitude);
        intent.putExtra("end_longitude", mEndpointmLontitude);
        startActivity(intent);
    }

    /**
     * 发送订单
     */
    protected void sendOrder(String SEND_TYPE) {
        // Builds the order from shared state. latitude, longitude and address describe the
        // endpoint, the start_* fields describe the origin, real_fee is the last seek bar price,
        // and key and voiceret carry the current item's type and name.
        mDialog.show();
        SendOrderHttp mSendOrderHttp = new SendOrderHttp("https://www.app-server.example/Frontserver/Ordesend/send_order",
                this, RequestCode.Sendorder, this);
        mSendOrderHttp.setFans_id(infoEntity.getFinsID());
        mSendOrderHttp.setVoiceret(listHomeClassifyinfoEntityGsonAShow.get(position_three).getItem());
        mSendOrderHttp.setKey(listHomeClassifyinfoEntityGsonAShow.get(position_three).getType());

        mSendOrderHttp.setLongitude(mEndpointmLontitude + "");
        mSendOrderHttp.setLatitude(mEndpointLatitude + "");
        Log.d(ParentHttp.TAG, "mEndpointmLontitude" + mEndpointmLontitude);
        Log.d(ParentHttp.TAG, "mEndpointLatitude" + mEndpointLatitude);

        mSendOrderHttp.setAddress(mEndAddress);

        Log.d(ParentHttp.TAG, "hUserAddress" + hUserAddress);

        // is_optional mirrors the own-driver switch: "1" when on and "0" when off.
        if (oneselfDriver) {
            mSendOrderHttp.setIs_optional("1");
        } else {
            mSendOrderHttp.setIs_optional("0");
        }

        mSendOrderHttp.setOrder_type(SEND_TYPE);
        mSendOrderHttp.setPhone_id(HomeDataUtil.setUniqueId());
        // The contact fields are null when the contact screen never returned a result.
        mSendOrderHttp.setLink_man(getOtherName);
        mSendOrderHttp.setLink_tel(getOtherPhone);
        // The rel coordinates are the map centre that onMapStatusChangeFinish last stored, which
        // can differ from the start coordinates.
        mSendOrderHttp.setRel_latitude(guideEntity.GetRelLatitude());
        mSendOrderHttp.setRel_longitude(guideEntity.GetRelLongitude());
        mSendOrderHttp.setReal_fee(mSendorderPrice + "");
        mSendOrderHttp.setType("1");
        mSendOrderHttp.setStart_latitude(mLatitude + "");
        mSendOrderHttp.setStart_longitude(mLontitude + "");

        mSendOrderHttp.setStart_address(hUserAddress);

        // is_sendsms is "1" only when the contact screen returned isInform as true.
        if (isInform) {
            mSendOrderHttp.setIs_sendsms("1");
        } else {
            mSendOrderHttp.setIs_sendsms("0");
        }

        mSendOrderHttp.post();
    }

    /**
     * 发单过程中,跳转地址选择界面
     */
    private void skipAddressSelect(int REQUESTCODE) {
        // Passes the current city and address to the picker. onActivityResult uses the request
        // code to decide whether the result becomes the origin or the endpoint.
        Intent city_name = new Intent();
        city_name.putExtra("city_name", city);
        city_name.putExtra("user_address", hUserAddress);
        city_name.putExtra("type_status", "address");
        city_name.setClass(context, ChooseCityActivity.class);
        startActivityForResult(city_name, REQUESTCODE);
    }

    /**
     * 一键发单
     */
    private void oneKeyOrder() {
        // A user who is not logged in goes to the login screen and nothing else happens. Otherwise
        // an order is attempted only when the shown list has items.
        if (!infoEntity.getIsLogin()) {
            Intent loginIntent = new Intent();
            loginIntent.setClass(context, LoginActivity.class);
            startActivity(loginIntent);
        } else {
            if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
                // When is_realname is "1", a real-name status of 0 or 3 asks the user to verify
                // and status 1 shows the pending notice. Any other status, including 2 or null,
                // falls through to ordering. These values come from the launch extras and are not
                // refreshed here.
                if ("1".equals(is_realname)) {//需要实名认证
                    if ("0".equals(realname_status) || "3".equals(realname_status)) {//要进行实名认证
                        showAnthenticateDialog("1");
                    } else if ("1".equals(realname_status)) {//实名认证审核中
                        showAnthenticateDialog("2");
                    } else {//认证成功，可以下单了
                        // Status "1" opens the order confirm screen, status "2" opens a web page
                        // (or the DiDi page for one fixed item name), and status "5" opens the
                        // endpoint picker, which then triggers pricing. Any other status does
                        // nothing.
                        if ("1".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getStatus())) {
                            Intent ittst = new Intent(context, SendOrderTrueActivity.class);
                            ittst.putExtra("hUserAddress", hUserAddress);
                            ittst.putExtra("city", city);
                            ittst.putExtra("Tag_url", Tag_url);
                            ittst.putExtra("Active_url", Active_url);
                            startActivity(ittst);
                        } else if ("2".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getStatus())) {
                            // For the item with this fixed name, the origin and the user's phone
                            // go to the imported DiDiWebActivity page instead of the generic web
                            // view.
                            if ("滴滴出行".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getItem())) {
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("fromlat", mLatitude + "");
                                params.put("fromlng", mLontitude + "");
                                params.put("phone", infoEntity.getUserPhone());
                                DiDiWebActivity.showDDPage(context, params);
                            } else {
                                Intent it = new Intent(context, WebviewPublic.class);
                                it.putExtra("url", listHomeClassifyinfoEntityGsonAShow.get(position_three).getUrl());
                                it.putExtra("title", listHomeClassifyinfoEntityGsonAShow.get(position_three).getItem());
                                it.putExtra("image", listHomeClassifyinfoEntityGsonAShow.get(position_three).getImage());
                                it.putExtra("type", "1");
                                startActivity(it);
                                Log.d("sskp", "listHomeClassifyinfoEntityGsonAShow:"
                                        + listHomeClassifyinfoEntityGsonAShow.get(position_three).getUrl());
                            }
                        } else if ("5".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getStatus())) {
                            skipAddressSelect(CHOOSE_CITY_ENDPOINT);
                        }
                    }
                } else {//不需要实名认证
                    // Same dispatch on item status as in the verified branch, used when the launch
                    // extras do not require real-name checks.
                    if ("1".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getStatus())) {
                        Intent ittst = new Intent(context, SendOrderTrueActivity.class);
                        ittst.putExtra("hUserAddress", hUserAddress);
                        ittst.putExtra("city", city);
                        ittst.putExtra("Tag_url", Tag_url);
                        ittst.putExtra("Active_url", Active_url);
                        startActivity(ittst);
                    } else if ("2".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getStatus())) {
                        if ("滴滴出行".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getItem())) {
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("fromlat", mLatitude + "");
                            params.put("fromlng", mLontitude + "");
                            params.put("phone", infoEntity.getUserPhone());
                            DiDiWebActivity.showDDPage(context, params);
                        } else {
                            Intent it = new Intent(context, WebviewPublic.class);
                            it.putExtra("url", listHomeClassifyinfoEntityGsonAShow.get(position_three).getUrl());
                            it.putExtra("title", listHomeClassifyinfoEntityGsonAShow.get(position_three).getItem());
                            it.putExtra("image", listHomeClassifyinfoEntityGsonAShow.get(position_three).getImage());
                            it.putExtra("type", "1");
                            startActivity(it);
                            Log.d("sskp", "listHomeClassifyinfoEntityGsonAShow:"
                                    + listHomeClassifyinfoEntityGsonAShow.get(position_three).getUrl());
                        }
                    } else if ("5".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getStatus())) {
                        skipAddressSelect(CHOOSE_CITY_ENDPOINT);
                    }
                }
            }
        }
    }


    /**
     * 提示用户实名认证
     */
    public void showAnthenticateDialog(final String type) {
        // The dialog is created once and reused. Each call resets its content view and rebinds
        // both buttons, so the OK action follows the type passed on the latest call.
        if (mAuthenDialog == null) {
            mAuthenDialog = new Dialog(this, R.style.MyDialog);
        }
        mAuthenDialog.setContentView(R.layout.dialog_alert2);
        mAuthenDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams p = mAuthenDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width is 0.8 of the screen width, cast to int. For example, a 1080 px screen gives 864
        // px. The dim amount is set to half.
        p.width = (int) (DensityUtil.getScreenWidth(this) * 0.8); // 宽度设置为屏幕的0.8
        p.dimAmount = 0.5f;
        mAuthenDialog.show();
        TextView tvContent = (TextView) mAuthenDialog.findViewById(R.id.tvDialogContent);
        tvContent.setText("您还没有实名认证，请您先实名认证！");
        TextView tuichu = (TextView) mAuthenDialog.findViewById(R.id.btnDialogOk);
        tuichu.setText("去认证");
        TextView quxiao = (TextView) mAuthenDialog.findViewById(R.id.btnDialogCancel);
        quxiao.setText("取消");
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthenDialog.dismiss();
            }
        });
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens face verification when realname_type is "1" and the form-based
                // flow otherwise. Any other type opens the status screen for a pending or failed
                // review.
                if ("1".equals(type)) {//进行认证
                    if ("1".equals(realname_type)) {
                        Intent ittst = new Intent(BaseParentNewSuperActivity.context, FaceDistinguishStartA.class);
                        startActivity(ittst);
                    } else {
                        Intent ittst = new Intent(BaseParentNewSuperActivity.context, RealNameAuthenticationAcitvity.class);
                        startActivity(ittst);
                    }
                } else {//审核中
                    Intent ittst = new Intent(BaseParentNewSuperActivity.context, AuthenticationFailedAndAuditActivity.class);
                    startActivity(ittst);
                }
            }
        });
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // Every failure only cancels the loading dialog. Lists, map and buttons keep their last
        // state, so the centre button can stay disabled after a failed merchant request.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Replies are routed by request code. Codes without a branch here are ignored.
        if (RequestCode.get_quavanor_by_sec_service.equals(requestCode)) {
            GetQuavanorBySecServiceDataDispose(result);
        } else if (RequestCode.get_quavanor_by_third_service.equals(requestCode)) {
            GetQuavanorByThirdServiceDataDispose(result);
        } else if (RequestCode.COMPUTE_PRICE.equals(requestCode)) {
            mDialog.cancel();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                JSONObject dataObject = jsonObject.optJSONObject("data");
                maxPriceFree = dataObject.optInt("max_fee");
                minPriceFree = dataObject.optInt("min_fee");
                taxiPriceAll = dataObject.optLong("total_fee");
                Log.d(ParentHttp.TAG, "taxiPriceAll" + taxiPriceAll);
                // Doubling float_fee gives the full band width. For example, float_fee 5 gives 10,
                // which makes the bar max 12 below.
                taxiAllSection = dataObject.optInt("float_fee") * 2;
                quavanor_go_price.setText(taxiPriceAll + "元");
                // The seek bar is set up only when max_fee is above min_fee and positive.
                // Otherwise the total is shown, but the bar keeps its earlier range and position,
                // and real_fee keeps its last value.
                if (maxPriceFree > minPriceFree && maxPriceFree > 0) {
                    sousougo_price_seekbar.setMax(taxiAllSection + 2);
                    // Starting at span/2 (equal to float_fee) puts the thumb where the middle
                    // formula yields exactly the total. With float_fee below 3 the start falls in
                    // the lower branch instead: float_fee 1 gives span 2 and thumb 1, which then
                    // prices total − 1. setProgress only calls back when the value actually
                    // changes, so the price is recomputed explicitly for the current position.
                    sousougo_price_seekbar.setProgress(taxiAllSection / 2);
                    onProgressChanged(sousougo_price_seekbar, sousougo_price_seekbar.getProgress(), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.Sendorder.equals(requestCode)) {
            SendOrderDataDispose(result);
        }
    }

    /**
     * 发送订单结果处理
     */
    private void SendOrderDataDispose(String result) {
        // An empty error field means success. The order's type and rob id are stored in
        // infoEntity, SendOrderActivity opens with the origin, and the rob time is saved.
        // getString throws for a missing field, and the catch below prints it.
        mDialog.cancel();
        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(result);
            String error = jsonObject1.optString("error");
            if (TextUtils.isEmpty(error)) {
                JSONObject jsonDataOne = jsonObject1.getJSONObject("data");
                String type = jsonDataOne.getString("type");// 单子属于那个类型
                infoEntity.setOrderType(type);
                String orderrobid = jsonDataOne.getString("orderrobid");// 抢单id
                infoEntity.setOrderrobid(orderrobid);
                String drivernum = jsonDataOne.optString("driver_num");// 司机数量
                Intent intent = new Intent(this, SendOrderActivity.class);
                intent.putExtra("latitude", mLatitude);
                intent.putExtra("lontitude", mLontitude);
                intent.putExtra("type", "1");
                // The extra records which of the two send buttons was pressed, because sendOrder's
                // onClick set order_type first.
                if (!order_type) {// 电话单
                    intent.putExtra("order_type", "0");
                } else {// 视频单
                    intent.putExtra("order_type", "1");
                }
                startActivity(intent);
                infoEntity.setRobOrderTime(System.currentTimeMillis() + "");
            } else {
                // Error 1106 opens the unfinished-order dialog, then reads order_status from data.
                // Other error codes show nothing beyond cancelling the loading dialog.
                if (error.equals("1106")) {
                    unfinishedOrder();
                    JSONObject jsonDataOne = jsonObject1.getJSONObject("data");
                    order_status = jsonDataOne.getString("order_status");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Views of the unfinished-order dialog, looked up again from the dialog each time it opens.
     */
    public Button btnDialogOk;
    public Button btnDialogCancel;
    public TextView tvDialogContent;
    public Dialog noDialog;

    /**
     * The dialog is created once and reused. Content and listeners are set again on every call, so
     * a repeat error reopens the same dialog.
     */
    private void unfinishedOrder() {
        if (noDialog == null) {
            noDialog = new Dialog(this, R.style.MyDialog);
        }
        noDialog.setContentView(R.layout.dialog_alert);
        noDialog.setCanceledOnTouchOutside(false);
        noDialog.show();
        tvDialogContent = (TextView) noDialog.findViewById(R.id.tvDialogContent);
        tvDialogContent.setText(getResources().getString(R.string.string_order_start_dialog));
        btnDialogOk = (Button) noDialog.findViewById(R.id.btnDialogOk);
        btnDialogCancel = (Button) noDialog.findViewById(R.id.btnDialogCancel);
        // 设定事件监听
        btnDialogOk.setOnClickListener(onClickMemberInfoclick);
        btnDialogCancel.setOnClickListener(onClickMemberInfoclick);
    }

    /**
     * Cancel only closes the dialog. OK opens the user's order list and then closes it.
     */
    private View.OnClickListener onClickMemberInfoclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDialogCancel:
                    noDialog.dismiss();
                    break;
                case R.id.btnDialogOk:
                    startActivity(new Intent(SpecialThirhActivity.this, MineOrderActivity.class));
                    noDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 根据服务的条目点击自动获取数据,在地图上面展示所有的司机的概况图片,而且会返回所有的司机的具体详细介绍,而且根据司机进行标识,可以在地图上面标识出来
     * 顶部会提示有多少个商家
     */
    private void GetQuavanorByThirdServiceDataDispose(String result) {
        // The merchant array is passed on with code "3". setMapZoom runs only for code "2", so the
        // map keeps its zoom rather than fitting these merchants.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            JSONObject jsonDataone = jsonObject.optJSONObject("data");
            JSONArray jsonarrapartdriverinfo = jsonDataone.optJSONArray("driver_info");
            ShowDriverInfoDataDispose(jsonarrapartdriverinfo, "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取附近所有业务界面的两项服务以及第三项服务的数值 mLatitude 纬度 mLontitude 经度 city 所处的城市 获取二级服务,其中包括3项服务()的名称和url 方法名称(搜搜的入口)
     */
    private void GetQuavanorBySecServiceDataDispose(String result) {
        // The dialog is cancelled first, so it also closes on an empty list or a parse error.
        mDialog.cancel();
        String itemStr, url, typeStr, statusStr, imageStr, clickStr, active_url, tag_url, appellation;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            JSONArray jsonDataArray = jsonObject.optJSONArray("data");
            if (null != jsonDataArray) {
                if (jsonDataArray.length() > 0) {

                    // More than five items shows the button that opens the popup with the full
                    // list.
                    if (jsonDataArray.length() > 5) {
                        specia_thirh_popup_image_linear.setVisibility(View.VISIBLE);
                    } else {
                        specia_thirh_popup_image_linear.setVisibility(View.GONE);
                    }

                    for (int int_index = 0; int_index < jsonDataArray.length(); int_index++) {
                        JSONObject jsonDataone = jsonDataArray.getJSONObject(int_index);
                        mHomeClassifyinfoEntityGsonA = new HomeClassifyinfoEntityGsonA();
                        appellation = jsonDataone.optString("appellation");
                        itemStr = jsonDataone.optString("item");
                        statusStr = jsonDataone.optString("status");
                        url = jsonDataone.optString("url");
                        typeStr = jsonDataone.optString("type");
                        imageStr = jsonDataone.optString("image");
                        clickStr = jsonDataone.optString("click_num");
                        active_url = jsonDataone.optString("active_img");
                        tag_url = jsonDataone.optString("tag_url");
                        mHomeClassifyinfoEntityGsonA.setActive_url(active_url);
                        mHomeClassifyinfoEntityGsonA.setTag_url(tag_url);
                        mHomeClassifyinfoEntityGsonA.setType(typeStr);
                        mHomeClassifyinfoEntityGsonA.setItem(itemStr);
                        mHomeClassifyinfoEntityGsonA.setUrl(url);
                        mHomeClassifyinfoEntityGsonA.setStatus(statusStr);
                        mHomeClassifyinfoEntityGsonA.setAppellation(appellation);
                        mHomeClassifyinfoEntityGsonA.setClick_num(clickStr);

                        // A literal "null" image string is replaced by "1" before it is stored.
                        if (!"null".equals(imageStr)) {
                            mHomeClassifyinfoEntityGsonA.setImage(imageStr);
                        } else {
                            mHomeClassifyinfoEntityGsonA.setImage("1");
                        }
                        serviceItems_three.add(itemStr);
                        listHomeClassifyinfoEntityGsonA.add(mHomeClassifyinfoEntityGsonA);

                        // Only the first five entries go to the shown list. Every entry goes to
                        // the full list and the name list.
                        if (int_index < 5) {
                            listHomeClassifyinfoEntityGsonAShow.add(mHomeClassifyinfoEntityGsonA);
                        }

                    }
                    Active_url = listHomeClassifyinfoEntityGsonAShow.get(0).getActive_url();
                    Tag_url = listHomeClassifyinfoEntityGsonAShow.get(0).getTag_url();
                    // A launch type or name picks the starting item. disposeGetByServise finds the
                    // first full-list entry whose type equals threeType, or 0. An index past the
                    // shown list is swapped in: with eight items and a match at 6, full[6]
                    // replaces shown[4] and the start becomes 4.
                    if (!TextUtils.isEmpty(threeItem) || !TextUtils.isEmpty(threeType)) {
                        int position = disposeGetByServise();
                        if (position >= listHomeClassifyinfoEntityGsonAShow.size()) {
                            position = disposeShowItemData(position);
                        }
                        position_three = position;
                        initDisposeDataitem(position);
                    } else {
                        initDisposeDataitem(0);
                    }
                }
            } else {
                // When data is not an array, it is read as an object, and its message is shown in
                // a dialog that cannot be cancelled. The dialog's OK closes this activity.
                JSONObject jObject = jsonObject.optJSONObject("data");
                String message = jObject.optString("message");
                if (versionDialog == null) {
                    versionDialog = new Dialog(context, R.style.MyDialog);
                }
                versionDialog.setContentView(R.layout.dialog_alert1);
                versionDialog.setCancelable(false);
                versionDialog.show();
                TextView tvContent = (TextView) versionDialog.findViewById(R.id.tvDialogContent);
                tvContent.setText(message);
                TextView btnok = (TextView) versionDialog.findViewById(R.id.btnDialogOk);
                btnok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the first non-array list reply and reused afterwards.
     */
    private Dialog versionDialog;

    /**
     * 处理用户的点击位置信息
     */
    private int disposeGetByServise() {
        // Returns the first full-list index whose type equals threeType, or 0 when none matches.
        // The index is for the full list and may be past the shown list.
        for (int i = 0; i < listHomeClassifyinfoEntityGsonA.size(); i++) {
            if (listHomeClassifyinfoEntityGsonA.get(i).getType().equals(threeType)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 请求网络数据,处理数据,显示到左边listView滑动表格上
     */
    private void initDisposeDataitem(final int position) {
        // Records the starting item in infoEntity and hands the shown list to the adapter before
        // the layout mode is chosen.
        infoEntity.setSelectClassifyItem(listHomeClassifyinfoEntityGsonAShow.get(position).getItem());
        infoEntity.setSelectClassifyKey(listHomeClassifyinfoEntityGsonAShow.get(position).getType());
        infoEntity.setSendOrderName(listHomeClassifyinfoEntityGsonAShow.get(position).getAppellation());
        NearBySouAdapterTwoOrThree.setData(listHomeClassifyinfoEntityGsonAShow);

        // Status "5" marks the errand flow: the merchant bar gives way to origin/endpoint fields,
        // with the origin prefilled from the current address. isQuavanorGo is decided here from the
        // starting item only and is read by the item-click handler.
        if ("5".equals(listHomeClassifyinfoEntityGsonAShow.get(position).getStatus())) {
            isQuavanorGo = true;
            specia_thirh_merchant_join.setVisibility(View.INVISIBLE);
            new_home_bottom_relative.setVisibility(View.INVISIBLE);
            quavanor_go_origin_and_endpoint.setVisibility(View.VISIBLE);
            quavanor_go_title.setVisibility(View.VISIBLE);
            quavanor_go_edit_origin.setText(hUserAddress);
            specia_thirh_title_choose_city_title_choose_city.setVisibility(View.GONE);
        } else {
            isQuavanorGo = false;
            quavanor_go_all_send_linear.setVisibility(View.GONE);
            specia_thirh_merchant_join.setVisibility(View.VISIBLE);
            new_home_bottom_relative.setVisibility(View.VISIBLE);
            quavanor_go_origin_and_endpoint.setVisibility(View.GONE);
            quavanor_go_title.setVisibility(View.GONE);
            specia_thirh_title_choose_city_title_choose_city.setVisibility(View.VISIBLE);
        }

        // The scroll to the starting item runs 200 ms later on the main thread, and only when item
        // names were parsed.
        if (serviceItems_three.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setListViewPos(position);
                }
            }, 200);
        }
        // Sends the click-count and merchant requests for the starting item and disables the
        // centre button until merchants arrive.
        clickItemRequesthttp(position);

        if (specia_thirh_number.getVisibility() != View.GONE) {
            specia_thirh_number.setVisibility(View.GONE);
        }
    }

    /**
     * 显示服务更多弹框
     */
    private void showPopuWindow() {

        // A new PopupWindow, full width and wrap-content height, is built on every open, so state
        // from an earlier open never carries over.
        Context mContext = SpecialThirhActivity.context;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popLayoutView = layoutInflater.inflate(R.layout.home_service_popup, null);
        mServicepopupWindow = new PopupWindow(popLayoutView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);// int width, int height

        Rect rect = new Rect();
        // The top of the visible display frame gives the status bar height. The popup's y offset
        // adds the title bar height to it, for example 144 + 72 = 216 px.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect); // rect.top就是状态栏高度
        int statusBarHeight = rect.top;
        Log.i("zxj", "任务栏高度" + statusBarHeight);
        home_popupwindow_textview_title = (TextView) popLayoutView.findViewById(R.id.home_popupwindow_textview_title);
        home_popupwindow_Imageview_title = (ImageView) popLayoutView.findViewById(R.id.home_popupwindow_Imageview_title);
        home_popupwindow_Imageview_title.setOnClickListener(mServicepopupImage);
        mHomepopupGridview = (GridView) popLayoutView.findViewById(R.id.home_popupwindow_gridview);
        // A new adapter is made only when the full list has items. Otherwise the adapter from an
        // earlier open, which may be null, is reused.
        if (listHomeClassifyinfoEntityGsonA.size() > 0) {
            adapter = new HomePagerAdapter(listHomeClassifyinfoEntityGsonA, SpecialThirhActivity.context);
        }
        mHomepopupGridview.setAdapter(adapter);//更多的条目
        mHomepopupGridview.setOnItemClickListener(gridViewListener);
        // A touch that reaches the popup's root view closes it, hides the backdrop and drops the
        // reference. Returning false leaves the event unconsumed.
        popLayoutView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mServicepopupWindow != null && mServicepopupWindow.isShowing()) {
                    specia_thirh_realtivel_background_back.setVisibility(View.GONE);
                    mServicepopupWindow.dismiss();
                    mServicepopupWindow = null;
                }
                return false;

            }
        });

        // A background drawable is set because older Android versions need one for outside touches
        // and the back key to close a PopupWindow.
        mServicepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The dismiss listener hides the backdrop however the popup closes, including outside
        // touches and the back key.
        mServicepopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                specia_thirh_realtivel_background_back.setVisibility(View.GONE);
            }
        });

        mServicepopupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        mServicepopupWindow.setFocusable(true); // 使其聚集

        showPopupWindAnimation();
        mServicepopupWindow.setAnimationStyle(R.style.ServiceGridviewPopuAnimation);
        // Placed at the top, directly under the title bar. showPopupWindAnimation has already
        // faded the backdrop in.
        mServicepopupWindow.showAtLocation(popLayoutView, Gravity.TOP, 0, specia_thirh_title.getHeight() + statusBarHeight);
    }

    /**
     * 显示弹窗动画
     */
    private void showPopupWindAnimation() {
        // Attaches the enter animation and shows the dim backdrop. exitPopupWindAnimation does the
        // reverse with the exit animation.
        mShowAction = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        specia_thirh_realtivel_background_back.setAnimation(mShowAction);
        specia_thirh_realtivel_background_back.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏弹窗动画
     */
    private void exitPopupWindAnimation() {
        mHiddenAction = AnimationUtils.loadAnimation(context, R.anim.popup_background_exit);
        specia_thirh_realtivel_background_back.setAnimation(mHiddenAction);
        specia_thirh_realtivel_background_back.setVisibility(View.GONE);
    }

    /**
     * 服务更多,点击之后替换显示列表的最后一个条目并选中它
     */

    private void diaposeDatalist(int position) {
        // position is a full-list index. Indexes up to 3 are also valid shown-list indexes and are
        // selected directly. Larger ones are copied into the last shown slot: tapping grid
        // position 7 puts full[7] at shown[4] and selects 4.
        gridViewPostion = position;
        if (position > 3) {
            position_three = disposeShowItemData(position);
            clickItemRequesthttp(position_three);
        } else {
            position_three = position;
            clickItemRequesthttp(position);
        }
    }

    /**
     * 移除显示集合的最后一个条目,换成全部集合中被点击的条目,返回其位置
     */
    private int disposeShowItemData(int int_position) {
        // The returned index is taken before the removal, so it equals the slot of the appended
        // copy. The copy holds type, item, url, status, appellation, click count and image, with a
        // "null" image stored as "1".
        int position = listHomeClassifyinfoEntityGsonAShow.size() - 1;
        listHomeClassifyinfoEntityGsonAShow.remove(position);
        mHomeClassifyinfoEntityGsonA = new HomeClassifyinfoEntityGsonA();
        mHomeClassifyinfoEntityGsonA.setType(listHomeClassifyinfoEntityGsonA.get(int_position).getType());
        mHomeClassifyinfoEntityGsonA.setItem(listHomeClassifyinfoEntityGsonA.get(int_position).getItem());
        mHomeClassifyinfoEntityGsonA.setUrl(listHomeClassifyinfoEntityGsonA.get(int_position).getUrl());
        mHomeClassifyinfoEntityGsonA.setStatus(listHomeClassifyinfoEntityGsonA.get(int_position).getStatus());
        mHomeClassifyinfoEntityGsonA.setAppellation(listHomeClassifyinfoEntityGsonA.get(int_position).getAppellation());
        mHomeClassifyinfoEntityGsonA.setClick_num(listHomeClassifyinfoEntityGsonA.get(int_position).getClick_num());
        if (!"null".equals(listHomeClassifyinfoEntityGsonA.get(int_position).getImage())) {
            mHomeClassifyinfoEntityGsonA.setImage(listHomeClassifyinfoEntityGsonA.get(int_position).getImage());
        } else {
            mHomeClassifyinfoEntityGsonA.setImage("1");
        }
        listHomeClassifyinfoEntityGsonAShow.add(mHomeClassifyinfoEntityGsonA);
        // The adapter is given the list again, so the swapped entry shows up in the horizontal
        // list.
        NearBySouAdapterTwoOrThree.setData(listHomeClassifyinfoEntityGsonAShow);
        return position;
    }

    /**
     * 关闭服务更多弹框
     */
    private View.OnClickListener mServicepopupImage = new View.OnClickListener() {
        // The close button fades out the backdrop before dismissing. The dismiss listener then
        // sets the backdrop to GONE again.
        @Override
        public void onClick(View v) {
            exitPopupWindAnimation();
            mServicepopupWindow.dismiss();
        }
    };

    /**
     * 点击服务跟换列表数据，
     */
    AdapterView.OnItemClickListener gridViewListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the full list. Both address fields update on every tap, but a
            // repeat of the last grid position skips the swap and the requests, and the popup
            // closes either way.
            Log.d(ParentHttp.TAG, "position:" + position);
            Active_url = listHomeClassifyinfoEntityGsonA.get(position).getActive_url();
            Tag_url = listHomeClassifyinfoEntityGsonA.get(position).getTag_url();
            if (gridViewPostion != position) {
                diaposeDatalist(position);
            }

            exitPopupWindAnimation();
            mServicepopupWindow.dismiss();
        }
    };

    /**
     * 处理司机信息数据
     */
    private void ShowDriverInfoDataDispose(JSONArray jsonDriverInfoArray, final String str_requestCode) throws JSONException {
        // A null array changes nothing. A non-empty one replaces driverDataList and clears the
        // map. An empty one shows a count of 0, clears map and list, and labels the centre button
        // with the no-merchant text.
        if (null != jsonDriverInfoArray) {
            if (jsonDriverInfoArray.length() > 0) {
                driverDataList = new ArrayList<HashMap<String, String>>();
                driverDataList.clear();
                // Mode "2" enables the centre button and clears old overlays before new markers go
                // on the map.
                initDisposeMapOrDriverNumber("" + jsonDriverInfoArray.length(), "个商家", "身边有", "2");

                for (int int_index = 0; int_index < jsonDriverInfoArray.length(); int_index++) {
                    JSONObject jsonDataTwo = jsonDriverInfoArray.getJSONObject(int_index);
                    // getString throws when any listed field is missing, which stops parsing the
                    // rest. is_brand_merchants is the one optional field.
                    String driver_id = jsonDataTwo.getString("driver_id");
                    String headimg = jsonDataTwo.getString("headimg");
                    String name = jsonDataTwo.getString("name");
                    String order_num = jsonDataTwo.getString("order_num");
                    String score = jsonDataTwo.getString("score");
                    String apartkm = jsonDataTwo.getString("apartkm");
                    String company_name = jsonDataTwo.getString("company_name");
                    String is_vip = jsonDataTwo.getString("is_vip");
                    String is_brand_merchants = jsonDataTwo.optString("is_brand_merchants");
                    String url = jsonDataTwo.getString("url");
                    String url_title = jsonDataTwo.getString("url_title");
                    String lontitude = jsonDataTwo.getString("longitude");
                    String latitude = jsonDataTwo.getString("latitude");
                    String third_service = jsonDataTwo.getString("third_service");
                    HashMap<String, String> driver_info = new HashMap<String, String>();
                    driver_info.put("driver_id", driver_id);
                    driver_info.put("headimg", headimg);
                    driver_info.put("name", name);
                    driver_info.put("order_num", order_num);
                    driver_info.put("score", score);
                    driver_info.put("apartkm", apartkm);
                    driver_info.put("company_name", company_name);
                    driver_info.put("longitude", lontitude);
                    driver_info.put("latitude", latitude);
                    driver_info.put("third_service", third_service);
                    driver_info.put("url", url);
                    driver_info.put("url_title", url_title);
                    driver_info.put("is_vip", is_vip);
                    driver_info.put("is_brand_merchants", is_brand_merchants);
                    driverDataList.add(driver_info);
                }

                // Markers are drawn only when neither origin coordinate is 0. The own-location
                // marker goes first, then one marker per merchant as its avatar loads.
                if (mLontitude != 0 && mLatitude != 0) {
                    addLocOverLay(mLontitude, mLatitude);
                    addAllDriverOverLay(mLontitude, mLatitude, str_requestCode);
                }
                // The centre button is set to the one-key state right away, without waiting for
                // the avatar loads.
                HomeDataUtil.initSetDataCenter("一键叫单", "1", new_home_center_fasten_left_rotate, new_home_center_fasten,
                        new_home_center_fasten_right, new_home_center_fasten_left, new_home_center_fasten_left_car,
                        new_home_center_fasten_text, context);
            } else {
                initDisposeMapOrDriverNumber("0", "个商家", "身边有", "2");

                if (mBaiduMap != null) {
                    mBaiduMap.clear();
                }

                if (driverDataList != null) {
                    driverDataList.clear();
                }

                if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
                    HomeDataUtil.initSetDataCenter("附近暂无商家", "2", new_home_center_fasten_left_rotate, new_home_center_fasten,
                            new_home_center_fasten_right, new_home_center_fasten_left, new_home_center_fasten_left_car,
                            new_home_center_fasten_text, context);
                }
            }
        }
    }

    /**
     * 添加自己的定位信息图标
     */
    public void addLocOverLay(double mLontitude, double mLatitude) {
        // zIndex 9 is set only on the own-location marker. Merchant markers use the map's default.
        LatLng point = new LatLng(mLatitude, mLontitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.home_loc);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).zIndex(9);
        mBaiduMap.addOverlay(option); // 给地图添加显示图层
    }

    /**
     * 在百度地图上面添加所有司机在线的信息
     */
    @SuppressWarnings("deprecation")
    public void addAllDriverOverLay(double mLontitude, double mLatitude, String str_requestCode) {
        // Both lists start fresh for each merchant response, so markerList never mixes markers
        // from different responses.
        markerList = new ArrayList<HashMap<String, Marker>>();
        latLngList = new ArrayList<LatLng>();
        // The loop bound is the size of the list HomeDataUtil.removeDuplicateDriver returns, while
        // entries are read from driverDataList by the same index.
        for (int i = 0; i < HomeDataUtil.removeDuplicateDriver(driverDataList).size(); i++) {
            HashMap<String, String> data = driverDataList.get(i);
            LatLng point = new LatLng(Double.valueOf(data.get("latitude")), Double.valueOf(data.get("longitude")));

            latLngList.add(point);
            addDriverOverLay(data, mLontitude, mLatitude, str_requestCode);
        }
    }

    /**
     * 添加司机在地图上面的图层
     */
    public void addDriverOverLay(final HashMap<String, String> data, final double mLontitude, final double mLatitude,
                                 final String str_requestCode) {
        // A marker image is built by inflating a small layout, putting the avatar into it and
        // rendering the view to a bitmap. Image loading is asynchronous, so markers appear one by
        // one.
        final String driver_id = data.get("driver_id");
        final String headimg = data.get("headimg");
        final String company_name = data.get("company_name");
        final String score = data.get("score");
        final String lontitude = data.get("longitude");
        final String latitude = data.get("latitude");
        final LatLng point = new LatLng(Double.valueOf(latitude), Double.valueOf(lontitude));
        final LinearLayout driverInfoWindow = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.video_chat_infowingow, null);
        final CircleImageView iv_info_driver = (CircleImageView) driverInfoWindow.findViewById(R.id.video_chat_avatar);
        imageLoader.loadImage(headimg, new ImageSize(100, 100), options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.i("zxj", "imageloader下载失败");
                iv_info_driver.setBackgroundResource(R.drawable.driver_default);
                Log.d("zz", "data.get(\"is_vip\")" + data.get("is_vip"));

                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(HomeDataUtil.getViewBitmap(driverInfoWindow));
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                Marker marker = (Marker) mBaiduMap.addOverlay(option);
                Log.i("zxj", "添加的图层----" + company_name);
                HashMap<String, Marker> markers = new HashMap<String, Marker>();
                markers.put(driver_id, marker);

                markerList.add(markers);
                // Once every merchant has a marker and the code is "2", the map is fitted around
                // them. Cancelled loads add no marker, so this count can stay short.
                if (markerList.size() == driverDataList.size() && "2".equals(str_requestCode)) {
                    setMapZoom(mLontitude, mLatitude);
                    Log.i("zxj", "图层加载完毕a");
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Log.i("zxj", "imageloader下载成功");
                iv_info_driver.setImageBitmap(loadedImage);

                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(HomeDataUtil.getViewBitmap(driverInfoWindow));
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);

                Marker marker = (Marker) mBaiduMap.addOverlay(option);
                Log.i("zxj", "添加的图层----" + company_name);
                HashMap<String, Marker> markers = new HashMap<String, Marker>();
                markers.put(driver_id, marker);
                markerList.add(markers);
                if (markerList.size() == driverDataList.size() && "2".equals(str_requestCode)) {
                    setMapZoom(mLontitude, mLatitude);
                    Log.i("zxj", "图层加载完毕b");
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * 需要显示司机图层的时候，让地图显示当前司机所在的范围
     */
    public void setMapZoom(double mLontitude, double mLatitude) {
        // Finds the merchant farthest from the origin using DistanceUtil. If every distance is 0,
        // pos stays at index 0.
        double max = 0;
        int pos = 0;
        Log.i("zxj", "latLngList---" + latLngList.size());
        if (latLngList.size() > 0) {
            LatLng llFrom = new LatLng(mLatitude, mLontitude);
            for (int i = 0; i < latLngList.size(); i++) {
                double mRemoteDistance = DistanceUtil.getDistance(llFrom, latLngList.get(i));
                if (mRemoteDistance > max) {
                    Log.i("zxj", "mRemoteDistance---max:" + i + mRemoteDistance);
                    max = mRemoteDistance;
                    pos = i;
                }
            }
            Log.i("zxj", "max" + pos);
            LatLng llTo = latLngList.get(pos);
            // 以自己的位置为中心，取最远司机的对称点
            LatLng llFrom1 = new LatLng(mLatitude * 2 - llTo.latitude, mLontitude * 2 - llTo.longitude);
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(llFrom1)
                    .include(llTo).build());
            if (mBaiduMap != null) {
                mBaiduMap.setMapStatus(status);
            }
        }
    }

    /**
     * 请求完附近的司机之后,获取网络信息,然后判断是否有数据更具实际情况进行处理,点击附近,什么都不会请求只是显示想要的司机了,因为那时候数据已经存在
     */
    private void initDisposeMapOrDriverNumber(String str_number, String str_businessman, String str_nearBy, String requestCode) {
        // Sets the three label texts. Mode "1" disables the centre button and any other value
        // enables it. Every call clears all map overlays, including the own-location marker.
        new_home_locatin_text_right.setText(str_businessman);
        new_home_locatin_text_center.setText(str_number + "");
        new_home_locatin_text_left.setText(str_nearBy);
        if ("1".equals(requestCode)) {
            new_home_center_fasten.setClickable(false);
        } else {
            new_home_center_fasten.setClickable(true);
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }

    }

    /**
     * Left empty: listeners are wired in initView and initData instead.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    public void setListViewPos(int pos) {
        // Uses the midpoint of the narrowest and widest item widths as the step. The target is
        // step × pos, kept within 0 to step × item count, then divided by 1.5. Widths from 100 to
        // 140 give step 120, so pos 3 scrolls to 240.
        List<Integer> widthList = NearBySouAdapterTwoOrThree.getItemWidthList();
        // With no recorded item widths there is nothing to measure, so no scroll happens.
        if (widthList.size() > 0) {
            int Minwidth = widthList.get(0);
            int Maxwidth = widthList.get(0);

            for (int i = 0; i < widthList.size(); i++) {
                if (widthList.get(i) < Minwidth) {
                    Minwidth = widthList.get(i);
                }
                if (widthList.get(i) > Maxwidth) {
                    Maxwidth = widthList.get(i);
                }
            }

            int averageWidth = (Minwidth + Maxwidth) / 2;

            int to_pos = averageWidth * pos;
            int margin_width = averageWidth * serviceItems_three.size();

            if (to_pos <= 0) {
                to_pos = 0;
            }

            if (to_pos > margin_width) {
                to_pos = margin_width;
            }

            lv_service_three.scrollTo((int) (to_pos / 1.5));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Baidu MapView needs the host's onResume, onPause and onDestroy forwarded, which
        // these overrides do.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates when the screen leaves view, which also resets is_Repeat to "1".
        stopLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }

    }

    public void startLocation() {
        if (null != baduduManager) {
            // is_Repeat is set before start, so the fix that follows takes the
            // refresh-current-item branch. Does nothing when startBaidu has not built the client.
            is_Repeat = "2";
            baduduManager.start();
        }
    }

    public void stopLocation() {
        if (null != baduduManager) {
            // Resetting is_Repeat means the next fix reloads the full list unless startLocation
            // runs again first.
            is_Repeat = "1";
            baduduManager.stop();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Animates the map to the geocoded point and shows its address in the title.
        MapStatusUpdate startstatus = MapStatusUpdateFactory.newLatLng(result.getLocation());
        mBaiduMap.animateMapStatus(startstatus);
        hUserAddress = result.getAddress();
        specia_thirh_city_name.setText(hUserAddress);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error shows a toast and leaves the address unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(context, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        } else {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));

            List<PoiInfo> poiInfos = result.getPoiList();

            if (poiInfos != null) {
                // Uses the second nearby place's name when there are at least two, otherwise the
                // first. For example, places [A, B, C] give B. With no places the earlier
                // hUserAddress stays.
                if (poiInfos.size() > 1) {
                    PoiInfo poiInfo = poiInfos.get(1);
                    hUserAddress = poiInfo.name;
                    Log.d(ParentHttp.TAG, "poiInfos()" + poiInfo.name);
                } else if (poiInfos.size() > 0) {
                    PoiInfo poiInfo = poiInfos.get(0);
                    hUserAddress = poiInfo.name;
                    Log.d(ParentHttp.TAG, "poiInfos()" + poiInfo.name);
                }
            }

            ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();   // 获取反向地理编码结果
            // The long address joins city, district, street and street number and is saved as the
            // real address. The short place name is stored separately and shown in the title and
            // the origin field.
            String detailsAddress = addressDetail.city + addressDetail.district + addressDetail.street + addressDetail.streetNumber;
            guideEntity.setRealAddress(detailsAddress);
            guideEntity.SethUserAddress(hUserAddress);
            specia_thirh_city_name.setText(hUserAddress);
            quavanor_go_edit_origin.setText(hUserAddress);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_CITY:// 选择城市地址成功之后,把数据赋值给变量;
                // Accepted only with result code 2 and data. The new origin replaces city,
                // coordinates and address, the current item is refreshed there, and the map is
                // recentred at zoom 14.
                if (resultCode == 2 && data != null) {
                    city = data.getStringExtra("cityName");
                    // parseDouble throws when the picker returns a missing or non-numeric
                    // coordinate.
                    mLontitude = Double.parseDouble(data.getStringExtra("lng"));
                    mLatitude = Double.parseDouble(data.getStringExtra("lat"));
                    hUserAddress = data.getStringExtra("address");
                    center = new LatLng(mLatitude, mLontitude);
                    specia_thirh_city_name.setText(hUserAddress);
                    quavanor_go_edit_origin.setText(hUserAddress);
                    clickItemRequesthttp(position_three);
                    MapStatus mMapStatus = new MapStatus.Builder().target(center).zoom(14).build();
                    // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mMapStatusUpdate);// 改变地图状态
                }
                break;
            case OTHER_SELECT_ORDER:
                // Result code 2 fills the contact and the SMS flag that sendOrder sends.
                if (resultCode == 2) {
                    getOtherName = data.getStringExtra("name");
                    getOtherPhone = data.getStringExtra("phone");
                    isInform = data.getBooleanExtra("isInform", false);
                }
                break;

            case CHOOSE_CITY_ENDPOINT:// 选择终点地址成功之后,把数据赋值给变量;
                // Any result code with data is accepted here. Without data, the method returns and
                // the endpoint stays unchanged.
                if (data == null) {
                    return;
                }
                mEndpointmLontitude = Double.parseDouble(data.getStringExtra("lng"));
                mEndpointLatitude = Double.parseDouble(data.getStringExtra("lat"));
                mEndAddress = data.getStringExtra("address");
                // Showing the send panel and hiding the one-key button moves the errand flow to
                // pricing. getQuavaNorGoPtice then posts the new endpoint.
                quavanor_go_all_send_linear.setVisibility(View.VISIBLE);
                new_home_center_fasten.setVisibility(View.GONE);
                quavanor_go_edit_endpoint.setText(mEndAddress);
                getQuavaNorGoPtice();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}

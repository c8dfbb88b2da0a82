/*
 * Builds a new-order screen. It locates the user with the Baidu location client, centers a Baidu
 * map on that position or on a saved address, marks the spot, and posts a nearby-provider query
 * whose JSON reply places avatar markers on the map. The user can pick a service address through a
 * child activity, choose a booking time from three wheels in a bottom popup, and, for immediate
 * orders only, toggle the provider-choice flag. Three submit paths share sendOrder: booking and
 * phone orders first pass through a contacts-permission step, and a video order first needs camera
 * permission, a signature request and an IM login before isOptional posts it. Every network reply
 * arrives in handleResult, which dispatches by request code, and a 1106 error on submit opens a
 * dialog that leads to the order list.
 */
package com.prirolix.sousoustore.newhome.searchactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.SuccessfulAppointmentActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsCancleActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.SendOrderActivity;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.ServiceAddressActivity;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.http.params.MapHomeProductHttp;
import com.prirolix.sousoustore.http.params.NewSendOrderHttp;
import com.prirolix.sousoustore.model.MapHomeProductModel;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.testwheel.HourAdapter;
import com.prirolix.sousoustore.view.testwheel.MinuteAdapter;
import com.prirolix.sousoustore.view.testwheel.OnWheelChangedListener;
import com.prirolix.sousoustore.view.testwheel.ProvinceAdapter;
import com.prirolix.sousoustore.view.testwheel.WheelViewTest;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建订单
 */
public class NewOrderSheetActivity extends BaseNewSuperActivity implements OnGetGeoCoderResultListener,LoginView,OnWheelChangedListener {
    /**
     * Request code for the address picker. onActivityResult matches on it to read the returned
     * coordinates and address strings.
     */
    private static final int SELECTADDRESSCODE = 0;
    /**
     * Values from the launching Intent, read in setLayoutResouceId. item becomes the title and the
     * order's voice text, and type is sent as the service key in both the nearby query and the
     * order post. avatar_url and tag_url drive the banner.
     */
    private String avatar_url, tag_url, type, item;
    private TextView order_sheet_tltle,our_select_text;
    private ImageView banner_video_iv, order_sheet_finish_icon, order_sheet_state;
    private RelativeLayout banner_video_rl, order_sheet_yuyue, order_sheet_gps_rl, order_sheet_phone, order_sheet_video,
            order_sheet_time_rl;

    private MapView order_sheet_mapview;
    private TextView order_sheet_address, order_sheet_time_text, order_sheet_gps_text, is_dangqian;
    private BaiduMap mBaiduMap;
    private GeoCoder mSearch = null;
    /**
     * Coordinates sent with every order. The location callback fills them and a picked address
     * overwrites them; if both are exactly 0, parameterIsEmpty refuses the order.
     */
    private double mLatitude, mLontitude;
    /**
     * Sent as is_optional. It becomes "1" when the state icon is toggled on for an immediate order
     * and "0" otherwise; confirming a booking time resets it to "0".
     */
    private String is_optional = "0";
    private LinearLayout order_sheet_main_view;
    /**
     * details_address is posted as the order address when it is non-empty. callback_address is the
     * shown street line and serves as the fallback when details_address is empty.
     */
    private String details_address = "", callback_address = "";
    /**
     * Holds "0" or "1". Each submit path sets it just before calling sendOrder, and the order
     * reply forwards it to SendOrderActivity.
     */
    private String order_type = "";
    /**
     * Set true on the video path and false on the booking and phone paths.
     */
    private boolean isVideo = false;
    /**
     * order_status is stored from a 1106 reply. AddressStr_detials keeps the previous
     * callback_address each time parameterIsEmpty re-reads the shown text.
     */
    private String order_status, AddressStr_detials = "";

    /**
     * Created once in startBaidu, stopped after the first valid fix, and unregistered in
     * onDestroy.
     */
    private LocationClient baduduManager;
    /**
     * Created on first use by unfinishedOrder and reused afterwards.
     */
    public Dialog noDialog;
    private LoginHelper mLoginHelper;
    /**
     * A new popup is built each time the time row is clicked.
     */
    private PopupWindow mPopupWindow;
    private View set_time_bottom_view;

    // 日期的WheelView控件
    private WheelViewTest dayView;
    // 小时的WheelView控件
    private WheelViewTest hourView;
    // 分钟的WheelView控件
    private WheelViewTest minuteView;


    /**
     * Backing lists for the wheel adapters. Adapters read rows by index, so each change is
     * followed by either a new adapter or a notify call.
     */
    private List<String> dayDatas = new ArrayList<String>();
    private List<String> hourDatas = new ArrayList<String>();
    private List<String> minuteDatas = new ArrayList<String>();

    private HourAdapter hourAdapter;
    private MinuteAdapter minuteAdapter;
    private ProvinceAdapter dayAdapter;

    /**
     * Current wheel selections. mCurrentHour holds "现在" or an hour number with the 点 suffix
     * stripped, and mCurrentMinute holds a two-digit minute without 分.
     */
    private String mCurrentDay;
    private String mCurrentHour;
    private String mCurrentMinute;
    private final int TEXTSIZE = 19;
    private TextView btn_myinfo_sure, btn_myinfo_cancel;

    /**
     * Snapshot taken once in initData. Both today's hour list and the booked date are computed
     * from it, not from the time at confirmation.
     */
    private Calendar calendar;
    /**
     * selectDate and selectTime are joined with a space into the booking time, but only when
     * sendOrder gets a nonzero flag.
     */
    private String selectTime;
    private String selectDate;

    public TextView tvDialogContent;
    public Button btnDialogOk;
    public Button btnDialogCancel;
    /**
     * True once a specific hour is confirmed. It blocks the is_optional toggle and selects the
     * booking branch in isOptional and in the order reply.
     */
    private boolean is_yuyue = false;


    @Override
    protected int setLayoutResouceId() {
        // Reads the four launch extras as a side effect of supplying the layout id.
        Intent intent = getIntent();
        avatar_url = intent.getStringExtra("avatar_url");
        tag_url = intent.getStringExtra("tag_url");
        type = intent.getStringExtra("type");
        item = intent.getStringExtra("item");
        return R.layout.activity_order_sheet;
    }

    @Override
    protected void initListener() {
        // Every registered view routes to this activity's onClick, which switches on the view id.
        banner_video_iv.setOnClickListener(this);
        order_sheet_yuyue.setOnClickListener(this);
        order_sheet_main_view.setOnClickListener(this);
        order_sheet_finish_icon.setOnClickListener(this);
        order_sheet_gps_rl.setOnClickListener(this);
        order_sheet_time_rl.setOnClickListener(this);
        order_sheet_phone.setOnClickListener(this);
        order_sheet_video.setOnClickListener(this);
        order_sheet_state.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts location first. The listener later centers the map, posts the nearby query and
        // stops the updates.
        startBaidu();
        order_sheet_tltle.setText(item);
        // The banner is shown only when both URLs are present, so a click on it always has a
        // tag_url to read.
        if (!TextUtils.isEmpty(avatar_url) && !TextUtils.isEmpty(tag_url)) {
            banner_video_rl.setVisibility(View.VISIBLE);
            imageLoader.displayImage(avatar_url, banner_video_iv, options);
        } else {
            banner_video_rl.setVisibility(View.GONE);
        }
        calendar = Calendar.getInstance();
        // Default booking date. It is replaced when a specific hour is confirmed in the popup.
        selectDate = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    protected void initView() {
        // The geocoder has to exist before any location fix or picked address arrives, because
        // both of those paths call reverseGeoCode on it.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        our_select_text = (TextView) $(R.id.our_select_text);
        banner_video_iv = (ImageView) $(R.id.banner_video_iv);
        set_time_bottom_view = $(R.id.set_time_bottom_view);
        order_sheet_yuyue = (RelativeLayout) $(R.id.order_sheet_yuyue);
        is_dangqian = (TextView) $(R.id.is_dangqian);
        order_sheet_address = (TextView) $(R.id.order_sheet_address);
        order_sheet_tltle = (TextView) $(R.id.order_sheet_tltle);
        order_sheet_time_text = (TextView) $(R.id.order_sheet_time_text);
        banner_video_rl = (RelativeLayout) $(R.id.banner_video_rl);
        order_sheet_main_view = (LinearLayout) $(R.id.order_sheet_main_view);
        order_sheet_finish_icon = (ImageView) $(R.id.order_sheet_finish_icon);
        order_sheet_mapview = (MapView) $(R.id.order_sheet_mapview);
        order_sheet_gps_rl = (RelativeLayout) $(R.id.order_sheet_gps_rl);
        order_sheet_time_rl = (RelativeLayout) $(R.id.order_sheet_time_rl);
        order_sheet_phone = (RelativeLayout) $(R.id.order_sheet_phone);
        order_sheet_video = (RelativeLayout) $(R.id.order_sheet_video);
        order_sheet_state = (ImageView) $(R.id.order_sheet_state);

        order_sheet_gps_text = (TextView) $(R.id.order_sheet_gps_text);

        order_sheet_state.setImageResource(R.drawable.uninform_person);
        // Restores the address saved by an earlier pick, so the screen shows it before any
        // location fix arrives.
        callback_address = guideEntity.GethUserAddress();
        details_address = guideEntity.GetRealDetialsAddress();
        order_sheet_gps_text.setText(callback_address);
        order_sheet_address.setText(details_address);

        // Hides the map view's second child only when that child is an ImageView; the instanceof
        // check leaves other kinds of child visible.
        View child = order_sheet_mapview.getChildAt(1);
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap = order_sheet_mapview.getMap();
        mBaiduMap.getUiSettings().setCompassEnabled(false); //设置是否显示指南针
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false); //设置是否支持旋转手势
        order_sheet_mapview.showScaleControl(false); //控制比例尺
        order_sheet_mapview.showZoomControls(false); //控制缩放控件
    }

    /**
     * Builds a fresh popup with day, hour and minute wheels, a dimming view behind it, and confirm
     * and cancel buttons. Its dismiss listener hides the dim view and empties the lists, so the
     * next build starts from empty lists.
     */
    public void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_locationchoose, null);
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.popup_locationchoose_bottom);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                set_time_bottom_view.setVisibility(View.GONE);
                clearList();
            }
        });

        dayView = (WheelViewTest) contentView.findViewById(R.id.provinceView);
        hourView = (WheelViewTest) contentView.findViewById(R.id.cityView);
        minuteView = (WheelViewTest) contentView.findViewById(R.id.districtView);
        dayView.addChangingListener(this);
        hourView.addChangingListener(this);
        minuteView.addChangingListener(this);

        // Shown while the popup is up, and hidden again by the dismiss listener.
        set_time_bottom_view.setVisibility(View.VISIBLE);
        btn_myinfo_sure = (TextView) contentView.findViewById(R.id.btn_myinfo_sure);
        btn_myinfo_cancel = (TextView) contentView.findViewById(R.id.btn_myinfo_cancel);
        btn_myinfo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                clearList();
            }
        });
        btn_myinfo_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //管理页面显示
                int dayOffset = 0;
                // Choosing "现在" turns the order into an immediate order and shows the phone and
                // video buttons. Any real hour turns it into a booking, and only the booking
                // button is shown.
                if (!mCurrentHour.equals("现在")) {
                    if (mCurrentDay.equals("今天")) {
                        dayOffset = 0;
                    } else if (mCurrentDay.equals("明天")) {
                        dayOffset = 1;
                    } else if (mCurrentDay.equals("后天")) {
                        dayOffset = 2;
                    }
                    // 按日历累加天数，跨月、跨年时日期正确
                    Calendar selectDay = (Calendar) calendar.clone();
                    selectDay.add(Calendar.DATE, dayOffset);
                    // Calendar months start at 0, hence the +1. Adding days through the clone
                    // rolls over correctly: the last day of a month plus 2 days gives day 2 of the
                    // next month.
                    int month = (selectDay.get(Calendar.MONTH) + 1);
                    selectDate = selectDay.get(Calendar.YEAR) + "-" + month + "-" + selectDay.get(Calendar.DATE);
                    // Joins hour and minute with a colon; for example, hour 9 and minute 30 give
                    // "9:30".
                    selectTime = mCurrentHour + ":" + mCurrentMinute;
                    order_sheet_time_text.setText(" " + mCurrentDay + " " + mCurrentHour + ":" + mCurrentMinute);
                    mPopupWindow.dismiss();

                    order_sheet_yuyue.setVisibility(View.VISIBLE);
                    order_sheet_phone.setVisibility(View.GONE);
                    order_sheet_video.setVisibility(View.GONE);
                    is_yuyue = true;
                    our_select_text.setTextColor(Color.parseColor("#999999"));
                    order_sheet_state.setImageResource(R.drawable.uninform_person);
                    // A booked order cannot choose its provider, so the toggle and its icon are
                    // reset.
                    is_optional = "0";
                } else {
                    order_sheet_yuyue.setVisibility(View.GONE);
                    order_sheet_phone.setVisibility(View.VISIBLE);
                    order_sheet_video.setVisibility(View.VISIBLE);
                    is_yuyue = false;
                    our_select_text.setTextColor(Color.parseColor("#333333"));
                    order_sheet_time_text.setText(" 现在叫单");
                    mPopupWindow.dismiss();
                }
                // Also emptied after confirming, because the popup is rebuilt from scratch on the
                // next open.
                clearList();
            }
        });
        // 设置可见条目数量
        dayView.setVisibleItems(3);
        hourView.setVisibleItems(3);
        minuteView.setVisibleItems(3);

        initpopData();
    }

    /**
     * initpopData appends to these lists, so they must be empty whenever the popup is rebuilt;
     * the popup's dismiss listener calls clearList. The adapter for minutes has to exist
     * before updateMinutes(false) runs, because that branch calls
     * minuteAdapter.notifyDataChangedEvent() instead of creating one.
     */
    private void initpopData() {
        dayDatas.add("今天");
        dayDatas.add("明天");
        dayDatas.add("后天");
        // "今天" is selected first, which is why the hour list starts with "现在" and the minute list
        // starts empty.
        mCurrentDay = dayDatas.get(0);

        dayAdapter = new ProvinceAdapter(this, dayDatas);
        dayAdapter.setTextSize(TEXTSIZE);
        dayView.setViewAdapter(dayAdapter);

        minuteAdapter = new MinuteAdapter(this, minuteDatas);
        updateHours(true);
        updateMinutes(false);
    }

    /**
     * With true, the list is "现在" followed by each whole hour after the snapshot hour; with false,
     * it is 0 to 23. For example, a 21:15 snapshot gives 现在, 22点, 23点, and at hour 23 only "现在"
     * remains. A new adapter is built each time, and the wheel is reset to its first row, whose
     * value becomes mCurrentHour.
     */
    private void updateHours(boolean b) {
        hourDatas.clear();
        if (b) {
            hourDatas.add("现在");
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            for (int i = hourOfDay + 1; i < 24; i++) {
                hourDatas.add(i + "点");
            }
        } else {
            for (int i = 0; i < 24; i++) {
                hourDatas.add(i + "点");
            }
        }
        hourAdapter = new HourAdapter(this, hourDatas);
        hourAdapter.setTextSize(TEXTSIZE);
        hourView.setViewAdapter(hourAdapter);
        hourView.setCurrentItem(0);
        // The 点 suffix is stripped so the value can be joined into "H:MM". "现在" has no suffix and
        // stays as it is, which lets the confirm button test for it.
        mCurrentHour = hourDatas.get(0).replace("点", "");
    }

    /**
     * Minutes come in 10-minute steps. false empties the minute wheel, which is used while "现在" is
     * selected. mCurrentMinute keeps its old value in that case, but the "现在" confirm path never
     * reads it.
     */
    private void updateMinutes(boolean b) {
        if (b) {
            minuteDatas.clear();
            minuteDatas.add("00分");
            minuteDatas.add("10分");
            minuteDatas.add("20分");
            minuteDatas.add("30分");
            minuteDatas.add("40分");
            minuteDatas.add("50分");
            // A new adapter is created over the refilled list, replacing the empty-list adapter
            // from initpopData.
            minuteAdapter = new MinuteAdapter(this, minuteDatas);
            minuteAdapter.setTextSize(TEXTSIZE);
            minuteView.setViewAdapter(minuteAdapter);
            mCurrentMinute = minuteDatas.get(0).replace("分", "");
            minuteView.setCurrentItem(0);
        } else {
            minuteDatas.clear();
            // Reuses the existing adapter, so clearing the list and notifying it empties the
            // wheel.
            minuteAdapter.notifyDataChangedEvent();
        }
    }

    /**
     * Empties all three backing lists. Cancel, confirm and dismiss all call it, so it can run more
     * than once for one popup.
     */
    private void clearList() {
        dayDatas.clear();
        hourDatas.clear();
        minuteDatas.clear();
    }

    @Override
    public void onChanged(WheelViewTest wheel, int oldValue, int newValue) {
        if (wheel == dayView) {
            mCurrentDay = dayDatas.get(newValue);
            if (mCurrentDay.equals("今天")) {
                updateHours(true);
                updateMinutes(false);
            } else {
                updateHours(false);
                updateMinutes(true);
            }
        }
        if (wheel == hourView) {
            // newValue indexes the list the hour adapter was built from, so the list and the
            // adapter must stay in step.
            mCurrentHour = hourDatas.get(newValue).replace("点", "");
            if (mCurrentHour.equals("现在")) {
                updateMinutes(false);
            } else {
                updateMinutes(true);
            }
        }
        if (wheel == minuteView) {
            mCurrentMinute = minuteDatas.get(newValue).replace("分", "");
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when DensityUtil reports a fast repeat tap. This check applies to every
        // button here, including the submit buttons.
        if (DensityUtil.isFastDoubleClickSendorder()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.order_sheet_finish_icon:
                finish();
                break;
            // Phone and booking orders both require login and then pass through the
            // contacts-permission step. That step continues in getVIewIdClick with the same view
            // id.
            case R.id.order_sheet_phone:
                if (infoEntity.getIsLogin()) {
                    getContactsPermissions(v.getId());
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // A video order requires login, then camera permission, a signature and an IM login
            // before the order is posted.
            case R.id.order_sheet_video:
                if (infoEntity.getIsLogin()) {
                    getPermissionCamear();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.order_sheet_state:
                // The toggle works only for immediate orders. It flips is_optional between "0" and
                // "1" and swaps the icon to match.
                if (is_yuyue) {
                    Toast.makeText(this, "预约订单不可以自己挑选商家", Toast.LENGTH_SHORT).show();
                } else {
                    if (is_optional.equals("0")) {
                        order_sheet_state.setImageResource(R.drawable.inform_person);
                        is_optional = "1";
                    } else {
                        order_sheet_state.setImageResource(R.drawable.uninform_person);
                        is_optional = "0";
                    }
                }
                break;
            case R.id.banner_video_iv:
                // An .mp4 link opens through ACTION_VIEW in an external viewer; any other link
                // loads in the in-app web view with a fixed title.
                if (tag_url.endsWith(".mp4")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tag_url));
                    startActivity(intent);
                } else {
                    intent = new Intent(this, WebviewPublic.class);
                    intent.putExtra("url", tag_url);
                    intent.putExtra("title", "活动");
                    startActivity(intent);
                }
                break;
            case R.id.order_sheet_yuyue:
                if (infoEntity.getIsLogin()) {
                    getContactsPermissions(v.getId());
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.order_sheet_gps_rl:
                if (infoEntity.getIsLogin()) {
                    // Passes the current address and coordinates so the picker can start from
                    // them.
                    intent = new Intent(context, ServiceAddressActivity.class);
                    intent.putExtra("address", callback_address);
                    intent.putExtra("details_address", details_address);
                    intent.putExtra("longitude", mLontitude);
                    intent.putExtra("latitude", mLatitude);
                    // onActivityResult handles SELECTADDRESSCODE.
                    startActivityForResult(intent, SELECTADDRESSCODE);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.order_sheet_time_rl:
                // The popup is rebuilt on every open, so its lists and selections always start
                // from today.
                initPopupWindow();
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    // 配置定位参数
    private void startBaidu() {
        // The client is created and configured only once; later calls just restart it. It reports
        // every 10 seconds in bd09ll coordinates, with address text, until the listener stops it.
        if (baduduManager == null) {
            baduduManager = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置高精度
            option.setCoorType("bd09ll");        //设置坐标类型
            option.setScanSpan(10000);            //扫描间隔(毫秒)
            option.setIsNeedAddress(true);        //返回当前位置对应的地址信息
            baduduManager.setLocOption(option);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        baduduManager.start();
    }

    // 定位监听
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            StringBuffer sb = new StringBuffer(256);
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(bdLocation.getAddrStr());
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append(bdLocation.getAddrStr());
            }
            mLatitude = bdLocation.getLatitude();
            mLontitude = bdLocation.getLongitude();
            if (bdLocation.getAddrStr() == null) {
                callback_address = "";

            } else {
                // Keeps the address text from its third character onward; for example, a
                // 10-character string leaves 8 characters.
                callback_address = bdLocation.getAddrStr().substring(2, bdLocation.getAddrStr().length());
            }

            if (DataUtils.isLongitudeAndLatitude(String.valueOf(mLontitude), String.valueOf(mLatitude))) {
                LatLng point;
                // A previously saved pick takes priority over the fix. Its coordinates replace
                // mLatitude and mLontitude, so the nearby query and later orders use the saved
                // point.
                if (guideEntity.GetRelLatitude() != null && guideEntity.GetRelLongitude() != null) {
                    mLatitude = Double.parseDouble(guideEntity.GetRelLatitude());
                    mLontitude = Double.parseDouble(guideEntity.GetRelLongitude());
                    point = new LatLng(mLatitude, mLontitude);
                } else {
                    // Without a saved point, the map centers 0.00063 degrees south of the fix. The
                    // marker call below subtracts 0.00055 from latitude in both branches.
                    point = new LatLng(mLatitude - 0.00063, mLontitude);
                }

                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point));
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(18.0f).build());
                mBaiduMap.setMapStatus(u);
                addLocOverLay(mLontitude, mLatitude - 0.00055);
                getProductList();
                // Stopping after the first valid fix keeps the map from re-centering and
                // re-querying every 10 seconds.
                stopLocation();
            } else {
                // An invalid fix leaves the client running, so the next update tries again.
                cToast.toastShow(context, "定位失败,请重新定位");
            }
        }
    };

    // 停止定位
    public void stopLocation() {
        if (baduduManager != null) {
            baduduManager.stop();
        }
    }

    /**
     * Parameters come as longitude then latitude, while LatLng takes latitude first, so callers
     * must pass them in this order.
     */
    public void addLocOverLay(double mLontitude, double mLatitude) {
// 定义Maker坐标点
        LatLng point = new LatLng(mLatitude, mLontitude);
// 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_home_center_icon);
// 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point)
                .icon(bitmap).zIndex(9);
// 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    private void getProductList() {
        // Posts the current coordinates, a radius of 2000, map level 18 and the service type. The
        // reply reaches handleResult under MAP_HOME_PRODUCT_LIST.
        MapHomeProductHttp productHttp = new MapHomeProductHttp("https://www.store.example/Frontserver/Indexmap/index_driver", NewOrderSheetActivity.this, RequestCode.MAP_HOME_PRODUCT_LIST, this);
        productHttp.setLatitude(mLatitude + "");
        productHttp.setLongitude(mLontitude + "");
        productHttp.setRadius_distance("2000");
        productHttp.setMap_level("18");
        productHttp.setDriver_service(type);
        productHttp.post();
    }

    private void parseProduct(String result) {
        // Reads data.driver_info and adds one avatar marker per entry; a missing array adds none.
        // A missing data object throws JSONException, which is printed, and no markers are added.
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            dataObject.optString("nearby_user");
            JSONArray drivarray = dataObject.optJSONArray("driver_info");
            for (int i = 0; drivarray != null && i < drivarray.length(); i++) {
                MapHomeProductModel listmodel = new MapHomeProductModel();
                JSONObject object = drivarray.getJSONObject(i);
                String latitude = object.optString("latitude");
                String longitude = object.optString("longitude");

                listmodel.driver_id = object.optString("driver_id");
                listmodel.avatar = object.optString("avatar");
                listmodel.distance = object.optString("distance");
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("driver_id", listmodel.driver_id);
                hashMap.put("headimg", listmodel.avatar);
                hashMap.put("company_name", "哈哈");
                hashMap.put("score", "哈哈");
                hashMap.put("longitude", longitude);
                hashMap.put("latitude", latitude);
                // addDriverOverLay takes the marker position from the latitude and longitude
                // strings in the map.
                addDriverOverLay(hashMap, Double.parseDouble(longitude), Double.parseDouble(latitude), "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void SignDispose(String result) {
        // Stores the user id (phone plus "ss") and the signature in MySelfInfo. It calls imLogin
        // only when no IM user is logged in yet; otherwise it continues with loginSucc directly. A
        // successful imLogin reaches loginSucc through the LoginView callback.
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            String strSigNature = dataObject.optString("SigNature");
            MySelfInfo.getInstance().getCache(getApplicationContext());
            // Kept in a field so onDestroy can release it.
            mLoginHelper = new LoginHelper(this, this);
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");
            MySelfInfo.getInstance().setUserSig(strSigNature);
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                mLoginHelper.imLogin(infoEntity.getUserPhone() + "ss", strSigNature);
            } else {
                loginSucc();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginSucc() {
        if (null != mDialog) {
            mDialog.cancel();
        }
        isOptional();
    }


    /**
     * 视频叫单：校验地址后下单
     */
    private void isOptional() {
        if (null != mDialog) {
            mDialog.cancel();
        }
        isVideo = true;
        boolean is_order = parameterIsEmpty();
        if (is_order) {
            // A confirmed booking time gives order_type "0", otherwise "1". Flag 0 still sends an
            // empty booking time either way.
            if (is_yuyue) {
                order_type = "0";
            } else {
                order_type = "1";
            }
            sendOrder(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECTADDRESSCODE:
                if (null != data) {
                    mLontitude = data.getDoubleExtra("lng", 0);
                    mLatitude = data.getDoubleExtra("lat", 0);
                    callback_address = data.getStringExtra("address");
                    details_address = data.getStringExtra("details_address");
                }
                if (!TextUtils.isEmpty(callback_address) && !TextUtils.isEmpty(details_address)) {
                    guideEntity.SethUserAddress(callback_address);
                    guideEntity.SetRealDetialsAddress(details_address);
                    guideEntity.SetRelLatitude(mLatitude + "");
                    guideEntity.SetRelLongitude(mLontitude + "");
                    LatLng point = new LatLng(mLatitude, mLontitude);
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point));
                    MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(18.0f).build());
                    mBaiduMap.setMapStatus(u);
                    // Clearing removes the earlier location marker and provider avatars before the
                    // new set is drawn.
                    mBaiduMap.clear();

                    addLocOverLay(mLontitude, mLatitude);
                    getProductList();
                    order_sheet_gps_text.setText(callback_address);

                    // When the strings match, shows the "current" label and uses the shorter
                    // limits 10 and 13; otherwise it hides the label and uses 13 and 16.
                    if (details_address.equals(guideEntity.GetRealDetialsAddress())) {
                        is_dangqian.setVisibility(View.VISIBLE);
                        setAddrStr(10, 13);
                    } else {
                        is_dangqian.setVisibility(View.GONE);
                        setAddrStr(13, 16);
                    }
                }
                break;
        }
    }

    /**
     * Shortens details_address with an ellipsis, using length1 on screens up to 1080 px wide and
     * length2 on wider ones. For example, a limit of 10 with a 12-character address shows its
     * first 9 characters plus "...", while a 9-character address is shown whole.
     */
    private void setAddrStr(int length1, int length2) {
        int screenWidth = DensityUtil.getScreenWidth(context);
        if (screenWidth <= 1080) {
            if (details_address.length() >= length1) {
                order_sheet_address.setText(details_address.substring(0, length1 - 1) + "...");
            } else {
                order_sheet_address.setText(details_address);
            }
        } else {
            if (details_address.length() >= length2) {
                order_sheet_address.setText(details_address.substring(0, length2 - 1) + "...");
            } else {
                order_sheet_address.setText(details_address);
            }
        }
    }


    /**
     * 下单接口，phone_id 为设备唯一id，预约订单时传递预约时间，叫单订单传空
     *
     * @param flag 0 为叫单，其它为预约
     */
    protected void sendOrder(int flag) {
        // The progress dialog is cancelled by SendOrderDataDispose or handleFailure.
        mDialog.show();
        NewSendOrderHttp sendorderhttp = new NewSendOrderHttp("https://www.store.example/Frontserver/Orderinfo/send_order", this, RequestCode.Sendorder, this);
        sendorderhttp.setVoiceret(item);
        sendorderhttp.setKey(type);
        sendorderhttp.setLongitude(mLontitude + "");
        sendorderhttp.setLatitude(mLatitude + "");
        if (!TextUtils.isEmpty(details_address)) {
            sendorderhttp.setAddress(details_address);
        } else {
            sendorderhttp.setAddress(callback_address);
        }
        sendorderhttp.setIs_optional(is_optional);
        sendorderhttp.setOrder_type(order_type);
        sendorderhttp.setPhone_id(HomeDataUtil.setUniqueId());
        sendorderhttp.setRemark("");
        // The saved pick's coordinates are sent alongside the current ones.
        sendorderhttp.setRel_latitude(guideEntity.GetRelLatitude());
        sendorderhttp.setRel_longitude(guideEntity.GetRelLongitude());

        // With a nonzero flag, ytime is selectDate, a space, then selectTime; for example, a
        // year-month-day date with "14:30" gives "Y-M-D 14:30".
        if (flag == 0) {
            sendorderhttp.setYtime("");
        } else {
            sendorderhttp.setYtime(selectDate + " " + selectTime);
        }
        sendorderhttp.post();
    }

    private void SendOrderDataDispose(String result) {
        // An empty error field means success. The order id is saved, then an immediate order opens
        // the waiting screen with the recommended time, while a booking opens the confirmation
        // screen and closes this one. Error "1106" shows the unfinished-order dialog.
        mDialog.cancel();
        try {
            JSONObject object = new JSONObject(result);
            String error = object.optString("error");
            if (TextUtils.isEmpty(error)) {
                JSONObject dataobj = object.getJSONObject("data");
                dataobj.getString("type");
                String orderrobid = dataobj.getString("orderrobid");
                infoEntity.setOrderrobid(orderrobid);
                dataobj.optString("driver_num");
                String ordertime = dataobj.optString("recommend_time");
                String message = dataobj.optString("recommend_remark");
                String time_tip = dataobj.optString("time_tip");
                String stime = dataobj.optString("stime");
                // Records the placement time in milliseconds and resets the count to "0".
                infoEntity.setRobOrderTime(System.currentTimeMillis() + "");
                infoEntity.setCountTime("0");
                if (!is_yuyue) {
                    Intent intent = new Intent(context, SendOrderActivity.class);
                    intent.putExtra("latitude", mLatitude + "");
                    intent.putExtra("lontitude", mLontitude + "");
                    intent.putExtra("order_type",order_type);
                    intent.putExtra("type", "0");
                    // recommend_time is passed on as an int extra.
                    intent.putExtra("orderTime", Integer.valueOf(ordertime));
                    intent.putExtra("message", message);
                    startActivity(intent);
                } else {
                    Intent orderintent = new Intent(context, SuccessfulAppointmentActivity.class);
                    orderintent.putExtra("type", "2");
                    orderintent.putExtra("voiceret", item);
                    orderintent.putExtra("isFrom", "sendorderactivity");
                    orderintent.putExtra("order_id", orderrobid);
                    orderintent.putExtra("orderid", "");
                    orderintent.putExtra("time_tip", time_tip);
                    orderintent.putExtra("stime", stime);
                    startActivity(orderintent);
                    finish();
                }
            } else if (error.equals("1106")) {
                unfinishedOrder();
                JSONObject dataObject = object.getJSONObject("data");
                order_status = dataObject.getString("order_status");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 对话框
     */
    private void unfinishedOrder() {
        if (noDialog == null) {
            // The dialog object is created once. Its content and button listeners are set again on
            // every call.
            noDialog = new Dialog(this, R.style.MyDialog);
        }
        noDialog.setContentView(R.layout.dialog_alert);
        noDialog.setCanceledOnTouchOutside(false);
        noDialog.show();

        tvDialogContent = (TextView) noDialog.findViewById(R.id.tvDialogContent);
        tvDialogContent.setText(getResources().getString(R.string.string_order_start_dialog));
        btnDialogOk = (Button) noDialog.findViewById(R.id.btnDialogOk);
        btnDialogCancel = (Button) noDialog.findViewById(R.id.btnDialogCancel);
        btnDialogOk.setOnClickListener(onClickMemberInfoclick);
        btnDialogCancel.setOnClickListener(onClickMemberInfoclick);
    }

    private View.OnClickListener onClickMemberInfoclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDialogCancel:
                    noDialog.dismiss();
                    break;
                case R.id.btnDialogOk:
                    // Confirm opens the order list with status "1" and closes this screen.
                    startActivity(new Intent(NewOrderSheetActivity.this, MineOrderActivity.class).putExtra("status", "1"));
                    finish();
                    noDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // A failed request only hides the progress dialog; no message or retry follows.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Dispatches by request code, and each of the three codes posted from this screen has its
        // own parser.
        if (requestCode.equals(RequestCode.MAP_HOME_PRODUCT_LIST)) {
            parseProduct(result);
        } else if (RequestCode.GET_SIGNATURE.equals(requestCode)) {
            SignDispose(result);
        } else if (RequestCode.Sendorder.equals(requestCode)) {
            SendOrderDataDispose(result);
        }
    }

    @Override
    protected void processLogic() {
    }

    // 添加联系人
    public void getContactsPermissions(final int viewId) {
        // When READ_CONTACTS is granted, the saved service number, if any, is added as a contact
        // before the order continues. If the permission is denied, the order still continues, just
        // without the contact.
        String[] permissionList = new String[]{Manifest.permission.READ_CONTACTS};
        if (PermissionsManager.getInstance().hasAllPermissions(context, permissionList)) {
            if (!TextUtils.isEmpty(guideEntity.GetUserNumber())) {
                DataUtils.addContact(context, "示例商店官方电话", guideEntity.GetUserNumber());
            }
            getVIewIdClick(viewId);
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissionList, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if (!TextUtils.isEmpty(guideEntity.GetUserNumber())) {
                        DataUtils.addContact(context, "示例商店官方电话", guideEntity.GetUserNumber());
                    }
                    getVIewIdClick(viewId);
                }

                @Override
                public void onDenied(String permission) {
                    getVIewIdClick(viewId);
                }
            });
        }
    }


    private void getVIewIdClick(int viewId) {
        // Runs the order for the clicked button. Booking posts with flag 1, so the chosen time is
        // sent; phone posts with flag 0 and an empty time. Both set order_type "0", and both need
        // parameterIsEmpty to pass.
        switch (viewId) {
            case R.id.order_sheet_yuyue:
                isVideo = false;
                if (parameterIsEmpty()) {
                    order_type = "0";
                    sendOrder(1);
                }
                break;
            case R.id.order_sheet_phone:
                isVideo = false;
                boolean is_order = parameterIsEmpty();
                if (is_order) {
                    order_type = "0";
                    sendOrder(0);
                }
                break;
            default:
                break;
        }
    }

    // 检查相机权限
    private void getPermissionCamear() {
        // The progress dialog stays up through the permission, signature and IM login steps. A
        // denial cancels it and shows a toast.
        mDialog.show();
        String[] permissionList = new String[]{Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(NewOrderSheetActivity.this, permissionList)) {
            //已获取
            LoginGetSign();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(NewOrderSheetActivity.this, permissionList, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            LoginGetSign();
                        }

                        @Override
                        public void onDenied(String permission) {
                            if (null != mDialog) {
                                mDialog.cancel();
                            }
                            Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                        }
                    }
            );
        }
    }

    /**
     * 获取签名
     */
    private void LoginGetSign() {
        // The reply reaches handleResult under GET_SIGNATURE and goes to SignDispose.
        GetSingtureHttp singtureHttp = new GetSingtureHttp("https://www.store.example/Chat/ChatUser/get_signature", this, RequestCode.GET_SIGNATURE, this);
        singtureHttp.post();
    }

    private boolean parameterIsEmpty() {
        // Returns true when the order may proceed. It re-reads the shown address text and closes
        // any open order-list or order-detail screens through their static context fields. It then
        // fails with a toast when the address is empty or both coordinates are exactly 0.
        AddressStr_detials = callback_address;
        callback_address = order_sheet_gps_text.getText().toString().trim();
        if (MineOrderActivity.context != null) {
            MineOrderActivity.context.finish();
        }
        if (OrderDetailsActivity.context != null) {
            OrderDetailsActivity.context.finish();
        }
        if (OrderDetailsCancleActivity.context != null) {
            OrderDetailsCancleActivity.context.finish();
        }
        if (TextUtils.isEmpty(callback_address)) {
            cToast.toastShow(context, "请选择地址");
            return false;
        } else if (mLatitude == 0 && mLontitude == 0) {
            cToast.toastShow(context, "请重新选择地址");
            return false;
        }
        return true;
    }

    @Override
    public void loginFail() {
        if (null != mDialog) {
            mDialog.cancel();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the location listener before stopping the client, then releases the geocoder
        // and the map view.
        if (baduduManager != null) {
            baduduManager.unRegisterLocationListener(mBdLocationListener);
            baduduManager.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        order_sheet_mapview.onDestroy();
        super.onDestroy();
        if (mLoginHelper != null) {
            mLoginHelper.onDestory();
        }
    }

    // 司机的覆盖物
    public void addDriverOverLay(final HashMap<String, String> map, final double mLontitude, final double mLatitude, final String i) {

        // 定义Maker坐标点
        final String driver_id = map.get("driver_id");
        final String headImg = map.get("headimg");
        String company_name = map.get("company_name");
        String score = map.get("score");
        String longitude = map.get("longitude");
        String latitude = map.get("latitude");
        // LatLng takes latitude first, built from the strings in the map.
        final LatLng point = new LatLng(Double.valueOf(latitude),
                Double.valueOf(longitude));

        final LinearLayout inforwindow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.video_chat_infowingow, null);
        final CircleImageView iv_info_driver = (CircleImageView) inforwindow.findViewById(R.id.video_chat_avatar);
        // The avatar is loaded at 100x100 into the inflated info-window layout, which is rendered
        // to a bitmap and used as the marker icon. A failed load uses the default driver image
        // instead. Markers are added from these loader callbacks, so they appear asynchronously
        // after the list has been parsed.
        imageLoader.loadImage(headImg, new ImageSize(100, 100), options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                iv_info_driver.setBackgroundResource(R.drawable.driver_default);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(HomeDataUtil.getViewBitmap(inforwindow));
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                Marker marker = (Marker) mBaiduMap.addOverlay(option);
                HashMap<String, Object> hashMaps = new HashMap<String, Object>();
                hashMaps.put(driver_id, marker);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap1) {
                iv_info_driver.setImageBitmap(bitmap1);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(HomeDataUtil.getViewBitmap(inforwindow));
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                Marker marker = (Marker) mBaiduMap.addOverlay(option);
                HashMap<String, Object> hashMaps = new HashMap<String, Object>();
                hashMaps.put(driver_id, marker);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }
}

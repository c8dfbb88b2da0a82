/*
 * Drives a map screen that shows nearby chat users as avatar markers and lets the viewer filter
 * them by chat type, change location, follow users and manage online status. Each list load goes
 * through initTalkList, and handleResult dispatches every server reply by request code.
 * mapListDisaposeData rebuilds driverDataList, titleList and popList from a list reply and then
 * draws markers. Location comes from cached coordinates in ShowGuideEntity, a location fix, a
 * chosen city, or the map centre after a drag of over 100 m. The zoomType flag decides whether a
 * load clears the map and refits the zoom, or only adds markers.
 */
package com.prirolix.sousoustore.fragment.secondfragment.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.TopicClassEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.SouchatRegistActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.VideroChatMapComeActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.CardPagerAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.ChatMapAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.GridViewAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.ShadowTransformer;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.http.params.ActionTypeOrder;
import com.prirolix.sousoustore.http.params.FocusOnHttp;
import com.prirolix.sousoustore.http.params.GetTopicClassHttp;
import com.prirolix.sousoustore.http.params.GoneLoginHttp;
import com.prirolix.sousoustore.http.params.HasSouChatMsgHttp;
import com.prirolix.sousoustore.http.params.LeaveSouchatHttp;
import com.prirolix.sousoustore.http.params.VideoAuthenticationHttp;
import com.prirolix.sousoustore.http.params.VideoChatMapHttp;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.newhome.model.MapMarkModel;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.HorizontalListView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SouchatMap首页 ==》 获取最新的话题和用户
 * 说明：
 * mLatitude  纬度
 * mLontitude  经度
 */
public class VideoChatMapFragment extends Fragment implements View.OnTouchListener, AdapterView.OnItemClickListener, CardPagerAdapter.OnCardViewClickListener, LoginView, IResult, View.OnClickListener, OnGetGeoCoderResultListener {

    /**
     * Map controller taken from video_chat_map_sou in initView; the listeners, overlays and status
     * updates below all go through it, so it must be set before initListener runs.
     */
    private BaiduMap mBaiduMap;
    /**
     * Geocoder created in initView with this fragment as result listener; reverse lookups after a
     * map drag come back through onGetReverseGeoCodeResult, and onDestroy destroys it.
     */
    private GeoCoder mSearch = null;
    /**
     * 标题头像
     */
    private CircleImageView video_chat_right_image;
    /**
     * 底部即时消息
     */
    private ImageView message_img;
    /**
     * 底部视频摄像
     */
    private ImageView video_chat_camera;
    /**
     * 返回主界面按钮
     */
    private LinearLayout video_chat_boback;
    /**
     * 底部私聊
     */
    private ImageView video_chat_person;

    /**
     * Each dialog is created on first use and kept for later calls; DialogShow and
     * OnLineDialogShow replace the content view every time they are shown.
     */
    private Dialog dialog, mDialog, onLineDialog, realnameDialog;
    /**
     * Follow button of the card most recently tapped, kept so the follow reply in handleResult can
     * relabel it.
     */
    private Button attention_btn;
    /**
     * City name from the last location fix, cached guide data or the city picker; it is passed to
     * initTalkList and to the city picker.
     */
    public String city;
    private LinearLayout video_chat_title_choose_city;
    private RelativeLayout new_center_bg;
    private TextView video_chat_city_name, cancle_btn, authentication_btn;
    private MapView video_chat_map_sou;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * Address text shown in the title bar; each of the location sources and geocode callbacks
     * overwrite it.
     */
    public String hUserAddress;
    /**
     * Built fresh by showFragmentAndViewPager each time the card pager opens, over the same
     * driverDataList instance.
     */
    private CardPagerAdapter mCardAdapter;
    /**
     * One map per nearby user, keyed by server field names such as "longitude", "talk_id" and
     * "is_follow"; it is cleared and refilled on each successful list load, then replaced by the
     * de-duplicated copy.
     */
    private List<HashMap<String, Object>> driverDataList = new ArrayList<HashMap<String, Object>>();
    /**
     * One entry per marker drawn, each holding a MapMarkModel under "mMapMarkModel"; setMapZoom
     * scans it for the farthest marker, and it is trimmed when max_talk_list_num would be
     * exceeded.
     */
    private ArrayList<HashMap<String, MapMarkModel>> markerList = new ArrayList<HashMap<String, MapMarkModel>>();
    /**
     * 下拉框的实例对象
     */
    private PopupWindow title_pop, popupUpload;
    private TextView popup_title;
    private ImageView closePopup;
    /**
     * 隐藏的
     */
    private LinearLayout popup_linear;
    private ImageView popup_img;
    private GridView gridView;
    private HorizontalListView horizontal_lv;
    /**
     * 适配器
     */
    private ChatMapAdapter chatMapAdapter;

    /**
     * 下拉框
     */
    private GridViewAdapter gridViewAdapter;

    /**
     * Chat types for the horizontal chip list; filled alongside popList with the very same HashMap
     * instances, so both lists hold identical entries.
     */
    private List<HashMap<String, String>> titleList;

    /**
     * Chat types for the drop-down grid; holds the same maps as titleList.
     */
    private List<HashMap<String, String>> popList;
    /**
     * 获取主界面嵌套的布局，动态控制状态
     */
    private View base_fragment_view;
    private InfoEntity infoEntity;
    private ImageView is_online_img;
    /**
     * 禁止滚动
     */
    private View map_bg, pop_bg;
    /**
     * True asks the next list load to clear the map, redraw the centre marker, reset markerList
     * and refit the zoom; setMapZoom sets it false, so later loads after a drag only add markers
     * until relocation, a type change or a city choice sets it again.
     */
    private boolean zoomType = true;
    private CToast cToast;
    /**
     * State strings from server replies and intents; online, authentication_state and is_accredit
     * start as "" so equals calls on them do not meet null before the first reply.
     */
    private String Activity_Tag, nameValue, cardValue, type_id, real_name, idcard_num, online = "", is_open_talk, news_counts, title, authentication_state = "", isClick = "0", is_accredit = "", ImageUrlPortrait;
    /**
     * Set only by the real-name submit button; skipSendOrder sends the real-name request only
     * while it is true.
     */
    private boolean isRealName = false;
    private EditText edit_authentication, edit_name;
    private Intent intent;
    private int gridViewPostion;
    /**
     * Current query point in degrees; both are 0.0 until cached data, a location fix, a drag or
     * the city picker fills them.
     */
    private double mLatitude, mLontitude;
    /**
     * 地图的中点坐标
     */
    private LatLng center;
    /**
     * Earth radius in metres used by getDistance, so its result is in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    private ShowGuideEntity guideEntity;
    /**
     * Request code for the city picker; onActivityResult only acts when it comes back with result
     * code 2.
     */
    private static final int CHOOSE_CITY = 16;

    private LoginHelper mLoginHelper;
    public ViewPager mViewPager;
    private RelativeLayout video_chat_right_image_animail_rl;
    private ImageView video_chat_private_message;
    private ImageView video_chat_reLocation;
    private AnimationDrawable animationDrawable;
    private TextView new_webview_number;
    private ArrayList<String> alertList;
    private String videoNumber;
    private int realPositon;
    private RelativeLayout specia_thirh_title;
    private RelativeLayout message_rel;
    private ImageView video_chat_right_image_animail;
    /**
     * Index in driverDataList of the card whose follow button was pressed; -1 means no card yet,
     * and the follow reply then skips updating the cached is_follow value.
     */
    private int selectPostion = -1;
    private String wait_talk_order_pre_time;

    /**
     * 单个数据返回监听
     *
     * @param onRequestComplete
     */
    public void setOnRequestComplete(OnRequestComplete onRequestComplete) {
        this.onRequestComplete = onRequestComplete;
    }

    private OnRequestComplete onRequestComplete;

    /**
     * Makes onRequestComplete report at most one success: it is set after the first successful
     * list load, and failures are reported only while it is still false.
     */
    private boolean isComplete = false;

    /**
     * base_fragment_view lives in the host activity's layout, so it is looked up here rather than
     * in onCreateView; it is only used by click handlers that run later.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        base_fragment_view = getActivity().findViewById(R.id.base_fragment_view);
    }
    private View view;

    /**
     * Setup order matters: initView binds views and the map, initConfig builds image options
     * before any avatar is loaded, and initViewData then centres the map or starts location. The
     * push receiver registered at the end is unregistered in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.video_chat_map_activity, null);
        MineOrderActivity.context = getActivity();
        initView();
        initConfig();
        initViewData();
        // A non-empty "isTiaoZhuan" extra on the host intent opens VideroChatMapComeActivity at
        // once on top of this screen.
        String string = getActivity().getIntent().getStringExtra("isTiaoZhuan");
        if (!TextUtils.isEmpty(string)) {
            isClick = "1";
            Intent intent = new Intent(getActivity(), VideroChatMapComeActivity.class);
            startActivity(intent);
        } else {
            isClick = "0";
        }
        //注册推送广播
        receiver = new MyReceiver();
        // Only broadcasts with this action reach MyReceiver, which reads a JSON payload from the
        // "payload" byte extra.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.prirolix.sousoustore.service.PushIntentService");
        //在代码中注册
        getActivity().registerReceiver(receiver, filter);
        return view;
    }


    /**
     * Reminder lines taken from wait_talk_order_text in list replies; null until the first
     * successful list load.
     */
    public ArrayList<String> getAlertList() {
        return this.alertList;
    }

    public String getWait_talk_order_pre_time() {
        return this.wait_talk_order_pre_time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNews_counts() {
        return this.news_counts;
    }

    public void setNews_counts(String news_counts) {
        this.news_counts = news_counts;
    }

    /**
     * 视频第一次订单产生
     */
    private void ActionTypeOrder() {
        // Sends the order with the stored fans id, the current coordinates as decimal strings and
        // the selected type_id; the reply comes back as ACTION_TYPE_ORDER, whose handler cancels
        // mDialog.
        ActionTypeOrder actionTypeOrder = new ActionTypeOrder("https://www.app-server.example/Frontserver/Talkorder/action_type_order", this, RequestCode.ACTION_TYPE_ORDER, getActivity());
        actionTypeOrder.setFans_id(infoEntity.getFinsID());
        actionTypeOrder.setLongitude(mLontitude + "");
        actionTypeOrder.setLatitude(mLatitude + "");
        actionTypeOrder.setType_id(type_id);
        actionTypeOrder.post();
    }


    /**
     * 初始化图片加载配置信息
     */
    private void initConfig() {
        // One set of options is shared by the title avatar and every marker avatar:
        // souchat_default appears while loading and for empty or failed URIs, and images are
        // cached in memory and on disk, decoded as RGB_565.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.souchat_default)    //设置图片Uri为空时显示的图片
                .showImageOnFail(R.drawable.souchat_default)        //设置图片加载或解码过程中发生错误显示的图片
                .cacheOnDisk(true)                                 //设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.souchat_default)
                .displayer(new FadeInBitmapDisplayer(300))//是否图片加载好后渐入的动画时间
                .build();                                         //构建完成
    }

    /**
     * 查询绑定卡片适配器list数据的position
     *
     * @param driverDataList
     * @param longitude
     */
    private int BindingCardAdapterData(List<HashMap<String, Object>> driverDataList, String longitude) {
        // Returns the index of the first entry whose "longitude" string equals the argument, or 0
        // when nothing matches, so an unmatched marker opens the first card.
        int poison = 0;
        for (int j = 0; j < driverDataList.size(); j++) {
            String mLongitude = (String) driverDataList.get(j).get("longitude");
            if (longitude.equals(mLongitude)) {
                poison = j;
                break;
            }
        }
        return poison;
    }

    /**
     * Acts only while the pager is hidden, so a second marker tap while cards are open is ignored.
     * It rebinds a new adapter to driverDataList, jumps to the card for the tapped marker and
     * shows the dim overlay that RemoveViewPager hides again.
     */
    private void showFragmentAndViewPager(String longitude) {
        if (mViewPager.getVisibility() == View.GONE) {
            base_fragment_view.setVisibility(View.VISIBLE);
            int poison = BindingCardAdapterData(driverDataList, longitude);
            // MineOrderActivity.context is the host activity stored in onCreateView; the adapter
            // and most dialogs here are built from it.
            mCardAdapter = new CardPagerAdapter(driverDataList, MineOrderActivity.context);
            mCardAdapter.setCardViewClickListener(this);
            mViewPager.setAdapter(mCardAdapter);
            mCardAdapter.notifyDataSetChanged();
            mViewPager.setPageTransformer(false, new ShadowTransformer());
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setCurrentItem(poison);
            mViewPager.setVisibility(View.VISIBLE);
            map_bg.setVisibility(View.VISIBLE);
            base_fragment_view.setOnClickListener(this);
        }
    }

    /**
     * 缓存id如果不为空就登录房间
     *
     * @return true需要执行登录, false不需要执行登录
     */
    public boolean needLogin() {
        // True when MySelfInfo has no id yet; SignDispose sets that id to the user's phone plus
        // "ss".
        return MySelfInfo.getInstance().getId() == null;
    }


    /**
     * 点击地图上所有的点
     */
    BaiduMap.OnMarkerClickListener OnMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The longitude double becomes text with +"", so it finds a card only when the server
            // string reads the same as Java's double text, e.g. "116.4" matches but "116.40" does
            // not.
            LatLng p = marker.getPosition();
            double mLongitude = p.longitude;
            showFragmentAndViewPager(mLongitude + "");
            return false;
        }
    };


    /**
     * 初始化布局
     */
    private void initView() {
        // A non-empty "Tag" extra makes type_id come from the server through
        // requestVideoAuthenType; otherwise the default type "0" is used.
        infoEntity = InfoEntity.getInfoEntity(getActivity());
        cToast = new CToast(getActivity());
        guideEntity = ShowGuideEntity.getGuideEntity(getActivity());
        intent = getActivity().getIntent();
        Activity_Tag = intent.getStringExtra("Tag");
        if (!TextUtils.isEmpty(Activity_Tag)) {
            requestVideoAuthenType();
        } else {
            type_id = "0";
        }
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        if (mDialog == null) {
            mDialog = DialogUtil.createDialog(MineOrderActivity.context, "");
            mDialog.setCancelable(false);
        }
        specia_thirh_title = (RelativeLayout) view.findViewById(R.id.specia_thirh_title);
        video_chat_boback = (LinearLayout) view.findViewById(R.id.video_chat_boback);
        mViewPager = (ViewPager) view.findViewById(R.id.video_chat_viewPager);
        // Sizing example: on a 1080 px wide screen each side gets 108 px of padding so
        // neighbouring cards peek in, and the pager is 1080 px plus 5 dp tall.
        int radius = DensityUtil.getScreenWidth(MineOrderActivity.context);
        int height = DensityUtil.getScreenHeight(MineOrderActivity.context);
        int dataHeight = height / 2;
        mViewPager.setPadding((radius / 10), 0, (radius / 10), 0);
        mViewPager.getLayoutParams().height = radius + DensityUtil.dip2px(MineOrderActivity.context, 5);
        video_chat_right_image = (CircleImageView) view.findViewById(R.id.video_chat_right_image);
        message_img = (ImageView) view.findViewById(R.id.message_img);
        message_rel = (RelativeLayout) view.findViewById(R.id.message_rel);
        video_chat_camera = (ImageView) view.findViewById(R.id.video_chat_camera);
        video_chat_person = (ImageView) view.findViewById(R.id.video_chat_person);
        video_chat_title_choose_city = (LinearLayout) view.findViewById(R.id.video_chat_title_choose_city_title_choose_city);
        video_chat_city_name = (TextView) view.findViewById(R.id.video_chat_city_name);
        video_chat_map_sou = (MapView) view.findViewById(R.id.video_chat_map_sou);
        map_bg = view.findViewById(R.id.map_bg);
        pop_bg = view.findViewById(R.id.pop_bg);
        /**
         * 标签栏适配器
         */
        titleList = new ArrayList<HashMap<String, String>>();
        popList = new ArrayList<HashMap<String, String>>();
        /**
         * 左右切换
         */
        horizontal_lv = (HorizontalListView) view.findViewById(R.id.horizontal_lv);
        popup_linear = (LinearLayout) view.findViewById(R.id.popup_linear);
        popup_img = (ImageView) view.findViewById(R.id.popup_image);
        chatMapAdapter = new ChatMapAdapter(MineOrderActivity.context);
        horizontal_lv.setAdapter(chatMapAdapter);
        chatMapAdapter.setPosition(0);
        horizontal_lv.setOnItemClickListener(this);
        popup_linear.setOnClickListener(this);
        video_chat_reLocation = (ImageView) view.findViewById(R.id.video_chat_reLocation);
        is_online_img = (ImageView) view.findViewById(R.id.is_online_img);
        video_chat_right_image_animail = (ImageView) view.findViewById(R.id.video_chat_right_image_animail);
        video_chat_right_image_animail_rl = (RelativeLayout) view.findViewById(R.id.video_chat_right_image_animail_rl);
        video_chat_right_image_animail_rl.setVisibility(View.GONE);
        video_chat_right_image_animail_rl.setOnClickListener(this);
        is_online_img.setOnClickListener(this);
        video_chat_private_message = (ImageView) view.findViewById(R.id.video_chat_private_message);
        // Hides the map view's second child when it is an ImageView; other children are left
        // visible.
        View child = video_chat_map_sou.getChildAt(1);
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        video_chat_map_sou.showScaleControl(false);//不显示比例尺
        video_chat_map_sou.showZoomControls(false);
        mBaiduMap = video_chat_map_sou.getMap();
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        // Zoom is limited to levels 5 through 19, and rotation, compass and overlooking gestures
        // are off, so the map stays flat and north-up.
        mBaiduMap.setMaxAndMinZoomLevel(19, 5);
        mUiSettings.setOverlookingGesturesEnabled(false);
        video_chat_map_number_layout = (RelativeLayout) view.findViewById(R.id.video_chat_map_number_layout);
        video_chat_map_number = (ImageView) view.findViewById(R.id.id_video_number);
        new_webview_number = (TextView) view.findViewById(R.id.video_order_number);
        initListener();
    }

    /**
     * 请求认证类型
     */
    private void requestVideoAuthenType() {
        // The reply arrives as GET_AUTHTAION_TYPEID and is handled in parserVideoAuthTypeId, which
        // stores type_id and loads the list.
        GetTopicClassHttp getTopicClassHttp = new GetTopicClassHttp("https://www.app-server.example/Frontserver/Talkorder/get_accredit_type", this, RequestCode.GET_AUTHTAION_TYPEID, getActivity());
        getTopicClassHttp.post();
    }

    /**
     * All buttons share onClick, which switches on view id; map movement and marker taps go to the
     * two map listeners.
     */
    private void initListener() {
        video_chat_title_choose_city.setOnClickListener(this);
        video_chat_camera.setOnClickListener(this);
        message_rel.setOnClickListener(this);
        video_chat_person.setOnClickListener(this);
        video_chat_boback.setOnClickListener(this);
        video_chat_reLocation.setOnClickListener(this);
        video_chat_private_message.setOnClickListener(this);
        video_chat_right_image.setOnClickListener(this);
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        mBaiduMap.setOnMarkerClickListener(OnMarkerClickListener);
        map_bg.setOnClickListener(this);
        video_chat_map_number_layout.setOnClickListener(this);
    }

    /**
     * 上传标签列表数据的position值
     */
    private int listPosition = 0;

    /**
     * 通知服务器离开聊天
     */
    private void leaveActivity() {
        // Tells the server the user is leaving; it is sent just before the host activity is
        // finished from the back button.
        new LeaveSouchatHttp("https://www.app-server.example/Frontserver/Talkother/action_leave_talk", this, RequestCode.TALKOTHER_ACTION_LEAVE_TALK, getActivity()).post();
    }

    /**
     * One handler for every clickable view here, including the views inside the real-name dialog
     * and the drop-down, which register this fragment as their listener when they are built.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.authentication_btn:
                // Trimmed text from the real-name dialog; ParameterIsEmpty validates both values
                // before they are stored for requestVideoAuthentication.
                nameValue = edit_name.getText().toString().trim();
                cardValue = edit_authentication.getText().toString().trim();
                try {
                    // Only a fully valid name and ID number marks the flow as real-name, so that
                    // skipSendOrder later sends the verification request.
                    if (ParameterIsEmpty()) {
                        isRealName = true;
                        requestCamearPermission();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.base_fragment_view:
                RemoveViewPager();
                break;
            case R.id.cancel_btn:
                dialog.dismiss();
                break;
            case R.id.home_popupwindow_Imageview_title:
                exitPopupWindAnimation();
                title_pop.dismiss();
                break;
            case R.id.is_online_img:
                // Toggles visibility only when the user has opened the chat feature: online "1"
                // offers going hidden ("0"), anything else offers going online ("1"). Otherwise
                // the not-opened popup appears.
                if ("1".equals(guideEntity.getIsOpenSouChat())) {
                    if (online.equals("1")) {// 在线
                        OnLineDialogShow("0", "隐身", "隐身后您的位置将不在地图上显示");
                    } else {
                        OnLineDialogShow("1", "上线", "上线后您的位置将显示在地图上");
                    }
                } else {
                    base_fragment_view.setVisibility(View.VISIBLE);
                    showDredgeSouchatDialog();
                }
                break;
            case R.id.map_bg:
                RemoveViewPager();
                break;
            case R.id.popup_linear:
                showPopuWindow();
                break;
            case R.id.video_chat_boback:
                // Back steps through layers: it closes the card pager first, then the type
                // drop-down, and only then clears the saved filters, notifies the server and
                // finishes the host activity.
                if (mViewPager.getVisibility() == View.VISIBLE) {
                    mViewPager.setVisibility(View.GONE);
                    map_bg.setVisibility(View.GONE);
                } else {
                    if (title_pop != null && title_pop.isShowing()) {
                        title_pop.dismiss();
                    } else {
                        // Clearing the stored type, sex, range and title means the next visit
                        // starts without the previous filters.
                        guideEntity.setSouChatType("");
                        guideEntity.setSouChatSex("");
                        guideEntity.setSouChatRange("");
                        guideEntity.setSouChatTitle("");
                        leaveActivity();
                        BaseFragmentActivity.mActivity.finish();
                    }
                }
                break;
            case R.id.video_chat_camera:
                // Nothing happens until titleList holds an entry for the selected position.
                if (listPosition >= titleList.size()) {
                    break;
                }
                is_accredit = titleList.get(listPosition).get("is_accredit");
                if ("1".equals(is_accredit)) {
                    // For types that need real-name checks, an authentication_state of "1" shows
                    // the review-in-progress notice, and any other state opens the real-name form,
                    // pre-filled when a list reply supplied name and ID.
                    if (authentication_state.equals("1")) {// 您认证已通过
                        quitVideoRoom();
                    } else {
                        DialogShow(real_name, idcard_num);
                    }
                } else {
                    isRealName = false;
                    requestCamearPermission();
                }
                break;
            case R.id.video_chat_reLocation:
                // Relocation turns zoomType back on and wipes the map, so the next fix draws a
                // fresh set of markers and refits the zoom.
                zoomType = true;
                startBaidu();
                if (mBaiduMap != null) {
                    mBaiduMap.clear();
                }
                break;
            case R.id.video_chat_right_image:
                ((BaseFragmentActivity) getActivity()).showTab(1); // the user's own profile (a fragment, not an activity): the mine tab
                break;
            case R.id.video_chat_title_choose_city_title_choose_city:
                //选择城市
                Intent choices_city = new Intent();
                // The picker receives the current city and address, and returns cityName, lng, lat
                // and address to onActivityResult.
                choices_city.putExtra("city_name", city);
                choices_city.putExtra("user_address", hUserAddress);
                choices_city.putExtra("type_status", "address");
                choices_city.setClass(getActivity(), ChooseCityActivity.class);
                startActivityForResult(choices_city, CHOOSE_CITY);
                break;
        }
    }

    /**
     * Asks for the camera permission only when it is missing, and shows a toast if the user denies
     * it.
     */
    private void requestCamearPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA
        };

        // hasAllPermissions is checked against the host activity context stored in onCreateView.
        if (!PermissionsManager.getInstance().hasAllPermissions(MineOrderActivity.context, permissions)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(MineOrderActivity.context, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 已经通过认证
     */
    private void quitVideoRoom() {
        // The dialog is created once and reused; its content is re-inflated and its OK button only
        // dismisses it.
        if (realnameDialog == null) {
            realnameDialog = new Dialog(MineOrderActivity.context, R.style.MyDialog);
        }
        getActivity().getWindow().setBackgroundDrawable(new BitmapDrawable());
        realnameDialog.setContentView(R.layout.dialog_alert1);
        realnameDialog.setCanceledOnTouchOutside(false);
        realnameDialog.setCancelable(false);// 设置返回键无效
        TextView dialogTitle = (TextView) realnameDialog.findViewById(R.id.tvDialogContent);
        TextView dialogContent = (TextView) realnameDialog.findViewById(R.id.tvDialogContent1);
        TextView confirmDialog = (TextView) realnameDialog.findViewById(R.id.btnDialogOk);
        dialogTitle.setVisibility(View.GONE);
        dialogContent.setText("您的信息正在审核中，我们将会以最快速度审核您的信息");
        confirmDialog.setText("我知道了");
        realnameDialog.findViewById(R.id.btnDialogOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (realnameDialog != null) {
                    realnameDialog.dismiss();
                }
            }
        });
        realnameDialog.show();
    }


    /**
     * 弹出上下班dialog
     */
    private void OnLineDialogShow(final String isOnline, final String title, String content) {
        // isOnline is the state to request, not the current one; the confirm button sends it
        // through requestOffLine and closes the dialog.
        if (onLineDialog == null) {
            onLineDialog = new Dialog(MineOrderActivity.context, R.style.MyDialog);
        }
        // A fresh layout is inflated on each call, so title and message always match the current
        // online state.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(MineOrderActivity.context).inflate(R.layout.online_dialog_layout, null);
        TextView title_tv = (TextView) inflate.findViewById(R.id.title_tv);
        TextView content_tv = (TextView) inflate.findViewById(R.id.content_tv);
        TextView off_line = (TextView) inflate.findViewById(R.id.off_line);
        title_tv.setText(title);
        content_tv.setText(content);
        off_line.setText(title);
        Window window = onLineDialog.getWindow();
        onLineDialog.setContentView(inflate);
        onLineDialog.setCanceledOnTouchOutside(true);// 设置点击屏幕dialog消失
        inflate.findViewById(R.id.cancle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLineDialog.dismiss();
            }
        });
        off_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOffLine(isOnline);
                onLineDialog.dismiss();
            }
        });
        // The dialog is set to 75% of screen width, e.g. 810 px on a 1080 px screen, with a
        // half-strength dim behind it.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DensityUtil.getScreenWidth(MineOrderActivity.context) * 0.75);
        lp.dimAmount = 0.5f;
        onLineDialog.show();
    }

    /**
     * 上下班处理
     *
     * @param isOnline
     */
    private void requestOffLine(String isOnline) {
        // The reply returns as ACTION_ONLINE, and handleResult swaps the status icon from the
        // is_online value in it.
        GoneLoginHttp getaDvertising = new GoneLoginHttp("https://www.app-server.example/Frontserver/Talkorder/action_online", this, RequestCode.ACTION_ONLINE, MineOrderActivity.context);
        getaDvertising.setIs_online(isOnline);
        getaDvertising.post();
    }

    /**
     * 发起请求是否实名认证
     */
    private void requestVideoAuthentication() {
        // Sends the name and ID number captured when the real-name form was submitted; its reply
        // (IS_AUTHENTICATION) creates the order through ActionTypeOrder when a message comes back.
        VideoAuthenticationHttp videoAuthenticationHttp = new VideoAuthenticationHttp("https://www.app-server.example/Frontserver/Talksou/talk_accredit", this, RequestCode.IS_AUTHENTICATION, MineOrderActivity.context);
        videoAuthenticationHttp.setReal_name(nameValue);
        videoAuthenticationHttp.setCard_id(cardValue);
        videoAuthenticationHttp.post();
    }

    /**
     * 判断内容是否为空
     *
     * @return
     * @throws ParseException
     */
    private boolean ParameterIsEmpty() throws ParseException {
        // Returns true only when the name is non-empty and passes DataUtils.isName, and the ID
        // number is non-empty and DataUtils.IDCardValidate returns an empty string. The name
        // format is checked before the ID, and an empty name is caught last, so each case shows
        // its own toast.
        if (!TextUtils.isEmpty(nameValue)) {
            if (!DataUtils.isName(nameValue)) {
                cToast.toastShow(MineOrderActivity.context, "请填写您的正确姓名");
                return false;
            }
        }
        if (TextUtils.isEmpty(cardValue)) {
            cToast.toastShow(MineOrderActivity.context, "请填写您的正确身份证号");
            return false;
        }
        if (!TextUtils.isEmpty(cardValue)) {
            if (!TextUtils.isEmpty(DataUtils.IDCardValidate(cardValue))) {
                cToast.toastShow(MineOrderActivity.context, "请填写您的正确身份证号");
                return false;
            }
        }
        if (TextUtils.isEmpty(nameValue)) {
            cToast.toastShow(MineOrderActivity.context, "请填写您的正确姓名");
            return false;
        }
        return true;
    }

    /**
     * 实名验证
     *
     * @param real_name
     * @param idcard_num
     */
    private void DialogShow(String real_name, String idcard_num) {
        // Fields are pre-filled only when both the stored name and the ID number are non-empty;
        // these come from a list reply whose is_realname is "3".
        if (dialog == null) {
            dialog = new Dialog(MineOrderActivity.context, R.style.MyDialog);
        }
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(MineOrderActivity.context).inflate(R.layout.video_apply_layout, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        edit_name = (EditText) inflate.findViewById(R.id.edit_name);
        edit_authentication = (EditText) inflate.findViewById(R.id.edit_card);
        if (!TextUtils.isEmpty(real_name)) {
            if (!TextUtils.isEmpty(idcard_num)) {
                edit_name.setText(real_name);
                edit_authentication.setText(idcard_num);
            }
        }
        cancle_btn = (TextView) inflate.findViewById(R.id.cancel_btn);
        authentication_btn = (TextView) inflate.findViewById(R.id.authentication_btn);
        // The name is capped at 10 characters by an InputFilter, while the ID number is capped at
        // 18 by TextChangedListener.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        edit_name.setFilters(filters);
        edit_authentication.addTextChangedListener(new TextChangedListener(edit_authentication));
        cancle_btn.setOnClickListener(this);
        authentication_btn.setOnClickListener(this);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DensityUtil.getScreenWidth(MineOrderActivity.context) * 0.8);
        lp.dimAmount = 0.5f;
        dialog.show();
    }


    /**
     * A new popup is built on each open, anchored below specia_thirh_title; pop_bg dims the map
     * behind it and is hidden again in onDismiss.
     */
    private void showPopuWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.home_service_popup, null);
        title_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int visiableHeight = rect.top;
        popup_title = (TextView) view.findViewById(R.id.home_popupwindow_textview_title);
        // 点击知道了,pop消失监听
        closePopup = (ImageView) view.findViewById(R.id.home_popupwindow_Imageview_title);
        closePopup.setOnClickListener(this);
        gridView = (GridView) view.findViewById(R.id.home_popupwindow_gridview);
        // The grid adapter is only rebuilt when popList has entries; with an empty list the
        // previous adapter, or none on first open, is set.
        if (popList.size() > 0) {
            gridViewAdapter = new GridViewAdapter(MineOrderActivity.context, popList);
        }
        //初始化适配器
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(gridViewListener);
        // Any touch on the popup's own content dismisses it, and returning false lets the touched
        // child still receive the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                title_pop.dismiss();// 点击空白处关闭popup方法
                return false;
            }
        });
        title_pop.setBackgroundDrawable(new BitmapDrawable());
        title_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pop_bg.setVisibility(View.GONE);
            }
        });

        title_pop.setOutsideTouchable(true);
        title_pop.setFocusable(true);


        // The dim fade-in starts before the popup is shown so both appear together.
        showPopupWindAnimation();
        title_pop.setAnimationStyle(R.style.ServiceGridviewPopuAnimation);
        title_pop.showAsDropDown(specia_thirh_title);

    }


    /**
     * 渐入效果
     */
    private void showPopupWindAnimation() {
        // Alpha 200 of 255 leaves the map partly visible under the drop-down.
        Animation animation = AnimationUtils.loadAnimation(MineOrderActivity.context, R.anim.popup_background_enter);
        pop_bg.setAnimation(animation);
        pop_bg.getBackground().setAlpha(200);
        pop_bg.setVisibility(View.VISIBLE);
    }

    /**
     * 渐出效果
     */
    private void exitPopupWindAnimation() {
        Animation animation = AnimationUtils.loadAnimation(MineOrderActivity.context, R.anim.popup_background_exit);
        pop_bg.setAnimation(animation);
        pop_bg.setVisibility(View.GONE);
    }


    /**
     * pop弹出窗口列表监听
     */
    AdapterView.OnItemClickListener gridViewListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Choosing a type in the drop-down works like a chip tap: it stores the index for the
            // camera button, turns zoomType on, moves the chip highlight and reloads the list for
            // that type.
            listPosition = position;
            zoomType = true;
            type_id = popList.get(position).get("type_id");
            chatMapAdapter.setPosition(position);
            initTalkList(mLontitude, mLatitude, city);
            exitPopupWindAnimation();
            title_pop.dismiss();
        }
    };

    /**
     * 开始定位
     */
    private LocationClient baduduManager;

    /**
     * 经纬度变化监听器
     */
    BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param status 地图状态改变开始时的地图状态
         */
        public void onMapStatusChangeStart(MapStatus status) {
            // Records the map centre when a gesture begins, so onMapStatusChangeFinish can measure
            // how far the view moved.
            LatLng target = mBaiduMap.getMapStatus().target;
            startLatitude = target.latitude;
            startLongitude = target.longitude;
        }

        /**
         * 地图状态变化中
         * @param status 当前地图状态
         */
        public void onMapStatusChange(MapStatus status) {

        }

        /**
         * 地图状态改变结束
         * @param status 地图状态改变结束后的地图状态
         */
        public void onMapStatusChangeFinish(MapStatus status) {
            // The current query point follows the map centre at the end of every gesture, even
            // when the move is too short to trigger a reload.
            LatLng target = mBaiduMap.getMapStatus().target;
            double endLatitude = target.latitude;
            mLatitude = target.latitude;
            mLontitude = target.longitude;
            double distance = getDistance(startLongitude, startLatitude, mLontitude, mLatitude);
            // Only moves over 100 m reload the list. Worked value: a shift of 0.001 degrees of
            // latitude gives about 111 m in getDistance and reloads, while 0.0008 degrees gives
            // about 89 m and does not.
            if (distance > 100) {
                mLontitude = target.longitude;
                // Coordinates are checked as text by DataUtils.isLongitudeAndLatitude before they
                // are used in a request; a failed check only shows a toast.
                boolean longitudeAndLatitude = DataUtils.isLongitudeAndLatitude(mLontitude + "", endLatitude + "");
                if (longitudeAndLatitude) {
                    initTalkList(target.longitude, target.latitude, city);
                    // The reverse lookup result arrives in onGetReverseGeoCodeResult, which
                    // recentres the map and updates the address label.
                    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(target);
                    mSearch.reverseGeoCode(reverseGeoCodeOption);
                } else {
                    cToast.toastShow(getActivity(), "获取位置失败");
                }
            }
        }
    };

    /**
     * 百度定位服务
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The address text is taken only from GPS or network fixes; other fix types leave it
            // empty, though coordinates are still used.
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append(location.getAddrStr());
            }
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
            // Coordinates, city and address are saved into ShowGuideEntity, so initViewData can
            // centre the map from them next time without a new fix.
            mLatitude = location.getLatitude();
            mLontitude = location.getLongitude();
            guideEntity.SetLatitude(mLatitude + "");
            guideEntity.SetLongitude(mLontitude + "");
            boolean longitudeAndLatitude = DataUtils.isLongitudeAndLatitude(mLontitude + "", mLatitude + "");
            if (longitudeAndLatitude) {
                hUserAddress = sb.toString();
                video_chat_city_name.setText(hUserAddress);
                guideEntity.SethUserAddress(hUserAddress);
                LatLng point = new LatLng(mLatitude, mLontitude);//前者纬度，后者经度
                //改变地图状态
                MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(point).zoom(14).build());
                mBaiduMap.setMapStatus(mapstatusupdate);
                // The list is only requested while the fragment is visible to the user; onResume
                // and getInfo load it later otherwise.
                if (getUserVisibleHint()) {
                    initTalkList(mLontitude, mLatitude, city);
                }
                // Location stops after the first fix with valid coordinates, even though the
                // client is set to repeat every 10 s; an invalid fix keeps it running and shows a
                // toast.
                stopLocation();
            } else {
                Log.i(ParentHttp.TAG, "还没有定位");
                cToast.toastShow(MineOrderActivity.context, "定位失败,请重新定位");
            }
        }
    };

    /**
     * Converts degrees to radians; e.g. 180 gives pi.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Haversine distance in metres between two points given as longitude then latitude. Because
     * Math.round returns a long and the division is by an int, the result is a whole number of
     * metres, e.g. 111.32 m becomes 111.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double a, b, R;
        R = EARTH_RADIUS; //地球半径
        double radlat1 = rad(latitude1);
        double radlat2 = rad(latitude2);
        a = radlat1 - radlat2;
        b = rad(longitude1) - rad(longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radlat1) * Math.cos(radlat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * R;
        s = Math.round(s * 10000) / 10000;
        return s;
    }

    /**
     * 启动百度定位服务
     */
    private void startBaidu() {
        // The client is built once with high accuracy, bd09ll coordinates, a 10 s repeat interval
        // and address lookup; later calls only restart it.
        if (baduduManager == null) {
            // 声明LocationClient类
            baduduManager = new LocationClient(MineOrderActivity.context);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 设置定位模式，高精度
            option.setCoorType("bd09ll");
            // 设置返回的定位结果坐标系
            option.setScanSpan(10000);
            // 设置发起连续定位请求的间隔
            option.setIsNeedAddress(true);
            // 设置需要地址信息
            baduduManager.setLocOption(option);
            // 注册监听函数
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        startLocation();
    }

    /**
     * Public refresh hook: reloads the list and the new-order badge, but only while the fragment
     * is visible.
     */
    public void getInfo() {
        if (getUserVisibleHint()) {
            initTalkList(mLontitude, mLatitude, city);
            requestHasMessage();
        }
    }

    /**
     * 停止定位服务
     */
    public void stopLocation() {
        // Safe to call before startBaidu, because both stopLocation and startLocation do nothing
        // while the client is null.
        if (baduduManager != null) {
            baduduManager.stop();
        }
    }

    /**
     * 启动定位服务
     */
    public void startLocation() {
        if (baduduManager != null) {
            baduduManager.start();
        }
    }

    /**
     * 初始加载首页
     */
    private void initTalkList(double mLontitude, double mLatitude, String city) {
        // The city argument is accepted but not sent; the request carries only type_id and the two
        // coordinates, and its reply is parsed by mapListDisaposeData.
        VideoChatMapHttp getHomePageData = new VideoChatMapHttp("https://www.app-server.example/Frontserver/Talkother/get_talk_list", this, RequestCode.VIDEO_CHAT_MAP_TALK_LIST, getActivity());
        getHomePageData.setType_id(type_id);
        getHomePageData.setLatitude(mLatitude);
        getHomePageData.setLongitude(mLontitude);
        getHomePageData.post();
    }


    /**
     * 初始化首页显示参数
     */
    private void initViewData() {
        // Cached coordinates are used only when they pass DataUtils.isLongitudeAndLatitude; the
        // map is then centred at zoom 14 without a location fix. Otherwise location starts and the
        // first fix centres the map.
        boolean longitudeAndLatitude = DataUtils.isLongitudeAndLatitude(guideEntity.GetLongitude(), guideEntity.GetLatitude());
        if (longitudeAndLatitude) {
            mLatitude = Double.valueOf(guideEntity.GetLatitude());
            mLontitude = Double.valueOf(guideEntity.GetLongitude());
            city = guideEntity.GetCity();
            hUserAddress = guideEntity.GethUserAddress();
            video_chat_city_name.setText(hUserAddress);
            LatLng point = new LatLng(mLatitude, mLontitude);//前者纬度，后者经度
            //改变地图状态
            MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(point).zoom(14).build());
            mBaiduMap.setMapStatus(mapstatusupdate);
        } else {
            startBaidu();
        }
    }

    /**
     * Any failure closes the loading dialog, but only a failed list load is reported to
     * onRequestComplete, and only before the first success.
     */
    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (requestCode == RequestCode.VIDEO_CHAT_MAP_TALK_LIST) {
            // After one success isComplete is true, so later failures are not reported to the
            // listener.
            if (!isComplete && onRequestComplete != null) {
                onRequestComplete.RequestComplete(false);
            }
        }
    }

    /**
     * Every request in this class uses this fragment as its IResult, so this method routes each
     * reply by its RequestCode; codes not listed here are ignored.
     */
    @Override
    public void handleResult(String jsonData, RequestCode requestCode) {
        if (RequestCode.VIDEO_CHAT_MAP_TALK_LIST.equals(requestCode)) {
            if (mDialog != null) {
                mDialog.cancel();
            }
            mapListDisaposeData(jsonData);
        } else if (RequestCode.GET_AUTHTAION_TYPEID == requestCode) {
            parserVideoAuthTypeId(jsonData);
        } else if (RequestCode.ACTION_ONLINE == requestCode) {
            // The icon shows the action the user can take next: "0" (hidden) shows on_line_icon,
            // and anything else shows off_line_icon.
            try {
                JSONObject data = new JSONObject(jsonData).optJSONObject("data");
                online = data.optString("is_online");
                if (online.equals("0")) {
                    is_online_img.setImageResource(R.drawable.on_line_icon);
                } else {
                    is_online_img.setImageResource(R.drawable.off_line_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.IS_AUTHENTICATION == requestCode) {
            try {
                // An empty message means no order is created; a non-empty one is shown as a toast
                // and the order request follows.
                JSONObject object = new JSONObject(jsonData);
                JSONObject jsonData1 = object.optJSONObject("data");
                String message = jsonData1.optString("message");
                if (!TextUtils.isEmpty(message)) {
                    cToast.toastShow(MineOrderActivity.context, message);
                    ActionTypeOrder();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.ACTION_TYPE_ORDER.equals(requestCode)) {
            mDialog.cancel();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONObject data = jsonObject.optJSONObject("data");
                String order_id = data.optString("order_id");
                TextUtils.isEmpty(order_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.TALKOTHER_HAS_TALK_MESSAGE.equals(requestCode)) {
            parserChatMessage(jsonData);
        } else if (RequestCode.GET_SIGNATURE.equals(requestCode)) {
            SignDispose(jsonData);
        } else if (RequestCode.TALKORDER_ACTION_FOLLOW.equals(requestCode)) {
            // Follow reply: "0" and "1" set the button label, the cached is_follow for the
            // selected card is updated, and the adapter is refreshed so a rebuilt card shows the
            // same state.
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONObject data = jsonObject.optJSONObject("data");
                String is_follow = data.optString("is_follow");
                if ("0".equals(is_follow)) {
                    attention_btn.setText("添加关注");
                } else if ("1".equals(is_follow)) {
                    attention_btn.setText("取消关注");
                }
                // Guards the first follow call, where selectPostion is still -1.
                if (selectPostion != -1) {
                    driverDataList.get(selectPostion).put("is_follow", is_follow);
                }
                mCardAdapter.notifyDataSetChanged();
                String message = data.optString("message");
                cToast.toastShow(MineOrderActivity.context, message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores the signature and an IM id of the user's phone plus "ss" in MySelfInfo. Then it logs
     * into IM only if no user is logged in yet; either way skipSendOrder is reached, directly or
     * through loginSucc.
     */
    private void SignDispose(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject data = jsonObject.optJSONObject("data");
            String signature = data.optString("SigNature");
            final MySelfInfo selfInfo = MySelfInfo.getInstance();
            selfInfo.getCache(getActivity());
            mLoginHelper = new LoginHelper(getActivity(), this);
            // The id set here is what needLogin checks, so afterwards needLogin returns false.
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");
            MySelfInfo.getInstance().setUserSig(signature);
            String loginUser = TIMManager.getInstance().getLoginUser();
            if (TextUtils.isEmpty(loginUser)) {// 尚未登录IM
                mLoginHelper.imLogin(infoEntity.getUserPhone() + "ss", signature);// 登录im
            } else {
                skipSendOrder();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from LoginHelper after imLogin succeeds; it resumes the same step as an existing IM
     * session.
     */
    @Override
    public void loginSucc() {
        skipSendOrder();
    }

    /**
     * Continues the real-name flow only when it began from the real-name submit button.
     */
    private void skipSendOrder() {
        if (isRealName) {
            requestVideoAuthentication();
        }
    }

    /**
     * A failed IM login goes back to the camera permission request.
     */
    @Override
    public void loginFail() {
        requestCamearPermission();
    }


    /**
     * 获取认证类型ID
     *
     * @param response
     */
    private void parserVideoAuthTypeId(String response) {
        // Called from handleResult after requestVideoAuthenType returns: it stores type_id, shows
        // the loading dialog, and loads the list if visible. The list reply cancels the dialog,
        // and a missing "data" object throws JSONException, which is only logged.
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonData = jsonObject.getJSONObject("data");
            type_id = jsonData.optString("type_id");
            mDialog.show();
            if (getUserVisibleHint()) {
                initTalkList(mLontitude, mLatitude, city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析视频红点
     *
     * @param jsonData 返回
     */
    private void parserChatMessage(String jsonData) {
        // Updates the badge state: news_counts is stored for getNews_counts, and a positive count
        // posts a "reFreMessageicon" event to EventBus for other screens.
        try {
            JSONObject object = new JSONObject(jsonData);
            JSONObject jsonObject = object.getJSONObject("data");
            String order_counts = jsonObject.optString("order_counts");
            String news_counts = jsonObject.optString("news_counts");
            setNews_counts(news_counts);
            if (!TextUtils.isEmpty(news_counts)) {
                int number = Integer.parseInt(news_counts);
                if (number > 0) {
                    EventBus.getDefault().post(new FirstEvent("reFreMessageicon"));
                }
            }
            // Empty order_counts counts as 0; e.g. "2" starts the head animation, while "" or "0"
            // hides and stops it.
            int intValue = TextUtils.isEmpty(order_counts) ? 0 : Integer.parseInt(order_counts);
            animationDrawable = (AnimationDrawable) video_chat_right_image_animail.getDrawable();
            if (intValue > 0) {
                video_chat_right_image_animail.setVisibility(View.VISIBLE);
                video_chat_right_image_animail_rl.setVisibility(View.VISIBLE);
                animationDrawable.start();
            } else {
                if (animationDrawable != null) {
                    video_chat_right_image_animail.setVisibility(View.GONE);
                    video_chat_right_image_animail_rl.setVisibility(View.GONE);
                    animationDrawable.stop();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 是否有新订单
     */
    private void requestHasMessage() {
        // Reply arrives as TALKOTHER_HAS_TALK_MESSAGE and is parsed by parserChatMessage.
        HasSouChatMsgHttp hasSouChatMsgHttp = new HasSouChatMsgHttp("https://www.app-server.example/Frontserver/Talkother/has_talk_message", this, RequestCode.TALKOTHER_HAS_TALK_MESSAGE, MineOrderActivity.context);
        hasSouChatMsgHttp.setLatitude(mLatitude + "");
        hasSouChatMsgHttp.setLongitude(mLontitude + "");
        hasSouChatMsgHttp.post();
    }

    /**
     * 处理地图trackList返回的数据
     *
     * @param response
     */
    private void mapListDisaposeData(String response) {
        // Parses a list reply only when rt is "1": it refreshes profile fields, online state, the
        // title avatar and both type lists. Then it rebuilds driverDataList, trims stored markers
        // if needed, draws markers and finally reports the first success to onRequestComplete.
        String age, avatar;
        //之前集合清空
        if (driverDataList != null) {
            driverDataList.clear();
        }
        // alertList is created only once and not cleared afterwards, so each successful load
        // appends its wait_talk_order_text lines to those already there.
        if (alertList == null) {
            alertList = new ArrayList<String>();
            alertList.clear();
        }
        JSONArray jsonArray;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rt = jsonObject.optString("rt");
            // Any rt other than "1" leaves the lists empty and skips the completion callback.
            if ("1".equals(rt)) {
                JSONObject data = jsonObject.optJSONObject("data");
                avatar = data.optString("avatar");//头像
                title = data.optString("default_title");//默认标题
                setTitle(title);
                authentication_state = data.optString("is_realname");//认证的状态
                wait_talk_order_pre_time = data.optString("wait_talk_order_pre_time");
                JSONArray wait_talk_order_text = data.optJSONArray("wait_talk_order_text");
                if (wait_talk_order_text.length() > 0) {
                    for (int y = 0; y < wait_talk_order_text.length(); y++) {
                        Object opt = wait_talk_order_text.opt(y);
                        alertList.add((String) opt);
                    }
                }
                String refresh_pre_time = data.optString("refresh_pre_time");
                String interval_time_out = data.optString("interval_time_out");
                guideEntity.SetMistiming(interval_time_out);
                // The stored name and ID used to pre-fill the real-name form are read only when
                // is_realname is "3".
                if ("3".equals(authentication_state)) {
                    real_name = data.optString("real_name");
                    idcard_num = data.optString("idcard_num");
                }
                if (data != null) {
                    // Online "1" shows off_line_icon, the action to go hidden, matching the icon
                    // rule in the ACTION_ONLINE reply.
                    online = data.optString("is_online");
                    if (online.equals("1")) {// 在线
                        is_online_img.setImageResource(R.drawable.off_line_icon);
                    } else {
                        is_online_img.setImageResource(R.drawable.on_line_icon);
                    }
                    infoEntity.setChatAvatar(avatar);

                    MySelfInfo.getInstance().setAvatar(avatar);
                    data.optInt("sums");
                    // The avatar URL is kept as the view's tag so the image is reloaded only when
                    // the URL changes between loads.
                    String tag = (String) video_chat_right_image.getTag();
                    if (TextUtils.isEmpty(tag)) {
                        imageLoader.displayImage(avatar, video_chat_right_image, options);
                    } else {
                        if (!tag.equals(avatar)) {
                            imageLoader.displayImage(avatar, video_chat_right_image, options);
                        }
                    }
                    video_chat_right_image.setTag(avatar);
                    // Both type lists are rebuilt on every successful load, and each entry is
                    // added to both.
                    titleList.clear();
                    popList.clear();
                    JSONArray type_list = data.optJSONArray("type_list");//聊天类型
                    for (int t = 0; t < type_list.length(); t++) {
                        JSONObject typeObject = type_list.optJSONObject(t);
                        HashMap<String, String> typeMap = new HashMap<String, String>();
                        typeMap.put("type_id", typeObject.optString("type_id"));
                        typeMap.put("type_name", typeObject.optString("type_name"));
                        typeMap.put("is_accredit", typeObject.optString("is_accredit"));
                        titleList.add(typeMap);
                        popList.add(typeMap);
                    }
                    chatMapAdapter.setList(titleList);
                    String max_talk_list_num = data.optString("max_talk_list_num");//地图最大listMapNum
                    jsonArray = data.optJSONArray("list");
                    // When stored markers plus this reply's users would exceed max_talk_list_num,
                    // existing markers are removed from the map and from markerList before new
                    // ones are added; e.g. 30 stored, 15 new and a limit of 40 gives 45 > 40, so
                    // trimming runs.
                    if (!TextUtils.isEmpty(max_talk_list_num) && markerList != null) {
                        if (markerList.size() > 0 && ((markerList.size() + jsonArray.length()) > Integer.parseInt(max_talk_list_num))) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                if (j < markerList.size()) {
                                    Marker marker = markerList.get(j).get("mMapMarkModel").getMarker();
                                    marker.remove();
                                    markerList.remove(j);
                                }
                            }
                        }
                    }
                    // Each user becomes one HashMap keyed by server field names; missing fields
                    // come back from optString as empty strings.
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(index);
                        age = jsonObject1.optString("age");
                        String avatar1 = jsonObject1.optString("avatar");
                        String birthday1 = jsonObject1.optString("birthday");
                        String cover1 = jsonObject1.optString("cover");
                        String geohash1 = jsonObject1.optString("geohash");
                        String distance1 = jsonObject1.optString("distance");
                        String latitude1 = jsonObject1.optString("latitude");
                        String longitude1 = jsonObject1.optString("longitude");
                        String is_follow1 = jsonObject1.optString("is_follow");
                        String name1 = jsonObject1.optString("name");
                        String sex1 = jsonObject1.optString("sex");
                        String sort1 = jsonObject1.optString("sort");
                        String talk_id1 = jsonObject1.optString("talk_id");
                        String vargo1 = jsonObject1.optString("vargo");
                        String vargo_color1 = jsonObject1.optString("vargo_color");
                        HashMap<String, Object> driverData = new HashMap<String, Object>();
                        JSONArray same_interests = jsonObject1.optJSONArray("same_interests");
                        List<TopicClassEntity> taglist = new ArrayList<>();
                        // same_interests must be present, or the length call fails; each topic
                        // gets its colour prefixed with "#", e.g. "ff6600" becomes "#ff6600".
                        if (same_interests.length() > 0) {
                            taglist = new ArrayList<>();
                            for (int j = 0; j < same_interests.length(); j++) {
                                JSONObject interests = same_interests.optJSONObject(j);
                                TopicClassEntity classEntity = new TopicClassEntity();
                                String label = interests.optString("topic_name");
                                String textColor = interests.optString("text_color");
                                textColor = "#" + textColor;
                                classEntity.setIconName(label);
                                classEntity.setTextcolor(textColor);
                                taglist.add(classEntity);
                            }
                        }
                        driverData.put("tagList", taglist);
                        driverData.put("age", age);
                        driverData.put("avatar", avatar1);
                        driverData.put("birthday", birthday1);
                        driverData.put("cover", cover1);
                        driverData.put("geohash", geohash1);
                        driverData.put("distance", distance1);
                        driverData.put("latitude", latitude1);
                        driverData.put("longitude", longitude1);
                        driverData.put("is_follow", is_follow1);
                        driverData.put("name", name1);
                        driverData.put("sex", sex1);
                        driverData.put("sort", sort1);
                        driverData.put("talk_id", talk_id1);
                        driverData.put("vargo", vargo1);
                        driverData.put("vargo_color", vargo_color1);
                        driverDataList.add(driverData);
                    }

                    // The list is replaced by HomeDataUtil's de-duplicated copy before markers are
                    // drawn, so cards and markers come from the same list.
                    if (driverDataList != null) {
                        driverDataList = (List) HomeDataUtil.removeDuplicateDriver1(driverDataList);
                        //删除集合中的相同数据

                        if (zoomType) {
                            // On a fresh load the whole map is cleared and the centre marker
                            // redrawn at the query point before user markers are added.
                            mBaiduMap.clear();
                            addLocOverLay(mLontitude, mLatitude);
                        }

                        addAllDriverOverLay();
                    }
                    // When the screen was opened with a Tag extra, the first successful load also
                    // opens the real-name form; clearing Activity_Tag afterwards lets onResume
                    // reload normally.
                    if (!TextUtils.isEmpty(Activity_Tag)) {
                        chatMapAdapter.setPosition(realPositon);
                        DialogShow(real_name, idcard_num);
                    }
                    Activity_Tag = "";
                }
                // Reports success at most once, and only when the reply had rt "1".
                if (!isComplete && onRequestComplete != null) {
                    onRequestComplete.RequestComplete(true);
                    isComplete = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示视频标记
     *
     * @param vieeoNumber
     */
    private void ShowVideoNumber(int vieeoNumber) {
        video_chat_right_image_animail.setVisibility(View.VISIBLE);
        video_chat_right_image_animail_rl.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) video_chat_right_image_animail.getDrawable();
        animationDrawable.start();
    }

    /**
     * 添加中心位置marker
     *
     * @param mLongitude
     * @param mLatitude
     */
    public void addLocOverLay(double mLongitude, double mLatitude) {
        // Marks the query point with video_chat_loc at zIndex 9.
        LatLng point = new LatLng(mLatitude, mLongitude);
        BitmapDescriptor bdA = BitmapDescriptorFactory
                .fromResource(R.drawable.video_chat_loc);
        // 用MarkerOptions对图标初始化
        MarkerOptions ooA = new MarkerOptions().position(point).icon(bdA)
                .zIndex(9);
        // 覆盖物在地图上标注出来
        mBaiduMap.addOverlay(ooA);
    }


    /**
     * 添加用户marker
     */
    public void addAllDriverOverLay() {
        // On a fresh load only markerList is emptied, so the fit-zoom count and the
        // farthest-marker search see only this load's markers. Markers already drawn are not
        // removed here. mBaiduMap.clear() does that before a fresh load is drawn.
        if (zoomType) {
            if (markerList != null) {
                markerList.clear();
            }
        }
        // A marker is requested for each user in driverDataList; markers appear as their avatars
        // finish loading, not in list order.
        for (int j = 0; j < HomeDataUtil.removeDuplicateDriver1(driverDataList).size(); j++) {
            addDriverOverLay(driverDataList.get(j));
        }
    }

    /**
     * 展示用户头像
     *
     * @param driverMap
     */
    public void addDriverOverLay(HashMap<String, Object> driverMap) {
        // Latitude and longitude are parsed from the stored strings, so an empty or non-numeric
        // value throws NumberFormatException here.
        String avatar = (String) driverMap.get("avatar");
        String driverLongitude = (String) driverMap.get("longitude");
        String driverLatitude = (String) driverMap.get("latitude");
        // The point and views are final so the image callbacks below can build the marker once
        // loading ends.
        final LatLng point = new LatLng(Double.valueOf(driverLatitude), Double.valueOf(driverLongitude));
        final LinearLayout driverInfoWindow = (LinearLayout) LayoutInflater.from(MineOrderActivity.context)
                .inflate(R.layout.video_chat_infowingow, null);
        final CircleImageView video_chat_avatar = (CircleImageView) driverInfoWindow.findViewById(R.id.video_chat_avatar);
        // Avatars are decoded to fit 100 x 100 before being drawn into the marker layout.
        ImageSize targetSize = new ImageSize(100, 100); // result Bitmap will be fit to this size
        imageLoader.loadImage(avatar, targetSize, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            // A failed load still produces a marker, using the default avatar background and no
            // bitmap in its MapMarkModel.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                video_chat_avatar.setBackgroundResource(R.drawable.souchat_default);
                SetMarkerData(driverInfoWindow, point, null);
            }

            // The bitmap is set into the layout before SetMarkerData renders that layout into the
            // marker icon.
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                video_chat_avatar.setImageBitmap(loadedImage);
                SetMarkerData(driverInfoWindow, point, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Log.d(ParentHttp.TAG, "onLoadingCancelled");

            }
        });
    }

    /**
     * Renders the inflated layout into a bitmap icon, adds the marker, and records it both in
     * markerList and in the marker's extra Bundle under "markData".
     */
    private void SetMarkerData(LinearLayout driverInfoWindow, LatLng point, Bitmap loadedImage) {
        Bitmap viewBitmap = HomeDataUtil.getViewBitmap(driverInfoWindow);
        BitmapDescriptor bdA = BitmapDescriptorFactory
                .fromBitmap(viewBitmap);
        MarkerOptions ooA = new MarkerOptions().position(point).icon(bdA);
        Marker mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
        HashMap<String, MapMarkModel> map = new HashMap<String, MapMarkModel>();
        MapMarkModel mapMarkData = new MapMarkModel();
        mapMarkData.setmLatlng(point);
        mapMarkData.setBitmap(loadedImage);
        mapMarkData.setMarker(mMarkerA);
        map.put("mMapMarkModel", mapMarkData);
        markerList.add(map);
        //生成Bundle
        Bundle mExtraInfo = new Bundle();
        mExtraInfo.putSerializable("markData", map);
        //存入地区Bundle
        mMarkerA.setExtraInfo(mExtraInfo);
        // During a fresh load the zoom is refitted once markerList holds one fewer entry than
        // driverDataList; e.g. with 5 users the refit happens when the 4th marker is added, and
        // setMapZoom then turns zoomType off.
        if (zoomType) {
            if (markerList.size() == (driverDataList.size() - 1)) {
                setMapZoom(Double.valueOf(mLontitude), Double.valueOf(mLatitude));
            }
        }
    }


    /**
     * 设置map缩放等级
     *
     * @param mLontitude
     * @param mLatitude
     */
    public void setMapZoom(double mLontitude, double mLatitude) {
        // zoomType is cleared first, so later marker additions and loads do not refit again until
        // something sets it to true.
        zoomType = false;
        if (markerList.size() > 0) {
            double max = 0;
            int maxPosition = 0;
            double distance = 0;
            LatLng cen = new LatLng(mLatitude, mLontitude);
            // Finds the stored marker with the largest DistanceUtil distance from the centre; ties
            // keep the earlier one.
            for (int j = 0; j < markerList.size(); j++) {
                distance = DistanceUtil.getDistance(cen, markerList.get(j).get("mMapMarkModel").getmLatlng());
                if (distance > max) {
                    max = distance;
                    maxPosition = j;
                }
            }
            LatLng mLatLng = markerList.get(maxPosition).get("mMapMarkModel").getmLatlng();
            // Mirrors the farthest marker through the centre so the bounds stay centred on the
            // query point. Example: centre (30.00, 120.00) and farthest marker (30.02, 120.03)
            // give a mirror at (29.98, 119.97), and fitting both keeps (30.00, 120.00) in the
            // middle.
            double babyLatitude = (2 * mLatitude) - mLatLng.latitude;
            double babyLongitude = (2 * mLontitude) - mLatLng.longitude;
            LatLng babyLat = new LatLng(babyLatitude, babyLongitude);
            LatLng point = mLatLng;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.include(babyLat).include(point).build());

            if (mBaiduMap != null) {
                mBaiduMap.setMapStatus(msUpdate);
            }
        }
    }

    /**
     * Forward geocode result: animates the map to the found location and shows its address.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        //获取地理编码结果
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        hUserAddress = geoCodeResult.getAddress();
        video_chat_city_name.setText(hUserAddress);
    }

    /**
     * Reverse lookup result from a drag: recentres on the looked-up location and replaces the
     * address text.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        //获取反向地理编码结果
        mBaiduMap.setMapStatus(
                MapStatusUpdateFactory.newLatLng(result.getLocation()));
        hUserAddress = result.getAddress();
        video_chat_city_name.setText(hUserAddress);
    }

    private String province;
    private String district;
    private MyReceiver receiver = null;
    /**
     * Map centre captured at the start of a gesture and compared in onMapStatusChangeFinish.
     */
    private double startLatitude;
    private double startLongitude;
    private RelativeLayout video_chat_map_number_layout;
    private ImageView video_chat_map_number;

    /**
     * Caps the ID-number field at 18 characters by deleting the character just before the cursor
     * whenever the text grows past 18.
     */
    private class TextChangedListener implements TextWatcher {
        private int selectionStart;
        private int selectionEnd;
        private CharSequence temp;
        private EditText edit_text;

        public TextChangedListener(EditText edit_text) {
            this.edit_text = edit_text;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        /**
         * Example: typing a 19th character at the end gives selectionStart 19, so delete(18, 19)
         * drops it, and the text is reset with the cursor back at 19, which clamps to the text
         * end.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            selectionStart = edit_text.getSelectionStart();
            selectionEnd = edit_text.getSelectionEnd();
            // temp is the text captured in onTextChanged, so its length is the length after the
            // edit.
            if (temp.length() > 18) {
                editable.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                edit_text.setText(editable);
                edit_text.setSelection(tempSelection);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * veiw返回的信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with data is handled; lng and lat arrive as strings and are parsed
        // with Double.valueOf.
        if (requestCode == CHOOSE_CITY && resultCode == 2) {
            if (data != null) {
                zoomType = true;
                city = data.getStringExtra("cityName");
                mLontitude = Double.valueOf(data.getStringExtra("lng"));
                mLatitude = Double.valueOf(data.getStringExtra("lat"));
                hUserAddress = data.getStringExtra("address");
                center = new LatLng(mLatitude, mLontitude);
                video_chat_city_name.setText(hUserAddress);
                zoomType = true;
                // The map is cleared and zoomType turned on so markers from the chosen city
                // replace the old ones and the zoom is refitted.
                if (mBaiduMap != null) {
                    mBaiduMap.clear();
                }
                initTalkList(mLontitude, mLatitude, city);
                MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(center).zoom(14).build());
                mBaiduMap.setMapStatus(mapstatusupdate);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return false;
    }

    /**
     * 点击关闭
     */
    public void RemoveViewPager() {
        // Closes the card pager and both overlays only while the pager is shown; otherwise it does
        // nothing.
        if (mViewPager.getVisibility() == View.VISIBLE) {
            mViewPager.setVisibility(View.GONE);
            map_bg.setVisibility(View.GONE);
            base_fragment_view.setVisibility(View.GONE);
        }
    }

    /**
     * 水平view点击事件 横向滑动
     *
     * @param adapterView
     * @param view
     * @param position
     * @param l
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Chip taps store the index used by the camera button, turn zoomType on, move the
        // highlight, reload the list and close any open cards; popList and titleList give the same
        // type_id for a given position.
        listPosition = position;
        zoomType = true;
        type_id = popList.get(position).get("type_id");
        chatMapAdapter.setPosition(position);
        type_id = titleList.get(position).get("type_id");
        initTalkList(mLontitude, mLatitude, city);
        RemoveViewPager();
    }

    /**
     * 关注按钮监听事件
     *
     * @param followChat
     * @param attention_btn
     * @param isFollow
     * @param position
     */
    @Override
    public void AttentionListener(HashMap<String, Object> followChat, Button attention_btn, String isFollow, int position) {
        // The button and card index are kept for the follow reply handled in handleResult.
        this.attention_btn = attention_btn;
        this.selectPostion = position;
        // Users who have not opened the chat feature get the not-opened popup instead, and any
        // open cards are closed first.
        if ("1".equals(guideEntity.getIsOpenSouChat())) {
            isFollowHttp(isFollow, (String) followChat.get("talk_id"));
        } else {
            RemoveViewPager();
            showDredgeSouchatDialog();
        }
    }

    /**
     * 提示未开通
     */
    public void showDredgeSouchatDialog() {
        // Full-screen popup offering to open the feature; its confirm button opens
        // SouchatRegistActivity, and dismissal hides map_bg.
        LayoutInflater inflater = LayoutInflater.from(MineOrderActivity.context);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.no_dredge_dialog, null);
        popupUpload = new PopupWindow(MineOrderActivity.context);
        popupUpload.setContentView(layout);
        layout.findViewById(R.id.cancle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUpload.dismiss();
            }
        });
        layout.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUpload.dismiss();
                startActivity(new Intent(getActivity(), SouchatRegistActivity.class)); // 开通嗖聊
            }
        });
        popupUpload.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        Animation animation = AnimationUtils.loadAnimation(MineOrderActivity.context, R.anim.popu_bottom_top);
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);
        animation = AnimationUtils.loadAnimation(MineOrderActivity.context, R.anim.popup_background_enter);
        // map_bg dims the map at alpha 200 of 255 while the popup is open.
        map_bg.setAnimation(animation);
        map_bg.getBackground().setAlpha(200);//0~255透明度值
        map_bg.setVisibility(View.VISIBLE);
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                map_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 请求是否为关注粉丝
     *
     * @param is_follow
     * @param is_follow_fans_id
     */
    private void isFollowHttp(String is_follow, String is_follow_fans_id) {
        // Sends the card's talk_id as fans id with its current is_follow value; the reply returns
        // as TALKORDER_ACTION_FOLLOW.
        FocusOnHttp focusOnHttp = new FocusOnHttp("https://www.app-server.example/Souchat/ChatFollow/action_follow", this, RequestCode.TALKORDER_ACTION_FOLLOW, getActivity());
        focusOnHttp.setFans_id(is_follow_fans_id);
        focusOnHttp.setIs_follow(is_follow);
        focusOnHttp.post();
    }


    /**
     * 地图点击按钮
     *
     * @param followChat
     */
    @Override
    public void ClickListener(HashMap<String, Object> followChat) {

    }

    /**
     * 监听回调
     */
    public interface OnRequestComplete {
        /**
         * Receives true after the first successful list load, or false when a list load fails
         * before any success.
         */
        void RequestComplete(boolean isSuccess);
    }


    /**
     * Each resume closes open cards and, while visible, refreshes the new-order badge. The list is
     * reloaded only when no Tag flow is pending, since that flow loads it after type_id arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        RemoveViewPager();
        if (getUserVisibleHint()) {
            requestHasMessage();
        }
        if (TextUtils.isEmpty(Activity_Tag)) {
            if (getUserVisibleHint()) {
                initTalkList(mLontitude, mLatitude, city);
            }
        }
    }


    /**
     * 接受服务器推送方法
     */
    public class MyReceiver extends BroadcastReceiver {
        /**
         * Handles push broadcasts whose "payload" bytes hold a JSON object with a nested "payload"
         * carrying an integer type.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Broadcasts without the byte extra are ignored.
            byte[] payload = bundle.getByteArray("payload");
            if (payload != null) {
                String data = new String(payload);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject payload_publish = jsonObject.getJSONObject("payload");
                    int type = payload_publish.optInt("type");
                    // Type 7 refreshes the badge by server request, and only when the chat feature
                    // is open; type 9 starts the head animation directly.
                    if (type == 7) {
                        if("1".equals(guideEntity.getIsOpenSouChat())){
                            requestHasMessage();// 推送红点消息的更新
                        }
                    } else if (type == 9) {
                        JSONObject objectData = payload_publish.optJSONObject("data");
                        video_chat_right_image_animail_rl.setVisibility(View.VISIBLE);
                        video_chat_right_image_animail.setVisibility(View.VISIBLE);
                        animationDrawable = (AnimationDrawable) video_chat_right_image_animail.getDrawable();
                        animationDrawable.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Releases what this fragment created: the login helper, the push receiver, location updates,
     * the geocoder and the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoginHelper != null) {
            mLoginHelper.onDestory();
        }
        // receiver is set in onCreateView, so it is unregistered only when the view was created.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        stopLocation();
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (video_chat_map_sou != null) {
            video_chat_map_sou.onDestroy();
        }
    }

}

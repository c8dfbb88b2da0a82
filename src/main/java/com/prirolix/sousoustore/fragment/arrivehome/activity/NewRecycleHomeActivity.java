/*
 * Home screen of the app. It locates the device with the Baidu location client, then uses those
 * coordinates to request a grid of home modules, a banner list and the nearby store. It routes
 * taps on grid cells, banner pages and header icons to other screens. Network replies come back
 * through handleResult and handleFailure, keyed by RequestCode; module and banner JSON is cached
 * in SharedPreferences and replayed when those requests fail. The fields list, selectPosition,
 * isChatMode, isSkipHandle and res_code carry state from a tap to the later permission callback or
 * network reply that completes it. A battery receiver, registered when the layout id is requested
 * and unregistered in onDestroy, keeps static battery strings and a device parameter string up to
 * date.
 */
package com.prirolix.sousoustore.fragment.arrivehome.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.quavanor.bcmallchannel.BCMallSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.NewHomeEntity;
import com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity;
import com.prirolix.sousoustore.fragment.arrivehome.adapter.NewHomeGridAdapter;
import com.prirolix.sousoustore.fragment.arrivehome.bean.BannerBean;
import com.prirolix.sousoustore.fragment.arrivehome.view.BannerBaseAdapter;
import com.prirolix.sousoustore.fragment.arrivehome.view.BannerView;
import com.prirolix.sousoustore.fragment.mapfragment.activity.CentercOfActionActivty;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.secondfragment.SecondHomePagerActivity;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.StoreListActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.PersonalCenterActivity;
import com.prirolix.sousoustore.http.params.ClickNumHttp;
import com.prirolix.sousoustore.http.params.GetNewHomeHttp;
import com.prirolix.sousoustore.http.params.HomeGetVersionHttp;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.NewBannerHttp;
import com.prirolix.sousoustore.http.params.RefreshStoreHttp;
import com.prirolix.sousoustore.http.params.SaveErrorLogHttp;
import com.prirolix.sousoustore.kjb.variables.CameraTools;
import com.prirolix.sousoustore.newhome.popuwindow.HomePopuwindowUtils;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.GetChannelNumber;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.DeviceUuidFactory;
import com.norraren.httpmodule.utils.EncryptUtil;
import com.norraren.httpmodule.utils.JingXiaoXiDES3;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRecycleHomeActivity extends BaseNewSuperActivity {
    /**
     * Set in setLayoutResouceId to the base class's context. Because it is static, it keeps that
     * reference after this instance goes away, until another instance replaces it.
     */
    public static Context mActivity;
    private ScrollViewForGridView home_gridview;
    private ImageView home_up_back;
    private TextSwitcher tv_notice;
    private CircleImageView home_mine_bg;
    private ImageView home_add_bg;
    private ImageView img_notice;

    private ImageView price_back;
    NewHomeGridAdapter adapter;
    BannerView bannerView;
    /**
     * Starts as the store id saved in storeInfoSP, or an empty string when none is saved. The
     * nearby-store reply saves a new id only to storeInfoSP, through a local of the same name, so
     * this field is not updated.
     */
    private String store_id = "";
    private RelativeLayout main_view;
    private String addrStr = "";
    /**
     * Counts location fixes whose coordinates fail DataUtils validation. It is never reset. The
     * third failure posts an error log, and only failures one to three show a toast.
     */
    private int Locationerror = 0;
    /**
     * Rotation for the plus icon. It is replaced by a 0→45 animation on open and a 45→0 animation
     * when the popup is dismissed.
     */
    private RotateAnimation animation = null;
    private BannerAdapter mAdapter;
    /**
     * Banner beans. parseBanner clears and refills this list on every parse, so pages are replaced
     * rather than appended, then hands it to mAdapter.
     */
    private List<BannerBean> datas = new ArrayList<>();
    /**
     * Notice texts shown in turn by the TextSwitcher ticker in mHandler. Refilled only when a
     * module reply carries a non-empty news_list.
     */
    private List<String> mAdvertisements = new ArrayList<>();
    /**
     * Chosen just before requestCamearPermission. true sends granted permissions to the chat check
     * (skipSouChatAndVideoOrder); false starts CameraTools.
     */
    private boolean isChatMode;
    /**
     * Message id of the notice ticker. It is posted by parseHomeData, re-posted by the handler
     * itself, and removed in parseHomeData and onDestroy.
     */
    private final int HOME_AD_RESULT = 1;
    /**
     * Increases by one on each tick and is never reset. It is taken modulo the current number of
     * notices, so a shorter list after a reload still stays in range.
     */
    private int mSwitcherCount = 0;
    private HomePopuwindowUtils mHomePopuwindowUtils;
    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity. Each
     * HOME_AD_RESULT shows one notice and schedules the next tick 3 s later, so one message keeps
     * the loop going until it is removed.
     */
    private Handler mHandler = new Handler() {//marque
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HOME_AD_RESULT:
                    // Worked example: with three notices and mSwitcherCount at 4, index 4 % 3 = 1
                    // shows the second text, and the next tick shows the third.
                    tv_notice.setText(mAdvertisements.get(mSwitcherCount % mAdvertisements.size()));
                    mSwitcherCount++;
                    // This re-post is the only thing that keeps the ticker running. parseHomeData
                    // and onDestroy remove pending ticks before restarting it or leaving.
                    mHandler.sendEmptyMessageDelayed(HOME_AD_RESULT, 3 * 1000);
                    break;
            }


        }
    };
    /**
     * Download address from the version reply. The dialog's yes button opens it with ACTION_VIEW.
     */
    private String app_url;
    /**
     * Day of the month (Calendar.DATE, 1–31), refreshed in initData. isShowBanner compares it with
     * the day stored in guideEntity.
     */
    private int tady;
    /**
     * Built once on the first update prompt and reused after that. Its content view and listeners
     * are set again on each prompt.
     */
    private Dialog versionDialog;
    /**
     * Built lazily by startBaidu and then reused. stopLocation requires startBaidu to have run
     * first.
     */
    private LocationClient baduduManager;
    /**
     * Set to true when a type "14" grid tap or a tag "13" banner tap, with the user logged in,
     * must finish after the next nearby-store reply. That reply resets it before navigating, so
     * later replies do not navigate again.
     */
    private boolean isSkipHandle = false;
    /**
     * Index into list of the last tapped grid cell. The click-count reply, the nearby-store reply
     * and banner tag "13" all read it later.
     */
    private int selectPosition = 0;
    /**
     * res_code from the last successful nearby-store reply. It is forwarded to LoginActivity as
     * the "code" extra.
     */
    private int res_code;
    /**
     * Becomes true the first time news_list is non-empty. After that, an empty news_list no longer
     * hides the notice views.
     */
    private boolean is_null = false;
    /**
     * Reassigned to whichever of the two preference files ("new_home_data" or "home_banner_data")
     * is being read or written.
     */
    SharedPreferences sharedPreferences;//缓存数据
    /**
     * Address and coordinate fields filled in by mBdLocationListener. latitude and longitude stay
     * 0.0 until the first fix arrives.
     */
    public String hUserAddress;
    public String city;
    public String district;
    public String province;
    public double longitude;
    public double latitude;

    //首页模块点击
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Every tap first posts a click count for the cell's rid. The reply returns as
            // NEW_HOME_CLICK, which is the only place type "14" cells are handled, because no
            // branch below matches "14".
            ClickNum(list.get(position).rid);
            // Saved so that the asynchronous replies handled in handleResult read the same cell
            // that was tapped.
            selectPosition = position;
            // is_login "0" opens the target without any check. Any other value sends a logged-out
            // user to LoginActivity instead.
            String is_login = list.get(position).is_login;
            String type = list.get(position).type;
            Intent intent = new Intent();
            // type and is_login come from optString, which returns an empty string for a missing
            // key. So they are never null, and an unknown type matches no branch and only sends
            // the click count.
            if (type.equals("1")) {
                if ("0".equals(is_login)) {
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("share", list.get(position).is_share);
                    intent.putExtra("share_content", list.get(position).share_content);
                    intent.putExtra("share_image", list.get(position).share_image);
                    intent.putExtra("share_title", list.get(position).share_title);
                    intent.putExtra("share_url", list.get(position).share_url);
                    intent.setClass(NewRecycleHomeActivity.this, BannerActivityWebview.class);
                    startActivity(intent);
                } else if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("share", list.get(position).is_share);
                    intent.putExtra("share_content", list.get(position).share_content);
                    intent.putExtra("share_image", list.get(position).share_image);
                    intent.putExtra("share_title", list.get(position).share_title);
                    intent.putExtra("share_url", list.get(position).share_url);
                    intent.setClass(NewRecycleHomeActivity.this, BannerActivityWebview.class);
                    startActivity(intent);
                }
            } else if ("2".equals(type)) {
                // Type "2" asks for permissions in chat mode. skipSouChatAndVideoOrder then checks
                // login itself, so no check is needed here.
                isChatMode = true;
                requestCamearPermission();
            } else if ("3".equals(type)) {
                // Type "3" checks login before asking for permissions and tags the login screen
                // with "login_kjb". Logged-in users start CameraTools.
                if (!infoEntity.getIsLogin()) {
                    Intent intentb = new Intent(NewRecycleHomeActivity.this, LoginActivity.class);
                    intentb.putExtra("login_from", "login_kjb");
                    startActivity(intentb);
                } else {
                    isChatMode = false;
                    requestCamearPermission();
                }
            } else if ("4".equals(type)) {
                if ("0".equals(is_login)) {
                    // Types "4", "5" and "6" follow the same rule as type "1": open
                    // BannerActivityWebview with the cell's URL, title and share extras, gated by
                    // is_login.
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("share", list.get(position).is_share);
                    intent.putExtra("share_content", list.get(position).share_content);
                    intent.putExtra("share_image", list.get(position).share_image);
                    intent.putExtra("share_title", list.get(position).share_title);
                    intent.putExtra("share_url", list.get(position).share_url);
                    intent.setClass(NewRecycleHomeActivity.this, BannerActivityWebview.class);
                    startActivity(intent);
                } else if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("share", list.get(position).is_share);
                    intent.putExtra("share_content", list.get(position).share_content);
                    intent.putExtra("share_image", list.get(position).share_image);
                    intent.putExtra("share_title", list.get(position).share_title);
                    intent.putExtra("share_url", list.get(position).share_url);
                    intent.setClass(NewRecycleHomeActivity.this, BannerActivityWebview.class);
                    startActivity(intent);
                }
            } else if (type.equals("5") || type.equals("6")) {
                if ("0".equals(is_login)) {
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("share", list.get(position).is_share);
                    intent.putExtra("share_content", list.get(position).share_content);
                    intent.putExtra("share_image", list.get(position).share_image);
                    intent.putExtra("share_title", list.get(position).share_title);
                    intent.putExtra("share_url", list.get(position).share_url);
                    intent.setClass(NewRecycleHomeActivity.this, BannerActivityWebview.class);
                    startActivity(intent);
                } else if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("share", list.get(position).is_share);
                    intent.putExtra("share_content", list.get(position).share_content);
                    intent.putExtra("share_image", list.get(position).share_image);
                    intent.putExtra("share_title", list.get(position).share_title);
                    intent.putExtra("share_url", list.get(position).share_url);
                    intent.setClass(NewRecycleHomeActivity.this, BannerActivityWebview.class);
                    startActivity(intent);
                }
            } else if (type.equals("9")) {
                // Type "9" opens SecondHomePagerActivity whatever the values of is_login and the
                // login state.
                intent.setClass(NewRecycleHomeActivity.this, SecondHomePagerActivity.class);
                startActivity(intent);
            } else if (type.equals("10")) {
                if ("0".equals(is_login)) {
                    intent.setClass(NewRecycleHomeActivity.this, WebviewPublic.class);
                    // Type "10" uses the fixed Constant.APP_ROBORDER address instead of the cell's
                    // recom_url.
                    intent.putExtra("url", Constant.APP_ROBORDER);
                    intent.putExtra("title", "商家入驻");
                    startActivity(intent);
                } else if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    intent.setClass(NewRecycleHomeActivity.this, WebviewPublic.class);
                    intent.putExtra("url", Constant.APP_ROBORDER);
                    intent.putExtra("title", "商家入驻");
                    startActivity(intent);
                }
            } else if (type.equals("11")) {
                // Type "11" saves the cell's URL in guideEntity. sikpSouRead reads it back once
                // storage permission is granted, which may happen in a later callback.
                guideEntity.SetSouReadUrl(list.get(position).recom_url);
                sdCardPermission();
            } else if (type.equals("12")) {
                if ("0".equals(is_login)) {
                    // Type "12" opens RunSendOrder, gated by is_login and the login state.
                    startActivity(new Intent(NewRecycleHomeActivity.this, RunSendOrder.class));
                } else if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(NewRecycleHomeActivity.this, RunSendOrder.class));
                }
            } else if (type.equals("13")) {
                if ("0".equals(is_login)) {
                    // Type "13" opens QuavaNorHomeActivity, gated by is_login and the login state.
                    startActivity(new Intent(NewRecycleHomeActivity.this, QuavaNorHomeActivity.class));
                } else if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(NewRecycleHomeActivity.this, QuavaNorHomeActivity.class));
                }
            }
        }
    };

    @Override
    protected int setLayoutResouceId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // On KitKat and later, the status bar is made translucent so the layout can draw
            // behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // context belongs to the base class and is already available when the layout id is
        // requested.
        mActivity = context;
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registration. The matching unregisterReceiver is in onDestroy.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));//系统广播
        return R.layout.activity_recycle_home;
    }


    @Override
    protected void initView() {
        // $ is the base class's view lookup. It is cast to the types the layout is expected to
        // use.
        img_notice = (ImageView) $(R.id.recycle_voice_icon);
        tv_notice = (TextSwitcher) $(R.id.tv_notice);
        store_id = storeInfoSP.getStoreId();
        if (TextUtils.isEmpty(store_id)) {
            store_id = "";
        }
        // Lets the user dismiss the waiting dialog, shown during the chat check and the
        // nearby-store request, with the back key.
        mDialog.setCancelable(true);
        home_gridview = (ScrollViewForGridView) $(R.id.home_gridview);
        home_up_back = (ImageView) $(R.id.home_up_back);
        home_mine_bg = (CircleImageView) $(R.id.home_mine_bg);
        home_add_bg = (ImageView) $(R.id.home_add_bg);
        price_back = (ImageView) $(R.id.price_back);
        main_view = (RelativeLayout) $(R.id.main_view);
        home_gridview.setOnItemClickListener(onItemClickListener);
        // A TextSwitcher alternates between two views, and the factory builds each one. Both are
        // white, single-line, at most 13 ems wide, and cut off with an ellipsis at the end.
        tv_notice.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView mText = new TextView(getApplicationContext());
                mText.setTextColor(Color.parseColor("#ffffff"));
                mText.setMaxEms(13);
                mText.setSingleLine();
                // valueOf("END") gives TruncateAt.END, so long notices end in "…".
                mText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                return mText;
            }
        });

        // New text slides in from the bottom while the old text slides out upward, giving the
        // vertical marquee effect.
        tv_notice.setInAnimation(getApplicationContext(), R.anim.slide_in_bottom);
        tv_notice.setOutAnimation(getApplicationContext(), R.anim.slide_out_up);
    }

    /**
     * 先获取缓存数据，肉眼看不到默认数据加载
     */
    private void setCacheBanner() {
        // Replays the last module JSON that parsed without error. parseHomeData writes that same
        // JSON back to the cache, so a replay leaves the cache unchanged.
        sharedPreferences = getSharedPreferences("new_home_data", Activity.MODE_PRIVATE);
        String home_data = sharedPreferences.getString("new_home_data", "");//Json string
        if (!TextUtils.isEmpty(home_data)) {
            parseHomeData(home_data);
        }
    }

    /**
     * 获取Banner缓存
     */
    private void setBannerCache() {
        // Replays the last banner JSON that parsed without error, using the same parser as a live
        // reply.
        sharedPreferences = getSharedPreferences("home_banner_data", Activity.MODE_PRIVATE);
        String banner_data = sharedPreferences.getString("home_banner_data", "");//Json string
        if (!TextUtils.isEmpty(banner_data)) {
            parseBanner(banner_data);
        }
    }

    @Override
    protected void initData() {
        // Location starts whether the permission is granted or denied (see requestAllPermission).
        // The first fix drives the module, banner and nearby-store requests.
        requestAllPermission(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION});
        // Clears the launcher badge count each time initData runs.
        ShortcutBadger.removeCount(context);
        Calendar calendar = Calendar.getInstance();
        tady = calendar.get(Calendar.DATE);
        get_latest_version();
        // initBanner builds a new BannerAdapter on each call, so pages already shown are dropped
        // until the next banner reply or cache replay.
        initBanner();

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        home_mine_bg.setOnClickListener(this);
        home_add_bg.setOnClickListener(this);
        price_back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs again on every resume, so location, the version check and a fresh banner
        // adapter are requested each time the screen comes back to the foreground.
        initData();
        if (infoEntity.getIsLogin()) {
            // The avatar is shown only when a URL exists. Logged-out users always see the default
            // icon.
            if (!TextUtils.isEmpty(infoEntity.getAvatar()) && home_mine_bg != null) {
                imageLoader.displayImage(infoEntity.getAvatar(), home_mine_bg, options);
            }
        } else {
            home_mine_bg.setImageResource(R.drawable.home_mine_icon);
        }
        // When the last version reply had is_force "1", a second version request is posted on top
        // of the one initData just made.
        if (!TextUtils.isEmpty(is_force)) {
            if ("1".equals(is_force)) {
                // 更新
                get_latest_version();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setLayoutResouceId.
        unregisterReceiver(mBatInfoReceiver);
        // Removes the pending ticker message so the handler stops updating tv_notice after the
        // activity is destroyed.
        mHandler.removeMessages(HOME_AD_RESULT);
    }

    private void requestStoreId() {
        // The reply arrives as NEAR_STORE_ID_CODE. Coordinates are sent as decimal strings of the
        // double fields, which read "0.0" before the first fix.
        RefreshStoreHttp refreshStoreHttp = new RefreshStoreHttp("https://api.example/Soustore/Index/get_nearby_store", this, RequestCode.NEAR_STORE_ID_CODE, context);
        refreshStoreHttp.setLatitude(latitude + "");
        refreshStoreHttp.setLongitude(longitude + "");
        refreshStoreHttp.setStore_id(storeInfoSP.getStoreId());
        refreshStoreHttp.post();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.home_mine_bg:
                // The avatar button leads to the personal center only for logged-in users;
                // otherwise it opens the login screen.
                if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, PersonalCenterActivity.class));
                }
                break;
            case R.id.home_add_bg:
                //加号旋转
                startAnimal();
                break;
            case R.id.price_back:
                // The price_back button opens the same screen as the daily guide (initSkipBanner).
                initSkipBanner();
                break;
        }
    }

    private void get_latest_version() {//升级接口
        HomeGetVersionHttp http = new HomeGetVersionHttp("https://api.example/Frontserver/Public/get_latest_version", this, RequestCode.home_get_latest_version, context);
        // The reply arrives as home_get_latest_version and is handled by homeVersionDataDispose.
        // The installed version code is sent as text.
        http.setPhone_id(HomeDataUtil.setUniqueId());
        http.setOs_type("1");
        http.setAndroid_version(HomeDataUtil.getVersionCode(context) + "");
        http.post();
    }

    public void getHomeData(String lat, String lon) {//获取首页模块
        // Coordinates are passed in as strings. The reply arrives as NEW_HOME_MOKUAI; on failure
        // the cached module JSON is replayed instead.
        GetNewHomeHttp http = new GetNewHomeHttp("https://api.example/Frontserver/Index/index_page", this, RequestCode.NEW_HOME_MOKUAI, this);
        http.setLatitude(lat);
        http.setLongitude(lon);
        http.post();
    }

    private void requestError() {
        SaveErrorLogHttp http = new SaveErrorLogHttp("https://api.example/Frontserver/Public/save_error_log", this, RequestCode.SAVE_ERROR_LOG, context);
        http.setUser_type("1");
        http.setUser_id(infoEntity.getFinsID());
        // Reports the device model and OS release together with the last coordinates held in the
        // fields.
        http.setSystem_info(Build.MODEL + "/" + Build.VERSION.RELEASE);
        http.setError_type("1");
        http.setError_desc("latitude:" + latitude + ",lontitude：" + longitude);
        http.post();
    }

    private void ClickNum(String rid) {
        // Its reply (NEW_HOME_CLICK) is used only to continue type "14" taps, in handleResult.
        ClickNumHttp http = new ClickNumHttp("https://api.example/Frontserver/Index/action_count_click", this, RequestCode.NEW_HOME_CLICK, this);
        http.setRid(rid);
        http.post();
    }

    private void getBanner() {
        // The reply is NEW_HOME_BANNER_LIST, and a failure replays the banner cache. The
        // coordinates come from the fields.
        NewBannerHttp banner = new NewBannerHttp("https://api.example/Frontserver/Advert/get_banner_list", this, RequestCode.NEW_HOME_BANNER_LIST, this);
        banner.setLatitude(latitude + "");
        banner.setLongitude(longitude + "");
        banner.setRequest_type("1");
        banner.post();
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        // Only the home-module and banner requests fall back to cached JSON. A failed chat check
        // closes its dialog; failures of the other requests are ignored here.
        if (RequestCode.NEW_HOME_MOKUAI.equals(requestCode)) {//取得是缓存的首页模块数据
            setCacheBanner();
        } else if (RequestCode.NEW_HOME_BANNER_LIST.equals(requestCode)) {//取得是缓存的Banner数据
            setBannerCache();

        } else if (RequestCode.IS_OPEN_TALK == requestCode && mDialog != null) {
            mDialog.cancel();
        }

    }

    /**
     * Grid cells built by parseHomeData. It stays null until module JSON (live or cached) has been
     * parsed, and it is replaced with a new list on every parse.
     */
    private List<NewHomeEntity> list;

    @Override
    public void handleResult(String msg, RequestCode requestCode) {
        // Dispatches each reply by its request code. Codes with no branch here are ignored.
        if (RequestCode.home_get_latest_version.equals(requestCode)) {
            homeVersionDataDispose(msg);
        } else if (RequestCode.NEW_HOME_MOKUAI.equals(requestCode)) {
            parseHomeData(msg);
        } else if (RequestCode.IS_OPEN_TALK == requestCode) {
            parserIsOpenTalk(msg);
        } else if (RequestCode.NEAR_STORE_ID_CODE == requestCode) {
            // The dialog shown for the store flow is closed before parsing, so it closes even if
            // parsing fails.
            if (mDialog != null) {
                mDialog.cancel();
            }
            JSONObject jobject;
            try {
                jobject = new JSONObject(msg);
                // Only rt 1 is handled; any other value leaves the reply unused.
                int rt = jobject.optInt("rt");
                if (rt == 1) {
                    jobject = jobject.optJSONObject("data");
                    res_code = jobject.optInt("res_code");
                    // res_code 0 only shows the server's message. Nothing is saved to storeInfoSP
                    // and no navigation happens.
                    if (res_code == 0) {//跳转业务区数据错误接口
                        String message = jobject.optString("message");
                        cToast.toastShow(context, message);
                    } else {
                        // Any other res_code saves the store's id, name, mobile, limit_num and
                        // least_price into storeInfoSP, before any navigation.
                        JSONObject jsonObject = jobject.optJSONObject("store_info");
                        // This local hides the store_id field, which keeps its old value.
                        String store_id = jsonObject.optString("store_id");
                        storeInfoSP.setStoreId(store_id);
                        String name = jsonObject.optString("name");
                        storeInfoSP.setStoreName(name);
                        String mobile = jsonObject.optString("mobile");
                        storeInfoSP.setStoreMobile(mobile);
                        String limit_num = jsonObject.optString("limit_num");
                        storeInfoSP.setStoreLimit_num(limit_num);
                        String least_price = jsonObject.optString("least_price");
                        storeInfoSP.setLeastPrice(least_price);
                        // This runs only when a type "14" grid tap or a tag "13" banner tap asked
                        // to continue. The flag is cleared before navigating. Then res_code 5
                        // opens StoreListActivity, 2 opens the selected cell in
                        // BannerActivityWebview, and other values open HomeFastStoreActivity.
                        if (isSkipHandle) {
                            isSkipHandle = false;
                            if (res_code == 5) {
                                startActivity(new Intent(context, StoreListActivity.class));
                            } else {
                                if (res_code == 2) {
                                    Intent intent = new Intent(NewRecycleHomeActivity.this, BannerActivityWebview.class);
                                    intent.putExtra("url", list.get(selectPosition).recom_url);
                                    intent.putExtra("title", list.get(selectPosition).recom_name);
                                    intent.putExtra("share", list.get(selectPosition).is_share);
                                    intent.putExtra("share_content", list.get(selectPosition).share_content);
                                    intent.putExtra("share_image", list.get(selectPosition).share_image);
                                    intent.putExtra("share_title", list.get(selectPosition).share_title);
                                    intent.putExtra("share_url", list.get(selectPosition).share_url);
                                    startActivity(intent);
                                } else {
                                    if (res_code == 0) {
                                    } else {
                                        startActivity(new Intent(context, HomeFastStoreActivity.class));
                                    }
                                }
                            }
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (requestCode.equals(RequestCode.NEW_HOME_BANNER_LIST)) {
            // Banner replies go through the same parser as the cache replay, and that parser also
            // rewrites the cache.
            parseBanner(msg);
        } else if (RequestCode.NEW_HOME_CLICK == requestCode) {
            // Only type "14" cells act on the click-count reply. The location restarts; a
            // logged-out user goes to login with res_code and the cell as extras. A logged-in user
            // sets isSkipHandle and waits behind the dialog, and the fix leads to requestStoreId,
            // whose reply completes the navigation.
            if (list.get(selectPosition).type.equals("14")) {
                startBaidu();
                if (!infoEntity.getIsLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("login_from", "login_sskd");
                    intent.putExtra("code", res_code);
                    intent.putExtra("list", list.get(selectPosition));
                    startActivity(intent);
                } else {
                    //走商圈
                    isSkipHandle = true;
                    mDialog.show();
                }
            }
        }
    }

    private void parseBanner(String msg) {//设置banner数据
        // Cleared first so a new parse replaces the pages. If "data" is missing, datas stays empty
        // but the adapter keeps the pages it already had.
        datas.clear();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject job = jsonArray.getJSONObject(i);

                BannerBean bean = new BannerBean();
                bean.news_id = job.optString("news_id");
                bean.image = job.optString("image");
                bean.url = job.optString("url");
                bean.title = job.optString("title");
                bean.tag = job.optString("tag");
                bean.is_share = job.optString("is_share");
                bean.share_title = job.optString("share_title");
                bean.share_content = job.optString("share_content");
                bean.share_image = job.optString("share_image");
                bean.share_status = job.optString("share_status");
                bean.is_fans = job.optString("is_fans");
                bean.is_pay = job.optString("is_pay");
                bean.tag_service = job.optString("tag_service");
                bean.act_id = job.optString("act_id");
                bean.share_url = job.optString("share_url");
                datas.add(bean);

            }
            // Both branches set the pages and the indicator count. Only a banner with 0 or 1 page
            // also stops auto-scroll.
            if (datas.size() > 1) { //大于1可以滚动
                mAdapter.setData(datas);
                bannerView.setIndicator(datas.size());//显示指示器
            } else {
                mAdapter.setData(datas);
                bannerView.setIndicator(datas.size());
                bannerView.stopAutoScroll();
            }
            // The cache is written only after the whole array parsed, so a malformed reply never
            // overwrites a good cached copy.
            sharedPreferences = getSharedPreferences("home_banner_data", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("home_banner_data", msg);
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseHomeData(String msg) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
            // getJSONObject throws when "data" is missing, and the catch then leaves the grid and
            // ticker as they were.
            JSONObject data = jsonObject.getJSONObject("data");
            String top_image = data.optString("top_image");
            if (!TextUtils.isEmpty(top_image)) {
                // The header image is replaced only when top_image is non-empty; otherwise the
                // current image stays.
                Glide.with(this).load(top_image).into(home_up_back);
            }
            JSONArray array = data.optJSONArray("list");
            NewHomeEntity homeEntity;
            // A new list each time, so selectPosition from an earlier tap now points into this new
            // list.
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject job = array.getJSONObject(i);
                homeEntity = new NewHomeEntity();
                homeEntity.rid = job.optString("rid");
                homeEntity.recom_name = job.optString("recom_name");
                homeEntity.recom_icon = job.optString("recom_icon");
                homeEntity.recom_url = job.optString("recom_url");
                homeEntity.type = job.optString("type");
                homeEntity.is_login = job.optString("is_login");
                homeEntity.is_recommond = job.optString("is_recommond");
                homeEntity.remark = job.optString("remark");
                homeEntity.name_color = job.optString("name_color");
                homeEntity.count_num = job.optString("count_num");
                homeEntity.is_share = job.optString("is_share");
                homeEntity.share_title = job.optString("share_title");
                homeEntity.share_content = job.optString("share_content");
                homeEntity.share_image = job.optString("share_image");
                homeEntity.share_url = job.optString("share_url");
                list.add(homeEntity);
            }
            // The screen height in pixels is passed to the adapter along with the cells.
            int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); // 屏幕高度
            adapter = new NewHomeGridAdapter(this, list, screenHeight);
            home_gridview.setAdapter(adapter);
            // Saved before news_list is read, so a missing news_list still leaves the grid shown
            // and cached.
            sharedPreferences = getSharedPreferences("new_home_data", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("new_home_data", msg);
            editor.apply();

            //Marquee
            JSONArray jsonArray = data.getJSONArray("news_list");

            // A non-empty news_list replaces the notices and restarts the ticker. An empty one
            // hides the notice views only if no notices have ever been shown.
            if (jsonArray.length() >= 1) {
                is_null = true;
                mAdvertisements.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    mAdvertisements.add(jsonArray.getString(i));
                }
                // Removing pending ticks first keeps a single loop. Without this, each reload
                // would add another chain of 3 s messages and the text would switch faster.
                mHandler.removeMessages(HOME_AD_RESULT);
                mHandler.sendEmptyMessage(HOME_AD_RESULT);
            } else {
                if (!is_null) {
                    tv_notice.setVisibility(View.GONE);
                    img_notice.setVisibility(View.GONE);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * is_force from the last version reply. onResume reads it to decide whether to ask for the
     * version again.
     */
    public String is_force;

    private void homeVersionDataDispose(String msg) {
        try {
            // Every exception is swallowed by the empty catch at the end. So a missing required
            // key (read with getString) or a non-numeric number stops the rest of this method
            // without any message.
            JSONObject jsonObject = new JSONObject(msg).getJSONObject("data");
            if (jsonObject != null) {
                String version_code = jsonObject.getString("version_code");
                if (!TextUtils.isEmpty(version_code)) {
                    infoEntity.setVersions(version_code);
                }
                String version_desc = jsonObject.getString("version_desc");
                String is_rob_optional = jsonObject.getString("is_rob_optional");
                String wx_appid = jsonObject.getString("wx_appid");
                String share_type = jsonObject.getString("share_type");
                String distance = jsonObject.getString("distance");
                String is_video_order = jsonObject.optString("is_video_order");
                String call_type = jsonObject.optString("call_type");
                String recommend_driver_call_type = jsonObject.optString("recommend_driver_call_type");
                String share_status = jsonObject.optString("share_status");
                String share_host = jsonObject.optString("share_host");
                String index_search_keyword = jsonObject.optString("index_search_keyword"); //首页搜索关键字
                String talk_sdk_appid = jsonObject.optString("talk_sdk_appid");
                String talk_account_type = jsonObject.optString("talk_account_type");
                // The chat SDK ids are overwritten only when both values are present. A
                // non-numeric value throws into the catch, and the later settings are skipped.
                if (!TextUtils.isEmpty(talk_sdk_appid) && !TextUtils.isEmpty(talk_account_type)) {
                    Constant.SDK_APPID = Integer.parseInt(talk_sdk_appid);

                    Constant.ACCOUNT_TYPE = Integer.parseInt(talk_account_type);
                }
                // mobile_group is stored as its JSON text only when the key holds an array.
                JSONArray array = jsonObject.optJSONArray("mobile_group");
                if (array != null) {
                    guideEntity.SetUserNumber(array.toString());
                }
                Constant.SHARE_URL_HTTP = share_host;
                guideEntity.setIsNetworkPhone(call_type);
                guideEntity.setCallPhoneType(recommend_driver_call_type);
                guideEntity.IsOpenVideoOrder(is_video_order);
                guideEntity.setshare_type(share_type);
                // wx_appid is passed through DES3.decode before it is stored as the share app id
                // that CameraTools later reads.
                guideEntity.setAPPSHAREID(DES3.decode(wx_appid));
                guideEntity.setIsSelect(is_rob_optional);
                // Turns literal backslash-n pairs into real line breaks. For example, the text
                // a\nb (with a real backslash) becomes two lines "a" and "b".
                version_desc = version_desc.replace("\\n", "\n");
                app_url = jsonObject.optString("app_url");
                if (!TextUtils.isEmpty(app_url)) {
                    infoEntity.setDownLoad_url(app_url);
                }
                is_force = jsonObject.getString("is_force");
                // Compares version codes as integers. Installed 41 with server "42" shows the
                // dialog; installed 42 with server "42" goes to the daily-guide check instead.
                if (HomeDataUtil.getVersionCode(context) < Integer.parseInt(version_code)) {
                    //升级
                    if (versionDialog == null) {
                        versionDialog = new Dialog(this, R.style.MyDialog);
                    }
                    versionDialog.setContentView(R.layout.dialog_home_versions);
                    // The prompt can't be dismissed with back or an outside touch; only its
                    // buttons close it.
                    versionDialog.setCancelable(false);
                    versionDialog.show();
                    TextView vesions_hit = (TextView) versionDialog.findViewById(R.id.dialog_home_versions_hit);
                    vesions_hit.setText(version_desc);
                    TextView yes_btn = (TextView) versionDialog.findViewById(R.id.dialog_home_versions_yes);
                    TextView no_btn = (TextView) versionDialog.findViewById(R.id.dialog_home_versions_no);
                    yes_btn.setOnClickListener(onVersionclick);
                    // A forced update ("1") hides the "no" button, so the only visible choice is
                    // the download.
                    if ("1".equals(is_force)) {
                        no_btn.setVisibility(View.GONE);
                        no_btn.setOnClickListener(onVersionclickConstraint);
                    } else {
                        no_btn.setOnClickListener(onVersionclick);
                    }

                } else {
                    // Without a pending update, the daily guide screen opens if guideEntity allows
                    // it.
                    if (guideEntity.getShowGuide()) {
                        isShowBanner();
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    private void initBanner() {
        // Each call builds a new adapter on the banner view. Pressing a page stops auto-scroll and
        // releasing it starts it again, so pages don't move under a finger.
        bannerView = (BannerView) findViewById(R.id.bannerView);//banner
        bannerView.setAdapter(mAdapter = new BannerAdapter(this));
        mAdapter.setOnPageTouchListener(new BannerBaseAdapter.OnPageTouchListener<BannerBean>() {
            @Override
            public void onPageClick(int position, BannerBean datas) {
                // A tap on a page passes its bean to clickBanner, which chooses the target by tag.
                clickBanner(datas);
            }

            @Override
            public void onPageDown() {
                bannerView.stopAutoScroll();
            }

            @Override
            public void onPageUp() {
                bannerView.startAutoScroll();
            }
        });
    }

    //引导页每天只显示一次
    public void isShowBanner() {
        // Compares only the day of the month, stored as text. For example, stored "14" and tady 15
        // opens the guide and stores "15"; a second launch on the 15th does nothing.
        if (TextUtils.isEmpty(guideEntity.GetTady())) {
            guideEntity.SetTady(tady + "");
            initSkipBanner();
        } else {
            if (!guideEntity.GetTady().equals(tady + "")) {
                guideEntity.SetTady(tady + "");
                initSkipBanner();
            }
        }
    }

    public void sdCardPermission() {
        String[] permissions = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Storage permission is needed before sikpSouRead opens the reading page. If it is denied,
        // only a toast appears.
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            sikpSouRead();
        } else {
            // Do not have permissions, request them now
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    sikpSouRead();
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(NewRecycleHomeActivity.this, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    private void sikpSouRead() {
        try {
            Intent intent = new Intent(this, WebviewPublicSecond.class);
            String fans_token = infoEntity.getFansToken();
            if (!TextUtils.isEmpty(fans_token)) {
                // A fans token is added as a path segment. For example, URL U with token T becomes
                // U + "/fans_token/" + T; without a token, U is used unchanged.
                intent.putExtra("url", guideEntity.GetSouReadUrl() + "/fans_token/" + fans_token);
            } else {
                intent.putExtra("url", guideEntity.GetSouReadUrl());
            }
            intent.putExtra("title", "精选文摘");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //版本更新
    View.OnClickListener onVersionclickConstraint = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Used for the hidden "no" button of a forced update, where it just dismisses the
            // dialog.
            versionDialog.dismiss();
        }
    };
    //版本更新
    View.OnClickListener onVersionclick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_home_versions_no:
                    versionDialog.dismiss();
                    break;
                case R.id.dialog_home_versions_yes:
                    // Opens app_url with ACTION_VIEW through a chooser with no title, then closes
                    // the prompt.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(app_url));
                    Intent chooser = Intent.createChooser(intent, null);
                    startActivity(chooser);
                    versionDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both the direct path and the grant callback branch on isChatMode, which the caller must set
     * first. Denial of any of the three permissions only shows a toast.
     */
    private void requestCamearPermission() {
        String[] permissions = {
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            if (isChatMode) {
                skipSouChatAndVideoOrder();
            } else if (!isChatMode) {
                // CameraTools receives the user id plus the share type and share app id that the
                // version reply saved in guideEntity.
                CameraTools cameraTools = new CameraTools(this, infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID());
                cameraTools.StartCamera();
            }
        } else {
            // Do not have permissions, request them now
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if (isChatMode) {
                        skipSouChatAndVideoOrder();
                    } else if (!isChatMode) {
                        CameraTools cameraTools = new CameraTools(NewRecycleHomeActivity.this, infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID());
                        cameraTools.StartCamera();
                    }
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(NewRecycleHomeActivity.this, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    private void initSkipBanner() {
        //价格预警
        Intent intent = new Intent(this, CentercOfActionActivty.class);
        startActivity(intent);
        // Uses the same animation resource for the entering and exiting transition.
        overridePendingTransition(R.anim.popup_background_enter, R.anim.popup_background_enter);
    }

    /**
     * Each banner page uses item_banner and shows only the bean's image. The click and touch
     * handling is set up in initBanner.
     */
    private class BannerAdapter extends BannerBaseAdapter<BannerBean> {
        public BannerAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutResID() {
            return R.layout.item_banner;
        }

        @Override
        protected void convert(View convertView, BannerBean t) {
            setImage(R.id.pageImage, t.image);
        }
    }

    private void skipSouChatAndVideoOrder() {
        // A logged-out user goes to login tagged "login_sl". A logged-in user first has the chat
        // service checked on the server.
        if (!infoEntity.getIsLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("login_from", "login_sl");
            startActivity(intent);
        } else {
            //检测sdk是否过期
            requestIsOpenTalk();
        }
    }

    private void requestIsOpenTalk() {
        // The dialog stays up until parserIsOpenTalk or handleFailure cancels it.
        mDialog.show();
        new IsOpenTalkHttp("https://api.example/Souchat/ChatUser/is_open_chat", this, RequestCode.IS_OPEN_TALK, this).post();
    }

    private void requestAllPermission(String[] permissions) {
        // Location starts both on grant and on denial. Denial also shows a long toast, and the
        // fixes that follow are likely to fail validation and raise Locationerror.
        if (PermissionsManager.getInstance().hasAllPermissions(context, permissions)) {
            startBaidu();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    startBaidu();
                }

                @Override
                public void onDenied(String permission) {
                    startBaidu();
                    Toast.makeText(BaseParentNewSuperActivity.context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Auto-repeat from a held key is ignored. Example: a press at t=10000 ms shows the hint; a
        // second at 11500 (1500 ms later) exits, while one at 12500 (2500 ms later) shows the hint
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//判断是否点击了返回键
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                String exitmassage = "再按一次返回键退出" + getResources().getString(R.string.app_name);
                cToast.toastShow(this, exitmassage);
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
                finish();
            }
            // Returning true consumes every first back press, so the base class's back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void parserIsOpenTalk(String msg) {
        // Logs the raw reply as formatted JSON before parsing it.
        Logger.json(msg);
        if (mDialog != null) {
            mDialog.cancel();
        }
        try {
            JSONObject jsObject = new JSONObject(msg);
            JSONObject data = jsObject.getJSONObject("data");
            // is_open is saved in guideEntity and also passed on, and BaseFragmentActivity is
            // opened whatever its value.
            String is_open = data.getString("is_open");
            guideEntity.setIsOpenSouChat(is_open);
            Intent intent = new Intent(this, BaseFragmentActivity.class);
            intent.putExtra("is_open", is_open); //（1：开启）
            intent.putExtra("is_home", "yes");
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void clickBanner(BannerBean bean) { //click
        Intent intent = new Intent();
        // tag "1" and tag "7" do nothing. Tags come from optString, so they are never null; an
        // unknown tag is ignored.
        if (!bean.tag.equals("1")) {
            if ("2".equals(bean.tag)) {
                // Tags "2" and "5" open BannerActivityWebview with the share extras plus "second"
                // set to "1", which grid cells don't send.
                intent.putExtra("share", bean.is_share);
                intent.putExtra("second", "1");
                intent.putExtra("url", bean.url);
                intent.putExtra("title", bean.title);
                intent.putExtra("share_content", bean.share_content);
                intent.putExtra("share_image", bean.share_image);
                intent.putExtra("share_title", bean.share_title);
                intent.putExtra("share_url", bean.share_url);
                intent.setClass(this, BannerActivityWebview.class);
                startActivity(intent);
            } else if ("3".equals(bean.tag)) {
                // Tag "3" behaves like grid type "3": it checks login, then the camera branch.
                if (!infoEntity.getIsLogin()) {
                    Intent intentb = new Intent(this, LoginActivity.class);
                    intentb.putExtra("login_from", "login_kjb");
                    startActivity(intentb);
                } else {
                    isChatMode = false;
                    requestCamearPermission();
                }
            } else if ("4".equals(bean.tag)) {
                intent.setClass(this, SecondHomePagerActivity.class);
                startActivity(intent);
            } else if (bean.tag.equals("5")) {
                intent.putExtra("share", bean.is_share);
                intent.putExtra("second", "1");
                intent.putExtra("url", bean.url);
                intent.putExtra("title", bean.title);
                intent.putExtra("share_content", bean.share_content);
                intent.putExtra("share_image", bean.share_image);
                intent.putExtra("share_title", bean.share_title);
                intent.putExtra("share_url", bean.share_url);
                intent.setClass(this, BannerActivityWebview.class);
                startActivity(intent);
            } else if (bean.tag.equals("6")) {
                // Tag "6" behaves like grid type "2": the chat check after permissions.
                isChatMode = true;
                requestCamearPermission();
            } else if (!bean.tag.equals("7")) {
                if (bean.tag.equals("8")) {
                    // Tag "8" opens the banner's own URL in WebviewPublic with a fixed title.
                    intent.setClass(this, WebviewPublic.class);
                    intent.putExtra("url", bean.url);
                    intent.putExtra("title", "积分商城");
                    startActivity(intent);
                } else if (bean.tag.equals("9")) {
                    intent.setClass(this, SecondHomePagerActivity.class);
                    startActivity(intent);
                } else if (bean.tag.equals("10")) {
                    intent.setClass(this, WebviewPublic.class);
                    intent.putExtra("url", Constant.APP_ROBORDER);
                    intent.putExtra("title", "商家入驻");
                    startActivity(intent);
                } else if (bean.tag.equals("11")) {
                    guideEntity.SetSouReadUrl(bean.url);
                    sdCardPermission();
                } else if (bean.tag.equals("12")) {//跑腿
                    startActivity(new Intent(this, RunSendOrder.class));
                } else if (bean.tag.equals("13")) {
                    if (!infoEntity.getIsLogin()) {
                        // The extras reuse the grid cell at selectPosition and the last res_code,
                        // not the banner's data. This needs list to have been parsed.
                        Intent intentb = new Intent(context, LoginActivity.class);
                        intentb.putExtra("login_from", "login_sskd");
                        intentb.putExtra("code", res_code);
                        intentb.putExtra("list", list.get(selectPosition));
                        startActivity(intentb);
                    } else {
                        //走商圈
                        isSkipHandle = true;
                        mDialog.show();
                        startBaidu();
                    }
                } else if (bean.tag.equals("14")) { //商圈
                    // Tag "14" opens QuavaNorHomeActivity without checking login.
                    startActivity(new Intent(this, QuavaNorHomeActivity.class));
                }
            }
        }
    }

    private void startBaidu() {
        // The client and its listener are set up only once, so repeated calls don't register the
        // listener more than once.
        if (baduduManager == null) {
            baduduManager = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
            option.setOpenGps(true);
            option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            option.setScanSpan(5000);
            //可选，设置是否需要地址信息，默认不需要
            option.setIsNeedAddress(true);
            //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            option.setIsNeedLocationDescribe(false);
            //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            option.setIsNeedLocationPoiList(true);
            option.setProdName("demoapp");
            baduduManager.setLocOption(option);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        // Called on every start; the listener stops the client again after one fix.
        baduduManager.start();// 开始定位
    }

    private void setFansBaseString() {
        try {
            // The IMEI, or "0" when it is empty, becomes the ocean base string.
            String deviceId = TextUtils.isEmpty(BaseAllUtils.getIMEI(context)) ? "0" : BaseAllUtils.getIMEI(context);
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
            UUidIphoneParameter.setUuidString(deviceUuidFactory.getUuid());
            UUidIphoneParameter.setStore_from_key(GetChannelNumber.getChannelName(context));
            // Fields are joined with "||": model, version code, stored longitude, stored latitude,
            // the literal 1, and the uuid. The listener calls this before it saves the new fix, so
            // the coordinates are those of the previous valid fix.
            UUidIphoneParameter.setFans_base_string(Build.MODEL + "||" + HomeDataUtil.getVersionCode(context) + "||" + guideEntity.GetLongitude() + "||" + guideEntity.GetLatitude() + "||1||" + UUidIphoneParameter.getUuidString());
            UUidIphoneParameter.setOcean_base_string(deviceId);
            // The second string uses single "|" separators. It is built only once a longitude has
            // been stored, and it is handed to the mall SDK only for logged-in users.
            if (!TextUtils.isEmpty(guideEntity.GetLongitude())) {
                UUidIphoneParameter.setJingxiaoxi_base_string(infoEntity.getUserPhone() + "|" + HomeDataUtil.getVersionCode(context) + "|1|" + guideEntity.GetLongitude() + "|" + guideEntity.GetLatitude());
                if (infoEntity.getIsLogin()) {
                    try {
                        // The string is encoded with JingXiaoXiDES3, then Base64-encoded, and
                        // stored as the "user_key" extra. A failure here is logged without
                        // affecting the outer setup.
                        BCMallSDK.getInstance().putExtra("user_key", EncryptUtil.encryptBASE64(JingXiaoXiDES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消定位
    public void stopLocation() {
        // Requires startBaidu to have created the client. The listener calls this after every fix.
        baduduManager.stop();
    }

    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {//GPS定位结果
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {//网络定位结果
                sb.append(location.getAddrStr());
            }
            // Null address parts become empty strings. city and district are also saved to
            // guideEntity and infoEntity, but only when they are non-null.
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
                infoEntity.setDistrictsAndCounties(district);
            }
            if (location.getAddrStr() == null) {
                addrStr = "";
            } else {
                // Drops the first two characters of the address text. For example, a
                // seven-character address keeps its last five.
                addrStr = location.getAddrStr().substring(2, location.getAddrStr().length());
            }
            // getBanner reads the latitude and longitude fields, which are updated only further
            // down, so the banner request uses the previous fix (0.0 on the first one).
            getBanner();
            guideEntity.setRealAddress(city + district + location.getStreet() + location.getStreetNumber());
            List<Poi> list = location.getPoiList();// POI信息
            if (list != null) {
                // With two or more POIs, the second one's name is used; with exactly one, its
                // name; with none, the trimmed address, which is not saved as the detail address.
                // A null list changes nothing.
                if (list.size() > 1) {
                    hUserAddress = list.get(1).getName();
                    guideEntity.SetRealDetialsAddress(hUserAddress);
                } else if (list.size() > 0) {
                    hUserAddress = list.get(0).getName();
                    guideEntity.SetRealDetialsAddress(hUserAddress);
                } else {
                    hUserAddress = addrStr;
                }
                guideEntity.SethUserAddress(hUserAddress);
            }
            setFansBaseString(); //固定链接数据保存
            latitude = location.getLatitude();    //获取纬度信息
            longitude = location.getLongitude();    //获取经度信息
            // Valid coordinates are saved into the four guideEntity fields. Invalid ones leave the
            // previous values and go to the error counter.
            if (DataUtils.isLongitudeAndLatitude(String.valueOf(longitude), String.valueOf(latitude))) {
                guideEntity.SetLatitude(latitude + "");
                guideEntity.SetLongitude(longitude + "");
                guideEntity.SetRelLatitude(latitude + "");
                guideEntity.SetRelLongitude(longitude + "");
            } else {
                Locationerror++;
                // Only the third failure posts the error log. The toast appears for failure counts
                // 1, 2 and 3, then never again, because the counter only grows.
                if (Locationerror == 3) {
                    requestError();
                }
                if (Locationerror < 4) {
                    cToast.toastShow(BaseParentNewSuperActivity.context, "定位失败,请打开定位权限");
                }
            }
            // The module and store requests are sent even when validation failed, using the raw
            // coordinates just read.
            getHomeData(latitude + "", longitude + "");
            requestStoreId();
            // Stops after one fix, so the requests above run once per startBaidu call.
            stopLocation();
        }

    };

    /**
     * 电池变化监听
     */
    public static String batteryModel = "", batteryStatus = "", batteryVoltage = "", batteryTemperature = "", batteryHealth = "", electricQuantity = "";

    /**
     * Rebuilds the static battery strings on each battery broadcast, then writes them into the
     * device parameter string.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int smallIcon = intent.getIntExtra("icon-small", -1);
                int level = intent.getIntExtra("level", 0);// 系统电池等级
                int scale = intent.getIntExtra("scale", 100);//电池满格电量

                // An integer percentage: level 57 with scale 100 gives "57", and level 3 with
                // scale 4 gives "75". scale defaults to 100 when the extra is absent.
                electricQuantity = String.valueOf(level * 100 / scale);//电量百分比
                int health = intent.getIntExtra("health", -1);//电池健康状况 系统定义的

                // Maps the BatteryManager health constants to the codes "0" to "5". Any other
                // value, such as the -1 default or COLD, keeps the previous string.
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        batteryHealth = "5";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        batteryHealth = "1";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        batteryHealth = "2";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        batteryHealth = "0";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        batteryHealth = "3";
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        batteryHealth = "4";
                        break;
                }
                int batteryV = intent.getIntExtra("voltage", -1); //电池电压
                // batteryV / 1000 is integer division, done before the conversion to float. For
                // example, 4200 mV gives 4 and the string "4.0".
                float format = batteryV / 1000;
                batteryVoltage = String.valueOf(format); //电池电压

                int status = intent.getIntExtra("status", -1);
                // Maps the BatteryManager status constants to the codes "0" to "4". Unmatched
                // values keep the previous string.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        batteryStatus = "0";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        batteryStatus = "1";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        batteryStatus = "2";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        batteryStatus = "3";
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        batteryStatus = "4";
                        break;
                }

                // The extra is in tenths of a degree Celsius, and integer division drops the
                // fraction: 315 becomes "31", and a missing extra (-1) becomes "0".
                batteryTemperature = String.valueOf(intent.getIntExtra("temperature", -1) / 10);
                batteryModel = intent.getStringExtra("technology");//电池类型
                setIphoneParameter();
            }
        }
    };

    //Iphone参数
    private void setIphoneParameter() {
        try {
            // Joins the board, bootloader, serial, brand, device, hardware, model and release with
            // the six battery values, using "||", and ends with the literal 1.
            UUidIphoneParameter.setIphone_parameter(
                    Build.BOARD +
                            "||" + Build.BOOTLOADER +
                            "||" + Build.SERIAL +
                            "||" + Build.BRAND +
                            "||" + Build.DEVICE +
                            "||" + Build.HARDWARE +
                            "||" + Build.MODEL +
                            "||" + Build.VERSION.RELEASE +
                            "||" + electricQuantity +
                            "||" + batteryHealth +
                            "||" + batteryVoltage +
                            "||" + batteryStatus +
                            "||" + batteryTemperature +
                            "||" + batteryModel +//type battery
                            "||1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAnimal() {
        // A new popup helper is created on each tap. The plus icon turns from 0 to 45 degrees
        // around its center while the popup opens.
        mHomePopuwindowUtils = new HomePopuwindowUtils(this, main_view);
        animation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mHomePopuwindowUtils.showPopuwindow(main_view);
        mHomePopuwindowUtils.getPopupUpload().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the icon turns from 45 back to 0 degrees over 300 ms, and fillAfter
                // keeps it at rest at 0.
                animation = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mHomePopuwindowUtils.cancle();
                animation.setFillAfter(true);
                animation.setDuration(300);
                home_add_bg.startAnimation(animation);
            }
        });
        // fillAfter keeps the icon at 45 degrees after the 300 ms opening turn, until the dismiss
        // animation replaces it.
        animation.setFillAfter(true);
        animation.setDuration(300);
        home_add_bg.startAnimation(animation);
    }
}

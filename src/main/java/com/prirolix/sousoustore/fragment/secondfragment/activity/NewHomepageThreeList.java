/*
 * Shows the third-level services for a category as a horizontal tab strip of up to five tabs, and
 * loads the selected service's page in an embedded WebView. Intent extras set the category, the
 * title, the area and an optional preselected entry. initData posts the list request, and
 * handleResult parses the reply into a full list and a shown list that share entry objects.
 * Picking a tab, or an entry in the grid popup, goes through initDisposeDataitem or
 * isShowWebLading, which load the URL, switch between the loading overlay and the click counters,
 * and report a click. position_three is the shared index of the current entry in the shown list,
 * and the page callbacks, the share button and the grid popup all read it.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.HomePagerAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.NewhomeThreeListadapter;
import com.prirolix.sousoustore.http.params.FansclickIndexHttp;
import com.prirolix.sousoustore.http.params.ThirdWebIndustryHttp;
import com.prirolix.sousoustore.model.HomeClassifyinfoEntityGsonA;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.view.HorizontalListView;
import com.prirolix.sousoustore.webview.basewebview.BaseWebviewActivity;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the base-class hooks setLayoutResouceId, initView, initListener and initData. Network
 * replies arrive through handleResult and handleFailure.
 */
public class NewHomepageThreeList extends BaseNewSuperActivity {
    public ImageView back_img;
    private ImageView tv_imageright;
    private WebView new_webview_sou;
    private TextView back_tv_lefts, back_tv_left, new_webview_number;
    private ImageView new_webview_need_cooperation, new_webview_sou_loading;
    private RelativeLayout new_home_realtivel_background_back, new_home_three_main_relat, new_webview_isshow;
    public TextView title_tv;
    private Dialog versionDialog;
    private LinearLayout new_webview__thirh_popup_image_linear, new_home_title;
    private HorizontalListView lv_service_three;
    public LinearLayout popup_share_weixin_linear, popup_share_friend_linear;
    private Context mContxt;
    private ImageView new_three_list_background_image;

    /**
     * Category type and display name from the Intent. twoType is sent with the list request and is
     * the fallback share title; twoitem becomes the screen title.
     */
    private String twoType, twoitem;
    /**
     * Starting URL from the Intent; in this class it is only handed to the tab adapter.
     */
    public String mUrl = "";
    public String city;
    /**
     * Every entry from the last list reply, in response order; the grid popup shows this list.
     */
    private List<HomeClassifyinfoEntityGsonA> listHomeClassifyinfoEntityGsonA = new ArrayList<>();
    /**
     * Entries in the tab strip: the first five of the reply, and the last slot can be swapped for
     * an entry picked further down the full list. Both lists hold the same objects until a swap
     * makes a copy.
     */
    private List<HomeClassifyinfoEntityGsonA> listHomeClassifyinfoEntityGsonAShow = new ArrayList<>();
    /**
     * Scratch reference reused by the parser and the swap code for each entry they build.
     */
    private HomeClassifyinfoEntityGsonA mHomeClassifyinfoEntityGsonA;
    /**
     * Item names in response order, cleared together with the two entry lists before each request.
     */
    private List<String> serviceItems_three = new ArrayList<>();

    private NewhomeThreeListadapter nearBySouAdapter_three;
    public String shareImageUrl;
    private TextView new_webview_number_person;
    private String is_display;
    /**
     * Marker that a requested URL must contain for shouldInterceptRequest to answer it from the
     * app's assets; the text after the marker is the asset path.
     */
    private static final String INJECTION_TOKEN = "**injection**";
    private PopupWindow mServicepopupWindow, mPopupWindow;
    private Animation mShowAction, mHiddenAction;
    private TextView home_popupwindow_textview_title;
    private ImageView home_popupwindow_Imageview_title;
    private GridView mHomepopupGridview;
    /**
     * position_three is the index in the shown list of the entry whose page is current.
     * gridViewPostion keeps the last grid index that led to a switch.
     */
    private int gridViewPostion, position_three;
    private HomePagerAdapter adapter;
    /**
     * Rebuilt in onPageStarted for every page that starts loading, so it follows the latest
     * navigation rather than the first URL.
     */
    private String ShareUrl;
    private IWXAPI api;
    /**
     * Page title from onReceivedTitle, or twoType when the title is empty. Sharing uses it as both
     * the title and the description.
     */
    private String shareTitle;
    /**
     * Parsed once in initData from the base-class location values and reused for click reports.
     */
    private double mLontitude, mLatitude;
    /**
     * Optional preselection. When both are empty the first entry opens; otherwise the first entry
     * that matches both item and type opens.
     */
    private String threeType, threeItem;

    @Override
    protected int setLayoutResouceId() {
        // initView passes twoitem, twoType and mUrl into the tab adapter constructor, so these
        // extras must be read before initView runs.
        mContxt = this;
        Intent intent = getIntent();
        // Without an Intent every extra stays null; twoType and twoitem then fail the emptiness
        // check in initData, and no list is requested.
        if (intent != null) {
            twoType = intent.getStringExtra("twoType");
            twoitem = intent.getStringExtra("twoitem");
            mUrl = intent.getStringExtra("url");
            threeType = intent.getStringExtra("threeType");
            threeItem = intent.getStringExtra("threeItem");
            city = intent.getStringExtra("city");
        }
        return R.layout.activity_newshomepage_threelist;
    }

    @Override
    protected void initView() {
        back_img = (ImageView) findViewById(R.id.back_img);
        title_tv = (TextView) findViewById(R.id.title_tv);
        lv_service_three = (HorizontalListView) findViewById(R.id.new_lv_service_three);
        nearBySouAdapter_three = new NewhomeThreeListadapter(mContxt, twoitem, twoType, mUrl);
        lv_service_three.setAdapter(nearBySouAdapter_three);
        new_home_realtivel_background_back = (RelativeLayout) findViewById(R.id.new_home_realtivel_background_back);
        // Alpha 150 of 255 leaves the dimming background about 59 percent opaque. The two counter
        // badges below get the same value.
        new_home_realtivel_background_back.getBackground().setAlpha(150);
        new_home_three_main_relat = (RelativeLayout) $(R.id.new_home_three_main_relat);
        tv_imageright = (ImageView) $(R.id.tv_imageright);
        // The share button starts hidden and is shown only for entries whose is_share is 1.
        tv_imageright.setVisibility(View.GONE);
        tv_imageright.setBackgroundResource(R.drawable.new_three_title);
        new_webview_number = (TextView) $(R.id.new_webview_number);
        new_webview_number.getBackground().setAlpha(150);
        new_webview_number_person = (TextView) $(R.id.new_webview_number_person);
        new_webview_number_person.getBackground().setAlpha(150);
        new_webview_isshow = (RelativeLayout) findViewById(R.id.new_webview_isshow);
        new_webview_sou_loading = (ImageView) findViewById(R.id.new_webview_sou_loading);
        back_tv_left = (TextView) findViewById(R.id.back_tv_left);
        // The back label is always visible. The close label is made visible by goBackIs once the
        // page has stepped back.
        back_tv_left.setVisibility(View.VISIBLE);
        back_tv_left.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        back_tv_lefts = (TextView) findViewById(R.id.back_tv_lefts);
        back_tv_lefts.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        new_webview_need_cooperation = (ImageView) $(R.id.new_webview_need_cooperation);
        new_webview__thirh_popup_image_linear = (LinearLayout) $(R.id.new_webview__thirh_popup_image_linear);
        new_home_title = (LinearLayout) $(R.id.new_home_title);
        // The WebView is set up last, after the overlay and counter views that its callbacks
        // toggle have been found.
        initViewWebview();
    }

    @Override
    protected void initListener() {
        // All six targets share onClick, which dispatches on the view id.
        tv_imageright.setOnClickListener(this);
        back_img.setOnClickListener(this);
        new_webview__thirh_popup_image_linear.setOnClickListener(this);
        new_webview_need_cooperation.setOnClickListener(this);
        back_tv_left.setOnClickListener(this);
        back_tv_lefts.setOnClickListener(this);
    }

    private void initViewWebview() {
        new_webview_sou = (WebView) findViewById(R.id.new_webview_sou);
        WebSettings settings = new_webview_sou.getSettings();
        // Page script can reach InJavaScriptLocalObj as local_obj, which needs the JavaScript
        // setting enabled on the next line.
        new_webview_sou.addJavascriptInterface(new InJavaScriptLocalObj(),
                "local_obj");
        settings.setJavaScriptEnabled(true);
        // getDir with mode 0 returns the app-private directory named database and creates it if
        // needed; the WebView keeps geolocation permission data there.
        String dir = this.getApplicationContext().getDir("database", 0).getPath();
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        new_webview_sou.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 5 * 1024 * 1024 = 5242880 bytes for the application cache enabled below.
        settings.setAppCacheMaxSize(1024 * 1024 * 5);
        settings.setAllowFileAccess(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and only goes to
        // the network on a cache miss. The clearCache calls made when switching entries are what
        // force fresh loads.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLoadsImagesAutomatically(true);
        settings.setAppCacheEnabled(true);
        // SINGLE_COLUMN, together with the wide viewport and overview mode, fits page content to
        // the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        new_webview_sou.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Order matters. Special schemes and media suffixes are tested before the http
                // check, so an http link ending in .mp3 or .mp4 goes to an external player instead
                // of loading in place. Returning true means the WebView does not load the URL
                // itself.
                if (url.startsWith("mailto:")) {// 处理邮箱
                    Intent i = null;
                    try {
                        // parseUri with URI_INTENT_SCHEME turns the mailto URL into an Intent for
                        // a mail app.
                        i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    view.getContext().startActivity(i);
                    return true;
                } else if (url.endsWith(".mp3")) {
                    /**
                     * 播放音乐
                     */
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The audio MIME type lets a music player pick up the file instead of the
                    // WebView.
                    Uri uri = Uri.parse(url);
                    intent.setDataAndType(uri, "audio/*");
                    startActivity(intent);
                    return true;
                } else if (url.endsWith(".mp4") || url.endsWith(".3gp")) {
                    /**
                     * 播放视频
                     */
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setDataAndType(uri, "video/*");
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Plain web links return false, so the WebView loads them in place and they
                    // enter its back history.
                    return false;
                }
                // Otherwise allow the OS to handle it
                else if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("intent:")) {
                    // intent: URLs are passed as ACTION_VIEW data in a new task. Any failure, such
                    // as no matching app, is caught and the link is still consumed.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    // Hands the number to the dialer, then also loads and reloads the link in the
                    // WebView.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    //点击超链接后加载当前页面
                    view.loadUrl(url);
                    view.reload();
                    return true;
                } else if (url.startsWith("com.") || url.startsWith("m.")) {
                    // URLs starting with com. or m. are consumed and nothing is opened.
                    return true;
                }
                // Any other scheme goes to whatever app handles ACTION_VIEW. An
                // ActivityNotFoundException or other error is printed, and the link is consumed
                // anyway.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The page URL is encoded by DataUtils.URLCoding and appended to the share base,
                // so each new page, redirects included, replaces the share link.
                ShareUrl = Constant.NEW_HOME_THREELIST_SHARE + DataUtils.URLCoding(url);
                Log.d("NewHomeShare", "ShareUrl:" + ShareUrl);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The overlay is swapped for click counters only when the current entry's status
                // is 2 and the overlay is still showing. For other statuses the overlay stays as
                // isShowWebLading left it.
                if ("2".equals(listHomeClassifyinfoEntityGsonAShow.get(position_three).getStatus()) &&
                        new_webview_isshow.getVisibility() != View.GONE) {
                    isShowWebLading("2", position_three);
                }
                // Reads the cookie string for this URL and writes it back, then
                // CookieSyncManager.sync flushes it to persistent storage.
                CookieManager cookieManager = CookieManager.getInstance();
                String CookieStr = cookieManager.getCookie(url);
                Log.d("NewHomeCookie", "cookie     " + CookieStr);
                cookieManager.setCookie(url, CookieStr);
                CookieSyncManager.getInstance().sync();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Starts from the default answer, where null lets the WebView fetch normally, and
                // replaces it only for marked URLs.
                WebResourceResponse response = super.shouldInterceptRequest(view, url);
                if (url == null) return response;
                if (url.contains(INJECTION_TOKEN)) {
                    // Example: a URL ending in the token followed by js/app.js gives the asset
                    // name js/app.js, which is served as JavaScript. An asset that cannot be
                    // opened leaves the default answer.
                    String assetName = url.substring(url.indexOf(INJECTION_TOKEN) + INJECTION_TOKEN.length(), url.length());
                    // A path rejected by isAssetPathInside falls back to the default network
                    // answer instead of reading assets.
                    if (!isAssetPathInside(assetName)) {
                        return response;
                    }
                    try {
                        response = new WebResourceResponse("application/javascript", "UTF8", getAssets().open(assetName));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return response;
            }
        });

        new_webview_sou.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs for each title the page reports, so shareTitle always holds the latest
                // non-empty title.
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(title)) {
                    shareTitle = twoType;
                } else {
                    shareTitle = title;
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // askForLocation shows a dialog and reports the pressed button. Only
                // BUTTON_POSITIVE grants the requesting origin.
                BaseWebviewActivity.askForLocation(mContxt, origin, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                });
                //注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    /**
     * Accepts only relative asset paths. An empty name, a leading slash, any backslash or a ..
     * segment anywhere returns false. Examples: js/app.js passes; ../x.js and js/../../x.js fail
     * at the .. segment; /x.js fails at the first check.
     */
    private static boolean isAssetPathInside(String name) {
        if (TextUtils.isEmpty(name) || name.startsWith("/") || name.contains("\\")) {
            return false;
        }
        // Splitting on / yields each segment. Empty segments from a doubled slash are allowed;
        // only an exact .. is refused.
        for (String segment : name.split("/")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Code 1 starts loading the entry at position, with the spinner overlay shown and the counters
     * hidden. Any other code hides the overlay and shows the entry's click counters. Both paths
     * first clear the cache and history, so the back stack restarts from the next page.
     */
    private void isShowWebLading(String code, int position) {
        new_webview_sou.clearCache(true);
        new_webview_sou.clearHistory();
        if ("1".equals(code)) {
            if (new_webview_number.getVisibility() != View.GONE) {
                new_webview_number.setVisibility(View.GONE);
                new_webview_number_person.setVisibility(View.GONE);
            }
            // An empty shown list skips the load but still shows the overlay.
            if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
                new_webview_sou.loadUrl(listHomeClassifyinfoEntityGsonAShow.get(position).getUrl());
            }
            if (new_webview_isshow.getVisibility() != View.VISIBLE) {
                new_webview_isshow.setVisibility(View.VISIBLE);
                // The spinner animation is attached only when the overlay was hidden, so repeated
                // loads do not restart it.
                Animation loadAnimation = AnimationUtils.loadAnimation(mContxt,
                        R.anim.myanim);
                new_webview_sou_loading.setAnimation(loadAnimation);
            }
        } else {
            if (new_webview_isshow.getVisibility() != View.GONE) {
                new_webview_isshow.setVisibility(View.GONE);
            }

            // Counters are refreshed only if at least one is hidden; if both are already visible,
            // their texts stay as they were.
            if (new_webview_number.getVisibility() != View.VISIBLE ||
                    new_webview_number_person.getVisibility() != View.VISIBLE) {
                Animation loadAnimation = AnimationUtils.loadAnimation(mContxt,
                        R.anim.number_right_left);
                // An empty click_num or click_man hides that badge. The parser's optString turns a
                // missing field into an empty string, so absent counts are hidden too.
                if (TextUtils.isEmpty(listHomeClassifyinfoEntityGsonAShow.get(position).getClick_num())) {
                    new_webview_number.setVisibility(View.GONE);
                } else {
                    new_webview_number.setVisibility(View.VISIBLE);
                    new_webview_number.setAnimation(loadAnimation);
                    new_webview_number.setText(listHomeClassifyinfoEntityGsonAShow.get(position).getClick_num());
                }
                if (TextUtils.isEmpty(listHomeClassifyinfoEntityGsonAShow.get(position).getClick_man())) {
                    new_webview_number_person.setVisibility(View.GONE);
                } else {
                    new_webview_number_person.setVisibility(View.VISIBLE);
                    new_webview_number_person.setAnimation(loadAnimation);
                    new_webview_number_person.setText(listHomeClassifyinfoEntityGsonAShow.get(position).getClick_man());
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The WX API is created and registered with the app id from guideEntity before any share,
        // because share2weixin sends through api.
        api = WXAPIFactory.createWXAPI(this, guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());
        back_tv_left.setText("返回");
        back_tv_lefts.setText("关闭");
        // Double.valueOf throws NumberFormatException if the stored coordinates are not numeric,
        // and NullPointerException if they are null.
        mLontitude = Double.valueOf(guideEntity.GetLongitude());
        mLatitude = Double.valueOf(guideEntity.GetLatitude());
        // The list request is sent only when both category extras are present; otherwise the strip
        // stays empty.
        if (!TextUtils.isEmpty(twoType) && !TextUtils.isEmpty(twoitem)) {
            title_tv.setText(twoitem);
            GetQuavanorBySecService(mLontitude, mLatitude);
        }
        /**
         * 该点击事件，记录点击第几个文字，给listview设置滚动位置。切换新的webview
         */
        lv_service_three.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // Tapping the current tab only refreshes the highlight below. A different tab
                // clears WebView state and schedules the strip scroll.
                if (position != position_three) {
                    new_webview_sou.clearCache(true);
                    new_webview_sou.clearHistory();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setListViewPos(position);
                        }
                    }, 200);

                    if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
                        // By De Morgan, the old current index is kept only when the entry both has
                        // the hard-coded item name and has status 1. Every other tap makes the
                        // tapped entry current.
                        if (!"滴滴出行".equals(listHomeClassifyinfoEntityGsonAShow.get(position).getItem()) ||
                                !"1".equals(listHomeClassifyinfoEntityGsonAShow.get(position).getStatus())) {
                            position_three = position;
                        }
                        if ("1".equals(listHomeClassifyinfoEntityGsonAShow.get(position).getIs_share())) {
                            tv_imageright.setVisibility(View.VISIBLE);
                        } else {
                            tv_imageright.setVisibility(View.GONE);
                        }
                        // Every tap on a different tab reports a click, whether or not a page
                        // loads.
                        initDisposeFansclick(position, mLontitude, mLatitude);
                        // The page loads only when the item name differs from the hard-coded one
                        // and the status is not 1. The URL check on index 0 gates the load for
                        // every tab.
                        if (!"滴滴出行".equals(listHomeClassifyinfoEntityGsonAShow.get(position).getItem()) &&
                                !"1".equals(listHomeClassifyinfoEntityGsonAShow.get(position).getStatus())) {
                            if (!TextUtils.isEmpty(listHomeClassifyinfoEntityGsonAShow.get(0).getUrl())) {
                                isShowWebLading("1", position);
                            }
                        }
                    }
                }
                // Runs for every tap, including one on the current tab, so the highlight always
                // follows the finger.
                nearBySouAdapter_three.setSelectPosition(position);
                nearBySouAdapter_three.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent first and then destroyed, so the layout no longer
        // references it.
        new_home_three_main_relat.removeView(new_webview_sou);
        new_webview_sou.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Object exposed to page script as local_obj. Only methods annotated with JavascriptInterface
     * can be called from JavaScript.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html, String data) {

        }
    }

    @Override
    public void onClick(View v) {
        // The back image and the back label both step the page back, or close the screen when
        // there is no history. The close label always finishes.
        switch (v.getId()) {
            case R.id.back_img:
                goBackIs();
                break;
            case R.id.back_tv_left:
                goBackIs();
                break;
            case R.id.back_tv_lefts:
                finish();
                break;
            case R.id.new_webview__thirh_popup_image_linear:
                showPopuWindow();
                break;
            case R.id.tv_imageright:
                // Builds a share link from the share base, a six-character string from
                // DataUtils.getRandomString and the current entry's type. It passes that link with
                // the entry's image and the page title, and show gets share_type from guideEntity.
                if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
                    WxshareUtils share = new WxshareUtils(context, Constant.SHARE_URL_HTTP + "/Webapp/share_new_" +
                            DataUtils.getRandomString(6) + "?type=" + listHomeClassifyinfoEntityGsonAShow.get(position_three).getType(),
                            listHomeClassifyinfoEntityGsonAShow.get(position_three).getImage(), shareTitle, shareTitle);
                    share.show(guideEntity.getshare_type(), false);
                }
                break;
            case R.id.new_webview_need_cooperation:
                // The cooperation button opens the login screen only when the user is not logged
                // in; for a logged-in user the tap does nothing here.
                if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Draws a drawable into a bitmap at its intrinsic size, compresses it as PNG and returns the
     * bytes as Base64 text; null input returns null. Because the method is synchronized,
     * concurrent calls on this activity run one at a time.
     */
    public synchronized String drawableToByte(Drawable drawable) {

        if (drawable != null) {

            // Translucent drawables keep alpha with ARGB_8888; opaque ones use RGB_565 at two
            // bytes per pixel. createBitmap rejects a width or height of zero or less, so the
            // drawable needs a positive intrinsic size.
            Bitmap bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                    : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // Four bytes per pixel, so a 10 by 20 drawable starts the stream at 800 bytes; the
            // stream still grows past this if the PNG is larger.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;

            // 创建一个字节数组输出流,流的大小为size

            ByteArrayOutputStream baos = new ByteArrayOutputStream(size);

            // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            // 将字节数组输出流转化为字节数组byte[]

            byte[] imagedata = baos.toByteArray();

            // Base64.DEFAULT wraps the output with line breaks every 76 characters.
            String icon = Base64.encodeToString(imagedata, Base64.DEFAULT);

            return icon;
        } else {

            return null;
        }
    }

    /*popup显示首页像素*/
    private void showPopuWindow() {
        // This local shadows the base-class context field with the same value.
        Context context = this.context;
        LayoutInflater inflater = (LayoutInflater) getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.home_service_popup, null);
        mServicepopupWindow = new PopupWindow(popUpView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The top of the visible display frame is the status bar height. Example: a 48 px status
        // bar and a 96 px title bar place the popup at y = 144, just under the title.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Log.i("NewHomeThree", "任务栏高度" + statusBarHeight);
        home_popupwindow_textview_title = (TextView) popUpView.findViewById(R.id.home_popupwindow_textview_title);
        home_popupwindow_Imageview_title = (ImageView) popUpView.findViewById(R.id.home_popupwindow_Imageview_title);
        home_popupwindow_Imageview_title.setOnClickListener(mServicepopupImage);
        mHomepopupGridview = (GridView) popUpView.findViewById(R.id.home_popupwindow_gridview);
        // A new grid adapter is made only when the full list has entries; otherwise setAdapter
        // gets whatever the field already holds.
        if (listHomeClassifyinfoEntityGsonA.size() > 0) {
            adapter = new HomePagerAdapter(listHomeClassifyinfoEntityGsonA, context);
        }
        mHomepopupGridview.setAdapter(adapter);
        mHomepopupGridview.setOnItemClickListener(gridViewListener);
        // A touch that reaches the popup's root view dismisses it and clears the field, so the
        // next open builds a new popup.
        popUpView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mServicepopupWindow != null && mServicepopupWindow.isShowing()) {
                    new_home_realtivel_background_back.setVisibility(View.GONE);
                    mServicepopupWindow.dismiss();
                    mServicepopupWindow = null;
                }
                return false;
            }
        });
        //添加PopuWindow的关闭事件的监听
        mServicepopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the dimming layer however the popup closes, including outside taps and the
                // back key.
                new_home_realtivel_background_back.setVisibility(View.GONE);
            }
        });
        // With a background drawable set, setOutsideTouchable and setFocusable let outside touches
        // and the back key dismiss the popup.
        mServicepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mServicepopupWindow.setOutsideTouchable(true);
        mServicepopupWindow.setFocusable(true);
        // Fades in the dimming layer before the popup is shown.
        showPopupWindAnimation();
        mServicepopupWindow.setAnimationStyle(R.style.ServiceGridviewPopuAnimation);
        mServicepopupWindow.showAtLocation(popUpView, Gravity.TOP, 0, statusBarHeight + new_home_title.getHeight());
    }

    /**
     * A grid tap on the current entry, with the same type and item, only closes the popup. Entries
     * with is_local 1 open SpecialThirhActivity with their type, item and URL; diaposeDatalist
     * switches the others into the strip.
     */
    AdapterView.OnItemClickListener gridViewListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.d(ParentHttp.TAG, "position:" + position);
            if (!(TextUtils.equals(listHomeClassifyinfoEntityGsonA.get(position).getType(),
                    listHomeClassifyinfoEntityGsonAShow.get(position_three).getType()) &&
                    TextUtils.equals(listHomeClassifyinfoEntityGsonA.get(position).getItem(),
                            listHomeClassifyinfoEntityGsonAShow.get(position_three).getItem()))) {
                gridViewPostion = position;
                if ("1".equals(listHomeClassifyinfoEntityGsonA.get(position).getIs_local())) {
                    Intent intent = new Intent(mContxt, SpecialThirhActivity.class);
                    intent.putExtra("twoType", listHomeClassifyinfoEntityGsonA.get(position).getType());
                    intent.putExtra("twoitem", listHomeClassifyinfoEntityGsonA.get(position).getItem());
                    intent.putExtra("url", listHomeClassifyinfoEntityGsonA.get(position).getUrl());
                    startActivity(intent);
                } else {
                    diaposeDatalist(position);
                }
            }
            exitPopupWindAnimation();
            // Dismissing also fires the dismiss listener, which hides the dimming layer again.
            mServicepopupWindow.dismiss();
        }
    };

    /**
     * Full-list positions 0 to 3 have the same index in the shown list and are used as they are.
     * Larger positions are first copied into the last shown slot. Example: position 2 opens shown
     * index 2; position 7 opens the replaced slot.
     */
    private void diaposeDatalist(int position) {
        if (position > 3) {
            int Itemposition = disposeShowItemData(position);
            initDisposeDataitem(Itemposition);
        } else {
            initDisposeDataitem(position);
        }
    }

    /**
     * Replaces the last shown entry with a fresh copy of the full-list entry at position and
     * returns that slot's index. Example: with five shown entries and position 7, index 4 is
     * removed, the copy is appended at index 4, and 4 is returned.
     */
    private int disposeShowItemData(int position) {
        // ---处理页面数据问题
        int pos = listHomeClassifyinfoEntityGsonAShow.size() - 1;
        listHomeClassifyinfoEntityGsonAShow.remove(pos);

        // The copy takes type, click_man, item, url, status, appellation, click_num and image;
        // is_local and is_share keep the entity's defaults. initDisposeDataitem changes the share
        // button only for is_share 1 or 0.
        mHomeClassifyinfoEntityGsonA = new HomeClassifyinfoEntityGsonA();

        mHomeClassifyinfoEntityGsonA.setType(listHomeClassifyinfoEntityGsonA.get(position).getType());

        mHomeClassifyinfoEntityGsonA.setClick_man(listHomeClassifyinfoEntityGsonA.get(position).getClick_man());

        mHomeClassifyinfoEntityGsonA.setItem(listHomeClassifyinfoEntityGsonA.get(position).getItem());
        mHomeClassifyinfoEntityGsonA.setUrl(listHomeClassifyinfoEntityGsonA.get(position).getUrl());
        mHomeClassifyinfoEntityGsonA.setStatus(listHomeClassifyinfoEntityGsonA.get(position).getStatus());
        mHomeClassifyinfoEntityGsonA.setAppellation(listHomeClassifyinfoEntityGsonA.get(position).getAppellation());
        mHomeClassifyinfoEntityGsonA.setClick_num(listHomeClassifyinfoEntityGsonA.get(position).getClick_num());
        // A literal null image text is stored as 1, the same substitution the parser makes.
        if (!"null".equals(listHomeClassifyinfoEntityGsonA.get(position).getImage())) {
            mHomeClassifyinfoEntityGsonA.setImage(listHomeClassifyinfoEntityGsonA.get(position).getImage());
        } else {
            mHomeClassifyinfoEntityGsonA.setImage("1");
        }
        listHomeClassifyinfoEntityGsonAShow.add(mHomeClassifyinfoEntityGsonA);
        // The adapter gets the updated list, so the strip redraws with the new last tab.
        nearBySouAdapter_three.setData(listHomeClassifyinfoEntityGsonAShow);
        return pos;
    }

    /**
     * Starts the enter animation on the dimming layer and makes the layer visible.
     */
    private void showPopupWindAnimation() {
        mShowAction = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        new_home_realtivel_background_back.setAnimation(mShowAction);
        new_home_realtivel_background_back.setVisibility(View.VISIBLE);
    }

    /**
     * 退出popupwindow动画
     */
    private void exitPopupWindAnimation() {
        // Attaches the exit animation and hides the layer in the same step.
        mHiddenAction = AnimationUtils.loadAnimation(context, R.anim.popup_background_exit);
        new_home_realtivel_background_back.setAnimation(mHiddenAction);
        new_home_realtivel_background_back.setVisibility(View.GONE);
    }

    /**
     * Tapping the popup's title image plays the exit animation and dismisses the popup.
     */
    private View.OnClickListener mServicepopupImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            exitPopupWindAnimation();
            mServicepopupWindow.dismiss();
        }
    };
    /**
     * Builds a full-screen share popup whose two rows pass WXSceneSession or WXSceneTimeline to
     * share2weixin.
     */
    private void initPopupViwe() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.popupwind_share_invite, null);
        mPopupWindow = new PopupWindow(popUpView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup_share_weixin_linear = (LinearLayout) popUpView.findViewById(R.id.popup_share_weixin_linear);
        popup_share_friend_linear = (LinearLayout) popUpView.findViewById(R.id.popup_share_friend_linear);
        popup_share_weixin_linear.setOnClickListener(popupweixin);
        popup_share_friend_linear.setOnClickListener(popupfriend);
        popUpView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    new_home_realtivel_background_back.setVisibility(View.GONE);
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                return false;
            }
        });
        //添加PopuWindow的关闭事件的监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new_home_realtivel_background_back.setVisibility(View.GONE);
            }
        });
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Height and width are widened to MATCH_PARENT after construction, so the popup placed at
        // 0,0 covers the screen.
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(popUpView, Gravity.NO_GRAVITY, 0, 0);
    }

    private View.OnClickListener popupweixin = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            share2weixin(SendMessageToWX.Req.WXSceneSession);
        }
    };
    private View.OnClickListener popupfriend = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            share2weixin(SendMessageToWX.Req.WXSceneTimeline);
        }
    };

    /**
     * shareType = 0 表示分享给朋友
     * shareType = 1 表示分享朋友圈
     */
    Bitmap thumbIcon;

    /**
     * Closes the share popup, then sends a webpage message built from ShareUrl and shareTitle if
     * the client app is installed; otherwise it shows a toast. A null ShareUrl leaves webpageUrl
     * unset.
     */
    private void share2weixin(int shareType) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            if (ShareUrl != null) {
                Log.i("NewHomeThree", "weburl-----" + ShareUrl);
                webpage.webpageUrl = ShareUrl;
            }
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareTitle;
            msg.setThumbImage(thumbIcon);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds is the transaction id that pairs this request with
            // its response.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = shareType;
            api.sendReq(req);
        }
    }

    /**
     * Steps back in page history when possible and reveals the close label, so the user can leave
     * with one tap; with no history the screen finishes.
     */
    private void goBackIs() {
        if (new_webview_sou.canGoBack()) {
            new_webview_sou.goBack();
            back_tv_lefts.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /*首页二级服务商获取三级服务商*/
    private void GetQuavanorBySecService(double mLontitude, double mLatitude) {
        // The three lists are emptied before posting, so the reply always rebuilds them from
        // scratch. The progress dialog is cancelled by the result parser or on failure.
        mDialog.show();
        listHomeClassifyinfoEntityGsonA.clear();
        listHomeClassifyinfoEntityGsonAShow.clear();
        serviceItems_three.clear();
        ThirdWebIndustryHttp http = new ThirdWebIndustryHttp("https://www.app.example/Frontserver/Newservice/get_total_thirds", this,
                RequestCode.THIRD_WEB_INDUSTRY, this);
        http.setType(twoType);
        // Longitude is parsed again from guideEntity, while latitude comes from the parameter; the
        // area comes from the city extra.
        http.setLongitude(Double.valueOf(guideEntity.GetLongitude()));
        http.setLatitude(mLatitude);
        http.setArea(city);
        http.post();
    }

    /*首页点击量统计*/
    private void initDisposeFansclick(int position, double mLontitude, double mLatitude) {
        // Reports a click on the entry at position in the shown list, with the user's fan id and
        // location. Neither handleResult nor handleFailure acts on its reply.
        FansclickIndexHttp http = new FansclickIndexHttp("https://www.app.example/Frontserver/Fansclick/index", this, RequestCode.fansclick_index, mContxt);
        http.setFans_id(infoEntity.getFinsID());
        http.setType(listHomeClassifyinfoEntityGsonAShow.get(position).getType());
        http.setLongitude(mLontitude);
        http.setLatitude(mLatitude);
        http.post();
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        // Only the list request has a progress dialog to cancel; click-report failures are
        // ignored.
        if (RequestCode.THIRD_WEB_INDUSTRY.equals(code)) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String response, RequestCode code) {
        // Only the list reply is parsed; replies for other request codes are dropped.
        if (RequestCode.THIRD_WEB_INDUSTRY.equals(code)) {
            GetQuavanorBySecServiceDataDispose(response);
        }
    }

    /**
     * Parses data.service into entities. For the first five entries both lists get the same
     * instance, so a change made through one list shows through the other. A JSONException stops
     * parsing and leaves the lists partly filled.
     */
    private void GetQuavanorBySecServiceDataDispose(String response) {
        mDialog.cancel();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject dataObject = object.optJSONObject("data");
            if (dataObject != null) {
                JSONArray service = dataObject.optJSONArray("service");
                is_display = dataObject.optString("is_display");
                // Any is_display other than 0 shows the cooperation button, including a missing
                // field, which optString returns as an empty string.
                if (!"0".equals(is_display)) {
                    new_webview_need_cooperation.setVisibility(View.VISIBLE);
                }
                if (service.length() > 0) {
                    // More than five entries means some can be reached only through the grid
                    // popup, so the popup button appears.
                    if (service.length() > 5) {
                        new_webview__thirh_popup_image_linear.setVisibility(View.VISIBLE);
                    } else {
                        new_webview__thirh_popup_image_linear.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < service.length(); i++) {
                        JSONObject jsonObject1 = service.getJSONObject(i);
                        mHomeClassifyinfoEntityGsonA = new HomeClassifyinfoEntityGsonA();
                        String status = jsonObject1.optString("status");
                        String appellation = jsonObject1.optString("appellation");
                        String item = jsonObject1.optString("item");
                        String url = jsonObject1.optString("url");
                        String type = jsonObject1.optString("type");
                        String image = jsonObject1.optString("image");
                        String click_num = jsonObject1.optString("click_num");
                        String click_man = jsonObject1.optString("click_man");
                        String is_local = jsonObject1.optString("is_local");
                        String is_share = jsonObject1.optString("is_share");

                        mHomeClassifyinfoEntityGsonA.setClick_man(click_man);
                        mHomeClassifyinfoEntityGsonA.setType(type);
                        mHomeClassifyinfoEntityGsonA.setItem(item);
                        mHomeClassifyinfoEntityGsonA.setUrl(url);
                        mHomeClassifyinfoEntityGsonA.setStatus(status);
                        mHomeClassifyinfoEntityGsonA.setAppellation(appellation);
                        mHomeClassifyinfoEntityGsonA.setClick_num(click_num);
                        mHomeClassifyinfoEntityGsonA.setIs_local(is_local);
                        mHomeClassifyinfoEntityGsonA.setIs_share(is_share);
                        // optString returns the text null for a JSON null, and that text is
                        // replaced by 1 before it reaches the adapter.
                        if (!"null".equals(image)) {
                            mHomeClassifyinfoEntityGsonA.setImage(image);
                        } else {
                            mHomeClassifyinfoEntityGsonA.setImage("1");
                        }
                        serviceItems_three.add(item);

                        listHomeClassifyinfoEntityGsonA.add(mHomeClassifyinfoEntityGsonA);
                        // Indices 0 to 4 also go into the shown list; for example, a reply of 8
                        // entries gives 8 in the full list and 5 shown.
                        if (i < 5) {
                            listHomeClassifyinfoEntityGsonAShow.add(mHomeClassifyinfoEntityGsonA);
                        }
                    }
                    // With no preselection the first entry opens. Otherwise the matched entry
                    // opens, moved into the last slot if it lies beyond the first five.
                    if (TextUtils.isEmpty(threeItem) && TextUtils.isEmpty(threeType)) {
                        initDisposeDataitem(0);
                    } else {
                        if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
                            int Itemposition = disposeThreeTypeanAnditem();
                            initDisposeDataitem(Itemposition);
                            Log.d(ParentHttp.TAG, "disposeThreeTypeanAnditem:" + disposeThreeTypeanAnditem());
                        }
                    }

                } else {
                    // An empty service array shows a dialog that cannot be cancelled, and its OK
                    // button closes the screen. The same dialog object is reused on later empty
                    // replies.
                    if (versionDialog == null) {
                        versionDialog = new Dialog(mContxt, R.style.MyDialog);
                    }
                    versionDialog.setContentView(R.layout.dialog_alert1);
                    versionDialog.setCancelable(false);
                    versionDialog.show();
                    ((TextView) versionDialog.findViewById(R.id.tvDialogContent)).setText("示例商城还没有相关平台哟");
                    ((TextView) versionDialog.findViewById(R.id.btnDialogOk)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shown-list index of the first full-list entry whose item equals threeItem and
     * whose type equals threeType. A match at 0 to 4 is already shown; a later match is swapped
     * into the last slot. No match returns 0, which opens the first entry.
     */
    private int disposeThreeTypeanAnditem() {
        for (int i = 0; i < listHomeClassifyinfoEntityGsonA.size(); i++) {
            if (listHomeClassifyinfoEntityGsonA.get(i).getItem().equals(threeItem) &&
                    listHomeClassifyinfoEntityGsonA.get(i).getType().equals(threeType)) {
                if (i < 5) {
                    return i;
                } else {
                    int pos = disposeShowItemData(i);
                    return pos;
                }
            }
        }
        return 0;
    }

    /**
     * Makes position the current entry. It loads the entry's page and reports a click when the
     * entry has a URL, sets the share button from is_share, scrolls the strip and refreshes the
     * adapter. Callers pass an index into the shown list, so position must be below its size.
     */
    private void initDisposeDataitem(int position) {
        new_webview_sou.clearCache(true);
        new_webview_sou.clearHistory();
        position_three = position;
        if (!TextUtils.isEmpty(listHomeClassifyinfoEntityGsonAShow.get(position).getUrl())) {
            isShowWebLading("1", position);
            initDisposeFansclick(position, mLontitude, mLatitude);
        }
        // Values other than 1 and 0 leave the share button as it was.
        if ("1".equals(listHomeClassifyinfoEntityGsonAShow.get(position).getIs_share())) {
            tv_imageright.setVisibility(View.VISIBLE);
        } else if ("0".equals(listHomeClassifyinfoEntityGsonAShow.get(position).getIs_share())) {
            tv_imageright.setVisibility(View.GONE);
        }
        if (listHomeClassifyinfoEntityGsonAShow.size() > 0) {
            // The scroll is posted on the current thread's looper 200 ms later, so it runs after
            // setData and setSelectPosition below have been applied.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setListViewPos(position);
                }
            }, 200);
        }
        nearBySouAdapter_three.setData(listHomeClassifyinfoEntityGsonAShow);
        nearBySouAdapter_three.setSelectPosition(position);
    }

    /**
     * Estimates a scroll offset for the tab at pos, taking the midpoint of the shortest and
     * longest measured tab widths as an average width. Example: widths 40, 60 and 100 give 70; pos
     * 2 gives 140, within the cap of 5 * 70 = 350 for five tabs, and the strip scrolls to (int)
     * (140 / 1.5) = 93.
     */
    private void setListViewPos(int pos) {
        /**
         * 获得显示文字宽度的集合
         */
        List<Integer> itemWidthList = nearBySouAdapter_three.getItemWidthList();
        /**
         * 获取list文字最小宽度和最大宽度的中间位置
         */
        if (itemWidthList.size() > 0) {
            // Both bounds start from the first width, so a single measured tab gives that width
            // for both; with no widths nothing scrolls.
            int max_int = itemWidthList.get(0);
            int min_int = itemWidthList.get(0);
            for (int i = 0; i < itemWidthList.size(); i++) {
                if (itemWidthList.get(i) < min_int) {
                    min_int = itemWidthList.get(i);
                }
                if (itemWidthList.get(i) > max_int) {
                    max_int = itemWidthList.get(i);
                }
            }
            int list_x = (max_int + min_int) / 2;
            // 即将移动的距离
            int list_item = pos * list_x;
            // ListView可以移动的最大距离
            int list_item_max_int = listHomeClassifyinfoEntityGsonAShow.size() * list_x;
            // The clamps keep the offset between 0 and the shown-list size times the average
            // width. Position 0 always scrolls to the start.
            if (list_item <= 0) {
                list_item = 0;
            }
            if (list_item > list_item_max_int) {
                list_item = list_item_max_int;
            }
            if (pos != 0) {
                lv_service_three.scrollTo((int) (list_item / 1.5));
            } else {
                lv_service_three.scrollTo(0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here only while the page has history; otherwise the default
        // action closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && new_webview_sou.canGoBack()) {
            goBackIs();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

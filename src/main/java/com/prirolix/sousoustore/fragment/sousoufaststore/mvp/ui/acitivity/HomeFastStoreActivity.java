/*
 * Hosts five pages in one pager and keeps three things in step: the bottom bar highlight, the
 * static BOTTOM_HOME index and the visible page. Every switch ends in changeBottomUi, whether it
 * comes from a tap, an EventBus event, the launch or new intent, or the back key. Setup is split
 * across the base-class hooks setLayoutResouceId, initView, initData, initListener and
 * processLogic. onResume then refreshes the cart badge and, for a logged-in user, clears
 * notifications and re-sends the push token. Network answers return through handleResult keyed by
 * RequestCode, and WeChat and Alipay requests are started here on behalf of other screens.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.bean.WeChatShareAndAppletBean;
import com.norraren.httpmodule.code.RequestCode;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.IListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.FastStoreShoppingCartfragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePageFastStoreFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePromotersFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewAllOrderListFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.CartAnimalUtils;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.NewUserCenterFragment;
import com.prirolix.sousoustore.http.params.GoodsInfoDetialsHttp;
import com.prirolix.sousoustore.http.params.HomeGetVersionHttp;
import com.prirolix.sousoustore.http.params.SetTokenHttp;
import com.prirolix.sousoustore.jpushutils.ExampleUtil;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 省钱搜搜 App 首页（LogoActivity / 登录后进入）。底部五个 tab 切换同一个不可滑动 ViewPager 里的页面：
 * 0 首页（NewHomePageFastStoreFragment）、1 购物车（FastStoreShoppingCartfragment）、
 * 2 推广（NewHomePromotersFragment，标题由该页通过 setTableText 设置）、3 订单（NewAllOrderListFragment）、
 * 4 我的（NewUserCenterFragment）。右下角分类按钮打开 StoreShoppingCartActivity（分类商品列表）。
 * 其它页面通过静态字段 BOTTOM_HOME / cart_count、FirstEvent 与 EventBusPayAndShareBean 事件，以及
 * changeBottomUi / addAnimal / addBigAnimal 与本页交互。
 */
public class HomeFastStoreActivity extends BaseNewSuperActivity implements IListener {

    /**
     * Tab indices double as ViewPager positions. They must match the order in which initFragment
     * adds fragments to mFragments, since changeBottomUi passes the index straight to
     * setCurrentItem.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CART = 1;
    public static final int TAB_PROMOTERS = 2;
    public static final int TAB_ORDER = 3;
    public static final int TAB_MINE = 4;

    /** 当前选中的底栏位置 */
    public static int BOTTOM_HOME = 0;
    /** 购物车商品数量（接口返回的字符串） */
    public static String cart_count = "";
    /** 本页实例，供全局弹窗（如异地登录提示）使用 */
    public static Activity homeFastStoreAcitivty;
    /**
     * 本页主动跳到外部页面（分享、支付等）时置 true，CaughtApplication 据此不把这次离开算作“切到后台”；回到本页时复位。
     */
    public static boolean isActivityBackGrond = false;

    private CustomViewPager viewPager;
    private LinearLayout homeRel, cartRel, promotersRel, orderRel, mineRel;
    private ImageView homeImg, cartImg, promotersImg, orderImg, mineImg;
    private TextView homeTv, cartTv, promotersTv, orderTv, mineTv;
    private TextView home_faststore_number_tv;
    private RelativeLayout arrivehome_classify;

    /**
     * Kept as fields, not only in mFragments, so the FirstEvent handler can call
     * orderFragment.refreshStoreOrder and cartFragment.LoadingShoppCar directly.
     */
    private NewHomePageFastStoreFragment homeFragment;
    private FastStoreShoppingCartfragment cartFragment;
    private NewHomePromotersFragment promotersFragment;
    private NewAllOrderListFragment orderFragment;
    private NewUserCenterFragment mineFragment;
    /**
     * List order defines each fragment's page index, and the adapter reads from the list by
     * position.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    private boolean isShopCart = false;
    /**
     * Time of the last back press on the home tab. Starting at 0 means the first press always
     * shows the exit toast.
     */
    private long exitTime = 0;

    /**
     * Does more than return the layout. It publishes this instance to the static field, registers
     * with ListenerManager (undone in onDestroy), and captures the isShopCart extra, which
     * defaults to false.
     */
    @Override
    protected int setLayoutResouceId() {
        homeFastStoreAcitivty = this;
        ListenerManager.getInstance().registerListtener(this);
        isShopCart = getIntent().getBooleanExtra("isShopCart", false);
        return R.layout.activity_home_fast_store;
    }

    @Override
    protected void initView() {
        viewPager = (CustomViewPager) $(R.id.faststore_arrivehome_viewpager);
        homeRel = (LinearLayout) $(R.id.arrivehome_homepager);
        homeImg = (ImageView) $(R.id.arrivehome_homepager_mg);
        homeTv = (TextView) $(R.id.arrivehome_homepager_text);
        cartRel = (LinearLayout) $(R.id.bottom_cart_rel);
        // The cart item's icon and label are found by child index rather than by id. The layout
        // must keep the ImageView at index 0 and the TextView at index 1, or these casts throw
        // ClassCastException.
        cartImg = (ImageView) cartRel.getChildAt(0);
        cartTv = (TextView) cartRel.getChildAt(1);
        promotersRel = (LinearLayout) $(R.id.find_rel);
        promotersImg = (ImageView) $(R.id.find_img);
        promotersTv = (TextView) $(R.id.find_tv);
        orderRel = (LinearLayout) $(R.id.arrivehome_orderlist);
        orderImg = (ImageView) $(R.id.arrivehome_orderlist_mg);
        orderTv = (TextView) $(R.id.arrivehome_orderlist_text);
        mineRel = (LinearLayout) $(R.id.personal_rel);
        mineImg = (ImageView) $(R.id.personal_img);
        mineTv = (TextView) $(R.id.personal_tv);
        home_faststore_number_tv = (TextView) $(R.id.home_faststore_number_tv);
        arrivehome_classify = (RelativeLayout) $(R.id.arrivehome_classify);
    }

    @Override
    protected void initData() {
        // BOTTOM_HOME is static and outlives any one instance, so it is reset here. Otherwise a
        // recreated activity would start with the tab index left by the previous one.
        BOTTOM_HOME = TAB_HOME;
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initData from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters here. The adapter must be set before changeBottomUi calls setCurrentItem,
        // or there is no page to select.
        initFragment();
        changeBottomUi(BOTTOM_HOME);
        // 启动时检查一次版本，答复里还有门店活动地址、分享域名、微信 appid 等
        getLatestVersion();
    }

    private void initFragment() {
        // Cleared first, so a second call replaces the five fragments instead of appending five
        // more.
        mFragments.clear();
        homeFragment = new NewHomePageFastStoreFragment();
        cartFragment = new FastStoreShoppingCartfragment();
        promotersFragment = new NewHomePromotersFragment();
        orderFragment = new NewAllOrderListFragment();
        mineFragment = new NewUserCenterFragment();
        mFragments.add(homeFragment);
        mFragments.add(cartFragment);
        mFragments.add(promotersFragment);
        mFragments.add(orderFragment);
        mFragments.add(mineFragment);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps all five pages instantiated and retained, so
        // switching tabs never tears one down.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setScanScroll(false);
    }

    @Override
    protected void initListener() {
        // Every tab and the classify button share one listener, this activity's onClick, which
        // dispatches by view id.
        homeRel.setOnClickListener(this);
        cartRel.setOnClickListener(this);
        promotersRel.setOnClickListener(this);
        orderRel.setOnClickListener(this);
        mineRel.setOnClickListener(this);
        arrivehome_classify.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // 从“去购物车”进入时直接打开购物车页，并通知购物车刷新
        if (isShopCart) {
            // Switches to the cart page first, then posts FirstEvent "3" after 10 ms. This
            // activity's own subscriber receives that event too, so it sets TAB_CART again and
            // asks cartFragment to load its goods.
            BOTTOM_HOME = TAB_CART;
            changeBottomUi(BOTTOM_HOME);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new FirstEvent("3"));
                }
            }, 10);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityBackGrond = false;
        homeFastStoreAcitivty = this;
        // Refreshes the badge on every resume. The answer arrives in handleResult under
        // USERGOODS_GET_GOODS_INFO.
        getNumber();
        if (infoEntity.getIsLogin()) {
            // Only for a logged-in user: all of this app's shown notifications are cleared and the
            // push token is re-sent. When logged out, neither happens.
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.cancelAll();
            }
            getToken();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. Unlike processLogic, this path
        // only switches to the cart and posts no FirstEvent, so the cart is not told to reload
        // here.
        setIntent(intent);
        if (intent.getBooleanExtra("isShopCart", false)) {
            BOTTOM_HOME = TAB_CART;
            changeBottomUi(BOTTOM_HOME);
        }
    }

    /**
     * 切换底栏选中状态和页面；只有首页显示分类按钮。
     */
    public void changeBottomUi(int position) {
        // resetState greys every tab first, so exactly one ends up highlighted. An index outside 0
        // to 4, such as 7, returns right after the reset: all tabs stay grey, while the page and
        // the classify button keep their previous state.
        resetState();
        switch (position) {
            case TAB_HOME:
                homeTv.setTextColor(getResources().getColor(R.color.title_orange));
                homeImg.setImageResource(R.drawable.faststorehome_homepager_imageclick);
                break;
            case TAB_CART:
                cartTv.setTextColor(getResources().getColor(R.color.title_orange));
                cartImg.setImageResource(R.drawable.faststore_home_press_imageclick);
                break;
            case TAB_PROMOTERS:
                promotersTv.setTextColor(getResources().getColor(R.color.title_orange));
                promotersImg.setImageResource(R.drawable.faststore_home_press_imageclick);
                break;
            case TAB_ORDER:
                orderTv.setTextColor(getResources().getColor(R.color.title_orange));
                orderImg.setImageResource(R.drawable.faststoreorder_imageclick);
                break;
            case TAB_MINE:
                mineTv.setTextColor(getResources().getColor(R.color.title_orange));
                mineImg.setImageResource(R.drawable.faststore_home_personal_press);
                break;
            default:
                return;
        }
        // GONE also removes the classify button from the layout on every non-home tab.
        arrivehome_classify.setVisibility(position == TAB_HOME ? View.VISIBLE : View.GONE);
        viewPager.setCurrentItem(position, false);
    }

    private void resetState() {
        int normal = getResources().getColor(R.color.texts_color);
        homeTv.setTextColor(normal);
        cartTv.setTextColor(normal);
        promotersTv.setTextColor(normal);
        orderTv.setTextColor(normal);
        mineTv.setTextColor(normal);
        homeImg.setImageResource(R.drawable.faststorehome_homepager_image);
        cartImg.setImageResource(R.drawable.faststore_home_press_image);
        promotersImg.setImageResource(R.drawable.faststore_home_press_image);
        orderImg.setImageResource(R.drawable.faststoreorder_image);
        mineImg.setImageResource(R.drawable.faststore_home_personal_normal);
    }

    /** 推广页根据接口返回的标题修改底栏文字 */
    public void setTableText(String text) {
        // Null or empty text keeps the current label, so a missing title does not blank the tab.
        if (!TextUtils.isEmpty(text)) {
            promotersTv.setText(text);
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and calls getItem
     * only for a position it has not yet instantiated. The instances in mFragments are therefore
     * the ones shown.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrivehome_classify:   //分类
                startActivity(new Intent(context, StoreShoppingCartActivity.class));
                break;
            case R.id.arrivehome_homepager:  //首页
                selectTab(TAB_HOME, false);
                break;
            case R.id.bottom_cart_rel:       //购物车
                selectTab(TAB_CART, false);
                break;
            case R.id.find_rel:              //推广
                selectTab(TAB_PROMOTERS, true);
                break;
            case R.id.arrivehome_orderlist:  //订单
                selectTab(TAB_ORDER, true);
                break;
            case R.id.personal_rel:          //我的
                selectTab(TAB_MINE, true);
                break;
            default:
                break;
        }
    }

    /** needLogin 的页面未登录时先去登录 */
    private void selectTab(int position, boolean needLogin) {
        // A logged-out tap on a protected tab opens LoginActivity with type "10" and leaves the
        // current tab and BOTTOM_HOME unchanged. Home and cart are passed with needLogin false and
        // always switch.
        if (needLogin && !infoEntity.getIsLogin()) {
            startActivity(new Intent(context, LoginActivity.class).putExtra("type", "10"));
            return;
        }
        if (BOTTOM_HOME != position) {
            BOTTOM_HOME = position;
            changeBottomUi(BOTTOM_HOME);
        }
        // The double-click guard sits after the switch, so a rapid tap still changes the tab. Only
        // the cart refresh below is skipped when DensityUtil.isFastDoubleClick reports true.
        if (DensityUtil.isFastDoubleClick()) {
            return;
        }
        if (position == TAB_CART) {
            // Tapping cart from home runs as follows. BOTTOM_HOME goes from 0 to 1 and
            // changeBottomUi(1) runs. This post then reaches the FirstEvent handler here, which
            // sets 1 again, calls LoadingShoppCar and redraws tab 1.
            EventBus.getDefault().post(new FirstEvent("3"));
        }
    }

    /**
     * FirstEvent：“0” 回首页，“2” 订单，“3” 购物车，“4” 我的。
     */
    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Only "0", "2", "3" and "4" act. Any other message, a null one included, returns before
        // changeBottomUi, so the visible tab stays as it was.
        String msg = event.getMsg();
        if (TextUtils.equals(msg, "0")) {
            BOTTOM_HOME = TAB_HOME;
        } else if (TextUtils.equals(msg, "2")) {
            BOTTOM_HOME = TAB_ORDER;
            orderFragment.refreshStoreOrder(); // the pay screen ends on the orders tab: the order it leaves is listed
        } else if (TextUtils.equals(msg, "3")) {
            BOTTOM_HOME = TAB_CART;
            cartFragment.LoadingShoppCar(); // the cart tab shown: its goods are asked
        } else if (TextUtils.equals(msg, "4")) {
            BOTTOM_HOME = TAB_MINE;
        } else {
            return;
        }
        changeBottomUi(BOTTOM_HOME);
    }

    /**
     * 推送等处发出的切页事件：12 关闭其它页面回到首页，13 订单，14 我的。
     * 省钱模块的支付：2 微信（结果由 WXPayEntryActivity 按 InfoEntity 的 className 以 5 发回），
     * 4 支付宝（结果以 6 发回 className 的页面）；分享：3 微信好友，8 小程序。
     */
    @Subscribe
    public void onEventMainThread(final EventBusPayAndShareBean event) {
        switch (event.getType()) {
            case 2:
                // A new IWXAPI is created for each event with a null app id, then registered with
                // Constant.APP_ID before any request is sent.
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp(Constant.APP_ID);
                // Without WeChat installed, the user only sees a toast, and isActivityBackGrond
                // and the stored className stay unchanged.
                if (api.isWXAppInstalled()) {
                    WeChatPayDataBean payData = event.getmWeChatPayDataBean();
                    PayReq req = new PayReq();
                    req.appId = payData.getAppId();
                    req.partnerId = payData.getPartnerid();
                    req.prepayId = payData.getPrepayid();
                    req.nonceStr = payData.getNoncestr();
                    req.timeStamp = payData.getTimestamp();
                    req.packageValue = payData.getPackageValue();
                    req.sign = payData.getSign();
                    // Stored before sendReq hands control to WeChat, so the value is already in
                    // place whenever the payment result is routed.
                    infoEntity.setClassName(event.getClassName());
                    isActivityBackGrond = true;
                    api.sendReq(req);
                } else {
                    cToast.toastShow(context, "您还未安装微信客户端");
                }
                break;
            case 3:
            case 8:
                // Types 3 and 8 build the same message from the share bean, and only the media
                // object differs. Type 8 sends a mini program object, and type 3 a web page object
                // with the same share_url. Both target a chat session, WXSceneSession, and each
                // transaction string gets the current millisecond time appended.
                IWXAPI shareApi = WXAPIFactory.createWXAPI(this, null);
                shareApi.registerApp(Constant.APP_ID);
                if (shareApi.isWXAppInstalled()) {
                    WeChatShareAndAppletBean share = event.getmWeChatShareAndAppletBean();
                    WXMiniProgramObject applet = new WXMiniProgramObject();
                    applet.webpageUrl = share.getShare_url();
                    applet.userName = share.getShare_app_id();
                    applet.path = share.getShare_page_path();
                    WXWebpageObject page = new WXWebpageObject(share.getShare_url());
                    WXMediaMessage message = new WXMediaMessage(event.getType() == 8 ? applet : page);
                    message.title = share.getShare_title();
                    message.description = share.getShare_content();
                    SendMessageToWX.Req shareReq = new SendMessageToWX.Req();
                    shareReq.transaction = "share" + System.currentTimeMillis();
                    shareReq.message = message;
                    shareReq.scene = SendMessageToWX.Req.WXSceneSession;
                    isActivityBackGrond = true;
                    shareApi.sendReq(shareReq);
                } else {
                    cToast.toastShow(context, "您还未安装微信客户端");
                }
                break;
            case 4:
                isActivityBackGrond = true;
                // payV2 blocks until the payment finishes, so it runs on its own thread. Its
                // result map is repackaged as a type 6 event and posted back through
                // runOnUiThread, so subscribers receive it on the main thread. This activity's own
                // switch has no case 6, so here that event falls to default.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> result = new PayTask(HomeFastStoreActivity.this).payV2(event.getmAliPayDataBean().getaLiPayParmas(), true);
                        final EventBusPayAndShareBean payResult = new EventBusPayAndShareBean();
                        payResult.setType(6);
                        payResult.setClassName(event.getClassName());
                        // The Alipay resultStatus string travels in the mWechatCode field. If the
                        // map lacks that key, get returns null and null is sent.
                        payResult.setmWechatCode(result.get("resultStatus"));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(payResult);
                            }
                        });
                    }
                }).start();
                break;
            case 12:
                BOTTOM_HOME = TAB_HOME;
                changeBottomUi(BOTTOM_HOME);
                break;
            case 13:
                // Types 13 and 14 are ignored when logged out, so these events never land a
                // logged-out user on the orders or mine tab.
                if (infoEntity.getIsLogin()) {
                    BOTTOM_HOME = TAB_ORDER;
                    changeBottomUi(BOTTOM_HOME);
                }
                break;
            case 14:
                if (infoEntity.getIsLogin()) {
                    BOTTOM_HOME = TAB_MINE;
                    changeBottomUi(BOTTOM_HOME);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void reStartData(int type) {
    }

    @Override
    public void notifyAllActivity(int first, int second, int third, int fouth) {
    }

    @Override
    public void startHandleListener(int showViewId) {
    }

    /** 购物车数量变化：角标显示数量，0 时隐藏 */
    @Override
    public void notifyAllActivityNum(String number) {
        // The raw string is stored even if it does not parse, and showCartNumber then treats it as
        // zero.
        cart_count = number;
        showCartNumber(number);
    }

    private void showCartNumber(String number) {
        // Parsing examples: "5" shows 5 and "120" shows 99+. Null, "", "abc" (via
        // NumberFormatException) and "-2" are all not positive and hide the badge.
        int num = 0;
        try {
            num = TextUtils.isEmpty(number) ? 0 : Integer.parseInt(number);
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num > 0) {
            home_faststore_number_tv.setVisibility(View.VISIBLE);
            home_faststore_number_tv.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            // INVISIBLE, unlike GONE, keeps the badge laid out, so startCartAnimal can still read
            // a window position for it when the cart is empty. The text is cleared as well.
            home_faststore_number_tv.setVisibility(View.INVISIBLE);
            home_faststore_number_tv.setText("");
        }
    }

    /** 加入购物车动画：从 v 飞到底栏购物车角标 */
    public void addAnimal(View v) {
        startCartAnimal(v);
    }

    /** 大图商品加入购物车动画，终点同样是购物车角标 */
    public void addBigAnimal(View v) {
        startCartAnimal(v);
    }

    private void startCartAnimal(View v) {
        // A new animation view is made for each call and added to the window's decor view, so it
        // draws above every page. The start and end points are both window coordinates, which
        // match that root view.
        CartAnimalUtils mCartAnimal = new CartAnimalUtils(this);
        int[] start_location = new int[2];
        v.getLocationInWindow(start_location);
        mCartAnimal.setStartPosition(new Point(start_location[0], start_location[1]));
        ViewGroup animation_viewGroup = (ViewGroup) getWindow().getDecorView();
        animation_viewGroup.addView(mCartAnimal);
        int[] end_location = new int[2];
        home_faststore_number_tv.getLocationInWindow(end_location);
        mCartAnimal.setEndPosition(new Point(end_location[0], end_location[1]));
        mCartAnimal.startBeizerAnimation();
    }

    /** 非首页时返回键回到首页；首页连按两次退出 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled, and every other key falls through to
        // super. Off the home tab, back returns to home and consumes the key without finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (BOTTOM_HOME != TAB_HOME) {
                BOTTOM_HOME = TAB_HOME;
                changeBottomUi(BOTTOM_HOME);
                return true;
            }
            // Worked example: with exitTime at 0, a press at 10000 ms shows the toast and stores
            // 10000. A press at 11500 ms (1500 apart, not over 2000) finishes. A press at 12500 ms
            // would show the toast again instead.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cleared only if it still points to this instance, so a newer HomeFastStoreActivity that
        // already replaced it is not wiped.
        if (homeFastStoreAcitivty == this) {
            homeFastStoreAcitivty = null;
        }
    }

    /** 获取购物车数量 */
    private void getNumber() {
        GoodsInfoDetialsHttp numberHttp = new GoodsInfoDetialsHttp("https://api.example/Soustore/Usergoods/goods_detail_cart",
                this, RequestCode.USERGOODS_GET_GOODS_INFO, this);
        numberHttp.setType("0");
        numberHttp.setStore_id(storeInfoSP.getStoreId());
        numberHttp.post();
    }

    /** 上报推送 token */
    public void getToken() {
        SetTokenHttp tokenHttp = new SetTokenHttp("https://api.example/Frontserver/Public/set_token", this,
                RequestCode.PUBLIC_SET_TOKEN, this);
        // Sends os type "1", the device model and the push registration id from ExampleUtil. Its
        // answer reaches handleResult under PUBLIC_SET_TOKEN, which that method does not act on.
        tokenHttp.setOs_type("1");
        tokenHttp.setM_model(Build.MODEL);
        tokenHttp.setRegistration_id(ExampleUtil.getRegistrationID(context));
        tokenHttp.post();
    }

    /** 版本检查：答复交给 HomeJsonResultUtils.homeVersionDataDispose（有新版本时弹更新框） */
    private void getLatestVersion() {
        HomeGetVersionHttp versionHttp = new HomeGetVersionHttp("https://www.shop.example/Frontserver/Public/get_latest_version",
                this, RequestCode.home_get_latest_version, this);
        versionHttp.setPhone_id(HomeDataUtil.setUniqueId());
        versionHttp.setOs_type("1");
        versionHttp.setAndroid_version("" + HomeDataUtil.getVersionCode(this));
        versionHttp.post();
    }

    @Override
    public void handleResult(String json, RequestCode code) {
        // Dispatches by RequestCode. Only the version check and the cart count are handled, and
        // any other code, such as the token upload, is ignored.
        if (RequestCode.home_get_latest_version.equals(code)) {
            HomeJsonResultUtils.homeVersionDataDispose(json, this, guideEntity, infoEntity);
        } else if (RequestCode.USERGOODS_GET_GOODS_INFO.equals(code)) {
            try {
                // optJSONObject yields null when data is absent or not an object, and the badge
                // then stays as it was. optString yields "" for a missing cart_count, which hides
                // the badge. For example, {"data":{"cart_count":"7"}} shows 7.
                JSONObject data = new JSONObject(json).optJSONObject("data");
                if (data != null) {
                    cart_count = data.optString("cart_count");
                    showCartNumber(cart_count);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are ignored for every request, so the badge and the tabs keep whatever they showed
     * before.
     */
    @Override
    public void handleFailure(String errorDesc, RequestCode errcode) {
    }
}

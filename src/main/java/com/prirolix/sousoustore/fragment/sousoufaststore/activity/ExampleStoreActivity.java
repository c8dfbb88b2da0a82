/*
 * Hosts a bottom bar of four tabs (home, find, order, account) over a pager of three fragments,
 * and keeps a cart-count badge up to date. Tab changes come from three places: taps in onClick,
 * string codes carried by FirstEvent in onEventMainThread, and the isShopCart intent flag acted on
 * in processLogic. Each of them writes the static BOTTOM_HOME and then calls changeBottomUi, which
 * restyles the bar and moves the pager. On every resume the cart count is requested, and the
 * reply, routed through handleResult, sets the badge; ListenerManager can also push a count
 * through notifyAllActivityNum.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.annotation.SuppressLint;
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

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.IListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.FastStoreOrderFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.FindFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreShoppingCartActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.CartAnimalUtils;
import com.prirolix.sousoustore.fragment.userfragment.AccountCenterFragment;
import com.prirolix.sousoustore.http.params.GoodsInfoDetialsHttp;
import com.prirolix.sousoustore.http.params.SetTokenHttp;
import com.prirolix.sousoustore.jpushutils.ExampleUtil;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/*
*
* 外卖第一个界面所在的activity
*
* **/

@SuppressLint("Registered")
public class ExampleStoreActivity extends BaseNewSuperActivity implements IListener {
    private CustomViewPager run_order_viewpager;
    private LinearLayout homeRel, orderRel, accountRel, findRel;
    private ImageView homeImg, orderImg, findImg, accountImg;
    private TextView homeTv, orderTv, findTv, accountTv;
    /**
     * Public and static, so every instance shares it; it holds the selected tab index (0 home, 1
     * find, 2 order, 3 account), and the tab-switching paths compare against it before they call
     * changeBottomUi.
     */
    public static int BOTTOM_HOME = 0;  //当前选中的底栏位置
    private FastStoreOrderFragment storeOrderFragment;
    private FindFragment findFragment;
    private AccountCenterFragment accountCenterFragment;
    private List<Fragment> mFragments;
    private TextView home_faststore_number_tv;
    /**
     * Holds the last count above zero that getNumberResult parsed; it is not changed when the
     * count drops to zero.
     */
    private int num = 0;
    /**
     * Holds the raw cart_count string from the latest count reply that had a data object; it is
     * static, so it outlives this instance.
     */
    public static String cart_count = "";
    /**
     * Read from the isShopCart extra, default false; when true, processLogic opens the find tab
     * instead of home.
     */
    private boolean isShopCart = false;  //选中购物车
    private RelativeLayout arrivehome_classify;  //分类按钮

    /**
     * Static reference to the most recently created instance, assigned in setLayoutResouceId.
     */
    public static Activity homeFastStoreAcitivty;

    @Override
    protected int setLayoutResouceId() {
        // Besides returning the layout, this records the instance, registers it with
        // ListenerManager (undone in onDestroy) and reads the isShopCart flag that processLogic
        // acts on.
        homeFastStoreAcitivty = this;
        ListenerManager.getInstance().registerListtener(this);
        isShopCart = getIntent().getBooleanExtra("isShopCart", false);
        return R.layout.home_faststore_activity;
    }

    @Override
    protected void initView() {
        // All bar, pager and badge views are looked up here; the listener, tab and badge methods
        // use these fields.
        run_order_viewpager = (CustomViewPager) $(R.id.faststore_arrivehome_viewpager);
        homeTv = (TextView) $(R.id.arrivehome_homepager_text);
        homeImg = (ImageView) $(R.id.arrivehome_homepager_mg);
        homeRel = (LinearLayout) $(R.id.arrivehome_homepager);
        findTv = (TextView) $(R.id.find_tv);
        findImg = (ImageView) $(R.id.find_img);
        findRel = (LinearLayout) $(R.id.find_rel);
        orderTv = (TextView) $(R.id.arrivehome_orderlist_text);
        orderImg = (ImageView) $(R.id.arrivehome_orderlist_mg);
        orderRel = (LinearLayout) $(R.id.arrivehome_orderlist);
        accountTv = (TextView) $(R.id.personal_tv);
        accountImg = (ImageView) $(R.id.personal_img);
        accountRel = (LinearLayout) $(R.id.personal_rel);
        arrivehome_classify = (RelativeLayout) $(R.id.arrivehome_classify);
        home_faststore_number_tv = (TextView) $(R.id.home_faststore_number_tv);
    }

    @Override
    protected void initData() {
        // Reset because the static field may still hold the tab left by an earlier instance.
        BOTTOM_HOME = 0;
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is refreshed whenever the screen returns to the
        // foreground.
        getNumber();
        if (infoEntity.getIsLogin()) {
            // Only for a logged-in user, this removes every notification the app has posted and
            // sends the push registration id through getToken.
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
            getToken();
        }
    }

    @Override
    protected void initListener() {
        homeRel.setOnClickListener(this);
        findRel.setOnClickListener(this);
        orderRel.setOnClickListener(this);
        accountRel.setOnClickListener(this);
        //分类按钮
        arrivehome_classify.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // For the isShopCart start, this selects the find tab (pager page 0), then posts
        // FirstEvent("3"); the Handler runs that on this thread's looper 10 ms later, after
        // processLogic has returned.
        if (isShopCart) {
            BOTTOM_HOME = 1;
            changeBottomUi(BOTTOM_HOME);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new FirstEvent("3"));
                }
            }, 10);
        }
    }

    /**
     * 描述：切换底边栏
     *
     * @param position
     */
    public void changeBottomUi(int position) {
        // Clears all four tabs first, so only the chosen one ends up highlighted.
        resetState();
        // Positions 0 to 3 are home, find, order and account, and only home shows the classify
        // button; any other value leaves every tab unhighlighted.
        switch (position) {
            case 0:
                arrivehome_classify.setVisibility(View.VISIBLE);
                homeTv.setTextColor(getResources().getColor(R.color.title_orange));
                homeImg.setImageResource(R.drawable.faststorehome_homepager_imageclick);
                break;
            case 1:
                arrivehome_classify.setVisibility(View.GONE);
                findTv.setTextColor(getResources().getColor(R.color.title_orange));
                findImg.setImageResource(R.drawable.faststore_home_press_imageclick);
                break;
            case 2:
                arrivehome_classify.setVisibility(View.GONE);
                orderTv.setTextColor(getResources().getColor(R.color.title_orange));
                orderImg.setImageResource(R.drawable.faststoreorder_imageclick);
                break;
            case 3:
                arrivehome_classify.setVisibility(View.GONE);
                accountTv.setTextColor(getResources().getColor(R.color.title_orange));
                accountImg.setImageResource(R.drawable.faststore_home_personal_press);
                break;
            default:
                break;
        }
        // The pager holds find, order and account, one page behind the find, order and account
        // tabs; the home tab shows the find page.
        run_order_viewpager.setCurrentItem(Math.max(0, position - 1));
    }

    private void resetState() {
        // Puts all four tabs back to the normal text colour and the unselected icon.
        homeTv.setTextColor(getResources().getColor(R.color.texts_color));
        findTv.setTextColor(getResources().getColor(R.color.texts_color));
        orderTv.setTextColor(getResources().getColor(R.color.texts_color));
        accountTv.setTextColor(getResources().getColor(R.color.texts_color));
        homeImg.setImageResource(R.drawable.faststorehome_homepager_image);
        findImg.setImageResource(R.drawable.faststore_home_press_image);
        orderImg.setImageResource(R.drawable.faststoreorder_image);
        accountImg.setImageResource(R.drawable.faststore_home_personal_normal);
    }

    private void initFragment() {
        // The page order find, order, account must match the position - 1 mapping in
        // changeBottomUi; reordering this list changes which tab shows which page.
        mFragments = new ArrayList<Fragment>();
        findFragment = new FindFragment();
        storeOrderFragment = new FastStoreOrderFragment();
        accountCenterFragment = new AccountCenterFragment();
        mFragments.add(findFragment);
        mFragments.add(storeOrderFragment);
        mFragments.add(accountCenterFragment);
        ViewPagerAdapter adpater = new ViewPagerAdapter(getSupportFragmentManager());
        run_order_viewpager.setAdapter(adpater);
        // A limit of 4 is above the three pages, so all three fragments stay created and keep
        // their state while the tabs switch.
        run_order_viewpager.setOffscreenPageLimit(4);
        run_order_viewpager.setScanScroll(false);
    }

    /**
     * Serves the fragments prebuilt in mFragments; FragmentPagerAdapter calls getItem only when it
     * has no fragment for that page yet.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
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

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Delegates unchanged; FragmentPagerAdapter detaches the fragment here instead of
            // removing it.
            super.destroyItem(container, position, object);
        }

        @Override
        public float getPageWidth(int position) {
            // Each page fills the full width of the pager.
            return (1f);
        }
    }

    /**
     * This IListener callback, like the next two, has no action in this activity.
     */
    @Override
    public void reStartData(int type) {

    }

    @Override
    public void notifyAllActivity(int first, int second, int third, int fouth) {

    }

    @Override
    public void startHandleListener(int showViewId) {

    }

    //刷新数量
    @Override
    public void notifyAllActivityNum(String number) {
        // Any value except exactly "0" is shown as given, e.g. "12" shows 12. "0" hides the badge
        // with INVISIBLE, which keeps it laid out, so addAnimal can still read its window
        // position.
        if (!TextUtils.equals(number, "0")) {
            home_faststore_number_tv.setVisibility(View.VISIBLE);
            home_faststore_number_tv.setText(number);
        } else {
            home_faststore_number_tv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that ListenerManager stops calling into this destroyed instance.
        ListenerManager.getInstance().unRegisterListener(this);
        // The cached store id is cleared only when isClearEntity is true; it starts out false.
        if (isClearEntity)
            storeInfoSP.setCacheStoreId("");
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Maps messages to tabs: "0" home, "2" find, "100" order, and "4" account with an account
        // refresh; "1" and any unmatched message change nothing. "5" switches no tab; it shows or
        // hides the find tab and the classify button depending on whether Constant.FIND_STORE_URL
        // is empty.
        if (TextUtils.equals(event.getMsg(), "0")) {
            BOTTOM_HOME = 0;
            changeBottomUi(BOTTOM_HOME);
        } else if (!TextUtils.equals(event.getMsg(), "1")) {
            if (TextUtils.equals(event.getMsg(), "2")) {
                BOTTOM_HOME = 1;
                changeBottomUi(BOTTOM_HOME);
                if (storeOrderFragment != null) {
                }

            } else if (TextUtils.equals(event.getMsg(), "100")) {
                BOTTOM_HOME = 2;
                changeBottomUi(BOTTOM_HOME);
            } else if (TextUtils.equals(event.getMsg(), "4")) {   //我的
                BOTTOM_HOME = 3;
                changeBottomUi(BOTTOM_HOME);
                if (accountCenterFragment != null) {
                    accountCenterFragment.refreshAccountInfo();
                }
            } else if (TextUtils.equals(event.getMsg(), "5")) {   //发现页面url
                //发现
                if (!TextUtils.isEmpty(Constant.FIND_STORE_URL)) {
                    //显示发现
                    if (findRel.getVisibility() == View.GONE) {
                        findRel.setVisibility(View.VISIBLE);
                    }
                    //显示分类按钮
                    if (arrivehome_classify.getVisibility() == View.GONE) {
                        arrivehome_classify.setVisibility(View.VISIBLE);
                    }
                } else {
                    //影藏发现
                    findRel.setVisibility(View.GONE);
                    // Hiding find also hides the classify button, even while the home tab is
                    // selected.
                    arrivehome_classify.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each tab tap sets BOTTOM_HOME before calling changeBottomUi, so later taps and events
        // compare against the tab now shown.
        switch (v.getId()) {
            //分类列表
            case R.id.arrivehome_classify:
                // Opens StoreShoppingCartActivity without waiting for a result; the badge is
                // refreshed through onResume when this screen comes back.
                Intent intent_classify = new Intent(context, StoreShoppingCartActivity.class);
                startActivity(intent_classify);
                break;
            case R.id.arrivehome_homepager:  //主页
                // A tap on home while home is selected changes nothing; the double-click check
                // runs after the switch, and its return has the same effect as break here.
                if (BOTTOM_HOME != 0) {
                    BOTTOM_HOME = 0;
                    changeBottomUi(BOTTOM_HOME);
                }
                if (DensityUtil.isFastDoubleClick()) {
                    return;
                }
                break;
            case R.id.arrivehome_orderlist:    //我的订单
                // The order tab needs a login; otherwise LoginActivity opens with type "10" and
                // the selected tab stays as it was.
                if (infoEntity.getIsLogin()) {
                    if (BOTTOM_HOME != 2) {
                        BOTTOM_HOME = 2;
                        changeBottomUi(BOTTOM_HOME);
                        if (DensityUtil.isFastDoubleClick()) {
                            return;
                        }
                        if (storeOrderFragment != null) {
                        }
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("type", "10"));
                }
                break;
            case R.id.find_rel: //发现
                if (BOTTOM_HOME != 1) {
                    BOTTOM_HOME = 1;
                    changeBottomUi(BOTTOM_HOME);
                }
                // Unlike home, find reloads its web view on every tap that passes the double-click
                // check, including a tap on the find tab that is already selected.
                if (DensityUtil.isFastDoubleClick()) {
                    return;
                } else {  //点击发现时刷新页面
                    if (findFragment != null) {
                        findFragment.reLoadWebView();
                    }
                }
                break;
            case R.id.personal_rel://个人主界面
                if (BOTTOM_HOME != 3) {
                    BOTTOM_HOME = 3;
                    changeBottomUi(BOTTOM_HOME);
                }
                // Account info is refreshed on every tap that passes the double-click check,
                // whether or not the tab was already selected.
                if (DensityUtil.isFastDoubleClick()) {
                    return;
                } else {
                    if (accountCenterFragment != null) {
                        accountCenterFragment.refreshAccountInfo();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Animates a CartAnimalUtils view along a Bezier path from the top-left corner of v to the
     * top-left corner of the badge, both in window coordinates. The view is added to the decor
     * view so it draws above every layout in the window.
     */
    public void addAnimal(View v) {
        CartAnimalUtils mCartAnimal = new CartAnimalUtils(this);
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮在窗口中的X、Y坐标
        v.getLocationInWindow(start_location);// 获取按钮在窗口中的坐标
        Point mStartPoint = new Point(start_location[0], start_location[1]);
        mCartAnimal.setStartPosition(mStartPoint);
        ViewGroup animation_viewGroup = (ViewGroup) getWindow().getDecorView();// 找到我们的根控件
        animation_viewGroup.addView(mCartAnimal);
        int[] end_loctaion = new int[2];
        home_faststore_number_tv.getLocationInWindow(end_loctaion);// 获取数量角标在窗口中的坐标
        Point mEndPoint = new Point(end_loctaion[0], end_loctaion[1]);
        mCartAnimal.setEndPosition(mEndPoint);
        mCartAnimal.startBeizerAnimation();// 开始执行动画
    }


    /**
     * Runs the same steps with the same inputs as addAnimal, so both give the same animation.
     */
    public void addBigAnimal(View v) {
        CartAnimalUtils mCartAnimal = new CartAnimalUtils(this);
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮在窗口中的X、Y坐标
        v.getLocationInWindow(start_location);// 获取按钮在窗口中的坐标
        Point mStartPoint = new Point(start_location[0], start_location[1]);
        mCartAnimal.setStartPosition(mStartPoint);
        ViewGroup animation_viewGroup = (ViewGroup) getWindow().getDecorView();// 找到我们的根控件
        animation_viewGroup.addView(mCartAnimal);
        int[] end_loctaion = new int[2];
        home_faststore_number_tv.getLocationInWindow(end_loctaion);// 获取数量角标在窗口中的坐标
        Point mEndPoint = new Point(end_loctaion[0], end_loctaion[1]);
        mCartAnimal.setEndPosition(mEndPoint);
        mCartAnimal.startBeizerAnimation();// 开始执行动画
    }


    /**
     * Starts false and is not set anywhere in this class, so onDestroy keeps the cached store id
     * unless other code in the package sets it.
     */
    boolean isClearEntity = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press while HomeJsonResultUtils.isExampleStore is true is consumed. It flips
        // both flags, empties the find URL, sends a count of "0" through ListenerManager (which
        // makes notifyAllActivityNum here hide the badge) and posts "5"; because the URL is
        // already empty, a handler such as onEventMainThread hides find and the classify button.
        // Any other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && HomeJsonResultUtils.isExampleStore) {
            HomeJsonResultUtils.isExampleStore = false;
            HomeJsonResultUtils.isShoppingCart = true;
            Constant.FIND_STORE_URL = "";
            ListenerManager.getInstance().sendBroadCastAllNum("0");
            EventBus.getDefault().post(new FirstEvent("5"));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 功能说明：获取数量
     */
    private void getNumber() {
        // Sends type "0" and the store id from storeInfoSP; the reply comes back through
        // handleResult tagged USERGOODS_GET_GOODS_INFO, which passes it to getNumberResult.
        GoodsInfoDetialsHttp numberHttp = new GoodsInfoDetialsHttp("https://api.example/Soustore/Usergoods/goods_detail_cart",
                this, RequestCode.USERGOODS_GET_GOODS_INFO, this);
        numberHttp.setType("0");
        numberHttp.setStore_id(storeInfoSP.getStoreId());
        numberHttp.post();
    }

    /**
     * 功能说明：获取token
     */
    public void getToken() {
        // Posts os_type "1", the device model and the push registration id; the reply is tagged
        // PUBLIC_SET_TOKEN, and handleResult takes no action on it.
        SetTokenHttp tokenHttp = new SetTokenHttp("https://api.example/Frontserver/Public/set_token", this,
                RequestCode.PUBLIC_SET_TOKEN, this);
        tokenHttp.setOs_type("1");
        tokenHttp.setM_model(Build.MODEL);
        tokenHttp.setRegistration_id(ExampleUtil.getRegistrationID(context));
        tokenHttp.post();
    }

    @Override
    public void handleResult(String json, RequestCode code) {
        // Only the cart-count reply is parsed; replies with any other request code, and every
        // failure passed to handleFailure, are ignored.
        if (RequestCode.USERGOODS_GET_GOODS_INFO.equals(code)) {
            getNumberResult(json);
        }
    }

    @Override
    public void handleFailure(String errorDesc, RequestCode errcode) {

    }

    private void getNumberResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            // A reply without a data object leaves both the badge and cart_count unchanged.
            JSONObject jsonObject2 = jsonObject.optJSONObject("data");
            if (jsonObject2 == null) {
                return;
            }
            cart_count = jsonObject2.optString("cart_count");
            String price = jsonObject2.optString("price");
            // An empty cart_count updates only the static field. A count above zero is shown, e.g.
            // "3" shows 3, while zero or less hides the badge and clears its text.
            if (!TextUtils.isEmpty(cart_count)) {
                if (Integer.parseInt(cart_count) > 0) {
                    num = Integer.parseInt(cart_count);
                    home_faststore_number_tv.setVisibility(View.VISIBLE);
                    home_faststore_number_tv.setText(num + "");
                } else {
                    home_faststore_number_tv.setVisibility(View.INVISIBLE);
                    home_faststore_number_tv.setText("");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 3 with result code 2 and non-null data enters this branch.
        if (requestCode == 3 && resultCode == 2) {
            if (data != null) {
                int mPosition = data.getIntExtra("mPosition", 0);
                String orderStatus = data.getStringExtra("orderStatus");
                if (storeOrderFragment != null) {
                    storeOrderFragment.isVisible();
                }
            }
        }
    }

}

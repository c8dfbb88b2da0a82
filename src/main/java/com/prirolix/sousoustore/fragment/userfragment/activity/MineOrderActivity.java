/*
 * Hosts the order center: four order lists (store, goods, service, errand) sit in a pager, and a
 * row of four tabs mirrors the current page through text colour and an indicator image. Each page
 * selection restyles the tabs and asks the newly shown list to reload, subject to the checks in
 * onPageSelected. Every onResume posts a request whose reply drives the reservation badge. A
 * broadcast receiver, activity results and the back key trigger fragment reloads or stop the
 * errand page's sound. The launch intent's status chooses the opening page and suppresses one
 * service reload.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.prirolix.sousoustore.fragment.mapfragment.activity.AppointOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.fragment.OrderRunFragment;
import com.prirolix.sousoustore.fragment.userfragment.fragment.OrderServiceFragment;
import com.prirolix.sousoustore.fragment.userfragment.fragment.OrderStoreFragment;
import com.prirolix.sousoustore.fragment.userfragment.fragment.SellGoodsFragment;
import com.prirolix.sousoustore.http.params.GetUnOrderHttp;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MineOrderActivity extends BaseNewSuperActivity {
    /**
     * Static reference to the running instance. It is assigned in initView and used by onClick to
     * start the reservation screen, and each new instance overwrites it.
     */
    public static Activity context;
    /**
     * Launch flag read from the "status" extra. A value of "1" opens the service page (index 2)
     * and makes that page skip its reload while the flag is still "1". A missing extra leaves the
     * flag null, which opens page 0.
     */
    private String status = "";
    // 返回按钮
    private LinearLayout back_img;
    // 预约订单
    private RelativeLayout reservation_rel;
    private TextView reservation_tv;
    // 门店订单
    private TextView order_store_tv;
    private ImageView order_store_img;
    private RelativeLayout order_store;
    // 商品订单
    private TextView sell_goods_tv;
    private ImageView sell_goods_img;
    private RelativeLayout sell_goods;
    // 服务订单
    private TextView order_service_tv;
    private ImageView order_service_img;
    private RelativeLayout order_service;
    // 跑腿订单
    private TextView order_run_tv;
    private ImageView order_run_img;
    private RelativeLayout order_run;
    // 订单中心视图
    private OrderStoreFragment storeFragment;
    private SellGoodsFragment goodsFragment;
    private OrderServiceFragment serviceFragment;
    private OrderRunFragment runFragment;
    private CustomViewPager vp;
    private List<Fragment> fragments;// 显示的四个界面
    private MineBroadcastReceiver broadcastReceiver;
    /**
     * Action the receiver below is registered for; a sender must put a boolean "flag" extra set to
     * true to trigger a service-list reload.
     */
    public static String ACTION_SERVICE = "action_service";

    @Override
    protected int setLayoutResouceId() {
        // Besides naming the layout, this reads the launch status and registers the receiver,
        // which onDestroy unregisters.
        Intent mIntent = getIntent();
        status = mIntent.getStringExtra("status");

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SERVICE);

        broadcastReceiver = new MineBroadcastReceiver();
        registerReceiver(broadcastReceiver, filter);
        return R.layout.activity_index_order;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a receiver that was never created; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        context = MineOrderActivity.this;

        back_img = (LinearLayout) $(R.id.myorderback_img);
        reservation_rel = (RelativeLayout) $(R.id.reservation_rel);
        reservation_tv = (TextView) $(R.id.reservation_tv);

        order_store_tv = (TextView) $(R.id.order_store_tv);
        order_store_img = (ImageView) $(R.id.order_store_img);
        order_store = (RelativeLayout) $(R.id.order_store);

        sell_goods_tv = (TextView) $(R.id.sell_goods_tv);
        sell_goods_img = (ImageView) $(R.id.sell_goods_img);
        sell_goods = (RelativeLayout) $(R.id.sell_goods);

        order_run_tv = (TextView) $(R.id.order_run_tv);
        order_run_img = (ImageView) $(R.id.order_run_img);
        order_run = (RelativeLayout) $(R.id.order_run);

        vp = (CustomViewPager) $(R.id.view_pager);

        order_service_tv = (TextView) $(R.id.order_service_tv);
        order_service_img = (ImageView) $(R.id.order_service_img);
        order_service = (RelativeLayout) $(R.id.order_services);
    }


    @Override
    protected void initData() {
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first start, so the reservation
        // badge is refreshed after the user comes back from another screen.
        getUnOrderInfo();
    }

    /**
     * Builds the four pages in a fixed order. Each list index is the page position used by
     * onPageSelected, onClick and the tab helpers: 0 store, 1 goods, 2 service, 3 errand.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        storeFragment = new OrderStoreFragment();
        goodsFragment = new SellGoodsFragment();
        serviceFragment = new OrderServiceFragment();
        runFragment = new OrderRunFragment();

        fragments.add(storeFragment);
        fragments.add(goodsFragment);
        fragments.add(serviceFragment);
        fragments.add(runFragment);

        // With four pages, a limit of 3 keeps every other page alive, so all four fragments stay
        // attached whichever page is shown.
        vp.setOffscreenPageLimit(3);  // 界面缓存
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // A status of "1" opens the service page; anything else, including null, opens the store
        // page.
        if ("1".equals(status)) {
            vp.setCurrentItem(2);
        } else {
            vp.setCurrentItem(0);
        }
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        if (TextUtils.equals(event.getMsg(), "update")) {
            if (storeFragment != null) {
                if (storeFragment.isVisible()) {
                }
            }
        }
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        order_store.setOnClickListener(this);
        sell_goods.setOnClickListener(this);
        order_service.setOnClickListener(this);
        order_run.setOnClickListener(this);
        reservation_rel.setOnClickListener(this);
        // Page changes from swipes and from tab taps (which call setCurrentItem) both reach this
        // listener, which handles tab styling and reloads.
        vp.setOnPageChangeListener(listener);
    }

    @Override
    protected void processLogic() {

    }

    private void getUnOrderInfo() {
        // Posts with this activity as the callback; the reply arrives in handleResult tagged
        // ORDER_IS_ORDER_NOW.
        new GetUnOrderHttp("https://www.shop.example/Frontserver/Order/is_order_now", this, RequestCode.ORDER_IS_ORDER_NOW, this).post();
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each case follows the same pattern: an optional sound stop, a reload of that page's
            // fragment, then the tab helpers with the selected tab's views passed first.
            switch (position) {
                case 0:
                    vp.setCurrentItem(0);

                    // Moving to the store page stops any sound the errand fragment is playing; the
                    // goods case does not do this.
                    if (runFragment != null) {
                        runFragment.stopVoiceSound();
                    }
                    if (storeFragment != null) {
                        if (storeFragment.isVisible()) {
                            // setLoading(false) comes before each Loading call. Each reload is
                            // guarded by isVisible, so a fragment whose view is not shown is not
                            // asked to load.
                            storeFragment.setLoading(false);
                            storeFragment.LoadingGoodsOrder();
                        }
                    }
                    // Only the first argument is highlighted; the other three get the default
                    // colour, so their order does not matter.
                    ChangeTextColor(order_store_tv, sell_goods_tv,
                            order_service_tv, order_run_tv);
                    Visible2Gone(order_store_img, sell_goods_img, order_service_img,
                            order_run_img);
                    break;
                case 1:
                    vp.setCurrentItem(1);
                    if (goodsFragment != null) {
                        if (goodsFragment.isVisible()) {
                            goodsFragment.setLoading(false);
                            goodsFragment.LoadingGoodsOrder();
                        }
                    }
                    ChangeTextColor(sell_goods_tv, order_store_tv, order_run_tv,
                            order_service_tv);
                    Visible2Gone(sell_goods_img, order_store_img, order_run_img,
                            order_service_img);
                    break;
                case 2:
                    vp.setCurrentItem(2);
                    if (serviceFragment != null) {
                        // While status is still "1" the reload is skipped, and the assignment
                        // below then sets status to "0". For example, when launched with "1", the
                        // first selection of page 2 skips the reload and later ones reload.
                        if (serviceFragment.isVisible() && !"1".equals(MineOrderActivity.this.status)) {
                            serviceFragment.setLoading(false);
                            serviceFragment.LoadingServiceOrder();
                        }
                    }
                    if (runFragment != null) {
                        runFragment.stopVoiceSound();
                    }
                    MineOrderActivity.this.status = "0";
                    ChangeTextColor(order_service_tv, order_store_tv, order_run_tv,
                            sell_goods_tv);
                    Visible2Gone(order_service_img, order_store_img, order_run_img,
                            sell_goods_img);
                    break;

                case 3:
                    vp.setCurrentItem(3);
                    // Unlike the other cases, the errand reload checks only for null, not for
                    // visibility.
                    if (runFragment != null) {
                        runFragment.setLoading(false);
                        runFragment.LoadingCompleteOrder();
                    }
                    ChangeTextColor(order_run_tv, sell_goods_tv, order_store_tv,
                            order_service_tv);
                    Visible2Gone(order_run_img, sell_goods_img, order_store_img,
                            order_service_img);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Serves pages straight from the fragments list, so the list must be filled before setAdapter;
     * getCount follows its size.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Delegates to the default, which detaches the fragment's view but keeps the fragment
            // in the manager.
            super.destroyItem(container, position, object);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden indicators, so the tab row does not
     * shift when the selection moves.
     */
    private void Visible2Gone(ImageView imageView1, ImageView imageView2,
                              ImageView imageView3, ImageView imageView4) {
        imageView1.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
    }

    private void ChangeTextColor(TextView textView1, TextView textView2,
                                 TextView textView3, TextView textView4) {
        // The first view gets the orange highlight and the other three get home_await_text; each
        // call looks the colour up again.
        textView1.setTextColor(getResources().getColor(R.color.orange));
        textView2.setTextColor(getResources().getColor(R.color.home_await_text));
        textView3.setTextColor(getResources().getColor(R.color.home_await_text));
        textView4.setTextColor(getResources().getColor(R.color.home_await_text));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myorderback_img:
                finish();
                break;
            // 预约订单
            case R.id.reservation_rel:
                startActivity(new Intent(context, AppointOrderActivity.class));
                break;
            // 门店订单
            case R.id.order_store:
                // Tab taps only move the pager, and styling and reloads happen in onPageSelected.
                // Tapping the tab of the page already shown does not fire onPageSelected, so
                // nothing reloads.
                vp.setCurrentItem(0);
                break;
            // 商品订单
            case R.id.sell_goods:
                vp.setCurrentItem(1);
                break;
            // 服务订单
            case R.id.order_services:
                vp.setCurrentItem(2);
                break;
            // 跑腿订单
            case R.id.order_run:
                vp.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Only the ORDER_IS_ORDER_NOW reply is handled; other codes are ignored.
        if (code.equals(RequestCode.ORDER_IS_ORDER_NOW)) {
            ParserReservationResult(result);
        }
    }

    private void ParserReservationResult(String result) {

        try {
            // Only this constructor can throw here, when result is not a JSON object; every later
            // read uses an opt method with a default.
            JSONObject object = new JSONObject(result);
            // optJSONObject gives null for a missing or non-object data, and an empty object is
            // treated the same way, so the badge and orderrobid stay untouched in those cases.
            JSONObject jsonObject = object.optJSONObject("data");
            if (jsonObject != null && jsonObject.length() > 0) {
                // optInt falls back to 0 when the key is missing or not numeric.
                int orderrobid = jsonObject.optInt("orderrobid");
                String order_num = jsonObject.optString("order_num");
                String reservation_order_num = jsonObject.optString("reservation_order_num");
                String unfinished_order_num = jsonObject.optString("unfinished_order_num");

                // The count is parsed as a double, so "3.0" still counts. Empty or unparsable text
                // falls back to 0, which hides the reservation row.
                double num = 0;
                if (!TextUtils.isEmpty(reservation_order_num)) {
                    try {
                        num = Double.parseDouble(reservation_order_num);
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                }
                if (num != 0) {
                    reservation_rel.setVisibility(View.VISIBLE);
                    reservation_tv.setVisibility(View.VISIBLE);

                    // Counts above 9 are capped in the badge: "12" shows "9+", while "3" shows the
                    // server text as it is.
                    if (num > 9) {
                        reservation_tv.setText("9+");
                    } else {
                        reservation_tv.setText(reservation_order_num);
                    }
                } else {
                    // Only the row is hidden here; reservation_tv keeps its earlier text and
                    // visibility setting.
                    reservation_rel.setVisibility(View.GONE);
                }
                // Stored as text, so 57 becomes "57", and a missing key stores "0".
                infoEntity.setOrderrobid(orderrobid + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are matched first, then result codes. The local status below shadows the
        // field, which stays unchanged.
        switch (requestCode) {
            case 88:
                if (data != null) {
                    // The position defaults to 0 when absent, and the new order_status is passed
                    // on only while the goods page is visible.
                    int mPosition = data.getIntExtra("mPosition", 0);
                    String status = data.getStringExtra("order_status");
                    if (goodsFragment != null) {
                        if (goodsFragment.isVisible()) {
                            goodsFragment.notifyOrderStatus(mPosition, status);
                        }
                    }
                }
                break;
            case 2:
                // For request 2, result 3 reloads the service list and result 4 the errand list,
                // each only when that page is visible; other result codes do nothing.
                switch (resultCode) {
                    case 3:
                        if (serviceFragment != null) {
                            if (serviceFragment.isVisible()) {
                                serviceFragment.setLoading(false);
                                serviceFragment.LoadingServiceOrder();
                            }
                        }
                        break;
                    case 4:
                        if (runFragment != null) {
                            if (runFragment.isVisible()) {
                                runFragment.setLoading(false);
                                runFragment.LoadingCompleteOrder();
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 监听退出键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stops the errand page's sound on the back key, then falls through to the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (runFragment != null) {
                runFragment.stopVoiceSound();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    class MineBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing flag defaults to false, so only broadcasts that set it to true refresh
                // the service list, and only while that page is visible.
                boolean userinfo = intent.getBooleanExtra("flag", false);
                if (userinfo) {
                    if (serviceFragment != null) {
                        if (serviceFragment.isVisible()) {
                            serviceFragment.setLoading(false);
                            serviceFragment.LoadingServiceOrder();
                        }
                    }
                }
            }
        }
    }
}

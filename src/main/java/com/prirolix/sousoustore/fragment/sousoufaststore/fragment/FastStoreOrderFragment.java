/*
 * Hosts two tabs in a pager, an order list at index 0 and a SellGoodsFragment at index 1. Tab
 * clicks and page swipes both end in onPageSelected, which restyles the tab headers and tells the
 * newly shown fragment to reload. The adapter keeps orderFragment and goodsFragment pointing at
 * the instances the FragmentManager actually attached. ViewPagerCurrentItem, notifyOrderFragment
 * and onActivityResult use those fields to forward refreshes and status changes from other screens
 * to the visible page.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.GoodsOrderInfoEntity;
import com.prirolix.sousoustore.fragment.userfragment.fragment.SellGoodsFragment;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class FastStoreOrderFragment extends BaseNewFragment implements View.OnClickListener{

    private View title_view_order;

    private TextView orderStoreTv;
    private ImageView orderStoreImg;
    private RelativeLayout orderStore;
    private TextView sellGoodsTv;
    private ImageView sellGoodsImg;
    private RelativeLayout sellGoods;
    /**
     * Content pager whose page index matches the order of the fragments list.
     */
    private CustomViewPager viewPager;// 页卡内容

    private OrderFragment orderFragment;
    private SellGoodsFragment goodsFragment;
    /**
     * Index 0 is the order fragment and index 1 the sell-goods fragment; the casts in
     * instantiateItem depend on this order.
     */
    private List<Fragment> fragments;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_fast_order;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_store:
                viewPager.setCurrentItem(0);
                break;
            case R.id.sell_goods:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        title_view_order = $(R.id.title_view_order);
        orderStoreTv = (TextView) $(R.id.order_store_tv);
        orderStoreImg = (ImageView) $(R.id.order_store_img);
        orderStore = (RelativeLayout) $(R.id.order_store);
        sellGoodsTv = (TextView) $(R.id.sell_goods_tv);
        sellGoodsImg = (ImageView) $(R.id.sell_goods_img);
        orderStoreImg = (ImageView) $(R.id.order_store_img);
        sellGoods = (RelativeLayout) $(R.id.sell_goods);
        viewPager = (CustomViewPager) $(R.id.viewPager);
        // initViewPager turns scrolling back on once the adapter is set.
        viewPager.setScanScroll(false);//禁止ViewPager scroll
    }

    @Override
    protected void initData() {
        initViewState();
    }

    @Override
    protected void initListener() {
        orderStore.setOnClickListener(this);
        sellGoods.setOnClickListener(this);
        viewPager.setOnPageChangeListener(listener);
    }

    @Override
    public void handleFailure(String httpResponse, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String httpResponse, RequestCode requestCode) {

    }

    private void initViewState() {
        // The title view is made visible only on API 23 and above; below that it keeps the
        // visibility set in the layout.
        if (Build.VERSION.SDK_INT >= 23) {
            title_view_order.setVisibility(View.VISIBLE);
        }
        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<Fragment>();
        orderFragment = new OrderFragment();
        goodsFragment = new SellGoodsFragment();
        fragments.add(orderFragment);
        fragments.add(goodsFragment);
        viewPager.setScanScroll(true);//允许ViewPager scroll
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not destroy
        // the other page.
        viewPager.setOffscreenPageLimit(2);//ViewPager最大缓存的页面个数
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
    }

    /**
     * Switches to item and reloads that page; any item other than 0 is treated as the sell-goods
     * page. The reload only runs while that fragment is visible.
     */
    public void ViewPagerCurrentItem(int item) {
        Log.e("X3","刷新数据");
        viewPager.setCurrentItem(item);
        if (item == 0) {
            if (orderFragment != null && orderFragment.isVisible()) {
                orderFragment.setLoading(false);
                orderFragment.LoadingGoodsOrder();
            }
        } else {
            if (goodsFragment != null && goodsFragment.isVisible()) {
                goodsFragment.setLoading(false);
                goodsFragment.LoadingGoodsOrder();
            }
        }
    }

    public void notifyOrderFragment() {
        if (orderFragment != null&&orderFragment.isVisible()) {
            // Tags the order with the status label "已评价" in the order list, but only while that
            // list is visible.
            orderFragment.notifyOrderStatus("已评价");
        }
    }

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
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager can return a restored fragment in place of the
            // one getItem built. The list and the typed fields are updated to that instance so
            // later calls reach the fragment that is on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (position == 0) {
                orderFragment = (OrderFragment) fragment;
            } else {
                goodsFragment = (SellGoodsFragment) fragment;
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {

            // Also reached when onClick changes the current item, so tab clicks reload and restyle
            // through this path.
            switch (position) {
                case 0:
                    viewPager.setCurrentItem(0);
                    if (orderFragment != null&&orderFragment.isVisible()) {
                        orderFragment.setLoading(false);
                        orderFragment.LoadingGoodsOrder();
                    }
                    ChangeTextColor(orderStoreTv, sellGoodsTv);
                    Visible2Gone(orderStoreImg, sellGoodsImg);
                    break;

                case 1:
                    viewPager.setCurrentItem(1);
                    if (goodsFragment != null && goodsFragment.isVisible()) {
                        goodsFragment.setLoading(false);
                        goodsFragment.LoadingGoodsOrder();
                    }
                    ChangeTextColor(sellGoodsTv, orderStoreTv);
                    Visible2Gone(sellGoodsImg, orderStoreImg);
                    break;
            }
        }
    };

    /**
     * The second view becomes INVISIBLE, not GONE, so it keeps its layout space.
     */
    private void Visible2Gone(ImageView A, ImageView B) {
        A.setVisibility(View.VISIBLE);
        B.setVisibility(View.INVISIBLE);
    }

    /**
     * The first view is styled as the selected tab (bold, order_details color) and the second as
     * unselected.
     */
    private void ChangeTextColor(TextView A, TextView B) {
        A.setTextColor(getResources().getColor(R.color.order_details));
        A.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        B.setTextColor(getResources().getColor(R.color.home_await_text));
        B.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 33 carries an updated order entity for the order-list row at mPosition; 88
        // carries only a new status string for the sell-goods row.
        if (requestCode == 33) {
            if (data != null) {
                // A missing mPosition extra falls back to row 0.
                int mPosition = data.getIntExtra("mPosition", 0);
                GoodsOrderInfoEntity mGoodsOrderInfoEntity = (GoodsOrderInfoEntity) data.getSerializableExtra("mGoodsOrderInfoEntity");
                if (orderFragment != null && orderFragment.isVisible()) {
                    // Status "2" sets the row message to "配送中" before the entity is passed on.
                    if (TextUtils.equals(mGoodsOrderInfoEntity.getOrder_status(),"2")){
                        mGoodsOrderInfoEntity.setOrderMsg("配送中");
                    }
                    orderFragment.updateOrderStatus(mPosition,mGoodsOrderInfoEntity);
                }
            }
        }else if (requestCode == 88) {
            if (data != null) {
                int mPosition = data.getIntExtra("mPosition", 0);
                String order_status = data.getStringExtra("order_status");
                // The update is dropped when the sell-goods fragment is not visible.
                if (goodsFragment != null&&goodsFragment.isVisible()) {
                    goodsFragment.notifyOrderStatus(mPosition,order_status);
                }
            }
        }
    }
}

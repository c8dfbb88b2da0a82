/*
 * Hosts a three-page bottom-tab screen: a ViewPager holds the home, classify and order-list
 * fragments at indices 0, 1 and 2, and a row of three tabs mirrors the current page. initFragment
 * builds or reuses the fragments and wires their callbacks. Tab clicks, fragment callbacks and the
 * back key all move the pager through the same pair of steps, changeBottomUi then setCurrentItem,
 * which keeps the tab highlight and the page in step. The order-list fragment reports its count
 * through updateOrderNum, which drives the badge on the orders tab.
 */
package com.prirolix.sousoustore.fragment.arrivehome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜搜首页模块
 */

public class QuavaNorHomeActivity extends BaseNewSuperActivity implements ArriveOrderListFragment.OnUpdateOrderNumListener {

    private CustomViewPager run_order_viewpager;
    private LinearLayout arrivehome_homepager, arrivehome_classify;
    private RelativeLayout arrivehome_orderlist;
    private TextView arrivehome_homepager_text, arrivehome_classify_text, arrivehome_orderlist_text, order_num_tv;
    private RelativeLayout order_num_rel;
    private ImageView arrivehome_homepager_mg, arrivehome_classify_mg, arrivehome_orderlist_mg;
    /**
     * Pages in pager order; filled by initFragment and read by ViewPagerAdapter, so it must be
     * built before the adapter is set.
     */
    private List<BaseNewFragment> mFragments;
    /**
     * Tab indices double as ViewPager page positions and as indices into mFragments, so these
     * values, the add order in initFragment and the setCurrentItem arguments must stay aligned.
     */
    private final static int BOTTOM_HOME = 0;
    private final static int BOTTOM_CLASSIFY = 1;
    private final static int BOTTOM_ORDERLIST = 2;

    @Override
    protected void initData() {
        // initFragment needs run_order_viewpager already assigned by initView, since it reads the
        // pager's id and sets its adapter.
        initFragment();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    @Override
    protected void initView() {
        run_order_viewpager = (CustomViewPager) $(R.id.arrivehome_viewpager);

        arrivehome_homepager_text = (TextView) $(R.id.arrivehome_homepager_text);
        arrivehome_classify_text = (TextView) $(R.id.arrivehome_classify_text);
        order_num_tv = (TextView) $(R.id.order_num_tv);
        order_num_rel = (RelativeLayout) $(R.id.order_num_rel);
        arrivehome_orderlist_text = (TextView) $(R.id.arrivehome_orderlist_text);
        arrivehome_homepager_mg = (ImageView) $(R.id.arrivehome_homepager_mg);
        arrivehome_classify_mg = (ImageView) $(R.id.arrivehome_classify_mg);
        arrivehome_orderlist_mg = (ImageView) $(R.id.arrivehome_orderlist_mg);
        arrivehome_homepager = (LinearLayout) $(R.id.arrivehome_homepager);
        arrivehome_classify = (LinearLayout) $(R.id.arrivehome_classify);
        arrivehome_orderlist = (RelativeLayout) $(R.id.arrivehome_orderlist);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        // All three tabs route to onClick below, which switches on the clicked view's id.
        arrivehome_homepager.setOnClickListener(this);
        arrivehome_classify.setOnClickListener(this);
        arrivehome_orderlist.setOnClickListener(this);
    }

    /**
     * Highlights one tab: the chosen one gets the title_orange text colour and its imageclick
     * drawable, and the other two revert to texts_color and their plain drawable. A position
     * outside 0 to 2 matches no case and leaves the bar as it was.
     */
    private void changeBottomUi(int position) {
        switch (position) {
            case BOTTOM_HOME:
                arrivehome_homepager_text.setTextColor(getResources().getColor(R.color.title_orange));
                arrivehome_classify_text.setTextColor(getResources().getColor(R.color.texts_color));
                arrivehome_orderlist_text.setTextColor(getResources().getColor(R.color.texts_color));
                arrivehome_homepager_mg.setImageResource(R.drawable.arrivehome_homepager_imageclick);
                arrivehome_classify_mg.setImageResource(R.drawable.arrivehome_classify_image);
                arrivehome_orderlist_mg.setImageResource(R.drawable.arrivehome_orderlist_image);
                break;
            case BOTTOM_CLASSIFY:
                arrivehome_homepager_text.setTextColor(getResources().getColor(R.color.texts_color));
                arrivehome_classify_text.setTextColor(getResources().getColor(R.color.title_orange));
                arrivehome_orderlist_text.setTextColor(getResources().getColor(R.color.texts_color));
                arrivehome_homepager_mg.setImageResource(R.drawable.arrivehome_homepager_image);
                arrivehome_classify_mg.setImageResource(R.drawable.arrivehome_classify_imageclick);
                arrivehome_orderlist_mg.setImageResource(R.drawable.arrivehome_orderlist_image);
                break;
            case BOTTOM_ORDERLIST:
                arrivehome_homepager_text.setTextColor(getResources().getColor(R.color.texts_color));
                arrivehome_classify_text.setTextColor(getResources().getColor(R.color.texts_color));
                arrivehome_orderlist_text.setTextColor(getResources().getColor(R.color.title_orange));
                arrivehome_homepager_mg.setImageResource(R.drawable.arrivehome_homepager_image);
                arrivehome_classify_mg.setImageResource(R.drawable.arrivehome_classify_image);
                arrivehome_orderlist_mg.setImageResource(R.drawable.arrivehome_orderlist_imageclick);
                break;
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_arrivehome;
    }

    private void initFragment() {
        mFragments = new ArrayList<BaseNewFragment>();
        // After recreation the manager already holds the restored fragments, so reuse them.
        FragmentManager fm = getSupportFragmentManager();
        // Looking up by the same tag the pager adapter uses finds fragments the system restored;
        // creating new ones instead would leave the pager showing the restored copies while the
        // listeners below attach to instances that are never displayed.
        ArriveHomePagerFragment pagerFragment = (ArriveHomePagerFragment) fm.findFragmentByTag(pagerTag(0));
        if (pagerFragment == null) pagerFragment = new ArriveHomePagerFragment();
        ArriveClassifyFragment classifyFragment = (ArriveClassifyFragment) fm.findFragmentByTag(pagerTag(1));
        if (classifyFragment == null) classifyFragment = new ArriveClassifyFragment();
        ArriveOrderListFragment orderListFragment = (ArriveOrderListFragment) fm.findFragmentByTag(pagerTag(2));
        if (orderListFragment == null) orderListFragment = new ArriveOrderListFragment();
        // The add order fixes the page index: home 0, classify 1, order list 2.
        mFragments.add(pagerFragment);
        mFragments.add(classifyFragment);
        mFragments.add(orderListFragment);
        run_order_viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 exceeds the two neighbours any page can have, so every
        // page stays alive and keeps its state across tab switches.
        run_order_viewpager.setOffscreenPageLimit(3);
        run_order_viewpager.setScanScroll(false);
        // Listeners are set on every run, including on reused fragments, because a fragment
        // recreated by the system starts with these fields unset.
        pagerFragment.setAllClassifyListener(new ArriveHomePagerFragment.allClassifyListener() {
            @Override
            public void OnAllClassifyClick() {//更改底部导航栏
                changeBottomUi(BOTTOM_CLASSIFY);
                run_order_viewpager.setCurrentItem(1);
            }
        });
        // The order-list fragment reports counts back through updateOrderNum.
        orderListFragment.setOnUpdateOrderNumListener(this);
        classifyFragment.setListener(new ArriveClassifyFragment.GoBackListener() {
            @Override
            public void goBackClickListener() {//更改底部导航栏
                changeBottomUi(BOTTOM_HOME);
                run_order_viewpager.setCurrentItem(0);
            }
        });
        orderListFragment.setListener(new ArriveOrderListFragment.GoBackListener() {
            @Override
            public void goBackClickListener() {
                changeBottomUi(BOTTOM_HOME);
                run_order_viewpager.setCurrentItem(0);
            }
        });

    }

    /**
     * Mirrors the tag FragmentPagerAdapter gives each fragment it adds, "android:switcher:" +
     * pager id + ":" + item id, where the default item id is the position; for a pager with id N,
     * position 2 yields "android:switcher:N:2".
     */
    private String pagerTag(int position) {
        return "android:switcher:" + run_order_viewpager.getId() + ":" + position;
    }

    @Override
    public void updateOrderNum(String orderNum) {
        // Any string other than "0" is shown as the badge text unchanged, while "0" hides the
        // whole badge container; orderNum must not be null.
        if (!orderNum.equals("0")) {
            order_num_rel.setVisibility(View.VISIBLE);
            order_num_tv.setText(orderNum);
        } else order_num_rel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrivehome_homepager://首页tab
                changeBottomUi(BOTTOM_HOME);
                run_order_viewpager.setCurrentItem(0);
                break;
            case R.id.arrivehome_classify://分类tab
                changeBottomUi(BOTTOM_CLASSIFY);
                run_order_viewpager.setCurrentItem(1);
                break;
            case R.id.arrivehome_orderlist://订单tab
                changeBottomUi(BOTTOM_ORDERLIST);
                run_order_viewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Serves the prebuilt fragments instead of creating them; FragmentPagerAdapter only calls
     * getItem when no fragment with the page's tag exists, and then adds these instances on first
     * display.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public float getPageWidth(int position) {
            return 1;
        }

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
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (run_order_viewpager.getCurrentItem() != 0) {//不在首页时，点击返回 回到首页
                changeBottomUi(BOTTOM_HOME);
                run_order_viewpager.setCurrentItem(0);
                // Returning false without calling super keeps the default back handling from
                // closing the activity, so the key only switches back to the home page.
                return false;
            }
            // On the home page, back closes the activity directly before super also receives the
            // key.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}

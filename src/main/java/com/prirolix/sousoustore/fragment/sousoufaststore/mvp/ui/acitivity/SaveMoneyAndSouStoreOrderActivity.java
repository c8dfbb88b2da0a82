/*
 * Lists the user's orders, grouped by work type, with one pager page for each type. When the user
 * is logged in, initData asks the presenter for the order types with type "0". The presenter
 * answers through resultSouStoreOrderType, which fills the work-type strip and the sub-tab strip,
 * rebuilds one fragment per work entry chosen by store_type, and selects the first entry. A tap on
 * a work type goes through clickTitleType, which records mSelectPostion, swaps the sub-tabs, asks
 * the matching fragment to reload and moves the pager. mWorkListBean and fragments are read at the
 * same index, and a HOMEREFRESH_FOUR broadcast repeats the type request.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.OrderFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreSaveMoneyOrderPresneterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.SaveMoneyAndSouStoreOrderFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SavemoneyAndSouStoreOrderView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.CenterLayoutManager;
import com.prirolix.sousoustore.fragment.userfragment.fragment.OrderRunFragment;
import com.prirolix.sousoustore.fragment.userfragment.fragment.OrderServiceFragment;
import com.prirolix.sousoustore.fragment.userfragment.fragment.SellGoodsFragment;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyOrderTypeAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyOrderTypeItemTwoAdapter;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view interface and a change listener. Of the presenter callbacks,
 * only resultSouStoreOrderType does any work; the others are empty.
 */
public class SaveMoneyAndSouStoreOrderActivity extends BaseNewSuperActivity implements SavemoneyAndSouStoreOrderView, BaseChangeListener {

    /**
     * Horizontal strip with one item per work entry; tapping an item calls clickTitleType.
     */
    @BindView(R.id.fragment_new_all_worktype_rv)
    RecyclerView fragment_new_all_worktype_rv;
    /**
     * Sub-tab strip for the selected entry's nav list; it is hidden when that list is null or
     * empty.
     */
    @BindView(R.id.fragment_new_all_allordertype_rv)
    RecyclerView fragment_new_all_allordertype_rv;
    /**
     * Holds one page per element of fragments, at the same index as mWorkListBean.
     */
    @BindView(R.id.fragment_new_all_orderviewpager)
    CustomViewPager fragment_new_all_orderviewpager;


    @BindView(R.id.fragment_new_all_title_rl)
    RelativeLayout fragment_new_all_title_rl;
    @BindView(R.id.fragment_new_all_title_backll)
    LinearLayout fragmentNewAllTitleBackll;
    @BindView(R.id.fragment_new_all_title)
    TextView fragment_new_all_title;

    /**
     * Built in initView with this activity as its view, so request results come back through the
     * callbacks below.
     */
    private FastStoreSaveMoneyOrderPresneterImpl mFastStoreSaveMoneyOrderPresneterImpl;
    private SmMyOrderTypeAdapter headerWorkTypeAdpter;
    private SmMyOrderTypeItemTwoAdapter headerOrderTypeAdpter;
    private SaveMoneyAndSouStoreOrderFragment mSaveMoneyAndSouStoreOrderFragment;
    /**
     * Null until the first order-type result arrives; both click handlers index into it.
     */
    private List<SmMyOrderItemModel.DataBean.WorkListBean> mWorkListBean;
    private CenterLayoutManager mordertypemanger;
    private CenterLayoutManager mworktypemanger;
    /**
     * Index of the selected work type, written only by clickTitleType; the sub-tab listener reads
     * it to find the page and entry.
     */
    private int mSelectPostion = 0;
    /**
     * Read live by ViewPagerAdapter and rebuilt on every order-type result.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * These four fields are reassigned on each loop pass, so each keeps only the last fragment of
     * its kind.
     */
    private OrderFragment orderFragment;
    private SellGoodsFragment goodsFragment;
    private OrderRunFragment runFragment;
    private OrderServiceFragment serviceFragment;



    /**
     * getItem and getCount read the outer fragments list directly, so that list must not change
     * while an adapter is attached.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance instead of creating one, so each page keeps the
            // fragment built for its entry.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only delegates; FragmentPagerAdapter detaches the fragment here rather than removing
            // it, so its instance stays in fragments.
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Besides returning the layout, on API 23 and up it lets the content draw behind a transparent
     * status bar.
     */
    @Override
    protected int setLayoutResouceId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.fragment_new_all_orderlist;
    }

    @Override
    protected void initView() {
    setBarPaddingConstraintLayout(fragment_new_all_title_rl,context);
        // Registration lets notifyDataSetChanged receive codes broadcast through
        // BaseChangeListenerManager.
        BaseChangeListenerManager.getInstance().registerListener(this);
        mFastStoreSaveMoneyOrderPresneterImpl = new FastStoreSaveMoneyOrderPresneterImpl(context, this);
        fragmentNewAllTitleBackll.setVisibility(View.VISIBLE);
        fragment_new_all_title.setText("全部订单明细");
        // Both strips use CenterLayoutManager, and the click paths call smoothScrollToPosition on
        // them to bring the tapped item into view.
        mworktypemanger = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        fragment_new_all_worktype_rv.setLayoutManager(mworktypemanger);
        headerWorkTypeAdpter = new SmMyOrderTypeAdapter(context);
        fragment_new_all_worktype_rv.setAdapter(headerWorkTypeAdpter);

        mordertypemanger = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mordertypemanger.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragment_new_all_allordertype_rv.setLayoutManager(mordertypemanger);
        headerOrderTypeAdpter = new SmMyOrderTypeItemTwoAdapter(context);
        fragment_new_all_allordertype_rv.setAdapter(headerOrderTypeAdpter);

    }

    /**
     * The back area in the title bar closes the activity.
     */
    @OnClick({R.id.fragment_new_all_title_backll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_new_all_title_backll:
                finish();
                break;
        }
    }

    /**
     * Nothing is requested while logged out, so the strips and the pager stay empty.
     */
    @Override
    protected void initData() {
        if (infoEntity.getIsLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "0");
            mFastStoreSaveMoneyOrderPresneterImpl.getHttpOrderType(map);
        }
    }

    /**
     * Relies on both adapters having been created in initView.
     */
    @Override
    protected void initListener() {
        headerWorkTypeAdpter.setOnItemClickListener(new SmMyOrderTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                clickTitleType(position);
            }
        });
        // Sub-tab clicks refresh the current page only when it is a
        // SaveMoneyAndSouStoreOrderFragment, that is when the selected work type has store_type "0".
        headerOrderTypeAdpter.setOnItemClickListener(new SmMyOrderTypeItemTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // The highlight moves on every tap, even when the current page is not a save-money
                // page.
                headerOrderTypeAdpter.setSelectPosition(position);
                // position indexes the selected entry's nav list, which is the list clickTitleType
                // put into this adapter.
                if (fragments.get(mSelectPostion) instanceof SaveMoneyAndSouStoreOrderFragment && fragments.get(mSelectPostion).isVisible()) {
                    ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).setType(mWorkListBean.get(mSelectPostion).getWork_type());
                    ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).setWork_msg(mWorkListBean.get(mSelectPostion).getWork_msg());
                    ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).setStatus("" + mWorkListBean.get(mSelectPostion).getNav_list().get(position).getNav_type());
                    ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).RefreshCurrentItemHttp();
                }
                // Centers the tapped sub-tab after any refresh has started.
                mordertypemanger.smoothScrollToPosition(fragment_new_all_allordertype_rv, position);
            }
        });
    }


    /**
     * Only HOMEREFRESH_FOUR is handled; it sends the same type "0" request as initData, which
     * rebuilds every page.
     */
    @Override
    public void notifyDataSetChanged(int code) {
        if (BaseChangeCode.HOMEREFRESH_FOUR == code) {
            if (infoEntity.getIsLogin()) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "0");
                mFastStoreSaveMoneyOrderPresneterImpl.getHttpOrderType(map);
            }
        }
    }

    /**
     * List-carrying notifications are ignored.
     */
    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> list) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void cancleDialog() {

    }

    /**
     * Failures are ignored, so the pages built earlier stay on screen.
     */
    @Override
    public void handleFailure(String mesg, RequestCode code) {

    }

    @Override
    public void handleResult(String result, RequestCode code) {

    }

    @Override
    public void resultSouStoreOrderList(String result) {

    }

    /**
     * An empty work list leaves the strips, pages and selection as they were.
     */
    @Override
    public void resultSouStoreOrderType(SmMyOrderItemModel model) {
        if (model.getData().getWork_list().size() > 0) {
            mWorkListBean = model.getData().getWork_list();
            headerWorkTypeAdpter.setNewData(mWorkListBean);
            // Shows the first entry's sub-tabs at once; clickTitleType(0) below sets them again.
            if (mWorkListBean.get(0).getNav_list() != null && mWorkListBean.get(0).getNav_list().size() > 0) {
                headerOrderTypeAdpter.setListBeans(model.getData().getWork_list().get(0).getNav_list());
                fragment_new_all_allordertype_rv.setVisibility(View.VISIBLE);
            } else {
                fragment_new_all_allordertype_rv.setVisibility(View.GONE);
            }


            // Tears the old pages down in order: the adapter is detached first so the pager stops
            // reading the list, then the old fragments are removed. executePendingTransactions
            // runs the removal at once, before new fragments are added, and
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            if (!fragments.isEmpty()) {
                fragment_new_all_orderviewpager.setAdapter(null);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
                fragments.clear();
            }

            // Builds one page per entry by store_type; for example, types "1", "0", "3" give an
            // OrderFragment, a SaveMoneyAndSouStoreOrderFragment and an OrderRunFragment at pages
            // 0, 1 and 2.
            for (int i = 0; i < mWorkListBean.size(); i++) {
                if (TextUtils.equals(mWorkListBean.get(i).getStore_type(), "1")) {  //快购

                    orderFragment = new OrderFragment();
                    fragments.add(orderFragment);

                } else if (TextUtils.equals(mWorkListBean.get(i).getStore_type(), "0")) { //省钱圈

                    mSaveMoneyAndSouStoreOrderFragment = new SaveMoneyAndSouStoreOrderFragment();
                    fragments.add(mSaveMoneyAndSouStoreOrderFragment);

                } else if (TextUtils.equals(mWorkListBean.get(i).getStore_type(), "2")) { //卖货发布

                    goodsFragment = new SellGoodsFragment();
                    fragments.add(goodsFragment);

                } else if (TextUtils.equals(mWorkListBean.get(i).getStore_type(), "3")) { //跑腿

                    runFragment = new OrderRunFragment();
                    fragments.add(runFragment);

                } else if (TextUtils.equals(mWorkListBean.get(i).getStore_type(), "4")) { //服务

                    serviceFragment = new OrderServiceFragment();
                    fragments.add(serviceFragment);

                }

            }

            // With the limit equal to the entry count (for example 5 for five entries), the pager
            // keeps every page alive instead of recreating it when the user switches.
            fragment_new_all_orderviewpager.setOffscreenPageLimit(mWorkListBean.size());
            fragment_new_all_orderviewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
            fragment_new_all_orderviewpager.setCurrentItem(0);

            // Selects the first entry, which sets mSelectPostion to 0, loads its sub-tabs and
            // tries to refresh its page.
            clickTitleType(0);


        }
    }

    @Override
    public void resultSaveMoneyOrderList(SmMyOrderModel model) {

    }

    @Override
    public void resultOrderCancel(boolean isSuccess) {

    }


    /**
     * Requires mWorkListBean to be loaded and position to be in range. It casts the page at
     * position to the type that resultSouStoreOrderType built for that store_type, and a page
     * reloads only if Fragment.isVisible() reports it as shown.
     */
    private void clickTitleType(int position) {
        mSelectPostion = position;
        headerWorkTypeAdpter.setSelectPosition(position);
        if (mWorkListBean.get(position).getNav_list() != null && mWorkListBean.get(position).getNav_list().size() > 0) {
            headerOrderTypeAdpter.setListBeans(mWorkListBean.get(position).getNav_list());
            fragment_new_all_allordertype_rv.setVisibility(View.VISIBLE);
        } else {
            fragment_new_all_allordertype_rv.setVisibility(View.GONE);
        }

        // Each branch calls the reload method that its page type offers, after setLoading(false).
        if (TextUtils.equals(mWorkListBean.get(position).getStore_type(), "1")) {  //快购

            if (fragments.get(mSelectPostion) != null && fragments.get(mSelectPostion).isVisible()) {
                ((OrderFragment) fragments.get(mSelectPostion)).setLoading(false);
                ((OrderFragment) fragments.get(mSelectPostion)).LoadingGoodsOrder();
            }

        } else if (TextUtils.equals(mWorkListBean.get(position).getStore_type(), "0")) { //省钱圈

            // A save-money page gets its work type, message and show_type "2", plus the status of
            // the first sub-tab ("0" if there are none), before it refreshes.
            if (fragments.get(mSelectPostion) != null && fragments.get(mSelectPostion).isVisible()) {
                ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).setType(mWorkListBean.get(position).getWork_type());
                ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).setWork_msg(mWorkListBean.get(position).getWork_msg());
                ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).setShow_type("2");
                if (mWorkListBean.get(position).getNav_list() != null && mWorkListBean.get(position).getNav_list().size() > 0) {
                    ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).setStatus("" + mWorkListBean.get(position).getNav_list().get(0).getNav_type());
                } else {
                    ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).setStatus("0");
                }
                ((SaveMoneyAndSouStoreOrderFragment) fragments.get(mSelectPostion)).RefreshCurrentItemHttp();
                // Moves the sub-tab highlight back to 0 to match the status just sent, which came
                // from the first nav entry.
                headerOrderTypeAdpter.setSelectPosition(0);
            }

        } else if (TextUtils.equals(mWorkListBean.get(position).getStore_type(), "2")) { //卖货发布

            if (fragments.get(mSelectPostion) != null && fragments.get(mSelectPostion).isVisible()) {
                ((SellGoodsFragment) fragments.get(mSelectPostion)).setLoading(false);
                ((SellGoodsFragment) fragments.get(mSelectPostion)).LoadingGoodsOrder();
            }

        } else if (TextUtils.equals(mWorkListBean.get(position).getStore_type(), "3")) { //跑腿

            if (fragments.get(mSelectPostion) != null && fragments.get(mSelectPostion).isVisible()) {
                ((OrderRunFragment) fragments.get(mSelectPostion)).setLoading(false);
                ((OrderRunFragment) fragments.get(mSelectPostion)).LoadingCompleteOrder();
            }

        } else if (TextUtils.equals(mWorkListBean.get(position).getStore_type(), "4")) { //服务

            if (fragments.get(mSelectPostion) != null && fragments.get(mSelectPostion).isVisible()) {
                ((OrderServiceFragment) fragments.get(mSelectPostion)).setLoading(false);
                ((OrderServiceFragment) fragments.get(mSelectPostion)).LoadingServiceOrder();
            }

        }
        // Switches the pager and scrolls the work-type strip after the reload calls have been
        // made.
        fragment_new_all_orderviewpager.setCurrentItem(position);
        mworktypemanger.smoothScrollToPosition(fragment_new_all_worktype_rv, position);

    }

}

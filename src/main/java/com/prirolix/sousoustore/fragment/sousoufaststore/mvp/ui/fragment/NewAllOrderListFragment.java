/*
 * Shows orders grouped by work type: one row of work types, a second row of that type's nav
 * entries, and a pager with one page per work type. initView builds both rows and the presenter,
 * and registers for change notices; initData asks the presenter for the work types when the user
 * is logged in. The presenter answers in resultSouStoreOrderType, which stores the list, rebuilds
 * one page per entry according to its store_type and selects entry 0. Tapping a work type goes
 * through clickTitleType; tapping a nav entry refreshes the current save-money page.
 * mWorkListBean, fragments and mSelectPostion share one index only while every store_type is "0"
 * to "4".
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.OrderFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreSaveMoneyOrderPresneterImpl;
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
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAllOrderListFragment extends BaseNewFragment implements SavemoneyAndSouStoreOrderView, BaseChangeListener {
    @BindView(R.id.fragment_new_all_worktype_rv)
    RecyclerView fragment_new_all_worktype_rv;
    @BindView(R.id.fragment_new_all_allordertype_rv)
    RecyclerView fragment_new_all_allordertype_rv;
    @BindView(R.id.fragment_new_all_orderviewpager)
    CustomViewPager fragment_new_all_orderviewpager;
    @BindView(R.id.fragment_new_all_title_rl)
    RelativeLayout fragment_new_all_title_rl;
    /**
     * Work types from the last non-empty response; null until the first one arrives.
     */
    private List<SmMyOrderItemModel.DataBean.WorkListBean> mWorkListBean;
    private SmMyOrderTypeAdapter headerWorkTypeAdpter;
    private SmMyOrderTypeItemTwoAdapter headerOrderTypeAdpter;
    private SaveMoneyAndSouStoreOrderFragment mSaveMoneyAndSouStoreOrderFragment;
    private FastStoreSaveMoneyOrderPresneterImpl mFastStoreSaveMoneyOrderPresneterImpl;
    /**
     * Pager pages, rebuilt on each type response and read directly by ViewPagerAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private OrderFragment  orderFragment;
    private SellGoodsFragment  goodsFragment;
    private OrderRunFragment  runFragment;
    private OrderServiceFragment  serviceFragment;
    private CenterLayoutManager mworktypemanger;
    private CenterLayoutManager mordertypemanger;
    /**
     * Index of the selected work type and pager page, which nav-entry taps also use.
     */
    private int mSelectPostion=0;

    @Override
    protected void initView() {
        setBarPaddingConstraintLayout(fragment_new_all_title_rl,getActivity());
        // Registration lets notifyDataSetChanged receive the home refresh code and reload the work
        // types.
        BaseChangeListenerManager.getInstance().registerListener(this);
        // The presenter is given this view, so its results come back through the callbacks below.
        mFastStoreSaveMoneyOrderPresneterImpl = new FastStoreSaveMoneyOrderPresneterImpl(getActivity(), this);
        mworktypemanger = new CenterLayoutManager(getActivity(),CenterLayoutManager.HORIZONTAL,false);
        fragment_new_all_worktype_rv.setLayoutManager(mworktypemanger);
        headerWorkTypeAdpter = new SmMyOrderTypeAdapter(getActivity());
        fragment_new_all_worktype_rv.setAdapter(headerWorkTypeAdpter);
        mordertypemanger = new CenterLayoutManager(getActivity(),CenterLayoutManager.HORIZONTAL,false);
        mordertypemanger.setOrientation(CenterLayoutManager.HORIZONTAL);
        fragment_new_all_allordertype_rv.setLayoutManager(mordertypemanger);
        headerOrderTypeAdpter = new SmMyOrderTypeItemTwoAdapter(getActivity());
        fragment_new_all_allordertype_rv.setAdapter(headerOrderTypeAdpter);

    }

    @Override
    protected void initData() {
        getOrderType();
    }

    public void getOrderType(){
        // With no login no request is sent, so both rows and the pager stay empty.
        if (infoEntity.getIsLogin()) {
            Map<String,String> map = new HashMap<>();
            map.put("type","1");
            mFastStoreSaveMoneyOrderPresneterImpl.getHttpOrderType(map);
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_all_orderlist;
    }

    @Override
    protected void initListener() {
        // Both adapters must already exist, so initView has to run before this.
        headerWorkTypeAdpter.setOnItemClickListener(new SmMyOrderTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                clickTitleType(position);
            }
        });
        headerOrderTypeAdpter.setOnItemClickListener(new SmMyOrderTypeItemTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // The tapped position indexes the nav list that clickTitleType last handed to this
                // adapter, which belongs to the work type at mSelectPostion.
                headerOrderTypeAdpter.setSelectPosition(position);
                // The page is refreshed only while it is visible. Its type, message and the tapped
                // entry's nav_type are set before RefreshCurrentItemHttp so the request uses them.
                // Only a SaveMoneyAndSouStoreOrderFragment page is refreshed this way.
                if (fragments.get(mSelectPostion) instanceof SaveMoneyAndSouStoreOrderFragment&&fragments.get(mSelectPostion).isVisible()){
                    ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).setType(mWorkListBean.get(mSelectPostion).getWork_type());
                    ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).setWork_msg(mWorkListBean.get(mSelectPostion).getWork_msg());
                    ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).setStatus(mWorkListBean.get(mSelectPostion).getNav_list().get(position).getNav_type()+"");
                    ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).RefreshCurrentItemHttp();
                }
                // Scrolls the nav row to the tapped entry whether or not a page was refreshed.
                mordertypemanger.smoothScrollToPosition(fragment_new_all_allordertype_rv, position);
            }
        });
    }

    /**
     * The parameter hides the field of the same name; the next line stores it so later nav taps
     * use it.
     */
    private void clickTitleType(int mSelectPostion) {
        this.mSelectPostion = mSelectPostion;
        headerWorkTypeAdpter.setSelectPosition(mSelectPostion);
        // A null or empty nav list hides the second row, but the adapter keeps the entries it was
        // last given.
        if (mWorkListBean.get(mSelectPostion).getNav_list()!=null&&mWorkListBean.get(mSelectPostion).getNav_list().size()>0) {
            headerOrderTypeAdpter.setListBeans(mWorkListBean.get(mSelectPostion).getNav_list());
            fragment_new_all_allordertype_rv.setVisibility(View.VISIBLE);
        }else {
            fragment_new_all_allordertype_rv.setVisibility(View.GONE);
        }
        // Each store_type branch casts to the page class that resultSouStoreOrderType made for it,
        // and only a visible page reloads. For example, store_type "0" with nav types 3 and 5 sets
        // show_type "1" and status "3", refreshes the page and highlights nav entry 0. With no nav
        // entries, the status becomes "0".
        if (TextUtils.equals(mWorkListBean.get(mSelectPostion).getStore_type(),"1")){
            if (fragments.get(mSelectPostion)!=null&&fragments.get(mSelectPostion).isVisible()){
                ((OrderFragment)fragments.get(mSelectPostion)).setLoading(false);
                ((OrderFragment)fragments.get(mSelectPostion)).LoadingGoodsOrder();

            }
        }else if (TextUtils.equals(mWorkListBean.get(mSelectPostion).getStore_type(),"0")){
            if (fragments.get(mSelectPostion)!=null&&fragments.get(mSelectPostion).isVisible()){
                ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).setType(mWorkListBean.get(mSelectPostion).getWork_type());
                ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).setWork_msg(mWorkListBean.get(mSelectPostion).getWork_msg());
                ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).setShow_type("1");
                if (mWorkListBean.get(mSelectPostion).getNav_list()!=null&&mWorkListBean.get(mSelectPostion).getNav_list().size()>0){
                    ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).setStatus(mWorkListBean.get(mSelectPostion).getNav_list().get(0).getNav_type()+"");
                }else {
                    ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).setStatus("0");
                }

                ((SaveMoneyAndSouStoreOrderFragment)fragments.get(mSelectPostion)).RefreshCurrentItemHttp();
                // Keeps the nav highlight on entry 0 to match the status just sent, but only when
                // the page was refreshed.
                headerOrderTypeAdpter.setSelectPosition(0);
            }
        }else if (TextUtils.equals(mWorkListBean.get(mSelectPostion).getStore_type(),"2")){
            if (fragments.get(mSelectPostion)!=null&&fragments.get(mSelectPostion).isVisible()){
                ((SellGoodsFragment)fragments.get(mSelectPostion)).setLoading(false);
                ((SellGoodsFragment)fragments.get(mSelectPostion)).LoadingGoodsOrder();
            }
        }else if (TextUtils.equals(mWorkListBean.get(mSelectPostion).getStore_type(),"3")){
            if (fragments.get(mSelectPostion)!=null&&fragments.get(mSelectPostion).isVisible()){
                ((OrderRunFragment)fragments.get(mSelectPostion)).setLoading(false);
                ((OrderRunFragment)fragments.get(mSelectPostion)).LoadingCompleteOrder();
            }
        }else if (TextUtils.equals(mWorkListBean.get(mSelectPostion).getStore_type(),"4")){
            if (fragments.get(mSelectPostion)!=null&&fragments.get(mSelectPostion).isVisible()){
                ((OrderServiceFragment)fragments.get(mSelectPostion)).setLoading(false);
                ((OrderServiceFragment)fragments.get(mSelectPostion)).LoadingServiceOrder();
            }
        }
        // The pager moves only after the visibility checks above have already chosen whether to
        // refresh.
        fragment_new_all_orderviewpager.setCurrentItem(mSelectPostion);
        mworktypemanger.smoothScrollToPosition(fragment_new_all_worktype_rv, mSelectPostion);
    }


    /**
     * These presenter callbacks have empty bodies on this screen.
     */
    @Override
    public void resultSouStoreOrderList(String msg) {

    }

    @Override
    public void resultSaveMoneyOrderList(SmMyOrderModel msg) {

    }
    @Override
    public void handleResult(String msg, RequestCode mRequestCode) {

    }

    @Override
    public void handleFailure(String errorMsg, RequestCode mRequestCode) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void cancleDialog() {

    }
    /**
     * An empty work list leaves the previous list, pages and selection in place.
     */
    @Override
    public void resultSouStoreOrderType(SmMyOrderItemModel msg) {
        if (msg.getData().getWork_list().size()>0){
            mWorkListBean = msg.getData().getWork_list();
            headerWorkTypeAdpter.setNewData(mWorkListBean);
            // one page per work type, chosen by its store_type; an earlier load's pages are
            // removed first, else the new adapter would find them by tag and show them again
            if (!fragments.isEmpty()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                // Commits the removals at once, so they are done before the new adapter below asks
                // the manager for pages.
                transaction.commitNowAllowingStateLoss();
                fragments.clear();
            }
            // A store_type other than "0" to "4" adds no page. For example, types "1","9","0" give
            // two pages, so work type 2 has no page at index 2.
            for (int i = 0; i < mWorkListBean.size(); i++) {
                if (TextUtils.equals(mWorkListBean.get(i).getStore_type(),"1")){
                    orderFragment = new OrderFragment();
                    fragments.add(orderFragment);
                }else if (TextUtils.equals(mWorkListBean.get(i).getStore_type(),"0")){
                    mSaveMoneyAndSouStoreOrderFragment = new SaveMoneyAndSouStoreOrderFragment();
                    fragments.add(mSaveMoneyAndSouStoreOrderFragment);
                }else if (TextUtils.equals(mWorkListBean.get(i).getStore_type(),"2")){
                    goodsFragment = new SellGoodsFragment();
                    fragments.add(goodsFragment);
                }else if (TextUtils.equals(mWorkListBean.get(i).getStore_type(),"3")){
                    runFragment = new OrderRunFragment();
                    fragments.add(runFragment);
                }else if (TextUtils.equals(mWorkListBean.get(i).getStore_type(),"4")){
                    serviceFragment = new OrderServiceFragment();
                    fragments.add(serviceFragment);
                }
            }
            // A new adapter reads getCount and getItem from the rebuilt fragments list.
            fragment_new_all_orderviewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
            // The limit equals the number of work types, so for 5 types every page is created up
            // front and stays alive when the user switches pages.
            fragment_new_all_orderviewpager.setOffscreenPageLimit(mWorkListBean.size());
            // Selects the first work type, which fills the nav row and loads page 0.
            clickTitleType(0);
        }
    }

    /**
     * Casts page 0 to OrderFragment, so it expects the first work type's store_type to be "1". If
     * no work types have loaded yet, it requests them instead.
     */
    public void refreshStoreOrder(){
        if (mWorkListBean!=null&&mWorkListBean.size()>0){
            ((OrderFragment)fragments.get(0)).setLoading(false);
            ((OrderFragment)fragments.get(0)).LoadingGoodsOrder();
            fragment_new_all_orderviewpager.setCurrentItem(0);
            mSelectPostion = 0;
            headerWorkTypeAdpter.setSelectPosition(mSelectPostion);
            mworktypemanger.smoothScrollToPosition(fragment_new_all_worktype_rv, mSelectPostion);
        }else {
            getOrderType();
        }
    }

    @Override
    public void resultOrderCancel(boolean msg) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only HOMEREFRESH_FOUR reloads the work types; any other code is ignored.
     */
    @Override
    public void notifyDataSetChanged(int code) {
        if (BaseChangeCode.HOMEREFRESH_FOUR == code) {
            getOrderType();
        }
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> data) {

    }
    /**
     * Serves pages straight from the shared fragments list. FragmentPagerAdapter calls getItem
     * only for a position that has no fragment in the manager yet.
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
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}

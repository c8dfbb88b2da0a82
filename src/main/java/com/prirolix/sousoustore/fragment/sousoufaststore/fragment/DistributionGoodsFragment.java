/*
 * Shows a store's distribution goods in two lists, categories on the left and paged goods on the
 * right, and starts an order for a chosen goods item. Loading runs as a chain: delayLoad requests
 * the categories for sort_id, handleResult selects the first category and requests page 1 of its
 * goods, and later pages are appended through the load-more listener. Both requests report back to
 * handleResult and handleFailure, told apart by their RequestCode. A buy tap either opens
 * StandardsPopup for goods with several specs, which continues in addGoods, or goes straight on
 * for a single spec. Both paths call filterGoodsEntity to build the cart and total, then open
 * SureOrderActivity.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.FastStoreDisTribitonLeftAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.FastStoreDisTribitonLeftAdapter1;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.FastStoreDisTribitonRightdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.FastStoreDisTribitonRightdapter1;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonRightBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.StandardsPopup;
import com.prirolix.sousoustore.http.params.FastStoreDistributionHttp;
import com.prirolix.sousoustore.http.params.FastStoreGetSecondSortHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.prirolix.sousoustore.view.FastStoreScrollViewForListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as listener for the pull-load list, its view callbacks and the spec popup; of these, only
 * onRVLoadMore and the popup callback addGoods do any work here.
 */
public class DistributionGoodsFragment extends BaseNewFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, PullLoadMoreRecyclerView.setViewListener,StandardsPopup.OnShoppCarAddListener {
    private RecyclerView faststore_distribiton_leftlist;
    private FastStoreScrollViewForListView faststore_distribiton_leftlist1;
    private RecyclerView faststore_distribiton_rightlist;
    private FastStoreScrollViewForListView faststore_distribiton_rightlist1;

    private FastStoreDisTribitonLeftAdapter         mFastStoreDisTribitonLeftAdapter;
    private FastStoreDisTribitonLeftAdapter1        mFastStoreDisTribitonLeftAdapter1;
    private FastStoreDisTribitonRightdapter         mFastStoreDisTribitonRightdapter;
    private FastStoreDisTribitonRightdapter1        mFastStoreDisTribitonRightdapter1;
    /**
     * Index of the selected category; it is reset to 0 whenever categories reload, and OnRightItem
     * reads the category id through it.
     */
    private int mLeftPosition;
    private FastStoreDisTribitonLeftBean leftList;//分类
    private FastStoreDisTribitonRightBean rightList;//推荐
    private String sort_id;
    /**
     * Page of goods to request next; in handleResult a value of 1 means the goods list is replaced
     * rather than appended to.
     */
    private int mPage = 1;
    private String sort_Left_id;//分类的id
    /**
     * Size of the first page for the current category; any later page shorter than this turns
     * load-more off.
     */
    private int isLoadeNumber;
    /**
     * Every goods page loaded so far for the current category, in order; positions from the right
     * adapter index into it.
     */
    private List<FastStoreDisTribitonRightBean.DataBean> mRightLsit = new ArrayList<>();
    private LinearLayout faststore_distribiton_ll;
    /**
     * Goods position of the last buy tap, read back by addGoods once the popup answers.
     */
    private int mRightPosition;
    private FastStoreDisTribitonRightBean.DataBean dataBean;//选中的商品
    /**
     * modId, goodsNum, goodsSumMoney and buyGoodsCarList hold the chosen spec, quantity, total and
     * cart that filterGoodsEntity reads or fills and that are passed to the order screen.
     */
    private String modId = "";
    private String goodsNum = "";
    private double goodsSumMoney = 0;
    private ArrayList<GoodsStoreInfoModel> buyGoodsCarList = new ArrayList<>();

    private StandardsPopup standardsPopup = null;

    /**
     * Read by getSecondSortHttp when the categories are requested.
     */
    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_distribution_goods;
    }

    @Override
    protected void initView() {
        faststore_distribiton_ll = (LinearLayout) $(R.id.faststore_distribiton_ll);
        // The left and right lists are bound to the adapters ending in 1; these are the adapters
        // the listeners and results work with.
        faststore_distribiton_leftlist1 = (FastStoreScrollViewForListView) $(R.id.faststore_distribiton_leftlist);
        mFastStoreDisTribitonLeftAdapter1 = new FastStoreDisTribitonLeftAdapter1(getActivity());
        faststore_distribiton_leftlist1.setAdapter(mFastStoreDisTribitonLeftAdapter1);
        faststore_distribiton_rightlist1 = (FastStoreScrollViewForListView) $(R.id.faststore_distribiton_rightlist);
        mFastStoreDisTribitonRightdapter1 = new FastStoreDisTribitonRightdapter1(getActivity());
        faststore_distribiton_rightlist1.setAdapter(mFastStoreDisTribitonRightdapter1);
    }


    @Override
    protected void initData() {
        // 状态栏高度
        Rect rect = new Rect();
        // The top of the visible window frame gives the status bar height, which onActivityCreated
        // subtracts from the list height.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        stautsHeight = rect.top;
    }

    private int stautsHeight;

    private void getSecondSortHttp() {
        // The request is built with getActivity() as its context, so nothing is sent once the
        // fragment has lost its activity.
        if(getActivity() == null ){
            return;
        }

        FastStoreGetSecondSortHttp mHttp = new FastStoreGetSecondSortHttp("https://api.example/Soustore/Usergoods/get_second_sort", this, RequestCode.SOU_STORE_GETSECOND_SORT, getActivity());
        mHttp.setSort_id(sort_id);
        mHttp.setStore_id(storeInfoSP.getStoreId());

        // The reply arrives in handleResult or handleFailure under SOU_STORE_GETSECOND_SORT.
        mHttp.post();
    }

    private void getDistributionHttp() {
        // Requests page mPage for the selected category; handleResult then appends or replaces by
        // comparing mPage with 1.
        FastStoreDistributionHttp mHttp = new FastStoreDistributionHttp("https://api.example/Soustore/Usergoods/get_distribution_goods", this, RequestCode.SOU_STORE_DISTRIBUTION_GOODS, getActivity());
        mHttp.setSort_id(sort_Left_id);
        mHttp.setStore_id(storeInfoSP.getStoreId());
        mHttp.setPage(mPage + "");

        mHttp.post();

    }

    @Override
    protected void initListener() {
        /**
         * 左侧数据
         */
        mFastStoreDisTribitonLeftAdapter1.setOnItemClickListener(new FastStoreDisTribitonLeftAdapter1.OnItemClickListener() {
            @Override
            public void OnLeftClick(int position) {
                // A tap on the already selected category does nothing. The index is stored before
                // the data check, so a tap while categories are empty still moves it.
                if (mLeftPosition != position) {
                    mLeftPosition = position;
                    if (leftList != null && leftList.getData().size() > 0) {
                        // Page and footer are reset before the request so that the new category's
                        // first reply replaces the old goods.
                        mPage = 1;
                        mFastStoreDisTribitonLeftAdapter1.setSelectPosition(position);
                        sort_Left_id = leftList.getData().get(position).getSort_id();
                        faststore_distribiton_rightlist1.setRemoveFooterView();
                        getDistributionHttp();
                    }
                }
            }
        });
        /**
         * 右侧回调
         */
        mFastStoreDisTribitonRightdapter1.setOnItemClickListener(new FastStoreDisTribitonRightdapter1.OnItemClickListener() {
            @Override
            public void onRightClick(int positon) {
                mRightPosition = positon;
                // More than one spec opens the popup, exactly one buys that spec at quantity 1
                // directly, and goods with a null or empty weight_info do nothing.
                if (mRightLsit.get(positon).getWeight_info() != null && mRightLsit.get(positon).getWeight_info().size() > 1) {
                    showWeightView(positon);
                } else if (mRightLsit.get(positon).getWeight_info() != null && mRightLsit.get(positon).getWeight_info().size() == 1) {
                    goodsNum = 1 + "";
                    dataBean = mRightLsit.get(positon);
                    modId = dataBean.getWeight_info().get(0).getMod_id();

                    // Must run before the intent is built, because it fills buyGoodsCarList and
                    // goodsSumMoney.
                    filterGoodsEntity();
                    Intent intent = new Intent(getActivity(), SureOrderActivity.class);
                    intent.putExtra("isFast", true);
                    intent.putExtra("isDistribution", true);
                    intent.putExtra("modId", modId);
                    intent.putExtra("goodsNum", goodsNum);
                    intent.putExtra("list", buyGoodsCarList);
                    intent.putExtra("goodsPrice",goodsSumMoney);
                    startActivity(intent);
                }

            }

            /**
             * 进入商品详情
             */
            @Override
            public void OnRightItem(int positon) {
                Intent intent = new Intent(getActivity(), GoodsDetialsActivity.class);
                intent.putExtra("goods_id", mRightLsit.get(positon).getGoods_id());
                intent.putExtra("goods_img", mRightLsit.get(positon).getImage());
                intent.putExtra("goods_name", mRightLsit.get(positon).getGoods_name());
                // The detail screen receives the first spec's weight, price and stock, when the
                // goods item has a spec.
                List<FastStoreDisTribitonRightBean.DataBean.WeightInfoBean> weightInfo = mRightLsit.get(positon).getWeight_info();
                if (weightInfo != null && weightInfo.size() > 0) {
                    intent.putExtra("goods_weight", weightInfo.get(0).getGoods_weight());
                    intent.putExtra("shop_price", weightInfo.get(0).getShop_price());
                    intent.putExtra("goods_num", weightInfo.get(0).getGoods_num());
                }
                // Reads the selected category from leftList, so this assumes the categories have
                // loaded.
                intent.putExtra("sort_id", leftList.getData().get(mLeftPosition).getSort_id());
                intent.putExtra("selectPosition", positon);
                intent.putExtra("store_id", storeInfoSP.getStoreId());
                intent.putExtra("isDistribution",true);
                getActivity().startActivity(intent);
            }
        });
        faststore_distribiton_rightlist1.setOnLoaderMoreListner(new FastStoreScrollViewForListView.OnLoaderMoreListner() {
            @Override
            public void onLoderMore() {
                // The next page is requested one second after the list asks; if the fragment has
                // lost its activity by then, mPage is left unchanged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        mPage++;
                        getDistributionHttp();
                    }
                }, 1000);

            }
        });

    }

    private void showWeightView(int positon) {
        // Passes the goods fields and its spec list to StandardsPopup; a confirm there calls back
        // addGoods with the chosen spec.
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("goodId", mRightLsit.get(positon).getGoods_id());
        map.put("goodName", mRightLsit.get(positon).getGoods_name());
        map.put("isDiscount", mRightLsit.get(positon).getIs_discount());
        map.put("limitNum", mRightLsit.get(positon).getLimit_num());
        map.put("discountPrice", mRightLsit.get(positon).getDiscount_price());
        map.put("list", StandardsPopup.specGroups(getStringObjectHashMap(positon)));
        standardsPopup = new StandardsPopup(getActivity(), map, 1, null);
        standardsPopup.setOnShoppCarAddListener(this);
        standardsPopup.showAtLocation(faststore_distribiton_ll, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 把model转成hashmap
     *
     * @param positon  在集合中展示的位置
     */
    private ArrayList<HashMap<String, Object>> getStringObjectHashMap(int positon) {
        // Called only from showWeightView, so weight_info has more than one entry; one map is
        // built per spec, with the first flagged selected.
        List<FastStoreDisTribitonRightBean.DataBean.WeightInfoBean> storeWeightInfos = mRightLsit.get(positon).getWeight_info();
        ArrayList<HashMap<String, Object>> standardsParamsList = new ArrayList<>();
        for (int i = 0; i < storeWeightInfos.size(); i++) {
            HashMap<String, Object> standardsParamsMap = new HashMap<>(16);
            boolean selectStatus = i == 0 ? true : false;
            standardsParamsMap.put("modId", storeWeightInfos.get(i).getMod_id());
            standardsParamsMap.put("goodsWeight", storeWeightInfos.get(i).getGoods_weight());
            standardsParamsMap.put("goodsNumber", storeWeightInfos.get(i).getGoods_num());
            standardsParamsMap.put("marketPrice", storeWeightInfos.get(i).getMarket_price());
            standardsParamsMap.put("shopPrice", storeWeightInfos.get(i).getShop_price());
            standardsParamsMap.put("sell_num", storeWeightInfos.get(i).getSell_num());
            standardsParamsMap.put("isSelect", selectStatus);
            standardsParamsList.add(standardsParamsMap);
        }
        return standardsParamsList;
    }





    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both lists get the height left in the pager after the tab bar, the title, the status bar
        // and 20 more pixels.
        CustomViewPager pager = (CustomViewPager) getActivity().findViewById(R.id.faststore_arrivehome_viewpager);
        TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.m_faststore_tablelayout);
        int viewPagerHeight = pager.getHeight();//viewPager的高度
        int tabHeight = DensityUtil.dip2px(getActivity(), 28);

        int mainTitleHeight = DensityUtil.dip2px(getActivity(), 45);

        int contentHeigt = 0;
        // For example, a pager of 1600 px, a tab of 84 px, a title of 135 px and a status bar of
        // 72 px give 1600 - 84 - 135 - 72 - 20 = 1289. If stautsHeight is still 0, nothing is
        // subtracted for the status bar.
        contentHeigt = viewPagerHeight - tabHeight - mainTitleHeight - stautsHeight - 20;
        if (faststore_distribiton_rightlist1 != null&& faststore_distribiton_leftlist1 != null) {
            ViewGroup.LayoutParams params = faststore_distribiton_rightlist1.getLayoutParams();
            params.height = contentHeigt;
            faststore_distribiton_rightlist1.setLayoutParams(params);
            ViewGroup.LayoutParams params1 = faststore_distribiton_leftlist1.getLayoutParams();
            params1.height = contentHeigt;
            faststore_distribiton_leftlist1.setLayoutParams(params1);
        }
    }

    @Override
    protected void delayLoad() {
        super.delayLoad();
        // Reloading starts from the categories, because the goods request needs sort_Left_id from
        // them.
        mPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSecondSortHttp();//首先加载分类
            }
        }, 150);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onIsTopScroll() {

    }

    @Override
    public void onIsShowTop(boolean isShow) {

    }

    @Override
    public void onRVRefresh() {

    }

    @Override
    public void handleFailure(String msg, RequestCode code) {
        // Only a failed later page of goods is rolled back, so the next load-more asks for the
        // same page again; failures of categories or of page 1 leave the state as it is.
        if (RequestCode.SOU_STORE_DISTRIBUTION_GOODS.equals(code) && mPage > 1) {
            mPage--;
            faststore_distribiton_rightlist1.setLoadCompleted();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.SOU_STORE_GETSECOND_SORT.equals(code)) {
            //分类访问成功后
            if (leftList != null && leftList.getData().size() > 0) {
                leftList.getData().clear();
            }
            // The new reply replaces any earlier category list, and the adapter is set to its
            // first entry.
            leftList = new Gson().fromJson(result, FastStoreDisTribitonLeftBean.class);
            mFastStoreDisTribitonLeftAdapter1.setmList(leftList.getData());
            mFastStoreDisTribitonLeftAdapter1.setSelectPosition(0);
            // With at least one category, the first one's goods are requested as page 1; with
            // none, the goods list is left as it was.
            if (leftList.getData() != null && leftList.getData().size() > 0) {
                mPage = 1;
                mLeftPosition = 0;
                sort_Left_id = leftList.getData().get(0).getSort_id();
                faststore_distribiton_rightlist1.setRemoveFooterView();
                getDistributionHttp();

            }
        } else if (RequestCode.SOU_STORE_DISTRIBUTION_GOODS.equals(code)) {
            //刷新
            if (mPage == 1 && mRightLsit != null) {
                if (mRightLsit != null) {
                    mRightLsit.clear();
                }
            }
            //推荐数据访问成功
            rightList = new Gson().fromJson(result, FastStoreDisTribitonRightBean.class);
            // Example: page 1 brings 10 items, so isLoadeNumber is 10. A later page of 10 keeps
            // load-more on, a page of 4 turns it off, and an empty page shows the no-data footer
            // and turns it off.
            if (mPage == 1) {
                isLoadeNumber = rightList.getData().size();
            }
            if (rightList.getData().size() < 1) {
                faststore_distribiton_rightlist1.SetNoDataFooterView();
                faststore_distribiton_rightlist1.setmIsNeedLoader(false);
            } else if (rightList.getData().size() < isLoadeNumber) {
                faststore_distribiton_rightlist1.setmIsNeedLoader(false);
            } else if (rightList != null && rightList.getData().size() >= isLoadeNumber) {
                faststore_distribiton_rightlist1.setmIsNeedLoader(true);
            }
            if (rightList.getData() != null && rightList.getData().size() > 0) {
                for (int i = 0; i < rightList.getData().size(); i++) {
                    mRightLsit.add(rightList.getData().get(i));
                }
            }
            // The adapter is handed the whole accumulated list each time.
            faststore_distribiton_rightlist1.setLoadCompleted();
            mFastStoreDisTribitonRightdapter1.setmList(mRightLsit);
        }
    }

    @Override
    public void onRVLoadMore() {
        // Advances and requests the next page, as the load-more listener does but without its
        // delay.
        mPage++;
        getDistributionHttp();
    }


    @Override
    public void addGoods(String result, View view, String goodsPrice, String goodsNum, String modId, String attrId, String goodsWeight, boolean isDiscount) {
        // Called by StandardsPopup; mRightPosition picks the goods that the popup was opened for.
        this.goodsNum = goodsNum;
        dataBean = mRightLsit.get(mRightPosition);
        // this.modId is the spec the popup reported.
        this.modId = modId;
        filterGoodsEntity();
        Intent intent = new Intent(getActivity(), SureOrderActivity.class);
        intent.putExtra("isFast", true);
        intent.putExtra("isDistribution", true);
        // This modId is the popup's parameter, which shadows the field. The field set above holds
        // the same id.
        intent.putExtra("modId", modId);
        intent.putExtra("goodsNum", goodsNum);
        intent.putExtra("list", buyGoodsCarList);
        intent.putExtra("goodsPrice",goodsSumMoney);
        startActivity(intent);
        // The popup is closed after the order screen has been started.
        if (standardsPopup != null && standardsPopup.isShowing()) {
            standardsPopup.dismiss();
        }
    }

    /**
     * 根据选择的商品和数量对购物车实体进行组装
     */
    private void filterGoodsEntity() {

        ArrayList<HashMap<String, Object>> standardsParamsList = new ArrayList<>();
        // selectIndex ends at the last spec whose mod_id equals modId, or 0 if none match; for
        // example, specs a, b and c with modId b give 1.
        int selectIndex = 0;
        if (dataBean.getWeight_info().size() > 0) {

            for (int i = 0; i < dataBean.getWeight_info().size(); i++) {
                FastStoreDisTribitonRightBean.DataBean.WeightInfoBean goodsWeightInfo = dataBean.getWeight_info().get(i);
                if (TextUtils.equals(goodsWeightInfo.getMod_id(), modId)) {
                    selectIndex = i;
                }
                HashMap<String, Object> standardsParamsMap = new HashMap<>(16);
                // In the spec maps sent with the cart, the first spec is flagged selected.
                boolean selectStatus = i == 0 ? true : false;
                standardsParamsMap.put("modId", goodsWeightInfo.getMod_id());
                standardsParamsMap.put("goodsWeight", goodsWeightInfo.getGoods_weight());
                standardsParamsMap.put("goodsNumber", goodsWeightInfo.getGoods_num());
                standardsParamsMap.put("marketPrice", goodsWeightInfo.getMarket_price());
                standardsParamsMap.put("shopPrice", goodsWeightInfo.getShop_price());
                standardsParamsMap.put("sell_num",goodsWeightInfo.getSell_num());
                standardsParamsMap.put("isSelect", selectStatus);
                standardsParamsList.add(standardsParamsMap);
            }
        }
        // The cart is rebuilt each time and holds one store with one goods entry, at the chosen
        // spec and quantity goodsNum.
        buyGoodsCarList.clear();
        ArrayList<GoodsInfoModel> goodsList = new ArrayList<>();
        // Reads weight_info at selectIndex, so the goods must have at least one spec; both callers
        // reach here only in that case.
        goodsList.add(new GoodsInfoModel("", "", dataBean.getGoods_id(), dataBean.getGoods_name(),
                dataBean.getGoods_desc(), "", goodsNum, "", dataBean.getWeight_info().get(selectIndex).getGoods_weight(),
                dataBean.getWeight_info().get(selectIndex).getShop_price(), dataBean.getDiscount_price(),
                dataBean.getIs_discount(), dataBean.getLimit_num(), "", standardsParamsList));
        buyGoodsCarList.add(new GoodsStoreInfoModel(storeInfoSP.getStoreId(), storeInfoSP.getStoreName(), true,goodsList));

        if(TextUtils.equals(dataBean.getIs_discount(),"1")){
            // Discounted goods are priced at discount_price; other goods use the chosen spec's
            // shop_price. For example, goodsNum "3" at "12.5" gives 37.5. A non-numeric goodsNum
            // or price makes valueOf throw NumberFormatException.
            goodsSumMoney = Integer.valueOf(goodsNum)*Double.valueOf(dataBean.getDiscount_price());
        }else{
            goodsSumMoney = Integer.valueOf(goodsNum)*Double.valueOf(dataBean.getWeight_info().get(selectIndex).getShop_price());
        }
    }


}

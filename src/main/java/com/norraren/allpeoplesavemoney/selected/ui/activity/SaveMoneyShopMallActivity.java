/*
 * Shows one store's screen: a header with a banner carousel, channel tiles and a horizontal
 * category bar above a paged, pull-to-refresh goods list. Loading is chained: the header request,
 * keyed by the "work_type" intent extra, returns banners and categories; setHeadData selects the
 * first category, and that starts the page requests whose results are appended to goods_list.
 * Every request reports back through handleResult or handleFailure, which branch on RequestCode.
 * Several flows take two round trips and keep state in fields between them (position, act_id,
 * mApsmGoodsDetailsMobelData). A scroll listener moves the category bar between the header and a
 * pinned container as the list scrolls.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.EventMiniProgramBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyFindCouponActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmForMembershipPrivilegesActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyShopMallBannerBean;
import com.norraren.allpeoplesavemoney.selected.presenter.GlideImageLoader;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.ApsmShopMallTypeAdapter;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyHomeGoodsListAdapter;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.banner.BaseBanner;
import com.norraren.baseutils.banner.listener.OnBannerListener;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精选商城
 */
public class SaveMoneyShopMallActivity extends BaseSaveMoneyActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, ApsmShopMallTypeAdapter.GoodsTypeListener, IResult, OnBannerListener, BaseChangeListener {

    private RelativeLayout save_money_back_rl;
    private TextView save_money_title_txt;
    /**
     * Pull-to-refresh wrapper whose inner RecyclerView is kept in mRecyclerView, which is used for
     * scroll tracking and position jumps.
     */
    private PullLoadMoreRecyclerView apsm_shop_mall_rv;
    private RelativeLayout fragment_apsm_selected_search_rl;
    /**
     * Category bar that is moved between inside_fixed_bar_parent, in the header, and
     * shop_mall_ll_fixed_parent, pinned outside the list. Only one of the two holds it at a time.
     */
    private RelativeLayout rl_inside_fixed;
    private LinearLayout shop_mall_ll_fixed_parent;
    private BaseBanner apsm_home_banner;
    private RecyclerView mRecyclerView;//上拉加载控件、RecyclerView
    /**
     * 1-based page of the goods list. Refresh, a tab change and an external refresh reset it to 1,
     * load-more increments it, and a failed load-more rolls it back.
     */
    private int mPage = 1;
    /**
     * Category type and id of the selected tab, sent with every goods-list request. setHeadData
     * sets them for the first tab and clickSelect sets them for the tapped one.
     */
    private String type;
    private String sort_id;
    private GridView apsm_home_shop_join_gv;
    private LinearLayout apsm_home_operate_ll;
    private RecyclerView apsm_home_goods_type_list;
    private ImageView apsm_shop_mall_scroll_top;
    private LinearLayout apsm_shop_mall_center_rl;
    private LinearLayout inside_fixed_bar_parent;
    private ImageView apsm_pindao_iv_one;
    private ImageView apsm_pindao_iv_two;
    private ImageView apsm_pindao_iv_three;
    private TextView apsm_pindao_tv_one;
    private TextView apsm_pindao_tv_two;
    private TextView apsm_pindao_tv_three;
    private TextView apsm_pindao_tv_four;
    private TextView apsm_pindao_tv_five;
    private TextView apsm_pindao_tv_six;
    private TextView apsm_pindao_tv_seven;
    private RelativeLayout save_money_title;
    /**
     * Data index of the last tapped goods item. It is kept so the jump-detail response, which
     * arrives later, can look the same item up again in getQuanBuy.
     */
    private int position = 0;

    /**
     * Starts the two-step banner jump: it posts act_id, and the APSM_BANNER_WORK_JUMP_DETAIL
     * branch of handleResult picks the SDK call from the response's work_type. The dialog shown
     * here is dismissed at the start of handleResult or handleFailure.
     */
    public void getBannerWorkJumpDetail(String act_id) {
        mDialog.show();
        // Stored in the field because the response handler passes it to TaoBaoTmallDispost, and
        // the request callback does not carry it back.
        this.act_id = act_id;
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Active/banner_work_jump_detail", SaveMoneyShopMallActivity.this, RequestCode.APSM_BANNER_WORK_JUMP_DETAIL, this);
        params.setOneParams("act_id", this.act_id);
        params.post();
    }

    private String act_id;
    private TextView apsm_shop_mall_search_tv;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    /**
     * Goods detail held between the details response and the share-info response, which hands it
     * to the share popup. A second details response before the share info arrives overwrites it.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and above, content is laid out under a transparent status bar. setBarPadding
        // in initView is applied to the title bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//内容延伸到状态栏下
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_shop_mall;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so notifyDataSetChanged receives
        // broadcasts only while this screen exists.
        BaseChangeListenerManager.getInstance().registerListener(this);

        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(this);
        save_money_title = (RelativeLayout) $(R.id.apsm_selected_title);
        save_money_back_rl = (RelativeLayout) $(R.id.save_money_back_rl);
        save_money_title_txt = (TextView) $(R.id.save_money_title_txt);
        apsm_shop_mall_rv = (PullLoadMoreRecyclerView) $(R.id.apsm_shop_mall_rv);
        shop_mall_ll_fixed_parent = (LinearLayout) $(R.id.shop_mall_ll_fixed_parent);
        apsm_shop_mall_scroll_top = (ImageView) $(R.id.apsm_shop_mall_scroll_top);
        // Inflated without a parent and attached to the goods list as its header in initData, so
        // all header views scroll with the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.apsm_shop_mall_header, null);
        fragment_apsm_selected_search_rl = headerView.findViewById(R.id.fragment_apsm_selected_search_rl);
        rl_inside_fixed = headerView.findViewById(R.id.rl_inside_fixed);
        apsm_home_banner = headerView.findViewById(R.id.apsm_home_banner);
        apsm_home_shop_join_gv = headerView.findViewById(R.id.apsm_home_shop_join_gv);
        apsm_home_operate_ll = headerView.findViewById(R.id.apsm_home_operate_ll);
        apsm_shop_mall_center_rl = headerView.findViewById(R.id.apsm_shop_mall_center_rl);
        inside_fixed_bar_parent = headerView.findViewById(R.id.inside_fixed_bar_parent);
        apsm_home_goods_type_list = headerView.findViewById(R.id.apsm_home_goods_type_list);
        apsm_pindao_iv_one = headerView.findViewById(R.id.apsm_pindao_iv_one);
        apsm_pindao_iv_two = headerView.findViewById(R.id.apsm_pindao_iv_two);
        apsm_pindao_iv_three = headerView.findViewById(R.id.apsm_pindao_iv_three);
        apsm_pindao_tv_one = headerView.findViewById(R.id.apsm_pindao_tv_one);
        apsm_pindao_tv_two = headerView.findViewById(R.id.apsm_pindao_tv_two);
        apsm_pindao_tv_three = headerView.findViewById(R.id.apsm_pindao_tv_three);
        apsm_pindao_tv_four = headerView.findViewById(R.id.apsm_pindao_tv_four);
        apsm_pindao_tv_five = headerView.findViewById(R.id.apsm_pindao_tv_five);
        apsm_pindao_tv_six = headerView.findViewById(R.id.apsm_pindao_tv_six);
        apsm_pindao_tv_seven = headerView.findViewById(R.id.apsm_pindao_tv_seven);
        apsm_shop_mall_search_tv = headerView.findViewById(R.id.apsm_shop_mall_search_tv);
        // Horizontal layout for the category tabs. Nested scrolling is turned off so the tab row
        // does not pass its scrolling on to the vertical list.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apsm_home_goods_type_list.setLayoutManager(linearLayoutManager);
        apsm_home_goods_type_list.setNestedScrollingEnabled(false);
        // The join grid, operation row and centre block of the shared header layout are hidden on
        // this screen.
        apsm_home_shop_join_gv.setVisibility(View.GONE);
        apsm_home_operate_ll.setVisibility(View.GONE);
        apsm_shop_mall_center_rl.setVisibility(View.GONE);
        setBarPadding(save_money_title, this);
        mRecyclerView = apsm_shop_mall_rv.getRecyclerView();

        // Must run after the channel text and image views above are bound, because it writes into
        // them.
        setUserType();
    }

    @Override
    protected void initData() {
        // The type adapter has to exist before getHomeBanner, because setHeadData feeds the
        // category list into it when the header response arrives.
        goodsTypeAdapter = new ApsmShopMallTypeAdapter(this);
        goodsTypeAdapter.setListener(this);
        apsm_home_goods_type_list.setAdapter(goodsTypeAdapter);
        goodsListAdapter = new SaveMoneyHomeGoodsListAdapter(this);
        // The header is added before setAdapter, so the list opens with the banner and category
        // bar on top.
        goodsListAdapter.addHeaderView(headerView);
        apsm_shop_mall_rv.setAdapter(goodsListAdapter);
        getHomeBanner();
    }

    /**
     * Fetches banners, categories and the store name for the "work_type" intent extra. On success
     * setHeadData runs, and that also requests the first goods page.
     */
    private void getHomeBanner() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Goods/get_work_header", SaveMoneyShopMallActivity.this, RequestCode.APSM_SHOP_MALL_BANNER, this);
        params.setOneParams("type", getIntent().getStringExtra("work_type"));
        params.post();
    }

    /**
     * Requests one page for the current type and sort_id. handleResult replaces the list when
     * mPage is 1 and appends otherwise.
     */
    private void getGoodsList() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Goods/get_goods_list", SaveMoneyShopMallActivity.this, RequestCode.APSM_GET_HOME_GOODS_LIST, this);
        params.setOneParams("type", type);
        params.setTwoParams("sort_id", sort_id);
        params.setThreeParams("page", mPage + "");
        params.post();
    }

    private SaveMoneyHomeGoodsListAdapter goodsListAdapter;
    private View headerView;

    /**
     * Banner image URLs rebuilt from bannerBean on each header response.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Latest header response. clickSelect, OnBannerClick and clickBanner read it, so they rely on
     * a header response having arrived.
     */
    SaveMoneyShopMallBannerBean bannerBean;
    private ApsmShopMallTypeAdapter goodsTypeAdapter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initListener() {
        save_money_back_rl.setOnClickListener(this);
        fragment_apsm_selected_search_rl.setOnClickListener(this);
        apsm_shop_mall_scroll_top.setOnClickListener(this);
        // Adds 20 px of space below every list item, including the header.
        apsm_shop_mall_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 20);
            }
        });
        mRecyclerView.setVerticalScrollBarEnabled(true);
        apsm_shop_mall_rv.setRefreshing(true);
        //设置底部儿加载更多显示文字
        apsm_shop_mall_rv.setFooterViewText("加载中");

        //线性
        apsm_shop_mall_rv.setLinearLayout();
        //设置监听刷新和加载事件
        apsm_shop_mall_rv.setOnPullLoadMoreListener(this);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        // Tracks the list's vertical offset by summing dy, then docks or undocks the category bar
        // and toggles the scroll-to-top button from that running total.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY = scrollY + dy;
                // Once the summed offset passes the top of the bar's slot in the header, the bar
                // moves into the pinned container so it stays visible. For example, with the
                // slot's top at 600, scrolling to 601 pins it and scrolling back to 600 returns
                // it.
                if (scrollY > inside_fixed_bar_parent.getTop()) {
                    // The parent check stops the view being removed and added again on every
                    // scroll event. A View can have only one parent, so it is always removed from
                    // one container before being added to the other.
                    if (rl_inside_fixed.getParent() != shop_mall_ll_fixed_parent) {
                        inside_fixed_bar_parent.removeView(rl_inside_fixed);
                        shop_mall_ll_fixed_parent.addView(rl_inside_fixed);
                        shop_mall_ll_fixed_parent.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rl_inside_fixed.getParent() != inside_fixed_bar_parent) {
                        shop_mall_ll_fixed_parent.removeView(rl_inside_fixed);
                        shop_mall_ll_fixed_parent.setVisibility(View.GONE);
                        inside_fixed_bar_parent.addView(rl_inside_fixed);
                    }
                }
                // The button shows only after scrolling 1800 px beyond the bar's slot. With the
                // slot at 600, it appears once scrollY passes 2400.
                if (scrollY > inside_fixed_bar_parent.getTop() + 1800) {
                    apsm_shop_mall_scroll_top.setVisibility(View.VISIBLE);
                } else {
                    apsm_shop_mall_scroll_top.setVisibility(View.GONE);
                }


            }
        });
        // Child clicks give pos as an index into the data list, excluding the header, which is why
        // it can index goods_list directly.
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                if (view.getId() == R.id.apsm_home_goods_list_select_main_click) {
                    // An empty user token means no logged-in user. Instead of acting, it
                    // broadcasts BaseChangeCode.SEVEN to the registered change listeners.
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // Saved for getQuanBuy, which runs when the GET_GOODSJUMPDETAIL response
                        // arrives.
                        position = pos;
                        // A quota_status of "1" continues to the jump-detail request. Any other
                        // value opens SmNotSufficientFundsActivity with the item's coupon discount
                        // as "smLimit".
                        if (TextUtils.equals(goods_list.get(pos).getQuota_status(), "1")) {
                            GetListGoodsJumpHttp(goods_list.get(pos).getGoods_id(), goods_list.get(pos).getGoods_type());
                        } else {
                            Intent intent = new Intent(SaveMoneyShopMallActivity.this, SmNotSufficientFundsActivity.class);
                            intent.putExtra("smLimit", goods_list.get(pos).getCoupon_discount());
                            startActivity(intent);
                        }
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                } else if (view.getId() == R.id.apsm_home_goods_tobuy_btn) {
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // The buy button starts the share flow: details request, then share-info
                        // request, then the popup. It uses the work type from the item's
                        // work_detail.
                        getGoodsDetailsHttp(goods_list.get(pos).getWork_detail().getWork_type(), goods_list.get(pos).getGoods_id());
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }
            }
        });
    }

    private int scrollY = 0;
    private boolean mIsRefreshing = false;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onClick(View view) {
        // The base class handles the click first; this method then branches on the view id.
        super.onClick(view);
        if (view.getId() == R.id.save_money_back_rl) {
            finish();
        } else if (view.getId() == R.id.apsm_shop_mall_scroll_top) {
            // scrollToPosition does not report the distance it jumps as dy, so scrollY is reset by
            // hand and the bar and button are put back to their top-of-list state.
            mRecyclerView.scrollToPosition(0);
            scrollY = 0;
            if (rl_inside_fixed.getParent() != inside_fixed_bar_parent) {
                shop_mall_ll_fixed_parent.removeView(rl_inside_fixed);
                inside_fixed_bar_parent.addView(rl_inside_fixed);
            }
            shop_mall_ll_fixed_parent.setVisibility(View.GONE);
            apsm_shop_mall_scroll_top.setVisibility(View.GONE);
        } else if (view.getId() == R.id.fragment_apsm_selected_search_rl) {
            // Forwards the same "work_type" extra this screen was opened with, so the search
            // covers the same store.
            startActivity(new Intent(SaveMoneyShopMallActivity.this, SaveMoneyFindCouponActivity.class).putExtra("workType", getIntent().getStringExtra("work_type")));
        }
    }

    /**
     * Pull-to-refresh reloads the header first. The goods list is then refetched from page 1 by
     * setHeadData, but only when the response has categories.
     */
    @Override
    public void onRVRefresh() {
        //刷新事件
        mPage = 1;
        getHomeBanner();
    }

    @Override
    public void onRVLoadMore() {
        // The page is incremented before the request. If it fails, handleFailure steps it back, so
        // the next load-more retries the same page.
        mPage++;
        getGoodsList();
    }

    /**
     * Called by the tab adapter with the tapped index. It clears every tab's selection flag, sets
     * the tapped one and reloads the goods list from page 1 for that tab's type and sort_id.
     */
    @Override
    public void clickSelect(int index) {
        //选中tab分类
        for (int j = 0; j < bannerBean.getData().getSort_list().size(); j++) {
            bannerBean.getData().getSort_list().get(j).setIs_select(false);
        }
        bannerBean.getData().getSort_list().get(index).setIs_select(true);
        goodsTypeAdapter.notifyDataSetChanged();

        type = bannerBean.getData().getSort_list().get(index).getSort_type();
        sort_id = bannerBean.getData().getSort_list().get(index).getSort_id();
        mPage = 1;
        getGoodsList();
    }

    /**
     * All goods loaded so far across pages, in page order. Cleared only when a page-1 response
     * arrives.
     */
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> goods_list = new ArrayList<>();

    @Override
    public void handleFailure(String response, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Only the goods-list and header requests end the pull or load-more spinner. Failures of
        // the detail, share and jump requests only dismiss the dialog.
        if (code.equals(RequestCode.APSM_GET_HOME_GOODS_LIST) || code.equals(RequestCode.APSM_SHOP_MALL_BANNER)) {
            // Undoes the increment from onRVLoadMore. For example, a failed request for page 3
            // sets mPage back to 2, and the next load-more asks for page 3 again. Page 1 is never
            // decremented.
            if (code.equals(RequestCode.APSM_GET_HOME_GOODS_LIST) && mPage > 1) {
                mPage--;
            }
            apsm_shop_mall_rv.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleResult(String response, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // A header response rebuilds the banner and tabs. Through setHeadData it also starts the
        // goods-list request for the first tab.
        if (code.equals(RequestCode.APSM_SHOP_MALL_BANNER)) {
            bannerBean = new Gson().fromJson(response, SaveMoneyShopMallBannerBean.class);
            setHeadData();
        } else if (code.equals(RequestCode.APSM_GET_HOME_GOODS_LIST)) {
            // Page 1 means a fresh list after a refresh, tab change or external refresh, so old
            // items are dropped and the list jumps to the top.
            if (mPage == 1) {
                goods_list.clear();
                mRecyclerView.scrollToPosition(0);
            }
            SaveMoneyHomeGoodsListBean bean = new Gson().fromJson(response, SaveMoneyHomeGoodsListBean.class);
            goods_list.addAll(bean.getData().getGoods_list());
            goodsListAdapter.setNewData(goods_list);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            apsm_shop_mall_rv.setPullLoadMoreCompleted();
            // Message 1 reaches the handler below 100 ms later, once the new items are laid out.
            // It resyncs scrollY when the list sits at its top.
            handler.sendEmptyMessageDelayed(1, 100);
        } else if (RequestCode.APSM_GOODS_DETAILS.equals(code)) {
            // Uses only the first element of the detail response's data array.
            mApsmGoodsDetailsMobelData = new Gson().fromJson(response, ApsmGoodsDetailsMobel.class).getData().get(0);
            Spanned textStr;
            // A has_coupon value of "1" adds the coupon price and card discount lines. Both
            // versions end with the share link.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                textStr = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                        + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥"
                        + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>示例商城抵现价：<strong>¥"
                        + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                        + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>")
                        + "<br>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            } else {
                textStr = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                        + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥"
                        + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>现价：<strong>¥"
                        + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>下单链接："
                        + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            }
            // Html.fromHtml turns each <br> into a line break, and toString keeps just the plain
            // text. That text is stored as the item's copy text for the share popup.
            mApsmGoodsDetailsMobelData.setCopytext(textStr.toString());
            // The share-info request needs the goods id as "type:id". For goods type 3 and id
            // 12345 it sends "3:12345".
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() + ":" + mApsmGoodsDetailsMobelData.getGoods_id());
        } else if (RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(code)) {
            ApsmShareInfoMobel mobel = new Gson().fromJson(response, ApsmShareInfoMobel.class);
            // The popup is filled with mode "2", the share info and the stored details before
            // initPopupWindow is called.
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mobel);
            mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(code)) {
            // position holds the item tapped before the request was sent, so the matching adapter
            // entry can be found again.
            getQuanBuy(new Gson().fromJson(response, ApsmGoodsListJumpMoble.class), position);
        } else if (code.equals(RequestCode.APSM_BANNER_WORK_JUMP_DETAIL)) {
            try {
                JSONObject data = new JSONObject(response).optJSONObject("data");
                String tbLoginStatus = data.optString("tb_login_status");
                String workType = data.optString("work_type");
                String jumpUrl = data.optString("jump_url");
                // work_type "1", "7" and any unlisted value go to jumppinduoduosdk. "2"
                // initialises the jingdong SDK before jumping. "3" and "4" go through
                // TaoBaoTmallDispost with the "taobao" or "tmall" platform string.
                if (TextUtils.equals(workType, "1")) {
                    //拼多多
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jumpUrl);
                } else if (TextUtils.equals(workType, "2")) {
                    //京东
                    mSetBuyGoodsSdkAPI.initjingdongsdk();
                    mSetBuyGoodsSdkAPI.jumpjingdongsdk(jumpUrl);
                } else if (TextUtils.equals(workType, "3")) {
                    // act_id is the value stored by getBannerWorkJumpDetail, and tb_login_status
                    // decides whether a login step comes first.
                    TaoBaoTmallDispost(jumpUrl, "taobao", act_id, tbLoginStatus);
                } else if (TextUtils.equals(workType, "4")) {
                    TaoBaoTmallDispost(jumpUrl, "tmall", act_id, tbLoginStatus);
                } else if (TextUtils.equals(workType, "7")) {
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jumpUrl);
                } else {
                    //默认
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jumpUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the header from bannerBean: banner images, first-tab selection with its goods
     * request, and the title and search hint built from work_name.
     */
    private void setHeadData() {
        bannerList.clear();
        // Collects only the image URL of each banner, in server order. OnBannerClick maps the
        // clicked index back into the same banner_list.
        for (int i = 0; i < bannerBean.getData().getBanner_list().size(); i++) {
            bannerList.add(bannerBean.getData().getBanner_list().get(i).getBanner_img());
        }
        //设置图片集合
        apsm_home_banner.setImages(bannerList)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置监听
                .setOnBannerListener(this)
                //设置轮播时间
                .setDelayTime(3000)
                //banner设置方法全部调用完毕时最后调用
                .start();
        // On a refresh or first load, the tab row is scrolled back to its first tab to match the
        // selection made below.
        if (mPage == 1) {
            apsm_home_goods_type_list.scrollToPosition(0);
        }
        // With a missing or empty sort list, no tab is selected and no goods request is sent, so
        // the list keeps whatever it showed before.
        if (bannerBean.getData().getSort_list() != null && bannerBean.getData().getSort_list().size() > 0) {
            SaveMoneyShopMallBannerBean.DataBean.SortListBean item = bannerBean.getData().getSort_list().get(0);
            if (bannerBean.getData().getSort_list().size() > 0) {
                bannerBean.getData().getSort_list().get(0).setIs_select(true);
                goodsTypeAdapter.setNewData(bannerBean.getData().getSort_list());
                type = item.getSort_type();
                sort_id = item.getSort_id();
                getGoodsList();
            }
        }
        save_money_title_txt.setText(bannerBean.getData().getWork_name());
        // The search hint embeds the store name, for example "粘贴X商品名称/关键词/链接搜索" when work_name is
        // "X".
        apsm_shop_mall_search_tv.setText("粘贴" + bannerBean.getData().getWork_name() + "商品名称/关键词/链接搜索");

    }

    @Override
    public void OnBannerClick(int position) {
        // Converts the clicked banner's banner_type string to an int for clickBanner. For example,
        // banner_type "17" with position 2 calls clickBanner(17, 2).
        clickBanner(Integer.parseInt(bannerBean.getData().getBanner_list().get(position).getBanner_type()), position);

    }

    /**
     * Routes a banner click by its numeric type, reading extras from the banner at index. Types 7,
     * 8, 11, 12 and 14 need a logged-in user and otherwise broadcast BaseChangeCode.SEVEN. 21 and
     * any type not listed do nothing.
     */
    private void clickBanner(int os, int index) {
        Intent intent = new Intent();
        SaveMoneyShopMallBannerBean.DataBean data = bannerBean.getData();
        if (os == 1) {
            intent.setClass(this, BaseWebviewActivity.class);
            intent.putExtra("url", data.getBanner_list().get(index).getBanner_url());
            intent.putExtra("title", data.getBanner_list().get(index).getBanner_title());
            startActivity(intent);
        } else if (os == 2) {
            intent.setClass(this, SaveMoneyGoodsDetails.class);
            intent.putExtra("goods_id", data.getBanner_list().get(index).getGoods_id());
            intent.putExtra("goods_type", data.getBanner_list().get(index).getGoods_type());
            startActivity(intent);
        } else if (os == 4) {
            //跳转小程序
            EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
            EventMiniProgramBean eventMiniProgramBean = new EventMiniProgramBean();
            eventBusPayAndShareBean.setType(7);
            eventMiniProgramBean.setAppId(data.getBanner_list().get(index).getAppid());
            eventMiniProgramBean.setPath(data.getBanner_list().get(index).getPath());
            eventBusPayAndShareBean.setEventMiniProgramBean(eventMiniProgramBean);
            EventBus.getDefault().post(eventBusPayAndShareBean);
        } else if (os == 5) {
            intent.setClass(this, SaveMoneySkipImageActivity.class);
            intent.putExtra("title", data.getBanner_list().get(index).getBanner_title());
            intent.putExtra("url", data.getBanner_list().get(index).getBanner_url());
            startActivity(intent);
        } else if (os == 6) {

            // Unlike the search box, this starts the search screen without a "workType" extra.
            startActivity(new Intent(SaveMoneyShopMallActivity.this, SaveMoneyFindCouponActivity.class));
        } else if (os == 7) {

            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                intent.setClass(this, ApsmProfitDetailActivity.class);
                // Types 7 and 8 open the same profit screen and differ only in select_i: 1 for
                // type 7, 0 for type 8.
                intent.putExtra("select_i", 1);
                startActivity(intent);
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }


        } else if (os == 8) {

            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                intent.setClass(this, ApsmProfitDetailActivity.class);
                intent.putExtra("select_i", 0);
                startActivity(intent);
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }


        } else if (os == 9) {

            intent.setClass(this, SmForMembershipPrivilegesActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if (os == 10) {
            intent.setClass(this, SmForMembershipPrivilegesActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        } else if (os == 11) {

            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                intent.setClass(this, SmMemberCenterActivity.class);
                startActivity(intent);
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }

        } else if (os == 12) {
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                // Type 12 posts an EventBus event of type 20 with the context attached, for
                // whichever subscriber handles it.
                EventBusPayAndShareBean eventBusPayAndShareBean1=new EventBusPayAndShareBean();
                eventBusPayAndShareBean1.setType(20);
                eventBusPayAndShareBean1.setmContext(context);
                EventBus.getDefault().post(eventBusPayAndShareBean1);
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }
        } else if (os == 13) {
            //我的粉丝
            intent.setClass(this, SmMyFansActivity.class);
            startActivity(intent);
        } else if (os == 14) {
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                //邀请粉丝
                intent.setClass(this, SmInviteFansActivity.class);
                startActivity(intent);
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }
        } else if (os == 16) {
            //运营页
            intent.setClass(this, SaveMoneyOperationActivity.class);
            intent.putExtra("actId", data.getBanner_list().get(index).getAct_id());
            startActivity(intent);
        } else if (os == 17) {
            //跳转商城页面
            intent.setClass(this, SaveMoneyShopMallActivity.class);
            // Opens a new instance of this screen for another store, chosen by the banner's
            // work_type.
            intent.putExtra("work_type", data.getBanner_list().get(index).getWork_type());
            startActivity(intent);
        } else if (os == 21) {


        } else if (os == 22) {
            // Type 22 needs a server round trip before the jump. See getBannerWorkJumpDetail.
            getBannerWorkJumpDetail(data.getBanner_list().get(index).getAct_id());
        }
    }

    /**
     * Handles the delayed message 1 sent after a goods page loads. Only when the list cannot
     * scroll further up does it reset scrollY to 0 and re-run the bar-docking and scroll-to-top
     * checks against that zero offset.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // canScrollVertically(-1) is false only when the list is at its very top, so a
                // list that is partly scrolled keeps its running total.
                if (!mRecyclerView.canScrollVertically(-1)) {
                    scrollY = 0;
                    if (scrollY > inside_fixed_bar_parent.getTop()) {
                        if (rl_inside_fixed.getParent() != shop_mall_ll_fixed_parent) {
                            inside_fixed_bar_parent.removeView(rl_inside_fixed);
                            shop_mall_ll_fixed_parent.addView(rl_inside_fixed);
                            shop_mall_ll_fixed_parent.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rl_inside_fixed.getParent() != inside_fixed_bar_parent) {
                            shop_mall_ll_fixed_parent.removeView(rl_inside_fixed);
                            shop_mall_ll_fixed_parent.setVisibility(View.GONE);
                            inside_fixed_bar_parent.addView(rl_inside_fixed);
                        }
                    }
                    if (scrollY > inside_fixed_bar_parent.getTop() + 1800) {
                        apsm_shop_mall_scroll_top.setVisibility(View.VISIBLE);
                    } else {
                        apsm_shop_mall_scroll_top.setVisibility(View.GONE);
                    }
                }
            }
        }
    };


    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;

    /**
     * Picks the purchase path from the tapped item's goods_type. "1", "2", "7" and any unlisted
     * type open the buy dialog with an empty tab type. "3" and "4" go through a login step when
     * tb_login_status is "1", and otherwise open the dialog with the "taobao" or "tmall" platform
     * string.
     */
    private void getQuanBuy(final ApsmGoodsListJumpMoble jumpBean, int pos) {

        if (TextUtils.equals(goodsListAdapter.getData().get(pos).getGoods_type(), "1") || TextUtils.equals(goodsListAdapter.getData().get(pos).getGoods_type(), "2") || TextUtils.equals(goodsListAdapter.getData().get(pos).getGoods_type(), "7")) {
            jumpLodingActivity(jumpBean, "", pos);

        } else if (TextUtils.equals(goodsListAdapter.getData().get(pos).getGoods_type(), "3")) {//3淘宝
            if (TextUtils.equals(jumpBean.getData().getTb_login_status(), "1")) {
                // This 4-argument login call also passes the item's goods id and type, which
                // TaoBaoTmallDispost does not pass.
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(jumpBean.getData().getTb_login_url(), "taobao", goodsListAdapter.getData().get(pos).getGoods_id(), goodsListAdapter.getData().get(pos).getGoods_type());
            } else {
                jumpLodingActivity(jumpBean, "taobao", pos);
            }

        } else if (TextUtils.equals(goodsListAdapter.getData().get(pos).getGoods_type(), "4")) {//4天猫
            if (TextUtils.equals(jumpBean.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(jumpBean.getData().getTb_login_url(), "tmall", goodsListAdapter.getData().get(pos).getGoods_id(), goodsListAdapter.getData().get(pos).getGoods_type());
            } else {
                jumpLodingActivity(jumpBean, "tmall", pos);
            }
        } else {
            jumpLodingActivity(jumpBean, "", pos);
        }
    }

    /**
     * Opens the buy dialog with the jump response's short URL and the item's type, store name,
     * store image and coupon discount. tabType is "" for types other than "3" and "4".
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble jumpBean, String tabType, int pos) {
        Intent intent = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", jumpBean.getData().getMobile_short_url());
        intent.putExtra("goods_type", goodsListAdapter.getData().get(pos).getGoods_type());
        intent.putExtra("type_name", goodsListAdapter.getData().get(pos).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", goodsListAdapter.getData().get(pos).getWork_detail().getWork_img());
        intent.putExtra("save_price", goodsListAdapter.getData().get(pos).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", tabType);
        startActivity(intent);
    }

    /**
     * First step of the share flow. The response is handled in the APSM_GOODS_DETAILS branch of
     * handleResult, which then requests the share info.
     */
    public void getGoodsDetailsHttp(String goodsType, String goodsId) {
        mDialog.show();

        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, this);
        params.setOneParams("goods_type", goodsType);
        params.setTwoParams("goods_id", goodsId);
        // inv_user_id is always sent as "0" from this screen.
        params.setThreeParams("inv_user_id", "0");
        params.post();
    }

    /**
     * Asks for the item's purchase links. The response goes to getQuanBuy together with the saved
     * position.
     */
    public void GetListGoodsJumpHttp(String goodsId, String typeListGoodType) {
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, this);
        params.setOneParams("goods_id", goodsId);
        params.setTwoParams("goods_type", typeListGoodType);
        params.post();
    }

    /**
     * The parameter holds "type:id" (built in handleResult) and is sent as goods_id. The response
     * fills and opens the share popup.
     */
    public void GetListShareHttp(String mobel) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, this);
        params.setOneParams("goods_id", mobel);
        params.post();
    }

    /**
     * Chooses the channel tiles' texts and icons by VIP level: level "3" gets the sharing and
     * commission steps, and every other level gets the copy, search and coupon steps.
     */
    private void setUserType() {
        if (mModulInfoEntity.getVipLevel().equals("3")) {
            //vip
            apsm_pindao_tv_one.setText("赚钱");
            apsm_pindao_tv_two.setText("分享给好友");
            apsm_pindao_tv_three.setText("选择商品并分享");
            apsm_pindao_tv_four.setText("好友下单");
            apsm_pindao_tv_five.setText("好友完成购买");
            apsm_pindao_tv_six.setText("获得佣金");
            apsm_pindao_tv_seven.setText("定期获得佣金结算");
            apsm_pindao_iv_one.setBackgroundResource(R.mipmap.apsm_pindao_icon_fenxiang);
            apsm_pindao_iv_two.setBackgroundResource(R.mipmap.apsm_pindao_icon_xiadan);
            apsm_pindao_iv_three.setBackgroundResource(R.mipmap.apsm_pindao_icon_yongjin);
        } else {
            //不是vip
            apsm_pindao_tv_one.setText("省钱");
            apsm_pindao_tv_two.setText("复制名称");
            apsm_pindao_tv_three.setText("复制商品名称");
            apsm_pindao_tv_four.setText("搜优惠券");
            apsm_pindao_tv_five.setText("粘贴标题搜索");
            apsm_pindao_tv_six.setText("领券购买");
            apsm_pindao_tv_seven.setText("领拼/京/淘优惠券");
            apsm_pindao_iv_one.setBackgroundResource(R.mipmap.apsm_pindao_icon_fenxiang_one);
            apsm_pindao_iv_two.setBackgroundResource(R.mipmap.apsm_pindao_icon_xiadan_one);
            apsm_pindao_iv_three.setBackgroundResource(R.mipmap.apsm_pindao_icon_yongjin_one);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the manager stops calling back into this
        // screen after it is destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * Broadcast callback. HOMEREFRESH_FOUR reloads the goods list from page 1 for the current tab,
     * and QUXIAOFEI closes the screen. Other codes are ignored.
     */
    @Override
    public void notifyDataSetChanged(int changeCode) {
        if (BaseChangeCode.HOMEREFRESH_FOUR == changeCode) {
            if (mDialog != null){
                mDialog.show();
            }
            mPage = 1;
            getGoodsList();
        } else if (BaseChangeCode.QUXIAOFEI == changeCode) {
            finish();
        }
    }

    /**
     * The list-carrying broadcast variant is not used by this screen.
     */
    @Override
    public void notifyDataSetChanged(int changeCode, List<Map<String, String>> mapList) {

    }
    /**
     * A type of "1" (a tb_login_status value) calls the login variant with the activity id. Any
     * other value jumps straight to the URL on the given platform.
     */
    private void TaoBaoTmallDispost(String url, String platform, String id, String type) {
        if (TextUtils.equals(type, "1")) {
            mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(url, platform, id);
        } else {
            mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(url, platform);
        }
    }
}

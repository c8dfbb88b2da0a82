/*
 * Home tab that builds a header (banner carousel, entry grid, two activity images, category strip)
 * above a paged goods list, and sends taps on any of them to web, detail, share or purchase
 * screens. Server data comes back through the IResult callbacks, keyed by RequestCode. The banner
 * response fills the header. The category response selects the first category and then requests
 * the first goods page. Goods pages are appended according to mPage. A buy tap stores its row in
 * position and requests jump details before a purchase route is chosen, and a share tap fetches
 * goods details and then share info before the popup opens. As the list scrolls, the category bar
 * is moved between its header slot and a fixed container on top.
 */
package com.norraren.allpeoplesavemoney.selected.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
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
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeBannerBean;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeBannerModel;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.selected.presenter.GlideImageLoader;
import com.norraren.allpeoplesavemoney.selected.presenter.RoundAngleImageView;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyOperationActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyShopMallActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneySkipImageActivity;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyHomeGoodsListAdapter;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyHomeGoodsTypeAdapter;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyHomeShopAdapter;
import com.norraren.allpeoplesavemoney.selected.view.OrderConfirmGridView;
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
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens for network results, banner clicks, category clicks, pull refresh and load more, grid
 * entry clicks and app-wide change notices, so most of the screen logic runs through these
 * callbacks.
 */
public class SaveMoneySelectedFragment extends BaseSaveMoneyFragment implements IResult, OnBannerListener, SaveMoneyHomeGoodsTypeAdapter.GoodsTypeListener, PullLoadMoreRecyclerView.PullLoadMoreListener, SaveMoneyHomeShopAdapter.shopMallClick, BaseChangeListener{
    //头部背景
    private RelativeLayout save_money_title;
    //返回
    private RelativeLayout save_money_back_rl;
    //标题
    private TextView save_money_title_txt;
    //下拉刷新上拉加载列表
    private PullLoadMoreRecyclerView apsm_shop_mall_rv;
    //头部
    private View headerView;
    //头部内分类栏的父布局
    private LinearLayout inside_fixed_bar_parent;
    //顶部悬浮分类栏的父布局
    private LinearLayout shop_mall_ll_fixed_parent;
    //可悬浮的分类栏
    private RelativeLayout rl_inside_fixed;
    //点击按钮到顶部
    private ImageView apsm_shop_mall_scroll_top;
    //广告位
    private BaseBanner apsm_home_banner;
    //分类金刚位
    private OrderConfirmGridView apsm_home_shop_join_gv;
    //活动布局
    private LinearLayout apsm_home_operate_ll;
    //活动图
    RoundAngleImageView apsm_home_operate_one;
    /**
     * Shows the second entry of the activity-image list; its click is handled in onClick only when
     * that list has at least two entries.
     */
    RoundAngleImageView apsm_home_operate_two;
    //优选区域
    private LinearLayout apsm_shop_mall_center_rl;
    //商品分类
    private RecyclerView apsm_home_goods_type_list;
    /**
     * Horizontal layout manager, so the category strip scrolls sideways inside the header.
     */
    private LinearLayoutManager linearLayoutManager;
    //搜索入口
    private RelativeLayout fragment_apsm_selected_search_rl;
    //banner图片数据源
    private List<String> bannerList = new ArrayList<>();
    //Banner的Bean
    private SaveMoneyHomeBannerBean bannerBean;
    //类型的Bean
    private SaveMoneyHomeBannerModel typeBean;
    //商品列表适配器
    private SaveMoneyHomeGoodsListAdapter goodsListAdapter;
    //商品列表数据源
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> goods_list = new ArrayList<>();
    //商品分类适配器
    private SaveMoneyHomeGoodsTypeAdapter goodsTypeAdapter;
    //网格适配器
    private SaveMoneyHomeShopAdapter shopAdapter;
    //页数
    private int mPage = 1;
    //位置
    private int position = 0;
    //滚动高度
    private int scrollY = 0;
    //商品列表RecyclerView
    private RecyclerView mRecyclerView;
    //是否正在刷新数据
    private boolean mIsRefreshing = false;
    //优惠券商品分类
    private String type = "";
    /**
     * Category filter sent with each goods request together with type; both stay empty until the
     * category response sets them.
     */
    private String sort_id = "";
    //商品分享弹窗
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    //商品详情
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;
    //淘宝、天猫购买授权
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    //判断是否弹登录/支付/分享--EventBus
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    /**
     * Runs the check that follows a goods-list load. Message 1 is posted 100 ms after the new rows
     * are set, so the check runs after the list has taken them in.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 1) {
                // Acts only when the list cannot scroll up any further, which means it is at its
                // top. The accumulated offset no longer matches the content in that case, so it is
                // reset before the docking rules below are applied again.
                if (!mRecyclerView.canScrollVertically(-1)) {
                    scrollY = 0;
                    // With scrollY at 0 and a header slot top of 0 or more, this test is false.
                    // The else branch then puts the bar back into the header, and the button below
                    // is hidden.
                    if (scrollY > inside_fixed_bar_parent.getTop()) {
                        // The parent check stops the bar from being moved twice. A view that
                        // already has a parent cannot be added to another one, which is also why
                        // removeView must come before addView.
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

    /**
     * Layout inflated for this fragment. The list header is inflated separately in initView.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_shop_mall;
    }

    @Override
    protected void initView() {
        // The popup and the purchase helper are created once here and reused by the share and
        // purchase flows.
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(getActivity());
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(getActivity());
        // Registers for app-wide change notices handled in notifyDataSetChanged. onDestroy removes
        // the registration.
        BaseChangeListenerManager.getInstance().registerListener(this);
        save_money_title = (RelativeLayout) $(R.id.apsm_selected_title);
        save_money_back_rl = (RelativeLayout) $(R.id.save_money_back_rl);
        save_money_title_txt = (TextView) $(R.id.save_money_title_txt);
        apsm_shop_mall_rv = (PullLoadMoreRecyclerView) $(R.id.apsm_shop_mall_rv);
        shop_mall_ll_fixed_parent = (LinearLayout) $(R.id.shop_mall_ll_fixed_parent);
        apsm_shop_mall_scroll_top = (ImageView) $(R.id.apsm_shop_mall_scroll_top);
        // The header is inflated with no parent because initData hands it to the goods adapter as
        // the list header. Every header widget is then looked up inside this view, not in the
        // fragment layout.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.apsm_shop_mall_header, null);
        fragment_apsm_selected_search_rl = headerView.findViewById(R.id.fragment_apsm_selected_search_rl);
        // The category bar starts inside inside_fixed_bar_parent. The scroll logic moves this same
        // view instance between that slot and shop_mall_ll_fixed_parent.
        rl_inside_fixed = headerView.findViewById(R.id.rl_inside_fixed);
        apsm_home_banner = headerView.findViewById(R.id.apsm_home_banner);
        apsm_home_shop_join_gv = headerView.findViewById(R.id.apsm_home_shop_join_gv);
        apsm_home_operate_ll = headerView.findViewById(R.id.apsm_home_operate_ll);
        apsm_shop_mall_center_rl = headerView.findViewById(R.id.apsm_shop_mall_center_rl);
        inside_fixed_bar_parent = headerView.findViewById(R.id.inside_fixed_bar_parent);
        apsm_home_goods_type_list = headerView.findViewById(R.id.apsm_home_goods_type_list);
        apsm_home_operate_one = headerView.findViewById(R.id.apsm_home_operate_one);
        apsm_home_operate_two = headerView.findViewById(R.id.apsm_home_operate_two);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apsm_home_goods_type_list.setLayoutManager(linearLayoutManager);
        apsm_home_shop_join_gv.setVisibility(View.VISIBLE);
        apsm_home_operate_ll.setVisibility(View.VISIBLE);
        // The grid and the activity row are shown, and the preferred-goods area is hidden, on this
        // screen.
        apsm_shop_mall_center_rl.setVisibility(View.GONE);
        // Pads the title bar using a helper inherited from the base fragment.
        setBarPadding(save_money_title, getActivity());
        save_money_title_txt.setText("全民省钱");
        // The inner RecyclerView of the pull-to-refresh wrapper. The scroll and touch listeners
        // and scrollToPosition all act on it, not on the wrapper.
        mRecyclerView = apsm_shop_mall_rv.getRecyclerView();
    }

    @Override
    protected void initData() {
        // Shared helper whose dialog method is called whenever an action needs a user token that
        // is missing.
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(getActivity());
        goodsTypeAdapter = new SaveMoneyHomeGoodsTypeAdapter(getActivity());
        goodsTypeAdapter.setListener(this);
        apsm_home_goods_type_list.setAdapter(goodsTypeAdapter);
        goodsListAdapter = new SaveMoneyHomeGoodsListAdapter(getActivity());
        // The header becomes part of the goods adapter, so it scrolls with the list and counts
        // toward the list's scroll offset.
        goodsListAdapter.addHeaderView(headerView);
        apsm_shop_mall_rv.setAdapter(goodsListAdapter);
        // Both requests are sent at once and finish in any order. The goods list is requested only
        // after the category response arrives, because it needs that response's type and sort_id.
        getHomeBanner();
        getGoodsType();
    }

    /**
     * http接口：get_banner_list获取首页顶部数据
     */
    private void getHomeBanner() {
        // Sent with no extra parameters. Its response fills bannerBean, and every banner, grid and
        // activity-image click reads from that bean.
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Banner/get_banner_list", this, RequestCode.APSM_HOME_BANNER, getActivity());
        publicFastStoreSuperParams.post();
    }

    /**
     * http接口：get_sort_list获取商品分类
     */
    private void getGoodsType() {
        //网络请求数据
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Index/get_sort_list", this, RequestCode.APSM_GET_HOME_GOODS_TYPE, getActivity());
        // Always asks for categories with type "0". The result fills the category strip.
        publicFastStoreSuperParams.setOneParams("type", "0");
        publicFastStoreSuperParams.post();
    }

    /**
     * http接口：get_goods_list获取优惠券区域的商品
     */
    private void getGoodsList() {
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/get_goods_list", this, RequestCode.APSM_GET_HOME_GOODS_LIST, getActivity());
        // Sends the current category (type, sort_id) and mPage as a string. For example, the third
        // load-more on a category sends page "4".
        publicFastStoreSuperParams.setOneParams("type", type);
        publicFastStoreSuperParams.setTwoParams("sort_id", sort_id);
        publicFastStoreSuperParams.setThreeParams("page", mPage + "");
        publicFastStoreSuperParams.post();
    }

    @Override
    protected void initListener() {
        // The back button, scroll-top button, search entry and both activity images all share
        // onClick below.
        save_money_back_rl.setOnClickListener(this);
        apsm_shop_mall_scroll_top.setOnClickListener(this);
        fragment_apsm_selected_search_rl.setOnClickListener(this);
        apsm_home_operate_one.setOnClickListener(this);
        apsm_home_operate_two.setOnClickListener(this);
        // Adds a 20-pixel bottom gap under every adapter item, and the header is one of those
        // items.
        apsm_shop_mall_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 20);
            }
        });
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Starts with the refresh indicator shown while the first requests are running.
        // setPullLoadMoreCompleted in the result and failure handlers ends it.
        apsm_shop_mall_rv.setRefreshing(true);
        apsm_shop_mall_rv.setFooterViewText("加载中");
        apsm_shop_mall_rv.setLinearLayout();
        apsm_shop_mall_rv.setOnPullLoadMoreListener(this);
        // Touch events are blocked while a refresh is flagged. Returning false lets the list
        // handle them as usual.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        // Keeps scrollY updated and moves the category bar. Example: with the header slot top at
        // 600, after 650 px of scrolling the bar is moved into the top container and that
        // container is shown; scrolling back to 600 or less returns it to the header. Past 600 +
        // 1800 = 2400 px the scroll-to-top button appears.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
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
        });
        // Handles taps inside goods rows. The main area and the buy button with button_type "1"
        // both take the same purchase path: they store the row in position, and then either
        // request jump details when quota_status is "1" or open the insufficient-funds screen with
        // the row's coupon discount as "smLimit".
        goodsListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.apsm_home_goods_list_select_main_click) {
                position = i;
                if (TextUtils.equals(goods_list.get(i).getQuota_status(), "1")) {
                    GetListGoodsJumpHttp(goods_list.get(i).getGoods_id(), goods_list.get(i).getGoods_type());
                } else {
                    Intent intent = new Intent(getActivity(), SmNotSufficientFundsActivity.class);
                    intent.putExtra("smLimit", goods_list.get(i).getCoupon_discount());
                    startActivity(intent);
                }
            } else if (view.getId() == R.id.apsm_home_goods_tobuy_btn) {
                // The buy button needs a non-empty user token; without one, the login dialog is
                // shown and nothing else happens.
                if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                    if (goods_list.get(i).getButton_type().equals("1")) {
                        position = i;
                        if (TextUtils.equals(goods_list.get(i).getQuota_status(), "1")) {
                            GetListGoodsJumpHttp(goods_list.get(i).getGoods_id(), goods_list.get(i).getGoods_type());
                        } else {
                            Intent intent = new Intent(getActivity(), SmNotSufficientFundsActivity.class);
                            intent.putExtra("smLimit", goods_list.get(i).getCoupon_discount());
                            startActivity(intent);
                        }
                    } else if (goods_list.get(i).getButton_type().equals("2")) {
                        // Button type "2" starts the share flow: goods details first, then share
                        // info, then the popup. Any other button type does nothing.
                        getGoodsDetailsHttp(goods_list.get(i).getWork_detail().getWork_type(), goods_list.get(i).getGoods_id());
                    }
                } else {
                    mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.save_money_back_rl) {
            getActivity().finish();
        } else if (view.getId() == R.id.apsm_shop_mall_scroll_top) {
            // Jumping to the top does not fire onScrolled with the right distance, so scrollY is
            // cleared here and the bar is returned to the header by hand.
            mRecyclerView.scrollToPosition(0);
            scrollY = 0;
            if (rl_inside_fixed.getParent() != inside_fixed_bar_parent) {
                shop_mall_ll_fixed_parent.removeView(rl_inside_fixed);
                inside_fixed_bar_parent.addView(rl_inside_fixed);
            }
            // Both the top container and the button are hidden in every case, including when the
            // bar was already in the header.
            shop_mall_ll_fixed_parent.setVisibility(View.GONE);
            apsm_shop_mall_scroll_top.setVisibility(View.GONE);
        } else if (view.getId() == R.id.fragment_apsm_selected_search_rl) {
            startActivity(new Intent(getActivity(), SaveMoneyFindCouponActivity.class));
        } else if (view.getId() == R.id.apsm_home_operate_one) {
            // The first activity image maps to entry 0 of the activity list, and listType 3 tells
            // clickBanner to read from that list. A missing banner response or an empty list makes
            // the tap do nothing.
            if (bannerBean != null && bannerBean.getData().getElect_list().size() >= 1) {
                clickBanner(Integer.parseInt(bannerBean.getData().getElect_list().get(0).getBanner_type()), 0, 3);
            }
        } else if (view.getId() == R.id.apsm_home_operate_two) {
            if (bannerBean != null && bannerBean.getData().getElect_list().size() >= 2) {
                clickBanner(Integer.parseInt(bannerBean.getData().getElect_list().get(1).getBanner_type()), 1, 3);
            }
        }
    }

    @Override
    public void handleFailure(String errorInfo, RequestCode requestCode) {
        // Any failure closes the loading dialog. Only a goods-list failure also ends the pull or
        // load-more indicator, since the other requests do not start it.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (RequestCode.APSM_GET_HOME_GOODS_LIST.equals(requestCode)) {
            apsm_shop_mall_rv.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Each branch parses the response for the request that produced it. The goods-detail and
        // share-info branches must arrive in that order, because the second reuses the details
        // saved by the first.
        if (requestCode.equals(RequestCode.APSM_HOME_BANNER)) {
            bannerBean = new Gson().fromJson(result, SaveMoneyHomeBannerBean.class);
            setHeadData();
        } else if (requestCode.equals(RequestCode.APSM_GET_HOME_GOODS_TYPE)) {
            // On a fresh load, the category strip is scrolled back to its start so the first
            // category, selected below, can be seen.
            if (mPage == 1) {
                apsm_home_goods_type_list.scrollToPosition(0);
            }
            typeBean = new Gson().fromJson(result, SaveMoneyHomeBannerModel.class);
            // The first category is marked selected in the bean before the adapter gets it, so the
            // adapter can draw the highlight.
            SaveMoneyHomeBannerModel.DataBean.SortListBean sortListBean = typeBean.getData().getSort_list().get(0);
            if (typeBean.getData().getSort_list().size() > 0) {
                typeBean.getData().getSort_list().get(0).setIs_select(true);
            }
            goodsTypeAdapter.setNewData(typeBean.getData().getSort_list());
            // The first category becomes the active filter, and the first goods page is requested
            // at once. A pull refresh therefore always returns to the first category.
            type = sortListBean.getSort_type();
            sort_id = sortListBean.getSort_id();
            getGoodsList();
        } else if (requestCode.equals(RequestCode.APSM_GET_HOME_GOODS_LIST)) {
            // Page 1 replaces the rows and later pages add to them. For example, two loads of 20
            // rows each leave 40 rows in goods_list.
            if (mPage == 1) {
                goods_list.clear();
            }
            SaveMoneyHomeGoodsListBean saveMoneyHomeGoodsListBean = new Gson().fromJson(result, SaveMoneyHomeGoodsListBean.class);
            goods_list.addAll(saveMoneyHomeGoodsListBean.getData().getGoods_list());
            // The adapter is given goods_list again after each append.
            goodsListAdapter.setNewData(goods_list);
            // Ends the refresh or load-more indicator before the delayed check in the handler is
            // queued.
            apsm_shop_mall_rv.setPullLoadMoreCompleted();

            handler.sendEmptyMessageDelayed(1, 100);
        } else if (RequestCode.APSM_GOODS_DETAILS.equals(requestCode)) {
            // Only the first detail entry is used, and it is kept so the share-info branch can
            // pass it to the popup.
            mApsmGoodsDetailsMobelData = new Gson().fromJson(result, ApsmGoodsDetailsMobel.class).getData().get(0);
            Spanned temp;
            // When has_coupon is "1", the text adds a line with the card discount; otherwise it
            // has only the title, price, discounted price and order link.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                //含有优惠券
                temp = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" //标题
                        + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>" + "¥" + mApsmGoodsDetailsMobelData.getGoods_price() //商品价格
                        + "<br> </strong>" + "省心小店抵现价：" + "<strong>"
                        + "¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>" //抵现后的价格
                        + Html.fromHtml("<font color= '#ffffff'>" + "购物卡抵现：￥" + "</font><font color= '#FFB809'>"
                        + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>") //购物卡
                        + "<br>" + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>"); //商品URL链接
            } else {
                //没有优惠券
                temp = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" //标题
                        + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>" + "¥" + mApsmGoodsDetailsMobelData.getGoods_price() //商品价格
                        + "<br> </strong>" + "省心小店抵现价：" + "<strong>"
                        + "¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"  //抵现后的价格
                        + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>"); //商品URL链接
            }
            // toString on the Spanned keeps only its text, so the copy text has no markup; each br
            // becomes a line break.
            mApsmGoodsDetailsMobelData.setCopytext(temp.toString());
            // Share info is requested with type and id joined by a colon; for example, goods type
            // 3 and id 12345 give "3:12345".
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() + ":" + mApsmGoodsDetailsMobelData.getGoods_id());
        } else if (RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(requestCode)) {
            ApsmShareInfoMobel mobel = new Gson().fromJson(result, ApsmShareInfoMobel.class);
            // The popup is set up with mode "2", the share info and the details saved above, and
            // initPopupWindow is called only after all three are set.
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mobel);
            mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)) {
            // Uses the row index saved when the goods item was tapped, so the route matches the
            // tapped row.
            getQuanBuy(new Gson().fromJson(result, ApsmGoodsListJumpMoble.class), position);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRVRefresh() {
        //重置数据
        mPage = 1;
        // Refresh reloads categories instead of goods directly, because the category response
        // resets the selection and then requests page 1.
        getGoodsType();
    }

    /**
     * 上滑加载更多
     */
    @Override
    public void onRVLoadMore() {
        // The page is raised before the request, so the response is appended to the current rows
        // instead of replacing them.
        mPage++;
        //请求新的数据
        getGoodsList();
    }

    /**
     * Builds the header from bannerBean. It runs on every banner response, so the image list is
     * cleared first to avoid duplicates.
     */
    private void setHeadData() {
        bannerList.clear();
        for (int i = 0; i < bannerBean.getData().getBanner_list().size(); i++) {
            bannerList.add(bannerBean.getData().getBanner_list().get(i).getBanner_img());
        }
        // The carousel gets only the image addresses. Its taps come back by index through
        // OnBannerClick, which finds the entry in the same banner list.
        apsm_home_banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).setDelayTime(3000).start();
        // Up to five entries fit in one row. Six use 3 columns (2 rows), seven or eight use 4,
        // nine or ten use 5, and more than ten use 6. For example, 8 entries give two rows of 4.
        if (bannerBean.getData().getWork_list().size() <= 5){ //按入口数量决定列数
            apsm_home_shop_join_gv.setNumColumns(bannerBean.getData().getWork_list().size());//一行显示全部
        } else if (bannerBean.getData().getWork_list().size() == 6){
            apsm_home_shop_join_gv.setNumColumns(3);
        } else if (bannerBean.getData().getWork_list().size() == 7 || bannerBean.getData().getWork_list().size() == 8){
            apsm_home_shop_join_gv.setNumColumns(4);
        } else if (bannerBean.getData().getWork_list().size() == 9 || bannerBean.getData().getWork_list().size() == 10){
            apsm_home_shop_join_gv.setNumColumns(5);
        } else if (bannerBean.getData().getWork_list().size() > 10){
            apsm_home_shop_join_gv.setNumColumns(6);
        }
        // A new grid adapter is built for each banner response, and its clicks return by index to
        // clickMall.
        shopAdapter = new SaveMoneyHomeShopAdapter(getActivity(), bannerBean.getData().getWork_list());
        shopAdapter.setMallClick(this);
        apsm_home_shop_join_gv.setAdapter(shopAdapter);
        // Images are loaded only when the activity list has exactly one or two entries. With one
        // entry, the second image view is not given one.
        if (bannerBean.getData().getElect_list().size() > 0) {
            if (bannerBean.getData().getElect_list().size() == 1) {
                Glide.with(getActivity()).load(bannerBean.getData().getElect_list().get(0).getBanner_img()).into(apsm_home_operate_one);
            } else if (bannerBean.getData().getElect_list().size() == 2) {
                Glide.with(getActivity()).load(bannerBean.getData().getElect_list().get(0).getBanner_img()).into(apsm_home_operate_one);
                Glide.with(getActivity()).load(bannerBean.getData().getElect_list().get(1).getBanner_img()).into(apsm_home_operate_two);
            }
        }
    }

    /**
     * 轮播点击事件
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // Carousel taps use listType 1, so clickBanner reads the tapped entry from the banner
        // list.
        clickBanner(Integer.parseInt(bannerBean.getData().getBanner_list().get(position).getBanner_type()), position, 1);
    }

    /**
     * 点击宫格跳转
     *
     * @param index
     */
    @Override
    public void clickMall(int index) {
        // Grid taps use listType 2 and read from the work list.
        clickBanner(Integer.parseInt(bannerBean.getData().getWork_list().get(index).getBanner_type()), index, 2);
    }

    /**
     * 商品类型点击事件
     *
     * @param view
     * @param index
     */
    @Override
    public void clickSelect(View view, int index) {
        // Exactly one category is selected at a time: all flags are cleared before the tapped one
        // is set, and the adapter is then redrawn.
        for (int j = 0; j < typeBean.getData().getSort_list().size(); j++) {
            typeBean.getData().getSort_list().get(j).setIs_select(false);
        }
        typeBean.getData().getSort_list().get(index).setIs_select(true);
        goodsTypeAdapter.notifyDataSetChanged();
        type = typeBean.getData().getSort_list().get(index).getSort_type();
        sort_id = typeBean.getData().getSort_list().get(index).getSort_id();
        // Changing the category restarts at page 1, so the goods handler replaces the rows. The
        // loading dialog is shown until the result or failure handler closes it.
        mPage = 1;
        mDialog.show();
        getGoodsList();
    }

    /**
     * listType：1 轮播，2 宫格，3 活动图
     */
    private void clickBanner(int banner_type, int index, int listType) {
        Intent intent = new Intent();
        SaveMoneyHomeBannerBean.DataBean dataBean = bannerBean.getData();
        // Type 1 opens the in-app web view with the entry's url and title.
        if (banner_type == 1) {
            //网页点击事件
            intent.setClass(getActivity(), BaseWebviewActivity.class);
            if (listType == 1) {
                intent.putExtra("url", dataBean.getBanner_list().get(index).getBanner_url());
                intent.putExtra("title", dataBean.getBanner_list().get(index).getBanner_title());
            }
            if (listType == 2) {
                intent.putExtra("url", dataBean.getWork_list().get(index).getBanner_url());
                intent.putExtra("title", dataBean.getWork_list().get(index).getBanner_title());
            }
            if (listType == 3) {
                intent.putExtra("url", dataBean.getElect_list().get(index).getBanner_url());
                intent.putExtra("title", dataBean.getElect_list().get(index).getBanner_title());
            }
            startActivity(intent);
        } else if (banner_type == 2) {
            //商品点击事件
            intent.setClass(getActivity(), SaveMoneyGoodsDetails.class);
            if (listType == 1) {
                intent.putExtra("goods_id", dataBean.getBanner_list().get(index).getGoods_id());
                intent.putExtra("goods_type", dataBean.getBanner_list().get(index).getGoods_type());
            }
            if (listType == 2) {
                intent.putExtra("goods_id", dataBean.getWork_list().get(index).getGoods_id());
                intent.putExtra("goods_type", dataBean.getWork_list().get(index).getGoods_type());
            }
            if (listType == 3) {
                intent.putExtra("goods_id", dataBean.getElect_list().get(index).getGoods_id());
                intent.putExtra("goods_type", dataBean.getElect_list().get(index).getGoods_type());
            }
            startActivity(intent);
        } else if (banner_type == 4) {
            //小程序点击事件
            EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
            EventMiniProgramBean eventMiniProgramBean = new EventMiniProgramBean();
            eventBusPayAndShareBean.setType(7);//跳转小程序
            if (listType == 1) {
                eventMiniProgramBean.setAppId(dataBean.getBanner_list().get(index).getAppid());
                eventMiniProgramBean.setPath(dataBean.getBanner_list().get(index).getPath());
            }
            if (listType == 2) {
                eventMiniProgramBean.setAppId(dataBean.getWork_list().get(index).getAppid());
                eventMiniProgramBean.setPath(dataBean.getWork_list().get(index).getPath());
            }
            if (listType == 3) {
                eventMiniProgramBean.setAppId(dataBean.getElect_list().get(index).getAppid());
                eventMiniProgramBean.setPath(dataBean.getElect_list().get(index).getPath());
            }
            eventBusPayAndShareBean.setEventMiniProgramBean(eventMiniProgramBean);
            EventBus.getDefault().post(eventBusPayAndShareBean);
        } else if (banner_type == 5) {
            //图片页点击事件
            intent.setClass(getActivity(), SaveMoneySkipImageActivity.class);
            if (listType == 1) {
                intent.putExtra("title", dataBean.getBanner_list().get(index).getBanner_title());
                intent.putExtra("url", dataBean.getBanner_list().get(index).getBanner_url());
            }
            if (listType == 2) {
                intent.putExtra("title", dataBean.getWork_list().get(index).getBanner_title());
                intent.putExtra("url", dataBean.getWork_list().get(index).getBanner_url());
            }
            if (listType == 3) {
                intent.putExtra("title", dataBean.getElect_list().get(index).getBanner_title());
                intent.putExtra("url", dataBean.getElect_list().get(index).getBanner_url());
            }
            startActivity(intent);
        } else if (banner_type == 6) {
            //跳转找券页
            startActivity(new Intent(getActivity(), SaveMoneyFindCouponActivity.class));
        } else if (banner_type == 7){
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                intent.setClass(getActivity(), ApsmProfitDetailActivity.class);
                intent.putExtra("select_i", 1);
                startActivity(intent);
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
            }
        } else if (banner_type == 8){
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                intent.setClass(getActivity(), ApsmProfitDetailActivity.class);
                intent.putExtra("select_i", 0);
                startActivity(intent);
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
            }
        } else if (banner_type == 9){
            intent.setClass(getActivity(), SmForMembershipPrivilegesActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if (banner_type == 10){
            intent.setClass(getActivity(), SmForMembershipPrivilegesActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        } else if (banner_type == 11){
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                intent.setClass(getActivity(), SmMemberCenterActivity.class);
                startActivity(intent);
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
            }
        } else if (banner_type == 12){
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
                eventBusPayAndShareBean.setType(20);
                eventBusPayAndShareBean.setmContext(getActivity());
                EventBus.getDefault().post(eventBusPayAndShareBean);
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
            }
        } else if (banner_type == 13){
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                intent.setClass(getActivity(), SmMyFansActivity.class);
                startActivity(intent);
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
            }
        } else if (banner_type == 14){
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                intent.setClass(getActivity(), SmInviteFansActivity.class);
                startActivity(intent);
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
            }
        } else if (banner_type == 16) {
            //跳转活动
            intent.setClass(getActivity(), SaveMoneyOperationActivity.class);
            if (listType == 1) {
                intent.putExtra("actId", dataBean.getBanner_list().get(index).getAct_id());
            }
            if (listType == 2) {
                intent.putExtra("actId", dataBean.getWork_list().get(index).getAct_id());
            }
            if (listType == 3) {
                intent.putExtra("actId", dataBean.getElect_list().get(index).getAct_id());
            }
            startActivity(intent);

        } else if (banner_type == 17) {
            //跳转到商城
            intent.setClass(getActivity(), SaveMoneyShopMallActivity.class);
            if (listType == 1) {
                intent.putExtra("work_type", dataBean.getBanner_list().get(index).getWork_type());
            }
            if (listType == 2) {
                intent.putExtra("work_type", dataBean.getWork_list().get(index).getWork_type());
            }
            if (listType == 3) {
                intent.putExtra("work_type", dataBean.getElect_list().get(index).getWork_type());
            }
            startActivity(intent);
        }
    }

    /**
     * 根据商品平台跳转购买
     *
     * @param mobel
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble mobel, int i) {

        if (TextUtils.equals(goodsListAdapter.getData().get(i).getGoods_type(), "1") || TextUtils.equals(goodsListAdapter.getData().get(i).getGoods_type(), "2")) {
            jumpLodingActivity(mobel, "", i);
        } else if (TextUtils.equals(goodsListAdapter.getData().get(i).getGoods_type(), "3")) {
            //淘宝商品
            if (TextUtils.equals(mobel.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mobel.getData().getTb_login_url(), "taobao", goodsListAdapter.getData().get(i).getGoods_id(), goodsListAdapter.getData().get(i).getGoods_type());
            } else {
                jumpLodingActivity(mobel, "taobao", i);
            }
        } else if (TextUtils.equals(goodsListAdapter.getData().get(i).getGoods_type(), "4")) {
            //天猫商品
            if (TextUtils.equals(mobel.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mobel.getData().getTb_login_url(), "tmall", goodsListAdapter.getData().get(i).getGoods_id(), goodsListAdapter.getData().get(i).getGoods_type());
            } else {
                jumpLodingActivity(mobel, "tmall", i);
            }
        }
    }

    //跳转LodingActivity
    private void jumpLodingActivity(ApsmGoodsListJumpMoble mobel, String isTypeTmallTaobao, int i) {
        Intent intent = new Intent(getActivity(), ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", mobel.getData().getMobile_short_url());
        intent.putExtra("goods_type", goodsListAdapter.getData().get(i).getGoods_type());
        intent.putExtra("type_name", goodsListAdapter.getData().get(i).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", goodsListAdapter.getData().get(i).getWork_detail().getWork_img());
        intent.putExtra("save_price", goodsListAdapter.getData().get(i).getCoupon_discount());

        //淘宝或天猫标记，其他平台为空
        intent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        startActivity(intent);
    }

    /**
     * http接口：get_goods_detail获取商品详情
     */
    public void getGoodsDetailsHttp(String goods_type, String goods_id) {
        mDialog.show();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, getActivity());
        publicFastStoreSuperParams.setOneParams("goods_type", goods_type);
        publicFastStoreSuperParams.setTwoParams("goods_id", goods_id);
        publicFastStoreSuperParams.setThreeParams("inv_user_id", "0");
        publicFastStoreSuperParams.post();
    }

    /**
     * http接口：goods_jump_detail商品跳转信息获取
     *
     * @param goods_id
     * @param goods_type
     */
    public void GetListGoodsJumpHttp(String goods_id, String goods_type) {
        mDialog.show();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, getActivity());
        publicFastStoreSuperParams.setOneParams("goods_id", goods_id);
        publicFastStoreSuperParams.setTwoParams("goods_type", goods_type);
        publicFastStoreSuperParams.post();
    }

    /**
     * http接口：get_activity_share_info获取商品分享信息
     *
     * @param goods_id
     */
    public void GetListShareHttp(String goods_id) {
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, getActivity());
        publicFastStoreSuperParams.setOneParams("goods_id", goods_id);
        publicFastStoreSuperParams.post();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so change notices stop reaching this fragment
        // after it is destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int type) {
        if (BaseChangeCode.HOMEREFRESH_FOUR == type) {
            if (mDialog != null) {
                mDialog.show();
            }
            mPage = 1;
            getGoodsList();
        }
    }

    @Override
    public void notifyDataSetChanged(int type, List<Map<String, String>> params) {

    }
}

/*
 * Runs the shopping home screen: a header with an auto-playing image carousel, a paged grid of
 * icons with dot indicators, a horizontal category strip and a credit card panel, above a goods
 * list that loads page by page. onResume and pull-to-refresh request the banner data, and only its
 * response fills the header, selects the first category and then asks for goods page mPage, so
 * categories and filters exist before any goods arrive. Taps on the carousel, the icons and the
 * goods rows end in clickBanner, or in detail, jump and share requests whose replies come back
 * through handleResult. The fields bannerBean, currentPage, mPage, type, sort_id, act_id and
 * position are shared between each request and its later response. A category bar is moved by hand
 * between the scrolling header and a fixed parent, based on an accumulated scroll offset.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quavanor.bcmallchannel.BCMallSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.gasstation.ui.activity.GasStationHomeActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpActivity;
import com.prirolix.sousoustore.fragment.prepaidrefill.activity.PrepaiDrefillHomeActivity;
import com.prirolix.sousoustore.fragment.souapsmfragment.SaveMoneyDiDiActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome.NewApsmElemeHomeActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmBigDiscountActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmFreeShopActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmHighCommsionActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRealTimeSaleActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRushBuyActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmWithdrawDepositActivity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.EventMiniProgramBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyFindCouponActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.LifePayCostHomeActivity;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmForMembershipPrivilegesActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmIncreaseCreditLimitActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeBannerModel;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.selected.presenter.GlideImageLoader;
import com.norraren.allpeoplesavemoney.selected.presenter.RoundAngleImageView;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyCtripActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyOperationActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyShopMallActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneySkipImageActivity;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.ApsmMyGridViewAdapter;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.ApsmMyViewPagerAdapter;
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
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.EncryptUtil;
import com.norraren.httpmodule.utils.JingXiaoXiDES3;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  省钱购物模块的首页
 */

public class SaveMoneySelectedActivity extends BaseNewSuperActivity implements OnBannerListener, SaveMoneyHomeGoodsTypeAdapter.GoodsTypeListener, PullLoadMoreRecyclerView.PullLoadMoreListener, SaveMoneyHomeShopAdapter.shopMallClick, BaseChangeListener {
    private BaseBanner apsm_home_banner;
    private RecyclerView  apsm_home_goods_type_list;
    private SaveMoneyHomeShopAdapter shopAdapter;
    private LinearLayoutManager  linearLayoutManager;
    /**
     * inside_fixed_bar_parent (inside the header) and shop_mall_ll_fixed_parent (outside the list)
     * are the two places rl_inside_fixed is moved between to make it stick; the operate and center
     * blocks are hidden in initView.
     */
    private LinearLayout apsm_home_operate_ll, apsm_shop_mall_center_rl, inside_fixed_bar_parent, shop_mall_ll_fixed_parent;
    private View headerView;
    private RelativeLayout save_money_title,rl_inside_fixed ,fragment_apsm_selected_search_rl;
    private RelativeLayout  save_money_back_rl;
    private PullLoadMoreRecyclerView  apsm_shop_mall_rv;
    private SaveMoneyHomeGoodsTypeAdapter  goodsTypeAdapter;
    private SaveMoneyHomeGoodsListAdapter  goodsListAdapter;
    private TextView  save_money_title_txt;
    /**
     * Image addresses for the carousel, cleared and rebuilt from every banner response.
     */
    private List<String>  bannerList = new ArrayList<>();
    /**
     * Goods rows collected across pages; emptied when a page 1 response arrives and handed to
     * goodsListAdapter, so row taps index into it.
     */
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean>  goods_list = new ArrayList<>();
    private OrderConfirmGridView  apsm_home_shop_join_gv;
    private ImageView  apsm_shop_mall_scroll_top;
    /**
     * 1-based page number sent with the goods request; load-more raises it, a failed goods request
     * lowers it again, and resume, refresh, category change and the refresh broadcast set it back
     * to 1.
     */
    private  int  mPage = 1;
    /**
     * Row index saved on a goods tap so getQuanBuy can find the same row when the jump-detail
     * response comes back later.
     */
    private  int  position = 0;//当前选择那一个商品
    /**
     * Sum of every dy reported by the list's scroll listener, used as the distance scrolled from
     * the top; set to 0 by the handler and the scroll-to-top button.
     */
    private  int scrollY = 0;
    /**
     * While true, the touch listener on the list consumes every touch so the list cannot be
     * dragged.
     */
    private  boolean mIsRefreshing = false;
    private TextView  apsm_new_home_type_page_cz_left_hint_tv, apsm_new_home_type_page_cz_price_tv, apsm_new_home_type_page_cz_right_tv;
    private ImageView  apsm_new_home_type_page_cz_imageview_bg;
    private RecyclerView mRecyclerView;
    RoundAngleImageView apsm_home_operate_one, apsm_home_operate_two;
    /**
     * type and sort_id are the current category filter sent with each goods request; act_id holds
     * the activity id of the last tapped entry with action 22, for the jump-detail reply.
     */
    private String  type = "", sort_id = "", act_id = "";
    /**
     * Last parsed banner response; null until the first one arrives, and every carousel, icon or
     * category tap reads from it.
     */
    private SaveMoneyHomeBannerModel  bannerBean;
    private ViewPager viewPager;   //对应的viewPager
    private List<View> viewPagerList;//viewPager对应的list
    private ViewGroup points;//小圆点
    private ImageView[] ivPoints;  //小圆点图片的集合
    /**
     * Index of the icon page shown, also used as the index of the icon group when an icon is
     * tapped.
     */
    private int currentPage; //当前页
    private int totalPage; //总页数
    /**
     * Icons per grid page, matching the size every icon group is padded up to.
     */
    private int  mPageSize = 10;//每页显示的最大的数量
    /**
     * All icon entries of all groups in one flat list, each group padded to at least mPageSize
     * entries, shared by every grid page's adapter.
     */
    private List<SaveMoneyHomeBannerModel.DataBean.IconListBean.WorkListBean> listDatas = new ArrayList<SaveMoneyHomeBannerModel.DataBean.IconListBean.WorkListBean>();
    /**
     * Goods details kept from the details response until the share-info response needs them for
     * the popup.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;//分享弹窗
    /**
     * Handles only message 1, posted 100 ms after each goods page is shown, to re-check the sticky
     * bar once the list has been laid out.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // 列表已回到顶部时，重置滚动距离并恢复吸顶栏
            if (msg.what == 1 && !mRecyclerView.canScrollVertically(-1)) {
                scrollY = 0;
                // With scrollY at 0, the bar only moves to the fixed parent if the header parent's
                // top is negative; otherwise it is put back into the header.
                if (scrollY > (inside_fixed_bar_parent.getTop())) {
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
                // Same rule as in the scroll listener: the scroll-to-top button shows only beyond
                // 1800 px past the bar's top, so with scrollY at 0 it is hidden in nearly every
                // case.
                if (scrollY > (inside_fixed_bar_parent.getTop() + 1800)) {
                    apsm_shop_mall_scroll_top.setVisibility(View.VISIBLE);
                } else {
                    apsm_shop_mall_scroll_top.setVisibility(View.GONE);
                }
            }
        }
    };
    @Override
    protected int setLayoutResouceId() {
        // From API 23, lets the layout reach under a transparent status bar before the layout id
        // is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            //透明状态栏，布局延伸到状态栏下
            final View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(SaveMoneySelectedActivity.this, true);
        }
        // The layout id is returned after the window flags are set, so they apply when the base
        // class inflates it.
        return R.layout.activity_apsm_new_home_shop_mall;
    }

    @Override
    protected void initView() {
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(SaveMoneySelectedActivity.this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        // Registers for change broadcasts; onDestroy unregisters, and notifyDataSetChanged
        // receives them.
        BaseChangeListenerManager.getInstance().registerListener(this);
        save_money_title = (RelativeLayout) $(R.id.apsm_selected_title);
        save_money_back_rl = (RelativeLayout) $(R.id.save_money_back_rl);
        save_money_title_txt = (TextView) $(R.id.save_money_title_txt);
        apsm_shop_mall_rv = (PullLoadMoreRecyclerView) $(R.id.apsm_shop_mall_rv);
        shop_mall_ll_fixed_parent = (LinearLayout) $(R.id.shop_mall_ll_fixed_parent);
        apsm_shop_mall_scroll_top = (ImageView) $(R.id.apsm_shop_mall_scroll_top);
        // The header is inflated with no parent and later added to the goods adapter as its header
        // view, so its children are found through headerView rather than $.
        headerView = LayoutInflater.from(this).inflate(R.layout.apsm_shop_new_home_header, null);
        fragment_apsm_selected_search_rl = headerView.findViewById(R.id.fragment_apsm_selected_search_rl);
        rl_inside_fixed = headerView.findViewById(R.id.rl_inside_fixed);
        apsm_home_banner = headerView.findViewById(R.id.apsm_home_banner);
        apsm_home_shop_join_gv = headerView.findViewById(R.id.apsm_home_shop_join_gv);
        apsm_home_operate_ll = headerView.findViewById(R.id.apsm_home_operate_ll);
        apsm_shop_mall_center_rl = headerView.findViewById(R.id.apsm_shop_mall_center_rl);
        inside_fixed_bar_parent = headerView.findViewById(R.id.inside_fixed_bar_parent);
        apsm_home_goods_type_list = headerView.findViewById(R.id.apsm_home_goods_type_list);
        apsm_home_operate_one = headerView.findViewById(R.id.apsm_home_operate_one);
        apsm_home_operate_two = headerView.findViewById(R.id.apsm_home_operate_two);
        apsm_new_home_type_page_cz_left_hint_tv = headerView.findViewById(R.id.apsm_new_home_type_page_cz_left_hint_tv);
        apsm_new_home_type_page_cz_price_tv = headerView.findViewById(R.id.apsm_new_home_type_page_cz_price_tv);
        apsm_new_home_type_page_cz_right_tv = headerView.findViewById(R.id.apsm_new_home_type_page_cz_right_tv);
        apsm_new_home_type_page_cz_imageview_bg = headerView.findViewById(R.id.apsm_new_home_type_page_cz_imageview_bg);
        viewPager = headerView.findViewById(R.id.apsm_newHome_type_page_vp);
        points = headerView.findViewById(R.id.apsm_newHome_type_page_points);


        // The category strip scrolls sideways; clickSelect uses this manager to centre the tapped
        // category.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation( LinearLayoutManager.HORIZONTAL);
        apsm_home_goods_type_list.setLayoutManager(linearLayoutManager);
        apsm_home_shop_join_gv.setVisibility(View.VISIBLE);
        apsm_home_operate_ll.setVisibility(View.GONE);
        apsm_shop_mall_center_rl.setVisibility(View.GONE);
        setBarPadding(save_money_title, this);
        save_money_title_txt.setText("省钱购物");
        // The inner RecyclerView is kept for the scroll and touch listeners, the scroll-to-top
        // jump and the handler's top check.
        mRecyclerView = apsm_shop_mall_rv.getRecyclerView();
    }

    /**
     * Must run after initView, since it attaches headerView and sets adapters on views found
     * there.
     */
    @Override
    protected void initData() {
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(this);
        goodsTypeAdapter = new SaveMoneyHomeGoodsTypeAdapter(this);
        goodsTypeAdapter.setListener(SaveMoneySelectedActivity.this);
        apsm_home_goods_type_list.setAdapter(goodsTypeAdapter);
        goodsListAdapter = new SaveMoneyHomeGoodsListAdapter(this);
        // Attaching the header to the goods adapter makes the banner, icons and category bar
        // scroll as the list's first item, which is why scrollY can be compared with the bar's
        // position in the header.
        goodsListAdapter.addHeaderView(headerView);
        apsm_shop_mall_rv.setAdapter(goodsListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1, by way of the banner request, which chains the
        // goods request.
        mPage = 1;
        getHomeBanner();//获取首页Banner数据
    }

    /**
     * 获取 省钱购物 首页Banner数据
     */
    private void getHomeBanner() {
        // Takes no parameters; the reply is handled under APSM_HOME_BANNER in handleResult, which
        // then calls getGoodsList.
        new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Banner/get_group_home", this, RequestCode.APSM_HOME_BANNER, this).post();
    }

    /**
     * 获取 省钱购物 首页商品列表数据
     */
    private void getGoodsList() {
        // Sends the current type, sort_id and mPage; the reply is handled under
        // APSM_GET_HOME_GOODS_LIST, where page 1 replaces the rows and later pages append.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/get_goods_list", this, RequestCode.APSM_GET_HOME_GOODS_LIST, this);
        params.setOneParams("type", type);
        params.setTwoParams("sort_id", sort_id);
        params.setThreeParams("page", "" + mPage);
        params.post();
    }


    /**
     * Relies on initView and initData having run, because it uses mRecyclerView, headerView's
     * views and goodsListAdapter.
     */
    @Override
    protected void initListener() {
        save_money_back_rl.setOnClickListener(this);
        /**
         * 返回顶部
         */
        apsm_shop_mall_scroll_top.setOnClickListener(this);
        fragment_apsm_selected_search_rl.setOnClickListener(this);
        apsm_shop_mall_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the header included, gets a 20 px gap below it.
                outRect.set(0, 0, 0, 20);
            }
        });
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Shows the refresh indicator from the start; setPullLoadMoreCompleted in the reply
        // handlers clears it.
        apsm_shop_mall_rv.setRefreshing(true);
        //修改文案
        apsm_shop_mall_rv.setFooterViewText("加载中");
        apsm_shop_mall_rv.setLinearLayout();
        apsm_shop_mall_rv.setOnPullLoadMoreListener(this);
        // Returning true consumes the event, so the list ignores touches while mIsRefreshing is
        // set.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }

            }
        });
            // Makes the category bar stick: once scrollY passes the top of its parent in the
            // header, the bar is moved to the fixed parent above the list, and moved back when
            // scrolling returns above it. For example, with the parent's top at 600, the bar
            // sticks after 601 px of scroll and returns at 600 or less.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrollY = scrollY + dy;
                    if (scrollY > (inside_fixed_bar_parent.getTop())) {
                        // The parent checks matter because addView throws IllegalStateException
                        // for a view that already has a parent, and each scroll step would
                        // otherwise move it again.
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
                    // The scroll-to-top button shows only well below the bar, e.g. with the bar's
                    // top at 600 it appears after 2401 px of scroll.
                    if (scrollY > (inside_fixed_bar_parent.getTop() + 1800)) {
                        apsm_shop_mall_scroll_top.setVisibility(View.VISIBLE);
                    } else {
                        apsm_shop_mall_scroll_top.setVisibility(View.GONE);
                    }
                }
            });

        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击商品进行跳转
                if (view.getId() == R.id.apsm_home_goods_list_select_main_click) {
                    // Saved for getQuanBuy, which runs when the jump-detail response arrives.
                    SaveMoneySelectedActivity.this.position=position;
                    if(TextUtils.equals(goods_list.get(position).getQuota_status(),"1")){
                        GetListGoodsJumpHttp(goods_list.get(position).getGoods_id(), goods_list.get(position).getGoods_type());
                    }else {
                        Intent mIntent = new Intent(SaveMoneySelectedActivity.this, SmNotSufficientFundsActivity.class);
                        mIntent.putExtra("smLimit",goods_list.get(position).getCoupon_discount());
                        startActivity(mIntent);
                    }

                } else if (view.getId() == R.id.apsm_home_goods_tobuy_btn) {
                    // The buy button needs a user token; with one it fetches the goods details,
                    // which leads to the share popup, and without one it sends the SEVEN change
                    // code instead.
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        getGoodsDetailsHttp(goods_list.get(position).getWork_detail().getWork_type(), goods_list.get(position).getGoods_id());
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_money_back_rl) {
            finish();
        } else if (v.getId() == R.id.apsm_shop_mall_scroll_top) {
            // After jumping to the top, scrollY is set to match, and the bar is put back into the
            // header so the fixed copy and the button are hidden at once.
            mRecyclerView.scrollToPosition(0);
            scrollY = 0;
            if (rl_inside_fixed.getParent() != inside_fixed_bar_parent) {
                shop_mall_ll_fixed_parent.removeView(rl_inside_fixed);
                inside_fixed_bar_parent.addView(rl_inside_fixed);
            }
            shop_mall_ll_fixed_parent.setVisibility(View.GONE);
            apsm_shop_mall_scroll_top.setVisibility(View.GONE);
        } else if (v.getId() == R.id.fragment_apsm_selected_search_rl) {
            // The search row in the header opens the coupon search screen.
            startActivity(new Intent(this, SaveMoneyFindCouponActivity.class));
        }
    }


    @Override
    public void handleResult(String result, RequestCode code) {
        // Every response, whatever its code, first closes the loading dialog.
        if (mDialog.isShowing())
            mDialog.dismiss();
        if (code.equals(RequestCode.APSM_HOME_BANNER)) {
            // Rebuilds the whole header; a response without data or banner_list throws here,
            // before the goods request is sent.
            bannerBean = new Gson().fromJson(result, SaveMoneyHomeBannerModel.class);
            bannerList.clear();
            for (int i = 0; i < bannerBean.getData().getBanner_list().size(); i++) {
                bannerList.add(bannerBean.getData().getBanner_list().get(i).getBanner_img());
            }
            // The carousel turns every 3000 ms and reports taps to OnBannerClick with the tapped
            // image's index.
            apsm_home_banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).setDelayTime(3000).start();
            // Back to the first icon page, since the pager is rebuilt below.
            currentPage = 0;
            listDatas.clear();
            // With no icon groups the old pager and dots are left as they were.
            if (bannerBean.getData().getIcon_list().size() > 0) {
                points.removeAllViews();
                //小图标，每组补足10个
                for (int j = 0; j < bannerBean.getData().getIcon_list().size(); j++) {
                    // Pads each group with empty entries up to 10 and changes bannerBean's own
                    // lists, so later lookups see the padded lists. For example, groups of 7 and
                    // 12 become 10 and 12, listDatas holds 22 entries and totalPage is 3.
                    while (bannerBean.getData().getIcon_list().get(j).getWork_list().size() < 10) {
                        bannerBean.getData().getIcon_list().get(j).getWork_list().add(new SaveMoneyHomeBannerModel.DataBean.IconListBean.WorkListBean());
                    }
                    listDatas.addAll(bannerBean.getData().getIcon_list().get(j).getWork_list());
                    bannerBean.getData().getIcon_list().get(j).setIs_select(false);
                }
                // The first group is marked selected after every flag was cleared in the loop.
                bannerBean.getData().getIcon_list().get(0).setIs_select(true);

                LayoutInflater inflater = LayoutInflater.from(this);
                //计算一共有几页
                totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
                //  每个页面都是gridView
                viewPagerList = new ArrayList<>();
                for (int i = 0; i < totalPage; i++) {
                    //每个页面都是inflate出一个新实例
                    GridView gridView = (GridView) inflater.inflate(R.layout.apsm_home_new_gridview_layout, viewPager, false);
                    // Every page's adapter gets the full flat list plus its page index and page
                    // size, so each grid picks out its own slice.
                    gridView.setAdapter(new ApsmMyGridViewAdapter(this, listDatas, i, mPageSize));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            int pos = position + currentPage * mPageSize;
                            // The tap is looked up in the group at currentPage, using the index
                            // within the grid page; page and group line up while every group has
                            // at most 10 entries. A banner_type that is not a number makes
                            // parseInt throw.
                            clickBanner(Integer.parseInt(bannerBean.getData().getIcon_list().get(currentPage).getWork_list().get(position).getBanner_type()), position, 2);
                        }
                    });
                    //将布局加入到viewPagerList
                    viewPagerList.add(gridView);

                }
                // 设置viewPager的适配器
                viewPager.setAdapter(new ApsmMyViewPagerAdapter(viewPagerList));
                // 小圆点  先判断 小圆点的数量
                ivPoints = new ImageView[totalPage];
                for (int i = 0; i < ivPoints.length; i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                    if (i == 0) {
                        imageView.setBackgroundResource(R.drawable.icon_point);
                    } else {
                        imageView.setBackgroundResource(R.drawable.icon_point_pre);
                    }
                    ivPoints[i] = imageView;
                    //设置Point 加入到Points中
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    params.leftMargin = 10;
                    params.rightMargin = 10;
                    points.addView(imageView, params);
                }
                // 设置viewPager的 滑动切换事件
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        //遍历数组设置哪个点被选中
                        for (int j = 0; j < ivPoints.length; j++) {
                            if (j == i) {
                                ivPoints[j].setBackgroundResource(R.drawable.icon_point);
                            } else {
                                ivPoints[j].setBackgroundResource(R.drawable.icon_point_pre);
                            }
                        }
                        currentPage = i;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            }
            // On a page 1 load the category strip returns to its start, matching the first
            // category being selected below.
            if (mPage == 1) {
                apsm_home_goods_type_list.scrollToPosition(0);
            }
            // Each banner load resets the filter to the first category, so a refresh drops an
            // earlier category choice.
            if (bannerBean.getData().getSort_list().size() > 0) {
                SaveMoneyHomeBannerModel.DataBean.SortListBean  bean = bannerBean.getData().getSort_list().get(0);
                bannerBean.getData().getSort_list().get(0).setIs_select(true);
                //设置商品的分类
                goodsTypeAdapter.setNewData(bannerBean.getData().getSort_list());
                type = bean.getSort_type();
                sort_id = bean.getSort_id();
            }
            // Fills the credit card panel; its image opens the credit limit screen only when
            // is_click is "1".
            apsm_new_home_type_page_cz_left_hint_tv.setText(bannerBean.getData().getSave_money_info().getCard_text_1());
            apsm_new_home_type_page_cz_price_tv.setText(bannerBean.getData().getSave_money_info().getCard_text_2());
            apsm_new_home_type_page_cz_right_tv.setText(bannerBean.getData().getSave_money_info().getCard_text_3());
            imageLoader.displayImage(bannerBean.getData().getSave_money_info().getImg_url(), apsm_new_home_type_page_cz_imageview_bg, options);
            if (TextUtils.equals("1", bannerBean.getData().getSave_money_info().getIs_click())) {
                apsm_new_home_type_page_cz_imageview_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SaveMoneySelectedActivity.this, SmIncreaseCreditLimitActivity.class));
                    }
                });
            }
            //请求数据
            getGoodsList();
        } else if (code.equals(RequestCode.APSM_GET_HOME_GOODS_LIST)) {
            // A page 1 reply replaces the rows, any later page is appended.
            if (mPage == 1) {
                goods_list.clear();
            }
            SaveMoneyHomeGoodsListBean  bean = new Gson().fromJson(result, SaveMoneyHomeGoodsListBean.class);
            goods_list.addAll(bean.getData().getGoods_list());
            goodsListAdapter.setNewData(goods_list);
            // Ends the pull or load-more indicator on success, just as handleFailure does on
            // failure.
            apsm_shop_mall_rv.setPullLoadMoreCompleted();
            // Re-checks the sticky bar and scroll offset after 100 ms, once the new rows are laid
            // out, since a short list may leave the list at its top.
            handler.sendEmptyMessageDelayed(1, 100);
        } else if (RequestCode.APSM_GOODS_DETAILS.equals(code)) {
            // Only the first entry of the details data is used; an empty list throws here.
            mApsmGoodsDetailsMobelData = new Gson().fromJson(result, ApsmGoodsDetailsMobel.class).getData().get(0);
            Spanned spanned;
            // With has_coupon "1", the text adds a line with the card discount; otherwise it holds
            // the name, type price, discounted price and order link.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                spanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name()+
                        "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name()+"：<strong>¥"+
                        mApsmGoodsDetailsMobelData.getGoods_price()+"<br> </strong>" +
                        "乐享商城抵现价：<strong>¥" +
                        mApsmGoodsDetailsMobelData.getCoupon_after_price()+"<br> </strong>" +
                        Html.fromHtml("<font color= '#ffffff'>" + "购物卡抵现：￥" + "</font>" + "<font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>") + "<br>" +
                        "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() +
                        "<br>");
            } else {
                spanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name()+
                        "<br>" +  mApsmGoodsDetailsMobelData.getGoods_type_name()+"：<strong>¥" +
                               mApsmGoodsDetailsMobelData.getGoods_price()+"<br> </strong>" +
                        "乐享商城抵现价：<strong>¥" +  mApsmGoodsDetailsMobelData.getCoupon_after_price()+"<br> </strong>" +
                        "下单链接：" +
                        mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() +
                         "<br>");
            }
           // toString keeps only the text of the parsed HTML, so the copy text holds no styling.
           String copyText =spanned.toString();
            mApsmGoodsDetailsMobelData.setCopytext(copyText);
            // The share request key is goods_type and goods_id joined by a colon, e.g. type "3"
            // and id "123" give "3:123".
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type()+":"+mApsmGoodsDetailsMobelData.getGoods_id());
        }else  if(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(code)){
            ApsmShareInfoMobel mApsmShareInfoMobel=  new Gson().fromJson(result, ApsmShareInfoMobel.class);
            // Gives the popup the share info and the details kept from the previous response, then
            // builds it; "2" is the mode passed for list sharing.
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel);
            mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }else if(RequestCode.GET_GOODSJUMPDETAIL.equals(code)){//获取跳转链接
            // Uses the row index saved when the row was tapped, since the response carries no row.
            getQuanBuy(new Gson().fromJson(result, ApsmGoodsListJumpMoble.class),position);
        }else if(code.equals(RequestCode.APSM_BANNER_WORK_JUMP_DETAIL)){
            try {
                // work_type picks the route: "2" starts its SDK before jumping, "3" and "4" go
                // through TaoBaoTmallDispost with the act_id saved in clickBanner, and "1", "7"
                // and any other value use the same jumppinduoduosdk call.
                JSONObject jObject = new JSONObject(result).optJSONObject("data");
                String  tb_login_status = jObject.optString("tb_login_status");
                String  work_type = jObject.optString("work_type");
                String  jump_url = jObject.optString("jump_url");
                if(TextUtils.equals(work_type,"1")){
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);
                }else    if (TextUtils.equals(work_type,"2")) {
                    mSetBuyGoodsSdkAPI.initjingdongsdk();
                    mSetBuyGoodsSdkAPI.jumpjingdongsdk(jump_url);
                }else    if (TextUtils.equals(work_type,"3")) {
                    TaoBaoTmallDispost(jump_url,"taobao",act_id,tb_login_status);
                }else    if (TextUtils.equals(work_type,"4")) {
                    TaoBaoTmallDispost(jump_url,"tmall",act_id,tb_login_status);
                }else   if (TextUtils.equals(work_type,"7")){//拼多多
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);
                }else{//拼多多
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * With tb_login_status "1" the SDK's login flow runs and gets act_id; any other status jumps
     * straight to the link.
     */
    private void  TaoBaoTmallDispost(String jump_url,String work_type,String act_id,String tb_login_status){
        if(TextUtils.equals(tb_login_status,"1")){
            mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(jump_url,work_type, act_id);
        }else {
            mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(jump_url,work_type);
        }
    }
    @Override
    public void handleFailure(String result, RequestCode code) {
        if (mDialog.isShowing())
            mDialog.dismiss();
        apsm_shop_mall_rv.setPullLoadMoreCompleted();
        if (code.equals(RequestCode.APSM_GET_HOME_GOODS_LIST) && mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void onRVRefresh() {
        mPage = 1;
        getHomeBanner();
    }

    @Override
    public void onRVLoadMore() {
        mPage++;
        getGoodsList();
    }


    /**
     * 省钱购物banner跳转
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // The tapped banner's banner_type picks the action in clickBanner, with source 1 for the
        // carousel.
        clickBanner(Integer.parseInt(bannerBean.getData().getBanner_list().get(position).getBanner_type()), position, 1);
    }

    /**
     * 省钱购物mall 点击
     *
     * @param position
     */
    @Override
    public void clickMall(int position) {
        // Looks up the entry in the group shown on the current icon page, with source 2 for the
        // icon grid.
        clickBanner(Integer.parseInt(bannerBean.getData().getIcon_list().get(currentPage).getWork_list().get(position).getBanner_type()), position, 2);
    }

    /**
     * 点击商品类型触发
     *
     * @param position
     */
    @Override
    public void clickSelect(View itemView, int position) {
        // Centres the tapped category: the offset is half of the screen width minus the item
        // width, e.g. (1080 - 200) / 2 = 440 px from the left.
        linearLayoutManager.scrollToPositionWithOffset(position, (DensityUtil.getScreenWidth(SaveMoneySelectedActivity.this) - itemView.getWidth()) / 2);
        // Exactly one category keeps its selected flag, then the strip redraws.
        for (int i = 0; i < bannerBean.getData().getSort_list().size(); i++) {
            bannerBean.getData().getSort_list().get(i).setIs_select(false);
        }
        bannerBean.getData().getSort_list().get(position).setIs_select(true);
        goodsTypeAdapter.notifyDataSetChanged();
        type = bannerBean.getData().getSort_list().get(position).getSort_type();
        sort_id = bannerBean.getData().getSort_list().get(position).getSort_id();
        // A new category starts from page 1 with the loading dialog shown; handleResult closes it.
        mPage = 1;
        mDialog.show();
        getGoodsList();
    }

    /**
     * 点击事件
     */
    private void clickBanner(int position, int index, int type) {
        Intent intents = new Intent();
        SaveMoneyHomeBannerModel.DataBean data = bannerBean.getData();
        // Action 1 opens a web page with the entry's url and title; a source other than 1 or 2
        // starts it with no extras.
        if (position == 1) {//网页
            intents.setClass(SaveMoneySelectedActivity.this, BaseWebviewActivity.class);
            if (type == 1) {
                intents.putExtra("url", data.getBanner_list().get(index).getBanner_url());
                intents.putExtra("title", data.getBanner_list().get(index).getBanner_title());
            }
            if (type == 2) {
                intents.putExtra("url", data.getIcon_list().get(currentPage).getWork_list().get(index).getBanner_url());
                intents.putExtra("title", data.getIcon_list().get(currentPage).getWork_list().get(index).getBanner_title());
            }
            startActivity(intents);
        } else if (position == 2) {//商品
            intents.setClass(SaveMoneySelectedActivity.this, SaveMoneyGoodsDetails.class);
            if (type == 1) {
                intents.putExtra("goods_id", data.getBanner_list().get(index).getGoods_id());
                intents.putExtra("goods_type", data.getBanner_list().get(index).getGoods_type());
            } else if (type == 2) {
                intents.putExtra("goods_id", data.getIcon_list().get(currentPage).getWork_list().get(index).getGoods_id());
                intents.putExtra("goods_type", data.getIcon_list().get(currentPage).getWork_list().get(index).getGoods_type());
            }
            startActivity(intents);
        } else if (position == 4) {//跳转小程序
            EventBusPayAndShareBean mEventBusPayAndShareBean = new EventBusPayAndShareBean();
            EventMiniProgramBean eventMiniProgramBean = new EventMiniProgramBean();
            mEventBusPayAndShareBean.setType(7);
            if (type == 1) {
                eventMiniProgramBean.setAppId  (data.getBanner_list().get(index).getAppid());
                eventMiniProgramBean.setPath  (data.getBanner_list().get(index).getPath());
            } else if (type == 2) {
                eventMiniProgramBean.setAppId(data.getIcon_list().get(currentPage).getWork_list().get(index).getAppid());
                eventMiniProgramBean.setPath (data.getIcon_list().get(currentPage).getWork_list().get(index).getPath());
            }
            mEventBusPayAndShareBean.setEventMiniProgramBean(eventMiniProgramBean);
            EventBus.getDefault().post(mEventBusPayAndShareBean);
        } else if (position == 5) {//H5图片
            intents.setClass(SaveMoneySelectedActivity.this, SaveMoneySkipImageActivity.class);
            if (type == 1) {
                intents.putExtra("title", data.getBanner_list().get(index).getBanner_title());
                intents.putExtra("url", data.getBanner_list().get(index).getBanner_url());
            } else if (type == 2) {
                intents.putExtra("title", data.getIcon_list().get(currentPage).getWork_list().get(index).getBanner_title());
                intents.putExtra("url", data.getIcon_list().get(currentPage).getWork_list().get(index).getBanner_url());
            }
            startActivity(intents);
        } else if (position == 6) {//发现优惠券
            startActivity(new Intent(SaveMoneySelectedActivity.this, SaveMoneyFindCouponActivity.class));
        } else if (position == 7) {//收益明细
            if (infoEntity.getIsLogin()) {
                intents.setClass(SaveMoneySelectedActivity.this, ApsmProfitDetailActivity.class);
                intents.putExtra("select_i", 1);
                startActivity(intents);
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        } else if (position == 8) {//收益明细
            if (infoEntity.getIsLogin()) {
                intents.setClass(SaveMoneySelectedActivity.this, ApsmProfitDetailActivity.class);
                intents.putExtra("select_i", 0);
                startActivity(intents);
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));

            }
        } else if (position == 9) {//会员特权
            // Actions 9 and 10 open the same privileges screen, told apart by type "2" or "3",
            // with no login check.
            intents.setClass(SaveMoneySelectedActivity.this, SmForMembershipPrivilegesActivity.class);
            intents.putExtra("type", "2");
            startActivity(intents);
        } else if (position == 10) {//会员特权
            intents.setClass(SaveMoneySelectedActivity.this, SmForMembershipPrivilegesActivity.class);
            intents.putExtra("type", "3");
            startActivity(intents);
        } else if (position == 11) {//我的会员
            if (infoEntity.getIsLogin()) {
                intents.setClass(SaveMoneySelectedActivity.this, SmNewMemberCenterActivity.class);
                startActivity(intents);
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        } else if (position == 12) {//我的钱包
            if (infoEntity.getIsLogin()) {
                intents.setClass(SaveMoneySelectedActivity.this, SmWithdrawDepositActivity.class);
                startActivity(intents);
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        } else if (position == 13) {//我的粉丝
            if (infoEntity.getIsLogin()) {
                intents.setClass(SaveMoneySelectedActivity.this, SmMyFansActivity.class);
                startActivity(intents);
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        } else if (position == 14) {//邀请好友
            if (infoEntity.getIsLogin()) {
                intents.setClass(SaveMoneySelectedActivity.this, SmInviteFansActivity.class);
                startActivity(intents);
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        } else if (position == 16) {//专场
            intents.setClass(SaveMoneySelectedActivity.this, SaveMoneyOperationActivity.class);
            if (type == 1) {
                intents.putExtra("actId", data.getBanner_list().get(index).getAct_id());
            } else if (type == 2) {
                intents.putExtra("actId", data.getIcon_list().get(currentPage).getWork_list().get(index).getAct_id());
            }
            startActivity(intents);
        } else if (position == 17) {//店铺合辑
            intents.setClass(SaveMoneySelectedActivity.this, SaveMoneyShopMallActivity.class);
            if (type == 1) {
                intents.putExtra("work_type", data.getBanner_list().get(index).getWork_type());
            } else if (type == 2) {
                intents.putExtra("work_type", data.getIcon_list().get(currentPage).getWork_list().get(index).getWork_type());
            }
            startActivity(intents);
        } else if (position == 19) {// 携程
            intents.setClass(SaveMoneySelectedActivity.this, SaveMoneyCtripActivity.class);
            startActivity(intents);
        } else if (position == 20) {// 滴滴
            intents.setClass(SaveMoneySelectedActivity.this, SaveMoneyDiDiActivity.class);
            startActivity(intents);
        } else if (position == 21) {//联系导师
            intents.setClass(SaveMoneySelectedActivity.this, ContactTheInstructorActivity.class);
            if (type == 1) {
                intents.putExtra("type", data.getBanner_list().get(index).getQrcode_show_type());
            } else if (type == 2) {
                intents.putExtra("type", data.getIcon_list().get(currentPage).getWork_list().get(index).getQrcode_show_type());
            }
            startActivity(intents);
        } else if (position == 22) {//拼多多、京东、淘宝、天猫活动
            if (infoEntity.getIsLogin()) {
                if (type == 1) {
                    act_id=data.getBanner_list().get(index).getAct_id();
                    getBannerWorkJumpDetail(data.getBanner_list().get(index).getAct_id());
                } else if (type == 2) {
                    act_id=data.getIcon_list().get(currentPage).getWork_list().get(index).getAct_id();
                    getBannerWorkJumpDetail(data.getIcon_list().get(currentPage).getWork_list().get(index).getAct_id());
                }
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        }else if (position == 23) {//饿了么
            startActivity(new Intent(SaveMoneySelectedActivity.this, NewApsmElemeHomeActivity.class));
        } else if (position == 24) {//加油站
            startActivity(new Intent(SaveMoneySelectedActivity.this, GasStationHomeActivity.class));
        } else if (position == 25) {//预付费
            if (infoEntity.getIsLogin()) {
                startActivity(new Intent(SaveMoneySelectedActivity.this, PrepaiDrefillHomeActivity.class));
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        } else if (position == 26) {//团购抢单
            if (infoEntity.getIsLogin()) {
                intents.setClass(SaveMoneySelectedActivity.this, SmSpellItSnappedUpActivity.class);
                if (type == 1) {
                    intents.putExtra("titleName", data.getBanner_list().get(index).getBanner_title());
                } else if (type == 2) {
                    intents.putExtra("titleName", data.getIcon_list().get(currentPage).getWork_list().get(index).getBanner_title());
                }
                startActivity(intents);
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        } else if (position == 27) {//生活缴费
            if (infoEntity.getIsLogin()) {
                intents.setClass(SaveMoneySelectedActivity.this, LifePayCostHomeActivity.class);
                startActivity(intents);
            } else {
                // Here the login screen also gets login_from "from_water".
                Intent startLogin = new Intent(SaveMoneySelectedActivity.this, LoginActivity.class);
                startLogin.putExtra("login_from", "from_water");
                startActivity(startLogin);
            }
        } else if (position == 28) {//BCMall商城
            if (infoEntity.getIsLogin()) {
                // Needs a login and a non-empty longitude; a logged-in user without a longitude
                // gets no response to the tap at all.
                if (!TextUtils.isEmpty(guideEntity.GetLongitude())) {
                    try {

                        // The user key is phone, app version code, "1", longitude and latitude
                        // joined with "|", DES3-encoded and then BASE64-encoded before the mall
                        // SDK opens; any exception is only logged.
                        UUidIphoneParameter.setJingxiaoxi_base_string(infoEntity.getUserPhone() + "|" + HomeDataUtil.getVersionCode(SaveMoneySelectedActivity.this) + "|" +
                                "1" + "|" + guideEntity.GetLongitude() + "|" + guideEntity.GetLatitude());
                        //传入加密后的用户信息
                        BCMallSDK.getInstance().putExtra(
                                "user_key", EncryptUtil.encryptBASE64(JingXiaoXiDES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string())));
                         BCMallSDK.openMain(SaveMoneySelectedActivity.this);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else {
                startActivity(new Intent(SaveMoneySelectedActivity.this, LoginActivity.class));
            }
        } else if (position == 50) {//实时特卖
            intents.setClass(SaveMoneySelectedActivity.this, ApsmRealTimeSaleActivity.class);
            if (type == 1) {
                intents.putExtra("actId", data.getBanner_list().get(index).getAct_id());
            } else if (type == 2) {
                intents.putExtra("actId", data.getIcon_list().get(currentPage).getWork_list().get(index).getAct_id());
            }
            startActivity(intents);
        } else if (position == 51) {//免单界面
            intents.setClass(this, ApsmFreeShopActivity.class);
            if (type == 1) {
                intents.putExtra("actId", data.getBanner_list().get(index).getAct_id());
            } else if (type == 2) {
                intents.putExtra("actId", data.getIcon_list().get(currentPage).getWork_list().get(index).getAct_id());
            }
            startActivity(intents);
        } else if (position == 52) {//高返利
            intents.setClass(this, ApsmHighCommsionActivity.class);
            if (type == 1) {
                intents.putExtra("actId", data.getBanner_list().get(index).getAct_id());
                intents.putExtra("type", data.getBanner_list().get(index).getWork_type());
            } else if (type == 2) {
                intents.putExtra("actId", data.getIcon_list().get(currentPage).getWork_list().get(index).getAct_id());
                intents.putExtra("type", data.getIcon_list().get(currentPage).getWork_list().get(index).getWork_type());
            }
            startActivity(intents);
        } else if (position == 53) {//火拼
            intents.setClass(this, ApsmRushBuyActivity.class);
            if (type == 1) {
                intents.putExtra("actId", data.getBanner_list().get(index).getAct_id());
            } else if (type == 2) {
                intents.putExtra("actId", data.getIcon_list().get(currentPage).getWork_list().get(index).getAct_id());
            } else if (type == 3) {
                intents.putExtra("actId", data.getIcon_list().get(currentPage).getWork_list().get(index).getAct_id());
            }
            startActivity(intents);
        } else if (position == 54) {//大额优惠
            intents.setClass(this, ApsmBigDiscountActivity.class);
            if (type == 1) {
                intents.putExtra("title", data.getBanner_list().get(index).getBanner_title());
            } else if (type == 2) {
                intents.putExtra("title", data.getIcon_list().get(currentPage).getWork_list().get(index).getBanner_title());
            }
            startActivity(intents);
        } else {
            // Every code with no branch, e.g. 3, 15 or 18, opens the login screen.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * The reply is handled under APSM_BANNER_WORK_JUMP_DETAIL, which uses the act_id field saved
     * before this call.
     */
    public void  getBannerWorkJumpDetail(String act_id){
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Active/banner_work_jump_detail", this, RequestCode.APSM_BANNER_WORK_JUMP_DETAIL, this);
        params.setOneParams("act_id", act_id);
        params.post();
    }
    /**
     * 弹框，跳转四个平台
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble mJumpMoble, int position) {
        if (TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "1") || TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "2")) {//拼多多、京东
            jumpLodingActivity(mJumpMoble, "", position);
        } else if (TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "3")) {//淘宝
            if(TextUtils.equals(mJumpMoble.getData().getTb_login_status(), "1")){
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mJumpMoble.getData().getTb_login_url(), "taobao", goodsListAdapter.getData().get(position).getGoods_id(),goodsListAdapter.getData().get(position).getGoods_type());
            }else{
                jumpLodingActivity(mJumpMoble, "taobao", position);
            }
        } else if (TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "4")) {//天猫
            if(TextUtils.equals(mJumpMoble.getData().getTb_login_status(), "1")){
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mJumpMoble.getData().getTb_login_url(), "tmall",goodsListAdapter.getData().get(position).getGoods_id(),goodsListAdapter.getData().get(position).getGoods_type());
            }else{
                jumpLodingActivity(mJumpMoble, "tmall", position);
            }
        }
    }

     /**
      * The confirm screen gets the short mobile link from the jump response, the row's goods type,
      * work name and image, its coupon_discount as the saving, and the platform string.
      */
     private  void jumpLodingActivity(ApsmGoodsListJumpMoble mJumpMoble,String isTypeTmallTaobao, int position){
         Intent intent = new Intent(this, ApsmBuyShopDialogActivity.class);
         intent.putExtra("url", mJumpMoble.getData().getMobile_short_url());
         intent.putExtra("goods_type", goodsListAdapter.getData().get(position).getGoods_type());
         intent.putExtra("type_name", goodsListAdapter.getData().get(position).getWork_detail().getWork_name());
         intent.putExtra("type_image_url", goodsListAdapter.getData().get(position).getWork_detail().getWork_img());
         intent.putExtra("save_price", goodsListAdapter.getData().get(position).getCoupon_discount());
         intent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
         startActivity(intent);
     }

    /**
     * 商品详情
     */
    public void getGoodsDetailsHttp(String goods_type, String goods_id) {
        // Shows the dialog, which handleResult or handleFailure closes; inv_user_id is always sent
        // as "0" from this screen.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, this);
        params.setOneParams("goods_type", goods_type);
        params.setTwoParams("goods_id", goods_id);
        params.setThreeParams("inv_user_id", "0");
        params.post();
    }

    public void GetListGoodsJumpHttp(String goods_id, String goods_type) {
        // The reply goes to getQuanBuy together with the row index saved before this call.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, this);
        params.setOneParams("goods_id", goods_id);
        params.setTwoParams("goods_type", goods_type);
        params.post();
    }

    /**
     * 列表分享
     */
    public void GetListShareHttp(String goods_id) {
        // goods_id here is the composite type:id key built in handleResult, not a bare goods id.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, this);
        params.setOneParams("goods_id", goods_id);
        params.post();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no change codes reach this activity after it is
        // destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int changeCode) {
        // Only HOMEREFRESH_FOUR is handled: it reloads goods page 1 with the current category,
        // without requesting the banner again.
        if (BaseChangeCode.HOMEREFRESH_FOUR == changeCode) {
            if (mDialog != null) {
                mDialog.show();
            }
            mPage = 1;
            getGoodsList();
        }
    }

    @Override
    public void notifyDataSetChanged(int changeCode, List<Map<String, String>> infos) {

    }
}

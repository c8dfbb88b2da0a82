/*
 * Drives the store-app home screen: a location fix leads to a banner request, the banner response
 * leads to the nearby-store list and the home index data, and the index data fills the icon grid,
 * goods sections, notices and pop-ups. noNetView creates the presenter and starts the Baidu
 * location client; the location listener calls getBannerData, and showHomePagerBanner then asks
 * for nearby stores and index data. A short nearby list can chain into out-of-range store pages
 * through showNearbyStoreList and parseOutStore. The counters page and out_page, the flags
 * load_statu, is_start_out and is_look, and the shared lists link the presenter callbacks to the
 * pull-to-refresh callbacks. initData must run before initListener, because the listeners are
 * attached to adapters that initData creates.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.bcmallchannel.BCMallSDK;
import com.quavanor.bcmallchannel.Disposable;
import com.quavanor.bcmallchannel.FlutterEventListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity;
import com.prirolix.sousoustore.fragment.commission.ui.activity.QuavaNorCommissionHomeActivity;
import com.prirolix.sousoustore.fragment.gasstation.ui.activity.GasStationHomeActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpDetialsActivity;
import com.prirolix.sousoustore.fragment.prepaidrefill.activity.PrepaiDrefillHomeActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.souapsmfragment.SaveMoneyDiDiActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome.NewApsmElemeHomeActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmBigDiscountActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmFreeShopActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmHighCommsionActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRealTimeSaleActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRushBuyActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.INewListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.BaseNewHomeStoreFraqment;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomePagePopupWindowAModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomeSmGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeOutStoreBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeTxpIndexBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.HomPagerRecomInfopresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.NewHomePageFastStorePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ApsmAmoyShopSelectionActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ContactTheInstructorActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomePagePopupWindowActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SaveMoneySelectedActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SelectReceiveAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.adapter.GlideImageLoaderHome;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmWithdrawDepositActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.DialogHomeTopRecomAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.NewHomeBossGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.NewHomeBossGoodsTypeAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.NewHomeIntrestingDialogAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.NewHomeNearStoreListAdapterRv;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.NewHomeOutAdapterRv;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.NewHomePagerRecomInfoAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.NewHomePageFastStoreView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.TextSwitchView;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.HomePagerRecomInfoClickUtils;
import com.prirolix.sousoustore.kjb.variables.HiTools;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.CommonUtil;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.util.WxUtils;
import com.prirolix.sousoustore.view.MyScrollView;
import com.prirolix.sousoustore.view.PullToRefreshLayout;
import com.prirolix.sousoustore.view.PullableScrollView;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.basewebview.BaseWebviewActivity;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.EventMiniProgramBean;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyFindCouponActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.LifePayCostHomeActivity;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmForMembershipPrivilegesActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.utils.HomeSMItemDecoration;
import com.norraren.allpeoplesavemoney.selected.presenter.GlideImageLoader;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyCtripActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyOperationActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyShopMallActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneySkipImageActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.baseutils.banner.BaseBanner;
import com.norraren.baseutils.banner.listener.OnBannerListener;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.EncryptUtil;
import com.norraren.httpmodule.utils.JingXiaoXiDES3;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays several roles at once: it is the view for NewHomePageFastStorePresenterImpl, the
 * pull-to-refresh and scroll listener, the target of app-wide change codes through
 * BaseChangeListener, the listener for both the home banner and the pop-up banner, and the
 * receiver of BCMallSDK Flutter events. Fields such as infoEntity, guideEntity, mModulInfoEntity,
 * mDialog, cToast, latitude and longitude come from BaseNewHomeStoreFraqment and are read and
 * written throughout.
 */
public class NewHomePageFastStoreFragment extends BaseNewHomeStoreFraqment implements NewHomePageFastStoreView, INewListener, PullToRefreshLayout.OnRefreshListener, MyScrollView.OnScrollListener, BaseChangeListener, OnBannerListener, FlutterEventListener {

    /**
     * Address text comes in pairs: the plain title bar and the "_black" bar shown after scrolling.
     * Every address update writes the same text to both, so either bar shows the current place.
     */
    private TextView apsm_store_title_address_tv, apsm_store_title_address_tv_black;
    private RelativeLayout apsm_store_title_address_rl, apsm_store_title_address_black_rl;
    private RelativeLayout apsm_store_title_more_rl, apsm_store_title_more_black_rl;
    /**
     * onScroll switches between these two title bars, so both carry the same click targets.
     */
    private RelativeLayout apsm_store_home_title_rl, apsm_store_home_title_black_rl;
    private LinearLayout apsm_store_title_click_ll, apsm_store_title_click_black_ll;
    private ImageView new_home_near_store_title;
    private RelativeLayout new_home_txp_rl, new_home_boss_rl;
    private RelativeLayout new_home_apsm_rl;
    private RelativeLayout home_store_main_view;

    /**
     * Both store lists are vertical and have nested scrolling turned off, because they sit inside
     * scroll_view_h and that view does the scrolling.
     */
    private RecyclerView nearby_store_lv, out_distance_store_lv;
    NewHomeNearStoreListAdapterRv adapter_near;
    /**
     * Assigned only in noNetView when the network check passes. Each successful check replaces it,
     * and every later request goes through it.
     */
    private NewHomePageFastStorePresenterImpl fastStorePresenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the out-of-range list is expanded. The out_distance_num_rl click toggles it, and
     * onLoadMore sets it when it expands the list itself.
     */
    private boolean is_look = false;//是否查看范围外门店
    /**
     * While true, onLoadMore pages the out-of-range list instead of the nearby list. It is cleared
     * on refresh, on address change and when the nearby list turns out to be complete.
     */
    private boolean is_start_out = false;//是否开始加载范围外门店
    /**
     * Nearby page number, starting at 1. Page 1 clears list_near in showNearbyStoreList; higher
     * pages append.
     */
    int page = 1;//附近门店页数
    /**
     * Records which gesture started the request: 1 for pull-to-refresh and 2 for load-more. The
     * response handlers use it to decide whether to call refreshFinish or loadmoreFinish; 0 calls
     * neither.
     */
    int load_statu = 0;//是否刷新
    /**
     * Out-of-range stores. parseOutStore fills this list, and outAdapter is bound to the same
     * instance, so clearing it empties the adapter's data as well.
     */
    List<NewHomeOutStoreBean> list = new ArrayList<>();
    /**
     * Backing list of adapter_near. It is mutated in place and then notified, so the adapter
     * always sees this list.
     */
    List<NewHomeNearStoreListBean.DataBean.StoreListBean> list_near = new ArrayList<>();
    /**
     * Recommended entries shown in the "more" pop-up. It is replaced only when a banner response
     * carries a non-empty list; otherwise the previous entries stay.
     */
    List<NewHomePageBannerDataModel.DataBean.RecomInfoBean> recomInfoList = new ArrayList<>();
    private NewHomeNearStoreListBean newHomeNearStoreListBean;
    NewHomeOutAdapterRv outAdapter;
    private PullToRefreshLayout refresh_view;
    /**
     * Page number of the out-of-range list. Page 1 clears list and triggers the first-page
     * visibility logic in parseOutStore.
     */
    int out_page;//到第几页
    private PullableScrollView scroll_view_h;
    private LinearLayout new_home_list_ll, load_anim_ll, new_home_header_ll;
    private RelativeLayout new_home_no_store_rl, new_home_no_net_rl;
    private TextView out_distance_num_tv, out_distance_tv, restart_loading_tv, homepage_no_login_tv;
    private RelativeLayout out_distance_num_rl;
    private ImageView new_home_up_service_iv, out_distance_num_iv, homepage_bottom_tips_image;
    ImageView header_home_txp_image;
    LinearLayout footer_txp_click_ll, footer_boss_click_ll;
    /**
     * Header and footer views for the horizontal goods lists. They are inflated with no parent,
     * and setIndexData attaches the footers.
     */
    View headerTxpView, footerTxpView, footerbossView;
    private TextView homepage_no_login_btn;
    private RelativeLayout homepage_no_login_rl, home_index_boss_all, home_index_txp_all, home_apsm_home_banner_rl;
    private BaseBanner home_apsm_home_banner;
    private ImageView gif_iv, new_home_txp_iv;
    /**
     * Its span count and orientation are rewritten in getIndexInfoSucesss according to how many
     * index icons arrive.
     */
    private GridLayoutManager layoutManagerNewType;//首页
    private RecyclerView newhomepage_fast_rv;
    SeekBar newhomepage_fast_seek;
    private TextView new_home_txp_tv, new_home_txp_tv_two;//推荐分类标题
    private RecyclerView new_home_txp_rv;//推荐商品
    private RecyclerView new_home_boss_rv, new_home_boss_rv_two;//老板力荐
    private TextView store_home_marqueen_tv;
    private TextSwitchView store_home_marqueen_lv;
    private RelativeLayout homepage_bottom_tips_rl;
    private View homepage_bottom_tips_close;
    /**
     * mDialogTips is the pop-up banner dialog, mDialogList is the interest list and mShowDialog is
     * the subsidy dialog. Each is created by its own open method.
     */
    private Dialog mDialogTips, mDialogList, mShowDialog;
    private HomPagerRecomInfopresenter mHomPagerRecomInfopresenter;
    private NewHomePageBannerDataModel mNewHomePageBannerDataModel;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private ConstraintLayout newhomepage_fast_cycleviewpager_ll;
    private PopupWindow popupSelect;
    private View layout_select;
    HomeSmGoodsAdapter homeSmGoodsAdapter;
    NewHomeBossGoodsTypeAdapter bossGoodsTypeAdapter;
    NewHomeBossGoodsAdapter bossGoodsAdapter;
    /**
     * Latest index response, set in getIndexInfoSucesss. Most click handlers and clickBanner read
     * from it, so they need at least one index response first.
     */
    NewHomeTxpIndexBean homeSmallShopBean;
    /**
     * True while the pop-up banner dialog is showing. OnBannerClick uses it to tell pop-up banner
     * clicks apart from home banner clicks.
     */
    private boolean isShowDialog;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_home_store;
    }

    /**
     * Left empty; the loading dialog is driven directly through mDialog.
     */
    @Override
    public void showDialog() {

    }

    @Override
    protected void initView() {
        // The buy SDK helper and the recommendation-click presenter are built first, because
        // onClick, OnBannerClick and homeType use them.
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(getActivity());
        mHomPagerRecomInfopresenter = HomePagerRecomInfoClickUtils.createHomeInfo(getActivity(), infoEntity, guideEntity, cToast);
        // Both registrations are undone in onDestroy. Dropping either side would leave this
        // fragment receiving change codes or Flutter events after it is gone.
        BaseChangeListenerManager.getInstance().registerListener(this);
        BCMallSDK.getInstance().registerFlutterEvent("native_wechat_share", this);

        apsm_store_home_title_rl = (RelativeLayout) $(R.id.apsm_store_home_title_rl);
        apsm_store_title_click_ll = (LinearLayout) $(R.id.apsm_store_title_click_ll);
        home_store_main_view = (RelativeLayout) $(R.id.home_store_main_view);
        new_home_apsm_rl = (RelativeLayout) $(R.id.new_home_apsm_rl);
        new_home_up_service_iv = (ImageView) $(R.id.new_home_up_service_iv);
        store_home_marqueen_tv = (TextView) $(R.id.store_home_marqueen_tv);
        store_home_marqueen_lv = (TextSwitchView) $(R.id.store_home_marqueen_lv);
        apsm_store_title_click_black_ll = (LinearLayout) $(R.id.apsm_store_title_click_black_ll);
        apsm_store_title_more_rl = (RelativeLayout) $(R.id.apsm_store_title_more_rl);//首页类型
        apsm_store_title_address_tv = (TextView) $(R.id.apsm_store_title_address_tv);
        apsm_store_title_address_tv_black = (TextView) $(R.id.apsm_store_title_address_tv_black);
        apsm_store_title_more_black_rl = (RelativeLayout) $(R.id.apsm_store_title_more_black_rl);
        apsm_store_title_address_rl = (RelativeLayout) $(R.id.apsm_store_title_address_rl);
        apsm_store_title_address_black_rl = (RelativeLayout) $(R.id.apsm_store_title_address_black_rl);
        apsm_store_home_title_black_rl = (RelativeLayout) $(R.id.apsm_store_home_title_black_rl);
        new_home_near_store_title = (ImageView) $(R.id.new_home_near_store_title);

        home_index_boss_all = (RelativeLayout) $(R.id.home_index_boss_all);
        home_index_txp_all = (RelativeLayout) $(R.id.home_index_txp_all);

        home_apsm_home_banner = (BaseBanner) $(R.id.home_apsm_home_banner);
        home_apsm_home_banner_rl = (RelativeLayout) $(R.id.home_apsm_home_banner_rl);
        nearby_store_lv = (RecyclerView) $(R.id.nearby_store_lv);
        // Both store lists use their own vertical LinearLayoutManager. Their nested scrolling is
        // switched off again further down.
        nearby_store_lv.setLayoutManager(new LinearLayoutManager(context));
        nearby_store_lv.setNestedScrollingEnabled(false);
        out_distance_store_lv = (RecyclerView) $(R.id.out_distance_store_lv);
        out_distance_store_lv.setLayoutManager(new LinearLayoutManager(context));
        out_distance_store_lv.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refresh_view = (PullToRefreshLayout) $(R.id.refresh_view);
        scroll_view_h = (PullableScrollView) $(R.id.scroll_view_h);
        new_home_list_ll = (LinearLayout) $(R.id.new_home_list_ll);
        new_home_no_store_rl = (RelativeLayout) $(R.id.new_home_no_store_rl);
        new_home_no_net_rl = (RelativeLayout) $(R.id.new_home_no_net_rl);
        restart_loading_tv = (TextView) $(R.id.restart_loading_tv);
        gif_iv = (ImageView) $(R.id.gif_iv);
        new_home_txp_rl = (RelativeLayout) $(R.id.new_home_txp_rl);
        new_home_boss_rl = (RelativeLayout) $(R.id.new_home_boss_rl);
        load_anim_ll = (LinearLayout) $(R.id.load_anim_ll);
        out_distance_num_rl = (RelativeLayout) $(R.id.out_distance_num_rl);
        out_distance_num_tv = (TextView) $(R.id.out_distance_num_tv);
        out_distance_num_iv = (ImageView) $(R.id.out_distance_num_iv);
        out_distance_tv = (TextView) $(R.id.out_distance_tv);
        new_home_header_ll = (LinearLayout) $(R.id.new_home_header_ll);
        homepage_no_login_rl = (RelativeLayout) $(R.id.homepage_no_login_rl);
        homepage_no_login_tv = (TextView) $(R.id.homepage_no_login_tv);
        homepage_no_login_btn = (TextView) $(R.id.homepage_no_login_btn);
        homepage_bottom_tips_rl = (RelativeLayout) $(R.id.homepage_bottom_tips_rl);
        homepage_bottom_tips_image = (ImageView) $(R.id.homepage_bottom_tips_image);
        homepage_bottom_tips_close = $(R.id.homepage_bottom_tips_close);

        //换行
        newhomepage_fast_rv = (RecyclerView) $(R.id.newhomepage_fast_rv);
        newhomepage_fast_seek = (SeekBar) $(R.id.newhomepage_fast_seek);
        new_home_txp_iv = (ImageView) $(R.id.new_home_txp_iv);
        new_home_txp_tv = (TextView) $(R.id.new_home_txp_tv);
        new_home_txp_tv_two = (TextView) $(R.id.new_home_txp_tv_two);
        new_home_txp_rv = (RecyclerView) $(R.id.new_home_txp_rv);
        new_home_boss_rv = (RecyclerView) $(R.id.new_home_boss_rv);
        new_home_boss_rv_two = (RecyclerView) $(R.id.new_home_boss_rv_two);
        newhomepage_fast_cycleviewpager_ll = (ConstraintLayout) $(R.id.newhomepage_fast_cycleviewpager_ll);

        // The header and footer layouts are inflated with a null parent. The footers are added to
        // the horizontal goods adapters later, and only their click children are kept as fields.
        headerTxpView = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_txp_list, null);
        footerTxpView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_home_txp_list, null);
        footerbossView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_home_boss_list, null);
        header_home_txp_image = headerTxpView.findViewById(R.id.header_home_txp_image);
        footer_txp_click_ll = footerTxpView.findViewById(R.id.footer_txp_click_ll);
        footer_boss_click_ll = footerbossView.findViewById(R.id.footer_boss_click_ll);
        // Loads the drawable into the loading-animation view, using a 0.2 scaled thumbnail as a
        // first frame.
        Glide.with(getActivity()).load(R.drawable.group_three).thumbnail(0.2f).into(gif_iv);

        // Starts as a two-row horizontal grid. getIndexInfoSucesss may switch it to five vertical
        // columns once the icon count is known.
        layoutManagerNewType = new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false);
        newhomepage_fast_rv.setLayoutManager(layoutManagerNewType);
        newhomepage_fast_rv.addItemDecoration(new HomeSMItemDecoration(getActivity()));
        // Removes the SeekBar's default padding and thumb offset, so its progress maps straight
        // onto the grid's scroll offset that is fed in later.
        newhomepage_fast_seek.setPadding(0, 0, 0, 0);
        newhomepage_fast_seek.setThumbOffset(0);

        LinearLayoutManager managerHomeTxp = new LinearLayoutManager(getActivity());
        managerHomeTxp.setOrientation(LinearLayoutManager.HORIZONTAL);
        new_home_txp_rv.setLayoutManager(managerHomeTxp);

        GridLayoutManager managerBoss = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        new_home_boss_rv.setLayoutManager(managerBoss);

        GridLayoutManager managerBossTwo = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        new_home_boss_rv_two.setLayoutManager(managerBossTwo);

        // Horizontal goods list: 8 dp of right spacing after every item, converted to pixels by
        // HiTools.dip2px.
        new_home_txp_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, HiTools.dip2px(getActivity(), 8), 0);
            }
        });

        // The boss sort-type row gets 13 dp of right spacing; the boss goods row below gets 8 dp.
        new_home_boss_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, HiTools.dip2px(getActivity(), 13), 0);
            }
        });

        new_home_boss_rv_two.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, HiTools.dip2px(getActivity(), 8), 0);
            }
        });

        // Adds 25 raw pixels, not dp, under every nearby store row.
        nearby_store_lv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 25);
            }
        });

        nearby_store_lv.setHasFixedSize(true);
        nearby_store_lv.setNestedScrollingEnabled(false);
        out_distance_store_lv.setHasFixedSize(true);
        out_distance_store_lv.setNestedScrollingEnabled(false);
        // 刷新事件
        refresh_view.setOnRefreshListener(this);
        scroll_view_h.setOnScrollListener(this);

        // Both title bars get the same bar padding, because either one can be the bar on screen.
        setBarPadding(apsm_store_home_title_rl, getActivity());
        setBarPadding(apsm_store_home_title_black_rl, getActivity());
    }

    @Override
    protected void initData() {
        // Runs first so that fastStorePresenter exists and location starts before any adapter is
        // wired. With no network the presenter stays unset.
        noNetView();
        //超出范围的门店
        outAdapter = new NewHomeOutAdapterRv(getActivity());
        out_distance_store_lv.setAdapter(outAdapter);
        outAdapter.setNewData(list);
        //附近门店
        adapter_near = new NewHomeNearStoreListAdapterRv(getActivity());
        adapter_near.setHasStableIds(true);
        nearby_store_lv.setAdapter(adapter_near);
        adapter_near.setNewData(list_near);

        // The goods adapters receive the current pixel width of their container, measured at this
        // moment.
        homeSmGoodsAdapter = new HomeSmGoodsAdapter(new_home_txp_rl.getWidth());
        new_home_txp_rv.setAdapter(homeSmGoodsAdapter);

        bossGoodsTypeAdapter = new NewHomeBossGoodsTypeAdapter(new_home_boss_rl.getWidth());
        new_home_boss_rv.setAdapter(bossGoodsTypeAdapter);

        bossGoodsAdapter = new NewHomeBossGoodsAdapter(new_home_boss_rl.getWidth());
        new_home_boss_rv_two.setAdapter(bossGoodsAdapter);

    }

    /**
     * Reports a channel statistic, but only when UUidIphoneParameter's stored source key equals
     * the one literal checked here; otherwise nothing is sent. Types "530" and "534" send the
     * device UUID as iden, and any other type sends the user's mobile. For example, the location
     * listener calls it with "534", so iden is getUuidString(). The presenter result returns to
     * this fragment under STATISTICS_CHANNEL_STATISTICS.
     */
    private void ChannalStatistics(String type) {
        if (TextUtils.equals(UUidIphoneParameter.getStore_from_key(), "douyin")) {
            PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-platform.example/Sougroup/Statistics/channel_statistics",
                    this, RequestCode.STATISTICS_CHANNEL_STATISTICS, getActivity());
            params.setOneParams("type", type);
            if (type.equals("530") || type.equals("534")) {
                params.setTwoParams("iden", UUidIphoneParameter.getUuidString());
            } else {
                params.setTwoParams("iden", mModulInfoEntity.getUserMobile());
            }
            params.setThreeParams("channel", "1");
            params.post();
        }

    }

    @Override
    protected void initListener() {
        // Every plain view click goes to onClick. The adapter listeners below need the adapters
        // from initData to exist already.
        apsm_store_title_address_black_rl.setOnClickListener(this);
        homepage_no_login_btn.setOnClickListener(this);
        apsm_store_title_address_rl.setOnClickListener(this);
        apsm_store_title_click_ll.setOnClickListener(this);
        apsm_store_title_click_black_ll.setOnClickListener(this);
        apsm_store_title_more_rl.setOnClickListener(this);
        apsm_store_title_more_black_rl.setOnClickListener(this);
        homepage_bottom_tips_close.setOnClickListener(this);
        home_index_boss_all.setOnClickListener(this);
        home_index_txp_all.setOnClickListener(this);
        header_home_txp_image.setOnClickListener(this);
        restart_loading_tv.setOnClickListener(this);
        out_distance_num_rl.setOnClickListener(this);
        footer_txp_click_ll.setOnClickListener(this);
        footer_boss_click_ll.setOnClickListener(this);
        new_home_up_service_iv.setOnClickListener(this);

        // Nearby store row: fast repeat taps are ignored. A store whose integer status is 3 only
        // shows a toast; any other status opens the store details with its store_id.
        adapter_near.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DensityUtil.isFastDoubleClick()) {
                    if (list_near.get(position).getStore_status() != 3) {
                        Intent i = new Intent(getActivity(), FastStoreHomeDetailsActivity.class);
                        i.putExtra("store_id", list_near.get(position).getStore_id());
                        startActivity(i);
                    } else {
                        cToast.toastShow(getActivity(), "店铺正在筹备开业，敬请期待");
                    }
                }
            }
        });

        // Out-of-range row: the same rule, except parseOutStore stores the status as a string, so
        // it is compared with "3".
        outAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DensityUtil.isFastDoubleClick()) {
                    if (!list.get(position).store_status.equals("3")) {
                        Intent i = new Intent(getActivity(), FastStoreHomeDetailsActivity.class);
                        i.putExtra("store_id", list.get(position).store_id);
                        startActivity(i);
                    } else {
                        cToast.toastShow(getActivity(), "店铺正在筹备开业，敬请期待");
                    }
                }
            }
        });

        // Opens BCMallSDK main only for a logged-in user with a non-empty stored longitude. It
        // builds "phone|versionCode|1|longitude|latitude", DES3-encodes it, Base64-wraps it and
        // passes it as the "user_key" extra. With an empty longitude the tap does nothing; a
        // failure in encoding or opening is only printed.
        homeSmGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (infoEntity.getIsLogin()) {
                    if (!TextUtils.isEmpty(guideEntity.GetLongitude())) {
                        try {
                            UUidIphoneParameter.setJingxiaoxi_base_string(infoEntity.getUserPhone() + "|" + HomeDataUtil.getVersionCode(getActivity())
                                    + "|1|" + guideEntity.GetLongitude() + "|" + guideEntity.GetLatitude());
                            BCMallSDK.getInstance().putExtra("user_key", EncryptUtil.encryptBASE64(JingXiaoXiDES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string())));
                            BCMallSDK.openMain(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        // A tap on a sort chip opens the snapped-up list, titled with the shopping module topic
        // and filtered by that chip's sort id. It needs homeSmallShopBean to be loaded.
        bossGoodsTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_home_goods_type_ll) {
                    startActivity(new Intent(getActivity(), SmSpellItSnappedUpActivity.class)
                            .putExtra("titleName", homeSmallShopBean.getData().getShopping_info().getModule_topics())
                            .putExtra("sortTypeId", bossGoodsTypeAdapter.getData().get(position).getSort_id()));
                }
            }
        });

        // A tap on a boss goods card opens its details, passing the card's goods_id and
        // goods_type.
        bossGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_sm_goods_click_ll) {
                    startActivity(new Intent(getActivity(), SmSpellItSnappedUpDetialsActivity.class)
                            .putExtra("goods_id", bossGoodsAdapter.getData().get(position).getGoods_id()).putExtra("goods_type", bossGoodsAdapter.getData().get(position).getGoods_type()));
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The status bar mode is false only when the device is online and the stored user latitude
        // is empty or "0"; in every other case it is true.
        if (NetworkDetector(getActivity()) && (TextUtils.isEmpty(mModulInfoEntity.getUser_Lat()) || TextUtils.equals("0", mModulInfoEntity.getUser_Lat()))) {
            CommonUtil.setStatusBarMode(getActivity(), false);
        } else {
            CommonUtil.setStatusBarMode(getActivity(), true);
        }
        // The login prompt shows only for a logged-out user once a banner response has supplied
        // shopping_quota_desc. Before that the description is null, so the prompt stays hidden.
        if (!infoEntity.getIsLogin() && !TextUtils.isEmpty(shopping_quota_desc)) {
            homepage_no_login_rl.setVisibility(View.VISIBLE);
            homepage_no_login_tv.setText(shopping_quota_desc);
        } else {
            homepage_no_login_rl.setVisibility(View.GONE);
        }
    }


    @Override
    public void showNearbyStoreList(NewHomeNearStoreListBean bean) {
        // Keeps the bean, because the getInfo call at the end reads its extras. It also swaps the
        // loading animation for the list header.
        newHomeNearStoreListBean = bean;
        load_anim_ll.setVisibility(View.GONE);
        new_home_header_ll.setVisibility(View.VISIBLE);
        // Page 1 starts over: old rows are dropped and the "view out-of-range" bar is hidden until
        // this response decides again.
        if (page == 1) {
            list_near.clear();
            out_distance_num_rl.setVisibility(View.GONE);
        }
        list_near.addAll(bean.getData().getStore_list());
        adapter_near.notifyDataSetChanged();
        // After 20 ms, pages after the first nudge the scroll view down by 120 px. page is read
        // when the runnable runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page > 1) {
                    scroll_view_h.smoothScrollBy(0, 120);
                }
            }
        }, 20);

        // A page shorter than data_count means the nearby list ended. Example: data_count "20"
        // with 8 stores on this page gives 8 < 20. If stores exist and scope_num is above 0, the
        // "click to view" bar is shown; otherwise out-of-range page 1 is fetched at once. A full
        // page of 20 leaves paging on nearby stores and closes the loading dialog. Both values
        // must parse as integers.
        if (bean.getData().getStore_list().size() < Integer.parseInt(bean.getData().getExtras_info().getData_count())) {
            // scope_num comes from the banner response. That response always comes first, because
            // showHomePagerBanner is what requests this list.
            if (list_near.size() > 0 && Integer.parseInt(scope_num) > 0) {
                out_distance_num_rl.setVisibility(View.VISIBLE);
                out_distance_num_tv.setText(scope_text);
                out_distance_tv.setText("点击查看");
                out_distance_num_iv.setBackgroundResource(R.drawable.click_look_arrow_icon);


            } else {
                out_distance_num_rl.setVisibility(View.GONE);
                is_start_out = true;
                out_page = 1;
                // With no nearby stores, or with scope_num at 0, the out-of-range stores load
                // straight away, and later load-more gestures continue that list.
                fastStorePresenter.getOutByStore(longitude, latitude, out_page);
            }
        } else {
            is_start_out = false;
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        // On the first page the consult URL is published in Constant and FirstEvent "5" is posted,
        // whether or not stores came back. When no stores came back, FIND_STORE_URL is also
        // cleared.
        if (list_near != null && list_near.size() > 0) {
            //有头部
            new_home_near_store_title.setVisibility(View.VISIBLE);
            nearby_store_lv.setVisibility(View.VISIBLE);
            new_home_list_ll.setVisibility(View.VISIBLE);
            new_home_no_store_rl.setVisibility(View.GONE);
            if (page == 1) {
                Constant.OPEN_STORE_URL = bean.getData().getExtras_info().getConsult_url();
                EventBus.getDefault().post(new FirstEvent("5"));
            }

        } else {
            //没有头部
            nearby_store_lv.setVisibility(View.GONE);
            if (page == 1) {
                Constant.FIND_STORE_URL = "";
                Constant.OPEN_STORE_URL = bean.getData().getExtras_info().getConsult_url();
                EventBus.getDefault().post(new FirstEvent("5"));
            }

        }
        // Ends whichever pull animation started this request, using result code 0.
        if (load_statu == 1) {
            refresh_view.refreshFinish(0);
        } else if (load_statu == 2) {
            refresh_view.loadmoreFinish(0);
        }
        // Runs for every nearby page, not only the first. It asks for coupon pop-up data for the
        // market and store id strings, and the result arrives in getInfoSucesss.
        fastStorePresenter.getInfo(newHomeNearStoreListBean.getData().getExtras_info().getMarket_store_id_str(), newHomeNearStoreListBean.getData().getExtras_info().getStore_id_str());

    }

    //范围外的门店
    @Override
    public void showOutStoreList(String result) {
        // The presenter passes the raw JSON text, and parseOutStore decodes it by hand.
        parseOutStore(result);
    }

    //轮播图以及更多替换图
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showHomePagerBanner(NewHomePageBannerDataModel mDataModel) {
        // The model is kept for OnBannerClick and homeType. Then the nearby-store request for the
        // current page and the index request start, before the banner itself is drawn.
        this.mNewHomePageBannerDataModel = mDataModel;

        fastStorePresenter.getNearByStore(longitude, latitude, page);
        fastStorePresenter.homeIndexData();
        scope_text = mDataModel.getData().getScope_text();
        shopping_quota_desc = mDataModel.getData().getShopping_quota_desc();
        // Stored as text so that showNearbyStoreList can parse it with Integer.parseInt.
        scope_num = "" + mDataModel.getData().getScope_num();
        // bannerList is rebuilt from scratch on every response. The banner rotates every 3000 ms
        // and reports clicks to OnBannerClick.
        bannerList.clear();
        if (mDataModel.getData().getBanner_info() != null && mDataModel.getData().getBanner_info().size() > 0) {
            home_apsm_home_banner_rl.setVisibility(View.VISIBLE);
            for (int i = 0; i < mDataModel.getData().getBanner_info().size(); i++) {
                bannerList.add(mDataModel.getData().getBanner_info().get(i).getBanner_img());
            }
            home_apsm_home_banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).setDelayTime(3000).start();
        } else {
            home_apsm_home_banner_rl.setVisibility(View.GONE);
        }
        // A null or empty recom list keeps the entries from the previous response.
        if (mDataModel.getData().getRecom_info() != null && mDataModel.getData().getRecom_info().size() > 0) {
            recomInfoList = mDataModel.getData().getRecom_info();
        }
        //登录即可
        if (!infoEntity.getIsLogin() && !TextUtils.isEmpty(shopping_quota_desc)) {
            homepage_no_login_rl.setVisibility(View.VISIBLE);
            homepage_no_login_tv.setText(shopping_quota_desc);
        } else {
            homepage_no_login_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void getInfoSucesss(HomePagePopupWindowAModel model) {
        // The coupon pop-up activity opens when either coupon list has at least one entry. The
        // whole model travels as a Serializable extra named "mData".
        if (model.getData().getOrdinary_coupon_list().size() > 0 || model.getData().getMarket_coupon_list().size() > 0 ) {
            Intent intent = new Intent(context, HomePagePopupWindowActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mData", model);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * One-shot flags for the pop-up banner dialog and the interest dialog. openDialog clears
     * isShowOne and nothing here sets it again; openIntrestingDialog clears isShowTwo, and
     * HOMEREFRESH_FOUR sets it back.
     */
    private boolean isShowOne = true;
    private boolean isShowTwo = true;

    @Override
    public void getIndexInfoSucesss(NewHomeTxpIndexBean homeSmallShopBean) {
        this.homeSmallShopBean = homeSmallShopBean;
        //提示业务员
        if (!TextUtils.isEmpty(homeSmallShopBean.getData().getOther_info().getSave_money_info().getMember_navigation_img()) && TextUtils.isEmpty(infoEntity.getHomeBottomTipsStatu()) && infoEntity.getIsLogin() && guideEntity.getMemberRank().equals("1")) {
            homepage_bottom_tips_rl.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(homeSmallShopBean.getData().getOther_info().getSave_money_info().getMember_navigation_img()).into(homepage_bottom_tips_image);
            infoEntity.setHomeBottomTipsStatu("***");
        } else {
            homepage_bottom_tips_rl.setVisibility(View.GONE);
        }

        //未领取 领取补助
        if (TextUtils.equals("1", homeSmallShopBean.getData().getOther_info().getSave_money_info().getIs_subsidy()) && is_show_dialog) {
            getDialog(homeSmallShopBean.getData().getOther_info().getSave_money_info().getSubsidy_amount());
        }

        if (this.homeSmallShopBean.getData().getOther_info().getCustom_popup_status().equals("1") && isShowTwo) {
            openIntrestingDialog();
        }

        // popupList is rebuilt from each response, but the pop-up dialog opens only the first time
        // it is non-empty.
        popupList.clear();
        for (int i = 0; i < this.homeSmallShopBean.getData().getOther_info().getPopup_list().size(); i++) {
            popupList.add(this.homeSmallShopBean.getData().getOther_info().getPopup_list().get(i).getBanner_img());
        }
        if (popupList.size() > 0 && isShowOne) {
            openDialog();
        }

        //换行
        if (this.homeSmallShopBean.getData().getSq_info().getIndex_icon() != null && this.homeSmallShopBean.getData().getSq_info().getIndex_icon().size() > 0) {
            newhomepage_fast_rv.setVisibility(View.VISIBLE);
            if (this.homeSmallShopBean.getData().getSq_info().getIndex_icon().size() > 10) { //10个以上有滑动条
                newhomepage_fast_seek.setVisibility(View.VISIBLE);
            } else {
                newhomepage_fast_seek.setVisibility(View.GONE);
            }

            // Each response creates a fresh adapter, sized by the current width of
            // new_home_apsm_rl.
            NewHomePagerRecomInfoAdapter newHomePagerRecomInfoAdapter = new NewHomePagerRecomInfoAdapter(getActivity(), new_home_apsm_rl.getWidth());
            newHomePagerRecomInfoAdapter.setNewData(this.homeSmallShopBean.getData().getSq_info().getIndex_icon());
            if (this.homeSmallShopBean.getData().getSq_info().getIndex_icon().size() > 10) {
                layoutManagerNewType.setSpanCount(2);
                layoutManagerNewType.setOrientation(RecyclerView.HORIZONTAL);
                layoutManagerNewType.setReverseLayout(false);
            } else {
                layoutManagerNewType.setSpanCount(5);
                layoutManagerNewType.setOrientation(RecyclerView.VERTICAL);
            }

            newhomepage_fast_rv.setAdapter(newHomePagerRecomInfoAdapter);
            newHomePagerRecomInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.item_home_grid_click_bg_ll) {
                        if (!DensityUtil.isFastDoubleClick()) {
                            // The icon's banner_type string, parsed as an int, picks the branch in
                            // clickBanner. Source 3 tells clickBanner to read extras from the
                            // index icon list.
                            clickBanner(Integer.parseInt(NewHomePageFastStoreFragment.this.homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getBanner_type()), position, 3);
                        }
                    }
                }
            });

            // The icon count is captured once for the thumb sizing below.
            final int iconCount = this.homeSmallShopBean.getData().getSq_info().getIndex_icon().size();
            newhomepage_fast_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Keeps the seek bar in step with the grid's horizontal scroll. The thumb
                    // width is extent / iconCount / 3 in pixels, max is range − extent and
                    // progress is the current offset. Example: extent 1080 and 12 icons give a 30
                    // px thumb; range 2160 gives max 1080, and offset 540 puts the thumb halfway.
                    // A dx of 0, which RecyclerView reports after layout, resets progress to 0.
                    int extent = newhomepage_fast_rv.computeHorizontalScrollExtent();
                    int range = newhomepage_fast_rv.computeHorizontalScrollRange();
                    int offset = newhomepage_fast_rv.computeHorizontalScrollOffset();

                    ((GradientDrawable) newhomepage_fast_seek.getThumb()).setSize(extent / iconCount / 3, 5);
                    newhomepage_fast_seek.setMax(range - extent);
                    if (dx == 0) {
                        newhomepage_fast_seek.setProgress(0);
                    } else if (dx > 0) {
                        newhomepage_fast_seek.setProgress(offset);
                    } else if (dx < 0) {
                        newhomepage_fast_seek.setProgress(offset);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }

        // Runs for every index response, even when no icons arrived.
        setIndexData();
    }

    /**
     * Fills the BC goods section and both boss sections from homeSmallShopBean. It runs on every
     * index response, so each footer is added only when the adapter has none yet.
     */
    private void setIndexData() {
        Glide.with(getActivity()).load(homeSmallShopBean.getData().getBc_info().getModule_icon()).into(new_home_txp_iv);
        new_home_txp_tv.setText(homeSmallShopBean.getData().getBc_info().getModule_topics());
        new_home_txp_tv_two.setText(homeSmallShopBean.getData().getBc_info().getModule_desc());
        homeSmGoodsAdapter.setNewData(homeSmallShopBean.getData().getBc_info().getShop_list());
        if (homeSmGoodsAdapter.getFooterLayoutCount() == 0) {
            homeSmGoodsAdapter.addFooterView(footerTxpView, 0, LinearLayout.HORIZONTAL);
        }

        bossGoodsTypeAdapter.setNewData(homeSmallShopBean.getData().getShopping_info().getSort_list());

        bossGoodsAdapter.setNewData(homeSmallShopBean.getData().getShopping_info().getGoods_list());
        if (bossGoodsAdapter.getFooterLayoutCount() == 0) {
            bossGoodsAdapter.addFooterView(footerbossView, 0, LinearLayout.HORIZONTAL);
        }

        // With two or more delivery notices, the switching view cycles them every 3000 ms. With
        // exactly one, the plain TextView scrolls it as a marquee, which needs it single-line,
        // selected and focusable. An empty list leaves both views as they were.
        if (homeSmallShopBean.getData().getDelivery_notice().size() > 0) {
            if (homeSmallShopBean.getData().getDelivery_notice().size() > 1) {
                store_home_marqueen_lv.setVisibility(View.VISIBLE);
                store_home_marqueen_tv.setVisibility(View.GONE);
                store_home_marqueen_lv.setResources(homeSmallShopBean.getData().getDelivery_notice());
                store_home_marqueen_lv.setTextStillTime(3000);
            } else {
                store_home_marqueen_lv.setVisibility(View.GONE);
                store_home_marqueen_tv.setVisibility(View.VISIBLE);
                store_home_marqueen_tv.setText(homeSmallShopBean.getData().getDelivery_notice().get(0));
                store_home_marqueen_tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                store_home_marqueen_tv.setSingleLine(true);
                store_home_marqueen_tv.setSelected(true);
                store_home_marqueen_tv.setFocusable(true);
                store_home_marqueen_tv.setFocusableInTouchMode(true);
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The home banner and the pop-up banner both report here. isShowDialog is true only while
        // the pop-up is open, and its clicks go to clickBanner with source 2. Those clicks are not
        // filtered for fast repeat taps.
        if (isShowDialog) {
            if (homeSmallShopBean.getData().getOther_info().getPopup_list() != null && homeSmallShopBean.getData().getOther_info().getPopup_list().size() > 0) {
                clickBanner(Integer.parseInt(homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getBanner_type()), position, 2);
            }
        } else {
            if (!DensityUtil.isFastDoubleClick()) {
                if (mNewHomePageBannerDataModel.getData().getBusiness_info() != null && mNewHomePageBannerDataModel.getData().getBusiness_info().size() > 0) {
                    // Before the home banner entry is handed over, it is given the first
                    // business_info store id and the first nearby store id when these exist. The
                    // click is then reported with an empty second argument.
                    mNewHomePageBannerDataModel.getData().getBanner_info().get(position).setForyour_selection_store_id(mNewHomePageBannerDataModel.getData().getBusiness_info().get(0).getStore_id());
                }
                if (list_near != null && list_near.size() > 0) {
                    mNewHomePageBannerDataModel.getData().getBanner_info().get(position).setNear_store_id(list_near.get(0).getStore_id());
                }
                mHomPagerRecomInfopresenter.SetHomePageFastStorePresenterImpl(fastStorePresenter);
                mHomPagerRecomInfopresenter.SetDisposeBannerData(mNewHomePageBannerDataModel.getData(), mNewHomePageBannerDataModel.getData().getBanner_info().get(position));

                fastStorePresenter.UpBannerClick(mNewHomePageBannerDataModel.getData().getBanner_info().get(position).getBanner_id(), "");
            }
        }
    }

    @Override
    public void hideDialog() {
        // Called by the presenter to close the shared loading dialog, for example after a failed
        // request.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void timeout() {
        // Shows the no-network view in place of the pull-to-refresh content. restart_loading_tv
        // there leads back to noNetView.
        new_home_no_net_rl.setVisibility(View.VISIBLE);
        refresh_view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apsm_store_title_address_rl:
            case R.id.apsm_store_title_address_black_rl: {
                //选择收货地址
                startActivityForResult(new Intent(getActivity(), SelectReceiveAddressActivity.class), 1231);
                break;
            }
            case R.id.apsm_store_title_click_ll://搜索
            case R.id.apsm_store_title_click_black_ll: {
                startActivity(new Intent(getActivity(), SearchStoreActivity.class));
                break;
            }
            case R.id.apsm_store_title_more_rl:
            case R.id.apsm_store_title_more_black_rl: {
                //更多
                homeType();
                break;
            }
            case R.id.header_home_txp_image:
                // The advert image hands its URL to the buy SDK only when the URL is non-empty.
                if (!TextUtils.isEmpty(homeSmallShopBean.getData().getTxp_info().getAdvert_info().getLocation_url())) {
                    mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(homeSmallShopBean.getData().getTxp_info().getAdvert_info().getLocation_url(), "taobao");
                }
                break;
            case R.id.home_index_txp_all:
            case R.id.footer_txp_click_ll:
                // Same login, longitude and encoded user_key sequence as the goods list item and
                // clickBanner type 28.
                if (infoEntity.getIsLogin()) {
                    if (!TextUtils.isEmpty(guideEntity.GetLongitude())) {
                        try {
                            UUidIphoneParameter.setJingxiaoxi_base_string(infoEntity.getUserPhone() + "|" + HomeDataUtil.getVersionCode(getActivity())
                                    + "|1|" + guideEntity.GetLongitude() + "|" + guideEntity.GetLatitude());
                            BCMallSDK.getInstance().putExtra("user_key", EncryptUtil.encryptBASE64(JingXiaoXiDES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string())));
                            BCMallSDK.openMain(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.home_index_boss_all:
            case R.id.footer_boss_click_ll:
                // Both "see all" targets open the snapped-up list with only the module topic as
                // title, with no sort filter.
                startActivity(new Intent(getActivity(), SmSpellItSnappedUpActivity.class).putExtra("titleName", homeSmallShopBean.getData().getShopping_info().getModule_topics()));
                break;
            case R.id.homepage_bottom_tips_close://关闭
                homepage_bottom_tips_rl.setVisibility(View.GONE);
                break;
            case R.id.homepage_no_login_btn:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.new_home_up_service_iv:
                // A logged-out user goes to login with the "login_smfw" origin; the early break
                // keeps the service screen from opening too.
                if (!infoEntity.getIsLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("login_from", "login_smfw"));
                    break;
                }
                startActivity(new Intent(getActivity(), QuavaNorHomeActivity.class));
                break;
            // Expanding always restarts the out-of-range list at page 1 and sets is_start_out, so
            // load-more pages it next. Collapsing only hides the list, and load-more then goes
            // back to nearby pages.
            case R.id.out_distance_num_rl://查看更多
                if (!is_look) {
                    //查看更多
                    is_look = true;
                    is_start_out = true;
                    out_page = 1;
                    fastStorePresenter.getOutByStore(longitude, latitude, out_page);
                    out_distance_num_tv.setText(scope_text);
                    out_distance_tv.setText("点击收起");
                    out_distance_num_iv.setBackgroundResource(R.drawable.click_sq_arrow_icon);
                    out_distance_store_lv.setVisibility(View.VISIBLE);
                } else {
                    //不查看
                    is_look = false;
                    is_start_out = false;
                    out_distance_num_tv.setText(scope_text);
                    out_distance_tv.setText("点击查看");
                    out_distance_num_iv.setBackgroundResource(R.drawable.click_look_arrow_icon);
                    out_distance_store_lv.setVisibility(View.GONE);
                }
                break;
            case R.id.restart_loading_tv://重新刷新
                // Retry runs the whole start-up path again, which means a new presenter and a new
                // location request.
                noNetView();
                break;
        }
    }

    /**
     * Online, it creates a new presenter and starts location, and the location listener then
     * drives the first banner request. Offline, it shows the no-network view and a toast, and the
     * presenter is left as it was.
     */
    private void noNetView() {
        if (NetworkDetector(getActivity())) {
            CommonUtil.setStatusBarMode(getActivity(), false);
            new_home_no_net_rl.setVisibility(View.GONE);
            refresh_view.setVisibility(View.VISIBLE);
            fastStorePresenter = new NewHomePageFastStorePresenterImpl(this, getActivity(), guideEntity);
            requestAllPermission();
        } else {
            new_home_no_net_rl.setVisibility(View.VISIBLE);
            refresh_view.setVisibility(View.GONE);
            cToast.toastShow(getActivity(), "请求失败，请检查网络连接");
            CommonUtil.setStatusBarMode(getActivity(), true);
        }
    }

    /**
     * 开始请求权限
     */
    protected void requestAllPermission() {
        if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            startBaidu();
        } else {
            startBaidu();
        }
    }

    /**
     * These three values are filled by showHomePagerBanner and read by onResume,
     * showNearbyStoreList and the out-of-range bar.
     */
    private String shopping_quota_desc;
    private String scope_num;
    private String scope_text;

    /**
     * -获取定位地址
     */
    protected void startBaidu() {
        // The client and its options are built once and reused. Each call only starts it again,
        // and the listener stops it after one result, so each call yields one fix.
        if (baduduManager == null) {
            baduduManager = new LocationClient(getActivity());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);// 是否打开GPS
            option.setCoorType("bd09ll");// 设置返回值的坐标类型。
            option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
            option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
            option.setIsNeedLocationDescribe(false);// 返回的定位结果不包含地址描述信息
            option.setIsNeedLocationPoiList(true);// 返回的定位结果包含周边poi信息
            option.setProdName("shopplatform");
            baduduManager.setLocOption(option);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        baduduManager.start();
        // 开始定位
    }

    /**
     * -关闭定位
     */
    public void stopLocation() {
        // Needs startBaidu to have built baduduManager first.
        baduduManager.stop(); // 关闭定位
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resets nearby paging and drops the out-of-range rows, then asks for banner data with the
        // stored coordinates, which reloads the whole chain. The network check that follows only
        // switches which view is visible.
        load_statu = 1;
        is_start_out = false;
        list.clear();
        out_distance_store_lv.setVisibility(View.GONE);
        page = 1;
        fastStorePresenter.getBannerData(longitude, latitude);
        if (NetworkDetector(getActivity())) {
            CommonUtil.setStatusBarMode(getActivity(), false);
            new_home_no_net_rl.setVisibility(View.GONE);
            refresh_view.setVisibility(View.VISIBLE);
        } else {
            new_home_no_net_rl.setVisibility(View.VISIBLE);
            refresh_view.setVisibility(View.GONE);
            cToast.toastShow(getActivity(), "请求失败，请检查网络连接");
            CommonUtil.setStatusBarMode(getActivity(), true);
        }
        // 下拉刷新操作
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Three cases. While out-of-range paging is on, the next out_page loads. If the "click to
        // view" bar is visible, load-more acts like tapping it and starts out_page at 1. Otherwise
        // the next nearby page loads.
        load_statu = 2;
        if (is_start_out) {
            out_page++;
            fastStorePresenter.getOutByStore("" + longitude, "" + latitude, out_page);
        } else if (out_distance_num_rl.getVisibility() == View.VISIBLE) {
            is_look = true;
            is_start_out = true;
            out_page = 1;
            fastStorePresenter.getOutByStore(longitude, latitude, out_page);
            out_distance_num_tv.setText(scope_text);
            out_distance_tv.setText("点击收起");
            out_distance_num_iv.setBackgroundResource(R.drawable.click_sq_arrow_icon);
            out_distance_store_lv.setVisibility(View.VISIBLE);
        } else {
            page++;
            fastStorePresenter.getNearByStore("" + longitude, "" + latitude, page);
        }
        // 上拉加载更多
    }

    @Override
    public void onScroll(int scrollY) {
        // Up to 200 px the plain title bar shows. From 201 to 500 px the black bar fades in with
        // alpha scrollY / 500; for example 300 gives 0.6. Past 500 px it is fully opaque and the
        // status bar mode flips to true.
        if (scrollY <= 500) {
            CommonUtil.setStatusBarMode(getActivity(), false);
            if (scrollY > 200) {
                apsm_store_home_title_rl.setVisibility(View.INVISIBLE);
                apsm_store_home_title_black_rl.setVisibility(View.VISIBLE);
                apsm_store_home_title_black_rl.setAlpha(scrollY * 1.0f / 500);
            } else {
                apsm_store_home_title_rl.setVisibility(View.VISIBLE);
                apsm_store_home_title_black_rl.setVisibility(View.GONE);
            }
        } else if (scrollY > 500) {
            apsm_store_home_title_black_rl.setAlpha(1.0f);
            CommonUtil.setStatusBarMode(getActivity(), true);
        }

    }


    /**
     * Finishes the pull animation first, so the animation ends even when the JSON below fails to
     * parse.
     */
    private void parseOutStore(String s) {
        if (load_statu == 1) {
            refresh_view.refreshFinish(0);
        } else if (load_statu == 2) {
            refresh_view.loadmoreFinish(0);
        }
        try {
            // Only the first out-of-range page clears earlier rows; later pages append.
            if (out_page == 1) {
                list.clear();
            }
            JSONObject jsonObject = new JSONObject(s);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Each field uses optString, so a missing key becomes "". "data" and each
            // "subtraction_message" are read with getJSONArray, so a missing array throws. The
            // catch below then leaves any rows already added in list and skips the view updates.
            for (int i = 0; i < jsonArray.length(); i++) {
                NewHomeOutStoreBean bean = new NewHomeOutStoreBean();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                bean.avatar = jsonObject1.optString("avatar");
                bean.store_status = jsonObject1.optString("store_status");
                bean.status_desc = jsonObject1.optString("status_desc");
                bean.store_id = jsonObject1.optString("store_id");
                bean.name = jsonObject1.optString("name");
                bean.mobile = jsonObject1.optString("mobile");
                bean.driver_id = jsonObject1.optString("driver_id");
                bean.least_price = jsonObject1.optString("least_price");
                bean.order_num = jsonObject1.optString("order_num");
                bean.distance = jsonObject1.optString("distance");
                bean.store_address = jsonObject1.optString("store_address");
                bean.store_desc = jsonObject1.optString("store_desc");
                bean.is_dummy = jsonObject1.optString("is_dummy");
                JSONArray jsonArray1 = jsonObject1.getJSONArray("subtraction_message");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    String str = jsonArray1.getString(j);
                    bean.subtraction_message.add(str);
                }
                list.add(bean);
            }
            // First page: with no out-of-range rows, the list area stays only if nearby stores
            // exist; otherwise the "no store" view shows. With rows, the list is shown and the
            // adapter is given list again. Later pages only notify, because the adapter already
            // holds list.
            if (out_page == 1) {
                if (list.size() == 0) {
                    if (list_near.size() > 0) {
                        new_home_list_ll.setVisibility(View.VISIBLE);
                        out_distance_store_lv.setVisibility(View.GONE);
                        new_home_no_store_rl.setVisibility(View.GONE);
                    } else {
                        new_home_list_ll.setVisibility(View.GONE);
                        new_home_no_store_rl.setVisibility(View.VISIBLE);
                    }
                } else {
                    new_home_list_ll.setVisibility(View.VISIBLE);
                    out_distance_store_lv.setVisibility(View.VISIBLE);
                    new_home_no_store_rl.setVisibility(View.GONE);
                    outAdapter.setNewData(list);
                }
            } else {
                outAdapter.notifyDataSetChanged();
            }
            load_anim_ll.setVisibility(View.GONE);
            new_home_header_ll.setVisibility(View.VISIBLE);

            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }

            // After 100 ms the first out-of-range page scrolls the view 700 px down when both
            // lists have rows.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (list_near.size() > 0 && list.size() > 0 && out_page == 1) {
                        scroll_view_h.smoothScrollBy(0, 700);
                    }
                }
            }, 100);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 定位II
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {

        // Handles one location result: it records province, city, district and address into the
        // shared holders, updates the title, requests banner data and then stops the client. Null
        // parts from the SDK become "" here.
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append(location.getAddrStr());
            }
            if (location.getProvince() == null) {
                province = "";
            } else {
                province = location.getProvince();// 省份
            }

            if (location.getCity() == null) {
                city = "";
            } else {
                // A city is written to guideEntity twice and to mModulInfoEntity, because
                // different screens read different setters.
                city = location.getCity();// 城市
                guideEntity.SetCity(city);
                guideEntity.setCity(city);
                mModulInfoEntity.setUserCity(city);
            }
            if (location.getDistrict() == null) {
                district = "";
            } else {
                district = location.getDistrict();
                infoEntity.setDistrictsAndCounties(district);
            }

            if (location.getAddrStr() == null) {
                addrStr = "";
            } else {
                // Keeps the address string from its third character on.
                addrStr = location.getAddrStr().substring(2, location.getAddrStr().length());// 地址信息
            }
            guideEntity.setRealAddress(city + district + location.getStreet() + location.getStreetNumber());
            List<Poi> poiList = location.getPoiList();
            // The detail address prefers the second POI's name, then the first POI's, then
            // addrStr. The holders are written only when the SDK returned a POI list at all.
            if (poiList != null) {
                if (poiList.size() > 1) {
                    hUserAddress = poiList.get(1).getName();
                    guideEntity.SetRealDetialsAddress(hUserAddress);
                } else if (poiList.size() > 0) {
                    hUserAddress = poiList.get(0).getName();
                    guideEntity.SetRealDetialsAddress(hUserAddress);
                } else {
                    hUserAddress = addrStr;
                }
                guideEntity.SethUserAddress(hUserAddress);
                mModulInfoEntity.setUserAddress(hUserAddress);
            }
            setFansBaseString();
            // When HomeJsonResultUtils.isCutStore is set, the fix does not replace the stored
            // coordinates and no banner request starts from here.
            if (!HomeJsonResultUtils.isCutStore) {
                String fixLatitude = location.getLatitude() + "";
                String fixLongitude = location.getLongitude() + "";
                // Valid coordinates go to every holder before getBannerData reads them back
                // through GetRelLongitude and GetRelLatitude. The order matters: the request uses
                // the new values only because they are saved first.
                if (DataUtils.isLongitudeAndLatitude(fixLongitude, fixLatitude)) {
                    latitude = fixLatitude;
                    longitude = fixLongitude;
                    guideEntity.SetLatitude(latitude + "");
                    guideEntity.SetLongitude(longitude + "");
                    guideEntity.SetRelLatitude(latitude + "");
                    guideEntity.SetRelLongitude(longitude + "");
                    guideEntity.setLatitude(latitude);
                    guideEntity.setLongitude(longitude);
                    mModulInfoEntity.setUser_Lat(latitude);
                    mModulInfoEntity.setUser_Lng(longitude);

                    fastStorePresenter.getBannerData(guideEntity.GetRelLongitude(), guideEntity.GetRelLatitude());
                    if (infoEntity.getIsLogin()) {
                        fastStorePresenter.getAddUserTags(guideEntity.GetRelLongitude(), guideEntity.GetRelLatitude());
                    }
                    if (location != null) {
                        // The title shows the first POI's name when the SDK sent any POI,
                        // otherwise hUserAddress.
                        if (location.getPoiList() != null && location.getPoiList().size() > 0) {//用户无条件定位成功
                            apsm_store_title_address_tv.setText(location.getPoiList().get(0).getName());
                            apsm_store_title_address_tv_black.setText(location.getPoiList().get(0).getName());
                        } else {
                            apsm_store_title_address_tv.setText(hUserAddress);
                            apsm_store_title_address_tv_black.setText(hUserAddress);
                        }
                    } else {
                        apsm_store_title_address_tv.setText(hUserAddress);
                        apsm_store_title_address_tv_black.setText(hUserAddress);
                    }
                    ChannalStatistics("534");
                } else {
                    //定位失败
                    fastStorePresenter.getBannerData(guideEntity.GetRelLongitude(), guideEntity.GetRelLatitude());
                    Locationerror++;
                    if (Locationerror == 3) {
                        requestError();
                    }
                    if (Locationerror < 4) {
                        cToast.toastShow(getActivity(), "定位失败,请打开定位权限");
                    }
                }
            }
            // Listeners of ListenerManager receive restart code 11, or 13 when
            // HomeJsonResultUtils.isExampleStore is set.
            if (!HomeJsonResultUtils.isExampleStore) {
                ListenerManager.getInstance().sendBroadCastReStartData(11);
            } else {
                ListenerManager.getInstance().sendBroadCastReStartData(13);
            }
            // The client stops after every result, so the 5000 ms scan span never produces a
            // second callback.
            stopLocation();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1231: {
                if (data != null) {
                    // The location string "longitude|latitude|seconds" is stored before the empty
                    // checks, with seconds from currentTimeMillis / 1000, so a result missing its
                    // name still updates it.
                    String name = data.getStringExtra("name");
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    UUidIphoneParameter.setStore_location_string(longitude + "|" + latitude + "|" + System.currentTimeMillis() / 1000);
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                        return;
                    }
                    // The loading dialog stays up until showNearbyStoreList, parseOutStore or
                    // hideDialog closes it.
                    mDialog.show();
                    apsm_store_title_address_tv.setText(name);
                    apsm_store_title_address_tv_black.setText(name);
                    // Resets paging the same way onRefresh does, then reloads from the chosen
                    // coordinates and scrolls back to the top.
                    page = 1;
                    is_start_out = false;
                    list.clear();
                    out_distance_store_lv.setVisibility(View.GONE);
                    fastStorePresenter.getBannerData(longitude, latitude);
                    scroll_view_h.scrollTo(0, 0);
                }
                break;
            }
        }
    }

    @Override
    public void notifi(int code) {

    }

    @Override
    public void notifyDataSetChanged(int taskCode) {
        // HOMEREFRESH_FOUR allows the interest dialog again and reloads with the stored real
        // coordinates. SEVEN opens login. FIFTEEN resets paging and reloads from guideEntity's
        // coordinates, the same way as picking an address. SIXTEEN scrolls to the top of the store
        // list.
        if (BaseChangeCode.HOMEREFRESH_FOUR == taskCode) {
            //地址切换
            isShowTwo = true;
            fastStorePresenter.getBannerData(guideEntity.GetRelLongitude(), guideEntity.GetRelLatitude());
        } else if (BaseChangeCode.SEVEN == taskCode) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (BaseChangeCode.FIFTEEN == taskCode) {
            page = 1;
            is_start_out = false;
            list.clear();
            out_distance_store_lv.setVisibility(View.GONE);
            longitude = guideEntity.getLongitude();
            latitude = guideEntity.getLatitude();
            fastStorePresenter.getBannerData(longitude, latitude);
            scroll_view_h.scrollTo(0, 0);
        } else if (BaseChangeCode.SIXTEEN == taskCode) {
            scroll_view_h.scrollTo(0, new_home_list_ll.getTop());
        }
    }

    @Override
    public void notifyDataSetChanged(int taskCode, List<Map<String, String>> params) {
        // TWENEYSIX opens a web view with the "url" value from the first map; other codes are
        // ignored.
        if (BaseChangeCode.TWENEYSIX == taskCode) {
            String url = params.get(0).get("url");
            Intent i = new Intent(getActivity(), BaseWebviewActivity.class);
            i.putExtra("url", url);
            startActivity(i);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in initView.
        super.onDestroy();
        BCMallSDK.getInstance().unregisterFlutterEvent("native_wechat_share");
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * 首页点击跳转
     *
     * @param i
     * @param position
     * @param type
     */
    private void clickBanner(int i, int position, int type) {
        // i is the entry's parsed banner_type and picks the target screen. type says where the
        // extras come from: 2 is the pop-up list and 3 is the index icon list. For any other type
        // the screen still opens, but without list extras. Several targets send a logged-out user
        // to login instead. Whatever i is, even with no matching branch, the click is then
        // reported.
        Intent intent = new Intent();
        if (i == 1) {
            intent.setClass(getActivity(), WebviewPublic.class);
            if (type == 2) {
                intent.putExtra("url", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getBanner_url());
                intent.putExtra("title", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getBanner_title());
            } else if (type == 3) {
                intent.putExtra("url", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getBanner_url());
                intent.putExtra("title", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getBanner_title());
            }
            startActivity(intent);
        } else if (i == 2) {//商品详情
            intent.setClass(getActivity(), SaveMoneyGoodsDetails.class);
            if (type == 2) {
                intent.putExtra("goods_id", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getGoods_id());
                intent.putExtra("goods_type", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getGoods_type());
            } else if (type == 3) {
                intent.putExtra("goods_id", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getGoods_id());
                intent.putExtra("goods_type", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getGoods_type());
            }
            startActivity(intent);
        } else if (i == 4) {//小程序跳转

            EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
            EventMiniProgramBean eventMiniProgramBean = new EventMiniProgramBean();
            eventBusPayAndShareBean.setType(7);
            if (type == 2) {
                eventMiniProgramBean.setAppId(homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getAppid());
                eventMiniProgramBean.setPath(homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getPath());
            } else if (type == 3) {
                eventMiniProgramBean.setAppId(homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getAppid());
                eventMiniProgramBean.setPath(homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getPath());
            }
            eventBusPayAndShareBean.setEventMiniProgramBean(eventMiniProgramBean);
            EventBus.getDefault().post(eventBusPayAndShareBean);

        } else if (i == 5) {
            intent.setClass(getActivity(), SaveMoneySkipImageActivity.class);
            if (type == 2) {
                intent.putExtra("title", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getBanner_title());
                intent.putExtra("url", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getBanner_url());
            } else if (type == 3) {
                intent.putExtra("title", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getBanner_title());
                intent.putExtra("url", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getBanner_url());
            }
            startActivity(intent);
        } else if (i == 6) {//找优惠券
            startActivity(new Intent(getActivity(), SaveMoneyFindCouponActivity.class));
        } else if (i == 7) {
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), ApsmProfitDetailActivity.class);
                intent.putExtra("select_i", 1);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 8) {
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), ApsmProfitDetailActivity.class);
                intent.putExtra("select_i", 0);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 9) {//会员特权
            intent.setClass(getActivity(), SmForMembershipPrivilegesActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if (i == 10) { //会员
            intent.setClass(getActivity(), SmForMembershipPrivilegesActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        } else if (i == 11) {//会员中心
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), SmNewMemberCenterActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 12) {//余额提现
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), SmWithdrawDepositActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 13) {//我的粉丝
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), SmMyFansActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 14) {//邀请粉丝
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), SmInviteFansActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 16) {//活动列表
            intent.setClass(getActivity(), SaveMoneyOperationActivity.class);
            if (type == 2) {
                intent.putExtra("actId", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getAct_id());
            } else if (type == 3) {
                intent.putExtra("actId", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getAct_id());
            }
            startActivity(intent);
        } else if (i == 17) {//商城列表
            intent.setClass(getActivity(), SaveMoneyShopMallActivity.class);
            if (type == 2) {
                intent.putExtra("work_type", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getWork_type());
            } else if (type == 3) {
                intent.putExtra("work_type", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getWork_type());
            }
            startActivity(intent);
        } else if (i == 19) {//携程
            intent.setClass(getActivity(), SaveMoneyCtripActivity.class);
            startActivity(intent);
        } else if (i == 20) {//滴滴出行
            intent.setClass(getActivity(), SaveMoneyDiDiActivity.class);
            startActivity(intent);
        } else if (i == 21) {//联系业务员
            intent.setClass(getActivity(), ContactTheInstructorActivity.class);
            if (type == 2) {
                intent.putExtra("type", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getQrcode_show_type());
            } else if (type == 3) {
                intent.putExtra("type", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getQrcode_show_type());
            }
            startActivity(intent);
        } else if (i == 22) {
            if (infoEntity.getIsLogin()) {
                if (type == 2) {
                    fastStorePresenter.getBannerWorkJumpDetail(homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getAct_id());
                } else if (type == 3) {
                    fastStorePresenter.getBannerWorkJumpDetail(homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getAct_id());
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 23) {//饿了么
            startActivity(new Intent(getActivity(), NewApsmElemeHomeActivity.class));
        } else if (i == 24) {//加油
            startActivity(new Intent(getActivity(), GasStationHomeActivity.class));
        } else if (i == 25) {//充值
            if (infoEntity.getIsLogin()) {
                startActivity(new Intent(getActivity(), PrepaiDrefillHomeActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 26) {
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), SmSpellItSnappedUpActivity.class);
                if (type == 2) {
                    intent.putExtra("titleName", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getBanner_title());
                } else if (type == 3) {
                    intent.putExtra("titleName", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getBanner_title());
                }
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 27) {//生活缴费
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), LifePayCostHomeActivity.class);
                startActivity(intent);
            } else {
                // Only this branch closes the pop-up banner dialog before going to login, which
                // here carries the "from_water" origin.
                if (mDialogTips != null && mDialogTips.isShowing()) {
                    mDialogTips.dismiss();
                }
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                intent1.putExtra("login_from", "from_water");
                startActivity(intent1);
            }
        } else if (i == 28) {//百川商城
            if (infoEntity.getIsLogin()) {
                // Same encoded user_key sequence as onClick; with an empty longitude nothing
                // opens.
                if (!TextUtils.isEmpty(guideEntity.GetLongitude())) {
                    try {
                        UUidIphoneParameter.setJingxiaoxi_base_string(infoEntity.getUserPhone() + "|" + HomeDataUtil.getVersionCode(getActivity())
                                + "|1|" + guideEntity.GetLongitude() + "|" + guideEntity.GetLatitude());
                        BCMallSDK.getInstance().putExtra("user_key", EncryptUtil.encryptBASE64(JingXiaoXiDES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string())));
                        BCMallSDK.openMain(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 29) {// 优选
            if (infoEntity.getIsLogin()) {
                startActivity(new Intent(getActivity(), SaveMoneySelectedActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 30) {// 佣金
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), QuavaNorCommissionHomeActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 31) {// 淘店精选
            if (infoEntity.getIsLogin()) {
                startActivity(new Intent(getActivity(), ApsmAmoyShopSelectionActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (i == 50) {//实时特卖
            intent.setClass(getActivity(), ApsmRealTimeSaleActivity.class);
            if (type == 2) {
                intent.putExtra("actId", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getAct_id());
            } else if (type == 3) {
                intent.putExtra("actId", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getAct_id());
            }
            startActivity(intent);
        } else if (i == 51) {
            intent.setClass(getActivity(), ApsmFreeShopActivity.class);
            if (type == 2) {
                intent.putExtra("actId", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getAct_id());
            } else if (type == 3) {
                intent.putExtra("actId", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getAct_id());
            }
            startActivity(intent);
        } else if (i == 52) {//高佣好物
            intent.setClass(getActivity(), ApsmHighCommsionActivity.class);
            if (type == 2) {
                intent.putExtra("actId", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getAct_id());
                intent.putExtra("type", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getWork_type());
            } else if (type == 3) {
                intent.putExtra("actId", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getAct_id());
                intent.putExtra("type", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getWork_type());
            }
            startActivity(intent);
        } else if (i == 53) {//抢购 秒杀
            intent.setClass(getActivity(), ApsmRushBuyActivity.class);
            if (type == 2) {
                intent.putExtra("actId", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getAct_id());
            } else if (type == 3) {
                intent.putExtra("actId", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getAct_id());
            }
            startActivity(intent);
        } else if (i == 54) {//大牌折扣
            if (infoEntity.getIsLogin()) {
                intent.setClass(getActivity(), ApsmBigDiscountActivity.class);
                if (type == 2) {
                    intent.putExtra("title", homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getBanner_title());
                } else if (type == 3) {
                    intent.putExtra("title", homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getBanner_title());
                }
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
        // Pop-up clicks are reported with "0" and icon clicks with an empty string. The close
        // button reports "1" for the first pop-up entry.
        if (type == 2) {
            fastStorePresenter.UpBannerClick(homeSmallShopBean.getData().getOther_info().getPopup_list().get(position).getBanner_id(), "0");
        } else if (type == 3) {
            fastStorePresenter.UpBannerClick(homeSmallShopBean.getData().getSq_info().getIndex_icon().get(position).getBanner_id(), "");
        }
    }

    /**
     * Builds a new popup and adapter on every tap, filled from the current recomInfoList. The
     * transparent background together with outside-touchable and the ACTION_OUTSIDE interceptor
     * lets a tap outside close it. It is anchored top-right, 64 dp down from the main view.
     */
    private void homeType() {
        layout_select = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_top_recom_list, null);
        RecyclerView show_type_recom_list = layout_select.findViewById(R.id.new_home_top_recom_lv);
        show_type_recom_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        DialogHomeTopRecomAdapter adapter = new DialogHomeTopRecomAdapter();
        show_type_recom_list.setAdapter(adapter);
        popupSelect = new PopupWindow(layout_select, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupSelect.setBackgroundDrawable(dw);
        popupSelect.update();
        popupSelect.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupSelect.setTouchable(true);
        popupSelect.setOutsideTouchable(true);
        popupSelect.setFocusable(true);
        adapter.setNewData(recomInfoList);
        popupSelect.showAtLocation(home_store_main_view, Gravity.TOP | Gravity.RIGHT, 0, HiTools.dip2px(getActivity(), 64));
        popupSelect.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupSelect.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.home_app_list_click_ll) {
                    if (!DensityUtil.isFastDoubleClick()) {
                        NewHomePageBannerDataModel.DataBean.RecomInfoBean mRecomInfoBean = recomInfoList.get(position);
                        // Entries of type "10" get the first business store id and the first
                        // nearby store id, as home banner clicks do. Every entry is then handed to
                        // mHomPagerRecomInfopresenter and the popup closes.
                        if (TextUtils.equals(mRecomInfoBean.getType(), "10")) {
                            if (mNewHomePageBannerDataModel.getData().getBusiness_info() != null && mNewHomePageBannerDataModel.getData().getBusiness_info().size() > 0) {
                                mRecomInfoBean.setForyour_selection_store_id(mNewHomePageBannerDataModel.getData().getBusiness_info().get(0).getStore_id());
                            }
                            if (list_near != null && list_near.size() > 0) {
                                mRecomInfoBean.setNear_store_id(list_near.get(0).getStore_id());
                            }
                        }
                        mHomPagerRecomInfopresenter.SetDisposeRecomData(mRecomInfoBean);
                        popupSelect.dismiss();
                    }
                }
            }
        });
    }

    private List<String> bannerList = new ArrayList<>();
    private List<String> popupList = new ArrayList<>();
    /**
     * Shows popupList in a rotating banner dialog that only its close button can dismiss.
     * isShowDialog stays true until the dialog is dismissed, so banner taps in the meantime go to
     * clickBanner with source 2.
     */
    private void openDialog() {

        isShowOne = false;
        isShowDialog = true;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_page_tips, null);
        //获取控件
        BaseBanner dialog_home_page_banner = view.findViewById(R.id.dialog_home_page_banner);
        ImageView dialog_home_page_close = view.findViewById(R.id.dialog_home_page_close);

        dialog_home_page_banner.setImages(popupList).setImageLoader(new GlideImageLoaderHome()).setOnBannerListener(this).setDelayTime(3000).start();
        dialog_home_page_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogTips != null && mDialogTips.isShowing()) {
                    mDialogTips.dismiss();
                    // The close report always uses the first pop-up entry's banner id, whichever
                    // page is showing.
                    if (homeSmallShopBean.getData().getOther_info().getPopup_list().size() > 0) {
                        fastStorePresenter.UpBannerClick(homeSmallShopBean.getData().getOther_info().getPopup_list().get(0).getBanner_id(), "1");
                    }
                }
            }
        });
        mDialogTips = new Dialog(getActivity(), R.style.Loooading_dialog);
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);//点击外部不可dismiss
        // Dismissal hands banner clicks back to the home banner behaviour.
        mDialogTips.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowDialog = false;
            }
        });
        if (mDialogTips != null && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }

    }

    private boolean is_show_dialog = true;

    /**
     * The dialog object is created once and reused, but its content is inflated again on each
     * call. Both buttons cancel it. Its width is 80% of the screen; for example, 1080 px gives
     * 864.
     */
    private void getDialog(String coupon) {
        if (mShowDialog == null) {
            mShowDialog = new Dialog(getActivity(), R.style.dialog);
        }
        is_show_dialog = false;
        View v = getLayoutInflater().inflate(R.layout.dialog_apsm_home_layout, null);
        mShowDialog.getWindow().setContentView(v);
        mShowDialog.setCanceledOnTouchOutside(false);
        TextView dialogAPSMHomeMoneyTv = v.findViewById(R.id.dialogAPSMHomeMoneyTv);
        TextView dialogAPSMHomeBtnTv = v.findViewById(R.id.dialogAPSMHomeBtnTv);
        ImageView dialogApsmHomeCloseIv = v.findViewById(R.id.dialogApsmHomeCloseImageView);
        dialogAPSMHomeMoneyTv.setText(coupon);
        dialogAPSMHomeBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowDialog.cancel();
            }
        });
        dialogApsmHomeCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowDialog.cancel();
            }
        });
        WindowManager.LayoutParams dialogWindow = mShowDialog.getWindow().getAttributes();
        dialogWindow.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        dialogWindow.dimAmount = 0.5f;//调节灰色背景透明度[0-1]
        mShowDialog.show();
    }

    private NewHomeIntrestingDialogAdapter intrestingAdapter;

    /**
     * Fills a full-screen dialog with the custom pop-up title and application list. Cancel reports
     * "11" and confirm reports "10" with a toast. The background click only dismisses, with no
     * report.
     */
    private void openIntrestingDialog() {
        isShowTwo = false;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_home_intresting_list, null);
        //获取控件
        TextView dialog_new_home_intresting_title = view.findViewById(R.id.dialog_new_home_intresting_title);
        TextView dialog_new_home_intresting_cancel = view.findViewById(R.id.dialog_new_home_intresting_cancel);
        TextView dialog_new_home_intresting_sure = view.findViewById(R.id.dialog_new_home_intresting_sure);
        View dialog_new_home_intresting_click = view.findViewById(R.id.dialog_new_home_intresting_click);
        RecyclerView dialog_new_home_intresting_list = view.findViewById(R.id.dialog_new_home_intresting_list);
        dialog_new_home_intresting_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialog_new_home_intresting_title.setText(homeSmallShopBean.getData().getOther_info().getCustom_popup_detail().getTitle());
        intrestingAdapter = new NewHomeIntrestingDialogAdapter();
        dialog_new_home_intresting_list.setAdapter(intrestingAdapter);
        intrestingAdapter.setNewData(homeSmallShopBean.getData().getOther_info().getCustom_popup_detail().getApplication_list());
        dialog_new_home_intresting_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogList != null && mDialogList.isShowing()) {
                    mDialogList.dismiss();
                }
                fastStorePresenter.dialogClick("11");
            }
        });

        dialog_new_home_intresting_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogList != null && mDialogList.isShowing()) {
                    mDialogList.dismiss();
                }
                fastStorePresenter.dialogClick("10");
                Toast.makeText(getActivity(), "业务人员稍后将会与您联系，进行详细介绍", Toast.LENGTH_SHORT).show();
            }
        });

        dialog_new_home_intresting_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogList != null && mDialogList.isShowing()) {
                    mDialogList.dismiss();
                }
            }
        });

        mDialogList = new Dialog(getActivity(), R.style.Dialog_Fullscreen);
        mDialogList.setContentView(view);
        mDialogList.setCanceledOnTouchOutside(true);//点击外部可dismiss
        if (mDialogList != null && !mDialogList.isShowing()) {
            mDialogList.show();
        }

    }

    /**
     * Handles the share event registered in initView. The map must contain all six keys named
     * below. While the loading dialog shows, the share helper is built, and 2000 ms later the
     * dialog is cancelled and the mini-program share opens. If WxUtils reports no supported
     * install, a toast appears instead.
     */
    @UiThread
    @Override
    public void onFlutterEventReceived(String eventName, Map<String, Object> obj, Disposable disposable) {

        switch (eventName) {
            case "native_wechat_share":
                /**
                 * 微信分享
                 * @receiver obj ：{
                 *   "program_id":"",//程序原始ID
                 *   "program_type":"",//小程序版本
                 *   "path":"",//拉起小程序后，打开的路径
                 *   "title":"",//分享小程序title
                 *   "desc":"",//分享小程序摘要
                 *   "img":"",//分享小程序缩略图
                 * }
                 */
                if (WxUtils.isWXAppInstalledAndSupported(context)) {
                    if (null != mDialog) {
                        mDialog.show();
                    }
                    WxshareUtils mWxshareUtils = new WxshareUtils(context, "http://m.shop-platform.example", obj.get("program_type").toString(), obj.get("program_id").toString(), obj.get("path").toString(), obj.get("title").toString(), obj.get("desc").toString(), obj.get("img").toString());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mDialog) {
                                mDialog.cancel();
                            }
                            mWxshareUtils.showMiniApps();
                        }
                    }, 2000);

                } else {
                    Toast.makeText(context, "您还未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

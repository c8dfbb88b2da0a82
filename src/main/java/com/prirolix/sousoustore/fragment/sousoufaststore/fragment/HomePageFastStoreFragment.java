/*
 * Drives the fast-store home tab. It checks connectivity, routes server replies through
 * handleResult, and switches between three layouts: a nearby-store list, a no-store promotional
 * page, and the full store page with category tabs and a discount strip. An INDEX_GET_INFEX_ICON
 * reply calls requestStoreId; NEAR_STORE_ID_CODE replies then pick the layout in showView and wire
 * clicks in initListener, and INDEX_INDEX replies fill the store page in showData. State is shared
 * through static fields of HomeJsonResultUtils and through ListenerManager broadcasts, which this
 * fragment also receives as an IListener. A hold-to-talk popup feeds a SpeechRecognizer whose text
 * opens a goods search, and the live-chat entry fetches a signature and logs into the Tencent IM
 * SDK before opening the chat home.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.SpeechRecognizer;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.baidu.speech.VoiceRecognitionService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.mapfragment.activity.CentercOfActionActivty;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.ExampleStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.OtherGoodsShowActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SearchGoodActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.StoreListActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ContentViewPagerAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.HintTimeAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.HomeStoreListAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.MyFavorableZoneAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.VioceHintAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FavorableZoneBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.IListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.StoreInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.DividerItemDecoration;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.StandardsPopup;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.http.params.NoParamsStoreHttp;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.newhome.popuwindow.HomePopuwindowUtils;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.RefreshRecyclerView;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.xrefresh.BGANormalRefreshViewHolder;
import com.prirolix.sousoustore.xrefresh.BGARefreshLayout;
import com.prirolix.sousoustore.xrefresh.BGAStickyNavLayout;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageFastStoreFragment extends BaseHomePageStoreFraqment implements HomeStoreListAdapter.OnItemClickListener, StandardsPopup.OnShoppCarAddListener, MyFavorableZoneAdapter.OnShowPopupListener, IListener, BGARefreshLayout.BGARefreshLayoutDelegate, LoginView {

    /**
     * Matches the event code handled in onEvent; any other event code falls to the default branch
     * and is ignored.
     */
    private static final int EVENT_ERROR = 11;
    /**
     * The Message.what that onRmsChanged sends to myHandler, so the volume image is updated on the
     * handler's looper.
     */
    private static final int VOICE_VOLUME = 1;
    //titile头布局
    private RelativeLayout titleRl, bg_rl;
    private BGARefreshLayout simple_refresh_root;
    private BGAStickyNavLayout fast_page_stickynavlayout;
    private ImageView entrance_image1, entrance_image2, entrance_image3, more_classify_image;
    private ImageView entranceImage1, entranceImage2, entranceImage3;
    private ImageView netWorkXfSearchImage, noStoreHomeSouLiveIcon, netWorkXfActivityImage;
    private ImageView netWorkXfMoreImage, titleHomeSelectImage, no_store_home_search_rl;
    private ImageView netWorkMoreImage, netWorkSearchImage, noStroeNetWorkXfMoreImage, homeSouLiveIcon;
    private LinearLayout titleXfHomePageRl, insearch_ll;
    private RelativeLayout noStoreHomePageRl, noStoreHomeRl;
    public RelativeLayout voice_dialog_bg;

    private TextView voice_hint_tv, favorable_zone_more_img;
    private ImageView voice_img, voice_hint_img;

    private ImageView example_store_xf_img;
    private ImageView immediately_consult_img;
    private ImageView no_store_activitycenter_imgbtn, fast_store_integrated_home_page_activitycenter_img;
    private TextView titleXfHomePageTv;
    private LinearLayout title_rl, have_network_ll, no_have_network_ll, title_homepage_rl, no_store_ll;
    private TextView title_homepage_tv, restart_loading_tv, title_tv;
    private RelativeLayout no_store_title, show_nearby_store_ll, noNetWorkItemRL, home_page_rl, home_page_title;
    private ScrollView non_store_show_info_scrollview;

    private RelativeLayout show_nostore_rl;

    private ImageView noNetWorkActivityImage, noNetWorkMoreImage, immediately_consult_xf_img, titleHomeAddresImage, noNetWorkSearchImage;
    private RefreshRecyclerView show_nearby_store_listview;
    private ListView show_voice_hint_listview;
    private SwipeRefreshLayout show_nearby_store_swiperefreshlayout;
    private HomeStoreListAdapter adapter;
    private LinearLayoutManager linearLayutManager;
    /**
     * Index of the category page shown in faststore_vp. onPageSelected updates it and initFragment
     * resets it to 0 when pages are rebuilt. The discount "more" actions read
     * HomeJsonResultUtils.sortList at this index, so it must stay inside that list's bounds.
     */
    private int selectPosition = 0;

    private ContentViewPagerAdapter mContentViewPagerAdapter;
    private List<BaseNewFragment> mFragments = new ArrayList<>();
    private TabLayout faststore_tablelayout;
    private ViewPager faststore_vp;
    private TextView record_btn;
    private VioceHintAdapter mVoiceHintAdapter;
    private HintTimeAdapter mHintTimeAdapter;
    private List<String> hintTimeList = new ArrayList<String>();
    private RecyclerView home_page_hint_recyclerview, home_page_discounts_recyclerview;

    private MyFavorableZoneAdapter mMyFavorableZoneAdapter;
    private RelativeLayout.LayoutParams params;
    private View show_big_view_bg, show_small_view_bg;

    /**
     * Page number for the nearby-store list. Pull-to-refresh and showView reset it to 1, and
     * load-more increments it before requestStoreList. It is also passed to
     * HomeJsonResultUtils.parseResult with each SWITCH_STORE_CODE reply.
     */
    private int page = 1;
    /**
     * Holds the spec popup opened by showPopupWindow so the ADD_GOODS_CODE reply can dismiss it;
     * it is set back to null after dismissal.
     */
    private StandardsPopup standardsPopup = null;
    private View main_View;
    private HomePopuwindowUtils mHomePopuwindowUtils;
    private TextView noStoreHomeSouLiveNameTv, noStoreHomeSouLiveHintTv, homeSouLiveNameTv, homeSouLiveHintTv;
    /**
     * Keyword maps (keys "keyword" and "id") built from the INDEX_GETKEYWORD reply for the voice
     * hint list; each reply rebuilds the list from scratch.
     */
    private List<Map<String, String>> list;

    /**
     * Set true only when initListener takes the ordinary-store branch. While it is false, the
     * search opened from netWorkXfSearchImage and from startSearch carries the extra "type" =
     * true.
     */
    private boolean flag = false;
    /**
     * The rotation last applied to a "more" icon. startAnimal replaces it with a 0 to 45 degree
     * turn and then, when the popup is dismissed, with a 45 to 0 turn.
     */
    private RotateAnimation animation = null;

    //提示栏横向滚动
    Handler mhandler = new Handler();
    /**
     * Scrolls the hint strip 2 px to the right every 18 ms and reposts itself indefinitely. Only
     * removeCallbacks in showData restarts it, and onDestroy stops it.
     */
    Runnable mrunnable = new Runnable() {
        @Override
        public void run() {
            home_page_hint_recyclerview.scrollBy(2, 0);
            mhandler.postDelayed(mrunnable, 18);
        }
    };

    ImageLoader loader = ImageLoader.getInstance();
    /**
     * Shared position into newest_avatar for both avatar loops; each tick advances it three times
     * and reads it modulo the list size. Starting at -1 makes the first tick show items 0, 1 and
     * 2; with four avatars the next tick shows 3, 0 and 1.
     */
    int index = -1;

    //每5秒轮换显示最新头像（有门店）
    Handler mHandler = new Handler();
    /**
     * Shows three consecutive avatars on the store-page entrance images, starts the pulse chain at
     * entrance_image1, then reposts itself after 5000 ms. When newest_avatar is null or empty it
     * neither displays nor reposts, so the loop stops until showData posts it again.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (newest_avatar != null && newest_avatar.size() > 0) {
                int size = newest_avatar.size();
                index++;
                loader.displayImage(newest_avatar.get(index % size), entrance_image1);
                startSouchatAnim(entrance_image1);
                index++;
                loader.displayImage(newest_avatar.get(index % size), entrance_image2);
                index++;
                loader.displayImage(newest_avatar.get(index % size), entrance_image3);
                mHandler.postDelayed(mRunnable, 5000);
            }
        }
    };

    //每5秒轮换显示最新头像（无门店）
    Handler mHd = new Handler();
    /**
     * Same rotation as mRunnable but for the no-store page images, driven by mHd and started from
     * showView. It shares index with mRunnable, so when both run they advance through the list
     * together.
     */
    Runnable mRa = new Runnable() {
        @Override
        public void run() {
            if (newest_avatar != null && newest_avatar.size() > 0) {
                int size = newest_avatar.size();
                index++;
                loader.displayImage(newest_avatar.get(index % size), entranceImage1);
                startSouchatAnim(entranceImage1);
                index++;
                loader.displayImage(newest_avatar.get(index % size), entranceImage2);
                index++;
                loader.displayImage(newest_avatar.get(index % size), entranceImage3);
                mHd.postDelayed(mRa, 5000);
            }
        }
    };


    /**
     * Opens the spec and quantity popup for a discounted item from the discount strip. The bean's
     * fields are copied into a parameter map for StandardsPopup, and the fragment registers as its
     * cart listener. The tapped add image is kept in addImg so the later ADD_GOODS_CODE reply can
     * animate from it; voice_dialog_bg is only the anchor view for showAtLocation.
     */
    @Override
    public void showPopupWindow(FavorableZoneBean.DataBean.DiscountListBean bean, ImageView addImg) {
        this.addImg = addImg;
        HashMap<String, Object> paramsMap = new HashMap<String, Object>(16);
        paramsMap.put("goodId", bean.getGoods_id());
        paramsMap.put("goodType", bean.getGoods_type());
        paramsMap.put("goodName", bean.getGoods_name());
        paramsMap.put("isDiscount", bean.getIs_discount());
        paramsMap.put("limitNum", bean.getLimit_num());
        paramsMap.put("shopPrice", bean.getShop_price());
        paramsMap.put("discountPrice", bean.getDiscount_price());
        paramsMap.put("list", bean.getList());
        standardsPopup = new StandardsPopup(getActivity(), paramsMap, 0, null);

        standardsPopup.setOnShoppCarAddListener(this);

        standardsPopup.showAtLocation(voice_dialog_bg, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Start view for the fly-to-cart animation played when an ADD_GOODS_CODE reply arrives;
     * showPopupWindow sets it.
     */
    private ImageView addImg;

    /**
     * Callback from StandardsPopup after an item is added. The host is cast to
     * HomeFastStoreActivity, so this fragment must be hosted by that activity; the cart count is
     * then refreshed through HomeJsonResultUtils with the goods id.
     */
    @Override
    public void addGoods(String goodsId, View view, String goodsName, String goodsType, String shopPrice, String discountPrice, String limitNum, boolean isDiscount) {
        ((HomeFastStoreActivity) getActivity()).addAnimal(view);
        HomeJsonResultUtils.notifyShoppCarNum(goodsId);
    }


    /**
     * Runs setup in a fixed order: base config, then receivers and the recognizer, then view
     * lookup and listeners, then the first data load, then the list adapters. adapter,
     * linearLayutManager and mMyFavorableZoneAdapter exist only after initConfigRv, the last step.
     * Code that uses them, such as initListener, the store-list scroll listener and handleResult,
     * must therefore run after this method returns.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main_View = inflater.inflate(R.layout.activity_main_first, null);
        initBaseConfig();
        initConfig();
        initView();
        initData();
        initConfigRv();
        return main_View;
    }

    /**
     * Avatar URLs taken from a dataList entry whose type is "2". showView takes the first such
     * entry and showData takes the last; both avatar loops read this list.
     */
    List<String> newest_avatar = null;

    /**
     * Registers the battery receiver, subscribes to ListenerManager broadcasts, and creates the
     * speech recognizer bound to VoiceRecognitionService with this fragment as its
     * RecognitionListener. onDestroy releases each of these, so any new registration here needs a
     * matching release there.
     */
    private void initConfig() {
        //电池电压监听
        getActivity().registerReceiver(mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        ListenerManager.getInstance().registerListtener(this);
        /**
         * 语音识别配置
         */
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity(), new ComponentName(getActivity(), VoiceRecognitionService.class));
        speechRecognizer.setRecognitionListener(this);

    }

    /**
     * Looks up the views from main_View and wires their click, refresh, scroll and page listeners.
     * It ends by loading the volume frames through mDrawables().
     */
    @SuppressLint("NewApi")
    protected void initView() {
        mLoginHelper = new LoginHelper(getActivity(), this);
        voice_dialog_bg = main_View.findViewById(R.id.voice_dialog_bg);

        no_have_network_ll = main_View.findViewById(R.id.no_have_network_ll);
        title_homepage_rl = main_View.findViewById(R.id.title_homepage_rl);
        title_homepage_tv = main_View.findViewById(R.id.title_homepage_tv);
        titleRl = main_View.findViewById(R.id.titleRl);
        restart_loading_tv = main_View.findViewById(R.id.restart_loading_tv);
        have_network_ll = main_View.findViewById(R.id.have_network_ll);

        show_nearby_store_swiperefreshlayout = main_View.findViewById(R.id.show_nearby_store_swiperefreshlayout);

        netWorkXfSearchImage = main_View.findViewById(R.id.netWorkXfSearchImage);
        netWorkXfActivityImage = main_View.findViewById(R.id.netWorkXfActivityImage);
        noStoreHomeSouLiveIcon = main_View.findViewById(R.id.noStoreHomeSouLiveIcon);
        more_classify_image = main_View.findViewById(R.id.more_classify_image);

        noStoreHomeRl = main_View.findViewById(R.id.noStoreHomeRl);
        noStoreHomePageRl = main_View.findViewById(R.id.noStoreHomePageRl);
        entranceImage1 = main_View.findViewById(R.id.entranceImage1);
        entranceImage2 = main_View.findViewById(R.id.entranceImage2);
        entranceImage3 = main_View.findViewById(R.id.entranceImage3);
        noStoreHomeSouLiveNameTv = main_View.findViewById(R.id.noStoreHomeSouLiveNameTv);
        noStoreHomeSouLiveHintTv = main_View.findViewById(R.id.noStoreHomeSouLiveHintTv);

        netWorkXfMoreImage = main_View.findViewById(R.id.netWorkXfMoreImage);
        netWorkMoreImage = main_View.findViewById(R.id.netWorkMoreImage);
        netWorkSearchImage = main_View.findViewById(R.id.netWorkSearchImage);
        noNetWorkSearchImage = main_View.findViewById(R.id.noNetWorkSearchImage);
        noNetWorkActivityImage = main_View.findViewById(R.id.noNetWorkActivityImage);
        noNetWorkMoreImage = main_View.findViewById(R.id.noNetWorkMoreImage);

        titleHomeAddresImage = main_View.findViewById(R.id.titleHomeAddresImage);
        titleHomeSelectImage = main_View.findViewById(R.id.titleHomeSelectImage);
        home_page_title = main_View.findViewById(R.id.home_page_title);
        noNetWorkItemRL = main_View.findViewById(R.id.noNetWorkItemRL);

        home_page_rl = main_View.findViewById(R.id.home_page_rl);

        titleXfHomePageRl = main_View.findViewById(R.id.titleXfHomePageRl);

        homeSouLiveIcon = main_View.findViewById(R.id.homeSouLiveIcon);
        entrance_image1 = main_View.findViewById(R.id.entrance_image1);
        entrance_image2 = main_View.findViewById(R.id.entrance_image2);
        entrance_image3 = main_View.findViewById(R.id.entrance_image3);
        homeSouLiveNameTv = main_View.findViewById(R.id.homeSouLiveNameTv);
        homeSouLiveHintTv = main_View.findViewById(R.id.homeSouLiveHintTv);
        no_store_ll = main_View.findViewById(R.id.no_store_ll);
        non_store_show_info_scrollview = main_View.findViewById(R.id.non_store_show_info_scrollview);

        show_nostore_rl = main_View.findViewById(R.id.show_nostore_rl);

        immediately_consult_xf_img = main_View.findViewById(R.id.immediately_consult_xf_img);
        example_store_xf_img = main_View.findViewById(R.id.example_store_xf_img);
        show_nearby_store_ll = main_View.findViewById(R.id.show_nearby_store_ll);
        show_nearby_store_listview = main_View.findViewById(R.id.show_nearby_store_listview);
        // Enables the list's footer load-more. SWITCH_STORE_CODE replies turn it off when a page
        // comes back empty and back on when a page has items.
        show_nearby_store_listview.setLoadMoreEnable(true);
        show_nearby_store_listview.setFooterResource(R.layout.footer_view);
        no_store_activitycenter_imgbtn = main_View.findViewById(R.id.no_store_activitycenter_imgbtn);
        no_store_home_search_rl = main_View.findViewById(R.id.noStroeNetWorkXfSearchImage);
        noStroeNetWorkXfMoreImage = main_View.findViewById(R.id.noStroeNetWorkXfMoreImage);
        simple_refresh_root = main_View.findViewById(R.id.simple_refresh_root);

        faststore_vp = main_View.findViewById(R.id.faststore_vp);
        faststore_tablelayout = main_View.findViewById(R.id.m_faststore_tablelayout);
        bg_rl = main_View.findViewById(R.id.bg_rl);
        favorable_zone_more_img = main_View.findViewById(R.id.favorable_zone_more_img);
        show_big_view_bg = main_View.findViewById(R.id.show_big_view_bg);
        show_small_view_bg = main_View.findViewById(R.id.show_small_view_bg);
        home_page_discounts_recyclerview = main_View.findViewById(R.id.home_page_discounts_recyclerview);

        home_page_hint_recyclerview = main_View.findViewById(R.id.home_page_hint_recyclerview);
        fast_page_stickynavlayout = main_View.findViewById(R.id.fast_page_stickynavlayout);

        title_tv = main_View.findViewById(R.id.title_tv);
        titleXfHomePageTv = main_View.findViewById(R.id.titleXfHomePageTv);
        fast_store_integrated_home_page_activitycenter_img = main_View.findViewById(R.id.netWorkActivityImage);

        title_rl = main_View.findViewById(R.id.title_rl);
        no_store_title = main_View.findViewById(R.id.no_store_title);

        netWorkXfSearchImage.setOnClickListener(this);
        netWorkXfActivityImage.setOnClickListener(this);
        netWorkXfMoreImage.setOnClickListener(this);
        titleXfHomePageRl.setOnClickListener(this);
        more_classify_image.setOnClickListener(this);
        // The fragment is the BGARefreshLayout delegate, so pulling down the outer layout runs
        // onBGARefreshLayoutBeginRefreshing.
        simple_refresh_root.setDelegate(this);
        favorable_zone_more_img.setOnClickListener(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        simple_refresh_root.setRefreshViewHolder(refreshViewHolder);

        // When the header view is shown, code 16 is broadcast through ListenerManager one second
        // later.
        simple_refresh_root.setMhowHeaderView(new BGARefreshLayout.showHeaderView() {
            @Override
            public void showHeaderView() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ListenerManager.getInstance().sendBroadCastReStartData(16);
                    }
                }, 1000);
            }
        });
        // Any scroll of the nearby-store list disables pull-down on the outer refresh layout. It
        // is turned back on by showView, initListener, the sticky layout at offset 0, or
        // showOrHideXf at offset 0. The floating title bar appears once getScollYDistance reaches
        // 250 px.
        show_nearby_store_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                simple_refresh_root.setPullDownRefreshEnable(false);
                if (getScollYDistance() >= 250) {
                    titleRl.setVisibility(View.VISIBLE);
                } else {
                    titleRl.setVisibility(View.GONE);
                }

            }
        });

        // Tracks the sticky store page. At 250 px or more the floating title shows, and pull-down
        // refresh is allowed only at offset 0. Example: offset 120 hides the title and disables
        // pull, and offset 0 re-enables it; regetNestedContentView runs on every scroll.
        fast_page_stickynavlayout.setOnScrollListener(new BGAStickyNavLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentScrollY) {
                if (currentScrollY >= 250) {
                    simple_refresh_root.setPullDownRefreshEnable(false);
                    titleRl.setVisibility(View.VISIBLE);
                } else {
                    if (currentScrollY > 0) {
                        simple_refresh_root.setPullDownRefreshEnable(false);
                    } else if (currentScrollY == 0) {
                        simple_refresh_root.setPullDownRefreshEnable(true);
                    }
                    titleRl.setVisibility(View.GONE);
                }
                fast_page_stickynavlayout.regetNestedContentView();

            }

            // Broadcasts 16 when the layout asks to show the cart and 15 when it asks to hide it.
            @Override
            public void showShoppingCart(boolean isShow) {
                if (isShow) {
                    ListenerManager.getInstance().sendBroadCastReStartData(16);
                } else {
                    ListenerManager.getInstance().sendBroadCastReStartData(15);
                }
            }
        });
        // Keeps selectPosition on the selected category and broadcasts 16 on every page change.
        faststore_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectPosition = i;
                ListenerManager.getInstance().sendBroadCastReStartData(16);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Pull-to-refresh of the store list waits one second, resets to page 1, reruns initData
        // and then stops the spinner.
        show_nearby_store_swiperefreshlayout.setColorSchemeColors(Color.GREEN, Color.GREEN, Color.GREEN);
        show_nearby_store_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initData();
                        show_nearby_store_swiperefreshlayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        // Load-more waits 500 ms, then requests the next page with the location held in
        // guideEntity; the SWITCH_STORE_CODE reply appends it.
        show_nearby_store_listview.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {

            @Override
            public void loadMoreListener() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        requestStoreList(page, guideEntity.GetRelLongitude(), guideEntity.GetRelLatitude(), "");
                    }
                }, 500);
            }
        });
        // The volume frames must be loaded before the first VOICE_VOLUME message reaches
        // myHandler, which indexes into this table.
        mDrawables();
    }

    /**
     * Estimates the list's vertical scroll as the first visible position times that row's height,
     * minus the row's top offset, which assumes every row has that height. Example: position 2,
     * height 300 and top -100 give 2×300+100 = 700 px. A first visible child must already be laid
     * out.
     */
    private int getScollYDistance() {
        int position = linearLayutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Plays the pulse on the given image, and on its end chains to entrance_image2 and from there
     * to entrance_image3. The chain continues on those two views whichever image starts it.
     */
    private void startSouchatAnim(ImageView imageView) {
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_home_souchat);
        //使用ImageView显示动画

        imageView.setAnimation(animation);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startSouchatAnim1(entrance_image2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Second link of the pulse chain; when it ends, it starts the last link on entrance_image3.
     */
    private void startSouchatAnim1(ImageView imageView) {
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_home_souchat);
        //使用ImageView显示动画

        imageView.setAnimation(animation);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startSouchatAnim2(entrance_image3);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Last link of the chain; its listener does nothing, so the sequence ends here until the next
     * avatar tick.
     */
    private void startSouchatAnim2(ImageView imageView) {
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_home_souchat);
        //使用ImageView显示动画

        imageView.setAnimation(animation);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Chooses the layout from the NEAR_STORE_ID_CODE result code. Codes "2" and "5" show the
     * nearby-store list, "6" and "7" show the no-store scroll page, and any other value shows the
     * full store page with tabs. Each branch records HomeJsonResultUtils.dataType (1, 2 or 0)
     * after pull-down is re-enabled. Example: res_code "6" sets dataType 2, hides the sticky
     * layout and the list, and starts the no-store avatar loop if a type "2" entry exists.
     */
    private void showView(String res_code) {
        simple_refresh_root.setPullDownRefreshEnable(true);
        // The list branch and the no-store branch both broadcast a count of "0", hide the address
        // icons, clear Constant.FIND_STORE_URL and post FirstEvent("5") before changing
        // visibility.
        if (TextUtils.equals("2", res_code) || TextUtils.equals("5", res_code)) {
            HomeJsonResultUtils.dataType = 1;
            ListenerManager.getInstance().sendBroadCastAllNum("0");
            title_tv.setText("示例商铺");
            titleXfHomePageTv.setText("示例商铺");
            titleHomeAddresImage.setVisibility(View.GONE);
            titleHomeSelectImage.setVisibility(View.GONE);
            Constant.FIND_STORE_URL = "";
            EventBus.getDefault().post(new FirstEvent("5"));

            no_store_ll.setVisibility(View.VISIBLE);
            show_nearby_store_ll.setVisibility(View.VISIBLE);
            fast_page_stickynavlayout.setVisibility(View.GONE);
            non_store_show_info_scrollview.setVisibility(View.GONE);

            show_nostore_rl.setVisibility(View.GONE);
            immediately_consult_xf_img.setVisibility(View.GONE);
            example_store_xf_img.setVisibility(View.GONE);


            // Paging restarts from page 1 whenever the store list is shown again.
            page = 1;
            requestStoreList(page, guideEntity.GetRelLongitude(), guideEntity.GetRelLatitude(), "");


        } else if (TextUtils.equals("6", res_code) || TextUtils.equals("7", res_code)) {//没有门店
            HomeJsonResultUtils.dataType = 2;
            ListenerManager.getInstance().sendBroadCastAllNum("0");
            title_tv.setText("示例商铺");
            titleXfHomePageTv.setText("示例商铺");
            titleHomeAddresImage.setVisibility(View.GONE);
            titleHomeSelectImage.setVisibility(View.GONE);
            Constant.FIND_STORE_URL = "";
            EventBus.getDefault().post(new FirstEvent("5"));

            non_store_show_info_scrollview.scrollTo(0, 0);
            non_store_show_info_scrollview.setVisibility(View.VISIBLE);
            no_store_ll.setVisibility(View.VISIBLE);
            show_nostore_rl.setVisibility(View.VISIBLE);
            immediately_consult_xf_img.setVisibility(View.VISIBLE);
            example_store_xf_img.setVisibility(View.VISIBLE);
            fast_page_stickynavlayout.setVisibility(View.GONE);
            show_nearby_store_ll.setVisibility(View.GONE);


            // Walks dataList up to the first entry of type "2". Earlier entries hide the souchat
            // card; the match fills it, restarts mRa at once, and the return ends showView. With
            // an empty list the card's visibility is left as it was.
            for (int i = 0; i < HomeJsonResultUtils.dataList.size(); i++) {
                if ("2".equals(HomeJsonResultUtils.dataList.get(i).type)) {
                    noStoreHomePageRl.setVisibility(View.VISIBLE);
                    newest_avatar = HomeJsonResultUtils.dataList.get(i).newest_avatar;
                    noStoreHomeRl.setOnClickListener(this);
                    noStoreHomeSouLiveNameTv.setText(HomeJsonResultUtils.dataList.get(i).recom_name);
                    noStoreHomeSouLiveHintTv.setText(HomeJsonResultUtils.dataList.get(i).sou_desc);
                    ImageLoader.getInstance().displayImage(HomeJsonResultUtils.dataList.get(i).recom_icon, noStoreHomeSouLiveIcon);
                    // Removing pending callbacks first keeps a second call from running two copies
                    // of the loop on mHd.
                    mHd.removeCallbacks(mRa);
                    mHd.postDelayed(mRa, 0);
                    return;
                } else {
                    noStoreHomePageRl.setVisibility(View.GONE);
                }
            }

        } else {// 表示普通家点
            // Ordinary store page: broadcasts 14, shows the sticky layout scrolled to the top, and
            // creates a fresh ContentViewPagerAdapter before getDataList(true), so initFragment
            // later installs pages into the new adapter.
            HomeJsonResultUtils.dataType = 0;
            ListenerManager.getInstance().sendBroadCastReStartData(14);

            titleHomeAddresImage.setVisibility(View.VISIBLE);
            titleHomeSelectImage.setVisibility(View.VISIBLE);
            no_store_ll.setVisibility(View.GONE);
            fast_page_stickynavlayout.setVisibility(View.VISIBLE);
            fast_page_stickynavlayout.scrollTo(0, 0);
            mContentViewPagerAdapter = new ContentViewPagerAdapter(getActivity().getSupportFragmentManager());
            getDataList(true);
            // Same first-match search as the no-store branch, but for home_page_rl; this branch
            // starts no avatar loop, since showData starts mRunnable.
            for (int i = 0; i < HomeJsonResultUtils.dataList.size(); i++) {
                if ("2".equals(HomeJsonResultUtils.dataList.get(i).type)) {

                    home_page_rl.setVisibility(View.VISIBLE);
                    home_page_rl.setOnClickListener(this);
                    homeSouLiveNameTv.setText(HomeJsonResultUtils.dataList.get(i).recom_name);
                    homeSouLiveHintTv.setText(HomeJsonResultUtils.dataList.get(i).sou_desc);
                    ImageLoader.getInstance().displayImage(HomeJsonResultUtils.dataList.get(i).recom_icon, homeSouLiveIcon);
                    return;
                } else {
                    home_page_rl.setVisibility(View.GONE);

                }
            }


        }
    }

    /**
     * Rotates the tapped "more" icon 45 degrees about its centre over 300 ms and opens the home
     * popup at show_view. fillAfter keeps the icon turned while the popup is open, and the dismiss
     * listener cancels the popup helper and turns the icon back. A new HomePopuwindowUtils is
     * built on every call, so mHomePopuwindowUtils refers to the latest popup.
     */
    private void startAnimal(final ImageView imageView, View show_view) {
        mHomePopuwindowUtils = new HomePopuwindowUtils(getActivity(), show_view);
        animation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        mHomePopuwindowUtils.showPopuwindow(show_view);
        mHomePopuwindowUtils.getPopupUpload().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animation = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                mHomePopuwindowUtils.cancle();
                animation.setFillAfter(true);
                animation.setDuration(300);
                imageView.startAnimation(animation);
            }
        });
        animation.setFillAfter(true);
        animation.setDuration(300);
        imageView.startAnimation(animation);


    }

    /**
     * Wires listeners and shared flags for the layout showView just chose, and must follow it with
     * the same res_code. List and no-store codes set isShoppingCart true and flag false and attach
     * the no-store scroll listener; codes "2" and "5" also disable pull-down. Other codes set flag
     * true and isShoppingCart false, and make this fragment the discount adapter's popup listener.
     */
    protected void initListener(String res_code) {
        if (TextUtils.equals("2", res_code) || TextUtils.equals("5", res_code)) {

            HomeJsonResultUtils.isShoppingCart = true;
            flag = false;
            noStoreScrollviewListener();
            simple_refresh_root.setPullDownRefreshEnable(false);
            no_store_home_search_rl.setOnClickListener(this);
            no_store_activitycenter_imgbtn.setOnClickListener(this);
            noStroeNetWorkXfMoreImage.setOnClickListener(this);



        } else if (TextUtils.equals("6", res_code) || TextUtils.equals("7", res_code)) {
            flag = false;
            HomeJsonResultUtils.isShoppingCart = true;
            noStoreScrollviewListener();
            simple_refresh_root.setPullDownRefreshEnable(true);

            immediately_consult_xf_img.setOnClickListener(this);
            example_store_xf_img.setOnClickListener(this);

            if (immediately_consult_img != null) {
                immediately_consult_img.setOnClickListener(this);
            }
            no_store_home_search_rl.setOnClickListener(this);
            no_store_activitycenter_imgbtn.setOnClickListener(this);
            noStroeNetWorkXfMoreImage.setOnClickListener(this);


        } else {
            flag = true;
            HomeJsonResultUtils.isShoppingCart = false;
            simple_refresh_root.setPullDownRefreshEnable(true);
            mMyFavorableZoneAdapter.setOnShowPopupListener(this);
            fast_store_integrated_home_page_activitycenter_img.setOnClickListener(this);
            title_rl.setOnClickListener(this);
            netWorkMoreImage.setOnClickListener(this);

            netWorkSearchImage.setOnClickListener(this);
        }
    }

    /**
     * Creates the three lists: the vertical nearby-store list whose layout manager
     * getScollYDistance reads, the horizontal hint strip scrolled by mrunnable, and the horizontal
     * discount strip with dividers.
     */
    private void initConfigRv() {
        linearLayutManager = new LinearLayoutManager(getActivity());
        linearLayutManager.setOrientation(LinearLayoutManager.VERTICAL);
        show_nearby_store_listview.setLayoutManager(linearLayutManager);
        adapter = new HomeStoreListAdapter(getActivity());
        show_nearby_store_listview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayutManager1 = new LinearLayoutManager(getActivity());
        linearLayutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_page_hint_recyclerview.setLayoutManager(linearLayutManager1);
        mHintTimeAdapter = new HintTimeAdapter(getActivity());
        home_page_hint_recyclerview.setAdapter(mHintTimeAdapter);

        LinearLayoutManager linearLayutManager2 = new LinearLayoutManager(getActivity());
        linearLayutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_page_discounts_recyclerview.setLayoutManager(linearLayutManager2);
        home_page_discounts_recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
        mMyFavorableZoneAdapter = new MyFavorableZoneAdapter(getActivity());
        home_page_discounts_recyclerview.setAdapter(mMyFavorableZoneAdapter);
    }


    /**
     * When online, shows the content layout, asks for coarse location, stores today's day of month
     * in HomeJsonResultUtils.tady and checks the app version. When offline, shows the retry layout
     * titled with the cached store name, wires its buttons, clears Constant.FIND_STORE_URL and
     * toasts a hint. restart_loading_tv reruns this method.
     */
    @SuppressLint("WrongConstant")
    protected void initData() {
        if (NetworkDetector(getActivity())) {//有网络
            no_have_network_ll.setVisibility(View.GONE);
            have_network_ll.setVisibility(View.VISIBLE);
            //请求权限
            requestAllPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});

            HomeJsonResultUtils.tady = Calendar.getInstance().get(Calendar.DATE);

            get_latest_version();


        } else {//无网络连接
            title_homepage_tv.setText(storeInfoSP.getStoreName());
            no_have_network_ll.setVisibility(View.VISIBLE);
            have_network_ll.setVisibility(View.GONE);
            title_homepage_rl.setOnClickListener(this);
            restart_loading_tv.setOnClickListener(this);
            noNetWorkSearchImage.setOnClickListener(this);
            noNetWorkActivityImage.setOnClickListener(this);
            noNetWorkMoreImage.setOnClickListener(this);

            Constant.FIND_STORE_URL = "";
            cToast.toastShow(getActivity(), "当前网络不佳,稍后再试!");
        }
    }


    /**
     * Each resume broadcasts 16. Outside the example store, it rechecks the version when is_force
     * is "1". When CaughtApplication.mIsChange is set, it clears that flag, hides the floating
     * title, clears isCutStore and requests location again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ListenerManager.getInstance().sendBroadCastReStartData(16);
        if (!HomeJsonResultUtils.isExampleStore) {
            if (!TextUtils.isEmpty(HomeJsonResultUtils.is_force) && "1".equals(HomeJsonResultUtils.is_force)) {
                get_latest_version();
            }
            if (CaughtApplication.mIsChange) {
                CaughtApplication.mIsChange = false;
                titleRl.setVisibility(View.GONE);
                HomeJsonResultUtils.isCutStore = false;
                requestAllPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        }
    }

    /**
     * Reloads only while the fragment is visible, so a hidden tab does not start requests.
     */
    public void LoadingHomePage() {
        if (isVisible()) {
            initData();
        }
    }

    /**
     * A shared Intent is created first so that cases which only add extras and a class can reuse
     * it. When DensityUtil.isFastDoubleClick returns true, the empty branch drops the click.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        if (DensityUtil.isFastDoubleClick()) {

        } else {

            switch (v.getId()) {
                case R.id.netWorkXfSearchImage:
                    intent = new Intent(getActivity(), SearchGoodActivity.class);
                    if (!flag) {
                        intent.putExtra("type", true);
                    }
                    startActivity(intent);

                    break;
                case R.id.immediately_consult_xf_img://立即咨询
                    intent.putExtra("url", HomeJsonResultUtils.consult_url);
                    intent.putExtra("title", "立即咨询");
                    intent.setClass(getActivity(), WebviewPublic.class);
                    getActivity().startActivity(intent);
                    break;
                case R.id.example_store_xf_img://样板点

                    HomeJsonResultUtils.isExampleStore = true;
                    HomeJsonResultUtils.isShoppingCart = false;
                    startActivity(new Intent(getActivity(), ExampleStoreActivity.class));
                    break;
                case R.id.netWorkXfActivityImage:
                case R.id.noNetWorkActivityImage://活动中心
                case R.id.netWorkActivityImage:
                case R.id.no_store_activitycenter_imgbtn:
                    startActivity(new Intent(getActivity(), CentercOfActionActivty.class));
                    getActivity().overridePendingTransition(R.anim.popup_background_enter, R.anim.popup_background_enter);
                    break;
                case R.id.titleXfHomePageRl:
                case R.id.title_rl:
                case R.id.title_homepage_rl:
                    startActivity(new Intent(getActivity(), StoreListActivity.class));
                    break;
                // Only sets HomeJsonResultUtils.isMoreSort; no screen is opened here.
                case R.id.more_classify_image:
                    HomeJsonResultUtils.isMoreSort = true;

                    break;
                case R.id.restart_loading_tv://重新加载
                    initData();
                    break;
                case R.id.netWorkMoreImage:
                    startAnimal(netWorkMoreImage, home_page_title);
                    break;
                case R.id.netWorkXfMoreImage:
                    startAnimal(netWorkXfMoreImage, titleRl);
                    break;

                // Opens the discount goods list for the category at selectPosition, with type "2".
                case R.id.favorable_zone_more_img://查看全部优惠商品
                    intent.putExtra("title", "折扣商品");
                    intent.putExtra("type", "2");
                    intent.putExtra("sort_id", HomeJsonResultUtils.sortList.get(selectPosition).getSort_id());
                    intent.setClass(getActivity(), OtherGoodsShowActivity.class);
                    startActivity(intent);

                    break;
                case R.id.noNetWorkMoreImage:
                    startAnimal(noNetWorkMoreImage, noNetWorkItemRL);
                    break;
                case R.id.noStroeNetWorkXfSearchImage:
                case R.id.noNetWorkSearchImage:
                    startActivity(new Intent(getActivity(), SearchGoodActivity.class).putExtra("type", true));
                    break;
                case R.id.noStroeNetWorkXfMoreImage:
                    startAnimal(noStroeNetWorkXfMoreImage, no_store_title);
                    break;
                case R.id.home_page_rl:
                case R.id.noStoreHomeRl:
                    homeSouchatClick();
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Dispatches taps from the nearby-store adapter by type: 0 opens search, 1 opens the voice
     * popup, 2 opens the activity centre, 3 switches store and 4 opens souchat. Fast repeated taps
     * are ignored.
     */
    @Override
    public void onItemClickListener(int position, int type) {
        if (DensityUtil.isFastDoubleClick()) {

        } else {
            if (type == 0) {
                startActivity(new Intent(getActivity(), SearchGoodActivity.class).putExtra("type", true));
            } else if (type == 1) {

                showUploadPicPopu();

            } else if (type == 2) {
                startActivity(new Intent(getActivity(), CentercOfActionActivty.class));
                getActivity().overridePendingTransition(R.anim.popup_background_enter, R.anim.popup_background_enter);

            } else if (type == 3) {
                // Store switch: the adapter's list becomes oldList and the tapped entry is read
                // from it. Only statuses "1", "2" and "4" are saved to storeInfoSP; the list then
                // scrolls to the top, 14 is broadcast and initData reloads the page for the new
                // store. Other statuses only set the three flags above.
                HomeJsonResultUtils.oldList = adapter.getList();
                StoreInfoEntity storeInfoBean = HomeJsonResultUtils.oldList.get(position);
                HomeJsonResultUtils.isCutStore = true;
                HomeJsonResultUtils.isGONE = true;
                HomeJsonResultUtils.isShoppingCart = true;
                if (TextUtils.equals(storeInfoBean.getStore_status(), "1") || TextUtils.equals(storeInfoBean.getStore_status(), "2") || TextUtils.equals(storeInfoBean.getStore_status(), "4")) {
                    storeInfoSP.setStoreId(storeInfoBean.getStore_id());
                    storeInfoSP.setCacheStoreId(storeInfoBean.getStore_id());
                    storeInfoSP.setStoreMobile(storeInfoBean.getMobile());
                    storeInfoSP.setStoreName(storeInfoBean.getName());
                    storeInfoSP.setLeastPrice(storeInfoBean.getLeast_price());
                    linearLayutManager.scrollToPosition(0);
                    ListenerManager.getInstance().sendBroadCastReStartData(14);
                    initData();
                }


            } else if (type == 4) {
                homeSouchatClick();

            }
        }
    }

    /**
     * Forwards a tap on a home card to homeItemCLick together with the shared dataList.
     */
    @Override
    public void onRvItemClickListener(View v, int position) {
        homeItemCLick(position, HomeJsonResultUtils.dataList);
    }

    /**
     * The store list's title row has its own "more" button, which gets the same rotate-and-popup
     * behaviour anchored at that row's title.
     */
    @Override
    public void clickMoreBtn(HomeStoreListAdapter.StoreTitleViewHolder holder) {
        startAnimal(holder.no_store_home_more_rl, holder.no_store_title);
    }

    /**
     * Pull-down on the outer layout: after one second, page resets to 1, initData reloads, and the
     * header closes.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        //下拉
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();
                refreshLayout.endRefreshing();

            }
        }, 1000);


    }

    /**
     * Pull-up on the outer layout does nothing here; the store list pages through its own footer
     * instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //上拉
        return false;
    }

    /**
     * Handles ListenerManager broadcasts. Code 11 hides the floating title and reloads home data
     * with getDataList(false), and code 10 opens the discount list for the current category; other
     * codes are ignored here.
     */
    @Override
    public void reStartData(int type) {
        if (type == 11) {
            titleRl.setVisibility(View.GONE);
            //重新请求数据
            getDataList(false);
        }
        if (type == 10) {
            Intent intent = new Intent();
            intent.putExtra("title", "折扣商品");
            intent.putExtra("type", "2");
            intent.putExtra("sort_id", HomeJsonResultUtils.sortList.get(selectPosition).getSort_id());
            intent.setClass(getActivity(), OtherGoodsShowActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void startHandleListener(int type) {
    }

    /**
     * Releases what initConfig registered (battery receiver, ListenerManager subscription,
     * recognizer) and removes the three repeating runnables so they stop updating views after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CaughtApplication.mIsChange = false;
        getActivity().unregisterReceiver(mBatInfoReceiver);
        ListenerManager.getInstance().unRegisterListener(this);
        speechRecognizer.destroy();
        mhandler.removeCallbacks(mrunnable);
        mHandler.removeCallbacks(mRunnable);
        mHd.removeCallbacks(mRa);
    }

    /**
     * No failure changes the screen: the only branch, for SWITCH_STORE_CODE, has no body.
     */
    @Override
    public void handleFailure(String Url, RequestCode requestCode) {
        if (RequestCode.SWITCH_STORE_CODE.equals(requestCode)) {

        }
    }

    /**
     * Routes every reply by request code; Url carries the reply text. The icon reply stores home
     * data and calls requestStoreId, and the store-id reply picks the layout. The index reply
     * fills the store page, and the talk-status reply starts the signature request whose reply
     * leads to the IM login.
     */
    @Override
    public void handleResult(String Url, RequestCode requestCode) {

        if (RequestCode.INDEX_GET_INFEX_ICON.equals(requestCode)) {// 获取首页左右icon
            HomeJsonResultUtils.getIndexIconResult(Url);
            guideEntity.setISNewHomeData(Url);
            requestStoreId();
        } else if (RequestCode.NEAR_STORE_ID_CODE.equals(requestCode)) {//搜索周边门店
            // The stored store name goes into the title, then showView and initListener run with
            // the same result code, in that order.
            HomeJsonResultUtils.getStoreIdResult(Url, storeInfoSP);
            titleXfHomePageTv.setText(storeInfoSP.getStoreName());
            showView(HomeJsonResultUtils.res_code);
            initListener(HomeJsonResultUtils.res_code);

        } else if (RequestCode.INDEX_INDEX.equals(requestCode)) {// 首页数据
            // FirstEvent("5") is posted through EventBus before the page is filled.
            HomeJsonResultUtils.getIndexIndexResult(Url);
            EventBus.getDefault().post(new FirstEvent("5"));
            showData();
        } else if (RequestCode.ADD_GOODS_CODE.equals(requestCode)) {//添加商品
            ((HomeFastStoreActivity) getActivity()).addAnimal(addImg);
            // Plays the cart animation from the image saved in showPopupWindow, updates the cart
            // count from the reply, and closes the spec popup if it is showing.
            HomeJsonResultUtils.notifyShoppCarNum(Url);
            if (standardsPopup != null && standardsPopup.isShowing()) {
                standardsPopup.dismiss();
                standardsPopup = null;
            }

        } else if (RequestCode.SWITCH_STORE_CODE.equals(requestCode)) {
            // parseResult receives the current page with the reply. Any new stores are appended to
            // oldList and the adapter is reset to it; an empty page disables load-more, and a
            // non-empty one keeps it enabled. Example: page 3 returns 0 stores, so the footer
            // stops asking for page 4.
            HomeJsonResultUtils.parseResult(page, Url);
            if (HomeJsonResultUtils.newList.size() > 0) {
                HomeJsonResultUtils.oldList.addAll(HomeJsonResultUtils.newList);
                adapter.setList(HomeJsonResultUtils.oldList);
            }
            if (HomeJsonResultUtils.newList.size() == 0) {
                show_nearby_store_listview.setLoadMoreEnable(false);
            } else if (HomeJsonResultUtils.newList.size()>0){
                show_nearby_store_listview.setLoadMoreEnable(true);


            }

            // The list refresh is deferred 500 ms and runs whatever the page size.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    show_nearby_store_listview.notifyData();

                }
            }, 500);
        } else if (RequestCode.IS_OPEN_TALK.equals(requestCode)) {
            // Parses the talk status into infoEntity, sends the signature request and copies the
            // open flag into guideEntity; loginSucc and loginFail both pass that flag to the chat
            // screen.
            HomeJsonResultUtils.parserIsOpenTalk(infoEntity, Url);
            LoginGetSign();
            guideEntity.setIsOpenSouChat(HomeJsonResultUtils.is_open);
        } else if (RequestCode.home_get_latest_version.equals(requestCode)) {
            // HomeJsonResultUtils handles the whole version reply, using the current activity and
            // both entities.
            HomeJsonResultUtils.homeVersionDataDispose(Url, getActivity(), guideEntity, infoEntity);
        } else if (RequestCode.INDEX_GETKEYWORD.equals(requestCode)) {//语音关键字
            // Each element of the reply's "data" array becomes one map holding its "keyword" and
            // "id" strings; optString turns missing fields into empty strings. On a JSON parse
            // error the trace is printed and the adapter keeps its previous list.
            list = new ArrayList<Map<String, String>>();
            try {
                JSONArray dataJa = new JSONObject(Url).optJSONArray("data");
                for (int i = 0; i < dataJa.length(); i++) {
                    Map<String, String> map = new HashMap<String, String>();
                    JSONObject jsonObject = dataJa.optJSONObject(i);
                    String keyword = jsonObject.optString("keyword");
                    String id = jsonObject.optString("id");

                    map.put("keyword", keyword);
                    map.put("id", id);

                    list.add(map);
                }
                mVoiceHintAdapter.setList(list);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.GET_SIGNATURE.equals(requestCode)) {
            parseSignResult(Url);
        }

    }

    private LoginHelper mLoginHelper;

    /**
     * Posts the signature request; its GET_SIGNATURE reply goes to parseSignResult.
     */
    private void LoginGetSign() {
        GetSingtureHttp getSingtureHttp = new GetSingtureHttp("https://www.shop.example/Souchat/ChatUser/get_signature", this, RequestCode.GET_SIGNATURE, getActivity());
        getSingtureHttp.post();
    }

    /**
     * Reads data.SigNature and loads MySelfInfo's cache, then stores the IM id (user phone plus
     * "ss") and the signature. When the IM SDK reports no logged-in user, LoginHelper logs in and
     * later calls loginSucc or loginFail; otherwise loginSucc runs at once.
     */
    private void parseSignResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataOb = jsonObject.optJSONObject("data");
            String signature = dataOb.optString("SigNature");
            MySelfInfo.getInstance().getCache(context);
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");//用于im登陆
            MySelfInfo.getInstance().setUserSig(signature);

            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                mLoginHelper.imLogin(infoEntity.getUserPhone() + "ss", signature);
            } else {
                loginSucc();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the store page after an INDEX_INDEX reply: title, avatars, hint strip, discount strip
     * and category tabs. Both repeating runnables are removed before being reposted, so each call
     * leaves at most one copy of each running.
     */
    private void showData() {
        title_tv.setText(storeInfoSP.getStoreName());
        hintTimeList.clear();
        // There is no break, so the last type "2" entry wins; if none exists, newest_avatar keeps
        // its earlier value.
        for (int i = 0; i < HomeJsonResultUtils.dataList.size(); i++) {
            if ("2".equals(HomeJsonResultUtils.dataList.get(i).type)) {
                newest_avatar = HomeJsonResultUtils.dataList.get(i).newest_avatar;
            }

        }
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 0);


        // The strip holds five copies of store_desc, which mrunnable scrolls sideways 2 px at a
        // time.
        for (int i = 0; i < 5; i++) {
            hintTimeList.add(HomeJsonResultUtils.store_desc);
        }
        mHintTimeAdapter.setList(hintTimeList);
        mhandler.removeCallbacks(mrunnable);

        mhandler.postDelayed(mrunnable, 0);


        // The discount strip is visible only when it has items. The "more" link appears at three
        // or more items and the scroll indicator at more than three. Example: three items show the
        // link but no indicator, and four show both.
        if (HomeJsonResultUtils.discountList != null && HomeJsonResultUtils.discountList.size() > 0) {
            bg_rl.setVisibility(View.VISIBLE);
            if (HomeJsonResultUtils.discountList.size() >= 3) {
                favorable_zone_more_img.setVisibility(View.VISIBLE);
            } else {
                favorable_zone_more_img.setVisibility(View.GONE);
            }
            mMyFavorableZoneAdapter.setList(HomeJsonResultUtils.discountList);
            params = (RelativeLayout.LayoutParams) show_small_view_bg.getLayoutParams();
            if (HomeJsonResultUtils.discountList.size() > 3) {
                show_big_view_bg.setVisibility(View.VISIBLE);
                show_small_view_bg.setVisibility(View.VISIBLE);
            } else {
                show_big_view_bg.setVisibility(View.GONE);
                show_small_view_bg.setVisibility(View.GONE);
            }
            // Moves show_small_view_bg as an indicator across show_big_view_bg. Each item gets w =
            // track width / item count, the indicator is 3w wide, and its left margin follows the
            // last fully visible item. Example: a 600 px track with 6 items gives w 100 and width
            // 300; last visible item 2 gives margin 0 and item 3 gives 100.
            home_page_discounts_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager1.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItem = layoutManager1.findFirstVisibleItemPosition();

                    int w = show_big_view_bg.getWidth() / layoutManager1.getItemCount();
                    if(lastVisibleItem==2){
                        params.leftMargin = 0;

                    }else if((HomeJsonResultUtils.discountList.size()-1) == lastVisibleItem){
                        params.leftMargin = (lastVisibleItem - 1) * w;
                        params.rightMargin = 0;
                    }
                    else{
                        params.leftMargin = (lastVisibleItem - 2) * w;
                    }

                    params.width = w * 3;
                    show_small_view_bg.setLayoutParams(params);
                }
            });
        } else {
            bg_rl.setVisibility(View.GONE);
        }
        initFragment();
    }

    /**
     * Rebuilds the category pages from sortList. If pages already exist, the fragment list, the
     * adapter's list and the pager's views are cleared and selectPosition returns to 0. Sort type
     * "2" gets a SimpleRecyclerViewFragment, type "3" a DistributionGoodsFragment, and every entry
     * gets a tab named from sort_name. The pager then gets the adapter and starts at page 0, and
     * the tab layout is linked to it with its first tab selected.
     */
    private void initFragment() {
        if (mFragments != null && mFragments.size() > 0) {
            mFragments.clear();
            if (mContentViewPagerAdapter != null) {
                mContentViewPagerAdapter.clearList();

            }
            //viewpager移除当前所有view。
            faststore_vp.removeAllViewsInLayout();
            faststore_vp.removeAllViews();
            selectPosition = 0;


        }
        for (int i = 0; i < HomeJsonResultUtils.sortList.size(); i++) {

            if (TextUtils.equals("2", HomeJsonResultUtils.sortList.get(i).getSort_type())) {
                SimpleRecyclerViewFragment simpleView = new SimpleRecyclerViewFragment();
                simpleView.setSort_id(HomeJsonResultUtils.sortList.get(i).getSort_id());
                mFragments.add(simpleView);
            } else if (TextUtils.equals("3", HomeJsonResultUtils.sortList.get(i).getSort_type())) {//分销商品
                DistributionGoodsFragment distributionGoodsFragment = new DistributionGoodsFragment();
                distributionGoodsFragment.setSort_id(HomeJsonResultUtils.sortList.get(i).getSort_id());
                mFragments.add(distributionGoodsFragment);
            }
            faststore_tablelayout.addTab(faststore_tablelayout.newTab().setText(HomeJsonResultUtils.sortList.get(i).getSort_name()));

        }

        // The more-categories icon shows only when is_more_sort is "1".
        if (TextUtils.equals("1", HomeJsonResultUtils.is_more_sort)) {
            more_classify_image.setVisibility(View.VISIBLE);
        } else {
            more_classify_image.setVisibility(View.GONE);
        }

        faststore_tablelayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // This relies on the mContentViewPagerAdapter created in showView's store-page branch, so
        // that branch must have run before this.
        faststore_vp.setAdapter(mContentViewPagerAdapter);
        mContentViewPagerAdapter.setFragmentAndTitleList(mFragments, HomeJsonResultUtils.sortList);
        faststore_vp.setCurrentItem(0);
        faststore_tablelayout.setupWithViewPager(faststore_vp);
        TabLayout.Tab tab = faststore_tablelayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Sets the no-store page's floating controls from its scroll offset. Within 500 px of the
     * bottom, the consult and example buttons hide for codes "6" and "7". Otherwise they show,
     * pull-down is disabled, and the title bar follows the 250 px threshold. Example: content
     * 3000, view 1800 and offset 800 leave 400, so the buttons hide; offset 0 re-enables
     * pull-down.
     */
    private void showOrHideXf(View view, int scrollY) {
        int compoundHeight = view.getHeight();
        if (non_store_show_info_scrollview.getChildAt(0).getMeasuredHeight() - (compoundHeight + scrollY) <= 500) {//滑到底部了
            if (TextUtils.equals("6", HomeJsonResultUtils.res_code) || TextUtils.equals("7", HomeJsonResultUtils.res_code)) {
                immediately_consult_xf_img.setVisibility(View.GONE);
                example_store_xf_img.setVisibility(View.GONE);
            }
        } else {
            simple_refresh_root.setPullDownRefreshEnable(false);
            if (TextUtils.equals("6", HomeJsonResultUtils.res_code) || TextUtils.equals("7", HomeJsonResultUtils.res_code)) {
                immediately_consult_xf_img.setVisibility(View.VISIBLE);
                example_store_xf_img.setVisibility(View.VISIBLE);
            }

            if (scrollY >= 250) {
                titleRl.setVisibility(View.VISIBLE);
            } else {
                titleRl.setVisibility(View.GONE);
            }
        }
        if (scrollY == 0) {
            simple_refresh_root.setPullDownRefreshEnable(true);
        }
    }

    /**
     * The touch listener and the scroll-change listener both call showOrHideXf, so offsets are
     * handled during drags and during any other scroll. View.setOnScrollChangeListener needs API
     * 23, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    private void noStoreScrollviewListener() {
        non_store_show_info_scrollview.setOnTouchListener(new HomePageFastStoreFragment.TouchListenerImpl());

        non_store_show_info_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                showOrHideXf(v, scrollY);

            }
        });
    }

    /**
     * Requests the voice keywords; the INDEX_GETKEYWORD reply fills mVoiceHintAdapter.
     */
    private void getVoiceHintData() {
        NoParamsStoreHttp noParamsStoreHttp = new NoParamsStoreHttp("https://www.shop.example/Soustore/Index/get_keyword", this, RequestCode.INDEX_GETKEYWORD, getActivity());
        noParamsStoreHttp.post();

    }

    private PopupWindow popupUpload;

    /**
     * Opens the full-screen hold-to-talk popup and fades in voice_dialog_bg behind it. It binds
     * the popup's views into the fields the recognizer callbacks update, loads keyword hints, and
     * hides the backdrop again on dismissal. A short tap only shows a hint; holding starts
     * recognition.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showUploadPicPopu() {
        RelativeLayout parent = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.vioce_dialog_layout, null);
        popupUpload = new PopupWindow(getActivity());
        popupUpload.setContentView(parent);
        popupUpload.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popu_bottom_top);
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        voice_hint_img = parent.findViewById(R.id.voice_hint_img);
        voice_hint_tv = parent.findViewById(R.id.voice_hint_tv);
        insearch_ll = parent.findViewById(R.id.insearch_ll);
        record_btn = parent.findViewById(R.id.record_btn);
        voice_img = parent.findViewById(R.id.voice_img);
        show_voice_hint_listview = parent.findViewById(R.id.show_voice_hint_listview);
        voice_animal_loading_img = parent.findViewById(R.id.voice_animal_loading_img);
        voice_animal_img = parent.findViewById(R.id.voice_animal_img);


        record_btn.setText("按住说话 搜索商品");
        voice_hint_tv.setText("请大声说出你想找什么");
        mVoiceHintAdapter = new VioceHintAdapter(getActivity());

        show_voice_hint_listview.setAdapter(mVoiceHintAdapter);
        getVoiceHintData();

        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                voice_dialog_bg.setVisibility(View.GONE);
            }
        });
        voice_hint_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUpload.dismiss();

            }
        });
        // Hold-to-talk handling. DOWN switches to the listening look, asks for RECORD_AUDIO and
        // stores the down point. MOVE starts listening once the hold reaches 150 ms, with
        // isLongClicking keeping it to one start. UP stops listening after a hold and otherwise
        // restores the idle look with a toast; returning true keeps all events on this view.
        insearch_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        show_voice_hint_listview.setVisibility(View.GONE);
                        voice_hint_tv.setText("正在聆听中");

                        record_btn.setText("松开 搜索");
                        voice_img.setImageResource(R.drawable.insearch_pw_voiceimage_white);
                        record_btn.setTextColor(getResources().getColor(android.R.color.white));
                        insearch_ll.setBackgroundResource(R.drawable.click_solid_true);

                        requestPermission();
                        downMoveY = event.getY();
                        downMoveX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isLongClickModule) {

                            record_btn.setText("识别中");

                            isLongClickModule = false;
                            isLongClicking = false;
                            stopVoice();
                        } else {
                            record_btn.setText("按住说话 搜索商品");
                            show_voice_hint_listview.setVisibility(View.VISIBLE);
                            voice_hint_tv.setText("请大声说出你想找什么");
                            cToast.toastShow(getActivity(), "请长按开始语音搜索！");
                            voice_img.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
                            record_btn.setTextColor(getResources().getColor(R.color.title_orange));
                            insearch_ll.setBackgroundResource(R.drawable.in_search_voice_bottom_bg);
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveMoveY = event.getY();

                        if (!isLongClickModule) {
                            // isLongPressed decides by event time alone: a move 150 ms or more
                            // after the down counts as a hold. Example: with the down at 1000 ms,
                            // a move at 1120 stays a tap, while a move at 1160 starts recognition.
                            isLongClickModule = isLongPressed(downMoveX, downMoveY, event.getX(), event.getY(), event.getDownTime(), event.getEventTime(), 150);
                        }
                        if (isLongClickModule && !isLongClicking) {
                            isLongClicking = true;
                            startVoice();
                        }

                }

                return true;
            }

        });


    }

    /**
     * Set true when RECORD_AUDIO is granted, either because it was already held or through the
     * Grant callback.
     */
    private boolean isPermission = false;

    /**
     * Fades in the dim backdrop behind the voice popup; the popup's dismiss listener hides it
     * again.
     */
    private void showPopupWindAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popup_background_enter);

        voice_dialog_bg.setAnimation(animation);
        voice_dialog_bg.setVisibility(View.VISIBLE);

    }


    /**
     * Checks RECORD_AUDIO through PermissionsManager and requests it if missing. A denial only
     * shows a toast; listening is started separately from the MOVE handler.
     */
    private void requestPermission() {
        final String[] request_permission = {Manifest.permission.RECORD_AUDIO};
        boolean hasAllPermissions = PermissionsManager.getInstance().hasAllPermissions(getActivity(), request_permission);
        if (hasAllPermissions) {
            isPermission = true;
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, request_permission, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    isPermission = true;
                }

                @Override
                public void onDenied(String permission) {
                    cToast.toastShow(getActivity(), getResources().getString(R.string.access_reject_hit));

                }

            });
        }
    }
//    =================================语音识别===================================================================

    private SpeechRecognizer speechRecognizer;
    /**
     * Cleaned text of the latest final result; voiceNextContent holds the running concatenation
     * sent to search.
     */
    private String voiceContent;//语音识别完成结果

    private ImageView voice_animal_img, voice_animal_loading_img;

    /**
     * Recognizer phase kept in status: WaitingReady after startListening, Ready and Speaking from
     * the callbacks, Recognition at end of speech, and None after results, an error or cancel.
     */
    public static final int STATUS_None = 0;
    public static final int STATUS_WaitingReady = 2;
    public static final int STATUS_Ready = 3;
    public static final int STATUS_Speaking = 4;
    public static final int STATUS_Recognition = 5;
    private float downMoveX;
    private float downMoveY;
    float moveMoveY;
    private int status = STATUS_None;
    private int volume = 0;

    /**
     * Divisor that maps the RMS callback value to a level before the log scale in onRmsChanged.
     */
    private int BASE = 600;
    private Drawable mDrawables[];
    /**
     * Text gathered across restarts while the finger stays down; startSearch and onError reset it
     * to empty.
     */
    private String voiceNextContent = "";
    /**
     * Set once the hold passes 150 ms, while isLongClicking stops the recognizer from starting
     * twice in one hold; UP clears both.
     */
    private boolean isLongClickModule = false;
    private boolean isLongClicking = false;

    @Override
    public void onReadyForSpeech(Bundle bundle) {
        status = STATUS_Ready;
        print("准备就绪，可以开始说话");
    }

    @Override
    public void onBeginningOfSpeech() {
        status = STATUS_Speaking;
        print("检测到用户的已经开始说话");

    }

    /**
     * Created with the fragment, so it handles volume messages on the looper of the thread that
     * built the fragment.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * Turns the RMS value into a volume level. The value cast to int is divided by BASE, and a
     * quotient above 1 gives (int)(2 × log10 of it); 1 or less gives 0. Example: 6000 gives 10 and
     * level 2, 60000 gives 100 and level 4, and a quotient of 4 gives level 1. The level indexes
     * mDrawables, which has ten entries.
     */
    @Override
    public void onRmsChanged(float v) {

        int i = (int) v / BASE;
        if (i > 1) {
            double log10 = Math.log10(i);
            volume = (int) ((log10 * 20) / 10);
        } else {
            volume = 0;
        }
        myHandler.sendEmptyMessage(VOICE_VOLUME);

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    /**
     * Swaps the volume animation for the loading image while the recognizer works on the audio.
     */
    @Override
    public void onEndOfSpeech() {
        status = STATUS_Recognition;
        print("检测到用户的已经停止说话 开始识别");
        voice_animal_img.setVisibility(View.GONE);
        voice_animal_loading_img.setVisibility(View.VISIBLE);

    }


    /**
     * Any error restores the idle look, shows the hint list, drops the gathered text and sets
     * status to None. The message built from the error code goes only to print.
     */
    @Override
    public void onError(int error) {

        voice_hint_tv.setText("没听懂，试试说");
        show_voice_hint_listview.setVisibility(View.VISIBLE);

        voice_animal_loading_img.setVisibility(View.GONE);
        record_btn.setText("按住说话 搜索商品");
        voice_img.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
        record_btn.setTextColor(getResources().getColor(R.color.title_orange));
        insearch_ll.setBackgroundResource(R.drawable.in_search_voice_bottom_bg);
        cToast.toastShow(getActivity(), "未检测到声音！");

        status = STATUS_None;
        StringBuilder sb = new StringBuilder();
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                sb.append("音频问题");
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                sb.append("连接超时");
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                sb.append("其它客户端错误");
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                sb.append("权限不足");
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                sb.append("网络问题");
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                sb.append("没有匹配的识别结果");
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                sb.append("引擎忙");
                break;
            case SpeechRecognizer.ERROR_SERVER:
                sb.append("服务端错误");
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                sb.append("没有语音输入");
                break;
        }
        voiceNextContent = "";
        sb.append(":" + error);
        print("识别失败：" + sb.toString());


    }

    /**
     * Only the first (best) candidate is used. The regex strips punctuation from it, while
     * letters and spaces are kept. Text is appended to voiceNextContent.
     */
    @Override
    public void onResults(Bundle bundle) {
        voice_animal_loading_img.setVisibility(View.GONE);
        record_btn.setText("按住说话 搜索商品");
        voice_img.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
        record_btn.setTextColor(getResources().getColor(R.color.title_orange));
        insearch_ll.setBackgroundResource(R.drawable.in_search_voice_bottom_bg);
        status = STATUS_None;
        ArrayList<String> nbest = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // An empty candidate list gives empty text, leaving voiceNextContent unchanged.
        voiceContent = (nbest.isEmpty() ? "" : nbest.get(0)).replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？|-]", "");
        voiceNextContent = voiceNextContent + voiceContent;

        // UP clears isLongClicking before stopVoice, so a restart happens only for results that
        // arrive while the finger is still down. startSearch runs only once the finger is up.
        if (isLongClicking) {
            Intent intent = new Intent();
            bindParams(intent);

            speechRecognizer.startListening(intent);
        } else {

            Animation myanim = AnimationUtils.loadAnimation(getActivity(), R.anim.myanim);
            record_btn.setText("按住说话 搜索商品");
            voice_img.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
            record_btn.setTextColor(getResources().getColor(R.color.title_orange));
            insearch_ll.setBackgroundResource(R.drawable.in_search_voice_bottom_bg);
            startSearch();
        }
        print("识别成功：" + voiceNextContent);

    }

    /**
     * Closes the popup, opens search with the gathered text under "serach_key", then clears that
     * text for the next session.
     */
    private void startSearch() {
        popupUpload.dismiss();
        Intent intent = new Intent(getActivity(), SearchGoodActivity.class);
        intent.putExtra("serach_key", voiceNextContent);
        if (!flag) {
            intent.putExtra("type", true);
        }
        startActivity(intent);
        voiceNextContent = "";

    }

    /**
     * Shows interim text: the candidates are joined as Arrays.toString without the brackets, so
     * ["red", "bed"] displays as "red, bed".
     */
    @Override
    public void onPartialResults(Bundle bundle) {
        ArrayList<String> nbest = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (nbest.size() > 0) {
            String arrayToString = Arrays.toString(nbest.toArray(new String[0])).replace("[", "").replace("]", "");
            voice_hint_tv.setText(arrayToString);
            print("~临时识别结果：" + arrayToString);
        }
    }

    /**
     * Only EVENT_ERROR has a case, which reads the bundle's "reason" value into a local.
     */
    @Override
    public void onEvent(int event, Bundle bundle) {
        switch (event) {
            case EVENT_ERROR:
                String reason = bundle.get("reason") + "";
                break;
            default:
                break;
        }
    }

    /**
     * Loads the ten volume frames as indices 0 to 9, matching the levels onRmsChanged computes.
     */
    private void mDrawables() {

        mDrawables = new Drawable[10];
        mDrawables[0] = getResources().getDrawable(R.drawable.voice_show_img_0);
        mDrawables[1] = getResources().getDrawable(R.drawable.voice_show_img_1);
        mDrawables[2] = getResources().getDrawable(R.drawable.voice_show_img_2);
        mDrawables[3] = getResources().getDrawable(R.drawable.voice_show_img_3);
        mDrawables[4] = getResources().getDrawable(R.drawable.voice_show_img_4);
        mDrawables[5] = getResources().getDrawable(R.drawable.voice_show_img_5);
        mDrawables[6] = getResources().getDrawable(R.drawable.voice_show_img_6);
        mDrawables[7] = getResources().getDrawable(R.drawable.voice_show_img_7);
        mDrawables[8] = getResources().getDrawable(R.drawable.voice_show_img_8);
        mDrawables[9] = getResources().getDrawable(R.drawable.voice_show_img_9);
    }

    /**
     * Handles VOICE_VOLUME on the handler's looper by making the animation image visible and
     * showing the frame for the current volume.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VOICE_VOLUME:
                    voice_animal_img.setVisibility(View.VISIBLE);
                    voice_animal_img.setImageDrawable(mDrawables[volume]);
            }
        }
    }

    /**
     * Recognizer extras shared by startVoice and the restart in onResults, so both start listening
     * with the same settings.
     */
    public void bindParams(Intent intent) {

        intent.putExtra("sample", 16000);
        intent.putExtra("language", "cmn-Hans-CN");
        intent.putExtra("nlu", "disable");
        intent.putExtra("vad", "input");
        intent.putExtra("prop", 20000);

    }

    /**
     * Marks WaitingReady and starts listening; onReadyForSpeech moves status on from there.
     */
    private void startVoice() {

        print("可点击“开始”");
        status = STATUS_WaitingReady;
        Intent intent = new Intent();
        bindParams(intent);

        speechRecognizer.startListening(intent);
    }

    /**
     * Ends audio capture; the recognizer then reports through onEndOfSpeech and then onResults or
     * onError.
     */
    private void stopVoice() {
        speechRecognizer.stopListening();
        print("可点击“说完了”");
    }

    /**
     * Cancels recognition and sets status back to None.
     */
    private void cancelVoice() {
        speechRecognizer.cancel();
        status = STATUS_None;
        print("“取消”");
    }


    /**
     * Discards its message, so the calls to print have no effect.
     */
    private void print(String msg) {
    }

    /**
     * Returns true once thisEventTime minus lastDownTime reaches longPressTime.
     */
    private boolean isLongPressed(float lastX, float lastY, float thisX, float thisY, long lastDownTime, long thisEventTime, long longPressTime) {
        float offsetX = Math.abs(thisX - lastX);
        float offsetY = Math.abs(thisY - lastY);
        long intervalTime = thisEventTime - lastDownTime;
        if (intervalTime >= longPressTime) {
            return true;
        }
        return false;
    }


    /**
     * Runs showOrHideXf on each ACTION_MOVE with the view's scroll offset; returning false leaves
     * the touch to the scroll view.
     */
    private class TouchListenerImpl implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int scrollY = v.getScrollY();
                showOrHideXf(v, scrollY);
            }


            return false;
        }
    }


    /**
     * Reached after IM login succeeds or when a user is already logged in. MessageEvent is
     * initialised and friendship storage enabled, then the chat home opens with is_open and
     * is_home "yes".
     */
    @Override
    public void loginSucc() {
        MessageEvent.getInstance();
        TIMManager.getInstance().enableFriendshipStorage(true);
        Intent intent = new Intent(getActivity(), NewSouLiveHomeActivity.class);
        intent.putExtra("is_open", HomeJsonResultUtils.is_open);
        intent.putExtra("is_home", "yes");
        startActivity(intent);
    }

    /**
     * A failed IM login still opens the same chat home with the same extras, but skips the IM
     * setup done in loginSucc.
     */
    @Override
    public void loginFail() {
        Intent intent = new Intent(getActivity(), NewSouLiveHomeActivity.class);
        intent.putExtra("is_open", HomeJsonResultUtils.is_open);
        intent.putExtra("is_home", "yes");
        startActivity(intent);
    }

    /**
     * These two ListenerManager notifications are not acted on by this fragment.
     */
    @Override
    public void notifyAllActivity(int i, int position, int type, int changeNum) {

    }

    @Override
    public void notifyAllActivityNum(String num) {

    }

}

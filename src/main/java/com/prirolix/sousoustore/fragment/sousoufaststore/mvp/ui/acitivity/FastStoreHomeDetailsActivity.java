/*
 * Drives one store's ordering page. The store-info response from the presenter builds a one-page
 * ViewPager around FastStoreHomeDetailsFragment, fills the header, share card and coupon and
 * full-reduction banners, and decides whether the cart is fetched. Goods-fragment callbacks,
 * cart-row buttons and the spec popup send add or cut requests through the presenter. Its
 * callbacks update the cached cart in mFastStoreDetailsHomeCarListMoble and the static adapter
 * held by FastStoreHomeDetailsShopCarView. Checkout refetches the cart with a check flag, then
 * validates required categories before opening SureOrderActivity. A non-empty messageAnotherOrder
 * puts the page in a reorder mode that blocks adding until the rebuild succeeds.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.presenter.ConversationPresenter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ConversationView;
import com.prirolix.sousoustore.fragment.newsoulive.view.FlexibleRoundedBitmapDisplayer;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SearchGoodActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.InsufficientinventoryAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.AnotherOrderRebuildCartBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.behaviors.FastStoreHomeDetailsAppBarBehavior;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreDetailsAddCutGoodsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreDetailsHomeCarListModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeCheckMustCategoryMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreRefreshRedPacketBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreDetailsHomeActivityPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsCarGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.FastStoreHomeDetailsFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsActivityView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsGoodsClick;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsMaxHeightRecyclerView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsSharePopu;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsShopCarView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsShopInfoContainer;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.CartAnimalUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.FastStoreHomeDetailsViewUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.StandardsPopup;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.OrderMessageActivity;
import com.prirolix.sousoustore.util.BitmapBlurUtil;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.view.BaseAutoHeightRecyclerview;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


public class FastStoreHomeDetailsActivity extends BaseNewSuperActivity implements
        FastStoreHomeDetailsActivityView, FastStoreHomeDetailsGoodsClick, BaseQuickAdapter.OnItemChildClickListener,
        FastStoreHomeDetailsShopCarView.OnCloseanaccountClickListener, ConversationView, StandardsPopup.OnShoppCarAddListener {

    /**
     * Holds the running instance, assigned in initView, so other classes can reach this activity
     * statically.
     */
    public static Activity mActivity;

    /**
     * Request code for the login opened from the contact-store popup item. A RESULT_OK return goes
     * straight on to getProfile and the chat screen.
     */
    private final static int LOGIN_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Request code for the login opened from the message-center popup item. A RESULT_OK return
     * opens OrderMessageActivity.
     */
    private final static int LOGIN_ACTIVITY_REQUEST__CODE = 200;
    /**
     * Request code shared by the red-packet screen and by the login that replaces it for
     * logged-out users. onActivityResult refetches coupon info for either, whatever the result
     * code.
     */
    private final static int RESHREFRESH_REDPACKETINFO = 300;
    /**
     * Support fragment manager assigned in initViewpager, so it stays null until the store info
     * has arrived.
     */
    private FragmentManager mFragmentManager;
    /**
     * Goods list captured by GoShopGoodsViewClick. addGoods, called later by the spec popup,
     * builds the buy-now order from this list and mCityGoodsPosition.
     */
    private List<FastStoreHomeDetailsGoodsModle.DataBean> mFastStoreHomeDetailsGoodsMoble;
    /**
     * Store-info response set in showLeftDataView. Most click handlers, setFullreduction and the
     * add/cut callbacks dereference it, so they rely on that response having arrived first.
     */
    private FastStoreHomeDetailsInfoModel mFastStoreHomeDetailsInfoBean;
    /**
     * The only page the ViewPager shows. It is created fresh on each initViewpager call and
     * configured by setContext.
     */
    private FastStoreHomeDetailsFragment firstFragment;
    /**
     * Content container under the collapsing header. setContext replaces its CoordinatorLayout
     * params and expendCut animates its translationY.
     */
    public LinearLayout faststore_homedetails_scroll_container;
    /**
     * activity内容视图
     */
    private ViewPager mViewPage;
    /**
     * 根试图
     */
    private View faststore_homedetails_rootview;
    /**
     * Header custom view whose child views are exposed as public fields. This activity wires their
     * clicks and toggles their visibility directly.
     */
    private FastStoreHomeDetailsShopInfoContainer faststore_homedetails_shopInfoContainer;
    /**黑色试图*/
    private View faststore_homedetails_blackview;
    /**购物车listview加actionBar布局*/
    private RelativeLayout faststore_homedetails_view_carlist_ll;
    /**购物车listview*/
    private FastStoreHomeDetailsMaxHeightRecyclerView faststore_homedetails_view_carlist_recyclerview;

    /**
     * Hint line above the cart list. setFullreduction fills it and decides whether the sheet peek
     * height leaves room for it.
     */
    private TextView faststore_homedetails_carlist_fullreduction_texthit;
    /**
     * Bottom-sheet behavior of the cart list. It is also handed to the cart bar view, which
     * changes its state.
     */
    private BottomSheetBehavior car_list_behavior;
    /**
     * body购物车
     */
    private FastStoreHomeDetailsShopCarView faststore_details_shopcar_view;
    /**购物车
     * footview
     * */
    private View mfaststore_homedetails_shoplist_footview;
    /**
     * Text inside the cart footer that shows the packing fee as "¥" followed by the amount.
     */
    private TextView faststore_homedetails_shoplist_footview_text;
    
    /**
     * 购物车点击增加视图
     */
    private View addCarView;
    /**
     * 购物车点击减少视图
     */
    private View mCutCartView;
    /**
     * 点击未开通城市购物车add
     */
    private boolean mIsCityGoodsWeightDialog = false;
    /**
     * cityAddCar
     */
    private int mCityGoodsPosition;
    /**
     * 选择标准跳转支付
     */
    private  StandardsPopup standardsPopu = null;
    /**
     * 购物车数据
     */
    private FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean mFastStoreDetailsHomeCarListMoble = null;
    /**
     * 清空购物车提示 dialog
     */
    private Dialog warmDialog;
    /**
     * 第一次获取购物车列表
     */
    private boolean mIsFirstGetCartList = true;
    /**
     * 购物车点击增加
     */
    private boolean mIsCartListAddGoods = false;
    /**
     * 选择立即购买校验标准
     */
    private FastStoreHomeDetailsGoodsModle.DataBean mGoodsDetailBean;


    /**
     * 商家分享位图
     */
    private Bitmap mStoreShareBitmap;
    /**
     * 商家分享PopupWindow
     */
    private FastStoreHomeDetailsSharePopu mFastStoreHomeDetailsSharePopu;
    /**
     * 分享商家详情部分
     */
    private RelativeLayout store_share_main_view;
    /**
     * Share-card views filled by setShareData; shareImageWeChat captures the card that contains
     * them as a bitmap.
     */
    private TextView store_share_address_tv;
    private TextView store_share_name_tv;
    private ImageView store_share_code_iv;
    private ImageView store_share_head_image;

    /**
     * Presenter for every HTTP request here. Its results come back through the
     * FastStoreHomeDetailsActivityView callbacks implemented below.
     */
    private FastStoreDetailsHomeActivityPresenterImpl mFastStoreDetailsHomeActivityPresenterImpl;
    /**
     * Full-screen loading layer with an animated image; showLeftDataView hides it once the page is
     * built.
     */
    private RelativeLayout faststore_homedetails_animation;
    private ImageView faststore_homedetails_animation_image;
    /**
     * SetToolbar replaces its layout params, and so its height, according to which banners the
     * store has.
     */
    private CollapsingToolbarLayout faststore_homedetails_collapsing_toolbar;
    /**
     * 聊天
     */
    private  ConversationPresenter presenter ;
    /**
     * Rebuilt on every showPopupWindow call around the same content view. The chat and
     * message-center cases of onClick dismiss it; they can rely on it existing because those items
     * only live inside this popup.
     */
    private CustomPopupWin customPopupWin ;
    private TextView relationMerchant ;
    /**
     * Contact-store item of the popup, handled in onClick under its serviceGoodsLinear id.
     */
    private RelativeLayout serviceGoods ;
    /**
     * Unread count badge inside the popup. refresh keeps it in step with the header dots.
     */
    private TextView  newMessageImg ;
    /**
     * Chat peer id for the store: commercial_mobile from the store info, or im_store_mobile when
     * that is empty. It feeds the unread count, the chat screen and the store-details screen.
     */
    private String identifyId = "" ;
    /**
     * Popup content inflated once in initView and reused by each new popup.
     */
    private View view ;
    private RelativeLayout messageCenter ;
    /**
     * Intent extra read in initData; store_id goes into every request map built here.
     */
    private String store_id ;
    /**
     * sort_type and sort_id pick the category that setContext selects first, with sort_type taking
     * precedence.
     */
    private String sort_type ;
    private String sort_id ;
    /**
     * Set when arriving from an order. Outside reorder mode, the first cart result expands the
     * cart sheet and then clears it. The address result also sends it with the reorder request.
     */
    private String order_id ;
    /**
     * Passed to the fragment together with the category list and the selected position.
     */
    private String goods_id ;
    /**
     * Reorder hint. While it is non-empty, both add handlers only toast it, and search and goods
     * details receive it too. resultAnotherOrder clears it after a successful rebuild.
     */
    private String messageAnotherOrder ;
    /**
     * Reorder result code. It is read only when messageAnotherOrder is present, and disposeData
     * branches on it.
     */
    private String codeAnother ;
    /**
     * Rating item inside the popup. initView makes it visible, and for logged-in users it opens
     * EvaluateShowActivity.
     */
    private RelativeLayout faststore_homedetails_pop_grade ;
    /**
     * Parses the JSON string the spec popup passes to addGoods.
     */
    private Gson mGson ;
    /**
     * Minimum order price copied from the store info in setContext and forwarded to search and
     * goods details.
     */
    private String least_price ;
    /**
     * Store name used as the chat nickname in getProfile.
     */
    private String storeName = "" ;
    //商家详情需要的参数
    private List<String> imageList = new ArrayList<>();
    /**
     * Spacer views that setContext hides or makes invisible, depending on whether the store has a
     * discount string and coupons.
     */
    private View faststore_homedetails_full_reduction_view;
    private View faststore_homedetails_coupons_view;
    /**
     * Created on first use and reused afterwards; ShowDialogInsufficientinventory re-inflates its
     * content each time.
     */
    private Dialog mDialogInsufficientinventory ;
    private InsufficientinventoryAdapter mInsufficientinventoryAdapter ;
    /**
     * Goods the reorder could not include, passed in the intent. A non-empty list shows the
     * insufficient-inventory dialog at start.
     */
    private List<AnotherOrderRebuildCartBean.DataBean.UnqualifiedGoodsBean> anotherorder_data ;
    /**
     * Bar that replaces the cart bar in reorder mode. disposeData shows it and resultAnotherOrder
     * hides it again.
     */
    private ConstraintLayout faststore_details_show_anotherorder_view ;
    private TextView faststore_details_show_anotherorder_texthint ;
    private TextView faststore_details_show_anotherorder_go_stroll ;

    /**
     * Returns the layout id. On API 23 and up it first lets the content lay out under a
     * transparent status bar, so the page starts at the top edge of the screen.
     */
    @Override
    protected int setLayoutResouceId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //内容延伸到状态栏下，状态栏透明
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.faststore_homedetails_activity_main;
    }

    /**
     * Binds views and creates helpers. The cart adapter is created here and stored in a static
     * field of FastStoreHomeDetailsShopCarView. initListener registers on that static adapter, so
     * it depends on this method having run first.
     */
    @Override
    protected void initView() {
        mActivity = this;
        mGson = new Gson();
        // Passing this as the view means every response is delivered to the callback methods
        // further down.
        mFastStoreDetailsHomeActivityPresenterImpl = new FastStoreDetailsHomeActivityPresenterImpl(this, context);
        mFastStoreHomeDetailsSharePopu = new FastStoreHomeDetailsSharePopu(this);
        faststore_homedetails_rootview = $(R.id.faststore_homedetails_rootview);
        faststore_homedetails_shopInfoContainer = (FastStoreHomeDetailsShopInfoContainer) $(R.id.faststore_homedetails_shopcontainer);
        faststore_homedetails_shopInfoContainer.setmActivity(this);
        faststore_homedetails_blackview = $(R.id.faststore_homedetails_blackview);
        faststore_homedetails_view_carlist_ll = (RelativeLayout) $(R.id.faststore_homedetails_view_carlist_ll);
        faststore_homedetails_carlist_fullreduction_texthit = (TextView) $(R.id.faststore_homedetails_carlist_fullreduction_texthit);
        // BottomSheetBehavior.from throws unless the cart list layout is a CoordinatorLayout child
        // with a BottomSheetBehavior attached in the layout.
        car_list_behavior = BottomSheetBehavior.from(faststore_homedetails_view_carlist_ll);
        faststore_details_shopcar_view = (FastStoreHomeDetailsShopCarView) $(R.id.faststore_details_shopcar_view);
        // Gives the cart bar the sheet behavior and the dim view, so it can open, collapse and
        // shade the sheet itself.
        faststore_details_shopcar_view.setBehavior(context, car_list_behavior, faststore_homedetails_blackview);
        faststore_homedetails_view_carlist_recyclerview = (FastStoreHomeDetailsMaxHeightRecyclerView) $(R.id.faststore_homedetails_view_carlist_recyclerview);
        faststore_homedetails_view_carlist_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter lives in a static field of another class. Every cart change in this activity
        // reaches the list through that field.
        FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter = new FastStoreHomeDetailsCarGoodsAdapter(context);
        faststore_homedetails_view_carlist_recyclerview.setAdapter(FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter);
        // Share stays disabled until setShareData enables it, 1.5 s after the share data is in
        // place.
        faststore_homedetails_shopInfoContainer.faststore_homedetails_share_hide.setEnabled(false);
        // Inflated without a parent because setCarListFootView only ever attaches it as an adapter
        // footer.
        mfaststore_homedetails_shoplist_footview = LayoutInflater.from(context).inflate(R.layout.faststore_homedetails_shoplist_footview, null);
        faststore_homedetails_shoplist_footview_text = mfaststore_homedetails_shoplist_footview.findViewById(R.id.faststore_homedetails_shoplist_footview_text);
        store_share_main_view = (RelativeLayout) $(R.id.store_share_main_view);
        store_share_address_tv = (TextView) $(R.id.store_share_address_tv);
        store_share_name_tv = (TextView) $(R.id.store_share_name_tv);
        store_share_code_iv = (ImageView) $(R.id.store_share_code_iv);
        store_share_head_image = (ImageView) $(R.id.store_share_head_image);
        faststore_homedetails_full_reduction_view = $(R.id.faststore_homedetails_full_reduction_view);
        faststore_homedetails_coupons_view = $(R.id.faststore_homedetails_coupons_view);
        faststore_homedetails_collapsing_toolbar = (CollapsingToolbarLayout) $(R.id.faststore_homedetails_collapsing_toolbar);
        faststore_homedetails_animation_image = (ImageView) $(R.id.faststore_homedetails_animation_image);
        faststore_homedetails_animation = (RelativeLayout) $(R.id.faststore_homedetails_animation);

        // Loading animation shown until the store info arrives.
        Glide.with(context).load(R.drawable.faststore_homedetails_animation_image_gif).into(faststore_homedetails_animation_image);

        //聊天部分
        view = getLayoutInflater().inflate(R.layout.message_center_layout, null);
        newMessageImg = view.findViewById(R.id.newMessageImg);
        relationMerchant = view.findViewById(R.id.textView);
        relationMerchant.setText("联系商家");
        serviceGoods = view.findViewById(R.id.serviceGoodsLinear);
        messageCenter = view.findViewById(R.id.messageCenterLinear);
        faststore_homedetails_pop_grade = view.findViewById(R.id.faststore_homedetails_pop_grade);
        faststore_homedetails_pop_grade.setVisibility(View.VISIBLE);
        // The three popup items are handled by id in this activity's onClick.
        serviceGoods.setOnClickListener(this);
        messageCenter.setOnClickListener(this);
        faststore_homedetails_pop_grade.setOnClickListener(this);
        faststore_details_show_anotherorder_view = (ConstraintLayout) $(R.id.faststore_details_show_anotherorder_view);
        faststore_details_show_anotherorder_texthint = (TextView) $(R.id.faststore_details_show_anotherorder_texthint);
        faststore_details_show_anotherorder_go_stroll = (TextView) $(R.id.faststore_details_show_anotherorder_go_stroll);
        // Its clicks reach onClick, which has no case for this id, so the bar takes touches
        // without acting on them.
        faststore_details_show_anotherorder_view.setOnClickListener(this);

    }

    /**
     * Reads the launch extras, then starts the conversation presenter and requests the store info.
     * It then applies the reorder state and shows the inventory dialog if needed. All server
     * results arrive later through callbacks.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        //商家id
        store_id = intent.getStringExtra("store_id");
        sort_id = intent.getStringExtra("sort_id");
        sort_type = intent.getStringExtra("sort_type");
        goods_id = intent.getStringExtra("goods_id");
        messageAnotherOrder = intent.getStringExtra("messageAnotherOrder");
        order_id = intent.getStringExtra("order_id");
        if (!TextUtils.isEmpty(messageAnotherOrder)){//再来一单code
            codeAnother = intent.getStringExtra("codeAnother");
        }
        // Unchecked cast of a Serializable extra. It is null when the extra is absent, which the
        // check below handles.
        anotherorder_data = (List<AnotherOrderRebuildCartBean.DataBean.UnqualifiedGoodsBean>) intent.getSerializableExtra("anotherorder_data") ;
        // Saved in storeInfoSP; buyGoodsCarList later reads the store id back from there.
        storeInfoSP.setStoreId(store_id);
        presenter = new ConversationPresenter(this);
        // Loads conversations. New messages reach updateMessage, which refreshes the unread
        // badges.
        presenter.getConversation();
        getStoreLeftData();
        // With no reorder code this does nothing, and the normal cart bar stays visible.
        disposeData(codeAnother,messageAnotherOrder);
        if (anotherorder_data != null && anotherorder_data.size() > 0){
            ShowDialogInsufficientinventory(anotherorder_data);
        }
    }

    /**
     * Shows goods that could not be added to the reorder. The dialog object is reused, but its
     * content view, list and adapter are rebuilt each time, so a repeated call replaces the
     * earlier list.
     */
    private void ShowDialogInsufficientinventory(List<AnotherOrderRebuildCartBean.DataBean.UnqualifiedGoodsBean> data){
        if (mDialogInsufficientinventory == null ){
            mDialogInsufficientinventory = new Dialog(context, R.style.Loooading_dialog);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_anotherorder_insufficientinventory_hint, null);
        mDialogInsufficientinventory.setContentView(view);
        mDialogInsufficientinventory.setCanceledOnTouchOutside(true);
        mDialogInsufficientinventory.setCancelable(true);
        mDialogInsufficientinventory.show();
        BaseAutoHeightRecyclerview dialog_anotherorder_insufficientinventory_recyclerview = view.findViewById(R.id.dialog_anotherorder_insufficientinventory_recyclerview) ;
        // The auto-height list gets 6 as its max count, which bounds how tall the dialog grows
        // when many goods are listed.
        dialog_anotherorder_insufficientinventory_recyclerview.setmMaxCount(6);
        dialog_anotherorder_insufficientinventory_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        mInsufficientinventoryAdapter = new InsufficientinventoryAdapter() ;
        dialog_anotherorder_insufficientinventory_recyclerview.setAdapter(mInsufficientinventoryAdapter);
        mInsufficientinventoryAdapter.setNewData(data);
        TextView dialog_anotherorder_insufficientinventory_ok = view.findViewById(R.id.dialog_anotherorder_insufficientinventory_ok) ;
        // The confirm button only closes the dialog; outside taps and back cancel it as well.
        dialog_anotherorder_insufficientinventory_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogInsufficientinventory != null) {
                    mDialogInsufficientinventory.cancel();
                }
            }
        });
    }

    /**
     * Switches the bottom bar to reorder mode when a code is present. The cart bar becomes
     * INVISIBLE, keeping its space, and the reorder bar appears. Codes "3001" and "3002" each get
     * their own button and take the hint. Any other code shows the bar without changing its hint
     * or button.
     */
    private void disposeData(String code,String hint){
        if (!TextUtils.isEmpty(code)){
            faststore_details_shopcar_view.setVisibility(View.INVISIBLE);
            faststore_details_show_anotherorder_view.setVisibility(View.VISIBLE);
            if (TextUtils.equals("3001",code)){
                faststore_details_show_anotherorder_texthint.setText(hint);
                faststore_details_show_anotherorder_go_stroll.setText("再逛逛");
                faststore_details_show_anotherorder_go_stroll.setVisibility(View.VISIBLE);
                faststore_details_show_anotherorder_go_stroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts an EventBus event of type 15 and a SIXTEEN change broadcast for
                        // listeners elsewhere. It then leaves through finishActivity so the usual
                        // cleanup runs.
                        EventBusPayAndShareBean mPayAndShareBean = new EventBusPayAndShareBean();
                        mPayAndShareBean.setType(15);
                        EventBus.getDefault().post(mPayAndShareBean);
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SIXTEEN);
                        finishActivity();
                    }
                });
            }else  if (TextUtils.equals("3002",code)){
                faststore_details_show_anotherorder_texthint.setText(hint);
                faststore_details_show_anotherorder_go_stroll.setText("更换地址");
                faststore_details_show_anotherorder_go_stroll.setVisibility(View.VISIBLE);
                faststore_details_show_anotherorder_go_stroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the address picker. onActivityResult handles request code 1231 and
                        // resubmits the reorder with the chosen location.
                        startActivityForResult(new Intent(BaseParentNewSuperActivity.context, SelectReceiveAddressActivity.class), 1231);
                    }
                });
            }
        }
    }

    /**
     * Sends the same store_id/type map to two presenter requests. The store-info answer arrives in
     * showLeftDataView, which builds the page.
     */
    public void getStoreLeftData() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("store_id", store_id);
        stringMap.put("type", "3");
        mFastStoreDetailsHomeActivityPresenterImpl.getLeftHttpPost(stringMap);
        mFastStoreDetailsHomeActivityPresenterImpl.getAddClassNum(stringMap);
    }


    /**
     * Wires header buttons to onClick, and the cart rows and checkout button to this activity. It
     * uses the static adapter created in initView.
     */
    @Override
    protected void initListener() {
        faststore_homedetails_shopInfoContainer.faststore_homedetails_back.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_back_wh.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_search_hide.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_search.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_moremessage.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_share_hide.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_storecall.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_barshare.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_store_image_rl.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_container.setOnClickListener(this);
        faststore_homedetails_shopInfoContainer.faststore_homedetails_redpacket_all_view.setOnClickListener(this);
        /**
         * 购物车监听事件
         */
        FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setOnItemChildClickListener(this);
        faststore_details_shopcar_view.setmOnCloseanaccountClickListener(this);
    }

    /**
     * @param context 传进来的上下文
     * @param key     需要查询的meta-data键（配置在AndroidMainfest中）
     * @return 查询的数据
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    /**
     * 初始化viewpager
     */
    private void initViewpager() {
        firstFragment = new FastStoreHomeDetailsFragment();
        faststore_homedetails_scroll_container = (LinearLayout) $(R.id.faststore_homedetails_scroll_container);
        mViewPage = (ViewPager) $(R.id.faststore_homedetails_viewpager);
        mFragmentManager = getSupportFragmentManager();
        mViewpagerAdapter = new ViewpagerAdapter(mFragmentManager);
        mViewPage.setAdapter(mViewpagerAdapter);
    }

    /**
     * Routes clicks from header views and popup items. Login-gated items either act at once or
     * open LoginActivity, some with a request code so onActivityResult can resume the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faststore_homedetails_back:
                finishActivity();
                break;
            case R.id.faststore_homedetails_back_wh:
                finishActivity();
                break;
            case R.id.faststore_homedetails_barshare:
                shareImageWeChat();
                break;
            case R.id.faststore_homedetails_share_hide:
                shareImageWeChat();
                break;
            case R.id.faststore_homedetails_search:
                skipSearchActivity();
                break;
            case R.id.faststore_homedetails_search_hide:
                skipSearchActivity();
                break;
            case R.id.serviceGoodsLinear:
                // Logged in, getProfile opens the chat. Logged out, login opens with request code
                // 100 and onActivityResult resumes the chat. The popup is dismissed in both cases.
                if (infoEntity.getIsLogin()) {
                    getProfile();
                } else {
                    startActivityForResult(new Intent(context, LoginActivity.class), LOGIN_ACTIVITY_REQUEST_CODE);
                }
                customPopupWin.dismiss();
                break;
            case R.id.messageCenterLinear:
                if (infoEntity.getIsLogin() == false) {
                    startActivityForResult(new Intent(context, LoginActivity.class), LOGIN_ACTIVITY_REQUEST__CODE);
                } else {
                    startActivity(new Intent(context, OrderMessageActivity.class));
                }
                customPopupWin.dismiss();
                break;
            case R.id.faststore_homedetails_moremessage_rl:
                showPopupWindow();
                break;
            case R.id.faststore_homedetails_storecall:
                // Dials the store mobile from the store info; an empty number does nothing.
                callPhone(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getMobile());
                break;
            case R.id.faststore_homedetails_container:
                SkipStoreDetails();
                break;
            case R.id.faststore_homedetails_store_image_rl:
                SkipStoreDetails();
                break;
            case R.id.faststore_homedetails_pop_grade:
                // Opens the rating screen for logged-in users; others get a plain login that does
                // not resume afterwards.
                if (infoEntity.getIsLogin()) {
                    Intent intent = new Intent(context, EvaluateShowActivity.class);
                    intent.putExtra("store_id", store_id);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.faststore_homedetails_redpacket_all_view:
                // Passes the current coupon info. Under request code 300, onActivityResult
                // refetches coupons whether the user comes back from this screen or from login.
                if (infoEntity.getIsLogin()) {
                    Intent intent = new Intent(context, StoreRedPacketActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mData", mFastStoreHomeDetailsInfoBean.getData().getStore_coupon_info());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, RESHREFRESH_REDPACKETINFO);
                } else {
                    startActivityForResult(new Intent(context, LoginActivity.class), RESHREFRESH_REDPACKETINFO);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exit path used by both back buttons, the hardware back key and the "3001" reorder button. It
     * detaches the page and resets the static cutExpHeight shared with the app bar behavior to -1,
     * so a later instance starts from that value. Then it finishes.
     */
    private void finishActivity() {
        if (mViewpagerAdapter != null) {
            mViewpagerAdapter.destroyItem(mViewPage, 0, firstFragment);
        }
        if (mFragmentManager != null) {
            mFragmentManager.isDestroyed();
        }
        FastStoreHomeDetailsAppBarBehavior.cutExpHeight = -1;
        finish();
    }


    /**
     * 去商户详情
     */
    private void SkipStoreDetails() {
        Intent intent1 = new Intent(context, StoreBusinessDetailsActivity.class);
        intent1.putExtra("headerImage", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getAvatar());
        intent1.putExtra("firstImage", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getCorporate_licences());
        intent1.putExtra("secondImage", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getBusiness_license());
        //商家姓名
        intent1.putExtra("storeName", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getName());
        //商家公告
        intent1.putExtra("announcement", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getAnnouncement());
        //商家地址
        intent1.putExtra("store_address", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getStore_address());
        //商家电话
        intent1.putExtra("mobile", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getMobile());
        //分类
        intent1.putExtra("classify", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getShop_name());
        intent1.putExtra("identifyId", identifyId);
        // The cast holds because imageList is created as an ArrayList.
        intent1.putExtra("imageList", (ArrayList<String>) imageList);
        startActivity(intent1);
    }

    /**
     * 打电话
     */
    private void callPhone(String call_phone) {
        if (!TextUtils.isEmpty(call_phone)) {
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + call_phone)));
        }
    }


    /**
     * 分享图文生成
     */
    private void shareImageWeChat() {
        if (mStoreShareBitmap == null) {
            mDialog.show();
            mStoreShareBitmap = ScreenshotUtilNew.getBitmapByRl(this, store_share_main_view, true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDialog != null) {
                        mDialog.cancel();
                    }
                    mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
                    mFastStoreHomeDetailsSharePopu.showAtLocation(faststore_homedetails_rootview, Gravity.BOTTOM, 0, 0);
                }
            }, 1000);
        } else {
            mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
            mFastStoreHomeDetailsSharePopu.showAtLocation(faststore_homedetails_rootview, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The four-argument showAsDropDown with gravity needs API 19, hence the lint suppression. Each
     * call builds a new popup around the shared view, anchored under the more-message button with
     * no offset.
     */
    @SuppressLint("NewApi")
    public void showPopupWindow() {
        customPopupWin = new CustomPopupWin.Builder(context)
                .setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.HomeAdPopuAnimation)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        customPopupWin.showAsDropDown(faststore_homedetails_shopInfoContainer.faststore_homedetails_moremessage, 0, 0, 0);
    }


    //请求未读消息
    @Override
    public void updateMessage(TIMMessage message) {
        refresh();
    }

    /**
     * For logged-in users only, shows the header dots and the popup badge when the store chat has
     * unread messages, capping the text at "99+". For example, 5 unread gives "5" and 150 gives
     * "99+". When logged out, the badges are left as they are.
     */
    public void refresh() {
        if (infoEntity.getIsLogin()) {
            if (getTotalUnreadNum() > 0) {
                faststore_homedetails_shopInfoContainer.faststore_homedetails_newmsg_view.setVisibility(View.VISIBLE);
                faststore_homedetails_shopInfoContainer.faststore_homedetails_barnewmsg_view.setVisibility(View.VISIBLE);
                newMessageImg.setVisibility(View.VISIBLE);
                newMessageImg.setText(getTotalUnreadNum() > 99 ? "99+" : getTotalUnreadNum() + "");
            } else {
                faststore_homedetails_shopInfoContainer.faststore_homedetails_newmsg_view.setVisibility(View.GONE);
                faststore_homedetails_shopInfoContainer.faststore_homedetails_barnewmsg_view.setVisibility(View.GONE);
                newMessageImg.setVisibility(View.GONE);
                newMessageImg.setText("");
            }
        }
    }


    @Override
    public void emptyMessage() {

    }


    /**
     * Reads the unread count of the one-to-one conversation with identifyId from the IM SDK's
     * conversation object.
     */
    private long getTotalUnreadNum() {
        //获取与商家的单聊会话
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, identifyId);
        long unReadMessageNum = conversation.getUnreadMessageNum();
        return unReadMessageNum;
    }

    /**
     * handleResult and initView(List) are interface callbacks that this page leaves empty.
     */
    @Override
    public void handleResult(String result, RequestCode code) {

    }

    @Override
    public void initView(List<TIMConversation> conversationList) {

    }

    /**
     * 跳转大图界面
     */
    private void initSkipImage(int position) {
        Intent intent = new Intent(context, PicViewerActivity.class);
        ArrayList<String> urlList = (ArrayList<String>) imageList;
        intent.putExtra("list", urlList);
        intent.putExtra("position", "" + position);
        context.startActivity(intent);
    }

    /**
     * Null until initViewpager runs; finishActivity checks it before detaching the page.
     */
    private ViewpagerAdapter mViewpagerAdapter;

    /**
     * Single-page adapter: getItem always returns firstFragment and the count is 1.
     */
    private class ViewpagerAdapter extends FragmentPagerAdapter {
        public ViewpagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return firstFragment;
        }

        @Override
        public int getCount() {
            return 1;
        }

        /**
         * Delegates to FragmentPagerAdapter, which detaches the fragment. finishActivity calls
         * this directly for page 0.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * 跳搜索界面
     */
    private void skipSearchActivity() {
        Intent intent = new Intent(context, SearchGoodActivity.class);
        intent.putExtra("leastPrice", least_price);
        //商家描述
        intent.putExtra("rest_description",mFastStoreHomeDetailsInfoBean.getData().getRest_description());
        intent.putExtra("messageAnotherOrder",messageAnotherOrder);
        //商家id
        intent.putExtra("storeId", store_id);
        // The discount string goes only to logged-out users. This matches showLeftDataView, where
        // they see it as the cart hint instead of a cart message.
        if (!infoEntity.getIsLogin()){
            intent.putExtra("discount_str",mFastStoreHomeDetailsInfoBean.getData().getStore_info().getDiscount_str());
        }
        if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto(),"2")||
           TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto_second(),"2")||
           TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"1")){
            if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"0")){
                intent.putExtra("workStatus", "2");
            }else {
                intent.putExtra("workStatus", "1");
            }
        }else {
            intent.putExtra("workStatus", "0");
        }
        intent.putExtra("workContent", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_copywriting());
        startActivity(intent);
    }


    @Override
    public void handleFailure(String errorMsg, RequestCode requestCode) {
        mDialog.cancel();
    }

    @Override
    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * 获取左侧列表数据
     */
    @Override
    public void showLeftDataView(FastStoreHomeDetailsInfoModel fastStoreHomeDetailsInfoBean) {
        mFastStoreHomeDetailsInfoBean = fastStoreHomeDetailsInfoBean;
        initViewpager();
        identifyId = mFastStoreHomeDetailsInfoBean.getData().getStore_info().getCommercial_mobile();
        if (TextUtils.isEmpty(identifyId)){
            identifyId = mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIm_store_mobile();
        }
        storeName = mFastStoreHomeDetailsInfoBean.getData().getStore_info().getName();
        refresh();
        setContext();
        setShareData();
        if (infoEntity.getIsLogin()) {
            getCartListData(false);
        } else {
            // Logged out: an empty cart bar showing the minimum price, with the store discount
            // string as the hint.
            faststore_details_shopcar_view.setCarViewChange("", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLeast_price(), "", "", "0");
            setFullreduction(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getDiscount_str());
        }
        // From now on onResume refetches the cart. Before this point, a fetch would reach
        // setFullreduction without store info.
        mIsFirstGetCartList = false;
        faststore_homedetails_animation.setVisibility(View.GONE);
    }

    /**
     * isCheck travels through the presenter and comes back unchanged in resultCarListDataView,
     * where true means a checkout attempt.
     */
    private void getCartListData(boolean isCheck) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("store_id", store_id);
        mFastStoreDetailsHomeActivityPresenterImpl.getShopCarListHttpPost(stringMap, isCheck);
    }


    /**
     * 返回购物车数据
     */
    @Override
    public void resultCarListDataView(FastStoreDetailsHomeCarListModle.DataBean carListModle, boolean isCheck) {
        if (carListModle.getCart_info().size() > 0) {
            for (int i = 0; i < carListModle.getCart_info().size(); i++) {
                if (TextUtils.equals(carListModle.getCart_info().get(i).getStore_id(), store_id)) {
                    if (isCheck) {
                        // Compares old and new row counts for this store; for example, 3 cached
                        // rows and 2 returned give the toast. It reads the previous cache, which
                        // an earlier non-check fetch filled.
                        if (mFastStoreDetailsHomeCarListMoble.getList().size() != carListModle.getCart_info().get(i).getList().size()) {
                            cToast.toastShow(context, "存在失效商品,以移除");
                        }
                    }
                    mFastStoreDetailsHomeCarListMoble = carListModle.getCart_info().get(i);
                    faststore_details_shopcar_view.setCarViewChange(carListModle.getSubtraction_info().getCart_number(),
                            carListModle.getLeast_price(), carListModle.getSubtraction_info().getFavorable_price(),
                            carListModle.getSubtraction_info().getOriginal_price(), carListModle.getSubtraction_info().getPrice_difference());
                    setCarListFootView(carListModle.getSubtraction_info().getPacking_fee());
                    FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setNewData(carListModle.getCart_info().get(i).getList());
                    if (isCheck) {
                        // Continues checkout with the discounted total; resultCheckMustCategory
                        // finishes it.
                        getCkeckMustCategoryData(carListModle.getSubtraction_info().getFavorable_price());
                    }
                }
            }
            // Arriving from an order outside reorder mode expands the cart once, and clearing
            // order_id keeps later refreshes from expanding it again. In reorder mode this waits
            // until resultAnotherOrder clears the hint and refetches.
            if (!TextUtils.isEmpty(order_id) && TextUtils.isEmpty(messageAnotherOrder)){
                faststore_details_shopcar_view.setBottomSheetBehaviorState(BottomSheetBehavior.STATE_EXPANDED);
                order_id = "";
            }
        } else {
            // No carts at all: the cached list is emptied in place and the bar resets to an empty
            // cart with the minimum price.
            if (mFastStoreDetailsHomeCarListMoble != null) {
                mFastStoreDetailsHomeCarListMoble.getList().clear();
            }
            faststore_details_shopcar_view.setCarViewChange("", carListModle.getLeast_price(), "", "", "0");
            if (isCheck) {
                cToast.toastShow(context, "存在失效商品,以移除");
            }
        }
        // Runs in both branches, so the hint always follows the latest cart message.
        setFullreduction(carListModle.getSubtraction_info().getMessage());
    }

    /**
     * A fee of "0" removes the footer. Any other value, such as "1.5", shows "¥1.5" and adds the
     * footer only when none is attached, so repeated updates never add it twice.
     */
    private void setCarListFootView(String packageCose) {
        if (!TextUtils.equals(packageCose, "0")) {
            faststore_homedetails_shoplist_footview_text.setText("¥" + packageCose);
            if (FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.getFooterLayoutCount() == 0) {
                FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.addFooterView(mfaststore_homedetails_shoplist_footview);
            }
        } else {
            FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.removeFooterView(mfaststore_homedetails_shoplist_footview);
        }
    }

    /**
     * 商品加减按钮
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.addImg) {
            if (addCarView == null) {
                getAddCartGoodsHttp(view, position);
            } else if (addCarView != null && addCarView.isEnabled()) {
                getAddCartGoodsHttp(view, position);
            }
        } else if (view.getId() == R.id.subtractImg) {
            if (mCutCartView == null) {
                getCutCartGoodsHttp(view, position);
            } else if (mCutCartView != null && mCutCartView.isEnabled()) {
                getCutCartGoodsHttp(view, position);
            }
        }
    }

    /**
     * Adds one more of an existing cart row. It marks the add as coming from the cart list so
     * resultAddGoodsCarView skips the fly-in animation, and disables the button until that
     * callback. It sends goods, mod, sort and attribute ids with goods_num 1.
     * resultAddGoodsCarView writes the copied row back into the list.
     */
    private void getAddCartGoodsHttp(View view, int position) {
        addCarView = view;
        mIsCartListAddGoods = true;
        addCarView.setEnabled(false);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("store_id", store_id);
        stringMap.put("goods_id", mFastStoreDetailsHomeCarListMoble.getList().get(position).getGoods_id());
        stringMap.put("goods_num", "1");
        stringMap.put("mod_id", mFastStoreDetailsHomeCarListMoble.getList().get(position).getMod_id());
        stringMap.put("sort_id", mFastStoreDetailsHomeCarListMoble.getList().get(position).getSort_id());
        stringMap.put("attr_id_str", mFastStoreDetailsHomeCarListMoble.getList().get(position).getAttr_id_str());
        FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean addGoodsBean = new FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean();
        addGoodsBean.setGoods_name(mFastStoreDetailsHomeCarListMoble.getList().get(position).getGoods_name());
        addGoodsBean.setGoods_id(mFastStoreDetailsHomeCarListMoble.getList().get(position).getGoods_id());
        addGoodsBean.setSort_id(mFastStoreDetailsHomeCarListMoble.getList().get(position).getSort_id());
        addGoodsBean.setDiscount_price(mFastStoreDetailsHomeCarListMoble.getList().get(position).getDiscount_price());
        addGoodsBean.setShop_price(mFastStoreDetailsHomeCarListMoble.getList().get(position).getShop_price());
        addGoodsBean.setMod_id(mFastStoreDetailsHomeCarListMoble.getList().get(position).getMod_id());
        addGoodsBean.setGoods_type(mFastStoreDetailsHomeCarListMoble.getList().get(position).getGoods_type());
        addGoodsBean.setIs_discount(mFastStoreDetailsHomeCarListMoble.getList().get(position).getIs_discount());
        addGoodsBean.setLimit_num(mFastStoreDetailsHomeCarListMoble.getList().get(position).getLimit_num());
        addGoodsBean.setGoods_weight(mFastStoreDetailsHomeCarListMoble.getList().get(position).getGoods_weight());
        addGoodsBean.setAttr_id_str(mFastStoreDetailsHomeCarListMoble.getList().get(position).getAttr_id_str());
        mFastStoreDetailsHomeActivityPresenterImpl.getAddGoodsHttpPost(stringMap, addGoodsBean, addCarView);
    }

    /**
     * Removes one unit of a cart row; type "1" marks a single decrement, while getStringStringMap
     * uses "2" for clearing. The button stays disabled until resultCutGoodsCarView re-enables it.
     */
    private void getCutCartGoodsHttp(View view, int position) {
        mCutCartView = view;
        mCutCartView.setEnabled(false);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("store_id", store_id);
        stringMap.put("goods_id", mFastStoreDetailsHomeCarListMoble.getList().get(position).getGoods_id());
        stringMap.put("mod_id", mFastStoreDetailsHomeCarListMoble.getList().get(position).getMod_id());
        stringMap.put("type", "1");
        stringMap.put("attr_id_str", mFastStoreDetailsHomeCarListMoble.getList().get(position).getAttr_id_str());
        mFastStoreDetailsHomeActivityPresenterImpl.getCutGoodsHttpPost(stringMap, mCutCartView);
    }


    /**
     * 清空购物车
     *
     * @param view
     */
    public void clearCartData(View view) {
        showWarmDialog("1", "");
    }

    /**
     * Has two modes. Type "1" asks the user to confirm clearing the cart; any other type shows a
     * notice whose content has one bracketed part. The dialog is reused, but its content is
     * re-inflated each time, so listeners never pile up.
     */
    public void showWarmDialog(String type, String content) {
        if (warmDialog == null) {
            warmDialog = new Dialog(context, R.style.dialog);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = warmDialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
        View view = getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);
        warmDialog.setContentView(view);
        warmDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = warmDialog.getWindow().getAttributes();
        // Example on a 1080 x 1920 px screen: the dialog gets a width of 864 px and a height of
        // 1620 px.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        lp.height = DensityUtil.getScreenHeight(context) - 300;
        lp.dimAmount = 0.5f;
        warmDialog.show();
        TextView sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        TextView cancle_btn = (TextView) view.findViewById(R.id.cancle_btn);

        TextView alert_content = (TextView) view.findViewById(R.id.alert_content);
        if (TextUtils.equals(type, "1")) {
            sure_btn.setText("确定");
            cancle_btn.setText("取消");
            alert_content.setText("确定清空购物车所有商品？");
            sure_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the clear request. The tapped button is passed along, and
                    // resultCutGoodsCarView re-enables it.
                    mFastStoreDetailsHomeActivityPresenterImpl.getCutGoodsHttpPost(getStringStringMap(), view);
                    if (warmDialog != null) {
                        warmDialog.dismiss();
                    }
                }
            });
        } else {
            // content must contain '[' before ']'. For example, "Pick [Drinks] first" gives str1
            // "Pick ", str2 "[Drinks]" shown in red, and str3 " first" with newlines turned into
            // line breaks.
            String str1 = content.substring(0, content.indexOf("["));
            String str2 = content.substring(content.indexOf("["), content.indexOf("]") + 1);
            String str3 = content.substring(content.indexOf("]") + 1, content.length());
            sure_btn.setText("好的");
            cancle_btn.setVisibility(View.GONE);
            alert_content.setText(Html.fromHtml("<font color='#333333'>" + str1 + "</font><font color='#FD453F'>" + str2 + "</font><fomt color='#333333'>" + str3.replace("\n", "<br>") + "</font>"));
            sure_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (warmDialog != null) {
                        warmDialog.dismiss();
                    }
                }
            });
        }

        // The cancel listener is set in both modes, though notice mode hides the button.
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (warmDialog != null) {
                    warmDialog.dismiss();
                }
            }
        });
    }

    @NonNull
    private Map<String, String> getStringStringMap() {
        StringBuffer mod_id = new StringBuffer();
        StringBuffer goods_id = new StringBuffer();
        Map<String, String> stringMap = new HashMap<>();
        if (mFastStoreDetailsHomeCarListMoble.getList() != null && mFastStoreDetailsHomeCarListMoble.getList().size() > 0) {
            for (int i = 0; i < mFastStoreDetailsHomeCarListMoble.getList().size(); i++) {
                mod_id.append(mFastStoreDetailsHomeCarListMoble.getList().get(i).getMod_id() + ",");
                goods_id.append(mFastStoreDetailsHomeCarListMoble.getList().get(i).getGoods_id() + ",");
            }
            stringMap.put("goods_id", goods_id.deleteCharAt(goods_id.length() - 1).toString());
            stringMap.put("mod_id", mod_id.deleteCharAt(mod_id.length() - 1).toString());
        }
        stringMap.put("store_id", store_id);
        stringMap.put("type", "2");
        return stringMap;
    }


    /**
     * 减少一个商品返回
     *
     * @param fastStoreDetailsAddCutGoodsModel
     * @param view
     */
    @Override
    public void resultCutGoodsCarView(FastStoreDetailsAddCutGoodsModel fastStoreDetailsAddCutGoodsModel, View view, String mod_id, String attr_id_str) {
        if (TextUtils.equals(fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getCart_number(), "0")) {
            faststore_details_shopcar_view.setCarViewChange("", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLeast_price(), "", "", "0");
            mFastStoreDetailsHomeCarListMoble.getList().clear();
            setCarListFootView(fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getPacking_fee());
            FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setNewData(mFastStoreDetailsHomeCarListMoble.getList());
            faststore_details_shopcar_view.setBottomSheetBehaviorState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            faststore_details_shopcar_view.setCarViewChange(fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getCart_number(),
                    mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLeast_price(), fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getFavorable_price(),
                    fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getOriginal_price(), fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getPrice_difference());
            if (mFastStoreDetailsHomeCarListMoble.getList() != null && mFastStoreDetailsHomeCarListMoble.getList().size() > 0) {
                for (int i = 0; i < mFastStoreDetailsHomeCarListMoble.getList().size(); i++) {
                    // The goods id from the response is turned into a String before it is compared
                    // with the cached row.
                    if (TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getGoods_id(), fastStoreDetailsAddCutGoodsModel.getData().getGoods_id() + "")) {
                        if (TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getMod_id(), mod_id)) {
                            if (TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getAttr_id_str(), attr_id_str)) {
                                if (TextUtils.equals(fastStoreDetailsAddCutGoodsModel.getData().getGoods_num(), "0")) {
                                    mFastStoreDetailsHomeCarListMoble.getList().remove(i);
                                    setCarListFootView(fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getPacking_fee());
                                    FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setNewData(mFastStoreDetailsHomeCarListMoble.getList());
                                    break;
                                } else {
                                    mFastStoreDetailsHomeCarListMoble.getList().get(i).setNum(String.valueOf(fastStoreDetailsAddCutGoodsModel.getData().getGoods_num()));
                                    setCarListFootView(fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getPacking_fee());
                                    FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setData(i, mFastStoreDetailsHomeCarListMoble.getList().get(i));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        setFullreduction(fastStoreDetailsAddCutGoodsModel.getData().getSubtraction_info().getMessage());
        if (view != null) {
            view.setEnabled(true);
        }
    }

    /**
     * 添加事件
     *
     * @param mClickItemPosition
     * @param addCarView
     */
    @Override
    public void AddShopGoodsViewClick(int mClickItemPosition, View addCarView, List<FastStoreHomeDetailsGoodsModle.DataBean> mCityGoodsNoOpenListMoble) {
        if (TextUtils.isEmpty(messageAnotherOrder)) {
            if (infoEntity.getIsLogin()) {
                // Remembered so addGoods can fill the row for whatever the popup adds.
                mGoodsDetailBean = mCityGoodsNoOpenListMoble.get(mClickItemPosition);
                mIsCartListAddGoods = false;
                if (mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().size() > 1 || mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getAttr_list().size() > 0) {
                    // Add mode: addGoods will treat the popup's result as a cart change, not a
                    // purchase.
                    mIsCityGoodsWeightDialog = false;
                    if (this.addCarView == null) {
                        this.addCarView = addCarView;
                        showMoreWeight(mClickItemPosition, mCityGoodsNoOpenListMoble);
                    } else if (this.addCarView != null && this.addCarView.isEnabled()) {
                        this.addCarView = addCarView;
                        showMoreWeight(mClickItemPosition, mCityGoodsNoOpenListMoble);
                    }
                } else {
                    if (this.addCarView == null) {
                        this.addCarView = addCarView;
                        getAddgoodsHttp(mClickItemPosition, addCarView, mCityGoodsNoOpenListMoble);
                    } else if (this.addCarView != null && this.addCarView.isEnabled()) {
                        this.addCarView = addCarView;
                        getAddgoodsHttp(mClickItemPosition, addCarView, mCityGoodsNoOpenListMoble);
                    }
                }
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else {
            Toast.makeText(context, messageAnotherOrder, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 商城商品添加事件
     *
     * @param mClickItemPosition
     * @param addCarView
     */
    @Override
    public void AddShopMarketGoodsViewClick(int mClickItemPosition, View addCarView, List<FastStoreHomeDetailsGoodsModle.DataBean> mCityGoodsNoOpenListMoble) {
        if (TextUtils.isEmpty(messageAnotherOrder)) {
            if (infoEntity.getIsLogin()) {
                mGoodsDetailBean = mCityGoodsNoOpenListMoble.get(mClickItemPosition);
                mIsCartListAddGoods = false;
                if (mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().size() > 1 || mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getAttr_list().size() > 0) {
                    mIsCityGoodsWeightDialog = false;
                    if (this.addCarView == null) {
                        this.addCarView = addCarView;
                        showMoreWeight(mClickItemPosition, mCityGoodsNoOpenListMoble);
                    } else if (this.addCarView != null && this.addCarView.isEnabled()) {
                        this.addCarView = addCarView;
                        showMoreWeight(mClickItemPosition, mCityGoodsNoOpenListMoble);
                    }
                } else {
                    if (this.addCarView == null) {
                        this.addCarView = addCarView;
                        getAddgoodsHttp(mClickItemPosition, addCarView, mCityGoodsNoOpenListMoble);
                    } else if (this.addCarView != null && this.addCarView.isEnabled()) {
                        this.addCarView = addCarView;
                        getAddgoodsHttp(mClickItemPosition, addCarView, mCityGoodsNoOpenListMoble);
                    }
                }
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else {
            Toast.makeText(context, messageAnotherOrder, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 增加尺寸dialog
     *
     * @param mClickItemPosition mCityGoodsNoOpenListMolbe
     */
    @NonNull
    private ArrayList<HashMap<String, Object>> getHashMaps(int mClickItemPosition, List<FastStoreHomeDetailsGoodsModle.DataBean> mCityGoodsNoOpenListMolbe) {
        FastStoreHomeDetailsGoodsModle.DataBean.WeightInfoBean weightInfoBean = mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getWeight_info();
        FastStoreHomeDetailsGoodsModle.DataBean.WeightInfoBean.AttrListBean attrInfoModel;
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("weightName", weightInfoBean.getMod_list().getWeight_name());
        if (weightInfoBean.getMod_list().getWeight_list().size() > 0) {
            ArrayList<HashMap<String, Object>> weightlist = new ArrayList<HashMap<String, Object>>();
            for (int j = 0; j < weightInfoBean.getMod_list().getWeight_list().size(); j++) {
                HashMap<String, Object> valueMap = new HashMap<String, Object>();
                valueMap.put("modId", weightInfoBean.getMod_list().getWeight_list().get(j).getMod_id());
                valueMap.put("goodsWeight", weightInfoBean.getMod_list().getWeight_list().get(j).getGoods_weight());
                valueMap.put("goodsNum", weightInfoBean.getMod_list().getWeight_list().get(j).getGoods_num());
                valueMap.put("marketPrice", weightInfoBean.getMod_list().getWeight_list().get(j).getMarket_price());
                valueMap.put("shopPrice", weightInfoBean.getMod_list().getWeight_list().get(j).getShop_price());
                valueMap.put("sellNum", weightInfoBean.getMod_list().getWeight_list().get(j).getSell_num());
                valueMap.put("packingFee", weightInfoBean.getMod_list().getWeight_list().get(j).getPacking_fee());
                weightlist.add(valueMap);
            }
            map.put("list", weightlist);
        }
        list.add(map);
        if (weightInfoBean.getAttr_list().size() > 0) {
            for (int i = 0; i < weightInfoBean.getAttr_list().size(); i++) {
                HashMap<String, Object> map1 = new HashMap<String, Object>();
                map1.put("attrId", weightInfoBean.getAttr_list().get(i).getAttr_id());
                map1.put("weightName", weightInfoBean.getAttr_list().get(i).getAttr_name());
                attrInfoModel = weightInfoBean.getAttr_list().get(i);
                if (attrInfoModel.getList().size() > 0) {
                    ArrayList<HashMap<String, Object>> attrlist = new ArrayList<HashMap<String, Object>>();
                    for (int j = 0; j < attrInfoModel.getList().size(); j++) {
                        HashMap<String, Object> valueMap1 = new HashMap<String, Object>();
                        valueMap1.put("attrId", attrInfoModel.getList().get(j).getAttr_id());
                        valueMap1.put("goodsWeight", attrInfoModel.getList().get(j).getAttr_name());
                        attrlist.add(valueMap1);
                    }
                    map1.put("list", attrlist);
                }
                list.add(map1);
            }
        }
        return list;
    }

    /**
     * 立即购买
     *
     * @param json
     * @param view
     * @param market_price
     * @param shop_price
     * @param modId
     * @param attr_id_str
     * @param weight
     * @param isAdd
     */
    @Override
    public void addGoods(String json, View view, String market_price, String shop_price, String modId, String attr_id_str, String weight, boolean isAdd) {
        mMoreListBean = new FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean();
        mMoreListBean.setGoods_id(mGoodsDetailBean.getGoods_id());
        mMoreListBean.setGoods_name(mGoodsDetailBean.getGoods_name());
        mMoreListBean.setDiscount_price(mGoodsDetailBean.getDiscount_price());

        mMoreListBean.setGoods_type(mGoodsDetailBean.getGoods_type());
        mMoreListBean.setLimit_num(mGoodsDetailBean.getLimit_num());
        mMoreListBean.setIs_discount(mGoodsDetailBean.getIs_discount());
        mMoreListBean.setSort_id(mGoodsDetailBean.getSort_id());
        if (mIsCityGoodsWeightDialog) {
            Intent intent = new Intent(context, SureOrderActivity.class);
            intent.putExtra("isFast", true);
            intent.putExtra("isDistribution", true);
            intent.putExtra("store_id", store_id);
            // Here shop_price carries the quantity, which is also sent as goodsNum, and
            // market_price the unit price; "12.5" and "2" give 25.0. Both must parse as numbers.
            intent.putExtra("goodsPrice", Double.parseDouble(market_price) * Integer.parseInt(shop_price));
            intent.putExtra("goodsNum", shop_price);
            intent.putExtra("modId", modId);
            mMoreListBean.setMod_id(modId);
            mMoreListBean.setShop_price(market_price);
            mMoreListBean.setAttr_id_str(attr_id_str);
            mMoreListBean.setGoods_weight(weight);
            intent.putExtra("list", buyGoodsCarList(mFastStoreHomeDetailsGoodsMoble,mCityGoodsPosition,shop_price));
            startActivity(intent);
            // The popup is closed and dropped, so the next spec choice builds a new one.
            if (standardsPopu.isShowing()) {
                standardsPopu.dismiss();
                standardsPopu = null;
            }
        } else if (isAdd) {
            mMoreListBean.setMod_id(modId);
            mMoreListBean.setShop_price(market_price);
            mMoreListBean.setGoods_weight(weight);
            mMoreListBean.setAttr_id_str(attr_id_str);
            resultAddGoodsCarView(mGson.fromJson(json, FastStoreDetailsAddCutGoodsModel.class), mMoreListBean);
        } else {
            resultCutGoodsCarView(mGson.fromJson(json, FastStoreDetailsAddCutGoodsModel.class), view, modId, attr_id_str);
        }
    }


    /**
     * 添加商品购物车
     */
    private void getAddgoodsHttp(int mClickItemPosition, View addCarView, List<FastStoreHomeDetailsGoodsModle.DataBean> mCityGoodsNoOpenListMoble) {
        this.addCarView = addCarView;
        this.addCarView.setEnabled(false);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("store_id", store_id);
        stringMap.put("goods_id", mCityGoodsNoOpenListMoble.get(mClickItemPosition).getGoods_id());
        stringMap.put("goods_num", "1");
        stringMap.put("sort_id", mCityGoodsNoOpenListMoble.get(mClickItemPosition).getSort_id());
        FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean addGoodsBean = new FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean();
        addGoodsBean.setGoods_name(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getGoods_name());
        addGoodsBean.setGoods_type(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getGoods_type());
        addGoodsBean.setIs_discount(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getIs_discount());
        addGoodsBean.setLimit_num(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getLimit_num());
        addGoodsBean.setGoods_id(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getGoods_id());
        addGoodsBean.setSort_id(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getSort_id());
        addGoodsBean.setDiscount_price(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getDiscount_price());
        if (mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().size() > 0) {
            stringMap.put("mod_id", mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getMod_id());
            addGoodsBean.setShop_price(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getShop_price());
            addGoodsBean.setMod_id(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getMod_id());
            addGoodsBean.setGoods_weight(mCityGoodsNoOpenListMoble.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight());
        }
        mFastStoreDetailsHomeActivityPresenterImpl.getAddGoodsHttpPost(stringMap, addGoodsBean, this.addCarView);
    }

    /**
     * 添加商品返回
     */
    @Override
    public void resultAddGoodsCarView(FastStoreDetailsAddCutGoodsModel fastStoreDetailsAddGoodsModel, FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean addGoodsBean) {
        faststore_details_shopcar_view.setCarViewChange(fastStoreDetailsAddGoodsModel.getData().getSubtraction_info().getCart_number(),
                mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLeast_price(), fastStoreDetailsAddGoodsModel.getData().getSubtraction_info().getFavorable_price(),
                fastStoreDetailsAddGoodsModel.getData().getSubtraction_info().getOriginal_price(), fastStoreDetailsAddGoodsModel.getData().getSubtraction_info().getPrice_difference());
        if (mFastStoreDetailsHomeCarListMoble != null && mFastStoreDetailsHomeCarListMoble.getList() != null && mFastStoreDetailsHomeCarListMoble.getList().size() > 0) {
            for (int i = 0; i < mFastStoreDetailsHomeCarListMoble.getList().size(); i++) {
                setCarListFootView(fastStoreDetailsAddGoodsModel.getData().getSubtraction_info().getPacking_fee());
                // Matching rule: if either row lacks an attribute string, goods id and mod id
                // decide. Otherwise the attribute string must match too.
                if (TextUtils.isEmpty(mFastStoreDetailsHomeCarListMoble.getList().get(i).getAttr_id_str()) || TextUtils.isEmpty(addGoodsBean.getAttr_id_str())) {
                    if (TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getGoods_id(), fastStoreDetailsAddGoodsModel.getData().getGoods_id())
                            && TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getMod_id(), addGoodsBean.getMod_id())) {
                        addGoodsBean.setNum(String.valueOf(fastStoreDetailsAddGoodsModel.getData().getGoods_num()));
                        FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setData(i, addGoodsBean);
                        break;
                    }else{
                        // Reaching the last index without a match means the item is new. For
                        // example, with cache [A, B], adding C appends it after B has been
                        // checked.
                        if (mFastStoreDetailsHomeCarListMoble.getList().size() - 1 == i) {
                            addGoodsBean.setNum(String.valueOf(fastStoreDetailsAddGoodsModel.getData().getGoods_num()));
                            mFastStoreDetailsHomeCarListMoble.getList().add(addGoodsBean);
                            FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setNewData(mFastStoreDetailsHomeCarListMoble.getList());
                        }
                    }
                } else {
                    if ( (TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getGoods_id(), fastStoreDetailsAddGoodsModel.getData().getGoods_id())) && (TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getMod_id(), addGoodsBean.getMod_id()) && (TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getAttr_id_str(), addGoodsBean.getAttr_id_str()))) ) {
                        addGoodsBean.setNum(String.valueOf(fastStoreDetailsAddGoodsModel.getData().getGoods_num()));
                        FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setData(i, addGoodsBean);
                        break;
                    } else {
                        if (mFastStoreDetailsHomeCarListMoble.getList().size() - 1 == i) {
                            addGoodsBean.setNum(String.valueOf(fastStoreDetailsAddGoodsModel.getData().getGoods_num()));
                            mFastStoreDetailsHomeCarListMoble.getList().add(addGoodsBean);
                            FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setNewData(mFastStoreDetailsHomeCarListMoble.getList());
                        }
                    }
                }
            }
        } else {
            addGoodsBean.setNum(String.valueOf(fastStoreDetailsAddGoodsModel.getData().getGoods_num()));
            setCarListFootView(fastStoreDetailsAddGoodsModel.getData().getSubtraction_info().getPacking_fee());
            if (mFastStoreDetailsHomeCarListMoble != null && mFastStoreDetailsHomeCarListMoble.getList() != null) {
                mFastStoreDetailsHomeCarListMoble.getList().add(addGoodsBean);
                FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setNewData(mFastStoreDetailsHomeCarListMoble.getList());
            } else {
                mFastStoreDetailsHomeCarListMoble = new FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean();
                List<FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean> addGoodsBeans = new ArrayList<>();
                addGoodsBeans.add(addGoodsBean);
                mFastStoreDetailsHomeCarListMoble.setList(addGoodsBeans);
                FastStoreHomeDetailsShopCarView.mFastStoreHomeDetailsCarGoodsAdapter.setNewData(mFastStoreDetailsHomeCarListMoble.getList());
            }
        }
        // Cart-row adds skip the animation because their button sits in the sheet, not in the
        // goods list.
        if (!mIsCartListAddGoods) {
            addAnimal(addCarView, "1");
        }
        setFullreduction(fastStoreDetailsAddGoodsModel.getData().getSubtraction_info().getMessage());
        addCarView.setEnabled(true);
    }


    /**
     * 立即购买
     *
     * @param mClickItemPosition
     * @param addCarView
     * @param mCityGoodsNoOpenListMolbe
     */
    @Override
    public void GoShopGoodsViewClick(int mClickItemPosition, View addCarView, List<FastStoreHomeDetailsGoodsModle.DataBean> mCityGoodsNoOpenListMolbe) {
        showDialog();
        if (infoEntity.getIsLogin()) {
            this.addCarView = addCarView;
            // Saved for addGoods, which builds the buy-now list after the popup returns.
            mFastStoreHomeDetailsGoodsMoble = mCityGoodsNoOpenListMolbe;
            mCityGoodsPosition = mClickItemPosition;
            if(mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getWeight_info() == null ||mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().isEmpty()){
                // No weight to buy, so nothing is opened.
            }else if(mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().size() <= 1){
                Intent intent = new Intent(context, SureOrderActivity.class);
                intent.putExtra("isFast", true);
                intent.putExtra("isDistribution", true);
                intent.putExtra("store_id", store_id);
                // goodsPrice is set only when the first weight has a price string.
                if (!TextUtils.isEmpty(mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getShop_price())) {
                    intent.putExtra("goodsPrice", Double.parseDouble(mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getShop_price()));
                }
                if (TextUtils.equals( mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"1")||
                   TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto(),"2")||
                   TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto_second(),"2")){
                    if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"0")){
                        intent.putExtra("workStatus", "2");
                    }else {
                        intent.putExtra("workStatus", "1");
                    }
                }else {
                    intent.putExtra("workStatus", "0");
                }
                intent.putExtra("goodsNum", "1");
                intent.putExtra("modId", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getMod_id());
                intent.putExtra("list", buyGoodsCarList(mCityGoodsNoOpenListMolbe,mClickItemPosition,"1"));
                startActivity(intent);
            }else{
                // Buy-now mode: addGoods will open the order screen instead of changing the cart.
                mIsCityGoodsWeightDialog = true;
                showMoreWeight(mClickItemPosition, mCityGoodsNoOpenListMolbe);
            }

        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
        hideDialog();
    }


    /**
     * 增加尺寸dialog
     */
    private void showMoreWeight(int mClickItemPosition, List<FastStoreHomeDetailsGoodsModle.DataBean> mCityGoodsNoOpenListMolbe) {
        HashMap<String, Object> map = new HashMap<String, Object>(16);
        map.put("goodId", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getGoods_id());
        map.put("goodIcon", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getImage());
        map.put("goodType", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getGoods_type());
        map.put("goodName", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getGoods_name());
        map.put("sortId", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getSort_id());
        //商家id
        map.put("storeId", store_id);
        map.put("discountPrice", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getDiscount_price());
        //是否促销
        map.put("isDiscount", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getIs_discount());
        map.put("list", getHashMaps(mClickItemPosition, mCityGoodsNoOpenListMolbe));
        if (mIsCityGoodsWeightDialog) {
            standardsPopu = new StandardsPopup(FastStoreHomeDetailsActivity.this, map, 1, null);
        } else {
            standardsPopu = new StandardsPopup(FastStoreHomeDetailsActivity.this, map, 0, null);
        }
        standardsPopu.setOnShoppCarAddListener(FastStoreHomeDetailsActivity.this);
        standardsPopu.setGoodsCarView(faststore_details_shopcar_view.faststore_details_shopcar_show_number_tv);
        standardsPopu.showAtLocation(faststore_homedetails_rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Row bean that addGoods builds for the spec the popup returned.
     */
    private FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean mMoreListBean;
    /**
     * Reused for each buy-now and cleared at the start of buyGoodsCarList.
     */
    private ArrayList<GoodsStoreInfoModel> mBuyGoodsCarMoble = new ArrayList<>();

    /**
     * 立即购的数据集合
     *
     * @param mSureOrderBean
     * @return
     */
    private ArrayList<GoodsStoreInfoModel> buyGoodsCarList(List<FastStoreHomeDetailsGoodsModle.DataBean> mSureOrderBean, int mClickItemPosition, String shop_price) {
        mBuyGoodsCarMoble.clear();
        ArrayList<GoodsInfoModel> mListGoodsInfoMoble = new ArrayList<>();
        mListGoodsInfoMoble.add(new GoodsInfoModel("", mSureOrderBean.get(mClickItemPosition).getSort_id(), mSureOrderBean.get(mClickItemPosition).getGoods_id(), mSureOrderBean.get(mClickItemPosition).getGoods_name(),
                mSureOrderBean.get(mClickItemPosition).getGoods_desc(), "", shop_price, mSureOrderBean.get(mClickItemPosition).getGoods_num(),
                mSureOrderBean.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight(), mSureOrderBean.get(mClickItemPosition).getWeight_info().getMod_list().getWeight_list().get(0).getShop_price(),
                mSureOrderBean.get(mClickItemPosition).getDiscount_price(), mSureOrderBean.get(mClickItemPosition).getIs_discount(), mSureOrderBean.get(mClickItemPosition).getLimit_num(), ""
                ,getHashMaps(mClickItemPosition,mSureOrderBean)));
        mBuyGoodsCarMoble.add(new GoodsStoreInfoModel(storeInfoSP.getStoreId(), storeInfoSP.getStoreName(), true, mListGoodsInfoMoble));
        return mBuyGoodsCarMoble;
    }

    /**
     * 点击去结算按钮
     *
     * @param view
     */
    @Override
    public void setOnCloseanaccountClickListener(View view) {
        if (!DensityUtil.isFastDoubleClick()) {
            faststore_details_shopcar_view.setBottomSheetBehaviorState(BottomSheetBehavior.STATE_COLLAPSED);
            getCartListData(true);
        }
    }


    /**
     * 点击去结算，校验必选分类
     */
    private void getCkeckMustCategoryData(String goodsPrice) {
        String[] getcart_strAndgoods_str = getcart_strAndgoods_str().split("\\*");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("store_id", store_id);
        stringMap.put("cart_str", getcart_strAndgoods_str[0].substring(0, getcart_strAndgoods_str[0].length() - 1));
        stringMap.put("goods_str", getcart_strAndgoods_str[1].substring(0, getcart_strAndgoods_str[1].length() - 1));
        stringMap.put("user_send_longitude", guideEntity.getLongitude());
        stringMap.put("user_send_latitude", guideEntity.getLatitude());
        stringMap.put("goodsPrice", goodsPrice);
        mFastStoreDetailsHomeActivityPresenterImpl.getCheckMustHttpPost(stringMap);
    }


    @Override
    public void resultCheckMustCategory(FastStoreHomeCheckMustCategoryMoble fastStoreHomeCheckMustCategoryMoble, String goodsPrice) {
        if (TextUtils.equals(fastStoreHomeCheckMustCategoryMoble.getData().getMust_category(), "0")) {
            showWarmDialog("2", fastStoreHomeCheckMustCategoryMoble.getData().getMessage());
        } else if (TextUtils.equals(fastStoreHomeCheckMustCategoryMoble.getData().getMust_category(), "1")) {
            Intent intent = new Intent(context, SureOrderActivity.class);
            intent.putExtra("isFast", false);
            intent.putExtra("isDistribution", false);
            intent.putExtra("store_id", store_id);
            intent.putExtra("goodsPrice", Double.parseDouble(goodsPrice));
            if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"1")||
               TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto(),"2")||
               TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto_second(),"2")){
                if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"0")){
                    intent.putExtra("workStatus", "2");
                }else {
                    intent.putExtra("workStatus", "1");
                }
            }else {
                intent.putExtra("workStatus", "0");
            }
            startActivity(intent);
        }
    }

    /**
     * 点击进入到商品详情
     */
    @Override
    public void GoGoodsDetailsViewClick(int mClickItemPosition, View addCarView, List<FastStoreHomeDetailsGoodsModle.DataBean> mCityGoodsNoOpenListMolbe) {
        Intent intent = new Intent(context, GoodsDetailsActi.class);
        if (TextUtils.equals(mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getGoods_type(), "4")) {
            intent.putExtra("isDistribution", true);
        } else {
            intent.putExtra("isDistribution", false);
        }
        intent.putExtra("leastPrice",least_price);
        intent.putExtra("goods_id", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getGoods_id());
        intent.putExtra("store_id", store_id);
        intent.putExtra("sort_id", mCityGoodsNoOpenListMolbe.get(mClickItemPosition).getSort_id());
        if (!infoEntity.getIsLogin()){
            intent.putExtra("discount_str",mFastStoreHomeDetailsInfoBean.getData().getStore_info().getDiscount_str());
        }
        if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"1")){
            intent.putExtra("workStatus", "1");
        }else if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"0")){
            if(TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto(),"2")||
               TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto_second(),"2")){
                intent.putExtra("workStatus", "2");
            }else{
                intent.putExtra("workStatus", "0");
            }
        }
        intent.putExtra("workContent", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_copywriting());
        intent.putExtra("rest_description", mFastStoreHomeDetailsInfoBean.getData().getRest_description());
        intent.putExtra("messageAnotherOrder",messageAnotherOrder);
        startActivity(intent);
        // Called right after startActivity, so the details screen enters with the popu_enter
        // animation.
        overridePendingTransition(R.anim.popu_enter, 0);
    }

    /**
     * 点击商城进入到商品详情
     */
    @Override
    public void GoGoodsMarketDetailsViewClick(int mClickItemPosition, View addCarView, FastStoreHomeDetailsGoodsModle.DataBean goods_list) {
        Intent intent = new Intent(context, GoodsDetailsActi.class);
        if (TextUtils.equals(goods_list.getGoods_type(), "4")) {
            intent.putExtra("isDistribution", true);
        } else {
            intent.putExtra("isDistribution", false);
        }
        intent.putExtra("leastPrice",least_price);
        intent.putExtra("goods_id", goods_list.getGoods_id());
        intent.putExtra("store_id", store_id);
        intent.putExtra("sort_id", goods_list.getSort_id());
        if (!infoEntity.getIsLogin()){
            intent.putExtra("discount_str",mFastStoreHomeDetailsInfoBean.getData().getStore_info().getDiscount_str());
        }
        if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"1")||
           TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto(),"2")||
           TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto_second(),"2")){
            if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"0")){
                intent.putExtra("workStatus", "2");
            }else {
                intent.putExtra("workStatus", "1");
            }
        }else {
            intent.putExtra("workStatus", "0");
        }
        intent.putExtra("workContent", mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_copywriting());
        intent.putExtra("rest_description", mFastStoreHomeDetailsInfoBean.getData().getRest_description());
        intent.putExtra("messageAnotherOrder",messageAnotherOrder);
        startActivity(intent);
        overridePendingTransition(R.anim.popu_enter, 0);
    }


    /**
     * 满减数据
     */
    private void setFullreduction(String favorable_price) {
        if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"1")||
           TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto(),"2")||
           TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto_second(),"2")){
            if (!TextUtils.isEmpty(favorable_price)) {
                if (favorable_price.contains("&")) {
                    String[] split = favorable_price.split("&");
                    if (split.length == 3) {
                        faststore_homedetails_carlist_fullreduction_texthit.setText(Html.fromHtml("<font color='#333333'>" + split[0] + "</font><font color='#FD453F'>" + split[1] + "</font><font color='#333333'>" + split[2] + "</font>"));
                    }
                } else {
                    faststore_homedetails_carlist_fullreduction_texthit.setText(favorable_price);
                }
                faststore_homedetails_carlist_fullreduction_texthit.setVisibility(View.VISIBLE);
                car_list_behavior.setPeekHeight(DensityUtil.dip2px(context, 70));
            } else {
                car_list_behavior.setPeekHeight(DensityUtil.dip2px(context, 40));
                faststore_homedetails_carlist_fullreduction_texthit.setVisibility(View.GONE);
                faststore_homedetails_shopInfoContainer.faststore_homedetails_fullreductio_ll.setVisibility(View.GONE);
            }
        }else{
            car_list_behavior.setPeekHeight(DensityUtil.dip2px(context, 40));
            faststore_homedetails_carlist_fullreduction_texthit.setVisibility(View.GONE);
            faststore_homedetails_shopInfoContainer.faststore_homedetails_fullreductio_ll.setVisibility(View.GONE);
        }

    }

    /**
     * 商家基本数据加载
     */
    private void setContext() {
        faststore_details_shopcar_view.setRest_description(mFastStoreHomeDetailsInfoBean.getData().getRest_description());
        faststore_details_shopcar_view.setOutOffWorkView(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),
                mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_copywriting(),
                mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto(),
                mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto_second());
        //头像模糊背景
        lodingImageDispose(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getAvatar());
        firstFragment.SetActivity(getSupportFragmentManager());
        firstFragment.SetmActivity(this);
        firstFragment.setBannerList(mFastStoreHomeDetailsInfoBean.getData().getTxp_banner_list());
        firstFragment.SetIsMarketStore(mFastStoreHomeDetailsInfoBean.getData().getIs_market_store());
        firstFragment.SetIsPaging(mFastStoreHomeDetailsInfoBean.getData().getPaging());
        firstFragment.getListContainer().setmFastStoreHomeDetailsGoodsClick(this);
        // Same condition as in setFullreduction; the fragment gets "1" or "0".
        if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto(),"2")||
                TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getIs_auto_second(),"2")||
                TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLog_status(),"1")){
            firstFragment.setLogStatus("1");
        }else{
            firstFragment.setLogStatus("0");
        }
        firstFragment.SetStoreId(store_id);
        // sort_type wins over sort_id; with neither, the first category is selected.
        if (!TextUtils.isEmpty(sort_type)){
            int listSelectPosition = getListSelectPosition(mFastStoreHomeDetailsInfoBean.getData().getSort_list(), "", sort_type);
            firstFragment.SetLeftListData(mFastStoreHomeDetailsInfoBean.getData().getSort_list(), listSelectPosition, goods_id);
        }else if (!TextUtils.isEmpty(sort_id)){
            int listSelectPosition = getListSelectPosition(mFastStoreHomeDetailsInfoBean.getData().getSort_list(), sort_id, "");
            firstFragment.SetLeftListData(mFastStoreHomeDetailsInfoBean.getData().getSort_list(), listSelectPosition, goods_id);
        }else{
            firstFragment.SetLeftListData(mFastStoreHomeDetailsInfoBean.getData().getSort_list(), 0, goods_id);
        }
        if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getIs_display_search(), "0")) {
            faststore_homedetails_shopInfoContainer.faststore_homedetails_search.setVisibility(View.GONE);
            faststore_homedetails_shopInfoContainer.faststore_homedetails_search_hide.setVisibility(View.GONE);
            faststore_homedetails_shopInfoContainer.faststore_homedetails_shop_name_image.setImageResource(R.drawable.faststore_homedetails_gostoredetails_white);
            // Tells the header container that search is hidden.
            faststore_homedetails_shopInfoContainer.isShowSearch = false; //被隐藏了
        }
        least_price = mFastStoreHomeDetailsInfoBean.getData().getStore_info().getLeast_price();
        storeInfoSP.setLeastPrice(least_price);
        imageLoader.displayImage(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getAvatar(), faststore_homedetails_shopInfoContainer.faststore_homedetails_store_image, initConfig());
        faststore_homedetails_shopInfoContainer.faststore_homedetails_shop_name.setText(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getName());
        faststore_homedetails_shopInfoContainer.faststore_homedetails_shopaddress.setText(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getMonthly_sale());
        faststore_homedetails_shopInfoContainer.faststore_homedetails_shop_notice.setText(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getAnnouncement());

        // Only non-empty license URLs are collected for the store-details and image viewer
        // screens.
        if (!TextUtils.isEmpty(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getCorporate_licences())) {
            imageList.add(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getCorporate_licences());
        }
        if (!TextUtils.isEmpty(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getBusiness_license())) {
            imageList.add(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getBusiness_license());
        }

        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppBarLayout.ScrollingViewBehavior behavior = new AppBarLayout.ScrollingViewBehavior();
        // Toolbar height depends on the banners: discount and coupons 152 dp, discount only 122,
        // coupons only 132, neither 93 with the content pushed 52 dp down. A null coupon count is
        // not "0", so it takes the coupon path, and SetRedPacket then hides the packets.
        if (!TextUtils.isEmpty(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getDiscount_str())) {
            if (!TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_coupon_info().getCoupon_count(),"0")){
                SetToolbar(152);
                SetRedPacket(mFastStoreHomeDetailsInfoBean.getData().getStore_coupon_info());
            }else{
                SetToolbar(122);
            }
            faststore_homedetails_shopInfoContainer.faststore_homedetails_fullreductio_text.setText(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getDiscount_str());
            faststore_homedetails_shopInfoContainer.faststore_homedetails_fullreductio_ll.setVisibility(View.VISIBLE);
            faststore_homedetails_full_reduction_view.setVisibility(View.INVISIBLE);
            faststore_homedetails_coupons_view.setVisibility(View.INVISIBLE);
            lp.setBehavior(behavior);
            faststore_homedetails_scroll_container.setLayoutParams(lp);
        }else{
            if (!TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getStore_coupon_info().getCoupon_count(),"0")){
                SetToolbar(132);
                SetRedPacket(mFastStoreHomeDetailsInfoBean.getData().getStore_coupon_info());
                faststore_homedetails_full_reduction_view.setVisibility(View.INVISIBLE);
                faststore_homedetails_coupons_view.setVisibility(View.INVISIBLE);
                lp.setBehavior(behavior);
                faststore_homedetails_scroll_container.setLayoutParams(lp);
            }else{
                lp.setMargins(0, DensityUtil.dip2px(context, 52), 0, 0);
                lp.setBehavior(behavior);
                faststore_homedetails_scroll_container.setLayoutParams(lp);
                SetToolbar(93);
                faststore_homedetails_full_reduction_view.setVisibility(View.GONE);
            }
            faststore_homedetails_shopInfoContainer.faststore_homedetails_fullreductio_ll.setVisibility(View.GONE);
        }
        faststore_homedetails_view_carlist_ll.setVisibility(View.VISIBLE);
        // The store image container appears 500 ms after the layout changes above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                faststore_homedetails_shopInfoContainer.faststore_homedetails_store_image_rl.setVisibility(View.VISIBLE);
            }
        },500);
    }

    /**
     * Replaces the collapsing toolbar's params with a height given in dp and converted to px; 93
     * dp at density 3 is about 279 px. The scroll and exit-until-collapsed flags make it collapse
     * with the content.
     */
    private void SetToolbar(int toolbarHeight){
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = DensityUtil.dip2px(context,toolbarHeight);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        faststore_homedetails_collapsing_toolbar.setLayoutParams(params);
    }

    /**
     * 设置详情内的或者列表内的红包样式
     * @param mStoreCouponInfoBean
     */
    private void SetRedPacket(FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean mStoreCouponInfoBean) {
        if (!TextUtils.isEmpty(mStoreCouponInfoBean.getCoupon_count()) && Integer.parseInt(mStoreCouponInfoBean.getCoupon_count()) > 0){
            if (!TextUtils.isEmpty(mStoreCouponInfoBean.getNot_received_money()) && !TextUtils.equals(mStoreCouponInfoBean.getNot_received_money(),"0")){
                if (Integer.parseInt(mStoreCouponInfoBean.getCoupon_count()) > 1 ){
                    faststore_homedetails_shopInfoContainer.setRedPacketNot(mStoreCouponInfoBean.getNot_received_money(),true);
                }else{
                    faststore_homedetails_shopInfoContainer.setRedPacketNot(mStoreCouponInfoBean.getNot_received_money(),false);
                }
            }else{
                faststore_homedetails_shopInfoContainer.setStoreRedPacketHied();
            }
            if (!TextUtils.isEmpty(mStoreCouponInfoBean.getReceived_money()) && !TextUtils.equals(mStoreCouponInfoBean.getReceived_money(),"0")){
                faststore_homedetails_shopInfoContainer.setMarketRedPacket(mStoreCouponInfoBean.getReceived_money());
            }else{
                faststore_homedetails_shopInfoContainer.setMarketRedPacketHied();
            }
            faststore_homedetails_shopInfoContainer.setAllRedPacketShow();
        }else{
            faststore_homedetails_shopInfoContainer.setAllRedPacketHied();
        }
    }

    /**
     * Builds display options for the avatar: rounded, and cached on disk and in memory. They are
     * stored in the inherited options field, which setShareData reuses. RGB_565 uses half the
     * memory of ARGB_8888.
     */
    private DisplayImageOptions initConfig() {
        // 创建显示图片参数设置对象
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)//设置是否使用硬盘缓存
                .cacheInMemory(true)//设置是否使用内存缓存
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FlexibleRoundedBitmapDisplayer(10))
                .build();
        return options;
    }

    /**
     * @param url 图片路径
     */
    private void lodingImageDispose(String url) {
        imageLoader.loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @SuppressLint("HandlerLeak")
            @Override
            public void onLoadingComplete(String s, View view, Bitmap sourceBitmap) {
                if (sourceBitmap != null) {
                    Handler handler = new Handler() {
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            final Drawable drawable = (Drawable) msg.obj;
                            faststore_homedetails_shopInfoContainer.faststore_homedetails_imagebg.setImageDrawable(drawable);
                            sourceBitmap.recycle();
                        }
                    };
                    BitmapBlurUtil.addTask(sourceBitmap, handler);
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                lodingImageDispose(s);
            }
        });
    }

    /**
     * 数据请求完毕。设置分享数据
     */
    private void setShareData() {
        if (TextUtils.equals(mFastStoreHomeDetailsInfoBean.getData().getLite_share().getShare_status(), "1")) {

            store_share_name_tv.setText(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getName());
            store_share_address_tv.setText(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getStore_address());

            imageLoader.displayImage(mFastStoreHomeDetailsInfoBean.getData().getStore_info().getAvatar(), store_share_head_image, options);

            FastStoreHomeDetailsInfoModel.DataBean.LiteShareBean mLiteShareBean = mFastStoreHomeDetailsInfoBean.getData().getLite_share();

            imageLoader.displayImage(mLiteShareBean.getImg_qrcode(), store_share_code_iv, options);

            if (mLiteShareBean != null) {
                mFastStoreHomeDetailsSharePopu.setShareData(mLiteShareBean.getWeburl(), mLiteShareBean.getProgram_id(),
                        mLiteShareBean.getProgram_type(), mLiteShareBean.getPath(), mLiteShareBean.getTitle(),
                        mLiteShareBean.getDesc(), mLiteShareBean.getImg(), mLiteShareBean.getImg_qrcode(), mLiteShareBean.getShare_amount());
            }
            faststore_homedetails_shopInfoContainer.faststore_homedetails_share_hide.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    faststore_homedetails_shopInfoContainer.faststore_homedetails_share_hide.setEnabled(true);
                }
            }, 1500);
        } else {
            faststore_homedetails_shopInfoContainer.faststore_homedetails_share_hide.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the index of the first category matching sort_type_id or, when that is empty,
     * sort_id. It returns 0 when nothing matches or both are empty. For example, types [a, b, c]
     * with "b" return 1.
     */
    private int getListSelectPosition(List<FastStoreHomeDetailsInfoModel.DataBean.SortListBean> sort_list, String sort_id, String sort_type_id) {
        for (int i = 0; i < sort_list.size(); i++) {
            if (!TextUtils.isEmpty(sort_type_id)) {
                if (TextUtils.equals(sort_list.get(i).getSort_type(), sort_type_id)) {
                    return i;
                }
            } else if (!TextUtils.isEmpty(sort_id)) {
                if (TextUtils.equals(sort_list.get(i).getSort_id(), sort_id)) {
                    return i;
                }
            } else {
                return 0;
            }
        }
        return 0;
    }


    /**
     * Toggles the content container between its rest position and cutExpHeight over 300 ms,
     * ignoring fast repeat taps. The target is the static value shared with
     * FastStoreHomeDetailsAppBarBehavior. From 0 the container moves to it; from anywhere else it
     * returns to 0.
     */
    public void expendCut(View view) {
        final float TranslationY = faststore_homedetails_scroll_container.getTranslationY();
        if (FastStoreHomeDetailsViewUtils.isFastClick()) {
            return;
        }
        ViewAnimator.animate(faststore_homedetails_scroll_container)
                .translationY(TranslationY, TranslationY == 0 ? FastStoreHomeDetailsAppBarBehavior.cutExpHeight : 0).decelerate()
                .duration(300)
                .start();
    }


    /**
     * 加车动画
     *
     * @param startView 动画起始的View
     * @param text      添加的文字
     */
    private void addAnimal(View startView, String text) {
        CartAnimalUtils animView = new CartAnimalUtils(this);
        animView.setText(text);
        int[] location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        startView.getLocationInWindow(location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
        Point startPosition = new Point(location[0], location[1]);
        animView.setStartPosition(startPosition);
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        rootView.addView(animView);// 把动画小球添加到动画层
        int[] location2 = new int[2];
        faststore_details_shopcar_view.faststore_details_shopcar_show_number_tv.getLocationInWindow(location2);// 这是用来存储动画结束位置（购物车的图标）的X、Y坐标
        Point endPosition = new Point(location2[0], location2[1]);
        animView.setEndPosition(endPosition);
        animView.startBeizerAnimation();// 开始执行动画
    }

    /**
     * 获取优惠价格（目前只有秒杀）
     *
     * @return
     */
    public double getPreferentialPrice() {
        double discount_price = 0.00;
        for (int i = 0; i < mFastStoreDetailsHomeCarListMoble.getList().size(); i++) {
            if (TextUtils.equals(mFastStoreDetailsHomeCarListMoble.getList().get(i).getGoods_type(), "5")) {//秒杀商品
                discount_price += (Double.parseDouble(mFastStoreDetailsHomeCarListMoble.getList().get(i).getShop_price()) - Double.parseDouble(mFastStoreDetailsHomeCarListMoble.getList().get(i).getDiscount_price()))
                        * Integer.parseInt((mFastStoreDetailsHomeCarListMoble.getList().get(i).getNum()));
            }
        }
        return discount_price;
    }


    /**
     * Returns cart ids and goods ids, each followed by a comma, joined by "*", e.g. "7,8,*11,12,".
     * getCkeckMustCategoryData splits and trims the result.
     */
    private String getcart_strAndgoods_str() {
        String cart_str = "";
        String goods_str = "";
        for (int i = 0; i < mFastStoreDetailsHomeCarListMoble.getList().size(); i++) {
            cart_str += mFastStoreDetailsHomeCarListMoble.getList().get(i).getCart_id() + ",";
            goods_str += mFastStoreDetailsHomeCarListMoble.getList().get(i).getGoods_id() + ",";
        }
        return cart_str + "*" + goods_str;
    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (infoEntity.getIsLogin()) {
            if (!mIsFirstGetCartList) {
                getCartListData(false);
            }
        }
        if (!TextUtils.isEmpty(identifyId)) {
            refresh();
        }
        //删除选择图片
        FileUtils.delete(PhotoUtils.setStorePath());
        if (mFastStoreHomeDetailsSharePopu != null) {
            FileUtils.delete(mFastStoreHomeDetailsSharePopu.getDeletePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1231) {// 选择收货地址返回
            if (data != null) {
                String name = data.getStringExtra("name");
                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");
                Map<String,String> stringStringMap = new HashMap<>() ;
                stringStringMap.put("store_id",store_id) ;
                stringStringMap.put("order_id",order_id) ;
                stringStringMap.put("latitude",latitude) ;
                stringStringMap.put("longitude",longitude) ;
                mFastStoreDetailsHomeActivityPresenterImpl.AnotherOrderHttpPost(stringStringMap);
                // Broadcasts FIFTEEN to other listeners in the same step as the reorder request.
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.FIFTEEN);
            }
        } else if (requestCode == LOGIN_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                getProfile();
            }
        } else

        if (requestCode == LOGIN_ACTIVITY_REQUEST__CODE) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(context, OrderMessageActivity.class));
            }
        } else   if (requestCode == RESHREFRESH_REDPACKETINFO) {
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("store_id", store_id);
                mFastStoreDetailsHomeActivityPresenterImpl.getRedPacketHttpPost(stringMap);
            }
    }

    @Override
    public void resultAnotherOrder(AnotherOrderRebuildCartBean anotherOrderRebuildCartBean) {
        if (!TextUtils.isEmpty(anotherOrderRebuildCartBean.getError())){//错误
            disposeData(anotherOrderRebuildCartBean.getError(),anotherOrderRebuildCartBean.getData().getMessage());
        }else{
            if ( anotherOrderRebuildCartBean.getData().getUnqualified_goods() != null && anotherOrderRebuildCartBean.getData().getUnqualified_goods().size() > 0){
                ShowDialogInsufficientinventory(anotherOrderRebuildCartBean.getData().getUnqualified_goods());
            }
            messageAnotherOrder = "";
            faststore_details_shopcar_view.setVisibility(View.VISIBLE);
            faststore_details_show_anotherorder_view.setVisibility(View.GONE);
            getCartListData(false);
        }
    }

    @Override
    public void resultRefreshRedpacket(FastStoreRefreshRedPacketBean mRefreshRedPacketBean) {
        if ( mRefreshRedPacketBean != null && mFastStoreHomeDetailsInfoBean != null ){
            mFastStoreHomeDetailsInfoBean.getData().setStore_coupon_info(mRefreshRedPacketBean.getData().getStore_coupon_info());
            if (!TextUtils.isEmpty(mRefreshRedPacketBean.getData().getStore_coupon_info().getCoupon_count()) && Integer.parseInt(mRefreshRedPacketBean.getData().getStore_coupon_info().getCoupon_count()) > 0){
                if (!TextUtils.isEmpty(mRefreshRedPacketBean.getData().getStore_coupon_info().getNot_received_money()) && !TextUtils.equals(mRefreshRedPacketBean.getData().getStore_coupon_info().getNot_received_money(),"0")){
                    if (Integer.parseInt(mRefreshRedPacketBean.getData().getStore_coupon_info().getCoupon_count()) > 1 ){
                        faststore_homedetails_shopInfoContainer.setRedPacketNot(mRefreshRedPacketBean.getData().getStore_coupon_info().getNot_received_money(),true);
                    }else{
                        faststore_homedetails_shopInfoContainer.setRedPacketNot(mRefreshRedPacketBean.getData().getStore_coupon_info().getNot_received_money(),false);
                    }
                }else{
                    faststore_homedetails_shopInfoContainer.setStoreRedPacketHied();
                }
                if (!TextUtils.isEmpty(mRefreshRedPacketBean.getData().getStore_coupon_info().getReceived_money()) && !TextUtils.equals(mRefreshRedPacketBean.getData().getStore_coupon_info().getReceived_money(),"0")){
                    faststore_homedetails_shopInfoContainer.setMarketRedPacket(mRefreshRedPacketBean.getData().getStore_coupon_info().getReceived_money());
                }else{
                    faststore_homedetails_shopInfoContainer.setMarketRedPacketHied();
                }
                faststore_homedetails_shopInfoContainer.setAllRedPacketShow();
            }else{
                faststore_homedetails_shopInfoContainer.setAllRedPacketHied();
            }
        }
    }


    /**
     * Looks up the store's IM profile. On success it opens MerchantChatActivity for identifyId
     * with storeName as the nickname and a text-send flag, ignoring the returned profiles. On
     * failure it logs the code and shows a toast.
     */
    public void getProfile() {
        List<String> users = new ArrayList<>();
        users.add(identifyId);
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                HashMap<String, String> map = new HashMap<>(80);
                map.put("identifyId", identifyId);//用户id
                map.put("nickName", storeName);//用户昵称
                map.put("isSend", "sendText");
                MerchantChatActivity.navToChat(context, map, TIMConversationType.C2C);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("X3", i + "desc" + s);
                cToast.toastShow(context, "聊天升级中");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
        FastStoreHomeDetailsAppBarBehavior.cutExpHeight = -1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows a goods list for one activity id, filtered by a horizontal category strip and paged by
 * pull-to-refresh and load-more. Startup requests the category header. Its reply selects the first
 * category, stores its sort_id and requests page 1 of goods; later category clicks and refreshes
 * reset page to 1 and request again. Every network reply comes back through handleResult or
 * handleFailure, keyed by RequestCode, and they share the fields page, sort_id, position and
 * shareType. An item's main area requests jump data that getQuanBuy routes onward, while its buy
 * button requests details, then share info, then opens a share popup.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.fragment.gasstation.view.RecyclerViewCoverHeadViewDecoration;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ApsmFreeShopAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmFreeShopBean;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyShopMallBannerBean;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.ApsmShopMallTypeAdapter;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

public class ApsmFreeShopActivity extends BaseNewActivity implements ApsmShopMallTypeAdapter.GoodsTypeListener {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.apsm_free_shop_title)
    RelativeLayout apsm_free_shop_title;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.apsm_free_shop_type_list)
    RecyclerView apsmFreeShopTypeList;
    @BindView(R.id.free_shop_goods_list)
    RecyclerView freeShopGoodsList;

    private LinearLayoutManager linearLayoutManager;

    private ApsmShopMallTypeAdapter goodsTypeAdapter;
    private String actId = "", sort_id = "";
    /**
     * Pages start at 1. Refresh and category clicks reset to 1, load-more increments before
     * requesting, and a failed later page decrements again so the next load-more retries the same
     * page.
     */
    private int page = 1;
    private ApsmFreeShopAdapter adapter;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;

    @Override
    protected int setLayoutResouceId() {
        // Besides returning the layout id, on API 23 and above this lets content draw under a
        // transparent status bar and switches the status bar to dark text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android 6.0以上设置状态栏颜色

            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE; //SYSTEM_UI_FLAG_LAYOUT_STABLE 保持布局稳定
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//把状态栏颜色设置为透明
            CommonUtil.setStatusBarMode(this, true);//6.0状态栏字体颜色变成黑色
        }
        return R.layout.activity_apsm_free_shop;
    }

    @OnClick({R.id.save_money_back_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                finish();
                break;
        }
    }

    SaveMoneyShopMallBannerBean bannerBean;
    View header;
    View footer;
    private ImageView realTimeSaleBgIv;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    @BindView(R.id.free_shop_bg_rl)
    RelativeLayout freeShopBgRl;
    @BindView(R.id.free_shop_fresh)
    SwipeRefreshLayout freeShopFresh;

    @Override
    protected void initView() {
        setBarPadding(apsm_free_shop_title, this);
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        // The goods list scrolls vertically, while the category strip gets its own horizontal
        // manager with nested scrolling off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        freeShopGoodsList.setLayoutManager(layoutManager);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apsmFreeShopTypeList.setLayoutManager(linearLayoutManager);
        apsmFreeShopTypeList.setNestedScrollingEnabled(false);
        //设置刷新控件颜色
        freeShopFresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //刷新控件偏移设置
        freeShopFresh.setProgressViewOffset(true, 0, 100);
        freeShopFresh.setRefreshing(false);
        // Header and footer are only inflated here and are attached to the adapter in initData, so
        // initView must run first. The header's ImageView receives the banner image from each
        // page-1 reply.
        header = LayoutInflater.from(this).inflate(R.layout.header_real_time_sale, null);
        footer = LayoutInflater.from(this).inflate(R.layout.footer_real_time_sale, null);
        realTimeSaleBgIv = (ImageView) header.findViewById(R.id.head_real_time_sale_bg_iv);
        // The decoration gets a negative top offset of 30dp converted to pixels under the key
        // "top_decoration"; how it is applied is up to RecyclerViewCoverHeadViewDecoration.
        HashMap<String, Integer> half_decorations = new HashMap<>();
        half_decorations.put("top_decoration", DensityUtil.dip2px(this, -30));
        freeShopGoodsList.addItemDecoration(new RecyclerViewCoverHeadViewDecoration(half_decorations));
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default and is then sent as act_id.
        actId = getIntent().getStringExtra("actId");
        goodsTypeAdapter = new ApsmShopMallTypeAdapter(this);
        goodsTypeAdapter.setListener(this);
        apsmFreeShopTypeList.setAdapter(goodsTypeAdapter);
        adapter = new ApsmFreeShopAdapter();
        freeShopGoodsList.setAdapter(adapter);
        // The adapter is created here and initListener attaches listeners to it, so initData must
        // run before initListener.
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        // The first reply or failure, from the header request, dismisses this dialog.
        mDialog.show();
        getTypeList();
    }

    /**
     * Sends the fixed values type "3" and use_type "1"; the reply arrives as APSM_SHOP_MALL_BANNER
     * and goes to setHeadData.
     */
    private void getTypeList() {
        PublicFastStoreSuperParams publicParams = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Goods/get_work_header", this, RequestCode.APSM_SHOP_MALL_BANNER, this);
        publicParams.setOneParams("type", "3");
        publicParams.setTwoParams("use_type", "1");
        publicParams.post();
    }

    /**
     * Sends the current actId, sort_id and page with no loading dialog; the refresh indicator and
     * the adapter's load-more state show progress instead.
     */
    private void getGoodsList() {
        PublicFastStoreSuperParams publicParams = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Operate/tb_low_price_goods_list", this, RequestCode.LOW_PRICE_GOODS_LIST, this);
        publicParams.setOneParams("act_id", actId);
        publicParams.setTwoParams("sort_id", sort_id);
        publicParams.setThreeParams("page", page + "");
        publicParams.post();
    }

    /**
     * The reply, GET_GOODSJUMPDETAIL, is resolved by getQuanBuy against the item at the stored
     * position field.
     */
    public void GetListGoodsJumpHttp(String goods_id, String goods_type) {
        mDialog.show();
        PublicFastStoreSuperParams publicParams = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, this);
        publicParams.setOneParams("goods_id", goods_id);
        publicParams.setTwoParams("goods_type", goods_type);
        publicParams.post();
    }

    /**
     * inv_user_id is always "0". The reply builds the copy text and then chains a share-info
     * request.
     */
    public void getGoodsDetailsHttp(String goods_type, String goods_id) {
        mDialog.show();
        PublicFastStoreSuperParams publicParams = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, this);
        publicParams.setOneParams("goods_type", goods_type);
        publicParams.setTwoParams("goods_id", goods_id);
        publicParams.setThreeParams("inv_user_id", "0");
        publicParams.post();
    }

    /**
     * Callers pass type and id joined by a colon, for example type 3 and id 88 give "3:88".
     */
    public void GetListShareHttp(String goods_id) {
        mDialog.show();
        PublicFastStoreSuperParams publicParams = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, this);
        publicParams.setOneParams("goods_id", goods_id);
        publicParams.post();
    }

    @Override
    protected void initListener() {
        freeShopFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getGoodsList();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page moves forward before the request; handleFailure moves it back if this
                // request fails.
                page++;
                getGoodsList();
            }
        }, freeShopGoodsList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both click branches need a non-empty user token; without one they broadcast
                // BaseChangeCode.SEVEN through BaseChangeListenerManager instead of requesting.
                if (view.getId() == R.id.apsm_real_time_select_main_click) {
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // The jump reply arrives later in handleResult, which reads the clicked
                        // row from this field rather than from the click.
                        ApsmFreeShopActivity.this.position = position;
                        // Only quota_status "1" requests jump data. Any other value, null
                        // included, opens the insufficient-funds screen with the item's coupon
                        // discount as "smLimit".
                        if (TextUtils.equals(ApsmFreeShopActivity.this.adapter.getData().get(position).getQuota_status(), "1")) {
                            GetListGoodsJumpHttp(
                                    ApsmFreeShopActivity.this.adapter.getData().get(position).getGoods_id(),
                                    ApsmFreeShopActivity.this.adapter.getData().get(position).getGoods_type());
                        } else {
                            Intent intent = new Intent(context, SmNotSufficientFundsActivity.class);
                            intent.putExtra("smLimit", ApsmFreeShopActivity.this.adapter.getData().get(position).getCoupon_discount());
                            ApsmFreeShopActivity.this.startActivity(intent);
                        }
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }

                } else if (view.getId() == R.id.apsm_real_time_goods_tobuy_btn) {
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // The work type from work_detail is sent as goods_type. This branch does
                        // not update the stored position field.
                        getGoodsDetailsHttp(ApsmFreeShopActivity.this.adapter.getData().get(position).getWork_detail().getWork_type(),
                                ApsmFreeShopActivity.this.adapter.getData().get(position).getGoods_id());
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }
            }
        });
    }

    @Override
    public void handleFailure(String errorMessage, RequestCode requestCode) {
        // Every failure code dismisses the dialog and stops the refresh indicator.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (freeShopFresh != null) {
            freeShopFresh.setRefreshing(false);
        }
        // Only a failed goods page above 1 is rolled back and reported to the adapter; a failed
        // page 1 leaves page at 1.
        if (RequestCode.LOW_PRICE_GOODS_LIST.equals(requestCode) && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;

    @Override
    public void handleResult(String model, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Gson gson = new Gson();
        if (requestCode.equals(RequestCode.APSM_SHOP_MALL_BANNER)) {
            bannerBean = gson.fromJson(model, SaveMoneyShopMallBannerBean.class);
            setHeadData();
        } else if (requestCode.equals(RequestCode.LOW_PRICE_GOODS_LIST)) {
            ApsmFreeShopBean apsmFreeShopBean = gson.fromJson(model, ApsmFreeShopBean.class);
            // Only page 1 applies the banner image, the title and the background colour.
            // Color.parseColor expects a string such as "#RRGGBB".
            if (page == 1) {
                Glide.with(this).load(apsmFreeShopBean.getData().getBanner_img()).into(realTimeSaleBgIv);
                saveMoneyTitleTxt.setText(apsmFreeShopBean.getData().getAct_name());
                freeShopBgRl.setBackgroundColor(Color.parseColor(apsmFreeShopBean.getData().getBackground_color()));
                freeShopGoodsList.scrollToPosition(0);
            }
            // An empty page 1 clears the adapter's current items. An empty later page
            // ends load-more.
            if (apsmFreeShopBean.getData().getGoods_list().size() > 0) {
                if (page == 1) {
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setNewData(apsmFreeShopBean.getData().getGoods_list());
                } else {
                    adapter.addData(apsmFreeShopBean.getData().getGoods_list());
                    adapter.notifyDataSetChanged();
                }
                adapter.loadMoreComplete();
            } else {
                if (page > 1) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.setNewData(apsmFreeShopBean.getData().getGoods_list());
                }
            }
            // The indicator stops for every goods-list reply, whether it came from refresh,
            // category click or load-more.
            freeShopFresh.setRefreshing(false);
        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)) {
            Gson jumpgson = new Gson();
            ApsmGoodsListJumpMoble mobel = jumpgson.fromJson(model, ApsmGoodsListJumpMoble.class);
            // position here is the field stored when the main area was clicked.
            getQuanBuy(mobel, position);
        } else if (RequestCode.APSM_GOODS_DETAILS.equals(requestCode)) {
            Gson goodsdetailsgson = new Gson();
            ApsmGoodsDetailsMobel mobel = goodsdetailsgson.fromJson(model, ApsmGoodsDetailsMobel.class);
            // Only the first element of the returned data list is used.
            mApsmGoodsDetailsMobelData = mobel.getData().get(0);

            Spanned copyText = null;
            // has_coupon "1" adds the coupon price and discount lines, while any other value lists
            // only price, current price and order link. toString drops the HTML styling, so plain
            // text with line breaks is stored for copying.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                copyText = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                        + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>" + "¥" + mApsmGoodsDetailsMobelData.getGoods_price()
                        + "<br> </strong>" + "嗒嗒快店抵现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price()
                        + "<br> </strong>" + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>") + "<br>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>"
                );
            } else {
                copyText = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                        + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>" + "¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>" + "现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                        + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            }
            mApsmGoodsDetailsMobelData.setCopytext(copyText.toString());
            // Setting shareType to 1 makes the share reply hand this detail data to the popup.
            shareType = 1;
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() + ":" + mApsmGoodsDetailsMobelData.getGoods_id());
        } else if (requestCode.equals(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO)) {
            Gson sharegson = new Gson();
            ApsmShareInfoMobel shareInfoMobel = sharegson.fromJson(model, ApsmShareInfoMobel.class);
            // With shareType still 0 the popup is initialised without new share or detail data;
            // the only assignment shown is to 1.
            if (shareType == 1) {
                mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
                mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(shareInfoMobel);
                mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            }
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }
    }

    private void setHeadData() {
        // If the sort list is null or empty, no category is selected and no goods are requested.
        // Otherwise the first category is marked selected and shown, and its sort_id drives the
        // page-1 request.
        if (bannerBean.getData().getSort_list() != null && bannerBean.getData().getSort_list().size() > 0) {
            SaveMoneyShopMallBannerBean.DataBean.SortListBean sortListBean = bannerBean.getData().getSort_list().get(0);
            if (bannerBean.getData().getSort_list().size() > 0) {
                bannerBean.getData().getSort_list().get(0).setIs_select(true);
                goodsTypeAdapter.setNewData(bannerBean.getData().getSort_list());
                sort_id = sortListBean.getSort_id();
                getGoodsList();
            }
        }
    }

    @Override
    public void clickSelect(int position) {
        // Clearing every flag before setting the clicked one keeps exactly one category selected.
        // The goods list then restarts at page 1 for that sort_id.
        for (int i = 0; i < bannerBean.getData().getSort_list().size(); i++) {
            bannerBean.getData().getSort_list().get(i).setIs_select(false);
        }
        bannerBean.getData().getSort_list().get(position).setIs_select(true);
        goodsTypeAdapter.notifyDataSetChanged();
        sort_id = bannerBean.getData().getSort_list().get(position).getSort_id();
        page = 1;
        getGoodsList();
    }

    private int shareType = 0;//0-表示采用列表界面的分享数据，1-表示采用详情界面的分享信息

    /**
     * Goods types "1" and "2" go straight to the loading screen with an empty platform string. For
     * "3" and "4", tb_login_status "1" calls the SDK login with the returned login URL, and any
     * other status opens the loading screen with "taobao" or "tmall". Other types do nothing.
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble mobel, int position) {
        if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "1") || TextUtils.equals(adapter.getData().get(position).getGoods_type(), "2")) {
            jumpLodingActivity(mobel, "", position);
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "3")) {//3淘宝
            if (TextUtils.equals(mobel.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mobel.getData().getTb_login_url(), "taobao", adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(mobel, "taobao", position);
            }
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "4")) {//4天猫
            if (TextUtils.equals(mobel.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mobel.getData().getTb_login_url(), "tmall", adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(mobel, "tmall", position);
            }
        }
    }

    /**
     * Written by the main-area click and read when the jump reply arrives, so a second click
     * before that reply changes which row is used.
     */
    private int position = 0;

    /**
     * The URL comes from the jump reply; every other extra comes from the adapter row at position.
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble mobel, String tb, int position) {//用于跳转加载中画面
        Intent intent = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", mobel.getData().getMobile_short_url());
        intent.putExtra("goods_type", adapter.getData().get(position).getGoods_type());
        intent.putExtra("type_name", adapter.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", adapter.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price", adapter.getData().get(position).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", tb);
        startActivity(intent);
    }

}

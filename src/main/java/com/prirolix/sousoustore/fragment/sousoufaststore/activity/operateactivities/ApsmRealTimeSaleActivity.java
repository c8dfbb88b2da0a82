/*
 * Shows one activity's hot-goods list with paging and pull-to-refresh, and lets a signed-in user
 * claim a coupon for a product or share it. Every request is built with PublicFastStoreSuperParams
 * using this activity as the callback, and handleResult or handleFailure branches on the
 * RequestCode. List data flows from getRealData through handleResult into the adapter, and the
 * page field is shared by refresh, load-more and failure rollback. A coupon claim chains a
 * jump-detail request into getQuanBuy, which routes by goods type. A share chains a detail request
 * into a share-material request that fills a popup, with mApsmGoodsDetailsMobelData and shareType
 * carrying state between the two responses.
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
import android.widget.LinearLayout;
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
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ApsmRealTimeSaleAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmRealTimeBean;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatShareBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Every request method shows mDialog first, and both handleResult and handleFailure dismiss it
 * when it is showing.
 */
public class ApsmRealTimeSaleActivity extends BaseNewActivity {

    /**
     * Both are inflated once in initView and attached to the adapter in initData; the header holds
     * the banner image.
     */
    View header,footer;
    /**
     * Gets the banner image each time a first-page list response arrives.
     */
    private ImageView realTimeSaleBgIv;
    @BindView(R.id.real_time_sale_bg_rl)
    RelativeLayout realTimeSaleBgRl;
    @BindView(R.id.real_time_sale_fresh)
    SwipeRefreshLayout realTimeSaleFresh;
    @BindView(R.id.real_time_sale_list)
    RecyclerView realTimeSaleList;
    @BindView(R.id.real_time_sale_title)
    RelativeLayout real_time_sale_title;

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.titleRightImageView)
    ImageView titleRightImageView;
    @BindView(R.id.titleRightTitleLl)
    LinearLayout titleRightTitleLl;
    /**
     * Holds the latest list response; onViewClicked reads its share fields, so sharing the page
     * relies on a list response having arrived.
     */
    private ApsmRealTimeBean bean;

    private ApsmRealTimeSaleAdapter adapter;
    /**
     * Sent as act_id with every list request.
     */
    private String actId = "";
    /**
     * One-based list page: refresh resets it to 1, load-more increments it before requesting, and
     * a failed load-more beyond page 1 steps it back so a retry asks for the same page again.
     */
    private int page = 1;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    /**
     * The product being shared, kept from the detail response until the share-material response
     * hands it to the popup.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;
    /**
     * Set to 1 just before a share-material request; the popup only receives the share and detail
     * data when it is 1.
     */
    private int shareType = 0;
    /**
     * Row of the last coupon click, read by getQuanBuy when the jump-detail response arrives,
     * because that callback carries no row index.
     */
    private int position = 0;

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and above the content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_real_time_sale;
    }

    @Override
    protected void initView() {
        // Pads the title bar, which now sits under the status bar.
        setBarPadding(real_time_sale_title, this);
        titleRightImageView.setImageResource(R.mipmap.apsm_gasation_home_right_shareimage);
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        realTimeSaleList.setLayoutManager(manager);
        realTimeSaleFresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The refresh spinner scales in, travelling from offset 0 to 100 pixels.
        realTimeSaleFresh.setProgressViewOffset(true, 0, 100);
        realTimeSaleFresh.setRefreshing(false);

        // Inflated without a parent; the adapter attaches them in initData.
        header = LayoutInflater.from(this).inflate(R.layout.header_real_time_sale, null);
        footer = LayoutInflater.from(this).inflate(R.layout.footer_real_time_sale, null);
        realTimeSaleBgIv = header.findViewById(R.id.head_real_time_sale_bg_iv);

        // list items overlap the header by 30dp
        HashMap<String, Integer> hashMap = new HashMap<>();
        // The negative offset is converted from dp to pixels and passed to the decoration under
        // the key "top_decoration".
        hashMap.put("top_decoration", DensityUtil.dip2px(this, -30.0F));

        realTimeSaleList.addItemDecoration(new RecyclerViewCoverHeadViewDecoration(hashMap));
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        actId = getIntent().getStringExtra("actId");
        // The adapter is created here, so initListener, which registers its listeners on it, has
        // to run after this method.
        adapter = new ApsmRealTimeSaleAdapter(true);
        realTimeSaleList.setAdapter(adapter);
        // Header and footer are added before any data, so the first response fills the rows
        // between them.
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        mDialog.show();
        // First load with page 1, so the response also sets the banner, title, background and the
        // setShowSn flag.
        getRealData();
    }

    private void getRealData(){
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Operate/pdd_hot_goods_list",this, RequestCode.GET_HOT_GOODS_LIST,this);
        params.setOneParams("act_id",actId);
        // The page number is sent as a decimal string, for example "2".
        params.setTwoParams("page",page+"");
        params.post();
    }

    //获取商品详情
    public void GetListGoodsJumpHttp(String goodsId,String goodsType) {
        mDialog.show();
        // Its response goes to getQuanBuy together with the row saved in the position field.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Goods/goods_jump_detail", ApsmRealTimeSaleActivity.this, RequestCode.GET_GOODSJUMPDETAIL, ApsmRealTimeSaleActivity.this);
        params.setOneParams("goods_id", goodsId);
        params.setTwoParams("goods_type", goodsType);
        params.post();
    }

    //商品分享链接获取
    public void getGoodsDetailsHttp(String goodsType, String goodsId) {
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Goods/get_goods_detail", ApsmRealTimeSaleActivity.this, RequestCode.APSM_GOODS_DETAILS, ApsmRealTimeSaleActivity.this);
        params.setOneParams("goods_type", goodsType);
        params.setTwoParams("goods_id", goodsId);
        // The inv_user_id parameter is always "0".
        params.setThreeParams("inv_user_id", "0");
        params.post();
    }

    //批量获取分享物料
    public void GetListShareHttp(String goodsId) {
        mDialog.show();
        // Called with "type:id" built from the detail response, not with a bare goods id.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.store.example/Sougroup/Goods/get_activity_share_info", ApsmRealTimeSaleActivity.this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, ApsmRealTimeSaleActivity.this);
        params.setOneParams("goods_id", goodsId);
        params.post();
    }

    @Override
    protected void initListener() {
        realTimeSaleFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes handleResult replace the rows and reapply the header.
                page = 1;
                getRealData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; handleFailure undoes it if the request fails.
                page++;
                getRealData();
            }
        },realTimeSaleList);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.apsm_real_time_select_main_click) {//领优惠劵
                    // Claiming needs a user token; without one, BaseChangeCode.SEVEN is broadcast
                    // and no request is made.
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // The row is stored in the field because the listener's parameter shadows
                        // it and the response arrives later.
                        ApsmRealTimeSaleActivity.this.position = position;
                        // A quota_status of "1" requests the jump detail; any other value opens
                        // SmNotSufficientFundsActivity with the row's coupon discount as
                        // "smLimit".
                        if (TextUtils.equals(ApsmRealTimeSaleActivity.this.adapter.getData().get(position).getQuota_status(), "1")) {
                            GetListGoodsJumpHttp(ApsmRealTimeSaleActivity.this.adapter.getData().get(position).getGoods_id(), ApsmRealTimeSaleActivity.this.adapter.getData().get(position).getGoods_type());
                        } else {
                            Intent intent = new Intent(BaseParentNewSuperActivity.context, SmNotSufficientFundsActivity.class);
                            intent.putExtra("smLimit", ApsmRealTimeSaleActivity.this.adapter.getData().get(position).getCoupon_discount());
                            startActivity(intent);
                        }
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                } else if (view.getId() == R.id.apsm_real_time_goods_tobuy_btn) {
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        getGoodsDetailsHttp(ApsmRealTimeSaleActivity.this.adapter.getData().get(position).getWork_detail().getWork_type(), ApsmRealTimeSaleActivity.this.adapter.getData().get(position).getGoods_id());
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }
            }
        });

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (realTimeSaleFresh != null)
            realTimeSaleFresh.setRefreshing(false);
        // Only a failed list request beyond page 1 rolls back the page and marks load-more failed;
        // a failed first page or any other request leaves page and rows as they are.
        if (RequestCode.GET_HOT_GOODS_LIST.equals(requestCode) && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }

        Gson gson = new Gson();
        if (requestCode.equals(RequestCode.GET_HOT_GOODS_LIST)) {
            // Replaced on every list response, including later pages.
            bean = gson.fromJson(result, ApsmRealTimeBean.class);

            if (page == 1) {
                Glide.with(this).load(bean.getData().getBanner_img()).into(realTimeSaleBgIv);
                saveMoneyTitleTxt.setText(bean.getData().getAct_name());

                // Color.parseColor takes forms such as "#RRGGBB" and throws
                // IllegalArgumentException for a string it cannot parse.
                if (!TextUtils.isEmpty(bean.getData().getBackground_color())) {
                    realTimeSaleBgRl.setBackgroundColor(Color.parseColor(bean.getData().getBackground_color()));
                }

                // is_show_top "1" turns setShowSn on, and any other value turns it off.
                if (bean.getData().getIs_show_top().equals("1")) {
                    adapter.setShowSn(true);
                } else {
                    adapter.setShowSn(false);
                }

            }

            // Example: page 2 with ten goods appends them and completes the load; an empty page 3
            // ends load-more; an empty page 1 does neither and keeps the rows already shown.
            if (bean.getData().getGoods_list().size() > 0) {
                if (page == 1) {
                    // Called before setNewData so that load-more does not start when the first
                    // page does not fill the list.
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setNewData(bean.getData().getGoods_list());
                } else {
                    adapter.addData(bean.getData().getGoods_list());
                    adapter.notifyDataSetChanged();
                }

                adapter.loadMoreComplete();
            } else if (page > 1) {
                adapter.loadMoreEnd();
            }

            // Visibility is re-evaluated on every list response, so a later page can show or hide
            // the share button.
            if (TextUtils.equals(bean.getData().getWeb_share_status(), "1"))
                titleRightTitleLl.setVisibility(View.VISIBLE);
            else
                titleRightTitleLl.setVisibility(View.GONE);


            realTimeSaleFresh.setRefreshing(false);
        }else if (RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)) {
            // Parsed with a new Gson although one was created above; the saved row index picks the
            // goods.
            getQuanBuy(new Gson().fromJson(result,ApsmGoodsListJumpMoble.class),position);
        } else if (RequestCode.APSM_GOODS_DETAILS.equals(requestCode)) {//商品详情返回
            // Only the first entry of the detail data is used.
            mApsmGoodsDetailsMobelData = new Gson().fromJson(result, ApsmGoodsDetailsMobel.class).getData().get(0);
            Spanned spanned_copytext = null;
            // Goods type "12" builds text from the work name and mobile_short_url; other types use
            // goods_type_name and share_h5_url. Coupon lines appear for type 12 when the discount
            // is neither empty nor "0", and for other types when has_coupon is "1".
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getGoods_type(), "12")) {
                if (!TextUtils.equals(mApsmGoodsDetailsMobelData.getCoupon_discount(), "0") && !TextUtils.isEmpty(mApsmGoodsDetailsMobelData.getCoupon_discount())) {
                    // The inner Html.fromHtml result is joined by string concatenation, so only
                    // its plain text enters the outer markup.
                    spanned_copytext = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + "原价：<strong>\u00a5" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>" + "好物商城抵现价：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>" + (Html.fromHtml("<font color= '#ffffff'>购物卡抵现：\uffe5</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>")) + "<br>" + "下单链接：" + mApsmGoodsDetailsMobelData.getMobile_short_url() + "<br>");
                } else {
                    spanned_copytext = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getWork_detail().getWork_name() + "：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>" + "下单链接：" + mApsmGoodsDetailsMobelData.getMobile_short_url() + "<br>");
                }
            } else {
                if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                    spanned_copytext = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>" + "好物商城抵现价：<strong>\u00a5" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>" + (Html.fromHtml("<font color= '#ffffff'>购物卡抵现：\uffe5</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>")) + "<br>" + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
                } else {
                    spanned_copytext = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>" + "现价：<strong>\u00a5" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>" + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
                }
            }

            // toString keeps only the plain text, with the br tags turned into line breaks.
            mApsmGoodsDetailsMobelData.setCopytext(spanned_copytext.toString());
            shareType = 1;
            // The share request's goods id joins type and id, for example type "12" and id "345"
            // give "12:345".
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type()+":"+mApsmGoodsDetailsMobelData.getGoods_id());

        } else if (requestCode.equals(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO)) {//批量获取分享信息
            ApsmShareInfoMobel mobel = new Gson().fromJson(result, ApsmShareInfoMobel.class);
            if (shareType == 1) {
                mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
                mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mobel);
                mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            }

            // The popup is initialised on every share-material response, whatever the value of
            // shareType.
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }
    }


    /**
     * The back area closes the activity, and the share area posts a page-share event.
     */
    @OnClick({R.id.save_money_back_rl, R.id.titleRightTitleLl})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save_money_back_rl){
            finish();
        } else if (view.getId() == R.id.titleRightTitleLl){
            EventBusPayAndShareBean bean = new EventBusPayAndShareBean();
            // Type 21 and the share fields of the latest list response are posted on the default
            // EventBus for whichever subscriber handles them.
            bean.setType(21);
            bean.setmContext(context);
            WeChatShareBean bean1 = new WeChatShareBean();
            bean1.setH5_jump_url(this.bean.getData().getWeb_share_url());
            bean1.setH5_share_content(this.bean.getData().getWeb_share_content());
            bean1.setH5_share_img_url(this.bean.getData().getWeb_share_img());
            bean1.setH5_share_title(this.bean.getData().getWeb_share_title());

            bean.setmWeChatShareBean(bean1);

            EventBus.getDefault().post(bean);
        }
    }

    /**
     * Goods types "1" and "2" open the loading activity directly, "3" and "4" first check
     * tb_login_status, and any other type does nothing beyond the dialog already dismissed.
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble moble, int position) {

        if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "1") || TextUtils.equals(adapter.getData().get(position).getGoods_type(), "2")) {
            // An empty label is passed for these types.
            jumpLodingActivity(moble, "",position);
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "3")) {//淘宝
            // When tb_login_status is "1", the SDK login call gets the login URL, the label and
            // the row's goods id and type; otherwise the loading activity opens with the same
            // label.
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1"))
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(), "taobao", adapter.getData().get(position).getGoods_id(),adapter.getData().get(position).getGoods_type());
            else
                jumpLodingActivity(moble, "taobao",position);
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "4")) {//天猫
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1"))
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(), "tmall", adapter.getData().get(position).getGoods_id(),adapter.getData().get(position).getGoods_type());
            else
                jumpLodingActivity(moble, "tmall",position);
        }
    }

    /**
     * The URL comes from the jump response, while goods type, work name and image, and coupon
     * discount come from the adapter row at position.
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble moble, String isTypeTmallTaobao,int position) {
        Intent intent_url = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent_url.putExtra("url", moble.getData().getMobile_short_url());
        intent_url.putExtra("goods_type", adapter.getData().get(position).getGoods_type());
        intent_url.putExtra("type_name", adapter.getData().get(position).getWork_detail().getWork_name());
        intent_url.putExtra("type_image_url", adapter.getData().get(position).getWork_detail().getWork_img());
        intent_url.putExtra("save_price", adapter.getData().get(position).getCoupon_discount());
        intent_url.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        startActivity(intent_url);
    }
}

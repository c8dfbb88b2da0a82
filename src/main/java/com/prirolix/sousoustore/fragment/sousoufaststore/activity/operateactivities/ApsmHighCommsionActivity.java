/*
 * Shows a paged, two-tab list of goods for one activity id taken from the launching intent, with
 * buy and share flows for each item. initView builds the list, header, footer and share and SDK
 * helpers, and initData attaches the adapter and then fetches page 1. Later loads come from
 * pull-to-refresh, load-more and taps on the two tab views. Every request passes this activity as
 * its callback, so each response arrives in handleResult or handleFailure and is routed there by
 * RequestCode. The fields page, select_position, position and shareType carry state from a request
 * to its response, so each must be set before its request is posted.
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
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ApsmHighCommsionAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmHighCommisionBean;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.util.DensityUtil;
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
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

/**
 * 高佣活动
 */

public class ApsmHighCommsionActivity extends BaseNewActivity {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.real_time_sale_title)
    RelativeLayout real_time_sale_title;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.real_time_sale_list)
    RecyclerView realTimeSaleList;
    @BindView(R.id.real_time_sale_bg_rl)
    RelativeLayout realTimeSaleBgRl;
    @BindView(R.id.real_time_sale_fresh)
    SwipeRefreshLayout realTimeSaleFresh;

    /**
     * Sent as act_id on every list request; initData replaces it with the intent extra "actId",
     * which is null if that extra is absent.
     */
    private String actId = "";
    /**
     * One-based page number of the list request: set to 1 on refresh or tab switch, incremented by
     * load-more, and stepped back by handleFailure when a later page fails.
     */
    private int page = 1;
    ApsmHighCommisionBean commisionBean;
    private ApsmHighCommsionAdapter adapter;
    View header;
    View footer;
    /**
     * Sent as the "type" parameter, either 1 or 2; only taps on the two tab views change it, and
     * each page-1 result passes it to the adapter.
     */
    private int select_position = 1;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    /**
     * Set to 1 when the goods-detail response is handled; the share-info response fills the popup
     * with goods data only when it is 1.
     */
    private int shareType = 0;
    /**
     * Goods detail from the latest APSM_GOODS_DETAILS response, carrying the built copy text to
     * the share popup.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;
    /**
     * Banner view found inside the list header, loaded from banner_img on each page-1 response.
     */
    private ImageView realTimeSaleBgIv;
    /**
     * Adapter index of the last tapped item body; the jump-detail response carries no index, so
     * handleResult reads it here to pick the item for getQuanBuy.
     */
    private int position = 0;

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and above the content is laid out behind a transparent status bar, and
        // initView passes the title bar to setBarPadding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);

        }
        return R.layout.activity_apsm_real_time_sale;
    }

    @Override
    protected void initView() {
        setBarPadding(real_time_sale_title,this);
        mShareGoodsDetailsPopupWindow=new ShareGoodsDetailsPopupWindow(this);
        mSetBuyGoodsSdkAPI= SetBuyGoodsSdkFactory.createBuySdkPAI(this);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        realTimeSaleList.setLayoutManager(manager);

        realTimeSaleFresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner scales in from 0 to 100 pixels down, and setRefreshing(false) makes it start
        // hidden.
        realTimeSaleFresh.setProgressViewOffset(true, 0, 100);
        realTimeSaleFresh.setRefreshing(false);

        // Header and footer are inflated without a parent and are attached to the adapter only in
        // initData, after setAdapter.
        header = LayoutInflater.from(this).inflate(R.layout.header_real_time_sale, null);
        footer= LayoutInflater.from(this).inflate(R.layout.footer_real_time_sale,null);

        realTimeSaleBgIv=header.findViewById(R.id.head_real_time_sale_bg_iv);

        // The decoration receives -30dp, converted to pixels, under the key top_decoration.
        HashMap<String,Integer> map=new HashMap<>();
        map.put("top_decoration", DensityUtil.dip2px(this,-30));
        realTimeSaleList.addItemDecoration(new RecyclerViewCoverHeadViewDecoration(map));
    }

    @Override
    protected void initData() {
        actId=getIntent().getStringExtra("actId");
        adapter=new ApsmHighCommsionAdapter();
        realTimeSaleList.setAdapter(adapter);
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);

        // The base-class dialog stays up until handleResult or handleFailure dismisses it.
        mDialog.show();
        getGoodsList();
    }

    /**
     * Posts act_id, type and page from the current fields, so callers set page and select_position
     * first; the reply reaches handleResult under HIGH_COMMISION_GOODS_LIST.
     */
    private void getGoodsList(){
        PublicFastStoreSuperParams superParams=new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Operate/high_commission_goods_list",this, RequestCode.HIGH_COMMISION_GOODS_LIST,this);
        superParams.setOneParams("act_id",actId);
        superParams.setTwoParams("type",select_position+"");
        superParams.setThreeParams("page",page+"");
        superParams.post();
    }

    /**列表跳转详情请求接口
     */
    public void GetListGoodsJumpHttp(String goods_id,String goods_type) {
        // The response goes to getQuanBuy with the index saved in position, so position must be
        // set before this call.
        mDialog.show();
        PublicFastStoreSuperParams superParams=new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/goods_jump_detail",this, RequestCode.GET_GOODSJUMPDETAIL,this);
        superParams.setOneParams("goods_id",goods_id);
        superParams.setTwoParams("goods_type",goods_type);
        superParams.post();
    }

    /**分享功能的Goods详情*/
    public void getGoodsDetailsHttp(String goods_type,String goods_id) {
        // Started from an item's share button; its response builds the copy text and then chains
        // GetListShareHttp.
        mDialog.show();
        PublicFastStoreSuperParams superParams=new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/get_goods_detail",this, RequestCode.APSM_GOODS_DETAILS,this);
        superParams.setOneParams("goods_type",goods_type);
        superParams.setTwoParams("goods_id",goods_id);
        superParams.setThreeParams("inv_user_id","0");//默认这个参数
        superParams.post();
    }

    /**分享文案*/
    public void GetListShareHttp(String goods_id) {
        mDialog.show();
        // Its response configures and opens the share popup in handleResult.
        PublicFastStoreSuperParams superParams=new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/get_activity_share_info",this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO,this);
        superParams.setOneParams("goods_id",goods_id);
        superParams.post();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh reloads page 1 of the current tab without the blocking dialog;
        // handleResult or handleFailure stops the swipe spinner.
        realTimeSaleFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getGoodsList();
            }
        });
    }

    @Override
    public void handleFailure(String str, RequestCode requestCode) {
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
        if (realTimeSaleFresh!=null){
            realTimeSaleFresh.setRefreshing(false);
        }
        // Only a failed load-more is rolled back. For example, if page 3 fails, page returns to 2
        // and loadMoreFail lets the next load-more ask for page 3 again; a failed page 1 only
        // stops the spinners.
        if (RequestCode.HIGH_COMMISION_GOODS_LIST.equals(requestCode) && page>1){
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void handleResult(String str, RequestCode requestCode) {
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
        // Routes by request code: goods list, jump detail, goods detail for sharing, then share
        // info, which is always requested last in the share chain.
        Gson gson=new Gson();
        if (RequestCode.HIGH_COMMISION_GOODS_LIST.equals(requestCode)){
            commisionBean=gson.fromJson(str,ApsmHighCommisionBean.class);

            // A page-1 result (first load, refresh or tab switch) redraws the header: banner,
            // title, background parsed from the background_color string, the first two tab names
            // with the selected tab, and the list listeners.
            if (page==1){
                Glide.with(this).load(commisionBean.getData().getBanner_img()).into(realTimeSaleBgIv);
                saveMoneyTitleTxt.setText(commisionBean.getData().getAct_name());
                realTimeSaleBgRl.setBackgroundColor(Color.parseColor(commisionBean.getData().getBackground_color()));
                adapter.setData(commisionBean.getData().getBackground_color(),commisionBean.getData().getTab_list().get(0).getTab_name(),
                        commisionBean.getData().getTab_list().get(1).getTab_name(),select_position);
                initListen();
            }

            // A non-empty page 1 replaces the list, and later pages are appended. An empty later
            // page ends load-more. An empty first page clears the list.
            if (commisionBean.getData().getGoods_list().size()>0){
                if (page==1){
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setNewData(commisionBean.getData().getGoods_list());
                }else {
                    adapter.addData(commisionBean.getData().getGoods_list());
                    adapter.notifyDataSetChanged();
                }
                adapter.loadMoreComplete();
            }else {
                if (page>1){
                    adapter.loadMoreEnd();
                }else {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }

            // Stops the pull-to-refresh spinner after any list response, whichever branch ran.
            realTimeSaleFresh.setRefreshing(false);
        }else if (RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)){
            // Uses the index saved in position, not anything in the response, to pick the item.
            getQuanBuy(gson.fromJson(str, ApsmGoodsListJumpMoble.class),position);
        }else if (RequestCode.APSM_GOODS_DETAILS.equals(requestCode)){
            ApsmGoodsDetailsMobel entity=gson.fromJson(str,ApsmGoodsDetailsMobel.class);
            // Only the first element of data is used.
            mApsmGoodsDetailsMobelData=entity.getData().get(0);
            Spanned spanned;
            // Goods type "12" builds its text from work_detail's name and mobile_short_url; other
            // types use goods_type_name and share_detail's share_h5_url.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getGoods_type(),"12")){
                // The discount lines appear only when coupon_discount is neither empty nor "0"; a
                // value of "0" falls through to the shorter text with just the price and the link.
                if (!TextUtils.equals(mApsmGoodsDetailsMobelData.getCoupon_discount(), "0")&&!TextUtils.isEmpty(mApsmGoodsDetailsMobelData.getCoupon_discount())){
                    spanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + "原价：" + "<strong>" + "¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> " + "</strong>" +
                        "示例商城抵现价：" + "<strong>" + "¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> " + "</strong>" + Html.fromHtml("<font color= '#ffffff'>" + "购物卡抵现："+"￥"+"</font>" + "<font color= '#FFB809'>"
                        + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>") + "<br>" + "下单链接：" + mApsmGoodsDetailsMobelData.getMobile_short_url()+ "<br>");
                }else{
                    spanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getWork_detail().getWork_name()+"：" + "<strong>" + "¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> " + "</strong>" +
                        "下单链接：" + mApsmGoodsDetailsMobelData.getMobile_short_url() + "<br>");
                }
            }else{
                // For other types, a has_coupon flag of "1" picks the text with the discount; any
                // other value shows the coupon-after price as the current price.
                if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(),"1")){
                    spanned=Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name()+"<br>"+mApsmGoodsDetailsMobelData.getGoods_type_name()+"：" + "<strong>" + "¥"+mApsmGoodsDetailsMobelData.getGoods_price()+ "<br> "+"</strong>"+
                            "示例商城抵现价：" + "<strong>" + "¥"+mApsmGoodsDetailsMobelData.getCoupon_after_price()+ "<br> "+"</strong>"+Html.fromHtml("<font color= '#ffffff'>"+"购物卡抵现："+"￥"+"</font>" + "<font color= '#FFB809'>"+ mApsmGoodsDetailsMobelData.getCoupon_discount()+"</font>") + "<br>"+"下单链接："+mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url()+ "<br>");
                }else{
                    spanned=Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name()+"<br>"+mApsmGoodsDetailsMobelData.getGoods_type_name()+"：" + "<strong>" + "¥"+mApsmGoodsDetailsMobelData.getGoods_price()+ "<br> "+"</strong>"+
                            "现价：" + "<strong>" + "¥"+mApsmGoodsDetailsMobelData.getCoupon_after_price()+ "<br> "+"</strong>"+"下单链接："+mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url()+ "<br>");
                }
            }
            // toString drops the HTML styling, so the stored copy text is plain text, with line
            // breaks where the markup had br tags.
            mApsmGoodsDetailsMobelData.setCopytext(spanned.toString());
            shareType=1;
            // Share info is requested with goods_type and goods_id joined by a colon; for example,
            // type 3 and id 88 send "3:88".
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() +":"+ mApsmGoodsDetailsMobelData.getGoods_id());
        }else if (requestCode.equals(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO)){
            //获取分享文案当信息
            ApsmShareInfoMobel entity=gson.fromJson(str,ApsmShareInfoMobel.class);
            if (shareType==1){
                mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
                mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(entity);
                mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            }
            // The popup is initialised whatever the value of shareType.
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }
    }

    /**
     * The back layout closes the screen; the binding class routes its clicks here.
     */
    @OnClick(R.id.save_money_back_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                finish();
                break;
        }
    }

    /**
     * 弹框选这购买点击跳转的弹框
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble mobel,int position) {
        // Branches on the tapped item's goods_type. "1" or "2" opens the buy dialog with an empty
        // platform tag. "3" and "4" first check tb_login_status: "1" calls the SDK login with the
        // item's id and type, any other value opens the dialog with that type's tag. Any other
        // goods_type does nothing.
        if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "1") || TextUtils.equals(adapter.getData().get(position).getGoods_type(), "2")) {
            jumpLodingActivity(mobel, "",position);
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "3")) {
            if (TextUtils.equals(mobel.getData().getTb_login_status(), "1")) {
                //淘宝第一次登录
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mobel.getData().getTb_login_url(), "taobao", adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(mobel, "taobao",position);
            }
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "4")) {
            if (TextUtils.equals(mobel.getData().getTb_login_status(), "1")) {
                //天猫第一次登录
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mobel.getData().getTb_login_url(), "tmall", adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(mobel, "tmall",position);
            }
        }
    }

    /**
     * Opens ApsmBuyShopDialogActivity with the short url from the jump response, plus the item's
     * type, work name, work image, and its coupon_discount as save_price.
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble mobel, String isTypeTmallTaobao,int position) {
        Intent intent = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", mobel.getData().getMobile_short_url());
        intent.putExtra("goods_type", adapter.getData().get(position).getGoods_type());
        intent.putExtra("type_name", adapter.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", adapter.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price", adapter.getData().get(position).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        startActivity(intent);
    }

    /**
     * Runs on each page-1 result, so both listeners exist only once the first list has arrived;
     * load-more increments page before it requests.
     */
    private void initListen() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getGoodsList();
            }
        },realTimeSaleList);

        //监听布局中的子控件的收拾事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Item body tap: with a user token, the index is saved first. Then a quota_status
                // of "1" requests the jump detail, and any other value opens
                // SmNotSufficientFundsActivity with coupon_discount as smLimit. Without a token it
                // broadcasts BaseChangeCode.SEVEN.
                if (view.getId() == R.id.item_real_time_main_view){
                    //商品点击进入详情
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        ApsmHighCommsionActivity.this.position=position;
                        if (TextUtils.equals(ApsmHighCommsionActivity.this.adapter.getData().get(position).getQuota_status(),"1")){
                            GetListGoodsJumpHttp(ApsmHighCommsionActivity.this.adapter.getData().get(position).getGoods_id(),ApsmHighCommsionActivity.this.adapter.getData().get(position).getGoods_type());
                        }else{
                            Intent intent = new Intent(context, SmNotSufficientFundsActivity.class);
                            intent.putExtra("smLimit", ApsmHighCommsionActivity.this.adapter.getData().get(position).getCoupon_discount());
                            startActivity(intent);
                        }

                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }else if (view.getId() == R.id.apsm_real_time_goods_tobuy_btn){
                    //商品点击进去分享界面
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // Passes work_detail's work_type as the goods_type argument, along with
                        // the item's goods_id.
                        getGoodsDetailsHttp(ApsmHighCommsionActivity.this.adapter.getData().get(position).getWork_detail().getWork_type(), ApsmHighCommsionActivity.this.adapter.getData().get(position).getGoods_id());
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }else if (view.getId() == R.id.apsm_high_commision_title_tv_one){
                    // A tab tap resets page to 1, so the response replaces the list and redraws
                    // the header with the new selection.
                    mDialog.show();
                    page = 1;
                    select_position = 1;
                    getGoodsList();
                }else if (view.getId() == R.id.apsm_high_commision_title_tv_two){
                    mDialog.show();
                    page = 1;
                    select_position = 2;
                    getGoodsList();
                }
            }
        });

    }
}

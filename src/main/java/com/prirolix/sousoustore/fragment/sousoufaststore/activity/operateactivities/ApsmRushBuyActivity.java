/*
 * Shows a paged, sortable list of goods for the activity id passed in the launching intent, with a
 * header banner and a sort bar that a pinned copy replaces once the list scrolls past it. Every
 * request goes through PublicFastStoreSuperParams with this activity as callback, and handleResult
 * and handleFailure branch on the RequestCode. Sorting, pull-to-refresh and load-more all change
 * the shared page and sort_type fields before calling getSortList. Tapping a row chains a
 * jump-detail request into getQuanBuy; the buy button chains a goods-detail request into a
 * share-info request that fills and opens the share popup.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ApsmRushBuyAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmRushBuyBean;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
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

/**
 * 抢购
 */
public class ApsmRushBuyActivity extends BaseNewActivity {
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.real_time_sale_bg_rl)
    RelativeLayout realTimeSaleBgRl;
    @BindView(R.id.real_time_sale_fresh)
    SwipeRefreshLayout realTimeSaleFresh;
    @BindView(R.id.real_time_sale_list)
    RecyclerView realTimeSaleList;
    /**
     * Created in initData; besides drawing the rows, its data list is where the later callbacks
     * look up a row by index.
     */
    private ApsmRushBuyAdapter adapter;
    /**
     * Inflated in initView with no parent and attached only when initData adds it to the adapter,
     * so it scrolls with the rows.
     */
    View header;
    View footer;
    private ImageView realTimeSaleBgIv;
    private TextView head_rush_buy_comprehensive;
    private View head_rush_buy_line;
    private TextView head_rush_buy_sale_num;
    private LinearLayout head_rush_buy_sale_price;
    private TextView head_rush_buy_sale_price_tv;
    private ImageView head_rush_buy_sale_price_iv;
    private LinearLayout head_rush_buy_select;
    /**
     * Running sum of the dy values seen by the scroll listener, set back to 0 whenever page 1
     * loads, and compared with the bottom edge of the header sort bar.
     */
    private int scrollY = 0;
    /**
     * Pinned copy of the header sort bar, bound from the activity layout; the scroll listener
     * shows or hides it and setSelectStyle colours both copies alike.
     */
    @BindView(R.id.head_rush_buy_select_top)
    LinearLayout head_rush_buy_select_top;
    @BindView(R.id.head_rush_buy_line_top)
    View head_rush_buy_line_top;
    @BindView(R.id.head_rush_buy_comprehensive_top)
    TextView head_rush_buy_comprehensive_top;
    @BindView(R.id.head_rush_buy_sale_num_top)
    TextView head_rush_buy_sale_num_top;
    @BindView(R.id.head_rush_buy_sale_price_tv_top)
    TextView head_rush_buy_sale_price_tv_top;
    @BindView(R.id.head_rush_buy_sale_price_iv_top)
    ImageView head_rush_buy_sale_price_iv_top;
    @BindView(R.id.head_rush_buy_sale_price_top)
    LinearLayout head_rush_buy_sale_price_top;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    /**
     * Set to 1 once a goods-detail response has been parsed; the share-info result fills the
     * popup's data only when it is 1.
     */
    private int shareType = 0;
    /**
     * Holds the parsed goods detail between the detail response and the share-info response that
     * follows it.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    @BindView(R.id.real_time_sale_title)
    RelativeLayout real_time_sale_title;
    /**
     * Index in the adapter data of the last row whose select area was tapped; getQuanBuy reads it
     * when the jump-detail result arrives later.
     */
    private int position = 0;
    private View save_money_title_view;
    /**
     * Replaced in initData by the "actId" intent extra and sent as act_id; an absent extra yields
     * null from getStringExtra.
     */
    private String actId = "";
    /**
     * "0" and "1" are the first two sort buttons, "2" and "3" are the two directions of the price
     * button, which setSelectStyle shows with the up and down icons.
     */
    private String sort_type = "0";
    /**
     * 1-based page number sent with the list request; load-more raises it before the call and
     * handleFailure lowers it again if that call fails.
     */
    private int page = 1;

    @Override
    protected int setLayoutResouceId() {
        // From API 23 content is laid out under a transparent status bar, which is why initView
        // pads the title bar with setBarPadding.
        if (Build.VERSION.SDK_INT >= 23) {//状态栏透明
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_real_time_sale;
    }

    @Override
    protected void initView() {
        setBarPadding(real_time_sale_title, this);
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        LinearLayoutManager mLayout = new LinearLayoutManager(this);
        realTimeSaleList.setLayoutManager(mLayout);
        save_money_title_view = findViewById(R.id.save_money_title_view);
        realTimeSaleFresh.setColorSchemeResources(android.R.color.holo_blue_light
                , android.R.color.holo_red_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_green_light);
        realTimeSaleFresh.setProgressViewOffset(true, 0, 100);
        realTimeSaleFresh.setRefreshing(false);
        // The header and footer are not in the activity layout, so their child views are looked up
        // here by hand instead of through the bound fields.
        header = LayoutInflater.from(this).inflate(R.layout.header_real_time_sale, null);
        footer = LayoutInflater.from(this).inflate(R.layout.footer_real_time_sale, null);
        realTimeSaleBgIv = (ImageView) header.findViewById(R.id.head_real_time_sale_bg_iv);
        head_rush_buy_sale_price_iv = (ImageView) header.findViewById(R.id.head_rush_buy_sale_price_iv);
        head_rush_buy_select = (LinearLayout) header.findViewById(R.id.head_rush_buy_select);
        head_rush_buy_line = header.findViewById(R.id.head_rush_buy_line);
        head_rush_buy_sale_price = (LinearLayout) header.findViewById(R.id.head_rush_buy_sale_price);
        head_rush_buy_comprehensive = (TextView) header.findViewById(R.id.head_rush_buy_comprehensive);
        head_rush_buy_sale_num = (TextView) header.findViewById(R.id.head_rush_buy_sale_num);
        head_rush_buy_sale_price_tv = (TextView) header.findViewById(R.id.head_rush_buy_sale_price_tv);
        // The in-header sort bar is always visible; only its pinned copy is toggled by scrolling.
        head_rush_buy_select.setVisibility(View.VISIBLE);
        head_rush_buy_line.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        actId = getIntent().getStringExtra("actId");
        adapter = new ApsmRushBuyAdapter();
        realTimeSaleList.setAdapter(adapter);
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        // Dismissed by handleResult or handleFailure when the first list request returns.
        mDialog.show();
        getSortList();
    }

    /**
     * Posts act_id, sort_type and page from the current fields, so callers set those first; the
     * answer comes back to handleResult under GET_SORT_GOODS_LIST.
     */
    private void getSortList() {
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Operate/get_sort_goods_list", this, RequestCode.GET_SORT_GOODS_LIST, this);
        mPublicFastStoreSuperParams.setOneParams("act_id", actId);
        mPublicFastStoreSuperParams.setTwoParams("sort_type", sort_type);
        mPublicFastStoreSuperParams.setThreeParams("page", "" + page);
        mPublicFastStoreSuperParams.post();
    }

    /**
     * Its result reaches getQuanBuy together with the stored position field, not a value passed
     * along with the request.
     */
    public void GetListGoodsJumpHttp(String goods_id, String goods_Type) {
        mDialog.show();
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, this);
        mPublicFastStoreSuperParams.setOneParams("goods_id", goods_id);
        mPublicFastStoreSuperParams.setTwoParams("goods_type", goods_Type);
        mPublicFastStoreSuperParams.post();
    }

    /**
     * inv_user_id is always sent as "0"; the result is handled under APSM_GOODS_DETAILS.
     */
    public void getGoodsDetailsHttp(String goods_type, String goods_id) {
        mDialog.show();
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, this);
        mPublicFastStoreSuperParams.setOneParams("goods_type", goods_type);
        mPublicFastStoreSuperParams.setTwoParams("goods_id", goods_id);
        mPublicFastStoreSuperParams.setThreeParams("inv_user_id", "0");
        mPublicFastStoreSuperParams.post();
    }

    /**
     * Called from handleResult with "type:id", so goods type "3" and id "123" are posted as
     * goods_id "3:123".
     */
    public void GetListShareHttp(String goods_id) {
        mDialog.show();
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, this);
        mPublicFastStoreSuperParams.setOneParams("goods_id", goods_id);
        mPublicFastStoreSuperParams.post();
    }

    /**
     * Uses the adapter, so it needs initData to have run first; otherwise adapter is still null
     * here.
     */
    @Override
    protected void initListener() {
        saveMoneyBackRl.setOnClickListener(this);
        head_rush_buy_comprehensive.setOnClickListener(this);
        head_rush_buy_comprehensive_top.setOnClickListener(this);
        head_rush_buy_sale_num.setOnClickListener(this);
        head_rush_buy_sale_num_top.setOnClickListener(this);
        head_rush_buy_sale_price.setOnClickListener(this);
        head_rush_buy_sale_price_top.setOnClickListener(this);
        realTimeSaleFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 but keeps the current sort_type.
                page = 1;
                getSortList();
            }

        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so that a success appends it;
                // handleFailure undoes the increment, so the next load-more retries the same page.
                page++;
                getSortList();
            }
        }, realTimeSaleList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty user token sends the broadcast with BaseChangeCode.SEVEN instead of
                // acting on the row.
                if (view.getId() == R.id.apsm_real_time_select_main_click) {//点击选中
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        ApsmRushBuyActivity.this.position = position;
                        // quota_status "1" starts the jump-detail request; any other value opens
                        // SmNotSufficientFundsActivity with the row's coupon discount as
                        // "smLimit".
                        if (TextUtils.equals(((ApsmRushBuyBean.DataBean.GoodsListBean) adapter.getData()
                                .get(position)).getQuota_status(), "1")) {
                            GetListGoodsJumpHttp(((ApsmRushBuyBean.DataBean.GoodsListBean) adapter.getData()
                                    .get(position)).getGoods_id(), ((ApsmRushBuyBean.DataBean.GoodsListBean) adapter.getData().get(position)).getGoods_type());
                        } else {
                            Intent intent = new Intent(BaseParentNewSuperActivity.context, SmNotSufficientFundsActivity.class);
                            intent.putExtra("smLimit", ((ApsmRushBuyBean.DataBean.GoodsListBean) adapter.getData().get(position)).getCoupon_discount());
                            startActivity(intent);
                        }
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                } else if (view.getId() == R.id.apsm_real_time_goods_tobuy_btn) {//点击购买
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        getGoodsDetailsHttp(((ApsmRushBuyBean.DataBean.GoodsListBean) adapter.getData()
                                .get(position)).getWork_detail().getWork_type(), ((ApsmRushBuyBean.DataBean.GoodsListBean) adapter.getData()
                                .get(position)).getGoods_id());
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }
            }
        });
        realTimeSaleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is summed because the header can leave the screen; e.g. sort bar top 400 and
                // height 120 gives 520, so the pinned bar appears once the total passes 520 pixels
                // and the title view is hidden.
                scrollY = scrollY + dy;
                int height = head_rush_buy_select.getHeight();
                int top = head_rush_buy_select.getTop();
                int sum = top + height;
                if (scrollY > sum) {
                    head_rush_buy_select_top.setVisibility(View.VISIBLE);
                    head_rush_buy_line_top.setVisibility(View.VISIBLE);
                    save_money_title_view.setVisibility(View.GONE);
                } else {
                    head_rush_buy_select_top.setVisibility(View.GONE);
                    head_rush_buy_line_top.setVisibility(View.GONE);
                    save_money_title_view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // setSelectStyle still runs after this branch and after every other click.
        if (view.getId() == R.id.save_money_back_rl) {
            finish();
        } else if (view.getId() == R.id.head_rush_buy_comprehensive || view.getId() == R.id.head_rush_buy_comprehensive_top) {//综合
            // The first two sort buttons reload only when the sort actually changes; a second tap
            // on the active one does nothing.
            if (!sort_type.equals("0")) {
                mDialog.show();
                page = 1;
                sort_type = "0";
                getSortList();
            }
        } else if (view.getId() == R.id.head_rush_buy_sale_num || view.getId() == R.id.head_rush_buy_sale_num_top) {//销量
            if (!sort_type.equals("1")) {
                mDialog.show();
                page = 1;
                sort_type = "1";
                getSortList();
            }
        } else if (view.getId() == R.id.head_rush_buy_sale_price || view.getId() == R.id.head_rush_buy_sale_price_top) {//价格
            // The price button always reloads: "2" flips to "3", and anything else, including "3",
            // "0" or "1", becomes "2".
            page = 1;
            if (sort_type.equals("2")) {
                sort_type = "3";
            } else {
                sort_type = "2";
            }
            mDialog.show();
            getSortList();
        }
        setSelectStyle();
    }

    @Override
    public void handleFailure(String response, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (RequestCode.GET_SORT_GOODS_LIST.equals(code)) {
            realTimeSaleFresh.setRefreshing(false);
            // A failed page 1 leaves the current rows as they were; only a failed later page is
            // rolled back and marked as a failed load-more.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Gson mgson = new Gson();
        if (code.equals(RequestCode.GET_SORT_GOODS_LIST)) {
            ApsmRushBuyBean mApsmRushBuyBean = mgson.fromJson(result, ApsmRushBuyBean.class);
            //数据
            if (page == 1) {
                scrollY = 0;
                realTimeSaleList.scrollToPosition(0);
                Glide.with(ApsmRushBuyActivity.this).load(mApsmRushBuyBean.getData().getBanner_img()).into(realTimeSaleBgIv);
                saveMoneyTitleTxt.setText(mApsmRushBuyBean.getData().getAct_name());
                if (!TextUtils.isEmpty(mApsmRushBuyBean.getData().getBackground_color())) {
                    // Color.parseColor throws IllegalArgumentException on text it cannot parse; an
                    // empty value falls back to #F3F4F5.
                    realTimeSaleBgRl.setBackgroundColor(Color.parseColor(mApsmRushBuyBean.getData().getBackground_color()));
                } else {
                    realTimeSaleBgRl.setBackgroundColor(Color.parseColor("#F3F4F5"));
                }
                Handler handler = new Handler();
                // Runs 100 ms later on the main thread, after the jump to the top has been
                // handled, so the pinned bar ends hidden on a fresh first page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        head_rush_buy_select_top.setVisibility(View.GONE);
                    }
                }, 100);
            }
            if (mApsmRushBuyBean.getData().getGoods_list().size() > 0) {
                if (page == 1) {
                    // On page 1 the rows are replaced and load-more is turned off if they do not
                    // fill the screen; later pages are appended.
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setNewData(mApsmRushBuyBean.getData().getGoods_list());
                } else {
                    adapter.addData(mApsmRushBuyBean.getData().getGoods_list());
                    adapter.notifyDataSetChanged();
                }
                adapter.loadMoreComplete();
            } else {
                // An empty later page ends load-more; an empty first page leaves the previous rows
                // on screen.
                if (page > 1) {
                    adapter.loadMoreEnd();
                }
            }
            realTimeSaleFresh.setRefreshing(false);
        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(code)) {
            // Uses the position field saved when the row's select area was tapped.
            getQuanBuy(new Gson().fromJson(result, ApsmGoodsListJumpMoble.class), position);
        } else if (RequestCode.APSM_GOODS_DETAILS.equals(code)) {
            // Only the first element of the returned data list is used.
            mApsmGoodsDetailsMobelData = new Gson().fromJson(result, ApsmGoodsDetailsMobel.class).getData().get(0);
            Spanned mspanned;
            // has_coupon "1" adds the discounted price and coupon lines; Html.fromHtml followed by
            // toString keeps the text and turns each <br> into a line break, giving plain copy
            // text.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                mspanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                        + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥"
                        + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>示例商城抵现价：<strong>¥"
                        + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                        + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>")
                        + "<br>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            } else {
                mspanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                        + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥"
                        + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>现价：<strong>¥"
                        + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>下单链接："
                        + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            }
            mApsmGoodsDetailsMobelData.setCopytext(mspanned.toString());
            // Must be set before the share request so that its result loads this detail into the
            // popup.
            shareType = 1;
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() + ":" + mApsmGoodsDetailsMobelData.getGoods_id());
        } else if (code.equals(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO)) {
            ApsmShareInfoMobel mApsmShareInfoMobel = new Gson().fromJson(result, ApsmShareInfoMobel.class);
            // With shareType 1 the popup gets list-or-details mode "2", the share info and the
            // stored detail; in every case it is then initialised.
            if (shareType == 1) {
                mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
                mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel);
                mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            }
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }
    }

    /**
     * The active sort is drawn in #F66C00 and the others in #333333, on both the header and the
     * pinned bar; the price icon is neutral for "0" and "1", up for "2" and down for "3".
     */
    private void setSelectStyle() {
        switch (sort_type) {
            case "0":
                head_rush_buy_comprehensive.setTextColor(Color.parseColor("#F66C00"));
                head_rush_buy_comprehensive_top.setTextColor(Color.parseColor("#F66C00"));
                head_rush_buy_sale_num.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_num_top.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_price_tv.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_price_tv_top.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_price_iv.setBackgroundResource(R.drawable.header_rush_buy_price_icon);
                head_rush_buy_sale_price_iv_top.setBackgroundResource(R.drawable.header_rush_buy_price_icon);
                break;
            case "1":
                head_rush_buy_comprehensive.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_comprehensive_top.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_num.setTextColor(Color.parseColor("#F66C00"));
                head_rush_buy_sale_num_top.setTextColor(Color.parseColor("#F66C00"));
                head_rush_buy_sale_price_tv.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_price_tv_top.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_price_iv.setBackgroundResource(R.drawable.header_rush_buy_price_icon);
                head_rush_buy_sale_price_iv_top.setBackgroundResource(R.drawable.header_rush_buy_price_icon);
                break;
            case "2":
                head_rush_buy_comprehensive.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_comprehensive_top.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_num.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_num_top.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_price_tv.setTextColor(Color.parseColor("#F66C00"));
                head_rush_buy_sale_price_tv_top.setTextColor(Color.parseColor("#F66C00"));
                head_rush_buy_sale_price_iv.setBackgroundResource(R.drawable.header_rush_buy_price_up_icon);
                head_rush_buy_sale_price_iv_top.setBackgroundResource(R.drawable.header_rush_buy_price_up_icon);
                break;
            case "3":
                head_rush_buy_comprehensive.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_comprehensive_top.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_num.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_num_top.setTextColor(Color.parseColor("#333333"));
                head_rush_buy_sale_price_tv.setTextColor(Color.parseColor("#F66C00"));
                head_rush_buy_sale_price_tv_top.setTextColor(Color.parseColor("#F66C00"));
                head_rush_buy_sale_price_iv.setBackgroundResource(R.drawable.header_rush_buy_price_down_icon);
                head_rush_buy_sale_price_iv_top.setBackgroundResource(R.drawable.header_rush_buy_price_down_icon);
                break;
        }
    }

    /**
     * Branches on the goods type of the row at position: types "1" and "2" open the buy dialog
     * straight away with an empty tag, "3" and "4" first check tb_login_status, and any other type
     * does nothing.
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble moble, int position) {
        if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "1")
                || TextUtils.equals(adapter.getData().get(position).getGoods_type(), "2")) {//3:淘宝,4:天猫
            jumpLodingActivity(moble, "", position);
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "3")) {//tb
            // A status of "1" hands the login url, tag, goods id and type to the buy SDK instead
            // of opening the dialog.
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1")) {//未登录淘宝
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(), "taobao", adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(moble, "taobao", position);
            }
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "4")) {//tm
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1")) {//未登录天猫
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(), "tmall", adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(moble, "tmall", position);
            }
        }
    }

    /**
     * Passes the response's short url plus the row's goods type, work name, work image and coupon
     * discount as save_price, with the tag chosen by getQuanBuy.
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble moble, String typeTmallTaobao, int position) {
        Intent intent = new Intent(context,
                ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", moble.getData().getMobile_short_url());
        intent.putExtra("goods_type",
                adapter.getData().get(position).getGoods_type());
        intent.putExtra("type_name",
                adapter.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url",
                adapter.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price",
                adapter.getData().get(position).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", typeTmallTaobao);
        startActivity(intent);
    }
}

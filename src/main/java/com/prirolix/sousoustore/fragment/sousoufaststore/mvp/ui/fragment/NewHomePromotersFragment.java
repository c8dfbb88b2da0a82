/*
 * Shows a promoter home screen: it posts a home-data request, parses the reply into
 * NewHomePromotersModel and binds counts, commission totals, visibility flags, an article list and
 * a today's-goods list. Every network reply comes back through handleResult or handleFailure keyed
 * by RequestCode, so each feature is a request method paired with a result branch. Tapping a goods
 * row either asks for a jump link and then opens a buy-progress screen or a Taobao/Tmall login, or
 * fetches goods details, builds copy text, fetches share info and opens a share popup. infosModel
 * and selectedPosition carry state from a tap or reply to later handlers, and reloads come from
 * swipe-to-refresh and from change codes sent to the registered listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRealTimeSaleActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.NewHomePromoterBusinessAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.NewPromoterTodayGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.NewHomePromotersModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.BaseNewHomeStoreFraqment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ApsmHomeMyTeamActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard.ApsmShopCardManageActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmMyCommissionActivity;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmContributionActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMyFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.view.MyScrollView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.List;
import java.util.Map;

/**
 * 新版网赚首页
 */
public class NewHomePromotersFragment extends BaseNewHomeStoreFraqment implements IResult, BaseChangeListener {

    @BindView(R.id.new_home_promoters_tip_btn)
    ImageView newHomePromotersTipBtn;
    @BindView(R.id.new_home_promoters_tip_tv)
    TextView newHomePromotersTipTv;
    @BindView(R.id.new_home_promoters_tip_rl)
    RelativeLayout newHomePromotersTipRl;
    @BindView(R.id.home_promoters_title_tv)
    TextView homePromotersTitleTv;
    @BindView(R.id.home_promoters_title_rl)
    RelativeLayout homePromotersTitleRl;
    @BindView(R.id.new_make_money_fresh)
    SwipeRefreshLayout newMakeMoneyFresh;
    @BindView(R.id.promoters_upgrade_btn)
    ImageView promoters_upgrade_btn;
    @BindView(R.id.promoters_upgrade_rl)
    RelativeLayout promoters_upgrade_rl;
    @BindView(R.id.new_make_money_onscrollview)
    MyScrollView newMakeMoneyOnscrollview;
    /**
     * Horizontal article list, filled in setInfoData from the body's article list plus one blank
     * trailing entry.
     */
    private NewHomePromoterBusinessAdapter businessAdapter;
    /**
     * Today's goods rows; getQuanBuy and jumpLodingActivity read its data by index, so it must
     * hold the same order as the parsed goods list.
     */
    private NewPromoterTodayGoodsAdapter todayGoodsAdapter;
    /**
     * Built once in initView; getQuanBuy uses it only for type "3" or "4" goods whose jump reply
     * has tb_login_status "1".
     */
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;//淘口令购买接口类
    /**
     * Built once in initView and refilled by every share-info reply before initPopupWindow is
     * called.
     */
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;//分享商品详情
    /**
     * Set by the goods-details reply and read by the share-info reply that follows it; the share
     * request is only sent from the details branch, so this is always filled before the popup
     * needs it.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;//商品详情数据数据
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_home_promoters;
    }

    @Override
    protected void initView() {
        // Subscribes to app-wide change notices; notifyDataSetChanged below reloads the home data
        // on two specific codes.
        BaseChangeListenerManager.getInstance().registerListener(this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(getActivity());
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(getActivity());
        newMakeMoneyFresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Draws the refresh spinner with scaling on, moving from offset 0 to 100 pixels from the
        // top.
        newMakeMoneyFresh.setProgressViewOffset(true, 0, 100);
        newMakeMoneyFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole home payload; the spinner is stopped in handleResult or
                // handleFailure when the reply comes back.
                getPromoters();
            }
        });
        LinearLayoutManager businessLayoutManager = new LinearLayoutManager(getActivity());
        // Articles scroll sideways, while the goods list below keeps the default vertical layout.
        businessLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        promotersBusinessRv.setLayoutManager(businessLayoutManager);
        promotersTodayRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        promotersTodayRv.setHasFixedSize(true);
        // With nested scrolling off, the enclosing MyScrollView handles vertical drags and the
        // goods list scrolls with the rest of the page.
        promotersTodayRv.setNestedScrollingEnabled(false);
        // Keeps the goods list from taking focus when laid out, so the outer scroll view does not
        // move on its own to show it.
        promotersTodayRv.setFocusable(false);
    }

    @Override
    protected void initData() {
        // The request is sent before the adapters exist; setInfoData, which uses both adapters,
        // only runs once the reply arrives.
        getPromoters();
        businessAdapter = new NewHomePromoterBusinessAdapter();
        promotersBusinessRv.setAdapter(businessAdapter);
        todayGoodsAdapter = new NewPromoterTodayGoodsAdapter();
        promotersTodayRv.setAdapter(todayGoodsAdapter);
    }

    /**
     * 网赚首页数据请求
     */
    private void getPromoters() {
        // Only logged-in users get a request; otherwise nothing is sent and the screen keeps
        // whatever it last showed.
        if (infoEntity.getIsLogin()) {
            // The reply comes back with GET_PROMOTERS_INFO, which handleResult parses into
            // infosModel and binds through setInfoData.
            PublicEmotionSuperParams params = new PublicEmotionSuperParams("https://api.example/Sougroup/Promoter/index", this, RequestCode.GET_PROMOTERS_INFO, getActivity());
            params.post();
        }
    }

    @Override
    protected void initListener() {
        businessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The intent is built before the branch, so a child view matching neither id still
                // opens WebviewPublic, without url or title extras.
                Intent webView = new Intent(getActivity(), WebviewPublic.class);
                if (view.getId() == R.id.promoter_business_info_ll) {
                    // A tap on an article's body opens that entry's own article_url and title.
                    webView.putExtra("url", businessAdapter.getData().get(position).getArticle_url());
                    webView.putExtra("title", businessAdapter.getData().get(position).getTitle());
                } else if (view.getId() == R.id.item_promoter_business_look_more) {
                    // The look-more child uses the body-level article_url from the last home reply
                    // instead of the row's data, and uses the same fixed title as the
                    // business-more button.
                    webView.putExtra("url", infosModel.getData().getBody().getArticle_url());
                    webView.putExtra("title", "商学院");
                }
                startActivity(webView);
            }
        });
        todayGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in a field because the jump branch of handleResult needs the tapped row
                // after the network round trip; a second tap before the reply arrives changes
                // which row getQuanBuy uses.
                selectedPosition = position;
                if (view.getId() == R.id.apsm_real_time_select_main_click) {
                    // quota_status "1" sends a jump-link request; any other value, including null,
                    // opens the insufficient-funds screen and passes the row's coupon_discount as
                    // smLimit.
                    if (TextUtils.equals(infosModel.getData().getBody().getGoods_list().get(selectedPosition).getQuota_status(), "1")) {
                        GetListGoodsJumpHttp(infosModel.getData().getBody().getGoods_list().get(selectedPosition)
                                .getGoods_id(), infosModel.getData().getBody().getGoods_list().get(selectedPosition).getGoods_type());
                    } else {
                        Intent intent = new Intent(context, SmNotSufficientFundsActivity.class);
                        intent.putExtra("smLimit", infosModel.getData().getBody().getGoods_list().get(selectedPosition).getCoupon_discount());
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.apsm_real_time_goods_tobuy_btn) {
                    // Starts the share chain: details reply, then share-info request, then popup.
                    // The row's work_detail work_type is sent as goods_type, with goods_id second.
                    getGoodsDetailsHttp(infosModel.getData().getBody().getGoods_list().get(selectedPosition).getWork_detail().getWork_type(),
                            infosModel.getData().getBody().getGoods_list().get(selectedPosition).getGoods_id());
                }
            }
        });
    }

    /**
     * Row index of the last goods tap, shared between the child-click listener and the
     * GET_GOODSJUMPDETAIL reply.
     */
    int selectedPosition;
    /**
     * Null until the first home reply is parsed; click handlers that read it assume that reply has
     * arrived.
     */
    private NewHomePromotersModel infosModel;

    @Override
    public void handleFailure(String failData, RequestCode requestCode) {
        // Every request sent from this screen ends here or in handleResult, so the progress dialog
        // is dismissed for any RequestCode.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Only the home-data request is tied to the swipe spinner; failed goods or share requests
        // just close the dialog.
        if (requestCode.equals(RequestCode.GET_PROMOTERS_INFO)) {
            newMakeMoneyFresh.setRefreshing(false);
        }
    }

    @Override
    public void handleResult(String callBackData, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Gson gson = new Gson();
        if (requestCode.equals(RequestCode.GET_PROMOTERS_INFO)) {
            // Replaces the whole model on each reply, so later clicks read the newest goods and
            // article lists.
            infosModel = gson.fromJson(callBackData, NewHomePromotersModel.class);
            setInfoData();
            // The swipe spinner is stopped after a home-data response has been bound, or in
            // handleFailure when the request fails.
            newMakeMoneyFresh.setRefreshing(false);
        } else if (requestCode.equals(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO)) {//分享信息跳转接口
            // Share info for the goods picked in the details step; the popup receives both it and
            // the stored details before it is built.
            ApsmShareInfoMobel mApsmShareInfoMobel1 = new Gson().fromJson(callBackData, ApsmShareInfoMobel.class);
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");//商品详情页面
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel1);//商品分享信息数据
            mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);//商品详情数据
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        } else if (RequestCode.APSM_GOODS_DETAILS.equals(requestCode)) {//商品详情
            // Takes the first item of the details data list; an empty list throws
            // IndexOutOfBoundsException here.
            mApsmGoodsDetailsMobelData = new Gson().fromJson(callBackData, ApsmGoodsDetailsMobel.class).getData().get(0);
            Spanned fromHtml;
            // has_coupon "1" adds a shopping-card discount line; both variants end with the H5
            // share link from share_detail.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                fromHtml = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥" +
                        "" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>嗖嗖快店抵现价：<strong>¥" +
                        mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>" +
                        Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font>" +
                                "" + "<font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "元</font>")
                        + "<br>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            } else {
                fromHtml = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥" +
                        "" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>现价：<strong>¥" +
                        mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            }
            // toString keeps the characters and the line breaks made from each br tag but drops
            // bold and colour styling, leaving plain text to copy.
            mApsmGoodsDetailsMobelData.setCopytext(fromHtml.toString());
            String goods_type = mApsmGoodsDetailsMobelData.getGoods_type();
            String goods_id = mApsmGoodsDetailsMobelData.getGoods_id();
            // Share info is keyed by type and id joined with a colon; goods_type "3" and goods_id
            // "123" give "3:123".
            GetListShareHttp(goods_type + ":" + goods_id);
        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)) {//商品跳转接口
            ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble = new Gson().fromJson(callBackData, ApsmGoodsListJumpMoble.class);
            // Uses the stored selectedPosition, not a value from the reply, to pick the goods row.
            getQuanBuy(mApsmGoodsListJumpMoble, selectedPosition);
        }
    }



    @Override
    public void notifyDataSetChanged(int changeCode) {
        // Either change code triggers the same full reload as a swipe refresh.
        if (BaseChangeCode.HOMEREFRESH_FOUR == changeCode || BaseChangeCode.TWENEYFOUR == changeCode) {
            getPromoters();
        }
    }

    /**
     * Notices that carry a list are ignored here; only the code-only variant above reloads data.
     */
    @Override
    public void notifyDataSetChanged(int BaseChangeCode, List<Map<String, String>> MapList) {

    }

    @Override
    public void onClick(View v) {

    }


    @BindView(R.id.promoters_business_rv)
    RecyclerView promotersBusinessRv;
    @BindView(R.id.promoters_today_rv)
    RecyclerView promotersTodayRv;

    @BindView(R.id.home_promoters_myfans_tv)
    TextView homePromotersMyfansTv;
    @BindView(R.id.promoters_month_profit_sum_tv)
    TextView promoters_month_profit_sum_tv;

    @BindView(R.id.promoters_month_prepare_sum_tv)
    TextView promotersMonthPrepareSumTv;
    @BindView(R.id.promoters_month_prepare_reward_tv)
    TextView promotersMonthPrepareRewardTv;
    @BindView(R.id.home_promoters_mycard_tv)
    TextView homePromotersMycardTv;
    @BindView(R.id.home_promoters_myteam_tv)
    TextView homePromotersMyteamTv;

    @BindView(R.id.promoters_month_prepare_sum_point)
    View promotersMonthPrepareSumPoint;
    @BindView(R.id.promoters_month_prepare_reward_line)
    View promoters_month_prepare_reward_line;

    /**
     * 查看更多
     */
    @BindView(R.id.promoters_today_look_all_btn)
    TextView promoters_today_look_all_btn;
    @BindView(R.id.promoters_coach_wx_invite_iv)
    ImageView promoters_coach_wx_invite_iv;
    @BindView(R.id.promoters_coach_wx_slogan)
    TextView promoters_coach_wx_slogan;
    @BindView(R.id.promoters_coach_wx_picture)
    ImageView promoters_coach_wx_picture;

    /**
     * 展示控制布局
     */
    @BindView(R.id.promoters_coach_wx_ll)
    LinearLayout promoters_coach_wx_ll;
    @BindView(R.id.promoters_month_profit_sum_ll)
    LinearLayout promoters_month_profit_sum_ll;
    @BindView(R.id.promoters_month_prepare_sum_ll)
    LinearLayout promotersMonthPrepareSumLl;
    @BindView(R.id.promoters_month_prepare_reward_ll)
    LinearLayout promotersMonthPrepareRewardLl;
    @BindView(R.id.home_promoters_mycard_ll)
    LinearLayout home_promoters_mycard_ll;
    @BindView(R.id.home_promoters_myfans_ll)
    LinearLayout home_promoters_myfans_ll;
    @BindView(R.id.home_promoters_myteam_ll)
    LinearLayout home_promoters_myteam_ll;
    @BindView(R.id.promoter_invite_fans_rl)
    RelativeLayout promoterInviteFansRl;
    @BindView(R.id.promoter_up_fans_rl)
    RelativeLayout promoterUpFansRl;

    //商学院更多
    @BindView(R.id.home_promoters_business_more_ll)
    LinearLayout homePromotersBusinessMoreLl;

    /**
     * 今日商品模块头部
     */
    //今日商品/更多
    @BindView(R.id.home_promoters_today_more_ll)
    LinearLayout homePromotersTodayMoreLl;

    private void setInfoData() {
        // user_type "2" shows both the upgrade banner and the tip row with upgrade_desc; any other
        // value hides both.
        if (TextUtils.equals(infosModel.getData().getUser_type(), "2")) {
            promoters_upgrade_rl.setVisibility(View.VISIBLE);
            newHomePromotersTipRl.setVisibility(View.VISIBLE);
            newHomePromotersTipTv.setText(infosModel.getData().getBody().getUpgrade_desc());
        } else {
            newHomePromotersTipRl.setVisibility(View.GONE);
            promoters_upgrade_rl.setVisibility(View.GONE);
        }
        // Also pushes the title to the host screen by casting the activity to
        // HomeFastStoreActivity, so this fragment must be hosted by that activity.
        homePromotersTitleTv.setText(infosModel.getData().getTitle());
        ((HomeFastStoreActivity) getActivity()).setTableText(infosModel.getData().getTitle());
        homePromotersMycardTv.setText(infosModel.getData().getBody().getMy_fans_data().getCard_num());
        homePromotersMyfansTv.setText(infosModel.getData().getBody().getMy_fans_data().getFans_num());
        homePromotersMyteamTv.setText(infosModel.getData().getBody().getMy_fans_data().getFans_num_group());
        // The first two totals get a ¥ prefix; commission_total_two on the next line is shown as
        // sent.
        promotersMonthPrepareSumTv.setText("¥" + infosModel.getData().getBody().getMy_fans_income().getCommission_account_sum());
        promoters_month_profit_sum_tv.setText("¥" + infosModel.getData().getBody().getMy_fans_income().getCommission_total());
        promotersMonthPrepareRewardTv.setText(infosModel.getData().getBody().getMy_fans_income().getCommission_total_two());
        // Appends one blank article entry after the server's list before it goes to the adapter;
        // each call adds another to the current model's list.
        infosModel.getData().getBody().getArticle_list().add(new NewHomePromotersModel.DataBean.BodyBean.ArticleListBean());
        businessAdapter.setNewData(infosModel.getData().getBody().getArticle_list());
        todayGoodsAdapter.setNewData(infosModel.getData().getBody().getGoods_list());
        // is_add_commission "2" shows the dot beside the prepare-sum row; tapping that row sets
        // the flag to "1" locally and calls this method again, which hides the dot.
        if (infosModel.getData().getBody().getMy_fans_income().getIs_add_commission().equals("2")) {
            promotersMonthPrepareSumPoint.setVisibility(View.VISIBLE);
        } else {
            promotersMonthPrepareSumPoint.setVisibility(View.GONE);
        }
        // is_show "1" hides the coach-WeChat block; any other value shows it with the slogan and
        // loads propagate_url into the picture through Glide.
        if (infosModel.getData().getBody().getWx_data().getIs_show().equals("1")) {
            promoters_coach_wx_ll.setVisibility(View.GONE);
        } else {
            promoters_coach_wx_ll.setVisibility(View.VISIBLE);
            promoters_coach_wx_slogan.setText(infosModel.getData().getBody().getWx_data().getSlogan());
            Glide.with(getActivity()).load(infosModel.getData().getBody().getWx_data().getPropagate_url()).into(promoters_coach_wx_picture);
        }
        // is_show_group "1" hides the team entry, and is_show_commission_total "1" below hides the
        // reward row together with its divider.
        if (infosModel.getData().getBody().getMy_fans_data().getIs_show_group().equals("1")) {
            home_promoters_myteam_ll.setVisibility(View.GONE);
        } else {
            home_promoters_myteam_ll.setVisibility(View.VISIBLE);
        }
        if (infosModel.getData().getBody().getMy_fans_income().getIs_show_commission_total().equals("1")) {
            promoters_month_prepare_reward_line.setVisibility(View.GONE);
            promotersMonthPrepareRewardLl.setVisibility(View.GONE);
        } else {
            promoters_month_prepare_reward_line.setVisibility(View.VISIBLE);
            promotersMonthPrepareRewardLl.setVisibility(View.VISIBLE);

        }

    }

    @OnClick({R.id.home_promoters_mycard_ll, R.id.home_promoters_myfans_ll, R.id.home_promoters_myteam_ll,
            R.id.promoters_today_look_all_btn, R.id.promoters_upgrade_btn,
            R.id.home_promoters_today_more_ll, R.id.promoter_invite_fans_rl, R.id.promoter_up_fans_rl,
            R.id.promoters_coach_wx_invite_iv, R.id.promoters_month_profit_sum_ll, R.id.home_promoters_business_more_ll,
            R.id.promoters_month_prepare_reward_ll, R.id.new_home_promoters_tip_btn, R.id.promoters_month_prepare_sum_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_promoters_mycard_ll:
                startActivity(new Intent(getActivity(), ApsmShopCardManageActivity.class));
                break;
            case R.id.promoters_month_prepare_reward_ll:
                startActivity(new Intent(getActivity(), SmContributionActivity.class));
                break;
            case R.id.home_promoters_myfans_ll:
                startActivity(new Intent(getActivity(), SmNewMyFansActivity.class));
                break;
            case R.id.home_promoters_myteam_ll:
                startActivity(new Intent(getActivity(), ApsmHomeMyTeamActivity.class));
                break;
            // The tip button, the upgrade button and the upgrade-fans row all open the same
            // member-center screen.
            case R.id.new_home_promoters_tip_btn:
                Intent noticeIntent = new Intent(getActivity(), SmNewMemberCenterActivity.class);
                startActivity(noticeIntent);
                break;
            // Both look-all and today-more open the real-time sale list for the body's act_id.
            case R.id.promoters_today_look_all_btn:
                Intent lookAllSaleIntent = new Intent(getActivity(), ApsmRealTimeSaleActivity.class);
                lookAllSaleIntent.putExtra("actId", infosModel.getData().getBody().getAct_id());
                startActivity(lookAllSaleIntent);
                break;
            case R.id.promoters_upgrade_btn:
                Intent noticeUpIntent = new Intent(getActivity(), SmNewMemberCenterActivity.class);
                startActivity(noticeUpIntent);
                break;
            case R.id.home_promoters_today_more_ll:
                Intent moreSaleIntent = new Intent(getActivity(), ApsmRealTimeSaleActivity.class);
                moreSaleIntent.putExtra("actId", infosModel.getData().getBody().getAct_id());
                startActivity(moreSaleIntent);
                break;
            case R.id.promoter_invite_fans_rl:
                Intent inviteFansIntent = new Intent(getActivity(), SmInviteFansActivity.class);
                startActivity(inviteFansIntent);
                break;
            case R.id.promoter_up_fans_rl:
                Intent memberCenterIntent = new Intent(getActivity(), SmNewMemberCenterActivity.class);
                startActivity(memberCenterIntent);
                break;
            case R.id.promoters_coach_wx_invite_iv:
                // Copies the coach's WeChat account from the last home reply to the clipboard,
                // then confirms with a long toast.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", infosModel.getData().getBody().getWx_data().getWx_account()));
                Toast.makeText(getActivity(), "辅导员微信复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.promoters_month_prepare_sum_ll:
                // Clears the new-commission flag only in the local model and rebinds; the server
                // value returns on the next reload.
                if (infosModel.getData().getBody().getMy_fans_income().getIs_add_commission().equals("2")) {
                    infosModel.getData().getBody().getMy_fans_income().setIs_add_commission("1");
                    setInfoData();
                }
                Intent profit = new Intent(getActivity(), ApsmProfitDetailActivity.class);
                startActivity(profit);
                break;
            case R.id.promoters_month_profit_sum_ll:
                startActivity(new Intent(getActivity(), SmMyCommissionActivity.class));
                break;
            case R.id.home_promoters_business_more_ll:
                // Same destination as the article adapter's look-more child: the body-level
                // article_url with a fixed title.
                Intent intent = new Intent(getActivity(), WebviewPublic.class);
                intent.putExtra("url", infosModel.getData().getBody().getArticle_url());
                intent.putExtra("title", "商学院");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 商品分享信息接口提交
     */
    public void GetListShareHttp(String str) {
        // The dialog shown here is dismissed by whichever reply handler runs for
        // APSM_GET_MAKEMONEY_LISTSHAREINFO.
        mDialog.show();
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/get_activity_share_info",
                this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, getActivity());
        // The combined "type:id" string is sent under the goods_id key.
        mPublicFastStoreSuperParams.setOneParams("goods_id", str);
        mPublicFastStoreSuperParams.post();
    }

    /**
     * 商品详情数据
     *
     * @param goodsType 商品平台类型
     * @param str       商品id
     */
    public void getGoodsDetailsHttp(String goodsType, String str) {
        mDialog.show();
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, getActivity());
        mPublicFastStoreSuperParams.setOneParams("goods_type", goodsType);
        mPublicFastStoreSuperParams.setTwoParams("goods_id", str);
        // inv_user_id is always sent as "0".
        mPublicFastStoreSuperParams.setThreeParams("inv_user_id", "0");
        mPublicFastStoreSuperParams.post();

    }

    /**
     * 商品购买接口
     */
    public void GetListGoodsJumpHttp(String goodsId, String goodsType) {
        mDialog.show();
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/goods_jump_detail",
                this, RequestCode.GET_GOODSJUMPDETAIL, getActivity());
        mPublicFastStoreSuperParams.setOneParams("goods_id", goodsId);
        mPublicFastStoreSuperParams.setTwoParams("goods_type", goodsType);
        mPublicFastStoreSuperParams.post();
    }

    /**
     * Routes by the row's goods_type: "1" or "2" go straight to the buy-progress screen with an
     * empty platform tag; "3" and "4" either start a login through the buy SDK when
     * tb_login_status is "1" or go to the buy-progress screen tagged "taobao" or "tmall"; any
     * other type does nothing.
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble, int position) {
        if (TextUtils.equals(todayGoodsAdapter.getData().get(position).getGoods_type(), "1") ||
                TextUtils.equals(todayGoodsAdapter.getData().get(position).getGoods_type(), "2")) {
            jumpLodingActivity(mApsmGoodsListJumpMoble, "", position);//不需要登录淘宝账号
        } else if (TextUtils.equals(todayGoodsAdapter.getData().get(position).getGoods_type(), "3")) {//淘宝
            if (TextUtils.equals(mApsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {//1需要跳转淘口令登录
                // Hands the login URL, platform tag and the row's goods id and type to the SDK; no
                // buy-progress screen is opened from this path.
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mApsmGoodsListJumpMoble.getData().getTb_login_url(), "taobao",
                        todayGoodsAdapter.getData().get(position).getGoods_id(),
                        todayGoodsAdapter.getData().get(position).getGoods_type()
                );//登录淘宝账号
            } else {//不需要登录淘宝账号
                jumpLodingActivity(mApsmGoodsListJumpMoble, "taobao", position);//不需要登录淘宝账号
            }

        } else if (TextUtils.equals(todayGoodsAdapter.getData().get(position).getGoods_type(), "4")) {//天猫
            if (TextUtils.equals(mApsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {//1需要跳转淘口令登录
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mApsmGoodsListJumpMoble.getData().getTb_login_url(), "tmall",
                        todayGoodsAdapter.getData().get(position).getGoods_id(),
                        todayGoodsAdapter.getData().get(position).getGoods_type()
                );//登录天猫账号
            } else {//不需要登录天猫账号
                jumpLodingActivity(mApsmGoodsListJumpMoble, "tmall", position);//不需要登录天猫账号
            }
        }
    }

    /**
     * 跳转购买进度页面
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble
                                            mApsmGoodsListJumpMoble, String isTypeTmallTaobao, int position) {
        // Passes the jump reply's mobile short URL plus the row's goods type, work name, work
        // image and coupon discount as save_price.
        Intent intent = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", mApsmGoodsListJumpMoble.getData().getMobile_short_url());
        intent.putExtra("goods_type", todayGoodsAdapter.getData().get(position).getGoods_type());
        intent.putExtra("type_name", todayGoodsAdapter.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", todayGoodsAdapter.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price", todayGoodsAdapter.getData().get(position).getCoupon_discount());
        // Carries "", "taobao" or "tmall" as chosen by getQuanBuy.
        intent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        startActivity(intent);
    }
}

/*
 * Shows the goods of one promotional activity in a paged pull-to-refresh list under a banner
 * header. When a user token is present, it lets the user buy an item, share a single item, or pick
 * up to 20 items to share as a batch. Each server call is posted through
 * PublicFastStoreSuperParams with this activity as the callback, and handleResult branches on the
 * RequestCode to take the flow to its next step. Sharing one item chains a goods-details request
 * into a share-info request, while batch sharing builds its request from the selected rows;
 * shareType tells the share-info response which of the two the popup should show. Buying chains a
 * jump-detail request into getQuanBuy, which reads the stored position to choose where to send the
 * user.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyOprationBean;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyOperationAdapter;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Receives network results through IResult, pull-to-refresh and load-more callbacks from the list
 * view, and change codes from BaseChangeListenerManager, which it registers for in initView and
 * leaves in onDestroy.
 */
public class SaveMoneyOperationActivity extends BaseSaveMoneyActivity implements IResult, PullLoadMoreRecyclerView.PullLoadMoreListener, BaseChangeListener {

    /**
     * Activity id read from the launching intent in initData and sent as act_id with every goods
     * page request.
     */
    private String actId = "";
    /**
     * One-based page number for the next goods request. A value of 1 tells handleResult to replace
     * the list rather than append to it.
     */
    private int mPage = 1;
    private int shareType = 0; //点击的分享类型  0为分享列表 1为分享详情
    private int scrollY = 0;
    /**
     * Adapter index of the last item whose buy control was tapped. The jump-detail response
     * carries no index, so getQuanBuy uses this field to find the item.
     */
    private int position = 0;
    /**
     * Accumulates every loaded page and is handed to the adapter. The click handler reads it with
     * the same position it uses on the adapter data.
     */
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Snapshot of the selected items for a batch share. setListShareParams rebuilds it and
     * handleResult passes it to the share popup.
     */
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> mSelectShareList = new ArrayList<>();
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private RecyclerView mRecyclerView;
    /**
     * First detail entry from the last single-goods request. It is kept until the share-info
     * response arrives with shareType 1.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;

    @BindView(R.id.save_money_title_txt)
    TextView save_money_title_txt;
    @BindView(R.id.apsm_operation_title)
    RelativeLayout apsm_operation_title;
    @BindView(R.id.activity_apsm_operation_sharerl)
    RelativeLayout activityApsmOperationSharerl;
    @BindView(R.id.activity_apsm_operation_sharetext)
    TextView activityApsmOperationSharetext;
    @BindView(R.id.activity_apsm_operation_sharebutton)
    TextView activityApsmOperationSharebutton;
    @BindView(R.id.apsm_operation_rv)
    PullLoadMoreRecyclerView apsmOperationRv;
    @BindView(R.id.save_money_back_rl)
    RelativeLayout save_money_back_rl;

    private RelativeLayout new_apsm_operate_center;
    private ImageView header_operation_image_iv;
    private TextView include_operation_sharetext;
    private ImageView include_operation_shareimage;
    private LinearLayout header_operation_share_ll;
    private SaveMoneyOperationAdapter adapter;
    private View operationHeader;

    @Override
    protected int setLayoutResouceId() {
        // From API 23 the layout is drawn behind a transparent status bar. The title bar is then
        // given padding in initView through setBarPadding.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_operation;
    }

    @Override
    protected void initView() {
        // Must be matched by the unregister call in onDestroy, or the manager keeps calling into a
        // finished activity.
        BaseChangeListenerManager.getInstance().registerListener(this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(this);
        setBarPadding(apsm_operation_title, context);
        mRecyclerView = apsmOperationRv.getRecyclerView();
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        // The header is inflated with no parent, and its views are looked up here. It is attached
        // to the adapter only in initData, after the adapter exists.
        operationHeader = LayoutInflater.from(this).inflate(R.layout.header_apsm_operation, null);
        header_operation_share_ll = operationHeader.findViewById(R.id.header_operation_share_ll);
        new_apsm_operate_center = operationHeader.findViewById(R.id.new_apsm_operate_center);
        header_operation_image_iv = operationHeader.findViewById(R.id.header_operation_image_iv);
        include_operation_shareimage = operationHeader.findViewById(R.id.include_operation_shareimage);
        include_operation_sharetext = operationHeader.findViewById(R.id.include_operation_sharetext);
    }

    @Override
    protected void initData() {
        // A null extra is sent as-is in the act_id parameter.
        actId = getIntent().getStringExtra("actId");
        adapter = new SaveMoneyOperationAdapter(this);
        apsmOperationRv.setAdapter(adapter);
        adapter.addHeaderView(operationHeader);
        // Loads page 1. The refresh spinner started in initListener stays visible until this
        // request succeeds or fails.
        getOperationGoods();
    }

    private void getOperationGoods(){
        // The reply comes back to handleResult or handleFailure tagged APSM_GET_ACTIVITY_GOODS.
        PublicFastStoreSuperParams superBean = new PublicFastStoreSuperParams("https://api.savemoney.example/Sougroup/Goods/get_activity_goods_list", this, RequestCode.APSM_GET_ACTIVITY_GOODS, this);
        superBean.setOneParams("act_id", actId);
        superBean.setTwoParams("page", mPage + "");
        superBean.post();
    }

    public void GetListShareHttp(String ds) {
        // The progress dialog opened here is closed at the start of handleResult or handleFailure.
        mDialog.show();
        PublicFastStoreSuperParams superBean = new PublicFastStoreSuperParams("https://api.savemoney.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, this);
        // Receives either the comma-joined list from setListShareParams or a single type:id pair
        // from the goods-details branch.
        superBean.setOneParams("goods_id", ds);
        superBean.post();
    }

    @Override
    protected void initListener() {
        // Relies on the header views found in initView. The adapter used further down is only
        // created in initData, so initData must run before this method.
        header_operation_share_ll.setOnClickListener(this);
        apsmOperationRv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a bottom gap of 20 pixels below every item.
                outRect.set(0, 0, 0, 20);
            }
        });
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Makes the spinner visible for the first load. setPullLoadMoreCompleted in the result and
        // failure handlers turns it off.
        apsmOperationRv.setRefreshing(true);
        apsmOperationRv.setFooterViewText("加载中");
        apsmOperationRv.setLinearLayout();
        apsmOperationRv.setOnPullLoadMoreListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.apsm_home_goods_list_select_main_click) {//跳转到商品购买
                    // Every action in this handler needs a user token. Without one, change code
                    // SEVEN is broadcast to the registered listeners and nothing else happens.
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // Stored so that the GET_GOODSJUMPDETAIL response can pass the same index
                        // to getQuanBuy.
                        SaveMoneyOperationActivity.this.position = position;
                        // A quota_status of "1" goes on to the jump-detail request. Any other
                        // value opens the insufficient-funds screen with the item's coupon
                        // discount as the smLimit extra.
                        if (TextUtils.equals(goodsList.get(position).getQuota_status(), "1")) {
                            GetListGoodsJumpHttp(goodsList.get(position).getGoods_id(), goodsList.get(position).getGoods_type());
                        } else {
                            Intent smIntent = new Intent(BaseParentNewSuperActivity.context, SmNotSufficientFundsActivity.class);
                            smIntent.putExtra("smLimit", goodsList.get(position).getCoupon_discount());
                            startActivity(smIntent);
                        }
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                } else if (view.getId() == R.id.apsm_home_goods_list_select_img) { //单选
                    // Toggles the tapped row. Deselecting always succeeds, and selecting succeeds
                    // only while fewer than 20 rows are selected, so the 20th pick is allowed and
                    // the 21st shows the toast.
                    if (SaveMoneyOperationActivity.this.adapter.getData().get(position).isSelect()) {
                        SaveMoneyOperationActivity.this.adapter.getData().get(position).setSelect(false);
                        SaveMoneyOperationActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        if (SaveMoneyOperationActivity.this.adapter != null && getAdapterSelect() < 20) {
                            SaveMoneyOperationActivity.this.adapter.getData().get(position).setSelect(true);
                            SaveMoneyOperationActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(BaseParentNewSuperActivity.context, "选满20个了，快去分享吧～", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // getAdapterSelect is counted again after the toggle, which also recolours the
                    // share button. With 3 rows selected, for example, the label reads 已选：3/20.
                    activityApsmOperationSharetext.setText("已选：" + getAdapterSelect() + "/20");
                }else if (view.getId() == R.id.apsm_home_goods_tobuy_btn){ //分享商品
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // The item's work type is sent as the goods_type of the details request.
                        // Its response starts the single-item share chain.
                        getGoodsDetailsHttp(goodsList.get(position).getWork_detail().getWork_type(), goodsList.get(position).getGoods_id());
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Header button that switches batch share mode on and off. The mode is stored only in the
        // header label text.
        if (v.getId() == R.id.header_operation_share_ll) { //批量分享
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                // Any earlier snapshot is dropped on every toggle. setListShareParams fills it
                // again when the share button is pressed.
                if (mSelectShareList != null && mSelectShareList.size() > 0) {
                    mSelectShareList.clear();
                }
                // A label containing 完成 means batch mode is on, so this click leaves the mode.
                // Otherwise the mode is entered and the label is set to that text.
                if (include_operation_sharetext.getText().toString().contains("完成")) {
                    disposeClickBatch();
                }else{
                    include_operation_sharetext.setText("           完成 ");
                    include_operation_shareimage.setVisibility(View.GONE);
                    activityApsmOperationSharerl.setVisibility(View.VISIBLE);
                    // The counter and button start at zero selected. Row flags already set are not
                    // cleared here.
                    activityApsmOperationSharetext.setText("已选：" + 0 + "/20");
                    activityApsmOperationSharebutton.setBackgroundColor(Color.parseColor("#C6C6C6"));
                    include_operation_sharetext.setTextColor(getResources().getColor(R.color.apsm_F53357));
                    // Turns the adapter's selection mode on. disposeClickBatch turns it off again.
                    adapter.setSelect(true);
                }
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }
        }
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        // The progress dialog is closed on failure. A failed goods page also ends the spinner
        // and steps the page number back, so the next load-more asks for the same page again.
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
        if (RequestCode.APSM_GET_ACTIVITY_GOODS.equals(requestCode)) {
            if (mPage > 1) {
                mPage--;
            }
            apsmOperationRv.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Each response closes the progress dialog first, whichever request it belongs to.
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
        if (requestCode.equals(RequestCode.APSM_GET_ACTIVITY_GOODS)) {
            // Page 1 replaces the list, so a refresh or a change-code reload starts fresh. Later
            // pages append.
            if (mPage == 1) {
                goodsList.clear();
            }
            SaveMoneyOprationBean homeGoodsListBean = new Gson().fromJson(result, SaveMoneyOprationBean.class);
            // The title and banner are set again from each page's response.
            if (homeGoodsListBean != null && homeGoodsListBean.getData() != null) {
                save_money_title_txt.setText(homeGoodsListBean.getData().getAct_name());
                Glide.with(this).load(homeGoodsListBean.getData().getBanner_img()).into(header_operation_image_iv);
            }
            // A response with no data or no goods list appends nothing. The adapter is still
            // refreshed and the spinner stopped, so the list never stays in loading.
            if (homeGoodsListBean != null && goodsList != null) {
                if (homeGoodsListBean.getData() != null && homeGoodsListBean.getData().getGoods_list() != null) {
                    goodsList.addAll(homeGoodsListBean.getData().getGoods_list());
                }
            }
            adapter.setNewData(goodsList);
            apsmOperationRv.setPullLoadMoreCompleted();
        }else if (requestCode.equals(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO)){//returnShareInfo
            ApsmShareInfoMobel shareInfoMobel = new Gson().fromJson(result, ApsmShareInfoMobel.class);
            // Batch sharing (0) puts the popup in mode "1" with the selected snapshot. Single
            // sharing (1) puts it in mode "2" with the stored goods details. The setters run
            // before initPopupWindow so the popup builds from the new data.
            if (shareType==0){
                mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("1");
                mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(shareInfoMobel);
                mShareGoodsDetailsPopupWindow.setmSelectShareList(mSelectShareList);
            }else if (shareType==1){
                mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
                mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(shareInfoMobel);
                mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            }
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }else if (RequestCode.APSM_GOODS_DETAILS.equals(requestCode)){//goodsdetail 商品详情
            ApsmGoodsDetailsMobel apsmGoodsDetailsMobel = new Gson().fromJson(result, ApsmGoodsDetailsMobel.class);
            // Only the first entry of the data list is used.
            mApsmGoodsDetailsMobelData = apsmGoodsDetailsMobel.getData().get(0);
            Spanned fromHtml;
            // has_coupon "1" adds the discounted price and coupon lines to the text. Otherwise
            // only the current price is shown. Html.fromHtml followed by toString removes the
            // markup and keeps the line breaks as plain text for copying.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                fromHtml = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>" + "嗖嗖快店抵现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>" + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "元</font>") + "<br>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            } else {
                fromHtml = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>" + "现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>" + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            }
            mApsmGoodsDetailsMobelData.setCopytext(fromHtml.toString());
            // shareType must be set before the share-info request, because its response reads it
            // to choose the popup mode.
            shareType = 1;
            // Sends the single pair in the same type:id form used by the batch list, without a
            // trailing comma.
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() + ":" + mApsmGoodsDetailsMobelData.getGoods_id());

        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)) {//跳转商品购买信息
            // Uses the position stored when the buy control was tapped, not a value from the
            // response.
            getQuanBuy(new Gson().fromJson(result, ApsmGoodsListJumpMoble.class), position);
        }
    }

    @OnClick({R.id.save_money_back_rl, R.id.activity_apsm_operation_sharebutton})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save_money_back_rl) { //返回
            finish();
        } else if (view.getId() == R.id.activity_apsm_operation_sharebutton) { //已选商品
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                // With nothing selected the button does nothing. Without a token, the login
                // authorization dialog is shown instead of the change-code broadcast used
                // elsewhere.
                if (getAdapterSelect() > 0) {
                    shareType = 0;
                    // setListShareParams also fills mSelectShareList as a side effect. The
                    // share-info response then hands that list to the popup.
                    GetListShareHttp(setListShareParams());
                }
            }else{
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);
            }
        }
    }

    @Override
    public void onRVRefresh() {
        // Resetting to page 1 makes handleResult clear goodsList before adding the new results.
        mPage = 1;
        getOperationGoods();
    }

    @Override
    public void onRVLoadMore() {
        // The page is incremented before the request, so page 1 is followed by a request for page
        // 2.
        mPage++;
        getOperationGoods();
    }

    /**
     * 退出批量分享状态
     */
    private void disposeClickBatch(){
        // Resetting the label from 完成 makes the next header click enter batch mode again. The
        // adapter's selection mode is turned off and the bottom share bar is hidden.
        include_operation_sharetext.setText("批量分享");
        adapter.setSelect(false);
        include_operation_shareimage.setVisibility(View.VISIBLE);
        activityApsmOperationSharerl.setVisibility(View.GONE);
        activityApsmOperationSharetext.setText("已选：" + 0 + "/20");
        include_operation_sharetext.setTextColor(getResources().getColor(R.color.apsm_666666));
    }

    /**
     * 计算选中几张
     */
    private int getAdapterSelect() {
        // Counts the rows whose isSelect flag is set. It also recolours the share button, active
        // for one or more and grey for none, so each caller refreshes the button as well. For
        // example, 3 flagged rows out of 10 return 3 and give the active colour.
        int i = 0;
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            for (int a = 0; a < adapter.getData().size(); a++) {
                if (adapter.getData().get(a).isSelect()) {
                    i++;
                }
            }
        } else {
            i = 0;
        }
        if (i > 0) {
            activityApsmOperationSharebutton.setBackgroundColor(Color.parseColor("#FF4466"));
        } else {
            activityApsmOperationSharebutton.setBackgroundColor(Color.parseColor("#C6C6C6"));
        }
        return i;
    }

    /**
     * Rebuilds mSelectShareList from the selected rows, gives each one plain copy text built the
     * same way as the single-item text but with the short link, and joins their work type and
     * goods id. For example, two selected rows of work type 3 with ids 11 and 12 give 3:11,3:12,
     * with a trailing comma.
     */
    private String setListShareParams() {
        String s = "";
        if (mSelectShareList != null && mSelectShareList.size() > 0) {
            mSelectShareList.clear();
        }
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            for (int a = 0; a < adapter.getData().size(); a++) {
                if (adapter.getData().get(a).isSelect()) {
                    Spanned fromHtml;
                    if (TextUtils.equals(adapter.getData().get(a).getHas_coupon(), "1")) {
                        fromHtml = Html.fromHtml(adapter.getData().get(a).getGoods_name() + "<br>" + adapter.getData().get(a).getWork_detail().getWork_name() + "：<strong>¥" + adapter.getData().get(a).getGoods_price() + "<br> </strong>" + "嗖嗖快店抵现价：<strong>¥" + adapter.getData().get(a).getCoupon_after_price() + "<br> </strong>" + "购物卡抵现：¥" + adapter.getData().get(a).getCoupon_discount() + "<br>下单链接：" + adapter.getData().get(a).getMobile_short_url() + "<br>");
                    } else {
                        fromHtml = Html.fromHtml(adapter.getData().get(a).getGoods_name() + "<br>" + adapter.getData().get(a).getWork_detail().getWork_name() + "：<strong>¥" + adapter.getData().get(a).getGoods_price() + "<br> </strong>" + "现价：<strong>¥" + adapter.getData().get(a).getCoupon_after_price() + "<br> </strong>" + "下单链接：" + adapter.getData().get(a).getMobile_short_url() + "<br>");
                    }
                    adapter.getData().get(a).setCopytext(fromHtml.toString());
                    mSelectShareList.add(adapter.getData().get(a));
                    s += adapter.getData().get(a).getWork_detail().getWork_type() + ":" + adapter.getData().get(a).getGoods_id() + ",";
                }
            }
        }
        return s;
    }

    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void cancleDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean bean) {
        int type = bean.getType();
        // Event type 10 shows the progress dialog and 11 cancels it. Every other type is ignored.
        if (type==10){
            showDialog();
        }else if (type==11){
            cancleDialog();
        }
    }

    public void getGoodsDetailsHttp(String goodsType,String goodsId) {
        // First step of single-item sharing. The APSM_GOODS_DETAILS branch of handleResult builds
        // the copy text and then asks for share info.
        mDialog.show();
        PublicFastStoreSuperParams superBean = new PublicFastStoreSuperParams("https://api.savemoney.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, this);
        superBean.setOneParams("goods_type", goodsType);
        superBean.setTwoParams("goods_id", goodsId);
        // inv_user_id is always sent as the fixed value "0".
        superBean.setThreeParams("inv_user_id", "0");
        superBean.post();
    }

    /**
     * 跳转到商品购买详情页
     */
    public void GetListGoodsJumpHttp(String goodsId,String goodsType) {
        // The GET_GOODSJUMPDETAIL branch of handleResult passes the response and the stored
        // position to getQuanBuy.
        mDialog.show();
        PublicFastStoreSuperParams superBean = new PublicFastStoreSuperParams("https://api.savemoney.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, this);
        superBean.setOneParams("goods_id", goodsId);
        superBean.setTwoParams("goods_type", goodsType);
        superBean.post();
    }

    /**
     * 跳转到各平台的购买页面
     *
     * @param goodsJumpDetailModel
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble goodsJumpDetailModel, int position) {
        // Chooses the target by the item's goods type. Types 1 and 2 open the buy dialog activity
        // with no platform tag. Types 3 and 4 call the buy SDK login with the matching platform
        // tag when tb_login_status is "1", and otherwise open the buy dialog activity with that
        // tag. Any other type does nothing.
        if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "1") ||
                TextUtils.equals(adapter.getData().get(position).getGoods_type(), "2")) {//loadurl 找商品
            jumpLodingActivity(goodsJumpDetailModel, "", position);
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "3")) {//taobao
            if (TextUtils.equals(goodsJumpDetailModel.getData().getTb_login_status(), "1")) {//1为已经授权(跳转链接可以直接加载)
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(goodsJumpDetailModel.getData().getTb_login_url(), "taobao", adapter.getData().get(position).getGoods_id(),adapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(goodsJumpDetailModel, "taobao", position);
            }
        } else if (TextUtils.equals(adapter.getData().get(position).getGoods_type(), "4")) {//tmall

            if (TextUtils.equals(goodsJumpDetailModel.getData().getTb_login_status(), "1")) {//1为已经授权(跳转链接可以直接加载)
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(goodsJumpDetailModel.getData().getTb_login_url(), "tmall", adapter.getData().get(position).getGoods_id(),adapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(goodsJumpDetailModel, "tmall", position);
            }
        }
    }

    /**
     * The URL comes from the jump-detail response. The goods type, work name, work image and
     * coupon discount come from the adapter row at the given position.
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble goodsJumpDetailModel, String isTypeTmallTaobao, int position) {
        Intent intent = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", goodsJumpDetailModel.getData().getMobile_short_url());
        intent.putExtra("goods_type", adapter.getData().get(position).getGoods_type());
        intent.putExtra("type_name", adapter.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", adapter.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price", adapter.getData().get(position).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so listener callbacks can arrive until this line runs.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int i, List<Map<String, String>> list) {

    }

    @Override
    public void notifyDataSetChanged(int i) {
        // HOMEREFRESH_FOUR reloads page 1 with the progress dialog showing, and the result
        // replaces the current list. QUXIAOFEI closes this screen. Any other code is ignored.
        if (BaseChangeCode.HOMEREFRESH_FOUR == i) {
            if (mDialog != null) {
                mDialog.show();
            }
            mPage = 1;
            getOperationGoods();
        }else if (BaseChangeCode.QUXIAOFEI == i){
            finish();
        }
    }
}

/*
 * Shows one order's details inside a slidable up-and-down layout and runs the order actions.
 * setTitleData fills the header, the button labels and the status flags from a
 * FastStoreOrderDetailsModel. setOrderId starts a POST whose response reaches handleResult, is
 * parsed into detailModel and is rendered by setOrderData. One onClick handles taps from the page,
 * the cancel dialog, the mini-program dialog and the reward popup. Cancel, urge, sign and
 * store-info requests report back through the same handleResult, told apart by RequestCode, and
 * navigation and refreshes go to the FastStoreOrderSkipAndRefreshView callback, which has to be
 * set before those actions run.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.NewOrderDetailGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreOrderDetailsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewOrderDetailModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreOrderViewListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.CancelReasonActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreOrderSkipAndRefreshView;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.DividerItemDecoration;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.DisplayUtil;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.http.params.FastStoreGetStoreInfoHttp;
import com.prirolix.sousoustore.http.params.NewOrderDetailsHttp;
import com.prirolix.sousoustore.http.params.OrderDeatialsHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.CustomDialog;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversationType;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 订单详情的上下滑主View
 */

public class FastStoreOrderUpAndDownView extends CustomUpAndDownLayout implements IResult, View.OnClickListener {
    /**
     * Custom scroll view from the inflated layout; initListener gives it a back-reference to this
     * view through its parentView field.
     */
    FastStoreOrderInnerScrollView innerScrollView;
    private ImageView store_header_iv;
    private TextView order_detail_address_tv;
    private RecyclerView order_detail_goods_lv;
    private NewOrderDetailGoodsAdapter adapter;

    private TextView order_detail_user_tv;
    private TextView order_detail_tips_tv;
    private TextView out_time_detail_tv;
    private TextView out_time_detail_num_tv;

    private TextView call_sender_tv;
    private TextView sender_name_tv;

    private TextView order_detail_num_tv;
    private TextView order_detail_pay_time_tv;
    private TextView order_detail_pay_type_tv;
    private TextView order_detail_coupon_tv;
    private TextView order_total_fee_tv;
    private TextView order_detail_manjian_tv;
    private TextView order_details_bz_tv;
    private TextView order_detail_packing_tv;//打包费
    private TextView order_detail_delivery_tv;//配送费


    private Button cancel_order_btn;
    private Button pay_order_btn;
    private Button complaint_order_btn;
    private Button urge_order_btn;
    private Button confirm_order_btn;
    private Button evaluate_order_btn;

    private RelativeLayout order_statu_rl;
    private TextView order_statu_tv;
    private TextView order_statu_cancle_tv;
    private RelativeLayout order_detail_footer_ll_three;
    private RelativeLayout packing_fee_rl;//打包费
    private RelativeLayout delivery_fee_rl;//配送费

    private TextView order_call_shop_tv;
    private RelativeLayout close_tip_rl;
    private RelativeLayout order_detail_tips_rl;
    private RelativeLayout manjian_rl;
    private RelativeLayout coupon_rl;
    private LinearLayout order_details_bz_rl;
    private RelativeLayout sender_ll;
    private LinearLayout call_store_man_btn;
    private LinearLayout out_time_detail_ll;
    private LinearLayout order_detail_footer_diamond_dialog_ll;
    private ImageView order_detail_footer_group_iv;
    private View click_gone_dialog_view;
    private TextView order_detail_footer_diamond_num_tv;
    private LinearLayout contactTheCustmerServiceLl;//联系客服
    private LinearLayout contactTheMerchantLl;//联系商家
    public View order_detail_tips_background;

    /**
     * Status strings copied from the title model in setTitleData; onClick and setBtnStatu read
     * them, so setTitleData has to run before the complaint, urge or evaluate paths use them.
     */
    private String compla_status;
    private String compla_url;
    private String reminder_status;
    private String comment_status;
    /**
     * The next four fields describe the mini program that the sureBtn branch of onClick launches.
     */
    private String liteName;//小程序名称
    private String userName;//小程序原始id
    private String path;//动态的地址
    private String program_type;

    private Context mContext;
    private FastStoreOrderSkipAndRefreshView mFastStoreOrderSkipAndRefreshView;
    private String orderId;
    private Dialog mDialog, cancelDialog;
    /**
     * Stays null until the first GET_ORDER_DETAIL response is parsed; several click branches check
     * it before reading phone numbers or goods.
     */
    private NewOrderDetailModel detailModel = null;
    private InfoEntity infoEntity;
    private ShowGuideEntity guideEntity;
    private CToast cToast;
    /**
     * Starts as the status from the detail response, then is overwritten with display text after a
     * cancel or sign succeeds; the value is sent as "orderStatus" when the chat screen is opened.
     */
    private String orderStatus = "";

    public String getOrderStatus() {
        return orderStatus;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    /**
     * Receives the skip and refresh callbacks; pay, complaint and evaluate taps and the cancel,
     * urge and sign results all call into it.
     */
    public void setmFastStoreOrderSkipAndRefreshView(FastStoreOrderSkipAndRefreshView mFastStoreOrderSkipAndRefreshView) {
        this.mFastStoreOrderSkipAndRefreshView = mFastStoreOrderSkipAndRefreshView;
    }

    /**
     * Setting the id starts the detail request at once, so initView must already have created
     * mDialog, which both constructors ensure.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
        getOrderDetail();
    }



    /**
     * Text views inside the reward popup layout; they exist once initView has inflated rootView.
     */
    private TextView rewardTitleTv,rewardContentTv;
    private View rootView;

    /**
     * Both constructors finish by building the child views, so every finder and listener below is
     * ready before any setter runs.
     */
    public FastStoreOrderUpAndDownView(Context context) {
        super(context);
        initView(context);
    }

    public FastStoreOrderUpAndDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private String reward_title;
    private String reward_content;

    public String getReward_title() {
        return reward_title;
    }
    /**
     * Writes straight into the popup's title view; together with reward_content it decides whether
     * handleResult shows the popup when the detail arrives.
     */
    public void setReward_title(String reward_title) {
        this.reward_title = reward_title;
        rewardTitleTv.setText(reward_title);
    }
    public String getReward_content() {
        return reward_content;
    }
    /**
     * Counterpart of setReward_title; the popup appears only when both strings are non-empty at
     * the time the detail response comes in.
     */
    public void setReward_content(String reward_content) {
        this.reward_content = reward_content;
        rewardContentTv.setText(reward_content);
    }
    /**
     * Shows the loading dialog and posts the order id; handleResult or handleFailure dismisses the
     * dialog.
     */
    private void getOrderDetail() {
        mDialog.show();
        NewOrderDetailsHttp mNewOrderDetailsHttp = new NewOrderDetailsHttp("https://api.store.example/Soustore/UserOrderInfo/get_order_detail", FastStoreOrderUpAndDownView.this, RequestCode.GET_ORDER_DETAIL, mContext);
        mNewOrderDetailsHttp.setOrder_id(orderId);
        mNewOrderDetailsHttp.post();
    }
    /**
     * Reached only from the confirm button of the cancel dialog; a successful response is handled
     * under USERGOODS_SCRAP_STORE_ORDER.
     */
    private void cancleOrder() {
        mDialog.show();
        OrderDeatialsHttp mOrderDeatialsHttp = new OrderDeatialsHttp("https://api.store.example/Soustore/Userorder/scrap_store_order", FastStoreOrderUpAndDownView.this, RequestCode.USERGOODS_SCRAP_STORE_ORDER, mContext);
        mOrderDeatialsHttp.setOrder_id(orderId);
        mOrderDeatialsHttp.post();
    }
    /**
     * Sends no loading dialog, so the result toast from handleResult is the only feedback.
     */
    private void urgeOrder() {
        NewOrderDetailsHttp mNewOrderDetailsHttp = new NewOrderDetailsHttp("https://api.store.example/Soustore/UserOrderInfo/reminder", FastStoreOrderUpAndDownView.this, RequestCode.URGE_ORDER, mContext);
        mNewOrderDetailsHttp.setOrder_id(orderId);
        mNewOrderDetailsHttp.post();
    }
    /**
     * Sends the order id with the latitude and longitude held in ShowGuideEntity for the sign
     * request.
     */
    private void requestSignOrder() {
        AgainOrderHttp http = new AgainOrderHttp("https://api.store.example/Soustore/Userorder/sign_store_order", FastStoreOrderUpAndDownView.this, RequestCode.ORDER_SIGN, mContext);
        http.setOrder_id(orderId);
        http.setUser_sign_latitude(guideEntity.GetRelLatitude());
        http.setUser_sign_longitude(guideEntity.GetRelLongitude());
        http.post();
    }

    /**
     * Stores the tapped goods' store id with type "2"; the response is turned into the goods
     * detail screen by GoGoodsDetailsViewClick, which reads the position saved in mGoodsPosition.
     */
    private void getLeftHttpPost(String store_id,String sort_id) {
        mDialog.show();
        FastStoreGetStoreInfoHttp getStoreInfoHttp = new FastStoreGetStoreInfoHttp("https://api.store.example/Soustore/UserStore/get_store_info_new", FastStoreOrderUpAndDownView.this, RequestCode.SOU_GET_STORE_INFO_NEW, mContext);
        getStoreInfoHttp.setStore_id(store_id);
        getStoreInfoHttp.setType("2");
        getStoreInfoHttp.post();
    }
    /**
     * Registers the app with the WeChat API, loads user and location entities, builds the loading
     * dialog and adapter, then inflates the page layout and the reward popup layout and wires the
     * listeners.
     */
    public void initView(Context mContext) {
        this.mContext = mContext;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, Constant.APP_ID, true);
        // 将该app注册到微信
        api.registerApp(Constant.APP_ID);
        cToast = new CToast(mContext);
        infoEntity = InfoEntity.getInfoEntity(mContext);
        guideEntity = ShowGuideEntity.getGuideEntity(mContext);
        mDialog = DialogUtil.createDialog(mContext, "");
        mDialog.setCancelable(true);
        adapter = new NewOrderDetailGoodsAdapter(mContext);

        // The layout is inflated without a parent and then added to this view; the later
        // findViewById calls on this rely on that addView having happened first.
        View view = LayoutInflater.from(mContext).inflate(R.layout.faststore_orderdateils_up_down_layout, null, false);
        addView(view);
        innerScrollView = (FastStoreOrderInnerScrollView) view.findViewById(R.id.scrollView);
        order_detail_goods_lv = (RecyclerView) view.findViewById(R.id.order_detail_goods_lv);
        // Sets up the goods list as vertical with a drawable divider between rows.
        order_detail_goods_lv.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_order_detail_lv));
        order_detail_goods_lv.addItemDecoration(itemDecoration);


        order_detail_address_tv = (TextView) findViewById(R.id.order_detail_address_tv);
        click_gone_dialog_view = findViewById(R.id.click_gone_dialog_view);
        order_detail_footer_diamond_num_tv = (TextView) findViewById(R.id.order_detail_footer_diamond_num_tv);
        order_detail_footer_group_iv = (ImageView) findViewById(R.id.order_detail_footer_group_iv);
        order_detail_user_tv = (TextView) findViewById(R.id.order_detail_user_tv);
        call_sender_tv = (TextView) findViewById(R.id.call_sender_tv);
        sender_name_tv = (TextView) findViewById(R.id.sender_name_tv);
        order_detail_tips_tv = (TextView) findViewById(R.id.order_detail_tips_tv);
        out_time_detail_tv = (TextView) findViewById(R.id.out_time_detail_tv);
        out_time_detail_num_tv = (TextView) findViewById(R.id.out_time_detail_num_tv);
        order_detail_manjian_tv = (TextView) findViewById(R.id.order_detail_manjian_tv);
        order_call_shop_tv = (TextView) findViewById(R.id.order_call_shop_tv);
        order_total_fee_tv = (TextView) findViewById(R.id.order_total_fee_tv);
        order_detail_num_tv = (TextView) findViewById(R.id.order_detail_num_tv);
        order_details_bz_tv = (TextView) findViewById(R.id.order_details_bz_tv);
        order_statu_cancle_tv = (TextView) findViewById(R.id.order_statu_cancle_tv);
        order_detail_pay_time_tv = (TextView) findViewById(R.id.order_detail_pay_time_tv);
        order_detail_pay_type_tv = (TextView) findViewById(R.id.order_detail_pay_type_tv);
        order_detail_coupon_tv = (TextView) findViewById(R.id.order_detail_coupon_tv);
        order_statu_tv = (TextView) findViewById(R.id.order_statu_tv);

        store_header_iv = (ImageView) findViewById(R.id.store_header_iv);
        cancel_order_btn = (Button) findViewById(R.id.cancel_order_btn);
        pay_order_btn = (Button) findViewById(R.id.pay_order_btn);
        complaint_order_btn = (Button) findViewById(R.id.complaint_order_btn);
        urge_order_btn = (Button) findViewById(R.id.urge_order_btn);
        confirm_order_btn = (Button) findViewById(R.id.confirm_order_btn);
        evaluate_order_btn = (Button) findViewById(R.id.evaluate_order_btn);
        order_statu_rl = (RelativeLayout) findViewById(R.id.order_statu_rl);
        order_detail_footer_ll_three = (RelativeLayout) findViewById(R.id.order_detail_footer_ll_three);
        close_tip_rl = (RelativeLayout) findViewById(R.id.close_tip_rl);
        order_detail_tips_rl = (RelativeLayout) findViewById(R.id.order_detail_tips_rl);
        manjian_rl = (RelativeLayout) findViewById(R.id.manjian_rl);
        coupon_rl = (RelativeLayout) findViewById(R.id.coupon_rl);
        order_details_bz_rl = (LinearLayout) findViewById(R.id.order_details_bz_rl);
        sender_ll = (RelativeLayout) findViewById(R.id.sender_ll);
        call_store_man_btn = (LinearLayout) findViewById(R.id.call_store_man_btn);
        out_time_detail_ll = (LinearLayout) findViewById(R.id.out_time_detail_ll);
        order_detail_footer_diamond_dialog_ll = (LinearLayout) findViewById(R.id.order_detail_footer_diamond_dialog_ll);
        order_detail_packing_tv = (TextView) findViewById(R.id.order_detail_packing_tv);
        order_detail_delivery_tv = (TextView) findViewById(R.id.order_detail_delivery_tv);
        packing_fee_rl = (RelativeLayout) findViewById(R.id.packing_fee_rl);
        delivery_fee_rl = (RelativeLayout) findViewById(R.id.delivery_fee_rl);
        contactTheCustmerServiceLl = (LinearLayout) findViewById(R.id.contactTheCustmerServiceLl);
        contactTheMerchantLl = (LinearLayout) findViewById(R.id.contactTheMerchantLl);
        order_detail_tips_background = findViewById(R.id.order_detail_tips_background);

        // The popup content is inflated once here and reused every time showOrderSuccess runs, so
        // the reward setters can fill it beforehand.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.order_success_popup_view, null);
        rewardTitleTv = (TextView) rootView.findViewById(R.id.rewardTitleTv);
        rewardContentTv = (TextView) rootView.findViewById(R.id.rewardContentTv);
        ImageButton closeBtn = (ImageButton) rootView.findViewById(R.id.closeBtn);

        closeBtn.setOnClickListener(this);
        initListener();
    }
    private CustomPopupWin customPopupWin;
    /**
     * Builds a new full-screen popup around the shared rootView with the background dimmed to 0.5;
     * the closeBtn branch of onClick dismisses the latest one.
     */
    private void showOrderSuccess(){
        customPopupWin =new CustomPopupWin.Builder(mContext)
                .setView(rootView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopuAnimation)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .create();
        customPopupWin.showAtLocation(rootView, Gravity.NO_GRAVITY,0,0);
    }
    /**
     * This view is the single click listener for the page buttons, and later also for the dialog
     * buttons created in ShowCancelDialog and showIntentProgramDialog.
     */
    private void initListener() {
        if (innerScrollView != null) {
            innerScrollView.parentView = FastStoreOrderUpAndDownView.this;
        }

        call_sender_tv.setOnClickListener(this);
        order_call_shop_tv.setOnClickListener(this);
        cancel_order_btn.setOnClickListener(this);
        complaint_order_btn.setOnClickListener(this);
        urge_order_btn.setOnClickListener(this);
        order_detail_footer_group_iv.setOnClickListener(this);
        confirm_order_btn.setOnClickListener(this);
        evaluate_order_btn.setOnClickListener(this);
        call_store_man_btn.setOnClickListener(this);
        close_tip_rl.setOnClickListener(this);
        pay_order_btn.setOnClickListener(this);
        click_gone_dialog_view.setOnClickListener(this);
        contactTheCustmerServiceLl.setOnClickListener(this);
        contactTheMerchantLl.setOnClickListener(this);

        // Tapping a goods row opens its detail only when goods_jump_desc is empty; otherwise that
        // text is shown as a toast and nothing else happens.
        adapter.setOnClickGoodsListener(new NewOrderDetailGoodsAdapter.onClickGoodsListener() {
            @Override
            public void onClick(int pos, NewOrderDetailModel.DataBean.GoodsInfoBean.GoodsListBean data) {
                if(TextUtils.isEmpty(data.getGoods_jump_desc())){
                    // The position is saved before the request because the store-info response
                    // carries no goods data, and GoGoodsDetailsViewClick uses this index to pick
                    // the goods.
                    mGoodsPosition = pos;
                    getLeftHttpPost(data.getStore_id(),data.getSort_id());
                }else{
                    Toast.makeText(mContext,data.getGoods_jump_desc(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Created and registered in initView; used by the sureBtn branch to launch the mini program.
     */
    private IWXAPI api;
    private CustomDialog customDialog;
    private int dialogWidth;
    private View contentView;

    /**
     * Builds a fresh dialog for each call at 80% of screen width, e.g. 1080 px gives 864 px, with
     * the title built from liteName between two bracket strings.
     */
    private void showIntentProgramDialog() {
        dialogWidth = (int) (DensityUtil.getScreenWidth(mContext) * 0.8);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.small_program_layout_view, null);
        TextView programTitle = (TextView) contentView.findViewById(R.id.programTitle);
        programTitle.setText("即将带你进入" + getResources().getString(R.string.double_left) + liteName + getResources().getString(R.string.double_right));
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.cancelBtn);
        TextView sureBtn = (TextView) contentView.findViewById(R.id.sureBtn);
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

        customDialog = new CustomDialog(mContext, true, contentView, 0.6f, Gravity.CENTER, dialogWidth);
        customDialog.show();
    }

    /**
     * Dispatches by view id across the page and the dialogs that share this listener; an id with
     * no case is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_btn:
                ShowCancelDialog();
                break;
            case R.id.urge_order_btn:
                // Reads reminder_status set by setTitleData; only "1" sends the request, any other
                // value shows a toast saying urging is possible 8 minutes after ordering.
                if (reminder_status.equals("1") == true) {
                    urgeOrder();
                } else {
                    cToast.toastShow(mContext, "下单8分钟后才可以催单哦~");
                }
                break;
            case R.id.close_tip_rl:
                // Uses INVISIBLE rather than GONE, so the tips area keeps its space in the layout.
                order_detail_tips_rl.setVisibility(INVISIBLE);
                break;
            case R.id.call_sender_tv:
                String mobile_sender = detailModel.getData().getDistribution_info().getDriver_mobile();
                callPhone(mobile_sender);
                break;
            case R.id.order_call_shop_tv:
            // Both the shop phone text and the store-contact button dial the store mobile from the
            // detail response.
            case R.id.call_store_man_btn:
                if (detailModel == null) break;
                String mobile = detailModel.getData().getGoods_info().getStore_mobile();
                callPhone(mobile);
                break;
            case R.id.confirm_order_btn:
                requestSignOrder();
                break;
            case R.id.pay_order_btn:
                // Skip code 0 carries the order's total fee; code 1 below is the complaint and
                // code 2 the evaluation with the first goods' store id.
                mFastStoreOrderSkipAndRefreshView.FastStoreOrderDetailsSkip(0, detailModel.getData().getGoods_info().getTotal_fee(), "");
                break;
            // Both cancel-dialog buttons close the dialog first; only the confirm button then
            // sends the cancel request.
            case R.id.costdeta_popup_text_yes:
                if (cancelDialog != null)
                    cancelDialog.cancel();
                cancleOrder();
                break;
            case R.id.costdeta_popup_text_no:
                if (cancelDialog != null)
                    cancelDialog.cancel();
                break;
            case R.id.complaint_order_btn:
                // A complaint opens only while compla_status is "0"; any other value shows a toast
                // saying a complaint was already made.
                if (compla_status.equals("0") == true) {
                    mFastStoreOrderSkipAndRefreshView.FastStoreOrderDetailsSkip(1, "", "");
                } else {
                    cToast.toastShow(mContext, "您已经投诉过了");
                }
                break;
            case R.id.evaluate_order_btn:
                mFastStoreOrderSkipAndRefreshView.FastStoreOrderDetailsSkip(2, "", detailModel.getData().getGoods_info().getGoods_list().get(0).getStore_id());
                break;
            case R.id.order_detail_footer_group_iv:
                // The diamond panel and the full-area dismiss view are shown together, and tapping
                // that view hides both again.
                order_detail_footer_diamond_dialog_ll.setVisibility(VISIBLE);
                click_gone_dialog_view.setVisibility(VISIBLE);
                break;
            case R.id.click_gone_dialog_view:
                order_detail_footer_diamond_dialog_ll.setVisibility(GONE);
                click_gone_dialog_view.setVisibility(GONE);
                break;
            case R.id.contactTheMerchantLl:
                if (detailModel == null) break;
                String mobile1 = detailModel.getData().getGoods_info().getStore_mobile();
                callPhone(mobile1);
                break;
            case R.id.contactTheCustmerServiceLl: //联系平台
                if (detailModel == null) break;
                // Collects store, first-goods and order fields for the C2C chat screen; add_time
                // goes through Long.parseLong, so it has to be a numeric string.
                HashMap<String, String> hashMap=new HashMap<>(80);
                hashMap.put("identifyId",detailModel.getData().getOther_info().getIm_store_mobile());//商家Id
                hashMap.put("nickName",detailModel.getData().getOther_info().getStore_name()); //店铺名字
                hashMap.put("goodsName",detailModel.getData().getGoods_info().getGoods_list().get(0).getGoods_name()); //商品名字
                hashMap.put("shoppPrice",detailModel.getData().getGoods_info().getGoods_list().get(0).getShop_price());   //商品价格
                hashMap.put("goodImgUri",detailModel.getData().getGoods_info().getGoods_list().get(0).getGoods_icon());  //商品的图片的地址
                // The goods count is the number of list entries, not the summed quantities.
                hashMap.put("goodNumber",detailModel.getData().getGoods_info().getGoods_list().size()+""); //商品的数量
                hashMap.put("orderNumber",detailModel.getData().getOrder_info().getOrder_sn()); //订单号
                hashMap.put("orderStatus",orderStatus); //订单状态
                hashMap.put("orderTime",DataUtils.getDateToString5(Long.parseLong(detailModel.getData().getOther_info().getAdd_time())));   //订单的时间
                hashMap.put("isSend","");
                hashMap.put("orderType","0"); //发送的Im 消息的标志
                hashMap.put("orderId",detailModel.getData().getOrder_info().getOrder_id());
                MerchantChatActivity.navToChat(getContext(),hashMap, TIMConversationType.C2C);
                break;
            case R.id.out_time_detail_ll:
                showIntentProgramDialog();
                break;
            case R.id.sureBtn:
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 小程序原始id
                // An empty path is left unset so the request carries no page path.
                if(!TextUtils.isEmpty(path)){
                    req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }
                // program_type "0", "1" or "2" maps to the same miniprogramType; any other value
                // leaves the request's default in place.
                if(TextUtils.equals(program_type,"0")){
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                }else if(TextUtils.equals(program_type,"1")){
                    req.miniprogramType = 1;
                }else if(TextUtils.equals(program_type,"2")){
                    req.miniprogramType = 2;
                }
                api.sendReq(req);
                customDialog.dismiss();
                break;
            case R.id.cancelBtn:
                customDialog.dismiss();
                break;
            case R.id.closeBtn:
                if(customPopupWin!=null){
                    customPopupWin.dismiss();
                }
                break;
        }

    }

    /**
     * On failure only the loading dialog is closed; detailModel and the views keep what they
     * showed before.
     */
    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        if (mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Every response first closes the loading dialog, then is routed by its RequestCode.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog.isShowing())
            mDialog.dismiss();
        if (requestCode.equals(RequestCode.GET_ORDER_DETAIL)) {
            detailModel = new Gson().fromJson(result, NewOrderDetailModel.class);
            // orderStatus is taken from the fresh detail before the reward popup and the view
            // fill, so the chat data uses the latest status.
            orderStatus = detailModel.getData().getOther_info().getOrder_status();
            if(!TextUtils.isEmpty(reward_title)&& !TextUtils.isEmpty(reward_content)){
                showOrderSuccess();
            }
            setOrderData();
        } else if (RequestCode.USERGOODS_SCRAP_STORE_ORDER.equals(requestCode)) {
            orderStatus = "已取消";
            cToast.toastShow(mContext, "订单已取消");
            mFastStoreOrderSkipAndRefreshView.FastStoreOrderDetailsRefresh();
            mContext.startActivity(new Intent(mContext, CancelReasonActivity.class).putExtra("order_id",orderId));
        } else if (requestCode.equals(RequestCode.URGE_ORDER)) {
            cToast.toastShow(mContext, "催单成功");
            mFastStoreOrderSkipAndRefreshView.FastStoreOrderDetailsRefresh();
        } else if (requestCode.equals(RequestCode.ORDER_SIGN)) {
            orderStatus = "已签收";
            mFastStoreOrderSkipAndRefreshView.FastStoreOrderDetailsRefresh();
            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
        } else if (requestCode.equals(RequestCode.SOU_GET_STORE_INFO_NEW)) {
            FastStoreHomeDetailsInfoModel detailsInfoModel = new Gson().fromJson(result, FastStoreHomeDetailsInfoModel.class);
            GoGoodsDetailsViewClick(detailsInfoModel.getData().getStore_info().getLog_status(),detailsInfoModel.getData().getStore_info().getLog_copywriting(),detailsInfoModel.getData().getStore_info().getDiscount_str(),detailsInfoModel.getData().getStore_info().getLeast_price());
        }
    }

    /**
     * Written by the goods-row click and read by GoGoodsDetailsViewClick; it indexes the goods
     * list of the current detailModel.
     */
    private int mGoodsPosition;
    /**
     * Builds the goods detail intent from the goods at mGoodsPosition plus the store fields passed
     * in; discount_str is added only when the user is not logged in.
     */
    public void GoGoodsDetailsViewClick(String LogStatus, String copywriting,String discount_str,String leastPrice) {
        Intent intent = new Intent(mContext, GoodsDetailsActi.class);
        intent.putExtra("isDistribution", false);
        intent.putExtra("leastPrice", leastPrice);
        intent.putExtra("goods_id", detailModel.getData().getGoods_info().getGoods_list().get(mGoodsPosition).getGoods_id());
        intent.putExtra("store_id", detailModel.getData().getGoods_info().getGoods_list().get(mGoodsPosition).getStore_id());
        intent.putExtra("sort_id", detailModel.getData().getGoods_info().getGoods_list().get(mGoodsPosition).getSort_id());
        if(!infoEntity.getIsLogin()){//没有登录
            intent.putExtra("discount_str",discount_str);
        }
        intent.putExtra("workStatus",LogStatus);
        intent.putExtra("workContent",copywriting);
        mContext.startActivity(intent);
    }

    /**
     * Splits the detail into distribution, order, goods and other sections and fills the address,
     * rider, payment, fee, note and goods list views from them.
     */
    private void setOrderData() {
        NewOrderDetailModel.DataBean.DistributionInfoBean distribution_info = detailModel.getData().getDistribution_info();
        NewOrderDetailModel.DataBean.OrderInfoBean order_info = detailModel.getData().getOrder_info();
        NewOrderDetailModel.DataBean.GoodsInfoBean goods_info = detailModel.getData().getGoods_info();
        NewOrderDetailModel.DataBean.OtherInfoBean other_info = detailModel.getData().getOther_info();


        order_detail_address_tv.setText(distribution_info.getAddress());
        order_detail_user_tv.setText(distribution_info.getConsignee() + "  " + distribution_info.getMobile());

        // An order_direction of "7" changes only the label of the contact button; its click branch
        // still dials the driver mobile.
        if (TextUtils.equals(other_info.getOrder_direction(), "7")) {
            call_sender_tv.setText(" 联系骑手");
        }

        // The rider row is shown only when a driver name is present.
        if (!TextUtils.isEmpty(distribution_info.getDriver_name())) {
            sender_name_tv.setText(distribution_info.getDriver_name());
            sender_ll.setVisibility(VISIBLE);
        } else {
            sender_ll.setVisibility(GONE);
        }

        order_detail_num_tv.setText(order_info.getOrder_sn());
        // pay_time is seconds since the epoch as text; "0" shows "无", while e.g. "60" is passed on
        // as 60 and formatted by stampToDate.
        if (Integer.parseInt(order_info.getPay_time()) > 0) {
            stampToDate(Long.parseLong(order_info.getPay_time()));
        } else {
            order_detail_pay_time_tv.setText("无");
        }


        order_detail_pay_type_tv.setText(order_info.getPay_type());
        // Each amount row is shown only when its parsed value is above zero, so "0.00" hides the
        // discount, coupon, packing or delivery row.
        if (Double.parseDouble(goods_info.getDiscount_price()) > 0) {
            manjian_rl.setVisibility(VISIBLE);
            order_detail_manjian_tv.setText("- ¥ " + goods_info.getDiscount_price());
        } else {
            manjian_rl.setVisibility(GONE);
        }
        if (Double.parseDouble(goods_info.getCoupon_price()) > 0) {
            coupon_rl.setVisibility(VISIBLE);
            order_detail_coupon_tv.setText("- ¥ " + goods_info.getCoupon_price());
        } else {
            coupon_rl.setVisibility(GONE);
        }
        if (Double.parseDouble(goods_info.getPacking_fee()) > 0) {
            packing_fee_rl.setVisibility(VISIBLE);
            order_detail_packing_tv.setText("¥ " + goods_info.getPacking_fee());
        } else {
            packing_fee_rl.setVisibility(GONE);
        }
        if (Float.parseFloat(goods_info.getDelivery_fee()) > 0) {
            delivery_fee_rl.setVisibility(VISIBLE);
            order_detail_delivery_tv.setText("¥ " + goods_info.getDelivery_fee());
        } else {
            delivery_fee_rl.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(other_info.getOrder_note())) {
            order_details_bz_rl.setVisibility(GONE);
        } else { //有备注
            order_details_bz_rl.setVisibility(VISIBLE);
            order_details_bz_tv.setText(other_info.getOrder_note());
        }

        order_total_fee_tv.setText("¥" + goods_info.getTotal_fee());

        adapter.setList(detailModel.getData().getGoods_info().getGoods_list());
        order_detail_goods_lv.setAdapter(adapter);

        // The list height is fixed to one 87 dp row per goods item, e.g. 3 items give 3 ×
        // dip2px(87), so every row fits without the list scrolling on its own.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.height = detailModel.getData().getGoods_info().getGoods_list().size() * DisplayUtil.dip2px(mContext, 87);
        order_detail_goods_lv.setLayoutParams(params);
        // The goods count is also handed to setNumberList.
        setNumberList(detailModel.getData().getGoods_info().getGoods_list().size());


    }


    /**
     * Fills the header from the separate title model: the avatar via Glide, the status text, the
     * overtime banner, the complaint and urge button looks, the tips bar and the bottom buttons,
     * and saves the flags later read by onClick.
     */
    public void setTitleData(FastStoreOrderDetailsModel detailsModel) {

        Glide.with(mContext).load(detailsModel.getData().getStore_avatar()).into(store_header_iv);
        order_statu_tv.setText(detailsModel.getData().getOrder_text());
        order_statu_cancle_tv.setText(detailsModel.getData().getOrder_text());

        out_time_detail_tv.setText(detailsModel.getData().getOvertime_desc());
        out_time_detail_num_tv.setText(detailsModel.getData().getOvertime_num());


        compla_status = detailsModel.getData().getCompla_status();
        compla_url = detailsModel.getData().getCompla_url();
        reminder_status = detailsModel.getData().getReminder_status();
        comment_status = detailsModel.getData().getComment_status();
        liteName = detailsModel.getData().getLiteName();
        userName = detailsModel.getData().getUserName();
        path = detailsModel.getData().getPath();

        program_type = detailsModel.getData().getProgram_type();

        // The complaint label follows compla_status "0", "1" or "2"; any other value leaves the
        // current label.
        if (compla_status.equals("0") == true) {
            complaint_order_btn.setText("投诉商家");
        } else if (compla_status.equals("1") == true) {
            complaint_order_btn.setText("投诉中");
        } else if (compla_status.equals("2") == true) {
            complaint_order_btn.setText("投诉已处理");
        }

        // The urge button gets the dark style with #333333 text when reminder_status is "1" and
        // the gray style with #999999 text otherwise, matching the check in onClick.
        if (reminder_status.equals("1") == true) {
            urge_order_btn.setBackgroundResource(R.drawable.order_detail_btn_shape);
            urge_order_btn.setTextColor(Color.parseColor("#333333"));
        } else {
            urge_order_btn.setBackgroundResource(R.drawable.order_detail_gray_shape);
            urge_order_btn.setTextColor(Color.parseColor("#999999"));
        }

        if (!TextUtils.isEmpty(detailsModel.getData().getOrder_notice())) {
            order_detail_tips_tv.setText(detailsModel.getData().getOrder_notice());
            order_detail_tips_rl.setVisibility(VISIBLE);
        } else {
            order_detail_tips_rl.setVisibility(View.GONE);
        }
        // Runs the button switch before the 30-day check below, so that check can still hide a
        // complaint button the switch made visible.
        setBtnStatu(Integer.parseInt(detailsModel.getData().getOrder_status()));
        // The overtime banner is hidden only when overtime_num is exactly "0"; its click listener
        // is attached either way.
        if (!TextUtils.equals("0", detailsModel.getData().getOvertime_num())) {
            out_time_detail_ll.setVisibility(View.VISIBLE);
        } else {
            out_time_detail_ll.setVisibility(View.GONE);
        }
        out_time_detail_ll.setOnClickListener(this);

        // 下单超过30天不再显示投诉按钮
        long timeSub = (System.currentTimeMillis() / 1000 - Integer.parseInt(detailsModel.getData().getAdd_time())) / 60 / 60 / 24;
        // add_time is in seconds and the difference is cut to whole days, so 29.9 days gives 29
        // and keeps the button, while 30 days gives 30 and hides it.
        if (timeSub >= 30) {
            complaint_order_btn.setVisibility(View.GONE);
        }

    }


    /*
     *  按订单状态切换底部按钮的显示
     */
    private void setBtnStatu(int statuCode) {

        // Sets the bottom buttons for each status code. Codes 0 to 3 also show the status row and
        // hide the cancel text, code 4 shows the third footer and decides evaluate by
        // comment_status, and codes 5, 6 and 8 swap the status row for the cancel text.
        switch (statuCode) {
            case 0:
                cancel_order_btn.setVisibility(View.VISIBLE);
                pay_order_btn.setVisibility(View.VISIBLE);
                complaint_order_btn.setVisibility(View.GONE);
                urge_order_btn.setVisibility(View.GONE);
                confirm_order_btn.setVisibility(View.GONE);
                evaluate_order_btn.setVisibility(View.GONE);

                order_statu_rl.setVisibility(View.VISIBLE);
                order_statu_cancle_tv.setVisibility(View.GONE);
                break;
            case 1:
                cancel_order_btn.setVisibility(View.VISIBLE);
                pay_order_btn.setVisibility(View.GONE);
                complaint_order_btn.setVisibility(View.VISIBLE);
                urge_order_btn.setVisibility(View.GONE);
                confirm_order_btn.setVisibility(View.GONE);
                evaluate_order_btn.setVisibility(View.GONE);

                order_statu_rl.setVisibility(View.VISIBLE);
                order_statu_cancle_tv.setVisibility(View.GONE);
                break;
            case 2:
                cancel_order_btn.setVisibility(View.GONE);
                pay_order_btn.setVisibility(View.GONE);
                complaint_order_btn.setVisibility(View.VISIBLE);
                urge_order_btn.setVisibility(View.VISIBLE);
                confirm_order_btn.setVisibility(View.VISIBLE);
                evaluate_order_btn.setVisibility(View.GONE);

                order_statu_rl.setVisibility(View.VISIBLE);
                order_statu_cancle_tv.setVisibility(View.GONE);
                break;
            case 3:
                cancel_order_btn.setVisibility(View.GONE);
                pay_order_btn.setVisibility(View.GONE);
                complaint_order_btn.setVisibility(View.VISIBLE);
                urge_order_btn.setVisibility(View.GONE);
                confirm_order_btn.setVisibility(View.VISIBLE);
                evaluate_order_btn.setVisibility(View.GONE);

                order_statu_rl.setVisibility(View.VISIBLE);
                order_statu_cancle_tv.setVisibility(View.GONE);
                break;
            case 4:
                cancel_order_btn.setVisibility(View.GONE);
                pay_order_btn.setVisibility(View.GONE);
                complaint_order_btn.setVisibility(View.VISIBLE);
                urge_order_btn.setVisibility(View.GONE);
                confirm_order_btn.setVisibility(View.GONE);
                order_statu_cancle_tv.setVisibility(View.GONE);
                if (TextUtils.equals(comment_status, "0")) {
                    evaluate_order_btn.setVisibility(View.VISIBLE);
                } else {
                    evaluate_order_btn.setVisibility(View.GONE);
                }
                // The diamond text is filled only if the detail response has already been parsed;
                // if setTitleData runs first, it stays as it was.
                if (detailModel != null) {
                    order_detail_footer_diamond_num_tv.setText(detailModel.getData().getOther_info().getSou_give_desc());
                }
                order_detail_footer_ll_three.setVisibility(View.VISIBLE);


                break;
            case 5:
            case 6:
            case 8:
                order_statu_rl.setVisibility(View.GONE);
                order_statu_cancle_tv.setVisibility(View.VISIBLE);
                // Codes 5, 6 and 8 and unknown codes leave the action buttons as they already
                // were.
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the listener to the base layout's setListener.
     */
    public void setUpDownListener(FastStoreOrderViewListener listener) {
        setListener(listener);
    }

    /**
     * Forwards to the base layout's slide switch; isSlide below reads it back through isCanSlide.
     */
    public void setIsSlide(boolean isSlide) {
        isSlide(isSlide);
    }

    public boolean isSlide() {
        return isCanSlide();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    private void callPhone(String phone) {
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        mContext.startActivity(i);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so only its two buttons close it,
     * both through this view's onClick.
     */
    private void ShowCancelDialog() {

        View costdetaContentView = LayoutInflater.from(mContext).inflate(R.layout.activity_costdeta_popup, null);
        TextView text = (TextView) costdetaContentView.findViewById(R.id.costdeta_popup_text);
        text.setText("您确认要取消订单吗？");
        TextView btn_no = (TextView) costdetaContentView.findViewById(R.id.costdeta_popup_text_no);
        btn_no.setText("取消");
        btn_no.setTextColor(getResources().getColor(R.color.orange));
        btn_no.setOnClickListener(this);
        TextView btn_yes = (TextView) costdetaContentView.findViewById(R.id.costdeta_popup_text_yes);
        btn_yes.setText("确定");
        btn_yes.setOnClickListener(this);
        cancelDialog = new Dialog(mContext, R.style.MyDialog);
        cancelDialog.setContentView(costdetaContentView);
        cancelDialog.setCancelable(false);
        WindowManager.LayoutParams params = cancelDialog.getWindow().getAttributes();
        // The dialog is 82% of screen width, e.g. 1080 px gives 885 px, with a 0.5 dim behind it.
        params.width = (int) (DensityUtil.getScreenWidth(mContext) * 0.82);
        params.dimAmount = 0.5f;
        cancelDialog.show();
    }
    /**
     * Takes a stamp in seconds, multiplies by 1000 for Date, e.g. 60 becomes 60000 ms, and formats
     * it in the device's default time zone.
     */
    public void stampToDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time * 1000);
        order_detail_pay_time_tv.setText(simpleDateFormat.format(date));
    }

}

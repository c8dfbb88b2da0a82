/*
 * Shows one store order's status and details and keeps them current by polling the server.
 * initData reads the order id and other extras from the launching intent, builds the request
 * parameters and starts a runnable on a Handler; each run asks the presenter for status or for
 * details, depending on the selected tab, then schedules itself again. getDetailsSuccess fills the
 * detail views and hands order_status and compla_status to changeBtnStatus, which stores the
 * status in orderStatus and sets up the two bottom buttons. onClick branches on that stored status
 * to open payment, show the cancel dialog or send a sign request, and handleResult polls again at
 * once when a cancel or sign request returns. Leaving by the back row or the back key posts a
 * FirstEvent on EventBus.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreOrderStatusDetailsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreOrderStatusModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.StoreOrderStatusPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreOrderDetailsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.StoreOrderStatusView;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.http.params.OrderDeatialsHttp;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.ScrollViewForListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the click listener for the tab headers, the bottom buttons and the cancel
 * dialog's buttons. As a StoreOrderStatusView, it gets presenter results through getStatusSuccess
 * and getDetailsSuccess.
 */
public class StoreOrderStatusActivity extends BaseNewSuperActivity implements StoreOrderStatusView {
    private LinearLayout back_ll;
    private StoreOrderStatusPresenterImpl mStoreOrderStatusPresenterImpl;
    private Map<String, String> params;
    /**
     * orderStatus starts as the intent extra and is overwritten by every details response in
     * changeBtnStatus, and onClick reads its current value. payType is never reset, so a pay_type
     * outside 1 to 6 leaves the label from an earlier response.
     */
    private String order_id = "", goodsMoneySum = "", orderStatus = "", payType, specialMoney;
    private TextView title_tv;
    private RelativeLayout orderStatusRl, orderDetailRl, orderStatusComplaintRl, orderAffirmRl, manJanRl;
    private LinearLayout orderStatusShowHintLl, orderStatusComplaintLl, orderStatusDetailsLl, deliveryOrderLl, shippingInformationLl, fastStoreRemarkLl;
    /**
     * currentPosition picks the request each poll sends: 0 means status, any other value means
     * details. It defaults to 0 when the intent has no "currentPosition" extra.
     */
    private int mPosition = 0, currentPosition = 0;
    private TextView orderStatusTv, orderDetailTv, deliveryOrderTime, orderStatusComplaintTv, orderAffirmTv;
    private View orderStatusView, orderDetailView;
    private CircleImageView fastStoreGoodsDetailsHeaderImg;
    private TextView fastStoreGoodsDetailsNamePhone, fastStoreGoodsDetailsAddress, orderNumberTv, payTimeTv, payWayTv, fastStoreRemarkTv, fastStoreGoodsTotalAllPriceTv, manJanTv;
    private ScrollViewForListView goodsListView;
    private FastStoreOrderDetailsAdapter adapter;
    /**
     * Holds the dialog from the latest ShowCancelDialog call, so the dialog buttons handled in
     * onClick can close it. It is null until the first call.
     */
    private Dialog cancelDialog;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.store_order_status_activity;
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        orderStatusShowHintLl = (LinearLayout) $(R.id.orderStatusShowHintLl);
        deliveryOrderLl = (LinearLayout) $(R.id.deliveryOrderLl);
        orderStatusComplaintLl = (LinearLayout) $(R.id.orderStatusComplaintLl);
        title_tv = (TextView) $(R.id.title_tv);
        orderStatusTv = (TextView) $(R.id.orderStatusTv);
        orderDetailTv = (TextView) $(R.id.orderDetailTv);
        deliveryOrderTime = (TextView) $(R.id.deliveryOrderTime);
        orderStatusComplaintTv = (TextView) $(R.id.orderStatusComplaintTv);
        orderAffirmTv = (TextView) $(R.id.orderAffirmTv);
        orderStatusRl = (RelativeLayout) $(R.id.orderStatusRl);
        orderDetailRl = (RelativeLayout) $(R.id.orderDetailRl);
        orderStatusComplaintRl = (RelativeLayout) $(R.id.orderStatusComplaintRl);
        orderAffirmRl = (RelativeLayout) $(R.id.orderAffirmRl);
        orderStatusView = (View) $(R.id.orderStatusView);
        orderDetailView = (View) $(R.id.orderDetailView);
        orderStatusDetailsLl = (LinearLayout) $(R.id.orderStatusDetailsLl);
        fastStoreGoodsDetailsHeaderImg = (CircleImageView) $(R.id.fastStoreGoodsDetailsHeaderImg);
        fastStoreGoodsDetailsNamePhone = (TextView) $(R.id.fastStoreGoodsDetailsNamePhone);
        fastStoreGoodsDetailsAddress = (TextView) $(R.id.fastStoreGoodsDetailsAddress);
        orderNumberTv = (TextView) $(R.id.orderNumberTv);
        payTimeTv = (TextView) $(R.id.payTimeTv);
        payWayTv = (TextView) $(R.id.payWayTv);
        fastStoreRemarkTv = (TextView) $(R.id.fastStoreRemarkTv);
        fastStoreGoodsTotalAllPriceTv = (TextView) $(R.id.fastStoreGoodsTotalAllPriceTv);
        manJanTv = (TextView) $(R.id.manJanTv);
        fastStoreGoodsDetailsHeaderImg = (CircleImageView) $(R.id.fastStoreGoodsDetailsHeaderImg);
        goodsListView = (ScrollViewForListView) $(R.id.goodsListView);
        manJanRl = (RelativeLayout) $(R.id.manJanRl);
        fastStoreRemarkLl = (LinearLayout) $(R.id.fastStoreRemarkLl);
        shippingInformationLl = (LinearLayout) $(R.id.shippingInformationLl);

    }

    /**
     * The order of steps matters. The image options and adapter must exist before any response
     * arrives, and params must be filled before the runnable is posted, because run() passes
     * params to the presenter.
     */
    @Override
    protected void initData() {
        initImageLoaderConfig();
        adapter = new FastStoreOrderDetailsAdapter(this);
        goodsListView.setAdapter(adapter);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so order_id can become null and is then
        // put into params as null.
        if (intent != null) {
            order_id = intent.getStringExtra("order_id");
            currentPosition = intent.getIntExtra("currentPosition", 0);
            goodsMoneySum = intent.getStringExtra("goodsMoneySum");
            specialMoney = intent.getStringExtra("specialMoney");
            orderStatus = intent.getStringExtra("orderStatus");
            mPosition = intent.getIntExtra("mPosition", 0);
        }

        title_tv.setText("订单详情");
        mStoreOrderStatusPresenterImpl = new StoreOrderStatusPresenterImpl(this, this);
        params = new HashMap<>(16);
        params.put("order_id", order_id);
        // Removing pending posts of the runnable before posting it with zero delay keeps a single
        // chain of polls. The first run happens on the next Handler turn, not inline.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 0);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        // The dialog buttons are not registered here. ShowCancelDialog attaches this listener to
        // them each time it builds the dialog.
        back_ll.setOnClickListener(this);
        orderStatusRl.setOnClickListener(this);
        orderDetailRl.setOnClickListener(this);
        orderStatusComplaintRl.setOnClickListener(this);
        orderAffirmRl.setOnClickListener(this);
    }

    @Override
    public void handleResult(String result, RequestCode mRequestCode) {
        // A cancelled or signed order is fetched again at once, so the screen shows its new state.
        if (RequestCode.USERGOODS_SCRAP_STORE_ORDER.equals(mRequestCode) || RequestCode.ORDER_SIGN.equals(mRequestCode)) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 0);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode mRequestCode) {

    }

    /**
     * Dispatches by view id. The two costdeta_popup ids belong to views inside the cancel dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                // Posts the same FirstEvent as onKeyDown, so subscribers are told on both ways out
                // of the screen.
                EventBus.getDefault().post(new FirstEvent("2"));
                finish();
                break;
            // Switching tabs swaps the underline and the highlight colour, then restarts polling.
            // The newly selected request therefore runs at once instead of up to 10 seconds later.
            case R.id.orderStatusRl:
                currentPosition = 0;
                orderStatusView.setVisibility(View.VISIBLE);
                orderDetailView.setVisibility(View.INVISIBLE);
                orderStatusTv.setTextColor(Color.parseColor("#FF8903"));
                orderDetailTv.setTextColor(Color.parseColor("#666666"));
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 0);
                break;
            case R.id.orderDetailRl:
                currentPosition = 1;
                orderStatusView.setVisibility(View.INVISIBLE);
                orderDetailView.setVisibility(View.VISIBLE);
                orderStatusTv.setTextColor(Color.parseColor("#666666"));
                orderDetailTv.setTextColor(Color.parseColor("#FF8903"));
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 0);
                break;
            // The left button acts only while orderStatus is "0". In other states
            // setComplaintConfig supplies its label, but a tap does nothing here.
            case R.id.orderStatusComplaintRl:
                if ("0".equals(orderStatus)) {
                    ShowCancelDialog();
                }
                break;
            // Branches on orderStatus. "0" opens GoodOrderPayActivity with the order id,
            // goodsMoneySum and specialMoney from the intent. "2" or "3" post a sign request. Any
            // other value shows the cancel dialog. For example, "1" is neither "3" nor "2", so it
            // reaches ShowCancelDialog, which matches the label changeBtnStatus gives that state.
            case R.id.orderAffirmRl:
                if ("0".equals(orderStatus)) {
                    Intent intent2 = new Intent();
                    intent2.setClass(context, GoodOrderPayActivity.class);
                    intent2.putExtra("orderId", order_id);
                    intent2.putExtra("goodsMoneySum", goodsMoneySum);
                    intent2.putExtra("specialMoney", specialMoney);
                    startActivity(intent2);
                } else if (!"3".equals(orderStatus) && !"2".equals(orderStatus)) {
                    ShowCancelDialog();
                } else {
                    // The sign request carries ORDER_SIGN, the code handleResult matches to
                    // refresh the screen, plus the order id and coordinates taken from
                    // guideEntity.
                    AgainOrderHttp signOrder = new AgainOrderHttp("https://shop.example/Store/Userorder/sign_store_order",
                            this, RequestCode.ORDER_SIGN, context);
                    signOrder.setOrder_id(order_id);
                    signOrder.setUser_sign_latitude(guideEntity.GetRelLatitude());
                    signOrder.setUser_sign_longitude(guideEntity.GetRelLongitude());
                    signOrder.post();
                }
                break;
            // The "no" button only closes the dialog. The null check covers a click arriving
            // before any dialog was built.
            case R.id.costdeta_popup_text_no:
                if (cancelDialog != null) {
                    cancelDialog.cancel();
                }
                break;
            case R.id.costdeta_popup_text_yes:
                if (cancelDialog != null) {
                    cancelDialog.cancel();
                }
                // Confirming closes the dialog, sends the cancel and triggers an immediate poll so
                // the screen picks up the new order state.
                OrderDeatialsHttp scrapOrder = new OrderDeatialsHttp("https://shop.example/Store/Userorder/scrap_store_order",
                        this, RequestCode.USERGOODS_SCRAP_STORE_ORDER, context);
                scrapOrder.setOrder_id(order_id);
                scrapOrder.post();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 0);
                break;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity. Runs
     * of the poller and the view updates they lead to are queued on that thread.
     */
    Handler handler = new Handler();
    // Polls the status or details of the order every 10 seconds, depending on the selected tab
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // currentPosition is read fresh on every run, so the next poll follows whichever tab
            // was selected last.
            if (currentPosition == 0) {
                mStoreOrderStatusPresenterImpl.getStatusInfo(params);
            } else {
                mStoreOrderStatusPresenterImpl.getDetailsInfo(params);
            }
            // Rescheduling at the end of run() spaces polls 10 seconds after each request is sent,
            // not after its response arrives.
            handler.postDelayed(this, 10 * 1000);
        }
    };

    @Override
    public void getStatusSuccess(StoreOrderStatusModel result) {
        Log.e("X3", "getStatusSuccess");
    }

    /**
     * Reads through result.getData().getOrder_info() without null checks, so data and order_info
     * must be present. When type is "3", the goods list must hold at least one item, because item
     * 0 is read.
     */
    @Override
    public void getDetailsSuccess(StoreOrderStatusDetailsModel result) {
        orderStatusDetailsLl.setVisibility(View.VISIBLE);
        // With type "3", the discount row shows the first goods item's discount_price. For
        // example, "5.00" displays as "-￥5.00". Any other type hides the row.
        if (TextUtils.equals("3", result.getData().getOrder_info().getType())) {
            manJanRl.setVisibility(View.VISIBLE);
            manJanTv.setText("-￥" + result.getData().getGoods_list().get(0).getDiscount_price());
        } else {
            manJanRl.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.getData().getOrder_info().getOrder_note())) {
            fastStoreRemarkLl.setVisibility(View.VISIBLE);
            fastStoreRemarkTv.setText(result.getData().getOrder_info().getOrder_note());
        } else {
            fastStoreRemarkLl.setVisibility(View.GONE);
        }

        // The driver block is shown only when both driver_name and driver_mobile are non-empty.
        // The avatar loads with option, which shows the portrait drawable while loading, for an
        // empty URI or on failure.
        if (TextUtils.isEmpty(result.getData().getOrder_info().getDriver_name()) || TextUtils.isEmpty(result.getData().getOrder_info().getDriver_mobile())) {
            shippingInformationLl.setVisibility(View.GONE);
        } else {
            shippingInformationLl.setVisibility(View.VISIBLE);
            imageLoader.displayImage(result.getData().getOrder_info().getDriver_avatar(), fastStoreGoodsDetailsHeaderImg, option);
            fastStoreGoodsDetailsNamePhone.setText(result.getData().getOrder_info().getDriver_name() + "  " + result.getData().getOrder_info().getDriver_mobile());
            fastStoreGoodsDetailsAddress.setText(result.getData().getOrder_info().getAddress());
        }

        orderNumberTv.setText(result.getData().getOrder_info().getOrder_sn());
        // A pay_time of "0" shows "无" for both time and method. Any other value goes to
        // Long.parseLong, so it must be a numeric string; null or text throws
        // NumberFormatException.
        if (!TextUtils.equals("0", result.getData().getOrder_info().getPay_time())) {
            payTimeTv.setText(DataUtils.getDateToString3(Long.parseLong(result.getData().getOrder_info().getPay_time())));

            // Maps pay_type codes "1" to "6" to payment-method labels. For example, "2" selects
            // the 支付宝 label. Any other code keeps the previous payType.
            if (TextUtils.equals("1", result.getData().getOrder_info().getPay_type())) {
                payType = "余额支付";
            } else if (TextUtils.equals("2", result.getData().getOrder_info().getPay_type())) {
                payType = "支付宝支付";
            } else if (TextUtils.equals("3", result.getData().getOrder_info().getPay_type())) {
                payType = "微信支付";
            } else if (TextUtils.equals("4", result.getData().getOrder_info().getPay_type())) {
                payType = "4余额加微信支付";
            } else if (TextUtils.equals("5", result.getData().getOrder_info().getPay_type())) {
                payType = "余额加支付宝支付";
            } else if (TextUtils.equals("6", result.getData().getOrder_info().getPay_type())) {
                payType = "小程序微信支付";
            }
            payWayTv.setText(payType);
        } else {
            payTimeTv.setText("无");
            payWayTv.setText("无");
        }

        fastStoreGoodsTotalAllPriceTv.setText("￥" + result.getData().getOrder_info().getTotal_fee());
        // Passes the adapter the payment status and type together with the goods rows it displays.
        adapter.setPay_status(result.getData().getOrder_info().getPay_status());
        adapter.setPay_type(result.getData().getOrder_info().getPay_type());
        adapter.setList(result.getData().getGoods_list());

        // Runs on every details poll, so the bottom buttons follow the server's latest
        // order_status and compla_status.
        changeBtnStatus(result.getData().getOrder_info().getOrder_status(), result.getData().getOrder_info().getCompla_status());
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable's callbacks ends the polling chain, since each run reschedules
        // itself. The field is then set to null.
        super.onDestroy();

        handler.removeCallbacks(runnable);
        runnable = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same event as the back row, then passes the key to the superclass
        // for its normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new FirstEvent("2"));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built once in initImageLoaderConfig during initData. getDetailsSuccess uses it for the
     * driver avatar.
     */
    protected DisplayImageOptions option;

    /**
     * RGB_565 uses two bytes per pixel and has no alpha. EXACTLY scales the decoded image to the
     * target view size, and the fade-in lasts 300 ms.
     */
    private void initImageLoaderConfig() {
        // 使用DisplayImageOption.Builder()创建DisplayImageOptions
        option = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.second_home_title_portrait) // 设置图片Uri为空的时候显示的图片
                .showImageOnFail(R.drawable.second_home_title_portrait) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true) // 解码时考虑图片的EXIF参数
                .showImageOnLoading(R.drawable.second_home_title_portrait)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Also writes status into orderStatus, which onClick then reads. Statuses "0" to "4" configure
     * the buttons. "5", "6" and "8" hide the hint and button rows and poll again at once. Any
     * other value, such as "7", leaves every view as it was.
     */
    private void changeBtnStatus(String status, String orderLock) {
        orderStatus = status;
        // orderStatusShowHintLl is made visible only for "3" and hidden for "4", "5", "6" and "8".
        // For "0" to "2" it keeps whatever state it already had.
        if ("0".equals(status)) {
            orderStatusComplaintLl.setVisibility(View.VISIBLE);
            orderStatusComplaintRl.setVisibility(View.VISIBLE);
            orderAffirmRl.setVisibility(View.VISIBLE);
            orderStatusComplaintTv.setText("取消订单");
            orderAffirmTv.setText("去支付");
        } else if ("1".equals(status)) {
            orderStatusComplaintLl.setVisibility(View.VISIBLE);
            orderStatusComplaintRl.setVisibility(View.VISIBLE);
            orderAffirmRl.setVisibility(View.VISIBLE);
            setComplaintConfig(orderLock);
            orderAffirmTv.setText("取消订单");
        } else if ("2".equals(status)) {
            orderStatusComplaintLl.setVisibility(View.VISIBLE);
            orderStatusComplaintRl.setVisibility(View.VISIBLE);
            orderAffirmRl.setVisibility(View.VISIBLE);
            setComplaintConfig(orderLock);
            orderAffirmTv.setText("确认收货");
        } else if ("3".equals(status)) {
            orderStatusShowHintLl.setVisibility(View.VISIBLE);
            orderStatusComplaintLl.setVisibility(View.VISIBLE);
            orderStatusComplaintRl.setVisibility(View.VISIBLE);
            orderAffirmRl.setVisibility(View.VISIBLE);
            setComplaintConfig(orderLock);
            orderAffirmTv.setText("确认收货");
        } else if ("4".equals(status)) {
            orderStatusShowHintLl.setVisibility(View.GONE);
            orderStatusComplaintLl.setVisibility(View.VISIBLE);
            orderStatusComplaintRl.setVisibility(View.VISIBLE);
            // For "4" only the left button stays visible, because the action button is hidden.
            orderAffirmRl.setVisibility(View.GONE);
            orderStatusComplaintRl.setBackgroundColor(Color.parseColor("#ff8903"));
            setComplaintConfig(orderLock);
        } else if ("5".equals(status) || "6".equals(status) || "8".equals(status)) {
            orderStatusShowHintLl.setVisibility(View.GONE);
            orderStatusComplaintLl.setVisibility(View.GONE);
            // Removes any pending run and posts one immediately. That run then schedules its own
            // 10-second successor.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 0);
        }
    }


    /**
     * orderLock is the compla_status from the details response. "0" shows an enabled complaint
     * label, while "1" and "2" show grey, disabled labels. Any other value leaves the text and
     * enabled state unchanged, though the background is still set to white.
     */
    private void setComplaintConfig(String orderLock) {
        if ("0".equals(orderLock)) {
            orderStatusComplaintTv.setText("投诉商家");
            orderStatusComplaintTv.setTextColor(Color.parseColor("#333333"));
            orderStatusComplaintTv.setEnabled(true);
        } else if ("1".equals(orderLock)) {
            orderStatusComplaintTv.setText("投诉中");
            orderStatusComplaintTv.setTextColor(Color.parseColor("#BBBBBB"));
            orderStatusComplaintTv.setEnabled(false);
        } else if ("2".equals(orderLock)) {
            orderStatusComplaintTv.setText("投诉已处理");
            orderStatusComplaintTv.setTextColor(Color.parseColor("#BBBBBB"));
            orderStatusComplaintTv.setEnabled(false);
        }
        orderStatusComplaintRl.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Builds a new dialog on every call and replaces cancelDialog. Both buttons route to onClick,
     * which tells them apart by id.
     */
    private void ShowCancelDialog() {
        View viewPopup = getLayoutInflater().inflate(R.layout.activity_costdeta_popup, null);
        TextView titleText = (TextView) viewPopup.findViewById(R.id.costdeta_popup_text);
        titleText.setText("您确认要取消订单吗？");
        TextView text_no = (TextView) viewPopup.findViewById(R.id.costdeta_popup_text_no);
        text_no.setText("取消");
        text_no.setTextColor(getResources().getColor(R.color.orange));
        text_no.setOnClickListener(this);
        TextView text_yes = (TextView) viewPopup.findViewById(R.id.costdeta_popup_text_yes);
        text_yes.setText("确定");
        text_yes.setOnClickListener(this);
        cancelDialog = new Dialog(context, R.style.MyDialog);
        cancelDialog.setContentView(viewPopup);
        // With setCancelable(false), the back key and outside touches do not dismiss the dialog,
        // so only its two buttons close it.
        cancelDialog.setCancelable(false);
        WindowManager.LayoutParams lp = cancelDialog.getWindow().getAttributes();
        // The width is 82% of the screen width, cast to int. For example, a 1080-pixel screen
        // gives 885.6, which truncates to 885.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.82);
        lp.dimAmount = 0.5f; //  range:0~1
        cancelDialog.show();
    }
}

/*
 * Shows one order's details and lets the user act on it according to its status. The order id
 * comes from the launching intent and goes into a params map, and the presenter reports back
 * through getDataSuccess, which stores the order fields and fills the views. The status code picks
 * the background image and the bottom buttons, and onClick reads the same status to decide what
 * each button does. For statuses "4" and "2" a one-second Handler loop redraws a countdown in the
 * hint text. When the countdown reaches exactly zero, the loop stops and the order is fetched
 * again 20 seconds later. A successful cancel or confirm also triggers a fresh fetch, and leaving
 * the screen returns the latest status and the launch position with result code 1.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SalesOrderDetialsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.SalesOrderDetialsPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.SalesOrderDetialsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SalesOrderDetialsView;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversationType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */

public class SalesOrderDetialsActivity extends BaseNewSuperActivity implements SalesOrderDetialsView {

    /**
     * Assigned the current instance in initView; being static, one value is shared by every
     * instance of this screen.
     */
    public static Activity mActivity;

    private LinearLayout backLl;
    private TextView titleTv;
    private ImageView salesOrderDetialsBackgroundImage;
    private TextView salesOrderDetialsStatusTv;
    private TextView salesOrderDetialsStatusHintTv;

    private TextView salesOrderDetialsNameTv;
    private TextView salesOrderDetialsReceiveAddressTv;
    private ImageView salesOrderDetialsStoreHeaderImageView;
    private TextView salesOrderDetialsStoreNameTv;
    private ListView salesOrderDetialsListView;
    private TextView salesOrderDetialsOrderNumberTv;
    private TextView salesOrderDetialsPayTimeTv;
    private TextView salesOrderDetialsPayWayTv;

    private RelativeLayout salesOrderDetialsBottomRl;
    private TextView salesOrderDetialsCheckTheLogisticsTv;
    private TextView salesOrderDetialsConfirmTv;
    private RelativeLayout salesOrderDetialsStoreRl;


    //联系客服
    private LinearLayout contactTheCustmerServiceLl;
    //联系卖家
    private LinearLayout contactTheMerchantLl;
    /**
     * Filled from the store's IM mobile field in getDataSuccess and passed to the chat screen as
     * identifyId; starts as an empty string.
     */
    private String identifyId = "";
    private String order_id;
    /**
     * Server order status code: "4" awaiting payment, "1" awaiting shipment, "2" shipped, "3"
     * completed, and anything else is treated as cancelled. It stays null until the first load and
     * drives the buttons, the timer and the returned result.
     */
    private String status;
    /**
     * A single map holding only order_id, reused for the detail fetch, the cancel request and the
     * confirm request.
     */
    private Map<String, String> params;
    private String phone;
    /**
     * Status text sent to chat; set locally after cancel or confirm succeeds, then replaced by the
     * server's message when the refetch arrives.
     */
    private String orderStatus;
    private List<SalesOrderDetialsModel.DataBean.GoodsListBean> list;
    private String Order_sn;
    /**
     * Formatted add time used for display and chat, unlike addTime below, which keeps the raw
     * value that the countdown parses as a number.
     */
    private String Add_time;
    private String addTime;
    private String sendTime;
    /**
     * CancelTime and SignTime are the limits the countdown subtracts elapsed time from, for status
     * "4" and "2" respectively.
     */
    private String SignTime;
    private String CancelTime;
    private SalesOrderDetialsAdapter adapter;
    private String storeId;
    private String storeName;
    private String storeAvatar;

    private SalesOrderDetialsPresenterImpl mSalesOrderDetialsPresenterImpl;
    private Dialog cancelOrderDialog;
    /**
     * "1" means the open dialog cancels the order and "0" means it confirms receipt; it is set
     * when the dialog opens and read when OK is tapped.
     */
    private String dialogType;
    private String goodsMoneySum;
    /**
     * Hint template in which "*" stands for the remaining count; setTimeOne substitutes the count
     * and then puts the "*" back.
     */
    private String status_desc;
    /**
     * List position from the caller, echoed back unchanged in the result.
     */
    private int mPosition = 0;

    private String Goods_id;
    /**
     * Both this and Goods_id come from the first goods item only, so every row click uses them.
     */
    private String GoodsJumpDesc;
    private long nowTime;
    /**
     * Remaining count computed by setTimeOne; it keeps its previous value if status is neither "4"
     * nor "2".
     */
    private long lastTime;
    private Handler   handler = new Handler();
    /**
     * Each run reposts itself before updating, and the removeCallbacks before each post keeps at
     * most one tick pending. Because the repost happens first, the removeCallbacks in setTimeOne
     * at zero cancels that fresh post and ends the loop.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);   //间隔1S
            if (TextUtils.equals("4", status)) {
                setTimeOne(addTime, CancelTime);
            } else if (TextUtils.equals("2", status)) {
                setTimeOne(sendTime, SignTime);
            }
        }
    };


    /**
     * mPosition defaults to 0 when the caller did not supply it.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        mPosition = intent.getIntExtra("mPosition", 0);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.sales_order_detials_activity;
    }

    @Override
    protected void initView() {
        mActivity = this;
        // Must run before initData, which puts order_id into the request params.
        getIntentData();
        //返回按钮
        backLl = (LinearLayout) $(R.id.back_ll);
        //标题
        titleTv = (TextView) $(R.id.title_tv);
        //背景
        salesOrderDetialsBackgroundImage = (ImageView) $(R.id.salesOrderDetialsBackgroundImage);
        //状态
        salesOrderDetialsStatusTv = (TextView) $(R.id.salesOrderDetialsStatusTv);
        //状态提示
        salesOrderDetialsStatusHintTv = (TextView) $(R.id.salesOrderDetialsStatusHintTv);

        //姓名
        salesOrderDetialsNameTv = (TextView) $(R.id.salesOrderDetialsNameTv);
        //收货地址
        salesOrderDetialsReceiveAddressTv = (TextView) $(R.id.salesOrderDetialsReceiveAddressTv);
        //商铺头像
        salesOrderDetialsStoreHeaderImageView = (ImageView) $(R.id.salesOrderDetialsStoreHeaderImageView);
        //商铺昵称
        salesOrderDetialsStoreNameTv = (TextView) $(R.id.salesOrderDetialsStoreNameTv);
        salesOrderDetialsListView = (ListView) $(R.id.salesOrderDetialsListView);
        //订单编号
        salesOrderDetialsOrderNumberTv = (TextView) $(R.id.salesOrderDetialsOrderNumberTv);
        //付款时间
        salesOrderDetialsPayTimeTv = (TextView) $(R.id.salesOrderDetialsPayTimeTv);
        //支付方式
        salesOrderDetialsPayWayTv = (TextView) $(R.id.salesOrderDetialsPayWayTv);

        //底部
        salesOrderDetialsBottomRl = (RelativeLayout) $(R.id.salesOrderDetialsBottomRl);
        //查看物流
        salesOrderDetialsCheckTheLogisticsTv = (TextView) $(R.id.salesOrderDetialsCheckTheLogisticsTv);
        //确认收货
        salesOrderDetialsConfirmTv = (TextView) $(R.id.salesOrderDetialsConfirmTv);
        //商店
        salesOrderDetialsStoreRl = (RelativeLayout) $(R.id.salesOrderDetialsStoreRl);


        //联系客服
        contactTheCustmerServiceLl = (LinearLayout) $(R.id.contactTheCustmerServiceLl);
        //联系卖家
        contactTheMerchantLl = (LinearLayout) $(R.id.contactTheMerchantLl);

    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        titleTv.setText("订单详情");
        // Relies on initView having run, since it writes to titleTv and builds params from
        // order_id.
        params = new HashMap<>(16);
        params.put("order_id", order_id);

        mSalesOrderDetialsPresenterImpl = new SalesOrderDetialsPresenterImpl(this,this);
        // The result arrives in getDataSuccess; the failure callbacks at the end are empty, so a
        // failed load leaves the screen unfilled.
        mSalesOrderDetialsPresenterImpl.getData(params);

    }

    @Override
    protected void initListener() {
        // Every clickable view here routes to onClick, which tells them apart by view id.
        backLl.setOnClickListener(this);
        //查看物流
        salesOrderDetialsCheckTheLogisticsTv.setOnClickListener(this);
        //确认收货
        salesOrderDetialsConfirmTv.setOnClickListener(this);
        //商铺
        salesOrderDetialsStoreRl.setOnClickListener(this);
        //联系客服
        contactTheCustmerServiceLl.setOnClickListener(this);
        //联系卖家
        contactTheMerchantLl.setOnClickListener(this);


        //订单商品详情
        salesOrderDetialsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any row opens the first item's goods page, because Goods_id comes from index 0;
                // a non-empty jump description is shown as a toast instead of navigating.
                if(TextUtils.isEmpty(GoodsJumpDesc)){
                    Intent intent = new Intent(SalesOrderDetialsActivity.this, SellGoodsDetialsActivity.class);
                    intent.putExtra("good_id", Goods_id);
                    startActivity(intent);
                }else {
                    Toast.makeText(SalesOrderDetialsActivity.this, GoodsJumpDesc, Toast.LENGTH_LONG).show();
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.back_ll:
                // Builds the same result as the back key in onKeyDown, so both exits report the
                // current status and position.
                Intent intent = new Intent();
                intent.putExtra("order_status", status);
                intent.putExtra("mPosition", mPosition);
                setResult(1, intent);
                finish();
                break;
            //确认
            case R.id.btnDialogOk:
                // The dialog is closed before the request is sent; dialogType then decides which
                // request to send.
                if (cancelOrderDialog != null) {
                    cancelOrderDialog.cancel();
                }
                //取消订单
                if (TextUtils.equals("1", dialogType)) {
                    // The cancel, confirm and fetch calls all share params, which carries only
                    // order_id.
                    mSalesOrderDetialsPresenterImpl.getCancelTheOrder(params);
                } else if (TextUtils.equals("0", dialogType)) {
                    mSalesOrderDetialsPresenterImpl.getConfirmTheGoods(params);
                }
                break;
            //取消
            case R.id.btnDialogCancel:
                if (cancelOrderDialog != null) {
                    cancelOrderDialog.cancel();
                }
                break;

            //查看物流
            case R.id.salesOrderDetialsCheckTheLogisticsTv:
                //取消订单
                if (TextUtils.equals("4", status)) {
                    // In status "4", getDataSuccess labelled this left button as cancel, so it
                    // opens the confirm dialog. In every other status the button opens logistics
                    // with type "0".
                    dialogType = "1";
                    cancelOrder("确定取消订单吗？");
                } else {
                    //查看物流
                    Intent intent1 = new Intent(context, LogisticsActivity.class);
                    intent1.putExtra("order_id", order_id);
                    intent1.putExtra("type", "0");
                    startActivity(intent1);
                }

                break;
            //确认收货
            case R.id.salesOrderDetialsConfirmTv:
                // The right button's action follows status: "4" opens payment with the total fee,
                // "2" asks to confirm receipt, and "3" opens logistics without a type extra. For
                // "1" and cancelled orders the bottom bar is hidden, so no branch is needed.
                if (TextUtils.equals("4", status)) {
                    //支付
                    Intent intent2 = new Intent(context, GoodOrderPayActivity.class);
                    intent2.putExtra("orderId", order_id);
                    intent2.putExtra("type", "1");
                    intent2.putExtra("goodsMoneySum", goodsMoneySum);
                    startActivity(intent2);
                } else if (TextUtils.equals("2", status)) {
                    //确认收货
                    dialogType = "0";
                    cancelOrder("确定收到货了吗？");
                } else if (TextUtils.equals("3", status)) {
                    //查看物流
                    Intent intent3 = new Intent(context, LogisticsActivity.class);
                    intent3.putExtra("order_id", order_id);
                    startActivity(intent3);
                }
                break;
            //商店
            case R.id.salesOrderDetialsStoreRl:
                // storeId is null until the first load completes.
                Intent intent1 = new Intent(this, FastStoreHomeDetailsActivity.class);
                intent1.putExtra("store_id", storeId);
                startActivity(intent1);
                break;
            //联系客服
            case R.id.contactTheCustmerServiceLl:
                // list is null until the first getDataSuccess, so the chat button does nothing
                // before data has loaded.
                if (list == null) {
                    break;
                }
                // Only the first goods item is shown on the chat card, with the quantity fixed at
                // "1".
                SalesOrderDetialsModel.DataBean.GoodsListBean bean = list.get(0);
                HashMap<String, String> mHashMap = new HashMap<>(80);
                mHashMap.put("identifyId", identifyId);
                mHashMap.put("nickName", "拼团客服");
                mHashMap.put("goodsName", bean.getGoods_name());
                mHashMap.put("shoppPrice", bean.getPay_price());
                mHashMap.put("goodImgUri", bean.getGoods_img());
                mHashMap.put("goodNumber", "1");
                mHashMap.put("orderNumber", Order_sn);
                mHashMap.put("orderStatus", orderStatus);
                mHashMap.put("orderTime", Add_time);
                mHashMap.put("orderId", order_id);
                mHashMap.put("isSend", "");
                mHashMap.put("orderType", "1");
                MerchantChatActivity.navToChat(context, mHashMap, TIMConversationType.C2C);
                break;
            //联系卖家
            case R.id.contactTheMerchantLl:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            default:
        }
    }

    @Override
    public void getDataSuccess(SalesOrderDetialsModel mSalesOrderDetialsModel) {
        // Every field is overwritten on each fetch, including the refetches after cancel, confirm
        // and countdown expiry.
        storeId = mSalesOrderDetialsModel.getData().getStore_id();
        storeName = mSalesOrderDetialsModel.getData().getSeller_name();
        storeAvatar = mSalesOrderDetialsModel.getData().getStore_avatar();
        identifyId = mSalesOrderDetialsModel.getData().getIm_store_mobile();
        status = mSalesOrderDetialsModel.getData().getOrder_status();
        phone = mSalesOrderDetialsModel.getData().getSeller_mobile();
        goodsMoneySum = mSalesOrderDetialsModel.getData().getTotal_fee();
        addTime = mSalesOrderDetialsModel.getData().getAdd_time();
        CancelTime = mSalesOrderDetialsModel.getData().getCollage_cencal_time();
        SignTime = mSalesOrderDetialsModel.getData().getCollage_sign_time();
        sendTime = mSalesOrderDetialsModel.getData().getSend_time();
        status_desc = mSalesOrderDetialsModel.getData().getStatus_desc();
        // Takes the first goods item, so the response is expected to list at least one item.
        Goods_id = mSalesOrderDetialsModel.getData().getGoods_list().get(0).getGoods_id();
        GoodsJumpDesc =  mSalesOrderDetialsModel.getData().getGoods_list().get(0).getGoods_jump_desc();

        salesOrderDetialsNameTv.setText(mSalesOrderDetialsModel.getData().getUser_name() + " " + mSalesOrderDetialsModel.getData().getUser_mobile());
        salesOrderDetialsReceiveAddressTv.setText("收货地址：" + mSalesOrderDetialsModel.getData().getUser_address());
        salesOrderDetialsStoreNameTv.setText(mSalesOrderDetialsModel.getData().getSeller_name());
        imageLoader.displayImage(mSalesOrderDetialsModel.getData().getStore_avatar(), salesOrderDetialsStoreHeaderImageView, options);
        Order_sn = mSalesOrderDetialsModel.getData().getOrder_sn();
        orderStatus = mSalesOrderDetialsModel.getData().getOrderMsg();
        salesOrderDetialsOrderNumberTv.setText(Order_sn);
        // The raw add time is parsed as a long and formatted by DataUtils for display and chat,
        // while addTime keeps the raw string for the countdown.
        Add_time = DataUtils.getDateToString5(Long.parseLong(addTime));
        salesOrderDetialsPayTimeTv.setText(Add_time);
        salesOrderDetialsPayWayTv.setText(mSalesOrderDetialsModel.getData().getPay_type());

        //数据
        list = mSalesOrderDetialsModel.getData().getGoods_list();
        //数据填充
        adapter = new SalesOrderDetialsAdapter(SalesOrderDetialsActivity.this, list);
        //给ListView添加数据
        salesOrderDetialsListView.setAdapter(adapter);

        //待付款
        if (TextUtils.equals("4", status)) {
            salesOrderDetialsStatusTv.setText("待支付");
            // Computing once right away fills the hint now instead of leaving it blank until the
            // first tick a second later.
            setTimeOne(addTime, CancelTime);
            //背景图片
            salesOrderDetialsBackgroundImage.setImageResource(R.drawable.sales_order_detials_to_be_paid_image);
            salesOrderDetialsBottomRl.setVisibility(View.VISIBLE);
            salesOrderDetialsCheckTheLogisticsTv.setVisibility(View.VISIBLE);
            salesOrderDetialsConfirmTv.setVisibility(View.VISIBLE);
            //取消订单
            salesOrderDetialsCheckTheLogisticsTv.setText("取消订单");
            //去支付
            salesOrderDetialsConfirmTv.setText("去支付");
            salesOrderDetialsConfirmTv.setTextColor(Color.parseColor("#ffffff"));
            salesOrderDetialsConfirmTv.setBackgroundResource(R.drawable.click_solid_true);
            // Clearing before posting means a refetch never leaves two tickers running.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);   //间隔1S

        } else if (TextUtils.equals("1", status)) {
            //配货中
            salesOrderDetialsStatusTv.setText("待发货");
            //配货状态描述
            salesOrderDetialsStatusHintTv.setText(mSalesOrderDetialsModel.getData().getStatus_desc());
            //背景图片
            salesOrderDetialsBackgroundImage.setImageResource(R.drawable.sales_order_detials_to_send_the_goods_image);
            // Status "1" hides the whole bottom bar and starts no countdown.
            salesOrderDetialsBottomRl.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", status)) {
            //已发货
            salesOrderDetialsStatusTv.setText("卖家已发货");
            // A shipped order counts down from the send time toward the sign limit, using
            // getDateToString7 where status "4" uses getDateToString6.
            setTimeOne(sendTime, SignTime);
            //背景图片
            salesOrderDetialsBackgroundImage.setImageResource(R.drawable.sales_order_detials_has_been_shipped_image);
            salesOrderDetialsBottomRl.setVisibility(View.VISIBLE);
            salesOrderDetialsCheckTheLogisticsTv.setVisibility(View.VISIBLE);
            salesOrderDetialsConfirmTv.setVisibility(View.VISIBLE);
            //查看物流
            salesOrderDetialsCheckTheLogisticsTv.setText("查看物流");
            //确认送达
            salesOrderDetialsConfirmTv.setText("确认送达");
            salesOrderDetialsConfirmTv.setTextColor(Color.parseColor("#ffffff"));
            salesOrderDetialsConfirmTv.setBackgroundResource(R.drawable.click_solid_true);
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);   //间隔1S
        } else if (TextUtils.equals("3", status)) {
            //交易成功
            salesOrderDetialsStatusTv.setText("交易成功");
            // Completed orders show no hint, so any text left from an earlier countdown is
            // cleared.
            salesOrderDetialsStatusHintTv.setText("");
            //背景图片
            salesOrderDetialsBackgroundImage.setImageResource(R.drawable.sales_order_detials_success_image);
            salesOrderDetialsBottomRl.setVisibility(View.VISIBLE);
            salesOrderDetialsCheckTheLogisticsTv.setVisibility(View.GONE);
            // Only the right button stays, restyled with dark text and an outline, and it now
            // opens logistics.
            salesOrderDetialsConfirmTv.setVisibility(View.VISIBLE);
            salesOrderDetialsConfirmTv.setText("查看物流");
            salesOrderDetialsConfirmTv.setTextColor(Color.parseColor("#333333"));
            salesOrderDetialsConfirmTv.setBackgroundResource(R.drawable.exit_shape);
        } else {
            // This is the fallback for any other status, including null.
            salesOrderDetialsStatusTv.setText(" 已取消");
            salesOrderDetialsStatusHintTv.setText("订单已取消");
            salesOrderDetialsBackgroundImage.setImageResource(R.drawable.sales_order_detials_cancel_image);
            salesOrderDetialsBottomRl.setVisibility(View.GONE);
        }
    }

    /**
     * Computes lastTime = limit - (f(now) - f(start)), where f is the DataUtils conversion for the
     * current status and its result is parsed as a number. For example, a limit of 30, f(now) = 12
     * and f(start) = 5 give 30 - 7 = 23, so the hint shows the template with "*" replaced by "23".
     * now is taken in seconds.
     */
    private void setTimeOne(String start, String Collage_sign_time) {
        nowTime = System.currentTimeMillis() / 1000;

        if (TextUtils.equals("4", status)) {
            lastTime = Long.parseLong(Collage_sign_time) - (Long.parseLong(DataUtils.getDateToString6(nowTime)) - Long.parseLong(DataUtils.getDateToString6(Long.parseLong(start))));
        } else if (TextUtils.equals("2", status)) {
            lastTime = Long.parseLong(Collage_sign_time) - (Long.parseLong(DataUtils.getDateToString7(nowTime)) - Long.parseLong(DataUtils.getDateToString7(Long.parseLong(start))));
        }
        if (lastTime > 0) {
            // Substitute, show, then restore the "*" so the next tick starts from the template
            // again.
            status_desc = status_desc.replace("*", "" + lastTime);
            salesOrderDetialsStatusHintTv.setText(status_desc);
            status_desc = status_desc.replace("" + lastTime, "*");
        }

        // Only an exact zero stops the ticker and schedules one refetch after 20000 ms; a negative
        // value neither updates the hint nor stops the loop.
        if (lastTime == 0) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSalesOrderDetialsPresenterImpl.getData(params);
                }
            }, 20000);
        }
    }

    @Override
    public void getCancelTheOrderSuccess() {
        // Holds only until the refetch below returns, because getDataSuccess overwrites
        // orderStatus with the server's message.
        orderStatus = "已取消";
        Toast.makeText(SalesOrderDetialsActivity.this, "订单取消成功!", Toast.LENGTH_SHORT).show();
        mSalesOrderDetialsPresenterImpl.getData(params);
    }

    @Override
    public void getConfirmTheGoodsSuccess() {
        // Same pattern as cancel: set the local text, show a toast, then refetch so status and
        // buttons reflect the signed order.
        orderStatus = "已签收";
        Toast.makeText(SalesOrderDetialsActivity.this, "订单签收成功!", Toast.LENGTH_SHORT).show();
        mSalesOrderDetialsPresenterImpl.getData(params);
    }

    /**
     * The Dialog object is reused, but a fresh layout is inflated on each call and its buttons are
     * bound to this activity. onClick then handles them through btnDialogOk and btnDialogCancel.
     */
    private void cancelOrder(String s) {
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new Dialog(this, R.style.dialog);
        }
        View layout = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        cancelOrderDialog.getWindow().setContentView(layout);
        // Touches outside the dialog do not dismiss it, so the user answers through its buttons.
        cancelOrderDialog.setCanceledOnTouchOutside(false);

        TextView contentTextView = (TextView) layout.findViewById(R.id.tvDialogContent);
        Button okButton = (Button) layout.findViewById(R.id.btnDialogOk);
        Button cancelButton = (Button) layout.findViewById(R.id.btnDialogCancel);
        contentTextView.setText(s);
        okButton.setText("确认");
        cancelButton.setText("取消");
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        WindowManager.LayoutParams lp = cancelOrderDialog.getWindow().getAttributes();
        //设置宽度
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        lp.dimAmount = 0.5f;
        cancelOrderDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same result as the back button, then the default handling carries on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("order_status", status);
            intent.putExtra("mPosition", mPosition);
            setResult(1, intent);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown loop so no further ticks run after the screen is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Empty; responses for this view arrive through the typed success callbacks instead.
     */
    @Override
    public void handleResult(String userId, RequestCode code) {
    }

    /**
     * Empty, so a failed request shows nothing to the user.
     */
    @Override
    public void handleFailure(String message, RequestCode code) {
    }
}

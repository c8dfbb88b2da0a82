/*
 * Drives an order confirmation screen for a store purchase. The goods come either from the
 * launching Intent's "list" extra or from a cart request. The goods and cart ids are joined into
 * comma lists, and then a balance request is sent. The balance reply fills in the address, coupon
 * summary and delivery time, and it starts a delivery-fee request whose reply sets the totals
 * shown. Address, coupon and remark screens report back through onActivityResult, changing shared
 * fields such as address_id, coupon_id and goodsPriceSum. Submitting needs a valid location fix; a
 * successful reply opens the payment screen and closes this one.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ExpandableListGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.SelectTimePopupWindowLeftAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.SelectTimePopupWindowRightAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SelectTimePopupWindowModel;
import com.prirolix.sousoustore.http.params.DeliveryCostHttp;
import com.prirolix.sousoustore.http.params.GoodsBalanceHttp;
import com.prirolix.sousoustore.http.params.SelectTimeOrderHttp;
import com.prirolix.sousoustore.http.params.ShoppingGoodsHttp;
import com.prirolix.sousoustore.http.params.SubmitGoodsOrderHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.InputTools;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All network replies arrive in handleResult, keyed by RequestCode. The fields below are the state
 * those replies and the activity results share, so any change to one flow must keep the others'
 * values consistent.
 */
public class SureOrderActivity extends BaseNewSuperActivity {

    private LinearLayout back_ll;
    private TextView centerTv;
    private LinearLayout addressLinearLayout;
    private LinearLayout noAddrLiner;
    private TextView sendOrderName;
    private TextView sendOrderPhone;
    private TextView locationAddressTv;
    private TextView userCouponTv;
    private TextView deliveryCostTv;
    private ExpandableListView goodsListView;
    private TextView shouldMoneyTv;
    private TextView moneySumTv;
    private TextView editRemark;
    private RelativeLayout remarkRel;
    private RelativeLayout deliveryRel;
    private Button submitOrderBtn;
    private LocationClient baduduManager;
    private GoodsBalanceHttp mGoodsBalanceHttp;
    private SubmitGoodsOrderHttp mSubmitGoodsOrderHttp;
    /**
     * Goods subtotal without delivery. It comes from the "goodsPrice" extra or, on the cart path,
     * from the favorable or original price in the cart reply.
     */
    private double goodsPrice = 0;
    /**
     * Running savings on goods_type "5" items, summed as (shop price − discount price) × count. It
     * is forwarded to the payment screen only when above zero.
     */
    private double specialMoney = 0;
    /**
     * Read only in fast-buy mode; on the cart path it stays empty and is never sent.
     */
    private String mod_id = "";
    /**
     * Comma-joined cart ids of every item shown, built in the same order as goods_id; for example,
     * carts 31 and 40 give "31,40".
     */
    private String cart_id = "";
    private String goods_id = "";
    private String shoppName = "";
    private String shoppPhone = "";
    private String shoppAddress = "";
    private String longitude = "";
    private String latitude = "";
    /**
     * Empty means no delivery address is selected; the delivery-fee request sends it as is.
     */
    private String address_id = "";
    /**
     * Set only by a successful submit reply. Once it is non-empty, the submit button does nothing.
     */
    private String order_id = "";
    private String coupon_id = "";// 优惠券Id
    private String coupon_money = "";// 优惠券金额
    private TextView subtractTv;
    private RelativeLayout discountRel;
    private LinearLayout specialRel;
    private String coupon_count = "";// 优惠券数量
    private String original_price = "";//原价
    /**
     * Compared as text with "0" to decide whether the discount rows show. It is also parsed as a
     * number when a coupon is added.
     */
    private String price_difference = "0";//商品差价
    /**
     * Holds either the default from the balance reply or the time_stamp of a slot picked in the
     * popup. IsParamsEmpty treats exactly "0" as "not chosen".
     */
    private String delivery_time = "";
    private String address_default_text = "";
    private String editRemarkValue = "";
    private String goodsNum = "";//购买商品的数量
    private float delivery_fee;
    /**
     * Goods grouped by store, each group holding its own item list; it feeds both the adapter and
     * the id strings.
     */
    private ArrayList<GoodsStoreInfoModel> buyGoodsCarList;

    private ImageView soustoreBookableImage;
    private TextView specialTv;
    private TextView alertText;

    private TextView sendOrderTime;
    private LinearLayout send_order_time_ll;
    /**
     * Request codes that route each child screen's result to its case in onActivityResult.
     */
    private static final int ADDRESS_LIST_REQUEST_CODE = 4;
    private static final int LOGIN_REQUEST_CODE = 5;
    private static final int ADDRESS_REQUEST_CODE = 6;
    private static final int REDPACK_REQUEST_CODE = 2345;
    private static final int REMARK_REQUEST_CODE = 234;
    private RelativeLayout redPacketRel;
    private TextView redPacketCountTv;
    private LinearLayout couponExplain;
    private LinearLayout redPacketLinear;
    private TextView sureOrderHintNumberTv;
    private RelativeLayout packingRel;
    private RelativeLayout new_center_bg;
    private PopupWindow timePopupWindow;
    private ScrollView scrollView;
    /**
     * Chooses what submit sends: mod_id and pay_num in fast mode, cart_id otherwise.
     */
    private boolean isFast = false;//是否是极速购买
    private boolean isDistribution = false;//是否为送货上门--取货上门
    private ShoppingGoodsHttp mShoppingGoodsHttp;
    private DeliveryCostHttp mDeliveryCostHttp;
    private SelectTimeOrderHttp mSelectTimeOrderHttp;
    /**
     * Total that the coupon is subtracted from. It is set to goodsPrice + delivery_fee when the
     * fee arrives, and it is replaced by the server's total_fee after submit.
     */
    private double goodsPriceSum;
    private String workStatus = "";
    /**
     * Up to two decimals with trailing zeros dropped: 12.5 shows "12.5", 12.0 shows "12" and 3.456
     * shows "3.46".
     */
    private DecimalFormat df;
    public static Activity activity;
    private ExpandableListGoodsAdapter payGoodsCarAdapter;
    private String store_id = "";

    @Override
    protected int setLayoutResouceId() {
        // Besides returning the layout id, this starts location and reads the launch extras that
        // every later step depends on. Starting location here gives a fix more time to arrive
        // before the user taps submit.
        startLocation();
        Constant.activities.add(this);
        activity = this;
        Intent mIntent = getIntent();
        isFast = mIntent.getBooleanExtra("isFast", false);
        isDistribution = mIntent.getBooleanExtra("isDistribution", false);
        // goodsNum and modId are only read in fast-buy mode; otherwise they keep their empty
        // defaults.
        if (isFast) {//是否为极速购买
            goodsNum = mIntent.getStringExtra("goodsNum");
            mod_id = mIntent.getStringExtra("modId");
        }
        goodsPrice = mIntent.getDoubleExtra("goodsPrice", 0);
        store_id = mIntent.getStringExtra("store_id");
        workStatus = mIntent.getStringExtra("workStatus");
        df = new DecimalFormat("#.##");
        // A null "list" makes initData fetch the cart from the server instead of using passed-in
        // goods.
        buyGoodsCarList = (ArrayList<GoodsStoreInfoModel>) mIntent.getSerializableExtra("list");
        return R.layout.activity_sureorder;
    }

    @Override
    protected void initView() {
        centerTv = (TextView) $(R.id.title_tv);
        back_ll = (LinearLayout) $(R.id.back_ll);
        addAddr = (LinearLayout) $(R.id.add_addr);
        noAddrLiner = (LinearLayout) $(R.id.no_addrLiner);
        addressLinearLayout = (LinearLayout) $(R.id.addressLinearLayout);
        alertText = (TextView) $(R.id.alertText);
        sendOrderName = (TextView) $(R.id.sendorder_name);
        sendOrderPhone = (TextView) $(R.id.sendorder_phone);
        locationAddressTv = (TextView) $(R.id.location_address_tv);
        sendOrderTime = (TextView) $(R.id.send_order_time);
        send_order_time_ll = (LinearLayout) $(R.id.send_order_time_ll);
        goodsListView = (ExpandableListView) $(R.id.goods_lv);
        // The group arrow is hidden because groups are always expanded and group clicks are
        // swallowed.
        goodsListView.setGroupIndicator(null);
        shouldMoneyTv = (TextView) $(R.id.should_money_tv);
        moneySumTv = (TextView) $(R.id.moneysum_tv);
        editRemark = (TextView) $(R.id.edit_remark);
        remarkRel = (RelativeLayout) $(R.id.remarkRel);
        subtractTv = (TextView) $(R.id.subtractTv);
        discountRel = (RelativeLayout) $(R.id.discountRel);
        deliveryCostTv = (TextView) $(R.id.deliveryCostTv);
        deliveryRel = (RelativeLayout) $(R.id.deliveryRel);
        submitOrderBtn = (Button) $(R.id.submit_order_btn);
        scrollView = (ScrollView) $(R.id.scrollView);
        specialTv = (TextView) $(R.id.specialTv);
        soustoreBookableImage = (ImageView) $(R.id.soustoreBookableImage);
        specialRel = (LinearLayout) $(R.id.specialRel);
        userCouponTv = (TextView) $(R.id.userCouponTv);
        redPacketCountTv = (TextView) $(R.id.redPacketCountTv);
        redPacketRel = (RelativeLayout) $(R.id.redPacketRel);
        couponExplain = (LinearLayout) $(R.id.couponExplain);
        redPacketLinear = (LinearLayout) $(R.id.redPacketLinear);
        sureOrderHintNumberTv = (TextView) $(R.id.sureOrderHintNumberTv);
        packingRel = (RelativeLayout) $(R.id.packingRel);
        new_center_bg = (RelativeLayout) $(R.id.new_center_bg);
        // Keeping the list unfocusable stops it from pulling the ScrollView away from the top when
        // it lays out.
        goodsListView.setFocusable(false);
        scrollView.scrollTo(0, 0);
    }

    /**
     * Fetches the cart for store_id as type "1", page "0". The reply is handled in the
     * SHOPPING_GOODS_LIST_CODE branch of handleResult, which then calls requestBalance.
     */
    public void requestShoppGoods() {//请求数据
        mShoppingGoodsHttp = new ShoppingGoodsHttp("https://api.example/Soustore/Usercart/get_cart_list_new", this, RequestCode.SHOPPING_GOODS_LIST_CODE, this);
        mShoppingGoodsHttp.setType("1");
        mShoppingGoodsHttp.setPageNum("0");
        mShoppingGoodsHttp.setStore_id(store_id);
        mShoppingGoodsHttp.post();
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        addressLinearLayout.setOnClickListener(this);
        addAddr.setOnClickListener(this);
        soustoreBookableImage.setOnClickListener(this);
        send_order_time_ll.setOnClickListener(this);
        redPacketRel.setOnClickListener(this);
        couponExplain.setOnClickListener(this);
        submitOrderBtn.setOnClickListener(this);
        goodsListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the click, so a group can never be collapsed.
                return true;
            }
        });
        remarkRel.setOnClickListener(this);
    }

    //开始定位
    private void startLocation() {
        if (baduduManager == null) {
            baduduManager = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度
            option.setCoorType("bd09ll");// 百度经纬度坐标系
            option.setScanSpan(10000);// 间隔时间
            option.setIsNeedAddress(true);// 设置需要地址信息
            baduduManager.setLocOption(option);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        baduduManager.start();// 开始定位
    }

    // 停止定位服务
    public void stopLocation() {
        // The null check lets onDestroy call this even if location was never started.
        if (baduduManager != null)
            baduduManager.stop();
    }


    /**
     * Stores the coordinates of every fix. Updates stop at the first fix that DataUtils accepts; a
     * rejected fix clears the flag and updates keep coming every 10 seconds.
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append(location.getAddrStr());
            }
            mLatitude = location.getLatitude();
            mLontitude = location.getLongitude();
            if (DataUtils.isLongitudeAndLatitude("" + mLontitude, "" + mLatitude)) {
                isLocationSuccess = true;
                stopLocation();
            } else {
                isLocationSuccess = false;
            }
        }

    };
    /**
     * Submit is allowed only while this is true.
     */
    private boolean isLocationSuccess = false;
    private double mLontitude;
    private double mLatitude;
    private LinearLayout addAddr;

    @Override
    protected void initData() {
        // Opens login but does not return, so the rest of initData still runs. The
        // LOGIN_REQUEST_CODE result later runs initListener and initData again.
        if (!infoEntity.getIsLogin()) {
            startActivityForResult(new Intent(context, LoginActivity.class).putExtra("intentTag", "SureOrderActivity"), LOGIN_REQUEST_CODE);
        }
        centerTv.setText("确认订单");
        payGoodsCarAdapter = new ExpandableListGoodsAdapter(context);
        goodsListView.setAdapter(payGoodsCarAdapter);
        if (buyGoodsCarList != null) {
            // These first totals show the subtotal alone; the delivery-fee reply overwrites them
            // with goodsPrice + fee.
            shouldMoneyTv.setText(df.format(goodsPrice));
            moneySumTv.setText(df.format(goodsPrice));
            // Keeps the subtotal as text, for example 25.5 becomes "25.5". requestBalance sends it
            // in cents and the coupon screen receives it.
            original_price = String.valueOf(goodsPrice);
            filterGoodsList();
            requestBalance();
        } else {
            requestShoppGoods();
        }
    }

    /**
     * Walks every store group and item, appending goods and cart ids with a trailing comma, then
     * removes the last comma. For example, goods 7 and 9 give "7,9". Afterwards the list is bound
     * and every group is expanded. An empty list leaves both id strings as they were.
     */
    private void filterGoodsList() {
        if (buyGoodsCarList.size() > 0) {
            StringBuffer sbg = new StringBuffer();
            StringBuffer sbc = new StringBuffer();
            for (int i = 0; i < buyGoodsCarList.size(); i++) {
                ArrayList<GoodsInfoModel> list = buyGoodsCarList.get(i).getList();
                if (list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        GoodsInfoModel bean = list.get(j);
                        sbg.append(bean.getGoods_id() + ",");
                        sbc.append(bean.getCart_id() + ",");
                    }
                }
            }
            // Both buffers grow together, so checking one length covers both trims.
            if (sbg.length() > 0) {
                goods_id = sbg.deleteCharAt(sbg.length() - 1).toString();
                cart_id = sbc.deleteCharAt(sbc.length() - 1).toString();
            }
        }
        payGoodsCarAdapter.setList(buyGoodsCarList);
        int groupCount = goodsListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            goodsListView.expandGroup(i);
        }
    }

    /**
     * Sends the goods list, the is_replace flag (1 for delivery to the door, 0 otherwise), the
     * store, the total in cents and the user's real address and coordinates. The reply goes to
     * parseBalanceResult, which chains to requestDeliveryCost.
     */
    private void requestBalance() {
        mDialog.show();
        mGoodsBalanceHttp = new GoodsBalanceHttp("https://api.example/Soustore/Userorder/get_ready_info", this, RequestCode.GOODS_BALANCE_CODE, context);
        mGoodsBalanceHttp.setGoods_str(goods_id);
        if (isDistribution) {//判断是否是送货上门
            mGoodsBalanceHttp.setIs_replace("1");
        } else {
            mGoodsBalanceHttp.setIs_replace("0");
        }
        mGoodsBalanceHttp.setStore_id(store_id);
        // original_price is parsed and multiplied by 100 as a double, so "25.5" is sent as
        // "2550.0".
        mGoodsBalanceHttp.setTotal_fee(Double.parseDouble(original_price) * 100 + "");
        mGoodsBalanceHttp.setAddress(guideEntity.getRealAddress());
        mGoodsBalanceHttp.setLatitude(guideEntity.GetRelLatitude());
        mGoodsBalanceHttp.setLongitude(guideEntity.GetRelLongitude());
        mGoodsBalanceHttp.post();
    }

    /**
     * Tagged with GET_COUPON_LIST_CODE, so its reply is handled by that branch of handleResult,
     * which sets delivery_fee and the totals. It is called after the balance reply and after each
     * address change.
     */
    public void requestDeliveryCost() {//请求配送费
        mDeliveryCostHttp = new DeliveryCostHttp("https://api.example/Soustore/Userorder/get_order_freight", this, RequestCode.GET_COUPON_LIST_CODE, context);
        mDeliveryCostHttp.setAddr_id(address_id);
        mDeliveryCostHttp.setStore_id(store_id);
        mDeliveryCostHttp.post();
    }

    /**
     * Two coordinate pairs are sent: the user's current position from guideEntity and the chosen
     * delivery address's longitude and latitude. IsParamsEmpty must run first so that
     * editRemarkValue holds the latest remark.
     */
    private void requestSubmitOrder() {
        mDialog.show();
        mSubmitGoodsOrderHttp = new SubmitGoodsOrderHttp("https://api.example/Soustore/Userorder/send_store_order_new", this, RequestCode.SUBMIT_ORDER_CODE, context);
        if (isFast) {
            mSubmitGoodsOrderHttp.setMod_id(mod_id);
            mSubmitGoodsOrderHttp.setPay_num(goodsNum);
        } else {
            mSubmitGoodsOrderHttp.setCart_id(cart_id);
        }
        // is_replace_order is set only in distribution mode; otherwise it is left unset.
        if (isDistribution) {//是否为取货上门
            mSubmitGoodsOrderHttp.setIs_replace_order("1");
        }
        mSubmitGoodsOrderHttp.setStore_id(store_id);//店铺ID
        mSubmitGoodsOrderHttp.setGoods_id(goods_id);//商品id
        mSubmitGoodsOrderHttp.setUser_send_longitude(guideEntity.GetRelLongitude());//用户下单经度
        mSubmitGoodsOrderHttp.setUser_send_latitude(guideEntity.GetRelLatitude());//用户下单时纬度
        mSubmitGoodsOrderHttp.setLongitude("" + longitude);//送货上门经度
        mSubmitGoodsOrderHttp.setLatitude("" + latitude);// 送货上门纬度
        mSubmitGoodsOrderHttp.setAddress(shoppAddress);// 送货上门收货人地址
        mSubmitGoodsOrderHttp.setName(shoppName);// 送货上门上门收货人name
        mSubmitGoodsOrderHttp.setMobile(shoppPhone);// 送货上门收货人电话
        mSubmitGoodsOrderHttp.setOrder_note(editRemarkValue);//编辑备注
        mSubmitGoodsOrderHttp.setDelivery_time(delivery_time);//期望送达时间
        mSubmitGoodsOrderHttp.setAddr_id(address_id);//收货地址id
        mSubmitGoodsOrderHttp.setCoupon_id(coupon_id);// 优惠券id
        mSubmitGoodsOrderHttp.setVersion_type("1");
        mSubmitGoodsOrderHttp.setType("1");
        mSubmitGoodsOrderHttp.post();
    }

    /**
     * Fetches delivery time slots for the store. The reply in handleResult fills list and opens
     * selectTimePopupWindow.
     */
    private void requestSelectTimeOrder() {
        mDialog.show();
        mSelectTimeOrderHttp = new SelectTimeOrderHttp("https://api.example/Soustore/UserOrderInfo/get_time_list", this, RequestCode.USERNEWINDEX_GET_TIME_LIST, context);
        mSelectTimeOrderHttp.setStore_id(store_id);
        mSelectTimeOrderHttp.post();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so that requests and child screens don't open twice.
        if (!DensityUtil.isFastDoubleClick()) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.back_ll://返回
                    InputTools.HideKeyboard(editRemark);
                    finish();
                    break;
                case R.id.add_addr://添加收货地址
                    editRemark.setCursorVisible(false);
                    intent.setClass(context, AddShoppAddressActivity.class);
                    intent.putExtra("isEdit", false);
                    intent.putExtra("isDistribution", isDistribution);
                    startActivityForResult(intent, ADDRESS_REQUEST_CODE);
                    break;
                case R.id.addressLinearLayout://切换地址
                    editRemark.setCursorVisible(false);
                    intent.setClass(context, GoodsAddressListActivity.class);
                    intent.putExtra("aid", address_id);
                    intent.putExtra("isDistribution", isDistribution);
                    startActivityForResult(intent, ADDRESS_LIST_REQUEST_CODE);
                    break;
                case R.id.remarkRel:
                    // Passes the current remark so the editor can prefill it. The editor answers
                    // with result code 123 and "remarkContent".
                    startActivityForResult(new Intent(context, OrderRemarkActivity.class).putExtra("editRemark", editRemark.getText().toString().trim()), REMARK_REQUEST_CODE);
                    break;
                case R.id.submit_order_btn:
                    // Three gates in order: no order has been created yet, the required fields are
                    // present, and a valid location fix exists.
                    if (TextUtils.isEmpty(order_id)) {
                        if (IsParamsEmpty()) {
                            if (isLocationSuccess) {
                                requestSubmitOrder();
                            } else {
                                cToast.toastShow(context, "很遗憾当前定位失败，您不能下单");
                            }
                        }
                    }
                    break;
                case R.id.send_order_time_ll://选择时间
                    requestSelectTimeOrder();
                    break;
                case R.id.redPacketRel:
                    intent.setClass(context, StoreCouponListActi.class);
                    intent.putExtra("store_id", store_id);
                    // The coupon screen receives the subtotal and the coupon already applied. It
                    // returns result code 102, with null data when the coupon is cleared.
                    intent.putExtra("total_fee", original_price);
                    intent.putExtra("coupon_money", coupon_money);
                    startActivityForResult(intent, REDPACK_REQUEST_CODE);
                    break;
                case R.id.couponExplain:
                    intent.setClass(context, CouponIntroduceActivi.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Builds a full-screen popup with two lists: days on the left and that day's slots on the
     * right. Entry 0 of list is treated as today and entry 1 as tomorrow. The dim overlay
     * new_center_bg is shown when the popup opens and hidden when it is dismissed. The list must
     * hold at least one day, because the right side starts from list.get(0).
     */
    private void selectTimePopupWindow(final List<SelectTimePopupWindowModel.DataBean> list) {
        //设置contentView
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.time_popupwindow, null);
        timePopupWindow = new PopupWindow(this);
        timePopupWindow.setContentView(view);
        timePopupWindow.setWidth(LayoutParams.MATCH_PARENT);
        timePopupWindow.setHeight(LayoutParams.MATCH_PARENT);
        // A non-null background lets PopupWindow close itself on outside touches when
        // outsideTouchable is set.
        timePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        timePopupWindow.setAnimationStyle(R.style.PopuAnimation);
        timePopupWindow.setOutsideTouchable(true);
        timePopupWindow.setFocusable(true);
        timePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new_center_bg.setVisibility(View.GONE);
            }
        });
        // Touches that reach the root layout dismiss the popup. Returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                timePopupWindow.dismiss();
                return false;
            }
        });
        showPopupWindAnimation();
        // This listener replaces the one set above. It also resets isTomorrow, so the next popup
        // starts on today.
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isTomorrow = false;
                new_center_bg.setVisibility(View.GONE);
            }
        });
        selectTimePopupWindowLeftListView = (ListView) view.findViewById(R.id.selectTimePopupWindowLeftListView);
        selectTimePopupWindowRightListView = (ListView) view.findViewById(R.id.selectTimePopupWindowRightListView);
        leftAdapter = new SelectTimePopupWindowLeftAdapter(context, list);
        selectTimePopupWindowLeftListView.setAdapter(leftAdapter);
        selectTimePopupWindowLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each left tap rebuilds the right list for that day. Row 1 marks tomorrow with no
                // slot preselected (-1); any other row preselects the first slot.
                rightAdapter = new SelectTimePopupWindowRightAdapter(context, list.get(position).getInfo());
                selectTimePopupWindowRightListView.setAdapter(rightAdapter);
                if (position == 1) {
                    isTomorrow = true;
                    rightAdapter.setSelectPosition(-1);
                } else {
                    isTomorrow = false;
                    rightAdapter.setSelectPosition(0);
                }
                leftAdapter.setSelectPosition(position);
            }
        });
        // The right side starts with day 0's slots before any left tap.
        rightAdapter = new SelectTimePopupWindowRightAdapter(context, list.get(0).getInfo());
        selectTimePopupWindowRightListView.setAdapter(rightAdapter);
        selectTimePopupWindowRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isTomorrow decides whether the tapped slot is read from day 1 or day 0. The
                // slot's timestamp becomes delivery_time and its text is shown.
                if (!isTomorrow) {
                    delivery_time = list.get(0).getInfo().get(position).getTime_stamp() + "";
                    sendOrderTime.setText(list.get(0).getInfo().get(position).getText());
                } else {
                    delivery_time = list.get(1).getInfo().get(position).getTime_stamp() + "";
                    sendOrderTime.setText(list.get(1).getInfo().get(position).getText());
                }
                rightAdapter.setSelectPosition(position);
                timePopupWindow.dismiss();
            }
        });
    }

    private boolean isTomorrow = false;
    private ListView selectTimePopupWindowLeftListView;
    private ListView selectTimePopupWindowRightListView;
    List<SelectTimePopupWindowModel.DataBean> list = new ArrayList<>();
    private SelectTimePopupWindowLeftAdapter leftAdapter;
    private SelectTimePopupWindowRightAdapter rightAdapter;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isTomorrow = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the dim overlay behind the popup with the enter animation; the dismiss listener hides
     * it again.
     */
    private void showPopupWindAnimation() {
        Animation translateAnim = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        new_center_bg.setAnimation(translateAnim);
        new_center_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when the order can go ahead, despite the name. It also stores the trimmed
     * remark in editRemarkValue as a side effect, which requestSubmitOrder sends.
     */
    private boolean IsParamsEmpty() {
        editRemarkValue = editRemark.getText().toString().trim();
        if (TextUtils.isEmpty(shoppName)) {
            cToast.toastShow(context, "请您编辑收货人信息");
            return false;
        } else if (TextUtils.equals("2", workStatus) && TextUtils.equals("0", delivery_time)) {
            cToast.toastShow(context, "请您选择预约到达时间");
            return false;
        }
        return true;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        mDialog.dismiss();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Each branch matches the RequestCode its request was created with. Only the balance,
        // submit and time-list branches close the dialog, because only those requests open it.
        if (RequestCode.GOODS_BALANCE_CODE == code) {
            mDialog.dismiss();
            parseBalanceResult(result);
        } else if (RequestCode.SUBMIT_ORDER_CODE == code) {
            mDialog.dismiss();
            try {
                JSONObject mJsonObject = new JSONObject(result);
                // rt 1 means success. Any other value leaves order_id empty, so submit can be
                // tapped again.
                if (mJsonObject.optInt("rt") == 1) {
                    JSONObject data = mJsonObject.optJSONObject("data");
                    order_id = data.optString("order_id");
                    // The server's total_fee replaces the local total and is forwarded as
                    // goodsMoneySum.
                    goodsPriceSum = Double.parseDouble(data.optString("total_fee"));
                    Intent it = new Intent(context, GoodOrderPayActivity.class);
                    it.putExtra("orderId", order_id);
                    it.putExtra("goodsMoneySum", goodsPriceSum + "");
                    if (specialMoney > 0) {
                        it.putExtra("specialMoney", specialMoney + "");
                    }
                    startActivity(it);
                    // Finishing means back from the payment screen does not return to an order
                    // that has already been placed.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (code == RequestCode.SHOPPING_GOODS_LIST_CODE) {
            buyGoodsCarList = new ArrayList<GoodsStoreInfoModel>();
            // The parser returns null on a failed reply, missing data or empty cart_info. In that
            // case nothing is bound and requestBalance is not called.
            buyGoodsCarList = parserShoppCarResult(result);
            if (buyGoodsCarList == null) {
                return;
            }
            payGoodsCarAdapter.setList(buyGoodsCarList);
            int groupCount = goodsListView.getCount();
            for (int i = 0; i < groupCount; i++) {
                goodsListView.expandGroup(i);
            }
            requestBalance();
        } else if (code == RequestCode.USERNEWINDEX_GET_TIME_LIST) {
            mDialog.dismiss();
            // The shared list is cleared and refilled so that each popup shows the latest slots.
            list.clear();
            SelectTimePopupWindowModel model = new Gson().fromJson(result, SelectTimePopupWindowModel.class);
            for (int i = 0; i < model.getData().size(); i++) {
                list.add(model.getData().get(i));
            }
            selectTimePopupWindow(list);
        } else if (code == RequestCode.GET_COUPON_LIST_CODE) {
            try {
                JSONObject mJsonObject = new JSONObject(result);
                if (mJsonObject.optInt("rt") == 1) {
                    JSONObject optJSONObject = mJsonObject.optJSONObject("data");
                    delivery_fee = Float.parseFloat(optJSONObject.optString("delivery_fee"));
                    // For example, a subtotal of 25.5 and a fee of 3.0 give 28.5, which shows as
                    // "28.5".
                    goodsPriceSum = goodsPrice + delivery_fee;
                    if (delivery_fee > 0) {
                        deliveryRel.setVisibility(View.VISIBLE);
                        // The fee is printed as a raw float, so 3 shows as "￥3.0".
                        deliveryCostTv.setText("￥" + delivery_fee);
                    } else {
                        deliveryRel.setVisibility(View.GONE);
                    }
                    moneySumTv.setText(df.format(goodsPriceSum));
                    shouldMoneyTv.setText(df.format(goodsPriceSum));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads subtraction_info to set goodsPrice and the discount and packing rows. It then turns
     * each cart_info entry into a store group, skipping stores with no items, and joins the goods
     * and cart ids as filterGoodsList does. It also adds to specialMoney along the way. It returns
     * null when rt is not 1, data is missing, cart_info is empty or the JSON fails to parse.
     */
    private ArrayList<GoodsStoreInfoModel> parserShoppCarResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("rt") == 1) {
                StringBuffer goodsSb = new StringBuffer();
                StringBuffer cartSb = new StringBuffer();
                buyGoodsCarList = new ArrayList<GoodsStoreInfoModel>();
                ArrayList<GoodsStoreInfoModel> list = new ArrayList<GoodsStoreInfoModel>();
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONObject subtractionInfo = data.optJSONObject("subtraction_info");
                    original_price = subtractionInfo.optString("original_price");//原价
                    String favorable_price = subtractionInfo.optString("favorable_price");//折扣价
                    price_difference = subtractionInfo.optString("price_difference");//差额
                    String packing_fee = subtractionInfo.optString("packing_fee");//打包费
                    // The prices are compared as text, so "30" and "30.00" count as different and
                    // the favorable price is used.
                    if (TextUtils.equals(original_price, favorable_price)) {
                        goodsPrice = Double.parseDouble(original_price);
                    } else {
                        goodsPrice = Double.parseDouble(favorable_price);
                    }
                    // Any text other than "0" shows both discount rows with the price difference.
                    if (!TextUtils.equals(price_difference, "0")) {//不相等
                        discountRel.setVisibility(View.VISIBLE);
                        subtractTv.setText(price_difference);
                        specialRel.setVisibility(View.VISIBLE);
                        specialTv.setText(price_difference);
                    }
                    if (!TextUtils.isEmpty(packing_fee)) {
                        double pFee = Double.parseDouble(packing_fee);
                        if (pFee > 0) {
                            packingRel.setVisibility(View.VISIBLE);
                            df.format(pFee);
                            // The fee is printed through Double's toString, so 2 shows as "￥2.0".
                            sureOrderHintNumberTv.setText("￥" + pFee);
                        } else {
                            packingRel.setVisibility(View.GONE);
                        }
                    }
                    JSONArray cart_info = data.optJSONArray("cart_info");
                    if (cart_info.length() > 0) {
                        for (int i = 0; i < cart_info.length(); i++) {
                            JSONObject cart_info_json = cart_info.optJSONObject(i);
                            String driverName = cart_info_json.optString("driver_name");
                            String storeId = cart_info_json.optString("store_id");
                            ArrayList<GoodsInfoModel> goodsList = new ArrayList<>();
                            if (cart_info_json.has("list")) {
                                JSONArray list_array = cart_info_json.optJSONArray("list");
                                if (list_array.length() > 0) {
                                    for (int j = 0; j < list_array.length(); j++) {
                                        JSONObject data_json = list_array.optJSONObject(j);
                                        String cartId = data_json.optString("cart_id");//商品对应的购物车id
                                        String modId = data_json.optString("mod_id");//商品对应的商品规格ID
                                        String goodsWeight = data_json.optString("goods_weight");//商品重量
                                        String sortId = data_json.optString("sort_id");//商品归属的分类
                                        String goodsType = data_json.optString("goods_type");//商品的类型 #用于判断
                                        String goodsId = data_json.optString("goods_id");//商品ID
                                        String num = data_json.optString("num");//商品加入购物车的数量
                                        String goodsNum = data_json.optString("goods_num");//当前商品库存数量
                                        String goodsName = data_json.optString("goods_name");//商品名称
                                        String shopPrice = data_json.optString("shop_price");//原价
                                        String discountPrice = data_json.optString("discount_price");//优惠价格
                                        String is_discount = data_json.optString("is_discount");//是否正在优惠中
                                        String limitNum = data_json.optString("limit_num");//限购数量
                                        double shopprice = Double.valueOf(shopPrice);
                                        double discountprice = Double.valueOf(discountPrice);
                                        // Type "5" items add their saving per unit times the
                                        // count; for example, a shop price of 12, a discount price
                                        // of 9 and a count of 2 add 6.
                                        if (TextUtils.equals(goodsType, "5")) {
                                            specialMoney += (shopprice - discountprice) * Integer.valueOf(num);
                                        }
                                        goodsSb.append(goodsId + ",");
                                        cartSb.append(cartId + ",");
                                        goodsList.add(new GoodsInfoModel(storeId, false, cartId, goodsId, goodsName, "", "", num, goodsNum, goodsWeight, shopPrice, "", "", discountPrice, is_discount, limitNum, sortId, goodsType, modId));
                                    }
                                }
                            }
                            // Stores whose list is missing or empty are not added as groups.
                            if (goodsList.size() > 0) {
                                list.add(new GoodsStoreInfoModel(storeId, driverName, false, goodsList));
                            }
                        }
                        if (goodsSb.length() > 0) {
                            goods_id = goodsSb.deleteCharAt(goodsSb.length() - 1).toString();
                            cart_id = cartSb.deleteCharAt(cartSb.length() - 1).toString();
                        }
                        return list;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On rt 1 this sets delivery_time, the coupon summary, the delivery hint, the time text and
     * the default address, and then always requests the delivery fee. On any other rt nothing
     * changes and no fee request follows.
     */
    private void parseBalanceResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("rt") == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                delivery_time = data.optString("delivery_time");
                coupon_count = data.optString("coupon_count");// 优惠券数量
                address_default_text = data.optString("address_default_text");//配送提示信息
                alertText.setText(address_default_text);
                // Only the exact text "0" counts as having no coupons; any other value shows the
                // count row.
                if (coupon_count.equals("0")) {//没有可用的优惠券
                    redPacketLinear.setVisibility(View.GONE);
                    userCouponTv.setVisibility(View.VISIBLE);
                    userCouponTv.setText("无可用红包");
                } else {
                    redPacketLinear.setVisibility(View.VISIBLE);
                    userCouponTv.setVisibility(View.GONE);
                    redPacketCountTv.setText(coupon_count + "个可用");
                }
                String delivery_time_show = data.optString("delivery_time_show");//配送时间或配送提示
                sendOrderTime.setText(delivery_time_show);
                JSONObject address = data.optJSONObject("address");
                shoppAddress = address.optString("address");
                if (!TextUtils.isEmpty(shoppAddress)) {
                    // "&&" is removed from the address before it is displayed and before it is
                    // sent on submit.
                    shoppAddress = shoppAddress.replace("&&", "");
                }
                // Coordinates, name, phone and aid are read only when the address has a longitude
                // key; otherwise earlier values are kept.
                if (address.has("longitude")) {//判断是否存在
                    longitude = address.optString("longitude");
                    latitude = address.optString("latitude");
                    shoppName = address.optString("name");
                    shoppPhone = address.optString("mobile");
                    address_id = address.optString("aid");
                }
                // An empty phone shows the add-address prompt instead of the address block.
                if (TextUtils.isEmpty(shoppPhone)) {
                    noAddrLiner.setVisibility(View.VISIBLE);
                } else {
                    addressLinearLayout.setVisibility(View.VISIBLE);
                    sendOrderName.setText(shoppName);
                    sendOrderPhone.setText(shoppPhone);
                    if (!TextUtils.isEmpty(shoppAddress)) {
                        // An address of 18 or more characters shows its first 16 characters plus
                        // "..."; for example, 20 characters show as 16 + "...". An address of 17
                        // characters is shown whole.
                        if (shoppAddress.length() >= 18) {
                            locationAddressTv.setText(shoppAddress.substring(0, 16) + "...");
                        } else {
                            locationAddressTv.setText(shoppAddress);
                        }
                    }
                }
                requestDeliveryCost();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The child screens answer with result codes 2 (address), 102 (coupon) and 123 (remark);
        // any other code leaves state unchanged.
        switch (requestCode) {
            case ADDRESS_LIST_REQUEST_CODE://选择地址列表
                // With data, the chosen address replaces every address field and refreshes the
                // delivery fee. Null data clears address_id and brings back the add-address
                // prompt.
                if (resultCode == 2) {
                    if (data != null) {
                        longitude = data.getStringExtra("longitude");
                        latitude = data.getStringExtra("latitude");
                        shoppAddress = data.getStringExtra("shoppAddress");
                        shoppAddress = shoppAddress.replace("&&", "");
                        shoppName = data.getStringExtra("shoppName");
                        shoppPhone = data.getStringExtra("shoppPhone");
                        address_id = data.getStringExtra("address_id");
                        if (addressLinearLayout.getVisibility() == View.GONE) {
                            addressLinearLayout.setVisibility(View.VISIBLE);
                            noAddrLiner.setVisibility(View.GONE);
                        }
                        requestDeliveryCost();
                        sendOrderName.setText(shoppName);
                        sendOrderPhone.setText(shoppPhone);
                        if (shoppAddress.length() >= 18) {
                            locationAddressTv.setText(shoppAddress.substring(0, 16) + "...");
                        } else {
                            locationAddressTv.setText(shoppAddress);
                        }
                    } else {
                        address_id = "";
                        if (addressLinearLayout.getVisibility() == View.VISIBLE) {
                            addressLinearLayout.setVisibility(View.GONE);
                            noAddrLiner.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case LOGIN_REQUEST_CODE://是否已登陆
                // Runs on any result code. If the user is still not logged in, initData opens the
                // login screen again.
                initListener();
                initData();
                break;
            case ADDRESS_REQUEST_CODE:
                if (resultCode == 2) {
                    if (data != null) {
                        // When the add screen sets isBeyond to true, the new address is ignored
                        // and the current one stays.
                        if (!data.getBooleanExtra("isBeyond", false)) {
                            longitude = data.getStringExtra("longitude");
                            latitude = data.getStringExtra("latitude");
                            shoppAddress = data.getStringExtra("shoppAddress");
                            shoppAddress = shoppAddress.replace("&&", "");
                            shoppName = data.getStringExtra("shoppName");
                            shoppPhone = data.getStringExtra("shoppPhone");
                            address_id = data.getStringExtra("address_id");
                            requestDeliveryCost();
                            if (addressLinearLayout.getVisibility() == View.GONE) {
                                addressLinearLayout.setVisibility(View.VISIBLE);
                                noAddrLiner.setVisibility(View.GONE);
                            }
                            sendOrderName.setText(shoppName);
                            sendOrderPhone.setText(shoppPhone);
                            if (shoppAddress.length() >= 18) {
                                locationAddressTv.setText(shoppAddress.substring(0, 16) + "...");
                            } else {
                                locationAddressTv.setText(shoppAddress);
                            }
                        }
                    }
                }
                break;
            case REDPACK_REQUEST_CODE://选择红包
                if (resultCode == 102) {
                    if (data != null) {
                        // A returned coupon is shown in red as a deduction and subtracted from
                        // goodsPriceSum.
                        coupon_id = data.getStringExtra("coupon_id");
                        coupon_money = data.getStringExtra("coupon_money");
                        redPacketLinear.setVisibility(View.GONE);
                        userCouponTv.setVisibility(View.VISIBLE);
                        userCouponTv.setTextColor(getResources().getColor(R.color.main_red_color));
                        userCouponTv.setText("-￥" + coupon_money);
                        // The total never shows below zero: a sum of 28.5 with coupon "5" shows
                        // "23.5", while coupon "30" shows "0".
                        if (goodsPriceSum - Double.parseDouble(coupon_money) <= 0) {
                            shouldMoneyTv.setText("0");
                            moneySumTv.setText("0");
                        } else {
                            shouldMoneyTv.setText(df.format(goodsPriceSum - Double.parseDouble(coupon_money)));
                            moneySumTv.setText(df.format(goodsPriceSum - Double.parseDouble(coupon_money)));
                        }
                        // The discount line shows the coupon alone when there was no price
                        // difference; otherwise it shows the sum, for example difference "2" plus
                        // coupon "5" shows "7".
                        if (specialRel.getVisibility() == View.GONE) {
                            specialRel.setVisibility(View.VISIBLE);
                            specialTv.setText(coupon_money);
                        } else {
                            specialTv.setText(df.format(Double.parseDouble(price_difference) + Double.parseDouble(coupon_money)));
                        }
                    } else {
                        // Null data means the coupon was removed. The id and amount are cleared,
                        // the count row comes back if coupons exist, and the totals and discount
                        // line return to their values without a coupon.
                        coupon_id = "";
                        coupon_money = "";
                        if (!TextUtils.equals("0", coupon_count)) {
                            redPacketLinear.setVisibility(View.VISIBLE);
                            userCouponTv.setVisibility(View.GONE);
                        }
                        shouldMoneyTv.setText(df.format(goodsPriceSum));
                        moneySumTv.setText(df.format(goodsPriceSum));
                        if (TextUtils.equals("0", price_difference)) {
                            specialRel.setVisibility(View.GONE);
                        } else {
                            specialTv.setText(price_difference);
                        }
                    }
                }
                break;
            case REMARK_REQUEST_CODE:
                if (resultCode == 123) {
                    if (data != null) {
                        String remarkContent = data.getStringExtra("remarkContent");
                        editRemark.setText(remarkContent);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubmitGoodsOrderHttp != null) {
            mSubmitGoodsOrderHttp.requestCancel();
        }
        if (mGoodsBalanceHttp != null) {
            mGoodsBalanceHttp.requestCancel();
        }
        stopLocation();
        if (baduduManager != null) {
            baduduManager.unRegisterLocationListener(mBdLocationListener);
        }
        super.onDestroy();
    }
}

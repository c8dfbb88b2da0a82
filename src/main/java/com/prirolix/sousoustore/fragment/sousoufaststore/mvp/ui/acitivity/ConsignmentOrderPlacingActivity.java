/*
 * Drives an order-confirmation screen for one goods item. It reads the goods details from the
 * launching intent, asks the presenter for the default address and freight, lets the user lower
 * the quantity locally or raise it after a stock check, and submits the order. On success it opens
 * the payment screen with the returned order id and fee. One shared params map carries the store
 * and goods ids into every presenter request and gets mod, address, quantity and freight fields
 * added before submission. Address changes come back through onActivityResult and overwrite aid
 * and address, both of which must be non-empty before an order can be submitted.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.AddShoppAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsAddressListActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CreateOrderModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.DefaultAddressModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsNumModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.ConsignmentOrderPlacingPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.ConsignmentOrderPlacingView;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ConsignmentOrderPlacingActivity extends BaseNewSuperActivity implements ConsignmentOrderPlacingView{
    /**
     * Public static reference assigned to the current instance in getIntentData; it keeps pointing
     * at the most recently created instance of this screen.
     */
    public static Activity mConsignmentOrderPlacingActivity;

    /**
     * Built in initData with pattern "#0.00", so 12.5 shows as "12.50"; it must exist before
     * getDefaultAddressSuccess or setPrice format anything.
     */
    private DecimalFormat df;
    private TextView titleTv;
    private LinearLayout backLl;

    private RelativeLayout consignmentOrderPlacingAddRl;
    private RelativeLayout consignmentOrderPlacingRemoveRl;
    private RelativeLayout consignmentOrderPlacingSubmitBtnRl;

    private ImageView consignmentOrderPlacingRemoveView;
    private ImageView consignmentOrderPlacingGoodsImage;

    private TextView consignmentOrderPlacingNubmerTv;
    private TextView consignmentOrderPlacingAddressTv;
    private TextView consignmentOrderPlacingGoodsNameTv;
    private TextView consignmentOrderPlacingStoreNameTv;
    private TextView consignmentOrderPlacingGoodsPriceTv;
    private TextView consignmentOrderPlacingGoodsSpecificationsTv;
    private TextView consignmentOrderPlacingNameAndPhoneTv;
    private TextView consignmentOrderPlacingGoodsTheTotalPriceTv;
    private TextView consignmentOrderPlacingGoodsTheFreightPriceTv;
    private TextView consignmentOrderPlacingGoodsHintTheTotalPriceTv;
    private TextView consignmentOrderPlacingNeedGoodsTheTotalPriceTv;

    /**
     * Id of the chosen address; set from the default-address response or from the address screens'
     * results, and sent as addr_id on submit.
     */
    private String aid;
    /**
     * Full address text; '&' characters are stripped from it before it is sent on submit.
     */
    private String address;
    /**
     * Stays empty until the default-address response supplies freight; while empty, setPrice
     * leaves the totals untouched.
     */
    private String freight = "";
    private String goodsId = "";
    private String modId = "";
    private String goodsName = "";
    private String goodsPrice = "";
    /**
     * Mirrors the count shown in consignmentOrderPlacingNubmerTv; getNumber and getGoodsNumSuccess
     * update both together, and it is sent as pay_num.
     */
    private String goodsNumber = "";
    private String goodsImagePath = "";
    private String goodsSpecifications = "";

    /**
     * Only forwarded to the add-address and address-list screens.
     */
    private boolean isDistribution = false;

    /**
     * Last total computed by setPrice (unit price times count plus freight).
     */
    private double lastPrice;

    /**
     * Request codes matched in onActivityResult; only result code 2 from the address screens
     * counts as a chosen address.
     */
    private static final int LOGIN_REQUEST_CODE = 5;
    private static final int ADDRESS_LIST_REQUEST_CODE = 4;
    private static final int ADDRESS_REQUEST_CODE = 6; // 请求码

    /**
     * Shared request map created in initData and reused for every presenter call, so keys added
     * for one request stay in it for later ones.
     */
    private Map<String, String> params;

    private ConsignmentOrderPlacingPresenterImpl mConsignmentOrderPlacingPresenterImpl;

    /**
     * Copies intent extras into fields; a missing string extra yields null, which replaces the ""
     * initial value.
     */
    private void getIntentData() {
        mConsignmentOrderPlacingActivity = this;
        goodsImagePath = getIntent().getStringExtra("imagePath");
        goodsId = getIntent().getStringExtra("goods_id");
        goodsName = getIntent().getStringExtra("name");
        goodsSpecifications = getIntent().getStringExtra("specifications");
        goodsPrice = getIntent().getStringExtra("price");
        goodsNumber = getIntent().getStringExtra("goodsNumber");
        modId = getIntent().getStringExtra("modId");
        isDistribution = getIntent().getBooleanExtra("isDistribution", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll :
                finish();
                break;
            case R.id.consignmentOrderPlacingAddressTv:
                // Taps for which DensityUtil.isFastDoubleClick returns true are ignored.
                if (!DensityUtil.isFastDoubleClick()) {
                    Intent intent = new Intent();
                    // While the address view still shows the add-address placeholder set by
                    // getDefaultAddressSuccess or onActivityResult, no address exists, so the add
                    // screen opens; otherwise the list opens with the current aid.
                    if (TextUtils.equals("添加地址", consignmentOrderPlacingAddressTv.getText().toString().trim())) {
                        intent.setClass(context, AddShoppAddressActivity.class);
                        intent.putExtra("isSellGood", true);
                        intent.putExtra("isEdit", false);
                        intent.putExtra("isDistribution", isDistribution);
                        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
                    } else {
                        intent.setClass(context, GoodsAddressListActivity.class);
                        intent.putExtra("aid", aid);
                        intent.putExtra("isSellGood", true);
                        intent.putExtra("isDistribution", isDistribution);
                        startActivityForResult(intent, ADDRESS_LIST_REQUEST_CODE);
                    }
                }
                break;
            case R.id.consignmentOrderPlacingRemoveRl:
                // The count is read back from the view and never goes below 1: "3" becomes 2,
                // while "1" stays 1 and still refreshes the totals. Empty text skips the whole
                // step.
                String number = consignmentOrderPlacingNubmerTv.getText().toString().trim();
                int getSum = 0;
                if (!TextUtils.isEmpty(number)){
                    getSum = Integer.parseInt(number);
                    if (getSum > 1){
                        getSum = getNumber(getSum);
                    }
                    setPrice(getSum);
                }
                break;
            case R.id.consignmentOrderPlacingAddRl:
                // Raising the count first needs the stock figure; the presenter reports it to
                // getGoodsNumSuccess, which does the increment.
                params.put("mod_id", modId);
                mConsignmentOrderPlacingPresenterImpl.getGoodsNum(params);
                break;
            case R.id.consignmentOrderPlacingSubmitBtnRl:
                if (!DensityUtil.isFastDoubleClick()) {
                    // Submission is refused until both an address id and an address text are set.
                    if (TextUtils.isEmpty(aid) || TextUtils.isEmpty(address)) {
                        Toast.makeText(this, "请添加地址", Toast.LENGTH_SHORT).show();
                    } else {
                        // params already holds store_id and goods_id from initData; they are put
                        // again alongside the mod, address, quantity and freight fields.
                        params.put("store_id", storeInfoSP.getStoreId());
                        params.put("goods_id", goodsId);
                        params.put("mod_id", modId);
                        params.put("addr_id", aid);
                        // Every '&' is removed from the stored field as well as from the request;
                        // for example "Road 5&Room 2" becomes "Road 5Room 2".
                        if (!TextUtils.isEmpty(address) && address.contains("&")) {
                            address = address.replace("&", "");
                        }
                        params.put("address", address);
                        params.put("pay_num", goodsNumber);
                        params.put("freight", freight);
                        mConsignmentOrderPlacingPresenterImpl.getSubmit(params);
                    }
                }
                break;
            default: break;
        }
    }

    /**
     * Decrements the count, writes it to goodsNumber and the view, and swaps the remove icon: at 1
     * it uses the drawable the Chinese comment calls the disabled colour. The caller only calls
     * this with a count above 1, so the result is at least 1.
     */
    private int getNumber(int getSum) {
        getSum--;
        goodsNumber = getSum + "";
        consignmentOrderPlacingNubmerTv.setText("" + goodsNumber);
        if (getSum == 1){
            //点击了数量 的次数到了最小值，点击无效，无代码，置删除按钮颜色无效色
            consignmentOrderPlacingRemoveView.setImageResource(R.drawable.consignment_order_placing_removeview);
        }else{
            //点击了数量 的次数大于最小值
            consignmentOrderPlacingRemoveView.setImageResource(R.drawable.consignment_order_placing_no_removeview);
        }
        return getSum;
    }

    /**
     * Total is price times count plus freight. For example, price "19.9", count 3 and freight "5"
     * give 64.7, shown as "￥64.70" in both total views. Nothing changes while price or freight is
     * empty.
     */
    private void setPrice(int getSum) {
        if (!TextUtils.isEmpty(goodsPrice) && !TextUtils.isEmpty(freight)) {
            lastPrice =  Double.parseDouble(goodsPrice) * getSum + Double.parseDouble(freight);
            consignmentOrderPlacingGoodsTheTotalPriceTv.setText("￥" + df.format(lastPrice));
            consignmentOrderPlacingNeedGoodsTheTotalPriceTv.setText("￥" + df.format(lastPrice));
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.consignment_order_placing_activity;
    }

    @Override
    protected void initView() {
        // Extras are read into fields here; initData later reads goodsNumber and goodsId from
        // them.
        getIntentData();

        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);

        consignmentOrderPlacingGoodsTheFreightPriceTv = (TextView) $(R.id.consignmentOrderPlacingGoodsTheFreightPriceTv);//运费价格
        consignmentOrderPlacingAddressTv = (TextView) $(R.id.consignmentOrderPlacingAddressTv);//寄件地址
        consignmentOrderPlacingNameAndPhoneTv = (TextView) $(R.id.consignmentOrderPlacingNameAndPhoneTv);//寄件人姓名手机号
        consignmentOrderPlacingStoreNameTv = (TextView) $(R.id.consignmentOrderPlacingStoreNameTv);//寄件人店铺名字


        consignmentOrderPlacingGoodsImage = (ImageView) $(R.id.consignmentOrderPlacingGoodsImage);//商品图片
        consignmentOrderPlacingGoodsNameTv = (TextView) $(R.id.consignmentOrderPlacingGoodsNameTv);//商品名字
        consignmentOrderPlacingGoodsSpecificationsTv = (TextView) $(R.id.consignmentOrderPlacingGoodsSpecificationsTv);//商品规格
        consignmentOrderPlacingGoodsPriceTv = (TextView) $(R.id.consignmentOrderPlacingGoodsPriceTv);//商品价格
        consignmentOrderPlacingNubmerTv = (TextView) $(R.id.consignmentOrderPlacingNubmerTv);//商品数量
        consignmentOrderPlacingRemoveRl = (RelativeLayout) $(R.id.consignmentOrderPlacingRemoveRl);//减少
        consignmentOrderPlacingAddRl = (RelativeLayout) $(R.id.consignmentOrderPlacingAddRl);//增加
        consignmentOrderPlacingGoodsHintTheTotalPriceTv = (TextView) $(R.id.consignmentOrderPlacingGoodsHintTheTotalPriceTv);//商品件数总价提示
        consignmentOrderPlacingGoodsTheTotalPriceTv = (TextView) $(R.id.consignmentOrderPlacingGoodsTheTotalPriceTv);//商品总价格


        consignmentOrderPlacingNeedGoodsTheTotalPriceTv = (TextView) $(R.id.consignmentOrderPlacingNeedGoodsTheTotalPriceTv);//头部应付金额
        consignmentOrderPlacingSubmitBtnRl = (RelativeLayout) $(R.id.consignmentOrderPlacingSubmitBtnRl);//提交按钮

        consignmentOrderPlacingRemoveView = (ImageView) $(R.id.consignmentOrderPlacingRemoveView);
    }

    @Override
    protected void initData() {
        // When logged out, the login screen opens for a result. The presenter is not created here;
        // onActivityResult creates it for LOGIN_REQUEST_CODE.
        if (!infoEntity.getIsLogin()) {
            startActivityForResult(new Intent(context, LoginActivity.class)
                    .putExtra("intentTag", "ConsignmentOrderPlacingActivity"), LOGIN_REQUEST_CODE);
        }

        // Sets the starting remove icon from the incoming count: above 1 it uses the active look,
        // otherwise the minimum look.
        if (!TextUtils.isEmpty(goodsNumber)) {
            if (Integer.parseInt(goodsNumber) > 1) {
                consignmentOrderPlacingRemoveView.setImageResource(R.drawable.consignment_order_placing_no_removeview);
            } else {
                consignmentOrderPlacingRemoveView.setImageResource(R.drawable.consignment_order_placing_removeview);
            }
        }

        titleTv.setText("确认订单");
        df = new DecimalFormat("#0.00");
        // Initial capacity 16; the map starts with store_id and goods_id, which the
        // default-address request uses.
        params = new HashMap<>(16);
        params.put("store_id", storeInfoSP.getStoreId());
        params.put("goods_id", goodsId);

        // The presenter and the default-address request happen here only when already logged in.
        if (infoEntity.getIsLogin()) {
            mConsignmentOrderPlacingPresenterImpl = new ConsignmentOrderPlacingPresenterImpl(this, this);
            mConsignmentOrderPlacingPresenterImpl.getDefaultAddress(params);
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
        consignmentOrderPlacingRemoveRl.setOnClickListener(this);
        consignmentOrderPlacingAddRl.setOnClickListener(this);
        consignmentOrderPlacingSubmitBtnRl.setOnClickListener(this);
        consignmentOrderPlacingAddressTv.setOnClickListener(this);
    }

    @Override
    public void handleResult(String result, RequestCode code) {

    }

    @Override
    public void handleFailure(String error, RequestCode code) {

    }

    @Override
    public void getDefaultAddressSuccess(DefaultAddressModel defaultAddressModel) {
        // With a non-empty address, text up to the first '&' is shown with "...", so "Main St
        // 1&Unit 3" shows as "Main St 1...". Otherwise the add-address placeholder is shown, which
        // onClick checks.
        if (defaultAddressModel.getData().getAddr_info() != null && !TextUtils.isEmpty(defaultAddressModel.getData().getAddr_info().getAddress())){
            //地址信息
            if (!TextUtils.isEmpty(defaultAddressModel.getData().getAddr_info().getAddress()) && defaultAddressModel.getData().getAddr_info().getAddress().contains("&")) {
                consignmentOrderPlacingAddressTv.setText(defaultAddressModel.getData().getAddr_info().getAddress().substring(0,
                        defaultAddressModel.getData().getAddr_info().getAddress().indexOf("&")) + "...");
            }else{
                consignmentOrderPlacingAddressTv.setText(defaultAddressModel.getData().getAddr_info().getAddress());
            }
            consignmentOrderPlacingNameAndPhoneTv.setText(defaultAddressModel.getData().getAddr_info().getName() + "   " + defaultAddressModel.getData().getAddr_info().getMobile());
        }else{
            consignmentOrderPlacingAddressTv.setText("添加地址");
            consignmentOrderPlacingNameAndPhoneTv.setText("");

        }
        // aid and address are stored whenever addr_info exists, even with an empty address, in
        // which case submit still refuses.
        if (defaultAddressModel.getData().getAddr_info() != null) {
            aid = defaultAddressModel.getData().getAddr_info().getAid();
            address = defaultAddressModel.getData().getAddr_info().getAddress();
            //店铺
            consignmentOrderPlacingStoreNameTv.setText(defaultAddressModel.getData().getStore_name());//寄件人店铺名字
        }
        // Freight is kept as the server string for submission and shown formatted with a "+￥"
        // prefix, so "8" shows as "+￥8.00".
        if (!TextUtils.isEmpty(defaultAddressModel.getData().getFreight())) {
            freight = defaultAddressModel.getData().getFreight();
            consignmentOrderPlacingGoodsTheFreightPriceTv.setText("+￥" + df.format(Double.parseDouble(defaultAddressModel.getData().getFreight()))); //运费价格
        }

        // The count view is set here, and later steps read it back as the working count.
        consignmentOrderPlacingNubmerTv.setText(goodsNumber);
        imageLoader.displayImage("" + goodsImagePath, consignmentOrderPlacingGoodsImage, options);
        //详情
        consignmentOrderPlacingGoodsNameTv.setText(goodsName);    //商品名字
        consignmentOrderPlacingGoodsSpecificationsTv.setText(goodsSpecifications);//商品规格
        consignmentOrderPlacingGoodsPriceTv.setText("￥" + goodsPrice);  //商品价格
        // The item-count hint is built once from the count view and is not refreshed by setPrice.
        consignmentOrderPlacingGoodsHintTheTotalPriceTv.setText("共" + consignmentOrderPlacingNubmerTv.getText().toString().trim() + "件商品  应付："); //商品件数总价提示
        //总价格及运费
        if (!TextUtils.isEmpty(goodsPrice) && !TextUtils.isEmpty(goodsNumber) && !TextUtils.isEmpty(defaultAddressModel.getData().getFreight())){
            double getPriceOne = Double.parseDouble(goodsPrice);
            double getPrice = Double.parseDouble(goodsNumber);
            //商品总价格
            consignmentOrderPlacingGoodsTheTotalPriceTv.setText("￥" + df.format(Double.parseDouble(defaultAddressModel.getData().getFreight()) + getPriceOne * getPrice));//商品总价格
            //头部应付金额
            consignmentOrderPlacingNeedGoodsTheTotalPriceTv.setText("￥" + df.format(getPriceOne * getPrice + Double.parseDouble(defaultAddressModel.getData().getFreight())));
        }
    }

    @Override
    public void getGoodsNumSuccess(GoodsNumModel goodsNumModel) {
        // The stock figure goods_num caps the increment. A shown count of 2 with stock "3" becomes
        // 3; a shown count of 3 with stock "3" shows the out-of-stock toast and stays 3. setPrice
        // runs in both cases.
        String numberEt = consignmentOrderPlacingNubmerTv.getText().toString().trim();
        int getNumber = 0;
        String getSum = goodsNumModel.getData().getGoods_num();
        if (!TextUtils.isEmpty(numberEt)) {
            getNumber = Integer.parseInt(numberEt);
            if (getNumber < Integer.parseInt(getSum)) {
                getNumber++;
                // Once the count exceeds 1, the remove icon switches to the drawable that marks
                // decreasing as possible.
                if (getNumber > 1) {
                    //点击了数量 的次数大于最小值 ，点击有效，无代码，置减少按钮颜色有效色
                    consignmentOrderPlacingRemoveView.setImageResource(R.drawable.consignment_order_placing_no_removeview);
                }
                goodsNumber = getNumber + "";
                consignmentOrderPlacingNubmerTv.setText("" + goodsNumber);
            } else {
                Toast.makeText(this, "当前库存不足", Toast.LENGTH_SHORT).show();
            }
            setPrice(getNumber);
        }
    }

    @Override
    public void getSubmitSuccess(CreateOrderModel createOrderModel) {
        //跳转支付页面
        Intent intent = new Intent(context, GoodOrderPayActivity.class);
        intent.putExtra("orderId", createOrderModel.getData().getOrder_id()); //总的订单号
        intent.putExtra("type", "1");
        intent.putExtra("goodsMoneySum", "" + createOrderModel.getData().getTotal_fee()); //应付金额
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case ADDRESS_REQUEST_CODE:
                // From the add-address screen, only result code 2 with data is used.
                if (resultCode == 2) {
                    if (data == null) {
                        return;
                    }
                    // When isBeyond is true, the result is dropped and the previous address stays
                    // in place.
                    boolean isBeyond = data.getBooleanExtra("isBeyond", false);
                    if (!isBeyond) {
                        aid = data.getStringExtra("address_id");
                        address = data.getStringExtra("shoppAddress");
                        String shoppName = data.getStringExtra("shoppName");
                        String shoppPhone = data.getStringExtra("shoppPhone");

                        consignmentOrderPlacingNameAndPhoneTv.setText(shoppName + "   " + shoppPhone); //名字电话
                        // This path cuts the displayed address at the first '$', for example "A$B"
                        // shows "A...".
                        if (!TextUtils.isEmpty(address) && address.contains("$")) {
                            consignmentOrderPlacingAddressTv.setText(address.substring(0, address.indexOf("$")) + "...");
                        } else {
                            consignmentOrderPlacingAddressTv.setText(address);
                        }
                    }
                }
                break;
            // Runs for any result code: it creates the presenter and requests the default address
            // with the shared params.
            case LOGIN_REQUEST_CODE:
                mConsignmentOrderPlacingPresenterImpl = new ConsignmentOrderPlacingPresenterImpl(this, this);
                mConsignmentOrderPlacingPresenterImpl.getDefaultAddress(params);
                break;
            case ADDRESS_LIST_REQUEST_CODE:
                if (resultCode == 2) {
                    // A result of 2 without data clears aid and restores the placeholder, so
                    // submit stays blocked until a new address is chosen.
                    if (data != null) {
                        aid = data.getStringExtra("address_id");
                        address = data.getStringExtra("shoppAddress");
                        String shoppName = data.getStringExtra("shoppName");
                        String shoppPhone = data.getStringExtra("shoppPhone");
                        consignmentOrderPlacingNameAndPhoneTv.setText(shoppName + "   " + shoppPhone); //名字电话
                        // Displayed text is cut at the first '&', for example "Lane 3&Flat 9"
                        // shows "Lane 3...", while the stored address keeps the full text.
                        if (!TextUtils.isEmpty(address) && address.contains("&")) {
                            String getAddress = address.substring(0, address.indexOf("&"));
                            consignmentOrderPlacingAddressTv.setText(getAddress + "...");
                        } else {
                            consignmentOrderPlacingAddressTv.setText(address);
                        }
                    } else {
                        aid = "";
                        consignmentOrderPlacingAddressTv.setText("添加地址");
                        consignmentOrderPlacingNameAndPhoneTv.setText("");
                    }
                }
                break;
        }
    }
}

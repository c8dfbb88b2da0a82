/*
 * Checkout confirmation screen for one commission group-buy item. It reads the goods details from
 * the launching Intent and asks the presenter for the default address and freight. It then shows
 * the quantity, the goods subtotal and the grand total, lets the user switch between delivery and
 * pickup, choose or add an address, and submit. The shared fields num, goodsPrice, freight and
 * isPostOrTake drive every price recalculation, while isCanTake and isAddress, set from the
 * default-address reply, decide which address panel is updated and which address screen a tap
 * opens. Address screens report back through onActivityResult with result code 2. A successful
 * submit opens the order payment screen.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.commission.presenter.impl.SmCommissionSpellItSnappedUpAffirmPresenterImpl;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmModel;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmSubmitModel;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpAffirmView;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.AddShoppAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsAddressListActivity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the view callbacks the presenter invokes: getDefaultAddressSuccess, getSubmitSuccess,
 * showDialog and cancleDialog. The fields options, imageLoader, mDialog and context are used here
 * without being declared, so they come from the BaseSaveMoneyActivity hierarchy.
 */
public class SmCommissionSpellItSnappedUpAffirmActivity extends BaseSaveMoneyActivity implements SmSpellItSnappedUpAffirmView {

    /**添加地址*/
    private static final int ADDRESS_REQUEST_CODE = 0x0b;
    /**查看地址列表*/
    private static final int ADDRESS_LIST_REQUEST_CODE = 0x0a;

    /**
     * Static, so it is shared across instances and keeps pointing at the most recently initialised
     * screen until another initData call overwrites it.
     */
    public static Activity mActivity;
    /**
     * Each view field below is injected by ButterKnife from the layout id in its annotation;
     * initData and every handler assume injection has already happened before they touch a view.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmBackImageView)
    ImageView appSpellItSnappedUpAffirmBackImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopRl)
    RelativeLayout appSpellItSnappedUpAffirmTopRl;
    /**
     * Pickup panel: made visible by the take tab and hidden by the delivery tab, and also hidden
     * when the item offers no pickup.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmTopTakeBgImageView)
    ImageView appSpellItSnappedUpAffirmTopTakeBgImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopTakeConstraintLayout)
    ConstraintLayout appSpellItSnappedUpAffirmTopTakeConstraintLayout;
    /**
     * Panel used when the server says pickup is not offered; it has its own address rows, the
     * fields ending in Not.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout)
    ConstraintLayout appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout;
    /**
     * Tab that switches to pickup mode (isPostOrTake = true); both tabs are routed through
     * onViewClicked.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmTopCutTakeLl)
    LinearLayout appSpellItSnappedUpAffirmTopCutTakeLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopCutPostLl)
    LinearLayout appSpellItSnappedUpAffirmTopCutPostLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopTakeHintImageView)
    ImageView appSpellItSnappedUpAffirmTopTakeHintImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView)
    ImageView appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView;
    /**
     * Delivery-panel row shown when no address exists; tapping it opens AddShoppAddressActivity
     * because isAddress is false then.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl)
    LinearLayout appSpellItSnappedUpAffirmTopAddPostAddressLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv)
    TextView appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv)
    TextView appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView)
    ImageView appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostAddressTv)
    TextView appSpellItSnappedUpAffirmTopPostAddressTv;
    /**
     * Delivery-panel row shown once an address exists; it holds the name, mobile and truncated
     * address text views above.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl)
    RelativeLayout appSpellItSnappedUpAffirmTopAddPostHaveAddressLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostBgImageView)
    ImageView appSpellItSnappedUpAffirmTopPostBgImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmGoodsImageView)
    ImageView appSpellItSnappedUpAffirmGoodsImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmGoodsNameTv)
    TextView appSpellItSnappedUpAffirmGoodsNameTv;
    @BindView(R.id.appSpellItSnappedUpAffirmTopGoodsPriceTv)
    TextView appSpellItSnappedUpAffirmTopGoodsPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmGoodsNumberTv)
    TextView appSpellItSnappedUpAffirmGoodsNumberTv;
    @BindView(R.id.appSpellItSnappedUpAffirmFanHintTv)
    TextView appSpellItSnappedUpAffirmFanHintTv;
    @BindView(R.id.appSpellItSnappedUpAffirmFanPriceTv)
    TextView appSpellItSnappedUpAffirmFanPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmFanImageView)
    ImageView appSpellItSnappedUpAffirmFanImageView;
    /**
     * Hidden unconditionally in initData and never shown again in this class.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmFanRl)
    RelativeLayout appSpellItSnappedUpAffirmFanRl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostConstraintLayout)
    ConstraintLayout appSpellItSnappedUpAffirmTopPostConstraintLayout;
    @BindView(R.id.appSpellItSnappedUpAffirmTopTitleRl)
    RelativeLayout appSpellItSnappedUpAffirmTopTitleRl;
    @BindView(R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView)
    ImageView appSpellItSnappedUpAffirmSubtractGoodsNumberImageView;
    /**
     * Quantity label between the minus and plus buttons; every quantity change rewrites it
     * together with the "X" count label.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmEditGoodsNumberTv)
    TextView appSpellItSnappedUpAffirmEditGoodsNumberTv;
    @BindView(R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView)
    ImageView appSpellItSnappedUpAffirmAddGoodsNumberImageView;
    /**
     * Shows the freight string exactly as received, or "￥0" in pickup mode, with no two-decimal
     * formatting.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmFreightTv)
    TextView appSpellItSnappedUpAffirmFreightTv;
    /**
     * Grand total: price × num, plus freight only in delivery mode; always formatted with two
     * decimals.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmAggregateTv)
    TextView appSpellItSnappedUpAffirmAggregateTv;
    /**
     * Goods subtotal: price × num, never including freight.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmBottomGoodsPriceTv)
    TextView appSpellItSnappedUpAffirmBottomGoodsPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmBottomPriceTv)
    TextView appSpellItSnappedUpAffirmBottomPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmBottomPayTv)
    TextView appSpellItSnappedUpAffirmBottomPayTv;
    @BindView(R.id.appSpellItSnappedUpAffirmBottomRl)
    RelativeLayout appSpellItSnappedUpAffirmBottomRl;
    /**
     * Hidden in initData together with the view below it.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmGoodsNumberRl)
    RelativeLayout appSpellItSnappedUpAffirmGoodsNumberRl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostTopLl)
    LinearLayout appSpellItSnappedUpAffirmTopPostTopLl;
    /**
     * Fields ending in Not mirror the delivery panel's address fields, but inside the no-pickup
     * panel.
     */
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostAddressTvNot)
    TextView appSpellItSnappedUpAffirmTopPostAddressTvNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot)
    TextView appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot)
    TextView appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl)
    RelativeLayout appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl)
    RelativeLayout appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot)
    ImageView appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot)
    ImageView appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot;
    @BindView(R.id.appSpellItSnappedUpAffirmGoodsNumberBottomView)
    View appSpellItSnappedUpAffirmGoodsNumberBottomView;

    /**
     * goodsName, goodsPrice, goodsNumber, goodsImagePath, goodsId, modId and inv_user_id come from
     * Intent extras; address and freight come from the server or an address screen. Prices stay
     * strings and are re-parsed with Double.parseDouble at every recalculation, so goodsPrice and
     * freight must hold numeric text whenever a total is drawn.
     */
    private String goodsName, goodsPrice, goodsNumber, goodsImagePath, address, freight, inv_user_id;
    private String goodsId;
    private String modId;

    /**
     * Created in initData; also receives this activity as the view, so its callbacks land in the
     * methods below.
     */
    SmCommissionSpellItSnappedUpAffirmPresenterImpl presenter;
    /**
     * Single map reused by every submit; getSubmit overwrites the same keys each time, so a
     * repeated submit sends the latest values.
     */
    private Map<String, String> params;
    /**
     * Quantity being bought; starts at 1, the minus button never takes it below 1, and the plus
     * button has no upper bound.
     */
    private int num = 1;
    /**
     * True once an address is known from the default-address reply; decides whether an address tap
     * opens the address list or the add-address screen.
     */
    private boolean isAddress = false;
    /**
     * True when the server's order_type is "1"; picks which of the two address panels
     * onActivityResult updates.
     */
    private boolean isCanTake = false;
    /**
     * True means pickup and false means delivery. It starts false, so first totals include
     * freight, and it becomes order_type "1" or "0" on submit.
     */
    private boolean isPostOrTake = false;
    /**
     * Selected address id; sent as addr_id and emptied when the address list returns without
     * result code 2.
     */
    private String aid;

    /**
     * Layout the base class inflates for this screen.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_spell_it_snapped_up_affirm;
    }

    /**
     * Order matters here. getIntentData must run before the presenter call because goodsId is
     * passed to it, and initConfig must run before setData (reached from the address callback)
     * because setData uses options. params must exist before any pay tap reaches getSubmit.
     */
    @Override
    protected void initData() {
        mActivity = this;
        getIntentData();
        initConfig();
        appSpellItSnappedUpAffirmFanRl.setVisibility(View.GONE);
        appSpellItSnappedUpAffirmGoodsNumberRl.setVisibility(View.GONE);
        appSpellItSnappedUpAffirmGoodsNumberBottomView.setVisibility(View.GONE);
        params = new HashMap<>(16);
        presenter = new SmCommissionSpellItSnappedUpAffirmPresenterImpl(this, this);
        // Asynchronous request; the goods card, freight and totals are only drawn when
        // getDefaultAddressSuccess arrives.
        presenter.getDefaultAddress(goodsId);
        // num is 1 at start, so decreasing is disabled until the plus button enables it.
        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setEnabled(false);
    }

    /**
     * Any missing extra leaves its field null; a null or non-numeric price later fails in
     * Double.parseDouble when totals are drawn.
     */
    private void getIntentData() {
        goodsImagePath = getIntent().getStringExtra("imagePath");
        goodsId = getIntent().getStringExtra("goods_id");
        goodsName = getIntent().getStringExtra("name");
        goodsPrice = getIntent().getStringExtra("price");
        goodsNumber = getIntent().getStringExtra("goodsNumber");
        modId = getIntent().getStringExtra("modId");
        inv_user_id = getIntent().getStringExtra("inv_user_id");
    }

    /**
     * One handler for every clickable view. It reuses a fresh Intent only for the address cases,
     * and the other cases recompute the same totals inline rather than calling setData.
     */
    @OnClick({R.id.appSpellItSnappedUpAffirmBackImageView, R.id.appSpellItSnappedUpAffirmTopCutTakeLl,
            R.id.appSpellItSnappedUpAffirmTopCutPostLl, R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl,
            R.id.appSpellItSnappedUpAffirmTopNotSinceTheMentionAddPostAddressLl,
            R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl, R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl,
            R.id.appSpellItSnappedUpAffirmBottomPayTv, R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView,
            R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.appSpellItSnappedUpAffirmBackImageView:
                finish();
                break;
            case R.id.appSpellItSnappedUpAffirmTopCutTakeLl:
                // Pickup total ignores freight; e.g. price "12.5" and num 2 give "￥25.00" in both
                // total labels.
                isPostOrTake = true;
                appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.VISIBLE);
                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.GONE);
                appSpellItSnappedUpAffirmFreightTv.setText("￥" + 0);
                appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
                appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
                break;
            case R.id.appSpellItSnappedUpAffirmTopCutPostLl:
                // Delivery total adds freight; e.g. price "12.5", num 2 and freight "6" give 12.5
                // × 2 + 6 = 31, shown as "￥31.00".
                isPostOrTake = false;
                appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.GONE);
                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.VISIBLE);
                appSpellItSnappedUpAffirmFreightTv.setText("￥" + (freight));
                appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num + Double.parseDouble(freight))));
                appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num + Double.parseDouble(freight))));
                break;
            // Falls through: all four address rows share one branch, whether the tapped row
            // belongs to the pickup-capable panel or the no-pickup panel.
            case R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl:
                //添加地址
            case R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl:
            case R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl:
            case R.id.appSpellItSnappedUpAffirmTopNotSinceTheMentionAddPostAddressLl:
                // With an address, open the list and pass the current aid; without one, open the
                // add screen in create mode (isEdit false). The request code tells
                // onActivityResult which screen replied.
                if (isAddress) {
                    intent.setClass(context, GoodsAddressListActivity.class);
                    intent.putExtra("aid", aid);
                    intent.putExtra("isSellGood", true);
                    intent.putExtra("isDistribution", true);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, ADDRESS_LIST_REQUEST_CODE);
                } else {
                    intent.setClass(context, AddShoppAddressActivity.class);
                    intent.putExtra("isSellGood", true);
                    intent.putExtra("isEdit", false);
                    intent.putExtra("type", "1");
                    intent.putExtra("isDistribution", true);
                    startActivityForResult(intent, ADDRESS_REQUEST_CODE);
                }
                break;
            case R.id.appSpellItSnappedUpAffirmBottomPayTv:
                // Taps for which DensityUtil.isFastDoubleClick() returns true are dropped, so
                // nothing is submitted for them.
                if (!DensityUtil.isFastDoubleClick()) {
                    // Pickup submits without any address check. Delivery needs both aid and
                    // address non-empty; otherwise a short toast asks the user to add an address
                    // and nothing is sent.
                    if (isPostOrTake) {
                        getSubmit();
                    } else {
                        if (TextUtils.isEmpty(aid) || TextUtils.isEmpty(address)) {
                            Toast.makeText(SmCommissionSpellItSnappedUpAffirmActivity.this, "请添加地址", Toast.LENGTH_SHORT).show();
                        } else {
                            getSubmit();
                        }
                    }
                }
                break;
            case R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView:
                // Incrementing from any value re-enables the minus button and restores its active
                // drawable; totals follow the current mode, e.g. price "10", freight "5",
                // delivery, num 1 → 2 gives "￥25.00".
                num += 1;
                appSpellItSnappedUpAffirmTopGoodsPriceTv.setText("￥" + goodsPrice);
                appSpellItSnappedUpAffirmGoodsNumberTv.setText("X" + num);
                appSpellItSnappedUpAffirmEditGoodsNumberTv.setText(num + "");
                appSpellItSnappedUpAffirmBottomGoodsPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
                if (!isPostOrTake) {
                    appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num + Double.parseDouble(freight))));
                    appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num + Double.parseDouble(freight))));
                } else {
                    appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
                    appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
                }
                appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setImageResource(R.drawable.app_spell_it_sapped_up_affirm_subtract_imageview);
                appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setEnabled(true);
                break;
            case R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView:
                // Going from 2 to 1 swaps in the inactive drawable and disables the button; going
                // from 3 to 2 keeps it active. The else branch only shows a "buy at least one
                // item" toast when a tap arrives while num is already 1.
                if (num > 1) {
                    num -= 1;
                    if (num == 1) {
                        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setImageResource(R.drawable.app_spell_it_sapped_up_affirm_nosubtract_imageview);
                        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setEnabled(false);
                    } else {
                        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setImageResource(R.drawable.app_spell_it_sapped_up_affirm_subtract_imageview);
                        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setEnabled(true);
                    }
                    appSpellItSnappedUpAffirmTopGoodsPriceTv.setText("￥" + goodsPrice);
                    appSpellItSnappedUpAffirmGoodsNumberTv.setText("X" + num);
                    appSpellItSnappedUpAffirmEditGoodsNumberTv.setText(num + "");
                    appSpellItSnappedUpAffirmBottomGoodsPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
                    if (!isPostOrTake) {
                        appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num + Double.parseDouble(freight))));
                        appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num + Double.parseDouble(freight))));
                    } else {
                        appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
                        appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
                    }
                } else {
                    Toast.makeText(SmCommissionSpellItSnappedUpAffirmActivity.this, "最少购买一件商品", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //商品支付提交
    private void getSubmit() {
        // Takes its values from fields set by the Intent, the address reply or an address screen,
        // so it must not run before getDefaultAddressSuccess has filled freight and aid.
        params.put("goods_id", goodsId);
        params.put("mod_id", modId);
        params.put("addr_id", aid);
        // Every "&" is removed before sending and the stripped text is written back into address;
        // e.g. "Road 1&Room 2" becomes "Road 1Room 2".
        if (!TextUtils.isEmpty(address) && address.contains("&")) {
            address = address.replace("&", "");
        }
        params.put("address", address);
        // Quantity is sent as a decimal string, e.g. num 3 → "3".
        params.put("pay_num", num + "");
        params.put("freight", freight);
        params.put("inv_user_id", inv_user_id);
        // order_type "1" is sent for pickup and "0" for delivery.
        if (isPostOrTake) {
            params.put("order_type", "1");
        } else {
            params.put("order_type", "0");
        }
        // The presenter's success path calls getSubmitSuccess with the created order.
        presenter.getSubmit(params);
    }

    /**
     * aid, address and freight are stored before setData runs, because setData parses freight for
     * the delivery total. isPostOrTake is not touched, so the screen opens in delivery mode even
     * when pickup is allowed.
     */
    @Override
    public void getDefaultAddressSuccess(SmSpellItSnappedUpAffirmModel bean) {
        aid = bean.getData().getAddr_info().getAid();
        address = bean.getData().getAddr_info().getAddress();
        freight = bean.getData().getFreight();
        appSpellItSnappedUpAffirmFreightTv.setText("￥" + bean.getData().getFreight());
        setData();
        //是否自提
        if (TextUtils.equals("1", bean.getData().getOrder_type())) {
            isCanTake = true;
            //包含自提
            appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.GONE);
            appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.VISIBLE);
            //是否有地址
            if (TextUtils.equals("1", bean.getData().getIs_have_addr())) {
                appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.GONE);
                appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.VISIBLE);
                appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv.setText(bean.getData().getAddr_info().getName());
                appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv.setText(bean.getData().getAddr_info().getMobile());
                appSpellItSnappedUpAffirmTopPostAddressTv.setText(bean.getData().getAddr_info().getAddress());
                // Display text is cut at the first "&" and followed by "..."; e.g. "Road 1&Room 2"
                // shows "Road 1...". It overrides the full text set just above.
                if (!TextUtils.isEmpty(bean.getData().getAddr_info().getAddress()) && bean.getData().getAddr_info().getAddress().contains("&")) {
                    appSpellItSnappedUpAffirmTopPostAddressTv.setText(bean.getData().getAddr_info().getAddress().substring(0, bean.getData().getAddr_info().getAddress().indexOf("&")) + "...");
                } else {
                    appSpellItSnappedUpAffirmTopPostAddressTv.setText(bean.getData().getAddr_info().getAddress());
                }
                isAddress = true;

            } else {
                appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.VISIBLE);
                appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.GONE);
                isAddress = false;
            }
        } else {
            // No pickup: both the delivery and pickup panels are hidden and only the no-pickup
            // panel with its own address rows remains.
            isCanTake = false;
            //不包含自提
            appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.VISIBLE);
            appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.GONE);
            appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.GONE);
            //是否有地址
            if (TextUtils.equals("1", bean.getData().getIs_have_addr())) {
                appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.VISIBLE);
                appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.GONE);
                appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot.setText(bean.getData().getAddr_info().getName());
                appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot.setText(bean.getData().getAddr_info().getMobile());
                // Same truncation at the first "&" as the pickup-capable branch, written to the
                // no-pickup address label.
                if (!TextUtils.isEmpty(bean.getData().getAddr_info().getAddress()) && bean.getData().getAddr_info().getAddress().contains("&")) {
                    appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(bean.getData().getAddr_info().getAddress().substring(0, bean.getData().getAddr_info().getAddress().indexOf("&")) + "...");
                } else {
                    appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(bean.getData().getAddr_info().getAddress());
                }
                isAddress = true;

            } else {
                appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.GONE);
                appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.VISIBLE);
                isAddress = false;
            }
        }
    }

    /**
     * Opens the payment screen with the returned order id, type "1" and the total fee converted to
     * text; this screen stays in the back stack underneath.
     */
    @Override
    public void getSubmitSuccess(SmSpellItSnappedUpAffirmSubmitModel bean) {
        Intent intent = new Intent(context, GoodCommissionOrderPayActivity.class);
        intent.putExtra("orderId", bean.getData().getOrder_id());
        intent.putExtra("type", "1");
        intent.putExtra("goodsMoneySum", bean.getData().getTotal_fee() + "");
        startActivity(intent);
    }

    /**
     * 初始化图片配置
     */
    private void initConfig() {
        //设置显示Options
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)    //缓存到磁盘
                .cacheInMemory(true)  //缓存到内存
                .imageScaleType(ImageScaleType.EXACTLY)  //设置图片显示方式
                .bitmapConfig(Bitmap.Config.RGB_565)   //设置图片的解码类型
                .displayer(new RoundedBitmapDisplayer(DensityUtil.dip2px(this, 8.0F)))
                .build();
    }

    /**
     * 设置商品数据
     */
    private void setData() {
        // Loads the goods image using the options from initConfig (rounded corners of 8 dp, disk
        // and memory cache), then rewrites every price and quantity label from the current fields.
        imageLoader.displayImage(goodsImagePath,
                appSpellItSnappedUpAffirmGoodsImageView, options);
        appSpellItSnappedUpAffirmGoodsNameTv.setText(goodsName);
        appSpellItSnappedUpAffirmTopGoodsPriceTv.setText("￥" + goodsPrice);
        appSpellItSnappedUpAffirmGoodsNumberTv.setText("X" + num);
        appSpellItSnappedUpAffirmEditGoodsNumberTv.setText(num + "");
        appSpellItSnappedUpAffirmBottomGoodsPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
        // Same formula as the click handlers: delivery adds freight to price × num, and pickup
        // uses price × num alone.
        if (!isPostOrTake) {
            appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num + Double.parseDouble(freight))));
            appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num + Double.parseDouble(freight))));
        } else {
            appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
            appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", Double.valueOf(Double.parseDouble(goodsPrice) * num)));
        }
    }

    /**
     * Only result code 2 carries a chosen address; other codes from the add screen change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ADDRESS_REQUEST_CODE:
                if (resultCode == 2) {
                    if (data != null) {    //是否超出配送范围
                        // An add-screen result flagged isBeyond (beyond the delivery range) is
                        // ignored, so aid, address and the panels keep their previous values.
                        if (!data.getBooleanExtra("isBeyond", false)) {
                            aid = data.getStringExtra("address_id");
                            address = data.getStringExtra("shoppAddress");
                            String shoppName = data.getStringExtra("shoppName");
                            String shoppPhone = data.getStringExtra("shoppPhone");
                            // isCanTake, fixed by the default-address reply, selects which panel
                            // receives the new name, phone and "&"-truncated address.
                            if (isCanTake) {
                                //包含自提
                                appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.GONE);
                                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.VISIBLE);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.VISIBLE);
                                appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.GONE);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv.setText(shoppName);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv.setText(shoppPhone);
                                if (!TextUtils.isEmpty(address) && address.contains("&")) {
                                    appSpellItSnappedUpAffirmTopPostAddressTv.setText(address.substring(0, address.indexOf("&")) + "...");
                                } else {
                                    appSpellItSnappedUpAffirmTopPostAddressTv.setText(address);
                                }
                            } else {
                                //不包含自提
                                appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.VISIBLE);
                                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.GONE);
                                appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.GONE);
                                appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.VISIBLE);
                                appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.GONE);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot.setText(shoppName);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot.setText(shoppPhone);
                                if (!TextUtils.isEmpty(address) && address.contains("&")) {
                                    appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(address.substring(0, address.indexOf("&")) + "...");
                                } else {
                                    appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(address);

                                }
                            }
                        }
                    }
                }
                break;
            // Unlike the add screen, a list result is taken without any isBeyond check.
            case ADDRESS_LIST_REQUEST_CODE:
                if (resultCode == 2) {
                    if (data != null) {
                        aid = data.getStringExtra("address_id");
                        address = data.getStringExtra("shoppAddress");
                        String shoppName = data.getStringExtra("shoppName");
                        String shoppPhone = data.getStringExtra("shoppPhone");
                        if (isCanTake) {
                            //包含自提
                            appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.GONE);
                            appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.VISIBLE);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.VISIBLE);
                            appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.GONE);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv.setText(shoppName);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv.setText(shoppPhone);
                            if (!TextUtils.isEmpty(address) && address.contains("&")) {
                                appSpellItSnappedUpAffirmTopPostAddressTv.setText(address.substring(0, address.indexOf("&")) + "...");
                            } else {
                                appSpellItSnappedUpAffirmTopPostAddressTv.setText(address);
                            }
                        } else {
                            //不包含自提
                            appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.VISIBLE);
                            appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.GONE);
                            appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.GONE);
                            appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.VISIBLE);
                            appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.GONE);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot.setText(shoppName);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot.setText(shoppPhone);
                            if (!TextUtils.isEmpty(address) && address.contains("&")) {
                                appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(address.substring(0, address.indexOf("&")) + "...");
                            } else {
                                appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(address);

                            }
                        }
                    }
                } else {
                    // Any non-2 result from the list empties aid and shows the no-address row of
                    // the current panel. address keeps its old text, but the delivery pay check
                    // needs both aid and address, so delivery cannot be submitted until a new
                    // address arrives.
                    aid = "";
                    if (isCanTake) {
                        appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.VISIBLE);
                        appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.GONE);
                    } else {
                        appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.GONE);
                        appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Called by the presenter around its requests; mDialog is inherited, not created here.
     */
    @Override
    public void showDialog() {
        mDialog.show();
    }

    /**
     * Counterpart of showDialog; cancels the inherited progress dialog once a request finishes.
     */
    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }
}

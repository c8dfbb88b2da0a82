/*
 * Confirmation screen for buying one goods item in a chosen quantity, with delivery or pickup.
 * initData reads the item's image, id, name, price, stock text, mod id and red-packet amount from
 * the launching Intent. It then asks the presenter for the default address and freight;
 * getDefaultAddressSuccess stores aid, address and freight, fills the goods section and chooses
 * which address panel to show. Quantity taps, switching between delivery and pickup, and address
 * results from other screens all change the shared fields num, isPostOrTake, freight, aid,
 * address, isCanTake and isAddress, then recompute the shown totals. Paying builds a parameter map
 * from those fields and hands it to the presenter, whose success callback opens the payment
 * screen.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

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
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmModel;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmSubmitModel;
import com.prirolix.sousoustore.fragment.lump.mvp.presenter.impl.SmSpellItSnappedUpAffirmPresenterImpl;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpAffirmView;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.AddShoppAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsAddressListActivity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：我的拼抢团确认页面
 */
public class SmSpellItSnappedUpAffirmActivity extends BaseSaveMoneyActivity implements SmSpellItSnappedUpAffirmView {

    @BindView(R.id.appSpellItSnappedUpAffirmBackImageView)
    ImageView appSpellItSnappedUpAffirmBackImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopTitleRl)
    RelativeLayout appSpellItSnappedUpAffirmTopTitleRl;
    @BindView(R.id.appSpellItSnappedUpAffirmGoodsImageView)
    ImageView appSpellItSnappedUpAffirmGoodsImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmGoodsNameTv)
    TextView appSpellItSnappedUpAffirmGoodsNameTv;
    @BindView(R.id.appSpellItSnappedUpAffirmTopGoodsPriceTv)
    TextView appSpellItSnappedUpAffirmTopGoodsPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmGoodsNumberTv)
    TextView appSpellItSnappedUpAffirmGoodsNumberTv;
    @BindView(R.id.appSpellItSnappedUpAffirmTopRl)
    RelativeLayout appSpellItSnappedUpAffirmTopRl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopCutTakeLl)
    LinearLayout appSpellItSnappedUpAffirmTopCutTakeLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopCutPostLl)
    LinearLayout appSpellItSnappedUpAffirmTopCutPostLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView)
    ImageView appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl)
    LinearLayout appSpellItSnappedUpAffirmTopAddPostAddressLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl)
    RelativeLayout appSpellItSnappedUpAffirmTopAddPostHaveAddressLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv)
    TextView appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv)
    TextView appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView)
    ImageView appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostAddressTv)
    TextView appSpellItSnappedUpAffirmTopPostAddressTv;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostBgImageView)
    ImageView appSpellItSnappedUpAffirmTopPostBgImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostTopLl)
    LinearLayout appSpellItSnappedUpAffirmTopPostTopLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopTakeHintImageView)
    ImageView appSpellItSnappedUpAffirmTopTakeHintImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopTakeBgImageView)
    ImageView appSpellItSnappedUpAffirmTopTakeBgImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostConstraintLayout)
    ConstraintLayout appSpellItSnappedUpAffirmTopPostConstraintLayout;
    @BindView(R.id.appSpellItSnappedUpAffirmTopTakeConstraintLayout)
    ConstraintLayout appSpellItSnappedUpAffirmTopTakeConstraintLayout;
    @BindView(R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView)
    ImageView appSpellItSnappedUpAffirmSubtractGoodsNumberImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmEditGoodsNumberTv)
    TextView appSpellItSnappedUpAffirmEditGoodsNumberTv;
    @BindView(R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView)
    ImageView appSpellItSnappedUpAffirmAddGoodsNumberImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmFreightTv)
    TextView appSpellItSnappedUpAffirmFreightTv;
    @BindView(R.id.appSpellItSnappedUpAffirmAggregateTv)
    TextView appSpellItSnappedUpAffirmAggregateTv;
    @BindView(R.id.appSpellItSnappedUpAffirmBottomRl)
    RelativeLayout appSpellItSnappedUpAffirmBottomRl;
    @BindView(R.id.appSpellItSnappedUpAffirmBottomGoodsPriceTv)
    TextView appSpellItSnappedUpAffirmBottomGoodsPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmBottomHintPriceTv)
    TextView appSpellItSnappedUpAffirmBottomHintPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmBottomPriceTv)
    TextView appSpellItSnappedUpAffirmBottomPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmBottomPayTv)
    TextView appSpellItSnappedUpAffirmBottomPayTv;
    @BindView(R.id.appSpellItSnappedUpAffirmFanRl)
    RelativeLayout appSpellItSnappedUpAffirmFanRl;
    @BindView(R.id.appSpellItSnappedUpAffirmFanPriceTv)
    TextView appSpellItSnappedUpAffirmFanPriceTv;
    @BindView(R.id.appSpellItSnappedUpAffirmFanHintTv)
    TextView appSpellItSnappedUpAffirmFanHintTv;
    @BindView(R.id.appSpellItSnappedUpAffirmFanImageView)
    ImageView appSpellItSnappedUpAffirmFanImageView;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot)
    ImageView appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout)
    ConstraintLayout appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot)
    TextView appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot)
    TextView appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot)
    ImageView appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopPostAddressTvNot)
    TextView appSpellItSnappedUpAffirmTopPostAddressTvNot;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl)
    RelativeLayout appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl;
    @BindView(R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl)
    RelativeLayout appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl;

    /**
     * Request code for the address-list screen, opened when an address already exists;
     * onActivityResult uses it to tell the two result sources apart.
     */
    private static final int ADDRESS_LIST_REQUEST_CODE = 10;
    /**
     * Request code for the add-address form, opened when no address exists yet.
     */
    private static final int ADDRESS_REQUEST_CODE = 11;

    private String goodsImagePath;//商品图片
    private String goodsId;//商品id
    private String goodsName;//商品名称名称
    /**
     * Kept as text and parsed with Double.parseDouble each time a total is computed, so it must
     * hold a plain decimal number.
     */
    private String goodsPrice;//商品价格
    private String goodsNumber;//商品库存
    /**
     * Passed on untouched as "mod_id" in the submit parameters.
     */
    private String modId;

    /**
     * Purchase quantity; starts at 1, and the subtract handler only decrements while it is above
     * 1, so it never drops below 1.
     */
    private int num = 1;
    /**
     * Set by getDefaultAddressSuccess from the server's is_have_addr flag; decides whether an
     * address tap opens the list screen or the add-address form.
     */
    private boolean isAddress = false;//是否添加了地址
    /**
     * Set only in getDefaultAddressSuccess, true when order_type is "1"; it picks which of the two
     * address panel sets onActivityResult refreshes.
     */
    private boolean isCanTake = false;//是配还是自提
    /**
     * Starts false, so totals include freight until the pickup option is tapped; it also decides
     * whether "order_type" is sent as "1" or "0".
     */
    private boolean isPostOrTake = false;//配送还是自提  false配送   true自提
    /**
     * Sent as "addr_id"; it is cleared to an empty string when the address list returns without a
     * result, which blocks paying in delivery mode.
     */
    private String aid;//地址id
    /**
     * Full address text; the panels show only the part before the first "&", and getSubmit removes
     * every "&" before sending it.
     */
    private String address;//地址
    /**
     * Stays null until the default-address callback arrives; the quantity and delivery-switch
     * handlers test it so that no total parses a missing freight.
     */
    private String freight;//运费
  /**
   * Per-item amount; it is multiplied by num for the price line, e.g. "1.5" with num 2 shows
   * "￥3.00".
   */
  private String redPacket;//红包

    /**
     * Created once in initData and reused for every submit; each submit puts the same keys again,
     * replacing the previous values.
     */
    private Map<String, String> params;
    /**
     * Created in initData with this activity as both context and view, so its callbacks arrive at
     * getDefaultAddressSuccess, getSubmitSuccess and the dialog methods.
     */
    SmSpellItSnappedUpAffirmPresenterImpl presenter;

    /**
     * Static reference to the latest instance, assigned in initData, so other classes can reach
     * this screen without being passed it.
     */
    public static Activity mActivity;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_spell_it_snapped_up_affirm;
    }

    /**
     * Order matters here: the Intent extras must be read before getDefaultAddress(goodsId) uses
     * the id, and the image options must exist before setData runs in the callback.
     */
    @Override
    protected void initData() {
        mActivity=this;
        getIntentData();
        initConfig();
        params = new HashMap<>(16);

        presenter = new SmSpellItSnappedUpAffirmPresenterImpl(this, this);
        presenter.getDefaultAddress(goodsId);

        // num starts at 1, so subtracting is disabled until the first increment.
        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setEnabled(false);
    }

    /**
     * All extras are read as strings; a missing one stays null, and the price and red-packet
     * values are later parsed as numbers.
     */
    private void getIntentData() {
        goodsImagePath = getIntent().getStringExtra("imagePath");
        goodsId = getIntent().getStringExtra("goods_id");
        goodsName = getIntent().getStringExtra("name");
        goodsPrice = getIntent().getStringExtra("price");
        goodsNumber = getIntent().getStringExtra("goodsNumber");
        modId = getIntent().getStringExtra("modId");
        //获取红包
        redPacket = getIntent().getStringExtra("redPacket");
    }

    /**
     * One handler for ten view ids; the Intent created at the top is used only by the address
     * cases.
     */
    @OnClick({R.id.appSpellItSnappedUpAffirmBackImageView, R.id.appSpellItSnappedUpAffirmTopCutPostLl, R.id.appSpellItSnappedUpAffirmTopCutTakeLl, R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl, R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView, R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView, R.id.appSpellItSnappedUpAffirmBottomPayTv,R.id.appSpellItSnappedUpAffirmTopNotSinceTheMentionAddPostAddressLl,R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl,R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.appSpellItSnappedUpAffirmBackImageView:
                finish();
                break;
            case R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView://加号
                // In delivery mode the total adds freight, so taps are ignored until the
                // default-address callback has stored it; in pickup mode no freight is needed.
                if (!isPostOrTake && freight == null) break;
                num++;

                appSpellItSnappedUpAffirmTopGoodsPriceTv.setText("￥" + goodsPrice);
                appSpellItSnappedUpAffirmGoodsNumberTv.setText("X" + num);

                appSpellItSnappedUpAffirmEditGoodsNumberTv.setText("" + num);//购买商品数量
                // Goods subtotal, e.g. goodsPrice "12.50" and num 2 give "￥25.00".
                appSpellItSnappedUpAffirmBottomGoodsPriceTv.setText("￥" + String.format("%.2f", num * Double.parseDouble(goodsPrice)) + "");//底部栏商品价格
                appSpellItSnappedUpAffirmFanPriceTv.setText("￥" + String.format("%.2f",num*Double.parseDouble(redPacket)) + "");//返点价格


                if (!isPostOrTake) {
                    // Delivery total is quantity times price plus freight, e.g. 2 × 12.50 + 6
                    // shows "￥31.00"; the same figure goes to the bottom bar.
                    appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice) + Double.parseDouble(freight))) + "");//总计
                    appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice) + Double.parseDouble(freight))) + "");//底部价
                } else {
                    // In pickup mode freight is left out, so 2 × 12.50 shows "￥25.00".
                    appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice))) + "");//总计
                    appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice))) + "");//底部价
                }

                // After an increment num is at least 2, so the subtract button is given its active
                // image and enabled again.
                appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setImageResource(R.drawable.app_spell_it_sapped_up_affirm_subtract_imageview);
                appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setEnabled(true);
                break;
            case R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView://减号
                if (!isPostOrTake && freight == null) break;
                // At 1 no decrement happens and only the toast is shown, which keeps num at 1 or
                // more.
                if (num > 1) {
                    num--;
                    // Reaching 1 greys out and disables subtract, matching the state initData sets
                    // at start.
                    if (num == 1) {
                        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setImageResource(R.drawable.app_spell_it_sapped_up_affirm_nosubtract_imageview);
                        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setEnabled(false);
                    } else {
                        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setImageResource(R.drawable.app_spell_it_sapped_up_affirm_subtract_imageview);
                        appSpellItSnappedUpAffirmSubtractGoodsNumberImageView.setEnabled(true);
                    }

                    appSpellItSnappedUpAffirmTopGoodsPriceTv.setText("￥" + goodsPrice);
                    appSpellItSnappedUpAffirmGoodsNumberTv.setText("X" + num);

                    appSpellItSnappedUpAffirmEditGoodsNumberTv.setText("" + num);//购买商品数量
                    appSpellItSnappedUpAffirmBottomGoodsPriceTv.setText("￥" + String.format("%.2f", num * Double.parseDouble(goodsPrice)) + "");//底部栏商品价格


                    if (!isPostOrTake) {
                        appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice) + Double.parseDouble(freight))) + "");//总计
                        appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice) + Double.parseDouble(freight))) + "");//底部价
                    } else {
                        appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice))) + "");//总计
                        appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice))) + "");//底部价
                    }

                    // Unlike the add branch, the red-packet line is refreshed here after the
                    // totals; the order does not affect the result.
                    appSpellItSnappedUpAffirmFanPriceTv.setText("￥" + String.format("%.2f",num*Double.parseDouble(redPacket)) + "");//返点价格
                } else {
                    Toast.makeText(this, "最少购买一件商品", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.appSpellItSnappedUpAffirmBottomPayTv://确认支付
                 // Skips the tap when DensityUtil.isFastDoubleClick() reports true, so a quick
                 // second tap does not submit a second order.
                 if(!DensityUtil.isFastDoubleClick()){
                // Delivery requires both an address id and address text; pickup submits without
                // checking either.
                if (!isPostOrTake) {
                    if (TextUtils.isEmpty(aid) || TextUtils.isEmpty(address)) {
                        Toast.makeText(this, "请添加地址", Toast.LENGTH_SHORT).show();
                    } else {
                        getSubmit();
                    }
                } else {
                    getSubmit();
                }
                 }

                break;
            case R.id.appSpellItSnappedUpAffirmTopCutPostLl:
                // Switching to delivery recomputes totals with freight, so the tap is ignored
                // until freight has loaded.
                if (freight == null) break;
                isPostOrTake = false;
                appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.GONE);
                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.VISIBLE);

                // Shows freight as received from the server, without the two-decimal formatting
                // used for the totals.
                appSpellItSnappedUpAffirmFreightTv.setText("￥" + freight);

                appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice) + Double.parseDouble(freight))) + "");//总计
                appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice) + Double.parseDouble(freight))) + "");//底部价
                break;
            case R.id.appSpellItSnappedUpAffirmTopCutTakeLl:
                isPostOrTake = true;
                appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.VISIBLE);
                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.GONE);

                // Pickup shows zero freight, and the totals below drop it; freight itself is kept
                // so that switching back restores it.
                appSpellItSnappedUpAffirmFreightTv.setText("￥0");

                appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice))) + "");//总计
                appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice))) + "");//底部价
                break;

            case R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl:
            case R.id.appSpellItSnappedUpAffirmTopNotSinceTheMentionAddPostAddressLl:
            case R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl:
            case R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl:
                // With an address on file, the list screen opens with the current aid; otherwise
                // the add form opens. Both pass type "1" and the isSellGood and isDistribution
                // flags, and both report back through onActivityResult.
                if (isAddress) {
                    intent.setClass(context, GoodsAddressListActivity.class);
                    intent.putExtra("aid", aid);
                    intent.putExtra("isSellGood", true);
                    intent.putExtra("isDistribution", true);
                    intent.putExtra("type", "1");
                    this.startActivityForResult(intent, ADDRESS_LIST_REQUEST_CODE);
                } else {
                    intent.setClass(context, AddShoppAddressActivity.class);
                    intent.putExtra("isSellGood", true);
                    intent.putExtra("isEdit", false);
                    intent.putExtra("type", "1");
                    intent.putExtra("isDistribution", true);
                    this.startActivityForResult(intent, ADDRESS_REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the order parameters from the current fields and hands the map to the presenter. The
     * freight value is sent even for pickup orders.
     */
    private void getSubmit() {
        params.put("goods_id", goodsId);
        params.put("mod_id", modId);
        params.put("addr_id", aid);
        // Removes every "&" from the stored address itself, e.g. "Road 5&Room 2" becomes "Road
        // 5Room 2", so later displays of the address also lack it.
        if (!TextUtils.isEmpty(address) && address.contains("&")) {
            address = address.replace("&", "");
        }
        params.put("address", address);
        params.put("pay_num", "" + num);
        params.put("freight", freight);
        // order_type is "1" for pickup and "0" for delivery, taken from isPostOrTake at the moment
        // of paying.
        if (isPostOrTake) {
            params.put("order_type", "1");

        } else {
            params.put("order_type", "0");
        }
        presenter.getSubmit(params);
    }

    /**
     * Presenter callback for the default-address request. aid, address and freight are stored
     * before setData, because setData parses freight for the delivery total. isPostOrTake is not
     * changed here.
     */
    @Override
    public void getDefaultAddressSuccess(SmSpellItSnappedUpAffirmModel model) {
        aid = model.getData().getAddr_info().getAid();
        address = model.getData().getAddr_info().getAddress();
        freight = model.getData().getFreight();

        appSpellItSnappedUpAffirmFreightTv.setText("￥" + model.getData().getFreight());//运费

        setData();
        
         // Server order_type "1" means delivery and pickup are both offered; any other value shows
         // the other panel set and hides both the delivery and pickup layouts.
         if(TextUtils.equals("1", model.getData().getOrder_type())){//配送自提
                isCanTake = true;
                appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.GONE);
                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.VISIBLE);

             if (TextUtils.equals("1", model.getData().getIs_have_addr())) {//是否添加了地址
                 appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.GONE);
                 appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.VISIBLE);
                 appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv.setText(model.getData().getAddr_info().getName());
                 appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv.setText(model.getData().getAddr_info().getMobile());

                 // Immediately replaced by one of the two branches below, which show either the
                 // full address or its part before the first "&".
                 appSpellItSnappedUpAffirmTopPostAddressTv.setText(model.getData().getAddr_info().getAddress());

                 if(!TextUtils.isEmpty(model.getData().getAddr_info().getAddress()) && model.getData().getAddr_info().getAddress().contains("&")){
                     // Keeps only the text before the first "&" and adds "...", e.g. "Road 5&Room
                     // 2" shows as "Road 5...".
                     appSpellItSnappedUpAffirmTopPostAddressTv.setText(model.getData().getAddr_info().getAddress().substring(0,model.getData().getAddr_info().getAddress().indexOf("&")) + "...");
                 }else{
                     appSpellItSnappedUpAffirmTopPostAddressTv.setText(model.getData().getAddr_info().getAddress());
                 }


                 // With an address on file, the next address tap opens the list screen instead of
                 // the add form.
                 isAddress = true;
             } else {
                 appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.VISIBLE);
                 appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.GONE);

                 isAddress = false;
             }

            }else{//只能自提
                // isCanTake false makes onActivityResult refresh the "Not" panel set instead of
                // the delivery panel.
                isCanTake = false;

                appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.VISIBLE);
                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.GONE);
                appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.GONE);

                if (TextUtils.equals("1", model.getData().getIs_have_addr())) {//是否添加了地址
                    appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.VISIBLE);
                    appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.GONE);
                    appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot.setText(model.getData().getAddr_info().getName());
                    appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot.setText(model.getData().getAddr_info().getMobile());


                    // Same "&" truncation as the other branch, written into the "Not" panel's
                    // address view.
                    if(!TextUtils.isEmpty(model.getData().getAddr_info().getAddress()) && model.getData().getAddr_info().getAddress().contains("&")){
                        appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(model.getData().getAddr_info().getAddress().substring(0,model.getData().getAddr_info().getAddress().indexOf("&")) + "...");
                    }else{
                        appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(model.getData().getAddr_info().getAddress());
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
     * Opens the payment screen with the new order id, type "1" and total_fee converted to a
     * string; this activity is not finished and stays on the back stack.
     */
    @Override
    public void getSubmitSuccess(SmSpellItSnappedUpAffirmSubmitModel model) {
        Intent intent = new Intent(context, GoodOrderPayActivity.class);
        intent.putExtra("orderId", model.getData().getOrder_id());
        intent.putExtra("type", "1");
        intent.putExtra("goodsMoneySum",model.getData().getTotal_fee()+"");
        startActivity(intent);
    }

    /**
     * options is inherited from BaseSaveMoneyActivity and used by setData; images are cached on
     * disk and in memory, decoded as RGB_565, and drawn with 8 dp rounded corners.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(DensityUtil.dip2px(this, 8)))//四个角弧度
                .build();
    }

    /**
     * Fills the goods section and all price lines from the current num, goodsPrice, redPacket and
     * freight; it runs from the default-address callback, once freight is known.
     */
    private void setData() {
        // imageLoader is inherited from the base activity and uses the options built in
        // initConfig.
        imageLoader.displayImage(goodsImagePath, appSpellItSnappedUpAffirmGoodsImageView, options);
        appSpellItSnappedUpAffirmGoodsNameTv.setText(goodsName);

        appSpellItSnappedUpAffirmTopGoodsPriceTv.setText("￥" + goodsPrice);

        appSpellItSnappedUpAffirmGoodsNumberTv.setText("X" + num);

        appSpellItSnappedUpAffirmEditGoodsNumberTv.setText("" + num);//购买商品数量
        appSpellItSnappedUpAffirmBottomGoodsPriceTv.setText("￥" + String.format("%.2f", num * Double.parseDouble(goodsPrice)) + "");//底部栏商品价格

        appSpellItSnappedUpAffirmFanPriceTv.setText("￥" + String.format("%.2f",num*Double.parseDouble(redPacket)) + "");//返点价格

        if (!isPostOrTake) {
            // Since isPostOrTake is still false on first load, the first total always includes
            // freight.
            appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice) + Double.parseDouble(freight))) + "");//总计
            appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice) + Double.parseDouble(freight))) + "");//底部价
        } else {
            appSpellItSnappedUpAffirmAggregateTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice))) + "");//总计
            appSpellItSnappedUpAffirmBottomPriceTv.setText("￥" + String.format("%.2f", (num * Double.parseDouble(goodsPrice))) + "");//底部价
        }
    }

    /**
     * Handles results from the two address screens. Only result code 0x02 with a non-null Intent
     * updates the stored address; isCanTake decides which panel set shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ADDRESS_LIST_REQUEST_CODE:
                // Reads the id, address, name and phone of the address picked from the list.
                if (resultCode == 0x02) {
                    if (data != null) {
                        aid = data.getStringExtra("address_id");
                        address = data.getStringExtra("shoppAddress");
                        String shoppName = data.getStringExtra("shoppName");
                        String shoppPhone = data.getStringExtra("shoppPhone");

                        // On the delivery panel the picked address is shown, and the delivery and
                        // "Not" layouts are made visible or hidden to match the initial load.
                        if (isCanTake) {
                            appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.GONE);
                            appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.VISIBLE);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.VISIBLE);
                            appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.GONE);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv.setText(shoppName);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv.setText(shoppPhone);

                            if (!TextUtils.isEmpty(address) && address.contains("&")) {
                                appSpellItSnappedUpAffirmTopPostAddressTv.setText(address.substring(0, address.indexOf("&")) + "...");
                            }else{
                                appSpellItSnappedUpAffirmTopPostAddressTv.setText(address);
                            }


                        }else{
                            appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.VISIBLE);
                            appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.GONE);
                            appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.GONE);

                            appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.VISIBLE);
                            appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.GONE);

                            appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot.setText(shoppName);
                            appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot.setText(shoppPhone);

                            if (!TextUtils.isEmpty(address) && address.contains("&")) {
                                appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(address.substring(0, address.indexOf("&")) + "...");
                            }else{
                                appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(address);
                            }


                        }
                    }
                } else {
                    // Any other result from the list clears aid but keeps address; because paying
                    // in delivery mode needs both, payment is blocked until a new address is
                    // picked.
                    aid = "";

                    // Only the address-present and no-address layouts are swapped; isAddress is
                    // left unchanged, so the next tap still opens the list screen.
                    if (isCanTake) {
                        appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.VISIBLE);
                        appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.GONE);
                    }else{
                        appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.GONE);
                        appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case ADDRESS_REQUEST_CODE:
                if (resultCode == 0x02) {
                    if (data != null) {
                        // An added address is used only when the "isBeyond" extra is false or
                        // absent; otherwise nothing on this screen changes.
                        if(!data.getBooleanExtra("isBeyond",false)){

                            aid = data.getStringExtra("address_id");
                            address = data.getStringExtra("shoppAddress");
                            String shoppName = data.getStringExtra("shoppName");
                            String shoppPhone = data.getStringExtra("shoppPhone");


                            // Same panel update as the list result, chosen by isCanTake.
                            if (isCanTake) {
                                appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.GONE);
                                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.VISIBLE);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressLl.setVisibility(View.VISIBLE);
                                appSpellItSnappedUpAffirmTopAddPostAddressLl.setVisibility(View.GONE);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv.setText(shoppName);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv.setText(shoppPhone);
                                if (!TextUtils.isEmpty(address) && address.contains("&")) {
                                    appSpellItSnappedUpAffirmTopPostAddressTv.setText(address.substring(0, address.indexOf("&")) + "...");
                                }else{
                                    appSpellItSnappedUpAffirmTopPostAddressTv.setText(address);
                                }
                            }else{
                                appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout.setVisibility(View.VISIBLE);
                                appSpellItSnappedUpAffirmTopPostConstraintLayout.setVisibility(View.GONE);
                                appSpellItSnappedUpAffirmTopTakeConstraintLayout.setVisibility(View.GONE);

                                appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl.setVisibility(View.VISIBLE);
                                appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl.setVisibility(View.GONE);

                                appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot.setText(shoppName);
                                appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot.setText(shoppPhone);
                                if (!TextUtils.isEmpty(address) && address.contains("&")) {
                                    appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(address.substring(0, address.indexOf("&")) + "...");
                                }else{
                                    appSpellItSnappedUpAffirmTopPostAddressTvNot.setText(address);
                                }

                            }
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * View-interface hook; mDialog is inherited from the base activity.
     */
    @Override
    public void showDialog() {
        mDialog.show();
    }

    /**
     * Cancels the inherited mDialog shown by showDialog.
     */
    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }
}

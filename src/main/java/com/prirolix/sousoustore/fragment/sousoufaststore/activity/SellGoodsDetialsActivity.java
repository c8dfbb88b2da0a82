/*
 * Shows a group-buy goods detail screen. On start it posts a goods-info request using the goods
 * and store ids from the launching intent, and handleResult passes the JSON reply to
 * parseGoodDetailsResult. That method fills the banner pager, the stacked description images,
 * price, stock and the share card, and keeps the values later handed to the order and chat
 * screens. The share button stays disabled until setShareData enables it 1.5 s after share data
 * arrives, and the unread badge for the merchant conversation is redrawn by refresh. When login is
 * needed first, each action goes through its own request code so onActivityResult can resume it.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.presenter.ConversationPresenter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ConversationView;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ConsignmentOrderPlacingActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsSharePopu;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.OrderMessageActivity;
import com.prirolix.sousoustore.http.params.SellGoodsInfoDetialsHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.prirolix.sousoustore.view.MyViewPager;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼团商品详情
 */
public class SellGoodsDetialsActivity extends BaseNewSuperActivity implements ConversationView {

    /**
     * Height in pixels computed for the most recently loaded description image; it is only read
     * inside the same load callback that writes it.
     */
    private int bitmapHeight;
    /**
     * Id of the first mod_list entry, forwarded to the order screen; it stays empty until a
     * successful reply is parsed.
     */
    private String modId = "";
    /**
     * Static handle set to this instance in initView, so it refers to the latest screen created.
     */
    public static Activity mActivity;
    /**
     * Quantity sent to the order screen; nothing in this class changes it from "1".
     */
    private String goodNumber = "1";
    private LinearLayout backLl;
    private TextView centerTv;
    private ImageView tv_imageright;
    private View newMsgView;
    private RelativeLayout moreMessageRel;
    private MyViewPager viewPager;
    private TextView viewPagerPosition, goodsShoppPrice, originalPriceTv, inventoryTv, goodGroupNumberTv;
    private TextView goodNameTv;
    private LinearLayout listView;
    private Button robShoppBtn;

    /**
     * URL of the first img_list entry, reused as the order image, the chat goods image and the
     * share card image.
     */
    private String imagePath = "";
    /**
     * Price actually charged for the first model: the discount price when it differs from the shop
     * price, otherwise the shop price.
     */
    private String goodsPrice = "";
    private String goodsinventory = "";
    /**
     * Built by appending the first second-level value of each attribute followed by a space, e.g.
     * "Red 500g ".
     */
    private String goodsSpecifications = "";
    private String good_id = "", store_id = "";
    private String goodsName = "";
    private String storeName = "";
    /**
     * Filled from im_store_mobile; it is the peer for the chat screen and for the unread count
     * used by refresh.
     */
    private String identifyId = ""; //商家的腾讯账户
    /**
     * Request code that makes onActivityResult open the chat after a successful login.
     */
    private static final int LOGIN_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Request code that makes onActivityResult open the message center after a successful login.
     */
    private static final int LOGIN_ACTIVITY_REQUEST__CODE = 200;
    private ConversationPresenter presenter;
    private TextView newMessageImg;
    /**
     * Rebuilt on each showPopupWindow call; the chat and message-center clicks dismiss it.
     */
    private CustomPopupWin customPopupWin;
    private RelativeLayout serviceGoods, messageCenter;    //客服聊天，消息中心
    /**
     * Popup content inflated once in initView and handed to every popup instance built later.
     */
    private View view;
    private SellGoodsInfoDetialsHttp sellGoodsInfoDetialsHttp;
    /**
     * Screen width in pixels, used as the width of each description image view and as the base for
     * its height.
     */
    private int screenWidth;    //屏幕宽度
    private RelativeLayout faststore_spell_goods_detail;
    /**
     * Layout captured into the share bitmap, so its text and images must be filled before the
     * first share tap.
     */
    private RelativeLayout share_spell_goods_man;
    private ImageView share_spell_goods_image_iv;
    private TextView share_spell_goods_name_tv;
    private TextView share_spell_goods_weight_tv;
    private TextView share_spell_goods_price_tv;
    private TextView share_spell_goods_fprice_tv;
    private ImageView share_spell_goods_code_iv;
    private TextView share_spell_goods_store_name_tv;
    private FastStoreHomeDetailsSharePopu mFastStoreHomeDetailsSharePopu;
    /**
     * Captured on the first share tap and reused on later taps, so the card is drawn only once.
     */
    private Bitmap mStoreShareBitmap;
    /**
     * Banner URLs in img_list order; the pager listener reads its size for the "n/total" label.
     */
    private ArrayList<String> bannerList;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_sellgoods_detials;
    }

    @Override
    protected void initView() {
        // Publishes this instance through the static field before any other setup.
        mActivity = this;
        centerTv = (TextView) $(R.id.title_tv);
        tv_imageright = (ImageView) $(R.id.tv_imageright);
        // Sharing stays off until setShareData has given the popup its data and the delay has
        // passed.
        tv_imageright.setEnabled(false);
        newMsgView = (View) $(R.id.newMsgView);
        moreMessageRel = (RelativeLayout) $(R.id.moreMessageRel);
        moreMessageRel.setVisibility(View.VISIBLE);
        backLl = (LinearLayout) $(R.id.back_ll);
        viewPager = (MyViewPager) $(R.id.viewPager);
        viewPagerPosition = (TextView) $(R.id.viewPagerPosition);
        goodsShoppPrice = (TextView) $(R.id.goodPriceTv);
        originalPriceTv = (TextView) $(R.id.originalPriceTv);
        inventoryTv = (TextView) $(R.id.inventoryTv);
        goodGroupNumberTv = (TextView) $(R.id.goodGroupNumberTv);
        goodNameTv = (TextView) $(R.id.goodNameTv);

        listView = (LinearLayout) $(R.id.imgListView);
        robShoppBtn = (Button) $(R.id.robShoppBtn);
        faststore_spell_goods_detail = (RelativeLayout) $(R.id.faststore_spell_goods_detail);
        share_spell_goods_man = (RelativeLayout) $(R.id.share_spell_goods_man);
        share_spell_goods_image_iv = (ImageView) $(R.id.share_spell_goods_image_iv);
        share_spell_goods_name_tv = (TextView) $(R.id.share_spell_goods_name_tv);
        share_spell_goods_weight_tv = (TextView) $(R.id.share_spell_goods_weight_tv);
        share_spell_goods_price_tv = (TextView) $(R.id.share_spell_goods_price_tv);
        share_spell_goods_fprice_tv = (TextView) $(R.id.share_spell_goods_fprice_tv);
        // Strike-through on the share card's original price, with anti-aliasing so the crossed
        // text renders smoothly.
        share_spell_goods_fprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        share_spell_goods_code_iv = (ImageView) $(R.id.share_spell_goods_code_iv);
        share_spell_goods_store_name_tv = (TextView) $(R.id.share_spell_goods_store_name_tv);
        // The popup content is inflated without a parent, and its rows report to this activity, so
        // one onClick handles both the page and the popup.
        view = getLayoutInflater().inflate(R.layout.message_center_layout, null);
        newMessageImg = (TextView) view.findViewById(R.id.newMessageImg);
        serviceGoods = (RelativeLayout) view.findViewById(R.id.serviceGoodsLinear);
        messageCenter = (RelativeLayout) view.findViewById(R.id.messageCenterLinear);
        serviceGoods.setOnClickListener(this);
        messageCenter.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The share popup must exist before the request, because setShareData writes into it when
        // the reply is parsed.
        mFastStoreHomeDetailsSharePopu = new FastStoreHomeDetailsSharePopu(this);
        screenWidth = DensityUtil.getScreenWidth(context);
        Intent intent = getIntent();
        if (intent != null) {
            // Both ids become null when the launching intent lacks the extra, and they are sent
            // with the request as they are.
            good_id = intent.getStringExtra("good_id");
            store_id = intent.getStringExtra("store_id");
        }
        centerTv.setText("商品详情");
        tv_imageright.setImageResource(R.drawable.goods_share_image);
        // Strike-through marks the original price shown next to a discount.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The presenter loads conversations and reports back through the ConversationView
        // callbacks below, such as updateMessage.
        presenter = new ConversationPresenter(this);
        presenter.getConversation();
        // Fired last so the views and the popup are ready when the reply is parsed.
        requestGoodDetails();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        // The share button gets its listener here but stays disabled until setShareData runs.
        robShoppBtn.setOnClickListener(this);
        backLl.setOnClickListener(this);
        moreMessageRel.setOnClickListener(this);
        tv_imageright.setOnClickListener(this);
    }

    private void requestGoodDetails() {
        // This activity is passed as the callback, so the reply returns to handleResult tagged
        // with SELLGOODS_GOODS_INFO_CODE.
        sellGoodsInfoDetialsHttp = new SellGoodsInfoDetialsHttp("https://shop.example/Souspell/Index/get_goods_info", this, RequestCode.SELLGOODS_GOODS_INFO_CODE, context);
        sellGoodsInfoDetialsHttp.setGoods_id(good_id);
        sellGoodsInfoDetialsHttp.setStore_id(store_id);
        sellGoodsInfoDetialsHttp.post();
    }


    @Override
    public void onClick(View view) {
        // One handler serves the page buttons and the popup rows, because initView registered both
        // with this activity.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.messageCenterLinear:
                // A user who is not logged in is sent to login with code 200, and onActivityResult
                // opens the message center on RESULT_OK.
                if(!infoEntity.getIsLogin()){
                    startActivityForResult(new Intent(context,LoginActivity.class),LOGIN_ACTIVITY_REQUEST__CODE);
                }else{
                    startActivity(new Intent(context, OrderMessageActivity.class));
                }
                // The popup closes whether or not a login is needed.
                customPopupWin.dismiss();
                break;
            case R.id.moreMessageRel:
                showPopupWindow();
                break;
            case R.id.robShoppBtn:          //拼团抢购
                // The double-click guard stops two order screens from opening on rapid taps.
                if (!DensityUtil.isFastDoubleClick()) {
                    // Every extra comes from fields set during parsing; before a successful reply
                    // the strings are still empty, and isDistribution is always true.
                    Intent intent = new Intent(context, ConsignmentOrderPlacingActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    intent.putExtra("goods_id", good_id);
                    intent.putExtra("name", goodsName);
                    intent.putExtra("specifications", goodsSpecifications);
                    intent.putExtra("price", goodsPrice);
                    intent.putExtra("goodsNumber", goodNumber);
                    intent.putExtra("modId", modId);
                    intent.putExtra("isDistribution", true);
                    startActivity(intent);
                }
                break;
            case R.id.serviceGoodsLinear:    //客服聊天
                // A user who is not logged in goes to login with code 100, and the same chat map
                // is rebuilt in onActivityResult.
                if(!infoEntity.getIsLogin()){
                    startActivityForResult(new Intent(context,LoginActivity.class),LOGIN_ACTIVITY_REQUEST_CODE);
                }else{
                    // The price placed in the chat map is read from the displayed price text, so
                    // it matches what the user saw.
                    HashMap<String, String> map = new HashMap<>(80);
                    map.put("identifyId", identifyId);
                    map.put("nickName", "拼团客服");
                    map.put("goodsName", goodsName);
                    map.put("shoppPrice", goodsShoppPrice.getText().toString());
                    map.put("goodImgUri", imagePath);
                    map.put("goodId", good_id);
                    map.put("isSend", "");
                    MerchantChatActivity.navToChat(context, map, TIMConversationType.C2C);
                }
                customPopupWin.dismiss();
                break;
            case R.id.tv_imageright:     //分享
                if (mStoreShareBitmap == null) {
                    // On the first tap the dialog is shown, the share layout is captured into a
                    // bitmap, and a 2 s delay runs before the popup appears.
                    mDialog.show();
                    //分享二维码图片获取
                    mStoreShareBitmap = ScreenshotUtilNew.getBitmapByRl(this, share_spell_goods_man, true);
                    //2s之后才获取图片
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed before the finishing check, so it does not
                            // outlive a screen that was left during the delay.
                            if(mDialog!=null){
                                mDialog.cancel();
                            }
                            // The user may have left the screen within the two seconds.
                            if (isFinishing()) {
                                return;
                            }
                            // Passes the captured bitmap and anchors the popup at the bottom of
                            // the root layout.
                            mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
                            mFastStoreHomeDetailsSharePopu.showAtLocation(faststore_spell_goods_detail, Gravity.BOTTOM, 0, 0);
                        }
                    },2000);
                } else {
                    // Later taps reuse the cached bitmap and show the popup at once, with no
                    // delay.
                    mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
                    mFastStoreHomeDetailsSharePopu.showAtLocation(faststore_spell_goods_detail, Gravity.BOTTOM, 0, 0);
                }
                break;
        }

    }

    /**
     * 更多展开的弹窗
     */
    @SuppressLint("NewApi")
    public void showPopupWindow() {
        // Builds a new wrap-content popup that closes on an outside touch, reusing the same
        // inflated content view each time.
        customPopupWin = new CustomPopupWin.Builder(context)
                .setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.HomeAdPopuAnimation)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        // The popup drops below the more button, shifted 20 px upward.
        customPopupWin.showAsDropDown(moreMessageRel, 0, -20, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 resumes the chat that was requested before login, using the same fields as the
        // click path.
        if(requestCode == LOGIN_ACTIVITY_REQUEST_CODE){
            if(resultCode==Activity.RESULT_OK){
                HashMap<String, String> map = new HashMap<>(80);
                map.put("identifyId", identifyId);
                map.put("nickName", "拼团客服");
                map.put("goodsName", goodsName);
                map.put("shoppPrice", goodsShoppPrice.getText().toString());
                map.put("goodImgUri", imagePath);
                map.put("goodId", good_id);
                map.put("isSend", "");
                MerchantChatActivity.navToChat(context, map, TIMConversationType.C2C);
            }
        }else if(requestCode==LOGIN_ACTIVITY_REQUEST__CODE){
            // Code 200 resumes opening the message center; results other than RESULT_OK do
            // nothing.
            if(resultCode==Activity.RESULT_OK){
                startActivity(new Intent(context, OrderMessageActivity.class));
            }
        }
    }

    @Override
    public void initView(List<TIMConversation> conversationList) {

    }

    @Override
    public void updateMessage(TIMMessage message) {
        // Any incoming message redraws the badge from the current unread count.
        refresh();
    }

    @Override
    public void refresh() {
        // The badge changes only when logged in; otherwise it is left as it was.
        if(infoEntity.getIsLogin()){
            if(getTotalUnreadNum()>0){
                newMsgView.setVisibility(View.VISIBLE);
                newMessageImg.setVisibility(View.VISIBLE);
                // Counts above 99 are capped for display: 150 shows "99+" and 7 shows "7".
                newMessageImg.setText(getTotalUnreadNum() > 99 ? "99+" : getTotalUnreadNum() + "");
            }else{
                // With no unread messages, both the dot and the count badge are hidden.
                newMsgView.setVisibility(View.GONE);
                newMessageImg.setVisibility(View.GONE);
                newMessageImg.setText("");
            }
        }
    }

    @Override
    public void emptyMessage() {

    }

    /**
     * Reads the unread count of the C2C conversation with the merchant in identifyId.
     */
    private long getTotalUnreadNum(){
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, identifyId).getUnreadMessageNum();
    }

    @Override
    public void handleFailure(String data, RequestCode code) {

    }

    @Override
    public void handleResult(String data, RequestCode code) {
        // Only the goods-info reply is handled. Refresh follows parsing because identifyId is only
        // known after parsing.
        if (code == RequestCode.SELLGOODS_GOODS_INFO_CODE) {
            parseGoodDetailsResult(data);
            refresh();
        }
    }

    private void parseGoodDetailsResult(String data) {
        try {
            // Only rt == 1 fills the screen; any other value leaves every view and field as it
            // was.
            JSONObject jsonObject = new JSONObject(data);
            int rt = jsonObject.optInt("rt");
            if (rt == 1) {
                JSONObject dataJson = jsonObject.optJSONObject("data");
                // The goods id from the reply replaces the one from the intent, and later order
                // and chat calls use it.
                good_id = dataJson.optString("goods_id");
                goodsName = dataJson.optString("goods_name");
                goodNameTv.setText(goodsName);
                String goodsDesc = dataJson.optString("goods_desc");
                String sell_num = dataJson.optString("sell_num");//总销量
                goodGroupNumberTv.setText("累计已拼" + sell_num + "件");
                String attr_str = dataJson.optString("attr_str");
                // The merchant id read here is used by getTotalUnreadNum and by the chat map.
                identifyId = dataJson.optString("im_store_mobile");//商家在腾讯id
                //商品的图片
                JSONArray goodsExtend = dataJson.getJSONArray("goods_extend");
                // goods_extend is read with getJSONArray, so a missing key throws and skips every
                // later section, including prices and banners.
                if (goodsExtend.length() > 0) {
                    // Clears earlier images so a repeated reply does not stack duplicates.
                    listView.removeAllViews();
                    for (int i = 0; i < goodsExtend.length(); i++) {
                        final String listImg = goodsExtend.getString(i);
                        // Each image loads asynchronously, and its view is appended when that load
                        // finishes.
                        Glide.with(this).asBitmap().load(listImg).into(
                                new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource,@Nullable Transition<? super Bitmap> transition) {
                                        Bitmap listImgBitmap = resource;
                                        if(listImgBitmap !=null){
                                            int listImgWidth = listImgBitmap.getWidth();
                                            int listImgHeight = listImgBitmap.getHeight();
                                            // The view keeps the image's proportions. For a
                                            // 1080 px wide screen, an 800x400 image gives a view
                                            // 540 px high, a 600x400 one 720 px and a 400x800 one
                                            // 2160 px.
                                            bitmapHeight = screenWidth * listImgHeight / listImgWidth;
                                            ImageView imageview = new ImageView(context);
                                            // FIT_XY fills the computed box, which already matches
                                            // the image's aspect ratio, so nothing is distorted.
                                            imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                                            // The width is the full screen and the height comes
                                            // from the proportional calculation above.
                                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, bitmapHeight);
                                            imageview.setLayoutParams(linearParams);
                                            imageview.setImageBitmap(listImgBitmap);
                                            listView.addView(imageview);
                                        }
                                    }
                                }
                        );
                    }
                }
                //商品的规格
                JSONArray attrInfo = dataJson.optJSONArray("attr_info");
                // For each attribute, only the value at index 0 of second_attr_info is added to
                // the specification text.
                if (attrInfo.length() > 0) {
                    for (int i = 0; i < attrInfo.length(); i++) {
                        JSONObject attrJson = attrInfo.optJSONObject(i);
                        String attr_id = attrJson.optString("attr_id");
                        String attr_value = attrJson.optString("attr_value");
                        JSONArray secondAttrInfo = attrJson.optJSONArray("second_attr_info");
                        if (secondAttrInfo.length() > 0) {
                            for (int j = 0; j < secondAttrInfo.length(); j++) {
                                JSONObject secondAttrJson = secondAttrInfo.optJSONObject(j);
                                String attr_id1 = secondAttrJson.optString("attr_id");
                                String parent_id = secondAttrJson.optString("parent_id");
                                String attr_value1 = secondAttrJson.optString("attr_value");
                                if (j == 0) {
                                    goodsSpecifications = goodsSpecifications + attr_value1 + " ";
                                }
                            }
                        }
                    }
                }

                //价格
                JSONArray modList = dataJson.optJSONArray("mod_list");
                // The share card texts are set on every pass, so the last model's values remain;
                // modId, stock and the displayed price come from the first model only.
                if (modList.length() > 0) {
                    for (int i = 0; i < modList.length(); i++) {
                        JSONObject modListJson = modList.optJSONObject(i);
                        String mod_id = modListJson.optString("mod_id");
                        String market_price = modListJson.optString("market_price");
                        String shop_price = modListJson.optString("shop_price");
                        String sell_num1 = modListJson.optString("sell_num");
                        String discount_price = modListJson.optString("discount_price");
                        String goods_num = modListJson.optString("goods_num");
                        String attr_str1 = modListJson.optString("attr_str");
                        share_spell_goods_price_tv.setText(discount_price);
                        share_spell_goods_fprice_tv.setText("¥" + shop_price);
                        share_spell_goods_weight_tv.setText(attr_str1);
                        if (i == 0) {
                            modId = mod_id;
                            goodsinventory = goods_num;
                            inventoryTv.setText("仅剩" + goodsinventory + "件");
                            // Equal prices mean no discount: shop 59 with discount 59 shows 59 and
                            // hides the crossed price, while shop 59 with discount 39 shows 39
                            // with ¥59 struck through.
                            if (TextUtils.equals(shop_price, discount_price)) {
                                goodsShoppPrice.setText(shop_price);
                                originalPriceTv.setVisibility(View.GONE);
                                goodsPrice = shop_price;
                                robShoppBtn.setText("拼单抢购 ¥" + shop_price);
                            } else {
                                goodsShoppPrice.setText(discount_price);
                                originalPriceTv.setVisibility(View.VISIBLE);
                                originalPriceTv.setText("￥" + shop_price);
                                goodsPrice = discount_price;
                                robShoppBtn.setText("拼单抢购 ¥" + discount_price);
                            }
                        }
                    }
                }

                //上方的图片
                JSONArray imgList = dataJson.optJSONArray("img_list");
                // The first banner URL becomes imagePath, which the share data and the order and
                // chat screens all use.
                if (imgList.length() > 0) {
                    bannerList = new ArrayList<>();
                    for (int i = 0; i < imgList.length(); i++) {
                        String listImg = imgList.optString(i);
                        if (i == 0) {
                            imagePath = listImg;
                        }
                        bannerList.add(listImg);
                    }
                    // Sets the two drawables used for the page indicator dots.
                    viewPager.init(R.drawable.icon_point_pre, R.drawable.icon_point);
                    viewPager.setOnViewPgerPositionListener(new MyViewPager.OnViewPgerPositionListener() {
                        @Override
                        public void getPosition(int position) {
                            // The listener gets a zero-based position, so position 2 of 5 banners
                            // is shown as "3/5".
                            viewPagerPosition.setText((position + 1) + "/" + bannerList.size());  //显示是第几页
                        }
                    });
                    viewPager.setAdapter(bannerList, 1);
                    viewPagerPosition.setText("1/" + bannerList.size());   //默认设置是第一页

                }

                // share_info is optional; without it, the share button keeps its layout visibility
                // and stays disabled.
                JSONObject shareJsonObject = dataJson.optJSONObject("share_info");
                if (shareJsonObject != null) {
                    // It is called after img_list has been parsed, so imagePath already holds the
                    // first banner URL.
                    setShareData(shareJsonObject, imagePath);
                }
            }
        } catch (JSONException e) {
            // Parse errors are only logged, and fields set before the failing key keep their new
            // values.
            e.printStackTrace();
        }

    }

    private void setShareData(JSONObject json, String goodsImg) {
        // Only share_status "1" fills the share card and shows the button; any other value hides
        // it.
        if (TextUtils.equals(json.optString("share_status"), "1")) {
            share_spell_goods_name_tv.setText(goodsName);
            storeName = json.optString("store_name");
            share_spell_goods_store_name_tv.setText(storeName);
            // Loads the goods image and the QR code into the share card that the share tap later
            // captures as a bitmap.
            imageLoader.displayImage(goodsImg, share_spell_goods_image_iv, options);
            imageLoader.displayImage(json.optString("img_qrcode"), share_spell_goods_code_iv, options);
            // Passes the web URL, program id and type, path, title, description, image, QR code
            // and share amount to the popup for its share actions.
            mFastStoreHomeDetailsSharePopu.setShareData(json.optString("weburl"), json.optString("program_id"), json.optString("program_type"),
                    json.optString("path"), json.optString("title"), json.optString("desc"), imagePath,json.optString("img_qrcode"),json.optString("share_amount"));
            tv_imageright.setVisibility(View.VISIBLE);
            //延迟1.5s
            new Handler().postDelayed(new Runnable() {
    public void run() {
        // Enables the share button 1.5 s after the data is set, through a handler on the main
        // thread.
        tv_imageright.setEnabled(true);
    }
}, 1500);
        } else {
            // When sharing is off, the button is hidden and stays disabled.
            tv_imageright.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume keeps the badge current after the user comes back from chat or the
        // message center.
        refresh();
        // Deletes the files at the PhotoUtils store path and at the popup's delete path each time
        // the screen resumes.
        FileUtils.delete(PhotoUtils.setStorePath());
        if (mFastStoreHomeDetailsSharePopu != null) {
            FileUtils.delete(mFastStoreHomeDetailsSharePopu.getDeletePath());
        }


    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the base class tears down, so it makes no more view
        // callbacks after destruction.
        presenter.stop();
        super.onDestroy();
    }
}

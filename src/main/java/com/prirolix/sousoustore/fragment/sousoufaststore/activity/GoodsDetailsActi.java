/*
 * Shows one store item: it loads the item's details from the server, fills in the name, price,
 * images and spec list, and keeps the bottom cart bar in line with the user's server-side cart for
 * the same store. Intent extras seed `getIntentData`, which seeds `dataBean`. `requestGoodDetails`
 * and the cart, add, subtract and must-category requests all answer in `handleResult`, which
 * branches on `RequestCode` to the matching parser. Adding an item goes through `requestAddGoods`,
 * or through `StandardsPopup` calling back into `addGoods`; both end in `notifyShoppCarNum`, which
 * reloads the cart so that `parserShoppCarResult` redraws the bar. Several pieces of state are
 * shared across these paths: `dataBean`, `cartList`, `total_price`, `message`, and the selection
 * fields `modId`, `attrId`, `shopPrice` and `goodsNum`. The same screen also offers direct
 * purchase, clearing the cart, checkout, a shareable image card, and chat with the merchant
 * through the TIM SDK.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.presenter.ConversationPresenter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ConversationView;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.StoreCartAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.GoodsDetialsBena;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeCheckMustCategoryMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsSharePopu;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.CartAnimalUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.StandardsPopup;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.OrderMessageActivity;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.GoodsInfoDetialsHttp;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.http.params.ShoppingGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.prirolix.sousoustore.view.MyViewPager;
import com.prirolix.sousoustore.view.VerticalImageSpan;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `ConversationView` so the conversation presenter can report new messages, and
 * implements `StandardsPopup.OnShoppCarAddListener` so the spec picker can report a completed add
 * through `addGoods`.
 */
public class GoodsDetailsActi extends BaseNewSuperActivity implements ConversationView, StandardsPopup.OnShoppCarAddListener {

    @BindView(R.id.detailsDefaultImg)
    ImageView detailsDefaultImg;
    @BindView(R.id.faststore_goodsdetails_backview)
    View faststoreGoodsdetailsBackview;
    @BindView(R.id.backLinear)
    LinearLayout backLinear;
    @BindView(R.id.moreMessageImg)
    ImageView moreMessageImg;
    @BindView(R.id.moreMessageRel)
    RelativeLayout moreMessageRel;
    @BindView(R.id.newMsgView)
    View newMsgView;
    @BindView(R.id.storeShapeRl)
    RelativeLayout storeShapeRl;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;
    @BindView(R.id.goodNameTv)
    TextView goodNameTv;
    @BindView(R.id.goodPricetv)
    TextView goodPricetv;
    @BindView(R.id.goodUnitTv)
    TextView goodUnitTv;
    @BindView(R.id.goodsDiscountTv)
    TextView goodsDiscountTv;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.bottomView)
    View bottomView;
    @BindView(R.id.goodDescTv)
    TextView goodDescTv;
    @BindView(R.id.descLinear)
    LinearLayout descLinear;
    @BindView(R.id.parentPanel)
    FrameLayout parentPanel;
    @BindView(R.id.leastPriceTv)
    TextView leastPriceTv;
    @BindView(R.id.shoppCartImg)
    ImageView shoppCartImg;
    @BindView(R.id.shoppCartTv)
    TextView shoppCartTv;
    @BindView(R.id.discountTv)
    TextView discountTv;
    @BindView(R.id.goods_show_number_tv)
    TextView goodsNumberTv;
    @BindView(R.id.swiftBtn)
    LinearLayout swiftBtn;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.cartListView)
    ListView cartListView;
    @BindView(R.id.clearCart)
    TextView clearCart;
    @BindView(R.id.topClearLinear)
    LinearLayout topClearLinear;
    @BindView(R.id.packageCostRel)
    RelativeLayout packageCostRel;
    @BindView(R.id.packageCostTv)
    TextView packageCostTv;
    @BindView(R.id.workStatusTv)
    TextView workStatusTv;
    @BindView(R.id.discountRel)
    RelativeLayout discountRel;
    @BindView(R.id.alreadyDiscountPrice)
    TextView alreadyDiscountPrice;
    @BindView(R.id.buyNumberTv)
    TextView buyNumberTv;
    @BindView(R.id.goOnsubtractTv)
    TextView goOnsubtractTv;
    @BindView(R.id.sellOverTv)
    TextView sellOverTv;
    @BindView(R.id.goods_share_image_iv)
    ImageView goods_share_image_iv;
    @BindView(R.id.goods_share_name_tv)
    TextView goods_share_name_tv;
    @BindView(R.id.goods_share_weight_tv)
    TextView goods_share_weight_tv;
    @BindView(R.id.goods_share_fprice_tv)
    TextView goods_share_fprice_tv;
    @BindView(R.id.goods_share_price_tv)
    TextView goods_share_price_tv;
    @BindView(R.id.goods_share_code_iv)
    ImageView goods_share_code_iv;
    @BindView(R.id.goods_share_store_name_tv)
    TextView goods_share_store_name_tv;
    /**
     * These three views are looked up by id in `initView` instead of through ButterKnife. They
     * switch between the normal cart bar and the pending-order hint.
     */
    private ConstraintLayout faststore_details_show_anotherorder_view;
    private TextView faststore_details_show_anotherorder_texthint;
    private RelativeLayout bottom_cart_rel;

    /**
     * Filled only when a cart response comes back with an empty `cart_info` array. While it is
     * non-empty, tapping the checkout label shows it as a toast instead of checking out.
     */
    private String invalid_message = "";
    /**
     * Each cart row is a string map with keys such as `cartId`, `modId`, `attrId`, `goodId`,
     * `goodNum` and `shoppPrice`. The whole list is replaced by each cart parse, which may return
     * null, so readers check for null.
     */
    private ArrayList<HashMap<String, String>> cartList = new ArrayList<>();
    /**
     * Rebuilt by `filterGoodsEntity` on each direct-buy tap. It holds one store entry wrapping
     * just this item, and is passed to the order screen.
     */
    private ArrayList<GoodsStoreInfoModel> buyGoodsCarList = new ArrayList<>();
    private StoreCartAdapter storeCartAdapter;
    /**
     * Created in `getIntentData` holding only the goods, store and sort ids. `parserGooddetails`
     * then fills in the rest, including the spec list that the add button and direct buy read.
     */
    private GoodsDetialsBena.DataBean dataBean;
    /**
     * Formats money to two decimals, so 4.5 becomes "4.50" and 5 becomes "5.00". The cart parser
     * then trims a trailing ".00".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private String cart_num = "", packing_fee = "";
    /**
     * Holds the cart's original total taken from server responses. On direct buy it is instead the
     * selected price times `goodsNum`. It is passed as `goodsPrice` to the order screen.
     */
    private double total_price = 0;
    /**
     * The minimum order amount, read from `storeInfoSP` as an integer. It stays 0 when nothing is
     * stored. The bottom bar compares the cart total against it.
     */
    private int leastPrice = 0;
    private ConversationPresenter presenter;
    /**
     * Content of the "more" popup. It is inflated once in `initView`, and each `showPopupWindow`
     * call reuses it.
     */
    private View view;
    private TextView newMessageImg, relationMerchant;
    private RelativeLayout serviceGoods, messageCenter;
    /**
     * Comma-joined mod ids and goods ids of every cart row, built by `filterList`. The clear-cart
     * confirmation sends them to the subtract request.
     */
    private String modsId = "", goodsId = "";
    /**
     * "0" marks the store as resting and hides the cart bar. The add button and the cart summary
     * only act for "1" or "2".
     */
    private String workStatus = "";
    private String workContent = "";
    private boolean isDistribution = false;
    private String discount_str = "";
    /**
     * These values feed the goods card sent into the merchant chat. `imgUri` is the first image
     * and `shoppPrice` is the first spec's price.
     */
    private String imgUri = "", goodsName = "", storeName = "", shoppPrice = "";
    /**
     * The chat peer id, taken from the goods details. `getTotalUnreadNum` and `getProfile` use it.
     */
    private String store_id, sort_id, identifyId = "";
    /**
     * Dialog mode chosen in `showWarmDialog`. "1" is the clear-cart confirmation; any other value
     * shows a notice only. The sure button branches on it.
     */
    private String type;
    private CustomPopupWin customPopupWin;
    private Dialog warmDialog;
    private TextView sure_btn, cancel_btn, alertContent;
    /**
     * Both codes are passed to `startActivityForResult` when a popup row needs the user to log in
     * first.
     */
    private static final int LOGIN_ACTIVITY_REQUEST_CODE = 100;
    private static final int LOGIN_ACTIVITY_REQUEST__CODE = 200;
    /**
     * The spec chosen for the next add. It is preset in `parserGooddetails` when the item has
     * exactly one spec, and otherwise set by `addGoods` from the spec popup.
     */
    private String modId = "";
    private String attrId = "";
    private String optionStandardStr = "";
    private String shopPrice = "";
    /**
     * Quantity for direct buy and for the add animation. It defaults to "1" until the spec popup
     * reports another value.
     */
    private String goodsNum = "1";
    /**
     * Index of the cart row whose count `dataToList` updates when the current selection already
     * sits in the cart.
     */
    private int notifyPosition = 0;
    private StandardsPopup standardsPopup = null;
    private GoodsInfoDetialsHttp mGoodsInfoDetialsHttp;
    private PublicFastStoreSuperParams mPublicFastStoreSuperParams;
    private String ids;
    private AddGoodsHttp mAddGoodsHttp;
    private SubtractGoodsHttp mSubtractGoodsHttp;
    private ShoppingGoodsHttp mShoppingGoodsHttp;
    private String favorable_price, price_difference;
    private String path, img, title, desc, img_qrcode, weburl, program_id, program_type, share_status, share_amount;
    /**
     * The share card captured as an image on the first share tap. Later taps reuse it instead of
     * capturing again.
     */
    private Bitmap mStoreShareBitmap;
    /**
     * A static reference to the live instance, set in `initView`.
     */
    public static Activity mActivity;
    /**
     * Badge drawn before the title for limited, new-user or discounted items. While it is set, the
     * chat card sends the discount price instead of the first spec's price.
     */
    private Drawable leftDrawable = null;
    private FastStoreHomeDetailsSharePopu mFastStoreHomeDetailsSharePopu;
    /**
     * The view the fly-to-cart animation starts from. It is set to the add button just before an
     * add response is parsed.
     */
    private View addImg;
    /**
     * Discount hint from the server. A value of the form "a&b&c" is split across three labels; any
     * other value goes whole into the first label.
     */
    private String message;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Non-empty when the store already has an unfinished order for this user. The cart bar is then
     * hidden and adding items only shows this text as a toast.
     */
    private String messageAnotherOrder;
    private String rest_description;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activi_goods_details;
    }

    /**
     * Each return to the screen reloads the server cart when logged in and updates the
     * unread-message badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (infoEntity.getIsLogin())
            requestShoppGoods();
        refresh();

        //删除截图的图片文件
        FileUtils.delete(PhotoUtils.setStorePath());

        if (mFastStoreHomeDetailsSharePopu != null) {
            FileUtils.delete(mFastStoreHomeDetailsSharePopu.getDeletePath());
        }
    }

    @Override
    protected void initView() {
        // `setFlags` replaces every paint flag, so anti-aliasing is combined with strike-through
        // here to keep the text smooth. These labels show the crossed-out original price.
        discountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        discountTv.setVisibility(View.GONE);
        goodsDiscountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mActivity = this;
        // Registers this screen in two shared lists kept in `Constant`.
        Constant.activities.add(this);
        Constant.activityArrayList.add(this);

        // Inflated without a parent so it can later become the content of the custom popup window.
        view = getLayoutInflater().inflate(R.layout.message_center_layout, null);
        newMessageImg = view.findViewById(R.id.newMessageImg);
        relationMerchant = view.findViewById(R.id.textView);
        // Overrides the label of the first popup row to read "contact merchant".
        relationMerchant.setText("联系商家");
        serviceGoods = view.findViewById(R.id.serviceGoodsLinear);
        messageCenter = view.findViewById(R.id.messageCenterLinear);
        //底部去结算布局
        bottom_cart_rel = (RelativeLayout) $(R.id.bottom_cart_rel);
        /**
         * 有未完成订单，不能添加菜品
         */
        faststore_details_show_anotherorder_view= (ConstraintLayout) $(R.id.faststore_details_show_anotherorder_view);
        faststore_details_show_anotherorder_texthint= (TextView) $(R.id.faststore_details_show_anotherorder_texthint);

    }

    @Override
    protected void onDestroy() {
        // The presenter is only created in `initData`, so this relies on `initData` having run
        // before the screen is destroyed.
        presenter.stop();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Must run first: it fills `workStatus`, `discount_str`, `store_id` and the other fields
        // that the steps below read.
        getIntentData();
        //判断是否有优惠信息
        if (infoEntity.getIsLogin() && !TextUtils.isEmpty(discount_str)) {
            alreadyDiscountPrice.setText(discount_str);
            discountRel.setVisibility(View.VISIBLE);
        }
        // A resting store hides every cart-bar element and shows the rest text. That text is
        // `rest_description` followed by `workContent`, or a default "store is resting" prefix
        // when no description came.
        if (TextUtils.equals(workStatus, "0")) {
            shoppCartTv.setVisibility(View.GONE);
            shoppCartImg.setVisibility(View.GONE);
            goodsNumberTv.setVisibility(View.GONE);
            discountTv.setVisibility(View.GONE);
            leastPriceTv.setVisibility(View.GONE);

            workStatusTv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(rest_description))
                workStatusTv.setText("本店已休息 " + workContent);
            else
                workStatusTv.setText("" + rest_description + "" + workContent);
        } else {
            // For an open store, the cart elements are revealed only when logged in. When logged
            // out they keep whatever visibility the layout gives them.
            if (infoEntity.getIsLogin()) {
                shoppCartTv.setVisibility(View.VISIBLE);
                shoppCartImg.setVisibility(View.VISIBLE);
                goodsNumberTv.setVisibility(View.VISIBLE);
                discountTv.setVisibility(View.VISIBLE);
                leastPriceTv.setVisibility(View.VISIBLE);

                workStatusTv.setVisibility(View.GONE);
                workStatusTv.setText("");
            }
        }
        // The cart adapter is tied to this store's id. It is shared by the list view and every
        // cart refresh below.
        storeCartAdapter = new StoreCartAdapter(context, store_id);
        //初始化
        presenter = new ConversationPresenter(this);
        // Starts loading chat conversations. New messages come back through `updateMessage`.
        presenter.getConversation();

        // Starts the details request. The reply is parsed in `handleResult` under
        // `USERGOODS_GOODS_INFO_CODE`.
        requestGoodDetails();

        /**
         * 有未完成订单，不能添加菜品
         */
        if (TextUtils.isEmpty(messageAnotherOrder)) {
            bottom_cart_rel.setVisibility(View.VISIBLE);
            faststore_details_show_anotherorder_view.setVisibility(View.GONE);

        } else {
            faststore_details_show_anotherorder_view.setVisibility(View.VISIBLE);
            bottom_cart_rel.setVisibility(View.GONE);
            faststore_details_show_anotherorder_texthint.setText(messageAnotherOrder);
        }

    }

    private void requestGoodDetails() {
        // The loading dialog shown here is cancelled in both `handleResult` and `handleFailure`.
        mDialog.show();
        mGoodsInfoDetialsHttp = new GoodsInfoDetialsHttp("https://www.shop.example/Store/Usergoods/get_goods_info", this, RequestCode.USERGOODS_GOODS_INFO_CODE, this);
        mGoodsInfoDetialsHttp.setGoods_id(dataBean.getGoods_id());
        mGoodsInfoDetialsHttp.setStore_id(dataBean.getStore_id());
        mGoodsInfoDetialsHttp.setSort_id(sort_id);
        mGoodsInfoDetialsHttp.setType("1");
        // `isSubmeter` is sent as "2" when the intent asked for distribution and "1" otherwise.
        // `type` and `version_type` are fixed at "1".
        if (isDistribution) {
            mGoodsInfoDetialsHttp.setIsSubmeter("2");
        } else {
            mGoodsInfoDetialsHttp.setIsSubmeter("1");
        }
        mGoodsInfoDetialsHttp.setVersion_type("1");

        mGoodsInfoDetialsHttp.post();

    }

    public void requestShoppGoods() {
        // Asks for the first page of the user's cart in this store. The reply fills `cartList` and
        // redraws the bottom bar through `parserShoppCarResult`.
        mShoppingGoodsHttp = new ShoppingGoodsHttp("https://www.shop.example/Store/Usercart/get_cart_list_new", this, RequestCode.SHOPPING_GOODS_LIST_CODE, this);
        mShoppingGoodsHttp.setType("1");
        mShoppingGoodsHttp.setPageNum("0");
        mShoppingGoodsHttp.setStore_id(store_id);
        mShoppingGoodsHttp.post();
    }

    /**
     * 去结算的先检查是否购物车含有必选分类的产品
     */
    public void requestVerification() {
        // Each cart row is turned into comma-terminated id lists joined by "*". For rows (cart 11,
        // goods 5) and (cart 12, goods 7), `ids` becomes "11,12,*5,7,".
        getGoodIdorCartId();
        // `split` takes a regular expression, so the star is escaped. The example above splits
        // into "11,12," and "5,7,".
        String[] cartIds = ids.split("\\*");
        mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.shop.example/Store/Userorder/check_must_category", this, RequestCode.FASTSTORE_USERSTORE_CHECKMUST_CATEGORY, context);
        // Drops the final comma of each half, so the server receives `cart_str` "11,12" and
        // `goods_str` "5,7" together with the user's delivery coordinates.
        mPublicFastStoreSuperParams.setOneParams("cart_str", cartIds[0].substring(0, cartIds[0].length() - 1));
        mPublicFastStoreSuperParams.setTwoParams("goods_str", cartIds[1].substring(0, cartIds[1].length() - 1));
        mPublicFastStoreSuperParams.setThreeParams("user_send_longitude", guideEntity.getLongitude());
        mPublicFastStoreSuperParams.setFourParams("user_send_latitude", guideEntity.getLatitude());
        mPublicFastStoreSuperParams.setFiveParams("store_id", store_id);
        mPublicFastStoreSuperParams.post();
    }

    //通过购物车获取购物车id和购物车商品id
    public void getGoodIdorCartId() {
        /**
         * 购物车ID
         */
        String cartIdStr = "";
        /**
         * 购物车商品id
         */
        String goodsIdStr = "";
        // Reads the `cartId` and `goodId` keys that `parserShoppCarResult` puts in each row, and
        // ends every id with a comma.
        for (int i = 0; i < cartList.size(); i++) {
            cartIdStr += cartList.get(i).get("cartId") + ",";
            goodsIdStr += cartList.get(i).get("goodId") + ",";
        }
        ids = cartIdStr + "*" + goodsIdStr;
    }

    /**
     * 从购物车删除商品
     *
     * @param goodsId 商品ID的集合
     * @param modId   商品规格的集合
     */
    private void requestSubtractGoods(String goodsId, String modId) {
        // Type "2" with the comma-joined mod and goods ids from `filterList`. On reply, the
        // `SUBTRACT_GOODS_CODE` branch closes the dialog and clears the local cart.
        mSubtractGoodsHttp = new SubtractGoodsHttp("https://www.shop.example/Store/Usercart/upd_cart_new", this, RequestCode.SUBTRACT_GOODS_CODE, this);
        mSubtractGoodsHttp.setStore_id(store_id);
        mSubtractGoodsHttp.setGoods_id(goodsId);
        mSubtractGoodsHttp.setMod_id(modId);
        mSubtractGoodsHttp.setType("2");
        mSubtractGoodsHttp.post();
    }

    /**
     * 添加商品到购物车
     */
    private void requestAddGoods() {
        // Adds exactly one unit of the spec in `modId`. The add button calls this directly only
        // when the item has a single spec and no other choice to make.
        mAddGoodsHttp = new AddGoodsHttp("https://www.shop.example/Store/Usercart/add_cart_new", this, RequestCode.ADD_GOODS_CODE, context);
        mAddGoodsHttp.setGoods_id(dataBean.getGoods_id());
        mAddGoodsHttp.setStore_id(dataBean.getStore_id());
        mAddGoodsHttp.setSort_id(dataBean.getSort_id());
        mAddGoodsHttp.setGoods_num("1");//商品数量
        mAddGoodsHttp.setMod_id(modId);//商品规格id
        mAddGoodsHttp.post();
    }

    private void getIntentData() {

        // Image options are built before anything is shown, because `parserGooddetails` uses them
        // for the share card images.
        initConfig();

        dataBean = new GoodsDetialsBena.DataBean();
        Intent intent = getIntent();
        // Every field read here falls back to its declared default when the screen starts without
        // an intent. `workStatus` and the other string extras become null when absent.
        if (intent != null) {
            workStatus = intent.getStringExtra("workStatus");
            workContent = intent.getStringExtra("workContent");
            isDistribution = intent.getBooleanExtra("isDistribution", false);
            String goodsId = intent.getStringExtra("goods_id");
            store_id = intent.getStringExtra("store_id");
            // Records the current store id in the shared store preferences.
            storeInfoSP.setStoreId(store_id);
            sort_id = intent.getStringExtra("sort_id");
            discount_str = intent.getStringExtra("discount_str");
            rest_description = intent.getStringExtra("rest_description");
            /**
             * 店铺是否有未完成订单
             */
            messageAnotherOrder = intent.getStringExtra("messageAnotherOrder");

            dataBean.setGoods_id(goodsId);
            dataBean.setStore_id(store_id);
            dataBean.setSort_id(sort_id);
        }
        String discountPrice = storeInfoSP.getLeastPrice();
        if (!TextUtils.isEmpty(discountPrice)) {
            // `parseInt` accepts only a whole-number string here; something like "20.5" would
            // throw `NumberFormatException`.
            leastPrice = Integer.parseInt(discountPrice);
        }
        // The share popup is created here because both `parserGooddetails` and `onResume` use it.
        mFastStoreHomeDetailsSharePopu = new FastStoreHomeDetailsSharePopu(this);
    }


    /**
     * 配置
     */
    private void initConfig() {
        // Images are cached in memory, decoded as RGB_565 and scaled exactly. Each `displayer()`
        // call sets the same builder option, so the later rounded displayer with radius 30 is the
        // one kept.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)// 缓存在内存
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default).displayer(new FadeInBitmapDisplayer(300))// 是否图片加载好后渐入的动画时间
                .displayer(new RoundedBitmapDisplayer(30))//是否设置为圆角，弧度为多少
                .build();// 创建配置过得DisplayImageOption对象
    }

    @Override
    protected void initListener() {
        // The two popup rows route to `onClick`. The bound views use `onViewClicked` through
        // `@OnClick`.
        serviceGoods.setOnClickListener(this);
        messageCenter.setOnClickListener(this);
    }

    /**
     * 收到事件后刷新购物车列表
     */
    @Subscribe
    public void onEventMainThread(FirstEvent message) {
        requestShoppGoods();
    }

    @Override
    public void onClick(View view) {
        // Handles the two popup rows and the warm dialog's buttons. `showWarmDialog` attaches the
        // latter to this listener each time it builds the dialog.
        switch (view.getId()) {
            case R.id.serviceGoodsLinear:
                // Logged-out users are sent to login first. In both cases the popup is dismissed
                // afterwards, so `customPopupWin` must already exist from `showPopupWindow`.
                if (!infoEntity.getIsLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, LOGIN_ACTIVITY_REQUEST_CODE);
                } else {
                    getProfile();
                }
                customPopupWin.dismiss();
                break;
            case R.id.messageCenterLinear:
                if (!infoEntity.getIsLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, LOGIN_ACTIVITY_REQUEST__CODE);
                } else
                    startActivity(new Intent(context, OrderMessageActivity.class));
                customPopupWin.dismiss();
                break;
            case R.id.cancle_btn:
                if (warmDialog != null) {
                    faststoreGoodsdetailsBackview.setVisibility(View.GONE);
                    warmDialog.dismiss();
                }

                break;
            case R.id.sure_btn:
                // In clear mode, the subtract request removes every cart row, and the dialog stays
                // open until its reply arrives. Notice mode only closes the dialog.
                if (TextUtils.equals(type, "1")) {//清空购物车商品
                    requestSubtractGoods(goodsId, modsId);
                } else {
                    warmDialog.dismiss();
                }

                break;

        }
    }

    //从服务器中获取该用户的信息
    public void getProfile() {
        // Asks the TIM SDK for the merchant's profile first. The chat opens only after that
        // succeeds; a failure shows a "chat upgrading" toast.
        List<String> identifys = new ArrayList<>();
        identifys.add(identifyId);
        TIMFriendshipManager.getInstance().getUsersProfile(identifys, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String msg) {
                cToast.toastShow(context, "聊天升级中");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // The map carries the goods card the chat screen sends. Its price is the discount
                // price when a badge was drawn, otherwise the first spec's price.
                HashMap<String, String> serviceCenterMap = new HashMap<>(80);
                serviceCenterMap.put("identifyId", identifyId);
                serviceCenterMap.put("nickName", storeName);
                serviceCenterMap.put("goodsName", goodsName);
                serviceCenterMap.put("shoppPrice", leftDrawable == null ? shoppPrice : dataBean.getDiscount_price());
                serviceCenterMap.put("goodImgUri", imgUri);
                serviceCenterMap.put("goodId", dataBean.getGoods_id());
                serviceCenterMap.put("isSend", "sendText");

                MerchantChatActivity.navToChat(context, serviceCenterMap, TIMConversationType.C2C);

            }
        });
    }

    /**
     * Launches a marker labelled with the quantity from the start view to the cart count label.
     * Both points use window coordinates, matching the decor view the marker is added to.
     */
    public void startAnimal(View startView, String goodsNum) {
        //创建动画对象
        CartAnimalUtils cartAnimal = new CartAnimalUtils(this);
        cartAnimal.setText(goodsNum);
        //获取加号坐标
        int startLocation[] = new int[2];
        startView.getLocationInWindow(startLocation);
        //设置起点坐标
        Point p = new Point(startLocation[0], startLocation[1]);
        cartAnimal.setStartPosition(p);
        // Adding to the decor view lets the marker fly above every other view of the screen.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.addView(cartAnimal);

        //获得购物车里面的坐标位置
        int shoppCartLocation[] = new int[2];
        goodsNumberTv.getLocationInWindow(shoppCartLocation);
        //设置终点坐标
        Point endP = new Point(shoppCartLocation[0], shoppCartLocation[1]);
        cartAnimal.setEndPosition(endP);
        //开启动画
        cartAnimal.startBeizerAnimation();

    }

    @Override
    public void handleFailure(String errorMessage, RequestCode requestCode) {
        // Failures of any request only dismiss the loading dialog. The screen keeps its previous
        // state.
        if (mDialog != null)
            mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog != null)
            mDialog.cancel();
        if (RequestCode.USERGOODS_GOODS_INFO_CODE == requestCode) {
            // After the details parse, the placeholder image is hidden. `refresh` then runs again
            // because `identifyId`, the chat peer, is only known once details arrive.
            parserGooddetails(result);
            detailsDefaultImg.setVisibility(View.GONE);
            refresh();
        } else if (requestCode == RequestCode.SHOPPING_GOODS_LIST_CODE) {
            // The parser returns null when `rt` is not 1, `data` is missing, `cart_info` is empty,
            // or the JSON fails. `cartList` can therefore be null afterwards.
            cartList = parserShoppCarResult(result);
            cartListView.setAdapter(storeCartAdapter);
            storeCartAdapter.setList(cartList);
        } else if (requestCode == RequestCode.FASTSTORE_USERSTORE_CHECKMUST_CATEGORY) {//检查是否是必选分类
            FastStoreHomeCheckMustCategoryMoble mobleBean = new Gson().fromJson(result, FastStoreHomeCheckMustCategoryMoble.class);
            //必须要买某些分类时 判断是否有购物车
            if (TextUtils.equals(mobleBean.getData().getMust_category(), "0")) {
                showWarmDialog("2", mobleBean.getData().getMessage());
            } else if (TextUtils.equals(mobleBean.getData().getMust_category(), "1")) {
                //关闭购物车列表
                if (topClearLinear.getVisibility() == View.VISIBLE) {
                    topClearLinear.setVisibility(View.GONE);
                }
                // Checkout passes `isFast` false and the cart's original total taken from the last
                // cart parse.
                Intent intent = new Intent(context, SureOrderActivity.class);
                intent.putExtra("isFast", false);
                intent.putExtra("goodsPrice", total_price);
                intent.putExtra("store_id", store_id);
                intent.putExtra("workStatus", workStatus);
                startActivity(intent);
            }
        } else if (RequestCode.ADD_GOODS_CODE.equals(requestCode)) {
            // The add button is the animation's start point for a direct add, whereas the popup
            // path in `addGoods` goes to `notifyShoppCarNum` without this animation.
            addImg = addBtn;
            parseResult(result);
        } else if (RequestCode.SUBTRACT_GOODS_CODE == requestCode) {
            if (warmDialog != null) {
                faststoreGoodsdetailsBackview.setVisibility(View.GONE);
                warmDialog.dismiss();
            }
            // Price fields are read only when `rt` is 1. The local cart is cleared afterwards
            // whatever the reply says.
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optInt("rt") == 1) {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    JSONObject subInfoObj = dataObject.optJSONObject("subtraction_info");
                    price_difference = subInfoObj.optString("price_difference");
                    favorable_price = subInfoObj.optString("favorable_price");
                    total_price = Double.parseDouble(subInfoObj.optString("original_price"));
                    message = subInfoObj.optString("message");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            clearShoppCart();
        }

    }

    //清空购物车
    public void clearShoppCart() {
        // Resets the bar to its empty look locally, without waiting for a new cart load. The label
        // reads "cart is empty", and the minimum shows as, for example, "￥20起送" when `leastPrice`
        // is 20.
        cartList.clear();
        total_price = 0;
        storeCartAdapter.setList(cartList);
        shoppCartTv.setText("购物车是空的");
        discountTv.setVisibility(View.GONE);
        shoppCartTv.setTextColor(Color.parseColor("#CCCCCC"));
        leastPriceTv.setText("￥" + leastPrice + "起送");
        leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
        leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
        shoppCartImg.setImageResource(R.drawable.shopp_bag_normal);
        goodsNumberTv.setVisibility(View.GONE);
        //判断购物车列表显示的时候才关闭
        if (topClearLinear.getVisibility() == View.VISIBLE) {
            if (cartList.size() < 1) {
                topClearLinear.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(message)) {
                    //判断已经优惠信息
                    discountRel.setVisibility(View.VISIBLE);
                    // A message like "a&b&c" fills the three banner labels in order. A message
                    // without "&" goes whole into the first label and blanks the other two.
                    if (message.contains("&")) {
                        String[] discountStr = message.split("&");
                        alreadyDiscountPrice.setText(discountStr[0]);
                        buyNumberTv.setText(discountStr[1]);
                        goOnsubtractTv.setText(discountStr[2]);
                    } else {
                        alreadyDiscountPrice.setText(message);
                        buyNumberTv.setText("");
                        goOnsubtractTv.setText("");
                    }
                } else {
                    discountRel.setVisibility(View.GONE);
                }

            }
        }

    }


    /**
     * 添加商品的解析
     */
    private void parseResult(String result) {
        // The animation runs before the reply is examined, so it plays even when the server
        // reports `rt` other than 1.
        startAnimal(addImg, goodsNum);
        notifyShoppCarNum(result);
    }

    /**
     * 解析通知购物车数量
     */
    private void notifyShoppCarNum(String result) {
        // Reads the price summary from an add reply, updates the packing fee row and the discount
        // banner, then reloads the whole cart. That reload's parse redraws the count and totals.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("rt") == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                data.optString("cart_count");
                JSONObject priceObj = data.optJSONObject("subtraction_info");
                favorable_price = priceObj.optString("favorable_price");//优惠后金额
                price_difference = priceObj.optString("price_difference");//优惠价格与实际价格之差
                total_price = Double.parseDouble(priceObj.optString("original_price"));
                packing_fee = priceObj.optString("packing_fee");
                // Only the exact string "0" hides the packing fee row. Any other value, the empty
                // string included, shows the row with a "￥" prefix.
                if (!TextUtils.equals(packing_fee, "0")) {
                    if (packageCostRel.getVisibility() == View.GONE) {
                        packageCostRel.setVisibility(View.VISIBLE);
                    }
                    packageCostTv.setText("￥" + packing_fee);
                } else {
                    packageCostRel.setVisibility(View.GONE);
                }
                message = priceObj.optString("message");

                //判断是否已经优惠信息
                if (!TextUtils.isEmpty(message)) {
                    discountRel.setVisibility(View.VISIBLE);
                    if (message.contains("&")) {
                        String[] discountStr = message.split("&");
                        alreadyDiscountPrice.setText(discountStr[0]);
                        buyNumberTv.setText(discountStr[1]);
                        goOnsubtractTv.setText(discountStr[2]);
                    } else {
                        alreadyDiscountPrice.setText(message);
                        buyNumberTv.setText("");
                        goOnsubtractTv.setText("");
                    }
                }

                // The count badge and the checkout label change only when this reload comes back,
                // not from the add reply itself.
                requestShoppGoods();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知购物车列表刷新
     */
    private void notifyCartData(GoodsDetialsBena.DataBean dataBean) {
        // Looks for a row in the adapter's list with the current `modId`. When both the row and
        // the current selection carry an attribute string, that must match as well.
        if (dataBean != null) {
            this.dataBean = dataBean;
            //重新获取购物车列表
            cartList = storeCartAdapter.getList();
            boolean isHasData = false;
            if (cartList != null && cartList.size() > 0) {
                for (int i = 0; i < cartList.size(); i++) {
                    HashMap<String, String> map = cartList.get(i);
                    String modIdStr = map.get("modId");
                    String attrIdStr = map.get("attrId");
                    // For example, with rows holding modId "3" and "5" and no attribute strings, a
                    // selection of "5" matches at index 1, which is the last row. The loop breaks,
                    // and `dataToList(true)` updates that row.
                    if (!TextUtils.isEmpty(attrIdStr) && !TextUtils.isEmpty(attrId)) {
                        if (TextUtils.equals(modId, modIdStr)
                                && TextUtils.equals(attrIdStr, attrId)) {
                            isHasData = true;
                            notifyPosition = i;
                            // A match on a row other than the last one calls `dataToList` and
                            // returns at once. A match on the last row breaks out to the call
                            // after the loop, so both cases end with `isHasData` true.
                            if (i == cartList.size() - 1) {
                                break;
                            } else {
                                dataToList(isHasData);
                                return;
                            }
                        } else {
                            // A non-match resets the flag. Because a match always leaves the loop,
                            // a search with no match ends with false and a new row is appended.
                            isHasData = false;
                        }

                    } else {
                        if (TextUtils.equals(modId, modIdStr)) {
                            isHasData = true;
                            notifyPosition = i;
                            if (i == cartList.size() - 1) {
                                break;
                            } else {
                                dataToList(isHasData);
                                return;
                            }
                        } else {
                            isHasData = false;
                        }
                    }

                }
                dataToList(isHasData);
            } else {
                // With an empty or missing list, a new list is made and the selection is appended
                // as its first row.
                cartList = new ArrayList<>();
                dataToList(isHasData);
            }
        }

    }

    /**
     * 更新购物车列表
     */
    private void dataToList(boolean isHasData) {
        //购物车没有所添加的数据
        if (!isHasData) {
            // The new row is built from the selection fields set by `addGoods` and from
            // `dataBean`. It uses the same keys as rows parsed from the server, so the adapter can
            // show both alike.
            HashMap<String, String> map = new HashMap<>();
            map.put("shoppPrice", shopPrice);
            map.put("modId", modId);
            map.put("attrId", attrId);
            map.put("goodWeight", optionStandardStr);
            map.put("goodType", dataBean.getGoods_type());
            map.put("goodId", dataBean.getGoods_id());
            map.put("goodNum", goodsNum);
            map.put("goodSum", dataBean.getGoods_num());
            map.put("goodName", dataBean.getGoods_name());
            map.put("discountPrice", dataBean.getDiscount_price());
            map.put("isDiscount", dataBean.getIs_discount());

            cartList.add(map);
        } else {
            //购物车已经有所添加的数据
            HashMap<String, String> map = cartList.get(notifyPosition);
            // Overwrites only the quantity of the matched row. `parseInt` turns "03" into "3" and
            // throws on a non-numeric count.
            map.put("goodNum", "" + Integer.parseInt(goodsNum));
            cartList.set(notifyPosition, map);
        }
        // Setting the adapter again and then giving it the list makes the list view rebuild from
        // the updated rows.
        cartListView.setAdapter(storeCartAdapter);
        storeCartAdapter.setList(cartList);

    }

    /**
     * 购物车列表解析
     */

    private ArrayList<HashMap<String, String>> parserShoppCarResult(String result) {
        // Besides returning rows, this parse redraws the bottom bar as a side effect, using the
        // `subtraction_info` summary of the reply.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("rt") == 1) {
                ArrayList<HashMap<String, String>> mlist = new ArrayList<>();
                if (jsonObject.has("data")) {
                    HashMap<String, String> map = null;
                    JSONObject data = jsonObject.optJSONObject("data");
                    /**
                     * 数量，总原价，总优惠价，优惠金额，满足优惠条件提示
                     */
                    JSONObject priceObj = data.optJSONObject("subtraction_info");
                    cart_num = priceObj.optString("cart_number");
                    String original_price = priceObj.optString("original_price");
                    String favorable_price = priceObj.optString("favorable_price");
                    price_difference = priceObj.optString("price_difference");
                    // `original_price` must parse as a number. A missing field gives "" and throws
                    // `NumberFormatException`, which the `JSONException` catch does not handle.
                    total_price = Double.parseDouble(original_price);

                    packing_fee = priceObj.optString("packing_fee");
                    if (!TextUtils.equals(packing_fee, "0")) {
                        packageCostRel.setVisibility(View.VISIBLE);
                        packageCostTv.setText("￥" + packing_fee);
                    } else {
                        packageCostRel.setVisibility(View.GONE);
                    }

                    message = priceObj.optString("message");
                    // The banner and the totals are redrawn only while the store is open ("1" or
                    // "2"). For any other status the banner is just hidden.
                    if (TextUtils.equals(workStatus, "1") || TextUtils.equals(workStatus, "2")) {
                        //判断已经优惠信息
                        if (!TextUtils.isEmpty(message)) {
                            discountRel.setVisibility(View.VISIBLE);
                            if (message.contains("&")) {
                                String[] discountStr = message.split("&");
                                alreadyDiscountPrice.setText(discountStr[0]);
                                buyNumberTv.setText(discountStr[1]);
                                goOnsubtractTv.setText(discountStr[2]);
                            } else {
                                alreadyDiscountPrice.setText(message);
                                buyNumberTv.setText("");
                                goOnsubtractTv.setText("");
                            }
                        } else {
                            discountRel.setVisibility(View.GONE);
                        }

                        // A count of "0" puts the bar back to its empty look and closes the list
                        // panel, mirroring `clearShoppCart`.
                        if (TextUtils.equals(cart_num, "0")) {
                            discountTv.setVisibility(View.GONE);
                            goodsNumberTv.setVisibility(View.GONE);
                            shoppCartTv.setText("购物车是空的");
                            shoppCartTv.setTextColor(Color.parseColor("#FFFFFF"));
                            leastPriceTv.setText("￥" + leastPrice + "起送");
                            leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                            leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                            shoppCartImg.setImageResource(R.drawable.shopp_bag_normal);
                            topClearLinear.setVisibility(View.GONE);
                        } else {
                            // A non-empty cart swaps in an animated bag drawable and starts it, so
                            // the bag plays its animation on every cart load.
                            shoppCartImg.setImageResource(R.drawable.faststore_carinfo_number_animation);
                            mAnimationDrawable = (AnimationDrawable) shoppCartImg.getDrawable();
                            mAnimationDrawable.start();
                            goodsNumberTv.setVisibility(View.VISIBLE);
                            goodsNumberTv.setText(cart_num);
                            // `price_difference` "0" means no discount applies. Otherwise the
                            // original total is shown crossed out, and the bar shows the
                            // discounted total.
                            if (!TextUtils.equals(price_difference, "0")) {
                                discountTv.setVisibility(View.VISIBLE);
                                discountTv.setText("￥" + original_price);
                                shoppCartTv.setText("共￥" + favorable_price);
                            } else {
                                discountTv.setVisibility(View.GONE);
                                shoppCartTv.setText("共￥" + original_price);
                            }
                            shoppCartTv.setTextColor(Color.parseColor("#CCCCCC"));
                            if (!TextUtils.equals(price_difference, "0")) {
                                // The minimum is checked against the discounted total when there
                                // is a discount. For example, with a minimum of 20 and a
                                // discounted total of 15.5, the label reads "还差￥4.50起送".
                                if (Double.parseDouble(favorable_price) >= leastPrice) {
                                    leastPriceTv.setText("去结算");
                                    leastPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                                    leastPriceTv.setBackgroundColor(getResources().getColor(R.color.orange));
                                } else {
                                    String distance_amount = df.format(leastPrice - Double.parseDouble(favorable_price));
                                    // Whole amounts lose their decimals. With a minimum of 20 and
                                    // a total of 15, 5.00 becomes "还差￥5起送".
                                    if (distance_amount.endsWith(".00")) {
                                        distance_amount = distance_amount.substring(0, distance_amount.length() - 3);
                                    }
                                    leastPriceTv.setText("还差￥" + distance_amount + "起送");
                                    leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                                    leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                                }

                            } else {
                                // Without a discount, the check uses `total_price`, the original
                                // total parsed above. The label reads "去结算" once the total reaches
                                // the minimum.
                                if (total_price >= leastPrice) {
                                    leastPriceTv.setText("去结算");
                                    leastPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                                    leastPriceTv.setBackgroundColor(getResources().getColor(R.color.orange));
                                } else {
                                    String distance_amount = df.format(leastPrice - total_price);
                                    if (distance_amount.endsWith(".00")) {
                                        distance_amount = distance_amount.substring(0, distance_amount.length() - 3);
                                    }
                                    leastPriceTv.setText("还差￥" + distance_amount + "起送");
                                    leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                                    leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                                }
                            }
                        }
                    } else {
                        discountRel.setVisibility(View.GONE);
                    }

                    JSONArray cartArray = data.optJSONArray("cart_info");
                    // An empty `cart_info` leaves this method through the final `return null` and
                    // records `invalid_message` for the checkout check.
                    if (cartArray.length() > 0) {
                        cartList = new ArrayList<>();
                        for (int i = 0; i < cartArray.length(); i++) {
                            JSONObject cartObj = cartArray.optJSONObject(i);
                            cartObj.optString("driver_name");
                            cartObj.optString("store_id");
                            // Rows come from every group's `list` array, flattened into one list
                            // in server order.
                            if (cartObj.has("list")) {
                                JSONArray listArray = cartObj.optJSONArray("list");
                                if (listArray.length() > 0) {
                                    for (int j = 0; j < listArray.length(); j++) {
                                        JSONObject listObj = listArray.optJSONObject(j);
                                        map = new HashMap<>();
                                        /**
                                         * 购物车ID
                                         */
                                        map.put("cartId", listObj.optString("cart_id"));
                                        /**
                                         * 商品规格
                                         */
                                        map.put("modId", listObj.optString("mod_id"));
                                        /**
                                         * 商品重量
                                         */
                                        String goods_weight = listObj.optString("goods_weight");
                                        // Strips one trailing slash from the spec text, so "500g/"
                                        // is shown as "500g".
                                        if (goods_weight.endsWith("/")) {
                                            goods_weight = goods_weight.substring(0, goods_weight.length() - 1);
                                        }
                                        map.put("goodWeight", goods_weight);
                                        /**
                                         * 分类ID
                                         */
                                        map.put("sortId", listObj.optString("sort_id"));
                                        /**
                                         * 商品类型
                                         */
                                        map.put("goodType", listObj.optString("goods_type"));
                                        /**
                                         * 属性ID的字符串
                                         */
                                        map.put("attrId", listObj.optString("attr_id_str"));
                                        /**
                                         * 商品ID
                                         */
                                        map.put("goodId", listObj.optString("goods_id"));
                                        /**
                                         * 购物车中商品数量
                                         */
                                        map.put("goodNum", listObj.optString("num"));
                                        /**
                                         * 商品库存
                                         */
                                        map.put("goodSum", listObj.optString("goods_num"));
                                        /**
                                         * 商品名称
                                         */
                                        map.put("goodName", listObj.optString("goods_name"));
                                        /**
                                         * 商品价格
                                         */
                                        map.put("shoppPrice", listObj.optString("shop_price"));
                                        /**
                                         * 商品优惠价格
                                         */
                                        map.put("discountPrice", listObj.optString("discount_price"));

                                        map.put("isDiscount", listObj.optString("is_discount"));

                                        mlist.add(map);
                                    }
                                }
                            }
                        }
                        // This fresh list is what `handleResult` stores. The `cartList` assignment
                        // just above is overwritten there.
                        return mlist;
                    } else {
                        invalid_message = data.optString("invalid_message");
                    }

                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 解析商品详细列表
     */
    private void parserGooddetails(String result) {

        try {
            // Every field is read with `optString`, so a missing field becomes "". A missing
            // `data`, `weight_info` or array object would instead throw outside the
            // `JSONException` catch.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.optJSONObject("data");
            //商品ID
            String goods_id = data.optString("goods_id");
            dataBean.setGoods_id(goods_id);
            //商品推广图
            String goods_icon = data.optString("goods_icon");
            dataBean.setGoods_icon(goods_icon);
            String goods_type = data.optString("goods_type");
            dataBean.setGoods_type(goods_type);
            //商品名称
            goodsName = data.optString("goods_name");
            //商品描述
            String goods_desc = data.optString("goods_desc");
            goodDescTv.setText(goods_desc);
            dataBean.setGoods_desc(goods_desc);
            //商品库存
            String goods_num = data.optString("goods_num");
            // A stock of exactly "0" swaps the add button for the sold-out label.
            if (TextUtils.equals(goods_num, "0")) {
                sellOverTv.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.GONE);
            } else {
                sellOverTv.setVisibility(View.GONE);
                addBtn.setVisibility(View.VISIBLE);
            }
            dataBean.setGoods_num(goods_num);
            //商品重量
            String goods_weight = data.optString("goods_weight");
            dataBean.setGoods_weight(goods_weight);
            //商品价格
            String shop_price = data.optString("shop_price");
            dataBean.setShop_price(shop_price);
            //商品优惠价格
            String discount_price = data.optString("discount_price");
            dataBean.setDiscount_price(discount_price);
            //限购数量
            String limit_num = data.optString("limit_num");
            dataBean.setLimit_num(limit_num);

            //商品是否折扣
            String is_discount = data.optString("is_discount");

            // The leading character is a placeholder that the image span covers, so the badge
            // takes the first position of the title.
            SpannableString ss = new SpannableString("图 " + goodsName);
            // Type "7" gets the daily-limit badge and type "6" the new-user badge. Other types get
            // a badge only when discounted: the discount icon when `limit_num` is "0", the limit
            // icon otherwise.
            if (TextUtils.equals(goods_type, "7")) {
                leftDrawable = getResources().getDrawable(R.drawable.everyday_limit_icon);
            } else if (TextUtils.equals(goods_type, "6")) {
                leftDrawable = getResources().getDrawable(R.drawable.new_user_icon);
            } else {
                if (TextUtils.equals(is_discount, "1")) {
                    if (TextUtils.equals(limit_num, "0")) {
                        leftDrawable = getResources().getDrawable(R.drawable.discount_icon);
                    } else {
                        leftDrawable = getResources().getDrawable(R.drawable.limit_icon);
                    }

                }
            }
            data.optString("is_auto");
            data.optString("is_auto_second");
            if (leftDrawable != null) {
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                ss.setSpan(new VerticalImageSpan(leftDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                goodNameTv.append("\n");
                goodNameTv.setText(ss);
            } else {
                goodNameTv.setText(goodsName);
            }
            dataBean.setGoods_name(goodsName);
            // The same conditions that pick a badge also show the crossed-out shop price, and put
            // the discount price in the price label.
            if (TextUtils.equals(is_discount, "1") || TextUtils.equals(goods_type, "6")
                    || TextUtils.equals(goods_type, "7")) {
                goodsDiscountTv.setVisibility(View.VISIBLE);
                goodsDiscountTv.setText("￥" + shop_price);
                goodPricetv.setText(discount_price);
            }
            // The chat peer id is `commercial_mobile`, falling back to `im_store_mobile` when that
            // is empty.
            identifyId = data.optString("commercial_mobile");
            if (TextUtils.isEmpty(identifyId)) {
                identifyId = data.optString("im_store_mobile");
            }

            storeName = data.optString("store_name");

            dataBean.setIs_discount(is_discount);

            //属性列表
            JSONObject weight_info = data.optJSONObject("weight_info");
            // The spec list holds the mod group at index 0, with `weightName` and a `list` of
            // modId, goodsWeight, goodsNum, marketPrice, shopPrice, sellNum and packingFee. Each
            // later entry is one attribute group with `attrId`, `weightName` and its options.
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            JSONObject mod_list = weight_info.optJSONObject("mod_list");
            HashMap<String, Object> map = new HashMap<>();
            map.put("weightName", mod_list.optString("weight_name"));
            JSONArray weight_list_array = mod_list.optJSONArray("weight_list");
            if (weight_list_array.length() > 0) {
                ArrayList<HashMap<String, String>> weight_list = new ArrayList<>();
                for (int i = 0; i < weight_list_array.length(); i++) {
                    HashMap<String, String> weight_list_map = new HashMap<>();
                    JSONObject weight_list_object = weight_list_array.optJSONObject(i);
                    /**
                     * 商品规格ID
                     */
                    String mod_id = weight_list_object.optString("mod_id");
                    //判断为默认只有一个的属性ID
                    if (weight_list_array.length() == 1) {
                        modId = mod_id;
                    }

                    weight_list_map.put("modId", mod_id);
                    /**
                     * 商品规格
                     */
                    String goods_weight1 = weight_list_object.optString("goods_weight");
                    weight_list_map.put("goodsWeight", goods_weight1);
                    /**
                     * 商品数量
                     */
                    weight_list_map.put("goodsNum", weight_list_object.optString("goods_num"));
                    /**
                     * 商品原价
                     */
                    weight_list_map.put("marketPrice", weight_list_object.optString("market_price"));
                    /**
                     * 商品价格
                     */
                    String shop_price1 = weight_list_object.optString("shop_price");
                    // The first spec sets the chat card price and the unit label. It also sets the
                    // price label, but only when no badge already put the discount price there.
                    if (i == 0) {
                        shoppPrice = shop_price1;
                    }
                    weight_list_map.put("shopPrice", shop_price1);
                    /**
                     * 商品销量
                     */
                    weight_list_map.put("sellNum", weight_list_object.optString("sell_num"));
                    /**
                     * 打包费
                     */
                    weight_list_map.put("packingFee", weight_list_object.optString("packing_fee"));
                    weight_list.add(weight_list_map);
                    if (i == 0) {
                        //单位
                        if (leftDrawable == null) {
                            goodPricetv.setText(shop_price1);
                        }
                        goodUnitTv.setText(goods_weight1);
                    }

                }

                map.put("list", weight_list);
            }
            // The mod group is added even when `weight_list` is empty, in which case it has no
            // `list` key.
            list.add(map);

            JSONArray listArray = weight_info.optJSONArray("attr_list");
            if (listArray.length() > 0) {
                for (int i = 0; i < listArray.length(); i++) {
                    map = new HashMap<>();
                    JSONObject listObject = listArray.optJSONObject(i);
                    /**
                     * 属性ID
                     */
                    String attr_id = listObject.optString("attr_id");
                    map.put("attrId", attr_id);
                    /**
                     * 属性名称
                     */
                    map.put("weightName", listObject.optString("attr_name"));

                    JSONArray listObjectArray = listObject.optJSONArray("list");
                    if (listObjectArray.length() > 0) {
                        ArrayList<HashMap<String, String>> weight_list1 = new ArrayList<>();
                        for (int j = 0; j < listObjectArray.length(); j++) {
                            JSONObject listObjectArrayObj = listObjectArray.optJSONObject(j);
                            HashMap<String, String> weight_list_map1 = new HashMap<>();
                            /**
                             * 属性ID
                             */
                            weight_list_map1.put("attrId", listObjectArrayObj.optString("attr_id"));
                            /**
                             * 属性value值
                             */
                            weight_list_map1.put("goodsWeight", listObjectArrayObj.optString("attr_name"));
                            weight_list1.add(weight_list_map1);
                        }
                        map.put("list", weight_list1);
                    }
                    list.add(map);
                }
            }

            //规格数据
            dataBean.setList(list);
            //获取商品图片
            JSONArray imgArray = data.optJSONArray("goods_image");
            List<String> imgList = new ArrayList<>();
            if (imgArray.length() > 0) {
                for (int i = 0; i < imgArray.length(); i++) {
                    String imgUrl = imgArray.optString(i);
                    // The first image becomes the chat card image and the share card image.
                    if (i == 0) {
                        imgUri = imgUrl;
                    }
                    imgList.add(imgUrl);

                }
            }
            // Indicator dots use the two point drawables. The pager then receives every image URL
            // in order.
            mViewPager.init(R.drawable.icon_point, R.drawable.icon_point_pre, true);
            mViewPager.setAdapter(imgList);
            dataBean.setImgList(imgList);

            //购物车数量
            String cart_num = data.optString("cart_num");
            dataBean.setCart_num(cart_num);
            dataBean.setStore_name(storeName);

            /**
             * 分享
             */

            JSONObject shareObj = data.optJSONObject("share_info");
            // `storeName` is overwritten with the share block's store name after `dataBean` got
            // the first value. The chat card and the share card therefore use the share block's
            // name.
            storeName = shareObj.optString("store_name");
            /**
             * 分享商品展示
             */
            weburl = shareObj.optString("weburl");
            program_id = shareObj.optString("program_id");
            program_type = shareObj.optString("program_type");
            path = shareObj.optString("path");
            title = shareObj.optString("title");
            desc = shareObj.optString("desc");
            img = shareObj.optString("img");
            share_status = shareObj.optString("share_status");
            img_qrcode = shareObj.optString("img_qrcode");
            share_amount = shareObj.optString("share_amount");
            // The share popup gets its data only when at least one image exists, using the first
            // one.
            if (dataBean.getImgList().size() > 0) {
                mFastStoreHomeDetailsSharePopu.setShareData(weburl, program_id, program_type, path, title, desc, dataBean.getImgList().get(0), img_qrcode, share_amount);
            }


            // The share button shows only for `share_status` "1".
            if (TextUtils.equals("1", share_status)) {
                shareImg.setVisibility(View.VISIBLE);
            } else {
                shareImg.setVisibility(View.GONE);
            }

            /**
             * 图片分享单个商品
             */

            storeShapeRl.setVisibility(View.VISIBLE);
            if (dataBean.getImgList().size() > 0) {
                imageLoader.displayImage(dataBean.getImgList().get(0), goods_share_image_iv, options);
            }
            goods_share_name_tv.setText(dataBean.getGoods_name());
            goods_share_weight_tv.setText(dataBean.getGoods_weight());
            // Discounted items show the discount price with the shop price crossed out. Others
            // show the shop price and hide the crossed-out label, keeping its space.
            if (TextUtils.equals("1", dataBean.getIs_discount())) {
                goods_share_fprice_tv.setVisibility(View.VISIBLE);
                goods_share_price_tv.setText(dataBean.getDiscount_price());
                goods_share_fprice_tv.setText("￥" + dataBean.getShop_price());
                goods_share_fprice_tv.getPaint().setAntiAlias(true);
                //加上删除线
                goods_share_fprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                goods_share_fprice_tv.setVisibility(View.INVISIBLE);
                goods_share_price_tv.setText(dataBean.getShop_price());
            }
            imageLoader.displayImage(img_qrcode, goods_share_code_iv, options);
            goods_share_store_name_tv.setText(storeName);

            // Re-enables the share button 2000 ms after parsing, guarded against the view having
            // been cleared.
            new Handler().

                    postDelayed(new Runnable() {
                        public void run() {
                            if (shareImg != null) {
                                shareImg.setEnabled(true);
                            }
                        }
                    }, 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.swiftBtn, R.id.addBtn, R.id.backLinear, R.id.shareImg, R.id.faststore_goodsdetails_backview
            , R.id.moreMessageRel, R.id.shoppCartImg, R.id.clearCart, R.id.leastPriceTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Direct buy bypasses the server cart. It builds a single-item order from the current
            // selection and opens the order screen with `isFast` true.
            case R.id.swiftBtn:
                isDistribution = true;
                filterGoodsEntity();
                Intent intent = new Intent(context, SureOrderActivity.class);
                intent.putExtra("isFast", isDistribution);
                intent.putExtra("isDistribution", isDistribution);
                intent.putExtra("modId", modId);
                intent.putExtra("store_id", store_id);
                intent.putExtra("goodsNum", goodsNum);
                intent.putExtra("list", buyGoodsCarList);
                intent.putExtra("goodsPrice", total_price);
                intent.putExtra("workStatus", workStatus);
                startActivity(intent);
                break;
            case R.id.addBtn:
                /**
                 * 如果可以添加菜品
                 */
                if(TextUtils.isEmpty(messageAnotherOrder))
                {
                    if (TextUtils.equals(workStatus, "1") || TextUtils.equals(workStatus, "2")) {
                    if (dataBean.getList().size() > 0) {
                        if (infoEntity.getIsLogin()) {
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("goodId", dataBean.getGoods_id());
                            map.put("goodIcon", dataBean.getGoods_icon());
                            map.put("goodType", dataBean.getGoods_type());
                            map.put("isDiscount", dataBean.getIs_discount());
                            map.put("discountPrice", dataBean.getDiscount_price());
                            map.put("goodName", dataBean.getGoods_name());
                            map.put("sortId", dataBean.getSort_id());
                            map.put("storeId", dataBean.getStore_id());
                            map.put("list", dataBean.getList());

                            standardsPopup = new StandardsPopup(this, map, 0, faststoreGoodsdetailsBackview);
                            standardsPopup.setOnShoppCarAddListener(this);
                            standardsPopup.setGoodsCarView(goodsNumberTv);
                            // The picker opens when there is more than one spec group, or when the
                            // single group has more than one option. For example, one group with
                            // one spec adds directly using the preset `modId`.
                            if (dataBean.getList().size() > 1) {
                                standardsPopup.showAtLocation(parentPanel, Gravity.CENTER, 0, 0);
                            } else {
                                if (((ArrayList) ((HashMap) dataBean.getList().get(0)).get("list")).size() > 1) {
                                    standardsPopup.showAtLocation(parentPanel, Gravity.CENTER, 0, 0);
                                } else {
                                    requestAddGoods();
                                }
                            }
                        } else {
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            startActivity(intent1);
                        }
                    }
                }
                }
                else{
                    if(!TextUtils.isEmpty(messageAnotherOrder))
                    {
                        Toast.makeText(context,messageAnotherOrder,Toast.LENGTH_SHORT).show();
                    }
                    else{
                         Toast.makeText(context,rest_description,Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.backLinear:
                finish();
                overridePendingTransition(0, R.anim.fade_bottom);
                break;
            case R.id.moreMessageRel:
                showPopupWindow();
                break;

            case R.id.shoppCartImg:
                // Tapping the bag toggles the cart panel and its dimmed backdrop. Nothing happens
                // while the cart is empty or null.
                if (cartList != null && cartList.size() > 0) {
                    if (topClearLinear.getVisibility() == View.GONE) {
                        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) cartListView.getLayoutParams();
                        // More than 8 rows caps the list height at 350 dp so the panel cannot fill
                        // the screen. Shorter lists wrap their content.
                        if (cartList.size() > 8) {
                            mLayoutParams.height = DensityUtil.dip2px(context, 350);
                        } else {
                            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        cartListView.setLayoutParams(mLayoutParams);
                        faststoreGoodsdetailsBackview.setVisibility(View.VISIBLE);
                        topClearLinear.setVisibility(View.VISIBLE);
                        cartListView.setAdapter(storeCartAdapter);
                    } else {
                        topClearLinear.setVisibility(View.GONE);
                        faststoreGoodsdetailsBackview.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.clearCart:
                // The id lists are built before the confirmation opens, so a confirm sends the
                // cart as it stood at this tap.
                filterList();
                showWarmDialog("1", "");
                break;
            case R.id.faststore_goodsdetails_backview:
                faststoreGoodsdetailsBackview.setVisibility(View.GONE);
                topClearLinear.setVisibility(View.GONE);
                break;
            case R.id.leastPriceTv:
                // Checkout acts only when the label reads exactly "去结算", which the cart parse sets
                // once the minimum is reached. A pending `invalid_message` blocks it with a toast.
                if (!TextUtils.isEmpty(leastPriceTv.getText().toString())) {
                    if (TextUtils.equals(leastPriceTv.getText().toString(), "去结算")) {
                        if (!TextUtils.isEmpty(invalid_message)) {
                            cToast.toastShow(context, invalid_message);
                            return;
                        }
                        requestVerification();
                    }
                }
                break;
            case R.id.shareImg:

                // The first share captures the card, then waits 2000 ms behind the loading dialog
                // before showing the popup. Later taps reuse the stored bitmap and show it at
                // once.
                if (mStoreShareBitmap == null) {
                    mDialog.show();
                    //生成图片
                    mStoreShareBitmap = ScreenshotUtilNew.getBitmapByRl(this, storeShapeRl, true);

                    new android.os.Handler().

                            postDelayed(new Runnable() {
                                            public void run() {
                                                if (mDialog != null) {
                                                    mDialog.cancel();
                                                }
                                                mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
                                                mFastStoreHomeDetailsSharePopu.showAtLocation(parentPanel,
                                                        Gravity.BOTTOM, 0, 0, faststoreGoodsdetailsBackview);

                                            }
                                        }
                            , 2000);

                } else

                {
                    mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
                    mFastStoreHomeDetailsSharePopu.showAtLocation(parentPanel,
                            Gravity.BOTTOM, 0, 0, faststoreGoodsdetailsBackview);
                }
                break;
        }
    }

    /**
     * 过滤实体
     */
    private void filterGoodsEntity() {
        // Clearing first keeps one store entry per tap. The spec weight comes from the first entry
        // of the mod group.
        buyGoodsCarList.clear();
        ArrayList<GoodsInfoModel> arrayList = new ArrayList<>();
        arrayList.add(new GoodsInfoModel(dataBean.getStore_id(), dataBean.getSort_id(), dataBean.getGoods_id(), dataBean.getGoods_name(),
                dataBean.getGoods_desc(), "", goodsNum
                , "", (String) ((HashMap) dataBean.getList().get(0)).get("goodsWeight")
                , TextUtils.isEmpty(shopPrice) ? (String) ((HashMap) dataBean.getList().get(0)).get("shopPrice") : shopPrice
                , dataBean.getDiscount_price(), dataBean.getIs_discount(), dataBean.getLimit_num(),
                dataBean.getGoods_type(), dataBean.getList()));
        String store_name = dataBean.getStore_name();
        // The price is the popup-chosen `shopPrice`, or the first spec's price when none was
        // chosen. For example, "12.5" with `goodsNum` "2" gives a total of 25.0.
        total_price = (Double.parseDouble(TextUtils.isEmpty(shopPrice) ? (String) ((HashMap) dataBean.getList().get(0)).get("shopPrice") : shopPrice) * Integer.parseInt(goodsNum));
        buyGoodsCarList.add(new GoodsStoreInfoModel(dataBean.getStore_id(), store_name, true, arrayList));
    }

    /**
     * 过滤集合
     */
    private void filterList() {
        StringBuffer modBf = new StringBuffer();
        StringBuffer goodBf = new StringBuffer();
        HashMap<String, String> map = null;
        // Builds the comma lists from every row. For rows with mod ids 3 and 5 and goods ids 7 and
        // 7, this gives "3,5" and "7,7" once the final comma is removed.
        for (int i = 0; i < cartList.size(); i++) {
            map = cartList.get(i);
            String modId = map.get("modId");
            modBf.append(modId + ",");
            String goodId = map.get("goodId");
            goodBf.append(goodId + ",");
        }
        modsId = modBf.deleteCharAt(modBf.length() - 1).toString();
        goodsId = goodBf.deleteCharAt(goodBf.length() - 1).toString();

    }

    @SuppressLint("NewApi")
    public void showPopupWindow() {
        // Wraps the view inflated once in `initView`. Its rows' listeners, set in `initListener`,
        // dismiss through this field.
        customPopupWin = new CustomPopupWin.Builder(context).
                setView(view).
                setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).
                setAnimationStyle(R.style.HomeAdPopuAnimation)
                .setBackGroundLevel(1.0f)
                .setOutsideTouchable(true)
                .create();
        // Drops down under the "more" button, shifted 20 px upward.
        customPopupWin.showAsDropDown(moreMessageRel, 0, -20, 0);
    }

    public void showWarmDialog(String type, String message) {
        this.type = type;
        // A single dialog is reused, but its content is inflated again on each call. Buttons and
        // text are then looked up from that new view.
        if (warmDialog == null) {
            warmDialog = new Dialog(context, R.style.dialog);
        }
        View view = getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);
        warmDialog.setContentView(view);

        warmDialog.setCanceledOnTouchOutside(true);

        // The dialog takes 80% of the screen width, and the cart backdrop is hidden so the two
        // overlays do not stack.
        warmDialog.getWindow().getAttributes().width =
                (int) (DensityUtil.getScreenWidth(context) * 0.8);
        faststoreGoodsdetailsBackview.setVisibility(View.GONE);
        warmDialog.show();

        sure_btn = view.findViewById(R.id.sure_btn);
        cancel_btn = view.findViewById(R.id.cancle_btn);
        alertContent = view.findViewById(R.id.alert_content);
        // Mode "1" asks to confirm clearing the whole cart. Any other mode is a one-button notice
        // with the cancel button hidden.
        if (TextUtils.equals(type, "1")) {
            sure_btn.setText("确定");
            cancel_btn.setText("取消");
            alertContent.setText("确定清空购物车所有商品？");
        } else {
            // The message must contain "[" before "]". The bracketed part is coloured red, so
            // "Need [Drinks] item" renders "Need " and " item" in grey and "[Drinks]" in red, with
            // line breaks turned into `<br>`.
            String messages = message.substring(0, message.indexOf("["));
            String messages1 = message.substring(message.indexOf("["), message.indexOf("]") + 1);
            String messages2 = message.substring(message.indexOf("]") + 1, message.length());
            sure_btn.setText("好的");
            cancel_btn.setVisibility(View.GONE);
            alertContent.setText(Html.fromHtml("<font color='#333333'>" + messages + "</font><font color='#FD453F'>" + messages1 + "</font><font color='#333333'>" + messages2.replace("\n", "<br>") + "</font>"));
        }
        // Both buttons go to `onClick`, which uses `type` to decide what the sure button does.
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    @Override
    public void initView(
            List<TIMConversation> conversationList) {

    }

    @Override
    public void updateMessage(TIMMessage message) {
        // Any new chat message only updates the unread badge.
        refresh();
    }

    @Override
    public void refresh() {
        // The badge is updated only for logged-in users. A count over 99 shows as "99+", so 150
        // reads "99+" and 7 reads "7".
        if (infoEntity.getIsLogin()) {
            long totalUnreadNum = getTotalUnreadNum();
            if (totalUnreadNum > 0) {
                if (newMsgView != null) {
                    newMsgView.setVisibility(View.VISIBLE);
                    newMessageImg.setVisibility(View.VISIBLE);
                    newMessageImg.setText("" + (totalUnreadNum > 99 ? "99+" : totalUnreadNum));
                }
            } else {
                if (newMsgView != null) {
                    newMsgView.setVisibility(View.GONE);
                    newMessageImg.setVisibility(View.GONE);
                    newMessageImg.setText("");
                }
            }
        }
    }

    @Override
    public void emptyMessage() {

    }

    private long getTotalUnreadNum() {
        // Counts unread messages in the one-to-one conversation with the current `identifyId`.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, identifyId).getUnreadMessageNum();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the screen with the same fade-out as the back button, then still
                // passes the key to the default handling.
                finish();
                overridePendingTransition(0, R.anim.fade_bottom);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void addGoods(String result, View startView, String shoppPrice, String num, String modId, String attrId, String standardStr, boolean isfast) {
        // Called by `StandardsPopup` after it has added the chosen spec. The chosen price,
        // quantity, spec, attributes and label are stored for later adds, direct buy and row
        // updates, and its add reply is then parsed like a direct add.
        shopPrice = shoppPrice;
        goodsNum = num;
        this.modId = modId;
        this.attrId = attrId;
        optionStandardStr = standardStr;
        notifyShoppCarNum(result);
    }
}

package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.MyDetialsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.StoreCartAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.GoodsDetialsBena;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsSharePopu;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.CartAnimalUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GridSpacingItemDecoration;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.StandardsPopup;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.OrderMessageActivity;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.GoodsInfoDetialsHttp;
import com.prirolix.sousoustore.http.params.ShoppingGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.prirolix.sousoustore.view.RefreshRecyclerView;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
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
 * Goods detail screen. The current goods fills three full-width header rows, with recommended
 * goods below in a three-column grid. A cart bar shows totals and the minimum order, and the
 * screen also offers sharing and chat with the store.
 */
public class GoodsDetialsActivity  extends BaseNewSuperActivity implements MyDetialsAdapter.OnShowPopupListener, StandardsPopup.OnShoppCarAddListener, StoreCartAdapter.OnVisibleGoneListener,
        ConversationView {
    public static Activity mActivity;
    private LinearLayout back_ll;
    private TextView title_tv,buyNumberTv,goOnsubtractTv,alreadyDiscountPrice;
    private RelativeLayout discountRel;
    private RefreshRecyclerView goods_detials_rc;
    private MyDetialsAdapter adapter;
    private List<GoodsDetialsBena.DataBean> dataList;   //推荐商品的集合
    private List<GoodsDetialsBena.DataBean> mdataList;  //推荐商品的临时集合
    private GoodsInfoDetialsHttp mGoodsInfoDetialsHttp;
    private AddGoodsHttp mAddGoodsHttp;
    private SubtractGoodsHttp mSubtractGoodsHttp;
    private ShoppingGoodsHttp mShoppingGoodsHttp;
    private GoodsDetialsBena.DataBean dataBean;
    private boolean isDistribution=false;
    private int page = 1;
    private int clickPosition = -1;
    private ArrayList<HashMap<String, String>> cartList = new ArrayList<>();
    private ArrayList<GoodsStoreInfoModel> buyGoodsCarList= new ArrayList<>();

    private String store_id,sort_id,message;
    private String discount_str="";//优惠提示文字
    private CustomPopupWin customPopupWin;
    private TextView clearText,packageCostTv;
    private ListView listView;
    private LinearLayout topClearLinear;
    private StoreCartAdapter storeCartAdapter;
    private ImageView shoppCartImg;
    private TextView shoppCartTv;
    private String cart_num="",packing_fee="",price_difference,favorable_price;
    private double total_price=0.00;
    private DecimalFormat df = new DecimalFormat("#0.00");
    private TextView discountTv;
    private TextView leastPriceTv;
    private int leastPrice=0;
    private RelativeLayout packageCostRel;
    private View bottomView;
    private TextView workStatusTv;
    private String workStatus="";
    private String workContent="";
    private Dialog warmDialog;
    private TextView sure_btn,alertContent;
    private TextView cancel_btn;
    private String modsId="",goodsId="";
    private boolean isClickOver=false;
    private FrameLayout goods_detials_main_container;
    private String imgUri="";
    private View newMsgView;
    private ConversationPresenter presenter;
    private RelativeLayout moreMessageRel;
    private TextView newMessageImg;
    private View view;
    private  TextView relationMerchant;
    private RelativeLayout serviceGoods,messageCenter;
    private static final int LOGIN_ACTIVITY_REQUEST_CODE = 100;
    private static final int LOGIN_ACTIVITY_REQUEST__CODE = 200;
    private String goodsName="",storeName="";
    private String shoppPrice="",identifyId="";
    private String modId="";
    private String goodsWeight="";
    private String shopPrice="",goodsNum="1";
    private int notifyPosition=0;
    private StandardsPopup standardsPopup=null;
    private RelativeLayout storeShapeRl;
    private ImageView goods_share_image_iv,goods_share_code_iv;
    private TextView goods_share_name_tv,goods_share_weight_tv,goods_share_price_tv,goods_share_fprice_tv,goods_share_store_name_tv;
    private ImageView right_image;
    private String share_amount,share_status,img_qrcode,weburl,program_id,program_type,path,title,desc,img;
    private FastStoreHomeDetailsSharePopu mFastStoreHomeDetailsSharePopu ;
    private Bitmap mStoreShareBitmap;
    private View addImg;
    @Override
    protected int setLayoutResouceId() {
        dataList = new ArrayList<>();
        mdataList = new ArrayList<>();
        return R.layout.goodsdetials_activity;
    }

    private void getIntentData() {
        String goods_id ="";
        dataBean = new GoodsDetialsBena.DataBean();
        Intent intent = getIntent();
        if (intent!=null){
            workStatus = intent.getStringExtra("workStatus");
            workContent = intent.getStringExtra("workContent");
            isDistribution = intent.getBooleanExtra("isDistribution",false);
            goods_id  = intent.getStringExtra("goods_id");
            store_id = intent.getStringExtra("store_id");
            // store_id is saved first because the details request reads it back from storeInfoSP.
            storeInfoSP.setStoreId(store_id);
            sort_id = intent.getStringExtra("sort_id");
            discount_str = intent.getStringExtra("discount_str");
            dataBean.setGoods_id(goods_id);
            dataBean.setStore_id(store_id);
        }
        String leastData = storeInfoSP.getLeastPrice();
        // The stored minimum order must be a whole-number string, since Integer.parseInt rejects
        // anything else. An empty value keeps leastPrice at 0.
        if(!TextUtils.isEmpty(leastData)){
            leastPrice = Integer.parseInt(leastData);
        }
        mFastStoreHomeDetailsSharePopu = new FastStoreHomeDetailsSharePopu(this);
    }


    //初始化imageLoad
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300)).displayer(new RoundedBitmapDisplayer(30))
                .build();
    }

    @Override
    protected void initView() {
        initConfig();
        // mActivity holds the most recent instance. Registering in Constant.activityArrayList lets
        // finishActivty close this screen together with the others.
        mActivity = this;
        Constant.activities.add(this);
        Constant.activityArrayList.add(this);
        back_ll = (LinearLayout)$(R.id.back_ll);
        title_tv = (TextView)$(R.id.title_tv);
        goods_detials_rc = (RefreshRecyclerView)$(R.id.goods_detials_rc);
        goods_detials_main_container = (FrameLayout)$(R.id.goods_detials_main_container);
        buyNumberTv = (TextView)$(R.id.buyNumberTv);
        goOnsubtractTv = (TextView)$(R.id.goOnsubtractTv);
        alreadyDiscountPrice = (TextView)$(R.id.alreadyDiscountPrice);
        discountRel  = (RelativeLayout)$(R.id.discountRel);
        goodsNumberTv = (TextView)$(R.id.goods_show_number_tv);
        shoppCartTv = (TextView) $(R.id.shoppCartTv);
        discountTv = (TextView)$(R.id.discountTv);
        clearText = (TextView)$(R.id.clearCart);
        listView = (ListView) $(R.id.cartListView);
        packageCostTv = (TextView)$(R.id.packageCostTv) ;
        packageCostRel  = (RelativeLayout)$(R.id.packageCostRel);
        // discountTv shows the original total struck through whenever a reduction applies.
        discountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        shoppCartImg = (ImageView) $(R.id.shoppCartImg);
        leastPriceTv = (TextView)$(R.id.leastPriceTv);
        topClearLinear = (LinearLayout) $(R.id.topClearLinear);
        bottomView = (View) $(R.id.bottomView);
        workStatusTv = (TextView)$(R.id.workStatusTv);
        storeShapeRl = (RelativeLayout)$(R.id.storeShapeRl);

        goods_share_image_iv = (ImageView)$(R.id.goods_share_image_iv);
        goods_share_name_tv = (TextView)$(R.id.goods_share_name_tv);
        goods_share_weight_tv = (TextView)$(R.id.goods_share_weight_tv);
        goods_share_price_tv = (TextView)$(R.id.goods_share_price_tv);
        goods_share_fprice_tv = (TextView)$(R.id.goods_share_fprice_tv);
        goods_share_code_iv = (ImageView)$(R.id.goods_share_code_iv);
        goods_share_store_name_tv = (TextView)$(R.id.goods_share_store_name_tv);

        right_image = (ImageView) $(R.id.tv_imageright);
        newMsgView=(View)$(R.id.newMsgView);
        moreMessageRel=(RelativeLayout) $(R.id.moreMessageRel);
        moreMessageRel.setVisibility(View.VISIBLE);

        right_image.setVisibility(View.GONE);
        right_image.setImageResource(R.drawable.goods_share_image);
        right_image.setEnabled(false);
        view = getLayoutInflater().inflate(R.layout.message_center_layout, null);
        newMessageImg=(TextView)view.findViewById(R.id.newMessageImg);
        relationMerchant=(TextView)view.findViewById(R.id.textView);
        relationMerchant.setText("联系商家");
        serviceGoods=(RelativeLayout)view.findViewById(R.id.serviceGoodsLinear);
        messageCenter=(RelativeLayout)view.findViewById(R.id.messageCenterLinear);
        serviceGoods.setOnClickListener(this);
        messageCenter.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        getIntentData();
        if(infoEntity.getIsLogin()){
            if(!TextUtils.isEmpty(discount_str)){
                alreadyDiscountPrice.setText(discount_str);
                discountRel.setVisibility(View.VISIBLE);
            }
        }
        // workStatus "0" marks the store as resting: the cart controls are hidden and workStatusTv
        // shows workContent. For a logged-in user, the other branch restores them.
        if(TextUtils.equals(workStatus,"0")){
            shoppCartTv.setVisibility(View.GONE);
            shoppCartImg.setVisibility(View.GONE);
            goodsNumberTv.setVisibility(View.GONE);
            discountTv.setVisibility(View.GONE);
            leastPriceTv.setVisibility(View.GONE);
            workStatusTv.setVisibility(View.VISIBLE);
            workStatusTv.setText("本店已休息 "+workContent);
        }else{
            if(infoEntity.getIsLogin()){
                shoppCartTv.setVisibility(View.VISIBLE);
                shoppCartImg.setVisibility(View.VISIBLE);
                goodsNumberTv.setVisibility(View.VISIBLE);
                discountTv.setVisibility(View.VISIBLE);
                leastPriceTv.setVisibility(View.VISIBLE);
                workStatusTv.setVisibility(View.GONE);
                workStatusTv.setText("");
            }
        }
        storeCartAdapter = new StoreCartAdapter(context,store_id);
        title_tv.setText("商品详情");
        GridLayoutManager manager = new GridLayoutManager(context,3);
        goods_detials_rc.addItemDecoration(new GridSpacingItemDecoration(3, 1, false));
        goods_detials_rc.setLayoutManager(manager);
        goods_detials_rc.setLoadMoreEnable(true);
        goods_detials_rc.setFooterResource(R.layout.footer_view);
        adapter = new MyDetialsAdapter(this,dataList,""+discount_str);
        adapter.setDistribution(isDistribution);
        adapter.setWorkStatus(workStatus);
        adapter.setWorkContent(workContent);
        adapter.setOnShowPopupListener(this);
        goods_detials_rc.setAdapter(adapter);
        // Details request for the goods id and sort id from the launching intent; its response
        // starts the recommendation request.
        mGoodsInfoDetialsHttp = new GoodsInfoDetialsHttp("https://www.shop.example/store/Usergoods/get_goods_info",this, RequestCode.USERGOODS_GOODS_INFO_CODE,this);
        mGoodsInfoDetialsHttp.setGoods_id(dataBean.getGoods_id());
        mGoodsInfoDetialsHttp.setStore_id(storeInfoSP.getStoreId());
        mGoodsInfoDetialsHttp.setSort_id(sort_id);
        mGoodsInfoDetialsHttp.setType("1");
        // isSubmeter is "2" in distribution mode and "1" otherwise.
        if(isDistribution){
            mGoodsInfoDetialsHttp.setIsSubmeter("2");
        }else{
            mGoodsInfoDetialsHttp.setIsSubmeter("1");
        }
        mGoodsInfoDetialsHttp.post();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position,dataList);
            }

        });
        presenter = new ConversationPresenter(this);
        presenter.getConversation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets the checkout flag and, for a logged-in user, reloads the cart. The
        // cart response therefore rebuilds the list instead of opening the order screen.
        isClickOver=false;
        cartList =new ArrayList<>();
        if(infoEntity.getIsLogin()){
            requestShoppGoods();
        }
        refresh();
        // Share images written to disk are deleted on every resume.
        FileUtils.delete(PhotoUtils.setStorePath());
        if(mFastStoreHomeDetailsSharePopu!=null){
            FileUtils.delete(mFastStoreHomeDetailsSharePopu.getDeletePath());
        }
    }

    private int setSpanSize(int postion, List<GoodsDetialsBena.DataBean> dataList){
        // Rows 0–2 and the position equal to dataList.size() (one past the last item) take all
        // three columns; every other row takes one. Example: with 13 items, positions 0, 1, 2 and
        // 13 are full width.
        if(dataList.size()==postion || postion ==0 || postion ==1 || postion ==2){
            return 3;
        }
        return 1;
    }

    @Override
    protected void initListener() {
        right_image.setOnClickListener(this);
        moreMessageRel.setOnClickListener(this);
        clearText.setOnClickListener(this);
        bottomView.setOnClickListener(this);
        storeCartAdapter.setOnVisibleGoneListener(this);
        leastPriceTv.setOnClickListener(this);
        back_ll.setOnClickListener(this);
        shoppCartImg.setOnClickListener(this);
        goods_detials_rc.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMoreListener() {
                // page advances before the request goes out 2 s later. getInfo does not send page,
                // so the value only selects the merge branch in getInfoResult.
                page++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getInfo("1");
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        Constant.activities.remove(this);
        Constant.activityArrayList.remove(this);
        // mActivity moves to the newest details screen still open, so the screens that close them
        // all after an order still find one.
        if(mActivity==this){
            mActivity=null;
            for (Activity a : Constant.activityArrayList) {
                if (a instanceof GoodsDetialsActivity) mActivity = a;
            }
        }
        presenter.stop();
        super.onDestroy();
    }
    public static void finishActivty() {
        // Finishes every non-null registered activity; the entries stay in the list.
        if(Constant.activityArrayList.size() > 0){
            for (int i = 0; i <Constant.activityArrayList.size(); i++) {
                if (Constant.activityArrayList.get(i) != null) {
                    Constant.activityArrayList.get(i).finish();
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        if(!DensityUtil.isFastDoubleClick()) {
            switch (v.getId()){
                case R.id.back_ll:
                    finish();
                    break;
                case R.id.leastPriceTv:
                    isClickOver = true;
                    // The label text decides the action: only the exact "去结算" text sends the cart
                    // request, which then opens the order screen because isClickOver is set. The
                    // flag is set even when the text differs.
                    if(!TextUtils.isEmpty(leastPriceTv.getText().toString())&&TextUtils.equals(leastPriceTv.getText().toString(),"去结算"))
                        requestShoppGoods();
                    break;
                case R.id.tv_imageright:
                    // The share card is captured once and reused. The first tap shows the progress
                    // dialog and opens the popup 2 s after the capture.
                    if(mStoreShareBitmap==null){
                        mDialog.show();
                        mStoreShareBitmap = ScreenshotUtilNew.getBitmapByRl(this, storeShapeRl, true);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (mDialog != null) {
                                    mDialog.cancel();
                                }
                                mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
                                mFastStoreHomeDetailsSharePopu.showAtLocation(goods_detials_main_container, Gravity.BOTTOM,0,0);
                            }
                        }, 2000);
                    }else{
                        mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
                        mFastStoreHomeDetailsSharePopu.showAtLocation(goods_detials_main_container, Gravity.BOTTOM,0,0);
                    }
                    break;
                case R.id.moreMessageRel:
                    showPopupWindow();
                    break;

                case R.id.serviceGoodsLinear:
                    if(!infoEntity.getIsLogin()){
                        startActivityForResult(new Intent(context, LoginActivity.class),LOGIN_ACTIVITY_REQUEST_CODE);
                    }else{
                        getProfile();
                    }
                    // The menu is dismissed in both branches, after login or the chat has been
                    // started.
                    customPopupWin.dismiss();
                    break;
                case R.id.messageCenterLinear:
                    if(!infoEntity.getIsLogin()){
                        startActivityForResult(new Intent(context, LoginActivity.class),LOGIN_ACTIVITY_REQUEST__CODE);
                    }else{
                        startActivity(new Intent(context, OrderMessageActivity.class));
                    }customPopupWin.dismiss();
                    break;
                case R.id.shoppCartImg:
                    if(cartList!=null&&cartList.size()>0){
                        if(topClearLinear.getVisibility()==View.GONE){
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
                            // The cart list is capped at 350 dp once it has more than 8 rows;
                            // otherwise it wraps its content.
                            if(cartList.size()>8){
                                layoutParams.height = DensityUtil.dip2px(context,350);
                            }else{
                                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            }
                            listView.setLayoutParams(layoutParams);
                            bottomView.setVisibility(View.VISIBLE);
                            topClearLinear.setVisibility(View.VISIBLE);
                            listView.setAdapter(storeCartAdapter);
                        }else{
                            bottomView.setVisibility(View.GONE);
                            topClearLinear.setVisibility(View.GONE);
                        }
                    }else{
                        bottomView.setVisibility(View.GONE);
                        topClearLinear.setVisibility(View.GONE);
                    }

                    break;
                case R.id.bottomView:
                    if(topClearLinear.getVisibility()==View.VISIBLE){
                        bottomView.setVisibility(View.GONE);
                        topClearLinear.setVisibility(View.GONE);
                    }
                    break;
                case R.id.clearCart:
                    filterList();
                    showWarmDialog();
                    break;
                case R.id.sure_btn:
                    // Confirm sends one removal covering every cart row, using the comma-joined
                    // ids built by filterList.
                    requestSubtractGoods(goodsId,modsId);
                    break;
                case R.id.cancle_btn:
                    if(warmDialog!=null){
                        warmDialog.dismiss();
                    }
                    break;
            }
        }
    }
    @SuppressLint("NewApi")
    public void showPopupWindow() {
        customPopupWin = new CustomPopupWin.Builder(context).setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.HomeAdPopuAnimation).setBackGroundLevel(1.0f).setOutsideTouchable(true).create();
        // The menu drops below moreMessageRel, shifted up by 20 px.
        customPopupWin.showAsDropDown(moreMessageRel,0,-20,0);
    }
    public void showWarmDialog(){
        if(warmDialog==null){
            warmDialog = new Dialog(context, R.style.dialog);
        }
        // The content view is inflated anew on each show, so the button fields and listeners point
        // at the latest content while the Dialog itself is reused.
        View view = getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);

        warmDialog.setContentView(view);
        warmDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params =  warmDialog.getWindow().getAttributes();
        // Width is 80 % of the screen width, e.g. 864 px on a 1080 px screen.
        params.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        params.dimAmount=0.5f;
        warmDialog.show();
        sure_btn = (TextView)view.findViewById(R.id.sure_btn);
        sure_btn.setText("确定");
        cancel_btn = (TextView)view.findViewById(R.id.cancle_btn);
        cancel_btn.setText("取消");
        alertContent = (TextView)view.findViewById(R.id.alert_content);
        alertContent.setText("确定清空购物车所有商品？");
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }
    private void filterList() {
        StringBuffer modIdBuilder = new StringBuffer();
        StringBuffer goodIdBuilder = new StringBuffer();
        for (int i = 0; i <cartList.size() ; i++) {
            HashMap map = cartList.get(i);
            // Ids are comma-joined in cart order, and the trailing comma is removed afterwards.
            // Example: rows with modId 5 and 7 give "5,7".
            modIdBuilder.append((String) map.get("modId")+",");
            goodIdBuilder.append((String) map.get("goodId")+",");
        }
        modsId = modIdBuilder.deleteCharAt(modIdBuilder.length()-1).toString();
        goodsId = goodIdBuilder.deleteCharAt(goodIdBuilder.length()-1).toString();
    }
    private TextView goodsNumberTv;
    public void startAnimal(View v, String goodsNumberData) {
        CartAnimalUtils animalUtils = new CartAnimalUtils(this);
        animalUtils.setText(goodsNumberData);
        // The animation starts at the tapped view's window position and ends at the cart count
        // view's. The flying view is added to the decor view so it can cross the whole window.
        int[] start_location = new int[2];
        v.getLocationInWindow(start_location);
        animalUtils.setStartPosition(new Point(start_location[0], start_location[1]));
        ((ViewGroup) getWindow().getDecorView()).addView(animalUtils);
        int[] end_location = new int[2];
        goodsNumberTv.setText(goodsNumberData);
        goodsNumberTv.getLocationInWindow(end_location);
        animalUtils.setEndPosition(new Point(end_location[0], end_location[1]));
        animalUtils.startBeizerAnimation();
    }
    private void requestAddGoods(String goods_id, String store_id, String mod_id, String sort_id) {
        mAddGoodsHttp = new AddGoodsHttp("https://www.shop.example/store/Usercart/add_cart_new",this, RequestCode.ADD_GOODS_CODE,context);
        mAddGoodsHttp.setGoods_id(goods_id);
        mAddGoodsHttp.setStore_id(store_id);
        mAddGoodsHttp.setSort_id(sort_id);
        mAddGoodsHttp.setGoods_num(goodsNum);
        mAddGoodsHttp.setMod_id(mod_id);
        mAddGoodsHttp.post();
    }
    private void requestSubtractGoods(String goods_id,String mod_id) {
        mSubtractGoodsHttp = new SubtractGoodsHttp("https://www.shop.example/store/Usercart/upd_cart_new",this, RequestCode.SUBTRACT_GOODS_CODE,this);
        mSubtractGoodsHttp.setStore_id(store_id);
        mSubtractGoodsHttp.setGoods_id(goods_id);
        mSubtractGoodsHttp.setMod_id(mod_id);
        mSubtractGoodsHttp.setType("2");
        mSubtractGoodsHttp.post();
    }
    public void requestShoppGoods() {
        mShoppingGoodsHttp = new ShoppingGoodsHttp("https://www.shop.example/store/Usercart/get_cart_list_new",this, RequestCode.SHOPPING_GOODS_LIST_CODE,this);
        mShoppingGoodsHttp.setType("1");
        mShoppingGoodsHttp.setPageNum("0");
        mShoppingGoodsHttp.setStore_id(store_id);
        mShoppingGoodsHttp.post();
    }
    private void getInfo(String type) {
        // Only type "1" builds the recommendation request. Any other type re-posts whatever
        // request mGoodsInfoDetialsHttp already holds.
        if ("1".equals(type)) {
            mGoodsInfoDetialsHttp = new GoodsInfoDetialsHttp("https://www.shop.example/store/Usergoods/get_goods_recomm",this, RequestCode.USERGOODS_GET_GOODS_RECOM,this);
            mGoodsInfoDetialsHttp.setGoods_id(dataBean.getGoods_id());
            mGoodsInfoDetialsHttp.setType(type);
            mGoodsInfoDetialsHttp.setSort_id(dataBean.getSort_id());
            mGoodsInfoDetialsHttp.setStore_id(store_id);
        }
        mGoodsInfoDetialsHttp.post();
    }


    @Override
    public void handleFailure(String code, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }


    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if(RequestCode.USERGOODS_GET_GOODS_RECOM.equals(requestCode)){
            getInfoResult(result);
        }else if(RequestCode.USERGOODS_GOODS_INFO_CODE==requestCode){
            parserGooddetails(result);
            // The unread badge is refreshed after parsing because identifyId only becomes known
            // from the details response.
            refresh();
        }else if(requestCode==RequestCode.SHOPPING_GOODS_LIST_CODE){
            // cartList is replaced by the parse result, which may be null.
            cartList =new ArrayList<>();
            cartList = parserShoppCarResult(result);
            listView.setAdapter(storeCartAdapter);
            storeCartAdapter.setList(cartList);
        }else if(RequestCode.ADD_GOODS_CODE.equals(requestCode)){
            parseResult(result);

        }else if(RequestCode.SUBTRACT_GOODS_CODE==requestCode){
            if(warmDialog!=null){
                warmDialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                if(jsonObject.optInt("rt")==1){
                    JSONObject object  = jsonObject.optJSONObject("data").optJSONObject("subtraction_info");
                    price_difference = object.optString("price_difference");
                    favorable_price = object.optString("favorable_price");
                    // original_price must be a numeric string for Double.parseDouble.
                    total_price = Double.parseDouble(object.optString("original_price"));
                    message = object.optString("message");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The local cart is cleared after any clear-cart response, whatever rt holds and
            // whether parsing succeeded.
            clearShoppCart();
        }
    }
    private ArrayList<HashMap<String, String>> parserShoppCarResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.optInt("rt")==1){
                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                if(jsonObject.has("data")){
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    JSONObject subtraction_info = jsonObject1.optJSONObject("subtraction_info");
                    cart_num =subtraction_info.optString("cart_number");
                    String total = subtraction_info.optString("original_price");
                    String surcharge = subtraction_info.optString("favorable_price");
                    price_difference =subtraction_info.optString("price_difference");
                    total_price = Double.parseDouble(total);
                    packing_fee =subtraction_info.optString("packing_fee");
                    // The packing-fee row shows for any value other than the string "0".
                    if(!TextUtils.equals(packing_fee,"0")){
                        packageCostRel.setVisibility(View.VISIBLE);
                        packageCostTv.setText("￥"+packing_fee);
                    }else{
                        packageCostRel.setVisibility(View.GONE);
                    }
                    message = subtraction_info.optString("message");
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goods_detials_rc.getLayoutParams();
                    // Totals and the checkout label are updated only when workStatus is "1". The
                    // grid's bottom margin is 72 dp while the discount strip shows and 46 dp
                    // otherwise.
                    if(TextUtils.equals(workStatus,"1")) {
                        if(!TextUtils.isEmpty(message)){
                            layoutParams.bottomMargin = DensityUtil.dip2px(context,72);
                            discountRel.setVisibility(View.VISIBLE);
                            // A message containing "&" is split and spread over
                            // alreadyDiscountPrice, buyNumberTv and goOnsubtractTv in that order,
                            // so it needs at least three parts. Without "&", the whole text goes
                            // to the first view.
                            if(message.contains("&")){
                                String []strings = message.split("&");
                                alreadyDiscountPrice.setText(strings[0]);
                                buyNumberTv.setText(strings[1]);
                                goOnsubtractTv.setText(strings[2]);
                            }else{
                                alreadyDiscountPrice.setText(message);
                                buyNumberTv.setText("");
                                goOnsubtractTv.setText("");
                            }
                        }else{
                            layoutParams.bottomMargin = DensityUtil.dip2px(context,46);
                            discountRel.setVisibility(View.GONE);
                        }
                        goods_detials_rc.setLayoutParams(layoutParams);
                        // A cart_num of "0" puts the bar into its empty state, with the
                        // minimum-order price as the label.
                        if(TextUtils.equals(cart_num,"0")) {
                            discountTv.setVisibility(View.GONE);
                            goodsNumberTv.setVisibility(View.GONE);
                            shoppCartTv.setText("购物车是空的");
                            shoppCartTv.setTextColor(Color.parseColor("#FFFFFF"));
                            leastPriceTv.setText("￥" + leastPrice + "起送");
                            leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                            leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                        }else{
                            shoppCartImg.setImageResource(R.drawable.shopp_bag_press);
                            goodsNumberTv.setVisibility(View.VISIBLE);
                            goodsNumberTv.setText(cart_num);
                            // A price_difference other than "0" means a reduction applies. The
                            // struck-through discountTv then shows the original total and
                            // shoppCartTv shows the favorable price; with "0" only the original
                            // total is shown.
                            if(!TextUtils.equals(price_difference,"0")){
                                discountTv.setVisibility(View.VISIBLE);
                                discountTv.setText("￥" + total);
                                shoppCartTv.setText("共￥" + surcharge);
                            }else{
                                discountTv.setVisibility(View.GONE);
                                shoppCartTv.setText("共￥" + total);
                            }
                            shoppCartTv.setTextColor(Color.parseColor("#CCCCCC"));
                            if(!TextUtils.equals(price_difference,"0")) {
                                // With a reduction, the minimum-order check uses the reduced
                                // amount, and surcharge must be numeric here. Without one, it uses
                                // the original total.
                                if (Double.parseDouble(surcharge) >= leastPrice) {
                                    leastPriceTv.setText("去结算");
                                    leastPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                                    leastPriceTv.setBackgroundColor(getResources().getColor(R.color.orange));
                                } else {
                                    // Shortfall to the minimum order, with a ".00" ending dropped.
                                    // Example: leastPrice 20 and surcharge "15.5" format as "4.50"
                                    // and show 4.50; a surcharge of "15" formats as "5.00" and
                                    // shows 5.
                                    String diffeent = df.format(leastPrice - Double.parseDouble(surcharge));
                                    if (diffeent.endsWith(".00")) {
                                        diffeent = diffeent.substring(0, diffeent.length() - 3);
                                    }
                                    leastPriceTv.setText("还差￥" + diffeent + "起送");
                                    leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                                    leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                                }
                            }else{
                                if (total_price >= leastPrice) {
                                    leastPriceTv.setText("去结算");
                                    leastPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                                    leastPriceTv.setBackgroundColor(getResources().getColor(R.color.orange));
                                } else {
                                    String diffeent = df.format(leastPrice - total_price);
                                    if (diffeent.endsWith(".00")) {
                                        diffeent = diffeent.substring(0, diffeent.length() - 3);
                                    }
                                    leastPriceTv.setText("还差￥" + diffeent + "起送");
                                    leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                                    leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                                }
                            }
                        }
                    }else{
                        layoutParams.bottomMargin = DensityUtil.dip2px(context,46);
                        discountRel.setVisibility(View.GONE);
                        goods_detials_rc.setLayoutParams(layoutParams);
                    }

                    JSONArray jsonArray = jsonObject1.optJSONArray("cart_info");
                    if(jsonArray.length()>0){
                        // isClickOver is true only after leastPriceTv was tapped. A non-empty cart
                        // then opens SureOrderActivity with the original total instead of
                        // rebuilding the list, and the flag is reset in onResume.
                        if(!isClickOver){
                            for (int i = 0; i <jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                                String shop = jsonObject2.optString("driver_name");
                                String store_id = jsonObject2.optString("store_id");
                                if(jsonObject2.has("list")){
                                    JSONArray jsonArray1 = jsonObject2.optJSONArray("list");
                                    if(jsonArray1.length()>0){
                                        for (int j = 0; j <jsonArray1.length(); j++) {
                                            JSONObject jsonObject3 = jsonArray1.optJSONObject(j);
                                            HashMap goodsMap = new HashMap<String,String>();
                                            String cart_id = jsonObject3.optString("cart_id");
                                            String mod_id = jsonObject3.optString("mod_id");
                                            goodsMap.put("modId", mod_id);
                                            String goods_weight = jsonObject3.optString("goods_weight");
                                            goodsMap.put("goodWeight", goods_weight);
                                            String sort_id = jsonObject3.optString("sort_id");
                                            String goods_type = jsonObject3.optString("goods_type");
                                            goodsMap.put("goodType", goods_type);
                                            String goods_id = jsonObject3.optString("goods_id");
                                            goodsMap.put("goodId", goods_id);
                                            String num = jsonObject3.optString("num");
                                            goodsMap.put("goodNum", num);
                                            String goods_num = jsonObject3.optString("goods_num");
                                            goodsMap.put("goodSum", goods_num);
                                            String goods_name = jsonObject3.optString("goods_name");
                                            goodsMap.put("goodName", goods_name);
                                            String shop_price = jsonObject3.optString("shop_price");
                                            goodsMap.put("shoppPrice", shop_price);
                                            String discount_price = jsonObject3.optString("discount_price");
                                            goodsMap.put("discountPrice", discount_price);
                                            String is_discount = jsonObject3.optString("is_discount");
                                            goodsMap.put("isDiscount", is_discount);
                                            String limit_num = jsonObject3.optString("limit_num");
                                            goodsMap.put("limitNum", limit_num);
                                            list.add(goodsMap);
                                        }
                                    }
                                }
                            }
                            // Only this path returns rows. Every other path returns null,
                            // including the checkout jump, an empty cart_info and a JSON error.
                            return list;
                        }else{
                            if(topClearLinear.getVisibility()==View.VISIBLE){
                                topClearLinear.setVisibility(View.GONE);
                                bottomView.setVisibility(View.GONE);
                            }
                            Intent orderIntent = new Intent(context, SureOrderActivity.class);
                            orderIntent.putExtra("isFast",false);
                            orderIntent.putExtra("goodsPrice",total_price);
                            orderIntent.putExtra("store_id",store_id);
                            startActivity(orderIntent);
                        }
                    }else{
                        // An empty cart at checkout time shows the server's invalid_message
                        // instead of the order screen.
                        if(isClickOver){
                            String  invalid_message = jsonObject1.optString("invalid_message");
                            cToast.toastShow(context,invalid_message);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void parserGooddetails(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            String goods_id = jsonObject1.optString("goods_id");
            dataBean.setGoods_id(goods_id);
            goodsName = jsonObject1.optString("goods_name");
            dataBean.setGoods_name(goodsName);
            String goods_desc = jsonObject1.optString("goods_desc");
            dataBean.setGoods_desc(goods_desc);
            String goods_num = jsonObject1.optString("goods_num");
            dataBean.setGoods_num(goods_num);
            String goods_type = jsonObject1.optString("goods_type");
            dataBean.setGoods_type(goods_type);
            String goods_weight = jsonObject1.optString("goods_weight");
            dataBean.setGoods_weight(goods_weight);

            String shop_price = jsonObject1.optString("shop_price");
            dataBean.setShop_price(shop_price);
            String discount_price = jsonObject1.optString("discount_price");
            dataBean.setDiscount_price(discount_price);
            String limit_num = jsonObject1.optString("limit_num");
            dataBean.setLimit_num(limit_num);
            String is_discount = jsonObject1.optString("is_discount");
            // The chat peer id is commercial_mobile, or im_store_mobile when that is empty. The
            // unread badge and the chat both use it.
            identifyId = jsonObject1.optString("commercial_mobile");
            if(TextUtils.isEmpty(identifyId)){
                identifyId=jsonObject1.optString("im_store_mobile");
            }
            storeName = jsonObject1.optString("store_name");
            dataBean.setIs_discount(is_discount);
            dataBean.setSort_id(sort_id);
            JSONArray jsonArray1 = jsonObject1.optJSONArray("weight_info");
            ArrayList<HashMap<String, Object>> mList = new ArrayList<>();
            if(jsonArray1.length()>0){
                for (int i = 0; i < jsonArray1.length(); i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    boolean isSelect;
                    // The first spec starts selected. Its price becomes shoppPrice for the chat
                    // card: discount_price when is_discount is "1", otherwise the spec's
                    // shop_price.
                    if(i==0){
                        isSelect= true;
                    }
                    else{
                        isSelect = false;
                    }
                    JSONObject obj = jsonArray1.optJSONObject(i);
                    String mod_id = obj.optString("mod_id");
                    map.put("modId", mod_id);
                    String weight = obj.optString("goods_weight");
                    map.put("goodsWeight",  weight);
                    String num = obj.optString("goods_num");
                    map.put("goodsNumber", num);
                    String market = obj.optString("market_price");
                    map.put("marketPrice", market);
                    String shop = obj.optString("shop_price");
                    map.put("shopPrice", shop);
                    String sell_num = obj.optString("sell_num");
                    map.put("sell_num", sell_num);
                    if(i==0){
                        if(TextUtils.equals(is_discount,"1")){
                            shoppPrice = discount_price;
                        }else{
                            shoppPrice = shop;
                        }
                    }
                    map.put("isSelect",isSelect);
                    mList.add(map);
                }
            }
            dataBean.setList(mList);
            JSONArray jsonArray =  jsonObject1.optJSONArray("goods_image");
            List<String> imageList = new ArrayList<>();
            if(jsonArray.length()>0){
                for (int j=0;j<jsonArray.length();j++){
                    String goods_image_uri = jsonArray.optString(j);
                    if(j==0){
                        imgUri =goods_image_uri;
                    }
                    imageList.add(goods_image_uri);
                }
            }
            dataBean.setImgList(imageList);
            String cart_num =  jsonObject1.optString("cart_num");
            dataBean.setCart_num(cart_num);
            dataBean.setStore_name(storeName);

            JSONObject object = jsonObject1.optJSONObject("share_info");
            // The share_info store name replaces the one read above. The chat nickname and the
            // share card use this later value, while dataBean keeps the earlier one.
            storeName = object.optString("store_name");
            weburl = object.optString("weburl");
            program_id = object.optString("program_id");
            program_type = object.optString("program_type");
            path = object.optString("path");
            title = object.optString("title");
            desc = object.optString("desc");
            img = object.optString("img");
            share_status = object.optString("share_status");
            img_qrcode = object.optString("img_qrcode");
            share_amount = object.optString("share_amount");

            // The first goods image serves as both the share image and the chat card image
            // (imgUri), so get(0) expects goods_image to be non-empty.
            mFastStoreHomeDetailsSharePopu.setShareData(weburl, program_id, program_type, path, title, desc,dataBean.getImgList().get(0), img_qrcode, share_amount);
            if(TextUtils.equals("1",share_status)){
                right_image.setVisibility(View.VISIBLE);
            }else{
                right_image.setVisibility(View.GONE);
            }

            storeShapeRl.setVisibility(View.VISIBLE);
            imageLoader.displayImage(dataBean.getImgList().get(0), goods_share_image_iv, options);
            goods_share_name_tv .setText(dataBean.getGoods_name());
            goods_share_weight_tv.setText(dataBean.getGoods_weight());
            if(TextUtils.equals("1",dataBean.getIs_discount())){
                goods_share_fprice_tv.setVisibility(View.VISIBLE);
                goods_share_price_tv .setText(dataBean.getDiscount_price());
                goods_share_fprice_tv.setText("￥"+dataBean.getShop_price());
                goods_share_fprice_tv.getPaint().setAntiAlias(true);
                goods_share_fprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                goods_share_fprice_tv.setVisibility(View.INVISIBLE);
                goods_share_price_tv .setText(dataBean.getShop_price());
            }


            imageLoader.displayImage(img_qrcode,goods_share_code_iv,options);
            goods_share_store_name_tv .setText(storeName);
            // The share button stays disabled until 2 s after the share card views are filled, so
            // the capture in onClick never runs before that.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    right_image.setEnabled(true);
                }
            }, 2000);
            // The recommendation request is chained after the details so that it carries the
            // parsed goods id and the sort id stored in dataBean.
            getInfo("1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseResult(String result){
        // The fly-to-cart animation starts at addImg, set in showPopupWindow(DataBean, View,
        // boolean). It runs before the response's rt is checked.
        startAnimal(addImg,goodsNum);
        notifyShoppCarNum(result);
    }

    private void notifyShoppCarNum(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.optInt("rt")==1){
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                String cart_count =  jsonObject1.optString("cart_count");
                JSONObject object = jsonObject1.optJSONObject("subtraction_info");
                favorable_price = object.optString("favorable_price");
                price_difference = object.optString("price_difference");
                total_price =Double.parseDouble(object.optString("original_price")) ;
                packing_fee = object.optString("packing_fee");
                if(!TextUtils.equals(packing_fee,"0")){
                    if(packageCostRel.getVisibility()==View.GONE){
                        packageCostRel.setVisibility(View.VISIBLE);
                    }
                    packageCostTv.setText("￥"+packing_fee);
                }else{
                    packageCostRel.setVisibility(View.GONE);
                }

                message = object.optString("message");
                if(!TextUtils.isEmpty(message)){
                        discountRel.setVisibility(View.VISIBLE);
                    if(message.contains("&")){
                        String []strings = message.split("&");
                        alreadyDiscountPrice.setText(strings[0]);
                        buyNumberTv.setText(strings[1]);
                        goOnsubtractTv.setText(strings[2]);
                    }else{
                        alreadyDiscountPrice.setText(message);
                        buyNumberTv.setText("");
                        goOnsubtractTv.setText("");
                    }
                }
                // Cart rows and totals change only when rt is 1. The spec popup is then closed and
                // dropped, so the next spec choice builds a new one.
                notifyShoppCart(dataBean,cart_count,true);
                if(standardsPopup!=null){
                    if(standardsPopup.isShowing()){
                        standardsPopup.dismiss();
                        standardsPopup=null;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getInfoResult(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            List<GoodsDetialsBena.DataBean> oldList = dataList;
            dataList =new ArrayList<>();
            mdataList =new ArrayList<>();
            // Positions 0–2 hold three references to the current goods bean. The span lookup makes
            // them full width, and recommended goods start at index 3.
            for (int i=0;i<3;i++){
                dataList.add(dataBean);
            }
            adapter.setList(dataList);
            goods_detials_rc.notifyData();
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if(jsonArray!=null&&jsonArray.length()>0){
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    String is_recomm = jsonObject1.optString("is_recomm");
                    String goods_img = jsonObject1.optString("goods_img");
                    String goods_desc = jsonObject1.optString("goods_desc");
                    String goods_name1 = jsonObject1.optString("goods_name");
                    String goods_weight1 = jsonObject1.optString("goods_weight");
                    String shop_price1 = jsonObject1.optString("shop_price");
                    String store_id = jsonObject1.optString("store_id");
                    String goods_num = jsonObject1.optString("goods_num"); //库存
                    String sort_id = jsonObject1.optString("sort_id");
                    String goods_id = jsonObject1.optString("goods_id");
                    String cart_num = jsonObject1.optString("cart_num");
                    String discount_price1 = jsonObject1.optString("discount_price");
                    String limit_num1 = jsonObject1.optString("limit_num");
                    String is_discount1 = jsonObject1.optString("is_discount");
                    String store_name = jsonObject1.optString("store_name");
                    JSONArray jsonArray1 = jsonObject1.optJSONArray("weight_info");
                    ArrayList<HashMap<String, Object>> mList = new ArrayList<>();
                    if(jsonArray1.length()>0){
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            HashMap<String, Object> map = new HashMap<>();
                            boolean isSelect;
                            if(j==0){
                                isSelect= true;
                            }
                            else{
                                isSelect = false;
                            }
                            JSONObject obj = jsonArray1.optJSONObject(j);
                            String mod_id = obj.optString("mod_id");
                            map.put("modId", mod_id);
                            String weight = obj.optString("goods_weight");
                            map.put("goodsWeight",  weight);
                            String num = obj.optString("goods_num");
                            map.put("goodsNumber", num);
                            String market = obj.optString("market_price");
                            map.put("marketPrice", market);
                            String shop = obj.optString("shop_price");
                            map.put("shopPrice", shop);
                            String sell_num = obj.optString("sell_num");
                            map.put("sell_num", sell_num);
                            map.put("isSelect",isSelect);
                            mList.add(map);
                        }
                    }
                    String goods_type = jsonObject1.optString("goods_type");
                    // This local dataBean shadows the field, so the goods shown in the header rows
                    // is left unchanged.
                    GoodsDetialsBena.DataBean dataBean = new GoodsDetialsBena.DataBean(is_recomm,goods_img,goods_desc,goods_name1,goods_weight1,shop_price1,store_id,sort_id,goods_num,goods_id,
                            cart_num,discount_price1,limit_num1,is_discount1,goods_type,store_name,mList);
                    mdataList.add(dataBean);
                }
                if(clickPosition==-1){
                    // From the second page on, the items already shown are followed by the new
                    // ones, all after the three header rows.
                    if(page>1){
                        if(oldList.size()>3) mdataList.addAll(0, oldList.subList(3, oldList.size()));
                        dataList.addAll(mdataList);
                        adapter.setList(dataList);
                        goods_detials_rc.notifyData();
                    }else{
                        dataList.addAll(mdataList);
                        adapter.setList(dataList);
                    }
                }else{
                    if(page>1){
                        if(oldList.size()>3) mdataList.addAll(0, oldList.subList(3, oldList.size()));
                        dataList.addAll(mdataList);
                        adapter.setList(dataList);
                        goods_detials_rc.notifyData();
                    }else{
                        dataList.addAll(mdataList);
                        adapter.setList(dataList);
                    }
                }
                // Load-more stays on only for a page of at least 10 items whose count is odd. A
                // page of 11 keeps it on; 9, 10 or 12 items turn it off.
                if(jsonArray.length()==10||jsonArray.length()>10){
                    if(jsonArray.length()%2==1){
                        goods_detials_rc.setLoadMoreEnable(true);
                    }else{
                        goods_detials_rc.setLoadMoreEnable(false);
                    }
                }else{
                    goods_detials_rc.setLoadMoreEnable(false);
                }
            }else{
                goods_detials_rc.setLoadMoreEnable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSwiftGood(GoodsDetialsBena.DataBean dataBean) {
        // isDistribution stays true after this, so later addGoods calls go to the order screen
        // instead of updating the cart.
        isDistribution=true;
        this.dataBean = dataBean;
        // More than one spec opens StandardsPopup in mode 1. A single spec goes straight to the
        // order screen with that spec's modId.
        if(dataBean.getList().size()>1){
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("goodId",dataBean.getGoods_id());
            dataMap.put("goodName",dataBean .getGoods_name());
            dataMap.put("goodType",dataBean.getGoods_type());
            dataMap.put("isDiscount",dataBean.getIs_discount());
            dataMap.put("limitNum",dataBean.getLimit_num());
            dataMap.put("shopPrice",dataBean.getShop_price());
            dataMap.put("discountPrice",dataBean.getDiscount_price());
            dataMap.put("list",StandardsPopup.specGroups(dataBean.getList()));
            standardsPopup = new StandardsPopup(this,dataMap,1,null);
            standardsPopup.setOnShoppCarAddListener(this);
            standardsPopup.showAtLocation(goods_detials_main_container, Gravity.BOTTOM,0,0);
        }else{
            modId = (String) ((HashMap) dataBean.getList().get(0)).get("modId");
            filterGoodsEntity();
            Intent intent = new Intent(context, SureOrderActivity.class);
            intent.putExtra("isFast", isDistribution);
            intent.putExtra("isDistribution",isDistribution);
            intent.putExtra("modId",modId);
            intent.putExtra("store_id",store_id);
            intent.putExtra("goodsNum",goodsNum);
            intent.putExtra("list",buyGoodsCarList);
            intent.putExtra("goodsPrice",total_price);
            startActivity(intent);
            if(standardsPopup!=null){
                if(standardsPopup.isShowing()){
                    standardsPopup.dismiss();
                }
            }
        }
    }
    @Override
    public void showPopupWindow(GoodsDetialsBena.DataBean dataBean1, View addImg1,boolean isFast) {
        this.addImg =addImg1;
        this.dataBean =dataBean1;
        // isFast buys directly; otherwise the goods is added to the cart. Goods with several specs
        // pick one in StandardsPopup first, mode 1 for buying and mode 0 for the cart.
        if(isFast){
            if(dataBean1.getList().size()>1){
                HashMap<String,Object> dataMap = new HashMap<>();
                dataMap.put("goodId",dataBean1.getGoods_id());
                dataMap.put("sortId",dataBean1.getSort_id());
                dataMap.put("goodName",dataBean1 .getGoods_name());
                dataMap.put("isDiscount",dataBean1.getIs_discount());
                dataMap.put("limitNum",dataBean1.getLimit_num());
                dataMap.put("discountPrice",dataBean1.getDiscount_price());
                dataMap.put("list",StandardsPopup.specGroups(dataBean1.getList()));
                standardsPopup = new StandardsPopup(this,dataMap,1,null);
                standardsPopup.setOnShoppCarAddListener(this);
                standardsPopup.showAtLocation(goods_detials_main_container, Gravity.BOTTOM,0,0);
            }else{
                modId = (String) ((HashMap) dataBean1.getList().get(0)).get("modId");
                filterGoodsEntity();
                Intent intent = new Intent(context, SureOrderActivity.class);
                intent.putExtra("isFast", isFast);
                intent.putExtra("isDistribution",isFast);
                intent.putExtra("modId",modId);
                intent.putExtra("store_id",store_id);
                intent.putExtra("goodsNum",goodsNum);
                intent.putExtra("list",buyGoodsCarList);
                intent.putExtra("goodsPrice",total_price);
                startActivity(intent);
            }
        }else{
            if(dataBean1.getList().size()>1){
                HashMap<String,Object> dataMap = new HashMap<>();
                dataMap.put("goodId",dataBean1.getGoods_id());
                dataMap.put("sortId",dataBean1.getSort_id());
                dataMap.put("goodName",dataBean1 .getGoods_name());
                dataMap.put("isDiscount",dataBean1.getIs_discount());
                dataMap.put("limitNum",dataBean1.getLimit_num());
                dataMap.put("discountPrice",dataBean1.getDiscount_price());
                dataMap.put("list",StandardsPopup.specGroups(dataBean1.getList()));
                standardsPopup = new StandardsPopup(this,dataMap,0,null);
                standardsPopup.setOnShoppCarAddListener(this);
                standardsPopup.showAtLocation(goods_detials_main_container, Gravity.BOTTOM,0,0);
            }else{
                String modId = (String) ((HashMap) dataBean1.getList().get(0)).get("modId");
                // A single-spec cart add uses the sort_id from the launching intent, not the
                // bean's.
                requestAddGoods(dataBean1.getGoods_id(),store_id,modId,sort_id);
            }
        }

    }

    @Override
    public void addGoods(String result, View v,String price,String goodsNumData,String modId, String attrId,String weight,boolean isFast) {
        this.shopPrice = price;
        this.goodsNum = goodsNumData;
        this.modId =modId;
        this.goodsWeight =  weight;
        // isDistribution chooses between the order screen and the popup's cart answer. goodsNum
        // and modId are stored first so that filterGoodsEntity and dataToList use the picked values.
        if(isDistribution){
            filterGoodsEntity();
            Intent intent = new Intent(context, SureOrderActivity.class);
            intent.putExtra("isFast", isDistribution);
            intent.putExtra("isDistribution",isDistribution);
            intent.putExtra("modId",modId);
            intent.putExtra("store_id",store_id);
            intent.putExtra("goodsNum",goodsNum);
            intent.putExtra("list",buyGoodsCarList);
            intent.putExtra("goodsPrice",total_price);
            startActivity(intent);
            if(standardsPopup!=null){
                if(standardsPopup.isShowing()){
                    standardsPopup.dismiss();
                }
            }
        }else{
            parseResult(result);
        }
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // goodsNum returns to "1" so the next add starts from one unit. The totals come from the
        // event rather than from a request.
        goodsNum ="1";
        packing_fee = event.getPacking_fee();
        price_difference = event.getPrice_difference();
        favorable_price = event.getFavorable_price();
        total_price = event.getTotal_price();
        if(!TextUtils.equals(packing_fee,"0")){
            if(packageCostRel.getVisibility()==View.GONE){
                packageCostRel.setVisibility(View.VISIBLE);
            }
            packageCostTv.setText("￥"+packing_fee);
        }else{
            packageCostRel.setVisibility(View.GONE);
        }
        notifyShoppCart(null,event.getCartNum(),event.isAdd());
    }
    public void notifyShoppCart( GoodsDetialsBena.DataBean dataBean,String goodsNumData, boolean isAdd) {
        // notifyCartData does nothing for a null bean, which is what the event handler passes.
        notifyCartData(dataBean);
        // A count of "0" empties the cart bar through clearShoppCart.
        if(!TextUtils.equals(goodsNumData,"0")){
            // When isAdd is false, the list height is recomputed from the adapter's rows, with the
            // same 8-row cap used when the cart opens.
            if(!isAdd){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
                cartList = storeCartAdapter.getList();
                // A row taken down to 0 by its minus has left the cart (the adapter sent that
                // count), so it leaves the list too; this screen does not reload the cart here.
                for (int i = cartList.size()-1; i >=0 ; i--) {
                    if(TextUtils.equals(cartList.get(i).get("goodNum"),"0")) cartList.remove(i);
                }
                storeCartAdapter.setList(cartList);
                if(cartList.size()>8){
                    layoutParams.height = DensityUtil.dip2px(context,350);
                }else{
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                listView.setLayoutParams(layoutParams);
            }
            String difPrice = df.format(total_price);
            // Same rule as the cart-list parse: with a reduction, discountTv shows the original
            // total with a trailing ".00" dropped, and shoppCartTv shows favorable_price.
            if(!TextUtils.equals(price_difference,"0")){
                discountTv.setVisibility(View.VISIBLE);
                if(difPrice.endsWith(".00")){
                    difPrice = difPrice.substring(0,difPrice.length()-3);
                }
                discountTv.setText("￥"+difPrice);
                shoppCartTv.setText("共￥"+favorable_price);
            }else{
                discountTv.setVisibility(View.GONE);
                if(difPrice.endsWith(".00")){
                    difPrice = difPrice.substring(0,difPrice.length()-3);
                }
                shoppCartTv.setText("共￥"+difPrice);
            }
            shoppCartTv.setTextColor(Color.parseColor("#FFFFFF"));
            if(!TextUtils.equals(price_difference,"0")) {
                // favorable_price must parse as a number whenever price_difference is not "0".
                if (Double.parseDouble(favorable_price) >= leastPrice) {
                    leastPriceTv.setText("去结算");
                    leastPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                    leastPriceTv.setBackgroundColor(getResources().getColor(R.color.orange));
                } else {
                    String diffeent = df.format(leastPrice - Double.parseDouble(favorable_price));
                    if (diffeent.endsWith(".00")) {
                        diffeent = diffeent.substring(0, diffeent.length() - 3);
                    }
                    leastPriceTv.setText("还差￥" + diffeent + "起送");
                    leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                    leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                }
            }else{
                if (total_price >= leastPrice) {
                    leastPriceTv.setText("去结算");
                    leastPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                    leastPriceTv.setBackgroundColor(getResources().getColor(R.color.orange));
                } else {
                    // Example: leastPrice 30 and total_price 22.5 give "7.50"; a total of 22 gives
                    // "8.00", shown as 8.
                    String diffeent = df.format(leastPrice - total_price);
                    if (diffeent.endsWith(".00")) {
                        diffeent = diffeent.substring(0, diffeent.length() - 3);
                    }
                    leastPriceTv.setText("还差￥" + diffeent + "起送");
                    leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                    leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                }
            }
            shoppCartImg.setImageResource(R.drawable.shopp_bag_press);
            goodsNumberTv.setVisibility(View.VISIBLE);
            goodsNumberTv.setText(goodsNumData);
        }else{
            clearShoppCart();
        }
    }

    private void notifyCartData(GoodsDetialsBena.DataBean dataBean) {
        if(dataBean!=null){
            this.dataBean = dataBean;
            cartList = storeCartAdapter.getList();
            if(cartList!=null&&cartList.size()>0){
                // true: the goods (and spec) is already in the cart, so its count is increased
                boolean isStoreOver=true;
                for (int i = 0; i < cartList.size(); i++) {
                    HashMap<String,String> hashMap = cartList.get(i);
                    String mod_id = hashMap.get("modId");
                    String goods_id = hashMap.get("goodId");
                    // A cart row matches when its goodId equals this goods and, for goods with
                    // more than one spec, its modId also equals the chosen modId. Because && binds
                    // tighter than ||, a single-spec goods matches on goodId alone.
                    if(!TextUtils.equals(dataBean.getGoods_id(),goods_id)
                            || dataBean.getList().size()>1 && !TextUtils.equals(modId,mod_id)){
                        isStoreOver=false;
                    }else{
                        notifyPosition = i;
                        // A match before the last row increments that row at once. A match on the
                        // last row ends the loop with isStoreOver true, and a mismatch there
                        // leaves it false so a new row is appended. Example: with rows [A, B],
                        // adding A returns here at i = 0, adding B ends the loop with true, and
                        // adding C ends with false.
                        if(i!=cartList.size()-1){
                            dataToList(true);
                            return;
                        }
                        isStoreOver=true;
                    }
                }
                dataToList(isStoreOver);
            }else{
                cartList =new ArrayList<>();
                boolean isStoreOver = false;
                dataToList(isStoreOver);
            }
        }
    }

    private void dataToList(boolean isStoreOver) {
        if(!isStoreOver){
            HashMap<String,String> map = new HashMap<>();
            // An empty goodsWeight means no spec was picked in StandardsPopup, so the first spec
            // in the bean's list supplies price, modId and weight. Otherwise the values stored by
            // addGoods are used.
            if(TextUtils.isEmpty(goodsWeight)){
                map.put("shoppPrice", dataBean.getShop_price());
                map.put("modId", (String) ((HashMap) dataBean.getList().get(0)).get("modId"));
                map.put("goodWeight", (String) ((HashMap) dataBean.getList().get(0)).get("goodsWeight"));
            }else{
                map.put("shoppPrice", shopPrice);
                map.put("modId", modId);
                map.put("goodWeight", goodsWeight);
            }
            map.put("goodType", dataBean.getGoods_type());
            map.put("goodId", dataBean.getGoods_id());
            map.put("goodNum", goodsNum);
            map.put("goodSum", dataBean.getGoods_num());
            map.put("goodName", dataBean.getGoods_name());
            map.put("discountPrice", dataBean.getDiscount_price());
            map.put("isDiscount", dataBean.getIs_discount());
            map.put("limitNum", dataBean.getLimit_num());
            cartList.add(map);
        }else{
            // Increments the matched row in place; notifyPosition was set by notifyCartData just
            // before.
            HashMap<String,String> map =cartList.get(notifyPosition);
            // goodNum grows by the amount just added. Both the stored "goodNum" and goodsNum must
            // be integer strings, or Integer.parseInt throws. Example: "2" in the cart plus
            // goodsNum "3" gives "5".
            map.put("goodNum", ""+(Integer.parseInt(map.get("goodNum"))+Integer.parseInt(goodsNum)));
            cartList.set(notifyPosition,map);
        }
        listView.setAdapter(storeCartAdapter);
        storeCartAdapter.setList(cartList);
    }

    public void clearShoppCart() {
        // total_price resets to 0. The panel is closed and the discount strip redrawn from the
        // last message only when the panel was open.
        cartList.clear();
        total_price =0.00;
        storeCartAdapter.setList(cartList);
        shoppCartTv.setText("购物车是空的");
        discountTv.setVisibility(View.GONE);
        shoppCartTv.setTextColor(Color.parseColor("#CCCCCC"));
        leastPriceTv.setText("￥" + leastPrice + "起送");
        leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
        leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
        shoppCartImg.setImageResource(R.drawable.shopp_bag_normal);
        goodsNumberTv.setVisibility(View.GONE);
        if(topClearLinear.getVisibility()==View.VISIBLE){
            if(cartList.size()<1){
                topClearLinear.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(message)){
                    discountRel.setVisibility(View.VISIBLE);
                    if(message.contains("&")){
                        String []strings = message.split("&");
                        alreadyDiscountPrice.setText(strings[0]);
                        buyNumberTv.setText(strings[1]);
                        goOnsubtractTv.setText(strings[2]);
                    }else{
                        alreadyDiscountPrice.setText(message);
                        buyNumberTv.setText("");
                        goOnsubtractTv.setText("");
                    }
                }else{
                    discountRel.setVisibility(View.GONE);
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the cart panel is open, Back only closes it. super is skipped, so the press does
        // not reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(topClearLinear.getVisibility()==View.VISIBLE){
                bottomView.setVisibility(View.GONE);
                topClearLinear.setVisibility(View.GONE);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void filterGoodsEntity() {
        // Rebuilds the single-store, single-goods list that SureOrderActivity receives as "list",
        // and sets total_price to match it. Call it before the order intent is filled.
        buyGoodsCarList.clear();
        ArrayList<GoodsInfoModel> goodsInfoModelList = new ArrayList<>();
        GoodsInfoModel goodsInfoModel = new GoodsInfoModel(dataBean.getStore_id(), dataBean.getSort_id(),dataBean.getGoods_id(), dataBean.getGoods_name(),
                dataBean.getGoods_desc(),"",goodsNum, "", (String) ((HashMap) dataBean.getList().get(0)).get("goodsWeight"), TextUtils.isEmpty(shopPrice)?(String) ((HashMap) dataBean.getList().get(0)).get("shopPrice"):shopPrice, dataBean.getDiscount_price(),
                dataBean.getIs_discount(), dataBean.getLimit_num(),dataBean.getGoods_type(), dataBean.getList());
        goodsInfoModelList.add(goodsInfoModel);
        String store_name = dataBean.getStore_name();
        // The direct-purchase total is unit price times quantity. Example: a price of "12.50" and
        // goodsNum "2" give 25.0. The price falls back to the first spec's shopPrice when
        // shopPrice is empty, and both strings must parse as numbers.
        total_price =Double.parseDouble(TextUtils.isEmpty(shopPrice)?(String) ((HashMap) dataBean.getList().get(0)).get("shopPrice"):shopPrice)*Integer.parseInt(goodsNum);
        buyGoodsCarList.add(new GoodsStoreInfoModel(dataBean.getStore_id(), store_name,true, goodsInfoModelList));
    }

    @Override
    public void VisibleToGone(String result) {
        show2HideView(result);
    }
    private void show2HideView(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Redraws the packing fee and discount strip after the cart adapter reports a change;
            // total_price is left untouched here.
            if(jsonObject.optInt("rt")==1){
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                JSONObject object = jsonObject1.optJSONObject("subtraction_info");
                price_difference = object.optString("price_difference");
                favorable_price = object.optString("favorable_price");
                packing_fee = object.optString("packing_fee");
                if(!TextUtils.equals(packing_fee,"0")){
                    if(packageCostRel.getVisibility()==View.GONE){
                        packageCostRel.setVisibility(View.VISIBLE);
                    }
                    packageCostTv.setText("￥"+packing_fee);
                }else{
                    packageCostRel.setVisibility(View.GONE);
                }

                message = object.optString("message");
                if(!TextUtils.isEmpty(message)){
                    discountRel.setVisibility(View.VISIBLE);
                    if(message.contains("&")){
                        String []strings = message.split("&");
                        alreadyDiscountPrice.setText(strings[0]);
                        buyNumberTv.setText(strings[1]);
                        goOnsubtractTv.setText(strings[2]);
                    }else{
                        alreadyDiscountPrice.setText(message);
                        buyNumberTv.setText("");
                        goOnsubtractTv.setText("");
                    }
                }else{
                    discountRel.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateMessage(TIMMessage message){//有新消息，则刷新未读消息数
        refresh();
    }
    @Override
    public void refresh() {
        if(infoEntity.getIsLogin()){
            if(getTotalUnreadNum()>0){
                newMsgView.setVisibility(View.VISIBLE);
                newMessageImg.setVisibility(View.VISIBLE);
                // The badge caps at "99+", so 150 unread messages show "99+".
                String msgNum=getTotalUnreadNum()>99?"99+":""+getTotalUnreadNum();
                newMessageImg.setText(msgNum);
            }else{
                newMsgView.setVisibility(View.GONE);
                newMessageImg.setVisibility(View.GONE);
                newMessageImg.setText("");
            }
        }
    }
    private long getTotalUnreadNum() {
        //获取会话实例
        TIMConversation conExt = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C, identifyId);
        // Unread count of the C2C conversation with identifyId.
        long u1=conExt.getUnreadMessageNum();
        return u1;
    }

    @Override
    public void emptyMessage() {

    }

    @Override
    public void initView(List<TIMConversation> conversationList) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 resumes the contact-merchant flow after login; 200 opens the message
        // centre.
        if(requestCode == LOGIN_ACTIVITY_REQUEST_CODE){
            if(resultCode==Activity.RESULT_OK){
                getProfile();
            }
        }else if(requestCode==LOGIN_ACTIVITY_REQUEST__CODE){
            if(resultCode==Activity.RESULT_OK){
                startActivity(new Intent(context, OrderMessageActivity.class));
            }
        }
    }
    public void getProfile(){
        List<String> users = new ArrayList<>();
        users.add(identifyId);
        // Success opens the merchant chat with a goods card (name, price, first image, id).
        // Failure only shows a toast.
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc){
                cToast.toastShow(BaseParentNewSuperActivity.context,"聊天升级中");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result){
                 HashMap<String,String> dataMap = new HashMap<>(80);
                dataMap.put("identifyId",identifyId);
                dataMap.put("nickName",storeName);
                dataMap.put("goodsName",goodsName);
                dataMap.put("shoppPrice",shoppPrice);
                dataMap.put("goodImgUri",imgUri);
                dataMap.put("goodId",dataBean.getGoods_id());
                dataMap.put("isSend","sendText");
                MerchantChatActivity.navToChat(BaseParentNewSuperActivity.context, dataMap, TIMConversationType.C2C);
            }
        });
    }
}

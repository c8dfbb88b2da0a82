/*
 * Drives a store's goods search screen: queries come from typed text, history or recommended tags,
 * or held-to-talk speech, results fill a grid, and a bottom cart bar mirrors the server's cart
 * totals. Intent extras are read in setLayoutResouceId, views are bound in initView, adapters, the
 * recognizer and the history and recommendation requests are set up in initData, and listeners in
 * initListener, which needs the recognizer from initData. Each server reply returns through
 * handleResult, which picks a parser by RequestCode. Parsers and click handlers share mutable
 * fields such as cartList, serach_key and the price strings, so the bar shows whichever reply
 * arrived last.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.baidu.speech.VoiceRecognitionService;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.SearchResultAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.StoreCartAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeCheckMustCategoryMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.CartAnimalUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.StandardsPopup;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.http.params.SearchGoodsHttp;
import com.prirolix.sousoustore.http.params.SearchHistoryGoodsHttp;
import com.prirolix.sousoustore.http.params.ShoppingGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.prirolix.sousoustore.newhome.model.InSearchNeedModel;
import com.prirolix.sousoustore.newhome.utils.SoftKeyBoardListener;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for speech-recognizer callbacks, for the result adapter asking to open
 * a spec popup for a good, and for that popup reporting a cart addition; view and dialog clicks
 * also arrive in onClick with this activity registered as the listener.
 */
public class SearchGoodActivity extends BaseNewSuperActivity implements RecognitionListener, SearchResultAdapter.OnShowPopupListener, StandardsPopup.OnShoppCarAddListener {

    /**
     * Message code posted by onRmsChanged and handled by Handlers to swap the volume image;
     * EVENT_ERROR is the event type for which onEvent reads a reason.
     */
    private static final int VOICE_VOLUME = 1;
    private static final int EVENT_ERROR = 11;
    private  SpeechRecognizer speechRecognizer;
    /**
     * Minimum order amount from the leastPrice extra; every checkout-threshold comparison and the
     * starting-price label use it, and it is passed to SearchResultAdapter as a string.
     */
    private int leastPrice = 0;
    private String storeId = "";
    private SearchGoodsHttp mSearchGoodsHttp;
    private SearchHistoryGoodsHttp mSearchHistoryGoodsHttp;
    private TextView dialogVoiceText;
    private ImageView dialogVoiceLoading;
    private ImageView dialogVoiceStart;
    private ImageView voiceImg;
    private TextView recordBtn;
    private ImageView deleteImg;
    private EditText searchEdit;
    private GridView goodGridView;
    private LinearLayout searchRel;
    private LinearLayout voiceSearch;
    private RelativeLayout voiceShowRel;
    private RelativeLayout bottom_cart_rel;
    private SearchResultAdapter searchResultAdapter;
    private TagFlowLayout historyFlowlayout;
    private TagFlowLayout recommendFlowlayout;
    private TextView searchTitleBtn;
    private RelativeLayout deleteSearchHistory;
    private FrameLayout searchMainRel;
    private LinearLayout recommendRel;
    private View topView;
    private View bottomView;
    private TextView alertContent,alreadyDiscountPrice,packageCostTv,goodsNumberTv,discountTv,shoppCartTv,clearText ;
    private RelativeLayout searchHistoryRel,discountRel,packageCostRel;
    private RelativeLayout keyboardTopRel;
    private LinearLayout topClearLinear,nodataLinear,searchHistoryLl;
    private ListView listView;
    private TextView leastPriceTv;
    private ImageView voiceLoadMore;
    /**
     * Id of the recommended keyword last tapped, sent as keywords_id with each search; only a
     * recommended-tag tap assigns it.
     */
    private String searchKeyId = "";
    /**
     * Comes from the boolean type extra; when true, hideInputMode only rearranges panels and sends
     * no search request.
     */
    private boolean isSample = false;
    private List<InSearchNeedModel> list = new ArrayList<>();
    private StringBuffer historyTag,recommendTag;
    private TagAdapter historyAdapter,recommedAdapter;
    private String[] historyTags,recommendTags;
    private View searchViewId;
    private ImageView shoppCartImg;
    /**
     * Current query; afterTextChanged keeps it equal to the trimmed edit text, and tag taps and
     * the search-key extra also set it before a search runs.
     */
    private String serach_key = "";
    private ArrayList<GoodsInfoModel> goodsList = new ArrayList<>();
    /**
     * Divisor that scales the recognizer's rmsdB into the small integer fed to the log formula in
     * onRmsChanged.
     */
    private int BASE = 600;
    private int status = STATUS_None;
    public static final int STATUS_None = 0;
    /**
     * Ten volume frames indexed directly by volume, filled by mDrawables() during initData.
     */
    private Drawable[] mDrawables;
    private int volume = 0;
    private float downMoveY;
    /**
     * True when the next search should be reported as voice (type 1); set by the search-key extra
     * and by a final recognition result, and cleared when the input listeners are installed.
     */
    private boolean isVoice = false;
    /**
     * Recognized text accumulated across consecutive recognitions during one hold; cleared after
     * it is used for a search or when recognition fails.
     */
    private String voiceNextContent = "";
    private String voiceContent;
    float moveMoveY;
    /**
     * isLongClickModule records that the current press has passed the long-press time;
     * isLongClicking guards startVoice so one press starts listening once, and tells onResults
     * whether the finger is still down.
     */
    private boolean isLongClickModule = false;
    private float downMoveX;
    private boolean isLongClicking = false;
    private TextView goOnsubtractTv,buyNumberTv;
    /**
     * Cart summary values copied from the last subtraction_info the server returned; they stay
     * strings and are compared with exact text such as "0".
     */
    private String cart_num = "";
    private String packing_fee = "";
    private String favorable_price;
    private String price_difference;
    /**
     * Original, undiscounted cart total as a number; compared with leastPrice when no discount
     * applies and set to zero by clearShoppCart.
     */
    private double total_price = 0;
    private TextView faststore_details_show_anotherorder_texthint;
    private ConstraintLayout faststore_details_show_anotherorder_view;
    private TextView cancel_btn;
    private TextView sure_btn;
    private String res_code = "";
    /**
     * Two-decimal format for the amount still missing to reach leastPrice.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Created during field initialization, so it delivers messages on the thread that constructs
     * the activity, which lets recognizer volume callbacks update the image there.
     */
    private Handlers mHandler = new Handlers();
    /**
     * When non-empty, the checkout button shows this text as a toast instead of verifying the
     * cart.
     */
    private String invalid_message = "";
    private String message;
    /**
     * One map per cart row with string keys such as cartId, modId, goodId and goodNum; replaced by
     * each cart-list reply and emptied by clearShoppCart.
     */
    private ArrayList<HashMap<String, String>> cartList = new ArrayList<>();
    private StoreCartAdapter storeCartAdapter;
    private Dialog warmDialog;
    /**
     * Mode of the reused warning dialog: "1" means its OK button clears the cart, any other value
     * means OK only closes it.
     */
    private String type;
    private PublicFastStoreSuperParams mPublicFastStoreSuperParams;
    private SubtractGoodsHttp mSubtractGoodsHttp;
    /**
     * Comma-joined mod ids and goods ids of every cart row, built by filterList before the
     * clear-cart dialog opens and sent by requestSubtractGoods.
     */
    private String modsId = "";
    private String goodsId = "";
    private ShoppingGoodsHttp mShoppingGoodsHttp;
    /**
     * Store status from the intent: "0" hides the cart controls and shows rest text; "1" or "2"
     * enable the price and checkout logic in parserShoppCarResult.
     */
    private String workStatus = "";
    private String workContent = "";
    @BindView(R.id.faststore_searchgoodsdetails_backview)
    View faststoreSearchgoodsdetailsBackview;
    private String rest_description = "";
    private String messageAnotherOrder = "";

    /**
     * Reads all launch extras before returning the layout id, so the later setup steps see them.
     * leastPrice goes through Integer.parseInt, so a missing or non-integer leastPrice extra, for
     * example "20.5", throws NumberFormatException and the screen cannot open. The activity also
     * adds itself to Constant.activityArrayList.
     */
    @Override
    protected int setLayoutResouceId() {
        Intent intent = getIntent();
        if (intent!=null){
            workStatus = intent.getStringExtra("workStatus");
            workContent = intent.getStringExtra("workContent");
            isSample = intent.getBooleanExtra("type",false);
            serach_key = intent.getStringExtra("serach_key");
            storeId = intent.getStringExtra("storeId");
            discount_str = intent.getStringExtra("discount_str");
            leastPrice = Integer.parseInt(intent.getStringExtra("leastPrice"));
            rest_description = intent.getStringExtra("rest_description");
            messageAnotherOrder = intent.getStringExtra("messageAnotherOrder");
        }
        Constant.activityArrayList.add(this);
        return R.layout.activity_searchgood;
    }

    /**
     * Binds views and sets the initial cart-bar state from workStatus. The closed-store branch
     * hides every price and cart control and shows the rest text; the open branch changes
     * visibility only for a logged-in user, otherwise the layout defaults stay.
     */
    @Override
    protected void initView() {
        mActivity = this;
        topView = (View) $(R.id.topView);
        searchViewId = (View) $(R.id.search_view_id);
        searchTitleBtn = (TextView) $(R.id.in_search_title_text);
        searchEdit = (EditText) $(R.id.in_search_editext);
        searchEdit.setHint("请输入关键字");
        deleteImg = (ImageView) $(R.id.in_serch_et_delete);
        deleteSearchHistory = (RelativeLayout) $(R.id.in_search_delete);
        historyFlowlayout = (TagFlowLayout) $(R.id.id_history_flowlayout);
        historyFlowlayout.setSix(true);
        recommendRel = (LinearLayout) $(R.id.in_search_need_rl);
        searchHistoryRel = (RelativeLayout) $(R.id.in_search_history_isshow_rl);
        searchHistoryLl = (LinearLayout) $(R.id.in_search_history_rl);
        recordBtn = (TextView) $(R.id.record_btn);
        recordBtn.setText("按住说话 搜索商品");
        voiceImg = (ImageView) $(R.id.voice_img);
        voiceShowRel = (RelativeLayout) $(R.id.voice_show_content_rl);
        keyboardTopRel = (RelativeLayout) $(R.id.insearch_pw_ll);
        voiceSearch = (LinearLayout) $(R.id.insearch_ll);
        dialogVoiceText = (TextView) $(R.id.dialog_voice_text);
        dialogVoiceStart = (ImageView) $(R.id.dialog_voice_start);
        dialogVoiceLoading = (ImageView) $(R.id.dialog_voice_loading);
        voiceLoadMore = (ImageView) $(R.id.voice_show_bottom_more_mg);
        voiceLoadMore.setVisibility(View.GONE);
        recommendFlowlayout = (TagFlowLayout) $(R.id.recommend_flowlayout);
        recommendFlowlayout.setVisibility(View.VISIBLE);
        searchRel = (LinearLayout) $(R.id.in_search_editext_null);
        goodGridView = (GridView) $(R.id.goodGridView);
        nodataLinear = (LinearLayout) $(R.id.nodataLinear);
        goodGridView.setFocusable(false);
        buyNumberTv = (TextView) $(R.id.buyNumberTv);
        goOnsubtractTv = (TextView) $(R.id.goOnsubtractTv);
        alreadyDiscountPrice = (TextView) $(R.id.alreadyDiscountPrice);
        discountRel = (RelativeLayout) $(R.id.discountRel);
        clearText = (TextView) $(R.id.clearCart);
        topClearLinear = (LinearLayout) $(R.id.topClearLinear);
        listView = (ListView) $(R.id.cartListView);
        packageCostTv = (TextView) $(R.id.packageCostTv);
        packageCostRel = (RelativeLayout) $(R.id.packageCostRel);
        goodsNumberTv = (TextView) $(R.id.goods_show_number_tv);
        shoppCartTv = (TextView) $(R.id.shoppCartTv);
        discountTv = (TextView) $(R.id.discountTv);
        bottomView = (View) $(R.id.bottomView);
        workStatusTv = (TextView) $(R.id.workStatusTv);
        // discountTv shows the original price beside the discounted total, which is why its text
        // is struck through.
        discountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        shoppCartImg = (ImageView) $(R.id.shoppCartImg);
        leastPriceTv = (TextView) $(R.id.leastPriceTv);
        searchMainRel = (FrameLayout) $(R.id.searchMainRel);
        bottom_cart_rel = (RelativeLayout) $(R.id.bottom_cart_rel);
        faststore_details_show_anotherorder_view = (ConstraintLayout) $(R.id.faststore_details_show_anotherorder_view);
        faststore_details_show_anotherorder_texthint = (TextView) $(R.id.faststore_details_show_anotherorder_texthint);
        if (TextUtils.equals(workStatus,"0")){
            shoppCartTv.setVisibility(View.GONE);
            shoppCartImg.setVisibility(View.GONE);
            goodsNumberTv.setVisibility(View.GONE);
            discountTv.setVisibility(View.GONE);
            leastPriceTv.setVisibility(View.GONE);
            workStatusTv.setVisibility(View.VISIBLE);
            // An empty rest_description falls back to a fixed closed-shop prefix; workContent is
            // appended in both cases.
            if (TextUtils.isEmpty(rest_description)){
                workStatusTv.setText("本店已休息 " + workContent);
            }else{
                workStatusTv.setText(rest_description + workContent);
            }

        }else{
            if (infoEntity.getIsLogin()){
                shoppCartTv.setVisibility(View.VISIBLE);
                shoppCartImg.setVisibility(View.VISIBLE);
                goodsNumberTv.setVisibility(View.VISIBLE);
                discountTv.setVisibility(View.VISIBLE);
                leastPriceTv.setVisibility(View.VISIBLE);
                workStatusTv.setVisibility(View.GONE);
                workStatusTv.setText("");
            }
        }
    }

    /**
     * Creates the cart and result adapters and the recognizer, then fires the history and
     * recommendation requests, whose replies arrive later through handleResult. A non-empty
     * search-key extra runs an immediate search. When messageAnotherOrder is set, the cart bar is
     * replaced by that hint and the result adapter receives the same text.
     */
    @Override
    protected void initData() {
        searchViewId.setVisibility(View.VISIBLE);
        if (infoEntity.getIsLogin() && !TextUtils.isEmpty(discount_str)){
            alreadyDiscountPrice.setText(discount_str);
            discountRel.setVisibility(View.VISIBLE);
        }
        storeCartAdapter = new StoreCartAdapter(context,storeId);
        listView.setAdapter(storeCartAdapter);
        // Binds the platform SpeechRecognizer to the VoiceRecognitionService component instead of
        // the default recognizer; initListener attaches this activity as its listener, so initData
        // has to run before initListener.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this, new ComponentName(this, VoiceRecognitionService.class));
        mDrawables();
        searchResultAdapter = new SearchResultAdapter(this,leastPrice+"",storeId);
        searchResultAdapter.setWorkStatus(workStatus);
        searchResultAdapter.setWorkContent(workContent);
        searchResultAdapter.setRest_description(rest_description);
        searchResultAdapter.setOnShowPopupListener(this);
        goodGridView.setAdapter(searchResultAdapter);
        // isVoice is set before hideInputMode so this first request goes out with type 1.
        if (!TextUtils.isEmpty(serach_key)){
            isVoice = true;
            searchEdit.setText(serach_key);
            searchEdit.setSelection(serach_key.length());
            hideInputMode();
        }
        // Both replies are parsed in handleResult; since both use the same request class, only the
        // distinct RequestCode values tell the history list from the recommendation list.
        requestSearchKey("https://www.store.example/Soustore/Usergoods/get_search_log",RequestCode.SEARCH_HISTORY_GOODS_CODE);
        requestSearchKey("https://www.store.example/Soustore/Usergoods/get_recommend_list",RequestCode.RECOMMEND_GOODS_CODE);
        if (!TextUtils.isEmpty(messageAnotherOrder)){
            bottom_cart_rel.setVisibility(View.GONE);
            searchResultAdapter.setMessageAnotherOrder(messageAnotherOrder);
            faststore_details_show_anotherorder_view.setVisibility(View.VISIBLE);
            faststore_details_show_anotherorder_texthint.setText(messageAnotherOrder);
        }else{
            faststore_details_show_anotherorder_view.setVisibility(View.GONE);
            bottom_cart_rel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the cart on every return to the foreground for a logged-in user, so changes made
     * on other screens reach the bar; anonymous users get no cart request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (infoEntity.getIsLogin()){
            requestShoppGoods();
        }
    }

    /**
     * Loads the frames in order so index n holds voice_show_ing_n, matching the volume values
     * computed in onRmsChanged.
     */
    private void mDrawables() {
        mDrawables = new Drawable[10];
        mDrawables[0] = getResources().getDrawable(R.drawable.voice_show_ing_0);
        mDrawables[1] = getResources().getDrawable(R.drawable.voice_show_ing_1);
        mDrawables[2] = getResources().getDrawable(R.drawable.voice_show_ing_2);
        mDrawables[3] = getResources().getDrawable(R.drawable.voice_show_ing_3);
        mDrawables[4] = getResources().getDrawable(R.drawable.voice_show_ing_4);
        mDrawables[5] = getResources().getDrawable(R.drawable.voice_show_ing_5);
        mDrawables[6] = getResources().getDrawable(R.drawable.voice_show_ing_6);
        mDrawables[7] = getResources().getDrawable(R.drawable.voice_show_ing_7);
        mDrawables[8] = getResources().getDrawable(R.drawable.voice_show_ing_8);
        mDrawables[9] = getResources().getDrawable(R.drawable.voice_show_ing_9);
    }

    /**
     * Installs the three input listeners. Clearing isVoice here makes typed searches after setup
     * go out as type 0 until a final recognition result sets it again.
     */
    private void popupInputMethodWindow() {
        isVoice = false;
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or the search key searches only when serach_key is non-empty, otherwise a
                // toast appears; returning true consumes the key so the edit text does not handle
                // it, while other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    if (!TextUtils.isEmpty(serach_key)) {
                        hideInputMode();
                    }else{
                        cToast.toastShow(context, "输入的内容为空");
                    }
                    return true;

                }
                return false;
            }
        });
        // On keyboard show, focus and cursor are forced onto the edit text, the voice bar is
        // lifted above the keyboard by the reported height, and topView is shown to catch outside
        // touches; on hide, the voice bar and the listening overlay are both hidden.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int i) {
                searchEdit.setCursorVisible(true);
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.requestFocus();
                showPopupCommnet(i);
                searchEdit.setCursorVisible(true);
                topView.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int i) {
                searchEdit.clearFocus();
                searchEdit.setCursorVisible(false);
                keyboardTopRel.setVisibility(View.GONE);
                voiceShowRel.setVisibility(View.GONE);
            }
        });
        voiceSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // requestPermission only prompts when RECORD_AUDIO is missing, and the gesture
                    // continues without waiting for the answer.
                    case MotionEvent.ACTION_DOWN:
                        recordBtn.setText("松开 搜索");
                        voiceImg.setImageResource(R.drawable.insearch_pw_voiceimage_white);
                        recordBtn.setTextColor(getResources().getColor(android.R.color.white));
                        voiceSearch.setBackgroundResource(R.drawable.click_solid_true);
                        requestPermission();
                        downMoveY = event.getY();
                        downMoveX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // isLongClicking is cleared before stopVoice so the final onResults sees
                        // the finger lifted and runs the search instead of restarting recognition.
                        // A short tap instead restores the idle look and tells the user to hold.
                        if (isLongClickModule) {
                            recordBtn.setText("识别中");
                            isLongClickModule = false;
                            isLongClicking = false;
                            stopVoice();
                        } else {
                            recordBtn.setText("按住说话 搜索商品");
                            cToast.toastShow(context, "请长按开始语音搜索！");
                            voiceImg.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
                            recordBtn.setTextColor(getResources().getColor(R.color.title_orange));
                            voiceSearch.setBackgroundResource(R.drawable.in_search_voice_bottom_bg);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveMoveY = event.getY();
                        // Long press is judged only on MOVE events, from the event's own down and
                        // current times; for example a move 160 ms after the press passes the 150
                        // ms limit, and the isLongClicking guard makes startVoice run once per
                        // press.
                        if (!isLongClickModule) {
                            isLongClickModule = isLongPressed(downMoveX, downMoveY, event.getX(), event.getY(), event.getDownTime(), event.getEventTime(), 150);
                        }
                        if (isLongClickModule && !isLongClicking) {
                            isLongClicking = true;
                            startVoice();
                        }
                        break;
                }
                // Returning true for every action keeps the whole gesture on this view, so it also
                // receives MOVE and UP.
                return true;
            }
        });
    }
    private void print(String msg) {
    }


    /**
     * Aligns the voice bar to the bottom of its parent with a bottom margin equal to the keyboard
     * height reported by SoftKeyBoardListener, so it sits on top of the keyboard; a 700 px
     * keyboard gives a 700 px margin.
     */
    private void showPopupCommnet(int navigationBarHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) keyboardTopRel.getLayoutParams();
        layoutParams.bottomMargin = navigationBarHeight;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        keyboardTopRel.setLayoutParams(layoutParams);
        keyboardTopRel.setVisibility(View.VISIBLE);
    }

    /**
     * Prompts for RECORD_AUDIO only when it is not already granted. A grant does nothing more, so
     * the user presses again to speak; a denial shows a toast.
     */
    private void requestPermission() {
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        if (!PermissionsManager.getInstance().hasAllPermissions(context, permissions)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new
                    PermissionsResultAction() {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied(String permission) {
                            cToast.toastShow(context, getResources().getString(R.string.access_reject_hit));
                        }
                    });
        }
    }

    /**
     * 开始识别
     */
    private void startVoice() {
        status = STATUS_WaitingReady;
        Intent intent = new Intent();
        bindParams(intent);
        speechRecognizer.startListening(intent);
        dialogVoiceText.setText("正在聆听中");
        dialogVoiceLoading.clearAnimation();
        dialogVoiceLoading.setVisibility(View.GONE);
        dialogVoiceStart.setVisibility(View.VISIBLE);
        voiceShowRel.setVisibility(View.VISIBLE);
    }

    /**
     * 识别前设置语音识别的参数
     */
    public void bindParams(Intent intent) {
        intent.putExtra("sample", 16000);
        intent.putExtra("language", "cmn-Hans-CN");
        intent.putExtra("nlu", "disable");
        intent.putExtra("vad", "input");
        intent.putExtra("prop", 20000);
    }
    /**
     * stopListening asks the recognizer to finish the current utterance; the outcome still arrives
     * through onResults or onError.
     */
    private void stopVoice() {
        speechRecognizer.stopListening();
    }

    /**
     * Sends a keyed request for history, recommendations or history deletion. The field keeps only
     * the newest request object, so onDestroy can cancel only that one.
     */
    private void requestSearchKey(String url, RequestCode searchHistoryGoodsCode) {
        mSearchHistoryGoodsHttp = new SearchHistoryGoodsHttp(url,this,searchHistoryGoodsCode,context);
        mSearchHistoryGoodsHttp.post();
    }

    /**
     * Wires clicks to onClick, attaches the recognizer listener, which needs speechRecognizer from
     * initData, and adds the text watcher that switches between the empty-query panels and search
     * mode.
     */
    @Override
    protected void initListener() {
        clearText.setOnClickListener(this);
        speechRecognizer.setRecognitionListener(this);
        popupInputMethodWindow();
        shoppCartImg.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        searchTitleBtn.setOnClickListener(this);
        deleteImg.setOnClickListener(this);
        leastPriceTv.setOnClickListener(this);
        deleteSearchHistory.setOnClickListener(this);
        faststoreSearchgoodsdetailsBackview.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refreshes serach_key, so the Enter key, the title button and
                // hideInputMode read the current trimmed text.
                serach_key = searchEdit.getText().toString().trim();
                // Clearing the text re-enters afterTextChanged with an empty string, so the
                // empty-query branch below restores the history and recommendation panels.
                if (containsEmoji(serach_key)) {
                    searchEdit.setText("");
                    cToast.toastShow(context,"不支持输入表情符号");
                } else if (serach_key.length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                    searchTitleBtn.setText("搜索");
                } else {
                    // Empty query: history shows only if history tags exist, recommendations only
                    // if recommendation tags exist, results and the no-data view are hidden, and
                    // the title button is relabelled so a tap closes the screen.
                    if (searchRel.getVisibility() == View.GONE) {
                        searchRel.setVisibility(View.VISIBLE);
                    }
                    if (goodGridView.getVisibility() == View.VISIBLE) {
                        goodGridView.setVisibility(View.GONE);
                    }
                    if (historyTags != null && historyTags.length > 0) {
                        searchHistoryLl.setVisibility(View.VISIBLE);
                    } else {
                        searchHistoryLl.setVisibility(View.GONE);
                    }
                    if (nodataLinear.getVisibility() == View.VISIBLE) {
                        nodataLinear.setVisibility(View.GONE);
                    }
                    if (recommendTags != null && recommendTags.length > 0) {
                        recommendFlowlayout.setVisibility(View.VISIBLE);
                    } else {
                        recommendFlowlayout.setVisibility(View.GONE);
                    }
                    if (recommendRel.getVisibility() == View.GONE) {
                        recommendRel.setVisibility(View.VISIBLE);
                    }
                    deleteImg.setVisibility(View.INVISIBLE);
                    // onClick compares this exact label to choose between closing and searching,
                    // so the label and that check have to change together.
                    searchTitleBtn.setText("取消");
                }
            }
        });
        // Any touch on the overlay hides the keyboard and the listening panel and removes the
        // overlay; returning false leaves the touch unconsumed by this listener.
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputTools.HideKeyboard(searchEdit);
                topView.setVisibility(View.GONE);
                voiceShowRel.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * 检测是否含有表情
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为普通字符（不是Emoji表情时返回true）
     * @param codePoint ：比较的单个字符
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }


    private void goBackFinish() {
        InputTools.HideKeyboard(searchEdit);
        finish();
    }

    /**
     * Handles screen views and dialog buttons alike, because both dialogs register this activity
     * as their click listener; the view id picks the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dim backdrop behind the cart list closes the list when tapped.
            case R.id.faststore_searchgoodsdetails_backview:
                topClearLinear.setVisibility(View.GONE);
                faststoreSearchgoodsdetailsBackview.setVisibility(View.GONE);
                break;
            // Toggles the cart list only when the cart has rows. More than 8 rows cap the list
            // height at 350 dp, and the ListView scrolls the rest; 8 or fewer wrap their content.
            // The adapter is set again so the list redraws from the current data.
            case R.id.shoppCartImg:
                if (cartList!=null && cartList.size()>0){
                    if (topClearLinear.getVisibility() == View.GONE){
                        ViewGroup.LayoutParams lp = listView.getLayoutParams();
                        android.widget.LinearLayout.LayoutParams linearParams = (android.widget.LinearLayout.LayoutParams) lp;// 取列表当前的布局参数
                        if (cartList.size() > 8){
                            linearParams.height = DensityUtil.dip2px(context, 350);
                        }else{
                            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        listView.setLayoutParams(linearParams);
                        topClearLinear.setVisibility(View.VISIBLE);
                        faststoreSearchgoodsdetailsBackview.setVisibility(View.VISIBLE);
                        listView.setAdapter(storeCartAdapter);
                    }else{
                        topClearLinear.setVisibility(View.GONE);
                        faststoreSearchgoodsdetailsBackview.setVisibility(View.GONE);
                    }
                }
                break;
            // filterList must run first, because the OK button of the type 1 dialog sends the ids
            // it collects.
            case R.id.clearCart:
                filterList();
                showWarmDialog("1","");
                break;
            case R.id.tv_DialogCancel:
                deleteDialog.cancel();
                InputTools.HideKeyboard(searchEdit);
                break;
            // Deletion is confirmed by the CLEAR_SEARCH_HISTORY_CODE reply, which hides the
            // history section in handleResult.
            case R.id.tv_DialogOk:
                requestSearchKey("https://www.store.example/Soustore/Usergoods/del_search_log",RequestCode.CLEAR_SEARCH_HISTORY_CODE);
                deleteDialog.cancel();
                break;
            case R.id.cancle_btn:
                if (warmDialog!=null){
                    warmDialog.dismiss();
                }
                break;
            case R.id.in_search_title_text:
                if ("取消".equals(searchTitleBtn.getText().toString())) {
                    goBackFinish();
                } else {
                    hideInputMode();
                }
                break;
            case R.id.in_search_delete:
                showDeleteDialog();
                InputTools.HideKeyboard(searchEdit);
                break;
            case R.id.in_serch_et_delete:
                searchEdit.setText("");
                deleteImg.setVisibility(View.INVISIBLE);
                InputTools.ShowKeyboard(searchEdit);
                break;
            case R.id.in_search_editext:
                InputTools.ShowKeyboard(searchEdit);
                break;
            // Acts only when the label reads the checkout text that parserShoppCarResult sets once
            // the total reaches leastPrice; taps that isFastDoubleClick reports are dropped, and a
            // non-empty invalid_message stops the verification with a toast.
            case R.id.leastPriceTv:
                if (!DensityUtil.isFastDoubleClick()){
                    if (!TextUtils.isEmpty(leastPriceTv.getText().toString())&& TextUtils.equals(leastPriceTv.getText().toString(),"去结算")){
                        if (!TextUtils.isEmpty(invalid_message)){
                            cToast.toastShow(context,invalid_message);
                            return;
                        }
                        requestVerification();
                    }
                }
                break;
            // With type 1 the dialog stays open until the clear reply arrives, where handleResult
            // dismisses it; other types just close it.
            case R.id.sure_btn:
                if (TextUtils.equals(type,"1")){
                    requestSubtractGoods(goodsId,modsId);
                }else{
                    warmDialog.dismiss();
                }
                break;
        }
    }

    /**
     * 提示弹框
     */
    public void showWarmDialog(String type,String content){
        this.type = type;
        if (warmDialog==null){
            warmDialog = new Dialog(context,R.style.dialog);
        }
        View inflate = getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);
        warmDialog.setContentView(inflate);
        warmDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = warmDialog.getWindow().getAttributes();
        layoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        layoutParams.dimAmount = 0.5f;
        warmDialog.show();
        sure_btn = inflate.findViewById(R.id.sure_btn);
        cancel_btn = inflate.findViewById(R.id.cancle_btn);
        alertContent = inflate.findViewById(R.id.alert_content);
        if (TextUtils.equals(type,"1")){
            sure_btn.setText("确定");
            cancel_btn.setText("取消");
            alertContent.setText("确定清空购物车所有商品？");
        }else{
            String redcontent = content.substring(content.indexOf("["), content.indexOf("]")+1);
            String blackteStart = content.substring(0, content.indexOf("["));
            String blackteEnd = content.substring(content.indexOf("]")+1, content.length());
            sure_btn.setText("好的");
            cancel_btn.setVisibility(View.GONE);
            alertContent.setText(Html.fromHtml("<font color='#333333'>"+blackteStart+"</font>"+"<font color='#FD453F'>"+redcontent+"</font>"+"<fomt color='#333333'>"+blackteEnd.replace("\n","<br>")+"</font>"));
        }
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    /**
     * Joins modId and goodId of every cart row with commas and drops the final comma, so rows with
     * modId 5 and 7 give "5,7". It needs at least one row: with an empty cartList deleteCharAt(-1)
     * throws StringIndexOutOfBoundsException.
     */
    private void filterList() {
        StringBuffer modbuffer = new StringBuffer();
        StringBuffer goodbuffer = new StringBuffer();
        for (int i = 0; i < cartList.size(); i++) {
            HashMap<String,String> hashMap = cartList.get(i);
            modbuffer.append(hashMap.get("modId") + ",");
            goodbuffer.append(hashMap.get("goodId") + ",");
        }
        modsId = modbuffer.deleteCharAt(modbuffer.length() - 1).toString();
        goodsId = goodbuffer.deleteCharAt(goodbuffer.length() - 1).toString();
    }
    /**
     * 清空购物车
     * @param goodsId
     * @param modsId
     */
    private void requestSubtractGoods(String goodsId,String modsId) {
        mSubtractGoodsHttp = new SubtractGoodsHttp("https://www.store.example/Soustore/Usercart/upd_cart_new",this, RequestCode.SUBTRACT_GOODS_CODE,this);
        mSubtractGoodsHttp.setStore_id(storeId);
        mSubtractGoodsHttp.setGoods_id(goodsId);
        mSubtractGoodsHttp.setMod_id(modsId);
        mSubtractGoodsHttp.setType("2");
        mSubtractGoodsHttp.post();
    }
    /**
     * 查询购物车商品
     */
    public void requestShoppGoods() {
        mShoppingGoodsHttp = new ShoppingGoodsHttp("https://www.store.example/Soustore/Usercart/get_cart_list_new",this,RequestCode.SHOPPING_GOODS_LIST_CODE,this);
        mShoppingGoodsHttp.setType("1");
        mShoppingGoodsHttp.setPageNum("0");
        mShoppingGoodsHttp.setStore_id(storeId);
        mShoppingGoodsHttp.post();
    }
    /**
     * 去结算验证接口
     */
    public void requestVerification() {
        getGoodIdorCartId();
        String[] split = ids.split("\\*");
        mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.store.example/Soustore/Userorder/check_must_category",this,RequestCode.FASTSTORE_USERSTORE_CHECKMUST_CATEGORY,context);
        mPublicFastStoreSuperParams.setOneParams("cart_str",split[0].substring(0,split[0].length()-1));
        mPublicFastStoreSuperParams.setTwoParams("goods_str",split[1].substring(0,split[1].length()-1));
        mPublicFastStoreSuperParams.setThreeParams("user_send_longitude",guideEntity.getLongitude());
        mPublicFastStoreSuperParams.setFourParams("user_send_latitude",guideEntity.getLatitude());
        mPublicFastStoreSuperParams.setFiveParams("store_id",storeId);
        mPublicFastStoreSuperParams.post();
    }
    /**
     * 获取购物车中的购物车id和商品id
     */
    public void getGoodIdorCartId() {
        StringBuffer cartIdbuffer = new StringBuffer();
        StringBuffer goodsIdbuffer = new StringBuffer();
        for (int i = 0; i < cartList.size(); i++) {
            cartIdbuffer.append(cartList.get(i).get("cartId") + ",");
            goodsIdbuffer.append(cartList.get(i).get("goodId") + ",");
        }
        ids = cartIdbuffer + "*"+goodsIdbuffer;
    }

    /**
     * Builds a new dialog on each call; its buttons are handled in onClick by id, which uses
     * deleteDialog to close it.
     */
    private void showDeleteDialog() {
        deleteDialog = new Dialog(context, R.style.MyDialog);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_appoint, null);
        deleteDialog.setContentView(inflate);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = deleteDialog.getWindow().getAttributes();
        layoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        layoutParams.dimAmount = 0.5f;
        deleteDialog.show();
        TextView tvDialogContent = inflate.findViewById(R.id.tvDialogContent);
        TextView tvDialogCancel = inflate.findViewById(R.id.tv_DialogCancel);
        TextView tvDialogOk = inflate.findViewById(R.id.tv_DialogOk);
        tvDialogContent.setText("确定清空搜索记录吗？");
        tvDialogCancel.setText("取消");
        tvDialogOk.setText("清除");
        tvDialogOk.setTextColor(getResources().getColor(R.color.order_details));
        tvDialogCancel.setTextColor(getResources().getColor(R.color.order_details));
        tvDialogCancel.setOnClickListener(this);
        tvDialogOk.setOnClickListener(this);
    }

    /**
     * Only a failed search gets cleanup, dismissing the progress dialog that requestSerachGood
     * showed; other failures leave the screen as it is.
     */
    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        if (RequestCode.SEARCH_GOODS_CODE==requestCode){
            mDialog.dismiss();
        }
    }

    /**
     * Routes every reply by its RequestCode; each branch assumes the reply body belongs to the
     * request type it names.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (RequestCode.SEARCH_HISTORY_GOODS_CODE==requestCode){
            parseHistoryResult(result);
        }else if (RequestCode.RECOMMEND_GOODS_CODE==requestCode){
            parseRecommendResult(result);
        } else if (RequestCode.SEARCH_GOODS_CODE==requestCode){
            searchTitleBtn.setEnabled(true);
            searchEdit.setCursorVisible(false);
            InputTools.HideKeyboard(searchEdit);
            mDialog.dismiss();
            parseSearchResult(result);
        }else if (RequestCode.CLEAR_SEARCH_HISTORY_CODE==requestCode){
            searchHistoryRel.setVisibility(View.GONE);
        }else if (requestCode == RequestCode.SHOPPING_GOODS_LIST_CODE){
            cartList = parserShoppCarResult(result);
            listView.setAdapter(storeCartAdapter);
            storeCartAdapter.setList(cartList);
        }else if (requestCode == RequestCode.FASTSTORE_USERSTORE_CHECKMUST_CATEGORY){
            FastStoreHomeCheckMustCategoryMoble fastStoreHomeCheckMustCategoryMoble = new Gson().fromJson(result, FastStoreHomeCheckMustCategoryMoble.class);
            if (TextUtils.equals(fastStoreHomeCheckMustCategoryMoble.getData().getMust_category(),"0")){
                showWarmDialog("2",fastStoreHomeCheckMustCategoryMoble.getData().getMessage());
            }else if (TextUtils.equals(fastStoreHomeCheckMustCategoryMoble.getData().getMust_category(),"1")){
                if (topClearLinear.getVisibility()==View.VISIBLE){
                    topClearLinear.setVisibility(View.GONE);
                }
                Intent intent = new Intent(context, SureOrderActivity.class);
                intent.putExtra("isFast",false);
                intent.putExtra("store_id",storeId);
                intent.putExtra("workStatus",workStatus);
                startActivity(intent);
            }
        }else if (RequestCode.SUBTRACT_GOODS_CODE==requestCode){
            if (warmDialog!=null){
                warmDialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optInt("rt") == 1){
                    JSONObject datajsonObject = jsonObject.optJSONObject("data");
                    JSONObject subtraction_info = datajsonObject.optJSONObject("subtraction_info");
                    favorable_price = subtraction_info.optString("favorable_price");
                    price_difference = subtraction_info.optString("price_difference");
                    packing_fee = subtraction_info.optString("packing_fee");
                    message = subtraction_info.optString("message");
                    total_price = Double.parseDouble(subtraction_info.optString("original_price"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            clearShoppCart();
        }
    }

    /**
     * 解析购物车数据
     * @param result 请求体
     * @return
     */
    private ArrayList<HashMap<String,String>> parserShoppCarResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("rt") == 1){
                ArrayList<HashMap<String,String>> shoppList = new ArrayList<>();
                if (jsonObject.has("data")){
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    JSONObject subtraction_info = jsonObject1.optJSONObject("subtraction_info");
                    cart_num = subtraction_info.optString("cart_number");//购物车数量
                    String original_price = subtraction_info.optString("original_price");
                    favorable_price = subtraction_info.optString("favorable_price");//优惠价格
                    price_difference = subtraction_info.optString("price_difference");
                    packing_fee = subtraction_info.optString("packing_fee");//打包费
                    // The packing fee row is hidden only for the exact text "0".
                    if (!TextUtils.equals(packing_fee,"0")){
                        packageCostRel.setVisibility(View.VISIBLE);
                        packageCostTv.setText("￥" + packing_fee);
                    }else{
                        packageCostRel.setVisibility(View.GONE);
                    }
                    message = subtraction_info.optString("message");
                    total_price = Double.parseDouble(original_price);
                    RelativeLayout.LayoutParams ro = (RelativeLayout.LayoutParams) goodGridView.getLayoutParams();
                    // Price and checkout logic runs only for workStatus 1 or 2; any other status
                    // just resets the grid margin and hides the discount bar. The grid's bottom
                    // margin is 72 dp with the discount bar and 46 dp without it, keeping results
                    // clear of the bar.
                    if (TextUtils.equals(workStatus,"1") || TextUtils.equals(workStatus,"2")){
                        //商家状态
                        if (!TextUtils.isEmpty(message)){
                            ro.bottomMargin = DensityUtil.dip2px(context,72);
                            discountRel.setVisibility(View.VISIBLE);
                            // A message with '&' is read as three parts for the three discount
                            // labels, so "A&B&C" fills them with A, B and C; fewer than three
                            // parts make the array index throw. Without '&' the whole message goes
                            // into the first label.
                            if (message.contains("&")){
                                String[] messageArray = message.split("&");
                                alreadyDiscountPrice.setText(messageArray[0]);
                                buyNumberTv.setText(messageArray[1]);
                                goOnsubtractTv.setText(messageArray[2]);
                            }else{
                                alreadyDiscountPrice.setText(message);
                                buyNumberTv.setText("");
                                goOnsubtractTv.setText("");
                            }
                        }else{
                            ro.bottomMargin = DensityUtil.dip2px(context,46);
                            discountRel.setVisibility(View.GONE);
                        }
                        goodGridView.setLayoutParams(ro);
                        // An exact "0" count shows the empty-cart look with the starting price;
                        // any other count shows the animated cart image with the count badge.
                        if (TextUtils.equals(cart_num,"0")){
                            goodsNumberTv.setVisibility(View.GONE);
                            discountTv.setVisibility(View.GONE);
                            topClearLinear.setVisibility(View.GONE);
                            shoppCartTv.setText("购物车是空的");
                            shoppCartTv.setTextColor(Color.parseColor("#FFFFFF"));
                            leastPriceTv.setText("￥" + leastPrice + "起送");
                            leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                            leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                            shoppCartImg.setImageResource(R.drawable.shopp_bag_normal);
                        }else{
                            shoppCartImg.setImageResource(R.drawable.faststore_carinfo_number_animation);
                            mAnimationDrawable = (AnimationDrawable) shoppCartImg.getDrawable();
                            mAnimationDrawable.start();
                            goodsNumberTv.setVisibility(View.VISIBLE);
                            goodsNumberTv.setText(cart_num);
                            // A price_difference other than "0" means a discount applies: the
                            // struck-through label shows original_price and the total shows
                            // favorable_price; otherwise the total shows total_price.
                            if (!TextUtils.equals(price_difference,"0")){
                                discountTv.setVisibility(View.VISIBLE);
                                discountTv.setText("￥" + original_price);
                                shoppCartTv.setText("共￥" + Double.parseDouble(favorable_price));
                            }else{
                                discountTv.setVisibility(View.GONE);
                                shoppCartTv.setText("共￥" + total_price);
                            }
                            shoppCartTv.setTextColor(Color.parseColor("#CCCCCC"));
                            // Checkout unlocks when the price in effect reaches leastPrice:
                            // favorable_price with a discount, total_price without.
                            if (!TextUtils.equals(price_difference,"0")){
                                if (Double.parseDouble(favorable_price) >= leastPrice) {
                                    leastPriceTv.setText("去结算");
                                    leastPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                                    leastPriceTv.setBackgroundColor(getResources().getColor(R.color.orange));
                                } else {
                                    // Shows the missing amount with two decimals and drops ".00":
                                    // leastPrice 20 and favorable_price 12.5 give "7.50", while 15
                                    // gives "5.00", shown as "5".
                                    String format = df.format(leastPrice - Double.parseDouble(favorable_price));
                                    if (format.endsWith(".00")) {
                                        format = format.substring(0, format.length() - 3);
                                    }
                                    leastPriceTv.setText("还差￥" + format + "起送");
                                    leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                                    leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                                }
                            }else{
                                if (total_price >= leastPrice) {
                                    leastPriceTv.setText("去结算");
                                    leastPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                                    leastPriceTv.setBackgroundColor(getResources().getColor(R.color.orange));
                                } else {
                                    String format = df.format(leastPrice - total_price);
                                    if (format.endsWith(".00")) {
                                        format = format.substring(0, format.length() - 3);
                                    }
                                    leastPriceTv.setText("还差￥" + format + "起送");
                                    leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
                                    leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
                                }
                            }
                        }
                    }else{
                        ro.bottomMargin = DensityUtil.dip2px(context,46);
                        discountRel.setVisibility(View.GONE);
                        goodGridView.setLayoutParams(ro);
                    }
                    // Rows are nested in groups under cart_info and are flattened into one list in
                    // order. A trailing '/' is cut from goods_weight, so "500g/" becomes "500g".
                    JSONArray cart_info = jsonObject1.optJSONArray("cart_info");
                    if (cart_info.length()>0){
                        cartList = new ArrayList<>();
                        for (int i = 0; i < cart_info.length(); i++) {
                            JSONObject cart_infoJsonObject = cart_info.optJSONObject(i);
                            if (cart_infoJsonObject.has("list")){
                                JSONArray list = cart_infoJsonObject.optJSONArray("list");
                                if (list.length()>0){
                                    for (int j = 0; j < list.length(); j++) {
                                        JSONObject listjsonObject = list.optJSONObject(j);
                                        HashMap<String,String> hashMap = new HashMap<>();
                                        hashMap.put("cartId",listjsonObject.optString("cart_id"));
                                        hashMap.put("modId",listjsonObject.optString("mod_id"));
                                        hashMap.put("attrId",listjsonObject.optString("attr_id_str"));
                                        String goods_weight = listjsonObject.optString("goods_weight");
                                        if (goods_weight.endsWith("/")){
                                            goods_weight = goods_weight.substring(0,goods_weight.length() - 1);
                                        }
                                        hashMap.put("goodWeight",goods_weight);
                                        hashMap.put("sortId",listjsonObject.optString("sort_id"));
                                        hashMap.put("goodType",listjsonObject.optString("goods_type"));
                                        hashMap.put("goodId",listjsonObject.optString("goods_id"));
                                        hashMap.put("goodNum",listjsonObject.optString("num"));
                                        hashMap.put("goodSum",listjsonObject.optString("goods_num"));
                                        hashMap.put("goodName",listjsonObject.optString("goods_name"));
                                        hashMap.put("shoppPrice",listjsonObject.optString("shop_price"));
                                        hashMap.put("discountPrice",listjsonObject.optString("discount_price"));
                                        hashMap.put("isDiscount",listjsonObject.optString("is_discount"));
                                        hashMap.put("limitNum",listjsonObject.optString("limit_num"));
                                        shoppList.add(hashMap);
                                    }
                                }
                            }
                        }
                        return shoppList;
                    }else{
                        jsonObject1.optString("invalid_message");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 刷新数据
     */
    private void notifyShoppCarNum(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("rt") == 1) {
                JSONObject dataObject  = jsonObject.optJSONObject("data");
                dataObject.optString("cart_count");
                JSONObject subtractionobject = dataObject.optJSONObject("subtraction_info");
                favorable_price = subtractionobject.optString("favorable_price");
                price_difference = subtractionobject.optString("price_difference");
                total_price = Double.parseDouble(subtractionobject.optString("original_price"));//商品总价钱
                packing_fee = subtractionobject.optString("packing_fee");//打包费
                if (!TextUtils.equals(packing_fee,"0")){
                    if (packageCostRel.getVisibility()==View.GONE){
                        packageCostRel.setVisibility(View.VISIBLE);
                    }
                    packageCostTv.setText("￥" + packing_fee);
                }else{
                    packageCostRel.setVisibility(View.GONE);
                }
                message = subtractionobject.optString("message");
                if (!TextUtils.isEmpty(message)){
                    discountRel.setVisibility(View.VISIBLE);
                    if (message.contains("&")){
                        String[] messageArray = message.split("&");
                        alreadyDiscountPrice.setText(messageArray[0]);
                        buyNumberTv.setText(messageArray[1]);
                        goOnsubtractTv.setText(messageArray[2]);
                    }else{
                        alreadyDiscountPrice.setText(message);
                        buyNumberTv.setText("");
                        goOnsubtractTv.setText("");
                    }
                }
                requestShoppGoods();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //解析搜索的结果
    private void parseSearchResult(String result){
        goodsList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject resultBodyJson = jsonObject.optJSONObject("data");
            res_code = resultBodyJson.optString("res_code");
            JSONArray dataJsonArray = resultBodyJson.optJSONArray("info");
            if (dataJsonArray.length() > 0) {
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    JSONObject goodsInfoModel = dataJsonArray.optJSONObject(i);
                    String goods_id =goodsInfoModel.optString("goods_id");
                    String store_id =goodsInfoModel.optString("store_id");
                    String sort_id =goodsInfoModel.optString("sort_id");
                    Log.e("X3",sort_id+"");
                    String goods_type =goodsInfoModel.optString("goods_type");
                    String goods_name =goodsInfoModel.optString("goods_name");
                    String goods_desc =goodsInfoModel.optString("goods_desc");
                    String goods_icon =goodsInfoModel.optString("goods_icon");//商品的图片信息
                    String goods_num =goodsInfoModel.optString("goods_num");
                    String cart_num =goodsInfoModel.optString("cart_num");//购物车内的数量
                    String goods_weight =goodsInfoModel.optString("goods_weight");
                    String shop_price =goodsInfoModel.optString("shop_price");//单个商品的价
                    String discount_price =goodsInfoModel.optString("discount_price");
                    String is_discount =goodsInfoModel.optString("is_discount");//判断是否正在优惠
                    String limit_num =goodsInfoModel.optString("limit_num");
                    JSONObject weight_infoJsonObject = goodsInfoModel.optJSONObject("weight_info");
                    ArrayList<HashMap<String, Object>> weightList = new ArrayList<>();
                    // The list key is added only when weight_list has entries, so a good with no
                    // variants gets a group map without list.
                    JSONObject mod_listJsonObject = weight_infoJsonObject.optJSONObject("mod_list");
                    HashMap<String, Object> mod_listHashMap = new HashMap<>();
                    mod_listHashMap.put("weightName",mod_listJsonObject.optString("weight_name"));
                    JSONArray mod_liststJsonArray = mod_listJsonObject.optJSONArray("weight_list");
                    if (mod_liststJsonArray.length()>0){
                        ArrayList<HashMap<String, Object>> mod_liststList = new ArrayList<>();
                        for (int j = 0; j < mod_liststJsonArray.length(); j++) {
                            HashMap<String, Object> mod_listmap = new HashMap<>();
                            JSONObject jsonObject2 = mod_liststJsonArray.optJSONObject(j);
                            mod_listmap.put("modId",jsonObject2.optString("mod_id"));
                            mod_listmap.put("goodsWeight",jsonObject2.optString("goods_weight"));
                            mod_listmap.put("goodsNum",jsonObject2.optString("goods_num"));
                            mod_listmap.put("marketPrice",jsonObject2.optString("market_price"));
                            mod_listmap.put("shopPrice",jsonObject2.optString("shop_price"));
                            mod_listmap.put("sellNum",jsonObject2.optString("sell_num"));
                            mod_listmap.put("packingFee",jsonObject2.optString("packing_fee"));
                            mod_liststList.add(mod_listmap);
                        }
                        mod_listHashMap.put("list", mod_liststList);
                    }
                    weightList.add(mod_listHashMap);
                    JSONArray attr_listJsonArray = weight_infoJsonObject.optJSONArray("attr_list");
                    if (attr_listJsonArray.length()>0){
                        for (int k = 0; k < attr_listJsonArray.length(); k++) {
                            // Attribute groups follow the mod group in weightList in the order the
                            // server lists them.
                            HashMap<String, Object> attr_listHashMap = new HashMap<>(16);
                            JSONObject jsonObject9 = attr_listJsonArray.optJSONObject(k);
                            attr_listHashMap.put("attrId",jsonObject9.optString("attr_id"));
                            attr_listHashMap.put("weightName",jsonObject9.optString("attr_name"));
                            JSONArray attr_liststJsonArray = jsonObject9.optJSONArray("list");
                            if (attr_liststJsonArray.length()>0){
                                ArrayList<HashMap<String, Object>> attr_liststList = new ArrayList<>();
                                for (int l = 0; l < attr_liststJsonArray.length(); l++) {
                                    JSONObject jsonObject1 = attr_liststJsonArray.optJSONObject(l);
                                    HashMap<String, Object> attr_listmap = new HashMap<>();
                                    attr_listmap.put("attrId",jsonObject1.optString("attr_id"));
                                    attr_listmap.put("goodsWeight",jsonObject1.optString("attr_name"));
                                    attr_liststList.add(attr_listmap);
                                }
                                attr_listHashMap.put("list",attr_liststList);
                            }
                            weightList.add(attr_listHashMap);
                        }
                    }
                    goodsList.add(new GoodsInfoModel(store_id,sort_id,goods_id,goods_name,goods_desc,goods_icon,
                            cart_num,goods_num,goods_weight,shop_price,discount_price,limit_num,is_discount,
                            goods_type,weightList));
                }
            }
            if (TextUtils.equals(res_code,"0")){
                if (searchRel.getVisibility() == View.GONE){
                    searchRel.setVisibility(View.VISIBLE);
                }
                goodGridView.setVisibility(View.GONE);
                nodataLinear.setVisibility(View.VISIBLE);
                searchHistoryLl.setVisibility(View.GONE);
                recommendRel.setVisibility(View.GONE);
                recommendFlowlayout.setVisibility(View.GONE);
            }else if (TextUtils.equals(res_code,"1")){
                if (searchRel.getVisibility() == View.VISIBLE){
                    searchRel.setVisibility(View.GONE);
                }
                if (nodataLinear.getVisibility() == View.VISIBLE){
                    nodataLinear.setVisibility(View.GONE);
                }
                if (nodataLinear.getVisibility()==View.GONE){
                    goodGridView.setVisibility(View.VISIBLE);
                }
            }
            searchResultAdapter.setList(goodsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //解析推荐搜索的结果
    private void parseRecommendResult(String result) {
        list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray dataJsonArray = jsonObject.optJSONArray("data");
            if (dataJsonArray.length() > 0) {
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    JSONObject jsonObject1 = dataJsonArray.optJSONObject(i);
                    String dataId = jsonObject1.optString("id");
                    String keyword = jsonObject1.optString("keyword");
                    InSearchNeedModel inSearchNeedModel = new InSearchNeedModel();
                    inSearchNeedModel.setmContent(keyword);
                    inSearchNeedModel.setId(dataId);
                    list.add(inSearchNeedModel);
                }
            }
            filterRecommendList(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tag texts come from joining with commas and splitting again; split drops trailing empty
     * strings, and a tag's position matches its index in list only while no keyword contains a
     * comma, so keywords "tea" and "a,b" give three tags for two models.
     */
    private void filterRecommendList(List<InSearchNeedModel> list) {
        if (list.size() > 0){
            recommendTag = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                String mContent = list.get(i).getmContent();
                recommendTag.append(mContent + ",");
            }
            recommendTags = recommendTag.toString().split(",");
            if (recommendTags !=null && recommendTags.length>0){
                initRecommendView(recommendTags);
            }
        }else{
            recommendFlowlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each tag handles touches itself: DOWN highlights it, UP sets the query and keyword id, fills
     * the edit text and searches at once. Returning true consumes the touch, so no click listener
     * is involved.
     */
    private void initRecommendView(final String[] recommendTags) {
        recommedAdapter = new TagAdapter<String>(recommendTags) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                final TextView tv = (TextView) getLayoutInflater().inflate(R.layout.history_tag_view,
                        recommendFlowlayout, false);
                GradientDrawable drawable = (GradientDrawable) tv.getBackground();
                drawable.setColor(Color.parseColor("#F0F2F5"));
                tv.setText(s);
                tv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                v.setBackgroundResource(R.drawable.dating_selector_tag_bg);
                                break;
                            case MotionEvent.ACTION_UP:
                                serach_key = recommendTags[position];
                                searchKeyId = list.get(position).getId();
                                searchEdit.setText(serach_key);
                                searchEdit.setSelection(serach_key.length());
                                hideInputMode();
                                v.setBackgroundResource(R.drawable.dating_tag_bg);
                                break;
                        }
                        return true;
                    }
                });
                return tv;
            }
        };
        recommendFlowlayout.setAdapter(recommedAdapter);
    }
    //解析历史搜索的结果
    private void parseHistoryResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray dataJsonArray = jsonObject.optJSONArray("data");
            if (dataJsonArray.length() > 0) {
                historyTag = new StringBuffer();
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    JSONObject jsonObject1 = dataJsonArray.optJSONObject(i);
                    String keyword = jsonObject1.optString("keyword");
                    historyTag.append(keyword+",");
                }
                historyTags = historyTag.toString().split(",");
                if (historyTags!=null && historyTags.length>0){
                    initHistoryView(historyTags);
                }
            }else{
                searchHistoryRel.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * History tags search like recommended tags but leave searchKeyId as it was.
     */
    private void initHistoryView(final String[] historyTags) {
        historyAdapter = new TagAdapter<String>(historyTags) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                final TextView tv = (TextView) getLayoutInflater().inflate(R.layout.history_tag_view,
                        historyFlowlayout, false);
               GradientDrawable drawable = (GradientDrawable) tv.getBackground();
               drawable.setColor(Color.parseColor("#F0F2F5"));
                tv.setText(s);
                tv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                v.setBackgroundResource(R.drawable.dating_selector_tag_bg);
                                break;
                            case MotionEvent.ACTION_UP:
                                serach_key = historyTags[position];
                                searchEdit.setText(serach_key);
                                searchEdit.setSelection(serach_key.length());
                                hideInputMode();
                                v.setBackgroundResource(R.drawable.dating_tag_bg);
                                break;
                        }
                        return true;
                    }
                });
                return tv;
            }
        };
        historyFlowlayout.setAdapter(historyAdapter);
    }
    //点击完成搜索商品
    private void hideInputMode() {
        if (!isSample){
            requestSerachGood(serach_key);
        }else{
            searchTitleBtn.setEnabled(true);
            searchEdit.setCursorVisible(false);
            InputTools.HideKeyboard(searchEdit);
            if (searchRel.getVisibility() == View.GONE){
                searchRel.setVisibility(View.VISIBLE);
            }
            if (nodataLinear.getVisibility()==View.VISIBLE){
                nodataLinear.setVisibility(View.GONE);
            }
            searchHistoryLl.setVisibility(View.GONE);
            recommendFlowlayout.setVisibility(View.GONE);
            recommendRel.setVisibility(View.GONE);
        }
    }
    //请求网络，查询商品
    private void requestSerachGood(String serach_key) {
        mDialog.show();
        mSearchGoodsHttp = new SearchGoodsHttp("https://www.store.example/Soustore/Usergoods/index_goods_search",this,RequestCode.SEARCH_GOODS_CODE,context);
        mSearchGoodsHttp.setStore_id(storeId);
        mSearchGoodsHttp.setSearch_key(serach_key);
        mSearchGoodsHttp.setKeywords_id(searchKeyId);
        mSearchGoodsHttp.setVersion_type("1");
        if (isVoice){
            mSearchGoodsHttp.setType("1");
        }else{
            mSearchGoodsHttp.setType("0");
        }
        mSearchGoodsHttp.post();
    }

    /**
     * Adds a CartAnimalUtils view to the window's decor view and animates it from v to the cart
     * count badge; both points come from getLocationInWindow, so they share one coordinate frame.
     * The badge text is set to normal before the animation starts.
     */
    public void addAnimal(View v,String normal) {
        CartAnimalUtils cartAnimalUtils = new CartAnimalUtils(this);
        cartAnimalUtils.setText(normal);
        int[] start_location = new int[2];
        v.getLocationInWindow(start_location);
        Point startP = new Point(start_location[0], start_location[1]);
        cartAnimalUtils.setStartPosition(startP);
        ViewGroup moveLayout = (ViewGroup) getWindow().getDecorView();
        moveLayout.addView(cartAnimalUtils);
        int[] end_location = new int[2];
        goodsNumberTv.getLocationInWindow(end_location);
        goodsNumberTv.setText(normal);
        Point endP = new Point(end_location[0], end_location[1]);
        cartAnimalUtils.setEndPosition(endP);
        cartAnimalUtils.startBeizerAnimation();
    }

    /**
     * Cancels the search request and the most recent history-type request, then cancels and
     * destroys the recognizer so its service connection is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSearchGoodsHttp!=null){
            mSearchGoodsHttp.requestCancel();
        }
        if (mSearchHistoryGoodsHttp!=null){
            mSearchHistoryGoodsHttp.requestCancel();
        }
        speechRecognizer.cancel();
        speechRecognizer.destroy();
    }

    /**
     * 此方法是方法是当用户可以发出声音的时候
     *
     * @param params
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
        // status moves through WaitingReady, Ready, Speaking and Recognition as these callbacks
        // arrive, and back to STATUS_None on a result or error.
        status = STATUS_Ready;
        print("准备就绪，可以开始说话");
    }

    /**
     * 此方法是方法是当用户开始说话的时候
     */
    @Override
    public void onBeginningOfSpeech() {
        status = STATUS_Speaking;
        print("检测到用户的已经开始说话");
    }

    /**
     * 当用户说话的音量发生变化的时候会调用此方法
     *
     * @param rmsdB
     */
    @Override
    public void onRmsChanged(float rmsdB) {
        // The cast binds to rmsdB before the division, so this is integer division: rmsdB 6000
        // gives 6000 / 600 = 10, log10 gives 1, times 20 is 20, and volume becomes 2. Any rmsdB
        // below 1200 gives at most 1 and volume 0. volume stays within the 0–9 frame range only
        // while temp1 is below 100000.
        int temp1 = (int) rmsdB / BASE;
        if (temp1 > 1) {
            int temp2 = (int) (Math.log10(temp1) * 20);
            volume = temp2 / 10;
        } else {
            volume = 0;
        }
        // The image is swapped by the handler, which reads volume when it runs, so it shows the
        // latest value.
        mHandler.sendEmptyMessage(VOICE_VOLUME);

    }

    /**
     * 当用户说话停止的时候
     */
    @Override
    public void onEndOfSpeech() {
        status = STATUS_Recognition;
        print("检测到用户的已经停止说话 开始识别");
    }

    /**
     * 识别出错的时候
     * @param error
     */
    @Override
    public void onError(int error) {
        recordBtn.setText("按住说话 搜索商品");
        voiceImg.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
        recordBtn.setTextColor(getResources().getColor(R.color.title_orange));
        voiceSearch.setBackgroundResource(R.drawable.in_search_voice_bottom_bg);
        cToast.toastShow(context,"未检测到声音！");
        status = STATUS_None;
        StringBuilder sb = new StringBuilder();
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                sb.append("音频问题");
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                sb.append("没有语音输入");
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                sb.append("其它客户端错误");
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                sb.append("权限不足");
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                sb.append("网络问题");
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                sb.append("没有匹配的识别结果");
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                sb.append("引擎忙");
                break;
            case SpeechRecognizer.ERROR_SERVER:
                sb.append("服务端错误");
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                sb.append("连接超时");
                break;
        }
        dialogVoiceStart.setVisibility(View.GONE);
        dialogVoiceLoading.setVisibility(View.GONE);
        voiceNextContent = "";
        InputTools.HideKeyboard(searchEdit);
        print("识别失败：" + sb.append(":" + error).toString());
    }


    /**
     * 最终的结果回调
     *
     * @param results
     */
    @Override
    public void onResults(Bundle results) {
        status = STATUS_None;
        ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Only the first (best) n-best candidate is used. The character class strips punctuation
        // from it, while letters and spaces in the recognised text are kept.
        voiceContent = (nbest.isEmpty() ? "" : nbest.get(0)).replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？|-]", "");
        voiceNextContent = voiceNextContent + voiceContent;//连续输入内容
        if (isLongClicking) {
            Intent intent = new Intent();
            bindParams(intent);
            speechRecognizer.startListening(intent);
        } else {
            dialogVoiceText.setText(voiceNextContent);
            isVoice = true;
            dialogVoiceStart.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.myanim);
            dialogVoiceLoading.startAnimation(animation);
            dialogVoiceLoading.setVisibility(View.VISIBLE);
            recordBtn.setText("按住说话 发送需求");
            voiceImg.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
            recordBtn.setTextColor(getResources().getColor(R.color.title_orange));
            voiceSearch.setBackgroundResource(R.drawable.in_search_voice_bottom_bg);
            // setText runs the text watcher, which copies this text into serach_key before
            // hideInputMode reads it.
            searchEdit.setText(voiceNextContent);
            searchEdit.setSelection(voiceNextContent.length());
            dialogVoiceStart.setVisibility(View.GONE);
            dialogVoiceLoading.setVisibility(View.GONE);
            voiceNextContent = "";
            hideInputMode();
        }
        print("识别成功：" + voiceContent);
    }

    /**
     * 临时的识别结果
     *
     * @param partialResults
     */
    @Override
    public void onPartialResults(Bundle partialResults) {
        // All partial candidates are shown after the text already gathered in this hold;
        // Arrays.toString separates them with ", ", so ["ap", "app"] displays as "ap, app" once
        // the brackets are removed.
        ArrayList<String> nbest = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (nbest.size() > 0) {
            String voiceContentTem = Arrays.toString(nbest.toArray(new String[0] )).replace("[", "").replace("]", "");
            dialogVoiceText.setText(voiceNextContent + voiceContentTem);
            print("~临时识别结果：" + voiceContentTem);
        }
    }

    /**
     * 拓展接口 用于扩展
     *
     * @param eventType
     * @param params
     */
    @Override
    public void onEvent(int eventType, Bundle params) {
        String reason = "";
        switch (eventType) {
            case EVENT_ERROR:
                reason += params.get("reason");
                break;
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }
    /**
     * Decides from elapsed time alone: true when pressedUpTime - pressedDownTime is at least
     * minPressInterval, so times 1000 ms and 1150 ms with 150 give true, and 1149 ms gives false.
     */
    private boolean isLongPressed(float pressedDownX, float pressedDownY, float pressedUpX,
                                                   float pressedUpY, long pressedDownTime, long pressedUpTime, long minPressInterval) {
        if (pressedUpTime - pressedDownTime >= minPressInterval) {
            return true;
        }
        return false;
    }

    /**
     * Runs on the looper of the thread that constructed the activity; VOICE_VOLUME swaps in the
     * frame for the current volume.
     */
    private class Handlers extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VOICE_VOLUME:
                    dialogVoiceStart.setImageDrawable(mDrawables[volume]);
                    break;
            }
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showPopupWindow(GoodsInfoModel goodsInfoModel,ImageView addImg) {
        this.addImg = addImg;
        this.goodsInfoModel = goodsInfoModel;
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("goodId", goodsInfoModel.getGoods_id());
        hashMap.put("goodIcon", goodsInfoModel.getGoods_icon());
        hashMap.put("goodType", goodsInfoModel.getGoods_type());
        hashMap.put("isDiscount", goodsInfoModel.getIs_discount());
        hashMap.put("discountPrice", goodsInfoModel.getDiscount_price());
        hashMap.put("goodName", goodsInfoModel.getGoods_name());
        hashMap.put("sortId", goodsInfoModel.getSort_id());
        hashMap.put("storeId", goodsInfoModel.getStore_id());
        hashMap.put("list",goodsInfoModel.getList());
        standardsPopup = new StandardsPopup(this, hashMap,0, faststoreSearchgoodsdetailsBackview);
        standardsPopup.setOnShoppCarAddListener(this);
        standardsPopup.setGoodsCarView(goodsNumberTv);
        standardsPopup.showAtLocation(searchMainRel, Gravity.CENTER,0,0);

    }

    @Override
    public void addGoods(String result, View view, String shopPrice, String goodsNum, String modId, String attrId, String optionStandardStr, boolean isAdd) {
        isRefresh = false;
        this.shopPrice = shopPrice;
        this.goodsNum = goodsNum;
        this.modId = modId;
        this.attrId = attrId;
        this.optionStandardStr = optionStandardStr;
        notifyShoppCarNum(result);
    }

    /**
     * EventBus subscriber: any FirstEvent refreshes the cart from the server.
     */
    @Subscribe
    public void onEventMainThread(FirstEvent event){
        requestShoppGoods();
    }

    /**
     * Edits the cart locally without a server reply: false appends a row built from the last popup
     * selection and goodsInfoModel, true overwrites goodNum of the row at notifyPosition. The
     * adapter is rebound afterwards.
     */
    private void dataToList(boolean isUpdate) {
        if (!isUpdate) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("shoppPrice", shopPrice);
            hashMap.put("modId", modId);
            hashMap.put("attrId", attrId);
            hashMap.put("goodWeight", optionStandardStr);
            hashMap.put("goodType", goodsInfoModel.getGoods_type());
            hashMap.put("goodId", goodsInfoModel.getGoods_id());
            hashMap.put("goodNum", goodsNum);
            hashMap.put("goodSum", goodsInfoModel.getGoods_num());
            hashMap.put("goodName", goodsInfoModel.getGoods_name());
            hashMap.put("discountPrice", goodsInfoModel.getDiscount_price());
            hashMap.put("isDiscount", goodsInfoModel.getIs_discount());
            cartList.add(hashMap);
        } else {
            HashMap<String, String> hashMap = cartList.get(notifyPosition);
            hashMap.put("goodNum", goodsNum);
            cartList.set(notifyPosition, hashMap);
        }
        listView.setAdapter(storeCartAdapter);
        storeCartAdapter.setList(cartList);
    }

    /**
     * 清空购物车后重置底部购物车显示
     */
    public void clearShoppCart() {
        total_price = 0;
        cartList.clear();
        storeCartAdapter.setList(cartList);
        shoppCartTv.setText("购物车是空的");
        discountTv.setVisibility(View.GONE);
        shoppCartTv.setTextColor(Color.parseColor("#CCCCCC"));
        leastPriceTv.setText("￥" + leastPrice + "起送");
        leastPriceTv.setBackgroundColor(Color.parseColor("#6A6A6A"));
        leastPriceTv.setTextColor(Color.parseColor("#B4B4B4"));
        shoppCartImg.setImageResource(R.drawable.shopp_bag_normal);
        goodsNumberTv.setVisibility(View.GONE);
        if (topClearLinear.getVisibility() == View.VISIBLE && cartList.size() < 1) {
            topClearLinear.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                discountRel.setVisibility(View.VISIBLE);
                if (message.contains("&")) {
                    String[] messageArray = message.split("&");
                    alreadyDiscountPrice.setText(messageArray[0]);
                    buyNumberTv.setText(messageArray[1]);
                    goOnsubtractTv.setText(messageArray[2]);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK extras are treated as a recognition result, so the bundle needs a
        // RESULTS_RECOGNITION string list.
        if (resultCode == RESULT_OK) {
            onResults(data.getExtras());
        }
    }

    private String discount_str = "";
    private Dialog deleteDialog;
    /**
     * Recognition status values written by startVoice and the RecognitionListener callbacks;
     * STATUS_None is declared with the other fields above.
     */
    public static final int STATUS_Recognition = 5;
    public static final int STATUS_Speaking = 4;
    public static final int STATUS_Ready = 3;
    public static final int STATUS_WaitingReady = 2;
    /**
     * Static reference set in initView to the newest instance of this activity.
     */
    public static Activity mActivity;
    private AnimationDrawable mAnimationDrawable;
    private String ids = "";
    private String modId = "";
    private String attrId = "";
    private String optionStandardStr = "";
    private String shopPrice = "";
    /**
     * Quantity of the last popup addition, "1" until addGoods reports one.
     */
    private String goodsNum="1";
    private TextView workStatusTv;
    private String goodPrice="";
    private GoodsInfoModel goodsInfoModel;
    private StandardsPopup standardsPopup = null;
    private ImageView addImg;
    /**
     * Row index that dataToList updates when called with true.
     */
    private int notifyPosition = 0;
    private boolean isRefresh = false;


}

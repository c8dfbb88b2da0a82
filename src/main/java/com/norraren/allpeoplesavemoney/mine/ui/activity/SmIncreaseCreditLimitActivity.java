/*
 * Shows a page of ways to raise the user's spending limit, lists goods, and lets the user buy
 * extra limit through WeChat Pay or Alipay. On every resume the presenter fetches page data, and
 * getInfoSuccess fills a RecyclerView header with four server-driven strategy blocks and the
 * adapter with goods. It also stores the price, the limit per unit, the popup title and the
 * payment key used later. Tapping the pay image opens a quantity popup and then a pay-type popup,
 * whose choice calls getPayInfo; getPayInfoSuccess posts a pay request on EventBus, and the result
 * comes back as an event filtered by this class's name. Goods rows lead either through a
 * jump-detail request to a purchase screen or SDK login, or through a detail and share-info
 * request pair to a share popup, with params, payNumber, payPrice and posi carrying state between
 * these asynchronous steps.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsModel;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsPayModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmNotSufficientFundsPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.ApsmIncreaseCreditLimitAdater;
import com.norraren.allpeoplesavemoney.mine.utils.SmPayPopupwindowUtils;
import com.norraren.allpeoplesavemoney.mine.view.SmNotSufficientFundsView;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyInputCodeActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述: 提升额度攻略页面
 */
public class SmIncreaseCreditLimitActivity extends BaseSaveMoneyActivity implements BaseChangeListener, SmNotSufficientFundsView, IResult {

    /**
     * Compared against the code carried by a type-5 payment event in onEventMainThread; a code
     * matching none of these three produces no message at all.
     */
    private static final String WX_SUCESS = "0";//微信支付成功
    private static final String WX_FAILURE = "-1";//微信支付失败
    private static final String WX_CANCLE = "-2";//微信支付取消

    /**
     * Adapter position 0 of this list is the header view built in initView; the rows after it are
     * the goods from the adapter's data.
     */
    @BindView(R.id.activity_apsm_increase_credit_limit_recyclerview)
    RecyclerView activity_apsm_increase_credit_limit_recyclerview;
    /**
     * Holds the goods list; its data is replaced on every getInfoSuccess and read by position in
     * the child-click handler, getQuanBuy and jumpLodingActivity.
     */
    private ApsmIncreaseCreditLimitAdater mApsmIncreaseCreditLimitAdater;
    /**
     * Configured and opened only after the share-info response arrives, using the goods details
     * saved from the earlier detail response.
     */
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    /**
     * Inflated once in initView and handed to the adapter again on each getInfoSuccess; every
     * strategy-block view below is looked up inside it.
     */
    private View headerView;
    private ImageView apsm_increase_credit_limit_header_card;
    /**
     * The four block containers map in order to entries 0 to 3 of the server's discount message
     * list; each is hidden when its chunk_show is "0".
     */
    private ConstraintLayout apsm_increase_credit_limit_goshopping;
    private ConstraintLayout apsm_increase_credit_limit_gokaitong;
    private ConstraintLayout apsm_increase_credit_limit_gochongzhi;
    private ConstraintLayout apsm_increase_credit_limit_qujihuo;
    private TextView apsm_increase_credit_limit_goshopping_textone;
    private TextView apsm_increase_credit_limit_goshopping_texttwo;
    private TextView apsm_increase_credit_limit_goshopping_textthree;
    /**
     * Each ..._click view gets its block's action_type as a tag in getInfoSuccess, and onClick
     * reads that tag to decide what the button does.
     */
    private TextView apsm_increase_credit_limit_goshopping_click;
    private TextView apsm_increase_credit_limit_gokaitong_textone;
    private TextView apsm_increase_credit_limit_gokaitong_texttwo;
    private TextView apsm_increase_credit_limit_gokaitong_textthree;
    private TextView apsm_increase_credit_limit_gokaitong_textfour;
    private TextView apsm_increase_credit_limit_gokaitong_click;
    private TextView apsm_increase_credit_limit_gochongzhi_textone;
    private TextView apsm_increase_credit_limit_gochongzhi_texttwo;
    private TextView apsm_increase_credit_limit_gochongzhi_textthree;
    private TextView apsm_increase_credit_limit_gochongzhi_click;
    private TextView apsm_increase_credit_limit_qujihuo_textone;
    private TextView apsm_increase_credit_limit_qujihuo_texttwo;
    private TextView apsm_increase_credit_limit_qujihuo_textthree;
    private TextView apsm_increase_credit_limit_qujihuo_click;
    /**
     * These three views are shown together when any block has chunk_show "1" and hidden together
     * otherwise.
     */
    private RelativeLayout apsm_increase_credit_limit_header_top_card_Rl;
    private ConstraintLayout apsm_increase_credit_limit_cl;
    private View apsm_increase_credit_limit_header_top_card;
    private TextView apsm_increase_credit_limit_header_samllhint_text;
    private ImageView apsmIncreaseCreditLimitHeaderPayImageView;//我要提额的View
    private TextView apsmIncreaseCreditLimitHeaderHintMoneyTv;//我要提额的View
    private TextView apsmIncreaseCreditLimitHeaderHintTv;//我要提额的View
    /**
     * Recreated on every call to showNotSufficientFundsPopupWindow; the close and pay buttons
     * dismiss the latest instance.
     */
    private PopupWindow notSufficientFundsPopupWindow;
    /**
     * Second popup, where the user picks a pay type; its ShowPayListener, set in initData, starts
     * or cancels the payment.
     */
    private SmPayPopupwindowUtils smPayPopupwindowUtils;
    /**
     * Text suffix for the total limit, payNumber times quota_amount, e.g. 2 units of "500" give
     * "（1000额度）".
     */
    private String payPriceString;
    /**
     * Units to buy; the minus button keeps it at 1 or more, and it returns to 1 whenever the
     * quantity popup closes.
     */
    private int payNumber = 1;
    /**
     * Any value other than "1" is treated as Alipay in getPayInfoSuccess.
     */
    private String pay_Type;//微信：1  支付宝：2
    private SmNotSufficientFundsPresenterImpl presenter;
    /**
     * Request body for getPayInfo; recreated empty on each onResume, then gets payment_key from
     * getInfoSuccess and num from the quantity popup.
     */
    private Map<String, String> params;
    /**
     * Unit price string from the server; parsed as a double wherever a total is computed.
     */
    private String price = "";
    private String jume_page;
    /**
     * Limit per unit from the server; parsed as an int for the popup text and passed on to the
     * result screen after a successful payment.
     */
    private String quota_amount = "";
    /**
     * Popup title; when empty the layout's own title text is left in place.
     */
    private String raise_title;
    /**
     * Total for payNumber units; 0 until the first pay tap seeds it from price.
     */
    private double payPrice = 0;
    /**
     * Used to show the login authorization dialog when there is no user token and for the
     * action-type "1" jump.
     */
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;

    /**
     * Goods details from the detail response, kept so the later share-info response can hand them
     * to the share popup.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;

    /**
     * Adapter position of the last tapped goods row, saved before the jump-detail request so
     * handleResult can find the same item when the response arrives.
     */
    private int posi;

    /**
     * Opens the SDK login with "taobao" or "tmall" when the jump data reports tb_login_status "1".
     */
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;


    /**
     * Returns the page layout; on API 23 and above it first makes the status bar transparent and
     * lets content draw behind it, while older devices keep the default bar.
     */
    @Override
    protected int setLayoutResouceId() {
        //沉浸式设置
        if (Build.VERSION.SDK_INT >= 23) {//android6.0之后设置透明状态栏
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout extend under the status bar
            // without shifting when system bars show or hide.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(SmIncreaseCreditLimitActivity.this, false);
            changStatusIconCollor(true);
        }
        return R.layout.activity_apsm_increase_credit_limit;
    }

    @Override
    protected void initView() {
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        mApsmIncreaseCreditLimitAdater = new ApsmIncreaseCreditLimitAdater();
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(context);
        // Inflated with a null parent, so the header root's layout params from XML are not
        // applied; it becomes the adapter header only in getInfoSuccess.
        headerView = LayoutInflater.from(SmIncreaseCreditLimitActivity.this).inflate(R.layout.activity_apsm_increase_credit_limit_header, null);
        apsm_increase_credit_limit_goshopping = headerView.findViewById(R.id.apsm_increase_credit_limit_goshopping);
        apsm_increase_credit_limit_header_top_card = headerView.findViewById(R.id.apsm_increase_credit_limit_header_top_card);
        apsm_increase_credit_limit_header_top_card_Rl = headerView.findViewById(R.id.apsm_increase_credit_limit_header_top_card_Rl);
        apsm_increase_credit_limit_cl = headerView.findViewById(R.id.apsm_increase_credit_limit_cl);
        apsm_increase_credit_limit_goshopping_textone = headerView.findViewById(R.id.apsm_increase_credit_limit_goshopping_textone);
        apsm_increase_credit_limit_goshopping_texttwo = headerView.findViewById(R.id.apsm_increase_credit_limit_goshopping_texttwo);
        apsm_increase_credit_limit_goshopping_textthree = headerView.findViewById(R.id.apsm_increase_credit_limit_goshopping_textthree);
        apsm_increase_credit_limit_goshopping_click = headerView.findViewById(R.id.apsm_increase_credit_limit_goshopping_click);
        apsm_increase_credit_limit_gokaitong = headerView.findViewById(R.id.apsm_increase_credit_limit_gokaitong);
        apsm_increase_credit_limit_gokaitong_textone = headerView.findViewById(R.id.apsm_increase_credit_limit_gokaitong_textone);
        apsm_increase_credit_limit_gokaitong_texttwo = headerView.findViewById(R.id.apsm_increase_credit_limit_gokaitong_texttwo);
        apsm_increase_credit_limit_gokaitong_textthree = headerView.findViewById(R.id.apsm_increase_credit_limit_gokaitong_textthree);
        apsm_increase_credit_limit_gokaitong_textfour = headerView.findViewById(R.id.apsm_increase_credit_limit_gokaitong_textfour);
        apsm_increase_credit_limit_gokaitong_click = headerView.findViewById(R.id.apsm_increase_credit_limit_gokaitong_click);
        apsm_increase_credit_limit_gochongzhi = headerView.findViewById(R.id.apsm_increase_credit_limit_gochongzhi);
        apsm_increase_credit_limit_gochongzhi_textone = headerView.findViewById(R.id.apsm_increase_credit_limit_gochongzhi_textone);
        apsm_increase_credit_limit_gochongzhi_texttwo = headerView.findViewById(R.id.apsm_increase_credit_limit_gochongzhi_texttwo);
        apsm_increase_credit_limit_gochongzhi_textthree = headerView.findViewById(R.id.apsm_increase_credit_limit_gochongzhi_textthree);
        apsm_increase_credit_limit_gochongzhi_click = headerView.findViewById(R.id.apsm_increase_credit_limit_gochongzhi_click);
        apsm_increase_credit_limit_qujihuo = headerView.findViewById(R.id.apsm_increase_credit_limit_qujihuo);
        apsm_increase_credit_limit_qujihuo_textone = headerView.findViewById(R.id.apsm_increase_credit_limit_qujihuo_textone);
        apsm_increase_credit_limit_qujihuo_texttwo = headerView.findViewById(R.id.apsm_increase_credit_limit_qujihuo_texttwo);
        apsm_increase_credit_limit_qujihuo_textthree = headerView.findViewById(R.id.apsm_increase_credit_limit_qujihuo_textthree);
        apsm_increase_credit_limit_qujihuo_click = headerView.findViewById(R.id.apsm_increase_credit_limit_qujihuo_click);
        apsm_increase_credit_limit_header_card = headerView.findViewById(R.id.apsm_increase_credit_limit_header_card);
        apsmIncreaseCreditLimitHeaderPayImageView = headerView.findViewById(R.id.apsmIncreaseCreditLimitHeaderPayImageView);
        apsmIncreaseCreditLimitHeaderHintMoneyTv = headerView.findViewById(R.id.apsmIncreaseCreditLimitHeaderHintMoneyTv);
        apsmIncreaseCreditLimitHeaderHintTv = headerView.findViewById(R.id.apsmIncreaseCreditLimitHeaderHintTv);
        apsm_increase_credit_limit_header_samllhint_text = headerView.findViewById(R.id.apsm_increase_credit_limit_header_samllhint_text);
        activity_apsm_increase_credit_limit_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        activity_apsm_increase_credit_limit_recyclerview.setAdapter(mApsmIncreaseCreditLimitAdater);
        // Adds 20px left and right and 25px below every row except adapter position 0, the header,
        // so the header keeps its own layout edges.
        activity_apsm_increase_credit_limit_recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 头部不加间距
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(20, 0, 20, 25);
                }
            }
        });
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("提升额度攻略");
        // Registers for broadcast codes handled by notifyDataSetChanged; onDestroy unregisters, so
        // the pairing must stay intact.
        BaseChangeListenerManager.getInstance().registerListener(this);
        // The presenter reports back through this class's SmNotSufficientFundsView methods:
        // showDialog, cancleDialog, getInfoSuccess and getPayInfoSuccess.
        presenter = new SmNotSufficientFundsPresenterImpl(this, this);
        smPayPopupwindowUtils = new SmPayPopupwindowUtils(this);
        // A chosen pay type starts the pay-info request with the current params; a cancel resets
        // the total and num back to one unit.
        smPayPopupwindowUtils.setShowPayListener(new SmPayPopupwindowUtils.ShowPayListener() {
            @Override
            public void showPayListener(String payType) {
                // Stored before the request because getPayInfoSuccess reads it to decide between
                // WeChat and Alipay data.
                pay_Type = payType;
                presenter.getPayInfo(params);
            }

            @Override
            public void showCancelListener(String payType) {
                // Reached only after the quantity popup was dismissed, which set payNumber back to
                // 1, so the total falls back to one unit's price, e.g. price "10" gives 10.0 and
                // num "1".
                payPrice = Double.parseDouble(price);
                payPrice = payNumber * Double.parseDouble(price);
                params.put("num", payNumber + "");
            }
        });
    }


    /**
     * 商品详情
     */
    public void getGoodsDetailsHttp(String work_type, String goods_id) {
        // Posts the goods detail request; handleResult receives it under APSM_GOODS_DETAILS,
        // builds copy text and then asks for share info, and the loading dialog shown here is
        // cancelled there or in handleFailure.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, this);
        params.setOneParams("goods_type", work_type);
        params.setTwoParams("goods_id", goods_id);
        // This screen always sends inv_user_id as "0".
        params.setThreeParams("inv_user_id", "0");
        params.post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh map on each return to the page, so an older payment_key or num never carries
        // over; getInfo refills payment_key through getInfoSuccess and the popup sets num.
        params = new HashMap<String, String>(16);
        // Reloads page data with argument "2" every time the page resumes, including after coming
        // back from the result, membership or activation-code screens.
        presenter.getInfo("2");
    }

    @Override
    protected void initListener() {
        // All four strategy buttons and the pay image are routed through onClick below.
        apsm_increase_credit_limit_goshopping_click.setOnClickListener(this);
        apsm_increase_credit_limit_gokaitong_click.setOnClickListener(this);
        apsm_increase_credit_limit_gochongzhi_click.setOnClickListener(this);
        apsm_increase_credit_limit_qujihuo_click.setOnClickListener(this);
        apsmIncreaseCreditLimitHeaderPayImageView.setOnClickListener(this);
        // Two child views in each goods row are handled: the main row area and the buy button;
        // both need a non-empty user token, otherwise the login authorization dialog opens.
        mApsmIncreaseCreditLimitAdater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.apsm_home_goods_list_select_main_click) {
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // Saved because the jump-data response is handled later in handleResult,
                        // which only has posi to find this row.
                        posi = position;
                        //等于1 跳转商品购买，否则跳转额度不足页面
                        if (TextUtils.equals(mApsmIncreaseCreditLimitAdater.getData().get(position).getQuota_status(), "1")) {
                            // quota_status "1" fetches jump data for the row; any other value,
                            // including null, opens the insufficient-limit screen instead.
                            GetListGoodsJumpHttp(mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_id(), mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_type());
                        } else {
                            Intent SmNotSufficientFundsActivityIntent = new Intent(SmIncreaseCreditLimitActivity.this, SmNotSufficientFundsActivity.class);
                            // The row's coupon_discount travels as "smLimit".
                            SmNotSufficientFundsActivityIntent.putExtra("smLimit", mApsmIncreaseCreditLimitAdater.getData().get(position).getCoupon_discount());
                            startActivity(SmNotSufficientFundsActivityIntent);
                        }
                    } else {
                        mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(SmIncreaseCreditLimitActivity.this);
                    }
                } else if (view.getId() == R.id.apsm_home_goods_tobuy_btn) {
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        //立即购买
                        getGoodsDetailsHttp(mApsmIncreaseCreditLimitAdater.getData().get(position).getWork_detail().getWork_type(), mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_id());
                    } else {
                        //登录授权
                        mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(SmIncreaseCreditLimitActivity.this);
                    }
                }
            }
        });
    }

    /**
     * ButterKnife binds this to the title bar's back area, which simply closes the page.
     */
    @OnClick({R.id.apsTitleBackLl})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.apsTitleBackLl) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; each strategy button then passes the action_type
        // tag that getInfoSuccess stored on it, and the pay image always uses "3".
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.apsm_increase_credit_limit_goshopping_click) {
            tagActionTypeClick(apsm_increase_credit_limit_goshopping_click.getTag().toString());
        } else if (id == R.id.apsm_increase_credit_limit_gokaitong_click) {
            tagActionTypeClick(apsm_increase_credit_limit_gokaitong_click.getTag().toString());
        } else if (id == R.id.apsm_increase_credit_limit_gochongzhi_click) {
            tagActionTypeClick(apsm_increase_credit_limit_gochongzhi_click.getTag().toString());
        } else if (id == R.id.apsm_increase_credit_limit_qujihuo_click) {
            tagActionTypeClick(apsm_increase_credit_limit_qujihuo_click.getTag().toString());
        } else if (id == R.id.apsmIncreaseCreditLimitHeaderPayImageView) {
            tagActionTypeClick("3");
        }
    }

    /**
     * tag 跳转点击处理
     *
     * @param tag action_type：1去消费 2开通会员 3提额支付 4输入激活码
     */
    private void tagActionTypeClick(String tag) {
        // Broadcasts QUXIAOFEI to registered listeners, calls ApsmQuXiaoFeiCutFragment and
        // finishes this page; tags other than "1" to "4" do nothing.
        if (TextUtils.equals(tag, "1")) {//去消费
            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.QUXIAOFEI);
            mSetEventBusPayAndShareAPI.ApsmQuXiaoFeiCutFragment();
            finish();
        } else if (TextUtils.equals(tag, "2")) {//开通新版会员中心
            Intent intent = new Intent(this, SmNewMemberCenterActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(tag, "3")) {//点我要提额的按钮
            // payPrice starts at 0, so the first tap seeds it with one unit's price; the popup
            // then recomputes it from payNumber anyway.
            if (payPrice == 0) {
                payPrice = Double.parseDouble(price);
            }
            // Buying limit needs a logged-in user, judged by a non-empty token; without one only
            // the login authorization dialog appears.
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                showNotSufficientFundsPopupWindow();
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);
            }
        } else if (TextUtils.equals(tag, "4")) { //输入激活码
            Intent intent = new Intent(this, SaveMoneyInputCodeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // SECOND from any registered listener closes this page; other codes are ignored.
        if (code == BaseChangeCode.SECOND) {
            finish();
        }
    }

    //订阅方法，threadMode 默认是POSTING，
    // 即在哪个线程发送事件就在对应线程处理事件，避免线程切换，效率高。
    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean busPayAndShareBean) {
        // Types 5 and 6 carry WeChat and Alipay results; both read the code from the same getter
        // and act only when the event's className equals this class's name, which
        // getPayInfoSuccess set, so results meant for other screens pass by.
        switch (busPayAndShareBean.getType()) {
            case 5: //微信支付
                if (!TextUtils.isEmpty(busPayAndShareBean.getmWechatCode()) && TextUtils.equals(busPayAndShareBean.getClassName(), this.getClass().getName())) {
                    if (TextUtils.equals(WX_SUCESS, busPayAndShareBean.getmWechatCode())) {
                        // On success a HOMEREFRESH_FOUR broadcast goes out and the result screen
                        // opens; payNumber has already been reset by the popup's dismiss, so the
                        // chosen count is read back from mModulInfoEntity, e.g. "3" becomes 3.
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
                        Intent SmPrepaidPhoneLinesActivityIntent = new Intent(this, SmPrepaidPhoneLinesActivity.class);
                        SmPrepaidPhoneLinesActivityIntent.putExtra("payNumber", Integer.parseInt(mModulInfoEntity.getNumber()));
                        SmPrepaidPhoneLinesActivityIntent.putExtra("quota_amount", quota_amount);
                        startActivity(SmPrepaidPhoneLinesActivityIntent);
                    } else if (TextUtils.equals(WX_FAILURE, busPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(WX_CANCLE, busPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 6://支付宝支付
                if (!TextUtils.isEmpty(busPayAndShareBean.getmWechatCode()) && TextUtils.equals(busPayAndShareBean.getClassName(), this.getClass().getName())) {
                    // The Alipay result code arrives in the same field as the WeChat one. "9000"
                    // is handled as success, "8000" as still being confirmed and "6001" as cancel.
                    // Any other code shows the failure toast.
                    if (TextUtils.equals("9000", busPayAndShareBean.getmWechatCode())) {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
                        Intent SmPrepaidPhoneLinesActivityIntent = new Intent(this, SmPrepaidPhoneLinesActivity.class);
                        SmPrepaidPhoneLinesActivityIntent.putExtra("payNumber", Integer.parseInt(mModulInfoEntity.getNumber()));
                        SmPrepaidPhoneLinesActivityIntent.putExtra("quota_amount", quota_amount);
                        startActivity(SmPrepaidPhoneLinesActivityIntent);
                    } else if (TextUtils.equals("8000", busPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "支付结果确认中", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals("6001", busPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so the manager stops calling this page after it is
        // gone.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * Builds the quantity popup: shows a new PopupWindow centered, fades in the dim layer, fills
     * title and price, then wires close, minus, plus and pay, keeping payNumber, payPrice, params
     * num and mModulInfoEntity's number in step on every change.
     */
    public void showNotSufficientFundsPopupWindow() {
        // Always two decimals, e.g. 20.0 becomes "20.00"; used only for totals after the count
        // changes.
        DecimalFormat df = new DecimalFormat("#####0.00");
        View view = getLayoutInflater().inflate(R.layout.popupwindow_apsm_pay_two, null);
        notSufficientFundsPopupWindow = new PopupWindow(this);
        notSufficientFundsPopupWindow.setContentView(view);
        notSufficientFundsPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        notSufficientFundsPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable and focusable lets taps outside
        // and the back key dismiss the popup, which then runs the dismiss listener.
        notSufficientFundsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        notSufficientFundsPopupWindow.setOutsideTouchable(true);
        notSufficientFundsPopupWindow.setFocusable(true);
        notSufficientFundsPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Makes the dim layer behind the popup visible with its enter animation; the dismiss
        // listener hides it again.
        showPopupWindAnimation();
        TextView titleTv = view.findViewById(R.id.apsmNotSufficientFundsPopupWindow_title);
        RelativeLayout closeRl = view.findViewById(R.id.apsmNotSufficientFundsPopupWindowCloseRl);
        ImageView minusImageView = view.findViewById(R.id.apsmPopupWindowPayTwoJianHaoImageView);
        ImageView plusImageView = view.findViewById(R.id.apsmPopupWindowPayTwoJiaHaoImageView);
        TextView apsmPopupWindowPayTwoNumberTv = view.findViewById(R.id.apsmPopupWindowPayTwoNumberTv);
        TextView apsmPopupWindowPayTwoPriceTv = view.findViewById(R.id.apsmPopupWindowPayTwoPriceTv);
        if (!TextUtils.isEmpty(raise_title)) {
            titleTv.setText(raise_title);
        }
        // The first price line uses the raw price string, e.g. price "10", quota_amount "500" and
        // payNumber 1 give "￥10（500额度）"; later changes use df.
        payPriceString = "（" + payNumber * Integer.parseInt(quota_amount) + "额度）";
        apsmPopupWindowPayTwoPriceTv.setText("￥" + price + payPriceString);
        TextView payTv = view.findViewById(R.id.apsmPopupWindowPayTwoTv); //去支付
        // Kept on the shared entity because payNumber resets on dismiss, before any payment result
        // arrives, and the success handler reads this value.
        mModulInfoEntity.setNumber(payNumber + "");
        payPrice = payNumber * Double.parseDouble(price);
        params.put("num", payNumber + "");
        // Every close path, close button, outside tap, back key or pay button, resets the count to
        // 1 and hides the dim layer.
        notSufficientFundsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                payNumber = 1;
                apsmSmIncreaseCreditLimitWindowRlBg.setVisibility(View.GONE);
            }
        });

        closeRl.setOnClickListener(new View.OnClickListener() { // 关闭弹窗
            @Override
            public void onClick(View v) {
                // Closing without paying also puts payPrice and num back to one unit before
                // dismissing.
                payNumber = 1;
                payPrice = payNumber * Double.parseDouble(price);
                params.put("num", payNumber + "");
                notSufficientFundsPopupWindow.dismiss();

            }
        });

        minusImageView.setOnClickListener(new View.OnClickListener() { //减
            @Override
            public void onClick(View v) {
                // The count never drops below 1; at 1 a toast says at least one must be bought.
                // Example: price "10", quota "500", going from 3 to 2 gives payPrice 20.0 and
                // "￥20.00（1000额度）".
                if (payNumber > 1) {
                    payNumber--;
                    params.put("num", payNumber + "");
                    mModulInfoEntity.setNumber(payNumber + "");
                    payPrice = payNumber * Double.parseDouble(price);
                    payPriceString = "（" + payNumber * Integer.parseInt(quota_amount) + "额度）";
                    apsmPopupWindowPayTwoNumberTv.setText(payNumber + "");
                    apsmPopupWindowPayTwoPriceTv.setText("￥" + df.format(payPrice) + payPriceString);
                } else {
                    Toast.makeText(SmIncreaseCreditLimitActivity.this, "最少购买一个", Toast.LENGTH_LONG).show();
                }
            }
        });

        plusImageView.setOnClickListener(new View.OnClickListener() { //加
            @Override
            public void onClick(View v) {
                // No upper bound here; each tap adds a unit, e.g. 1 to 2 with price "10" and quota
                // "500" shows "￥20.00（1000额度）".
                payNumber++;
                mModulInfoEntity.setNumber(payNumber + "");
                params.put("num", payNumber + "");
                payPrice = payNumber * Double.parseDouble(price);
                payPriceString = "（" + payNumber * Integer.parseInt(quota_amount) + "额度）";
                apsmPopupWindowPayTwoNumberTv.setText(payNumber + "");
                apsmPopupWindowPayTwoPriceTv.setText("￥" + df.format(payPrice) + payPriceString);
            }
        });

        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed at once, resetting payNumber, but payPrice was already
                // computed, so the pay-type popup opened 500 ms later still shows the full total,
                // e.g. 3 units at "10" pass "30.0"; after that payPrice drops back to one unit's
                // price.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        smPayPopupwindowUtils.showPayPopupWindow(apsmSmIncreaseCreditLimitWindowRlBg, payPrice + "");
                        payPrice = Double.parseDouble(price);
                    }
                }, 500);
                notSufficientFundsPopupWindow.dismiss();
            }
        });
    }

    /**
     * Dim layer shown behind the quantity popup and used as the anchor view for the pay-type
     * popup.
     */
    @BindView(R.id.apsm_sm_increase_credit_limit_window_rl_bg)
    RelativeLayout apsmSmIncreaseCreditLimitWindowRlBg;

    /**
     * setAnimation schedules the enter animation to play when the layer is next drawn, which
     * making it visible triggers.
     */
    private void showPopupWindAnimation() {//添加动画
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.popup_background_enter);
        apsmSmIncreaseCreditLimitWindowRlBg.setAnimation(animation);
        apsmSmIncreaseCreditLimitWindowRlBg.setVisibility(View.VISIBLE);
    }

    /**
     * Loading-dialog hooks the presenter calls around its requests.
     */
    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    /**
     * Stores jump page, popup title, payment key, price and limit per unit, sets hint texts and
     * the card image, lays out the four strategy blocks, then reattaches the header and replaces
     * the goods list; runs after every onResume.
     */
    @Override
    public void getInfoSuccess(SmNotSufficientFundsModel smNotSufficientFundsModel) {
        jume_page = smNotSufficientFundsModel.getData().getJump_page();
        raise_title = smNotSufficientFundsModel.getData().getPurchase_detail().getRaise_title();
        // params was recreated in onResume, so this is the only place payment_key enters the next
        // getPayInfo request.
        params.put("payment_key", smNotSufficientFundsModel.getData().getPurchase_detail().getPayment_key());
        price = smNotSufficientFundsModel.getData().getPurchase_detail().getPrice();
        quota_amount = smNotSufficientFundsModel.getData().getQuota_amount();
        apsmIncreaseCreditLimitHeaderHintTv.setText(smNotSufficientFundsModel.getData().getInvest_detail().getMsg_title());
        apsmIncreaseCreditLimitHeaderHintMoneyTv.setText(smNotSufficientFundsModel.getData().getInvest_detail().getMsg_content());
        //图片链接加载
        if (!TextUtils.isEmpty(smNotSufficientFundsModel.getData().getRemark_img())) {
            apsm_increase_credit_limit_header_card.setVisibility(View.VISIBLE);
            Glide.with(context).load(smNotSufficientFundsModel.getData().getRemark_img()).into(apsm_increase_credit_limit_header_card);
        } else {
            apsm_increase_credit_limit_header_card.setVisibility(View.GONE);
        }
        //小攻略的数据
        if (smNotSufficientFundsModel.getData().getDiscount_msg_list() != null && smNotSufficientFundsModel.getData().getDiscount_msg_list().size() > 0) {
            if (TextUtils.equals(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(0).getChunk_show(), "0")) {
                apsm_increase_credit_limit_goshopping.setVisibility(View.GONE);
            } else {
                apsm_increase_credit_limit_goshopping.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getChunk_show(), "0")) {
                apsm_increase_credit_limit_gokaitong.setVisibility(View.GONE);
            } else {
                apsm_increase_credit_limit_gokaitong.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getChunk_show(), "0")) {
                apsm_increase_credit_limit_gochongzhi.setVisibility(View.GONE);
            } else {
                apsm_increase_credit_limit_gochongzhi.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(3).getChunk_show(), "0")) {
                apsm_increase_credit_limit_qujihuo.setVisibility(View.GONE);
            } else {
                apsm_increase_credit_limit_qujihuo.setVisibility(View.VISIBLE);
            }
            //额度星球主板块的文本
            apsm_increase_credit_limit_goshopping_textone.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(0).getMsg_1());
            // An empty msg_2 hides the second line; a non-empty one only sets its text without
            // changing visibility.
            if (!TextUtils.isEmpty(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(0).getMsg_2())) {
                apsm_increase_credit_limit_goshopping_texttwo.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(0).getMsg_2());
            } else {
                apsm_increase_credit_limit_goshopping_texttwo.setVisibility(View.GONE);
            }
            // msg_3 supplies two pieces: the first in #8C3709, the second bold in #FF4466.
            apsm_increase_credit_limit_goshopping_textthree.setText(Html.fromHtml("<font color=#8C3709>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(0).getMsg_3().get(0).getMessage() + "</font>" + "<strong><font color=#FF4466>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(0).getMsg_3().get(1).getMessage() + "</font></strong>"));
            apsm_increase_credit_limit_goshopping_click.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(0).getButton_msg());
            // The tag stored here is what onClick later passes to tagActionTypeClick for this
            // button.
            apsm_increase_credit_limit_goshopping_click.setTag(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(0).getAction_type());
            apsm_increase_credit_limit_gokaitong_textone.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_1());
            if (!TextUtils.isEmpty(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_2())) {
                apsm_increase_credit_limit_gokaitong_texttwo.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_2());
            } else {
                apsm_increase_credit_limit_gokaitong_texttwo.setVisibility(View.GONE);
            }
            // The gokaitong block shows both msg_3 pieces when that list has more than one entry,
            // else only the first; msg_4 below follows the same rule.
            if ((smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_3() != null)  && (smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_3().size() > 1)){
                apsm_increase_credit_limit_gokaitong_textthree.setText(Html.fromHtml("<font color=#8C3709>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_3().get(0).getMessage() + "</font>"
                        +  "<strong><font color=#FF4466>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_3().get(1).getMessage() + "</font></strong>"));
            }else{
                apsm_increase_credit_limit_gokaitong_textthree.setText(Html.fromHtml("<font color=#8C3709>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_3().get(0).getMessage() + "</font>"));
            }
            if ((smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_4() != null)  && (smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_4().size() > 1)){
                apsm_increase_credit_limit_gokaitong_textfour.setText(Html.fromHtml("<font color=#8C3709>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_4().get(0).getMessage() + "</font>"
                        +  "<strong><font color=#FF4466>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_4().get(1).getMessage() + "</font></strong>"));
            }else{
                apsm_increase_credit_limit_gokaitong_textfour.setText(Html.fromHtml("<font color=#8C3709>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getMsg_4().get(0).getMessage() + "</font>"));
            }
            apsm_increase_credit_limit_gokaitong_click.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getButton_msg());
            apsm_increase_credit_limit_gokaitong_click.setTag(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(1).getAction_type());
            apsm_increase_credit_limit_gochongzhi_textone.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getMsg_1());
            if (!TextUtils.isEmpty(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getMsg_2())) {
                apsm_increase_credit_limit_gochongzhi_texttwo.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getMsg_2());
            } else {
                apsm_increase_credit_limit_gochongzhi_texttwo.setVisibility(View.GONE);
            }
            // The gochongzhi block joins three msg_3 pieces, the second and third both bold
            // #FF4466.
            apsm_increase_credit_limit_gochongzhi_textthree.setText(Html.fromHtml("<font color=#8C3709>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getMsg_3().get(0).getMessage() + "</font>" + "<strong><font color=#FF4466>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getMsg_3().get(1).getMessage() + "</font><font color=#FF4466>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getMsg_3().get(2).getMessage() + "</font></strong>"));
            apsm_increase_credit_limit_gochongzhi_click.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getButton_msg());
            apsm_increase_credit_limit_gochongzhi_click.setTag(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(2).getAction_type());
            apsm_increase_credit_limit_qujihuo_textone.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(3).getMsg_1());
            // Same rule as the other blocks, with the test written the other way round: empty
            // msg_2 hides the line.
            if (TextUtils.isEmpty(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(3).getMsg_2())) {
                apsm_increase_credit_limit_qujihuo_texttwo.setVisibility(View.GONE);
            } else {
                apsm_increase_credit_limit_qujihuo_texttwo.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(3).getMsg_2());
            }
            apsm_increase_credit_limit_qujihuo_textthree.setText(Html.fromHtml("<font color=#8C3709>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(3).getMsg_3().get(0).getMessage() + "</font>" + "<strong><font color=#FF4466>" + smNotSufficientFundsModel.getData().getDiscount_msg_list().get(3).getMsg_3().get(1).getMessage() + "</font></strong>"));
            apsm_increase_credit_limit_qujihuo_click.setText(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(3).getButton_msg());
            apsm_increase_credit_limit_qujihuo_click.setTag(smNotSufficientFundsModel.getData().getDiscount_msg_list().get(3).getAction_type());
            // Ends with the shared containers visible if any entry's chunk_show is exactly "1",
            // hidden otherwise; e.g. "0","0","1","0" hides twice, then shows and stops. Here a
            // value other than "0" or "1" counts as hidden, unlike the per-block rule.
            for (int i = 0; i < smNotSufficientFundsModel.getData().getDiscount_msg_list().size(); i++) { //任一板块显示时展示攻略区域
                if (TextUtils.equals("1", smNotSufficientFundsModel.getData().getDiscount_msg_list().get(i).getChunk_show())) {
                    apsm_increase_credit_limit_cl.setVisibility(View.VISIBLE);
                    apsm_increase_credit_limit_header_top_card.setVisibility(View.VISIBLE);
                    apsm_increase_credit_limit_header_top_card_Rl.setVisibility(View.VISIBLE);
                    break;
                } else {
                    apsm_increase_credit_limit_cl.setVisibility(View.GONE);
                    apsm_increase_credit_limit_header_top_card_Rl.setVisibility(View.GONE);
                    apsm_increase_credit_limit_header_top_card.setVisibility(View.GONE);
                }
            }
        } else {
            // With a null or empty list only the three containers are hidden; the block views keep
            // whatever state they had.
            apsm_increase_credit_limit_header_top_card.setVisibility(View.GONE);
            apsm_increase_credit_limit_header_top_card_Rl.setVisibility(View.GONE);
            apsm_increase_credit_limit_cl.setVisibility(View.GONE);
        }
        // The header is set again on every response, and setNewData replaces all goods rows.
        mApsmIncreaseCreditLimitAdater.setHeaderView(headerView);
        mApsmIncreaseCreditLimitAdater.setNewData(smNotSufficientFundsModel.getData().getGoods_list());

    }

    /**
     * pay_Type "1" gives a type-2 event with the WeChat fields copied one by one; any other value
     * gives type 4 with the Alipay parameter string. The className lets onEventMainThread
     * recognise the matching result later.
     */
    @Override
    public void getPayInfoSuccess(SmNotSufficientFundsPayModel smNotSufficientFundsPayModel) {
        EventBusPayAndShareBean busPayAndShareBean = new EventBusPayAndShareBean();
        busPayAndShareBean.setClassName(this.getClass().getName());
        if (TextUtils.equals("1", pay_Type)) {
            busPayAndShareBean.setType(2);
            WeChatPayDataBean weChatPayDataBean = new WeChatPayDataBean();
            weChatPayDataBean.setAppId(smNotSufficientFundsPayModel.getData().getPay_data().getAppid());
            weChatPayDataBean.setPartnerid(smNotSufficientFundsPayModel.getData().getPay_data().getPartnerid());
            weChatPayDataBean.setPrepayid(smNotSufficientFundsPayModel.getData().getPay_data().getPrepayid());
            weChatPayDataBean.setNoncestr(smNotSufficientFundsPayModel.getData().getPay_data().getNoncestr());
            weChatPayDataBean.setTimestamp(smNotSufficientFundsPayModel.getData().getPay_data().getTimestamp());
            weChatPayDataBean.setPackageValue(smNotSufficientFundsPayModel.getData().getPay_data().getPackageX());
            weChatPayDataBean.setSign(smNotSufficientFundsPayModel.getData().getPay_data().getSign());
            busPayAndShareBean.setmWeChatPayDataBean(weChatPayDataBean);
        } else {
            busPayAndShareBean.setType(4);
            AliPayDataBean aliPayDataBean = new AliPayDataBean();
            aliPayDataBean.setaLiPayParmas(smNotSufficientFundsPayModel.getData().getAli_pay_data());
            busPayAndShareBean.setmAliPayDataBean(aliPayDataBean);
        }
        EventBus.getDefault().post(busPayAndShareBean);
    }

    /**
     * 获取商品跳转数据
     */
    public void GetListGoodsJumpHttp(String goods_id, String goods_type) {
        // Requests jump data for a row; handleResult passes the parsed response to getQuanBuy with
        // posi.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, this);
        params.setOneParams("goods_id", goods_id);
        params.setTwoParams("goods_type", goods_type);
        params.post();
    }

    /**
     * 获取分享数据
     */
    public void GetListShareHttp(String info_id) {
        // Sends "goods_type:goods_id", e.g. "3:1001", as goods_id; no loading dialog is shown for
        // this step.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, this);
        params.setOneParams("goods_id", info_id);
        params.post();
    }

    @Override
    public void handleFailure(String str, RequestCode code) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        // The dialog is closed first, whatever the response code.
        mDialog.cancel();
        //获取商品跳转信息
        if (RequestCode.GET_GOODSJUMPDETAIL.equals(code)) {
            // Parsed jump data goes to getQuanBuy with posi, the row tapped when the request
            // started.
            ApsmGoodsListJumpMoble apsmGoodsListJumpMoble = new Gson().fromJson(str, ApsmGoodsListJumpMoble.class);
            getQuanBuy(apsmGoodsListJumpMoble, posi);
        }
        if (RequestCode.APSM_GOODS_DETAILS.equals(code)) {
            ApsmGoodsDetailsMobel apsmGoodsDetailsMobel = new Gson().fromJson(str, ApsmGoodsDetailsMobel.class);
            // Only the first detail entry is used; it is kept in a field for the share step.
            mApsmGoodsDetailsMobelData = apsmGoodsDetailsMobel.getData().get(0);
            Spanned spanned;
            // Goods type "12" builds its text from the work name and short URL, with or without
            // coupon lines depending on coupon_discount; other goods use the type name and share
            // H5 URL, with coupon lines only when has_coupon is "1".
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getGoods_type(), "12")) {
                if (TextUtils.equals(mApsmGoodsDetailsMobelData.getCoupon_discount(), "0") || TextUtils.isEmpty(mApsmGoodsDetailsMobelData.getCoupon_discount())) {
                    spanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name()
                            + "<br>"
                            + mApsmGoodsDetailsMobelData.getWork_detail().getWork_name()
                            + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>"
                            + "下单链接：" + mApsmGoodsDetailsMobelData.getMobile_short_url() + "<br>");
                } else {
                    spanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name()
                            + "<br>"
                            + "原价：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>"
                            + "示例快店抵现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                            + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font><font color= '#FFB809'>"
                            + mApsmGoodsDetailsMobelData.getCoupon_discount()
                            + "</font>") + "<br>"

                            + "下单链接：" + mApsmGoodsDetailsMobelData.getMobile_short_url() + "<br>");
                }
            } else if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                spanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name()
                        + "<br>"
                        + mApsmGoodsDetailsMobelData.getGoods_type_name()
                        + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>"
                        + "抵现后：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                        //抵购物卡
                        + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>") + "<br>"
                        + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            } else {
                spanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name()
                        + "<br>"
                        + mApsmGoodsDetailsMobelData.getGoods_type_name()
                        + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>"
                        + "现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                        + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            }
            // toString keeps only plain text, so the stored copy text is unstyled lines, including
            // the nested fromHtml pieces.
            mApsmGoodsDetailsMobelData.setCopytext(spanned.toString());
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() + ":" + mApsmGoodsDetailsMobelData.getGoods_id());
        } else if (RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(code)) {
            ApsmShareInfoMobel apsmShareInfoMobel = new Gson().fromJson(str, ApsmShareInfoMobel.class);
            // The popup is set to mode "2" and given both the share info and the saved goods
            // details before initPopupWindow builds it.
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(apsmShareInfoMobel);
            mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }
    }

    /**
     * Routes by the tapped row's goods_type: "1" or "2" go to the purchase screen with no
     * platform; "3" and "4" open SDK login with "taobao" or "tmall" when tb_login_status is "1",
     * else go to the purchase screen with that string. Other types do nothing.
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble apsmGoodsListJumpMoble, int position) {
        if (TextUtils.equals(mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_type(), "1")
                || TextUtils.equals(mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_type(), "2")) {
            jumpLodingActivity(apsmGoodsListJumpMoble, "", position);
        } else if (TextUtils.equals(mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_type(), "3")) {
            if (TextUtils.equals(apsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(apsmGoodsListJumpMoble.getData().getTb_login_url(), "taobao", mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_id(), mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(apsmGoodsListJumpMoble, "taobao", position);
            }
        } else if (TextUtils.equals(mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_type(), "4")) {
            if (TextUtils.equals(apsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(apsmGoodsListJumpMoble.getData().getTb_login_url(), "tmall", mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_id(), mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(apsmGoodsListJumpMoble, "tmall", position);
            }
        }
    }

    /**
     * Opens ApsmBuyShopDialogActivity with the short URL from the jump response and the row's
     * goods type, work name, work image and coupon_discount as save_price.
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble apsmGoodsListJumpMoble, String isTypeTmallTaobao, int position) {
        //淘宝、天猫时 isTypeTmallTaobao 带上平台名，其它为空
        Intent intent = new Intent(this, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", apsmGoodsListJumpMoble.getData().getMobile_short_url());
        intent.putExtra("goods_type", mApsmIncreaseCreditLimitAdater.getData().get(position).getGoods_type());
        intent.putExtra("type_name", mApsmIncreaseCreditLimitAdater.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", mApsmIncreaseCreditLimitAdater.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price", mApsmIncreaseCreditLimitAdater.getData().get(position).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        startActivity(intent);
    }

    /**
     * Required by BaseChangeListener; this page reacts only through the single-argument
     * notifyDataSetChanged.
     */
    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> list) {
    }
}

/*
 * Shows the screen a user reaches when their quota is too low for an item, and lets them pick one
 * of several server-sent remedies, one of which is buying extra quota. Each onResume builds a
 * fresh params map and asks the presenter for the screen data. getInfoSuccess fills the labels,
 * stores the price, quota and payment key, and keeps only the list entries flagged for display.
 * Taps on the list or on the four fixed buttons go through jumpIntent, which acts on the entry's
 * action type. The buy path runs from a count popup to SmPayPopupwindowUtils, then getPayInfo,
 * then getPayInfoSuccess posting a WeChat or Alipay request on EventBus, and onEventMainThread
 * handles the result.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsModel;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsPayModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmNotSufficientFundsPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmNotSufficientFundsAdapter;
import com.norraren.allpeoplesavemoney.mine.utils.SmPayPopupwindowUtils;
import com.norraren.allpeoplesavemoney.mine.view.SmNotSufficientFundsView;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyInputCodeActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the presenter's view and as a BaseChangeListener. It is registered with
 * BaseChangeListenerManager in initData and removed in onDestroy, so those two calls must stay
 * paired.
 */
public class SmNotSufficientFundsActivity extends BaseSaveMoneyActivity implements SmNotSufficientFundsView, BaseChangeListener {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmNotSufficientFundsTopOneHintTv)
    TextView apsmNotSufficientFundsTopOneHintTv;
    @BindView(R.id.apsmNotSufficientFundsTopOneTv)
    TextView apsmNotSufficientFundsTopOneTv;
    @BindView(R.id.apsmNotSufficientFundsTopOneImageView)
    ImageView apsmNotSufficientFundsTopOneImageView;
    @BindView(R.id.apsmNotSufficientFundsTopThreeBottomTv)
    TextView apsmNotSufficientFundsTopThreeBottomTv;
    @BindView(R.id.apsmNotSufficientFundsTopThreeTopLeftTv)
    TextView apsmNotSufficientFundsTopThreeTopLeftTv;
    @BindView(R.id.apsmNotSufficientFundsTopThreeTopRightTv)
    TextView apsmNotSufficientFundsTopThreeTopRightTv;
    @BindView(R.id.apsmNotSufficientFundsTopThreeBtnTv)
    TextView apsmNotSufficientFundsTopThreeBtnTv;
    @BindView(R.id.apsmNotSufficientFundsTopFourBottomTv)
    TextView apsmNotSufficientFundsTopFourBottomTv;
    @BindView(R.id.apsmNotSufficientFundsTopFourTopLeftTv)
    TextView apsmNotSufficientFundsTopFourTopLeftTv;
    @BindView(R.id.apsmNotSufficientFundsTopFourTopRightTv)
    TextView apsmNotSufficientFundsTopFourTopRightTv;
    @BindView(R.id.apsmNotSufficientFundsTopFourBtnTv)
    TextView apsmNotSufficientFundsTopFourBtnTv;
    @BindView(R.id.apsmNotSufficientFundsTopFourImageView)
    ImageView apsmNotSufficientFundsTopFourImageView;
    @BindView(R.id.apsmNotSufficientFundsTopFourBottomToBottomTv)
    TextView apsmNotSufficientFundsTopFourBottomToBottomTv;
    @BindView(R.id.apsmNotSufficientFundsTopFiveBottomTv)
    TextView apsmNotSufficientFundsTopFiveBottomTv;
    @BindView(R.id.apsmNotSufficientFundsTopFiveTopLeftTv)
    TextView apsmNotSufficientFundsTopFiveTopLeftTv;
    @BindView(R.id.apsmNotSufficientFundsTopFiveTopRightTv)
    TextView apsmNotSufficientFundsTopFiveTopRightTv;
    @BindView(R.id.apsmNotSufficientFundsTopFiveBottomDrawTv)
    TextView apsmNotSufficientFundsTopFiveBottomDrawTv;
    @BindView(R.id.apsmNotSufficientFundsTopFiveTopLeftDrawTv)
    TextView apsmNotSufficientFundsTopFiveTopLeftDrawTv;
    @BindView(R.id.apsmNotSufficientFundsTopFiveTopRightDrawTv)
    TextView apsmNotSufficientFundsTopFiveTopRightDrawTv;
    @BindView(R.id.apsmNotSufficientFundsTopFiveBtnDrawTv)
    TextView apsmNotSufficientFundsTopFiveBtnDrawTv;
    @BindView(R.id.apsmNotSufficientFundsTopFiveBtnTv)
    TextView apsmNotSufficientFundsTopFiveBtnTv;
    @BindView(R.id.apsmNotSufficientFundsTopTwoRecyclerView)
    RecyclerView apsmNotSufficientFundsTopTwoRecyclerView;
    @BindView(R.id.apsmNotSufficientFundsBottomHintTv)
    TextView apsmNotSufficientFundsBottomHintTv;
    @BindView(R.id.apsmNotSufficientFundsBottomHintTwoTv)
    TextView apsmNotSufficientFundsBottomHintTwoTv;
    @BindView(R.id.apsmNotSufficientFundsCenterCt)
    LinearLayout apsmNotSufficientFundsCenterCt;
    @BindView(R.id.apsmNotSufficientFundsBottomHintLl)
    LinearLayout apsmNotSufficientFundsBottomHintLl;
    @BindView(R.id.apsmNotSufficlientFundsBottomDrawRl)
    RelativeLayout apsmNotSufficlientFundsBottomDrawRl;
    @BindView(R.id.apsmNotSufficlientFundsBottomRl)
    RelativeLayout apsmNotSufficlientFundsBottomRl;
    @BindView(R.id.apsmNotSufficlientFundsCenterRl)
    RelativeLayout apsmNotSufficlientFundsCenterRl;
    @BindView(R.id.apsmNotSufficlientFundsTopRl)
    RelativeLayout apsmNotSufficlientFundsTopRl;
    @BindView(R.id.apsmSmNotSufficientFundsPopupWindowRlBg)
    RelativeLayout apsmSmNotSufficientFundsPopupWindowRlBg;


    /**
     * Built in initData with this activity; it shows the payment-method chooser and reports back
     * through ShowPayListener.
     */
    private SmPayPopupwindowUtils smPayPopupwindowUtils;
    /**
     * Rebuilt on every showNotSufficientFundsPopupWindow call; the popup's click listeners dismiss
     * whichever instance is current.
     */
    private PopupWindow notSufficientFundsPopupWindow;
    /**
     * Read from the "smLimit" extra; the value "0" hides the top message, and any other value is
     * shown inside it.
     */
    private String smLimit = "";
    /**
     * Index into list, set by the fixed buttons in onViewClicked.
     */
    private int selectPosition = 0;
    /**
     * Public static, so any class can reach the instance most recently set in initView.
     */
    public static Activity mActivity;
    /**
     * Result codes compared against the WeChat code in case 5 of onEventMainThread.
     */
    private static final String WX_SUCESS = "0";
    private static final String WX_FAILURE = "-1";
    private static final String WX_CANCLE = "-2";
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    /**
     * Created in initData and used for both the screen-data request and the payment request.
     */
    private SmNotSufficientFundsPresenterImpl presenter;
    SmNotSufficientFundsModel model;
    private SmNotSufficientFundsAdapter adapter;
    /**
     * Holds only the entries whose chunk_show is "1". The adapter shows this same list, so adapter
     * positions and the fixed button indexes both refer to it.
     */
    private List<SmNotSufficientFundsModel.DataBean.DiscountMsgListBean> list = new ArrayList<>();
    /**
     * Replaced in every onResume; it carries payment_key from getInfoSuccess and "num" from the
     * count popup into presenter.getPayInfo.
     */
    private Map<String, String> params;
    /**
     * Count chosen in the popup; the minus button keeps it at 1 or more.
     */
    private int payNumber = 1;
    /**
     * Unit price string from the server. Every Double.parseDouble(price) call needs getInfoSuccess
     * to have run first, since parsing the empty default throws NumberFormatException.
     */
    private String price = "";
    private String payPriceString;
    /**
     * Quota per unit, parsed with Integer.parseInt, so it must be a whole-number string.
     */
    private String quota_amount = "";
    /**
     * Total to pay, payNumber times price. A value of 0 means jumpIntent has not computed it yet.
     */
    private double payPrice = 0;
    /**
     * Popup title; when it is empty, the layout's own title stays.
     */
    private String raise_title;

    private String jume_page;
    private String action_type;
    /**
     * Set by the chooser; "1" selects WeChat in getPayInfoSuccess, and any other value, null
     * included, selects Alipay.
     */
    private String pay_Type;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_not_sufficient_funds;
    }

    @Override
    protected void initView() {
        mActivity = this;

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        apsmNotSufficientFundsTopTwoRecyclerView.setLayoutManager(gridLayoutManager);

        // Used by jumpIntent for action type "1".
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(context);
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent; null is not equal to "0", so the top
        // message is still shown in that case.
        smLimit = this.getIntent().getStringExtra("smLimit");

        smPayPopupwindowUtils = new SmPayPopupwindowUtils(this);
        BaseChangeListenerManager.getInstance().registerListener(this);

        apsTitleTv.setText("额度不足");
        presenter = new SmNotSufficientFundsPresenterImpl(this, this);

        adapter = new SmNotSufficientFundsAdapter();
        apsmNotSufficientFundsTopTwoRecyclerView.setAdapter(adapter);

        // showPayListener records the chosen method and sends the current params, with payment_key
        // and the popup's "num", to getPayInfo. showCancelListener puts the count back to one.
        smPayPopupwindowUtils.setShowPayListener(new SmPayPopupwindowUtils.ShowPayListener() {
            @Override
            public void showPayListener(String payType) {
                pay_Type = payType;
                presenter.getPayInfo(params);
            }

            @Override
            public void showCancelListener(String msg) {
                payNumber = 1;
                payPrice = payNumber * Double.parseDouble(price);
                params.put("num", payNumber + "");
            }
        });

        // The position passed here matches an index in list, because the adapter was handed that
        // list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                jumpIntent(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh map drops any earlier "num"; the popup puts it again each time it opens.
        params = new HashMap<>();
        presenter.getInfo("1");
    }

    @OnClick({R.id.apsTitleBackLl, R.id.apsmNotSufficientFundsTopThreeBtnTv, R.id.apsmNotSufficientFundsTopFourBtnTv,
            R.id.apsmNotSufficientFundsTopFiveBtnTv, R.id.apsmNotSufficientFundsTopFiveBtnDrawTv })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.apsTitleBackLl) {
            finish();
        } else if (id == R.id.apsmNotSufficientFundsTopThreeBtnTv) {
            // Fixed positions assume the filtered list has at least as many entries. Otherwise
            // jumpIntent does nothing.
            selectPosition = 0;
            jumpIntent(selectPosition);
        } else if (id == R.id.apsmNotSufficientFundsTopFourBtnTv) {
            selectPosition = 1;
            jumpIntent(selectPosition);
        } else if (id == R.id.apsmNotSufficientFundsTopFiveBtnTv) {
            selectPosition = 2;
            jumpIntent(selectPosition);
        } else if (id == R.id.apsmNotSufficientFundsTopFiveBtnDrawTv) {
            selectPosition = 3;
            jumpIntent(selectPosition);
        }
    }

    /**
     * 跳转页面
     *
     * @param position
     */
    private void jumpIntent(int position) {
        // Guards both the empty list before data arrives and fixed buttons whose index exceeds the
        // filtered entries.
        if (position < 0 || position >= list.size()) {
            return;
        }
        action_type = list.get(position).getAction_type();

        if (TextUtils.equals("1", action_type)) {//取消扣费，直接返回
            // Notifies listeners with QUXIAOFEI and tells the event API before closing.
            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.QUXIAOFEI);
            mSetEventBusPayAndShareAPI.ApsmQuXiaoFeiCutFragment();

            finish();
        } else if (TextUtils.equals("2", action_type)) {//新人会员中心
            startActivity(new Intent(this, SmNewMemberCenterActivity.class));
        } else if (TextUtils.equals("3", action_type)) {//提供充值
            // The popup recomputes payPrice from payNumber anyway, so this only fills it the first
            // time.
            if (payPrice==0){
                payPrice = Double.parseDouble(price);
            }

            showNotSufficientFundsPopupWindow();
        } else if (TextUtils.equals("4", action_type)) {
            // Any action type other than "1" to "4" makes jumpIntent do nothing.
            startActivity(new Intent(this, SaveMoneyInputCodeActivity.class).putExtra("fromType", "1"));
        }
    }

    @Override
    public void getInfoSuccess(SmNotSufficientFundsModel model) {
        this.model = model;

        // Assumes getData() and getPurchase_detail() are non-null; a missing part throws here.
        jume_page = model.getData().getJump_page();
        raise_title = model.getData().getPurchase_detail().getRaise_title();
        // Goes into the map created by the latest onResume, so the next payment sends this key.
        params.put("payment_key", model.getData().getPurchase_detail().getPayment_key());
        price = model.getData().getPurchase_detail().getPrice();
        quota_amount = model.getData().getQuota_amount();


        //顶部第一标题
        if (!TextUtils.equals(smLimit, "0")) {
            apsmNotSufficientFundsTopOneTv.setVisibility(View.VISIBLE);
            apsmNotSufficientFundsTopOneTv.setText("此商品需¥" + smLimit + "额度，\n当前额度为¥" + model.getData().getDiscount_card_money());//顶部第一个提示内容
        } else {
            apsmNotSufficientFundsTopOneTv.setVisibility(View.GONE);
        }

        //底部提示
        apsmNotSufficientFundsBottomHintTwoTv.setText(model.getData().getFooter_msg());

        //列表数据，只保留需要展示的条目
        if (model.getData().getDiscount_msg_list().size() > 0) {
            apsmNotSufficientFundsCenterCt.setVisibility(View.VISIBLE);

            // onResume refetches on every return to the screen; without clearing, entries would
            // pile up on each refetch.
            if (list.size() > 0) {
                list.clear();
            }
            for (int i = 0; i < model.getData().getDiscount_msg_list().size(); i++) {
                // Filtering shifts indexes. With server flags ["1","0","1"], list holds server
                // entries 0 and 2, so the TopFour button (position 1) acts on server entry 2.
                if (TextUtils.equals("1", model.getData().getDiscount_msg_list().get(i).getChunk_show())) {
                    list.add(model.getData().getDiscount_msg_list().get(i));
                }
            }

            adapter.setNewData(list);
        } else {
            apsmNotSufficientFundsCenterCt.setVisibility(View.GONE);
        }

    }

    @Override
    public void getPayInfoSuccess(SmNotSufficientFundsPayModel model) {
        EventBusPayAndShareBean mEventBusPayAndShareBean = new EventBusPayAndShareBean();
        // onEventMainThread ignores results whose class name differs from this one, so only
        // payments started here are handled.
        mEventBusPayAndShareBean.setClassName(getClass().getName());
        // "1" builds a type 2 WeChat request from pay_data; any other pay_Type builds a type 4
        // Alipay request from the ali_pay_data string.
        if (TextUtils.equals("1",pay_Type)){
            mEventBusPayAndShareBean.setType(2);
            WeChatPayDataBean mWeChatPayDataBean = new WeChatPayDataBean();
            mWeChatPayDataBean.setAppId(model.getData().getPay_data().getAppid());
            mWeChatPayDataBean.setPartnerid(model.getData().getPay_data().getPartnerid());
            mWeChatPayDataBean.setPrepayid(model.getData().getPay_data().getPrepayid());
            mWeChatPayDataBean.setNoncestr(model.getData().getPay_data().getNoncestr());
            mWeChatPayDataBean.setTimestamp(model.getData().getPay_data().getTimestamp());
            mWeChatPayDataBean.setPackageValue(model.getData().getPay_data().getPackageX());
            mWeChatPayDataBean.setSign(model.getData().getPay_data().getSign());

            mEventBusPayAndShareBean.setmWeChatPayDataBean(mWeChatPayDataBean);
        }else {
            mEventBusPayAndShareBean.setType(4);
            AliPayDataBean mAliPayDataBean = new AliPayDataBean();
            mAliPayDataBean.setaLiPayParmas(model.getData().getAli_pay_data());
            mEventBusPayAndShareBean.setmAliPayDataBean(mAliPayDataBean);
        }
        // Types 2 and 4 fall outside the switch in onEventMainThread, so this activity ignores its
        // own request event.
        EventBus.getDefault().post(mEventBusPayAndShareBean);
    }


    /**
     * 提供充值
     */
    public void showNotSufficientFundsPopupWindow() {
        // The popup and its listeners are built from scratch on each call, so state carries over
        // only through the fields.
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_apsm_pay_two, null);
        notSufficientFundsPopupWindow = new PopupWindow(this);
        notSufficientFundsPopupWindow.setContentView(contentView);
        notSufficientFundsPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        notSufficientFundsPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets setOutsideTouchable close the window when the user touches
        // outside it.
        notSufficientFundsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        notSufficientFundsPopupWindow.setOutsideTouchable(true);
        notSufficientFundsPopupWindow.setFocusable(true);
        notSufficientFundsPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // Shows the dimmed overlay behind the popup; onDismiss hides it again.
        showPopupWindAnimation();

        TextView tvTitle = (TextView) contentView.findViewById(R.id.apsmNotSufficientFundsPopupWindow_title);
        RelativeLayout apsmNotSufficientFundsPopupWindowCloseRl = (RelativeLayout) contentView.findViewById(R.id.apsmNotSufficientFundsPopupWindowCloseRl);
        ImageView apsmPopupWindowPayTwoJianHaoImageView = (ImageView) contentView.findViewById(R.id.apsmPopupWindowPayTwoJianHaoImageView);
        ImageView apsmPopupWindowPayTwoJiaHaoImageView = (ImageView) contentView.findViewById(R.id.apsmPopupWindowPayTwoJiaHaoImageView);
        final TextView apsmPopupWindowPayTwoNumberTv = (TextView) contentView.findViewById(R.id.apsmPopupWindowPayTwoNumberTv);
        final TextView apsmPopupWindowPayTwoPriceTv = (TextView) contentView.findViewById(R.id.apsmPopupWindowPayTwoPriceTv);
        TextView apsmPopupWindowPayTwoTv = (TextView) contentView.findViewById(R.id.apsmPopupWindowPayTwoTv);

        if (!TextUtils.isEmpty(raise_title)) {
            tvTitle.setText(raise_title);//不足的额度名称
        }

        // Example: payNumber 1 and quota_amount "50" give "（50额度）".
        payPriceString = "（" + payNumber * Integer.parseInt(quota_amount) + "额度）";
        // This first line shows the raw price string, while the plus and minus handlers show the
        // computed payPrice double, so "9.9" later reads as 19.8 for two.
        apsmPopupWindowPayTwoPriceTv.setText("￥" + price + payPriceString);//价格
        // The success branches of onEventMainThread read this number back as the payNumber extra.
        mModulInfoEntity.setNumber(payNumber + "");
        payPrice = payNumber * Double.parseDouble(price);
        params.put("num", payNumber + "");
        //弹窗关闭时重置数量并隐藏背景
        notSufficientFundsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                payNumber = 1;
                apsmSmNotSufficientFundsPopupWindowRlBg.setVisibility(View.GONE);
            }
        });

        apsmNotSufficientFundsPopupWindowCloseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onDismiss, the close button also resets payPrice and "num", dropping the
                // chosen count.
                payNumber = 1;
                payPrice = payNumber * Double.parseDouble(price);
                params.put("num", payNumber + "");
                notSufficientFundsPopupWindow.dismiss();
            }
        });

        //减号
        apsmPopupWindowPayTwoJianHaoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the count at one or more; at one, only the toast is shown.
                if (payNumber > 1) {
                    payNumber -= 1;
                    params.put("num", payNumber + "");
                    mModulInfoEntity.setNumber(payNumber + "");
                    payPrice = payNumber * Double.parseDouble(price);

                    payPriceString = "（" + payNumber * Integer.parseInt(quota_amount) + "额度）";
                    apsmPopupWindowPayTwoNumberTv.setText(payNumber + "");
                    apsmPopupWindowPayTwoPriceTv.setText("￥" + payPrice + payPriceString);
                } else {
                    Toast.makeText(SmNotSufficientFundsActivity.this, "最少购买一个", Toast.LENGTH_LONG).show();
                }
            }
        });

        //加号
        apsmPopupWindowPayTwoJiaHaoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit. Example: price "9.9" and quota "50" at count 2 give payPrice
                // 19.8 and "￥19.8（100额度）".
                payNumber += 1;
                params.put("num", payNumber + "");
                mModulInfoEntity.setNumber(payNumber + "");
                payPrice = payNumber * Double.parseDouble(price);

                payPriceString = "（" + payNumber * Integer.parseInt(quota_amount) + "额度）";
                apsmPopupWindowPayTwoNumberTv.setText(payNumber + "");
                apsmPopupWindowPayTwoPriceTv.setText("￥" + payPrice + payPriceString);
            }
        });

        apsmPopupWindowPayTwoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs right after posting, so onDismiss hides the overlay and resets
                // payNumber first. 500 ms later the chooser opens over the overlay view with
                // payPrice as it is then, and payPrice goes back to one unit; "num" keeps the
                // chosen count.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smPayPopupwindowUtils.showPayPopupWindow(apsmSmNotSufficientFundsPopupWindowRlBg,payPrice+"");
                        payPrice = Double.parseDouble(price);
                    }
                },500);
                notSufficientFundsPopupWindow.dismiss();
            }
        });

    }

    private void showPopupWindAnimation(){
        // setAnimation attaches the enter animation, and making the overlay visible lets it run.
        Animation animation_bottom_in = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsmSmNotSufficientFundsPopupWindowRlBg.setAnimation(animation_bottom_in);
        apsmSmNotSufficientFundsPopupWindowRlBg.setVisibility(View.VISIBLE);
    }


    /**
     * 回调 接受到微信或支付宝支付结果
     *
     * @param mEventBusPayAndShareBean
     */
    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean mEventBusPayAndShareBean) {
        // With no threadMode, EventBus calls this on the posting thread; the method name does not
        // change that. Only types 5 and 6 are handled.
        switch (mEventBusPayAndShareBean.getType()) {
            case 5:
                // Empty codes are dropped, and the class-name check matches the name set in
                // getPayInfoSuccess.
                if (!TextUtils.isEmpty(mEventBusPayAndShareBean.getmWechatCode())) {
                    if (TextUtils.equals(mEventBusPayAndShareBean.getClassName(), getClass().getName())) {
                        // On success: refresh broadcast, open the next screen with the count and
                        // quota, then close. Codes other than the three constants show nothing.
                        if (TextUtils.equals(mEventBusPayAndShareBean.getmWechatCode(), WX_SUCESS)) {
                            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
                            Intent intent = new Intent(this, SmPrepaidPhoneLinesActivity.class);
                            // Parses the count stored in mModulInfoEntity by the popup, so it must
                            // hold a whole number.
                            intent.putExtra("payNumber", Integer.parseInt(mModulInfoEntity.getNumber()));
                            intent.putExtra("quota_amount", quota_amount);
                            startActivity(intent);
                            finish();
                        } else if (TextUtils.equals(mEventBusPayAndShareBean.getmWechatCode(), WX_FAILURE)) {
                            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.equals(mEventBusPayAndShareBean.getmWechatCode(), WX_CANCLE)) {
                            Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case 6:
                // The Alipay result code comes through the same getmWechatCode field as the WeChat
                // one.
                if (!TextUtils.isEmpty(mEventBusPayAndShareBean.getmWechatCode())) {
                    if (TextUtils.equals(mEventBusPayAndShareBean.getClassName(), getClass().getName())) {
                        // "9000" takes the success path, "8000" shows the still-being-confirmed toast,
                        // "6001" shows the cancel toast, and any other code the failure toast.
                        if (TextUtils.equals(mEventBusPayAndShareBean.getmWechatCode(), "9000")) {
                            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
                            Intent intent = new Intent(this, SmPrepaidPhoneLinesActivity.class);
                            intent.putExtra("payNumber", Integer.parseInt(mModulInfoEntity.getNumber()));
                            intent.putExtra("quota_amount", quota_amount);
                            startActivity(intent);

                            finish();
                        } else if (TextUtils.equals(mEventBusPayAndShareBean.getmWechatCode(), "8000")) {
                            Toast.makeText(this, "支付结果确认中", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.equals(mEventBusPayAndShareBean.getmWechatCode(), "6001")) {
                            Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void showDialog() {
        // Both dialog hooks act on the base class's mDialog.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // Only BaseChangeCode.SECOND closes this screen; every other code is ignored.
        if (code == BaseChangeCode.SECOND) {
            finish();
        }
    }

    /**
     * The list form of the change notice is accepted and ignored.
     */
    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerListener call from initData.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}

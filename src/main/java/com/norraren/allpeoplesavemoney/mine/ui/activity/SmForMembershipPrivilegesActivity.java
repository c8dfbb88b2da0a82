/*
 * Shows the membership privileges page for one member rank and sells that rank through a pay
 * popup. initData reads the starting rank from the intent and loads its info through the
 * presenter, and the two rank buttons reload it for rank "2" or "3".
 * getSmForMembershipPrivilegesInfoSuccess stores the prices and payment key, then picks one of
 * four layouts in setUiStatus from the rank and the show_type flag. Paying runs from the popup
 * listener to presenter getPayInfo to getPayInfoSuccess, which posts an EventBusPayAndShareBean;
 * result beans of type 5 or 6 addressed to this class open the success screen. The params map and
 * the rank and pay fields carry state between these steps.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesModel;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmForMembershipPrivilegesPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMemberCenterThirdAdapter;
import com.norraren.allpeoplesavemoney.mine.utils.SmPayPopupwindowUtils;
import com.norraren.allpeoplesavemoney.mine.view.SmForMembershipPrivilegesView;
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

public class SmForMembershipPrivilegesActivity extends BaseSaveMoneyActivity implements SmForMembershipPrivilegesView, BaseChangeListener {
    @BindView(R.id.apsmForMembershipPrivilegesBackImageView)
    ImageView apsmForMembershipPrivilegesBackImageView;
    @BindView(R.id.apsmForMembershipPrivilegesTitleTv)
    TextView apsmForMembershipPrivilegesTitleTv;
    @BindView(R.id.apsmPlatinumMemberEquityThreeCl)
    ConstraintLayout apsmPlatinumMemberEquityThreeCl;
    @BindView(R.id.apsmPlatinumMemberEquityFiveImageView)
    ImageView apsmPlatinumMemberEquityFiveImageView;
    @BindView(R.id.apsmPlatinumMemberEquitySixImageView)
    ImageView apsmPlatinumMemberEquitySixImageView;
    @BindView(R.id.apsmPlatinumMemberEquityFourImageView)
    ImageView apsmPlatinumMemberEquityFourImageView;
    @BindView(R.id.apsmPlatinumMemberTv)
    TextView apsmPlatinumMemberTv;
    @BindView(R.id.apsmDiamondMemberTv)
    TextView apsmDiamondMemberTv;
    @BindView(R.id.apsmPlatinumMemberEquityGeneralDoubleShowCl)
    ConstraintLayout apsmPlatinumMemberEquityGeneralDoubleShowCl;
    @BindView(R.id.apsmPlatinumMemberEquityTGYDoubleShowCl)
    ConstraintLayout apsmPlatinumMemberEquityTGYDoubleShowCl;
    @BindView(R.id.apsmMemberNameTv)
    TextView apsmMemberNameTv;
    @BindView(R.id.apsmLoseEfficacyPirceTv)
    TextView apsmLoseEfficacyPirceTv;
    @BindView(R.id.apsmMemberHintTv)
    TextView apsmMemberHintTv;
    @BindView(R.id.aposmPlatinumMemberPriceTv)
    TextView aposmPlatinumMemberPriceTv;
    @BindView(R.id.apsmMemberBgRl)
    RelativeLayout apsmMemberBgRl;

    @BindView(R.id.apsmPlatinumMemberEquityImageView)
    ImageView apsmPlatinumMemberEquityImageView;

    @BindView(R.id.apsmPlatinumMemberEquityTGYNoDoubleShowItemCl)
    ConstraintLayout apsmPlatinumMemberEquityTGYNoDoubleShowItemCl;
    @BindView(R.id.apsmPlatinumMemberEquityTGYDoubleShowItemCl)
    ConstraintLayout apsmPlatinumMemberEquityTGYDoubleShowItemCl;
    @BindView(R.id.apsmOpenPlatinumMemberEquityTGYTwoRecyclerView)
    RecyclerView apsmOpenPlatinumMemberEquityTGYTwoRecyclerView;
    @BindView(R.id.apsmOpenPlatinumMemberEquityTGYTwoMoreImageView)
    ImageView apsmOpenPlatinumMemberEquityTGYTwoMoreImageView;

    @BindView(R.id.apsmPlatinumMemberEquityGeneralNoDoubleShowCl)
    ConstraintLayout apsmPlatinumMemberEquityGeneralNoDoubleShowCl;
    @BindView(R.id.apsmOpenPlatinumMemberEquityPayPriceTv)
    TextView apsmOpenPlatinumMemberEquityPayPriceTv;

    @BindView(R.id.apsmForMemberShipPrivilegesPopupWindowRlBg)
    RelativeLayout apsmForMemberShipPrivilegesPopupWindowRlBg;

    /**
     * Created in initData after the adapter and listeners are set up; every later info or pay
     * request goes through it.
     */
    private SmForMembershipPrivilegesPresenterImpl smForMembershipPrivilegesPresenter;

    /**
     * Rank requested from the server as member_rank; "3" selects the TGY layouts, and any other
     * value, including a null intent extra, selects the general layouts.
     */
    private String type = "";

    /**
     * Filled by the info callback; member_price is what the pay popup is shown with, and
     * payment_key is copied into params only when a pay method is picked.
     */
    private String member_price = "";
    private String payment_key = "";
    private String original_price = "";
    private SmPayPopupwindowUtils smPayPopupwindowUtils;
    /**
     * Used to show the login dialog whenever an action needs a user token and none is present.
     */
    SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    /**
     * One map is reused for every request, so after the first payment attempt payment_key stays in
     * it and is also sent with later info requests.
     */
    private Map<String, String> params;
    /**
     * Pay method reported by the popup; getPayInfoSuccess reads it to choose the bean type, with
     * "1" as one branch and every other value as the other.
     */
    private String pay_Type;
    private SmMemberCenterThirdAdapter adapter;
    /**
     * Backing list for the adapter; item clicks index into it by position, so it must stay in step
     * with the adapter's data.
     */
    List<SmForMembershipPrivilegesModel.DataBean.AwardGoodsListBean> listBeans = new ArrayList<>();

    /**
     * Set from show_type in each info response; together with type it selects the setUiStatus
     * branch.
     */
    private boolean isDouble = false;
    /**
     * Saved from the pay response so the result handler knows whether to pass order_id to the
     * success screen.
     */
    private boolean isAddress = false;
    private String order_id = "";
    /**
     * Result codes compared against bean codes for type 5 results: success, failure and cancel.
     */
    private static final String WX_SUCESS = "0";

    private static final String WX_FAILURE = "-1";

    private static final String WX_CANCLE = "-2";

    @Override
    protected void initData() {
        // A missing extra leaves type null; TextUtils.equals treats null as unequal to "3", so the
        // general layouts are used.
        type = getIntent().getStringExtra("type");
        smPayPopupwindowUtils = new SmPayPopupwindowUtils(this);

        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(this);

        // Paired with unRegisterListener in onDestroy; while registered, notifyDataSetChanged(int)
        // can finish or reload this page.
        BaseChangeListenerManager.getInstance().registerListener(this);
        initConfigRV();
        // Initial capacity only; the map grows as keys are added.
        params = new HashMap<>(16);
        adapter = new SmMemberCenterThirdAdapter();
        apsmOpenPlatinumMemberEquityTGYTwoRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a logged-in user may open a pack's details; position indexes listBeans,
                // which is the list handed to the adapter by setNewData.
                if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                    Intent intent = new Intent(SmForMembershipPrivilegesActivity.this, SmDiamondPackInfoActivity.class);
                    intent.putExtra("goodsId", listBeans.get(position).getGoods_id());
                    startActivity(intent);
                } else {
                    mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(SmForMembershipPrivilegesActivity.this);
                }
            }
        });
        smForMembershipPrivilegesPresenter = new SmForMembershipPrivilegesPresenterImpl(this, this);
        // The first info request uses the rank from the intent; the rank buttons overwrite this
        // key later.
        params.put("member_rank", type);

        smForMembershipPrivilegesPresenter.getSmForMembershipPrivilegesInfo(params);
        // Choosing a method in the popup triggers the order request; payment_key must already be
        // set by a successful info load, otherwise the empty initial value is sent.
        smPayPopupwindowUtils.setShowPayListener(new SmPayPopupwindowUtils.ShowPayListener() {
            @Override
            public void showPayListener(String payType) {
                // Stored before the request so getPayInfoSuccess can read it when the response
                // arrives.
                pay_Type = payType;
                params.put("payment_key", payment_key);
                smForMembershipPrivilegesPresenter.getPayInfo(params);
            }

            // Cancelling the popup does nothing here.
            @Override
            public void showCancelListener(String payType) {

            }
        });
    }

    private void initConfigRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal list so the award goods scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apsmOpenPlatinumMemberEquityTGYTwoRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_for_membership_privileges;
    }

    /**
     * One handler serves all five clickable views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.apsmForMembershipPrivilegesBackImageView, R.id.apsmOpenPlatinumMemberEquityTGYTwoMoreImageView, R.id.apsmPlatinumMemberTv, R.id.apsmDiamondMemberTv, R.id.apsmOpenPlatinumMemberEquityPayPriceTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsmForMembershipPrivilegesBackImageView:
                finish();
                break;

            case R.id.apsmOpenPlatinumMemberEquityTGYTwoMoreImageView:
                // The full pack list, like the item details, needs a user token; without one the
                // login dialog is shown.
                if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                    startActivity(new Intent(this, SmDiamondPackListActivity.class));
                } else {
                    mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);
                }
                break;
            case R.id.apsmPlatinumMemberTv:
                // Switches the layout at once using the isDouble of the last response; the reload
                // below replaces isDouble and lays out again when it returns.
                type = "2";
                setUiStatus(type, isDouble);
                params.put("member_rank", type);
                smForMembershipPrivilegesPresenter.getSmForMembershipPrivilegesInfo(params);
                break;
            case R.id.apsmDiamondMemberTv:
                type = "3";
                setUiStatus(type, isDouble);
                params.put("member_rank", type);
                smForMembershipPrivilegesPresenter.getSmForMembershipPrivilegesInfo(params);
                break;

            case R.id.apsmOpenPlatinumMemberEquityPayPriceTv:
                // Without a token the popup is not shown; the popup receives the price from the
                // last info response.
                if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                    smPayPopupwindowUtils.showPayPopupWindow(apsmForMemberShipPrivilegesPopupWindowRlBg, member_price);
                } else {
                    mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);
                }
                break;

        }
    }

    @Override
    public void getSmForMembershipPrivilegesInfoSuccess(SmForMembershipPrivilegesModel model) {


        // apsmMemberNameTv is null-checked here, but the other views below are used directly.
        if (apsmMemberNameTv != null) {
            apsmMemberNameTv.setText(model.getData().getMember_level_name());
        }

        member_price = model.getData().getMember_price();
        payment_key = model.getData().getPayment_key();
        original_price = model.getData().getOriginal_price();

        apsmMemberHintTv.setText(model.getData().getSpeechcraft());

        // Only show_type "1" turns on the double layouts; any other value, or null, turns them
        // off.
        if (TextUtils.equals("1", model.getData().getShow_type())) {
            isDouble = true;
        } else {
            isDouble = false;
        }
        // Example: type "2" labels the pay button with the ordinary-member text; type "3" labels
        // it with the TGY text. The crossed-out original price line is the same in both branches.
        if (!TextUtils.equals("3", type)) {
            apsmOpenPlatinumMemberEquityPayPriceTv.setText("￥" + member_price + "开通普通会员");
            apsmLoseEfficacyPirceTv.setText("￥" + original_price + "/" + model.getData().getUnit_of_validity());
        } else {
            apsmLoseEfficacyPirceTv.setText("￥" + original_price + "/" + model.getData().getUnit_of_validity());
            apsmOpenPlatinumMemberEquityPayPriceTv.setText("￥" + member_price + "开通推广员");

        }
        // For a logged-in user whose member_rank is not "1", this page is replaced by the member
        // center; finish() does not return, so the rest of the method still runs.
        if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
            if (!TextUtils.equals("1", model.getData().getMember_rank())) {
                startActivity(new Intent(this, SmMemberCenterActivity.class));
                finish();
            }

        }


        aposmPlatinumMemberPriceTv.setText("￥" + member_price + "/" + model.getData().getUnit_of_validity());

        apsmMemberHintTv.setText(model.getData().getSpeechcraft());
        // setUiStatus then calls getNormalUi or getTGYUi, which replace the name text set above
        // with fixed text, and getNormalUi also replaces the hint text.
        setUiStatus(type, isDouble);


        // Clear and refill keeps the same list object the click listener indexes into, then the
        // adapter is given that list again.
        listBeans.clear();
        listBeans.addAll(model.getData().getAward_goods_list());
        adapter.setNewData(listBeans);

    }

    @Override
    public void getPayInfoSuccess(SmForMembershipPrivilegesPayModel model) {


        // Both values are read later by onEventMainThread when the payment result arrives.
        isAddress = model.getData().isJump_address_page();
        order_id = model.getData().getOrder_id();

        EventBusPayAndShareBean bean = new EventBusPayAndShareBean();
        // The result handler compares this class name with the result bean's, so only results for
        // this page are acted on.
        bean.setClassName(getClass().getName());


        // pay_Type "1" builds a type 2 bean with all seven WeChatPayDataBean fields copied from
        // pay_data; any other value builds a type 4 bean carrying the single ali_pay_data string.
        if (TextUtils.equals("1", pay_Type)) {
            bean.setType(2);
            WeChatPayDataBean mWeChatPayDataBean = new WeChatPayDataBean();
            mWeChatPayDataBean.setAppId(model.getData().getPay_data().getAppid());
            mWeChatPayDataBean.setPartnerid(model.getData().getPay_data().getPartnerid());
            mWeChatPayDataBean.setPrepayid(model.getData().getPay_data().getPrepayid());
            mWeChatPayDataBean.setNoncestr(model.getData().getPay_data().getNoncestr());
            mWeChatPayDataBean.setTimestamp(model.getData().getPay_data().getTimestamp());
            mWeChatPayDataBean.setPackageValue(model.getData().getPay_data().getPackageX());
            mWeChatPayDataBean.setSign(model.getData().getPay_data().getSign());
            bean.setmWeChatPayDataBean(mWeChatPayDataBean);
        } else {
            bean.setType(4);
            AliPayDataBean mAliPayDataBean = new AliPayDataBean();
            mAliPayDataBean.setaLiPayParmas(model.getData().getAli_pay_data());
            bean.setmAliPayDataBean(mAliPayDataBean);
        }

        // Any subscriber to this bean type receives it; onEventMainThread here acts only on types
        // 5 and 6, so a type 2 or 4 bean falls through its switch.
        EventBus.getDefault().post(bean);


    }

    /**
     * Four branches, one for each combination of rank "3" or not with isDouble. Example: type "2"
     * and isDouble true shows the general double block, image four and block three, then applies
     * getNormalUi; type "3" and isDouble false hides those, shows image six and the no-double
     * background, then applies getTGYUi.
     */
    private void setUiStatus(String type, boolean isDouble) {
        apsmLoseEfficacyPirceTv.setVisibility(View.VISIBLE);
        apsmLoseEfficacyPirceTv.getPaint().setAntiAlias(true);//抗锯齿

        // Draws the original price with a strike-through line so it reads as the old price next to
        // member_price.
        apsmLoseEfficacyPirceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Rank "2" and a null rank both fall into the first two branches.
        if (!TextUtils.equals("3", type) && isDouble) {
            apsmPlatinumMemberEquityTGYDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityGeneralNoDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityGeneralDoubleShowCl.setVisibility(View.VISIBLE);
            apsmPlatinumMemberEquityFourImageView.setVisibility(View.VISIBLE);
            apsmPlatinumMemberEquityThreeCl.setVisibility(View.VISIBLE);
            apsmLoseEfficacyPirceTv.setVisibility(View.VISIBLE);
            getNormalUi();
        } else if (!TextUtils.equals("3", type) && !isDouble) {
            apsmPlatinumMemberEquityTGYDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityGeneralDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityFourImageView.setVisibility(View.GONE);
            apsmPlatinumMemberEquityThreeCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityGeneralNoDoubleShowCl.setVisibility(View.VISIBLE);
            getNormalUi();
        } else if (TextUtils.equals("3", type) && isDouble) {
            apsmPlatinumMemberEquityTGYDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityGeneralNoDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityGeneralDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityTGYNoDoubleShowItemCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityTGYDoubleShowItemCl.setVisibility(View.GONE);

            apsmPlatinumMemberEquityFourImageView.setVisibility(View.GONE);
            apsmPlatinumMemberEquityThreeCl.setVisibility(View.GONE);

            apsmPlatinumMemberEquityFiveImageView.setVisibility(View.VISIBLE);
            apsmPlatinumMemberEquitySixImageView.setVisibility(View.GONE);

            apsmPlatinumMemberEquityImageView.setImageResource(R.mipmap.apsm_diamopnd_member_imageview_bg);
            getTGYUi();
        } else if (TextUtils.equals("3", type) && !isDouble) {
            apsmPlatinumMemberEquityTGYDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityGeneralNoDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityGeneralDoubleShowCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityTGYNoDoubleShowItemCl.setVisibility(View.GONE);
            apsmPlatinumMemberEquityTGYDoubleShowItemCl.setVisibility(View.GONE);

            apsmPlatinumMemberEquityFourImageView.setVisibility(View.GONE);
            apsmPlatinumMemberEquityThreeCl.setVisibility(View.GONE);

            apsmPlatinumMemberEquityFiveImageView.setVisibility(View.GONE);
            apsmPlatinumMemberEquitySixImageView.setVisibility(View.VISIBLE);

            apsmPlatinumMemberEquityImageView.setImageResource(R.mipmap.apsm_diamopnd_member_no_double_imageview_bg);
            getTGYUi();
        }

    }

    /**
     * TGY colour scheme: the diamond tab turns white and the platinum tab grey, and the header
     * texts turn brown.
     */
    private void getTGYUi() {
        apsmPlatinumMemberTv.setTextColor(getResources().getColor(R.color.apsm_CCCCCC));
        apsmMemberNameTv.setTextColor(getResources().getColor(R.color.apsm_63462A));
        apsmLoseEfficacyPirceTv.setTextColor(getResources().getColor(R.color.apsm_63462A));
        apsmMemberHintTv.setTextColor(getResources().getColor(R.color.apsm_63462A));
        aposmPlatinumMemberPriceTv.setTextColor(getResources().getColor(R.color.apsm_63462A));
        apsmDiamondMemberTv.setTextColor(getResources().getColor(R.color.white));
        apsmMemberBgRl.setBackgroundResource(R.mipmap.apsm_diamond_member_imageview_bg);
        // The crossed-out original price line is hidden when the last response gave no
        // original_price.
        if (!TextUtils.isEmpty(original_price)) {
            apsmLoseEfficacyPirceTv.setVisibility(View.VISIBLE);
        } else {
            apsmLoseEfficacyPirceTv.setVisibility(View.GONE);
        }
        apsmMemberNameTv.setText("推广员");

    }

    /**
     * Inverse of getTGYUi for the general ranks; it also resets the equity image, while the TGY
     * branches set that image before calling getTGYUi.
     */
    private void getNormalUi() {
        apsmPlatinumMemberTv.setTextColor(getResources().getColor(R.color.white));
        apsmMemberNameTv.setTextColor(getResources().getColor(R.color.white));
        apsmMemberHintTv.setTextColor(getResources().getColor(R.color.white));
        aposmPlatinumMemberPriceTv.setTextColor(getResources().getColor(R.color.white));
        apsmDiamondMemberTv.setTextColor(getResources().getColor(R.color.apsm_CCCCCC));
        apsmMemberBgRl.setBackgroundResource(R.mipmap.apsm_platinum_member_imageview_bg);
        apsmPlatinumMemberEquityImageView.setImageResource(R.mipmap.apsm_diamond_member_equity_tgy_one_no_double_imageview);
        apsmMemberNameTv.setText("普通会员");
        apsmMemberHintTv.setText("省钱购物一步到位 领红包还能翻倍");
    }

    @Override
    public void showDialog() {
        // mDialog is not set in this class; the presenter calls these two methods around its
        // requests.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    /**
     * List updates from the listener manager are ignored here.
     */
    @Override
    public void notifyDataSetChanged(int dataType, List<Map<String, String>> list) {

    }

    @Override
    public void notifyDataSetChanged(int dataType) {
        // SECOND closes the page; SIX reloads the info with the current params, so the last
        // selected rank and any stored payment_key are sent again.
        if (dataType == BaseChangeCode.SECOND) {
            finish();

        } else if (dataType == BaseChangeCode.SIX) {

            smForMembershipPrivilegesPresenter.getSmForMembershipPrivilegesInfo(params);
        }

    }

    /**
     * With no threadMode given, EventBus uses its default POSTING mode, so this runs on whichever
     * thread posted the bean despite the method's name.
     */
    @Subscribe

    public void onEventMainThread(EventBusPayAndShareBean bean) {
        // Type 5 results use the WX_ codes and type 6 results use the numeric codes; any other
        // type is ignored.
        switch (bean.getType()) {
            case 5:
                if (!TextUtils.isEmpty(bean.getmWechatCode())) {
                    // Results posted for another page carry a different class name and are
                    // skipped.
                    if (TextUtils.equals(bean.getClassName(), getClass().getName())) {

                        // On success, other listeners are told to refresh through HOMEREFRESH_FOUR
                        // before this page is replaced by the success screen.
                        if (TextUtils.equals(WX_SUCESS, bean.getmWechatCode())) {
                            //支付成功
                            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);

                            Intent intent = new Intent(this, SmPaySuccessActivity.class);
                            intent.putExtra("use_type", "1");
                            // order_id is attached only when the pay response asked for the
                            // address page.
                            if (isAddress) {
                                intent.putExtra("order_id", order_id);
                            }
                            startActivity(intent);
                            // Closing after the success screen opens keeps the user from paying
                            // twice from this page.
                            finish();

                        } else if (TextUtils.equals(WX_FAILURE, bean.getmWechatCode())) {
                            //支付失败
                            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.equals(WX_CANCLE, bean.getmWechatCode())) {
                            //取消支付
                            Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case 6:

                // An empty code is ignored, so no toast is shown for it.
                if (!TextUtils.isEmpty(bean.getmWechatCode())) {
                    if (TextUtils.equals(bean.getClassName(), getClass().getName())) {

                        // The comments beside these codes label them success, still being confirmed
                        // and cancel. Any other code is a failure.
                        if (TextUtils.equals("9000", bean.getmWechatCode())) {
                            //支付成功
                            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);

                            Intent intent = new Intent(this, SmPaySuccessActivity.class);
                            intent.putExtra("use_type", "1");
                            if (isAddress) {
                                intent.putExtra("order_id", order_id);
                            }
                            startActivity(intent);
                            finish();

                        } else if (TextUtils.equals("8000", bean.getmWechatCode())) {
                            //支付结果确认中
                            Toast.makeText(this, "支付结果确认中", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.equals("6001", bean.getmWechatCode())) {
                            //取消支付
                            Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                        } else {
                            //支付失败
                            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // Unlike type 5, any code other than the three listed is treated as a failure and
                // shown as one.
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the listener manager from calling into this activity after it is
        // destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}

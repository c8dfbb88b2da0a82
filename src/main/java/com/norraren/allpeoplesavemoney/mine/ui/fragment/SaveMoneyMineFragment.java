/*
 * Builds the signed-in user's "mine" page and sends its taps to other screens or to EventBus
 * events. initData creates the presenter with this fragment as its view, and onResume then asks it
 * for user-center data through getInfo. getUserCenterInfoSuccess copies that data into fields and
 * widgets: profile, balances, member badge and banner pager. onViewClicked reads those fields
 * later, so a tap works from whatever the last successful load stored. For payment, the popup
 * listener records the chosen pay type and asks the presenter for pay info. getPayInfoSuccess then
 * posts a WeChat or Alipay event built from the reply.
 */
package com.norraren.allpeoplesavemoney.mine.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.EventMiniProgramBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyFindCouponActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.model.SaveMoneyMineFragmentModel;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SaveMoneyMineParenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmCardDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmCompleteAnAddressActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmContactTheCustomerServiceActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmDiamondPackListActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmForMembershipPrivilegesActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmIncreaseCreditLimitActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmKitingActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyCollectActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyOrderAcrivity;
import com.norraren.allpeoplesavemoney.mine.utils.BannerViewPager;
import com.norraren.allpeoplesavemoney.mine.utils.SmPayPopupwindowUtils;
import com.norraren.allpeoplesavemoney.mine.view.SaveMoneyMineView;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyOperationActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyShopMallActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneySkipImageActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.baseutils.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SaveMoneyMineView so the presenter can push results and dialog calls back here.
 * Fields such as mModulInfoEntity, isVisible, imageLoader, options and mDialog are not declared in
 * this class, so they come from BaseSaveMoneyFragment.
 */
public class SaveMoneyMineFragment extends BaseSaveMoneyFragment implements SaveMoneyMineView {


    /**
     * Banner pager. It is rebuilt with new images and a new click listener on each successful
     * user-center load.
     */
    @BindView(R.id.aspmMineInviteRightImageView)
    BannerViewPager aspmMineInviteRightImageView;
    @BindView(R.id.apsmMineHeaderImageView)
    CircleImageView apsmMineHeaderImageView;//头像
    @BindView(R.id.apsmMineNameTv)
    TextView apsmMineNameTv;//用户名称
    @BindView(R.id.apsmMineLoginBtnTv)
    TextView apsmMineLoginBtnTv;//去登录
    @BindView(R.id.apsmMineUpdateUserStatusTv)
    TextView apsmMineUpdateUserStatusTv;//更新会员等级
    @BindView(R.id.apsmMineUpdateUserStatusHintTv)
    TextView apsmMineUpdateUserStatusHintTv;//更新会员信息提示
    @BindView(R.id.apsmRedEntranceShowLl)
    LinearLayout apsmRedEntranceShowLl;//显示专享红包
    @BindView(R.id.apsmMineSaveCardPriceTv)
    TextView apsmMineSaveCardPriceTv;//省卡余额或跑山币或天天领现
    @BindView(R.id.apsmMineRedBagPriceTv)
    TextView apsmMineRedBagPriceTv;//专享红包
    @BindView(R.id.apsmRedEntranceNoShowRl)
    RelativeLayout apsmRedEntranceNoShowRl;//隐藏专享红包
    @BindView(R.id.apsmMineSaveCardPriceNoShowTv)
    TextView apsmMineSaveCardPriceNoShowTv;//省卡余额或跑山币或天天领现--隐藏

    @BindView(R.id.apsmMineAllOrderLl)
    LinearLayout apsmMineAllOrderLl;//全部訂單
    @BindView(R.id.apsmMineWithThePaymentLl)
    LinearLayout apsmMineWithThePaymentLl;//待付款
    @BindView(R.id.apsmMineToSendTheGoodsLl)
    LinearLayout apsmMineToSendTheGoodsLl;//待發貨
    @BindView(R.id.apsmMineAlreadyFinishLl)
    LinearLayout apsmMineAlreadyFinishLl;//完成

    @BindView(R.id.apsmMineFragmentPopupWindowRlBg)
    RelativeLayout apsmMineFragmentPopupWindowRlBg;
    @BindView(R.id.apsmMineCollectRl)
    RelativeLayout apsmMineCollectRl;//我的收藏
    @BindView(R.id.apsmMineContactTheCustomerServiceRl)
    RelativeLayout apsmMineContactTheCustomerServiceRl;//联系客服
    @BindView(R.id.apsmMineHelpCenterRl)
    RelativeLayout apsmMineHelpCenterRl;//帮助中心
    @BindView(R.id.apsmMineSaveCardPriceLimitTv)
    TextView apsmMineSaveCardPriceLimitTv;//省卡额度
    @BindView(R.id.apsmMineSaveCardPriceLimitRecordTv)
    TextView apsmMineSaveCardPriceLimitRecordTv;//省卡额度明细
    @BindView(R.id.apsmMineSaveCardPriceLimitNoShowTv)
    TextView apsmMineSaveCardPriceLimitNoShowTv;//隐藏省卡剩余额度
    @BindView(R.id.apsmMineSaveCardPriceLimitRecordNoShowTv)
    TextView apsmMineSaveCardPriceLimitRecordNoShowTv;//隐藏省卡额度明细
    @BindView(R.id.apsmMineInviteRl)
    RelativeLayout apsmMineInviteRl;//我的邀请
    @BindView(R.id.apsmMineFansRl)
    RelativeLayout apsmMineFansRl;//我的粉丝
    @BindView(R.id.apsmMineOrderRl)
    RelativeLayout apsmMineOrderRl;//我的订单
    @BindView(R.id.apsmMineRedBagKitingTv)
    TextView apsmMineRedBagKitingTv;//天天领现＋。。。钱包收款
    @BindView(R.id.apsmMineRedBagKitingRecordTv)
    TextView apsmMineRedBagKitingRecordTv;//天天领现＋。。。钱包明细

    @BindView(R.id.apsmMineSaveCardPriceHintTv)
    TextView apsmMineSaveCardPriceHintTv;//省卡额度==提示

    @BindView(R.id.apsmMineSaveCardPriceHintNoShowTv)
    TextView apsmMineSaveCardPriceHintNoShowTv;
    @BindView(R.id.apsmMineUpdateUserStatusHintImageView)
    ImageView apsmMineUpdateUserStatusHintImageView;//更新会员信息提示ImageView

    @BindView(R.id.apsmMineNameAndMemberClassRl)
    RelativeLayout apsmMineNameAndMemberClassRl;//昵称和会员等级RL
    @BindView(R.id.apsmMineNameAndMemberClassImageView)
    ImageView apsmMineNameAndMemberClassImageView;//会员等级iamgeview
    @BindView(R.id.apsmMineNoMemberNameTv)
    TextView apsmMineNoMemberNameTv;//非会员昵称


    /**
     * Sent as the payment_key entry of params when a pay type is picked in the popup.
     */
    private String payment_key;//订单号
    private SaveMoneyMineParenterImpl parenter;
    /**
     * One map reused for every pay-info request. Each put replaces the earlier payment_key value,
     * so no stale keys build up.
     */
    private Map<String, String> params;
    /**
     * Written by the popup listener before the request is sent. getPayInfoSuccess reads it to pick
     * the WeChat branch ("1") or the Alipay branch (any other value, null included).
     */
    private String pay_Type;//支付方式
    private SmPayPopupwindowUtils smPayPopupwindowUtils;

    /**
     * This field and the four after it stay null until the first successful load. Until then the
     * tap handlers see null, and TextUtils.equals treats null as not equal to "1" or "2".
     */
    SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    /**
     * 会员等级
     */
    String member_rank;
    /**
     * 更新会员等级
     */
    String buttonType;
    /**
     * 更新会员等级提示type
     */
    String msg_type;//1分享地址2去充值
    /**
     * 更新会员等级提示id
     */
    String order_id;

    /**
     * Filled from the service_mobile value of the last load. Passed to the customer-service
     * screen.
     */
    String servicePhoneNumber;


    @Override
    protected int setLayoutResouceId() {
        // Layout that the base fragment inflates and whose views the @BindView fields are bound
        // from.
        return R.layout.fragment_apsm_mine;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The popup helper, the presenter and the pay/share API all take the host activity. This
        // method must therefore run while the fragment is attached.
        smPayPopupwindowUtils = new SmPayPopupwindowUtils(getActivity());
        // Initial capacity 16. The map only ever holds payment_key.
        params = new HashMap<>(16);
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(getActivity());

        parenter = new SaveMoneyMineParenterImpl(getActivity(), this);
        // Only the confirm callback does work. Cancelling the popup leaves pay_Type, params and
        // the presenter untouched.
        smPayPopupwindowUtils.setShowPayListener(new SmPayPopupwindowUtils.ShowPayListener() {
            @Override
            public void showPayListener(String pay_Type) {
                // pay_Type is stored before getPayInfo is called because the success callback
                // branches on it. A later pick overwrites it, so the reply is read with the most
                // recent choice.
                SaveMoneyMineFragment.this.pay_Type = pay_Type;
                params.put("payment_key", payment_key);
                parenter.getPayInfo(params);
            }

            @Override
            public void showCancelListener(String paymentString) {

            }
        });


    }

    /**
     * Reloads user-center data only when the stored user token is non-empty and the fragment's
     * isVisible flag is set. Otherwise the widgets keep their last values, or the logged-out
     * layout.
     */
    public void getInfo() {
        if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken()) && isVisible) {
            parenter.getUserCenterInfo();
        }
    }

    /**
     * Running getInfo on every resume refreshes balances and rank after returning from any screen
     * this fragment opened, for example after paying or upgrading.
     */
    @Override
    public void onResume() {
        super.onResume();
        getInfo();
    }


    /**
     * One handler for every tappable row. The stored user token decides between the logged-in
     * routes and the logged-out routes that follow.
     */
    @OnClick({R.id.apsmMineSaveCardPriceLimitNoShowTv,
            R.id.apsmMineLoginBtnTv,
            R.id.apsmMineUpdateUserStatusHintTv,
            R.id.apsmMineSaveCardPriceLimitRecordNoShowTv,
            R.id.aspmMineInviteRightImageView,
            R.id.apsmMineSaveCardPriceLimitTv,
            R.id.apsmMineSaveCardPriceLimitRecordTv,
            R.id.apsmMineRedBagKitingRecordTv,
            R.id.apsmMineUpdateUserStatusTv,
            R.id.apsmMineFansRl,
            R.id.apsmMineRedBagKitingTv,
            R.id.apsmMineOrderRl,
            R.id.apsmMineAllOrderLl,
            R.id.apsmMineWithThePaymentLl,
            R.id.apsmMineToSendTheGoodsLl, R.id.apsmMineAlreadyFinishLl, R.id.apsmMineCollectRl, R.id.apsmMineHelpCenterRl, R.id.apsmMineContactTheCustomerServiceRl})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A non-empty token means logged in. Each id then opens its own screen, using the fields
        // saved by the last getUserCenterInfoSuccess.
        if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
            if (id == R.id.apsmMineSaveCardPriceLimitNoShowTv) {//省卡剩余额度
                startActivity(new Intent(getActivity(), SmIncreaseCreditLimitActivity.class));
            } else if (id == R.id.apsmMineUpdateUserStatusHintTv) {//更新会员信息提示
                // msg_is_click is only set by getUserCenterInfoSuccess, which also disables this
                // view when the value is not "1". The check repeats that rule here in case a tap
                // comes in before data arrives.
                if (TextUtils.equals("1", msg_is_click)) {
                    // msg_type "2" opens the diamond pack list. Any other value, null included,
                    // opens the address screen. For example, msg_type "1" sends use_type "1"
                    // together with the saved order_id.
                    if (TextUtils.equals("2", msg_type)) {
                        startActivity(new Intent(getActivity(), SmDiamondPackListActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), SmCompleteAnAddressActivity.class);
                        intent.putExtra("use_type", "1");
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                    }
                }
            } else if (id == R.id.apsmMineUpdateUserStatusTv) {//更新会员等级
                // buttonType "1" opens the privileges screen with type "3". Any other value, null
                // before the first load included, opens the member center.
                if (TextUtils.equals("1", buttonType)) {
                    startActivity(new Intent(getActivity(), SmForMembershipPrivilegesActivity.class).putExtra("type", "3"));
                } else {
                    startActivity(new Intent(getActivity(), SmMemberCenterActivity.class));
                }
            } else if (id == R.id.apsmMineSaveCardPriceLimitRecordNoShowTv) {//隐藏省卡额度明细
                startActivity(new Intent(getActivity(), SmCardDetailActivity.class));
            } else if (id == R.id.aspmMineInviteRightImageView) {//我的邀请
                startActivity(new Intent(getActivity(), SmInviteFansActivity.class));
            } else if (id == R.id.apsmMineSaveCardPriceLimitTv) {//省卡剩余额度
                startActivity(new Intent(getActivity(), SmIncreaseCreditLimitActivity.class));
            } else if (id == R.id.apsmMineSaveCardPriceLimitRecordTv) {//省卡额度明细
                startActivity(new Intent(getActivity(), SmCardDetailActivity.class));
            } else if (id == R.id.apsmMineRedBagKitingRecordTv) {//天天领现＋。。。钱包明细
                // No screen is started here. The request is posted as an event of type 20 carrying
                // the activity as context, the same event banner type 12 posts.
                EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
                eventBusPayAndShareBean.setType(20);
                eventBusPayAndShareBean.setmContext(getActivity());
                EventBus.getDefault().post(eventBusPayAndShareBean);


            } else if (id == R.id.apsmMineFansRl) {//我的粉丝
                // Appending "" turns member_rank into a string. If no load has finished yet, the
                // extra becomes the text "null".
                startActivity(new Intent(getActivity(), SmMyFansActivity.class).putExtra("type", member_rank + ""));

            } else if (id == R.id.apsmMineRedBagKitingTv) {//天天领现＋。。。钱包
                startActivity(new Intent(getActivity(), SmKitingActivity.class).putExtra("type", "2"));
            } else if (id == R.id.apsmMineOrderRl) {//我的订单
                // The order row and the all-orders tab both open the order list with type "0". The
                // next three tabs use "1", "2" and "3".
                startActivity(new Intent(getActivity(), SmMyOrderAcrivity.class).putExtra("type", "0"));
            } else if (id == R.id.apsmMineAllOrderLl) {//全部订单
                startActivity(new Intent(getActivity(), SmMyOrderAcrivity.class).putExtra("type", "0"));
            } else if (id == R.id.apsmMineWithThePaymentLl) {//待付款
                startActivity(new Intent(getActivity(), SmMyOrderAcrivity.class).putExtra("type", "1"));
            } else if (id == R.id.apsmMineToSendTheGoodsLl) {//待发货
                startActivity(new Intent(getActivity(), SmMyOrderAcrivity.class).putExtra("type", "2"));
            } else if (id == R.id.apsmMineAlreadyFinishLl) {//已完成
                startActivity(new Intent(getActivity(), SmMyOrderAcrivity.class).putExtra("type", "3"));
            } else if (id == R.id.apsmMineCollectRl) {//我的收藏
                startActivity(new Intent(getActivity(), SmMyCollectActivity.class));
            } else if (id == R.id.apsmMineContactTheCustomerServiceRl) {//联系客服
                startActivity(new Intent(getActivity(), SmContactTheCustomerServiceActivity.class).putExtra("service_wechat", servicePhoneNumber));
            } else if (id == R.id.apsmMineHelpCenterRl) {//帮助中心
                Intent intent = new Intent(getActivity(), BaseWebviewActivity.class);
                intent.putExtra("url", "https://app.example/help/question_list.html");
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
            }

        } else {
            // Logged-out routes: only the upgrade button and the help center open screens. The
            // hint text and every other id open the login authorization dialog instead.
            if (id == R.id.apsmMineUpdateUserStatusHintTv) {//更新会员信息提示
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
            } else if (id == R.id.apsmMineUpdateUserStatusTv) {//更新会员等级==立即升级查看权益
                startActivity(new Intent(getActivity(), SmForMembershipPrivilegesActivity.class).putExtra("type", "3"));
            } else if (id == R.id.apsmMineHelpCenterRl) {//帮助中心
                Intent intent = new Intent(getActivity(), BaseWebviewActivity.class);
                intent.putExtra("url", "https://app.example/help/question_list.html");
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
            } else {
                // This covers every bound id not listed above, such as orders, fans and the
                // banner, so any new @OnClick id that needs a logged-in user falls here by
                // default.
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(getActivity());
            }

        }
    }

    /**
     * Fills fields and widgets from one load. The model is the only null check; getData() is
     * dereferenced without one, and most views are used without a null check except the hint text.
     */
    @Override
    public void getUserCenterInfoSuccess(SaveMoneyMineFragmentModel saveMoneyMineFragmentModel) {
        if (saveMoneyMineFragmentModel != null) {
            // Nickname and avatar are also written into the shared mModulInfoEntity, so readers of
            // that object see the values from the latest load.
            mModulInfoEntity.setNickName(saveMoneyMineFragmentModel.getData().getNickname());//设置用户昵称
            mModulInfoEntity.setAvatar(saveMoneyMineFragmentModel.getData().getAvatar());//设置用户头像
            member_rank = saveMoneyMineFragmentModel.getData().getMember_rank();
            service_wechat = saveMoneyMineFragmentModel.getData().getService_wechat();//客服微信


            servicePhoneNumber = saveMoneyMineFragmentModel.getData().getService_mobile();


            String bonus_show = saveMoneyMineFragmentModel.getData().getBonus_show();
            buttonType = saveMoneyMineFragmentModel.getData().getButton_type();
            msg_type = saveMoneyMineFragmentModel.getData().getMsg_type();
            order_id = saveMoneyMineFragmentModel.getData().getOrder_id();

            // The hint text is set only when the view is bound. The following lines, however, call
            // the same view without checking it.
            if (apsmMineUpdateUserStatusHintTv != null) {
                apsmMineUpdateUserStatusHintTv.setText(saveMoneyMineFragmentModel.getData().getAlert_msg());//更新会员信息提示
            }
            // Stored so onViewClicked can re-check it. "1" shows the hint arrow and enables the
            // hint text. Any other value hides the arrow and disables the text, so it takes no
            // taps.
            msg_is_click = saveMoneyMineFragmentModel.getData().getMsg_is_click();
            if (TextUtils.equals("1", msg_is_click)) {//更新会员信息提示
                apsmMineUpdateUserStatusHintImageView.setVisibility(View.VISIBLE);
                apsmMineUpdateUserStatusHintTv.setEnabled(true);
            } else {
                apsmMineUpdateUserStatusHintImageView.setVisibility(View.GONE);
                apsmMineUpdateUserStatusHintTv.setEnabled(false);
            }

            // Any successful load means a logged-in user, so the login button is hidden. Nothing
            // in this file shows it again.
            apsmMineLoginBtnTv.setVisibility(View.GONE);
            // discount_show_type "0" hides both hint views, the one in the red-bag layout and the
            // one in the layout without it. Any other value shows both, so either layout shows the
            // same hint state.
            if (TextUtils.equals("0", saveMoneyMineFragmentModel.getData().getDiscount_show_type())) {//省卡额度==提示--省卡余额，跑山币，天天留现
                apsmMineSaveCardPriceHintTv.setVisibility(View.GONE);
                apsmMineSaveCardPriceHintNoShowTv.setVisibility(View.GONE);
            } else {
                apsmMineSaveCardPriceHintTv.setVisibility(View.VISIBLE);
                apsmMineSaveCardPriceHintNoShowTv.setVisibility(View.VISIBLE);
            }


            // bonus_show picks one of two layouts. "0" shows only the card money in the layout
            // without the red bag. Any other value shows the card money and the operate price side
            // by side.
            if (TextUtils.equals("0", bonus_show)) {//0：不展示
                apsmRedEntranceNoShowRl.setVisibility(View.VISIBLE);
                apsmRedEntranceShowLl.setVisibility(View.GONE);
                apsmMineSaveCardPriceNoShowTv.setText(saveMoneyMineFragmentModel.getData().getDiscount_card_money());
            } else {//1：展示
                apsmRedEntranceNoShowRl.setVisibility(View.GONE);
                apsmRedEntranceShowLl.setVisibility(View.VISIBLE);
                apsmMineSaveCardPriceTv.setText(saveMoneyMineFragmentModel.getData().getDiscount_card_money());
                apsmMineRedBagPriceTv.setText(saveMoneyMineFragmentModel.getData().getOperate_price());
            }
            // super_member_rank values 28 and 29 each call setMemberStatus, label the button with
            // the benefits text, set the nickname and pick a partner badge image.
            if (TextUtils.equals("28", saveMoneyMineFragmentModel.getData().getSuper_member_rank())) {//28
                setMemberStatus();
                apsmMineUpdateUserStatusTv.setText("查看权益");
                apsmMineNameTv.setText(saveMoneyMineFragmentModel.getData().getNickname());
                apsmMineNameAndMemberClassImageView.setImageResource(R.mipmap.apsm_yys_partner_icon_imageview);
            } else if (TextUtils.equals("29", saveMoneyMineFragmentModel.getData().getSuper_member_rank())) {//29
                setMemberStatus();
                apsmMineUpdateUserStatusTv.setText("查看权益");
                apsmMineNameTv.setText(saveMoneyMineFragmentModel.getData().getNickname());
                apsmMineNameAndMemberClassImageView.setImageResource(R.mipmap.apsm_tzr_partner_icon_imageview);
            }
            // A second chain over super_member_rank. Values 35, 36 and 37 each choose their own
            // badge. member_rank is checked only when none of those three match.
            if (TextUtils.equals("35", saveMoneyMineFragmentModel.getData().getSuper_member_rank())) {//35
                setMemberStatus();
                apsmMineUpdateUserStatusTv.setText("查看权益");
                apsmMineNameTv.setText(saveMoneyMineFragmentModel.getData().getNickname());
                apsmMineNameAndMemberClassImageView.setImageResource(R.mipmap.apsm_yp_partner_icon_imageview);
            } else if (TextUtils.equals("36", saveMoneyMineFragmentModel.getData().getSuper_member_rank())) {//36
                setMemberStatus();
                apsmMineUpdateUserStatusTv.setText("查看权益");
                apsmMineNameTv.setText(saveMoneyMineFragmentModel.getData().getNickname());
                apsmMineNameAndMemberClassImageView.setImageResource(R.mipmap.apsm_jp_partner_icon_imageview);
            } else if (TextUtils.equals("37", saveMoneyMineFragmentModel.getData().getSuper_member_rank())) {//37
                setMemberStatus();
                apsmMineUpdateUserStatusTv.setText("查看权益");
                apsmMineNameTv.setText(saveMoneyMineFragmentModel.getData().getNickname());
                apsmMineNameAndMemberClassImageView.setImageResource(R.mipmap.apsm_zs_partner_icon_imageview);
            } else if (TextUtils.equals("1", member_rank)) {//注册会员
                apsmMineUpdateUserStatusTv.setText("立即升级");
                apsmMineInviteRl.setVisibility(View.GONE);
                apsmMineFansRl.setVisibility(View.GONE);
                apsmMineNameTv.setVisibility(View.GONE);
                apsmMineNameAndMemberClassRl.setVisibility(View.VISIBLE);
                apsmMineNameAndMemberClassImageView.setVisibility(View.GONE);
                apsmMineNoMemberNameTv.setVisibility(View.VISIBLE);
                apsmMineNoMemberNameTv.setText(saveMoneyMineFragmentModel.getData().getNickname());
            } else if (TextUtils.equals("3", member_rank)) {//3:钻石会员
                setMemberStatus();
                apsmMineUpdateUserStatusTv.setText("会员中心");
                apsmMineNameTv.setText(saveMoneyMineFragmentModel.getData().getNickname());
                apsmMineNameAndMemberClassImageView.setImageResource(R.mipmap.apsm_zs_member_imageview);
            }
            // The header view's tag holds the last avatar URL that was loaded. The image is only
            // reloaded when the URL changes, so repeated resumes with the same avatar skip the
            // image load. A null URL against a null tag also skips it.
            if (!TextUtils.equals(saveMoneyMineFragmentModel.getData().getAvatar(), (String) apsmMineHeaderImageView.getTag())) {
                imageLoader.displayImage(saveMoneyMineFragmentModel.getData().getAvatar(), apsmMineHeaderImageView, options);
                apsmMineHeaderImageView.setTag(saveMoneyMineFragmentModel.getData().getAvatar());
            }

            // Only the image URLs go to the adapter. The full banner objects are read again from
            // the model in the click listener by index.
            final List<String> verticalListStrings = new ArrayList<>();
            for (int i = 0; i < saveMoneyMineFragmentModel.getData().getBanner_list().size(); i++) {
                verticalListStrings.add(saveMoneyMineFragmentModel.getData().getBanner_list().get(i).getBanner_img());
            }


            // The pager is set up again on every load, with auto-advance on, the same transparent
            // drawable passed twice and a new image list.
            aspmMineInviteRightImageView.setAutoNext(true,2000);
            aspmMineInviteRightImageView.init(R.drawable.apsm_bg_transparent,R.drawable.apsm_bg_transparent,true);
            aspmMineInviteRightImageView.setAdapter(verticalListStrings);

            // The listener is attached after the adapter is set. The anonymous class captures this
            // call's model, so a click uses the banner list of the load that set it.
            aspmMineInviteRightImageView.getAdapter().setVpClickItem(new BannerViewPager.VpClickItem() {
                @Override
                public void clilkBannerItem(int position,int Size) {
                    // The position is wrapped by the list size before lookup. For example,
                    // position 7 with Size 3 gives index 1, the second banner. A banner_type that
                    // is not numeric makes Integer.parseInt throw NumberFormatException.
                    clickBanner(Integer.parseInt(saveMoneyMineFragmentModel.getData().getBanner_list().get(position % Size).getBanner_type()),
                            saveMoneyMineFragmentModel.getData().getBanner_list().get(position % Size));
                }
            });
        }
    }

    /**
     * Server flag saved on each load and re-checked before the hint text acts on a tap.
     */
    String msg_is_click;//信息提示是否可点击

    String service_wechat;//客服微信

    /**
     * Turns the pay-info reply into one EventBus event and carries this fragment's class name in
     * it. The type number and data bean depend on pay_Type.
     */
    @Override
    public void getPayInfoSuccess(SmForMembershipPrivilegesPayModel smForMembershipPrivilegesPayModel) {
        EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
        eventBusPayAndShareBean.setClassName(this.getClass().getName());
        // For pay_Type "1", type 2 is posted with a WeChatPayDataBean. Its seven fields are copied
        // one by one from pay_data, and packageX goes to packageValue.
        if (TextUtils.equals("1", pay_Type)) {
            eventBusPayAndShareBean.setType(2);
            WeChatPayDataBean weChatPayDataBean = new WeChatPayDataBean();
            weChatPayDataBean.setAppId(smForMembershipPrivilegesPayModel.getData().getPay_data().getAppid());
            weChatPayDataBean.setPartnerid(smForMembershipPrivilegesPayModel.getData().getPay_data().getPartnerid());
            weChatPayDataBean.setPrepayid(smForMembershipPrivilegesPayModel.getData().getPay_data().getPrepayid());
            weChatPayDataBean.setNoncestr(smForMembershipPrivilegesPayModel.getData().getPay_data().getNoncestr());
            weChatPayDataBean.setTimestamp(smForMembershipPrivilegesPayModel.getData().getPay_data().getTimestamp());
            weChatPayDataBean.setPackageValue(smForMembershipPrivilegesPayModel.getData().getPay_data().getPackageX());
            weChatPayDataBean.setSign(smForMembershipPrivilegesPayModel.getData().getPay_data().getSign());

            eventBusPayAndShareBean.setmWeChatPayDataBean(weChatPayDataBean);
        } else {
            // Any other pay_Type gives type 4, carrying the ali_pay_data value unchanged inside an
            // AliPayDataBean.
            eventBusPayAndShareBean.setType(4);
            AliPayDataBean aliPayDataBean = new AliPayDataBean();
            aliPayDataBean.setaLiPayParmas(smForMembershipPrivilegesPayModel.getData().getAli_pay_data());
            eventBusPayAndShareBean.setmAliPayDataBean(aliPayDataBean);
        }
        // Posted on the default EventBus. This fragment only posts and does not subscribe here, so
        // whatever handles type 2 or 4 must be registered elsewhere.
        EventBus.getDefault().post(eventBusPayAndShareBean);
    }

    /**
     * Maps a banner type to a destination. Most types start an activity with extras taken from the
     * banner. Types 4 and 12 post EventBus events. Values not listed here, for example 3 or 15, do
     * nothing.
     */
    private void clickBanner(int type, SaveMoneyMineFragmentModel.DataBean.BannerListBean BannerListModel) {
        // Created for every type, but types 4, 6 and 12 do not use it; type 6 builds its own
        // Intent.
        Intent intent = new Intent();
        if (type == 1) {
            intent.setClass(getActivity(), BaseWebviewActivity.class);
            intent.putExtra("url", BannerListModel.getBanner_url());
            intent.putExtra("title", BannerListModel.getBanner_title());
            startActivity(intent);

        } else if (type == 2) {
            intent.setClass(getActivity(), SaveMoneyGoodsDetails.class);
            intent.putExtra("goods_id", BannerListModel.getGoods_id());
            intent.putExtra("goods_type", BannerListModel.getGoods_type());
            startActivity(intent);


        } else if (type == 4) {


            // Type 4 posts event type 7 with an EventMiniProgramBean holding the banner's appid
            // and path. No activity is started.
            EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
            EventMiniProgramBean eventMiniProgramBean = new EventMiniProgramBean();
            eventBusPayAndShareBean.setType(7);
            eventMiniProgramBean.setAppId(BannerListModel.getAppid());
            eventMiniProgramBean.setPath(BannerListModel.getPath());
            eventBusPayAndShareBean.setEventMiniProgramBean(eventMiniProgramBean);
            EventBus.getDefault().post(eventBusPayAndShareBean);
        } else if (type == 5) {
            // Type 5 passes the same title and url extras as type 1, but to the image activity
            // instead of the web view.
            intent.setClass(getActivity(), SaveMoneySkipImageActivity.class);
            intent.putExtra("title", BannerListModel.getBanner_title());
            intent.putExtra("url", BannerListModel.getBanner_url());
            startActivity(intent);
        } else if (type == 6) {//找券
            startActivity(new Intent(getActivity(), SaveMoneyFindCouponActivity.class));
        } else if (type == 7) {//赚钱页面发圈
            // Types 7 and 8 open the same profit screen and differ only in the int extra select_i,
            // 1 or 0.
            intent.setClass(getActivity(), ApsmProfitDetailActivity.class);
            intent.putExtra("select_i", 1);
            startActivity(intent);
        } else if (type == 8) {//赚钱页面邀请好友
            intent.setClass(getActivity(), ApsmProfitDetailActivity.class);
            intent.putExtra("select_i", 0);
            startActivity(intent);
        } else if (type == 9) {//会员权益
            intent.setClass(getActivity(), SmForMembershipPrivilegesActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if (type == 10) {//立即升级
            intent.setClass(getActivity(), SmForMembershipPrivilegesActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        } else if (type == 11) {//升级会员
            intent.setClass(getActivity(), SmMemberCenterActivity.class);
            startActivity(intent);
        } else if (type == 12) {//天天领现＋。。。钱包收款
            // Same event as the wallet-record row in onViewClicked: type 20 with the activity as
            // context.
            EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
            eventBusPayAndShareBean.setType(20);
            eventBusPayAndShareBean.setmContext(getActivity());
            EventBus.getDefault().post(eventBusPayAndShareBean);
        } else if (type == 13) {//我的粉丝
            // Same fans screen and rank extra as the fans row. A null member_rank is sent as the
            // text "null" here as well.
            intent.setClass(getActivity(), SmMyFansActivity.class);
            intent.putExtra("type", member_rank + "");
            startActivity(intent);
        } else if (type == 14) {//我的邀请
            intent.setClass(getActivity(), SmInviteFansActivity.class);
            startActivity(intent);
        } else if (type == 16) {//活动banner==跳转原生
            intent.setClass(getActivity(), SaveMoneyOperationActivity.class);
            intent.putExtra("actId",BannerListModel.getAct_id());
            startActivity(intent);
        } else if (type == 17) {//选品跳转
            intent.setClass(getActivity(), SaveMoneyShopMallActivity.class);
            intent.putExtra("work_type",BannerListModel.getWork_type());
            startActivity(intent);
        }

    }

    /**
     * Shared by the super-rank branches and the diamond branch. It shows invite, fans, nickname
     * and badge, and hides the non-member nickname, undoing the member_rank "1" layout if an
     * earlier load applied it.
     */
    private void setMemberStatus() {
        apsmMineInviteRl.setVisibility(View.VISIBLE);
        apsmMineFansRl.setVisibility(View.VISIBLE);
        apsmMineNameTv.setVisibility(View.VISIBLE);
        apsmMineNameAndMemberClassRl.setVisibility(View.VISIBLE);
        apsmMineNameAndMemberClassImageView.setVisibility(View.VISIBLE);
        apsmMineNoMemberNameTv.setVisibility(View.GONE);
    }

    /**
     * View callbacks that the presenter, which was given this fragment as its view, can call
     * around its requests. They act on the base fragment's mDialog.
     */
    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void onClick(View view) {

    }
}

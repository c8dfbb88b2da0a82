/*
 * Fills the user center screen from three presenter requests and sends taps on its entries to
 * other activities. initData creates the presenter and grid adapter and installs a scroll
 * listener. onResume, when the user is logged in, asks for the profile, the real-name status and
 * the message state. The answers arrive through getUserInfoSuccess, getIsRealNameSuccess and
 * requestIsMessageSuccess, and each updates only its own views. The unread badge exists twice, in
 * the header and in a floating bar shown once the page scrolls past the avatar, and both copies
 * are written together.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norraren.allpeoplesavemoney.mine.utils.BannerViewPager;
import com.norraren.baseutils.view.CircleImageView;
import com.norraren.httpmodule.code.RequestCode;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentIsRealNameModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentMessageModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.SaveMoneyAndSouStoreUserFragmentPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.RedPacketActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard.ApsmShopCardManageActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard.ApsmShopCardRecordActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmKitingRecordActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmWithdrawDepositActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SaveMoneyAndSouStoreUserFragmentView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.SaveMoneyAndSouStoreUserAdapter;
import com.prirolix.sousoustore.fragment.userfragment.activity.MessageCenterActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.PersonalCenterActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.SettingActivity;
import com.prirolix.sousoustore.view.MyGridView;

import butterknife.BindView;

/**
 * 省钱搜搜“我的”页（旧版，与 NewUserCenterFragment 共用 fragment_new_user_center 布局）：
 * 显示头像昵称、实名状态、省钱卡额度、红包余额，顶部/悬浮栏的消息与设置入口；每次可见时刷新用户信息、实名状态和新消息。
 */
public class SaveMoneyAndSouStoreUserFragment extends BaseNewFragment implements SaveMoneyAndSouStoreUserFragmentView {

    /**
     * Fields bound by ButterKnife; each id must exist in the layout returned by
     * setLayoutResouceId, or binding fails.
     */
    @BindView(R.id.appSaveAndStoreHeaderCircleImageView)
    CircleImageView appSaveAndStoreHeaderCircleImageView;
    @BindView(R.id.appSaveAndStoreNameTv)
    TextView appSaveAndStoreNameTv;
    @BindView(R.id.appSaveAndStoreAuthenticationStatusTv)
    TextView appSaveAndStoreAuthenticationStatusTv;
    @BindView(R.id.appSaveAndStoreTypeImageView)
    ImageView appSaveAndStoreTypeImageView;
    @BindView(R.id.appSaveAndStoreMessageImageView)
    ImageView appSaveAndStoreMessageImageView;
    @BindView(R.id.appSaveAndStoreMessageNumberTv)
    TextView appSaveAndStoreMessageNumberTv;
    @BindView(R.id.appSaveAndStoreSettingImageView)
    ImageView appSaveAndStoreSettingImageView;
    @BindView(R.id.appSaveAndStoreEquityHintTv)
    TextView appSaveAndStoreEquityHintTv;
    @BindView(R.id.appSaveAndStoreEquityBtnTv)
    TextView appSaveAndStoreEquityBtnTv;
    @BindView(R.id.appSaveAndStoreSaveCardPriceHintTv)
    TextView appSaveAndStoreSaveCardPriceHintTv;
    @BindView(R.id.appSaveAndStoreSaveCardPriceTv)
    TextView appSaveAndStoreSaveCardPriceTv;
    @BindView(R.id.appSaveAndStoreSaveCardPriceLimitTv)
    TextView appSaveAndStoreSaveCardPriceLimitTv;
    @BindView(R.id.appSaveAndStoreSaveCardPriceLimitRecordTv)
    TextView appSaveAndStoreSaveCardPriceLimitRecordTv;
    @BindView(R.id.appSaveAndStoreRedBagHintTv)
    TextView appSaveAndStoreRedBagHintTv;
    @BindView(R.id.appSaveAndStoreRedBagPriceHintTv)
    TextView appSaveAndStoreRedBagPriceHintTv;
    @BindView(R.id.appSaveAndStoreRedBagPriceTv)
    TextView appSaveAndStoreRedBagPriceTv;
    @BindView(R.id.appSaveAndStoreRedBagKitingTv)
    TextView appSaveAndStoreRedBagKitingTv;
    @BindView(R.id.appSaveAndStoreRedBagKitingRecordTv)
    TextView appSaveAndStoreRedBagKitingRecordTv;
    @BindView(R.id.appSaveAndStoreRedEntranceShowLl)
    LinearLayout appSaveAndStoreRedEntranceShowLl;
    /**
     * Banner pager fed with the invite banner list; hidden when that list is null or empty.
     */
    @BindView(R.id.appSaveAndStoreInviteRightImageView)
    BannerViewPager appSaveAndStoreInviteRightImageView;
    @BindView(R.id.appSaveAndStoreRedBagImageView)
    ImageView appSaveAndStoreRedBagImageView;
    @BindView(R.id.appSaveAndStoreRedBagRightImageView)
    ImageView appSaveAndStoreRedBagRightImageView;
    @BindView(R.id.appSaveAndStoreRedBagLineView)
    View appSaveAndStoreRedBagLineView;
    @BindView(R.id.appSaveAndStoreEssentialLineView)
    View appSaveAndStoreEssentialLineView;
    @BindView(R.id.appSaveAndStoreAllRedBaRl)
    RelativeLayout appSaveAndStoreAllRedBaRl;
    @BindView(R.id.appSaveAndStoreSouDrilImageView)
    ImageView appSaveAndStoreSouDrilImageView;
    @BindView(R.id.appSaveAndStoreSouDrilRightImageView)
    ImageView appSaveAndStoreSouDrilRightImageView;
    @BindView(R.id.appSaveAndStoreAllSouDrillRl)
    RelativeLayout appSaveAndStoreAllSouDrillRl;
    @BindView(R.id.appSaveAndStoreEssentialImageView)
    ImageView appSaveAndStoreEssentialImageView;
    /**
     * Its scroll offset decides whether the floating bar is shown.
     */
    @BindView(R.id.appSaveAndStoreScrollView)
    ScrollView appSaveAndStoreScrollView;
    @BindView(R.id.appSaveAndStoreMessageSuspendImageView)
    ImageView appSaveAndStoreMessageSuspendImageView;
    @BindView(R.id.appSaveAndStoreMessageNumberSuspendTv)
    TextView appSaveAndStoreMessageNumberSuspendTv;
    @BindView(R.id.appSaveAndStoreSettingSuspendImageView)
    ImageView appSaveAndStoreSettingSuspendImageView;
    @BindView(R.id.appSaveAndStoreTopBottomBtnTv)
    ImageView appSaveAndStoreTopBottomBtnTv;
    @BindView(R.id.appSaveAndStoreUpdateUserStatusHintImageView)
    ImageView appSaveAndStoreUpdateUserStatusHintImageView;
    @BindView(R.id.appSaveAndStoreAlreadyRZImageView)
    ImageView appSaveAndStoreAlreadyRZImageView;
    /**
     * Floating bar shown or hidden by the scroll listener set up in initData.
     */
    @BindView(R.id.appSaveAndStoreMessageSuspendConstraintLayout)
    ConstraintLayout appSaveAndStoreMessageSuspendConstraintLayout;
    @BindView(R.id.appSaveAndStoreBottomGridView)
    MyGridView appSaveAndStoreBottomGridView;

    /**
     * Created in initData and null before that, which onResume checks.
     */
    private SaveMoneyAndSouStoreUserFragmentPresenterImpl presenter;
    private SaveMoneyAndSouStoreUserAdapter adapter;
    /**
     * Set from the latest real-name response; false until one arrives, and also false when any
     * part of it is missing.
     */
    private boolean isRealName = false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_user_center;
    }

    @Override
    protected void initData() {
        // The presenter must exist before onResume issues its requests.
        presenter = new SaveMoneyAndSouStoreUserFragmentPresenterImpl(getActivity(), this);
        adapter = new SaveMoneyAndSouStoreUserAdapter(getActivity());
        // The adapter is attached empty, so the grid has no cells until setList is called on it.
        appSaveAndStoreBottomGridView.setAdapter(adapter);
        // 滚动超过头部后显示悬浮的消息/设置栏
        appSaveAndStoreScrollView.getViewTreeObserver().addOnScrollChangedListener(new android.view.ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // getBottom is the avatar's lower edge in its parent's coordinates, read again on
                // every scroll so later layout changes count. Example: with a bottom of 300 px,
                // scrollY 301 shows the bar and scrollY 300 hides it.
                int headerBottom = appSaveAndStoreHeaderCircleImageView.getBottom();
                appSaveAndStoreMessageSuspendConstraintLayout.setVisibility(
                        appSaveAndStoreScrollView.getScrollY() > headerBottom ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The requests run on every resume, so the page refreshes after returning from any
        // activity it opened; a logged-out user, or a presenter not yet built, skips all three.
        if (infoEntity.getIsLogin() && presenter != null) {
            presenter.getUserInfo();
            presenter.getIsRealName();
            presenter.requestIsMessage();
        }
    }

    @Override
    public void getUserInfoSuccess(SaveMoneyAndSouStoreUserFragmentInfoModel model) {
        // A missing body leaves every view as it was.
        if (model == null || model.getData() == null) {
            return;
        }
        SaveMoneyAndSouStoreUserFragmentInfoModel.DataBean data = model.getData();
        appSaveAndStoreNameTv.setText(data.getNickname());
        // An empty avatar URL keeps whatever image the view already shows.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            Glide.with(this).load(data.getAvatar()).into(appSaveAndStoreHeaderCircleImageView);
        }
        // The user-type badge is visible only when an icon URL is present.
        if (!TextUtils.isEmpty(data.getUser_type_icon())) {
            appSaveAndStoreTypeImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.getUser_type_icon()).into(appSaveAndStoreTypeImageView);
        } else {
            appSaveAndStoreTypeImageView.setVisibility(View.GONE);
        }
        appSaveAndStoreEquityHintTv.setText(data.getEquity_desc());
        appSaveAndStoreSaveCardPriceHintTv.setText(data.getSave_card_desc());
        // Amounts are shown as the received strings, with no formatting applied.
        appSaveAndStoreSaveCardPriceTv.setText(data.getSave_card_money());
        appSaveAndStoreRedBagPriceHintTv.setText(data.getRed_packet_desc());
        appSaveAndStoreRedBagPriceTv.setText(data.getRed_packet_money());
        // A null or empty banner list hides the pager, so an empty pager is never shown.
        if (data.getInvite_banner() != null && data.getInvite_banner().size() > 0) {
            appSaveAndStoreInviteRightImageView.setVisibility(View.VISIBLE);
            appSaveAndStoreInviteRightImageView.setAdapter(data.getInvite_banner());
        } else {
            appSaveAndStoreInviteRightImageView.setVisibility(View.GONE);
        }
    }

    /** data.status 为 "1" 表示已实名 */
    @Override
    public void getIsRealNameSuccess(SaveMoneyAndSouStoreUserFragmentIsRealNameModel user_auth) {
        // Any null along the chain, or any status other than "1" such as "0", counts as not
        // verified.
        isRealName = user_auth != null && user_auth.getData() != null && TextUtils.equals("1", user_auth.getData().getStatus());
        appSaveAndStoreAuthenticationStatusTv.setText(isRealName ? "已实名" : "未实名");
        // The verified icon and the status hint are set as opposites, so exactly one of them is
        // visible.
        appSaveAndStoreAlreadyRZImageView.setVisibility(isRealName ? View.VISIBLE : View.GONE);
        appSaveAndStoreUpdateUserStatusHintImageView.setVisibility(isRealName ? View.GONE : View.VISIBLE);
    }

    /** data.is_news 为 "1" 时在消息图标上显示未读数 */
    @Override
    public void requestIsMessageSuccess(SaveMoneyAndSouStoreUserFragmentMessageModel model) {
        boolean hasNews = model != null && model.getData() != null && TextUtils.equals("1", model.getData().getIs_news());
        // getData is read here only when hasNews is true, which has already shown that model and
        // data are non-null.
        String num = hasNews ? model.getData().getNews_num() : "";
        // Both badges share one visibility and one text: is_news "1" with news_num "3" shows "3"
        // on each, and anything else hides both and clears them.
        int visibility = hasNews ? View.VISIBLE : View.GONE;
        appSaveAndStoreMessageNumberTv.setVisibility(visibility);
        appSaveAndStoreMessageNumberSuspendTv.setVisibility(visibility);
        appSaveAndStoreMessageNumberTv.setText(num);
        appSaveAndStoreMessageNumberSuspendTv.setText(num);
    }

    /**
     * No loading dialog is shown for this page's requests.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void cancleDialog() {
    }

    /**
     * Maps each clickable id to the activity it opens. The header and floating-bar copies of an
     * entry share a case so both behave the same, and unknown ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and the verification label both open the personal center.
            case R.id.appSaveAndStoreHeaderCircleImageView:
            case R.id.appSaveAndStoreAuthenticationStatusTv:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                break;
            case R.id.appSaveAndStoreMessageImageView:
            case R.id.appSaveAndStoreMessageSuspendImageView:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.appSaveAndStoreSettingImageView:
            case R.id.appSaveAndStoreSettingSuspendImageView:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // The equity entry and the card limit entry lead to the same card management screen.
            case R.id.appSaveAndStoreEquityHintTv:
            case R.id.appSaveAndStoreEquityBtnTv:
            case R.id.appSaveAndStoreSaveCardPriceLimitTv:
                startActivity(new Intent(getActivity(), ApsmShopCardManageActivity.class));
                break;
            case R.id.appSaveAndStoreSaveCardPriceLimitRecordTv:
                startActivity(new Intent(getActivity(), ApsmShopCardRecordActivity.class));
                break;
            case R.id.appSaveAndStoreRedBagKitingTv:
                startActivity(new Intent(getActivity(), SmWithdrawDepositActivity.class));
                break;
            case R.id.appSaveAndStoreRedBagKitingRecordTv:
                startActivity(new Intent(getActivity(), SmKitingRecordActivity.class));
                break;
            // The red packet row and the row beside it open the same activity.
            case R.id.appSaveAndStoreAllRedBaRl:
            case R.id.appSaveAndStoreAllSouDrillRl:
                startActivity(new Intent(getActivity(), RedPacketActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Raw request results are ignored here; the page changes only through the typed callbacks
     * above.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
    }
}

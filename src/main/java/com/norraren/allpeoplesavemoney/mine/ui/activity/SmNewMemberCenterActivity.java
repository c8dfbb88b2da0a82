/*
 * Builds a member-center screen: initData sets up a horizontal looping avatar carousel, underlines
 * the "look" link and asks the presenter for data, and the presenter answers through
 * getDataInfoSuccess, which fills the card, shows or hides views and feeds avatars to the
 * carousel. The loaded model is kept in mSmMemberCenterModel and is read later by the carousel
 * selection listener and the buy button, both of which do nothing until it is set. Depending on
 * the user_invite flag, the buy button opens either a call popup or the order confirmation screen.
 * Both popups share one overlay view, which showPopupWindAnimation fades in when a popup opens and
 * each popup's dismiss listener hides again.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmNewMemberCenterModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmNewMemberCenterPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.ApsmMemberCenterHeadImgAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmNewMemberCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版会员中心
 */

public class SmNewMemberCenterActivity extends BaseSaveMoneyActivity implements SmNewMemberCenterView {
    @BindView(R.id.apsmNewBuyMemberTv)
    TextView apsmNewBuyMemberTv;
    @BindView(R.id.apsmNewMemberCenterGKSEDImageView)
    ImageView apsmNewMemberCenterGKSEDImageView;
    @BindView(R.id.apsmNewMemberPrerogativeHintNameTv)
    TextView apsmNewMemberPrerogativeHintNameTv;
    @BindView(R.id.apsmNewMemberPrerogativeHintTv)
    TextView apsmNewMemberPrerogativeHintTv;
    @BindView(R.id.apsmNewMemberPrerogativePriceHintTv)
    TextView apsmNewMemberPrerogativePriceHintTv;
    @BindView(R.id.apsmNewMemberPrerogativeLookTv)
    TextView apsmNewMemberPrerogativeLookTv;
    @BindView(R.id.apsmNewMemberPrerogativePriceTv)
    TextView apsmNewMemberPrerogativePriceTv;
    @BindView(R.id.apsmNewBuyMemberLl)
    LinearLayout apsmNewBuyMemberLl;
    @BindView(R.id.apsmNewForMembershipPrivilegesRightTitleTv)
    TextView apsmNewForMembershipPrivilegesRightTitleTv;
    @BindView(R.id.apsmNewForMembershipPrivilegesTitleTv)
    TextView apsmNewForMembershipPrivilegesTitleTv;
    @BindView(R.id.apsmNewMemberCenterHeaderImageViewBg)
    ImageView apsmNewMemberCenterHeaderImageViewBg;
    @BindView(R.id.apsmNewMemberCenterGKSEDHintCl)
    ConstraintLayout apsmNewMemberCenterGKSEDHintCl;
    @BindView(R.id.apsmNewMemberPrerogativeImageView)
    ImageView apsmNewMemberPrerogativeImageView;
    @BindView(R.id.apsmNewMemberPrerogativeHintImageView)
    ImageView apsmNewMemberPrerogativeHintImageView;
    @BindView(R.id.apsmNewMemberCenterBottomCharacterImageView)
    ImageView apsmNewMemberCenterBottomCharacterImageView;
    @BindView(R.id.apsmNewMemberCenterTGYPriceTv)
    TextView apsmNewMemberCenterTGYPriceTv;
    @BindView(R.id.apsmMemberCenterTGYListRl)
    RelativeLayout apsmMemberCenterTGYListRl;
    @BindView(R.id.apsmNewMemberCenterTGYHintTopNameTv)
    TextView apsmNewMemberCenterTGYHintTopNameTv;
    @BindView(R.id.apsmNewMemberCenterTGYHintTopTypeImageView)
    ImageView apsmNewMemberCenterTGYHintTopTypeImageView;
    @BindView(R.id.apsmNewMemberCenterTGYHintTopImageView)
    ImageView apsmNewMemberCenterTGYHintTopImageView;
    @BindView(R.id.apsmNewMemberCenterTGYHintTv)
    TextView apsmNewMemberCenterTGYHintTv;
    @BindView(R.id.apsmNewMemberCenterTGYHintTopMyViewPager)
    RecyclerView apsmNewMemberCenterTGYHintTopMyViewPager;
    @BindView(R.id.apsmNewMemberCenterGKSEDCl)
    ConstraintLayout apsmNewMemberCenterGKSEDCl;
    @BindView(R.id.apsmNewMemberCenterTGYListRl)
    RelativeLayout apsmNewMemberCenterTGYListRl;
    @BindView(R.id.apsmMemberCenterFXFLImageView)
    ImageView apsmMemberCenterFXFLImageView;
    @BindView(R.id.apsmMemberCenterHYZQImageView)
    ImageView apsmMemberCenterHYZQImageView;
    @BindView(R.id.apsmNewMemberPopupWindowRlBg)
    RelativeLayout apsmNewMemberPopupWindowRlBg;
    @BindView(R.id.apsmNewMemberCenterBackImageView)
    RelativeLayout apsmNewMemberCenterBackImageView;
    /**
     * Created in initData with this screen as both context and view, so its results come back
     * through getDataInfoSuccess, showDialog and cancleDialog.
     */
    private SmNewMemberCenterPresenterImpl presenter;
    private ApsmMemberCenterHeadImgAdapter mApsmMemberCenterHeadImgAdapter;
    private CarouselLayoutManager mCarouselLayoutManager;
    /**
     * Set from the card data in getDataInfoSuccess and passed to both popups as the number shown
     * and dialed.
     */
    private String customer_mobile;
    /**
     * A new PopupWindow is built and stored here on every call to getPhonePopupWindow, and the
     * button handlers dismiss whichever one is stored.
     */
    private PopupWindow phonePopupWindow;
    /**
     * Replaced on each call to getCardPopupWindow, and the close and dial handlers act on the one
     * stored here.
     */
    private PopupWindow kitingLockPopupWindow;
    /**
     * Null until getDataInfoSuccess runs, so every reader checks it first.
     */
    SmNewMemberCenterModel mSmMemberCenterModel;
    /**
     * Static reference to the current screen, assigned at the start of initData.
     */
    public static Activity mActivity;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_member_center;
    }

    /**
     * TargetApi matches the RequiresApi on initRecyclerView, which is called from here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        mActivity = this;
        // The adapter must exist before initRecyclerView, which attaches it to the carousel.
        mApsmMemberCenterHeadImgAdapter = new ApsmMemberCenterHeadImgAdapter();
        // 开启循环模式，无限滚动
        initRecyclerView(apsmNewMemberCenterTGYHintTopMyViewPager, mCarouselLayoutManager);
        // setFlags replaces the whole paint flag set, which clears anti-aliasing, so the next line
        // turns anti-aliasing back on.
        apsmNewMemberPrerogativeLookTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        apsmNewMemberPrerogativeLookTv.getPaint().setAntiAlias(true);//抗锯齿
        // The data request comes last, so the carousel and views are ready before the callback
        // fills them.
        presenter = new SmNewMemberCenterPresenterImpl(this, this);
        presenter.getDataInfo();
    }

    /**
     * The layoutManager parameter is not read; a new manager is built here instead. The true
     * argument makes the carousel circular, matching the loop comment in initData.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRecyclerView(RecyclerView mRecyclerView, CarouselLayoutManager layoutManager) {
        // 设置滚动方向
        final CarouselLayoutManager manager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        // Zooms items according to their distance from the center, so the center avatar stands
        // out.
        manager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // Limits how many items the carousel lays out around the center item.
        manager.setMaxVisibleItems(2);
        mRecyclerView.setLayoutManager(manager);
        // 固定列表大小
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mApsmMemberCenterHeadImgAdapter);
        // 切换内容项
        mRecyclerView.addOnScrollListener(new CenterScrollListener());
        // 关于中心项的选择设置
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(
                    @NonNull final RecyclerView recyclerView,
                    @NonNull final CarouselLayoutManager carouselLayoutManager,
                    @NonNull final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
            }
        }, mRecyclerView, manager);
        // Keeps the name and amount labels in step with the avatar that settles in the center.
        manager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                //可能返回RecyclerView.NO_POSITION
                if (adapterPosition >= 0) {
                    // Skips the update while the model is not yet loaded or the views are not
                    // bound. The modulo keeps the index inside the income list, for example
                    // position 7 with 5 entries reads entry 2.
                    if(mSmMemberCenterModel!=null&&mSmMemberCenterModel.getData()!=null&&apsmNewMemberCenterTGYHintTopNameTv!=null&&apsmNewMemberCenterTGYPriceTv!=null){
                        apsmNewMemberCenterTGYHintTopNameTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(adapterPosition%mSmMemberCenterModel.getData().getMembers_income_list().size()).getNickname());
                        apsmNewMemberCenterTGYPriceTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(adapterPosition%mSmMemberCenterModel.getData().getMembers_income_list().size()).getMoney());
                    }

                }
            }
        });
    }

    @Override
    public void getDataInfoSuccess(SmNewMemberCenterModel model) {
        // Stored before anything else, so the selection listener and buy button can use the model
        // from here on.
        mSmMemberCenterModel = model;
        // 设置会员权益收益卡数据
        imageLoader.displayImage(model.getData().getCard_data().getImg_url(), apsmNewMemberPrerogativeHintImageView, options);
        apsmNewMemberPrerogativeHintNameTv.setText(model.getData().getCard_data().getTitle());
        apsmNewMemberPrerogativeHintTv.setText(model.getData().getCard_data().getDesc());
        // Prefixes the yuan sign. trim strips whitespace only at the ends of the joined string, so
        // "¥ 99 " becomes "¥ 99".
        apsmNewMemberPrerogativePriceTv.setText(("¥" + model.getData().getCard_data().getCard_price()).trim());
        // This number is used by both popups, whichever mode the user is in.
        customer_mobile = model.getData().getCard_data().getCustomer_mobile();
        // TextUtils.equals is null-safe, so a missing flag is treated like any value other than
        // "1". A flag of "1" switches the card to contact-support mode and hides the look link,
        // price and descriptions.
        if(TextUtils.equals("1",mSmMemberCenterModel.getData().getUser_invite())){
            apsmNewBuyMemberTv.setText("联系客服");
            apsmNewMemberPrerogativeLookTv.setVisibility(View.GONE);
            apsmNewMemberPrerogativePriceTv.setVisibility(View.GONE);
            apsmNewMemberPrerogativeHintTv.setVisibility(View.GONE);
            apsmNewMemberPrerogativePriceHintTv.setVisibility(View.GONE);

        }else {
            // Every other flag value restores purchase mode and makes the four views visible
            // again, undoing an earlier contact-support state.
            apsmNewBuyMemberTv.setText("立即购买");
            apsmNewMemberPrerogativeLookTv.setVisibility(View.VISIBLE);
            apsmNewMemberPrerogativeHintTv.setVisibility(View.VISIBLE);
            apsmNewMemberPrerogativePriceTv.setVisibility(View.VISIBLE);
            apsmNewMemberPrerogativePriceHintTv.setVisibility(View.VISIBLE);
        }
        // The five image slots share one rule: an empty or null URL hides the view, and anything
        // else shows it and loads the image.
        if(TextUtils.isEmpty(model.getData().getImg_data().getImg1())){
            apsmNewMemberPrerogativeImageView.setVisibility(View.GONE);
        }else {
            apsmNewMemberPrerogativeImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(model.getData().getImg_data().getImg1(), apsmNewMemberPrerogativeImageView, options);
        }
        if(TextUtils.isEmpty(model.getData().getImg_data().getImg2())){
            apsmNewMemberCenterGKSEDImageView.setVisibility(View.GONE);
        }else {
            apsmNewMemberCenterGKSEDImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(model.getData().getImg_data().getImg2(), apsmNewMemberCenterGKSEDImageView, options);
        }

        if(TextUtils.isEmpty(model.getData().getImg_data().getImg3())){
            apsmMemberCenterFXFLImageView.setVisibility(View.GONE);
        }else {
            apsmMemberCenterFXFLImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(model.getData().getImg_data().getImg3(), apsmMemberCenterFXFLImageView, options);
        }
        if(TextUtils.isEmpty(model.getData().getImg_data().getImg4())){
            apsmMemberCenterHYZQImageView.setVisibility(View.GONE);
        }else {
            apsmMemberCenterHYZQImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(model.getData().getImg_data().getImg4(), apsmMemberCenterHYZQImageView, options);
        }
        if(TextUtils.isEmpty(model.getData().getImg_data().getImg5())){
            apsmNewMemberCenterBottomCharacterImageView.setVisibility(View.GONE);
        }else {
            apsmNewMemberCenterBottomCharacterImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(model.getData().getImg_data().getImg5(), apsmNewMemberCenterBottomCharacterImageView, options);
        }
        // Avatars are added in income-list order, so adapter position i matches income entry i,
        // which the selection listener relies on.
        List<String> list = new ArrayList<>();
        for(int i=0;i<model.getData().getMembers_income_list().size();i++){
            list.add(model.getData().getMembers_income_list().get(i).getAvatar());
        }
        mApsmMemberCenterHeadImgAdapter.setNewData(list);
        // The list is never null here. Only with at least three entries does it scroll to position
        // 2 and set that entry's name and amount right away. With fewer entries the labels keep
        // their layout text until the center item changes.
        if(list!=null&&list.size()>2){
            apsmNewMemberCenterTGYHintTopMyViewPager.smoothScrollToPosition(2);
            apsmNewMemberCenterTGYHintTopNameTv.setText(model.getData().getMembers_income_list().get(2).getNickname());
            apsmNewMemberCenterTGYPriceTv.setText(model.getData().getMembers_income_list().get(2).getMoney());
        }

    }

    @OnClick({R.id.apsmNewBuyMemberTv, R.id.apsmNewMemberCenterBackImageView, R.id.apsmNewForMembershipPrivilegesRightTitleTv, R.id.apsmNewMemberPrerogativeLookTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.apsmNewBuyMemberTv) {
            // A tap before the data has loaded is ignored, because the flag below is read from the
            // model.
            if (mSmMemberCenterModel == null) {
                return;
            }
            // Uses the same user_invite flag as getDataInfoSuccess, so the action matches the
            // button text: "1" opens the call popup, and anything else goes to order confirmation.
            if (TextUtils.equals("1",mSmMemberCenterModel.getData().getUser_invite())) {
                getPhonePopupWindow(customer_mobile);
            } else {
                startActivity(new Intent(this, SmConfirmAnOrderActivity.class));
            }
        } else if (id == R.id.apsmNewMemberCenterBackImageView) {
            finish();
        } else if (id == R.id.apsmNewForMembershipPrivilegesRightTitleTv) {
            startActivity(new Intent(this, SmMyPurchaseOrderActivity.class));
        } else if (id == R.id.apsmNewMemberPrerogativeLookTv) {
            // This path has no model check, so customer_mobile is whatever the last data load set.
            getCardPopupWindow(customer_mobile);
        }
    }

    /**
     * Inflates the card layout into a full-width popup centered on screen and fades in the shared
     * overlay. Tapping the number dismisses the popup and opens the dialer. Each call builds a new
     * window.
     */
    private void getCardPopupWindow(final String customer_mobile) {
        final LayoutInflater mLayoutInflater = getLayoutInflater();
        View popView = mLayoutInflater.inflate(R.layout.popupwindow_apsm_card, null);
        kitingLockPopupWindow = new PopupWindow(this);
        kitingLockPopupWindow.setContentView(popView);
        // 设置宽度
        kitingLockPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        kitingLockPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗外可点击，这里要注意的是PopupWindow要能获取到焦点，外层的点击事件要能响应就必须加上
        kitingLockPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With a background set and the window focusable, a touch outside the popup dismisses it,
        // and the dismiss listener then hides the overlay.
        kitingLockPopupWindow.setOutsideTouchable(true);
        kitingLockPopupWindow.setFocusable(true);
        // The overlay fade-in runs right after the popup is shown.
        kitingLockPopupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        //这里只是做了个简单的渐变动画
        showPopupWindAnimation();

        TextView apsmNewMemberPopupWindowMobileNumberTv = (TextView) popView.findViewById(R.id.apsmNewMemberPopupWindowMobileNumberTv);
        ImageView apsmNewMemberPopupWindowMobileNumberCloseImageView = (ImageView) popView.findViewById(R.id.apsmNewMemberPopupWindowMobileNumberCloseImageView);
        apsmNewMemberPopupWindowMobileNumberTv.setText(customer_mobile);

        // Registered once, so the overlay is hidden on every dismissal path: the close icon,
        // dialing, an outside touch or back.
        kitingLockPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmNewMemberPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        //关闭
        apsmNewMemberPopupWindowMobileNumberCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitingLockPopupWindow.dismiss();
            }
        });
        apsmNewMemberPopupWindowMobileNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitingLockPopupWindow.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is involved.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer_mobile));//打开拨号界面
                startActivity(dialIntent);
            }
        });


    }


    /**
     * Same pattern as getCardPopupWindow, using the phone layout anchored at the top-left with no
     * gravity. The row with id appElectronicCardRl dials, and the one with appEntityCardRl
     * cancels.
     */
    private void getPhonePopupWindow(final String customer_mobile) {
        final LayoutInflater mLayoutInflater = getLayoutInflater();
        View popView = mLayoutInflater.inflate(R.layout.apsm_phone_popupwindow, null);
        phonePopupWindow = new PopupWindow(this);
        phonePopupWindow.setContentView(popView);
        // 设置宽度
        phonePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        phonePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗外可点击，这里要注意的是PopupWindow要能获取到焦点，外层的点击事件要能响应就必须加上
        phonePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        phonePopupWindow.setOutsideTouchable(true);
        phonePopupWindow.setFocusable(true);
        phonePopupWindow.showAtLocation(popView, Gravity.NO_GRAVITY, 0, 0);
        //这里只是做了个简单的渐变动画
        showPopupWindAnimation();

        RelativeLayout apsmPhonePopupWindowPhoneRl = (RelativeLayout) popView.findViewById(R.id.appElectronicCardRl);
        RelativeLayout apsmPhonePopupWindowWithdrawalOfDepositRl = (RelativeLayout) popView.findViewById(R.id.appEntityCardRl);
        TextView appElectronicCardTv = (TextView) popView.findViewById(R.id.appElectronicCardTv);
        TextView appEntityCardTv = (TextView) popView.findViewById(R.id.appEntityCardTv);
        // The texts are set in code, so the layout's own texts for these two views are replaced.
        appElectronicCardTv.setText("呼叫 " + customer_mobile);
        appEntityCardTv.setText("取消");

        // As in the card popup, hiding the overlay here covers every way the popup can close.
        phonePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmNewMemberPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        //点击取消按钮退出
        apsmPhonePopupWindowWithdrawalOfDepositRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonePopupWindow.dismiss();
            }
        });
        apsmPhonePopupWindowPhoneRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the dialer starts, so the overlay is already
                // hidden when the user comes back.
                phonePopupWindow.dismiss();
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer_mobile));//打开拨号界面
                startActivity(dialIntent);
            }
        });


    }


    //添加popupWindow展开的时候页面的动画,渐入
    private void showPopupWindAnimation() {
        // setAnimation attaches the fade, and making the view visible right after lets it play on
        // the next draw. Hiding is left to the popups' dismiss listeners.
        Animation enterAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsmNewMemberPopupWindowRlBg.setAnimation(enterAnimation);
        apsmNewMemberPopupWindowRlBg.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the inherited mDialog when SmNewMemberCenterView asks for it.
     */
    @Override
    public void showDialog() {
        mDialog.show();
    }

    /**
     * Cancels the same inherited mDialog that showDialog opened.
     */
    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

}

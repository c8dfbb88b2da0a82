/*
 * Shows a membership upgrade screen that, for a logged-in user, asks a presenter for a
 * member-center model and fills the card title, description, price, up to five optional images and
 * a carousel of avatars from the model's income list. getDataInfoSuccess stores that model in a
 * field. The carousel's selection listener and the buy button read it later, and the customer
 * mobile number taken from it feeds both popups and their dial intents. The buy button either
 * opens a call popup or starts the order screen, depending on the model's invite flag. Scroll
 * events fade a header overlay and broadcast a status value to other listeners.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.util.CommonUtil;
import com.prirolix.sousoustore.view.MyScrollView;
import com.norraren.allpeoplesavemoney.mine.model.SmNewMemberCenterModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmNewMemberCenterPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmConfirmAnOrderActivity;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.ApsmMemberCenterHeadImgAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmNewMemberCenterView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrdinaryBuyUpgradeFragment extends BaseNewFragment implements SmNewMemberCenterView, BaseChangeListener, MyScrollView.OnScrollListener {

    @BindView(R.id.apsmNewMemberCenterHeaderImageViewBg)
    ImageView apsmNewMemberCenterHeaderImageViewBg;
    @BindView(R.id.apsmNewMemberPrerogativeHintImageView)
    ImageView apsmNewMemberPrerogativeHintImageView;
    @BindView(R.id.apsmNewMemberPrerogativeHintNameTv)
    TextView apsmNewMemberPrerogativeHintNameTv;
    @BindView(R.id.apsmNewMemberPrerogativeHintTv)
    TextView apsmNewMemberPrerogativeHintTv;
    @BindView(R.id.apsmNewMemberPrerogativePriceTv)
    TextView apsmNewMemberPrerogativePriceTv;
    @BindView(R.id.apsmNewMemberPrerogativePriceHintTv)
    TextView apsmNewMemberPrerogativePriceHintTv;
    @BindView(R.id.apsmNewMemberPrerogativeImageView)
    ImageView apsmNewMemberPrerogativeImageView;
    @BindView(R.id.apsmNewMemberCenterGKSEDImageView)
    ImageView apsmNewMemberCenterGKSEDImageView;
    @BindView(R.id.apsmMemberCenterFXFLImageView)
    ImageView apsmMemberCenterFXFLImageView;
    @BindView(R.id.apsmMemberCenterTGYListRl)
    RelativeLayout apsmMemberCenterTGYListRl;
    @BindView(R.id.apsmMemberCenterHYZQImageView)
    ImageView apsmMemberCenterHYZQImageView;
    @BindView(R.id.apsmNewMemberCenterBottomCharacterImageView)
    ImageView apsmNewMemberCenterBottomCharacterImageView;
    @BindView(R.id.apsmNewMemberCenterHeaderImageViewBgOne)
    ImageView apsmNewMemberCenterHeaderImageViewBgOne;
    @BindView(R.id.apsmNewBuyMemberTv)
    TextView apsmNewBuyMemberTv;
    @BindView(R.id.ordinary_buy_upgrade_view)
    View ordinary_buy_upgrade_view;
    @BindView(R.id.ordinary_buy_upgrade_scroll)
    MyScrollView ordinary_buy_upgrade_scroll;
    @BindView(R.id.apsmNewBuyMemberLl)
    LinearLayout apsmNewBuyMemberLl;
    @BindView(R.id.apsmNewMemberCenterTGYHintTv)
    TextView apsmNewMemberCenterTGYHintTv;
    @BindView(R.id.apsmNewMemberCenterTGYHintTopMyViewPager)
    RecyclerView apsmNewMemberCenterTGYHintTopMyViewPager;
    @BindView(R.id.apsmNewMemberCenterTGYHintTopImageView)
    ImageView apsmNewMemberCenterTGYHintTopImageView;
    @BindView(R.id.apsmNewMemberCenterTGYHintTopTypeImageView)
    ImageView apsmNewMemberCenterTGYHintTopTypeImageView;
    @BindView(R.id.apsmNewMemberCenterTGYHintTopNameTv)
    TextView apsmNewMemberCenterTGYHintTopNameTv;
    @BindView(R.id.apsmNewMemberCenterTGYPriceTv)
    TextView apsmNewMemberCenterTGYPriceTv;
    @BindView(R.id.apsmNewMemberCenterGKSEDCl)
    ConstraintLayout apsmNewMemberCenterGKSEDCl;
    @BindView(R.id.apsmNewMemberCenterGKSEDHintCl)
    ConstraintLayout apsmNewMemberCenterGKSEDHintCl;
    @BindView(R.id.apsmNewMemberPrerogativeLookTv)
    TextView apsmNewMemberPrerogativeLookTv;
    @BindView(R.id.apsmNewMemberPopupWindowRlBg)
    RelativeLayout apsmNewMemberPopupWindowRlBg;
    // popupwindow
    private PopupWindow phonePopupWindow;
    /**
     * Each popup is rebuilt on every tap and kept in a field so the anonymous close and dial
     * listeners can dismiss the instance they belong to.
     */
    private PopupWindow kitingLockPopupWindow;
    private CarouselLayoutManager mCarouselLayoutManager;
    private ApsmMemberCenterHeadImgAdapter mApsmMemberCenterHeadImgAdapter;
    private SmNewMemberCenterPresenterImpl presenter;
    /**
     * Stays null until the first successful load. resumeData uses this to decide whether to set up
     * again, the buy button ignores taps while it is null, and the carousel listener skips
     * updates.
     */
    SmNewMemberCenterModel mSmMemberCenterModel;
    /**
     * Copied from the card data on each successful load. It is the number shown in both popups and
     * dialled through the tel: URI, and stays null until data arrives.
     */
    private String customer_mobile;

    public OrdinaryBuyUpgradeFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        // Registering this fragment makes every scroll of the page call onScroll, which drives the
        // header fade in checkTitleStatu.
        ordinary_buy_upgrade_scroll.setOnScrollListener(this);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {

        // The adapter must exist before initRecyclerView runs, because that method attaches this
        // field to the recycler.
        mApsmMemberCenterHeadImgAdapter = new ApsmMemberCenterHeadImgAdapter();
        initRecyclerView(apsmNewMemberCenterTGYHintTopMyViewPager, mCarouselLayoutManager);
        // setFlags replaces the paint's whole flag set with underline only, so anti-aliasing has
        // to be switched back on afterwards.
        apsmNewMemberPrerogativeLookTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        apsmNewMemberPrerogativeLookTv.getPaint().setAntiAlias(true);//抗锯齿
        presenter = new SmNewMemberCenterPresenterImpl(getActivity(), this);
        // Only logged-in users trigger a fetch. Otherwise the views keep their layout defaults and
        // the model stays null.
        if (infoEntity.getIsLogin()) {
            presenter.getDataInfo();
        }


    }



    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ordinary_buy_upgrade;
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void resumeData(){
        // Repeats the initData setup only while no model has arrived, for example when the user
        // was logged out at first. Once a load has succeeded, this call does nothing.
        if(mSmMemberCenterModel == null){
            mApsmMemberCenterHeadImgAdapter = new ApsmMemberCenterHeadImgAdapter();
            initRecyclerView(apsmNewMemberCenterTGYHintTopMyViewPager, mCarouselLayoutManager);
            apsmNewMemberPrerogativeLookTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            apsmNewMemberPrerogativeLookTv.getPaint().setAntiAlias(true);//抗锯齿
            presenter = new SmNewMemberCenterPresenterImpl(getActivity(), this);
            if (infoEntity.getIsLogin()) {
                presenter.getDataInfo();
            }
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRecyclerView(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager) {
        // The carousel is horizontal, and the true flag puts it in circular mode. That is why
        // positions reported below can exceed the list size and are wrapped with modulo.
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mApsmMemberCenterHeadImgAdapter);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
            }
        }, recyclerView, layoutManager);
        // Keeps the nickname and amount texts in step with whichever avatar is centred. Negative
        // positions are skipped. The texts are only written when a model is loaded and both views
        // are non-null.
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                if (adapterPosition >= 0) {
                    if(mSmMemberCenterModel!=null&&mSmMemberCenterModel.getData()!=null){
                        if(apsmNewMemberCenterTGYHintTopNameTv!=null&&apsmNewMemberCenterTGYPriceTv!=null){
                            // The carousel position is mapped to an income entry by modulo. For
                            // example, with 5 entries, position 7 shows entry 7 % 5 = 2.
                            apsmNewMemberCenterTGYHintTopNameTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(adapterPosition % mSmMemberCenterModel.getData().getMembers_income_list().size()).getNickname());
                            apsmNewMemberCenterTGYPriceTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(adapterPosition % mSmMemberCenterModel.getData().getMembers_income_list().size()).getMoney());
                        }
                    }
                }

            }
        });

    }

    @Override
    public void getDataInfoSuccess(SmNewMemberCenterModel mSmMemberCenterModel) {
        // Stored first, so the carousel listener and the click handler see the new model as soon
        // as any view update triggers them. The code that follows assumes getData, getCard_data
        // and getImg_data are non-null.
        this.mSmMemberCenterModel = mSmMemberCenterModel;
        imageLoader.displayImage(mSmMemberCenterModel.getData().getCard_data().getImg_url(),apsmNewMemberPrerogativeHintImageView,options);
        apsmNewMemberPrerogativeHintNameTv.setText(mSmMemberCenterModel.getData().getCard_data().getTitle());
        apsmNewMemberPrerogativeHintTv.setText(mSmMemberCenterModel.getData().getCard_data().getDesc());
        // The price is shown prefixed with the yuan sign, e.g. "99" becomes "¥99".
        apsmNewMemberPrerogativePriceTv.setText("¥"+mSmMemberCenterModel.getData().getCard_data().getCard_price());
        customer_mobile = mSmMemberCenterModel.getData().getCard_data().getCustomer_mobile();
        // Invite flag "1" switches to contact-service mode: the button reads 联系客服, and the
        // privilege link, price, description and price hint are hidden. Any other value, including
        // null (TextUtils.equals handles null), shows them with the 立即购买 label.
        if (TextUtils.equals("1", this.mSmMemberCenterModel.getData().getUser_invite())) {
            apsmNewBuyMemberTv.setText("联系客服");
            apsmNewMemberPrerogativeLookTv.setVisibility(View.GONE);
            apsmNewMemberPrerogativePriceTv.setVisibility(View.GONE);
            apsmNewMemberPrerogativeHintTv.setVisibility(View.GONE);
            apsmNewMemberPrerogativePriceHintTv.setVisibility(View.GONE);
        }
        else {
            apsmNewBuyMemberTv.setText("立即购买");
            apsmNewMemberPrerogativeLookTv.setVisibility(View.VISIBLE);
            apsmNewMemberPrerogativeHintTv.setVisibility(View.VISIBLE);
            apsmNewMemberPrerogativePriceTv.setVisibility(View.VISIBLE);
            apsmNewMemberPrerogativePriceHintTv.setVisibility(View.VISIBLE);
        }
        // Each of the five image slots follows the same rule: a null or empty URL hides the view,
        // otherwise the view is shown and the image loaded into it. Hidden views are shown again
        // if a later load supplies a URL.
        if(TextUtils.isEmpty(mSmMemberCenterModel.getData().getImg_data().getImg1())){
            apsmNewMemberPrerogativeImageView.setVisibility(View.GONE);
        }
        else {
            apsmNewMemberPrerogativeImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(mSmMemberCenterModel.getData().getImg_data().getImg1(), apsmNewMemberPrerogativeImageView, options);
        }
        if(TextUtils.isEmpty(mSmMemberCenterModel.getData().getImg_data().getImg2())){
            apsmNewMemberCenterGKSEDImageView.setVisibility(View.GONE);
        }
        else {
            apsmNewMemberCenterGKSEDImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(mSmMemberCenterModel.getData().getImg_data().getImg2(), apsmNewMemberCenterGKSEDImageView, options);
        }
        if(TextUtils.isEmpty(mSmMemberCenterModel.getData().getImg_data().getImg3())){
            apsmMemberCenterFXFLImageView.setVisibility(View.GONE);
        }
        else {
            apsmMemberCenterFXFLImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(mSmMemberCenterModel.getData().getImg_data().getImg3(), apsmMemberCenterFXFLImageView, options);
        }
        if(TextUtils.isEmpty(mSmMemberCenterModel.getData().getImg_data().getImg4())){
            apsmMemberCenterHYZQImageView.setVisibility(View.GONE);
        }
        else {
            apsmMemberCenterHYZQImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(mSmMemberCenterModel.getData().getImg_data().getImg4(), apsmMemberCenterHYZQImageView, options);
        }
        if(TextUtils.isEmpty(mSmMemberCenterModel.getData().getImg_data().getImg5())){
            apsmNewMemberCenterBottomCharacterImageView.setVisibility(View.GONE);
        }
        else {
            apsmNewMemberCenterBottomCharacterImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(mSmMemberCenterModel.getData().getImg_data().getImg5(), apsmNewMemberCenterBottomCharacterImageView, options);
        }

        // Avatars are collected in list order, so adapter position i corresponds to income entry
        // i, which the modulo lookup above relies on.
        List<String> listImage = new ArrayList<>();
        for (int i = 0; i<mSmMemberCenterModel.getData().getMembers_income_list().size(); i++){
            listImage.add(mSmMemberCenterModel.getData().getMembers_income_list().get(i).getAvatar());
        }
        mApsmMemberCenterHeadImgAdapter.setNewData(listImage);
        // With three or more entries, the carousel scrolls to position 2. The texts are set to
        // entry 2 directly so they already match the target. With two or fewer entries, the texts
        // keep their previous values until the carousel reports a centred item.
        if(listImage!=null&&listImage.size() > 2){
            apsmNewMemberCenterTGYHintTopMyViewPager.smoothScrollToPosition(2);
            apsmNewMemberCenterTGYHintTopNameTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(2).getNickname());
            apsmNewMemberCenterTGYPriceTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(2).getMoney());
        }

    }

    @OnClick({R.id.apsmNewBuyMemberTv, R.id.apsmNewMemberPrerogativeLookTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsmNewBuyMemberTv:
                // This reads the model set in getDataInfoSuccess; before data has loaded the tap
                // does nothing.
                if (mSmMemberCenterModel == null) {
                    break;
                }
                // Uses the same invite flag as the label set in getDataInfoSuccess, so the action
                // always matches the button text: a call popup for "1", otherwise the order
                // confirmation screen.
                if (TextUtils.equals("1", mSmMemberCenterModel.getData().getUser_invite())) {
                    getPhonePopupWindow(customer_mobile);
                }
                else{
                    startActivity(new Intent(getActivity(), SmConfirmAnOrderActivity.class));
                }
                break;
            case R.id.apsmNewMemberPrerogativeLookTv:
                //查看会员特权
                getCardPopupWindow(customer_mobile);
                break;
        }
    }

    // 显示会员特权的弹框
    private void getCardPopupWindow(String customer_mobile) {

        // The content view is inflated without a parent because the PopupWindow hosts it. Full
        // width and wrapped height let the layout decide its own size.
        View contentView = getLayoutInflater().inflate(
                R.layout.popupwindow_apsm_card, null, false);
        kitingLockPopupWindow = new PopupWindow((Context) getActivity());
        kitingLockPopupWindow.setContentView(contentView);
        kitingLockPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        kitingLockPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable is what lets outside touches and the back key dismiss a
        // PopupWindow on older Android versions. Together with focusable and outside-touchable,
        // tapping away closes it.
        kitingLockPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        kitingLockPopupWindow.setOutsideTouchable(true);
        kitingLockPopupWindow.setFocusable(true);
        kitingLockPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // The dim overlay is shown alongside the popup. The dismiss listener below hides it again,
        // so every way of closing (close icon, number tap, outside touch, back) removes the
        // overlay.
        showPopupWindAnimation();
        TextView tv_mobile = (TextView) contentView.findViewById(R.id.apsmNewMemberPopupWindowMobileNumberTv);
        ImageView apsmNewMemberPopupWindowMobileNumberCloseImageView = (ImageView) contentView.findViewById(R.id.apsmNewMemberPopupWindowMobileNumberCloseImageView);
        tv_mobile.setText(customer_mobile);
        kitingLockPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmNewMemberPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        apsmNewMemberPopupWindowMobileNumberCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitingLockPopupWindow.dismiss();
            }
        });
        // Tapping the number closes the popup first, then opens the dialer with it prefilled.
        // ACTION_DIAL only fills in the number and does not place the call, so no call permission
        // is needed.
        tv_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitingLockPopupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + customer_mobile));
                startActivity(intent);
            }
        });
    }


    // 升级拨打电话弹窗
    private void getPhonePopupWindow(String customer_mobile) {
        // Built the same way as the privilege popup, but anchored with NO_GRAVITY at offset 0,0
        // instead of centred.
        View contentView = getLayoutInflater().inflate(
                R.layout.apsm_phone_popupwindow, null, false);
        phonePopupWindow = new PopupWindow((Context) getActivity());
        phonePopupWindow.setContentView(contentView);
        phonePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        phonePopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        phonePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        phonePopupWindow.setOutsideTouchable(true);
        phonePopupWindow.setFocusable(true);
        phonePopupWindow.showAtLocation(contentView,
                Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        RelativeLayout appEntityCardRl = (RelativeLayout) contentView
                .findViewById(R.id.appEntityCardRl);
        RelativeLayout appElectronicCardRl = (RelativeLayout) contentView
                .findViewById(R.id.appElectronicCardRl);
        TextView appElectronicCardTv = (TextView) contentView.findViewById(R.id.appElectronicCardTv);
        TextView appEntityCardTv = (TextView) contentView.findViewById(R.id.appEntityCardTv);
        // The layout's two rows are reused: the electronic-card row becomes the call action
        // showing the number, and the entity-card row becomes cancel.
        appElectronicCardTv.setText("呼叫 " + customer_mobile);
        appEntityCardTv.setText("取消");
        phonePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 隐藏背景遮罩
                apsmNewMemberPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        // Cancel only dismisses. The dismiss listener then hides the overlay.
        appEntityCardRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                phonePopupWindow.dismiss();
            }
        });
        // The call row dismisses before opening the dialer, so the overlay is already gone when
        // the user returns.
        appElectronicCardRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                phonePopupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + customer_mobile));
                startActivity(intent);
            }
        });
    }

    /**
     * 以动画显示弹窗背景遮罩
     */
    private void showPopupWindAnimation() {
        // The overlay's entry animation is attached just before making it visible, so it plays as
        // it appears. Each popup's dismiss listener sets it back to GONE without animating.
        Animation popupWindowAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.popup_background_enter);
        apsmNewMemberPopupWindowRlBg.setAnimation(popupWindowAnimation);
        apsmNewMemberPopupWindowRlBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // Only the HOMEREFRESH_FOUR code triggers a reload, and all other codes are ignored. The
        // presenter null check covers broadcasts that arrive before initData or resumeData has
        // created it, and the login check matches the rule used when the data is first fetched.
        if (BaseChangeCode.HOMEREFRESH_FOUR == code) {
            // 刷新数据
            if(presenter != null){
                if(infoEntity.getIsLogin()){
                    presenter.getDataInfo();
                }
            }
        }
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> dataList) {

    }

    // 滑动距离
    int scroll = 0;
    /**
     * Stores the latest vertical offset in scroll and re-evaluates the header state on every
     * scroll event.
     */
    @Override
    public void onScroll(int scrollY) {
        scroll = scrollY;
        checkTitleStatu();
    }

    public void checkTitleStatu() {
        // The header image's height is the fade distance. Before layout it can be 0, in which case
        // any positive scroll goes straight to the last branch.
        int height = apsmNewMemberCenterHeaderImageViewBgOne.getHeight();
        // The scroll offset falls into one of three bands. Up to 80 px, the overlay is hidden.
        // Above 80 and up to the header height, it fades in. Past the height, it is fully opaque.
        // The status bar flag passed to CommonUtil is false for the first two bands and true for
        // the last.
        if (scroll <= height) {
            CommonUtil.setStatusBarMode(getActivity(), false);
            if(scroll > 80){
                // Opacity grows linearly with the scroll offset. For example, with a 400 px header
                // and a scroll of 200, the alpha is 200 / 400 = 0.5.
                float scale = (float) scroll / height;
                ordinary_buy_upgrade_view.setVisibility(View.VISIBLE);
                ordinary_buy_upgrade_view.setAlpha(scale);
                List<Map<String,String>> list = new ArrayList<>();
                Map<String,String> map = new HashMap<>();
                map.put("statu","2");
                list.add(map);
                // Other listeners are told the header state through a one-entry list holding the
                // key "statu": "2" means the overlay is showing, "1" means it is hidden. The
                // broadcast is sent on every scroll event, even when the value has not changed.
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYNINE,list);
            }
            else
            {
                ordinary_buy_upgrade_view.setVisibility(View.GONE);
                List<Map<String,String>> list = new ArrayList<>();
                Map<String,String> map = new HashMap<>();
                map.put("statu","1");
                list.add(map);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYNINE,list);
            }


        } else if (scroll > height) {
            // Only the alpha is set here. Visibility stays as the previous call left it, which is
            // VISIBLE once the middle band has been passed through.
            ordinary_buy_upgrade_view.setAlpha((float) 1);
            CommonUtil.setStatusBarMode(getActivity(), true);
            List<Map<String,String>> list = new ArrayList<>();
            Map<String,String> map = new HashMap<>();
            map.put("statu","2");
            list.add(map);
            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYNINE,list);

        }

    }

}

/*
 * Shows the user's contribution value, lets them exchange it, and shows the outcome. initData and
 * onResume ask SmContributionPresenterImpl for the data by the user's mobile number.
 * getContributionInfoSuccess keeps the result in mModel and fills the ring, texts, image,
 * requirement list and marquee. The exchange popup reads mModel and steps the shared field number,
 * then either submits that amount through the presenter or sets isShow. A submit result is handled
 * by submitContributionSuccess, which opens the result popup. Dismissing that popup requests the
 * data again, so the page is refreshed after every exchange attempt.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmContributionPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmContributionAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SlideRingScaleView;
import com.norraren.allpeoplesavemoney.mine.view.SmContributionView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc： 贡献值页面
 */

public class SmContributionActivity extends BaseSaveMoneyActivity implements SmContributionView {


    @BindView(R.id.apsmContributionCanPriceTv)
    TextView apsmContributionCanPriceTv;
    @BindView(R.id.apsmContributionCanPriceLl)
    LinearLayout apsmContributionCanPriceLl;
    @BindView(R.id.apsmContributionCanHintPriceTv)
    TextView apsmContributionCanHintPriceTv;
    @BindView(R.id.apsmContributionBottomBtnTv)
    TextView apsmContributionBottomBtnTv;
    @BindView(R.id.apsmContrubutionScrollView)
    ScrollView apsmContrubutionScrollView;
    @BindView(R.id.apsmContributionLinearLayout)
    LinearLayout apsmContributionLinearLayout;
    @BindView(R.id.apsmContributionRightTitleTv)
    TextView apsmContributionRightTitleTv;
    @BindView(R.id.apsmContributionBottomHintTv)
    TextView apsmContributionBottomHintTv;
    @BindView(R.id.apsmContributionRedeemedTv)
    TextView apsmContributionRedeemedTv;
    @BindView(R.id.apsmContributionWithSettlementTv)
    TextView apsmContributionWithSettlementTv;
    @BindView(R.id.apsmContributionPriceTv)
    TextView apsmContributionPriceTv;
    @BindView(R.id.apsmContributionBottomImageView)
    ImageView apsmContributionBottomImageView;
    @BindView(R.id.apsmContributionLjdhBtnTv)
    TextView apsmContributionLjdhBtnTv;
    @BindView(R.id.apsmContributionHintTv)
    TextView apsmContributionHintTv;
    @BindView(R.id.apsmContributionListTopTv)
    TextView apsmContributionListTopTv;
    @BindView(R.id.apsmContributionListRecyclerView)
    RecyclerView apsmContributionListRecyclerView;
    @BindView(R.id.apsmContributionTitleTv)
    TextView apsmContributionTitleTv;
    /**
     * Ring whose progress getContributionInfoSuccess sets from the loaded values.
     */
    @BindView(R.id.apsmContributionSlideRingScaleView)
    SlideRingScaleView apsmContributionSlideRingScaleView;
    @BindView(R.id.apsmContributionStartTv)
    TextView apsmContributionStartTv;
    @BindView(R.id.apsmContributionEndTv)
    TextView apsmContributionEndTv;
    @BindView(R.id.apsmContributionListScrollRl)
    RelativeLayout apsmContributionListScrollRl;
    @BindView(R.id.apsmContributionListScrollMarqueeView)
    MarqueeView apsmContributionListScrollMarqueeView;
    /**
     * Background layer that is made visible with an animation when either popup opens and hidden
     * again when it is dismissed.
     */
    @BindView(R.id.apsmContributionBgRl)
    RelativeLayout apsmContributionBgRl;
    /**
     * Parent view that the result popup is centred in.
     */
    @BindView(R.id.apsmContributionMainView)
    RelativeLayout apsmContributionMainView;



    @BindView(R.id.apsmContributionLevitateBottomBtnTv)
    TextView apsmContributionLevitateBottomBtnTv;
    @BindView(R.id.apsmContributionLevitateBottomBtnRl)
    RelativeLayout apsmContributionLevitateBottomBtnRl;


    /**
     * Each show stores a new PopupWindow here, and the click listeners dismiss through these
     * fields, so they act on the window stored last.
     */
    private PopupWindow codePopupWindow, popupUpload;

    private SmContributionAdapter mAdapter;
    private SmContributionPresenterImpl presenter;

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_contribution;
    }


    private int selectPosition = 0;

    /**
     * Texts fed to the marquee. They are cleared and refilled on each data load, so repeated loads
     * do not pile up entries.
     */
    public  List<String> list = new ArrayList<>();
    @Override
    protected void initData() {
        apsmContributionTitleTv.setText("贡献值");
        // A one-column grid with vertical scrolling turned off, so the list moves only with the
        // enclosing ScrollView. setFocusable(false) below keeps the list from taking focus.
        apsmContributionListRecyclerView.setLayoutManager(new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        presenter = new SmContributionPresenterImpl(this, this);
        // First load. The result is handled in getContributionInfoSuccess.
        presenter.getContributionInfo(mModulInfoEntity.getUserMobile());
        mAdapter = new SmContributionAdapter();
        apsmContributionListRecyclerView.setAdapter(mAdapter);
        apsmContributionListRecyclerView.setFocusable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on every resume, so the values are current after returning from the
        // details or fans screens.
        presenter.getContributionInfo(mModulInfoEntity.getUserMobile());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initListener() {
        /**
         * 贡献值-------》活动滚动列表
         */
        apsmContributionListScrollMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Any marquee entry opens the details screen. The position and text are not used.
                startActivity(new Intent(SmContributionActivity.this, SmContributionDetailsActivity.class));
            }
        });


    }


    @OnClick({R.id.apsmContributionLinearLayout, R.id.apsmContributionRightTitleTv, R.id.apsmContributionLjdhBtnTv, R.id.apsmContributionBottomBtnTv,  R.id.apsmContributionLevitateBottomBtnTv})
    public void onViewClicked(View view) {
        // Both fans buttons lead to the same screen. The rules title and the marquee entries both
        // open the details screen.
        switch (view.getId()) {
            /**
             * 返回键点击
             */
            case R.id.apsmContributionLinearLayout:
                finish();
                break;
            /**
             * 右上角：规则
             */
            case R.id.apsmContributionRightTitleTv:
                startActivity(new Intent(this, SmContributionDetailsActivity.class));
                break;
            /**
             * 立即兑换
             */
            case R.id.apsmContributionLjdhBtnTv:
                showPopupWindow();
                break;

            /**
             * 底部图片下面的按钮
             */
            case R.id.apsmContributionBottomBtnTv:
                startActivity(new Intent(this, SmNewMyFansActivity.class));
                break;
            /**
             * 最底部按钮
             */
            case R.id.apsmContributionLevitateBottomBtnTv:
                startActivity(new Intent(this, SmNewMyFansActivity.class));
                break;
        }
    }

    /**
     * Latest model from getContributionInfoSuccess. Both popups parse their numbers from it, so
     * they expect at least one load to have succeeded.
     */
    SmContributionModel mModel;

    List<SmContributionModel.DataBean.ListBean> listBeans;

    /**
     * Compares convertible with proportion to decide what the ring and the amount line show, then
     * fills the remaining texts, image, requirement list and marquee. All values arrive as strings
     * and are parsed with Double.parseDouble at each use.
     */
    @Override
    public void getContributionInfoSuccess(SmContributionModel mModel) {
        this.mModel = mModel;
        if (Double.parseDouble(this.mModel.getData().getConvertible()) >= Double.parseDouble(this.mModel.getData().getProportion())) {
            // Convertible 0 with proportion at or below 0 still takes the outer branch. In that
            // case the ring is empty and the gap shown is a fixed 10.
            if (Double.parseDouble(this.mModel.getData().getConvertible()) == 0) {
                apsmContributionSlideRingScaleView.setProgress(0);
                apsmContributionCanHintPriceTv.setText("距离可领取还差");
                apsmContributionCanPriceTv.setText("10");
            } else {
                // Full ring and the convertible value truncated to an int, so "35.6" shows as 35.
                apsmContributionSlideRingScaleView.setProgress(100);
                apsmContributionCanHintPriceTv.setText("可领取");
                apsmContributionCanPriceTv.setText(((int) Double.parseDouble(this.mModel.getData().getConvertible())) + "");
            }
        } else {
            // Progress is 10 divided by the total contribution; a total of 40 gives 0.25.
            apsmContributionSlideRingScaleView.setProgress((10 / (Double.parseDouble(this.mModel.getData().getAll_contribution()))));
            apsmContributionCanHintPriceTv.setText("距离可领取还差");
            double all = Double.parseDouble(this.mModel.getData().getAll_contribution());
            double settlement = Double.parseDouble(this.mModel.getData().getSettlement());
            // This local number shadows the exchange field of the same name, which stays
            // untouched. It is the gap to the next multiple of 10: a total of 37 and settlement of
            // 20 give 17 % 10 = 7, so 3.0 is shown. Because it is a double, the text keeps the
            // ".0", and a difference that is already a multiple of 10 gives 10.0.
            double number = 10 - ((all - settlement) % 10);
            apsmContributionCanPriceTv.setText(number + "");
        }
        apsmContributionBottomHintTv.setText(this.mModel.getData().getRequire());
        apsmContributionRedeemedTv.setText(this.mModel.getData().getConvertibility());
        apsmContributionWithSettlementTv.setText(this.mModel.getData().getSettlement());
        apsmContributionPriceTv.setText(this.mModel.getData().getAll_contribution());

        imageLoader.displayImage(this.mModel.getData().getUrl(), apsmContributionBottomImageView, options);
        mAdapter.setNewData(this.mModel.getData().getRequire_list());

        listBeans = this.mModel.getData().getList();
        // The marquee row is shown only when there are entries.
        if (listBeans.size() > 0) {
            /**
             * 控制滚动条显示和隐藏
             */
            apsmContributionListScrollRl.setVisibility(View.VISIBLE);
        } else {
            apsmContributionListScrollRl.setVisibility(View.GONE);
        }
        if (list.size() > 0) {
            list.clear();
        }
        // Each entry adds its describe_type text, in list order.
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getDescribe_type());
        }
        apsmContributionListScrollMarqueeView.startWithList(list);


    }

    @Override
    public void submitContributionSuccess(String msg, String code) {
        // Opens the result popup, which treats code "1" as success and any other value as failure.
        getPopupWindow(msg, code);
    }


    /**
     * 领取结果弹窗提示
     */
    private void getPopupWindow(String msg, String code) {
        // Inflated with a null parent, so the popup's own width and height settings below decide
        // its size.
        View view = getLayoutInflater().inflate(R.layout.dialog_apsm_contribution, null);
        codePopupWindow = new PopupWindow(this);
        codePopupWindow.setContentView(view);
        codePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable and focusable lets touches outside
        // the popup and the back key dismiss it.
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);
        codePopupWindow.setFocusable(true);
        codePopupWindow.getContentView().measure(0, 0);
        // Centred in the main view, then the background layer plays its enter animation behind it.
        codePopupWindow.showAtLocation(apsmContributionMainView, Gravity.CENTER, 0, 0);
        showPopupWindAnimation();
        ImageView closeImageView = (ImageView) view.findViewById(R.id.apsmContributionCenterPopupwindowCloseImageView);
        ImageView statusImageView = (ImageView) view.findViewById(R.id.apsmContributionCenterPopupwindowStatusImageView);
        TextView statusTv = (TextView) view.findViewById(R.id.apsmContributionCenterPopupwindowStatusTv);
        TextView hintTv = (TextView) view.findViewById(R.id.apsmContributionCenterPopupwindowHintTv);
        TextView positionTv = (TextView) view.findViewById(R.id.apsmContributionCenterPopupwindowTv);
        /**
         *  领取成功
         */
        if (TextUtils.equals("1", code)) {
            statusImageView.setImageResource(R.mipmap.apsm_contribution_success_imageview_bg);
            statusTv.setText("领取成功");
            positionTv.setText("立即查看");
            // The amount is the exchange field number truncated to an int, as left by the exchange
            // popup. After two taps on plus it is 30, so the text reads 30 followed by the wallet
            // message.
            hintTv.setText(Html.fromHtml("<font color='#F66C00'>" + ((int) number) + "</font><font color= '#333333'>元已发放至您钱包账户</font>"));

        }
        /**
         * 领取失败
         */
        else {
            statusImageView.setImageResource(R.mipmap.apsm_contribution_fauiler_imageview_bg);
            statusTv.setText("领取失败");
            positionTv.setText("查看如何赚贡献值");
            // The gap uses the same formula as getContributionInfoSuccess, 10 minus the remainder,
            // and is appended after msg as a double such as 3.0.
            hintTv.setText(Html.fromHtml("<font color= '#333333'>"+msg+"</font><font color='#F66C00'>" + (10 - ((Double.parseDouble(mModel.getData().getAll_contribution())
                    - Double.parseDouble(mModel.getData().getSettlement())) % 10)) + "</font>"));
        }

        // Reset only after the success text above has read the amount, so the next exchange starts
        // again at 10.
        number = 10;


        // Any dismissal, whether by the close icon, the action text or an outside touch, reloads
        // the page data and hides the background layer.
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                presenter.getContributionInfo(mModulInfoEntity.getUserMobile());
                apsmContributionBgRl.setVisibility(View.GONE);
            }
        });
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopupWindow.dismiss();
            }
        });

        positionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only on success is an EventBusPayAndShareBean of type 19, carrying this class
                // name, posted to the default EventBus. Either way the popup is then dismissed,
                // which triggers the reload.
                if (TextUtils.equals("1", code)){
                    EventBusPayAndShareBean bean = new EventBusPayAndShareBean();
                    bean.setClassName(getClass().getName());
                    bean.setType(19);
                    EventBus.getDefault().post(bean);
                }

                codePopupWindow.dismiss();

            }
        });
    }

    /**
     * 背景透明动画
     */
    private void showPopupWindAnimation() {
        // Loads the enter animation, attaches it to the background layer and makes the layer
        // visible. Both popups call this right after showing, and their dismiss listeners hide the
        // layer again.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsmContributionBgRl.setAnimation(anim);
        apsmContributionBgRl.setVisibility(View.VISIBLE);
    }

    /**
     * 兑换数量
     */
    private double number = 10;

    /**
     * Set by the redeem action when convertible is below 10. The exchange popup's dismiss listener
     * reads it, shows the failure popup and clears it.
     */
    private boolean isShow = false;

    /**
     * 立即兑换弹窗
     */
    private void showPopupWindow() {
        // The amount starts at 10 each time the popup opens.
        number = 10;
        final RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.apsm_contribution_popupwindow, null);
        popupUpload = new PopupWindow(this);
        popupUpload.setContentView(view);
        popupUpload.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        // The redeem action sets isShow before dismissing, so this listener sees it and opens the
        // failure popup with code "0". The close icon and outside touches leave isShow false and
        // only hide the background layer.
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmContributionBgRl.setVisibility(View.GONE);
                if (isShow) {
                    getPopupWindow("贡献值需满足门槛才能兑换，距离可兑换门槛还差", "0");
                    isShow = false;
                }
            }
        });

        TextView topSecondHintTv = (TextView) view.findViewById(R.id.apsmContributionPopupwindowTopSecondHintTv);
        ImageView closeImageView = (ImageView) view.findViewById(R.id.apsmContributionPopupwindowCloseImageView);


        /**
         * 减
         */
        final ImageView apsmContributionPopupwindowLessImageView = (ImageView) view.findViewById(R.id.apsmContributionPopupwindowLessImageView);
        /**
         * 数量
         */
        final TextView apsmContributionPopupwindowNumberTv = (TextView) view.findViewById(R.id.apsmContributionPopupwindowNumberTv);
        ImageView addImageView = (ImageView) view.findViewById(R.id.apsmContributionPopupwindowAddImageView);


        TextView topThirdHintTv = (TextView) view.findViewById(R.id.apsmContributionPopupwindowTopThirdHintTv);
        TextView allRedeemTv = (TextView) view.findViewById(R.id.apsmContributionPopupwindowAllRedeemTv);
        TextView redeemNowTv = (TextView) view.findViewById(R.id.apsmContributionPopupwindowRedeemNowTv);
        // The minus button starts disabled because the amount starts at its lowest value, 10.
        apsmContributionPopupwindowLessImageView.setBackgroundResource(R.mipmap.apsm_contribution_noclick_jian_imageview_bg);
        apsmContributionPopupwindowLessImageView.setEnabled(false);
        topSecondHintTv.setText(mModel.getData().getRequire());
        // Shows convertible truncated to an int, which is also the ceiling the plus button checks
        // against.
        topThirdHintTv.setText(Html.fromHtml("<font color='#333333'>可领取奖励值</font><font color= '#F66C00'>" + ((int) Double.parseDouble(mModel.getData().getConvertible())) + "</font>"));


        /**
         * 关闭popupWindow
         */
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing resets the amount. The redeem path does not reset it, because the result
                // popup reads it later.
                number = 10;
                popupUpload.dismiss();
            }
        });
        apsmContributionPopupwindowLessImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by 10 while the amount is above 10. From 30, taps give 20 and then 10
                // with the button still enabled; the next tap falls to the else branch, which
                // disables the button and keeps 10.
                if (number > 10) {
                    number = number - 10;
                    apsmContributionPopupwindowLessImageView.setBackgroundResource(R.mipmap.apsm_contribution_click_jian_imageview_bg);
                    apsmContributionPopupwindowLessImageView.setEnabled(true);

                } else {
                    apsmContributionPopupwindowLessImageView.setBackgroundResource(R.mipmap.apsm_contribution_noclick_jian_imageview_bg);
                    apsmContributionPopupwindowLessImageView.setEnabled(false);
                }

                apsmContributionPopupwindowNumberTv.setText(((int) number) + "");
            }
        });

        /**
         * 加
         */
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount steps up by 10 only while the result stays within the convertible
                // value truncated to an int. Otherwise a toast says everything is already selected.
                if (number + 10 <= ((int) Double.parseDouble(mModel.getData().getConvertible()))) {
                    // With convertible "35.6" the limit is 35. From 20 a tap gives 30, and the
                    // next tap would give 40, so the toast shows instead.
                    number = number + 10;
                    apsmContributionPopupwindowLessImageView.setBackgroundResource(R.mipmap.apsm_contribution_click_jian_imageview_bg);
                    apsmContributionPopupwindowLessImageView.setEnabled(true);
                    apsmContributionPopupwindowLessImageView.setEnabled(true);
                    apsmContributionPopupwindowNumberTv.setText(((int) number) + "");

                } else {
                    Toast.makeText(SmContributionActivity.this, "已经是全部奖励了哦", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * 全部兑换
         */
        allRedeemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apsmContributionPopupwindowLessImageView.setBackgroundResource(R.mipmap.apsm_contribution_click_jian_imageview_bg);
                apsmContributionPopupwindowLessImageView.setEnabled(true);
                // Takes the whole convertible value, not rounded to a multiple of 10. A value of
                // "35.6" is displayed and later submitted as 35.
                number = Double.parseDouble(mModel.getData().getConvertible());
                apsmContributionPopupwindowNumberTv.setText(((int) number) + "");
            }
        });
        /**
         * 立即兑换
         */
        redeemNowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits only when convertible is at least 10, sending the amount truncated to an
                // int as a string along with the user's mobile. Otherwise isShow makes the dismiss
                // listener open the failure popup.
                if (10 <= Double.parseDouble(mModel.getData().getConvertible())) {
                    presenter.submitContribution(mModulInfoEntity.getUserMobile(), ((int) number) + "");
                } else {
                    isShow = true;
                }
                // Dismissed in both cases. On success the result popup then reads number, which
                // this dismissal does not reset.
                popupUpload.dismiss();
            }
        });
    }

    /**
     * The view interface's dialog hooks have empty bodies here, so this screen shows nothing while
     * requests run.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void cancleDialog() {

    }
}

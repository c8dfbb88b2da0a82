/*
 * Shows one goods item's details and lets the user either buy it or share it. initData reads
 * goods_id, goods_type and inv_user_id from the launching intent, builds the list with a header
 * view, and asks the presenter for the details. getInfoSuccess stores the returned data in
 * mGoodsDetailsData, fills the header, and chooses share or buy mode for the bottom bar from
 * button_type. Clicks then open the confirm activity with that stored data, ask the presenter for
 * share info, or open LoginActivity when infoEntity.getIsLogin() is false. getShareInfoSuccess
 * copies the stored details into the share popup's model and shows it, so both the buy path and
 * the share path depend on the details having loaded first.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.commission.presenter.impl.SouCommissionSnappedUpDetialsPresenterImpl;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter.ApsmSmSpellItSnappedUpDetialsTypeAdapter;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpDetialsView;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.SmSpellItSnappedUpDetialsAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.mine.utils.BannerViewPager;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;

public class SouCommissionSnappedUpDetialsActivity extends BaseNewSuperActivity implements SmSpellItSnappedUpDetialsView {


    @BindView(R.id.apsmRightImageView)
    ImageView apsmRightImageView;
    @BindView(R.id.apsmTitleLinear)
    LinearLayout apsmTitleLinear;
    @BindView(R.id.apsmTitleTv)
    TextView apsmTitleTv;
    @BindView(R.id.apsmTitleBackLl)
    LinearLayout apsmTitleBackLl;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomLeftBtnHomeTv)
    TextView appSpellItSnappedUpDetialsBottomLeftBtnHomeTv;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomLeftBtnHintTv)
    TextView appSpellItSnappedUpDetialsBottomLeftBtnHintTv;


    @BindView(R.id.appSpellItSnappedUpDetialsBottomLl)
    LinearLayout appSpellItSnappedUpDetialsBottomLl;

    @BindView(R.id.appSpellItSnappedUpDetialsRecyclerView)
    RecyclerView appSpellItSnappedUpDetialsRecyclerView;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomBtnHintTv)
    TextView appSpellItSnappedUpDetialsBottomBtnHintTv;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomBtnTv)
    TextView appSpellItSnappedUpDetialsBottomBtnTv;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl)
    LinearLayout appSpellItSnappedUpDetialsBottomFirstBtnLl;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl)
    LinearLayout appSpellItSnappedUpDetialsBottomSecondBtnLl;


    /**
     * Vertical list adapter. It holds the header view added in addHeaderView, and its rows are set
     * from goods_extend in getInfoSuccess.
     */
    private SmSpellItSnappedUpDetialsAdapter adapter;

    private LinearLayout appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl;
    /**
     * Adapter for the horizontal strip inside the header, filled from the response's quality list.
     */
    private ApsmSmSpellItSnappedUpDetialsTypeAdapter typeAdapter;
    // Header
    private ImageView appSpellItSnappedUpDetialsHeaderShareImageView;
    private BannerViewPager appSpellItSnappedUpDetialsHeaderBannerViewPager;
    private TextView appSpellItSnappedUpDetialsHeaderPriceTv;
    private ImageView appSpellItSnappedUpDetialsHeaderBackImageView;
    private TextView appSpellItSnappedUpDetialsHeaderPositionTv;
    private RecyclerView appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView;
    private LinearLayout appSpellItSnappedUpDetialsHeaderZhuanLl;
    private TextView appSpellItSnappedUpDetialsHeaderZhuanPriceTv;
    private TextView appSpellItSnappedUpDetialsHeaderFanPriceTv;
    private TextView appSpellItSnappedUpDetialsHeaderNameTv;
    private TextView appSpellItSnappedUpDetialsHeaderDetialsTv;
    /**
     * Inflated once in addHeaderView with a null parent, then handed to adapter as its header;
     * every header field below is looked up from this view.
     */
    private View headerView;
    private TextView appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderTv;
    private LinearLayout appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl;
    private TextView appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv;
    private TextView appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv;
    /**
     * Created in initData with this activity as both context and view, so the presenter's results
     * arrive through getInfoSuccess, getInfoFailure and getShareInfoSuccess.
     */
    private SouCommissionSnappedUpDetialsPresenterImpl presenter;

    /**
     * Built once in initView and reused for every share; getShareInfoSuccess refills its data
     * before each showing.
     */
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;

    private String goods_id;
    private int mDistance = 0;
    /**
     * Starts as the intent extra and is replaced by icon_info's work_type once the details load,
     * so share requests made after loading send the server's value.
     */
    private String goods_type;
    private String inv_user_id;
    /**
     * Null until getInfoSuccess runs; startIntentActivity and getShareInfoSuccess both return
     * early while it is still null.
     */
    private SmSpellItSnappedUpDetialsModel.DataBean mGoodsDetailsData;
    private boolean is_Login;

    private boolean isBuy = false;// 是否自购


    @Override
    protected void initView() {
        super.initView();

        // Created here so it already exists by the time a share response arrives.
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);


    }

    @Override
    protected void initData() {
        apsmTitleTv.setText("\u5546\u54c1\u8be6\u60c5");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appSpellItSnappedUpDetialsRecyclerView.setLayoutManager(layoutManager);
        // The adapter has to exist before addHeaderView runs, because that method calls
        // adapter.addHeaderView.
        adapter = new SmSpellItSnappedUpDetialsAdapter();
        appSpellItSnappedUpDetialsRecyclerView.setAdapter(adapter);

        addHeaderView();

        presenter = new SouCommissionSnappedUpDetialsPresenterImpl(this, this);


        // Any of these extras may be absent, in which case getStringExtra returns null; goods_id
        // is passed to getInfo unchanged either way.
        goods_id = getIntent().getStringExtra("goods_id");
        goods_type = getIntent().getStringExtra("goods_type");
        inv_user_id = getIntent().getStringExtra("inv_user_id");
        is_Login = getIntent().getBooleanExtra("is_Login", false);

        // The response comes back through getInfoSuccess or getInfoFailure, and the header stays
        // empty until then.
        presenter.getInfo(goods_id);

    }

    @Override
    @SuppressLint("NewApi")
    protected void initListener() {
        appSpellItSnappedUpDetialsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Estimates how far the list has scrolled, then uses that distance to fade in the
                // title bar.
                LinearLayoutManager layoutManager = (LinearLayoutManager) appSpellItSnappedUpDetialsRecyclerView.getLayoutManager();
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                View topView = layoutManager.findViewByPosition(topPosition);
                // 定义距离
                int mDistance = topPosition * topView.getHeight() - topView.getTop();
                // At the top of the list the title bar is hidden, leaving the header's own back
                // and share icons in view.
                if (mDistance <= 0) {
                    apsmTitleLinear.setVisibility(View.GONE);
                } else if (mDistance > 0 && mDistance <= 400) {
                    if (mDistance <= 200) {
                        apsmTitleLinear.setVisibility(View.GONE);
                    } else {
                        apsmTitleLinear.setVisibility(View.VISIBLE);
                    }
                    //透明度关于mDistance渐变
                    float scale = (float) mDistance / 400;
                    float alpha = (255 * scale);
                    apsmTitleLinear.setBackgroundColor(Color.argb((int) alpha, 0xfe, 0xb8, 0x06));
                } else {
                    // Past 400 the bar is shown and keeps the last colour set while in the fade
                    // range.
                    apsmTitleLinear.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void addHeaderView() {
        // Builds the list header and keeps references to its views, which getInfoSuccess fills
        // later.
        headerView = getLayoutInflater().inflate(R.layout.activity_apsm_spell_it_snappedup_detials_header, null);

        appSpellItSnappedUpDetialsHeaderBackImageView = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderBackImageView);
        appSpellItSnappedUpDetialsHeaderShareImageView = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderShareImageView);


        appSpellItSnappedUpDetialsHeaderPositionTv = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderPositionTv);
        appSpellItSnappedUpDetialsHeaderBannerViewPager = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderBannerViewPager);


        appSpellItSnappedUpDetialsHeaderPriceTv = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderPriceTv);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderTv = headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderTv);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl = headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv = headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv = headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv = headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv);
        appSpellItSnappedUpDetialsHeaderZhuanLl = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderZhuanLl);
        appSpellItSnappedUpDetialsHeaderZhuanPriceTv = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderZhuanPriceTv);
        appSpellItSnappedUpDetialsHeaderFanPriceTv = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderFanPriceTv);


        appSpellItSnappedUpDetialsHeaderNameTv = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderNameTv);
        appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView);

        appSpellItSnappedUpDetialsHeaderDetialsTv = headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderDetialsTv);
        appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl = headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl);


        // Horizontal strip for the quality entries; nested scrolling is turned off for it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView.setLayoutManager(layoutManager);
        appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView.setNestedScrollingEnabled(false);
        typeAdapter = new ApsmSmSpellItSnappedUpDetialsTypeAdapter();
        appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView.setAdapter(typeAdapter);


        // Registered as the adapter's header, so it scrolls with the list as its first item.
        adapter.addHeaderView(headerView);
        // These two icons report to this activity's onClick rather than to the ButterKnife
        // onViewClicked handler.
        appSpellItSnappedUpDetialsHeaderBackImageView.setOnClickListener(this);
        appSpellItSnappedUpDetialsHeaderShareImageView.setOnClickListener(this);

        // The flag strikes through the market price. setFlags replaces the whole flag set rather
        // than adding to it.
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Hidden on every load; nothing in this class shows it again.
        appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl.setVisibility(View.GONE);


    }

    /**
     * Handles the bottom-bar buttons and the title bar's share and back views bound by
     * ButterKnife.
     */
    @OnClick({R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl, R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl, R.id.apsmRightImageView, R.id.apsmTitleBackLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl://第一个
                // Left button, which is only made visible in share mode: a logged-in user goes to
                // the confirm screen, anyone else to LoginActivity.
                if (infoEntity.getIsLogin()) {
                    startIntentActivity();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));

                }

                break;
            // Right button behaves according to the mode set in getInfoSuccess. Buy mode opens the
            // confirm screen; share mode requests share info, and so does a tap before loading,
            // since isBuy starts false.
            case R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl://第二个
                if (infoEntity.getIsLogin()) {
                    if (isBuy) {
                        startIntentActivity();
                    } else {
                        //分享有礼
                        presenter.GetListShareHttp(goods_type + ":" + goods_id);
                    }

                } else {
                    startActivity(new Intent(this, LoginActivity.class));

                }
                break;

            //转赚
            case R.id.apsmRightImageView:
                // Title-bar share icon, which getInfoSuccess hides in buy mode.
                if (infoEntity.getIsLogin()) {
                    presenter.GetListShareHttp(goods_type + ":" + goods_id);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.apsmTitleBackLl:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Reads mGoodsDetailsData, which getInfoSuccess stores; before the details have loaded it does
     * nothing. Only the first image is passed, and only when the list is non-empty.
     */
    public void startIntentActivity() {
        if (mGoodsDetailsData == null) {
            return;
        }
        // Every extra below is read from the loaded details except inv_user_id.
        Intent intent = new Intent(this, SmCommissionSpellItSnappedUpAffirmActivity.class);
        if (mGoodsDetailsData.getImg_list() != null && mGoodsDetailsData.getImg_list().size() > 0) {
            intent.putExtra("imagePath", mGoodsDetailsData.getImg_list().get(0));
        }
        intent.putExtra("goods_id", mGoodsDetailsData.getGoods_id());
        intent.putExtra("name", mGoodsDetailsData.getGoods_name());
        // The price sent is the discount price, and redPacket carries self_buy_profit.
        intent.putExtra("price", mGoodsDetailsData.getDiscount_price());
        intent.putExtra("goodsNumber", mGoodsDetailsData.getSell_num());
        intent.putExtra("modId", mGoodsDetailsData.getMod_id());
        intent.putExtra("redPacket", mGoodsDetailsData.getSelf_buy_profit());
        // Passed through unchanged from the intent that opened this screen, and null if that
        // intent had none.
        intent.putExtra("inv_user_id", inv_user_id);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Handles the header's back and share icons, which behave like their title-bar
        // counterparts.
        switch (view.getId()) {
            case R.id.appSpellItSnappedUpDetialsHeaderBackImageView:
                finish();
                break;

            case R.id.appSpellItSnappedUpDetialsHeaderShareImageView:
                if (infoEntity.getIsLogin()) {
                    presenter.GetListShareHttp(goods_type + ":" + goods_id);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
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
    public void getInfoSuccess(final SmSpellItSnappedUpDetialsModel model) {
        // Stored before anything else so the click handlers and the share path can read it; the
        // lines below read the same model through getData().
        mGoodsDetailsData = model.getData();
        // Both indicator drawables passed to init are the transparent background.
        appSpellItSnappedUpDetialsHeaderBannerViewPager.init(R.drawable.apsm_bg_transparent, R.drawable.apsm_bg_transparent, false);
        if (model.getData().getImg_list() != null && model.getData().getImg_list().size() > 0) {
            appSpellItSnappedUpDetialsHeaderBannerViewPager.setAdapter(model.getData().getImg_list());
            // The counter starts at "1/N" only when there are images; otherwise it keeps whatever
            // text the layout gave it.
            appSpellItSnappedUpDetialsHeaderPositionTv.setText(1 + "/" + model.getData().getImg_list().size());
        }
        goods_type = model.getData().getIcon_info().getWork_type();

        appSpellItSnappedUpDetialsHeaderBannerViewPager.setOnViewPgerPositionListener(new BannerViewPager.OnViewPgerPositionListener() {
            @Override
            public void getPosition(int position) {
                // The listener's position is zero-based, so page 0 of 5 images shows "1/5".
                appSpellItSnappedUpDetialsHeaderPositionTv.setText(position + 1 + "/" + model.getData().getImg_list().size());
            }
        });
        // The click handler is empty, so tapping a banner image does nothing.
        appSpellItSnappedUpDetialsHeaderBannerViewPager.getAdapter().setVpClickItem(new BannerViewPager.VpClickItem() {
            @Override
            public void clilkBannerItem(int position, int registerType) {

            }
        });

        // The reduction badge shows for any non-empty value except exactly "0".
        if (!TextUtils.isEmpty(model.getData().getReduce_price()) && !TextUtils.equals("0", model.getData().getReduce_price())) {
            appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl.setVisibility(View.VISIBLE);
            appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderTv.setText("减" + model.getData().getReduce_price() + "元");
        } else {
            appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl.setVisibility(View.GONE);

        }

        appSpellItSnappedUpDetialsHeaderPriceTv.setText(model.getData().getDiscount_price());
        appSpellItSnappedUpDetialsHeaderNameTv.setText(model.getData().getGoods_name());

        appSpellItSnappedUpDetialsHeaderDetialsTv.setText(model.getData().getGoods_desc());
        // button_type "1" selects share mode and shows the earnings row and both bottom buttons.
        // Any value other than "1" or "2" runs neither branch, leaving isBuy and the bottom bar as
        // they were.
        if (TextUtils.equals("1", mGoodsDetailsData.getButton_type())) {//分享
            isBuy = false;
            appSpellItSnappedUpDetialsBottomBtnTv.setText("分享");
            appSpellItSnappedUpDetialsHeaderZhuanLl.setVisibility(View.VISIBLE);
            appSpellItSnappedUpDetialsBottomFirstBtnLl.setVisibility(View.VISIBLE);

            appSpellItSnappedUpDetialsHeaderZhuanPriceTv.setText("粉丝购买赚收益：" + model.getData().getShare_buy_profit() + "元");

            appSpellItSnappedUpDetialsBottomLeftBtnHintTv.setText("省" + model.getData().getSelf_buy_profit() + "元");
            appSpellItSnappedUpDetialsBottomLeftBtnHomeTv.setText("自购");
            appSpellItSnappedUpDetialsBottomBtnHintTv.setText("赚" + model.getData().getShare_buy_profit() + "元");

        } else if (TextUtils.equals("2", mGoodsDetailsData.getButton_type())) {//立即购买
            isBuy = true;
            appSpellItSnappedUpDetialsBottomBtnTv.setText("立即购买");
            appSpellItSnappedUpDetialsBottomFirstBtnLl.setVisibility(View.GONE);
            appSpellItSnappedUpDetialsHeaderZhuanLl.setVisibility(View.GONE);
            // The cash-back hint is hidden for an empty value, "0" or "0.00"; a value such as
            // "5.00" shows it.
            if (TextUtils.isEmpty(model.getData().getSelf_buy_profit()) || TextUtils.equals(model.getData().getSelf_buy_profit(), "0") || TextUtils.equals(model.getData().getSelf_buy_profit(), "0.00")) {
                appSpellItSnappedUpDetialsBottomBtnHintTv.setVisibility(View.GONE);
            } else {
                appSpellItSnappedUpDetialsBottomBtnHintTv.setText("返" + model.getData().getSelf_buy_profit() + "元");
                appSpellItSnappedUpDetialsBottomBtnHintTv.setVisibility(View.VISIBLE);
            }
            apsmRightImageView.setVisibility(View.GONE);
            appSpellItSnappedUpDetialsHeaderShareImageView.setVisibility(View.GONE);
        }

        // Written whatever button_type is.
        appSpellItSnappedUpDetialsHeaderFanPriceTv.setText("完成购买返现金：" + model.getData().getSelf_buy_profit() + "元");

        // The market price is shown struck through, using the paint flag set in addHeaderView.
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv.setText("￥" + model.getData().getShop_price());

        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv.setText("已售" + model.getData().getSell_num() + "件");
        // List rows under the header come from goods_extend, and the header strip comes from
        // quality.
        adapter.setNewData(model.getData().getGoods_extend());
        typeAdapter.setNewData(model.getData().getQuality());

    }

    @Override
    public void getInfoFailure(String error) {
        // Closes the screen only when the error message is non-empty; an empty or null message
        // leaves it open with an unfilled header.
        if (!TextUtils.isEmpty(error)) {
            finish();
        }

    }

    @Override
    public void getShareInfoSuccess(ApsmShareInfoMobel mApsmShareInfoMobel) {
        // A share response that arrives before the details have loaded does nothing.
        if (mGoodsDetailsData == null) {
            return;
        }

        // The popup receives its mode and the share response before the goods model below is
        // built.
        mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
        mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel);

        // Maps this screen's fields onto the popup's goods model. reduce_price becomes
        // coupon_discount, discount_price becomes coupon_after_price, and shop_price becomes
        // goods_price.
        ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobel = new ApsmGoodsDetailsMobel.DataBean();

        if (mGoodsDetailsData.getImg_list() != null && mGoodsDetailsData.getImg_list().size() > 0) {
            mApsmGoodsDetailsMobel.setHead_img_list(mGoodsDetailsData.getImg_list());
        }

        mApsmGoodsDetailsMobel.setGoods_type_icon(mGoodsDetailsData.getIcon_info().getIcon_2());
        mApsmGoodsDetailsMobel.setGoods_type(mGoodsDetailsData.getIcon_info().getWork_type());
        mApsmGoodsDetailsMobel.setGoods_id(mGoodsDetailsData.getGoods_id());
        mApsmGoodsDetailsMobel.setGoods_name(mGoodsDetailsData.getGoods_name());
        mApsmGoodsDetailsMobel.setGoods_desc(mGoodsDetailsData.getGoods_desc());
        mApsmGoodsDetailsMobel.setCoupon_discount(mGoodsDetailsData.getReduce_price());
        mApsmGoodsDetailsMobel.setCoupon_after_price(mGoodsDetailsData.getDiscount_price());
        mApsmGoodsDetailsMobel.setGoods_price(mGoodsDetailsData.getShop_price());

        // The work detail copies its name and icons from icon_info.
        ApsmGoodsDetailsMobel.DataBean.WorkDetailBean mWorkDetail = new ApsmGoodsDetailsMobel.DataBean.WorkDetailBean();
        mWorkDetail.setWork_name(mGoodsDetailsData.getIcon_info().getWork_name());
        mWorkDetail.setIcon_2(mGoodsDetailsData.getIcon_info().getIcon_2());
        mWorkDetail.setIcon_3(mGoodsDetailsData.getIcon_info().getIcon_3());
        mApsmGoodsDetailsMobel.setWork_detail(mWorkDetail);
        // self_buy_profit is what the popup receives as bonus_promotion.
        mApsmGoodsDetailsMobel.setBonus_promotion(mGoodsDetailsData.getSelf_buy_profit());
        if (mGoodsDetailsData.getImg_list() != null && mGoodsDetailsData.getImg_list().size() > 0) {
            mApsmGoodsDetailsMobel.setImg_url(mGoodsDetailsData.getImg_list().get(0));
        }


        // Share fields are copied one by one from the share_detail of the loaded details.
        ApsmGoodsDetailsMobel.DataBean.ShareDetailBean mShareDetail = new ApsmGoodsDetailsMobel.DataBean.ShareDetailBean();
        SmSpellItSnappedUpDetialsModel.DataBean.ShareDetailBean mData = mGoodsDetailsData.getShare_detail();
        mShareDetail.setShare_app_copywriting_title(mData.getShare_app_copywriting_title());
        mShareDetail.setShare_app_copywriting_content(mData.getShare_app_copywriting_content());
        mShareDetail.setShare_page_path(mData.getShare_page_path());
        mShareDetail.setShare_app_id(mData.getShare_app_id());
        mShareDetail.setShare_h5_url(mData.getShare_h5_url());
        mShareDetail.setShare_msg(mData.getShare_msg());
        mShareDetail.setShare_qr_code(mData.getShare_qr_code());
        mShareDetail.setShare_title(mData.getShare_title());
        mApsmGoodsDetailsMobel.setShare_detail(mShareDetail);

        // The copy text is built from the same stored details.
        mApsmGoodsDetailsMobel.setCopytext(GetCopyString());


        mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobel);

        // Called last, once every value above has been set on the popup.
        mShareGoodsDetailsPopupWindow.initPopupWindow();
    }

    /**
     * Builds plain text for copying. Html.fromHtml turns each <br> into a line break, and toString
     * drops the bold from <strong>, so only the text remains.
     */
    private String GetCopyString() {

        String mContentString = "";
        // When the discount price is non-empty and not "0", the text lists the name, the shop
        // price as the original price, and the type name with the discount price. Otherwise the
        // type-name line carries the shop price and no original price is shown.
        if (!TextUtils.isEmpty(mGoodsDetailsData.getDiscount_price()) && !TextUtils.equals(mGoodsDetailsData.getDiscount_price(), "0")) {

            mContentString = Html.fromHtml(mGoodsDetailsData.getGoods_name() +
                    "<br>原价：<strong>¥" + mGoodsDetailsData.getShop_price() +
                    "<br> </strong>" + mGoodsDetailsData.getGoods_type_name() +
                    "：<strong>¥" + mGoodsDetailsData.getDiscount_price() +
                    "<br> </strong>" + "下单链接：" + mGoodsDetailsData.getShare_detail().getShare_h5_url() + "<br>").toString();


        } else {

            mContentString = Html.fromHtml(mGoodsDetailsData.getGoods_name() +
                    "<br>" + mGoodsDetailsData.getGoods_type_name() +
                    "：<strong>¥" + mGoodsDetailsData.getShop_price() +
                    "<br> </strong>" + "下单链接：" + mGoodsDetailsData.getShare_detail().getShare_h5_url() + "<br>").toString();

        }
        return mContentString;
    }

    @Override
    protected int setLayoutResouceId() {
        // The layout holding the title bar, the list and the bottom buttons bound above.
        return R.layout.activity_apsm_spell_it_snappedup_detials;
    }

}

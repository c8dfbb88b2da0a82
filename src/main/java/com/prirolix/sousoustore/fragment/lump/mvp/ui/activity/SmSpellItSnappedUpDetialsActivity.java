/*
 * Shows the details of one goods item and lets the user buy it or share it. initData reads
 * goods_id and goods_type from the launching Intent, sets up a list with an inflated header, and
 * asks the presenter for details. The presenter answers through getInfoSuccess, getInfoFailure and
 * getShareInfoSuccess. getInfoSuccess stores mGoodsDetailsData, which both the purchase path and
 * the share path read; each returns without effect until that data has arrived. Every button other
 * than back first checks the inherited login state. It then opens the confirmation screen,
 * requests share info, or opens LoginActivity.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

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
import com.prirolix.sousoustore.fragment.lump.mvp.presenter.impl.SmSpellItSnappedUpDetialsPresenterImpl;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter.ApsmSmSpellItSnappedUpDetialsTypeAdapter;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpDetialsView;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.SmSpellItSnappedUpDetialsAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.mine.utils.BannerViewPager;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;

/**
 * Handles two click sources: ButterKnife routes the title bar and bottom buttons to onViewClicked,
 * and the header images are registered with setOnClickListener(this) and land in onClick.
 */
public class SmSpellItSnappedUpDetialsActivity extends BaseNewSuperActivity implements SmSpellItSnappedUpDetialsView {

    @BindView(R.id.apsmTitleBackLl)
    LinearLayout apsmTitleBackLl;
    @BindView(R.id.apsmTitleTv)
    TextView apsmTitleTv;
    @BindView(R.id.apsmRightImageView)
    ImageView apsmRightImageView;
    @BindView(R.id.apsmTitleLinear)
    LinearLayout apsmTitleLinear;
    @BindView(R.id.appSpellItSnappedUpDetialsRecyclerView)
    RecyclerView appSpellItSnappedUpDetialsRecyclerView;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomLl)
    LinearLayout appSpellItSnappedUpDetialsBottomLl;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl)
    LinearLayout appSpellItSnappedUpDetialsBottomFirstBtnLl;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomLeftBtnHintTv)
    TextView appSpellItSnappedUpDetialsBottomLeftBtnHintTv;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl)
    LinearLayout appSpellItSnappedUpDetialsBottomSecondBtnLl;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomBtnHintTv)
    TextView appSpellItSnappedUpDetialsBottomBtnHintTv;
    @BindView(R.id.appSpellItSnappedUpDetialsBottomBtnTv)
    TextView appSpellItSnappedUpDetialsBottomBtnTv;
    private int mDistance = 0;
    /**
     * Picks what the second bottom button does. It stays false until getInfoSuccess runs, so a tap
     * on that button before details load sends a share request rather than opening the
     * confirmation screen.
     */
    private boolean isBuy = false;
    /**
     * Inflated once in addHeaderView and added as the list adapter's header, so the header fields
     * below live inside the list and scroll with it.
     */
    private View headerView;
    private ImageView appSpellItSnappedUpDetialsHeaderBackImageView;
    private ImageView appSpellItSnappedUpDetialsHeaderShareImageView;
    private TextView appSpellItSnappedUpDetialsHeaderPositionTv;
    private BannerViewPager appSpellItSnappedUpDetialsHeaderBannerViewPager;
    private TextView appSpellItSnappedUpDetialsHeaderPriceTv;
    private TextView appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderTv;
    private LinearLayout appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl;
    private TextView appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv;
    private TextView appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv;
    private LinearLayout appSpellItSnappedUpDetialsHeaderZhuanLl;
    private TextView appSpellItSnappedUpDetialsHeaderZhuanPriceTv;
    private TextView appSpellItSnappedUpDetialsHeaderFanPriceTv;
    private TextView appSpellItSnappedUpDetialsHeaderNameTv;
    private RecyclerView appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView;
    private TextView appSpellItSnappedUpDetialsHeaderDetialsTv;
    private ApsmSmSpellItSnappedUpDetialsTypeAdapter typeAdapter;
    private SmSpellItSnappedUpDetialsAdapter adapter;
    private SmSpellItSnappedUpDetialsPresenterImpl presenter;
    private String goods_id;
    private boolean is_Login;
    /**
     * Null until getInfoSuccess stores the server data; startIntentActivity and
     * getShareInfoSuccess both return early while it is null.
     */
    private SmSpellItSnappedUpDetialsModel.DataBean mGoodsDetailsData;
    private LinearLayout appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_spell_it_snappedup_detials;
    }

    @Override
    protected void initView() {
        super.initView();
        // The share popup is built here once and reused for every share response;
        // getShareInfoSuccess uses it without a null check.
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
    }

    /**
     * First taken from the Intent extra, then replaced in getInfoSuccess by the server's icon_info
     * work_type. Share requests build their key from it as type, colon, id; for example, type "x"
     * and id "12" give "x:12".
     */
    private String goods_type;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;

    @Override
    protected void initData() {
        apsmTitleTv.setText("商品详情");
        // The adapter must exist before addHeaderView runs, because that method hands the header
        // to adapter.addHeaderView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appSpellItSnappedUpDetialsRecyclerView.setLayoutManager(layoutManager);
        adapter = new SmSpellItSnappedUpDetialsAdapter();
        appSpellItSnappedUpDetialsRecyclerView.setAdapter(adapter);
        addHeaderView();
        // The presenter is created after the header views are found, so its success callback can
        // fill them. getInfo uses goods_id exactly as it came from the Intent, which is null if
        // the extra was absent.
        presenter = new SmSpellItSnappedUpDetialsPresenterImpl(this, this);
        goods_id = getIntent().getStringExtra("goods_id");
        goods_type = getIntent().getStringExtra("goods_type");
        is_Login = getIntent().getBooleanExtra("is_Login", false);
        presenter.getInfo(goods_id);
    }

    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        appSpellItSnappedUpDetialsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Estimates the scroll offset as the first visible position times that row's
                // height, minus its top. At position 0, the header, this is just minus top; a
                // header top of -250 gives scrollY 250.
                LinearLayoutManager layoutManager = (LinearLayoutManager) appSpellItSnappedUpDetialsRecyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                View view = layoutManager.findViewByPosition(firstVisiblePosition);
                int top = view.getTop();
                int scrollY = firstVisiblePosition * view.getHeight() - top;

                //顶部渐变
                if (scrollY <= 0) {
                    apsmTitleLinear.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= 400) {
                    if (scrollY <= 200) {
                        apsmTitleLinear.setVisibility(View.GONE);
                    } else {
                        apsmTitleLinear.setVisibility(View.VISIBLE);
                    }
                    // The float division keeps the fraction; integer division would give 0 for
                    // every value below 400.
                    float scale = (float) scrollY / 400;
                    float alpha = (255 * scale);
                    apsmTitleLinear.setBackgroundColor(Color.argb((int) alpha, 254, 184, 6));
                } else {
                    apsmTitleLinear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void addHeaderView() {
        //初始化头部布局
        headerView = getLayoutInflater().inflate(R.layout.activity_apsm_spell_it_snappedup_detials_header, null);
        //初始化布局
        appSpellItSnappedUpDetialsHeaderBackImageView = (ImageView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderBackImageView);
        appSpellItSnappedUpDetialsHeaderShareImageView = (ImageView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderShareImageView);
        appSpellItSnappedUpDetialsHeaderPositionTv = (TextView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderPositionTv);
        appSpellItSnappedUpDetialsHeaderBannerViewPager = (BannerViewPager) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderBannerViewPager);
        appSpellItSnappedUpDetialsHeaderPriceTv = (TextView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderPriceTv);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderTv = (TextView) headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderTv);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl = (LinearLayout) headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv = (TextView) headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv = (TextView) headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv);
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv = (TextView) headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv);
        appSpellItSnappedUpDetialsHeaderZhuanLl = (LinearLayout) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderZhuanLl);
        appSpellItSnappedUpDetialsHeaderZhuanPriceTv = (TextView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderZhuanPriceTv);
        appSpellItSnappedUpDetialsHeaderFanPriceTv = (TextView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderFanPriceTv);
        appSpellItSnappedUpDetialsHeaderNameTv = (TextView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderNameTv);
        appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView = (RecyclerView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView);
        appSpellItSnappedUpDetialsHeaderDetialsTv = (TextView) headerView.findViewById(R.id.appSpellItSnappedUpDetialsHeaderDetialsTv);
        appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl = (LinearLayout) headerView.findViewById(R.id.appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so this horizontal list inside the header does not take
        // part in the outer vertical list's scrolling.
        appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView.setNestedScrollingEnabled(false);
        typeAdapter = new ApsmSmSpellItSnappedUpDetialsTypeAdapter();
        appSpellItSnappedUpDetialsHeaderIntroduceRecyclerView.setAdapter(typeAdapter);

        //添加头部
        adapter.addHeaderView(headerView);

        appSpellItSnappedUpDetialsHeaderBackImageView.setOnClickListener(this);
        appSpellItSnappedUpDetialsHeaderShareImageView.setOnClickListener(this);


        // Draws the market price with a strike-through line; the reduced price is shown
        // separately.
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


    }

    /**
     * Back closes the screen. Every other button goes to LoginActivity when the inherited
     * infoEntity reports the user is not logged in.
     */
    @OnClick({R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl, R.id.apsmRightImageView, R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl, R.id.apsmTitleBackLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsmTitleBackLl:
                this.finish();
                break;
            case R.id.apsmRightImageView:
                if (infoEntity.getIsLogin()) {
                    // Requests share info for the "type:id" key. The answer arrives in
                    // getShareInfoSuccess, which opens the share popup.
                    presenter.GetListShareHttp(goods_type + ":" + goods_id);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl:
                if (infoEntity.getIsLogin()) {
                    // The first bottom button is only made visible in the member-rank "3" branch
                    // of getInfoSuccess; there it buys for the user's own account.
                    startIntentActivity();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl://第二个点击事件
                if (infoEntity.getIsLogin()) {
                    // isBuy true opens the confirmation screen; false requests share info,
                    // matching the button text set in getInfoSuccess.
                    if (isBuy) {
                        startIntentActivity();
                    } else {
                        presenter.GetListShareHttp(goods_type + ":" + goods_id);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Requires loaded details: mGoodsDetailsData is null until getInfoSuccess runs, and a tap
     * before that does nothing. The image path is passed only when the list has at least one image.
     */
    public void startIntentActivity() {
        if (mGoodsDetailsData == null) {
            return;
        }
        // Passes the goods id, name, discount price, sold count, mod id and self-buy profit to the
        // confirmation screen under the extra keys it reads.
        Intent mIntent = new Intent(this, SmSpellItSnappedUpAffirmActivity.class);
        if (mGoodsDetailsData.getImg_list().size() > 0) {
            mIntent.putExtra("imagePath", mGoodsDetailsData.getImg_list().get(0));
        }
        mIntent.putExtra("goods_id", mGoodsDetailsData.getGoods_id());
        mIntent.putExtra("name", mGoodsDetailsData.getGoods_name());
        mIntent.putExtra("price", mGoodsDetailsData.getDiscount_price());
        mIntent.putExtra("goodsNumber", mGoodsDetailsData.getSell_num());
        mIntent.putExtra("modId", mGoodsDetailsData.getMod_id());
        mIntent.putExtra("redPacket", mGoodsDetailsData.getSelf_buy_profit());
        startActivity(mIntent);
    }

    @Override
    public void onClick(View v) {
        // The header's back and share images repeat the title bar's back and right-icon actions,
        // so the screen can be used before the title bar fades in.
        switch (v.getId()) {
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
        }
    }

    @Override
    public void showDialog() {
        // Shows the inherited mDialog when the presenter calls this view method.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void getInfoSuccess(SmSpellItSnappedUpDetialsModel model) {
        // Stored first so that buying and sharing stop returning early once the header is filled.
        mGoodsDetailsData = model.getData();
        appSpellItSnappedUpDetialsHeaderBannerViewPager.init(R.drawable.apsm_bg_transparent, R.drawable.apsm_bg_transparent, false);
        appSpellItSnappedUpDetialsHeaderBannerViewPager.setAdapter(model.getData().getImg_list());
        // The counter starts at "1/N". The listener turns a zero-based page into one-based text;
        // position 2 of 5 images shows "3/5".
        appSpellItSnappedUpDetialsHeaderPositionTv.setText("1/" + model.getData().getImg_list().size());
        // From now on, share keys use the server's work type instead of the Intent's goods_type.
        goods_type = model.getData().getIcon_info().getWork_type();
        appSpellItSnappedUpDetialsHeaderBannerViewPager.setOnViewPgerPositionListener(new BannerViewPager.OnViewPgerPositionListener() {
            @Override
            public void getPosition(int position) {
                appSpellItSnappedUpDetialsHeaderPositionTv.setText((position + 1) + "/" + model.getData().getImg_list().size());
            }
        });
        appSpellItSnappedUpDetialsHeaderBannerViewPager.getAdapter().setVpClickItem(new BannerViewPager.VpClickItem() {
            @Override
            public void clilkBannerItem(int position, int currentPosition) {

            }
        });

        // The reduce badge hides when reduce_price is empty or the exact text "0". The comparison
        // is on text, so only those two strings count as no reduction.
        if (TextUtils.isEmpty(model.getData().getReduce_price()) || TextUtils.equals("0", model.getData().getReduce_price())) {
            appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl.setVisibility(View.GONE);
        } else {
            appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderLl.setVisibility(View.VISIBLE);
            appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderTv.setText("减" + model.getData().getReduce_price() + "元");
        }
        appSpellItSnappedUpDetialsHeaderPriceTv.setText(model.getData().getDiscount_price());

        appSpellItSnappedUpDetialsHeaderNameTv.setText(model.getData().getGoods_name());
        appSpellItSnappedUpDetialsHeaderDetialsTv.setText(model.getData().getGoods_desc());

        // Member rank "3" puts the screen in share mode. The second button shares and shows the
        // share profit, and the first button appears with the self-buy cashback. Any other rank
        // switches to buy mode, hides the first button, and shows the cashback on the second
        // button.
        if (TextUtils.equals("3", mModulInfoEntity.getMember_rank())) {
            isBuy = false;
            appSpellItSnappedUpDetialsBottomBtnTv.setText("分享");

            appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl.setBackgroundResource(R.drawable.apsm_spell_it_snappedup_detials_header_path_two_imageview);
            appSpellItSnappedUpDetialsHeaderZhuanLl.setVisibility(View.VISIBLE);
            appSpellItSnappedUpDetialsBottomFirstBtnLl.setVisibility(View.VISIBLE);
            appSpellItSnappedUpDetialsHeaderZhuanPriceTv.setText("粉丝购买赚收益：" + model.getData().getShare_buy_profit() + "元");

            appSpellItSnappedUpDetialsBottomLeftBtnHintTv.setText("返" + model.getData().getSelf_buy_profit() + "元");
            appSpellItSnappedUpDetialsBottomBtnHintTv.setText("赚" + model.getData().getShare_buy_profit() + "元");

        } else {
            isBuy = true;
            appSpellItSnappedUpDetialsBottomBtnTv.setText("立即购买");
            appSmSpellItSnappedUpGoodsListDetialsHeaderTopLl.setBackgroundResource(R.drawable.apsm_spell_it_snappedup_detials_header_path_imageview);
            appSpellItSnappedUpDetialsHeaderZhuanLl.setVisibility(View.GONE);
            appSpellItSnappedUpDetialsBottomFirstBtnLl.setVisibility(View.GONE);
            appSpellItSnappedUpDetialsBottomBtnHintTv.setText("返" + model.getData().getSelf_buy_profit() + "元");
        }
        // These header texts are set for both member ranks.
        appSpellItSnappedUpDetialsHeaderFanPriceTv.setText("完成购买返现金：" + model.getData().getSelf_buy_profit() + "元");
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderMarketPriceTv.setText("￥" + model.getData().getShop_price());
        appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv.setText("已售" + model.getData().getSell_num() + "件");

        // The outer list rows come from goods_extend and sit below the header; the horizontal
        // header list shows the quality entries.
        adapter.setNewData(model.getData().getGoods_extend());
        typeAdapter.setNewData(model.getData().getQuality());
    }

    @Override
    public void getInfoFailure(String msg) {
        // Closes the screen only for a non-empty message. A null or empty message leaves it open
        // with an unfilled header.
        if (!TextUtils.isEmpty(msg)) {
            this.finish();
        }
    }

    @Override
    public void getShareInfoSuccess(ApsmShareInfoMobel data) {
        // A share answer that arrives before the details have loaded is dropped, since every field
        // below is copied from mGoodsDetailsData.
        if (mGoodsDetailsData == null) {
            return;
        }

        mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
        mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(data);

        // Converts this screen's model into the goods-details bean the popup takes. reduce_price
        // becomes coupon_discount, discount_price becomes coupon_after_price, shop_price becomes
        // goods_price, and self_buy_profit becomes bonus_promotion.
        ApsmGoodsDetailsMobel.DataBean mDataBean = new ApsmGoodsDetailsMobel.DataBean();

        mDataBean.setHead_img_list(mGoodsDetailsData.getImg_list());
        mDataBean.setGoods_type_icon(mGoodsDetailsData.getIcon_info().getIcon_2());
        mDataBean.setGoods_type(mGoodsDetailsData.getIcon_info().getWork_type());
        mDataBean.setGoods_id(mGoodsDetailsData.getGoods_id());
        mDataBean.setGoods_name(mGoodsDetailsData.getGoods_name());
        mDataBean.setGoods_desc(mGoodsDetailsData.getGoods_desc());

        mDataBean.setCoupon_discount(mGoodsDetailsData.getReduce_price());
        mDataBean.setCoupon_after_price(mGoodsDetailsData.getDiscount_price());
        mDataBean.setGoods_price(mGoodsDetailsData.getShop_price());

        // The work detail gets its name and both icons from icon_info, the same source used for
        // goods_type_icon and goods_type above.
        ApsmGoodsDetailsMobel.DataBean.WorkDetailBean mWorkDetailBean = new ApsmGoodsDetailsMobel.DataBean.WorkDetailBean();

        mWorkDetailBean.setWork_name(mGoodsDetailsData.getIcon_info().getWork_name());
        mWorkDetailBean.setIcon_2(mGoodsDetailsData.getIcon_info().getIcon_2());
        mWorkDetailBean.setIcon_3(mGoodsDetailsData.getIcon_info().getIcon_3());
        mDataBean.setWork_detail(mWorkDetailBean);
        mDataBean.setBonus_promotion(mGoodsDetailsData.getSelf_buy_profit());
        // Like startIntentActivity, this guards against an empty image list and leaves img_url
        // unset in that case.
        if (mGoodsDetailsData.getImg_list().size() > 0) {
            mDataBean.setImg_url(mGoodsDetailsData.getImg_list().get(0));
        }
        // The two models have separate share-detail types, so each share field is copied across
        // one by one.
        ApsmGoodsDetailsMobel.DataBean.ShareDetailBean mShareDetailBean = new ApsmGoodsDetailsMobel.DataBean.ShareDetailBean();
        SmSpellItSnappedUpDetialsModel.DataBean.ShareDetailBean mShareDetail = mGoodsDetailsData.getShare_detail();
        mShareDetailBean.setShare_app_copywriting_title(mShareDetail.getShare_app_copywriting_title());
        mShareDetailBean.setShare_app_copywriting_content(mShareDetail.getShare_app_copywriting_content());
        mShareDetailBean.setShare_page_path(mShareDetail.getShare_page_path());
        mShareDetailBean.setShare_app_id(mShareDetail.getShare_app_id());
        mShareDetailBean.setShare_h5_url(mShareDetail.getShare_h5_url());
        mShareDetailBean.setShare_msg(mShareDetail.getShare_msg());
        mShareDetailBean.setShare_qr_code(mShareDetail.getShare_qr_code());
        mShareDetailBean.setShare_title(mShareDetail.getShare_title());
        mDataBean.setShare_detail(mShareDetailBean);
        // The copy text is built from the same stored details, so it uses this goods' prices and
        // share link.
        mDataBean.setCopytext(GetCopyString());
        mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mDataBean);
        // Called after every setter above, so the popup starts with this goods' share info and
        // details.
        mShareGoodsDetailsPopupWindow.initPopupWindow();
    }

    /**
     * 生成复制的文字
     */
    private String GetCopyString() {
        CharSequence info;
        // Picks one of two text layouts. With a discount price that is not empty and not the text
        // "0", it gives the name, the original shop price, the type name with the discount price,
        // and the order link. Otherwise it gives the name, the type name with the shop price, and
        // the link.
        if (!TextUtils.isEmpty(mGoodsDetailsData.getDiscount_price()) && !TextUtils.equals(mGoodsDetailsData.getDiscount_price(), "0")) {
            info = Html.fromHtml(mGoodsDetailsData.getGoods_name() + "<br>"
                    + "原价：" + "<strong>" + "¥" + mGoodsDetailsData.getShop_price() + "<br> </strong>"
                    + mGoodsDetailsData.getGoods_type_name() + "：" + "<strong>" + "¥" + mGoodsDetailsData.getDiscount_price() + "<br> </strong>"
                    + "下单链接：" + mGoodsDetailsData.getShare_detail().getShare_h5_url() + "<br>");
        } else {
            info = Html.fromHtml(mGoodsDetailsData.getGoods_name() + "<br>" + mGoodsDetailsData.getGoods_type_name() + "：" +
                    "<strong>" + "¥" + mGoodsDetailsData.getShop_price() + "<br> </strong>"+"下单链接："+mGoodsDetailsData.getShare_detail().getShare_h5_url()+"<br>");
        }
        // Html.fromHtml parses the markup, so the returned plain text keeps the line breaks from
        // the br tags but none of the tags.
        return info.toString();

    }
}

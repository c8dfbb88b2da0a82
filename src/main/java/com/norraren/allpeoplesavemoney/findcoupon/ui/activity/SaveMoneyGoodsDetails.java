/*
 * Shows one product's detail page and handles its collect, share and buy actions. initData reads
 * goods_type and goods_id from the launching intent and asks ApsmGoodsDetailsPresenterImpl for
 * details. The presenter answers through the ApsmGoodsDetailsView callbacks here, and
 * getSaveMoneyDoodsDetailsData fills a header view (image pager, prices, coupon block, store,
 * description images) that sits above a two-column grid of similar goods. The loaded record is
 * kept in mApsmGoodsDetailsMobelData, which the coupon and bottom-button handlers read, so those
 * handlers assume the details have arrived. Account-bound clicks check the stored user token first
 * and show a login dialog when it is empty. Buying goes through a jump request whose reply
 * getQuanBuy routes to an SDK login or to ApsmBuyShopDialogActivity, and EventBus events and
 * app-wide change codes can show or hide the loading dialog, close the page or reload it.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmEventBusShareImag;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.presenter.impl.ApsmGoodsDetailsPresenterImpl;
import com.norraren.allpeoplesavemoney.findcoupon.ui.adapter.ApsmGoodsDetailsAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.ui.adapter.ApsmGoodsDetailsViewpagerAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmGoodsDetailsView;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.utils.GridSpacingItemDecorationBase;
import com.norraren.baseutils.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SaveMoneyGoodsDetails extends BaseSaveMoneyActivity implements ApsmGoodsDetailsView, BaseChangeListener {

    @BindView(R.id.apsm_savemoney_goodsdetails_topview)
    View apsmSavemoneyGoodsdetailsTopview;
    @BindView(R.id.apsm_savemoney_goodsdetails_topview_red)
    View apsmSavemoneyGoodsdetailsTopviewRed;
    @BindView(R.id.activity_apsm_goodsdetails_back_rl)
    RelativeLayout activityApsmGoodsdetailsBackRl;
    @BindView(R.id.activity_apsm_goodsdetails_share_rl)
    RelativeLayout activityApsmGoodsdetailsShareRl;
    @BindView(R.id.activity_apsm_goodsdetails_back_rl_red)
    RelativeLayout activityApsmGoodsdetailsBackRlRed;
    @BindView(R.id.activity_apsm_goodsdetails_share_rl_red)
    RelativeLayout activityApsmGoodsdetailsShareRlRed;
    @BindView(R.id.activity_apsm_goodsdetails_collectionimg)
    ImageView activityApsmGoodsdetailsCollectionimg;
    @BindView(R.id.activity_apsm_goodsdetails_collectiontext)
    TextView activityApsmGoodsdetailsCollectiontext;
    @BindView(R.id.activity_apsm_goodsdetails_hint_close)
    ImageView activity_apsm_goodsdetails_hint_close;
    @BindView(R.id.activity_apsm_goodsdetails_hint_tanchuang)
    RelativeLayout activity_apsm_goodsdetails_hint_tanchuang;
    @BindView(R.id.activity_apsm_goodsdetails_hint_text)
    TextView activity_apsm_goodsdetails_hint_text;
    @BindView(R.id.activity_apsm_goodsdetails_recyclerview)
    RecyclerView activityApsmGoodsdetailsRecyclerview;
    @BindView(R.id.activity_apsm_goodsdetails_bottombutton_onerl)
    ConstraintLayout activity_apsm_goodsdetails_bottombutton_onerl;
    @BindView(R.id.activity_apsm_goodsdetails_bottombutton_tworl)
    ConstraintLayout activity_apsm_goodsdetails_bottombutton_tworl;
    @BindView(R.id.activity_apsm_goodsdetails_bottom_rl)
    RelativeLayout activity_apsm_goodsdetails_bottom_rl;
    @BindView(R.id.activity_apsm_goodsdetails_bottom_one)
    TextView activity_apsm_goodsdetails_bottom_one;
    @BindView(R.id.activity_apsm_goodsdetails_bottom_one_zuigao)
    TextView activity_apsm_goodsdetails_bottom_one_zuigao;
    @BindView(R.id.activity_apsm_goodsdetails_bottom_two)
    TextView activity_apsm_goodsdetails_bottom_two;
    @BindView(R.id.activity_apsm_goodsdetails_bottom_two_zuigao)
    TextView activity_apsm_goodsdetails_bottom_two_zuigao;
    @BindView(R.id.activity_apsm_goodsdetails_title)
    RelativeLayout activityApsmGoodsdetailsTitle;
    @BindView(R.id.activity_apsm_goodsdetails_title_red)
    RelativeLayout activityApsmGoodsdetailsTitleRed;
    /**
     * Header inflated in initView and attached to the grid adapter as its header, so every goods
     * field scrolls together with the similar-goods list.
     */
    private View HeadView;
    private ViewPager inclde_apsm_goodsdetails_headviewpage;
    private ApsmGoodsDetailsViewpagerAdapter mApsmGoodsDetailsViewpagerAdapter;
    /**
     * Pages of the top image pager, one inflated image view per header image URL; cleared and
     * rebuilt on each details load and also used for the "n/total" page counter.
     */
    private List<View> mListImage = new ArrayList<>();
    /**
     * Running total of vertical scroll in pixels, summed from each onScrolled dy; it drives the
     * red title bar's fade and is not reset when the details reload.
     */
    private int mDistance = 0;
    private ApsmGoodsDetailsPresenterImpl mApsmGoodsDetailsPresenterImpl;
    /**
     * First element of the last details response; null until the first successful load, and read
     * by the click handlers, the share popup and the buy jump.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;
    /**
     * goods_type and goods_id come only from the launching intent and are sent with the details,
     * buy, collect and share requests.
     */
    private String goods_type;
    private String goods_id;
    /**
     * Current collect state as the server encodes it: "1" means collected, "2" means not
     * collected; getCollectionHttp sends the opposite code to toggle it.
     */
    private String operate_type;
    private TextView inclde_apsm_goodsdetails_headviewpage_page;
    private ImageView inclde_apsm_goodsdetails_head_typeimage;
    private TextView inclde_apsm_goodsdetails_head_goodsname;
    private TextView inclde_apsm_goodsdetails_head_afterthestockprice;
    private TextView inclde_apsm_goodsdetails_head_theoriginalprice;
    private TextView inclde_apsm_goodsdetails_head_soldnum;
    private TextView inclde_apsm_goodsdetails_head_getthemoney_text;
    private TextView inclde_apsm_goodsdetails_head_shareprice;
    private TextView inclde_apsm_goodsdetails_head_viphint_text;
    private TextView inclde_apsm_goodsdetails_head_viphint_upgrade;
    private TextView inclde_apsm_goodsdetails_head_couponshint;
    private TextView inclde_apsm_goodsdetails_head_couponsmoney;
    private TextView inclde_apsm_goodsdetails_head_couponstendtime;
    private ConstraintLayout inclde_apsm_goodsdetails_head_coupons_cl;
    private ConstraintLayout inclde_apsm_goodsdetails_head_shareprice_cl;
    private CircleImageView inclde_apsm_goodsdetails_head_storeimage;
    private TextView inclde_apsm_goodsdetails_head_storename;
    private TextView inclde_apsm_goodsdetails_head_details_text;
    private LinearLayout inclde_apsm_goodsdetails_head_imagelist_ll;
    private TextView inclde_apsm_goodsdetails_head_getthemoney_double;
    private TextView inclde_apsm_goodsdetails_head_coupons_get_text;
    /**
     * Share popup, configured with the share info and the current goods record each time a share
     * response arrives.
     */
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    private ApsmGoodsDetailsAdapter mApsmGoodsDetailsAdapter;
    /**
     * SDK helper used by getQuanBuy when the jump response asks for a login before the purchase.
     */
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;

    @Override
    protected int setLayoutResouceId() {
        // From API 23 the content is laid out behind a transparent status bar, which is why
        // initView shows the two top spacer views only on those versions.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, false);
        }
        return R.layout.activity_apsm_goods_details;
    }

    @Override
    protected void initView() {
        // The presenter receives this activity as its view, so its network results come back
        // through getSaveMoneyDoodsDetailsData, getGoodsCollectData, getSearchListShareData and
        // getGoBuyData.
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(context);
        mApsmGoodsDetailsPresenterImpl = new ApsmGoodsDetailsPresenterImpl(context, this);
        // Registration here is paired with unRegisterListener in onDestroy; notifyDataSetChanged
        // receives the change codes while the page is alive.
        BaseChangeListenerManager.getInstance().registerListener(this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        // Inflated without a parent because the adapter adds it as a header view below;
        // initListener uses the header fields found here, so it must run after this method.
        HeadView = LayoutInflater.from(this).inflate(R.layout.inclde_apsm_goodsdetails_head, null);
        inclde_apsm_goodsdetails_headviewpage = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_headviewpage);
        inclde_apsm_goodsdetails_headviewpage_page = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_headviewpage_page);
        inclde_apsm_goodsdetails_head_typeimage = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_typeimage);
        inclde_apsm_goodsdetails_head_goodsname = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_goodsname);
        inclde_apsm_goodsdetails_head_afterthestockprice = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_afterthestockprice);
        inclde_apsm_goodsdetails_head_theoriginalprice = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_theoriginalprice);
        // Draws the original price with a strike-through; the text itself is set later from the
        // details response.
        inclde_apsm_goodsdetails_head_theoriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        inclde_apsm_goodsdetails_head_soldnum = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_soldnum);
        inclde_apsm_goodsdetails_head_getthemoney_text = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_getthemoney_text);
        inclde_apsm_goodsdetails_head_getthemoney_double = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_getthemoney_double);
        inclde_apsm_goodsdetails_head_shareprice = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_shareprice);
        inclde_apsm_goodsdetails_head_viphint_text = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_viphint_text);
        inclde_apsm_goodsdetails_head_viphint_upgrade = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_viphint_upgrade);
        inclde_apsm_goodsdetails_head_couponshint = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_couponshint);
        inclde_apsm_goodsdetails_head_couponsmoney = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_couponsmoney);
        inclde_apsm_goodsdetails_head_couponstendtime = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_couponstendtime);
        inclde_apsm_goodsdetails_head_coupons_get_text = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_coupons_get_text);
        inclde_apsm_goodsdetails_head_coupons_cl = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_coupons_cl);
        inclde_apsm_goodsdetails_head_storeimage = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_storeimage);
        inclde_apsm_goodsdetails_head_storename = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_storename);
        inclde_apsm_goodsdetails_head_shareprice_cl = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_shareprice_cl);
        inclde_apsm_goodsdetails_head_details_text = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_details_text);
        inclde_apsm_goodsdetails_head_imagelist_ll = HeadView.findViewById(R.id.inclde_apsm_goodsdetails_head_imagelist_ll);
        // The spacer views keep the title bars clear of the status bar only when
        // setLayoutResouceId made the content draw under it (API 23 and up).
        if (Build.VERSION.SDK_INT >= 23) {
            apsmSavemoneyGoodsdetailsTopview.setVisibility(View.VISIBLE);
            apsmSavemoneyGoodsdetailsTopviewRed.setVisibility(View.VISIBLE);
        } else {
            apsmSavemoneyGoodsdetailsTopview.setVisibility(View.GONE);
            apsmSavemoneyGoodsdetailsTopviewRed.setVisibility(View.GONE);
        }
        mApsmGoodsDetailsViewpagerAdapter = new ApsmGoodsDetailsViewpagerAdapter();
        // Two columns for the similar-goods grid; the header added below is the adapter's own
        // header view.
        activityApsmGoodsdetailsRecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        mApsmGoodsDetailsAdapter = new ApsmGoodsDetailsAdapter();
        activityApsmGoodsdetailsRecyclerview.setAdapter(mApsmGoodsDetailsAdapter);
        mApsmGoodsDetailsAdapter.addHeaderView(HeadView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Either extra may be absent, in which case null is put into the request maps as is.
        goods_type = intent.getStringExtra("goods_type");
        goods_id = intent.getStringExtra("goods_id");
        getGoodsHttp();

    }

    /**
     * Builds the details request and hands it to the presenter; the reply arrives in
     * getSaveMoneyDoodsDetailsData. Also called again when a HOMEREFRESH_FOUR change code arrives.
     */
    private void getGoodsHttp() {
        Map map = new HashMap<>();
        map.put("goods_type", goods_type);
        map.put("goods_id", goods_id);
        // The invite user id is always sent as the fixed string "0" from this page.
        map.put("inv_user_id", "0");
        mApsmGoodsDetailsPresenterImpl.getGoodsDetailsHttp(map);
    }

    @Override
    protected void initListener() {

        inclde_apsm_goodsdetails_head_viphint_upgrade.setOnClickListener(this);
        inclde_apsm_goodsdetails_head_coupons_cl.setOnClickListener(this);
        activityApsmGoodsdetailsRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling back, so
                // mDistance tracks the current offset from the top of the list.
                mDistance += dy;
                // Fade in the red title bar as the list scrolls towards the goods name
                float bili = mDistance * 1.0f / (inclde_apsm_goodsdetails_head_goodsname.getTop());
                int alpha = (int) (255 * bili);
                // Once the ratio passes 1 (alpha above 255) nothing is updated, so the bar stays
                // at the last opacity set; scrolling back to the top gives alpha 0 and hides the
                // bar again.
                if (alpha <= 255) {
                    if (alpha == 0) {
                        activityApsmGoodsdetailsTitleRed.setVisibility(View.GONE);
                    } else {
                        activityApsmGoodsdetailsTitleRed.setVisibility(View.VISIBLE);
                        activityApsmGoodsdetailsTitleRed.setAlpha(bili);
                    }
                }
            }
        });
        activityApsmGoodsdetailsRecyclerview.addItemDecoration(new GridSpacingItemDecorationBase(2, 20, true));
        inclde_apsm_goodsdetails_headviewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mListImage != null && mListImage.size() > 0) {
                    // The pager index is zero-based, so selecting index 2 of 5 images shows "3/5".
                    inclde_apsm_goodsdetails_headviewpage_page.setText((i + 1) + "/" + mListImage.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mApsmGoodsDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this page for the tapped similar product, reading its
                // id and type from the same resemble_goods list that was passed to setNewData.
                if (view.getId() == R.id.adapter_apsm_goodsdetails_similar_main) {
                    Intent intent = new Intent(BaseParentNewSuperActivity.context, SaveMoneyGoodsDetails.class);
                    intent.putExtra("goods_id", mApsmGoodsDetailsMobelData.getResemble_goods().get(position).getGoods_id());
                    intent.putExtra("goods_type", mApsmGoodsDetailsMobelData.getResemble_goods().get(position).getGoods_type());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showDialog() {
        // mDialog comes from the base activity; the null check skips the call when no dialog
        // exists.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void getSaveMoneyDoodsDetailsData(ApsmGoodsDetailsMobel mApsmGoodsDetailsMobel) {
        // Only the first data element is used; an empty or null data list leaves the whole page as
        // it was.
        if (mApsmGoodsDetailsMobel.getData() != null && mApsmGoodsDetailsMobel.getData().size() > 0) {
            mApsmGoodsDetailsMobelData = mApsmGoodsDetailsMobel.getData().get(0);
            // Clearing first keeps a reload from appending a second set of header images to the
            // pager.
            mListImage.clear();
            if (mApsmGoodsDetailsMobel.getData().get(0).getHead_img_list().size() > 0) {
                for (int i = 0; i < mApsmGoodsDetailsMobel.getData().get(0).getHead_img_list().size(); i++) {
                    View inflate = View.inflate(context, R.layout.adapter_apsm_goodsdetails_image, null);
                    ImageView viewById = inflate.findViewById(R.id.adapter_apsm_goodsdetails_image);
                    imageLoader.displayImage(mApsmGoodsDetailsMobelData.getHead_img_list().get(i), viewById, options);
                    mListImage.add(inflate);
                }
            }
            // The counter starts at "1/total" because the pager resets to its first page when the
            // adapter is set below.
            if (mListImage != null && mListImage.size() > 0) {
                inclde_apsm_goodsdetails_headviewpage_page.setText("1/" + mListImage.size());
            }
            // The list is handed to the adapter and the adapter is set again, so the pager
            // rebuilds its pages from the new views.
            mApsmGoodsDetailsViewpagerAdapter.setmViews(mListImage);
            inclde_apsm_goodsdetails_headviewpage.setAdapter(mApsmGoodsDetailsViewpagerAdapter);
            imageLoader.displayImage(mApsmGoodsDetailsMobelData.getGoods_type_icon(), inclde_apsm_goodsdetails_head_typeimage, options);
            inclde_apsm_goodsdetails_head_goodsname.setText("             " + mApsmGoodsDetailsMobelData.getGoods_name());
            inclde_apsm_goodsdetails_head_theoriginalprice.setText(mApsmGoodsDetailsMobelData.getGoods_type_name() + "：" + mApsmGoodsDetailsMobelData.getGoods_price());
            inclde_apsm_goodsdetails_head_soldnum.setText("已售" + mApsmGoodsDetailsMobelData.getSold_quantity());
            // The bonus line is shown only for a non-empty value other than "0"; for example "5"
            // shows it, while "0" or "" hides it.
            if (!TextUtils.isEmpty(mApsmGoodsDetailsMobelData.getBonus_promotion()) && !TextUtils.equals(mApsmGoodsDetailsMobelData.getBonus_promotion(), "0")) {
                inclde_apsm_goodsdetails_head_getthemoney_text.setText("最高返" + mApsmGoodsDetailsMobelData.getBonus_promotion() + "红包");
                inclde_apsm_goodsdetails_head_getthemoney_text.setVisibility(View.VISIBLE);
            } else {
                inclde_apsm_goodsdetails_head_getthemoney_text.setVisibility(View.GONE);
            }
            // Same rule as the bonus line: the share earning is hidden when the value is empty or
            // exactly "0".
            if (!TextUtils.isEmpty(mApsmGoodsDetailsMobelData.getShare_promotion()) && !TextUtils.equals(mApsmGoodsDetailsMobelData.getShare_promotion(), "0")) {
                inclde_apsm_goodsdetails_head_shareprice.setText("分享预计赚 ¥ " + mApsmGoodsDetailsMobelData.getShare_promotion());
                inclde_apsm_goodsdetails_head_shareprice.setVisibility(View.VISIBLE);
            } else {
                inclde_apsm_goodsdetails_head_shareprice.setVisibility(View.GONE);
            }
            // The double marker appears only when the flag equals "1"; any other value, including
            // null, hides it.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getRed_packet_is_double(), "1")) {
                inclde_apsm_goodsdetails_head_getthemoney_double.setVisibility(View.VISIBLE);
            } else {
                inclde_apsm_goodsdetails_head_getthemoney_double.setVisibility(View.GONE);
            }

            // With a coupon ("1") the price line shows the after-coupon price and the coupon block
            // with its discount and validity time; otherwise the price line shows the plain goods
            // price and the coupon block is hidden.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                inclde_apsm_goodsdetails_head_couponstendtime.setText(mApsmGoodsDetailsMobelData.getCoupon_voild_time());
                inclde_apsm_goodsdetails_head_couponsmoney.setText(mApsmGoodsDetailsMobelData.getCoupon_discount());
                inclde_apsm_goodsdetails_head_afterthestockprice.setText("易购小铺抵现价" + mApsmGoodsDetailsMobelData.getCoupon_after_price());
                inclde_apsm_goodsdetails_head_afterthestockprice.setVisibility(View.VISIBLE);
                inclde_apsm_goodsdetails_head_coupons_cl.setVisibility(View.VISIBLE);
            } else {
                inclde_apsm_goodsdetails_head_afterthestockprice.setText("现价¥" + mApsmGoodsDetailsMobelData.getGoods_price());
                inclde_apsm_goodsdetails_head_afterthestockprice.setVisibility(View.VISIBLE);
                inclde_apsm_goodsdetails_head_coupons_cl.setVisibility(View.GONE);
            }
            if (mApsmGoodsDetailsMobelData.isInvitation_upgrade()) {
                inclde_apsm_goodsdetails_head_viphint_text.setVisibility(View.VISIBLE);
                inclde_apsm_goodsdetails_head_viphint_upgrade.setVisibility(View.VISIBLE);
            } else {
                inclde_apsm_goodsdetails_head_viphint_text.setVisibility(View.GONE);
                inclde_apsm_goodsdetails_head_viphint_upgrade.setVisibility(View.GONE);
            }
            // Only "0" counts as not collected; any other value, including null, is shown as
            // collected and sets operate_type to "1".
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getIs_collected(), "0")) {
                operate_type = "2";
                activityApsmGoodsdetailsCollectionimg.setImageResource(R.mipmap.activity_apsm_goodsdetails_collectionimg);
                activityApsmGoodsdetailsCollectiontext.setText("收藏");
            } else {
                operate_type = "1";
                activityApsmGoodsdetailsCollectionimg.setImageResource(R.mipmap.activity_apsm_goodsdetails_collectionimgyes);
                activityApsmGoodsdetailsCollectiontext.setText("已收藏");
            }
            // The first-visit hint is shown once: the stored flag is set to "1" here, so later
            // loads find "1" and keep the hint hidden.
            if (TextUtils.equals(mModulInfoEntity.getIsFirstGojoin(), "1")) {
                activity_apsm_goodsdetails_hint_tanchuang.setVisibility(View.GONE);
            } else {
                mModulInfoEntity.setIsFirstGojoin("1");
                // The hint text depends on the second button: type "1" points the user to the
                // goods type's page, any other type suggests sharing.
                if (mApsmGoodsDetailsMobelData.getButton_list().size() > 0
                        && TextUtils.equals(mApsmGoodsDetailsMobelData.getButton_list().get(1).getType(), "1")) {
                    activity_apsm_goodsdetails_hint_text.setText("点击跳转至【" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "】完成领券~");

                } else {
                    activity_apsm_goodsdetails_hint_text.setText("分享给好友购买就能赚取收益哦");

                }
                activity_apsm_goodsdetails_hint_tanchuang.setVisibility(View.VISIBLE);
            }
            imageLoader.displayImage(mApsmGoodsDetailsMobelData.getMall_img(), inclde_apsm_goodsdetails_head_storeimage, options);
            inclde_apsm_goodsdetails_head_storename.setText(mApsmGoodsDetailsMobelData.getMall_name());
            inclde_apsm_goodsdetails_head_details_text.setText(mApsmGoodsDetailsMobelData.getGoods_desc());
            // The description image list is emptied before refilling, so a reload replaces the
            // images instead of adding to them.
            inclde_apsm_goodsdetails_head_imagelist_ll.removeAllViews();
            for (int i = 0; i < mApsmGoodsDetailsMobelData.getImg_list().size(); i++) {
                View inflate = View.inflate(context, R.layout.adapter_apsm_goodsdetails_image, null);
                ImageView viewById = inflate.findViewById(R.id.adapter_apsm_goodsdetails_image);
                imageLoader.displayImage(mApsmGoodsDetailsMobelData.getImg_list().get(i), viewById, options);
                inclde_apsm_goodsdetails_head_imagelist_ll.addView(inflate);
            }
            // Builds the text that sharing copies: goods name, prices and the share H5 link joined
            // with br tags, parsed as HTML and stored as plain text on the record via setCopytext.
            Spanned fromHtml;
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                // The inner fromHtml result is concatenated as a string, so only its characters,
                // not its colours, reach the outer markup.
                fromHtml = Html.fromHtml(
                        mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" +
                                mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>易购小铺抵现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>" +
                                Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "元</font>") +
                                "<br>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            } else {
                fromHtml = Html.fromHtml(
                        mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" +
                                mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            }

            mApsmGoodsDetailsMobelData.setCopytext(fromHtml.toString());

            // The small subtitle under each bottom button is hidden when that button's sub message
            // is empty and shown with the message otherwise.
            if (mApsmGoodsDetailsMobelData.getButton_list().size() > 0 && TextUtils.isEmpty(mApsmGoodsDetailsMobelData.getButton_list().get(0).getSub_button_msg())) {
                activity_apsm_goodsdetails_bottom_one_zuigao.setVisibility(View.GONE);
            } else {
                activity_apsm_goodsdetails_bottom_one_zuigao.setText(mApsmGoodsDetailsMobelData.getButton_list().get(0).getSub_button_msg());
                activity_apsm_goodsdetails_bottom_one_zuigao.setVisibility(View.VISIBLE);
            }
            if (mApsmGoodsDetailsMobelData.getButton_list().size() > 0 && TextUtils.isEmpty(mApsmGoodsDetailsMobelData.getButton_list().get(1).getSub_button_msg())) {
                activity_apsm_goodsdetails_bottom_two_zuigao.setVisibility(View.GONE);
            } else {
                activity_apsm_goodsdetails_bottom_two_zuigao.setText(mApsmGoodsDetailsMobelData.getButton_list().get(1).getSub_button_msg());
                activity_apsm_goodsdetails_bottom_two_zuigao.setVisibility(View.VISIBLE);
            }
            // Both bottom buttons are filled from button_list positions 0 and 1, and the whole
            // bottom bar is made visible only after details load.
            activity_apsm_goodsdetails_bottom_one.setText(mApsmGoodsDetailsMobelData.getButton_list().get(0).getButton_msg());
            activity_apsm_goodsdetails_bottom_two.setText(mApsmGoodsDetailsMobelData.getButton_list().get(1).getButton_msg());
            activity_apsm_goodsdetails_bottombutton_onerl.setVisibility(View.VISIBLE);
            activity_apsm_goodsdetails_bottombutton_tworl.setVisibility(View.VISIBLE);
            activity_apsm_goodsdetails_bottom_rl.setVisibility(View.VISIBLE);
            // Replaces the grid's data with the similar goods of this record; the header view
            // stays in place.
            mApsmGoodsDetailsAdapter.setNewData(mApsmGoodsDetailsMobel.getData().get(0).getResemble_goods());
        }
    }

    @Override
    public void getGoodsCollectData(String operate_type) {
        // Stores the state the server returned so the next collect tap sends the opposite
        // operation.
        this.operate_type = operate_type;
        if (TextUtils.equals(operate_type, "1")) {
            activityApsmGoodsdetailsCollectionimg.setImageResource(R.mipmap.activity_apsm_goodsdetails_collectionimgyes);
            activityApsmGoodsdetailsCollectiontext.setText("已收藏");
        } else {
            activityApsmGoodsdetailsCollectionimg.setImageResource(R.mipmap.activity_apsm_goodsdetails_collectionimg);
            activityApsmGoodsdetailsCollectiontext.setText("收藏");
        }
    }

    @Override
    public void getSearchListShareData(ApsmShareInfoMobel mApsmShareInfoMobel) {
        // The popup is set to mode "2" and given both the share info and the current goods record,
        // whose copy text was built in getSaveMoneyDoodsDetailsData, before it is built and shown.
        mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
        mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel);
        mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
        mShareGoodsDetailsPopupWindow.initPopupWindow();
    }

    /**
     * 获取购买链接或跳转
     */
    private void getGoodGoBuy() {
        // The buy request carries only the goods id and type; its reply arrives in getGoBuyData.
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("goods_type", goods_type);
        mApsmGoodsDetailsPresenterImpl.GetGoBuyHttp(map);
    }

    @Override
    public void getGoBuyData(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble) {
        // The jump reply is passed on unchanged to the routing in getQuanBuy.
        getQuanBuy(mApsmGoodsListJumpMoble);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this override then handles the header views
        // registered in initListener.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.inclde_apsm_goodsdetails_head_viphint_upgrade
                || id == R.id.inclde_apsm_goodsdetails_head_viphint_text) {
            // VIP hint clicks have no action here
        } else if (id == R.id.inclde_apsm_goodsdetails_head_coupons_cl) {
            // Tapping the coupon block needs a user token; with quota status "1" it starts the buy
            // request, otherwise it opens the insufficient-funds page with the coupon discount as
            // the limit.
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                if (TextUtils.equals(mApsmGoodsDetailsMobelData.getQuota_status(), "1")) {
                    getGoodGoBuy();
                } else {
                    Intent intent = new Intent(context, SmNotSufficientFundsActivity.class);
                    intent.putExtra("smLimit", mApsmGoodsDetailsMobelData.getCoupon_discount());
                    startActivity(intent);
                }
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);
            }
        }
    }

    @OnClick({R.id.activity_apsm_goodsdetails_back_rl, R.id.activity_apsm_goodsdetails_share_rl,
            R.id.activity_apsm_goodsdetails_back_rl_red, R.id.activity_apsm_goodsdetails_share_rl_red,
            R.id.activity_apsm_goodsdetails_collectionimg,
            R.id.activity_apsm_goodsdetails_collectiontext, R.id.activity_apsm_goodsdetails_bottombutton_onerl, R.id.activity_apsm_goodsdetails_bottombutton_tworl, R.id.activity_apsm_goodsdetails_hint_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        // ButterKnife binds this method to every id in the annotation; the title bar and its red
        // copy have their own back and share ids, so each pair runs the same action.
        if (id == R.id.activity_apsm_goodsdetails_back_rl) {
            finish();
        } else if (id == R.id.activity_apsm_goodsdetails_back_rl_red) {
            finish();
        } else if (id == R.id.activity_apsm_goodsdetails_share_rl) {
            // Sharing first fetches share info for the goods; the popup opens only when
            // getSearchListShareData receives it.
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                getShareGoodsDetails();
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);
            }
        } else if (id == R.id.activity_apsm_goodsdetails_share_rl_red) {
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                getShareGoodsDetails();
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);
            }
        } else if (id == R.id.activity_apsm_goodsdetails_collectionimg) {
            // The icon and the label both toggle the collect state, and both need a user token
            // first.
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                getCollectionHttp();
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);

            }
        } else if (id == R.id.activity_apsm_goodsdetails_collectiontext) {
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                getCollectionHttp();
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);

            }
        } else if (id == R.id.activity_apsm_goodsdetails_bottombutton_onerl) {
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                // A bottom button of type "1" buys (subject to quota status "1"), any other type
                // shares; the second button below applies the same rule to button_list position 1.
                if (mApsmGoodsDetailsMobelData.getButton_list().size() > 0
                        && TextUtils.equals(mApsmGoodsDetailsMobelData.getButton_list().get(0).getType(), "1")) {
                    if (TextUtils.equals(mApsmGoodsDetailsMobelData.getQuota_status(), "1")) {
                        getGoodGoBuy();
                    } else {
                        Intent intent = new Intent(context, SmNotSufficientFundsActivity.class);
                        intent.putExtra("smLimit", mApsmGoodsDetailsMobelData.getCoupon_discount());
                        startActivity(intent);
                    }
                } else {
                    getShareGoodsDetails();
                }
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);

            }
        } else if (id == R.id.activity_apsm_goodsdetails_bottombutton_tworl) {
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                if (mApsmGoodsDetailsMobelData.getButton_list().size() > 0
                        && TextUtils.equals(mApsmGoodsDetailsMobelData.getButton_list().get(1).getType(), "1")) {
                    if (TextUtils.equals(mApsmGoodsDetailsMobelData.getQuota_status(), "1")) {
                        getGoodGoBuy();
                    } else {
                        Intent intent = new Intent(context, SmNotSufficientFundsActivity.class);
                        intent.putExtra("smLimit", mApsmGoodsDetailsMobelData.getCoupon_discount());
                        startActivity(intent);
                    }
                } else {
                    getShareGoodsDetails();
                }
            } else {
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);

            }
        } else if (id == R.id.activity_apsm_goodsdetails_hint_close) {
            // Hides the first-visit hint only if it is currently visible.
            if (activity_apsm_goodsdetails_hint_tanchuang.getVisibility() == View.VISIBLE) {
                activity_apsm_goodsdetails_hint_tanchuang.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 按商品类型打开淘宝/天猫授权或跳转购买页
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble) {
        // Goods types "1" and "2" go straight to the buy page with an empty shop tag; types "3"
        // and "4" either start the SDK login when tb_login_status is "1" or open the buy page with
        // their shop tag; any other type does nothing.
        if (TextUtils.equals(mApsmGoodsDetailsMobelData.getGoods_type(), "1")
                || TextUtils.equals(mApsmGoodsDetailsMobelData.getGoods_type(), "2")) {
            jumpLodingActivity(mApsmGoodsListJumpMoble, "");
        } else if (TextUtils.equals(mApsmGoodsDetailsMobelData.getGoods_type(), "3")) {
            if (TextUtils.equals(mApsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {
                // The SDK receives the login URL from the jump reply together with the shop tag
                // literal and the goods id and type from the loaded record.
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(
                        mApsmGoodsListJumpMoble.getData().getTb_login_url(), "taobao", mApsmGoodsDetailsMobelData.getGoods_id(), mApsmGoodsDetailsMobelData.getGoods_type());
            } else {
                jumpLodingActivity(mApsmGoodsListJumpMoble, "taobao");
            }
        } else if (TextUtils.equals(mApsmGoodsDetailsMobelData.getGoods_type(), "4")) {
            if (TextUtils.equals(mApsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(
                        mApsmGoodsListJumpMoble.getData().getTb_login_url(), "tmall", mApsmGoodsDetailsMobelData.getGoods_id(), mApsmGoodsDetailsMobelData.getGoods_type());
            } else {
                jumpLodingActivity(mApsmGoodsListJumpMoble, "tmall");
            }
        }
    }

    private void jumpLodingActivity(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble, String isTypeTmallTaobao) {
        // Opens the buy page with the short mobile URL from the jump reply and the display data
        // (type name, work image, coupon saving) from the loaded record; the tag tells that page
        // which shop the goods belong to.
        Intent intent = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", mApsmGoodsListJumpMoble.getData().getMobile_short_url());
        intent.putExtra("goods_type", mApsmGoodsDetailsMobelData.getGoods_type());
        intent.putExtra("type_name", mApsmGoodsDetailsMobelData.getGoods_type_name());
        intent.putExtra("type_image_url", mApsmGoodsDetailsMobelData.getWork_detail().getWork_img());
        intent.putExtra("save_price", mApsmGoodsDetailsMobelData.getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        startActivity(intent);
    }

    /**
     * 收藏或取消收藏
     */
    private void getCollectionHttp() {
        Map map = new HashMap();
        map.put("goods_id", "" + goods_id);
        map.put("goods_type", goods_type);
        // Sends the inverse of the current state: when collected (operate_type "1") it asks for
        // "2", otherwise for "1"; the screen updates only when getGoodsCollectData gets the reply.
        if (TextUtils.equals(operate_type, "1")) {
            map.put("operate_type", "2");
        } else {
            map.put("operate_type", "1");
        }
        mApsmGoodsDetailsPresenterImpl.getGoodsDetailsCollectHttp(map);
    }

    private void getShareGoodsDetails() {
        Map map = new HashMap();
        // The share request packs type and id into one value, for example type "3" and id "123"
        // give "3:123".
        map.put("goods_id", goods_type + ":" + goods_id);
        mApsmGoodsDetailsPresenterImpl.GetListShareHttp(map);
    }

    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean event) {
        // Type 10 shows the loading dialog and type 11 cancels it; other types are ignored here.
        switch (event.getType()) {
            case 10:
                showDialog();
                break;
            case 11:
                cancleDialog();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ApsmEventBusShareImag event) {
        event.isAllSave();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so no change codes reach this
        // page after it is destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // QUXIAOFEI closes this page, HOMEREFRESH_FOUR reloads the details through getGoodsHttp,
        // and other codes are ignored.
        if (BaseChangeCode.QUXIAOFEI == code) {
            finish();
        } else if (BaseChangeCode.HOMEREFRESH_FOUR == code) {
            getGoodsHttp();
        }
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> data) {

    }
}

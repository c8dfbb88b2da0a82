/*
 * Builds a swipeable set of share cards for one product, one card per entry in the product's head
 * image list, which arrives as a serialized extra in the intent, and lets the user save the
 * current card or every card as an image. For each image, initData fills a preview page for the
 * ViewPager and setShareImageVIew fills a second layout with the same data. That second view is
 * stored in mShareImageList at the same index and attached to a container in the activity. The
 * page listener keeps selectPosition, which the save-current action uses to pick the matching
 * stored view; both save actions render stored views through ApsmScreenshotUtil on delayed
 * main-thread callbacks. Three kinds of state are shared between the save methods and the back-key
 * handler: isSaveAll, the per-card saved flags and isFinish. They block repeated saves and stop
 * the direct finish while a save is in progress.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.graphics.Paint;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsViewIsSave;
import com.norraren.allpeoplesavemoney.findcoupon.ui.adapter.ApsmShareGoodsImageViewpagerAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmZoomOutPageTransformer;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.ApsmScreenshotUtil;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.baseutils.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成商品所有图片
 */

public class ApsmShareGoodsImageActivity extends BaseSaveMoneyActivity {
    @BindView(R.id.apsm_sharegoods_image_finish)
    ImageView apsmSharegoodsImageFinish;
    @BindView(R.id.apsm_sharegoods_image_saveimage)
    TextView apsmSharegoodsImageSaveimage;
    @BindView(R.id.apsm_sharegoods_image_saveimageall)
    TextView apsmSharegoodsImageSaveimageall;
    @BindView(R.id.apsm_sharegoods_image_viewpager)
    ViewPager apsmSharegoodsImageViewpager;
    /**
     * Container that holds the full share views built by setShareImageVIew. Attaching a view here
     * puts it in the window's hierarchy, so it is measured and laid out before it is rendered to a
     * bitmap.
     */
    @BindView(R.id.activity_apsm_goodsdetails_imagell)
    RelativeLayout activity_apsm_goodsdetails_imagell;
    /**
     * Product data read from the intent in initData. Every page-building step reads its fields, so
     * it must be set before anything else in initData runs.
     */
    private ApsmGoodsDetailsMobel.DataBean mData;
    /**
     * One entry per card, in the same order as the ViewPager pages, because both are appended in
     * the same loop iteration. Index i here is therefore the saveable view for page i, and each
     * entry carries its own saved flag.
     */
    private List<ApsmGoodsDetailsViewIsSave> mShareImageList = new ArrayList<>();
    /**
     * Preview page views, one per head image, handed to the adapter once the loop ends.
     */
    private List<View> mListFragment = new ArrayList<>();

    private ApsmShareGoodsImageViewpagerAdapter mApsmShareGoodsImageViewpagerAdapter;

    /**
     * These widget fields are reassigned for every page in initData's loop, so after the loop they
     * refer only to the last page's views.
     */
    private CircleImageView viewpager_apsm_sharegoodsimage_head;
    private ImageView viewpager_apsm_sharegoodsimage_type, viewpager_apsm_sharegoodsimage_goodsimg, viewpager_apsm_sharegoodsimage_codeimage;
    private TextView viewpager_apsm_sharegoodsimage_headname, viewpager_apsm_sharegoodsimage_goodsname,
            viewpager_apsm_sharegoodsimage_quanhoujia, viewpager_apsm_sharegoodsimage_yuanjia_hint,
            viewpager_apsm_sharegoodsimage_yuanjia, viewpager_apsm_sharegoodsimage_youhuiquantext,
            viewpager_apsm_sharegoodsimage_goodsimg_youhuijia, viewpager_apsm_sharegoodsimage_goodsimg_xiadande,
            viewpager_apsm_sharegoodsimage_quanhoujia_hint, viewpager_apsm_sharegoodsimage_goodsimg_youhuijiahint;
    private TextView viewpager_apsm_sharegoodsimage_headhit, viewpager_apsm_sharegoodsimage_next_two, viewpager_apsm_sharegoodsimage_next_one;
    private LinearLayout viewpager_apsm_sharegoodsimage_youhuiquan_all_ll;
    private RelativeLayout viewpager_apsm_sharegoodsimage_youhuiquan_rl;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.acitvity_apsm_sharegoods_image_layout;
    }


    /**
     * Shows the loading dialog with cancel disabled, so back cannot dismiss it. Only the
     * mDialog.cancel() at the end of setShareImageVIew closes it.
     */
    @Override
    protected void initView() {
        mDialog.setCancelable(false);
        mApsmShareGoodsImageViewpagerAdapter = new ApsmShareGoodsImageViewpagerAdapter();
        mDialog.show();
    }


    /**
     * For each head image, this builds a preview page and its matching saveable view. It then
     * sizes and configures the ViewPager so neighbouring cards overlap the current one.
     */
    @Override
    protected void initData() {
        // A null extra makes the next line throw. An empty head image list skips the loop, so
        // setShareImageVIew never runs and the dialog opened in initView is never cancelled.
        mData = (ApsmGoodsDetailsMobel.DataBean) getIntent().getSerializableExtra("mShareImageData");
        for (int i = 0; i < mData.getHead_img_list().size(); i++) {
            // A fresh page layout is inflated per image, and the widget fields below are rebound
            // to that page's views before being filled.
            View view = View.inflate(this, R.layout.viewpager_apsm_sharegoods_imagelayout, null);
            viewpager_apsm_sharegoodsimage_head = (CircleImageView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_head);
            viewpager_apsm_sharegoodsimage_headname = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_headname);
            viewpager_apsm_sharegoodsimage_type = (ImageView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_type);
            viewpager_apsm_sharegoodsimage_goodsname = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_goodsname);
            viewpager_apsm_sharegoodsimage_quanhoujia = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_quanhoujia);
            viewpager_apsm_sharegoodsimage_yuanjia_hint = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_yuanjia_hint);
            viewpager_apsm_sharegoodsimage_yuanjia = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_yuanjia);
            viewpager_apsm_sharegoodsimage_youhuiquan_all_ll = (LinearLayout) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_youhuiquan_all_ll);
            viewpager_apsm_sharegoodsimage_youhuiquantext = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_youhuiquantext);
            viewpager_apsm_sharegoodsimage_goodsimg = (ImageView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_goodsimg);
            viewpager_apsm_sharegoodsimage_codeimage = (ImageView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_codeimage);
            viewpager_apsm_sharegoodsimage_goodsimg_youhuijia = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_goodsimg_youhuijia);
            viewpager_apsm_sharegoodsimage_goodsimg_xiadande = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_goodsimg_xiadande);
            viewpager_apsm_sharegoodsimage_quanhoujia_hint = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_quanhoujia_hint);
            viewpager_apsm_sharegoodsimage_youhuiquan_rl = (RelativeLayout) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_youhuiquan_rl);
            viewpager_apsm_sharegoodsimage_goodsimg_youhuijiahint = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_goodsimg_youhuijiahint);


            viewpager_apsm_sharegoodsimage_headhit = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_headhit);
            viewpager_apsm_sharegoodsimage_next_two = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_next_two);
            viewpager_apsm_sharegoodsimage_next_one = (TextView) view.findViewById(R.id.viewpager_apsm_sharegoodsimage_next_one);
            Glide.with(context).load(mModulInfoEntity.getAvatar()).into(viewpager_apsm_sharegoodsimage_head);
            viewpager_apsm_sharegoodsimage_headname.setText(mModulInfoEntity.getNickName());
            // The goods name gets an invisible prefix whose length depends on the work name's
            // length: 2 gives 3 characters, 3 gives 4, and 4 gives 5. For example, a 3-character
            // work name gives "缩进缩进" plus the name, with span 0..4 covering exactly the prefix.
            // For any other length the goods name text is never set here, so the layout's own text
            // stays.
            if (mData.getWork_detail().getWork_name().length() == 2) {
                String a = "缩进缩" + mData.getGoods_name();
                SpannableStringBuilder style = new SpannableStringBuilder(a);
                // ForegroundColorSpan(0) uses colour 0x00000000, which is fully transparent. The
                // prefix characters still take up width but cannot be seen.
                style.setSpan(new ForegroundColorSpan(0), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewpager_apsm_sharegoodsimage_goodsname.setText(style);
            } else if (mData.getWork_detail().getWork_name().length() == 3) {
                String a = "缩进缩进" + mData.getGoods_name();
                SpannableStringBuilder style = new SpannableStringBuilder(a);
                style.setSpan(new ForegroundColorSpan(0), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewpager_apsm_sharegoodsimage_goodsname.setText(style);
            } else if (mData.getWork_detail().getWork_name().length() == 4) {
                String a = "缩进缩进缩" + mData.getGoods_name();
                SpannableStringBuilder style = new SpannableStringBuilder(a);
                style.setSpan(new ForegroundColorSpan(0), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewpager_apsm_sharegoodsimage_goodsname.setText(style);
            }
            viewpager_apsm_sharegoodsimage_quanhoujia.setText(mData.getCoupon_after_price());
            viewpager_apsm_sharegoodsimage_goodsimg_youhuijia.setText(mData.getCoupon_after_price());

            String sourceString = mData.getGoods_price();
            viewpager_apsm_sharegoodsimage_yuanjia.setText(sourceString);
            // Paint.setFlags replaces the paint's whole flag set with only the strike-through
            // flag, rather than adding it. This is applied to both the original-price hint and the
            // value.
            viewpager_apsm_sharegoodsimage_yuanjia_hint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewpager_apsm_sharegoodsimage_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The coupon text is filled in every case, even when the block that holds it is hidden
            // by the check below. The discount string is inserted into the HTML unchanged, with
            // both parts in the same colour.
            viewpager_apsm_sharegoodsimage_youhuiquantext.setText(Html.fromHtml("<font color= '#FFE39F'>" + "减" + "</font>" +
                    "<font color= '#FFE39F'>" + mData.getCoupon_discount() + "元</font>"));
            // The coupon block shows only when the discount is non-empty, not "0", and parses
            // above zero. For example, "0.00" passes the string checks but parses to 0, so it
            // takes the inner else and the block is hidden. A non-numeric value makes
            // Double.parseDouble throw.
            if (!TextUtils.isEmpty(mData.getCoupon_discount())&&!TextUtils.equals(mData.getCoupon_discount(),"0")) {
                if (Double.parseDouble(mData.getCoupon_discount())>0.00){
                    viewpager_apsm_sharegoodsimage_goodsimg_youhuijiahint.setText("抵现价");
                    viewpager_apsm_sharegoodsimage_quanhoujia_hint.setText("嗖嗖快店抵现价");
                    viewpager_apsm_sharegoodsimage_youhuiquan_rl.setVisibility(View.VISIBLE);
                }else {
                    viewpager_apsm_sharegoodsimage_goodsimg_youhuijiahint.setText("现价");
                    viewpager_apsm_sharegoodsimage_quanhoujia_hint.setText("现价");
                    viewpager_apsm_sharegoodsimage_youhuiquan_rl.setVisibility(View.GONE);
                }
            }else{
                viewpager_apsm_sharegoodsimage_goodsimg_youhuijiahint.setText("现价");
                viewpager_apsm_sharegoodsimage_quanhoujia_hint.setText("现价");
                viewpager_apsm_sharegoodsimage_youhuiquan_rl.setVisibility(View.GONE);
            }


            // The rebate text appears only when the bonus parses above zero. Both "0" and "0.00"
            // leave the text empty, and a non-numeric bonus throws NumberFormatException.
            if (!TextUtils.isEmpty(mData.getBonus_promotion())&&Double.parseDouble(mData.getBonus_promotion())>0.00){
                viewpager_apsm_sharegoodsimage_goodsimg_xiadande.setText("下单再返" + mData.getBonus_promotion() + "元");
            }else{
                viewpager_apsm_sharegoodsimage_goodsimg_xiadande.setText("");
            }

            // Goods type "12" uses the work detail's third icon; every other type uses the second
            // icon.
            if (TextUtils.equals(mData.getGoods_type(), "12")) {
                Glide.with(context).load(mData.getWork_detail().getIcon_3()).into(viewpager_apsm_sharegoodsimage_type);
            } else {
                Glide.with(context).load(mData.getWork_detail().getIcon_2()).into(viewpager_apsm_sharegoodsimage_type);
            }
            Glide.with(context).load(mData.getHead_img_list().get(i)).into(viewpager_apsm_sharegoodsimage_goodsimg);
            Glide.with(context).load(mData.getShare_detail().getShare_qr_code()).into(viewpager_apsm_sharegoodsimage_codeimage);
            // The view is added to the page list before the type-13 texts are set. This is safe
            // because the list holds the same view object that the next lines change.
            mListFragment.add(view);

            // For goods type "13", fixed header and subtitle texts are set. The rebate line is
            // also overwritten, replacing whatever the bonus check above wrote, so this step has
            // to come after that check.
            if (TextUtils.equals(mData.getGoods_type(), "13")) {
                viewpager_apsm_sharegoodsimage_headhit.setText("推荐了嗖嗖快店精选好货");
                viewpager_apsm_sharegoodsimage_next_one.setText("精选好货帮你挑");
                viewpager_apsm_sharegoodsimage_next_two.setText("下单购买享权益");
                viewpager_apsm_sharegoodsimage_goodsimg_xiadande.setText("精选爆款单品");
            }
            // The saveable view for this image is built in the same iteration, which keeps its
            // index in mShareImageList equal to the page index i.
            setShareImageVIew(i);
        }

        mApsmShareGoodsImageViewpagerAdapter.setViews(mListFragment);
        // Worked example on a 1080 px wide screen: screenwidth = 540, and v = 540 / 2 + 540 * 0.2
        // / 2 = 270 + 54 = 324. nextWidth is then 270 + 324 minus what BaseAllUtils.dip2px returns
        // for 80; if that is 240, nextWidth is 354.
        int screenwidth = BaseAllUtils.getScreenWidth(this) / 2;
        double v = (screenwidth / 2) + (screenwidth * 0.2 / 2);
        int nextWidth = (int) (screenwidth / 2 + v - BaseAllUtils.dip2px(context, 80));

        apsmSharegoodsImageViewpager.setAdapter(mApsmShareGoodsImageViewpagerAdapter);
        // The offscreen limit equals the page count, so the ViewPager keeps every page attached
        // instead of destroying and recreating distant ones.
        apsmSharegoodsImageViewpager.setOffscreenPageLimit(mData.getHead_img_list().size());
        apsmSharegoodsImageViewpager.setPageTransformer(true, new ApsmZoomOutPageTransformer());
        // A negative margin pulls the adjacent pages toward the current one by nextWidth pixels,
        // so they overlap it at the sides. ApsmZoomOutPageTransformer is applied to every page as
        // it scrolls.
        apsmSharegoodsImageViewpager.setPageMargin(-nextWidth);
    }

    /**
     * The most recently built saveable view. It is overwritten on each call to setShareImageVIew,
     * and the per-card references are kept in mShareImageList.
     */
    private View mShareImage;

    private CircleImageView viewpager_apsm_allsharegoodsimage_head;
    private TextView viewpager_apsm_allsharegoodsimage_headname, viewpager_apsm_allsharegoodsimage_goodsname;
    private ImageView viewpager_apsm_allsharegoodsimage_codeimage, viewpager_apsm_allsharegoodsimage_goodsimg;
    private TextView viewpager_apsm_allsharegoodsimage_yuanjia, viewpager_apsm_allsharegoodsimage_youhuiquantext,
            viewpager_apsm_allsharegoodsimage_quanhoujia, viewpager_apsm_allsharegoodsimage_yuanjia_hint,
            viewpager_apsm_allsharegoodsimage_goodsimg_youhuijia, viewpager_apsm_allsharegoodsimage_goodsimg_xiadande,
            viewpager_apsm_allsharegoodsimage_quanhoujia_hint, viewpager_apsm_allsharegoodsimage_goodsimg_youhuijiahint;
    private ImageView viewpager_apsm_allsharegoodsimage_type;
    private TextView viewpager_apsm_allsharegoodsimage_headhit, viewpager_apsm_allsharegoodsimage_next_two, viewpager_apsm_allsharegoodsimage_next_one;

    /**
     * Fills a separate full-size layout with the same product data as page position, registers it
     * in mShareImageList and attaches it to the activity container. This is the view that the save
     * actions later render.
     */
    private void setShareImageVIew(int position) {
        // Inflated with no parent, so it takes no layout parameters from a container until addView
        // below attaches it.
        mShareImage = LayoutInflater.from(this).inflate(R.layout.viewpager_apsm_sharegoods_imagelayoutall, null);
        viewpager_apsm_allsharegoodsimage_head = (CircleImageView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_head);
        RelativeLayout apsmHomeQuanRl=(RelativeLayout) mShareImage.findViewById(R.id.apsm_home_quan_Rl);
        viewpager_apsm_allsharegoodsimage_headname = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_headname);
        viewpager_apsm_allsharegoodsimage_type = (ImageView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_type);

        viewpager_apsm_allsharegoodsimage_quanhoujia_hint = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_quanhoujia_hint);
        viewpager_apsm_allsharegoodsimage_goodsimg_youhuijiahint = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_goodsimg_youhuijiahint);


        viewpager_apsm_allsharegoodsimage_goodsname = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_goodsname);
        viewpager_apsm_allsharegoodsimage_quanhoujia = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_quanhoujia);
        viewpager_apsm_allsharegoodsimage_yuanjia = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_yuanjia);
        viewpager_apsm_allsharegoodsimage_yuanjia_hint = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_yuanjia_hint);

        viewpager_apsm_allsharegoodsimage_youhuiquantext = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_youhuiquantext);
        viewpager_apsm_allsharegoodsimage_goodsimg = (ImageView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_goodsimg);
        viewpager_apsm_allsharegoodsimage_codeimage = (ImageView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_codeimage);
        viewpager_apsm_allsharegoodsimage_goodsimg_youhuijia = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_goodsimg_youhuijia);
        viewpager_apsm_allsharegoodsimage_goodsimg_xiadande = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_goodsimg_xiadande);

        viewpager_apsm_allsharegoodsimage_headhit = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_headhit);
        viewpager_apsm_allsharegoodsimage_next_one = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_next_one);
        viewpager_apsm_allsharegoodsimage_next_two = (TextView) mShareImage.findViewById(R.id.viewpager_apsm_allsharegoodsimage_next_two);

        Glide.with(context).load(mModulInfoEntity.getAvatar()).into(viewpager_apsm_allsharegoodsimage_head);
        viewpager_apsm_allsharegoodsimage_headname.setText(mModulInfoEntity.getNickName());
        if (mData.getWork_detail().getWork_name().length() == 2) {
            String a = "缩进缩" + mData.getGoods_name();
            SpannableStringBuilder style = new SpannableStringBuilder(a);
            style.setSpan(new ForegroundColorSpan(0), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewpager_apsm_allsharegoodsimage_goodsname.setText(style);
        } else if (mData.getWork_detail().getWork_name().length() == 3) {
            String a = "缩进缩进" + mData.getGoods_name();
            SpannableStringBuilder style = new SpannableStringBuilder(a);
            style.setSpan(new ForegroundColorSpan(0), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewpager_apsm_allsharegoodsimage_goodsname.setText(style);
        } else if (mData.getWork_detail().getWork_name().length() == 4) {
            String a = "缩进缩进缩" + mData.getGoods_name();
            SpannableStringBuilder style = new SpannableStringBuilder(a);
            style.setSpan(new ForegroundColorSpan(0), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewpager_apsm_allsharegoodsimage_goodsname.setText(style);
        }
        viewpager_apsm_allsharegoodsimage_quanhoujia.setText(mData.getCoupon_after_price());
        viewpager_apsm_allsharegoodsimage_goodsimg_youhuijia.setText(mData.getCoupon_after_price());

        String sourceString = mData.getGoods_price();
        viewpager_apsm_allsharegoodsimage_yuanjia.setText(sourceString);
        viewpager_apsm_allsharegoodsimage_yuanjia_hint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewpager_apsm_allsharegoodsimage_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewpager_apsm_allsharegoodsimage_youhuiquantext.setText(Html.fromHtml("<font color= '#FFE39F'>" + "减" + "</font>" +
                "<font color= '#FFE39F'>" + mData.getCoupon_discount() + "元</font>"));
        // Unlike the page, this check compares strings only and does not parse the bonus. An empty
        // value or exactly "0" clears the text, while a value such as "0.00" still produces the
        // rebate sentence.
        if (!TextUtils.isEmpty(mData.getBonus_promotion())&&!TextUtils.equals(mData.getBonus_promotion(),"0")) {
            viewpager_apsm_allsharegoodsimage_goodsimg_xiadande.setText("下单再返" + mData.getBonus_promotion() + "元");
        } else {
            viewpager_apsm_allsharegoodsimage_goodsimg_xiadande.setText("");
        }

        // Same coupon rule as on the page: non-empty, not "0", and parsing above zero shows the
        // block, here apsmHomeQuanRl; every other value hides it.
        if (!TextUtils.isEmpty(mData.getCoupon_discount())&&!TextUtils.equals(mData.getCoupon_discount(),"0")) {
            if (Double.parseDouble(mData.getCoupon_discount())>0.00){
                viewpager_apsm_allsharegoodsimage_goodsimg_youhuijiahint.setText("抵现价");
                viewpager_apsm_allsharegoodsimage_quanhoujia_hint.setText("嗖嗖快店抵现价");
                apsmHomeQuanRl.setVisibility(View.VISIBLE);
            }else {
                viewpager_apsm_allsharegoodsimage_goodsimg_youhuijiahint.setText("现价");
                viewpager_apsm_allsharegoodsimage_quanhoujia_hint.setText("现价");
                apsmHomeQuanRl.setVisibility(View.GONE);
            }
        }else{
            viewpager_apsm_allsharegoodsimage_goodsimg_youhuijiahint.setText("现价");
            viewpager_apsm_allsharegoodsimage_quanhoujia_hint.setText("现价");
            apsmHomeQuanRl.setVisibility(View.GONE);
        }


        if (TextUtils.equals(mData.getGoods_type(), "12")) {
            Glide.with(context).load(mData.getWork_detail().getIcon_3()).into(viewpager_apsm_allsharegoodsimage_type);
        } else {
            Glide.with(context).load(mData.getWork_detail().getIcon_2()).into(viewpager_apsm_allsharegoodsimage_type);
        }
        Glide.with(context).load(mData.getHead_img_list().get(position)).into(viewpager_apsm_allsharegoodsimage_goodsimg);
        Glide.with(context).load(mData.getShare_detail().getShare_qr_code()).into(viewpager_apsm_allsharegoodsimage_codeimage);

        // Wraps the view in a holder that also carries its saved flag, which SavePositionImageView
        // and SavePositionAllImageView check and set.
        ApsmGoodsDetailsViewIsSave mApsmGoodsDetailsViewIsSave = new ApsmGoodsDetailsViewIsSave();
        mApsmGoodsDetailsViewIsSave.setmView(mShareImage);
        mShareImageList.add(mApsmGoodsDetailsViewIsSave);
        // Adding the view to the container gives it a window and a layout pass. The type-13 texts
        // set after this still apply, because they change the same attached view.
        activity_apsm_goodsdetails_imagell.addView(mShareImage);
        if (TextUtils.equals(mData.getGoods_type(), "13")) {
            viewpager_apsm_allsharegoodsimage_headhit.setText("推荐了嗖嗖快店精选好货");
            viewpager_apsm_allsharegoodsimage_next_one.setText("精选好货帮你挑");
            viewpager_apsm_allsharegoodsimage_next_two.setText("下单购买享权益");
            viewpager_apsm_allsharegoodsimage_goodsimg_xiadande.setText("精选爆款单品");
        }
        // Cancelled on every call. Because the whole loop runs in one pass on the main thread, the
        // dialog closes as soon as the first saveable view is built.
        mDialog.cancel();
    }


    /**
     * Set once a save-all starts and never cleared, so afterwards both save actions only show the
     * "already saved" toast.
     */
    private boolean isSaveAll = false;
    /**
     * False from the start of a save until its closing callback runs. While it is false, onKeyDown
     * does not call finish() directly.
     */
    private boolean isFinish = true;

    /**
     * Only page selection is tracked; scroll offsets and scroll state are ignored.
     */
    @Override
    protected void initListener() {
        apsmSharegoodsImageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the index SavePositionImageView uses to pick the matching entry in
                // mShareImageList.
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts at 0. ViewPager does not report its initial page through onPageSelected, and page 0
     * is the one shown first.
     */
    private int selectPosition;


    /**
     * Dispatches by view id to close the screen, save the current card, or save every card.
     */
    @OnClick({R.id.apsm_sharegoods_image_finish, R.id.apsm_sharegoods_image_saveimage, R.id.apsm_sharegoods_image_saveimageall})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.apsm_sharegoods_image_finish) {
            finish();
        } else if (id == R.id.apsm_sharegoods_image_saveimage) {
            SavePositionImageView();
        } else if (id == R.id.apsm_sharegoods_image_saveimageall) {
            SavePositionAllImageView();
        }
    }

    //生成全部图片
    private void SavePositionAllImageView() {
        // The first call captures every card not yet saved. Any later call, or any call after a
        // single save has set isSaveAll, is rejected. Individual flags are not set here, since
        // isSaveAll alone blocks further saves.
        if (!isSaveAll) {
            mDialog.show();
            isSaveAll = true;
            isFinish = false;
            // Handlers created with the no-argument constructor post to the current thread's
            // looper, which here is the main thread. The capture runs after 500 ms, and the
            // close-up callback runs separately after 5000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //保存所有图片
                    for (int i = 0; i < mShareImageList.size(); i++) {
                        // Cards already saved individually are skipped, so save-all renders only
                        // the rest. The cast requires each stored view's root to be a
                        // ConstraintLayout; any other root throws ClassCastException.
                        if (!mShareImageList.get(i).isSave()) {
                            ConstraintLayout areaView = (ConstraintLayout) mShareImageList.get(i).getmView();
                            ApsmScreenshotUtil.getBitmapByView(ApsmShareGoodsImageActivity.this, areaView, true);
                        }
                    }
                }
            }, 500);
            // This callback does not wait for or check the capture results. It closes the dialog,
            // allows back to finish again, and shows the success toast once the 5000 ms have
            // passed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialog.cancel();
                    isFinish = true;
                    Toast.makeText(BaseParentNewSuperActivity.context, "保存成功", Toast.LENGTH_SHORT).show();
                }
            }, 5000);
        } else {
            Toast.makeText(context, "已经保存过了～", Toast.LENGTH_SHORT).show();
        }
    }

    //生成当前图片
    private void SavePositionImageView() {
        // Saves only the card at selectPosition. It is refused once a save-all has started or when
        // that card's flag is already set.
        if (!isSaveAll) {
            if (!mShareImageList.get(selectPosition).isSave()) {
                mDialog.show();
                // The flag is set before the delayed capture runs, so a second tap during the
                // delay hits the "already saved" branch.
                mShareImageList.get(selectPosition).setSave(true);
                isFinish = false;
                // The runnable reads selectPosition when it runs, 500 ms after the tap. If the
                // user swipes to another page within that time, the newly selected card is the one
                // captured.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //保存当前图片
                        ConstraintLayout areaView = (ConstraintLayout) mShareImageList.get(selectPosition).getmView();
                        ApsmScreenshotUtil.getBitmapByView(ApsmShareGoodsImageActivity.this, areaView, true);
                    }
                }, 500);
                // Closes the dialog, re-allows direct finish, and shows the success toast after
                // 3000 ms, whatever the capture did.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.cancel();
                        isFinish = true;
                        Toast.makeText(BaseParentNewSuperActivity.context, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                }, 3000);
            } else {
                Toast.makeText(context, "已经保存过了～", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "已经保存过了～", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * When back is pressed and no save is pending, this calls finish() directly. In every case the
     * key event is still passed to the superclass, whose own back handling runs as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFinish) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Binds similar-goods items for the goods-details screen. Each row shows an image with rounded
 * corners, the work name, a struck-through price line, the goods name, coupon and bonus texts, and
 * the sold count. Two fields decide what is visible: a bonus above zero shows the bonus text, and
 * has_coupon equal to "1" shows the coupon text and switches the price label. The row's main
 * container reports taps through the item-child click listener.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;

public class ApsmGoodsDetailsAdapter extends BaseSaveMoneyAdapter<ApsmGoodsDetailsMobel.DataBean.ResembleGoodsBean, BaseViewHolder> {

    public ApsmGoodsDetailsAdapter() {
        super(R.layout.adapter_apsm_doodsdetails_goodslist);
        // Runs after super, so it replaces the inherited options for this adapter's images.
        initImageLoaderConfig();
    }

    private void initImageLoaderConfig() {
        // Images are cached on disk and in memory and scaled EXACTLY. They are decoded as RGB_565,
        // two bytes per pixel with no alpha, and drawn with a 6-pixel corner radius.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(6))
                .build();

    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmGoodsDetailsMobel.DataBean.ResembleGoodsBean item) {
        loader.displayImage(item.getImg_url(), (ImageView) helper.getView(R.id.adapter_apsm_goodsdetails_similar_image),options);
        // getWork_detail() must be non-null for this line and the next.
        helper.setText(R.id.adapter_apsm_goodsdetails_similar_typeimage, item.getWork_detail().getWork_name());
        // The text is the work name, then ¥, then goods_price; for example, a work name X and a
        // price 99 give "X¥99".
        helper.setText(R.id.adapter_apsm_goodsdetails_similar_theoriginalprice, item.getWork_detail().getWork_name() + "¥" + item.getGoods_price());
        //給原價中間加一根線

        ((TextView) helper.getView(R.id.adapter_apsm_goodsdetails_similar_theoriginalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The goods name starts after 16 leading spaces, so its first line begins after that blank
        // run.
        helper.setText(R.id.adapter_apsm_goodsdetails_similar_name, "                " + item.getGoods_name())
                .setText(R.id.adapter_apsm_goodsdetails_similar_quan, "券¥" + item.getCoupon_discount())
                .setText(R.id.adapter_apsm_goodsdetails_similar_getmoney, "再返" + item.getBonus_promotion() + "元")
                .setText(R.id.adapter_apsm_goodsdetails_similar_soldnum, "已售" + item.getSold_quantity())
                .addOnClickListener(R.id.adapter_apsm_goodsdetails_similar_main);

        // An empty or null bonus hides the text. Otherwise the value must parse as a double: "0"
        // hides the text and "2.5" shows it.
        if (!TextUtils.isEmpty(item.getBonus_promotion()) && Double.parseDouble(item.getBonus_promotion()) > 0) {
            helper.setVisible(R.id.adapter_apsm_goodsdetails_similar_getmoney, true);
        }else{
            helper.setVisible(R.id.adapter_apsm_goodsdetails_similar_getmoney, false);
        }

        // TextUtils.equals accepts null, so a null has_coupon counts as no coupon. Both branches
        // show coupon_after_price and differ only in the label and in whether the coupon text
        // shows.
        if (TextUtils.equals(item.getHas_coupon(), "1")) {
            helper.setVisible(R.id.adapter_apsm_goodsdetails_similar_quan, true)
                    .setText(R.id.adapter_apsm_goodsdetails_similar_afterthestockprice, "券后 ¥ " + item.getCoupon_after_price());
        } else {
            helper.setVisible(R.id.adapter_apsm_goodsdetails_similar_quan, false)
                    .setText(R.id.adapter_apsm_goodsdetails_similar_afterthestockprice, "现价 ¥ " + item.getCoupon_after_price());
        }

    }
}

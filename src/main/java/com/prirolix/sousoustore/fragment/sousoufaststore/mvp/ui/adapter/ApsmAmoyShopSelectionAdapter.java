/*
 * Binds ApsmAmoyShopSelectionModel.DataBean items into rows of adapter_apsm_amoyshopselection
 * through the BaseSaveMoneyAdapter base class. Each row shows the name, the price, a
 * struck-through market price and a rounded goods image. The buy button and the whole row are
 * registered as child click targets, so their clicks go to the item-child click listener set on
 * the adapter rather than being handled here.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmAmoyShopSelectionModel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class ApsmAmoyShopSelectionAdapter extends BaseSaveMoneyAdapter<ApsmAmoyShopSelectionModel.DataBean, BaseViewHolder>  {
    public ApsmAmoyShopSelectionAdapter() {
        super(R.layout.adapter_apsm_amoyshopselection);
        initImageLoaderConfig();
    }

    private void initImageLoaderConfig() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(10))
                .build();
        // Stored in the options field inherited from BaseSaveMoneyAdapter, which convert passes to
        // loader for every image. Images are cached on disk and in memory, decoded as RGB_565 and
        // drawn with 10px rounded corners.
        this.options = options;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmAmoyShopSelectionModel.DataBean item) {
        // Prices are shown as given, and only the market price is prefixed with ￥. The
        // original-price view then gets the strike-through flag through setFlags on its paint,
        // which sets the paint's flags to exactly that value.
        helper.setText(R.id.ApsmAmoyShopSelectionAdapterNameTv,item.getGoods_name())
                .setText(R.id.ApsmAmoyShopSelectionAdapterPriceTv,item.getGoods_price())
                .setText(R.id.ApsmAmoyShopSelectionAdapterOriginalPriceTv,"￥"+item.getMarket_price())
                .addOnClickListener(R.id.ApsmAmoyShopSelectionAdapterBuyTv)
                .addOnClickListener(R.id.ApsmAmoyShopSelectionAdapterLl)
        ;
        ((TextView)helper.getView(R.id.ApsmAmoyShopSelectionAdapterOriginalPriceTv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // loader fetches the image in the background and uses the options built in the
        // constructor.
        loader.displayImage(item.getGoods_img(),(ImageView) helper.getView(R.id.ApsmAmoyShopSelectionAdapterImageView),options);
    }
}

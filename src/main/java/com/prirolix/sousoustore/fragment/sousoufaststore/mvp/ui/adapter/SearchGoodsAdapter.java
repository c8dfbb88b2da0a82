/*
 * Binds search-result goods, one GoodsListBean per row, on top of BaseSaveMoneyAdapter with the
 * selection-style row layout. The constructor builds display options with rounded corners. convert
 * fills the name, price and a struck-through market price, loads the image and registers two
 * clickable child views.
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
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SearchGoodsModel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class SearchGoodsAdapter extends BaseSaveMoneyAdapter<SearchGoodsModel.DataBean.GoodsListBean, BaseViewHolder> {
    public SearchGoodsAdapter() {
        super(R.layout.adapter_apsm_amoyshopselection);
        initImageLoaderConfig();
    }

    private void initImageLoaderConfig() {
        // options and loader are not declared in this class, so they come from the base adapter;
        // only options is assigned here. No placeholder images are configured, and corners are
        // rounded with a 10-pixel radius.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(10))  //是否设置为圆角，弧度为多少
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsModel.DataBean.GoodsListBean item) {
        // The buy button and the row container are registered as child-click views, so their taps
        // go to the adapter's child-click listener rather than being handled here.
        helper.setText(R.id.ApsmAmoyShopSelectionAdapterNameTv, item.getGoods_name())
                .setText(R.id.ApsmAmoyShopSelectionAdapterPriceTv, item.getGoods_price())
                .setText(R.id.ApsmAmoyShopSelectionAdapterOriginalPriceTv, "￥" + item.getMarket_price())
                .addOnClickListener(R.id.ApsmAmoyShopSelectionAdapterBuyTv)
                .addOnClickListener(R.id.ApsmAmoyShopSelectionAdapterLl);
        TextView ApsmAmoyShopSelectionAdapterOriginalPriceTv = helper.getView(R.id.ApsmAmoyShopSelectionAdapterOriginalPriceTv);
        ApsmAmoyShopSelectionAdapterOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中划线

        ImageView imageView = helper.getView(R.id.ApsmAmoyShopSelectionAdapterImageView);
        // Loads through the inherited loader with the rounded options built in the constructor.
        loader.displayImage(item.getGoods_img(), imageView, options);
    }
}

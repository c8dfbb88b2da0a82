/*
 * Binds each goods item to one row layout showing its image, name, struck-through shop price and
 * discount price. It registers clicks on the row and its go button for the owner's child-click
 * listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsSpellModle;
import com.prirolix.sousoustore.util.DataUtils;

public class FastStoreHomeDetailsFoodSpellAdapter extends BaseQuickAdapter<FastStoreHomeDetailsSpellModle.DataBean, BaseViewHolder> {

    /**
     * Overwritten by initConfig on every bind; only the returned value is passed to the loader.
     */
    private DisplayImageOptions options;
    int[] color = {R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2, R.color.soulive_home_recommend_bg3,
            R.color.soulive_home_recommend_bg4, R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};
    private ImageLoader loader = ImageLoader.getInstance();

    public FastStoreHomeDetailsFoodSpellAdapter() {
        super(R.layout.faststore_homedetails_item_spellfood);
    }

    /**
     * New options per call, with placeholder colors taken from the eight-entry array, so the index
     * must stay within 0 to 7.
     */
    private DisplayImageOptions initConfig() {
        options = new DisplayImageOptions
                .Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(6))
                .build();
        return options;
    }

    @Override
    protected void convert(BaseViewHolder helper, FastStoreHomeDetailsSpellModle.DataBean item) {
        ((ImageView)helper.getView(R.id.faststore_homedetails_spellfood_image)).setImageResource(color[DataUtils.getNum(7)]);
        loader.displayImage(item.getImg_url(), (ImageView) helper.getView(R.id.faststore_homedetails_spellfood_image), initConfig());//加载图像
        TextView orignci = (TextView) helper.getView(R.id.faststore_homedetails_spell_originalprice);
        // The strike-through is reapplied on every bind, so each recycled row shows the original
        // price crossed out.
        orignci.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        helper.setText(R.id.faststore_homedetails_spellfood_name, item.getGoods_name())
                .setText(R.id.faststore_homedetails_spell_originalprice, "¥" + item.getShop_price())
                .setText(R.id.faststore_homedetails_spell_price, item.getDiscount_price())
                .addOnClickListener(R.id.faststore_homedetails_spellfoodmain)
                .addOnClickListener(R.id.aststore_homedetails_spell_goshop);//去使用按钮  控制进入购物车
    }
}

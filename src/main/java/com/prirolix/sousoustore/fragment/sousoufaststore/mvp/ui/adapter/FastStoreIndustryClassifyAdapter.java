/*
 * Binds store entries into list rows: avatar, name, description, a distance label, address, a
 * purchasing-agent badge and a status icon. Each row also fills a grid with the store's goods
 * through a nested adapter. Tapping a grid cell opens FastStoreHomeDetailsActivity for that store
 * and item. Taps on the row's click view are registered as child clicks for the host to handle
 * through the base adapter.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreIndustryClassifyModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.util.DataUtils;

public class FastStoreIndustryClassifyAdapter extends BaseQuickAdapter<FastStoreIndustryClassifyModel.DataBean.StoreListBean, BaseViewHolder> {

    private Context mContext;
    private DisplayImageOptions options;
    private ImageLoader loader;

    public FastStoreIndustryClassifyAdapter(Context mContext) {
        super(R.layout.faststoreindustryclassify_adapter);
        this.mContext = mContext;
        loader = ImageLoader.getInstance();
        // The image options are built once per adapter, so the placeholder colors are chosen here
        // and shared by every row.
        initConfig();
    }

    int[] color = {R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8,};

    /**
     * 配置项
     */
    private void initConfig() {
        // Failed and empty-URI loads show a color from the eight-entry table, picked through
        // DataUtils.getNum(7). While loading, fast_store_default is shown. EXIF orientation is
        // respected and corners are rounded to 6.
        options = new DisplayImageOptions.Builder().showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)]).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .displayer(new RoundedBitmapDisplayer(6)).build();
    }

    @Override
    protected void convert(BaseViewHolder helper, final FastStoreIndustryClassifyModel.DataBean.StoreListBean item) {
        loader.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_new_home_near_store_header), options);
        helper.setText(R.id.item_new_home_near_store_name, item.getName())
                .setText(R.id.item_new_home_near_store_start, item.getStore_desc())
                .setText(R.id.item_new_home_near_store_distance, "距离:" + item.getDistance())
                .setText(R.id.item_new_home_near_store_address, item.getStore_address())
                .addOnClickListener(R.id.click_view_near_store);
        // The badge shows only when is_dummy is exactly 1 and is hidden for every other value.
        if (item.getIs_dummy() == 1) {
            helper.getView(R.id.actAsPurchasingAgencyImage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.actAsPurchasingAgencyImage).setVisibility(View.GONE);
        }
        // goods_info must not be null here. An empty list hides the grid, and otherwise a new grid
        // adapter is built on every bind.
        if (item.getGoods_info().size() > 0) {
            helper.getView(R.id.item_new_home_near_store_grid).setVisibility(View.VISIBLE);
            FastStoreIndustryClassifyItemAdapter fastStoreClassifyItemAdapter = new FastStoreIndustryClassifyItemAdapter(item.getGoods_info(), mContext);
            GridView mGridView = (GridView) helper.getView(R.id.item_new_home_near_store_grid);
            mGridView.setAdapter(fastStoreClassifyItemAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, FastStoreHomeDetailsActivity.class);
                    // Goods that are discounted, or of a non-"0" type, are opened by sort_type.
                    // For example, is_discount "1" with goods_type "0" sends sort_type, while "0"
                    // for both sends sort_id. store_id and goods_id are always sent.
                    if (!item.getGoods_info().get(position).getIs_discount().equals("0") || !item.getGoods_info().get(position).getGoods_type().equals("0")) {
                        intent.putExtra("store_id", item.getStore_id());
                        intent.putExtra("sort_type", item.getGoods_info().get(position).getSort_type());
                        intent.putExtra("goods_id", item.getGoods_info().get(position).getGoods_id());
                    } else {
                        intent.putExtra("store_id", item.getStore_id());
                        intent.putExtra("sort_id", item.getGoods_info().get(position).getSort_id());
                        intent.putExtra("goods_id", item.getGoods_info().get(position).getGoods_id());
                    }
                    // This starts the activity straight from the adapter's context, with no extra
                    // flags.
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.getView(R.id.item_new_home_near_store_grid).setVisibility(View.GONE);
        }
        // Status 1, 2 and 3 each pick an icon. Any other value sets no image here, so a recycled
        // row keeps its previous icon.
        if (item.getStore_status() == 1) {
            helper.setImageResource(R.id.item_new_home_near_store_status, R.drawable.store_status_ing);
        } else if (item.getStore_status() == 2) {
            helper.setImageResource(R.id.item_new_home_near_store_status, R.drawable.store_status_sleep);
        } else if (item.getStore_status() == 3) {
            helper.setImageResource(R.id.item_new_home_near_store_status, R.drawable.store_status_really);
        }
    }


}

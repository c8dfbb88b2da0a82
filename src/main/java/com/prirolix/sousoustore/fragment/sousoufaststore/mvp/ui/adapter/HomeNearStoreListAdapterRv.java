/*
 * Binds nearby-store rows for a RecyclerView through BaseQuickAdapter, which calls convert once
 * per bound row. Each row shows the store avatar, name, description, distance, address and a
 * status icon, plus a nested GridView of the store's goods backed by a new
 * HomeNearStoreGoodsAdapter. Tapping a goods cell opens FastStoreHomeDetailsActivity with extras
 * that depend on whether the goods is a plain, non-discounted item. Taps on click_view_near_store
 * are registered as child clicks, so the host receives them through the quick adapter's
 * child-click listener.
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
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomeNearByStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

/**
 * 首页附近店铺列表
 */

public class HomeNearStoreListAdapterRv extends BaseQuickAdapter<HomeNearByStoreListBean.DataBean.StoreListBean,BaseViewHolder>{

    private List<HomeNearByStoreListBean.DataBean.StoreListBean> list;
    private Context mContext;
    private ImageLoader loader;
    private DisplayImageOptions options;

    /**
     * Passing the layout id to super lets the base adapter inflate item_new_home_nearby_store for
     * every row. The image loader and display options are set up once here.
     */
    public HomeNearStoreListAdapterRv(Context context) {
        super(R.layout.item_new_home_nearby_store);
        this.mContext = context;
        this.loader = ImageLoader.getInstance();
        initConfig();
    }

    /**
     * Same placeholder palette as the goods adapter. initConfig indexes it with
     * DataUtils.getNum(7).
     */
    int[] color = new int[]{R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2, R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6, R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeNearByStoreListBean.DataBean.StoreListBean storeListBean) {
        // The avatar loads asynchronously into the header view, using the options built in
        // initConfig.
        loader.displayImage(storeListBean.getAvatar(),(ImageView) baseViewHolder.getView(R.id.item_new_home_near_store_header),options);
        // The setters chain on the holder, and the distance gets a "距离:" prefix (e.g. "1.2km"
        // shows as "距离:1.2km"). addOnClickListener only registers the child view. It does not
        // handle the tap here.
        baseViewHolder.setText(R.id.item_new_home_near_store_name,storeListBean.getName())
                        .setText(R.id.item_new_home_near_store_start,storeListBean.getStore_desc())
                        .setText(R.id.item_new_home_near_store_distance,"距离:"+storeListBean.getDistance())
                        .setText(R.id.item_new_home_near_store_address,storeListBean.getStore_address())
                        .addOnClickListener(R.id.click_view_near_store);
        // getGoods_info must be non-null, and an empty list hides the grid. A new goods adapter
        // and item listener are set on every bind, so a recycled row shows only the current
        // store's goods.
        if(storeListBean.getGoods_info().size()>0){
            baseViewHolder.getView(R.id.item_new_home_near_store_grid).setVisibility(View.VISIBLE);
            HomeNearStoreGoodsAdapter adapter = new HomeNearStoreGoodsAdapter(storeListBean.getGoods_info(),mContext);
            GridView grid = (GridView) baseViewHolder.getView(R.id.item_new_home_near_store_grid);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, FastStoreHomeDetailsActivity.class);
                    // Goods with is_discount "0" and goods_type "0" pass sort_id, and every other
                    // goods passes sort_type instead. store_id and goods_id are sent in both
                    // cases. For example, is_discount "1" with type "0" takes the sort_type
                    // branch.
                    if(storeListBean.getGoods_info().get(position).getIs_discount().equals("0")&&storeListBean.getGoods_info().get(position).getGoods_type().equals("0")){
                        intent.putExtra("store_id",storeListBean.getStore_id());
                        intent.putExtra("sort_id",storeListBean.getGoods_info().get(position).getSort_id());
                        intent.putExtra("goods_id",storeListBean.getGoods_info().get(position).getGoods_id());
                    }else {
                        intent.putExtra("store_id",storeListBean.getStore_id());
                        intent.putExtra("sort_type",storeListBean.getGoods_info().get(position).getSort_type());
                        intent.putExtra("goods_id",storeListBean.getGoods_info().get(position).getGoods_id());
                    }
                    mContext.startActivity(intent);
                }
            });
        }else {
            baseViewHolder.getView(R.id.item_new_home_near_store_grid).setVisibility(View.GONE);
        }
        // Status 1, 2 and 3 map to the ing, sleep and really icons. Any other value leaves the
        // status view's current image unchanged.
        if(storeListBean.getStore_status()==1){
            baseViewHolder.setImageResource(R.id.item_new_home_near_store_status,R.drawable.store_status_ing);
        }else if(storeListBean.getStore_status()==2){
            baseViewHolder.setImageResource(R.id.item_new_home_near_store_status,R.drawable.store_status_sleep);
        }else if(storeListBean.getStore_status()==3){
            baseViewHolder.setImageResource(R.id.item_new_home_near_store_status,R.drawable.store_status_really);
        }
    }

    /**
     * Same settings as the goods adapter, with a second displayer call. The builder keeps the last
     * displayer set, so the rounded-corner displayer with radius 6 is the one used.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .displayer(new RoundedBitmapDisplayer(6))
                .build();
    }


}

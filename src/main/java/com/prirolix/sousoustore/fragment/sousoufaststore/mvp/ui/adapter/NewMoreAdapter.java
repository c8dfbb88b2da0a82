/*
 * Lists stores in a plain RecyclerView; each row shows avatar, name, minimum order price and
 * distance. Each row also holds a horizontal nested list of that store's goods, handled by
 * NewMoreItemAdapter. The owner supplies rows with setList, which refreshes the whole list, and
 * sets the sort code with setSrotType. Tapping a row opens FastStoreHomeDetailsActivity with the
 * store id and a sort_type derived from srotType. The nested adapter gets the same store id and
 * srotType, so its item taps open the same screen.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewMoreModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;

import java.util.List;

public class NewMoreAdapter extends RecyclerView.Adapter<NewMoreAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ImageLoader loader;
    private DisplayImageOptions options;
    /**
     * The "" default maps to sort_type "5". The row click reads this field at click time, but each
     * nested adapter gets a copy at bind time, so a change reaches goods taps only after rows
     * rebind.
     */
    private String srotType = "";

    public NewMoreAdapter(Context context) {
        // Used to inflate rows, build the nested adapters and launch the details screen.
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        loader = ImageLoader.getInstance();
        initConfig();
    }

    public void setSrotType(String srotType) {
        this.srotType = srotType;
    }

    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                // 没有图片资源时的默认图片
                .showImageForEmptyUri(R.drawable.fast_store_default)
                // 加载失败时的图片
                .showImageOnFail(R.drawable.fast_store_default)
                // 开启cache caching功能
                .cacheOnDisk(true).cacheInMemory(true)
                // 图片的缩放方式
                .imageScaleType(ImageScaleType.EXACTLY)
                // 图片的位图配置
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 设置是否考虑JPEG图像EXIF参数（旋转，翻转）
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Stays null until setList is called. getItemCount reports 0 meanwhile, so onBindViewHolder
     * never reads a null list.
     */
    private List<NewMoreModel.DataBean> list;

    public List<NewMoreModel.DataBean> getList() {
        return list;
    }

    public void setList(List<NewMoreModel.DataBean> list) {
        this.list = list;
        // Rebinds every visible row, which also rebuilds each nested goods adapter.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the root's layout params are resolved.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.newmore_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        loader.displayImage(list.get(position).getAvatar(),holder.newMoreItemImage,options);
        holder.newMoreItemNameTv.setText(list.get(position).getName());
        // A least_price of "20" shows as "￥20" followed by the fixed suffix.
        holder.newMoreItemPriceTv.setText("￥"+list.get(position).getLeast_price() +"元起送");
        holder.newMoreItemAddressTv.setText("距离:"+list.get(position).getDistance());

        // getGoods_info must be non-null, because size() is called on it directly.
        if (list.get(position).getGoods_info().size() > 0){
            holder.newMoreItemRecyclerView.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are made on every bind, so a recycled row never
            // shows the previous store's goods.
            LinearLayoutManager mgr = new LinearLayoutManager(mContext);
//设置为横向
            mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.newMoreItemRecyclerView.setLayoutManager(mgr);
            NewMoreItemAdapter newMoreItemAdapter = new NewMoreItemAdapter(mContext);
            // storeId and srotType are set before setList, so they are already in place when
            // setList triggers the nested binds.
            newMoreItemAdapter.setStoreId(list.get(position).getStore_id());
            newMoreItemAdapter.setSrotType(srotType);
            holder.newMoreItemRecyclerView.setAdapter(newMoreItemAdapter);
            newMoreItemAdapter.setList(list.get(position).getGoods_info());

        }else{
            // Stores without goods hide the nested list.
            holder.newMoreItemRecyclerView.setVisibility(View.GONE);
        }
        holder.newMoreItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sortType;
                // srotType "1" sends "4"; "" or any other value, e.g. "2", sends "5".
                if (TextUtils.equals("1",srotType)){
                    sortType = "4";
                }else{
                    sortType = "5";
                }
                Intent intent = new Intent();
                // position is the bind-time position captured as final; setList rebinds, so it
                // stays in step with list.
                intent.putExtra("store_id", list.get(position).getStore_id());
                intent.putExtra("sort_type", sortType);
                intent.setClass(mContext, FastStoreHomeDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return (list != null && list.size() > 0)?list.size():0;
    }

    /**
     * Looks up the row's views once per inflated layout, so onBindViewHolder only assigns values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout newMoreItemRl;
        private ImageView newMoreItemImage;
        private TextView newMoreItemNameTv,newMoreItemPriceTv,newMoreItemAddressTv;
        private RecyclerView newMoreItemRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            newMoreItemRl = (RelativeLayout)itemView.findViewById(R.id.newMoreItemRl);
            newMoreItemImage = (ImageView)itemView.findViewById(R.id.newMoreItemImage);
            newMoreItemNameTv = (TextView)itemView.findViewById(R.id.newMoreItemNameTv);
            newMoreItemPriceTv = (TextView)itemView.findViewById(R.id.newMoreItemPriceTv);
            newMoreItemAddressTv = (TextView)itemView.findViewById(R.id.newMoreItemAddressTv);
            newMoreItemRecyclerView = (RecyclerView)itemView.findViewById(R.id.newMoreItemRecyclerView);
        }
    }

}

/*
 * Shows a RecyclerView list of goods with name, rounded icon and status description, using one
 * placeholder image for loading, failure and empty links. setList swaps the whole list and redraws
 * every row. A divider under each row is shown except after the last one.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;

public class WasteGoodsAdapter extends RecyclerView.Adapter<WasteGoodsAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private ArrayList<GoodsInfoModel> list;

    public WasteGoodsAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // The ImageLoader singleton must already have been set up elsewhere before displayImage is
        // called.
        imageLoader = ImageLoader.getInstance();
        initConfig();
    }

    private void initConfig(){
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.nature)
                .showImageOnFail(R.drawable.nature)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.nature)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    public ArrayList<GoodsInfoModel> getList(){
        return list;
    }

    public void setList(ArrayList<GoodsInfoModel> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but not attaching lets the row use the RecyclerView's layout
        // params; RecyclerView attaches the view itself.
        View itemView = mLayoutInflater.inflate(R.layout.adapter_wastegoods_itemview, viewGroup,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i){
            GoodsInfoModel model = list.get(i);
            if (model != null){
                holder.mGoodnameView.setText(model.getGoods_name());
                imageLoader.displayImage(model.getGoods_icon(),holder.mGooodImgView,options);
                holder.mGoodWasteTypeView.setText(model.getGoods_status_desc());
                // Only the last row hides its divider; because setList calls notifyDataSetChanged,
                // every row is rebound and the former last row gets its divider back.
                if(i == list.size() - 1){
                    holder.bottomView.setVisibility(View.GONE);
                }else {
                    holder.bottomView.setVisibility(View.VISIBLE);
                }
            }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the RecyclerView stays empty until setList is called.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private RoundCornersImageView mGooodImgView;
        private TextView mGoodnameView;
        private TextView mGoodWasteTypeView;
        private View bottomView;
        /**
         * Views are looked up once per holder and kept for every later bind; the icon's corner
         * radius is set to 2 dp, passed through DensityUtil.dip2px.
         */
        public ViewHolder(View view) {
            super(view);
            mGoodnameView = (TextView)view.findViewById(R.id.goodsname_tv);
            mGoodWasteTypeView = (TextView)view.findViewById(R.id.goods_waste_tv);
            mGooodImgView = (RoundCornersImageView)view.findViewById(R.id.goodsimg);
            bottomView = view.findViewById(R.id.bottomView);
            mGooodImgView.setType(1);
            mGooodImgView.setRoundRadius(DensityUtil.dip2px(mContext,2));
        }
    }
}

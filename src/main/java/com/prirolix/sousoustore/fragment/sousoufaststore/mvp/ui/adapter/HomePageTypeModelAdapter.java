/*
 * Shows recommended entries in an adapter view. Each row has an icon loaded with Glide and a name
 * text. The list passed to the constructor is used directly, and rows reuse views through a Helper
 * stored in the view tag.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;

import java.util.List;

public class HomePageTypeModelAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewHomePageBannerDataModel.DataBean.RecomInfoBean> list;

    /**
     * The list must be non-null, because getCount calls size on it directly.
     */
    public HomePageTypeModelAdapter(Context mContext, List<NewHomePageBannerDataModel.DataBean.RecomInfoBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Helper helper;
        if(convertView==null){
            helper = new Helper();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_arrive_home_info,null);
            helper.item_arrivehome_image = (ImageView) convertView.findViewById(R.id.item_arrivehome_image);
            helper.item_arrivehome_text = (TextView) convertView.findViewById(R.id.item_arrivehome_text);
            convertView.setTag(helper);
        }else{
            helper = (Helper) convertView.getTag();
        }
        // Glide loads the icon URL asynchronously and first shows a thumbnail at 20% of full size.
        // Glide.with(mContext) ties the request to that context's lifecycle.
        Glide.with(mContext).load(list.get(position).getRecom_icon()).thumbnail(0.2f).into(helper.item_arrivehome_image);
        helper.item_arrivehome_text.setText(list.get(position).getRecom_name());
        return convertView;
    }

    /**
     * Caches the icon and name views for a recycled row.
     */
    class Helper{
        ImageView item_arrivehome_image;
        TextView item_arrivehome_text;
    }
}

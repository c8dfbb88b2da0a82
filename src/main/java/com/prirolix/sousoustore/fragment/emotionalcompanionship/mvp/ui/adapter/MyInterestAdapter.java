/*
 * Binds a list of interest entries to list rows. Each row shows an avatar loaded asynchronously
 * with Universal Image Loader, a nickname, city and time text, a price, a sex icon and a
 * follow-state icon. The data arrives through setList, which refreshes the list. A tap on the
 * follow icon is passed, with the row position, to the listener given to setOnClickListener, so
 * the caller decides what the tap does. Rows are recycled through a ViewHolder kept in each row's
 * tag.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.MyInterestModel;
import com.prirolix.sousoustore.view.CircleImageView;

import java.util.List;

public class MyInterestAdapter extends BaseAdapter{

    private Context mContext;
    private List<MyInterestModel.DataBean> list;
    /**
     * This is the process-wide Universal Image Loader singleton, shared with the rest of the app
     * rather than created per adapter.
     */
    private ImageLoader loader=ImageLoader.getInstance();
    private DisplayImageOptions options;

    public MyInterestAdapter(Context mContext){
        this.mContext=mContext;
        initConfig();
    }

    public interface OnClickListener{
        void OnClickListener(int position);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setList(List<MyInterestModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The options are built once per adapter. One placeholder drawable covers loading, an empty
     * URI and failure. Images are cached in memory and on disk, decoded as RGB_565, which uses two
     * bytes per pixel instead of four for ARGB_8888, scaled exactly to the target, rotated by EXIF
     * data, and faded in over 300 ms.
     */
    private void initConfig(){
        options=new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.system_msgdefault)
                .showImageOnFail(R.drawable.system_msgdefault)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.system_msgdefault)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if(list!=null&&list.size()>0){
            return list.size();
        }else {
            return 0;
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Child views are looked up only when a row is first inflated. A recycled row reuses the
        // holder from its tag, so findViewById is not repeated while scrolling.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.myinterest_item,null);
            holder=new ViewHolder();
            holder.myInterestHeaderImage= convertView.findViewById(R.id.myInterestHeaderImage);
            holder.myInterestNameTv= convertView.findViewById(R.id.myInterestNameTv);
            holder.myInterestSexImage= convertView.findViewById(R.id.myInterestSexImage);
            holder.myInterestCityAndTimeTv= convertView.findViewById(R.id.myInterestCityAndTimeTv);
            holder.myInterestTypeImage= convertView.findViewById(R.id.myInterestTypeImage);
            holder.myInterestPriceTv= convertView.findViewById(R.id.myInterestPriceTv);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        loader.displayImage(list.get(position).getAvatar(),holder.myInterestHeaderImage,options);
        holder.myInterestNameTv.setText(list.get(position).getNickname());
        holder.myInterestCityAndTimeTv.setText(list.get(position).getCity_and_time());
        holder.myInterestPriceTv.setText(list.get(position).getDiamond_price());
        // TextUtils.equals accepts null, so a sex of "1" shows the boy icon and any other value,
        // including null, shows the girl icon.
        if(TextUtils.equals("1",list.get(position).getSex())){
            holder.myInterestSexImage.setImageResource(R.drawable.my_interest_header_boy_image);
        }else {
            holder.myInterestSexImage.setImageResource(R.drawable.my_interest_header_girl_image);
        }
        // A follow state of "1" shows the already-followed icon; anything else shows the add icon.
        if(TextUtils.equals("1",list.get(position).getIs_follow())){
            holder.myInterestTypeImage.setImageResource(R.drawable.already_interest_image);
        }else {
            holder.myInterestTypeImage.setImageResource(R.drawable.add_interest_image);
        }
        // A fresh listener is attached on every bind, so a recycled row reports the position it
        // currently shows, not the one it was created for.
        holder.myInterestTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.OnClickListener(position);
            }
        });
        return convertView;
    }

    private class ViewHolder{
        CircleImageView myInterestHeaderImage;
        TextView myInterestNameTv;
        ImageView myInterestSexImage;
        TextView myInterestCityAndTimeTv;
        ImageView myInterestTypeImage;
        TextView myInterestPriceTv;
    }
}

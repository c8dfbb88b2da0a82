/*
 * Adapter for a list of media share entries (MediaModel.DataBean). Each row loads the share image
 * through Universal Image Loader and rescales it to 75 dp square. It also shows the formatted
 * time, title, browse count and share count, and an on/off switch icon chosen from the status
 * string. Taps on the change area, the delete area and the switch send the row position to the
 * mediaShareClickListener. setOnClickListener must be called before any row is tapped, because the
 * click handlers call the listener directly. setMlist does not redraw, so callers must call
 * notifyDataSetChanged after it.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.MediaModel;
import com.prirolix.sousoustore.util.BitmapUtils;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaShareAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Shared ImageLoader singleton; every displayImage call in getView uses it with the options
     * built in initConfig.
     */
    private ImageLoader loader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private  mediaShareClickListener listener;
    /**
     * Starts as an empty list, so getCount returns 0 before setMlist is called.
     */
    List<MediaModel.DataBean> mlist =new ArrayList<>();


    //构造方法，参数是上下文
    public MediaShareAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        // Builds the display options once so each bind reuses the same configuration.
        initConfig();
    }
    private void initConfig() {

        // activedefault is shown while loading, for an empty URI and on failure. Images are cached
        // in memory and on disk, decoded as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888)
        // and faded in over 300 ms.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.activedefault)
                .showImageOnFail(R.drawable.activedefault).cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.activedefault)
                .displayer(new FadeInBitmapDisplayer(300)).build();

    }

    public void setOnClickListener(mediaShareClickListener listener){
        this.listener = listener;
    }

    /**
     * Only swaps the reference and does not notify the view. A null list makes getCount and
     * getItem return 0 and null.
     */
    public void setMlist(List<MediaModel.DataBean> mlist) {
        this.mlist = mlist;
    }

    /**
     * Returns the same list the adapter draws from, so callers can map a callback position to its
     * DataBean.
     */
    public List<MediaModel.DataBean> getMlist() {
        return mlist;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Null-guarded so a cleared list returns null instead of throwing.
        return mlist==null?null: mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Looks up the child views only for a new row and caches them in the tag. Recycled rows
        // take the holder from getTag.
        if(view==null){
            viewHolder=new ViewHolder();
//配置适配器的布局
            view = layoutInflater.inflate(R.layout.media_share_item, null);
            //在viewHolder读出item的UI对象
            viewHolder.media_share_item_icon = (ImageView) view.findViewById(R.id.media_share_item_icon);
            viewHolder.play_media = (ImageView) view.findViewById(R.id.play_media);
            viewHolder.media_share_item_sharetitle = (TextView) view.findViewById(R.id.media_share_item_sharetitle);
            viewHolder.media_share_item_sharetime = (TextView) view.findViewById(R.id.media_sharetime);
            viewHolder.media_share_item_looknumber = (TextView) view.findViewById(R.id.media_share_item_looknumber);
            viewHolder.media_share_item_sharenume_text = (TextView)view. findViewById(R.id.media_share_item_sharenume_text);
            viewHolder.media_share_item_change = (LinearLayout) view.findViewById(R.id.media_share_item_change);
            viewHolder.media_share_item_delete = (LinearLayout)view. findViewById(R.id.media_share_item_delete);
            viewHolder.switch_img = (ImageView) view.findViewById(R.id.switch_img);


            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();

        }

        //显示图片
        loader.displayImage(mlist.get(position).getShare_image(),viewHolder.media_share_item_icon, options,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

                        // The callback view is the ImageView passed to displayImage, so the cast
                        // always matches.
                        ImageView imageView = (ImageView) view;
                        // Scales the decoded bitmap to 75 dp by 75 dp, converted to pixels by
                        // DensityUtil.dip2px, and replaces the bitmap the loader just set.
                        Bitmap b = BitmapUtils.zoomImg(bitmap, DensityUtil.dip2px(mContext, 75), DensityUtil.dip2px(mContext, 75));
                        imageView.setImageBitmap(b);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
        //获取时间戳并转换
        Log.d("zz<<<<<<-----------",mlist.get(position).getA_time()+"");
        // a_time comes as a string, is parsed with Long.parseLong and is formatted by
        // DataUtils.getDateToString. A null or non-numeric value throws NumberFormatException
        // during the bind.
        viewHolder.media_share_item_sharetime.setText(DataUtils.getDateToString(Long.parseLong(mlist.get(position).getA_time())));//发布时间
        viewHolder.media_share_item_sharetitle.setText(mlist.get(position).getTitle());//发布名称
        viewHolder.media_share_item_looknumber.setText(mlist.get(position).getBrowse());//查看数量
        viewHolder.media_share_item_sharenume_text.setText(mlist.get(position).getShare_num());//转发数量

        // "0" shows the off icon and "1" the on icon. A null status also shows the off icon. Any
        // other value leaves whatever icon the recycled row had.
        if(mlist.get(position).getStatus()!=null){
            if(mlist.get(position).getStatus().equals("0")){
                viewHolder.switch_img.setImageResource(R.drawable.switchoff_icon);
            }else if(mlist.get(position).getStatus().equals("1")){
                viewHolder.switch_img.setImageResource(R.drawable.switchon_icon);
            }
        }else{
            viewHolder.switch_img.setImageResource(R.drawable.switchoff_icon);
        }


        // Listeners are reattached on every bind so the captured position matches the row this
        // recycled view now shows.
        viewHolder.media_share_item_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.mediaShareChangClick(position);
            }
        });
        viewHolder.media_share_item_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.mediaShareDeleteClick(position);
            }

        });

        // The switch only reports the position. Updating the status and redrawing is up to the
        // listener.
        viewHolder.switch_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                listener.mediaShareChangeStates(position);

            }
        });

        return view;
    }
    //listview中的控件
    class ViewHolder{
        ImageView  media_share_item_icon;
        ImageView play_media;
        TextView media_share_item_looknumber;
        TextView media_share_item_sharetime;
        TextView media_share_item_sharetitle;
        TextView media_share_item_sharenume_text;
        ImageView switch_img;
        LinearLayout media_share_item_change;
        LinearLayout media_share_item_delete;
    }
    /**
     * Each callback gets the adapter position, not the item. Implementations read the entry
     * through getMlist().get(position).
     */
    public interface mediaShareClickListener {

          void   mediaShareChangeStates (int position);
          void  mediaShareChangClick (int position);
          void mediaShareDeleteClick(int position);
    }


}

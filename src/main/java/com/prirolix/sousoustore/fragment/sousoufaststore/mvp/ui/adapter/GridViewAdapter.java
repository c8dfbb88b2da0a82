/*
 * Shows a grid of local image paths, where an empty string marks the cell for adding a picture.
 * setList keeps the caller's list and refreshes the grid. getView sizes each cell to a third of
 * the screen width less 30dp, loads the file through ImageLoader only when the path has changed,
 * and attaches a click handler whose type decides the action. The add cell calls the registered
 * OnrequestPermissionsListener, while the delete icon removes the entry from the shared list and
 * rebinds.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Activity context;
    private OnrequestPermissionsListener onrequestPermissionsListener;
    /**
     * Measured once in the constructor and then used for the height of every cell.
     */
    private int ScreenWidth;
    private ImageLoader loader=ImageLoader.getInstance();
    private DisplayImageOptions options;

    public GridViewAdapter(Activity activity) {
        this.context=activity;
        ScreenWidth= DensityUtil.getScreenWidth(activity);
        initConfig();
    }

    private void initConfig() {
        // 配置NewOptions对象
        options=new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.add_covericon)  // resource or drawable
                .showImageOnFail(R.drawable.add_covericon) // resource or drawable
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.add_covericon)
                .displayer(new FadeInBitmapDisplayer(300)) // 淡入
                .build();
    }

    /**
     * Returns the same list instance that delete clicks modify, so the caller sees every removal.
     */
    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnrequestPermissionsListener(OnrequestPermissionsListener onrequestPermissionsListener) {
        this.onrequestPermissionsListener = onrequestPermissionsListener;
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cover_item_layout, null);
            viewHolder.add_cover = (ImageView) convertView.findViewById(R.id.add_cover);
            viewHolder.delete_img = (ImageView) convertView.findViewById(R.id.delete_img);
            viewHolder.item_layout=(RelativeLayout) convertView.findViewById(R.id.item_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String path=list.get(position);
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)viewHolder.item_layout.getLayoutParams();
        // Example: with a 1080px screen width and 30dp converting to 90px, each cell is (1080 -
        // 90) / 3 = 330px high; integer division drops any remainder.
        params.height=(ScreenWidth- DensityUtil.dip2px(context,30))/3;
        viewHolder.item_layout.setLayoutParams(params);
        // The tag stores the path last loaded into this ImageView, so a recycled cell bound to the
        // same path is not reloaded.
        if (viewHolder.add_cover.getTag()==null){
            viewHolder.add_cover.setTag(path);
            loader.displayImage("file:///"+path , viewHolder.add_cover, options);
        }else{
            if (!TextUtils.equals((String)viewHolder.add_cover.getTag(),path)){
                loader.displayImage("file:///"+path , viewHolder.add_cover, options);
                viewHolder.add_cover.setTag(path);
            }
        }
        // A non-empty path is a picked image and gets a delete handler (type 2) and an image
        // handler (type 3); type 3 falls to the default case, which takes no action. An empty path
        // is the add cell, whose handler is type 1.
        if (!TextUtils.isEmpty(path)){
            viewHolder.delete_img.setVisibility(View.VISIBLE);
            viewHolder.delete_img.setOnClickListener(new ClickListener(2,position));
            viewHolder.add_cover.setOnClickListener(null);
            viewHolder.add_cover.setOnClickListener(new ClickListener(3,position));
        }else{
            viewHolder.delete_img.setVisibility(View.GONE);
            viewHolder.add_cover.setOnClickListener(new ClickListener(1,position));
        }
        return convertView;
    }

    class ViewHolder {
        ImageView add_cover;
        ImageView delete_img;
        RelativeLayout item_layout;
    }

    /**
     * Captures the action type and the position at bind time. The position stays in step with the
     * list because every delete calls notifyDataSetChanged, which rebinds the cells with fresh
     * positions.
     */
    private class ClickListener implements View.OnClickListener {
        private int type;
        private int position;
        public ClickListener(int t,int p){
            this.type=t;
            this.position=p;
        }
        @Override
        public void onClick(View view) {
            switch (type){
                case 1://添加图片
                    // If no listener is registered, a tap on the add cell is ignored.
                    if (onrequestPermissionsListener!=null)onrequestPermissionsListener.requestPermissions();
                    break;
                case 2://删除图片
                    // When a removal leaves exactly eight entries and none is the add entry, an empty
                    // add entry is appended, restoring nine cells.
                    list.remove(position);
                    if (list.size()==8&&!list.contains("")){
                        list.add("");
                    }
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the host to handle a tap on the add cell.
     */
    public interface OnrequestPermissionsListener{
        void requestPermissions();
    }
}

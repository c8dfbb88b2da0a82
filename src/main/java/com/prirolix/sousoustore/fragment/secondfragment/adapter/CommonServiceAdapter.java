/*
 * Shows ThreeServiceEntity rows, each with an icon loaded by URL through Universal Image Loader,
 * the entity's item text and a minus button. The host supplies data with setList, which refreshes
 * the view at once. It learns which row's button was tapped through
 * OnItemClickListener.setPosition, which receives the row index.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.ThreeServiceEntity;

import java.util.List;

public class CommonServiceAdapter extends BaseAdapter {
    private List<ThreeServiceEntity> list;
    private ImageLoader loader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    private Context context;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;

    public CommonServiceAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        initConfig();
    }
    /**
     * Default image for empty URLs and on failure, memory and disk caching, RGB_565 decoding and a
     * 300 ms fade-in.
     */
    private void  initConfig(){
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public interface OnItemClickListener{
        void setPosition(int pos);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){this.onItemClickListener = onItemClickListener;}

    /**
     * Keeps the caller's list reference and redraws; null is allowed and shows no rows.
     */
    public void setList(List<ThreeServiceEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }
    public List<ThreeServiceEntity> getList(){return list;}

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return list != null ? list.size() : 0;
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
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_common_service_item,  null);
            viewHolder.icon_img = (ImageView) convertView.findViewById(R.id.icon_img);
            viewHolder.controller_ll = (LinearLayout) convertView.findViewById(R.id.controller_ll);
            viewHolder.controller_img = (ImageView) convertView.findViewById(R.id.controller_img);
            viewHolder.industry_tv = (TextView) convertView.findViewById(R.id.industry_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind so a recycled row always shows the minus icon.
        viewHolder.controller_img.setImageResource(R.drawable.minus_icon);
        ThreeServiceEntity entity = list.get(i);
        if (entity != null){
            loader.displayImage(entity.getImage(), viewHolder.icon_img, options);
            viewHolder.industry_tv.setText(entity.getItem());
        }
        // A new listener per bind captures the current index, so a recycled view reports the row
        // it now shows rather than the one it was created for.
        viewHolder.controller_ll.setOnClickListener(new ClickListener(i));
        return convertView;
    }

    class  ViewHolder{
        private LinearLayout controller_ll;
        private ImageView controller_img;
        private ImageView icon_img;
        private TextView industry_tv;
    }

    private class ClickListener implements View.OnClickListener {
        private int position;
        public ClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until a listener is set.
            if (onItemClickListener != null)
                onItemClickListener.setPosition(position);
        }
    }
}

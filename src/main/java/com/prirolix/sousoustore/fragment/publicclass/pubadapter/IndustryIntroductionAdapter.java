/*
 * Shows industry introduction entries, each an image URL and a content text, as list rows. The
 * constructor builds the image options once. getView reuses rows through a private ViewHolder,
 * logs the image path and hands it to the shared ImageLoader. The loader shows a gray placeholder
 * while loading, for an empty URI and on failure.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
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
import com.prirolix.sousoustore.entity.IndustryIntroductionEntity;

import java.util.List;

/**
 * 
 * @用途：行业简介adapter
 */
public class IndustryIntroductionAdapter extends BaseAdapter {
	/**
	 * Must be non-null, because getCount and getItem use it without a check.
	 */
	private List<IndustryIntroductionEntity> list;
	private Context context;
	private DisplayImageOptions options;
	private ImageLoader loader = ImageLoader.getInstance();
	
	public IndustryIntroductionAdapter(List<IndustryIntroductionEntity> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		initConfig();
	}
	
	/**
	 * Gray placeholder in all three cases, memory and disk caching, RGB_565 decoding and a 300 ms
	 * fade-in.
	 */
	private void initConfig(){
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.major_gray)
		.showImageOnFail(R.drawable.major_gray)
		.cacheOnDisk(true)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.showImageOnLoading(R.drawable.major_gray)
		.displayer(new FadeInBitmapDisplayer(300)).build();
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
		ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the list view supplies the row's layout params.
			convertView = LayoutInflater.from(context).inflate(R.layout.industryintroduction_item, null);
			holder = new ViewHolder();
			holder.industryintroduction_item_img = (ImageView) convertView.findViewById(R.id.industryintroduction_item_img);
			holder.industryintroduction_item_tv = (TextView) convertView.findViewById(R.id.industryintroduction_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Logs the image path of each bound row at error level under the tag whh.
		Log.e("whh", "图片的路径："+list.get(position).getImage());
		// The loading placeholder covers the image view first, so a recycled row does not keep the
		// previous picture while the new one loads.
		loader.displayImage(list.get(position).getImage(), holder.industryintroduction_item_img, options);
		holder.industryintroduction_item_tv.setText(list.get(position).getContent());
		
		return convertView;
	}
	private class ViewHolder {
		ImageView industryintroduction_item_img;
		TextView industryintroduction_item_tv;
	}
}

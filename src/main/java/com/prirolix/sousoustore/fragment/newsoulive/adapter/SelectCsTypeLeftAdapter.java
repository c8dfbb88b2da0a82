/*
 * Fills a left-hand category column from a list of string maps. Each row shows the image at key
 * "open_pic" and the text at key "class_name". The row at selectPosition gets the selected
 * background and every other row gets the unselected one. setSelectPosition and setList each
 * trigger a redraw.
 */
package com.prirolix.sousoustore.fragment.newsoulive.adapter;

import android.annotation.SuppressLint;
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
import com.prirolix.sousoustore.R;

import java.util.List;
import java.util.Map;

public class SelectCsTypeLeftAdapter extends BaseAdapter {

	private Context mContext;
	private ImageLoader loader;
	/**
	 * Placeholder drawable for loading, failure and an empty URI, cached in memory and on disk.
	 */
	public DisplayImageOptions options;
	// ---数据源
	private List<Map<String, String>> list;

	// 当前选中的 默认为0
	private int selectPosition = 0;

	public SelectCsTypeLeftAdapter(Context context) {
		this.mContext = context;
		loader = ImageLoader.getInstance();
		initImageLoaderConfig();
	}

	// 图片异步请求配置
	private void initImageLoaderConfig() {
		// 默认图片
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ared_ddefault_header)
				.showImageOnFail(R.drawable.ared_ddefault_header)
				.cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.showImageOnLoading(R.drawable.ared_ddefault_header)
				.build();
	}

	/**
	 * Redraws all rows so the old row loses its highlight and the new one gains it.
	 */
	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
		notifyDataSetChanged();
	}
	
	

	public void setList(List<Map<String, String>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Gives 0 for a null or empty list, so getView is only asked for valid positions.
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.selectcstypeleft_item, null);
			viewHolder = new ViewHolder();
			viewHolder.selectCsTypeLeftItem = (LinearLayout) convertView
					.findViewById(R.id.selectCsTypeLeftItem);
			viewHolder.selectCsTypeLeftImage = (ImageView) convertView
					.findViewById(R.id.selectCsTypeLeftImage);
			viewHolder.selectCsTypeLeftType = (TextView) convertView
					.findViewById(R.id.selectCsTypeLeftType);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The image is requested on every bind, even when the recycled view already shows the same
		// URL.
		loader.displayImage(list.get(position).get("open_pic"),
				viewHolder.selectCsTypeLeftImage, options);
		viewHolder.selectCsTypeLeftType.setText(list.get(position).get(
				"class_name"));
		// Both branches set a background because a recycled row keeps whichever background it last
		// had.
		if (selectPosition == position) {
			viewHolder.selectCsTypeLeftItem
					.setBackgroundResource(R.drawable.selectcstype_left_background);
		} else {
			viewHolder.selectCsTypeLeftItem
					.setBackgroundResource(R.drawable.unselectcstype_left_background);
		}
		return convertView;
	}

	private class ViewHolder {
		private LinearLayout selectCsTypeLeftItem;
		private ImageView selectCsTypeLeftImage;
		private TextView selectCsTypeLeftType;
	}
}

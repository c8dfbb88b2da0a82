/*
 * Shows news rows, each with a title and three images, from a NewHomeNewsModel list passed to the
 * constructor. Images load through Universal Image Loader with ImageOptions from the kjb util
 * package. getItem returns null and getItemId returns 0, so callers can only identify a row by its
 * position.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.kjb.util.ImageOptions;
import com.prirolix.sousoustore.newhome.model.NewHomeNewsModel;

import java.util.List;

public class NewHomeNewsAdapter extends BaseAdapter {
	private Context context;
	private List<NewHomeNewsModel> list;

	public ImageLoader imageLoader = ImageLoader.getInstance();
	@SuppressWarnings("deprecation")
	public DisplayImageOptions options = ImageOptions.getInstance();

	/**
	 * The list is kept by reference and must not be null, because getCount reads its size.
	 */
	public NewHomeNewsAdapter(Context context, List<NewHomeNewsModel> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Helper helper = null;
		// A new row is inflated only without a recycled view, and its child views are cached in a
		// Helper tag.
		if (convertView == null) {
			helper = new Helper();
			convertView = LayoutInflater.from(context).inflate(R.layout.new_home_news_item, null);
			helper.title = (TextView) convertView.findViewById(R.id.new_home_news_title);
			helper.image1 = (ImageView) convertView.findViewById(R.id.new_home_news_image1);
			helper.image2 = (ImageView) convertView.findViewById(R.id.new_home_news_image2);
			helper.image3 = (ImageView) convertView.findViewById(R.id.new_home_news_image3);
			convertView.setTag(helper);
		} else {
			helper = (Helper) convertView.getTag();
		}
		
		// Title and all three images are set on every bind, so a recycled row shows only this
		// position's data.
		helper.title.setText(list.get(position).art_title);
		// art_img, art_img_1 and art_img_2 fill image1, image2 and image3 in that order.
		imageLoader.displayImage(list.get(position).art_img, helper.image1, options);
		imageLoader.displayImage(list.get(position).art_img_1, helper.image2, options);
		imageLoader.displayImage(list.get(position).art_img_2, helper.image3, options);
		
		return convertView;
	}

	class Helper {
		TextView title;
		ImageView image1;
		ImageView image2;
		ImageView image3;
	}
}

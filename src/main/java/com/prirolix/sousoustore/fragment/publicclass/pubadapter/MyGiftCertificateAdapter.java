/*
 * Shows gift certificates, and each row has an image, content text and a time. A top divider line
 * is drawn on every row except the first. setList only stores the list and does not notify the
 * view, and getCount and getItem need a non-null list.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.prirolix.sousoustore.model.MyGifModel;

import java.util.List;

public class MyGiftCertificateAdapter extends BaseAdapter {

	private Context context;
	private List<MyGifModel> list;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	public MyGiftCertificateAdapter(Context context) {
		super();
		this.context = context;
		// All instances share the ImageLoader singleton. The options built next control how each
		// certificate image is loaded.
		imageLoader = ImageLoader.getInstance();
		initConfig();
	}

	public void setList(List<MyGifModel> list) {
		this.list = list;
	}
	private void initConfig(){
		// liquan_default is shown while loading, for an empty URI and on failure. Images are
		// cached in memory and on disk, decoded as RGB_565 and faded in over 300 ms.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.liquan_default)
		.showImageOnFail(R.drawable.liquan_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.showImageOnLoading(R.drawable.liquan_default)
			.displayer(new FadeInBitmapDisplayer(300))
			.build();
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mygiftcertificate_item, null);
			holder = new ViewHolder();
			holder.my_gif_img = (ImageView) convertView.findViewById(R.id.my_gif_img);
			holder.my_gif_content = (TextView) convertView.findViewById(R.id.my_gif_content);
			holder.my_gif_time = (TextView) convertView.findViewById(R.id.my_gif_time);
			holder.my_gif_right_img = (ImageView) convertView.findViewById(R.id.my_gif_right_img);
			holder.my_gif_right_jianju = convertView.findViewById(R.id.my_gif_right_jianju);
			holder.my_xian_top = convertView.findViewById(R.id.my_xian_top);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The first row has no top divider line, and every other row shows one. Both cases are set
		// because a recycled view may have come from a different position.
		if (position == 0) {
			holder.my_xian_top.setVisibility(View.GONE);
		}else {
			holder.my_xian_top.setVisibility(View.VISIBLE);
		}

		// When the model has no image URL, no load is started and the view is left as it is.
		if (list.get(position).getBig_image_url() != null) {
			imageLoader.displayImage(list.get(position).getBig_image_url(), holder.my_gif_img, options);
		}
		// Content and time are set as text directly from the model's getters.
		holder.my_gif_content.setText(list.get(position).getContext());
		holder.my_gif_time.setText(list.get(position).getTime());
		return convertView;
	}



	private class ViewHolder {
 		TextView my_gif_content;
		TextView my_gif_time;
		ImageView my_gif_img;
		ImageView my_gif_right_img;
		View my_gif_right_jianju;
		View my_xian_top;
	}

}

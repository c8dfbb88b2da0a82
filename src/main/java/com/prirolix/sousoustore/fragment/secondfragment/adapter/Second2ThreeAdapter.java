/*
 * Lists ThreeServiceEntity items, each with an icon, a name and an add control. Entries already
 * marked selected show yes_icon and cannot be tapped. Others show plus_icon and a ClickListener
 * that reports the position through OnItemClickListener, then switches the row to the added look.
 * Icons load through the shared image loader, using default_img for empty or failed URIs.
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

public class Second2ThreeAdapter extends BaseAdapter {
	private Context context;
	private DisplayImageOptions options;
	private ImageLoader loader = ImageLoader.getInstance();
	private List<ThreeServiceEntity> list;
	private LayoutInflater layoutInflater;
	private OnItemClickListener onItemClickListener;

	public Second2ThreeAdapter(Context context) {
		super();
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		initConfig();
	}

	private void initConfig() {
		// Images are cached in memory and on disk, decoded as RGB_565, scaled EXACTLY, and faded
		// in over 300 ms. No loading placeholder is set, so a recycled row can briefly show its
		// previous icon.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_img)
				.showImageOnFail(R.drawable.default_img).cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setList(List<ThreeServiceEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public List<ThreeServiceEntity> getList() {
		return list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is never reached before setList.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int posttion) {
		return posttion;
	}

	@Override
	public View getView(int posttion, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.adapter_common_service_item, null);
			vHolder.icon_img = (ImageView) convertView.findViewById(R.id.icon_img);
			vHolder.controller_ll = (LinearLayout) convertView.findViewById(R.id.controller_ll);
			vHolder.controller_img = (ImageView) convertView.findViewById(R.id.controller_img);
			vHolder.industry_tv = (TextView) convertView.findViewById(R.id.industry_tv);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		ThreeServiceEntity nServiceEntity = list.get(posttion);
		// setOnClickListener also makes controller_ll clickable again, which re-enables a recycled
		// row that an earlier selected entry had disabled. The selected branch disables it
		// explicitly, though the row keeps its old listener object.
		if(nServiceEntity.isSelect()){
			//数据已经添加进去,不可再被点击
			vHolder.controller_img.setImageResource(R.drawable.yes_icon);
			vHolder.controller_ll.setClickable(false);
		}else{
			//数据未添加进去,可进行点击操作
			vHolder.controller_img.setImageResource(R.drawable.plus_icon);
			// A new listener is created per bind so that it captures this row's position and
			// views. A recycled row therefore reports its current position, not the one it was
			// first built for.
			vHolder.controller_ll.setOnClickListener(new ClickListener(posttion, vHolder.controller_img, vHolder.controller_ll));
		}
		if (nServiceEntity != null) {
			loader.displayImage(nServiceEntity.getImage(), vHolder.icon_img, options);
			vHolder.industry_tv.setText(nServiceEntity.getItem());
		}
		return convertView;
	}

	class ViewHolder {
		private ImageView icon_img;
		private LinearLayout controller_ll;
		private ImageView controller_img;
		private TextView industry_tv;

	}

	/**
	 * 回调接口,来调用方法
	 */
	public interface OnItemClickListener {
		public void getPosition(int position);
	}

	/**
	 * 当点击之后,触发方法,传位置回去,并改变图片
	 */
	private class ClickListener implements View.OnClickListener {
		private int position;
		private ImageView img;
		private LinearLayout controller_ll;

		public ClickListener(int position, ImageView img, LinearLayout controller_ll) {
			this.position = position;
			this.img = img;
			this.controller_ll = controller_ll;
		}

		/**
		 * Only the icon and clickability change here; the entity's isSelect flag is not updated. A
		 * later rebind shows plus_icon again unless the caller marks the entity selected. Without
		 * a registered listener the tap does nothing at all.
		 */
		@Override
		public void onClick(View v) {
			if (onItemClickListener != null) {
				onItemClickListener.getPosition(position);
				img.setImageResource(R.drawable.yes_icon);
				// 点击之后,就不能进行再次点击操作
				controller_ll.setClickable(false);
			}
		}
	}
}

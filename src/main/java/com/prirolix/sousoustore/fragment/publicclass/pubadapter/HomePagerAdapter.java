/*
 * Lists home entries of HomeClassifyinfoEntityGsonA, each with an item title and an optional image
 * URL. getView reuses rows through a ViewHolder. Rows without an image hide the icon and center
 * their content; rows with one show the icon and load it through the shared ImageLoader with gray
 * placeholders. getList and setList read and swap the backing list, and setSeclection stores a
 * selected index.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.prirolix.sousoustore.model.HomeClassifyinfoEntityGsonA;

import java.util.List;

public class HomePagerAdapter extends BaseAdapter {
	
	
	private List<HomeClassifyinfoEntityGsonA> list;
	private Context context;
		
	private DisplayImageOptions options;
	private ImageLoader loader = ImageLoader.getInstance();
	
	private int clickTemp = -1;

	/**
	 * Leaves the list, context and image options unset. With a null list getCount returns 0, so no
	 * row is requested.
	 */
	public HomePagerAdapter() {}
	public HomePagerAdapter(List<HomeClassifyinfoEntityGsonA> list,Context context){
		this.list=list;
		this.context=context;
		// Image options are built once here and shared by every row.
		initConfig();
	}
	
	//标识选择的Item
	
		public void setSeclection(int position) {
			clickTemp = position;
		}

		public List<HomeClassifyinfoEntityGsonA> getList() {
			return list;
		}
	
		
		/**
		 * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to
		 * redraw.
		 */
		public void setList(List<HomeClassifyinfoEntityGsonA> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list is treated as empty.
			return list == null ? 0 : list.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public Object getItem(int position) {
			return list == null ? null : list.get(position);
		}
		
		
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;	
			
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.home_activity_item,parent, false);
				holder = new ViewHolder();
				holder.item_ll = (LinearLayout) convertView.findViewById(R.id.item_ll);
				holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
				holder.item_tv = (TextView) convertView.findViewById(R.id.item_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// TextUtils.isEmpty treats both null and "" as no image. Both branches set gravity and
			// visibility explicitly, so a recycled row never keeps the other layout.
			if (TextUtils.isEmpty(list.get(position).getImage()))  {
				holder.item_ll.setGravity(Gravity.CENTER);
				holder.item_img.setVisibility(View.GONE);
				holder.item_tv.setText(list.get(position).getItem());	
			} else {
				holder.item_ll.setGravity(Gravity.CENTER_VERTICAL);
				holder.item_img.setVisibility(View.VISIBLE);
				// The loading placeholder replaces any picture left from a recycled row until the
				// new one arrives.
				loader.displayImage(list.get(position).getImage(), holder.item_img, options);
				holder.item_tv.setText(list.get(position).getItem());	
			}
			
		        // Set on every bind, so new and recycled rows get the same click background.
		        convertView.setBackgroundResource(R.drawable.home_click_back);
				return convertView;
				
		}
		
		class ViewHolder {
			LinearLayout item_ll;
			ImageView item_img;
			TextView item_tv;
		}
		
		/**
		 * Gray placeholder while loading, for an empty URI and on failure, with memory and disk
		 * caching, RGB_565 decoding and a 300 ms fade-in.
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
		
}

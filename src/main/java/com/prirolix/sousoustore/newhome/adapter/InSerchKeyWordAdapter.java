/*
 * Lists keyword search results from string maps. Each row has an icon loaded by URL, a title with
 * the first match of the "key" value shown in red, and a count line chosen by "data_type" and
 * "status". The constructor builds the display options through initConfig before any row is drawn.
 * setList and setmPosition both redraw, and getView hands the title to setRed.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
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

import java.util.ArrayList;
import java.util.Map;

public class InSerchKeyWordAdapter extends BaseAdapter{



	private ArrayList<Map<String, String>> list;
	private Context context;
	private ImageLoader imageLoader;
	@SuppressWarnings("deprecation")
	private DisplayImageOptions options;
	/**
	 * -1 means no row is highlighted.
	 */
	private int mPosition = -1;
	
	public InSerchKeyWordAdapter(Context context) {
		this.context = context;		
		imageLoader = ImageLoader.getInstance();
		initConfig();
	}
	
	
	public void setmPosition(int mPosition) {
		this.mPosition = mPosition;
		notifyDataSetChanged();
	}
	
	/**
	 * industry_default is shown while loading, for an empty URI and on failure. Images are cached
	 * in memory and on disk, decoded as RGB_565 and scaled to the view exactly, and they fade in
	 * over 300 ms.
	 */
	private void initConfig() {
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.industry_default )
				.showImageOnFail(R.drawable.industry_default )
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.showImageOnLoading(R.drawable.industry_default )
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}
	
	/**
	 * Returns the list reference held by the adapter.
	 */
	public ArrayList<Map<String, String>> getList() {
		return list;
	}

	public void setList(ArrayList<Map<String, String>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list both give 0.
		return list != null && list.size() > 0 ? list.size() : 0;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.inserch_keyword_item, null);
			holder= new ViewHolder();
			holder.inserch_icon_image = (ImageView)convertView.findViewById(R.id.inserch_icon_image);
			holder.inserch_item_tv = (TextView)convertView.findViewById(R.id.inserch_item_tv);
			holder.inserch_item_number_tv = (TextView)convertView.findViewById(R.id.inserch_item_number_tv);
			holder.bottom_view = convertView.findViewById(R.id.bottom_View);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		// The icon URL is read from the "image" key.
		imageLoader.displayImage(list.get(position).get("image"), holder.inserch_icon_image, options);
		
		setRed(holder, position,"title");
		
		// For data_type "1", status "1" shows "driver_num" and status "2" clears the text. Other
		// statuses set no text in this branch.
		if ("1".equals(list.get(position).get("data_type"))) {	
			if ("1".equals(list.get(position).get("status"))) {
				holder.inserch_item_number_tv.setText(list.get(position).get("driver_num"));
			}else if("2".equals(list.get(position).get("status"))){
				holder.inserch_item_number_tv.setText("");
			}
			
		}else if ("2".equals(list.get(position).get("data_type"))) {
			// For data_type "2", "talk_num" is shown followed by a fixed Chinese suffix.
			holder.inserch_item_number_tv.setText(list.get(position).get("talk_num")+"等你来约");
		}else if ("3".equals(list.get(position).get("data_type"))) {
			holder.inserch_item_number_tv.setText("");
		}else {
			holder.inserch_item_number_tv.setText("");
		}
		
		// Highlights the row at mPosition in grey and resets every other row to white.
		if (mPosition == position) {
			convertView.setBackgroundColor(Color.parseColor("#D9D9D9"));
		}else{
			convertView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
		}
		
		// The divider is hidden on the last row and shown on the others, and it is set both ways
		// so recycled rows stay correct.
		if (position == list.size()-1) {
			holder.bottom_view.setVisibility(View.GONE);
		}else {
			holder.bottom_view.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	private  class ViewHolder {
		ImageView inserch_icon_image;
		TextView inserch_item_tv;
		TextView inserch_item_number_tv;
		View bottom_view;
	}
	
	/**
	 * Marks only the first match of the map's "key" value inside the text under the given key. For
	 * name "car wash" and key "wash", start is 4 and end is 8, giving "car " plus a red "wash".
	 * The result goes through Html.fromHtml, so markup in the name is also parsed. If either value
	 * is null, the plain name is set.
	 */
	private void setRed(ViewHolder holder,int position,String key){
		String string_key = list.get(position).get("key");
		String name = list.get(position).get(key);
		if (string_key != null && name != null) {
			if (name.contains(string_key)) {
				int start = name.indexOf(string_key);
				int end = start + string_key.length();
				String string1 = name.substring(0, start);
				String stringTwo = name.substring(start,end);
				String string2 = name.substring(end, name.length());
				Spanned spanned = Html.fromHtml(string1+"<font color=#FF0000>"+stringTwo+"</font>"+string2);
				holder.inserch_item_tv.setText(spanned);
			}else{
				holder.inserch_item_tv.setText(name);
			}
		}else{
			holder.inserch_item_tv.setText(name);
		}
	}

}

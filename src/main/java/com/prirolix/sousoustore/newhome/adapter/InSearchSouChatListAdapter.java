/*
 * Shows a row of rounded thumbnails from a list of image URL strings, loaded through Universal
 * Image Loader with the shared ImageOptions settings. setData must supply a list before the
 * adapter is asked for its count, because getCount reads serviceItems directly. Each thumbnail is
 * a square sized from the window width, with 30 px side margins.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;
import java.util.List;

public class InSearchSouChatListAdapter extends BaseAdapter {

	private Context ctx;
	private List<String> serviceItems;
	private int selectedPosition = -1;
	private int mItemWidth = -1;
	private List<Integer> mItemWidthList = new ArrayList<Integer>();
	
	/**
	 * Display options come from the app's ImageOptions singleton, shared with other adapters.
	 */
	public DisplayImageOptions options = ImageOptions.getInstance();
	
	public InSearchSouChatListAdapter(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public int getCount() {
		// Assumes setData has already supplied a non-null list.
		return serviceItems.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(ctx).inflate(R.layout.in_search_souchat_hlv_item, null);
			holder.mImage = (RoundCornersImageView) convertView.findViewById(R.id.in_search_souchar_item);
			// The image type and corner radius are set once per inflated row. The radius is 4 dp
			// converted to pixels.
			holder.mImage.setType(1);
			holder.mImage.setRoundRadius(DensityUtil.dip2px(ctx, 4));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Width and height both equal the window width less 210 px, divided by six. On a 1080
			// px window that is 870 / 6 = 145 px.
			params.width = (HomeDataUtil.getWindowWidth(ctx) - 210)/6;
			params.height = (HomeDataUtil.getWindowWidth(ctx) - 210)/6;
			params.gravity = Gravity.CENTER;
			// This margin is computed only when a row is inflated. The row inflated for the last
			// position gets a 30 px right margin, matching the 30 px left margin every row gets.
			if (serviceItems.size()-1 == position) {
				params.rightMargin = 30;
			}
			params.leftMargin = 30;
			holder.mImage.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image is loaded by URL on every bind, so a recycled holder shows this position's
		// image.
		ImageLoader.getInstance().displayImage(serviceItems.get(position), holder.mImage, options);
		return convertView;
	}
	
	public void setData(List<String> serviceItems) {
		this.serviceItems = serviceItems;
		notifyDataSetChanged();
	}

	public void setSelectPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Returns the adapter's own list object, not a copy.
	 */
	public List<Integer> getItemWidthList(){
		return mItemWidthList;
	}
	
	class ViewHolder {
		RoundCornersImageView mImage;
	}

}

/*
 * Drives a left-hand category list in which exactly one row, selecctPosition, is styled as
 * selected. Each row holds two TextViews with the same text, one styled as selected and one as
 * normal, and getView shows only one of them depending on selection. setSelecctPosition changes
 * the selection and redraws the list. The adapter also keeps the measured height of the last bound
 * row in mItemHitght.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.NewFirstServiceModel;

import java.util.ArrayList;
import java.util.List;

public class SPCategoryLeftAdapter extends BaseAdapter {
	private List<NewFirstServiceModel> mList;
	private Context mContext;
	/**
	 * -1 means no row is selected, so every row takes the unselected style.
	 */
	private int selecctPosition = -1;
	private static final String TAG = "SPCategoryLeftAdapter";
	public int mItemHitght = -1;
	private List<Integer> mItemHightList = new ArrayList<Integer>();

	public SPCategoryLeftAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<NewFirstServiceModel> list) {
		mList = list;
		notifyDataSetChanged();
	}

	/**
	 * Unlike setList, this calls notifyDataSetChanged, so every visible row is rebound with the
	 * new style straight away.
	 */
	public void setSelecctPosition(int position) {
		selecctPosition = position;
		notifyDataSetChanged();
	}

	public int getSelecctPosition() {
		return selecctPosition;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.second_list_left_item, null);
			holder = new ViewHolder();
			holder.left_tv = (TextView) convertView.findViewById(R.id.left_tv);
			holder.left_tv_2 = (TextView) convertView.findViewById(R.id.left_tv_2);
			holder.left_list_item_ll = (RelativeLayout) convertView.findViewById(R.id.left_list_item_ll);
			holder.image_view_left = (ImageView) convertView.findViewById(R.id.view_left);
			holder.secound_leftlist_star_image = (ImageView) convertView.findViewById(R.id.secound_leftlist_star_image);
			holder.secound_leftlist_imaginary_line = (ImageView) convertView
					.findViewById(R.id.secound_leftlist_imaginary_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Selection is shown by toggling visibility between left_tv (bold, orange1, with the
		// image_view_left marker and a white background) and left_tv_2 (normal weight, grey-text
		// colour, list background), not by restyling one view. Both branches set all of these
		// views, so a recycled row never keeps a stale style.
		if (selecctPosition == position) {
			// The star icon appears only when the first row is the selected one. For example,
			// selecting position 0 shows the star, while selecting position 3 leaves it hidden.
			if (position == 0) {
				holder.secound_leftlist_star_image.setVisibility(View.VISIBLE);
			} else {
				holder.secound_leftlist_star_image.setVisibility(View.GONE);
			}
			holder.left_tv_2.setVisibility(View.GONE);
			holder.left_tv.setTextColor(mContext.getResources().getColor(R.color.orange1));
			holder.left_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			holder.left_tv.setVisibility(View.VISIBLE);
			holder.image_view_left.setVisibility(View.VISIBLE);
			holder.left_list_item_ll.setBackgroundResource(R.color.register_edit_white);
		} else {
			holder.left_tv.setVisibility(View.GONE);
			holder.left_tv_2.setTextColor(mContext.getResources().getColor(R.color.home_fragment_right_text));
			holder.left_tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			holder.left_tv_2.setVisibility(View.VISIBLE);
			holder.image_view_left.setVisibility(View.GONE);
			holder.secound_leftlist_star_image.setVisibility(View.GONE);
			holder.left_list_item_ll.setBackgroundResource(R.color.home_fragment_right_back);
		}
		holder.left_tv.setText(mList.get(position).getItem());
		holder.left_tv_2.setText(mList.get(position).getItem());
		// This reads the height from the row's last layout pass; nothing here calls measure first.
		// Only the latest row's value is kept.
		mItemHitght = convertView.getMeasuredHeight();// 获取条目高度
		return convertView;
	}

	/**
	 * Despite its name, this returns the single height stored by the latest getView, not a list.
	 */
	public int getItemWidthList() {
		return mItemHitght;
	}

	private class ViewHolder {
		TextView left_tv;
		TextView left_tv_2;
		RelativeLayout left_list_item_ll;
		ImageView image_view_left;
		ImageView secound_leftlist_star_image;
		ImageView secound_leftlist_imaginary_line;
	}
}

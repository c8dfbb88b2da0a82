/*
 * Shows a list of string maps as profile rows. Each row's title comes from key "title", and key
 * "content" is used as the hint of the content field. Tapping a row's select area forwards its
 * position to the onClickAcceptListener set through setOnClickAcceptListener. The listener must be
 * set before a row is tapped. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.List;
import java.util.Map;

public class MyInfoAdapter extends BaseAdapter {
	/**
	 * Receives clicked positions; stays null until setOnClickAcceptListener is called.
	 */
	private onClickAcceptListener deleteOrderListener;
	private Context context;
	private List<Map<String, String>> list;

	public void setOnClickAcceptListener(onClickAcceptListener deleteOrderListener) {
		this.deleteOrderListener = deleteOrderListener;
	}

	/**
	 * Leaves the list null, which getCount reports as zero rows.
	 */
	public MyInfoAdapter(Context context) {
		this.context = context;
	}

	public MyInfoAdapter(Context context, List<Map<String, String>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Because a null list yields zero, getView is never asked for a row while the list is
		// null.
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
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.myself_info_item, null);
			holder = new ViewHolder();

			holder.myinfo_industry = (TextView) convertView.findViewById(R.id.myinfo_industry);
			holder.ed_myinfo_item_content = (TextView) convertView.findViewById(R.id.ed_myinfo_item_content);
			holder.rl_select_myinfo = (RelativeLayout) convertView.findViewById(R.id.rl_select_myinfo);

			holder.my_info_view1 = convertView.findViewById(R.id.my_info_view1);
			holder.my_info_view2 = convertView.findViewById(R.id.my_info_view2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only the last row gets the second divider view. With three items, positions 0 and 1 show
		// my_info_view1 and position 2 shows my_info_view2.
		if (position != list.size() - 1) {
			holder.my_info_view1.setVisibility(View.VISIBLE);
			holder.my_info_view2.setVisibility(View.GONE);
		} else {
			holder.my_info_view1.setVisibility(View.GONE);
			holder.my_info_view2.setVisibility(View.VISIBLE);
		}

		holder.myinfo_industry.setText(list.get(position).get("title"));
		// Set as a hint, so the content appears as placeholder text rather than as the field's
		// value.
		holder.ed_myinfo_item_content.setHint(list.get(position).get("content"));

		// A new listener is made on every bind so a recycled row reports its current position, not
		// the one it was first created for.
		holder.rl_select_myinfo.setOnClickListener( new onCLick(0,position) );

		return convertView;
	}

	private class onCLick implements View.OnClickListener {
		private int position, status;
		
		public onCLick(int status,int position) {
			this.status = status;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// getView always passes status 0, so every tap on a row reaches clickAccept with that
			// row's position.
			if (status == 0) {
				deleteOrderListener.clickAccept(position);
			} 
		}
	}

	private class ViewHolder {
		TextView myinfo_industry, ed_myinfo_item_content;
		RelativeLayout rl_select_myinfo;
		View my_info_view1, my_info_view2;
	}

	public interface onClickAcceptListener {
		public void clickAccept(int position);
	}

}

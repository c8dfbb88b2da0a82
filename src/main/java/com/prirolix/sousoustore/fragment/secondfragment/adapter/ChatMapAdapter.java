/*
 * Feeds a list of string maps to a list widget, showing each map's "type_name" value as a label
 * and highlighting the row whose index equals the selected position. setList and setPosition each
 * replace their state and call notifyDataSetChanged so the widget redraws. Rows are recycled
 * through a holder stored in the view's tag.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.HashMap;
import java.util.List;

public class ChatMapAdapter extends BaseAdapter {
	private List<HashMap<String, String>> list;
	private Context context;
	/**
	 * Row indexes start at 0, so -1 means no row is highlighted until setPosition is called.
	 */
	private int Position = -1;

	public ChatMapAdapter(Context context) {
		this.context = context;
	}

	public List<HashMap<String, String>> getList() {
		return this.list;
	}

	public void setList(List<HashMap<String, String>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/*
	 * (点击切换颜色)
	 */
	public void setPosition(int i) {
		Position = i;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView and getItem are not reached before setList
		// supplies data.
		return list != null ? list.size() : 0;
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;
		// A new row is inflated only when no recycled view is offered; otherwise the holder from
		// the tag avoids repeated findViewById lookups.
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.horizontal_item_view, null);
			holder.type_name = (TextView) view.findViewById(R.id.type_name);
			holder.linearLayout = (LinearLayout) view.findViewById(R.id.text_linear);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		HashMap<String, String> map = list.get(position);
		holder.type_name.setText(map.get("type_name"));
		// Both branches set size, color and background, so a recycled row that was highlighted
		// earlier is fully reset. For example, after setPosition(2), row 2 shows 15 text with the
		// click drawable and every other row shows 13 text on the back color.
		if (Position == position) {
			holder.type_name.setTextSize(15f);
			holder.type_name.setTextColor(context.getResources().getColor(R.color.nick_name));
			holder.linearLayout.setBackgroundResource(R.drawable.home_click_list_drawable);
		} else {
			holder.type_name.setTextSize(13f);
			holder.type_name.setTextColor(context.getResources().getColor(R.color.myorder));
			holder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.back));
		}
		return view;
	}

	class ViewHolder {
		TextView type_name;
		LinearLayout linearLayout;
	}

}

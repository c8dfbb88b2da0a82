/*
 * Lists red-packet records, one row per map, showing the values under "nickname", "ctime" and
 * "money" as plain text. setList replaces the whole list and refreshes the view.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.List;
import java.util.Map;

/**
 * 
 * @描述：我的红包的记录adapter
 */
public class RedBagRecordAdapter extends BaseAdapter {
	/**
	 * Stays null until setList is called. getCount treats null as zero rows.
	 */
	private List<Map<String, String>> list;
	private Context context;

	public void setList(List<Map<String, String>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public List<Map<String, String>> getList() {
		return list;
	}

	public RedBagRecordAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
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
		Viewholder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.redbagrecord_item, null);
			holder = new Viewholder();
			holder.redbagrecord_name_item_tv = (TextView) convertView.findViewById(R.id.redbagrecord_name_item_tv);
			holder.redbagrecord_time_item_tv = (TextView) convertView.findViewById(R.id.redbagrecord_time_item_tv);
			holder.redbagrecord_money_item_tv = (TextView) convertView.findViewById(R.id.redbagrecord_money_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (Viewholder) convertView.getTag();
		}
		// Each record map is expected to carry these three keys. A missing key yields null, which
		// TextView shows as empty text.
		holder.redbagrecord_name_item_tv.setText(list.get(position).get("nickname"));
		holder.redbagrecord_time_item_tv.setText(list.get(position).get("ctime"));
		holder.redbagrecord_money_item_tv.setText(list.get(position).get("money"));
		return convertView;
	}

	private class Viewholder {
		TextView redbagrecord_name_item_tv;
		TextView redbagrecord_time_item_tv;
		TextView redbagrecord_money_item_tv;
	}
}

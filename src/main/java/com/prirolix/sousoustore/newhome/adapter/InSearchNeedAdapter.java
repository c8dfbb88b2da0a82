/*
 * Shows InSearchNeedModel entries as text cells with at most one highlighted row. setList and
 * setmPosition each store their value and redraw. getView paints the row at mPosition grey and
 * every other row white. It hides the left divider on the last cell when the item count is not a
 * multiple of three.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.newhome.model.InSearchNeedModel;

import java.util.List;

public class InSearchNeedAdapter extends BaseAdapter{

	private LayoutInflater layoutInflater;
	
	private List<InSearchNeedModel> list;
	private Context context;
	/**
	 * -1 marks no selection, because no row position equals it.
	 */
	private int mPosition = -1;
	public InSearchNeedAdapter(Context context) {
		this.context = context;		
		layoutInflater = LayoutInflater.from(context);
	}
	
	public void setList(List<InSearchNeedModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}	
	/**
	 * Any value that matches no position clears the highlight.
	 */
	public void setmPosition(int mPosition) {
		this.mPosition = mPosition;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// The parent is passed with attach set to false, so the row takes its layout params
			// from the parent without being added to it here.
			convertView = layoutInflater.inflate(R.layout.in_search_need_item, parent,false);
			holder = new ViewHolder();
			holder.left_view = convertView.findViewById(R.id.left_view);
			holder.in_search_need_item_text = (TextView)convertView.findViewById(R.id.in_search_need_item_text);
		    convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Background is set on every bind, so a recycled row never keeps another row's highlight
		// colour.
		if (mPosition == position) {
			convertView.setBackgroundColor(Color.parseColor("#d9d9d9"));
		}else{
			convertView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
		}
		
		// For 7 items, position 6 has 7 % 3 = 1, so its left view is hidden. For 6 items no cell
		// matches.
		if (position == list.size()-1  && list.size() % 3 != 0) {  //多余的一个选项
			holder.left_view.setVisibility(View.GONE);
		}
		
		// The text comes from getmContent of the model at this position.
		if (list.size() > 0) {
			holder.in_search_need_item_text.setText(list.get(position).getmContent());
		}
		return convertView;
	}
	
	
	
	
	class ViewHolder {
		View left_view;
		TextView in_search_need_item_text;
	}

}

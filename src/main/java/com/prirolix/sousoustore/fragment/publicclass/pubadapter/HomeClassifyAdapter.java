/*
 * Renders first-level home categories as grid cells, each a single TextView showing the item text.
 * A caller marks one position through setSeclection. getView gives that cell a highlighted
 * background and orange text, and every other cell the hollow style. Entries with status "2" and a
 * non-empty URL are drawn with underlined text.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.HomeClassifyinfo;

import java.util.List;

/**
 * 首页一级分类的适配器
 * 
 */

public class HomeClassifyAdapter extends BaseAdapter {

	private List<HomeClassifyinfo> list;
	private Context context;
	/**
	 * -1 means no cell is selected, since no position can equal it.
	 */
	private int clickTemp = -1;
	public HomeClassifyAdapter(List<HomeClassifyinfo> list,Context context){
		this.list=list;
		this.context=context;
	}
	//标识选择的Item

	public void setSeclection(int position) {
		// Only stores the index; the grid must be refreshed for the new highlight to appear.
		clickTemp = position;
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
				// Inflating against the parent without attaching keeps the layout root's params
				// for the grid cell.
				convertView = LayoutInflater.from(context).inflate(R.layout.home_gridview_classify_item,parent, false);
			
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.home_grivdview_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 设置选中效果
	        if (clickTemp == position) {        	
	        	// Selected cell: home_select background with title_orange text. The else branch
	        	// sets both values again, so a recycled cell loses the highlight.
	        	holder.text.setBackgroundResource(R.drawable.home_select);
	        	int a = context.getResources().getColor(R.color.title_orange);
	        	holder.text.setTextColor(a);
	        } else {         	
	        	holder.text.setBackgroundResource(R.drawable.button_hollow);
	        	int a = context.getResources().getColor(R.color.myorder);        	
	        	holder.text.setTextColor(a);
	        }
	        
	        if ("2".equals(list.get(position).getStatus()) && !TextUtils.isEmpty(list.get(position).getUrl())) {	//需要文字下划线显示
	        	// setFlags replaces all paint flags with the underline flag alone, which is why
	        	// anti-aliasing is switched back on on the next line.
	        	holder.text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	        	holder.text.getPaint().setAntiAlias(true);
	
	        	holder.text.setText(list.get(position).getItem());			        	
	        } else {			        	
	        	holder.text.setText(list.get(position).getItem());	
	        }
	        
			return convertView;
			
	}
	
	class ViewHolder {
		TextView text;
		
	}
}

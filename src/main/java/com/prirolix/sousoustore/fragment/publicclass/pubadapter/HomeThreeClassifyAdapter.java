/*
 * Renders home category entries as grid cells, each a single TextView. The cell chosen through
 * setSeclectionThree gets orange text and the rest get the default color. Entries with status "2"
 * and a non-empty URL are underlined. Other entries have the underline cleared, so recycled cells
 * do not carry it over.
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
import com.prirolix.sousoustore.model.HomeClassifyinfoEntityGsonA;

import java.util.List;

/**
 * 首页分类的适配器
 * 
 */

public class HomeThreeClassifyAdapter extends BaseAdapter {

	private List<HomeClassifyinfoEntityGsonA> list;
	private Context context;
	/**
	 * -1 means nothing is selected, since no position can equal it.
	 */
	private int clickTemp = -1;
	public HomeThreeClassifyAdapter(List<HomeClassifyinfoEntityGsonA> list,Context context){
		this.list=list;
		this.context=context;
	}
	//标识选择的Item

	public void setSeclectionThree(int position) {
		// Only stores the index; a refresh of the grid is needed before the color change shows.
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
				convertView = LayoutInflater.from(context).inflate(R.layout.home_gridview_threeclassify_item,parent, false);
			
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.home_threegrivdview_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 设置选中效果
	        if (clickTemp == position) {        	
	        	
	        	// Only the text color marks the selection; the background is left as the layout
	        	// defines it.
	        	int a = context.getResources().getColor(R.color.title_orange);
	        	holder.text.setTextColor(a);
	        } else {      	
	        	int a = context.getResources().getColor(R.color.myorder);        	
	        	holder.text.setTextColor(a);
	        }
	        
	       if ("2".equals(list.get(position).getStatus()) && !TextUtils.isEmpty(list.get(position).getUrl())) {	//需要文字下划线显示
	        	// setFlags replaces every paint flag with the underline flag alone, so
	        	// anti-aliasing is restored on the next line.
	        	holder.text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	        	holder.text.getPaint().setAntiAlias(true);
	
	        	holder.text.setText(list.get(position).getItem());			        	
	       } else {			        	
	        	// Removes any underline a recycled cell still has from an earlier underlined
	        	// entry.
	        	holder.text.getPaint().setUnderlineText(false);
	        	holder.text.setText(list.get(position).getItem());	
	        }
	        
			return convertView;
			
	}
	
	class ViewHolder {
		TextView text;
		
	}
}

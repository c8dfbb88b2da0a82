/*
 * Shows a list of strings, one string per popu_major_item row. getCount, getItem and getItemId
 * treat a null list as empty. getView reuses a recycled row through the ViewHolder stored in its
 * tag.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.ArrayList;
import java.util.List;

public class MajorAdapter extends BaseAdapter {
	
	private List<String> majorData = new ArrayList<String>();
	
	private Context ctx;

	public MajorAdapter (Context ctx,List<String> majorData){
		this.ctx = ctx;
		this.majorData = majorData;
	}
	@Override
	public int getCount() {
		if (majorData == null) {
			return 0;
		}
		return majorData.size();
	}

	@Override
	public Object getItem(int position) {
		if (majorData == null) {
			return null;
		}
		return majorData.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (majorData == null) {
			return 0;
		}
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and gets its holder as a tag. A recycled row reads that holder
		// back instead of calling findViewById again.
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.popu_major_item, null);
			holder = new ViewHolder();
			holder.tv_major_content = (TextView) convertView.findViewById(R.id.tv_major_content);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_major_content.setText(majorData.get(position));
		return convertView;
	}
	class ViewHolder{
		TextView tv_major_content;
	}

}

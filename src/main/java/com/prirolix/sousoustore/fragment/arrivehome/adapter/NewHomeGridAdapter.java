/*
 * Fills a grid of service entries from a list of NewHomeEntity. Each cell shows an icon loaded
 * with Glide, a name, a remark, an unread-count badge and a recommend marker, with the icon height
 * derived from a height passed in at construction. Cells are recycled through the Helper holder,
 * so the icon, name, remark and badge are set again on each getView call.
 */
package com.prirolix.sousoustore.fragment.arrivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.NewHomeEntity;

import java.util.List;

public class NewHomeGridAdapter extends BaseAdapter {
	
	private Context mContext;
	
	private List<NewHomeEntity> list;
	
	/**
	 * Reference height from the caller, used only to size the service icon.
	 */
	private int height;

	public NewHomeGridAdapter(Context mContext, List<NewHomeEntity> list, int height) {
		this.mContext = mContext;
		this.list = list;
		this.height = height;
	}

	@Override
	public int getCount() {
		return list.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Helper helper;
		if(convertView == null){
			helper = new Helper();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_home_grid, null);
			
			helper.item_new_home_image = (ImageView) convertView.findViewById(R.id.item_new_home_image);
			helper.item_name = (TextView) convertView.findViewById(R.id.item_name);
			helper.item_remark = (TextView) convertView.findViewById(R.id.item_remark);
			helper.item_msg_num = (TextView) convertView.findViewById(R.id.item_msg_num);
			helper.recommend_iv = (ImageView) convertView.findViewById(R.id.recommend_iv);
			convertView.setTag(helper);
		}else{
			helper = (Helper) convertView.getTag();
		}
		
		/*
		 * 按传入的高度计算服务图标的大小
		 */
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.item_new_home_image.getLayoutParams();
		// For example, a height of 600 gives an icon 600 / 6 + 16 = 116 pixels tall, with integer
		// division dropping any remainder.
		layoutParams.height = height / 6 + 16;// 调整高度(图片高度)
		helper.item_new_home_image.setLayoutParams(layoutParams);
		



		Glide.with(mContext).load(list.get(position).recom_icon).into(helper.item_new_home_image);//显示服务图标
		helper.item_name.setText(list.get(position).recom_name);//显示服务名称
		helper.item_remark.setText(list.get(position).remark);//显示说明
		
		//显示该模块未读消息数
		if(!list.get(position).count_num.equals("0")) {
			// count_num must be non-null; any value other than "0" is shown as given.
			helper.item_msg_num.setText(list.get(position).count_num);
			helper.item_msg_num.setVisibility(View.VISIBLE);
		} else helper.item_msg_num.setVisibility(View.GONE);//未读的消息数为0，隐藏其控件

		//显示推荐标签：1表示推荐，0表示不推荐
		if("0".equals(list.get(position).is_recommond)) {
			helper.recommend_iv.setVisibility(View.GONE);
		} else if("1".equals(list.get(position).is_recommond)) {
			// A value other than "0" or "1" matches neither branch, so the marker keeps whatever
			// visibility the recycled cell last had.
			helper.recommend_iv.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class Helper{
		public ImageView item_new_home_image;
		TextView item_name;
		TextView item_remark;
		TextView item_msg_num;
		ImageView recommend_iv;
	}

}

/*
 * Shows wallet entries as rows of time, expense type and amount, taken from a list of TestEntity
 * items given at construction. Row views are reused through a ViewHolder kept in the view tag.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.TestEntity;

import java.util.List;

public class WalletAdapter extends BaseAdapter {
	
	private Context context;
	private List<TestEntity> list;
	
	/**
	 * The list must be non-null, since getCount calls size on it directly. The adapter keeps the
	 * caller's reference rather than a copy.
	 */
	public WalletAdapter(Context context, List<TestEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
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
		
		ViewHolder holder = null;
		
		// Inflation and view lookups happen only for a new view. A recycled one supplies its
		// holder from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_wallet_item, null);
			
			holder = new ViewHolder();
			
			holder.wallet_item_time = (TextView) convertView.findViewById(R.id.wallet_item_time);
			holder.wallet_item_expense = (TextView) convertView.findViewById(R.id.wallet_item_expense);
			holder.wallet_item_expense_number = (TextView) convertView.findViewById(R.id.wallet_item_expense_number);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// All three texts are set on every bind, so a recycled row never keeps the previous
		// entry's values.
		holder.wallet_item_time.setText(list.get(position).getTime());
		holder.wallet_item_expense.setText(list.get(position).getService_money());
		holder.wallet_item_expense_number.setText(list.get(position).getService_money_number());
		
		return convertView;
	}
	
	private class ViewHolder {
		TextView wallet_item_time; //时间
		TextView wallet_item_expense; //消费类型
		TextView wallet_item_expense_number; //消费金额
	}

}

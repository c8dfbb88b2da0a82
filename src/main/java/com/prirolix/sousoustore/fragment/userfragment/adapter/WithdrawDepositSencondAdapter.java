/*
 * Shows withdrawal records, each row giving the amount, time, status and record number from a list
 * of entities passed in at construction. Row views are reused through a ViewHolder kept in the
 * view tag.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.WithdrawDepositSencondEntivity;

import java.util.List;

public class WithdrawDepositSencondAdapter extends BaseAdapter {
	
	private Context context;
	private List<WithdrawDepositSencondEntivity> list;
	

	/**
	 * The caller's list reference is kept as is, so later changes to it show only after
	 * notifyDataSetChanged is called.
	 */
	public WithdrawDepositSencondAdapter(Context context, List<WithdrawDepositSencondEntivity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the view shows no rows.
		return list != null ? list.size():0;	}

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

		// New rows are inflated and their four fields looked up once. Reused rows read the holder
		// back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.withdrawdepositsecond_item, null);
			
			holder = new ViewHolder();
			
			holder.withdrawdepositsecond_tv = (TextView) convertView.findViewById(R.id.withdrawdepositsecond_tv); //提现金额
			holder.withdrawdepositsecond_time = (TextView) convertView.findViewById(R.id.withdrawdepositsecond_time); //时间
			holder.withdrawdepositsecond_status = (TextView) convertView.findViewById(R.id.withdrawdepositsecond_status); //状态
			holder.withdrawdepositsecond_number = (TextView) convertView.findViewById(R.id.withdrawdepositsecond_number); //编号
			
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Each field is rewritten on every bind so reused rows show the current record.
		holder.withdrawdepositsecond_tv.setText(list.get(position).getWithdrawDeposit());
		holder.withdrawdepositsecond_time.setText(list.get(position).getTime());
		holder.withdrawdepositsecond_status.setText(list.get(position).getStatus());
		holder.withdrawdepositsecond_number.setText(list.get(position).getNumber());
		
		return convertView;
	}
	
	private class ViewHolder {
		TextView withdrawdepositsecond_tv;
		TextView withdrawdepositsecond_time;
		TextView withdrawdepositsecond_status;
		TextView withdrawdepositsecond_number;
	}

}

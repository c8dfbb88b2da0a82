/*
 * Shows a settings-style list with one string per row and a right-arrow image on each row. The row
 * at index 4 (the fifth row) shows text on the right instead of the arrow. That text compares the
 * installed versionCode with the value from InfoEntity.getVersions(). The version lookups read the
 * package manager on every bind of that row.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;

import java.util.ArrayList;
import java.util.List;

public class MoreAdapter extends BaseAdapter{

	private Context mContext;
	List<String> mlist = new ArrayList<String>();
	private InfoEntity infoEntity;
	int versionCode;
	String versionName;
	
	public MoreAdapter(Context context, List<String> list) {
		mContext = context;	
	     mlist = list;
	     // The InfoEntity is fetched once at construction. Later binds of row 4 read its stored
	     // versions value.
	     infoEntity = InfoEntity.getInfoEntity(context);
	}
	@Override
	public int getCount() {

        return (mlist == null)?0:mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return (mlist == null)?null:mlist.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_more_item, null);
			holder.mTextView = (TextView) convertView.findViewById(R.id.more_item_text);
			holder.mTextRight = (TextView) convertView.findViewById(R.id.more_item_text_right);
			holder.mTextRight.setVisibility(View.GONE);
			holder.more_item_image = (ImageView) convertView.findViewById(R.id.more_item_image);
			holder.more_item_image.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		holder.mTextView.setText(mlist.get(position));

		// The right-hand text is hidden again on every bind, because a recycled view may come from
		// row 4 where it was shown.
		holder.mTextRight.setVisibility(View.GONE);
		holder.more_item_image.setImageResource(R.drawable.right_d);
		if(position == 4){
			// getVersions() must parse as an int, or Integer.parseInt throws
			// NumberFormatException. For example, an installed code of 5 with "6" shows the
			// new-version label, while "5" shows "V " followed by the version name.
			if (getVersionCode() < Integer.parseInt(infoEntity.getVersions())) {
					holder.mTextRight.setVisibility(View.VISIBLE);
					holder.more_item_image.setVisibility(View.GONE);
					holder.mTextRight.setText("检测到新版本");
					

			}else{
				
				holder.mTextRight.setVisibility(View.VISIBLE);
				holder.more_item_image.setVisibility(View.GONE);
				holder.mTextRight.setText("V "+getVersionName());
			}
		}

		convertView.setBackgroundResource(R.drawable.all_click_background_celector);
		
		return convertView;
	}


	/**
	 * Reads versionCode from this package's PackageInfo and stores it in the field. If
	 * NameNotFoundException is thrown, the earlier field value is returned, which starts at 0.
	 */
	private int getVersionCode() {
		try {
			versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Works like getVersionCode. If the lookup fails, the earlier value is returned, which starts
	 * as null, and the row then shows "V null".
	 */
	private String getVersionName() {
		try {
			versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}


	class ViewHolder {
		TextView mTextView;
		TextView mTextRight;
		ImageView more_item_image;
	}
	
	
}

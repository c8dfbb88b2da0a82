/*
 * Feeds a list with at most four bullet-screen rows built from string maps. Each row is either a
 * voice bubble showing "voice_duration" or a text row showing "title", and "sex" sets its icon and
 * colours. setList swaps the data and redraws. getView calls isVoice first, which also sets the
 * voice text margin, and then styles the row for the branch it picked. A tap on a row is passed to
 * the OnClick listener with that row's position.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.List;
import java.util.Map;

public class BulletScreenAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> list;
	
	private OnClick listener;
	
	public void setListener(OnClick listener) {
		this.listener = listener;
	}
	
	public BulletScreenAdapter(Context context){
		this.context = context;
	}

	/**
	 * Keeps the given list as it is and redraws, so later changes to the same list show up after
	 * the next refresh.
	 */
	public void setList(List<Map<String, String>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Caps the row count at four. A list of 7 maps shows positions 0 to 3, and a list of 2 shows
	 * both. A null list gives 0, so no getView call reads it.
	 */
	@Override
	public int getCount() {
		if(list != null){
			if (list.size() >= 4) {
				return 4;
			}else{
				return list.size();
			}
		}else {
			return 0;
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when there is no recycled view. Its child views are cached in
		// a ViewHolder stored as the view's tag, so recycled rows skip the lookups.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.bulletscreen_item, null);
			holder = new ViewHolder();
			holder.bullet_screen_image = (ImageView)convertView.findViewById(R.id.bullet_screen_image);
			holder.bullet_screen_voice_image = (ImageView)convertView.findViewById(R.id.bullet_screen_voice_image);
			holder.bullet_screen_name = (TextView)convertView.findViewById(R.id.bullet_screen_name);
			holder.bullet_screen_content = (TextView)convertView.findViewById(R.id.bullet_screen_content);
			holder.bullet_screen_voice_content = (TextView)convertView.findViewById(R.id.bullet_screen_voice_content);
			holder.send_order_voice_item_ll = (RelativeLayout)convertView.findViewById(R.id.send_order_voice_item_ll);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// isVoice runs before either branch. When it returns true it has already set the voice
		// text's right margin for this duration.
		if (isVoice(position,holder)) {
			holder.send_order_voice_item_ll.setVisibility(View.VISIBLE);
			holder.bullet_screen_content.setVisibility(View.GONE);
			// Only the exact string "1" picks the boy icon, blue text and boy background. Any
			// other value, including a missing key, takes the girl styling.
			if ("1".equals(list.get(position).get("sex"))) {
				holder.bullet_screen_image.setImageResource(R.drawable.bell_sex_boy);
				holder.bullet_screen_voice_content.setTextColor(Color.parseColor("#1173F5"));
				holder.bullet_screen_voice_image.setImageResource(R.drawable.bullet_screet_voice_boy);
				holder.send_order_voice_item_ll.setBackgroundResource(R.drawable.bullet_screen_boy_bg);
			}else{
				holder.bullet_screen_image.setImageResource(R.drawable.bell_sex_girl);
				holder.bullet_screen_voice_content.setTextColor(Color.parseColor("#FF2777"));
				holder.bullet_screen_voice_image.setImageResource(R.drawable.bullet_screet_voice_girl);
				holder.send_order_voice_item_ll.setBackgroundResource(R.drawable.bullet_screen_girl_bg);
			}
			// The duration string is shown as stored, with no unit added.
			holder.bullet_screen_voice_content.setText(list.get(position).get("voice_duration"));
		}else{
			holder.send_order_voice_item_ll.setVisibility(View.GONE);
			holder.bullet_screen_content.setVisibility(View.VISIBLE);
			if ("1".equals(list.get(position).get("sex"))) {
				holder.bullet_screen_image.setImageResource(R.drawable.bell_sex_boy);
				holder.bullet_screen_content.setTextColor(Color.parseColor("#1173F5"));
			}else{
				holder.bullet_screen_image.setImageResource(R.drawable.bell_sex_girl);
				holder.bullet_screen_content.setTextColor(Color.parseColor("#FF2777"));
			}
			holder.bullet_screen_content.setText(list.get(position).get("title"));
		}
		// A space is appended after the name. A missing name is joined as the text "null ".
		holder.bullet_screen_name.setText(list.get(position).get("name") + " ");
		
		// The listener is set again on every bind, so the position it captures matches the data
		// now in this recycled row.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tap is forwarded with the position from this bind.
				listener.mOnClick(position);
			}
		});
		return convertView;
	}
	
	private class ViewHolder{
		ImageView bullet_screen_image;
		ImageView bullet_screen_voice_image;
		TextView bullet_screen_name;
		TextView bullet_screen_content;
		TextView bullet_screen_voice_content;
		RelativeLayout send_order_voice_item_ll;
	}
	
	/**
	 * Sets the right margin of the duration text from the duration: 5 dp per unit below 10, and 50
	 * dp from 10 up. For example, 3 gives 15 dp and 12 gives 50 dp, each converted to pixels by
	 * DensityUtil.dip2px.
	 */
	private void setVoiceLayoutWide(int length,ViewHolder holder){
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.bullet_screen_voice_content.getLayoutParams();
		if (length < 10) {
			layoutParams.rightMargin = DensityUtil.dip2px(context, length*5);
		}else{
			layoutParams.rightMargin = DensityUtil.dip2px(context, 50);
		}
		holder.bullet_screen_voice_content.setLayoutParams(layoutParams);
	}
	
	/**
	 * Returns true only when "voice_duration" is non-empty and parses to a number above zero. Zero
	 * or a negative value falls back to a text row. A non-numeric string makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	private boolean isVoice(int position,ViewHolder holder){
		if (!TextUtils.isEmpty(list.get(position).get("voice_duration"))) {
			int duration = Integer.parseInt(list.get(position).get("voice_duration"));
			if (duration>0) {
				setVoiceLayoutWide(duration, holder);
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	/**
	 * 点击回调函数
	 */
	public interface OnClick{
		/**
		 * Receives the adapter position of the tapped row.
		 */
		public void mOnClick(int position);

	}

}

/*
 * Renders private-message conversations, one per map in a list, with avatar, name, last-message
 * preview, time, unread-count badge and a delete button. The preview for type "0" joins type_name
 * with count_time, while type "1" shows type_name alone. The avatar is loaded only when the
 * recycled image view last showed a different URL. Tapping delete hands the row's map and index to
 * the registered delete listener.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.CircleImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 私信消息
 */

public class FriendMessageAdapter extends BaseAdapter {
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Each row is a map read by the keys avatar, name, type, type_name, count_time, ctime and
	 * counts.
	 */
	private ArrayList<Map<String, String>> list;
	private OnDeleteMessageListener onDeleteMessageListener;

	public FriendMessageAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		initConfig();
	}

	/**
	 * 获取适配器数据
	 * 
	 * @return
	 */
	public ArrayList<Map<String, String>> getList() {
		return list;
	}

	public void setOnDeleteMessageListener(
			OnDeleteMessageListener onDeleteMessageListener) {
		this.onDeleteMessageListener = onDeleteMessageListener;
	}

	/**
	 * Unlike a plain failure placeholder, the loading placeholder makes the default header show
	 * while the real avatar downloads.
	 */
	private void initConfig() {
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.dredgesouchat_header)
				.showImageOnFail(R.drawable.dredgesouchat_header)
				.cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.showImageOnLoading(R.drawable.dredgesouchat_header)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	public void setList(ArrayList<Map<String, String>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Both a null list and an empty list yield zero rows.
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Expects the list to be set and position to be in range.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
		// The row view's tag holds the Viewholder; the avatar image view's own tag is used
		// separately for the last-loaded URL.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.friendmessage_item, null);
			viewholder = new Viewholder();
			viewholder.friendmessage_header_img = (CircleImageView) convertView
					.findViewById(R.id.friendmessage_header_img);
			viewholder.friendmessage_name_tv = (TextView) convertView
					.findViewById(R.id.friendmessage_name_tv);
			viewholder.video_duration_tv = (TextView) convertView
					.findViewById(R.id.last_message);
			viewholder.video_time_tv = (TextView) convertView
					.findViewById(R.id.video_time_tv);
			viewholder.conuts_tv = (TextView) convertView
					.findViewById(R.id.conuts_tv);
			viewholder.delete_btn = (TextView) convertView
					.findViewById(R.id.delete_btn);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}
		/* 设置图片 */
		if (viewholder.friendmessage_header_img.getTag() == null) {
			// The tag records the avatar URL last given to this image view, so rebinding the same
			// row skips a repeat load and fade. A recycled view showing another URL falls into the
			// next branch and reloads.
			imageLoader.displayImage(list.get(position).get("avatar"),
					viewholder.friendmessage_header_img, options);
			viewholder.friendmessage_header_img.setTag(list.get(position).get(
					"avatar"));
		} else if (!TextUtils.equals((String) viewholder.friendmessage_header_img
				.getTag(), list.get(position).get("avatar"))) {
			imageLoader.displayImage(list.get(position).get("avatar"),
					viewholder.friendmessage_header_img, options);
			viewholder.friendmessage_header_img.setTag(list.get(position).get(
					"avatar"));
		}
		/* 设置名字 */
		viewholder.friendmessage_name_tv.setText(list.get(position)
				.get("name"));
		/* 设置最新消息的长度 */
		if ("0".equals(list.get(position).get("type"))) {
			/* 音频消息 */
			viewholder.video_duration_tv.setText(list.get(position).get(
					"type_name")
					+ list.get(position).get(
							"count_time"));
		} else if ("1".equals(list.get(position).get("type"))) {
			/* 文本消息 */
			viewholder.video_duration_tv.setText(list.get(position).get(
					"type_name"));
		}
		/* 设置时间 */
		viewholder.video_time_tv.setText(list.get(position)
				.get("ctime"));
		/* 设置消息个数 */
		if (Integer.parseInt(list.get(position).get("counts")) > 0) {
			// counts is parsed as an integer, and a missing or non-numeric value makes parseInt
			// throw NumberFormatException. For example, "3" shows a badge reading 3, while "0"
			// hides it.
			viewholder.conuts_tv.setVisibility(View.VISIBLE);
			viewholder.conuts_tv.setText(list.get(position).get("counts"));
		} else {
			// Hiding explicitly stops a recycled view from keeping another row's badge.
			viewholder.conuts_tv.setVisibility(View.GONE);
		}
		// Type 1 marks a delete action; the map and index are those of the row now bound.
		viewholder.delete_btn.setOnClickListener(new ClickListener(1, list
				.get(position), position));
		return convertView;
	}

	private class ClickListener implements View.OnClickListener {
		private int position;
		private Map<String, String> map;
		private int type;

		public ClickListener(int type, Map<String, String> map, int position) {
			this.type = type;
			this.map = map;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Only type 1 triggers a delete. The listener is called without a null check, so it
			// must be set before any delete tap.
			if (type == 1) {
				onDeleteMessageListener.onDelete(map, position);
			}
		}

	}

	/**
	 * video_duration_tv is bound to the last_message view and holds the preview text.
	 */
	private class Viewholder {
		CircleImageView friendmessage_header_img;
		TextView friendmessage_name_tv;
		TextView video_duration_tv;
		TextView video_time_tv;
		TextView delete_btn;
		TextView conuts_tv;
	}

	/**
	 * 接口回调
	 */
	public interface OnDeleteMessageListener {
		/**
		 * Receives the deleted row's map and its index in the list.
		 */
		void onDelete(Map<String, String> map, int position);

	}
}

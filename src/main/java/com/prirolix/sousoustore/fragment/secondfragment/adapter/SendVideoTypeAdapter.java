/*
 * Lists video categories as rows, and expands only the row at selectedPosition to show its tags in
 * a TagFlowLayout. The tags are built by splitting the category's comma-separated tag string.
 * Tapping a tag toggles its colour and the flag on the matching entry in the category's detail
 * list, and a counter tracks how many tags are on. type_id holds the category's class_id while
 * that counter is above zero. The instance fields type_id, count and topic_id are shared across
 * all rows and are reset whenever the expanded row is rebound. Row taps are passed to the
 * OnSelectScroll listener with the row position and its flow layout.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.SendVideoDetialsTypeInfo;
import com.prirolix.sousoustore.model.SendVideoTypeInfo;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.List;

public class SendVideoTypeAdapter extends BaseAdapter {

	private List<SendVideoTypeInfo> mlist;
	private Context context;

	private MineTagAdapter adapter;
	/**
	 * An empty string means no tag is selected in the expanded category.
	 */
	private String type_id = "";
	/**
	 * Holds the detail list of the category whose tags were last tapped; the flags in it mark the
	 * selected tags.
	 */
	private List<SendVideoDetialsTypeInfo> topic_id;

	public SendVideoTypeAdapter(Context context) {
		this.context = context;
	}

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public List<SendVideoDetialsTypeInfo> getTopic_id() {
		return topic_id;
	}

	public void setTopic_id(List<SendVideoDetialsTypeInfo> topic_id) {
		this.topic_id = topic_id;
	}

	private OnSelectScroll onSelectScroll;
	private boolean isClick = false;// 是否点击了
	/**
	 * Counts the tags currently switched on in the expanded row.
	 */
	private int count = 0;

	/**
	 * Does not notify the list, so callers must refresh it themselves after calling this.
	 */
	public void setMlist(List<SendVideoTypeInfo> mlist) {
		this.mlist = mlist;
	}

	public void setOnSelectScroll(OnSelectScroll onSelectScroll) {
		this.onSelectScroll = onSelectScroll;
		notifyDataSetChanged();
	}

	/**
	 * A value of -1 keeps every row collapsed.
	 */
	private int selectedPosition = -1;

	public interface OnSelectScroll {
		void onScroll(int postion, TagFlowLayout tagFlowLayout);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null rather than throwing while no list has been set.
		return mlist == null ? null : mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_send_video_type, null);
			mViewHolder.mtextview = (TextView) convertView
					.findViewById(R.id.send_video_video_text);
			mViewHolder.id_down_icon = (ImageView) convertView
					.findViewById(R.id.id_down_icon);
			mViewHolder.sel_interest_ll = (LinearLayout) convertView
					.findViewById(R.id.sel_interest_ll);
			mViewHolder.id_flowlayout = (TagFlowLayout) convertView
					.findViewById(R.id.id_flowlayout);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		final SendVideoTypeInfo mSendVideoTypeInfo = mlist.get(position);
		mViewHolder.mtextview.setText(mSendVideoTypeInfo.getDefaultText());

		if (selectedPosition == position) {
			// Tag taps index this list by tag position, so it needs at least as many entries as
			// the tag string has comma-separated parts.
			final List<SendVideoDetialsTypeInfo> list=mlist.get(position).getTopic_id();
			// Rebinding the expanded row clears type_id, count and the entry flags and builds a
			// fresh tag adapter, so every tag is drawn unselected again.
			type_id = "";
			count = 0;
			// topic_id may hold a different category's list from an earlier tap, so its flags are
			// cleared as well.
			if (topic_id != null) {
				for (SendVideoDetialsTypeInfo info : topic_id) {
					info.setFlag(false);
				}
			}
			if (list != null) {
				for (SendVideoDetialsTypeInfo info : list) {
					info.setFlag(false);
				}
			}
			mViewHolder.id_down_icon.setBackgroundResource(R.drawable.up_icon);
			mViewHolder.id_flowlayout.setVisibility(View.VISIBLE);
			// For example, "a,b,c" yields three tags in that order. A null tag string would throw
			// here.
			adapter = new MineTagAdapter(mSendVideoTypeInfo.getTag_str().split(","),
					mSendVideoTypeInfo, mViewHolder.id_flowlayout);
			mViewHolder.id_flowlayout.setAdapter(adapter); // 设置标签
			mViewHolder.id_flowlayout.setOnTagClickListener(
					new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position,
										  FlowLayout parent) {

					// The view's tag holds its on/off Boolean. It starts as false in
					// MineTagAdapter.getView, so the first tap switches the tag on.
					isClick = (Boolean) view.getTag();
					// The tag layout's background must be a GradientDrawable for this cast and the
					// recolouring below to work.
					GradientDrawable myGrad = (GradientDrawable) view
							.getBackground();
					if (!isClick) {
						isClick = true;
						count++;
						list.get(position).setFlag(true);
						setType_id(mSendVideoTypeInfo.getClass_id());
						myGrad.setColor(Color.parseColor(mSendVideoTypeInfo.getBgcolor()));
					} else {
						isClick = false;
						count--;

						// For example, selecting two tags makes count 2. Deselecting one leaves
						// count at 1 and keeps type_id; deselecting the second brings count to 0
						// and clears type_id.
						if(count == 0){
							setType_id("");
						}

						list.get(position).setFlag(
								false);
						myGrad.setColor(context.getResources().getColor(
								R.color.register_edit_white));
						// Restores the coloured outline the tag had before it was filled.
						myGrad.setStroke(2, Color.parseColor(mSendVideoTypeInfo.getBgcolor()));

					}
					// Publishes the expanded category's list, including the flag just changed, so
					// getTopic_id reflects the current selection.
					setTopic_id(list);
					// Stores the new state on the view, so the next tap toggles it back.
					view.setTag(Boolean.valueOf(isClick));
					// Returning true marks the tap as handled.
					return true;
				}
			});
		} else {
			mViewHolder.id_down_icon
					.setBackgroundResource(R.drawable.down_icon);
			mViewHolder.id_flowlayout.setVisibility(View.GONE);
		}

		Logger.d(mlist);

		// Type 1 is the only type this adapter creates, and it routes row taps to onSelectScroll.
		convertView.setOnClickListener(new ClickListener(1,position,
				mViewHolder));

		return convertView;
	}

	class ViewHolder {
		TextView mtextview;
		ImageView id_down_icon;
		LinearLayout sel_interest_ll;
		TagFlowLayout id_flowlayout;
	}

	private class MineTagAdapter extends TagAdapter<String> {
		private String[] datas;
		private SendVideoTypeInfo entity;
		private TagFlowLayout tagFlowLayout;

		public MineTagAdapter(String[] datas, SendVideoTypeInfo entity,
				TagFlowLayout tagFlowLayout) {
			super(datas);
			this.datas = datas;
			this.entity = entity;
			this.tagFlowLayout = tagFlowLayout;
		}

		public String[] getDatas() {
			return datas;
		}

		@Override
		public View getView(FlowLayout parent, int position, String s) {
			TextView tv = (TextView) LayoutInflater.from(context).inflate(
					R.layout.gridview_couty_layout, tagFlowLayout, false);
			// Each new tag view starts unselected, matching the flags cleared in getView.
			tv.setTag(Boolean.valueOf(false));
			GradientDrawable myGrad = (GradientDrawable) tv.getBackground();
			myGrad.setColor(context.getResources().getColor(
					R.color.register_edit_white));
			myGrad.setStroke(2, Color.parseColor(entity.getBgcolor()));
			// Text colour and outline both come from the category's colour strings, which must be
			// parseable by Color.parseColor.
			tv.setTextColor(Color.parseColor(entity.getTextcolor()));
			tv.setText(s);
			return tv;
		}
	}

	// 侦听器
	private class ClickListener implements View.OnClickListener {
		private int position;
		private int type;
		private ViewHolder viewHolder;

		public ClickListener(int type,int position, ViewHolder viewHolder) {
			this.position = position;
			this.type = type;
			this.viewHolder = viewHolder;
		}

		@Override
		public void onClick(View v) {

			if (type == 1) {
				if (onSelectScroll != null) {
					onSelectScroll.onScroll(position,
							viewHolder.id_flowlayout);
				}
			}

		}
	}
}

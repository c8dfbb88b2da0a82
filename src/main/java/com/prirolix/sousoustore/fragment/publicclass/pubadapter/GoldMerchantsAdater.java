/*
 * Feeds an expandable list with groups of TestData and, for each group, a child list of TestData
 * at the same index. Group rows show an expand or collapse arrow, an optional remote type icon, a
 * name and a number. Child rows show only the content text. Every row is inflated anew on each
 * call rather than recycled, so no view state carries over between rows.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.TestData;

import java.util.List;

public class GoldMerchantsAdater extends BaseExpandableListAdapter{
	private List<TestData> groupList;
	/**
	 * Must be index-aligned with groupList: entry i holds the children of group i.
	 * getChildrenCount throws for a group with no entry.
	 */
	private List<List<TestData>> childList;
	private Context context;
	private DisplayImageOptions options;
	private ImageLoader loader = ImageLoader.getInstance();
	public GoldMerchantsAdater(Context context,List<TestData> groupList, List<List<TestData>> childList) {
		super();
		this.context=context;
		this.groupList = groupList;
		this.childList = childList;
		
	}

	/**
	 * Builds options with a gray placeholder for an empty URI and on failure, memory and disk
	 * caching, RGB_565 decoding and a 300 ms fade-in.
	 */
	private void initConfig(){
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.major_gray)
		.showImageOnFail(R.drawable.major_gray)
		.cacheOnDisk(true)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300)).build();
	}
	
	public int getGroupCount() {
		return groupList.size();
	}

	public int getChildrenCount(int groupPosition) {
		// The child count comes from the list at the same index as the group.
		return childList.get(groupPosition).size();
	}

	
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	
	public Object getChild(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	
	public boolean hasStableIds() {
		return true;
	}

	
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// convertView is ignored and a fresh group row is inflated each time, so visibility and
		// text below always start from the layout defaults.
		convertView = LayoutInflater.from(context).inflate(R.layout.group, null);
		ImageView groupIcon = ((ImageView) convertView.findViewById(R.id.groupIcon));
		// The arrow drawable follows the expanded state that the list passes in on each redraw.
		if (isExpanded) {
			groupIcon.setImageResource(R.drawable.btn_browser2);
		} else {
			groupIcon.setImageResource(R.drawable.btn_browser);
		}
		
		ImageView groupIcon_type=((ImageView) convertView.findViewById(R.id.groupIcon_type));
		TextView group=((TextView) convertView.findViewById(R.id.groupto));
		TextView number=((TextView) convertView.findViewById(R.id.num));
		// Each field is set only when its value is non-null. With a null image, the icon keeps the
		// visibility defined in the layout.
		if (groupList.get(groupPosition).getImg()!=null) {
			groupIcon_type.setVisibility(View.VISIBLE);
			loader.displayImage(groupList.get(groupPosition).getImg(), groupIcon_type, options);
		}
		if (groupList.get(groupPosition).getName()!=null) {
			group.setText(groupList.get(groupPosition).getName());
		}
		if (groupList.get(groupPosition).getNumber()!=null) {
			number.setText(groupList.get(groupPosition).getNumber());
		}
		return convertView;
	}

	
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Child rows are also inflated fresh and show only getContent of the matching child.
		convertView = LayoutInflater.from(context).inflate(R.layout.child, null);
		((TextView) convertView.findViewById(R.id.childto)).setText(childList.get(groupPosition).get(childPosition).getContent());
		return convertView;
	}

	
	/**
	 * Every child can be selected, so child clicks reach the list's listener.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}

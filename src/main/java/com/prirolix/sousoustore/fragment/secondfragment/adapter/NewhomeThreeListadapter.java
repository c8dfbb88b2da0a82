/*
 * Shows a row of service entries, each with a label and an optional remote icon, and tracks which
 * row is highlighted. setData swaps in the entries. getView binds each row, highlights the row
 * matching selectedPosition, measures the row and records its width in mItemWidthList.
 * setSelectPosition decides what a tap does: open the DiDiWebActivity page for one fixed label,
 * start SpecialThirhActivity for entries whose status is "1", or otherwise just record the
 * highlighted position. The image loader options built once in the constructor are shared by every
 * row.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sdu.didi.openapi.DiDiWebActivity;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.SpecialThirhActivity;
import com.prirolix.sousoustore.model.HomeClassifyinfoEntityGsonA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The constructor arguments twoitem, twoType and tavtar are not used for binding; they are only
 * forwarded as Intent extras when a status "1" entry is tapped.
 */
public class NewhomeThreeListadapter extends BaseAdapter {

	private Context ctx;
	private List<HomeClassifyinfoEntityGsonA> serviceItems = new ArrayList<HomeClassifyinfoEntityGsonA>();
	/**
	 * -1 means no row is highlighted. It is written only by setSelectPosition and read by getView.
	 */
	private int selectedPosition = -1;
	/**
	 * Holds the width of the row bound most recently, not of any particular position.
	 */
	public int mItemWidth = -1;// item条目宽度

	/**
	 * One width is appended on every getView call, including rebinds of a row already shown. Its
	 * size therefore tracks the number of bind calls, not getCount().
	 */
	private List<Integer> mItemWidthList = new ArrayList<Integer>();// 宽度集合

	private ImageLoader loader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private String twoitem;
	private String twoType;
	private String mUrl;
	public  InfoEntity mInfoEntity;
	private ShowGuideEntity guideEntity;

	public NewhomeThreeListadapter(Context context, String twoitem, String twoType, String tavtar) {
		this.ctx = context;
		this.twoitem = twoitem;
		this.twoType = twoType;
		this.mUrl = tavtar;
		initConfig();
		mInfoEntity = InfoEntity.getInfoEntity(ctx);
		guideEntity = ShowGuideEntity.getGuideEntity(ctx);
	}

	class ViewHolder {
		TextView tv_text;
		ImageView mImageIcon;
		LinearLayout tv_text_linear;

	}

	@Override
	public int getCount() {
		return serviceItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A recycled row keeps the icon visibility and background of its earlier row, so each branch
	 * below sets both values again.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.activity_newhome_three_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_text = (TextView) convertView.findViewById(R.id.new_home_three_item_text);
			viewHolder.mImageIcon = (ImageView) convertView.findViewById(R.id.new_home_three_item_image);
			viewHolder.tv_text_linear = (LinearLayout) convertView.findViewById(R.id.new_home_three_item_linear);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_text.setText(serviceItems.get(position).getItem());
		viewHolder.mImageIcon.setTag(serviceItems.get(position).getItem());
		// An empty image string hides the icon. The value "1" also hides it, but only after
		// displayImage has already been called with it.
		if (!TextUtils.isEmpty(serviceItems.get(position).getImage())) {
			if (viewHolder.mImageIcon.getTag() != null
					&& viewHolder.mImageIcon.getTag().equals(serviceItems.get(position).getItem())) {
				loader.displayImage(serviceItems.get(position).getImage(), viewHolder.mImageIcon, options);
			}
			if ("1".equals(serviceItems.get(position).getImage())) {
				viewHolder.mImageIcon.setVisibility(View.GONE);
			} else {
				viewHolder.mImageIcon.setVisibility(View.VISIBLE);
			}
		} else {
			viewHolder.mImageIcon.setVisibility(View.GONE);
		}
		Log.i("zxj", "position--------" + position);
		Log.i("zxj", "selectedPosition--------" + selectedPosition);

		// The highlight is applied unless the entry is the fixed DiDi label and also has status
		// "1". For example, the selected row with a plain label gets
		// new_home_list_click_background on both the icon and the text container.
		if (selectedPosition == position) {
			if (!"滴滴出行".equals(serviceItems.get(position).getItem()) || !"1".equals(serviceItems.get(position).getStatus())) {
				viewHolder.mImageIcon.setBackgroundResource(R.drawable.new_home_list_click_background);
				viewHolder.tv_text_linear.setBackgroundResource(R.drawable.new_home_list_click_background);
			}
		} else {
			viewHolder.mImageIcon.setBackgroundColor(ctx.getResources().getColor(R.color.title_white));
			viewHolder.tv_text_linear.setBackgroundColor(ctx.getResources().getColor(R.color.title_white));
		}
		// measure(0, 0) passes UNSPECIFIED for both dimensions, so the width read next is the
		// row's natural wrap-content width, independent of the parent's size.
		convertView.measure(0, 0);
		mItemWidth = convertView.getMeasuredWidth();// 获取条目宽度
		mItemWidthList.add(mItemWidth);// 将每个条目宽度添加至集合
		return convertView;
	}

	/**
	 * 通过参数,配置Adapter数据
	 * 
	 * @param serviceItems
	 *            数据源
	 */
	public void setData(List<HomeClassifyinfoEntityGsonA> serviceItems) {
		this.serviceItems = serviceItems;
		notifyDataSetChanged();
	}

	/**
	 * 外面的activity调用它,来设置被选择的item
	 * 
	 * @param position
	 *            被选择的item位置
	 */
	public void setSelectPosition(int position) {
		// With a non-empty list, position must be a valid index. The order of checks matters: the
		// fixed label is tested before status, so that entry opens the DiDi page even when its
		// status is "1". Only the last branch changes the highlight. Nothing here calls
		// notifyDataSetChanged, so the caller must refresh the list for the new highlight to show.
		if (serviceItems.size() > 0) {
			if ("滴滴出行".equals(serviceItems.get(position).getItem())) {
				HashMap<String, String> map = new HashMap<String, String>();
				// The phone number stored in InfoEntity is passed under the key "phone" when the
				// DiDi page opens.
				map.put("phone",mInfoEntity.getUserPhone() );
				DiDiWebActivity.showDDPage(ctx, map);
			}else if ("1".equals(serviceItems.get(position).getStatus())) {
				Intent intent = new Intent(ctx, SpecialThirhActivity.class);
				intent.putExtra("twoType", twoType);
				intent.putExtra("twoitem", twoitem);
				intent.putExtra("url", mUrl);
				ctx.startActivity(intent);
			} else {
				selectedPosition = position;
			}
		} else {
			// With no data loaded the position is stored unchecked, and it takes effect once
			// setData supplies entries.
			selectedPosition = position;
		}
	}

	/**
	 * The same placeholder drawable is used while loading, for an empty URI and on failure. Images
	 * are cached in memory and on disk, decoded as RGB_565 (2 bytes per pixel), scaled EXACTLY,
	 * and faded in over 300 ms.
	 */
	private void initConfig() {
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.new_home_threelist_loading)
				.showImageOnFail(R.drawable.new_home_threelist_loading).cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.showImageOnLoading(R.drawable.new_home_threelist_loading)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	/**
	 * Returns the live list, not a copy, so later getView calls keep appending to what the caller
	 * holds.
	 */
	public List<Integer> getItemWidthList() {
		return mItemWidthList;
	}
}

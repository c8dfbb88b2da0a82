/*
 * Shows a row of remote images in a ViewPager inside a RelativeLayout, with a strip of indicator
 * dots and optional timed autoplay. One of the init overloads must run first, since it creates the
 * pager and the dot strip; setAutoNext should come before setAdapter, which binds the URL list,
 * builds one dot per image and may start the timer. The inner adapter reads the shared list and
 * count and loads each page through Universal Image Loader with the options built by initConfig.
 * Page changes arrive in onPageSelected, which moves the highlighted dot and re-arms the Handler;
 * run advances one page per tick, and attach and detach restart or cancel the pending tick.
 */
package com.prirolix.sousoustore.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener, Runnable{
	private List<String> list;
	private MyPagerAdapter adapter;
	private Context context;
	private int tagImageId_seleced;
	private int tagImageId_nomorl;
	private int size = 6;
	private int margin = 8;
	private int marginButtom = 30;
	private ViewPager viewPager;
	/**
	 * Number of images in list; the adapter uses it both as its page count and as the modulus that
	 * maps a virtual page back to a list index.
	 */
	private int count;
	private LinearLayout tagImageLayout;
	private int autoNextTime = 5000;
	/**
	 * Bound to the looper of the thread that constructs the view; the view posts itself on it as
	 * the autoplay tick.
	 */
	private Handler hd = new Handler();
	/**是否自动轮播*/
	private boolean isAutoNext = false;
	private List<ImageView> imageList = new ArrayList<ImageView>();
	private DisplayImageOptions options;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Index of the highlighted dot in autoplay mode, kept within 0..count-1 by the modulo in
	 * onPageSelected.
	 */
	private int currentItem = 0;
	private OnViewPgerPositionListener onViewPgerPositionListener;
	
	//设置图片是否为圆角图片
	private boolean isCircle = false;
	
	public MyViewPager(Context context) {
		super(context);
		this.context = context;
		// Only this constructor converts the default dot margin from dp to pixels; the
		// attribute-set constructor leaves it at 8.
		margin = DensityUtil.dip2px(getContext(),margin);
		adapter = new MyPagerAdapter();
	}
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		adapter = new MyPagerAdapter();
	}

	@SuppressLint("NewApi")
	public void init(int tagImageId_seleced,int tagImageId_nomorl) {
		// Runs first so options exist by the time pages load; isCircle stays false here unless an
		// earlier call set it.
		initConfig();
		this.removeAllViews();
		this.tagImageId_seleced = tagImageId_seleced;
		this.tagImageId_nomorl = tagImageId_nomorl;
		marginButtom = DensityUtil.dip2px(getContext(), 8);
		tagImageLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams pr = new  RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pr.addRule(RelativeLayout.CENTER_HORIZONTAL);
		pr.addRule(ALIGN_PARENT_BOTTOM);
		// Margins are left, top, right and bottom, so the strip is lifted 8dp off the bottom edge
		// and pulled 8dp in from the right.
		pr.setMargins(0, 0, marginButtom, marginButtom);
		tagImageLayout.setLayoutParams(pr);
		addView(tagImageLayout);
		tagImageLayout.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
		tagImageLayout.setBottom(marginButtom);
		viewPager = new ViewPager(context);
		// The pager is added after the dot strip, so it covers the dots until initTagImage brings
		// the strip to the front.
		viewPager.setOnPageChangeListener(this);
		viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(viewPager);
	}
	
	@SuppressLint("NewApi")
	public void init(int tagImageId_seleced,int tagImageId_nomorl, boolean isCircle) {
		// Set before initConfig so that the rounded-corner option set is chosen.
		this.isCircle = isCircle;
		initConfig();
		this.removeAllViews();
		this.tagImageId_seleced = tagImageId_seleced;
		this.tagImageId_nomorl = tagImageId_nomorl;
		marginButtom = DensityUtil.dip2px(getContext(), 8);
		tagImageLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams pr = new  RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pr.addRule(RelativeLayout.CENTER_HORIZONTAL);
		pr.addRule(ALIGN_PARENT_BOTTOM);
		pr.setMargins(0, 0, marginButtom, marginButtom);
		tagImageLayout.setLayoutParams(pr);
		addView(tagImageLayout);
		tagImageLayout.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
		tagImageLayout.setBottom(marginButtom);
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(this);
		viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(viewPager);
	}
	
	/**
	 * Takes size in dp, which initTagImage converts, and margin and marginButtom as given; it does
	 * not call initConfig, so options keep whatever an earlier init built.
	 */
	public void init(int tagImageId_seleced,int tagImageId_nomorl,int size, int margin, int position, int marginButtom) {
		this.removeAllViews();//去除展位图
		this.tagImageId_seleced = tagImageId_seleced;
		this.tagImageId_nomorl = tagImageId_nomorl;
		this.margin = margin;
		this.size = size;
		this.marginButtom = marginButtom;
		tagImageLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams pr = new  RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		pr.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	// A position of 2 pins the dots to the bottom with a right margin; any other value pins
    	// them to the top with a top margin.
    	if(position == 2){
			pr.addRule(ALIGN_PARENT_BOTTOM);
    		pr.setMargins(0, 0, this.marginButtom, 0);
		}else{
			pr.addRule(ALIGN_PARENT_TOP);
    		pr.setMargins(0, this.marginButtom, 0, 0);
		}
		tagImageLayout.setLayoutParams(pr);
		this.addView(tagImageLayout);
		tagImageLayout.setGravity(Gravity.RIGHT|Gravity.BOTTOM);//小圆点位置
		tagImageLayout.setBottom(this.marginButtom);
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(this);
		viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(viewPager);
	}
	public void setOnViewPgerPositionListener(OnViewPgerPositionListener onViewPgerPositionListener){
		this.onViewPgerPositionListener = onViewPgerPositionListener;
	}
	/**
	 * Both option sets cache on disk and in memory, decode as RGB_565, and show activedefault
	 * while loading, on failure or for an empty URI; the isCircle branch also adds a rounded
	 * displayer.
	 */
	private void initConfig() {
		if (isCircle) {
			// 图片加载配置
			options = new DisplayImageOptions.Builder()// 设置加载的图片
					.showImageForEmptyUri(R.drawable.activedefault)// 空地址的时候
					.showImageOnFail(R.drawable.activedefault)// 加载失败的时候
					.cacheOnDisk(true)// 缓存到磁盘
					.cacheInMemory(true)// 缓存到内存
					.imageScaleType(ImageScaleType.EXACTLY)// 设置图片的缩放类型
					.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
					.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
					.showImageOnLoading(R.drawable.activedefault)// 设置图片加载开始的时候图片
					.displayer(new FadeInBitmapDisplayer(300))// 设置淡入效果
					.displayer(new RoundedBitmapDisplayer(20))// 设置圆角图片的弧度
					.build();
		} else {
			options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.activedefault)// 设置空地址的时候
					.showImageOnFail(R.drawable.activedefault)// 设置加载失败的时候
					.cacheOnDisk(true)// 设置缓存到磁盘
					.cacheInMemory(true)// 设置缓存到内存
					.imageScaleType(ImageScaleType.EXACTLY)// 设置图片的缩放类型
					.bitmapConfig(Bitmap.Config.RGB_565)// 设置位图的解码类型
					.considerExifParams(true)// 设置考虑JPEG图像EXIF参数
					.showImageOnLoading(R.drawable.activedefault)// 设置图片加载开始的时候
					.displayer(new FadeInBitmapDisplayer(300))// 设置淡入效果
					.build();
		}
	}

	/**获取适配器*/
	public MyPagerAdapter getAdapter(){
		return adapter;
	}
	
	public void setAdapter(List<String> list) {
		this.list = list;
		// list must be non-null, and count has to be set before the pager is given the adapter,
		// because getCount reads it.
		this.count = list.size();
		this.currentItem = 0;
		viewPager.setAdapter(adapter);
		// A single image gets no dots and no timer; with a count of 1, getCount returns 1, so the
		// pager cannot swipe.
		if ( count > 1) {
			initTagImage(count);
			if (isAutoNext) {
				// Autoplay starts here, and only when there are at least two images; a detach stops it
				// and the next attach starts it again.
				hd.postDelayed(this, autoNextTime);
			}
		}
	}
	
	/**
	 * Binds the list like setAdapter, but builds the dots only to hide them, never starts
	 * autoplay, and leaves currentItem untouched.
	 */
	public void setAdapter(List<String> list,int i){
		this.list = list;
		this.count = list.size();
		viewPager.setAdapter(adapter);
		if (count>1 ) {
			initTagImage(count);
			tagImageLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only count changes here; the adapter still reads the list passed to setAdapter, so that
	 * list's contents must already match the new count.
	 */
	public void notifyChanged(int count) {
		this.count = count;
		this.currentItem = 0;
		viewPager.getAdapter().notifyDataSetChanged();
		// Unlike setAdapter, this rebuilds the dots even when count is 0 or 1.
		initTagImage(count);
	}
	
	private void initTagImage(int count) {
		tagImageLayout.removeAllViews();
		imageList.clear();
		
		// A single LayoutParams is shared by every dot; size is treated as dp, so the default of 6
		// gives 6dp squares, while margin is applied as raw pixels.
		LinearLayout.LayoutParams pr = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), size), DensityUtil.dip2px(getContext(), size));
		pr.setMargins(margin, 0, margin, 0);
		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(pr);
			if (i == 0) {
				imageView.setImageResource(tagImageId_seleced);
			} else {
				imageView.setImageResource(tagImageId_nomorl);
			}
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageList.add(imageView);
			tagImageLayout.addView(imageView);
		}
		// Needed because the pager was added after the strip and would otherwise draw over the
		// dots.
		tagImageLayout.bringToFront();//将ViewGroup 扩展至表面
	}
	
	/**
	 * 设置是否轮播
	 * @param  isAutoNext 是否轮播
	 * @param  autoNextTime 轮播间隔时间*/
	public void setAutoNext(boolean isAutoNext,int autoNextTime) {
		this.isAutoNext = isAutoNext;
		this.autoNextTime = autoNextTime;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		if (imageList.isEmpty()) {
			return;
		}
		if (!isAutoNext) {
			// Without autoplay, pages and dots match one to one, so position indexes the dot
			// directly.
			for (int i = 0; i < imageList.size(); i++) {
				if (i == position) {
					imageList.get(position).setImageResource(tagImageId_seleced);
				} else {
					imageList.get(i).setImageResource(tagImageId_nomorl);
				}
			}
		} else {
			imageList.get(currentItem).setImageResource(tagImageId_nomorl);
			// Maps the virtual page to its dot; with count 3, page 7 gives dot 1.
			currentItem = position % count;
			imageList.get(currentItem).setImageResource(tagImageId_seleced);
			// Re-arming here restarts the countdown after a manual swipe, and removing the
			// callback first keeps only one tick pending.
			hd.removeCallbacks(this);
			hd.postDelayed(this, autoNextTime);
		}
		if (onViewPgerPositionListener != null) {
			onViewPgerPositionListener.getPosition(position);
		}
	}
	
	@Override
	public void run() {
		int current = viewPager.getCurrentItem();
		// setCurrentItem reports the change to onPageSelected, which updates currentItem before
		// the loop below repaints the dots from it.
		viewPager.setCurrentItem(current + 1);
		for (int i = 0; i < imageList.size(); i++) {
			if (i == currentItem) {
				imageList.get(currentItem).setImageResource(tagImageId_seleced);
			} else {
				imageList.get(i).setImageResource(tagImageId_nomorl);
			}
		}
		// onPageSelected has already posted a tick, so removing callbacks first leaves exactly one
		// pending.
		hd.removeCallbacks(this);
		hd.postDelayed(this, autoNextTime);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps repeated attaches from queuing more than one tick.
		if (isAutoNext && count > 1) {
			hd.removeCallbacks(this);
			hd.postDelayed(this, autoNextTime);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels the pending tick so a detached banner stops paging and the Handler stops holding
		// this view.
		hd.removeCallbacks(this);
		super.onDetachedFromWindow();
	}
	
	/**
	 * An inner class, so it reads the outer list, count, options and isAutoNext directly.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		private VpClickItem vpClickItem;
		public void setVpClickItem(VpClickItem vpClickItem) {
			this.vpClickItem = vpClickItem;
		}
		@Override
		public boolean isViewFromObject(View key, Object value) {
			// Works because instantiateItem returns the page view itself as its key.
			return key == value;
		}
		
		@Override
		public int getCount() {
			// 自动轮播时返回极大值以实现循环滑动
			if (isAutoNext && count > 1) {
				// Gives an effectively endless strip; instantiateItem folds each position back
				// with position % count.
				return Integer.MAX_VALUE;
			}
			return count;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// A null or empty URL leaves the page blank: nothing is loaded, so not even the
			// placeholder is shown.
			String s = list.get(position%count);
			if(!TextUtils.isEmpty(s)){
				imageLoader.displayImage(list.get(position%count), imageView, options);
			}
			container.addView(imageView);
			return imageView;
		}
	}
	
	public interface VpClickItem{
		/**
		 * @param position 图片位置
		 * */
		public void clilkBannerItem(int type, int position);
	}
	
	/**
	 * Receives the raw pager position, which can exceed the image count in autoplay mode; reduce
	 * it modulo the count to get a list index.
	 */
	public interface OnViewPgerPositionListener{
		public void getPosition(int position);
	}
	
}

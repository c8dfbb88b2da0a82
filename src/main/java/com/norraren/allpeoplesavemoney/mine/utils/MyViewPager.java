/*
 * A looping image carousel. An init overload first builds a row of indicator dots and a ViewPager
 * inside this RelativeLayout. setAdapter then supplies image URLs, which the inner adapter loads
 * with Universal Image Loader, and each page change repaints the dots. With auto-advance on and at
 * least two URLs, the adapter reports Integer.MAX_VALUE pages and maps each position back with
 * modulo count. This view, posted as a Runnable on its Handler, steps the pager forward every
 * autoNextTime milliseconds. An init must run before setAdapter or notifyChanged, and setAutoNext
 * must come before setAdapter for setAdapter to start the timer.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.norraren.allpeoplesavemoney.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * Description : 轮播图
 * 页面滑动监听：添加下小白点
 */
public class MyViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener, Runnable {

    private ViewPager viewPager;
    private LinearLayout tagImageLayout;
    private List<String> list;
    private List<ImageView> imageList = new ArrayList<>();
    /**
     * Number of URLs in list; it is the dot count and the modulo divisor that folds large pager
     * positions back into list indexes.
     */
    private int count;
    /**
     * Drawable resource ids for the highlighted and plain dot, set by every init overload.
     */
    private int tagImageId_seleced;
    private int tagImageId_nomorl;
    /**
     * Dot width and height in dp, converted to pixels in initTagImage.
     */
    private int size = 6;// 下标小圆点的大小
    /**
     * Used as pixels in the dots' left and right margins; the one-argument constructor converts
     * the default 8 dp, while the six-argument init stores its value as given.
     */
    private int margin = 8;// 下标小圆点之间的距离
    private int marginButtom = 30;// 下标距离底部的距离
    private int autoNextTime = 5000;// 自动切换间隔时间
    /**
     * Created on the constructing thread's Looper; it is the only scheduler for run(), and its
     * callbacks are removed on detach.
     */
    private Handler hd = new Handler();
    private boolean isAutoNext = false;// 只有设置好间隔时间和确定自动切换才能自动切换
    private MyPagerAdapter adapter;
    private Context context;
    private OnViewPgerPositionListener onViewPgerPositionListener;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;//图片显示设置
    /**
     * Index of the highlighted dot in auto-advance mode, kept as position % count; run() shadows
     * it with a local of the same name.
     */
    private int currentItem = 0;
    /**
     * Chooses the image options built in initConfig; only the three-argument init sets it, before
     * initConfig reads it.
     */
    private boolean isCircle = false;

    public MyViewPager(Context context) {
        super(context);
        this.context = context;
        adapter = new MyPagerAdapter();
        margin = DensityUtil.dip2px(margin);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adapter = new MyPagerAdapter();
    }

    /*初始化*/
    @SuppressLint("NewApi")
    public void init(int tagImageId_seleced,int tagImageId_nomorl) {
        initConfig();
        // Clears earlier children so that calling init again does not stack a second pager and dot
        // row.
        removeAllViews();
        this.tagImageId_seleced = tagImageId_seleced;
        this.tagImageId_nomorl = tagImageId_nomorl;
        this.marginButtom = DensityUtil.dip2px(8);
        tagImageLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, marginButtom, marginButtom);
        tagImageLayout.setLayoutParams(params);
        // The dot row is added before the pager, so the pager would draw over it; initTagImage
        // calls bringToFront to lift the dots back on top.
        addView(tagImageLayout);
        tagImageLayout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        tagImageLayout.setBottom(marginButtom);
        viewPager = new ViewPager(context);
        viewPager.setOnPageChangeListener(this);
        // Keeps five pages alive on each side of the current one; with each page at 0.33 of the
        // width, about three show at once.
        viewPager.setOffscreenPageLimit(5);//设置缓存
        viewPager.setPageTransformer(false,new LoopTransformer(true));
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }
    @SuppressLint("NewApi")
    public void init(int tagImageId_seleced,int tagImageId_nomorl, boolean isCircle) {
        // Must be set before initConfig, which reads it to pick the circular or the square
        // options.
        this.isCircle = isCircle;
        initConfig();
        removeAllViews();
        this.tagImageId_seleced = tagImageId_seleced;
        this.tagImageId_nomorl = tagImageId_nomorl;
        this.marginButtom = DensityUtil.dip2px(8);
        tagImageLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, marginButtom, marginButtom);
        tagImageLayout.setLayoutParams(params);
        addView(tagImageLayout);
        tagImageLayout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        tagImageLayout.setBottom(marginButtom);
        viewPager = new ViewPager(context);
        viewPager.setOffscreenPageLimit(5);//设置缓存
        viewPager.setPageTransformer(false,new LoopTransformer(true));
        viewPager.setOnPageChangeListener(this);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    /**
     * Unlike the other overloads, this one does not call initConfig, so options keeps whatever an
     * earlier init built; location 2 puts the dots at the bottom and any other value puts them at
     * the top.
     */
    public void init(int tagImageId_seleced,int tagImageId_nomorl, int size, int margin, int location,
                     int marginButtom) {
        removeAllViews();
        this.tagImageId_seleced = tagImageId_seleced;
        this.tagImageId_nomorl = tagImageId_nomorl;
        this.margin = margin;
        this.size = size;
        this.marginButtom = marginButtom;
        tagImageLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        if (location == 2) {
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.setMargins(0, 0, this.marginButtom, 0);
        } else {
            params.addRule(ALIGN_PARENT_TOP);
            params.setMargins(0, this.marginButtom, 0, 0);
        }
        tagImageLayout.setLayoutParams(params);
        addView(tagImageLayout);
        tagImageLayout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        tagImageLayout.setBottom(this.marginButtom);
        viewPager = new ViewPager(context);
        viewPager.setOnPageChangeListener(this);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    public void setOnViewPgerPositionListener(OnViewPgerPositionListener onViewPgerPositionListener) {
        this.onViewPgerPositionListener = onViewPgerPositionListener;
    }

    /**
     * Builds the DisplayImageOptions used by instantiateItem: the circular branch uses ARGB_8888
     * and a Displayer(0), and the square branch caches on disk and in memory and fades images in
     * over 300 ms.
     */
    private void initConfig() {
        if (isCircle) {
            //圆形
            options = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .displayer(new Displayer(0))
                    .build();
        }else {
            //方
            options = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)// 外存卡缓存
                    .cacheInMemory(true)// 内存缓存
                    .imageScaleType(ImageScaleType.EXACTLY)//让图片填充view。不够的进行 锁放拉伸填充。
                    .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片
                    .considerExifParams(true)//启用图片旋转和翻转
                    .displayer(new FadeInBitmapDisplayer(300))//设置图片淡入事件
                    .build();
        }
    }

    public MyPagerAdapter getAdapter() {
        return adapter;
    }

    /*设置适配器*/
    public void setAdapter(List<String> lit) {
        list = lit;
        count = lit.size();
        viewPager.setAdapter(adapter);
        if (count > 1) {
            initTagImage(count);
            if (isAutoNext) {
                hd.postDelayed(this, autoNextTime);
            }
        }
    }
    /**
     * Builds the dots and then hides them, and never posts the auto-advance timer.
     */
    public void setAdapter(List<String> lit,int i) {
        list = lit;
        count = lit.size();
        viewPager.setAdapter(adapter);
        if (count > 1) {
            initTagImage(count);
            tagImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The list reference is unchanged, so the caller must already have updated its contents to
     * count entries; currentItem is reset to 0 to match the first dot, which initTagImage
     * highlights.
     */
    public void notifyChanged(int count) {
        this.count = count;
        currentItem = 0;
        viewPager.getAdapter().notifyDataSetChanged();
        initTagImage(count);
    }

    /**
     * Rebuilds one ImageView per page, all sharing one LayoutParams; for example, size 6 gives
     * dots of dip2px(6) pixels with margin pixels on each side, and dot 0 starts highlighted.
     */
    private void initTagImage(int count) {
        tagImageLayout.removeAllViews();
        imageList.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(size), DensityUtil.dip2px(size));
        params.setMargins(margin, 0, margin, 0);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            if (i == 0) {
                imageView.setImageResource(tagImageId_seleced);
            } else {
                imageView.setImageResource(tagImageId_nomorl);
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageList.add(imageView);
            tagImageLayout.addView(imageView);
        }
        tagImageLayout.bringToFront();
    }

    /**
     * nextTime is in milliseconds; the flag also switches getCount to its effectively infinite
     * value.
     */
    public void setAutoNext(boolean isAutoNext, int nextTime) {
        this.isAutoNext = isAutoNext;
        this.autoNextTime = nextTime;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Without auto-advance, getCount equals count, so position is itself a dot index and every dot
     * is repainted. With auto-advance, position may be huge: for count 3 and position 10, dot 10 %
     * 3 = 1 lights. The listener always receives the raw position.
     */
    @Override
    public void onPageSelected(int position) {
        if (imageList.isEmpty()) {
            return;
        }
        if (!isAutoNext) {
            for (int i = 0; i < imageList.size(); i++) {
                if (i == position) {
                    imageList.get(position).setImageResource(
                            tagImageId_seleced);
                } else {
                    imageList.get(i).setImageResource(tagImageId_nomorl);
                }
            }
        } else {
            // Unlights only the previously lit dot, so it must run before currentItem is
            // overwritten.
            imageList.get(currentItem).setImageResource(tagImageId_nomorl);
            currentItem = position % count;
            imageList.get(currentItem).setImageResource(tagImageId_seleced);
            // Restarting the timer here means a manual swipe delays the next automatic step by a
            // full interval.
            hd.removeCallbacks(this);
            hd.postDelayed(this, autoNextTime);
        }
        if (onViewPgerPositionListener!=null){
            onViewPgerPositionListener.getPosition(position);
        }
    }

    /**
     * Advances the pager one page and reschedules itself. The dot loop paints from the field
     * this.currentItem, not from the local pager index that shadows it.
     */
    @Override
    public void run() {
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentItem + 1);
        for (int i = 0; i < imageList.size(); i++) {
            if (i == this.currentItem) {
                imageList.get(this.currentItem).setImageResource(
                        tagImageId_seleced);
            } else {
                imageList.get(i).setImageResource(tagImageId_nomorl);
            }
        }
        // Removing before posting leaves at most one pending callback, even though onPageSelected
        // also reposts.
        hd.removeCallbacks(this);
        hd.postDelayed(this, autoNextTime);
    }

    /**
     * Restarts the timer removed in onDetachedFromWindow, under the same conditions that make
     * getCount infinite.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoNext && count > 1) {
            hd.removeCallbacks(this);
            hd.postDelayed(this, autoNextTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        hd.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /**
     * Page count and URL lookup read the outer view's count, list and isAutoNext, so all three
     * must be set before the pager asks for pages.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private VpClickItem vpClickItem;

        @Override
        public int getCount() {
            // Returning Integer.MAX_VALUE lets run() keep calling setCurrentItem(current + 1)
            // without wrapping back to page 0.
            if (isAutoNext && count > 1) {
                return Integer.MAX_VALUE;
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setVpClickItem(VpClickItem vpClickItem) {
            this.vpClickItem = vpClickItem;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_apsm_member_center_header, null);
            ImageView viewById = (ImageView) inflate.findViewById(R.id.apsmMemberCenterCarouselHeaderImageView);
            // Folds the position into the list: with count 3, position 10 loads URL index 1; an
            // empty URL leaves the image unset.
            String url = list.get(position % count);
            if (!TextUtils.isEmpty(url)) {
                imageLoader.displayImage(url, viewById, options);
            }
            // Only the ImageView is added and returned, so destroyItem removes, and
            // isViewFromObject matches, that same view.
            container.addView(viewById);
            return viewById;
        }

        @Override
        public float getPageWidth(int position) {

            // Each page takes a third of the pager's width, so about three images show side by
            // side.
            return 0.33F;
        }
    }

    public interface VpClickItem {
        void clilkBannerItem(int position, int viewPagerId);
    }

    public interface OnViewPgerPositionListener{
        void getPosition(int position);
    }
}

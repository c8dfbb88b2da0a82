/*
 * A RelativeLayout that shows image URLs or paths in a ViewPager it builds itself, with a row of
 * indicator dots and optional timed auto-advance. An init overload must run first: it removes
 * existing children, creates the dot layout and the pager, and registers this view as the page
 * listener. setAdapter then supplies the list, sets count and builds one dot per image. With
 * auto-advance on and more than one image, the adapter reports Integer.MAX_VALUE pages and maps
 * each position to an image with position % count. In that mode run, posted on a Handler, steps
 * the pager forward and reposts itself, while attaching to or detaching from a window restarts or
 * cancels that loop.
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

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class BannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener, Runnable {
    private List<String> list;
    private ViewPager viewPager;
    private LinearLayout tagImageLayout;

    //标签的尺寸,单位是dp
    private int size = 6;
    //标签之间的间距
    private int margin = 8;
    //标签距离viewpager底部的距离
    private int marginButtom = 30;

    /**
     * Number of images, set by setAdapter or notifyChanged. It sets the dot count, the adapter's
     * page count and the modulo used to map pager positions to images and dots.
     */
    private int count;
    /**
     * Milliseconds between auto-advances, 5000 unless setAutoNext supplies another value.
     */
    private int autoNextTime = 5000;
    /**
     * run is posted to and removed from this Handler, so only the callbacks queued here drive
     * auto-advance.
     */
    private Handler hd = new Handler();
    private boolean isAutoNext = false;
    //标签正常/选中 的资源id
    private int tagImageId_seleced, tagImageId_nomorl;
    private List<ImageView> imageList = new ArrayList<>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * In auto mode this is the index of the selected dot, kept by onPageSelected as position %
     * count and read by run.
     */
    private int currentItem = 0;
    private DisplayImageOptions options;
    private OnViewPgerPositionListener onViewPgerPositionListener;
    private boolean isCircle = false;
    private MyPagerAdapter adapter;
    private Context context;

    public BannerViewPager(Context context) {
        super(context);
        this.context = context;
        // Only this constructor converts the default margin from dp to pixels. With the
        // attribute-set constructor, margin keeps the raw value 8, which initTagImage applies as
        // pixels.
        margin = DensityUtil.dip2px(margin);
        adapter = new MyPagerAdapter();
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adapter = new MyPagerAdapter();
    }

    /**
     * 初始化viewpager的相关配置
     *
     * @param tagImageId_seleced 标签选中的资源id
     * @param tagImageId_nomorl  标签正常的资源id
     */
    @SuppressLint("NewApi")
    public void init(int tagImageId_seleced, int tagImageId_nomorl) {
        // Options are built from the current isCircle, which is false here unless an earlier call
        // set it.
        initConfig();
        // Clearing children lets a repeated init replace the old pager and dots instead of
        // stacking new ones on top.
        removeAllViews();
        this.tagImageId_seleced = tagImageId_seleced;
        this.tagImageId_nomorl = tagImageId_nomorl;
        // Replaces the default of 30 with 8 dp converted to pixels, used below as the right and
        // bottom margin of the dot row.
        marginButtom = DensityUtil.dip2px(8);

        tagImageLayout = new LinearLayout(context);
        LayoutParams lpt = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lpt.addRule(ALIGN_PARENT_BOTTOM);
        lpt.addRule(CENTER_HORIZONTAL);
        lpt.setMargins(0, 0, marginButtom, marginButtom);
        tagImageLayout.setLayoutParams(lpt);
        // The dot row is added before the pager, so the pager would draw over it. initTagImage
        // brings the row back to the front.
        addView(tagImageLayout);
        tagImageLayout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        tagImageLayout.setBottom(marginButtom);

        viewPager = new ViewPager(context);
        // Registering this view lets onPageSelected move the dot highlight as pages change.
        viewPager.setOnPageChangeListener(this);
        viewPager.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    /**
     * 初始化viewpager的相关配置
     *
     * @param tagImageId_seleced 标签选中的资源id
     * @param tagImageId_nomorl  标签正常的资源id
     */
    @SuppressLint("NewApi")
    public void init(int tagImageId_seleced, int tagImageId_nomorl, boolean isCircle) {
        // isCircle is set before initConfig so the rounded-corner display options are the ones
        // built.
        this.isCircle = isCircle;
        initConfig();
        removeAllViews();
        this.tagImageId_seleced = tagImageId_seleced;
        this.tagImageId_nomorl = tagImageId_nomorl;
        marginButtom = DensityUtil.dip2px(8);

        tagImageLayout = new LinearLayout(context);
        LayoutParams lpt = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lpt.addRule(ALIGN_PARENT_BOTTOM);
        lpt.addRule(CENTER_HORIZONTAL);
        lpt.setMargins(0, 0, marginButtom, marginButtom);
        tagImageLayout.setLayoutParams(lpt);
        addView(tagImageLayout);
        tagImageLayout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        tagImageLayout.setBottom(marginButtom);

        viewPager = new ViewPager(context);
        viewPager.setOnPageChangeListener(this);
        viewPager.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    /**
     * 初始化viewpager的相关配置
     *
     * @param tagImageId_seleced 标签选中的资源id
     * @param tagImageId_nomorl  标签正常的资源id
     * @param size               标签的尺寸,单位是dp
     * @param margin             标签之间的间距
     * @param marginButtom       标签距离viewpager底部的距离
     */
    public void init(int tagImageId_seleced, int tagImageId_nomorl, int size, int margin, int position, int marginButtom) {
        // Unlike the other overloads, this one does not call initConfig, so the image options stay
        // as an earlier init left them.
        removeAllViews();
        this.tagImageId_seleced = tagImageId_seleced;
        this.tagImageId_nomorl = tagImageId_nomorl;
        this.margin = margin;
        this.size = size;
        // These values are stored as given. margin and marginButtom are applied as pixels, while
        // size is treated as dp and converted in initTagImage.
        this.marginButtom = marginButtom;

        tagImageLayout = new LinearLayout(context);
        LayoutParams lpt = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lpt.addRule(CENTER_HORIZONTAL);
        // A position of 2 pins the dots to the bottom, using marginButtom as the right margin. Any
        // other value pins them to the top, using marginButtom as the top margin.
        if (position == 2) {
            lpt.addRule(ALIGN_PARENT_BOTTOM);
            lpt.setMargins(0, 0, this.marginButtom, 0);
        } else {
            lpt.addRule(ALIGN_PARENT_TOP);
            lpt.setMargins(0, this.marginButtom, 0, 0);
        }
        tagImageLayout.setLayoutParams(lpt);
        addView(tagImageLayout);
        tagImageLayout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        tagImageLayout.setBottom(this.marginButtom);

        viewPager = new ViewPager(context);
        viewPager.setOnPageChangeListener(this);
        viewPager.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    public interface OnViewPgerPositionListener {
        void getPosition(int position);
    }

    /**
     * The listener receives the raw pager position, which in auto mode can run far beyond count.
     */
    public void setOnViewPgerPositionListener(OnViewPgerPositionListener onViewPgerPositionListener) {
        this.onViewPgerPositionListener = onViewPgerPositionListener;
    }

    /**
     * 配置imageloader的相关配置
     */
    private void initConfig() {
        //圆角的图片
        if (isCircle) {
            // Circle mode adds a rounded-corner displayer with radius 20. Both branches decode
            // with RGB_565, two bytes per pixel.
            options = new DisplayImageOptions.Builder().cacheOnDisk(true)
                    .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true).displayer(new FadeInBitmapDisplayer(300))//图片加载好后渐入的动画时间
                    .displayer(new RoundedBitmapDisplayer(20))
                    .build();
        } else {
            options = new DisplayImageOptions.Builder().cacheOnDisk(true)
                    .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true).displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }
    }

    public MyPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * 增加适配器,传入图片数据
     *
     * @param list 图片路径或者url的集合
     */
    public void setAdapter(List<String> list) {
        // The caller's list itself is kept, and the adapter reads it on every page it creates. An
        // empty list gives count 0, so no pages and no dots.
        this.list = list;
        count = list.size();
        currentItem = 0;
        // count is set before the adapter is attached, so getCount already sees the new size.
        viewPager.setAdapter(adapter);

        // A single image gets no dots and no timer, and getCount then reports one page.
        if (count > 1) {
            initTagImage(count);
            if (isAutoNext) {
                // The loop starts here only if setAutoNext ran first. Otherwise onAttachedToWindow
                // starts it once count exceeds 1.
                hd.postDelayed(this, autoNextTime);
            }
        }
    }

    /**
     * 增加适配器,传入图片数据
     *
     * @param list 图片路径或者url的集合,flag 表示隐藏指示器
     */
    public void setAdapter(List<String> list, int flag) {
        // The flag value is not read. Dots are built and then hidden, no timer is posted and
        // currentItem is left as it was.
        this.list = list;
        count = list.size();
        viewPager.setAdapter(adapter);

        if (count > 1) {
            initTagImage(count);
            tagImageLayout.setVisibility(GONE);
        }
    }

    /**
     * @param count 图片的个数
     *              <p/>
     *              数据更新时提示
     */
    public void notifyChanged(int count) {
        // The count field is updated here, so the adapter reports the new image count.
        this.count = count;
        // The adapter still reads the list given to setAdapter, so new data has to be put into
        // that same list before this call.
        currentItem = 0;
        viewPager.getAdapter().notifyDataSetChanged();
        initTagImage(count);
    }

    // 根据图片的数量动态的添加标签并初始化
    private void initTagImage(int count) {
        // Both the views and imageList are emptied so dot i in imageList always matches image i. A
        // count of 0 leaves no dots.
        tagImageLayout.removeAllViews();
        imageList.clear();

        // size becomes pixels here, but margin is used as-is on both sides, so neighbouring dots
        // sit 2 × margin apart. With a margin of 8, that is 16 px.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(size), DensityUtil
                .dip2px(size));
        imageParams.setMargins(margin, 0, margin, 0);
        // 根据图片数量动态添加标签
        for (int i = 0; i < count; i++) {
            ImageView tagImage = new ImageView(context);
            tagImage.setLayoutParams(imageParams);
            //第一个标签默认选中
            if (i == 0) {
                tagImage.setImageResource(tagImageId_seleced);
            } else {
                tagImage.setImageResource(tagImageId_nomorl);
            }
            tagImage.setScaleType(ImageView.ScaleType.FIT_XY);
            imageList.add(tagImage);
            tagImageLayout.addView(tagImage);
        }
        // The pager was added after this row, so without this the dots would be hidden behind the
        // images.
        tagImageLayout.bringToFront();
    }

    /**
     * @param hasAutoScroll 是否轮播
     * @param animalTime    轮播时间间隔
     */
    public void setAutoNext(boolean hasAutoScroll, int animalTime) {
        // Only stores the values, which take effect at the next setAdapter or attach. getCount
        // reads isAutoNext on every call.
        this.isAutoNext = hasAutoScroll;
        this.autoNextTime = animalTime;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With no dots, meaning one image or no adapter yet, the method returns before the
        // position listener is called as well.
        if (imageList.isEmpty())
            return;

        // Without auto-advance, pager positions equal image indices, so the position selects the
        // dot directly.
        if (!isAutoNext) {
            for (int i = 0; i < imageList.size(); i++) {
                if (i == position) {
                    // 变更标签的选中状态
                    (imageList.get(position))
                            .setImageResource(tagImageId_seleced);
                } else {
                    (imageList.get(i)).setImageResource(tagImageId_nomorl);
                }
            }
        } else {
            // 改变原来标签的选中状态
            imageList.get(currentItem).setImageResource(tagImageId_nomorl);
            // Auto-mode positions range up to Integer.MAX_VALUE, so the modulo maps them onto
            // dots. With 3 images, position 7 lights dot 1.
            currentItem = position % count;
            // 改变当前标签的选中状态
            imageList.get(currentItem).setImageResource(tagImageId_seleced);
            // Restarting the timer on every selection means a manual swipe delays the next
            // auto-advance by a full interval.
            hd.removeCallbacks(this);
            hd.postDelayed(this, autoNextTime);
        }
        if (onViewPgerPositionListener != null) {
            onViewPgerPositionListener.getPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * 开始轮播
     */
    @Override
    public void run() {

        // Stepping forward never reaches an end because auto mode reports Integer.MAX_VALUE pages.
        // The dots are then marked from currentItem, which onPageSelected maintains.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        for (int i = 0; i < imageList.size(); i++) {
            if (i == currentItem) {
                // 改变当前标签的选中状态
                (imageList.get(currentItem)).setImageResource(tagImageId_seleced);
            } else {
                (imageList.get(i)).setImageResource(tagImageId_nomorl);
            }
        }
        // Removing before posting keeps at most one pending callback, even though onPageSelected
        // also reposts this.
        hd.removeCallbacks(this);
        hd.postDelayed(this, autoNextTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after reattachment. Removing first avoids a second callback when
        // setAdapter has already posted one.
        if (isAutoNext && count > 1) {
            hd.removeCallbacks(this);
            hd.postDelayed(this, autoNextTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the Handler from advancing a pager that is no longer on
        // screen and from holding this view in its queue.
        hd.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /**
     * Receives the raw page position and the image count. The image index is position % totle.
     */
    public interface VpClickItem {
        void clilkBannerItem(int position, int totle);
    }

    /**
     * adapter
     */
    public class MyPagerAdapter extends PagerAdapter {

        private VpClickItem vpClickItem;

        public void setVpClickItem(VpClickItem vpClickItem) {
            this.vpClickItem = vpClickItem;
        }

        @Override
        public int getCount() {
            //是否轮播
            if (isAutoNext && count > 1) {
                // A huge page count lets run and the user keep moving forward without ever
                // reaching a last page.
                return Integer.MAX_VALUE;
            }
            return count;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own ImageView, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            ImageView imageView = new ImageView(context);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // count is positive here, since getCount returns 0 pages when count is 0. The modulo
            // folds pager positions onto the list, so with 4 images position 9 shows image 1.
            String string = list.get(position % count);
            // A null or empty entry leaves its page blank instead of being passed to the image
            // loader.
            if (!TextUtils.isEmpty(string)) {
                imageLoader.displayImage(string, imageView, options);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vpClickItem != null) {
                        // position is the raw pager position. In auto mode, position 7 with totle
                        // 3 refers to image 1.
                        vpClickItem.clilkBannerItem(position, count);
                    }
                }
            });
            container.addView(imageView);
            return imageView;

        }

    }

}

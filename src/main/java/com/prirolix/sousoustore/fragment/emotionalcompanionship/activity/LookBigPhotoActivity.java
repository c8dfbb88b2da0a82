/*
 * Shows a swipeable full-screen gallery of images with an "n/total" counter. setLayoutResouceId
 * reads a list of image sources and a start index from the launching intent. initData installs an
 * adapter that has Glide load each source and sizes each page to the screen width while keeping
 * the image's proportions. A page-change listener keeps the counter in step, and tapping the back
 * row finishes the activity.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hichip.widget.photoview.PhotoView;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;

public class LookBigPhotoActivity extends BaseNewSuperActivity {
    @BindView(R.id.backLinear)
    LinearLayout backLinear;
    @BindView(R.id.mCustomViewPager)
    CustomViewPager mCustomViewPager;
    @BindView(R.id.currentPositionTv)
    TextView currentPositionTv;
    /**
     * One page per entry; the pager's page count and the counter's total both come from its size.
     */
    private ArrayList<String> list;
    /**
     * Zero-based page to open on; the counter shows it one-based.
     */
    private int currentPosition = 0;


    @Override
    protected int setLayoutResouceId() {
        Intent intent = getIntent();
        // Without an intent, list stays null and currentPosition stays 0.
        if (intent != null) {
            // The cast is unchecked, so elements that are not strings would fail only when a page
            // reads them.
            list = (ArrayList<String>) intent.getSerializableExtra("list");
            // Defaults to the first page when the extra is absent.
            currentPosition = intent.getIntExtra("mPosition", 0);
        }
        return R.layout.activity_look_bigphoto;
    }

    @Override
    protected void initView() {

    }

    /**
     * Screen width in pixels, used as every photo's display width.
     */
    private int screenWidth;

    @Override
    protected void initData() {
        screenWidth = DensityUtil.getScreenWidth(context);
        mCustomViewPager.setScanScroll(true);
        mCustomViewPager.setCurrentItem(currentPosition);
        // Example: currentPosition 2 in a list of 5 shows "3/5".
        currentPositionTv.setText((currentPosition + 1) + "/" + list.size());
        mCustomViewPager.setAdapter(new ViewPagerAdatper());
        // Repeated after the adapter is attached so the pager opens on the requested page.
        mCustomViewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        backLinear.setOnClickListener(this);
        mCustomViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
              // Keeps the counter in step with swipes, in the same one-based format.
              currentPositionTv.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled; any other click does nothing.
        if (v.getId() == R.id.backLinear) {
            finish();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String information, RequestCode requestCode) {

    }


    /**
     * Builds each page on demand from list; a page is the inflated view itself, so
     * isViewFromObject compares identity with what instantiateItem returned.
     */
    class ViewPagerAdatper extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching so the page is added exactly once, below.
            View view = getLayoutInflater().inflate(R.layout.big_photo_item_layout, container, false);
            final PhotoView photoView = view.findViewById(R.id.photoView);

            // Loading is asynchronous: the page is added and returned at once, and the bitmap and
            // size are applied only when Glide delivers the image.
            Glide.with(context).asBitmap().load(list.get(position)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        float imgWidth = resource.getWidth();
                        float imgHeight = resource.getHeight();
                        float layoutHeight = 0;
                        //宽大于高  宽适配  高度缩放
                        if (imgWidth > imgHeight) {
                            float coefficient = imgWidth / imgHeight;
                            layoutHeight = screenWidth / coefficient;
                        } else {//高大于宽
                            float coefficient = imgHeight / imgWidth;
                            layoutHeight = coefficient * screenWidth;
                        }

                        photoView.setImageBitmap(resource);
                        // FIT_XY does not distort the image, because the view's box is given the
                        // image's own proportions.
                        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Relies on the PhotoView's parent in big_photo_item_layout being a
                        // LinearLayout; any other parent makes this cast throw.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                photoView.getLayoutParams();
                        layoutParams.width = screenWidth;
                        // The cast truncates, so the height can fall up to one pixel short.
                        layoutParams.height = (int) (layoutHeight);
                        photoView.setLayoutParams(layoutParams);

                    }
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}

/*
 * Shows one image full screen on black and animates it in from where it sat on the previous
 * screen, using a position and size read from Intent extras. It reverses that animation before
 * closing. onCreate builds the views, loads the image and posts the enter animation until after
 * layout. finish is overridden, so a tap on the image or the background plays the exit animation
 * first and then closes with no window transition.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 放大查看头像：从原头像在屏幕上的位置和大小放大到全屏，点击后缩回并关闭。
 * Intent 参数：images（图片地址）、locationX、locationY、width、height。
 */
public class ImageDetailActivity extends Activity {

    private static final long DURATION = 300;

    private ImageView imageView;
    /**
     * Start position and size in pixels from the Intent; each is 0 when absent, and a 0 width or
     * height makes that axis scale fall back to 1.
     */
    private int locationX, locationY, width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        String image = getIntent().getStringExtra("images");
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        ImageLoader.getInstance().displayImage(image, imageView);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Posted so it runs after layout, when getWidth and getHeight are no longer 0; started
        // directly, both scales would fall back to 1.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                imageView.startAnimation(buildAnimation(true));
            }
        });
    }

    /**
     * 原位置与全屏之间的缩放+平移动画
     */
    private AnimationSet buildAnimation(boolean enter) {
        // The image view fills the root, so its size stands in as the full-screen size.
        int screenW = imageView.getWidth();
        int screenH = imageView.getHeight();
        // A 200px-wide source on a 1080px-wide view gives scaleX 200/1080 ≈ 0.185, so entry grows
        // from 0.185 to 1. The scale pivots on the top-left corner, and the translation from
        // (locationX, locationY) places that corner at the original spot.
        float scaleX = screenW == 0 || width == 0 ? 1f : (float) width / screenW;
        float scaleY = screenH == 0 || height == 0 ? 1f : (float) height / screenH;
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = enter
                ? new ScaleAnimation(scaleX, 1f, scaleY, 1f)
                : new ScaleAnimation(1f, scaleX, 1f, scaleY);
        TranslateAnimation translate = enter
                ? new TranslateAnimation(locationX, 0, locationY, 0)
                : new TranslateAnimation(0, locationX, 0, locationY);
        set.addAnimation(scale);
        set.addAnimation(translate);
        set.setDuration(DURATION);
        // Keeps the last frame, so after the exit animation the image stays at its end state until
        // the delayed close runs.
        set.setFillAfter(true);
        return set;
    }

    @Override
    public void finish() {
        // On the first call the tag marks a close in progress, the exit animation starts, and
        // super.finish runs DURATION ms later. A second call while the tag is set closes at once
        // without animating, and so does any call before an animation was set.
        if (imageView != null && imageView.getAnimation() != null && imageView.getTag() == null) {
            imageView.setTag("closing");
            imageView.startAnimation(buildAnimation(false));
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageDetailActivity.super.finish();
                    // Zero transitions suppress the window animation, so only the view animation
                    // is seen.
                    overridePendingTransition(0, 0);
                }
            }, DURATION);
            return;
        }
        super.finish();
        overridePendingTransition(0, 0);
    }
}

/*
 * An ImageView that starts any Animatable drawable, such as an AnimationDrawable, as soon as it is
 * set through setImageDrawable. Other drawables are shown unchanged, and the view never stops the
 * animation itself.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 显示动图：设置的图片是可播放的动画（如逐帧动画、动图）时自动开始播放
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}

/*
 * Gives each loaded bitmap a chosen radius on a chosen set of corners before it reaches the view.
 * display hands the result of roundCorners to the ImageAware; roundCorners paints the source
 * through a shader onto a new bitmap of the same size, limited to a rounded-rect path whose
 * per-corner radii come from the corner bit mask.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 可以只给部分角做圆角的图片显示器（universal-image-loader）。
 * corners 是位标记：CORNER_TOP_LEFT(1) | CORNER_TOP_RIGHT(2) | CORNER_BOTTOM_LEFT(4) | CORNER_BOTTOM_RIGHT(8)，
 * 例如 5 表示左边两个角，15 表示四个角。只传半径时四个角都是圆角。
 */
public class FlexibleRoundedBitmapDisplayer implements BitmapDisplayer {

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    /**
     * In bitmap pixels, so if the view scales the bitmap, the visible rounding scales with it.
     */
    private final int cornerRadius;
    private final int corners;

    public FlexibleRoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, CORNER_ALL);
    }

    public FlexibleRoundedBitmapDisplayer(int cornerRadius, int corners) {
        this.cornerRadius = cornerRadius;
        this.corners = corners;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // The source bitmap is left untouched; a new bitmap goes to the view on every call.
        imageAware.setImageBitmap(roundCorners(bitmap));
    }

    private Bitmap roundCorners(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 has an alpha channel, so the corners cut off by the path stay transparent in
        // the new bitmap.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP on both axes means nothing repeats; since the path spans exactly the bitmap
        // bounds, the shader paints the source pixel for pixel.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // A corner whose bit is clear gets radius 0 and stays square: corners 5 (1 | 4) gives tl =
        // bl = cornerRadius and tr = br = 0.
        float tl = (corners & CORNER_TOP_LEFT) != 0 ? cornerRadius : 0;
        float tr = (corners & CORNER_TOP_RIGHT) != 0 ? cornerRadius : 0;
        float bl = (corners & CORNER_BOTTOM_LEFT) != 0 ? cornerRadius : 0;
        float br = (corners & CORNER_BOTTOM_RIGHT) != 0 ? cornerRadius : 0;
        // 顺序：左上、右上、右下、左下，每个角 x/y 两个半径
        float[] radii = {tl, tl, tr, tr, br, br, bl, bl};
        Path path = new Path();
        // With all radii 0 this is a plain rectangle, so corners 0 returns an unrounded copy.
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return output;
    }
}

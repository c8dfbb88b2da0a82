/*
 * Shows one image from the cache directory, named by the intent extra "filename", full-screen, and
 * closes when the root view is tapped. getImage decodes the file at a reduced, power-of-two sample
 * size that fits about half the display, then rotates it according to its EXIF orientation. If
 * decoding fails a toast is shown, and on an EXIF read error the result is null, so the view is
 * left empty.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.FileUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.io.IOException;

public class ImageViewActivity extends BaseNewSuperActivity {
    private RelativeLayout root;
    private ImageView bigImage;

    @Override
    protected void initView() {
        root = (RelativeLayout) $(R.id.root);
        bigImage = (ImageView) $(R.id.imageView);
    }

    @Override
    protected void initData() {
        String filename = getIntent().getStringExtra("filename");
        Bitmap bitmap = getImage(FileUtil.getCacheFilePath(filename));
        // A null bitmap, from a failed decode or an EXIF read error, leaves the ImageView empty.
        if (bitmap != null) {
            bigImage.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageViewActivity.this.finish();
            }
        });
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private Bitmap getImage(String path) {
        Bitmap bitmap;
        int w, h, sampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();//--设置option
        // The first decode reads only the size into options; no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        w = options.outWidth;
        h = options.outHeight;
        int ww, wh;
        // The target box is half the screen width for landscape images or half the screen height
        // otherwise, with the other side scaled to the image's aspect ratio.
        if (w > h) {
            ww = getWindowManager().getDefaultDisplay().getWidth() / 2;
            wh = ww * h / w;
        } else {
            wh = getWindowManager().getDefaultDisplay().getHeight() / 2;
            ww = wh * w / h;
        }
        if (h > wh || w > ww) {
            // Doubles sampleSize while halving once more still exceeds the box on both sides; for
            // 4000x3000 with a 540x405 box it stops at 4, giving about 1000x750.
            while ((h / 2 / sampleSize) > wh && (w / 2 / sampleSize) > ww) {
                sampleSize = sampleSize * 2;
            }
        }
        try {
            options.inSampleSize = sampleSize;
            // The second decode loads pixels using the sample size found above.
            options.inJustDecodeBounds = false;

            Matrix matrix = new Matrix();//--设置图片信息
            bitmap = BitmapFactory.decodeFile(path, options);

            if (bitmap == null) {
                cToast.toastShow(context, getResources().getString(R.string.file_not_found));
                return null;
            }

            ExifInterface exif = new ExifInterface(path);
            // Only 90, 180 and 270 are rotated; any other orientation value leaves the pixels as
            // stored.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);//--处理图片的方向信息
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    break;
            }

            // Recreates the bitmap through the rotation matrix with filtering; with orientation 1
            // the matrix is the identity.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);//--re-create
        } catch (IOException e) {
            return null;
        }
        return bitmap;
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_image_view;
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void processLogic() {

    }
}

/*
 * Runs as the crop target. onCreate shows a centered spinner, reads the input and output Uris from
 * the Intent and hands the work to a background thread. crop decodes the whole input image, cuts a
 * centered region matching the requested aspect ratio, optionally scales it down to the max size,
 * and writes a JPEG at quality 90 to the output Uri. The result is posted back on the UI thread:
 * RESULT_OK with the output Uri, or UCrop.RESULT_ERROR carrying the thrown exception.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.kevin.crop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片裁剪界面（UCrop 的目标界面）：按传入的宽高比居中裁剪，按最大尺寸缩小，
 * 以 JPEG 写入输出 Uri，再把输出 Uri 返回给调用方。失败时返回 UCrop.RESULT_ERROR。
 */
public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        // Read on the UI thread before the worker starts; the worker captures these final values.
        final Intent intent = getIntent();
        final Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Decoding, cropping and compressing run off the UI thread; setResult and finish are
        // posted back with runOnUiThread because they must run on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    crop(intent, inputUri, outputUri);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
                            finish();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
                            finish();
                        }
                    });
                }
            }
        }).start();
    }

    private void crop(Intent intent, Uri inputUri, Uri outputUri) throws IOException {
        // Checked first, so a missing extra fails before any stream is opened.
        if (inputUri == null || outputUri == null) {
            throw new IOException("Input or output Uri is missing");
        }
        Bitmap source;
        InputStream in = getContentResolver().openInputStream(inputUri);
        try {
            // Decodes at full resolution with no sampling, so memory use grows with the source
            // image size.
            source = BitmapFactory.decodeStream(in);
        } finally {
            // Closed in finally, so the stream is released even when decoding throws.
            if (in != null) in.close();
        }
        // decodeStream returns null for data it cannot read instead of throwing, so null is turned
        // into an exception here.
        if (source == null) {
            throw new IOException("Cannot decode " + inputUri);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // 按宽高比居中裁剪
        if (intent.getBooleanExtra(UCrop.EXTRA_ASPECT_RATIO_SET, false)) {
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
            // A zero or negative ratio part skips the crop and keeps the full image.
            if (ratioX > 0 && ratioY > 0) {
                float ratio = ratioX / ratioY;
                // For a 4000x3000 source and ratio 1, 1.333 > 1 gives width 3000. For a 3000x4000
                // source and ratio 16:9 (about 1.778), 0.75 is not greater, so height becomes
                // round(3000 / 1.778) = 1688.
                if ((float) width / height > ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
        }
        // The offsets center the cut: a 4000x3000 source cut to 3000x3000 starts at x = 500, y =
        // 0.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        // 按最大尺寸等比缩小
        if (intent.getBooleanExtra(UCrop.EXTRA_MAX_SIZE_SET, false)) {
            // Each default equals the cropped size, so a missing axis gives a factor of 1 and does
            // not shrink that axis.
            int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width);
            int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height);
            // Capped at 1, so the image is only ever shrunk, never enlarged. For a 3000x3000 crop
            // with a max of 1000x800, the factor is min(0.333, 0.267) = 0.267, giving 800x800.
            float scale = Math.min(1f, Math.min((float) maxX / width, (float) maxY / height));
            if (scale < 1f) {
                // Math.max keeps each side at least 1 pixel when the factor is very small.
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
            }
        }
        // Closed in finally, so the output stream is released even if compress throws.
        OutputStream out = getContentResolver().openOutputStream(outputUri);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            if (out != null) out.close();
        }
    }
}

package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录制小视频（最长 10 秒）。录好后生成封面图，以结果码 123 返回，
 * Bundle "bundle" 里是 video_url（视频路径）和 video_image（封面路径）。
 */
public class RecordVideoActivity extends Activity {

    public static final int RESULT_RECORD = 123;
    private static final int REQUEST_CAPTURE = 1;
    private static final int MAX_SECONDS = 10;

    private File mVideoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = getExternalFilesDir("video");
        if (dir == null) dir = new File(getFilesDir(), "video");
        if (!dir.exists()) dir.mkdirs();
        mVideoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        if (savedInstanceState != null) {
            mVideoFile = new File(savedInstanceState.getString("video_file", mVideoFile.getAbsolutePath()));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", mVideoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_file", mVideoFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && mVideoFile.exists() && mVideoFile.length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("video_url", mVideoFile.getAbsolutePath());
            bundle.putString("video_image", saveThumbnail(mVideoFile));
            setResult(RESULT_RECORD, new Intent().putExtra("bundle", bundle));
        }
        finish();
    }

    private String saveThumbnail(File video) {
        Bitmap bmp = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bmp == null) return "";
        File file = new File(video.getParentFile(), video.getName().replace(".mp4", ".jpg"));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

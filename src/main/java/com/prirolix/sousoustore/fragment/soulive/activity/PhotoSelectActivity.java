/*
 * Opens the system content picker for one image or video and returns the file path under "url" and
 * either "image" or "video" under "tag". It shows no screen of its own and finishes as soon as the
 * picker returns. It sets RESULT_OK only when a path was resolved; otherwise the default canceled
 * result stands.
 */
package com.prirolix.sousoustore.fragment.soulive.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.FileUtil;

/**
 * 从相册选择一张图片或一个视频，返回 "url"（文件路径）和 "tag"（"image" / "video"）。
 * IMAGE_NUM 为调用方允许的最大数量，系统选择器每次返回一个文件。
 */
public class PhotoSelectActivity extends Activity {

    public static final String IMAGE_NUM = "image_num";

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is launched only on first creation; after recreation the earlier request is
        // still pending, and its result still arrives at onActivityResult.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, "选择图片或视频"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancel, or an empty result ends the activity without setResult,
        // so the caller sees RESULT_CANCELED.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        Uri uri = data.getData();
        String path = FileUtil.getFilePath(this, uri);
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "无法读取所选文件", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String type = getContentResolver().getType(uri);
        // The resolver's MIME type decides when it is known. Otherwise the extension is checked
        // case-insensitively: "/x/CLIP.MOV" becomes "clip.mov" and counts as video, and anything
        // unmatched is treated as an image.
        boolean isVideo = type != null ? type.startsWith("video/") : path.toLowerCase().matches(".*\\.(mp4|3gp|mkv|mov|avi)$");
        Intent result = new Intent();
        result.putExtra("url", path);
        result.putExtra("tag", isVideo ? "video" : "image");
        setResult(RESULT_OK, result);
        finish();
    }
}

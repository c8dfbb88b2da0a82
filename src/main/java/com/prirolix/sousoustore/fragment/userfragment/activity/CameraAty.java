package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Random;

/**
 * 实名认证视频：显示一个随机 4 位数字，用户录制自己朗读该数字的视频。
 * 录好后以结果码 1001 返回 "voide_path"（视频路径）和 "mCode"（朗读的数字）。
 */
public class CameraAty extends Activity {

    public static final int RESULT_VIDEO = 1001;
    private static final int REQUEST_CAPTURE = 1;

    private int mCode;
    private File mVideoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCode = savedInstanceState != null ? savedInstanceState.getInt("code") : 1000 + new Random().nextInt(9000);
        File dir = getExternalFilesDir("realname");
        if (dir == null) dir = new File(getFilesDir(), "realname");
        if (!dir.exists()) dir.mkdirs();
        mVideoFile = savedInstanceState != null
                ? new File(savedInstanceState.getString("video_file"))
                : new File(dir, "realname_" + System.currentTimeMillis() + ".mp4");

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        TextView hint = new TextView(this);
        hint.setText("请录制一段正脸视频，并清晰朗读下面的数字");
        hint.setTextColor(Color.parseColor("#666666"));
        root.addView(hint);
        TextView code = new TextView(this);
        code.setText(String.valueOf(mCode));
        code.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        code.setTextColor(Color.parseColor("#ff4444"));
        code.setPadding(0, padding, 0, padding);
        root.addView(code);
        Button record = new Button(this);
        record.setText("开始录制");
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapture();
            }
        });
        root.addView(record);
        setContentView(root);
    }

    private void startCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", mVideoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("code", mCode);
        outState.putString("video_file", mVideoFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && mVideoFile.exists() && mVideoFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra("voide_path", mVideoFile.getAbsolutePath());
            result.putExtra("mCode", mCode);
            setResult(RESULT_VIDEO, result);
            finish();
        }
    }
}

/*
 * Shows a poster with a QR code image and lets the user save the whole poster as a picture in the
 * gallery. initView loads the image named by the "qrcode" intent extra and closes the screen when
 * the poster area is tapped. The save button shows mDialog, draws the poster container into a
 * bitmap and writes it to external storage as a JPEG. The file is then registered with MediaStore
 * and a media scan. mDialog is dismissed both on a file-write error and after success.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @class describe饿了么海报
 */
public class NewApsmElemePosterActivity extends BaseNewSuperActivity {

    @BindView(R.id.new_apsm_eleme_poster_qrcode)
    ImageView newApsmElemePosterQrcode;

    @BindView(R.id.new_apsm_eleme_poster_btn)
    ImageView newApsmElemePosterBtn; //保存到图库

    /**
     * 保存图片父元素
     */
    @BindView(R.id.new_apsm_eleme_poster_scree)
    ConstraintLayout new_apsm_eleme_poster_scree;

    @Override
    protected void initView() {
        //二维码
        Glide.with(this).load(getIntent().getStringExtra("qrcode")).into(newApsmElemePosterQrcode);

        // The poster container is both the tap target for closing and the area captured when
        // saving.
        new_apsm_eleme_poster_scree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        newApsmElemePosterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片
                mDialog.show();
                getBitmapByRlSave(NewApsmElemePosterActivity.this,new_apsm_eleme_poster_scree);
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_eleme_poster;
    }


    /**
     * Bitmap保存图片到相册
     */
    public Bitmap getBitmapByRlSave(Context mContext, ConstraintLayout relativeLayout) {
        // The bitmap takes the container's current size, so the layout must already be measured; a
        // width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the container and all of its children onto the bitmap, giving the poster
        // image that gets saved.
        relativeLayout.draw(canvas);

        saveImageToGallery(mContext, bitmap);
        return bitmap;
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File path=new File(Environment.getExternalStorageDirectory(),"QuavaNor/compress/");
        if (!path.exists()) {
            path.mkdirs();
        }
        // The file name is the current time in milliseconds, so a value of 1000 would give
        // "1000.jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(path,fileName);
        try {
            FileOutputStream stream=new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning early skips the gallery insert, the broadcast and the success toast.
            mDialog.dismiss();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mDialog.dismiss();
            return;
        }
        try {
            // Copies the saved file into MediaStore with the file name as its title; a failure
            // here is only logged, and the method goes on to the broadcast and toast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only if the write above succeeded.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}

/*
 * Shows a mentor's QR code image and WeChat account, and lets the user copy the account or save a
 * picture of the QR area to the gallery. The base fragment supplies the layout id and calls
 * initData, which sends clicks on both buttons to this fragment's onClick. setMentorData must run
 * after the views are bound: it stores the model and sets which views are visible. The copy button
 * reads that stored model. The save button draws screenshot_qrcode_rl into a bitmap, writes it as
 * a JPEG under external storage, adds it to the media store and broadcasts a scan. The inherited
 * mDialog is shown while saving and dismissed on both the success and failure paths.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ContactTheInstructorBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description:联系导师的二维码
 */
public class MentorQrCodeFragment extends BaseNewFragment {

    @BindView(R.id.mentor_qr_code_wechat_tips)
    TextView mentorQrCodeWechatTips;
    @BindView(R.id.apsm_mentor_qrcode_iv)
    ImageView apsmMentorQrcodeIv;
    @BindView(R.id.mentor_qr_code_wechat_tv)
    TextView mentorQrCodeWechatTv;
    @BindView(R.id.mentor_qr_code_copy_btn)
    TextView mentorQrCodeCopyBtn;
    @BindView(R.id.mentor_qr_code_save_btn)
    TextView mentorQrCodeSaveBtn;
    @BindView(R.id.mentor_qr_code_wechat_ll)
    LinearLayout mentor_qr_code_wechat_ll;
    @BindView(R.id.menter_wechat_null_ll)
    LinearLayout menter_wechat_null_ll;
    @BindView(R.id.menter_qrcode_null_ll)
    LinearLayout menter_qrcode_null_ll;
    @BindView(R.id.mentor_qrcode_scrollview)
    ScrollView mentor_qrcode_scrollview;
    @BindView(R.id.screenshot_qrcode_rl)
    RelativeLayout screenshot_qrcode_rl;
    /**
     * Set only by setMentorData, and read by the copy branch of onClick, so copying depends on
     * setMentorData having run first.
     */
    ContactTheInstructorBean.DataBean.ParentQrcodeDataBean model;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_mentor_qr_code;
    }

    @Override
    protected void initData() {
        mentorQrCodeCopyBtn.setOnClickListener(this);
        mentorQrCodeSaveBtn.setOnClickListener(this);
    }

    /**
     * Visibility follows two fields. If both the URL and the account are set, the image, save
     * button and account row are shown. If the account is empty, the scroll view is hidden and the
     * WeChat-empty layout is shown, whatever the URL holds. If the account is set but the URL is
     * empty, the image and save button are hidden again and the QR-empty layout is shown.
     */
    public void setMentorData(ContactTheInstructorBean.DataBean.ParentQrcodeDataBean model) {
        this.model = model;
        if (!TextUtils.isEmpty(model.getShow_url())) {
            apsmMentorQrcodeIv.setVisibility(View.VISIBLE);
            mentorQrCodeSaveBtn.setVisibility(View.VISIBLE);
            // thumbnail(0.2f) has Glide first load the same image at 20% of its size, then replace
            // it with the full image.
            Glide.with(getActivity()).load(model.getShow_url()).thumbnail(0.2f).into(apsmMentorQrcodeIv);
        }

        if (!TextUtils.isEmpty(model.getWx_account())) {
            mentor_qr_code_wechat_ll.setVisibility(View.VISIBLE);
            mentorQrCodeWechatTips.setVisibility(View.VISIBLE);
            mentorQrCodeWechatTv.setText(model.getWx_account());
        }
        if (TextUtils.isEmpty(model.getWx_account())) {//当微信号为空时，所有都显示空
            mentor_qrcode_scrollview.setVisibility(View.GONE);
            menter_wechat_null_ll.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(model.getShow_url())) {//当二维码字段为空时，显示只有二维码为空的样式。
                apsmMentorQrcodeIv.setVisibility(View.GONE);
                mentorQrCodeSaveBtn.setVisibility(View.GONE);
                menter_qrcode_null_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard;
        switch (v.getId()) {
            case R.id.mentor_qr_code_copy_btn:
                clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "Label" is only the clip's description; the copied text is the stored WeChat
                // account.
                ClipData clip = ClipData.newPlainText("Label", model.getWx_account());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.mentor_qr_code_save_btn:
                // The dialog is shown before the synchronous save, which dismisses it on every
                // path.
                mDialog.show();
                getBitmapByRlSave(getActivity(), screenshot_qrcode_rl);
                break;
        }
    }

    /**
     * The layout must already be laid out, because Bitmap.createBitmap rejects a width or height
     * of zero. The bitmap is saved, then returned; onClick ignores the return value.
     */
    public Bitmap getBitmapByRlSave(Context context, RelativeLayout layout) {
        //将RelativeLayout转bitmap
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints the layout and its children onto the canvas, so the image holds what the
        // area shows, including the loaded QR code.
        layout.draw(canvas);
        //bitmap为保存的view图像
        saveImageToGallery(context, bitmap);
        return bitmap;
    }

    public void saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        File sskdApp = new File(Environment.getExternalStorageDirectory(), "QuavaNor/compress/");
        if (!sskdApp.exists()) {
            sskdApp.mkdirs();
        }
        // A millisecond timestamp makes the name, so saves made in different milliseconds do not
        // overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(sskdApp, fileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is JPEG's highest setting; the ARGB bitmap's alpha is lost, because JPEG
            // has no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            onSaveFailed(context);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            onSaveFailed(context);
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage copies the saved file into the media store, with fileName as its title
            // and no description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        // Gallery insert failures are only logged, so this toast and the dismissal run once the
        // file is written.
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        // The isShowing check means dismiss is called only on a visible dialog.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Shared by both write-failure branches: it shows the failure toast and closes the progress
     * dialog, so the save method can simply return.
     */
    private void onSaveFailed(Context context) {
        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}

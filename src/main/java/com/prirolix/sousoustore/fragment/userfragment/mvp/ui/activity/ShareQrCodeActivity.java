/*
 * Shows a shared QR code image and lets the user either close the screen or capture the framed
 * card area as a bitmap. initData reads the image address from the launching intent's "url" extra
 * and loads it into two image views through the base class's image loader. A tap on the download
 * row shows the base dialog. Two seconds later it captures the cut-out layout into
 * mStoreShareBitmap, dismisses the dialog and shows a success toast.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.baseutils.utils.ApsmScreenshotUtil;

/**
 * 二维码分享的activity
 */
public class ShareQrCodeActivity  extends BaseNewSuperActivity {

    @BindView(R.id.apsmShareQrCodeCloseImageView)
    ImageView apsmShareQrCodeCloseImageView;
    @BindView(R.id.apsmShareQrCodeDownLoadLl)
    LinearLayout apsmShareQrCodeDownLoadLl;
    @BindView(R.id.apsmShareQrCodeImageView)
    ImageView apsmShareQrCodeImageView;
    @BindView(R.id.apsmShareQrCodeCutOutBgImageView)
    ImageView apsmShareQrCodeCutOutBgImageView;
    @BindView(R.id.apsmShareQrCodeShowTopImageView)
    ImageView apsmShareQrCodeShowTopImageView;
    @BindView(R.id.apsmShareQrShowCodeImageView)
    ImageView apsmShareQrShowCodeImageView;
    @BindView(R.id.apsmShareQrCodeTopImageView)
    ImageView apsmShareQrCodeTopImageView;
    @BindView(R.id.apsmShareQrCodeShowBgImageView)
    ImageView apsmShareQrCodeShowBgImageView;
    @BindView(R.id.apsmShareQrCodeCutOutBgConstraintLayout)
    RelativeLayout apsmShareQrCodeCutOutBgConstraintLayout;

    private String imageViewPath;   //图片URL
    private Bitmap mStoreShareBitmap = null;//存储图片是要储存的bitmap

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_shareqrcode;
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the intent has no "url" extra, and that value goes to
        // both image views unchanged.
        imageViewPath = getIntent().getStringExtra("url");
        imageLoader.displayImage(imageViewPath,apsmShareQrCodeImageView,options);
        imageLoader.displayImage(imageViewPath,apsmShareQrShowCodeImageView,options);
    }

    @OnClick({R.id.apsmShareQrCodeCloseImageView, R.id.apsmShareQrCodeDownLoadLl})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch, so any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.apsmShareQrCodeCloseImageView:
                finish();
                break;
            case R.id.apsmShareQrCodeDownLoadLl:
                mDialog.show();
                // The Handler is tied to the thread handling the click, which is the main thread,
                // so the capture and the toast run there after 2000 ms. The dialog stays up for
                // that whole wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Captures the cut-out layout as it is drawn at that moment, with the QR
                        // images in whatever load state they have reached.
                        mStoreShareBitmap = ApsmScreenshotUtil.getBitmapByView(ShareQrCodeActivity.this, apsmShareQrCodeCutOutBgConstraintLayout, true);
                        mDialog.cancel();
                        Toast.makeText(ShareQrCodeActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                    }
                },2000);
                break;
        }
    }
}

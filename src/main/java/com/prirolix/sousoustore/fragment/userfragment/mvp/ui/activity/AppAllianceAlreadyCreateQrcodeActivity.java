/*
 * Shows a QR-code image loaded from the "url" intent extra and lets the user either close the
 * screen or save the framed layout as a picture. The layout comes from setLayoutResouceId, and
 * initData reads the extra and hands it to Glide. A save shows mDialog, waits two seconds on the
 * main thread, captures the ConstraintLayout through ApsmScreenshotUtil, then closes the dialog
 * and shows a toast.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.baseutils.utils.ApsmScreenshotUtil;

public class AppAllianceAlreadyCreateQrcodeActivity extends BaseSaveMoneyActivity {
    @BindView(R.id.appalliance_alreadycealready_qrcode_close)
    ImageView appallianceAlreadycealreadyQrcodeClose;
    @BindView(R.id.appalliance_alreadycealready_qrcode_title)
    ImageView appallianceAlreadycealreadyQrcodeTitle;
    @BindView(R.id.appalliance_alreadycealready_qrcode_image)
    ImageView appallianceAlreadycealreadyQrcodeImage;
    @BindView(R.id.appalliance_alreadycealready_qrcode_constraintlayout)
    ConstraintLayout appallianceAlreadycealreadyQrcodeConstraintlayout;
    @BindView(R.id.appalliance_alreadycealready_qrcode_download)
    ImageView appallianceAlreadycealreadyQrcodeDownload;
    /**
     * This is null when the starting intent carries no "url" extra.
     */
    private String imageViewPath;
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        imageViewPath = getIntent().getStringExtra("url");
        // Glide loads the image asynchronously, so the image view is filled some time after
        // initData returns.
        Glide.with(context).load(imageViewPath).into(appallianceAlreadycealreadyQrcodeImage);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_appalliancealready_create_qrcode;
    }

    /**
     * Both ids route here through the listeners set up in the ViewBinding class, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.appalliance_alreadycealready_qrcode_close, R.id.appalliance_alreadycealready_qrcode_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appalliance_alreadycealready_qrcode_close:
                finish();
                break;
            case R.id.appalliance_alreadycealready_qrcode_download:
                mDialog.show();
                // The Handler is created on the main thread, so the runnable runs there after 2000
                // ms, which the view capture and the toast require.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Capturing the ConstraintLayout saves the QR image together with the
                        // title and frame around it, as they are drawn at that moment.
                        ApsmScreenshotUtil.getBitmapByView(AppAllianceAlreadyCreateQrcodeActivity.this, appallianceAlreadycealreadyQrcodeConstraintlayout, true);
                        mDialog.cancel();
                        // The toast is shown right after the capture call returns, without
                        // checking what that call produced.
                        Toast.makeText(AppAllianceAlreadyCreateQrcodeActivity.this,"保存成功",Toast.LENGTH_LONG).show();
                    }
                }, 2000);
                break;
        }
    }
}

/*
 * Shows one image from the url intent extra full-width, titled "1/1", with a back button that
 * closes the screen. initData sets the image height before the image is loaded.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;

import org.xutils.common.util.DensityUtil;

public class SmPhotoImageActivity extends BaseSaveMoneyActivity {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmCodeImageView)
    ImageView apsmCodeImageView;
    private String url;

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");

        apsTitleTv.setText("1/1");
        // The cast requires the image's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) apsmCodeImageView.getLayoutParams();
        // Height is set to the screen width in pixels; for example, on a 1080-pixel-wide screen
        // the image view is 1080 pixels tall.
        layoutParams.height = DensityUtil.getScreenWidth();
        apsmCodeImageView.setLayoutParams(layoutParams);
        imageLoader.displayImage(url,apsmCodeImageView,options);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_photo_imageview;
    }

    @OnClick(R.id.apsTitleBackLl)
    public void onViewClicked() {
        finish();
    }
}

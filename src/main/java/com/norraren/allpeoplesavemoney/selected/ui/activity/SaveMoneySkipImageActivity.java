/*
 * Shows one remote image under a title; both come from the intent's title and url extras. A back
 * view finishes the screen. Glide loads the url into the image view once initView runs.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.baseutils.utils.CommonUtil;

public class SaveMoneySkipImageActivity extends BaseSaveMoneyActivity {
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.save_money_skip_image)
    ImageView saveMoneySkipImage;
    @BindView(R.id.skip_image_title)
    RelativeLayout skip_image_title;

    @Override
    protected int setLayoutResouceId() {
        // Only on API 23 and above: transparent status bar with content drawn beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this,true);
        }
        return R.layout.activity_apsm_skip_image;
    }

    @Override
    protected void initView() {
        setBarPadding(skip_image_title,this);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        saveMoneyTitleTxt.setText(title);
        // Glide ties the load to this activity, so the request is dropped when the screen is
        // destroyed.
        Glide.with(this).load(url).into(saveMoneySkipImage);
        // The back click is set here directly because the binding class for this screen attaches
        // no listeners.
        saveMoneyBackRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

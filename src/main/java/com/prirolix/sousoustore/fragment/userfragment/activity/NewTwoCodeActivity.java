/*
 * Shows a QR code image whose address comes from the launching intent's "img_qrcode" extra, and
 * closes when the back layout is tapped. During view setup it loads the image through the base
 * class's imageLoader and pushes a spacer view down by a quarter of the screen height, so the code
 * sits lower on the page.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

public class NewTwoCodeActivity extends BaseNewSuperActivity{

    private LinearLayout back_ll;
    private ImageView invite_two_code;
    private String url = "";
    private String img_qrcode = "";
    private View margin_view_two;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_two_code;
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout)$(R.id.back_ll);
        invite_two_code = (ImageView)$(R.id.invite_two_code);
        margin_view_two = (View)$(R.id.margin_view_two);
        url = getIntent().getStringExtra("url");
        img_qrcode = getIntent().getStringExtra("img_qrcode");
        imageLoader.displayImage(img_qrcode,invite_two_code,options);

        //获取屏幕高度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getHeight on the default display gives the height in pixels, for example 1920, which
        // gives a top margin of 480.
        int height = wm.getDefaultDisplay().getHeight();
        // The cast requires margin_view_two's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) margin_view_two.getLayoutParams();
        params.setMargins(0,height/4,0,0);
        margin_view_two.setLayoutParams(params);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll){
            this.finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void handleResult(String obj, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {

    }
}

/*
 * Guide screen with two ways forward: opening a web page about getting the device, or moving on to
 * ReadyConnectActivityTwo to connect one. The screen adds itself to the shared
 * HiDataValue.ActivityList when its layout is requested. initView turns the user's fans id into
 * text for the web page URL before the views are found. The return button simply closes the
 * screen.
 */
package com.prirolix.sousoustore.kjb;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.code.RequestCode;

public class AddcameraGuideActivity extends BaseNewSuperActivity {
    private RelativeLayout btn_connect_kanjiabao;
    private ImageView image_return;
    private RelativeLayout relativeLayout_get_kjb;
    /**
     * Encrypted, Base64-encoded fans id appended to the web page URL; it stays null if the id is
     * empty or encryption throws.
     */
    private String fans_id;
    @Override
    protected int setLayoutResouceId() {
        // The activity is registered here because this method runs when the base class asks for
        // the layout.
        HiDataValue.ActivityList.add(this);
        return R.layout.k_activity_connectkanjiabao;
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String reason, RequestCode requestCode) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(infoEntity.getFinsID())) {
            try {
                // The id is DES3-encoded first and then Base64-encoded so it can be appended to
                // the URL as text. Any exception is only printed, leaving fans_id null.
                fans_id = EncryptUtil.encryptBASE64(DES3.encode(infoEntity.getFinsID()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        image_return = (ImageView) findViewById(R.id.return_id);
        relativeLayout_get_kjb = (RelativeLayout) findViewById(R.id.relativeLayout_get_kjb);
        btn_connect_kanjiabao = (RelativeLayout) findViewById(R.id.huode_kanjiabao_item);
    }

    @Override
    protected void initListener() {
        image_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relativeLayout_get_kjb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddcameraGuideActivity.this, WebviewPublic.class);
                // If fans_id is null, string concatenation appends the text "null" to the URL.
                intent.putExtra("url", Constant.CAMERA_CAMERA_INDEX_NEW + fans_id);
                intent.putExtra("title","获取看家宝");
                startActivity(intent);
            }
        });
        btn_connect_kanjiabao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AddcameraGuideActivity.this, ReadyConnectActivityTwo.class);
                startActivity(intent);
            }
        });

    }
}

/*
 * Shows an image loaded from a URL that a server request returns. When the download view is
 * tapped, it captures a region of the screen and saves that capture. initData opens the loading
 * dialog and posts the request. The request library then calls handleResult or handleFailure
 * through IResult, and each of them closes the dialog. onViewClicked schedules the capture and a
 * later toast for the download id, and closes the screen for the other bound id. The saved flag is
 * the state shared between the two delayed tasks.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.baseutils.utils.ApsmScreenshotUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import org.json.JSONException;
import org.json.JSONObject;

public class GasStationShareImageActivity extends BaseSaveMoneyActivity implements IResult {
    @BindView(R.id.activity_apsm_gasstation_shareimage_code)
    ImageView             activityApsmGasstationShareimageCode;
    @BindView(R.id.activity_apsm_gasstation_shareimage_createimage)
    RelativeLayout        activityApsmGasstationShareimageCreateimage;
    @BindView(R.id.activity_apsm_gasstation_shareimage_download)
    ImageView             activityApsmGasstationShareimageDownload;
    /**
     * Only the capture task writes this, and only the toast task reads it. It starts false and
     * keeps whatever the latest capture left in it.
     */
    private boolean       saved;

    @Override
    protected void initData() {
        super.initData();
        // mDialog comes from the base class and may be null, which is why every show and cancel
        // here is guarded.
        if (mDialog != null) {
            mDialog.show();
        }
        // The request code sent here comes back to handleResult or handleFailure. Neither of those
        // checks it.
        new PublicFastStoreSuperParams("https://store.example/group/base/sharepagedata",  this, RequestCode.APMS_PLATGAS_SHAREPAGEDATA, context).post();
    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_gasstation_shareimage;
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // On failure the dialog closes and no image load is started.
        if (mDialog!=null){
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optJSONObject returns null when "data" is missing or is not an object. In that
                // case no image is requested, but the dialog still closes below.
                JSONObject dataobj = jsonObject.optJSONObject("data");
                if (dataobj != null) {
                    String qrcode_img = dataobj.optString("qrcode_img");
                    // Glide fetches the image asynchronously and sets it when it arrives, so the
                    // dialog can close before the picture shows.
                    Glide.with(context).load(qrcode_img).into(activityApsmGasstationShareimageCode);
                }
                 if (mDialog!=null){
                     mDialog.cancel();
                 }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }



    @OnClick({R.id.activity_apsm_gasstation_shareimage_download, R.id.activity_apsm_gasstation_shareimage_main})
    public void onViewClicked(View view) {
        // Ids are compared as ints. Any id other than the two in @OnClick falls through both
        // branches and does nothing.
        if (view.getId()== R.id.activity_apsm_gasstation_shareimage_download) {
                        if (mDialog!=null){
                            mDialog.show();
                        }
                        // Both runnables go to the main looper. The capture and its save run at
                        // 500 ms. At 4000 ms the dialog closes and the toast tells whether it was
                        // saved.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = ApsmScreenshotUtil.getBitmapByRl(GasStationShareImageActivity.this,activityApsmGasstationShareimageCreateimage,false);
                                saved = ApsmScreenshotUtil.saveBitmap(GasStationShareImageActivity.this, bitmap);
                            }
                        }, 500);
                        // This runs on a fixed timer. Because both run on the main thread, it
                        // always runs after the capture call has returned.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mDialog!=null){
                                    mDialog.cancel();
                                }
                                Toast.makeText(context, saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        }, 4000);
        } else if (view.getId()== R.id.activity_apsm_gasstation_shareimage_main) {
            // Tapping the main view closes the screen without any check on a pending capture.
            finish();
        }
    }
}

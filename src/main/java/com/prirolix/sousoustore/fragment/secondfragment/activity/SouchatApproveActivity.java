/*
 * Runs a two-step occupation verification screen, with the type field choosing which of two panels
 * is visible. In step one, company and position are edited in SouchatEditTextActivity and come
 * back through onActivityResult, which enables the submit button once both are filled. submit("1")
 * posts them; the response supplies iden_id and switches the screen to step two. In step two a
 * camera thumbnail is scaled, saved to a file and posted together with iden_id; a successful
 * response opens a hint popup. initData is re-run whenever type changes, and isLookINfo lets the
 * user view step one from step two and return with back.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.secondfragment.popuwindow.PersonBeingReportedAgainstPopuwindow;
import com.prirolix.sousoustore.http.params.AppRoveHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  认证
 */

public class SouchatApproveActivity extends BaseNewSuperActivity {

    private LinearLayout back_ll; //返回

    private TextView title_tv; //标题



    //第一步条目
    private LinearLayout approve_earlier_stage_ll; //第一步条目选项整体
    private RelativeLayout souchat_company_rl; //公司名称
    private TextView company_name_tv; //公司名称
    private RelativeLayout souchat_position_rl; //职位名称
    private TextView position_name_tv; //职位名称
    private TextView souchat_subimt_btn; //提交按钮

    //第二步条目
    private LinearLayout approve_later_stage_ll; //第二步条目选项整体
    private TextView occupation_company_name_tv; //认证公司名称
    private TextView occupation_name_tv; //认证职位
    private RelativeLayout occupation_image_rl; //照片layout
    private RelativeLayout souchat_occupation_rl; //查看资料
    private RoundCornersImageView occupation_image; //照片
    private ImageView occupation_img; //相机图片
    private TextView souchat_subimt_photo_btn; //提交按钮




    /**
     * Overwritten from the intent in getIntentData; when the extra is missing it becomes null, and
     * initData treats any value other than "1" as step two.
     */
    private String type = "1"; // 1 第一步  2  第二步

    /**
     * Request codes that let onActivityResult tell the company edit, the position edit and the
     * camera capture apart.
     */
    private static final int COMPANYCODE = 1; //公司名称
    private static final int POSITIONCODE = 2; //职位名称
    private static final int PHOTOCODE = 3; //上传照片
    /**
     * Created only after a successful step-two submission.
     */
    private PersonBeingReportedAgainstPopuwindow mPersonBeingReportedAgainstPopuwindow; //举报弹框


    /**
     * Set when the user opens step one from step two; back then returns to step two instead of
     * closing the screen.
     */
    private boolean isLookINfo = false; // 是否手动查看资料
    /**
     * Comes from the intent or from the step-one response, and is sent with the photo in step two.
     */
    private String iden_id = ""; // 认证id
    /**
     * Path of the saved, scaled photo; while it is empty, isSecondBtn keeps the photo submit
     * button disabled.
     */
    private String photoPath = ""; // 图片路径
    private String company = ""; // 公司名称
    private String position = ""; // 职位名称
    /**
     * Used as the activity passed to the permission manager and as the context of the denial
     * toast.
     */
    public static Activity mActivity; // Activity

    /**
     * Replaced by each submit call; kept so onDestroy can cancel the last request.
     */
    private AppRoveHttp mAppRoveHttp; // 网络


    @Override
    protected int setLayoutResouceId() {
        getIntentData();
        mActivity = SouchatApproveActivity.this;
        return R.layout.souchatapprove_activity;
    }

    // 获取传参
    private void getIntentData() {
        // getStringExtra returns null for any extra the caller did not put.
        type = getIntent().getStringExtra("type"); // 1 第一步  2  第二步
        company = getIntent().getStringExtra("company"); // 公司名称
        position = getIntent().getStringExtra("position"); // 职位名称
        iden_id = getIntent().getStringExtra("iden_id"); // 认证id
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout)$(R.id.back_ll);
        title_tv = (TextView)$(R.id.title_tv);
        approve_earlier_stage_ll = (LinearLayout)$(R.id.approve_earlier_stage_ll);
        souchat_company_rl = (RelativeLayout)$(R.id.souchat_company_rl);
        company_name_tv = (TextView)$(R.id.company_name_tv);
        souchat_position_rl = (RelativeLayout)$(R.id.souchat_position_rl);
        position_name_tv = (TextView)$(R.id.position_name_tv);
        souchat_subimt_btn = (TextView)$(R.id.souchat_subimt_btn);

        approve_later_stage_ll = (LinearLayout)$(R.id.approve_later_stage_ll);
        occupation_image_rl = (RelativeLayout)$(R.id.occupation_image_rl); // 照片
        souchat_occupation_rl = (RelativeLayout)$(R.id.souchat_occupation_rl);
        occupation_company_name_tv = (TextView)$(R.id.occupation_company_name_tv);
        occupation_name_tv = (TextView)$(R.id.occupation_name_tv);
        occupation_image = (RoundCornersImageView)$(R.id.occupation_image); // 添加的照片
        occupation_image.setType(1); // 圆角样式
        // The 5 dp corner radius is converted to pixels for the current screen density.
        occupation_image.setRoundRadius(DensityUtil.dip2px(context,5));
        occupation_img = (ImageView)$(R.id.occupation_img); // 照片 相机
        souchat_subimt_photo_btn = (TextView)$(R.id.souchat_subimt_photo_btn); // 提交按钮



    }

    @Override
    protected void initData() {
        // Called again from onClick and from result to switch panels; each run copies company and
        // position into whichever panel is shown.
        title_tv.setText("职业认证");

        if("1".equals(type)){
            approve_earlier_stage_ll.setVisibility(View.VISIBLE);
            approve_later_stage_ll.setVisibility(View.GONE);

            company_name_tv.setText(company);
            position_name_tv.setText(position);
        }else{
            approve_earlier_stage_ll.setVisibility(View.GONE);
            approve_later_stage_ll.setVisibility(View.VISIBLE);

            occupation_company_name_tv.setText(company);
            occupation_name_tv.setText(position);
        }
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        souchat_company_rl.setOnClickListener(this);
        souchat_position_rl.setOnClickListener(this);
        souchat_subimt_btn.setOnClickListener(this);
        occupation_image_rl.setOnClickListener(this);
        souchat_occupation_rl.setOnClickListener(this);
        souchat_subimt_photo_btn.setOnClickListener(this);

        // Both submit buttons start disabled and are enabled only in onActivityResult, so step one
        // stays disabled until an edit result arrives, even if the intent prefilled both fields.
        souchat_subimt_btn.setEnabled(false);
        souchat_subimt_photo_btn.setEnabled(false);
    }

    @Override
    protected void processLogic() {

    }

    //  第一步 按钮是否可以使用
    private boolean isFirstBtn() {
        // Reads the trimmed text, so whitespace-only input such as "  " counts as empty and
        // returns false.
        if(TextUtils.isEmpty(company_name_tv.getText().toString().trim())){ //没有输入
            return false;
        }
        if(TextUtils.isEmpty(position_name_tv.getText().toString().trim())){
            return false;
        }
        return true;
    }

    //  第二步 按钮是否可以使用
    private boolean isSecondBtn() {
        // A photo counts as present only through a non-empty saved path.
        if(TextUtils.isEmpty(photoPath)){ //没有输入
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by the edit cases; the photo case builds its own capture intent.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.back_ll:
                // After viewing step one, back restores type "2" and re-runs initData to show step
                // two again.
                if(isLookINfo){
                    isLookINfo = false;
                    type = "2";
                    initData();
                }else {
                    finish();
                }
                break;
            case R.id.souchat_company_rl: //公司名称
                intent.setClass(context, SouchatEditTextActivity.class);
                intent.putExtra("titleType","1");
                // The current trimmed text is passed as content so the editor opens prefilled.
                intent.putExtra("content",company_name_tv.getText().toString().trim());
                startActivityForResult(intent,COMPANYCODE);
                break;
            case R.id.souchat_position_rl: //职位名称
                intent.setClass(context, SouchatEditTextActivity.class);
                intent.putExtra("titleType","2");
                intent.putExtra("content",position_name_tv.getText().toString().trim());
                startActivityForResult(intent,POSITIONCODE);
                break;
            case R.id.souchat_subimt_btn: //提交
                submit("1");
                break;
            case R.id.souchat_occupation_rl: // 查看资料
                // Switches to the step-one panel showing the current company and position;
                // isLookINfo makes back return here to step two.
                isLookINfo = true;
                type = "1";
                initData();
                break;
            case R.id.occupation_image_rl: // 拍照
                String[] permissionJob = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Capturing needs both camera and storage permission; if both are held the camera
                // opens at once, otherwise it opens from onGranted after the request, and a denial
                // only shows a toast.
                if (PermissionsManager.getInstance().hasAllPermissions(mActivity, permissionJob)) {
                    // Without an output URI the camera app returns a small thumbnail bitmap in the
                    // "data" extra, which onActivityResult reads.
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, PHOTOCODE);
                } else {
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mActivity, permissionJob, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, PHOTOCODE);
                        }

                        @Override
                        public void onDenied(String permission) {
                            Toast.makeText(mActivity, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;

            case R.id.souchat_subimt_photo_btn: // 提交
                submit("2");
                break;
        }
    }

    // 编辑及拍照回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any non-null data is accepted, while a back press in the
        // editor finishes without a result and arrives with null data, leaving the values
        // unchanged.
        switch (requestCode){
            case COMPANYCODE: //公司名称
                if (data != null) {
                    // The returned text becomes the new company; the button state is then
                    // recomputed from both fields, so it turns on only when the position is filled
                    // too.
                    company = data.getStringExtra("content");
                    company_name_tv.setText(company);
                    if(isFirstBtn()){ // 可以使用按钮
                        souchat_subimt_btn.setBackgroundResource(R.drawable.click_solid_true);
                        souchat_subimt_btn.setEnabled(true);
                    }else {
                        souchat_subimt_btn.setBackgroundResource(R.drawable.click_solid_false);
                        souchat_subimt_btn.setEnabled(false);
                    }
                }
                break;
            case POSITIONCODE: //职位名称
                if (data != null) {
                    position = data.getStringExtra("content");
                    position_name_tv.setText(position);
                    if(isFirstBtn()){ // 可以使用按钮
                        souchat_subimt_btn.setBackgroundResource(R.drawable.click_solid_true);
                        souchat_subimt_btn.setEnabled(true);
                    }else {
                        souchat_subimt_btn.setBackgroundResource(R.drawable.click_solid_false);
                        souchat_subimt_btn.setEnabled(false);
                    }

                }
                break;
            case PHOTOCODE: //上传照片
                if (data != null) {
                    // The thumbnail is shown at once, then scaled with a 500 dp by 500 dp target
                    // converted to pixels and saved; the returned path is what step two uploads.
                    Bitmap bitmap = (Bitmap)data.getParcelableExtra("data");
                    if (bitmap != null) {
                        occupation_image.setImageBitmap(bitmap);
                        Bitmap zoomBitmap = PhotoUtils.zoomImg(bitmap, DensityUtil.dip2px(this,500), DensityUtil.dip2px(this,500));
                        photoPath = PhotoUtils.saveBitmap(zoomBitmap);
                        // The camera icon is hidden once a photo is shown.
                        occupation_img.setVisibility(View.GONE);
                        if(isSecondBtn()){ // 可以使用按钮
                            souchat_subimt_photo_btn.setBackgroundResource(R.drawable.click_solid_true);
                            souchat_subimt_photo_btn.setEnabled(true);
                        }else {
                            souchat_subimt_photo_btn.setBackgroundResource(R.drawable.click_solid_false);
                            souchat_subimt_photo_btn.setEnabled(false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mAppRoveHttp != null){
            // Cancels the request started by the most recent submit call, if there was one.
            mAppRoveHttp.requestCancel();
        }

    }

    // 提交 1 第一步提交  2 第二步提交
    private void submit(String type) {
        // The loading dialog is dismissed in handleResult or handleFailure.
        mDialog.show (); // 显示loading框
        // The parameter shadows the type field: "1" sends the trimmed company and position, and
        // any other value sends iden_id with the photo path.
        if("1".equals(type)){ // 第一步
            mAppRoveHttp = new AppRoveHttp("https://api.example/Frontserver/Talknew/iden_info",SouchatApproveActivity.this, RequestCode.TALKNEW_IDEN_INFO,SouchatApproveActivity.this);
            mAppRoveHttp.setType(type);
            mAppRoveHttp.setCompany_name(company_name_tv.getText().toString().trim());
            mAppRoveHttp.setPosition(position_name_tv.getText().toString().trim());
            mAppRoveHttp.post();
        }else{ // 第二步
            mAppRoveHttp = new AppRoveHttp("https://api.example/Frontserver/Talknew/iden_photo",SouchatApproveActivity.this, RequestCode.TALKNEW_IDEN_PHOTO,SouchatApproveActivity.this);
            mAppRoveHttp.setType(type);
            mAppRoveHttp.setIden_id(iden_id);
            mAppRoveHttp.setIden_image(photoPath);
            mAppRoveHttp.post();
        }

    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        // A failure only closes the dialog; all state stays, so the user can submit again.
        if(mDialog!=null){
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if(mDialog!=null){
            mDialog.cancel();
        }
        // The request code, not the type field, picks which step's response handler runs.
        if(RequestCode.TALKNEW_IDEN_INFO.equals(requestCode)){ // 第一步
            result(result,"1");
        }else if(RequestCode.TALKNEW_IDEN_PHOTO.equals(requestCode)){ // 第二步
            result(result,"2");
        }
    }

    /**
     * @param result 网络回调
     * @param type 标识 1 第一步  2  第二步
     */
    private void result(String result, String type) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject data = object.optJSONObject("data");
            // A response without a data object changes nothing and leaves the current panel.
            if (data == null) {
                return;
            }
            String message = data.optString("message");
            if("1".equals(type)){ // 第一步 提交之后有信息
                // The returned iden_id is kept for step two, and setting the type field to "2"
                // before initData moves the screen to the photo panel.
                iden_id = data.optString("iden_id");
                this.type = "2";
                occupation_company_name_tv.setText(company_name_tv.getText().toString().trim());
                occupation_name_tv.setText(position_name_tv.getText().toString().trim());
                initData();
            }else{ // 第二部 （提交之后没有信息）
                // A successful step-two submission ends with this hint popup.
                mPersonBeingReportedAgainstPopuwindow = new PersonBeingReportedAgainstPopuwindow(context,SouchatApproveActivity.this);
                mPersonBeingReportedAgainstPopuwindow.getHintPopuwindow();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged and leaves the screen unchanged.
            e.printStackTrace();
        }
    }
}

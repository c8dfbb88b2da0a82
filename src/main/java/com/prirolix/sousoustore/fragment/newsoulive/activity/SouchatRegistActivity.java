/*
 * Runs a two-step profile setup screen that opens a chat account: step one takes an avatar photo
 * and step two takes sex, nickname, speciality and, when needed, a price. Clicks on every view are
 * routed through the single onClick switch, and every launched screen reports back through
 * onActivityResult, except the speciality picker, which answers through onResult after this
 * activity registers with IResultListenerManager. Each path that changes an input ends in
 * setNextBtnClick, which sets isClickNext, and onClick's next-button branch reads that flag to
 * move from step one to two or to call submitInfo. The server reply arrives in handleResult, and
 * parserResult copies the returned profile into shared state and the TIM profile before closing.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.kevin.crop.UCrop;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.changeinterface.IResultListener;
import com.prirolix.sousoustore.fragment.newsoulive.changeinterface.IResultListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.http.params.NewSouchatRegistHttp;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 声声直播开启 下一步
 */

public class SouchatRegistActivity extends BaseNewSuperActivity implements IResultListener{

    //照片
    private static final int CAMERACADE = 0;
    /**
     * Request codes for onActivityResult. All of them share one switch with UCrop.REQUEST_CROP, so
     * a duplicate value would stop the class compiling.
     */
    private static final int PHOTOCADE = 1;
    static final int PICTRUE_CROP = 10;
    /**
     * Output URI passed to UCrop by startCropActivity. It is rebuilt on every crop.
     */
    private Uri mDestinationUri;
    /**
     * Static, so the camera file name survives a rebuilt activity in the same process and lets
     * onActivityResult find the photo again.
     */
    private static String fileName;
    private static final File PHOTO_DIR = new File(PhotoUtils.setStorePath());
    /**
     * Source image for cropping: the camera output file, or the file resolved from the picked
     * gallery URI.
     */
    private File mCurrentPhotoFile;
    String cropPath;
    /**
     * Destination of the latest crop. PICTRUE_CROP reads its path once the system cropper returns.
     */
    private File mCacheFile;

    /**
     * Handler message codes, used only in MyHandler and separate from the request codes even where
     * the values match.
     */
    private static final int GETPERMISSION_CAMERA_SUCCESS = 1;
    private static final int GETPERMISSION_FAILER = 2;

    /**
     * Built during field initialisation on the main thread, so permission callbacks are handled on
     * the UI thread that owns the popup.
     */
    private MyHandler myHandler = new MyHandler();

    private RoundCornersImageView souchatRegistFirstImg;
    private TextView souchatRegistFirstTv;
    private TextView souchatRegistFirstNameTv;
    private RelativeLayout souchatRegistStepInfoFirstRl;
    private CircleImageView souchatRegistStepAvatarImage;
    private TextView souchatRegistStepInfoFirstTv;
    private ImageView souchatRegistStepInfoFirstImage;
    private RelativeLayout souchatSelectSexBgRl;
    private RoundCornersImageView souchatRegistSecondImg;
    private TextView souchatRegistSecondTv;
    private TextView souchatRegistSecondNameTv;
    private RelativeLayout souchatRegistStepInfoSecondRl;
    private ImageView souchatRegistStepInfoSexBoyImg;
    private ImageView souchatRegistStepInfoSexGirlImg;
    private RelativeLayout souchatRegistInfoNameRl;
    private TextView souchatRegistInfoNameTv;
    private RelativeLayout souchatRegistInfoSpecialityRl;
    private TextView souchatRegistInfoSpecialityTv;
    private RelativeLayout souchatRegistInfoVideopriceRl;
    private TextView souchatRegistInfoVideoPriceTv;
    private TextView souchatRegistNextBtnTv;

    private TextView titleTv;
    private LinearLayout backLl;
    /**
     * Request codes for the edit screens. SETTINGNAME and SETTINGVIDEOPRICE are matched in
     * onActivityResult.
     */
    private static final int SETTINGNAME = 0x000002; //昵称
    private static final int SETTINGSPECIALITY = 0x000003; //擅长
    private static final int SETTINGVIDEOPRICE = 0x000004; //价格

    /**
     * secondIsFinish overwrites these three fields with the trimmed text of their TextViews each
     * time it runs.
     */
    private String name;
    private String speciality;
    private String speciality1;
    /**
     * videoPrice holds the displayed text, which onActivityResult suffixes with a per-minute unit.
     * videoprice holds the raw value from the price screen, and only that one is submitted.
     */
    private String videoPrice = "";
    private String videoprice = "";
    private String starttime = "";
    private String endtime = "";
    private String specialityId;
    private String showPrice;

    /**
     * 1 selects boy and 2 selects girl. submitInfo sends it as the string "1" or "2".
     */
    private int sex = 1; //默认男生


    /**
     * Called by IResultListenerManager when a speciality is picked. A showPrice of "1" means the
     * price row is required. If the row was not required when the picker opened (isShowPrice
     * false), the old price is cleared so the user has to enter one.
     */
    @Override
    public void onResult(String specialityName, String classId, String price,String class_id) {
        showPrice = price;
        this.class_id = class_id;
        this.specialityId = classId;

        if (TextUtils.equals("1",showPrice)){
            souchatRegistInfoVideopriceRl.setVisibility(View.VISIBLE);
            if (!isShowPrice) {
                videoprice = "";
                souchatRegistInfoVideoPriceTv.setText(videoprice);
            }
        }else {
            souchatRegistInfoVideopriceRl.setVisibility(View.INVISIBLE);
        }

        speciality1 = specialityName;
        if (!TextUtils.isEmpty(speciality1)) {
            // Swaps ASCII commas for the ideographic comma for display, e.g. "a,b" becomes "a、b".
            // secondIsFinish later reads this displayed text as speciality.
            speciality1 = speciality1.replaceAll(",", "\u3001");
        }
        souchatRegistInfoSpecialityTv.setText(speciality1);
        isSecondBtn();
    }

    /**
     * Unregisters from IResultListenerManager so a destroyed activity stops receiving onResult.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        IResultListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * Chains the two permission checks. A grant posts GETPERMISSION_CAMERA_SUCCESS, which checks
     * storage and either opens the picker or requests storage, whose grant comes back here again.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETPERMISSION_CAMERA_SUCCESS:
                    if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        showUploadPicPopu();
                    } else {
                        requestAllPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                    break;

                case GETPERMISSION_FAILER:
                    cToast.toastShow(context, SouchatRegistActivity.this.getResources().getString(R.string.access_reject_hit));
                    break;
            }
        }
    }

    /**
     * The PermissionsResultAction callbacks only post a message. The decision about what to do
     * next is made in MyHandler.
     */
    private void requestAllPermission(String[] permissions) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {

            @Override
            public void onGranted() {
                myHandler.sendEmptyMessage(GETPERMISSION_CAMERA_SUCCESS);
            }

            @Override
            public void onDenied(String permission) {
                myHandler.sendEmptyMessage(GETPERMISSION_FAILER);
            }
        });
    }

    //点击头像 上传图片 (动态申请读取相册权限)
    private void clickAvatar() {
        // Camera is checked first, then storage, so the picker popup opens only once both are
        // held. Each request resumes the chain through MyHandler.
        if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{Manifest.permission.CAMERA})) {
            if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                showUploadPicPopu();
            } else {
                requestAllPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        } else {
            requestAllPermission(new String[]{Manifest.permission.CAMERA});
        }
    }

    //图片选择弹窗
    private PopupWindow popupUpload;

    /**
     * Inflates a full-screen popup each time. Its three rows send clicks back to this activity's
     * onClick.
     */
    private void showUploadPicPopu() {
        RelativeLayout popView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popu_upload_pic_new_person, null);
        popupUpload = new PopupWindow(SouchatRegistActivity.this);
        popupUpload.setContentView(popView);
        popupUpload.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景图片
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        AnimationUtils.loadAnimation(this, R.anim.popu_bottom_top);
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        // Together with the non-null background drawable set above, this lets taps outside the
        // content dismiss the popup.
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(popView, Gravity.NO_GRAVITY, 0, 0);

        //弹出动画 - 背景变成灰色
        showPopupWindAnimation();
        // 关闭弹窗时隐藏灰色背景
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The grey overlay is a view in this activity, so it has to be hidden by hand on
                // every dismiss.
                souchatSelectSexBgRl.setVisibility(View.GONE);
            }
        });

        RelativeLayout pickPhotoLayout = (RelativeLayout) popView.findViewById(R.id.rl_takepic9);
        RelativeLayout selectPhotoLayout = (RelativeLayout) popView.findViewById(R.id.rl_album9);
        RelativeLayout cancelLayout = (RelativeLayout) popView.findViewById(R.id.rl_cancel9);
        TextView pickPhotoTV = (TextView) popView.findViewById(R.id.add_video_tv);
        TextView selectPhotoTV = (TextView) popView.findViewById(R.id.add_link_tv);
        TextView cancle_tv = (TextView) popView.findViewById(R.id.cancle);

        pickPhotoTV.setText("拍照");
        selectPhotoTV.setText("从手机相册选择");
        cancle_tv.setText("取消");

        pickPhotoLayout.setOnClickListener(this);
        selectPhotoLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
    }

    //注册设置信息界面 弹出动画 - 背景变成灰色
    private void showPopupWindAnimation() {
        // 加载动画
        Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        // Shows the grey overlay behind the popup with an enter animation.
        souchatSelectSexBgRl.setAnimation(mAnimation);
        souchatSelectSexBgRl.setVisibility(View.VISIBLE);
    }

    //拍照
    private void openCamare() {
        // The camera app writes the full-size image to mCurrentPhotoFile through EXTRA_OUTPUT, so
        // onActivityResult reads the photo from the file and not from the returned intent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();
            }
            // Timestamp name, e.g. 1700000000000 gives "1700000000000.jpg", stored in the static
            // fileName for recovery.
            fileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(this, "com.prirolix.sousoustore.provider", mCurrentPhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            }
            this.startActivityForResult(intent, CAMERACADE);
        } else {
            Toast.makeText(this, "没有SD卡", Toast.LENGTH_LONG).show();
        }
        // The popup is dismissed even when no storage is mounted and the camera never starts.
        if (popupUpload != null) {
            souchatSelectSexBgRl.setVisibility(View.GONE);
            popupUpload.dismiss();
        }
    }

    //打开相册
    private void openPhoto() {
        // Openable image picker. The chosen URI comes back in the PHOTOCADE branch of
        // onActivityResult.
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // ACTION_OPEN_DOCUMENT exists only from API 19, so older devices use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < 19) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        this.startActivityForResult(intent, PHOTOCADE);
        // The popup closes right after the picker starts.
        if (popupUpload != null) {
            souchatSelectSexBgRl.setVisibility(View.GONE);
            popupUpload.dismiss();
        }
    }
    /**
     * Step two is complete when name and speciality are non-empty, plus the price text when
     * showPrice is "1". When showPrice has any other value, including null, the price is not
     * required.
     */
    private boolean secondIsFinish(){
        name = souchatRegistInfoNameTv.getText().toString().trim();
        speciality = souchatRegistInfoSpecialityTv.getText().toString().trim();
        videoPrice = souchatRegistInfoVideoPriceTv.getText().toString().trim();

        if (TextUtils.equals("1",showPrice)) {
            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(speciality)) {
                    if (!TextUtils.isEmpty(videoPrice)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }

            }else{
                return false;
            }
        }else {
            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(speciality)) {
                    return true;
                } else {
                    return false;
                }

            } else {
                return false;
            }
        }
    }
    /**
     * Refreshes the "完成" button after any step-two input changes.
     */
    private void isSecondBtn(){
        if (!secondIsFinish()) {
            setNextBtnClick(false,"完成");
        }else {
            setNextBtnClick(true,"完成");
        }
    }

    /**
     * Only swaps the button images. Any value other than 1 shows girl as selected.
     */
    private void setSex(int sex) {
        if (sex == 1) {   //男生
            souchatRegistStepInfoSexBoyImg.setBackgroundResource(R.drawable.soucaht_select_boy);
            souchatRegistStepInfoSexGirlImg.setBackgroundResource(R.drawable.soucaht_unselect_girl);
        } else {    //女生
            souchatRegistStepInfoSexGirlImg.setBackgroundResource(R.drawable.soucaht_select_girl);
            souchatRegistStepInfoSexBoyImg.setBackgroundResource(R.drawable.soucaht_unselect_boy);
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, which keeps onResult calls limited to the
        // activity's lifetime.
        IResultListenerManager.getInstance().registerListtener(this);
        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);
        souchatRegistFirstTv = (TextView) $(R.id.souchat_regist_first_tv);
        souchatRegistFirstImg = (RoundCornersImageView) $(R.id.souchat_regist_first_img);
        souchatRegistFirstImg.setType(0);
        souchatRegistFirstNameTv = (TextView) $(R.id.souchat_regist_first_name_tv);
        souchatRegistStepInfoFirstRl = (RelativeLayout) $(R.id.souchat_regist_step_info_first_rl);
        souchatRegistStepAvatarImage = (CircleImageView) $(R.id.souchat_regist_step_avatar_image);
        souchatRegistStepInfoFirstTv = (TextView) $(R.id.souchat_regist_step_info_first_tv);
        souchatRegistStepInfoFirstImage = (ImageView) $(R.id.souchat_regist_step_info_first_image);
        souchatSelectSexBgRl = (RelativeLayout) $(R.id.souchat_select_sex_bg_rl);
        souchatRegistSecondTv = (TextView) $(R.id.souchat_regist_second_tv);
        souchatRegistSecondImg = (RoundCornersImageView) $(R.id.souchat_regist_second_img);
        souchatRegistSecondImg.setType(0);
        souchatRegistSecondNameTv = (TextView) $(R.id.souchat_regist_second_name_tv);
        souchatRegistStepInfoSecondRl = (RelativeLayout) $(R.id.souchat_regist_step_info_second_rl);
        souchatRegistStepInfoSexBoyImg = (ImageView) $(R.id.souchat_regist_step_info_sex_boy_img);
        souchatRegistStepInfoSexGirlImg = (ImageView) $(R.id.souchat_regist_step_info_sex_girl_img);
        souchatRegistInfoNameRl = (RelativeLayout) $(R.id.souchat_regist_info_name_rl);
        souchatRegistInfoNameTv = (TextView) $(R.id.souchat_regist_info_name_tv);
        souchatRegistInfoSpecialityRl = (RelativeLayout) $(R.id.souchat_regist_info_speciality_rl);
        souchatRegistInfoSpecialityTv = (TextView) $(R.id.souchat_regist_info_speciality_tv);
        souchatRegistInfoVideopriceRl = (RelativeLayout) $(R.id.souchat_regist_info_videoprice_rl);
        souchatRegistInfoVideoPriceTv = (TextView) $(R.id.souchat_regist_info_videoprice_tv);
        souchatRegistNextBtnTv = (TextView) $(R.id.souchat_regist_next_btn_tv);

        // The button starts disabled. showStep then sets it from the current state.
        souchatRegistNextBtnTv.setEnabled(false);

        // Starts on step one, because stepCode is initialised to 1.
        showStep(stepCode);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        titleTv.setText("完善资料");
    }

    @Override
    protected void initListener() {
        // Every listener is this activity, so each click is resolved by view id in onClick.
        backLl.setOnClickListener(this);
        souchatRegistStepInfoFirstTv.setOnClickListener(this);
        souchatRegistStepAvatarImage.setOnClickListener(this);
        souchatRegistStepInfoSexBoyImg.setOnClickListener(this);
        souchatRegistStepInfoSexGirlImg.setOnClickListener(this);
        souchatRegistInfoNameRl.setOnClickListener(this);
        souchatRegistInfoSpecialityRl.setOnClickListener(this);
        souchatRegistInfoVideopriceRl.setOnClickListener(this);
        souchatRegistNextBtnTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // One intent is built per click and filled only by the branches that launch a screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back_ll:
                goBack();
                break;

            case R.id.rl_takepic9:
                openCamare();
                break;
            case R.id.rl_album9:
                openPhoto();
                break;

            case R.id.rl_cancel9:
                if (popupUpload != null) {
                    souchatSelectSexBgRl.setVisibility(View.GONE);
                    popupUpload.dismiss();
                }
                break;

            case R.id.souchat_regist_step_avatar_image://圆形头像
                clickAvatar();
                break;
            case R.id.souchat_regist_step_info_first_tv://点击文字点击 头像
                clickAvatar();
                break;
            case R.id.souchat_regist_step_info_sex_boy_img: //设置性别 男
                sex = 1;
                setSex(sex);
                break;
            case R.id.souchat_regist_step_info_sex_girl_img: //设置性别  女
                sex = 2;
                setSex(sex);
                break;
            case R.id.souchat_regist_info_name_rl: //昵称
                // Sends the current nickname and type "0" to the edit screen. The new value comes
                // back as "savetext" under SETTINGNAME.
                intent.putExtra("content",name);
                intent.putExtra("type","0");
                intent.setClass(SouchatRegistActivity.this, SouchatEditInfoActivity.class);
                startActivityForResult(intent,SETTINGNAME);
                break;
            case R.id.souchat_regist_info_speciality_rl://擅长
                // Records whether the price row was already required when the picker opened.
                // onResult compares against this to decide whether to clear the price.
                if (TextUtils.equals("1",showPrice)) {
                    isShowPrice = true;
                }else {
                    isShowPrice = false;
                }
                // The picker answers through IResultListenerManager and not onActivityResult, so
                // this uses startActivity without a request code.
                intent.putExtra("tags",speciality);
                intent.putExtra("isOpen",true);
                intent.setClass(SouchatRegistActivity.this, SelectClassTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.souchat_regist_info_videoprice_rl: //视聊价格
                // Sends the raw price. The saved time range is sent only when both ends are
                // non-empty, e.g. "8" and "22" give "8-22".
                intent.putExtra("content",videoprice);
                if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)){
                    intent.putExtra("savetime",starttime + "-" + endtime);
                }
                intent.setClass(SouchatRegistActivity.this, IWorthActivity.class);
                startActivityForResult(intent,SETTINGVIDEOPRICE);
                break;
            case R.id.souchat_regist_next_btn_tv:   //下一步 & 完成
                // isClickNext mirrors the enabled state set by setNextBtnClick. Step one advances
                // to step two and reapplies the sex images, and step two submits.
                if (!isClickNext) return;
                if (stepCode == 1) {
                    stepCode = 2;
                    showStep(stepCode);
                    setSex(sex);
                } else if (stepCode == 2) {
                    submitInfo();
                }
                break;

        }
    }

    /**
     * 1.开启声聊
     */
    private String class_id = "";
    /**
     * Shows the progress dialog, which handleResult or handleFailure cancels. The reply comes back
     * to this activity under CHATUSER_OPEN_CHAT.
     */
    private void submitInfo() {
        mDialog.show();
        NewSouchatRegistHttp newSouchatRegistHttp = new NewSouchatRegistHttp("https://www.service.example/Souchat/ChatUser/open_chat",this, RequestCode.CHATUSER_OPEN_CHAT,this);
        // photoPath is the local path of the cropped avatar, set only after a successful crop.
        newSouchatRegistHttp.setAvatar(photoPath);
        newSouchatRegistHttp.setSex(sex+"");
        newSouchatRegistHttp.setName(name);
        newSouchatRegistHttp.setTagId(specialityId);
        // The raw videoprice is sent, not the suffixed display text, and it is empty when no price
        // was set.
        newSouchatRegistHttp.setPrice(videoprice);
        // Coordinates come from guideEntity, which comes from the base activity.
        newSouchatRegistHttp.setLatitude(guideEntity.GetRelLatitude());
        newSouchatRegistHttp.setLongitude(guideEntity.GetRelLongitude());
        newSouchatRegistHttp.setClass_id(class_id);
        newSouchatRegistHttp.post();
    }

    /**
     * Cropped avatar path. Step one's button is enabled only while this is non-empty.
     */
    private String photoPath;
    /**
     * Set in onClick when the speciality picker opens and read in onResult.
     */
    private boolean isShowPrice = false;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so each branch uses the presence of the file or of data to
        // tell a result from a cancel.
        switch (requestCode) {
            case CAMERACADE:
                // If the activity was rebuilt while the camera ran, the instance field is lost,
                // and the static fileName restores the expected file.
                if ((mCurrentPhotoFile == null || !mCurrentPhotoFile.exists()) && fileName != null) {
                    mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
                }
                // A cancelled capture leaves no file, so the crop starts only when the photo
                // exists.
                if (mCurrentPhotoFile != null && mCurrentPhotoFile.exists()) {
                    startCropActivity(Uri.fromFile(mCurrentPhotoFile));
                }
                break;

            case PHOTOCADE:
                Uri uri;
                // data is null when the picker is cancelled. Otherwise the URI is turned into a
                // file path and cropped through UCrop.
                if (data != null) {
                    uri = data.getData();
                    String path = FileUtils.getPath(this, uri);
                    mCurrentPhotoFile = new File(path);
                    startCropActivity(Uri.fromFile(mCurrentPhotoFile));
                }
                break;

            case SETTINGNAME: //昵称
                if (data!=null){
                    name = data.getStringExtra("savetext");
                    souchatRegistInfoNameTv.setText(name);
                    isSecondBtn();
                }
                break;
            // The price screen returns the price and its optional time range. The display appends
            // a per-minute unit, e.g. "5" shows as "5元／分钟".
            case SETTINGVIDEOPRICE:
                if (data!=null){
                    videoprice = data.getStringExtra("savetext");
                    starttime = data.getStringExtra("starttime");
                    endtime = data.getStringExtra("endtime");
                    souchatRegistInfoVideoPriceTv.setText(videoprice + "元／分钟");
                    isSecondBtn();
                }
                break;
            // Result of startPhotoZoom. The cropped image is read from mCacheFile and not from the
            // intent.
            case PICTRUE_CROP://系统裁剪返回
                if (data != null) {
                    // mCacheFile must have been set by startPhotoZoom before this result arrives.
                    cropPath = mCacheFile.getAbsolutePath();
                    photoPath = cropPath;

                    if (!TextUtils.isEmpty(photoPath)) {
                        imageLoader.displayImage("file://" + cropPath, souchatRegistStepAvatarImage, options);
                        souchatRegistStepAvatarImage.setVisibility(View.VISIBLE);
                        souchatRegistStepInfoFirstTv.setVisibility(View.GONE);
                        souchatRegistStepInfoFirstImage.setVisibility(View.GONE);
                        souchatRegistNextBtnTv.setBackgroundResource(R.drawable.click_solid_true);
                        setNextBtnClick(true,"下一步");
                    }
                }
                break;
            // Result of startCropActivity. The output URI from UCrop is turned back into a path,
            // shown as the avatar, and step one's button is enabled.
            case UCrop.REQUEST_CROP: //UCrop裁剪返回
                if (data != null) {
                    //获取图片的绝对路径
                    Uri resultUri = UCrop.getOutput(data);
                    // The UCrop output points at mCacheFile, created in startCropActivity.
                    cropPath = FileUtils.getPath(this, resultUri);
                    photoPath = cropPath;

                    if (!TextUtils.isEmpty(photoPath)) {
                        imageLoader.displayImage("file://" + cropPath, souchatRegistStepAvatarImage, options);
                        souchatRegistStepAvatarImage.setVisibility(View.VISIBLE);
                        souchatRegistStepInfoFirstTv.setVisibility(View.GONE);
                        souchatRegistStepInfoFirstImage.setVisibility(View.GONE);
                        souchatRegistNextBtnTv.setBackgroundResource(R.drawable.click_solid_true);
                        setNextBtnClick(true,"下一步");
                    }
                }
                break;
        }
    }

    /**
     * Steps back one page, e.g. from step two to step one with the button re-enabled, and finishes
     * the activity from step one.
     */
    private void goBack() {
        if (stepCode == 3) {
            stepCode = 2;
            setNextBtnClick(true,"下一步");
            showStep(stepCode);
        } else if (stepCode == 2) {
            stepCode = 1;
            showStep(stepCode);
            setNextBtnClick(true,"下一步");
        } else {
            finish();
        }
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through goBack, so it steps back through the pages before it closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returns true, consuming the event, when goBack leaves stepCode at 1, whether it just
            // stepped back or finished the activity.
            return stepCode == 1;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Current page: 1 for the avatar and 2 for the profile fields. Read by onClick, goBack and
     * showStep.
     */
    private int stepCode = 1;

    /**
     * Shows one page and highlights its header, then resets the button label and enabled state,
     * because the text and rule differ per step.
     */
    private void showStep(int stepCode) {
        if (stepCode == 1) {
            souchatRegistStepInfoFirstRl.setVisibility(View.VISIBLE);
            souchatRegistStepInfoSecondRl.setVisibility(View.GONE);
            souchatRegistFirstImg.setImageResource(R.drawable.soulive_regist_first_select_bg);
            souchatRegistFirstTv.setTextColor(Color.parseColor("#ffffff"));
            souchatRegistFirstNameTv.setTextColor(Color.parseColor("#ff8903"));
            souchatRegistSecondImg.setImageResource(R.drawable.soulive_regist_second_unselect_bg);
            souchatRegistSecondTv.setTextColor(Color.parseColor("#333333"));
            souchatRegistSecondNameTv.setTextColor(Color.parseColor("#333333"));
            // Returning to step one keeps an existing avatar, so the button stays enabled if
            // photoPath is set.
            if (TextUtils.isEmpty(photoPath)) {
                setNextBtnClick(false,"下一步");
            }else {
                setNextBtnClick(true,"下一步");
            }
        } else if (stepCode == 2) {
            souchatRegistStepInfoFirstRl.setVisibility(View.GONE);
            souchatRegistStepInfoSecondRl.setVisibility(View.VISIBLE);
            souchatRegistFirstImg.setImageResource(R.drawable.soulive_regist_first_unselect_bg);
            souchatRegistFirstTv.setTextColor(Color.parseColor("#333333"));
            souchatRegistFirstNameTv.setTextColor(Color.parseColor("#333333"));
            souchatRegistSecondImg.setImageResource(R.drawable.soulive_regist_second_select_bg);
            souchatRegistSecondTv.setTextColor(Color.parseColor("#ffffff"));
            souchatRegistSecondNameTv.setTextColor(Color.parseColor("#ff8903"));
            // Step two's button follows the same completeness rule as isSecondBtn.
            if (!secondIsFinish()) {
                setNextBtnClick(false,"完成");
            }else {
                setNextBtnClick(true,"完成");
            }
        }
    }

    /**
     * Gate checked in onClick, kept in step with the button's enabled state.
     */
    private boolean isClickNext = false;
    //设置完成按钮是否可以点击
    private void setNextBtnClick(boolean b,String stringNext) {
        // Label, enabled state, background and isClickNext are all updated together, so the four
        // always agree.
        isClickNext = b;
        souchatRegistNextBtnTv.setText(stringNext);
        souchatRegistNextBtnTv.setEnabled(b);
        if (b) {
            souchatRegistNextBtnTv.setBackgroundResource(R.drawable.click_solid_true);
        } else {
            souchatRegistNextBtnTv.setBackgroundResource(R.drawable.click_solid_false);
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.souchat_regist_activity;
    }

    /**
     * A failed request only cancels the dialog, so the user stays on step two and can tap "完成"
     * again.
     */
    @Override
    public void handleFailure(String address, RequestCode requestCode) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {
        // The dialog is cancelled before parsing, so it closes whatever the result is.
        mDialog.cancel();
        if (RequestCode.CHATUSER_OPEN_CHAT.equals(requestCode)){
            // The open flag is set in parserResult, only once rt confirms the registration.
            parserResult(json);
        }
    }

    /**
     * A reply that fails to parse is only printed, and the activity stays open.
     */
    private void parserResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 when "rt" is missing, which counts as failure.
            int rt = jsonObject.optInt("rt");
            // Only rt == 1 marks the chat as opened, stores the talk id and avatar and closes the
            // screen. Any other value leaves the activity open with the dialog already cancelled.
            if (rt ==1) {
                // Shared flag read elsewhere in the app, set to "1" only on success.
                HomeJsonResultUtils.is_open = "1";
                JSONObject result = jsonObject.optJSONObject("data");
                String avatar = result.optString("avatar");
                String name1 = result.optString("nickname");
                String talk_id = result.optString("talk_id");
                infoEntity.setTalkId(talk_id);
                MySelfInfo.getInstance().setAvatar(avatar);
                // Pushes the returned avatar and nickname to the TIM profile. Both calls are
                // asynchronous, so finish() below runs before they report back.
                setFaceUrl(avatar);
                setNickName(name1);

                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改头像
     * @param faceurl  头像URL
     */
    private void setFaceUrl(String faceurl) {
        // The result is only logged. Failure does not change this screen.
        TIMFriendshipManager.getInstance().setFaceUrl(faceurl, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("X3", "setFaceUrl failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("X3", "setFaceUrl succ");

            }
        });
    }

    /**
     * 设置用户昵称
     */
    private void setNickName(String name) {
        // Updates the TIM nickname. The success callback also calls finish().
        TIMFriendshipManager.getInstance().setNickName(name, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("X3", "setNickName failed: " + code + " desc");
            }

            @Override
            public void onSuccess() {
                Log.e("X3", "setNickName succ");
                finish();
            }
        });
    }

    /**
     * Each crop writes to a new timestamp-named file in PHOTO_DIR and creates the directory first
     * if needed. UCrop forces a 4:3 ratio, caps the output at 860 by 660 and returns under
     * UCrop.REQUEST_CROP.
     */
    public void startCropActivity(Uri uri) {
        String mCurrentPhotoFileName = System.currentTimeMillis() + ".jpg";
        if (!PHOTO_DIR.exists())
            PHOTO_DIR.mkdirs();// 创建照片的存储目录
        // Stored in the field, so the output location is still known when the crop returns.
        mCacheFile = new File(PHOTO_DIR, mCurrentPhotoFileName);
        mDestinationUri = Uri.fromFile(new File(mCacheFile.getPath()));

        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(4, 3)
                .withMaxResultSize(860, 660)
                .withTargetActivity(CropActivity.class)
                .start(this);

    }

    /**
     * 实现照片裁剪
     * @param selectedUri
     */
    public void startPhotoZoom(Uri selectedUri) {
        // System-cropper path. Its square output goes to mCacheFile and is handled by the
        // PICTRUE_CROP branch.
        String mCurrentPhotoFileName = System.currentTimeMillis() + ".jpg";
        if (!PHOTO_DIR.exists())
            PHOTO_DIR.mkdirs();// 创建照片的存储目录
        mCacheFile = new File(PHOTO_DIR, mCurrentPhotoFileName);
        final Uri mDestinationUri = Uri.fromFile(new File(mCacheFile.getPath()));
        String selectedImagePath = FileUtils.getPath(this, selectedUri);
        // The cropper is reached through its intent action string, so any app that handles it may
        // answer.
        Intent intent = new Intent("com.android.camera.action.CROP");

        // On N and above the source file is shared as a content URI with a read grant, as in
        // openCamare.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.prirolix.sousoustore.provider", new File(selectedImagePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("noFaceDetection", true);//关闭人脸识别
            intent.setDataAndType(contentUri, "image/*");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            selectedUri = Uri.fromFile(new File(selectedImagePath));
            intent.setDataAndType(selectedUri, "image/*");
        } else {
            intent.setDataAndType(selectedUri, "image/*");
        }
        intent.putExtra("crop", "true");
        // A 1:1 ratio gives a square crop.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // A case-sensitive substring match on the manufacturer: only these two get an explicit 750
        // by 750 output size.
        if (Build.MANUFACTURER.contains("Xiaomi") || Build.MANUFACTURER.contains("samsung")) {
            intent.putExtra("outputX", 750);
            intent.putExtra("outputY", 750);
        }

        // The crop is written straight to mCacheFile's file URI as JPEG.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mDestinationUri);
        intent.putExtra("outputFormat", "JPEG");
        startActivityForResult(intent, PICTRUE_CROP);
    }
}

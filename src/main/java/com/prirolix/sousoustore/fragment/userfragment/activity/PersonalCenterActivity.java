/*
 * Shows and edits the signed-in user's profile: nickname, phone, sex, avatar and
 * identity-verification status, with logout. initData fills the phone from the cached infoEntity
 * and posts a user-info request, and onResume posts a verification-status request. Each server
 * reply comes back through handleResult or handleFailure and is routed by its RequestCode. One
 * popup serves both the sex picker and the avatar picker; the flag field set when it opens decides
 * what its two rows do. Logout runs dialog, then an optional order cancel, then the logout
 * request, then an IM logout or outLogin.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.EditTextActivity;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LogoutView;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.http.params.EditUserHttp;
import com.prirolix.sousoustore.http.params.GetUserDataHttp;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.prirolix.sousoustore.http.params.PublicSuperHttp;
import com.prirolix.sousoustore.jpushutils.MyReceiver;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.MyWindowManager;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.CircleImageView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LogoutView so the LoginHelper built in initView can report the IM logout result back
 * through logoutSucc and logoutFail.
 */
public class PersonalCenterActivity extends BaseNewSuperActivity implements LogoutView {

    private TextView title_tv;
    private ImageView back_img;
    private CircleImageView new_touxiang_img;
    private RelativeLayout rl_name, rl_sex, new_center_bg, rl_authtication;
    /**
     * Request codes for the gallery pick and camera capture intents; the nickname editor uses the
     * literal 20 instead.
     */
    private static final int ALBUM = 1;
    private static final int TAKE_PICTURE = 2;
    private TextView tv_exit;
    private RelativeLayout rl_service_address;
    /**
     * Local file path of the scaled avatar image, set in onActivityResult and uploaded by
     * setPersonInfo when type is "1".
     */
    private String photoPath;
    /**
     * False while the popup is the sex picker (state "1") and true while it is the avatar picker;
     * onClick reads it to choose what rl_takepic9 and rl_album9 do.
     */
    private boolean flag = false;
    public ImageLoader Loader;
    public DisplayImageOptions imageOptions;
    private LoginHelper mLoginHeloper;
    private TextView new_person_name, new_person_phonenember, authtication_status_tv;
    private TextView new_person_sex;
    /**
     * Message codes that the permission callbacks post to myHandler.
     */
    private static final int GETPERMISSION_CAMERA_SUCCESS = 0x1;

    private static final int GETPERMISSION_FAILER = 0x2;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it; activity fields are
     * initialised on the UI thread, so handleMessage can touch views.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * 认证方式
     *
     */
    private String verification_mode;
    /**
     * ISRealNameResult also accepts "4" and labels it like "2"; any other value, including empty,
     * leaves the routing in onClick with no action.
     */
    private String certification_status;      //0未认证，1审核中，2已认证，3认证失败

    /**
     * "0" opens RealNameAuthenticationAcitvity and "1" opens FaceDistinguishStartA in
     * faceOrRealName; any other value opens nothing.
     */
    private String state;

    /**
     * Asks for the given permissions and turns the outcome into a handler message. The avatar flow
     * asks for camera and storage one at a time, so a camera grant returns here through the
     * handler to ask for storage.
     */
    private void requestAllPermission(String[] permissions) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {

            @Override
            public void onGranted() {
                myHandler.sendEmptyMessage(GETPERMISSION_CAMERA_SUCCESS);
            }

            @Override
            public void onDenied(String permission) {
                // onDenied may run once for each refused permission, so more than one rejection
                // toast can appear.
                myHandler.sendEmptyMessage(GETPERMISSION_FAILER);
            }

        });
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETPERMISSION_CAMERA_SUCCESS:
                    // The success code is sent for both the camera grant and the storage grant, so
                    // storage is checked again here. The popup opens only when storage is already
                    // held; otherwise storage is requested and its grant comes back to this case.
                    if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                        showUploadPicPopu("本地相册", "拍照", "取消", "2");
                    } else {
                        requestAllPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    }
                    break;

                case GETPERMISSION_FAILER:
                    cToast.toastShow(context, getResources().getString(R.string.access_reject_hit));
                    break;
            }
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.new_activity_personalcenter;
    }

    @Override
    protected void initData() {
        // imageOptions must be built before the user-info reply reaches parseUserData, which
        // passes it to the image loader.
        initConfig();
        title_tv.setText("个人资料");
        // Shows the cached phone at once; parseUserData later overwrites infoEntity and the name
        // label with server values.
        new_person_phonenember.setText(infoEntity.getUserPhone());
        getUserData();
    }

    private void initConfig() {
        imageOptions = ImageOptions.getInstance();
        // Uses the default portrait for an empty URI, a failed load and while loading, caches in
        // memory and on disk, decodes as RGB_565 (2 bytes per pixel instead of 4) and fades in
        // over 300 ms.
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.second_home_title_portrait).showImageOnFail(R.drawable.second_home_title_portrait)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).showImageOnLoading(R.drawable.second_home_title_portrait)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume so that returning from a verification screen refreshes the label and
        // the mode, status and state fields that onClick routes on.
        getIsRealName();
    }

    @Override
    protected void initListener() {
        // Every row reports to this activity's onClick; the popup rows are registered later in
        // showUploadPicPopu.
        back_img.setOnClickListener(this);
        rl_name.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        new_touxiang_img.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        rl_service_address.setOnClickListener(this);
        rl_authtication.setOnClickListener(this);
    }

    /*获取 昵称 性别 头像*/
    public void getUserData() {
        // The reply arrives in handleResult under RequestCode.get_user_info and is parsed by
        // parseUserData.
        GetUserDataHttp getUserDataHttp = new GetUserDataHttp("https://www.app.example/Frontserver/User/get_userinfo", this, RequestCode.get_user_info, context);
        getUserDataHttp.post();
    }

    @Override
    protected void initView() {
        Loader = ImageLoader.getInstance();
        // The helper gets this activity as its LogoutView, which is how logoutSucc ends in
        // outLogin after an IM logout.
        mLoginHeloper = new LoginHelper(getApplicationContext(), this);
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        new_touxiang_img = (CircleImageView) findViewById(R.id.new_touxiang_img);
        rl_name = (RelativeLayout) $(R.id.rl_name);
        rl_sex = (RelativeLayout) $(R.id.rl_sex);
        tv_exit = (TextView) $(R.id.tv_exit);
        rl_service_address = (RelativeLayout) $(R.id.rl_service_address);
        new_person_name = (TextView) $(R.id.new_person_name);
        new_person_phonenember = (TextView) $(R.id.new_person_phonenember);
        new_person_sex = (TextView) $(R.id.new_person_sex);
        new_center_bg = (RelativeLayout) $(R.id.new_center_bg);
        authtication_status_tv = (TextView) $(R.id.authtication_status_tv);
        rl_authtication = (RelativeLayout) $(R.id.rl_authtication);
    }

    @Override
    protected void processLogic() {
    }

    private PopupWindow popupUpload;

    @Override
    public void onClick(View v) {
        // Drops taps that DensityUtil treats as a rapid double click, so one tap cannot open two
        // screens or send two requests.
        if (DensityUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_name:
                // Opens the text editor in mode "5" with the current name; the edited text returns
                // under request code 20 in the extra "savetext".
                Intent intent = new Intent(this, EditTextActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("text", new_person_name.getText().toString().trim());
                startActivityForResult(intent, 20);
                break;
            case R.id.new_touxiang_img:
                // Camera is checked first and storage second; each missing permission is requested
                // alone, and MyHandler continues the chain until both are held and the popup
                // opens.
                if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{"android.permission.CAMERA"})) {
                    if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                        showUploadPicPopu("本地相册", "拍照", "取消", "2");
                    } else {
                        requestAllPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    }
                } else {
                    requestAllPermission(new String[]{"android.permission.CAMERA"});
                }
                break;
            case R.id.tv_exit:
                exit();
                break;
            case R.id.rl_service_address:
                Intent mService_address = new Intent(context, ManageServiceAddressActivity.class);
                startActivity(mService_address);
                break;
            case R.id.rl_sex:
                // State "1" puts the shared popup in sex mode, so the two rows mean male and
                // female.
                showUploadPicPopu("男", "女", "取消", "1");
                break;
            case R.id.rl_takepic9:
                // First row: in sex mode it sends sex "1" and sets the label at once without
                // waiting for the reply; in avatar mode it opens the gallery under ALBUM.
                if (!flag) {
                    setPersonInfo("3", "1");
                    new_person_sex.setText("男");
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent1, ALBUM);
                }
                // The overlay is hidden here and again by the popup's dismiss listener; both only
                // set it to GONE.
                if (popupUpload != null) {
                    new_center_bg.setVisibility(View.GONE);
                    popupUpload.dismiss();
                }
                break;
            case R.id.rl_album9:
                // Second row: sex "2" in sex mode, or the camera in avatar mode.
                if (!flag) {
                    setPersonInfo("3", "2");
                    new_person_sex.setText("女");
                } else {
                    // With no output URI the camera returns only a small bitmap in the "data"
                    // extra, which onActivityResult reads under TAKE_PICTURE.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
                }
                if (popupUpload != null) {
                    new_center_bg.setVisibility(View.GONE);
                    popupUpload.dismiss();
                }
                break;
            case R.id.rl_cancel9:
                if (popupUpload != null) {
                    new_center_bg.setVisibility(View.GONE);
                    popupUpload.dismiss();
                }
                break;
            case R.id.rl_authtication:
                // Mode "0" sends status "0" to the permission check and statuses "1" to "3" to
                // InTheReviewActivity; any other mode sends "0" to the check and "1" to "3" to the
                // failed/audit screen. Example: mode "1" with status "3" opens
                // AuthenticationFailedAndAuditActivity with resource 1. Status "4" or empty does
                // nothing in both branches.
                if ("0".equals(verification_mode)) {
                    if ("0".equals(certification_status)) {   //未认证
                        diaposePermissions();
                    } else if ("1".equals(certification_status)) {         //审核中
                        Intent inTheReviewIntent = new Intent(context, InTheReviewActivity.class);
                        startActivity(inTheReviewIntent);
                    } else if ("2".equals(certification_status)) {        //已认证
                        Intent inTheReviewIntent = new Intent(context, InTheReviewActivity.class);
                        startActivity(inTheReviewIntent);
                    } else if ("3".equals(certification_status)) {     //认证失败
                        Intent inTheReviewIntent = new Intent(context, InTheReviewActivity.class);
                        startActivity(inTheReviewIntent);
                    }
                } else {
                    if ("0".equals(certification_status)) {
                        diaposePermissions();
                    } else if ("1".equals(certification_status) || "2".equals(certification_status) || "3".equals(certification_status)) {
                        // Reuses the Intent variable declared in the rl_name case, which is in
                        // scope for the whole switch body.
                        intent = new Intent(context, AuthenticationFailedAndAuditActivity.class);
                        intent.putExtra("resource", 1);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the camera permission is needed here. When it is already granted the next screen opens
     * directly; otherwise the grant callback opens it with no handler in between.
     */
    private void diaposePermissions() {
        String[] permissions = {"android.permission.CAMERA"};
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            faceOrRealName();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    faceOrRealName();
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void faceOrRealName() {
        if ("0".equals(state)) {
            Intent realNameIntent = new Intent(context, RealNameAuthenticationAcitvity.class);
            startActivity(realNameIntent);
        } else if ("1".equals(state)) {
            Intent realNameIntent = new Intent(context, FaceDistinguishStartA.class);
            startActivity(realNameIntent);
        }
    }

    /**
     * The type picks the field: "1" uploads photoPath as the avatar, "3" sends the sex argument,
     * and "2" sends only the type. Callers of type "1" pass a sex value that is not used. The
     * reply is handled in handleResult under USER_EDIT_USER.
     */
    public void setPersonInfo(String type, String sex) {
        EditUserHttp editUserHttp = new EditUserHttp("https://www.app.example/Frontserver/User/edit_user", this, RequestCode.USER_EDIT_USER, this);
        editUserHttp.setType(type);
        if ("1".equals(type)) {
            editUserHttp.setAvatar(photoPath);
        } else if ("2".equals(type)) {

        } else if ("3".equals(type)) {
            editUserHttp.setSex(sex);
        }
        editUserHttp.post();
    }

    /*获取认证状态*/
    private void getIsRealName() {
        // The reply is parsed by ISRealNameResult, which stores the fields onClick routes on.
        IsRealName isRealName = new IsRealName("https://www.app.example/Frontserver/User/user_auth_status", this, RequestCode.IsRealNmae, this);
        isRealName.post();
    }

    @Override
    public void handleFailure(String response, RequestCode requestCode) {
        // A failed logout request still logs out locally through the same steps as a success, and
        // a failed order cancel still removes the window, clears the list and sends the logout
        // request.
        if (requestCode.equals(RequestCode.LOGIN_OUT)) {
            /*退出登录操作*/
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                outLogin();
            } else {
                mLoginHeloper.imLogout(context);
            }
        } else if (RequestCode.TALKORDER_DO_CACEL_ORDER == requestCode) {
            MyWindowManager.removeSmallWindow(context);
            Constant.pushInfoEntityList.clear();
            outLoginHttp();
        }
    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {
        // On rt 1 the avatar field of the reply is stored in MySelfInfo and sent as the IM face
        // URL for every edit type, including a sex change.
        if (RequestCode.USER_EDIT_USER.equals(requestCode)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optInt("rt") == 1) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    cToast.toastShow(this, "修改成功");
                    String avatarMerchant = data.optString("avatar");
                    new MySelfInfo().setAvatarMerchant(avatarMerchant);
                    setFaceUrl(avatarMerchant);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode.equals(RequestCode.get_user_info)) {
            parseUserData(response);
        } else if (RequestCode.IsRealNmae.equals(requestCode)) {
            ISRealNameResult(response);
        } else if (requestCode.equals(RequestCode.LOGIN_OUT)) {
            /*退出登录操作*/
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                outLogin();
            } else {
                mLoginHeloper.imLogout(context);
            }
        } else if (RequestCode.TALKORDER_DO_CACEL_ORDER == requestCode) {
            MyWindowManager.removeSmallWindow(context);
            Constant.pushInfoEntityList.clear();
            outLoginHttp();
        }
    }

    private void setFaceUrl(String avatarMerchant) {
        // Both callbacks are empty, so the IM face URL update neither reports errors nor changes
        // anything on this screen.
        TIMFriendshipManager.getInstance().setFaceUrl(avatarMerchant, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Stores type, status and state from data for later clicks and colours the label by status.
     * Both "0" and "3" use the same red, and "2" and "4" both show the certified text in orange.
     * An unknown status leaves the label as it was.
     */
    private void ISRealNameResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject contentJson = jsonObject.optJSONObject("data");
            verification_mode = contentJson.optString("type");
            certification_status = contentJson.optString("status");
            state = contentJson.optString("state");
            if ("0".equals(certification_status)) {
                authtication_status_tv.setTextColor(Color.parseColor("#FF5F40"));
                authtication_status_tv.setText("未认证");
            } else if ("1".equals(certification_status)) {
                authtication_status_tv.setTextColor(Color.parseColor("#4585E7"));
                authtication_status_tv.setText("审核中");
            } else if ("2".equals(certification_status)) {
                authtication_status_tv.setTextColor(Color.parseColor("#F8890A"));
                authtication_status_tv.setText("已认证");
            } else if ("3".equals(certification_status)) {
                authtication_status_tv.setTextColor(Color.parseColor("#FF5F40"));
                authtication_status_tv.setText("认证失败");
            } else if ("4".equals(certification_status)) {
                authtication_status_tv.setTextColor(Color.parseColor("#F8890A"));
                authtication_status_tv.setText("已认证");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析用户信息 昵称和头像和性别
     */
    public void parseUserData(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // rt is compared as a string, so a numeric 1 and the string "1" both match, because
            // optString converts the number.
            String rt = json.optString("rt");
            String error = json.optString("error");
            if (rt.equals("1")) {
                JSONObject data = json.optJSONObject("data");
                String mobile = data.optString("mobile");
                String nickname = data.optString("nickname");
                String avatar = data.optString("avatar");
                String userMerchant = data.optString("user_merchant");
                String account_price = data.optString("account_price");
                String vip_level = data.optString("vip_level");
                String company_tel = data.optString("company_tel");
                // The cached infoEntity is refreshed from the reply and marked as logged in, so
                // other screens reading it see the server's values.
                infoEntity.setcompany_tel(company_tel);
                String cj_num = data.optString("cj_num");
                int sex = data.optInt("sex");
                infoEntity.setIsLogin(true);
                infoEntity.setAccount_price(account_price);
                infoEntity.setUserPhone(mobile);
                infoEntity.setUserName(nickname);
                infoEntity.setAvatar(avatar);
                infoEntity.setSex(sex);
                // An empty nickname falls back to the phone just stored in infoEntity.
                if (!TextUtils.isEmpty(nickname)) {
                    new_person_name.setText(nickname);
                } else {
                    new_person_name.setText(infoEntity.getUserPhone());
                }
                // The sex label is set only inside the non-empty avatar branch. Values 0 and 1
                // both show the first label, and any other value, for example 2, shows the second.
                if (!TextUtils.isEmpty(avatar)) {
                    Loader.displayImage(avatar, new_touxiang_img, imageOptions);
                    if (sex == 0) {
                        new_person_sex.setText("男");
                    } else if (sex == 1) {
                        new_person_sex.setText("男");
                    } else {
                        new_person_sex.setText("女");
                    }
                } else {
                    new_touxiang_img.setImageResource(R.drawable.second_home_title_portrait);
                }
            } else if (rt.equals("1") && error.equals("1104")) {
                cToast.toastShow(context, "用户ID对应的用户不存在！");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            // The camera thumbnail is scaled to a 400 dp square in pixels (800 × 800 at density
            // 2.0) and saved; that file is uploaded while the view shows the unscaled thumbnail.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                Bitmap siseBp = PhotoUtils.zoomImg(bitmap, DensityUtil.dip2px(this, 400), DensityUtil.dip2px(this, 400));
                photoPath = PhotoUtils.saveBitmap(siseBp);
                new_touxiang_img.setImageBitmap(bitmap);
                setPersonInfo("1", infoEntity.getSex() + "");
            }
        } else if (requestCode == ALBUM && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The gallery Uri is turned into a file path through the MediaStore DATA column,
                // then compressed to an 84 dp bound, for example 252 px at density 3.0. Only the
                // compressed path is uploaded and shown.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(
                        selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst(); // 游标移动到第一项
                photoPath = cursor.getString(cursor
                        .getColumnIndex(filePathColumn[0]));
                photoPath = PhotoUtils.compressPicture(photoPath, DensityUtil.dip2px(this, 84)
                        , DensityUtil.dip2px(this, 84));
                cursor.close();
                // The upload is skipped when compression returns null.
                if (photoPath != null) {
                    setPersonInfo("1", infoEntity.getSex() + "");
                }
                new_touxiang_img.setImageBitmap(BitmapFactory.decodeFile(photoPath));
            }
        } else if (requestCode == 20) {
            if (data != null) {
                String text = data.getStringExtra("savetext");
                new_person_name.setText(text);
                setNickName(text);
            }
        }
    }

    private void setNickName(String userNeckName) {
        TIMFriendshipManager.getInstance().setNickName(userNeckName, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Only the error code is logged; the text received is not added to the message.
                Log.e("X3", "setNickName failed: " + i + " desc");
            }

            @Override
            public void onSuccess() {
                Log.e("X3", "setNickName succ");
            }
        });
    }

    /**
     * 设置遮盖动画
     */
    private void showPopupWindAnimation() {
        // Fades in the dim overlay behind the popup; the dismiss listener and the row handlers
        // hide it again.
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.popup_background_enter);
        new_center_bg.setAnimation(animation);
        new_center_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new full-screen popup on each call, with three rows whose labels are the three
     * texts. A state of "1" puts it in sex mode and any other value in avatar mode. Example: ("男",
     * "女", "取消", "1") clears flag, so the rows send sex "1" and "2".
     */
    private void showUploadPicPopu(String text1, String text2, String text3, String state) {
        RelativeLayout rl_popu = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popu_upload_pic_new_person, null);
        popupUpload = new PopupWindow(this);
        popupUpload.setContentView(rl_popu);
        popupUpload.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A non-null background lets a PopupWindow close on outside taps and the back key on older
        // Android versions.
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        AnimationUtils.loadAnimation(this, R.anim.popu_bottom_top);
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        // Full width and height at 0,0 cover the screen; the view passed in only supplies the
        // window token.
        popupUpload.showAtLocation(rl_popu, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new_center_bg.setVisibility(View.GONE);
            }
        });
        RelativeLayout rl_cancel = (RelativeLayout) rl_popu.findViewById(R.id.rl_cancel9);
        RelativeLayout rl_takepic = (RelativeLayout) rl_popu.findViewById(R.id.rl_takepic9);
        RelativeLayout rl_album = (RelativeLayout) rl_popu.findViewById(R.id.rl_album9);
        TextView add_vedio_tv = (TextView) rl_popu.findViewById(R.id.add_video_tv);
        TextView add_link_tv = (TextView) rl_popu.findViewById(R.id.add_link_tv);
        TextView tv_cancel = (TextView) rl_popu.findViewById(R.id.cancle);
        add_vedio_tv.setText(text1);
        add_link_tv.setText(text2);
        tv_cancel.setText(text3);
        rl_takepic.setOnClickListener(this);
        rl_album.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
        if ("1".equals(state)) {
            flag = false;
        } else {
            flag = true;
        }
    }

    private Dialog exitDialog;
    private TextView tvDialogContent;
    private Button btnDialogOk;
    private Button btnDialogCancel;

    private void exit() {
        // The dialog is created once and reused, but its content is inflated again on each call,
        // so the button fields always point at the current layout.
        if (exitDialog == null) {
            exitDialog = new Dialog(this, R.style.dialog);
        }
        View dialogVersion = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        exitDialog.getWindow().setContentView(dialogVersion);
        exitDialog.setCanceledOnTouchOutside(false);          //点击边界的时候是否自动关闭
        tvDialogContent = (TextView) dialogVersion.findViewById(R.id.tvDialogContent);
        btnDialogOk = (Button) dialogVersion.findViewById(R.id.btnDialogOk);
        btnDialogCancel = (Button) dialogVersion.findViewById(R.id.btnDialogCancel);
        tvDialogContent.setText(getResources().getString(R.string.sign_out_text));
        btnDialogOk.setText("确认");
        btnDialogCancel.setText("取消");
        btnDialogOk.setOnClickListener(onClickMemberInfoclick);
        btnDialogCancel.setOnClickListener(onClickMemberInfoclick);
        WindowManager.LayoutParams p = exitDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 80% of the screen, for example 864 px on a 1080 px screen, and the backdrop
        // dims to half.
        p.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);    //宽度为屏幕宽度8/10
        p.dimAmount = 0.5f;
        exitDialog.show();
    }

    private View.OnClickListener onClickMemberInfoclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDialogOk:
                    // While the floating call window is showing, playback is stopped and the
                    // pending video orders are cancelled first; the cancel reply then sends the
                    // logout request. Otherwise the logout request is sent directly.
                    if (MyWindowManager.isWindowShowing()) {
                        MyReceiver.killMediaPlayer();
                        filterPushList();
                        requestCancelVideo();
                    } else {
                        /**退出请求**/
                        outLoginHttp();
                    }
                    break;
                case R.id.btnDialogCancel:
                    exitDialog.dismiss();
                    break;
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the popup when one has been created, but super.onKeyDown runs in every
        // case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupUpload != null) {
                popupUpload.dismiss();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void logoutSucc(Context context) {
        outLogin();
    }

    /**
     * A failed IM logout does nothing, leaving the user on this screen.
     */
    @Override
    public void logoutFail(Context context) {
    }

    private void outLoginHttp() {
        // The reply or failure arrives under LOGIN_OUT and leads to outLogin, either directly or
        // after the IM logout.
        PublicSuperHttp loginOut = new PublicSuperHttp("https://www.app.example/Frontserver/Login/logout", this, RequestCode.LOGIN_OUT, this);
        loginOut.post();

    }

    private void requestCancelVideo() {
        // Sends the fields filled by filterPushList just before this call; type_id stays "0".
        CancelSouChatHttp cancelSouChatHttp = new CancelSouChatHttp("https://www.app.example/Souchat/ChatOrder/action_cancel_order_new", this, RequestCode.TALKORDER_DO_CACEL_ORDER, context);
        cancelSouChatHttp.setOrder_id(order_id);
        cancelSouChatHttp.setType_id(type_id);
        cancelSouChatHttp.setIs_system(is_System);
        cancelSouChatHttp.post();
    }

    private String is_System = "";
    private String type_id = "0";
    private String order_id = "";

    /**
     * Marks the cancel as a system one and joins the cached order ids with commas, for example ids
     * 11 and 12 become "11,12" once the trailing comma is removed. A single entry uses its id as
     * is. The list must not be empty, because the single-entry path reads index 0.
     */
    private void filterPushList() {
        is_System = "1";
        StringBuffer sb = new StringBuffer();
        if (Constant.pushInfoEntityList.size() > 1) {
            for (int i = 0; i < Constant.pushInfoEntityList.size(); i++) {
                sb.append(Constant.pushInfoEntityList.get(i).getOrder_id() + ",");
            }
            order_id = sb.deleteCharAt(sb.length() - 1).toString();
        } else {
            order_id = Constant.pushInfoEntityList.get(0).getOrder_id();
        }
    }


    /**
     * 退出登录
     */
    private void outLogin() {
        // Clears cookies, then dismisses exitDialog, which the logout path always created first in
        // exit. It then clears the cached entities and closes SettingActivity if open. Finally it
        // notifies listeners, EventBus subscribers and the home refresh channel, then finishes.
        clearCookieData();
        exitDialog.dismiss();
        guideEntity.cleardistance();
        mModulInfoEntity.clearModulInfoEntityData();
        infoEntity.clearInfoEntityData();
        if (SettingActivity.activity != null) {
            SettingActivity.activity.finish();
        }
        ListenerManager.getInstance().sendBroadCastReStartData(5);
        EventBus.getDefault().post(new FirstEvent("0"));
        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
        finish();
    }

    /*清理cookies*/
    public void clearCookieData() {
        // Uses the older CookieSyncManager alongside CookieManager; both session and persistent
        // cookies are removed and then synced.
        CookieSyncManager cookieSyncManager = null;
        cookieSyncManager = CookieSyncManager.createInstance(this);
        CookieManager cookiemanager = CookieManager.getInstance();
        cookiemanager.setAcceptCookie(true);
        cookiemanager.removeSessionCookie();
        cookiemanager.removeAllCookie();
        cookieSyncManager.sync();
    }

}

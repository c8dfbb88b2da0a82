/*
 * Collects a user's real-name verification (typed name, ID-card number, an ID photo and a recorded
 * video), posts the text fields, the recorder's code and the video path to the server, and opens
 * the review screen once the reply arrives. Photos come from the camera, which writes to a fixed
 * temp file, or from the gallery; each is shown as a preview and also downscaled into a separate
 * compressed copy. Videos come from CameraAty, which returns a file path and a code that
 * onActivityResult stores in fields. Tapping the video thumbnail opens a play/re-record popup if a
 * video exists, otherwise it checks storage permission and starts recording. Saving validates the
 * name, the ID and the video in turn before submitting; the reply comes back through handleResult
 * or handleFailure, keyed by RequestCode.USER_ACCREDIT_FIRST.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.linj.FileOperateUtil;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.SuperVideoPlay;
import com.prirolix.sousoustore.http.params.SubmitFirstHttp;
import com.prirolix.sousoustore.util.BitmapCompress;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.ViewUtils;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthenticationAcitvity extends BaseNewSuperActivity {
    private TextView right_tv, title_tv, real_name_tv_photo, real_name_tv_save;
    private ImageView back_img, real_name_img_photo,real_name_add_video_image,real_name_video_example_image,real_name_add_videoicon_image;
    private RelativeLayout real_name_tv_photo_modify_the;
    private RelativeLayout ll_popuUpload, rl_cancel, rl_takepic, rl_album;
    private PopupWindow popupUpload;
    /**
     * ALBUM, TAKE_PICTURE and Add_VIDEO (1000) are distinct request codes, so onActivityResult can
     * tell the three sources apart.
     */
    private static final int ALBUM = 1;
    private static final int TAKE_PICTURE = 2;
    /**
     * Restored from the saved state in onCreate; saveBitmap declares a local of the same name, so
     * that method never changes this field.
     */
    private String savePath;
    private String saveDir;
    private String cropPath;
    /**
     * Holds the camera's temp output file between takePictures and onActivityResult; its existence
     * is what marks a capture as successful.
     */
    private File file;
    private Bitmap photo;
    private EditText real_name_edit_name, real_name_edit_cdcard;
    /**
     * Code returned by the video recorder, default 0; it is sent as a string when the verification
     * is submitted.
     */
    private int code=0;
    /**
     * Static, so the last measured photo size is shared by every instance of this activity;
     * written by zoomPhoto.
     */
    public static int photoW, photoH;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.real_name_authentication;
    }

    @Override
    protected void initView() {
        real_name_tv_photo_modify_the = (RelativeLayout) findViewById(R.id.real_name_tv_photo_modify_the);
        back_img = (ImageView) findViewById(R.id.back_img);
        right_tv = (TextView) $(R.id.tv_right);
        // The header's right-hand action is hidden on this screen, though it still has a click
        // listener.
        right_tv.setVisibility(View.GONE);
        right_tv.setTextColor(getResources().getColor(R.color.orange));
        real_name_img_photo = (ImageView) findViewById(R.id.real_name_img_photo);
        title_tv = (TextView) findViewById(R.id.title_tv);
        real_name_tv_photo = (TextView) findViewById(R.id.real_name_tv_photo);
        real_name_tv_save = (TextView) findViewById(R.id.real_name_tv_save);
        real_name_edit_name = (EditText) findViewById(R.id.real_name_edit_name);
        // Both edit texts pass their own hint text to ViewUtils.setHitSice, which must run after
        // findViewById because getHint() is read from the inflated view.
        ViewUtils.setHitSice(real_name_edit_name.getHint().toString(), real_name_edit_name);
        real_name_edit_cdcard = (EditText) findViewById(R.id.real_name_edit_cdcard);
        ViewUtils.setHitSice(real_name_edit_cdcard.getHint().toString(), real_name_edit_cdcard);

        real_name_add_video_image= (ImageView) $(R.id.real_name_add_video_image);
        real_name_video_example_image= (ImageView) $(R.id.real_name_video_example_image);
        real_name_add_videoicon_image= (ImageView) $(R.id.real_name_add_videoicon_image);
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener, so every click, including those from the popup
        // buttons bound later, goes through the id switch in onClick.
        real_name_tv_photo_modify_the.setOnClickListener(this);
        back_img.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        real_name_tv_photo.setOnClickListener(this);
        real_name_tv_save.setOnClickListener(this);
        real_name_img_photo.setOnClickListener(this);
        real_name_add_video_image.setOnClickListener(this);
        real_name_video_example_image.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only set when the activity is being recreated; a first launch leaves savePath null.
        if (savedInstanceState != null) {
            savePath = (String) savedInstanceState.get("savePath");
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here. takePictures deletes the temp file before starting the
        // camera, so the file only exists again if the camera wrote a new photo, and a cancelled
        // capture skips this branch.
        if (requestCode == TAKE_PICTURE) {
            if (file != null && file.exists()) {
                // The full-size file is compressed into a new copy for cropPath, while the preview
                // is decoded separately at a quarter scale by zoomPhoto.
                saveDir = file.getPath();
                // 拍照获取压缩路径
                cropPath = compressPicture(saveDir);
                photo = zoomPhoto(file.getPath());
                real_name_img_photo.setPadding(0,0,0,0);
                real_name_img_photo.setImageBitmap(photo);
                real_name_tv_photo.setVisibility(View.GONE);
                real_name_tv_photo_modify_the.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == ALBUM) {
            // A cancelled gallery pick delivers null data, so data.getData() throws; the catch
            // below only prints it and leaves the current preview unchanged.
            try {
                // 相册选中图片的Uri
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // 查询图片的文件路径
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                // The path is read from the DATA column of the first result row, and the
                // compressed copy is written before the cursor is closed.
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(proj[0]);
                String path = cursor.getString(column_index);
                saveDir = path;
                // 获取压缩后的路径
                cropPath = compressPicture(saveDir);
                cursor.close();
                // The gallery image is decoded at full size for the preview, unlike the camera
                // path, which samples it down.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                real_name_img_photo.setPadding(0,0,0,0);
                real_name_img_photo.setImageBitmap(bitmap);
                real_name_tv_photo.setVisibility(View.GONE);
                real_name_tv_photo_modify_the.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode==Add_VIDEO){//视频录制的保存路径
            // Only a result of CameraAty.RESULT_VIDEO is handled; the path arrives under the extra
            // key "voide_path" and the code under "mCode".
            if(resultCode==CameraAty.RESULT_VIDEO){
                video_path=data.getStringExtra("voide_path");
                code=data.getIntExtra("mCode", 0);
                if(!TextUtils.isEmpty(video_path)){
                    real_name_add_videoicon_image.setVisibility(View.VISIBLE);
                    // The thumbnail is the first .jpg listed in the recorder's folder (type 2,
                    // "test"); if none exists or it fails to decode, the default add-video image
                    // stays.
                    List<File> mList=FileOperateUtil.listFiles(FileOperateUtil.getFolderPath(this, 2,"test"), ".jpg");
                    if(mList!=null&&mList.size()>0){
                        Bitmap mBitmap=BitmapFactory.decodeFile(mList.get(0).getAbsolutePath());
                        if(mBitmap!=null){
                            real_name_add_video_image.setImageBitmap(mBitmap);
                        }
                    }
                }
            }
        }
    }
    @Override
    @SuppressLint("InflateParams")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // All three photo triggers call takePictures(1), so every capture reuses the same
            // temp1.jpg file.
            case R.id.real_name_img_photo:
                 takePictures(1);
                break;
            case R.id.real_name_tv_photo:
                takePictures(1);
                break;
            case R.id.real_name_tv_photo_modify_the:
                takePictures(1);
                break;
            // In the popup, this button plays the recorded video and the album button below
            // re-records it.
            case R.id.rl_takepic:
                clickVideoSuperplay(video_path);
                popupUpload.dismiss();
                break;
            case R.id.rl_album:
                // Re-recording deletes the old video file and clears video_path before launching
                // the recorder, so cancelling the new recording leaves no video and Save will
                // refuse.
                deleteFile(new File(video_path));
                video_path="";
                startActivityForResult(new Intent(this,CameraAty.class), Add_VIDEO);
                real_name_add_video_image.setImageResource(R.drawable.real_name_add_video);
                real_name_add_videoicon_image.setVisibility(View.GONE);
                popupUpload.dismiss();
                break;
            case R.id.rl_cancel:
                if (popupUpload != null && popupUpload.isShowing()) {
                    popupUpload.dismiss();
                }
                break;
            case R.id.real_name_tv_save:
                String carId=real_name_edit_cdcard.getText().toString().trim();
                String s_name = real_name_edit_name.getText().toString().trim();
                // Checks run in order: non-empty name, non-empty ID, recorded video, then the
                // DataUtils name and ID-card rules. The first failure shows a toast and nothing is
                // submitted.
                if (TextUtils.isEmpty(s_name)||s_name.length()<1) {
                    cToast.toastShow(this, "请输入正确姓名");
                    return;
                }
                if(TextUtils.isEmpty(carId)){
                    cToast.toastShow(this, "请输入正确身份证号");
                    return;
                }

                if(TextUtils.isEmpty(video_path)){
                    cToast.toastShow(this, "请录制标准视频");
                    return;
                }
                try {
                    if(DataUtils.isName(s_name)){
                        // IDCardValidate returns an empty string for a valid number and an error
                        // message otherwise, and that message is shown as the toast.
                        if(TextUtils.isEmpty(DataUtils.IDCardValidate(carId))){
                            getRealNameAuthentionInfo();
                        }else{
                            cToast.toastShow(this, DataUtils.IDCardValidate(carId));
                        }
                    }else{
                        cToast.toastShow(this, "请输入正确姓名");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.real_name_add_video_image:
                // An empty video_path means nothing has been recorded yet, so the tap starts
                // recording instead of opening the play/re-record menu.
                if(!TextUtils.isEmpty(video_path)){
                    showUploadPicPopu();
                }else{
                    diaposePermissions();
                }
                break;
            case R.id.real_name_video_example_image:
                // The bundled sample video is played through an android.resource URI built from
                // the package name and the raw resource id.
                clickVideoSuperplay("android.resource://" + getPackageName() + "/"+ R.raw.samplevideo);
                break;
        }
    }
    /**
     * 视频播放的地址
     */
    private String video_path="";
    /**
     * Request code for the recorder; it is public and static, and it differs from the photo
     * request codes 1 and 2.
     */
    public static final int Add_VIDEO=1000;
    @SuppressLint("InflateParams")
    private void showUploadPicPopu() {
        // A new full-screen popup is inflated on every call, and the three buttons inside it are
        // wired to this activity's onClick.
        ll_popuUpload = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popu_upload_pic,  null);
        popupUpload = new PopupWindow(this);
        popupUpload.setContentView(ll_popuUpload);
        popupUpload.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        //动画效果
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        //背景变暗
        backgroundAlpha(0.6f);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        //显示弹框
        popupUpload.showAtLocation(ll_popuUpload, Gravity.NO_GRAVITY, 0, 0);
        //添加pop窗口关闭事件
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //背景恢复正常
                backgroundAlpha(1f);
            }
        });

        ll_popuUpload.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the root layout dismisses the popup and clears the
                // reference; returning false lets the touch continue to other handlers.
                popupUpload.dismiss();
                popupUpload = null;
                return false;
            }
        });
        rl_takepic = (RelativeLayout) ll_popuUpload.findViewById(R.id.rl_takepic);
        rl_album = (RelativeLayout) ll_popuUpload.findViewById(R.id.rl_album);
        rl_cancel = (RelativeLayout) ll_popuUpload.findViewById(R.id.rl_cancel);
        rl_takepic.setOnClickListener(this);
        rl_album.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
    }
    /**
     * 功能描述：弹出框背景半透明效果的实现。
     * 原理：通过 WindowManager动态设置当前Activity的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha is applied to the whole activity window through its LayoutParams.
        // FLAG_DIM_BEHIND is added on every call, whether dimming or restoring.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 照相获得bitmap
     */
    private void takePictures(int count) {
        destoryBitmap();
        // Capturing requires mounted external storage; otherwise only a toast is shown and no
        // camera starts.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // The "temple" folder is created first so the camera has an existing directory to
            // write into.
            String url = Environment.getExternalStorageDirectory() + "/temple";// 此处是个文件夹路径，防止空指针
            file = new File(url);
            if (!file.exists()) {
                file.mkdir();
            }
            // count picks the file name: 1 gives <external storage>/temple/temp1.jpg.
            String sourcePath = Environment.getExternalStorageDirectory() + "/temple" + "/" + "temp"
                    + count + ".jpg";
            file = new File(sourcePath);
            // Deleting any old copy is what lets onActivityResult treat file.exists() as proof
            // that a new photo was taken.
            file.delete();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 加载路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, TAKE_PICTURE);
        } else {
            Toast.makeText(this, "请插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initData() {
        // The "modify" overlay stays invisible until a photo is chosen; onActivityResult then
        // shows it and hides the prompt text.
        real_name_tv_photo_modify_the.setVisibility(View.INVISIBLE);
        title_tv.setText("实名认证");

    }

    /**
     * 压缩照片
     *
     * @param data
     */
    private String compressPicture(String data) {
        String targetpath;
        Bitmap bitmap;
        // BitmapCompress.getUserPhotoBitmap is given 500 and 700 as arguments, and saveBitmap
        // writes its result as a new file.
        bitmap = BitmapCompress.getUserPhotoBitmap(data, 500, 700);
        targetpath = saveBitmap(bitmap);
        return targetpath;
    }

    /**
     * 保存压缩图片
     */
    public String saveBitmap(Bitmap bm) {
        String savePath = setStorePath();
        File file = new File(savePath);
        // mkdirs creates the whole compress folder chain on first use.
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
        // File names are the current time in milliseconds, so repeated saves create new files and
        // do not overwrite each other.
        File fileName = new File(savePath, (System.currentTimeMillis()) + ".jpg");// 保存图片的名字
        FileOutputStream out;
        try {
            out = new FileOutputStream(fileName);
            // Any write error is only printed, and the path is returned even if nothing was
            // written.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName.getPath();
    }
    /**
     * 压缩图片路径
     *
     * @return
     */
    private String setStorePath() {
        String state = Environment.getExternalStorageState();
        // Uses external storage when mounted, otherwise falls back to the device data directory,
        // with the same compress subfolder in both cases.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/QuavaNor/compress/";
        }
        return Environment.getDataDirectory().getAbsolutePath() + "/QuavaNor/compress/";
    }

    /**
     * 按比例缩小图片
     *
     * @param path 图片路径字符串
     * @return 返回规则后的bitmap对象
     */
    private Bitmap zoomPhoto(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 设置此参数是仅仅读取图片的宽度和高度，不读取图片像素，返回的bitmap是没有的
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeFile(path, opts);
        // 获得图片真实的宽高
        photoW = opts.outWidth;
        photoH = opts.outHeight;
        System.out.println("photoW=" + photoW + "----------" + "photoH="
                + photoH);
        // The decode below uses inSampleSize 4, so a 4000x3000 photo is decoded as 1000x750.
        // photoW and photoH still hold the full-size dimensions.
        opts.inJustDecodeBounds = false;

        // 此参数设置的是显示图片的大小布满屏幕
        opts.inSampleSize = (int) (opts.outHeight / (float) 200);
        // 此参数设置的是显示图片的原始大小(图片缩放倍数)
        opts.inSampleSize = 4;
        // 重新读取图片，缩放图片
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 销毁bitmap
     */
    private void destoryBitmap() {
        // Only the reference is cleared so the previous preview can be collected; the bitmap
        // itself is not recycled here.
        if (photo != null && !photo.isRecycled()) {
            photo = null;
        }
    }
    private void clickVideoSuperplay(String VideoPath) {
        Intent intent = new Intent();
        // The player receives the path or URI under the "pathUri" extra; this method is used for
        // both the recorded file and the bundled sample.
        intent.putExtra("pathUri", VideoPath);
        intent.setClass(this, SuperVideoPlay.class);
        startActivity(intent);
    }
    @Override
    public void handleFailure(String failiureResult, RequestCode requestCode) {
        // A failure only closes the progress dialog for the submit request and shows no message.
        if (RequestCode.USER_ACCREDIT_FIRST.equals(requestCode)) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String sucessResult, RequestCode requestCode) {
        // The dialog is closed for any successful request, but only the submit reply is processed.
        mDialog.cancel();
        if (RequestCode.USER_ACCREDIT_FIRST.equals(requestCode)) {
            GetSubmitinfo(sucessResult);
        }
    }

    private void GetSubmitinfo(String sucessResult) {
        try {

            // A body that is not a JSON object throws here; the exception is printed and the
            // activity stays open.
            JSONObject data = new JSONObject(sucessResult);
            JSONObject data2 = data.optJSONObject("data");
            // On a parsed reply the review screen is opened with state "3" and this activity
            // finishes, so Back does not return to the form.
            Intent intent = new Intent(this, InTheReviewActivity.class);
            intent.putExtra("state", "3");
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     *  获取读取权限后进入视频录制
     */
    private void diaposePermissions() {
        // Only READ_EXTERNAL_STORAGE is checked. If it is already granted the recorder starts at
        // once; otherwise it starts from onGranted after the user allows it.
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if(PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            startActivityForResult(new Intent(this,CameraAty.class), Add_VIDEO);
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    startActivityForResult(new Intent(RealNameAuthenticationAcitvity.this,CameraAty.class), Add_VIDEO);
                }

                @Override
                public void onDenied(String permission) {
                    // The denial toast uses the static context from BaseParentNewSuperActivity
                    // rather than this activity.
                    Toast.makeText(BaseParentNewSuperActivity.context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
    /**
     * 删除文件，若是目录则连同其中的文件一并删除
     * @param   file    被删除的文件或目录
     */
    public  void deleteFile(File file) {
        // Recursive: each directory is emptied through this same method before it is removed
        // itself, and a path that does not exist is ignored.
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                    this.deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
            }
            file.delete(); // 删除文件夹
        }
    }
    /**
     * 提交实名认证信息
     */
    public void getRealNameAuthentionInfo() {
        // The progress dialog shown here is closed by handleResult or handleFailure when the reply
        // arrives.
        mDialog.show();
        SubmitFirstHttp http = new SubmitFirstHttp("https://www.shop.example/Frontserver/User/realname_accredit",
                this, RequestCode.USER_ACCREDIT_FIRST, this);
        // The name and ID are read again and trimmed from the fields, matching the values that
        // onClick validated just before calling this method.
        http.setName(real_name_edit_name.getText().toString().trim());
        http.setId_card(real_name_edit_cdcard.getText().toString().trim());
        http.setCode(code+"");
        http.setCamera_video_path(video_path);
        http.post();
    }
}

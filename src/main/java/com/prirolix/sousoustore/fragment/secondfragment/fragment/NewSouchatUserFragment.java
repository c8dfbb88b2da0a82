/*
 * Shows a chat user profile inside a pull-to-zoom scroll view and lets the user change the avatar,
 * name, intro, tags and verification details, and add photos and videos to a grid. Edits go out in
 * two ways. Some are HTTP requests whose answers come back through handleResult or handleFailure,
 * keyed by RequestCode. Others start an activity whose answer comes back through onActivityResult,
 * keyed by an int request code. Successful uploads and saves, and every return under NAME_EDIT,
 * call getUserDetail; its response is handed to parseUserMsg, which rebuilds the fields and
 * widgets, so the screen is redrawn from the server after each edit. Images that are picked or
 * captured are compressed and written to a local folder before upload.
 */
package com.prirolix.sousoustore.fragment.secondfragment.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.SouChatUserBean;
import com.prirolix.sousoustore.fragment.secondfragment.activity.SouchatApproveActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.SouchatEditTextActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.SouChatPicAdapter;
import com.prirolix.sousoustore.fragment.soulive.activity.PhotoSelectActivity;
import com.prirolix.sousoustore.fragment.soulive.activity.SLBigImageActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.GetTypeTopicActivity;
import com.prirolix.sousoustore.http.params.SouChatUpdateHttp;
import com.prirolix.sousoustore.http.params.SouChatUserHttp;
import com.prirolix.sousoustore.http.params.SouchatUpPicHttp;
import com.prirolix.sousoustore.http.params.SouchatUpVideoHttp;
import com.prirolix.sousoustore.util.BitmapCompress;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.prirolix.sousoustore.view.resilience.PullToZoomScrollViewEx;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IResult callback for every HTTP request it builds, since each one is given this, and
 * as the click listener for its buttons and panels.
 */
public class NewSouchatUserFragment extends Fragment implements IResult, View.OnClickListener {

    private View view;
    private Activity mContext;
    private ScrollViewForGridView souchat_user_grid;
    private SouChatPicAdapter adapter;
    /**
     * After parseUserMsg, index 0 holds an empty SouChatUserBean that the grid treats as its
     * add-picture tile, and uploaded files follow from index 1, so the file count is size() - 1.
     */
    private List<SouChatUserBean> imageList = new ArrayList<>();
    private LinearLayout back_ll;
    private Button update_take_pic, update_album_pic, update_name, update_cancle;//拍照，相册，修改昵称，关闭对话框
    /**
     * upload_file_rl is the overlay shown while an upload runs; handleResult and handleFailure
     * hide it again.
     */
    private RelativeLayout upload_file_rl, tag_layout, view_renzheng;//上传照片
    /**
     * iv_zoom shows the avatar and opens update_view when tapped.
     */
    private ImageView new_souchat_header_view_buttom, upload_image, iv_zoom, new_souchat_user_fragment_sex_image, position_image, more_image;
    private TextView new_souchat_user_fragment_distance_tv, set_person, user_pic_num, new_souchat_user_fragment_name_tv, position_name,
            team_name, upload_text;
    private RelativeLayout fragment_null_tag;
    /**
     * select_view is the add-photo panel opened from the grid's first tile; update_view is the
     * avatar and name panel opened from iv_zoom.
     */
    private LinearLayout select_view, update_view;
    private TagFlowLayout id_flowlayout;
    private Button make_picture_pop, select_picture_pop, cancle_pop;
    /**
     * savaPath carries the camera output path from picture() to onActivityResult. MyTags is the
     * comma-joined tag names sent to the tag picker, and tags is the id string the picker returns,
     * which updateMsg sends. status and iden_id hold the verification state read by the
     * view_renzheng click.
     */
    private String savaPath, name, talk_comment_url, company_name, position, iden_id, status, iden_image, user_url, MyTags = "",tags = "";
    /**
     * Request codes for startActivityForResult. TAKE_HEADER and TAKE_PICTURE are camera captures
     * for the avatar and for the grid. NAME_EDIT is used by every screen whose return only needs a
     * profile reload, and IMAGE is the system gallery pick for the avatar. Codes 0 and 8 are used
     * as literals for the multi-photo picker and the tag picker.
     */
    public static final int TAKE_HEADER = 1, TAKE_PICTURE = 2, NAME_EDIT = 3, IMAGE = 4;
    public ImageLoader imageLoader;
    public DisplayImageOptions options;
    /**
     * Set in initView by casting the host activity, so the fragment must be hosted by a
     * BaseFragmentActivity or that cast throws ClassCastException; its bottom bar is hidden while
     * a panel is open and shown again when the panel closes.
     */
    BaseFragmentActivity parentActivity;
    /**
     * The same slide-in and slide-out animations are shared by both panels.
     */
    Animation anim_start;
    Animation anim_close;
    private View zoomView;
    private View contentView;
    private View headView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The three init calls depend on their order: initHeaderView places the header, zoom and
        // content layouts into the scroll view first, and initListener registers on fields that
        // initView has just filled.
        view = inflater.inflate(R.layout.new_souchat_user_fragment, null);
        mContext = getActivity();
        initHeaderView();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHeaderView(){
        PullToZoomScrollViewEx scrollView = (PullToZoomScrollViewEx)view.findViewById(R.id.scroll_view);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The header is sized to the full display width and half its height, e.g. 1080 by 960 on a
        // 1080 by 1920 display.
        scrollView.setHeaderViewSize(windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight()/2);
        // Each layout is inflated without a parent and then handed to the scroll view as its
        // header, zoom or scroll content view.
        headView = LayoutInflater.from(mContext).inflate(R.layout.new_souchat_user_content_view, null, false);
        zoomView = LayoutInflater.from(mContext).inflate(R.layout.profile_zoom_view, null, false);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.profile_content_view, null, false);
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView((contentView));
    }

    private void initView() {
        anim_start = AnimationUtils.loadAnimation(getActivity(), R.anim.souchat_bottom_view_anim);
        anim_close = AnimationUtils.loadAnimation(getActivity(), R.anim.souchat_bottom_view_close);
        imageLoader = ImageLoader.getInstance();
        options = ImageOptions.getInstance();
        parentActivity = (BaseFragmentActivity) getActivity();
        fragment_null_tag = (RelativeLayout) view.findViewById(R.id.fragment_null_tag);
        set_person = (TextView) view.findViewById(R.id.set_person);
        user_pic_num = (TextView) view.findViewById(R.id.user_pic_num);
        view_renzheng = (RelativeLayout) view.findViewById(R.id.view_renzheng);
        select_view = (LinearLayout) view.findViewById(R.id.select_view);
        update_view = (LinearLayout) view.findViewById(R.id.update_view);
        update_take_pic = (Button) view.findViewById(R.id.update_take_pic);
        update_album_pic = (Button) view.findViewById(R.id.update_album_pic);
        update_name = (Button) view.findViewById(R.id.update_name);
        update_cancle = (Button) view.findViewById(R.id.update_cancle);
        upload_image = (ImageView) view.findViewById(R.id.upload_image);
        upload_text = (TextView) view.findViewById(R.id.upload_text);
        iv_zoom = (ImageView) view.findViewById(R.id.iv_zoom);
        upload_file_rl = (RelativeLayout) view.findViewById(R.id.upload_file_rl);
        back_ll = (LinearLayout) view.findViewById(R.id.back_ll);
        new_souchat_user_fragment_name_tv = (TextView) view.findViewById(R.id.new_souchat_user_fragment_name_tv);
        new_souchat_user_fragment_sex_image = (ImageView) view.findViewById(R.id.new_souchat_user_fragment_sex_image);
        new_souchat_user_fragment_distance_tv = (TextView) view.findViewById(R.id.new_souchat_user_fragment_distance_tv);
        position_name = (TextView) view.findViewById(R.id.position_name);
        team_name = (TextView) view.findViewById(R.id.team_name);
        position_image = (ImageView) view.findViewById(R.id.position_image);
        more_image = (ImageView) view.findViewById(R.id.more_image);
        id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        souchat_user_grid = (ScrollViewForGridView) view.findViewById(R.id.souchat_user_grid);
        make_picture_pop = (Button) view.findViewById(R.id.make_picture_pop);
        select_picture_pop = (Button) view.findViewById(R.id.select_picture_pop);
        cancle_pop = (Button) view.findViewById(R.id.cancle_pop);
        tag_layout = (RelativeLayout) view.findViewById(R.id.tag_layout);
        souchat_user_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder tile that parseUserMsg adds first, so it opens the
                // add-photo panel instead of a preview.
                if (position == 0) {
                    parentActivity.setBottomGone();
                    select_view.setVisibility(View.VISIBLE);
                    select_view.startAnimation(anim_start);
                } else {//大图模式
                    // Other tiles open the full-size viewer with the whole list, placeholder
                    // included, and the tile's position minus one. Request code 3 equals
                    // NAME_EDIT, so coming back from the viewer reloads the profile.
                    Intent intent = new Intent(getActivity(), SLBigImageActivity.class);
                    intent.putExtra("list", (ArrayList<SouChatUserBean>) imageList);
                    intent.putExtra("position", position - 1);
                    startActivityForResult(intent, 3);
                }
            }
        });
    }


    /**
     * 上传照片
     */
    private void uploadPic(String is_avatar, String realPath) {
        // Shows the overlay with a spinning image until a SOUCHAT_UPLOAD_PIC answer arrives.
        // is_avatar is sent as given: callers pass "1" for avatar uploads and "0" for grid photos.
        upload_file_rl.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.reverse_anim);
        upload_image.startAnimation(anim);
        SouchatUpPicHttp picHttp = new SouchatUpPicHttp("https://app-server.example/Souchat/ChatUser/upload_user_image", this, RequestCode.SOUCHAT_UPLOAD_PIC, getActivity());
        picHttp.setIs_avatar(is_avatar);
        picHttp.setFile_image(realPath);
        picHttp.post();
    }

    /**
     * 上传视频
     */
    private void uploadVideo(String is_avatar, String realPath) {
        upload_file_rl.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.reverse_anim);
        upload_image.startAnimation(anim);
        SouchatUpVideoHttp videoHttp = new SouchatUpVideoHttp("https://app-server.example/Souchat/ChatUser/upload_user_video", this, RequestCode.SOUCHAT_UPLOAD_VIDEO, getActivity());
        // The first argument, which the caller fills with the saved thumbnail path, goes out as
        // file_image, and the video path goes out as file_url.
        videoHttp.setFile_image(is_avatar);
        videoHttp.setFile_url(realPath);
        videoHttp.post();
    }

    /**
     * 获取用户信息
     */
    public void getUserDetail() {
        // Public. Within this class it is called only after a successful upload or save and after
        // any NAME_EDIT result; the response is routed under SOUCHAT_USER_MSG to parseUserMsg. The
        // talk id is fixed at "0".
        SouChatUserHttp userHttp = new SouChatUserHttp("https://app-server.example/Frontserver/talknew/get_userinfo", this, RequestCode.SOUCHAT_USER_MSG, getActivity());
        userHttp.setTalk_id("0");
        userHttp.post();
    }

    /**
     * 保存信息
     */
    private void updateMsg() {
        SouChatUpdateHttp updateHttp = new SouChatUpdateHttp("https://app-server.example/Frontserver/talknew/save_userinfo", this, RequestCode.SOUCHAT_SAVE_INFO, getActivity());
        // Sends only the tag id string last returned by the tag picker; a SOUCHAT_SAVE_INFO
        // success then reloads the profile.
        updateHttp.setTag_id(tags);
        updateHttp.post();
    }

    private void initListener() {
        // view_renzheng is not registered here; parseUserMsg attaches or removes its listener
        // according to the verification status.
        back_ll.setOnClickListener(this);
        new_souchat_user_fragment_distance_tv.setOnClickListener(this);
        make_picture_pop.setOnClickListener(this);
        select_picture_pop.setOnClickListener(this);
        cancle_pop.setOnClickListener(this);
        set_person.setOnClickListener(this);
        tag_layout.setOnClickListener(this);
        iv_zoom.setOnClickListener(this);
        update_take_pic.setOnClickListener(this);
        update_album_pic.setOnClickListener(this);
        update_name.setOnClickListener(this);
        update_cancle.setOnClickListener(this);
        update_view.setOnClickListener(this);
        select_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case either opens another screen or opens or closes one of the two panels; every
        // case that closes a panel also shows the bottom bar again.
        switch (v.getId()) {
            //返回
            case R.id.back_ll:
                getActivity().finish();
                break;

            //查看评价
            case R.id.new_souchat_user_fragment_distance_tv:
                // Does nothing until a profile load has filled talk_comment_url with a non-empty
                // value.
                if (!TextUtils.isEmpty(talk_comment_url)) {
                    intent = new Intent();
                    intent.putExtra("url", talk_comment_url);
                    intent.putExtra("title", "查看评价");
                    intent.setClass(getActivity(), HandBookWebview.class);
                    startActivity(intent);
                }
                break;

            //拍照
            case R.id.make_picture_pop:
                // Type 0 makes picture() use TAKE_PICTURE, so the capture goes into the photo grid
                // rather than the avatar.
                picture(0);
                parentActivity.setBottomVisible();
                select_view.setVisibility(View.GONE);
                select_view.startAnimation(anim_close);
                break;

            //相册
            case R.id.select_picture_pop:
                intent = new Intent(getActivity(),
                        PhotoSelectActivity.class);
                // Allows up to 9 images, and the result comes back under request code 0.
                intent.putExtra(PhotoSelectActivity.IMAGE_NUM, 9);
                startActivityForResult(intent, 0);
                parentActivity.setBottomVisible();
                select_view.setVisibility(View.GONE);
                select_view.startAnimation(anim_close);
                break;

            //关闭
            case R.id.cancle_pop:
                parentActivity.setBottomVisible();
                select_view.setVisibility(View.GONE);
                select_view.startAnimation(anim_close);
                break;


            case R.id.iv_zoom:
                parentActivity.setBottomGone();
                update_view.setVisibility(View.VISIBLE);
                update_view.startAnimation(anim_start);

                break;

            case R.id.update_take_pic:
                // TAKE_HEADER is nonzero, so picture() starts the camera with the avatar request
                // code.
                picture(TAKE_HEADER);
                update_view.startAnimation(anim_close);
                parentActivity.setBottomVisible();
                update_view.setVisibility(View.GONE);
                break;

            case R.id.update_album_pic:
                // The system picker returns a content Uri, which onActivityResult resolves to a
                // file path under IMAGE.
                Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent1, IMAGE);
                update_view.startAnimation(anim_close);
                parentActivity.setBottomVisible();
                update_view.setVisibility(View.GONE);
                break;

            case R.id.update_name:
                Intent intent2 = new Intent();
                // The current name is prefilled only once one has been loaded. titleType "3" is
                // passed here and "4" for the intro below; the editor's result is used only to
                // trigger a reload.
                if (!TextUtils.isEmpty(name)) {
                    intent2.putExtra("content", name);
                }
                intent2.putExtra("titleType", "3");
                intent2.setClass(getActivity(), SouchatEditTextActivity.class);
                startActivityForResult(intent2, NAME_EDIT);
                update_view.startAnimation(anim_close);
                parentActivity.setBottomVisible();
                update_view.setVisibility(View.GONE);
                break;

            case R.id.update_cancle:
            // Clicks on the panel view itself close it the same way the cancel button does.
            case R.id.update_view:
                update_view.startAnimation(anim_close);
                parentActivity.setBottomVisible();
                update_view.setVisibility(View.GONE);
                break;

                //修改个人简介
            case R.id.set_person:
                intent = new Intent();
                // user_url is passed to the editor as the prefilled content for the intro.
                if (!TextUtils.isEmpty(user_url)) {
                    intent.putExtra("content", user_url);
                }
                intent.putExtra("titleType", "4");
                intent.setClass(getActivity(), SouchatEditTextActivity.class);
                startActivityForResult(intent, NAME_EDIT);
                break;

            case R.id.select_view:
                parentActivity.setBottomVisible();
                select_view.startAnimation(anim_close);
                select_view.setVisibility(View.GONE);
                break;

            case R.id.tag_layout:
                intent = new Intent(getActivity(), GetTypeTopicActivity.class);
                intent.putExtra("title", "我的标签");
                // MyTags passes the current tag names, comma-separated, to the picker; the chosen
                // ids come back under code 8.
                intent.putExtra("tags", MyTags);
                startActivityForResult(intent, 8);
                break;
            case R.id.view_renzheng:
                intent = new Intent(getActivity(),
                        SouchatApproveActivity.class);
                // Status "0" with an iden_id other than "0" sends type "2" with the stored
                // company, position and id, and so does status "2". Status "0" with iden_id "0"
                // sends type "1". Any other status starts the screen with no type extra. The
                // NAME_EDIT code reloads the profile on return.
                if ("0".equals(status)) {
                    //未认证
                    if (!"0".equals(iden_id)) {
                        //被拒绝
                        intent.putExtra("type", "2");
                        intent.putExtra("company", company_name);
                        intent.putExtra("position", position);
                        intent.putExtra("iden_id", iden_id);
                    } else {
                        //点击进入
                        intent.putExtra("type", "1");
                    }
                } else if ("2".equals(status)) {
                    //认证失败
                    intent.putExtra("type", "2");
                    intent.putExtra("company", company_name);
                    intent.putExtra("position", position);
                    intent.putExtra("iden_id", iden_id);
                }
                startActivityForResult(intent, NAME_EDIT);
                break;
        }
    }

    /**
     * @param type 0--普通拍照，1--设置头像
     */
    private void picture(final int type) {
        // Both camera and storage permissions are checked because savaPath lies under external
        // storage. When either is missing, the same capture steps run from onGranted once the user
        // allows them, and a toast is shown if they are denied.
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionsManager.getInstance().hasAllPermissions(getActivity(), permission)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission,
                    new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    // savaPath must be set before the camera starts because onActivityResult reads
                    // the photo back from this path, not from the Uri.
                    savaPath = getCameraSavePath();
                    //选择的意图对象
                    Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS");
                    intent.putExtra("authorities", new String[]{"com.wjkj.soutantivy"});
                    //启动摄像头的意图action
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, savaPath);
                    // Inserting a MediaStore row whose DATA column is savaPath yields the Uri that
                    // is passed as EXTRA_OUTPUT for the camera to write into.
                    Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Type 0 means a grid photo (TAKE_PICTURE); any other value means the avatar
                    // (TAKE_HEADER).
                    if (type == 0) {
                        startActivityForResult(intent, TAKE_PICTURE);// 打开相机
                    } else {
                        startActivityForResult(intent, TAKE_HEADER);// 打开相机
                    }
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The permissions are already held, so the same steps as onGranted run directly.
            savaPath = getCameraSavePath();
            //选择的意图对象
            Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS");
            intent.putExtra("authorities", new String[]{"com.wjkj.soutantivy"});
            //启动摄像头的意图action
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, savaPath);
            Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            if (type == 0) {
                startActivityForResult(intent, TAKE_PICTURE);// 打开相机
            } else {
                startActivityForResult(intent, TAKE_HEADER);// 打开相机
            }
        }
    }

    /**
     * getJSONObject and getJSONArray throw when data, iden, file_data or tag_data is missing, and
     * the catch only logs. Fields read before the failure keep their new values while the widgets
     * keep their old ones. imageList is cleared only after both arrays have been read.
     */
    private void parseUserMsg(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject header = data.getJSONObject("iden");
            String avatar = data.optString("avatar");
            name = data.optString("name");
            String sex = data.optString("sex");
            user_url = data.optString("user_url");
            talk_comment_url = data.optString("talk_comment_url");
            company_name = header.optString("company_name");
            position = header.optString("position");
            status = header.optString("status");
            iden_image = header.optString("iden_image");
            iden_id = header.optString("iden_id");
            JSONArray jsonArray = data.getJSONArray("file_data");
            JSONArray mytags = data.getJSONArray("tag_data");
            imageList.clear();
            // The empty bean at index 0 is the add-picture tile, so the grid always has at least
            // one cell.
            SouChatUserBean photo = new SouChatUserBean();
            imageList.add(photo);
            for (int i = 0; i < jsonArray.length(); i++) {
                SouChatUserBean imageBean = new SouChatUserBean();
                JSONObject array_json = jsonArray.getJSONObject(i);
                imageBean.file_id = array_json.optString("file_id");
                imageBean.file_url = array_json.optString("file_url");
                imageBean.ctime = array_json.optString("ctime");
                imageBean.file_image = array_json.optString("file_image");
                imageBean.file_type = array_json.optString("file_type");
                imageBean.big_img_url = array_json.optString("big_img_url");
                imageList.add(imageBean);
            }
            // A new adapter is built on every load instead of refreshing the existing one.
            adapter = new SouChatPicAdapter(getActivity(), imageList);
            souchat_user_grid.setAdapter(adapter);
            // The placeholder is excluded: three files give a list of four and display "3".
            user_pic_num.setText((imageList.size() - 1) + "");
            // Names are joined with a trailing comma, e.g. "work,music," for two tags, and that
            // comma is trimmed below.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mytags.length(); i++) {
                JSONObject arr_json = mytags.getJSONObject(i);
                sb.append(arr_json.optString("name") + ",");
            }
            if (!TextUtils.isEmpty(sb)) {
                // deleteCharAt changes sb itself, so MyTags on the next line also gets the trimmed
                // "work,music".
                String tagString = sb.deleteCharAt(sb.length() - 1).toString();
                initTagLayout(id_flowlayout, tagString);
                MyTags = sb.toString();
                id_flowlayout.setVisibility(View.VISIBLE);
                fragment_null_tag.setVisibility(View.GONE);

            } else {
                // With no tags, MyTags becomes empty and the empty-tag view is shown instead of
                // the flow layout.
                MyTags = sb.toString();
                id_flowlayout.setVisibility(View.GONE);
                fragment_null_tag.setVisibility(View.VISIBLE);
            }
            new_souchat_user_fragment_name_tv.setText(name);

            // Only "1" and "2" change the icon; any other value leaves the previous background in
            // place.
            if (sex.equals("1")) {
                new_souchat_user_fragment_sex_image.setBackgroundResource(R.drawable.souchat_boy);
            } else if (sex.equals("2")) {
                new_souchat_user_fragment_sex_image.setBackgroundResource(R.drawable.souchat_girl);
            }

            // ImageLoader loads the avatar into the zoomable header image with the shared display
            // options.
            imageLoader.displayImage(avatar, iv_zoom, options);
            position_name.setText(position);
            team_name.setText(company_name);
            // Statuses "1" and "3" remove the click listener and hide more_image, so the
            // verification row cannot be opened. "0" and "2" attach this fragment and show
            // more_image. Any other value leaves the listener and more_image as they were.
            if (status.equals("1")) {
                view_renzheng.setOnClickListener(null);
                more_image.setVisibility(View.GONE);
                position_image.setBackgroundResource(R.drawable.shenheing);

            } else if (status.equals("0")) {
                //未认证
                view_renzheng.setOnClickListener(this);
                more_image.setVisibility(View.VISIBLE);
                position_image.setBackgroundResource(R.drawable.position_no);

            } else if (status.equals("2")) {
                //认证失败
                position_image.setBackgroundResource(R.drawable.position_error);
                more_image.setVisibility(View.VISIBLE);
                view_renzheng.setOnClickListener(this);
            } else if (status.equals("3")) {
                position_image.setBackgroundResource(R.drawable.position_on);
                more_image.setVisibility(View.GONE);
                view_renzheng.setOnClickListener(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // Only upload failures are handled, by hiding the overlay; failed profile loads and saves
        // leave the screen as it was.
        if (requestCode.equals(RequestCode.SOUCHAT_UPLOAD_PIC)) {//处理图片上传失败
            upload_file_rl.setVisibility(View.GONE);
        } else if (requestCode.equals(RequestCode.SOUCHAT_UPLOAD_VIDEO)) {//处理视频上传失败
            upload_file_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // SOUCHAT_USER_MSG ends the refresh chain: each other success case below calls
        // getUserDetail, whose answer comes back here.
        if (requestCode.equals(RequestCode.SOUCHAT_USER_MSG)) {
            parseUserMsg(result);
        } else if (requestCode.equals(RequestCode.SOUCHAT_UPLOAD_PIC)) {//上传照片
            // The reload starts before the success state is shown. The overlay then stays visible
            // with the success icon and text for 2000 ms before a Handler on the current thread's
            // Looper hides it.
            getUserDetail();
            upload_image.clearAnimation();
            upload_image.setBackgroundResource(R.drawable.upload_file_succes);
            upload_text.setText("上传成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    upload_file_rl.setVisibility(View.GONE);
                }
            }, 2000);

        } else if (requestCode.equals(RequestCode.SOUCHAT_UPLOAD_VIDEO)) {//上传视频
            getUserDetail();
            upload_image.clearAnimation();
            upload_image.setBackgroundResource(R.drawable.upload_file_succes);
            upload_text.setText("上传成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    upload_file_rl.setVisibility(View.GONE);
                }
            }, 2000);

        } else if (requestCode.equals(RequestCode.SOUCHAT_SAVE_INFO)) {
            // A saved tag change is shown only through this reload.
            getUserDetail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The multi-photo picker returns a path in "url" and a kind in "tag". This case does
            // not check resultCode, only that data is non-null.
            case 0:
                //图片选择
                if (data != null) {
                    String path = data.getStringExtra("url");
                    String tag = data.getStringExtra("tag");
                    // An image that exists on disk is compressed and uploaded as a non-avatar
                    // ("0"); anything not tagged "image" is treated as a video.
                    if (tag.equals("image")) {
                        File imageFile = new File(path);
                        if (imageFile.exists()) {
                            String mPath = compressPicture(path);
                            uploadPic("0", mPath);
                        }
                    } else {
                        // A MINI_KIND thumbnail is made from the video and saved to a file. When
                        // no thumbnail can be made, the video is not uploaded.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                        if (bitmap != null) {
                            String video_url = path;
                            String video_imgUrl = saveBitmap(bitmap);
                            uploadVideo(video_imgUrl, video_url);
                        }
                    }
                }
                break;

            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Storage permission is checked again before the capture is read. If it is
                    // missing, the permission is requested from the activity with code 3, and this
                    // photo is not uploaded.
                    int hasWriteContactsPermission = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                3);
                        break;
                    } else {
                        File pic = new File(savaPath);
                        // Nothing is uploaded unless a file exists at savaPath.
                        if (pic.exists()) {
                            String mPath = compressPicture(savaPath);
                            uploadPic("0", mPath);
                        }
                        break;
                    }
                }
                break;

            case TAKE_HEADER:
                if (resultCode == Activity.RESULT_OK) {
                    int hasWriteContactsPermission = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                3);
                        break;
                    } else {
                        File pic = new File(savaPath);
                        if (pic.exists()) {
                            String mPath = compressPicture(savaPath);
                            // Same as TAKE_PICTURE, but uploaded with is_avatar "1".
                            uploadPic("1", mPath);
                        }
                        break;
                    }
                }
                break;

            case NAME_EDIT:
                // Reloads whatever the result code, including a cancel, since the edit screens,
                // the verification screen and the image viewer all return here.
                getUserDetail();
                break;

            case IMAGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The Uri is resolved to a file path through its DATA column, because
                    // compressPicture takes a path; the file must exist for the avatar upload to
                    // run.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(proj[0]);
                    String path = cursor.getString(index);//相片路径
                    File pic = path != null ? new File(path) : null;
                    if (pic != null && pic.exists()) {
                        String mPath = compressPicture(path);
                        uploadPic("1", mPath);
                    }
                    cursor.close();
                }
                break;

            //标签设置
            case 8:
                if (data != null) {
                    // The picker's "tagId" string is saved as-is through updateMsg, and the reload
                    // after SOUCHAT_SAVE_INFO then redraws the tags.
                    tags = data.getStringExtra("tagId");
                    updateMsg();
                }
                break;
        }
    }

    /**
     * Creates the folder under external storage if needed and names the file by the current
     * millisecond time plus ".jpg", so two calls within the same millisecond give the same path.
     * Unlike setStorePath, it has no branch for unmounted storage.
     */
    private String getCameraSavePath() {
        File path = new File(
                Environment.getExternalStorageDirectory().toString() + "/QuavaNor/compress/");
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(path, System.currentTimeMillis() + ".jpg");
        return file.toString();
    }

    private String compressPicture(String path) {
        // Passes the source path with 500 and 700 to BitmapCompress.getUserPhotoBitmap, writes the
        // result through saveBitmap and returns the new file's path for upload.
        return saveBitmap(BitmapCompress.getUserPhotoBitmap(path, 500, 700));
    }

    /**
     * 保存Bitmap到指定目录
     */
    public String saveBitmap(Bitmap bitmap) {
        // Writes into the folder chosen by setStorePath, creating it first, under a file name made
        // from the current millisecond time. Write errors are only logged, and the path is
        // returned whether or not the write succeeded. A null bitmap is not caught: compress then
        // throws NullPointerException.
        String modelPath = setStorePath();
        File destDir = new File(modelPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File f = new File(modelPath, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f.getPath();
    }

    /**
     * Falls back to the data directory when external storage is not mounted; both cases use the
     * same "/QuavaNor/compress/" subfolder.
     */
    private String setStorePath() {
        String dataPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dataPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            dataPath += "/QuavaNor/compress/";
        } else {
            dataPath = Environment.getDataDirectory().getAbsolutePath();
            dataPath += "/QuavaNor/compress/";
        }
        return dataPath;
    }

    /**
     * 初始化标签布局
     * paramsString是以逗号分隔的标签字符串
     */
    private void initTagLayout(final TagFlowLayout tagLayout, String paramsString) {
        // Splits the comma-joined names from parseUserMsg, e.g. "work,music" gives two tags.
        final String[] allTag = paramsString.split(",");
        TagAdapter<String> tagAdapter = new TagAdapter<String>(allTag) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a new TextView from tag_tv_item; its background must be a
                // GradientDrawable or the cast below throws ClassCastException.
                TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.tag_tv_item, tagLayout, false);
                tv.setText(s);
                tv.setTextColor(Color.parseColor("#ffffff"));
                GradientDrawable gradientDrawable = (GradientDrawable) tv.getBackground();
                // Cycles three background colours by position: 0 gives 1, 1 gives 2, 2 gives 0 and
                // 3 gives 1 again, so adjacent tags never share a colour.
                int color = (position + 1) % 3;
                if (color == 1) {
                    gradientDrawable.setColor(Color.parseColor("#FF8903"));
                } else if (color == 2) {
                    gradientDrawable.setColor(Color.parseColor("#59B6D5"));
                } else if (color == 0) {
                    gradientDrawable.setColor(Color.parseColor("#97BC0E"));
                }
                // A corner radius of 5 dp is converted to pixels for the current screen density.
                gradientDrawable.setCornerRadius(DensityUtil.dip2px(getActivity(), 5));
                return tv;
            }
        };
        tagLayout.setAdapter(tagAdapter);
    }
}

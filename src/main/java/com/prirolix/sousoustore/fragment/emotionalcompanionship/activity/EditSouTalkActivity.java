/*
 * Loads a profile record through EditSouTalkPresenter, shows its nickname, price and sex, and lays
 * its pictures out in an eight-slot, four-column grid in which empty maps stand for plus slots.
 * Nickname and price are edited in EditContentActivity, while sex and the photo source are picked
 * from one popup whose labels depend on isPicture. A new picture travels from the album or camera
 * result to an upload-token request, then to setTokenSuccessResult, which builds an OSS client and
 * uploads; the upload callback moves to the main thread through handler, which registers the
 * resulting URL with the presenter. Pictures can be dragged into a new order or deleted, and Save
 * sends their file ids in grid order. setEditSuccessResult serves several kinds of request, so
 * editType, set before each one, tells it which action finished.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.adpter.OnRecyclerItemClickListener;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.adpter.PictureAdapter;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.OssTokenModel;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.presenters.EditSouTalkPresenter;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.service.OssService;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.service.STSGetter;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.viewfeatures.EditSouTalkView;
import com.prirolix.sousoustore.fragment.userfragment.activity.VideoRecordActivity;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑个人资料 页面
 */
public class EditSouTalkActivity extends BaseNewSuperActivity implements EditSouTalkView, PictureAdapter.OnAdapterListener, OssService.picResultCallback {

    @BindView(R.id.backLinear)
    LinearLayout backLinear;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    @BindView(R.id.nickNameRel)
    RelativeLayout nickNameRel;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceRel)
    RelativeLayout priceRel;
    @BindView(R.id.sexRel)
    RelativeLayout sexRel;
    @BindView(R.id.sexTv)
    TextView sexTv;
    private EditSouTalkPresenter editSouTalkPresenter;
    private CustomPopupWin customPopupWin;
    private TextView photoAlbumTv;
    private TextView cancelTv;
    private View view;
    /**
     * Grid position of the plus slot that opened the photo popup; once an upload succeeds it is
     * turned into the slot number sent with the avatar request.
     */
    private int mPosition;
    private PictureAdapter adapter;
    /**
     * Selects the branch setEditSuccessResult runs: 1 save, 2 delete, 3 picture upload, 4 set
     * male, 5 set female.
     */
    private int editType = 1;
    public static final int PHOTO_ALBUM_REQUEST_CODE = 10000;
    public static final int EDIT_NICKNAME_REQUEST_CODE = 10001;
    public static final int EDIT_PRICE_REQUEST_CODE = 10002;
    public static final int CAMERA_REQUEST_CODE = 10003;
    private String price;
    private TextView cameraTv;
    private ArrayList<HashMap<String, String>> urlList;
    /**
     * Map of the picture whose deletion is pending; setEditSuccessResult removes it from the
     * adapter once the server confirms.
     */
    private HashMap<String, String> hashMap;
    /**
     * Rebuilt by iterationList on each save; holds only file_id entries, in grid order.
     */
    private ArrayList<HashMap<String, String>> fileIds;

    //上传、删除、添加图片上传
    private OssService mService;
    private String ossEndpoint = "";
    private String bucketName;
    private String fileName;
    /**
     * Local file path of the picture to upload; its suffix also picks the extension added to the
     * server-issued file name.
     */
    private String imgUrl;
    private String liveId = null;
    /**
     * True when the popup offers camera/album, false when it offers male/female; onClick branches
     * on it.
     */
    private boolean isPicture = true;

    @Override
    protected int setLayoutResouceId() {
        Intent intent = getIntent();
        if (intent != null) {
            // liveId stays null when there is no intent or no extra; the default record
            // 594051 is then loaded.
            liveId = intent.getStringExtra("liveId");
        }
        return R.layout.activity_edit_soutalk;
    }

    /**
     * The touch helper is attached here, but long-press drag is disabled in its callback, so
     * dragging only starts from the long-click listener in initListener.
     */
    @Override
    protected void initView() {
        //3.定义回调 默认列表为一列，修改为四列显示
        photoRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        //4.绑定到RecyclerView
        itemTouchHelper.attachToRecyclerView(photoRecyclerView);

    }

    @Override
    protected void initData() {
        //详情加载完成前 昵称、价格、性别不可点击
        nickNameRel.setEnabled(false);
        priceRel.setEnabled(false);
        sexRel.setEnabled(false);
        //子功能类
        adapter = new PictureAdapter(this);
        //图片添加绑定监听
        adapter.setOnAdapterListener(this);
        photoRecyclerView.setAdapter(adapter);
        // The presenter reports back through this activity's EditSouTalkView methods: the detail
        // request lands in setSouTalkInfoResult, a failed request in setErrorResult.
        editSouTalkPresenter = new EditSouTalkPresenter(context, this);
        //获取编辑苏聊详情---赋予默认数据
        editSouTalkPresenter.getRequestSoutalkInfo(liveId != null ? liveId : "594051");
    }

    @Override
    protected void initListener() {
        //编辑图片
        photoRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(photoRecyclerView) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                int adapterPosition = vh.getAdapterPosition();
                urlList = adapter.getList();
                //图片拖拽----阻止前端塞加号删除
                String file_url = urlList.get(adapterPosition).get("file_url");
                // Plus slots are empty maps with no file_url, so a long press only starts a drag
                // on a real picture.
                if (!TextUtils.isEmpty(file_url)){
                    //图片拖拽
                    itemTouchHelper.startDrag(vh);
                    //侧滑拖拽
                    itemTouchHelper.startSwipe(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.backLinear, R.id.nickNameRel, R.id.priceRel, R.id.sexRel, R.id.saveBtn})
    public void onViewClicked(View view) {
        // Built up front for the nickname and price branches; the other branches never use it. The
        // editType extra is "0" for nickname and "1" for price.
        Intent intent = new Intent(context, EditContentActivity.class);
        switch (view.getId()) {
            case R.id.backLinear:
                EditSouTalkActivity.this.finish();
                break;
            case R.id.nickNameRel:
                intent.putExtra("editType", "0");
                intent.putExtra("intentValue",nickNameTv.getText().toString());
                startActivityForResult(intent, EDIT_NICKNAME_REQUEST_CODE);
                break;
            case R.id.priceRel:
                intent.putExtra("editType", "1");
                intent.putExtra("intentValue",price);
                startActivityForResult(intent, EDIT_PRICE_REQUEST_CODE);
                break;
            case R.id.sexRel:
                //性别切换
                isPicture = false;
                // With isPicture false, showWindow labels the two options as male and female
                // instead of camera and album.
                showWindow();
                break;
            case R.id.saveBtn:
                //保存
                editType = 1;
                //遍历数组、挑选出不为空的map关联键值对集合
                urlList = adapter.getList();
                // urlList is read from the adapter first so that iterationList sees the order left
                // by any drags.
                iterationList();
                //传入的参数格式 [{"file_id":"1"},{file_id":"5"}]，Gson将数据集合转换为上述规定格式
                Gson gson = new Gson();
                // For example, a grid of {file_id 7}, {file_id 3} and six plus slots becomes
                // [{"file_id":"7"},{"file_id":"3"}].
                String fileJson = gson.toJson(fileIds);
                //编辑核心内容接口(主要保存图片顺序)
                editSouTalkPresenter.getEditComplete(fileJson);
                break;
        }
    }
    //回调添加图片
    @Override
    public void showPopupWindow(int mPosition) {
        // Remembered until the upload finishes, when the handler turns it into the slot number for
        // getUploadAvatar.
        this.mPosition = mPosition;
        isPicture = true;
        showWindow();
    }

    //回调 删除图片
    @Override
    public void deleteImg(HashMap<String, String> itemJson) {
        //保存当前赋值,如果返回成功---直接删除成功--无需传递参数---以免删除数据为加号重新编辑
        hashMap = itemJson;
        // Set before the request so the success callback takes the delete branch and removes the
        // map saved above.
        editType = 2;
        //删除苏聊头像
        editSouTalkPresenter.getDelTalkAvatar("1", itemJson.get("file_id"));
    }

    /**
     * 遍历数组、挑选出不为空的map关联键值对集合
     */
    private void iterationList() {
        fileIds = new ArrayList<>();
        // Plus slots are empty maps and are skipped, so only uploaded pictures are sent, each
        // reduced to its file_id.
        for (int i = 0; i < urlList.size(); i++) {
            HashMap<String, String> hashMap = urlList.get(i);
            if (!hashMap.isEmpty()) {
                String fileId = hashMap.get("file_id");
                HashMap<String, String> map = new HashMap<>();
                map.put("file_id", fileId);
                fileIds.add(map);
            }
        }
    }

    /**
     * 添加图片 / 性别切换窗口
     */
    private void showWindow() {
        // A fresh view and popup are built on every call; onClick drops the old popup reference
        // after dismissing it.
        view = getLayoutInflater().inflate(R.layout.cutom_popwindow_photo_layout, null);
        cameraTv = (TextView) view.findViewById(R.id.cameraTv);
        photoAlbumTv = (TextView) view.findViewById(R.id.photoAlbumTv);
        cancelTv = (TextView) view.findViewById(R.id.cancelTakeTv);
        if (isPicture) {
            cameraTv.setText("拍照");
            photoAlbumTv.setText("从手机相册选择");
        } else {
            cameraTv.setText("男生");
            photoAlbumTv.setText("女生");
        }

        //设置popwindow点击事件监听
        cameraTv.setOnClickListener(this);
        photoAlbumTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        //弹出弹窗
        customPopupWin = new CustomPopupWin.Builder(context)
                .setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopuAnimation)
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setOutsideTouchable(true)
                .create();
        // The popup fills the screen over rootLinear, with the background dimmed to level 0.5.
        customPopupWin.showAtLocation((View) findViewById(R.id.rootLinear), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * popwindow 弹窗 点击事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // All three popup buttons route here because showWindow registers this activity as their
        // click listener.
        switch (v.getId()) {
            case R.id.cameraTv:
                //1.打开相机视频拍摄
                if (isPicture) {
                    Intent cameraIntent = new Intent(context, VideoRecordActivity.class);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                } else {
                    //设置成男生
                    editType = 4;
                    // The sex request sends inputValue "1"; the label changes only when
                    // setEditSuccessResult sees editType 4.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("editType", "3");
                    hashMap.put("inputValue", "1");
                    editSouTalkPresenter.getSubmitSoutalkInfo(hashMap);
                }
                // Nulling the reference makes the next showWindow call create a new popup.
                if (customPopupWin.isShowing()) {
                    customPopupWin.dismiss();
                    customPopupWin = null;
                }
                break;
            case R.id.photoAlbumTv:
                //2.打开手机相册
                if (isPicture) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, PHOTO_ALBUM_REQUEST_CODE);
                } else {
                    //设置成女生
                    editType = 5;
                    // Same request with inputValue "2"; the label changes only when the success
                    // callback sees editType 5.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("editType", "3");
                    hashMap.put("inputValue", "2");
                    editSouTalkPresenter.getSubmitSoutalkInfo(hashMap);
                }

                if (customPopupWin.isShowing()) {
                    customPopupWin.dismiss();
                    customPopupWin = null;
                }
                break;
            case R.id.cancelTakeTv:
                //3.取消popwindow弹窗
                if (customPopupWin.isShowing()) {
                    customPopupWin.dismiss();
                    customPopupWin = null;
                }
                break;
        }
    }


    @Override
    public void showLoading() {
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.hide();
    }

    /**
     * 获取苏聊详情 回调
     *
     * @param result
     */
    @Override
    public void setSouTalkInfoResult(String result) {
        String rt;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // rt is read as an int and compared as text; a missing rt gives 0, so nothing is
            // filled in.
            rt = jsonObject.optInt("rt") + "";
            if (rt.equals("1")) {
                nickNameRel.setEnabled(true);
                priceRel.setEnabled(true);
                sexRel.setEnabled(true);
                JSONObject data = jsonObject.optJSONObject("data");
                String nickName = data.optString("nickname");
                nickNameTv.setText(nickName);
                price = data.optString("price");
                priceTv.setText(price + "嗖钻/分钟");
                String sex = data.optString("sex");
                JSONArray pictures = data.optJSONArray("pictures");
                // Only the value "1" shows as male; any other value, an empty one included, shows
                // as female.
                if (TextUtils.equals(sex,"1")){
                    sexTv.setText("男生");
                }else{
                    sexTv.setText("女生");
                }
                urlList = new ArrayList<>();

                // If the response has no pictures array, pictures is null here and length()
                // throws.
                if (pictures.length() > 0) {
                    //遍历数组数据
                    for (int i = 0; i < pictures.length(); i++) {
                        JSONObject pictureObj = pictures.optJSONObject(i);
                        String file_urlCurrent = pictureObj.optString("file_url");
                        String sort_id = pictureObj.optString("sort_id");
                        String file_id = pictureObj.optString("file_id");
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("file_url", file_urlCurrent);
                        hashMap.put("sort_id", sort_id);
                        hashMap.put("file_id", file_id);
                        urlList.add(hashMap);
                    }
                    //只要上传的文件数量小于8，便show加号
                    if (urlList.size() < 8) {
                        // For example, 3 pictures give 8 − 3 = 5 plus slots, 8 cells in all; with
                        // 8 or more pictures no plus slot is added.
                        int plusNumber = 8 - urlList.size();
                        for (int i = 0; i < plusNumber; i++) {
                            urlList.add(new HashMap<>());
                        }
                    }
                    //设置保存可用
                    saveBtn.setEnabled(true);
                    // Save is enabled only when at least one picture exists, since it submits the
                    // picture order.
                    saveBtn.setTextColor(getResources().getColor(R.color.white));
                    saveBtn.setBackgroundResource(R.drawable.save_clickable_ture_btn_bg);
                } else {
                    //无数据 设置保存不可用
                    saveBtn.setEnabled(false);
                    saveBtn.setTextColor(getResources().getColor(R.color.sex));
                    saveBtn.setBackgroundResource(R.drawable.save_clickable_false_btn_bg);
                    //赋值八个加号试数据
                    urlList.add(new HashMap<>());
                    // With no pictures the grid shows eight plus slots, and save stays disabled.
                    urlList.add(new HashMap<>());
                    urlList.add(new HashMap<>());
                    urlList.add(new HashMap<>());
                    urlList.add(new HashMap<>());
                    urlList.add(new HashMap<>());
                    urlList.add(new HashMap<>());
                    urlList.add(new HashMap<>());
                }
            }
            // Runs even when rt is not 1, handing the adapter whatever urlList holds at that
            // moment.
            adapter.setList(urlList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 编辑接口 回调
     *
     * @param result
     */
    @Override
    public void setEditSuccessResult(String result) {
        // editType was set just before the request that produced this result, which is how the
        // branch is chosen.
        if (editType == 1) {//只要设置成功就返回上层
            EditSouTalkActivity.this.finish();
        } else if (editType == 2) {//编辑删除成功接口，删除成功成功直接将数据刷新到adapter--无需更改保存可否点击
            // The adapter drops the map remembered in deleteImg; the save button is left as it is.
            adapter.notifyItemData(hashMap);
        } else if (editType == 3) {//苏聊图片上传成功后，刷新当前数据
            //设置保存可用
            saveBtn.setEnabled(true);
            // A successful upload means there is at least one picture, so save is enabled.
            saveBtn.setTextColor(getResources().getColor(R.color.white));
            saveBtn.setBackgroundResource(R.drawable.save_clickable_ture_btn_bg);
            try {
                JSONObject jsonRoot = new JSONObject(result);
                int rt = jsonRoot.optInt("rt");
                if (rt==1){
                    JSONObject jsonObj = jsonRoot.optJSONObject("data");
                    String file_url = jsonObj.optString("file_url");
                    String sort_id = jsonObj.optString("sort_id");
                    String file_id = jsonObj.optString("file_id");
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("file_url",file_url);
                    hashMap.put("sort_id",sort_id);
                    hashMap.put("file_id",file_id);
                    // The server's record for the new picture (url, sort id, file id) is passed to
                    // the adapter to fill a slot.
                    adapter.addItemImageInfo(hashMap);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (editType == 4){//设置为男生成功
            sexTv.setText("男生");
        }else if (editType == 5){//设置为女生成功
            sexTv.setText("女生");
        }
    }

    /**
     * 整个Activity的结果回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before the switch for every request code; picture results then go through
        // setTokenSuccessResult and end in the editType 3 branch of setEditSuccessResult.
        editType = 3;
        switch (requestCode) {
            //1.跳转相册选择图片成功
            case PHOTO_ALBUM_REQUEST_CODE:
                if (data != null) {
                    Uri uri = data.getData();
                    // Turns the picked content Uri into a file path, which is used as the upload
                    // source.
                    imgUrl = FileUtils.getPath(context, uri);
                    //获取token
                    editSouTalkPresenter.getUploadFileToken("1");
                }
                break;
            //2.跳转编辑昵称成功
            case EDIT_NICKNAME_REQUEST_CODE:
                if (data != null) {
                    String inputValue = data.getStringExtra("inputValue");
                    // The returned text is shown as it is; this screen sends no request of its own
                    // for it.
                    nickNameTv.setText(inputValue);
                }
                break;
            //3.跳转编辑价格成功
            case EDIT_PRICE_REQUEST_CODE:
                if (data != null) {
                    String inputValue = data.getStringExtra("inputValue");
                    // The price label gets the same per-minute unit suffix used when the detail
                    // loads.
                    priceTv.setText(inputValue + "嗖钻/分钟");
                }
                break;
            //4.拍摄完成
            case CAMERA_REQUEST_CODE:
                if (data != null) {
                    // The recording screen returns the captured file path in the "imgUrl" extra.
                    imgUrl = data.getStringExtra("imgUrl");
                    //获取token
                    editSouTalkPresenter.getUploadFileToken("1");
                }
                break;
        }
    }

    /**
     * gettoken接口 回调
     *
     * @param result
     */
    @Override
    public void setTokenSuccessResult(String result) {
        try {
            String accessKeyId;
            String accessKeySecret;
            String bearerToken;
            String expiration;
            JSONObject jsonObject = new JSONObject(result);
            // Nothing is uploaded unless rt is 1.
            int rt = jsonObject.optInt("rt");
            if (rt == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                bucketName = data.optString("bucket_name");
                JSONObject credentials = data.optJSONObject("credentials");
                accessKeyId = credentials.optString("AccessKeyId");
                accessKeySecret = credentials.optString("AccessKeySecret");
                bearerToken = credentials.optString("SecurityToken");
                expiration = credentials.optString("Expiration");
                fileName = data.optString("filename");
                //设置上传的头像名字结尾
                if (imgUrl.endsWith(".jpg")) {
                    // For example, a server name "abc" with a path ending ".png" becomes
                    // "abc.png"; other suffixes leave the name unchanged.
                    fileName = fileName + ".jpg";
                } else if (imgUrl.endsWith(".png")) {
                    fileName = fileName + ".png";
                }
                ossEndpoint = data.optString("endpoint");
                // A new client and service are built from each token response, so every upload
                // uses the credentials that came with it.
                mService = initOSS(ossEndpoint, bucketName, new OssTokenModel(accessKeyId, accessKeySecret, bearerToken, expiration));
                //上传图片，可调试保证此点可以调用 oss 上传文件
                mService.asyncPutImage(fileName, imgUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化OSS上传文件
     *
     * @param endpoint
     * @param bucket
     * @param tokenModel
     * @return
     */
    public OssService initOSS(String endpoint, String bucket, OssTokenModel tokenModel) {
        //1.获取STS
        STSGetter stsGetter = new STSGetter(tokenModel);
        //2.配置
        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 15 × 1000 = 15000 ms; at most 5 requests run at once and
        // a failed request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        //3.实例化OSS
        OSSClient oss = new OSSClient(context, endpoint, stsGetter, conf);
        //4.返回OssService
        return new OssService(oss, bucket, this);
    }

    /**
     * 请求失败 回调
     *
     * @param result
     */
    @Override
    public void setErrorResult(String result) {
        //设置 昵称、价格、性别可点击
        nickNameRel.setEnabled(true);
        // The rows are enabled even on failure, so the fields can still be edited.
        priceRel.setEnabled(true);
        sexRel.setEnabled(true);
        //无数据 设置保存不可用
        saveBtn.setEnabled(false);
        saveBtn.setTextColor(getResources().getColor(R.color.sex));
        saveBtn.setBackgroundResource(R.drawable.save_clickable_false_btn_bg);
        // The grid is reset to eight plus slots, and save stays disabled because there are no
        // pictures to order.
        urlList = new ArrayList<>();
        //赋值八个加号试数据
        urlList.add(new HashMap<>());
        urlList.add(new HashMap<>());
        urlList.add(new HashMap<>());
        urlList.add(new HashMap<>());
        urlList.add(new HashMap<>());
        urlList.add(new HashMap<>());
        urlList.add(new HashMap<>());
        urlList.add(new HashMap<>());

        //调用Adapter
        adapter.setList(urlList);
    }

    @Override
    public void handleFailure(String message, RequestCode code) {

    }

    @Override
    public void handleResult(String message, RequestCode code) {

    }

    /**
     * 图片拖拽排序
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        /**
         * 拖拽和滑动的方向：可向上下左右拖拽，不可滑动
         * @param recyclerView
         * @param viewHolder
         * @return
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Items may be dragged in all four directions; the swipe flags are 0, so no swipe
            // gesture applies.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * 拖拽切换时的回调
         * @param recyclerView
         * @param viewHolder  拖动的ViewHolder
         * @param viewHolder1 目标position的ViewHolder
         * @return
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
            //得到当拖拽的viewHolder的Position
            int fromPosition = viewHolder.getAdapterPosition();
            //拿到当前拖拽到的item的viewHolder
            int toPosition = viewHolder1.getAdapterPosition();
            //判断当前position是否有数据
            if (!urlList.get(toPosition).isEmpty()) {
                // The backing list is swapped before the adapter is notified, so data order and
                // view order stay in step for the next save.
                Collections.swap(urlList, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
            } else {
                // Returning false refuses a move onto a plus slot, which keeps the pictures ahead
                // of the empty slots.
                return false;
            }

            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        /**
         * 关闭长按拖拽，拖拽由长按监听手动开启
         *
         * @return
         */
        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start only through startDrag in the long-click listener, which filters out
            // plus slots.
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //拖动中的条目半透明显示
                PictureAdapter.PictureViewHodler viewHodler = (PictureAdapter.PictureViewHodler) viewHolder;
                // The dragged cell is drawn at 60% opacity while it is held.
                viewHodler.itemView.setAlpha(0.6f);

            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            PictureAdapter.PictureViewHodler viewHodler = (PictureAdapter.PictureViewHodler) viewHolder;
            // Full opacity is restored when the drag ends; the cast assumes every cell is a
            // PictureViewHodler.
            viewHodler.itemView.setAlpha(1.0f);
        }

    });

    @Override
    public void getSuccessPicData(PutObjectResult result,String fileName) {
        // The URL is built from bucketName and the fileName field set in setTokenSuccessResult,
        // not from the fileName parameter.
        String showUrl = "http://" + bucketName + ".oss-cn-beijing.aliyuncs.com/" + this.fileName;
        //上传文件---发送头像封装接口 设置1.苏聊头像
        Message message = new Message();
        message.what = UPLOAD_OK;
        message.obj = showUrl;
        // The result is posted to the main-looper handler, so the presenter call runs on the UI
        // thread whatever thread the upload callback used.
        handler.sendMessage(message);
    }

    private static final int UPLOAD_OK = 3;
    private static final int UPLOAD_FAIL = 4;
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_OK:
                    String showUrl = (String) msg.obj;
                    //3.编辑接口 设置事第三个参数 2.编辑苏聊头像
                    editSouTalkPresenter.getUploadAvatar(urlList.size() - mPosition + "", showUrl);
                    break;
                case UPLOAD_FAIL:
                    String message = (String) msg.obj;
                    // The upload error text from getErrorPicData is shown as a toast.
                    cToast.toastShow(context, message);
                    break;
            }
        }
    };

    @Override
    public void getErrorPicData(String msg) {
        // Failures take the same handler route as successes, so the toast is raised on the main
        // thread.
        Message message = new Message();
        message.what = UPLOAD_FAIL;
        message.obj = msg;
        handler.sendMessage(message);
    }

}

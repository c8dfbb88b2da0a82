/*
 * Lets a user review a finished delivery order. It loads the courier and store details and the
 * reason tags through the presenter, then collects a satisfied or unsatisfied choice, selected
 * tags, a star rating, free text, an anonymity flag and camera photos. Each photo is compressed,
 * shown in the grid and uploaded at once, and the returned URL is kept in oldList and sent as JSON
 * on submit. The submit button is enabled only while IsParamsEmpty returns 0, and that check is
 * rerun after a satisfaction choice, a rating change, and a tag toggle in unsatisfied mode.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ImageUrlModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.OrderEvaluatePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.GridViewAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.OrderEvaluateView;
import com.prirolix.sousoustore.newhome.utils.SoftKeyBoardListener;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 订单评价界面
 */
public class OrderEvaluateActivity extends BaseNewSuperActivity implements RatingBar.OnRatingBarChangeListener, GridViewAdapter.OnrequestPermissionsListener, OrderEvaluateView, TagFlowLayout.OnTagClickListener {
    /**
     * Request code passed to startActivityForResult in openCamare and matched in onActivityResult
     * to recognise the camera result.
     */
    private static final int CAMERACADE = 0x0;
    /**
     * 拍照临时图片目录
     */
    private static final File PHOTO_DIR = new File(PhotoUtils.setStorePath());
    /**
     * Name of the file the camera was last told to write to. It is static and is also saved in
     * onSaveInstanceState, so onActivityResult can rebuild the photo path if the instance field
     * mCurrentPhotoFile was lost while the camera app was in front.
     */
    private static String fileName;
    private TextView centerTitle;
    private LinearLayout backLinear;
    /**
     * 配送员头像
     */
    private CircleImageView distributionImg;
    /**
     * 配送员姓名
     */
    private TextView distributionNameTv;
    private ImageView yawpImg;
    private ImageView satisfactionImg;
    private TextView satisfactionTv;
    private TagFlowLayout tagFlowLayout;
    /**
     * 店铺头像
     */
    private CircleImageView storeImg;
    /**
     * 店铺名称
     */
    private TextView storeNameTv;
    /**
     * 匿名评价
     */
    private LinearLayout anonymEvaluateLinear;
    private ImageView checkImg;
    /**
     * 匿名评价文字
     */
    private TextView anonymEvaluateTv;
    /**
     * 是否匿名
     */
    private boolean isAnonym;

    private RatingBar evaluateRatingbar;
    private EditText evaluateEdit;
    /**
     * 图片集合
     */
    private ScrollViewForGridView gridView;
    private GridViewAdapter gridViewAdapter;
    /**
     * Entries shown in the photo grid. The last entry is an empty string that serves as the
     * add-photo slot until nine real photos exist.
     */
    private ArrayList<String> list;
    /**
     * 拼接后台需要的图片信息集合
     */
    private ArrayList<ImageUrlModel> oldList;
    /**
     * 提交
     */
    private Button commitEvaluateBtn;
    /**
     * 订单ID
     */
    private String order_id;
    /**
     * Result code handed back to the calling screen when the back key closes this page.
     */
    private static int RESILTCODE = 11;
    /**
     * 评价类型（1：满意 2不满意）
     */
    private String comment_type = "";
    /**
     * 匿名状态
     */
    private String is_anonymous = "1";
    /**
     * Rating bar value as text, for example 3.5 stars gives "3.5". It is empty until the bar first
     * changes, which blocks submit in satisfied mode.
     */
    private String ratingProgress = "";
    /**
     * Ids of the currently selected tags, each followed by a comma, for example "3,7,". It is
     * replaced with an empty builder on every satisfaction switch.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * 满意评价集合
     */
    private ArrayList<HashMap<String, String>> satisfactionList;
    /**
     * 不满意评价集合
     */
    private ArrayList<HashMap<String, String>> yawpList;
    /**
     * Names of the unsatisfied tags, built in the same loop as yawpList so index i of both refers
     * to the same tag; onTagClick relies on this to map a tapped position to its id.
     */
    private String[] yawpTags;
    private TagAdapter evaluateAdapter;
    /**
     * 满意评价标签
     */
    private StringBuffer satisfactionTag;
    /**
     * 满意平价
     */
    private String[] satisfactionTags;
    /**
     * Comma-joined unsatisfied tag names, split later into yawpTags.
     */
    private StringBuffer yawpTag;
    /**
     * 标签字符串（多个标签逗号分隔）
     */
    private String comment_tag_str;
    private String store_id;
    /**
     * 评论文字
     */
    private String evaluateContent;
    /**
     * 评论图片地址
     */
    private String img_list_json;
    private OrderEvaluatePresenterImpl mOrderEvaluatePresenterImpl;
    /**
     * 更新事件携带的位置
     */
    private int mPosition;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_orderevaluate;
    }

    @Override
    protected void initView() {
        centerTitle = (TextView) $(R.id.title_tv);
        backLinear = (LinearLayout) $(R.id.back_ll);
        distributionNameTv = (TextView) $(R.id.distributionNameTv);
        distributionImg = (CircleImageView) $(R.id.distributionImg);
        yawpImg = (ImageView) $(R.id.yawpImg);
        satisfactionImg = (ImageView) $(R.id.satisfactionImg);
        satisfactionTv = (TextView) $(R.id.satisfactionTv);
        tagFlowLayout = (TagFlowLayout) $(R.id.idTagFlowLayout);
        storeImg = (CircleImageView) $(R.id.storeImg);
        storeNameTv = (TextView) $(R.id.storeNameTv);
        checkImg = (ImageView) $(R.id.checkImg);
        anonymEvaluateTv = (TextView) $(R.id.anonymEvaluateTv);
        anonymEvaluateLinear = (LinearLayout) $(R.id.anonymEvaluateLinear);
        evaluateRatingbar = (RatingBar) $(R.id.evaluateRatingbar);
        evaluateEdit = (EditText) $(R.id.evaluateEdit);
        gridView = (ScrollViewForGridView) $(R.id.gridView);
        commitEvaluateBtn = (Button) $(R.id.commitEvaluateBtn);
        //默认设置不可点击
        commitEvaluateBtn.setEnabled(false);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        //接收订单ID
        Intent data = getIntent();
        if (data != null) {
            order_id = data.getStringExtra("order_id");
            store_id = data.getStringExtra("store_id");
            // Uses the field's current value, 0, as the default.
            mPosition = data.getIntExtra("mPosition", mPosition);
        }
        mOrderEvaluatePresenterImpl = new OrderEvaluatePresenterImpl(this, this);
        centerTitle.setText("评价");
        //适配器
        gridViewAdapter = new GridViewAdapter(this);
        gridViewAdapter.setOnrequestPermissionsListener(this);
        gridView.setAdapter(gridViewAdapter);
        // The grid starts with a single empty entry, which is just the add-photo slot.
        list = new ArrayList<>();
        list.add("");
        oldList = new ArrayList<>();
        gridViewAdapter.setList(list);
        // The cursor stays hidden until the soft keyboard listener in initListener reports the
        // keyboard as shown.
        evaluateEdit.setCursorVisible(false);
        //初始化网络请求
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // The response comes back through showEvaluateInfo, which builds the tag lists that the
        // satisfaction buttons need.
        mOrderEvaluatePresenterImpl.requestEvaluateInfo(map);
    }

    @Override
    protected void initListener() {
        // All of these clicks are routed to onClick below.
        backLinear.setOnClickListener(this);
        yawpImg.setOnClickListener(this);
        satisfactionImg.setOnClickListener(this);
        anonymEvaluateLinear.setOnClickListener(this);
        commitEvaluateBtn.setOnClickListener(this);
        evaluateRatingbar.setOnRatingBarChangeListener(this);
        tagFlowLayout.setOnTagClickListener(this);
        //软件盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //显示光标
                evaluateEdit.setCursorVisible(true);

            }

            @Override
            public void keyBoardHide(int height) {
                //隐藏光标
                evaluateEdit.setCursorVisible(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_ll:
                finish();
                break;
            //不满意
            case R.id.yawpImg:
                updateSatisfactionBg(false);
                break;
            //满意
            case R.id.satisfactionImg:
                updateSatisfactionBg(true);
                break;
            //匿名
            case R.id.anonymEvaluateLinear:
                // Flips the anonymity flag; updateAnonymBg then stores the matching "1" or "2"
                // code.
                if (!isAnonym) {
                    isAnonym = true;
                } else {
                    isAnonym = false;
                }
                updateAnonymBg(isAnonym);
                break;
            case R.id.commitEvaluateBtn:
                evaluateContent = evaluateEdit.getText().toString();
                list = gridViewAdapter.getList();
                //图片json
                Gson gson = new Gson();
                // With no uploaded photo, img_list_json keeps its earlier value, null on first
                // submit.
                if (oldList.size() > 0) {
                    img_list_json = gson.toJson(oldList);
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("order_id", order_id);
                map.put("store_id", store_id);
                map.put("comment_type", comment_type);
                map.put("comment_tag_str", comment_tag_str);
                map.put("is_anonymous", is_anonymous);
                // The server field level carries the star rating text.
                map.put("level", ratingProgress);
                map.put("message", evaluateContent);
                map.put("img_list_json", img_list_json);
                // The submit result is handled through this view's callbacks, such as
                // finishActivity.
                mOrderEvaluatePresenterImpl.requestSubmitComment(map);
                break;
            default:
        }
    }

    /**
     * 判断评论数据是否必传项
     *
     * @return 1 没有点击满意，不满意状态，2 选择不满意状态，没有填写原因，3,选择满意状态，没有给配送员评分
     */
    private int IsParamsEmpty() {
        if (TextUtils.isEmpty(comment_type)) {
            return 1;
        }
        if (TextUtils.equals(comment_type, "2")) {
            if (TextUtils.isEmpty(comment_tag_str)) {
                return 2;
            }
        } else {
            if (TextUtils.isEmpty("" + ratingProgress)) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * 初始化评价弹性布局
     */
    private void initEvaluateTagView(String[] mVals) {
        // A new adapter is built on every call, so every tag is drawn unselected again.
        evaluateAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.evaluate_tag_view, tagFlowLayout, false);
                GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                drawable.setColor(Color.parseColor("#FFFFFF"));
                drawable.setStroke(DensityUtil.dip2px(context, 0.5f), Color.parseColor("#E0E0E0"));
                textView.setText(t);
                // The view tag holds the selected flag that onTagClick reads and flips; false
                // means unselected.
                textView.setTag(false);
                return textView;
            }
        };
        tagFlowLayout.setAdapter(evaluateAdapter);
    }

    /**
     * 更改匿名按钮背景
     *
     * @param status true 为匿名，否则非匿名
     */
    private void updateAnonymBg(boolean status) {
        if (status) {
            // "2" marks the review anonymous; the else branch restores "1".
            is_anonymous = "2";
            checkImg.setImageResource(R.drawable.anonym_press_icon);
            anonymEvaluateTv.setTextColor(getResources().getColor(R.color.orange_color));
        } else {
            is_anonymous = "1";
            checkImg.setImageResource(R.drawable.anonym_normal_icon);
            anonymEvaluateTv.setTextColor(getResources().getColor(R.color.sex));
        }
    }

    /**
     * @param state true 为满意状态，false 为不满意状态
     */
    private void updateSatisfactionBg(boolean state) {
        // Tag positions will index a different list after the switch, so the previous tag
        // selection and its id builder are dropped first.
        comment_tag_str = "";
        sb = new StringBuilder();
        satisfactionTv.setVisibility(View.VISIBLE);
        if (state) {
            comment_type = "1";
            // Rebuilds the flow layout from the names matching the new type.
            initEvaluateTagView(satisfactionTags);
            satisfactionTv.setText("请选择满意的原因");
            yawpImg.setImageResource(R.drawable.yawp_normal_icon);
            satisfactionImg.setImageResource(R.drawable.satisfaction_press_icon);
        } else {
            comment_type = "2";
            initEvaluateTagView(yawpTags);
            satisfactionTv.setText("请选择不满意的原因（必选）");
            yawpImg.setImageResource(R.drawable.yawp_press_icon);
            satisfactionImg.setImageResource(R.drawable.satisfaction_normal_icon);
        }
        //更新按钮背景
        updateSubmitBtnBg();
    }

    /**
     * 拍照图片转换地址
     */
    private String photoPath;
    /**
     * The file the camera writes into, set in openCamare.
     */
    private File mCurrentPhotoFile;

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Reads the bar's current value instead of the rating argument and stores it as text.
        ratingProgress = "" + ratingBar.getRating();
        //更新按钮
        updateSubmitBtnBg();
    }

    /**
     * 更新按钮背景
     */
    private void updateSubmitBtnBg() {
        // 0 means every required field is filled; codes 1 to 3 keep the button grey and disabled.
        if (IsParamsEmpty() == 0) {
            commitEvaluateBtn.setBackgroundResource(R.drawable.click_solid_true);
            commitEvaluateBtn.setEnabled(true);
        } else {
            commitEvaluateBtn.setBackgroundResource(R.drawable.click_normal_bg);
            commitEvaluateBtn.setEnabled(false);
        }
    }

    /**
     * 拍照处理结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //照相
            case CAMERACADE:
                // A cancelled capture only shows a toast and leaves the grid unchanged.
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(context, "取消上传", Toast.LENGTH_LONG).show();
                    return;
                }
                // If the field was lost while the camera was open, the path is rebuilt from
                // PHOTO_DIR and the saved fileName.
                if (mCurrentPhotoFile == null || !mCurrentPhotoFile.exists()) {
                    mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
                }
                if (mCurrentPhotoFile.exists()) {
                    // Luban compresses the photo into the store path on its own schedule and
                    // reports through the listener below, so the grid changes only in onSuccess.
                    Luban.with(this)
                            .setTargetDir(PhotoUtils.setStorePath())
                            .load(mCurrentPhotoFile)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，显示 loading
                                    if (mDialog != null) {
                                        mDialog.show();
                                    }
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    if (mDialog != null) {
                                        mDialog.cancel();
                                    }
                                    photoPath = FileUtils.getPath(context, Uri.fromFile(file));
                                    // Replaces the trailing add slot with the photo and adds a new
                                    // slot unless nine entries now exist. Example: [p1, ""]
                                    // becomes [p1, p2, ""]; with eight photos [p1..p8, ""] becomes
                                    // [p1..p9], leaving no slot.
                                    list.remove(list.size() - 1);
                                    list.add(photoPath);
                                    if (list.size() != 9) {
                                        list.add("");
                                    }
                                    gridViewAdapter.setList(list);
                                    //图片不为空
                                    if (!TextUtils.isEmpty(Uri.decode(photoPath))) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("comment_img", photoPath);
                                        mOrderEvaluatePresenterImpl.requestUploadImg(map);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    if (mDialog != null) {
                                        mDialog.cancel();
                                    }
                                }
                            }).launch();
                }
                break;
        }
    }

    @Override
    public void requestPermissions() {
        openCamare();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target name so it survives the activity being recreated while the
        // camera is open.
        outState.putString("photo_file_name", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved name is restored only when the static field was cleared, as happens when the
        // process itself was recreated.
        if (fileName == null) {
            fileName = savedInstanceState.getString("photo_file_name");
        }
    }

    /**
     * 照相
     */
    private void openCamare() {
        // Camera output goes to external storage, so capture starts only when that storage is
        // mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) { // 判断有没有sd卡
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The current time in milliseconds is the file name, so each capture writes a new
            // file.
            fileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(this, "com.prirolix.sousoustore.provider", mCurrentPhotoFile);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, apkUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            }
            startActivityForResult(intent, CAMERACADE);
        } else {
            cToast.toastShow(context, "没有SD卡");
        }
    }

    @Override
    public void showLoading() {
        // mDialog comes from the base activity.
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.cancel();
    }

    @Override
    public void showEvaluateInfo(String result) {
        //解析数据
        parseEvaluateInfoResult(result);
    }

    /**
     * 解析数据
     */
    private void parseEvaluateInfoResult(String result) {
        // Processes the body only when rt is 1. Tags with type "1" go to the satisfied list and
        // all others to the unsatisfied list, while their names are joined with commas and split
        // back into arrays. Example: {3,"Fast",1}, {5,"Late",2}, {7,"Kind",1} give
        // satisfactionTags ["Fast","Kind"] with ids 3 and 7, and yawpTags ["Late"] with id 5.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("rt") == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                //送货员信息
                JSONObject delivery_data = data.optJSONObject("delivery_data");
                String name = delivery_data.optString("name");
                String avatar = delivery_data.optString("avatar");
                distributionNameTv.setText(name);
                imageLoader.displayImage(avatar, distributionImg, options);
                //店铺信息
                JSONObject store_data = data.optJSONObject("store_data");
                String storeName = store_data.optString("name");
                String storeAvatar = store_data.optString("avatar");
                storeNameTv.setText(storeName);
                imageLoader.displayImage(storeAvatar, storeImg, options);
                JSONArray taglist = data.optJSONArray("tag_list");
                // With an empty tag_list the tag lists and arrays keep their earlier values.
                if (taglist.length() > 0) {
                    yawpList = new ArrayList<>();
                    satisfactionList = new ArrayList<>();
                    yawpTag = new StringBuffer();
                    satisfactionTag = new StringBuffer();
                    for (int i = 0; i < taglist.length(); i++) {
                        JSONObject tagJson = taglist.getJSONObject(i);
                        String id = tagJson.optString("id");
                        String tag_name = tagJson.optString("tag_name");
                        String type = tagJson.optString("type");
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("id", id);
                        hashMap.put("tag_name", tag_name);
                        hashMap.put("type", type);
                        //满意
                        if (TextUtils.equals(type, "1")) {
                            satisfactionList.add(hashMap);
                            satisfactionTag.append(tag_name + ",");
                        } else {
                            yawpList.add(hashMap);
                            yawpTag.append(tag_name + ",");
                        }
                    }
                    // An empty builder gives an empty array, so that type shows no tags.
                    yawpTags = yawpTag.length() > 0 ? yawpTag.toString().split(",") : new String[0];
                    satisfactionTags = satisfactionTag.length() > 0 ? satisfactionTag.toString().split(",") : new String[0];
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {

    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    /**
     * 保存上传成功的图片地址
     */
    @Override
    public void updateGridView(String result) {
        // Only rt equal to 1 adds a URL. Otherwise the local photo stays in the grid, but oldList,
        // and so the submitted images, gain nothing for it.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("rt") == 1) {
                String img_url = jsonObject.optJSONObject("data").optString("img_url");
                oldList.add(new ImageUrlModel(img_url));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭页面
     */
    @Override
    public void finishActivity() {
        // If the order details screen is still open, it is closed and FirstEvent "update" with the
        // list position is posted so subscribers can refresh that entry; when it is already gone,
        // no event is posted.
        if (FastStoreOrderDetailsActivity.mActivity != null) {
            FastStoreOrderDetailsActivity.mActivity.finish();
            EventBus.getDefault().post(new FirstEvent("update", mPosition));
        }
        finish();
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The view tag holds the selected flag set in initEvaluateTagView. Selecting appends "id,"
        // to sb. Deselecting wraps sb in commas so every id is bounded, replaces ",id," with ",",
        // then drops the leading comma. Example: sb "3,7,", deselect 3: ",3,7," becomes ",7," then
        // "7,". Selecting 7 from empty gives "7,".
        TextView textView = (TextView) view;
        boolean status = (boolean) textView.getTag();
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        /**
         * 非点击状态
         */
        if (!status) {
            drawable.setStroke(DensityUtil.dip2px(context, 0.5f), Color.parseColor("#FF8903"));
            textView.setTextColor(Color.parseColor("#FF8903"));
            if (TextUtils.equals(comment_type, "1")) {
                HashMap<String, String> hashMap = satisfactionList.get(position);
                comment_tag_str = sb.append(hashMap.get("id") + ",").toString();
            } else {
                HashMap<String, String> hashMap = yawpList.get(position);
                comment_tag_str = sb.append(hashMap.get("id") + ",").toString();
            }
            status = true;
        } else {
            drawable.setStroke(DensityUtil.dip2px(context, 0.5f), Color.parseColor("#E0E0E0"));
            textView.setTextColor(Color.parseColor("#999999"));
            if (TextUtils.equals(comment_type, "1")) {
                HashMap<String, String> hashMap = satisfactionList.get(position);
                comment_tag_str = ("," + sb).replace("," + hashMap.get("id") + ",", ",").substring(1);
            } else {
                HashMap<String, String> hashMap = yawpList.get(position);
                comment_tag_str = ("," + sb).replace("," + hashMap.get("id") + ",", ",").substring(1);
            }
            // sb must match the reduced string, or a later select would bring back the removed id.
            sb = new StringBuilder(comment_tag_str);
            status = false;
        }
        // Trims the trailing comma for the server, "3,7," becomes "3,7". When the last tag is
        // deselected the result stays "", so IsParamsEmpty returns 2 in unsatisfied mode.
        if (comment_tag_str.length() > 1) {
            comment_tag_str = comment_tag_str.substring(0, comment_tag_str.length() - 1);
        }
        textView.setTag(status);
        //不满意状态
        if (TextUtils.equals(comment_type, "2")) {
            updateSubmitBtnBg();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果点击返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(RESILTCODE);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Screen that hosts two pages in a pager: an application form (DistributionNewApplyFragment) and
 * an order list (DistributionOrderListFragment), switched by two bottom tabs. On start it posts a
 * request for application types, and handleResult stores the type list and the need_id_card value.
 * selectTypePopu later shows that list and hands the chosen entry to the form fragment. Image
 * picking runs getPermission, then showUploadPicPopu, then camera or album, then onActivityResult,
 * which resolves a file path and gives it to the form through setPicUI. The back button and the
 * back key share one rule: on the form page, a confirmation dialog may appear before finishing.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.distsystem.model.DIstributionSystemBean;
import com.prirolix.sousoustore.fragment.distsystem.ui.adapter.DistributionTypeAdapter;
import com.prirolix.sousoustore.fragment.distsystem.ui.fragment.DistributionNewApplyFragment;
import com.prirolix.sousoustore.fragment.distsystem.ui.fragment.DistributionOrderListFragment;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.util.CommonUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DistributionSystemActivity extends BaseNewSuperActivity {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.new_apsm_new_apply_iv)
    ImageView newApsmNewApplyIv;
    @BindView(R.id.new_apsm_new_apply_tv)
    TextView newApsmNewApplyTv;
    @BindView(R.id.new_apsm_new_apply_ll)
    LinearLayout newApsmNewApplyLl;
    @BindView(R.id.new_apsm_new_applyed_iv)
    ImageView newApsmNewApplyedIv;
    @BindView(R.id.new_apsm_new_applyed_tv)
    TextView newApsmNewApplyedTv;
    @BindView(R.id.new_apsm_new_applyed_ll)
    LinearLayout newApsmNewApplyedLl;
    @BindView(R.id.new_apsm_apply_title)
    RelativeLayout new_apsm_apply_title;
    @BindView(R.id.new_apsm_apply_vp)
    CustomViewPager newApsmApplyVp;
    @BindView(R.id.new_apsm_apply_center_bg)
    View new_apsm_apply_center_bg;


    /**
     * Exit confirmation dialog, rebuilt on every finishDialog call; its two button listeners read
     * this field to dismiss it.
     */
    private Dialog mDialogTips;
    private static final File PHOTO_DIR = new File(PhotoUtils.setStorePath());//拍照的照片存放的位置
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the album and camera
     * results apart by them.
     */
    private static final int ALBUM = 1;
    private static final int TAKE_PICTURE = 2;
    /**
     * Last path resolved from a camera or album result, kept only after a non-empty resolution.
     */
    private String photoPath;
    /**
     * Created in initData and reused by every selectTypePopu call, which attaches it to a fresh
     * RecyclerView and replaces its item-child listener each time.
     */
    DistributionTypeAdapter adapter ;

    /**
     * Pager pages in tab order: index 0 is the form and index 1 the order list. onViewClicked
     * casts index 1 to DistributionOrderListFragment, so this order must not change.
     */
    public List<BaseNewFragment> fragments=new ArrayList<>();
    private File mCurrentPhotoFile;//拍照保存的路径
    /**
     * Static, so it outlives this instance; it is also written to the saved state so a camera
     * result can still find its file after the activity is recreated.
     */
    private static String fileName;
    /**
     * Static value copied from the type-list response and passed with the chosen type to the form
     * fragment.
     */
    private static String need_id_card;
    /**
     * Shared by both popups; each show call replaces the reference, and the click listeners
     * dismiss whichever popup was created last.
     */
    private PopupWindow popupUpload;

    /**
     * Page indexes of the two fragments, matching their order in fragments.
     */
    public static final int NEWAPPLY=0;
    public static final int APPLYED=1;

    /**
     * Stays empty until the APPLY_TYPE_LIST response arrives, so opening the type popup before
     * then shows an empty list.
     */
    private List<DIstributionSystemBean.DataBean.TypeListBean> typeList=new ArrayList<>();

    /**
     * Both fragments are created eagerly, so setTypeUI, setPicUI and isTextviewShowDialog always
     * reach the same instances the pager shows.
     */
    private DistributionNewApplyFragment applyFragment=new DistributionNewApplyFragment();
    private DistributionOrderListFragment applyedFragment=new DistributionOrderListFragment();

    /**
     * Selected tab, 0 for the form and 1 for the order list. It starts at 0 to match
     * setCurrentItem(0), and only the tab clicks change it.
     */
    private int position=0;
    /**
     * On API 23 and above, the status bar is made transparent and the layout extends under it.
     * CommonUtil.setStatusBarMode is then called with false inside the branch and with true
     * unconditionally, so the last call on every version passes true.
     */
    @Override
    protected int setLayoutResouceId() {
        if (Build.VERSION.SDK_INT >= 23) {
            //透明状态栏，布局延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this,false);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        CommonUtil.setStatusBarMode(this,true);
        return R.layout.activity_distribution_system;
    }

    /**
     * Fragments are added before the adapter is set, because getCount reads the list size. An
     * offscreen limit of 2 with only two pages keeps both fragments alive, so tab switches keep
     * the form's entered state.
     */
    @Override
    protected void initView() {
        super.setBarPadding(new_apsm_apply_title, this);
        saveMoneyTitleTxt.setText("分销系统申请");
        fragments.add(applyFragment);
        fragments.add(applyedFragment);
        newApsmApplyVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        newApsmApplyVp.setScanScroll(false);
        newApsmApplyVp.setOffscreenPageLimit(2);
        newApsmApplyVp.setCurrentItem(0);
    }

    /**
     * The adapter is built before the request goes out, so selectTypePopu always has an adapter
     * even if the response never arrives.
     */
    @Override
    protected void initData() {
        adapter = new DistributionTypeAdapter();
        getTypeList();
    }

    /**
     * The response is delivered to handleResult (or handleFailure) tagged with
     * RequestCode.APPLY_TYPE_LIST.
     */
    private void getTypeList(){
        new PublicFastStoreSuperParams("https://www.store.example/Group/Business/apply_type_list",
                this,RequestCode.APPLY_TYPE_LIST,this).post();
    }

    /**
     * The back button applies the same rule as onKeyDown. Each tap on the second tab calls
     * getinitOrderHttp, so the order list reloads every time that tab is chosen. position and the
     * tab colours are updated before the page changes.
     */
    @OnClick({R.id.save_money_back_rl, R.id.new_apsm_new_apply_ll, R.id.new_apsm_new_applyed_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                if(position==0){
                    if(applyFragment.isTextviewShowDialog()){
                        finishDialog();
                    }else{
                        this.finish();
                    }
                }else{
                    this.finish();
                }
                break;

            case R.id.new_apsm_new_apply_ll:
                position=0;
                setButtomUI(0);
                newApsmApplyVp.setCurrentItem(0);
                break;
            case R.id.new_apsm_new_applyed_ll:
                position=1;
                setButtomUI(1);
                ((DistributionOrderListFragment)fragments.get(1)).getinitOrderHttp();
                newApsmApplyVp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Adds nothing beyond the base class handling.
     */
    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        super.handleFailure(error, requestCode);
    }

    /**
     * Only APPLY_TYPE_LIST responses are parsed; other request codes fall through untouched.
     * typeList is replaced rather than filled, which works because selectTypePopu hands the
     * current list to the adapter each time it opens.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if(requestCode.equals(RequestCode.APPLY_TYPE_LIST)){
            DIstributionSystemBean bean=new Gson().fromJson(result,DIstributionSystemBean.class);
            need_id_card=bean.getData().getNeed_id_card();
            typeList=bean.getData().getType_list();
        }
    }

    /**
     * Serves pages straight from fragments; getPageWidth returning 1 makes each page take the full
     * pager width.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public float getPageWidth(int position) {
            return 1;
        }
    }

    /**
     * Colours the chosen tab orange with its "yes" icon and the other grey with its "no" icon. For
     * example, position 1 gives the apply tab new_apsm_apply_no_icon with #666666 and the applied
     * tab new_apsm_applyed_yes_icon with #F66C00.
     */
    private void setButtomUI(int position) {
        if (position == 0) {
            newApsmNewApplyIv.setBackgroundResource(R.mipmap.new_apsm_apply_yes_icon);
            newApsmNewApplyTv.setTextColor(Color.parseColor("#F66C00"));
            newApsmNewApplyedIv.setBackgroundResource(R.mipmap.new_apsm_applyed_no_icon);
            newApsmNewApplyedTv.setTextColor(Color.parseColor("#666666"));
        }else{
            newApsmNewApplyIv.setBackgroundResource(R.mipmap.new_apsm_apply_no_icon);
            newApsmNewApplyTv.setTextColor(Color.parseColor("#666666"));
            newApsmNewApplyedIv.setBackgroundResource(R.mipmap.new_apsm_applyed_yes_icon);
            newApsmNewApplyedTv.setTextColor(Color.parseColor("#F66C00"));
        }
    }

    /**
     * Full-screen popup with three choices: album, camera, or cancel. The dim background is shown
     * here and hidden in onDismiss. The empty BitmapDrawable background, together with
     * outside-touchable and focusable, lets outside taps and the back key close the popup.
     */
    public void showUploadPicPopu(){
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popup_distribution_upload_pic, null);
        popupUpload = new PopupWindow(this);
        popupUpload.setContentView(relativeLayout);
        popupUpload.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new_apsm_apply_center_bg.setVisibility(View.GONE);
            }
        });

        TextView picOne = (TextView) relativeLayout.findViewById(R.id.popup_tv_view_one);
        TextView picTwo = (TextView) relativeLayout.findViewById(R.id.popup_tv_view_two);
        TextView picThree = (TextView) relativeLayout.findViewById(R.id.popup_tv_view_three);

        // The picker is launched before dismissing; dismissing then fires onDismiss, which hides
        // the dim background.
        picOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhoto();
                popupUpload.dismiss();
            }
        });
        picTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamare();
                popupUpload.dismiss();
            }
        });
        picThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUpload.dismiss();
            }
        });
    }

    /**
     * Reuses popupUpload and the shared adapter, loading the current typeList into a new
     * RecyclerView. Tapping an item's item_distribution_type_rl sends typeList.get(position) and
     * need_id_card to the form, then closes the popup.
     */
    public void selectTypePopu(){
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popup_distribution_select_type, null);
        popupUpload = new PopupWindow(this);
        popupUpload.setContentView(relativeLayout);
        popupUpload.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new_apsm_apply_center_bg.setVisibility(View.GONE);
            }
        });

        TextView cancelTv = (TextView) relativeLayout.findViewById(R.id.popup_select_type_cancel);
        RecyclerView typeRv = (RecyclerView) relativeLayout.findViewById(R.id.popup_rv_view);

        typeRv.setLayoutManager(new LinearLayoutManager(this));
        typeRv.setAdapter(adapter);
        // The click position indexes typeList directly, so it relies on the adapter holding this
        // same list.
        adapter.setNewData(typeList);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUpload.dismiss();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.item_distribution_type_rl:
                        applyFragment.setTypeUI(typeList.get(position),need_id_card);
                        popupUpload.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Fades in the dim overlay behind the popup; both popups' dismiss listeners set it back to
     * GONE.
     */
    private void showPopupWindAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.popup_background_enter);//加载动画
        new_apsm_apply_center_bg.setAnimation(anim);
        new_apsm_apply_center_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Requests camera and external-storage read access together. If both are already granted, the
     * upload popup opens at once; otherwise it opens from onGranted, and any denial only shows a
     * toast.
     */
    public void getPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            showUploadPicPopu();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showUploadPicPopu();
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(DistributionSystemActivity.this, "权限已被拒绝,请在设置-应用-权限中打开", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The camera branch does not read data, because the photo is written to the EXTRA_OUTPUT file
     * set in openCamare. If mCurrentPhotoFile was lost when the activity was recreated, it is
     * rebuilt from fileName. The album branch needs data, since the picked URI travels in it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {//拍摄上传照片
            if (mCurrentPhotoFile == null || !mCurrentPhotoFile.exists()) {
                mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
            }
            if (mCurrentPhotoFile.exists()) {
                photoPath = FileUtils.getPath(DistributionSystemActivity.this, Uri.fromFile(mCurrentPhotoFile));
                if (!TextUtils.isEmpty(photoPath)) {
                    applyFragment.setPicUI(photoPath);
                }
            }
        }else if(requestCode==ALBUM&&resultCode==Activity.RESULT_OK&&data!=null){//打开相册选择照片
            photoPath = FileUtils.getPath(DistributionSystemActivity.this, data.getData());
            if (!TextUtils.isEmpty(photoPath)) {
                applyFragment.setPicUI(photoPath);
            }
        }
    }

    /**
     * Stops with a toast when external storage is not mounted. Names the photo with the current
     * millisecond time plus .jpg. On API 24 and above it passes a FileProvider content URI with a
     * read grant; below that it passes a file URI. The authority string must match a FileProvider
     * declared for the app.
     */
    private void openCamare() {
        String sdstatus = Environment.getExternalStorageState();
        if (!sdstatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            Toast.makeText(this, "没有SD卡", Toast.LENGTH_LONG).show();
            return;
        }
        if (!PHOTO_DIR.exists()) {//检测是否存在该文件夹，不存在就创建
            PHOTO_DIR.mkdirs();            //创建文件夹
        }
        fileName = System.currentTimeMillis() + ".jpg";
        mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.prirolix.sousoustore.provider", mCurrentPhotoFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
        }
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Saves fileName so a camera result arriving after recreation can still locate the photo.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_file_name", fileName);
    }

    /**
     * Only restores when fileName is null, because the static value survives if the process stayed
     * alive.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (fileName == null) {
            fileName = savedInstanceState.getString("photo_file_name");
        }
    }

    //打开相册
    private void openPhoto() {
        // ACTION_PICK returns the chosen image URI in the result Intent, which the ALBUM branch of
        // onActivityResult resolves to a path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, ALBUM);
    }

    /**
     * Builds a new non-cancelable dialog each time, so only its two buttons close it. Cancel just
     * dismisses it; OK dismisses it and then finishes the activity.
     */
    private void finishDialog(){
        View v= LayoutInflater.from(this).inflate(R.layout.dialog_shop_card_finish, null);
        TextView dialogCancel=(TextView)v.findViewById(R.id.dialog_shop_card_finish_cancel);
        TextView dialogOk=(TextView)v.findViewById(R.id.dialog_shop_card_finish_ok);
        TextView content_txt=(TextView)v.findViewById(R.id.dialog_transfer_num_tv);
        content_txt.setText("有编辑的内容未提交，是\n否确定返回？");
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogTips.dismiss();
            }
        });
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogTips.dismiss();
                finish();
            }
        });
        mDialogTips = new Dialog(this, R.style.Loooading_dialog);
        mDialogTips.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);
        if (mDialogTips != null && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

    /**
     * Only the first back-key event is handled (repeat count 0), so holding the key does not open
     * several dialogs. Returning true consumes the key, so the default back handling never runs.
     * Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(position==0){
                if(applyFragment.isTextviewShowDialog()){
                    finishDialog();
                }else{
                    this.finish();
                }
            }else{
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

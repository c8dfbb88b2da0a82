/*
 * Hosts a two-page pager, a "new" and an "already created" alliance fragment switched by two
 * bottom tabs, plus a popup list and the image pick, capture and crop flow that feeds the
 * new-alliance fragment. The activity registers with BaseChangeListenerManager and reacts to
 * broadcast codes. TWENEY opens the popup with album and camera choices, and TWENEYSEVEN opens it
 * with a list the broadcaster supplies. Album or camera leads through onActivityResult to UCrop,
 * and the cropped path goes to the fragment before a delayed TWENEYONE broadcast. A list entry
 * passes its values to the fragment and broadcasts TWENEYEIGHT.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kevin.crop.UCrop;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.CropActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.AppPopupWindowAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.AppAllianceAlreadyCreateFragment;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.AppAllianceNewCreateFragment;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppAllianceActivity extends BaseSaveMoneyActivity implements BaseChangeListener {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsRightTitleTv)
    TextView apsRightTitleTv;
    @BindView(R.id.appAllianceCustomViewPager)
    CustomViewPager appAllianceCustomViewPager;
    @BindView(R.id.appAllianceBottomLeftLl)
    LinearLayout appAllianceBottomLeftLl;
    @BindView(R.id.appAllianceBottomRightLl)
    LinearLayout appAllianceBottomRightLl;
    @BindView(R.id.appAllianceBottomLeftImageView)
    ImageView appAllianceBottomLeftImageView;
    @BindView(R.id.appAllianceBottomRightImageView)
    ImageView appAllianceBottomRightImageView;
    @BindView(R.id.appAlliancePopupBg)
    View appAlliancePopupBg;
    @BindView(R.id.appAllianceBottomLeftTv)
    TextView appAllianceBottomLeftTv;
    @BindView(R.id.appAllianceBottomRightTv)
    TextView appAllianceBottomRightTv;

    /**
     * Holds the pager pages in tab order: index 0 is the new-alliance fragment and index 1 the
     * already-created one. ViewPagerAdapter reads pages straight from this list.
     */
    private List<Fragment> mFragments;
    /**
     * LEFTBOTTOM and RIGHTBOTTOM serve both as tab identifiers and as pager indices into
     * mFragments.
     */
    private static final int LEFTBOTTOM = 0;
    private static final int RIGHTBOTTOM = 1;

    private AppAllianceNewCreateFragment mAppAllianceNewCreateFragment;
    private AppAllianceAlreadyCreateFragment mAppAllianceAlreadyCreateFragment;
    private PopupWindow mCardPopupWindow;
    AppPopupWindowAdapter appPopupWindowAdapter;
    /**
     * Destination for the cropped image, a fresh timestamped file under PHOTO_DIR made by
     * startCropActivity.
     */
    private Uri mDestinationUri;
    private File mCacheFile;

    /**
     * 图片
     */
    private static final int TAKE_PICTURE = 2;
    /**
     * ALBUM and TAKE_PICTURE are request codes for startActivityForResult. The GETPERMISSION
     * values are Message.what codes for MyHandler. They are matched in separate places, so ALBUM
     * and GETPERMISSION_CAMERA_SUCCESS sharing the value 1 does not mix them up.
     */
    private static final int ALBUM = 1;
    private static final int GETPERMISSION_CAMERA_SUCCESS = 1;
    private static final int GETPERMISSION_FAILER = 2;
    /**
     * The file the camera writes to; openCamare sets it before launch, and an album pick replaces
     * it with the chosen file.
     */
    private File mCurrentPhotoFile;
    /**
     * Name of the pending camera file. It is saved in onSaveInstanceState so onActivityResult can
     * rebuild mCurrentPhotoFile if the activity was recreated while the camera was open.
     */
    private String fileName;
    /**
     * Resolved once when the class loads; camera and crop files are both written here, and the
     * directory is created on demand before each write.
     */
    private static final File PHOTO_DIR = new File(PhotoUtils.setStorePath());
    static final int PICTRUE_CROP = 10;
    /**
     * Built during construction on the main thread, so permission results posted to it are handled
     * on that thread's looper.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Last list received with a list broadcast; the type "2" popup indexes into it by row
     * position.
     */
    List<Map<String, String>> mList;
    private String photoPath;
    String cropPath;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_app_alliance;
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("开通BC联盟");
        apsRightTitleTv.setVisibility(View.VISIBLE);
        apsRightTitleTv.setTextColor(Color.parseColor("#666666"));
        apsRightTitleTv.setText("收入记录");
        // From here until onDestroy unregisters it, broadcasts from the fragments reach this
        // activity's notifyDataSetChanged overloads.
        BaseChangeListenerManager.getInstance().registerListener(this);
        initFragment();
    }

    @OnClick({R.id.apsTitleBackLl, R.id.apsRightTitleTv, R.id.appAllianceBottomLeftLl, R.id.appAllianceBottomRightLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsRightTitleTv:
                startActivity(new Intent(this, AppAllianceAllRecordActivity.class));
                break;
            case R.id.appAllianceBottomLeftLl:
                setCutFragment(LEFTBOTTOM);
                break;
            case R.id.appAllianceBottomRightLl:
                setCutFragment(RIGHTBOTTOM);
                // The already-created tab reloads its list each time it is tapped, not only when
                // first shown.
                mAppAllianceAlreadyCreateFragment.getListData();
                break;
        }
    }

    /**
     * Updates both tab icons and label colours for the chosen side, then moves the pager. A
     * position other than the two constants leaves the tabs as they are but is still passed to
     * setCurrentItem.
     */
    private void setCutFragment(int position) {
        if (position == LEFTBOTTOM) {
            appAllianceBottomLeftImageView.setImageResource(R.drawable.app_new_alliance_select_imageview);
            appAllianceBottomRightImageView.setImageResource(R.drawable.app_already_alliance_unselect_imageview);
            appAllianceBottomLeftTv.setTextColor(Color.parseColor("#F66C00"));
            appAllianceBottomRightTv.setTextColor(Color.parseColor("#666666"));
        } else if (position == RIGHTBOTTOM) {
            appAllianceBottomLeftImageView.setImageResource(R.drawable.app_new_alliance_unselect_imageview);
            appAllianceBottomRightImageView.setImageResource(R.drawable.app_already_alliance_select_imageview);
            appAllianceBottomLeftTv.setTextColor(Color.parseColor("#666666"));
            appAllianceBottomRightTv.setTextColor(Color.parseColor("#F66C00"));
        }
        appAllianceCustomViewPager.setCurrentItem(position);
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mAppAllianceNewCreateFragment = new AppAllianceNewCreateFragment();
        mAppAllianceAlreadyCreateFragment = new AppAllianceAlreadyCreateFragment();
        mFragments.add(mAppAllianceNewCreateFragment);
        mFragments.add(mAppAllianceAlreadyCreateFragment);
        appAllianceCustomViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 covers both pages, so neither page's view is torn down while the other is
        // shown.
        appAllianceCustomViewPager.setOffscreenPageLimit(2);
        appAllianceCustomViewPager.setScanScroll(false);
        // Starts on the new-alliance tab so the tab styling matches the pager's first page.
        setCutFragment(LEFTBOTTOM);
    }

    @Override
    public void notifyDataSetChanged(int code) {
        if (BaseChangeCode.TWENEY == code) {
            // This local list shadows the mList field, so the type "2" list kept in the field is
            // not replaced.
            List<Map<String, String>> mList = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("nature_name", "相册上传");
            mList.add(map);
            Map<String, String> map1 = new HashMap<>();
            map1.put("nature_name", "拍照");
            mList.add(map1);
            showCardPopupWindow("1", mList);
        }
    }

    /**
     * Builds a full-screen popup from a layout and fills its RecyclerView with the given rows.
     * Type "1" treats the rows as album or camera choices; any other type treats them as entries
     * to hand to the new-alliance fragment. The dim background view is shown with an animation on
     * open, and the dismiss listener hides it again.
     */
    private void showCardPopupWindow(final String type, final List<Map<String, String>> mList) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.app_select_card_type_layout, null);
        mCardPopupWindow = new PopupWindow(this);
        mCardPopupWindow.setContentView(inflate);
        mCardPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mCardPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background drawable together with outside-touchable and focusable lets
        // touches outside the popup and the back key dismiss it.
        mCardPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mCardPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        mCardPopupWindow.setOutsideTouchable(true);
        mCardPopupWindow.setFocusable(true);
        // Anchored at 0,0 with no gravity; with match-parent width and height it covers the
        // window.
        mCardPopupWindow.showAtLocation(inflate, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        mCardPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                appAlliancePopupBg.setVisibility(View.GONE);
            }
        });
        RecyclerView mRecyclerView = inflate.findViewById(R.id.appPopupWindowRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        appPopupWindowAdapter = new AppPopupWindowAdapter();
        mRecyclerView.setAdapter(appPopupWindowAdapter);
        appPopupWindowAdapter.setNewData(mList);
        appPopupWindowAdapter.setSize(mList.size());
        appPopupWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.equals("1", type)) {
                    if (position == 0) {
                        openPhoto();
                    } else {
                        // The camera opens only if camera and storage-read permissions are both
                        // already held. Otherwise the first missing one is requested, this tap
                        // opens nothing, and the user must choose again after granting.
                        if (PermissionsManager.getInstance().hasAllPermissions(BaseParentNewSuperActivity.context, new String[]{Manifest.permission.CAMERA})) {
                            if (PermissionsManager.getInstance().hasAllPermissions(BaseParentNewSuperActivity.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                openCamare();
                            } else {
                                requestAllPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                            }
                        } else {
                            requestAllPermission(new String[]{Manifest.permission.CAMERA});
                        }
                    }
                    // The popup closes after every choice, including when a permission request was
                    // started instead.
                    if (null != mCardPopupWindow) {
                        mCardPopupWindow.dismiss();
                    }
                } else {
                    if (mAppAllianceNewCreateFragment != null) {
                        // A type "2" row is read for nature_name, nature_id and
                        // shop_opening_amount; a missing key is passed on as null.
                        mAppAllianceNewCreateFragment.setNature(mList.get(position).get("nature_name"), mList.get(position).get("nature_id"), mList.get(position).get("shop_opening_amount"));
                        // Posted 500 ms later, the broadcast runs after the popup is dismissed
                        // below and after the fragment has the values.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYEIGHT);
                            }
                        }, 500);
                    }
                    if (mCardPopupWindow != null) {
                        mCardPopupWindow.dismiss();
                    }
                }
            }
        });
        RelativeLayout mCancelRl = inflate.findViewById(R.id.appCancelRl);
        TextView mTv = inflate.findViewById(R.id.appCancelTv);
        mTv.setText("取消");
        mCancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCardPopupWindow) {
                    mCardPopupWindow.dismiss();
                }
            }
        });
    }


    /**
     * Results are turned into MyHandler messages rather than acted on here. A grant only checks
     * whether storage read still needs requesting, and a denial shows a toast.
     */
    private void requestAllPermission(String[] permission) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission, new PermissionsResultAction() {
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


    /**
     * 打开相机
     */
    private void openCamare() {
        // Without mounted external storage no capture starts and a toast is shown instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();
            }
            // The millisecond timestamp name gives each capture its own file in PHOTO_DIR.
            fileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(this,
                        "com.prirolix.sousoustore.provider", mCurrentPhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            }
            startActivityForResult(intent, TAKE_PICTURE);
        } else {
            Toast.makeText(this, "没有SD卡", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开相册
     */
    private void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After recreation mCurrentPhotoFile may be null, so it is rebuilt from PHOTO_DIR and the
        // restored fileName. Cropping starts only if the camera actually wrote the file.
        if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            if (mCurrentPhotoFile == null || !mCurrentPhotoFile.exists()) {
                mCurrentPhotoFile = new File(PHOTO_DIR, fileName); //将保存图片的路径和图片名称传给文件
            }
            if (mCurrentPhotoFile.exists()) {
                startCropActivity(Uri.fromFile(mCurrentPhotoFile));
            }
        } else if (requestCode == ALBUM && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // FileUtils.getPath turns the picked content Uri into a filesystem path, which is
                // then wrapped as a file Uri for UCrop.
                String path = FileUtils.getPath(this, data.getData());
                mCurrentPhotoFile = new File(path);
                startCropActivity(Uri.fromFile(mCurrentPhotoFile));
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The crop output Uri is turned back into a path. An empty path or a missing
                // fragment skips both the hand-off and the broadcast.
                cropPath = FileUtils.getPath(this, UCrop.getOutput(data));
                photoPath = cropPath;
                if (!TextUtils.isEmpty(photoPath) && mAppAllianceNewCreateFragment != null) {
                    mAppAllianceNewCreateFragment.setPhotoPath(photoPath);
                    Handler handler = new Handler();
                    // TWENEYONE is broadcast 500 ms after the path is set on the fragment.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYONE);
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * 裁剪图片 打开ucrop
     *
     * @param uri uri
     */
    public void startCropActivity(Uri uri) {
        // Each crop gets a new timestamped file, so earlier crops in PHOTO_DIR are not
        // overwritten.
        String ucropName = System.currentTimeMillis() + ".jpg";
        if (!PHOTO_DIR.exists()) PHOTO_DIR.mkdirs();
        mCacheFile = new File(PHOTO_DIR, ucropName);
        mDestinationUri = Uri.fromFile(new File(mCacheFile.getPath()));
        // The 4:4 ratio makes the crop square, the result is capped at 860 by 860 pixels, and
        // CropActivity hosts the crop screen. The result returns to onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(4, 4)
                .withMaxResultSize(860, 860)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> mList) {
        this.mList = mList;
        if (BaseChangeCode.TWENEYSEVEN == code) {
            showCardPopupWindow("2", this.mList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fileName is saved; onActivityResult rebuilds the camera file from it.
        outState.putString("fileName", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A name already set on this instance wins over the saved one.
        if (fileName == null) {
            fileName = savedInstanceState.getString("fileName");
        }
    }

    /**
     * Serves the fragments from mFragments in order; a page width of 1 makes each page fill the
     * pager.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public float getPageWidth(int position) {
            return 1f;
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETPERMISSION_CAMERA_SUCCESS:
                    // A grant only requests storage read if it is still missing; it does not open
                    // the camera itself.
                    if (!PermissionsManager.getInstance().hasAllPermissions(BaseParentNewSuperActivity.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        requestAllPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                    break;
                case GETPERMISSION_FAILER:
                    Toast.makeText(BaseParentNewSuperActivity.context, getResources().getString(R.string.access_reject_hit), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * 视图动画
     */
    private void showPopupWindAnimation() {
        // The animation plays on the dim background view, which the popup's dismiss listener later
        // sets to GONE.
        Animation mHiddenAction = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        appAlliancePopupBg.setAnimation(mHiddenAction);
        appAlliancePopupBg.setVisibility(View.VISIBLE);
    }
}

/*
 * Bottom popup offering two share targets and a cancel button. The constructor inflates the
 * layout, sets a full-width, focusable window and wires the three buttons to onClick. Callers then
 * call setShareData, which builds the WxshareUtils and fills the texts, so setType must come first
 * to affect those texts. They may also set a bitmap before showing the popup. Showing either dims
 * the activity window or reveals a backdrop view, and dismiss undoes both. The first target sends
 * a mini-program share. The second saves the bitmap, waits 1.5 s behind a loading dialog and then
 * opens the timeline share screen with the image.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.UriTool;
import com.prirolix.sousoustore.util.WxUtils;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.baseutils.dialog.DialogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 快店首页 详情页 分享弹窗
 */
public class FastStoreHomeDetailsSharePopu extends PopupWindow implements View.OnClickListener{
    private LayoutInflater mInflater;
    private View mContentView;
    private TextView popupwindow_faststore_share_title;
    private TextView popupwindow_faststore_share_content;
    private LinearLayout popupwindow_faststore_share_wechatll;
    private LinearLayout popupwindow_faststore_share_friendsll;
    private TextView popupwindow_faststore_share_cancel;
    /**
     * When empty, the content text shows the reward message; any other value clears it.
     */
    private String type = "";
    private Activity mContext;
    private String share_amount;
    ArrayList<Uri> listUri = new ArrayList<Uri>();
    /**
     * Path of the saved share bitmap, set on a friends-circle click; if the bitmap is null it
     * keeps the value from an earlier click, or null.
     */
    String pathName = null;
    private Dialog mDialog;
    private WxshareUtils mWxshareUtils;
    private String weburl;
    private String program_id;
    private String program_type;
    private String title;
    private String path;
    private String desc;
    private String img;
    private String img_qrcode;
    private View mBackView;
    private Bitmap mStoreShareBitmap;

    public FastStoreHomeDetailsSharePopu(final Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        // Loading dialog shown during the delay before the friends-circle share.
        mDialog = DialogUtil.createDialog(mContext, "");
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popupwindow_faststore_share_miniapp, null);
        this.setContentView(mContentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.PopuAnimation);
        // An empty BitmapDrawable gives the window a non-null background, which PopupWindow needs
        // on older platform versions to close on outside taps.
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);// 使其聚集
        this.setOutsideTouchable(true);// 设置允许在外点击消失
        this.setTouchable(true);// 设置PopupWindow可触摸
        // Returning true consumes only ACTION_OUTSIDE events; every other touch is handled
        // normally.
        this.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        initView();
        initListener();
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Note the argument order: path comes before title here. A new WxshareUtils is built on every
     * call, and initData refreshes the texts from the current type and share_amount.
     */
    public void setShareData(String weburl, String program_id, String program_type, String path, String title, String desc, String img, String img_qrcode, String share_amount) {
        this.weburl = weburl;
        this.program_id = program_id;
        this.program_type = program_type;
        this.title = title;
        this.path = path;
        this.desc = desc;
        this.img = img;
        this.img_qrcode = img_qrcode;
        this.share_amount = share_amount;

        mWxshareUtils = new WxshareUtils(mContext,weburl,program_type,program_id,path,title,desc,img);

        initData();
    }

    private void initData() {
        popupwindow_faststore_share_title.setText("分享有奖");
        if(TextUtils.isEmpty(type)){
            // share_amount is put into the HTML as it is, between the red font tags; a null amount
            // shows as the text "null".
            popupwindow_faststore_share_content.setText(Html.fromHtml("<font color='#666666'>成功邀请新朋友注册下单，你可获得</font><font color='#F8504F'>"+share_amount+"</font><font color='#666666'>嗖钻</font>"));
        }else {
            popupwindow_faststore_share_content.setText("");
        }
    }

    private String deletePath;
    /**
     * Holds the saved image path that shareWeChat sets on API 24 and above; it stays null before
     * any such share or on older versions.
     */
    public String getDeletePath() {
        return deletePath;
    }
    public void setmStoreShareBitmap(Bitmap mStoreShareBitmap) {
        this.mStoreShareBitmap = mStoreShareBitmap;
    }

    private void initView() {
        popupwindow_faststore_share_title = (TextView) mContentView.findViewById(R.id.popupwindow_faststore_share_title);
        popupwindow_faststore_share_content = (TextView) mContentView.findViewById(R.id.popupwindow_faststore_share_content);
        popupwindow_faststore_share_wechatll = (LinearLayout) mContentView.findViewById(R.id.popupwindow_faststore_share_wechatll);
        popupwindow_faststore_share_friendsll = (LinearLayout) mContentView.findViewById(R.id.popupwindow_faststore_share_friendsll);
        popupwindow_faststore_share_cancel = (TextView) mContentView.findViewById(R.id.popupwindow_faststore_share_cancel);

        popupwindow_faststore_share_wechatll.setOnClickListener(this);
        popupwindow_faststore_share_friendsll.setOnClickListener(this);
        popupwindow_faststore_share_cancel.setOnClickListener(this);
    }

    /**
     * 监听
     */
    private void initListener() {

    }

    /**
     * This overload dims the whole activity window to 50% alpha.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);

    }

    /**
     * 显示弹窗并显示背景遮罩
     * @param parent
     * @param gravity
     * @param x
     * @param y
     * @param mBackView
     */
    public void showAtLocation(View parent, int gravity, int x, int y, View mBackView) {
        // This overload leaves the window alpha unchanged and shows the given backdrop view
        // instead; mBackView must not be null here.
        super.showAtLocation(parent, gravity, x, y);
        this.mBackView = mBackView;
        mBackView.setVisibility(View.VISIBLE);
    }


    @Override
    public void dismiss() {
        //销毁的时候隐藏
        super.dismiss();

        // mBackView is remembered after the first backdrop show, so later dismissals hide it again
        // even after a plain show.
        if(mBackView!=null){
            mBackView.setVisibility(View.GONE);
        }

        backgroundAlpha(1.0f);
    }

    /**
     * 设置窗口背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Window alpha applies to the whole activity window, content included; the range is 0.0 to
        // 1.0.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popupwindow_faststore_share_cancel:
                dismiss();
                break;
            case R.id.popupwindow_faststore_share_wechatll:
                // mWxshareUtils is created only in setShareData, so that must have been called
                // before this button is tapped.
                if (WxUtils.isWXAppInstalledAndSupported(mContext)) {

                    mWxshareUtils.showMiniApps();
                }else{
                    Toast.makeText(mContext,"您还未安装微信",Toast.LENGTH_SHORT).show();
                }
                // The popup closes at once in both branches; any share work continues afterwards.
                dismiss();
                break;
            case R.id.popupwindow_faststore_share_friendsll:

                if (WxUtils.isWXAppInstalledAndSupported(mContext)) {
                    if (mDialog != null) {
                        mDialog.show();
                    }
                    // The bitmap is saved synchronously on the click thread, before the delay
                    // starts.
                    if(mStoreShareBitmap!=null){
                        pathName = PhotoUtils.saveBitmap(mStoreShareBitmap);
                    }

                    // 延迟后再分享到朋友圈
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            shareWeChat();
                            if (mDialog != null) {
                                mDialog.cancel();
                            }
                        }
                    }, 1500);
                }else{
                    Toast.makeText(mContext,"您还未安装微信",Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
        }
    }

    /**
     * Builds an explicit ACTION_SEND intent that names the timeline share activity by package and
     * class, so no chooser appears. Without a saved path, no image stream is attached.
     */
    public void shareWeChat() {


        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");

        if (pathName != null) {
            Uri uri = null;
            //判断是否是AndroidN以及更高的版本
            if (Build.VERSION.SDK_INT > 23) {
                uri = UriTool.PathToUri(mContext, pathName);
                deletePath = pathName;
            } else {
                uri = Uri.fromFile(new File(pathName));
            }

            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        // Two static flags are set before the share screen starts; their meaning lies with the
        // classes that own them.
        WebviewPublic.isShare = true;
        Constant.wxShareStatus = "2";

        // NEW_TASK starts the share screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }


    /**
     * 根据文件路径查询系统媒体库中的Uri
     *
     * @param path
     * @return
     */
    public Uri getMediaUriFromPath(String path) {
        // Matches only on the file name after the last '/': "/a/b/123.jpg" becomes "123.jpg". With
        // no '/', lastIndexOf gives -1 and +1 = 0, so the whole string is used. The first row
        // found wins, and null is returned when nothing matches.
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = mContext.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();
        return uri;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the folder given by PhotoUtils.setStorePath.
     * It then inserts the file into MediaStore and broadcasts a media scan. Only the file name is
     * returned, not the full path, and it is returned even when writing failed, because errors are
     * only printed.
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String setStorePath = PhotoUtils.setStorePath();
        File externalFilesDir1 = new File(setStorePath);

        if (!externalFilesDir1.exists()) {
            // mkdir creates only the last folder level; when parent folders are missing it returns
            // false and the write below fails.
            externalFilesDir1.mkdir();
        }
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(externalFilesDir1, fileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file
                .getPath()))));
        return fileName;
    }
}

/*
 * Shares content to WeChat, or opens a link in a browser, from a popup the caller shows with
 * show(). One of three constructors prepares the data. The first takes a ready bitmap. The second
 * takes an image URL and loads a thumbnail asynchronously with Universal Image Loader. The third
 * takes mini-program fields and downloads its thumbnail on a background thread. When a popup row
 * is tapped, disPopuAndDiasposeData picks a path from shareTypeBrower and shareStyleType. It then
 * sends through the WeChat SDK (web page, text or image) or starts WeChat's own activities with an
 * image URI. thumbIcon is filled in the background and read only when the share is sent, so it
 * holds whatever has loaded by then.
 */
package com.prirolix.sousoustore.webview.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.userfragment.activity.InviteContactActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The type Wxshare utils.
 */
public class WxshareUtils {

    /**
     * Message codes posted to MyHandler from the permission callback: success opens the contact
     * invite screen, failure shows a rejection toast.
     */
    private static final int GETPERMISSION_FAILER = 2;
    private static final int GETPERMISSION_SUCCESS = 1;
    /**
     * Each constructor loads this and uses its getAPPSHAREID value to create and register api.
     */
    private ShowGuideEntity guideEntity;
    /**
     * Created and registered in every constructor; every SDK send in this class goes through it.
     */
    private IWXAPI api;
    private Context context;
    private String shareurl;
    /**
     * The Shareimage bitmap. 默认的分享的图片
     */
    private Bitmap shareimage_bitmap = null;
    /**
     * Set only by the image-URL constructor, which passes it straight to initLoadingShareImage.
     */
    private String shareimage;
    /**
     * Assigned only by the image loader callbacks or by DownLoadThread, so with the bitmap
     * constructor it stays null.
     */
    private Bitmap thumbIcon;
    private String sharetile;
    private String sharecontext;
    /**
     * Set by show(). "1" means popup plus WeChat share; any other value, including null, sends the
     * user to shareurl in a browser.
     */
    private String shareTypeBrower;
    /**
     * Read at tap time, not at show time. A value outside "0" to "3" makes a tap dismiss the
     * popups without sending anything.
     */
    private String shareStyleType = "0"; //0,网页分享，1,文字分享，2,图片分享，3,图片分享到微信

    /**
     * Chooses the invite text for InviteContactActivity: 0 uses inv_fans_content, any other value
     * uses inv_driver_content.
     */
    private int state = 0; //0，粉丝，1，司机
    private String inv_driver_content, inv_fans_content;

    /**
     * Fields from weburl to img are set only by the mini-program constructor and read by
     * showMiniApps; img is the URL DownLoadThread downloads.
     */
    private String weburl;
    private String program_type;
    private String program_id;
    private String path;
    private String title;
    private String desc;
    private String img;

    /**
     * The Popup window. 分享popupwindow
     */
    public PopupWindow mPopupWindow;
    /**
     * The option of image in cache .
     */
    public DisplayImageOptions options;
    /**
     * The Image loader.
     */
    public ImageLoader imageLoader;
    /**
     * Created during construction with the no-argument Handler constructor, which binds to the
     * creating thread's Looper, so the object must be built on a thread that has one, such as the
     * main thread.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Stays null until a Moments image share on API above 23 inserts a MediaStore copy; it then
     * holds that copy's file path for getDeletePath.
     */
    private String deletePath;
    /**
     * Started only by the mini-program constructor.
     */
    private DownLoadThread thread;
    /**
     * The Invite popup window. 邀请popupwindow
     */
    public PopupWindow mInvitePopupWindow;

    /**
     * Instantiates a new Wxshare utils.
     *
     * @param mContext the context
     * @param shareurl the shareurl
     */
    public WxshareUtils(Context mContext,
                        String shareurl,
                        Bitmap shareimage_bitmap,
                        String sharetile,
                        String sharecontext) {
        // With this constructor shareimage stays null and no thumbnail load is started.
        this.context = mContext;
        this.shareurl = shareurl;
        this.shareimage_bitmap = shareimage_bitmap;
        this.sharetile = sharetile;
        this.sharecontext = sharecontext;
        guideEntity = ShowGuideEntity.getGuideEntity(context);
        // The third argument true asks the SDK to check the app signature; registerApp uses the
        // same id.
        api = WXAPIFactory.createWXAPI(mContext, guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());
        initImageLoaderData();
    }

    /**
     * Gets delete path.
     *
     * @return the delete path
     */
    public String getDeletePath() {
        return deletePath;
    }

    /**
     * Instantiates a new Wxshare utils.
     *
     * @param mContext     the context
     * @param shareurl     the shareurl
     * @param shareimage   the shareimage
     * @param sharetile    the sharetile
     * @param sharecontext the sharecontext
     */
    public WxshareUtils(Context mContext,
                        String shareurl,
                        String shareimage,
                        String sharetile,
                        String sharecontext) {
        this.context = mContext;
        this.shareurl = shareurl;
        this.shareimage = shareimage;
        this.sharetile = sharetile;
        this.sharecontext = sharecontext;
        guideEntity = ShowGuideEntity.getGuideEntity(context);
        api = WXAPIFactory.createWXAPI(mContext, guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());
        initImageLoaderData();
        // Runs after initImageLoaderData because the load needs imageLoader and options to be set.
        initLoadingShareImage(shareimage);
    }

    /**
     * Instantiates a new Wxshare utils for sharing a mini program.
     *
     * @param mContext
     * @param weburl
     * @param program_type
     * @param program_id
     * @param path
     * @param title
     * @param desc
     * @param img
     */
    public WxshareUtils(Context mContext,
                        String weburl,
                        String program_type,
                        String program_id,
                        String path,
                        String title,
                        String desc,
                        String img) {
        this.context = mContext;
        this.weburl = weburl;
        this.program_type = program_type;
        this.program_id = program_id;
        this.path = path;
        this.title = title;
        this.desc = desc;
        this.img = img;

        guideEntity = ShowGuideEntity.getGuideEntity(context);
        api = WXAPIFactory.createWXAPI(mContext, guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());
        initImageLoaderData();

        // The download runs off the calling thread because GetImageInputStream does blocking
        // network I/O, which Android rejects on the main thread.
        thread = new DownLoadThread();
        thread.start();
    }

    /**
     * Sets sharestyletype.
     *
     * @param shareStyleType the share style type
     */
    public void setshareStyleType(String shareStyleType) {
        // The value is read only when a popup row is tapped, so it may be set after show() as long
        // as it is set before the tap.
        this.shareStyleType = shareStyleType;
    }

    /**
     * Init image loader data. 加载universal-iamge-loader
     */
    private void initImageLoaderData() {
        this.imageLoader = ImageLoader.getInstance();
        initImageLoaderConfig();
    }

    /**
     * Init image loader config.
     * 配置universal-iamge-loader相关属性
     */
    private void initImageLoaderConfig() {
        // The bundled share_ic_water drawable stands in for an empty URI, a failure and loading.
        // RGB_565 stores 2 bytes per pixel, so a 100x100 thumbnail takes 20,000 bytes, and images
        // are cached both in memory and on disk.
        this.options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.share_ic_water)
                .showImageOnFail(R.drawable.share_ic_water)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.share_ic_water)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Sets state.
     *
     * @param state the state
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Sets inv_fans_content.
     *
     * @param inv_fans_content the inv fans content
     */
    public void setInv_fans_content(String inv_fans_content) {
        this.inv_fans_content = inv_fans_content;
    }

    /**
     * Sets inv_driver_content.
     *
     * @param inv_driver_content the inv driver content
     */
    public void setInv_driver_content(String inv_driver_content) {
        this.inv_driver_content = inv_driver_content;
    }

    /**
     * Init loading share image.load the share image
     *
     * @param image the image
     */
    private void initLoadingShareImage(final String image) {

        // Asks for a 100x100 target. The listener fires later, so thumbIcon is null until
        // onLoadingFailed or onLoadingComplete runs.
        imageLoader.loadImage(image, new ImageSize(100, 100), options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On failure the bundled drawable becomes the thumbnail, so later sends still have
                // an image to attach.
                thumbIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_ic_water);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                thumbIcon = loadedImage;
            }

            // A cancelled load restarts with the same URI; there is no retry limit, so each
            // cancellation starts another load.
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // 加载被取消时重新加载
                initLoadingShareImage(image);
            }
        });
    }

    /**
     * Init invite popup view.初始化邀请popupwindow
     */
    private void initInvitePopupView() {
        // Inflates the invite layout, which adds an SMS-invite row to the two WeChat rows.
        View conventView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.contact_popview, null);
        // popupwindow的宽，高
        mInvitePopupWindow = new PopupWindow(conventView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout popupweixin_linear = (LinearLayout) conventView
                .findViewById(R.id.wechat_linear_ll);

        LinearLayout popupfriend_linear = (LinearLayout) conventView
                .findViewById(R.id.friend_linear_ll);

        LinearLayout popupmessage_ll = (LinearLayout) conventView.findViewById(R.id.contact_linear_ll);

        View cancle_view = conventView.findViewById(R.id.cancle_view);

        // The WeChat-friend and Moments rows reuse the listeners of the share popup, which pass
        // scene 0 and scene 1 respectively.
        popupweixin_linear.setOnClickListener(popupweixin);

        popupfriend_linear.setOnClickListener(popupfriend);

        popupmessage_ll.setOnClickListener(popupmessage);

        cancle_view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel only dismisses and keeps the reference, unlike dismissPopupwindow.
                if (mInvitePopupWindow != null && mInvitePopupWindow.isShowing()) {

                    mInvitePopupWindow.dismiss();
                }
            }
        });

        //设置外部点击,popupwindow消失
        mInvitePopupWindow.setOutsideTouchable(true);
        // Overrides the WRAP_CONTENT size given at construction, so the popup covers the whole
        // window from position 0,0.
        mInvitePopupWindow.setHeight(LayoutParams.MATCH_PARENT);
        mInvitePopupWindow.setWidth(LayoutParams.MATCH_PARENT);
        mInvitePopupWindow.showAtLocation(conventView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Dismiss popupwindow.
     */
    public void dismissPopupwindow() {
        // Dismisses and drops the reference only for a window that is currently showing; a window
        // that is already hidden keeps its reference.
        if (mInvitePopupWindow != null && mInvitePopupWindow.isShowing()) {
            mInvitePopupWindow.dismiss();
            mInvitePopupWindow = null;
        }

        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * 初始化两个分享popupwindow 分享到微信和朋友圈
     */
    private void initPopupView() {
        View conventView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popupwind_share_invite, null);
        // popupwindow的宽，高
        mPopupWindow = new PopupWindow(conventView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout popupweixin_linear = (LinearLayout) conventView.findViewById(
                R.id.popup_share_weixin_linear_ll);

        LinearLayout popupfriend_linear = (LinearLayout) conventView.findViewById(
                R.id.popup_share_friend_linear_ll);
        // Unlike the invite popup, this layout has no SMS row, so only the two WeChat listeners
        // are attached.
        View cancle_view = conventView.findViewById(R.id.cancle_two_view);

        popupweixin_linear.setOnClickListener(popupweixin);

        popupfriend_linear.setOnClickListener(popupfriend);

        cancle_view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {

                    mPopupWindow.dismiss();
                }
            }
        });

        //设置外部点击,popupwindow消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setHeight(LayoutParams.MATCH_PARENT);
        mPopupWindow.setWidth(LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(conventView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Close popuwindow.关闭popupwindow
     */
    public void closePopuwindow() {
        // Dismisses without checking isShowing and keeps both references, so either popup can
        // still be reached later.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        if (mInvitePopupWindow != null) {
            mInvitePopupWindow.dismiss();
        }
    }

    /**
     * Dis popu and diaspose data.分享popupwindow消失
     * 分享方式，图文，web,在消失的同时分享
     *
     * @param scene the scene  分享执行的代码
     */
    private void disPopuAndDiasposeData(int scene) {
        // Set on every tap that reaches here, before routing, including the browser fallback.
        WebviewPublic.isShare = true;
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        if (mInvitePopupWindow != null) {
            mInvitePopupWindow.dismiss();
        }
        // For example, shareTypeBrower "1" with shareStyleType "2" goes to
        // shareImageAndText(scene), which sends an image object. Style "3" instead starts WeChat's
        // own activity with a saved file.
        if ("1".equals(shareTypeBrower)) { //系统分享
            if ("0".equals(shareStyleType)) { //web形式的分享
                shareweixin(scene);
            } else if ("1".equals(shareStyleType)
                    || "2".equals(shareStyleType)) {
                //文字分享,图片分享
                shareImageAndText(scene);
            } else if ("3".equals(shareStyleType)) { //图片分享
                shareWeChat(scene);
            }

        } else { //浏览器分享
            // Any shareTypeBrower other than "1" falls back to opening shareurl in a browser.
            sikpBrowser();
        }
    }

    /**
     * Sikp browser.调用浏览器分享
     */
    private void sikpBrowser() {
        // Uses ACTION_VIEW on shareurl, so the system picks whichever app handles that URI.
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(shareurl);
        mIntent.setData(uri);
        context.startActivity(mIntent);
    }

    /**
     * The Popupweixin.分享到微信好友
     */
    private OnClickListener popupweixin = new OnClickListener() {

        @Override
        public void onClick(View view) {
            disPopuAndDiasposeData(0);
        }
    };

    /**
     * The Popupfriend. 分享到微信朋友圈
     */
    private OnClickListener popupfriend = new OnClickListener() {

        @Override
        public void onClick(View view) {
            disPopuAndDiasposeData(1);
        }
    };

    /**
     * The Popupmessage. 短信邀请
     */
    private OnClickListener popupmessage = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // If READ_CONTACTS is already granted, the invite screen opens at once. Otherwise the
            // permission request's result continues in MyHandler.
            if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{Manifest.permission.READ_CONTACTS})) {
                Intent intent;
                intent = new Intent(context, InviteContactActivity.class);
                if (state == 0) { //粉丝
                    // Both branches use the extra key "inv_fans_content"; only the value depends
                    // on state.
                    intent.putExtra("inv_fans_content", inv_fans_content);
                } else {
                    intent.putExtra("inv_fans_content", inv_driver_content);
                }
                context.startActivity(intent);
                mInvitePopupWindow.dismiss();
            } else {
                requestAllPermission();
            }
        }
    };

    /**
     * Runs the same steps as popupmessage once the permission result arrives, on the Looper this
     * handler was bound to.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETPERMISSION_SUCCESS:
                    Intent intent;
                    intent = new Intent(context, InviteContactActivity.class);
                    if (state == 0) { //粉丝
                        intent.putExtra("inv_fans_content", inv_fans_content);
                    } else {
                        intent.putExtra("inv_fans_content", inv_driver_content);
                    }
                    context.startActivity(intent);
                    mInvitePopupWindow.dismiss();
                    break;
                case GETPERMISSION_FAILER:
                    Toast.makeText(context, R.string.access_reject_hit,
                            Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    /**
     * Request all permission. 请求通讯录权限
     */
    private void requestAllPermission() {
        // Casts context to Activity, so this path needs an Activity context; any other Context
        // throws ClassCastException.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult((Activity) context,
                new String[]{
                        Manifest.permission.READ_CONTACTS},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        myHandler.sendEmptyMessage(GETPERMISSION_SUCCESS);
                    }

                    @Override
                    public void onDenied(String permission) {
                        myHandler.sendEmptyMessage(GETPERMISSION_FAILER);
                    }
                });
    }

    /**
     * Share imageand text.图片分享文字分享
     *
     * @param scene the scene 根据scene来区分是朋友圈还是好友
     */
    public void shareImageAndText(int scene) {
        // 初始化WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();

        // Title and description are set for both the text and the image style.
        msg.description = sharecontext;
        msg.title = sharetile;

        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = sharecontext;
        // Built from thumbIcon for both styles, but it is attached only when shareStyleType is
        // "2".
        WXImageObject imgObj = new WXImageObject(thumbIcon);

        if ("1".equals(shareStyleType)) {
            msg.mediaObject = textObj; //文字分享
        } else if ("2".equals(shareStyleType)) {
            msg.mediaObject = imgObj; //图片分享
        }

        // 设置缩略图
        if (thumbIcon != null) {
            // Scales to exactly 150x150 whatever the aspect ratio. bmpToByteArray is told to
            // recycle the scaled copy after encoding it.
            Bitmap imgThumbBmp = Bitmap.createScaledBitmap(thumbIcon, 150, 150, true);
            msg.thumbData = bmpToByteArray(imgThumbBmp, true);
            imgThumbBmp.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" plus the current time in milliseconds; for example, 123456
        // ms gives "img123456".
        req.transaction = "img" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Scene 0 maps to a chat session; any other value maps to Moments.
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        api.sendReq(req);
    }

    /**
     * Share we chat. 图片分享，0为好友，1为朋友圈
     *
     * @param scene the scene
     */
    public void shareWeChat(int scene) {
        // Stays empty when no bitmap was given; otherwise it holds the path where PhotoUtils saved
        // the bitmap.
        String strUri = "";
        if (shareimage_bitmap != null) {
            strUri = PhotoUtils.saveBitmap(shareimage_bitmap); //把Bitmap保存到本地
        }
        Uri uri;
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(context, "com.prirolix.sousoustore.provider", new File(strUri));
        } else {
            uri = Uri.fromFile(new File(strUri));
        }

        Intent intent = new Intent();
        ComponentName comp = null;
        // Scene 0 targets WeChat's image-share screen by component. Scene 1 hands the file path to
        // shareWeChat(String) and returns, so the uri built above is not used. Any other scene
        // leaves the component null, and the intent resolves implicitly.
        if (scene == 0) {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else if (scene == 1) {
            shareWeChat(strUri);
            return;
        }
        WebviewPublic.isShare = true;
        // Sets the same flag values that shareWeChat(String) sets before it launches WeChat.
        Constant.wxShareStatus = "2";
        intent.setComponent(comp);
        intent.setAction("android.intent.action.SEND");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Passes the share text in the "Kdescription" extra next to the image stream.
        intent.putExtra("Kdescription", sharecontext);
        intent.setType("image/*");
        context.startActivity(intent);
    }

    /**
     * Share we chat.分享到朋友圈
     *
     * @param strUri the str uri
     */
    public void shareWeChat(String strUri) {
        try {
            Intent intent = new Intent();
            // Targets WeChat's Moments screen directly, bypassing the system chooser.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // A null path sends the intent without any image stream.
            if (null != strUri) {
                Uri uri;
                if (Build.VERSION.SDK_INT > 23) {
                    // On API above 23 the image is copied into MediaStore and shared by its
                    // content URI. insertImage throws FileNotFoundException if the path cannot be
                    // read; the catch below handles it. A null result returns without launching
                    // anything.
                    String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            strUri, "weixinshare.jpg", null);
                    if (inserted == null) {
                        return;
                    }
                    uri = Uri.parse(inserted);
                    deletePath = FileUtils.getRealPathFromURI(context, uri);
                } else {
                    uri = Uri.fromFile(new File(strUri));
                }

                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }

            WebviewPublic.isShare = true;
            Constant.wxShareStatus = "2";
            // NEW_TASK lets this start work from a non-Activity context; shareWeChat(int) does not
            // set this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bmp to byte array.
     *
     * @param bitmap      the bitmap
     * @param needRecycle the need recycle
     * @return the byte [ ]
     */
    public byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole image is encoded in
        // memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        // When needRecycle is true the input bitmap is recycled here, so callers must not draw or
        // reuse it afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the result has already been
            // copied out.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Shareweixin. 微信分享
     *
     * @param scene the scene
     */
    public void shareweixin(int scene) {

        // When WeChat is not installed, a short toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();

        // A null shareurl leaves webpageUrl unset instead of assigning null.
        if (shareurl != null) {
            webpage.webpageUrl = shareurl;
        }

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = sharetile;

        msg.description = sharecontext;

        // Uses whatever thumbIcon holds at tap time, either the loaded image or the fallback
        // drawable.
        msg.setThumbImage(thumbIcon);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Passes the tap's scene straight through, so 0 and 1 must match the SDK's session and
        // timeline scene values.
        req.scene = scene;

        api.sendReq(req);
    }

    /**
     * Get image input stream.获取微信缩略图
     *
     * @param path the path
     * @return the bitmap
     */
    public Bitmap GetImageInputStream(String path) {
        // Blocks while it downloads, so it is called from DownLoadThread rather than the main
        // thread. Any exception, including a malformed or null URL, is printed and the method
        // returns null. decodeStream also returns null for data it cannot decode.
        URL url;
        HttpURLConnection conn;
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {

            url = new URL(path);

            conn = (HttpURLConnection) url.openConnection();

            // Only the connect timeout is set, at 5000 ms; reading the body uses the default read
            // timeout.
            conn.setConnectTimeout(5000);

            conn.setDoInput(true);

            conn.setUseCaches(true);

            inputStream = conn.getInputStream();

            bitmap = BitmapFactory.decodeStream(inputStream);

            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Show mini apps.显示小程序
     */
    public void showMiniApps() {
        // The mini-program fields come from the third constructor; with either of the other two
        // they are all null.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = weburl; // 兼容低版本的网页链接
        // parseInt throws NumberFormatException for a null or non-numeric program_type; for
        // example, "1" becomes 1.
        miniProgramObj.miniprogramType = Integer.parseInt(program_type);// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = program_id;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc

        if (thumbIcon != null) {
            // Scales to 200x200 and passes the copy to bmpToByteArray, which recycles it. The
            // isRecycled check then skips a second recycle.
            Bitmap imgThumbBmp = Bitmap.createScaledBitmap(thumbIcon, 200, 200, true);
            msg.thumbData = bmpToByteArray(imgThumbBmp, true);
            if (!imgThumbBmp.isRecycled()) {
                imgThumbBmp.recycle();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The scene is always a chat session, whatever the caller wants.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
        // Only drops the reference; it does not stop or wait for a download that may still be
        // running.
        if (thread != null) {
            thread = null;
        }
    }

    /**
     * Str to byte array byte [ ].
     *
     * @param imagurl the imagurl
     * @return the byte [ ]
     */
    public static byte[] strToByteArray(String imagurl) {
        // A null URL returns null; otherwise the string is encoded with the platform default
        // charset, so "ab" gives the bytes 97 and 98.
        if (imagurl == null) {
            return null;
        }
        byte[] byteArray = imagurl.getBytes();
        return byteArray;
    }

    /**
     * Show.
     *
     * @param shareTypeBrower the share type brower
     * @param isInvite        the is invite
     */
    public void show(String shareTypeBrower, boolean isInvite) {
        // Stored before branching because disPopuAndDiasposeData reads it again when a popup row
        // is tapped.
        this.shareTypeBrower = shareTypeBrower;
        //是邀请还是分享
        if ("1".equals(this.shareTypeBrower)) {//系统分享
            // isInvite picks the invite popup, which has the extra SMS row, over the plain two-row
            // share popup.
            if (!isInvite) {
                initPopupView();
            } else {
                initInvitePopupView();
            }
        } else {
            sikpBrowser();
        }
    }

    /**
     * Writes thumbIcon from a background thread while showMiniApps reads it on the caller's
     * thread, so showMiniApps sees whichever value is there when it runs.
     */
    private class DownLoadThread extends Thread {
        @Override
        public void run() {
            // A null img makes the URL constructor throw inside GetImageInputStream, which leaves
            // thumbIcon null.
            thumbIcon = GetImageInputStream(img);
        }
    }
}

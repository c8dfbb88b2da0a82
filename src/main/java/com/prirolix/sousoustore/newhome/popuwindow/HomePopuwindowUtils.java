/*
 * Shows a full-screen drop-down popup that lists home-screen entries, and sends a tap on an entry
 * to the screen that the entry's type selects. showPopuwindow inflates the popup and anchors it
 * below the view given to the two-argument constructor. It then fills the list from the config
 * string saved in guideEntity, or from a network request whose answer arrives in handleResult.
 * onItemClick closes the popup, reports the click, and checks login state and runtime permissions
 * before starting an activity. The chat path also waits for a second request, handled in
 * parserIsOpenTalk, and isChatMode carries the chosen path across the asynchronous permission
 * request.
 */
package com.prirolix.sousoustore.newhome.popuwindow;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.NewHomeEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.secondfragment.SecondHomePagerActivity;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.http.params.ClickNumHttp;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.NewFastStoreHomePageHttp;
import com.prirolix.sousoustore.kjb.variables.CameraTools;
import com.prirolix.sousoustore.newhome.adapter.HomePopuwindowAdapter;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for its HTTP requests through IResult and as the list's click listener,
 * so every network answer and every tap comes back into this one instance.
 */
public class HomePopuwindowUtils implements IResult, AdapterView.OnItemClickListener {

    private ListView home_app_listview;
    private LinearLayout home_app_ll;
    private HomePopuwindowAdapter mAdapter;
    /**
     * Rows shown in the list. parseConfig appends to it and onItemClick reads it by the tapped
     * position, so adapter positions must match indexes here.
     */
    List<NewHomeEntity> list = new ArrayList<>();

    SharedPreferences sharedPreferences;

    /**
     * Loaded in initData, together with guideEntity, and read by onItemClick and the permission
     * callbacks, so both stay null until showPopuwindow has run.
     */
    public InfoEntity infoEntity;
    public ShowGuideEntity guideEntity;
    private Activity mActivity;
    /**
     * Progress dialog created in initData with an empty message. requestIsOpenTalk shows it and
     * either result callback cancels it.
     */
    public Dialog mDialog;
    private View mViewToBottom;

    /**
     * Set by onItemClick just before requestCamearPermission: true for type 2, false for type 3.
     * It is read again when permission is granted, possibly later, to pick the path.
     */
    private boolean isChatMode;//是否是聊天模式

    /**
     * The touch listener sets this to null after dismissing, so cancle and getPopupUpload can see
     * null after a touch.
     */
    private PopupWindow popupUpload;

    /**
     * Leaves mViewToBottom null, and showPopuwindow anchors to that view, so showing the popup
     * needs the two-argument constructor.
     */
    public HomePopuwindowUtils(Activity activity) {
        this.mActivity = activity;

    }

    public HomePopuwindowUtils(Activity activity, View view) {
        this.mActivity = activity;
        this.mViewToBottom = view;
    }

    @SuppressWarnings("deprecation")
    public void showPopuwindow(View mViewToObserver) {
        View contentView = mActivity.getLayoutInflater().inflate(R.layout.home_popuwindow, null);
        popupUpload = new PopupWindow(mActivity);
        popupUpload.setContentView(contentView);
        popupUpload.setWidth(LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(LayoutParams.MATCH_PARENT);
        // A non-null background drawable lets the focusable popup close on outside touches and the
        // back key on older platform versions.
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setFocusable(true);

        // The 30 px offsets apply only on API 24 and later; below that the helper places the popup
        // without them.
        showAsDropDown(this.popupUpload, this.mViewToBottom, 30, 30);

        // A touch that reaches the content view itself, and is not consumed by a child such as the
        // list, dismisses the popup. Returning false lets the event keep travelling.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popupUpload != null && popupUpload.isShowing()) {
                    popupUpload.dismiss();
                    // Clearing the field makes later calls to cancle do nothing and makes
                    // getPopupUpload return null.
                    popupUpload = null;
                }
                return false;
            }
        });

        this.popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // initView must run before initData, because initData uses the list view and, through
        // parseConfig, home_app_ll.
        initView(contentView);
        initData();
    }

    public PopupWindow getPopupUpload() {
        return popupUpload;
    }


    /**
     * On API 24 and later the popup height is set to the space between the anchor's visible bottom
     * edge and the bottom of the display, so the MATCH_PARENT popup starts under the anchor
     * instead of covering it. Example: a display 1920 px tall and an anchor whose visible rect
     * ends at y=300 give a height of 1620.
     */
    private static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            // Older versions keep the MATCH_PARENT height and show the popup with no offset.
            pw.showAsDropDown(anchor);
        }
    }

    /**
     * Dismisses the popup but keeps the reference, unlike the touch listener, which also clears
     * it.
     */
    public void cancle() {
        if (this.popupUpload != null) {
            this.popupUpload.dismiss();
        }
    }

    private void initView(View contentView) {
        home_app_listview = (ListView) contentView.findViewById(R.id.home_app_listview);
        home_app_ll = (LinearLayout) contentView.findViewById(R.id.home_app_ll);


    }

    private void initData() {
        infoEntity = InfoEntity.getInfoEntity(mActivity);
        guideEntity = ShowGuideEntity.getGuideEntity(mActivity);
        // Only created here; it is shown later, when the open-chat request starts.
        mDialog = DialogUtil.createDialog(mActivity, "");

        mAdapter = new HomePopuwindowAdapter(mActivity);
        home_app_listview.setAdapter(mAdapter);
        // Taps on rows go to onItemClick below.
        home_app_listview.setOnItemClickListener(this);


        // The rows come from the config string saved in guideEntity; with none saved, they are
        // asked for (get_index_icon) and parsed when the answer comes.
        String ISNewHomeData = guideEntity.getISNewHomeData();
        if (TextUtils.isEmpty(ISNewHomeData)) {
            getInfo();
        } else {
            parseConfig(ISNewHomeData);
        }

    }

    /**
     * Sends type "1" and the saved relative coordinates. The answer arrives in handleResult under
     * INDEX_GET_INFEX_ICON.
     */
    private void getInfo() {
        NewFastStoreHomePageHttp http = new NewFastStoreHomePageHttp("https://www.shop.example/Soustore/Index/get_index_icon", this,
                RequestCode.INDEX_GET_INFEX_ICON, mActivity);
        http.setType("1");
        http.setLatitude(guideEntity.GetRelLatitude());
        http.setLongitude(guideEntity.GetRelLongitude());
        http.post();
    }

    //点击数量
    protected void ClickNum(String rid) {
        // Reports the tapped row's rid. handleResult matches neither branch for NEW_HOME_CLICK, so
        // the answer is not used.
        ClickNumHttp http = new ClickNumHttp("https://www.shop.example/Frontserver/Index/action_count_click", this, RequestCode.NEW_HOME_CLICK, mActivity);
        http.setRid(rid);
        http.post();
    }

    /**
     * Closes the popup, counts the click, then branches on the row's type string. When is_login is
     * "0" a row opens without checking login state; any other value sends a logged-out user to
     * LoginActivity. Types 1, 4, 5 and 6 all open the row's URL and share fields in
     * BannerActivityWebview. Types 7 and 8, and any type not listed, start nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cancle();

        // position indexes list directly, which relies on the adapter holding the same rows in the
        // same order.
        String is_login = list.get(position).is_login;
        String type = list.get(position).type;


        final NewHomeEntity entity = list.get(position);

        ClickNum(entity.rid);

        Intent intent = new Intent();
        // Example: a row with type "1" and is_login "1" opens the page only when infoEntity
        // reports a login. Otherwise LoginActivity starts, and nothing here reopens the page
        // afterwards.
        if (type.equals("1")) {
            if ("0".equals(is_login)) {
                intent.putExtra("url", entity.recom_url);
                intent.putExtra("title", entity.recom_name);
                intent.putExtra("share", entity.is_share);
                intent.putExtra("share_content", entity.share_content);
                intent.putExtra("share_image", entity.share_image);
                intent.putExtra("share_title", entity.share_title);
                intent.putExtra("share_url", entity.share_url);
                intent.setClass(mActivity, BannerActivityWebview.class);
                mActivity.startActivity(intent);
            } else {
                if (!infoEntity.getIsLogin()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    intent.putExtra("url", entity.recom_url);
                    intent.putExtra("title", entity.recom_name);
                    intent.putExtra("share", entity.is_share);
                    intent.putExtra("share_content", entity.share_content);
                    intent.putExtra("share_image", entity.share_image);
                    intent.putExtra("share_title", entity.share_title);
                    intent.putExtra("share_url", entity.share_url);
                    intent.setClass(mActivity, BannerActivityWebview.class);
                    mActivity.startActivity(intent);
                }
            }
            return;
        }

        if ("2".equals(type)) {
            //聊天

            isChatMode = true;
            // In chat mode, login is checked only after the permissions are granted, inside
            // skipSouChatAndVideoOrder.
            requestCamearPermission();

            return;
        }

        if ("3".equals(type)) {
            //快拍
            if (!infoEntity.getIsLogin()) {
                Intent intent1 = new Intent(mActivity, LoginActivity.class);
                intent1.putExtra("login_from", "login_kjb");
                mActivity.startActivity(intent1);
            } else {
                isChatMode = false;
                requestCamearPermission();
            }
            return;
        }

        if ("4".equals(type)) {
            if ("0".equals(is_login)) {
                intent.putExtra("url", entity.recom_url);
                intent.putExtra("title", entity.recom_name);
                intent.putExtra("share", entity.is_share);
                intent.putExtra("share_content", entity.share_content);
                intent.putExtra("share_image", entity.share_image);
                intent.putExtra("share_title", entity.share_title);
                intent.putExtra("share_url", entity.share_url);
                intent.setClass(mActivity, BannerActivityWebview.class);
                mActivity.startActivity(intent);
            } else {
                if (!infoEntity.getIsLogin()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    intent.putExtra("url", entity.recom_url);
                    intent.putExtra("title", entity.recom_name);
                    intent.putExtra("share", entity.is_share);
                    intent.putExtra("share_content", entity.share_content);
                    intent.putExtra("share_image", entity.share_image);
                    intent.putExtra("share_title", entity.share_title);
                    intent.putExtra("share_url", entity.share_url);
                    intent.setClass(mActivity, BannerActivityWebview.class);
                    mActivity.startActivity(intent);
                }
            }
            return;
        }

        if ("5".equals(type) || "6".equals(type)) {
            if ("0".equals(is_login)) {
                intent.putExtra("url", entity.recom_url);
                intent.putExtra("title", entity.recom_name);
                intent.putExtra("share", entity.is_share);
                intent.putExtra("share_content", entity.share_content);
                intent.putExtra("share_image", entity.share_image);
                intent.putExtra("share_title", entity.share_title);
                intent.putExtra("share_url", entity.share_url);
                intent.setClass(mActivity, BannerActivityWebview.class);
                mActivity.startActivity(intent);
            } else {
                if (!infoEntity.getIsLogin()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));

                } else {
                    intent.putExtra("url", entity.recom_url);
                    intent.putExtra("title", entity.recom_name);
                    intent.putExtra("share", entity.is_share);
                    intent.putExtra("share_content", entity.share_content);
                    intent.putExtra("share_image", entity.share_image);
                    intent.putExtra("share_title", entity.share_title);
                    intent.putExtra("share_url", entity.share_url);
                    intent.setClass(mActivity, BannerActivityWebview.class);
                    mActivity.startActivity(intent);
                }
            }
            return;
        }

        // These types return early without starting anything.
        if ("7".equals(type) || "8".equals(type)) {
            return;
        }

        if (type.equals("9")) {
            intent.setClass(mActivity, SecondHomePagerActivity.class);
            mActivity.startActivity(intent);
            return;
        }
        if (type.equals("10")) {
            //商家入驻
            if ("0".equals(is_login)) {
                intent.setClass(mActivity, WebviewPublic.class);
                // This branch opens a fixed URL from Constant, not the row's recom_url.
                intent.putExtra("url", Constant.APP_ROBORDER);
                intent.putExtra("title", "商家入驻");
                mActivity.startActivity(intent);
            } else {
                if (!infoEntity.getIsLogin()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    intent.setClass(mActivity, WebviewPublic.class);
                    intent.putExtra("url", Constant.APP_ROBORDER);
                    intent.putExtra("title", "商家入驻");
                    mActivity.startActivity(intent);
                }
            }
            return;
        }
        if (type.equals("11")) {
            // The URL is stored on guideEntity first because sikpSouRead reads it back from there,
            // possibly after an asynchronous storage-permission grant.
            guideEntity.SetSouReadUrl(entity.recom_url);
            sdCardPermission();
            return;
        }

        if (type.equals("12")) {
            //搜搜配送
            if ("0".equals(is_login)) {
                mActivity.startActivity(new Intent(mActivity, RunSendOrder.class));
            } else {
                if (!infoEntity.getIsLogin()) {
                    // A logged-out user goes to LoginActivity with a login_from extra;
                    // RunSendOrder does not start from here afterwards.
                    intent.setClass(mActivity, LoginActivity.class);
                    intent.putExtra("login_from", "login_sspt");
                    mActivity.startActivity(intent);
                } else {
                    mActivity.startActivity(new Intent(mActivity, RunSendOrder.class));
                }
            }
            return;
        }

        if (type.equals("13")) {
            //上门服务
            if ("0".equals(is_login)) {
                mActivity.startActivity(new Intent(mActivity, QuavaNorHomeActivity.class));
            } else {
                if (!infoEntity.getIsLogin()) {
                    // Same pattern as type 12, but with its own login_from value and
                    // QuavaNorHomeActivity as the target.
                    intent.setClass(mActivity, LoginActivity.class);
                    intent.putExtra("login_from", "login_smfw");
                    mActivity.startActivity(intent);
                } else {
                    mActivity.startActivity(new Intent(mActivity, QuavaNorHomeActivity.class));
                }

            }
            return;
        }
    }


    /**
     * Appends "/fans_token/" and the token to the saved URL when a token exists. For example, a
     * saved URL ending in /read with token abc becomes .../read/fans_token/abc. Any exception
     * while building the intent or starting the activity is printed and swallowed.
     */
    private void sikpSouRead() {
        try {
            Intent sousuo = new Intent(mActivity, WebviewPublicSecond.class);
            String fans_token = infoEntity.getFansToken();
            if (!TextUtils.isEmpty(fans_token)) {
                sousuo.putExtra("url", guideEntity.GetSouReadUrl() + "/fans_token/" + fans_token);
            } else {
                sousuo.putExtra("url", guideEntity.GetSouReadUrl());
            }
            sousuo.putExtra("title", "嗖嗖快店文摘");
            mActivity.startActivity(sousuo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the reading page at once when storage write permission is held. Otherwise it requests
     * the permission and opens the page only in onGranted; a denial shows a toast and opens
     * nothing.
     */
    public void sdCardPermission() {
        String[] sdCardPermision = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (PermissionsManager.getInstance().hasAllPermissions(mActivity, sdCardPermision)) {

            sikpSouRead();

        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mActivity, sdCardPermision, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    sikpSouRead();

                }

                @Override
                public void onDenied(String permission) {

                    Toast.makeText(mActivity, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Logged-in users go on to the open-chat request. Others go to LoginActivity, and nothing here
     * opens the chat afterwards.
     */
    private void skipSouChatAndVideoOrder() {
        if (!infoEntity.getIsLogin()) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("login_from", "login_sl");
            mActivity.startActivity(intent);
        } else {
            //判断是否开通聊天
            requestIsOpenTalk();
        }
    }

    /**
     * 判断权限
     */
    private void requestCamearPermission() {
        // All three permissions must be held. If any one is missing, the whole set is requested,
        // and onGranted repeats the same branch as the already-granted case.
        String[] cameraPermision = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (PermissionsManager.getInstance().hasAllPermissions(mActivity, cameraPermision)) {
            // True continues to the login check and the open-chat request; false starts the camera
            // with the user's id and the saved share settings.
            if (isChatMode) {
                skipSouChatAndVideoOrder();
            } else {
                if (!isChatMode) {
                    new CameraTools(mActivity, infoEntity.getFinsID(), guideEntity.getshare_type(),
                            guideEntity.getAPPSHAREID()).StartCamera();
                }
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mActivity, cameraPermision, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if (isChatMode) {
                        skipSouChatAndVideoOrder();
                    } else {
                        if (!isChatMode) {
                            new CameraTools(mActivity, infoEntity.getFinsID(), guideEntity.getshare_type(),
                                    guideEntity.getAPPSHAREID()).StartCamera();
                        }
                    }
                }

                @Override
                public void onDenied(String permission) {
                    // A denial of any requested permission only shows a toast; neither chat nor
                    // camera starts.
                    Toast.makeText(mActivity, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    /**
     * 请求是否开通聊天服务
     */
    private void requestIsOpenTalk() {
        // The dialog stays up until parserIsOpenTalk or handleFailure cancels it.
        mDialog.show();
        // The answer arrives in handleResult under IS_OPEN_TALK, and failures arrive in
        // handleFailure.
        IsOpenTalkHttp isOpenTalkHttp = new IsOpenTalkHttp("https://www.shop.example/Souchat/ChatUser/is_open_chat", this, RequestCode.IS_OPEN_TALK, mActivity);
        isOpenTalkHttp.post();
    }

    @Override
    public void handleResult(String url, RequestCode code) {
        if (RequestCode.INDEX_GET_INFEX_ICON.equals(code)) {
            parseConfig(url);
        } else if (RequestCode.IS_OPEN_TALK == code) {
            parserIsOpenTalk(url);
        }
    }

    /**
     * 是否开通微聊信息
     */
    private void parserIsOpenTalk(String url) {
        // The dialog is cancelled before parsing, so it closes even when the answer is malformed.
        if (mDialog != null) {
            mDialog.cancel();
        }

        JSONObject jb = null;
        try {
            // Expects an object whose "data" object holds "is_open". A missing key throws
            // JSONException, which is only printed, so no screen opens.
            jb = new JSONObject(url);
            jb = jb.getJSONObject("data");
            String is_open = jb.getString("is_open");
            // The value is saved on guideEntity and also passed as an extra to
            // BaseFragmentActivity, together with is_home "yes".
            guideEntity.setIsOpenSouChat(is_open);

            Intent intent = new Intent(mActivity, BaseFragmentActivity.class);
            intent.putExtra("is_open", is_open);
            intent.putExtra("is_home", "yes");
            mActivity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * getIndexIconResult fills the static HomeJsonResultUtils.dataList, and rows of type "2" are
     * skipped when copying into list. Example: parsed rows of types 1, 2 and 3 leave rows 1 and 3.
     * The saved string and the network answer both go through this same parser, so they must share
     * one format.
     */
    private void parseConfig(String url) {

        HomeJsonResultUtils.getIndexIconResult(url);
        for (int i = 0; i < HomeJsonResultUtils.dataList.size(); i++) {
            if (!HomeJsonResultUtils.dataList.get(i).type.equals("2")) {
                list.add(HomeJsonResultUtils.dataList.get(i));
            }
        }

        // The container is made visible only once rows are known; before that it keeps the
        // visibility the layout gives it.
        home_app_ll.setVisibility(View.VISIBLE);
        mAdapter.setList(list);
    }

    @Override
    public void handleFailure(String errCode, RequestCode code) {
        // Only the open-chat request shows the dialog, so only its failure cancels it. A failed
        // icon-list request leaves list unfilled and the container unchanged.
        if (RequestCode.IS_OPEN_TALK == code && mDialog != null) {
            mDialog.cancel();
        }
    }

}

/*
 * Shows the message history with one chat partner as a pull-to-load list, and lets the user send a
 * recorded short video, start a paid video call, or set a remark name for the partner. initView
 * reads the intent extras and registers a local broadcast receiver, and initData loads page 1;
 * each pull-down raises page and fetches older rows. Every HTTP reply comes back through
 * handleResult, which dispatches on its RequestCode to onResult, parseLuanch, parseOrder,
 * SignDispose or the remark and cancel branches. msgList is the shared row list: onResult rebuilds
 * it, while push broadcasts and recorded videos append to it, and upload progress writes into its
 * rows. A call runs checkIsLuanch, parseLuanch, the optional price popup, requestCamearPermission,
 * sendOrder and parseOrder, then opens LiveActivity; when a floating window is showing, its
 * pending orders are cancelled first.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.MyMsgAdapter;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.userfragment.activity.RecordVideoActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.http.params.MessRecordHttp;
import com.prirolix.sousoustore.http.params.NewSouLiveCheckCallHttp;
import com.prirolix.sousoustore.http.params.NewSouLiveSendOrderHttp;
import com.prirolix.sousoustore.http.params.RemarkNameHttp;
import com.prirolix.sousoustore.http.params.SendSouchathttp;
import com.prirolix.sousoustore.http.params.UploadVideoHttp;
import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;
import com.prirolix.sousoustore.jpushutils.MyReceiver;
import com.prirolix.sousoustore.kjb.util.CheckPermission;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.Msg;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.newhome.utils.SoftKeyBoardListener;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.MyWindowManager;
import com.prirolix.sousoustore.util.BitmapBlurUtil;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.view.ZQImageViewRoundOval;
import com.prirolix.sousoustore.view.souchatview.XCPullToLoadMoreListView;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The LoginView callbacks loginSucc and loginFail both lead to the call order. Success sends it at
 * once, and failure goes through the camera permission check, which sends it once the camera is
 * allowed.
 */
public class FriendMessRecordAcitivity extends BaseNewSuperActivity implements LoginView {
    /**
     * Page of history to request. 1 is the newest page; each pull-down adds one, and onResult
     * reads this field to decide whether to prepend rows or replace them.
     */
    private int page = 1;
    private MyMsgAdapter adapter;
    private LinearLayout friend_back_ll;
    private Button cancle_btn, picture_btn;
    private LinearLayout friend_right_ll;
    private TextView friend_title_tv;
    /**
     * After each load this refers to the same list handed to the adapter. New rows are appended
     * here and rebound, and the upload progress callback looks rows up by index in it.
     */
    private List<Msg> msgList = new ArrayList<Msg>();
    /**
     * Fresh list built in onResult that becomes the adapter's list; msgList is then pointed at it.
     */
    private List<Msg> mList;
    /**
     * Last row built by the receiver, by onActivityResult or by the progress callback; several
     * methods overwrite it.
     */
    private Msg msg;
    /**
     * Result_code is the request code for RecordVideoActivity. A result with RESULT_VIDEO_CODE
     * reloads the current page.
     */
    private static int Result_code = 1234, RESULT_VIDEO_CODE = 8888;
    private static final int PERMISSION_REQUEST_CODE = 0;
    private String video_url, video_image;
    private View layout_jumpCall;
    private ListView msgListView;
    /**
     * Row index the next upload progress is written to; -1 means the last row. reSendVideo sets it
     * to the row being resent.
     */
    private int clickPosition = -1;
    private boolean isSelection = false;
    /**
     * Set when a push for this talk adds a row or a loaded row has is_new "1". The back paths then
     * return friend_id instead of an empty string.
     */
    private boolean isGetui = false;
    XCPullToLoadMoreListView mPTLListView;
    private LoginHelper mLoginHelper;
    private MessageReceiver mMessageReceiver;
    private SendSouchathttp mSendSouchathttp;
    /**
     * Checked before opening the recorder; the same array is requested when CheckPermission
     * reports a gap.
     */
    private String[] needPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private ImageView send_video_image, send_smallvideo_image, friend_tv_imageright;
    private String sex;
    private String age;
    private String constellation_color;
    private String constellation;
    private String avatar;
    private String name;
    private int house_id;
    private int fans_id;
    private int call_start_time;
    private int call_end_time;
    private String videOrder;
    private String house_uid;
    private String is_follows;
    /**
     * Filled by parseOrder and passed to LiveActivity as an intent extra.
     */
    private int chat_default_cancle_time;
    /**
     * Strings from the order reply's rand_message array, passed whole to LiveActivity.
     */
    private ArrayList<String> randMessagetList = new ArrayList<>();
    private String self_avatar;
    private String self_nickname;
    private String other_nickname;
    private String otherAvatar;
    /**
     * Parameters of the cancel request. filterPushList sets order_id and is_System; type_id stays
     * "0".
     */
    private String order_id = "";
    private String type_id = "0";
    private String is_System = "";
    private String friend_id;
    private Intent mIntent;
    private EditText rename_ed;
    /**
     * Remark-name dialog, created once and reused. Its content view is re-inflated on every
     * showSouchatDialog call.
     */
    private Dialog popup;
    private ArrayList<String> reportList;
    private GetSingtureHttp mGetSingtureHttp;
    private String talk_system_tip;
    private String talk_id;
    /**
     * Dimming overlay made visible while any popup is open and hidden by each popup's dismiss
     * listener.
     */
    private View friend_bg;
    private RelativeLayout pop_mainview;
    PopupWindow popupAddDevice;
    private PopupWindow popupJumpCall;
    private PopupWindow popupUpload;
    private TextView dialog_content;

    @Override
    protected int setLayoutResouceId() {
        // The window is neither resized nor panned when the keyboard opens, so the keyboard
        // overlays the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.friendmess_acitivity;
    }

    /**
     * Progress callbacks post what == 1 here, so notifyDataSetChanged runs on the thread that
     * created this handler, which is the one that constructs the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // No other message code is handled; any other what value is ignored.
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Listens for the push action through the app's own LocalBroadcastManager. unregisterIt
     * removes the receiver in onDestroy.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(FriendMessRecordAcitivity.this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only push type "3" is acted on, and only when the push's talk id equals this
                // screen's talk_id. Operate type "2" adds a received video row, and operate type
                // "7" adds a call-order row. Any parse error, including a missing push_data
                // object, lands in the empty catch and the broadcast is dropped.
                if ("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String extras = intent.getStringExtra("extras");
                    if (!TextUtils.isEmpty(extras)) {
                        JSONObject json = new JSONObject(extras);
                        JSONObject object = json.optJSONObject("push_data");
                        String type = object.optString("type");
                        String operate_type = object.optString("operate_type");
                        if ("3".equals(type)) {
                            if ("2".equals(operate_type)) {
                                String ctime = object.optString("ctime");
                                String video_url = object.optString("video_url");
                                String video_image = object.optString("video_image");
                                String avatar = object.optString("avatar");
                                String talkid = object.optString("talkid");
                                // The video push carries its id under "talkid", while the order
                                // push below uses "talk_id".
                                if (TextUtils.equals(talk_id, talkid)) {
                                    // Row type 3, the same type onResult gives to the other side's
                                    // video rows, marked shown with c_time "0" and isOverdue "1".
                                    msg = new Msg("视频时长", avatar, ctime, ctime, video_url, 3);
                                    msg.setVideo_image(video_image);
                                    msg.setShow(true);
                                    msg.setC_time("0");
                                    msg.setIsOverdue("1");
                                    msgList.add(msg);
                                    adapter.setList(msgList);
                                    // Scrolls to the appended row at the bottom.
                                    msgListView.setSelection(msgList.size() - 1);
                                    isGetui = true;
                                }
                            } else if ("7".equals(operate_type)) {
                                String ctime = object.optString("ctime");
                                String order_id = object.optString("order_id");
                                String type_name = object.optString("type_name");
                                String talkid = object.optString("talk_id");
                                String avatar = object.optString("avatar");
                                String is_self = object.optString("is_self");
                                String order_type = object.optString("order_type");
                                String payload = object.optString("payload");
                                String is_new = object.optString("is_new");
                                if (TextUtils.equals(talk_id, talkid)) {
                                    // Only order_type "0" builds a row; other order types still
                                    // set isGetui when the talk ids match.
                                    if ("0".equals(order_type)) {//发起视频
                                        if ("0".equals(is_self)) {
                                            // video_url here is the activity field, the last
                                            // recorded video, because this branch reads no video
                                            // URL from the push. is_self "0" gives row type 0 and
                                            // "1" gives type 1, the same split onResult uses for
                                            // plain chat rows.
                                            msg = new Msg(type_name, avatar, ctime, ctime, video_url, 0, order_id);
                                        } else if ("1".equals(is_self)) {
                                            msg = new Msg(type_name, avatar, ctime, ctime, video_url, 1, order_id);
                                        }
                                        msg.setIs_new(is_new);
                                        msg.setTalk_id(talkid);
                                        msgList.add(msg);
                                        adapter.setList(msgList);
                                        msgListView.setSelection(msgList.size() - 1);
                                    }
                                    isGetui = true;
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void unregisterIt() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(FriendMessRecordAcitivity.this).unregisterReceiver(mMessageReceiver);
        }
    }

    /**
     * Every extra is read as a string; an extra that is absent leaves its field null.
     */
    private void getIntentData() {
        mIntent = getIntent();
        if (mIntent != null) {
            friend_id = mIntent.getStringExtra("friend_id");//对象ID
            talk_id = mIntent.getStringExtra("talk_id");//聊天ID
            name = mIntent.getStringExtra("name");//名字
            sex = mIntent.getStringExtra("sex");//性别
            age = mIntent.getStringExtra("age");//年龄
            constellation_color = mIntent.getStringExtra("constellation_color");//星座颜色
            constellation = mIntent.getStringExtra("constellation");//星座
            avatar = mIntent.getStringExtra("avatar");//头像

        }

    }

    @Override
    protected void initView() {
        // Runs before the receiver is registered, so talk_id is already set when a broadcast is
        // compared against it.
        getIntentData();
        registerMessageReceiver();

        friend_back_ll = (LinearLayout) $(R.id.friend_back_ll);
        friend_title_tv = (TextView) $(R.id.friend_title_tv);
        mPTLListView = (XCPullToLoadMoreListView) $(R.id.msg_list_view);
        send_video_image = (ImageView) $(R.id.send_video_image);
        send_smallvideo_image = (ImageView) $(R.id.send_smallvideo_image);
        friend_bg = (View) $(R.id.friend_bg);
        pop_mainview = (RelativeLayout) $(R.id.pop_mainview);
        friend_tv_imageright = (ImageView) $(R.id.friend_tv_imageright);
        friend_right_ll = (LinearLayout) $(R.id.friend_right_ll);
        // The right header icon is made visible with the remark drawable; taps on its container
        // friend_right_ll open the remark card.
        friend_tv_imageright.setVisibility(View.VISIBLE);
        friend_tv_imageright.setImageResource(R.drawable.friendmess_recrod_remark);

    }

    @Override
    protected void initData() {
        // Title starts as the intent's name; a successful remark reply replaces it.
        friend_title_tv.setText(name);
        // 初始化适配器
        adapter = new MyMsgAdapter(FriendMessRecordAcitivity.this);
        msgListView = mPTLListView.getListView();
        msgListView.setAdapter(adapter);
        // First load: page is 1 here, so onResult replaces the list and scrolls to the newest row.
        getInfo(page);
        mPTLListView.setOnRefreshListener(new XCPullToLoadMoreListView.OnRefreshListener() {

            @Override
            public void onPullDownLoadMore() {
                // 异步下拉加载更多
                page++;
                // page is raised before the delayed fetch, so the request and onResult both see
                // the new value. For example, after two pulls page is 3 and that page's rows are
                // placed above the 40 already shown.
                isSelection = true;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getInfo(page);
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initListener() {
        // Every click, including those on popup buttons registered later, is routed to onClick by
        // view id.
        friend_back_ll.setOnClickListener(this);
        send_video_image.setOnClickListener(this);
        send_smallvideo_image.setOnClickListener(this);
        friend_right_ll.setOnClickListener(this);
        SoftKeyBoardListener.setListener(FriendMessRecordAcitivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard also closes the rename dialog and drops focus from its
                // field.
                rename_ed.clearFocus();
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    /**
     * The parameter shadows the page field and is sent as a string with receive_id friend_id. The
     * reply arrives in handleResult under TALKOTHER_GET_TALK_MESSAGE_LIST.
     */
    private void getInfo(int page) {
        MessRecordHttp mMessRecordHttp = new MessRecordHttp("https://api.chat.example/Souchat/ChatMessage/get_message_detail_new", this, RequestCode.TALKOTHER_GET_TALK_MESSAGE_LIST, this);
        mMessRecordHttp.setPage(page + "");
        mMessRecordHttp.setReceive_id(friend_id);
        mMessRecordHttp.post();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.friend_back_ll://返回
                // Result code 199 carries friend_id only when isGetui is set, and an empty string
                // otherwise, so the caller can tell whether new activity happened.
                if (isGetui) {
                    setResult(199, new Intent().putExtra("friend_id", friend_id));
                } else {
                    setResult(199, new Intent().putExtra("friend_id", ""));
                }
                finish();
                break;
            case R.id.send_video_image://发送视频
                // With no network the call check is never sent; the fast-click guard stops
                // repeated taps from posting several checks.
                if (!NetworkDetector(FriendMessRecordAcitivity.this)) {
                    cToast.toastShow(context, "当前网络不可用，请检查网络设置！");
                    break;
                }
                if (!DensityUtil.isFastDoubleClick()) {
                    checkIsLuanch();
                }
                break;
            case R.id.send_smallvideo_image://发送小视频
                if (!DensityUtil.isFastDoubleClick()) {

                    boolean isIntent = new CheckPermission(this).permissionSet(needPermissions);
                    // When the permissions are requested, onRequestPermissionsResult opens the
                    // recorder once all are granted.
                    if (isIntent) {
                        // 如果没有权限则申请权限并返回
                        ActivityCompat.requestPermissions(this, needPermissions, PERMISSION_REQUEST_CODE);
                        return;
                    }
                    Intent it = new Intent(context, RecordVideoActivity.class);
                    // The recorded video comes back in onActivityResult under Result_code.
                    startActivityForResult(it, Result_code);
                }
                break;
            case R.id.rename_cancle_tv://取消
                if (popup != null) {
                    popup.dismiss();
                    rename_ed.clearFocus();
                    InputTools.HideKeyboard(rename_ed);
                }
                break;
            case R.id.rename_affirm_tv://确认
                if (popup != null) {
                    popup.dismiss();
                    // The keyboard shown when the dialog opened is toggled again here, which hides
                    // it.
                    popupInputMethodWindow();
                }
                // A blank or whitespace-only name sends no request and keeps the old title.
                if (!TextUtils.isEmpty(rename_ed.getText().toString().trim())) {
                    reMarkName();
                }
                break;
            case R.id.friend_right_ll://备注
                // Opens the partner's card, from which the remark dialog or the profile screen is
                // reached.
                showDredgeSouchatDialog();
                break;
            case R.id.remark_tv://修改备注
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
                showSouchatDialog();
                break;
            case R.id.cancel_remark_tv:
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
                break;
            case R.id.remark_header_image:
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
                // This local mIntent shadows the field and carries only talk_id to the profile
                // screen.
                Intent mIntent = new Intent(context, NewSouLiveOtherUserActivity.class);
                mIntent.putExtra("talk_id", talk_id);
                context.startActivity(mIntent);
                break;
            case R.id.cancle_btn:
                popupJumpCall.dismiss();
                break;
            case R.id.picture_btn:
                // Confirming the paid call checks the camera permission, which then sends the
                // order.
                requestCamearPermission();
                popupJumpCall.dismiss();
                break;
            case R.id.yue_cancle_btn:   //余额不足取消
                popupAddDevice.dismiss();
                break;
            case R.id.yue_picture_btn:  //余额不足充值
                popupAddDevice.dismiss();
                Intent mIntent_new = new Intent(this, NewBalanceRechargeActivity.class);
                // Opens the recharge screen with isPaying "no" from the low-balance popup.
                mIntent_new.putExtra("isPaying", "no");
                startActivity(mIntent_new);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a comma-joined list of every pending push order id. For ids A, B and C the buffer
     * holds "A,B,C," and the trailing comma is deleted, giving "A,B,C"; one id is used as is. With
     * an empty list order_id keeps its previous value, though is_System is still set to "1".
     */
    private void filterPushList() {
        is_System = "1";
        StringBuffer stringBuffer = new StringBuffer();
        if (Constant.pushInfoEntityList.size() > 1) {
            for (int i = 0; i < Constant.pushInfoEntityList.size(); i++) {
                stringBuffer.append(Constant.pushInfoEntityList.get(i).getOrder_id() + ",");
            }
            order_id = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();

        } else if (Constant.pushInfoEntityList.size() > 0) {
            order_id = Constant.pushInfoEntityList.get(0).getOrder_id();
        }
    }

    /**
     * The reply arrives under TALKORDER_DO_CACEL_ORDER. Success removes the floating window,
     * clears pending pushes and opens LiveActivity; a failure while no progress dialog is showing
     * also removes the window and clears the list.
     */
    private void requestCancelVideo() {
        CancelSouChatHttp mCancelSouChatHttp = new CancelSouChatHttp("https://api.chat.example/Souchat/ChatOrder/action_cancel_order_new", this, RequestCode.TALKORDER_DO_CACEL_ORDER, context);
        mCancelSouChatHttp.setOrder_id(order_id);
        mCancelSouChatHttp.setType_id(type_id);
        mCancelSouChatHttp.setIs_system(is_System);
        mCancelSouChatHttp.post();
    }

    /**
     * Asks whether a call to friend_id may start; parseLuanch handles the reply.
     */
    private void checkIsLuanch() {
        NewSouLiveCheckCallHttp mNewSouLiveCheckCallHttp = new NewSouLiveCheckCallHttp("https://api.chat.example/Souchat/ChatUser/is_could_launch", this, RequestCode.IS_COULD_LUANCH, this);
        mNewSouLiveCheckCallHttp.setFans_id(friend_id);
        mNewSouLiveCheckCallHttp.post();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Replies to other request codes are ignored, and so is an empty result array, which
        // occurs when the request is interrupted.
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        // The recorder opens only if no permission came back denied.
        if (!hasAllPermissionGranted(grantResults)) {
            cToast.toastShow(context, "权限已被拒绝，请重新打开应用或者到设置页面添加权限");
        } else {
            Intent it = new Intent(context, RecordVideoActivity.class);
            startActivityForResult(it, Result_code);
        }
    }

    /**
     * 检查是否已经给了权限
     *
     * @param grantResults
     * @return
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        // Returns false at the first denied entry; an empty array would pass, but the caller has
        // already returned on that case.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the trimmed text of rename_ed. The reply's remark_name updates both the title and the
     * name field.
     */
    private void reMarkName() {
        RemarkNameHttp mRemarkNameHttp = new RemarkNameHttp("https://api.chat.example/Frontserver/Talkother/action_remark_name", this, RequestCode.TALKOTHER_ACTION_REMARK_NAME, this);
        mRemarkNameHttp.setReceive_id(friend_id);
        mRemarkNameHttp.setName(rename_ed.getText().toString().trim());
        mRemarkNameHttp.post();
    }

    /**
     * 修改备注
     */
    public void showSouchatDialog() {

        // The Dialog is kept, but its layout is inflated anew below, so rename_ed and the buttons
        // are looked up again each time.
        if (popup == null)
            popup = new Dialog(context, R.style.inputDialog);
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.rename_dialog, null);
        popup.getWindow().setContentView(layout);
        popup.setCancelable(false);
        popup.setCanceledOnTouchOutside(false);
        popup.show();

        WindowManager.LayoutParams params = popup.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        int screenWidth = DensityUtil.getScreenWidth(context);
        // Integer division runs before multiplying. At width 1440: 1440/3*2+10 = 970 and 1440/4*2
        // = 720. At 1080 the width is 720 plus 30dp in pixels, and the height is 540.
        if (screenWidth > 1080) {
            params.width = screenWidth / 3 * 2 + 10;
            params.height = screenWidth / 4 * 2;
        } else {
            params.width = screenWidth / 3 * 2 + DensityUtil.dip2px(context, 30);
            params.height = screenWidth / 4 * 2;
        }
        popup.getWindow().setAttributes(params);
        rename_ed = (EditText) popup.findViewById(R.id.rename_ed);
        TextView rename_cancle_tv = (TextView) popup.findViewById(R.id.rename_cancle_tv);
        TextView rename_affirm_tv = (TextView) popup.findViewById(R.id.rename_affirm_tv);
        rename_cancle_tv.setOnClickListener(this);
        rename_affirm_tv.setOnClickListener(this);
        // Toggles the keyboard so the rename field can be typed into straight away.
        popupInputMethodWindow();
    }

    /**
     * toggleSoftInput flips the keyboard's current state, showing it if hidden and hiding it if
     * shown, which is why the same call serves both opening and confirming the dialog.
     */
    private void popupInputMethodWindow() {
        //打开软键盘
        new Thread() {
            @Override
            public void run() {
                super.run();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }.start();
    }

    /**
     * 备注主播信息窗口
     */
    @SuppressLint("SetTextI18n")
    public void showDredgeSouchatDialog() {
        // A new PopupWindow and layout are created on every call; popupUpload refers to the latest
        // one.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.remark_dialog, null);
        popupUpload = new PopupWindow(context);
        popupUpload.setContentView(layout);
        int screenWidth = DensityUtil.getScreenWidth(context);
        if (screenWidth > 1080) {
            // Same width rule as the rename dialog: two thirds of the screen plus 10px above 1080,
            // or plus 30dp otherwise. The height is fixed at 245dp.
            popupUpload.setWidth(screenWidth / 3 * 2 + 10);
        } else {
            popupUpload.setWidth(screenWidth / 3 * 2 + DensityUtil.dip2px(context, 30));
        }
        popupUpload.setHeight(DensityUtil.dip2px(context, 245));
        // Giving the PopupWindow a background drawable lets touches outside it dismiss it on older
        // Android versions, together with setOutsideTouchable.
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        // The overlay is faded in before the popup is shown; the dismiss listener below hides it
        // again.
        showPopupWindAnimation();
        popupUpload.showAtLocation(layout, Gravity.CENTER, 0, 0);
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                friend_bg.setVisibility(View.GONE);
            }
        });
        LinearLayout remark_tv, cancel_remark_tv;
        ImageView remark_sex_tv, remark_header_image;
        TextView remark_name_tv, remark_id_age, remark_constellation_tv;
        ZQImageViewRoundOval remark_image_bg;
        RelativeLayout remark_id_age_rel;
        remark_image_bg = layout.findViewById(R.id.remark_image_bg);
        remark_tv = layout.findViewById(R.id.remark_tv);
        remark_header_image = layout.findViewById(R.id.remark_header_image);
        remark_sex_tv = layout.findViewById(R.id.remark_sex_tv);
        remark_name_tv = layout.findViewById(R.id.remark_name_tv);
        remark_id_age = layout.findViewById(R.id.remark_id_age);
        remark_id_age_rel = layout.findViewById(R.id.remark_id_age_rel);
        remark_constellation_tv = layout.findViewById(R.id.remark_constellation_tv);
        cancel_remark_tv = (LinearLayout) layout.findViewById(R.id.cancel_remark_tv);
        imageLoader.displayImage(avatar, remark_header_image, options);
        remark_image_bg.setType(1);
        remark_image_bg.setRoundRadius(DensityUtil.dip2px(context, 8));
        imageLoader.displayImage(avatar, remark_image_bg, options);
        // The avatar is fetched a second time as a bitmap and handed to BitmapBlurUtil. The
        // Drawable it posts back in msg.obj replaces the rounded background image, and the source
        // bitmap is recycled afterwards.
        imageLoader.loadImage(avatar, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, android.view.View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, android.view.View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, android.view.View view, final Bitmap loadedImage) {
                if (loadedImage != null) {
                    BitmapBlurUtil.addTask(loadedImage, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            Drawable drawable = (Drawable) msg.obj;
                            remark_image_bg.setImageDrawable(drawable);
                            loadedImage.recycle();
                        }
                    });

                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, android.view.View view) {

            }
        });
        remark_name_tv.setText(name);
        // Age is shown followed by the years suffix.
        remark_id_age.setText(age + "岁");
        // sex "1" selects the boy icon and blue badge; any other value selects the girl icon and
        // pink badge.
        if (sex.equals("1")) {
            remark_sex_tv.setBackgroundResource(R.drawable.show_boy_image);
            remark_id_age_rel.setBackgroundResource(R.drawable.blue_background);
        } else {
            remark_sex_tv.setBackgroundResource(R.drawable.show_girl_image);
            remark_id_age_rel.setBackgroundResource(R.drawable.pink_background);
        }
        remark_constellation_tv.setText(constellation);
        GradientDrawable myGrad = (GradientDrawable) remark_constellation_tv.getBackground();
        // constellation_color is expected as hex digits without '#'; for example "FF8800" becomes
        // "#FF8800". Color.parseColor throws IllegalArgumentException on any other form.
        myGrad.setColor(Color.parseColor("#" + constellation_color));
        remark_tv.setOnClickListener(this);
        remark_header_image.setOnClickListener(this);
        cancel_remark_tv.setOnClickListener(this);
    }

    /**
     * 显示popuwindow动画
     */
    private void showPopupWindAnimation() {
        Animation logoAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        friend_bg.setAnimation(logoAnimation);
        // Alpha 200 of 255 dims the screen behind the popup without fully hiding it.
        friend_bg.getBackground().setAlpha(200);
        friend_bg.setVisibility(View.VISIBLE);

    }

    private void sendOrder() {
        // The progress dialog stays up until handleResult or handleFailure cancels it.
        mDialog.show();
        NewSouLiveSendOrderHttp mNewSouLiveSendOrderHttp = new NewSouLiveSendOrderHttp("https://api.chat.example/Souchat/ChatOrder/chat_order_send", this, RequestCode.CHAT_ORDER_SEND, this);
        // Location strings come from guideEntity. The same strings are later parsed as doubles for
        // MySelfInfo.
        mNewSouLiveSendOrderHttp.setLatitude(guideEntity.GetRelLatitude());
        mNewSouLiveSendOrderHttp.setLongitude(guideEntity.GetRelLongitude());
        mNewSouLiveSendOrderHttp.setSex(sex);
        mNewSouLiveSendOrderHttp.setObj_id(friend_id);
        mNewSouLiveSendOrderHttp.post();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same result as the back button; super.onKeyDown then performs the normal back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isGetui) {
                setResult(199, new Intent().putExtra("friend_id", friend_id));
            } else {
                setResult(199, new Intent().putExtra("friend_id", ""));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param video_url 视频url
     * @param Type      添加到聊天内容还是再发一次
     */
    private void UploadVideoFileRequest(String video_url, String video_img, boolean Type) {
        // Uploads the recorded file URL and first frame for friend_id. Type true rebinds the list
        // and scrolls to the row onActivityResult has just appended; a resend passes false and
        // leaves the list as it is.
        UploadVideoHttp mUploadVideoHttp = new UploadVideoHttp("https://api.chat.example/Souchat/ChatMessage/action_video", this, RequestCode.UPLOAD_VIDEO_FILE, context);
        mUploadVideoHttp.setReceive_id(friend_id);
        mUploadVideoHttp.setVideo_first_img(video_img);
        mUploadVideoHttp.setVideo_url(video_url);
        mUploadVideoHttp.post();
        if (Type) {
            adapter.setList(msgList);
            msgListView.setSelection(msgList.size() - 1);
        }
        final Handler failHandler = new Handler();
        mUploadVideoHttp.setLinding(new ParentHttp.OnLinding() {

            @Override
            public void onLodding(long total, long current, boolean isDone) {
                // Percentage of bytes sent; for example, total 2000 and current 500 give 25.
                int va = (int) (current * 100 / total);
                // A resend targets the row the user tapped; a fresh upload targets the last row,
                // where onActivityResult placed it.
                if (clickPosition != -1) {
                    msg = msgList.get(clickPosition);
                } else {
                    msg = msgList.get(msgList.size() - 1);
                }
                msg.setProgress(va);
                // The adapter refresh goes through handler so it runs on the handler's thread,
                // whatever thread this callback arrives on.
                handler.sendEmptyMessage(1);
                // The runnable marks this row as failed if no further progress arrives within
                // 60 s. Each progress callback replaces the pending one, and a finished upload
                // cancels it.
                failHandler.removeCallbacksAndMessages(null);
                if (!isDone) {
                    final Msg failMsg = msg;
                    failHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            failMsg.setShowFail(true);
                        }
                    }, 60000);
                }

            }
        });
    }

    @Override
    public void loginSucc() {
        // IM login done, so the call order can be sent.
        sendOrder();

    }

    @Override
    public void loginFail() {
        // Even after an IM login failure the order is still sent once the camera permission is
        // held.
        requestCamearPermission();
    }

    /**
     * A request is made only when the camera permission is missing. With the permission held or
     * granted, the call's order is sent.
     */
    private void requestCamearPermission() {
        String[] requestArray = new String[]{Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(context, requestArray)) {
            sendOrder();
        } else {
            // PermissionsManager shows the system request. Denial only shows a toast, and no order
            // is sent.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(FriendMessRecordAcitivity.this, requestArray,
                    new PermissionsResultAction() {

                        @Override
                        public void onGranted() {
                            sendOrder();
                        }

                        @Override
                        public void onDenied(String permission) {
                            Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        // While the progress dialog is showing, a failure only dismisses it. Otherwise a failed
        // order cancel still removes the floating window and clears pending pushes, so a stale
        // window does not remain.
        if (mDialog.isShowing()) {
            mDialog.cancel();
        } else {
            if (RequestCode.TALKORDER_DO_CACEL_ORDER == requestCode) {
                MyWindowManager.removeSmallWindow(context);
                Constant.pushInfoEntityList.clear();
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Each RequestCode has its own branch; codes not listed here are ignored.
        if (RequestCode.TALKOTHER_GET_TALK_MESSAGE_LIST.equals(requestCode)) {
            // The pull-to-load indicator is stopped before parsing, so it ends even if parsing
            // fails.
            mPTLListView.onRefreshComplete();
            onResult(result);
        } else if (RequestCode.CHAT_ORDER_SEND.equals(requestCode)) {
            mDialog.cancel();
            parseOrder(result);
        } else if (RequestCode.GET_SIGNATURE.equals(requestCode)) {
            SignDispose(result);
        } else if (RequestCode.TALKOTHER_ACTION_REMARK_NAME.equals(requestCode)) {
            try {
                JSONObject responSe = new JSONObject(result);
                JSONObject data = responSe.optJSONObject("data");
                String remark_name = data.optString("remark_name");
                friend_title_tv.setText(remark_name);
                // Storing the remark in name makes the next partner card show it as well.
                name = remark_name;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.IS_COULD_LUANCH.equals(requestCode)) {
            parseLuanch(result);
        } else if (RequestCode.TALKORDER_DO_CACEL_ORDER == requestCode) {
            // Cancel succeeded: the window and pending pushes are cleared, then LiveActivity opens
            // with the order fields parseOrder stored earlier, as parseOrder does directly when no
            // window is shown.
            MyWindowManager.removeSmallWindow(context);
            Constant.pushInfoEntityList.clear();
            Intent intent = new Intent(context, LiveActivity.class);
            // The MySelfInfo and CurLiveInfo values are set before startActivity. The intent
            // itself carries only the order id, follow flag, cancel timeout and message list.
            MySelfInfo.getInstance().setIdStatus(1);
            MySelfInfo.getInstance().setMyRoomNum(house_id);
            MySelfInfo.getInstance().setFans_id(fans_id + "");
            MySelfInfo.getInstance().setAvatar(self_avatar);
            MySelfInfo.getInstance().setVideo_order(videOrder);
            MySelfInfo.getInstance().setNickName(self_nickname);
            MySelfInfo.getInstance().setLatitude(Double.parseDouble(guideEntity.GetRelLatitude()));
            MySelfInfo.getInstance().setLongitude(Double.parseDouble(guideEntity.GetRelLongitude()));
            CurLiveInfo.setRoomNum(house_id);
            CurLiveInfo.setHostID(house_uid);
            CurLiveInfo.setHostName(other_nickname);
            CurLiveInfo.setHostAvator(otherAvatar);
            intent.putExtra("videOrder", videOrder);
            intent.putExtra("is_follow", is_follows);
            intent.putExtra("chat_default_cancle_time", chat_default_cancle_time);
            intent.putExtra("randMessagetList", randMessagetList);
            startActivity(intent);
        }

    }

    /**
     * The order fields are kept in activity fields rather than locals, because the cancel path
     * launches LiveActivity later from handleResult.
     */
    private void parseOrder(String result) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        JSONObject data;
        try {
            JSONObject responSe = new JSONObject(result);
            data = responSe.optJSONObject("data");
            videOrder = data.optString("order_id");
            house_id = data.optInt("house_id");
            house_uid = data.optString("house_uid");
            fans_id = data.optInt("fans_id");
            otherAvatar = data.optString("avatar");
            other_nickname = data.optString("nickname");
            self_avatar = data.optString("self_avatar");
            self_nickname = data.optString("self_nickname");
            is_follows = data.optString("is_follow");
            chat_default_cancle_time = data.optInt("chat_default_cancle_time");
            JSONArray jsonArray = data.optJSONArray("rand_message");
            // Cleared first so strings from an earlier order are not carried into this call.
            randMessagetList.clear();
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    randMessagetList.add(jsonArray.optString(i));
                }
            }
            // With a floating window showing, its media player is stopped and every pending push
            // order is cancelled. LiveActivity then starts from the cancel reply instead of here.
            if (MyWindowManager.isWindowShowing()) {
                MyReceiver.killMediaPlayer();
                filterPushList();
                requestCancelVideo();
            } else {
                Intent intent = new Intent(context, LiveActivity.class);
                MySelfInfo.getInstance().setIdStatus(1);
                MySelfInfo.getInstance().setMyRoomNum(house_id);
                MySelfInfo.getInstance().setFans_id(fans_id + "");
                MySelfInfo.getInstance().setAvatar(self_avatar);
                MySelfInfo.getInstance().setVideo_order(videOrder);
                MySelfInfo.getInstance().setNickName(self_nickname);
                MySelfInfo.getInstance().setLatitude(Double.parseDouble(guideEntity.GetRelLatitude()));
                MySelfInfo.getInstance().setLongitude(Double.parseDouble(guideEntity.GetRelLongitude()));
                CurLiveInfo.setRoomNum(house_id);
                CurLiveInfo.setHostID(house_uid);
                CurLiveInfo.setHostName(other_nickname);
                CurLiveInfo.setHostAvator(otherAvatar);
                intent.putExtra("videOrder", videOrder);
                intent.putExtra("is_follow", is_follows);
                intent.putExtra("chat_default_cancle_time", chat_default_cancle_time);
                intent.putExtra("randMessagetList", randMessagetList);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1002, 1003 and 1005 show the server's msg, 1004 opens the low-balance popup, and "1"
     * continues the call; any other status does nothing. A reply without a data object throws
     * JSONException from getJSONObject, which is caught and logged.
     */
    private void parseLuanch(String result) {
        if (mDialog != null) {
            mDialog.cancel();
        }

        JSONObject data = null;
        try {
            JSONObject responSe = new JSONObject(result);
            data = responSe.getJSONObject("data");
            String status = data.optString("status");
            String msg = data.optString("msg");
            if (status.equals("1002")) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else if (status.equals("1003")) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else if (status.equals("1004")) {//余额不足
                addGoodsPop(data.optString("user_money"), data.optString("cfg_minute"));
            } else if (status.equals("1005")) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else if (status.equals("1")) {
                String default_paid_price = data.optString("default_paid_price");
                // An empty price ends the flow with no message.
                if (TextUtils.isEmpty(default_paid_price)) {
                    return;
                }
                // A price above zero asks for confirmation first. For example "2.5" opens the
                // popup, while "0" or "0.00" goes straight to the camera check.
                if (Float.parseFloat(default_paid_price) > 0) {
                    jumpCallPop(default_paid_price);
                } else {
                    requestCamearPermission();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addGoodsPop(String user_money, String minute) {
        // A new popup is built on every call. Its two buttons are routed to onClick by id, where
        // cancel dismisses and the other opens recharge.
        final View view_dialog = getLayoutInflater().inflate(R.layout.dialog_yue_low, null);
        Button cancle_btn = (Button) view_dialog.findViewById(R.id.yue_cancle_btn);
        Button picture_btn = (Button) view_dialog.findViewById(R.id.yue_picture_btn);
        TextView dialog_content = (TextView) view_dialog.findViewById(R.id.yue_dialog_content);
        TextView dialog_time = (TextView) view_dialog.findViewById(R.id.yue_dialog_time);
        cancle_btn.setOnClickListener(this);
        picture_btn.setOnClickListener(this);
        // The balance is set in a darker font colour through Html.fromHtml; minute is the call
        // length the balance does not cover.
        dialog_content.setText(Html.fromHtml("您的当前余额为：<font color= '#333333'>" + user_money + "</font>元"));
        dialog_time.setText("不够" + minute + "分钟聊天付费，请您及时充值");
        popupAddDevice = new PopupWindow(view_dialog,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        popupAddDevice.setBackgroundDrawable(dw);
        popupAddDevice.update();
        popupAddDevice.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置弹出窗体可点击
        popupAddDevice.setTouchable(true);
        popupAddDevice.setOutsideTouchable(true);
        popupAddDevice.setFocusable(true);
        //显示窗口
        popupAddDevice.showAtLocation(pop_mainview, Gravity.CENTER, 0, 0);
        friend_bg.setVisibility(View.VISIBLE);
        popupAddDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                friend_bg.setVisibility(View.GONE);
            }
        });
        // An ACTION_OUTSIDE touch dismisses the popup and is consumed; every other touch passes
        // through.
        popupAddDevice.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupAddDevice.dismiss();
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * Takes the signature from the reply and sets the IM identity to the user's phone plus "ss".
     * When TIMManager reports no logged-in user, it logs in through LoginHelper; otherwise it
     * treats login as done and sends the order.
     */
    private void SignDispose(String result) {

        JSONObject data;
        try {
            JSONObject responSe = new JSONObject(result);
            data = responSe.optJSONObject("data");
            String SigNature = data.optString("SigNature");
            MySelfInfo.getInstance().getCache(getApplicationContext());
            mLoginHelper = new LoginHelper(this, this);
            Log.d(ParentHttp.TAG, "SigNature received for " + infoEntity.getUserPhone() + "ss");
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");
            MySelfInfo.getInstance().setUserSig(SigNature);
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                mLoginHelper.imLogin(infoEntity.getUserPhone() + "ss", SigNature);
            } else {
                loginSucc();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onResult(String content) {
        // Both lists are rebuilt on every response. msgList first holds the rows parsed from this
        // response, then refers to mList, the full list handed to the adapter.
        msgList = new ArrayList<Msg>();
        mList = new ArrayList<Msg>();
        try {
            JSONObject data = null;
            JSONArray lists = null;
            JSONObject responSe = new JSONObject(content);
            lists = responSe.optJSONArray("data");
            for (int i = 0; i < lists.length(); i++) {
                Msg mMsg = null;
                data = lists.optJSONObject(i);
                String type = data.optString("type");
                String video_url = data.optString("video_url");
                String is_self = data.optString("is_self");
                String video_status = data.optString("video_status");
                String ctime = data.optString("ctime");
                String avatar = data.optString("avatar");
                String talk_id = data.optString("talk_id");
                String video_image = data.optString("video_image");
                String count_time = data.optString("count_time");
                String c_time = data.optString("c_time");
                String order_id = data.optString("order_id");
                String type_name = data.optString("type_name");
                String is_new = data.optString("is_new");
                // Any row with is_new "1" makes the back paths report friend_id.
                if ("1".equals(is_new)) {
                    isGetui = true;
                }
                // Plain chat rows become type 0 for the other side and type 1 for self. The
                // content is type_name followed by count_time.
                if ("0".equals(type)) {//普通聊天
                    if ("0".equals(is_self)) {
                        mMsg = new Msg(type_name + count_time, avatar, ctime, ctime, video_url, 0, order_id);
                        mMsg.setVideo_image(video_image);
                        mMsg.setC_time(c_time);
                        mMsg.setIs_new(is_new);
                    } else if ("1".equals(is_self)) {
                        mMsg = new Msg(type_name + count_time, avatar, ctime, ctime, video_url, 1, order_id);
                        mMsg.setVideo_image(video_image);
                        mMsg.setC_time(c_time);
                        mMsg.setIs_new(is_new);
                    }

                } else if ("1".equals(type)) {//视频聊天
                    // Video rows become type 3 for the other side and type 2 for self. isOverdue
                    // is "1" when video_status is "1" and "0" when it is "0"; both kinds are
                    // marked shown.
                    if ("1".equals(video_status)) {//接通
                        if ("0".equals(is_self)) {
                            mMsg = new Msg(type_name + count_time, avatar, ctime, ctime, video_url, 3, order_id);
                            mMsg.setVideo_image(video_image);
                            mMsg.setIsOverdue("1");
                            mMsg.setShow(true);
                            mMsg.setC_time(c_time);
                        } else if ("1".equals(is_self)) {
                            mMsg = new Msg(type_name + count_time, avatar, ctime, ctime, video_url, 2, order_id);
                            mMsg.setVideo_image(video_image);
                            mMsg.setIsOverdue("1");
                            mMsg.setShow(true);
                            mMsg.setC_time(c_time);
                        }
                    } else if ("0".equals(video_status)) {//未接通
                        if ("0".equals(is_self)) {
                            mMsg = new Msg(type_name + count_time, avatar, ctime, ctime, video_url, 3, order_id);
                            mMsg.setVideo_image(video_image);
                            mMsg.setIsOverdue("0");
                            mMsg.setShow(true);
                            mMsg.setC_time(c_time);
                        } else if ("1".equals(is_self)) {
                            mMsg = new Msg(type_name + count_time, avatar, ctime, ctime, video_url, 2, order_id);
                            mMsg.setVideo_image(video_image);
                            mMsg.setIsOverdue("0");
                            mMsg.setC_time(c_time);
                            mMsg.setShow(true);
                        }
                    }
                }
                mMsg.setTalk_id(talk_id);
                msgList.add(mMsg);

            }
            // For older pages, this page's rows go before the rows already in the adapter. For
            // example, 20 existing rows plus a 20-row page 2 give 40 rows with the new 20 on top,
            // and no scroll is applied.
            if (page > 1) {
                // 更早的消息放在已有列表前面
                mList.addAll(msgList);
                mList.addAll(adapter.getList());
                // 把数据设置进适配器
                adapter.setList(mList);
            } else {
                // Page 1 replaces the list outright and scrolls to the newest row at the bottom.
                mList.addAll(msgList);
                adapter.setList(mList);
                msgListView.setSelection(mList.size() - 1);
            }
            msgList = mList;

        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recorder returns a bundle with video_url and video_image. They are stored in fields
        // and used to build an outgoing row of type 2 with the user's own chat avatar.
        if (requestCode == Result_code) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                video_url = bundle.getString("video_url", "");
                video_image = bundle.getString("video_image", "");
                msg = new Msg();
                msg.setType(2);
                msg.setContent("");
                msg.setHeaderUrl(infoEntity.getChatAvatar());
                msg.setSendTime("");
                msg.setVideo_image(video_image);
                msg.setSmallVideoUrl(video_url);
                // Seconds since the epoch, the same unit as the rows' c_time.
                int nowTime = (int) (System.currentTimeMillis() / 1000);
                String c_time = msgList.isEmpty() ? "" : msgList.get(msgList.size() - 1).getC_time();
                // A time label is shown only when the gap since the last row's c_time exceeds
                // GetMistiming. For example, c_time 1000, now 1400 and mistiming 300 give a gap of
                // 400 > 300, so the current time is shown. An empty c_time or mistiming shows no
                // label.
                if (!TextUtils.isEmpty(guideEntity.GetMistiming()) && !TextUtils.isEmpty(c_time)) {
                    int mistiming = Integer.parseInt(guideEntity.GetMistiming());
                    if ((nowTime - Integer.parseInt(c_time)) > mistiming) {
                        msg.setLongTime("" + DataUtils.GetDateToString(nowTime));
                        msg.setSendTime("" + DataUtils.GetDateToString(nowTime));
                    } else {
                        msg.setLongTime("");
                        msg.setSendTime("");
                    }
                } else {
                    msg.setLongTime("");
                    msg.setSendTime("");
                }
                // Offline, the row is marked failed straight away, yet the upload is still posted;
                // the row's progress indicator is hidden in both cases.
                if (!NetworkDetector(this)) {
                    msg.setShow(false);
                    msg.setShowFail(true);
                } else {
                    msg.setShow(false);
                    msg.setShowFail(false);
                }
                msgList.add(msg);
                UploadVideoFileRequest(video_url, video_image, true);
                // The resend listener is set again after each recording. It records the tapped
                // position for the progress callback and re-uploads that row's own video with Type
                // false.
                adapter.setReSendVideo(new MyMsgAdapter.ReSendVideo() {

                    @Override
                    public void reSendVideo(int position) {
                        clickPosition = position;
                        if (NetworkDetector(FriendMessRecordAcitivity.this)) {
                            UploadVideoFileRequest(msgList.get(position).getSmallVideoUrl(), msgList.get(position).getVideo_image(), false);
                        } else {
                            cToast.toastShow(context, "网速太慢，请求不到哦~");
                        }
                    }
                });
            }
        } else if (requestCode == RESULT_VIDEO_CODE) {
            // Reloads the history at the current page after the video screen returns.
            getInfo(page);
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the IM login helper if SignDispose created one, and unregisters the push
        // receiver.
        super.onDestroy();
        if (mLoginHelper != null) {
            mLoginHelper.onDestory();
        }
        unregisterIt();

    }

    /**
     * The popup views are kept in fields, so the latest popup's buttons reach onClick. Cancel only
     * dismisses, and confirm checks the camera permission and sends the order. The per-minute
     * price is shown in red, and an outside touch dismisses the popup.
     */
    private void jumpCallPop(String default_paid_price) {
        layout_jumpCall = getLayoutInflater().inflate(R.layout.dialog_delete_device, null);
        cancle_btn = (Button) layout_jumpCall.findViewById(R.id.cancle_btn);
        picture_btn = (Button) layout_jumpCall.findViewById(R.id.picture_btn);
        dialog_content = (TextView) layout_jumpCall.findViewById(R.id.dialog_content);
        picture_btn.setText("发起视频");
        cancle_btn.setOnClickListener(this);
        picture_btn.setOnClickListener(this);
        dialog_content.setText(Html.fromHtml("是否花费<font color= '#FF333A'>" + default_paid_price + "</font>元/分钟向TA发起视频聊天？"));
        popupJumpCall = new PopupWindow(layout_jumpCall,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        popupJumpCall.setBackgroundDrawable(dw);
        popupJumpCall.update();
        popupJumpCall.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置弹出窗体可点击
        popupJumpCall.setTouchable(true);
        popupJumpCall.setOutsideTouchable(true);
        popupJumpCall.setFocusable(true);
        //显示窗口
        popupJumpCall.showAtLocation(pop_mainview, Gravity.CENTER, 0, 0);
        friend_bg.setVisibility(View.VISIBLE);
        popupJumpCall.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                friend_bg.setVisibility(View.GONE);
            }
        });
        popupJumpCall.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupJumpCall.dismiss();
                    return true;
                }
                return false;
            }

        });
    }
}

/*
 * Runs a one-to-one chat screen: a ChatPresenter loads and sends IM messages and reports back
 * through the ChatView callbacks, which keep messageList (shared with ChatAdapter) in order and
 * refresh the list. The input panel drives text, image, photo, voice and recorded-video sends,
 * saves a draft on pause and restores it through showDraft. A paid video call runs as a chain of
 * steps: sendVideo() asks the server whether a call may start, parseLuanch picks a toast, a
 * recharge popup or a price confirmation, requestCamearPermission then posts an order, and
 * parseOrder either cancels pending pushed orders or opens LiveActivity with the order data.
 * handleResult and handleFailure receive every HTTP reply and route it by RequestCode.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.ChatAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.RefreshEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.CustomMessage;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.ImageMessage;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.Message;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.MessageFactory;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.TextMessage;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.VideoMessage;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.VoiceMessage;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.presenter.ChatPresenter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.FileUtil;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.MediaUtil;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.RecorderUtil;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.view.ChatInput;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.view.VoiceSendingView;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ChatView;
import com.prirolix.sousoustore.fragment.userfragment.activity.RecordVideoActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.http.params.NewSouLiveCheckCallHttp;
import com.prirolix.sousoustore.http.params.NewSouLiveSendOrderHttp;
import com.prirolix.sousoustore.jpushutils.MyReceiver;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.MyWindowManager;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.souchatview.XCPullToLoadMoreListView;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单聊界面
 */

public class ChatActivity extends BaseNewSuperActivity implements ChatView, View.OnClickListener, ChatInput.OnSendVideoListener, XCPullToLoadMoreListView.OnRefreshListener {

    private ChatPresenter presenter;
    /**
     * Backing list shared with chatAdapter, oldest message at index 0; history pages are inserted
     * at the front and live messages appended at the end, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<Message> messageList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private XCPullToLoadMoreListView chatController;
    private ListView chatListView;
    private ChatInput input;
    private TextView centerTtitle;//聊天标题
    private LinearLayout backBtn;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private static final int VIDEO_SEND = 400;
    private static final int VIDEO_RECORD = 500;
    /**
     * Output file for the camera capture; it keeps its previous value when FileUtil returns no
     * temp file.
     */
    private Uri fileUri;
    //语音
    private VoiceSendingView voiceSendingView;
    /**
     * One recorder reused for every voice message; startSendVoice starts it and endSendVoice or
     * cancelSendVoice stops it.
     */
    private RecorderUtil recorder = new RecorderUtil();
    //标题
    private String identify;//标识
    private String nickName;//聊天对象的昵称
    private TIMConversationType type;//会话类型
    /**
     * Main-thread handler used only to post resetTitle after a typing notice.
     */
    private Handler handler = new Handler();
    private String titleStr;
    private String sex = "";
    private String talk_id = "";
    private String fansId = "";
    //取消订单
    private String type_id = "0";
    private String order_id = "";
    private String is_System = "";
    private String videoOrderId = "";
    /**
     * Filled from the order reply's rand_message array and handed to LiveActivity as an extra.
     */
    private ArrayList<String> randMessagetList = new ArrayList<>();
    //会话服务需要
    private int house_id;
    private String house_uid;
    private int fans_id;
    private String otherAvatar;
    private String other_nickname;
    private String self_avatar, self_nickname;
    private String is_follows;
    private int chat_default_cancle_time;

    //PopupWindow
    private PopupWindow popupAddDevice,popupJumpCall;
    private View friend_bg, layout_jumpCall;
    private Button cancle_btn,picture_btn;
    private TextView dialog_content;


    /**
     * Restores the title after the typing notice; posted with a delay so the notice disappears on
     * its own.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            centerTtitle.setText(titleStr);
        }
    };

    /**
     * The extra keys here must match those read back in setLayoutResouceId; type travels as a
     * Serializable enum.
     */
    public static void navToChat(Context context, String identify, String nickName, String fansId, String sex, String talk_id, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("nickName", nickName);
        intent.putExtra("fansId", fansId);
        intent.putExtra("sex", sex);
        intent.putExtra("talk_id", talk_id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResouceId() {
        Intent intent = getIntent();
        if (intent != null) {
            identify = intent.getStringExtra("identify");
            nickName = intent.getStringExtra("nickName");
            fansId = intent.getStringExtra("fansId");
            sex = intent.getStringExtra("sex");
            talk_id = intent.getStringExtra("talk_id");
            type = (TIMConversationType) intent.getSerializableExtra("type");
        }
        // With no nickname the title masks identify: for an 11-character id "abcdefghijk" it shows
        // "abc****hijk". This needs nickName to be non-null and, when it is empty, identify to
        // have at least 11 characters, or substring throws. titleStr must be set here because
        // initView reads it.
        titleStr = nickName.equals("")?identify.substring(0,3)+"****"+identify.substring(7,11):nickName;

        return R.layout.activity_chat;
    }
    @Override
    protected void initData() {
        // The presenter is bound to this peer and conversation type; it needs chatListView from
        // initView, so initView must have run first.
        presenter = new ChatPresenter(this, identify, type);
        messageList.clear();
        chatAdapter = new ChatAdapter(this, R.layout.im_item_message, messageList);
        // Static flag on the adapter class, set to false for this screen before rows are drawn.
        ChatAdapter.isMerchant = false;
        chatListView.setAdapter(chatAdapter);
        chatAdapter.setTalk_id(talk_id);
        chatAdapter.setFans_id(fansId);
        // Starts loading history; the messages come back through showMessage(List).
        presenter.start();
    }

    @Override
    protected void initListener() {
        backBtn.setOnClickListener(this);
        input.setChatView(this);
        input.setOnSendVideoListener(this);
        chatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list collapses the input panel; returning false lets the list
                // still scroll and handle clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }

                return false;
            }
        });
        chatController.setOnRefreshListener(this);

    }

    @Override
    protected void initView() {
        friend_bg = (View) $(R.id.friend_bg);
        input = (ChatInput) $(R.id.input_panel);
        chatController = (XCPullToLoadMoreListView) $(R.id.chatListView);
        chatListView = chatController.getListView();
        backBtn = (LinearLayout) $(R.id.back_ll);
        centerTtitle = (TextView) $(R.id.chatTitle);
        centerTtitle.setText(titleStr);
        voiceSendingView = (VoiceSendingView) $(R.id.voice_sending);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The current input is saved as a draft, or an empty draft clears an old one, so showDraft
        // can restore it next time. The conversation is marked read and a refresh is broadcast
        // before leaving.
        if (input.getText().length() > 0) {
            TextMessage message = new TextMessage(input.getText());
            presenter.saveDraft(message.getMessage());
        } else {
            presenter.saveDraft(null);
        }
        presenter.readMessages();
        RefreshEvent.getInstance().onRefresh();
        // Stops any voice clip that is playing so audio does not continue off screen.
        MediaUtil.getInstance().stop();
    }
     /**
      * EventBus handler: a FirstEvent whose text is "refreshMessage" drops the shown messages and
      * reloads the history from the start.
      */
     @Subscribe
     public void onEventMainThread(FirstEvent event){
         if (TextUtils.equals(event.getMsg(), "refreshMessage")) {
             messageList.clear();
                presenter.start();
         }
     }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's work once the screen is gone.
        presenter.stop();
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message means only existing rows changed (for example a send status), so only a
        // redraw is needed.
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                // Custom messages are never added to the list; only TYPING has an effect, showing
                // a typing title for 2000 ms. Removing the pending reset first means repeated
                // typing notices push the reset back instead of queueing several.
                if (mMessage instanceof CustomMessage) {
                    CustomMessage.Type type = ((CustomMessage) mMessage).getType();
                    switch (type) {
                        case TYPING:
                            centerTtitle.setText(getString(R.string.chat_typing));
                            handler.removeCallbacks(resetTitle);
                            handler.postDelayed(resetTitle, 2000);
                            break;
                        default:
                            break;
                    }
                } else {
                    // The time header is decided against the message just before it, or against
                    // nothing when the list is empty.
                    if (messageList.size() == 0) {
                        mMessage.setHasTime(null);
                    } else {
                        mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                    }
                    messageList.add(mMessage);
                    chatAdapter.notifyDataSetChanged();
                    // Forces the list to scroll to the newly appended message.
                    chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                }
            }
        }
    }


    @Override
    public void showMessage(List<TIMMessage> message) {
        // A history page ends any pull-to-refresh in progress.
        if (chatController.ismIsRefreshing()) {
            chatController.onRefreshComplete();
        }
        int addCount = 0;//计算在messageLIst中增加的消息的数量
        for (int i = 0; i < message.size(); i++) {
            Message mMessage = MessageFactory.getMessage(message.get(i));
            // Deleted messages, messages the factory cannot map, and TYPING or INVALID custom
            // messages are skipped and not counted.
            if (mMessage == null || message.get(i).status() == TIMMessageStatus.HasDeleted) continue;
            if (mMessage instanceof CustomMessage &&
                    (((CustomMessage)mMessage).getType() == CustomMessage.Type.TYPING
                    || ((CustomMessage)mMessage).getType() == CustomMessage.Type.INVALID)) {
                continue;
            }
            addCount ++;
            // Each kept message is inserted at index 0, so element i+1 of the page ends up
            // directly above element i; the time header for i is therefore compared with element
            // i+1, and the final element, which lands on top, has no neighbour and gets null.
            if (i != message.size() - 1) {
                mMessage.setHasTime(message.get(i+1));
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }

        }
        chatAdapter.notifyDataSetChanged();
        // Moves the selection past the rows just inserted so the view stays on the message that
        // was on top before: with 3 rows added, position 3 is the former first row.
        chatListView.setSelection(addCount);

    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {

    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // Failed messages are matched to list entries by unique id; only error code 80001 sets a
        // description on the row, other codes just trigger a redraw.
        long id = message.getMsgUniqueId();
        for (Message mes : messageList) {
            if (mes.getMessage().getMsgUniqueId() == id) {
                //消息发送失败
                if (code == 80001){
                    //发送内容包含敏感词
                    mes.setDesc(getString(R.string.chat_content_bad));
                    chatAdapter.notifyDataSetChanged();
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendImage() {
        // Opens the system picker for any image; the result arrives in onActivityResult under
        // IMAGE_STORE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_STORE);
    }

    @Override
    public void sendPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only starts the camera when some app can handle the capture intent; the photo is written
        // to fileUri.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = FileUtil.getTempFile(FileUtil.FileType.IMG);
            if (file != null) {
                fileUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void sendText() {
        Message message = new TextMessage(input.getText());
        // The input is cleared only after the message has been handed to the presenter.
        presenter.sendMessage(message.getMessage());
        input.setText("");
    }

    @Override
    public void sendCustom() {
    }

    @Override
    public void startSendVoice() {
        // Stops any playing clip so it is not recorded along with the voice.
        if (MediaUtil.getInstance().getPlayer().isPlaying()){
            MediaUtil.getInstance().stop();
        }
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        // Recording is stopped before its length is read. Only lengths from 1 to 60 are sent: 0
        // gives the too-short toast and 61 the too-long toast.
        recorder.stopRecording();
        if (recorder.getTimeInterval() < 1) {
            cToast.toastShow(this, getResources().getString(R.string.chat_audio_too_short));
        } else if (recorder.getTimeInterval() > 60) {
            cToast.toastShow(this, getResources().getString(R.string.chat_audio_too_long));
        } else {
            Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
            presenter.sendMessage(message.getMessage());
        }
    }

    @Override
    public void cancelSendVoice() {
        // Stops without sending; the recorded file is left unused.
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
    }

    @Override
    public void sendVoiceIcon() {
        voiceSendingView.showRecording();
    }

    @Override
    public void cancelVoiceIcon() {
        voiceSendingView.showCancel();
    }

    @Override
    public void sendVideo(String videoUrl) {
        Message message = new VideoMessage(videoUrl);
        presenter.sendMessage(message.getMessage());
    }

    @Override
    public void sending() {
        // Typing notices are sent only in one-to-one conversations, as online messages.
        if (type == TIMConversationType.C2C) {
            Message message = new CustomMessage(CustomMessage.Type.TYPING, "");
            presenter.sendOnlineMessage(message.getMessage());
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Appends the stored draft elements, as text, to whatever is already in the input.
        input.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    @Override
    public void showToast(String toast){
        cToast.toastShow(context, toast);
    }

    @Override
    public void videoAction() {
        // Records a video; the path comes back under VIDEO_RECORD.
        Intent intent = new Intent(context, RecordVideoActivity.class);
        startActivityForResult(intent,VIDEO_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IMAGE_STORE:
                // The chosen content URI is turned into a file path and passed to
                // showImagePreview, which checks and sends it. The input panel is collapsed
                // whether or not an image was picked.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String imgPath = FileUtil.getFilePath(this, data.getData());
                        showImagePreview(imgPath);
                    }
                }
                input.setInputMode(ChatInput.InputMode.NONE);
                break;

            case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
                break;

            case VIDEO_SEND:
                break;

            case  VIDEO_RECORD:
                // Only the recorder's own RESULT_RECORD code counts; the path is read from the
                // "bundle" extra and sent only when not empty.
                if (resultCode == RecordVideoActivity.RESULT_RECORD) {
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("bundle");
                        String path = bundle.getString("video_url", "");
                        if (!TextUtils.isEmpty(path)) {
                            sendVideo(path);
                        }
                    }
                }
                input.setInputMode(ChatInput.InputMode.NONE);
                break;
        }
    }

    private void showImagePreview(String path) {
        // A null path, for example when the URI could not be resolved, is ignored silently.
        if (path == null) return;
        final File file = new File(path);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the image bounds, so outWidth is filled without loading the bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The file counts as missing only when it is both empty and not decodable as an image.
            if (file.length() == 0 && options.outWidth == 0) {
                cToast.toastShow(this, getString(R.string.chat_file_not_exist));
                return;
            }
            // The limit is 50 × 1024 × 1024 = 52,428,800 bytes; anything larger is refused with a
            // toast.
            if (file.length() > 50 * 1024 * 1024) {
                cToast.toastShow(this, getString(R.string.chat_file_too_large));
                return;
            }
            //发送消息
            Message message = new ImageMessage(path, true);
            presenter.sendMessage(message.getMessage());
        } else {
            cToast.toastShow(this, getString(R.string.chat_file_not_exist));
        }
    }

    @Override
    public void onClick(View v) {
        // Serves the back button and the buttons of both popups; the popup buttons only exist once
        // addGoodsPop or jumpCallPop has inflated them.
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.cancle_btn:
                popupJumpCall.dismiss();
                break;
            case R.id.picture_btn:
                // Confirming the paid call goes on to the camera permission check and then the
                // order request.
                requestCamearPermission();
                popupJumpCall.dismiss();
                break;
            case R.id.yue_cancle_btn:
                popupAddDevice.dismiss();
                break;
            case R.id.yue_picture_btn:
                popupAddDevice.dismiss();
                // The recharge screen is opened with "isPaying" set to "no".
                Intent intent=new Intent(this, NewBalanceRechargeActivity.class);
                intent.putExtra("isPaying","no");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void sendVideo() {
        // Starts the paid-call chain only with a network connection and not on a rapid second tap;
        // the input panel is closed first.
        if (NetworkDetector(this)) {
            if (DensityUtil.isFastDoubleClick()) {
                return;
            }
            input.setInputMode(ChatInput.InputMode.NONE);
            checkIsLuanchRequest();
        }else {
            cToast.toastShow(
                    context,
                    "当前网络不可用，请检查网络设置！");
        }

    }
    private void checkIsLuanchRequest(){
        // The reply comes to handleResult under IS_COULD_LUANCH.
        NewSouLiveCheckCallHttp newSouLiveCheckCallHttp = new NewSouLiveCheckCallHttp("https://api.example/Souchat/ChatUser/is_could_launch", this, RequestCode.IS_COULD_LUANCH, this);
        newSouLiveCheckCallHttp.setFans_id(fansId);
        newSouLiveCheckCallHttp.post();
    }

    private void sendOrderRequest(){
        // The progress dialog opened here is closed in handleResult or handleFailure.
        mDialog.show();
        NewSouLiveSendOrderHttp newSouLiveSendOrderHttp = new NewSouLiveSendOrderHttp("https://api.example/Souchat/ChatOrder/chat_order_send", this, RequestCode.CHAT_ORDER_SEND, this);
        // The order carries the current location, the sex passed at launch and fansId as the
        // target.
        newSouLiveSendOrderHttp.setLatitude(guideEntity.GetRelLatitude());
        newSouLiveSendOrderHttp.setLongitude(guideEntity.GetRelLongitude());
        newSouLiveSendOrderHttp.setSex(sex);
        newSouLiveSendOrderHttp.setObj_id(fansId);
        newSouLiveSendOrderHttp.post();
    }

    private void requestCancelVideo(){
        // The reply is routed by TALKORDER_DO_CACEL_ORDER; only the failure path acts on it in
        // this class.
        CancelSouChatHttp cancelSouChatHttp = new CancelSouChatHttp("https://api.example/Souchat/ChatOrder/action_cancel_order_new",this, RequestCode.TALKORDER_DO_CACEL_ORDER,context);
        cancelSouChatHttp.setOrder_id(order_id);
        cancelSouChatHttp.setType_id(type_id);
        cancelSouChatHttp.setIs_system(is_System);
        cancelSouChatHttp.post();
    }

    @Override
    public void onPullDownLoadMore() {
        // Waits one second, then asks for the page older than the current top message, or passes
        // null when the list is empty; the page arrives in showMessage(List).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
            }
        }, 1000);
    }

    @Override
    public void handleFailure(String errMsg, RequestCode code) {
        mDialog.cancel();
        // When the cancel request fails, the floating window is still removed and the pushed-order
        // list cleared.
        if (RequestCode.TALKORDER_DO_CACEL_ORDER == code) {
            MyWindowManager.removeSmallWindow(context);
            Constant.pushInfoEntityList.clear();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mDialog.cancel();
        // The launch check clears the input text before its reply is parsed.
        if (RequestCode.IS_COULD_LUANCH.equals(code)){
            input.setText("");
            parseLuanch(result);
        }else if (RequestCode.CHAT_ORDER_SEND.equals(code)){
            parseOrder(result);
        }
    }

    private void parseOrder(String result){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            JSONObject jsonObject2 =jsonObject.optJSONObject("data");
            // Every value is copied from the "data" object of the reply; opt* calls give empty
            // strings or 0 for missing keys.
            videoOrderId = jsonObject2.optString("order_id");
            house_id = jsonObject2.optInt("house_id");
            house_uid = jsonObject2.optString("house_uid");
            fans_id =jsonObject2.optInt("fans_id");
            otherAvatar = jsonObject2.optString("avatar");
            other_nickname = jsonObject2.optString("nickname");
            self_avatar = jsonObject2.optString("self_avatar");
            self_nickname = jsonObject2.optString("self_nickname");
            is_follows = jsonObject2.optString("is_follow");
            chat_default_cancle_time = jsonObject2.optInt("chat_default_cancle_time");
            JSONArray jsonArray = jsonObject2.optJSONArray("rand_message");
            // Cleared first so a second order does not append to the previous order's messages.
            randMessagetList.clear();
            if (jsonArray.length()>0){
                for (int i = 0 ;i<jsonArray.length();i++){
                    randMessagetList.add(jsonArray.optString(i));
                }
            }
            // When the floating window is showing, this order is not opened: the ringing player is
            // stopped and the pushed orders are cancelled as a system cancel.
            if (MyWindowManager.isWindowShowing()){
                MyReceiver.killMediaPlayer();
                filterPushList();
                requestCancelVideo();
            }else {
                Intent intent = new Intent(context, LiveActivity.class);
                MySelfInfo.getInstance().setIdStatus(1);
                MySelfInfo.getInstance().setMyRoomNum(house_id);
                MySelfInfo.getInstance().setFans_id(fans_id+"");
                MySelfInfo.getInstance().setAvatar(self_avatar);
                MySelfInfo.getInstance().setVideo_order(videoOrderId);
                MySelfInfo.getInstance().setNickName(self_nickname);
                // The location strings must parse as doubles; a NumberFormatException is not
                // caught by the JSONException handler.
                MySelfInfo.getInstance().setLatitude(Double.parseDouble(guideEntity.GetRelLatitude()));
                MySelfInfo.getInstance().setLongitude(Double.parseDouble(guideEntity.GetRelLongitude()));
                CurLiveInfo.setRoomNum(house_id);
                CurLiveInfo.setHostID(house_uid);
                CurLiveInfo.setHostName(other_nickname);
                CurLiveInfo.setHostAvator(otherAvatar);

                intent.putExtra("activityName",ChatActivity.class.getName());
                intent.putExtra("videOrder",videoOrderId);
                intent.putExtra("is_follow",is_follows);
                intent.putExtra("tencent_account",identify);
                intent.putExtra("chat_default_cancle_time",chat_default_cancle_time);
                intent.putExtra("randMessagetList",randMessagetList);
                // LiveActivity is started under VIDEO_SEND, with this class's name so it can tell
                // which screen started it.
                startActivityForResult(intent,VIDEO_SEND);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void filterPushList(){
        // Marks the cancel as system-made and joins all pushed order ids into order_id,
        // comma-separated: ids 11, 12 and 13 give "11,12,13", and a single id is used as is. With
        // no pushed orders order_id keeps its earlier value.
        is_System = "1";
        StringBuffer buffer = new StringBuffer();
        if (Constant.pushInfoEntityList.size()>1){
            for (int i = 0;i<Constant.pushInfoEntityList.size();i++){
                buffer.append(Constant.pushInfoEntityList.get(i).getOrder_id()+",");
            }
            // Removes the comma left after the last id.
            order_id = buffer.deleteCharAt(buffer.length()-1).toString();
        }else if (Constant.pushInfoEntityList.size()>0){
            order_id = Constant.pushInfoEntityList.get(0).getOrder_id();
        }
    }
    private void parseLuanch(String result){
        JSONObject jsonObject;
        try {
            jsonObject =new JSONObject(result);
            JSONObject data=jsonObject.getJSONObject("data");
            String mStatus=data.optString("status");
            String msg=data.optString("msg");
            // Statuses other than "1" and "1004" only show the server's message; unknown statuses
            // do nothing.
            if (mStatus.equals("1002")){
                cToast.toastShow(context,msg);

            }else if (mStatus.equals("1003")){
                cToast.toastShow(context,msg);
            }else if (mStatus.equals("1004")){
                //余额小于1分钟
                addGoodsPop(data.optString("user_money"),data.optString("cfg_minute"));
            }else if (mStatus.equals("1005")){
                cToast.toastShow(context,msg);
            }else if (mStatus.equals("1")){
                //正常通话
                String default_paid_price =data.optString("default_paid_price");

                // A positive price asks the user to confirm the per-minute charge first; zero or
                // less goes straight to the permission check, and an empty price does nothing.
                if (!TextUtils.isEmpty(default_paid_price)){
                    if (Float.parseFloat(default_paid_price)>0){
                        jumpCallPop(default_paid_price);
                    }else {
                        requestCamearPermission();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void addGoodsPop(String user_money,String cfg_minute) {
        // The buttons here use the yue_* ids that onClick handles.
        View layout = getLayoutInflater().inflate(R.layout.dialog_yue_low, null);
        Button cancle_btn = (Button) layout.findViewById(R.id.yue_cancle_btn);
        Button picture_btn = (Button) layout.findViewById(R.id.yue_picture_btn);
        TextView dialog_content = (TextView) layout.findViewById(R.id.yue_dialog_content);
        TextView dialog_time = (TextView) layout.findViewById(R.id.yue_dialog_time);

        cancle_btn.setOnClickListener(this);
        picture_btn.setOnClickListener(this);
        dialog_content.setText(Html.fromHtml("您的当前余额为："+"<font color= '#333333'>"+user_money+"</font>"+"元"));
        dialog_time.setText("不够"+cfg_minute+"分钟聊天付费，请您及时充值");

        popupAddDevice = new PopupWindow(layout,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT );
        // A transparent background lets the popup receive touches outside its area, which the
        // interceptor below turns into a dismiss.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupAddDevice.setBackgroundDrawable(dw);
        popupAddDevice.update();
        popupAddDevice.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupAddDevice.setTouchable(true);
        popupAddDevice.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        popupAddDevice.setFocusable(true);

        // 弹出窗口
        popupAddDevice.showAtLocation((View) findViewById(R.id.root),
                Gravity.CENTER, 0, 0);
        // friend_bg dims the screen while the popup is open; the dismiss listener hides it, so
        // every dismissal path restores the screen.
        friend_bg.setVisibility(View.VISIBLE);
        popupAddDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                friend_bg.setVisibility(View.GONE);
            }
        });
        popupAddDevice.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // A touch outside the popup dismisses it and is consumed.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupAddDevice.dismiss();
                    return true;
                }
                return false;
            }
        });

    }
    private void jumpCallPop(String productPrice) {
        // Unlike addGoodsPop, the views are stored in fields; popupJumpCall must be set before
        // onClick can dismiss it.
        layout_jumpCall = getLayoutInflater().inflate(R.layout.dialog_delete_device, null);
        cancle_btn = (Button) layout_jumpCall.findViewById(R.id.cancle_btn);
        picture_btn = (Button) layout_jumpCall.findViewById(R.id.picture_btn);
        dialog_content = (TextView) layout_jumpCall.findViewById(R.id.dialog_content);
        picture_btn.setText("发起视频");
        cancle_btn.setOnClickListener(this);
        picture_btn.setOnClickListener(this);

        // The price is shown in red inside HTML-formatted text.
        dialog_content.setText(Html.fromHtml("是否花费"+"<font color= '#FF333A'>"+productPrice+"</font>"+"元/分钟向TA发起视频聊天？"));
        popupJumpCall = new PopupWindow(layout_jumpCall,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT );
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupJumpCall.setBackgroundDrawable(dw);
        popupJumpCall.update();
        popupJumpCall.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupJumpCall.setTouchable(true);
        popupJumpCall.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        popupJumpCall.setFocusable(true);

        // 弹出窗口
        popupJumpCall.showAtLocation((View) findViewById(R.id.root),
                Gravity.CENTER, 0, 0);
        friend_bg.setVisibility(View.VISIBLE);
        popupJumpCall.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                friend_bg.setVisibility(View.GONE);
            }
        });
        popupJumpCall.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupJumpCall.dismiss();
                    return true;
                }
                return false;
            }
        });

    }
    private void requestCamearPermission() {
        String[] permissions = {Manifest.permission.CAMERA};
        // With the camera already allowed, the order is sent at once; otherwise it is sent after
        // the user grants it, and a refusal only shows a toast.
        if (PermissionsManager.getInstance().hasAllPermissions(context,permissions)){
            sendOrderRequest();
        }else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    sendOrderRequest();
                }

                @Override
                public void onDenied(String permission) {
                    cToast.toastShow(BaseParentNewSuperActivity.context,getString(R.string.access_reject_hit));
                }
            });
        }
    }
}

/*
 * Runs a merchant chat screen on the TIM SDK classes: it parses the launching intent, shows an
 * optional goods or order card, and hands sending and loading to a ChatPresenter, which calls back
 * into the ChatView methods here. Incoming and loaded messages are converted by MessageFactory and
 * kept in messageList, which the ChatAdapter reads. New messages are appended at the end, and
 * older pages are inserted at the front. Photo, gallery and camera picks return through
 * onActivityResult, which sorts them by request code and sends each through showImagePreview.
 * Pulling down the list bumps pageNum and asks the presenter for messages older than the first one
 * held.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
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
import com.prirolix.sousoustore.fragment.newsoulive.tencent.view.MerchantChatInput;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.view.VoiceSendingView;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ChatView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.http.params.GetCameraList;
import com.prirolix.sousoustore.model.OtherUserInfo;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.view.souchatview.XCPullToLoadMoreListView;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家聊天界面，主要包括：
 * <p/>
 * 1. 会话列表，显示收到和发出的消息，
 * <p/>
 * 2. 消息输入区域，输入文字、语音以及多媒体消息。
 */

public class MerchantChatActivity extends BaseNewSuperActivity implements ChatView, XCPullToLoadMoreListView.OnRefreshListener {
    /**
     * Request codes that onActivityResult switches on. VIDEO_RECORD is used by openCamare for a
     * still photo, not a video.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private static final int VIDEO_RECORD = 500;
    /**
     * Static flag shared with other classes, which is reset to false whenever the user leaves
     * through the back button or the back key.
     */
    public static boolean isShowcommonLanguage = false;
    private static String fileName;
    /**
     * Directory for openCamare photos, resolved once when the class loads.
     */
    private static final File PHOTO_DIR = new File(PhotoUtils.setStorePath());
    private ChatPresenter presenter;

    private ChatAdapter chatAdapter;

    /**
     * Same list instance that the ChatAdapter renders. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current contents.
     */
    private List<Message> messageList = new ArrayList<>();
    private ListView chatListView;
    private TextView centerTtitle;

    private TIMConversationType type;
    private String identify;
    private Uri fileUri;
    private RecorderUtil recorder = new RecorderUtil();
    private LinearLayout backBtn;
    private MerchantChatInput input;


    private VoiceSendingView voiceSendingView;
    private String inputContent = "";//输入内容
    private ImageView goodsImg;
    private TextView goodNameTv;
    private TextView goodNumberTv;
    private TextView orderNumberTv, orderStatusTv, goodPriceTv;
    private LinearLayout goodsDetailRel;
    private String goodNumber = "", orderNumber = "", orderStatus = "", orderTime = "", goodId = "", goodName = "", goodPrice = "", goodImgUri = "", storeId = "", titleStr;
    private LinearLayout goodPriceLinear;
    private Button intentStoreBtn;
    private Button consultBtn;//咨询商品
    private Handler handler = new Handler();
    private String isSend;
    private String chatId;
    private String nickName;
    /**
     * Restores the title after a typing notice has shown for 2 seconds; showMessage schedules it.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            centerTtitle.setText(titleStr);
        }
    };
    private File mTakePhotoFile;
    private HashMap<String, String> paramMap;
    private String orderType = "0";
    private CustomMessage.Type customType;
    private String customStr = "";
    private ArrayList<String> commonLanguage;
    private XCPullToLoadMoreListView chatController;
    /**
     * Count of history pages requested so far. onPullDownLoadMore increments it and
     * showMessage(List) uses it to keep the scroll position.
     */
    private int pageNum = 1;

    /**
     * 启动聊天界面。
     */

    public static void navToChat(Context context, HashMap<String, String> map, TIMConversationType type) {
        // Both the map and the conversation type go in as Serializable extras and are read back
        // under the same keys in getIntentData.
        Intent intent = new Intent(context, MerchantChatActivity.class);
        intent.putExtra("paramMap", map);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    @Override
    protected int setLayoutResouceId() {
        // The intent is parsed when the layout id is requested, so the fields below are filled by
        // the time this returns.
        getIntentData(getIntent());
        return R.layout.activity_chat_merchant;
    }

    /**
     * 获取从外一个activity传递过来的数据
     *
     * @param data 启动本界面的Intent
     */
    private void getIntentData(Intent data) {
        if (null != data) {
            this.type = (TIMConversationType) data.getSerializableExtra("type");

            paramMap = (HashMap<String, String>) data.getSerializableExtra("paramMap");

            // identifyId is needed: it is split below and passed to the profile lookup and the
            // presenter.
            identify = paramMap.get("identifyId");

            nickName = paramMap.get("nickName");

            goodName = paramMap.get("goodsName");

            goodPrice = paramMap.get("shoppPrice");

            goodImgUri = paramMap.get("goodImgUri");

            goodId = paramMap.get("goodId");

            goodNumber = paramMap.get("goodNumber");

            orderNumber = paramMap.get("orderNumber");

            orderStatus = paramMap.get("orderStatus");

            orderTime = paramMap.get("orderTime");

            orderId = paramMap.get("orderId");

            isSend = paramMap.get("isSend");

            orderType = paramMap.get("orderType");

            // identify may carry a store id after the literal "kk". For "abckk42", chatId is "abc"
            // and storeId is "42". With no "kk", chatId is the whole string and storeId stays "".
            String[] split = identify.split("kk");
            chatId = split[0];
            if (split.length == 2) {
                storeId = split[1];
            }
        }


        // An empty nickname makes the title from chatId with its middle masked: "abcdefghijk"
        // becomes "abc****hijk". That needs chatId to be at least 11 characters long.
        if (nickName.equals("")) {

            titleStr = chatId.substring(0, 3) + "****" + chatId.substring(7, 11);
        } else {
            titleStr = nickName;

        }


    }

    private String orderId = "";

    @Override
    protected void initView() {
        backBtn = (LinearLayout) $(R.id.back_ll);
        centerTtitle = (TextView) $(R.id.chatTitle);
        intentStoreBtn = (Button) $(R.id.intentStoreBtn);
        orderNumberTv = (TextView) $(R.id.orderNumberTv);
        goodsImg = (ImageView) $(R.id.goodsImg);
        goodNameTv = (TextView) $(R.id.goodNameTv);
        goodNumberTv = (TextView) $(R.id.goodNumberTv);
        orderStatusTv = (TextView) $(R.id.orderStatusTv);
        goodPriceLinear = (LinearLayout) $(R.id.goodPriceLinear);
        goodPriceTv = (TextView) $(R.id.goodPriceTv);
        consultBtn = (Button) $(R.id.consultBtn);
        goodsDetailRel = (LinearLayout) $(R.id.goodsDetailRel);
        input = (MerchantChatInput) $(R.id.input_panel);
        chatController = (XCPullToLoadMoreListView) $(R.id.chatListView);
        chatListView = chatController.getListView();
        voiceSendingView = (VoiceSendingView) $(R.id.voice_sending);
    }

    /**
     * Fetches the peer's profile on each resume. On success it stores the avatar for the adapter,
     * replaces the title with the profile nickname and redraws. Errors are ignored, so the title
     * from the intent stays.
     */
    public void getProfile() {
        List<String> users = new ArrayList<>();
        users.add(identify);
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // Only the first profile is read, because the request holds the single id
                // identify.
                OtherUserInfo.getInstance().setAvatarMerchant(timUserProfiles.get(0).getFaceUrl());
                titleStr = timUserProfiles.get(0).getNickName();
                centerTtitle.setText(titleStr);
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getProfile();
    }

    @Override
    protected void initData() {
        // With a goods name the card is shown. A non-empty orderNumber switches it to order mode
        // (number, item count, status). Otherwise it stays in goods mode with the price. The
        // button text set here is what onClick later compares.
        centerTtitle.setText(titleStr);
        if (!TextUtils.isEmpty(goodName)) {
            goodsDetailRel.setVisibility(View.VISIBLE);
            goodNameTv.setText(goodName);

            if (!TextUtils.isEmpty(orderNumber)) {
                orderNumberTv.setVisibility(View.VISIBLE);
                orderNumberTv.setText("订单编号：" + orderNumber);

                goodNumberTv.setVisibility(View.VISIBLE);
                goodNumberTv.setText("(等" + goodNumber + "个商品)");
                goodPriceLinear.setVisibility(View.GONE);
                orderStatusTv.setVisibility(View.VISIBLE);
                orderStatusTv.setText(orderStatus);
                consultBtn.setText("咨询该订单>");
            } else {
                orderNumberTv.setVisibility(View.GONE);
                goodPriceLinear.setVisibility(View.VISIBLE);
                orderStatusTv.setVisibility(View.GONE);
                goodNumberTv.setVisibility(View.GONE);
                goodPriceTv.setText(goodPrice);
                consultBtn.setText("咨询该商品>");
            }

            imageLoader.displayImage(goodImgUri, goodsImg, options);

        } else {
            goodsDetailRel.setVisibility(View.GONE);
        }

        input.setText("");
        intentStoreBtn.setVisibility(View.GONE);

        requestCommonLanguage();

        // The presenter is created after the title and card are set. It is started only once the
        // adapter is attached, so its first showMessage callbacks have a list and adapter to fill.
        presenter = new ChatPresenter(this, identify, type);


        messageList.clear();
        chatAdapter = new ChatAdapter(this, R.layout.im_item_message, messageList);
        // Static flag on the adapter class, so it affects every ChatAdapter until something else
        // resets it.
        ChatAdapter.isMerchant = true;
        chatListView.setAdapter(chatAdapter);
        presenter.start();

        // A non-empty isSend makes the screen send a greeting right away. The input was just
        // cleared, so sendText falls back to this inputContent.
        if (!TextUtils.isEmpty(isSend)) {

            inputContent = "您好，我正在通过店铺" + nickName + "与您交谈。";
            sendText();
        }
    }

    /**
     * Posts to the common-phrase endpoint. The reply arrives in handleResult under
     * IM_COMMON_LANGUAGE_CODE.
     */
    private void requestCommonLanguage() {
        String url = "https://www.chat-service.example/Store/IMchat/get_common_language";
        new GetCameraList(url, this, RequestCode.IM_COMMON_LANGUAGE_CODE, this).post();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only when logged in: saves the typed text as a draft (null clears it), marks the
        // conversation read and fires a refresh event for listeners elsewhere.
        if (infoEntity.getIsLogin()) {
            if (input.getText().length() > 0) {
                Message message = new TextMessage(input.getText());
                presenter.saveDraft(message.getMessage());
            } else {
                presenter.saveDraft(null);
            }
            presenter.readMessages();
            RefreshEvent.getInstance().onRefresh();
        }
    }

    @Override
    protected void initListener() {

        backBtn.setOnClickListener(this);
        intentStoreBtn.setOnClickListener(this);
        consultBtn.setOnClickListener(this);

        input.setChatView(this);

        // 设置触摸监听
        chatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(MerchantChatInput.InputMode.NONE);
                }
                return false;
            }
        });

        chatController.setOnRefreshListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter so it no longer delivers callbacks to this finished screen.
        presenter.stop();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                isShowcommonLanguage = false;
                break;
            case R.id.intentStoreBtn:
                Intent newIntent = new Intent(context, FastStoreHomeDetailsActivity.class);
                newIntent.putExtra("store_id", storeId);
                startActivity(newIntent);
                break;
            case R.id.consultBtn://商品或者订单详情
                // Goods or order mode is told apart by the button label set in initData. The
                // payload joins its fields with the literal "type", in the order the receiving
                // side splits them.
                if (TextUtils.equals(consultBtn.getText().toString(), "咨询该商品>")) {
                    customType = CustomMessage.Type.GOODINFO;
                    customStr = goodImgUri + "type" + goodName + "type" + goodPrice + "type" + goodId;
                } else {
                    customType = CustomMessage.Type.ORDERINFO;
                    customStr = "订单编号：" + orderNumber + "type" + "订单状态：" + orderStatus + "type" + "下单时间：" + orderTime + "type" + orderId + "type" + orderType;
                }
                sendCustom();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isShowcommonLanguage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示一条消息
     *
     * @param message 消息对象
     */
    @Override
    public void showMessage(TIMMessage message) {
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage == null) {
                return;
            }
            if (mMessage instanceof CustomMessage) {
                CustomMessage.Type type = ((CustomMessage) mMessage).getType();
                if (type == CustomMessage.Type.TYPING) {
                    centerTtitle.setText(getResources().getString(R.string.chat_typing));
                    // Removing the pending reset before posting again means repeated typing
                    // notices extend the 2-second window instead of stacking resets.
                    handler.removeCallbacks(resetTitle);
                    handler.postDelayed(resetTitle, 2000);
                } else if (type == CustomMessage.Type.GOODINFO | type == CustomMessage.Type.ORDERINFO) {
                    if (messageList.size() == 0) {
                        mMessage.setHasTime(null);
                    } else {
                        mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                    }
                    messageList.add(mMessage);
                    chatAdapter.notifyDataSetChanged();
                    // Always-scroll transcript mode keeps the list pinned to the newest message
                    // after the append.
                    chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                }

            } else {
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);
                chatAdapter.notifyDataSetChanged();
                chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            }
        }


    }

    /**
     * 显示消息
     *
     * @param messages 消息
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {

        // Ends the pull-down spinner whether or not this page holds any showable messages.
        if (chatController.ismIsRefreshing()) {
            chatController.onRefreshComplete();
        }


        // Counts only the messages actually inserted, so deleted, unparsable, TYPING and INVALID
        // entries do not shift the restored position.
        int Socount = 0;

        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage == null || (messages.get(i).status() == TIMMessageStatus.HasDeleted))
                continue;

            if (mMessage instanceof CustomMessage) {
                if (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING
                        || ((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID) {
                    continue;
                }


            }

            Socount++;

            // Each message is inserted at the front, so the last element of the page ends up
            // topmost. Each message decides its time header against the next element, which sits
            // directly above it once inserted. The last element has nothing above it in this page,
            // so it gets null.
            if (i != messages.size() - 1) {
                mMessage.setHasTime(messages.get(i + 1));
                messageList.add(0, mMessage);

            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }

        }
        chatAdapter.notifyDataSetChanged();// 刷新适配器


        // Restores the view near where the user was. On the first page it jumps to Socount, the
        // end of the new block. Later pages use (pageNum - 1) * Socount, for example pageNum 3
        // with 20 inserted gives 40.
        int position = (pageNum <= 1 ? Socount : pageNum * Socount - Socount);


        chatListView.setSelection(position);//显示之前的位置

    }


    /**
     * 清除全部消息
     */
    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    /**
     * 发送消息成功
     *
     * @param msg 发送的消息
     */
    @Override
    public void onSendMessageSuccess(TIMMessage msg) {
    }

    /**
     * 发送消息失败
     */
    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage msg) {
        // Matches the failed message to list entries by unique id. Only code 80001 gets the
        // sensitive-content description. Any other code just redraws so the adapter can show the
        // failed status.
        long id = msg.getMsgUniqueId();
        for (Message item : messageList) {
            if (item.getMessage().getMsgUniqueId() == id) {
                switch (code) {
                    case 80001:
                        //发送内容包含敏感词
                        item.setDesc(getString(R.string.chat_content_bad));

                        chatAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
    }


    /**
     * 发送图片
     */
    @Override
    public void sendImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_STORE);
    }

    /**
     * 拍照
     */
    @Override
    public void sendPhoto() {
        // 启动系统相机
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Runs only if some app can handle the capture intent. The target file comes from FileUtil
        // and is remembered in fileUri for onActivityResult.
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = FileUtil.getTempFile(FileUtil.FileType.IMG);
            if (photoFile != null)
                fileUri = Uri.fromFile(photoFile);
            if (Build.VERSION.SDK_INT >= 24 && fileUri != null) {
                Uri contentUri = FileProvider.getUriForFile(MerchantChatActivity.this, "com.prirolix.sousoustore.provider", new File(fileUri.getPath()));
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            }
            startActivityForResult(captureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * 发送文本消息
     */
    @Override
    public void sendText() {
        // Text in the input box wins. An empty box falls back to the previous inputContent, which
        // is how the greeting in initData is sent.
        if (!TextUtils.isEmpty(input.getText().toString())) {
            inputContent = input.getText().toString();
        }
        Message message = new TextMessage(inputContent);
        presenter.sendMessage(message.getMessage());
        input.setText("");

    }

    /**
     * 发送自定义消息
     */
    @Override
    public void sendCustom() {
        // Sends whatever customType and customStr the consult button last set, so onClick must set
        // both before calling here.
        Message message = new CustomMessage(customType, customStr);
        presenter.sendMessage(message.getMessage());

    }

    /**
     * 打开相机拍照
     */
    @Override
    public void videoAction() {
        openCamare();
    }

    /**
     * Runs only while external storage is mounted. The photo is named by the current time in
     * milliseconds and kept in mTakePhotoFile for onActivityResult. On API 24+ it is shared
     * through FileProvider with a read grant only.
     */
    private void openCamare() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();// 创建照片的存储目录
            }
            fileName = System.currentTimeMillis() + ".jpg";
            mTakePhotoFile = new File(PHOTO_DIR, fileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri contentUri = FileProvider.getUriForFile(MerchantChatActivity.this, "com.prirolix.sousoustore.provider", mTakePhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        contentUri);
            } else {

                Uri fromFile = Uri.fromFile(mTakePhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        fromFile);
            }
            startActivityForResult(intent, VIDEO_RECORD);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch resets the input panel whether the pick succeeded or was cancelled.
        Uri uri;
        switch (requestCode) {
            case VIDEO_RECORD:
                // 发送拍摄的照片
                if (resultCode == Activity.RESULT_OK) { //拍摄成功并点击确定之后，resultCode为-1
                    // The file is checked to exist, because the camera may return OK without
                    // writing to the output URI.
                    if (mTakePhotoFile != null && mTakePhotoFile.exists()) {
                        showImagePreview(mTakePhotoFile.getAbsolutePath());
                    }

                }
                input.setInputMode(MerchantChatInput.InputMode.NONE);
                break;

            case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && fileUri != null) {
                    showImagePreview(fileUri.getPath());
                }
                input.setInputMode(MerchantChatInput.InputMode.NONE);
                break;

            case IMAGE_STORE:
                // 发送本地图片
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        uri = data.getData();
                        // The gallery URI is turned into a file path by FileUtil. A null path is
                        // rejected inside showImagePreview.
                        showImagePreview(FileUtil.getFilePath(this, uri));
                    }
                }
                input.setInputMode(MerchantChatInput.InputMode.NONE);
                break;
            default:
                break;
        }

    }

    /**
     * 发送视频
     */
    @Override
    public void sendVideo(String path) {
        Message message = new VideoMessage(path);
        presenter.sendMessage(message.getMessage());
    }

    /**
     * 发送预览
     */
    private void showImagePreview(String path) {
        if (path == null)
            return;
        File file = new File(path);
        if (file.exists()) {
            // inJustDecodeBounds reads only the image header into opts without decoding pixels.
            // outWidth stays 0 when the file is not a readable image.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            // Rejected as missing only when the file is both empty and undecodable.
            if (file.length() == 0 && opts.outWidth == 0) {
                cToast.toastShow(this, getString(R.string.chat_file_not_exist));
                return;
            }
            // The limit is 20 MB, that is 20 * 1024 * 1024 = 20,971,520 bytes. Anything larger is
            // refused with a toast.
            if (file.length() > 1024 * 1024 * 20) {
                cToast.toastShow(this, getString(R.string.chat_file_too_large));
                return;
            }
            // The true flag is passed through to ImageMessage unchanged. Sending goes through the
            // presenter like every other message type.
            Message message = new ImageMessage(path, true);
            presenter.sendMessage(message.getMessage());
        } else {
            cToast.toastShow(this, getString(R.string.chat_file_not_exist));
        }
    }

    /**
     * 开始录音
     */
    @Override
    public void startSendVoice() {
        // Playback is stopped before recording so the two do not overlap.
        if (MediaUtil.getInstance().getPlayer().isPlaying()) {
            MediaUtil.getInstance().stop();
        }// 停止当前语音
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Voice playback is stopped whenever the screen leaves the foreground.
        if (MediaUtil.getInstance().getPlayer().isPlaying()) {
            MediaUtil.getInstance().stop();
        }// 停止当前语音

    }

    /**
     * 结束录音
     */
    @Override
    public void endSendVoice() {
        // The recorder is stopped before its interval is read. Recordings under 1 or over 60 by
        // getTimeInterval are discarded with a toast; only those in range are sent with their
        // path.
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        if (recorder.getTimeInterval() < 1) {
            cToast.toastShow(this, getResources().getString(R.string.chat_audio_too_short));
            return;
        }
        if (recorder.getTimeInterval() > 60) {
            cToast.toastShow(this, getResources().getString(R.string.chat_audio_too_long));
            return;
        }
        Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
        presenter.sendMessage(message.getMessage());
    }

    /**
     * 录音中
     */
    @Override
    public void sending() {

    }

    /**
     * 取消发送
     */
    @Override
    public void cancelSendVoice() {
        // The recording is stopped but nothing is sent, so cancelling simply drops it.
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
    }

    /**
     * 显示录音中图标
     */
    @Override
    public void sendVoiceIcon() {
        voiceSendingView.showRecording();
    }

    /**
     * 显示取消发送图标
     */
    @Override
    public void cancelVoiceIcon() {
        voiceSendingView.showCancel();
    }

    /**
     * 显示草稿
     */
    @Override
    public void showDraft(TIMMessageDraft draft) {
        // The draft text is appended to whatever is already in the input, not replacing it.
        input.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    /**
     * 界面提示框
     *
     * @param text 弹出的内容
     */
    @Override
    public void showToast(String text) {
        cToast.toastShow(context, text);
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Only an rt of 1 is used. The data array is copied string by string, and the input panel
        // gets the list even when it is empty. Malformed JSON is only logged.
        if (code == RequestCode.IM_COMMON_LANGUAGE_CODE) {
            try {
                JSONObject resultObject = new JSONObject(result);
                int status = resultObject.optInt("rt");
                if (status == 1) {
                    commonLanguage = new ArrayList<>();
                    JSONArray result1 = resultObject.optJSONArray("data");
                    if (result1.length() > 0) {

                        for (int i = 0; i < result1.length(); i++) {
                            String optString = result1.optString(i);
                            commonLanguage.add(optString);

                        }
                    }
                    input.notifyCommonLanguageData(commonLanguage);


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
    }

    @Override
    public void onPullDownLoadMore() {
        // pageNum is raised before the request so showMessage(List) computes the position for the
        // new page. After 1 second the presenter is asked for messages older than the first one
        // held, or gets null when the list is empty.
        pageNum++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);

            }
        }, 1000);
    }
}

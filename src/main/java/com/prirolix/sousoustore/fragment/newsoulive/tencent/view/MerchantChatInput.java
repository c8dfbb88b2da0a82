/*
 * Provides a chat input bar that lets the user type text, pick a saved common phrase, hold a panel
 * to record voice, or open a panel for sending a photo or camera capture. The constructor inflates
 * the layout, and every click, touch and text change lands in this class. It toggles view
 * visibility and forwards the real sending and recording work to a ChatView, which setChatView
 * must supply before the user interacts. An InputMode field tracks TEXT, VOICE or PHOTO, so
 * updateView can undo the previous mode before entering the next. Many onClick branches set
 * visibility directly without that field, and a static flag on MerchantChatActivity records
 * whether the common-phrase list has been shown.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.CommonLanguageAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ChatView;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity;

import java.util.ArrayList;

public class MerchantChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener , AdapterView.OnItemClickListener{
    /**
     * 消息录入模式
     */
    public enum InputMode {TEXT, VOICE, NONE,PHOTO}

    private ImageView voiceMessageImg,commonMarkewordsImg,keyboardMessageImg,moreMessageImg;
    private Button sendMessage;
    private EditText inputMessage;
    private LinearLayout voicePanel;
    private TextView voiceUpdatePanel;

    private LinearLayout morePanel;
    private LinearLayout sendPhoto;
    private LinearLayout sendCamera;

    private ListView commonLanguageListView;
    private CommonLanguageAdapter commonLanguageAdapter;

    /**
     * True while the input field holds at least one character; it decides whether the send button
     * or the more button is shown.
     */
    private boolean isSendVisible;
    private InputMode inputMode = InputMode.NONE;
    private ChatView chatView;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP over the voice panel; updateVoiceView reads it
     * to choose between starting and finishing a recording.
     */
    private boolean isHoldVoiceBtn;
    /**
     * Decides whether releasing the voice panel ends or cancels the recording. It is written only
     * on ACTION_MOVE, so a press released without any move keeps the value from the previous
     * gesture, which is false before the first one.
     */
    private boolean isSendVoice;
    /**
     * All three permission requests share this one request code.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    /**
     * Y of the initial touch on the voice panel, in the panel's own pixels; each MOVE is measured
     * against it to detect a cancel swipe.
     */
    private float startY = 0;
    private float endY = 0;

    public MerchantChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children, so the findViewById calls in
        // initView can resolve them only after this line.
        LayoutInflater.from(context).inflate(R.layout.merchant_chat_input, this);
        initView();
        initListener();
    }

    private void initView() {
        voiceMessageImg = (ImageView)findViewById(R.id.voiceMessageImg);
        commonMarkewordsImg = (ImageView)findViewById(R.id.commonMarkewordsImg);
        sendMessage     = (Button)findViewById(R.id.sendMessage);
        inputMessage    = (EditText) findViewById(R.id.inputMessage);
        // Gaining focus switches to TEXT mode, which shows the soft keyboard, and also closes the
        // common-phrase list and swaps the keyboard icon back to the phrases icon. Losing focus
        // changes nothing.
        inputMessage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    updateView(InputMode.TEXT);
                    if(commonLanguageListView.getVisibility() == View.VISIBLE){
                        commonLanguageListView.setVisibility(View.GONE);
                    }
                    if(commonMarkewordsImg.getVisibility() == View.GONE){
                        commonMarkewordsImg.setVisibility(View.VISIBLE);
                        keyboardMessageImg.setVisibility(View.GONE);
                    }
                }
            }
        });
        voicePanel      = (LinearLayout) findViewById(R.id.voicePanel);
        voiceUpdatePanel = (TextView) findViewById(R.id.voiceUpdateTv);
        keyboardMessageImg = (ImageView)findViewById(R.id.keyboardMessageImg);
        moreMessageImg = (ImageView)findViewById(R.id.moreMessageImg);
        sendPhoto = (LinearLayout)findViewById(R.id.sendPhoto);
        sendCamera = (LinearLayout)findViewById(R.id.sendCamera);
        morePanel = (LinearLayout)findViewById(R.id.morePanel);
        commonLanguageListView = (ListView)findViewById(R.id.commonLanguageListView);
        // The adapter starts without data; notifyCommonLanguageData fills it later.
        commonLanguageAdapter = new CommonLanguageAdapter(getContext());
        commonLanguageListView.setAdapter(commonLanguageAdapter);
        // isSendVisible still holds its default false here, so the more button is shown first; the
        // next line then syncs the flag with any initial text without refreshing the buttons.
        setSendBtn();
        isSendVisible = inputMessage.getText().length() != 0;
    }

    private void initListener() {
        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for the voice panel consumes ACTION_DOWN, which Android requires
                // for the MOVE and UP events of the same gesture to reach this listener.
                if(v.getId() == R.id.voicePanel){
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            isHoldVoiceBtn = true;
                            startY = event.getY();
                            updateVoiceView();
                            break;
                        case MotionEvent.ACTION_UP:
                            endY = event.getY();
                            isHoldVoiceBtn = false;
                            updateVoiceView();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // The cancel zone is more than 100 pixels of vertical travel in either
                            // direction. For example, a start of 500 and a move to 380 gives 120,
                            // so the gesture cancels, while a move to 450 gives 50 and keeps
                            // sending. Each MOVE re-evaluates, so sliding back restores sending.
                            if((int)Math.abs(event.getY()-startY) > 100){
                                //上滑到取消录音
                                isSendVoice = false;
                                chatView.cancelVoiceIcon();
                            }else{
                                isSendVoice = true;
                                chatView.sendVoiceIcon();
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        inputMessage.addTextChangedListener(this);
        voiceMessageImg.setOnClickListener(this);
        inputMessage.setOnClickListener(this);
        commonMarkewordsImg.setOnClickListener(this);
        sendMessage.setOnClickListener(this);
        commonLanguageListView.setOnItemClickListener(this);
        keyboardMessageImg.setOnClickListener(this);
        moreMessageImg.setOnClickListener(this);
        sendPhoto.setOnClickListener(this);
        sendCamera.setOnClickListener(this);
    }

    /**
     * Requesting the current mode returns at once, so repeated calls neither re-show the keyboard
     * nor re-hide panels. Otherwise the old mode is torn down before the field changes, because
     * leavingCurrentState reads the field. PHOTO and NONE set only the field; the callers handle
     * their views.
     */
    private void updateView(InputMode inputMode) {
        if (inputMode == this.inputMode) {// If the input mode does not change, do nothing.
            return;
        }
        leavingCurrentState();
        this.inputMode = inputMode;
        switch (inputMode) {
            case TEXT:
                InputMethodManager inputManager =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard only as a hint, and focus is requested right
                // after so the field can receive input.
                inputManager.showSoftInput(inputMessage, InputMethodManager.SHOW_IMPLICIT);
                inputMessage.setFocusable(true);
                inputMessage.setFocusableInTouchMode(true);
                inputMessage.requestFocus();
                inputMessage.setCursorVisible(true);
                break;
            case VOICE:
                voicePanel.setVisibility(VISIBLE);
                inputMessage.setVisibility(GONE);
                morePanel.setVisibility(GONE);
                break;
        }
    }

    /**
     * Only TEXT and PHOTO have teardown; leaving VOICE leaves the voice panel as it is, and the
     * click handlers hide it themselves.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case TEXT:
                hideSoftInput();
                break;
            case PHOTO:
                morePanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called on both press and release; on release, the last value set by the MOVE handler picks
     * between endSendVoice and cancelSendVoice.
     */
    private void updateVoiceView() {
        if (isHoldVoiceBtn) {
            voiceUpdatePanel.setText("松开结束");
            chatView.startSendVoice();
        } else {
            voiceUpdatePanel.setText("按住说话");
            if(isSendVoice){
                chatView.endSendVoice();
            }else{
                chatView.cancelSendVoice();
            }
        }
    }

    /**
     * The same list is kept here so onItemClick can map a row position back to its phrase; the two
     * must stay in step.
     */
    public void notifyCommonLanguageData(ArrayList<String> list){
        this.list = list;
        commonLanguageAdapter.setList(list);
    }

    /**
     * Required before any send, voice or photo action, since those paths call chatView without a
     * null check.
     */
    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This fires on every edit, including setText. The null guard covers text that changes
        // before a ChatView is attached, and sending() is reported once per change while text is
        // non-empty.
        isSendVisible = (charSequence != null && charSequence.length() > 0);
        setSendBtn();
        if(isSendVisible && chatView != null){
            chatView.sending();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The send and more buttons are mutually exclusive, with exactly one of them visible.
     */
    private void setSendBtn() {
        if(isSendVisible){
            sendMessage.setVisibility(VISIBLE);
            moreMessageImg.setVisibility(GONE);
        }else{
            sendMessage.setVisibility(GONE);
            moreMessageImg.setVisibility(VISIBLE);
        }
    }

    private ArrayList<String> list;
    @Override
    public void onClick(View v) {
        // The cast requires the hosting context to be an Activity, and it is needed for the
        // permission requests and for hideSoftInput.
        Activity activity = (Activity) MerchantChatInput.this.getContext();
        switch (v.getId()){
            // Opens the common-phrase list in place of the voice panel and closes the keyboard so
            // the list is not covered; the keyboard icon then offers the way back to typing.
            case R.id.commonMarkewordsImg:
                commonMarkewordsImg.setVisibility(View.GONE);
                keyboardMessageImg.setVisibility(View.VISIBLE);
                if(inputMessage.getVisibility() == GONE){
                    inputMessage.setVisibility(VISIBLE);
                }
                if(voicePanel.getVisibility() == VISIBLE){
                    voicePanel.setVisibility(GONE);
                }
                commonLanguageListView.setVisibility(View.VISIBLE);
                hideSoftInput();
                break;
            case R.id.voiceMessageImg:
                // The voice icon toggles. If the voice panel is open it returns to text input,
                // either focusing the field when the phrases icon shows or reopening the phrase
                // list when the keyboard icon shows. Otherwise it switches to voice.
                if(morePanel.getVisibility() == View.VISIBLE){
                    morePanel.setVisibility(View.GONE);
                }
                if(voicePanel.getVisibility() == View.VISIBLE){
                    voicePanel.setVisibility(View.GONE);
                    if(inputMessage.getVisibility() == View.GONE){
                        inputMessage.setVisibility(View.VISIBLE);
                    }
                    if(commonMarkewordsImg.getVisibility() == View.VISIBLE) {
                        inputMessage.setFocusable(true);
                        inputMessage.setFocusableInTouchMode(true);
                        inputMessage.requestFocus();
                    }else if(commonLanguageListView.getVisibility() ==  View.GONE){
                        commonLanguageListView.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(commonLanguageListView.getVisibility() == View.VISIBLE){
                        commonLanguageListView.setVisibility(View.GONE);
                    }
                    if (activity != null) {
                        // updateView records VOICE mode only once the audio permission is granted.
                        // While the request is pending, requestAudio returns false and the mode
                        // field keeps its old value.
                        if (requestAudio(activity)) {
                            updateView(InputMode.VOICE);
                        }
                    }
                    if(inputMessage.getVisibility() == VISIBLE){
                        inputMessage.setVisibility(GONE);
                    }
                    if(voicePanel.getVisibility() == View.GONE){
                        voicePanel.setVisibility(View.VISIBLE);
                    }
                }
                // Voice mode hides the send button even when text is present. Leaving it, by this
                // button or the keyboard button, restores it.
                if(voicePanel.getVisibility() == View.VISIBLE){
                    if(isSendVisible){
                        sendMessage.setVisibility(GONE);
                        moreMessageImg.setVisibility(VISIBLE);
                    }
                }else{
                    setSendBtn();
                }
                break;
            // Returns to plain typing: it marks the phrase list as shown on the activity's static
            // flag, closes every panel, and places the caret at the end of any existing text.
            case R.id.keyboardMessageImg:
                commonMarkewordsImg.setVisibility(View.VISIBLE);
                keyboardMessageImg.setVisibility(View.GONE);
                if(!MerchantChatActivity.isShowcommonLanguage){
                    MerchantChatActivity.isShowcommonLanguage = true;
                }
                if(inputMessage.getVisibility() == GONE){
                    inputMessage.setVisibility(VISIBLE);
                }
                if(commonLanguageListView.getVisibility() == View.VISIBLE){
                    commonLanguageListView.setVisibility(View.GONE);
                }
                if(morePanel.getVisibility() == View.VISIBLE){
                    morePanel.setVisibility(GONE);
                }
                if(voicePanel.getVisibility() == VISIBLE){
                    voicePanel.setVisibility(GONE);
                }
                if(inputMessage.getText().toString().length() > 0){
                    inputMessage.setSelection(inputMessage.getText().toString().length());
                }
                inputMessage.setFocusable(true);
                inputMessage.setFocusableInTouchMode(true);
                inputMessage.requestFocus();
                inputMessage.setCursorVisible(true);
                // Only the visible state is restored here. With no text, the more button already
                // shows from setSendBtn or from the voice branch.
                if(isSendVisible){
                    sendMessage.setVisibility(View.VISIBLE);
                    moreMessageImg.setVisibility(View.GONE);
                }
                break;
            // With empty text, the first tap while the static flag is false opens the phrase list
            // and sets the flag, and later taps close the list and focus the field. With text
            // present, a tap only focuses the field and moves the caret to the end.
            case R.id.inputMessage:
                if(TextUtils.isEmpty(getText().toString())){
                    if(!MerchantChatActivity.isShowcommonLanguage){
                        MerchantChatActivity.isShowcommonLanguage = true;
                        commonLanguageListView.setVisibility(View.VISIBLE);
                    }else {
                        if(commonLanguageListView.getVisibility() == View.VISIBLE){
                            commonLanguageListView.setVisibility(View.GONE);
                        }
                        inputMessage.setFocusable(true);
                        inputMessage.setFocusableInTouchMode(true);
                        inputMessage.requestFocus();
                        inputMessage.setCursorVisible(true);
                        if(morePanel.getVisibility() == View.VISIBLE){
                            morePanel.setVisibility(View.GONE);
                        }
                        commonMarkewordsImg.setVisibility(View.VISIBLE);
                        keyboardMessageImg.setVisibility(View.GONE);
                    }
                }else{
                    inputMessage.setFocusable(true);
                    inputMessage.setFocusableInTouchMode(true);
                    inputMessage.requestFocus();
                    inputMessage.setCursorVisible(true);
                    inputMessage.setSelection(inputMessage.getText().toString().length());
                    commonMarkewordsImg.setVisibility(View.VISIBLE);
                    keyboardMessageImg.setVisibility(View.GONE);
                }
                break;
            case R.id.moreMessageImg:
                // Entering PHOTO from TEXT hides the keyboard through leavingCurrentState. If the
                // mode is already PHOTO, updateView does nothing, and the toggle below then closes
                // the panel on a second tap.
                updateView(InputMode.PHOTO);
                if(morePanel.getVisibility() == View.GONE){
                    morePanel.setVisibility(VISIBLE);
                }else{
                    morePanel.setVisibility(GONE);
                }
                if(voicePanel.getVisibility() == View.VISIBLE){
                    voicePanel.setVisibility(View.GONE);
                }
                if(commonLanguageListView.getVisibility() == View.VISIBLE){
                    commonLanguageListView.setVisibility(View.GONE);
                }
                if(inputMessage.getVisibility() == View.GONE){
                    inputMessage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sendMessage:
                if(commonLanguageListView.getVisibility() == View.VISIBLE){
                    commonLanguageListView.setVisibility(View.GONE);
                }
                // The list is closed first so it does not stay open over the conversation after
                // sending.
                chatView.sendText();
                break;
            case R.id.sendCamera:
                // When the permission is not yet granted, the request is issued and nothing is
                // sent; the result goes to the activity's permission callback, so the user taps
                // again once it is granted.
                if (activity != null && requestCamera(activity)) {
                    chatView.videoAction();
                }
                break;
            case R.id.sendPhoto:
                if (activity != null && requestStorage(activity)) {
                    chatView.sendImage();
                }
                break;
        }
    }

    private void hideSoftInput() {
        // Acts only while the field has focus. It hides the keyboard through the window token of
        // the activity's focused view, then clears focus and hides the caret so the field looks
        // inactive.
        if (inputMessage.hasFocus()) {
            Activity activity = (Activity) MerchantChatInput.this.getContext();
            View view = activity.getCurrentFocus();
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            inputMessage.clearFocus();
            inputMessage.setCursorVisible(false);
        }
    }

    public Editable getText(){
        return inputMessage.getText();
    }

    public void setText(String text){
        inputMessage.setText(text);
    }

    /**
     * Public entry to the mode switch; asking for the current mode is a no-op.
     */
    public void setInputMode(InputMode inputMode) {
        updateView(inputMode);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Setting the text fires onTextChanged, which in turn shows the send button and calls
        // chatView.sending().
        inputMessage.setText(list.get(position));
    }

    /**
     * requestCamera, requestAudio and requestStorage follow one pattern. Each returns true when
     * the permission is already held or the device predates runtime permissions. Otherwise it
     * fires an asynchronous request and returns false, so the caller skips its action this time.
     */
    private boolean requestCamera(Activity activity) {
        if (afterM() && activity.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    private boolean requestAudio(Activity activity) {
        if (afterM() && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    private boolean requestStorage(Activity activity) {
        if (afterM() && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Runtime permission checks exist from API 23; below that, permissions are granted at install,
     * so the request helpers return true without checking.
     */
    private boolean afterM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}

/*
 * A chat input bar that inflates the shared merchant layout, hides its common-phrase list and uses
 * the phrase button as a video-call button. Four input modes control which views are visible.
 * updateView first undoes the current mode in leavingCurrentState, then applies the new one, and
 * does nothing if the mode is unchanged. Voice-panel touches and button clicks are forwarded to
 * the ChatView given to setChatView. That view must be set before the user interacts, because
 * those calls are not null-checked. Typing swaps the more button for a send button.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ChatView;

/**
 * 好友聊天输入栏：文字、按住说话、更多面板（相册 / 拍照）和视频聊天按钮。
 * 使用与商户聊天输入栏相同的布局，视频聊天按钮占用“常用语”按钮的位置。
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener {

    /**
     * 消息录入模式
     */
    public enum InputMode {TEXT, VOICE, MORE, NONE}

    /**
     * videoImg is bound to the layout's commonMarkewordsImg view, and onClick handles it under
     * that id.
     */
    private ImageView voiceMessageImg, videoImg, keyboardMessageImg, moreMessageImg;
    private Button sendMessage;
    private EditText inputMessage;
    private LinearLayout voicePanel;
    private TextView voiceUpdatePanel;
    private LinearLayout morePanel;
    private LinearLayout sendPhoto;
    private LinearLayout sendCamera;

    /**
     * True while the text box holds at least one character; it decides whether the send button or
     * the more button is shown.
     */
    private boolean isSendVisible;
    private InputMode inputMode = InputMode.NONE;
    private ChatView chatView;
    private OnSendVideoListener onSendVideoListener;
    private boolean isHoldVoiceBtn;
    /**
     * Cleared when the finger slides more than 100 px during a hold, so that release cancels the
     * clip instead of sending it.
     */
    private boolean isSendVoice = true;
    /**
     * Y coordinate of the press; each move is measured against it to get the slide distance.
     */
    private float startY = 0;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.merchant_chat_input, this);
        initView();
        initListener();
    }

    private void initView() {
        voiceMessageImg = (ImageView) findViewById(R.id.voiceMessageImg);
        videoImg = (ImageView) findViewById(R.id.commonMarkewordsImg);
        sendMessage = (Button) findViewById(R.id.sendMessage);
        inputMessage = (EditText) findViewById(R.id.inputMessage);
        voicePanel = (LinearLayout) findViewById(R.id.voicePanel);
        voiceUpdatePanel = (TextView) findViewById(R.id.voiceUpdateTv);
        keyboardMessageImg = (ImageView) findViewById(R.id.keyboardMessageImg);
        moreMessageImg = (ImageView) findViewById(R.id.moreMessageImg);
        sendPhoto = (LinearLayout) findViewById(R.id.sendPhoto);
        sendCamera = (LinearLayout) findViewById(R.id.sendCamera);
        morePanel = (LinearLayout) findViewById(R.id.morePanel);
        ListView commonLanguageListView = (ListView) findViewById(R.id.commonLanguageListView);
        commonLanguageListView.setVisibility(GONE);
        // Sets the first button state from any text the layout already holds, because the text
        // watcher is only added afterwards.
        isSendVisible = inputMessage.getText().length() != 0;
        setSendBtn();
    }

    private void initListener() {
        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down starts recording. A move more than 100 px from the press point, in either
                // direction because of the absolute value, switches to cancel. Up then ends or
                // cancels according to the last move.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isHoldVoiceBtn = true;
                        isSendVoice = true;
                        startY = event.getY();
                        updateVoiceView();
                        break;
                    case MotionEvent.ACTION_UP:
                        isHoldVoiceBtn = false;
                        updateVoiceView();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 上滑超过 100 像素，松开即取消
                        if ((int) Math.abs(event.getY() - startY) > 100) {
                            isSendVoice = false;
                            chatView.cancelVoiceIcon();
                        } else {
                            isSendVoice = true;
                            chatView.sendVoiceIcon();
                        }
                        break;
                    default:
                        break;
                }
                // Returning true claims the whole gesture, which keeps the move and up events
                // coming to this listener.
                return true;
            }
        });
        inputMessage.addTextChangedListener(this);
        inputMessage.setOnClickListener(this);
        inputMessage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus changes the mode; losing focus leaves the mode as it is.
                if (hasFocus) {
                    updateView(InputMode.TEXT);
                }
            }
        });
        voiceMessageImg.setOnClickListener(this);
        videoImg.setOnClickListener(this);
        sendMessage.setOnClickListener(this);
        keyboardMessageImg.setOnClickListener(this);
        moreMessageImg.setOnClickListener(this);
        sendPhoto.setOnClickListener(this);
        sendCamera.setOnClickListener(this);
    }

    private void updateView(InputMode inputMode) {
        if (inputMode == this.inputMode) return;
        // Must run before the assignment below, because it reads the old mode to know which views
        // to restore.
        leavingCurrentState();
        // The mode is stored before requestFocus below, so when the focus callback calls
        // updateView with TEXT again, it sees the same mode and returns at once.
        this.inputMode = inputMode;
        switch (inputMode) {
            case TEXT:
                InputMethodManager inputManager =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMessage.requestFocus();
                inputManager.showSoftInput(inputMessage, InputMethodManager.SHOW_IMPLICIT);
                break;
            case VOICE:
                voicePanel.setVisibility(VISIBLE);
                inputMessage.setVisibility(GONE);
                voiceMessageImg.setVisibility(GONE);
                keyboardMessageImg.setVisibility(VISIBLE);
                break;
            case MORE:
                morePanel.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    private void leavingCurrentState() {
        switch (inputMode) {
            case TEXT:
                hideSoftInput();
                // Clearing focus means a later tap on the text box gives it focus again, which
                // switches back to TEXT.
                inputMessage.clearFocus();
                break;
            case VOICE:
                voicePanel.setVisibility(GONE);
                inputMessage.setVisibility(VISIBLE);
                voiceMessageImg.setVisibility(VISIBLE);
                keyboardMessageImg.setVisibility(GONE);
                break;
            case MORE:
                morePanel.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputMessage.getWindowToken(), 0);
    }

    /**
     * Called on press and on release. On release it sends or cancels according to isSendVoice as
     * left by the last move.
     */
    private void updateVoiceView() {
        if (isHoldVoiceBtn) {
            voiceUpdatePanel.setText("松开结束");
            chatView.startSendVoice();
        } else {
            voiceUpdatePanel.setText("按住说话");
            if (isSendVoice) {
                chatView.endSendVoice();
            } else {
                chatView.cancelSendVoice();
            }
        }
    }

    private void setSendBtn() {
        if (isSendVisible) {
            sendMessage.setVisibility(VISIBLE);
            moreMessageImg.setVisibility(GONE);
        } else {
            sendMessage.setVisibility(GONE);
            moreMessageImg.setVisibility(VISIBLE);
        }
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setOnSendVideoListener(OnSendVideoListener listener) {
        this.onSendVideoListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing the first character shows the send button and hides the more button; deleting the
        // last character reverses this. Each non-empty change also reports typing through sending.
        isSendVisible = s != null && s.length() > 0;
        setSendBtn();
        // Checked here because text changes can arrive before setChatView has been called.
        if (isSendVisible && chatView != null) {
            chatView.sending();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sendMessage) {
            chatView.sendText();
        } else if (id == R.id.voiceMessageImg) {
            updateView(InputMode.VOICE);
        } else if (id == R.id.keyboardMessageImg) {
            updateView(InputMode.TEXT);
        } else if (id == R.id.inputMessage) {
            updateView(InputMode.TEXT);
        } else if (id == R.id.moreMessageImg) {
            // The more button toggles: a second tap returns to NONE, which hides the panel without
            // opening the keyboard.
            updateView(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
        } else if (id == R.id.sendPhoto) {
            // The sendPhoto view opens the album through sendImage, and the sendCamera view takes
            // a picture through sendPhoto.
            chatView.sendImage();
        } else if (id == R.id.sendCamera) {
            chatView.sendPhoto();
        } else if (id == R.id.commonMarkewordsImg) {
            // The video button does nothing until a listener has been set.
            if (onSendVideoListener != null) {
                onSendVideoListener.sendVideo();
            }
        }
    }

    public Editable getText() {
        return inputMessage.getText();
    }

    public void setText(String text) {
        inputMessage.setText(text);
    }

    /**
     * Goes through updateView, so setting the current mode again is ignored.
     */
    public void setInputMode(InputMode inputMode) {
        updateView(inputMode);
    }

    /**
     * 发起视频聊天
     */
    public interface OnSendVideoListener {
        void sendVideo();
    }
}

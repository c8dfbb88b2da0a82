/*
 * Callbacks a chat screen implements. Message display methods receive messages, and ChatInput
 * calls the send, voice and typing methods as the user acts.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

/**
 * 聊天界面：presenter 推送消息，输入框回调发送动作
 */
public interface ChatView {

    /** 显示一条消息，null 表示只刷新列表 */
    void showMessage(TIMMessage message);

    /** 显示一批历史消息（新的在前） */
    void showMessage(List<TIMMessage> messages);

    /** 清空消息 */
    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    /** 从相册选图 */
    void sendImage();

    /** 拍照 */
    void sendPhoto();

    /**
     * Called by ChatInput when the send button is tapped.
     */
    void sendText();

    void sendVideo(String fileName);

    void sendCustom();

    /**
     * ChatInput calls startSendVoice on press. On release it calls this method after a slide
     * beyond 100 px, and endSendVoice otherwise.
     */
    void cancelSendVoice();

    void startSendVoice();

    void endSendVoice();

    /** 正在输入 */
    void sending();

    void showDraft(TIMMessageDraft draft);

    /** 录制视频 */
    void videoAction();

    void showToast(String msg);

    /** 录音时手指在按钮内 */
    void sendVoiceIcon();

    /** 录音时手指移出按钮（松开即取消） */
    void cancelVoiceIcon();
}

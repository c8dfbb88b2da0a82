/*
 * A voice message that shows its duration in the bubble and plays on tap. Playback uses the local
 * recording when the file exists. Otherwise it downloads the audio bytes through the SDK, writes
 * them to a temporary cache file and plays that file through MediaUtil.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.newsoulive.adapter.ChatAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.MediaUtil;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.prirolix.sousoustore.view.CToast;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 语音消息：显示时长，点击播放
 */
public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        msgType = "voiceMessage";
        this.message = message;
    }

    /**
     * @param duration 时长（秒）
     * @param filePath 录音文件路径
     */
    public VoiceMessage(long duration, String filePath) {
        msgType = "voiceMessage";
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        // The duration is stored on the element as given; the display appends two apostrophes to
        // it.
        elem.setDuration(duration);
        message.addElement(elem);
    }

    private TIMSoundElem getElem() {
        // Assumes element 0 is a TIMSoundElem. That holds for both constructors and for messages
        // that MessageFactory classifies as Sound.
        return (TIMSoundElem) message.getElement(0);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, boolean isMerchant) {
        clearView(viewHolder, isMerchant);
        TextView tv = new TextView(CaughtApplication.getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(isSelf() ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        // Shows the duration followed by two apostrophes, so 5 becomes 5''.
        tv.setText(getElem().getDuration() + "''");
        getBubbleView(viewHolder, isMerchant).addView(tv);
        getBubbleView(viewHolder, isMerchant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio();
            }
        });
        showStatus(viewHolder);
    }

    private void playAudio() {
        String path = getElem().getPath();
        // A null path becomes a null file, so a missing path and a missing file both take the
        // download branch.
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            // Fetches the audio bytes asynchronously through the SDK. The method returns right
            // after starting the request, and playback happens in onSuccess.
            getElem().getSound(new TIMValueCallBack<byte[]>() {
                @Override
                public void onError(int code, String desc) {
                    // Any SDK error shows the same "voice file does not exist" toast, whatever the
                    // error code.
                    new CToast(CaughtApplication.getContext()).toastShow(CaughtApplication.getContext(), "语音文件不存在");
                }

                @Override
                public void onSuccess(byte[] bytes) {
                    try {
                        // Writes the bytes to a new temp file in the internal cache dir, with
                        // prefix voice and the default .tmp suffix. Each play that has to download
                        // creates another such file.
                        File temp = File.createTempFile("voice", null, CaughtApplication.getContext().getCacheDir());
                        FileOutputStream fos = new FileOutputStream(temp);
                        // The inner finally closes the output stream even if write fails, so the
                        // file is flushed before it is read back for playback.
                        try {
                            fos.write(bytes);
                        } finally {
                            fos.close();
                        }
                        MediaUtil.getInstance().play(new FileInputStream(temp));
                    } catch (IOException e) {
                        // IOException is only printed. Unlike a download error, the user sees no
                        // toast here.
                        e.printStackTrace();
                    }
                }
            });
            return;
        }
        try {
            // A local file that exists is played directly from a new input stream.
            MediaUtil.getInstance().play(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }

    @Override
    public void save() {
        // 语音文件保存在录音路径，无需另存
    }
}

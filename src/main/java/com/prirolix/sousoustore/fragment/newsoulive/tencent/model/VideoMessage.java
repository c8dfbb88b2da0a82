/*
 * A short-video message, built from a received SDK message or from a recorded file path. The
 * bubble shows a fixed text label instead of a preview. Tapping it opens PlayVideoActivity with
 * the element's video path.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.newsoulive.adapter.ChatAdapter;
import com.prirolix.sousoustore.fragment.userfragment.activity.PlayVideoActivity;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

/**
 * 小视频消息：点击后用播放页播放视频
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        msgType = "videoMessage";
        this.message = message;
    }

    /**
     * @param videoPath 录制好的视频路径
     */
    public VideoMessage(String videoPath) {
        msgType = "videoMessage";
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(videoPath);
        message.addElement(elem);
    }

    private TIMVideoElem getElem() {
        // Assumes element 0 is a TIMVideoElem. That holds for both constructors and for messages
        // that MessageFactory classifies as Video.
        return (TIMVideoElem) message.getElement(0);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context, boolean isMerchant) {
        clearView(viewHolder, isMerchant);
        TextView tv = new TextView(CaughtApplication.getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The text is dark gray whatever the sender, unlike TextMessage and VoiceMessage.
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setText("[视频] 点击播放");
        getBubbleView(viewHolder, isMerchant).addView(tv);
        // The path is read once when the view is bound, and the click handler uses that captured
        // value.
        final String path = getElem().getVideoPath();
        getBubbleView(viewHolder, isMerchant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayVideoActivity.class);
                // The activity receives the path under media_url and the string "1" under
                // is_title.
                intent.putExtra("media_url", path);
                intent.putExtra("is_title", "1");
                context.startActivity(intent);
            }
        });
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        return "[视频]";
    }

    @Override
    public void save() {
        // 视频保存在录制路径，无需另存
    }
}

/*
 * Abstract base for one chat message: it wraps a TIMMessage and turns it into a chat row, while
 * subclasses supply the summary text, the content drawing and local saving. Subclasses draw
 * through getBubbleView, which picks the left or right panel by sender, loads the right avatar,
 * shows or hides the time and note, and sets the bubble background and margins from msgType. Call
 * setHasTime with the previous message before binding, or the time line stays hidden. initConfig
 * lazily creates the image loader and display options on the first bind.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.ChatAdapter;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.model.OtherUserInfo;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CToast;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

import lombok.Getter;
import lombok.Setter;

/**
 * 聊天消息类
 */
public abstract class Message {

    protected final String TAG = "Message";

    /**
     * Compared in getBubbleView with "videoMessage", "imageMessage" and "customMessage"; any other
     * value, including the empty default, gets the plain text-style bubble.
     */
    protected String msgType = ""; //消息类型

    /**
     * False until setHasTime is called, so the time line stays hidden by default.
     */
    private boolean hasTime;    //是否显示具体的时间

    protected ImageLoader imageLoader;  // 图片加载必须的参数。

    /**
     * Most methods dereference this without a null check; only remove guards against null.
     */
    @Getter
    TIMMessage message; // 消息对象。

    protected DisplayImageOptions options;  // 显示图片的参数。


    // 构造函数
    public Message() {

    }


    /**
     * Guarded on imageLoader so the options are built once per instance; both fields are assigned
     * together, so a non-null loader implies options exist.
     */
    protected void initConfig() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();

            // One placeholder drawable covers empty URI, failure and loading; RGB_565 stores 2
            // bytes per pixel instead of 4, and the fade-in lasts 300 ms.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.map_info_window_image)
                    .showImageOnFail(R.drawable.map_info_window_image)
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .showImageOnLoading(R.drawable.map_info_window_image)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }
    }

    /**
     * 获取消息摘要。
     */
    public abstract String getSummary();


    /**
     * 显示消息。
     *
     * @param viewHolder 界面树对象。
     * @param context    上下文。
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, boolean isMerchant);

    /**
     * 获取消息气泡。
     *
     * @return 用来显示消息内容的气泡。
     */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder, boolean isMerchant) {

        // Must run first, because the avatar loads below use imageLoader and options.
        initConfig(); // 图片的必须的参数。

        // 显示具体的时间数据
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so the row is ready if hasTime later becomes true.
        viewHolder.systemMessage.setText(DataUtils.getChatTimeStr(message.timestamp()));

        // 显示备注。
        showDesc(viewHolder);

        // Only one of the two paths is filled, depending on the sender; the other stays empty and
        // is unused.
        String imagePath = ""; // 头像区分是好友聊天还是商户聊天。
        String myImagePath = "";
        if (!isMerchant) { // 如果不是商户
            if (message.isSelf()) {
                myImagePath = MySelfInfo.getInstance().getAvatar();
            } else {
                imagePath = OtherUserInfo.getInstance().getAvatar();
            }
        } else {
            if (message.isSelf()) {
                myImagePath = MySelfInfo.getInstance().getAvatarMerchant();
            } else {
                imagePath = OtherUserInfo.getInstance().getAvatarMerchant();
            }
        }


        if (message.isSelf()) {
            // The tag caches the URL last loaded into this recycled avatar view, so a rebind only
            // reloads when it differs; for example, tag "a.jpg" with path "a.jpg" makes no call,
            // while path "b.jpg" loads and updates the tag.
            if (viewHolder.rightAvatar.getTag() == null) {
                imageLoader.displayImage(myImagePath, viewHolder.rightAvatar, options);
                viewHolder.rightAvatar.setTag(myImagePath);
            } else {
                if (!TextUtils.equals((String) viewHolder.rightAvatar.getTag(), myImagePath)) {
                    imageLoader.displayImage(myImagePath, viewHolder.rightAvatar, options);
                    viewHolder.rightAvatar.setTag(myImagePath);
                }
            }

            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.rightMessage.getLayoutParams();
            // Image and video bubbles drop their background and get a -5 dp right margin so the
            // media sits closer to the edge.
            if (TextUtils.equals("videoMessage", msgType)
                    || TextUtils.equals("imageMessage", msgType)) {
                viewHolder.rightMessage.setBackground(null);
                lp.rightMargin = -DensityUtil.dip2px(CaughtApplication.getContext(), 5);
            } else {
                lp.rightMargin = DensityUtil.dip2px(CaughtApplication.getContext(), 5);
                // The factory rebuilds a CustomMessage from the same TIMMessage to read its type:
                // goods and order cards get a white bubble, other custom types pink.
                if (TextUtils.equals("customMessage", msgType)) {
                    CustomMessage message = (CustomMessage) MessageFactory.getMessage(this.message);
                    if ((CustomMessage.Type.GOODINFO == message.getType())
                            || (CustomMessage.Type.ORDERINFO == message.getType())) {
                        viewHolder.rightMessage.setBackgroundResource(R.drawable.right_bg_white);
                    } else {
                        viewHolder.rightMessage.setBackgroundResource(R.drawable.bg_pink);
                    }
                } else {
                    viewHolder.rightMessage.setBackgroundResource(R.drawable.bg_pink);
                }
            }
            // Background and margin are set in every branch because the ViewHolder is recycled and
            // would otherwise keep values from a previous message.
            viewHolder.rightMessage.setLayoutParams(lp);
            return viewHolder.rightMessage;
        } else {
            if (viewHolder.leftAvatar.getTag() == null) {
                imageLoader.displayImage(imagePath, viewHolder.leftAvatar, options);
                viewHolder.leftAvatar.setTag(imagePath);
            } else {
                if (!TextUtils.equals((String) viewHolder.leftAvatar.getTag(), imagePath)) {
                    imageLoader.displayImage(imagePath, viewHolder.leftAvatar, options);
                    viewHolder.leftAvatar.setTag(imagePath);
                }
            }
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);

            // The left bubble sits in a LinearLayout, so its params type differs from the right
            // side's RelativeLayout params.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.leftMessage.getLayoutParams();
            if (TextUtils.equals("videoMessage", msgType)
                    || TextUtils.equals("imageMessage", msgType)) {
                viewHolder.leftMessage.setBackground(null);
                lp.leftMargin = -DensityUtil.dip2px(CaughtApplication.getContext(), 10);
            } else {
                // Reset to 0 because a recycled view may still carry the negative margin from an
                // earlier media message.
                lp.leftMargin = 0;
                viewHolder.leftMessage.setBackgroundResource(R.drawable.bg_white);
            }
            viewHolder.leftMessage.setLayoutParams(lp);
            return viewHolder.leftMessage;
        }
    }


    /**
     * Empties the bubble and drops its click listener so a recycled row keeps no content or
     * handler from the previous message; each getBubbleView call reruns the whole bind.
     */
    protected void clearView(ChatAdapter.ViewHolder viewHolder, boolean isMerchant) {
        getBubbleView(viewHolder, isMerchant).removeAllViews();
        getBubbleView(viewHolder, isMerchant).setOnClickListener(null);
    }


    /**
     * 消息状态处理。
     */
    public void showStatus(ChatAdapter.ViewHolder viewHolder) {
        // Statuses other than these three leave the indicators as they were.
        switch (message.status()) {
            case Sending:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            case SendFail:
                // The toast appears every time a failed row is bound, not once per failure.
                CToast toast = new CToast(CaughtApplication.getContext());
                toast.toastShow(CaughtApplication.getContext(), "发送失败，请检查您的网络设置");
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 消息是否消息发送方
     *
     * @return true为消息发送方，false为消息接收方
     */
    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * 数据库本地存储
     */
    public abstract void save();


    /**
     * 从Sdk和数据库中删除该消息
     */
    public void remove() {
        // Removes the message through the SDK when one is wrapped.
        if (message != null) message.remove();
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * 是否显示时间：与上一条消息间隔超过5分钟时显示
     */
    public void setHasTime(TIMMessage lastMessage) {
        // With no previous message, as for the first row, the time is always shown.
        if (lastMessage == null) {
            this.hasTime = true;
        } else {
            // The gap must be strictly greater than 300: for example, previous 1000 and current
            // 1300 hides the time, while 1301 shows it.
            this.hasTime = (message.timestamp() - lastMessage.timestamp()) > 5 * 60;
        }
    }


    /**
     * 获取消息发送状态
     */
    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public String getSender() {
        // A null sender becomes "" so callers can compare without a null check.
        if (message.getSender() == null) {
            return "";
        }
        return message.getSender();
    }


    /**
     * Optional note shown under the own-side bubble; null or "" hides it.
     */
    @Getter
    @Setter
    private String desc;

    /**
     * Only rightDesc is touched, whichever side the message is on.
     */
    private void showDesc(ChatAdapter.ViewHolder viewHolder) {
        if (desc == null || desc.equals("")) {
            viewHolder.rightDesc.setVisibility(View.GONE);
        } else {
            viewHolder.rightDesc.setVisibility(View.VISIBLE);
            viewHolder.rightDesc.setText(desc);
        }
    }
}

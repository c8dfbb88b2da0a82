/*
 * An image message built either from a received SDK message or from a local path. For display it
 * prefers the local file when that file still exists, and otherwise uses the first non-empty
 * server URL. The image fills a fixed square inside the chat bubble. Only files under the app
 * cache directory get a tap handler that opens the full-screen viewer.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.fragment.newsoulive.activity.ImageViewActivity;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.ChatAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.FileUtil;
import com.prirolix.sousoustore.util.DensityUtil;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;

import java.io.File;

/**
 * 图片消息。自己发送的图片显示本地文件，收到的图片显示服务器地址。
 */
public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        msgType = "imageMessage";
        this.message = message;
    }

    /**
     * @param path  图片路径
     * @param isOri 是否发送原图
     */
    public ImageMessage(String path, boolean isOri) {
        msgType = "imageMessage";
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        // Level 0 is set when isOri is true, and 1 otherwise. What each level means for the upload
        // is decided by the SDK.
        elem.setLevel(isOri ? 0 : 1);
        message.addElement(elem);
    }

    private TIMImageElem getElem() {
        // Assumes element 0 is a TIMImageElem. That holds for both constructors and for
        // MessageFactory, which only picks this class when the first element is an Image. Any
        // other element type would throw ClassCastException.
        return (TIMImageElem) message.getElement(0);
    }

    /**
     * 显示用地址：本地文件存在时用本地文件，否则用第一张服务器图片
     */
    private String getShowUri() {
        TIMImageElem elem = getElem();
        // A local path is used only if its file still exists. A deleted local copy therefore falls
        // back to the server images.
        if (!TextUtils.isEmpty(elem.getPath()) && new File(elem.getPath()).exists()) {
            return "file://" + elem.getPath();
        }
        // Takes the first image in list order that has a non-empty URL. The order of the list
        // comes from the SDK.
        for (TIMImage image : elem.getImageList()) {
            if (!TextUtils.isEmpty(image.getUrl())) {
                return image.getUrl();
            }
        }
        // When there is no local file and no URL, the result is an empty string, and that empty
        // URI is passed to imageLoader.
        return "";
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context, boolean isMerchant) {
        // clearView runs first, so views from the previous message bound to this holder are gone
        // before the image is added. initConfig is called before imageLoader and options are used
        // below.
        clearView(viewHolder, isMerchant);
        initConfig();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The size DensityUtil.dip2px returns for 120 is used for both width and height. Center
        // crop makes any aspect ratio fill that square.
        int size = DensityUtil.dip2px(context, 120);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        imageLoader.displayImage(getShowUri(), imageView, options);
        RelativeLayout bubble = getBubbleView(viewHolder, isMerchant);
        bubble.addView(imageView);
        final String path = getElem().getPath();
        // 本地缓存目录中的图片可以放大查看
        if (!TextUtils.isEmpty(path) && path.startsWith(FileUtil.getCacheFilePath(""))) {
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageViewActivity.class);
                    // Only the bare file name is passed to the viewer, not the full path.
                    intent.putExtra("filename", new File(path).getName());
                    context.startActivity(intent);
                }
            });
        }
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    public void save() {
        // 图片由图片加载器缓存，无需另存
    }
}

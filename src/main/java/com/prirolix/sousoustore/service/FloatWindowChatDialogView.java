/*
 * Builds a banner that shows a store's avatar, name and message, taken from a map under the keys
 * StoreAvatar, StoreName and StoreMessage. It slides the banner down into place as soon as it is
 * constructed. The inner layout's declared width and height are copied into static fields, shared
 * by every instance, for whoever sizes the window. endAnim runs the reverse slide.
 */
package com.prirolix.sousoustore.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;

import java.util.HashMap;

public class FloatWindowChatDialogView extends LinearLayout {

    /**
     * Rewritten by each new instance. A layout value such as MATCH_PARENT or WRAP_CONTENT would
     * appear here as a negative number.
     */
    public static int viewWidth;

    public static int viewHeight;
    private TextView chatStoreName;
    private TextView chatStoreMessage;
    private ImageView chatStoreAvatar;

    private TranslateAnimation translateAnimation;

    private LinearLayout view;

    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    /**
     * Must run before the avatar is loaded in the constructor. The placeholder icon shows while
     * loading and on failure, and RGB_565 uses two bytes per pixel.
     */
    private void initConfig() {
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.send_photo_icon)
                .showImageOnLoading(R.drawable.send_photo_icon)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).displayer(new RoundedBitmapDisplayer(4))
                .build();

    }

    public FloatWindowChatDialogView(Context context, HashMap<String, String> dataMap) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.merchant_chat_notification_view, this);
        initConfig();
        view = (LinearLayout) findViewById(R.id.idLinearLayout);

        chatStoreAvatar = (ImageView) findViewById(R.id.chatStoreAvatar);
        // A missing key yields null, so the loader shows the failure placeholder.
        imageLoader.displayImage(dataMap.get("StoreAvatar"),chatStoreAvatar,options);
        chatStoreName = (TextView) findViewById(R.id.chatStoreName);
        chatStoreName.setText(dataMap.get("StoreName"));
        chatStoreMessage = (TextView) findViewById(R.id.chatStoreMessage);
        chatStoreMessage.setText(dataMap.get("StoreMessage"));

        // Read after inflation and before startAnim, which needs viewHeight for its starting
        // offset.
        viewWidth = view.getLayoutParams().width;
        viewHeight = view.getLayoutParams().height;

        startAnim();
    }


    /**
     * TranslateAnimation takes pixel offsets as fromX, toX, fromY, toY. With a height of 200, the
     * view starts at -200 and drops to 0 over 1000 ms, bouncing at the end.
     */
    public void startAnim(){
        // slide in from above by the view's height
        translateAnimation = new TranslateAnimation(
                0, 0, -viewHeight, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new BounceInterpolator());
        translateAnimation.start();
        // Attaching the animation to the view is what makes it play, on the view's next draw.
        view.setAnimation(translateAnimation);
    }

    /**
     * Moves the view up by its height over 1000 ms, pulling back slightly first. The view stays
     * attached afterwards, so removing the window is up to the caller.
     */
    public void endAnim(){
        translateAnimation = new TranslateAnimation(
                0, 0, 0, -viewHeight
        );
        translateAnimation.setDuration(1000);
        translateAnimation.start();
        translateAnimation.setInterpolator(new AnticipateInterpolator());
        view.setAnimation(translateAnimation);
    }

}

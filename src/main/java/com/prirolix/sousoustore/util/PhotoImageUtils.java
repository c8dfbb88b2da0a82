/*
 * Shows a full-screen popup with three rows whose labels the caller supplies, and passes taps on
 * the first two rows to one static click listener. The listener sits in a static field that an
 * instance method sets, so every popup shares it, and it must be set before the take-photo or
 * album row is tapped. Each row's handler dismisses the popup first and then calls the listener.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

public class PhotoImageUtils {


    /**
     * Because this field is static, the value set last through any instance is the one every popup
     * uses, and it stays referenced until it is replaced.
     */
    public static click deleteOrderListener;
    public void setOnClickAcceptListener(click deleteOrderListener) {
       this.deleteOrderListener =deleteOrderListener;
    }

    /**
     * The context must be an Activity, because its window's decor view anchors the popup; any
     * other Context fails the cast.
     */
    public static void showUploadPicPopu(Context context,String takepic,String album,String cancle)
    {
        // 依附的布局
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.popu_upload_pic_new_person, null);

        //初始化对话框
        final PopupWindow popuWindow = new PopupWindow(context);
        popuWindow.setContentView(view);
        popuWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popuWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // On older Android versions, a PopupWindow needs a background drawable before outside taps
        // can dismiss it.
        popuWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置动画
        Animation popuShowAnim = AnimationUtils.loadAnimation(context,R.anim.popu_bottom_top);
        // The popup's show and hide animations come from this style.
        popuWindow.setAnimationStyle(R.style.PopuAnimation);

        //过滤点击事件
        popuWindow.setOutsideTouchable(true) ;
        popuWindow.setFocusable(true);
        //设置view 位于窗口中位置
        popuWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

        RelativeLayout layout_takepic= (RelativeLayout) view.findViewById(R.id.rl_takepic9);
        RelativeLayout layout_album= (RelativeLayout) view.findViewById(R.id.rl_album9);
        RelativeLayout layout_cancel= (RelativeLayout) view.findViewById(R.id.rl_cancel9);

        TextView add_video_tv = (TextView) view.findViewById(R.id.add_video_tv);
        TextView add_link_tv = (TextView) view.findViewById(R.id.add_link_tv);
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle);

        add_video_tv.setText(takepic);
        add_link_tv.setText(album);
        cancle_tv.setText(cancle);

        // Indexes 0, 1 and 2 map to the take-photo, album and cancel rows. Take-photo and album call
        // the same clickAccept, so the listener cannot tell which was tapped; cancel only closes.
        layout_takepic.setOnClickListener(new onClick(0, popuWindow));
        layout_album.setOnClickListener(new onClick(1, popuWindow));
        layout_cancel.setOnClickListener(new onClick(2, popuWindow));
    }

    /**
     * The single callback shared by the take-photo and album popup rows.
     */
    public interface click{
        void clickAccept();
    }
    //按钮监听
    private static class onClick implements View.OnClickListener {
        private int status;
        private PopupWindow popu;
        /**
         * This constructor leaves popu null, so a click does not dismiss anything.
         */
        public onClick(int state){
            this.status=state;
        }
        public onClick(int state, PopupWindow popu){
            this.status=state;
            this.popu=popu;
        }
        @Override
        public void onClick(View v) {
            // Because the popup is dismissed first, the listener runs after it is already gone.
            if (popu != null) {
                popu.dismiss();
            }
            switch (status){
                case 0:
                deleteOrderListener.clickAccept();
                    break;
                case 1:
                    deleteOrderListener.clickAccept();
                    break;
                case 2:
                    break;
                default:
                    break;
            }
        }
    }

}

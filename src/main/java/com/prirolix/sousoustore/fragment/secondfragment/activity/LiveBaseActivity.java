/*
 * Builds the shared screen of a live video chat: onCreate sets the layout, and initView looks up
 * its views and stores them in protected fields for subclasses. The viewer's bottom bar starts
 * visible and the host's bar starts hidden. The chat icon's frame animation is started as soon as
 * its view is found. A beauty settings panel with two seek bars is inflated separately, outside
 * the activity layout. Request callbacks and clicks do nothing at this level.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.view.JDAdverView;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.norraren.httpmodule.code.RequestCode;

public abstract class LiveBaseActivity extends BaseNewActivity {

    protected SeekBar mBeautyBar;
    protected SeekBar whiteningBar;
    /**
     * Root of the separately inflated beauty settings layout; mBeautyBar and whiteningBar are
     * found inside it.
     */
    protected View view;
    protected TextView count_money_tv;
    protected TextView count_time_tv;
    protected ImageView report_img;

    protected RelativeLayout bottom_order_rel;
    protected TextView video_attention_hit;

    protected LinearLayout look_for_rel;
    protected View smallwindow;
    protected ListView mListViewMsgItems;
    protected TextView inviteView1;
    protected TextView inviteView2;
    protected TextView inviteView3;
    /**
     * Frame animation taken from souchat_img, kept as a field so code outside initView can reach
     * the running animation.
     */
    protected AnimationDrawable animationDrawable;
    protected TextView video_time;

    protected RelativeLayout no_connect_rel;//显示底部的连麦栏和主播控制策略
    protected RelativeLayout mHostCtrView;//主播底部控制栏
    protected LinearLayout recommend_rel;
    protected RoundCornersImageView souchat_avatar_img;
    protected TextView other_person_tv;
    protected TextView other_name;
    protected RelativeLayout other_person_rel;
    protected ImageView souchat_img;
    protected ImageView beauty_img;
    protected ImageView expression_img;
    protected ImageView hangup_img;
    protected ImageView hang_img;
    protected RelativeLayout souchat_video_rel;
    protected FrameLayout mFullControllerUi;//美颜设置页面

    protected JDAdverView alert_text;//跑马灯
    protected ImageButton attention_btn;//关注
    protected ImageView video_creat_message;//私信
    protected ImageView video_creat_switch_cam;//前后摄像头
    protected ImageView video_creat_beauty_btn;//美颜
    protected ImageView video_creat_red_packet;//红包
    protected ImageView video_beauty_ll;
    protected ImageView video_end_ll;
    protected ImageView video_message_ll;
    protected ImageView video_switch_ll;

    /**
     * findViewById in initView returns null until this layout is set, so the layout has to be in
     * place before any lookup.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        attention_btn = (ImageButton) $(R.id.attention_btn);//关注
        video_time = (TextView) $(R.id.video_time);

        mListViewMsgItems = (ListView) $(R.id.im_msg_listview);
        look_for_rel = (LinearLayout) $(R.id.look_for_rel);
        smallwindow = (View) $(R.id.smallwindow);
        RelativeLayout.LayoutParams layoutPararms = (RelativeLayout.LayoutParams) mListViewMsgItems.getLayoutParams();

        no_connect_rel = (RelativeLayout) $(R.id.bottom_layout);
        recommend_rel = (LinearLayout) $(R.id.recommend_rel);
        souchat_avatar_img = (RoundCornersImageView) $(R.id.souchat_avatar_img);
        souchat_avatar_img.setType(1);
        souchat_avatar_img.setRoundRadius(15);
        other_person_tv = (TextView) $(R.id.other_name_tv);
        other_person_rel = (RelativeLayout) $(R.id.other_person_rel);
        souchat_img = (ImageView) $(R.id.souchat_img);//连麦
        beauty_img = (ImageView) $(R.id.beauty_img);
        expression_img = (ImageView) $(R.id.expression_img);
        hangup_img = (ImageView) $(R.id.hang_up_img);//挂断通话
        hang_img = (ImageView) $(R.id.hang_img);//挂断
        mHostCtrView = (RelativeLayout) $(R.id.host_bottom_layout);
        // Starts in viewer mode: the connect-mic bar shows and the host control bar is gone.
        no_connect_rel.setVisibility(View.VISIBLE);
        mHostCtrView.setVisibility(View.GONE);
        souchat_img.setImageResource(R.drawable.chat_icon_gif);
        // The cast succeeds only if chat_icon_gif is an animation-list drawable; otherwise a
        // ClassCastException ends initView here.
        animationDrawable = (AnimationDrawable) souchat_img.getDrawable();
        animationDrawable.start();

        video_creat_message = (ImageView) $(R.id.video_creat_message);//私信
        video_creat_switch_cam = (ImageView) $(R.id.video_creat_switch_cam);//前后摄像头
        report_img = (ImageView) $(R.id.report_img);//举报
        video_creat_beauty_btn = (ImageView) $(R.id.video_creat_beauty_btn);//美颜
        video_creat_red_packet = (ImageView) $(R.id.video_creat_red_packet);//红包

        other_name = (TextView) $(R.id.talk_name);
        alert_text = (JDAdverView) $(R.id.alert_text);//跑马灯
        count_money_tv = (TextView) $(R.id.count_money_tv);//金额

        count_time_tv = (TextView) $(R.id.count_time_tv);//通话时间
        video_attention_hit = (TextView) $(R.id.video_attention_hit);
        mFullControllerUi = (FrameLayout) findViewById(R.id.controll_ui);//美颜设置页面
        // Inflated with a null root, so the panel has no parent and its XML layout params are not
        // applied; its seek bars are looked up through this view, not the activity.
        view = this.getLayoutInflater().inflate(R.layout.qav_beauty_setting, null);
        // Alpha 160 out of 255 makes the panel background partly see-through.
        view.getBackground().setAlpha(160);
        mBeautyBar = (SeekBar) view.findViewById(R.id.beauty_progress);
        whiteningBar = (SeekBar) view.findViewById(R.id.whiteningBar);

    }

    /**
     * Request outcomes and clicks are ignored here; nothing in this class sends a request.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }

    @Override
    public void onClick(View v) {

    }
}

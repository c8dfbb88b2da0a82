/*
 * Shows a live user's profile page. When data setup runs, it posts a user-info request, and the
 * response comes back through handleResult under the matching request code. That JSON is parsed
 * with Gson and fills the name, city, price, follow and sex icons and a video grid. Views are
 * injected by the ButterKnife binding. Back finishes the activity, while the follow icon and
 * header counter show a toast. The status bar is made transparent and drawn over when the layout
 * ID is requested.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.adpter.EmotionUserCenterVideoAdapter;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.EmotionUserCenterBean;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.norraren.httpmodule.code.RequestCode;

public class EmotionUserCenterActivity extends BaseNewSuperActivity {

    @BindView(R.id.emotion_user_center_header_vp)
    CustomViewPager emotionUserCenterHeaderVp;
    @BindView(R.id.rl_click_back)
    RelativeLayout rlClickBack;
    @BindView(R.id.rl_click_share)
    RelativeLayout rlClickShare;
    @BindView(R.id.emotion_header_num_tv)
    TextView emotionHeaderNumTv;
    @BindView(R.id.emotion_user_name_tv)
    TextView emotionUserNameTv;
    @BindView(R.id.emotion_user_sex_iv)
    ImageView emotionUserSexIv;
    @BindView(R.id.emotion_user_address_tv)
    TextView emotionUserAddressTv;
    @BindView(R.id.emotion_user_price_tv)
    TextView emotionUserPriceTv;
    @BindView(R.id.emotion_user_center_follow_iv)
    ImageView emotionUserCenterFollowIv;
    @BindView(R.id.emotion_user_video_nums_tv)
    TextView emotionUserVideoNumsTv;
    @BindView(R.id.emotion_user_video_list_gv)
    ScrollViewForGridView emotionUserVideoListGv;

    /**
     * Holds the last parsed response and is replaced on each user-info result.
     */
    EmotionUserCenterBean bean;

    EmotionUserCenterVideoAdapter adapter;
    @Override
    protected int setLayoutResouceId() {
        // Runs inside the layout-ID callback, so the window flags are applied whenever the base
        // class asks for the layout.
        setStatusHurdle();
        return R.layout.activity_emotion_user_center;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    /**
     * Tags the request with LIVE_GET_USER_INFO so that handleResult can tell its response apart
     * from others.
     */
    private void getUserInfo(){
        String url = "https://api.example" + "/Soulive/LiveUser/get_user_info";
        PublicEmotionSuperParams params = new PublicEmotionSuperParams(url, this, RequestCode.LIVE_GET_USER_INFO, this);
        // Sends a single form field, a fixed live_id.
        params.setOneParams("live_id", "3091256");
        params.post();
    }

    @Override
    protected void initListener() {

        // The counter is not in the @OnClick list, so its listener is attached by hand, and this
        // relies on the field already being bound.
        emotionHeaderNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(EmotionUserCenterActivity.this,".....",Toast.LENGTH_SHORT).show();
           }
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleResult(String response, RequestCode code) {
        // Only the user-info code is handled; responses for any other code are ignored.
        if (code.equals(RequestCode.LIVE_GET_USER_INFO)){
            // Gson throws JsonSyntaxException on malformed JSON. The reads below need data and its
            // is_follow and sex values to be non-null.
            bean = new Gson().fromJson(response, EmotionUserCenterBean.class);

            emotionUserNameTv.setText(bean.getData().getNickname());
            emotionUserAddressTv.setText(bean.getData().getCurrent_city());
            emotionUserPriceTv.setText(bean.getData().getPrice()+"嗖钻/分钟");
            // Only the exact string "1" picks the "on" drawable; every other value picks "off".
            if (bean.getData().getIs_follow().equals("1")){
                emotionUserCenterFollowIv.setBackgroundResource(R.drawable.emotion_user_center_follow_on);
            }else {
                emotionUserCenterFollowIv.setBackgroundResource(R.drawable.emotion_user_center_follow_off);
            }

            // The same exact-match rule applies: "1" picks the boy icon, and anything else picks
            // the girl icon.
            if (bean.getData().getSex().equals("1")){
                emotionUserSexIv.setBackgroundResource(R.drawable.emotion_user_sex_boy_icon);
            }else {
                emotionUserSexIv.setBackgroundResource(R.drawable.emotion_user_sex_girl_icon);
            }

            // A new adapter is built for each response over the returned video list.
            adapter = new EmotionUserCenterVideoAdapter(this,bean.getData().getVideos());
            emotionUserVideoListGv.setAdapter(adapter);
        }
    }

    @Override
    public void handleFailure(String message, RequestCode code) {

    }
    //设置沉浸式状态栏
    private void setStatusHurdle() {
        // setStatusBarColor exists from API 21 onward, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lays content out beneath the status bar with stable insets, so the content shows
            // through the transparent bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * rl_click_share is routed here but has no case, so its click does nothing.
     */
    @OnClick({R.id.rl_click_back, R.id.rl_click_share, R.id.emotion_user_center_follow_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_click_back:
                finish();
                break;
            case R.id.emotion_user_center_follow_iv:
                Toast.makeText(EmotionUserCenterActivity.this,".....",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

/*
 * Shows the third step of the connection flow, which sends the sound wave. It takes the network
 * name and password from the launching Intent, plays voice prompt "3" and slides a phone image
 * into place. The go button passes both values unchanged to SoundConnectActivity. The prompt
 * player is released before that screen starts and again when this activity is destroyed.
 */
package com.prirolix.sousoustore.kjb;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.util.MedioMP3Utils;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 开机准备连接第三步 发送声波
 *
 */
public class ReadyDeviceAvtivity extends BaseNewSuperActivity {
    private Button button_ready_go;
    private MedioMP3Utils mMedioMP3Utils;
    private ImageView phone_shouhui;
    /**
     * These animators are stored as fields but used only inside startAnimation, which rebuilds
     * them on every call.
     */
    private ObjectAnimator translateX;
    private ObjectAnimator translateY;

    /**
     * Both values are copied from the Intent extras "ssid" and "wifipass" in initView and
     * forwarded unchanged. Either one is null when its extra is absent.
     */
    private String ssid;
    private String wifipass;

    @Override
    protected int setLayoutResouceId() {
        // Adds this screen to the shared HiDataValue.ActivityList when the layout is requested,
        // alongside the other steps of the flow.
        HiDataValue.ActivityList.add(ReadyDeviceAvtivity.this);
        return R.layout.activity_ready_device;
    }

    @Override
    protected void onDestroy() {
        mMedioMP3Utils.releaseMediaMP3();
        super.onDestroy();
    }

    /**
     * Runs once. The phone image starts at translation (700, 800) px and decelerates back to the
     * translation it had when the call was made, over 1200 ms, with both axes moving together. For
     * example, an image at (0, 0) ends at (0, 0).
     */
    private void startAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        //xy 座标变换
        translateX = ObjectAnimator.ofFloat(phone_shouhui, "translationX", 700f, phone_shouhui.getTranslationX());
        translateY = ObjectAnimator.ofFloat(phone_shouhui, "translationY", 800f, phone_shouhui.getTranslationY());

        // 设置动画运行的时长
        animatorSet.setDuration(1200);
        // 设置动画的加速器
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // 将X轴的移动以及Y周的移动合并
        animatorSet.play(translateX).with(translateY);
        // 动画启动
        animatorSet.start();
    }

    @Override
    protected void initView() {

        // Reads the extras before the go button is wired, because its click forwards these values.
        Intent intent = getIntent();
        ssid = intent.getStringExtra("ssid");
        wifipass = intent.getStringExtra("wifipass");
        phone_shouhui = (ImageView) findViewById(R.id.phone_shouhui);
        // phone_shouhui has to be found first, because startAnimation targets it and reads its
        // current translation.
        startAnimation();

        TextView kanjiabao_title_tv = (TextView) findViewById(R.id.kanjiabao_title_tv);
        kanjiabao_title_tv.setText("第三步 发送声波");

        LinearLayout back = (LinearLayout) findViewById(R.id.return_liner);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ReadyDeviceAvtivity.this.finish();
            }
        });

        button_ready_go = (Button) $(R.id.button_ready_go);
        button_ready_go.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Releases the player before SoundConnectActivity starts so the prompt stops.
                // onDestroy releases it again later.
                mMedioMP3Utils.releaseMediaMP3();
                Intent intent = new Intent(ReadyDeviceAvtivity.this, SoundConnectActivity.class);
                intent.putExtra("ssid", ssid);
                intent.putExtra("wifipass", wifipass);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Creates the player with "3" and starts it as soon as data is initialised.
        mMedioMP3Utils = new MedioMP3Utils("3", context);
        mMedioMP3Utils.startMediaMP3();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void handleFailure(String errorCode, RequestCode requestCode) {
    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {
    }

}

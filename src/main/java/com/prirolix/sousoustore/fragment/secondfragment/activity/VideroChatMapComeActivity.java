/*
 * Shows a see-through overlay screen that closes when its root layout is tapped.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.R;

/**
 * 半透明弹窗界面，点击后关闭
 */
public class VideroChatMapComeActivity extends Activity{

    private RelativeLayout video_map_come;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dropping the window background lets the activity underneath show through.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.video_chat_map_come_activity);

        initData();
    }

    private void initData() {
        video_map_come = (RelativeLayout) findViewById(R.id.video_map_come);
        // Alpha 100 of 255 leaves the root background about 39% opaque.
        video_map_come.getBackground().setAlpha(100);
        video_map_come.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called right after finish so this exit animation replaces the default closing
                // transition.
                overridePendingTransition(R.anim.popup_background_exit, R.anim.popup_background_exit);
            }
        });
    }
}

package com.prirolix.sousoustore.kjb;

import static com.prirolix.sousoustore.UserCentreTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.UserCentreTest;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class SweepFTmp {
    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        UserCentreTest.signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    static <T extends Activity> T run(Class<T> c, Intent i) {
        System.out.println("SWEEP start " + c.getSimpleName());
        try {
            T a = Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            StringBuilder sb = new StringBuilder();
            texts(a.getWindow().getDecorView(), sb);
            System.out.println("SWEEP " + c.getSimpleName() + " texts: " + sb);
            return a;
        } catch (Throwable t) {
            System.out.println("SWEEP " + c.getSimpleName() + " FAILED");
            t.printStackTrace(System.out);
            return null;
        }
    }

    @Test
    public void sweep() {
        run(com.prirolix.sousoustore.fragment.runerrands.activity.DescriptionOfFeesActivity.class,
                new Intent().putExtra("RunMoney", "8.00").putExtra("sipMoney", "2.00").putExtra("Money", "10.00"));
        run(AddcameraGuideActivity.class, null);
        run(ReadyConnectActivityTwo.class, null);
        run(Onekeysettingwifi.class, null);
        run(ReadyDeviceAvtivity.class, new Intent().putExtra("ssid", "HomeWifi").putExtra("wifipass", "pass1234"));
        run(FlameAndVoiceActivity.class, new Intent().putExtra("camera_uid", "SSAA-123456-ABCDE"));
        run(com.prirolix.sousoustore.kjb_second.activity.KjbSettingActivity.class,
                new Intent().putExtra("id", "1").putExtra("device_id", "2468013").putExtra("kjb_name", "客厅"));
    }
}

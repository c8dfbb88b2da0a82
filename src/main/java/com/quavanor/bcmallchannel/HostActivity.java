/*
 * Flutter host Activity that connects the native bridge to its engine. When the engine is
 * configured, it registers plugins, points BCMallSDK's channels at this engine and registers its
 * own FlutterEventDispatcher for all five request names. It forwards permission results to that
 * dispatcher and clears all listeners when destroyed. NewEngineIntentBuilder makes the launch
 * intent that BCMallSDK.openMain and openByRoute use.
 */
package com.quavanor.bcmallchannel;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.quavanor.bcmallchannel.config.FlutterActivityLaunchConfigs;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class HostActivity extends FlutterActivity {
    /**
     * Held strongly here, which keeps the weak references in BCMallSDK's listener map alive for
     * this Activity's lifetime.
     */
    private final FlutterEventDispatcher flutterEventDispatcher;
    public HostActivity(){
        flutterEventDispatcher = new FlutterEventDispatcher(this);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        /*
        * 注意：
        * 此处，请将您项目中所有plugin，集中在此处注册
        * */
        try {
            // A failure here is only printed, so the bridge below is still set up.
            GeneratedPluginRegistrant.registerWith(flutterEngine);
        }catch (Exception e){
            e.printStackTrace();
        }

        BCMallSDK.getInstance().registerWith(flutterEngine);
        initInnerReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so a save-image request parked for storage permission is resumed or failed.
        flutterEventDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every event registration in the singleton, not only those made by this Activity.
        BCMallSDK.getInstance().clearAllFlutterEvent();
    }

    /**
     * 注册事件回调
     * */
    private void initInnerReceiver(){
        BCMallSDK.getInstance().registerFlutterEvent(Constant.FLUTTER_REQUEST_ALPAY, flutterEventDispatcher);
        BCMallSDK.getInstance().registerFlutterEvent(Constant.FLUTTER_REQUEST_WXPAY, flutterEventDispatcher);
        BCMallSDK.getInstance().registerFlutterEvent(Constant.FLUTTER_REQUEST_NATIVE_EXTRA_DATA, flutterEventDispatcher);
        BCMallSDK.getInstance().registerFlutterEvent(Constant.FLUTTER_REQUEST_NATIVE_EXTRA_VALUE, flutterEventDispatcher);
        BCMallSDK.getInstance().registerFlutterEvent(Constant.FLUTTER_REQUEST_NATIVE_SAVE_IMAGE, flutterEventDispatcher);
    }

    public static HostActivity.NewEngineIntentBuilder withEngine() {
        return new HostActivity.NewEngineIntentBuilder(HostActivity.class);
    }

    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private String initialRoute;
        private String backgroundMode;

        protected NewEngineIntentBuilder(
                @NonNull Class<? extends FlutterActivity> activityClass) {
            // Route "/" and the default background mode apply unless the setters change them.
            this.initialRoute = "/";
            this.backgroundMode = FlutterActivityLaunchConfigs.DEFAULT_BACKGROUND_MODE;
            this.activityClass = activityClass;
        }

        @NonNull
        public HostActivity.NewEngineIntentBuilder initialRoute(@NonNull String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        @NonNull
        public HostActivity.NewEngineIntentBuilder backgroundMode(@NonNull FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode.name();
            return this;
        }

        @NonNull
        public Intent build(@NonNull Context context) {
            // destroy_engine_with_activity is true, so the engine created for this launch ends
            // with the Activity.
            return (new Intent(context, this.activityClass)).putExtra("initial_route", this.initialRoute).putExtra("background_mode", this.backgroundMode).putExtra("destroy_engine_with_activity", true);
        }
    }
}

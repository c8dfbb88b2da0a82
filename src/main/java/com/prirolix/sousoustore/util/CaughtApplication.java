package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;

public class CaughtApplication extends MultiDexApplication{

	public static CaughtApplication sInstance;

	private static Context mContext;

	private int count = 0;

	public static boolean mIsBack;
	public static boolean mIsChange;

	private HttpProxyCacheServer proxy;
	private SharedPreferences preference;
	private SharedPreferences.Editor editor;
	@Override
	public void onCreate() {
		super.onCreate();
		// getContext and getInstance return null until onCreate has run.
		mContext = getApplicationContext();
		sInstance = this;

		// ImageLoader（universal-image-loader）：各页面 displayImage 前必须已初始化
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
		registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
		// 捕获全局异常
		CaughtHandler.getInstance().init(this);

		// "close" is reset to false on every process start.
		preference = getSharedPreferences("Share_fans",
				Context.MODE_PRIVATE);
		editor = preference.edit();
		editor.putBoolean("close", false);
		editor.commit();
	}

	public static CaughtApplication getInstance() {
		return sInstance;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	public static Context getContext() {
		return mContext;
	}

	private HttpProxyCacheServer newProxy() {
		return new HttpProxyCacheServer.Builder(this)
				.maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
				.fileNameGenerator(new MyFileNameGenerator())
				.build();
	}

	public static HttpProxyCacheServer getProxy(Context context) {
		CaughtApplication app = (CaughtApplication) context.getApplicationContext();
		// One proxy is shared across the app and built on first use. The context's application
		// must be a CaughtApplication or the cast fails.
		return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
	}

	/**
	 * 前后台切换逻辑, activity生命周期回调处理
	 */
	Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

		@Override
		public void onActivityCreated(Activity activity, Bundle bundle) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivityResumed(Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

		}

		@Override
		public void onActivityStarted(Activity activity) {
			// count is the number of started activities. Going from 0 to 1 means the app came back
			// to the foreground.
			if (count == 0) {
				//说明后台切到前台
				if(mIsBack && !HomeFastStoreActivity.isActivityBackGrond) {
					mIsBack = false;
					mIsChange = true;
					HomeJsonResultUtils.isGONE = false;
				}
			}
			count++;
		}

		@Override
		public void onActivityStopped(Activity activity) {
			count--;
			// Reaching 0 means no activity is visible. mIsBack is set only while
			// HomeFastStoreActivity's flag is false.
			if (count == 0) {
				//说明前台切到后台
				if (!HomeFastStoreActivity.isActivityBackGrond) {
					mIsBack = true;
				}
			}
		}
	};
}

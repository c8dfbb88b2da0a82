/*
 * Singleton default exception handler. After init stores a context and registers it, any uncaught
 * non-null throwable starts a thread that shows a toast, and then the process is killed.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.os.Looper;

import com.prirolix.sousoustore.view.CToast;

public class CaughtHandler implements Thread.UncaughtExceptionHandler {

	private Context mContext;
	
	CToast cToast;

	public static CaughtHandler getInstance() {
		return mCaughtHandler;
	}

	private static CaughtHandler mCaughtHandler = new CaughtHandler();

	private CaughtHandler() {

	}

	public void init(Context context) {
		mContext = context;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// 处理该异常
		if (ex != null) {
			new Thread(){
				public void run() {

					// The toast thread needs its own Looper to show the message.
					Looper.prepare();
					cToast = new CToast(mContext);
					cToast.toastShow(mContext, "应用即将退出 ! ");
					Looper.loop();

				};
			}.start();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}
}

// Stand-in for the azhon AppUpdate library (not served by any registry): only the members this app calls.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the apk at apkUrl into the app's cache directory on a background thread and reports
 * start/progress/done/cancel/error to the configured listener on the main thread. The apk is
 * not installed.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private volatile boolean downloading;
    private volatile boolean cancelled;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon is only stored: this stub shows no notification, while the library shows download
     * progress in a notification with this small icon.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * The library checks its parameters before it starts (a missing apkUrl, for one, stops it with
     * a logged error). This stub starts with whatever is set, so a null apkUrl only surfaces
     * later, as error() from the URL constructor on the background thread.
     */
    public void download() {
        if (downloading) return;
        downloading = true;
        cancelled = false;
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final String url = apkUrl;
        final File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        post(listener, new Event() {
            public void run(OnDownloadListener l) {
                l.start();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(30 * 1000);
                    connection.setReadTimeout(30 * 1000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    final int max = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buffer = new byte[8192];
                        int total = 0;
                        int lastReported = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            if (cancelled) break;
                            out.write(buffer, 0, read);
                            total += read;
                            final int progress = total;
                            int percent = max > 0 ? (int) (progress * 100L / max) : -1;
                            if (max > 0 && percent != lastReported) {
                                lastReported = percent;
                                post(listener, new Event() {
                                    public void run(OnDownloadListener l) {
                                        l.downloading(max, progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (cancelled) {
                        apk.delete();
                        post(listener, new Event() {
                            public void run(OnDownloadListener l) {
                                l.cancel();
                            }
                        });
                    } else {
                        post(listener, new Event() {
                            public void run(OnDownloadListener l) {
                                l.done(apk);
                            }
                        });
                    }
                } catch (final Exception e) {
                    post(listener, new Event() {
                        public void run(OnDownloadListener l) {
                            l.error(e);
                        }
                    });
                } finally {
                    if (connection != null) connection.disconnect();
                    downloading = false;
                }
            }
        }).start();
    }

    public void cancel() {
        cancelled = true;
    }

    private interface Event {
        void run(OnDownloadListener listener);
    }

    private void post(final OnDownloadListener listener, final Event event) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                event.run(listener);
            }
        });
    }
}

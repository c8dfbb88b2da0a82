/*
 * On process start this stores a static self reference and the application context, then
 * initializes xUtils, the pretty Logger, Universal Image Loader and the two trade SDKs, in that
 * fixed order. The Logger adapter is installed before the SDK inits because the AlibcTradeSDK
 * callbacks write through Logger. Both SDK inits are asynchronous, so onCreate returns before they
 * finish, and their success or failure only shows up in the log.
 */
package com.norraren.allpeoplesavemoney;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import org.xutils.x;

public class ApsmCaughtApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate and stays null until the framework has run onCreate.
     */
    public static ApsmCaughtApplication sInstance;
    /**
     * Holds the application context, not an activity, so keeping it in a static field does not
     * keep any screen alive.
     */
    private static Context mContext;
    private SharedPreferences preference;
    private SharedPreferences.Editor editor;
    /**
     * appKey and keySecret are the credentials passed to KeplerApiManager.asyncInitSdk in
     * initJingDong.
     */
    public static final String appKey = "YOUR_KEPLER_APP_KEY";//应用key：
    public static final String keySecret = "YOUR_KEPLER_KEY_SECRET";//应用密钥：
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPToken = "YOUR_APP_TOKEN";
    public static final String APPVersion = "05.45.00.01";

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        sInstance = this;
        //用于图片的加载
        x.Ext.init(this);
        // Runs before the SDK inits below so an adapter already exists when their callbacks call
        // Logger.d.
        SetLogger();
        //ImageLoader
        ApsmCaughtApplication.ImageLoaderInit(this);
        //京东
        initJingDong();
        //阿里百川
        initTaoBao();
    }

    private void initTaoBao() {
        /**
         * 初始化
         */
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Logger.d("taobao tianmao onSuccess");
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.d("taobao tianmao onFailure");
            }
        });
    }

    private void initJingDong() {
        KeplerApiManager.asyncInitSdk(this, appKey, keySecret,
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        //初始化SDK成功后要调用的方法
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                    }
                    @Override
                    public void onFailure() {
                        //初始化SDK失败后要调用的方法
                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                    }
                });
    }


    private void SetLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("X3")
                .build();
        // isLoggable returns true for every priority and tag, so all Logger output, debug
        // included, is printed under the tag X3 in every build.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
    }

    /**
     * ImageLoader初始化
     */
    private static void ImageLoaderInit(Context context) {
        // Must run before any other use of ImageLoader.getInstance(), because the singleton will
        // not load images until init has a configuration. Three worker threads at one below normal
        // priority take tasks first in, first out. The LRU memory cache holds 2 * 1024 * 1024 =
        // 2,097,152 bytes and only one decoded size per image. The disk cache allows 50 * 1024 *
        // 1024 = 52,428,800 bytes, with files named by URI hash code.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))//2M
                .memoryCacheSize(2 * 1024 * 1024)//2M
                .memoryCacheSizePercentage(13)
                .diskCacheSize(50 * 1024 * 1024)//50M
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }
}

/*
 * Singleton store for the face module's settings in the private face_cfg SharedPreferences file,
 * currently holding one server project URL. Init opens the preferences, and both accessors call
 * Init themselves when it has not run yet. Release clears only the flag and keeps mPref, so the
 * accessors keep working after it.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.content.Context;
import android.content.SharedPreferences;

import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BaseModuleInterface;

/**
 * 人脸识别模块的本地配置（SharedPreferences "face_cfg"）
 */
public class SharedPrefCfgInstance implements BaseModuleInterface {

    private static final String PREF_NAME = "face_cfg";
    private static final String KEY_SERV_HTTP_PROJECT_URL = "serv_http_project_url";

    private static SharedPrefCfgInstance mInstance = null;

    private Context mContext;
    private SharedPreferences mPref;
    private boolean mInit = false;

    private SharedPrefCfgInstance(Context context) {
        mContext = context.getApplicationContext();
    }

    public static SharedPrefCfgInstance getInstance() {
        return mInstance;
    }

    public static BaseModuleInterface getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SharedPrefCfgInstance.class) {
                if (mInstance == null) {
                    mInstance = new SharedPrefCfgInstance(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public boolean Init() {
        mPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mInit = true;
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        mInit = false;
        return true;
    }

    @Override
    public String getLastError() {
        return null;
    }

    /**
     * 人脸服务的项目地址
     */
    public String getServHttpProjectUrl() {
        if (mPref == null) Init();
        // Returns an empty string when no URL has been stored.
        return mPref.getString(KEY_SERV_HTTP_PROJECT_URL, "");
    }

    public void setServHttpProjectUrl(String url) {
        if (mPref == null) Init();
        // apply writes to disk in the background, but the new value is readable through
        // getServHttpProjectUrl right away.
        mPref.edit().putString(KEY_SERV_HTTP_PROJECT_URL, url).apply();
    }
}

/*
 * Carries a code string, the copied text and an Activity reference, all set through plain setters
 * with no checks.
 */
package com.norraren.httpmodule.utils;

import android.app.Activity;

/**
 * 剪切板内容通过EventBus发出（code为 CopySearch_APSM）
 */
public class HttpModuleCopyContentBean {
    private String code;
    private String copycontent;
    /**
     * Holds a strong reference to the Activity for as long as this object is reachable.
     */
    private Activity mActivity;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCopycontent() {
        return copycontent;
    }

    public void setCopycontent(String copycontent) {
        this.copycontent = copycontent;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }
}

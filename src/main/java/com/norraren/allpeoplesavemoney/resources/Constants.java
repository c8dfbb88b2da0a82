/*
 * Static, mutable fields shared by the module; any code can read or reassign them at runtime, and
 * all start false or empty.
 */
package com.norraren.allpeoplesavemoney.resources;

/**
 * 省钱模块的公共常量与运行时标记
 */
public class Constants {
    /**
     * 剪贴板内容有变化
     */
    public static boolean APSM_ISCOPYUPDATA = false;
    /**
     * 最近一次通知过的剪贴板内容
     */
    public static String APSM_ISCOPYUPDATA_STRING = "";
    /**
     * 微信开放平台 appid / secret（由服务端配置下发后赋值）
     */
    public static String APSM_WECHAT_APP_ID = "";
    public static String APSM_WECHAT_APPSECRET = "";
}

/*
 * Static holder for a screen width, zero until some code assigns it.
 */
package com.prirolix.sousoustore.util;

/**
 * 屏幕宽度缓存（首页启动时写入）
 */
public class WindowManagher {
    public static int Window_width;
}

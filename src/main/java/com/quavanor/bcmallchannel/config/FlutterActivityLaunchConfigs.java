/*
 * Constants for launching a page: the background mode enum and its default name, opaque. The class
 * cannot be instantiated.
 */
package com.quavanor.bcmallchannel.config;

/**
 * Flutter 页面启动参数
 */
public class FlutterActivityLaunchConfigs {
    /** 背景模式：opaque 不透明，transparent 透明 */
    public enum BackgroundMode {
        opaque,
        transparent
    }

    public static final String DEFAULT_BACKGROUND_MODE = BackgroundMode.opaque.name();

    private FlutterActivityLaunchConfigs() {
    }
}

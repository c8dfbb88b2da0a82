/*
 * Values shared by the bridge: channel names the Dart side must match, the tag that marks WeChat
 * Pay requests, reply codes, and the request names that HostActivity registers and
 * FlutterEventDispatcher switches on.
 */
package com.quavanor.bcmallchannel;

public class Constant {
    public static final String CHANNEL_FLUTTER2NATIVE = "com.quavanor.bcmall/method.flutter2native";
    public static final String CHANNEL_NATIVE2FLUTTER = "com.quavanor.bcmall/method.native2flutter";
    public static final String WXPAY_EXTDATA = "BCMall_Pay";

    public static final int FLUTTER_RESPONSE_SUCCESS = 0, FLUTTER_RESPONSE_ERROR = -1;
    public static final int NATIVE_RESPONSE_SUCCESS = 0, NATIVE_RESPONSE_ERROR = -1;

    public final static String FLUTTER_REQUEST_ALPAY = "alipay";
    public final static String FLUTTER_REQUEST_WXPAY = "wxpay";
    public final static String FLUTTER_REQUEST_NATIVE_EXTRA_DATA = "native_extra_data";
    public final static String FLUTTER_REQUEST_NATIVE_EXTRA_VALUE = "native_extra_value";
    public final static String FLUTTER_REQUEST_NATIVE_SAVE_IMAGE = "native_save_image";
}

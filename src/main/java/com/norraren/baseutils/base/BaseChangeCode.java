/*
 * Integer codes passed through BaseChangeListenerManager so that listeners can tell notifications
 * apart; listeners compare only the value, so the constant names carry no meaning at runtime.
 */
package com.norraren.baseutils.base;

/**
 * 页面间数据变化通知的标识（通过 BaseChangeListenerManager 发送）
 */
public class BaseChangeCode {
    /**
     * All values shown are distinct: 1 to 29 without 5 and 23, plus 223 and 100. A new code must
     * avoid these values to stay distinguishable.
     */
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int HOMEREFRESH_FOUR = 4;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;
    public static final int ELEVEN = 11;
    public static final int TWELVE = 12;
    public static final int THIRTEEN = 13;
    public static final int FOURTEEN = 14;
    public static final int FIFTEEN = 15;
    public static final int SIXTEEN = 16;
    public static final int SEVENTEEN = 17;
    public static final int EIGHTTEEN = 18;
    public static final int NINETEEN = 19;
    public static final int TWENEY = 20;
    public static final int TWENEYONE = 21;
    public static final int TWENEYTWO = 22;
    public static final int TWENEYTWOTHIRD = 223;
    public static final int TWENEYFOUR = 24;
    public static final int TWENEYFIVE = 25;
    public static final int TWENEYSIX = 26;
    public static final int TWENEYSEVEN = 27;
    public static final int TWENEYEIGHT = 28;
    public static final int TWENEYNINE = 29;
    // 取消
    public static final int QUXIAOFEI = 100;
}

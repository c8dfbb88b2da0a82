package com.ss.android.applog;

public final class R {

    public static final class string {
        public static final int app_name = 2131689573;
        public static final int hours_ago = 2131689728;
        public static final int just_now = 2131689744;
        public static final int minutes_ago = 2131689775;
    }
}

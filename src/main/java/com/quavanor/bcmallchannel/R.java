package com.quavanor.bcmallchannel;

public final class R{
    public static final class string{
        public static final int app_name = 0x7f0f0065;
    }

    public static final class style {
        public static final int LaunchTheme = 0x7f1000b7;
        public static final int NormalTheme = 0x7f1000bf;
    }
}

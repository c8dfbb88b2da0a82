package com.norraren.httpmodule;

public final class R {
    public R() {
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558733;
        public static final int ic_launcher_round = 2131558734;
        public static final int sharedsucess = 2131558781;

        public mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689573;

        public string() {
        }
    }
}

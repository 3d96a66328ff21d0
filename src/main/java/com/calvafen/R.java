package com.calvafen;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int icon = 0x7f0700d0;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0e001b;
    }

    public static final class style {
        private style() {}

        public static int DCloudActivityTheme = 0x7f0f00a3;
        public static int DCloudTranslucentTheme = 0x7f0f00a5;
    }
}

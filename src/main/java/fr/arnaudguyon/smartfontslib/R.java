package fr.arnaudguyon.smartfontslib;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int smart_font = 2130969375;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886176;

        private string() {
        }
    }

    public static final class styleable {
        public static final int TextView_smart_font = 0;
        public static final int[] TextView = {2130969375};

        private styleable() {
        }
    }
}

package com.garsano.vpn;

public final class R {

    private R() {
    }

    public static final class color {
        public static int ic_launcher_background = 2130903044;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 2131034118;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131427329;

        private string() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131296256;
        public static int ic_launcher_round = 2131296257;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131623936;
        public static int data_extraction_rules = 2131623937;
        public static int file_paths = 2131623938;
        public static int network_security_config = 2131623939;

        private xml() {
        }
    }
}

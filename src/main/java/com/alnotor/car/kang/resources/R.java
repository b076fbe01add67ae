package com.alnotor.car.kang.resources;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int app_icon = 2131165280;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131623964;
        public static final int facebook_app_id = 2131623994;
        public static final int facebook_client_token = 2131623995;
        public static final int fb_login_protocol_scheme = 2131623999;
    }

    public static final class xml {
        private xml() {
        }

        public static final int fc_provider = 2131820544;
        public static final int network_security_config = 2131820545;
    }
}

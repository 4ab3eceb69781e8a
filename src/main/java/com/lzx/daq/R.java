package com.lzx.daq;

public final class R {
    private R() {}

    public static final class drawable {
        public static int bluetooth_connect_button = 0x7f0800b7;
        public static int bluetooth_connection_status = 0x7f0800b8;
        public static int bluetooth_connection_status_con = 0x7f0800b9;
        public static int bluetooth_connection_status_drag = 0x7f0800ba;
        public static int bluetooth_connection_status_left = 0x7f0800bb;
        public static int bluetooth_connection_status_right = 0x7f0800bc;
        public static int bluetooth_connection_status_unu = 0x7f0800bd;
        public static int bluetooth_logo = 0x7f0800be;
        public static int bluetooth_popup_search = 0x7f0800bf;

        private drawable() {}
    }

    public static final class id {
        public static int blContainer = 0x7f0a0070;
        public static int bluetoothSearchController = 0x7f0a0072;
        public static int iv_bluetooth_icon = 0x7f0a01b9;
        public static int iv_bluetooth_status = 0x7f0a01ba;
        public static int iv_loading = 0x7f0a01ea;
        public static int popup_bluetooth = 0x7f0a02d0;
        public static int recyclerView = 0x7f0a02e3;
        public static int rv_bluetooth_status = 0x7f0a02fb;
        public static int tv_bluetooth_mac = 0x7f0a03b2;
        public static int tv_bluetooth_name = 0x7f0a03b3;
        public static int tv_bluetooth_status = 0x7f0a03b4;
        public static int tv_bluetooth_tag = 0x7f0a03b5;
        public static int tv_connect_status = 0x7f0a03cb;
        public static int tv_rescan = 0x7f0a0432;
        public static int tv_text = 0x7f0a044e;
        public static int tv_unpaired_devices = 0x7f0a045e;

        private id() {}
    }

    public static final class layout {
        public static int bluetooth_item_search_device = 0x7f0d003b;
        public static int bluetooth_item_status = 0x7f0d003c;
        public static int bluetooth_popup_search = 0x7f0d003d;
        public static int bluetooth_view_search_controller = 0x7f0d003e;
        public static int bluetooth_view_search_error = 0x7f0d003f;
        public static int bluetooth_view_status = 0x7f0d0040;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 0x7f12001d;
        public static int bluetooth_search_connected = 0x7f12002b;
        public static int bluetooth_search_connecting = 0x7f12002c;
        public static int bluetooth_search_not_connected = 0x7f12002d;
        public static int bluetooth_status_connected = 0x7f12002e;
        public static int bluetooth_status_connecting = 0x7f12002f;
        public static int bluetooth_status_not_connected = 0x7f120030;

        private string() {}
    }
}

package com.lzx.core_control;

public final class R {
    private R() {}

    public static final class drawable {
        public static int control_bg_button = 0x7f0800ec;
        public static int control_bg_button_un = 0x7f0800ed;
        public static int control_bg_edittext = 0x7f0800ee;
        public static int control_button_blue_bg = 0x7f0800ef;
        public static int control_button_grey_bg = 0x7f0800f0;
        public static int control_click_drag = 0x7f0800f1;
        public static int control_click_left = 0x7f0800f2;
        public static int control_click_right = 0x7f0800f3;
        public static int control_content_background = 0x7f0800f4;
        public static int control_ic_auth_clear = 0x7f0800f5;
        public static int control_ic_bri_bright = 0x7f0800f6;
        public static int control_ic_bri_darkness = 0x7f0800f7;
        public static int control_ic_look_close = 0x7f0800f8;
        public static int control_ic_look_open = 0x7f0800f9;
        public static int control_ic_network = 0x7f0800fa;
        public static int control_ic_network_un = 0x7f0800fb;
        public static int control_ic_restart = 0x7f0800fc;
        public static int control_ic_setting = 0x7f0800fd;
        public static int control_ic_setting_floating_ball = 0x7f0800fe;
        public static int control_ic_shut_down = 0x7f0800ff;
        public static int control_ic_subscript = 0x7f080100;
        public static int control_ic_volume_plus = 0x7f080101;
        public static int control_ic_volume_reduce = 0x7f080102;
        public static int control_paw_show_hide = 0x7f080103;
        public static int control_progress_bar = 0x7f080104;
        public static int control_progress_thumb = 0x7f080105;
        public static int control_psw_hide = 0x7f080106;
        public static int control_psw_show = 0x7f080107;

        private drawable() {}
    }

    public static final class id {
        public static int a_tv_encoding = 0x7f0a0018;
        public static int a_tv_title = 0x7f0a0019;
        public static int c_btn_cancel = 0x7f0a009c;
        public static int c_btn_confirm = 0x7f0a009d;
        public static int c_tv_content = 0x7f0a009e;
        public static int c_tv_title = 0x7f0a009f;
        public static int container = 0x7f0a00e4;
        public static int control_iv_function = 0x7f0a00ee;
        public static int control_iv_left = 0x7f0a00ef;
        public static int control_iv_right = 0x7f0a00f0;
        public static int control_iv_sub = 0x7f0a00f1;
        public static int control_tv_function = 0x7f0a00f2;
        public static int et_control_content = 0x7f0a0144;
        public static int iv_control_clear = 0x7f0a01c9;
        public static int iv_control_psw_show_hide = 0x7f0a01ca;
        public static int keyboard = 0x7f0a0215;
        public static int layout_click = 0x7f0a0220;
        public static int scbv_network = 0x7f0a030f;
        public static int scbv_restart = 0x7f0a0310;
        public static int scbv_setting = 0x7f0a0311;
        public static int scbv_shut_down = 0x7f0a0312;
        public static int scsv_volume = 0x7f0a0319;
        public static int seekbar = 0x7f0a0325;
        public static int seekbar_view = 0x7f0a0326;
        public static int smdtControlAuthView = 0x7f0a0334;
        public static int smdtControlConfirmView = 0x7f0a0335;
        public static int textView1 = 0x7f0a037c;
        public static int tv_auth_item = 0x7f0a03aa;
        public static int tv_control_describe = 0x7f0a03cc;
        public static int vcc_container = 0x7f0a0474;

        private id() {}
    }

    public static final class layout {
        public static int smdt_popup_unlock = 0x7f0d00ec;
        public static int smdt_view_control_auth = 0x7f0d00ed;
        public static int smdt_view_control_auth_item = 0x7f0d00ee;
        public static int smdt_view_control_click = 0x7f0d00ef;
        public static int smdt_view_control_confirm = 0x7f0d00f0;
        public static int smdt_view_control_panel = 0x7f0d00f1;
        public static int smdt_view_control_panel_button = 0x7f0d00f2;
        public static int smdt_view_control_panel_seekbar = 0x7f0d00f3;
        public static int smdt_view_control_slide = 0x7f0d00f4;

        private layout() {}
    }

    public static final class string {
        public static int control_auth_des_close = 0x7f120055;
        public static int control_auth_title = 0x7f120056;

        private string() {}
    }
}

package com.lzx.camera;

public final class R {
    private R() {}

    public static final class drawable {
        public static int camera_controller_bg = 0x7f0800cc;
        public static int ic_direction_rotation = 0x7f08015a;
        public static int ic_mirror_flip = 0x7f080168;
        public static int ic_setting_camera = 0x7f080170;
        public static int shape_face_rectangle_land = 0x7f0801ed;
        public static int shape_face_rectangle_port = 0x7f0801ee;
        public static int shape_mlkit_divider = 0x7f0801ef;
        public static int user_ic_settings = 0x7f080211;

        private drawable() {}
    }

    public static final class id {
        public static int in_direction_rotation = 0x7f0a0199;
        public static int in_mirror_flip = 0x7f0a019b;
        public static int iv_setting_icon = 0x7f0a0208;
        public static int rootLayout = 0x7f0a02f4;
        public static int tv_number_cameras = 0x7f0a0414;
        public static int tv_setting_describe = 0x7f0a0440;
        public static int tv_setting_title = 0x7f0a0441;

        private id() {}
    }

    public static final class layout {
        public static int item_popup_setting = 0x7f0d007e;
        public static int popup_setting = 0x7f0d00e2;

        private layout() {}
    }
}

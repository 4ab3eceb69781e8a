package com.lzx.face;

public final class R {
    private R() {}

    public static final class attr {
        public static int FaceAnimationFrameColor = 0x7f040000;
        public static int FaceAnimationFrameWidth = 0x7f040001;
        public static int FaceBackgroundCircleColor = 0x7f040002;
        public static int FaceInterval = 0x7f040003;

        private attr() {}
    }

    public static final class color {
        public static int face_color_face_animator_circle = 0x7f060096;
        public static int face_color_face_animator_circle_bg = 0x7f060097;

        private color() {}
    }

    public static final class dimen {
        public static int face_dimen_circle_interval = 0x7f070217;
        public static int face_dimen_face_stroke_width = 0x7f070218;
        public static int face_style_prompt_icon_margins = 0x7f070219;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_face_back = 0x7f08015d;
        public static int user_face_oval = 0x7f08020b;
        public static int user_ic_face_light = 0x7f08020c;
        public static int user_ic_face_occlusion = 0x7f08020d;
        public static int user_ic_face_screen = 0x7f08020e;
        public static int user_ic_settings = 0x7f080211;

        private drawable() {}
    }

    public static final class id {
        public static int bounding = 0x7f0a007a;
        public static int faceAnimationView = 0x7f0a0155;
        public static int faceVisibleView = 0x7f0a0156;
        public static int iv_face_light = 0x7f0a01d3;
        public static int iv_face_occlusion = 0x7f0a01d4;
        public static int iv_face_screen = 0x7f0a01d5;
        public static int iv_image_1 = 0x7f0a01dc;
        public static int iv_image_2 = 0x7f0a01dd;
        public static int iv_settings = 0x7f0a0209;
        public static int previewView = 0x7f0a02d5;
        public static int tv_face_occlusion = 0x7f0a03de;
        public static int tv_face_status = 0x7f0a03df;

        private id() {}
    }

    public static final class layout {
        public static int user_view_face = 0x7f0d010b;

        private layout() {}
    }

    public static final class string {
        public static int face_by_the_middle = 0x7f12006a;
        public static int face_directly_opposite = 0x7f12006b;
        public static int face_hint = 0x7f12006c;
        public static int face_multiple_people = 0x7f12006d;
        public static int face_recognition = 0x7f12006e;
        public static int no_face_detected = 0x7f1200ea;

        private string() {}
    }

    public static final class style {
        public static int face_style_preview = 0x7f130476;
        public static int face_style_prompt_icon = 0x7f130477;
        public static int face_style_prompt_text = 0x7f130478;
        public static int face_style_setting = 0x7f130479;
        public static int face_style_status = 0x7f13047a;

        private style() {}
    }

    public static final class styleable {
        public static int FaceViewAttr_FaceAnimationFrameColor = 0;
        public static int FaceViewAttr_FaceAnimationFrameWidth = 1;
        public static int FaceViewAttr_FaceBackgroundCircleColor = 2;
        public static int FaceViewAttr_FaceInterval = 3;
        public static int[] FaceViewAttr = new int[] {
            0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003
        };

        private styleable() {}
    }
}

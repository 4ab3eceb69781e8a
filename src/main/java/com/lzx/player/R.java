package com.lzx.player;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int player_audio_next = 2131231178;
        public static int player_audio_next_off = 2131231179;
        public static int player_audio_next_on = 2131231180;
        public static int player_audio_play = 2131231181;
        public static int player_audio_previous = 2131231182;
        public static int player_audio_previous_off = 2131231183;
        public static int player_audio_previous_on = 2131231184;
        public static int player_video_adjust_bar = 2131231185;
        public static int player_video_adjust_bg = 2131231186;
        public static int player_video_adjust_brightness = 2131231187;
        public static int player_video_adjust_volume = 2131231188;
        public static int player_video_adjust_volume_off = 2131231189;
        public static int player_video_adjust_volume_on = 2131231190;
        public static int player_video_buffer_bg = 2131231191;
        public static int player_video_buffer_icon = 2131231192;
        public static int player_video_error_retry = 2131231193;
        public static int player_video_fullscreen = 2131231194;
        public static int player_video_fullscreen_close = 2131231195;
        public static int player_video_fullscreen_open = 2131231196;
        public static int player_video_play = 2131231197;
        public static int player_video_play_close = 2131231198;
        public static int player_video_play_multiple = 2131231199;
        public static int player_video_play_multiple_popup = 2131231200;
        public static int player_video_play_multiple_popup_item = 2131231201;
        public static int player_video_play_open = 2131231202;
        public static int player_video_progress_bar = 2131231203;
        public static int player_video_progress_bar_affiliated = 2131231204;
        public static int player_video_progress_thumb = 2131231205;
        public static int player_video_replay_bg = 2131231206;
        public static int player_video_replay_icon = 2131231207;

        private drawable() {
        }
    }

    public static final class id {
        public static int cl_audio_speed_progress = 2131361987;
        public static int cl_pvp_controller = 2131361993;
        public static int container_adjust = 2131362021;
        public static int controller = 2131362035;
        public static int iv_audio_down = 2131362223;
        public static int iv_audio_player = 2131362225;
        public static int iv_audio_upward = 2131362228;
        public static int iv_btn_buffer = 2131362236;
        public static int iv_btn_replay = 2131362241;
        public static int iv_cover_image = 2131362253;
        public static int iv_pvp_controller = 2131362299;
        public static int iv_pvp_fullscreen = 2131362300;
        public static int iv_volume_horn = 2131362322;
        public static int playerContainer = 2131362509;
        public static int rv_multiple = 2131362563;
        public static int sb_audio_speed_progress = 2131362570;
        public static int sb_pvp_speed_progress = 2131362571;
        public static int sb_pvp_speed_progress_affiliated = 2131362572;
        public static int sb_volume_progress = 2131362573;
        public static int surfaceView = 2131362661;
        public static int tv_audio_cur_time = 2131362727;
        public static int tv_audio_tol_time = 2131362729;
        public static int tv_btn_replay = 2131362751;
        public static int tv_error_describe = 2131362774;
        public static int tv_error_retry = 2131362775;
        public static int tv_multiple = 2131362824;
        public static int tv_multiple_item = 2131362825;
        public static int tv_pvp_cur_time = 2131362852;
        public static int tv_pvp_tol_time = 2131362853;
        public static int tv_volume_progress = 2131362913;
        public static int videoVodMultipleController = 2131362935;
        public static int view_pvp_bottom_base_color = 2131362968;
        public static int view_pvp_speed_progress_magnify = 2131362969;

        private id() {
        }
    }

    public static final class layout {
        public static int view_player_audio = 2131558713;
        public static int view_player_video = 2131558714;
        public static int view_player_video_controller_adjust = 2131558715;
        public static int view_player_video_controller_buffer = 2131558716;
        public static int view_player_video_controller_cover = 2131558717;
        public static int view_player_video_controller_error = 2131558718;
        public static int view_player_video_controller_replay = 2131558719;
        public static int view_player_video_controller_vod = 2131558720;
        public static int view_player_video_controller_vod_multiple = 2131558721;
        public static int view_player_video_controller_vod_multiple_item = 2131558722;
        public static int view_player_video_controller_vod_multiple_popup = 2131558723;

        private layout() {
        }
    }
}

package com.lzx.multimodal;

public final class R {
    private R() {
    }

    public static final class attr {
        /**
         * 左歪歪 左边
         */
        public static int leftObliqueEdge = 0x7f0402ed;
        public static int mtibv_icon = 0x7f0403a0;
        public static int mtibv_text = 0x7f0403a1;
        /**
         * 平行四边形 背景
         */
        public static int parallelogramColor = 0x7f0403c5;
        /**
         * 右歪歪 右边
         */
        public static int rightObliqueEdge = 0x7f04040d;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int color_9900969b = 0x7f060040;
        public static int color_b3000000 = 0x7f06004a;
        public static int color_ff00969b = 0x7f06004d;
        public static int color_ff20243a = 0x7f06004e;
        public static int color_ff27728d = 0x7f06004f;
        public static int color_ff303450 = 0x7f060050;
        public static int color_ff303550 = 0x7f060051;
        public static int color_ff42b9ff = 0x7f060052;
        public static int color_ff6ecf5f = 0x7f060053;
        public static int color_ff7d819f = 0x7f060054;
        public static int color_ff818ba2 = 0x7f060055;
        public static int color_ffb6e0e5 = 0x7f060056;

        public static int color_ffebf7fc = 0x7f060057;
        public static int color_fff4f8fa = 0x7f060058;
        public static int color_ffff6d7e = 0x7f060059;

        public static int color_ffffb703 = 0x7f06005a;
        public static int color_ffffb957 = 0x7f06005b;

        public static int purple_200 = 0x7f06031b;
        public static int purple_500 = 0x7f06031c;
        public static int purple_700 = 0x7f06031d;
        public static int teal_200 = 0x7f06032a;
        public static int teal_700 = 0x7f06032b;
        public static int white = 0x7f06033b;

        private color() {
        }
    }

    public static final class drawable {

        public static int ai_ellipse_ffffff_10 = 0x7f08007b;
        public static int bg_app = 0x7f080082;
        public static int bg_app_chat = 0x7f080083;

        /**
         * 背景样式
         */
        public static int bg_item_resources_classify = 0x7f080091;

        /**
         * 背景样式
         */
        public static int bg_item_rfg_reason = 0x7f080092;

        public static int bg_oval_white = 0x7f08009d;
        public static int bg_report = 0x7f0800a4;

        /**
         * 背景样式
         */
        public static int circle_9900969b_frame_ffb6e0e5 = 0x7f0800cd;

        public static int circle_ff00969b = 0x7f0800ce;
        public static int circle_ff00969b_frame_ff00969b = 0x7f0800cf;
        public static int circle_ff42b9ff = 0x7f0800d0;

        public static int circle_ff_frame_ff = 0x7f0800d1;

        public static int circle_ffff6d7e = 0x7f0800d2;
        public static int circle_ffffb957 = 0x7f0800d3;
        public static int circle_frame_5200969b = 0x7f0800d4;
        public static int circle_frame_ff818ba2 = 0x7f0800d5;

        public static int circle_frame_white = 0x7f0800d6;
        public static int circle_frame_white_ff00969b_1 = 0x7f0800d7;

        public static int circle_white = 0x7f0800d8;
        public static int dkplayer_layer_progress_bar = 0x7f08010e;
        public static int dkplayer_seekbar_thumb = 0x7f08010f;
        public static int dkplayer_selector_full_screen_button = 0x7f080110;
        public static int dkplayer_selector_play_button = 0x7f080111;

        /**
         * 背景样式
         */
        public static int ellipse_889da9_50 = 0x7f080113;

        public static int ellipse_b3000000_10 = 0x7f080114;
        public static int ellipse_b3000000_4 = 0x7f080115;
        public static int ellipse_ff000000_10 = 0x7f080116;
        public static int ellipse_ff00969b_20 = 0x7f080117;
        public static int ellipse_ff00969b_5 = 0x7f080118;
        public static int ellipse_ff00969b_50 = 0x7f080119;
        public static int ellipse_ff20243a_10 = 0x7f08011a;
        public static int ellipse_ff27728d_20 = 0x7f08011b;
        public static int ellipse_ff303450_15 = 0x7f08011c;
        public static int ellipse_ff6ecf5f_30 = 0x7f08011e;
        public static int ellipse_ff80cbcd_20 = 0x7f08011f;
        public static int ellipse_ff80cbcd_5 = 0x7f080120;
        public static int ellipse_ff8fadae_20 = 0x7f080121;

        /**
         * 背景样式
         */
        public static int ellipse_ffc8e7ed_frame_ff00969b_10 = 0x7f080122;
        public static int ellipse_ffc8e7ed_frame_ff00969b_20 = 0x7f080123;
        public static int ellipse_ffe1f4ff_20 = 0x7f080124;
        public static int ellipse_fff0e4ff_20 = 0x7f080125;
        public static int ellipse_fff4f8fa_10 = 0x7f080126;
        public static int ellipse_fff4f8fa_30 = 0x7f080127;
        public static int ellipse_ffffb703_20 = 0x7f08012b;
        public static int ellipse_ffffecda_20 = 0x7f08012d;
        public static int ellipse_ffffffff_10 = 0x7f080132;
        public static int ellipse_ffffffff_15 = 0x7f080133;
        public static int ellipse_ffffffff_2 = 0x7f080134;
        public static int ellipse_ffffffff_20 = 0x7f080135;
        /**
         * 固定边框
         */
        public static int ellipse_frame_ff00969b_10 = 0x7f080136;
        public static int ellipse_frame_ff00969b_20 = 0x7f080137;
        public static int ellipse_frame_ff00969b_5 = 0x7f080138;

        public static int gif_chat_an_00 = 0x7f08013c;
        public static int gif_chat_an_01 = 0x7f08013d;
        /**
         * 初始化图标
         */
        public static int gif_chat_default = 0x7f08013e;
        /**
         * 播放完图标
         */
        public static int gif_chat_play_finally = 0x7f08013f;
        /**
         * 第一张图标
         */
        public static int gif_chat_play_foremost = 0x7f080140;
        /**
         * 中间的图标
         */
        public static int gif_chat_play_middle = 0x7f080141;
        /**
         * 录制完图标
         */
        public static int gif_chat_radio_finally = 0x7f080142;
        /**
         * 初始化或第一张图标
         */
        public static int gif_chat_radio_foremost = 0x7f080143;
        /**
         * 中间的图标
         */
        public static int gif_chat_radio_middle = 0x7f080144;
        /**
         * 成长背景色 特殊背景色
         */
        public static int growth_reason_background_color = 0x7f080147;
        public static int ic_launcher_background = 0x7f080163;
        public static int ic_launcher_foreground = 0x7f080164;
        /**
         * NestedScrollView 滚动的滚动圆球
         */
        public static int scroll_nested_view_thumb = 0x7f0801eb;
        public static int switch_thumb = 0x7f0801f3;
        /**
         * 开关背景
         */
        public static int switch_track = 0x7f0801f4;

        private drawable() {
        }
    }

    public static final class id {

        public static int answerListView = 0x7f0a005d;

        public static int backgroundSoundControllerView = 0x7f0a0069;

        public static int blContainer = 0x7f0a0070;

        public static int bottom_container = 0x7f0a0074;

        public static int bottom_progress = 0x7f0a0075;

        public static int btn_confirm = 0x7f0a0080;

        public static int btn_guide = 0x7f0a0088;

        public static int btn_send = 0x7f0a0092;

        /**
         * 设置按钮
         */
        public static int btn_set = 0x7f0a0093;

        /**
         * 说话按钮图标
         */
        public static int btn_speak = 0x7f0a0096;
        public static int cbv_chat = 0x7f0a00a4;
        public static int cbv_confirm = 0x7f0a00a5;
        public static int chatContentControlView = 0x7f0a00ae;
        public static int chatContentSelectView = 0x7f0a00af;
        public static int chatContentVoiceLoadingView = 0x7f0a00b0;
        public static int chatContentVoiceView = 0x7f0a00b1;
        public static int chatDepthEvaluationView = 0x7f0a00b2;

        public static int chatInputView = 0x7f0a00b3;
        public static int chatSendView = 0x7f0a00b4;

        /**
         * 聊天输入 关闭按钮
         */
        public static int chat_close = 0x7f0a00b5;

        /**
         * 聊天输入框popup 输入框布局
         */
        public static int chat_et_characters = 0x7f0a00b6;

        /**
         * 聊天输入框popup 切换按钮
         */
        public static int chat_iv_characters = 0x7f0a00b7;

        /**
         * 聊天输入框popup 发送按钮
         */
        public static int chat_iv_send = 0x7f0a00b8;

        /**
         * 聊天输入框popup 切换按钮
         */
        public static int chat_iv_speech_voice = 0x7f0a00b9;

        public static int chat_switch_speech_voice = 0x7f0a00ba;
        public static int chat_tv_audio_text = 0x7f0a00bb;
        public static int chat_tv_speech_voice = 0x7f0a00bc;

        /**
         * AI 顾问
         */
        public static int cl_ai_consultant = 0x7f0a00c2;

        /**
         * 评估中心
         */
        public static int cl_evaluation_center = 0x7f0a00c6;

        /**
         * 自然资源库
         */
        public static int cl_natural_resources = 0x7f0a00c7;
        /**
         * 房间成长
         */
        public static int cl_room_growth = 0x7f0a00ca;
        /**
         * 发送按钮
         */
        public static int cl_send = 0x7f0a00cb;

        /**
         * 说话按钮
         */
        public static int cl_speak = 0x7f0a00cc;

        /**
         * 切换按钮， 发送和说话 的切换按钮
         */
        public static int cl_switch = 0x7f0a00cd;

        public static int compat = 0x7f0a00d6;
        public static int compat05 = 0x7f0a00d7;
        public static int constraint = 0x7f0a00df;
        public static int constraint1 = 0x7f0a00e0;
        public static int constraint2 = 0x7f0a00e1;
        public static int constraintLayout01 = 0x7f0a00e3;
        public static int container = 0x7f0a00e4;
        public static int content_container = 0x7f0a00eb;
        public static int curr_time = 0x7f0a00f9;
        public static int customButtonView = 0x7f0a00fc;
        public static int customButtonView1 = 0x7f0a00fd;
        public static int customButtonView2 = 0x7f0a00fe;
        public static int customButtonView3 = 0x7f0a00ff;
        public static int cv_item_dot = 0x7f0a0105;
        public static int cv_item_label = 0x7f0a0106;
        public static int cv_logo = 0x7f0a0107;
        public static int cv_status = 0x7f0a0108;
        public static int defaultPageView = 0x7f0a0110;
        public static int et_audio_text = 0x7f0a0140;
        public static int et_content = 0x7f0a0143;
        public static int et_text = 0x7f0a014f;
        public static int foldTextView = 0x7f0a016b;
        public static int frameLayout = 0x7f0a016e;
        public static int fullscreen = 0x7f0a0170;
        public static int group = 0x7f0a0179;
        public static int guideOpenView = 0x7f0a017e;

        /**
         * 封面
         */
        public static int ic_cover = 0x7f0a018c;
        public static int imageView = 0x7f0a0194;
        public static int imageView1 = 0x7f0a0195;
        public static int imageView2 = 0x7f0a0196;
        public static int imageView3 = 0x7f0a0197;
        public static int item_container = 0x7f0a01aa;
        public static int item_view = 0x7f0a01ac;

        public static int iv_animation = 0x7f0a01ad;

        public static int iv_animation_plugin = 0x7f0a01ae;

        public static int iv_audio_icon = 0x7f0a01b0;

        public static int iv_audio_set = 0x7f0a01b2;

        public static int iv_audio_status = 0x7f0a01b3;

        /**
         * 基础类 背景
         */
        public static int iv_base_background = 0x7f0a01b7;

        /**
         * 基础类 返回
         */
        public static int iv_base_return = 0x7f0a01b8;
        /**
         * 删除按钮
         */
        public static int iv_btn_delete = 0x7f0a01bf;
        public static int iv_chat_cover = 0x7f0a01c3;
        public static int iv_children_status = 0x7f0a01c4;
        public static int iv_close_audio = 0x7f0a01c6;
        public static int iv_close_text = 0x7f0a01c7;
        public static int iv_controller = 0x7f0a01cb;
        public static int iv_cover = 0x7f0a01cc;
        public static int iv_del_item_label = 0x7f0a01cf;
        public static int iv_evaluation_center = 0x7f0a01d2;
        public static int iv_guide = 0x7f0a01d8;
        public static int iv_horn = 0x7f0a01d9;
        public static int iv_icon = 0x7f0a01da;
        public static int iv_indicator = 0x7f0a01de;
        public static int iv_item_bg = 0x7f0a01e0;
        public static int iv_item_complete = 0x7f0a01e1;
        public static int iv_item_cover = 0x7f0a01e2;
        public static int iv_item_label = 0x7f0a01e3;
        public static int iv_item_logo_icon = 0x7f0a01e4;
        public static int iv_item_reason = 0x7f0a01e5;
        public static int iv_item_selected = 0x7f0a01e6;
        public static int iv_item_selected_bg = 0x7f0a01e7;
        public static int iv_loading_animation = 0x7f0a01eb;
        public static int iv_loading_text = 0x7f0a01ed;
        public static int iv_logo_icon_left = 0x7f0a01ef;
        public static int iv_logo_icon_right = 0x7f0a01f0;

        public static int iv_my_task_item_button = 0x7f0a01f2;

        public static int iv_play = 0x7f0a01f4;
        public static int iv_report_suggestion = 0x7f0a01fd;
        public static int iv_report_summary = 0x7f0a01fe;
        public static int iv_resources_cover = 0x7f0a01ff;
        public static int iv_rfg_cover = 0x7f0a0200;
        public static int iv_robot = 0x7f0a0201;
        public static int iv_room_growth = 0x7f0a0203;
        public static int iv_selected = 0x7f0a0206;
        public static int iv_selected_circle = 0x7f0a0207;
        public static int iv_settings = 0x7f0a0209;
        public static int iv_switch = 0x7f0a020c;
        public static int iv_task_status = 0x7f0a020d;
        public static int label_container = 0x7f0a0216;
        public static int linearLayoutCompat = 0x7f0a022c;
        public static int linearLayoutCompat1 = 0x7f0a022d;
        public static int ll_content = 0x7f0a0233;
        public static int logoContainerView11 = 0x7f0a0247;
        public static int logoContainerView12 = 0x7f0a0248;
        public static int logoContainerView21 = 0x7f0a0249;
        public static int logoContainerView22 = 0x7f0a024a;
        public static int mt_task_delete = 0x7f0a0278;
        public static int mt_task_questionnaire = 0x7f0a0279;
        public static int mt_task_report = 0x7f0a027a;
        public static int mt_task_start = 0x7f0a027b;
        public static int parallelogramView0 = 0x7f0a02bd;
        public static int parallelogramView1 = 0x7f0a02be;
        public static int parallelogramView2 = 0x7f0a02bf;
        public static int playerVideoView = 0x7f0a02ce;
        public static int portraitCollectionView = 0x7f0a02d1;
        public static int previewView = 0x7f0a02d5;
        public static int reasonOptionView0 = 0x7f0a02df;
        public static int reasonOptionView1 = 0x7f0a02e0;
        public static int reasonOptionView2 = 0x7f0a02e1;
        public static int recyclerView = 0x7f0a02e3;
        public static int refreshHeader = 0x7f0a02e6;
        public static int refreshLayout = 0x7f0a02e7;
        public static int refreshView = 0x7f0a02e8;
        public static int rv_answer_list = 0x7f0a02f9;
        public static int rv_answer_sheet = 0x7f0a02fa;
        public static int rv_bluetooth_status = 0x7f0a02fb;
        public static int rv_ccv_task = 0x7f0a02fc;
        public static int rv_classification = 0x7f0a02fd;
        public static int rv_content = 0x7f0a02fe;
        public static int rv_item_logo = 0x7f0a0301;
        public static int rv_logo = 0x7f0a0302;
        public static int rv_reason = 0x7f0a0304;
        public static int rv_title = 0x7f0a0306;
        public static int scrollView = 0x7f0a0317;
        public static int seekBar = 0x7f0a0324;
        public static int speechVoiceHornView = 0x7f0a0341;
        public static int status_complete = 0x7f0a035d;
        public static int status_current_question = 0x7f0a035e;
        public static int status_next_question = 0x7f0a035f;
        public static int textView = 0x7f0a037b;
        public static int textView1 = 0x7f0a037c;
        public static int total_time = 0x7f0a0392;
        public static int tv_ai_consultant = 0x7f0a03a1;
        public static int tv_ai_consultant_describe = 0x7f0a03a2;
        public static int tv_answer_select = 0x7f0a03a3;
        public static int tv_app_name = 0x7f0a03a5;
        public static int tv_audio_text = 0x7f0a03a8;
        public static int tv_base_title = 0x7f0a03ab;
        public static int tv_btn_cancel = 0x7f0a03b6;
        public static int tv_btn_insert = 0x7f0a03ba;
        public static int tv_btn_save = 0x7f0a03c0;

        public static int tv_ccv_describe = 0x7f0a03c4;

        public static int tv_ccv_subtitle = 0x7f0a03c5;
        public static int tv_ccv_task = 0x7f0a03c6;
        public static int tv_ccv_title = 0x7f0a03c7;

        public static int tv_children_des = 0x7f0a03c8;
        public static int tv_collection_msg = 0x7f0a03c9;
        public static int tv_create_time = 0x7f0a03cd;

        public static int tv_describe = 0x7f0a03d3;

        /**
         * 评估中心
         */
        public static int tv_evaluation_center = 0x7f0a03d9;

        /**
         * 评估中心描述
         */
        public static int tv_evaluation_center_des = 0x7f0a03da;
        public static int tv_fraction = 0x7f0a03e4;
        public static int tv_guide = 0x7f0a03e6;
        public static int tv_instructions = 0x7f0a03f2;

        public static int tv_item_complete = 0x7f0a03f4;
        public static int tv_item_create = 0x7f0a03f5;
        public static int tv_item_describe = 0x7f0a03f6;
        public static int tv_item_label = 0x7f0a03f7;
        public static int tv_item_logo_title = 0x7f0a03f8;

        public static int tv_item_reason = 0x7f0a03f9;

        public static int tv_item_reason_title = 0x7f0a03fa;
        public static int tv_item_recommend = 0x7f0a03fb;
        public static int tv_item_status = 0x7f0a03fc;
        public static int tv_item_title = 0x7f0a03fd;
        public static int tv_logo = 0x7f0a0404;
        public static int tv_logo_title = 0x7f0a0405;
        public static int tv_my_task_item_button = 0x7f0a040a;

        public static int tv_natural_resources = 0x7f0a040c;
        public static int tv_number_total = 0x7f0a0416;
        public static int tv_option = 0x7f0a0418;
        public static int tv_qt_title = 0x7f0a0426;
        public static int tv_question_number = 0x7f0a042a;

        /**
         * 建 议
         */
        public static int tv_report_suggestion = 0x7f0a042d;

        public static int tv_report_suggestion_title = 0x7f0a042e;
        public static int tv_report_summary = 0x7f0a042f;
        public static int tv_report_summary_title = 0x7f0a0430;
        public static int tv_resources_describe = 0x7f0a0433;
        public static int tv_resources_time = 0x7f0a0434;
        public static int tv_resources_title = 0x7f0a0435;
        public static int tv_rfg_title = 0x7f0a0436;

        /**
         * 房间成长
         */
        public static int tv_room_growth = 0x7f0a043b;

        /**
         * 房间成长描述
         */
        public static int tv_room_growth_des = 0x7f0a043c;
        public static int tv_send_input = 0x7f0a043e;
        public static int tv_state_describe = 0x7f0a0446;
        public static int tv_statistics = 0x7f0a0447;

        /**
         * 聊天输入框popup 切换键盘
         */
        public static int tv_switch_keyboard = 0x7f0a0449;

        /**
         * 我的任务 名称
         */
        public static int tv_task_name = 0x7f0a044b;
        public static int tv_text = 0x7f0a044e;
        public static int tv_text_2 = 0x7f0a0451;
        public static int tv_time = 0x7f0a0453;
        public static int tv_times = 0x7f0a0454;
        public static int tv_title = 0x7f0a0457;
        public static int tv_topic = 0x7f0a045a;
        public static int tv_topic_name = 0x7f0a045b;
        public static int userCustomUserInfoView = 0x7f0a046a;
        public static int videoView = 0x7f0a0476;
        public static int view = 0x7f0a0478;
        public static int view11 = 0x7f0a0479;
        public static int view22 = 0x7f0a047a;
        public static int view33 = 0x7f0a047b;
        public static int viewBottom = 0x7f0a047c;
        public static int viewTitle = 0x7f0a0489;
        public static int view_audio = 0x7f0a048c;
        public static int view_mask_layer = 0x7f0a0496;
        public static int view_selected = 0x7f0a04a0;
        public static int voice_container = 0x7f0a04aa;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_base_title = 0x7f0d001c;
        public static int activity_base_video = 0x7f0d001d;
        public static int activity_chat = 0x7f0d001e;
        /**
         * 首页
         */
        public static int activity_main = 0x7f0d0025;
        public static int activity_my_task = 0x7f0d0026;
        public static int activity_psychological_resources = 0x7f0d002a;

        /**
         * 　自然资源库列表
         */
        public static int activity_psychological_resources_list = 0x7f0d002b;
        public static int activity_questionnaire = 0x7f0d002c;
        public static int activity_report = 0x7f0d002d;
        public static int activity_report_excessive = 0x7f0d002e;
        public static int activity_room_for_growth = 0x7f0d0030;
        public static int activity_room_for_growth_list = 0x7f0d0031;
        public static int activity_room_for_growth_logo = 0x7f0d0032;
        public static int activity_room_for_growth_reason = 0x7f0d0033;
        public static int activity_room_for_growth_report = 0x7f0d0034;
        public static int activity_room_for_growth_scale = 0x7f0d0035;
        public static int activity_room_for_growth_scale_result = 0x7f0d0036;
        public static int bluetooth_view_status = 0x7f0d0040;
        public static int current_dkplayer_layout_vod_control_view = 0x7f0d0043;
        public static int guide_open_view = 0x7f0d006c;
        public static int item_answer_task = 0x7f0d006f;
        public static int item_chat_content_select = 0x7f0d0070;
        public static int item_classification = 0x7f0d0074;
        public static int item_classification_content = 0x7f0d0075;

        public static int item_my_task = 0x7f0d007b;
        public static int item_psychological_resources_list = 0x7f0d007f;
        public static int item_questionnaire_answer_sheet = 0x7f0d0080;
        public static int item_questionnaire_title = 0x7f0d0081;
        public static int item_questionnaire_topic = 0x7f0d0082;
        public static int item_questionnaire_topic_children = 0x7f0d0083;
        public static int item_report_type_stu = 0x7f0d0085;
        /**
         * 　自然资源库列表部分内容列表
         */
        public static int item_resources_classify = 0x7f0d0086;
        public static int item_room_for_growth = 0x7f0d0087;
        public static int item_room_for_growth_list = 0x7f0d0088;
        public static int item_room_for_growth_reason = 0x7f0d0089;
        public static int item_room_for_growth_report_logo = 0x7f0d008a;
        public static int item_room_for_growth_report_logo_children = 0x7f0d008b;
        public static int item_room_for_growth_report_reason = 0x7f0d008c;
        public static int item_room_for_growth_scale_option = 0x7f0d008d;
        public static int popup_chat_control = 0x7f0d00da;
        public static int popup_growth_add_label = 0x7f0d00db;
        public static int popup_room_for_growth = 0x7f0d00e0;
        public static int popup_scale_selection = 0x7f0d00e1;
        public static int popup_start_explaining = 0x7f0d00e4;
        public static int view_animation_plugin = 0x7f0d0118;

        public static int view_answer_list = 0x7f0d0119;
        public static int view_background_sound_controller = 0x7f0d011a;
        public static int view_chat_content_control = 0x7f0d011b;
        public static int view_chat_content_select = 0x7f0d011c;
        public static int view_chat_content_voice = 0x7f0d011d;
        public static int view_chat_content_voice_loading = 0x7f0d011e;
        public static int view_chat_depth_evaluation = 0x7f0d011f;
        public static int view_chat_input = 0x7f0d0120;
        public static int view_chat_input_popup_characters = 0x7f0d0121;
        public static int view_chat_input_popup_speech_voice = 0x7f0d0122;
        public static int view_chat_send = 0x7f0d0123;
        public static int view_default_page = 0x7f0d0129;
        public static int view_input_switching = 0x7f0d0132;
        public static int view_logo_container = 0x7f0d0134;
        public static int view_logo_container_label = 0x7f0d0135;
        /**
         * 我的任务 按钮
         */
        public static int view_my_task_item_btn = 0x7f0d0136;

        public static int view_portrait_collection = 0x7f0d0144;
        public static int view_rfg_reason_option = 0x7f0d0148;
        public static int view_speech_voice_horn = 0x7f0d014a;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ai_assistant_audio = 0x7f0f0000;
        public static int ai_assistant_mc = 0x7f0f0002;
        public static int ai_audio_close = 0x7f0f0004;
        public static int bg_check = 0x7f0f000f;

        public static int gif_chat_default_image = 0x7f0f0012;
        public static int gif_clap = 0x7f0f0013;

        public static int gif_failure = 0x7f0f0014;
        public static int gif_sending_flowers = 0x7f0f0016;
        public static int ic_answer_task_complete = 0x7f0f001a;
        public static int ic_answer_task_incomplete = 0x7f0f001b;
        public static int ic_app_result = 0x7f0f001d;
        public static int ic_bluetooth_round = 0x7f0f0023;
        public static int ic_bs_0 = 0x7f0f0024;
        public static int ic_bs_1 = 0x7f0f0025;
        public static int ic_bs_2 = 0x7f0f0026;
        public static int ic_bs_3 = 0x7f0f0027;
        /**
         * 喇叭
         */
        public static int ic_chat_horn = 0x7f0f0029;
        /**
         * 蓝
         */
        public static int ic_check_mark_blue = 0x7f0f002a;
        public static int ic_check_mark_green = 0x7f0f002b;
        /**
         * 封面
         */
        public static int ic_cover = 0x7f0f0030;
        public static int ic_cp = 0x7f0f0031;
        /**
         * 默认页面无数据
         */
        public static int ic_default_page_no_data = 0x7f0f0036;
        /**
         * 删除标签 图标
         */
        public static int ic_delete_label = 0x7f0f0037;
        public static int ic_fn_0 = 0x7f0f003a;
        public static int ic_fn_1 = 0x7f0f003b;
        public static int ic_fn_2 = 0x7f0f003c;
        public static int ic_fn_3 = 0x7f0f003d;
        public static int ic_growth_reason_delete = 0x7f0f003f;
        public static int ic_growth_reason_insert = 0x7f0f0040;
        public static int ic_guide = 0x7f0f0041;
        public static int ic_horn_controller_0 = 0x7f0f0044;
        public static int ic_horn_controller_1 = 0x7f0f0045;
        public static int ic_horn_controller_2 = 0x7f0f0046;
        public static int ic_horn_controller_close = 0x7f0f0047;
        public static int ic_in_depth_evaluation_logo = 0x7f0f0048;
        public static int ic_inverted_triangle = 0x7f0f004a;
        /**
         * 已完成的样式
         */
        public static int ic_item_complete = 0x7f0f004b;
        /**
         * 删除按钮
         */
        public static int ic_item_delete = 0x7f0f004c;
        public static int ic_item_ff42b9ff = 0x7f0f004d;
        public static int ic_item_ff6ba9ff = 0x7f0f004e;
        public static int ic_item_ff6ecf5f = 0x7f0f004f;
        public static int ic_item_ff8389ff = 0x7f0f0050;
        public static int ic_item_ffff7fd4 = 0x7f0f0051;
        public static int ic_item_ffff984e = 0x7f0f0052;
        public static int ic_item_ffffb703 = 0x7f0f0053;
        public static int ic_jv_0 = 0x7f0f0055;
        public static int ic_jv_1 = 0x7f0f0056;
        public static int ic_jv_2 = 0x7f0f0057;
        public static int ic_jv_3 = 0x7f0f0058;
        /**
         * 标签 背景底层
         */
        public static int ic_label_layer_bottom = 0x7f0f005a;

        /**
         * 标签 背景顶层
         */
        public static int ic_label_layer_top = 0x7f0f005b;
        public static int ic_launcher = 0x7f0f005c;
        public static int ic_launcher_round = 0x7f0f005d;
        /**
         * 加载
         */
        public static int ic_loading_think = 0x7f0f0067;
        public static int ic_love_000 = 0x7f0f0075;
        public static int ic_message_000 = 0x7f0f0078;
        public static int ic_play_status_play = 0x7f0f007e;
        public static int ic_play_status_suspend = 0x7f0f007f;
        /**
         * ai-robot 机器人图标
         */
        public static int ic_robot = 0x7f0f0084;
        /**
         * ai-robot 机器人图标
         */
        public static int ic_robot_2 = 0x7f0f0085;
        public static int ic_robot_magnifying_glass = 0x7f0f0086;
        public static int ic_skewer_blue = 0x7f0f008b;
        public static int ic_skewer_blue_small = 0x7f0f008c;
        public static int ic_skewer_purple = 0x7f0f008d;
        public static int ic_skewer_purple_small = 0x7f0f008e;
        public static int ic_skewer_yellow = 0x7f0f008f;
        public static int ic_skewer_yellow_small = 0x7f0f0090;
        public static int ic_sl = 0x7f0f0091;

        /**
         * 任务 已完成状态
         */
        public static int ic_task_complete = 0x7f0f0099;
        /**
         * 任务 删除图标
         */
        public static int ic_task_delete = 0x7f0f009a;

        /**
         * 任务 图标
         */
        public static int ic_task_incomplete = 0x7f0f009b;
        /**
         * 任务 图标
         */
        public static int ic_task_questionnaire = 0x7f0f009c;
        /**
         * 任务 图标
         */
        public static int ic_task_report = 0x7f0f009d;
        /**
         * 任务 图标
         */
        public static int ic_task_start = 0x7f0f009e;
        public static int ic_thumb_000 = 0x7f0f00a1;
        public static int ic_time_000 = 0x7f0f00a2;
        public static int ic_time_003 = 0x7f0f00a3;
        public static int ic_tp = 0x7f0f00a7;
        /**
         * 视频播放器控制器 全屏切换按钮
         */
        public static int ic_video_fullscreen = 0x7f0f00ab;
        /**
         * 视频播放器控制器 退出全屏按钮
         */
        public static int ic_video_fullscreen_exit = 0x7f0f00ac;

        public static int ic_volume_0 = 0x7f0f00ad;
        public static int ic_volume_1 = 0x7f0f00ae;
        public static int ic_volume_2 = 0x7f0f00af;
        public static int ic_volume_black_0 = 0x7f0f00b0;
        public static int ic_volume_black_1 = 0x7f0f00b1;
        public static int ic_volume_black_2 = 0x7f0f00b2;
        public static int ic_volume_black_prohibit = 0x7f0f00b3;
        public static int ic_volume_prohibit = 0x7f0f00b4;

        private mipmap() {
        }
    }

    public static final class string {

        public static int app_name = 0x7f12001d;
        /**
         * 评估失败
         */
        public static int string_assessment_failed = 0x7f120118;
        /**
         * 评估生理数据失败
         */
        public static int string_assessment_physiological_data_failed = 0x7f120119;
        public static int string_btn_c_x_l_j = 0x7f12011a;
        /**
         * 聊天
         */
        public static int string_btn_chat = 0x7f12011b;
        /**
         * 直接填写
         */
        public static int string_btn_fill_in_directly = 0x7f12011c;
        /**
         * 我知道了
         */
        public static int string_btn_i_see = 0x7f12011d;
        public static int string_btn_j_x_s_y = 0x7f12011e;
        public static int string_btn_k_s_l_j = 0x7f12011f;
        public static int string_btn_l_j_z_z_x_l_z_t = 0x7f120120;
        /**
         * 下一步
         */
        public static int string_btn_next_step = 0x7f120121;
        public static int string_btn_start_answering = 0x7f120122;
        public static int string_btn_x_j_d_l_l = 0x7f120123;
        public static int string_btn_z_x_x_z = 0x7f120124;
        public static int string_complete_answer = 0x7f120125;
        /**
         * 完成评估
         */
        public static int string_complete_evaluation = 0x7f120126;
        public static int string_guidance = 0x7f120127;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Multimodal = 0x7f13027a;

        private style() {
        }
    }

    public static final class styleable {
        public static int MyTaskItemBtnViewAttr_mtibv_icon = 0;
        public static int MyTaskItemBtnViewAttr_mtibv_text = 1;
        public static int ParallelogramViewAttr_leftObliqueEdge = 0;
        public static int ParallelogramViewAttr_parallelogramColor = 1;
        public static int ParallelogramViewAttr_rightObliqueEdge = 2;
        public static int[] MyTaskItemBtnViewAttr = new int[]{
                R.attr.mtibv_icon,
                R.attr.mtibv_text
        };
        public static int[] ParallelogramViewAttr = new int[]{
                R.attr.leftObliqueEdge,
                R.attr.parallelogramColor,
                R.attr.rightObliqueEdge
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;

        private xml() {
        }
    }

}

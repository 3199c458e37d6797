package com.example.lib_common;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int _xpopup_adapter_text = 2131492864;
        public static final int _xpopup_adapter_text_match = 2131492865;
        public static final int _xpopup_attach_impl_list = 2131492866;
        public static final int _xpopup_attach_popup_view = 2131492867;
        public static final int _xpopup_bottom_impl_list = 2131492868;
        public static final int _xpopup_bottom_popup_view = 2131492869;
        public static final int _xpopup_bubble_attach_popup_view = 2131492870;
        public static final int _xpopup_center_impl_confirm = 2131492871;
        public static final int _xpopup_center_impl_list = 2131492872;
        public static final int _xpopup_center_impl_loading = 2131492873;
        public static final int _xpopup_center_popup_view = 2131492874;
        public static final int _xpopup_divider = 2131492875;
        public static final int _xpopup_drawer_popup_view = 2131492876;
        public static final int _xpopup_fullscreen_popup_view = 2131492877;
        public static final int _xpopup_image_viewer_popup_view = 2131492878;
        public static final int _xpopup_partshadow_popup_view = 2131492879;
        public static final int _xpopup_position_popup_view = 2131492880;
        public static final int abc_action_bar_title_item = 2131492881;
        public static final int abc_action_bar_up_container = 2131492882;
        public static final int abc_action_menu_item_layout = 2131492883;
        public static final int abc_action_menu_layout = 2131492884;
        public static final int abc_action_mode_bar = 2131492885;
        public static final int abc_action_mode_close_item_material = 2131492886;
        public static final int abc_activity_chooser_view = 2131492887;
        public static final int abc_activity_chooser_view_list_item = 2131492888;
        public static final int abc_alert_dialog_button_bar_material = 2131492889;
        public static final int abc_alert_dialog_material = 2131492890;
        public static final int abc_alert_dialog_title_material = 2131492891;
        public static final int abc_cascading_menu_item_layout = 2131492892;
        public static final int abc_dialog_title_material = 2131492893;
        public static final int abc_expanded_menu_layout = 2131492894;
        public static final int abc_list_menu_item_checkbox = 2131492895;
        public static final int abc_list_menu_item_icon = 2131492896;
        public static final int abc_list_menu_item_layout = 2131492897;
        public static final int abc_list_menu_item_radio = 2131492898;
        public static final int abc_popup_menu_header_item_layout = 2131492899;
        public static final int abc_popup_menu_item_layout = 2131492900;
        public static final int abc_screen_content_include = 2131492901;
        public static final int abc_screen_simple = 2131492902;
        public static final int abc_screen_simple_overlay_action_mode = 2131492903;
        public static final int abc_screen_toolbar = 2131492904;
        public static final int abc_search_dropdown_item_icons_2line = 2131492905;
        public static final int abc_search_view = 2131492906;
        public static final int abc_select_dialog_material = 2131492907;
        public static final int abc_tooltip = 2131492908;
        public static final int activity_container = 2131492922;
        public static final int activity_endisable_service = 2131492929;
        public static final int activity_pay_result = 2131492942;
        public static final int agentweb_error_page = 2131492956;
        public static final int brvah_quick_view_load_more = 2131492959;
        public static final int custom_dialog = 2131492972;
        public static final int design_bottom_navigation_item = 2131492973;
        public static final int design_bottom_sheet_dialog = 2131492974;
        public static final int design_layout_snackbar = 2131492975;
        public static final int design_layout_snackbar_include = 2131492976;
        public static final int design_layout_tab_icon = 2131492977;
        public static final int design_layout_tab_text = 2131492978;
        public static final int design_menu_item_action_area = 2131492979;
        public static final int design_navigation_item = 2131492980;
        public static final int design_navigation_item_header = 2131492981;
        public static final int design_navigation_item_separator = 2131492982;
        public static final int design_navigation_item_subheader = 2131492983;
        public static final int design_navigation_menu = 2131492984;
        public static final int design_navigation_menu_item = 2131492985;
        public static final int design_text_input_end_icon = 2131492986;
        public static final int design_text_input_start_icon = 2131492987;
        public static final int dialog_bottom_publish = 2131492992;
        public static final int dialog_center_public = 2131492993;
        public static final int dialog_send_comment = 2131493002;
        public static final int dialog_share = 2131493003;
        public static final int hms_download_progress = 2131493026;
        public static final int include_pickerview_topbar = 2131493028;
        public static final int jpush_inapp_banner = 2131493060;
        public static final int jpush_popwin_layout = 2131493061;
        public static final int jpush_webview_layout = 2131493062;
        public static final int layout_basepickerview = 2131493064;
        public static final int layout_no_network = 2131493068;
        public static final int layout_probar = 2131493069;
        public static final int layout_title_bar = 2131493072;
        public static final int material_chip_input_combo = 2131493079;
        public static final int material_clock_display = 2131493080;
        public static final int material_clock_display_divider = 2131493081;
        public static final int material_clock_period_toggle = 2131493082;
        public static final int material_clock_period_toggle_land = 2131493083;
        public static final int material_clockface_textview = 2131493084;
        public static final int material_clockface_view = 2131493085;
        public static final int material_radial_view_group = 2131493086;
        public static final int material_textinput_timepicker = 2131493087;
        public static final int material_time_chip = 2131493088;
        public static final int material_time_input = 2131493089;
        public static final int material_timepicker = 2131493090;
        public static final int material_timepicker_dialog = 2131493091;
        public static final int material_timepicker_textinput_display = 2131493092;
        public static final int mtrl_alert_dialog = 2131493093;
        public static final int mtrl_alert_dialog_actions = 2131493094;
        public static final int mtrl_alert_dialog_title = 2131493095;
        public static final int mtrl_alert_select_dialog_item = 2131493096;
        public static final int mtrl_alert_select_dialog_multichoice = 2131493097;
        public static final int mtrl_alert_select_dialog_singlechoice = 2131493098;
        public static final int mtrl_calendar_day = 2131493099;
        public static final int mtrl_calendar_day_of_week = 2131493100;
        public static final int mtrl_calendar_days_of_week = 2131493101;
        public static final int mtrl_calendar_horizontal = 2131493102;
        public static final int mtrl_calendar_month = 2131493103;
        public static final int mtrl_calendar_month_labeled = 2131493104;
        public static final int mtrl_calendar_month_navigation = 2131493105;
        public static final int mtrl_calendar_months = 2131493106;
        public static final int mtrl_calendar_vertical = 2131493107;
        public static final int mtrl_calendar_year = 2131493108;
        public static final int mtrl_layout_snackbar = 2131493109;
        public static final int mtrl_layout_snackbar_include = 2131493110;
        public static final int mtrl_navigation_rail_item = 2131493111;
        public static final int mtrl_picker_actions = 2131493112;
        public static final int mtrl_picker_dialog = 2131493113;
        public static final int mtrl_picker_fullscreen = 2131493114;
        public static final int mtrl_picker_header_dialog = 2131493115;
        public static final int mtrl_picker_header_fullscreen = 2131493116;
        public static final int mtrl_picker_header_selection_text = 2131493117;
        public static final int mtrl_picker_header_title_text = 2131493118;
        public static final int mtrl_picker_header_toggle = 2131493119;
        public static final int mtrl_picker_text_input_date = 2131493120;
        public static final int mtrl_picker_text_input_date_range = 2131493121;
        public static final int notification_action = 2131493123;
        public static final int notification_action_tombstone = 2131493124;
        public static final int notification_media_action = 2131493125;
        public static final int notification_media_cancel_action = 2131493126;
        public static final int notification_template_big_media = 2131493127;
        public static final int notification_template_big_media_custom = 2131493128;
        public static final int notification_template_big_media_narrow = 2131493129;
        public static final int notification_template_big_media_narrow_custom = 2131493130;
        public static final int notification_template_custom_big = 2131493131;
        public static final int notification_template_icon_group = 2131493132;
        public static final int notification_template_lines_media = 2131493133;
        public static final int notification_template_media = 2131493134;
        public static final int notification_template_media_custom = 2131493135;
        public static final int notification_template_part_chronometer = 2131493136;
        public static final int notification_template_part_time = 2131493137;
        public static final int pager_navigator_layout = 2131493138;
        public static final int pager_navigator_layout_no_scroll = 2131493139;
        public static final int pickerview_options = 2131493140;
        public static final int pickerview_time = 2131493141;
        public static final int push_download_notification_layout = 2131493164;
        public static final int push_notification = 2131493165;
        public static final int push_notification_large = 2131493166;
        public static final int push_notification_middle = 2131493167;
        public static final int select_dialog_item_material = 2131493169;
        public static final int select_dialog_multichoice_material = 2131493170;
        public static final int select_dialog_singlechoice_material = 2131493171;
        public static final int srl_classics_footer = 2131493172;
        public static final int srl_classics_header = 2131493173;
        public static final int support_simple_spinner_dropdown_item = 2131493189;
        public static final int test_action_chip = 2131493190;
        public static final int test_chip_zero_corner_radius = 2131493191;
        public static final int test_design_checkbox = 2131493192;
        public static final int test_design_radiobutton = 2131493193;
        public static final int test_navigation_bar_item_layout = 2131493194;
        public static final int test_reflow_chipgroup = 2131493195;
        public static final int test_toolbar = 2131493196;
        public static final int test_toolbar_custom_background = 2131493197;
        public static final int test_toolbar_elevation = 2131493198;
        public static final int test_toolbar_surface = 2131493199;
        public static final int text_view_with_line_height_from_appearance = 2131493200;
        public static final int text_view_with_line_height_from_layout = 2131493201;
        public static final int text_view_with_line_height_from_style = 2131493202;
        public static final int text_view_with_theme_line_height = 2131493203;
        public static final int text_view_without_line_height = 2131493204;
        public static final int upsdk_app_dl_progress_dialog = 2131493215;
        public static final int upsdk_ota_update_view = 2131493216;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int act_close = 2131623937;
        public static final int arrow_right_black = 2131623938;
        public static final int can_not_select_arrow = 2131623943;
        public static final int can_not_select_video = 2131623944;
        public static final int close_remark_iv = 2131623947;
        public static final int comment_more = 2131623949;
        public static final int comment_nodata = 2131623950;
        public static final int community_blue_notifi = 2131623951;
        public static final int community_create = 2131623952;
        public static final int community_no_data = 2131623953;
        public static final int community_notification = 2131623954;
        public static final int community_vip = 2131623955;
        public static final int debate_box = 2131623962;
        public static final int debate_pk = 2131623963;
        public static final int discuss_all_reply = 2131623966;
        public static final int discuss_arrow_right = 2131623967;
        public static final int discuss_channel = 2131623968;
        public static final int discuss_comment = 2131623969;
        public static final int discuss_more = 2131623970;
        public static final int discuss_no_content = 2131623971;
        public static final int discuss_share = 2131623972;
        public static final int discuss_unlike = 2131623973;
        public static final int discuss_video = 2131623974;
        public static final int home_message = 2131623978;
        public static final int icon_anthology = 2131623989;
        public static final int icon_black_back = 2131623991;
        public static final int icon_black_close = 2131623992;
        public static final int icon_blue_arrow = 2131623993;
        public static final int icon_default = 2131624003;
        public static final int icon_default_header = 2131624004;
        public static final int icon_followed = 2131624006;
        public static final int icon_game = 2131624007;
        public static final int icon_syronia_id = 2131624023;
        public static final int icon_no_follow = 2131624026;
        public static final int information_see_more = 2131624047;
        public static final int iv_select = 2131624049;
        public static final int iv_select_close = 2131624050;
        public static final int network_error = 2131624053;
        public static final int pay_error = 2131624055;
        public static final int pay_noselect = 2131624056;
        public static final int pay_success = 2131624058;
        public static final int share_wechat_friend = 2131624063;
        public static final int share_wechat_moments = 2131624064;
        public static final int title_right_more = 2131624065;
        public static final int video_collection = 2131624066;
        public static final int video_details_collectioned = 2131624067;
        public static final int video_details_follow = 2131624068;
        public static final int video_details_followed = 2131624069;
        public static final int video_details_no_follow = 2131624070;
        public static final int video_details_report = 2131624071;
        public static final int video_details_share = 2131624072;
        public static final int video_no_network = 2131624074;
        public static final int video_playing = 2131624075;
        public static final int video_question = 2131624076;
        public static final int video_remark_iv = 2131624077;
        public static final int video_share = 2131624078;
        public static final int video_wikipedia = 2131624079;
        public static final int window_play_caption = 2131624080;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int mtrl_badge_content_description = 2131689472;

        private plurals() {
        }
    }

    public static final class xml {
        public static final int download_files_public = 2132017152;
        public static final int jpush_file_paths = 2132017153;
        public static final int standalone_badge = 2132017157;
        public static final int standalone_badge_gravity_bottom_end = 2132017158;
        public static final int standalone_badge_gravity_bottom_start = 2132017159;
        public static final int standalone_badge_gravity_top_start = 2132017160;
        public static final int standalone_badge_offset = 2132017161;
        public static final int web_files_public = 2132017162;

        private xml() {
        }
    }
}

/*
 * Maps string resource names to int ids, so code can fetch text by passing one of these constants
 * to Android calls such as Context.getString(int) or Resources.getString(int). Every member is a
 * static final int set to a literal, and the constructor is private, so the class holds no mutable
 * state and needs no setup or call order. The values rise from the first field to the last, with
 * gaps where no field is declared. Fields that share a name prefix mostly form runs of consecutive
 * values.
 */
package com.syronia.goods;

/**
 * Declared final and given only static members, so it works purely as a holder: callers read
 * R$string.someName and never need an instance or a subclass.
 */
public final class R$string {

    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into every
     * class that reads it. Changing a number here does not reach classes already compiled against
     * the old number until they are recompiled too. The same rule lets these fields serve as case
     * labels in a switch over an int id.
     */
    public static final int abc_action_bar_home_description = 2131820568;

    /**
     * From abc_action_bar_home_description at 2131820568 to abc_toolbar_collapse_description at
     * 2131820594 the ids climb by exactly one per field: 594 - 568 + 1 = 27 values for the 27 abc_
     * fields, so this run has no holes.
     */
    public static final int abc_action_bar_up_description = 2131820569;

    public static final int abc_action_menu_overflow_description = 2131820570;

    public static final int abc_action_mode_done = 2131820571;

    public static final int abc_activity_chooser_view_see_all = 2131820572;

    public static final int abc_activitychooserview_choose_application = 2131820573;

    public static final int abc_capital_off = 2131820574;

    public static final int abc_capital_on = 2131820575;

    public static final int abc_menu_alt_shortcut_label = 2131820576;

    public static final int abc_menu_ctrl_shortcut_label = 2131820577;

    public static final int abc_menu_delete_shortcut_label = 2131820578;

    public static final int abc_menu_enter_shortcut_label = 2131820579;

    public static final int abc_menu_function_shortcut_label = 2131820580;

    public static final int abc_menu_meta_shortcut_label = 2131820581;

    public static final int abc_menu_shift_shortcut_label = 2131820582;

    public static final int abc_menu_space_shortcut_label = 2131820583;

    public static final int abc_menu_sym_shortcut_label = 2131820584;

    public static final int abc_prepend_shortcut_label = 2131820585;

    public static final int abc_search_hint = 2131820586;

    public static final int abc_searchview_description_clear = 2131820587;

    public static final int abc_searchview_description_query = 2131820588;

    public static final int abc_searchview_description_search = 2131820589;

    public static final int abc_searchview_description_submit = 2131820590;

    public static final int abc_searchview_description_voice = 2131820591;

    public static final int abc_shareactionprovider_share_with = 2131820592;

    public static final int abc_shareactionprovider_share_with_application = 2131820593;

    public static final int abc_toolbar_collapse_description = 2131820594;

    public static final int about_company = 2131820595;

    public static final int about_us = 2131820596;

    public static final int account_bind = 2131820597;

    /**
     * The six account_cancel_tips fields hold consecutive ids, 2131820598 through 2131820603, so
     * account_cancel_tips1 + k equals the id of tips(k+1) for k from 0 to 5. That arithmetic holds
     * only while these literals stay as written; code that names each field directly does not
     * depend on it.
     */
    public static final int account_cancel_tips1 = 2131820598;

    public static final int account_cancel_tips2 = 2131820599;

    public static final int account_cancel_tips3 = 2131820600;

    public static final int account_cancel_tips4 = 2131820601;

    public static final int account_cancel_tips5 = 2131820602;

    public static final int account_cancel_tips6 = 2131820603;

    public static final int account_cancellation = 2131820604;

    public static final int account_cancellation_title = 2131820605;

    public static final int account_management = 2131820606;

    public static final int add_channel = 2131820607;

    public static final int add_receving_address = 2131820608;

    public static final int add_video = 2131820609;

    public static final int ag_sdk_cbg_root = 2131820610;

    public static final int again_input_password = 2131820611;

    /**
     * Between again_input_password (2131820611) and agentweb_camera (2131820669) lie 669 - 611 - 1
     * = 57 integers with no field here. Looking up one of them by value finds no name in this
     * class, so ids must not be treated as dense across prefixes.
     */
    public static final int agentweb_camera = 2131820669;

    public static final int agentweb_cancel = 2131820670;

    /**
     * agentweb_click_open (2131820671), click_open (2131820751) and download_click_open
     * (2131820786) are three distinct ids. Each points to its own resource entry, so editing the
     * text behind one leaves the other two as they were.
     */
    public static final int agentweb_click_open = 2131820671;

    public static final int agentweb_coming_soon_download = 2131820672;

    public static final int agentweb_continue = 2131820673;

    public static final int agentweb_current_downloaded_length = 2131820674;

    public static final int agentweb_current_downloading_progress = 2131820675;

    public static final int agentweb_default_page_error = 2131820676;

    public static final int agentweb_download = 2131820677;

    public static final int agentweb_download_fail = 2131820678;

    public static final int agentweb_download_task_has_been_exist = 2131820679;

    public static final int agentweb_file_chooser = 2131820680;

    public static final int agentweb_file_download = 2131820681;

    public static final int agentweb_honeycomblow = 2131820682;

    public static final int agentweb_leave = 2131820683;

    public static final int agentweb_leave_app_and_go_other_page = 2131820684;

    public static final int agentweb_loading = 2131820685;

    public static final int agentweb_max_file_length_limit = 2131820686;

    public static final int agentweb_message_show_continue = 2131820687;

    public static final int agentweb_message_show_ssl_error = 2131820688;

    public static final int agentweb_message_show_ssl_expired = 2131820689;

    public static final int agentweb_message_show_ssl_hostname_mismatch = 2131820690;

    public static final int agentweb_message_show_ssl_not_yet_valid = 2131820691;

    public static final int agentweb_message_show_ssl_untrusted = 2131820692;

    public static final int agentweb_tips = 2131820693;

    public static final int agentweb_title_ssl_error = 2131820694;

    public static final int agentweb_trickter = 2131820695;

    /**
     * After agentweb_trickter ends the agentweb_ run at 2131820695, agree continues at 2131820696
     * with no hole. Across the prefix boundary the values stay consecutive, even though the two
     * groups are unrelated by name.
     */
    public static final int agree = 2131820696;

    public static final int agreement1 = 2131820697;

    public static final int agreement2 = 2131820698;

    public static final int agreement_content1 = 2131820699;

    public static final int agreement_content2 = 2131820700;

    public static final int agreement_content3 = 2131820701;

    public static final int agreement_content4 = 2131820702;

    public static final int agreement_content5 = 2131820703;

    public static final int agreement_to_look = 2131820704;

    public static final int agreement_update = 2131820705;

    public static final int agreement_update_content = 2131820706;

    public static final int ai = 2131820707;

    public static final int ai_analy = 2131820708;

    public static final int all = 2131820709;

    public static final int all_reply = 2131820710;

    public static final int all_transaction = 2131820711;

    public static final int and = 2131820712;

    /**
     * One value, 2131820713, is skipped between and (2131820712) and answer_detail (2131820714).
     * This class has no field for it.
     */
    public static final int answer_detail = 2131820714;

    public static final int app_name = 2131820715;

    public static final int appbar_scrolling_view_behavior = 2131820716;

    public static final int balance = 2131820717;

    public static final int bind = 2131820718;

    public static final int birthday = 2131820719;

    /**
     * black_list is 2131820721 while birthday is 2131820719, so 2131820720 has no field here. Gaps
     * of a single value like this one appear several times further down.
     */
    public static final int black_list = 2131820721;

    public static final int black_list_empty = 2131820722;

    public static final int bottom_sheet_behavior = 2131820723;

    public static final int bottomsheet_action_expand_halfway = 2131820724;

    /**
     * The four brvah_ fields run 2131820725 to 2131820728 without a hole. They sit next to the
     * bottom-sheet entries by value, not by any shared prefix.
     */
    public static final int brvah_load_complete = 2131820725;

    public static final int brvah_load_end = 2131820726;

    public static final int brvah_load_failed = 2131820727;

    public static final int brvah_loading = 2131820728;

    public static final int buyed_course = 2131820729;

    /**
     * Fields named cancel, agentweb_cancel, hms_cancel, mtrl_picker_cancel, pickerview_cancel,
     * upsdk_cancel and xpopup_cancel are seven distinct ids: 2131820730, 2131820670, 2131820822,
     * 2131820953, 2131821028, 2131821228 and 2131821275. Passing a different one of them at a call
     * site reads a different resource entry.
     */
    public static final int cancel = 2131820730;

    public static final int cancel_account = 2131820731;

    public static final int cancel_share = 2131820732;

    public static final int cancel_upgrade = 2131820733;

    public static final int captions = 2131820734;

    public static final int change_password_tips = 2131820735;

    public static final int change_password_tips2 = 2131820736;

    public static final int channel_name = 2131820737;

    public static final int character_counter_content_description = 2131820738;

    public static final int character_counter_overflowed_content_description = 2131820739;

    public static final int character_counter_pattern = 2131820740;

    public static final int check_agreement = 2131820741;

    public static final int check_network = 2131820742;

    /**
     * chinese_cn, chinese_tw and english are plain ids like the rest. Nothing in this class links
     * them to one another or to a language setting; any such link lives in the code that reads
     * them.
     */
    public static final int chinese_cn = 2131820743;

    public static final int chinese_tw = 2131820744;

    public static final int chip_text = 2131820745;

    public static final int clear_cache = 2131820746;

    public static final int clear_cache_tips = 2131820747;

    public static final int clear_text_end_icon_content_description = 2131820748;

    public static final int click_close = 2131820749;

    public static final int click_download = 2131820750;

    public static final int click_open = 2131820751;

    public static final int click_refresh = 2131820752;

    public static final int code_login = 2131820754;

    public static final int collection = 2131820755;

    public static final int collectioned = 2131820756;

    public static final int comment_num_tips = 2131820757;

    public static final int comment_push = 2131820758;

    public static final int comment_tips = 2131820759;

    public static final int comments_deleted = 2131820760;

    public static final int community = 2131820761;

    public static final int community_debate = 2131820762;

    public static final int community_discuss = 2131820763;

    public static final int community_the_host = 2131820764;

    public static final int community_tips = 2131820765;

    public static final int complete = 2131820766;

    public static final int confirm = 2131820767;

    public static final int confirm_bind = 2131820768;

    public static final int confirm_cancel_pay = 2131820769;

    public static final int confirm_change = 2131820770;

    public static final int confirm_password = 2131820771;

    public static final int confirm_upgrade = 2131820772;

    public static final int contact_us = 2131820773;

    public static final int content_details = 2131820774;

    public static final int content_num = 2131820775;

    public static final int course_buy_tip = 2131820776;

    public static final int curr_version = 2131820777;

    public static final int de = 2131820778;

    public static final int debate_details = 2131820779;

    public static final int del = 2131820780;

    public static final int del_comment_tips = 2131820781;

    public static final int del_discuss_tips = 2131820782;

    public static final int discuss_content_toast = 2131820783;

    public static final int discuss_detail = 2131820784;

    public static final int discuss_no_content = 2131820785;

    /**
     * download_click_open through download_trickter span 2131820786 to 2131820795. Seven of them
     * repeat suffixes used by agentweb_ fields: click_open, coming_soon_download,
     * current_downloaded_length, current_downloading_progress, download_fail, file_download and
     * trickter. Each still has its own id, so the two sets are separate entries. download_error,
     * download_paused and download_tips have no agentweb_ twin.
     */
    public static final int download_click_open = 2131820786;

    public static final int download_coming_soon_download = 2131820787;

    public static final int download_current_downloaded_length = 2131820788;

    public static final int download_current_downloading_progress = 2131820789;

    public static final int download_download_fail = 2131820790;

    public static final int download_error = 2131820791;

    public static final int download_file_download = 2131820792;

    public static final int download_paused = 2131820793;

    public static final int download_tips = 2131820794;

    public static final int download_trickter = 2131820795;

    public static final int downloaded = 2131820796;

    public static final int downloading = 2131820797;

    public static final int downloading_apk = 2131820798;

    public static final int empty_collection = 2131820799;

    public static final int empty_comment = 2131820800;

    public static final int empty_history = 2131820801;

    public static final int empty_message = 2131820802;

    public static final int empty_video = 2131820803;

    public static final int english = 2131820804;

    public static final int error_icon_content_description = 2131820805;

    /**
     * exposed_dropdown_menu_content_description is 2131820807, one past a hole at 2131820806 that
     * follows error_icon_content_description.
     */
    public static final int exposed_dropdown_menu_content_description = 2131820807;

    public static final int fab_transformation_scrim_behavior = 2131820808;

    public static final int fab_transformation_sheet_behavior = 2131820809;

    public static final int file_save = 2131820810;

    public static final int find_new_version = 2131820811;

    /**
     * get_code at 2131820813 follows find_new_version at 2131820811, leaving 2131820812 without a
     * field.
     */
    public static final int get_code = 2131820813;

    public static final int gross_income = 2131820814;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820815;

    public static final int hint_debate = 2131820816;

    public static final int hint_discuss = 2131820817;

    /**
     * The hms_ run covers 2131820818 to 2131820846. That is 846 - 818 + 1 = 29 values for 29
     * fields, so every value in the range has exactly one name here.
     */
    public static final int hms_abort = 2131820818;

    public static final int hms_abort_message = 2131820819;

    public static final int hms_bindfaildlg_message = 2131820820;

    public static final int hms_bindfaildlg_title = 2131820821;

    public static final int hms_cancel = 2131820822;

    public static final int hms_cancel_after_cancel = 2131820823;

    public static final int hms_cancel_install_message = 2131820824;

    public static final int hms_check_failure = 2131820825;

    public static final int hms_checking = 2131820826;

    public static final int hms_confirm = 2131820827;

    public static final int hms_download_failure = 2131820828;

    public static final int hms_download_no_space = 2131820829;

    public static final int hms_download_retry = 2131820830;

    public static final int hms_downloading_loading = 2131820831;

    public static final int hms_install = 2131820832;

    public static final int hms_install_after_cancel = 2131820833;

    public static final int hms_install_message = 2131820834;

    public static final int hms_is_spoof = 2131820835;

    public static final int hms_push_channel = 2131820836;

    public static final int hms_push_google = 2131820837;

    public static final int hms_push_vmall = 2131820838;

    public static final int hms_retry = 2131820839;

    public static final int hms_spoof_hints = 2131820840;

    public static final int hms_update = 2131820841;

    public static final int hms_update_continue = 2131820842;

    public static final int hms_update_message = 2131820843;

    public static final int hms_update_message_new = 2131820844;

    public static final int hms_update_nettype = 2131820845;

    public static final int hms_update_title = 2131820846;

    public static final int home = 2131820847;

    public static final int icon_content_description = 2131820848;

    public static final int info_change = 2131820849;

    public static final int input_code = 2131820850;

    public static final int input_correct_phone = 2131820851;

    public static final int input_new_password = 2131820852;

    public static final int input_password = 2131820853;

    public static final int input_phone = 2131820854;

    public static final int input_title_hint = 2131820855;

    public static final int item_view_role_description = 2131820856;

    /**
     * The four jg_channel_name_p_ fields hold 2131820857 to 2131820860. The next field, loading,
     * is 2131820862, so 2131820861 is unnamed.
     */
    public static final int jg_channel_name_p_default = 2131820857;

    public static final int jg_channel_name_p_high = 2131820858;

    public static final int jg_channel_name_p_low = 2131820859;

    public static final int jg_channel_name_p_min = 2131820860;

    public static final int loading = 2131820862;

    public static final int login = 2131820863;

    public static final int logout = 2131820864;

    public static final int logout_left = 2131820865;

    public static final int logout_right = 2131820866;

    public static final int logout_tips = 2131820867;

    public static final int look_result = 2131820868;

    /**
     * The jump from look_result (2131820868) to man (2131820894) leaves 894 - 868 - 1 = 25
     * integers without a field in this class.
     */
    public static final int man = 2131820894;

    /**
     * The material_ run spans 2131820895 to 2131820914, which gives 20 fields and 20 values. It is
     * contiguous and sits directly after man.
     */
    public static final int material_clock_display_divider = 2131820895;

    public static final int material_clock_toggle_content_description = 2131820896;

    public static final int material_hour_selection = 2131820897;

    public static final int material_hour_suffix = 2131820898;

    public static final int material_minute_selection = 2131820899;

    public static final int material_minute_suffix = 2131820900;

    public static final int material_motion_easing_accelerated = 2131820901;

    public static final int material_motion_easing_decelerated = 2131820902;

    public static final int material_motion_easing_emphasized = 2131820903;

    public static final int material_motion_easing_linear = 2131820904;

    public static final int material_motion_easing_standard = 2131820905;

    public static final int material_slider_range_end = 2131820906;

    public static final int material_slider_range_start = 2131820907;

    public static final int material_timepicker_am = 2131820908;

    public static final int material_timepicker_clock_mode_description = 2131820909;

    public static final int material_timepicker_hour = 2131820910;

    public static final int material_timepicker_minute = 2131820911;

    public static final int material_timepicker_pm = 2131820912;

    public static final int material_timepicker_select_time = 2131820913;

    public static final int material_timepicker_text_input_mode_description = 2131820914;

    /**
     * message is 2131820916, one past a hole at 915. The following field, mine, is 2131820934, so
     * 17 values (917 to 933) have no field here.
     */
    public static final int message = 2131820916;

    public static final int mine = 2131820934;

    public static final int mine_my_video = 2131820935;

    public static final int mine_user_agreement = 2131820936;

    public static final int mobile_account_bind = 2131820937;

    public static final int mobile_network = 2131820938;

    public static final int mobile_verification = 2131820939;

    public static final int mobile_verification_tips = 2131820940;

    public static final int model_download = 2131820941;

    public static final int modify_name_tips1 = 2131820942;

    public static final int modify_name_tips2 = 2131820943;

    public static final int monthly_income = 2131820944;

    public static final int more_reply = 2131820945;

    /**
     * The mtrl_ run spans 2131820946 to 2131820980: 980 - 946 + 1 = 35 values for its 35 fields.
     * It starts right after more_reply at 2131820945.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820946;

    public static final int mtrl_chip_close_icon_content_description = 2131820947;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131820948;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820949;

    public static final int mtrl_picker_a11y_next_month = 2131820950;

    public static final int mtrl_picker_a11y_prev_month = 2131820951;

    public static final int mtrl_picker_announce_current_selection = 2131820952;

    public static final int mtrl_picker_cancel = 2131820953;

    public static final int mtrl_picker_confirm = 2131820954;

    public static final int mtrl_picker_date_header_selected = 2131820955;

    public static final int mtrl_picker_date_header_title = 2131820956;

    public static final int mtrl_picker_date_header_unselected = 2131820957;

    public static final int mtrl_picker_day_of_week_column_header = 2131820958;

    public static final int mtrl_picker_invalid_format = 2131820959;

    public static final int mtrl_picker_invalid_format_example = 2131820960;

    public static final int mtrl_picker_invalid_format_use = 2131820961;

    public static final int mtrl_picker_invalid_range = 2131820962;

    public static final int mtrl_picker_navigate_to_year_description = 2131820963;

    public static final int mtrl_picker_out_of_range = 2131820964;

    public static final int mtrl_picker_range_header_only_end_selected = 2131820965;

    public static final int mtrl_picker_range_header_only_start_selected = 2131820966;

    public static final int mtrl_picker_range_header_selected = 2131820967;

    public static final int mtrl_picker_range_header_title = 2131820968;

    public static final int mtrl_picker_range_header_unselected = 2131820969;

    public static final int mtrl_picker_save = 2131820970;

    public static final int mtrl_picker_text_input_date_hint = 2131820971;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820972;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820973;

    public static final int mtrl_picker_text_input_day_abbr = 2131820974;

    public static final int mtrl_picker_text_input_month_abbr = 2131820975;

    public static final int mtrl_picker_text_input_year_abbr = 2131820976;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820977;

    public static final int mtrl_picker_toggle_to_day_selection = 2131820978;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820979;

    public static final int mtrl_picker_toggle_to_year_selection = 2131820980;

    /**
     * my_balance at 2131820982 skips 2131820981, the value just after the last mtrl_picker_ field.
     */
    public static final int my_balance = 2131820982;

    public static final int my_buy = 2131820983;

    public static final int my_order = 2131820984;

    public static final int my_video = 2131820985;

    public static final int my_video_addcover = 2131820986;

    public static final int my_video_allvideo = 2131820987;

    public static final int my_video_empty = 2131820988;

    public static final int my_video_self = 2131820989;

    public static final int nbb = 2131820990;

    public static final int network_error = 2131820991;

    public static final int network_slow = 2131820992;

    public static final int new_password = 2131820993;

    /**
     * syronia_id is placed between new_password and nickname, and its value 2131820994 fits
     * between theirs (2131820993 and 2131820996). Field order here therefore follows value rather
     * than strict name order.
     */
    public static final int syronia_id = 2131820994;

    public static final int syronia_video = 2131820995;

    public static final int nickname = 2131820996;

    public static final int no_agree_exit = 2131820997;

    public static final int no_more_data = 2131820998;

    public static final int no_select_video = 2131820999;

    public static final int no_wechat = 2131821000;

    public static final int open_information = 2131821001;

    public static final int open_wikipedia = 2131821002;

    public static final int options_hint = 2131821003;

    public static final int options_one = 2131821004;

    public static final int options_two = 2131821005;

    public static final int order_pay = 2131821006;

    public static final int other_login = 2131821007;

    public static final int password = 2131821008;

    public static final int password_change = 2131821009;

    public static final int password_login = 2131821010;

    public static final int password_toggle_content_description = 2131821011;

    public static final int path_password_eye = 2131821012;

    public static final int path_password_eye_mask_strike_through = 2131821013;

    public static final int path_password_eye_mask_visible = 2131821014;

    public static final int path_password_strike_through = 2131821015;

    /**
     * pay, pay_ali, pay_dialog_title, pay_error, pay_model_left, pay_model_right, pay_model_tips,
     * pay_result and pay_success hold consecutive ids 2131821016 to 2131821024. order_pay
     * (2131821006) is separate from this run.
     */
    public static final int pay = 2131821016;

    public static final int pay_ali = 2131821017;

    public static final int pay_dialog_title = 2131821018;

    public static final int pay_error = 2131821019;

    public static final int pay_model_left = 2131821020;

    public static final int pay_model_right = 2131821021;

    public static final int pay_model_tips = 2131821022;

    public static final int pay_result = 2131821023;

    public static final int pay_success = 2131821024;

    public static final int people_look = 2131821025;

    public static final int personal_center = 2131821026;

    public static final int phone_num_bind = 2131821027;

    /**
     * The eight pickerview_ fields run 2131821028 to 2131821035 without a hole. Their cancel and
     * submit entries are distinct from cancel, submit and the other cancel-suffixed ids above and
     * below.
     */
    public static final int pickerview_cancel = 2131821028;

    public static final int pickerview_day = 2131821029;

    public static final int pickerview_hours = 2131821030;

    public static final int pickerview_minutes = 2131821031;

    public static final int pickerview_month = 2131821032;

    public static final int pickerview_seconds = 2131821033;

    public static final int pickerview_submit = 2131821034;

    public static final int pickerview_year = 2131821035;

    public static final int play_num = 2131821036;

    public static final int play_setting = 2131821037;

    public static final int please_agreement = 2131821038;

    public static final int please_check_agreement = 2131821039;

    public static final int please_select_channel = 2131821040;

    public static final int please_select_video = 2131821041;

    public static final int preference_setting = 2131821042;

    public static final int price = 2131821043;

    public static final int privacy = 2131821044;

    /**
     * From privacy (2131821044) to publish (2131821121) there are 1121 - 1044 - 1 = 76 unnamed
     * values. This is the widest gap in the class.
     */
    public static final int publish = 2131821121;

    public static final int push_answer = 2131821122;

    public static final int push_cat_body = 2131821123;

    public static final int push_cat_head = 2131821124;

    public static final int push_channel_name = 2131821125;

    public static final int push_video = 2131821126;

    /**
     * The capital T is part of this field's name, and Java identifiers are case-sensitive, so
     * every reference must spell it exactly as declared.
     */
    public static final int reading_playTimes = 2131821127;

    public static final int receving_address = 2131821129;

    public static final int release = 2131821130;

    public static final int release_comment = 2131821131;

    public static final int remove = 2131821132;

    public static final int reply = 2131821133;

    public static final int report = 2131821134;

    public static final int report_tips = 2131821135;

    public static final int revenue_rules = 2131821136;

    public static final int save = 2131821138;

    public static final int search_empty = 2131821139;

    public static final int search_menu_title = 2131821140;

    public static final int search_video = 2131821141;

    public static final int secrecy = 2131821142;

    /**
     * select_video is 2131821145, after secrecy at 2131821142, so 2131821143 and 2131821144 have
     * no field here. unselect_video further down is a separate id, 2131821221.
     */
    public static final int select_video = 2131821145;

    public static final int send = 2131821146;

    public static final int send_commnet_tips = 2131821147;

    public static final int send_debate = 2131821148;

    public static final int send_discuss = 2131821149;

    public static final int set_birthday = 2131821150;

    public static final int setting = 2131821151;

    public static final int sex = 2131821153;

    public static final int share = 2131821154;

    public static final int share_success = 2131821155;

    public static final int share_to = 2131821156;

    public static final int shield = 2131821157;

    public static final int skip = 2131821159;

    public static final int speed = 2131821160;

    /**
     * The srl_ run spans 2131821161 to 2131821177: 17 fields and 17 values. The header_ names
     * include secondary and update, which have no footer_ counterpart. The footer_ names include
     * nothing, which has no header_ counterpart. Code that picks a header or footer id by the same
     * state name must account for those three.
     */
    public static final int srl_component_falsify = 2131821161;

    public static final int srl_content_empty = 2131821162;

    public static final int srl_footer_failed = 2131821163;

    public static final int srl_footer_finish = 2131821164;

    public static final int srl_footer_loading = 2131821165;

    public static final int srl_footer_nothing = 2131821166;

    public static final int srl_footer_pulling = 2131821167;

    public static final int srl_footer_refreshing = 2131821168;

    public static final int srl_footer_release = 2131821169;

    public static final int srl_header_failed = 2131821170;

    public static final int srl_header_finish = 2131821171;

    public static final int srl_header_loading = 2131821172;

    public static final int srl_header_pulling = 2131821173;

    public static final int srl_header_refreshing = 2131821174;

    public static final int srl_header_release = 2131821175;

    public static final int srl_header_secondary = 2131821176;

    public static final int srl_header_update = 2131821177;

    public static final int status_bar_notification_info_overflow = 2131821178;

    public static final int submit = 2131821179;

    /**
     * sure is 2131821196, after submit at 2131821179, so 16 values (1180 to 1195) are unnamed
     * here. sure, sure_cancel and sure_exit_release are consecutive.
     */
    public static final int sure = 2131821196;

    public static final int sure_cancel = 2131821197;

    public static final int sure_exit_release = 2131821198;

    public static final int text_anthology = 2131821201;

    public static final int text_anthology_num = 2131821202;

    public static final int text_next_video = 2131821203;

    public static final int title_num = 2131821204;

    /**
     * transaction is 2131821209 and the next field is 2131821220, leaving the ten values 1210 to
     * 1219 without a name in this class.
     */
    public static final int transaction = 2131821209;

    public static final int unbind_wechat = 2131821220;

    public static final int unselect_video = 2131821221;

    public static final int upload_progress = 2131821222;

    /**
     * The upsdk_ run spans 2131821223 to 2131821244: 22 fields and 22 values, directly after
     * upload_progress at 2131821222.
     */
    public static final int upsdk_app_download_info_new = 2131821223;

    public static final int upsdk_app_download_installing = 2131821224;

    public static final int upsdk_app_size = 2131821225;

    public static final int upsdk_app_version = 2131821226;

    public static final int upsdk_appstore_install = 2131821227;

    public static final int upsdk_cancel = 2131821228;

    public static final int upsdk_checking_update_prompt = 2131821229;

    public static final int upsdk_choice_update = 2131821230;

    public static final int upsdk_detail = 2131821231;

    public static final int upsdk_getting_message_fail_prompt_toast = 2131821232;

    public static final int upsdk_mobile_dld_warn = 2131821233;

    public static final int upsdk_no_available_network_prompt_toast = 2131821234;

    public static final int upsdk_ota_app_name = 2131821235;

    public static final int upsdk_ota_cancel = 2131821236;

    public static final int upsdk_ota_force_cancel_new = 2131821237;

    public static final int upsdk_ota_notify_updatebtn = 2131821238;

    public static final int upsdk_ota_title = 2131821239;

    public static final int upsdk_storage_utils = 2131821240;

    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821241;

    public static final int upsdk_third_app_dl_install_failed = 2131821242;

    public static final int upsdk_third_app_dl_sure_cancel_download = 2131821243;

    public static final int upsdk_update_check_no_new_version = 2131821244;

    /**
     * user_agreement (2131821245) and mine_user_agreement (2131820936) are separate ids. video
     * follows at 2131821248, leaving 1246 and 1247 unnamed.
     */
    public static final int user_agreement = 2131821245;

    public static final int video = 2131821248;

    public static final int video_blues = 2131821249;

    public static final int video_blues1 = 2131821250;

    public static final int video_collection_look = 2131821251;

    public static final int video_collection_num = 2131821252;

    public static final int video_error = 2131821253;

    public static final int video_name = 2131821254;

    public static final int video_preference_settings = 2131821255;

    public static final int video_push_channel_empty = 2131821256;

    public static final int video_push_title = 2131821257;

    public static final int video_tobig = 2131821258;

    public static final int vote_people = 2131821259;

    public static final int vote_selected = 2131821260;

    public static final int watch_history = 2131821261;

    public static final int wechat = 2131821262;

    public static final int wechat_account = 2131821263;

    public static final int wechat_moment = 2131821264;

    public static final int wechat_to_bind = 2131821265;

    public static final int wechat_to_unbind = 2131821266;

    /**
     * welcome_tips, woman and the five work_ fields run 2131821267 to 2131821273 with no hole.
     */
    public static final int welcome_tips = 2131821267;

    public static final int woman = 2131821268;

    public static final int work_info = 2131821269;

    public static final int work_info_max = 2131821270;

    public static final int work_next_stop = 2131821271;

    public static final int work_title = 2131821272;

    public static final int work_title_max = 2131821273;

    /**
     * The six xpopup_ fields run 2131821275 to 2131821280. They start one past a hole at
     * 2131821274 that follows work_title_max.
     */
    public static final int xpopup_cancel = 2131821275;

    public static final int xpopup_image_not_exist = 2131821276;

    public static final int xpopup_ok = 2131821277;

    public static final int xpopup_save = 2131821278;

    public static final int xpopup_saved_fail = 2131821279;

    public static final int xpopup_saved_to_gallery = 2131821280;

    /**
     * Private, so no code outside this class can create an instance. Every member is static, so an
     * instance would carry nothing.
     */
    private R$string() {
    }
}

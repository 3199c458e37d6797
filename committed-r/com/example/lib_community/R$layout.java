/*
 * Holds int constants that name layout resources, one per layout, for use wherever a layout
 * resource ID is expected. Every value shares the high half 0x7f0c, and the numbers rise strictly
 * in the ASCII order of the field names, so no two fields hold the same ID. The class is final and
 * its only constructor is private, so it serves purely as a namespace of static fields and is
 * never instantiated.
 */
package com.example.lib_community;

public final class R$layout {
  /**
   * Each field is a static final int set from a literal, so Java copies the number into every
   * class that reads it at compile time. Editing a value here without recompiling those readers
   * leaves them using the old number.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  /**
   * This sorts right after the shorter name it extends, so it gets the next number: 0x7f0c0000 for
   * _xpopup_adapter_text, then 0x7f0c0001 here.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  /**
   * The underscore (0x5F) sorts before lowercase letters in ASCII, so these underscore-prefixed
   * names take the lowest numbers, ahead of the abc_ group.
   */
  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  /**
   * abc_action_menu_item_layout (0x7f0c0013) comes before this one (0x7f0c0014) because 'i' sorts
   * before 'l' at the first differing character.
   */
  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  /**
   * The digit inside the name is part of the identifier only and has no bearing on the value.
   */
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  public static final int abc_tooltip = 0x7f0c002c;

  /**
   * Numbering jumps from 0x7f0c002c to 0x7f0c003a, and no field here holds the values in between.
   * An ID therefore cannot be derived by adding an offset to a neighbouring field.
   */
  public static final int activity_container = 0x7f0c003a;

  public static final int activity_create_debate = 0x7f0c003e;

  public static final int activity_create_discuss = 0x7f0c003f;

  public static final int activity_discuss_details = 0x7f0c0040;

  public static final int activity_endisable_service = 0x7f0c0041;

  /**
   * The value jumps from 0x7f0c0041 to 0x7f0c004e here, another run of numbers that no field in
   * this class uses.
   */
  public static final int activity_pay_result = 0x7f0c004e;

  public static final int agentweb_error_page = 0x7f0c005c;

  public static final int brvah_quick_view_load_more = 0x7f0c005f;

  public static final int custom_dialog = 0x7f0c006c;

  public static final int design_bottom_navigation_item = 0x7f0c006d;

  public static final int design_bottom_sheet_dialog = 0x7f0c006e;

  public static final int design_layout_snackbar = 0x7f0c006f;

  public static final int design_layout_snackbar_include = 0x7f0c0070;

  public static final int design_layout_tab_icon = 0x7f0c0071;

  public static final int design_layout_tab_text = 0x7f0c0072;

  public static final int design_menu_item_action_area = 0x7f0c0073;

  public static final int design_navigation_item = 0x7f0c0074;

  public static final int design_navigation_item_header = 0x7f0c0075;

  public static final int design_navigation_item_separator = 0x7f0c0076;

  public static final int design_navigation_item_subheader = 0x7f0c0077;

  public static final int design_navigation_menu = 0x7f0c0078;

  public static final int design_navigation_menu_item = 0x7f0c0079;

  public static final int design_text_input_end_icon = 0x7f0c007a;

  public static final int design_text_input_start_icon = 0x7f0c007b;

  /**
   * The value steps from 0x7f0c007b to 0x7f0c0080, and the values in between are held by no field
   * here.
   */
  public static final int dialog_bottom_publish = 0x7f0c0080;

  public static final int dialog_center_public = 0x7f0c0081;

  public static final int dialog_channel_list = 0x7f0c0082;

  public static final int dialog_community_all_reply = 0x7f0c0083;

  public static final int dialog_community_send_comment = 0x7f0c0084;

  public static final int dialog_discuss_details = 0x7f0c0085;

  /**
   * Numbering resumes at 0x7f0c008a after 0x7f0c0085, so consecutive fields are not always one
   * apart.
   */
  public static final int dialog_send_comment = 0x7f0c008a;

  public static final int dialog_share = 0x7f0c008b;

  public static final int fragment_community = 0x7f0c0092;

  public static final int fragment_community_child = 0x7f0c0093;

  public static final int fragment_debate = 0x7f0c0094;

  public static final int fragment_discuss = 0x7f0c0095;

  public static final int fragment_discuss_details = 0x7f0c0096;

  public static final int hms_download_progress = 0x7f0c00a2;

  public static final int include_pickerview_topbar = 0x7f0c00a4;

  public static final int item_channel_list = 0x7f0c00a8;

  public static final int item_community_all_reply = 0x7f0c00ad;

  public static final int item_community_sub_comments = 0x7f0c00ae;

  public static final int item_debate = 0x7f0c00af;

  public static final int item_discuss = 0x7f0c00b0;

  public static final int item_discuss_comment = 0x7f0c00b1;

  /**
   * This follows item_discuss_comment at 0x7f0c00b1 with 0x7f0c00b7, skipping five values.
   */
  public static final int item_praise = 0x7f0c00b7;

  public static final int jpush_inapp_banner = 0x7f0c00c4;

  public static final int jpush_popwin_layout = 0x7f0c00c5;

  public static final int jpush_webview_layout = 0x7f0c00c6;

  public static final int layout_basepickerview = 0x7f0c00c8;

  public static final int layout_debate_details_top_view = 0x7f0c00c9;

  public static final int layout_debate_vote = 0x7f0c00ca;

  public static final int layout_discuss_details_top_view = 0x7f0c00cb;

  public static final int layout_no_network = 0x7f0c00cc;

  public static final int layout_probar = 0x7f0c00cd;

  /**
   * This comes three after layout_probar at 0x7f0c00cd, so adjacent fields can differ by small
   * amounts as well as large ones.
   */
  public static final int layout_title_bar = 0x7f0c00d0;

  public static final int material_chip_input_combo = 0x7f0c00d7;

  public static final int material_clock_display = 0x7f0c00d8;

  public static final int material_clock_display_divider = 0x7f0c00d9;

  public static final int material_clock_period_toggle = 0x7f0c00da;

  /**
   * The _land suffix sorts after the bare name, so it takes 0x7f0c00db, one above
   * material_clock_period_toggle.
   */
  public static final int material_clock_period_toggle_land = 0x7f0c00db;

  /**
   * "clockface" sorts after "clock_" because '_' (0x5F) is below 'f' (0x66), which places this
   * after the material_clock_ entries.
   */
  public static final int material_clockface_textview = 0x7f0c00dc;

  public static final int material_clockface_view = 0x7f0c00dd;

  public static final int material_radial_view_group = 0x7f0c00de;

  public static final int material_textinput_timepicker = 0x7f0c00df;

  public static final int material_time_chip = 0x7f0c00e0;

  public static final int material_time_input = 0x7f0c00e1;

  public static final int material_timepicker = 0x7f0c00e2;

  public static final int material_timepicker_dialog = 0x7f0c00e3;

  public static final int material_timepicker_textinput_display = 0x7f0c00e4;

  public static final int mtrl_alert_dialog = 0x7f0c00e5;

  public static final int mtrl_alert_dialog_actions = 0x7f0c00e6;

  public static final int mtrl_alert_dialog_title = 0x7f0c00e7;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c00e8;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00e9;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00ea;

  public static final int mtrl_calendar_day = 0x7f0c00eb;

  public static final int mtrl_calendar_day_of_week = 0x7f0c00ec;

  /**
   * "days" comes after "day_of_week" because '_' sorts before 's'.
   */
  public static final int mtrl_calendar_days_of_week = 0x7f0c00ed;

  public static final int mtrl_calendar_horizontal = 0x7f0c00ee;

  public static final int mtrl_calendar_month = 0x7f0c00ef;

  public static final int mtrl_calendar_month_labeled = 0x7f0c00f0;

  public static final int mtrl_calendar_month_navigation = 0x7f0c00f1;

  public static final int mtrl_calendar_months = 0x7f0c00f2;

  public static final int mtrl_calendar_vertical = 0x7f0c00f3;

  public static final int mtrl_calendar_year = 0x7f0c00f4;

  public static final int mtrl_layout_snackbar = 0x7f0c00f5;

  public static final int mtrl_layout_snackbar_include = 0x7f0c00f6;

  public static final int mtrl_navigation_rail_item = 0x7f0c00f7;

  public static final int mtrl_picker_actions = 0x7f0c00f8;

  public static final int mtrl_picker_dialog = 0x7f0c00f9;

  public static final int mtrl_picker_fullscreen = 0x7f0c00fa;

  public static final int mtrl_picker_header_dialog = 0x7f0c00fb;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c00fc;

  public static final int mtrl_picker_header_selection_text = 0x7f0c00fd;

  public static final int mtrl_picker_header_title_text = 0x7f0c00fe;

  public static final int mtrl_picker_header_toggle = 0x7f0c00ff;

  /**
   * The low half passes 0x00ff here and continues at 0x0100 under the same 0x7f0c high half, so
   * the count carries normally past one byte.
   */
  public static final int mtrl_picker_text_input_date = 0x7f0c0100;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c0101;

  /**
   * Only 0x7f0c0102 is skipped here: mtrl_picker_text_input_date_range holds 0x7f0c0101.
   */
  public static final int notification_action = 0x7f0c0103;

  public static final int notification_action_tombstone = 0x7f0c0104;

  public static final int notification_media_action = 0x7f0c0105;

  public static final int notification_media_cancel_action = 0x7f0c0106;

  public static final int notification_template_big_media = 0x7f0c0107;

  public static final int notification_template_big_media_custom = 0x7f0c0108;

  public static final int notification_template_big_media_narrow = 0x7f0c0109;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c010a;

  public static final int notification_template_custom_big = 0x7f0c010b;

  public static final int notification_template_icon_group = 0x7f0c010c;

  public static final int notification_template_lines_media = 0x7f0c010d;

  public static final int notification_template_media = 0x7f0c010e;

  public static final int notification_template_media_custom = 0x7f0c010f;

  public static final int notification_template_part_chronometer = 0x7f0c0110;

  public static final int notification_template_part_time = 0x7f0c0111;

  public static final int pager_navigator_layout = 0x7f0c0112;

  public static final int pager_navigator_layout_no_scroll = 0x7f0c0113;

  public static final int pickerview_options = 0x7f0c0114;

  public static final int pickerview_time = 0x7f0c0115;

  /**
   * The numbers jump from 0x7f0c0115 to 0x7f0c012c at this point.
   */
  public static final int push_download_notification_layout = 0x7f0c012c;

  public static final int push_notification = 0x7f0c012d;

  public static final int push_notification_large = 0x7f0c012e;

  public static final int push_notification_middle = 0x7f0c012f;

  public static final int select_dialog_item_material = 0x7f0c0131;

  public static final int select_dialog_multichoice_material = 0x7f0c0132;

  public static final int select_dialog_singlechoice_material = 0x7f0c0133;

  public static final int srl_classics_footer = 0x7f0c0134;

  public static final int srl_classics_header = 0x7f0c0135;

  public static final int sub_comments_footview = 0x7f0c0136;

  /**
   * This follows sub_comments_footview at 0x7f0c0136 with 0x7f0c0145.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0c0145;

  public static final int test_action_chip = 0x7f0c0146;

  public static final int test_chip_zero_corner_radius = 0x7f0c0147;

  public static final int test_design_checkbox = 0x7f0c0148;

  public static final int test_design_radiobutton = 0x7f0c0149;

  public static final int test_navigation_bar_item_layout = 0x7f0c014a;

  public static final int test_reflow_chipgroup = 0x7f0c014b;

  public static final int test_toolbar = 0x7f0c014c;

  public static final int test_toolbar_custom_background = 0x7f0c014d;

  public static final int test_toolbar_elevation = 0x7f0c014e;

  public static final int test_toolbar_surface = 0x7f0c014f;

  /**
   * These five text_view names sort by the first character where they differ. For example,
   * text_view_with_theme_line_height comes before text_view_without_line_height because '_' sorts
   * before 'o'.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0c0150;

  public static final int text_view_with_line_height_from_layout = 0x7f0c0151;

  public static final int text_view_with_line_height_from_style = 0x7f0c0152;

  public static final int text_view_with_theme_line_height = 0x7f0c0153;

  public static final int text_view_without_line_height = 0x7f0c0154;

  /**
   * These are the two highest values in the class. Every literal here stays below 0x80000000, so
   * each ID is a positive int.
   */
  public static final int upsdk_app_dl_progress_dialog = 0x7f0c015f;

  public static final int upsdk_ota_update_view = 0x7f0c0160;

  /**
   * The private constructor blocks instantiation from outside, so the fields are always read
   * statically through the class name.
   */
  private R$layout() {}
}

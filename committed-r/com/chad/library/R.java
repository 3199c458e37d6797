package com.chad.library;

public final class R {
    public final static class layout {
        public final static int brvah_quick_view_load_more;
        public final static int custom_dialog;
        public final static int select_dialog_item_material;
        public final static int abc_action_bar_title_item;

        public final static int abc_action_bar_up_container;
        public final static int abc_action_menu_item_layout;
        public final static int abc_action_menu_layout;
        public final static int abc_action_mode_bar;
        public final static int abc_action_mode_close_item_material;
        public final static int abc_activity_chooser_view;
        public final static int abc_activity_chooser_view_list_item;
        public final static int abc_alert_dialog_button_bar_material;
        public final static int abc_alert_dialog_material;
        public final static int abc_alert_dialog_title_material;
        public final static int abc_cascading_menu_item_layout;
        public final static int abc_dialog_title_material;
        public final static int abc_expanded_menu_layout;
        public final static int abc_list_menu_item_checkbox;
        public final static int abc_list_menu_item_icon;
        public final static int abc_list_menu_item_layout;
        public final static int abc_list_menu_item_radio;
        public final static int abc_popup_menu_header_item_layout;
        public final static int abc_popup_menu_item_layout;
        public final static int abc_screen_content_include;
        public final static int abc_screen_simple;
        public final static int abc_screen_simple_overlay_action_mode;
        public final static int abc_screen_toolbar;
        public final static int abc_search_dropdown_item_icons_2line;
        public final static int abc_search_view;
        public final static int abc_select_dialog_material;
        public final static int abc_tooltip;
        public final static int notification_action;
        public final static int notification_action_tombstone;
        public final static int notification_template_custom_big;
        public final static int notification_template_icon_group;
        public final static int notification_template_part_chronometer;
        public final static int notification_template_part_time;
        public final static int select_dialog_multichoice_material;
        public final static int select_dialog_singlechoice_material;
        public final static int support_simple_spinner_dropdown_item;

        private layout() {
        }

        static {
            brvah_quick_view_load_more = 2131492959;
            custom_dialog = 2131492972;
            select_dialog_item_material = 2131493169;
            abc_action_bar_title_item = 2131492881;
            abc_action_bar_up_container = 2131492882;
            abc_action_menu_item_layout = 2131492883;
            abc_action_menu_layout = 2131492884;
            abc_action_mode_bar = 2131492885;
            abc_action_mode_close_item_material = 2131492886;
            abc_activity_chooser_view = 2131492887;
            abc_activity_chooser_view_list_item = 2131492888;
            abc_alert_dialog_button_bar_material = 2131492889;
            abc_alert_dialog_material = 2131492890;
            abc_alert_dialog_title_material = 2131492891;
            abc_cascading_menu_item_layout = 2131492892;
            abc_dialog_title_material = 2131492893;
            abc_expanded_menu_layout = 2131492894;
            abc_list_menu_item_checkbox = 2131492895;
            abc_list_menu_item_icon = 2131492896;
            abc_list_menu_item_layout = 2131492897;
            abc_list_menu_item_radio = 2131492898;
            abc_popup_menu_header_item_layout = 2131492899;
            abc_popup_menu_item_layout = 2131492900;
            abc_screen_content_include = 2131492901;
            abc_screen_simple = 2131492902;
            abc_screen_simple_overlay_action_mode = 2131492903;
            abc_screen_toolbar = 2131492904;
            abc_search_dropdown_item_icons_2line = 2131492905;
            abc_search_view = 2131492906;
            abc_select_dialog_material = 2131492907;
            abc_tooltip = 2131492908;
            notification_action = 2131493123;
            notification_action_tombstone = 2131493124;
            notification_template_custom_big = 2131493131;
            notification_template_icon_group = 2131493132;
            notification_template_part_chronometer = 2131493136;
            notification_template_part_time = 2131493137;
            select_dialog_multichoice_material = 2131493170;
            select_dialog_singlechoice_material = 2131493171;
            support_simple_spinner_dropdown_item = 2131493189;
        }
    }

    public final static class string {
        public final static int brvah_load_complete;
        public final static int brvah_load_end;
        public final static int brvah_load_failed;
        public final static int brvah_loading;
        public final static int search_menu_title;
        public final static int status_bar_notification_info_overflow;
        public final static int abc_action_bar_home_description;
        public final static int abc_action_bar_up_description;
        public final static int abc_action_menu_overflow_description;
        public final static int abc_action_mode_done;
        public final static int abc_activity_chooser_view_see_all;
        public final static int abc_activitychooserview_choose_application;
        public final static int abc_capital_off;
        public final static int abc_capital_on;
        public final static int abc_menu_alt_shortcut_label;
        public final static int abc_menu_ctrl_shortcut_label;
        public final static int abc_menu_delete_shortcut_label;
        public final static int abc_menu_enter_shortcut_label;
        public final static int abc_menu_function_shortcut_label;
        public final static int abc_menu_meta_shortcut_label;
        public final static int abc_menu_shift_shortcut_label;
        public final static int abc_menu_space_shortcut_label;
        public final static int abc_menu_sym_shortcut_label;
        public final static int abc_prepend_shortcut_label;
        public final static int abc_search_hint;
        public final static int abc_searchview_description_clear;
        public final static int abc_searchview_description_query;
        public final static int abc_searchview_description_search;
        public final static int abc_searchview_description_submit;
        public final static int abc_searchview_description_voice;
        public final static int abc_shareactionprovider_share_with;
        public final static int abc_shareactionprovider_share_with_application;
        public final static int abc_toolbar_collapse_description;

        private string() {
        }

        static {
            brvah_load_complete = 2131820725;
            brvah_load_end = 2131820726;
            brvah_load_failed = 2131820727;
            brvah_loading = 2131820728;
            search_menu_title = 2131821140;
            status_bar_notification_info_overflow = 2131821178;
            abc_action_bar_home_description = 2131820568;
            abc_action_bar_up_description = 2131820569;
            abc_action_menu_overflow_description = 2131820570;
            abc_action_mode_done = 2131820571;
            abc_activity_chooser_view_see_all = 2131820572;
            abc_activitychooserview_choose_application = 2131820573;
            abc_capital_off = 2131820574;
            abc_capital_on = 2131820575;
            abc_menu_alt_shortcut_label = 2131820576;
            abc_menu_ctrl_shortcut_label = 2131820577;
            abc_menu_delete_shortcut_label = 2131820578;
            abc_menu_enter_shortcut_label = 2131820579;
            abc_menu_function_shortcut_label = 2131820580;
            abc_menu_meta_shortcut_label = 2131820581;
            abc_menu_shift_shortcut_label = 2131820582;
            abc_menu_space_shortcut_label = 2131820583;
            abc_menu_sym_shortcut_label = 2131820584;
            abc_prepend_shortcut_label = 2131820585;
            abc_search_hint = 2131820586;
            abc_searchview_description_clear = 2131820587;
            abc_searchview_description_query = 2131820588;
            abc_searchview_description_search = 2131820589;
            abc_searchview_description_submit = 2131820590;
            abc_searchview_description_voice = 2131820591;
            abc_shareactionprovider_share_with = 2131820592;
            abc_shareactionprovider_share_with_application = 2131820593;
            abc_toolbar_collapse_description = 2131820594;
        }
    }
}

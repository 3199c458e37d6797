/*
 * Holds integer identifiers for string resources, one public static final int per name, so other
 * code can refer to a string by a field such as ps_cancel instead of a raw number. The class has
 * no methods and cannot be instantiated; it exists only for its constants. The fields fall into
 * two groups: some get a literal where they are declared, and the rest are blank finals that the
 * static block fills when the class is initialized. Within the abc_ group and within the ps_
 * group, the numbers rise by one in the alphabetical order of the names, with no gaps.
 */
package com.luck.picture.lib;

/**
 * Final, with only static members, so it acts purely as a namespace for the constants below.
 */
public final class R$string {
	/**
	 * A field initialized with a literal is a compile-time constant, so Java copies its number
	 * into every class that reads it. Changing a value here reaches those classes only once they
	 * are recompiled. The abc_ run goes from 2131820568 to 2131820594.
	 */
	public static final int abc_action_bar_home_description = 2131820568;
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
	/**
	 * Because it is declared without a value, this blank final is not a compile-time constant.
	 * Readers fetch it from this class at run time, and it holds its number once the static block
	 * has run. Its value, 2131821045, starts the ps_ run.
	 */
	public static final int ps_all_audio;
	/**
	 * Literal ps_ fields share one sequence with the blank ones. For example, ps_audio at
	 * 2131821046 sits between ps_all_audio (2131821045) and ps_audio_empty (2131821047). Moving a
	 * field between the two groups keeps its number but changes whether readers inline it.
	 */
	public static final int ps_audio = 2131821046;
	public static final int ps_audio_empty;
	public static final int ps_audio_error = 2131821048;
	public static final int ps_camera;
	public static final int ps_camera_roll;
	public static final int ps_camera_roll_num;
	public static final int ps_cancel = 2131821052;
	public static final int ps_choose_limit_seconds = 2131821053;
	public static final int ps_choose_max_seconds = 2131821054;
	public static final int ps_choose_min_seconds = 2131821055;
	public static final int ps_completed;
	public static final int ps_confirm = 2131821057;
	public static final int ps_current_month;
	public static final int ps_current_week;
	public static final int ps_data_exception = 2131821060;
	public static final int ps_data_null = 2131821061;
	public static final int ps_default_original_image;
	public static final int ps_done = 2131821063;
	public static final int ps_done_front_num = 2131821064;
	public static final int ps_editor = 2131821065;
	public static final int ps_empty;
	public static final int ps_empty_audio_title = 2131821067;
	public static final int ps_empty_title = 2131821068;
	public static final int ps_error = 2131821069;
	public static final int ps_gif_tag;
	public static final int ps_go_setting = 2131821071;
	public static final int ps_jurisdiction;
	public static final int ps_know = 2131821073;
	public static final int ps_long_chart;
	public static final int ps_message_audio_max_num;
	public static final int ps_message_max_num;
	public static final int ps_message_video_max_num;
	public static final int ps_min_audio_num;
	public static final int ps_min_img_num;
	public static final int ps_min_video_num;
	public static final int ps_not_crop_data = 2131821081;
	public static final int ps_original_image;
	public static final int ps_pause_audio = 2131821083;
	public static final int ps_photograph = 2131821084;
	public static final int ps_play_audio = 2131821085;
	public static final int ps_please = 2131821086;
	public static final int ps_please_select;
	public static final int ps_preview;
	public static final int ps_preview_image_num;
	public static final int ps_preview_num;
	public static final int ps_prompt;
	public static final int ps_prompt_audio_content;
	public static final int ps_prompt_image_content;
	public static final int ps_prompt_video_content;
	public static final int ps_quit_audio = 2131821095;
	public static final int ps_record_video = 2131821096;
	public static final int ps_rule;
	public static final int ps_save_audio_error;
	public static final int ps_save_image_error;
	public static final int ps_save_success;
	public static final int ps_save_video_error;
	public static final int ps_select = 2131821102;
	public static final int ps_select_audio_max_second;
	public static final int ps_select_audio_min_second;
	public static final int ps_select_max_size;
	public static final int ps_select_min_size;
	public static final int ps_select_no_support;
	public static final int ps_select_video_max_second;
	public static final int ps_select_video_min_second;
	/**
	 * ps_send and ps_send_num take consecutive values, 2131821110 and 2131821111, because a _num
	 * name sorts right after its base name. The same holds for ps_done at 2131821063 and
	 * ps_done_front_num at 2131821064.
	 */
	public static final int ps_send = 2131821110;
	public static final int ps_send_num = 2131821111;
	public static final int ps_stop_audio = 2131821112;
	public static final int ps_take_picture = 2131821113;
	public static final int ps_tape;
	public static final int ps_use_camera;
	public static final int ps_use_sound;
	public static final int ps_video_error = 2131821117;
	public static final int ps_video_toast = 2131821118;
	public static final int ps_warning = 2131821119;
	public static final int ps_webp_tag;
	/**
	 * The last two identifiers lie outside both runs. 2131821140 is 20 past ps_webp_tag
	 * (2131821120), and the next value jumps by 38, so their numbers do not follow from their
	 * neighbours.
	 */
	public static final int search_menu_title = 2131821140;
	public static final int status_bar_notification_info_overflow = 2131821178;

	/**
	 * Being private and empty, the constructor stops anyone from creating an instance, so the
	 * class is reached only through its static fields.
	 */
	private R$string() {
	}

	static {
		// Assigns each blank ps_ field exactly once, as Java requires for a static final declared
		// without a value. The block runs when the class is initialized, and each number fills a
		// gap left between the literal fields; for example, ps_camera = 2131821049 follows
		// ps_audio_error at 2131821048.
		ps_all_audio = 2131821045;
		ps_audio_empty = 2131821047;
		ps_camera = 2131821049;
		ps_camera_roll = 2131821050;
		ps_camera_roll_num = 2131821051;
		ps_completed = 2131821056;
		ps_current_month = 2131821058;
		ps_current_week = 2131821059;
		ps_default_original_image = 2131821062;
		ps_empty = 2131821066;
		ps_gif_tag = 2131821070;
		ps_jurisdiction = 2131821072;
		ps_long_chart = 2131821074;
		ps_message_audio_max_num = 2131821075;
		ps_message_max_num = 2131821076;
		ps_message_video_max_num = 2131821077;
		ps_min_audio_num = 2131821078;
		ps_min_img_num = 2131821079;
		ps_min_video_num = 2131821080;
		ps_original_image = 2131821082;
		ps_please_select = 2131821087;
		ps_preview = 2131821088;
		ps_preview_image_num = 2131821089;
		ps_preview_num = 2131821090;
		ps_prompt = 2131821091;
		ps_prompt_audio_content = 2131821092;
		ps_prompt_image_content = 2131821093;
		ps_prompt_video_content = 2131821094;
		ps_rule = 2131821097;
		ps_save_audio_error = 2131821098;
		ps_save_image_error = 2131821099;
		ps_save_success = 2131821100;
		ps_save_video_error = 2131821101;
		ps_select_audio_max_second = 2131821103;
		ps_select_audio_min_second = 2131821104;
		ps_select_max_size = 2131821105;
		ps_select_min_size = 2131821106;
		ps_select_no_support = 2131821107;
		ps_select_video_max_second = 2131821108;
		ps_select_video_min_second = 2131821109;
		ps_tape = 2131821114;
		ps_use_camera = 2131821115;
		ps_use_sound = 2131821116;
		// ps_webp_tag ends the ps_ run at 2131821120, one past ps_warning at 2131821119.
		ps_webp_tag = 2131821120;
	}
}

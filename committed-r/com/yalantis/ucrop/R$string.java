/*
 * Holds integer identifiers for string resources, named for toolbar, search, menu-shortcut,
 * notification and image-cropping text, so callers can pass an id to a resource lookup instead of
 * a literal string. Nothing is computed at run time: every member is a fixed static constant, and
 * the class serves only as a namespace for them.
 */
package com.yalantis.ucrop;

public final class R$string {
    /**
     * Each value is a compile-time constant, so Java copies it into any class that reads it;
     * changing a number here does not reach callers already compiled against the old one.
     */
    public static final int abc_action_bar_home_description = 0x7f110018;
    public static final int abc_action_bar_up_description = 0x7f110019;
    public static final int abc_action_menu_overflow_description = 0x7f11001a;
    public static final int abc_action_mode_done = 0x7f11001b;
    public static final int abc_activity_chooser_view_see_all = 0x7f11001c;
    public static final int abc_activitychooserview_choose_application = 0x7f11001d;
    public static final int abc_capital_off = 0x7f11001e;
    public static final int abc_capital_on = 0x7f11001f;
    public static final int abc_menu_alt_shortcut_label = 0x7f110020;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110021;
    public static final int abc_menu_delete_shortcut_label = 0x7f110022;
    public static final int abc_menu_enter_shortcut_label = 0x7f110023;
    public static final int abc_menu_function_shortcut_label = 0x7f110024;
    public static final int abc_menu_meta_shortcut_label = 0x7f110025;
    public static final int abc_menu_shift_shortcut_label = 0x7f110026;
    public static final int abc_menu_space_shortcut_label = 0x7f110027;
    public static final int abc_menu_sym_shortcut_label = 0x7f110028;
    public static final int abc_prepend_shortcut_label = 0x7f110029;
    public static final int abc_search_hint = 0x7f11002a;
    public static final int abc_searchview_description_clear = 0x7f11002b;
    public static final int abc_searchview_description_query = 0x7f11002c;
    public static final int abc_searchview_description_search = 0x7f11002d;
    public static final int abc_searchview_description_submit = 0x7f11002e;
    public static final int abc_searchview_description_voice = 0x7f11002f;
    public static final int abc_shareactionprovider_share_with = 0x7f110030;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110031;
    public static final int abc_toolbar_collapse_description = 0x7f110032;
    /**
     * Ids are not contiguous: the step from abc_toolbar_collapse_description to this entry is
     * 0x222, not 1, so an id cannot be derived by adding an offset to a neighbour.
     */
    public static final int search_menu_title = 0x7f110254;
    public static final int status_bar_notification_info_overflow = 0x7f11027a;
    /**
     * The ten ucrop entries run one apart, from 0x7f11029a to 0x7f1102a3, but nothing in this
     * class relies on that order.
     */
    public static final int ucrop_crop = 0x7f11029a;
    public static final int ucrop_error_input_data_is_absent = 0x7f11029b;
    public static final int ucrop_gif_tag = 0x7f11029c;
    public static final int ucrop_label_edit_photo = 0x7f11029d;
    public static final int ucrop_label_original = 0x7f11029e;
    public static final int ucrop_menu_crop = 0x7f11029f;
    public static final int ucrop_mutate_exception_hint = 0x7f1102a0;
    public static final int ucrop_not_crop = 0x7f1102a1;
    public static final int ucrop_rotate = 0x7f1102a2;
    public static final int ucrop_scale = 0x7f1102a3;

    /**
     * With the class final and the constructor private, no instance or subclass can exist, so
     * fields are only read statically.
     */
    private R$string() {
    }
}

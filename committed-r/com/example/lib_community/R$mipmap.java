/*
 * Holds int constants that name mipmap image resources, all sharing the high half 0x7f0e. The
 * class is final with a private constructor, so it acts only as a holder of static fields. The
 * numbers rise strictly down the file, so each ID is distinct, but they are not contiguous and do
 * not always follow name order.
 */
package com.example.lib_community;

public final class R$mipmap {
  /**
   * The first value is 0x7f0e0001 rather than 0x7f0e0000, and no field here holds 0x7f0e0000.
   */
  public static final int act_close = 0x7f0e0001;

  public static final int arrow_right_black = 0x7f0e0002;

  /**
   * The numbers jump from 0x7f0e0002 to 0x7f0e0007, so IDs cannot be computed from a neighbour's
   * value.
   */
  public static final int can_not_select_arrow = 0x7f0e0007;

  public static final int can_not_select_video = 0x7f0e0008;

  public static final int close_remark_iv = 0x7f0e000b;

  public static final int comment_more = 0x7f0e000d;

  public static final int comment_nodata = 0x7f0e000e;

  public static final int community_blue_notifi = 0x7f0e000f;

  public static final int community_create = 0x7f0e0010;

  public static final int community_no_data = 0x7f0e0011;

  public static final int community_notification = 0x7f0e0012;

  public static final int community_vip = 0x7f0e0013;

  public static final int debate_box = 0x7f0e001a;

  public static final int debate_pk = 0x7f0e001b;

  public static final int discuss_all_reply = 0x7f0e001e;

  public static final int discuss_arrow_right = 0x7f0e001f;

  public static final int discuss_channel = 0x7f0e0020;

  public static final int discuss_comment = 0x7f0e0021;

  public static final int discuss_more = 0x7f0e0022;

  public static final int discuss_no_content = 0x7f0e0023;

  public static final int discuss_share = 0x7f0e0024;

  public static final int discuss_unlike = 0x7f0e0025;

  public static final int discuss_video = 0x7f0e0026;

  public static final int home_message = 0x7f0e002a;

  public static final int icon_anthology = 0x7f0e0035;

  public static final int icon_black_back = 0x7f0e0037;

  public static final int icon_black_close = 0x7f0e0038;

  public static final int icon_blue_arrow = 0x7f0e0039;

  public static final int icon_default = 0x7f0e0043;

  public static final int icon_default_header = 0x7f0e0044;

  public static final int icon_followed = 0x7f0e0046;

  public static final int icon_game = 0x7f0e0047;

  /**
   * Here name order and number order disagree. In ASCII order icon_no_follow comes before this
   * name, yet this field holds 0x7f0e0057 and icon_no_follow holds the larger 0x7f0e005a. Do not
   * rely on sorting by name to predict values.
   */
  public static final int icon_syronia_id = 0x7f0e0057;

  public static final int icon_no_follow = 0x7f0e005a;

  public static final int information_see_more = 0x7f0e006f;

  public static final int iv_select = 0x7f0e0071;

  public static final int iv_select_close = 0x7f0e0072;

  public static final int network_error = 0x7f0e0075;

  public static final int pay_error = 0x7f0e0077;

  public static final int pay_noselect = 0x7f0e0078;

  public static final int pay_success = 0x7f0e007a;

  public static final int share_wechat_friend = 0x7f0e007f;

  public static final int share_wechat_moments = 0x7f0e0080;

  public static final int title_right_more = 0x7f0e0081;

  public static final int video_collection = 0x7f0e0082;

  public static final int video_details_collectioned = 0x7f0e0083;

  public static final int video_details_follow = 0x7f0e0084;

  public static final int video_details_followed = 0x7f0e0085;

  public static final int video_details_no_follow = 0x7f0e0086;

  public static final int video_details_report = 0x7f0e0087;

  public static final int video_details_share = 0x7f0e0088;

  public static final int video_no_network = 0x7f0e008a;

  public static final int video_playing = 0x7f0e008b;

  public static final int video_question = 0x7f0e008c;

  public static final int video_remark_iv = 0x7f0e008d;

  public static final int video_share = 0x7f0e008e;

  public static final int video_wikipedia = 0x7f0e008f;

  public static final int window_play_caption = 0x7f0e0090;

  private R$mipmap() {}
}

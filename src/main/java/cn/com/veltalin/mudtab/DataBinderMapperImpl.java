/*
 * Resolves Android layout resources to their data-binding classes and back again. A call to
 * getDataBinder first turns the platform layout id into a small internal id (1 to 58) through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view carries a tag and hands off to one
 * of two switch helpers, chosen by which block of 50 the internal id falls in. The helper compares
 * the tag with the exact expected string and builds the matching binding class. getLayoutId works
 * in the opposite direction, from tag string to layout resource id, and convertBrIdToString maps
 * binding-variable ids to names. Every table is static and is filled once in a static initializer,
 * so the constants, the id table, the switch cases and the tag map must stay in step for each
 * layout.
 */
package cn.com.veltalin.mudtab;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.databinding.ActivityAboutUsBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityAccountCancellationBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityAccountCancellationReminderBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityAccountSecurityBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityBaseWebviewBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityBindMobileNumberBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityBlackListBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityChangePasswordBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityCollection2BindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityCollectionBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityHomeSearchBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityLabelBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityLoginBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityMainBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityMessageDetailsBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityMessageListBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityModifyUserinfoBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityMyVideoBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityMyWorkBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityMyWorkPreViewBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityPasswordLoginBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityPicturePreviewBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityPlaySettingBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityReportBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivitySettingBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityVideoCollectionBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityVideoDetailsBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityWatchHistoryBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentAiBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentCollectionGoodsBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentCollectionVideoBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentHomeBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentInformationBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentMessageBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentMineBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentVideoCommentBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentVideoDetailAiBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentVideoDetailBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentVideoIntroBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentVideoListBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemChatGetBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemChatSendBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemCollectionBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemCommentsBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemHistoryBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemHomeMarkBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemIntroVideoBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemMsgListBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemReadingChannelBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemReportOptionsBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemVideoAnthologyBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemVideoCollectionBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemVideoListBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemVideoProgressNodeBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemVideoSubCommentsBindingImpl;
import cn.com.veltalin.mudtab.databinding.LayoutAdvertisingBindingImpl;
import cn.com.veltalin.mudtab.databinding.LayoutVideoAnthologyBindingImpl;
import cn.com.veltalin.mudtab.databinding.LayoutWindowRemarkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supplies the five overridden lookups required by DataBinderMapper. It keeps no instance state,
 * only static tables, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as a layout this mapper does not handle. Each id's range must
   * match the helper that holds its case, because the block arithmetic in getDataBinder routes
   * purely by number.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELLATION = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELLATIONREMINDER = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 4;

  private static final int LAYOUT_ACTIVITYBASEWEBVIEW = 5;

  private static final int LAYOUT_ACTIVITYBINDMOBILENUMBER = 6;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 9;

  private static final int LAYOUT_ACTIVITYCOLLECTION2 = 10;

  private static final int LAYOUT_ACTIVITYHOMESEARCH = 11;

  private static final int LAYOUT_ACTIVITYLABEL = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 16;

  private static final int LAYOUT_ACTIVITYMODIFYUSERINFO = 17;

  private static final int LAYOUT_ACTIVITYMYVIDEO = 18;

  private static final int LAYOUT_ACTIVITYMYWORK = 19;

  private static final int LAYOUT_ACTIVITYMYWORKPREVIEW = 20;

  private static final int LAYOUT_ACTIVITYPASSWORDLOGIN = 21;

  private static final int LAYOUT_ACTIVITYPICTUREPREVIEW = 22;

  private static final int LAYOUT_ACTIVITYPLAYSETTING = 23;

  private static final int LAYOUT_ACTIVITYREPORT = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYVIDEOCOLLECTION = 26;

  private static final int LAYOUT_ACTIVITYVIDEODETAILS = 27;

  private static final int LAYOUT_ACTIVITYWATCHHISTORY = 28;

  /**
   * Fragment layouts continue the same sequence at 29. The ids form one range across activity,
   * fragment, item and other layouts, not a separate range per kind.
   */
  private static final int LAYOUT_FRAGMENTAI = 29;

  private static final int LAYOUT_FRAGMENTCOLLECTIONGOODS = 30;

  private static final int LAYOUT_FRAGMENTCOLLECTIONVIDEO = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTINFORMATION = 33;

  private static final int LAYOUT_FRAGMENTMESSAGE = 34;

  private static final int LAYOUT_FRAGMENTMINE = 35;

  private static final int LAYOUT_FRAGMENTVIDEOCOMMENT = 36;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 37;

  private static final int LAYOUT_FRAGMENTVIDEODETAILAI = 38;

  private static final int LAYOUT_FRAGMENTVIDEOINTRO = 39;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 40;

  private static final int LAYOUT_ITEMCHATGET = 41;

  private static final int LAYOUT_ITEMCHATSEND = 42;

  private static final int LAYOUT_ITEMCOLLECTION = 43;

  private static final int LAYOUT_ITEMCOMMENTS = 44;

  private static final int LAYOUT_ITEMHISTORY = 45;

  private static final int LAYOUT_ITEMHOMEMARK = 46;

  private static final int LAYOUT_ITEMINTROVIDEO = 47;

  private static final int LAYOUT_ITEMMSGLIST = 48;

  private static final int LAYOUT_ITEMREADINGCHANNEL = 49;

  /**
   * Id 50 is the last one in the first block: (50 - 1) / 50 = 0, so its case must live in
   * internalGetViewDataBinder0.
   */
  private static final int LAYOUT_ITEMREPORTOPTIONS = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinder1. If
   * its case sat in the other helper, getDataBinder would return null for this layout, because
   * each helper's default branch returns null.
   */
  private static final int LAYOUT_ITEMVIDEOANTHOLOGY = 51;

  private static final int LAYOUT_ITEMVIDEOCOLLECTION = 52;

  private static final int LAYOUT_ITEMVIDEOLIST = 53;

  private static final int LAYOUT_ITEMVIDEOPROGRESSNODE = 54;

  private static final int LAYOUT_ITEMVIDEOSUBCOMMENTS = 55;

  private static final int LAYOUT_LAYOUTADVERTISING = 56;

  private static final int LAYOUT_LAYOUTVIDEOANTHOLOGY = 57;

  /**
   * The highest id, 58, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to the tag map.
   * A next id of 59 would still fall in block 1, since (59 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTWINDOWREMARK = 58;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. A layout id missing from
   * this table yields 0 on lookup, which both getDataBinder overloads treat as not handled by this
   * mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Filled once, when the class initializes. Each put pairs a layout with its internal constant.
    // A layout missing here is never bound by this mapper even if its switch case exists, because
    // getDataBinder stops at the > 0 check. If a resource key appeared twice, only the last value
    // put would remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancellation, LAYOUT_ACTIVITYACCOUNTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancellation_reminder, LAYOUT_ACTIVITYACCOUNTCANCELLATIONREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_webview, LAYOUT_ACTIVITYBASEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile_number, LAYOUT_ACTIVITYBINDMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection2, LAYOUT_ACTIVITYCOLLECTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_search, LAYOUT_ACTIVITYHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label, LAYOUT_ACTIVITYLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_userinfo, LAYOUT_ACTIVITYMODIFYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video, LAYOUT_ACTIVITYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_work, LAYOUT_ACTIVITYMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_work_pre_view, LAYOUT_ACTIVITYMYWORKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_login, LAYOUT_ACTIVITYPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_preview, LAYOUT_ACTIVITYPICTUREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_setting, LAYOUT_ACTIVITYPLAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_collection, LAYOUT_ACTIVITYVIDEOCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_details, LAYOUT_ACTIVITYVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_history, LAYOUT_ACTIVITYWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai, LAYOUT_FRAGMENTAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_goods, LAYOUT_FRAGMENTCOLLECTIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_video, LAYOUT_FRAGMENTCOLLECTIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_comment, LAYOUT_FRAGMENTVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail_ai, LAYOUT_FRAGMENTVIDEODETAILAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_intro, LAYOUT_FRAGMENTVIDEOINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_get, LAYOUT_ITEMCHATGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_send, LAYOUT_ITEMCHATSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_mark, LAYOUT_ITEMHOMEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro_video, LAYOUT_ITEMINTROVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_list, LAYOUT_ITEMMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reading_channel, LAYOUT_ITEMREADINGCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_options, LAYOUT_ITEMREPORTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_anthology, LAYOUT_ITEMVIDEOANTHOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_collection, LAYOUT_ITEMVIDEOCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_progress_node, LAYOUT_ITEMVIDEOPROGRESSNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_sub_comments, LAYOUT_ITEMVIDEOSUBCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advertising, LAYOUT_LAYOUTADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_anthology, LAYOUT_LAYOUTVIDEOANTHOLOGY);
    // After this block the table holds 58 pairs, one per constant above. Nothing adds to it later,
    // so after class initialization it is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_window_remark, LAYOUT_LAYOUTWINDOWREMARK);
  }

  /**
   * Handles internal ids 1 to 50. In each case the tag must equal the exact string literal.
   * String.equals returns false for null and for a tag that is not a String, so anything other
   * than a matching String ends in an IllegalArgumentException that names the layout and echoes
   * the received tag. A match builds a new binding object around the given component and view on
   * every call; this method keeps nothing between calls.
   */
  private final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view, int internalId, Object tag) {
    // The switch key is the internal id, not the resource id. getDataBinder has already translated
    // it, so these case constants only need to be distinct within this class.
    switch(internalId) {
      // For R.layout.activity_about_us the lookup gives 1, and (1 - 1) / 50 = 0 routes the call
      // here. A root view tagged "layout/activity_about_us_0" yields an
      // ActivityAboutUsBindingImpl. A view tagged "layout/activity_login_0" throws instead,
      // because each case accepts only its own string.
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, keeps a known layout with a wrong tag apart
        // from an unknown layout, which yields null in getDataBinder.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // Cases follow the order of the constants. The switch itself does not need that order, but
      // the block split does: every case in this helper must have an id of 50 or less.
      case  LAYOUT_ACTIVITYACCOUNTCANCELLATION: {
        if ("layout/activity_account_cancellation_0".equals(tag)) {
          return new ActivityAccountCancellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTCANCELLATIONREMINDER: {
        if ("layout/activity_account_cancellation_reminder_0".equals(tag)) {
          return new ActivityAccountCancellationReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_cancellation_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEWEBVIEW: {
        if ("layout/activity_base_webview_0".equals(tag)) {
          return new ActivityBaseWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDMOBILENUMBER: {
        if ("layout/activity_bind_mobile_number_0".equals(tag)) {
          return new ActivityBindMobileNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_mobile_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new ActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION2: {
        if ("layout/activity_collection2_0".equals(tag)) {
          return new ActivityCollection2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMESEARCH: {
        if ("layout/activity_home_search_0".equals(tag)) {
          return new ActivityHomeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLABEL: {
        if ("layout/activity_label_0".equals(tag)) {
          return new ActivityLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
        if ("layout/activity_message_details_0".equals(tag)) {
          return new ActivityMessageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new ActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYUSERINFO: {
        if ("layout/activity_modify_userinfo_0".equals(tag)) {
          return new ActivityModifyUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVIDEO: {
        if ("layout/activity_my_video_0".equals(tag)) {
          return new ActivityMyVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWORK: {
        if ("layout/activity_my_work_0".equals(tag)) {
          return new ActivityMyWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_work is invalid. Received: " + tag);
      }
      // The tag spells the name as my_work_pre_view, following the resource name, while the
      // binding class is ActivityMyWorkPreViewBindingImpl. The string tracks the resource name,
      // not the class name.
      case  LAYOUT_ACTIVITYMYWORKPREVIEW: {
        if ("layout/activity_my_work_pre_view_0".equals(tag)) {
          return new ActivityMyWorkPreViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_work_pre_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDLOGIN: {
        if ("layout/activity_password_login_0".equals(tag)) {
          return new ActivityPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTUREPREVIEW: {
        if ("layout/activity_picture_preview_0".equals(tag)) {
          return new ActivityPicturePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYSETTING: {
        if ("layout/activity_play_setting_0".equals(tag)) {
          return new ActivityPlaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOLLECTION: {
        if ("layout/activity_video_collection_0".equals(tag)) {
          return new ActivityVideoCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODETAILS: {
        if ("layout/activity_video_details_0".equals(tag)) {
          return new ActivityVideoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATCHHISTORY: {
        if ("layout/activity_watch_history_0".equals(tag)) {
          return new ActivityWatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAI: {
        if ("layout/fragment_ai_0".equals(tag)) {
          return new FragmentAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONGOODS: {
        if ("layout/fragment_collection_goods_0".equals(tag)) {
          return new FragmentCollectionGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONVIDEO: {
        if ("layout/fragment_collection_video_0".equals(tag)) {
          return new FragmentCollectionVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFORMATION: {
        if ("layout/fragment_information_0".equals(tag)) {
          return new FragmentInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCOMMENT: {
        if ("layout/fragment_video_comment_0".equals(tag)) {
          return new FragmentVideoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODETAIL: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODETAILAI: {
        if ("layout/fragment_video_detail_ai_0".equals(tag)) {
          return new FragmentVideoDetailAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOINTRO: {
        if ("layout/fragment_video_intro_0".equals(tag)) {
          return new FragmentVideoIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGET: {
        if ("layout/item_chat_get_0".equals(tag)) {
          return new ItemChatGetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_get is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSEND: {
        if ("layout/item_chat_send_0".equals(tag)) {
          return new ItemChatSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTION: {
        if ("layout/item_collection_0".equals(tag)) {
          return new ItemCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTS: {
        if ("layout/item_comments_0".equals(tag)) {
          return new ItemCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMARK: {
        if ("layout/item_home_mark_0".equals(tag)) {
          return new ItemHomeMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTROVIDEO: {
        if ("layout/item_intro_video_0".equals(tag)) {
          return new ItemIntroVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intro_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGLIST: {
        if ("layout/item_msg_list_0".equals(tag)) {
          return new ItemMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADINGCHANNEL: {
        if ("layout/item_reading_channel_0".equals(tag)) {
          return new ItemReadingChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reading_channel is invalid. Received: " + tag);
      }
      // Last case of this helper, internal id 50. Any higher id belongs to
      // internalGetViewDataBinder1.
      case  LAYOUT_ITEMREPORTOPTIONS: {
        if ("layout/item_report_options_0".equals(tag)) {
          return new ItemReportOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_options is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 1 to 50 here, so this branch is reached only if one of those
      // ids lacks a case in this switch.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 51 to 58 with the same tag rule as internalGetViewDataBinder0: an exact
   * string match builds a new binding, and any other tag throws IllegalArgumentException. Both
   * helpers take the same arguments, so getDataBinder chooses between them by block index alone.
   */
  private final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first in this block: (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMVIDEOANTHOLOGY: {
        if ("layout/item_video_anthology_0".equals(tag)) {
          return new ItemVideoAnthologyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_anthology is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCOLLECTION: {
        if ("layout/item_video_collection_0".equals(tag)) {
          return new ItemVideoCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOLIST: {
        if ("layout/item_video_list_0".equals(tag)) {
          return new ItemVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOPROGRESSNODE: {
        if ("layout/item_video_progress_node_0".equals(tag)) {
          return new ItemVideoProgressNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_progress_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOSUBCOMMENTS: {
        if ("layout/item_video_sub_comments_0".equals(tag)) {
          return new ItemVideoSubCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_sub_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADVERTISING: {
        if ("layout/layout_advertising_0".equals(tag)) {
          return new LayoutAdvertisingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_advertising is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOANTHOLOGY: {
        if ("layout/layout_video_anthology_0".equals(tag)) {
          return new LayoutVideoAnthologyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_anthology is invalid. Received: " + tag);
      }
      // Id 58 is the last internal id. Since (58 - 1) / 50 = 1, the largest block index
      // getDataBinder can compute from this table is 1.
      case  LAYOUT_LAYOUTWINDOWREMARK: {
        if ("layout/layout_window_remark_0".equals(tag)) {
          return new LayoutWindowRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_window_remark is invalid. Received: " + tag);
      }
      // Only ids 51 and above are sent here, and 58 is the highest in the table, so this branch is
      // reached only if one of those ids lacks a case in this switch.
      default: {
        return null;
      }
    }
  }

  /**
   * Resolves one root view to a binding. Unknown layout ids return null without touching the view.
   * Known ones need a non-null tag and are then routed by block. For example,
   * R.layout.item_video_list maps to 53, and (53 - 1) / 50 = 1, so internalGetViewDataBinder1
   * checks for the tag "layout/item_video_list_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so this single lookup both tests
    // membership and fetches the internal id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a view from any other
      // layout gets null back with no exception.
      final Object tag = view.getTag();
      // A null tag fails here with a plain RuntimeException. A tag that is non-null but wrong
      // fails later in the helper, with an IllegalArgumentException that names the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids start at 1; each helper handles a block of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With ids 1 to 58 the index is always 0 or 1. Ids of 101 and above would give index 2 or
      // more, match neither branch and fall through to return null.
      if (methodIndex == 0) {
        return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts and for any block index that has no helper branch.
    return null;
  }

  /**
   * Overload that takes an array of root views. It returns null for a null or empty array. For a
   * layout in the table it checks only the first view's tag and throws if that tag is null. Every
   * path that does not throw returns null, so no binding is built from an array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-absent rule as the single-view overload; unknown layouts skip the tag check
    // entirely.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only views[0] is inspected; the tags of later views are never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the reverse of the strings the helpers check.
   * A null tag and an unmatched tag both give 0, the same not-found value the SparseIntArray
   * lookups use. For example, "layout/fragment_home_0" returns R.layout.fragment_home, while
   * "layout/fragment_home_1" is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means a null tag never touches InnerLayoutIdLookup, so its table is not
    // loaded for that call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map; later calls reuse it. The Integer is unboxed only after the null test, because unboxing
    // null would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. SparseArray.get returns null for ids not in the table,
   * and that null is passed back unchanged. Ids 0 to 14 are known; for example, 11 gives "title"
   * and 14 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its table, in the same way the tag
    // map is loaded on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the other modules and libraries this one depends on, nine in all, in
   * the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 matches the nine add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.lib_common.DataBinderMapperImpl());
    result.add(new com.example.lib_community.DataBinderMapperImpl());
    result.add(new com.syronia.goods.DataBinderMapperImpl());
    result.add(new com.tencent.liteav.demo.superplayer.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // Each call builds a new, mutable ArrayList holding new mapper instances, so changing the
    // returned list does not affect later calls.
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class, it is initialized
   * on the first call to convertBrIdToString, not when the outer class loads. Keys run from 0 to
   * 14 without gaps, matching the capacity of 15.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all". Ids 1 to 14 follow the names in alphabetical order, from "chatTab" to
      // "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "chatTab");
      sKeys.put(2, "collection");
      sKeys.put(3, "history");
      sKeys.put(4, "onBackClick");
      sKeys.put(5, "onRightClick");
      sKeys.put(6, "onRightTitleClick");
      sKeys.put(7, "rightTitle");
      sKeys.put(8, "showBack");
      sKeys.put(9, "showClose");
      sKeys.put(10, "showRightImg");
      sKeys.put(11, "title");
      sKeys.put(12, "toWeb");
      sKeys.put(13, "videoAnthologyListEntity");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout map behind getLayoutId and is initialized on first use. Its 58 keys
   * must be the same strings the two helpers compare against. If one side is edited alone,
   * getLayoutId and getDataBinder will disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are matched as exact strings, so a lookup is case-sensitive and must include the
     * "layout/" prefix and the trailing suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Each key pairs with the same resource id that INTERNAL_LAYOUT_ID_LOOKUP registers. A tag
      // found here, passed through getLayoutId and then into getDataBinder, therefore reaches the
      // case that accepts that same tag. For example, "layout/activity_main_0" gives
      // R.layout.activity_main, which maps to internal id 14 in block 0.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_cancellation_0", R.layout.activity_account_cancellation);
      sKeys.put("layout/activity_account_cancellation_reminder_0", R.layout.activity_account_cancellation_reminder);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_base_webview_0", R.layout.activity_base_webview);
      sKeys.put("layout/activity_bind_mobile_number_0", R.layout.activity_bind_mobile_number);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_collection2_0", R.layout.activity_collection2);
      sKeys.put("layout/activity_home_search_0", R.layout.activity_home_search);
      sKeys.put("layout/activity_label_0", R.layout.activity_label);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_details_0", R.layout.activity_message_details);
      sKeys.put("layout/activity_message_list_0", R.layout.activity_message_list);
      sKeys.put("layout/activity_modify_userinfo_0", R.layout.activity_modify_userinfo);
      sKeys.put("layout/activity_my_video_0", R.layout.activity_my_video);
      sKeys.put("layout/activity_my_work_0", R.layout.activity_my_work);
      sKeys.put("layout/activity_my_work_pre_view_0", R.layout.activity_my_work_pre_view);
      sKeys.put("layout/activity_password_login_0", R.layout.activity_password_login);
      sKeys.put("layout/activity_picture_preview_0", R.layout.activity_picture_preview);
      sKeys.put("layout/activity_play_setting_0", R.layout.activity_play_setting);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_video_collection_0", R.layout.activity_video_collection);
      sKeys.put("layout/activity_video_details_0", R.layout.activity_video_details);
      sKeys.put("layout/activity_watch_history_0", R.layout.activity_watch_history);
      sKeys.put("layout/fragment_ai_0", R.layout.fragment_ai);
      sKeys.put("layout/fragment_collection_goods_0", R.layout.fragment_collection_goods);
      sKeys.put("layout/fragment_collection_video_0", R.layout.fragment_collection_video);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_information_0", R.layout.fragment_information);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_video_comment_0", R.layout.fragment_video_comment);
      sKeys.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_detail_ai_0", R.layout.fragment_video_detail_ai);
      sKeys.put("layout/fragment_video_intro_0", R.layout.fragment_video_intro);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/item_chat_get_0", R.layout.item_chat_get);
      sKeys.put("layout/item_chat_send_0", R.layout.item_chat_send);
      sKeys.put("layout/item_collection_0", R.layout.item_collection);
      sKeys.put("layout/item_comments_0", R.layout.item_comments);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_home_mark_0", R.layout.item_home_mark);
      sKeys.put("layout/item_intro_video_0", R.layout.item_intro_video);
      sKeys.put("layout/item_msg_list_0", R.layout.item_msg_list);
      sKeys.put("layout/item_reading_channel_0", R.layout.item_reading_channel);
      sKeys.put("layout/item_report_options_0", R.layout.item_report_options);
      sKeys.put("layout/item_video_anthology_0", R.layout.item_video_anthology);
      sKeys.put("layout/item_video_collection_0", R.layout.item_video_collection);
      sKeys.put("layout/item_video_list_0", R.layout.item_video_list);
      sKeys.put("layout/item_video_progress_node_0", R.layout.item_video_progress_node);
      sKeys.put("layout/item_video_sub_comments_0", R.layout.item_video_sub_comments);
      sKeys.put("layout/layout_advertising_0", R.layout.layout_advertising);
      sKeys.put("layout/layout_video_anthology_0", R.layout.layout_video_anthology);
      // Last entry, for layout_window_remark, the layout with internal id 58. After this block the
      // map and INTERNAL_LAYOUT_ID_LOOKUP both hold 58 entries.
      sKeys.put("layout/layout_window_remark_0", R.layout.layout_window_remark);
    }
  }
}

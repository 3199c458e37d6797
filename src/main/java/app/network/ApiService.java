package app.network;

import com.example.lib_common.base.mvp.bean.RecmondBean;
import com.example.lib_common.base.mvp.bean.TransactionBean;
import com.example.lib_common.base.mvp.bean.VideoDetailBean;
import com.example.lib_common.base.mvp.bean.course.AnswerItemListBean;
import com.example.lib_common.base.mvp.bean.course.AnswerListBean;
import com.example.lib_common.base.mvp.bean.course.BalanceBean;
import com.example.lib_common.base.mvp.bean.course.BalanceListBean;
import com.example.lib_common.base.mvp.bean.course.CourseDetailBean;
import com.example.lib_common.base.mvp.bean.course.CourseOrderInfoBean;
import com.example.lib_common.http.entity.AddCommentEntity;
import com.example.lib_common.http.entity.AddDebateEntity;
import com.example.lib_common.http.entity.AddPostEntity;
import com.example.lib_common.http.entity.AliPayEntity;
import com.example.lib_common.http.entity.BlackListEntity;
import com.example.lib_common.http.entity.CheckRulesEntity;
import com.example.lib_common.http.entity.CheckWechatBindStatusEntity;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityDebateEntity;
import com.example.lib_common.http.entity.CommunityPostsEntity;
import com.example.lib_common.http.entity.CommunityVideoListEntity;
import com.example.lib_common.http.entity.CreateOrderEntity;
import com.example.lib_common.http.entity.DebateDetailsEntity;
import com.example.lib_common.http.entity.DebateVoteEntity;
import com.example.lib_common.http.entity.HistoryEntity;
import com.example.lib_common.http.entity.LoginEntity;
import com.example.lib_common.http.entity.MessageDetailsEntity;
import com.example.lib_common.http.entity.MessageEntity;
import com.example.lib_common.http.entity.MyVideoListEntity;
import com.example.lib_common.http.entity.PostCommentEntity;
import com.example.lib_common.http.entity.PostDetailsEntity;
import com.example.lib_common.http.entity.ReportOptionsEntity;
import com.example.lib_common.http.entity.ShareInfoEntity;
import com.example.lib_common.http.entity.ThirdPartyEntity;
import com.example.lib_common.http.entity.UpgradeEntity;
import com.example.lib_common.http.entity.UploadImgEntity;
import com.example.lib_common.http.entity.UploadVideoEntity;
import com.example.lib_common.http.entity.UserInfoEntity;
import com.example.lib_common.http.entity.UserStateEntity;
import com.example.lib_common.http.entity.VideoDetailCaptionsEntity;
import com.example.lib_common.http.entity.VideoDetailEntity;
import com.example.lib_common.http.entity.VideoLabelResult;
import com.example.lib_common.http.entity.VideoListEntity;
import com.example.lib_common.http.entity.VideoTypeEntity;
import com.example.lib_common.http.entity.VideoUserInfoEntity;
import com.example.lib_common.http.entity.WechatPayEntity;

import java.util.List;
import java.util.Map;

import http.Endpoint;
import http.Multipart;
import http.ParamMap;
import http.Params;
import http.Part;

import okhttp3.v_2;

import rx.ApiObservable;

/**
 * Each method binds one server path to an ApiObservable of its declared response type. Parameters
 * are passed as a raw Map, so keys and value types are not checked at compile time. Callers must
 * supply whatever each path expects. Several paths are declared more than once with different
 * response types, so a change to a path or its parameters must be repeated on every method that
 * names it.
 */
public interface ApiService {
    @Endpoint("/user/cancel.php")
    ApiObservable<CommonResult> cancelAccount(@Params Map map);

    @Endpoint("/user/check_before_cancel.php")
    ApiObservable<CommonResult> checkBeforeCancel(@Params Map map);

    @Endpoint("/user/bind_wechat.php")
    ApiObservable<CommonResult> bindWechat(@Params Map map);

    @Endpoint("/user/check_bind_accounts.php")
    ApiObservable<CommonResult<CheckWechatBindStatusEntity>> checkWechatBind(@Params Map map);

    @Endpoint("/user/change_pwd.php")
    ApiObservable<CommonResult> changePassword(@Params Map map);

    @Endpoint("/community/discuss/post_detail.php")
    ApiObservable<CommonResult<PostDetailsEntity>> getPostDetail(@Params Map map);

    @Endpoint("/community/discuss/blockstatus.php")
    ApiObservable<CommonResult<UserStateEntity>> getPostBlockStatus(@Params Map map);

    @Endpoint("/community/discuss/block.php")
    ApiObservable<CommonResult> blockPost(@Params Map map);

    @Endpoint("/community/discuss/blocklist.php")
    ApiObservable<CommonResult<BlackListEntity>> getBlockList(@Params Map map);

    /**
     * Same path as getPostReplyItems, declared here with a CommonResult-wrapped response.
     */
    @Endpoint("/community/discuss/post_replies.php")
    ApiObservable<CommonResult<PostCommentEntity>> getPostReplies(@Params Map map);

    /**
     * Unlike getPostReplies on the same path, the response type is AnswerItemListBean without a
     * CommonResult wrapper.
     */
    @Endpoint("/community/discuss/post_replies.php")
    ApiObservable<AnswerItemListBean> getPostReplyItems(@Params Map map);

    /**
     * ShareInfoEntity is also the response type of getVideoShareInfo, so a field change affects
     * both.
     */
    @Endpoint("/community/discuss/share.php")
    ApiObservable<CommonResult<ShareInfoEntity>> getPostShareInfo(@Params Map map);

    @Endpoint("/community/discuss/endorse_post.php")
    ApiObservable<CommonResult> endorsePost(@Params Map map);

    @Endpoint("/community/discuss/del_post.php")
    ApiObservable<CommonResult> deletePost(@Params Map map);

    @Endpoint("/community/debate/detail.php")
    ApiObservable<CommonResult<DebateDetailsEntity>> getDebateDetail(@Params Map map);

    /**
     * CommentsEntity is shared with getVideoComments.
     */
    @Endpoint("/community/debate/comments.php")
    ApiObservable<CommonResult<CommentsEntity>> getDebateComments(@Params Map map);

    @Endpoint("/community/debate/endorse_comment.php")
    ApiObservable<CommonResult> endorseDebateComment(@Params Map map);

    @Endpoint("/community/debate/vote.php")
    ApiObservable<CommonResult<DebateVoteEntity>> voteDebate(@Params Map map);

    /**
     * HistoryEntity is also returned by getFollowList, so a field change affects both.
     */
    @Endpoint("/video/history.php")
    ApiObservable<CommonResult<HistoryEntity>> getVideoHistory(@Params Map map);

    /**
     * Response type is not wrapped in CommonResult, as with getBalanceList and getWalletBalance.
     */
    @Endpoint("/order/list.php")
    ApiObservable<TransactionBean> getOrderList(@Params Map map);

    @Endpoint("/pay/wallet/list.php")
    ApiObservable<BalanceListBean> getBalanceList(@Params Map map);

    @Endpoint("/video/categories.php")
    ApiObservable<CommonResult<VideoTypeEntity>> getVideoCategories(@Params Map map);

    /**
     * getRecommendedVideos declares this same path with RecmondBean as its response type.
     */
    @Endpoint("/video/list.php")
    ApiObservable<CommonResult<VideoListEntity>> getVideoList(@Params Map map);

    /**
     * /video/detail.php is declared three times: here, in getVideoDetailBean and in
     * getCourseDetail, each with its own response type.
     */
    @Endpoint("/video/detail.php")
    ApiObservable<CommonResult<VideoDetailEntity>> getVideoDetailEntity(@Params Map map);

    @Endpoint("/video/subtitles.php")
    ApiObservable<CommonResult<VideoDetailCaptionsEntity>> getVideoSubtitles(@Params Map map);

    @Endpoint("/video/endorse.php")
    ApiObservable<CommonResult> endorseVideo(@Params Map map);

    @Endpoint("/video/follow.php")
    ApiObservable<CommonResult> followVideo(@Params Map map);

    @Endpoint("/video/endorse_comment.php")
    ApiObservable<CommonResult> endorseVideoComment(@Params Map map);

    @Endpoint("/video/del_comment.php")
    ApiObservable<CommonResult> deleteVideoComment(@Params Map map);

    /**
     * AddCommentEntity is shared with addDebateComment.
     */
    @Endpoint("/video/add_comment.php")
    ApiObservable<CommonResult<AddCommentEntity>> addVideoComment(@Params Map map);

    @Endpoint("/community/debate/del_comment.php")
    ApiObservable<CommonResult> deleteDebateComment(@Params Map map);

    @Endpoint("/community/debate/add_comment.php")
    ApiObservable<CommonResult<AddCommentEntity>> addDebateComment(@Params Map map);

    /**
     * Multipart request: text fields go in the map and the file goes in a single part.
     */
    @Endpoint("/upload/avatar.php")
    @Multipart
    ApiObservable<CommonResult<UploadImgEntity>> uploadAvatar(@ParamMap Map<String, String> map, @Part v_2.b_2 part);

    /**
     * Takes a list of parts, so several files can go in one request.
     */
    @Endpoint("/upload/video_cover.php")
    @Multipart
    ApiObservable<CommonResult<UploadVideoEntity>> uploadVideoCover(@ParamMap Map<String, String> map, @Part List<v_2.b_2> list);

    @Endpoint("/report/options.php")
    ApiObservable<CommonResult<ReportOptionsEntity>> getReportOptions(@Params Map map);

    @Endpoint("/user/info.php")
    ApiObservable<CommonResult<VideoUserInfoEntity>> getVideoUserInfo(@Params Map map);

    /**
     * VideoLabelResult is shared with getVideoLabels.
     */
    @Endpoint("/user/video_labels.php")
    ApiObservable<CommonResult<VideoLabelResult>> getUserVideoLabels(@Params Map map);

    @Endpoint("/video/labels.php")
    ApiObservable<CommonResult<VideoLabelResult>> getVideoLabels(@Params Map map);

    @Endpoint("/video/user_list.php")
    ApiObservable<CommonResult<MyVideoListEntity>> getUserVideoList(@Params Map map);

    @Endpoint("/video/user_labeling.php")
    ApiObservable<CommonResult> labelUserVideo(@Params Map map);

    @Endpoint("/video/add_user_video.php")
    ApiObservable<CommonResult> addUserVideo(@Params Map map);

    /**
     * Reuses HistoryEntity, the same response type as getVideoHistory.
     */
    @Endpoint("/video/follow_list.php")
    ApiObservable<CommonResult<HistoryEntity>> getFollowList(@Params Map map);

    @Endpoint("/msg/list.php")
    ApiObservable<CommonResult<MessageEntity>> getMessageList(@Params Map map);

    @Endpoint("/msg/detail.php")
    ApiObservable<CommonResult<MessageDetailsEntity>> getMessageDetail(@Params Map map);

    @Endpoint("/login/logout.php")
    ApiObservable<CommonResult> logout(@Params Map map);

    @Endpoint("/community/discuss/add_post.php")
    ApiObservable<CommonResult<AddPostEntity>> addPost(@Params Map map);

    @Endpoint("/community/debate/add.php")
    ApiObservable<CommonResult<AddDebateEntity>> addDebate(@Params Map map);

    @Endpoint("/user/update_profile.php")
    ApiObservable<CommonResult> updateProfile(@Params Map map);

    @Endpoint("/user/profile_self_basic.php")
    ApiObservable<CommonResult<UserInfoEntity>> getUserProfile(@Params Map map);

    @Endpoint("/user/request_update_nickname.php")
    ApiObservable<CommonResult> updateNickname(@Params Map map);

    @Endpoint("/login/reg_login.php")
    ApiObservable<CommonResult<LoginEntity>> registerLogin(@Params Map map);

    @Endpoint("/sys/check_rules.php")
    ApiObservable<CommonResult<CheckRulesEntity>> checkRules(@Params Map map);

    @Endpoint("/sys/app_version.php")
    ApiObservable<CommonResult<UpgradeEntity>> getAppVersion(@Params Map map);

    @Endpoint("/sms/send_code.php")
    ApiObservable<CommonResult> sendSmsCode(@Params Map map);

    @Endpoint("/login/get_auth.php")
    ApiObservable<CommonResult<ThirdPartyEntity>> getThirdPartyAuth(@Params Map map);

    @Endpoint("/order/video_model.php")
    ApiObservable<CommonResult<CreateOrderEntity>> createOrder(@Params Map map);

    @Endpoint("/pay/alipay/prepay.php")
    ApiObservable<CommonResult<AliPayEntity>> prepayAlipay(@Params Map map);

    @Endpoint("/pay/wallet/balance.php")
    ApiObservable<BalanceBean> getWalletBalance(@Params Map map);

    @Endpoint("/report/submit.php")
    ApiObservable<CommonResult> newReportSubmitPost(@Params Map map);

    @Endpoint("/sys/confirm_rules.php")
    ApiObservable<CommonResult> newConfirmRulesSubmitPost(@Params Map map);

    @Endpoint("/community/debate/list.php")
    ApiObservable<CommonResult<CommunityDebateEntity>> getDebateList(@Params Map map);

    @Endpoint("/community/options.php")
    ApiObservable<CommonResult<CommunityVideoListEntity>> getCommunityOptions(@Params Map map);

    /**
     * Same path as getPostAnswers, which returns AnswerListBean without a CommonResult wrapper.
     */
    @Endpoint("/community/discuss/posts.php")
    ApiObservable<CommonResult<CommunityPostsEntity>> getCommunityPosts(@Params Map map);

    @Endpoint("/community/discuss/posts.php")
    ApiObservable<AnswerListBean> getPostAnswers(@Params Map map);

    @Endpoint("/pay/receive_app_notify.php")
    ApiObservable<CommonResult> receivePayNotify(@Params Map map);

    @Endpoint("/pay/wechat/prepay.php")
    ApiObservable<CommonResult<WechatPayEntity>> prepayWechat(@Params Map map);

    @Endpoint("/video/history_update.php")
    ApiObservable<CommonResult> updateVideoHistory(@Params Map map);

    /**
     * Same path as getVideoList but with a different response type.
     */
    @Endpoint("/video/list.php")
    ApiObservable<RecmondBean> getRecommendedVideos(@Params Map map);

    @Endpoint("/video/detail.php")
    ApiObservable<VideoDetailBean> getVideoDetailBean(@Params Map map);

    @Endpoint("/video/detail.php")
    ApiObservable<CourseDetailBean> getCourseDetail(@Params Map map);

    @Endpoint("/order/video.php")
    ApiObservable<CourseOrderInfoBean> getCourseOrderInfo(@Params Map map);

    @Endpoint("/video/share.php")
    ApiObservable<CommonResult<ShareInfoEntity>> getVideoShareInfo(@Params Map map);

    @Endpoint("/video/comments.php")
    ApiObservable<CommonResult<CommentsEntity>> getVideoComments(@Params Map map);

    /**
     * The payload is left typed as Object, so callers must cast or inspect it themselves.
     */
    @Endpoint("/user/select_video_labels.php")
    ApiObservable<CommonResult<Object>> selectVideoLabels(@Params Map map);
}

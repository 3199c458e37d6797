/*
 * Declares the app's HTTP calls for Retrofit, which generates the implementation: each method
 * sends a POST to its path and yields an RxJava Observable whose body is converted to the declared
 * type. The request is sent only when the Observable is subscribed, and again on each further
 * subscription. uploadAvatar and uploadVideoCover are multipart, and all other calls are
 * form-encoded from the map. Results come either wrapped in CommonResult, typed by its argument or
 * raw, or as a bean class that receives the whole body directly.
 */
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Each method binds one server path to an Observable of its declared response type. Parameters
 * are passed as a Map of form fields, so keys are not checked at compile time. Callers must
 * supply whatever each path expects. Several paths are declared more than once with different
 * response types, so a change to a path or its parameters must be repeated on every method that
 * names it.
 */
public interface ApiService {
    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root and drops any path on
     * the base URL; a base ending in api/ still calls user/cancel.php at the root. For every
     * field-map call here, a null map, key or value makes Retrofit throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/user/cancel.php")
    Observable<CommonResult> cancelAccount(@FieldMap Map<String, String> map);

    /**
     * Returned as raw CommonResult, so only the wrapper is statically typed.
     */
    @FormUrlEncoded
    @POST("/user/check_before_cancel.php")
    Observable<CommonResult> checkBeforeCancel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user/bind_wechat.php")
    Observable<CommonResult> bindWechat(@FieldMap Map<String, String> map);

    /**
     * Parsed as CheckWechatBindStatusEntity from the check_bind_accounts path.
     */
    @FormUrlEncoded
    @POST("/user/check_bind_accounts.php")
    Observable<CommonResult<CheckWechatBindStatusEntity>> checkWechatBind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user/change_pwd.php")
    Observable<CommonResult> changePassword(@FieldMap Map<String, String> map);

    /**
     * The community/discuss calls, here through deletePost and also addPost, getCommunityPosts and
     * getPostAnswers, share a path prefix that is written out in each annotation, so moving it
     * means editing each one.
     */
    @FormUrlEncoded
    @POST("/community/discuss/post_detail.php")
    Observable<CommonResult<PostDetailsEntity>> getPostDetail(@FieldMap Map<String, String> map);

    /**
     * Block status is parsed as UserStateEntity, while blockPost returns only the raw wrapper.
     */
    @FormUrlEncoded
    @POST("/community/discuss/blockstatus.php")
    Observable<CommonResult<UserStateEntity>> getPostBlockStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/discuss/block.php")
    Observable<CommonResult> blockPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/discuss/blocklist.php")
    Observable<CommonResult<BlackListEntity>> getBlockList(@FieldMap Map<String, String> map);

    /**
     * post_replies is also bound by getPostReplyItems; this one wraps the reply in CommonResult
     * with PostCommentEntity.
     */
    @FormUrlEncoded
    @POST("/community/discuss/post_replies.php")
    Observable<CommonResult<PostCommentEntity>> getPostReplies(@FieldMap Map<String, String> map);

    /**
     * Same post_replies request as getPostReplies, but Retrofit hands the whole body to
     * AnswerItemListBean with no CommonResult wrapper, so the two methods read one reply through
     * different classes.
     */
    @FormUrlEncoded
    @POST("/community/discuss/post_replies.php")
    Observable<AnswerItemListBean> getPostReplyItems(@FieldMap Map<String, String> map);

    /**
     * Same ShareInfoEntity type as getVideoShareInfo, fetched from the discuss share path instead
     * of video/share.php.
     */
    @FormUrlEncoded
    @POST("/community/discuss/share.php")
    Observable<CommonResult<ShareInfoEntity>> getPostShareInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/discuss/endorse_post.php")
    Observable<CommonResult> endorsePost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/discuss/del_post.php")
    Observable<CommonResult> deletePost(@FieldMap Map<String, String> map);

    /**
     * These community/debate calls, along with deleteDebateComment, addDebateComment, addDebate
     * and getDebateList, share the community/debate prefix.
     */
    @FormUrlEncoded
    @POST("/community/debate/detail.php")
    Observable<CommonResult<DebateDetailsEntity>> getDebateDetail(@FieldMap Map<String, String> map);

    /**
     * Debate comments and getVideoComments both parse CommentsEntity, so a field change in that
     * entity affects both replies.
     */
    @FormUrlEncoded
    @POST("/community/debate/comments.php")
    Observable<CommonResult<CommentsEntity>> getDebateComments(@FieldMap Map<String, String> map);

    /**
     * Mirrors endorseVideoComment on the debate path; both return only the raw wrapper.
     */
    @FormUrlEncoded
    @POST("/community/debate/endorse_comment.php")
    Observable<CommonResult> endorseDebateComment(@FieldMap Map<String, String> map);

    /**
     * Voting returns a DebateVoteEntity payload, unlike the endorse calls, which return only the
     * wrapper.
     */
    @FormUrlEncoded
    @POST("/community/debate/vote.php")
    Observable<CommonResult<DebateVoteEntity>> voteDebate(@FieldMap Map<String, String> map);

    /**
     * History and getFollowList both parse HistoryEntity, from video/history.php and
     * video/follow_list.php.
     */
    @FormUrlEncoded
    @POST("/video/history.php")
    Observable<CommonResult<HistoryEntity>> getVideoHistory(@FieldMap Map<String, String> map);

    /**
     * The whole body maps onto TransactionBean with no CommonResult around it, so any field the
     * caller reads must be declared on TransactionBean itself.
     */
    @FormUrlEncoded
    @POST("/order/list.php")
    Observable<TransactionBean> getOrderList(@FieldMap Map<String, String> map);

    /**
     * Also bound straight to a bean, BalanceListBean, as getWalletBalance is with BalanceBean.
     */
    @FormUrlEncoded
    @POST("/pay/wallet/list.php")
    Observable<BalanceListBean> getBalanceList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/categories.php")
    Observable<CommonResult<VideoTypeEntity>> getVideoCategories(@FieldMap Map<String, String> map);

    /**
     * video/list.php is also bound by getRecommendedVideos, which reads the body as RecmondBean
     * instead.
     */
    @FormUrlEncoded
    @POST("/video/list.php")
    Observable<CommonResult<VideoListEntity>> getVideoList(@FieldMap Map<String, String> map);

    /**
     * video/detail.php has three bindings: this one with VideoDetailEntity in CommonResult, and
     * getVideoDetailBean and getCourseDetail reading the bare body.
     */
    @FormUrlEncoded
    @POST("/video/detail.php")
    Observable<CommonResult<VideoDetailEntity>> getVideoDetailEntity(@FieldMap Map<String, String> map);

    /**
     * Subtitles are fetched on their own path and parsed as VideoDetailCaptionsEntity.
     */
    @FormUrlEncoded
    @POST("/video/subtitles.php")
    Observable<CommonResult<VideoDetailCaptionsEntity>> getVideoSubtitles(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/endorse.php")
    Observable<CommonResult> endorseVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/follow.php")
    Observable<CommonResult> followVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/endorse_comment.php")
    Observable<CommonResult> endorseVideoComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/del_comment.php")
    Observable<CommonResult> deleteVideoComment(@FieldMap Map<String, String> map);

    /**
     * Adding a comment returns AddCommentEntity, the same type that addDebateComment uses.
     */
    @FormUrlEncoded
    @POST("/video/add_comment.php")
    Observable<CommonResult<AddCommentEntity>> addVideoComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/debate/del_comment.php")
    Observable<CommonResult> deleteDebateComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/debate/add_comment.php")
    Observable<CommonResult<AddCommentEntity>> addDebateComment(@FieldMap Map<String, String> map);

    /**
     * Multipart rather than form-encoded, since Retrofit rejects a method marked both. Each map
     * entry becomes its own part through the converter. The MultipartBody.Part goes in as built,
     * so its form name must be set when it is created, because the Part annotation here gives
     * none.
     */
    @POST("/upload/avatar.php")
    @Multipart
    Observable<CommonResult<UploadImgEntity>> uploadAvatar(@PartMap Map<String, String> map, @Part MultipartBody.Part part);

    /**
     * Each Part in the list becomes its own form part in list order; the map works as in
     * uploadAvatar.
     */
    @POST("/upload/video_cover.php")
    @Multipart
    Observable<CommonResult<UploadVideoEntity>> uploadVideoCover(@PartMap Map<String, String> map, @Part List<MultipartBody.Part> list);

    @FormUrlEncoded
    @POST("/report/options.php")
    Observable<CommonResult<ReportOptionsEntity>> getReportOptions(@FieldMap Map<String, String> map);

    /**
     * user/info.php returns VideoUserInfoEntity, while getUserProfile reads UserInfoEntity from
     * profile_self_basic.php; the two are separate types.
     */
    @FormUrlEncoded
    @POST("/user/info.php")
    Observable<CommonResult<VideoUserInfoEntity>> getVideoUserInfo(@FieldMap Map<String, String> map);

    /**
     * getUserVideoLabels and getVideoLabels both parse VideoLabelResult from different paths, so
     * the entity has to fit both replies.
     */
    @FormUrlEncoded
    @POST("/user/video_labels.php")
    Observable<CommonResult<VideoLabelResult>> getUserVideoLabels(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/labels.php")
    Observable<CommonResult<VideoLabelResult>> getVideoLabels(@FieldMap Map<String, String> map);

    /**
     * MyVideoListEntity, not VideoListEntity, holds this per-user list.
     */
    @FormUrlEncoded
    @POST("/video/user_list.php")
    Observable<CommonResult<MyVideoListEntity>> getUserVideoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/user_labeling.php")
    Observable<CommonResult> labelUserVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/add_user_video.php")
    Observable<CommonResult> addUserVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/follow_list.php")
    Observable<CommonResult<HistoryEntity>> getFollowList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/msg/list.php")
    Observable<CommonResult<MessageEntity>> getMessageList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/msg/detail.php")
    Observable<CommonResult<MessageDetailsEntity>> getMessageDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/login/logout.php")
    Observable<CommonResult> logout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/discuss/add_post.php")
    Observable<CommonResult<AddPostEntity>> addPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/debate/add.php")
    Observable<CommonResult<AddDebateEntity>> addDebate(@FieldMap Map<String, String> map);

    /**
     * Profile update and nickname change are separate calls to separate paths, each returning only
     * the raw wrapper.
     */
    @FormUrlEncoded
    @POST("/user/update_profile.php")
    Observable<CommonResult> updateProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user/profile_self_basic.php")
    Observable<CommonResult<UserInfoEntity>> getUserProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user/request_update_nickname.php")
    Observable<CommonResult> updateNickname(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/login/reg_login.php")
    Observable<CommonResult<LoginEntity>> registerLogin(@FieldMap Map<String, String> map);

    /**
     * Rules arrive as CheckRulesEntity; newConfirmRulesSubmitPost posts to sys/confirm_rules.php
     * and returns only the wrapper.
     */
    @FormUrlEncoded
    @POST("/sys/check_rules.php")
    Observable<CommonResult<CheckRulesEntity>> checkRules(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/sys/app_version.php")
    Observable<CommonResult<UpgradeEntity>> getAppVersion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/sms/send_code.php")
    Observable<CommonResult> sendSmsCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/login/get_auth.php")
    Observable<CommonResult<ThirdPartyEntity>> getThirdPartyAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/order/video_model.php")
    Observable<CommonResult<CreateOrderEntity>> createOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/pay/alipay/prepay.php")
    Observable<CommonResult<AliPayEntity>> prepayAlipay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/pay/wallet/balance.php")
    Observable<BalanceBean> getWalletBalance(@FieldMap Map<String, String> map);

    /**
     * Submits to report/submit.php and gets back only the raw wrapper.
     */
    @FormUrlEncoded
    @POST("/report/submit.php")
    Observable<CommonResult> newReportSubmitPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/sys/confirm_rules.php")
    Observable<CommonResult> newConfirmRulesSubmitPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/community/debate/list.php")
    Observable<CommonResult<CommunityDebateEntity>> getDebateList(@FieldMap Map<String, String> map);

    /**
     * community/options.php is parsed as CommunityVideoListEntity.
     */
    @FormUrlEncoded
    @POST("/community/options.php")
    Observable<CommonResult<CommunityVideoListEntity>> getCommunityOptions(@FieldMap Map<String, String> map);

    /**
     * posts.php is also bound by getPostAnswers, which reads the whole body as AnswerListBean.
     */
    @FormUrlEncoded
    @POST("/community/discuss/posts.php")
    Observable<CommonResult<CommunityPostsEntity>> getCommunityPosts(@FieldMap Map<String, String> map);

    /**
     * Same request as getCommunityPosts; only the conversion target differs.
     */
    @FormUrlEncoded
    @POST("/community/discuss/posts.php")
    Observable<AnswerListBean> getPostAnswers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/pay/receive_app_notify.php")
    Observable<CommonResult> receivePayNotify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/pay/wechat/prepay.php")
    Observable<CommonResult<WechatPayEntity>> prepayWechat(@FieldMap Map<String, String> map);

    /**
     * Posts to video/history_update.php, not to the video/history.php that getVideoHistory calls.
     */
    @FormUrlEncoded
    @POST("/video/history_update.php")
    Observable<CommonResult> updateVideoHistory(@FieldMap Map<String, String> map);

    /**
     * Counts a play of the video in vid, reported after 3 minutes of watching.
     */
    @FormUrlEncoded
    @POST("/video/add_playtimes.php")
    Observable<CommonResult> addPlayCount(@FieldMap Map<String, String> map);

    /**
     * Bare RecmondBean body from the same path as getVideoList.
     */
    @FormUrlEncoded
    @POST("/video/list.php")
    Observable<RecmondBean> getRecommendedVideos(@FieldMap Map<String, String> map);

    /**
     * Second of three detail.php bindings; the bare body goes to VideoDetailBean.
     */
    @FormUrlEncoded
    @POST("/video/detail.php")
    Observable<VideoDetailBean> getVideoDetailBean(@FieldMap Map<String, String> map);

    /**
     * Third detail.php binding, with CourseDetailBean as the bare body type.
     */
    @FormUrlEncoded
    @POST("/video/detail.php")
    Observable<CourseDetailBean> getCourseDetail(@FieldMap Map<String, String> map);

    /**
     * Uses order/video.php, not createOrder's order/video_model.php, and the body maps straight
     * onto CourseOrderInfoBean.
     */
    @FormUrlEncoded
    @POST("/order/video.php")
    Observable<CourseOrderInfoBean> getCourseOrderInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/share.php")
    Observable<CommonResult<ShareInfoEntity>> getVideoShareInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/video/comments.php")
    Observable<CommonResult<CommentsEntity>> getVideoComments(@FieldMap Map<String, String> map);

    /**
     * CommonResult with Object leaves the payload's type to the converter, so callers get no
     * compile-time type for it.
     */
    @FormUrlEncoded
    @POST("/user/select_video_labels.php")
    Observable<CommonResult<Object>> selectVideoLabels(@FieldMap Map<String, String> map);
}

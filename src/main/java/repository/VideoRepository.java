/*
 * Gives the video detail screens a single entry point for their server calls: details, lists,
 * likes, collections, progress, play counts, comments, reports, orders and prepayment. Each method
 * hands the caller's map, unchanged, to one ApiService method and adds observeOn, nothing more.
 * The fields in each map are therefore set entirely by the caller. A single shared instance is
 * created on first use and keeps the first service passed in.
 */
package repository;

import androidx.annotation.NonNull;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.AddCommentEntity;
import com.example.lib_common.http.entity.AliPayEntity;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CreateOrderEntity;
import com.example.lib_common.http.entity.ReportOptionsEntity;
import com.example.lib_common.http.entity.VideoDetailEntity;
import com.example.lib_common.http.entity.VideoListEntity;
import com.example.lib_common.http.entity.WechatPayEntity;

import java.util.Map;

import app.network.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The video detail screens' requests. Callers pick the thread the request runs on; every reply is
 * delivered on the main thread.
 */
public class VideoRepository extends BaseModel {

    /**
     * volatile makes the instance built inside the lock visible to threads that read it outside
     * the lock.
     */
    private volatile static VideoRepository INSTANCE = null;
    private final ApiService api;

    private VideoRepository(@NonNull final ApiService api) {
        this.api = api;
    }

    /**
     * Later calls return the first instance even when given a different api.
     */
    public static VideoRepository getInstance(ApiService api) {
        if (INSTANCE == null) {
            synchronized (VideoRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoRepository(api);
                }
            }
        }
        return INSTANCE;
    }

    public Observable<CommonResult<VideoDetailEntity>> getVideoDetail(Map<String, String> map) {
        // Because observeOn is added here, a subscribeOn the caller adds still decides where the
        // request runs, while onNext and onError arrive on the main thread, where views may be
        // touched.
        return api.getVideoDetailEntity(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult<VideoListEntity>> getVideoList(Map<String, String> map) {
        return api.getVideoList(map).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * /video/endorse.php: type "1" likes the video, "2" takes the like back.
     */
    public Observable<CommonResult> endorseVideo(Map<String, String> map) {
        return api.endorseVideo(map).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * /video/follow.php: type "1" collects the video, "2" removes it from the collection.
     */
    public Observable<CommonResult> collectVideo(Map<String, String> map) {
        return api.followVideo(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult> reportProgress(Map<String, String> map) {
        // Sends watch progress to the history endpoint. The reply is a raw CommonResult with no
        // typed data.
        return api.updateVideoHistory(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult> addPlayCount(Map<String, String> map) {
        return api.addPlayCount(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult<CommentsEntity>> getComments(Map<String, String> map) {
        return api.getVideoComments(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult<AddCommentEntity>> addComment(Map<String, String> map) {
        // Unlike likeComment and deleteComment, whose raw CommonResult has no typed data, this
        // reply carries an AddCommentEntity.
        return api.addVideoComment(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult> likeComment(Map<String, String> map) {
        return api.endorseVideoComment(map).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * /video/del_comment.php: deletes the comment cmtid.
     */
    public Observable<CommonResult> deleteComment(Map<String, String> map) {
        return api.deleteVideoComment(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult<ReportOptionsEntity>> getReportOptions(Map<String, String> map) {
        return api.getReportOptions(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult> report(Map<String, String> map) {
        return api.newReportSubmitPost(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult<CreateOrderEntity>> createOrder(Map<String, String> map) {
        // Order creation and the two prepayment calls are separate requests, and this class shares
        // no data between them. The caller must copy any field it needs from the order reply into
        // the map for wechatPay or aliPay.
        return api.createOrder(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult<WechatPayEntity>> wechatPay(Map<String, String> map) {
        return api.prepayWechat(map).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResult<AliPayEntity>> aliPay(Map<String, String> map) {
        return api.prepayAlipay(map).observeOn(AndroidSchedulers.mainThread());
    }
}

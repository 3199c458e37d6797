/*
 * Backs the video detail screen. Each request method builds a string parameter map, calls one
 * VideoRepository endpoint subscribed on the io scheduler, and reports the result through the
 * MutableLiveData fields, the event channels grouped in LiveEvents, or a toast of the server
 * message. loadVideoDetail caches the id, follow flag, title, cover and description, which
 * showMoreDialog later passes to the more-options dialog. Purchases chain createOrder into
 * payByAlipay or payByWechat, keeping orderNo and reading the sandbox flag set by the caller.
 * activityLive must hold an Activity before the more button is clicked, because the dialog is
 * built and shown on it.
 */
package cn.com.veltalin.mudtab.ui.video;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.com.veltalin.mudtab.widget.dialog.VideoDetailsMoreDialog;

import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.AddCommentEntity;
import com.example.lib_common.http.entity.AliPayEntity;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CreateOrderEntity;
import com.example.lib_common.http.entity.ReportOptionsEntity;
import com.example.lib_common.http.entity.VideoDetailEntity;
import com.example.lib_common.http.entity.VideoListEntity;
import com.example.lib_common.http.entity.VideoTipsEntity;
import com.example.lib_common.http.entity.WechatPayEntity;
import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.lxj.xpopup.XPopup;

import repository.VideoRepository;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import http.HttpObserver;

import tools.LogUtils;
import io.reactivex.schedulers.Schedulers;

import app.util.ListUtils;
import app.util.ToastUtils;

public class VideoDetailViewModel extends BaseViewModel<VideoRepository> {
    public MutableLiveData<String> videoIdLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> followedLive = new MutableLiveData<>();
    public MutableLiveData<String> titleLive = new MutableLiveData<>();
    public MutableLiveData<String> descriptionLive = new MutableLiveData<>();
    public MutableLiveData<String> collectionTextLive = new MutableLiveData<>();
    /**
     * Holds the Activity that showMoreDialog builds its dialog on and hands to XPopup; it must be
     * set before moreClickListener fires.
     */
    public MutableLiveData<Activity> activityLive = new MutableLiveData<>();
    public MutableLiveData<String> adTextLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> adVisibleLive = new MutableLiveData<>();
    public LiveEvents liveEvents = new LiveEvents();
    /**
     * Replaced by a new list on every groupTips call and filled with the tips whose type is not
     * 10.
     */
    public List<VideoTipsEntity> tipsList;
    /**
     * vid through vidNo are a snapshot of the last successful loadVideoDetail, read only by
     * showMoreDialog; vid and followed stay 0 until then.
     */
    private int vid;
    private int followed;
    private String title;
    private String coverUrl;
    private String description;
    private String vidNo;
    /**
     * Set by playVideo when the detail carries an ad and emitted by adClickListener. A later
     * detail with no ad hides the ad through adVisibleLive but leaves this value as it was.
     */
    private String adUrl;
    /**
     * Order number from the last successful createOrder, written before the payment call starts.
     */
    public String orderNo;
    /**
     * Read by createOrder when it hands off to payByAlipay, which then sends is_sandbox as "1".
     */
    public boolean sandbox;

    public VideoDetailViewModel(@NonNull Application application, VideoRepository model) {
        super(application, model);
    }

    /**
     * Splits tips into two groups. Type-10 tips go into the returned map, keyed by their start_on
     * value as a string, in input order within each key; all other tips go into tipsList. Example:
     * (type 10, start_on 5), (type 3), (type 10, start_on 5) give the map {"5": [first, third]}
     * and tipsList [second]. An empty input gives an empty map and an empty tipsList.
     */
    public ConcurrentHashMap<String, List<VideoTipsEntity>> groupTips(List<VideoTipsEntity> data) {
        ConcurrentHashMap<String, List<VideoTipsEntity>> tips = new ConcurrentHashMap<>();
        tipsList = new ArrayList<>();
        if (ListUtils.orEmpty(data).size() > 0) {
            for (VideoTipsEntity tip : data) {
                if (tip.type == 10) {
                    if (tips.containsKey("" + tip.start_on)) {
                        List<VideoTipsEntity> model = tips.get("" + tip.start_on);
                        model.add(tip);
                        tips.put("" + tip.start_on, model);
                    } else {
                        List<VideoTipsEntity> model = new ArrayList<>();
                        model.add(tip);
                        tips.put("" + tip.start_on, model);
                    }
                } else {
                    tipsList.add(tip);
                }

            }
        }
        return tips;
    }

    /**
     * 点赞视频
     */
    public void endorseVideo(String vid, String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("vid", vid);
        hashMap.put("type", type);
        // On code 0, endorseEvent carries back the type that was sent. Any other code shows the
        // server message instead.
        model.endorseVideo(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    // doOnError only logs here; the error still travels on to the HttpObserver
                    // subscribed below.
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult m) {

                        if (m.code == 0) {
                            liveEvents.endorseEvent.setValue(type);
                        } else {

                            ToastUtils.show(m.msg);
                        }
                    }
                });
    }

    /**
     * 举报
     *
     * @param tid     目标id
     * @param type    类型
     * @param reason  原因
     * @param remarks 备注
     */
    public void reportVideo(String tid, String type, String reason, String remarks) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", tid);
        hashMap.put("type", type);
        hashMap.put("reason", reason);
        hashMap.put("remarks", remarks);
        model.report(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult m) {
                        // The server message is shown and the dialog dismissed whatever m.code
                        // holds, unlike endorseVideo, which checks for 0.
                        ToastUtils.show(m.msg);
                        dismissDialog();
                    }
                });
    }


    /**
     * 视频进度上报
     *
     * @param vid      视频id
     * @param progress 进度
     */
    public void reportProgress(String vid, String progress) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("vid", vid);
        hashMap.put("progress", progress);
        // The response is not used: onSuccess is empty, and failures get only the doOnError log
        // and whatever HttpObserver itself does.
        model.reportProgress(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult m) {
                    }
                });
    }


    /**
     * 上报播放
     */
    public void reportPlay(int vid) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The int id is sent as its decimal string, so 42 becomes "42"; as with reportProgress,
        // nothing reacts to the response.
        hashMap.put("vid", vid + "");
        model.addPlayCount(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult m) {
                    }
                });
    }

    /**
     * 视频详情
     */
    public void loadVideoDetail(String vid, String vidNo) {
        HashMap<String, String> hashMap = new HashMap<>();
        // A non-empty vid wins, and vid_no is sent only when vid is the empty string, so exactly
        // one of the two keys goes out. vid must not be null, since equals is called on it.
        if (!vid.equals("")) {
            hashMap.put("vid", vid);
        } else {
            hashMap.put("vid_no", vidNo);
        }
        hashMap.put("format", "1");
        model.getVideoDetail(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult<VideoDetailEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<VideoDetailEntity> m) {
                        titleLive.setValue(m.data.title);
                        descriptionLive.setValue(m.data.description);
                        // The text is the series max_episode followed by a localized suffix from
                        // the string resources, e.g. 12 followed by that suffix.
                        collectionTextLive.setValue(m.data.series.max_episode + BaseApplication.getInstance().getString(R.string.video_collection_num));
                        liveEvents.seriesEvent.setValue(m.data.series);
                        // The outer-class qualifier is required because the parameters vid and
                        // vidNo shadow these fields; the unqualified names would refer to the
                        // arguments.
                        VideoDetailViewModel.this.vid = m.data.vid;
                        followed = m.data.is_followed;
                        title = m.data.title;
                        coverUrl = m.data.cover_url;
                        description = m.data.description;
                        VideoDetailViewModel.this.vidNo = m.data.vid_no;
                    }
                });
    }

    /**
     * 播放视频
     *
     * @param useNo 是否用vid_no播放
     */
    public void playVideo(String vid, String vidNo, boolean useNo) {
        // Loading is shown before the request and hidden in doOnError and in onSuccess.
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // Unlike loadVideoDetail, the caller picks which key is sent through useNo instead of by
        // checking for an empty vid.
        if (useNo) {
            hashMap.put("vid_no", vidNo);
        } else {
            hashMap.put("vid", vid);
        }
        hashMap.put("format", "1");
        model.getVideoDetail(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    hideLoading();
                })
                .subscribe(new HttpObserver<CommonResult<VideoDetailEntity>>(this) {
                    // A transport error and a failed result both post "1" to playEvent after the
                    // base handling, so the view gets one signal for either failure.
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        liveEvents.playEvent.postValue("1");
                    }

                    @Override
                    public void onFail(CommonResult m) {
                        super.onFail(m);
                        liveEvents.playEvent.postValue("1");
                    }

                    @Override
                    public void onSuccess(CommonResult<VideoDetailEntity> m) {
                        hideLoading();
                        // detailEvent fires only on code 0, but the ad fields below are updated
                        // from m.data for every result that reaches onSuccess.
                        if (m.code == 0) {
                            liveEvents.detailEvent.postValue(m.data);
                        }
                        if (m.data.ad != null) {
                            adVisibleLive.setValue(true);
                            adTextLive.setValue(m.data.ad.text);
                            adUrl = m.data.ad.url;
                        } else {
                            adVisibleLive.setValue(false);
                        }
                    }
                });
    }

    /**
     * 视频列表
     */

    public void loadVideoList(String cid, int page, String limit, String exvid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", cid);
        hashMap.put("page", page + "");
        hashMap.put("limit", limit);
        hashMap.put("exvid", exvid);
        hashMap.put("format", "1");
        // page goes out as a decimal string, and the other values are sent as given. On code 0 the
        // whole CommonResult, not just its data, is posted to videoListEvent. The onFail and
        // onError overrides only defer to HttpObserver.
        model.getVideoList(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                })
                .subscribe(new HttpObserver<CommonResult<VideoListEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<VideoListEntity> m) {
                        if (m.code == 0) {
                            liveEvents.videoListEvent.postValue(m);
                        }
                    }

                    @Override
                    public void onFail(CommonResult m) {
                        super.onFail(m);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                });
    }

    //创建订单
    public void createOrder(String vid, int payType) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("vid", vid);
        model.createOrder(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult<CreateOrderEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<CreateOrderEntity> m) {
                        // The order's price string is passed on unchanged: payType 2 goes to
                        // payByAlipay with the current sandbox flag, and any other value goes to
                        // payByWechat.
                        orderNo = m.data.order_no;
                        if (payType == 2) {
                            //支付宝
                            payByAlipay(m.data.order_no, m.data.price, sandbox);
                        } else {
                            //微信
                            payByWechat(m.data.order_no, m.data.price);
                        }
                    }
                });
    }

    //微信支付
    public void payByWechat(String orderNo, String totalFee) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("out_trade_no", orderNo);
        // total_fee is the price parsed as a double, times 100, turned into a string by
        // concatenation, so "1.5" becomes "150.0". A price that is not numeric makes parseDouble
        // throw NumberFormatException.
        hashMap.put("total_fee", Double.parseDouble(totalFee) * 100 + "");
        model.wechatPay(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult<WechatPayEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<WechatPayEntity> m) {
                        liveEvents.wechatPayEvent.setValue(m.data);
                    }
                });
    }

    /**
     * 支付宝支付
     *
     * @param orderNo    订单号
     * @param totalFee   支付金额
     * @param is_sandbox 是否沙盒模式
     */
    public void payByAlipay(String orderNo, String totalFee, boolean is_sandbox) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("out_trade_no", orderNo);
        // Unlike payByWechat, the amount is sent as the unchanged price string.
        hashMap.put("total_amount", totalFee);
        // The key is added only when the flag is true; no value is sent for false.
        if (is_sandbox) {
            hashMap.put("is_sandbox", "1");
        }
        model.aliPay(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult<AliPayEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<AliPayEntity> m) {
                        liveEvents.aliPayEvent.setValue(m.data);
                    }
                });
    }


    //获取评论列表
    public void loadComments(String branchCmtId, String cmtId, boolean isMain) {
        HashMap<String, String> hashMap = new HashMap<>();
        // With isMain the first argument is sent as vid, so it must then be a video id; otherwise
        // it is sent as branch_cmtid. cmtid goes out in both cases.
        if (isMain)
            hashMap.put("vid", branchCmtId);
        else {
            hashMap.put("branch_cmtid", branchCmtId);
        }
        hashMap.put("cmtid", cmtId);
        model.getComments(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult<CommentsEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<CommentsEntity> m) {


                        if (m.code == 0) {
                            liveEvents.commentsEvent.setValue(m.data);
                        }
                    }
                });
    }



    //获取举报原因选项
    public void loadReportOptions(String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        model.getReportOptions(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult<ReportOptionsEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<ReportOptionsEntity> m) {
                        // Only the reasons list of the response reaches the view.
                        liveEvents.reportOptionsEvent.setValue(m.data.reasons);
                    }
                });
    }

    // 删除评论
    public void deleteComment(String cmtId, int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cmtid", cmtId);
        // position is not sent to the server. It only comes back through deletedCommentEvent along
        // with the server message.
        model.deleteComment(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult m) {
                        liveEvents.deletedCommentEvent.setValue(position);
                        ToastUtils.show(m.msg);
                    }
                });
    }

    //评论点赞
    public void likeComment(String cmtId, String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cmtid", cmtId);
        hashMap.put("type", type);
        model.likeComment(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult m) {
                        // The event echoes the type that was sent, not a value from the server,
                        // and fires without a code check, unlike collectVideo.
                        liveEvents.commentLikeEvent.setValue(type);
                    }
                });
    }

    //发送评论
    public void addComment(String branchCmtId, String content, String replyCmtId) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The first argument is sent under the vid key, and replyCmtId under parent_cmtid.
        hashMap.put("vid", branchCmtId);
        hashMap.put("content", content);
        hashMap.put("parent_cmtid", replyCmtId);
        model.addComment(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult<AddCommentEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<AddCommentEntity> m) {
                        // Both the toast and addCommentEvent wait for code 0; any other code
                        // produces no visible result here.
                        if (m.code == 0) {
                            ToastUtils.show(m.msg);
                            liveEvents.addCommentEvent.setValue(m.data);
                        }
                    }
                });
    }

    //收藏
    public void collectVideo(String vid, String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("vid", vid);
        hashMap.put("type", type);
        model.collectVideo(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult m) {

                        // collectEvent fires only on code 0, but the server message is shown in both
                        // cases.
                        if (m.code == 0) {
                            liveEvents.collectEvent.setValue(type);
                        }
                        ToastUtils.show(m.msg);
                    }
                });
    }


    public View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only dismisses the dialog; no request is repeated.
            dismissDialog();
        }
    };

    /**
     * Builds the more-options dialog from the fields cached by loadVideoDetail and shows it
     * through XPopup on the Activity in activityLive; back press closes it. vid and followed go in
     * as strings, so both are "0" before any detail has loaded.
     */
    private void showMoreDialog() {
        VideoDetailsMoreDialog dialog = new VideoDetailsMoreDialog(activityLive.getValue(), vid + "", "", followed + "", false, title, coverUrl, description, "www.baidu.com", vidNo, "vid", false);
        new XPopup.Builder(activityLive.getValue()).dismissOnBackPressed(true).asCustom(dialog).show();
        dialog.setOnViewClickListener(new VideoDetailsMoreDialog.OnViewClickListener() {
            @Override
            public void onCollectChanged(String data) {
                // Integer.valueOf throws NumberFormatException unless data is an integer string.
                // The parsed value replaces followed, so the next dialog starts from it, and it is
                // posted on EventBus with code 20017.
                followed = Integer.valueOf(data);
                EventBus.getDefault().post(new EventMessage<Integer>(20017, followed));
            }

            @Override
            public void onSpeedClick(String data) {

            }

            @Override
            public void onReportClick() {

            }
        });
    }


    public View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            showMoreDialog();
        }
    };

    public View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Emits the current adUrl, which is null until playVideo has received a detail that
            // carries an ad.
            liveEvents.adClickEvent.setValue(adUrl);
        }
    };


    /**
     * Event channels for results the view handles as they arrive, apart from the state held in the
     * MutableLiveData fields. Each one is written from exactly one method or listener in this
     * class; playEvent is written only by the two failure overrides in playVideo.
     */
    public class LiveEvents {
        public SingleLiveEvent<VideoDetailEntity> detailEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> collectEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> endorseEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult<VideoListEntity>> videoListEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<CommentsEntity> commentsEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AddCommentEntity> addCommentEvent= new SingleLiveEvent<>();
        public SingleLiveEvent<String> commentLikeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> deletedCommentEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<ReportOptionsEntity.OptionsModel>> reportOptionsEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AliPayEntity> aliPayEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<WechatPayEntity> wechatPayEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<VideoDetailEntity.SeriesModel> seriesEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> adClickEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> playEvent = new SingleLiveEvent<>();
    }
}

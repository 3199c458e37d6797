/*
 * Shows a bottom sheet of actions for one video: close, report, collect or uncollect, open the
 * speed picker, and share to a chat session or the timeline through the WeChat OpenSDK. onCreate
 * calls initViews, which binds the views, decides which rows are visible, starts the share-info
 * request and the cover download, and draws the labels from the constructor values. The
 * asynchronous results fill description, shareUrl and thumbBitmap, which toShare later reads on a
 * worker thread to build a web page message. A collect toggle goes to the server first, and only a
 * successful reply updates collected, the labels and the listener.
 */
package cn.com.veltalin.mudtab.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.ui.video.report.ReportActivity;

import com.bumptech.glide.Glide;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.ShareInfoEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.util.StringUtils;
import app.util.ToastUtils;

import network.ApiClient;
import observer.ApiObserver;

import config.ApiConfig;

import tools.RxSchedulers;
import io.reactivex.disposables.Disposable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import router.ActivityRouter;
import prefs.UserPreferences;

/**
 * 视频明细弹出窗口
 */
public class VideoDetailsMoreDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * Used only to start the report screen; every other call uses getContext().
     */
    private Activity activity;
    // 微信IWXAPI是第三方app和微信通信的openApi接口
    private IWXAPI wxApi ;
    private String videoId;
    /**
     * Compared with "1.0x" and "" in updateLabels to decide whether a non-default speed is
     * highlighted, and passed unchanged to onSpeedClick.
     */
    private String speed;// 播放倍速
    /**
     * Only the value "0" means not collected; any other value, including null, is drawn and
     * toggled as collected.
     */
    private String collected;// 是否收藏

    private String title; //视频标题
    private String author; //视频作者
    /**
     * Overwritten by the server value when getShareInfo succeeds, and shortened to 30 characters
     * in toShare before sending.
     */
    private String description; //视频描述，分享时使用
    /**
     * Appended to ApiConfig.SHARE_BASE_URL to build the shared link when no shareUrl has arrived.
     */
    private String shareParam;
    private String extra;

    /**
     * Stays null until Glide delivers the cover; a share sent before then goes out without a
     * thumbnail.
     */
    private Bitmap thumbBitmap;//缩略图
    private String coverUrl;//封面图片地址
    /**
     * Filled only by a successful getShareInfo reply; while it is empty, toShare builds the link
     * from shareParam.
     */
    private String shareUrl;//分享的url地址

    /**
     * Last size chosen by getThumb; read nowhere else.
     */
    private int thumbWidth;
    private int thumbHeight;

    /**
     * Takes effect only when showSpeed is also true; see initViews.
     */
    private boolean showShare = false;

    private boolean showSpeed = false;
    /**
     * May be null; every callback is guarded by a null check.
     */
    public OnViewClickListener listener;

    // 关闭按钮
    private ImageView closeView;
    // 举报TextView
    private TextView reportView;
    // 收藏TextView
    private TextView collectView;
    // 倍数TextView
    private TextView speedView;
    // 微信会话TextView
    private TextView wechatView;
    // 微信朋友圈TextView
    private TextView wechatMomentView;
    // 分享布局
    private LinearLayoutCompat shareLayout;

    /**
     * Only stores the arguments; no views exist yet, so all view work waits for onCreate.
     */
    public VideoDetailsMoreDialog(@NonNull Activity activity, String videoId,
                                  String speed, String collected, boolean showSpeed,String title,
                                  String coverUrl,String description,String author,
                                  String shareParam,String extra,boolean showShare) {
        super(activity);
        this.videoId = videoId;
        this.activity = activity;
        this.speed = speed;
        this.collected = collected;
        this.showSpeed = showSpeed;
        this.title = title;
        this.coverUrl = coverUrl;
        this.description = description;
        this.author = author;
        this.shareParam = shareParam;
        this.extra = extra;
        this.showShare = showShare;
    }

    /**
     * Downloads the cover through Glide as a Bitmap tied to this view; the result arrives later in
     * onResourceReady, not before this method returns.
     */
    private void loadCoverBitmap(){
        // A null or empty cover address falls back to a fixed icon address, so a thumbnail can
        // still be fetched.
        if (coverUrl == null || coverUrl.equals("")){
            coverUrl = "https://m.video-app.example/favicon.ico";
        }
        Glide.with(this).asBitmap().load(coverUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure only the address is reset; no new load is started, so thumbBitmap
                // stays null.
                coverUrl = "https://m.video-app.example/favicon.ico";
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                thumbBitmap = resource;
            }
        });

    }

    /**
     * 获取视频分享信息
     * @param video_id
     */
    private void getShareInfo(String video_id){
        // Requests share info for the given video id; errors and completion are ignored, so
        // without a successful reply the dialog keeps its constructor values.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("vid", video_id);
        ApiClient.getInstance()
                .getApiService()
                .getVideoShareInfo(parms)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult<ShareInfoEntity>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {}
                    @Override
                    public void onNext(@NotNull CommonResult<ShareInfoEntity> shareInfoEntityCommonResult) {
                        // Only code 0 counts as success; any other code leaves description and
                        // shareUrl unchanged.
                        if (shareInfoEntityCommonResult.code == 0){
                            description = shareInfoEntityCommonResult.data.description;
                            shareUrl = StringUtils.nullToEmpty(shareInfoEntityCommonResult.data.url);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 更新视频收藏信息
     * @param type 类型：1=收藏 2=取消
     */
    private void updateCollect(String type){
        // Sends type "1" to collect or "2" to remove; local state changes only after the server
        // answers with code 0.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("vid", videoId);
        parms.put("type", type);
        ApiClient.getInstance()
                .getApiService()
                .followVideo(parms)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {}
                    @Override
                    public void onNext(@NotNull CommonResult commonResult) {
                        if (commonResult.code == 0){
                            // Example: type "2" succeeds, so collected becomes "0", the row shows
                            // the uncollected icon and text, and the listener receives "0".
                            if (type.equals("1")){
                                collected = "1";
                            }else {
                                collected = "0";
                            }
                            updateLabels();// 收藏成功，更新标签
                            if (listener != null) {
                                listener.onCollectChanged(collected);// 回调
                            }
                            ToastUtils.show(commonResult.msg);
                        }else if (commonResult.code == CommonResult.TOKEN_INVALID){
                            dismiss();
                            MyApplication.getInstance().logout();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast; collected and the labels stay as
                        // they were.
                        ToastUtils.show(getContext().getString(R.string.network_error));
                    }
                    @Override
                    public void onComplete() {}
                });
    }

    private void initViews() {
        // The API object is created and registered here, before any share button can be tapped,
        // because toShare sends through it.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        closeView = findViewById(com.tencent.liteav.demo.superplayer.R.id.iv_close);
        reportView = findViewById(R.id.tv_report);
        collectView = findViewById(R.id.tv_collect);
        speedView = findViewById(R.id.tv_speed);
        wechatView = findViewById(com.tencent.liteav.demo.superplayer.R.id.tv_wechat);
        wechatMomentView = findViewById(com.tencent.liteav.demo.superplayer.R.id.tv_wechat_moment);
        shareLayout = findViewById(R.id.share_layout);
        closeView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        speedView.setOnClickListener(this);
        wechatView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        wechatMomentView.setOnClickListener(this);
        // The share row shows only when showSpeed and showShare are both true; with showSpeed
        // false, both the speed and share rows are hidden whatever showShare says.
        if (showSpeed) {
            speedView.setVisibility(View.VISIBLE);
            if (showShare) {
                shareLayout.setVisibility(View.VISIBLE);
            }
        } else {
            speedView.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        }
        // Both requests are started before the labels are drawn. Their results reach the fields
        // later on the main thread through applySchedulers.
        getShareInfo(videoId);
        loadCoverBitmap();
        updateLabels();
    }

    /**
     * 更新展示
     */
    private void updateLabels() {
        // Redraws the collect and speed rows from the current fields; it runs once at start and
        // again after each confirmed collect change.
        if (TextUtils.equals(collected, "0")) {
            collectView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_item_details_bottom_more_collect, 0, 0);
            collectView.setText(getContext().getString(com.tencent.liteav.demo.superplayer.R.string.collection));
        } else {
            collectView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_item_details_bottom_more_collected, 0, 0);
            collectView.setText(getContext().getString(com.tencent.liteav.demo.superplayer.R.string.collectioned));
        }

        // Example: "1.0x" or "" keep the plain speed icon and black text and leave the layout's
        // text; "1.5x" gets the selected icon, the highlight color and the text "1.5x" followed by
        // the label_shopping_num string.
        if (TextUtils.equals(speed, "1.0x") || TextUtils.equals(speed, "")) {
            speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_item_details_bottom_more_speed, 0, 0);
            speedView.setTextColor(ContextCompat.getColor(getContext(), com.tencent.liteav.demo.superplayer.R.color.black));
        } else {
            speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_item_details_bottom_more_speed_selected, 0, 0);
            speedView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_D58414));
            speedView.setText(speed + getContext().getString(R.string.label_shopping_num));
        }
    }

    /**
     * Builds and sends the message on a new background thread; shareWay 1 targets a chat session,
     * 2 the timeline, and any other value leaves the request's default scene.
     */
    private void toShare(int shareWay) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 初始化一个 WXWebpageObject 对象
                    WXWebpageObject webpage = new WXWebpageObject();
                    // A server shareUrl wins; otherwise the link is SHARE_BASE_URL plus
                    // shareParam, with "&r=" and the user id appended when logged in.
                    if (TextUtils.isEmpty(shareUrl)){
                        if (MyApplication.getInstance().isLoggedIn()){
                            webpage.webpageUrl = ApiConfig.SHARE_BASE_URL + shareParam +"&r="+ UserPreferences.getUserId();
                        }else {
                            webpage.webpageUrl = ApiConfig.SHARE_BASE_URL + shareParam;
                        }
                    }else{
                        webpage.webpageUrl = shareUrl;
                    }

                    // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;//标题

                    // Text longer than 30 characters is cut to its first 30, and the shortened
                    // text is written back into description.
                    if (description.length()>30){
                        description = description.substring(0,30);
                    }
                    msg.description = description;

                    if (thumbBitmap != null) {
                        Bitmap thumb = getThumb(thumbBitmap);
                        msg.setThumbImage(thumb);
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the request's transaction string.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    if (shareWay == 1){
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    }else if(shareWay == 2){
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    wxApi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**获取缩略图*/
    protected Bitmap getThumb(Bitmap originalBitmap) {
        // Example: a 1280x720 cover becomes 225x150, a 720x1280 one 150x225, and a square one
        // 150x150; only the orientation is kept, not the exact aspect ratio.
        int rwidth = originalBitmap.getWidth();
        int rheight = originalBitmap.getHeight();
        if (rwidth>rheight) {
            thumbWidth = 225;
            thumbHeight = 150;
        } else if (rwidth<rheight) {
            thumbWidth = 150;
            thumbHeight = 225;
        } else {
            thumbWidth = 150;
            thumbHeight = 150;
        }
        return Bitmap.createScaledBitmap(originalBitmap, thumbWidth, thumbHeight, true);
    }

    @Override
    public void onClick(View view) {
        // Every branch except collect closes the dialog; collect leaves it open so the label can
        // change when the reply arrives.
        switch (view.getId()) {
            case com.tencent.liteav.demo.superplayer.R.id.iv_close:
                dismiss();
                break;
            case R.id.share_layout:
                if (listener != null) {
                    listener.onReportClick();
                }
                dismiss();
                break;
            case R.id.tv_report:
                // A logged-in user opens ReportActivity with the video id and type "20"; otherwise
                // logout is called instead.
                if (MyApplication.getInstance().isLoggedIn()){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", videoId);
                    bundle.putString("type", "20");
                    ActivityRouter.getInstance().startActivity(activity, ReportActivity.class, bundle);
                    dismiss();
                }else{
                    MyApplication.getInstance().logout();
                }
                dismiss();
                break;
            case R.id.tv_collect:
                // 1：收藏；2：取消收藏
                if (TextUtils.equals(collected, "0")) {
                    updateCollect("1");
                }else{
                    updateCollect("2");
                }
                break;
            case R.id.tv_speed:
                if (listener != null) {
                    listener.onSpeedClick(speed);
                }
                dismiss();
                break;
            case com.tencent.liteav.demo.superplayer.R.id.tv_wechat:
                // toShare starts its thread before dismiss, and the thread does not touch views,
                // so the share still goes out after the dialog closes.
                toShare(1);
                dismiss();
                break;
            case com.tencent.liteav.demo.superplayer.R.id.tv_wechat_moment:
                toShare(2);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initViews runs here, once the popup is created, because it looks up views from the
        // layout named by getImplLayoutId.
        initViews();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_video_details_more;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * onCollectChanged receives "1" or "0" after a confirmed change; onSpeedClick receives the
     * current speed string unchanged.
     */
    public interface OnViewClickListener {

        void onReportClick();

        void onCollectChanged(String collectStatus);

        void onSpeedClick(String speed);
    }
}

/*
 * Backs the my-work and my-video screens. Each load or action method builds a map of string
 * parameters, calls the repository, passes the stream through RxSchedulers.applySchedulers, and
 * then either writes to a field of liveEvents or shows a toast. The host screen must be stored in
 * the context LiveData before any call, because the click listeners and the publish and upload
 * callbacks read it back and cast it to MyWorkActivity or MyVideoActivity to show loading,
 * progress or dialogs. isEditable decides which dialog the mode button opens. maxUploadProgress is
 * shared between uploadVideo and its progress callback so the bar only moves forward.
 */
package cn.com.veltalin.mudtab.ui.mine.work;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityVideoListEntity;
import com.example.lib_common.http.entity.MyVideoListEntity;
import com.example.lib_common.http.entity.UploadVideoEntity;
import com.example.lib_common.http.entity.UserStateEntity;
import com.example.lib_common.http.entity.VideoUserInfoEntity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import repository.DataRepository;

import http.HttpObserver;

import tools.RxSchedulers;

import io.reactivex.functions.Consumer;

import prefs.UserPreferences;

import app.util.NonceUtil;
import app.util.SignUtil;
import app.util.ToastUtils;

public class MyWorkViewModel extends BaseViewModel<DataRepository> {

    public LiveEvents liveEvents = new LiveEvents();

    /**
     * Groups the channels the screens observe, one per kind of result. userState carries only the
     * status number, publishCode only the success code 0, and communityVideos only the list taken
     * from the response, not the whole result.
     */
    public class LiveEvents {
        public SingleLiveEvent<CommonResult> result = new SingleLiveEvent<>();
        public SingleLiveEvent<String> blockedUid = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult<MyVideoListEntity>> myVideos = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult<VideoUserInfoEntity>> userInfo = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> publishCode = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> userState = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult<UploadVideoEntity>> uploadResult = new SingleLiveEvent<>();
        public SingleLiveEvent<List<CommunityVideoListEntity.VideoListModel>> communityVideos = new SingleLiveEvent<>();
    }

    public MyWorkViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public MutableLiveData<String> pageTitle = new MutableLiveData<>();
    /**
     * Must hold the hosting activity before publishVideo or uploadVideo runs. Their callbacks cast
     * it to MyWorkActivity with no type check, so any other value, or null, makes them throw.
     */
    public MutableLiveData<Context> context = new MutableLiveData<>();

    public boolean isRefreshable = true;
    /**
     * Read by modeClickListener on MyVideoActivity: true opens the revenue rules and false opens
     * the report dialog.
     */
    public boolean isEditable = true;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context activity = context.getValue();
            // On MyWorkActivity the back button goes through the activity's normal back handling.
            // Any other host only gets dismissDialog from the base class.
            if (activity instanceof MyWorkActivity){
                ((MyWorkActivity) activity).onBackPressed();
            }else {
                dismissDialog();
            }
        }
    };

    public View.OnClickListener modeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context activity = context.getValue();
            // Nothing happens unless the host is MyVideoActivity.
            if (activity instanceof MyVideoActivity){
                if (isEditable){
                    ((MyVideoActivity) context.getValue()).showRevenueRules();
                }else {
                    ((MyVideoActivity) context.getValue()).showReportDialog();
                }
            }
        }
    };


    /**
     * Fetches the profile for touid. Code 0 posts the whole result to userInfo and any other code
     * toasts the server message. A transport error is toasted by doOnError as it passes downstream
     * to HttpObserver.
     */
    public void loadUserInfo(String touid){
        Map<String,String> params = new HashMap<>();
        params.put("touid",touid);
        model.getUserInfo(params)
                .compose(RxSchedulers.<CommonResult<VideoUserInfoEntity>>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());
                    }
                })
                .subscribe(new HttpObserver<CommonResult<VideoUserInfoEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<VideoUserInfoEntity> commonResult) {
                        if (commonResult.code == 0){
                            liveEvents.userInfo.postValue(commonResult);
                        }else {
                            ToastUtils.show(commonResult.msg);
                        }
                    }
                });
    }

    public void loadUserState(String touid){
        Map<String,String> params = new HashMap<>();
        params.put("touid",touid);
        model.getUserState(params)
                .compose(RxSchedulers.<CommonResult<UserStateEntity>>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());
                    }
                })
                .subscribe(new HttpObserver<CommonResult<UserStateEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<UserStateEntity> commonResult) {
                        if (commonResult.code == 0){
                            // Only data.status is forwarded, so observers receive a plain integer.
                            // data is read without a null check whenever code is 0.
                            liveEvents.userState.postValue(commonResult.data.status);
                        }else {
                            ToastUtils.show(commonResult.msg);
                        }
                    }
                });
    }

    /**
     * videoId is sent as a decimal string under vid, so 42 becomes "42". Non-zero codes toast the
     * server message, and the doOnError consumer here adds nothing on a transport error.
     */
    public void loadMyVideo(String uid,int videoId){
        Map<String,String> params = new HashMap<>();
        params.put("uid",uid);
        params.put("vid",videoId+"");
        model.getMyVideos(params)
                .compose(RxSchedulers.<CommonResult<MyVideoListEntity>>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .subscribe(new HttpObserver<CommonResult<MyVideoListEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<MyVideoListEntity> commonResult) {
                        if (commonResult.code == 0){
                            liveEvents.myVideos.postValue(commonResult);
                        }else {
                            ToastUtils.show(commonResult.msg);
                        }
                    }
                });
    }

    /**
     * Sends the fixed values limit "100" and type "1" and posts only data.list to communityVideos.
     */
    public void loadCommunityVideos(){
        Map<String,String> params = new HashMap<>();
        params.put("limit","100");
        params.put("type","1");
        model.getCommunityVideos(params)
                .compose(RxSchedulers.<CommonResult<CommunityVideoListEntity>>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());
                    }
                })
                .subscribe(new HttpObserver<CommonResult<CommunityVideoListEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<CommunityVideoListEntity> commonResult) {
                        // A non-zero code is dropped here without a toast. onFail and onError
                        // below only pass through to HttpObserver.
                        if (commonResult.code == 0){
                            liveEvents.communityVideos.postValue(commonResult.data.list);
                        }
                    }

                    @Override
                    public void onFail(CommonResult result) {
                        super.onFail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    public void publishVideo(String title,String content,String cid,String isSole,String videoCoverId,String videoUrl,String coverUrl){
        // The loading state is shown before the request starts. doOnError, onFail and onSuccess
        // each call hideLoading again to undo it.
        MyWorkActivity mContext = (MyWorkActivity) this.context.getValue();
        mContext.showLoading();
        // Every argument is sent under its own snake_case key, for example isSole as is_sole. The
        // strings are passed through unchanged.
        Map<String,String> params = new HashMap<>();
        params.put("title",title);
        params.put("content",content);
        params.put("cid",cid);
        params.put("is_sole",isSole);
        params.put("video_cover_id",videoCoverId);
        params.put("video_url",videoUrl);
        params.put("cover_url",coverUrl);

        model.publishVideo(params)
                .compose(RxSchedulers.<CommonResult>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());
                        MyWorkActivity mContext = (MyWorkActivity) context.getValue();
                        mContext.hideLoading();
                    }
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onFail(CommonResult result) {
                        super.onFail(result);
                        MyWorkActivity mContext = (MyWorkActivity) context.getValue();
                        mContext.hideLoading();
                        ToastUtils.show(result.msg);
                    }

                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        MyWorkActivity mContext = (MyWorkActivity) context.getValue();
                        mContext.hideLoading();
                        // The server message is shown whatever the code, but publishCode is posted
                        // only when the code is 0, so observers only ever see 0.
                        ToastUtils.show(commonResult.msg);
                        int code = commonResult.code;
                        if (code == 0){
                            liveEvents.publishCode.postValue(code);
                        }
                    }
                });
    }

    /**
     * Consumer used by blockUser's doOnError. It does nothing, and the error still continues
     * downstream to HttpObserver.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * touid is final because the observer writes it back, as a string, into blockedUid. type is
     * sent as a decimal string alongside it.
     */
    public void blockUser(final int touid,int type){
        Map<String,String> params = new HashMap<>();
        params.put("touid", touid + "");
        params.put("type", type + "");
        model.blockUser(params)
                .compose(RxSchedulers.<CommonResult>applySchedulers())
                .doOnError(MyWorkViewModel::ignoreError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        // Sets blockedUid and toasts the message without checking
                        // commonResult.code. This is the one place in the class that uses setValue
                        // instead of postValue.
                        liveEvents.blockedUid.setValue(touid + "");
                        ToastUtils.show(commonResult.msg);
                    }
                });
    }

    /**
     * The highest percentage shown so far for the current upload. uploadVideo resets it to 0 so a
     * new upload starts its bar from the beginning.
     */
    private int maxUploadProgress = 0;
    public void uploadVideo(File videoFile,File coverFile){
        maxUploadProgress = 0;
        new StringBuilder().append("video--").append(videoFile.getPath());
        new StringBuilder().append("cover--").append(coverFile.getPath());
        Map<String,String> params = new HashMap<>();
        // The timestamp is in whole seconds: 12345678 ms becomes "12345".
        params.put("timestamp", System.currentTimeMillis() / 1000 + "");
        params.put("nonce", NonceUtil.generate());
        params.put("site_type", "40");
        params.put("token", UserPreferences.getToken());
        // The signature is computed last, over the four entries already in the map. Anything added
        // to params after this line would not be covered by it.
        params.put("sign", SignUtil.sign(params));
        ProgressRequestBody requestVideo = new ProgressRequestBody(videoFile,
                new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {
                        // ProgressRequestBody posts one update for every 2048-byte chunk, so the
                        // same percentage repeats many times. Only a strictly higher value reaches
                        // the screen: the sequence 5, 5, 6 calls showUploadProgress once for 5 and
                        // once for 6.
                        if (progress > maxUploadProgress){
                            maxUploadProgress = progress;
                            MyWorkActivity mContext = (MyWorkActivity) context.getValue();
                            mContext.showUploadProgress(progress);
                        }
                        new StringBuilder().append("uploading:").append(progress).append("");
                    }

                    // A full 100 arrives here instead of onProgress, and nothing happens, so the
                    // last value the bar shows comes from the last partial chunk.
                    @Override
                    public void onFinish() {

                    }
                });
        // The cover body's listener reports nothing, so only the video file drives the progress
        // bar.
        ProgressRequestBody requestImage = new ProgressRequestBody(coverFile,
                new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
        // Both files and both progress bodies go to the repository. hideUploadProgress runs on a
        // transport error, a server failure and a success alike, but uploadResult is posted only
        // when the code is 0.
        model.uploadVideo(params,videoFile,coverFile,requestVideo,requestImage)
                .compose(RxSchedulers.<CommonResult<UploadVideoEntity>>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());
                        MyWorkActivity mContext = (MyWorkActivity) context.getValue();
                        mContext.hideUploadProgress();
                    }
                })
                .subscribe(new HttpObserver<CommonResult<UploadVideoEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<UploadVideoEntity> commonResult) {
                        MyWorkActivity mContext = (MyWorkActivity) context.getValue();
                        mContext.hideUploadProgress();
                        if (commonResult.code == 0){
                            liveEvents.uploadResult.postValue(commonResult);
                        }
                    }

                    @Override
                    public void onFail(CommonResult result) {
                        super.onFail(result);
                        MyWorkActivity mContext = (MyWorkActivity) context.getValue();
                        mContext.hideUploadProgress();
                        ToastUtils.show(result.msg);
                    }
                });

    }
}

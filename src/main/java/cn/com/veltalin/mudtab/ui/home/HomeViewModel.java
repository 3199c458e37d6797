/*
 * Backs the home screen: it sends VideoService requests on the io scheduler and reports results
 * through the SingleLiveEvent fields of events, while two BindingCommands post activity-start
 * requests through the base class's UI event. Category loads drive the loading dialog and
 * errorState. List, search and filter loads post videoList and set loadingState to "" on success
 * or "1" on failure, error or doOnError, and each outcome also calls uploadLog with the category
 * id and name. Progress and view reports send a vid and ignore the response body.
 */
package cn.com.veltalin.mudtab.ui.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.ui.login.LoginActivity;
import cn.com.veltalin.mudtab.ui.main.HomeSearchActivity;
import cn.com.veltalin.mudtab.ui.message.MessageListActivity;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.UploadLogEntity;
import com.example.lib_common.http.entity.VideoDetailCaptionsEntity;
import com.example.lib_common.http.entity.VideoListEntity;
import com.example.lib_common.http.entity.VideoTypeEntity;

import repository.VideoService;

import java.util.HashMap;
import java.util.Map;

import command.BindingCommand;

import http.HttpObserver;

import tools.LogUtils;
import io.reactivex.schedulers.Schedulers;

import prefs.UserPreferences;

import app.util.DurationFormatter;
import app.util.ToastUtils;

public class HomeViewModel extends BaseViewModel<VideoService> {

    public BindingCommand searchCommand;

    public BindingCommand messageCommand;

    public MutableLiveData<String> statusLiveData = new MutableLiveData<>();

    public HomeLiveData events = new HomeLiveData();

    public HomeViewModel(@NonNull Application application, VideoService model) {
        super(application, model);

        // Each command runs its private method when executed; opening activities goes through
        // getUIChangeLiveData rather than a Context.
        searchCommand = new BindingCommand<>(() -> openSearch());
        messageCommand = new BindingCommand<>(() -> openMessageOrLogin());
    }

    private void openMessageOrLogin() {
        // Logged-in users go to MessageListActivity and everyone else to LoginActivity; both use
        // the same start-activity event keyed by IntentKeys.classKey.
        if (MyApplication.getInstance().isLoggedIn()) {
            Map<String, Object> params = new HashMap<>();
            params.put(BaseViewModel.IntentKeys.classKey, MessageListActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(params);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put(BaseViewModel.IntentKeys.classKey, LoginActivity.class);
            // 打开登录页面进行登录
            getUIChangeLiveData().getStartActivityEvent().postValue(params);
        }
    }

    private void openSearch() {
        Map<String, Object> params = new HashMap<>();
        params.put(BaseViewModel.IntentKeys.classKey, HomeSearchActivity.class);
        // 跳转到搜索页面
        this.getUIChangeLiveData().getStartActivityEvent().postValue(params);
    }

    /**
     * Fills an UploadLogEntity with the given texts, the stored user id and the current time,
     * where milliseconds are divided by 1000 before formatting, e.g. 5,250 ms becomes "5".
     */
    public void uploadLog(String content, String msg, String errorMsg, String cid, String cname) {
        UploadLogEntity entity = new UploadLogEntity();
        entity.content = content;
        entity.uid = UserPreferences.getUserId();
        entity.errorMsg = errorMsg;
        entity.time = DurationFormatter.format (System.currentTimeMillis() / 1000+"");
        entity.msg = msg;
        entity.cid = cid;
        entity.cname = cname;
    }

    public void reportProgress(String id, String sec) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vid", id);
        // sec is sent unchanged under "progress".
        map.put("progress", sec);
        model.postProgress(map)
                .subscribeOn(Schedulers.io())
                .doOnError(HomeViewModel::logDoOnError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult data) {
                    }
        });
    }

    public void reportVideoView(int id) {
        HashMap<String, String> map = new HashMap<>();
        // The int id is converted to its decimal string for the "vid" field.
        map.put("vid", id+"");
        model.postVideoView(map)
                .subscribeOn(Schedulers.io())
                .doOnError(HomeViewModel::logDoOnErrorVideo)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult data) {
                    }
        });
    }

    public void loadCaptions(String vid, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vid", vid);
        // The type argument is sent under the "type" key.
        map.put("type", String.valueOf(type));
        model.getCaptions(map)
                .subscribeOn(Schedulers.io())
                .doOnError(HomeViewModel::ignoreError)
                .subscribe(new HttpObserver<CommonResult<VideoDetailCaptionsEntity>> (this) {
                    @Override
                    public void onSuccess(CommonResult data) {
                        // Code 0 posts the result to events.captions; any other code shows the
                        // server message as a toast.
                        if (data.code == 0) {
                            events.captions.postValue(data);
                        } else {
                            ToastUtils.show(data.msg);
                        }
                    }
                });
    }

    /**
     * page is sent as "page" and pageSize as "limit". cid filters the request, and categoryName
     * fills the cname slot of each uploadLog call.
     */
    public void loadVideoList(String cid, int page, String pageSize, String categoryName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("page", String.valueOf(page));
        map.put("limit", pageSize);
        map.put("format", "1");
        model.getVideoList(map)
                .subscribeOn(Schedulers.io())
                .doOnError(e -> logDetailError(cid, categoryName, e))
                .subscribe(new HttpObserver<CommonResult<VideoListEntity>>(this) {
                    @Override
                    public void onFail(CommonResult data) {
                        super.onFail(data);
                        uploadLog("请求失败", "onFail", data.code+"", cid, categoryName);
                        events.loadingState.postValue("1");
                    }

                    @Override
                    public void onSuccess(CommonResult<VideoListEntity> data) {
                        uploadLog("请求成功", "success", "", cid, categoryName);
                        // loadingState is cleared before the code check, so a response with a
                        // non-zero code still clears it but posts no list, and unlike the search
                        // and filter loads it shows no toast.
                        events.loadingState.postValue("");
                        if (data.code == 0) {
                            events.videoList.postValue(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        uploadLog("请求异常", "onError", e.toString(), cid, categoryName);
                        events.loadingState.postValue("1");
                    }
                });
    }

    /**
     * Shared by loadVideoList's doOnError; it tags the log "accept" so it can be told apart from
     * the observer's onError entry.
     */
    private void logDetailError(String cid, String categoryName, Throwable e) throws Exception {
        uploadLog("请求accept", "accept", e.toString(), cid, categoryName);
        events.loadingState.postValue("1");
    }

    /**
     * keyword is sent as "keyword"; cid is not sent and appears only in logs.
     */
    public void searchVideos(String cid, int page, String pageSize, String categoryName, String keyword) {
        HashMap<String, String> map = new HashMap<>();
        // The request uses the same getVideoList call as loadVideoList but filters by keyword
        // instead of cid.
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        map.put("limit", pageSize);
        map.put("format", "1");
        model.getVideoList(map)
                .subscribeOn(Schedulers.io())
                .doOnError(e -> logAcceptError(cid, categoryName, e))
                .subscribe(new HttpObserver<CommonResult<VideoListEntity>>(this) {
                    @Override
                    public void onFail(CommonResult data) {
                        super.onFail(data);
                        uploadLog("请求失败", "onFail", data.code+"", cid, categoryName);
                        events.loadingState.postValue("1");
                    }

                    @Override
                    public void onSuccess(CommonResult<VideoListEntity> data) {
                        uploadLog("请求成功", "success", "", cid, categoryName);
                        events.loadingState.postValue("");
                        if (data.code == 0) {
                            events.videoList.postValue(data);
                        } else {
                            // Unlike loadVideoList, a non-zero code here shows the server message
                            // as a toast.
                            ToastUtils.show(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        uploadLog("请求异常", "onError", e.toString(), cid, categoryName);
                        events.loadingState.postValue("1");
                    }
                });
    }

    private void logAcceptError(String cid, String categoryName, Throwable e) throws Exception {
        uploadLog("请求accept", "accept", e.toString(), cid, categoryName);
        events.loadingState.postValue("1");
    }

    private static void logDoOnError(Throwable throwable) throws Exception {
        LogUtils.log("Demo", "doOnError:"+throwable.getMessage());
    }

    private static void logDoOnErrorVideo(Throwable throwable) throws Exception {
        LogUtils.log("Demo", "doOnError:"+throwable.getMessage());
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    public void loadVideoListByFilter(String cid, int page, String pageSize, String categoryName, String keyword, String labelId) {
        HashMap<String, String> map = new HashMap<>();
        // lid and keyword are added only when non-empty, so empty or null values leave them out;
        // cid is never sent.
        if (!TextUtils.isEmpty(labelId)) {
            map.put("lid", labelId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // As in loadVideoList, page goes to "page" and pageSize to "limit".
        map.put("page", String.valueOf(page));
        map.put("limit", pageSize);
        map.put("format", "1");
        model.getVideoList(map)
                .subscribeOn(Schedulers.io())
                .doOnError(e -> logListError(cid, categoryName, e))
                .subscribe(new HttpObserver<CommonResult<VideoListEntity>>(this) {
                    @Override
                    public void onFail(CommonResult data) {
                        super.onFail(data);
                        uploadLog("请求失败", "onFail", data.code+"", cid, categoryName);
                        events.loadingState.postValue("1");
                    }

                    @Override
                    public void onSuccess(CommonResult<VideoListEntity> data) {
                        uploadLog("请求成功", "success", "", cid, categoryName);
                        events.loadingState.postValue("");
                        if (data.code == 0) {
                            events.videoList.postValue(data);
                        } else {
                            ToastUtils.show(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        uploadLog("请求异常", "onError", e.toString(), cid, categoryName);
                        events.loadingState.postValue("1");
                    }
                });
    }

    private void logListError(String cid, String categoryName, Throwable e) throws Exception {
        uploadLog("请求accept", "accept", e.toString(), cid, categoryName);
        events.loadingState.postValue("1");
    }

    /**
     * notLoading true runs the request quietly, with no loading dialog and no errorState posts;
     * hideLoading is still called on every outcome.
     */
    public void loadCategories(final boolean notLoading) {
        if (!notLoading) {
            showLoading();
        }
        model.getCategories()
                .subscribeOn(Schedulers.io())
                .doOnError(e -> onLoadError(notLoading, e))
                .subscribe(new HttpObserver<CommonResult<VideoTypeEntity>>(this) {
                    @Override
                    public void onFail(CommonResult data) {
                        super.onFail(data);
                        hideLoading();
                        if (!notLoading) {
                            events.errorState.postValue("1");
                        }
                    }

                    @Override
                    public void onSuccess(CommonResult<VideoTypeEntity> data) {
                        hideLoading();
                        if (!notLoading) {
                            events.errorState.postValue("");
                        }
                        // errorState "" is posted before the code check, so a non-zero code clears
                        // the error state but posts no categories.
                        if (data.code == 0) {
                            events.categories.postValue(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (!notLoading) {
                            events.errorState.postValue("1");
                        }
                    }
                });
    }

    /**
     * Runs from doOnError before the observer's onError, which calls hideLoading and posts
     * errorState again.
     */
    private void onLoadError(boolean notLoading, Throwable e) throws Exception {
        hideLoading();
        if (!notLoading) {
            events.errorState.postValue("1");
        }
    }

    /**
     * Each field is a SingleLiveEvent that the request methods post to with postValue, which is
     * needed because those callbacks can run off the main thread.
     */
    public class HomeLiveData {

        public SingleLiveEvent<CommonResult<VideoTypeEntity>> categories = new SingleLiveEvent<>();

        public SingleLiveEvent<CommonResult<VideoListEntity>> videoList = new SingleLiveEvent<>();

        public SingleLiveEvent<CommonResult<VideoDetailCaptionsEntity>> captions = new SingleLiveEvent<>();

        public SingleLiveEvent<Integer> counter = new SingleLiveEvent<>();

        public SingleLiveEvent<String> loadingState = new SingleLiveEvent<>();

        public SingleLiveEvent<String> errorState = new SingleLiveEvent<>();

    }



}

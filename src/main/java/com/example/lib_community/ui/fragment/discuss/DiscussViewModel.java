/*
 * Drives the discussion feed: loading posts and video categories, deleting and endorsing posts,
 * and blocking users. Each action builds a string map, calls DiscussRepository, applies
 * RxSchedulers.applySchedulers and subscribes with an HttpObserver tied to this view model.
 * Results land in the SingleLiveEvent fields of liveData; block and delete use setValue, and the
 * others use postValue. A successful posts load also saves the announcement to UserPreferences and
 * posts EventBus message 40007. The static error helpers either log under tag "Demo" or do
 * nothing, and errors still reach the observer because doOnError does not consume them.
 */
package com.example.lib_community.ui.fragment.discuss;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityPostsEntity;
import com.example.lib_common.http.entity.VideoTypeEntity;

import java.util.HashMap;
import java.util.Map;

import event.EventMessage;

import http.HttpObserver;

import org.greenrobot.eventbus.EventBus;

import prefs.UserPreferences;

import tools.LogUtils;
import tools.RxSchedulers;

import app.util.StringUtils;
import app.util.ToastUtils;

public class DiscussViewModel extends BaseViewModel<DiscussRepository> {

    public DiscussLiveData liveData;

    /**
     * Exposed for the view to bind; every click is routed to onViewClicked.
     */
    public View.OnClickListener clickListener;

    public DiscussViewModel(@NonNull Application application, DiscussRepository repository) {
        super(application, repository);
        liveData = new DiscussLiveData();
        // The lambda is created in the constructor so it can call this instance's private
        // onViewClicked.
        clickListener = v -> onViewClicked(v);
    }


    public class DiscussLiveData {

        public SingleLiveEvent<CommunityPostsEntity> postsData = new SingleLiveEvent<>();

        public SingleLiveEvent<CommonResult<VideoTypeEntity>> videoTypeData = new SingleLiveEvent<>();

        public SingleLiveEvent<Integer> deletedPosition = new SingleLiveEvent<>();

        public SingleLiveEvent<String> endorseResult = new SingleLiveEvent<>();

        public SingleLiveEvent<String> blockedUid = new SingleLiveEvent<>();

    }

    /**
     * 点击事件
     */
    private void onViewClicked(View v) {
        // A click of any kind only calls the base class's unregisterRxBus.
        unregisterRxBus();
    }

    /**
     * 拉黑用户
     */
    public void blockUser(int userId, int type) {
        // Both ids are sent as decimal strings, e.g. userId 25 and type 1 become "25" and
        // "1".
        Map map = new HashMap<>();
        map.put("touid", userId+"");
        map.put("type", type+"");

        model.blockUser(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(e -> onBlockError(e))
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult t) {
                        // setValue must run on the main thread, so this handler depends on the
                        // observing scheduler set by applySchedulers; the reported id is the
                        // argument turned into a string, not a value read from the response.
                        liveData.blockedUid.setValue(userId+"");
                        ToastUtils.show(t.msg);
                    }
                });
    }

    private static void onBlockError(Throwable e) throws Exception {
    }

    /**
     * 获取用户动态
     */
    public void loadPosts(String cid, String vid, String pid) {

        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("vid", vid);
        map.put("pid", pid);
        map.put("limit", "10");

        model.getPosts(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(e -> onPostsError(e))
                .subscribe(new HttpObserver<CommonResult<CommunityPostsEntity>>(this) {

                    @Override
                    public void onSuccess(CommonResult<CommunityPostsEntity> t) {
                        // postValue hands the entity to the main thread; the announcement is then
                        // read from the same t.data, which must be non-null.
                        liveData.postsData.postValue(t.data);
                        //置数公告
                        UserPreferences.setPostsAnnouncement(StringUtils.format(t.data.announcement));
                        EventBus.getDefault().post(new EventMessage<>(40007));
                    }

                });
    }


    private static void onPostsError(Throwable e) throws Exception {
        // Only logs the message; the HttpObserver still gets the error afterwards.
        LogUtils.log("Demo", "doOnError:" + e.getMessage());
    }

    /**
     * 动态点赞/取消点赞
     */
    public void endorsePost(String pid, String type) {
        // Sends the post id and the endorse type exactly as given.
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("type", type);
        model.endorsePost(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(e -> onEndorseError(e))
                .subscribe(new HttpObserver<CommonResult>(this) {

                    @Override
                    public void onSuccess(CommonResult t) {
                        // Echoes back the endorse type the caller passed, not anything from the
                        // response.
                        liveData.endorseResult.postValue(type);
                    }

                });
    }


    private static void onEndorseError(Throwable e) throws Exception {
        LogUtils.log("Demo", "doOnError:" + e.getMessage());
    }

    /**
     * 删除动态
     */
    public void deletePost(String pid, int position) {

        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        model.deletePost(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(e -> onDeleteError(e))
                .subscribe(new HttpObserver<CommonResult>(this) {

                    @Override
                    public void onSuccess(CommonResult t) {
                        // setValue is synchronous and requires the main thread; the toast shows
                        // the server's message.
                        liveData.deletedPosition.setValue(position);
                        ToastUtils.show(t.msg);
                    }

                });

    }


    private static void onDeleteError(Throwable e) throws Exception {
        LogUtils.log("Demo", "doOnError:" + e.getMessage());
    }


    /**
     * Unlike the debate screen, this publishes the whole CommonResult rather than only its data.
     */
    public void loadVideoTypes(boolean isCacheFirst) {

        model.getVideoTypes()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(e -> onVideoTypeError(e))
                .subscribe(new HttpObserver<CommonResult<VideoTypeEntity>>(this) {

                    // The onFail and onError overrides only delegate to HttpObserver.
                    @Override
                    public void onFail(CommonResult t) {
                        super.onFail(t);
                    }

                    @Override
                    public void onSuccess(CommonResult<VideoTypeEntity> t) {
                        liveData.videoTypeData.postValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    private static void onVideoTypeError(Throwable e) throws Exception {
    }

}

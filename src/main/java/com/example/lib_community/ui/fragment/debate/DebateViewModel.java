/*
 * Loads a debate page and the video category list through DebateRepository, runs each request
 * through RxSchedulers.applySchedulers, and publishes the results to the SingleLiveEvent fields in
 * liveData for the view to observe. A successful debate load also stores the formatted
 * announcement in UserPreferences and posts an EventBus message with code 40007, so other
 * components can react. The doOnError hooks are empty, and because doOnError does not consume
 * errors, the HttpObserver subscriber still receives them.
 */
package com.example.lib_community.ui.fragment.debate;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityDebateEntity;
import com.example.lib_common.http.entity.VideoTypeEntity;

import java.util.HashMap;
import java.util.Map;

import event.EventMessage;

import http.HttpObserver;

import org.greenrobot.eventbus.EventBus;

import prefs.UserPreferences;

import tools.RxSchedulers;

import app.util.StringUtils;

import io.reactivex.functions.Consumer;

public class DebateViewModel extends BaseViewModel<DebateRepository> {

    public DebateLiveData liveData;

    public DebateViewModel(@NonNull Application application, DebateRepository repository) {
        super(application, repository);
        liveData = new DebateLiveData();
    }


    /**
     * This is a non-static inner holder, so views reach the events as viewModel.liveData.x; its
     * fields are created once, together with the view model.
     */
    public class DebateLiveData {

        public SingleLiveEvent<VideoTypeEntity> videoTypeData = new SingleLiveEvent<>();

        public SingleLiveEvent<CommunityDebateEntity> debateData = new SingleLiveEvent<>();

    }

    /**
     * Sends "limit" as "10" with did, vid and cid as given; a null id is stored in the HashMap as
     * a null value.
     */
    public void loadDebate(String did, String vid, String cid) {

        Map<String, String> map = new HashMap<>();
        map.put("limit", "10");
        map.put("did", did);
        map.put("vid", vid);
        map.put("cid", cid);

        model.getDebate(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                })
                .subscribe(new HttpObserver<CommonResult<CommunityDebateEntity>>(this) {

                    @Override
                    public void onSuccess(CommonResult<CommunityDebateEntity> t) {
                        // postValue may be called from any thread and delivers later on the main
                        // thread; after it, the announcement is saved and then the event is
                        // posted.
                        liveData.debateData.postValue(t.data);
                        //置数公告
                        UserPreferences.setDebateAnnouncement(StringUtils.format(t.data.announcement));
                        EventBus.getDefault().post(new EventMessage<>(40007));
                    }

                });

    }


    public void loadVideoTypes(boolean isCacheFirst) {

        model.getVideoTypes()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                })
                .subscribe(new HttpObserver<CommonResult<VideoTypeEntity>>(this) {

                    @Override
                    public void onFail(CommonResult t) {
                        super.onFail(t);
                    }

                    // Only the data part of the response is published, not the whole CommonResult.
                    @Override
                    public void onSuccess(CommonResult<VideoTypeEntity> t) {
                        liveData.videoTypeData.postValue(t.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

}

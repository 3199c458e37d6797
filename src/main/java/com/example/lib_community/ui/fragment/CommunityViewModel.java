/*
 * Fetches the category list from the repository and publishes its payload on events.videoTypes,
 * which the community fragments observe.
 */
package com.example.lib_community.ui.fragment;

import android.app.Application;

import androidx.annotation.NonNull;

import data.Repository;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.VideoTypeEntity;

import http.HttpObserver;

import tools.RxSchedulers;

import io.reactivex.functions.Consumer;

public class CommunityViewModel extends BaseViewModel<Repository> {

    /**
     * Groups the LiveData outputs; being an inner class, it gives each ViewModel its own instance.
     */
    public CategoryEvents events = new CategoryEvents();

    public class CategoryEvents {
        public SingleLiveEvent<VideoTypeEntity> videoTypes = new SingleLiveEvent<VideoTypeEntity>();
    }

    public CommunityViewModel(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    /**
     * 获取分类
     */
    public void loadCategories(final boolean showFailed) {
        // The request runs through the app's RxSchedulers transformer and is handed to an
        // HttpObserver bound to this ViewModel; only a success posts a value, while failures and
        // errors go to HttpObserver's own handling.
        model.getCategories()
                .compose(RxSchedulers.<CommonResult<VideoTypeEntity>>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .subscribe(new HttpObserver<CommonResult<VideoTypeEntity>>(this) {


                    @Override
                    public void onFail(CommonResult data) {
                        super.onFail(data);
                    }

                    @Override
                    public void onSuccess(CommonResult<VideoTypeEntity> data) {
                        // postValue hands the value to the main thread, so observers run there
                        // whichever thread this callback runs on; the inner data payload is
                        // posted, not the CommonResult wrapper.
                        events.videoTypes.postValue(data.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}

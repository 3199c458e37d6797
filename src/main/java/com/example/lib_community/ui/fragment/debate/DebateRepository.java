/*
 * Wraps one ApiService in a process-wide singleton and exposes its debate-list and video-category
 * requests as RxJava Observables, returned unchanged and unsubscribed so the caller picks the
 * threads and subscribes.
 */
package com.example.lib_community.ui.fragment.debate;

import androidx.annotation.NonNull;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityDebateEntity;
import com.example.lib_common.http.entity.VideoTypeEntity;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiService;

import io.reactivex.Observable;

public class DebateRepository extends BaseModel {

    private volatile static DebateRepository INSTANCE = null;
    private final ApiService api;

    private DebateRepository(@NonNull final ApiService api) {
        this.api = api;
    }

    /**
     * Double-checked locking on the volatile INSTANCE: only the call that creates the instance
     * uses its api argument, and every later call returns that first instance whatever it passes.
     */
    public static DebateRepository getInstance(ApiService api) {
        if (INSTANCE == null) {
            synchronized (DebateRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DebateRepository(api);
                }
            }
        }
        return INSTANCE;
    }

    public Observable<CommonResult<CommunityDebateEntity>> getDebate(Map map) {
        return api.getDebateList(map);
    }

    public Observable<CommonResult<VideoTypeEntity>> getVideoTypes() {
        // Category requests take no parameters, so an empty map is sent.
        return api.getVideoCategories(new HashMap<>());
    }

}

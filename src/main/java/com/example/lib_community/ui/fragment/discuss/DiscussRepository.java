/*
 * Singleton wrapper over ApiService for the discussion feed: loading posts and video categories,
 * deleting and endorsing posts, and blocking users. Each method passes its parameter map straight
 * to the matching ApiService call and returns the Observable without subscribing, so threading and
 * subscription are left to the caller.
 */
package com.example.lib_community.ui.fragment.discuss;

import androidx.annotation.NonNull;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityPostsEntity;
import com.example.lib_common.http.entity.VideoTypeEntity;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiService;

import io.reactivex.Observable;

public class DiscussRepository extends BaseModel {

    private volatile static DiscussRepository INSTANCE = null;
    private final ApiService api;

    private DiscussRepository(@NonNull final ApiService api) {
        this.api = api;
    }

    /**
     * Uses the same double-checked locking: the api from the first call is kept for the whole
     * process, and later arguments are ignored.
     */
    public static DiscussRepository getInstance(ApiService api) {
        if (INSTANCE == null) {
            synchronized (DiscussRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DiscussRepository(api);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Delete, endorse and block return a raw CommonResult with no typed data.
     */
    public Observable<CommonResult> deletePost(Map map) {
        return api.deletePost(map);
    }

    public Observable<CommonResult<VideoTypeEntity>> getVideoTypes() {
        return api.getVideoCategories(new HashMap<>());
    }

    public Observable<CommonResult> endorsePost(Map map) {
        return api.endorsePost(map);
    }

    public Observable<CommonResult<CommunityPostsEntity>> getPosts(Map map) {
        return api.getCommunityPosts(map);
    }

    /**
     * Blocking a user goes to the API's blockPost call.
     */
    public Observable<CommonResult> blockUser(Map map) {
        return api.blockPost(map);
    }
}

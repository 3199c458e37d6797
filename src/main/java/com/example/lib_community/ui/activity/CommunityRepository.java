/*
 * Passes ViewModel requests to ApiService. Each form map goes straight through, and the Observable
 * comes back untouched, so threading and error handling stay with the caller. getInstance keeps a
 * single repository for the whole process.
 */
package com.example.lib_community.ui.activity;

import androidx.annotation.NonNull;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.AddDebateEntity;
import com.example.lib_common.http.entity.AddPostEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityVideoListEntity;

import java.util.Map;

import io.reactivex.Observable;
import app.network.ApiService;

public class CommunityRepository extends BaseModel {
    private final ApiService api;
    private static volatile CommunityRepository sInstance = null;

    /**
     * Double-checked locking on the volatile field. The ApiService from the first call is kept,
     * and later arguments are ignored.
     */
    public static CommunityRepository getInstance(ApiService apiService) {
        if (sInstance == null) {
            synchronized (CommunityRepository.class) {
                if (sInstance == null) {
                    sInstance = new CommunityRepository(apiService);
                }
            }
        }
        return sInstance;
    }

    private CommunityRepository(@NonNull ApiService apiService) {
        api = apiService;
    }

    public Observable<CommonResult<AddDebateEntity>> addDebate(Map<String, String> maps){
       // The map keys (title, content, option1, option2, cid, vid) are built by the caller and
       // sent unchanged.
       return api.addDebate(maps);
    }

    public Observable<CommonResult<AddPostEntity>> addPost(Map<String, String> maps){
       return api.addPost(maps);
    }

    /**
     * Channel and video lists both come from getCommunityOptions; callers tell them apart only by
     * the map's type value, 1 or 2.
     */
    public Observable<CommonResult<CommunityVideoListEntity>> getVideoList(Map<String, String> maps){
        return api.getCommunityOptions(maps);
    }
}

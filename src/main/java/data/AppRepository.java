/*
 * Process-wide repository for the message center. It passes each request map straight to
 * ApiService and returns the Observable without subscribing, so callers choose threads and handle
 * results. It is created once behind a double-checked lock, and the ApiService given on the first
 * getInstance call is kept for good.
 */
package data;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.MessageDetailsEntity;
import com.example.lib_common.http.entity.MessageEntity;

import java.util.Map;

import io.reactivex.Observable;
import app.network.ApiService;

/**
 * The message center's data: the user's messages page by page, one message's details.
 */
public class AppRepository extends BaseModel {
    private static volatile AppRepository instance;

    private final ApiService api;

    private AppRepository(ApiService api) {
        this.api = api;
    }

    /**
     * Later calls return the existing instance and ignore their api argument.
     */
    public static AppRepository getInstance(ApiService api) {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository(api);
                }
            }
        }
        return instance;
    }

    public Observable<CommonResult<MessageEntity>> getMessageList(Map map) {
        return api.getMessageList(map);
    }

    public Observable<CommonResult<MessageDetailsEntity>> getMessageDetails(Map map) {
        return api.getMessageDetail(map);
    }
}

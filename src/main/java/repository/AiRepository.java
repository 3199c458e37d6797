/*
 * Creates and keeps a single repository for the AI tab, holding the API service it is given; it
 * declares no requests.
 */
package repository;

import androidx.annotation.NonNull;

import app.network.ApiService;
import com.example.lib_common.base.BaseModel;

/**
 * 智能助手数据（AI 页尚无接口）
 * The AI tab's repository; the tab loads nothing from the server yet.
 */
public class AiRepository extends BaseModel {
    private final ApiService apiService;
    private volatile static AiRepository instance = null;

    private AiRepository(@NonNull ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Double-checked locking on a volatile field yields one instance across threads. The
     * apiService from the first call is kept, and later arguments are ignored.
     */
    public static AiRepository getInstance(ApiService apiService) {
        if (instance == null) {
            synchronized (AiRepository.class) {
                if (instance == null) {
                    instance = new AiRepository(apiService);
                }
            }
        }
        return instance;
    }
}

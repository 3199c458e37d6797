/*
 * Lazily builds one factory for the whole process; it owns a single VideoLabelRepository and hands
 * out LabelViewModel instances wired to it. getInstance uses double-checked locking on the class,
 * and the volatile field makes the finished object visible to other threads.
 */
package cn.com.veltalin.mudtab.ui.label;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import network.ApiClient;
import app.network.ApiService;
import app.video.VideoLabelRepository;

public class LabelVMFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile LabelVMFactory instance;
    private final Application application;
    private final VideoLabelRepository repository;

    private LabelVMFactory(Application application, VideoLabelRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static LabelVMFactory getInstance(Application application) {
        // Only the first caller's Application and the ApiService fetched at that time are kept;
        // later arguments are ignored.
        if (instance == null) {
            synchronized (LabelVMFactory.class) {
                if (instance == null) {
                    // 获取ApiService并创建Repository
                    ApiService apiService = ApiClient.getInstance().getApiService();
                    instance = new LabelVMFactory(application, VideoLabelRepository.getInstance(apiService));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Passes for LabelViewModel itself or any supertype of it, such as ViewModel. Each call
        // builds a new instance that shares the one repository, and any other class throws.
        if (modelClass.isAssignableFrom(LabelViewModel.class)) {
            //noinspection unchecked
            return (T) new LabelViewModel(application, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

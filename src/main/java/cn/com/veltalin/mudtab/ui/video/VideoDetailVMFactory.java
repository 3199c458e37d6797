/*
 * Supplies VideoDetailViewModel instances through the ViewModelProvider factory API, all sharing
 * one VideoRepository built on the ApiClient's ApiService. getInstance lazily creates a single
 * process-wide factory with double-checked locking over a volatile field. The Application passed
 * on the first call is therefore the one every later ViewModel receives; arguments to later calls
 * are ignored.
 */
package cn.com.veltalin.mudtab.ui.video;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import repository.VideoRepository;

import network.ApiClient;

import app.network.ApiService;

public class VideoDetailVMFactory extends ViewModelProvider.NewInstanceFactory {

    private final Application application;
    // 仓库
    private final VideoRepository repository;

    @SuppressLint("StaticFieldLeak")
    private static volatile VideoDetailVMFactory instance;

    private VideoDetailVMFactory(Application application, VideoRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    // 单例
    public static VideoDetailVMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (VideoDetailVMFactory.class) {
                if (instance == null) {
                    ApiService api = ApiClient.getInstance().getApiService();
                    instance = new VideoDetailVMFactory(application, VideoRepository.getInstance(api));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype of VideoDetailViewModel, such as ViewModel
        // itself. Every other class is rejected with IllegalArgumentException.
        if (modelClass.isAssignableFrom(VideoDetailViewModel.class)) {
            //noinspection unchecked
            return (T) new VideoDetailViewModel(application, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

/*
 * Lazily builds one process-wide factory that holds the Application and a SettingRepository
 * created over ApiClient's ApiService. The settings screens use this factory to create their
 * SettingViewModel.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiService;

import network.ApiClient;

/**
 * setting VM Factory
 */
public class SettingVMFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile SettingVMFactory instance;
    private final Application application;
    private final SettingRepository repository;

    private SettingVMFactory(Application application, SettingRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Double-checked locking on a volatile field builds the instance only once; the Application
     * from the first call is kept, and later arguments are ignored.
     */
    public static SettingVMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (SettingVMFactory.class) {
                if (instance == null) {
                    ApiService apiService = ApiClient.getInstance().getApiService();
                    instance = new SettingVMFactory(application, SettingRepository.getInstance(apiService));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public  <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T) new SettingViewModel(application,repository);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }


}

/*
 * Supplies HomeViewModel instances to ViewModelProvider, each built with the Application and a
 * VideoService made once from ApiClient's ApiService. getInstance lazily creates one shared
 * factory using double-checked locking.
 */
package cn.com.veltalin.mudtab.ui.home;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import repository.VideoService;

import network.ApiClient;

import app.network.ApiService;

public class HomeVMFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile HomeVMFactory instance;
    private final Application application;
    private final VideoService repository;

    private HomeVMFactory(Application application, VideoService repository) {
        this.application = application;
        this.repository = repository;
    }

    public static HomeVMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (HomeVMFactory.class) {
                if (instance == null) {
                    ApiService apiService = ApiClient.getInstance().getService();
                    VideoService repository = VideoService.create(apiService);
                    // Only the Application from the first call is kept; later calls return this
                    // instance and ignore their argument.
                    instance = new HomeVMFactory(application, repository);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts HomeViewModel's supertypes, such as ViewModel itself; any
        // unrelated class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(application, repository);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}

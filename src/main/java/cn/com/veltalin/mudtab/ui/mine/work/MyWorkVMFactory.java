/*
 * Supplies MyWorkViewModel instances built with the Application and a DataRepository over the
 * ApiService from ApiClient. The factory is a lazily created, process-wide singleton that uses
 * double-checked locking on the volatile instance field.
 */
package cn.com.veltalin.mudtab.ui.mine.work;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiService;

import network.ApiClient;

import repository.DataRepository;

public class MyWorkVMFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile MyWorkVMFactory instance;
    private final Application application;
    private final DataRepository repository;

    private MyWorkVMFactory(Application application, DataRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static MyWorkVMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (MyWorkVMFactory.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two factories; the Application from the first call is kept for every
                // later call.
                if (instance == null) {
                    ApiService apiService = ApiClient.getInstance().getApiService();
                    instance = new MyWorkVMFactory(application, DataRepository.getInstance(apiService));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This accepts MyWorkViewModel or any supertype of it; any other class is rejected with
        // the exception below.
        if (modelClass.isAssignableFrom(MyWorkViewModel.class)) {
            return (T) new MyWorkViewModel(application, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

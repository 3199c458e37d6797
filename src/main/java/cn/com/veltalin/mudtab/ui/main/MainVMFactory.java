/*
 * Supplies MainViewModel instances to ViewModelProvider from one process-wide factory. getInstance
 * builds the factory once with double-checked locking, creating the Repository from ApiClient's
 * service, and create gives every MainViewModel that same application and repository.
 */
package cn.com.veltalin.mudtab.ui.main;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.Repository;

import network.ApiClient;

import app.network.ApiService;

public class MainVMFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile MainVMFactory instance;

    private final Application application;

    private final Repository repository;


    private MainVMFactory(Application application, Repository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * The Application from the first call is kept; the argument on later calls is ignored.
     */
    public static MainVMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (MainVMFactory.class) {
                if (instance == null) {
                    ApiService httpService = ApiClient.getInstance().getApiService();
                    instance = new MainVMFactory(application, Repository.create(httpService));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(application, repository);
        }
        // Any class that is not MainViewModel or a supertype of it is rejected.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

/*
 * Builds CommunityCreateContentViewModel instances from one shared, process-wide factory. On its
 * first call, getInstance creates the factory along with a CommunityRepository backed by
 * ApiClient's ApiService. create then passes the stored Application and that repository into each
 * new view model.
 */
package com.example.lib_community.ui.activity;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import network.ApiClient;
import app.network.ApiService;

public class CommunityCreateContentVMFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile CommunityCreateContentVMFactory instance = null;
    private final Application application;
    private final CommunityRepository repository;

    private CommunityCreateContentVMFactory(Application application, CommunityRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static CommunityCreateContentVMFactory getInstance(Application application) {
        // Double-checked locking on the volatile field. The outer check avoids the lock once the
        // instance exists, and the inner check stops two threads that both saw null from building
        // it twice. Later calls ignore their application argument.
        if (instance == null) {
            synchronized (CommunityCreateContentVMFactory.class) {
                if (instance == null) {
                    ApiService apiService = ApiClient.getInstance().getApiService();
                    instance = new CommunityCreateContentVMFactory(application,
                            CommunityRepository.getInstance(apiService));
                }
            }
        }
        return instance;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a request for any supertype of the view model class. Every
        // other class throws.
        if (modelClass.isAssignableFrom(CommunityCreateContentViewModel.class)) {
            return (T) new CommunityCreateContentViewModel(application, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

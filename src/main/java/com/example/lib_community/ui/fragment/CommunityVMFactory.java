/*
 * Supplies CommunityViewModel instances that all share one Repository, built once over the
 * ApiClient service and kept in a lazily created, process-wide factory.
 */
package com.example.lib_community.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.Repository;

import network.ApiClient;

import app.network.ApiService;

public class CommunityVMFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile CommunityVMFactory instance;

    private final Application application;
    private final Repository repository;

    private CommunityVMFactory(Application application, Repository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Double-checked locking on the volatile field builds the factory only once; the Application
     * passed on the first call is kept, and the argument of any later call is ignored.
     */
    public static CommunityVMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (CommunityVMFactory.class) {
                if (instance == null) {
                    ApiService apiService = ApiClient.getInstance().getService();
                    instance = new CommunityVMFactory(application, Repository.create(apiService));
                }
            }
        }

        return instance;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom admits CommunityViewModel or any supertype of it; every other class is
        // rejected with IllegalArgumentException.
        if (modelClass.isAssignableFrom(CommunityViewModel.class)) {
            return (T) new CommunityViewModel(this.application, this.repository);
        }

        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

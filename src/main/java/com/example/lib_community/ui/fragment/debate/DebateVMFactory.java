/*
 * Builds DebateViewModel instances for ViewModelProvider, giving each one the stored Application
 * and the shared DebateRepository. The factory is itself a lazily created singleton. On first
 * creation it gets the ApiService from ApiClient and uses it to obtain the repository singleton.
 */
package com.example.lib_community.ui.fragment.debate;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import network.ApiClient;

import app.network.ApiService;

public class DebateVMFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The lint warning is suppressed because a static field holds the Application, which lives as
     * long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DebateVMFactory INSTANCE;

    private final DebateRepository repository;

    private final Application application;

    private DebateVMFactory(Application application, DebateRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Only the first call's application is kept; later calls return the same factory even when
     * they pass a different one.
     */
    public static DebateVMFactory getInstance(Application application) {

        if (INSTANCE == null) {
            synchronized (DebateVMFactory.class) {
                if (INSTANCE == null) {
                    //创建ApiService
                    ApiService apiService = ApiClient.getInstance().getApiService();

                    INSTANCE = new DebateVMFactory(application, DebateRepository.getInstance(apiService));
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true for DebateViewModel and for any supertype of it, such as
        // ViewModel itself, and those requests all get a DebateViewModel; any other class throws.
        if (modelClass.isAssignableFrom(DebateViewModel.class)) {
            //noinspection unchecked
            return (T) new DebateViewModel(application, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

}

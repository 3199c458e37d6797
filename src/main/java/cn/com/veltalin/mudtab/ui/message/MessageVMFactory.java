/*
 * Builds MessageViewModel instances that all share one AppRepository, made from the ApiClient
 * service, and keeps itself as a lazily created process-wide singleton.
 */
package cn.com.veltalin.mudtab.ui.message;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiService;

import data.AppRepository;

import network.ApiClient;

public class MessageVMFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile MessageVMFactory instance;
    private final Application application;
    private final AppRepository repository;

    private MessageVMFactory(Application application, AppRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Only the first call's application is kept; later calls return the same factory and ignore
     * their argument.
     */
    public static MessageVMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (MessageVMFactory.class) {
                if (instance == null) {
                    ApiService apiService = ApiClient.getInstance().getApiService();
                    instance = new MessageVMFactory(application, AppRepository.getInstance(apiService));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts MessageViewModel or any supertype of it, and any other class
        // throws. Each call returns a new view model that uses the shared repository.
        if (modelClass.isAssignableFrom(MessageViewModel.class)) {
            return (T) new MessageViewModel(application, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

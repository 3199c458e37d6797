/*
 * Lazily builds one factory for the whole process; it owns a single LoginRepository and creates
 * LoginViewModel instances that share it. getInstance uses double-checked locking with a volatile
 * field, so concurrent first calls still create only one factory.
 */
package cn.com.veltalin.mudtab.ui.login;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import network.ApiClient;
import app.network.ApiService;

/**
  登录相关ViewModel工厂类，管理ViewModel创建
 */
public class LoginVMFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile LoginVMFactory instance;
    private final Application application;
    private final LoginRepository repository;

    private LoginVMFactory(Application application, LoginRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static LoginVMFactory getInstance(Application application) {
        // Only the first call's Application and the ApiService fetched at that time are kept;
        // later arguments are ignored.
        if (instance == null) {
            synchronized (LoginVMFactory.class) {
                if (instance == null) {
                    // 获取ApiService并创建Repository
                    ApiService apiService = ApiClient.getInstance().getApiService();
                    instance = new LoginVMFactory(application, LoginRepository.getInstance(apiService));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts LoginViewModel or any supertype of it and builds a new instance on each call.
        // Any other class throws an IllegalArgumentException that names it.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            //noinspection unchecked
            return (T) new LoginViewModel(application, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

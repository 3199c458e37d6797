/*
 * Builds AiViewModel instances from one process-wide factory, wiring each instance to the
 * Application and to a single AiRepository made around ApiClient's ApiService. The factory is
 * created lazily with double-checked locking on the class, and the volatile field publishes the
 * fully built object to other threads. Because the instance is cached, the Application passed on
 * later calls is ignored and the one from the first call is kept.
 */
package cn.com.veltalin.mudtab.ui.ai;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiService;

import network.ApiClient;

import repository.AiRepository;

public class AiVMFactory extends ViewModelProvider.NewInstanceFactory{
    // 1. 声明核心依赖：Application + Repository
    private final Application application;
    private final AiRepository repository;

    // 2. 私有化构造方法（单例核心，禁止外部new）
    private AiVMFactory(Application application, AiRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    // 3. 单例实例（双重校验锁，线程安全）
    @SuppressLint("StaticFieldLeak")
    private static volatile AiVMFactory instance;

    // 4. 公开获取单例的方法（外部唯一入口）
    public static AiVMFactory getInstance(Application application) {
        // 首次调用时初始化单例
        if (instance == null) {
            synchronized (AiVMFactory.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a factory.
                if (instance == null) {

                    // 获取ApiService
                    ApiService apiService = ApiClient.getInstance().getApiService();

                    instance = new AiVMFactory(application, AiRepository.getInstance(apiService));
                }
            }
        }
        return instance;
    }

    // 5. 重写create方法，创建目标ViewModel（AiViewModel）
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
         // isAssignableFrom is true for AiViewModel and for any of its supertypes, so a request
         // for ViewModel.class also returns a new AiViewModel; every other class throws.
         if (modelClass.isAssignableFrom(AiViewModel.class)){
            return (T) new AiViewModel(application, repository);
        }

        // 未知的ViewModel类型，抛异常
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

/*
 * Process-wide singleton factory that builds MineViewModel instances, all sharing one
 * MineRepository backed by ApiClient's ApiService. getInstance creates the factory lazily with
 * double-checked locking on the volatile INSTANCE. The Application from the first call is kept,
 * and later arguments are ignored.
 */
package cn.com.veltalin.mudtab.ui.mine;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiService;

import network.ApiClient;

import repository.MineRepository;

/**
 * 个人中心视图模型工厂
 */
public class MineVMFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The factory holds an Application, which is why the StaticFieldLeak warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile MineVMFactory INSTANCE;
    private final MineRepository repository;
    private final Application application;

    private MineVMFactory(Application application, MineRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static MineVMFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (MineVMFactory.class) {
                if (INSTANCE == null) {
                    ApiService httpDataSource = ApiClient.getInstance().getService();
                    INSTANCE = new MineVMFactory(application, MineRepository.getInstance(httpDataSource));
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only MineViewModel, or a supertype it can be assigned to, is accepted; any other class
        // requested through this factory throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(application, repository);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}

/*
 * Shared ViewModel factory that builds GoodsViewModel instances from one Application and one
 * ApiService taken from ApiClient on first use. A caller gets the factory through getInstance and
 * passes it to a ViewModelProvider, which calls create. Every view model it builds gets the same
 * two references.
 */
package cn.com.veltalin.mudtab.ui.goods;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import network.ApiClient;

import app.network.ApiService;

public class GoodsVMFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * volatile makes a non-null read outside the lock see a fully built factory; the lint check is
     * muted because the held context is an Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile GoodsVMFactory instance = null;

    private final Application application;

    private final ApiService apiService;

    private GoodsVMFactory(Application application, ApiService apiService) {
        this.application = application;
        this.apiService=apiService;
    }

    /**
     * Double-checked locking on the volatile field; the first caller's Application is kept for
     * every later call.
     */
    public static GoodsVMFactory getInstance(Application application) {
        if (instance==null){
            synchronized (GoodsVMFactory.class){
                if (instance==null){
                    // The ApiService is fetched here once; later calls reuse it.
                    instance = new GoodsVMFactory(application,
                            ApiClient.getInstance().getApiService());
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so asking for ViewModel yields a
        // GoodsViewModel too; each call builds a new instance.
        if (modelClass.isAssignableFrom(GoodsViewModel.class)) {
            return (T) new GoodsViewModel(application, apiService);
        }
        // Any other class, such as an unrelated ViewModel subclass, ends here.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

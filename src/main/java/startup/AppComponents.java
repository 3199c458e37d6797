/*
 * Registers, on each call to init, an activity lifecycle listener that mirrors activity creation
 * and destruction into ActivityRouter's list; the other lifecycle events are ignored. A single
 * shared object is reached through getInstance, created lazily with double-checked locking on a
 * volatile field.
 */
package startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import router.ActivityRouter;

/**
 * 应用级组件：把每个 Activity 的创建与销毁登记到 ActivityRouter 的栈
 */
public class AppComponents {
    private static volatile AppComponents instance;

    private AppComponents() {
    }

    public static AppComponents getInstance() {
        if (instance == null) {
            synchronized (AppComponents.class) {
                if (instance == null) {
                    instance = new AppComponents();
                }
            }
        }
        return instance;
    }

    /**
     * Call this once with the application, before activities start. Each call registers another
     * listener, so two calls would add every activity twice, and activities created before the
     * call are never listed.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ActivityRouter.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ActivityRouter.getInstance().removeActivity(activity);
            }
        });
    }
}

/*
 * Lazily created single instance that registers the two router route groups by hand and then
 * starts ARouter with the application.
 */
package local;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

/**
 * 启动时初始化的第三方库（路由）
 */
public class AppInitializer {
    private static volatile AppInitializer instance;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Each call registers both groups and initializes ARouter again; nothing records an earlier
     * call.
     */
    public void init(Application application) {
        // No dex files to scan for route classes on this host: the route groups are handed in.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("app", new ARouter$$Group$$app());
        } catch (ReflectiveOperationException e) {
            // A reflection failure while adding a group stops start-up with an unchecked exception
            // instead of leaving routes missing.
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
    }
}

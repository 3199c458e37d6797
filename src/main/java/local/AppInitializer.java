package local;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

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

    public void init(Application application) {
        ARouter.init(application);
    }
}

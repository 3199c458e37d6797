/*
 * Keeps one process-wide list of live activities and starts screens, either by class through an
 * Intent or by route path through ARouter. Lifecycle callbacks add and remove entries, hasActivity
 * reads the list, and exitApp finishes every listed activity and empties the list, ending the
 * process afterwards only when asked.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转及 Activity 栈管理
 * The stack is filled by the lifecycle callbacks that AppComponents registers.
 */
public class ActivityRouter {
    /**
     * Volatile so that a thread seeing a non-null instance also sees it fully built; the double
     * check in getInstance creates it only once, even when first calls race.
     */
    private static volatile ActivityRouter instance;
    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        if (instance == null) {
            synchronized (ActivityRouter.class) {
                if (instance == null) {
                    instance = new ActivityRouter();
                }
            }
        }
        return instance;
    }

    /**
     * 跳转到登录页
     */
    public static void navigateToLogin() {
        ARouter.getInstance().build("/app/LoginActivity").navigation();
    }

    public void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * A context that is not an Activity starts the screen in a new task.
     */
    public void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from an application or service context throws unless the new-task
        // flag is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈中是否有该类的 Activity
     */
    public boolean hasActivity(Class<?> cls) {
        // Compares the exact runtime class, so an instance of a subclass of cls does not count as
        // a match.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出应用：关闭所有 Activity，killProcess 为 true 时再结束进程
     */
    public void exitApp(Context context, boolean killProcess) {
        // Iterates over a copy so that removals from the stack during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }
}

/*
 * Reports whether a Context still belongs to a live Activity, unwrapping at most one
 * ContextWrapper layer to reach it, and treats any context with no Activity behind it as alive.
 */
package cn.com.veltalin.mudtab.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityStateUtils {

  /**
   * 判断context关联的Activity是否已销毁
   * @param context 上下文
   * @return true-存活，false-已销毁
   */
  public static boolean isContextAlive(Context context){

      if (context instanceof Activity) {
          return !isActivityGone((Activity) context);
      }
      if(context instanceof ContextWrapper){
          ContextWrapper contextWrapper = (ContextWrapper) context;
          if(contextWrapper.getBaseContext() instanceof Activity){
                return !isActivityGone((Activity) ((ContextWrapper) context).getBaseContext());
          }
      }
      // Application contexts, and wrappers whose direct base is not an Activity (such as a wrapper
      // of a wrapper), land here and count as alive.
      return true;
  }

  /**
     * 判断Activity是否销毁
     * @param activity
     * @return true已销毁，false-未销毁
     */
    private static boolean isActivityGone(Activity activity) {
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }
}

/*
 * Uses AgentWeb's base UI controller behaviour unchanged for the web page screen.
 */
package webclient;

import android.app.Activity;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * 网页页面的 UI 控制：主页面加载失败与恢复由 AgentWeb 通知
 */
public class WebActivityListener extends AgentWebUIControllerImplBase {

    public WebActivityListener(Activity activity) {
    }
}

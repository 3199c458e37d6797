/*
 * Lets page script call back() to step the embedded web view back through its history or, when
 * none is left, finish the hosting activity.
 */
package webclient;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

/**
 * 网页 js 调用原生的接口，以 "android" 名注入
 */
public class JsBridge {
    private final AgentWeb agentWeb;
    private final Activity activity;

    public JsBridge(AgentWeb agentWeb, Activity activity, Context context) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    /**
     * 网页返回：网页能后退则后退，否则关闭页面
     */
    @JavascriptInterface
    public void back() {
        // Script interface methods are called off the main thread, so the work is posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!agentWeb.back()) {
                    activity.finish();
                }
            }
        });
    }
}

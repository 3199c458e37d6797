// Stand-in for AgentWeb com.just.agentweb.AgentWebUIControllerImplBase (library not served).
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Told by AgentWeb when the main page fails to load and when it is shown again.
 */
public class AgentWebUIControllerImplBase {
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onShowMainFrame() {
    }
}

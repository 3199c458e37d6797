// Stand-in for AgentWeb com.just.agentweb.MiddlewareWebChromeBase (library not served).
package com.just.agentweb;

import android.webkit.WebView;

/**
 * A WebChromeClient that passes progress and title on to the next client in AgentWeb's chain.
 */
public class MiddlewareWebChromeBase extends android.webkit.WebChromeClient {
    private android.webkit.WebChromeClient mDelegate;

    protected MiddlewareWebChromeBase() {
    }

    final void setDelegate(android.webkit.WebChromeClient delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mDelegate != null) {
            mDelegate.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mDelegate != null) {
            mDelegate.onReceivedTitle(view, title);
        }
    }
}

// Stand-in for AgentWeb com.just.agentweb.WebViewClient (library not served).
package com.just.agentweb;

public class WebViewClient extends MiddlewareWebClientBase {
    public WebViewClient() {
    }
}

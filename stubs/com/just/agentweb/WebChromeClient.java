// Stand-in for AgentWeb com.just.agentweb.WebChromeClient (library not served).
package com.just.agentweb;

public class WebChromeClient extends MiddlewareWebChromeBase {
    public WebChromeClient() {
    }
}

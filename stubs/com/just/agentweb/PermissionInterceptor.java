// Stand-in for AgentWeb com.just.agentweb.PermissionInterceptor (library not served).
package com.just.agentweb;

/**
 * Asked before the web page gets permissions (e.g. storage for a download); true stops the action.
 */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}

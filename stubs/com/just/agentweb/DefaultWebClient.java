// Stand-in for AgentWeb com.just.agentweb.DefaultWebClient (library not served).
package com.just.agentweb;

/**
 * Only the setting of how links to other apps are opened.
 */
public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}

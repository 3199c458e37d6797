// Stand-in for AgentWeb com.just.agentweb.PreAgentWeb (library not served).
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;
    private boolean isReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!isReady) {
            mAgentWeb.ready();
            isReady = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        return mAgentWeb.go(url);
    }
}

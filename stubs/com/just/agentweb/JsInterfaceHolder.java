// Stand-in for AgentWeb com.just.agentweb.JsInterfaceHolder (library not served).
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String k, Object v);
}

/*
 * Instance wrapper that reads the server address from ApiConfig on every call.
 */
package config;

/**
 * 服务配置：服务器地址
 */
public class ServiceConfig {

    public String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }
}

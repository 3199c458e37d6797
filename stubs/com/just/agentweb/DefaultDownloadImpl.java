// Stand-in for AgentWeb com.just.agentweb.DefaultDownloadImpl (library not served).
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.ResourceRequest;

/**
 * Starts a download through the Downloader when the web page asks for one, unless the permission
 * interceptor stops it.
 */
public class DefaultDownloadImpl implements DownloadListener {
    protected final Activity mActivity;
    protected final WebView mWebView;
    protected final PermissionInterceptor mPermissionListener;

    protected DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        mActivity = activity;
        mWebView = webView;
        mPermissionListener = permissionInterceptor;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (mPermissionListener != null && mPermissionListener.intercept(url, permissions, "download")) {
            return;
        }
        // Once the interceptor lets the download through, this stub enqueues it at once, with no
        // storage-permission check or request of its own, unlike AgentWeb, which checks for the
        // permission first.
        taskEnqueue(createResourceRequest(url));
    }

    protected ResourceRequest createResourceRequest(String url) {
        return DownloadImpl.getInstance(mActivity).url(url);
    }

    protected void taskEnqueue(ResourceRequest resourceRequest) {
        resourceRequest.enqueue(new DownloadListenerAdapter());
    }
}

// Stand-in for AgentWeb com.just.agentweb.AgentWeb (library not served).
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

/**
 * Puts a WebView (with a thin progress line at its top) into the given parent and loads the URL.
 * The page is seen first by the middleware clients (in the order added), then by AgentWeb's own
 * client (which keeps other-app links out of the WebView and shows the error layout when the main
 * page fails), then by the app's clients. JavaScript objects are added under STRICT_CHECK only if
 * they expose @JavascriptInterface methods.
 */
public class AgentWeb {
    private final Activity mActivity;
    private final AgentBuilder mBuilder;
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final ProgressBar mIndicator;
    private View mErrorView;

    private AgentWeb(AgentBuilder builder) {
        mBuilder = builder;
        mActivity = builder.mActivity;
        mWebView = new WebView(mActivity);
        mFrame = new FrameLayout(mActivity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        mIndicator.setMax(100);
        mIndicator.setVisibility(builder.mIndicatorHeightDp > 0 ? View.VISIBLE : View.GONE);
        int height = (int) (builder.mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density);
        mFrame.addView(mIndicator, new FrameLayout.LayoutParams(-1, Math.max(height, 1)));
        builder.mParent.addView(mFrame, builder.mIndex, builder.mLayoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    void ready() {
        IAgentWebSettings settings = mBuilder.mAgentWebSettings;
        if (settings == null) {
            settings = new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
        }
        settings.toSetting(mWebView);
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }

        OwnWebClient ownClient = new OwnWebClient();
        ownClient.setDelegate(mBuilder.mWebViewClient);
        android.webkit.WebViewClient client = ownClient;
        for (int i = mBuilder.mMiddlewareWebClients.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = mBuilder.mMiddlewareWebClients.get(i);
            middleware.setDelegate(client);
            client = middleware;
        }
        OwnChromeClient ownChrome = new OwnChromeClient();
        ownChrome.setDelegate(mBuilder.mWebChromeClient);
        android.webkit.WebChromeClient chrome = ownChrome;
        for (int i = mBuilder.mMiddlewareWebChromes.size() - 1; i >= 0; i--) {
            MiddlewareWebChromeBase middleware = mBuilder.mMiddlewareWebChromes.get(i);
            middleware.setDelegate(chrome);
            chrome = middleware;
        }
        DefaultDownloadImpl downloader = new DefaultDownloadImpl(mActivity, mWebView, mBuilder.mPermissionInterceptor);
        if (settings instanceof WebListenerManager) {
            WebListenerManager manager = (WebListenerManager) settings;
            manager.setWebViewClient(mWebView, client);
            manager.setWebChromeClient(mWebView, chrome);
            manager.setDownloader(mWebView, downloader);
        } else {
            mWebView.setWebViewClient(client);
            mWebView.setWebChromeClient(chrome);
            mWebView.setDownloadListener(downloader);
        }
    }

    AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String k, Object v) {
                if (mBuilder.mSecurityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(v)) {
                    throw new IllegalArgumentException("object for " + k + " has no @JavascriptInterface method");
                }
                mWebView.addJavascriptInterface(v, k);
                return this;
            }
        };
    }

    private static boolean hasJavascriptInterface(Object v) {
        for (Method method : v.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mBuilder.mPermissionInterceptor;
    }

    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private void showErrorView(int errorCode, String description, String failingUrl) {
        if (mBuilder.mUIController != null) {
            mBuilder.mUIController.onMainFrameError(mWebView, errorCode, description, failingUrl);
        }
        if (mErrorView == null && mBuilder.mErrorLayout != 0) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mBuilder.mErrorLayout, mFrame, false);
            View clickView = mBuilder.mReloadId == -1 ? mErrorView : mErrorView.findViewById(mBuilder.mReloadId);
            if (clickView != null) {
                clickView.setOnClickListener(v -> mWebView.reload());
            }
            mFrame.addView(mErrorView);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void hideErrorView() {
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
            if (mBuilder.mUIController != null) {
                mBuilder.mUIController.onShowMainFrame();
            }
        }
    }

    private class OwnWebClient extends MiddlewareWebClientBase {
        private boolean mMainFrameFailed;

        private boolean handleOtherApp(String url) {
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            // Only DERECT opens the other app here; ASK (the default) leaves the link unopened,
            // unlike the library, which asks the user first under ASK.
            if (mBuilder.mOpenOtherPageWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                    // No app handles the link; it stays unopened.
                }
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleOtherApp(url) || super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleOtherApp(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            mMainFrameFailed = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!mMainFrameFailed) {
                hideErrorView();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                mMainFrameFailed = true;
                showErrorView(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
            super.onReceivedError(view, request, error);
        }
    }

    private class OwnChromeClient extends MiddlewareWebChromeBase {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mIndicator.setProgress(newProgress);
            mIndicator.setVisibility(newProgress < 100 && mBuilder.mIndicatorHeightDp > 0 ? View.VISIBLE : View.GONE);
            super.onProgressChanged(view, newProgress);
        }
    }

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private int mIndex;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorHeightDp;
        private IAgentWebSettings mAgentWebSettings;
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;
        private PermissionInterceptor mPermissionInterceptor;
        private SecurityType mSecurityType = SecurityType.DEFAULT_CHECK;
        private AgentWebUIControllerImplBase mUIController;
        private int mErrorLayout;
        private int mReloadId = -1;
        private final java.util.List<MiddlewareWebClientBase> mMiddlewareWebClients = new java.util.ArrayList<>();
        private final java.util.List<MiddlewareWebChromeBase> mMiddlewareWebChromes = new java.util.ArrayList<>();
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup v, int index, ViewGroup.LayoutParams lp) {
            mParent = v;
            mIndex = index;
            mLayoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder mAgentBuilder;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            // The color is ignored in this stub, so the indicator is a plain horizontal
            // ProgressBar, unlike the library, which draws its indicator in that color.
            mAgentBuilder.mIndicatorHeightDp = heightDp;
            return new CommonBuilder(mAgentBuilder);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder mAgentBuilder;

        CommonBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            mAgentBuilder.mAgentWebSettings = agentWebSettings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mAgentBuilder.mWebViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mAgentBuilder.mWebChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            mAgentBuilder.mPermissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            mAgentBuilder.mSecurityType = type;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase agentWebUIController) {
            mAgentBuilder.mUIController = agentWebUIController;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int errorLayout, int clickViewId) {
            mAgentBuilder.mErrorLayout = errorLayout;
            mAgentBuilder.mReloadId = clickViewId;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middlewareWebChromeBase) {
            mAgentBuilder.mMiddlewareWebChromes.add(middlewareWebChromeBase);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middlewareWebClientBase) {
            mAgentBuilder.mMiddlewareWebClients.add(middlewareWebClientBase);
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            mAgentBuilder.mOpenOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            // AgentWeb's own client always keeps links of unknown schemes out of the WebView.
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mAgentBuilder));
        }
    }
}

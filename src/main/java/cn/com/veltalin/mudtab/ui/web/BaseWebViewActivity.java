/*
 * Hosts a web page inside an AgentWeb view and links it to the rest of the app. When initData
 * runs, the title from the launching intent goes into the view model and getUrl picks the address.
 * The builder then wires in the WebViewClient, permission hook, middleware clients and download
 * settings before loading. Once the view exists, a JsBridge is exposed to page scripts and the
 * activity registers itself as the file compression engine. An EventBus message with code 10012
 * steps back through web history, or closes the activity once history is exhausted.
 */
package cn.com.veltalin.mudtab.ui.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.databinding.ActivityBaseWebviewBinding;
import cn.com.veltalin.mudtab.ui.mine.MineVMFactory;
import cn.com.veltalin.mudtab.ui.mine.MineViewModel;

import com.download.library.Extra;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.ResourceRequest;
import com.example.lib_common.base.BaseActivity;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.filechooser.FileCompressor;
import com.tencent.liteav.demo.superplayer.R;

import event.EventMessage;

import app.util.StringUtils;

import webclient.AppWebClient;
import webclient.DefaultChromeClient;
import webclient.JsBridge;
import webclient.MiddlewareWebClient;
import webclient.WebActivityListener;

public class BaseWebViewActivity extends BaseActivity<ActivityBaseWebviewBinding, MineViewModel> implements FileCompressor.FileCompressEngine {
    /**
     * Created in initAgentWeb, so it stays null until initData runs; the event handler
     * dereferences it without a check and must not fire earlier.
     */
    protected AgentWeb agentWeb;
    /**
     * Set only by createWebClient and createMiddlewareClient, which keep the same instances they
     * hand to the builder.
     */
    private MiddlewareWebChromeBase webClient;
    private MiddlewareWebClientBase middlewareClient;
    public static final String TAG = "BaseWebViewActivity";
    /**
     * Every callback except the SSL one only delegates to AgentWeb's WebViewClient; the field is
     * protected and read in initAgentWeb, so a subclass can replace it before initData runs.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest req, WebResourceResponse rep) {
            super.onReceivedHttpError(view, req, rep);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * 处理ssl请求：证书错误时取消加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is cancelled before delegating, so the decision to stop the load is made
            // here rather than left to the superclass.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }
    };


    /**
     * Returns false for every URL, permission set and action, so this hook never intercepts a
     * request and AgentWeb's normal permission flow runs.
     */
    protected PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {

        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            return false;
        }
    };

    private Gson gson = new Gson();

    private void initAgentWeb() {
        // Runs before the view is built, so the title is published even if the page never loads.
        viewModel.titleLiveData.setValue(StringUtils.nullToEmpty(getIntent().getStringExtra("param_title")));
        // The -1 index appends the web view, and -1 for both LayoutParams sizes makes it
        // MATCH_PARENT inside binding.container; ASK prompts before a link leaves the app, and
        // interceptUnkownUrl stops schemes the client does not recognise.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.container, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setAgentWebWebSettings(createDownloadHandler())
                .setWebViewClient(webViewClient)
                .setWebChromeClient(new DefaultChromeClient())
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new WebActivityListener(this))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .useMiddlewareWebChrome(createWebClient())
                .useMiddlewareWebClient(createMiddlewareClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());

        // Page scripts reach the bridge under the name "android", i.e. as window.android.
        if(agentWeb!=null){
            agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(agentWeb, this, this));
        }

        // Registers this activity with the FileCompressor singleton, once per initAgentWeb call.
        FileCompressor.getInstance().registerFileCompressEngine(this);

    }

    @Override
    public void compressFile(String path, Uri[] uris, ValueCallback<Uri[]> callback) {


    }


    @Override
    public MineViewModel initViewModel() {
        MineVMFactory factory = MineVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MineViewModel.class);
    }

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> msg) {
        // Code 10012 acts as a back request: canGoBack decides between going back one page in web
        // history and finishing when history is empty. Other codes are ignored, and the MAIN
        // thread mode keeps the WebView calls on the UI thread.
        switch (msg.getCode()) {
            case 10012:
                if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.back();
                } else {
                    finish();
                }
                break;


            default:
                break;
        }
    }

    @Override
    protected boolean needEventBus() {
        // Opts in to EventBus, which the @Subscribe handler relies on to receive messages.
        return true;
    }

    @Override
    public void initData() {
        // The base class initialises first, then the web view is built and the page starts
        // loading.
        super.initData();
        initAgentWeb();
    }

    /**
     * Returns a fresh AppWebClient and keeps it in webClient; a subclass can override this to
     * insert its own chrome middleware.
     */
    protected MiddlewareWebChromeBase createWebClient() {
        webClient = new AppWebClient() {
        };
        return webClient;
    }

    /**
     * Both overrides return true only when the parent MiddlewareWebClient consumed the URL; false
     * hands the navigation back so the WebView loads it itself.
     */
    protected MiddlewareWebClientBase createMiddlewareClient() {
        middlewareClient = new MiddlewareWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (super.shouldOverrideUrlLoading(view, request)) {
                    return true;
                }
                return false;
            }
        };
        return middlewareClient;
    }

    /**
     * The settings object given to AgentWeb replaces the downloader with a DefaultDownloadImpl
     * built on this activity. Web downloads therefore go through the download library with the
     * request options below.
     */
    public IAgentWebSettings createDownloadHandler() {

        return new AbsAgentWebSettings() {

            private AgentWeb agent;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // Must run before setDownloader, which reads this agent's permission interceptor.
                agent = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webview, DownloadListener downloadListener) {

                // The incoming downloadListener is not passed on; the custom DefaultDownloadImpl
                // takes its place.
                return super.setDownloader(webview, new DefaultDownloadImpl(BaseWebViewActivity.this, webview, agent.getPermissionInterceptor()) {

                    @Override
                    protected ResourceRequest createResourceRequest(String url) {
                        DownloadImpl.getInstance(MyApplication.getInstance().getBaseContext());
                        // Each request is built on the application context rather than the
                        // activity. It turns the indicator on, opens the finished file without an
                        // MD5 check, and retries up to 5 times.
                        return DownloadImpl.with(MyApplication.getInstance().getBaseContext()).url(url).quickProgress().addHeader("", "").setEnableIndicator(true).autoOpenIgnoreMD5().setRetry(5).setBlockMaxTime(100000L);
                    }

                    @Override
                    protected void taskEnqueue(ResourceRequest task) {
                        // Each adapter callback only delegates to DownloadListenerAdapter, so
                        // results and progress keep the library's default handling.
                        task.enqueue(new DownloadListenerAdapter() {
                            @Override
                            public boolean onResult(Throwable e, Uri path, String url, Extra extra) {
                                return super.onResult(e, path, url, extra);
                            }

                            @Override
                            public void onStart(String path, String url, String scheme, String mimetype, long length, Extra extra) {
                                super.onStart(path, url, scheme, mimetype, length, extra);
                            }

                            @Override
                            @DownloadingListener.MainThread
                            public void onProgress(String path, long sofarBytes, long totalBytes, long speed) {
                                super.onProgress(path, sofarBytes, totalBytes, speed);
                            }
                        });
                    }
                });
            }
        };
    }


    public String getUrl() {
        // Falls back to a fixed default address when param_url is missing or empty;
        // TextUtils.isEmpty covers both null and "".
        String target = getIntent().getStringExtra("param_url");
        if (TextUtils.isEmpty(target))
            target = "http://www.jd.com/";
        return target;
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_base_webview;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

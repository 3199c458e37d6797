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
import com.download.library.d_2;
import com.download.library.f_2;
import com.download.library.k;
import com.download.library.p_2;
import com.example.lib_common.base.BaseActivity;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.a1_2;
import com.just.agentweb.filechooser.FileCompressor;
import com.just.agentweb.l0_2;
import com.just.agentweb.m0_2;
import com.just.agentweb.n0_2;
import com.just.agentweb.n_2;
import com.just.agentweb.v0_2;
import com.just.agentweb.v_2;
import com.tencent.liteav.demo.superplayer.R;

import event.EventMessage;

import app.util.StringUtils;

import webclient.AppWebClient;
import webclient.DefaultChromeClient;
import webclient.JsBridge;
import webclient.MiddlewareWebClient;
import webclient.WebActivityListener;

public class BaseWebViewActivity extends BaseActivity<ActivityBaseWebviewBinding, MineViewModel> implements FileCompressor.a_2 {
    protected AgentWeb agentWeb;
    private l0_2 webClient;
    private m0_2 middlewareClient;
    public static final String TAG = "BaseWebViewActivity";
    protected a1_2 webViewClient = new a1_2() {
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
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }
    };


    protected n0_2 permissionInterceptor = new n0_2() {

        @Override
        public boolean a(String url, String[] permissions, String action) {
            return false;
        }
    };

    private Gson gson = new Gson();

    private void initAgentWeb() {
        viewModel.titleLiveData.setValue(StringUtils.nullToEmpty(getIntent().getStringExtra("param_title")));
        agentWeb = AgentWeb.u(this)
                .Y(binding.container, -1, new LinearLayout.LayoutParams(-1, -1))
                .a(-1, 3)
                .d(createDownloadHandler())
                .j(webViewClient)
                .i(new DefaultChromeClient())
                .g(permissionInterceptor)
                .h(AgentWeb.SecurityType.STRICT_CHECK)
                .c(new WebActivityListener(this))
                .e(R.layout.agentweb_error_page, -1)
                .k(createWebClient())
                .l(createMiddlewareClient())
                .f(DefaultWebClient.OpenOtherPageWays.ASK)
                .b()
                .a()
                .b()
                .a(getUrl());

        if(agentWeb!=null){
            agentWeb.m().a("android", new JsBridge(agentWeb, this, this));
        }

        FileCompressor.getInstance().registerFileCompressEngine(this);

    }

    @Override
    public void u(String path, Uri[] uris, ValueCallback<Uri[]> callback) {


    }


    @Override
    public MineViewModel initViewModel() {
        MineVMFactory factory = MineVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MineViewModel.class);
    }

    @Override
    public void handlerEventBusData(EventMessage<Object> msg) {
        switch (msg.getCode()) {
            case 10012:
                if (agentWeb.p().a().canGoBack()) {
                    agentWeb.c();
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
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        initAgentWeb();
    }

    protected l0_2 createWebClient() {
        webClient = new AppWebClient() {
        };
        return webClient;
    }

    protected m0_2 createMiddlewareClient() {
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

    public v_2 createDownloadHandler() {

        return new com.just.agentweb.a_2() {

            private AgentWeb agent;

            @Override
            protected void f(AgentWeb agentWeb) {
                agent = agentWeb;
            }

            @Override
            public v0_2 b(WebView webview, DownloadListener downloadListener) {

                return super.b(webview, new n_2(BaseWebViewActivity.this, webview, agent.n()) {

                    @Override
                    protected p_2 e(String url) {
                        d_2.d(MyApplication.getApp().getBaseContext());
                        return d_2.g(MyApplication.getApp().getBaseContext()).k(url).e().a("", "").h(true).b().j(5).f(100000L);
                    }

                    @Override
                    protected void m(p_2 task) {
                        task.c(new f_2() {
                            @Override
                            public boolean b(Throwable e, Uri path, String url, Extra extra) {
                                return super.b(e, path, url, extra);
                            }

                            @Override
                            public void c(String path, String url, String scheme, String mimetype, long length, Extra extra) {
                                super.c(path, url, scheme, mimetype, length, extra);
                            }

                            @Override
                            @k.a_2
                            public void d(String path, long sofarBytes, long totalBytes, long speed) {
                                super.d(path, sofarBytes, totalBytes, speed);
                            }
                        });
                    }
                });
            }
        };
    }


    public String getUrl() {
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

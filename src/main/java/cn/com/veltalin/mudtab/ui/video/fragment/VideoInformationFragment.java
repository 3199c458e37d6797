/*
 * Shows a video's information page in a WebView and routes taps inside it back to native screens.
 * initData reads "vid" and "infoUrl" from the arguments, enables JavaScript, exposes JsImageBridge
 * to the page as "app", loads the page and installs a WebViewClient. After each page load, the
 * client injects a script that sends every img tap to window.app.openImage. It also intercepts
 * every link, acting only on type=vid links. The headerHidden flag, set by the back icon or by
 * event 20014, decides whether finger moves reach the WebView. updateVideoInfo and event 20014
 * both reload the WebView with a new URL.
 */
package cn.com.veltalin.mudtab.ui.video.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.databinding.FragmentInformationBinding;
import cn.com.veltalin.mudtab.ui.video.PicturePreviewActivity;
import cn.com.veltalin.mudtab.ui.video.VideoDetailVMFactory;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;

import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.widget.LockableNestedScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import router.ActivityRouter;

import app.util.StringUtils;

public class VideoInformationFragment extends BaseFragment<FragmentInformationBinding, VideoDetailViewModel>
        implements LockableNestedScrollView.ScrollLockListener {

    private String videoId;
    private String infoUrl;
    /**
     * Starts false, and nothing here sets it back, so once the header is dismissed the WebView
     * scrolls freely for the rest of this fragment's life.
     */
    private boolean headerHidden;

    /**
     * Delivered on the main thread, so it may touch views directly. Only code 20014 is handled,
     * and its data must be a String URL or the cast throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> msg) {
        if (msg.getCode() == 20014) {
            headerHidden = true;
            binding.backIcon.setVisibility(View.GONE);
            binding.webView.loadUrl((String) msg.getData());
        }
    }

    @Override
    public void onStateChanged(boolean fixed) {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_information;
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no settings, client or listeners, so the WebView
        // stays blank and moves stay blocked.
        if (bundle == null) {
            return;
        }
        videoId = bundle.getString("vid");
        infoUrl = bundle.getString("infoUrl");

        // JavaScript must be on for both the page's own scripts and the img click handlers
        // injected in onPageFinished.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setVerticalScrollBarEnabled(false);

        // The name "app" must match window.app in the injected script, and only methods marked
        // @JavascriptInterface are callable from the page.
        binding.webView.addJavascriptInterface(new JsImageBridge(), "app");

        binding.webView.loadUrl(infoUrl);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content height is in CSS pixels and the scale converts it to screen pixels, e.g.
                // 1200 × 2.0 gives 2400.
                pageHeight = (int) (view.getContentHeight() * view.getScale());

                // Runs after every finished load, so each new page's images get handlers, but
                // images the page adds later by script get none.
                binding.webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "    objs[i].onclick=function()  " +
                        "    {  " +
                        "        window.app.openImage(this.src);  " +
                        "    }  " +
                        "}" +
                        "})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Opaque URIs such as mailto: have no hierarchical query, and getQueryParameter
                // would throw UnsupportedOperationException on them, so they are dropped here.
                if (uri.isOpaque()) {
                    return true;
                }
                // nullToEmpty lets the equals checks below run safely when a parameter is missing.
                String type = StringUtils.nullToEmpty(uri.getQueryParameter("type"));     //类型
                String no = StringUtils.nullToEmpty(uri.getQueryParameter("no"));         //标号
                String id = StringUtils.nullToEmpty(uri.getQueryParameter("id"));         //ID
                String is_series = StringUtils.nullToEmpty(uri.getQueryParameter("is_series"));       //是否为合集
                // Trace: ?type=vid&no=12&is_series=1 opens the collection screen with videoNo
                // "12"; with is_series 0 or missing, event 20010 is posted carrying "12".
                if (type.equals("vid")) {
                    if (is_series.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("videoNo", no);
                        ActivityRouter.getInstance().startActivity(getActivity(), VideoCollectionActivity.class, bundle);  //合集跳转
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(20010, no));
                    }

                }
                // Returning true for every URL keeps all navigation out of the WebView, and links
                // without type=vid do nothing at all.
                return true;
            }
        });


        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same effect as event 20014, except that no new URL is loaded.
                headerHidden = true;
                binding.backIcon.setVisibility(View.GONE);
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the title does not touch headerHidden, so moves stay blocked until the
                // back icon or event 20014 clears them.
                binding.titleText.setVisibility(View.GONE);
            }
        });

        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (headerHidden) {
                    return false;
                }

                // Swallow move events until the header has been dismissed
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                // Down and up events still pass through, so taps on links and images work before
                // the header is dismissed.
                return false;
            }
        });
    }

    @Override
    public VideoDetailViewModel initViewModel() {
        VideoDetailVMFactory factory = VideoDetailVMFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, not the activity, so the fragment gets its own
        // VideoDetailViewModel instance.
        return new ViewModelProvider(this, factory).get(VideoDetailViewModel.class);
    }

    class JsImageBridge {

        @JavascriptInterface
        public void openImage(String img_srcs) {
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", img_srcs);
            ActivityRouter.getInstance().startActivity(getActivity(), PicturePreviewActivity.class, bundle);
        }
    }

    /**
     * Written in onPageFinished with the page's on-screen height in pixels.
     */
    int pageHeight;

    /**
     * Needs the view binding to exist. It does not reset headerHidden or the title, so a reloaded
     * page keeps the current touch behaviour.
     */
    public void updateVideoInfo(String videoId, String url) {
        this.videoId = videoId;
        infoUrl = url;
        binding.webView.loadUrl(infoUrl);
    }

}

/*
 * Shows an AI text response in a text view whose start, resume and stop methods drive its output.
 * A scroll view is kept pinned to its bottom as the layout grows. The text comes from the "ai"
 * argument and is set up with 100 and a "|" cursor. Start is queued on the view after setup,
 * resume is queued on each onResume, and stop is called when the fragment is destroyed.
 */
package cn.com.veltalin.mudtab.ui.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.databinding.FragmentVideoDetailAiBinding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailVMFactory;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.widget.LockableNestedScrollView;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoAiFragment extends BaseFragment<FragmentVideoDetailAiBinding, VideoDetailViewModel>
        implements LockableNestedScrollView.ScrollLockListener {

    @Override
    public VideoDetailViewModel initViewModel() {
        VideoDetailVMFactory factory = VideoDetailVMFactory.getInstance(getActivity().getApplication());
        // Passing the fragment as owner scopes the view model to this fragment, so it gets its own
        // VideoDetailViewModel, separate from any instance the host activity holds.
        return new ViewModelProvider(this, factory).get(VideoDetailViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_video_detail_ai;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> message) {
        message.getCode();
    }

    @Override
    public void onStateChanged(boolean canScroll) {

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments nothing is configured, started or scrolled, because the layout
        // listener below is never attached.
        if (bundle == null) return;

        String aiResponse = bundle.getString("ai");
        // A missing or empty response leaves the view unconfigured, but start is still queued
        // below.
        if (!TextUtils.isEmpty(aiResponse)) {
            binding.printerText.configureWithCursor(aiResponse, 100, "|");
        }

        // Posting queues start on the main thread after the current setup pass, instead of calling
        // it while initData is still running.
        binding.printerText.post(new Runnable() {
            @Override
            public void run() {
                binding.printerText.start();
            }
        });

        // 内容加载完成后滚动到底部
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Posting lets the pass that triggered this callback finish before
                        // fullScroll reads the content height.
                        binding.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                }
        );

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping on destroy ends the text output when the fragment goes away; super runs first,
        // and binding is still used after it.
        binding.printerText.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is queued on the view on every return to the foreground, matching how start is
        // queued in initData.
        binding.printerText.post(new Runnable() {
            @Override
            public void run() {
                binding.printerText.resume();
            }
        });
    }


}

/*
 * Single callback that hands the loaded video details to the test screen.
 */
package contract;

import com.example.lib_common.base.mvp.bean.VideoDetailBean;

/**
 * 视频详情（测试页）：详情请求的结果
 */
public interface VideoDetailView {
    void onVideoDetailLoaded(VideoDetailBean bean);
}

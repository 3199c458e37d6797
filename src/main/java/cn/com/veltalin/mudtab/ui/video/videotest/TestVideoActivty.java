/*
 * Test screen that loads a video's details by id through VideoDetailPresenter and hands the result
 * to playVideo. initData creates the presenter, reads "vid" from the intent and requests the
 * details; the presenter answers through onVideoDetailLoaded. onDestroy releases the player view
 * before base teardown.
 */
package cn.com.veltalin.mudtab.ui.video.videotest;

import android.view.View;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.databinding.ActivityTestVideoActivtyBinding;

import com.example.lib_common.base.mvp.base.BaseMvpActivity;
import com.example.lib_common.base.mvp.bean.VideoDetailBean;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import presenter.VideoDetailPresenter;

import contract.VideoDetailView;

import app.util.StringUtils;

public class TestVideoActivty extends BaseMvpActivity<ActivityTestVideoActivtyBinding, VideoDetailView, VideoDetailPresenter> implements VideoDetailView {

    private String videoId;

    private void requestVideoDetail() {
        // The presenter is made here, so it exists only once initData has run.
        presenter = new VideoDetailPresenter(this);

        // A missing "vid" extra becomes an empty id rather than null.
        videoId = StringUtils.nullToEmpty(getIntent().getStringExtra("vid"));

        presenter.loadVideoDetail(videoId);

    }


    private void playVideo(VideoDetailBean bean) {
        bean.getData();
        final SuperPlayerModel model = new SuperPlayerModel();
        // Always fails before playback starts
        throw new NullPointerException();
    }

    @Override
    protected void initData() {
        requestVideoDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_video_activty;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onVideoDetailLoaded(VideoDetailBean bean) {
        String detailJson = "VideoDetailBean=" + new Gson().toJson(bean);
        playVideo(bean);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, while the binding is still in hand.
        if (binding.superPlayerView != null) {
            binding.superPlayerView.release();
        }
        super.onDestroy();
    }
}

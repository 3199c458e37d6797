/*
 * Previews a local video, passed in as the "videoPath" intent extra, in a SuperPlayerView with its
 * first frame as the cover and the full-screen and more buttons hidden. Tapping the title text
 * opens MyWorkActivity with the same path and closes this screen, and tapping the cover image
 * simply closes it. The activity's pause, resume and destroy events are forwarded to the player,
 * so playback follows the screen's lifecycle and the player is released with it.
 */
package cn.com.veltalin.mudtab.ui.mine.work;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.com.veltalin.mudtab.databinding.ActivityMyWorkPreViewBinding;

import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.base.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import router.ActivityRouter;

import app.util.MediaFileUtils;
import cn.com.veltalin.mudtab.R;

public class MyWorkPreViewActivity extends BaseActivity<ActivityMyWorkPreViewBinding, BaseViewModel> {

    ImmersionBar immersionBar;

    private String videoPath;

    @Override
    public void initData() {
        super.initData();
        // ImmersionBar.with(this).init() applies the library's status-bar styling to this activity
        // before the player is set up.
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");
        // The frame is set on the player's cover image below, so something is shown before
        // playback starts.
        Bitmap videoThumbnail = MediaFileUtils.getVideoFrame(videoPath);

        SuperPlayerModel model = new SuperPlayerModel();
        model.url = videoPath;
        model.title = "";
        model.playAction = 1;
        binding.playerView.playWithModel(model);
        binding.playerView.mWindowPlayer.mIvFullScreen.setVisibility(View.GONE);
        binding.playerView.mWindowPlayer.ivMore.setVisibility(View.GONE);
        binding.playerView.mWindowPlayer.setEnabled(true);
        binding.playerView.mWindowPlayer.mImageCover.setImageBitmap(videoThumbnail);

        initClickListeners();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_work_pre_view;
    }

    private void initClickListeners() {
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("videoPath", videoPath);
                // Calling finish() right after starting the edit screen removes this preview from
                // the back stack, so leaving the edit screen does not return here.
                ActivityRouter.getInstance().startActivity(MyWorkPreViewActivity.this, MyWorkActivity.class, bundle);
                finish();
            }
        });
        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.playerView.mWindowPlayer.mImageStartAndResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's start/resume button toggles between playing and paused through the
                // window player.
                binding.playerView.mWindowPlayer.togglePlayState();
            }
        });
        binding.playerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {

            @Override
            public void onStartFullScreenPlay() {
            }

            @Override
            public void onStopFullScreenPlay() {

            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }

            @Override
            public void onError(int code, String why) {

            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayEnd() {
                binding.playerView.mWindowPlayer.toggleCoverView(false);
            }

            @Override
            public void onPlaying() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy the player is stopped before the view is released; pause and resume below
        // forward the same lifecycle events.
        if (binding.playerView != null) {
            binding.playerView.mSuperPlayer.stop();
            binding.playerView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.playerView != null) {
            binding.playerView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.playerView != null) {
            binding.playerView.onResume();
        }
    }
}

/*
 * Course playback screen with a 16:9 player strip at the top and, below it, a tab pager holding an
 * intro fragment and an answer fragment. initData uses the presenter created in initView to
 * request course details, and the loaded result hides the loading view. The player moves between
 * window and full-screen mode in response to orientation callbacks, the back key, resume, and
 * buttons that open other screens, and it pauses and resumes with the activity. The chosen speed
 * label is kept in speedText, so the more and speed dialogs open showing the current rate.
 */
package cn.com.veltalin.mudtab.ui.course;

import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import cn.com.veltalin.mudtab.databinding.ActivityCourseBinding;
import cn.com.veltalin.mudtab.utils.CourseAnswerPushDialog;
import cn.com.veltalin.mudtab.utils.CourseMoreDialog;
import cn.com.veltalin.mudtab.utils.TabPagerBinder;
import cn.com.veltalin.mudtab.widget.dialog.VideoSpeedDialog;

import com.example.lib_common.base.mvp.base.BaseMvpActivity;
import com.example.lib_common.base.mvp.bean.course.AnswerListBean;
import com.example.lib_common.base.mvp.bean.course.CourseDetailBean;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;

import java.util.ArrayList;
import java.util.List;

import router.ActivityRouter;
import helper.OrientationHelper;

import com.lxj.xpopup.XPopup;

import presenters.CoursePresenter;

import app.util.ScreenUtils;

import views.CourseView;

public class CourseActivity extends BaseMvpActivity<ActivityCourseBinding, CourseView, CoursePresenter> implements CourseView, OrientationHelper.OrientationListener, FullScreenPlayer.OnFullViewClickListener, WindowPlayer.OnViewClickListener, SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * Both fragments are created in initIndicator and given to the tab pager in this order, intro
     * first.
     */
    CourseIntroFragment introFragment;
    CourseAnswerFragment answerFragment;
    private ImmersionBar immersionBar;
    // 用于开启系统的定向功能
    private OrientationHelper orientationHelper;
    // 是否在前台
    private boolean isActive = true;
    //-----------屏幕参数记录
    // 屏幕方向
    private int screenOrientation;
    private VideoSpeedDialog speedDialog;
    /**
     * Label of the current playback rate, starting at 1.0x; setPlaybackRate updates it, and each
     * newly built more or speed dialog receives it.
     */
    private String speedText = "1.0x";
    /**
     * Course id passed to the presenter request and to every answer-detail dialog; nothing here
     * reassigns it.
     */
    private String courseId = "144";
    private CourseMoreDialog moreDialog;

    @Override
    public void onCourseDetailLoaded(CourseDetailBean detailBean) {
        // Callback for a loaded detail; it ends in showCourseDetail, which only hides the loading
        // view shown in initData.
        onRetry();
        detailBean.getData();

        showCourseDetail(null);
    }

    @Override
    protected int getLayoutId() {
        return com.tencent.liteav.demo.superplayer.R.layout.activity_course;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    protected void initView() {
        // The presenter must exist before initData calls getCourseDetail on it.
        presenter = new CoursePresenter(this);

        // The player box is sized before the listeners and tabs are set up, so the window player
        // starts out at its 16:9 size.
        adjustPlayerHeight();
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        immersionBar = ImmersionBar.with(this);
        immersionBar.init();

        // 初始化横竖屏方向变化监听
        orientationHelper = OrientationHelper.create(this);
        orientationHelper.enable();
        orientationHelper.setOrientationListener(this);

        initPlayerListeners();
        initIndicator();
    }

    @Override
    protected void initData() {
        // The loading view stays until onCourseDetailLoaded reaches showCourseDetail.
        showLoading();

        presenter.getCourseDetail(courseId);
    }

    private void showCourseDetail(CourseDetailBean.CourseDetailData dataBean) {
        hideLoading();
    }

    @Override
    public void speedSelected(int position, String speed) {
        // Positions from this callback use the non-full-screen table in setPlaybackRate, where
        // position 0 means 2.0x and position 5 means 0.5x.
        setPlaybackRate(position, false);
    }

    @Override
    public void clickCaptions() {
    }

    private boolean isWindowMode() {
        return binding.superPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW;
    }

    @Override
    public void onBackPressed() {
        // In full screen, the back key only returns the player to window mode; a second press, now
        // in window mode, leaves the screen.
        if (!isWindowMode()) {

            binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onStartFullScreenPlay() {
        binding.coverImage.setVisibility(View.GONE);

    }

    @Override
    public void onStopFullScreenPlay() {
        // Re-running the status bar setup after full screen, then showing the cover image again,
        // undoes the changes made by onStartFullScreenPlay.
        immersionBar.init();
        binding.coverImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onError(int errCode, String message) {

    }

    @Override
    public void onPlaying() {
        // When playback starts while the display is off, the player is paused at once.
        boolean screenOn = ((PowerManager) getSystemService(Context.POWER_SERVICE)).isScreenOn();
        if (!screenOn) {
            binding.superPlayerView.onPause();
        }
    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void recordVideoPlayTime(long time) {
    }

    @Override
    public void showLabel(long time) {

    }

    @Override
    public void hideLabel() {

    }

    @Override
    public void fullScreenHideLabel() {

    }

    @Override
    public void fullNowPlay(String source, int playType) {

    }

    @Override
    public void nowPlay(String source, int playType) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // The player is stopped, released and reset in that order, and the orientation listener is
        // detached, all before the base teardown runs, so no sensor callback reaches a destroyed
        // activity.
        if (binding.superPlayerView != null) {
            binding.superPlayerView.switchStop();
            binding.superPlayerView.release();
            binding.superPlayerView.resetPlayer();
        }
        if (orientationHelper != null) {
            orientationHelper.disable();
            orientationHelper.setOrientationListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // With isActive false, onOrientationChanged will not switch back to window mode while the
        // activity is in the background; only a player in the PLAYING state is paused here.
        isActive = false;
        if (binding.superPlayerView != null && binding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            binding.superPlayerView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        if (binding.superPlayerView != null) {
            // When the last recorded orientation is portrait, coming back forces the player out of
            // full screen.
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if (!isWindowMode()) {
                    binding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
            }
            // Playback resumes only from PAUSE when isClickPause is false; a player in the END
            // state is left alone.
            if (binding.superPlayerView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
                if (binding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE && !binding.superPlayerView.isClickPause) {
                    binding.superPlayerView.onResume();
                }
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Reads the system auto-rotate setting, defaulting to 0; the orientation is always
        // recorded for onResume, but the mode changes only when the setting is 1. For example,
        // with auto-rotate on, landscape while in window mode goes to full screen, and portrait in
        // full screen returns to window mode only while the activity is in front.
        int screenMode = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        screenOrientation = orientation;
        if (screenMode == 1) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isWindowMode()) {
                    binding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                }
            } else {
                if (!isWindowMode() && isActive) {
                    binding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
            }
        }
    }

    @Override
    public void more() {
        // The more dialog is shown over window mode, so full screen is left first.
        if (!isWindowMode()) {
            binding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }
        showMoreDialog();
    }

    private void initPlayerListeners() {
        // The cover image works as a back button and finishes the activity.
        binding.coverImage.setOnClickListener(this::onBackClicked);
        // 监听点击事件
        binding.superPlayerView.mWindowPlayer.setOnViewClickListener(this);
        binding.superPlayerView.mFullScreenPlayer.setOnFullViewClickListener(this);
        binding.superPlayerView.setPlayerViewCallback(this);
        // Tapping the header hides it for the rest of this screen's life.
        binding.headerLayout.setOnClickListener(this::onTipCloseClicked);
        binding.tabClassification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both routes to CourseOrderActivity leave full screen first, so the player is in
                // window mode when this screen is returned to.
                if (!isWindowMode()) {
                    binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
                ActivityRouter.getInstance().startActivity(CourseActivity.this, CourseOrderActivity.class);
            }
        });
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isWindowMode()) {
                    binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
                ActivityRouter.getInstance().startActivity(CourseActivity.this, CourseOrderActivity.class);
            }
        });
    }

    private void adjustPlayerHeight() {
        // The player takes the full screen width and a 16:9 height; on a screen 1080 px wide, the
        // height is 1080 * 9 / 16f = 607.5, which the int cast truncates to 607.
        int mStatusBarH = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams params = binding.superPlayerView.getLayoutParams();
        params.width = mStatusBarH;
        params.height = (int) (mStatusBarH * 9 / 16f);
        binding.superPlayerView.setLayoutParams(params);
    }

    /**
     * Maps a list position to a rate and a label. The full-screen list runs from slowest (0 =
     * 0.5x) to fastest (5 = 2.0x) and also updates the full-screen player's label and selected
     * item. The other list runs the opposite way (0 = 2.0x, 5 = 0.5x). A position outside 0 to 5
     * leaves speedText unchanged but still applies a rate of 1.0.
     */
    private void setPlaybackRate(int position, boolean fromFullScreen) {
        float speedRate = 1.0f;
        if (fromFullScreen) {
            if (position == 0) {
                speedText = "0.5x";
                speedRate = 0.5f;
            } else if (position == 1) {
                speedText = "0.75x";
                speedRate = 0.75f;
            } else if (position == 2) {
                speedText = "1.0x";
                speedRate = 1f;
            } else if (position == 3) {
                speedText = "1.25x";
                speedRate = 1.25f;
            } else if (position == 4) {
                speedText = "1.5x";
                speedRate = 1.5f;
            } else if (position == 5) {
                speedText = "2.0x";
                speedRate = 2f;
            }
            binding.superPlayerView.mFullScreenPlayer.setVideoSpeed(speedText);
            binding.superPlayerView.mFullScreenPlayer.setListSpeed(position);
        } else {
            if (position == 5) {
                speedText = "0.5x";
                speedRate = 0.5f;
            } else if (position == 4) {
                speedText = "0.75x";
                speedRate = 0.75f;
            } else if (position == 3) {
                speedText = "1.0x";
                speedRate = 1f;
            } else if (position == 2) {
                speedText = "1.25x";
                speedRate = 1.25f;
            } else if (position == 1) {
                speedText = "1.5x";
                speedRate = 1.5f;
            } else if (position == 0) {
                speedText = "2.0x";
                speedRate = 2f;
            }
        }
        // The rate is applied to both the inner player and the view, so both hold the same value.
        binding.superPlayerView.mSuperPlayer.setRate(speedRate);
        binding.superPlayerView.setSpeed(speedRate);
    }

    private void onBackClicked(View view) {
        finish();
    }//返回

    private void onTipCloseClicked(View view) {
        binding.headerLayout.setVisibility(View.GONE);
    }

    private void showMoreDialog() {
        if (moreDialog == null || !moreDialog.isShow()) {
            // Created again with the current speedText whenever it is not showing; onSecondClick
            // reads the field at click time.
            moreDialog = new CourseMoreDialog(this, speedText);
            moreDialog.setOnCourseMoreClick(new CourseMoreDialog.MoreClickListener() {
                @Override
                public void onFirstClick() {
                }

                @Override
                public void onSecondClick() {
                    showSpeedDialog(speedText);
                }
            });
        }
        // A dialog that was already on screen is the same instance, so it is dismissed first and
        // then shown again by the builder below.
        if (moreDialog.isShow()) {
            moreDialog.dismiss();
        }
        new XPopup.Builder(this).hasShadowBg(Boolean.TRUE).asCustom(moreDialog).show();
    }

    private void showSpeedDialog(String speedText) {
        if (speedDialog == null || !speedDialog.isShow()) {
            // Created again with the current label whenever it is not already showing.
            speedDialog = new VideoSpeedDialog(this, speedText);
        }
        if (speedDialog.isShow()) {
            speedDialog.dismiss();
        }
        new XPopup.Builder(this).hasShadowBg(Boolean.TRUE).asCustom(speedDialog).show();
        // The listener is attached after show(); each selection applies the rate through the
        // full-screen table and then closes the dialog.
        speedDialog.setOnSpeedClickListener(new VideoSpeedDialog.OnSpeedClickListener() {
            @Override
            public void onSpeedSelected(int position) {
                setPlaybackRate(position, true);
                speedDialog.dismiss();
            }
        });
    }

    private void initIndicator() {
        List<Fragment> datas = new ArrayList<>();
        introFragment = new CourseIntroFragment();
        answerFragment = new CourseAnswerFragment();

        datas.add(introFragment);
        datas.add(answerFragment);
        // Tab titles come from the video_detail_item4 string array and are matched to the
        // fragments in list order.
        TabPagerBinder.bindTabs(this, binding.tabIndicator,
                getResources().getStringArray(R.array.video_detail_item4), binding.courseHeaderViewPager, datas, getSupportFragmentManager());

    }

    /****************************************问答展示弹窗************************************/
    public void showAnswerDetail(AnswerListBean.AnswerListData.AnswerItem item) {//展示答疑详情
        // The popup height is the screen height minus the 16:9 player strip, so the dialog fills
        // the area under the player; for a 1080 x 2340 screen, that is 2340 - 1080 * 9 / 16 = 2340
        // - 607 = 1733 px.
        int rootLayoutHeight = ScreenUtils.getScreenHeight(this) - ScreenUtils.getScreenWidth(this) * 9 / 16;

        XPopup.Builder builder = new XPopup.Builder(this);
        Boolean notDismissed = Boolean.FALSE;
        CourseAnswerDetailDialog detailDialog = new CourseAnswerDetailDialog(this, this, courseId, item);
        // The one false value turns off both the shadow background and moving the popup up with
        // the keyboard; with drag disabled and destroy-on-dismiss set, each call builds a fresh
        // dialog.
        builder.hasShadowBg(notDismissed).enableDrag(false).moveUpToKeyboard(notDismissed).isDestroyOnDismiss(true).popupHeight(rootLayoutHeight).asCustom(detailDialog).show();
    }

    public void showAnswerPushDialog() {//提交答疑问题
        CourseAnswerPushDialog pushDialog = new CourseAnswerPushDialog(this);
        XPopup.Builder builder = new XPopup.Builder(this).isDestroyOnDismiss(true);
        Boolean notDismissed = Boolean.FALSE;
        // Same popup settings as the answer detail, but with no fixed height, so the dialog's own
        // layout decides its size.
        builder.hasShadowBg(notDismissed).moveUpToKeyboard(notDismissed).enableDrag(false).asCustom(pushDialog).show();
    }

}

/*
 * Shows one video with its player, tabbed detail pages, timed tips, subtitles and watch history,
 * and reloads all of these whenever another video is chosen. Every load goes through
 * loadVideoDetail to the view model, and the detailEvent observer then stores the detail in
 * fields, picks a start position, starts the player and rebuilds or refreshes the tabs and
 * like/collect state. After that, player callbacks (onVodPlayEvent, showLabel, onPlaying,
 * onPlayEnd) drive the subtitles, tip icons, next-episode hints and progress reports, while clicks
 * and EventBus messages seek, change the subtitle language or load a new video. The fields
 * videoId, videoNo, isLink, playingNextEpisode, canAutoResume, anthologyList, subtitleItems and
 * captionType are shared by all of these paths, so the order in which they are set matters.
 */
package cn.com.veltalin.mudtab.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import database.DbManager;
import database.LocalWatchHistoryEntity;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.databinding.ActivityVideoDetailsBinding;
import cn.com.veltalin.mudtab.ui.main.MainActivity;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;
import cn.com.veltalin.mudtab.ui.video.fragment.VideoAiFragment;
import cn.com.veltalin.mudtab.ui.video.fragment.VideoCommentFragment;
import cn.com.veltalin.mudtab.ui.video.fragment.VideoInformationFragment;
import cn.com.veltalin.mudtab.ui.video.fragment.VideoIntroFragment;
import cn.com.veltalin.mudtab.widget.SimplePagerView;
import cn.com.veltalin.mudtab.widget.dialog.RemarkFullScreenDialog;
import cn.com.veltalin.mudtab.widget.dialog.VideoCaptionsDialog;
import cn.com.veltalin.mudtab.widget.dialog.VideoDetailsMoreDialog;
import cn.com.veltalin.mudtab.widget.dialog.VideoSpeedDialog;
import cn.com.veltalin.mudtab.widget.remark.RemarkView;

import com.example.lib_common.adapter.FragmentAdapter;
import com.example.lib_common.base.Base2Activity;
import com.example.lib_common.http.entity.VideoAnthologyListEntity;
import com.example.lib_common.http.entity.VideoCaptions;
import com.example.lib_common.http.entity.VideoDetailCaptionsEntity;
import com.example.lib_common.http.entity.VideoDetailEntity;
import com.example.lib_common.http.entity.VideoItemEntity;
import com.example.lib_common.http.entity.VideoListEntity;
import com.example.lib_common.http.entity.VideoTipsEntity;
import com.example.lib_common.receiver.NetworkConnectChangedReceiver;
import com.example.lib_community.ui.fragment.CommunityChildFragment;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.heytap.mcssdk.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.syronia.greendao.gen.LocalWatchHistoryEntityDao;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.util.ListUtils;
import app.util.NetworkUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import language.LanguageDefaults;

import router.ActivityRouter;
import helper.OrientationHelper;

import prefs.UserPreferences;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements the window player, full-screen player, player view, player core, orientation and
 * remark listener interfaces, so callbacks from every part of the player arrive at this one
 * activity and act on the fields below.
 */
public class VideoDetailsActivity extends Base2Activity<ActivityVideoDetailsBinding, VideoDetailViewModel> implements View.OnClickListener, WindowPlayer.OnViewClickListener, SuperPlayerView.OnSuperPlayerViewCallback, FullScreenPlayer.OnFullViewClickListener, ISuperPlayerListener, OrientationHelper.OrientationListener, RemarkView.OnRemarkClickListener {
    /**
     * Set from the detail's info_url through StringUtils.nullToEmpty; a non-empty value adds the
     * information tab and picks the tab title array that includes it.
     */
    private String infoUrl;
    /**
     * Holds whichever tab title view was assigned last: getTitleView overwrites it for each tab it
     * builds, and the event handler reassigns it to the view at index 1 before changing the
     * comment badge.
     */
    private SimplePagerView commentTab;
    private NetworkConnectChangedReceiver networkReceiver;
    /**
     * Starts at the detail's comments value, then goes up by one or down by the event's amount as
     * comment events arrive.
     */
    private int commentCount;
    /**
     * Local like count, changed by one on each like or unlike result so the label updates without
     * a reload.
     */
    private int endorseCount;
    /**
     * Passed to viewModel.playVideo together with videoId and videoNo; it is set true only when a
     * vid_no extra or a 20010 event supplies videoNo, and false whenever a plain video id is
     * chosen.
     */
    private boolean isLink;
    private CommonNavigator commonNavigator;
    /**
     * The single tip last given to showRemarkTip; the tv_tips click handler acts on it.
     */
    private VideoTipsEntity currentTip;
    /**
     * Episode list rebuilt in setupFragments from detail.series; it stays null until the first
     * rebuild, and findCurrentIndex, onPlayEnd and showNextVideoHint all read it.
     */
    private List<VideoAnthologyListEntity> anthologyList;
    private OrientationHelper orientationHelper;
    /**
     * Tips grouped by viewModel.groupTips under string keys that showTipsForTime compares with the
     * current second; it is null when the detail has no tips.
     */
    private ConcurrentHashMap<String, List<VideoTipsEntity>> tipsMap;
    /**
     * Copy of the tip group that was showing when the tip icon appeared; the icon click handler
     * reads it.
     */
    private List<VideoTipsEntity> currentTips;
    private ImmersionBar immersionBar;
    private int listPosition;
    private String[] tabTitles;
    private VideoDetailEntity videoDetail;
    private CommunityChildFragment communityFragment;
    /**
     * A value of 0 means not liked or not collected and any other value means set; the click
     * handler sends "1" to set and "2" to clear.
     */
    private int endorseStatus, collectStatus;
    /**
     * Both start empty, so before any detail arrives the landscape check in onOrientationChanged
     * treats the video as not loaded and stays in window mode.
     */
    private String videoUrl = "", h264Url = "";
    private List<VideoItemEntity> itemList;
    /**
     * First item of the recommend list, shown on the window player's end screen.
     */
    private VideoItemEntity nextVideoItem;
    private VideoListEntity recommendList;
    /**
     * Last second passed to showLabel; progressTicker reports it and showTipAtPosition hands it to
     * the remark view.
     */
    private long playbackTime;
    /**
     * Rebuilt in updateInteractionState; showLabel reads viewModel.tipsList rather than this list.
     */
    public List<VideoTipsEntity> tipsList;
    /**
     * Compared with the current second to time the next-episode hint and stored into local watch
     * history.
     */
    private int videoLength;
    private RemarkFullScreenDialog remarkDialog;
    /**
     * Last orientation reported by the orientation helper; onResume uses it to leave full screen
     * if the device was turned to portrait while away.
     */
    private int lastOrientation;
    /**
     * From the intent's comments extra; when true, each tab rebuild or refresh moves the pager to
     * index 1.
     */
    private boolean showComments;
    /**
     * Start position handed to the player. It begins as the intent's currentDuration and is
     * replaced by server progress, local history or 0 when the detail arrives.
     */
    private long startTime;
    private String coverUrl, videoTitle, videoDescription;
    private int lastPlayEvent;
    private List<LocalWatchHistoryEntity> watchHistory = new ArrayList<>();
    /**
     * Cues of the selected subtitle language; null when subtitles are off, which makes
     * getCaptionAt return an empty string.
     */
    private List<VideoDetailCaptionsEntity.SubtitlesListBean> subtitleItems;
    private VideoCaptionsDialog captionsDialog;
    private VideoDetailsMoreDialog moreDialog;
    /**
     * Makes only the first onPlaying in the activity's life start progressTicker and send the "0"
     * report; loading another video does not reset it.
     */
    private boolean hasStartedPlaying;
    private VideoSpeedDialog speedDialog;
    private String vidNo;
    private String videoNo;
    private String videoId;
    /**
     * Subtitle language as 0, 1 or 2, mapped to zh-cn, zh-tw and en-us by languageCodeOf and
     * setLanguage.
     */
    private int captionType;
    private VideoIntroFragment introFragment;
    private VideoCommentFragment commentFragment;
    private VideoInformationFragment informationFragment;
    private VideoAiFragment aiFragment;
    /**
     * True between onResume and onPause; a portrait turn only returns the player to window mode
     * while this is true.
     */
    private boolean isResumed = true;
    /**
     * False while a tip panel opened by the user is up. showTipList shows nothing in that state,
     * and resetWindowState resumes the player and sets it back to true.
     */
    private boolean canAutoResume = true;
    /**
     * Ordered intro, comment, optional information, community, optional AI; the in-place refresh
     * in updateTabs reads it by those positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Text of the current speed, handed to the more dialog and set by setPlaybackSpeed.
     */
    private String speedLabel = "1.0x";
    /**
     * Starts at 0, so the first detail always differs from it and builds the tabs.
     */
    private int lastTabCount = 0;
    /**
     * True only while onPlayEnd loads the next episode; it forces the start position to 0, and
     * every other load path clears it first.
     */
    private boolean playingNextEpisode;
    /**
     * Set by onPlayPause and cleared by onPlaying; while true, showLabel shows no single-tip
     * banner.
     */
    private boolean isPausedByUser;
    /**
     * Runs progressTicker and the delayed tip-link post on the main thread.
     */
    private VideoDetailsHandler handler = new VideoDetailsHandler(this);
    /**
     * True while the once-per-video play report is still due: onVodPlayEvent sets it false after
     * sending, and the detail observer sets it true before a new URL plays.
     */
    private boolean reportSent = true;
    /**
     * Set by onNetworkSlow; onStopFullScreenPlay checks it to show the broken-network cover on the
     * window player.
     */
    private boolean networkSlow;

    @Override
    public int initContentView(android.os.Bundle savedInstanceState) {
        return R.layout.activity_video_details;
    }

    @Override
    public VideoDetailViewModel initViewModel() {
        // The view model is held by this activity's ViewModelProvider, so any later get for the
        // same class on this activity returns the same instance.
        VideoDetailVMFactory factory = VideoDetailVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(VideoDetailViewModel.class);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void fullScreenHideLabel() {
        // Same as hideLabel: resume a tip-paused player, clear placed remarks, then resume the
        // player view.
        resetWindowState();
        mBinding.superPlayerView.onResume();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> event) {
        // Runs on the main thread because of the subscribe annotation, so each case can touch
        // views directly. Codes not listed fall through to default and are ignored.
        switch (event.getCode()) {
            case 20006:
                commentCount++;
                // The navigator is built in initNavigator after the first detail arrives, so this
                // case needs commonNavigator to exist; index 1 is always the comment tab in the
                // fragment order.
                commentTab = (SimplePagerView) commonNavigator.getPagerTitleView(1);
                commentTab.setTvCommentNum("" + commentCount);
                break;
            case 10005:
            case 30000:
                playingNextEpisode = false;
                // Reloads with the current ids and clears playingNextEpisode so the start position
                // comes from progress or history instead of 0.
                loadVideoDetail(videoId, videoNo, isLink);
                break;
            case 20007:
                commentTab = (SimplePagerView) commonNavigator.getPagerTitleView(1);
                // The event data must be an Integer; the count drops by that amount, for example
                // 12 comments minus 2 gives 10.
                int value = (int) event.getData();
                commentCount = commentCount - value;
                commentTab.setTvCommentNum("" + commentCount);
                break;
            case 20017:
                // Only the stored status changes here, so the collect icon keeps its look until
                // updateCollectState runs.
                collectStatus = (int) event.getData();
                break;
            case 20015:
                int time = (int) event.getData();
                mBinding.superPlayerView.mSuperPlayer.seek(time);
                break;
            case 20018:
                // selectSubtitleType runs first and may fall back to the first subtitle group;
                // captionType is then set to the requested type, and the language code is saved
                // for the next video.
                int subtitleType = (int) event.getData();
                selectSubtitleType(subtitleType);
                UserPreferences.setCaptionLanguage(languageCodeOf(subtitleType));
                captionType = subtitleType;
                break;
            case 20016:
                showMoreDialog();
                break;
            case 20010:
                // Switching to a video by number sets isLink so playVideo uses videoNo, and clears
                // playingNextEpisode so the saved position is used.
                videoNo = (String) event.getData();
                isLink = true;
                playingNextEpisode = false;
                loadVideoDetail(videoId, videoNo, isLink);
                break;
            case 20002:
                // Switching by id keeps the old videoNo but sets isLink false, so playVideo uses
                // videoId.
                videoId = (String) event.getData();
                isLink = false;
                playingNextEpisode = false;
                loadVideoDetail(videoId, videoNo, isLink);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLabel() {
        resetWindowState();
        mBinding.superPlayerView.onResume();
    }

    @Override
    public void initData() {
        // Order matters: listeners and the tip panel button are wired, intent extras are read,
        // then the player config is set before the first load.
        super.initData();
        mBinding.windowRemarkLayout.tvPanelAction.setOnClickListener(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        // Missing extras become empty strings, so later equals calls on videoId do not meet null.
        videoId = StringUtils.nullToEmpty(getIntent().getStringExtra("vid"));
        isLink = getIntent().getBooleanExtra("isLink", false);
        // vid_no is read only for link launches; otherwise videoNo stays null until a 20010 event
        // sets it.
        if (isLink) {
            videoNo = StringUtils.nullToEmpty(getIntent().getStringExtra("vid_no"));
        }
        startTime = getIntent().getLongExtra("currentDuration", 0);
        showComments = getIntent().getBooleanExtra("comments", false);
        listPosition = getIntent().getIntExtra("position", 0);
        itemList = new ArrayList<>();
        // Global player settings must be in place before loadVideoDetail can lead to
        // playWithModel.
        initPlayerConfig();
        // Offline launches show the no-network layout and disable player gestures; tv_refresh
        // retries the load later.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadVideoDetail(videoId, videoNo, isLink);
        } else {
            setContentVisible(true);
        }

        initListener();
        // The helper reports device rotation to onOrientationChanged, which decides on full screen
        // or window mode.
        orientationHelper = OrientationHelper.create(this);
        orientationHelper.enable();
        orientationHelper.setOrientationListener(this);
        // The receiver registered here is unregistered in onDestroy.
        registerNetworkReceiver();
        // Sizes the player to a 16:9 box across the screen; on a 1080 px wide screen the height is
        // 1080 * 9 / 16 = 607 after integer division.
        ViewGroup.LayoutParams spvParams = mBinding.superPlayerView.getLayoutParams();
        spvParams.width = ScreenUtils.getScreenWidth(this);
        spvParams.height = (ScreenUtils.getScreenWidth(this) * 9 / 16);
        mBinding.superPlayerView.setLayoutParams(spvParams);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Opens an advert link with the generic VIEW action so any app that handles the URI scheme
        // can show it.
        viewModel.liveEvents.adClickEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // Only the value "1" switches to the fallback layout; other values are ignored.
        viewModel.liveEvents.playEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String it) {
                if (it.equals("1")) {
                    setContentVisible(true);
                }
            }
        });
        viewModel.liveEvents.detailEvent.observe(this, new Observer<VideoDetailEntity>() {

            @Override
            public void onChanged(VideoDetailEntity detail) {
                // Hides the fallback first so the content shows even if the early return below
                // skips the rest.
                setContentVisible(false);
                videoDetail = detail;
                // videoDetail is assigned just before this because setupSubtitles leads to
                // selectSubtitleType, which reads videoDetail.subtitles_list.
                setupSubtitles("" + detail.vid, detail.is_subtitles);

                coverUrl = detail.cover_url;
                videoDescription = detail.description;
                videoTitle = detail.title;
                vidNo = detail.vid_no;
                videoLength = detail.vid_length;
                infoUrl = StringUtils.nullToEmpty(detail.info_url);
                // The server's vid replaces videoId, so a video opened by number is afterwards
                // reloaded, reported and stored under its numeric id.
                videoId = detail.vid + "";
                h264Url = detail.vid_url_h264;
                videoUrl = detail.vid_url;
                commentCount = detail.comments;

                // Start position priority: 0 for an auto-played next episode; for logged-in users
                // the server progress if above 0; for guests the duration in local history. In
                // other cases startTime keeps its earlier value, such as the intent's
                // currentDuration.
                if (playingNextEpisode) {
                    startTime = 0;
                } else if (MyApplication.getInstance().isLoggedIn()) {
                    if (detail.progress > 0) {
                        startTime = detail.progress;
                    }
                } else {
                    // Guests keep progress only in the local table; the stored duration string is
                    // parsed with Long.valueOf, so it must be numeric.
                    if (DbManager.getInstance().getHistoryBox().query(LocalWatchHistoryEntityDao.Properties.Vid.eq(videoId)).size() != 0) {
                        LocalWatchHistoryEntity historyItem = DbManager.getInstance().getHistoryBox().query(LocalWatchHistoryEntityDao.Properties.Vid.eq(videoId)).get(0);
                        if (historyItem != null) {
                            startTime = Long.valueOf(historyItem.duration);
                        }
                    }
                }

                // Uses the same HEVC check as playVideoModel. When the player already holds this
                // URL, the observer returns here, so a repeated detail for the same video does not
                // restart playback, and tabs and counts are not refreshed either.
                String urlStr = ScreenUtils.isHevcSupported() ? videoUrl : h264Url;
                if (mBinding.superPlayerView.getModel() != null && mBinding.superPlayerView.getModel().url.equals(urlStr)) {
                    return;
                }
                // Lets the once-per-video play report fire again for the new URL.
                reportSent = true;
                playVideoModel();

                // Both player views get the same chapter nodes; ListUtils.orEmpty turns a null
                // list into an empty one.
                mBinding.superPlayerView.mFullScreenPlayer.setNodesData(ListUtils.orEmpty(detail.nodes));
                mBinding.superPlayerView.mWindowPlayer.setNodesData(ListUtils.orEmpty(detail.nodes));

                updateTabs(detail);

                updateInteractionState(detail);
            }
        });
        viewModel.liveEvents.endorseEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The view model's result string drives the icon and count; see updateEndorseState
                // for how "1" and other values differ.
                updateEndorseState(s);
            }
        });

        viewModel.liveEvents.collectEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateCollectState(s);
            }
        });

    }

    @Override
    public void more() {
        // The more dialog is shown over the window layout, so full screen is left first.
        if (!isWindowMode()) {
            mBinding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }
        showMoreDialog();
    }

    public void setRecommendList(VideoListEntity recommendList) {
        // recommendList.list must hold at least one item, since its first entry becomes the window
        // player's end-screen recommendation.
        this.recommendList = recommendList;
        nextVideoItem = recommendList.list.get(0);
    }

    @Override
    public void onBackPressed() {
        // Back in full screen only returns to window mode; in window mode it makes sure
        // MainActivity exists before closing.
        if (!isWindowMode()) {
            mBinding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            backToMainIfNeeded();
            finish();
        }
    }

    // 点击事件源
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backToMainIfNeeded();
                finish();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.iv_collect:
                // The request only asks for the change; the collectEvent result then updates
                // collectStatus and the icon.
                if (collectStatus == 0) {
                    viewModel.collectVideo(videoId, "1");
                } else {
                    viewModel.collectVideo(videoId, "2");
                }
                break;
            case R.id.iv_follow:
                if (endorseStatus == 0) {
                    viewModel.endorseVideo(videoId, "1");
                } else {
                    viewModel.endorseVideo(videoId, "2");
                }
                break;
            case R.id.iv_close:
                if (mBinding.tvDebugInfo.getVisibility() == View.VISIBLE) {
                    mBinding.tvDebugInfo.setVisibility(View.GONE);
                } else {
                    mBinding.tvDebugInfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_tips:
            case R.id.fl_tips:
                // Opening tips pauses playback and sets canAutoResume false so no new tip icons
                // appear. A single tip opens its panel directly; several are placed on a dimmed
                // player at pos_x and pos_y given as percents, so "25" becomes 0.25 of the width.
                // currentTips must already be set by showTipList.
                canAutoResume = false;
                mBinding.superPlayerView.onPause();
                mBinding.ivFullTips.setVisibility(View.GONE);
                mBinding.ivTips.setVisibility(View.GONE);
                if (currentTips.size() == 1) {
                    showTipPanel(currentTips.get(0));
                } else {
                    mBinding.superPlayerView.mWindowPlayer.showViewBg(true);
                    mBinding.superPlayerView.mFullScreenPlayer.showViewBg(true);
                    for (VideoTipsEntity entity : currentTips) {
                        showTipAtPosition(Double.parseDouble(entity.pos_x) / 100, Double.parseDouble(entity.pos_y) / 100, entity);
                    }
                }
                break;
            case R.id.tv_tips:
                handleTipClick(currentTip);
                break;
            case R.id.tv_refresh:
                // Checks connectivity before retrying so an offline tap shows a toast instead of
                // sending a request.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    loadVideoDetail(videoId, videoNo, isLink);
                } else {
                    ToastUtils.show(getString(R.string.check_network));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The screen is taller than wide in portrait, where the player is sized back to the 16:9
        // box; in landscape the layout params are left unchanged.
        super.onConfigurationChanged(newConfig);

        //宽度<高度 竖屏
        if (newConfig.screenWidthDp < newConfig.screenHeightDp) {
            ViewGroup.LayoutParams spvParams = mBinding.superPlayerView.getLayoutParams();
            spvParams.width = ScreenUtils.getScreenWidth(this);
            spvParams.height = (ScreenUtils.getScreenWidth(this) * 9 / 16);
            mBinding.superPlayerView.setLayoutParams(spvParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, and resets it only when it is not in FLOAT mode.
        if (mBinding.superPlayerView != null) {
            if (mBinding.superPlayerView.mSuperPlayer != null) {
                mBinding.superPlayerView.mSuperPlayer.stop();
            }
            mBinding.superPlayerView.release();
            if (mBinding.superPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                mBinding.superPlayerView.resetPlayer();
            }
        }
        if (orientationHelper != null) {
            orientationHelper.disable();
        }

        // progressTicker reposts itself every second, so removing it from the handler is what ends
        // the loop.
        if (progressTicker != null) {
            handler.removeCallbacks(progressTicker);
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        // Drops Glide's in-memory image cache when the screen goes away.
        Glide.get(this).clearMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is paused, so a player that was already paused keeps its state for
        // onResume to inspect.
        isResumed = false;
        if (mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            mBinding.superPlayerView.onPause();
        }
    }

    @Override
    public void onPlayEnd() {
        // Guards the database and view work below once the activity is closing.
        if (isFinishing()) return; // 页面已关闭，跳过所有处理

        // A guest's saved position is reset to "0" so the next visit to this video starts from the
        // beginning; without a row there is nothing to reset.
        boolean recorded = DbManager.getInstance().getHistoryBox().query(LocalWatchHistoryEntityDao.Properties.Vid.eq(videoId)).size() != 0;
        if (recorded) {
            updateWatchHistory("0");
        }
        // Reports "-1" as the progress value when a video ends.
        viewModel.reportProgress(videoId, "-1");
        // With no episodes or on the last one the end screen shows recommendations; otherwise the
        // next episode loads by id from 0. For three episodes with the current at index 1, index 2
        // loads next.
        if (ListUtils.isNull(anthologyList) || anthologyList.size() == 0) {
            showPlayEndRecommend();
        } else if (findCurrentIndex() == anthologyList.size() - 1) {
            showPlayEndRecommend();
        } else {
            playingNextEpisode = true;
            loadVideoDetail(anthologyList.get(findCurrentIndex() + 1).vid + "", "", false);
        }
    }

    @Override
    public void onPlaying() {
        // Any playback start clears the user-pause flag so single-tip banners can show again.
        isPausedByUser = false;
        // The first start in this activity schedules progressTicker after 1000 ms and sends a "0"
        // report; later starts skip both.
        if (!hasStartedPlaying) {
            handler.postDelayed(progressTicker, 1000);
            viewModel.reportProgress(videoId, "0");
            hasStartedPlaying = true;
        }
        // Hides the broken-network cover and both end-screen layouts, since a playing video means
        // those states are over.
        mBinding.superPlayerView.showBrokenNetworkCover(isWindowMode(), coverUrl, false);
        mBinding.superPlayerView.mWindowPlayer.recommendLayout.setVisibility(View.GONE);
        mBinding.superPlayerView.mFullScreenPlayer.layoutRecommend.setVisibility(View.GONE);
        // If playback starts while the display is off, the player is paused at once.
        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        if (!manager.isScreenOn()) {
            mBinding.superPlayerView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the last rotation reported was portrait but the player is still full screen, it is
        // returned to window mode. An ended video is not resumed, and a pause the user clicked is
        // respected.
        isResumed = true;
        if (lastOrientation == Configuration.ORIENTATION_PORTRAIT && !isWindowMode()) {
            mBinding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }
        if (mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.END) {
            return;
        }
        if (mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE && !mBinding.superPlayerView.isClickPause) {
            mBinding.superPlayerView.onResume();
        }
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onStartFullScreenPlay() {
        // Entering full screen hides every window-only overlay, dismisses the dialogs, shows the
        // end screen again if the video has ended, and gives captions to the full-screen player.
        // It reads videoDetail, so a detail must have arrived first.
        mBinding.ivBack.setVisibility(View.GONE);
        if (mBinding.tvTips.getVisibility() == View.VISIBLE) {
            mBinding.tvTips.setVisibility(View.GONE);
        }
        resetWindowState();
        if (mBinding.windowRemarkContainer.getVisibility() == View.VISIBLE) {
            mBinding.windowRemarkContainer.setVisibility(View.GONE);
        }
        if (mBinding.ivTips.getVisibility() == View.VISIBLE) {
            mBinding.ivTips.setVisibility(View.GONE);
        }

        dismissPopups();

        if (mBinding.tvNextVideo.getVisibility() == View.VISIBLE) {
            mBinding.tvNextVideo.setVisibility(View.GONE);
        }

        showRecommendIfEnded();
        mBinding.superPlayerView.mFullScreenPlayer.setCaptionsData(buildCaptionList(), captionType);
        mBinding.superPlayerView.mFullScreenPlayer.setCaptionsShow(videoDetail.is_subtitles == 1);
    }

    @Override
    public void onStopFullScreenPlay() {
        // Leaving full screen unlocks the screen lock, restores the status bar setup and back
        // button, and hides full-screen-only hints and the remark dialog.
        mBinding.superPlayerView.mFullScreenPlayer.cancelScreenLock();
        immersionBar.init();
        mBinding.ivBack.setVisibility(View.VISIBLE);
        resetWindowState();
        if (networkSlow) {
            mBinding.superPlayerView.mWindowPlayer.toggleBrokenCoverView(true, coverUrl);
        }
        if (mBinding.superPlayerView.mFullScreenPlayer.tvNextVideo.getVisibility() == View.VISIBLE) {
            mBinding.superPlayerView.mFullScreenPlayer.tvNextVideo.setVisibility(View.GONE);
        }
        if (mBinding.ivFullTips.getVisibility() == View.VISIBLE) {
            mBinding.ivFullTips.setVisibility(View.GONE);
        }
        if (remarkDialog != null && remarkDialog.isShow()) {
            remarkDialog.dismiss();
        }

        showRecommendIfEnded();
    }

    @Override
    public void onLivePlayEvent(int event, Bundle param) {

    }

    @Override
    public void onLiveNetStatus(Bundle param) {

    }

    @Override
    public void onError(int code, String msg) {
        // Player errors are only logged.
        LogUtil.d("playerError---code=" + code + "message=" + msg);
    }

    @Override
    public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Every player event first goes through the slow-network check; captions, the play report
        // and the seek bar are updated only while the player reports it is playing.
        lastPlayEvent = event;
        onNetworkSlow(event);
        if (player.isPlaying()) {
            Log.println(Log.DEBUG, getClass().getName(), "onVodPlayEvent---" + event + "CurrentPlaybackTime:--" + player.getCurrentPlaybackTime());

            // 播放3分钟上报视频播放开始事件
            if (player.getCurrentPlaybackTime() > 180 && reportSent && videoDetail != null) {
                if (MyApplication.getInstance().isLoggedIn()) {
                    reportSent = false;
                    viewModel.reportPlay(videoDetail.vid);
                }
            }

            //窗口模式
            if (isWindowMode()) {
                //显示字幕
                if (videoDetail != null && videoDetail.is_subtitles == 1) {
                    // An empty lookup leaves the last caption text showing, so a gap between cues
                    // does not blank the caption line.
                    String captions = getCaptionAt(player.getCurrentPlaybackTime());
                    if (!TextUtils.isEmpty(captions)) {
                        mBinding.superPlayerView.mWindowPlayer.setWindowCaptions(captions);
                    }
                } else {
                    //不显示字幕
                    mBinding.superPlayerView.mWindowPlayer.setWindowCaptionsShowState(false);
                }
                //设置播放进度
                if (mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING && mBinding.superPlayerView.mWindowPlayer.mLayoutBottom.getVisibility() == View.GONE) {
                    mBinding.superPlayerView.mWindowPlayer.setSeekBar(player.getCurrentPlaybackTime(), player.getDuration());
                }
            } else {
                // Full screen uses the same caption lookup; with subtitles off both full-screen
                // caption views are hidden.
                if (videoDetail != null && videoDetail.is_subtitles == 1) {
                    String captions = getCaptionAt(player.getCurrentPlaybackTime());
                    if (!TextUtils.isEmpty(captions)) {
                        mBinding.superPlayerView.mFullScreenPlayer.setFullCaptions(captions);
                    }
                } else {
                    mBinding.superPlayerView.mFullScreenPlayer.setCaptionsShow(false);
                    mBinding.superPlayerView.mFullScreenPlayer.setCaptionsShow1(false);
                }

            }
        }
    }

    @Override
    public void onVodNetStatus(TXVodPlayer player, Bundle bundle) {
        // Fills the debug overlay from the player's status bundle; iv_close toggles whether the
        // overlay shows.
        mBinding.tvDebugInfo.setText("CPU_USAGE : " + bundle.getCharSequence("CPU_USAGE") +
                "\nVIDEO_HEIGHT : " + bundle.getInt("VIDEO_HEIGHT") +
                "\nVIDEO_WIDTH : " + bundle.getInt("VIDEO_WIDTH") +
                "\nNET_SPEED : " + bundle.getInt("NET_SPEED") +
                "\nVIDEO_FPS : " + bundle.getInt("VIDEO_FPS") +
                "\nVIDEO_BITRATE : " + bundle.getInt("VIDEO_BITRATE") +
                "\nAUDIO_BITRATE : " + bundle.getInt("AUDIO_BITRATE"));
    }

    @Override
    public void recordVideoPlayTime(long currentDuration) {
        if (isFinishing()) return; // 页面已关闭，跳过数据库操作

        // Inserts a new row when the table is empty or has no row for this vid, and updates the
        // row when one exists.
        watchHistory = DbManager.getInstance().getHistoryBox().loadAll();
        if (ListUtils.orEmpty(watchHistory).size() == 0) {
            insertWatchHistory(currentDuration + "");
        } else {
            if (DbManager.getInstance().getHistoryBox().query(LocalWatchHistoryEntityDao.Properties.Vid.eq(videoId)).size() != 0) {
                updateWatchHistory(currentDuration + "");
            } else {
                insertWatchHistory(currentDuration + "");
            }
        }
    }

    @Override
    public void showLabel(long currentDuration) {
        // Called with the current second; it stores it, checks the next-episode hint, then shows
        // tips whose start matches exactly.
        playbackTime = currentDuration;
        // 显示下一集提示
        showNextVideoHint(currentDuration);
        // 显示该时间点的全部标签
        if (UserPreferences.getFirstSwitchOffTime().equals("")) {
            showTipsForTime(currentDuration);
        }
        // 显示该时间点开始的单条标签
        if (UserPreferences.getSecondSwitchOffTime().equals("") && !ListUtils.isNull(viewModel.tipsList)) {
            for (int i = 0; i < viewModel.tipsList.size(); i++) {
                if (currentDuration == viewModel.tipsList.get(i).start_on) {
                    if (!isPausedByUser) {
                        showRemarkTip(viewModel.tipsList.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Rotation acts only when the system auto-rotate setting is 1. Landscape enters full
        // screen only from window mode and after a URL is known; portrait returns to the window
        // only while resumed and not screen-locked.
        int isSetting = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        lastOrientation = orientation;
        if (isSetting == 1) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isWindowMode() && (!videoUrl.equals("") || !h264Url.equals(""))) {
                    mBinding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                }
            } else {
                if (!isWindowMode() && isResumed && !mBinding.superPlayerView.mFullScreenPlayer.mLockScreen) {
                    mBinding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
            }
        }
    }

    @Override
    public void onRemarkClick(VideoTipsEntity item) {
        // Pauses first so the video does not run on behind the tip panel.
        mBinding.superPlayerView.onPause();
        showTipPanel(item);
    }

    @Override
    public void clickCaptions() {
        showCaptionsDialog();
    }

    @Override
    public void fullNowPlay(String videoId, int type) {
        // Both play-now callbacks share handleNowPlay, so window and full-screen views behave the
        // same.
        handleNowPlay(videoId, type);
    }

    @Override
    public void nowPlay(String videoId, int type) {
        handleNowPlay(videoId, type);
    }

    @Override
    public void speedSelected(int position, String label) {
        // The window speed list is ordered highest first, so its position goes through the
        // descending mapping in setPlaybackSpeed; the label argument is not used.
        setPlaybackSpeed(position, false);
    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onPlayPause() {
        isPausedByUser = true;
    }

    private void onCaptionSelected(int type) {
        // Unlike the 20018 event, captionType here is whatever selectSubtitleType chose, including
        // its fallback to the first group.
        captionsDialog.dismiss();
        selectSubtitleType(type);
        UserPreferences.setCaptionLanguage(languageCodeOf(type));
    }

    /**
     * Any type other than 0 or 1 maps to en-us, so 2 and also an unknown 7 both give en-us.
     */
    private String languageCodeOf(int type) {
        if (type == 0) {
            return "zh-cn";
        } else if (type == 1) {
            return "zh-tw";
        } else {
            return "en-us";
        }
    }

    private void hideEncyclopedias() {
        mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.setVisibility(View.GONE);
    }

    private void loadVideoDetail(String videoId, String videoNo, boolean isLink) {
        // Every load in this class goes through here with the current values of the three
        // arguments.
        viewModel.playVideo(videoId, videoNo, isLink);
    }

    private boolean isAiAnalyzed(String aiAnalySign) {
        // TextUtils.equals handles null, so a missing flag counts as not analysed.
        return TextUtils.equals("1", aiAnalySign);
    }

    private boolean hasInfoUrl(String url) {
        // The argument must not be null; infoUrl passes through nullToEmpty when a detail arrives.
        return !url.equals("");
    }

    private boolean isWindowMode() {
        return mBinding.superPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW;
    }

    private void onEncyclopediaClick(VideoTipsEntity remark, View view) {
        handleTipClick(remark);
    }

    private void showRecommendIfEnded() {
        // Lets the end screen survive a switch between window and full screen after the video
        // ended.
        if (mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.END) {
            showPlayEndRecommend();
        }
    }

    private void handleNowPlay(String videoId, int type) {
        // Type 1 reloads this screen by id with the saved position; type 2 opens the collection
        // screen for the id; any other type does nothing.
        if (type == 1) {
            isLink = false;
            playingNextEpisode = false;
            loadVideoDetail(videoId, videoNo, isLink);
        } else if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("vid", videoId);
            ActivityRouter.getInstance().startActivity(this, VideoCollectionActivity.class, bundle);
        }
    }

    private void initListener() {
        mBinding.tvShowInfo.setOnClickListener(this);
        mBinding.noNetworkLayout.tvRefresh.setOnClickListener(this);
        mBinding.ivFollow.setOnClickListener(this);
        mBinding.ivCollect.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivMore.setOnClickListener(this);
        mBinding.tvTips.setOnClickListener(this);
        // The player listener, view callbacks and remark listener all point at this activity,
        // which is why it implements those interfaces.
        mBinding.superPlayerView.setSuperPlayerListener(this);
        mBinding.ivFullTips.setOnClickListener(this);
        mBinding.ivTips.setOnClickListener(this);
        mBinding.remarkView.setOnClickRemarkListener(this);
        mBinding.superPlayerView.mWindowPlayer.setOnViewClickListener(this);
        mBinding.superPlayerView.mFullScreenPlayer.setOnFullViewClickListener(this);
        mBinding.superPlayerView.setPlayerViewCallback(this);
    }

    // 注册网络变化的广播
    private void registerNetworkReceiver() {
        // Listens for Wi-Fi state, network state and connectivity broadcasts.
        networkReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    private void resetWindowState() {
        // Resumes only a player that a user-opened tip paused, then re-enables auto tips and
        // removes every remark placed on the player.
        if (!canAutoResume && mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            mBinding.superPlayerView.onResume();
        }
        canAutoResume = true;
        mBinding.remarkView.removeAllViews();
    }

    private void setContentVisible(boolean showFallback) {
        // true shows the no-network container, hides the content and disables player gestures;
        // false does the reverse.
        mBinding.commentLayout.setVisibility(showFallback ? View.GONE : View.VISIBLE);
        mBinding.contentLayout.setVisibility(showFallback ? View.GONE : View.VISIBLE);
        mBinding.viewPager.setVisibility(showFallback ? View.GONE : View.VISIBLE);
        mBinding.noNetworkContainer.setVisibility(showFallback ? View.VISIBLE : View.GONE);
        if (showFallback) {
            mBinding.superPlayerView.disableGesture(true);
        } else {
            mBinding.superPlayerView.disableGesture(false);
        }
    }

    private void setupFragments(VideoDetailEntity detail) {
        // Creates fresh fragments each time, so any old fragment instances are replaced.
        // Information joins only with a non-empty infoUrl, and AI only when is_ai_analy is "1",
        // which keeps the fixed positions updateTabs relies on.
        fragments.clear();
        introFragment = new VideoIntroFragment();
        boolean hasAiAnalysis = isAiAnalyzed(detail.is_ai_analy);
        aiFragment = hasAiAnalysis ? new VideoAiFragment() : null;
        informationFragment = new VideoInformationFragment();
        commentFragment = new VideoCommentFragment();
        communityFragment = new CommunityChildFragment(true);

        fragments.add(introFragment);
        fragments.add(commentFragment);
        if (hasInfoUrl(infoUrl)) {
            fragments.add(informationFragment);
        }
        fragments.add(communityFragment);
        if (aiFragment != null && isAiAnalyzed(detail.is_ai_analy)) {
            fragments.add(aiFragment);
        }

        // One Bundle is built and given to every fragment; numbers become strings through + "" and
        // several fields through nullToEmpty.
        Bundle bundle = new Bundle();
        bundle.putString("vid", videoId);
        bundle.putString("videoTitle", detail.title);
        bundle.putString("videoIntro", detail.description);
        bundle.putString("cname", StringUtils.nullToEmpty(detail.cname));
        bundle.putString("videoAuthor", detail.author);
        bundle.putString("videoPlayNum", detail.playtimes + "");
        bundle.putString("publishTime", detail.publish_time);
        bundle.putString("cid", detail.cid + "");
        bundle.putString("videoAuthorId", detail.author_uid + "");
        bundle.putString("authorAvatar", detail.author_avatar + "");
        bundle.putString("modelPrice", StringUtils.nullToEmpty(detail.model_price));
        bundle.putString("likeNum", StringUtils.nullToEmpty(detail.endorse + ""));
        bundle.putString("isFollowed", StringUtils.nullToEmpty(detail.is_followed + ""));
        bundle.putString("likeStatus", StringUtils.nullToEmpty(detail.is_endorsed + ""));
        bundle.putString("modelUrl", StringUtils.nullToEmpty(detail.model_url));
        bundle.putString("modelName", detail.model_filename);
        bundle.putString("ai", detail.ai_analy);
        bundle.putString("modelSize", detail.model_filesize);
        bundle.putString("modelNeedPay", detail.model_need_pay + "");
        bundle.putString("hasModelUrl", detail.has_model_url + "");
        bundle.putString("infoUrl", StringUtils.nullToEmpty(detail.info_url));
        bundle.putInt("position", listPosition);

        // 设置选集数据
        String anthologyJson;
        // The episode list is reset on every rebuild; without a series Gson writes an empty list
        // as "[]" for the fragments and the full-screen player.
        anthologyList = new ArrayList<>();
        if (detail.series != null) {
            bundle.putString("episodeTips", StringUtils.nullToEmpty(detail.series.max_episode_tips));
            anthologyList.addAll(ListUtils.orEmpty(detail.series.list));
            anthologyJson = new Gson().toJson(anthologyList);
            bundle.putString("anthologyList", anthologyJson);
        } else {
            anthologyJson = new Gson().toJson(anthologyList);
            bundle.putString("anthologyList", anthologyJson);
        }

        // 设置标签数据
        if (detail.lables_lists != null && detail.lables_lists.size() > 0) {
            String lableJson = new Gson().toJson(detail.lables_lists);
            bundle.putString("lableJson", lableJson);
        }

        // 全屏播放器设置数据
        mBinding.superPlayerView.mFullScreenPlayer.setAnthologyData(anthologyJson, videoId);

        // 设置数据给各个Fragment
        introFragment.setArguments(bundle);
        informationFragment.setArguments(bundle);
        commentFragment.setArguments(bundle);
        communityFragment.setArguments(bundle);
        if (aiFragment != null && isAiAnalyzed(detail.is_ai_analy)) {
            aiFragment.setArguments(bundle);
        }
    }

    private void updateTabs(VideoDetailEntity detail) {
        // Picks the title array by whether the information tab exists, then copies it into a list
        // to add the AI title. For example, three titles plus AI give an array of four.
        if (hasInfoUrl(infoUrl)) {
            tabTitles = getResources().getStringArray(R.array.video_detail_item2);
        } else {
            tabTitles = getResources().getStringArray(R.array.video_detail_item3);
        }

        if (isAiAnalyzed(detail.is_ai_analy)) {
            List<String> titleList = new ArrayList<>();
            for (int i = 0; i < tabTitles.length; i++) {
                titleList.add(tabTitles[i]);
            }
            titleList.add(getResources().getString(R.string.ai_analy));
            tabTitles = new String[titleList.size()];
            for (int i = 0; i < titleList.size(); i++) {
                tabTitles[i] = titleList.get(i);
            }
        }

        // Fragments and tabs are rebuilt when the number or kind of tabs changes. Otherwise the
        // existing fragments are refreshed in place by fixed index, as set up in setupFragments.
        if (lastTabCount != tabTitles.length
                || hasInfoUrl(infoUrl) != fragments.contains(informationFragment)
                || isAiAnalyzed(detail.is_ai_analy) != (aiFragment != null)) {
            // setupFragments must run before initNavigator and bindViewPager, since the navigator
            // reads tabTitles and the pager reads the new fragments list. Example: the first
            // detail meets lastTabCount 0 and always rebuilds.
            setupFragments(detail);
            initNavigator();
            bindViewPager();
            if (showComments) {
                mBinding.viewPager.setCurrentItem(1);
            }
            lastTabCount = tabTitles.length;
        } else {
            // 刷新联动的Fragment的数据
            ((VideoIntroFragment) fragments.get(0)).refreshData(detail.cid + "", detail.vid + "", detail.author, detail.title, detail.description, detail.playtimes + "", detail.publish_time, StringUtils.nullToEmpty(detail.model_price));
            ((VideoCommentFragment) fragments.get(1)).loadComments(detail.vid + "");
            if (hasInfoUrl(infoUrl)) {
                ((VideoInformationFragment) fragments.get(2)).updateVideoInfo(detail.vid + "", infoUrl);
                ((CommunityChildFragment) fragments.get(3)).updateParams(detail.cid + "", detail.cname, detail.vid + "", detail.title);
            } else {
                ((CommunityChildFragment) fragments.get(2)).updateParams(detail.cid + "", detail.cname, detail.vid + "", detail.title);
            }
            if (showComments) {
                mBinding.viewPager.setCurrentItem(1);
            }
        }
    }

    // 初始化Tab
    private void initNavigator() {
        mBinding.magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(this);
        // Adjust mode off means the tabs keep their own widths instead of being stretched to fill
        // the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A fixed 18 dp line under the selected title.
                indicator.setLineWidth(UIUtil.dip2px(VideoDetailsActivity.this, 18));
                indicator.setRoundRadius(6f);
                indicator.setYOffset(20f);
                indicator.setColors(ContextCompat.getColor(context, R.color.c_333333));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // Each title starts with its comment badge hidden, and tapping it moves the pager
                // to that index.
                commentTab = new SimplePagerView(context);
                commentTab.titleView.setText(tabTitles[index]);
                commentTab.titleView.setTextSize(16);
                commentTab.commentView.setVisibility(View.GONE);
                commentTab.setNormalColor(ContextCompat.getColor(context, R.color.c_666666));
                commentTab.setSelectedColor(ContextCompat.getColor(context, R.color.c_333333));
                commentTab.setOnClickListener(view -> selectTab(index, view));
                return commentTab;
            }

            private void selectTab(int index, View view) {
                mBinding.viewPager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                // Returns 0 while tabTitles is still null, before any detail has set it.
                return tabTitles == null ? 0 : tabTitles.length;
            }
        });
    }

    // 初始化视频配置
    private void initPlayerConfig() {
        // 设置悬浮窗播放参数
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        //开启悬浮窗播放
        prefs.enableFloatWindow = true;
        //设置悬浮窗的初始位置和宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        // The floating window starts at the top-left corner, 810 by 540.
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        prefs.floatViewRect = rect;
        //设置播放器缓存数目
        prefs.maxCacheItem = 1;
        //开启硬件加速
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
    }

    private void updateInteractionState(VideoDetailEntity detail) {
        // tipsMap is set to null when the detail has no tips, so showTipsForTime skips its loop.
        tipsList = new ArrayList<>();
        tipsList.clear();
        tipsMap = null;
        if (!ListUtils.isNull(detail.tips)) {
            tipsList.addAll(detail.tips);
            tipsMap = viewModel.groupTips(tipsList);
        }
        // Collect state comes from is_followed and like state from is_endorsed; each is 0 or not.
        collectStatus = detail.is_followed;
        endorseStatus = detail.is_endorsed;
        mBinding.tvCommentNum.setText("" + detail.comments);
        if (collectStatus == 0) {
            mBinding.ivCollect.setImageResource(R.mipmap.icon_no_collection);
            mBinding.tvCollection.setText(getString(R.string.collection));
        } else {
            mBinding.ivCollect.setImageResource(R.mipmap.icon_collection);
            mBinding.tvCollection.setText(getString(R.string.collectioned));
        }
        if (endorseStatus == 0) {
            mBinding.ivFollow.setImageResource(R.mipmap.icon_no_follow);
        } else {
            mBinding.ivFollow.setImageResource(R.mipmap.icon_followed);
        }
        endorseCount = detail.endorse;
        // The like count is shown through StringUtils.formatCount and kept locally for later
        // changes by one.
        mBinding.tvEndorseNum.setText(StringUtils.formatCount(endorseCount));
    }

    //加载ViewPager
    private void bindViewPager() {
        // A new adapter over the current fragments list replaces the old one on each rebuild.
        mBinding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        //将commonNavigator设置到指示器上
        mBinding.magicIndicator.setNavigator(commonNavigator);
        //设置适配器的缓存数目
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        //切换页面时更新标签栏背景色
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets white, page 1 light grey, and later pages are first set grey and
                // then turned white again, so only page 1 ends up grey.
                if (position == 0) {
                    setTabBarTheme(true);
                } else if (position == 1) {
                    setTabBarTheme(false);
                } else {
                    setTabBarTheme(false);
                    mBinding.magicIndicator.setBackgroundColor(ContextCompat.getColor(VideoDetailsActivity.this, R.color.white));
                    mBinding.commentLayout.setBackgroundColor(ContextCompat.getColor(VideoDetailsActivity.this, R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Ties the indicator to the pager so selection and scrolling stay in step.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    private void setTabBarTheme(boolean useWhiteBackground) {
        // true paints the indicator and comment layout white; false paints both with the c_f9f9f9
        // colour.
        if (useWhiteBackground) {
            mBinding.magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.commentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else {
            mBinding.commentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_f9f9f9));
            mBinding.magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.c_f9f9f9));
        }
    }

    // 插入观看历史
    private void insertWatchHistory(String durTime) {
        // videoId is parsed with Integer.valueOf, so it must be numeric; the playback position is
        // stored as a string.
        LocalWatchHistoryEntity historyEntity = new LocalWatchHistoryEntity();
        historyEntity.setDuration(durTime);
        historyEntity.setCoverUrl(coverUrl);
        historyEntity.setVid(Integer.valueOf(videoId));
        historyEntity.setTitle(videoTitle);
        historyEntity.setVidLength(videoLength);
        DbManager.getInstance().getHistoryBox().insert(historyEntity);
    }

    // 更新观看历史
    private void updateWatchHistory(String durTime) {
        // Expects a row for this vid, since it takes the first query result; both callers check
        // for such a row first.
        LocalWatchHistoryEntity historyEntity = DbManager.getInstance().getHistoryBox().query(LocalWatchHistoryEntityDao.Properties.Vid.eq(videoId)).get(0);
        historyEntity.setDuration(durTime);
        historyEntity.setCoverUrl(coverUrl);
        historyEntity.setVid(Integer.valueOf(videoId));
        historyEntity.setTitle(videoTitle);
        historyEntity.setVidLength(videoLength);
        DbManager.getInstance().getHistoryBox().update(historyEntity);
    }

    private void selectSubtitleType(int type) {
        // Scans every group, and the last group whose type matches wins. Without a match it falls
        // back to the first group, so groups typed [0, 2] asked for 1 give type 0. An empty list
        // leaves the selection as it was.
        if (videoDetail.subtitles_list.size() > 0) {
            boolean hasMatch = false;
            for (int i = 0; i < videoDetail.subtitles_list.size(); i++) {
                VideoDetailCaptionsEntity subtitlesListBean = videoDetail.subtitles_list.get(i);
                if (subtitlesListBean.type == type) {
                    captionType = subtitlesListBean.type;
                    subtitleItems = subtitlesListBean.subtitles_data;
                    hasMatch = true;
                }
            }
            if (!hasMatch) {
                subtitleItems = videoDetail.subtitles_list.get(0).subtitles_data;
                captionType = videoDetail.subtitles_list.get(0).type;
            }
        }
    }

    private void setupSubtitles(String videoId, int showSubtitles) {
        // With subtitles on, a saved language wins over the default; a code setLanguage does not
        // know leaves the selection unchanged.
        if (showSubtitles == 1) {
            // 显示字幕
            String language = UserPreferences.getCaptionLanguage();
            if (!TextUtils.isEmpty(language)) {
                setLanguage(language);
            } else {
                setLanguage(LanguageDefaults.getDefaultLanguage());
            }
        } else {
            // 不显示字幕
            if (subtitleItems != null) {
                subtitleItems = null;
            }
        }
    }


    private void updateCollectState(String collectStatus) {
        // Only "1" means collected; any other string resets to 0. The original string also goes to
        // the intro fragment so its view matches.
        if (collectStatus.equals("1")) {
            this.collectStatus = 1;
            mBinding.ivCollect.setImageResource(R.mipmap.icon_collection);
            mBinding.tvCollection.setText(getString(R.string.collectioned));
        } else {
            this.collectStatus = 0;
            mBinding.ivCollect.setImageResource(R.mipmap.icon_no_collection);
            mBinding.tvCollection.setText(getString(R.string.collection));
        }
        if (introFragment != null) {
            introFragment.updateCollectionView(collectStatus);
        }
    }

    private void updateEndorseState(String endorseStatus) {
        // Adjusts the local count by one instead of reloading, so 99 likes become 100 on "1" and
        // 98 on anything else.
        if (endorseStatus.equals("1")) {
            this.endorseStatus = 1;
            mBinding.ivFollow.setImageResource(R.mipmap.icon_followed);
            endorseCount = endorseCount + 1;
            mBinding.tvEndorseNum.setText(StringUtils.formatCount(endorseCount));
        } else {
            this.endorseStatus = 0;
            endorseCount = endorseCount - 1;
            mBinding.ivFollow.setImageResource(R.mipmap.icon_no_follow);
            mBinding.tvEndorseNum.setText(StringUtils.formatCount(endorseCount));
        }
    }

    private void handleTipClick(VideoTipsEntity active) {
        // A tip click first leaves full screen and hides the full-screen banner, or in window mode
        // hides the window banner.
        if (!isWindowMode()) {
            mBinding.superPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.setVisibility(View.GONE);
        } else {
            mBinding.tvTips.setVisibility(View.GONE);
        }
        // Type 20 moves the pager to index 2 and posts the tip's URL 500 ms later; type 30 plays
        // the linked video, opening the collection screen when is_series is 1; other types only
        // hide the banner.
        switch (active.type) {
            case 20:
                mBinding.viewPager.setCurrentItem(2);
                handler.postDelayed(() -> openTipUrl(active), 500);
                break;
            case 30:
                int type = active.is_series == 1 ? 2 : 1;
                handleNowPlay(active.vid + "", type);
                break;
            default:
                break;
        }
    }

    private static void openTipUrl(VideoTipsEntity active) {
        // Posts the URL as an EventMessage with code 20014 on the default EventBus.
        EventBus.getDefault().post(new EventMessage<>(20014, active.url));
    }

    private void showMoreDialog() {
        // Any open more dialog is dismissed first so only one is ever shown.
        if (moreDialog != null) {
            moreDialog.dismiss();
            moreDialog = null;
        }

        // The dialog receives the current speed label and collect status as strings.
        moreDialog = new VideoDetailsMoreDialog(this, videoId, speedLabel, collectStatus + "", true,
                videoTitle, coverUrl, videoDescription, "www.baidu.com", vidNo, "vid", false);
        // 显示弹窗
        new XPopup.Builder(this)
                .hasShadowBg(Boolean.TRUE)
                .asCustom(moreDialog)
                .show();

        moreDialog.setOnViewClickListener(new VideoDetailsMoreDialog.OnViewClickListener() {
            @Override
            public void onSpeedClick(String currentSpeed) {
                showSpeedDialog(currentSpeed);
            }

            @Override
            public void onReportClick() {
                // This callback opens the captions dialog.
                showCaptionsDialog();
            }

            @Override
            public void onCollectChanged(String isCollected) {
                // The new state is parsed to an int and then passed to updateCollectState, which
                // sets the field again and updates the icon and intro fragment.
                collectStatus = Integer.valueOf(isCollected);
                updateCollectState(isCollected);
            }
        });
    }

    private void showCaptionsDialog() {
        if (captionsDialog != null) {
            captionsDialog.dismiss();
            captionsDialog = null;
        }

        // 1. 创建 Popup View
        captionsDialog = new VideoCaptionsDialog(this, buildCaptionList(), captionType);

        // 2. 显示弹窗
        new XPopup.Builder(this)
                .hasShadowBg(Boolean.TRUE)
                .asCustom(captionsDialog)
                .show();

        // 3. 设置回调
        captionsDialog.setOnVideoCaptionsItemClick(type -> {
            onCaptionSelected(type);
        });
    }

    private List<VideoCaptions> buildCaptionList() {
        // Adds one entry per subtitle group that has cues, in subtitles_list order; types other
        // than 0, 1 and 2 are skipped. Groups typed [2, 0] give English then Simplified Chinese.
        List<VideoCaptions> captions = new ArrayList<>();
        if (videoDetail != null && videoDetail.subtitles_list != null && videoDetail.subtitles_list.size() > 0) {
            for (int i = 0; i < videoDetail.subtitles_list.size(); i++) {
                VideoDetailCaptionsEntity subtitleGroup = videoDetail.subtitles_list.get(i);
                if (subtitleGroup.subtitles_data != null && subtitleGroup.subtitles_data.size() > 0) {
                    if (subtitleGroup.type == 0) {
                        captions.add(new VideoCaptions(getString(R.string.chinese_cn), 0));
                    }
                    if (subtitleGroup.type == 1) {
                        captions.add(new VideoCaptions(getString(R.string.chinese_tw), 1));
                    }
                    if (subtitleGroup.type == 2) {
                        captions.add(new VideoCaptions(getString(R.string.english), 2));
                    }
                }
            }
        }
        return captions;
    }

    private void showSpeedDialog(String currentSpeed) {
        if (speedDialog != null) {
            speedDialog.dismiss();
            speedDialog = null;
        }

        // 1. 创建 Popup View
        speedDialog = new VideoSpeedDialog(this, currentSpeed);
        // 2. 显示弹窗
        new XPopup.Builder(this)
                .hasShadowBg(Boolean.TRUE)
                .asCustom(speedDialog)
                .show();

        // 3. 设置回调
        speedDialog.setOnSpeedClickListener(new VideoSpeedDialog.OnSpeedClickListener() {
            @Override
            public void onSpeedSelected(int speedIndex) {
                // This dialog's positions go through the ascending mapping, where 0 is 0.5x.
                setPlaybackSpeed(speedIndex, true);
                speedDialog.dismiss();
            }
        });
    }

    private void dismissPopups() {
        if (moreDialog != null) {
            moreDialog.dismiss();
            moreDialog = null;
        }

        if (speedDialog != null) {
            speedDialog.dismiss();
            speedDialog = null;
        }

        // Besides closing its own dialogs, it posts code 20008 to other EventBus subscribers.
        EventBus.getDefault().post(new EventMessage<>(20008));
    }

    private void setPlaybackSpeed(int position, boolean isFullScreen) {
        // Two index orders exist: ascending, where 0 is 0.5x and 5 is 2.0x, and descending, where
        // 0 is 2.0x and 5 is 0.5x. Position 1 thus gives 0.75x or 1.5x. A position outside 0 to 5
        // applies rate 1 and leaves speedLabel as it was.
        float labelValue = 1;
        if (isFullScreen) {
            if (position == 0) {
                speedLabel = "0.5x";
                labelValue = 0.5f;
            } else if (position == 1) {
                speedLabel = "0.75x";
                labelValue = 0.75f;
            } else if (position == 2) {
                speedLabel = "1.0x";
                labelValue = 1.0f;
            } else if (position == 3) {
                speedLabel = "1.25x";
                labelValue = 1.25f;
            } else if (position == 4) {
                speedLabel = "1.5x";
                labelValue = 1.5f;
            } else if (position == 5) {
                speedLabel = "2.0x";
                labelValue = 2.0f;
            }

            // Only the ascending path updates the full-screen player's speed text and list
            // selection.
            mBinding.superPlayerView.mFullScreenPlayer.setVideoSpeed(speedLabel);
            mBinding.superPlayerView.mFullScreenPlayer.setListSpeed(position);
        } else {
            if (position == 5) {
                speedLabel = "0.5x";
                labelValue = 0.5f;
            } else if (position == 4) {
                speedLabel = "0.75x";
                labelValue = 0.75f;
            } else if (position == 3) {
                speedLabel = "1.0x";
                labelValue = 1.0f;
            } else if (position == 2) {
                speedLabel = "1.25x";
                labelValue = 1.25f;
            } else if (position == 1) {
                speedLabel = "1.5x";
                labelValue = 1.5f;
            } else if (position == 0) {
                speedLabel = "2.0x";
                labelValue = 2.0f;
            }
        }

        // The rate goes to the player core and the same value to the player view.
        mBinding.superPlayerView.mSuperPlayer.setRate(labelValue);
        mBinding.superPlayerView.setSpeed(labelValue);
    }

    private int findCurrentIndex() {
        // Linear search by vid as a string; it returns 0 when the current video is not in the
        // list, and anthologyList must not be null.
        int currentIndex = 0;
        for (int i = 0; i < anthologyList.size(); i++) {
            if (videoId.equals(anthologyList.get(i).vid + "")) {
                currentIndex = i;
                break;
            }
        }
        return currentIndex;
    }

    private void showTipAtPosition(double leftViewPercent, double topViewPercent, VideoTipsEntity item) {
        int left;
        int top;
        // In full screen, screens wider than 1920 px center a 1920 px area, so a 2400 px screen
        // gives an offset of 240 and pos_x 0.25 gives left 0.25 * 2400 + 240 = 840. In the window
        // the height basis is 240 dp.
        if (!isWindowMode()) {
            int width = ScreenUtils.getScreenWidth(this);
            int windowWidth = width > 1920 ? (width - 1920) / 2 : 0;
            top = (int) (topViewPercent * (ScreenUtils.getScreenHeight(this)));
            left = (int) (leftViewPercent * (ScreenUtils.getScreenWidth(this)) + windowWidth);
        } else {
            top = (int) (topViewPercent * (UIUtil.dip2px(this, 240)));
            left = (int) (leftViewPercent * (ScreenUtils.getScreenWidth(this)));
        }
        mBinding.remarkView.showRemark(left, top, item, playbackTime);
    }

    private String getCaptionAt(float currentTime) {
        // Returns the first cue whose bounds strictly contain the time; a cue from 12.0 to 15.5
        // matches 13.2 but not 15.5. Start and end are parsed with Float.parseFloat on each call.
        if (subtitleItems != null && subtitleItems.size() > 0) {
            for (int i = 0; i < subtitleItems.size(); i++) {
                VideoDetailCaptionsEntity.SubtitlesListBean item = subtitleItems.get(i);
                if (currentTime > Float.parseFloat(item.start_time) && currentTime < Float.parseFloat(item.end_time)) {
                    return item.content;
                }
            }
        }
        return "";
    }

    private void showTipsForTime(long currentDuration) {
        // Keys are compared as strings, so second 42 matches the key "42"; the group is copied
        // before showing.
        if (tipsMap != null && tipsMap.size() > 0) {
            for (String key : tipsMap.keySet()) {
                if (key.equals(currentDuration + "")) {
                    List<VideoTipsEntity> currentTipsList = new ArrayList<>();
                    currentTipsList.addAll(tipsMap.get(key));
                    showTipList(currentTipsList);
                }
            }
        }
    }

    private void showTipList(List<VideoTipsEntity> currentTipsList) {
        // Shows the tip icon only while playing and while no user-opened tip panel is up. The icon
        // hides after the first tip's duration times 1000 ms, and currentTips is replaced only
        // when the icon was hidden, so groups arriving while it is visible are dropped. Each group
        // must hold at least one tip.
        if (mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING && canAutoResume) {
            if (isWindowMode()) {
                if (mBinding.ivTips.getVisibility() == View.GONE) {
                    mBinding.ivTips.setVisibility(View.VISIBLE);
                    mBinding.ivTips.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.ivTips.setVisibility(View.GONE);
                        }
                    }, currentTipsList.get(0).duration * 1000);
                    currentTips = new ArrayList<>();
                    currentTips.addAll(currentTipsList);
                }
            } else {
                if (mBinding.ivFullTips.getVisibility() == View.GONE) {
                    adjustTipIconLayout();
                    mBinding.ivFullTips.setVisibility(View.VISIBLE);
                    mBinding.ivFullTips.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.ivFullTips.setVisibility(View.GONE);
                        }
                    }, currentTipsList.get(0).duration * 1000);
                    currentTips = new ArrayList<>();
                    currentTips.addAll(currentTipsList);
                }
            }
        }
    }

    private void showPlayEndRecommend() {
        // The window end screen uses only nextVideoItem, while the full-screen one gets the whole
        // recommend list as JSON; each is skipped when its data is null.
        if (nextVideoItem != null && !isFinishing()) {
            mBinding.superPlayerView.mWindowPlayer.setPlayEndView(nextVideoItem.title, nextVideoItem.cover_url, nextVideoItem.vid + "", nextVideoItem.type);
            mBinding.superPlayerView.mWindowPlayer.recommendLayout.setVisibility(View.VISIBLE);
        }

        if (recommendList != null) {
            mBinding.superPlayerView.mFullScreenPlayer.setPlayEndView(new Gson().toJson(recommendList));
            mBinding.superPlayerView.mFullScreenPlayer.layoutRecommend.setVisibility(View.VISIBLE);
        }

    }


    private void showRemarkTip(VideoTipsEntity remark) {
        // currentTip is stored even when not playing, so a later tv_tips click acts on it while
        // nothing is shown.
        currentTip = remark;
        if (mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            if (isWindowMode()) {
                mBinding.tvTips.setText(currentTip.title);
                // The banner text changes at once, but the slide-in and the timed hide start only
                // when the banner was hidden.
                if (mBinding.tvTips.getVisibility() == View.GONE) {
                    mBinding.tvTips.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
                    mBinding.tvTips.startAnimation(animation);
                    mBinding.tvTips.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvTips.setVisibility(View.GONE);
                        }
                    }, currentTip.duration * 1000);
                }
            } else {
                // On screens wider than 1920 px the full-screen banner is offset into the centered
                // 1920 px area, plus 25 dp left and 85 dp top.
                if (ScreenUtils.getScreenWidth(this) > 1920) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins((ScreenUtils.getScreenWidth(this) - 1920) / 2 + ScreenUtils.dp2px(this, 25), ScreenUtils.dp2px(this, 85), 0, 0);
                    mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.setLayoutParams(layoutParams);
                }

                mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.setText(currentTip.title);
                if (mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.getVisibility() == View.GONE) {
                    mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
                    mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.startAnimation(animation);
                    mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.postDelayed(() -> hideEncyclopedias(), currentTip.duration * 1000);
                }
                // The click listener is replaced on each tip so it always opens the latest one.
                mBinding.superPlayerView.mFullScreenPlayer.tvEncyclopedias.setOnClickListener(view -> onEncyclopediaClick(remark, view));
            }
        }
    }

    private void showTipPanel(VideoTipsEntity item) {
        // In window mode the tip opens as an inline scrolling panel, and closing it re-enables
        // auto tips and resumes playback; in full screen it opens as a dialog.
        if (isWindowMode()) {
            mBinding.windowRemarkContainer.setVisibility(View.VISIBLE);
            mBinding.windowRemarkLayout.tvTitle.setText(item.title);
            mBinding.windowRemarkLayout.tvContent.setText(StringUtils.format(item.content));
            mBinding.windowRemarkLayout.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            mBinding.windowRemarkLayout.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    canAutoResume = true;
                    mBinding.windowRemarkContainer.setVisibility(View.GONE);
                    mBinding.superPlayerView.onResume();
                }
            });
        } else {
            showRemarkDialog(item);
        }
    }

    private void showRemarkDialog(VideoTipsEntity item) {
        // Any old dialog is closed first; dismissing the new one resumes playback and re-enables
        // auto tips.
        if (remarkDialog != null) {
            remarkDialog.dismiss();
            remarkDialog = null;
        }
        remarkDialog = new RemarkFullScreenDialog(this, item.title, item.content);
        new XPopup.Builder(this)
                .hasShadowBg(Boolean.TRUE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        mBinding.superPlayerView.onResume();
                        canAutoResume = true;
                    }
                })
                .asCustom(remarkDialog)
                .show();
    }

    private void onNetworkSlow(int event) {
        // When the event code equals 2103 the slow flag is set and a toast is shown; other codes
        // leave the flag alone.
        if (isFinishing()) return;
        if (event == 2103) {
            networkSlow = true;
            ToastUtils.show(getString(R.string.network_slow));
        }
    }

    private void backToMainIfNeeded() {
        // Starts MainActivity when the router has no instance of it, so closing this screen does
        // not leave the app without its main screen.
        if (!ActivityRouter.getInstance().hasActivity(MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    private void setLanguage(String language) {
        // Known codes set captionType and select that group's cues; any other string leaves both
        // unchanged.
        switch (language) {
            case "zh-cn":
                captionType = 0;
                selectSubtitleType(0);
                break;
            case "zh-tw":
                captionType = 1;
                selectSubtitleType(1);
                break;
            case "en-us":
                captionType = 2;
                selectSubtitleType(2);
                break;
            default:
                break;
        }
    }

    private void playVideoModel() {
        SuperPlayerModel model = new SuperPlayerModel();
        model.coverPictureUrl = coverUrl;
        // The HEVC URL is used only when the device supports it, otherwise the H.264 one.
        if (ScreenUtils.isHevcSupported()) {
            model.url = videoUrl;
        } else {
            model.url = h264Url;
        }

        model.title = videoTitle;
        // The start position must be set before playWithModel so playback begins there.
        mBinding.superPlayerView.setStartTime(startTime);
        mBinding.superPlayerView.playWithModel(model);
    }

    private void showNextVideoHint(long currentDuration) {
        // No hint without episodes or on the last episode, which also keeps the index + 1 lookup
        // below in range.
        if (ListUtils.isNull(anthologyList) || anthologyList.size() == 0) {
            return;
        }

        //判断是否为最后一集，不是最后一集继续显示
        if (findCurrentIndex() == anthologyList.size() - 1) {
            return;
        }

        // Fires only on the exact second ten before the end: with videoLength 300, second 290
        // shows the hint and 291 does not.
        if (videoLength - currentDuration == 10) {
            if (isWindowMode()) {
                if (mBinding.tvNextVideo.getVisibility() == View.GONE) {
                    mBinding.tvNextVideo.setVisibility(View.VISIBLE);
                    mBinding.tvNextVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvNextVideo.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            } else if (!isWindowMode()) {
                if (mBinding.superPlayerView.mFullScreenPlayer.tvNextVideo.getVisibility() == View.GONE) {
                    mBinding.superPlayerView.mFullScreenPlayer.tvNextVideo.setVisibility(View.VISIBLE);
                    mBinding.superPlayerView.mFullScreenPlayer.tvNextVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.superPlayerView.mFullScreenPlayer.tvNextVideo.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            }

            // Both hint texts are set each time, whichever view is visible, using the next
            // episode's title.
            mBinding.tvNextVideo.setText(getString(R.string.text_next_video) + anthologyList.get(findCurrentIndex() + 1).title);
            mBinding.superPlayerView.mFullScreenPlayer.tvNextVideo.setText(getString(R.string.text_next_video) + anthologyList.get(findCurrentIndex() + 1).title);
        }
    }

    private void adjustTipIconLayout() {
        // The full-screen tip icon is sized to 26 dp, with its left margin set to the
        // centered-area offset plus 33 dp.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.ivFullTips.getLayoutParams();
        layoutParams.height = ScreenUtils.dp2px(this, 26);
        layoutParams.width = ScreenUtils.dp2px(this, 26);
        int width = ScreenUtils.getScreenWidth(this);
        int windowWidth = width > 1920 ? (width - 1920) / 2 : 0;
        layoutParams.leftMargin = windowWidth + ScreenUtils.dp2px(this, 33);
        mBinding.ivFullTips.setLayoutParams(layoutParams);
    }

    /**
     * Keeps posting itself every second whether or not a report is sent, until onDestroy removes
     * it.
     */
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // 已登录且正在播放时每秒上报一次进度
            if (MyApplication.getInstance().isLoggedIn() && mBinding.superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                viewModel.reportProgress(videoId, playbackTime + "");
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Holds the activity through a WeakReference and does nothing beyond the default Handler, so
     * it serves only for posting runnables.
     */
    private static class VideoDetailsHandler extends Handler {
        private WeakReference<VideoDetailsActivity> activityRef;

        public VideoDetailsHandler(VideoDetailsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

}

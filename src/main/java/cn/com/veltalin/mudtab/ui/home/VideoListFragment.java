/*
 * Shows one category's items in a paged, pull-to-refresh list and, in the video layout, plays the
 * completely visible row inline through the player view inside that row. initData reads the
 * category arguments and builds either the video adapter or the reading adapter. It loads page 1
 * at once only for the tab at index 0; other tabs load when an event carries their index. Requests
 * go through HomeViewModel, and its observed results fill the adapters, start row 0 on a fresh
 * page, or store caption cues. Scroll, tap, visibility, configuration and event callbacks all lead
 * to playVideo, which starts the target row after a delay, with currentPosition, lastPosition and
 * playerView as the shared playback state.
 */
package cn.com.veltalin.mudtab.ui.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.ReadingChannelAdapter;
import cn.com.veltalin.mudtab.adapter.VideoListAdapter;
import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.databinding.FragmentVideoListBinding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;
import cn.com.veltalin.mudtab.widget.dialog.VideoCaptionsDialog;
import cn.com.veltalin.mudtab.widget.dialog.VideoDetailsMoreDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.VideoCaptions;
import com.example.lib_common.http.entity.VideoDetailCaptionsEntity;
import com.example.lib_common.http.entity.VideoItemEntity;
import com.example.lib_common.http.entity.VideoListEntity;
import com.example.lib_common.http.entity.VideoTypeEntity;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.ActivityRouter;

import prefs.UserPreferences;

import app.util.ScreenUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import event.EventMessage;

public class VideoListFragment extends BaseFragment<FragmentVideoListBinding, HomeViewModel> {
    private String pageSize = "10";
    /**
     * 1-based page sent with each list request; reset to 1 on refresh, retry and tab events, and
     * incremented before each load-more request. handleVideoListResult reads it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private String categoryId, categoryName;
    /**
     * Created only in the video layout, so it stays null in the reading layout; several callbacks
     * check it for null for that reason.
     */
    private VideoListAdapter videoAdapter;
    private List<VideoItemEntity> videoList = new ArrayList<>();
    /**
     * Tab index from the arguments, -1 when absent; only index 0 loads in initData, and events
     * 10005 and 10007 compare it with receivedIndex.
     */
    private int index;
    private LinearLayoutManager layoutManager;
    /**
     * Player view taken from the row being played; null when no row is bound, and set back to null
     * whenever the player is released.
     */
    private SuperPlayerView playerView;
    /**
     * onScrolled overwrites this with the first completely visible row, which is -1 when no row is
     * fully on screen.
     */
    private int currentPosition = 0;  //当前正在播放的item
    private int lastPosition = -1; //上一次播放的item

    /**
     * 0 selects the video layout and 1 the reading layout, as decided by isReadingLayout.
     */
    private int layoutType;

    /**
     * Last tab index carried by event 10007; event 10005 reloads only while it equals this tab's
     * index.
     */
    private int receivedIndex;
    /**
     * Set by setUserVisibleHint; startPlayback does nothing while it is false, so a delayed start
     * that runs after the tab is hidden binds no player.
     */
    private boolean visibleToUser;
    private ReadingChannelAdapter readingAdapter;
    private LinearLayoutManager readingLayoutManager;
    /**
     * Row of the last video opened from the video list; event 20017 writes the returned follow
     * state back into that row.
     */
    private int clickedPosition;
    /**
     * Caption type currently selected (0, 1 or 2 as mapped by languageToType and typeToLanguage),
     * handed to the caption dialog as its current choice.
     */
    private int subtitleType;
    /**
     * Cues from the last captions result; the player listener reads them on each play event to
     * choose the caption text.
     */
    private List<VideoDetailCaptionsEntity.SubtitlesListBean> subtitles;
    /**
     * Caption text view of the playing row, set only when that row has captions and cleared again
     * in releasePlayer.
     */
    private TextView captionsView;
    private VideoCaptionsDialog captionsDialog;
    private boolean captionsShown;
    /**
     * Stops the report sent past 300 seconds from repeating; startPlayback clears it for each new
     * player.
     */
    private boolean progressReported = false;
    private boolean previewLimited = false;  // 当前播放的视频是否需要在限制播放时长后进行已观看上报
    /**
     * Handler on the looper of the thread that creates the fragment; onDestroyView removes every
     * pending delayed start so none runs after the view is gone.
     */
    private final Handler playHandler = new Handler();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_video_list;
    }

    /**
     * Returning true opts this fragment into the event bus that drives handlerEventBusData.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Pauses only a player that is currently playing and keeps it bound so onResume or a later tap
     * can continue it, then clears Glide's in-memory image cache; event 20005 calls it.
     */
    public void releaseVideoResources() {
        if (playerView != null && playerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            playerView.onPause();
        }
        if (getContext() != null) {
            com.bumptech.glide.Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * previewLimited is re-armed before any early return, so each call permits one more watched
     * report. In the example with lastPosition 0 and a scroll to row 2, playVideo(2, 0) waits 600
     * ms and then runs startPlayback(0, 2), which releases row 0 and binds row 2.
     */
    private void playVideo(int position, int oldPosition) {
        previewLimited = true;
        if (getContext() == null) {
            return;
        }
        if (position != -1) {
            if (videoAdapter != null && videoAdapter.getData() != null && videoAdapter.getData().size() > 0) {
                // Rows of type 2 open a collection rather than play inline, so the old player is
                // released and nothing new is started.
                if (videoAdapter.getData().get(position).type == 2) {
                    releasePlayer(oldPosition);
                    return;
                }
            }
        }
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // startPlayback takes the old row first and the new row second, the reverse of this
            // method's parameter order.
            playHandler.postDelayed(() -> startPlayback(oldPosition, position), 600);
        } else {
            ToastUtils.show(getString(R.string.check_network));
        }
    }

    /**
     * Detaches the listener before stopping so no further play events reach a listener that still
     * indexes the old row. A position of -1 skips the row reset, and getViewByPosition returns
     * null for rows that are no longer laid out, so those are skipped as well.
     */
    private void releasePlayer(int position) {
        if (playerView == null) {
            return;
        }
        playerView.mSuperPlayer.setMute(true);
        playerView.mWindowPlayer.mImageStartAndResume.setVisibility(View.GONE);
        playerView.mWindowPlayer.mLayoutBottom.setVisibility(View.GONE);
        playerView.setSuperPlayerListener(null);
        playerView.switchStop();
        playerView.release();
        playerView = null;
        if (position != -1 && videoAdapter.getViewByPosition(position, R.id.iv_start_play) != null) {
            ((ImageView) videoAdapter.getViewByPosition(position, R.id.iv_start_play)).setImageResource(R.mipmap.icon_play_button);
            videoAdapter.getViewByPosition(position, R.id.iv_start_play).setVisibility(View.GONE);
        }
        if (position != -1 && videoAdapter.getViewByPosition(position, R.id.tv_captions_view) != null) {
            videoAdapter.getViewByPosition(position, R.id.tv_captions_view).setVisibility(View.GONE);
        }
        if (captionsView != null) {
            captionsView = null;
        }
    }

    //获取当前时间字幕（通用方法，哪个地方需要都可以调用）
    private String getSubtitleAt(float currentPlaybackTime) {
        //根据时间获取字幕
        if (subtitles != null && subtitles.size() > 0) {
            // Linear scan in list order; a cue matches only strictly between its start and end, so
            // a time exactly on a boundary or in a gap returns the empty string and blanks the
            // caption. With cues 0–2.5 and 2.5–5, a time of 2.5 matches neither.
            for (int i = 0; i < subtitles.size(); i++) {
                VideoDetailCaptionsEntity.SubtitlesListBean bean = subtitles.get(i);
                float start = Float.parseFloat(bean.start_time);
                float end = Float.parseFloat(bean.end_time);

                if (currentPlaybackTime > start && currentPlaybackTime < end) {
                    return bean.content;
                }
            }
        }
        return "";
    }

    /**
     * Maps each offered subtitle entry to a language and type pair for the caption dialog; a null
     * or empty list gives an empty list.
     */
    private List<VideoCaptions> toCaptions(List<VideoItemEntity.SubTitleBean> subTitleBeans) {
        List<VideoCaptions> entities = new ArrayList<>();
        if (subTitleBeans != null && subTitleBeans.size() > 0) {
            for (int i = 0; i < subTitleBeans.size(); i++) {
                VideoItemEntity.SubTitleBean bean = subTitleBeans.get(i);
                entities.add(new VideoCaptions(bean.language, bean.type));
            }
        }
        return entities;
    }

    /**
     * Returns the preferred type when the video offers it; otherwise returns the first offered
     * type and records it in subtitleType. With offered types [1, 2] and preference 0 the result
     * is 1; with no list the preference is returned unchanged.
     */
    private int resolveSubtitleType(List<VideoItemEntity.SubTitleBean> subTitleBeans, int palyLanguageType) {
        if (subTitleBeans != null && subTitleBeans.size() > 0) {
            for (int i = 0; i < subTitleBeans.size(); i++) {
                if (subTitleBeans.get(i).type == palyLanguageType) {
                    return palyLanguageType;
                }
            }
            subtitleType = subTitleBeans.get(0).type;
            return subTitleBeans.get(0).type;
        }
        return palyLanguageType;
    }


    /**
     * The trigger only changes the offline handling: 1 (first load or retry) shows the no-network
     * view, 2 (refresh) ends the refresh animation, and 3 (load more) shows only the toast.
     */
    private void loadData(int trigger) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            binding.noNetworkView.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            viewModel.loadVideoList(categoryId, page, pageSize, categoryName);
            reportLog("开始请求");
        } else {
            if (trigger == 1) {
                binding.noNetworkView.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.GONE);
            } else if (trigger == 2) {
                binding.refreshLayout.finishRefresh();
            }
            ToastUtils.show(getString(R.string.check_network));
        }
    }

    /**
     * The video layout gets the inline-play button handler, paging, item clicks and a scroll
     * listener that follows the visible row. The reading layout gets no player and only opens
     * screens.
     */
    private void initRecyclerView() {
        if (!isReadingLayout()) {
            videoAdapter = new VideoListAdapter(videoList, viewModel, getActivity());
            layoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(videoAdapter);
            videoAdapter.setOnViewClickListener(new VideoListAdapter.VideoActionListener() {
                @Override
                public void onPlayRequested(int position) {
                    //当前item就是正在播放的item
                    if (currentPosition == position) {
                        // Tapping the row that is already current toggles pause and resume; when
                        // its player was released, for example after the tab was hidden, playback
                        // starts again.
                        if (playerView != null) {
                            if (playerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                                playerView.onPause();
                                //显示开始按钮
                                playerView.mWindowPlayer.mLayoutBottom.setVisibility(View.VISIBLE);
                            } else {
                                playerView.onResume();
                            }
                        } else {
                            playVideo(position, lastPosition);
                        }
                    } else {
                        // Tapping a different row makes the previous current row the one that
                        // startPlayback releases.
                        lastPosition = currentPosition;
                        playVideo(position, lastPosition);
                    }
                    // Updated after playVideo returns; startPlayback runs 600 ms later and copies
                    // currentPosition into lastPosition at that point.
                    currentPosition = position;
                }

                @Override
                public void showMoreDialog(VideoItemEntity videoItemEntity, int position) {
                    showVideoMoreDialog(videoItemEntity, position);
                }
            });
            videoAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreVideos);
            videoAdapter.setOnItemClickListener(this::onVideoItemClick);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Starts playback only once scrolling settles, so a fling across several rows
                // schedules one start for the row where it stops.
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 判断是否停止滚动
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //如果当前item就是最后播放的item，那不需要重新播放
                        if (lastPosition == currentPosition) {
                            return;
                        }
                        //滚动中，currentPosition可能发生了变化！！！
                        playVideo(currentPosition, lastPosition);
                        //更新上一次播放的item
                        lastPosition = currentPosition;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Recomputed on every scroll step, so by the time the scroll state becomes
                    // idle it holds the row that ended up completely visible.
                    currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                }
            });
        } else {
            readingAdapter = new ReadingChannelAdapter(R.layout.item_reading_channel, viewModel);
            readingLayoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(readingLayoutManager);
            binding.recyclerView.setAdapter(readingAdapter);
            readingAdapter.setOnViewClickListener(this::onReadingViewClick);
            readingAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreReadingChannels);
            readingAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Type 1 opens the video details and type 2 the collection; any other type is
                    // ignored.
                    int type = readingAdapter.getData().get(position).type; // 1视频 2专辑
                    if (type == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("vid", "" + readingAdapter.getData().get(position).vid);
                        ActivityRouter.getInstance().startActivity(getActivity(), VideoDetailsActivity.class, bundle);
                    } else if (type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("vid", "" + readingAdapter.getData().get(position).vid);
                        ActivityRouter.getInstance().startActivity(getActivity(), VideoCollectionActivity.class, bundle);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment must be created with arguments, since they are read without a null check.
        Bundle arguments = getArguments();
        categoryId = arguments.getString("cid");
        categoryName = arguments.getString("cname");
        index = arguments.getInt("index", -1);
        layoutType = arguments.getInt("layout", 0);
        // Must run after the category and layout values are read, because isReadingLayout depends
        // on categoryId and layoutType.
        initRecyclerView();
        initListener();
        if (index == 0) {
            loadData(1);
        }
    }

    private void initListener() {
        // Paging is handled by the adapters' load-more modules, so only pull-to-refresh stays on
        // the refresh layout.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshVideos);
        binding.noNetworkLayout.tvRefresh.setOnClickListener(this::onRetryClick);
    }

    /**
     * The page advances only when a request will actually be sent; offline, the load-more state is
     * completed so the footer can try again.
     */
    private void loadMoreVideos() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            page++;
            loadData(3);
        } else {
            videoAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * The inline player is paused before another screen opens. Only type 1 records
     * clickedPosition, so event 20017 later updates the row that was opened.
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (playerView != null) {
            if (playerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                playerView.onPause();
            }
        }
        int type = videoAdapter.getData().get(position).type;
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("vid", videoAdapter.getData().get(position).vid + "");
            bundle.putInt("position", position);
            clickedPosition = position;
            ActivityRouter.getInstance().startActivity(getActivity(), VideoDetailsActivity.class, bundle);
        } else if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("vid", videoAdapter.getData().get(position).vid + "");
            ActivityRouter.getInstance().startActivity(getActivity(), VideoCollectionActivity.class, bundle);
        }
    }

    /**
     * Same paging rule as loadMoreVideos, applied to the reading adapter.
     */
    private void loadMoreReadingChannels() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            page++;
            loadData(3);
        } else {
            readingAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * A refresh first asks for the category list; handleTypeResult then decides whether the list
     * itself is reloaded.
     */
    private void onRefreshVideos(RefreshLayout refreshLayout) {
        page = 1;
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            viewModel.loadCategories(true);
        } else {
            ToastUtils.show(getString(R.string.check_network));
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Compares the server categories, serialized with Gson, with the stored JSON as exact strings,
     * so any change in order or content counts as different. In that case the refresh ends and
     * event 20011 is posted instead of loading page 1.
     */
    private void handleTypeResult(CommonResult result) {
        //对比tag会拿到一些新的分类 tab拿不到这些数据，消息刷新
        String serverCategoriesJson = new Gson().toJson(((VideoTypeEntity) result.data).categories);//接口
        String savedCategoriesJson = UserPreferences.getCategoriesJson();//本地
        if (serverCategoriesJson.equals(savedCategoriesJson)) {
            //相等
            page = 1;
            loadData(2);
        } else {
            binding.refreshLayout.finishRefresh();
            EventBus.getDefault().post(new EventMessage<>(20011));

        }
    }

    /**
     * Every result saves the avatar and broadcasts it with event 10011, then ends the refresh
     * animation. A non-empty page 1 replaces the rows, later pages append, and has_more 0 ends
     * paging. For example, an empty page 2 only ends paging, while an empty page 1 shows the empty
     * view.
     */
    private void handleVideoListResult(CommonResult result) {
        UserPreferences.saveAvatar(((VideoListEntity) result.data).avatar);
        EventBus.getDefault().post(new EventMessage<>(10011, ((VideoListEntity) result.data).avatar));
        binding.refreshLayout.finishRefresh();

        if (((VideoListEntity) result.data).list.size() > 0) {
            binding.loadingView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            // The current player is paused before the rows change under it.
            if (playerView != null) {
                playerView.onPause();
            }
            reportLog("开始渲染");
            if (isReadingLayout()) {
                readingAdapter.getLoadMoreModule().loadMoreComplete();
                if (page == 1) {
                    readingAdapter.setNewData(((VideoListEntity) result.data).list);
                } else {
                    readingAdapter.addData(((VideoListEntity) result.data).list);
                }
                if (((VideoListEntity) result.data).has_more == 0) {
                    readingAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            } else {
                videoAdapter.getLoadMoreModule().loadMoreComplete();
                if (page == 1) {
                    //默认进来设置第1条
                    videoAdapter.setNewData(((VideoListEntity) result.data).list);
                    // Each fresh first page starts row 0, releasing whichever row lastPosition
                    // names.
                    playVideo(0, lastPosition);
                } else {
                    videoAdapter.addData(((VideoListEntity) result.data).list);
                }
                if (((VideoListEntity) result.data).has_more == 0) {
                    videoAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }

        } else if (page > 1) {
            if (isReadingLayout()) {
                readingAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                videoAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the value "1" changes the views; any other value leaves them as they are.
     */
    private void showNetworkState(String s) {
        if (s.equals("1")) {
            binding.noNetworkView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public HomeViewModel initViewModel() {
        // Scoped to this fragment, so each category tab gets its own HomeViewModel and its own
        // result streams.
        HomeVMFactory factory = HomeVMFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(HomeViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the fragment as lifecycle owner, so results arrive only while the fragment
        // is active.
        viewModel.events.loadingState.observe(this, this::showNetworkState);
        viewModel.events.categories.observe(this, this::handleTypeResult);
        viewModel.events.videoList.observe(this, this::handleVideoListResult);

        viewModel.events.captions.observe(this, this::handleSubtitleResult);
    }

    private void handleSubtitleResult(CommonResult t) {
        // Replaces the cues wholesale; the next play event reads the new list.
        subtitles = ((VideoDetailCaptionsEntity) t.data).subtitles_data;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rows are rebound for the new configuration, and the current row is restarted with 0 as
        // the row passed for release.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
            playVideo(currentPosition, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending delayed starts are removed first so none binds a player after the view is
        // destroyed; the player itself is only paused here.
        playHandler.removeCallbacksAndMessages(null);
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume follow the fragment lifecycle only while a player is bound.
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser is set before playVideo so that the delayed startPlayback is allowed to
        // bind a player.
        if (isVisibleToUser) {
            visibleToUser = true;
            if (!isReadingLayout()) {
                if (videoAdapter != null) {
                    playVideo(currentPosition, lastPosition);
                }
            }
        } else {
            visibleToUser = false;
            // Hiding the tab tears the player down fully, as releasePlayer does, so the next
            // showing starts the current row again from playVideo.
            if (!isReadingLayout()) {
                if (playerView != null) {
                    if (currentPosition != -1 && videoAdapter.getViewByPosition(currentPosition, R.id.iv_start_play) != null) {
                        ((ImageView) videoAdapter.getViewByPosition(currentPosition, R.id.iv_start_play)).setImageResource(R.mipmap.icon_play_button);
                        videoAdapter.getViewByPosition(currentPosition, R.id.iv_start_play).setVisibility(View.GONE);
                    }
                    playerView.mSuperPlayer.setMute(true);
                    playerView.setSuperPlayerListener(null);
                    playerView.switchStop();
                    playerView.release();
                    playerView = null;
                }
            }
        }
    }

    private void reportLog(String message) {
        // Sends the message with this tab's category id and name, leaving the two other fields
        // empty.
        viewModel.uploadLog(message, "", "", categoryId, categoryName);
    }

    /**
     * Inverse of languageToType: 0 gives zh-cn, 1 gives zh-tw and any other value gives en-us, so
     * type 2 maps to en-us and back to 2. It also records the type as the current selection.
     */
    private String typeToLanguage(int subtitleType) {
        this.subtitleType = subtitleType;
        if (subtitleType == 0) {
            return "zh-cn";
        } else if (subtitleType == 1) {
            return "zh-tw";
        } else {
            return "en-us";
        }
    }

    private boolean isReadingLayout() {
        // True only for a non-null category with layoutType 1; any other layout value, or a
        // missing category, selects the video layout.
        if (categoryId == null || layoutType == 0) {
            return false;
        }
        return layoutType == 1;
    }

    private void onReadingViewClick(VideoItemEntity bean, int position) {
        showVideoMoreDialog(bean, position);
    }

    private void onRetryClick(View v) {
        loadData(1);
    }

    /**
     * Runs on the handler after the delay, so the row it plays is the one passed at scheduling
     * time, even if the list has scrolled since.
     */
    private void startPlayback(int oldPosition, int position) {
        if (visibleToUser) {
            releasePlayer(oldPosition);

            playerView = (SuperPlayerView) videoAdapter.getViewByPosition(position, R.id.player_view);

            // When the target row is not laid out, no player view is found and nothing starts,
            // although the old player has already been released.
            if (playerView != null) {
                playerView.setSuperPlayerListener(new ISuperPlayerListener() {
                    @Override
                    public void onVodPlayEvent(TXVodPlayer player, int i, Bundle bundle) {
                        if (i == 2103) {
                            ToastUtils.show(getString(R.string.network_slow));
                            playerView.onPause();
                        }
                        if (player.isPlaying()) {
                            // 180 seconds is the three-minute limit. This reports once per
                            // playVideo call and only for a logged-in user. It reads
                            // the position that started this player.
                            if (player.getCurrentPlaybackTime() > 180 && previewLimited && MyApplication.getInstance().isLoggedIn()) {
                                previewLimited = false;
                                viewModel.reportVideoView(videoAdapter.getData().get(position).vid);// 登陆成功后 继续观看上报已观看 限制三分钟 未登录不上报
                            }
                            // While playing, each play event refreshes the caption text from the
                            // stored cues using the current playback time.
                            if (captionsView != null && subtitles != null && subtitles.size() > 0) {
                                captionsView.setText(getSubtitleAt(player.getCurrentPlaybackTime()));
                            }

                            new StringBuilder().append(i).append("playurl====").append(playerView.getModel().url)
                                    .append("state===").append(playerView.getPlayerState()).append("");

                            //大于五分钟需要报告
                            if (!progressReported && player.getCurrentPlaybackTime() > 300) {
                                // Sent once per started player, the first time playback passes 300
                                // seconds; the flag is set even when the list is empty.
                                if (videoAdapter != null && videoAdapter.getData() != null && videoAdapter.getData().size() > 0) {
                                    viewModel.reportProgress("" + videoAdapter.getData().get(position).vid, "" + player.getCurrentPlaybackTime());
                                }
                                progressReported = true;
                            }
                        }
                        // At the end of playback, the listener is detached and the stored progress
                        // for this vid is set to 0.
                        if (playerView.getPlayerState() == SuperPlayerDef.PlayerState.END) {
                            playerView.setSuperPlayerListener(null);
                            if (videoAdapter != null && videoAdapter.getData().size() > 0) {
                                UserPreferences.saveProgress("" + videoAdapter.getData().get(position).vid, 0L);
                            }
                        }
                    }

                    @Override
                    public void onVodNetStatus(TXVodPlayer player, Bundle bundle) {

                    }

                    @Override
                    public void onLivePlayEvent(int i, Bundle bundle) {

                    }

                    @Override
                    public void onLiveNetStatus(Bundle bundle) {

                    }
                });

                SuperPlayerModel model = new SuperPlayerModel();
                model.coverPictureUrl = videoAdapter.getData().get(position).cover_url;
                // Uses the H.264 URL when the device does not support HEVC and the default URL
                // otherwise.
                if (!ScreenUtils.isHevcSupported()) {
                    model.url = videoAdapter.getData().get(position).vid_url_h264;
                } else {
                    model.url = videoAdapter.getData().get(position).vid_url;
                }
                playerView.playWithModel(model);
                videoAdapter.getViewByPosition(position, R.id.iv_start_play).setVisibility(View.VISIBLE);
                playerView.mWindowPlayer.setType(1);
                playerView.mWindowPlayer.mImageStartAndResume.setVisibility(View.VISIBLE);

                // For rows with captions, the saved language is mapped to a type and checked
                // against the types this video offers before captions are requested;
                // handleSubtitleResult stores the reply.
                if (videoAdapter.getData().get(position).is_subtitles == 1) {
                    playerView.mWindowPlayer.mIvCaptions.setVisibility(View.VISIBLE);
                    captionsView = (TextView) videoAdapter.getViewByPosition(position, R.id.tv_captions_view);
                    captionsView.setVisibility(View.VISIBLE);

                    String vid = "" + videoAdapter.getData().get(position).vid;
                    int language = languageToType(UserPreferences.getCaptionLanguage());
                    int type = resolveSubtitleType(videoAdapter.getData().get(position).subtitles_list, language);
                    viewModel.loadCaptions(vid, type);
                } else {
                    playerView.mWindowPlayer.mIvCaptions.setVisibility(View.GONE);
                }
                playerView.mWindowPlayer.mLayoutBottom.setVisibility(View.VISIBLE);
                playerView.mWindowPlayer.ivMore.setVisibility(View.GONE);

                //更新上一次播放的item
                lastPosition = currentPosition;
                //重置
                captionsShown = false;

                // Each start reports progress 0 for the vid and clears progressReported, so the
                // 300-second report can fire again for this player.
                viewModel.reportProgress("" + videoAdapter.getData().get(position).vid, "0");
                progressReported = false;

                // The caption button is bound to this row's position, so the dialog lists the
                // subtitle options of the row being played.
                playerView.mWindowPlayer.mIvCaptions.setOnClickListener(v -> onCaptionsClick(position, v));
            }
        }
    }

    private void onCaptionsClick(int position, View v) {
        // Builds the dialog options from the row's offered subtitles and passes its vid for the
        // reload.
        showCaptionsDialog(toCaptions(videoAdapter.getData().get(position).subtitles_list), "" + videoAdapter.getData().get(position).vid);
    }

    private void showCaptionsDialog(List<VideoCaptions> videoCaptionsList, String vid) {
        // Any earlier caption dialog is dismissed first, so only one exists at a time;
        // subtitleType marks the current choice.
        if (captionsDialog != null) {
            captionsDialog.dismiss();
            captionsDialog = null;
        }
        captionsDialog = new VideoCaptionsDialog(getContext(), videoCaptionsList, subtitleType);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.hasShadowBg(Boolean.TRUE).asCustom(captionsDialog).show();
        captionsDialog.setOnVideoCaptionsItemClick(type -> onCaptionSelected(vid, type));
    }

    /**
     * Reloads the captions in the chosen type and saves the matching language, and typeToLanguage
     * also updates subtitleType for the next dialog.
     */
    private void onCaptionSelected(String vid, int type) {
        captionsDialog.dismiss();
        viewModel.loadCaptions(vid, type);
        UserPreferences.setCaptionLanguage(typeToLanguage(type));

    }

    private void showVideoMoreDialog(VideoItemEntity videoItemEntity, int position) {
        VideoDetailsMoreDialog detailsMoreDialog = new VideoDetailsMoreDialog(getActivity(), "" + videoItemEntity.vid, "", "" + videoItemEntity.is_followed, false, videoItemEntity.title, videoItemEntity.cover_url, videoItemEntity.description, "www.baidu.com", videoItemEntity.vid_no, "vid", false);
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.hasShadowBg(Boolean.TRUE).asCustom(detailsMoreDialog).show();
        detailsMoreDialog.setOnViewClickListener(new VideoDetailsMoreDialog.OnViewClickListener() {
            @Override
            public void onSpeedClick(String type) {

            }

            @Override
            public void onCollectChanged(String type) {
                // Writes the new follow value, parsed as an integer, into the row captured when
                // the dialog opened, in whichever adapter is active, and redraws only that row.
                if (isReadingLayout()) {
                    readingAdapter.getData().get(position).is_followed = Integer.valueOf(type);
                    readingAdapter.notifyItemChanged(position);
                } else {
                    videoAdapter.getData().get(position).is_followed = Integer.valueOf(type);
                    videoAdapter.notifyItemChanged(position);
                }

            }

            @Override
            public void onReportClick() {

            }
        });
    }

    /**
     * The language must be non-null because equals is called on it; unknown values fall back to
     * type 0.
     */
    private int languageToType(String language) {
        if (language.equals("en-us")) { //英
            subtitleType = 2;
            return 2;
        } else if (language.equals("zh-tw")) {
            subtitleType = 1;
            return 1;//繁体
        }
        subtitleType = 0;
        return 0;
    }


    /**
     * Delivered on the main thread. Codes 20003 and 20004 restart the current row, 20005 pauses
     * and clears images, 10005 reloads page 1 for the last selected tab, 10007 records the
     * selected tab, and 20017 stores a follow state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> event) {
        switch (event.getCode()) {
            case 20003:
            case 20004:
                playVideo(currentPosition, lastPosition);
                break;
            case 20005:
                releaseVideoResources();
                break;
            case 10005:
                if (receivedIndex == index) {
                    page = 1;
                    loadData(1);
                }
                break;
            case 10007:
                // The event data must be an Integer; the list loads here only when this tab is the
                // selected one and its list is still empty.
                receivedIndex = (int) event.getData();
                if (receivedIndex == index) {
                    if (layoutType == 0) {
                        if (videoAdapter != null && videoAdapter.getData().size() == 0) {
                            page = 1;
                            loadData(1);
                        }
                    } else {
                        if (readingAdapter != null && readingAdapter.getData().size() == 0) {
                            page = 1;
                            loadData(1);
                        }
                    }
                }
                break;
            case 20017:
                int followed = (Integer) event.getData();
                // The bounds check guards against a list that shrank after a refresh since the
                // item was opened.
                if (videoAdapter != null && clickedPosition < videoAdapter.getData().size()) {
                    videoAdapter.getData().get(clickedPosition).is_followed = followed;
                }

                break;
            default:
                break;
        }
    }

}

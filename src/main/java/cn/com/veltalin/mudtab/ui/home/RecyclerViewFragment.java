/*
 * Shows a vertical list of videos and plays one at a time in a single player view that is moved
 * into whichever row is playing. requestVideoList asks the API for items, and each result is
 * appended to videoList, put behind a new adapter, and row 0 starts once the rows are laid out.
 * Row clicks return through onItemClick to playVideoAt, which releases the previous row and
 * attaches the player to the tapped row. initView must run before any load, because it creates
 * playerView, recyclerView and layoutManager. Pausing the fragment releases the player.
 */
package cn.com.veltalin.mudtab.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.R;

import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.VideoItemEntity;
import com.example.lib_common.http.entity.VideoListEntity;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnItemClickListener;

import network.ApiClient;

import app.util.ScreenUtils;

public class RecyclerViewFragment extends BaseAutoPlayFragment implements OnItemClickListener {

    protected LinearLayoutManager layoutManager;
    protected RecyclerView recyclerView;
    protected SuperPlayerView playerView;
    protected VideoRecyclerViewAdapter adapter;
    /**
     * The adapter is given this same list, and each load appends to it, so earlier items stay when
     * another page of results arrives.
     */
    protected List<VideoItemEntity> videoList = new ArrayList<>();
    /**
     * Index of the row that holds playerView, or -1 when no row holds it; playVideoAt uses it to
     * skip a repeat play and to decide whether to release first.
     */
    protected int currentPosition = -1;
    /**
     * resumePlayer returns early while this stays -1.
     */
    protected int selectedPosition = -1;

    /**
     * Stops the shared player and detaches it from its row, then resets currentPosition to -1, so
     * a later playVideoAt on the same row plays again instead of being skipped.
     */
    private void releasePlayer() {
        playerView.release();
        // The row that held the player lets it go, so the next row can add it.
        if (playerView.getParent() != null) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        currentPosition = -1;
    }

    /**
     * Every call builds a new adapter over the shared list, so the click listener has to be set
     * again on each load, as done below.
     */
    private void onVideoListLoaded(CommonResult<VideoListEntity> videoListEntity) {
        videoList.addAll(videoListEntity.data.list);
        adapter = new VideoRecyclerViewAdapter(videoList, false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(this);
        // The rows are laid out after this frame; until then findViewByPosition finds no row.
        recyclerView.post(() -> playVideoAt(0));

    }

    // ------------------------------ 生命周期 相关处理 begin ----------------------------
    protected void resumePlayer() {
        if (selectedPosition == -1) {
            return;
        }
        if (playerView != null) {
            playerView.onResume();
        }
    }
    // ------------------------------ 生命周期 相关处理 end ----------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected boolean isAutoPlayEnabled() {
        return true;
    }

    /**
     * Example: with row 2 playing, a tap on row 5 releases the player from row 2, builds a model
     * from item 5 and adds the player to row 5's container; a second tap on row 5 returns at once
     * because currentPosition is already 5.
     */
    protected void playVideoAt(int position) {

        // 防止重复播放
        if (currentPosition == position) {
            return;
        }

        if (currentPosition != -1) {
            releasePlayer();
        }

        VideoItemEntity videoItemEntity = videoList.get(position);
        SuperPlayerModel model = new SuperPlayerModel();
        model.coverPictureUrl = videoItemEntity.cover_url;

        // Uses the HEVC stream when the device reports HEVC support, otherwise the H.264 stream.
        if (ScreenUtils.isHevcSupported()) {
            model.url = videoItemEntity.vid_url;
        } else {
            model.url = videoItemEntity.vid_url_h264;
        }

        model.title = videoItemEntity.title;
        playerView.setStartTime(0);
        View view = layoutManager.findViewByPosition(position);
        // A row that is not laid out has no view; the call then ends after the release above with
        // currentPosition at -1, so nothing plays.
        if (view == null) {
            return;
        }

        // The adapter's holder stores itself as the row's tag, which is how the row view leads
        // back to its container.
        VideoRecyclerViewAdapter.VideoRecyclerHolder videoRecyclerHolder = (VideoRecyclerViewAdapter.VideoRecyclerHolder) view.getTag();
        videoRecyclerHolder.container.addView(playerView);
        playerView.playWithModel(model);
        // Set only after the player is attached, so an early return above leaves no row marked as
        // playing.
        currentPosition = position;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player outright rather than pausing it, so it leaves its row.
        stopPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    @Override
    protected void initView() {
        super.initView();
        initPlayerView();
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });

    }

    /**
     * The keys cid, vid and limit take the arguments as given, and format is fixed at "1"; only
     * onNext acts, while errors and completion do nothing here.
     */
    public void requestVideoList(String categoryId, String vid, String limit) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cid", categoryId);
        paramsMap.put("vid", vid);
        paramsMap.put("limit", limit);
        paramsMap.put("format", "1");
        ApiClient.getInstance().execute(ApiClient.getInstance().getApi().getVideoList(paramsMap), new io.reactivex.observers.DisposableObserver<CommonResult<VideoListEntity>>() {
            @Override
            public void onNext(CommonResult<VideoListEntity> result) {
                onVideoListLoaded(result);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    protected void stopPlayer() {
        releasePlayer();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onItemClick(int position) {
        // Positions come from the adapter's row binding, so they index videoList directly.
        playVideoAt(position);
    }

    protected void initPlayerView() {
        // Created before the list is set up, so playVideoAt always has a player to attach.
        playerView = new SuperPlayerView(getActivity());
    }
}

/*
 * Lists watch history from the server when the user is logged in, otherwise from the local
 * database. Server history is paged by a cursor: lastVid holds the vid of the last item loaded,
 * and pages ask for pageSize items after it. A null or empty cursor means the first page, whose
 * result replaces the list; any other cursor appends. Pull-to-refresh clears the cursor, and
 * load-more reuses it. The local branch reads every stored row once into its own adapter and has
 * no paging.
 */
package cn.com.veltalin.mudtab.ui.mine;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import database.DbManager;
import database.LocalWatchHistoryEntity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.HistoryAdapter;
import cn.com.veltalin.mudtab.adapter.LocalHistoryAdapter;
import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.databinding.ActivityWatchHistoryBinding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.HistoryEntity;
import com.example.lib_common.http.entity.HistoryListEntity;
import com.tencent.liteav.demo.superplayer.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import router.ActivityRouter;

public class WatchHistoryActivity extends BaseActivity<ActivityWatchHistoryBinding, MineViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_watch_history;
    }

    @Override
    public MineViewModel initViewModel() {
        MineVMFactory factory = MineVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MineViewModel.class);
    }

    private HistoryAdapter historyAdapter;
    private LocalHistoryAdapter localHistoryAdapter;
    /**
     * Paging cursor: null or empty requests the first page, otherwise the page after this vid.
     */
    private String lastVid;
    /**
     * Kept as text, the form loadWatchHistory takes.
     */
    private String pageSize = "10";
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager localLayoutManager;
    private List<HistoryListEntity> historyList = new ArrayList<>();
    private List<LocalWatchHistoryEntity> localHistoryList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        if (MyApplication.getInstance().isLoggedIn()) {
            // historyAdapter is only created on this branch, so it stays null when logged out.
            historyAdapter = new HistoryAdapter(historyList, viewModel);
            linearLayoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setAdapter(historyAdapter);
            loadHistory();
        } else {
            // loadAll replaces the field's list with every stored history row, read once when the
            // screen opens.
            localHistoryList = DbManager.getInstance().getHistoryBox().loadAll();
            localHistoryAdapter = new LocalHistoryAdapter(localHistoryList, viewModel);
            localLayoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(localLayoutManager);
            binding.recyclerView.setAdapter(localHistoryAdapter);
        }
        initListener();
    }

    private void loadHistory() {
        // Offline, the container is shown with a toast and no request is made; its retry button
        // calls back here.
        if (NetworkUtils.isNetworkAvailable(this)) {
            binding.container.setVisibility(View.GONE);
            viewModel.loadWatchHistory(lastVid, pageSize);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            ToastUtils.show(getString(R.string.check_network));
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.liveData.historyResult.observe(this, new Observer<HistoryEntity>() {
            @Override
            public void onChanged(HistoryEntity historyEntity) {
                // Both finish calls run whatever started the load, so neither spinner is left
                // running.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                // An empty cursor means this is a first page: replace the list and show the empty
                // text only when nothing came back.
                if (TextUtils.isEmpty(StringUtils.nullToEmpty(lastVid))) {
                    if (historyEntity.list.size() == 0) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyText.setVisibility(View.GONE);
                    }
                    historyAdapter.setList(historyEntity.list);
                } else {
                    historyAdapter.addData(historyEntity.list);
                }
                // Advances the cursor to the last item's vid; a page ending in vid 20 sets lastVid
                // to "20" for the next load-more. An empty page leaves the cursor unchanged.
                if (!historyEntity.list.isEmpty()) {
                    int size = historyEntity.list.size() - 1;
                    lastVid = historyEntity.list.get(size).vid + "";
                }
                // has_more of 0 marks the list finished, so further load-more gestures stop
                // asking.
                if (historyEntity.has_more == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initListener() {
        binding.noNetworkLayout.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistory();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.isNetworkAvailable(WatchHistoryActivity.this)) {
                    // Clearing the cursor makes the result take the first-page branch and replace
                    // the list.
                    lastVid = "";
                    viewModel.loadWatchHistory(lastVid, pageSize);
                } else {
                    // Offline, no result will arrive, so the refresh spinner is stopped here.
                    binding.refreshLayout.finishRefresh();
                    ToastUtils.show(getString(R.string.check_network));
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.isNetworkAvailable(WatchHistoryActivity.this)) {
                    viewModel.loadWatchHistory(lastVid, pageSize);
                } else {
                    // Same as refresh: offline, the load-more spinner is stopped by hand.
                    binding.refreshLayout.finishLoadMore();
                    ToastUtils.show(getString(R.string.check_network));
                }
            }
        });
        // Only the server list gets a click handler; local rows have none here.
        if (historyAdapter != null) {
            historyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    Bundle bundle = new Bundle();
                    // The tapped item's vid is passed as text under "vid" to VideoDetailsActivity.
                    bundle.putString("vid", historyAdapter.getData().get(position).vid + "");
                    ActivityRouter.getInstance().startActivity(WatchHistoryActivity.this, VideoDetailsActivity.class, bundle);
                }
            });
        }
    }
}

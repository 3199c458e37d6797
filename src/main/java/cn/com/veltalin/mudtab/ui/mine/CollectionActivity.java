/*
 * Shows the user's collected items as a paged list. The ViewModel loads a page keyed by the last
 * item's vid, and one observer both fills the adapter and moves that cursor forward. initData
 * wires the RecyclerView, fires the first load and then installs the listeners. Pull-to-refresh
 * clears the cursor, load-more reuses it, and any load is skipped with a toast when NetworkUtils
 * reports no connection. Tapping a row opens a screen chosen by the row's type.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.CollectionAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityCollection2Binding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.HistoryEntity;
import com.example.lib_common.http.entity.HistoryListEntity;
import com.tencent.liteav.demo.superplayer.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import router.ActivityRouter;

import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 收藏
 */
public class CollectionActivity extends BaseActivity<ActivityCollection2Binding, MineViewModel> {

    private String pageSize = "10";
    private LinearLayoutManager layoutManager;
    private CollectionAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; later pages reach the adapter through
     * its setList and addData calls rather than through this field.
     */
    private List<HistoryListEntity> historyList = new ArrayList<>();
    /**
     * Paging cursor: null before the first load, "" after a pull-to-refresh, and otherwise the vid
     * of the last item received. Null or empty makes the next result replace the list; anything
     * else makes it append.
     */
    private String lastVid;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collection2;
    }

    @Override
    public MineViewModel initViewModel() {
        MineVMFactory factory = MineVMFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, factory).get(MineViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new CollectionAdapter(historyList, viewModel);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        loadData();
        initListener();
    }

    private void loadData() {
        if (NetworkUtils.isNetworkAvailable(CollectionActivity.this)) {
            // With a connection, contentLayout is hidden and the request is sent with the current
            // cursor. Without one, contentLayout is shown and a toast asks the user to check the
            // network. The retry button in noNetworkLayout calls this method again.
            binding.contentLayout.setVisibility(View.GONE);
            viewModel.loadCollectionList(lastVid, pageSize);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            ToastUtils.show(getString(R.string.check_network));
        }
    }

    private void initListener() {
        binding.noNetworkLayout.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (NetworkUtils.isNetworkAvailable(CollectionActivity.this)) {
                    // Resetting the cursor to an empty string makes the observer treat the
                    // response as a first page and replace the list.
                    lastVid = "";
                    viewModel.loadCollectionList(lastVid, pageSize);
                } else {
                    // Without a network no response will arrive, so the indicator has to be
                    // stopped here rather than in the observer; load-more does the same below.
                    binding.refreshLayout.finishRefresh();
                    ToastUtils.show(getString(R.string.check_network));
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (NetworkUtils.isNetworkAvailable(CollectionActivity.this)) {
                    viewModel.loadCollectionList(lastVid, pageSize);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    ToastUtils.show(getString(R.string.check_network));
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Type 1 opens VideoDetailsActivity and type 2 opens VideoCollectionActivity, each
                // with the row's vid as a string under "vid"; rows of any other type ignore the
                // tap. The outer adapter field is named in full because the parameter called
                // adapter hides it.
                int type = CollectionActivity.this.adapter.getData().get(position).type;
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vid", "" + CollectionActivity.this.adapter.getData().get(position).vid);
                    ActivityRouter.getInstance().startActivity(CollectionActivity.this, VideoDetailsActivity.class, bundle);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vid", "" + CollectionActivity.this.adapter.getData().get(position).vid);
                    ActivityRouter.getInstance().startActivity(CollectionActivity.this, VideoCollectionActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.liveData.historyResult.observe(this, new Observer<HistoryEntity>() {
            @Override
            public void onChanged(HistoryEntity entity) {
                // Both indicators are finished on every result because the observer cannot tell
                // whether a refresh or a load-more triggered it.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                // Example with pageSize 10: the first result (cursor null) replaces the list, and
                // tipText is shown only if that result has zero items. If its tenth item has vid
                // 57, the cursor becomes "57", so the next load-more asks for items after 57 and
                // lands in the append branch.
                if (TextUtils.isEmpty(StringUtils.nullToEmpty(lastVid))) {
                    if (entity.list.size() == 0) {
                        binding.tipText.setVisibility(View.VISIBLE);
                    } else {
                        binding.tipText.setVisibility(View.GONE);
                    }
                    adapter.setList(entity.list);
                } else {
                    adapter.addData(entity.list);
                }
                // An empty page leaves the cursor unchanged, so another load-more repeats the same
                // request.
                if (entity.list.size() != 0) {
                    lastVid = "" + entity.list.get(entity.list.size() - 1).vid;
                }
                // A has_more of 0 switches the footer to its no-more-data state.
                if (entity.has_more == 0)
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

}

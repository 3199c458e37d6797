/*
 * Video search screen that runs in one of two modes, chosen by the launching intent. With a "mark"
 * extra it hides the search bar and loads a filtered list for the "id" extra at once; otherwise it
 * waits for a keyword typed into the search box. Requests go through HomeViewModel, and each
 * result arrives on events.videoList, where showVideoResult either replaces or appends rows
 * depending on the shared page field. Pull-to-refresh resets page to 1 and load-more raises it,
 * while a failed load-more steps it back so the same page is asked for again.
 */
package cn.com.veltalin.mudtab.ui.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.ReadingChannelAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityHomeSearchBinding;
import cn.com.veltalin.mudtab.ui.home.HomeVMFactory;
import cn.com.veltalin.mudtab.ui.home.HomeViewModel;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.VideoItemEntity;
import com.example.lib_common.http.entity.VideoListEntity;
import com.tencent.liteav.demo.superplayer.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util.KeyboardUtils2;
import app.util.ToastUtils;

import router.ActivityRouter;

public class HomeSearchActivity extends BaseActivity<ActivityHomeSearchBinding, HomeViewModel> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Page currently shown or being requested; 1 means the next result replaces the list, and
     * anything higher means it is appended.
     */
    private int page = 1;
    private String keyword;
    private String targetId;
    private String mark;
    /**
     * Handles the keyboard's search key and returns true only when a search was started, so any
     * other action or a blank query falls back to the editor's default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Whitespace-only input counts as empty and shows a toast instead of searching.
            if (!TextUtils.isEmpty(binding.searchInput.getText().toString().trim())){
                KeyboardUtils2.hideKeyboard(binding.searchInput, HomeSearchActivity.this);
                // 关键字最多保留30个字符
                keyword = binding.searchInput.getText().toString().trim().length() > 30? binding.searchInput.getText().toString().trim().substring(0, 30):binding.searchInput.getText().toString().trim();
                // Resetting page before the request makes showVideoResult replace the old results.
                // This first page is requested with size "20"; later pages come from onLoadMore
                // with the stored keyword and targetId.
                page = 1;
                viewModel.searchVideos("", 1, "20", "", keyword);
                return true;
            }else {
                ToastUtils.show(getString(R.string.search_empty));
            }
        }
        return false;
    }


    /**
     * Rows of type 1 open the video details screen and rows of type 2 open the collection screen,
     * both passing vid as a string; any other type does nothing.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (readingAdapter.getData().get(position).type == 1){
            Bundle bundle= new Bundle();
            bundle.putString("vid",readingAdapter.getData().get(position).vid+"");
            ActivityRouter.getInstance().startActivity(HomeSearchActivity.this, VideoDetailsActivity.class,bundle);
        }else if (readingAdapter.getData().get(position).type == 2){
            Bundle bundle= new Bundle();
            bundle.putString("vid",readingAdapter.getData().get(position).vid+"");
            ActivityRouter.getInstance().startActivity(HomeSearchActivity.this, VideoCollectionActivity.class,bundle);
        }
    }
    private void showVideoResult(CommonResult<VideoListEntity> videoListEntityCommonResult) {
        // The refresh and load-more indicators are stopped before the data checks, so they end
        // even when the result is null or empty.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        readingAdapter.getLoadMoreModule().loadMoreComplete();
        if (videoListEntityCommonResult != null && videoListEntityCommonResult.data != null && videoListEntityCommonResult.data.list != null && videoListEntityCommonResult.data.list.size() > 0) {
            binding.searchButton.setVisibility(View.GONE);
            if(page ==1){
                readingAdapter.setNewData(videoListEntityCommonResult.data.list);
            }else {
                readingAdapter.addData(videoListEntityCommonResult.data.list);
            }
            // A has_more of 0 tells the adapter there are no further pages, which stops load-more
            // from firing again.
            if (videoListEntityCommonResult.data.has_more == 0){
                readingAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }else {
            // An empty result on page 1 clears the list and shows the search button; on a later
            // page the rows already loaded stay as they are.
            if (page == 1){
                binding.searchButton.setVisibility(View.VISIBLE);
                readingAdapter.getData().clear();
                readingAdapter.notifyDataSetChanged();
            }
        }
    }
    private ReadingChannelAdapter readingAdapter;
    @Override
    public HomeViewModel initViewModel() {
        HomeVMFactory factory = HomeVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(HomeViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return cn.com.veltalin.mudtab.R.layout.activity_home_search;
    }

    @Override
    public void initData() {
        super.initData();
        targetId = getIntent().getStringExtra("id");
        if (getIntent() != null && getIntent().getStringExtra("mark") != null){
            mark = getIntent().getStringExtra("mark");
            binding.cancelButton.setVisibility(View.GONE);
            binding.searchBar.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.historyLabel.setText(mark);
            // The filtered list loads right away with page 1; keyword has not been set yet in this
            // mode.
            viewModel.loadVideoListByFilter("", page, "20", "", keyword,targetId);
            binding.backIcon.setOnClickListener(v -> onBackClick(v));
        }else {
            // Without a mark the screen starts in keyword mode with the input focused, and nothing
            // is loaded until a search is made.
            binding.searchInput.requestFocus();
        }
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        readingAdapter = new ReadingChannelAdapter(cn.com.veltalin.mudtab.R.layout.item_reading_channel_vertical,viewModel);
        readingAdapter.setHomeSearch(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.resultList.setLayoutManager(layoutManager);
        binding.resultList.setAdapter(readingAdapter);
        binding.clearHistoryIcon.setOnClickListener(v -> onClearClick(v));
        binding.cancelButton.setOnClickListener(v -> onCloseClick(v));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds non-blank text, so emptying it
                // through onClearClick also hides the icon.
                if (s.toString().trim().length() > 0){
                    binding.clearHistoryIcon.setVisibility(View.VISIBLE);
                }else {
                    binding.clearHistoryIcon.setVisibility(View.GONE);
                }
            }
        });
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        readingAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.events.videoList.observe(this, videoListEntityCommonResult -> {
            showVideoResult(videoListEntityCommonResult);
        });
        // A failed request posts "1" and no list; a failed load-more steps back, so the next
        // load-more asks for the same page again.
        viewModel.events.loadingState.observe(this, state -> {
            if ("1".equals(state) && page > 1) {
                page--;
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request so the result is appended; if the request fails, the
        // loadingState observer lowers it again.
        page++;
        viewModel.loadVideoListByFilter("", page, "20", "", keyword,targetId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes the refreshed result replace the whole list.
        page = 1;
        viewModel.loadVideoListByFilter("", page, "20", "", keyword,targetId);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onClearClick(View v) {
        binding.searchInput.setText("");
    }

    private void onCloseClick(View v) {
        finish();
    }
}

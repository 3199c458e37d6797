/*
 * Shows the blocked-user list with cursor paging and lets each entry be unblocked. Pages are
 * requested with the uid of the last shown entry as the cursor, starting from 0. Results arriving
 * on blockListResult either replace or extend the list, depending on whether the cursor is still
 * 0. Unblocking goes through the ViewModel, and the row disappears only when unblockedUid reports
 * the uid back.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.veltalin.mudtab.adapter.BlackListAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityBlackListBinding;

import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.BlackListEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.tencent.liteav.demo.superplayer.R;

import java.util.Iterator;
import java.util.List;

public class BlackListActivity extends BaseActivity<ActivityBlackListBinding, SettingViewModel> {

    private BlackListAdapter adapter;
    /**
     * The paging cursor: 0 means nothing has been loaded yet, otherwise it is the uid of the last
     * entry shown; it is sent with each load request.
     */
    int lastUid;

    @Override
    public void initData() {
        super.initData();
        // The title is both posted to the ViewModel and set directly on the included title bar,
        // whose camera icon is hidden on this screen.
        viewModel.pageTitle.postValue(getString(R.string.black_list));
        binding.mTitle.tvTitle.setText(R.string.black_list);
        binding.mTitle.imCamera.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvData.setLayoutManager(manager);
        //设置适配器
        adapter = new BlackListAdapter();
        binding.rvData.setAdapter(adapter);
        // lastUid is still 0 here, so the result arriving on blockListResult is handled as the
        // first page.
        viewModel.loadBlockList(lastUid);
        bindListeners();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.events.blockListResult.observe(this, this::handleBlackListResult);
        viewModel.events.unblockedUid.observe(this, this::removeBlackListItem);
    }

    private void bindListeners() {
        binding.mTitle.ivBack.setOnClickListener(v -> onBackClick(v));
        adapter.setOnRemoveClickListener((uid, position) -> unblockUser(uid, position));
        // Load-more reuses the current cursor, so each request asks for entries after the last one
        // shown.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.loadBlockList(lastUid));
    }

    /**
     * A null result, null data, null list or empty list all count as empty: on the first page that
     * shows the no-data view, and on later pages it ends load-more. Otherwise the first page
     * replaces the list and later pages are appended, then the cursor moves to the last uid. For
     * example, uids 5, 9 and 12 set lastUid to 12 for the next request.
     */
    private void handleBlackListResult(CommonResult result) {
        if (result == null || result.data == null || ((BlackListEntity) result.data).list == null || ((BlackListEntity) result.data).list == null||((BlackListEntity) result.data).list.size() <= 0) {
            if (lastUid == 0)
                binding.rlNoData.setVisibility(View.VISIBLE);
            else adapter.getLoadMoreModule().loadMoreEnd(false);
            return;
        } else {
            binding.rlNoData.setVisibility(View.GONE);
            List<BlackListEntity.BlackListBean> blackListData = ((BlackListEntity) result.data).list;
            if (lastUid == 0) adapter.setList(blackListData);
            else adapter.addData(blackListData);
            lastUid = blackListData.get(blackListData.size() - 1).uid;
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void removeBlackListItem(Integer uid) {
        // unblockedUid carries the uid. Every entry with that uid is removed through the iterator,
        // which allows removal during traversal.
        Iterator<BlackListEntity.BlackListBean> it = adapter.getData().iterator();
        if (it != null) {
            while (it.hasNext()) {
                BlackListEntity.BlackListBean blackListBean = it.next();
                if (blackListBean.uid == uid) {
                    it.remove();
                }
            }
        }
        // Removing through getData's iterator bypasses the adapter's own notifications, so the
        // whole list is refreshed here; the no-data view comes back when the last entry is
        // removed.
        adapter.notifyDataSetChanged();
        if (adapter.getData().size()==0){
            binding.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SettingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        SettingVMFactory factory = SettingVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void unblockUser(int uid, int position) {
        // The list is not changed here. It updates only when unblockedUid delivers the uid.
        viewModel.blockUser(uid, 2);
    }
}

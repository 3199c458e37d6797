/*
 * Shows a transaction list through an MVP presenter. initView builds the presenter, the refresh
 * layout and the RecyclerView, and initData then shows a loading dialog and asks for page 1. The
 * presenter answers through onTransactionResult, which closes the dialog and ends any refresh.
 * Pull-to-refresh repeats the page 1 request.
 */
package cn.com.veltalin.mudtab.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.TransactionAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityTransactionBinding;
import cn.com.veltalin.mudtab.utils.LoadingDialogManager;

import com.example.lib_common.base.mvp.base.BaseMvpActivity;
import com.example.lib_common.base.mvp.bean.TransactionBean;
import com.tencent.liteav.demo.superplayer.R;

import contract.TransactionView;

import presenter.TransactionPresenter;

public class TransactionActivity extends BaseMvpActivity<ActivityTransactionBinding,TransactionView, TransactionPresenter> implements TransactionView {

    private TransactionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    protected boolean useImmersionBar() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        LoadingDialogManager.getInstance().show(this);
        presenter.loadTransactions(1);
    }

    @Override
    protected void initView() {
        super.initView();
        // initData calls the presenter, so initView must run first to create it.
        presenter = new TransactionPresenter(this);
        binding.topLayout.titleText.setText(R.string.transaction);
        binding.refreshLayout.setEnableRefresh(true);
        // Load-more is turned off and marked as having no more data, so only page 1 is ever
        // requested.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setNoMoreData(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TransactionAdapter();
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
    }

    @Override
    public void onTransactionResult(TransactionBean bean) {
        // The dialog and refresh spinner are closed before the null check, so they end even when
        // no data comes back.
        LoadingDialogManager.getInstance().dismiss();
        binding.refreshLayout.finishRefresh();
        if (bean != null){
            bean.getData();
        }
    }

    private void bindListeners(){
        binding.topLayout.backButton.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh shows the dialog again and reloads page 1, closed by the same
        // onTransactionResult.
        LoadingDialogManager.getInstance().show(this);
        presenter.loadTransactions(1);
    }
}

/*
 * Shows the balance screen with a paged balance list, refresh and load-more, and links to the
 * transaction and full balance screens. initView creates the presenter, the list and the
 * listeners. initData shows the loading dialog and asks BalancePresenter for both the balance and
 * the list. The presenter answers through the BalanceView callbacks onBalanceResult and
 * onBalanceListResult, and each of those dismisses the shared LoadingDialogManager dialog.
 */
package cn.com.veltalin.mudtab.ui.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.BalanceAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityBalanceBinding;
import cn.com.veltalin.mudtab.utils.LoadingDialogManager;

import com.example.lib_common.base.mvp.base.BaseMvpActivity;
import com.example.lib_common.base.mvp.bean.course.BalanceBean;
import com.example.lib_common.base.mvp.bean.course.BalanceListBean;
import com.tencent.liteav.demo.superplayer.R;

import contract.BalanceView;

import presenter.BalancePresenter;

import router.ActivityRouter;

public class BalanceActivity extends BaseMvpActivity<ActivityBalanceBinding, BalanceView, BalancePresenter> implements BalanceView {
    private BalanceAdapter adapter;
    /**
     * Cursor passed to getBalanceList. It is null until the first refresh, and refresh is the only
     * place in this class that assigns it, setting it to "".
     */
    private String lastId;

    private void bindClickListeners() {
        binding.topView.backButton.setOnClickListener(view -> onBackClick(view));
        binding.topView.rightText.setOnClickListener(view -> onTransactionClick(view));
        binding.balanceText.setOnClickListener(view -> onBalanceAllClick(view));
        // Both gestures are switched on because the refresh and load-more listeners below are the
        // only way this screen requests the list again.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        lastId = "";
        LoadingDialogManager.getInstance().show(this);
        // Clearing the cursor makes this request ask for the list from its start.
        presenter.getBalanceList(lastId);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        LoadingDialogManager.getInstance().show(this);
        presenter.getBalanceList(lastId);
    }

    @Override
    protected void initData() {
        LoadingDialogManager.getInstance().show(this);
        presenter.getBalance();
        // Both requests share one loading dialog, and whichever callback arrives first dismisses
        // it.
        presenter.getBalanceList(lastId);
    }

    @Override
    protected void initView() {
        binding.topView.titleText.setText(R.string.balance);
        binding.topView.rightText.setText(R.string.transaction);
        binding.topView.rightText.setTextColor(ContextCompat.getColor(this, R.color.c_121212));
        binding.topView.rightText.setEnabled(true);
        // initData and every listener call the presenter, so it has to be created here before any
        // of them run.
        presenter = new BalancePresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new BalanceAdapter();
        binding.recyclerView.setAdapter(adapter);
        bindClickListeners();
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTransactionClick(View view) {
        ActivityRouter.getInstance().startActivity(this, TransactionActivity.class);
    }

    private void onBalanceAllClick(View view) {
        ActivityRouter.getInstance().startActivity(this, BalanceAllActivity.class);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBalanceResult(BalanceBean result) {
        LoadingDialogManager.getInstance().dismiss();
        if (result != null) {
            result.getData();
        }
    }

    @Override
    public void onBalanceListResult(BalanceListBean result) {
        onRetry();
        LoadingDialogManager.getInstance().dismiss();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (result != null) {
            result.getData();
        }
        // TextUtils.isEmpty is true for both null and "", and lastId only ever holds one of those
        // here, so each list result marks the layout as having no more data.
        if (TextUtils.isEmpty(lastId)) {
            binding.refreshLayout.setNoMoreData(true);
        }
    }
}

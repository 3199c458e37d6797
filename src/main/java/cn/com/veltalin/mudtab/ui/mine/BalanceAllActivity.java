/*
 * A balance list screen without the balance summary. It pages through
 * BalancePresenter.getBalanceList with refresh and load-more, and receives answers through
 * onBalanceListResult. initView creates the presenter and wires the listeners, then initData
 * starts the first request behind the shared loading dialog. onBalanceResult stays empty because
 * this class never requests the balance.
 */
package cn.com.veltalin.mudtab.ui.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.BalanceAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityBalanceAllBinding;
import cn.com.veltalin.mudtab.utils.LoadingDialogManager;

import com.example.lib_common.base.mvp.base.BaseMvpActivity;
import com.example.lib_common.base.mvp.bean.course.BalanceBean;
import com.example.lib_common.base.mvp.bean.course.BalanceListBean;
import com.tencent.liteav.demo.superplayer.R;

import contract.BalanceView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import presenter.BalancePresenter;

/**
 * 余额
 */
public class BalanceAllActivity extends BaseMvpActivity<ActivityBalanceAllBinding, BalanceView, BalancePresenter> implements BalanceView {
    private BalanceAdapter adapter;
    /**
     * The cursor starts as null, and refresh sets it to "". TextUtils.isEmpty treats null and ""
     * alike.
     */
    private String lastId;

    /**
     * Refresh clears the cursor before its request, while load-more sends the cursor unchanged.
     */
    private void bindListeners() {
        binding.topView.backButton.setOnClickListener(view -> onBackClick(view));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = "";
                LoadingDialogManager.getInstance().show(BalanceAllActivity.this);
                presenter.getBalanceList(lastId);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LoadingDialogManager.getInstance().show(BalanceAllActivity.this);
                presenter.getBalanceList(lastId);
            }
        });
    }

    @Override
    protected void initData() {
        LoadingDialogManager.getInstance().show(this);
        // lastId is still null at this point, so the first request goes out with a null cursor.
        presenter.getBalanceList(lastId);
    }

    @Override
    protected void initView() {
        // The presenter is created first because initData and both listeners call it.
        presenter = new BalancePresenter(this);
        binding.topView.titleText.setText(R.string.balance);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new BalanceAdapter();
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_all;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBalanceResult(BalanceBean result) {

    }

    @Override
    public void onBalanceListResult(BalanceListBean result) {
        // Dismisses the dialog shown by whichever request led here, then stops both refresh
        // indicators.
        LoadingDialogManager.getInstance().dismiss();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (result != null) {
            result.getData();
        }
        // No code in this class sets lastId to a non-empty value, so this branch runs on every
        // list result and puts the footer into its no-more-data state.
        if (TextUtils.isEmpty(lastId)) {
            binding.refreshLayout.setNoMoreData(true);
        }
    }
}

/*
 * Shows a paged list of messages for the logged-in user, with pull-to-refresh and load-more, and
 * opens a message's details when an item is tapped. Every load goes through loadData to
 * MessageViewModel.loadMessages. The reply comes back through the messages event observed in
 * initViewObservable, where the page either replaces the adapter list or is appended to it. The
 * shared cursor lastMessageId holds the id of the last item shown, and an empty cursor means the
 * next reply is treated as the first page.
 */
package cn.com.veltalin.mudtab.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.MessageAdapter;
import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.databinding.FragmentMessageBinding;
import cn.com.veltalin.mudtab.ui.message.message_details.MessageDetailsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.http.entity.MessageEntity;
import com.tencent.liteav.demo.superplayer.R;

import event.EventMessage;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.ActivityRouter;

import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

public class MessageFragment extends BaseFragment<FragmentMessageBinding, MessageViewModel> {
    /**
     * initListener attaches the item click listener to this adapter, so initRecyclerView has to
     * run before it.
     */
    private MessageAdapter adapter;
    /**
     * Paging cursor sent as the id parameter. It starts empty so the first request asks for the
     * first page, and each non-empty page replaces it with that page's last item id.
     */
    private String lastMessageId = "";

    @Override
    protected boolean needEventBus() {
        return true;
    }

    // type: 1 initial load, 2 pull to refresh, 3 load more
    private void loadData(int type) {
        // When no user is logged in, the method sends no request and changes nothing on screen.
        if (MyApplication.getInstance().isLoggedIn()) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                // Every online load sends the same type and chat values and differs only in the
                // cursor, so callers choose between first page and next page by clearing
                // lastMessageId or leaving it.
                viewModel.loadMessages("0", "0", lastMessageId);
            } else {
                // Offline, the type picks the fallback: the initial load shows contentLayout in
                // place of the list, while refresh and load-more only stop their own spinner.
                if (type == 1) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else if (type == 2) {
                    binding.refreshLayout.finishRefresh();
                } else if (type == 3) {
                    binding.refreshLayout.finishLoadMore();
                }
                ToastUtils.show(getString(R.string.check_network));
            }
        }
    }

    private void initRecyclerView() {
        adapter = new MessageAdapter();
        binding.messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.messageList.setAdapter(adapter);
    }

    private void initListener() {
        binding.noNetwork.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(1);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(3);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after 500 ms whatever the reply is; clearing the cursor
                // makes the reply replace the list as a fresh first page.
                binding.refreshLayout.finishRefresh(500);
                lastMessageId = "";
                loadData(2);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The "msgId" and "title" keys must match the extras MessageDetailsActivity reads.
                // The outer field is named explicitly because the listener parameter shadows it.
                bundle.putString("msgId", MessageFragment.this.adapter.getData().get(position).id + "");
                bundle.putString("title", MessageFragment.this.adapter.getData().get(position).nickname);
                ActivityRouter.getInstance().startActivity(getActivity(), MessageDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public MessageViewModel initViewModel() {
        // The factory is shared process-wide, but a provider keyed on this fragment gives the
        // fragment its own MessageViewModel.
        MessageVMFactory factory = MessageVMFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MessageViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> eventMessage) {
        int code = eventMessage.getCode();
        switch (code) {
            // Either code resets the cursor and reloads as an initial load, so the list is rebuilt
            // from its first page.
            case 10005:
            case 10008:
                lastMessageId = "";
                loadData(1);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter must exist before the first reply can reach it and before initListener sets
        // its item listener.
        initRecyclerView();
        loadData(1);
        initListener();
        viewModel.loading.postValue(Boolean.FALSE);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.events.messages.observe(this, new Observer<List<MessageEntity.MessageItemModel>>() {
            @Override
            public void onChanged(List<MessageEntity.MessageItemModel> messageItemModelList) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                // An empty cursor marks this page as the first one, so it replaces the list and
                // decides whether the empty text shows; any other page is appended.
                if (TextUtils.isEmpty(StringUtils.nullToEmpty(lastMessageId))) {
                    if (messageItemModelList.size() == 0) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyText.setVisibility(View.GONE);
                    }
                    adapter.setList(messageItemModelList);
                } else {
                    adapter.addData(messageItemModelList);
                }
                if (messageItemModelList.size() != 0) {
                    // Example: a page of 10 items whose last id is 57 sets the cursor to "57", so
                    // the next load-more sends id "57". An empty page leaves the cursor unchanged.
                    lastMessageId = messageItemModelList.get(messageItemModelList.size() - 1).id + "";
                }
                // A short page (fewer than 10 items) is the last one; a full page may have more.
                if (messageItemModelList.size() < 10) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }
}

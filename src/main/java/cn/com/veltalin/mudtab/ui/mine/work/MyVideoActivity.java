/*
 * Lists one user's videos and loads more pages on demand, using the vid of the last received video
 * as the cursor for the next request. initData reads the user id and nickname from the intent and
 * picks one of three modes: no stored user id (header and filter tabs hidden, not refreshable),
 * the stored user viewing their own videos (income info loaded), or another user's videos (not
 * editable). It then requests the first page, sets up the list and enables load-more only. Results
 * arrive through the view model's LiveData observers, which append pages, fill income figures,
 * block the user or close the screen. An EventBus message re-runs the mode choice, and a bottom
 * dialog routes report or block actions through login when no token is stored.
 */
package cn.com.veltalin.mudtab.ui.mine.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.MyVideoAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityMyVideoBinding;
import cn.com.veltalin.mudtab.ui.web.BaseWebViewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.MyVideoListEntity;
import com.example.lib_common.http.entity.VideoUserInfoEntity;
import com.example.lib_common.widget.dialog.BottomPublishDialog;
import com.tencent.liteav.demo.superplayer.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import config.ApiConfig;

import router.ActivityRouter;

import prefs.UserPreferences;

import image.ImageLoader;

@Route(path = "/app/MyVideoActivity")
public class MyVideoActivity extends BaseActivity<ActivityMyVideoBinding, MyWorkViewModel> {

    private MyVideoAdapter adapter;
    private String userId;
    private int position;
    /**
     * Paging cursor: 0 for the first request, then the vid of the last item in the latest
     * non-empty page.
     */
    private int lastVid;
    private String nickName;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_video;
    }

    @Override
    public MyWorkViewModel initViewModel() {
        return new ViewModelProvider(this, MyWorkVMFactory.getInstance(getApplication())).get(MyWorkViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        userId = getIntent().getStringExtra("userId");
        position = getIntent().getIntExtra("position", 0);
        nickName = getIntent().getStringExtra("nickName");

        // With no stored user id the page shows the list only; the userId comparison below is
        // skipped on this path.
        if (TextUtils.isEmpty(UserPreferences.getUserId())) {
            viewModel.pageTitle.postValue(getString(R.string.my_video));
            viewModel.isRefreshable = false;
            binding.filterTabLayout.setVisibility(View.GONE);
            binding.videoListHeader.setVisibility(View.GONE);
        } else {
            // Matching the intent's userId against the stored id decides whether the viewer owns
            // these videos.
            if (userId.equals(UserPreferences.getUserId())) {
                viewModel.pageTitle.postValue(getString(R.string.my_video));
                binding.titleBar.ivRightIcon.setImageResource(R.mipmap.video_question);
                viewModel.loadUserInfo(userId);
            } else {
                binding.filterTabLayout.setVisibility(View.GONE);
                binding.videoListHeader.setVisibility(View.GONE);
                viewModel.pageTitle.postValue(nickName + " " + getString(R.string.video));
                viewModel.isEditable = false;
            }
        }

        // Pull-to-refresh is off; the list only grows by load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        // lastVid still holds its default 0 here, so this asks for the first page.
        loadMyVideo(userId, lastVid);
        viewModel.context.postValue(this);

        ImageLoader.load(this, binding.avatarView, getIntent().getStringExtra("avatar"));
        binding.nameText.setText(nickName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.videoList.setLayoutManager(layoutManager);
        adapter = new MyVideoAdapter(this);
        binding.videoList.setAdapter(adapter);

        setupRefresh();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> eventMessage) {
        // Only messages of type 10005 are handled; they repeat the owner/other branch of initData,
        // also making the owner's page refreshable and requesting the other user's state.
        if (eventMessage.getType() == 10005) {
            if (userId.equals(UserPreferences.getUserId())) {
                viewModel.pageTitle.postValue(getString(R.string.my_video));
                viewModel.isRefreshable = true;
                binding.titleBar.ivRightIcon.setImageResource(R.mipmap.video_question);
                binding.filterTabLayout.setVisibility(View.VISIBLE);
                binding.videoListHeader.setVisibility(View.VISIBLE);
                viewModel.loadUserInfo(userId);
            } else {
                binding.filterTabLayout.setVisibility(View.GONE);
                binding.videoListHeader.setVisibility(View.GONE);
                String de = getString(R.string.de);
                String video = getString(R.string.video);
                // Joins the nickname and "video" with the de string, where initData joins them
                // with a space.
                viewModel.pageTitle.postValue(nickName + de + video);
                viewModel.isEditable = false;
                viewModel.loadUserState(userId);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any emitted uid closes the screen once a block completes.
        viewModel.liveEvents.blockedUid.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });

        viewModel.liveEvents.userState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // State 2 triggers blockUser with the numeric userId; Integer.parseInt throws
                // NumberFormatException if userId is not a number. The later userState observer
                // also runs for the same value and marks the page refreshable.
                if (integer == 2) {
                    viewModel.blockUser(Integer.parseInt(userId), 1);
                }
            }
        });

        viewModel.liveEvents.myVideos.observe(this, new Observer<CommonResult<MyVideoListEntity>>() {
            @Override
            public void onChanged(CommonResult<MyVideoListEntity> result) {
                // Each step of the chain is checked so a missing result, data or list falls to the
                // empty branch.
                if (result != null && result.data != null && result.data.list != null && result.data.list.size() > 0) {
                    // sortTabLayout is visible only while the list has nothing to show, as set in
                    // the else branch below.
                    binding.sortTabLayout.setVisibility(View.GONE);
                    int last = result.data.list.size() - 1;
                    // Example: a page with vids 31, 27, 19 sets lastVid to 19, which the next
                    // load-more sends.
                    lastVid = result.data.list.get(last).vid;
                    // The first non-empty page replaces the adapter data; later pages are appended
                    // after it.
                    if (adapter.getData().size() > 0) {
                        adapter.addData(result.data.list);
                    } else {
                        adapter.setNewData(result.data.list);
                    }
                    // has_more of 0 ends load-more on the refresh layout, so no further page is
                    // requested.
                    if (result.data.has_more == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty page after items ends paging; an empty first load leaves load-more
                    // enabled and shows sortTabLayout.
                    if (adapter.getData().size() > 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                        binding.sortTabLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        viewModel.liveEvents.userState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any state other than 2 closes the screen; 2 makes the page refreshable.
                if (integer != 2) {
                    finish();
                } else {
                    viewModel.isRefreshable = true;
                }
            }
        });

        viewModel.liveEvents.userInfo.observe(this, new Observer<CommonResult<VideoUserInfoEntity>>() {
            @Override
            public void onChanged(CommonResult<VideoUserInfoEntity> result) {
                // Prefixing "" turns the numeric fields into text; monthly income goes to
                // countText and total income to emptyHint.
                binding.countText.setText("" + result.data.video_month_income);
                binding.emptyHint.setText("" + result.data.video_income);
            }
        });
    }

    private void loadMyVideo(String userId, int lastVid) {
        viewModel.loadMyVideo(userId, lastVid);
    }

    private void setupRefresh() {
        // Each load-more request sends the current lastVid, which the myVideos observer advances
        // after each page.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMyVideo(userId, lastVid);
            }
        });
    }

    /**
     * Opens the action dialog in report mode rather than delete mode.
     */
    public void showReportDialog() {
        showActionDialog(false);
    }

    private void showActionDialog(boolean isDelete) {
        // isDelete picks the first label, del or report, and passes 1 or 2 as the dialog's type
        // argument.
        BottomPublishDialog publishDialog = new BottomPublishDialog(this, getString(isDelete ? R.string.del : R.string.report), getString(R.string.cancel), isDelete ? 1 : 2, true);
        publishDialog.setOnViewClickListener(type -> {
            handleDialogAction(publishDialog, type);
        });
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .asCustom(publishDialog)
                .show();
    }

    /**
     * Types 2 and 3 need a stored token; without one the login screen opens and the dialog stays
     * open. Type 2 opens the report screen for this user with type "10", type 3 closes the dialog
     * and requests the user's state, whose observers then block the user or finish, and type 1
     * only closes the dialog.
     */
    private void handleDialogAction(BottomPublishDialog publishDialog, int type) {
        if (type == 2) {
            if (TextUtils.isEmpty(UserPreferences.getToken()))
                ARouter.getInstance().build("/app/LoginActivity").navigation();
            else {
                Bundle bundle = new Bundle();
                bundle.putString("id", userId);
                bundle.putString("type", "10");
                ARouter.getInstance().build("/app/ReportActivity").with(bundle).navigation();
                publishDialog.dismiss();
            }
        } else if (type == 1) {
            publishDialog.dismiss();
        } else if (type == 3) {
            if (TextUtils.isEmpty(UserPreferences.getToken()))
                ARouter.getInstance().build("/app/LoginActivity").navigation();
            else {
                publishDialog.dismiss();
                viewModel.loadUserState(userId);
            }
        }
    }

    /**
     * Opens the revenue rules page in a web view, passing its URL and title in a bundle.
     */
    public void showRevenueRules() {
        Bundle bundle = new Bundle();
        bundle.putString("param_url", ApiConfig.revenueRulesUrl);
        bundle.putString("param_title", BaseApplication.getInstance().getString(R.string.revenue_rules));
        ActivityRouter.getInstance().startActivity(this, BaseWebViewActivity.class, bundle);
    }
}

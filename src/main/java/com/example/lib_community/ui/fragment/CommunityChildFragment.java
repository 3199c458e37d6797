/*
 * Hosts a two-page pager of discussion and debate lists for one category or video, plus a publish
 * button that opens the matching create screen. initData reads cid, cname, vid, videoTitle, index
 * and layout from the arguments, wires the tab and publish clicks, then builds the pager, whose
 * two child fragments receive cid, vid and isVideoDetails. Tab clicks and swipes both go through
 * selectTab, and the page-selected listener keeps currentPage in step; onPublishClick reads
 * currentPage to pick the discussion or debate screen. EventBus messages reload both lists or show
 * and hide the user info row.
 */
package com.example.lib_community.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.example.lib_common.adapter.FragmentAdapter;
import com.example.lib_common.base.BaseFragment;
import com.example.lib_community.R;
import com.example.lib_community.databinding.FragmentCommunityChildBinding;
import com.example.lib_community.ui.activity.CreateDebateActivity;
import com.example.lib_community.ui.activity.CreateDiscussActivity;
import com.example.lib_community.ui.fragment.debate.DebateFragment;
import com.example.lib_community.ui.fragment.discuss.DiscussFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import router.ActivityRouter;
import session.SessionManager;

import prefs.UserPreferences;

import app.util.StringUtils;

public class CommunityChildFragment extends BaseFragment<FragmentCommunityChildBinding, CommunityViewModel> implements View.OnClickListener {

    /**
     * Index of the page last reported by the pager listener; it stays 0 until a page change, so
     * publishing starts out on the discussion screen.
     */
    private int currentPage;
    private DiscussFragment discussFragment;
    private DebateFragment debateFragment;
    private String pageSize = "10";
    private int position;
    private String categoryId;
    private String categoryName;
    private int layoutType;
    private String videoId;
    private String videoTitle;
    /**
     * Set only through the one-argument constructor, so the no-argument one leaves it false; it is
     * copied into the child bundle and the publish bundle and decides whether videoName and vid
     * are sent when publishing.
     */
    private boolean isVideoDetails;

    public CommunityChildFragment() {
    }

    public CommunityChildFragment(boolean isVideoDetails) {
        this.isVideoDetails = isVideoDetails;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_community_child;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because it touches views. Code 40007 shows the info row with
     * the stored user name only when both the stored name and id are non-empty, and hides it
     * otherwise; codes 10002 and 10005 reload both lists. The two checks are separate, so every
     * event goes through both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage event) {
        if (event.getCode() == 40007) {
            if (UserPreferences.getUserName().equals("") || UserPreferences.getUserId().equals("")) {
                binding.llVideoInfo.setVisibility(View.GONE);
            } else {
                binding.llVideoInfo.setVisibility(View.VISIBLE);
                binding.tvVideoName.setText("：" + UserPreferences.getUserName());
            }
        }
        int eventCode = event.getCode();
        if (eventCode == 10002 || eventCode == 10005) {
            // The children exist only after setupViewPager, which initData skips when there are no
            // arguments, hence the null checks.
            if (discussFragment != null)
                discussFragment.refreshData();
            if (debateFragment != null)
                debateFragment.refreshData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the method returns before any click listener is set or the pager is
        // built.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        categoryId = StringUtils.nullToEmpty(bundle.getString("cid"));
        categoryName = StringUtils.nullToEmpty(bundle.getString("cname"));
        videoId = StringUtils.nullToEmpty(bundle.getString("vid"));
        videoTitle = StringUtils.nullToEmpty(bundle.getString("videoTitle"));
        // A missing index falls back to -1 and a missing layout to 0.
        position = bundle.getInt("index", -1);
        layoutType = bundle.getInt("layout", 0);
        binding.tvDiscuss.setOnClickListener(this);
        binding.tvDebate.setOnClickListener(this);
        binding.btnPublish.setOnClickListener(view -> onPublishClick(view));
        // Called last so the bundle handed to the children carries the values just read.
        setupViewPager();
    }

    /*
    更新数据参数
     */
    public void updateParams(String cid, String cname, String vid, String videoTitle) {
        // Only the fields change here: the children keep the vid and cid from the bundle they were
        // given earlier, while onPublishClick reads these fields each time it runs.
        this.categoryId = StringUtils.nullToEmpty(cid);
        this.categoryName = StringUtils.nullToEmpty(cname);
        this.videoId = StringUtils.nullToEmpty(vid);
        this.videoTitle = StringUtils.nullToEmpty(videoTitle);

    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // One bundle instance is set on both children, so the discussion and debate lists receive
        // the same vid, cid and isVideoDetails.
        Bundle bundle = new Bundle();
        bundle.putString("vid", videoId);
        bundle.putString("cid", categoryId);
        bundle.putBoolean("isVideoDetails", isVideoDetails);
        discussFragment = new DiscussFragment();
        discussFragment.setArguments(bundle);
        debateFragment = new DebateFragment();
        debateFragment.setArguments(bundle);
        // The order of adding fixes the indices: discussion is page 0 and debate page 1, matching
        // selectTab and the currentPage check in onPublishClick.
        fragments.add(discussFragment);
        fragments.add(debateFragment);

        binding.viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both arrive here, because selectTab's setCurrentItem fires
                // this callback when the page actually changes; the nested selectTab call then
                // re-applies the same styling without moving the pager again.
                currentPage = position;
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Logged-out users are routed to the login screen instead. Otherwise both branches send cid,
     * cname and isVideoDetails, add videoName and vid only in video-detail mode, and differ only
     * in the target: page 0 opens CreateDiscussActivity, any other page CreateDebateActivity.
     */
    private void onPublishClick(View view) {
        if (SessionManager.isLoggedIn()) {
            if (currentPage == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", categoryId);
                bundle.putString("cname", categoryName);
                bundle.putBoolean("isVideoDetails", isVideoDetails);
                if (isVideoDetails) {
                    bundle.putString("videoName", videoTitle);
                    bundle.putString("vid", videoId);
                }
                ActivityRouter.getInstance().startActivity(getActivity(), CreateDiscussActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("cid", categoryId);
                bundle.putString("cname", categoryName);
                bundle.putBoolean("isVideoDetails", isVideoDetails);
                if (isVideoDetails) {
                    bundle.putString("videoName", videoTitle);
                    bundle.putString("vid", videoId);
                }
                ActivityRouter.getInstance().startActivity(getActivity(), CreateDebateActivity.class, bundle);
            }
        } else {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_discuss) {
            selectTab(0);

        } else if (id == R.id.tv_debate) {
            selectTab(1);

        }
    }

    /**
     * Only 0 and 1 are handled; any other value changes nothing. The chosen tab gets a white
     * background and black bold text, the other one the c_dfe0e5 background and c_333333 normal
     * text, then the pager moves to the chosen page.
     */
    private void selectTab(int position) {
        if (position == 0) {
            binding.tvDiscuss.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.tvDebate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_dfe0e5));

            binding.tvDiscuss.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.tvDebate.setTextColor(ContextCompat.getColor(getContext(), R.color.c_333333));

            binding.tvDiscuss.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvDebate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            binding.viewPager.setCurrentItem(0);
        } else if (position == 1) {
            binding.tvDiscuss.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_dfe0e5));
            binding.tvDebate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

            binding.tvDebate.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.tvDiscuss.setTextColor(ContextCompat.getColor(getContext(), R.color.c_333333));

            binding.tvDebate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvDiscuss.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            binding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public CommunityViewModel initViewModel() {
        // The factory is one shared instance, but the provider is scoped to this fragment, so each
        // fragment instance keeps its own CommunityViewModel across configuration changes.
        CommunityVMFactory factory = CommunityVMFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(CommunityViewModel.class);
    }

}

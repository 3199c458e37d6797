/*
 * Hosts the home screen: it checks connectivity, asks HomeViewModel for the video categories, and
 * on success builds one VideoListFragment per category inside a ViewPager linked to a
 * MagicIndicator tab strip. Categories arriving through events.categories drive setupCategories
 * and are also stored as JSON in UserPreferences, while errorState "1" and failed network checks
 * make tabContainer visible. Page changes are posted on EventBus with the new position, and both
 * EventBus and Handler messages can start a reload. The current page is written to UserPreferences
 * when state is saved, and a page index read from UserPreferences is applied on resume.
 */
package cn.com.veltalin.mudtab.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import helper.MessageHandlers;

import cn.com.veltalin.mudtab.databinding.FragmentHomeBinding;

import com.example.lib_common.adapter.FragmentAdapter;
import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.http.entity.VideoTypeEntity;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import prefs.UserPreferences;

import app.util.NetworkUtils;
import app.util.ToastUtils;

import app.util.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements MessageHandlers.MessageCallback {

    private List<Fragment> fragments;
    /**
     * Holds only the fragment created last in setupCategories; each loop pass replaces it.
     */
    private VideoListFragment listFragment;
    /**
     * Updated on every page selection and written to UserPreferences in onSaveInstanceState.
     */
    private int currentPosition = 0;

    @Override
    protected boolean needEventBus() {return true;}

    private Handler handler;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return com.tencent.liteav.demo.superplayer.R.layout.fragment_home;
    }

    @Override
    public void initData() {
        super.initData();
        // MessageHandlers.create(this) makes handleMessage the callback for messages sent to this
        // handler.
        handler = MessageHandlers.create(this);
        //重试
        binding.noNetwork.tvRefresh.setOnClickListener(v -> loadDataIfNetworkAvailable());

        // The first load runs here; the retry button set up above repeats the same check.
        loadDataIfNetworkAvailable();

    }

    private void loadDataIfNetworkAvailable() {
        // With no network a toast is shown and tabContainer becomes visible; otherwise
        // tabContainer is hidden and categories are requested with the loading dialog, since false
        // means notLoading is off.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(getString(R.string.check_network));
            binding.tabContainer.setVisibility(View.VISIBLE);
        } else {
            binding.tabContainer.setVisibility(View.GONE);
            viewModel.loadCategories(false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each categories result rebuilds every page, and the list is saved as JSON only after the
        // pages are set up.
        viewModel.events.categories.observe(this, result -> {
            setupCategories(result.data.categories);
            UserPreferences.saveCategoriesJson(new Gson().toJson(result.data.categories));
        });
        viewModel.events.errorState.observe(this, state -> {
            // Only "1" shows tabContainer; the empty string posted on success leaves the
            // visibility set by loadDataIfNetworkAvailable unchanged.
            if (state.equals("1")) {
                binding.tabContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupCategories(List<VideoTypeEntity.Categories> categories) {
        // A new list is built on every call, so a reload replaces all category pages instead of
        // adding to them.
        fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            listFragment = new VideoListFragment();
            fragments.add(listFragment);
            Bundle bundle = new Bundle();
            // Each page receives its category's cid, cname and layout plus its position in the
            // list as fragment arguments.
            bundle.putString("cid", categories.get(i).cid);
            bundle.putString("cname", categories.get(i).cname);
            bundle.putInt("layout", categories.get(i).layout);
            bundle.putInt("index", i);
            listFragment.setArguments(bundle);
        }

        //以下是指示器设置
        binding.tabIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() { return categories == null ? 0 : categories.size(); }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(categories.get(position).cname);
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.c_666666));
                titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.c_333333));
                // Tapping a title moves the ViewPager to that position, which fires onPageSelected
                // below.
                titleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(position));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtils.dpToPx(getContext(), 18.0));
                indicator.setRoundRadius(6f);
                indicator.setYOffset(20F);
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.c_333333));
                return indicator;
            }
        });


        // 将指示器、viewPager、列表数据这三者联系起来
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabIndicator.setNavigator(navigator);
        binding.viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // Clearing listeners first stops repeated setupCategories calls from stacking page-change
        // listeners before ViewPagerHelper and the listener below add theirs again.
        binding.viewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager);

        // 页面切换时通过 EventBus 发送当前位置
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The new position is posted with code 10007 so other subscribers can react to the
                // selected page.
                EventBus.getDefault().post(new EventMessage<>(10007, position));
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    /**
     * Delivered on the main thread, so the handler can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> message) {

        switch (message.getCode()) {
            case 10002:
            case 10005:
                // Codes 10002 and 10005 act like a tap on the retry button, which runs
                // loadDataIfNetworkAvailable.
                binding.noNetwork.tvRefresh.callOnClick();
                break;
            case 20011:
                loadDataIfNetworkAvailable();
                break;
            case 10011:
                // The cast assumes code 10011 carries a String payload; any other type throws
                // ClassCastException.
                handleStringEvent((String) message.getData());
                break;
        }
    }

    private void handleStringEvent(String value) {

    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // what 0 shows the offline toast and tabContainer; what 1 runs the same network check and
        // load as the retry button.
        switch (msg.what) {
            case 0:
                // 处理网络错误
                ToastUtils.show(getString(R.string.check_network));
                binding.tabContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                // 重新加载
                loadDataIfNetworkAvailable();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps handleMessage from running after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复上次选中的页面
        int selectedTab = UserPreferences.getSelectedTab();
        binding.viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存当前选中的页面
        UserPreferences.saveCurrentTab(currentPosition);
    }

    @Override
    public HomeViewModel initViewModel() {
        // 使用工厂模式创建 ViewModel
        HomeVMFactory factory = HomeVMFactory.getInstance(this.getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(HomeViewModel.class);
    }

}

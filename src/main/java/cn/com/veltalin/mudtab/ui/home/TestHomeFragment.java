/*
 * Builds the home screen's category tabs and their pages. initData checks connectivity: when
 * online it hides the tab container and asks the view model for categories; when offline it shows
 * a toast and shows the tab container. When categories arrive through the view model's LiveData,
 * setupTabs builds a title strip and a ViewPager with one page per category, binds the two
 * together, and the list is saved as JSON in preferences. Each page change is posted on EventBus
 * with code 10007 and the page index. The refresh button, handler message 1 and EventBus code
 * 20011 all run the network check again.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.com.veltalin.mudtab.databinding.FragmentHomeBinding;

import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.VideoTypeEntity;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.R;

import event.EventMessage;

import helper.MessageHandlers;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.UserPreferences;

import app.util.NetworkUtils;
import app.util.ToastUtils;

public class TestHomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements MessageHandlers.MessageCallback {
    /**
     * Created in initData with this fragment as its callback; handleMessage reacts to messages 0
     * and 1, and onDestroy clears anything still pending.
     */
    private Handler handler;
    /**
     * Updated on every page selection.
     */
    private int currentTabIndex = 0;
    /**
     * Kept so that a later setupTabs call can remove the old listener before adding a new one;
     * otherwise each setup would add another listener and a page change would post one event per
     * listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return com.tencent.liteav.demo.superplayer.R.layout.fragment_home;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    // ------------------------------ 网络状态检查 begin ------------------------------
    private void checkNetworkState() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            binding.tabContainer.setVisibility(View.GONE);
            // The false argument is passed through to the view model unchanged.
            viewModel.loadCategories(false);
        } else {
            ToastUtils.show(getString(R.string.check_network));
            binding.tabContainer.setVisibility(View.VISIBLE);
        }
    }
    // ------------------------------ 网络状态检查 end ------------------------------

    private void setupTabs(List<VideoTypeEntity.Categories> categories) {
        binding.tabIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The underline is 18 dp wide, converted to pixels for this context.
                indicator.setLineWidth(UIUtil.dip2px(getContext(), 18));
                indicator.setRoundRadius(6f);
                indicator.setYOffset(20f);
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.c_333333));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(categories.get(i).cname);
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.c_666666));
                titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.c_333333));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public int getCount() {
                // A null list gives no titles.
                return categories == null ? 0 : categories.size();
            }
        });
        binding.tabIndicator.setNavigator(commonNavigator);

        // Pages belong to the child fragment manager, so they are tied to this fragment rather
        // than to the activity.
        binding.viewPager.setAdapter(new ListPagerAdapter(getChildFragmentManager(), categories));
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager);
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentTabIndex = i;
                EventBus.getDefault().post(new EventMessage<>(10007, Integer.valueOf(i)));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        // Keeps every category page alive off screen; with 5 categories the limit is 5, so moving
        // between tabs does not rebuild pages.
        binding.viewPager.setOffscreenPageLimit(categories.size());
    }

    @Override
    public void initData() {
        super.initData();
        handler = MessageHandlers.create(this);
        // The no-network view's refresh button runs the same check as startup, so a tap can start
        // the category load once a network is back.
        binding.noNetwork.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNetworkState();
            }
        });
        // Starts the first category load, or shows the offline state, as soon as the fragment is
        // set up.
        checkNetworkState();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with this fragment as lifecycle owner, so updates arrive only while the
        // fragment is active.
        viewModel.events.categories.observe(this, new Observer<CommonResult<VideoTypeEntity>>() {
            @Override
            public void onChanged(CommonResult<VideoTypeEntity> videoTypeEntityCommonResult) {
                // The tabs are built before the categories are cached, so the screen updates even
                // if saving fails.
                setupTabs(videoTypeEntityCommonResult.data.categories);

                // 首页的类别数据缓存
                UserPreferences.saveCategoriesJson(new Gson().toJson(videoTypeEntityCommonResult.data.categories));
            }
        });

        viewModel.events.errorState.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Only the error value "1" shows the tab container; any other error string changes
                // nothing.
                if (error.equals("1")) {
                    binding.tabContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message, so none reaches handleMessage after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Message 0 shows the same offline state as checkNetworkState does when no network is
        // available; message 1 runs the full check.
        switch (msg.what) {
            case 0:
                ToastUtils.show(getString(R.string.check_network));
                binding.tabContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                checkNetworkState();
                break;
            default:
                break;
        }
    }

    @Override
    public HomeViewModel initViewModel() {
        HomeVMFactory factory = HomeVMFactory.getInstance(getActivity().getApplication());
        // The factory builds HomeViewModel from the application, and the provider scopes it to
        // this fragment, so a recreated view gets the same instance.
        return new ViewModelProvider(this, factory).get(HomeViewModel.class);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the check can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> eventMessage) {
        int code = eventMessage.getCode();
        if (code == 20011) {
            checkNetworkState();
        }
    }
}

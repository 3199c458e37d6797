/*
 * Loads the category list through CommunityViewModel and turns it into one CommunityChildFragment
 * page per category, with a scrollable title indicator above the pager. initData requests the
 * list, and event code 40002 requests it again; each result delivered on videoTypes goes to
 * bindCategories, which rebuilds the pages, the indicator and the page listener from scratch.
 * currentCid tracks the cid of the page being shown.
 */
package com.example.lib_community.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.lib_common.adapter.FragmentAdapter;
import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.http.entity.VideoTypeEntity;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.example.lib_community.R;
import com.example.lib_community.databinding.FragmentCommunityBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.util.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class CommunityFragment extends BaseFragment<FragmentCommunityBinding, CommunityViewModel> {
    //讨论与辩论Fragment
    private CommunityChildFragment childFragment;

    /**
     * Reset to the first category's cid on each bind, then follows page selection.
     */
    private String currentCid;

    /** Page change listener added by the latest bindCategories call. */
    private ViewPager.OnPageChangeListener pageChangeListener;


    /**
     * Each child gets cid, cname, layout and its position as index, and is built with
     * isVideoDetails false. Example: three categories give three children with indices 0, 1 and 2,
     * three titles, and an offscreen limit of 3.
     */
    private void bindCategories(final List<VideoTypeEntity.Categories> categories) {
        //讨论与辩论Fragment
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            // The field is overwritten on every pass, so after the loop it refers to the last
            // category's child.
            childFragment = new CommunityChildFragment(false);
            fragments.add(childFragment);
            Bundle bundle = new Bundle();
            bundle.putString("cid", categories.get(i).cid);
            bundle.putString("cname", categories.get(i).cname);
            bundle.putInt("layout", categories.get(i).layout);
            bundle.putInt("index", i);
            childFragment.setArguments(bundle);


        }
        //默认显示第一个
        currentCid = categories.get(0).cid;
        binding.indicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off the titles take their own text width and scroll, instead of
        // splitting the indicator width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 25dp width set next rather than the
                // title's width; the Y offset of 20 is passed as raw pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dpToPx(getContext(), 25.0));
                indicator.setLineHeight(DensityUtils.dpToPx(getContext(), 3.0));
                indicator.setRoundRadius(0);
                indicator.setYOffset(20);
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.c_333333));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView scaleTransitionPagerTitleView = new SimplePagerTitleView(context);
                scaleTransitionPagerTitleView.setText(categories.get(index).cname);
                scaleTransitionPagerTitleView.setTextSize(15);
                scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.c_5A676F));
                scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.c_111111));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }
        });

        // A limit equal to the page count keeps every category page alive once created, so
        // switching back does not rebuild its view.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.indicator.setNavigator(commonNavigator);
        binding.viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // Binding after the navigator and adapter are set lets the indicator's scrolling and
        // selection follow the pager's page events.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);


        // Each bind creates a new listener over its own categories list; removing the previous one
        // stops an older list from being indexed with positions from the new pages, which would go
        // out of range when the new list is longer.
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentCid = categories.get(position).cid;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

    }

    /**
     * Code 40002 reloads the categories, which ends in a full rebuild in bindCategories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> event) {
        if (event.getCode() == 40002) {
            viewModel.loadCategories(false);
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_community;
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.loadCategories(false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the fragment as lifecycle owner, so values arrive only while it is
        // started; every value replaces the whole page set.
        viewModel.events.videoTypes.observe(this, new Observer<VideoTypeEntity>() {
            @Override
            public void onChanged(@Nullable VideoTypeEntity response) {
                bindCategories(response.categories);
            }
        });
    }

    @Override
    public CommunityViewModel initViewModel() {
        // Same shared factory as the child pages, but a separate CommunityViewModel scoped to this
        // fragment.
        CommunityVMFactory factory = CommunityVMFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(CommunityViewModel.class);
    }

}

/*
 * Shows the user's collected items as two swipeable pages, a video list and a goods list, under a
 * tab indicator whose titles come from a string array resource. initData sets the page title,
 * loads the tab titles and then builds the pager and indicator, so the titles exist before the
 * navigator adapter first reads them. A tap on a tab moves the pager, and ViewPagerHelper moves
 * the indicator when the pager scrolls, so the two stay in step. The back icon closes the screen.
 */
package cn.com.veltalin.mudtab.ui.mine.collection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.com.veltalin.mudtab.databinding.ActivityCollectionBinding;
import cn.com.veltalin.mudtab.ui.mine.MineVMFactory;
import cn.com.veltalin.mudtab.ui.mine.MineViewModel;
import cn.com.veltalin.mudtab.ui.mine.collection.fragment.CollectionGoodsFragment;
import cn.com.veltalin.mudtab.ui.mine.collection.fragment.CollectionVideoFragment;

import com.example.lib_common.adapter.FragmentAdapter;
import com.example.lib_common.base.BaseActivity;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.util.DensityUtils;

public class CollectionActivity extends BaseActivity<ActivityCollectionBinding, MineViewModel> {
    /**
     * Tab labels read in initData; tab i is paired with pager page i by index, so the array order
     * should follow the fragment order (video, then goods).
     */
    private String[] titles;
    private CollectionVideoFragment videoFragment;
    private CollectionGoodsFragment goodsFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public MineViewModel initViewModel() {
        return new ViewModelProvider(this, MineVMFactory.getInstance(getApplication())).get(MineViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        binding.titleBar.tvTitle.setText(getString(R.string.collection));
        // Must run before initIndicator, because the navigator adapter below sizes and labels its
        // tabs from this array.
        titles = getResources().getStringArray(R.array.collection_type);
        initIndicator();
        initListener();
    }

    /**
     * Builds the two pages and the tab strip; the fragments are kept in fields as well as in the
     * list handed to the pager adapter.
     */
    private void initIndicator() {
        List<Fragment> fragments = new ArrayList<>();
        videoFragment = new CollectionVideoFragment();
        goodsFragment = new CollectionGoodsFragment();
        fragments.add(videoFragment);
        fragments.add(goodsFragment);

        binding.indicator.setBackgroundColor(Color.WHITE);
        //适配器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null array gives zero tabs instead of an exception, so the indicator can
                // render before titles are set.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(16);
                // Unselected tabs use c_666666 and the selected tab c_333333, the same colour as
                // the underline below.
                simplePagerTitleView.setNormalColor(getColor(R.color.c_666666));
                simplePagerTitleView.setSelectedColor(getColor(R.color.c_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Converts 18dp to pixels so the underline has the same physical width on every
                // screen density.
                indicator.setLineWidth(DensityUtils.dpToPx(CollectionActivity.this, 18.0));
                indicator.setRoundRadius(6);
                indicator.setYOffset(20f);
                indicator.setColors(getColor(R.color.c_333333));

                return indicator;
            }
        };

        // Adjust mode spreads the tab titles across the full width of the indicator instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        // Keeps every page in memory, so switching tabs does not destroy and rebuild the other
        // fragment.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.indicator.setNavigator(commonNavigator);

        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Forwards the pager's scroll and selection events to the indicator; without it the
        // underline would not follow swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    /**
     * Wires the title bar's back icon to close this screen.
     */
    private void initListener() {
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

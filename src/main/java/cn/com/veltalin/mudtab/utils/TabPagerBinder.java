/*
 * Wires a MagicIndicator tab strip to a ViewPager of fragments. Each title becomes a
 * SimplePagerView tab, a rounded line marks the current page, and tapping a tab moves the pager.
 * ViewPagerHelper forwards pager scroll and selection back to the indicator. Adjust mode is off,
 * so tabs keep their own width instead of being stretched.
 */
package cn.com.veltalin.mudtab.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.veltalin.mudtab.widget.SimplePagerView;

import com.example.lib_common.adapter.FragmentAdapter;
import com.tencent.liteav.demo.superplayer.R;

import app.util.DensityUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabPagerBinder {
    /**
     * Tab count comes from titles and pages come from fragments, so the two must line up index by
     * index; fragments must not be null, since its size is read directly.
     */
    public static void bindTabs(Context context,
                                MagicIndicator magicIndicator,
                                String[] titles,
                                final ViewPager pager,
                                List<Fragment> fragments,
                                FragmentManager fragmentManager) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerView simplePagerView = new SimplePagerView(context);
                simplePagerView.titleView.setText(titles[index]);
                simplePagerView.titleView.setTextSize(16);
                simplePagerView.commentView.setVisibility(View.GONE);
                simplePagerView.setNormalColor(ContextCompat.getColor(context, R.color.c_666666));
                simplePagerView.setSelectedColor(ContextCompat.getColor(context, R.color.c_333333));
                // Each listener captures its own index, so tapping the third tab calls
                // setCurrentItem(2).
                simplePagerView.setOnClickListener(v-> selectPage(pager, index, v));
                return simplePagerView;
            }

            private void selectPage(ViewPager viewPager, int index, View view) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Only the line width goes through dpToPx; the round radius and Y offset are raw
                // pixel floats and do not scale with screen density.
                indicator.setLineWidth(DensityUtils.dpToPx(context, 18.0));
                indicator.setRoundRadius(6.0F);
                indicator.setYOffset(20.0F);
                indicator.setColors(ContextCompat.getColor(context, R.color.c_333333));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        pager.setAdapter(new com.example.lib_common.adapter.FragmentAdapter(fragmentManager, fragments));
        // A limit equal to the fragment count keeps every page alive once created; with 4
        // fragments, all 4 stay attached while swiping.
        pager.setOffscreenPageLimit(fragments.size());
        // Without this binding, swiping the pager would not move the tab highlight; only taps
        // would keep the two in step.
        ViewPagerHelper.bind(magicIndicator, pager);
    }
}

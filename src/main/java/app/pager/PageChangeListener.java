/*
 * Callbacks a pager forwards to a listener: page selection, scroll offsets and scroll state, plus
 * the PositionData list describing item positions.
 */
package app.pager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface PageChangeListener {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int status);

    void setItems(List<PositionData> items);
}

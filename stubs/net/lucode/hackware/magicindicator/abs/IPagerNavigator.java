// Stand-in for MagicIndicator net.lucode.hackware.magicindicator.abs.IPagerNavigator (library not served).
package net.lucode.hackware.magicindicator.abs;

/**
 * Unlike the library's interface, this stub declares no notifyDataSetChanged.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}

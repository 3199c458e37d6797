// Stand-in for XPopup 2.x com.lxj.xpopup.interfaces.XPopupCallback (library not served).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Life-cycle hooks of a popup, called by BasePopupView.
 */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);
}

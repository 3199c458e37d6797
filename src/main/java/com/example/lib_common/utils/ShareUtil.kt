/*
 * Shows a share popup for one video by passing its id, cover, title, description and share URL
 * into a ShareDialog that XPopup displays over a shadowed background.
 */
package com.example.lib_common.utils

import android.content.Context
import com.example.lib_common.share.ShareDialog
import com.lxj.xpopup.XPopup

object ShareUtil {

    fun showShareDialog(context: Context, videoId: String, videoCover: String, videoTitle: String, videoDesc: String, shareUrl: String) {
        // 弹出对话框
        val dialogBuilder = ShareDialog(
            context, videoId, videoCover, videoTitle, videoDesc, shareUrl)
        XPopup.Builder(context).hasShadowBg(true).asCustom(dialogBuilder).show()
    }
}

/*
 * Builds a ShareDialog from a video's id, cover, title, description and share URL, and shows it
 * through XPopup.
 */
package cn.com.veltalin.mudtab.utils

import android.content.Context
import cn.com.veltalin.mudtab.widget.dialog.ShareDialog
import com.lxj.xpopup.XPopup

object ShareUtil {

    fun showShareDialog(
        context:Context,
        videoId:String,
        videoCover:String,
        videoTitle:String,
        videoDesc:String,
        shareUrl:String
    ) {
        val dialog = ShareDialog(
            context,
            videoId,
            videoCover,
            videoTitle,
            videoDesc,
            shareUrl
        )
        // hasShadowBg(true) dims the screen behind the bottom sheet.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .asCustom(dialog)
            .show()
    }

}

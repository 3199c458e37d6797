/*
 * Shows a title and scrollable body text in an XPopup popup, passing the body through
 * StringUtils.format first. The view fields are filled in onCreate and stay null before it; title
 * and content are read only there, so later changes do not reach the screen.
 */
package cn.com.veltalin.mudtab.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.StringUtils
import com.lxj.xpopup.core.BasePopupView
import com.tencent.liteav.demo.superplayer.R

class RemarkFullScreenDialog(context: Context, var title: String, var content: String) : BasePopupView(context) {
    var ivClose: ImageView? = null
    var rootView: ConstraintLayout? = null
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var rlBg: RelativeLayout? = null

    override fun getInnerLayoutId(): Int {
        return R.layout.dialog_remark_full_screen
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        rootView = findViewById(R.id.root_view)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        rlBg = findViewById(R.id.rl_bg)
        tvTitle?.text = title
        tvContent?.text = StringUtils.format(content)
        tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
        ivClose?.setOnClickListener { dismiss() }
        rootView?.setOnClickListener { dismiss() }
        // An empty listener makes the panel clickable, so taps on it are consumed here rather than
        // reaching the root view's dismiss.
        rlBg?.setOnClickListener { }
    }
}

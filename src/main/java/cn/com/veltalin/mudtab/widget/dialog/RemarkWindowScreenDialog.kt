/*
 * Shows a title and scrollable body text in an XPopup popup, converting full-width characters in
 * the body to half-width through toDBC before display. Taps on the close icon or root view dismiss
 * it, while taps on the inner background panel are swallowed by its empty listener.
 */
package cn.com.veltalin.mudtab.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.BasePopupView
import com.tencent.liteav.demo.superplayer.R

class RemarkWindowScreenDialog(context: Context, var title: String, var content: String) : BasePopupView(context) {
    var ivClose: ImageView? = null
    var rootView: ConstraintLayout? = null
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var rlBg: RelativeLayout? = null

    override fun getInnerLayoutId(): Int {
        return R.layout.dialog_remark_window_screen
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        rootView = findViewById(R.id.root_view)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        rlBg = findViewById(R.id.rl_bg)
        tvTitle?.text = title
        tvContent?.text = toDBC(content)
        tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
        ivClose?.setOnClickListener { dismiss() }
        rootView?.setOnClickListener { dismiss() }
        rlBg?.setOnClickListener { }
    }

     // Converts full-width characters (and the ideographic space) to their half-width forms
     fun toDBC(input: String): String? {
         // toCharArray gives a fresh array, so characters are replaced in place without touching
         // the input string.
         val c = input.toCharArray()
         for (i in c.indices) {
             if (c[i].toInt() == 12288) {
                 c[i] = 32.toChar()
                 continue
             }
             // The strict bounds cover U+FF01 to U+FF5E, and subtracting 65248 (0xFEE0) maps them
             // onto ASCII 0x21 to 0x7E, so full-width 'Ａ' U+FF21 becomes 'A' U+0041.
             if (c[i] > 0xFF00.toChar() && c[i] < 0xFF5F.toChar()) c[i] = (c[i] - 65248)
         }
         // Always returns a string despite the nullable return type.
         return String(c)
    }
}

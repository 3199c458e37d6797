/*
 * A bottom sheet that shares a video as a web page to WeChat, either to Moments or to a chat.
 * onCreate binds the two text views and creates the IWXAPI. onClick checks that WeChat is
 * installed, then calls toShare and dismisses the sheet. toShare builds the message on a
 * background thread: it fetches the cover with downloadBitmap and shrinks it into the thumbnail
 * with bitmapBytes before sending.
 */
package cn.com.veltalin.mudtab.widget.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import cn.com.veltalin.mudtab.R
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import app.util.ToastUtils

open class ShareDialog(
    context:Context,
    var videoId: String,
    var videoCover: String,
    var videoTitle: String,
    var videoDesc: String,
    var videoShareUrl: String
) : BottomPopupView(context) , View.OnClickListener{

    var tvWXFriend:TextView ?= null
    var tvWXMoments:TextView ?= null

    /**
     * Assigned in onCreate, which also installs the click listeners, so onClick never sees it
     * unset.
     */
    lateinit var wxApi:IWXAPI

    override fun getImplLayoutId(): Int {
        return R.layout.share_dialog
    }

    override fun onCreate() {
        super.onCreate()
        tvWXFriend = findViewById(R.id.tvWXFriend)
        tvWXMoments = findViewById(R.id.tvWXMoments)
        tvWXFriend?.setOnClickListener(this)
        tvWXMoments?.setOnClickListener(this)
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID",true)
    }

    override fun onClick(view: View?) {
        // Moments passes type 1 and chat passes type 2 to toShare. If WeChat is not installed, a
        // toast is shown and the sheet stays open.
        when(view?.id){
            R.id.tvWXMoments -> {
                if (!wxApi.isWXAppInstalled){
                    ToastUtils.show(context.getString(R.string.wx_un_install))
                    return
                }
                toShare(1)
                // The sheet is dismissed while the share thread may still be running; that thread
                // reads only this object's properties and wxApi.
                dismiss()
            }
            R.id.tvWXFriend -> {
                if (!wxApi.isWXAppInstalled){
                    ToastUtils.show(context.getString(R.string.wx_un_install))
                    return
                }
                toShare(2)
                dismiss()
            }
        }
    }

    private fun toShare(type: Int){
        // Runs off the main thread because downloadBitmap does network I/O. Any exception is
        // printed, and the share request is then not sent.
        Thread {
            try {
                val webpage = WXWebpageObject()
                webpage.webpageUrl = videoShareUrl
                val msg = WXMediaMessage(webpage)
                msg.title = videoTitle

                // Keeps the first 30 characters; for example, a 45-character description keeps
                // characters 0 to 29. The trimmed text is stored back into videoDesc, so a later
                // share from this sheet reuses it.
                if (videoDesc.length > 30){
                    videoDesc = videoDesc.substring(0, 30)
                }
                msg.description = videoDesc

                // An empty cover is replaced by a fixed fallback URL, which is also stored back
                // into videoCover.
                if (videoCover == ""){
                    videoCover = "https://www.shareapp.example/favicon.ico"
                }

                val bmp: Bitmap? = downloadBitmap(videoCover)
                // The cap is 32 * 1024 = 32768 bytes. If the download yields no bitmap, bmp is
                // null and thumbData becomes an empty array.
                msg.thumbData = bitmapBytes(bmp, 32 * 1024)

                val req = SendMessageToWX.Req()
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                // A type other than 1 or 2 leaves scene unset here.
                when (type) {
                    1 -> {//分享到朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                    }
                    2 -> {//分享给好友
                        req.scene = SendMessageToWX.Req.WXSceneSession
                    }
                }
                wxApi.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * The first pass writes PNG. Later passes write JPEG at quality 100, 90 … 20 (at most 9
     * passes), stopping once the output is no larger than maxBytes bytes. A null bitmap returns an
     * empty array.
     */
    open fun bitmapBytes(bitmap: Bitmap?, maxBytes: Int): ByteArray? {
        val output = ByteArrayOutputStream()
        var options = 100
        //判断是否有数据
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Example: a 50000-byte PNG with maxBytes 32768 is rewritten as JPEG at quality 100, then
        // at 90 if it is still too big, and so on. After the quality-20 pass, options reaches 10
        // and the loop stops even if the output is still over maxBytes.
        while (output.toByteArray().size > maxBytes && options != 10) { //循环判断压缩后的数据是否大于maxBytes,大于继续压缩
            output.reset() //重置output即让下一次的写入覆盖之前的内容
            //判断是否有数据
            bitmap?.compress(Bitmap.CompressFormat.JPEG, options, output) //这里压缩options%，把压缩后的数据存放到output中
            options -= 10
        }
        return output.toByteArray()
    }

    /**
     * Reads the whole response into memory in 1024-byte chunks, then decodes it. An IOException is
     * printed and gives null, and BitmapFactory also returns null for bytes it cannot decode.
     */
    open fun downloadBitmap(url: String?): Bitmap? {
        var imageUrl: URL? = null
        var bitmap: Bitmap? = null
        try {
            imageUrl = URL(url)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        var conn: HttpURLConnection? = null
        try {
            conn = imageUrl!!.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val input: InputStream = conn.inputStream
            var bytesOut: ByteArrayOutputStream? = null
            bytesOut = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var n = -1
            try {
                while (input.read(buffer).also { n = it } != -1) {
                    bytesOut.write(buffer, 0, n)
                }
            } finally {
                // The input stream is closed even if a read throws; that IOException then reaches
                // the outer catch.
                input.close()
            }
            bytesOut.close()
            val bytes = bytesOut.toByteArray()
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Disconnects whether or not the download succeeded.
            conn?.disconnect()
        }
        return bitmap
    }
}

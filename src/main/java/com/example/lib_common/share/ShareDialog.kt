/*
 * A bottom popup that shares a video as a web page link to a WeChat chat or to Moments. onCreate
 * binds the three buttons, creates the WeChat API handle and requests share info for the video id.
 * A successful response overwrites desc, shareUrl and cover, and then getBitmap loads the cover
 * through Glide into coverBitmap. A share click runs toShare on a background thread, which builds
 * the message from those shared fields and attaches a thumbnail only if coverBitmap has arrived by
 * then. bitmapBytes and returnBitMap are helpers outside this flow.
 */
package com.example.lib_common.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.lib_common.R
import com.example.lib_common.http.entity.CommonResult
import com.example.lib_common.http.entity.ShareInfoEntity
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import network.ApiClient
import observer.ApiObserver
import tools.RxSchedulers
import io.reactivex.disposables.Disposable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.util.StringUtils
import app.util.ToastUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class ShareDialog(context: Context,
    videoId: String,
    videoCover: String,
    videoTitle: String,
    videoDesc: String,
    videoShareUrl: String)
    : BottomPopupView(context), View.OnClickListener {
    /**
     * These start with the constructor values. getShareInfo may replace desc, shareUrl and cover,
     * and toShare trims desc in place, so a later share sees the trimmed text.
     */
    var videoId: String = videoId
    var cover: String = videoCover
    var title: String = videoTitle
    var desc: String = videoDesc
    var shareUrl: String = videoShareUrl
    /**
     * Set only by getBitmap's Glide callback, so it stays null until a load succeeds.
     */
    private var coverBitmap: Bitmap? = null

    var tvWXFriend: TextView? = null

    var tvWXMoments: TextView? = null

    var tvCancel: TextView? = null

    /**
     * getThumb rewrites both fields on every call, so they only hold the size of the last
     * thumbnail.
     */
    private var thumbW = 0 // 缩略图的宽
    private var thumbH = 0 // 缩略图的高
    /**
     * Assigned in onCreate, which must run before onClick or toShare read it.
     */
    lateinit var wxApi: IWXAPI

    /**
     * An empty cover is swapped for the fallback before loading. The Glide request is tied to this
     * view, and its callbacks update the shared cover and coverBitmap fields.
     */
    private fun getBitmap() {
        if (cover == null || cover == "") cover =
            "https://m.share.example/favicon.ico" //备用图片
        Glide.with(this).asBitmap().load(cover)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Switches to the fallback URL and loads it once; if that also fails,
                    // coverBitmap keeps its previous value.
                    if (cover != "https://m.share.example/favicon.ico") {
                        cover = "https://m.share.example/favicon.ico" //备用图片
                        getBitmap()
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    coverBitmap = resource
                }
            })
    }

    /**
     * The video id is sent as "pid". Only code 0 updates the fields and loads the cover. A
     * non-zero code calls getBitmap nowhere, so coverBitmap stays null and shares go out without a
     * thumbnail.
     */
    private fun getShareInfo(videoId: String) {
        val params: MutableMap<String, String> = HashMap()
        params["pid"] = videoId
        ApiClient.getInstance().getApiService()
            .getPostShareInfo(params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ApiObserver<CommonResult<ShareInfoEntity>>() {
                // The Disposable is not kept, so nothing here cancels the request when the dialog
                // closes.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(data: CommonResult<ShareInfoEntity>) {
                    if (data.code == 0){
                        desc = data.data.description
                        shareUrl = StringUtils.nullToEmpty(data.data.url)
                        cover = StringUtils.nullToEmpty(data.data.cover_url)
                        // On error, getBitmap also runs with the constructor cover.
                        getBitmap()

                    }
                }

                override fun onError(e: Throwable) {
                    getBitmap()
                }
                override fun onComplete() {}
            })
    }

    //Scale cover to thumbnail size
    private fun getThumb(thumb: Bitmap): Bitmap {

        // Examples: 800x600 becomes 225x150, 600x800 becomes 225x225 and 500x500 becomes 150x150.
        // The source aspect ratio is not kept.
        if (thumb.width > thumb.height) { //宽图
            thumbW = 225
            thumbH = 150
        } else if (thumb.width < thumb.height) { //竖图
            thumbW = 225
            thumbH = 225
        } else { //正方形图
            thumbH = 150
            thumbW = 150
        }
        return Bitmap.createScaledBitmap(thumb, thumbW, thumbH, true)
    }

    /**
     * intCircle 1 targets Moments and 2 targets a chat. Any other value leaves req.scene at the
     * SDK default.
     */
    private fun toShare(intCircle: Int) {
        Thread {
            try {
                val webPage = WXWebpageObject()
                webPage.webpageUrl = shareUrl
                val msg = WXMediaMessage(webPage)
                msg.title = title
                var descTemp = ""
                // For example, a 45-character desc keeps its first 30 characters and is written
                // back to the field. Text of 30 characters or fewer passes unchanged.
                if (desc.length > 30) {
                    descTemp = desc.substring(0, 30)
                    desc = descTemp
                }
                msg.description = desc
                if (cover != null && cover != "") {
                } else {
                    cover =
                        "https://m.share.example/favicon.ico" //备用图片
                }
                // Uses the cover loaded by getBitmap; if coverBitmap is still null, the request
                // is sent without a thumbnail.
                coverBitmap?.let { msg.setThumbImage(getThumb(it)) }
                val req = SendMessageToWX.Req()
                // The current time in milliseconds, as a string, gives each request its
                // transaction id.
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                when (intCircle) {
                    1 -> { //朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                    }
                    2 -> { //微信
                        req.scene = SendMessageToWX.Req.WXSceneSession
                    }
                }
                // This runs on the worker thread. Any exception is printed and swallowed, so the
                // already dismissed dialog gets no failure signal.
                wxApi.sendReq(req)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    //将bitmap转为byte
    fun bitmapBytes(bitmap: Bitmap?, maxBytes: Int): ByteArray? {
        val output = ByteArrayOutputStream()
        var options = 100
        // PNG ignores quality, so the first pass is lossless. If that is too large, JPEG is tried
        // at 100, 90 and down to 20, and the loop stops once options reaches 10. maxBytes is compared
        // with the byte count, and a null bitmap yields an empty array.
        bitmap?.compress(Bitmap.CompressFormat.PNG, options, output)
        // Each pass clears the stream first. The last attempt is returned even if it is still
        // above maxBytes.
        while (output.toByteArray().size > maxBytes && options != 10) {
            output.reset() // 清空output
            bitmap?.compress(Bitmap.CompressFormat.JPEG, options, output)
            options -= 10
        }
        return output.toByteArray()
    }

    /**
     * Both share buttons check that WeChat is installed and stop with a toast if it is not.
     * Otherwise they start the share and dismiss at once, without waiting for the worker thread.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_wechat -> {
                val wxapi = wxApi.isWXAppInstalled
                if (!wxapi) {
                    ToastUtils.show(context.getString(R.string.no_wechat))
                    return
                }
                toShare(2) //微信
                dismiss()
            }
            R.id.tv_wechat_moment -> {
                val wxapiFriend = wxApi.isWXAppInstalled
                if (!wxapiFriend) {
                    ToastUtils.show(context.getString(R.string.no_wechat))
                    return
                }
                toShare(1) //朋友圈
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Each lookup returns null if the layout lacks that id, and the safe calls below then
        // leave that button without a listener.
        tvWXFriend = findViewById(R.id.tv_wechat)
        tvWXMoments = findViewById(R.id.tv_wechat_moment)
        tvCancel = findViewById(R.id.tv_cancel)
        tvWXFriend?.setOnClickListener(this)//绑定点击事件
        tvWXMoments?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)

        // wxApi is created before getShareInfo, so it is ready by the time a button can be
        // clicked.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)

        //获取分享信息
        getShareInfo(videoId)
    }

    /**
     * This layout supplies the tv_wechat, tv_wechat_moment and tv_cancel views that onCreate looks
     * up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }
    /**
     * Blocking download that reads the whole response into memory and decodes it. It returns null
     * for a malformed URL, an IOException or bytes BitmapFactory cannot decode. Android rejects
     * network I/O on the main thread, so callers must run it elsewhere.
     */
    fun returnBitMap(url: String?): Bitmap? {
        var imageUrl: URL? = null
        var bitmap: Bitmap? = null
        try {
            imageUrl = URL(url)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return null
        }
        var conn: HttpURLConnection? = null
        try {
            conn =
                imageUrl.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            conn.inputStream.use { inputStream ->
                var byte: Int
                // read returns the number of bytes filled, or -1 at end of stream, and only that
                // count is copied out of the buffer.
                while (inputStream.read(buffer).also { byte = it } != -1) {
                    outputStream.write(buffer, 0, byte)
                }
            }
            outputStream.close()
            val imageBytes = outputStream.toByteArray()
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // This runs on every path after the URL parses, including failures, so the connection
            // is released.
            conn?.disconnect()
        }
        return bitmap
    }

}

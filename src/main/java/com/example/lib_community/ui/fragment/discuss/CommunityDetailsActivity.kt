/*
 * Opens a detail screen for a discussion or debate post. initData reads the post identifiers and
 * flags from the launching intent and turns null strings into empty ones, then passes them to the
 * detailsView in the layout, which does the rest. The view model comes from DiscussVMFactory. The
 * base class subscribes this screen to EventBus because needEventBus returns true, and an event
 * with code 40001 closes it.
 */
package com.example.lib_community.ui.fragment.discuss

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.lib_common.base.BaseActivity
import com.example.lib_community.R
import com.example.lib_community.databinding.ActivityDiscussDetailsBinding
import event.EventMessage
import app.util.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class CommunityDetailsActivity : BaseActivity<ActivityDiscussDetailsBinding, DiscussViewModel>() {
    var vid: String? = null
    var cid: String? = null
    var isLink: Boolean = false
    var id: String? = null
    var position: Int = 0
    var isDiscuss: Boolean = false
    var postNo: String = ""

    override fun initData() {
        super.initData()
        vid = StringUtils.nullToEmpty(intent.getStringExtra("vid"))
        cid = StringUtils.nullToEmpty(intent.getStringExtra("cid"))
        id = StringUtils.nullToEmpty(intent.getStringExtra("id"))
        position = intent.getIntExtra("position", 0)
        isDiscuss = intent.getBooleanExtra("isDiscuss", false)
        postNo = StringUtils.nullToEmpty(intent.getStringExtra("postNo"))
        isLink = intent.getBooleanExtra("isLink", false)
        // The title is set here only for discussions; for other posts the title bar is left as it
        // is.
        if (isDiscuss) {
            binding.titleBar.tvTitle.setText(if (isDiscuss) R.string.discuss_detail else R.string.debate_details)
        }
        // When isLink is true, the view is told the post is a discussion even if isDiscuss is
        // false; isLink is also passed on by itself as the last argument.
        binding.detailsView.initData(vid, cid, "", if (isLink) true else isDiscuss, id, position, postNo, isLink)
    }

    override fun initViewModel(): DiscussViewModel {
        val factory = DiscussVMFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(DiscussViewModel::class.java)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_discuss_details
    }

    override fun needEventBus(): Boolean {
        return true
    }

    /**
     * 处理eventbus消息
     * @param event EventMessage<Any>?
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handlerEventBusData(event: EventMessage<Any>?) {
        if (event?.code == 40001)
            finish()
    }

    override fun onBackPressed() {
        finish()
    }
}

/*
 * Shows a paged list of discussion posts for one channel (cid) and video (vid) and keeps it in
 * step with the rest of the app through EventBus messages. initData reads the arguments, builds
 * DiscussAdapter and asks DiscussViewModel for the first page, using lastId as the paging cursor.
 * The LiveData observers set up in initViewObservable apply each result to the adapter: new pages,
 * deleted rows, endorse state and blocked users. A pull-to-refresh first reloads video types, and
 * the post list is fetched again only if the stored categories are unchanged. clickIndex remembers
 * the last tapped row, so later results such as endorse and comment counts can be applied to that
 * row.
 */
package com.example.lib_community.ui.fragment.discuss

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.lib_common.base.BaseFragment
import com.example.lib_common.http.entity.PostListEntity
import com.example.lib_common.http.entity.VideoTypeEntity
import com.example.lib_common.share.ShareDialog
import com.example.lib_common.widget.dialog.BottomPublishDialog
import com.example.lib_common.widget.dialog.CenterPublicDialog
import com.example.lib_community.R
import com.example.lib_community.adapter.DiscussAdapter
import com.example.lib_community.databinding.FragmentDiscussBinding
import com.example.lib_community.view.dialog.CommunityDetailsDialog
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import app.util.ScreenUtils
import app.util.UserNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.DelDiscussEvent
import event.EventMessage
import event.PostEndorseEvent
import router.ActivityRouter
import prefs.UserPreferences
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The arguments must hold non-null "vid" and "cid" strings, because initData unwraps them with !!.
 */
open class DiscussFragment : BaseFragment<FragmentDiscussBinding, DiscussViewModel>() {
    //是否是短视频详情传递过来的
    var isVideoDetails = false
    /**
     * Set by both the item click and the like click, and read by setCommentNum and the
     * endorseResult observer, so those updates always land on the row tapped most recently.
     */
    var clickIndex = 0
    var vid: String = ""
    var cid: String = ""
    /**
     * Paging cursor: an empty string means the first page, and after each non-empty page it holds
     * the pid of that page's last post; for example, a page ending with pid 57 makes it "57".
     */
    var lastId: String = ""
    private var discussAdapter: DiscussAdapter? = null
    var communityDetailsDialog: CommunityDetailsDialog? = null
    private var shareDialog: ShareDialog? = null

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_discuss
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun initViewModel(): DiscussViewModel {
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does.
        val factory = DiscussVMFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(
            DiscussViewModel::class.java
        )
    }

    fun refreshData(){
        // This fires the refresh listener set in initListener, which reloads video types rather
        // than posts.
        binding.refreshLayout.autoRefresh()
    }

    private fun delPostResetData(position: Int) {
        // The whole list is notified because removing a row shifts the index of every row after
        // it; when the last row goes, the empty text is shown.
        discussAdapter?.data?.removeAt(position)
        discussAdapter?.notifyDataSetChanged()
        val size = discussAdapter?.data?.size!!
        if (size == 0) {
            binding.tvEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 设置广场评论 +1 或者 -1
     */
    private fun setCommentNum(isAdd: Boolean, channelId: String) {
        // Only events for this fragment's channel count, and the change goes to row clickIndex;
        // for example, replies 4 becomes 5 on add or 3 on remove.
        if (channelId == cid) {
            val replies = discussAdapter?.data?.get(clickIndex)?.replies!!
            discussAdapter?.data?.get(clickIndex)?.replies = if (isAdd) {
                replies + 1
            } else {
                replies - 1
            }
            discussAdapter?.notifyItemChanged(clickIndex)
        }
    }

    private fun setEndorseStatus(type: String?, index: Int) {
        // The count is read before apply; a type of "1" marks the row endorsed and adds one, and
        // any other value clears it and subtracts one, so endorsements 10 with "2" becomes 9.
        val endorsements = discussAdapter?.data?.get(index)?.endorsements!!
        discussAdapter?.data?.get(index)?.apply {
            if (type == "1") {
                this.is_endorsed = 1
                this.endorsements = endorsements + 1
            } else {
                this.is_endorsed = 0
                this.endorsements = endorsements - 1
            }
        }
        discussAdapter?.notifyItemChanged(index)
    }

    /**
     * 移除该用户的所有内容
     */
    private fun setNewData(userId: String) {
        // Each row is matched by comparing uid with userId.toInt(), so a non-numeric userId throws
        // NumberFormatException.
        discussAdapter?.data?.removeAll { it.uid == userId.toInt() }
        discussAdapter?.notifyDataSetChanged()
        val size = discussAdapter?.data?.size!!
        if (size == 0) {
            binding.tvEmpty.visibility = View.VISIBLE
        }
    }

    private fun blockPostAuthor(position: Int) {
        // Only the block request is sent here; rows by that author are removed later, when
        // blockedUid emits and setNewData runs.
        val size = discussAdapter?.data?.size!!
        //防止列表已变化导致的越界
        if (position < size) {
            val uid = discussAdapter?.data?.get(position)?.uid
            viewModel.blockUser(uid!!, 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handlerEventBusData(bean: EventMessage<Any>?) {
        // A null message is ignored.
        bean?:return
        when (bean.code) {
            //发布广场成功，刷新页面
            40000 -> {
                // A cid of "0" accepts a publish from any channel; otherwise the message data must
                // carry this fragment's channel id.
                if (cid != "0") {
                    val channelId = bean.data as String
                    if (cid != channelId) {
                        return
                    }
                }
                // Clearing the cursor makes the postsData observer replace the list instead of
                // appending to it.
                lastId = ""
                getPostList(cid, vid, lastId)
            }
            //详情的动态删除
            40001->{
                val delDiscussEvent = bean.data as DelDiscussEvent
                // The cid check lets instances showing other channels ignore the event.
                if (cid == delDiscussEvent.cid){
                    delPostResetData(delDiscussEvent.position)
                }
            }
            //点赞/取消点赞，刷新列表项
            40003 -> {
                val details = (bean.data as PostEndorseEvent)
                if (cid != details.cid) return
                // toEndorseType turns status 0 into "2" and anything else into "1", which is the
                // only value setEndorseStatus treats as endorsed.
                val status: String = toEndorseType(details.status)
                setEndorseStatus(status, details.position)

            }
            //广场评论 +1
            40005 -> {
                val channelId = bean.data as String
                setCommentNum(true, channelId)

            }
            //广场评论 -1
            40004 -> {
                val channelId = bean.data as String
                setCommentNum(false, channelId)

            }
            // 视频讨论的拉黑作者
            40009 -> {
                val blockEvent = bean.data as DelDiscussEvent
                if (cid == blockEvent.cid) blockPostAuthor(blockEvent.position)
            }
        }
    }

    /**
     * Delete confirmation: the right button dismisses the dialog and requests the delete, but the
     * row is removed only once deletedPosition emits that position.
     */
    fun showDeleteDialog(postId: String, position: Int) {
        val centerDialog = CenterPublicDialog(
            requireActivity(),
            requireActivity().getString(R.string.del_comment_tips),
            requireActivity().getString(R.string.cancel),
            requireActivity().getString(R.string.confirm)
        )
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .asCustom(centerDialog).show()
        centerDialog?.setOnBtnClickListener(object : CenterPublicDialog.OnDialogClickListener {
            override fun rightClick() {
                centerDialog?.dismiss()
                viewModel.deletePost(postId, position)
            }

            override fun leftClick() {
                centerDialog?.dismiss()
            }

        })
    }

    /**
     * The dialog gets type 1 for the user's own post (delete) and 2 for someone else's (report).
     * Clicks 1, 2 and 3 choose delete, report and blockUser(userId, 1).
     */
    fun showDialog(isMyself: Boolean, postId: String, position: Int, userId: Int) {
        // Both the label and the dialog type depend on isMyself: "del" with type 1, or "report"
        // with type 2.
        val bottomPublicDialog = BottomPublishDialog(
            requireActivity(),
            requireActivity().getString(
                if (isMyself) {
                    R.string.del
                } else {
                    R.string.report
                }
            ),
            requireActivity().getString(R.string.cancel),
            if (isMyself) {
                1
            } else {
                2
            },
            true
        )
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .asCustom(bottomPublicDialog).show()
        bottomPublicDialog?.setOnViewClickListener {
            when (it) {
                //删除动态
                1 -> {
                    bottomPublicDialog?.dismiss()
                    showDeleteDialog(postId, position)
                }
                //举报
                2 -> {
                    // The report route receives the post id and the fixed type value "25".
                    val bundle = Bundle()
                    bundle.putString("id", postId)
                    bundle.putString("type", "25")
                    ARouter
                        .getInstance()
                        .build("/app/ReportActivity")
                        .with(bundle)
                        .navigation()
                    bottomPublicDialog?.dismiss()
                }
                //拉黑用户
                3 -> {
                    bottomPublicDialog?.dismiss()
                    viewModel.blockUser(userId, 1)
                }
            }
        }
    }

    fun showShareDialog(pid: String) {
        // A new dialog is made on each call, with the post id and four empty strings.
        shareDialog = ShareDialog(requireContext(), pid, "", "", "", "")
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .asCustom(shareDialog).show()
    }

    override fun initData() {
        super.initData()
        arguments?.apply {
            // If the arguments lack vid or cid, !! throws; if there are no arguments at all, the
            // defaults remain.
            vid = getString("vid")!!
            cid = getString("cid")!!
            isVideoDetails = getBoolean("isVideoDetails")
        }
        discussAdapter = DiscussAdapter(R.layout.item_discuss)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = discussAdapter
        // Listeners are attached before the first fetch, so load-more is in place when the first
        // page arrives.
        initListener()
        getPostList(cid, vid, lastId)
    }

    fun initListener() {
        // Each load-more reads the current lastId, so it continues from the last post already
        // shown.
        discussAdapter?.loadMoreModule?.setOnLoadMoreListener { getPostList(cid, vid, lastId) }
        discussAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                clickIndex = position
                if (isVideoDetails) {
                    communityDetailsDialog = CommunityDetailsDialog(
                        activity!!,
                        vid,
                        cid,
                        true,
                        discussAdapter?.data?.get(position)?.pid.toString(),
                        position
                    )
                    // Dialog height is the screen height minus 210dp minus XPopupUtils.getStatusBarHeight().
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .moveUpToKeyboard(false)
                        .enableDrag(false)
                        .popupHeight(
                            ScreenUtils.getScreenHeight(activity) - ScreenUtils.dp2px(context, 210f) - XPopupUtils.getStatusBarHeight()
                        )
                        .asCustom(communityDetailsDialog).show()
                } else {
                    // Outside video details, the detail screen gets the channel, the video, the
                    // post id as a string and the row position.
                    val bundle = Bundle()
                    bundle.putString("vid", vid)
                    bundle.putString("cid", cid)
                    bundle.putString("id", discussAdapter?.data?.get(position)?.pid.toString())
                    bundle.putInt("position", position)
                    bundle.putBoolean("isDiscuss", true)
                    ActivityRouter.getInstance().startActivity(activity, CommunityDetailsActivity::class.java,bundle)
                }
            }
        })
        // Refresh goes through loadVideoTypes; the videoTypeData observer decides whether the
        // posts are reloaded.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadVideoTypes(true) }
        discussAdapter?.setOnItemViewClick(object : DiscussAdapter.OnItemViewClick {
            override fun like(postList: PostListEntity, position: Int) {
                clickIndex = position
                // A post with is_endorsed 0 sends "1", and any other value sends "2"; the result
                // comes back through endorseResult and is applied at clickIndex.
                if (postList.is_endorsed == 0) viewModel.endorsePost(
                    postList.pid.toString(),
                    "1"
                ) else viewModel.endorsePost(postList.pid.toString(), "2")
            }

            override fun comment(postList: PostListEntity, position: Int) {}

            override fun share(postList: PostListEntity, position: Int) {
                showShareDialog(postList.pid.toString())
            }

            override fun userInfo(postList: PostListEntity, position: Int) {
                UserNavigator.navigateToUserIfAllowed(postList.uid,postList.avatar,postList.nickname)
            }

            override fun more(postList: PostListEntity, position: Int) {
                val userId = UserPreferences.getUserId()
                // Ownership compares the stored user id string with the post's uid converted to
                // text.
                val isMyself = userId == postList.uid.toString()
                showDialog(isMyself, postList.pid.toString(), position, postList.uid)
            }

        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.liveData.videoTypeData?.observe(
            this
        ) { baseResponse ->
            val json = Gson().toJson((baseResponse?.data as VideoTypeEntity).categories)
            // The comparison is on the Gson text, so the same categories in a different order
            // count as a change.
            if (json == UserPreferences.getCategoriesJson()) {
                //类别没改变
                lastId = ""
                getPostList(cid, vid, lastId)
            } else {
                //类别改变
                EventBus.getDefault().post(EventMessage<Any?>(40002))
            }
        }
        viewModel.liveData.deletedPosition?.observe(
            this
        ) { position -> delPostResetData(position) }
        viewModel.liveData.postsData.observe(
            this
        ) { data ->
            binding.refreshLayout.finishRefresh()
            // A null page or list throws here because of !!.
            val size = data?.list?.size!!
            if (size > 0) {
                binding.rvList.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                // An empty cursor means this is the first page, so it replaces the rows; otherwise
                // the page is appended.
                if (lastId == "") {
                    discussAdapter?.setNewData(data?.list!!)
                } else {
                    discussAdapter?.addData(data?.list!!)
                }
                // If the last post's pid is null, toString() makes the cursor the text "null".
                lastId =  data?.list?.lastOrNull()?.pid.toString()

            } else if (lastId == "") {
                binding.rvList.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            }
            discussAdapter?.loadMoreModule?.loadMoreComplete()
            // has_more of 0 stops further load-more calls.
            if (data != null && data.has_more == 0) {
                discussAdapter?.loadMoreModule?.loadMoreEnd(false)
            }
        }
        viewModel.liveData.endorseResult?.observe(
            this
        ) { type ->
            setEndorseStatus(type, clickIndex)
        }
        viewModel.liveData.blockedUid?.observe(
            this
        ) { userId ->
            setNewData(userId)
        }
    }

    private fun getPostList(cid: String, vid: String, pid: String) {
        viewModel?.loadPosts(cid, vid, pid)
    }

    /**
     * Maps a status from an event to the type codes that setEndorseStatus uses, so 0 gives "2"
     * (not endorsed) and 1 gives "1".
     */
    private fun toEndorseType(status: Int): String {
        return if (status == 0) {
            "2"
        } else {
            "1"
        }
    }

    class PlaceholderFragment : Fragment()

}

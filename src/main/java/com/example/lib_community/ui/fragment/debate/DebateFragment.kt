/*
 * Shows a paged list of debate items for one vid/cid pair, fetched through DebateViewModel and
 * drawn by DebateAdapter. The did field is the paging cursor: when did is empty the next response
 * replaces the list, otherwise the response is appended, and each non-empty page moves did to its
 * last item. Pull-to-refresh first reloads video categories and restarts paging only if the stored
 * categories JSON is unchanged. Taps open item details either in a popup or in a new activity.
 * Event-bus messages either reset paging or update one item's votes.
 */
package com.example.lib_community.ui.fragment.debate

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ScreenUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.lib_common.base.BaseFragment
import com.example.lib_common.http.entity.VotesEntity
import com.example.lib_community.R
import com.example.lib_community.adapter.DebateAdapter
import com.example.lib_community.databinding.FragmentDebateBinding
import com.example.lib_community.ui.fragment.discuss.CommunityDetailsActivity
import com.example.lib_community.view.dialog.CommunityDetailsDialog
import com.google.gson.Gson
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import router.ActivityRouter
import prefs.UserPreferences

class DebateFragment : BaseFragment<FragmentDebateBinding, DebateViewModel>() {
    /**
     * An empty string means "start from page one". The debateData observer sets it to the last
     * loaded item's did after each non-empty page.
     */
    var did: String = ""
    private  var debateAdapter: DebateAdapter? =null
    var cid: String = ""
    /**
     * Decides in toDetails whether details open in the popup dialog or in
     * CommunityDetailsActivity.
     */
    var isVideoDetails = false
    var vid: String = ""
     var communityDetailsDialog: CommunityDetailsDialog?=null
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_debate
    }

    override fun initData() {
        super.initData()
        // When arguments exist they must hold "vid" and "cid" strings, or the non-null assertions
        // throw. isVideoDetails is false if it is absent.
        if (arguments != null) {
            vid = requireArguments().getString("vid")!!
            cid = requireArguments().getString("cid")!!
            isVideoDetails = requireArguments().getBoolean("isVideoDetails")
        }
        debateAdapter = DebateAdapter(R.layout.item_debate)
        binding.rvList. layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = debateAdapter
        initListener()
        getDebateList()
    }

    fun initListener() {
        // Paging is driven by the adapter's load-more module, so the refresh layout only handles
        // pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        debateAdapter?.setOnSeekBarClickListener(object : DebateAdapter.SeekBarClickListener {
            override fun viewClick(position: Int) {
                toDetails(position)
            }
        })
        debateAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                toDetails(position)
            }
        })
        // Refresh does not reload debates directly. It reloads video types, and the videoTypeData
        // observer decides whether to reset did and fetch page one.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadVideoTypes(true) }
        debateAdapter?.loadMoreModule?.setOnLoadMoreListener { getDebateList() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.liveData.videoTypeData.observe(this) { responseEntity ->
            binding.refreshLayout.finishRefresh()
            // The categories are compared as serialized JSON text with the stored copy. Any
            // textual difference posts event 40002 instead of reloading the list.
            if (Gson().toJson(responseEntity.categories) == UserPreferences.getCategoriesJson()) {
                did = ""
                getDebateList()
            } else {
                EventBus.getDefault()
                    .post(EventMessage<Any>(40002))
            }
        }
        viewModel.liveData.debateData.observe(this) { it ->
            if (it!!.list!!.isNotEmpty()) {
                binding.rvList.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                // Example: after a refresh did is "", so a page of 10 items replaces the data and
                // did becomes the tenth item's did. The next load-more call sends that did, and
                // its results are appended.
                if (TextUtils.equals(did, "")) {
                    debateAdapter?.setNewData(it.list!!)
                } else {
                    debateAdapter?.addData(it?.list!!)
                }
                // the last loaded id is the cursor for the next page
                did = it?.list!![it.list!!.size - 1]?.did.toString()
            } else if (TextUtils.equals(did, "")) {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.rvList.visibility = View.GONE
            }
            debateAdapter?.loadMoreModule?.loadMoreComplete()
            // A has_more of 0 ends load-more. Any other value leaves the module ready for the next
            // page.
            if (it?.has_more == 0) {
                debateAdapter?.loadMoreModule?.loadMoreEnd(false)
            }

        }

    }

    /**
     * Both paths pass the same vid, cid, item did and position, with false marking the item as not
     * a discussion.
     */
    private fun toDetails(position: Int) {
        if (isVideoDetails) {
            // The dialog's height is the screen height minus 210 dp minus
            // XPopupUtils.getStatusBarHeight().
            communityDetailsDialog = CommunityDetailsDialog(activity!!, vid,cid, false, debateAdapter?.data?.get(position)?.did.toString(), position)
            val builder = XPopup.Builder(context).isDestroyOnDismiss(true).hasShadowBg(false).moveUpToKeyboard(false).enableDrag(false)
                .popupHeight(ScreenUtils.getScreenHeight(activity) - ScreenUtils.dp2px(context, 210f) - XPopupUtils.getStatusBarHeight()).asCustom(communityDetailsDialog)
            builder.show()
        } else {
            val bundle = Bundle()
            bundle.putString("vid", vid)
            bundle.putString("cid", cid)
            bundle.putString("id", debateAdapter?.data?.get(position)?.did.toString())
            bundle.putInt("position", position)
            bundle.putBoolean("isDiscuss", false)
            ActivityRouter.getInstance().startActivity(activity, CommunityDetailsActivity::class.java,bundle )
        }
    }

    override fun initViewModel(): DebateViewModel {
        // The view model is scoped to this fragment and built by a factory that gets the host
        // activity's application.
        val factory = DebateVMFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(DebateViewModel::class.java)
    }

    private fun getDebateList() {
        viewModel.loadDebate(did, vid, cid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handlerEventBusData(event: EventMessage<Any?>?) {
        val type = event?.code
        // Events without a code are ignored.
        if (type == null) {
            return
        }
        when (type) {
            40006 -> {
                // The cursor is reset only when the cid matches, and page one then reloads.
                // The event data must be a String, or the cast throws.
                val eventCid = event?.data as String
                 if (cid == eventCid) {
                     did = ""
                     getDebateList()
                 }
            }
            40008 -> {

                // The event data must be a VotesEntity whose position lies inside the adapter's
                // data, or the cast or get throws. Only that row is redrawn.
                val data = event?.data as VotesEntity
                 if (cid == data.cid) {
                     debateAdapter?.data?.get(data.position)?.votes = data
                     debateAdapter?.notifyItemChanged(data.position)
                 }
            }
        }
    }

    override fun needEventBus(): Boolean {
        return true
    }

    fun refreshData() {
        // autoRefresh runs the refresh listener, so this follows the same path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * A nested Fragment subclass with no body, so it adds no view or logic of its own.
     */
    class EmptyFragment : Fragment()
}

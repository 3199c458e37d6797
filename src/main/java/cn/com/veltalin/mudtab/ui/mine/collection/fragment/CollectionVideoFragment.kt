/*
 * Shows the user's collected videos in a paged list with pull-to-refresh and load-more. Every load
 * goes through viewModel.loadCollectionList with a cursor held in vid, and each response arrives
 * on historyResult, where the observer fills the adapter and moves the cursor forward. initData
 * must run before any refresh, because it creates the adapter and then calls initListener, which
 * attaches the click listener to it. Tapping a row opens VideoDetailsActivity for that video.
 */
package cn.com.veltalin.mudtab.ui.mine.collection.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.liteav.demo.superplayer.R
import cn.com.veltalin.mudtab.adapter.CollectionAdapter
import cn.com.veltalin.mudtab.databinding.FragmentCollectionVideoBinding
import cn.com.veltalin.mudtab.ui.mine.MineVMFactory
import cn.com.veltalin.mudtab.ui.mine.MineViewModel
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity
import com.example.lib_common.base.BaseFragment
import com.example.lib_common.http.entity.HistoryEntity
import com.example.lib_common.http.entity.HistoryListEntity
import router.ActivityRouter
import app.util.StringUtils

open class CollectionVideoFragment : BaseFragment<FragmentCollectionVideoBinding, MineViewModel>() {

    private var linearLayoutManager: LinearLayoutManager? = null
    private var collectionAdapter: CollectionAdapter? = null

    /**
     * 每页大小
     */
    private var limit: String? = "10"
    /**
     * Paging cursor, holding the vid of the last item received; null or empty means the next
     * response is treated as the first page.
     */
    private var vid: String? = null

    private val mDatas: MutableList<HistoryListEntity> = ArrayList()


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_collection_video
    }

    override fun initData() {
        super.initData()

        collectionAdapter = CollectionAdapter(mDatas, viewModel)
        linearLayoutManager = LinearLayoutManager(context)
        binding.videoList.layoutManager = linearLayoutManager
        binding.videoList.adapter = collectionAdapter

        // vid is still null here, so this request fetches the first page.
        viewModel.loadCollectionList(vid, limit)

        initListener()
    }

    fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // The cursor is cleared before the request so the observer sees an empty vid and
            // replaces the list instead of appending.
            vid = ""
            viewModel.loadCollectionList("", limit)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more sends the last received vid so the next page continues after it.
            viewModel.loadCollectionList(vid, limit)
        }

        collectionAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The tapped item's vid is passed as a string under the key "vid".
            bundle.putString("vid", collectionAdapter!!.data[position].vid.toString() + "")
            ActivityRouter.getInstance()
                .startActivity(activity, VideoDetailsActivity::class.java, bundle)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.liveData.historyResult.observe(this, Observer { historyListBean: HistoryEntity? ->

            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // First-page status is read from vid when the response arrives: after a refresh vid is
            // "", so it is true; after a page ending in vid 57, vid is "57", so it is false.
            val isFirstPage = TextUtils.isEmpty(StringUtils.nullToEmpty(vid)) //  上拉加载时，记录视频id
            if (isFirstPage) { //  首次加载数据
                // The empty hint is shown only for a first page whose list has size 0; load-more
                // pages never change it.
                if (historyListBean?.list?.size == 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
                //  清理并刷入最新视频
                collectionAdapter!!.setList(historyListBean!!.list)
            } else { //  继续加载更多视频
                collectionAdapter!!.addData(historyListBean!!.list)
            }
            // The cursor advances only on a non-empty page, so an empty page leaves the previous
            // vid for the next load-more.
            if (historyListBean!!.list!!.size != 0) {
                vid = (historyListBean!!.list!![historyListBean!!.list!!.size - 1].vid
                    .toString() + "")
            }
            // has_more equal to 0 stops the footer from requesting more pages.
            if (historyListBean!!.has_more == 0) { // 0=没有更多了
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })
    }

    override fun initViewModel(): MineViewModel? {
        val factory = MineVMFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(MineViewModel::class.java)
    }
}

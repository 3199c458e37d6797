/*
 * Shows the episodes of a series in a vertical list. On startup it asks the shared detail view
 * model to load a video by the "vid" and "videoNo" extras. It then appends each list that the
 * model's series event delivers to the adapter built in initData. Tapping a row opens the video
 * details screen with that row's vid.
 */
package cn.com.veltalin.mudtab.ui.video.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.adapter.VideoCollectionAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityVideoCollectionBinding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailVMFactory;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lib_common.base.BaseActivity;

import router.ActivityRouter;

import app.util.StringUtils;

public class VideoCollectionActivity extends BaseActivity<ActivityVideoCollectionBinding, VideoDetailViewModel> {

    private VideoCollectionAdapter collectionAdapter;
    private LinearLayoutManager layoutManager;


    @Override
    public VideoDetailViewModel initViewModel() {
        VideoDetailVMFactory factory = VideoDetailVMFactory.getInstance(getApplication());
        // The provider is scoped to this activity, so screens of this activity that ask it for the
        // same owner get this one view model instance.
        return new ViewModelProvider(this, factory).get(VideoDetailViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_collection;
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.loadVideoDetail(StringUtils.nullToEmpty(getIntent().getStringExtra("vid")),
                StringUtils.nullToEmpty(getIntent().getStringExtra("videoNo")));
        // The view model gets the followed flag and this activity before the adapter is built, and
        // the adapter is handed that same view model.
        viewModel.followedLive.setValue(true);
        viewModel.activityLive.setValue(this);

        collectionAdapter = new VideoCollectionAdapter(R.layout.item_video_collection, viewModel);
        layoutManager = new LinearLayoutManager(this);
        binding.collectionList.setLayoutManager(layoutManager);
        binding.collectionList.setAdapter(collectionAdapter);

        // 关闭嵌套滚动
        binding.scrollContainer.setNestedScrollingEnabled(false);

        // 剧集点击事件
        collectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Concatenating with "" turns the vid into a string whatever its type, and a null
                // reference becomes "null".
                bundle.putString("vid", collectionAdapter.getData().get(position).vid + "");
                ActivityRouter.getInstance().startActivity(VideoCollectionActivity.this, VideoDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each series event appends to the adapter rather than replacing it, so repeated events
        // make the list longer.
        viewModel.liveEvents.seriesEvent.observe(this, videoModel -> collectionAdapter.addData(videoModel.list));

    }


}

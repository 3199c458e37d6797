/*
 * Binds related-video cards on the video detail screen. Each card shows the title, comment count,
 * author with a formatted play count, cover image, author avatar and a formatted length label. The
 * cover container is sized from the screen width of the Activity given to the constructor, and
 * paging uses LoadMoreModule.
 */
package cn.com.veltalin.mudtab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.com.veltalin.mudtab.databinding.ItemIntroVideoBinding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.VideoItemEntity;
import com.tencent.liteav.demo.superplayer.R;

import java.util.List;

import app.util.DurationFormatter;
import app.util.ScreenUtils;
import app.util.StringUtils;

import image.ImageLoader;

public class VideoIntroAdapter extends BaseQuickAdapter<VideoItemEntity, BaseViewHolder> implements LoadMoreModule {

    VideoDetailViewModel viewModel;
    Activity activity;

    public VideoIntroAdapter(List<VideoItemEntity> data, VideoDetailViewModel viewModel, Activity activity) {
        super(R.layout.item_intro_video);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VideoItemEntity videoItemEntity) {
        ItemIntroVideoBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);

        binding.commentsText.setText(videoItemEntity.comments + "");
        binding.titleText.setText(videoItemEntity.title);
        // Author and count are joined with no separator, and a space comes before the play_num
        // string.
        binding.authorInfoText.setText(videoItemEntity.author + "" + StringUtils.formatCount(videoItemEntity.playtimes) + " " + getContext().getString(R.string.play_num));
        binding.durationText.setText(DurationFormatter.format(videoItemEntity.vid_length));
        ViewGroup.LayoutParams layoutParams = binding.coverContainer.getLayoutParams();
        // Integer maths gives a 16:9 box: for a screen 1080 px wide, 1080 * 9 / 16 = 607 px high.
        layoutParams.height = ScreenUtils.getScreenWidth(activity) * 9 / 16;
        binding.coverContainer.setLayoutParams(layoutParams);
        ImageLoader.load(getContext(), R.drawable.ps_image_placeholder, binding.coverImage, videoItemEntity.cover_url);
        // Only type 1 shows the length label. Any other type uses GONE, so the label takes no
        // space.
        if (videoItemEntity.type == 1) {
            binding.durationText.setVisibility(View.VISIBLE);
        } else {
            binding.durationText.setVisibility(View.GONE);
        }
        ImageLoader.load(getContext(), binding.authorAvatar, videoItemEntity.author_avatar);
    }
}

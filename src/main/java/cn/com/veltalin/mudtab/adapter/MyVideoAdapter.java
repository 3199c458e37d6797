/*
 * Shows the user's own videos as cards, each with a cover, a title and formatted counts for likes,
 * comments and plays, with paging through LoadMoreModule. Tapping a card opens
 * VideoDetailsActivity through ActivityRouter and passes the video id as the string extra "vid".
 * The Activity kept from the constructor is the context used to start it.
 */
package cn.com.veltalin.mudtab.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.MyVideoListBeanData;

import app.util.StringUtils;

import router.ActivityRouter;

import image.ImageLoader;

public class MyVideoAdapter extends BaseQuickAdapter<MyVideoListBeanData, BaseViewHolder> implements LoadMoreModule {


    Activity activity;

    public MyVideoAdapter(Activity activity) {
        super(R.layout.item_video_mine);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final MyVideoListBeanData video) {

        // nullToEmpty stops a missing cover URL from reaching the image loader as null.
        ImageLoader.load(getContext(), helper.findView(R.id.ivCover), StringUtils.nullToEmpty(video.cover_url));
        helper.setText(R.id.tvTitle, video.title);
        helper.setText(R.id.tvThumbsUpCount, StringUtils.formatCount(video.endorse));
        helper.setText(R.id.tvCommentCount, StringUtils.formatCount(video.comments));
        helper.setText(R.id.tvPlayCount, StringUtils.formatCount(video.playtimes));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is made into text by concatenation, which matches the string "vid" extra
                // the other adapters send to the detail screen.
                bundle.putString("vid", video.vid+"");
                ActivityRouter.getInstance().startActivity(activity, VideoDetailsActivity.class, bundle);
            }
        });
    }
}

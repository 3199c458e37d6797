/*
 * Lists HomeMarkEntity items as single text rows, with paging through LoadMoreModule.
 * VideoListAdapter creates one of these for each video row to show that video's labels in a
 * horizontal strip.
 */
package cn.com.veltalin.mudtab.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.databinding.ItemHomeMarkBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.HomeMarkEntity;

public class HomeMarkAdapter extends BaseQuickAdapter<HomeMarkEntity, BaseViewHolder> implements LoadMoreModule {
    public HomeMarkAdapter() {
        super(R.layout.item_home_mark);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder baseViewHolder, HomeMarkEntity homeMarkEntity) {
        // bind returns the generated binding for the inflated item view, so markText can be set
        // directly.
        ItemHomeMarkBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        binding.markText.setText(homeMarkEntity.name);
    }
}

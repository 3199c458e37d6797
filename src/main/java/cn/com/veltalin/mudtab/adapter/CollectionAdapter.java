/*
 * Shows collected entries as rows with a title and a cover image. The multi-item adapter has one
 * registered type, 0, mapped to item_collection.
 */
package cn.com.veltalin.mudtab.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.databinding.ItemCollectionBinding;
import cn.com.veltalin.mudtab.ui.mine.MineViewModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.HistoryListEntity;

import java.util.List;

import image.ImageLoader;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<HistoryListEntity, BaseViewHolder> {

    MineViewModel viewModel;

    public CollectionAdapter(List<HistoryListEntity> data, MineViewModel mineViewModel) {
        super(data);
        this.viewModel = mineViewModel;
        // BaseMultiItemQuickAdapter picks the layout from each entity's item type, so an entry has
        // to report type 0 to get this layout.
        addItemType(0, R.layout.item_collection);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HistoryListEntity entity) {
        // bind returns the binding already on a recycled row, or creates one the first time.
        ItemCollectionBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        binding.titleText.setText(entity.title);
        ImageLoader.load(getContext(), binding.coverImage, entity.cover_url);
    }
}

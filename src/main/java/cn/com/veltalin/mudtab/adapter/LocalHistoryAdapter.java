/*
 * Binds watch history kept in the local database into the same item_history layout that
 * HistoryAdapter uses. Instead of handing the entity to data binding, it sets the views by hand.
 * Each row shows the title, loads the cover image and prints the stored duration as text.
 */
package cn.com.veltalin.mudtab.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import database.LocalWatchHistoryEntity;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.databinding.ItemHistoryBinding;
import cn.com.veltalin.mudtab.ui.mine.MineViewModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import image.ImageLoader;

public class LocalHistoryAdapter extends BaseMultiItemQuickAdapter<LocalWatchHistoryEntity, BaseViewHolder> {

    MineViewModel viewModel;

    public LocalHistoryAdapter(List<LocalWatchHistoryEntity> data, MineViewModel mineViewModel) {
        super(data);
        this.viewModel = mineViewModel;
        addItemType(0, R.layout.item_history);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder baseViewHolder, LocalWatchHistoryEntity historyListEntity) {
        ItemHistoryBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        binding.secondTextView.setText(historyListEntity.title);
        ImageLoader.load(getContext(), binding.imageView, historyListEntity.coverUrl);
        // The duration is shown as its raw value with no time formatting, and appending an empty
        // string turns it into text.
        binding.firstTextView.setText(historyListEntity.duration + "");
    }
}

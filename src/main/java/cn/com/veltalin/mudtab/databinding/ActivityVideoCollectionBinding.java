/*
 * Declares the series page's views and its bindable view model; a concrete subclass passes in the
 * inflated views and implements setViewModel, which marks the binding dirty so the texts refresh.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

/**
 * Binding of layout activity_video_collection: the series page's title, description and episode
 * count come from the view model's live data.
 */
public abstract class ActivityVideoCollectionBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final RecyclerView collectionList;

  @Bindable
  protected VideoDetailViewModel mViewModel;

  /**
   * Stores each view once; _localFieldCount is the number of observed values the subclass
   * registers.
   */
  protected ActivityVideoCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollContainer, TextView titleText, TextView descriptionText,
      TextView episodeText, RecyclerView collectionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.episodeText = episodeText;
    this.collectionList = collectionList;
  }

  public abstract void setViewModel(@Nullable VideoDetailViewModel viewModel);

  /**
   * Returns what setViewModel last stored, or null before any view model is set.
   */
  @Nullable
  public VideoDetailViewModel getViewModel() {
    return mViewModel;
  }
}

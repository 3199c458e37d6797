/*
 * Finds the page's views by id into slots 1 to 5, plus the image in slot 6, and rebinds them from
 * a VideoDetailViewModel. Each observed LiveData reports through onFieldChange, which turns local
 * field n into flag bit 1 << n; setViewModel and invalidateAll add 0x8 and 0x10. executeBindings
 * takes the bits and rewrites only the views whose mask they touch.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

/**
 * Binds viewModel.titleLive, descriptionLive and collectionTextLive to the three header texts
 * (local fields 0, 1, 2; flag 0x8 is the view model itself), and its moreClickListener to the
 * header's more button.
 */
public class ActivityVideoCollectionBindingImpl extends ActivityVideoCollectionBinding {
  /**
   * No included layouts, so mapBindings only walks this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scroll_container, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.description_text, 3);
    sViewsWithIds.put(R.id.episode_text, 4);
    sViewsWithIds.put(R.id.collection_list, 5);
  }

  /**
   * All bits set at first; invalidateAll in the constructor then replaces this with 0x10.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ImageView mboundView6;

  public ActivityVideoCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 1 to 5 were found by id, so only the root in slot 0 and the image in slot 6 have their
   * tags cleared.
   */
  private ActivityVideoCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (NestedScrollView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.tencent.liteav.demo.superplayer.BR.viewModel == variableId) {
      setViewModel((VideoDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable VideoDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Accepts local fields 0 to 2 and only a fieldId of 0. For example, a change in
    // descriptionLive (field 1) sets 1L << 1 = 0x2.
    if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoDetailViewModel viewModel = mViewModel;
    // The three LiveData references are read on every pass, whatever the flags, but each is
    // registered and shown only under its mask.
    MutableLiveData<String> title = viewModel == null ? null : viewModel.titleLive;
    MutableLiveData<String> description = viewModel == null ? null : viewModel.descriptionLive;
    MutableLiveData<String> episodes = viewModel == null ? null : viewModel.collectionTextLive;
    // Continuing the example: 0x2 & 0x19 is 0, 0x2 & 0x1a is 0x2, 0x2 & 0x1c is 0 and 0x2 & 0x18
    // is 0, so only the description is re-registered and set.
    if ((dirtyFlags & 0x19L) != 0) {
      updateLiveDataRegistration(0, title);
      TextViewBindingAdapter.setText(titleText, title == null ? null : title.getValue());
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      updateLiveDataRegistration(1, description);
      TextViewBindingAdapter.setText(descriptionText, description == null ? null : description.getValue());
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      updateLiveDataRegistration(2, episodes);
      TextViewBindingAdapter.setText(episodeText, episodes == null ? null : episodes.getValue());
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The more button's listener is a plain field, reset only when the view model changes or
      // everything is invalidated; with no view model it is set to null.
      mboundView6.setOnClickListener(viewModel == null ? null : viewModel.moreClickListener);
    }
  }
}

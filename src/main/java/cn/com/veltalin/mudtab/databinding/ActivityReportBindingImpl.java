/*
 * Keeps titleText in step with viewModel.videoIdLive. Bits record why a pass is needed: 0x1 for a
 * LiveData change, 0x2 for setViewModel and 0x4 for invalidateAll. executeBindings copies and
 * clears the bits, re-registers the observer on the current LiveData and writes its value to
 * titleText; none of the other views receive bound values.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

/**
 * Binds viewModel.videoIdLive to the title (local field 0; flag 0x2 is the view model itself).
 */
public class ActivityReportBindingImpl extends ActivityReportBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.image_list, 2);
    sViewsWithIds.put(R.id.reason_input, 3);
    sViewsWithIds.put(R.id.submit_text, 4);
  }

  /**
   * Starting at -1 means pending before the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0 and the four views with ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, used for the videoIdLive observer; the view casts follow sViewsWithIds.
    super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[2],
        (EditText) bindings[3], (TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone passes the 0x7 test in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reading under the same lock as the writers gives a consistent value.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other variable ids return false; a value that is not a VideoDetailViewModel throws
    // ClassCastException.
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
      // A new model must re-register the observer on the new model's LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 on local field 0 marks a change; any other pair is ignored and returns
    // false.
    if (localFieldId != 0 || fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Cleared in the same locked step so changes made during the pass set new bits.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoDetailViewModel viewModel = mViewModel;
    // With no model the title source is null.
    MutableLiveData<String> title = viewModel == null ? null : viewModel.videoIdLive;
    // 0x7 covers every bit this class sets, so any pending work rewrites the title; e.g. a title
    // change leaves 0x1, and 0x1 & 0x7 = 1.
    if ((dirtyFlags & 0x7L) != 0) {
      // Observes the current LiveData as local field 0; null drops the previous observer.
      updateLiveDataRegistration(0, title);
      // An unset LiveData or a missing model gives null text.
      TextViewBindingAdapter.setText(titleText, title == null ? null : title.getValue());
    }
  }
}

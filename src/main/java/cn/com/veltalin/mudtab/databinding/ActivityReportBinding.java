/*
 * Declares the four view handles and the bindable VideoDetailViewModel slot for the report layout.
 * The protected constructor stores the views found by a subclass; setViewModel is abstract so the
 * subclass decides how a new model triggers a rebind, and getViewModel returns whatever was last
 * stored, or null.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

/**
 * Binding of layout activity_report: the title comes from the view model's videoIdLive, which the
 * report screen sets to its title text.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final TextView submitText;

  @Bindable
  protected VideoDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding so it can size its table of observed
   * fields.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView imageList, EditText reasonInput, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageList = imageList;
    this.reasonInput = reasonInput;
    this.submitText = submitText;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable VideoDetailViewModel viewModel);

  @Nullable
  public VideoDetailViewModel getViewModel() {
    return mViewModel;
  }
}

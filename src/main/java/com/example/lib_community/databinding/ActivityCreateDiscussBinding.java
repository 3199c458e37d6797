/*
 * Abstract binding for the discussion creation layout. It holds the content field, the video
 * image, the two label text views and the included title bar's binding. It also holds the bindable
 * view model, which ActivityCreateDiscussBindingImpl sets and binds.
 */
package com.example.lib_community.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.example.lib_community.ui.activity.CommunityCreateContentViewModel;

/**
 * Binding of the new discussion screen. The view model's title and button text go to the title
 * bar; the channel and video rows run its pick commands.
 */
public abstract class ActivityCreateDiscussBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Both labels are bound views: the implementation attaches the view model's click commands to
   * them.
   */
  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  /**
   * Null until the implementation's setViewModel runs.
   */
  @Bindable
  protected CommunityCreateContentViewModel mViewModel;

  /**
   * The implementation passes two for _localFieldCount, one for each observed LiveData.
   */
  protected ActivityCreateDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivVideo, LayoutTitleBarBinding titleBar, TextView tvLabelOne,
      TextView tvLabelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivVideo = ivVideo;
    this.titleBar = titleBar;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
  }

  public abstract void setViewModel(@Nullable CommunityCreateContentViewModel viewModel);

  @Nullable
  public CommunityCreateContentViewModel getViewModel() {
    return mViewModel;
  }
}

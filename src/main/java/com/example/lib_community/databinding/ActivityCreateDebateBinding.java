/*
 * Abstract binding for the debate creation layout. It holds the views found by id, the included
 * title bar's own binding and the bindable view model. ActivityCreateDebateBindingImpl supplies
 * setViewModel and all binding logic.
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
 * Binding of the new debate screen. The view model's title and button text go to the title bar.
 */
public abstract class ActivityCreateDebateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etOptionsOne;

  @NonNull
  public final EditText etOptionsTwo;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivOptionsOne;

  @NonNull
  public final ImageView ivOptionsTwo;

  /**
   * This is the included layout's binding, not a view; the implementation sets its title and right
   * title.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvContentNum;

  /**
   * Assigned only through setViewModel in the implementation, and null until then.
   */
  @Bindable
  protected CommunityCreateContentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementation can track, two here.
   */
  protected ActivityCreateDebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etOptionsOne, EditText etOptionsTwo, EditText etTitle,
      ImageView ivOptionsOne, ImageView ivOptionsTwo, LayoutTitleBarBinding titleBar,
      TextView tvContentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etOptionsOne = etOptionsOne;
    this.etOptionsTwo = etOptionsTwo;
    this.etTitle = etTitle;
    this.ivOptionsOne = ivOptionsOne;
    this.ivOptionsTwo = ivOptionsTwo;
    this.titleBar = titleBar;
    this.tvContentNum = tvContentNum;
  }

  public abstract void setViewModel(@Nullable CommunityCreateContentViewModel viewModel);

  @Nullable
  public CommunityCreateContentViewModel getViewModel() {
    return mViewModel;
  }
}

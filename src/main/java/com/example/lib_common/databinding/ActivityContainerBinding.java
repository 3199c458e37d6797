/*
 * Exposes the layout's FrameLayout as container together with a bindable BaseViewModel reference;
 * the concrete subclass decides how the model gets set.
 */
package com.example.lib_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.base.BaseViewModel;

public abstract class ActivityContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Protected, so only subclasses such as ActivityContainerBindingImpl assign it.
   */
  @Bindable
  protected BaseViewModel viewModel;

  protected ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}

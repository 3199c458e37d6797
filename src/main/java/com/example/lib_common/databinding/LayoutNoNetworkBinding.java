/*
 * Holds typed references to an error image, an error message text and a refresh text, assigned
 * once in the constructor and exposed as final public fields.
 */
package com.example.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRefresh;

  protected LayoutNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivError, TextView tvError, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.tvError = tvError;
    this.tvRefresh = tvRefresh;
  }
}

/*
 * Holds typed references to the result image, the result text, the confirm text and the binding of
 * the included title bar, all assigned once in the constructor.
 */
package com.example.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResult;

  /**
   * This is a binding, not a View, so the title, visibility and click handlers are set through its
   * setters.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvResult;

  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivResult, LayoutTitleBarBinding layoutTitleBar, TextView tvConfirm,
      TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResult = ivResult;
    this.layoutTitleBar = layoutTitleBar;
    this.tvConfirm = tvConfirm;
    this.tvResult = tvResult;
  }
}

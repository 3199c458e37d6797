/*
 * Typed handle on a title bar layout. It keeps final references to the back, right and right icon
 * images, the root ConstraintLayout and the title and right title texts. It also holds bindable
 * fields for text, visibility, enabled state and click listeners. The abstract setters are the
 * entry points a host uses to change the bar, and a concrete subclass supplies their bodies.
 */
package com.example.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRightTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnBackClick;

  @Bindable
  protected boolean mBackVisible;

  @Bindable
  protected View.OnClickListener mOnRightClick;

  @Bindable
  protected boolean mRightVisible;

  @Bindable
  protected boolean mRightTitleVisible;

  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected String mRightTitle;

  @Bindable
  protected View.OnClickListener mOnRightTitleClick;

  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRight, ImageView ivRightIcon, ConstraintLayout rootLayout,
      TextView tvTitle, TextView tvRightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRightIcon = ivRightIcon;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvRightTitle = tvRightTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setBackVisible(boolean backVisible);

  public abstract void setRightVisible(boolean rightVisible);

  public abstract void setRightTitle(@Nullable String rightTitle);

  public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

  public abstract void setOnRightClick(@Nullable View.OnClickListener onRightClick);

  public abstract void setOnRightTitleClick(@Nullable View.OnClickListener onRightTitleClick);
}

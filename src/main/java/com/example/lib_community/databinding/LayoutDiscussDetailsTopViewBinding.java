/*
 * Holds the views of the discussion details header layout as public final fields, one per view
 * with an id. Callers reach the avatar, the two icons, the root ConstraintLayout and the four text
 * views directly, without lookups. Being abstract, it gets its views from a subclass through the
 * constructor and binds no data itself.
 */
package com.example.lib_community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.widget.CircleImageView;

/**
 * Binding of the discussion details header (author, time, like count, content). It declares no
 * variables.
 */
public abstract class LayoutDiscussDetailsTopViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView discussHeader;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Each view is stored once in a final field, so a binding never points at other views. The first
   * three arguments go unchanged to ViewDataBinding.
   */
  protected LayoutDiscussDetailsTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView discussHeader, ImageView ivIdentity, ImageView ivMore, ConstraintLayout rootLayout,
      TextView tvContent, TextView tvLikeNum, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discussHeader = discussHeader;
    this.ivIdentity = ivIdentity;
    this.ivMore = ivMore;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }
}

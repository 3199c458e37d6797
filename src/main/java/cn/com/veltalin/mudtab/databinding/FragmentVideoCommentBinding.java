/*
 * Declares the typed view references for a comment layout: the commentPush and commentEdit texts,
 * the input container, an action image, a refresh layout with its comment list, and a count text.
 * A subclass passes these in from its mapped slots, together with the local field count that goes
 * on to ViewDataBinding.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentVideoCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentPush;

  @NonNull
  public final TextView commentEdit;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView countText;

  /**
   * Each reference is assigned once here and is final, so it stays fixed for the lifetime of the
   * binding.
   */
  protected FragmentVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentPush, TextView commentEdit, ConstraintLayout inputLayout,
      ImageView actionImage, SmartRefreshLayout refreshLayout, RecyclerView commentList,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentPush = commentPush;
    this.commentEdit = commentEdit;
    this.inputLayout = inputLayout;
    this.actionImage = actionImage;
    this.refreshLayout = refreshLayout;
    this.commentList = commentList;
    this.countText = countText;
  }
}

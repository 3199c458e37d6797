package cn.com.veltalin.mudtab.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a ConstraintLayout, exposing emptyImage and answerList as mutable fields.
 */
public final class CourseAnswerFragmentBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public ImageView emptyImage;

  @NonNull
  public RecyclerView answerList;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}

package cn.com.veltalin.mudtab.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a ScrollView, exposing introList. getRoot returns that ScrollView type.
 */
public final class CourseIntroFragmentBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @NonNull
  public RecyclerView introList;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

}

/*
 * Holds the course answer fragment layout's ConstraintLayout root, an empty-state image and the
 * answer list. inflate always passes through bind. bind builds the instance with the no-argument
 * constructor and then fills its non-final fields one by one.
 */
package cn.com.veltalin.mudtab.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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


    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     * Inflating with attachToRoot false still lets parent shape the root's layout params.
     */
    @androidx.annotation.NonNull
    public static CourseAnswerFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(cn.com.veltalin.mudtab.R.layout.course_answer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CourseAnswerFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The fields are assigned after construction, which is why they are not final.
        CourseAnswerFragmentBinding binding = new CourseAnswerFragmentBinding();
        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        binding.rootView = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        // findChildViewById returns null when no view below the root has this id, and the result
        // is stored as is.
        binding.emptyImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.iv_empty);
        binding.answerList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.answer_list);
        return binding;
    }
}

/*
 * Holds a ScrollView root and the intro RecyclerView inside it. inflate builds
 * R.layout.course_intro_fragment, and bind fills a fresh instance's non-final fields after
 * construction.
 */
package cn.com.veltalin.mudtab.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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


    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @androidx.annotation.NonNull
    public static CourseIntroFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(cn.com.veltalin.mudtab.R.layout.course_intro_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CourseIntroFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        CourseIntroFragmentBinding binding = new CourseIntroFragmentBinding();
        // rootView must be a ScrollView, or this cast throws ClassCastException.
        binding.rootView = (android.widget.ScrollView) rootView;
        // findChildViewById returns null when no view below the root has this id, and that result
        // is stored as is.
        binding.introList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.intro_list);
        return binding;
    }
}
